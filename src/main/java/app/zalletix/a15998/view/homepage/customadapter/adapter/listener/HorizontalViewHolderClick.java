/*
 * Callback for horizontal goods modules: one method handles a tapped good with its view, and the
 * other handles the module's more action.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.listener;

import android.view.View;

import app.zalletix.a15998.model.javabean.homepage.HomeGoodsModulesBean;

public interface HorizontalViewHolderClick {

    void onGoodClick(View view, HomeGoodsModulesBean homeGoodsModulesBean, int  viewModuleType);

    void onMoreClick(HomeGoodsModulesBean homeGoodsModulesBean, int  viewModuleType);
}
