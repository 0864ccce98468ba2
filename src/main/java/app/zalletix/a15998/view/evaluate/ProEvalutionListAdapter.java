/*
 * Renders each product evaluation row: avatar, customer name, SVIP label and icon, level, text,
 * time, SKU, a four-column picture grid and the first merchant reply. Each row's picture grid gets
 * its own EvaluationPicAdapter. That adapter sizes every picture to a square quarter of the usable
 * width and, on tap, opens a magnifier over all of that row's pictures starting at the tapped one.
 * The isFirstIn flag that the activity sets on each item decides whether the grid gets spacing,
 * and the bold separator is hidden on the last row.
 */
package app.zalletix.a15998.view.evaluate;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.ReplyBean;
import app.zalletix.a15998.model.javabean.evaluate.ProEvaluationBean;
import app.zalletix.a15998.model.modelWork.productList.GoodsTagCache;
import app.zalletix.utils.GridDividerItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.Component.pictureSaver.MagnifyImageSaveTool;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品评价列表
 */

public class ProEvalutionListAdapter extends BaseQuickAdapter<ProEvaluationBean, BaseViewHolder> {
    private Context mContext;
    private List<String> picUrlList;
    private GridDividerItemDecoration itemDecoration;
    private MagnifyImageSaveTool imageSaveTool;
    private GoodsTagCache goodsTagModelWork;

    public ProEvalutionListAdapter(Context context) {
        super(R.layout.item_proevalution, new ArrayList<ProEvaluationBean>());
        mContext = context;
        // One tag cache per adapter; every row loads the same SVIP icon URL from it.
        goodsTagModelWork = new GoodsTagCache(mContext);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProEvaluationBean item) {
        if (item != null) {
            final LinearLayout llSvipLabel = helper.getView(R.id.ll_svip_label);
            final TextView tvSvipLabel = helper.getView(R.id.tv_svip_label);
            final ImageView imgSvipIcon = helper.getView(R.id.iv_svip_label);
            ImageView rivEvaluateCustomer = helper.getView(R.id.rivEvaluateCustomer);
            TextView tvEvaluateCustomerName = helper.getView(R.id.tvEvaluateCustomerName);
            TextView tvEvaluateCustomerLevel = helper.getView(R.id.tvEvaluateCustomerLevel);
            TextView tvEvaluationContent = helper.getView(R.id.tvEvaluationContent);
            TextView tvEvaluationTime = helper.getView(R.id.tvEvaluationTime);
            TextView tvEvaluationSku = helper.getView(R.id.tvEvaluationSku);
            RecyclerView rvEvaluationPic = helper.getView(R.id.recycleview_pic);
            LinearLayout llytMerchantReply = helper.getView(R.id.llytMerchantReply);
            TextView tvMerchantReply = helper.getView(R.id.tvMerchantReply);
            View viewBoldSolidLine = helper.getView(R.id.viewBoldSolidLine);

            //客户头像
            if (!StringUtils2.isEmpty(item.getCustomerLogo())) {
                // A missing logo falls back to the default avatar directly, with no load request.
                ImageLoader.getInstance().loadRoundImage(item.getCustomerLogo(), R.drawable.img_default_customer, rivEvaluateCustomer);
            } else {
                rivEvaluateCustomer.setImageResource(R.drawable.img_default_customer);
            }
            //用户名称
            StringUtils2.setText(tvEvaluateCustomerName, item.getCustomerName());
            // The label row is hidden when the label text is empty, and the same text also decides
            // the level's visibility below.
            llSvipLabel.setVisibility(StringUtils2.isEmpty(item.getSvipLabel()) ? View.GONE : View.VISIBLE);
            StringUtils2.setText(tvSvipLabel, item.getSvipLabel());
            ImageLoader.getInstance().loadImage(goodsTagModelWork.getSvipIconUrl(), R.drawable.ic_vip, imgSvipIcon);

            //客户等级
            if (!StringUtils2.isEmpty(item.getVipLevel())) {
                // Shown only when a level exists and no SVIP label is present.
                tvEvaluateCustomerLevel.setVisibility(StringUtils2.isEmpty(item.getSvipLabel()) ? View.VISIBLE : View.GONE);
                // E.g. level "3" is shown as Lv.3.
                StringUtils2.setText(tvEvaluateCustomerLevel, "Lv." + item.getVipLevel());
            } else {
                tvEvaluateCustomerLevel.setVisibility(View.GONE);
            }

            //评价内容
            StringUtils2.setText(tvEvaluationContent, item.getEvaluationContent());
            //评价时间
            StringUtils2.setText(tvEvaluationTime, item.getEvaluationTime());
            //评价sku
            StringUtils2.setText(tvEvaluationSku, item.getSku());
            //评价图片
            if (!CollectionUtils.isEmpty(item.getPicUrlList())) {
                rvEvaluationPic.setVisibility(View.VISIBLE);
                picUrlList = Arrays.asList(item.getPicUrlList());
                // Each bind sets a fresh 4-column grid and a new adapter, since the row view may
                // be reused for another evaluation.
                rvEvaluationPic.setLayoutManager(new GridLayoutManager(mContext, 4));
                if (item.isFirstIn()) {
                    // White spacing of 15 dp is added only for items marked isFirstIn, that is,
                    // rows from the first load of the page.
                    rvEvaluationPic.addItemDecoration(new GridDividerItemDecoration(mContext, DensityUtil.dp2px(15F), R.color.white));
                }
                final EvaluationPicAdapter adapter = new EvaluationPicAdapter();
                adapter.setNewData(picUrlList);
                rvEvaluationPic.setAdapter(adapter);
                // Stops the nested grid from taking focus.
                rvEvaluationPic.setFocusable(false);
            } else {
                rvEvaluationPic.setVisibility(View.GONE);
            }

            //商家回复
            if (!CollectionUtils.isEmpty(item.getReplyList())) {
                // Only the first reply is shown, and only when both its content and its sender
                // name are non-empty.
                ReplyBean replyBean = item.getReplyList()[0];
                if (!StringUtils2.isEmpty(replyBean.getReplyContent()) && !StringUtils2.isEmpty(replyBean.getFromName())) {
                    String replyContent = String.format("掌柜回复：%s", replyBean.getReplyContent());
                    // The span covers the prefix through its colon: 掌柜回复： has the colon at index
                    // 4, so chars 0 to 4 take the main color; any colon inside the reply text
                    // comes later and is not found first.
                    int spanEndIndex = replyContent.indexOf("：") + 1;
                    llytMerchantReply.setVisibility(View.VISIBLE);
                    tvMerchantReply.setText(SpannableTextUtil.buildColorSpan(replyContent, mContext.getResources().getColor(R.color.main_color), 0, spanEndIndex));
                } else {
                    llytMerchantReply.setVisibility(View.GONE);
                }
            } else {
                llytMerchantReply.setVisibility(View.GONE);
            }
            // The adapter position counts header views, so the header count is subtracted; e.g.
            // with one header, position 5 gives 4, and the separator is hidden when getItemCount()
            // is 5.
            if ((helper.getAdapterPosition() - getHeaderLayoutCount()) == getItemCount() - 1) {
                viewBoldSolidLine.setVisibility(View.GONE);
            } else {
                viewBoldSolidLine.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Binds one picture URL per cell of a row's grid; its data is that row's picture list.
     */
    private class EvaluationPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public EvaluationPicAdapter() {
            super(R.layout.item_pro_evaluation_pic);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            final ImageView ivProEvaluation = helper.getView(R.id.ivProEvaluation);
            ViewGroup.LayoutParams layoutParams = ivProEvaluation.getLayoutParams();
            //动态设置图片大小
            layoutParams.width = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(mContext, 95)) / 4;
            layoutParams.height = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(mContext, 95)) / 4;
            ivProEvaluation.setLayoutParams(layoutParams);
            ImageLoader.getInstance().loadImage(item, R.drawable.list_nopic, ivProEvaluation);
            // The click list is built from this adapter's own data, which belongs to this row.
            final List<String> rowPicUrls = getData();
            if (CollectionUtils.isNotEmpty(rowPicUrls)) {
                // The position is captured when the cell binds and serves as the starting index in
                // the magnifier.
                final int position = helper.getAdapterPosition();
                // Each URL is wrapped in a BaseModel because the magnifier takes that type.
                final List<BaseModel> picList = new ArrayList<>();
                for (int i = 0; i < rowPicUrls.size(); i++) {
                    BaseModel baseModel = new BaseModel();
                    baseModel.setPicUrl(rowPicUrls.get(i));
                    picList.add(baseModel);
                }
                ivProEvaluation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new tool is created on each tap and kept in the outer field, replacing
                        // any previous one.
                        imageSaveTool = new MagnifyImageSaveTool();
                        imageSaveTool.setDatas(mContext, picList, position);
                        imageSaveTool.setShowDown(ivProEvaluation);
                    }
                });
            }
        }
    }

}
