/*
 * Binds each live-room product to a list row. The row shows a 1-based index badge with a grey
 * border, a thumbnail loaded from a URL resized for 200, the title, and the member price. The
 * original price is struck through, and it appears only when the member price is lower. The
 * divider under the row is hidden for the last item.
 */
package app.zalletix.a15998.view.liveShow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.BorderHelper;
import app.zalletix.a15998.model.javabean.liveShow.LiveShowGoodsBean;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.base.U1CityAdapter;

public class LiveShowGoodsAdapter extends U1CityAdapter<LiveShowGoodsBean> {

    public LiveShowGoodsAdapter(Context context) {
        super(context);
    }



    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null)
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_live_show_goods, null);

        LiveShowGoodsBean goodsBean = getItem(position);
        TextView tvItemLiveShowGoodsNum = (TextView) com.sylarix.androidframe.common.ViewUtils.get(view, R.id.item_live_show_goods_num_tv);
        tvItemLiveShowGoodsNum.setText(String.valueOf(position +1));    //position从0开始，因此要position+1
        // 10 dp is converted to pixels for the screen density and passed together with the grey
        // border colour.
        BorderHelper.getInstance().applyBorderWidthAndRadius(tvItemLiveShowGoodsNum, DensityUtils.dpToPx(getContext(),10), Color.parseColor("#dddddd"));

        ImageView imageView = (ImageView) com.sylarix.androidframe.common.ViewUtils.get(view, R.id.item_live_show_goods_iv);
        // The picture URL is rewritten for size 200 before loading, and the default goods drawable
        // is passed as the placeholder.
        ImageLoader.getInstance().displayImage(ImageUrlHelper.getResizedUrl(getContext(), goodsBean.getPicUrl(), 200), R.drawable.ic_goods_default, imageView);

        TextView tvGoodsTitle = (TextView)com.sylarix.androidframe.common.ViewUtils.get(view, R.id.item_live_show_goods_title_tv);
        StringUtils2.setText(tvGoodsTitle, goodsBean.getTitle());
        TextView tvGoodsMemberPrice = (TextView)com.sylarix.androidframe.common.ViewUtils.get(view, R.id.item_live_show_goods_member_price_tv);
        tvGoodsMemberPrice.setText(goodsBean.getMemberPriceText());
        TextView tvGoodsPrice = ((TextView)com.sylarix.androidframe.common.ViewUtils.get(view, R.id.item_live_show_goods_price_tv));
        if(goodsBean.getMemberPrice()<goodsBean.getPrice()) {    //会员价格小于原价时，显示原价
            tvGoodsPrice.setText(goodsBean.getPriceText());
            // 0x10 is Paint.STRIKE_THRU_TEXT_FLAG. setFlags replaces all the paint's flags, so
            // anti-aliasing is added back alongside the strike-through.
            tvGoodsPrice.getPaint().setFlags(0x10 | Paint.ANTI_ALIAS_FLAG);
        }else{
            // A recycled row may keep the strike-through flag, but with empty text nothing is
            // drawn.
            tvGoodsPrice.setText("");
        }

        View view2 = com.sylarix.androidframe.common.ViewUtils.get(view, R.id.item_live_show_goods_border_view);
        // INVISIBLE rather than GONE keeps the last row the same height as the others.
        if(position==getCount()-1)
            view2.setVisibility(View.INVISIBLE);
        else
            view2.setVisibility(View.VISIBLE);


        return view;
    }
}
