/*
 * Drives a home-page module that shows a header and a list of live shows. The constructor binds
 * the views, attaches the inner ListAdapter and wires row and header clicks. bindData then
 * replaces the shared modularDataList that ListAdapter reads for its count and rows, and fills the
 * header. Each row renders one LiveShowModularData and chooses its icon, text and visibility from
 * its live status string. A row tap goes to LiveShowPlayPresenter, a tap on the item layout to
 * LiveShowPlayBinder, and a header tap to NewLiveShowChannelListViewActivity.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.BorderHelper;
import app.zalletix.a15998.model.javabean.liveShow.LiveShowBean;
import app.zalletix.a15998.presenter.liveShow.LiveShowPlayBinder;
import app.zalletix.a15998.presenter.liveShow.LiveShowPlayPresenter;
import app.zalletix.a15998.view.homepage.customadapter.adapter.LiveShowStatusCodeAnn;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.a15998.view.liveShow.NewLiveShowChannelListViewActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.Component.imageLoader.gilde.RoundedCornersTransformation;
import com.sylarix.androidframe.common.animation.ViewAnimationUtil;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.ExactlyListView;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.common.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 直播动态列表布局
 */
public class LiveShowListViewHolder {

    //直播列表
    @Bind(R.id.live_show_list_view)
    ExactlyListView mLiveShowListView;
    @Bind(R.id.module_icon_iv)
    ImageView mModuleIconIv;
    @Bind(R.id.module_title_tv)
    TextView mModuleTitleTv;//模块标题
    @Bind(R.id.module_more_tv)
    TextView mModuleMoreTv;//更多
    @Bind(R.id.jiantou)
    ImageView mIvRightMoreArrow;
    @Bind(R.id.module_head_rl)
    View mModuleHeadRl;
    /**
     * Context of the root view; the constructor casts it to Activity, so the root must belong to
     * an Activity.
     */
    private Context context;
    private LayoutInflater layoutInflater;
    private LiveShowPlayPresenter playPresenter;
    private ListAdapter listAdapter;
    private LiveShowBean liveShowBean;
    /**
     * Rows shown by ListAdapter; bindData clears and refills this list in place, so the adapter
     * reads it directly and keeps no copy of its own.
     */
    private List<LiveShowBean.LiveShowModularData> modularDataList = new ArrayList<>();

    public LiveShowListViewHolder(View root) {
        context = root.getContext();
        layoutInflater = LayoutInflater.from(context);
        playPresenter = new LiveShowPlayPresenter((Activity)context);
        // Binding must come before the list setup below, since mLiveShowListView stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, root);

        //设置直播列表 adapter
        listAdapter = new ListAdapter();
        mLiveShowListView.setAdapter(listAdapter);
        mLiveShowListView.setFastScrollEnabled(false);
        mLiveShowListView.setFocusable(false);
        mLiveShowListView.invalidate();
        // 直播点击事件
        mLiveShowListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The row's item is looked up by position in the shared list. A live show starts
                // live playback and an ended show starts replay, while any other status, such as a
                // preview, does nothing on this path.
                LiveShowBean.LiveShowModularData liveShow = (LiveShowBean.LiveShowModularData) listAdapter.getItem(position);
                if (liveShow == null) return;
                switch (liveShow.getLiveStatus()) {
                    case LiveShowStatusCodeAnn.SHOWING:
                        //直播中
                        playPresenter.playLive(liveShow.getLiveId());
                        break;
                    case LiveShowStatusCodeAnn.SHOW_END:
                        //回放状态
                        playPresenter.playVod(liveShow.getLiveId());
                        break;
                }
            }
        });
        setupHeadClick();
    }

    //设置模块头部点击
    public void setupHeadClick() {
        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap opens the channel list once.
        RxView.clicks(mModuleHeadRl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        openChannelList(aVoid);
                    }

                    //查看更多直播
                    public void openChannelList(Void v) {
                        Intent intent = new Intent(context, NewLiveShowChannelListViewActivity.class);
                        // A BaseActivity starts the screen through its own two-argument
                        // startActivity; any other context uses the platform call.
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).startActivity(intent, false);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                });
    }

    /**
     * dataBean.getData() and its modular list must be non-null, because addAll on a null list
     * throws NullPointerException.
     */
    public void bindData(BaseDataBean<LiveShowBean> dataBean) {
        modularDataList.clear();
        // notifyDataSetChanged follows this update, so the list view sees the new rows at once.
        modularDataList.addAll(dataBean.getData().getModularDataList());
        listAdapter.notifyDataSetChanged();
        liveShowBean = dataBean.getData();
        // The module icon is loaded only for a non-empty URL.
        if (!StringUtils2.isEmpty(liveShowBean.getModularIcon())) {
            ImageLoader.getInstance().load(liveShowBean.getModularIcon(), mModuleIconIv);
        }
        mModuleTitleTv.setText(liveShowBean.getModularTitle());
        // Whatever the data, the more label is always shown with fixed text and the arrow is
        // always hidden.
        mModuleMoreTv.setVisibility(View.VISIBLE);
        mModuleMoreTv.setText("进入频道");
        mIvRightMoreArrow.setVisibility(View.GONE);
    }

    //---------------------------------------------------------------------------------------
    //------------------------------直播列表 adapter-----------------------------------------
    //---------------------------------------------------------------------------------------
    class ListAdapter extends BaseAdapter {
        public ListAdapter() {
        }

        /**
         * The argument is not stored; the call only refreshes from modularDataList, which bindData
         * already fills.
         */
        public void setData(List<LiveShowBean.LiveShowModularData> shopLineList) {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The count follows the outer list, so it changes as soon as bindData refills it.
            return modularDataList.size();
        }

        @Override
        public Object getItem(int position) {
            if (modularDataList == null) return null;
            return modularDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            final ViewHolder viewHolder;
            // A fresh row is inflated only when no recycled view is offered; a recycled view
            // brings its ViewHolder back through the tag.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_custom_page_live_show_item_1, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final LiveShowBean.LiveShowModularData modularData = modularDataList.get(position);
            //渲染UI
            BorderHelper.getInstance().applyBorderWidthAndRadius(viewHolder.liveShowItemLl, ConvertUtils.dp2px(2f), Color.parseColor("#f1f1f1"));
            BorderHelper.getInstance().applyBorderWidthAndRadius(viewHolder.playStatusLl, ConvertUtils.dp2px(5f), Color.parseColor("#B2000000"));
            // The picture URL goes through ImageUrlHelper.buildImageUrl before it loads with
            // rounded left corners; the avatar falls back to the default customer drawable.
            String picUrl=ImageUrlHelper.buildImageUrl(context, modularData.getLivePicUrl(), 122);
            ImageLoader.getInstance().loadRoundedCorners(picUrl, 2, R.drawable.list_loading_special_banner, RoundedCornersTransformation.CornerType.LEFT, viewHolder.liveShowPicIv);
            ImageLoader.getInstance().loadAvatar(modularData.getAnchorLogoUrl(), R.drawable.img_default_customer, viewHolder.anchorIv);
            viewHolder.liveShowTitleTv.setText(modularData.getLiveTitle());
            viewHolder.liveShowNickNameTv.setText(modularData.getAnchorNick());
            // The audience text is set only when a count exists; whether it is visible is decided
            // after the status switches.
            if (!StringUtils2.isEmpty(modularData.getAudienceNum())) {
                viewHolder.lookNumTv.setText(String.format("%s观看", modularData.getAudienceNum()));
            }
            String ivStr;
            /**直播状态，
             * 2.预告,
             *  3.直播中,
             * 4，回放
             */
            String liveStatus = modularData.getLiveStatus();
            // The first switch maps the status to ivStr and turns any unlisted value into "-1". A
            // null status throws NullPointerException, as a switch on a null String does.
            switch (liveStatus) {
                case LiveShowStatusCodeAnn.WAITING_SHOW:
                    //预告
                    ivStr = LiveShowStatusCodeAnn.WAITING_SHOW;
                    break;
                case LiveShowStatusCodeAnn.SHOWING:
                    //直播中
                    ivStr = LiveShowStatusCodeAnn.SHOWING;
                    break;
                case LiveShowStatusCodeAnn.SHOW_END:
                    //回放
                    ivStr = LiveShowStatusCodeAnn.SHOW_END;
                    break;
                case "5":
                    ivStr = "5";
                    break;
                default:
                    ivStr = "-1";
                    break;
            }
            // For example, a replay status shows the playback icon with getLiveHour as its text. A
            // preview status shows the start time, rewritten from the "yyyy-MM-dd HH:mm:ss"
            // pattern to "MM-dd HH:mm". The value "-1" matches no case and changes nothing here.
            switch (ivStr) {
                case LiveShowStatusCodeAnn.WAITING_SHOW:
                    viewHolder.playTimeTv.setVisibility(View.VISIBLE);
                    if (!StringUtils2.isEmpty(modularData.getStartTime())) {
                        LogUtil.e(modularData.getStartTime());
                        viewHolder.playTimeTv.setText(String.format("开播时间：%s", StringUtils2.convertDateFormat(modularData.getStartTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm")));
                    }
                    break;
                case LiveShowStatusCodeAnn.SHOWING:
                    viewHolder.liveShowStatusIv.setImageResource(R.drawable.ic_live_show_ing);
                    viewHolder.liveShowStatusTextTv.setText("直播中");
                    // The status icon pulses only for a live show.
                    ViewAnimationUtil.pulseAnimation(viewHolder.liveShowStatusIv);
                    break;
                case LiveShowStatusCodeAnn.SHOW_END:
                    viewHolder.liveShowStatusIv.setImageResource(R.drawable.ic_playback);
                    viewHolder.liveShowStatusTextTv.setText(modularData.getLiveHour());

                    break;
                // Status "5" reuses the live icon but leaves the status text untouched.
                case "5":
                    viewHolder.liveShowStatusIv.setImageResource(R.drawable.ic_live_show_ing);
                    break;
            }
            // All three visibilities are set on every bind, so a recycled row never keeps the
            // state of an earlier status. Live and replay rows show the count and the status bar
            // and hide the start time; all other rows do the reverse.
            if (LiveShowStatusCodeAnn.SHOWING.equals(liveStatus) || LiveShowStatusCodeAnn.SHOW_END.equals(liveStatus)) {
                viewHolder.lookNumTv.setVisibility(View.VISIBLE);
                viewHolder.playStatusLl.setVisibility(View.VISIBLE);
                viewHolder.playTimeTv.setVisibility(View.GONE);
            } else {
                viewHolder.lookNumTv.setVisibility(View.GONE);
                viewHolder.playStatusLl.setVisibility(View.GONE);
                viewHolder.playTimeTv.setVisibility(View.VISIBLE);
            }

            //点击事件
            RxView.clicks(viewHolder.liveShowItemLl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    openLiveShowRoom(aVoid);
                }

                public void openLiveShowRoom(Void v) {
                    LiveShowPlayBinder.create(parent.getContext(), modularData.getLiveId()).refresh();

                }
            });

            return convertView;
        }

        /**
         * Holds the ten views of one row so a recycled convertView needs no lookup.
         */
        class ViewHolder {
            @Bind(R.id.live_show_pic_iv)
            ImageView liveShowPicIv;
            @Bind(R.id.live_show_status_iv)
            ImageView liveShowStatusIv;
            @Bind(R.id.live_show_status_text_tv)
            TextView liveShowStatusTextTv;
            @Bind(R.id.look_num_tv)
            TextView lookNumTv;
            @Bind(R.id.live_show_title_tv)
            TextView liveShowTitleTv;
            @Bind(R.id.anchor_iv)
            ImageView anchorIv;
            @Bind(R.id.live_show_nick_name_tv)
            TextView liveShowNickNameTv;
            @Bind(R.id.play_time_tv)
            TextView playTimeTv;
            @Bind(R.id.play_status_ll)
            LinearLayout playStatusLl;
            @Bind(R.id.live_show_item_ll)
            LinearLayout liveShowItemLl;

            ViewHolder(View root) {
                ButterKnife.bind(this, root);
                // The constructor tags the root itself, which getView also does after creating it.
                root.setTag(this);
            }
        }
    }
}
