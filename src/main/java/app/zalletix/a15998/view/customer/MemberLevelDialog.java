/*
 * Shows a congratulation dialog after a member level-up and picks one of three layouts from the
 * gift list passed to showGiftDialog. One SimpleCloseableDialog is created lazily and reused, and
 * each call replaces its content before showing it. Every layout puts the new level into a
 * highlighted text line through setLevelText. Each button starts another activity and then
 * dismisses the dialog.
 */
package app.zalletix.a15998.view.customer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.customer.GiftBean;
import app.zalletix.a15998.view.coupon.NewCouponActivity;
import app.zalletix.a15998.view.customView.SimpleCloseableDialog;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.List;

public class MemberLevelDialog {
    private Activity activity;
    private int level;
    /**
     * Created on the first showGiftDialog call and kept for later calls, so repeated calls reuse
     * one dialog window instead of stacking new ones.
     */
    private SimpleCloseableDialog dialog;

    //快速点击防抖
    private FastClickAvoider debouncer = new FastClickAvoider();

    public MemberLevelDialog(Activity baseActivity, int level) {
        this.activity = baseActivity;
        this.level = level;
    }

    /**
     * A null or empty list gives the plain level-up layout. More than one gift gives the privilege
     * layout, which links to the gift list screen, and exactly one gift gives the detail layout
     * for that gift. show is called last, after all views and listeners are set.
     */
    public void showGiftDialog(List<GiftBean> giftList) {
        if (dialog == null) {
            dialog = new SimpleCloseableDialog(activity);
        }

        if (giftList != null && giftList.size() > 0) {
            if (giftList != null && giftList.size() > 1) {
                dialog.setContent(R.layout.dialog_content_upgrade_privilege);
                ViewGroup contentGroup = dialog.getContentGroup();

                setLevelText(contentGroup, R.id.dialog_content_upgrade_privilege_level_tv, level);

                Button btn = (Button) contentGroup.findViewById(R.id.dialog_content_upgrade_privilege_birthday_btn);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, UpgradeGiftActivity.class);
                        // The level is handed to UpgradeGiftActivity under this key, so that
                        // screen can load the gifts for the level just reached.
                        intent.putExtra("EXTRA_VIP_LEVEL", level);
                        activity.startActivity(intent);
                        dialog.dismiss();
                    }
                });

            } else {

                dialog.setContent(R.layout.dialog_content_gift);
                ViewGroup contentGroup = dialog.getContentGroup();

                setLevelText(contentGroup, R.id.dialog_content_gift_level_tv, level);

                // Exactly one element is present on this branch, so index 0 is the only gift.
                GiftBean giftBean = giftList.get(0);
                //具体信息
                TextView detailTv = (TextView) contentGroup.findViewById(R.id.dialog_content_gift_detail_tv);
                // A null or empty summary becomes an empty string, so the text view is never given
                // null from here.
                String detail = StringUtils2.isEmpty(giftBean.getSummary()) ? "" : "" + giftBean.getSummary();
                detailTv.setText(SpannableTextUtil.spanFrom(detail, "", 5));

                //礼包(设置图片和提示文字)
                ImageView imageView = (ImageView) contentGroup.findViewById(R.id.dialog_content_gift_iv);
                TextView noticeTv = (TextView) contentGroup.findViewById(R.id.dialog_content_gift_notice_tv);
                Button gotoCouponBtn = (Button) contentGroup.findViewById(R.id.dialog_content_gift_btn);

                // Type 1 is a coupon and type 0 is points. Any other type leaves the image, notice
                // text and button as the layout defines them.
                if (giftBean.getType() == 1) {//礼券
                    ImageLoader.getInstance().displayImage(giftBean.getPicUrl(), imageView);
                    noticeTv.setText("获得礼券可在[我的券]中查看");
                    gotoCouponBtn.setVisibility(View.VISIBLE);
                    gotoCouponBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, NewCouponActivity.class);
                            activity.startActivity(intent);
                            dialog.dismiss();
                        }
                    });

                } else if (giftBean.getType() == 0) {//积分
                    imageView.setImageResource(R.drawable.ic_integration_round);
                    noticeTv.setText("获得积分可在[我的积分]中查看");
                    // Points have no coupon page to open, so the button is hidden entirely rather
                    // than left without a listener.
                    gotoCouponBtn.setVisibility(View.GONE);
                }

            }
        } else {//只是提升等级的弹框
            dialog.setContent(R.layout.dialog_member_level_up);
            ViewGroup contentGroup = dialog.getContentGroup();

            setLevelText(contentGroup, R.id.tv_level_and_ramark, level);

            //去开通会员特权
            TextView tvLevelUpBtn = (TextView) contentGroup.findViewById(R.id.tv_level_up_btn);
            tvLevelUpBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A second tap within the debouncer's window is ignored, so
                    // MyPrivilegeActivity is not started twice.
                    if (debouncer.isFastClick()) {
                        return;
                    } else {
                        Intent intent = new Intent(activity, MyPrivilegeActivity.class);
                        activity.startActivity(intent);
                        dialog.dismiss();
                    }
                }
            });
        }

        dialog.show();
    }

    /**
     * The text is the fixed seven-character prefix followed by the level, and the span covers only
     * the level digits. For level 12 the text is "已经成功升级至12" and the range runs from 7 to 9.
     */
    private void setLevelText(ViewGroup contentGroup, int textViewID, int level) {
        TextView levelTv = (TextView) contentGroup.findViewById(textViewID);
        String content = "" + level;
        levelTv.setText(SpannableTextUtil.spanRange("已经成功升级至" + content + "", "", 7, 7 + content.length()));
    }

}
