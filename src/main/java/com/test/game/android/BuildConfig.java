package com.test.game.android;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
