/*
 * Shows a package summary card: up to three item thumbnails, a count of packages and items, a
 * fixed title and a saving amount. The card stays hidden until setData receives a non-null bean
 * while totalPackNum is nonzero, so setTotalPackNum must be called before setData. Clicks on the
 * whole card, the top row or the meal_pro_rl area call PageRouter.openDiscountPackageByItem with
 * the itemId stored by the last setData that showed the card. Each branch of setData changes only
 * some views, so any view a branch leaves alone keeps the state from the layout or from an earlier
 * call.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailPackageInfoBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;

import java.util.List;

public class ProDetailMealUI extends FrameLayout{

    @Bind(R.id.total_meals_tv)
    TextView totalMealsTv;
    @Bind(R.id.meal_pro_one_iv)
    ImageView mealProOneIv;
    @Bind(R.id.meal_pro_two_iv)
    ImageView mealProTwoIv;
    @Bind(R.id.meal_pro_three_iv)
    ImageView mealProThreeIv;
    @Bind(R.id.total_meal_pro_tv)
    TextView totalMealProTv;
    @Bind(R.id.meal_pro_rl)
    RelativeLayout mealProRl;
    @Bind(R.id.meal_save_money_tv)
    TextView mealSaveMoneyTv;
    @Bind(R.id.meal_name_tv)
    TextView mealNameTv;
    @Bind(R.id.pro_meal_top_rl)
    RelativeLayout proMealTopRl;
    @Bind(R.id.meal_more_ll)
    LinearLayout mealMoreLl;
    @Bind(R.id.meal_addicon_one_iv)
    ImageView mealAddiconOneIv;
    private Context context;
    private int totalPackNum;//套餐数量
    /**
     * Sent to PageRouter when a click happens; it stays 0 until setData accepts data.
     */
    private int itemId;

    /**
     * Read by setData. A value of 0 keeps the card hidden, and a value above 1 shows the package
     * count label.
     */
    public void setTotalPackNum(int totalPackNum) {
        this.totalPackNum = totalPackNum;
    }


    public ProDetailMealUI(Context context) {
        this(context, null);
    }

    public ProDetailMealUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }



    public ProDetailMealUI(Context context, AttributeSet attrs,
                                                  int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // The layout must be inflated into this view before ButterKnife.bind, since bind looks up
        // the ids in this view's hierarchy.
        inflate(context, R.layout.pro_detail_meal_layout, this);
        ButterKnife.bind(this,this);
        setVisibility(View.GONE);
        // The listener reads itemId when the click happens, not when it is created, so it opens
        // the package for whichever item the latest setData stored.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.openDiscountPackageByItem(context, itemId);
            }
        });

    }



    public void setData(ProDetailPackageInfoBean proDetailPackageInfoBean,  int itemId) {
        // Both conditions must hold to show the card; otherwise the else branch hides it and
        // leaves itemId unchanged.
        if ( null!=proDetailPackageInfoBean&&0!=totalPackNum) {
        setVisibility(View.VISIBLE);
            this.itemId = itemId;
            List<GoodsBean> packageItemList = proDetailPackageInfoBean.getPackageItemList();
            // The colored range 1 to length-1 covers the text between the first and last
            // character. For 共12款 (length 4) that is 1 to 3, the two digits.
            if (totalPackNum > 1){
                totalMealsTv.setVisibility(View.VISIBLE);
                String totalMealsStr = String.format("共%s款","" + totalPackNum);
                SpannableStringBuilder spannableStringBuilder = SpannableTextUtil.colorSpan(totalMealsStr, "#FF5252", 1, totalMealsStr.length() - 1);
                totalMealsTv.setText(spannableStringBuilder);
            }
            // For more than three items, two thumbnails are shown, the third is hidden and the
            // total is printed instead. For example, 5 items give two images plus 共5件.
            if(packageItemList.size() > 3){
                mealMoreLl.setVisibility(View.VISIBLE);
                mealProThreeIv.setVisibility(View.GONE);
                totalMealProTv.setVisibility(View.VISIBLE);
                mealProTwoIv.setVisibility(View.VISIBLE);
                mealAddiconOneIv.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().display(packageItemList.get(0).getPicUrl(),mealProOneIv);
                ImageLoader.getInstance().display(packageItemList.get(1).getPicUrl(),mealProTwoIv);
                totalMealProTv.setText(String.format("共%s件", "" + packageItemList.size()));
            }else if(packageItemList.size() == 3){
                mealMoreLl.setVisibility(View.VISIBLE);
                mealProThreeIv.setVisibility(View.VISIBLE);
                totalMealProTv.setVisibility(View.GONE);
                mealAddiconOneIv.setVisibility(View.VISIBLE);
                mealProTwoIv.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().display(packageItemList.get(0).getPicUrl(),mealProOneIv);
                ImageLoader.getInstance().display(packageItemList.get(1).getPicUrl(),mealProTwoIv);
                ImageLoader.getInstance().display(packageItemList.get(2).getPicUrl(),mealProThreeIv);
            }else if(packageItemList.size() == 1){
                mealProTwoIv.setVisibility(View.GONE);
                mealMoreLl.setVisibility(View.GONE);
                mealAddiconOneIv.setVisibility(View.GONE);
                ImageLoader.getInstance().display(packageItemList.get(0).getPicUrl(),mealProOneIv);
            }else {
                mealMoreLl.setVisibility(View.GONE);
                mealAddiconOneIv.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().display(packageItemList.get(0).getPicUrl(),mealProOneIv);
                ImageLoader.getInstance().display(packageItemList.get(1).getPicUrl(),mealProTwoIv);
            }
            mealNameTv.setText("优惠套餐");

            // A saving that converts to 0 hides the label. Otherwise the raw string is shown, so
            // 12.5 becomes 省¥12.5.
            if (NumberUtils.toDouble(proDetailPackageInfoBean.getSaveAmount()) == 0) {
                mealSaveMoneyTv.setVisibility(GONE);
            } else {
                mealSaveMoneyTv.setText(String.format("省¥%s", "" + proDetailPackageInfoBean.getSaveAmount()));
            }
        }else {
        setVisibility(View.GONE);
        }
    }

    /**
     * Of the three bound ids, only meal_pro_rl opens the package page; clicks on the two
     * thumbnails match no case and do nothing.
     */
    @OnClick({R.id.meal_pro_one_iv, R.id.meal_pro_two_iv, R.id.meal_pro_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.meal_pro_rl:
                PageRouter.openDiscountPackageByItem(context,itemId);
                break;
        }
    }

    @OnClick(R.id.pro_meal_top_rl)
    public void onClick() {
        PageRouter.openDiscountPackageByItem(context, itemId);
    }
}
