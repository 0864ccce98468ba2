/*
 * Same two callbacks as the goods listener, but carrying a HomeServiceModulesBean: one for a
 * tapped item with its view, one for the more action.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.listener;

import android.view.View;

import app.zalletix.a15998.model.javabean.homepage.HomeServiceModulesBean;

public interface ServiceHorizontalViewHolderClick {

    void onGoodClick(View view, HomeServiceModulesBean homeGoodsModulesBean, int  viewModuleType);

    void onMoreClick(HomeServiceModulesBean homeGoodsModulesBean, int  viewModuleType);
}
