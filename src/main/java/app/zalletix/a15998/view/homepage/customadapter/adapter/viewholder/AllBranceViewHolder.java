/*
 * Drives the branch-store module on the home page. It is a plain helper, not a ViewHolder, that
 * binds a header and a horizontal RecyclerView of store cards inside an item view. bindData hands
 * the store list to the nested BranceAdapter, fills the title and icon, and wires the header to
 * MoreSubbranchActivity. BranceAdapter inflates a one-store or multi-store card layout, fills
 * name, distance and image, and keeps each card's position in the image's tag. A tap on the image
 * builds a SubbranchInfoBean from that store and opens NewSubbranchInfoActivity.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.customizedView.BrandStoreBean;
import app.zalletix.a15998.model.javabean.found.SubbranchInfoBean;
import app.zalletix.a15998.view.customizedView.SpaceItemDecoration;
import app.zalletix.a15998.view.found.MoreSubbranchActivity;
import app.zalletix.a15998.view.found.NewSubbranchInfoActivity;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.DistanceFormatter;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class AllBranceViewHolder {

    @Bind(R.id.recy_view)
    RecyclerView recyclerView;

    private BranceAdapter mAdapter;

    @Bind(R.id.module_icon_iv)
    ImageView mModuleIconIv;
    @Bind(R.id.module_title_tv)
    TextView mModuleTitleTv;
    @Bind(R.id.module_head_rl)
    View mModuleHeadRl;

    private BrandStoreBean mBrandStoreBean;
    private Context mContext;

    /**
     * Views must be bound first, since recyclerView is set by ButterKnife.bind. The overridden
     * manager scrolls only horizontally, so the nested list never takes vertical scrolling.
     */
    public AllBranceViewHolder(View itemView) {
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
        mAdapter = new BranceAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpaceItemDecoration(3));
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                //Set vertical scrolling is not supported
                return false;
            }
        });
        recyclerView.setFocusable(false);

    }

    /**
     * tBaseBean and its data must be non-null. An empty title leaves the view's existing text,
     * which on a recycled view is the previous module's title.
     */
    public void bindData(BaseDataBean<BrandStoreBean> tBaseBean) {
        mBrandStoreBean = tBaseBean.getData();
        mAdapter.setData(mBrandStoreBean.getModularDataList());
        if (!StringUtils2.isEmpty(mBrandStoreBean.getModularTitle())) {
            mModuleTitleTv.setText(mBrandStoreBean.getModularTitle());
        }

        ImageLoader.getInstance().load(mBrandStoreBean.getModularIcon(), R.drawable.ic_news_mian_home, mModuleIconIv);

        bindHeadClick();

    }

    /**
     * throttleFirst lets the first click in each one-second window through and drops the rest, so
     * a double tap opens MoreSubbranchActivity once; the action runs on the main thread.
     */
    private void bindHeadClick() {

        RxView.clicks(mModuleHeadRl).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void click) {
                        mContext.startActivity(new Intent(mContext, MoreSubbranchActivity.class));
                    }
                });
    }


    /**
     * Static, so it holds no reference to the outer holder. It keeps its own Context, taken from
     * the parent in onCreateViewHolder and used both for binding and for starting the detail
     * screen.
     */
    static class BranceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context mContext;

        private List<BrandStoreBean.BrandStoreModular> data;

        /**
         * Stores the given list reference as is and redraws every item; null is allowed and yields
         * zero items.
         */
        public void setData(List<BrandStoreBean.BrandStoreModular> data) {
            this.data = data;
            notifyDataSetChanged();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            mContext = parent.getContext();
            View view;
            // The layout is chosen when a holder is created: exactly one store gets the
            // single-store layout, and zero or several get the regular one. Holders created
            // earlier keep the layout they were made with.
            if (!CollectionUtils.isEmpty(data) && data.size() == 1) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_found_all_store_for_only_one, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_found_all_store, parent, false);
            }

            // The click reads data at tap time, so it uses whatever list is current then, not the
            // list from when the holder was created.
            return new MViewHolder(view, new Click() {
                @Override
                public void OnItemClick(int position) {
                    SubbranchInfoBean bean = new SubbranchInfoBean();
                    bean.setStoreId(data.get(position).getStoreId());
                    bean.setCity(data.get(position).getCity());
                    bean.setAddress(data.get(position).getAddress());
                    bean.setTmallShopId(data.get(position).getTmallShopId());
                    bean.setBannerUrl(data.get(position).getBannerUrl());
                    bean.setDistance(data.get(position).getDistance());
                    bean.setMobilePhone(data.get(position).getTelephone());
                    // Coordinates become strings by concatenation; for example, a latitude of
                    // 30.25 becomes "30.25".
                    bean.setLat(data.get(position).getLat() + "");
                    bean.setLng(data.get(position).getLng() + "");
                    bean.setStoreName(data.get(position).getStoreName());

                    Intent intent = new Intent();
                    intent.setClass(mContext, NewSubbranchInfoActivity.class);
                    intent.putExtra("subbranchInfo", bean);
                    mContext.startActivity(intent);
                }
            });

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MViewHolder viewHolder = (MViewHolder) holder;
            // Name and distance are written only when non-empty, so a recycled cell may keep the
            // previous store's text when a value is missing.
            if (!StringUtils2.isEmpty(data.get(position).getStoreName())) {
                viewHolder.storeNameTv.setText(data.get(position).getStoreName());
            }
            if (!StringUtils2.isEmpty(data.get(position).getDistance())) {
                viewHolder.storeDistanceTv.setText(DistanceFormatter.format(NumberUtils.parseNumber(data.get(position).getDistance())));
            }
            ImageLoader.getInstance().load(ImageUrlHelper.getSizedUrl(mContext, data.get(position).getBannerUrl(),500), R.drawable.list_loading_goods2, viewHolder.storeImageTv);

            // Rewriting the tag on every bind keeps a recycled cell reporting its current position
            // when tapped.
            viewHolder.setPosition(position);

        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        interface Click {
            void OnItemClick(int position);
        }

        class MViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.store_name_tv)
            TextView storeNameTv;
            @Bind(R.id.store_distance_tv)
            TextView storeDistanceTv;
            @Bind(R.id.store_image_tv)
            ImageView storeImageTv;

            Click mListener;

            public MViewHolder(View itemView, Click listener) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                mListener = listener;
            }

            public void setPosition(int position) {
                storeImageTv.setTag(R.id.indexTag, position);
            }


            @OnClick(R.id.store_image_tv)
            public void onViewClicked() {
                if (null != mListener) {
                    // Reads back the position stored by setPosition in onBindViewHolder.
                    int position = (int) storeImageTv.getTag(R.id.indexTag);
                    mListener.OnItemClick(position);
                }
            }
        }
    }

}
