/*
 * Binds each membership tier to a list row by comparing that tier with the member's level, points
 * and growth value, which are stored in the adapter. Callers set those three values through the
 * setters. convert reads them on every bind, so they should be set before rows are bound; until
 * then the defaults are level 1 with zero points and zero growth. For each row it loads the
 * background, shows the tier's name and level, and marks the current tier. It also shows the
 * growth value still needed and, for tiers that allow point upgrades, the point cost. Taps on the
 * action text and the row view are registered as child clicks.
 */
package app.zalletix.a15998.view.customer;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.customer.AllPrivilegeBean;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.dimension.DimensionUtil;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.StringUtils2;

/**
 * describe:会员权益列表 适配器
 */
public class PrivilegeAdapter extends BaseQuickAdapter<AllPrivilegeBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Member's current level, compared with each row's tier level; it stays 1 until
     * setCurrentLevel is called.
     */
    private int currentLevel = 1;
    /**
     * Member's current point balance, compared with each tier's required consumption points.
     */
    private int currentPoint = 0;
    /**
     * Member's current growth value, subtracted from each tier's required growth value.
     */
    private int currentGrowthValue = 0;
    public PrivilegeAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllPrivilegeBean item) {
        ImageView bgImg = helper.getView(R.id.item_privilege_background_iv);
        String backGroundUrl = item.getPicUrl();
        if (!StringUtils2.isEmpty(backGroundUrl)){
            // Requests a 600-wide variant of the background URL. When the URL is empty, nothing is
            // loaded and the ImageView is left as it was.
            String newUrl = ImageUrlHelper.getSizedUrl(mContext, backGroundUrl, 600);
            ImageLoader.getInstance().displayImage(newUrl, R.drawable.bg_member_card2, bgImg);
        }
        //会员名称
        helper.setText(R.id.item_privilege_name_tv, item.getPrivilegeVIPLevelName());
        //等级数字
        helper.setText(R.id.item_privilege_level_num_tv, "Lv" + item.getPrivilegeVIPLevel());
        //等级时间状态
        ImageView levelStatus = helper.getView(R.id.item_privilege_level_num_iv);
        //成长值
        TextView leveDeadline = helper.getView(R.id.item_privilege_growthvalue_tv);
        //可升级RL
        RelativeLayout upgradeRl = helper.getView(R.id.item_privilege_action_rl);
        //消耗积分
        TextView costPointTv = helper.getView(R.id.item_privilege_cost_point_tv);
        //升级动作
        TextView actionTv = helper.getView(R.id.item_privilege_action_tv);
        //当前会员标识
        ImageView currentLevelIv = helper.getView(R.id.item_privilege_current_mark_iv);

        //可升级
        boolean canUpLevel = currentLevel < item.getPrivilegeVIPLevel();
        //可积分升级
        boolean canPointUpLevel = currentPoint >= item.getReachConsumptionPoint();
        // Only an exact level match marks this row as the member's current tier, with the clock
        // icon and the visible badge. Lower and higher tiers both get the oval and a hidden badge.
        if (currentLevel == item.getPrivilegeVIPLevel()){
            levelStatus.setImageResource(R.drawable.ic_time);
            currentLevelIv.setVisibility(View.VISIBLE);
        }else {
            currentLevelIv.setVisibility(View.GONE);
            levelStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.drawable_bg_oval));
        }
        //升级所需成长值
        if (canUpLevel){
            // Remaining growth value: a tier needing 5000 with the member at 3200 gives "1800".
            // That number is rendered bold at 16dp between the fixed prefix and suffix.
            String grossValue = (item.getReachGrowthValue() - currentGrowthValue) + "";
            SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                    .append((CharSequence) "还需 ")
                    .append((CharSequence) grossValue)
                    .setBold()
                    .setFontSize(DimensionUtil.toPx(mContext, 16f))
                    .append((CharSequence) " 成长值可升级")
                    .create();
            leveDeadline.setText(spannableStringBuilder);
        }else {
            // Cleared explicitly because rows are recycled and could still hold another tier's
            // text.
            leveDeadline.setText("");
        }
        // 可积分升级
        if (canUpLevel && item.getIsEnabledUpdate() == 1){
            // The panel appears only for a higher tier whose isEnabledUpdate flag is 1; any other
            // value hides it.
            upgradeRl.setVisibility(View.VISIBLE);
            String str = "消耗 ";
            String point = "";
            // Worked example for a cost of 1000 points: with 1500 points the text reads "消耗 1000";
            // with 400 points it switches to "还需 600", the shortfall.
            if (canPointUpLevel){
                point = item.getReachConsumptionPoint() + "";
            }else {
                point = (item.getReachConsumptionPoint() - currentPoint) + "";
                str = "还需 ";
            }
            SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                    .append((CharSequence) str)
                    .append((CharSequence) point)
                    .setBold()
                    .setFontSize(DimensionUtil.toPx(mContext, 16f))
                    .append((CharSequence) " 积分立即升级")
                    .create();

            costPointTv.setText(spannableStringBuilder);
        }else {
            upgradeRl.setVisibility(View.GONE);
        }
        //设置动作文案
        if (canPointUpLevel)
            actionTv.setText("立即升级");
        else if (canUpLevel)
            actionTv.setText("赚取积分");

        // Both ids are reported through the adapter's child-click listener, so the screen using
        // the adapter handles the actual upgrade or navigation.
        helper.addOnClickListener(R.id.item_privilege_action_tv);
        helper.addOnClickListener(R.id.item_privilege_view_rl);
    }

    public void setCurrentGrowthValue(int currentGrowthValue) {
        // Read on the next bind, so existing rows show the new value only after they are rebound.
        this.currentGrowthValue = currentGrowthValue;
    }

    public void setCurrentPoint(int currentPoint) {
        // Read on the next bind, so both the cost text and the action label change only after rows
        // are rebound.
        this.currentPoint = currentPoint;
    }

    public void setCurrentLevel(int currentLevel) {
        // Read on the next bind; it decides which row carries the current-member badge.
        this.currentLevel = currentLevel;
    }
}
