/*
 * Declares no data fields, only its serialVersionUID, so instances carry no values.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 每日一读
 */
public class ReadEveryDayEntry implements Serializable {

	private static final long serialVersionUID = -9022796373018519420L;
}
