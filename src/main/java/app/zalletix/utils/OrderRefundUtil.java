/*
 * Answers yes/no questions about a refund result and totals the goods value of an order. Each
 * predicate reads one or two fields of a RefundAccountBean. calculateGoodsAmount walks the order's
 * items, subtracts each item's share of the coupon discount from its price, rounds the result to
 * two decimals through priceFormat, and multiplies it by either the selected quantity or the
 * returned quantity.
 */
package app.zalletix.utils;

import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.OrderGoodsBean;
import app.zalletix.a15998.model.javabean.order.RefundAccountBean;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/*
 * 功能：订单退货相关工具方法
 */

public class OrderRefundUtil {

    /**
     * Locale.US symbols keep the decimal separator a period, so the formatted text can be parsed
     * back as a number on any device locale. The "0.00" pattern rounds to two places, using
     * HALF_EVEN by default.
     */
    public static DecimalFormat priceFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));

    /**
     * 退货结果是否是退余额
     */
    public static boolean isAccountRefund(RefundAccountBean refundAccount){
        boolean isAccount = false;
        // Only an account type of exactly 5 counts; any other value returns false.
        if (refundAccount.getAccountType() == 5) {
            isAccount = true;
        }
        return isAccount;
    }

    /**
     * 退货结果中是否包含余额退款金额
     */
    public static boolean hasAccountAmount(RefundAccountBean refundAccount){
        boolean isHave = false;
        if (refundAccount.getAccountAmount() > 0) {
            isHave = true;
        }
        return isHave;
    }

    /**
     * 退货结果中是否包含额外金额
     * @param refundAccount 退款结果对象
     * @return true 包含； false 不包含
     */
    public static boolean hasExtraAmount(RefundAccountBean refundAccount){
        boolean isHave = false;
        if (refundAccount.getExtraAmount() > 0) {
            isHave = true;
        }
        return isHave;
    }

    /**
     * 退款是否只退积分（无退款金额、有退还积分）
     */
    public static boolean isNoBackIntegral(RefundAccountBean refundAccount){
        return refundAccount.getRefundMoney() <= 0 && NumberUtils.toDouble(refundAccount.getIntegralNum()) > 0;
    }

    /**
     * 退款是否不扣减积分
     */
    public static boolean isNoBackPoint(RefundAccountBean refundAccount){
        return refundAccount.getPointNum() <= 0;
    }

    /**
     * 计算订单商品金额，商品价格摊分优惠，type==0按选中数量计算，type==2按退货数量计算
     */
    public static double calculateGoodsAmount(OrderBean order, int type){
        // The total starts at zero. It stays zero when the order or its item list is null, or when
        // type is neither 0 nor 2.
        double allGoodsAmount = 0.0f;
        if (order != null) {
            OrderGoodsBean[] orderGoodsBeen = order.getItemList();
            if (orderGoodsBeen != null) {
                for (int i = 0; i < orderGoodsBeen.length; i++) {
                    OrderGoodsBean orderGoods = orderGoodsBeen[i];
                    // Example: a price of 10.00 with an average coupon share of 3.333 gives 6.667,
                    // which rounds to 6.67; with 3 selected, about 20.01 is added.
                    double price = (orderGoods.getProductPrice() - orderGoods.getAvgCouponDiscountFee());
                    price = NumberUtils.toDouble(priceFormat.format(price));
                    if (type == 0) {
                        allGoodsAmount = allGoodsAmount + price * orderGoods.getSeletedNum();
                    } else if (type == 2) {
                        allGoodsAmount = allGoodsAmount + price * orderGoods.getReturnNum();
                    }
                }
            }
        }
        return allGoodsAmount;
    }

}
