package com.test.game;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.test.game.android.AndroidLauncher;

import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicReference;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts AndroidLauncher under Robolectric and plays the GL thread's part: a Mockito GL20 stands in
 * for the renderer, and every frame is an onDrawFrame call. Touches are given in world units
 * (1200 x 1920, y up) on a 600 x 960 surface.
 */
class AppDriver {
    final ActivityController<AndroidLauncher> controller;
    final AndroidLauncher activity;
    final AndroidGraphics graphics;
    final GL10 gl10 = mock(GL10.class);
    private int textures;

    /** Each pattern's finished board, top row first, 0 for the empty cell. */
    static final String[][] PATTERNS = {
            {"HORIZONTAL", "1 2 3 / 4 5 6 / 7 8 9 / 10 11 0"},
            {"VERTICAL", "1 5 9 / 2 6 10 / 3 7 11 / 4 8 0"},
            {"SPIRAL", "5 6 7 / 4 1 8 / 3 2 9 / 0 11 10"},
            {"ODDS 1st", "1 3 5 / 7 9 11 / 2 4 6 / 8 10 0"},
            {"EVENS 1st", "2 4 6 / 8 10 0 / 1 3 5 / 7 9 11"},
            {"DIAGONAL", "7 10 0 / 4 8 11 / 2 5 9 / 1 3 6"},
            {"PERIPHERAL", "1 2 3 / 10 11 4 / 9 0 5 / 8 7 6"},
            {"IMPOSSIBLE", "11 10 9 / 8 7 6 / 5 4 3 / 2 1 0"}};

    AppDriver() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        when(gl.glGetString(anyInt())).thenReturn("");
        when(gl.glGenTexture()).thenAnswer(call -> ++textures);
        doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1))
                .when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1))
                .when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        Gdx.gl = Gdx.gl20 = gl;
        graphics.onSurfaceChanged(gl10, 600, 960);
        frame();
    }

    Mygame game() {
        return (Mygame) activity.getApplicationListener();
    }

    void frame() {
        graphics.onDrawFrame(gl10);
    }

    /** A tap at the middle of the actor. */
    void tap(Actor actor) {
        tap(actor.getX() + actor.getWidth() / 2, actor.getY() + actor.getHeight() / 2);
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    /** A quick swipe from the middle of the actor, by dx and dy world units. */
    void fling(Actor actor, float dx, float dy) {
        float x = actor.getX() + actor.getWidth() / 2, y = actor.getY() + actor.getHeight() / 2;
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        for (int step = 1; step <= 4; step++) {
            sleep(5);
            touch(MotionEvent.ACTION_MOVE, x + dx * step / 4, y + dy * step / 4);
        }
        sleep(5);
        touch(MotionEvent.ACTION_UP, x + dx, y + dy);
        frame();
    }

    void backKey() {
        graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frame();
        graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frame();
    }

    /**
     * Android pauses the activity (and, once it is finishing, ends the app): AndroidGraphics waits
     * for the GL thread, so frames go on meanwhile. An error in one of them fails the caller.
     */
    void pauseActivity() throws Throwable {
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread glThread = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    frame();
                } catch (Throwable t) {
                    failure.compareAndSet(null, t);
                }
                sleep(2);
            }
        });
        glThread.start();
        try {
            controller.pause();
        } finally {
            glThread.interrupt();
            glThread.join();
        }
        if (failure.get() != null) throw failure.get();
    }

    /** Puts the numbered tiles of the current board where the layout has them. */
    static void arrange(String layout) {
        String[] rows = layout.split(" / ");
        for (int row = 0; row < 4; row++) {
            String[] cells = rows[row].split(" ");
            for (int col = 0; col < 3; col++) {
                int m = Integer.parseInt(cells[col]);
                if (m > 0) Tile_manager.checkarrangement[(m - 1) / 3][(m - 1) % 3].setPosition(216 + 256 * col, 1006 - 256 * row);
            }
        }
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x / 2, 959 - y / 2, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
