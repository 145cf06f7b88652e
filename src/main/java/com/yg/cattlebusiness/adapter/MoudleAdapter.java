/*
 * RecyclerView adapter for home category tiles built from MainCatBean: each tile shows the icon
 * through Picasso with a cattle-drawable fallback, shows the name, and has its LinearLayout width
 * forced to the screenWidth handed in. refrush swaps list and width together and rebinds
 * everything, and a tap reports the bound position to OnItemClickListener.
 */
package com.yg.cattlebusiness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.bean.MainCatBean;

import java.util.List;

/**
 * 首页分类模块，每个格子宽度为 screenWidth
 */
public class MoudleAdapter extends RecyclerView.Adapter<MoudleAdapter.ViewHolder> {
	private LayoutInflater inflater;
	private List<MainCatBean> list;
	private Context context;
	private int screenWidth;
	private OnItemClickListener mOnItemClickListener;

	public MoudleAdapter(Context context, List<MainCatBean> list, int screenWidth) {
		this.context = context;
		this.list = list;
		this.screenWidth = screenWidth;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Both values are replaced before notifyDataSetChanged, so every visible tile rebinds with the
	 * new list and width; the list is held by reference.
	 */
	public void refrush(List<MainCatBean> list, int screenWidth) {
		this.list = list;
		this.screenWidth = screenWidth;
		notifyDataSetChanged();
	}

	public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
		this.mOnItemClickListener = mOnItemClickListener;
	}

	@Override
	public int getItemCount() {
		// A null list gives zero tiles, so onBindViewHolder never reads it.
		return list == null ? 0 : list.size();
	}

	@Override
	public MoudleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_moudle, parent, false);
		ViewHolder viewHolder = new ViewHolder(view);
		viewHolder.ll = (LinearLayout) view.findViewById(R.id.ll);
		viewHolder.img = (ImageView) view.findViewById(R.id.img);
		viewHolder.name = (TextView) view.findViewById(R.id.name);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(MoudleAdapter.ViewHolder holder, final int position) {
		MainCatBean mainCatBean = list.get(position);
		if (mainCatBean.getIcon() == null || mainCatBean.getIcon().length() == 0) {
			Picasso.with(context)
					.load(R.mipmap.cattle)
					.into(holder.img);
		} else {
			Picasso.with(context)
					.load(mainCatBean.getIcon())
					.placeholder(R.mipmap.cattle)
					.into(holder.img);
		}
		holder.name.setText(mainCatBean.getName());
		// Width is applied on each bind rather than in onCreateViewHolder, so a width changed by
		// refrush reaches recycled tiles; with 270 passed in, ll becomes 270 pixels wide whatever
		// the layout file says.
		ViewGroup.LayoutParams vp = holder.ll.getLayoutParams();
		vp.width = screenWidth;
		holder.ll.setLayoutParams(vp);
		// The listener field is read at click time, so setOnItemClickListener may be called after
		// binding; the reported position is the index captured at bind time.
		holder.itemView.setOnClickListener(v -> {
			if (mOnItemClickListener != null) {
				mOnItemClickListener.onItemClick(position);
			}
		});
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public interface OnItemClickListener {
		void onItemClick(int position);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		LinearLayout ll;
		ImageView img;
		TextView name;

		public ViewHolder(View view) {
			super(view);
		}
	}
}
