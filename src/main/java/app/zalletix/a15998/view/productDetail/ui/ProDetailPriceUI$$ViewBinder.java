/*
 * Binds the child views of a ProDetailPriceUI to its fields and wires up click forwarding. bind
 * looks up each required view by resource id in source, casts it to the field's type and stores it
 * on target. The two clickable views also get a listener that calls target.onViewClick. unbind
 * reverses the field assignments by setting every bound field back to null, so bind must run
 * before any field is used, and unbind only once the views are no longer needed.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Typed on T extends ProDetailPriceUI so the same binder can fill the fields of a subclass. The
 * fields are package-private in ProDetailPriceUI, so this binder has to sit in the same package to
 * assign them.
 */
public class ProDetailPriceUI$$ViewBinder<T extends ProDetailPriceUI> implements ButterKnife.ViewBinder<T> {

    /**
     * ProDetailPriceUI calls ButterKnife.bind(this, this), so source and target are the same
     * layout and every lookup searches its inflated children. findRequiredView throws an exception
     * naming the quoted field when an id is absent, and castView does the same when the found view
     * is not of the expected type. A layout change that drops or retypes one of these ids
     * therefore breaks construction.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvLevelName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_level_name, "field 'tvLevelName'"), R.id.tv_level_name, "field 'tvLevelName'");
        // The located view is held in a local because it is used twice: once as the field value
        // and once to attach the click listener. The description string names both uses so the
        // error message covers either.
        View view = (View) finder.findRequiredView(source, R.id.tv_svip_label, "field 'tvSvipLabel' and method 'onViewClick'");
        target.tvSvipLabel = (TextView) finder.castView(view, R.id.tv_svip_label, "field 'tvSvipLabel'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession and passes the
        // rest to doClick. doClick forwards the clicked view so onViewClick can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.llSvipLabel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_svip_label, "field 'llSvipLabel'"), R.id.ll_svip_label, "field 'llSvipLabel'");
        target.ivSvipLabel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_svip_label, "field 'ivSvipLabel'"), R.id.iv_svip_label, "field 'ivSvipLabel'");
        target.ivSvipAdLabel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_svip_ad_label, "field 'ivSvipAdLabel'"), R.id.iv_svip_ad_label, "field 'ivSvipAdLabel'");
        target.tvSvipAdLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_svip_ad_label, "field 'tvSvipAdLabel'"), R.id.tv_svip_ad_label, "field 'tvSvipAdLabel'");
        target.tvMemberPriceLow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_member_price_low, "field 'tvMemberPriceLow'"), R.id.tv_member_price_low, "field 'tvMemberPriceLow'");
        target.tvMemberPriceHigh = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_member_price_high, "field 'tvMemberPriceHigh'"), R.id.tv_member_price_high, "field 'tvMemberPriceHigh'");
        target.tvSaleNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sale_num, "field 'tvSaleNum'"), R.id.tv_sale_num, "field 'tvSaleNum'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvMarketPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_market_price, "field 'tvMarketPrice'"), R.id.tv_market_price, "field 'tvMarketPrice'");
        target.tvGroupTipsInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_group_tips_info, "field 'tvGroupTipsInfo'"), R.id.tv_group_tips_info, "field 'tvGroupTipsInfo'");
        target.tvSuperMemberHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_super_member_hint, "field 'tvSuperMemberHint'"), R.id.tv_super_member_hint, "field 'tvSuperMemberHint'");
        target.llSuperMemberPrice = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_super_member_price, "field 'llSuperMemberPrice'"), R.id.ll_super_member_price, "field 'llSuperMemberPrice'");
        // Follows the same pattern as the SVIP label above: the whole super-member row is
        // clickable and shares the one onViewClick handler.
        View view2 = (View) finder.findRequiredView(source, R.id.ll_super_member, "field 'llSuperMember' and method 'onViewClick'");
        target.llSuperMember = (LinearLayout) finder.castView(view2, R.id.ll_super_member, "field 'llSuperMember'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.tvVipPriceLow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_vip_price_low, "field 'tvVipPriceLow'"), R.id.tv_vip_price_low, "field 'tvVipPriceLow'");
        target.tvVipPriceHigh = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_vip_price_high, "field 'tvVipPriceHigh'"), R.id.tv_vip_price_high, "field 'tvVipPriceHigh'");
        target.llPrice = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'"), R.id.ll_price, "field 'llPrice'");
        target.tvDiscussSaleNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_discuss_sale_num, "field 'tvDiscussSaleNum'"), R.id.tv_discuss_sale_num, "field 'tvDiscussSaleNum'");
        target.llPriceDiscuss = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_price_discuss, "field 'llPriceDiscuss'"), R.id.ll_price_discuss, "field 'llPriceDiscuss'");
        target.tvNewGroupNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_new_group_num, "field 'tvNewGroupNum'"), R.id.tv_new_group_num, "field 'tvNewGroupNum'");
        target.llOrigionalPrice = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_origional_price, "field 'llOrigionalPrice'"), R.id.ll_origional_price, "field 'llOrigionalPrice'");
        // The field is declared as a plain View, so the result of findRequiredView is stored
        // without castView.
        target.viewDetailPriceDevide = (View) finder.findRequiredView(source, R.id.view_detail_price_devide, "field 'viewDetailPriceDevide'");
        target.tvSaleGroupNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sale_group_num, "field 'tvSaleGroupNum'"), R.id.tv_sale_group_num, "field 'tvSaleGroupNum'");
    }

    /**
     * Clears each of the 24 fields that bind set, releasing the view references held by target.
     * The click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.tvLevelName = null;
        target.tvSvipLabel = null;
        target.llSvipLabel = null;
        target.ivSvipLabel = null;
        target.ivSvipAdLabel = null;
        target.tvSvipAdLabel = null;
        target.tvMemberPriceLow = null;
        target.tvMemberPriceHigh = null;
        target.tvSaleNum = null;
        target.tvPrice = null;
        target.tvMarketPrice = null;
        target.tvGroupTipsInfo = null;
        target.tvSuperMemberHint = null;
        target.llSuperMemberPrice = null;
        target.llSuperMember = null;
        target.tvVipPriceLow = null;
        target.tvVipPriceHigh = null;
        target.llPrice = null;
        target.tvDiscussSaleNum = null;
        target.llPriceDiscuss = null;
        target.tvNewGroupNum = null;
        target.llOrigionalPrice = null;
        target.viewDetailPriceDevide = null;
        target.tvSaleGroupNum = null;
    }

}
