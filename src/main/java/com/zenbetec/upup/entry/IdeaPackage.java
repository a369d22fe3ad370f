/*
 * Declares no data fields, only its serialVersionUID, so instances carry no values.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 点子包
 */
public class IdeaPackage implements Serializable {

	private static final long serialVersionUID = 3889521338961411446L;
}
