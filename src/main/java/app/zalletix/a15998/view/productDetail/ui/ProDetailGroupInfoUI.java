/*
 * A product-detail section that stays hidden until setGroupInfoData decides whether to show it.
 * That method picks one of two setups by the type constant. For PRO_TYPE it fills up to two group
 * item views from the list; for the other types it recolours, hides and relabels the step views.
 * It stores the bean, list and type in fields, and both onClick overloads read them later to
 * choose what PageRouter or WebPageLauncher opens, so clicks depend on an earlier call that
 * reached the visible branch.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.a15998.presenter.H5.WebPageLauncher;
import app.zalletix.a15998.view.productDetail.ProDetailGroupItemView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.List;

public class ProDetailGroupInfoUI extends FrameLayout {
    @Bind(R.id.group_one_view)
    ProDetailGroupItemView groupOneView;
    @Bind(R.id.group_two_view)
    ProDetailGroupItemView groupTwoView;
    @Bind(R.id.pro_group_other_ll)
    LinearLayout proGroupOtherLl;
    @Bind(R.id.tv_group_title)
    TextView tvGroupTitle;
    @Bind(R.id.tv_group_first_step)
    TextView tvGroupFirstStep;
    @Bind(R.id.tv_group_second_step)
    TextView tvGroupSecondStep;
    @Bind(R.id.tv_group_third_step)
    TextView tvGroupThirdStep;
    @Bind(R.id.tv_group_forth_step)
    TextView tvGroupForthStep;
    @Bind(R.id.tv_group_more)
    TextView tvGroupMore;
    @Bind(R.id.more_group_icon_iv)
    ImageView moreGroupIconIv;
    @Bind(R.id.view_group_step_last)
    View viewGroupStepLast;
    @Bind(R.id.iv_group_step_last)
    ImageView ivGroupStepLast;
    @Bind(R.id.ll_group_introduce)
    LinearLayout llGroupIntroduce;
    @Bind(R.id.more_group_entry_rl)
    RelativeLayout moreGroupEntryRl;
    /**
     * These are the values for the type argument and field. PRO_TYPE is 0, which is also the type
     * field's default before any data is set.
     */
    public static final int PRO_TYPE=0;
    public static final int BARGIN_FREE_TYPE=1;
    public static final int BARGIN_NORMOR_TYPE=2;

    private Context context;
    private ProDetailBean mProdetailBean;
    private int type;
    /**
     * Kept so onClick(View) can look up group ids at positions 0 and 1, matching the two item
     * views filled in setGroupInfoData.
     */
    private List<ProDetailBean.ProDetailGroupBean> proDetailGroupBeanList;
    public ProDetailGroupInfoUI(Context context) {
        this(context, null);
    }

    public ProDetailGroupInfoUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProDetailGroupInfoUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // The layout is inflated into this view before binding, because ButterKnife.bind looks the
        // child ids up inside it.
        inflate(context, R.layout.pro_detail_group_info_view, this);
        ButterKnife.bind(this, this);
        setVisibility(View.GONE);
    }

    /**
     * Fields are updated only on the visible branch, so a call that hides the section keeps the
     * previous bean, list and type. The hidden cases, checked in order, are: a null bean; PRO_TYPE
     * with an empty group activity id; PRO_TYPE with a member price label. For example, type 1
     * with an empty group activity id still shows the section.
     */
    public void setGroupInfoData(ProDetailBean prodetailBean, List<ProDetailBean.ProDetailGroupBean> proDetailGroupBeanList, int type) {
        if (prodetailBean == null) {
            setVisibility(GONE);
        } else if (StringUtils2.isEmpty(prodetailBean.getGroupActivityId()) &&type==PRO_TYPE) {//当商品详情界面时，组团部分没有就隐藏
            setVisibility(GONE);
        } else if (!StringUtils2.isEmpty(prodetailBean.getMemberPriceLabel())&&type==PRO_TYPE) {//当商品详情界面时，有会员优惠就隐藏
            setVisibility(GONE);
        } else {
            this.mProdetailBean=prodetailBean;
            this.proDetailGroupBeanList=proDetailGroupBeanList;
            setVisibility(VISIBLE);
            this.type = type;
            // Any type other than PRO_TYPE takes this branch, including unknown values. The group
            // list is not read here, and the list area is hidden.
            if (type != PRO_TYPE) {//砍价时修改部分内容
                tvGroupFirstStep.setTextColor(Color.parseColor(""));
                tvGroupSecondStep.setTextColor(Color.parseColor(""));
                tvGroupThirdStep.setTextColor(Color.parseColor(""));
                tvGroupForthStep.setTextColor(Color.parseColor(""));
                proGroupOtherLl.setVisibility(GONE);
                //非底价时不显示第4步
                ivGroupStepLast.setVisibility(prodetailBean.isBottomPrice() ? VISIBLE : GONE);
                viewGroupStepLast.setVisibility(prodetailBean.isBottomPrice() ? VISIBLE : GONE);
                tvGroupForthStep.setVisibility(prodetailBean.isBottomPrice() ? VISIBLE : GONE);
                // Without a bottom price the fourth step is hidden. The first label then gets 38dp
                // of right padding and the third gets 38dp of left padding, converted to pixels
                // for the screen density.
                if (!prodetailBean.isBottomPrice()) {
                    tvGroupFirstStep.setPadding(0, 0, DensityUtils.dp2px(context, 38.0F), 0);
                    tvGroupThirdStep.setPadding(DensityUtils.dp2px(context, 38.0F), 0, 0, 0);
                }
                tvGroupTitle.setText("");
                tvGroupMore.setText("");
                tvGroupFirstStep.setText("发起\n砍价活动");
                tvGroupSecondStep.setText("分享\n好友帮砍");

                tvGroupThirdStep.setText(type == BARGIN_FREE_TYPE ? "" : prodetailBean.isBottomPrice() ? "" : "完成\n砍后价购买");
                // BARGIN_FREE_TYPE gets its own fourth-step text, and every other non-PRO type
                // gets the bottom-price text.
                tvGroupForthStep.setText(type== BARGIN_FREE_TYPE ? "完成\n免费拿走商品" : "完成\n底价购买");
                moreGroupIconIv.setImageResource(R.drawable.ic_move);
            } else {//商品
                // For PRO_TYPE, a group type that parses to 1 sets the share-to-join label on the
                // third step. An empty group type leaves that text as it was.
                if (!StringUtils2.isEmpty(prodetailBean.getGroupType()))
                    tvGroupThirdStep.setText(NumberUtils.toInt(prodetailBean.getGroupType()) == 1 ? "分享\n好友参团" : "");
                // With two or more entries, both item views are filled from entries 0 and 1 and
                // any extra entries are ignored. With exactly one entry, the first view is filled
                // and the second is hidden. A null or empty list hides the whole list area. Each
                // item view receives the bean's server time along with its entry.
                if (!CollectionUtils.isEmpty(proDetailGroupBeanList)) {
                    if (proDetailGroupBeanList.size() > 1) {
                        //显示完整的两个团
                        proGroupOtherLl.setVisibility(VISIBLE);
                        groupTwoView.setVisibility(VISIBLE);
                        groupOneView.setVisibility(VISIBLE);
                        groupOneView.setData(proDetailGroupBeanList.get(0), prodetailBean.getServerTime());
                        groupTwoView.setData(proDetailGroupBeanList.get(1), prodetailBean.getServerTime());
                    } else if (proDetailGroupBeanList.size() == 1) {//显示一个
                        proGroupOtherLl.setVisibility(VISIBLE);
                        groupTwoView.setVisibility(GONE);
                        groupOneView.setVisibility(VISIBLE);
                        groupOneView.setData(proDetailGroupBeanList.get(0), prodetailBean.getServerTime());
                    } else {//不显示团
                        proGroupOtherLl.setVisibility(GONE);
                    }
                } else {
                    proGroupOtherLl.setVisibility(GONE);
                }
            }
        }

    }


    @OnClick(R.id.more_group_entry_rl)
    public void onClick() {
        // Dispatches on the type stored by the last visible setGroupInfoData call. For PRO_TYPE, a
        // group type that parses to 1 opens the group list with "11", and any other value uses
        // "40". The other two types open the list with "41" or "42" plus the bargain detail id,
        // and do nothing when no bean is stored. Other type values do nothing.
        switch (type) {
            case PRO_TYPE:
                if (NumberUtils.toInt(mProdetailBean.getGroupType()) ==1) {
                    PageRouter.openGroupOnList(context,"11");
                } else {
                    PageRouter.openGroupOnList(context,"40");
                }
                break;
            case BARGIN_FREE_TYPE:
                if (mProdetailBean!=null){
                 PageRouter.openBargainList(context,"41",mProdetailBean.getBargainDetailId());
                }
                break;
            case BARGIN_NORMOR_TYPE:
                if (mProdetailBean!=null){
                    PageRouter.openBargainList(context,"42",mProdetailBean.getBargainDetailId());
                }
                break;
        }
    }

    @OnClick({R.id.group_one_view, R.id.group_two_view, R.id.pro_group_introduce_ll})
    public void onClick(View view) {
        // Item clicks open the detail page for the group at the matching list position, so they
        // rely on the list stored by setGroupInfoData.
        switch (view.getId()) {
            case R.id.group_one_view:
                //打开拼团详情
                PageRouter.openGroupOnDetailPage(context, proDetailGroupBeanList.get(0).getGroupId(),false,false,false);
                break;
            case R.id.group_two_view:
                PageRouter.openGroupOnDetailPage(context, proDetailGroupBeanList.get(1).getGroupId(),false,false,false);
                break;
            case R.id.pro_group_introduce_ll:
                switch (type) {
                    case PRO_TYPE:
                        // The group type is parsed to an int and passed to WebPageLauncher to
                        // choose the page; an empty group type is passed on as an empty string.
                        int typeInt=NumberUtils.toInt(StringUtils2.isEmpty(mProdetailBean.getGroupType())?"":mProdetailBean.getGroupType());
                        new WebPageLauncher(context).openPageByType(typeInt);
                        break;
                    case BARGIN_FREE_TYPE:
                    // Both non-PRO types share this case and open the page for the bean's bargain
                    // id.
                    case BARGIN_NORMOR_TYPE:
                        PageRouter.openH5Bargain(context,mProdetailBean.getBargainId());
                    break;
                }
                break;
        }


    }
}
