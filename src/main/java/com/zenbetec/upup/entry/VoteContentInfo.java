/*
 * Holds one Vote as data over BaseContentInfo; the field is package-private and null until set.
 */
package com.zenbetec.upup.entry;

/**
 * 投票
 *
 */
public class VoteContentInfo extends com.zenbetec.upup.entry.contentinfo.BaseContentInfo {
    private static final long serialVersionUID = -3228589614010069406L;
    Vote data;

    public Vote getData() {
        return data;
    }

    public void setData(Vote data) {
        this.data = data;
    }
}
