/*
 * Implements the phone area code Work contract by passing the store id and the caller's callback
 * straight to EasySupportApi.getPhoneAreaCodeType.
 */
package app.zalletix.a15998.model.modelWork.phoneArea;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.contract.phoneArea.PhoneAreaCodeTypeContract;

import com.sylarix.module.common.ApiRequestCallback;

public class PhoneAreaCodeWork implements PhoneAreaCodeTypeContract.Work {
    @Override
    public void getPhoneAreaCodeType(String storeId ,ApiRequestCallback apiRequestCallback) {
        EasySupportApi.getInstance().getPhoneAreaCodeType(storeId ,apiRequestCallback);
    }
}
