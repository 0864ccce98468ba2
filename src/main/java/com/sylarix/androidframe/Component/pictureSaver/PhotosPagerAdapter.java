/*
 * Pages a fixed list of prebuilt views through a ViewPager, using each View itself as its page
 * object, so isViewFromObject is a plain identity check. Pages are added to and removed from the
 * stored pager, not the container argument, and the count follows the list's current size.
 */
package com.sylarix.androidframe.Component.pictureSaver;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class PhotosPagerAdapter extends PagerAdapter {
	private ViewPager mPager;
	ArrayList<View> layouts;

    public PhotosPagerAdapter(ViewPager mPager, ArrayList<View> layouts) {
		this.mPager = mPager;
		this.layouts = layouts;
	}

    @Override
    public Object instantiateItem(View container, int position) {
    	View view = layouts.get(position);
    	mPager.addView(view);
        return view;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
    	// The size check skips removal when the list has shrunk below the destroyed position.
    	if(layouts!=null && layouts.size() > position){
    		View view = layouts.get(position);
    		mPager.removeView(view);
    	}
    }

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view== object;
	}

	@Override
	public int getCount() {
        return layouts.size();
	}
}
