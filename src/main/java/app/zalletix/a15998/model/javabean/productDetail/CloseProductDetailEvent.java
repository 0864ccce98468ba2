/*
 * Carries no data; only its type serves as the signal.
 */
package app.zalletix.a15998.model.javabean.productDetail;

//关闭商品详情事件
public class CloseProductDetailEvent {

    public CloseProductDetailEvent() {
    }
}
