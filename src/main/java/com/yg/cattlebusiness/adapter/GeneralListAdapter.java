/*
 * Shows GeneralBean items as rows with a thumbnail, the title, the author's nickname on the left
 * and the update time on the right. Inflated rows are reused through a holder stored as each
 * view's tag, and refresh swaps in a new list before redrawing.
 */
package com.yg.cattlebusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.bean.GeneralBean;

import java.util.List;

public class GeneralListAdapter<T> extends BaseAdapter {
	private LayoutInflater inflater;
	private List<T> list;
	private Context context;

	public GeneralListAdapter(Context context, List<T> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list reports zero rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void refresh(List<T> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	/**
	 * Every element is cast to GeneralBean, so the list must hold only that type. Each bind sets
	 * all four views, so no content from a previous item survives recycling.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHelp help;
		if (convertView == null) {
			help = new ViewHelp();
			convertView = inflater.inflate(R.layout.item_general_list,null);
			help.item_tv_left = (TextView) convertView.findViewById(R.id.item_tv_left);
			help.item_tv_right = (TextView) convertView.findViewById(R.id.item_tv_right);
			help.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			help.img = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(help);
		} else {
			help = (ViewHelp) convertView.getTag();
		}
		GeneralBean itemGeneralListBean = (GeneralBean) list.get(position);
		// Without a thumbnail URL the bundled cattle image is loaded, which keeps a recycled row
		// from showing an earlier picture.
		if (itemGeneralListBean.getThumbnail() != null && itemGeneralListBean.getThumbnail().length() != 0){
			Picasso.with(context)
					.load(itemGeneralListBean.getThumbnail())
					.into(help.img);
		} else {
			Picasso.with(context)
					.load(R.mipmap.cattle)
					.into(help.img);
		}
		help.tv_content.setText(itemGeneralListBean.getTitle());
		help.item_tv_left.setText(itemGeneralListBean.getUser_nickname());
		help.item_tv_right.setText(itemGeneralListBean.getUpdate_time());
		return convertView;
	}

	class ViewHelp {
		TextView item_tv_left, item_tv_right,tv_content;
		private ImageView img;
	}
}
