/*
 * Holds a single BigDecimal amount that can be read but not set here, under a fixed serialization
 * version id.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 余额
 */
public class Balance implements Serializable {

	private static final long serialVersionUID = 3283504794315334565L;

	private BigDecimal balance;

	public BigDecimal getBalance() {
		return balance;
	}
}
