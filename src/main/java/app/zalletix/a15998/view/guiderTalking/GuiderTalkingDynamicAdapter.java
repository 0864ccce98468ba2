/*
 * Binds one dynamic entry into the item_shop_guide layout: its text, a formatted creation time,
 * praise and comment counts, the first comment, its pictures and its goods. Pictures and goods go
 * through fresh AlbumItemImageAdapter and DynamicItemGoodsAdapter instances made on every bind.
 * The picture layout is chosen by how many pictures the entry has. Taps on the like count, the
 * comment count and the first comment are registered as child clicks for whatever listener is set
 * on this adapter.
 */
package app.zalletix.a15998.view.guiderTalking;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.comment.CommentBean;
import app.zalletix.a15998.model.javabean.guiderTalking.DynamicGoodsBean;
import app.zalletix.a15998.model.javabean.guiderTalking.DynamicItemGoodsImageBean;
import app.zalletix.a15998.model.javabean.guiderTalking.GuiderTalkingDynamicItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.emojimaster.EmojiconTextView;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.ExactlyGridView;
import com.sylarix.androidframe.customView.ExactlyListView;

import java.util.ArrayList;

public class GuiderTalkingDynamicAdapter extends BaseQuickAdapter<GuiderTalkingDynamicItemBean, BaseViewHolder> {

    /**
     * Context used to build the nested adapters and for the screen width and dp sizes of the
     * picture grid.
     */
    private Context mContext;

    public GuiderTalkingDynamicAdapter(Context context) {
        super(R.layout.item_shop_guide);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GuiderTalkingDynamicItemBean item) {

        LinearLayout itemShopGuideLl = (LinearLayout) helper.getView(R.id.item_shop_guide_ll);

        //图片
        ImageView itemShopGuideOneImageIv = (ImageView) helper.getView(R.id.item_shop_guide_one_image_iv);

        View itemShopGuideTwoImageLayout = helper.getView(R.id.item_shop_guide_two_image_layout);
        ImageView itemShopGuideTwoImageAIv = (ImageView) helper.getView(R.id.item_shop_guide_two_image_a_iv);
        ImageView itemShopGuideTwoImageBIv = (ImageView) helper.getView(R.id.item_shop_guide_two_image_b_iv);

        TextView itemShopGuideDateTv = (TextView) helper.getView(R.id.item_shop_guide_date_tv);//时间
        TextView itemShopGuideShareTv = (TextView) helper.getView(R.id.item_shop_guide_share_tv);//分享
        ExactlyGridView itemShopGuidePicsEgv = (ExactlyGridView) helper.getView(R.id.item_shop_guide_egv);//图
        TextView itemShopGuideContentTv = (TextView) helper.getView(R.id.item_shop_guide_content_tv);//内容
        TextView itemShopGuideLikeTv = (TextView) helper.getView(R.id.item_shop_guide_like_tv);//点赞
        TextView itemShopGuideCommentTv = (TextView) helper.getView(R.id.item_shop_guide_comment_tv);//评论数量

        EmojiconTextView itemShopGuideFirstCommentTv = (EmojiconTextView) helper.getView(R.id.item_shop_guide_first_comment_tv);
        ExactlyGridView itemShopGuideGoodsEgv = (ExactlyGridView) helper.getView(R.id.item_shop_guide_goods_egv);//商品
        ExactlyListView itemShopGuideOneGoodsLv = (ExactlyListView) helper.getView(R.id.item_shop_one_goods_lv);//商品

        StringUtils2.setText(itemShopGuideContentTv, item.getDynamicContents());

        String created = item.getCreated();
        if (!StringUtils2.isEmpty(created)) {
            // A 19-character value shaped yyyy-MM-dd HH:mm:ss becomes its first ten characters,
            // three spaces, then characters 10 to 15. Those keep the original space before HH:mm
            // and drop the seconds. Any other length is shown as is, and an empty value leaves the
            // date view unwritten.
            if (created.length() == 19) {
                itemShopGuideDateTv.setText(created.substring(0, 10) + "   " + created.substring(10, 16));
            } else
                itemShopGuideDateTv.setText(created);
        }

        itemShopGuideLikeTv.setCompoundDrawablesWithIntrinsicBounds(!item.isPraised() ?
                R.drawable.guider_station_collection_unselected_ic :
                R.drawable.guider_station_collection_selected_ic, 0, 0, 0);
        StringUtils2.setText(itemShopGuideLikeTv, "" + item.getPraiseNum());

        itemShopGuideFirstCommentTv.setUseSystemDefault(false);

        // A count of 0 shows the word 评论 instead of a number, 1 to 999 show the number, and
        // anything above, such as 1500, shows 999+.
        StringUtils2.setText(itemShopGuideCommentTv,
                item.getCommentTotal() == 0
                        ? "评论" : item.getCommentTotal() > 999
                        ? "999+" : "" + item.getCommentTotal());

        ArrayList<CommentBean> commentList = item.getCommentContentList();
        if (!CollectionUtils.isEmpty(commentList)) {

            CommentBean comment = commentList.get(0);
            if (comment != null && !StringUtils2.isEmpty(comment.getCommentName())) {

                String content = comment.getCommentName() + ":  " + comment.getCommentContent();

                itemShopGuideFirstCommentTv.setVisibility(View.VISIBLE);
                // Colours the first name-length-plus-one characters, i.e. the name and its colon.
                // For a name abc, the text is abc:  followed by the content, and characters 0 to 4
                // get #666666.
                itemShopGuideFirstCommentTv.setText(SpannableTextUtil.getColoredText(content, "#666666", 0, comment.getCommentName().length() + 1));
            }
        } else {
            itemShopGuideFirstCommentTv.setVisibility(View.GONE);
        }

        // New adapters are set on every bind, so each bind starts the two grids and the list with
        // adapters of its own.
        itemShopGuidePicsEgv.setAdapter(new AlbumItemImageAdapter(mContext));
        itemShopGuideGoodsEgv.setAdapter(new DynamicItemGoodsAdapter(mContext));
        itemShopGuideOneGoodsLv.setAdapter(new DynamicItemGoodsAdapter(mContext));

        ArrayList<DynamicItemGoodsImageBean> picUrlList = item.getPicUrlList();
        // All three picture views start hidden, and each case below reveals only the ones it uses,
        // so an entry without pictures shows none.
        itemShopGuidePicsEgv.setVisibility(View.GONE);
        itemShopGuideTwoImageLayout.setVisibility(View.GONE);
        itemShopGuideOneImageIv.setVisibility(View.GONE);
        if (!CollectionUtils.isEmpty(picUrlList)) {
            ViewGroup.LayoutParams params = itemShopGuidePicsEgv.getLayoutParams();


            switch (picUrlList.size()) {
                // One picture goes into the single image view; the grid stays hidden but still
                // receives the list further down.
                case 1:

                    itemShopGuideOneImageIv.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(picUrlList.get(0).getHalfUrl(), R.drawable.list_loading_goods2, itemShopGuideOneImageIv);
                    break;
                case 2:
                    itemShopGuidePicsEgv.setVisibility(View.VISIBLE);
                    params.width = DensityUtils.getScreenWidth(mContext);
                    itemShopGuidePicsEgv.setNumColumns(2);

                    break;
                // Four pictures use two columns about two thirds wide, e.g. (1080 - 132) * 2 / 3 +
                // 390 = 1022px on a 1080px screen at density 3.
                case 4:
                    itemShopGuidePicsEgv.setVisibility(View.VISIBLE);
                    params.width = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(mContext, 44)) * 2 / 3 + DensityUtils.dpToPxFromFloat(mContext, 130.0F);
                    itemShopGuidePicsEgv.setNumColumns(2);

                    break;
                case 5:
                    itemShopGuideTwoImageLayout.setVisibility(View.VISIBLE);
                    itemShopGuidePicsEgv.setVisibility(View.VISIBLE);

                    ImageLoader.getInstance().displayImage(picUrlList.get(0).getHalfUrl(), R.drawable.list_loading_goods2, itemShopGuideTwoImageAIv);
                    ImageLoader.getInstance().displayImage(picUrlList.get(1).getHalfUrl(), R.drawable.list_loading_goods2, itemShopGuideTwoImageBIv);

                    // the first two pictures are shown above, the grid gets the rest
                    picUrlList = new ArrayList<DynamicItemGoodsImageBean>(picUrlList);
                    // Removing index 0 twice drops the first and second pictures, since the list
                    // shifts left after each removal. The copy keeps the entry's own list whole
                    // for later binds.
                    picUrlList.remove(0);
                    picUrlList.remove(0);
                    params.width = DensityUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(mContext, 44) + DensityUtils.dpToPxFromFloat(mContext, 20.0F);
                    itemShopGuidePicsEgv.setNumColumns(3);
                    break;
                // Three pictures, and six or more, use three columns as wide as the screen less
                // 44dp plus 20dp: 1008px on a 1080px screen at density 3. The grid adapter then
                // shows at most nine.
                default:
                    itemShopGuidePicsEgv.setVisibility(View.VISIBLE);
                    itemShopGuidePicsEgv.setNumColumns(3);
                    params.width = DensityUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(mContext, 44) + DensityUtils.dpToPxFromFloat(mContext, 20.0F);
                    break;
            }

            itemShopGuidePicsEgv.setLayoutParams(params);

            // The adapter read back is the AlbumItemImageAdapter set above, so the cast holds. The
            // theme id set here is what a picture tap later sends to the detail page.
            AlbumItemImageAdapter albumItemImageAdapter = (AlbumItemImageAdapter) itemShopGuidePicsEgv.getAdapter();
            albumItemImageAdapter.setModels(picUrlList);
            albumItemImageAdapter.setDynamicId(item.getThemeId());
        }

        ArrayList<DynamicGoodsBean> localItems = item.getLocalItems();
        if (!CollectionUtils.isEmpty(localItems)) {

            // A single goods entry uses the list view, where DynamicItemGoodsAdapter also shows
            // its title and price. Two or more go to the grid, which shows pictures only and at
            // most five.
            if (localItems.size() == 1){
                itemShopGuideOneGoodsLv.setVisibility(View.VISIBLE);
                itemShopGuideGoodsEgv.setVisibility(View.GONE);
                ((DynamicItemGoodsAdapter) itemShopGuideOneGoodsLv.getAdapter()).setModels(localItems);
            }else{
                itemShopGuideGoodsEgv.setVisibility(View.VISIBLE);
                itemShopGuideOneGoodsLv.setVisibility(View.GONE);
                ((DynamicItemGoodsAdapter) itemShopGuideGoodsEgv.getAdapter()).setModels(localItems);
            }
        } else {
            itemShopGuideOneGoodsLv.setVisibility(View.GONE);
            itemShopGuideGoodsEgv.setVisibility(View.GONE);
        }

        // These ids are reported as child clicks with the row's position, so the praise and
        // comment actions belong to the listener that owns this adapter.
        helper.addOnClickListener(R.id.item_shop_guide_like_tv);
        helper.addOnClickListener(R.id.item_shop_guide_comment_tv);
        helper.addOnClickListener(R.id.item_shop_guide_first_comment_tv);
    }
}
