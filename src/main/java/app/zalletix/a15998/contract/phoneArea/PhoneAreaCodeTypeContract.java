/*
 * Contract for loading phone area codes by company id: the Presenter passes the id on, Work
 * reports through an ApiRequestCallback, and View gets either the bean or a bare failure signal.
 */
package app.zalletix.a15998.contract.phoneArea;

import app.zalletix.a15998.model.javabean.PhoneAreaCodeTypeBean;

import com.sylarix.module.common.ApiRequestCallback;

public class PhoneAreaCodeTypeContract {

    public interface View {
        void getPhoneAreaCodeTypeSuccess(PhoneAreaCodeTypeBean phoneAreaCodes);

        void getPhoneAreaCodeTypeFail();
    }

    public interface Presenter {
        void getPhoneAreaCodeType(String companyId);
    }

    public interface Work {
        void getPhoneAreaCodeType(String companyId, ApiRequestCallback apiRequest);
    }
}
