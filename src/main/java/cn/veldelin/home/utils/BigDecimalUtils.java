/*
 * Does decimal arithmetic on doubles or numeric strings by converting them to BigDecimal, applying
 * the operation and rounding to the requested number of decimal places, mostly half-up. Double
 * inputs go through Double.toString, so 0.1 is taken as the decimal 0.1 and not its binary
 * approximation. Double results come back through doubleValue and string results through toString.
 */
package cn.veldelin.home.utils;

import java.math.BigDecimal;

public class BigDecimalUtils {
    //提供精确的加法运算。
    public static double add(double v1, double v2, int scale) {
        // A negative scale is rejected; zero is allowed and rounds to a whole number. Example:
        // add(0.1, 0.2, 2) sums to 0.30 exactly and returns 0.3, where plain double addition gives
        // 0.30000000000000004.
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        BigDecimal bigDecimal = b1.add(b2);
        bigDecimal = bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    //提供精确的加法运算。
    public static String add(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        // Strings must be valid BigDecimal literals: null throws NullPointerException, and text
        // like "abc" throws NumberFormatException. The string result keeps the scale, so add("1",
        // "2", 2) returns "3.00".
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        BigDecimal bigDecimal = b1.add(b2);
        bigDecimal = bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.toString();
    }

    //提供精确的减法运算。
    public static String sub(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        BigDecimal bigDecimal = b1.subtract(b2);
        bigDecimal = bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.toString();

    }

    //提供精确的减法运算。
    public static double sub(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        // For a NaN or infinite double, Double.toString gives "NaN" or "Infinity", which the
        // BigDecimal constructor rejects with NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        BigDecimal bigDecimal = b1.subtract(b2);
        bigDecimal = bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    //提供精确的浮点数乘法运算。
    public static double mul(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        BigDecimal bigDecimal = b1.multiply(b2);
        bigDecimal = bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    //提供精确的浮点数乘法运算。
    public static String mul(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        BigDecimal bigDecimal = b1.multiply(b2);
        bigDecimal = bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.toString();
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static String div(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // A zero divisor throws ArithmeticException. Otherwise the quotient is cut to scale
        // places: div("10", "3", 2) gives "3.33", and div("2", "3", 2) gives "0.67".
        BigDecimal bigDecimal = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.toString();
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        BigDecimal bigDecimal = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b = new BigDecimal(Double.toString(v));
        // Rounding works on the decimal string, so round(1.005, 2) gives 1.01, whereas rounding
        // the exact binary value of 1.005 would give 1.0.
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static String round(String v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b = new BigDecimal(v);
        // toString is used, so a tiny value with a large scale comes out in E notation:
        // round("0.0000001", 10) returns "1.000E-7".
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 取余运算
     *
     * @param v     被除数
     * @param v1    除数
     * @param scale 小数点后保留几位
     * @return 取余
     */
    public static String remainder(String v, String v1, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b = new BigDecimal(v);
        BigDecimal b1 = new BigDecimal(v1);
        // The remainder takes the sign of the dividend: remainder("-7", "3", 0) gives "-1", and
        // remainder("7.5", "2", 1) gives "1.5". A zero divisor throws ArithmeticException.
        BigDecimal bigDecimal = b.remainder(b1);
        return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 比较大小（x-y>0）
     */
    public static boolean compare(String x, String y) {
        BigDecimal b = new BigDecimal(x);
        BigDecimal b1 = new BigDecimal(y);
        // The test is strictly greater and ignores scale, so compare("1.0", "1.00") is false
        // because compareTo treats the two as equal.
        return b.compareTo(b1) > 0;
    }

    /**
     * 提供精确的小数位进位处理（远离零的方向进位）。
     */
    public static double roundUp(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b = new BigDecimal(Double.toString(v));
        // ROUND_UP moves away from zero whenever any digit is dropped: roundUp(1.231, 2) gives
        // 1.24, and roundUp(-1.231, 2) gives -1.24.
        return b.setScale(scale, BigDecimal.ROUND_UP).doubleValue();
    }
}
