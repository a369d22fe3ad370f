/*
 * Holds one IdeaAdopted as data over BaseContentInfo; the field is package-private, so
 * same-package code can bypass the accessors.
 */
package com.zenbetec.upup.entry;

/**
 * 采纳
 *
 */
public class LikeDownEntry extends com.zenbetec.upup.entry.contentinfo.BaseContentInfo {

    private static final long serialVersionUID = 1165176206290935719L;
    IdeaAdopted data;

    public IdeaAdopted getData() {
        return data;
    }

    public void setData(IdeaAdopted data) {
        this.data = data;
    }
}
