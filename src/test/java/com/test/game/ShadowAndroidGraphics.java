package com.test.game;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The EGL check is native; the tests' GL stand-in speaks OpenGL ES 2.0. */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
