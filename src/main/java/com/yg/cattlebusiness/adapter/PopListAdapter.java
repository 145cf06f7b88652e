/*
 * Lists the values of one attribute, attr.get(attrPosition).getAttr_value(), drawing values whose
 * click is 1 in colorPrimary and the rest in text_black. A tap reports the attribute and value
 * indexes to PopClickListener; the adapter never changes click flags itself, so the listener's
 * owner updates them and notifies.
 */
package com.yg.cattlebusiness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.bean.AttrBean;
import com.yg.cattlebusiness.bean.AttrValueBean;

import java.util.List;

/**
 * 筛选弹窗：第 attrPosition 个属性的所有取值，已选中的取值高亮
 */
public class PopListAdapter extends RecyclerView.Adapter<PopListAdapter.ViewHolder> {
	private LayoutInflater inflater;
	private List<AttrBean> attr;
	private Context context;
	private int attrPosition;
	private PopClickListener clickListener;

	public PopListAdapter(Context context, int attrPosition, List<AttrBean> attr) {
		this.context = context;
		this.attrPosition = attrPosition;
		this.attr = attr;
		inflater = LayoutInflater.from(context);
	}

	public void setClickListener(PopClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * Read afresh on every call rather than cached, so a replaced value list is seen at the next
	 * count or bind; attrPosition must be a valid index into attr.
	 */
	private List<AttrValueBean> getValues() {
		return attr.get(attrPosition).getAttr_value();
	}

	@Override
	public int getItemCount() {
		List<AttrValueBean> values = getValues();
		// A null value list gives zero rows.
		return values == null ? 0 : values.size();
	}

	@Override
	public PopListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_pop_value, parent, false);
		ViewHolder viewHolder = new ViewHolder(view);
		viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(PopListAdapter.ViewHolder holder, final int position) {
		AttrValueBean valueBean = getValues().get(position);
		holder.tv_name.setText(valueBean.getName());
		// Any value other than 1, including the default 0, draws as unselected; both branches set
		// a color because a recycled row would otherwise keep the previous row's highlight.
		if (valueBean.getClick() == 1) {
			holder.tv_name.setTextColor(context.getResources().getColor(R.color.colorPrimary));
		} else {
			holder.tv_name.setTextColor(context.getResources().getColor(R.color.text_black));
		}
		holder.itemView.setOnClickListener(v -> {
			if (clickListener != null) {
				// The listener is read at click time; positions are those captured at bind.
				clickListener.clickListener(attrPosition, position);
			}
		});
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public interface PopClickListener {
		void clickListener(int attrPosition, int valuePosition);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		TextView tv_name;

		public ViewHolder(View view) {
			super(view);
		}
	}
}
