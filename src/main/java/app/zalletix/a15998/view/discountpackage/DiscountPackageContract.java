/*
 * Declares the view callbacks for the discount package screens. The base View carries
 * showEmptyView, which both views share. ActivityView adds title data and the order-check result
 * and is implemented by DiscountPackageActivity, while FragmentView adds one package's list data.
 */
package app.zalletix.a15998.view.discountpackage;

import app.zalletix.a15998.model.javabean.discountpackage.DiscountPackageBean;
import app.zalletix.a15998.model.javabean.discountpackage.DiscountPackageTitleBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

public interface DiscountPackageContract {

    interface View extends MvpView {

        /**
         * 显示空视图
         */
        void showEmptyView(String code, String message);
    }

    interface ActivityView extends View {

        /**
         * 显示标题数据
         */
        void showTitleData(DiscountPackageTitleBean titleBean);

        /**
         * 处理下单校验结果
         */
        void goOrderCheck(JsonResponse response);
    }

    interface FragmentView extends View {

        /**
         * 显示数据
         */
        void showListData(DiscountPackageBean packageBean);
    }
}
