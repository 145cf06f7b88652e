/*
 * Fills an AdapterView from CheckBean items, with each row showing a thumbnail, a title and the
 * update time. Although the class is generic, getView casts every element to CheckBean, so the
 * list must hold only that type. Rows reuse inflated views through a holder stored as each view's
 * tag.
 */
package com.yg.cattlebusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.bean.CheckBean;

import java.util.List;

public class CheckAdapter<T> extends BaseAdapter {
	private LayoutInflater inflater;
	private List<T> list;
	private Context context;

	public CheckAdapter(Context context, List<T> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be built before data arrives.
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

	/**
	 * Keeps a reference to the caller's list rather than a copy, then redraws all rows.
	 */
	public void refresh(List<T> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHelp help;
		if (convertView == null) {
			help = new ViewHelp();
			convertView = inflater.inflate(R.layout.item_check,null);
			help.content = (TextView) convertView.findViewById(R.id.content);
			help.title = (TextView) convertView.findViewById(R.id.title);
			help.img = (ImageView) convertView.findViewById(R.id.img);
			help.rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
			convertView.setTag(help);
		} else {
			help = (ViewHelp) convertView.getTag();
		}
		CheckBean checkBean = (CheckBean) list.get(position);
		// A null element keeps its row's space but hides the content, so later rows keep their
		// positions.
		if (checkBean != null){
			help.rl_item.setVisibility(View.VISIBLE);
			// A missing or empty thumbnail falls back to the bundled cattle image, which also
			// replaces any picture left in a recycled row.
			if (checkBean.getThumbnail() != null && checkBean.getThumbnail().length() != 0) {
				Picasso.with(context)
						.load(checkBean.getThumbnail())
						.into(help.img);
			} else {
				Picasso.with(context)
						.load(R.mipmap.cattle)
						.into(help.img);
			}
			help.title.setText(checkBean.getTitle());
			help.content.setText(checkBean.getUpdate_time());
		}else {
			help.rl_item.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	class ViewHelp {
		private RelativeLayout rl_item;
		private ImageView img;
		private TextView title,content;
	}
}
