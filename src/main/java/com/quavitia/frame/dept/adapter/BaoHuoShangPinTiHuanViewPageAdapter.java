/*
 * Serves a ViewPager from a fixed list of prebuilt Views. When the pager asks for a page, the
 * list's View is attached to the container and returned as the page key. On destroy, that same
 * object is removed.
 */
package com.quavitia.frame.dept.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 商品替换行里的 ViewPager：第 0 页原商品，第 1 页替换商品，页面是现成的 View
 */
public class BaoHuoShangPinTiHuanViewPageAdapter extends PagerAdapter {

    private List<View> mViewList;

    public BaoHuoShangPinTiHuanViewPageAdapter(List<View> viewList) {
        mViewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem never reads from it.
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
