/*
 * Weekly values held as two parallel lists matched by index, plus a hasCreateTask flag; nothing in
 * the class checks that the two lists have the same length.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 一周的亲密值: intimacy[i] belongs to the day dayOfWeeks[i] (0 = 周日)
 */
public class Intimacy implements Serializable {

	private static final long serialVersionUID = -2391255910322615627L;

	private List<Integer> intimacy;
	private List<Integer> dayOfWeeks;
	private boolean hasCreateTask;

	public List<Integer> getIntimacy() {
		return intimacy;
	}

	public List<Integer> getDayOfWeeks() {
		return dayOfWeeks;
	}

	public boolean isHasCreateTask() {
		return hasCreateTask;
	}
}
