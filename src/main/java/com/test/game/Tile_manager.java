/*
 * Runs an 11-tile sliding puzzle on a grid of 3 columns and 4 rows with one empty cell, and every
 * method shares the same static state. load creates the atlas, the sound, the arrays and the stage
 * that receives input. generate_tile shuffles and places new tile images, so add_listener, which
 * hooks a fling handler on each image, and get_tile_stage, which puts the images on the stage,
 * must both follow each generate_tile. A fling calls move, which finds tiles by their current
 * position, slides the run of tiles between the flung tile and the empty cell over by one cell,
 * and counts the move. checkcompletion compares each numbered tile's position with the goal board
 * of a named pattern.
 */
package com.test.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import java.util.Arrays;
import java.util.Collections;

/**
 * Every member is static, so there is one board per process. tile_image slots keep the same Image
 * for the whole game while the images themselves move, so a slot names the cell a tile started in,
 * never the cell it is in now.
 */
public class Tile_manager {
    /**
     * Click played once for each move that shifts tiles; load creates it and dispose releases it.
     */
    static Sound movesound;
    /**
     * Counts only moves that shifted tiles, because a fling that finds no empty cell leaves it
     * unchanged. generate_tile does not touch it, so a new board keeps the old count until reset
     * is called.
     */
    static int moves = 0;
    /**
     * Scratch list for move: the run of tiles, starting with the flung one, that will shift. Four
     * entries fit the longest line, which is a column of four cells.
     */
    static Image[] secondcopy;
    static Stage stage;
    /**
     * Indexed by starting cell, row by row from the top. Slot [3][2] is the cell that starts empty
     * and is never filled, which is why every grid loop breaks there.
     */
    static Image[][] tile_image;
    /**
     * The same images indexed by tile number: tile v sits at [(v-1)/3][(v-1)%3], so tile 5 is at
     * [1][1]. This lets checkcompletion look tiles up by number.
     */
    static Image[][] checkarrangement;
    /**
     * Tile numbers 1 to 11 in starting reading order; arr[0] is the tile placed top left.
     */
    static Integer arr[];
    /**
     * Running index into arr while generate_tile walks the grid.
     */
    static int n;
    /**
     * Atlas region for each starting cell; dispose later reads the texture behind each one.
     */
    static TextureRegion[][] tile_region;
    static TextureAtlas tileatlas;
    /**
     * count is the number of tiles collected into secondcopy and secondcount is the number of
     * cells checked; the two part the first time a checked cell turns out empty.
     */
    static int count, secondcount;

    /**
     * Must run before any other method, because it allocates every array that generate_tile fills
     * and the stage that get_tile_stage returns. The fixed x and y positions used elsewhere are in
     * the 1200 by 1920 world units set here.
     */
    public static void load() {
        tileatlas = new TextureAtlas("tiles/tile.pack");
        tile_region = new TextureRegion[4][3];
        tile_image = new Image[4][3];
        checkarrangement = new Image[4][3];
        secondcopy = new Image[4];
        arr = new Integer[11];
        movesound = Gdx.audio.newSound(Gdx.files.internal("sound/click.wav"));
        stage = new Stage();
        stage.getViewport().setWorldSize(1200, 1920);
        stage.clear();
        // Making the stage the input processor is what lets the fling listeners on the tile images
        // receive touches.
        Gdx.input.setInputProcessor(stage);
    }

    /**
     * Releases the sound, the stage and the atlas, then the texture behind each of the eleven
     * regions. It reads tile_region, so generate_tile must have run first, or the first getTexture
     * call throws NullPointerException.
     */
    public static void dispose() {
        movesound.dispose();
        stage.dispose();
        tileatlas.dispose();

        tile_region[0][0].getTexture().dispose();
        tile_region[0][1].getTexture().dispose();
        tile_region[0][2].getTexture().dispose();
        tile_region[1][0].getTexture().dispose();
        tile_region[1][1].getTexture().dispose();
        tile_region[1][2].getTexture().dispose();
        tile_region[2][0].getTexture().dispose();
        tile_region[2][1].getTexture().dispose();
        tile_region[2][2].getTexture().dispose();
        tile_region[3][0].getTexture().dispose();
        tile_region[3][1].getTexture().dispose();
    }

    /**
     * Returns the counter that move increments.
     */
    public static int get_move() {
        return moves;
    }

    /**
     * Zeroes the counter only. Tile positions stay as they are, so a caller that wants a fresh
     * board also calls generate_tile.
     */
    public static void reset() {
        moves = 0;
    }

    /**
     * Clears the stage first so that images from an earlier generate_tile are not left on it, then
     * adds the eleven current images. The same Stage object is returned on every call.
     */
    public static Stage get_tile_stage() {
        stage.clear();
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 3; j++) {
                // [3][2] is the last cell visited, so breaking here ends both loops after eleven
                // actors have been added.
                if (i == 3 && j == 2) {
                    break;
                }
                stage.addActor(tile_image[i][j]);

            }
        }

        return stage;

    }

    /**
     * Slides the flung tile copy, and any tiles lined up beyond it, one cell in the given
     * direction, but only if an empty cell lies within diff cells of it. diff is the number of
     * cells between copy and the board edge in that direction, as the fling handlers work it out.
     * Exact position equality works because every position is a sum of whole-number region sizes,
     * which floats hold exactly.
     */
    static void move(Image copy, float diff, String direction) {
        float f;
        switch (direction) {
            // Step k looks for the tile k cells above copy in the same column, and k = 0 always
            // finds copy itself. For example, copy at y 494 with height 256 gives diff 2 and f =
            // 3; step 1 checks y 750 and step 2 checks y 1006.
            case "up":
                // f counts copy's own cell plus the diff cells beyond it, so the scan never looks
                // past the edge.
                f = diff + 1;
                secondcount = 0;
                count = 0;
                for (int k = 0; k < f; k++) {
                    {
                        for (int i = 0; i < 4; i++) {
                            for (int j = 0; j < 3; j++) {
                                if (i == 3 && j == 2) {
                                    break;
                                }

                                // Y grows upward here, so a cell above copy has the larger y.
                                if (tile_image[i][j].getY() == (copy.getY() + (copy.getHeight() * k))) {
                                    if (copy.getX() == tile_image[i][j].getX()) {

                                        secondcopy[count] = tile_image[i][j];

                                        count++;
                                        // Each cell holds at most one tile, so the scan of this
                                        // row can stop once a tile is found.
                                        break;
                                    }
                                }
                            }


                        }
                    }
                    // After this line secondcount equals k + 1, the number of cells checked so
                    // far.
                    secondcount++;
                    // count falls behind secondcount only at the first empty cell, because every
                    // earlier step found a tile, so secondcopy then holds the unbroken run from
                    // copy to the gap. In the example, tiles at 494 and 750 with 1006 empty give
                    // count 2 and secondcount 3, and both tiles rise by one height to 750 and
                    // 1006. If all f cells are full, nothing moves, the counter stays and no sound
                    // plays.
                    if (count < f && count < secondcount) {
                        // Each collected tile is found again by its slot and moved one cell toward
                        // the gap, so the gap ends up in copy's old cell.
                        for (int q = 0; q < count; q++) {
                            for (int i = 0; i < 4; i++) {
                                for (int j = 0; j < 3; j++) {
                                    if (i == 3 && j == 2) {
                                        break;
                                    }
                                    if (tile_image[i][j] == secondcopy[q]) {

                                        tile_image[i][j].setY(tile_image[i][j].getY() + tile_image[i][j].getHeight());
                                    }

                                }

                            }
                        }
                        // Incremented only here, after tiles have actually moved.
                        moves++;
                        movesound.play();
                        // Leaves the k loop so that a fling moves tiles at most once.
                        break;
                    }
                }
                break;
            // Mirrors up: step k looks for the tile k heights below copy in its column, and the
            // run moves down by one height. For example, copy at y 750 gives diff (750 - 238) /
            // 256 = 2, so the cells at 494 and 238 are checked.
            case "down":
                f = diff + 1;
                secondcount = 0;
                count = 0;
                for (int k = 0; k < f; k++) {
                    {
                        for (int i = 0; i < 4; i++) {
                            for (int j = 0; j < 3; j++) {
                                if (i == 3 && j == 2) {
                                    break;
                                }

                                // Matches the tile whose y plus k heights lands on copy's y, which
                                // is the tile k cells lower.
                                if (tile_image[i][j].getY() + (tile_image[i][j].getHeight() * k) == copy.getY()) {
                                    if (copy.getX() == tile_image[i][j].getX()) {

                                        secondcopy[count] = tile_image[i][j];

                                        count++;
                                        break;
                                    }
                                }
                            }


                        }

                    }

                    secondcount++;
                    if (count < f && count < secondcount) {
                        for (int q = 0; q < count; q++) {
                            for (int i = 0; i < 4; i++) {
                                for (int j = 0; j < 3; j++) {
                                    if (i == 3 && j == 2) {
                                        break;
                                    }
                                    if (tile_image[i][j] == secondcopy[q]) {

                                        tile_image[i][j].setY(tile_image[i][j].getY() - tile_image[i][j].getHeight());
                                    }

                                }

                            }
                        }
                        moves++;
                        movesound.play();
                        break;
                    }

                }
                break;
            // Same scheme along copy's row: step k looks for the tile k widths to the left, and
            // the run moves left by one width. For example, copy at x 728 with width 256 gives
            // diff 2, so every cell of the row up to x 216 is checked.
            case "left":
                f = diff + 1;
                secondcount = 0;
                count = 0;
                for (int k = 0; k < f; k++) {
                    {
                        for (int i = 0; i < 4; i++) {
                            for (int j = 0; j < 3; j++) {
                                if (i == 3 && j == 2) {
                                    break;
                                }

                                // Matches the tile whose x plus k widths lands on copy's x, which
                                // is the tile k cells to the left.
                                if (tile_image[i][j].getX() + (tile_image[i][j].getWidth() * k) == copy.getX()) {
                                    if (copy.getY() == tile_image[i][j].getY()) {

                                        secondcopy[count] = tile_image[i][j];

                                        count++;
                                        break;
                                    }
                                }
                            }


                        }

                    }

                    secondcount++;
                    if (count < f && count < secondcount) {
                        for (int q = 0; q < count; q++) {
                            for (int i = 0; i < 4; i++) {
                                for (int j = 0; j < 3; j++) {
                                    if (i == 3 && j == 2) {
                                        break;
                                    }
                                    if (tile_image[i][j] == secondcopy[q]) {

                                        tile_image[i][j].setX(tile_image[i][j].getX() - tile_image[i][j].getWidth());
                                    }

                                }

                            }
                        }
                        moves++;
                        movesound.play();
                        break;
                    }

                }
                break;
            // Step k looks for the tile k widths to the right of copy in its row, and the run
            // moves right by one width.
            case "right":
                f = diff + 1;
                secondcount = 0;
                count = 0;
                for (int k = 0; k < f; k++) {
                    {
                        for (int i = 0; i < 4; i++) {
                            for (int j = 0; j < 3; j++) {
                                if (i == 3 && j == 2) {
                                    break;
                                }

                                // Matches the tile k widths to the right of copy, comparing exact
                                // cell corners.
                                if (tile_image[i][j].getX() == (copy.getX() + (copy.getWidth() * k))) {
                                    if (copy.getY() == tile_image[i][j].getY()) {

                                        secondcopy[count] = tile_image[i][j];

                                        count++;
                                        break;
                                    }
                                }
                            }


                        }


                    }

                    secondcount++;
                    if (count < f && count < secondcount) {
                        for (int q = 0; q < count; q++) {
                            for (int i = 0; i < 4; i++) {
                                for (int j = 0; j < 3; j++) {
                                    if (i == 3 && j == 2) {
                                        break;
                                    }
                                    if (tile_image[i][j] == secondcopy[q]) {

                                        tile_image[i][j].setX(tile_image[i][j].getX() + tile_image[i][j].getWidth());
                                    }

                                }

                            }
                        }
                        moves++;
                        movesound.play();
                        break;
                    }

                }
                break;

            // Any other direction string leaves the board and the counter unchanged.
            default:
                break;
        }
    }

    /**
     * Attaches one fling handler to each of the eleven images from the last generate_tile.
     * generate_tile makes new images, so this must run again after every generate_tile. Each
     * handler reads its tile through tile_image when the fling happens, and that still gives the
     * same image because slots never change.
     */
    static void add_listener() {
        // The constants mark the edge cells: x 216 is the left column, x 728 the right column, y
        // 1006 the top row and y 238 the bottom row, matching where generate_tile places tiles and
        // where checkcompletion looks for them.
        tile_image[0][0].addListener(new ActorGestureListener() {
            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {

                // The larger speed component picks the axis. A tie goes to the vertical branch,
                // and a zero speed on the chosen axis does nothing.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    // diff is the number of cells between the tile and the edge it is flung
                    // toward: right uses (728 - x) / width and left uses (x - 216) / width. For
                    // example, a tile at x 472 with width 256 gets diff 1 in either direction, and
                    // a tile already at the edge gets 0, so move checks only its own cell and does
                    // nothing.
                    if (velocityX > 0) {
                        //swipe right
                        move(tile_image[0][0], (728 - tile_image[0][0].getX()) / tile_image[0][0].getWidth(), "right");
                    } else if (velocityX < 0) {
                        //swipe left
                        move(tile_image[0][0], (-216 + tile_image[0][0].getX()) / tile_image[0][0].getWidth(), "left");
                    }
                } else {
                    // A positive y speed calls up, which raises y. Up uses (1006 - y) / height and
                    // down uses (y - 238) / height, so a tile at y 238 flung up gets diff 3 and
                    // move checks all four cells of its column.
                    if (velocityY > 0) {
                        //swipe up
                        move(tile_image[0][0], (1006 - tile_image[0][0].getY()) / tile_image[0][0].getHeight(), "up");
                    } else if (velocityY < 0) {
                        // swipe down
                        move(tile_image[0][0], (-238 + tile_image[0][0].getY()) / tile_image[0][0].getHeight(), "down");
                    }
                }

            }
        });
        // Same handler for the tile that starts at [0][1]; the handlers that follow differ only in
        // the slot they read.
        tile_image[0][1].addListener(new ActorGestureListener() {
            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {

                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (velocityX > 0) {
                        //swipe right
                        move(tile_image[0][1], (728 - tile_image[0][1].getX()) / tile_image[0][1].getWidth(), "right");
                    } else if (velocityX < 0) {
                        //swipe left
                        move(tile_image[0][1], (-216 + tile_image[0][1].getX()) / tile_image[0][1].getWidth(), "left");
                    }
                } else {
                    if (velocityY > 0) {
                        //swipe up
                        move(tile_image[0][1], (1006 - tile_image[0][1].getY()) / tile_image[0][1].getHeight(), "up");
                    } else if (velocityY < 0) {
                        // swipe down
                        move(tile_image[0][1], (-238 + tile_image[0][1].getY()) / tile_image[0][1].getHeight(), "down");
                    }
                }


            }
        });

        tile_image[0][2].addListener(new ActorGestureListener() {
            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {

                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (velocityX > 0) {
                        //swipe right
                        move(tile_image[0][2], (728 - tile_image[0][2].getX()) / tile_image[0][2].getWidth(), "right");
                    } else if (velocityX < 0) {
                        //swipe left
                        move(tile_image[0][2], (-216 + tile_image[0][2].getX()) / tile_image[0][2].getWidth(), "left");
                    }
                } else {
                    if (velocityY > 0) {
                        //swipe up
                        move(tile_image[0][2], (1006 - tile_image[0][2].getY()) / tile_image[0][2].getHeight(), "up");
                    } else if (velocityY < 0) {
                        // swipe down
                        move(tile_image[0][2], (-238 + tile_image[0][2].getY()) / tile_image[0][2].getHeight(), "down");
                    }
                }


            }

        });

        tile_image[1][0].addListener(new ActorGestureListener() {
            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {

                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (velocityX > 0) {
                        //swipe right
                        move(tile_image[1][0], (728 - tile_image[1][0].getX()) / tile_image[1][0].getWidth(), "right");
                    } else if (velocityX < 0) {
                        //swipe left
                        move(tile_image[1][0], (-216 + tile_image[1][0].getX()) / tile_image[1][0].getWidth(), "left");
                    }
                } else {
                    if (velocityY > 0) {
                        //swipe up
                        move(tile_image[1][0], (1006 - tile_image[1][0].getY()) / tile_image[1][0].getHeight(), "up");
                    } else if (velocityY < 0) {
                        // swipe down
                        move(tile_image[1][0], (-238 + tile_image[1][0].getY()) / tile_image[1][0].getHeight(), "down");
                    }
                }


            }
        });

        tile_image[1][1].addListener(new ActorGestureListener() {
            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {

                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (velocityX > 0) {
                        //swipe right
                        move(tile_image[1][1], (728 - tile_image[1][1].getX()) / tile_image[1][1].getWidth(), "right");
                    } else if (velocityX < 0) {
                        //swipe left
                        move(tile_image[1][1], (-216 + tile_image[1][1].getX()) / tile_image[1][1].getWidth(), "left");
                    }
                } else {
                    if (velocityY > 0) {
                        //swipe up
                        move(tile_image[1][1], (1006 - tile_image[1][1].getY()) / tile_image[1][1].getHeight(), "up");
                    } else if (velocityY < 0) {
                        // swipe down
                        move(tile_image[1][1], (-238 + tile_image[1][1].getY()) / tile_image[1][1].getHeight(), "down");
                    }
                }


            }
        });

        tile_image[1][2].addListener(new ActorGestureListener() {
            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {

                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (velocityX > 0) {
                        //swipe right
                        move(tile_image[1][2], (728 - tile_image[1][2].getX()) / tile_image[1][2].getWidth(), "right");
                    } else if (velocityX < 0) {
                        //swipe left
                        move(tile_image[1][2], (-216 + tile_image[1][2].getX()) / tile_image[1][2].getWidth(), "left");
                    }
                } else {
                    if (velocityY > 0) {
                        //swipe up
                        move(tile_image[1][2], (1006 - tile_image[1][2].getY()) / tile_image[1][2].getHeight(), "up");
                    } else if (velocityY < 0) {
                        // swipe down
                        move(tile_image[1][2], (-238 + tile_image[1][2].getY()) / tile_image[1][2].getHeight(), "down");
                    }
                }


            }
        });

        tile_image[2][0].addListener(new ActorGestureListener() {
            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {

                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (velocityX > 0) {
                        //swipe right
                        move(tile_image[2][0], (728 - tile_image[2][0].getX()) / tile_image[2][0].getWidth(), "right");
                    } else if (velocityX < 0) {
                        //swipe left
                        move(tile_image[2][0], (-216 + tile_image[2][0].getX()) / tile_image[2][0].getWidth(), "left");
                    }
                } else {
                    if (velocityY > 0) {
                        //swipe up
                        move(tile_image[2][0], (1006 - tile_image[2][0].getY()) / tile_image[2][0].getHeight(), "up");
                    } else if (velocityY < 0) {
                        // swipe down
                        move(tile_image[2][0], (-238 + tile_image[2][0].getY()) / tile_image[2][0].getHeight(), "down");
                    }
                }


            }
        });
        tile_image[2][1].addListener(new ActorGestureListener() {
            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {

                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (velocityX > 0) {
                        //swipe right
                        move(tile_image[2][1], (728 - tile_image[2][1].getX()) / tile_image[2][1].getWidth(), "right");
                    } else if (velocityX < 0) {
                        //swipe left
                        move(tile_image[2][1], (-216 + tile_image[2][1].getX()) / tile_image[2][1].getWidth(), "left");
                    }
                } else {
                    if (velocityY > 0) {
                        //swipe up
                        move(tile_image[2][1], (1006 - tile_image[2][1].getY()) / tile_image[2][1].getHeight(), "up");
                    } else if (velocityY < 0) {
                        // swipe down
                        move(tile_image[2][1], (-238 + tile_image[2][1].getY()) / tile_image[2][1].getHeight(), "down");
                    }
                }


            }
        });

        tile_image[2][2].addListener(new ActorGestureListener() {
            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {

                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (velocityX > 0) {
                        //swipe right
                        move(tile_image[2][2], (728 - tile_image[2][2].getX()) / tile_image[2][2].getWidth(), "right");
                    } else if (velocityX < 0) {
                        //swipe left
                        move(tile_image[2][2], (-216 + tile_image[2][2].getX()) / tile_image[2][2].getWidth(), "left");
                    }
                } else {
                    if (velocityY > 0) {
                        //swipe up
                        move(tile_image[2][2], (1006 - tile_image[2][2].getY()) / tile_image[2][2].getHeight(), "up");
                    } else if (velocityY < 0) {
                        // swipe down
                        move(tile_image[2][2], (-238 + tile_image[2][2].getY()) / tile_image[2][2].getHeight(), "down");
                    }
                }


            }
        });

        tile_image[3][0].addListener(new ActorGestureListener() {
            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {

                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (velocityX > 0) {
                        //swipe right
                        move(tile_image[3][0], (728 - tile_image[3][0].getX()) / tile_image[3][0].getWidth(), "right");
                    } else if (velocityX < 0) {
                        //swipe left
                        move(tile_image[3][0], (-216 + tile_image[3][0].getX()) / tile_image[3][0].getWidth(), "left");
                    }
                } else {
                    if (velocityY > 0) {
                        //swipe up
                        move(tile_image[3][0], (1006 - tile_image[3][0].getY()) / tile_image[3][0].getHeight(), "up");
                    } else if (velocityY < 0) {
                        // swipe down
                        move(tile_image[3][0], (-238 + tile_image[3][0].getY()) / tile_image[3][0].getHeight(), "down");
                    }
                }


            }
        });

        // Last handler. Slot [3][2] starts empty and holds no image, so these eleven handlers
        // cover every tile.
        tile_image[3][1].addListener(new ActorGestureListener() {
            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {

                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (velocityX > 0) {
                        //swipe right
                        move(tile_image[3][1], (728 - tile_image[3][1].getX()) / tile_image[3][1].getWidth(), "right");
                    } else if (velocityX < 0) {
                        //swipe left
                        move(tile_image[3][1], (-216 + tile_image[3][1].getX()) / tile_image[3][1].getWidth(), "left");
                    }
                } else {
                    if (velocityY > 0) {
                        //swipe up
                        move(tile_image[3][1], (1006 - tile_image[3][1].getY()) / tile_image[3][1].getHeight(), "up");
                    } else if (velocityY < 0) {
                        // swipe down
                        move(tile_image[3][1], (-238 + tile_image[3][1].getY()) / tile_image[3][1].getHeight(), "down");
                    }
                }


            }
        });
    }

    /**
     * Shuffles the numbers 1 to 11 into an order from which pattern_name's finished board can be
     * reached, lays the tiles out row by row from the top left, and records each tile under its
     * number in checkarrangement. Each call creates new Image objects.
     */
    public static void generate_tile(String pattern_name) {
        // arr is refilled with 1 to 11 on each call, so the shuffle starts from the full set
        // whatever order the last board left behind.
        for (int i = 0; i < arr.length; i++) {
            arr[i] = i + 1;
        }
        // Arrays.asList is backed by arr, so shuffling the list reorders arr itself.
        Collections.shuffle(Arrays.asList(arr));
        // Read row by row, the tiles stand in an even or odd order, and no push changes which: a
        // push up or down carries a tile past two others. The finished boards of these five
        // patterns are in odd order, the other three in even order. Swapping two numbers gives a
        // board of the wrong order the right one.
        int inversions = 0;
        // Counts the pairs that stand in the wrong order; for example, 2, 1, 3, ..., 11 has one
        // inversion.
        for (int i = 0; i < arr.length; i++) {
            for (int j = i + 1; j < arr.length; j++) {
                if (arr[i] > arr[j]) {
                    inversions++;
                }
            }
        }
        // The wanted parity is 1 for the five listed patterns and 0 for any other name, and a
        // mismatch means the shuffled board could never reach that goal.
        if (inversions % 2 != (Arrays.asList("SPIRAL", "ODDS 1st", "EVENS 1st", "PERIPHERAL", "IMPOSSIBLE").contains(pattern_name) ? 1 : 0)) {
            // Swapping two neighbours changes the inversion count by exactly one, which flips its
            // parity. For example, 2, 1, 3, ..., 11 for HORIZONTAL, which wants even order,
            // becomes 1, 2, ..., 11 with zero inversions.
            Collections.swap(Arrays.asList(arr), 0, 1);
        }
        // n walks arr in step with the row-by-row walk of the grid.
        n = 0;

        // Fills rows from the top and columns from the left, skipping [3][2], so the empty cell
        // always starts at the bottom right.
        for (int i = 0; i < 4; i++) {

            for (int j = 0; j < 3; j++) {
                if (i == 3 && j == 2) {
                    break;
                }

                // Regions are named by tile number, so arr[n] picks which picture goes to this
                // cell.
                tile_region[i][j] = tileatlas.findRegion(Integer.toString(arr[n]));

                tile_image[i][j] = new Image(tile_region[i][j]);
                // The top-left cell is the anchor at (216, 1006). Every other cell is placed from
                // a neighbour that is already placed, so the loop order matters.
                if (i == 0 && j == 0) {
                    tile_image[i][j].setBounds(216, 1006, tile_region[i][j].getRegionWidth(), tile_region[i][j].getRegionHeight());
                } else {
                    // A first-column cell goes directly below the tile above it, one height lower;
                    // with height 256, row 1 starts at y 750 and row 3 at y 238.
                    if (j == 0) {
                        tile_image[i][j].setBounds(tile_image[i - 1][j].getX(), tile_image[i - 1][j].getY() - tile_image[i - 1][j].getHeight(), tile_region[i][j].getRegionWidth(), tile_region[i][j].getRegionHeight());
                    } else {
                        // Other cells go to the right of their left neighbour at the same y; with
                        // width 256 the columns fall at x 216, 472 and 728.
                        tile_image[i][j].setBounds(tile_image[i][j - 1].getX() + tile_image[i][j - 1].getWidth(), tile_image[i][j - 1].getY(), tile_region[i][j].getRegionWidth(), tile_region[i][j].getRegionHeight());
                    }
                }
                // Records the image under its number for checkcompletion. Exactly one of these
                // tests matches, because arr holds each number from 1 to 11 once.
                if (arr[n] == 1) {
                    checkarrangement[0][0] = tile_image[i][j];
                }
                if (arr[n] == 2) {
                    checkarrangement[0][1] = tile_image[i][j];
                }
                if (arr[n] == 3) {
                    checkarrangement[0][2] = tile_image[i][j];
                }
                if (arr[n] == 4) {
                    checkarrangement[1][0] = tile_image[i][j];
                }
                if (arr[n] == 5) {
                    checkarrangement[1][1] = tile_image[i][j];
                }
                if (arr[n] == 6) {
                    checkarrangement[1][2] = tile_image[i][j];
                }
                if (arr[n] == 7) {
                    checkarrangement[2][0] = tile_image[i][j];
                }
                if (arr[n] == 8) {
                    checkarrangement[2][1] = tile_image[i][j];
                }
                if (arr[n] == 9) {
                    checkarrangement[2][2] = tile_image[i][j];
                }
                if (arr[n] == 10) {
                    checkarrangement[3][0] = tile_image[i][j];
                }
                if (arr[n] == 11) {
                    checkarrangement[3][1] = tile_image[i][j];
                }
                n++;
            }
        }

    }

    /**
     * Returns true only when all eleven numbered tiles sit on the cells the pattern's goal board
     * gives them, and the empty cell then follows. Each test compares exact cell corners, and any
     * pattern name with no case falls through to false. It reads checkarrangement, so
     * generate_tile must have run first, and a null pattern makes the String switch throw
     * NullPointerException.
     */
    public static boolean checkcompletion(String pattern) {
        switch (pattern) {
            // Odd tiles fill the top two rows (1, 3, 5, then 7, 9, 11) and even tiles the bottom
            // two (2, 4, 6, then 8, 10), with the empty cell at the bottom right.
            case "ODDS 1st":
                if (checkarrangement[0][0].getX() == 216 && checkarrangement[0][0].getY() == 1006) {
                    if (checkarrangement[0][1].getX() == 216 && checkarrangement[0][1].getY() == 494) {
                        if (checkarrangement[0][2].getX() == 472 && checkarrangement[0][2].getY() == 1006) {
                            if (checkarrangement[1][0].getX() == 472 && checkarrangement[1][0].getY() == 494) {
                                if (checkarrangement[1][1].getX() == 728 && checkarrangement[1][1].getY() == 1006) {
                                    if (checkarrangement[1][2].getX() == 728 && checkarrangement[1][2].getY() == 494) {
                                        if (checkarrangement[2][0].getX() == 216 && checkarrangement[2][0].getY() == 750) {
                                            if (checkarrangement[2][1].getX() == 216 && checkarrangement[2][1].getY() == 238) {
                                                if (checkarrangement[2][2].getX() == 472 && checkarrangement[2][2].getY() == 750) {
                                                    if (checkarrangement[3][0].getX() == 472 && checkarrangement[3][0].getY() == 238) {
                                                        if (checkarrangement[3][1].getX() == 728 && checkarrangement[3][1].getY() == 750) {
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            // Even tiles on top: 2, 4, 6, then 8, 10 with the empty cell at the right of the
            // second row. Odd tiles below: 1, 3, 5, then 7, 9, 11.
            case "EVENS 1st":
                if (checkarrangement[0][0].getX() == 216 && checkarrangement[0][0].getY() == 494) {
                    if (checkarrangement[0][1].getX() == 216 && checkarrangement[0][1].getY() == 1006) {
                        if (checkarrangement[0][2].getX() == 472 && checkarrangement[0][2].getY() == 494) {
                            if (checkarrangement[1][0].getX() == 472 && checkarrangement[1][0].getY() == 1006) {
                                if (checkarrangement[1][1].getX() == 728 && checkarrangement[1][1].getY() == 494) {
                                    if (checkarrangement[1][2].getX() == 728 && checkarrangement[1][2].getY() == 1006) {
                                        if (checkarrangement[2][0].getX() == 216 && checkarrangement[2][0].getY() == 238) {
                                            if (checkarrangement[2][1].getX() == 216 && checkarrangement[2][1].getY() == 750) {
                                                if (checkarrangement[2][2].getX() == 472 && checkarrangement[2][2].getY() == 238) {
                                                    if (checkarrangement[3][0].getX() == 472 && checkarrangement[3][0].getY() == 750) {
                                                        if (checkarrangement[3][1].getX() == 728 && checkarrangement[3][1].getY() == 238) {
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            // Numbers run down the columns: 1 to 4 on the left, 5 to 8 in the middle and 9 to 11
            // on the right, with the empty cell at the bottom right.
            case "VERTICAL":
                if (checkarrangement[0][0].getX() == 216 && checkarrangement[0][0].getY() == 1006) {
                    if (checkarrangement[0][1].getX() == 216 && checkarrangement[0][1].getY() == 750) {
                        if (checkarrangement[0][2].getX() == 216 && checkarrangement[0][2].getY() == 494) {
                            if (checkarrangement[1][0].getX() == 216 && checkarrangement[1][0].getY() == 238) {
                                if (checkarrangement[1][1].getX() == 472 && checkarrangement[1][1].getY() == 1006) {
                                    if (checkarrangement[1][2].getX() == 472 && checkarrangement[1][2].getY() == 750) {
                                        if (checkarrangement[2][0].getX() == 472 && checkarrangement[2][0].getY() == 494) {
                                            if (checkarrangement[2][1].getX() == 472 && checkarrangement[2][1].getY() == 238) {
                                                if (checkarrangement[2][2].getX() == 728 && checkarrangement[2][2].getY() == 1006) {
                                                    if (checkarrangement[3][0].getX() == 728 && checkarrangement[3][0].getY() == 750) {
                                                        if (checkarrangement[3][1].getX() == 728 && checkarrangement[3][1].getY() == 494) {
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            // Plain reading order, 1 to 11 row by row from the top left, with the empty cell at
            // the bottom right.
            case "HORIZONTAL":
                if (checkarrangement[0][0].getX() == 216 && checkarrangement[0][0].getY() == 1006) {
                    if (checkarrangement[0][1].getX() == 472 && checkarrangement[0][1].getY() == 1006) {
                        if (checkarrangement[0][2].getX() == 728 && checkarrangement[0][2].getY() == 1006) {
                            if (checkarrangement[1][0].getX() == 216 && checkarrangement[1][0].getY() == 750) {
                                if (checkarrangement[1][1].getX() == 472 && checkarrangement[1][1].getY() == 750) {
                                    if (checkarrangement[1][2].getX() == 728 && checkarrangement[1][2].getY() == 750) {
                                        if (checkarrangement[2][0].getX() == 216 && checkarrangement[2][0].getY() == 494) {
                                            if (checkarrangement[2][1].getX() == 472 && checkarrangement[2][1].getY() == 494) {
                                                if (checkarrangement[2][2].getX() == 728 && checkarrangement[2][2].getY() == 494) {
                                                    if (checkarrangement[3][0].getX() == 216 && checkarrangement[3][0].getY() == 238) {
                                                        if (checkarrangement[3][1].getX() == 472 && checkarrangement[3][1].getY() == 238) {
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            // Numbers rise along diagonals from the bottom left. Read from the top, the rows are
            // 7, 10, empty; 4, 8, 11; 2, 5, 9; and 1, 3, 6.
            case "DIAGONAL":
                if (checkarrangement[0][0].getX() == 216 && checkarrangement[0][0].getY() == 238) {
                    if (checkarrangement[0][1].getX() == 216 && checkarrangement[0][1].getY() == 494) {
                        if (checkarrangement[0][2].getX() == 472 && checkarrangement[0][2].getY() == 238) {
                            if (checkarrangement[1][0].getX() == 216 && checkarrangement[1][0].getY() == 750) {
                                if (checkarrangement[1][1].getX() == 472 && checkarrangement[1][1].getY() == 494) {
                                    if (checkarrangement[1][2].getX() == 728 && checkarrangement[1][2].getY() == 238) {
                                        if (checkarrangement[2][0].getX() == 216 && checkarrangement[2][0].getY() == 1006) {
                                            if (checkarrangement[2][1].getX() == 472 && checkarrangement[2][1].getY() == 750) {
                                                if (checkarrangement[2][2].getX() == 728 && checkarrangement[2][2].getY() == 494) {
                                                    if (checkarrangement[3][0].getX() == 472 && checkarrangement[3][0].getY() == 1006) {
                                                        if (checkarrangement[3][1].getX() == 728 && checkarrangement[3][1].getY() == 750) {
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            // 1 to 10 run clockwise round the border from the top left: along the top row, down
            // the right side, back along the bottom and up the left side. 11 sits at (472, 750)
            // and the empty cell at (472, 494).
            case "PERIPHERAL":
                if (checkarrangement[0][0].getX() == 216 && checkarrangement[0][0].getY() == 1006) {
                    if (checkarrangement[0][1].getX() == 472 && checkarrangement[0][1].getY() == 1006) {
                        if (checkarrangement[0][2].getX() == 728 && checkarrangement[0][2].getY() == 1006) {
                            if (checkarrangement[1][0].getX() == 728 && checkarrangement[1][0].getY() == 750) {
                                if (checkarrangement[1][1].getX() == 728 && checkarrangement[1][1].getY() == 494) {
                                    if (checkarrangement[1][2].getX() == 728 && checkarrangement[1][2].getY() == 238) {
                                        if (checkarrangement[2][0].getX() == 472 && checkarrangement[2][0].getY() == 238) {
                                            if (checkarrangement[2][1].getX() == 216 && checkarrangement[2][1].getY() == 238) {
                                                if (checkarrangement[2][2].getX() == 216 && checkarrangement[2][2].getY() == 494) {
                                                    if (checkarrangement[3][0].getX() == 216 && checkarrangement[3][0].getY() == 750) {
                                                        if (checkarrangement[3][1].getX() == 472 && checkarrangement[3][1].getY() == 750) {
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            // 1 is at (472, 750) with 2 below it, 3 to the left of 2 and 4 above 3. 5 to 7 run
            // across the top row, 8 to 10 down the right column and 11 sits at the bottom middle,
            // leaving the empty cell at the bottom left.
            case "SPIRAL":
                if (checkarrangement[0][0].getX() == 472 && checkarrangement[0][0].getY() == 750) {
                    if (checkarrangement[0][1].getX() == 472 && checkarrangement[0][1].getY() == 494) {
                        if (checkarrangement[0][2].getX() == 216 && checkarrangement[0][2].getY() == 494) {
                            if (checkarrangement[1][0].getX() == 216 && checkarrangement[1][0].getY() == 750) {
                                if (checkarrangement[1][1].getX() == 216 && checkarrangement[1][1].getY() == 1006) {
                                    if (checkarrangement[1][2].getX() == 472 && checkarrangement[1][2].getY() == 1006) {
                                        if (checkarrangement[2][0].getX() == 728 && checkarrangement[2][0].getY() == 1006) {
                                            if (checkarrangement[2][1].getX() == 728 && checkarrangement[2][1].getY() == 750) {
                                                if (checkarrangement[2][2].getX() == 728 && checkarrangement[2][2].getY() == 494) {
                                                    if (checkarrangement[3][0].getX() == 728 && checkarrangement[3][0].getY() == 238) {
                                                        if (checkarrangement[3][1].getX() == 472 && checkarrangement[3][1].getY() == 238) {
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            // Reading order reversed: 11, 10, 9 across the top row, down to 2, 1 on the bottom
            // row, with the empty cell at the bottom right.
            case "IMPOSSIBLE":
                if (checkarrangement[0][0].getX() == 472 && checkarrangement[0][0].getY() == 238) {
                    if (checkarrangement[0][1].getX() == 216 && checkarrangement[0][1].getY() == 238) {
                        if (checkarrangement[0][2].getX() == 728 && checkarrangement[0][2].getY() == 494) {
                            if (checkarrangement[1][0].getX() == 472 && checkarrangement[1][0].getY() == 494) {
                                if (checkarrangement[1][1].getX() == 216 && checkarrangement[1][1].getY() == 494) {
                                    if (checkarrangement[1][2].getX() == 728 && checkarrangement[1][2].getY() == 750) {
                                        if (checkarrangement[2][0].getX() == 472 && checkarrangement[2][0].getY() == 750) {
                                            if (checkarrangement[2][1].getX() == 216 && checkarrangement[2][1].getY() == 750) {
                                                if (checkarrangement[2][2].getX() == 728 && checkarrangement[2][2].getY() == 1006) {
                                                    if (checkarrangement[3][0].getX() == 472 && checkarrangement[3][0].getY() == 1006) {
                                                        if (checkarrangement[3][1].getX() == 216 && checkarrangement[3][1].getY() == 1006) {
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }

        // Reached when any position test fails or when the pattern has no case.
        return false;
    }
}
