/*
 * PagerAdapter whose pages come from the subclass: getGallerSize gives the page count and
 * getItemViewList the card views, so the list must hold at least that many cards. instantiateItem
 * attaches the card for a position, wiring its tap to ClickListener, and destroyItem detaches it,
 * each page object being the card view itself.
 */
package com.yg.cattlebusiness.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 首页轮播卡片，每页是 getItemViewList() 中的一个卡片，点击卡片回调 ClickListener
 */
public abstract class VipAdapter extends PagerAdapter {
	private ClickListener clickListener;

	/**
	 * 卡片由 getItemViewList() 提供，参数保留调用方的写法
	 */
	public VipAdapter(List<ViewGroup> images, ViewPager viewPager) {
	}

	/**
	 * 卡片数量
	 */
	public abstract int getGallerSize();

	/**
	 * 卡片集合
	 */
	public abstract List<ViewGroup> getItemViewList();

	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public int getCount() {
		return getGallerSize();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the card it added, so an identity check matches page to view.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		ViewGroup view = getItemViewList().get(position);
		// A view can have only one parent; detaching a card still attached elsewhere stops addView
		// from throwing IllegalStateException when the page is built again.
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		// The listener field is read at tap time, so setClickListener may come after pages exist.
		view.setOnClickListener(v -> {
			if (clickListener != null) {
				clickListener.clickListener(position);
			}
		});
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public interface ClickListener {
		void clickListener(int position);
	}
}
