package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.UserBean;
import app.zalletix.a15998.model.javabean.homepage.HomeHeadBean;
import app.zalletix.a15998.sdk.IM.ContactManager;
import app.zalletix.a15998.sdk.IM.ContactServiceState;
import app.zalletix.a15998.sdk.IM.IMManager;
import app.zalletix.a15998.sdk.IM.IMPushListener;
import app.zalletix.a15998.sdk.IM.IMUnReadView;
import app.zalletix.a15998.sdk.IM.ModeHolder;
import app.zalletix.a15998.sdk.IM.PushEvent;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.network.NetworkUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.text.DistanceFormatter;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuiderItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private String distance;
    private Context context;
    private IMPushListener getUnReadHelper;

    @Bind(R.id.item_home_shop_guide_message_rl)
    RelativeLayout guiderMessageRl;

    @Bind(R.id.item_home_shop_guide_rl)
    LinearLayout shopGuideRl;

    @Bind(R.id.item_home_shop_guide_iv)
    ImageView shopGuideIv;

    @Bind(R.id.item_home_shop_guide_shop_guideralias_tv)
    TextView guiderAliasTv;

    @Bind(R.id.item_home_shop_guide_shop_name_tv)
    TextView shopNameTv;

    @Bind(R.id.item_home_shop_guide_name_tv)
    TextView shopGuideNameTv;

    @Bind(R.id.item_home_shop_guide_distance_tv)
    TextView shopGuideDistanceTv;

    @Bind(R.id.item_home_shop_guide_border_view)
    View shopGuideBorderView;

    @Bind(R.id.guider_contact_unread_tv)
    IMUnReadView unReadTv;

    @Bind(R.id.guider_contact_iv)
    ImageView contactIv;

    public GuiderItemHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        shopGuideRl.setOnClickListener(this);

        context = itemView.getContext();
        getUnReadHelper = new IMPushListener();
        EventBus.getDefault().register(this);
        if (AppPreferenceUtils.consumeChangeLogin()) {
            // 重新初始化IM
            reInitIM();
        } else {
            IMManager.getInstance().addPushListener(getUnReadHelper);
        }
        IMManager.getInstance().refreshUnReadCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushEvent event) {
        if (event.isEnabled()) {
            IMManager.getInstance().bindUnReadView(event, unReadTv, false);
            contactIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_daogou_contact));

        } else {
            unReadTv.setVisibility(View.GONE);
            contactIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_im_login_fail));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModeHolder holder) {
        if (holder.getMode() == 1) {
            IMManager.getInstance().openChat(false, (Activity) context, ContactManager.getInstance().getGuiderInfo());
        } else if (holder.getMode() == 2) {
            IMManager.getInstance().openCustomerService(false, (Activity) context);
        }
    }

    public void setData(BaseDataBean<HomeHeadBean> bean, String defaultDistance) {
        this.distance = defaultDistance;
        HomeHeadBean item = bean.getData();
        setGuider(item);
        initTabs(item);
    }

    private void initTabs(HomeHeadBean item) {
        String lng = item.getDistance();
        if (checkHasLocation() && !StringUtils2.isEmpty(lng)) {
            lng = DistanceFormatter.format(NumberUtils.parse(lng));
            PreferencesUtils.put(App.getContext(), "distance", lng);
            shopGuideDistanceTv.setText(lng);
            shopGuideBorderView.setVisibility(View.VISIBLE);
        } else {
            shopGuideDistanceTv.setText(DistanceFormatter.format(NumberUtils.parse(distance)));
            shopGuideBorderView.setVisibility(View.GONE);
        }
    }

    private void setGuider(HomeHeadBean item) {
        guiderMessageRl.setOnClickListener(this);
        shopGuideIv.setOnClickListener(this);
        shopGuideRl.setOnClickListener(this);

        UserBean userBean = new UserBean();
        userBean.setGuiderLogo(item.getGuiderLogo());
        userBean.setGuiderNick(item.getGuiderNick());
        userBean.setStoreId(item.getStoreIdStr());
        userBean.setStoreName(item.getStoreName());

        shopNameTv.setText(userBean.getStoreName());
        AppSession.saveUser(userBean);
        guiderAliasTv.setVisibility(View.GONE);

        if (ContactServiceState.isOnline() || ContactServiceState.isServiceMode()) {
            shopGuideNameTv.setText("在线客服");
            shopGuideIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_default_server));
        } else {
            if (AppSession.hasGuider()) {
                ImageLoader.getInstance().display(AppSession.currentUser.getGuiderLogo(), R.drawable.img_default_guider, shopGuideIv);
                shopGuideNameTv.setText(AppSession.currentUser.getGuiderNick());
            }
        }
    }

    private void reInitIM() {
        if (IMManager.getInstance().getLoginUser() != null) {
            IMManager.getInstance().removePushListener(getUnReadHelper);
            App.getContext().sendBroadcast(new Intent("ACTION_REFRESH_MAINACTIVITY"));
        }
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(App.getContext(), "storeGuiderEvent");

        MobclickAgent.onEvent(App.getContext(), "storeWangwangEvent");
        if (NetworkUtils.isNetworkAvailable(App.getContext())) {
            IMManager.getInstance().contactGuider((Activity) context, ContactManager.getInstance().getGuiderInfo());
        } else {
            unReadTv.setVisibility(View.GONE);
            contactIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_im_login_fail));
            ToastUtils.showNetworkError(App.getContext());
        }
    }

    private boolean checkHasLocation() {
        return App.getContext().customerLat != 0.0 || App.getContext().customerLng != 0.0;
    }
}
