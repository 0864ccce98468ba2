/*
 * Declares the callbacks the presenter makes into the address-selection screen. They report the
 * area list load, the service-range check of the located POI, and a successful address submission.
 */
package app.zalletix.a15998.view.product.productArea.nextDayService;

import android.support.annotation.IntRange;

import app.zalletix.a15998.model.javabean.productList.NextDayServiceAddressBean;

import com.amap.api.services.core.PoiItem;
import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

public interface NextDaySerAddressSelectContract {

    interface View extends MvpView {
        void getNextDaySerAreaListSuccess(List<NextDayServiceAddressBean.CityAddress> cityAddresses);

        void getNextDaySerAreaListFail();

        void poiLocatedCheckSuccess(PoiItem poiItem);

        void poiLocatedCheckFail(PoiItem poiItem);

        /**
         * The first argument carries the click source (CLICK_RL_2_CHECK or CLICK_ELV_2_CHECK); the
         * positions are meaningful only for a list pick.
         */
        void submitDeliveryAddDetailSuccess(int clickRl2Check, @IntRange(from = 0) int groupPosition, @IntRange(from = 0) int childPosition);
    }

}
