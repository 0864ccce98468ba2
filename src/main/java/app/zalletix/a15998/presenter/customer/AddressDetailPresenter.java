/*
 * Mediates the delivery-address screen between its View and Model: it runs each Model Observable
 * on the io scheduler and delivers results to the View on the Android main thread. getAreaList
 * passes the cached area string through, submitDeliveryDetail wraps the submission in startLoading
 * and stopLoading and reports success or an error message, and postImage derives a per-user,
 * time-stamped file name for an ID photo before uploading it and returning the server JSON
 * together with the original bitmap. The presenter keeps no state beyond its View and Model
 * references.
 */
package app.zalletix.a15998.presenter.customer;

import android.graphics.Bitmap;

import app.zalletix.a15998.core.AppSession;

import com.sylarix.module.common.JsonResponse;

import java.util.Date;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class AddressDetailPresenter implements AddressDetailContract.Presenter {

    /**
     * wP value 1 selects the _idCard_positivephoto.jpg suffix in postImage.
     */
    private static final int ID_CARD_POSITIVE = 1; //正面

    /**
     * wP value 0 selects the _idCard_negativephoto.jpg suffix; every other value falls through to
     * _idCard_photo.jpg.
     */
    private static final int ID_CARD_NEGATIVE = 0; //反面

    AddressDetailContract.View view;

    AddressDetailContract.Model model;

    /**
     * Both collaborators are injected, so a test can pass a fake Model; neither is null-checked.
     */
    public AddressDetailPresenter(AddressDetailContract.View view, AddressDetailContract.Model model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void getAreaList() {
        // The preference read runs on the io scheduler and the result arrives on the Android main
        // thread, so the view callbacks may touch widgets directly.
        model.getAreaList()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String areaBean) {
                        view.getAreaListSuccess(areaBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.getAreaListError();
                    }
                });
    }

    /**
     * Nothing is loaded on start; area data arrives only when getAreaList is called.
     */
    @Override
    public void start() {

    }

    @Override
    public void submitDeliveryDetail(String receiver, String receiverPhone, String province, String provinceData,
                                     String cityId, String city, String districtId, String district, String getTimeType,
                                     String getTimetext, String addressInfo, String houseNumber, String detailedAddress,
                                     String identityNumber, String idPhoto, String idPhoto2, String addressId, double lng,
                                     double lat, String storeId) {

        // Loading is shown before the request and stopped in both the success and the error
        // callback, so either terminal path hides it.
        view.startLoading();
        // view.getContext() and view.getSaveBtn() are read on the calling thread before
        // subscription; the Context is what the model builds its request callback with.
        model.submitDeliveryDetail(view.getContext(), view.getSaveBtn(), receiver, receiverPhone, province, provinceData,
                cityId, city, districtId, district, getTimeType, getTimetext, addressInfo,
                houseNumber, detailedAddress, identityNumber, idPhoto, idPhoto2, addressId, lng, lat, storeId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonResponse>() {
                    @Override
                    public void call(JsonResponse jsonResponse) {
                        view.stopLoading();
                        view.submitDeliveryDetailSuccess(jsonResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.stopLoading();
                        // The message is either the server's text from onResult or the model's
                        // fixed fallback text.
                        view.submitDeliveryDetailError(throwable.getMessage());
                    }
                });

    }

    /**
     * wP picks the file-name suffix: 0 gives for example
     * 138..._1700000000000_idCard_negativephoto.jpg, and any value other than 0 or 1, such as 2,
     * gives 138..._1700000000000_idCard_photo.jpg; each branch reads its own timestamp, but only
     * one branch runs.
     */
    @Override
    public void postImage(final Bitmap bitmap, int wP) {

        // Example: mobile 138... at time 1700000000000 with wP 1 gives
        // "138..._1700000000000_idCard_positivephoto.jpg". AppSession.currentUser must not be
        // null here.
        final String picName = wP == ID_CARD_POSITIVE ?
                AppSession.currentUser.getMobile()
                        + "_"
                        + new Date().getTime()
                        + "_idCard_positivephoto.jpg"
                : wP == ID_CARD_NEGATIVE ? AppSession.currentUser.getMobile()
                + "_"
                + new Date().getTime()
                + "_idCard_negativephoto.jpg"
                : AppSession.currentUser.getMobile()
                + "_"
                + new Date().getTime()
                + "_idCard_photo.jpg";
        view.startLoading();
        // The bitmap is kept in the closure and handed back to the view with the server's JSON, so
        // the view can show the same image it uploaded.
        model.postImage(view.getContext(),bitmap,picName)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JSONObject>() {
                    @Override
                    public void call(JSONObject jsonObject) {

                        view.postImageSuccess(jsonObject,bitmap);

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        // The model's fixed failure message is not passed on; the view gets only
                        // the error callback.
                        view.postImageError();
                    }
                });

    }

}
