/*
 * Validates phone numbers and six-digit verification codes, returning the message to show, or null
 * when the input passes.
 */
package com.symetec.silkroad.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入校验类
 * 1,手机验证
 * 2,验证码验证
 */
public class InputCheck {

    /**
     * 验证输入字符串格式
     *
     * @param what    验证类型
     * @param content 输入字符串
     * @return 返回对比提示语，为null时验证格式通过
     */
    public static String check(String what, String content) {
        // `what` must not be null, because a switch on a null String throws NullPointerException;
        // unknown types skip both cases and return null.
        switch (what) {
            case "phone":
                // Eleven digits beginning with 1, e.g. 13812345678 matches but 23812345678 does
                // not.
                String regExp = "^(1[0-9])\\d{9}$";
                Pattern p = Pattern.compile(regExp);
                Matcher m = p.matcher(content);
                if (!m.matches())
                    return "请输入正确手机号";
                break;
            case "code":
                if (!Pattern.compile("(\\d{6})").matcher(content).matches())
                    return "验证码格式不对";
                break;
        }
        return null;
    }

}
