/*
 * Binds each points-task row in a list and routes its taps by task type. Binding sets the title
 * and icon, highlights the point count inside the subtitle, and uses the type to show or hide the
 * divider, the daily-count label, the arrow and the button. It then styles the button by
 * completion state. Tapping the button opens sign-in (type 0), the profile screen (type 1) or a
 * share sheet (type 2); tapping the row opens the main screen plus a broadcast (type 3) or the
 * evaluation center (type 4). The share sheet's caption reads downLoadPointNum, which stays 0
 * until setDownLoadPointNum is called.
 */
package app.zalletix.a15998.view.integral;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.integral.IntegralTaskListBean;
import app.zalletix.a15998.model.modelWork.webpage.UrlParams;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.utils.share.ShareHelper;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.a15998.view.customer.MyInfoActivity;
import app.zalletix.a15998.view.evaluate.EvaluatsCenterActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.engine.ShareTextEngine;
import welrevio.umengcenter.share.view.TextShareUi;

public class IntegralTaskAdapter extends BaseQuickAdapter <IntegralTaskListBean.PointNumTask,BaseViewHolder>{

    /**
     * Used to start activities, read colors and build the share UI, so it is held for the
     * adapter's lifetime.
     */
    private Context mContext;
    /**
     * Read only when the share sheet is built, where it goes into the caption's point count.
     */
    private int downLoadPointNum;

    public IntegralTaskAdapter(int layoutResId,Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    public void setDownLoadPointNum(int pointNum) {
        this.downLoadPointNum = pointNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralTaskListBean.PointNumTask item) {

        // Held in a final local so the two anonymous click listeners below can capture this row's
        // task.
        final IntegralTaskListBean.PointNumTask task = item;
        ImageView iconIv = (ImageView) helper.getView(R.id.icon);
        TextView getIntegralBtn = (TextView) helper.getView(R.id.get_integral_btn);
        TextView line = (TextView) helper.getView(R.id.line);
        ImageView arrowRight = (ImageView) helper.getView(R.id.arrow_right);
        LinearLayout rootView = (LinearLayout) helper.getView(R.id.root_view);
        TextView getIntegralNumTv = (TextView) helper.getView(R.id.today_get_num_tv);

        if (!StringUtils2.isEmpty(task.getTitle())) {
            helper.setText(R.id.title, task.getTitle());
        }

        // 副标题中的积分数高亮显示
        String[] str = null;
        // Task types 3 to 6 and completed tasks skip the highlight. split treats the number as a
        // regex, and limit -1 keeps a trailing empty piece, so a subtitle ending in the number
        // still yields two parts.
        if (!StringUtils2.isEmpty(task.getSubTitle()) && !StringUtils2.isEmpty("" + task.getSendPointNum())
                && !(task.getTaskType() >= 3 && task.getTaskType() <= 6) && !(task.getIsCompleted() == 1)) {
            str = task.getSubTitle().split("" + task.getSendPointNum(), -1);
        }
        // Only str[0] and str[1] are rendered. For example, subtitle "签到得5积分" with sendPointNum 5
        // splits into "签到得" and "积分" and shows "签到得+5积分" with "+5" in orange; with no match there
        // is one piece, and the plain subtitle is shown.
        if (str != null && str.length > 1) {
            helper.setText(R.id.subtitle, Html.fromHtml(str[0] + "<font color='#fe8900'>" + "+" + task.getSendPointNum() + "</font>" + str[1]));
        } else {
            helper.setText(R.id.subtitle, task.getSubTitle());
        }

        if (!StringUtils2.isEmpty(task.getPicUrl())) {
            // The placeholder drawable shows until the remote image loads; an empty URL leaves the
            // icon as the layout or the recycled row had it.
            ImageLoader.getInstance().display(task.getPicUrl(), R.drawable.list_loading_goods2, iconIv);
        }

        //跳转商品广播
        if (!StringUtils2.isEmpty(task.getTaskType() + "") && task.getTaskType() == 3) {
            // Visibility is set in both branches because rows are recycled and a hidden divider
            // must be reset for other types.
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }

        //扫描二维码和分享商品的右下角展示
        if (!StringUtils2.isEmpty(task.getTaskType() + "") &&
                (task.getTaskType() == 5 || task.getTaskType() == 6)) {
            // Types 5 and 6 show a small label such as "今日+10" for sendPointNum 10 in place of the
            // button.
            getIntegralNumTv.setVisibility(View.VISIBLE);
            getIntegralNumTv.setText("今日+" + task.getSendPointNum());
        } else {
            getIntegralNumTv.setVisibility(View.GONE);
        }

        // Types 0 to 2 and any other value hide the arrow and show the button, so a recycled row
        // does not keep the state set for an earlier task of type 3 to 6.
        if (!StringUtils2.isEmpty(task.getTaskType() + "") && task.getTaskType() >= 3 && task.getTaskType() <= 6) {
            if (task.getTaskType() == 3 || task.getTaskType() == 4) {
                arrowRight.setVisibility(View.VISIBLE);
                getIntegralBtn.setVisibility(View.GONE);
            } else if (task.getTaskType() == 5 || task.getTaskType() == 6) {
                // Types 5 and 6 hide the button and leave the arrow's visibility unchanged.
                getIntegralBtn.setVisibility(View.GONE);
            }
        } else {
            arrowRight.setVisibility(View.GONE);
            getIntegralBtn.setVisibility(View.VISIBLE);
        }


        /*按钮的状态显示*/
        if (!StringUtils2.isEmpty(task.getIsCompleted() + "") && task.getIsCompleted() == 1) {
            // A disabled button does not deliver clicks, so a completed task cannot reopen its
            // target from the button.
            getIntegralBtn.setText("已完成");
            getIntegralBtn.setBackgroundResource(R.drawable.bg_border_ffffff);
            getIntegralBtn.setTextColor(mContext.getResources().getColor(R.color.dark_text_color));
            getIntegralBtn.setEnabled(false);
        } else if (!StringUtils2.isEmpty(task.getIsCompleted() + "") && task.getIsCompleted() == 0) {
            // isCompleted 0 restores the enabled style and state that a recycled completed row may
            // have changed.
            getIntegralBtn.setBackgroundResource(R.drawable.bg_frame_main_color);
            getIntegralBtn.setText("赚积分");
            getIntegralBtn.setTextColor(mContext.getResources().getColor(R.color.main_color));
            getIntegralBtn.setEnabled(true);
        }

        /*签到 完善信息*/
        getIntegralBtn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Types other than 0 to 2 fall through the switch with no action.
                switch (task.getTaskType()){
                    case 0:
                        mContext.startActivity(new Intent(mContext, SignInActivity.class));
                        break;
                    case 1:
                        mContext.startActivity(new Intent(mContext, MyInfoActivity.class));
                        break;
                    case 2:
                        share();
                        break;
                }
            }
        });


        /*跳转商品或评价中心*/
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils2.isEmpty(task.getTaskType() + "")) {
                    // The main screen is started first and the broadcast with action
                    // ACTION_TO_GOODS_FRAGMENT is sent right after, so a receiver can switch to
                    // the goods page.
                    if (task.getTaskType() == 3) {
                        //商品的
                        Intent intent = new Intent();
                        intent.setClass(mContext, MainActivity.class);
                        mContext.startActivity(intent);

                        //广播,跳转主页商品
                        Intent broadcastIntent = new Intent();
                        broadcastIntent.setAction("ACTION_TO_GOODS_FRAGMENT");
                        mContext.sendBroadcast(broadcastIntent);
                    } else if (task.getTaskType() == 4) {
                        //商品评价
                        Intent intent = new Intent();
                        intent.setClass(mContext, EvaluatsCenterActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }


    /**
     * Builds a ShareContent from session data and opens the share UI with the platforms chosen by
     * ShareConfig.
     */
    private void share() {
        //图片地址
        String url = AppSession.getLogoUrl();
        //标题
        if (null == AppSession.currentUser) {
            // Called when currentUser is null, before currentUser.getBusinessName() is read on the
            // next line.
            AppSession.init();
        }
        String headTitle = "重要的事只说一遍！“" + AppSession.currentUser.getBusinessName() + "”会员身份限量领取啦！";
        //链接地址
        String linkUrl = AppSession.getH5BaseUrl() + "/downShare?share=1" +
                "&easyAgentId=" + AppSession.getCustomerId();
        //内容
        String content = "领特殊身份，享会员特权，还能召唤暖暖的专属" + AppPreferenceUtils.getGuideName(mContext) + "哦！";

        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(headTitle);
        shareContent.setContent(content);
        shareContent.setImageUrl(url);
        shareContent.setTargetUrl(UrlParams.appendCommonParams(linkUrl));

        // The text engine carries a fixed line shown with the shared content.
        ShareTextEngine shareTextEngine = new ShareTextEngine();
        shareTextEngine.setText("扫码限量领取会员身份");
        shareContent.setEngine(shareTextEngine);

        // Passed through Html.fromHtml below; with downLoadPointNum 50 the caption reads
        // "成功邀请好友并下载即可获得 50 积分哦~".
        String title = "成功邀请好友并下载即可获得 " + downLoadPointNum + " 积分哦~";
        Platform[] platforms = ShareConfig.getSharePlatforms(shareContent);
        TextShareUi textShareUi = new TextShareUi(mContext);
        textShareUi.setText(Html.fromHtml(title));
        // The last argument is passed as null here.
        ShareHelper.share(mContext, shareContent, platforms, textShareUi, null);
    }
}
