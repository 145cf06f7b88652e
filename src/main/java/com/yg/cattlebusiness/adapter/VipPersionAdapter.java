/*
 * Adds nothing to VipAdapter; a subclass still supplies getGallerSize and getItemViewList, and the
 * arguments go straight to VipAdapter's constructor.
 */
package com.yg.cattlebusiness.adapter;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import java.util.List;

/**
 * 会员套餐卡片，与首页轮播卡片相同：每页是 getItemViewList() 中的一个卡片，点击卡片回调 ClickListener
 */
public abstract class VipPersionAdapter extends VipAdapter {

	public VipPersionAdapter(List<ViewGroup> images, ViewPager viewPager) {
		super(images, viewPager);
	}
}
