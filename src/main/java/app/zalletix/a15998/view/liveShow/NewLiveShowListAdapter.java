/*
 * Adapter for the live channel list that draws each row with one of two layouts, chosen by the
 * row's item type. Type 1 uses the live room layout and type 2 the playback layout. Each layout
 * holds a custom item view that receives the row's data, its adapter position and a presenter
 * shared by all rows.
 */
package app.zalletix.a15998.view.liveShow;

import android.app.Activity;
import android.content.Context;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.liveShow.LiveBean;
import app.zalletix.a15998.presenter.liveShow.LiveShowPlayPresenter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class NewLiveShowListAdapter extends BaseMultiItemQuickAdapter<LiveBean, BaseViewHolder> {


    private Context mContext;
    private LiveShowPlayPresenter liveShowPlayPresenter;

    public NewLiveShowListAdapter(Context context) {
        super(new ArrayList<LiveBean>());
        this.mContext = context;
        // The context is cast to Activity, so this adapter must be created with an Activity.
        liveShowPlayPresenter = new LiveShowPlayPresenter((Activity) mContext);
        addItemType(1, R.layout.item_live_liveroom);
        addItemType(2, R.layout.item_live_playback);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        // Rows of any other view type fall through without any data being bound.
        switch (helper.getItemViewType()) {
            case 1:
                LiveNowItemView liveNowItemView=(LiveNowItemView)helper.getView(R.id.live_now_item_view);
                liveNowItemView.setData(item, helper.getAdapterPosition(), liveShowPlayPresenter);
                break;
            case 2:
                LiveBackItemView liveBackItemView=(LiveBackItemView)helper.getView(R.id.live_back_item_view);
                liveBackItemView.setData(item, helper.getAdapterPosition(), liveShowPlayPresenter);
                break;

            default:
                break;
        }

    }




}
