/*
 * Drives the main menu and the mode carousel with taps, flings and the back key, on a fresh app
 * for each test. It checks exactly which actors the menu stage holds at each step. It also checks
 * that RATE opens the store page, QUIT ends the app and START opens the game for the mode shown.
 */
package com.test.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Carousel order: index i is reached by i taps on the right arrow after PLAY.
     */
    static final String[] MODES = {"HORIZONTAL", "VERTICAL", "SPIRAL", "ODDS 1st", "EVENS 1st",
            "DIAGONAL", "PERIPHERAL", "IMPOSSIBLE"};

    AppDriver app;
    Menu_screen menu;

    @Before
    public void start() {
        app = new AppDriver();
        menu = (Menu_screen) app.game().getScreen();
    }

    boolean shown(Actor actor) {
        return menu.stage.getActors().contains(actor, true);
    }

    boolean mainMenuShown() {
        // Exactly these three actors must be on the stage, so no carousel piece is left behind.
        return menu.stage.getActors().size == 3 && shown(menu.quit) && shown(menu.play) && shown(menu.rate);
    }

    Image card(String mode) {
        Image[] cards = {menu.horizontal, menu.vertical, menu.spiral, menu.odd, menu.even,
                menu.diagonal, menu.peripheral, menu.impossible};
        return cards[java.util.Arrays.asList(MODES).indexOf(mode)];
    }

    /** The carousel shows the card of mode i, START, and only the arrows that lead somewhere. */
    void assertCarouselAt(int i) {
        assertEquals(MODES[i], menu.mode);
        assertTrue(shown(card(MODES[i])) && shown(menu.playbutton));
        assertEquals(i > 0, shown(menu.arrowclick));
        assertEquals(i < MODES.length - 1, shown(menu.arrowclick1));
        // The stage holds the card, START and each arrow shown: 3 actors at either end and 4 in
        // between.
        assertEquals(2 + (i > 0 ? 1 : 0) + (i < MODES.length - 1 ? 1 : 0), menu.stage.getActors().size);
    }

    @Test
    public void launcherShowsMainMenuFromPackagedAssets() {
        app.frame();
        assertTrue(mainMenuShown());
        // The background fills the 1200 x 1920 world that AppDriver's touches are given in.
        assertEquals(1200, menu.menu_back.getWidth());
        assertEquals(1920, menu.menu_back.getHeight());
        assertTrue(menu.playbuttonatlas.findRegion("play") != null && menu.play_font.getLineHeight() > 0);
    }

    @Test
    public void playShowsFirstModeCard() {
        app.tap(menu.play);
        assertFalse(shown(menu.quit) || shown(menu.play) || shown(menu.rate));
        assertCarouselAt(0);
    }

    @Test
    public void arrowsWalkEveryModeBothWays() {
        app.tap(menu.play);
        for (int i = 1; i < MODES.length; i++) {
            app.tap(menu.arrowclick1);
            assertCarouselAt(i);
        }
        for (int i = MODES.length - 2; i >= 0; i--) {
            app.tap(menu.arrowclick);
            assertCarouselAt(i);
        }
    }

    @Test
    public void flingsOnCardStepModesAndVerticalOnesDoNothing() {
        app.tap(menu.play);
        // Swiping right on the first card must not step back past it; leftward swipes step
        // forward.
        app.fling(card(MODES[0]), 400, 0);
        assertCarouselAt(0);
        for (int i = 1; i < MODES.length; i++) {
            app.fling(card(MODES[i - 1]), -400, 0);
            assertCarouselAt(i);
        }
        app.fling(card(MODES[7]), -400, 0);
        assertCarouselAt(7);
        // A mostly vertical swipe must leave the mode unchanged.
        app.fling(card(MODES[7]), 150, -500);
        assertCarouselAt(7);
        for (int i = MODES.length - 2; i >= 0; i--) {
            app.fling(card(MODES[i + 1]), 400, 0);
            assertCarouselAt(i);
        }
    }

    @Test
    public void backKeyBringsMainMenuBack() {
        app.tap(menu.play);
        app.tap(menu.arrowclick1);
        app.backKey();
        assertTrue(mainMenuShown());
        app.tap(menu.play);
        // Reopening starts over at the first mode, not where the arrows left it.
        assertCarouselAt(0);
    }

    @Test
    public void rateOpensStorePage() {
        app.tap(menu.rate);
        // Runs the work queued on the main looper, so the started activity is recorded before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.test.game.android"), intent.getData());
    }

    @Test
    public void quitReleasesMenuAndEndsApp() throws Throwable {
        app.tap(menu.quit);
        // QUIT clears the stage at once.
        assertEquals(0, menu.stage.getActors().size);
        app.frame();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.activity.isFinishing());
        // The finishing activity is then paused with GL frames running, and after that stopped and
        // destroyed.
        app.pauseActivity();
        app.controller.stop().destroy();
    }

    @Test
    public void startOpensGameForShownMode() {
        app.tap(menu.play);
        app.tap(menu.arrowclick1);
        // Two arrow taps reach index 2, which is SPIRAL.
        app.tap(menu.arrowclick1);
        app.tap(menu.playbutton);
        gamescreen game = (gamescreen) app.game().getScreen();
        assertEquals("SPIRAL", game.pattern_name);
        assertEquals("SPIRAL", game.pattern.getText().toString());
        assertTrue(game.stage.getActors().contains(game.clicktobegin, true));
    }
}
