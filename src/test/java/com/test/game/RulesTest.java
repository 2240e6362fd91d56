/*
 * Calls the rule methods directly instead of through gestures. Tile_manager.move gets distances
 * worked out from tile positions, and checkcompletion is tried against every pattern. The score
 * and clock updates get chosen deltas. The finished dialog's time text and the best-score key for
 * each mode are also checked. Each test opens the first mode with START, with every tile in its
 * starting cell.
 */
package com.test.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the game screen's jobs rest on, on a board that START has made. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    AppDriver app;
    gamescreen game;
    Image[][] t;

    @Before
    public void openGame() {
        app = new AppDriver();
        Menu_screen menu = (Menu_screen) app.game().getScreen();
        app.tap(menu.play);
        app.tap(menu.playbutton);
        game = (gamescreen) app.game().getScreen();
        t = Tile_manager.tile_image;
    }

    /** The push that the tile's fling listener makes, with its distance to that edge in cells. */
    static void push(Image tile, String direction) {
        // Distance to the edge in cells: up (1006 − y)/256, down (y − 238)/256, left (x − 216)/256
        // and right (728 − x)/256. A tile at y 494 is 2 cells from the top and 1 from the bottom.
        float cells = direction.equals("up") ? (1006 - tile.getY()) / 256
                : direction.equals("down") ? (tile.getY() - 238) / 256
                : direction.equals("left") ? (tile.getX() - 216) / 256 : (728 - tile.getX()) / 256;
        Tile_manager.move(tile, cells, direction);
    }

    static void assertAt(Image tile, float x, float y) {
        assertEquals(x, tile.getX(), 0);
        assertEquals(y, tile.getY(), 0);
    }

    @Test
    public void movePushesChainsEveryWayAndRefusesWithoutGap() {
        // With the gap at (728, 238), the chain t[3][0], t[3][1] shifts right and the gap ends at
        // (216, 238).
        push(t[3][0], "right");
        assertAt(t[3][0], 472, 238);
        assertAt(t[3][1], 728, 238);
        // Three tiles of column 216 slide down into that gap, and the gap rises to (216, 1006).
        push(t[0][0], "down");
        assertAt(t[0][0], 216, 750);
        assertAt(t[1][0], 216, 494);
        assertAt(t[2][0], 216, 238);
        // Row 1006 shifts left, and the gap moves to (728, 1006).
        push(t[0][2], "left");
        assertAt(t[0][2], 472, 1006);
        assertAt(t[0][1], 216, 1006);
        // Three tiles of column 728 rise, and the gap is back at (728, 238). Each push counts as
        // one move, however long its chain.
        push(t[3][1], "up");
        assertAt(t[3][1], 728, 494);
        assertAt(t[2][2], 728, 750);
        assertAt(t[1][2], 728, 1006);
        assertEquals(4, Tile_manager.get_move());

        // All four pushes are refused. Three start at the edge they push toward, and row 750 has
        // no gap for t[0][0], so nothing moves and the count stays 4.
        push(t[0][1], "up");
        push(t[0][1], "left");
        push(t[0][0], "right");
        push(t[3][0], "down");
        assertAt(t[0][1], 216, 1006);
        assertAt(t[0][0], 216, 750);
        assertEquals(4, Tile_manager.get_move());
    }

    @Test
    public void checkcompletionKnowsEachPatternOnly() {
        for (String[] pattern : AppDriver.PATTERNS) {
            AppDriver.arrange(pattern[1]);
            for (String[] other : AppDriver.PATTERNS) {
                // Each finished board matches its own name and no other.
                assertEquals(other[0], pattern == other, Tile_manager.checkcompletion(other[0]));
            }
            // Names match only as written in PATTERNS; the lowercase form is rejected.
            assertFalse(Tile_manager.checkcompletion("horizontal"));
            // Number 11 is checkarrangement[3][1] (index 10), and moving it one column breaks the
            // pattern.
            Image eleven = Tile_manager.checkarrangement[3][1];
            eleven.setX(eleven.getX() == 216 ? 472 : 216);
            assertFalse(pattern[0], Tile_manager.checkcompletion(pattern[0]));
        }
    }

    @Test
    public void scoreLosesTwentyTwoPerFullTwoSecondsAndThirteenPerMove() {
        // 1.9 s is not a full two seconds, so nothing is taken. The next 0.2 s completes one step:
        // 10000 − 22 = 9978.
        game.calculate_score(1.9f);
        assertEquals(10000, game.score);
        game.calculate_score(0.2f);
        assertEquals(9978, game.score);
        // Another 1.9 s after that step takes nothing more.
        game.calculate_score(1.9f);
        assertEquals(9978, game.score);
        push(t[3][1], "right");
        // One move costs 13 at the next update, and only once: a second zero-length update changes
        // nothing.
        game.calculate_score(0);
        assertEquals(9965, game.score);
        game.calculate_score(0);
        assertEquals(9965, game.score);
    }

    @Test
    public void clockRollsSecondsIntoMinutesAndMinutesIntoHours() {
        // 59.5 s shows 59. Adding 0.6 s passes 60, which carries into a minute and resets both the
        // seconds and the running time to 0.
        game.control_time(59.5f);
        assertEquals(59, game.playtime_sec);
        game.control_time(0.6f);
        assertEquals(0, game.playtime_sec);
        assertEquals(1, game.playtime_min);
        assertEquals(0, game.time, 0);
        // 61.1 s in all again gives 0 seconds and not 1, as the assert shows.
        game.control_time(59.5f);
        game.control_time(1.6f);
        assertEquals(0, game.playtime_sec);
        assertEquals(2, game.playtime_min);
        // From minute 59, the same carry wraps the minutes to 0 and adds an hour.
        game.playtime_min = 59;
        game.control_time(59.9f);
        game.control_time(0.2f);
        assertEquals(0, game.playtime_min);
        assertEquals(1, game.playtime_hr);
    }

    @Test
    public void finishedDialogWritesTimeAsHhMmSs() {
        // The board is finished, so the dialog shows, and each later frame rewrites timetxt from
        // the counters set here.
        app.tap(game.clicktobegin);
        AppDriver.arrange(AppDriver.PATTERNS[0][1]);
        app.frame();
        // Every field is padded to two digits, so {12, 3, 4} gives 12:03:04.
        int[][] times = {{1, 5, 30}, {12, 34, 56}, {12, 3, 4}, {0, 0, 7}, {10, 0, 45}, {3, 20, 9}};
        String[] texts = {"01:05:30", "12:34:56", "12:03:04", "00:00:07", "10:00:45", "03:20:09"};
        for (int i = 0; i < times.length; i++) {
            game.playtime_hr = times[i][0];
            game.playtime_min = times[i][1];
            game.playtime_sec = times[i][2];
            app.frame();
            assertEquals("TIME TAKEN      :   " + texts[i], game.timetxt.getText().toString());
        }
    }

    @Test
    public void bestScoreIsKeptUnderEachModesOwnKey() {
        // One key per mode: the mode name lowercased with its spaces dropped.
        String[] keys = {"horizontal", "vertical", "spiral", "odds1st", "evens1st", "diagonal", "peripheral", "impossible"};
        for (int i = 0; i < keys.length; i++) {
            game.pattern_name = AppDriver.PATTERNS[i][0];
            game.put_highscore(100 + i);
        }
        for (int i = 0; i < keys.length; i++) {
            game.pattern_name = AppDriver.PATTERNS[i][0];
            assertEquals(100 + i, game.get_highscore());
            assertEquals(100 + i, game.prefs.getInteger(keys[i] + "_score"));
        }
        // An unknown mode reads 0 and writes no key, so prefs still holds only the eight.
        game.pattern_name = "NONE";
        game.put_highscore(5);
        assertEquals(0, game.get_highscore());
        assertEquals(8, game.prefs.get().size());
    }
}
