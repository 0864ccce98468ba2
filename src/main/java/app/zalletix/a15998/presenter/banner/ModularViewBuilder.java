/*
 * Turns a configured page module into a banner view. The module's JSON data list is parsed into
 * banner items, and its style number picks which builder produces the view. Styles 0 and 4 to 8 go
 * to BannerFactory methods. Styles 1 to 3 go to a BannerView that receives the style itself. Any
 * other style yields a placeholder inflated from the unknown-module layout. Height comes from the
 * module, and for some styles so does width, parsed to an int.
 */
package app.zalletix.a15998.presenter.banner;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.customizedView.CustomModularBean;
import app.zalletix.a15998.model.javabean.homepage.BannerAdBean;
import app.zalletix.a15998.view.customizedView.BannerFactory;
import app.zalletix.a15998.view.customizedView.BannerView;
import app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder.UnknowTypeHolder;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.utils.json.JsonUtil;

import java.util.List;

public class ModularViewBuilder {

    /**
     * Parses the data list once up front, so every branch shares the same list. For example, style
     * 3 reaches the BannerView branch with the whole list, while style 9 falls to the default and
     * ignores it. The context is cast to Activity in the BannerView branch, so callers reaching it
     * must pass an Activity.
     */
    public static View buildView(Context context, CustomModularBean modularBean){

        List<BannerAdBean> bannerDatas = JsonUtil.getInstance().listFromJson(modularBean.getModularDataList(), BannerAdBean.class);
        View view;
        switch (modularBean.getModularStyle()) {
            case 0:
                // Style 0 shows only the first item, so an empty data list falls back to the
                // placeholder view.
                if (bannerDatas.isEmpty()) {
                    view = createUnknownView(context);
                    break;
                }
                view = BannerFactory.getInstance(context).createSingleView(context, modularBean.getModularHeight(), bannerDatas.get(0));
                break;
            case 1:
            case 2:
            case 3:
                BannerView bannerView = new BannerView(context);
                view = bannerView;
                bannerView.setBannerData((Activity)context,modularBean.getModularStyle(), bannerDatas, modularBean.getModularHeight());
                break;
            case 4:
                view = BannerFactory.getInstance(context).createHorizontalRecycleView(context, modularBean.getModularHeight(), NumberUtils.toInt(modularBean.getModularWidth()), bannerDatas);
                break;
            case 5:
                view = BannerFactory.getInstance(context).createGridView(context, modularBean.getModularHeight(), bannerDatas, modularBean.getModularStyle());
                break;
            case 6:
                view = BannerFactory.createCommonBanner(context, NumberUtils.toInt(modularBean.getModularWidth()), modularBean.getModularHeight(), bannerDatas, modularBean.getModularStyle());
                break;
            case 7:
                view = BannerFactory.getInstance(context).createTopBottomBanner(context, NumberUtils.toInt(modularBean.getModularWidth()), modularBean.getModularHeight(), bannerDatas);
                break;
            case 8:
                view = BannerFactory.createLeftRightBanner(context, modularBean.getModularHeight(), bannerDatas);
                break;
            default:
                view = createUnknownView(context);
                break;
        }
        return view;
    }

    /**
     * Inflates the placeholder without a parent, wraps it in UnknowTypeHolder and returns that
     * holder's view. The context is cast to Activity, so a non-Activity context throws
     * ClassCastException here.
     */
    static View createUnknownView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_modular_unknow, null);
        UnknowTypeHolder unknowTypeHolder = new UnknowTypeHolder(view, (Activity) context);
        return unknowTypeHolder.getView();
    }

}
