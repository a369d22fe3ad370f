/*
 * One wallet entry: fee type, amount, time and the Order, CashOrder or IdeaAdopted it relates to,
 * all read-only.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 钱包记录: feeType 0 充值, 1-6 打赏与红包, 7 提现
 */
public class WalletRecord implements Serializable {

	private static final long serialVersionUID = -1628680024061062390L;

	/**
	 * Which of order, cashOrder and idea is set for a given code is not checked here.
	 */
	private int feeType;
	private BigDecimal fee;
	private String time;
	private Order order;
	private CashOrder cashOrder;
	private IdeaAdopted idea;

	public int getFeeType() {
		return feeType;
	}

	public BigDecimal getFee() {
		return fee;
	}

	public String getTime() {
		return time;
	}

	public Order getOrder() {
		return order;
	}

	public CashOrder getCashOrder() {
		return cashOrder;
	}

	public IdeaAdopted getIdea() {
		return idea;
	}
}
