/*
 * Does decimal arithmetic on doubles by turning each operand into a BigDecimal through
 * Double.toString, so the short decimal form is used rather than the binary fraction, then turns
 * the result back into a double. A null operand throws NullPointerException.
 */
package com.base.util;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 项目名称：工具类
 * 类描 述：保证两个数相加，误差为空。
 */
public class DoubleUtil  implements Serializable {

    private static final long serialVersionUID = -3345205828566485102L;

    //默认除法运算精度
    private static final Integer DEFAULT_SCALE = 2;

    /**
     * 提供精确相加计算
     *
     * @return Double
     */
    public static Double add(Number number1, Number number2) {
        // Example: add(0.1, 0.2) adds the decimals 0.1 and 0.2 to get 0.3, where plain double
        // addition gives 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(number1.doubleValue()));
        BigDecimal b2 = new BigDecimal(Double.toString(number2.doubleValue()));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确减法运算的方法
     *
     * @return double
     */
    public static double sub(Number number1, Number number2) {
        BigDecimal b1 = new BigDecimal(Double.toString(number1.doubleValue()));
        BigDecimal b2 = new BigDecimal(Double.toString(number2.doubleValue()));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确乘法运算的方法
     *
     * @return Double
     */
    public static Double mul(Number number1, Number number2) {
        BigDecimal b1 = new BigDecimal(Double.toString(number1.doubleValue()));
        BigDecimal b2 = new BigDecimal(Double.toString(number2.doubleValue()));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，精确到小数点以后2位，后面的字数四舍五入。
     *
     * @return Double
     */
    public static Double div(Double number1, Double number2) {
        return div(number1, number2, DEFAULT_SCALE);
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指定精度，后面的字数四舍五入。
     *
     * @return Double
     */
    public static Double div(Double number1, Double number2, Integer scale) {
        if (scale.intValue() < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(number1.doubleValue()));
        BigDecimal b2 = new BigDecimal(Double.toString(number2.doubleValue()));
        // A zero divisor makes BigDecimal.divide throw ArithmeticException; otherwise the quotient
        // is cut to scale places, rounding half up, so div(10.0, 3.0) gives 3.33 with the default
        // scale.
        return b1.divide(b2, scale.intValue(), BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @return Double
     */
    public static Double round(Double number, Integer scale) {
        if (scale.intValue() < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(number.doubleValue()));
        BigDecimal b2 = new BigDecimal("1");
        // Dividing by one only applies the scale with half-up rounding: round(2.345, 2) gives
        // 2.35, because the operand is the decimal 2.345 rather than its binary value.
        return b1.divide(b2, scale.intValue(), BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
