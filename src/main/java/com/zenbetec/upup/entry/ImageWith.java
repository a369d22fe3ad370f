/*
 * Seven constants: six W-numbered ones in ascending order, then MATCH_PARENT.
 */
package com.zenbetec.upup.entry;

public enum ImageWith {
	W100,
    W200,
    W300,
    W400,
    W600,
    W750,
    MATCH_PARENT
}
