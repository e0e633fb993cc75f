/*
 * Checks phone numbers, email addresses and ID numbers against regular expressions. Input is
 * trimmed first, and null or blank input counts as invalid.
 */
package com.symetec.silkroad.util;

import java.util.regex.Pattern;

/**
 * 字符串校验工具
 */
public class StringUtils {

    private static final Pattern PHONE = Pattern.compile("^(1[0-9])\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern ID_18 = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");
    private static final Pattern ID_15 = Pattern.compile("^[1-9]\\d{5}\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");

    /** 18 位身份证前 17 位的加权因子 */
    private static final int[] ID_WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** 余数 0-10 对应的校验码 */
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * null、空串或只有空白时为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 11 位手机号，以 1 开头
     */
    public static boolean isPhone(String str) {
        return !isEmpty(str) && PHONE.matcher(str.trim()).matches();
    }

    public static boolean isEmail(String str) {
        return !isEmpty(str) && EMAIL.matcher(str.trim()).matches();
    }

    /**
     * 身份证号：15 位，或 18 位且校验码正确
     */
    public static boolean isLegalId(String str) {
        if (isEmpty(str)) {
            return false;
        }
        String id = str.trim();
        // A 15-character ID is accepted on its pattern alone, with no check digit.
        if (id.length() == 15) {
            return ID_15.matcher(id).matches();
        }
        if (id.length() != 18 || !ID_18.matcher(id).matches()) {
            return false;
        }
        // The pattern has already confirmed that the first 17 characters are digits, so each
        // charAt minus '0' is 0 to 9.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHT[i];
        }
        // The weighted sum modulo 11 indexes the check table, so a remainder of 2 requires 'X'.
        // Upper-casing lets a lowercase x pass.
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK[sum % 11];
    }
}
