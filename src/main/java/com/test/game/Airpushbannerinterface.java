/*
 * Declares one call that passes a boolean flag to a banner.
 */
package com.test.game;

public interface Airpushbannerinterface {
	public void banner(boolean yes);
}
