/*
 * Drives the home page header card that shows the customer's shop guider, the shop name and
 * distance, an IM contact button with an unread badge, and a grid of quick-entry icons. The
 * constructor binds the views, subscribes to EventBus for IM push and mode events, and builds the
 * grid around the quickIcons list it shares with the inner adapter. bindData then fills that list,
 * sets the column count and refreshes the guider and distance views. Clicks on the guider area
 * open an IM chat, and clicks on grid items go through PageRouter. The context must be an Activity
 * because the chat calls cast it.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.UserBean;
import app.zalletix.a15998.model.javabean.homepage.HomeHeadBean;
import app.zalletix.a15998.model.javabean.homepage.QuickIconBean;
import app.zalletix.a15998.sdk.IM.ContactManager;
import app.zalletix.a15998.sdk.IM.ContactServiceState;
import app.zalletix.a15998.sdk.IM.IMManager;
import app.zalletix.a15998.sdk.IM.IMPushListener;
import app.zalletix.a15998.sdk.IM.IMUnReadView;
import app.zalletix.a15998.sdk.IM.ModeHolder;
import app.zalletix.a15998.sdk.IM.PushEvent;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.a15998.view.homepage.customadapter.view.GridSpacingItemDecoration;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.network.NetworkUtils;
import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.text.DistanceFormatter;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.module.common.LogUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuiderInfoHolder implements View.OnClickListener {

    /**
     * Cast to Activity when opening a chat, so the holder must be built with an Activity context.
     */
    private Context context;
    @Bind(R.id.item_home_shop_guide_shop_name_tv)
    TextView shopNameTv;
    @Bind(R.id.item_home_shop_guide_distance_tv)
    TextView shopGuideDistanceTv;
    @Bind(R.id.item_home_shop_guide_rl)
    LinearLayout shopGuideRl;
    @Bind(R.id.item_home_shop_guide_message_rl)
    RelativeLayout guiderMessageRl;
    @Bind(R.id.item_home_shop_guide_iv)
    ImageView shopGuideIv;
    @Bind(R.id.item_home_shop_guide_shop_guideralias_tv)
    TextView guiderAliasTv;
    @Bind(R.id.item_home_shop_guide_name_tv)
    TextView shopGuideNameTv;
    @Bind(R.id.item_home_shop_guide_border_view)
    View shopGuideBorderView;
    @Bind(R.id.guider_contact_unread_tv)
    IMUnReadView unReadTv;
    @Bind(R.id.guider_contact_iv)
    ImageView contactIv;
    @Bind(R.id.quick_grid_rv)
    RecyclerView recyclerView;

    private BaseDataBean<HomeHeadBean> dataBean;
    /**
     * The same list instance is handed to the adapter, so bindData refreshes the grid by clearing
     * and refilling it in place rather than replacing it.
     */
    private List<QuickIconBean> quickIcons = new ArrayList<>();
    private String distance;
    private HomeHeadBean headBean;
    /**
     * Starts at 0 and is set to -1 once a type-14 icon is clicked; bindData then keeps reapplying
     * that state to every new header bean.
     */
    private int signPointState;
    private IMPushListener imListener;
    private GridLayoutManager layoutManager;
    private GuiderInfoAdapter adapter;

    /**
     * The views must be bound first, because every later step uses the bound fields.
     */
    GuiderInfoHolder(View view, Context context) {
        ButterKnife.bind(this, view);
        this.context = context;
        shopGuideRl.setOnClickListener(this);
        EventBus.getDefault().register(this);
        imListener = new IMPushListener();
        // A logged-in user gets the listener bound through refreshMainScreen, which happens only
        // when IM already has an account; otherwise the listener is registered with IMManager for
        // later pushes.
        if (AppPreferenceUtils.isLogin()) {
            refreshMainScreen();
        } else {
            IMManager.getInstance().registerPushListener(imListener);
        }
        IMManager.getInstance().prepare();
        // A vertical grid with four columns by default; bindData may change the column count
        // later.
        layoutManager = new GridLayoutManager(context, 4, 1, false);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GuiderInfoAdapter(quickIcons);
        recyclerView.setAdapter(adapter);
        // The spacing decoration takes the span count at this moment, which is 4, with a spacing
        // of 10 that also applies at the edges.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(layoutManager.getSpanCount(), 10, true));
    }


    /**
     * Expects a bean whose data is non-null. headBean and dataBean.getData() refer to the same
     * object, which the grid click listener relies on when it updates both.
     */
    public void bindData(BaseDataBean<HomeHeadBean> dataBean) {
        this.dataBean = dataBean;
        distance = dataBean.getData().getDistance();
        headBean = dataBean.getData();
        // Keeps the clicked sign-in icon in its alternate state when fresh server data arrives,
        // for example a rebind after the user already tapped the type-14 icon.
        if (signPointState == -1) headBean.setSignPointNum("-1");
        quickIcons.clear();
        // Style "0" uses the built-in default icons on four columns; any other style takes both
        // the column count and the icons from the server data.
        if (dataBean.getModularStyle().equals("0")) {
            quickIcons.addAll(QuickIconBean.getDefaultQuickDatas());
            layoutManager.setSpanCount(4);
        } else {
            layoutManager.setSpanCount(dataBean.getData().getEachLineIcon());
            quickIcons.addAll(dataBean.getData().getIconList());
        }
        adapter.notifyDataSetChanged();

        updateDistance(dataBean.getData());
    }

    /**
     * Guider views are refreshed first, and the distance is then shown either as a newly formatted
     * value or from the field that bindData stored.
     */
    private void updateDistance(HomeHeadBean dataBean) {
        updateGuider(dataBean);
        boolean flag;
        // customer location is known unless both coordinates are zero
        flag = !(App.getContext().customerLat == 0.0 && App.getContext().customerLng == 0.0);
        String dis = dataBean.getDistance();
        // Only with a known location and a non-empty distance is the formatted text cached in
        // preferences under "distance" and the border divider shown.
        if (flag && !StringUtils2.isEmpty(dis)) {
            String str = DistanceFormatter.format(NumberUtils.parse(dis));
            PreferencesUtils.put(App.getContext(), "distance", str);
            shopGuideDistanceTv.setText(str);
            shopGuideBorderView.setVisibility(View.VISIBLE);
        } else {
            // Falls back to the distance captured in bindData and hides the divider.
            shopGuideDistanceTv.setText(DistanceFormatter.format(NumberUtils.parse(distance)));
            shopGuideBorderView.setVisibility(View.GONE);
        }
    }

    /**
     * Click listeners are reattached on every bind so the guider message area, the avatar and the
     * whole card all route to onClick.
     */
    private void updateGuider(HomeHeadBean dataBean) {
        guiderMessageRl.setOnClickListener(this);
        shopGuideIv.setOnClickListener(this);
        shopGuideRl.setOnClickListener(this);
        // 给 用户的导购信息 赋值
        UserBean mUser = new UserBean();
        mUser.setGuiderLogo(dataBean.getGuiderLogo());
        mUser.setGuiderNick(dataBean.getGuiderNick());
        mUser.setStoreId(dataBean.getStoreIdStr());
        mUser.setStoreName(dataBean.getStoreName());
        StringUtils2.setText(shopNameTv, mUser.getStoreName());
        // The built user holds only the guider logo, nick and store fields taken from the header
        // data before it is saved to the session.
        AppSession.saveUser(mUser);
        // 客服処理
        if (ContactServiceState.isServiceMode() || ContactServiceState.isOnlineServiceMode()) {
            shopGuideNameTv.setText("在线客服");
            guiderAliasTv.setVisibility(View.GONE);
            shopGuideIv.setImageResource(R.drawable.img_default_server);
        } else {// 导购数据
            // The alias text is still filled in even though its view stays hidden in this branch.
            guiderAliasTv.setVisibility(View.GONE);
            StringUtils2.setText(guiderAliasTv, "专属" + AppPreferenceUtils.getGuiderAlias(App.getContext()));
            // The avatar and nick are read from the session user, so without a login the guider
            // image and name keep whatever they showed before.
            if (AppSession.isLogin()) {
                String guiderLogo = AppSession.currentUser.getGuiderLogo();
                ImageLoader.getInstance().displayWithDefault(guiderLogo, R.drawable.img_default_guider, shopGuideIv);
                if (!StringUtils2.isEmpty(AppSession.currentUser.getGuiderNick())) {
                    shopGuideNameTv.setText(AppSession.currentUser.getGuiderNick());
                } else {
                    shopGuideNameTv.setText("");
                }
            }
        }
    }

    /**
     * Nothing happens until IM has an account; then the push listener is bound and a broadcast
     * asks the main screen to refresh.
     */
    private void refreshMainScreen() {
        if (IMManager.getInstance().getAccount() != null) {
            IMManager.getInstance().bindPushListener(imListener);
            App.getContext().sendBroadcast(new Intent("ACTION_REFRESH_MAINACTIVITY"));
        }

    }

    /**
     * Every click target in the card arrives here; two analytics events are recorded before
     * anything else.
     */
    @Override
    public void onClick(View v) {
        // 导购
        MobclickAgent.onEvent(App.getContext(), "storeGuiderEvent");

        MobclickAgent.onEvent(App.getContext(), "storeWangwangEvent");
        // Without a network the chat is not opened, and the contact button instead switches to its
        // failed state with the badge hidden and a toast shown.
        if (NetworkUtils.isAvailable(App.getContext())) {
            IMManager.getInstance().openChat((Activity) context, ContactManager.getInstance().getGuiderInfo());
        } else {
            unReadTv.setVisibility(View.GONE);
            contactIv.setImageResource(R.drawable.ic_im_login_fail);
            ToastUtils.showNoNetwork(App.getContext());
        }
    }

    /**
     * Runs on the main thread because it updates views. An enabled push shows the unread count and
     * the normal contact icon; a disabled one hides the badge and shows the failed icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushEvent event) {
        if (event.isEnabled()) {
            LogUtil.debug("IMPush", "Main count:" + event.getCount());
            IMManager.getInstance().showUnreadCount(event, unReadTv, false);
            contactIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_daogou_contact));
        } else {
            unReadTv.setVisibility(View.GONE);
            contactIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_im_login_fail));
        }
    }


    /**
     * Mode 1 opens a chat with the first known contact, falling back to the guider info when the
     * contact list is empty; mode 2 opens a chat with no target, and other modes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModeHolder modeHolder) {
        LogUtil.debug("IMonEvent main:" + modeHolder.getMode());
        if (modeHolder.getMode() == 1) {
            IMManager.getInstance().startChat(false, (Activity) context, CollectionUtils.isEmpty(ContactManager.getInstance().getContactList()) ? ContactManager.getInstance().getGuiderInfo() : ContactManager.getInstance().getContactList().get(0));
        } else if (modeHolder.getMode() == 2) {
            IMManager.getInstance().startChat(false, (Activity) context);
        }
    }


    /**
     * Renders the quick-entry grid from the holder's shared quickIcons list and reads counts and
     * the sign-in state from the holder's headBean.
     */
    private class GuiderInfoAdapter extends RecyclerView.Adapter<GuiderInfoAdapter.QuickItemViewHolder> {

        private List<QuickIconBean> list;

        private GuiderInfoAdapter(List<QuickIconBean> list) {
            this.list = list;
        }

        @Override
        public QuickItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_quick_view, parent, false);
            return new QuickItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(QuickItemViewHolder holder, int position) {
            QuickIconBean iconBean = list.get(position);
            String subUrl = iconBean.getSubUrl();
            if (iconBean.getAdvertisementType() == 14 && headBean.getSignPointNum() == -1) {
                if (!StringUtils2.isEmpty(iconBean.getSubUrl())) {
                    ImageLoader.getInstance().display(subUrl, holder.quickLogoView);
                } else {
                    if (!StringUtils2.isEmpty(iconBean.getUrl()))
                        ImageLoader.getInstance().display(iconBean.getUrl(), holder.quickLogoView);
                    else
                        holder.quickLogoView.setImageResource(iconBean.getSubDefaultResID());
                }
                if (!StringUtils2.isEmpty(iconBean.getSubTitle()))
                    holder.quickTitleView.setText(iconBean.getSubTitle());
                else
                    holder.quickTitleView.setText(iconBean.getTitle());
            } else {
                if (!StringUtils2.isEmpty(iconBean.getUrl())) {
                    ImageLoader.getInstance().display(iconBean.getUrl(), holder.quickLogoView);
                } else {
                    holder.quickLogoView.setImageResource(iconBean.getDefaultResID());
                }
                holder.quickTitleView.setText(iconBean.getTitle());
            }
            // Types 15 and 17 show the coupon count and the dynamic count from the header bean;
            // other types leave the message text as it is.
            if (iconBean.getAdvertisementType() == 15) {
                holder.quickMessageView.setText(String.valueOf(headBean.getCouponNum()));
            } else if (iconBean.getAdvertisementType() == 17) {
                holder.quickMessageView.setText(String.valueOf(headBean.getDynmaicNum()));
            }
            //item点击
            holder.quickItemRl.setTag(position);
            holder.quickItemRl.setOnClickListener(listener);

        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        /**
         * One listener serves every grid item and reads the item's position back from the view
         * tag.
         */
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                QuickIconBean iconbean = list.get(position);
                int advertisementType = iconbean.getAdvertisementType();
                String linkId = iconbean.getLinkId();
                String linkName = iconbean.getTitle();
                // Clicking the sign-in icon marks it as used in the header data and in
                // signPointState, then rebinds, so the grid redraws that icon in its alternate
                // state before the link opens.
                if (advertisementType == 14) {
                    headBean.setSignPointNum("-1");
                    dataBean.getData().setSignPointNum("-1");
                    signPointState = -1;
                    bindData(dataBean);
                }
                // The link id serves as both link id and URL of the routing model; PageRouter
                // decides the target from the advertisement type.
                BaseModel mApiEntity = new BaseModel();
                mApiEntity.setType(advertisementType);
                mApiEntity.setLinkId(linkId);
                mApiEntity.setUrl(linkId);
                mApiEntity.setTitle(linkName);
                mApiEntity.setLinkValue(iconbean.getLinkValue());
                PageRouter.openLinkTarget(context, mApiEntity);
            }
        };


        /**
         * Looks up the logo, title, message count and click area once per inflated
         * item_quick_view, which onBindViewHolder then fills in.
         */
        class QuickItemViewHolder extends RecyclerView.ViewHolder {

            private ImageView quickLogoView;
            private TextView quickTitleView;
            private TextView quickMessageView;
            private RelativeLayout quickItemRl;

            private QuickItemViewHolder(View itemView) {
                super(itemView);
                quickLogoView = (ImageView) itemView.findViewById(R.id.item_quick_logo_iv);
                quickTitleView = (TextView) itemView.findViewById(R.id.item_quick_tv);
                quickMessageView = (TextView) itemView.findViewById(R.id.item_quick_message_tv);
                quickItemRl = (RelativeLayout) itemView.findViewById(R.id.quick_item_rl);
            }


        }

    }

}
