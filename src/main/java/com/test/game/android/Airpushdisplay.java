/*
 * Implements ActionResolver by forwarding each ad request to one Prm object, which the constructor
 * builds from the launcher activity and a callback listener. Every callback in the listener only
 * writes a warning to the log under the "Airpush" tag.
 */
package com.test.game.android;

import android.util.Log;

import com.elfpk.bfsjf195970.AdListener;
import com.elfpk.bfsjf195970.Prm;
import com.test.game.ActionResolver;

/**
 * Shows AirPush ads (smart wall and 360 ads) for the launcher activity.
 */
public class Airpushdisplay implements ActionResolver{ 
	Prm airpush = null;
	private AndroidLauncher activity;
      
	public Airpushdisplay(AndroidLauncher a){
		activity = a;
        //AirPush SDK
        if(airpush == null){
            // The listener field is already set at this point, because field initializers run
            // before the constructor body, so Prm receives a non-null callback.
            airpush = new Prm(activity,adCallbackListener, true);
        }
	}
	public void startSmartWallAd() {
		// Each start method does nothing when no Prm object exists.
		if(airpush != null){
			airpush.runAppWall();
        }
	}
	public void start360ad() {
		if(airpush != null){
			airpush.run360Ad(activity,0,true,null);
        }
	}

 

	/**
	 * Various AirPush callback events can be captured here 
	 */
	AdListener adCallbackListener = new AdListener(){
	     
		@Override
		public void noAdAvailableListener() {
			Log.w("Airpush", "noAdAvailableListener()");
		} 
		@Override
		public void onSmartWallAdClosed() {
			Log.w("Airpush", "onSmartWallAdClosed()");
		}
		@Override
		public void onSmartWallAdShowing() {
			Log.w("Airpush", "onSmartWallAdShowing()");
		}
		@Override
		public void onAdError(String message) {
			Log.w("Airpush", "onAdError() " + message);
		}
		/**
		 * Callback for SDK integration issues.
		 */
		@Override
		public void onSDKIntegrationError(String message) {
			Log.w("Airpush", "onSDKIntegrationError() " + message);
		}
		@Override
		public void onAdCached(AdType adType) {
			Log.w("Airpush", "onAdCached() " + adType.toString());
		}
	};
}
