/*
 * Fills a dialog list with one row per goods item, showing title, SKU, quantity, member price and
 * picture, for either a payment dialog or a shopping-cart dialog. The showType given to the
 * constructor stays fixed for the adapter and decides, on every row, whether the price label or
 * the tip label is visible.
 */
package app.zalletix.a15998.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.homepage.AvailableGoodsBean;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.base.U1CityAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DialogProductListAdapter extends U1CityAdapter<AvailableGoodsBean> implements View.OnClickListener {

    public static final int DIALOGTYPE_PAY = 0;
    public static final int DIALOGTYPE_SHOPPING_CART = 1;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Always two decimal places, e.g. a member price of 12.5 shows as ¥12.50.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private List<AvailableGoodsBean> goodsBeanList = new ArrayList<>();
    //0是支付，1是购物车。
    private int showType;

    public DialogProductListAdapter(Context mContext, List<AvailableGoodsBean> goodsBeanList, int showType) {
        this.mContext = mContext;
        this.showType = showType;
        mInflater = LayoutInflater.from(mContext);
        this.goodsBeanList = goodsBeanList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are read from the base adapter's models, not from goodsBeanList.
        AvailableGoodsBean goods = getModels().get(position);

        // A recycled row is reused as it is, so every view is looked up and rebound on each call.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_dialog_product_list, null);
        }

        TextView productTitleTv = (TextView) convertView.findViewById(R.id.product_title_tv);
        TextView productTipTv = (TextView) convertView.findViewById(R.id.product_tip_tv);
        TextView productPrice = (TextView) convertView.findViewById(R.id.product_price_tv);
        TextView productSku = (TextView) convertView.findViewById(R.id.product_sku_tv);
        TextView productNumber = (TextView) convertView.findViewById(R.id.product_number_tv);
        ImageView goodsIv = (ImageView) convertView.findViewById(R.id.item_goods_iv);
        StringUtils2.setText(productTitleTv, goods.getTitle());
        StringUtils2.setText(productPrice, "¥" + df.format(goods.getMemberPrice()));
        StringUtils2.setText(productSku, goods.getProductSKU());
        // Quantity is shown with an x prefix, e.g. 3 becomes x3.
        StringUtils2.setText(productNumber, "x" + goods.getNum());
        ImageLoader.getInstance().displayImage(goods.getPicUrl(), R.drawable.list_loading_goods2, goodsIv);
        // Both labels are set in each branch. Any showType other than DIALOGTYPE_PAY takes the
        // cart layout, with the tip shown and the price hidden.
        if (showType == DIALOGTYPE_PAY) {
            productTipTv.setVisibility(View.GONE);
            productPrice.setVisibility(View.VISIBLE);
        } else {
            productTipTv.setVisibility(View.VISIBLE);
            productPrice.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
    }

}
