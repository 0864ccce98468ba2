/*
 * Shows up to three services a card can be used for as a vertical list, and tapping the whole
 * block opens the card's full service list. setUiData must run before either click does anything:
 * it stores the card, builds the adapter and fills the rows, and both click paths read what it
 * stored. Tapping a row opens that service's detail page by service ID.
 */
package app.zalletix.a15998.view.storeService.cardarea;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.storeService.CardDetailBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CardDetailContentView extends FrameLayout {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private Context context;
    /**
     * Set only by a setUiData call that passes its checks; onViewClicked does nothing while it is
     * null.
     */
    private CardDetailBean cardDetailBean;
    private CardContentAdapter mAdapter;
    private List<CardDetailBean.CardService> cardServiceList;
    @Bind(R.id.ll_card_content)
    LinearLayout llCardContent;

    public CardDetailContentView(@NonNull Context context) {
        this(context, null);
    }

    public CardDetailContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardDetailContentView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.card_detail_content_view, this);
        ButterKnife.bind(this, this);
    }

    /**
     * A null card, or one with no usable services, returns at once and leaves visibility, the
     * stored card and the shown list as they were.
     */
    public void setUiData(CardDetailBean cardDetailBean) {
        if (cardDetailBean == null || CollectionUtils.isEmpty(cardDetailBean.getCardCanUseServiceList())) {
            return;
        }
        this.cardDetailBean = cardDetailBean;
        setVisibility(VISIBLE);
        // Each accepted call installs a fresh adapter and layout manager, so earlier rows and
        // listeners are replaced rather than merged.
        mAdapter = new CardContentAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        cardServiceList = new ArrayList<>();
        // only the first three services are shown
        for (int i = 0; i < cardDetailBean.getCardCanUseServiceList().size(); i++) {
            // Example: six services give rows for indexes 0, 1 and 2; two services give both of
            // them.
            if (i < 3) {
                cardServiceList.add(cardDetailBean.getCardCanUseServiceList().get(i));
            }
        }
        mAdapter.setNewData(cardServiceList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's service is read back from the adapter's data, which is
                // cardServiceList, so the position maps into the same trimmed list that is shown.
                PageRouter.openStoreServiceDetail(context, mAdapter.getData().get(position).getServiceId());
            }
        });
    }

    @OnClick(R.id.ll_card_content)
    public void onViewClicked() {
        if (cardDetailBean != null) {
            PageRouter.openCardContentList(context, cardDetailBean.getCardId());
        }
    }

    class CardContentAdapter extends BaseQuickAdapter<CardDetailBean.CardService, BaseViewHolder> {
        public CardContentAdapter() {
            super(R.layout.item_card_content);
        }

        @Override
        protected void convert(BaseViewHolder helper, CardDetailBean.CardService item) {
            helper.setText(R.id.tv_card_content_title, item.getServiceName());
            helper.setText(R.id.tv_card_content_times, item.getTimes());
        }
    }
}
