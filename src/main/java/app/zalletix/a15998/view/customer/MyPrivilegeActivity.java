/*
 * Shows the member level screen: a header with the current level, growth value, points and the
 * privileges already held, above a list of levels that can be viewed, reached through an upgrade
 * guide, or bought with points. Pulling to refresh (also fired once on creation) asks the
 * presenter for the customer data, and the success callback stores it in customerPrivilegeBean and
 * redraws the header and list from it. Exchanging points goes through a confirm dialog to the
 * presenter; its success callback saves the new level, shows a gift dialog chosen by the number of
 * gift packages, and refreshes. The gift JSON kept under the PREFERENCES_GIFT_LIST_MODEL
 * preference key decides whether the floating gift button is shown.
 */
package app.zalletix.a15998.view.customer;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.model.javabean.customer.AllPrivilegeBean;
import app.zalletix.a15998.model.javabean.customer.CurrentPrivilegeBean;
import app.zalletix.a15998.model.javabean.customer.CustomerPrivilegeBean;
import app.zalletix.a15998.model.javabean.customer.GiftBean;
import app.zalletix.a15998.model.javabean.customer.GiftListBean;
import app.zalletix.a15998.presenter.H5.WebPageLauncher;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.coupon.NewCouponActivity;
import app.zalletix.a15998.view.customView.ConfirmDialog;
import app.zalletix.a15998.view.customView.SimpleCloseableDialog;
import app.zalletix.a15998.view.integral.IntegralParadiseActivity;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.ExactlyListView;
import com.sylarix.androidframe.utils.ResourceUtils;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.JsonResponse;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;

/**
 * Acts as the MVP view: the presenter reports back through the four Update and submit callbacks at
 * the bottom, while toolbar, header and gift-button taps all arrive in this class's onClick.
 */
public class MyPrivilegeActivity extends LdyBaseMvpActivity<MyPrivilegeContract.View,MyPrivilegePresenter> implements View.OnClickListener, MyPrivilegeContract.View {

    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    /**
     * Inflated once in initRecyclerView and added to the adapter as its header; the TextView and
     * layout fields below are looked up inside it, so they are null until that call has run.
     */
    private View headView;
    private TextView levelNumTv;
    private TextView levelNumDesTv;
    private TextView levelNameTv;
    private LinearLayout myPrivilegeHsvLl;
    private TextView growthValueTv;
    private TextView currentPointTv;
    private ImageButton giftIb;
    /**
     * Read by the list's action button; these keep their defaults of 1 and 0 until a response with
     * a non-null level list arrives.
     */
    private int currentLevel = 1;
    /**
     * Set only when a points exchange returns more than one gift package; the gift dialog's
     * dismiss listener reads it and clears it.
     */
    private boolean giftBtnEnable = false;
    private int currentPoint = 0;
    /**
     * Dialogs are created on first use and then reused, so each show method resets any content or
     * listener that must reflect the current call.
     */
    private SimpleCloseableDialog giftDialog, myPrivilegeDialog;
    private MemberPrivilegeDialog privilegeDialog;
    private ConfirmDialog submitDialog;
    /**
     * One instance guards every tap-sensitive handler on this screen, including those inside
     * dialogs.
     */
    private FastClickAvoider avoider = new FastClickAvoider();
    private PrivilegeAdapter mAdapter;
    /**
     * Latest non-null response; a null response or a failed load leaves the previous one in place.
     */
    private CustomerPrivilegeBean customerPrivilegeBean;

    @Override
    public void setImmersion() {
        getImmersion().fitToolbar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_privilege;
    }

    @Override
    protected void onCreateMvp() {
        // The header views created in initRecyclerView must exist before autoRefresh, because the
        // refresh listener starts the load whose result is written into them.
        setImmersion();
        initToolbar();
        initRefreshLayout();
        initRecyclerView();
        mRefreshLayout.autoRefresh();
    }

    private void initToolbar() {
        setU1cityBaseToolBar(mToolbar, "我的等级");
        mToolbarRightTv.setText("等级说明");
        mToolbarRightTv.setTextColor(ResourceUtils.getColor(R.color.color_999999));
        mToolbarRightTv.setOnClickListener(this);
        mToolbarRightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mToolbarRightTv.setVisibility(View.VISIBLE);
    }

    private void initRefreshLayout() {
        // Keeps the content still while the header is pulled and blocks touches on the list until
        // finishRefresh is called in either load callback.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData();
            }
        });
    }

    private void initRecyclerView() {
        mAdapter = new PrivilegeAdapter(MyPrivilegeActivity.this, R.layout.item_privilege);
        // Inflated with no parent; it receives its layout params when the adapter adds it as a
        // header.
        headView = LayoutInflater.from(this).inflate(R.layout.head_my_privilege, null);
        levelNumTv = (TextView) headView.findViewById(R.id.head_my_privilege_level_num_tv);
        levelNumDesTv = (TextView) headView.findViewById(R.id.head_my_privilege_level_des_tv);
        levelNameTv = (TextView) headView.findViewById(R.id.head_my_privilege_name_tv);
        growthValueTv = (TextView) headView.findViewById(R.id.head_my_privilege_growth_value_tv);
        growthValueTv.setOnClickListener(this);
        currentPointTv = (TextView) headView.findViewById(R.id.head_my_privilege_integral_tv);
        currentPointTv.setOnClickListener(this);
        headView.findViewById(R.id.head_my_privilege_gain_grown_value_tv).setOnClickListener(this);
        myPrivilegeHsvLl = (LinearLayout) headView.findViewById(R.id.head_my_privilege_hsv_ll);
        // The gift button lives in the activity layout rather than in the header, so it is looked
        // up on the activity.
        giftIb = (ImageButton) findViewById(R.id.activity_my_privilege_gift_ib);
        giftIb.setOnClickListener(this);

        mAdapter.addHeaderView(headView);
        // Keeps the header visible even when the level list is empty.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_privilege_view_rl:
                        if (!avoider.isFastClick()) {
                            showPrivilegeDialog(mAdapter.getItem(position));
                        }
                        break;
                    case R.id.item_privilege_action_tv:
                        // The points test alone decides the first branch, so any row whose cost is
                        // within currentPoint opens the exchange dialog regardless of its level.
                        boolean hasReachLevel = currentLevel <= mAdapter.getData().get(position).getPrivilegeVIPLevel();
                        boolean hasReachPoint = currentPoint >= mAdapter.getData().get(position).getReachConsumptionPoint();
                        if (hasReachPoint) {
                            // enough points: offer to exchange them for the level
                            if (!avoider.isFastClick()) {
                                showSubmitDialog(mAdapter.getItem(position));
                            }
                        } else {
                            // Reached only when points fall short: with currentLevel 2 and
                            // currentPoint 300, a level 3 row costing 500 fails the points test
                            // but passes 2 <= 3, so the upgrade guide opens; a row below level 2
                            // that is too expensive does nothing.
                            if (hasReachLevel) {
                                if (!avoider.isFastClick()) new WebPageLauncher(mContext).openUpgradeGuide();
                            }
                        }
                        break;
                }
            }
        });
    }

    private void showPrivilegeDialog(AllPrivilegeBean allPrivilegeBean) {
        // Created once; later calls only swap in the new row's data before showing.
        if(privilegeDialog == null)
            privilegeDialog = new MemberPrivilegeDialog(this);
        MobclickAgent.onEvent(mContext,"memberWatchPrivilegeEvent");
        privilegeDialog.setAllPrivilegeBean(allPrivilegeBean);
        privilegeDialog.show();
    }

    private void showSubmitDialog(final AllPrivilegeBean allPrivilegeBean) {
        if (submitDialog == null) {
            // Integer math multiplies before dividing, so a 1080 px wide screen gives 1080 * 5 / 6
            // = 900 px without losing precision to an early division.
            int width = DensityUtils.getScreenWidth(mContext) * 5 / 6;
            submitDialog = new ConfirmDialog(MyPrivilegeActivity.this, width);
            // The cancel button only dismisses, so its listener is attached once when the dialog
            // is built.
            submitDialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitDialog.dismiss();
                }
            });
        }
        TextView titleView = submitDialog.getTitleView();
        String point = allPrivilegeBean.getReachConsumptionPoint() + "";
        // Builds the prompt with only the point count coloured, e.g. a cost of 500 highlights just
        // "500" between the two fixed phrases.
        CharSequence presentStr = new SpanUtils()
                .append("兑换等级需要消耗")
                .append(point)
                .setForegroundColor(Color.parseColor("#FF5252"))
                .append("积分，确定兑换？")
                .create();
        titleView.setText(presentStr);
        // Replaced on every call so the confirm button sends the level of the row that opened this
        // dialog, not one captured earlier; the dialog stays open if the guard rejects the tap.
        submitDialog.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!avoider.isFastClick()) {
                    // The outcome comes back in submitUpdateLevelByPointSuccess or
                    // submitUpdateLevelByPointFail.
                    getPresenter().updateLevelByPoint(allPrivilegeBean.getPrivilegeVIPLevel());
                    submitDialog.dismiss();
                }
            }
        });
        submitDialog.show();
    }

    private void queryData() {
        getPresenter().loadCustomerPrivilege();
    }

    /**
     * Keeps the gift button and the stored gift list in step: success shows the button and stores
     * the list, failure hides it and empties the stored value.
     */
    public void showGift(String resultStr, boolean success) {
        if (success) {
            giftIb.setVisibility(View.VISIBLE);
            // A null or empty string leaves the previously stored list untouched even though the
            // button is shown.
            if (!StringUtils2.isEmpty(resultStr))
                PreferencesUtils.putString(MyPrivilegeActivity.this, "PREFERENCES_GIFT_LIST_MODEL", resultStr);
        } else {
            giftIb.setVisibility(View.GONE);
            // Emptying the stored list makes hasCurrentLevelGift return false on the next redraw,
            // so the button stays hidden after a refresh.
            PreferencesUtils.putString(MyPrivilegeActivity.this, "PREFERENCES_GIFT_LIST_MODEL", "");
        }
    }

    private void setDataToView() {
        if (customerPrivilegeBean != null) {
            setlevelNum();
            levelNumDesTv.setText("你已经升到" + customerPrivilegeBean.getCurrentVIPLevel() + "级");
            StringUtils2.setText(levelNameTv, customerPrivilegeBean.getCurrentVIPLevelName());
            growthValueTv.setText("成长值：" + customerPrivilegeBean.getCurrentGrowthValue());
            currentPointTv.setText("积分：" + customerPrivilegeBean.getTotalPointNum());
            // The button shows only when the stored gift list belongs to the level just loaded; a
            // list for any other level is wiped so it cannot bring the button back later.
            if (hasCurrentLevelGift(customerPrivilegeBean.getCurrentVIPLevel())) {
                giftIb.setVisibility(View.VISIBLE);
            } else {
                PreferencesUtils.putString(MyPrivilegeActivity.this,"PREFERENCES_GIFT_LIST_MODEL","");
                giftIb.setVisibility(View.GONE);
            }
            // A null list hides the icon row together with its title and divider; a non-null but
            // empty array still shows them with no icons.
            if(customerPrivilegeBean.getCurrentPrivilegeList() != null){
                setDataToHsv(customerPrivilegeBean.getCurrentPrivilegeList());
                myPrivilegeHsvLl.setVisibility(View.VISIBLE);
                headView.findViewById(R.id.head_my_privilege_tv).setVisibility(View.VISIBLE);
                headView.findViewById(R.id.privilege_tv_border_view).setVisibility(View.VISIBLE);
            }else{
                myPrivilegeHsvLl.setVisibility(View.GONE);
                headView.findViewById(R.id.head_my_privilege_tv).setVisibility(View.GONE);
                headView.findViewById(R.id.privilege_tv_border_view).setVisibility(View.GONE);
            }
            AllPrivilegeBean[] allPrivilegeList = customerPrivilegeBean.getAllPrivilegeList();
            if(allPrivilegeList != null){
                // A null level list hides the upgrade block and its borders and skips the updates
                // below.
                headView.findViewById(R.id.background_image_border_view).setVisibility(View.VISIBLE);
                headView.findViewById(R.id.head_my_privilege_upgrade_ll).setVisibility(View.VISIBLE);
                headView.findViewById(R.id.upgrade_layout_border_white_view).setVisibility(View.VISIBLE);
                // The fields and adapter settings are refreshed only in this branch, so without a
                // level list the action button keeps judging against the previous values.
                currentLevel = customerPrivilegeBean.getCurrentVIPLevel();
                currentPoint = customerPrivilegeBean.getTotalPointNum();
                mAdapter.setCurrentLevel(customerPrivilegeBean.getCurrentVIPLevel());
                mAdapter.setCurrentPoint(customerPrivilegeBean.getTotalPointNum());
                mAdapter.setCurrentGrowthValue(customerPrivilegeBean.getCurrentGrowthValue());
                // Replaces the adapter rows with this response's levels; the adapter was handed
                // the level, points and growth value first so the rows bind against the new
                // figures.
                mAdapter.setNewData(Arrays.asList(allPrivilegeList));
            }else{
                headView.findViewById(R.id.background_image_border_view).setVisibility(View.GONE);
                headView.findViewById(R.id.head_my_privilege_upgrade_ll).setVisibility(View.GONE);
                headView.findViewById(R.id.upgrade_layout_border_white_view).setVisibility(View.GONE);
            }
        }
    }

    private void setDataToHsv(CurrentPrivilegeBean[] privileges) {
        if (privileges != null) {
            LayoutInflater mInflater = LayoutInflater.from(this);
            // Cleared first because every refresh rebuilds the row; without this the icons would
            // be appended again on each load.
            myPrivilegeHsvLl.removeAllViews();
            // Fixed icon width, converted once; at a density of 3 this is 276 px.
            int iconWidth = DensityUtils.dpToPx(this, 92);
            for (int i = 0; i < privileges.length; i++) {
                final CurrentPrivilegeBean privilegeBean = privileges[i];
                View rootView = mInflater.inflate(R.layout.item_privilege_icon, null);
                ImageView iconIv = (ImageView) rootView.findViewById(R.id.item_privilege_icon_iv);
                TextView nameTv = (TextView) rootView.findViewById(R.id.item_privilege_icon_name_tv);
                TextView contentTv = (TextView) rootView.findViewById(R.id.item_privilege_icon_content_tv);

                ImageLoader.getInstance().loadImageWithPlaceholder(privilegeBean.getPicUrl(), R.drawable.list_loading_goods2, iconIv);
                StringUtils2.setText(nameTv, privilegeBean.getTitle());
                StringUtils2.setText(contentTv, privilegeBean.getSummary());

                // the tag holds the index into the current privilege list
                rootView.setTag(i);
                rootView.setOnClickListener(iconClickListener);
                myPrivilegeHsvLl.addView(rootView);
            }
            // Widths are set only after adding, because views inflated with a null parent have no
            // layout params until addView supplies default ones.
            for (int i = 0; i < myPrivilegeHsvLl.getChildCount(); i++) {
                View rootView = myPrivilegeHsvLl.getChildAt(i);
                rootView.getLayoutParams().width = iconWidth;
            }
            // Requests a redraw so the changed widths are applied.
            myPrivilegeHsvLl.invalidate();
        }
    }

    private View.OnClickListener iconClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the index written in setDataToHsv, so this reads the same position of
            // customerPrivilegeBean's current list that the icon was built from.
            int position = (int) v.getTag();
            if (customerPrivilegeBean != null && customerPrivilegeBean.getCurrentPrivilegeList() != null) {
                CurrentPrivilegeBean currentPrivilegeBean = customerPrivilegeBean.getCurrentPrivilegeList()[position];
                if (!avoider.isFastClick()) {
                    showMyPrivilegeDialog(currentPrivilegeBean);
                }
            }
        }
    };

    private void setlevelNum() {
        if (customerPrivilegeBean != null) {
            Paint paint = levelNumTv.getPaint();
            // Measures the level digits with the view's own paint so the gradient spans exactly
            // the drawn text, e.g. "12" at that paint's size.
            float width = paint.measureText(customerPrivilegeBean.getCurrentVIPLevel() + "");
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Descent minus ascent is the full glyph height, so the gradient runs diagonally from
            // the top-left to the bottom-right of the number.
            float height = fontMetrics.descent - fontMetrics.ascent;
            // The colour stops at 0, 0.2, 0.4 and 1 pack three shades into the first 40% of the
            // span; CLAMP repeats the edge colours outside the measured box.
            LinearGradient linearGradient = new LinearGradient(0, 0, width, height,
                    new int[]{Color.parseColor("#ffffdb"), Color.parseColor("#f7eb85"),
                            Color.parseColor("#eece58"), Color.parseColor("#ffffff")},
                    new float[]{0, 0.2f, 0.4f, 1},
                    Shader.TileMode.CLAMP);
            // The shader stays on the paint, and each redraw replaces it with one sized for the
            // new number.
            levelNumTv.getPaint().setShader(linearGradient);
            levelNumTv.setText(customerPrivilegeBean.getCurrentVIPLevel() + "");
        }
    }

    protected void showMyPrivilegeDialog(CurrentPrivilegeBean currentPrivilegeBean) {
        if (currentPrivilegeBean != null) {
            // The content layout is set only when the dialog is first built; later calls look up
            // the same views and overwrite their contents.
            if (myPrivilegeDialog == null) {
                myPrivilegeDialog = new SimpleCloseableDialog(this);
                myPrivilegeDialog.setContent(R.layout.dialog_content_my_privilege);
            }

            ViewGroup contentGroup = myPrivilegeDialog.getContentGroup();

            String title = currentPrivilegeBean.getTitle();
            StringUtils2.setText(((TextView) contentGroup.findViewById(R.id.dialog_content_my_privilege_title_tv)), title);
            // Title matching only decides which analytics event fires; the first case compares
            // against a prefix joined to the stored guider alias, and titles matching none of the
            // three send nothing.
            if (("专属" + AppPreferenceUtils.getGuiderAlias(this)).equals(title)) {
                MobclickAgent.onEvent(this, "memberExcGuiderEvent");
            } else if ("购物有打折".equals(title)) {
                MobclickAgent.onEvent(this, "memberShopDiscountEvent");
            } else if ("生日特权".equals(title)) {
                MobclickAgent.onEvent(this, "memberExcBirthEvent");
            }
            ImageView iconIv = (ImageView) contentGroup.findViewById(R.id.dialog_content_my_privilege_iv);
            ImageLoader.getInstance().displayImage(currentPrivilegeBean.getPicUrl(), iconIv);
            TextView discountTv = (TextView) contentGroup.findViewById(R.id.dialog_content_my_privilege_discount_tv);
            TextView summaryTv = (TextView) contentGroup.findViewById(R.id.dialog_content_my_privilege_summary_tv);
            String discount = currentPrivilegeBean.getDiscount();
            // Both branches set the summary size and colour because the dialog is reused: without
            // the reset, a privilege with a discount would leave the smaller, lighter summary
            // style on the next one without.
            if(!StringUtils2.isEmpty(discount)){
                discountTv.setVisibility(View.VISIBLE);
                // The discount value is coloured in the main colour between a fixed prefix and
                // suffix.
                discountTv.setText(new SpanUtils()
                        .append("购物折扣：")
                        .append(discount)
                        .setForegroundColor(getResources().getColor(R.color.main_color))
                        .append("折")
                        .create());
                summaryTv.setTextSize(13);
                summaryTv.setTextColor(getResources().getColor(R.color.light_text_color));
            } else {
                discountTv.setVisibility(View.GONE);
                summaryTv.setTextSize(16);
                summaryTv.setTextColor(getResources().getColor(R.color.dark_text_color));
            }
            StringUtils2.setText(summaryTv, currentPrivilegeBean.getSummary());
            LinearLayout contentLl = (LinearLayout) contentGroup.findViewById(R.id.dialog_content_my_privilege_content_ll);
            ExactlyListView contentElv = (ExactlyListView) contentGroup.findViewById(R.id.dialog_content_my_privilege_content_elv);
            String[] privilegeDetailList = currentPrivilegeBean.getPrivilegeDetailList();
            // A null or empty detail list hides the whole detail block instead of showing an empty
            // list.
            if (privilegeDetailList != null && privilegeDetailList.length > 0) {
                contentElv.setAdapter(new SimpleTextViewAdapter(this, Arrays.asList(privilegeDetailList)));
                contentLl.setVisibility(View.VISIBLE);
            } else {
                contentLl.setVisibility(View.GONE);
            }
            myPrivilegeDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_my_privilege_gift_ib:
                // Does nothing before the first successful load, since the level to pass is taken
                // from the response.
                if (customerPrivilegeBean != null) {
                    Intent intent = new Intent(MyPrivilegeActivity.this, UpgradeGiftActivity.class);
                    intent.putExtra("EXTRA_VIP_LEVEL", customerPrivilegeBean.getCurrentVIPLevel());
                    startActivity(intent, false);
                    // Hides the button and empties the stored gift list once the gift page is
                    // opened, so a later refresh will not show it again.
                    showGift(null, false);
                }
                break;
            case R.id.toolbar_right_tv:
                MobclickAgent.onEvent(this, "memberLevelExplainEvent");
                startLevelExplain();
                break;
            case R.id.head_my_privilege_growth_value_tv:
            // Both the growth value and the gain-growth link record the same event and open the
            // level explanation.
            case R.id.head_my_privilege_gain_grown_value_tv:
                MobclickAgent.onEvent(this, "memberGrowEvent");
                startLevelExplain();
                break;
            case R.id.head_my_privilege_integral_tv:
                MobclickAgent.onEvent(this, "memberIntegralDetailEvent");
                startActivity(new Intent(this, IntegralParadiseActivity.class), false);
                break;
        }
    }

    private void startLevelExplain() {
        new WebPageLauncher(this).openLevelExplain();
    }

    /**
     * Returns true only when a stored gift list exists and was issued for the given level, e.g. a
     * stored level 3 against currentVIPLevel 3; an empty stored value returns false without
     * parsing.
     */
    public boolean hasCurrentLevelGift(int currentVIPLevel) {
        boolean has = false;
        String resultStr = PreferencesUtils.getString(MyPrivilegeActivity.this, "PREFERENCES_GIFT_LIST_MODEL");
        if(StringUtils2.isEmpty(resultStr)) return has;
        // Parses the stored response JSON into a GiftListBean so its level can be compared.
        GiftListBean result = JsonUtil.getGson().fromJson(resultStr, GiftListBean.class);
        if (result.getCurrentVIPLevel() == currentVIPLevel) {
            has = true;
        }
        return has;
    }

    /**
     * Writes the upgrade message into the view with the given id inside the dialog content,
     * highlighting only the level text, e.g. level 4 gives "Lv4"; all three gift dialog layouts
     * use it.
     */
    private void setLevelNum(ViewGroup contentGroup,int levelNumId, GiftListBean result) {
        TextView levelRemarkTv = ((TextView) contentGroup.findViewById(levelNumId));
        String lvStr = "Lv" + result.getCurrentVIPLevel();
        CharSequence charSequence = new SpanUtils()
                .append("已经成功升级至")
                .append(lvStr)
                .setForegroundColor(Color.parseColor("#FE5D56"))
                .append("等级")
                .create();
        levelRemarkTv.setText(charSequence);
    }

    protected void showGiftDialog(final String resultStr, final GiftListBean result) {
        if (result != null) {
            if (giftDialog == null) {
                giftDialog = new SimpleCloseableDialog(this);
            }
            // Replaced on every call so the listener stores this call's resultStr, not one
            // captured by an earlier exchange.
            giftDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The flag is true only after an exchange with more than one package, so only
                    // that dialog brings back the gift button on dismiss, and only once, since the
                    // flag is cleared here.
                    if (giftBtnEnable) {
                        showGift(resultStr, true);
                        giftBtnEnable = false;
                    }
                }
            });

            GiftBean[] giftList = result.getPackageList();
            // Chooses the layout by package count: more than one gets the upgrade-privilege
            // layout, exactly one the single-gift layout, and none or null the plain level-up
            // layout.
            if(giftList != null && giftList.length > 0){
                if (giftList != null && giftList.length > 1) {
                    giftDialog.setContent(R.layout.dialog_content_upgrade_privilege);
                    ViewGroup contentGroup = giftDialog.getContentGroup();
                    setLevelNum(contentGroup,R.id.dialog_content_upgrade_privilege_level_tv, result);

                    Button birthdayBtn = (Button) contentGroup.findViewById(R.id.dialog_content_upgrade_privilege_birthday_btn);
                    birthdayBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing the flag before dismiss stops the dismiss listener from
                            // storing the list again and showing the button after showGift has
                            // just hidden it.
                            giftBtnEnable = false;
                            Intent intent = new Intent(MyPrivilegeActivity.this, UpgradeGiftActivity.class);
                            intent.putExtra("EXTRA_VIP_LEVEL", result.getCurrentVIPLevel());
                            startActivity(intent, false);
                            showGift(null, false);
                            giftDialog.dismiss();
                        }
                    });
                } else {
                    giftDialog.setContent(R.layout.dialog_content_gift);
                    ViewGroup contentGroup = giftDialog.getContentGroup();
                    setLevelNum(contentGroup,R.id.dialog_content_gift_level_tv, result);
                    GiftBean gift = giftList[0];
                    TextView detailTv = ((TextView) contentGroup.findViewById(R.id.dialog_content_gift_detail_tv));
                    CharSequence charSequence = new SpanUtils()
                            .append("升级奖励：")
                            .append(gift.getSummary())
                            .setForegroundColor(Color.parseColor("#FE5D56"))
                            .create();
                    detailTv.setText(charSequence);
                    ImageView giftIv = (ImageView) contentGroup.findViewById(R.id.dialog_content_gift_iv);
                    TextView noticeTv = (TextView) contentGroup.findViewById(R.id.dialog_content_gift_notice_tv);
                    Button giftBtn = (Button) contentGroup.findViewById(R.id.dialog_content_gift_btn);
                    // Type 1 shows the gift picture and opens the coupon page, type 0 shows the
                    // points icon and opens the points page; any other type sets neither an image
                    // nor a button listener.
                    if (gift.getType() == 1) {//券
                        ImageLoader.getInstance().loadImage(gift.getPicUrl(), giftIv);
                        noticeTv.setText("获得礼券可在[我的券]中查看");
                        giftBtn.setVisibility(View.VISIBLE);
                        giftBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MyPrivilegeActivity.this, NewCouponActivity.class);
                                startActivity(intent, false);
                                giftDialog.dismiss();
                            }
                        });
                    } else if (gift.getType() == 0) {//积分
                        giftIv.setImageResource(R.drawable.ic_integration_round);
                        noticeTv.setText("获得积分可在[我的积分]中查看");
                        giftBtn.setVisibility(View.VISIBLE);
                        giftBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MyPrivilegeActivity.this, IntegralParadiseActivity.class);
                                startActivity(intent, false);
                                giftDialog.dismiss();
                            }
                        });
                    }
                }
            } else {
                giftDialog.setContent(R.layout.dialog_member_level_up);
                ViewGroup contentGroup = giftDialog.getContentGroup();
                // With no packages the dialog only announces the new level and offers to view its
                // privileges.
                setLevelNum(contentGroup,R.id.tv_level_and_ramark, result);
                TextView levelUpBtn = (TextView) contentGroup.findViewById(R.id.tv_level_up_btn);
                levelUpBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!avoider.isFastClick()){
                            // Opens the privilege dialog for the list row matching currentLevel,
                            // falling back to the first row when none matches.
                            showPrivilegeDialog(mAdapter.getItem(getCurrentLevelPositon()));
                            giftDialog.dismiss();
                        }
                    }
                });
            }

            giftDialog.show();
        }
    }

    /**
     * Linear scan returning the first row whose level equals currentLevel; with rows for levels 1,
     * 2, 3 and currentLevel 2 it returns 1, and it returns 0 when nothing matches.
     */
    private int getCurrentLevelPositon() {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            AllPrivilegeBean allPrivilegeBean = mAdapter.getData().get(i);
            if(currentLevel == allPrivilegeBean.getPrivilegeVIPLevel()){
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end use the same page name so the analytics service can pair them.
        StatService.onPageStart(this, "我的等级");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "我的等级");
    }

    @Override
    public void UpdateCustomerPrivilegeSuccess(CustomerPrivilegeBean customerPrivilegeBean) {
        // Refresh is re-enabled and the indicator stopped whether or not a bean came back; a null
        // bean leaves the screen as it was.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if (customerPrivilegeBean != null) {
            this.customerPrivilegeBean = customerPrivilegeBean;
            setDataToView();
        }
    }

    @Override
    public void UpdateCustomerPrivilegeFail() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void submitUpdateLevelByPointSuccess(JsonResponse jsonResponse, GiftListBean result) {
        dismissRequestLoading();
        if (result != null) {
            // Saves the new level under "currentMemberLevel" before the dialog and refresh.
            PreferencesUtils.putInt(mContext, "currentMemberLevel", result.getCurrentVIPLevel());
            if (result.getPackageList() != null && result.getPackageList().length > 1) {
                giftBtnEnable = true;
            }
            // The dialog is shown before the refresh, and the gift list is stored only when it is
            // dismissed; a refresh that finishes first can therefore hide the button, and the
            // dismiss listener shows it again.
            showGiftDialog(jsonResponse.getResult(), result);
            // Reloads the customer data so the header, list and stored level fields reflect the
            // level just bought.
            queryData();
        }
    }

    @Override
    public void submitUpdateLevelByPointFail() {
        // Only the loading indicator is cleared; the dialog has already been dismissed and no data
        // changes.
        dismissRequestLoading();
    }

    @NonNull
    @Override
    public MyPrivilegePresenter createPresenter() {
        // The presenter is given this activity as its view so it can call the callbacks above.
        return new MyPrivilegePresenter(this);
    }
}
