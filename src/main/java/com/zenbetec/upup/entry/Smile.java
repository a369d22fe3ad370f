/*
 * Pairs a SmileData payload with an int type code; type is 0 until set and is not range-checked,
 * and smileData is null until set.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 标签或者笑脸的实体类
 *
 */

public class Smile implements Serializable {

	private static final long serialVersionUID = 1158894664522021527L;
	private SmileData smileData;
	private int type;

	public SmileData getSmileData() {
		return smileData;
	}

	public void setSmileData(SmileData smileData) {
		this.smileData = smileData;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
