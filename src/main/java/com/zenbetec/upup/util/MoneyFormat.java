/*
 * Rounds amounts to two decimal places with half-up rounding, e.g. 2.345 becomes 2.35.
 */
package com.zenbetec.upup.util;

import java.math.BigDecimal;

public class MoneyFormat {

    /**
     * 最常用的 四舍五入保留两位小数 语法糖
     */
    public static BigDecimal scaleTwoDecimals(BigDecimal origin) {
        // A null amount is turned into zero, so the result is 0.00.
        if (origin == null) {
            origin = new BigDecimal(0);
        }
        return origin.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 转换为金额字符串
     */
    public static String toMoneyString(BigDecimal origin) {
        return origin.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }


}
