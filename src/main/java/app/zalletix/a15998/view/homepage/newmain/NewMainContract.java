/*
 * Declares the MVP contract for the main screen: an empty View marker on top of MvpView, and a
 * Model whose calls, apart from getTabItemInfo, return nothing and leave their results in stored
 * preferences, session state or the passed view.
 */
package app.zalletix.a15998.view.homepage.newmain;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface NewMainContract {

    interface View extends MvpView {

    }

    interface Model {

        /**
         * 获取底部导航栏数据
         */
        String getTabItemInfo();

        /**
         * 获取个人中心信息
         */
        void getCustomerMineInfo(Context activity);

        /**
         * 查看是否开通智惠支付
         */
        void getCustomerCode(Context activity);

        /**
         * 更新用户最新信息
         */
        void updateCustomerLatestInfo(Context context);

        /**
         * Reports a login to the server; NewMainModel only sends it for a logged-in user.
         */
        void updateCustomerLoginTime(Context context);

        /**
         * 获取并保存区域列表
         */
        void updateAddress(Context context);

        /**
         * 购物车数量
         */
        void setShoppingCartNum(Activity activity, TextView view);

    }

}
