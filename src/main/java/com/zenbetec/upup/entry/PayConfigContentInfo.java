/*
 * Holds one PayConfig payload as its data field on top of BaseContentInfo; data stays null until
 * setData is called.
 */
package com.zenbetec.upup.entry;

import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;

/**
 * 支付配置参数
 *
 */
public class PayConfigContentInfo extends BaseContentInfo {
    private static final long serialVersionUID = 3356542665566388697L;
    private PayConfig data;
    public PayConfig getData() {
        return data;
    }
    public void setData(PayConfig data) {
        this.data = data;
    }
}
