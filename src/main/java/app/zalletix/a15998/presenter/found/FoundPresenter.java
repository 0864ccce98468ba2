/*
 * Wires TempFoundContract's View to FoundModelWork. Each request gets the model singleton with the
 * view's Activity, and its callback forwards the result either to the given CustomDataParser or to
 * the view's success and error methods. The custom module total is kept in a field for getTotal.
 */
package app.zalletix.a15998.presenter.found;

import app.zalletix.a15998.model.javabean.found.SubbranchInfoBean;
import app.zalletix.a15998.model.modelWork.found.FoundModelWork;
import app.zalletix.a15998.view.homepage.customadapter.presenter.CustomDataParser;

import java.util.List;

/**
 * 发现页：先取自定义发现模块，交给模块解析器；按定位取附近门店。
 * 模型的坐标参数按接口的顺序（经度在前）传入。
 */
public class FoundPresenter implements TempFoundContract.Presenter {

    private TempFoundContract.View view;
    /**
     * Zero until a custom found list loads; each successful load overwrites it.
     */
    private int total;

    public FoundPresenter(TempFoundContract.View view) {
        this.view = view;
        // Registers itself on the view during construction, so the view has its presenter before
        // any request is made.
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void getCustomFoundData(int customerId, double longitude, double latitude, int pageIndex, int pageSize,
                                   String storeId, String templateId, final CustomDataParser dataParser) {
        // The Activity is used both to get the model singleton and as the request context.
        FoundModelWork.getInstance(view.getAct()).getCustomFoundList(customerId, longitude, latitude,
                pageIndex, pageSize, "", templateId, view.getAct(), new FoundModelWork.GetCustomFoundListCallBack() {
                    @Override
                    public void getCustomFoundListSuccess(String homeDataList, int total) {
                        FoundPresenter.this.total = total;
                        // The raw module data goes straight to the parser; the presenter does not
                        // inspect it.
                        dataParser.loadData(homeDataList, "0");
                    }

                    @Override
                    public void getCustomFoundListError(String message) {
                        view.getCustomFoundDataError();
                    }
                });
    }

    @Override
    public void getStoreListByLocation(double longitude, double latitude, String currentCity, int pageIndex, int pageSize) {
        // The model takes pageIndex before currentCity, unlike this method's own parameter order,
        // so keep the swap when changing either signature.
        FoundModelWork.getInstance(view.getAct()).getStoreListByLocation(longitude, latitude, pageIndex, currentCity, pageSize,
                view.getAct(), new FoundModelWork.GetStoreListByLocationCallBack() {
                    @Override
                    public void getStoreListByLocationSuccess(List<SubbranchInfoBean> list, int total) {
                        view.getStoreListByLocationSuccess(list, total);
                    }

                    @Override
                    public void getStoreListByLocationError(String msg) {
                        view.getStoreListByLocationError();
                    }
                });
    }

    @Override
    public int getTotal() {
        return total;
    }
}
