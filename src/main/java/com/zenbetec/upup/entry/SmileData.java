/*
 * Declares no data fields, only its serialVersionUID, so instances carry no values.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 标签或者笑脸
 */
public class SmileData implements Serializable {

	private static final long serialVersionUID = 2188789885928574666L;
}
