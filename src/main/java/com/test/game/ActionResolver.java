/*
 * Declares two calls, one starting a smart wall ad and one a 360 ad.
 */
package com.test.game;

public interface ActionResolver {

	public void startSmartWallAd();
	public void start360ad();

}
