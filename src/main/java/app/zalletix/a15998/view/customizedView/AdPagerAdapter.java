/*
 * Supplies banner ad pages to a ViewPager from the list given to setData. Page views are inflated
 * once, then recycled through a cache that destroyItem keeps to at most one detached view. Each
 * view carries a BannerHolder tag with its ImageView and layout listener. The image loads at once
 * or on the next layout after resizing. A click passes the page's bean to
 * BannerFactory.openBanner, and getItemPosition compares each view's position tag with
 * currentposition to pick the page rebuilt after notifyDataSetChanged.
 */
package app.zalletix.a15998.view.customizedView;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.zalletix.shop.R;
import app.zalletix.a15998.model.javabean.homepage.BannerAdBean;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;

import java.util.LinkedList;
import java.util.List;

public class AdPagerAdapter extends PagerAdapter {

    private LayoutInflater mLayoutInflater;
    private Context context;
    private List<BannerAdBean> list;
    private int currentposition;
    private int bannerHeight;
    private int modularWidth;
    /**
     * Detached page views waiting for reuse; instantiateItem takes from the front when it is not
     * empty.
     */
    LinkedList<View> mCaches = new LinkedList<>();
    ViewGroup.LayoutParams lp;

    public void setCurrentposition(int currentposition) {
        this.currentposition = currentposition;
    }

    /**
     * Until this runs, list is null and getCount returns 0, so no page is built; context is used
     * later for sizing and for clicks.
     */
    public void setData(List<BannerAdBean> list, int modularWidth, int bannerHeight, Context mContext) {
        this.list = list;
        this.context = mContext;
        this.bannerHeight = bannerHeight;
        this.modularWidth = modularWidth;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Clearing before the add leaves only the most recently destroyed view cached.
        if (mCaches.size() > 0) {
            mCaches.clear();
        }
        container.removeView((View) object);
        mCaches.add((View) object);
    }

    /**
     * Reuses a cached page view when available, sizes the banner image and
     * loads it once the size is applied.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final BannerAdBean bannerAd = list.get(position);
        final BannerHolder listenerHolder;
        View itemView = null;
        if (mCaches.size() == 0) {
            itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.pager, container, false);
            listenerHolder = new BannerHolder(itemView);
            itemView.setTag(listenerHolder);
        } else {
            itemView = mCaches.removeFirst();
            listenerHolder = (BannerHolder) itemView.getTag();
        }
        // lp is a shared field overwritten by every call; it holds this page's params only until
        // the next page is built.
        lp = listenerHolder.imageView.getLayoutParams();
        int h = lp.height;
        lp.height = bannerHeight;
        // Width is the reported screen width minus 80 pixels, e.g. 1080 gives 1000.
        lp.width = DensityUtils.getScreenWidth(context) - 80;

        listenerHolder.imageView.setLayoutParams(lp);
        // A recycled view still has the previous page's listener, which would reload that page's
        // image on later layouts.
        if (listenerHolder.layoutListener != null) {
            listenerHolder.imageView.removeOnLayoutChangeListener(listenerHolder.layoutListener);
        }
        listenerHolder.layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener is never removed after firing, so every later layout change reloads
                // this URL.
                ImageLoader.getInstance().displayImage(bannerAd.getBannerUrl(), R.drawable.ic_img_default, false, listenerHolder.imageView, 6);
            }
        };
        listenerHolder.imageView.addOnLayoutChangeListener(listenerHolder.layoutListener);
        // Height unchanged means no new layout pass will trigger the listener, so load now
        if (h == lp.height) {
            ImageLoader.getInstance().displayImage(bannerAd.getBannerUrl(), R.drawable.ic_img_default, false, listenerHolder.imageView, 6);
        }
        container.addView(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerFactory.openBanner(context, bannerAd);
            }
        });

        // Set on every call, so a recycled view carries its new position for getItemPosition.
        itemView.setTag(R.id.tag_position, position);

        return itemView;
    }

    /**
     * Forces the page at the current position to be recreated on data change.
     */
    @Override
    public int getItemPosition(Object object) {

        // Unboxing relies on instantiateItem having set this tag on every page view.
        int position = (int) ((View) object).getTag(R.id.tag_position);
        if (currentposition == position) {
            return POSITION_NONE;
        } else {
            return POSITION_UNCHANGED;
        }
    }

    /**
     * Stored as the view's untagged tag, separate from the keyed position tag.
     */
    private class BannerHolder {
        ImageView imageView;
        View.OnLayoutChangeListener layoutListener;

        public BannerHolder(View itemView) {
            imageView = (ImageView) itemView.findViewById(R.id.vp_banner_iv);
        }
    }
}
