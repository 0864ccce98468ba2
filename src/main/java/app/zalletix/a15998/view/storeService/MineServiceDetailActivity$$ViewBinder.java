/*
 * Connects MineServiceDetailActivity's annotated view fields to its layout and routes taps on
 * three rows to the activity's onViewClicked. bind looks up each view by id through the supplied
 * Finder, casts it to the field's type and assigns it. The string argument names the field and
 * method, so a missing or wrongly typed view is reported by that name. unbind clears the fields
 * again, so the activity stops holding views after teardown.
 */
package app.zalletix.a15998.view.storeService;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class MineServiceDetailActivity$$ViewBinder<T extends MineServiceDetailActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        target.mToolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mPicIv = finder.castView(finder.findRequiredView(source, R.id.pic_iv, "field 'mPicIv'"), R.id.pic_iv, "field 'mPicIv'");
        target.mNameTv = finder.castView(finder.findRequiredView(source, R.id.name_tv, "field 'mNameTv'"), R.id.name_tv, "field 'mNameTv'");
        target.mSkuNameTv = finder.castView(finder.findRequiredView(source, R.id.sku_name_tv, "field 'mSkuNameTv'"), R.id.sku_name_tv, "field 'mSkuNameTv'");
        target.mDateTv = finder.castView(finder.findRequiredView(source, R.id.date_tv, "field 'mDateTv'"), R.id.date_tv, "field 'mDateTv'");
        View view;
        // The info, check-detail and phone rows each get both a field and a click listener; each
        // view is looked up once and used for both.
        view = finder.findRequiredView(source, R.id.info_rlyt, "field 'mInfoRlyt' and method 'onViewClicked'");
        target.mInfoRlyt = finder.castView(view, R.id.info_rlyt, "field 'mInfoRlyt'");
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first, so rapid taps on these rows reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.check_detail_rlyt, "field 'mCheckDetailRlyt' and method 'onViewClicked'");
        target.mCheckDetailRlyt = finder.castView(view, R.id.check_detail_rlyt, "field 'mCheckDetailRlyt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The code list gets no click binding here; the activity sets item taps on its adapter.
        target.mServiceCodeRv = finder.castView(finder.findRequiredView(source, R.id.service_code_rv, "field 'mServiceCodeRv'"), R.id.service_code_rv, "field 'mServiceCodeRv'");
        view = finder.findRequiredView(source, R.id.phone_rlyt, "field 'mPhoneRlyt' and method 'onViewClicked'");
        target.mPhoneRlyt = finder.castView(view, R.id.phone_rlyt, "field 'mPhoneRlyt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Nulls exactly the ten fields that bind assigned; the click listeners set on the views are
     * not removed here.
     */
    @Override
    public void unbind(T target) {
        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mPicIv = null;
        target.mNameTv = null;
        target.mSkuNameTv = null;
        target.mDateTv = null;
        target.mInfoRlyt = null;
        target.mCheckDetailRlyt = null;
        target.mServiceCodeRv = null;
        target.mPhoneRlyt = null;
    }
}
