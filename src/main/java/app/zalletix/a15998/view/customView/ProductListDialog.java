/*
 * Shows a fixed-height dialog that lists goods which could not be bought, with one button and an
 * optional close icon. The three-argument constructor stores the list and dialog type, then calls
 * initView. initView looks up the views, fills the list and sets the texts for either the
 * payment-failure or the shopping-cart case.
 */
package app.zalletix.a15998.view.customView;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.shop.R;
import app.zalletix.a15998.model.javabean.homepage.AvailableGoodsBean;
import app.zalletix.a15998.view.DialogProductListAdapter;

import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class ProductListDialog extends BaseDialog {
    /**
     * Selects the texts and visibility in initView. Any value other than DIALOGTYPE_PAY gets the
     * shopping-cart layout.
     */
    public static final int DIALOGTYPE_SHOPPING_CART = 1;
    public static final int DIALOGTYPE_PAY = 0;
    private int dialogType = DIALOGTYPE_PAY;

    private View customView;
    private ImageView dialogCloseIv;
    private TextView dialogTitleTv;
    private TextView dialogTipTv;
    private Button mbutton;
    private ListView productlistView;

    private List<AvailableGoodsBean> goodsBeanList = new ArrayList<>();
    private Context mContext;

    public ProductListDialog(Activity context) {
        super(context);
        customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_product_list, null);
        setContentView(customView);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Fixes the dialog height at 430dp converted to pixels for the device density.
        attributes.height = DensityUtils.dip2px(context, 430.0F);
        getWindow().setAttributes(attributes);
    }


    private View.OnClickListener onBtnClickListener;
    private View.OnClickListener onIvCloseClickListener;

    /**
     * Needs mbutton, which only initView assigns, so call this only on a dialog built with the
     * three-argument constructor.
     */
    public void setBtnClickListener(View.OnClickListener listener) {
        this.onBtnClickListener = listener;
        mbutton.setOnClickListener(onBtnClickListener);
    }

    /**
     * Same rule as setBtnClickListener: dialogCloseIv exists only after initView has run.
     */
    public void setIvCloseClickListener(View.OnClickListener listener) {
        this.onIvCloseClickListener = listener;
        dialogCloseIv.setOnClickListener(onIvCloseClickListener);
    }

    public ProductListDialog(Activity context, List<AvailableGoodsBean> list, int dType) {
        this(context);
        this.goodsBeanList = list;
        this.dialogType = dType;
        this.mContext = context;

        // Must follow the field assignments, because initView reads goodsBeanList and dialogType.
        initView();
    }

    public View getCustomView() {
        return customView;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        super.initView();

        productlistView = (ListView) customView.findViewById(R.id.pull_to_refresh_adapter_view);
        dialogCloseIv = (ImageView) customView.findViewById(R.id.dialog_close_iv);
        dialogTitleTv = (TextView) customView.findViewById(R.id.dialog_title_tv);
        dialogTipTv = (TextView) customView.findViewById(R.id.dialog_tip_tv);
        mbutton = (Button) customView.findViewById(R.id.btn_bugnow);
        DialogProductListAdapter adapter = new DialogProductListAdapter(context, goodsBeanList, DialogProductListAdapter.DIALOGTYPE_PAY);
        adapter.addData(goodsBeanList);
        productlistView.setAdapter(adapter);
        // The payment case keeps the tip text and shows the close icon. The other case hides both,
        // leaving the button as the only way out.
        if (dialogType == DIALOGTYPE_PAY) {
            mbutton.setText("加入购物车下单");
            dialogTitleTv.setText("支付失败，部分商品活动已结束");
            dialogCloseIv.setVisibility(View.VISIBLE);
        } else {
            mbutton.setText("确定");
            dialogTitleTv.setText("以下商品暂不能购买");
            dialogTipTv.setVisibility(View.GONE);
            dialogCloseIv.setVisibility(View.GONE);
        }
    }
}
