/*
 * Fills one row of the point record list from an IntegralDetailBean, setting the title, the
 * formatted creation date and the signed point amount. Each field is written only when its value
 * is non-empty. An empty value leaves that view untouched.
 */
package app.zalletix.a15998.view.integral;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.integral.IntegralDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.StringUtils2;

public class IntegralDetailAdapter extends BaseQuickAdapter<IntegralDetailBean, BaseViewHolder>{
    private String mPointType;

    public IntegralDetailAdapter(int layoutResId, String pointType) {
        super(layoutResId);
        mPointType = pointType;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailBean item) {
        if (!StringUtils2.isEmpty(item.getTitle())) {
            helper.setText(R.id.integral_detail_title, item.getTitle());
        }
        if (!StringUtils2.isEmpty(item.getCreated())) {
            helper.setText(R.id.integral_detail_created, StringUtils2.formatDate(item.getCreated()));
        }
        if (!StringUtils2.isEmpty(item.getPointNum())) {
            // The sign comes from the type string given to the constructor. "1" with 20 points
            // gives "+20 积分". Any other value, including null, gives "-20 积分".
            if ("1".equals(mPointType)) {
                helper.setText(R.id.integral_detail_pointNum, "+" + item.getPointNum() + " 积分");
            } else {
                helper.setText(R.id.integral_detail_pointNum, "-" + item.getPointNum() + " 积分");
            }
        }
    }
}
