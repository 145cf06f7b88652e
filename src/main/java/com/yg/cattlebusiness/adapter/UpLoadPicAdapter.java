/*
 * Grid of images picked for upload, built from LocalMedia entries. An entry whose duration is
 * exactly -1000 is drawn as the add tile; every other entry shows its image from the compressed
 * path, or the original path when that is empty, plus a delete label that reports its position to
 * DeleteClickListener. The caller owns the list, removes entries on delete and calls refresh.
 */
package com.yg.cattlebusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.picasso.Picasso;
import com.yg.cattlebusiness.R;

import java.io.File;
import java.util.List;

/**
 * 发布信息的图片：已选图片带删除按钮，duration 为 -1000 的一项是添加按钮
 */
public class UpLoadPicAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<LocalMedia> list;
	private Context context;
	private DeleteClickListener clickListener;

	public UpLoadPicAdapter(Context context, List<LocalMedia> list) {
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
		return position;
	}

	public void refresh(List<LocalMedia> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public void setClickListener(DeleteClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHelp help;
		if (convertView == null) {
			help = new ViewHelp();
			convertView = inflater.inflate(R.layout.item_upload_pic, parent, false);
			help.img = (ImageView) convertView.findViewById(R.id.img);
			help.tv_add = (TextView) convertView.findViewById(R.id.tv_add);
			help.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
			convertView.setTag(help);
		} else {
			help = (ViewHelp) convertView.getTag();
		}
		LocalMedia localMedia = list.get(position);
		// The marker is compared exactly, so only -1000 picks the add tile, and it may sit at any
		// position in the list.
		if (localMedia.getDuration() == -1000) {
			// INVISIBLE keeps the image's space so the add tile stays the same size; all three
			// visibilities are set in both branches because a recycled row can switch between the
			// two kinds.
			help.img.setVisibility(View.INVISIBLE);
			help.tv_add.setVisibility(View.VISIBLE);
			help.tv_delete.setVisibility(View.GONE);
			// Clearing the listener stops a row recycled from an image entry from keeping that
			// entry's delete callback.
			help.tv_delete.setOnClickListener(null);
		} else {
			help.img.setVisibility(View.VISIBLE);
			help.tv_add.setVisibility(View.GONE);
			help.tv_delete.setVisibility(View.VISIBLE);
			// The compressed file wins when present; a null or empty compress path, e.g. "", falls
			// back to getPath().
			String path = localMedia.getCompressPath();
			if (path == null || path.length() == 0) {
				path = localMedia.getPath();
			}
			Picasso.with(context)
					.load(new File(path))
					.placeholder(R.mipmap.cattle)
					.into(help.img);
			// Reports the position captured at this bind; nothing happens when no listener is set.
			help.tv_delete.setOnClickListener(v -> {
				if (clickListener != null) {
					clickListener.clickListener(position);
				}
			});
		}
		return convertView;
	}

	public interface DeleteClickListener {
		void clickListener(int position);
	}

	class ViewHelp {
		private ImageView img;
		private TextView tv_add, tv_delete;
	}
}
