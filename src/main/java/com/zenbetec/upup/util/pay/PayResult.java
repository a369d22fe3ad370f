/*
 * Keeps a raw Alipay result string and extracts its resultStatus value on demand. parseResult must
 * run before getResultStatus; until it does, the status stays null.
 */
package com.zenbetec.upup.util.pay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝支付结果，原始字符串形如 resultStatus={9000};memo={...};result={...}
 */
public class PayResult {

    /**
     * The lazy .*? stops at the first closing brace, so resultStatus={9000};memo={x} yields 9000
     * rather than 9000};memo={x.
     */
    private static final Pattern RESULT_STATUS = Pattern.compile("resultStatus=\\{(.*?)\\}");

    private final String rawResult;
    private String resultStatus;

    public PayResult(String rawResult) {
        this.rawResult = rawResult;
    }

    public void parseResult() {
        Matcher matcher = RESULT_STATUS.matcher(rawResult);
        // find takes the first match anywhere in the string. With no match, resultStatus keeps
        // whatever value it already had.
        if (matcher.find()) {
            resultStatus = matcher.group(1);
        }
    }

    /**
     * 9000 成功，8000 处理中，其他失败；字符串里没有时为 null
     */
    public String getResultStatus() {
        return resultStatus;
    }
}
