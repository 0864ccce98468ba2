package app.zalletix.a15998.contract.storeService;

import app.zalletix.a15998.model.javabean.storeService.MyServiceDetailBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * One service of "my services" with its codes.
 */
public class MineServiceDetailContract {

    public interface View extends MvpView {
        void showServiceDetail(MyServiceDetailBean data);
    }
}
