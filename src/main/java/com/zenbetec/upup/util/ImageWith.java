/*
 * Names two image width choices, W200 and W400, as plain enum constants.
 */
package com.zenbetec.upup.util;

public enum ImageWith {
	W200, W400
}
