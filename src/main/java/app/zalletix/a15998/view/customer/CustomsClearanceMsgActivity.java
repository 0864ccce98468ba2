/*
 * Shows the ID-card details a customer supplied for customs clearance of an order passed in by the
 * launching intent. onCreate binds the views first, because every later step uses them. It then
 * sets up the title bar, toolbar title and back navigation, and fills the views from the OrderBean
 * in the "OrderBean" extra. onDestroy releases the bindings after the base class's teardown.
 */
package app.zalletix.a15998.view.customer;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.model.javabean.order.OrderBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.StringUtils2;

public class CustomsClearanceMsgActivity extends LdyBaseActivity{
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.receiver_name_tv)
    TextView receiverNameTv;
    @Bind(R.id.receiver_idcard_name_tv)
    TextView receiverIdcardNameTv;
    @Bind(R.id.receiver_idcard_notice_tv)
    TextView receiverIdcardNoticeTv;
    @Bind(R.id.receiver_idcard_tv)
    TextView receiverIdcardTv;
    @Bind(R.id.positive_pic_iv)
    ImageView positivePicIv;
    @Bind(R.id.negative_pic_iv)
    ImageView negativePicIv;
    @Bind(R.id.receiver_idcard_rl)
    RelativeLayout receiverIdcardRl;
    @Bind(R.id.receiver_type_tv)
    TextView receiverTypeTv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Read from the intent in initData; it is null until then.
     */
    private OrderBean order;

    @Override
    protected void onCreate() {
        // Must come first: setImmersion, initTittle and initData all dereference bound view
        // fields.
        ButterKnife.bind(this);
        setImmersion();
        initTittle();
        initData();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_custom_clearance_msg;
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(toolbar, true);
    }

    public void initTittle() {
        toolbarTitle.setText("清关材料");
        // The toolbar's navigation icon behaves exactly like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    public void initData() {
        // The extra must be present, because the card-number check below reads from order without
        // testing it for null.
        order = (OrderBean) getIntent().getSerializableExtra("OrderBean");
        boolean flagA = false, flagB = false;
        // The views are filled only when a card number exists; otherwise every view keeps what the
        // layout gives it and both photos stay as inflated.
        if (!StringUtils2.isEmpty(order.getCardNo())) {
            StringUtils2.setLabelText(receiverIdcardTv, order.getCardNo(), "身份证号："); // 身份证号
            StringUtils2.setText(receiverNameTv, order.getRealName()); // 收货人
            StringUtils2.setLabelText(receiverIdcardNameTv, order.getRealName(), "真实姓名：");// 真实姓名

            // Trade type 2 labels the person as payer; every other value labels them as receiver.
            if (order.getOrderTradeType() == 2) {
                receiverTypeTv.setText("付款人 ");

            } else
                receiverTypeTv.setText("收货人 ");// 收货人

            // flagA and flagB record whether the front and back photo URLs are non-empty, and they
            // decide both loading and visibility below.
            if (!StringUtils2.isEmpty(order.getCardPositivePic()))
                flagA = true;

            if (!StringUtils2.isEmpty(order.getCardNativePic())) flagB = true;

            if (flagA) {
                // The URL is built through ImageUrlHelper with a size argument of 400, and the
                // image loader then fills the view.
                String imgUrl = ImageUrlHelper.getScaledImageUrl(this, order.getCardPositivePic(), 400);
                ImageLoader.getInstance().displayImage(imgUrl, positivePicIv);

            }

            if (flagB) {
                String imgUrl = ImageUrlHelper.getScaledImageUrl(this, order.getCardNativePic(), 400);
                ImageLoader.getInstance().displayImage(imgUrl, negativePicIv);
            }

            // Visibility is all-or-nothing. With only the front URL present, both views are shown
            // and the back view simply receives no loaded image.
            if (!flagB && !flagA) { // 两张图片都没有时隐藏图片
                positivePicIv.setVisibility(View.GONE);
                negativePicIv.setVisibility(View.GONE);

            } else {
                positivePicIv.setVisibility(View.VISIBLE);
                negativePicIv.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * The generated binder routes clicks on both ID-card images here, wrapped in debouncing
     * listeners.
     */
    @OnClick({R.id.positive_pic_iv, R.id.negative_pic_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields, so no view may be touched after this point.
        ButterKnife.unbind(this);
    }
}
