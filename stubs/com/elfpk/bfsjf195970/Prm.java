/*
 * Stand-in for the AirPush ad SDK, which no registry serves: only the members that Airpushdisplay
 * calls. There is no ad network here, so every ad request tells its listener that no ad is
 * available.
 */
package com.elfpk.bfsjf195970;

import android.app.Activity;

public class Prm {
    private final AdListener listener;

    public Prm(Activity activity, AdListener listener, boolean caching) {
        this.listener = listener;
    }

    public void runAppWall() {
        listener.noAdAvailableListener();
    }

    /** A null listener leaves the answer to the one given to the constructor. */
    public void run360Ad(Activity activity, int delay, boolean retry, AdListener listener) {
        (listener != null ? listener : this.listener).noAdAvailableListener();
    }
}
