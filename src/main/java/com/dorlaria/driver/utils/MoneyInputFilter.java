/*
 * Limits a money field to digits and at most one decimal point. It also bars a leading point, a
 * digit straight after a lone "0", more than three decimal places and any value above MAX_VALUE.
 * Returning "" rejects the typed text, returning dest's replaced range leaves the field unchanged,
 * and returning source accepts it.
 */
package com.dorlaria.driver.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoneyInputFilter implements InputFilter {

    // 最大数值
    private static final int MAX_VALUE = 999999999;

    // 小数点后的位数
    private static final int DECIMAL_DIGITS = 3;

    private static final String DECIMAL_POINT = ".";
    private static final String ZERO = "0";
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // An empty source is a deletion, and returning "" lets it go through.
            return "";
        }
        Matcher matcher = mPattern.matcher(source);
        //已经存在小数点的情况下，只能输入数字
        if (destText.contains(DECIMAL_POINT)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (DECIMAL_POINT.equals(sourceText)) {  //只能输入一个小数点
                    return "";
                }
            }
            //验证小数位精度是否正确
            if (dend - destText.indexOf(DECIMAL_POINT) > DECIMAL_DIGITS) {
                return dest.subSequence(dstart, dend);
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if ((DECIMAL_POINT.equals(sourceText)) && TextUtils.isEmpty(destText)) { //第一个不能输入小数点
                    return "";
                }
            }
            //如果之前第一位输入的是0，后面只能跟小数点
            if (ZERO.equals(destText) && !DECIMAL_POINT.equals(sourceText)) {
                return "";
            }

        }
        //验证输入金额的大小
        double sumValue = Double.parseDouble(destText + sourceText);
        if (sumValue > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }

        return sourceText;
    }

}
