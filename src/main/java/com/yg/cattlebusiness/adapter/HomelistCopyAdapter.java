/*
 * Binds HomeItemBean posts to rows showing a thumbnail, the post title and its excerpt, casting
 * each list element to that type. Views are reused through a holder stored in each row's tag.
 * refresh replaces the whole list before redrawing.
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
import com.yg.cattlebusiness.bean.HomeItemBean;

import java.util.List;

public class HomelistCopyAdapter<T> extends BaseAdapter {
	private LayoutInflater inflater;
	private List<T> list;
	private Context context;

	public HomelistCopyAdapter(Context context, List<T> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they change when the list is refreshed.
		return position;
	}

	public void refresh(List<T> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHelp help;
		// View lookups run only when a row is first inflated. Later binds read the cached views
		// from the tag.
		if (convertView == null) {
			help = new ViewHelp();
			convertView = inflater.inflate(R.layout.home_item,null);
			help.content = (TextView) convertView.findViewById(R.id.content);
			help.title = (TextView) convertView.findViewById(R.id.title);
			help.img = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(help);
		} else {
			help = (ViewHelp) convertView.getTag();
		}
		HomeItemBean itemBean = (HomeItemBean) list.get(position);
		// A null or empty thumbnail loads the bundled cattle image, and otherwise the URL is
		// fetched. Either way the image view is overwritten, so a recycled row never keeps its old
		// picture.
		if (itemBean.getThumbnail() == null || itemBean.getThumbnail().length() == 0){
			Picasso.with(context)
					.load(R.mipmap.cattle)
					.into(help.img);
		}else {
			Picasso.with(context)
					.load(itemBean.getThumbnail())
					.into(help.img);
		}
		help.title.setText(itemBean.getPost_title());
		help.content.setText(itemBean.getPost_excerpt());

		return convertView;
	}

	class ViewHelp {
		private ImageView img;
		private TextView title,content;
	}
}
