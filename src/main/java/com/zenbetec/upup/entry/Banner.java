/*
 * Serializable type with no fields; only a fixed version id is declared.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 点子包首页的横幅
 */
public class Banner implements Serializable {

	private static final long serialVersionUID = 1739443552384596695L;
}
