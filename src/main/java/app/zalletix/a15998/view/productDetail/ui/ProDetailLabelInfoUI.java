/*
 * Shows a product's labels. setProLabelInfo hides the whole section for a null or empty list;
 * otherwise it shows the section and hands the list to initProductLabelInfo. That method turns
 * each label bean into a SparseArray holding the icon url at key 0 and the name at key 1. It then
 * clears the multi-line label view and adds the new entries in one call.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.productDetail.ItemLabelBean;
import app.zalletix.a15998.view.productDetail.MultiLineTextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情ui,界面的标签
 */
public class ProDetailLabelInfoUI extends FrameLayout {

    @Bind(R.id.multi_line_product_label)
    MultiLineTextView multiLineProductLabel;
    @Bind(R.id.product_label_info_ll)
    LinearLayout productLabelInfoLl;
    private Context context;
    public ProDetailLabelInfoUI(Context context) {
        this(context, null);
    }

    public ProDetailLabelInfoUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProDetailLabelInfoUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.pro_detail_label_info_view, this);
        ButterKnife.bind(this, this);
        setVisibility(View.GONE);

        this.context = context;
    }

    public void setProLabelInfo(List<ItemLabelBean> itemLabelBeans) {
        if (CollectionUtils.isEmpty(itemLabelBeans)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            initProductLabelInfo(itemLabelBeans);
        }
    }

    private void initProductLabelInfo(List<ItemLabelBean> itemLabelBeans) {
        if (itemLabelBeans == null || itemLabelBeans.size() == 0) {
            productLabelInfoLl.setVisibility(View.GONE);
        } else {
            productLabelInfoLl.setVisibility(View.VISIBLE);

            // Keys 0 and 1 are the entry shape that MultiLineTextView.addAll receives, and the
            // labels keep the order of the input list.
            List<SparseArray> textLabels = new ArrayList<>();
            for (ItemLabelBean bean : itemLabelBeans) {
                SparseArray sparseArray = new SparseArray();
                sparseArray.put(0, bean.getItemLabelIconUrl());
                sparseArray.put(1, bean.getItemLabelName());
                textLabels.add(sparseArray);
            }

            // cleanAll and removeAllViews both run before adding, so each call replaces the labels
            // instead of appending. For example, two calls with three labels leave three labels,
            // not six.
            multiLineProductLabel.cleanAll();
            multiLineProductLabel.removeAllViews();
            multiLineProductLabel.addAll(textLabels);

        }
    }

}
