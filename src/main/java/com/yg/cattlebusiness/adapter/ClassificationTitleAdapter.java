/*
 * Binds ItemClassificatonDetailBean posts to rows showing the author's avatar, nickname,
 * verification label, time, title, view count and a nested grid of photos. Taps are reported
 * through ShowPhotoListener. The detail link and the whole row both pass the post id to
 * lookDetail, and a photo tap passes the photo index and the row position to showPhoto. Each
 * getView builds a fresh ItemDetailImgAdapter for the row's photos, so the nested grid matches the
 * bound post even in a recycled row. Every list element is cast to the bean type.
 */
package com.yg.cattlebusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.bean.ItemClassificatonDetailBean;
import com.yg.cattlebusiness.view.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ClassificationTitleAdapter<T> extends BaseAdapter {
	private LayoutInflater inflater;
	private List<T> list;
	private Context context;
	private ShowPhotoListener showPhotoListener;

	public ClassificationTitleAdapter(Context context, List<T> list, ShowPhotoListener showPhotoListener) {
		this.context = context;
		this.list = list;
		this.showPhotoListener = showPhotoListener;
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

	/**
	 * Replaces the list reference and redraws all rows, and keeps the current listener.
	 */
	public void refresh(List<T> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHelp help;
		if (convertView == null) {

			help = new ViewHelp();
			convertView = inflater.inflate(R.layout.item_classification,null);
			help.gview = (MyGridView) convertView.findViewById(R.id.gview);
			help.img_head = (CircleImageView) convertView.findViewById(R.id.img_head);
			help.name =(TextView) convertView.findViewById(R.id.name);
			help.time =(TextView) convertView.findViewById(R.id.time);
			help.renzheng =(TextView) convertView.findViewById(R.id.renzheng);
			help.content =(TextView) convertView.findViewById(R.id.content);
			help.number =(TextView) convertView.findViewById(R.id.number);
			help.look_detail =(TextView)convertView.findViewById(R.id.look_detail);
			help.rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
			convertView.setTag(help);
		} else {
			help = (ViewHelp) convertView.getTag();
		}
		final ItemClassificatonDetailBean itemClassificatonDetailBean = (ItemClassificatonDetailBean) list.get(position);
		// An Is_real value of 1 shows the verification label. Any other value hides it with GONE,
		// so the label takes no space.
		if (itemClassificatonDetailBean.getIs_real()  == 1){
			help.renzheng.setVisibility(View.VISIBLE);
		}else {
			help.renzheng.setVisibility(View.GONE);
		}
		if (itemClassificatonDetailBean.getAvatar() != null && itemClassificatonDetailBean.getAvatar().length() != 0){
			Picasso.with(context)
					.load(itemClassificatonDetailBean.getAvatar())
					.into(help.img_head);
		} else {
			Picasso.with(context)
					.load(R.mipmap.header)
					.into(help.img_head);
		}
		
		help.name.setText(itemClassificatonDetailBean.getUser_nickname());
		help.time.setText(itemClassificatonDetailBean.getUpdate_time());
		help.content.setText(itemClassificatonDetailBean.getTitle());
		// The count is joined with the read string resource, so a count of 12 shows 12 followed by
		// that text.
		help.number.setText(itemClassificatonDetailBean.getView_count() + context.getResources().getString(R.string.read));
		// Listeners are set again on every bind, so a recycled row reports the id of the post it
		// now shows, not the one it showed before.
		help.look_detail.setOnClickListener(v -> showPhotoListener.lookDetail(itemClassificatonDetailBean.getId()));
		help.rl_item.setOnClickListener(v -> showPhotoListener.lookDetail(itemClassificatonDetailBean.getId()));
		final ItemDetailImgAdapter itemDetailImgAdapter = new ItemDetailImgAdapter<>(context, itemClassificatonDetailBean.getPhotos());
		help.gview.setAdapter(itemDetailImgAdapter);
		// position is the row's index, captured as final, while position2 is the photo's index
		// inside that row's grid.
		help.gview.setOnItemClickListener((parent1, view, position2, id) ->showPhotoListener.showPhoto(position2,position));
		return convertView;
	}

	public void setShowPhotoListener(ShowPhotoListener showPhotoListener) {
		this.showPhotoListener = showPhotoListener;
	}

	public interface ShowPhotoListener {
		void showPhoto(int position, int itemPosition);
		void lookDetail(int id);
	}

	class ViewHelp {
		private MyGridView gview;
		private CircleImageView img_head;
		private TextView name,time,renzheng,content,number,look_detail;
		private RelativeLayout rl_item;
	}
}
