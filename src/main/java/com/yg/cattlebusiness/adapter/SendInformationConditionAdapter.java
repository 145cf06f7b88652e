/*
 * Shows one row per AttrBean with its name and the name of the first of its values whose click is
 * 1. With nothing selected the row shows the adapter_choose string in text_light, otherwise the
 * value in text_black. Selection is read from the click flags each time getView runs, so changing
 * flags and calling refresh updates the rows.
 */
package com.yg.cattlebusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.bean.AttrBean;
import com.yg.cattlebusiness.bean.AttrValueBean;

import java.util.List;

/**
 * 发布信息的属性列表：属性名和已选的取值
 */
public class SendInformationConditionAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<AttrBean> list;
	private Context context;

	public SendInformationConditionAdapter(Context context, List<AttrBean> list) {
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

	public void refresh(List<AttrBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHelp help;
		if (convertView == null) {
			help = new ViewHelp();
			convertView = inflater.inflate(R.layout.item_send_condition, null);
			help.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			help.tv_value = (TextView) convertView.findViewById(R.id.tv_value);
			convertView.setTag(help);
		} else {
			help = (ViewHelp) convertView.getTag();
		}
		AttrBean attrBean = list.get(position);
		help.tv_name.setText(attrBean.getName());
		// Null means nothing selected; it stays null when attr_value is null, when no value has
		// click 1, or when the selected value's name is itself null.
		String value = null;
		if (attrBean.getAttr_value() != null) {
			for (AttrValueBean valueBean : attrBean.getAttr_value()) {
				// Only the first selected value is shown: for values A (click 0), B (click 1), C
				// (click 1) the row shows B.
				if (valueBean.getClick() == 1) {
					value = valueBean.getName();
					break;
				}
			}
		}
		// Both branches set text and color because rows are recycled between selected and
		// unselected attributes.
		if (value == null) {
			help.tv_value.setText(context.getResources().getString(R.string.adapter_choose));
			help.tv_value.setTextColor(context.getResources().getColor(R.color.text_light));
		} else {
			help.tv_value.setText(value);
			help.tv_value.setTextColor(context.getResources().getColor(R.color.text_black));
		}
		return convertView;
	}

	class ViewHelp {
		private TextView tv_name, tv_value;
	}
}
