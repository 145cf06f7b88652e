/*
 * Lists AttrBean names as RecyclerView cells whose inner layout is forced to a width given by the
 * caller and a fixed height of 65 pixels. A click listener is attached only if
 * setOnItemClickLitener was called before the cell is bound, so setting it later affects only
 * cells bound after that.
 */
package com.yg.cattlebusiness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.bean.AttrBean;

import java.util.List;

public class GridViewAdapter extends RecyclerView.Adapter<GridViewAdapter.ViewHolder>  {
	private LayoutInflater inflater;
	private List<AttrBean> attr;
	private Context context;
	private int screenWidth;

	/**
	 * screenWidth is applied unchanged, in pixels, as each cell's width, so the caller passes the
	 * width every cell should take.
	 */
	public GridViewAdapter(Context context, List<AttrBean> attr, int screenWidth) {
		this.context = context;
		this.screenWidth = screenWidth;
		this.attr = attr;
		inflater = LayoutInflater.from(context);
	}

	public void refresh(List<AttrBean> attr) {
		this.attr = attr;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return attr == null ? 0 : attr.size();
	}

	private OnItemClickLitener mOnItemClickLitener;

	public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
		this.mOnItemClickLitener = mOnItemClickLitener;
	}

	@Override
	public GridViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_classification_title, parent, false);
		ViewHolder viewHolder = new ViewHolder(view);
		viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
		viewHolder.ll = (LinearLayout) view.findViewById(R.id.ll);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(GridViewAdapter.ViewHolder holder, final int position) {
		AttrBean attrBean = attr.get(position);
		holder.tv_title.setText(attrBean.getName());
		//如果设置了回调，则设置点击事件
		if (mOnItemClickLitener != null) {
			// Reports the position captured at bind time. refresh keeps it current, because
			// notifyDataSetChanged rebinds every visible cell.
			holder.itemView.setOnClickListener(v -> mOnItemClickLitener.onItemClick(holder.itemView, position));
		}
		ViewGroup.LayoutParams vp = holder.ll.getLayoutParams();
		vp.width=screenWidth;
		// The width and height are layout values in pixels, so the 65-pixel height looks smaller
		// on denser screens.
		vp.height=65;
		holder.ll.setLayoutParams(vp);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public static interface OnItemClickLitener {
		void onItemClick(View view, int position);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		TextView tv_title;
		LinearLayout ll;

		public ViewHolder(View view) {
			super(view);
		}
	}
}
