/*
 * Lists goods in a full-screen PopupWindow dropped below an anchor view, each row with an image, a
 * title and a button that opens that item's product detail page. The constructor inflates the
 * layout and builds the popup and adapter once; showGoods then swaps in the list and shows the
 * popup. Tapping the root LinearLayout dismisses the popup, and the inner adapter's single click
 * listener maps a tapped button back to its row through a position tag.
 */
package app.zalletix.a15998.view.H5;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.GoodsBean;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.base.U1CityAdapter;

import java.util.List;

public class ArticleGoodsPopWindow {

    private BaseActivity activity;
    private PopupWindow popupWindow;
    private ArticleGoodsAdapter adapter;

    /**
     * View the popup hangs below in showGoods.
     */
    private View anchorView;

    public ArticleGoodsPopWindow(BaseActivity activity,View anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
        initView();
    }

    /**
     * Called from the constructor; calling it again builds a new popup and adapter and drops the
     * old ones.
     */
    public void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.popwindow_web_article_goods_expand, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background is what lets a PopupWindow react to outside touches on older
        // Android releases; together with the two settings below, the popup closes on an outside
        // touch or back press.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        ListView listView = (ListView) view.findViewById(R.id.web_article_goods_expand_lv);

        adapter = new ArticleGoodsAdapter();
        listView.setAdapter(adapter);

        // A tap on this layout closes the popup; the list rows take their own clicks.
        LinearLayout linearlayout = (LinearLayout) view.findViewById(R.id.popwindow_ll);
        linearlayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * The models are replaced before showing, so each call shows only the list passed in; the zero
     * x offset aligns the popup's left edge with the anchor's.
     */
    public void showGoods(List<GoodsBean> modeList) {
        adapter.setModels(modeList);

        popupWindow.showAsDropDown(anchorView, 0, DensityUtils.dip2px(activity, 0));
    }

    private class ArticleGoodsAdapter extends U1CityAdapter<GoodsBean> implements View.OnClickListener {

        public ArticleGoodsAdapter() {
            super(activity);

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled row is reused as is; only a new row is inflated, and every field is then
            // rebound below.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_artcle_goods_expand, null);
            }

            // Rows are read from getModels(), so showGoods must have set the models before the
            // list binds.
            GoodsBean goodsBean = getModels().get(position);

            ImageView pic = ViewUtils.get(convertView, R.id.item_article_goods_expand_riv);

            // The picture URL is passed through ImageUrlHelper with size 200 before loading.
            String picUrl = ImageUrlHelper.getSizedUrl(activity, goodsBean.getPicUrl(), 200);
            ImageLoader.getInstance().displayImage(picUrl, pic);

            TextView titleTv = ViewUtils.get(convertView, R.id.item_article_goods_expand_tv);
            StringUtils2.setText(titleTv, goodsBean.getTitle());

            TextView shopBtn = ViewUtils.get(convertView, R.id.item_article_goods_expand_action_tv);
            // The tag is rewritten on every bind because a recycled row still carries the position
            // it showed before.
            shopBtn.setTag(R.id.tag_position, position);
            // The adapter itself is the one shared listener for every row's button.
            shopBtn.setOnClickListener(this);

            return convertView;
        }

        @Override
        public void onClick(View v) {
            // Unboxes the Integer stored at bind time to find the tapped row's model.
            int position = (int) v.getTag(R.id.tag_position);
            GoodsBean goodsBean = getModels().get(position);
            // The id is turned into a String by concatenation; for example, id 42 is passed as
            // "42".
            PageRouter.openProductDetail((Context) activity, "" + goodsBean.getId());//跳转到详情
        }
    }

}
