/*
 * A LinearLayout for the remark part of a refund or return request, with an optional grid of
 * evidence pictures. The constructor inflates the layout and binds the views. initView then sets
 * the hint, prefills text from the order, and builds the picture grid only for return-goods types.
 * Pictures arrive in PicAdapter from the order's URLs, loaded asynchronously, or from
 * PictureTaker. PicAdapter keeps a trailing null entry that acts as the upload button. initView
 * must run before getPicList or either dialog, because it creates mPicAdapter and mPictureTaker.
 * The host must forward onActivityResult, and the context must be an Activity.
 */
package app.zalletix.a15998.view.order.refundAction.apply;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.order.OrderBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.Component.imageLoader.listener.ImageBitmapListener;
import com.sylarix.androidframe.Component.pictureTaker.PictureTakeDialog;
import com.sylarix.androidframe.Component.pictureTaker.PictureTaker;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class RefundApplyRemarkView extends LinearLayout {
    @Bind(R.id.refund_remark_et)
    EditText refundRemarkEt;
    @Bind(R.id.refund_pic_ll)
    LinearLayout refundPicLl;
    @Bind(R.id.pic_border_view)
    View picBorderView;
    @Bind(R.id.refund_pic_rv)
    RecyclerView refundPicRv;

    /**
     * Created only in initView's return-goods branch. Its list holds up to three bitmaps, plus a
     * null upload slot while fewer than three are present.
     */
    private PicAdapter mPicAdapter;
    private PictureTaker mPictureTaker;
    /**
     * Created on first use and reused for later shows.
     */
    private PictureTakeDialog pictureTakeDialog;
    private Context mContext;

    public RefundApplyRemarkView(Context context) {
        this(context, null);
    }

    public RefundApplyRemarkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefundApplyRemarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // The layout must be attached as children of this view before ButterKnife.bind, since the
        // ids are searched within this view.
        inflate(mContext, R.layout.view_refund_apply_remark, this);
        ButterKnife.bind(this);
    }

    public void destroy() {
        ButterKnife.unbind(this);
    }

    public String getReasonRemark() {
        // Trimmed, so input of only spaces comes back as an empty string.
        return refundRemarkEt.getText().toString().trim();
    }

    public ArrayList<Bitmap> getPicList() {
        // Copies the adapter list without the null upload slot; for example, [a, b, null] gives
        // [a, b].
        ArrayList<Bitmap> dataList = new ArrayList<>();
        List<Bitmap> data = mPicAdapter.getData();
        if (!CollectionUtils.isEmpty(data)) {
            for (Bitmap bitmap : data) {
                if (bitmap != null) {
                    dataList.add(bitmap);
                }
            }
        }
        return dataList;
    }

    public void initView(OrderBean orderBean, int refundType) {
        // If the type is neither return-goods nor refund-only, the layout's own hint is kept.
        if (RefundApplyUtils.isReturnGoods(refundType)) {
            refundRemarkEt.setHint("请填写退货说明");
        } else if (RefundApplyUtils.isRefundOnly(refundType)) {
            refundRemarkEt.setHint("请填写退款说明");
        }
        if (orderBean != null) {
            // Types 2 and 3 prefill from different order fields. Any other type leaves the text as
            // inflated.
            if (refundType == 2) {
                StringUtils2.setText(refundRemarkEt, orderBean.getBackRemark());
            } else if (refundType == 3) {
                StringUtils2.setText(refundRemarkEt, orderBean.getRefundRemark());

            }
            //如果支付取消是付款帐户不能提现失败， 显示备注信息。
            if (orderBean.isOrderCancleByPayAccountFail()) {
                // Runs after the type-based hint, so this hint replaces it whenever the flag is
                // set.
                refundRemarkEt.setHint("请填写备注信息");
            }
        }

        if (RefundApplyUtils.isReturnGoods(refundType)) {
            refundPicLl.setVisibility(VISIBLE);
            picBorderView.setVisibility(VISIBLE);
            refundPicRv.setVisibility(VISIBLE);
            // Three columns match the three-picture cap enforced in addPic.
            refundPicRv.setLayoutManager(new GridLayoutManager(mContext, 3));
            ArrayList<Bitmap> picList = new ArrayList<>();
            // The list starts with only the null entry, which convert draws as the upload image
            // without a delete icon.
            picList.add(null);
            mPicAdapter = new PicAdapter(picList);
            refundPicRv.setAdapter(mPicAdapter);
            mPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    switch (view.getId()) {
                        case R.id.iv_evidence_pic:
                            // Only the empty upload slot opens the picker; tapping an existing
                            // picture does nothing.
                            if (mPicAdapter.getItem(position) == null) {
                                showPictureTakerDialog();
                            }
                            break;
                        case R.id.iv_del_pic:
                            showDelPicDialog(position);
                            break;
                        default:
                            break;
                    }
                }
            });
            // Only type 2 preloads the order's stored pictures; other return-goods types start
            // with an empty grid.
            if (refundType == 2) {
                initPicInfo(orderBean);
            }
            initPictureTaker();
        } else {
            refundPicLl.setVisibility(GONE);
            picBorderView.setVisibility(GONE);
            refundPicRv.setVisibility(GONE);
        }
    }

    /**
     * Starts one asynchronous load per picture URL. Each success is appended through addPic in
     * completion order, not URL order. A failed load adds nothing.
     */
    private void initPicInfo(OrderBean orderBean) {
        if (orderBean != null) {
            String[] picInfoList = orderBean.getPicInfoList();
            if (picInfoList != null) {
                for (int i = 0; i < picInfoList.length; i++) {
                    ImageLoader.getInstance().loadBitmap(mContext, picInfoList[i], new ImageBitmapListener() {
                        @Override
                        public void getBitmapSuccess(String url, Bitmap bitmap) {
                            mPicAdapter.addPic(bitmap);
                        }

                        @Override
                        public void getBitmapError(String url) {

                        }
                    });
                }
            }
        }
    }

    private void initPictureTaker() {
        mPictureTaker = new PictureTaker((Activity) mContext, "/LDY");
        // Cropping is off, so the taken bitmap goes straight to addPic unchanged.
        mPictureTaker.setCrop(false);
        mPictureTaker.setListener(new PictureTaker.OnTakePictureListener() {
            @Override
            public void onPictureTaked(Bitmap mBitmap) {
                if (mBitmap != null) {
                    mPicAdapter.addPic(mBitmap);
                }
            }
        });
    }

    public void showPictureTakerDialog() {
        if (pictureTakeDialog == null) {
            pictureTakeDialog = new PictureTakeDialog((Activity) mContext, mPictureTaker);
        }
        pictureTakeDialog.show();
    }

    /**
     * Asks for confirmation before deleting a picture. The position is captured when the dialog
     * opens, and OK removes that index.
     */
    public void showDelPicDialog(final int position) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_refund_success);
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        TextView tvOk = (TextView) dialog.getWindow().findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPicAdapter.removePic(position);
                dialog.dismiss();
            }
        });
        TextView tvCancel = (TextView) dialog.getWindow().findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The host activity must pass its results here. Otherwise a taken picture never reaches the
     * listener set in initPictureTaker.
     */
    public void onActivityResult(Intent data, int requestCode) {
        mPictureTaker.onActivityResult(data, requestCode);
    }

    private class PicAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {
        public PicAdapter(@Nullable List<Bitmap> data) {
            super(R.layout.item_refund_pic, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Bitmap item) {
            // A null item shows the upload drawable with the delete icon hidden. A bitmap shows
            // itself with the delete icon visible.
            ImageView ivPic = helper.getView(R.id.iv_evidence_pic);
            ImageView ivDel = helper.getView(R.id.iv_del_pic);
            if (item != null) {
                ivPic.setImageBitmap(item);
                ivDel.setVisibility(VISIBLE);

            } else {
                ivPic.setImageResource(R.drawable.img_upload);
                ivDel.setVisibility(GONE);
            }
            // Registering both children routes their taps to the onItemChildClick listener set in
            // initView.
            helper.addOnClickListener(R.id.iv_evidence_pic);
            helper.addOnClickListener(R.id.iv_del_pic);
        }

        // at most three slots: a full list drops its trailing placeholder
        private void addPic(Bitmap pic) {
            // With [a, b, null], size 3: the null at index 2 is removed and c appended, giving [a,
            // b, c]. With [a, null]: c is inserted before the last entry, giving [a, c, null].
            if (mData.size() == 3) {
                mData.remove(2);
                mData.add(pic);
            } else {
                mData.add(mData.size() - 1, pic);
            }
            notifyDataSetChanged();
        }

        private void removePic(int position) {
            // Removing index 1 from [a, b, c] leaves [a, c]; the last entry is not null, so the
            // upload slot returns as [a, c, null]. Removing index 0 from [a, b, null] leaves [b,
            // null], and nothing is appended.
            mData.remove(position);
            if (mData.get(mData.size() - 1) != null) {
                mData.add(null);
            }
            notifyDataSetChanged();
        }
    }
}
