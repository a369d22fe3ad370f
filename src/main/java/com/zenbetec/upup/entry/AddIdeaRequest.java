package com.zenbetec.upup.entry;

/**
 * 提出点子
 *
 */
public class AddIdeaRequest extends com.zenbetec.upup.entry.contentinfo.BaseContentInfo {

    private static final long serialVersionUID = -7241365797208812859L;

    /**
     * Package-private field. This class extends the contentinfo BaseContentInfo.
     */
    AddIdea data;

    public AddIdea getData() {
        return data;
    }

    public void setData(AddIdea data) {
        this.data = data;
    }
}
