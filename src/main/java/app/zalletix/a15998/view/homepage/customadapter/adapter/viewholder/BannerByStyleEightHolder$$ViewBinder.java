/*
 * Binds BannerByStyleEightHolder's three banner images, the large left one and the two small right
 * ones, by id, throwing if the layout lacks any and casting each to ImageView. unbind drops all
 * three references so the holder no longer points at the views.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public   class BannerByStyleEightHolder$$ViewBinder<T extends BannerByStyleEightHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.leftBannerView = finder.castView((View) finder.findRequiredView(source, R.id.banner_left_big_iv, "field 'leftBannerView'"), R.id.banner_left_big_iv, "field 'leftBannerView'");
        target.rightTopBannerView = finder.castView((View) finder.findRequiredView(source, R.id.banner_right_small_one_iv, "field 'rightTopBannerView'"), R.id.banner_right_small_one_iv, "field 'rightTopBannerView'");
        target.rightBottomBannerView = finder.castView((View) finder.findRequiredView(source, R.id.banner_right_small_two_iv, "field 'rightBottomBannerView'"), R.id.banner_right_small_two_iv, "field 'rightBottomBannerView'");
    }

    @Override
    public void unbind(T target) {
        target.leftBannerView = null;
        target.rightTopBannerView = null;
        target.rightBottomBannerView = null;
    }
}
