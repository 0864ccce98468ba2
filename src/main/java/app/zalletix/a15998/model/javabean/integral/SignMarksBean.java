/*
 * Carries one sign-in mark: its type, a colour code, a points amount or a date depending on the
 * type, and a caption. The type and the two numeric fields are stored as strings and parsed by
 * their getters.
 */
package app.zalletix.a15998.model.javabean.integral;

import com.sylarix.androidframe.common.number.NumberUtils;

/**
 * Describe:签到标记界面的数据类
 */

public class SignMarksBean{

    /**
     * 标记类型，1-已连续签到N天，2-赠送N个积分
     */
    private String signType;
    private String dataType;//数据类型，0默认红色，1绿色
    private String signPointNum;//赠送积分数，2类型时赋值
    private String signPointDate;//签到日期 1类型时赋值
    /**
     * Starts as an empty string, so getSignTitle returns that rather than null unless null is set
     * explicitly.
     */
    private String signTitle="";//连续签到下标识语



    public int getSignType() {
        return NumberUtils.toInt( signType );
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public int getDataType() {
        // Passes 0 as the default argument, unlike getSignType, which uses plain toInt.
        return NumberUtils.toIntOrDefault( 0,dataType );
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }


    public int getSignPointNum() {
        return NumberUtils.toIntOrDefault( 0,signPointNum );
    }

    public void setSignPointNum(String signPointNum) {
        this.signPointNum = signPointNum;
    }

    public String getSignTitle() {
        return signTitle;
    }

    public void setSignTitle(String signTitle) {
        this.signTitle = signTitle;
    }

    public String getSignPointDate() {
        return signPointDate;
    }

    public void setSignPointDate(String signPointDate) {
        this.signPointDate = signPointDate;
    }


}
