/*
 * Feeds a list-style view with one ImageView per PhotoBean, loading each photo through Picasso and
 * falling back to the cattle drawable. Rows are recycled by keeping the ImageView in a ViewHelp
 * holder stored as the row's tag, so findViewById runs once per inflated row.
 */
package com.yg.cattlebusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.bean.PhotoBean;

import java.util.List;

/**
 * 商品列表中一条商品的图片
 */
public class ItemDetailImgAdapter<T> extends BaseAdapter {
	private LayoutInflater inflater;
	private List<PhotoBean> list;
	private Context context;

	public ItemDetailImgAdapter(Context context, List<PhotoBean> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so getView is never asked for a position and list.get is
		// not reached.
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHelp help;
		if (convertView == null) {
			help = new ViewHelp();
			convertView = inflater.inflate(R.layout.item_detail_img, null);
			help.img = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(help);
		} else {
			// A recycled row already carries the holder set in the branch above, so only the image
			// is rebound.
			help = (ViewHelp) convertView.getTag();
		}
		PhotoBean photoBean = list.get(position);
		// A null or empty URL loads the local drawable directly; otherwise the same drawable is
		// the placeholder shown until the URL image arrives.
		if (photoBean.getUrl() == null || photoBean.getUrl().length() == 0) {
			Picasso.with(context)
					.load(R.mipmap.cattle)
					.into(help.img);
		} else {
			Picasso.with(context)
					.load(photoBean.getUrl())
					.placeholder(R.mipmap.cattle)
					.into(help.img);
		}
		return convertView;
	}

	class ViewHelp {
		private ImageView img;
	}
}
