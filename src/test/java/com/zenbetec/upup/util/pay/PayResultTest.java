/*
 * Checks that PayResult reads resultStatus out of an Alipay result string.
 */
package com.zenbetec.upup.util.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class PayResultTest {

    private static String status(String raw) {
        PayResult payResult = new PayResult(raw);
        payResult.parseResult();
        return payResult.getResultStatus();
    }

    @Test
    public void readsResultStatus() {
        // The status is read from its braces whatever the field order, and braces and semicolons
        // inside result don't disturb it.
        assertEquals("9000", status("resultStatus={9000};memo={};result={partner=\"1\"&success=\"true\"&sign={a;b}}"));
        assertEquals("8000", status("resultStatus={8000};memo={处理中};result={}"));
        assertEquals("6001", status("memo={用户取消};resultStatus={6001};result={}"));
        // With no resultStatus field the status is null.
        assertNull(status("memo={};result={}"));
    }
}
