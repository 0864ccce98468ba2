/*
 * Deprecated home-page module that shows a live-show header and a list of live items. The caller
 * constructs it with an Activity, calls createView to inflate and bind, then setData or bindData
 * with a LiveShowBean, and destoryView to unbind. bindData fills the header and builds a
 * CommonAdapter over the bean's item list. It wires row clicks to the play presenter and, through
 * bindHeadClick, makes header clicks open the channel list screen.
 */
package app.zalletix.a15998.view.customizedView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.shop.R;
import app.zalletix.center.BorderHelper;
import app.zalletix.a15998.model.javabean.liveShow.LiveShowBean;
import app.zalletix.a15998.presenter.liveShow.LiveShowPlayPresenter;
import app.zalletix.a15998.view.liveShow.NewLiveShowChannelListViewActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.Component.imageLoader.gilde.RoundedCornersTransformation;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.ExactlyListView;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.common.LogUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 首页自定义布局 直播
 */

@Deprecated
public class LiveShowView implements ICustomPageView {
    private LayoutInflater inflater;
    private Context context;

    @Bind(R.id.module_icon_iv)
    ImageView mModuleIconIv;
    @Bind(R.id.module_title_tv)
    TextView mModuleTitleTv;
    @Bind(R.id.module_more_tv)
    TextView mModuleMoreTv;
    @Bind(R.id.module_head_rl)
    View mModuleHeadRl;
    @Bind(R.id.live_show_list_view)
    ExactlyListView mLiveShowListView;

    private View rootView;
    private LiveShowBean showBean;

    /**
     * Created once per instance and shared by all row clicks to start live or replay playback.
     */
    private LiveShowPlayPresenter playPresenter;

    @Override
    public void setData(Object object) {
        bindData((LiveShowBean) object);
    }

    public LiveShowView(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The context is cast to Activity here, so constructing this view with any other Context
        // throws ClassCastException.
        playPresenter = new LiveShowPlayPresenter((Activity) context);
    }

    @Override
    public View createView() {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.item_custom_page_live_show, null);
        }
        // Binding runs on every createView call, but the root view is inflated only the first
        // time.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * showBean must not be null; the log call on the next line dereferences it first.
     */
    public void bindData(LiveShowBean showBean) {
        LogUtil.error(showBean.toString());
        this.showBean = showBean;
        if (!StringUtils2.isEmpty(showBean.getModularIcon())) {
            ImageLoader.getInstance().loadImage(showBean.getModularIcon(), R.drawable.list_loading_special_banner, mModuleIconIv);
        }
        if (!StringUtils2.isEmpty(showBean.getModularTitle())) {
            mModuleTitleTv.setText(showBean.getModularTitle());
        }
        // The header's right-hand text is fixed and does not come from the bean.
        mModuleMoreTv.setText("进入频道");
        final CommonAdapter<LiveShowBean.LiveShowModularData> adapter = new CommonAdapter<LiveShowBean.LiveShowModularData>(context, R.layout.item_custom_page_live_show_item_1, showBean.getModularDataList()) {
            @Override
            protected void convert(ViewHolder viewHolder, LiveShowBean.LiveShowModularData item, int position) {
                LinearLayout itemLl = (LinearLayout) viewHolder.getView(R.id.live_show_item_ll);
                // Each row gets a light grey border with radius 2dp, and the status badge a
                // translucent black one with radius 5dp, converted to pixels for the screen
                // density.
                BorderHelper.getInstance().applyBorderWidthAndRadius(itemLl, DensityUtils.dip2px(mContext, 2.0F), Color.parseColor("#f1f1f1"));
                LinearLayout statusLl = (LinearLayout) viewHolder.getView(R.id.play_status_ll);
                BorderHelper.getInstance().applyBorderWidthAndRadius(statusLl, DensityUtils.dip2px(mContext, 5.0F), Color.parseColor("#B2000000"));
                if (!StringUtils2.isEmpty(item.getLivePicUrl())) {
                    ImageLoader
                            .getInstance()
                            .loadRoundedImage(item.getLivePicUrl(), 2, R.drawable.list_loading_special_banner, RoundedCornersTransformation.CornerType.LEFT, ((ImageView) viewHolder.getView(R.id.live_show_pic_iv)));
                }
                if (!StringUtils2.isEmpty(item.getAnchorLogoUrl())) {
                    ImageLoader.getInstance().loadAvatarImage(item.getAnchorLogoUrl(), R.drawable.img_default_customer, ((ImageView) viewHolder.getView(R.id.anchor_iv)));
                }
                if (!StringUtils2.isEmpty(item.getLiveTitle())) {
                    // Title and nick name are set to empty when missing so a reused row does not
                    // keep another item's text. Picture, avatar and audience count are only set
                    // when present.
                    viewHolder.setText(R.id.live_show_title_tv, item.getLiveTitle());
                } else {
                    viewHolder.setText(R.id.live_show_title_tv, "");
                }
                if (!StringUtils2.isEmpty(item.getAnchorNick())) {
                    viewHolder.setText(R.id.live_show_nick_name_tv, item.getAnchorNick());
                } else {
                    viewHolder.setText(R.id.live_show_nick_name_tv, "");
                }
                if (!StringUtils2.isEmpty(item.getAudienceNum())) {
                    viewHolder.setText(R.id.look_num_tv, item.getAudienceNum());
                }
                // Only status "3" (live) and "4" (replay) change the status icon and text. For "4"
                // the text shows getLiveHour, and any other status leaves those views as they
                // were.
                if (!StringUtils2.isEmpty(item.getLiveStatus())) {
                    if (item.getLiveStatus().equals("1")) {
                    } else if (item.getLiveStatus().equals("2")) {
                    } else if (item.getLiveStatus().equals("3")) {//直播中
                        viewHolder.setImageResource(R.id.live_show_status_iv, R.drawable.ic_live_show_ing);
                        viewHolder.setText(R.id.live_show_status_text_tv, "直播中");
                    } else if (item.getLiveStatus().equals("4")) {//直播重播
                        viewHolder.setImageResource(R.id.live_show_status_iv, R.drawable.ic_playback);
                        viewHolder.setText(R.id.live_show_status_text_tv, item.getLiveHour());
                    } else if (item.getLiveStatus().equals("5")) {
                    }
                }
            }
        };
        mLiveShowListView.setAdapter(adapter);
        mLiveShowListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter item at the clicked position, read from the same list the rows were
                // built from.
                LiveShowBean.LiveShowModularData item = adapter.getItem(i);
                if (item != null && !StringUtils2.isEmpty(item.getLiveStatus())) {
                    // getLiveStatus is checked for empty here, as in convert, so a missing
                    // status does nothing on click.
                    if (item.getLiveStatus().equals("1")) {
                    } else if (item.getLiveStatus().equals("2")) {
                    } else if (item.getLiveStatus().equals("3")) {//直播中
                        // Status "3" starts live playback and status "4" starts on-demand playback
                        // of the same liveId. Other statuses do nothing on click.
                        playPresenter.playLive(item.getLiveId());
                    } else if (item.getLiveStatus().equals("4")) {//直播重播
                        playPresenter.playVod(item.getLiveId());
                    } else if (item.getLiveStatus().equals("5")) {
                    }
                }
            }
        });
        // The header click is wired again on each bind, after the list.
        bindHeadClick();
    }

    @Override
    public void destoryView() {
        ButterKnife.unbind(this);
    }

    @Override
    public void setParams(Map map) {

    }

    /**
     * throttleFirst lets only the first click in each one-second window through, so a quick double
     * tap opens the channel list once.
     */
    public void bindHeadClick() {
        RxView.clicks(mModuleHeadRl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intentLiveShow = new Intent(context, NewLiveShowChannelListViewActivity.class);
                // A BaseActivity context is started through its two-argument startActivity with
                // false. Any other context uses the plain Context.startActivity.
                if (context instanceof BaseActivity)
                    ((BaseActivity) context).startActivity(intentLiveShow, false);
                else
                    context.startActivity(intentLiveShow);
            }
        });
    }
}
