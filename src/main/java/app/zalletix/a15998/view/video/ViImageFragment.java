/*
 * Shows the product pictures in a ViewPager whose pages are bare ImageViews built on demand, with
 * an index label kept in step with the selected page. newInstance stores the list and the starting
 * index on the fragment. onViewCreated builds the adapter, jumps to the start page when that index
 * is in range, and writes the label. mPosition is shared by the label and getPosition(), and it
 * follows every page change.
 */
package app.zalletix.a15998.view.video;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseFragment;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.javabean.BaseModel;

import java.util.ArrayList;

/**
 * 图片页: pages through the product's pictures, starting at the given one, with "n/total" below.
 */
public class ViImageFragment extends LdyBaseFragment {

    /**
     * Never null: newInstance ignores a null list and keeps this empty one.
     */
    private ArrayList<BaseModel> mBaseModels = new ArrayList<>();
    private int mPosition;
    private TextView mIndexTv;

    public static ViImageFragment newInstance(ArrayList<BaseModel> baseModels, int position) {
        ViImageFragment fragment = new ViImageFragment();
        if (baseModels != null) {
            // Keeps the caller's list object itself rather than a copy.
            fragment.mBaseModels = baseModels;
        }
        fragment.mPosition = position;
        return fragment;
    }

    /**
     * 当前显示的图片位置
     */
    public int getPosition() {
        return mPosition;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_vi_image;
    }

    @Override
    protected void onViewCreated() {
        ViewPager pager = (ViewPager) mRootView.findViewById(R.id.vi_image_pager);
        mIndexTv = (TextView) mRootView.findViewById(R.id.vi_image_index_tv);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mBaseModels.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so view and key are the same
                // object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Each page loads its picture only when the pager creates it, showing the loading
                // drawable until then.
                ImageLoader.getInstance().display(mBaseModels.get(position).getPicUrl(),
                        R.drawable.list_loading_goods2, imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages the pager lets go are removed here and rebuilt through instantiateItem
                // when needed again.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                showIndex();
            }
        });
        // An out-of-range start leaves the pager on its first page.
        if (mPosition < mBaseModels.size()) {
            pager.setCurrentItem(mPosition);
        }
        showIndex();
    }

    private void showIndex() {
        // Position 0 of 4 reads 1/4; an empty list shows nothing.
        mIndexTv.setText(mBaseModels.isEmpty() ? "" : (mPosition + 1) + "/" + mBaseModels.size());
    }

    @Override
    protected void lazyLoadData() {
    }
}
