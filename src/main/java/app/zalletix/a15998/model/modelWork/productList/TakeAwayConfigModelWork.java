/*
 * Sends a take-away configuration bean to EasySupportApi.getTakeAwayItemList and passes the
 * caller's callback through; the class holds no state, so any instance behaves the same.
 */
package app.zalletix.a15998.model.modelWork.productList;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.productList.TakeAwayConfigBean;

import com.sylarix.module.common.ApiRequestCallback;

/**
 * 外卖服务调配modelWork
 */

public class TakeAwayConfigModelWork {
    public TakeAwayConfigModelWork(){

    }

    public void updateTakeAwayConfig(TakeAwayConfigBean takeAwayConfigBean, ApiRequestCallback apiRequestCallback){
        EasySupportApi.getInstance().getTakeAwayItemList(takeAwayConfigBean,apiRequestCallback);
    }
}
