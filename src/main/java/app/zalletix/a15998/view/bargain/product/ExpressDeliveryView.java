/*
 * Lists the user's delivery addresses for a bargain order inside a hosting dialog. setData
 * supplies the context, a cross-border flag, the address list and the dialog, and it shows an
 * empty-state view when there are no addresses. Tapping an address works differently for a
 * cross-border shop (flag 1) whose address lacks full identity details: it opens
 * BarginNewAddressDialog so the user can fill them in. Otherwise it submits the choice to the
 * server, posts a ShareParams event carrying the delivery id, and closes the host dialog. The edit
 * icon and the add button open the same dialog, and its updateData callback closes the host
 * dialog.
 */
package app.zalletix.a15998.view.bargain.product;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.ShareParams;
import app.zalletix.a15998.model.javabean.customer.AddressBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.widget.BaseDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExpressDeliveryView extends FrameLayout implements BarginNewAddressDialog.UpdateAddressDataListener {
    @Bind(R.id.rcy_address)
    RecyclerView rcyAddress;

    private BarginAddressAdapter mAdapter;
    /**
     * Assigned in setData and used by the click handlers for toasts, the Activity cast for dialogs
     * and the API callback, so setData must run before any click.
     */
    private Context context;
    private BaseDialog mDialog;
    /**
     * Compared against 1 to decide whether identity details are required, and passed unchanged to
     * every BarginNewAddressDialog.
     */
    private int isCrossBorder;

    private View emptyView;

    public ExpressDeliveryView(Context context) {
        this(context, null);
    }

    public ExpressDeliveryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressDeliveryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated and bound before initRecycleView, which uses rcyAddress.
        inflate(context, R.layout.layout_bargin_dialog_express_view, this);
        ButterKnife.bind(this, this);

        initRecycleView();
    }

    public void setData(Context context, int isCrossBorder, List<AddressBean> data, BaseDialog baseDialog) {
        this.context = context;
        this.isCrossBorder = isCrossBorder;
        mDialog = baseDialog;

        // Replaces the adapter's whole list; the empty check below looks at the adapter's data
        // after this replacement.
        mAdapter.setNewData(data);
        if (CollectionUtils.isEmpty(mAdapter.getData())) {
            //空视图设置
            mAdapter.isUseEmpty(true);
            emptyView = LayoutInflater.from(context).inflate(R.layout.layout_base_empty_view, null);
            ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.drawable.empty_image_address);
            ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("您还没有收获地址");
            ((TextView) emptyView.findViewById(R.id.tv_empty_more)).setText("快来添加一个吧");
            // The secondary line is made visible here so both empty-state texts show.
            emptyView.findViewById(R.id.tv_empty_more).setVisibility(VISIBLE);
            mAdapter.setEmptyView(emptyView);
        }

    }

    private void initRecycleView() {
        rcyAddress.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new BarginAddressAdapter(context);
        rcyAddress.setAdapter(mAdapter);
        // Tapping an address either opens the detail dialog or submits the selection, depending on
        // the cross-border flag and on checkCrossBorderAddressValid.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //若是跨境店铺，判断是否有身份信息，没有则弹窗填写
                if (isCrossBorder == 1 && !checkCrossBorderAddressValid(mAdapter.getData().get(position))) {
                    ToastUtils.show(context, "");
                    //弹出添加
                    BarginNewAddressDialog addressDialog = new BarginNewAddressDialog((Activity) context, ExpressDeliveryView.this);
                    // Mode 1 passes the tapped address for editing, matching the edit icon, while
                    // the add button passes null with mode 0.
                    addressDialog.setData(isCrossBorder, mAdapter.getData().get(position), 1);
                    addressDialog.show();
                } else {
                    //直接提交按钮
                    submitSelectDeliveryAddress(mAdapter.getData().get(position));
                    //更新最新的地址列表item
                    EventBus.getDefault().post(new ShareParams().setTitle(mAdapter.getData().get(position).getDeliveryId()).setContent("1"));
                    //如果弹窗打开则关闭
                    if (mDialog != null) {
                        // In this branch the host dialog closes at once; in the dialog branch it
                        // stays open until updateData is called back.
                        mDialog.dismiss();
                    }
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the edit icon is handled; clicks on any other child id fall through and do
                // nothing.
                switch (view.getId()) {
                    case R.id.iv_address_edit:
                        //编辑
                        BarginNewAddressDialog addressDialog = new BarginNewAddressDialog((Activity) context, ExpressDeliveryView.this);
                        addressDialog.setData(isCrossBorder, mAdapter.getData().get(position), 1);
                        addressDialog.show();
                        break;
                }
            }
        });
    }

    //判断跨境地址的身份信息是否完整
    private boolean checkCrossBorderAddressValid(AddressBean selectedAddressBean) {
        // True only when all four identity fields are non-empty; an address missing just the
        // card's back picture returns false and triggers the dialog.
        return !(StringUtils2.isEmpty(selectedAddressBean.getRealName())
                || StringUtils2.isEmpty(selectedAddressBean.getCardNo())
                || StringUtils2.isEmpty(selectedAddressBean.getCardPositivePic())
                || StringUtils2.isEmpty(selectedAddressBean.getCardNativePic())
        );
    }

    /**
     * 提交选中的收获地址
     *
     * @param addressBean
     */
    private void submitSelectDeliveryAddress(AddressBean addressBean) {
        // The request is asynchronous and both callbacks are empty, so the caller goes on to post
        // its event and close the dialog without waiting for the server's answer.
        EasySupportApi.getInstance().submitSelectDeliveryAddress(AppSession.currentUser.getCustomerId() + "", addressBean.getDeliveryId(), 1, new ApiRequestCallback(context) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
            }

            @Override
            public void onFinish(int load) {
            }
        });
    }

    @OnClick({R.id.btn_address_add})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_address_add:
                //添加
                BarginNewAddressDialog addressDialog = new BarginNewAddressDialog((Activity) context, ExpressDeliveryView.this);
                // A null address with mode 0 opens the dialog for creating a new address.
                addressDialog.setData(isCrossBorder,null, 0);
                addressDialog.show();
                break;
        }
    }

    /**
     * Invoked by BarginNewAddressDialog through the listener interface; it only closes the host
     * dialog when setData supplied one.
     */
    @Override
    public void updateData() {
            if (mDialog != null) {
                mDialog.dismiss();
            }

    }

}
