/*
 * ListView adapter for search-result articles: each row, inflated from the caller's layoutId,
 * shows a Picasso-loaded thumbnail, the title and the excerpt. Although generic in T, getView
 * casts every element to SearchResultBean, so the list must hold only those. refresh swaps the
 * list and redraws, and row taps go to OnItemClickListener.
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
import com.yg.cattlebusiness.bean.SearchResultBean;

import java.util.List;

/**
 * 搜索结果文章列表
 */
public class SearchResultAdapter<T> extends BaseAdapter {
	private LayoutInflater inflater;
	private List<T> list;
	private Context context;
	private int layoutId;
	private OnItemClickListener onItemClickListener;

	public SearchResultAdapter(Context context, int layoutId, List<T> list) {
		this.context = context;
		this.layoutId = layoutId;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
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

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHelp help;
		if (convertView == null) {
			help = new ViewHelp();
			// The layout passed in must contain views with ids content, title and img, or
			// findViewById returns null and the setText or into calls below fail.
			convertView = inflater.inflate(layoutId, null);
			help.content = (TextView) convertView.findViewById(R.id.content);
			help.title = (TextView) convertView.findViewById(R.id.title);
			help.img = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(help);
		} else {
			help = (ViewHelp) convertView.getTag();
		}
		// Precondition: the element must be a SearchResultBean, otherwise this cast throws
		// ClassCastException.
		SearchResultBean resultBean = (SearchResultBean) list.get(position);
		if (resultBean.getThumbnail() == null || resultBean.getThumbnail().length() == 0) {
			Picasso.with(context)
					.load(R.mipmap.cattle)
					.into(help.img);
		} else {
			// Unlike the other image rows, no placeholder is given for a remote thumbnail.
			Picasso.with(context)
					.load(resultBean.getThumbnail())
					.into(help.img);
		}
		help.title.setText(resultBean.getPost_title());
		help.content.setText(resultBean.getPost_excerpt());
		// A new listener is set on each bind, replacing the one from the row's previous position;
		// a null onItemClickListener makes taps do nothing.
		convertView.setOnClickListener(v -> {
			if (onItemClickListener != null) {
				onItemClickListener.onItemClick(position);
			}
		});
		return convertView;
	}

	public interface OnItemClickListener {
		void onItemClick(int position);
	}

	class ViewHelp {
		private ImageView img;
		private TextView title, content;
	}
}
