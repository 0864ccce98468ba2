/*
 * Callback contract for a payment outcome: success hands back the order of type T, while failure
 * and cancellation carry no data.
 */
package app.zalletix.a15998.view.customer;

public interface IPayResult<T extends Object> {

	public void paySuccess(T order);

	public void payFailure();

	public void payCancel();
}
