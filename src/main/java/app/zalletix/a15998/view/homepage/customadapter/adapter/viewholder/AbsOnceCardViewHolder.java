/*
 * Base holder for a home-page card module that shows a nested RecyclerView of cards plus an
 * optional show-more footer. The constructor picks the card item layout from the item type.
 * setData runs on every bind: it copies the module's ad fields, lets the subclass build its views
 * and layout manager, adds decoration once, rebuilds the footer and hands the card list to the
 * adapter. Card taps pass the tapped card's id to PageRouter.openCardDetail, and footer taps start
 * OnceCardMoreActivity. Subclasses supply the three abstract hooks and read mOnceCardBean,
 * mBannerAdBean and mItemTotal after setData has filled them.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.customizedView.OnceCardBean;
import app.zalletix.a15998.model.javabean.homepage.BannerAdBean;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.a15998.view.product.productList.OnceCardMoreActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class AbsOnceCardViewHolder extends RecyclerView.ViewHolder {

    static final int DECORATION_SPACE = 14;
    /**
     * A module's getIsShowMore must equal this for the footer to appear; any other value turns it
     * off.
     */
    private static final int SHOW_MORE = 1;

    /**
     * Module type for setData that adds the promotion-style footer; types other than this and
     * TWO_SMALL_PICS get no footer even with show-more on.
     */
    static final int AD_AND_CARD_OR_SMALL_PIC_WITH_SLIP = 5;

    /**
     * Module type for setData that adds the two-small-pictures footer.
     */
    static final int TWO_SMALL_PICS = 6;

    @Bind(R.id.mycard_cards_rv)
    RecyclerView mRvCards;

    protected Context mContext;
    OnceCardBean mOnceCardBean;

    private MyCardAdapter mCardAdapter;

    protected boolean isShowMore;
    private boolean isDecorationAdded;//保证RV分割线不重复添加
    private boolean isFootAdded;
    /**
     * Created on the first bind and then reused; its link, title, type, picture and link value are
     * overwritten from each new module.
     */
    BannerAdBean mBannerAdBean;
    /**
     * For example, 4 cards with show-more on gives 5, and with it off gives 4.
     */
    int mItemTotal;//卡券总数,包含ShowMore View。多个VH通用

    public AbsOnceCardViewHolder(View itemView, int itemType) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
        init(itemType);
    }

    /**
     * Only item types 10001, 10002 and 10003 are accepted, each mapping to its own card item
     * layout. Any other type throws IllegalArgumentException, so the caller must pass one of
     * these.
     */
    private void init(int itemType) {
        switch (itemType) {
            case 10001:
                mCardAdapter = new MyCardAdapter(R.layout.item_mycard);
                break;
            case 10002:
                mCardAdapter = new MyCardAdapter(R.layout.item_mycard_big);
                break;
            case 10003:
                mCardAdapter = new MyCardAdapter(R.layout.item_mycard_small_pic_with_slip);
                break;
            default:
                throw new IllegalArgumentException("不支持的模块类型");
        }
    }

    @interface ModuleType{}

    private boolean isShowMore() {
        return mOnceCardBean != null && mOnceCardBean.getIsShowMore() == SHOW_MORE;
    }

    /**
     * A null wrapper or null data returns at once and leaves the previous module's state and views
     * as they were.
     */
    void setData(BaseDataBean<OnceCardBean> tBaseBean, @ModuleType int moduleType) {
        if (tBaseBean == null || tBaseBean.getData() == null) {
            return;
        }
        mOnceCardBean = tBaseBean.getData();

        isShowMore = isShowMore();
        mItemTotal = mOnceCardBean.getItemTotal() + (isShowMore ? 1 : 0);

        mCardAdapter.setOnceCardBean(mOnceCardBean);
        mCardAdapter.setShowMore(isShowMore);

        if (null == mBannerAdBean) mBannerAdBean = new BannerAdBean();
        mBannerAdBean.setLinkId(mOnceCardBean.getLinkId());
        mBannerAdBean.setTitle(mOnceCardBean.getModularTitle());
        mBannerAdBean.setAdvertisementType(mOnceCardBean.getAdvertisementType());
        mBannerAdBean.setBannerUrl(mOnceCardBean.getAdvertisementPicUrl());
        mBannerAdBean.setLinkValue(mOnceCardBean.getLinkValue());

        // initView runs after mOnceCardBean, isShowMore, mItemTotal and mBannerAdBean are updated,
        // so subclasses see this module's values.
        initView();
        mRvCards.setAdapter(mCardAdapter);
        mRvCards.setFocusable(false);
        setRvLayoutManager();
        checkAndAddDecoration();

        // The listener is replaced on every bind; the position it gets indexes the modular data
        // list that setNewData hands to the adapter below.
        mCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump2CardDetail(position);
            }
        });
        checkAndAddMoreView(moduleType);

        mCardAdapter.setNewData(mOnceCardBean.getModularDataList());
    }

    /**
     * 子界面初始化操作,子类强制实现
     */
    protected abstract void initView();

    /**
     * 子界面设置相应的LayoutManager,子类强制实现
     */
    abstract RecyclerView.LayoutManager setRvLayoutManager();

    /**
     * 子界面检查并添加分割线,根据具体的Item布局决定
     */
    abstract void addCustomItemDecoration();

    /**
     * Recycled holders are bound many times, and RecyclerView keeps every decoration added to it,
     * so the flag stops spacing from stacking up.
     */
    private void checkAndAddDecoration() {
        if (!isDecorationAdded) {
            addCustomItemDecoration();
            isDecorationAdded = true;
        }
    }

    /**
     * isFootAdded records whether a footer may be in place, so each bind clears it and then adds
     * one only when the current module has show-more on.
     */
    private void checkAndAddMoreView(@ModuleType int moduleType) {
        if (isFootAdded) mCardAdapter.removeAllFooterView();
        if (isShowMore) {
            switch (moduleType) {
                case AD_AND_CARD_OR_SMALL_PIC_WITH_SLIP:
                    addShowMoreView(R.layout.mycard_promotion_more, moduleType);
                    break;
                case TWO_SMALL_PICS:
                    addShowMoreView(R.layout.footer_mycard_2_small_pics_more, moduleType);
                    break;
                default:
                    break;
            }
        }
        // Set even when moduleType added no footer, which only makes the next bind call
        // removeAllFooterView.
        isFootAdded = isShowMore;
    }

    /**
     * Index -1 appends the footer. The 0 or 1 passed last matches LinearLayout HORIZONTAL and
     * VERTICAL, which BaseQuickAdapter uses for its footer container.
     */
    private void addShowMoreView(@LayoutRes int resId, @ModuleType int moduleType) {
        View footView = getShowMoreView(resId);
        //AD_AND_CARD_OR_SMALL_PIC_WITH_SLIP=0  TWO_SMALL_PICS=1
        mCardAdapter.addFooterView(footView, -1, AD_AND_CARD_OR_SMALL_PIC_WITH_SLIP == moduleType ? 0 : 1);
    }

    private View getShowMoreView(@LayoutRes int res) {
        // Inflating against the list's parent with attachToRoot false gives the footer that
        // parent's layout params without adding it there; the adapter adds it instead.
        View footView = LayoutInflater.from(mContext).inflate(res, ((ViewGroup) mRvCards.getParent()), false);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2CardMore();
            }
        });
        return footView;
    }

    private void jump2CardDetail(int position) {
        OnceCardBean.ModularDataListBean modularDataListBean = mOnceCardBean.getModularDataList().get(position);
        PageRouter.openCardDetail(mContext, modularDataListBean.getCardId());
    }

    /**
     * Reads mOnceCardBean, so it must run after setData; it is protected so subclasses may call or
     * override it.
     */
    protected void jump2CardMore() {
        Intent intent = new Intent();
        intent.putExtra("ModularId", mOnceCardBean.getModularId());
        intent.putExtra("ModularStyle", mOnceCardBean.getModularStyle());
        intent.setClass(mContext, OnceCardMoreActivity.class);
        mContext.startActivity(intent);
    }
}
