package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 提出的点子
 */
public class AddIdea implements Serializable {

	private static final long serialVersionUID = -8907186339906318643L;
}
