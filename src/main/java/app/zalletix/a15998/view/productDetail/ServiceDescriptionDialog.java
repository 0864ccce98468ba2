/*
 * Shows a bottom dialog, two thirds of the display tall, that lists a product's promotion tags and
 * routes a tapped tag to a page or a sub-dialog by its type. The constructor sizes the window,
 * binds the views, then builds the list with an empty adapter; setProDetailBean supplies the rows
 * later. Row taps go through the adapter's item listener, and the done button reaches onViewClick
 * through the view binder.
 */
package app.zalletix.a15998.view.productDetail;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.productDetail.PromotionTagListBean;
import app.zalletix.a15998.view.productDetail.ui.PromotionDialogAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.module.widget.BaseDialog;

public class ServiceDescriptionDialog extends BaseDialog{
    @Bind(R.id.rcv_dialog_promotion)
    RecyclerView rcvDialogPromotion;
    /**
     * Created in initRecyclerView; setProDetailBean uses it, so that setter only works after
     * construction.
     */
    private PromotionDialogAdapter mAdapter;
    /**
     * Built on the first type 2 tap and then reused for every later one.
     */
    private ProFreeShippingRegionDiaolog proFreeShippingRegionDialog;

    public ServiceDescriptionDialog(Activity context) {
        super(context, R.layout.dialog_product_service_desc, R.style.dialog_full_bottom);
        setWindowSize();
        // Binding must come before initRecyclerView, which uses rcvDialogPromotion.
        ButterKnife.bind(this);
        this.context = context;
        init();
        initRecyclerView();
    }


    @Override
    public void onClick(View v) {

    }

    private void setWindowSize(){
        Window dialogWindow = getWindow();
        Display display = dialogWindow.getWindowManager().getDefaultDisplay();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = DensityUtils.getScreenWidth((Context) context);
            // For example, a display 1920 pixels tall gives a window height of 1280; the width is
            // the full screen width.
            lp.height = display.getHeight()*2/3;

            dialogWindow.setAttributes(lp);
        }
    }

    private void initRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(this.context);
        rcvDialogPromotion.setLayoutManager(manager);
        mAdapter = new PromotionDialogAdapter(this.context);
        rcvDialogPromotion.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PromotionTagListBean.PromotionTagInfoBean promotionTagInfoBean = mAdapter.getData().get(position);
                // The type string is converted to an int: for example "6" and "7" both open the
                // conditional promotion page, and any number other than 1, 2, 3, 6 or 7 does
                // nothing.
                switch (NumberUtils.toInt(mAdapter.getData().get(position).getPromotionType())) {
                    case 1:
                        // The store id is read from AppSession.currentUser, so a logged in user must
                        // exist when type 1 is tapped.
                        PageRouter.startPromotionGoodsList(context, promotionTagInfoBean.getPromotionId()+"", AppSession.currentUser.getStoreId());
                        break;
                    case 2:
                        showPreFreeShipDialog(promotionTagInfoBean);
                        break;
                    case 3:
                        PageRouter.startPromotionDetail((Context) context, promotionTagInfoBean.getPromotionId());
                        break;
                    case 6:
                    case 7:
                        PageRouter.startConditionalPromotion(context, promotionTagInfoBean.getPromotionId());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void setProDetailBean(PromotionTagListBean proDetailBean) {
        // Replaces all rows with the bean's tag list, dropping any earlier rows.
        mAdapter.setNewData(proDetailBean.getPromotionTagList());
    }

    @OnClick({R.id.dialog_done_tv})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_done_tv ://完成
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 显示满包邮区域dialog
     */
    private void showPreFreeShipDialog(PromotionTagListBean.PromotionTagInfoBean promotionTagInfoBean) {
        // Nothing is shown when the tag has no discount entries.
        if (!CollectionUtils.isEmpty(promotionTagInfoBean.getPromotionDiscountList())) {
            if (proFreeShippingRegionDialog == null) {
                proFreeShippingRegionDialog = new ProFreeShippingRegionDiaolog(context);
                // The title is only set when the dialog is first built, so it follows the first
                // tapped tag's type name; later taps keep that title and only swap the data.
                if (TextUtils.equals("满件包邮", promotionTagInfoBean.getPromotionTypeName())) {
                    proFreeShippingRegionDialog.setTitle("满件包邮指定区域：");
                }
            }
            proFreeShippingRegionDialog.setData(promotionTagInfoBean.getPromotionDiscountList());
            proFreeShippingRegionDialog.show();
        }
    }
}
