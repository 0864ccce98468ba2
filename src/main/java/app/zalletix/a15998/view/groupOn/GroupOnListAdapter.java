/*
 * Binds one group-buy entry to a list row: the shop name, the group status, the first goods
 * picture, title and quantity, and the group price line, plus click handlers. Clicks on the
 * header, goods area and footer open the group detail page, and the order button opens the order
 * detail. The invite button is shown only for one status pair and opens the same detail page in
 * invite mode. Every detail navigation goes through openGroupOnDetailActivity, which passes the
 * stored context to PageRouter.
 */
package app.zalletix.a15998.view.groupOn;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.shop.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.groupOn.GroupOnGoodBean;
import app.zalletix.a15998.model.javabean.groupOn.GroupOnItemBean;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.ResourceUtils;

import java.util.List;

public class GroupOnListAdapter extends BaseQuickAdapter<GroupOnItemBean, BaseViewHolder> {

    private Context mContext;


    public GroupOnListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GroupOnItemBean item) {

        String storeName = item.getStoreName();
        // Falls back to the Tmall shop name when the store name is blank or null.
        helper.setText(R.id.tv_shop_name, StringUtils2.isBlankOrNull(storeName) ? item.getTmallShopName() : storeName);

        final List<GroupOnGoodBean> itemList = item.getItemList();
        helper.setText(R.id.tv_group_status, item.getGroupStautsLabel());
        helper.getView(R.id.layout_group_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGroupOnDetailActivity(item.getGroupDetailId(), false);
            }
        });


        // Only the first goods entry is shown, so the item list must hold at least one element;
        // list_loading_goods2 is the placeholder image.
        ImageLoader.getInstance().displayImage(itemList.get(0).getPicUrl(), R.drawable.list_loading_goods2, (ImageView) helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_goods_msg, itemList.get(0).getTitle());
        // For a group size of 3 and a price of 59 this gives "3人成团价：" followed by "¥59", with the
        // price in bold in the main color.
        helper.setText(R.id.tv_sku, new SpanUtils().append(item.getGroupNum() + "人成团价：")
                .append("¥" + item.getGroupPrice()).setBold().setForegroundColor(ResourceUtils.getColor(R.color.main_color)).create());
        helper.getView(R.id.layout_group_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGroupOnDetailActivity(item.getGroupDetailId(), false);
            }
        });
        helper.setText(R.id.tv_num, String.format("×%s", itemList.get(0).getNum()));

        View inviteView = helper.getView(R.id.tv_invite_friend);
        // The invite button is visible only when both groupStatus and groupDetailStatus equal "1".
        // Every other case hides it, which also resets recycled rows that came from an item with
        // the button visible.
        if ("1".equals(item.getGroupStatus())) {
            if ("1".equals(item.getGroupDetailStatus())) {
                inviteView.setVisibility(View.VISIBLE);
                inviteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGroupOnDetailActivity(item.getGroupDetailId(), true);
                    }
                });
            } else {
                inviteView.setVisibility(View.GONE);
            }
        } else {
            inviteView.setVisibility(View.GONE);
        }

        helper.getView(R.id.tv_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.openOrderDetail(mContext, item.getOrderId());
            }
        });
        helper.getView(R.id.layout_group_footer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGroupOnDetailActivity(item.getGroupDetailId(), false);
            }
        });
    }

    /**
     * 打开拼团详情页面
     */
    private void openGroupOnDetailActivity(String groupDetailId, boolean isInvite) {
        // isInvite is true only when called from the invite button.
        PageRouter.openGroupOnInvitation(mContext, groupDetailId, isInvite);
    }
}
