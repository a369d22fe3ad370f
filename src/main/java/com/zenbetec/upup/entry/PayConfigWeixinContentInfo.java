/*
 * Holds one PayConfigWeixin payload as its data field on top of BaseContentInfo; getData returns
 * null until setData is called.
 */
package com.zenbetec.upup.entry;

import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;

/**
 * 微信支付配置参数
 *
 */
public class PayConfigWeixinContentInfo extends BaseContentInfo {

    private static final long serialVersionUID = -842123111343926508L;
    private PayConfigWeixin data;

    public PayConfigWeixin getData() {
        return data;
    }

    public void setData(PayConfigWeixin data) {
        this.data = data;
    }
}
