/*
 * Ties the address form screen, its presenter and its model together: the presenter takes form
 * values from the screen, the model returns rx Observables for the area list, the submit and the
 * image upload, and each outcome goes back to the screen through a matching success or error
 * method on View.
 */
package app.zalletix.a15998.presenter.customer;

import android.content.Context;
import android.graphics.Bitmap;

import app.zalletix.a15998.presenter.logistics.base.BasePresenter;
import app.zalletix.a15998.presenter.logistics.base.BaseView;

import com.sylarix.module.common.JsonResponse;

import org.json.JSONObject;

import rx.Observable;

/**
 * Contract for the delivery address form: the area list, the submitted address and the id-card
 * photo upload.
 */
public interface AddressDetailContract {

    interface View extends BaseView<Presenter> {

        Context getContext();

        /**
         * The Context and the save button are exposed here; Model.submitDeliveryDetail takes a
         * Context and a view in addition to the form fields.
         */
        android.view.View getSaveBtn();

        void submitDeliveryDetailSuccess(JsonResponse response);

        void submitDeliveryDetailError(String msg);

        void postImageSuccess(JSONObject resultMap, Bitmap bitmap);

        void postImageError();

        /**
         * The area list is passed on as a raw String, matching the Model's Observable<String>.
         */
        void getAreaListSuccess(String areaList);

        void getAreaListError();
    }

    interface Presenter extends BasePresenter {

        void getAreaList();

        void submitDeliveryDetail(String receiver, String receiverPhone, String province, String provinceData,
                                  String cityId, String city, String districtId, String district, String getTimeType,
                                  String getTimetext, String addressInfo, String houseNumber, String detailedAddress,
                                  String identityNumber, String idPhoto, String idPhoto2, String addressId, double lng,
                                  double lat, String storeId);

        void postImage(Bitmap bitmap, int wP);
    }

    interface Model {

        Observable<String> getAreaList();

        /**
         * Takes the same form fields, in the same order, as the Presenter's submitDeliveryDetail,
         * preceded by a Context and a view; lng comes before lat.
         */
        Observable<JsonResponse> submitDeliveryDetail(Context context, android.view.View view, String receiver, String receiverPhone,
                                                      String province, String provinceData, String cityId, String city,
                                                      String districtId, String district, String getTimeType, String getTimetext,
                                                      String addressInfo, String houseNumber, String detailedAddress,
                                                      String identityNumber, String idPhoto, String idPhoto2, String addressId,
                                                      double lng, double lat, String storeId);

        /**
         * Unlike the Presenter's postImage(bitmap, wP), the Model's upload takes a Context and a
         * String name.
         */
        Observable<JSONObject> postImage(Context context, Bitmap bitmap, String name);
    }
}
