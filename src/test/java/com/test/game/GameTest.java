/*
 * Drives the game screen with real taps and flings, starting from the menu with PLAY, some arrow
 * taps and START. Tile positions are checked on a grid whose cells sit at x 216, 472, 728 and y
 * 1006, 750, 494, 238. The fling asserts rest on tile_image[i][j] starting in row i, column j,
 * with the gap at the bottom right. Time passes only when a test advances Robolectric's clock, and
 * ads are counted by their log lines.
 */
package com.test.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * JUnit makes a new instance for each test, so each test launches its own app on the main
     * menu.
     */
    AppDriver app = new AppDriver();
    gamescreen game;

    /** From the main menu: PLAY, the right arrow as often as asked, START. */
    void open(int arrowTaps) {
        // The main menu must be the current screen. Each right-arrow tap steps the carousel one
        // mode, so open(2) starts SPIRAL.
        Menu_screen menu = (Menu_screen) app.game().getScreen();
        app.tap(menu.play);
        for (int i = 0; i < arrowTaps; i++) app.tap(menu.arrowclick1);
        app.tap(menu.playbutton);
        game = (gamescreen) app.game().getScreen();
    }

    /**
     * An actor counts as shown only while it is on the game stage, so removed overlays fail this
     * check.
     */
    boolean shown(Actor actor) {
        return game.stage.getActors().contains(actor, true);
    }

    /**
     * Every ad request ends in one log line under this tag, as AdsTest shows, so tests compare the
     * count before and after an action.
     */
    static int ads() {
        return ShadowLog.getLogsForTag("Airpush").size();
    }

    /** Robolectric's clock, which AndroidGraphics times its frames by. */
    static void sleep(long millis) {
        // This only moves the clock; the elapsed time reaches the game at the next app.frame().
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
    }

    /** The eleven tiles, numbers 1 to 11 once each, fill the 4 x 3 grid but for one cell. */
    static void assertFullBoard() {
        Set<String> cells = new HashSet<>(), numbers = new HashSet<>();
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 3; j++) {
                // The grid has twelve cells but only eleven tiles, so [3][2] is never read.
                if (i == 3 && j == 2) break;
                Image tile = Tile_manager.tile_image[i][j];
                // Each tile must sit on a cell, with x = 216 + 256·col and y = 1006 − 256·row;
                // (472, 750), for example, is row 1, column 1.
                assertTrue((tile.getX() - 216) % 256 == 0 && (1006 - tile.getY()) % 256 == 0);
                cells.add(tile.getX() + "," + tile.getY());
                // Region names carry the tile numbers. Eleven distinct names and eleven distinct
                // cells mean that no number and no cell is doubled.
                numbers.add(((TextureAtlas.AtlasRegion) Tile_manager.tile_region[i][j]).name);
            }
        }
        assertEquals(11, cells.size());
        assertEquals(11, numbers.size());
    }

    @Test
    public void beginShowsShuffledBoardUnderOverlayAndWaitsForTap() {
        open(0);
        assertFullBoard();
        assertEquals(10000, game.score);
        assertEquals("HORIZONTAL", game.pattern.getText().toString());
        assertTrue(shown(game.shuffle) && shown(game.pausebutton) && shown(game.back_button) && shown(game.clicktobegin));
        // The clock moves while the overlay is still up and time must stay 0, because play starts
        // only with the tap.
        sleep(30);
        app.frame();
        assertEquals(0, game.time, 0);
        app.tap(game.clicktobegin);
        assertFalse(shown(game.clicktobegin));
        sleep(30);
        app.frame();
        assertTrue(game.time > 0);
    }

    @Test
    public void flingPushesTileAndLineTowardGapWithClick() {
        open(0);
        app.tap(game.clicktobegin);
        // The spy keeps the real sound but lets play() calls be counted.
        Tile_manager.movesound = spy(Tile_manager.movesound);
        Image[][] t = Tile_manager.tile_image;
        // With the gap at (728, 238), this pushes t[3][0] and t[3][1] one cell each, which leaves
        // the gap at (216, 238).
        app.fling(t[3][0], 300, 0);
        assertEquals(472, t[3][0].getX(), 0);
        assertEquals(728, t[3][1].getX(), 0);
        // A mostly downward swipe with a little sideways drift: t[2][0] drops from 494 into the
        // gap, which rises to (216, 494).
        app.fling(t[2][0], 20, -300);
        assertEquals(238, t[2][0].getY(), 0);
        // Row 238 is now full, so the left push is refused and t[3][1] stays at 728.
        app.fling(t[3][1], -300, 0);
        assertEquals(728, t[3][1].getX(), 0);
        // t[0][1] is already on the top row, so the push goes nowhere. Only the first two flings
        // count as moves and play the sound.
        app.fling(t[0][1], 0, 300);
        assertEquals(1006, t[0][1].getY(), 0);
        assertEquals(2, Tile_manager.get_move());
        verify(Tile_manager.movesound, times(2)).play();
    }

    @Test
    public void scoreAndClockFallWhilePlayingAndBestShowsOnceStored() {
        open(0);
        app.tap(game.clicktobegin);
        // t[3][1] sits next to the gap at (728, 238), so this is one move and costs 13 points.
        app.fling(Tile_manager.tile_image[3][1], 300, 0);
        app.frame();
        assertEquals(10000 - 13, game.score);
        // A 2.1 s frame holds one full two-second step, so 22 more points go and the seconds
        // counter reads 2.
        sleep(2100);
        app.frame();
        assertEquals(10000 - 13 - 22, game.score);
        assertEquals(2, game.playtime_sec);
        assertFalse(gamescreen.prefstatus);
        // Storing a best for this mode lets the next frame find it: prefstatus turns true and the
        // best-score marker gets its position.
        Gdx.app.getPreferences("app_score").putInteger("horizontal_score", 9825).flush();
        app.frame();
        assertTrue(gamescreen.prefstatus);
        assertEquals(895, game.highscorepos, 0);
        // This score is below the floor; after the pause tap and a frame it reads -100000.
        game.score = -100050;
        app.tap(game.pausebutton);
        app.frame();
        assertEquals(-100000, game.score);
    }

    @Test
    public void completingEachModeShowsDialogStoresBestAndAsksOneAd() {
        // mode is also the number of right-arrow taps, so PATTERNS and the carousel share one
        // order.
        for (int mode = 0; mode < 8; mode++) {
            open(mode);
            app.tap(game.clicktobegin);
            // The tiles are placed straight into the finished layout without any moves, which is
            // why the moves text reads 0.
            AppDriver.arrange(AppDriver.PATTERNS[mode][1]);
            int adsBefore = ads();
            // After two frames the dialog is up. The actor count taken then must not grow on a
            // third frame, so a finished board does not add its dialog again.
            app.frame();
            app.frame();
            int actors = game.stage.getActors().size;
            app.frame();
            assertEquals(actors, game.stage.getActors().size);
            assertTrue(shown(game.dialog) && shown(game.replay) && shown(game.mainmenu));
            assertEquals("NO OF MOVES    :   0", game.movetxt.getText().toString());
            // The clock never advanced, so only the seconds digit is left open.
            assertTrue(game.timetxt.getText().toString().matches("TIME TAKEN {6}: {3}00:00:0\\d"));
            // When no best was stored before, the run becomes the best but newscore stays hidden.
            assertFalse(shown(game.newscore));
            assertEquals(game.score, game.get_highscore());
            // The key is the mode name lowercased with its spaces dropped, so ODDS 1st gives
            // odds1st_score.
            assertTrue(game.prefs.contains(AppDriver.PATTERNS[mode][0].toLowerCase().replace(" ", "") + "_score"));
            // Finishing a run asks for exactly one ad.
            assertEquals(adsBefore + 1, ads());
            app.tap(game.mainmenu);
            assertTrue(app.game().getScreen() instanceof Menu_screen);
        }
    }

    @Test
    public void onlyStrictlyHigherScoreReplacesBest() {
        open(0);
        app.tap(game.clicktobegin);
        // The run starts at 10000, so a stored best of 20000 must survive.
        Gdx.app.getPreferences("app_score").putInteger("horizontal_score", 20000).flush();
        AppDriver.arrange(AppDriver.PATTERNS[0][1]);
        app.frame();
        app.frame();
        assertEquals(20000, game.get_highscore());
        assertFalse(shown(game.newscore));
        app.tap(game.replay);
        // A lower stored best is replaced by the run's score, and newscore appears.
        Gdx.app.getPreferences("app_score").putInteger("horizontal_score", 5000).flush();
        AppDriver.arrange(AppDriver.PATTERNS[0][1]);
        app.frame();
        app.frame();
        assertEquals(game.score, game.get_highscore());
        assertTrue(game.score > 5000 && shown(game.newscore));
    }

    @Test
    public void replayStartsNewRunningBoard() {
        open(0);
        app.tap(game.clicktobegin);
        // One move is made first so that the reset of the move counter can be seen.
        app.fling(Tile_manager.tile_image[3][1], 300, 0);
        AppDriver.arrange(AppDriver.PATTERNS[0][1]);
        app.frame();
        app.frame();
        Image before = Tile_manager.tile_image[0][0];
        app.tap(game.replay);
        // Replay builds new tile images instead of moving the old ones.
        assertNotSame(before, Tile_manager.tile_image[0][0]);
        assertFullBoard();
        assertFalse(shown(game.dialog) || shown(game.replay));
        assertEquals(0, Tile_manager.get_move());
        assertEquals(10000, game.score);
        assertEquals(0, game.time, 0);
        // Unlike START, replay needs no tap on an overlay: the clock runs at once.
        sleep(30);
        app.frame();
        assertTrue(game.time > 0);
    }

    @Test
    public void backButtonReturnsToMainMenu() {
        // Two arrow taps come first, so back must still land on the main menu and not on the
        // carousel.
        open(2);
        app.tap(game.clicktobegin);
        app.tap(game.back_button);
        Menu_screen menu = (Menu_screen) app.game().getScreen();
        assertEquals(3, menu.stage.getActors().size);
        assertTrue(menu.stage.getActors().contains(menu.play, true));
    }

    @Test
    public void shuffleMakesNewBoardAndResetsClockScoreAndMoves() {
        open(0);
        app.tap(game.clicktobegin);
        // A move and some elapsed time come first, so that every reset below can be observed.
        app.fling(Tile_manager.tile_image[3][1], 300, 0);
        sleep(30);
        app.frame();
        Image before = Tile_manager.tile_image[0][0];
        app.tap(game.shuffle);
        assertNotSame(before, Tile_manager.tile_image[0][0]);
        assertFullBoard();
        assertEquals(0, Tile_manager.get_move());
        assertEquals(10000, game.score);
        assertEquals(0, game.time, 0);
        assertTrue(shown(game.shuffle) && shown(game.pausebutton) && shown(game.pattern) && shown(game.back_button));
    }

    /** Whether the numbers, read row by row past the gap (0), stand in odd order: no push changes it. */
    static boolean oddOrder(int[] cells) {
        int inversions = 0;
        for (int a = 0; a < cells.length; a++) {
            for (int b = a + 1; b < cells.length; b++) {
                // A zero is never counted as the smaller number and can never be larger than a
                // later one, so the gap drops out. HORIZONTAL has 0 inversions (even); IMPOSSIBLE,
                // with eleven numbers reversed, has 55 (odd).
                if (cells[a] > cells[b] && cells[b] > 0) inversions++;
            }
        }
        return inversions % 2 == 1;
    }

    @Test
    public void everyNewBoardCanReachItsModesPattern() {
        for (int mode = 0; mode < 8; mode++) {
            open(mode);
            // This is the parity of the mode's finished board, read from the same string that
            // arrange uses.
            boolean odd = oddOrder(Arrays.stream(AppDriver.PATTERNS[mode][1].split("[ /]+")).mapToInt(Integer::parseInt).toArray());
            // The START board and six shuffled boards are checked, each one read before the next
            // shuffle.
            for (int board = 0; board < 7; board++) {
                int[] cells = new int[12];
                for (int m = 1; m <= 11; m++) {
                    Image tile = Tile_manager.checkarrangement[(m - 1) / 3][(m - 1) % 3];
                    // The cell index comes from the position: row (1006 − y)/256 and column (x −
                    // 216)/256, so (472, 750) is cell 4. The gap's cell keeps 0.
                    cells[(int) (1006 - tile.getY()) / 256 * 3 + (int) (tile.getX() - 216) / 256] = m;
                }
                assertEquals(AppDriver.PATTERNS[mode][0], odd, oddOrder(cells));
                // The overlay is dismissed only once, on the first board, before shuffling.
                if (board == 0) app.tap(game.clicktobegin);
                app.tap(game.shuffle);
            }
            // Going back to the menu lets the next open() start from the main menu.
            app.tap(game.back_button);
        }
    }

    @Test
    public void pauseButtonFreezesPlayUntilResume() {
        open(0);
        app.tap(game.clicktobegin);
        // Pausing asks for one ad.
        int adsBefore = ads();
        app.tap(game.pausebutton);
        assertTrue(shown(game.pausescreen) && shown(game.resume));
        assertEquals(adsBefore + 1, ads());
        // Time must not move while paused, even though the clock is advanced.
        float time = game.time;
        sleep(30);
        app.frame();
        assertEquals(time, game.time, 0);
        app.tap(game.resume);
        assertFalse(shown(game.pausescreen) || shown(game.resume));
        sleep(30);
        app.frame();
        assertTrue(game.time > time);
    }

    @Test
    public void androidPauseShowsPauseOverlay() throws Throwable {
        open(0);
        app.tap(game.clicktobegin);
        // Pausing the Android activity, rather than tapping the pause button, brings up the same
        // overlay.
        app.pauseActivity();
        assertTrue(shown(game.pausescreen) && shown(game.resume));
    }

    @Test
    public void tappingModeNameShowsHelpPictureAndTappingItHidesIt() {
        open(5);
        app.tap(game.clicktobegin);
        app.tap(game.pattern);
        assertTrue(shown(game.diagonal));
        // World point (600, 1800) is the upper middle of the screen. Mode 5 is DIAGONAL, so its
        // help picture is the one that closes.
        app.tap(600, 1800);
        assertFalse(shown(game.diagonal));
        assertTrue(shown(game.pattern) && shown(Tile_manager.tile_image[0][0]));
    }

    @Test
    public void tileManagerDisposeReleasesBoard() {
        open(0);
        // A spy again, so that the sound's dispose() call can be verified.
        Tile_manager.movesound = spy(Tile_manager.movesound);
        Tile_manager.dispose();
        verify(Tile_manager.movesound).dispose();
        assertEquals(0, Tile_manager.stage.getActors().size);
        // The mocked GL hands out texture handles from 1 up, so 0 shows that the texture was
        // deleted.
        assertEquals(0, Tile_manager.tile_region[0][0].getTexture().getTextureObjectHandle());
    }
}
