/*
 * Contract for a payment result view: the host fills it with the server record, then releases it.
 */
package app.zalletix.a15998.view.pay.paysuccess;

import app.zalletix.a15998.model.javabean.pay.PaySuccessBean;

public interface IPaySucceedView {

    void destroy();

    void setData(PaySuccessBean data);
}
