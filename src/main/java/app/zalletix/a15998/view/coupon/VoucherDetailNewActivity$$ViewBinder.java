/*
 * Binds the 25 view fields of VoucherDetailNewActivity to views in its layout by id, and clears
 * them again. bind looks up every id in source with findRequiredView and casts each view with
 * castView to the field's declared type. unbind sets the same 25 fields to null. A field added to
 * one method needs a matching line in the other, or it is either never bound or never cleared.
 */
package app.zalletix.a15998.view.coupon;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class VoucherDetailNewActivity$$ViewBinder<T extends VoucherDetailNewActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup below fails at bind time with the quoted field name when the layout lacks
        // the id. A layout without any one of these 25 ids therefore stops the screen from binding
        // at all.
        target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        // limitRangeLabel, limitRangeRl, shareToFriendsRl, voucherDetailRootLl and limitStoreRl
        // have no m prefix, unlike the other fields. The activity's fields must keep exactly the
        // names written here.
        target.limitRangeLabel = finder.castView((View) finder.findRequiredView(source, R.id.limit_range_label, "field 'limitRangeLabel'"), R.id.limit_range_label, "field 'limitRangeLabel'");
        target.limitRangeRl = finder.castView((View) finder.findRequiredView(source, R.id.limit_range_rl, "field 'limitRangeRl'"), R.id.limit_range_rl, "field 'limitRangeRl'");
        target.shareToFriendsRl = finder.castView((View) finder.findRequiredView(source, R.id.share_to_friends_rl, "field 'shareToFriendsRl'"), R.id.share_to_friends_rl, "field 'shareToFriendsRl'");
        target.voucherDetailRootLl = finder.castView((View) finder.findRequiredView(source, R.id.voucher_detail_root_ll, "field 'voucherDetailRootLl'"), R.id.voucher_detail_root_ll, "field 'voucherDetailRootLl'");
        target.mVoucherExplain = finder.castView((View) finder.findRequiredView(source, R.id.voucher_explain, "field 'mVoucherExplain'"), R.id.voucher_explain, "field 'mVoucherExplain'");
        // Several ids, such as coupon_value, coupon_code and limit_time, drop the Tv suffix that
        // their fields carry, so search by id when tracing a field back to the layout.
        target.mCouponValueTv = finder.castView((View) finder.findRequiredView(source, R.id.coupon_value, "field 'mCouponValueTv'"), R.id.coupon_value, "field 'mCouponValueTv'");
        target.mHeadImageIv = finder.castView((View) finder.findRequiredView(source, R.id.head_image_iv, "field 'mHeadImageIv'"), R.id.head_image_iv, "field 'mHeadImageIv'");
        target.mQrCodeIv = finder.castView((View) finder.findRequiredView(source, R.id.qr_code_iv, "field 'mQrCodeIv'"), R.id.qr_code_iv, "field 'mQrCodeIv'");
        // This id is camelCase, unlike the snake_case ids around it; layout edits must keep the
        // exact spelling.
        target.mUseCouponTerminalTipsTv = finder.castView((View) finder.findRequiredView(source, R.id.useCouponTerminalTips, "field 'mUseCouponTerminalTipsTv'"), R.id.useCouponTerminalTips, "field 'mUseCouponTerminalTipsTv'");
        target.mCouponCodeTv = finder.castView((View) finder.findRequiredView(source, R.id.coupon_code, "field 'mCouponCodeTv'"), R.id.coupon_code, "field 'mCouponCodeTv'");
        target.mLimitTimeTv = finder.castView((View) finder.findRequiredView(source, R.id.limit_time, "field 'mLimitTimeTv'"), R.id.limit_time, "field 'mLimitTimeTv'");
        target.mCouponFromTv = finder.castView((View) finder.findRequiredView(source, R.id.coupon_from, "field 'mCouponFromTv'"), R.id.coupon_from, "field 'mCouponFromTv'");
        target.mLimitRangeTv = finder.castView((View) finder.findRequiredView(source, R.id.limit_range, "field 'mLimitRangeTv'"), R.id.limit_range, "field 'mLimitRangeTv'");
        target.mDistanceTv = finder.castView((View) finder.findRequiredView(source, R.id.distance_tv, "field 'mDistanceTv'"), R.id.distance_tv, "field 'mDistanceTv'");
        // The remark fields are bound through the ids ramark_tv and ramark_label; those spellings
        // must stay in the layout for both lookups to succeed.
        target.mRemarkTv = finder.castView((View) finder.findRequiredView(source, R.id.ramark_tv, "field 'mRemarkTv'"), R.id.ramark_tv, "field 'mRemarkTv'");
        target.mRemarkLabelTv = finder.castView((View) finder.findRequiredView(source, R.id.ramark_label, "field 'mRemarkLabelTv'"), R.id.ramark_label, "field 'mRemarkLabelTv'");
        target.mReceiveInfoRl = finder.castView((View) finder.findRequiredView(source, R.id.receive_info_rl, "field 'mReceiveInfoRl'"), R.id.receive_info_rl, "field 'mReceiveInfoRl'");
        target.mReceiveInfoTv = finder.castView((View) finder.findRequiredView(source, R.id.receive_info, "field 'mReceiveInfoTv'"), R.id.receive_info, "field 'mReceiveInfoTv'");
        target.mLimitRangeRightArrow = finder.castView((View) finder.findRequiredView(source, R.id.limit_range_right_arrow_iv, "field 'mLimitRangeRightArrow'"), R.id.limit_range_right_arrow_iv, "field 'mLimitRangeRightArrow'");
        target.mReceiveInfoRightArrow = finder.castView((View) finder.findRequiredView(source, R.id.receive_info_right_arrow, "field 'mReceiveInfoRightArrow'"), R.id.receive_info_right_arrow, "field 'mReceiveInfoRightArrow'");
        // Here the field and id names differ: voucher_detail_btn_ll goes to mCouponDetailBtnLl,
        // and can_use_deposit_tips_tv goes to mCanUserDepositTipsTv on the next line.
        target.mCouponDetailBtnLl = finder.castView((View) finder.findRequiredView(source, R.id.voucher_detail_btn_ll, "field 'mCouponDetailBtnLl'"), R.id.voucher_detail_btn_ll, "field 'mCouponDetailBtnLl'");
        target.mCanUserDepositTipsTv = finder.castView((View) finder.findRequiredView(source, R.id.can_use_deposit_tips_tv, "field 'mCanUserDepositTipsTv'"), R.id.can_use_deposit_tips_tv, "field 'mCanUserDepositTipsTv'");
        target.mCouponLimitTipsTv = finder.castView((View) finder.findRequiredView(source, R.id.coupon_limit_tips_tv, "field 'mCouponLimitTipsTv'"), R.id.coupon_limit_tips_tv, "field 'mCouponLimitTipsTv'");
        // castView fails if the view found for an id is not compatible with the field's declared
        // type. A view class changed in the layout has to match the field here.
        target.limitStoreRl = finder.castView((View) finder.findRequiredView(source, R.id.limit_store_rl, "field 'limitStoreRl'"), R.id.limit_store_rl, "field 'limitStoreRl'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.limitRangeLabel = null;
        target.limitRangeRl = null;
        target.shareToFriendsRl = null;
        target.voucherDetailRootLl = null;
        target.mVoucherExplain = null;
        target.mCouponValueTv = null;
        target.mHeadImageIv = null;
        target.mQrCodeIv = null;
        target.mUseCouponTerminalTipsTv = null;
        target.mCouponCodeTv = null;
        target.mLimitTimeTv = null;
        target.mCouponFromTv = null;
        target.mLimitRangeTv = null;
        target.mDistanceTv = null;
        target.mRemarkTv = null;
        target.mRemarkLabelTv = null;
        target.mReceiveInfoRl = null;
        target.mReceiveInfoTv = null;
        target.mLimitRangeRightArrow = null;
        target.mReceiveInfoRightArrow = null;
        target.mCouponDetailBtnLl = null;
        target.mCanUserDepositTipsTv = null;
        target.mCouponLimitTipsTv = null;
        target.limitStoreRl = null;
    }
}
