/*
 * Builds and runs the main menu on a 1200x1920 world: a background image with PLAY, RATE and quit
 * controls, then a mode picker that steps through eight pattern images before the game starts.
 * show() loads the textures, fonts and atlas, attaches every listener and puts the three opening
 * controls on a Stage, while render() draws the background through the game's shared batch and
 * then the stage on top. The string field mode is the shared state: PLAY sets it to "HORIZONTAL",
 * the arrows and horizontal flings move it along a fixed order, and START passes it to the game
 * screen. hide() disposes all resources, so show() must run again before the screen is reused.
 */
package com.test.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

public class Menu_screen implements Screen {
    /**
     * Three separate fonts: one for the START button text, one each for the PLAY and RATE labels;
     * all are created in show() and released in dispose().
     */
    BitmapFont playbutton_font, play_font, rate_font;
    TextureAtlas playbuttonatlas;
    TextButton playbutton;
    TextButton.TextButtonStyle playbuttonstyle;
    Mygame game;
    OrthographicCamera camera;
    Stage stage;
    Skin skin;
    Label play;
    Label.LabelStyle play_style;
    Label rate;
    Label.LabelStyle rate_style;
    /**
     * Each *_pic texture backs the Image of the same base name; arrowclick_pic alone backs two
     * Images, arrowclick and arrowclick1.
     */
    Texture menu_back, quit_pic, horizontal_pic, odd_pic, vertical_pic, spiral_pic, even_pic, diagonal_pic;
    Texture arrowclick_pic, peripheral_pic, impossible_pic;
    Sprite menu_back_sprite;
    /**
     * The eight mode images (horizontal through impossible) are shown one at a time, with the left
     * arrow arrowclick at x=23 and the right arrow arrowclick1 at x=1054 around them.
     */
    Image quit, horizontal, arrowclick, vertical, arrowclick1, spiral, odd, even, diagonal, peripheral, impossible;

    /**
     * Holds one of the exact strings "HORIZONTAL", "VERTICAL", "SPIRAL", "ODDS 1st", "EVENS 1st",
     * "DIAGONAL", "PERIPHERAL" or "IMPOSSIBLE" once PLAY is tapped, and is null before that; the
     * switch cases below compare these spellings exactly, so a renamed value must change
     * everywhere at once.
     */
    String mode;
    /**
     * Only keeps the game and sets up the camera; no asset is loaded here, so every other method
     * relies on show() having run first.
     */
    public Menu_screen(final Mygame Game) {
       game = Game;
        camera = new OrthographicCamera();
        // A y-up camera over a 1200 by 1920 portrait world, the same size given to the stage
        // viewport in show(), so background and actors share one coordinate space.
        camera.setToOrtho(false, 1200, 1920);
    }

    @Override
    public void render(float delta) {
        // Clears to a light grey before each frame so nothing from the previous frame stays
        // visible where the background does not cover.
        Gdx.gl.glClearColor(0.85f, 0.85f, 0.85f, 0.85f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        // The shared batch takes this screen's camera matrix so the background is drawn in the
        // 1200x1920 world units.
        game.batch.setProjectionMatrix(camera.combined);
        game.batch.begin();
        // The background goes down first, in its own begin/end pair, so the stage drawn after it
        // lands on top.
        game.batch.draw(menu_back_sprite, 0, 0);
        game.batch.end();
        stage.draw();
        // With the back key caught in show(), a back press here rebuilds the opening layout of
        // quit, PLAY and RATE in place of whatever mode picker is showing; mode keeps its last
        // value, and tapping PLAY again resets it to "HORIZONTAL".
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            stage.clear();
            stage.addActor(quit);
            stage.addActor(play);
            stage.addActor(rate);

           }
        }

    @Override
    public void resize(int width, int height) {
        // Passing true re-centres the stage camera, so the 1200x1920 world stays in the middle of
        // the resized window.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
        // Keeps the system back key from closing the app so render() can use it to return to the
        // opening layout.
        Gdx.input.setCatchBackKey(true);
        stage = new Stage();
        // Matches the stage world to the camera's 1200x1920 size, so positions such as (490, 927)
        // for PLAY mean the same place for the stage and the background.
        stage.getViewport().setWorldSize(1200,1920);
        stage.clear();
        // The stage becomes the input processor, which is how the touch and gesture listeners
        // attached below receive events.
        Gdx.input.setInputProcessor(stage);
        menu_back = new Texture(Gdx.files.internal("background/menu_back.png"));
        menu_back.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        menu_back_sprite = new Sprite(menu_back);
        // Sets the sprite to the full texture size at the origin, so the background is drawn
        // unscaled from the lower-left corner.
        menu_back_sprite.setBounds(0,0, menu_back.getWidth(), menu_back.getHeight());

        play_font = new BitmapFont(Gdx.files.internal("fonts/play.fnt"), false);
        play_style = new Label.LabelStyle(play_font, null);
        play = new Label("PLAY", play_style);
        play.setPosition(490, 927);

        rate_font = new BitmapFont(Gdx.files.internal("fonts/rate.fnt"));
        rate_style = new Label.LabelStyle(rate_font, null);
        rate = new Label("RATE", rate_style);
        rate.setPosition(500, 761);

        quit_pic = new Texture(Gdx.files.internal("menu/quit.png"));
        quit_pic.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        quit = new Image(quit_pic);
        // Right-aligns the quit image on the bottom edge: with a texture 150 pixels wide, x = 1200
        // - 150 = 1050, so its right side meets the world's right edge.
        quit.setBounds( 1200 - quit_pic.getWidth(), 0, quit_pic.getWidth(),quit_pic.getHeight());

        horizontal_pic = new Texture(Gdx.files.internal("menu/options/horizontal.png"));
        horizontal_pic.setFilter(Texture.TextureFilter.Nearest,Texture.TextureFilter.Linear);
        horizontal = new Image(horizontal_pic);
        // Unlike the other mode images, this one uses Nearest for minification and Linear for
        // magnification; every mode image sits at the origin at its texture's own size.
        horizontal.setBounds( 0, 0, horizontal_pic.getWidth(),horizontal_pic.getHeight());

        vertical_pic = new Texture(Gdx.files.internal("menu/options/vertical.png"));
        vertical_pic.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        vertical = new Image(vertical_pic);
        vertical.setBounds( 0, 0, vertical_pic.getWidth(),vertical_pic.getHeight());

        spiral_pic = new Texture(Gdx.files.internal("menu/options/spiral.png"));
        spiral_pic.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        spiral = new Image(spiral_pic);
        spiral.setBounds( 0, 0, spiral_pic.getWidth(),spiral_pic.getHeight());

        odd_pic = new Texture(Gdx.files.internal("menu/options/odds1st.png"));
        odd_pic.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        odd = new Image(odd_pic);
        odd.setBounds( 0, 0, odd_pic.getWidth(),odd_pic.getHeight());

        even_pic = new Texture(Gdx.files.internal("menu/options/evens1st.png"));
        even_pic.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        even = new Image(even_pic);
        even.setBounds( 0, 0, even_pic.getWidth(),even_pic.getHeight());

        diagonal_pic = new Texture(Gdx.files.internal("menu/options/diagonal.png"));
        diagonal_pic.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        diagonal = new Image(diagonal_pic);
        diagonal.setBounds( 0, 0, diagonal_pic.getWidth(),diagonal_pic.getHeight());

        peripheral_pic = new Texture(Gdx.files.internal("menu/options/peripheral.png"));
        peripheral_pic.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        peripheral = new Image(peripheral_pic);
        peripheral.setBounds( 0, 0, peripheral_pic.getWidth(),peripheral_pic.getHeight());

        impossible_pic = new Texture(Gdx.files.internal("menu/options/impossible.png"));
        impossible_pic.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        impossible = new Image(impossible_pic );
        impossible.setBounds( 0, 0, impossible_pic.getWidth(),impossible_pic.getHeight());

        arrowclick_pic = new Texture(Gdx.files.internal("menu/rect4arrow.png"));
        arrowclick_pic.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        arrowclick = new Image(arrowclick_pic);
        // The left arrow, placed at (23, 780); it steps mode backward through the order.
        arrowclick.setBounds( 23, 780, arrowclick_pic.getWidth(),arrowclick_pic.getHeight());

        // A second Image built on the same texture, placed at (1054, 780) as the right arrow,
        // which steps mode forward.
        arrowclick1 = new Image(arrowclick_pic);
        arrowclick1.setBounds( 1054, 780, arrowclick_pic.getWidth(),arrowclick_pic.getHeight());

       skin = new Skin();
        playbuttonatlas = new TextureAtlas("menu/playbutton/playbutton.pack");
       // Loads the atlas regions into the skin so the START button can look up its "play" and
       // "playpressed" drawables by name.
       skin.addRegions(playbuttonatlas);

        playbutton_font = new BitmapFont(Gdx.files.internal("menu/playbutton/font/playbutton.fnt"),false);
        playbuttonstyle = new TextButton.TextButtonStyle();
        playbuttonstyle.up = skin.getDrawable("play");
        // The pressed and hover states both use "playpressed"; only the idle state uses "play".
        playbuttonstyle.down = skin.getDrawable("playpressed");
        playbuttonstyle.over = skin.getDrawable("playpressed");
        playbuttonstyle.font = playbutton_font;
        playbutton = new TextButton("START", playbuttonstyle);
        // START sits at (370, 56) near the bottom, and is added to the stage only once a mode is
        // chosen, so it never runs with mode still null.
        playbutton.setPosition(370,56);


          // Each InputListener here returns true from touchDown because scene2d only sends touchUp
          // to a listener that claimed the touchDown; the action therefore happens when the finger
          // is lifted.
          playbutton.addListener(new InputListener(){
              @Override
              public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                  return true;
              }

              @Override
              public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                  // Replaces this screen with the game screen and hands over the current mode
                  // string; the game's screen switch then calls hide() here, which disposes this
                  // menu.
                  game.setScreen(new gamescreen(game, mode));
              }
          });
           // Left arrow: steps mode one place back in the order HORIZONTAL, VERTICAL, SPIRAL, ODDS
           // 1st, EVENS 1st, DIAGONAL, PERIPHERAL, IMPOSSIBLE. Each case clears the stage, adds
           // the previous mode's image, the arrows and START, then updates mode; for example,
           // tapping it on "SPIRAL" shows the vertical image and sets "VERTICAL".
           arrowclick.addListener(new InputListener() {
               @Override
               public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                   return true;
               }

               @Override
               public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                  switch(mode) {
                      case "VERTICAL":
                          stage.clear();
                          stage.addActor(horizontal);
                          // Stepping back to the first mode adds only the right arrow, since
                          // nothing comes before HORIZONTAL.
                          stage.addActor(arrowclick1);
                          stage.addActor(playbutton);
                          mode = "HORIZONTAL";
                          break;
                      case "ODDS 1st":
                          stage.clear();
                          stage.addActor(spiral);
                          stage.addActor(arrowclick);
                          stage.addActor(arrowclick1);
                          stage.addActor(playbutton);
                          mode = "SPIRAL";
                          break;
                      case "IMPOSSIBLE":
                          stage.clear();
                          stage.addActor(peripheral);
                          stage.addActor(arrowclick);
                          stage.addActor(arrowclick1);
                          stage.addActor(playbutton);
                          mode = "PERIPHERAL";
                          break;
                      case "EVENS 1st":
                          stage.clear();
                          stage.addActor(odd);
                          stage.addActor(arrowclick);
                          stage.addActor(arrowclick1);
                          stage.addActor(playbutton);
                          mode = "ODDS 1st";
                          break;
                      case "DIAGONAL":
                          stage.clear();
                          stage.addActor(even);
                          stage.addActor(arrowclick);
                          stage.addActor(arrowclick1);
                          stage.addActor(playbutton);
                          mode = "EVENS 1st";
                          break;
                      case "PERIPHERAL":
                          stage.clear();
                          stage.addActor(diagonal);
                          stage.addActor(arrowclick);
                          stage.addActor(arrowclick1);
                          stage.addActor(playbutton);
                          mode = "DIAGONAL";
                          break;

                      // Left arrow is never on the stage while mode is "HORIZONTAL", so this case
                      // has nothing to do.
                      case "HORIZONTAL":
                          break;
                      case "SPIRAL":
                          stage.clear();
                          stage.addActor(vertical);
                          stage.addActor(arrowclick);
                          stage.addActor(arrowclick1);
                          stage.addActor(playbutton);
                          mode = "VERTICAL";

                          break;
                  }
               }
           });
          // Right arrow: steps mode one place forward in the same order, rebuilding the stage the
          // same way; for example, tapping it on "DIAGONAL" shows the peripheral image and sets
          // "PERIPHERAL".
          arrowclick1.addListener(new InputListener() {
              @Override
              public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                  return true;
              }

              @Override
              public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                  switch(mode) {
                      case "VERTICAL":
                          stage.clear();
                          stage.addActor(spiral);
                          stage.addActor(arrowclick);
                          stage.addActor(arrowclick1);
                          stage.addActor(playbutton);
                          mode = "SPIRAL";

                          break;
                      case "ODDS 1st":
                          stage.clear();
                          stage.addActor(even);
                          stage.addActor(arrowclick);
                          stage.addActor(arrowclick1);
                          stage.addActor(playbutton);
                          mode = "EVENS 1st";
                          break;
                      // Right arrow is not on the stage while mode is "IMPOSSIBLE", the last mode,
                      // so this case has nothing to do.
                      case "IMPOSSIBLE":
                          break;
                      case "EVENS 1st":
                          stage.clear();
                          stage.addActor(diagonal);
                          stage.addActor(arrowclick);
                          stage.addActor(arrowclick1);
                          stage.addActor(playbutton);
                          mode = "DIAGONAL";

                          break;
                      case "DIAGONAL":
                          stage.clear();
                          stage.addActor(peripheral);
                          stage.addActor(arrowclick);
                          stage.addActor(arrowclick1);
                          stage.addActor(playbutton);
                          mode = "PERIPHERAL";
                          break;
                      case "PERIPHERAL":
                          stage.clear();
                          // Moving to the last mode adds only the left arrow, leaving no way
                          // forward past IMPOSSIBLE.
                          stage.addActor(impossible);
                          stage.addActor(arrowclick);
                          stage.addActor(playbutton);
                          mode = "IMPOSSIBLE";
                          break;
                      case "HORIZONTAL":
                          stage.clear();
                          stage.addActor(vertical);
                          stage.addActor(arrowclick);
                          stage.addActor(arrowclick1);
                          stage.addActor(playbutton);
                          mode = "VERTICAL";
                          break;
                      case "SPIRAL":
                          stage.clear();
                          stage.addActor(odd);
                          stage.addActor(arrowclick);
                          stage.addActor(arrowclick1);
                          stage.addActor(playbutton);
                          mode = "ODDS 1st";
                          break;
                  }
              }
          });
           // Each mode image also takes horizontal flings: a swipe left (negative velocityX) moves
           // to the next mode, a swipe right to the previous one, matching the arrows.
           horizontal.addListener(new ActorGestureListener(){
               @Override
               public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                   // The fling counts only when its horizontal speed is larger than its vertical
                   // speed, so a mostly vertical swipe does nothing.
                   if(Math.abs(velocityX) > Math.abs(velocityY)) {

                       // HORIZONTAL is the first mode, so a right swipe on it does nothing.
                       if(velocityX > 0){

                       }
                       else if(velocityX < 0){
                           stage.clear();
                           stage.addActor(vertical);
                           stage.addActor(arrowclick);
                           stage.addActor(arrowclick1);
                           stage.addActor(playbutton);
                           mode = "VERTICAL";
                       }
                   }

               }
           });
            vertical.addListener(new ActorGestureListener(){
                @Override
                public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                    if(Math.abs(velocityX) > Math.abs(velocityY)) {

                        if(velocityX > 0){
                            stage.clear();
                            // Back at the first mode, only the right arrow is added, the same
                            // layout PLAY builds.
                            stage.addActor(horizontal);
                            stage.addActor(arrowclick1);
                            stage.addActor(playbutton);
                            mode = "HORIZONTAL";
                        }
                        else if(velocityX < 0){
                            stage.clear();
                            stage.addActor(spiral);
                            stage.addActor(arrowclick);
                            stage.addActor(arrowclick1);
                            stage.addActor(playbutton);
                            mode = "SPIRAL";
                        }
                    }

                }
            });

         // Same fling rule as above: left swipe moves SPIRAL on to ODDS 1st, right swipe moves it
         // back to VERTICAL.
         spiral.addListener(new ActorGestureListener(){
                @Override
                public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                    if(Math.abs(velocityX) > Math.abs(velocityY)) {

                        if(velocityX > 0){
                            stage.clear();
                            stage.addActor(vertical);
                            stage.addActor(arrowclick);
                            stage.addActor(arrowclick1);
                            stage.addActor(playbutton);
                            mode = "VERTICAL";
                        }
                        else if(velocityX < 0){
                            stage.clear();
                            stage.addActor(odd);
                            stage.addActor(arrowclick);
                            stage.addActor(arrowclick1);
                            stage.addActor(playbutton);
                            mode = "ODDS 1st";
                        }
                    }

                }
            });
        // Left swipe moves ODDS 1st on to EVENS 1st; right swipe moves it back to SPIRAL.
        odd.addListener(new ActorGestureListener(){
            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                if(Math.abs(velocityX) > Math.abs(velocityY)) {

                    if(velocityX > 0){
                        stage.clear();
                        stage.addActor(spiral);
                        stage.addActor(arrowclick);
                        stage.addActor(arrowclick1);
                        stage.addActor(playbutton);
                        mode = "SPIRAL";
                    }
                    else if(velocityX < 0){
                        stage.clear();
                        stage.addActor(even);
                        stage.addActor(arrowclick);
                        stage.addActor(arrowclick1);
                        stage.addActor(playbutton);
                        mode = "EVENS 1st";
                    }
                }

            }
        });
        // Left swipe moves EVENS 1st on to DIAGONAL; right swipe moves it back to ODDS 1st.
        even.addListener(new ActorGestureListener(){
            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                if(Math.abs(velocityX) > Math.abs(velocityY)) {

                    if(velocityX > 0){
                        stage.clear();
                        stage.addActor(odd);
                        stage.addActor(arrowclick);
                        stage.addActor(arrowclick1);
                        stage.addActor(playbutton);
                        mode = "ODDS 1st";
                    }
                    else if(velocityX < 0){
                        stage.clear();
                        stage.addActor(diagonal);
                        stage.addActor(arrowclick);
                        stage.addActor(arrowclick1);
                        stage.addActor(playbutton);
                        mode = "DIAGONAL";
                    }
                }

            }
        });
        // Left swipe moves DIAGONAL on to PERIPHERAL; right swipe moves it back to EVENS 1st.
        diagonal.addListener(new ActorGestureListener(){
            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                if(Math.abs(velocityX) > Math.abs(velocityY)) {

                    if(velocityX > 0){
                        stage.clear();
                        stage.addActor(even);
                        stage.addActor(arrowclick);
                        stage.addActor(arrowclick1);
                        stage.addActor(playbutton);
                        mode = "EVENS 1st";
                    }
                    else if(velocityX < 0){
                        stage.clear();
                        stage.addActor(peripheral);
                        stage.addActor(arrowclick);
                        stage.addActor(arrowclick1);
                        stage.addActor(playbutton);
                        mode = "PERIPHERAL";
                    }
                }

            }
        });
        // Left swipe moves PERIPHERAL on to IMPOSSIBLE, which is shown with only the left arrow;
        // right swipe moves it back to DIAGONAL.
        peripheral.addListener(new ActorGestureListener(){
            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                if(Math.abs(velocityX) > Math.abs(velocityY)) {

                    if(velocityX > 0){
                        stage.clear();
                        stage.addActor(diagonal);
                        stage.addActor(arrowclick);
                        stage.addActor(arrowclick1);
                        stage.addActor(playbutton);
                        mode = "DIAGONAL";
                    }
                    else if(velocityX < 0){
                        stage.clear();
                        stage.addActor(impossible);
                        stage.addActor(arrowclick);
                        stage.addActor(playbutton);
                        mode = "IMPOSSIBLE";
                    }
                }

            }
        });
        // IMPOSSIBLE is the last mode: a right swipe returns to PERIPHERAL with both arrows, and a
        // left swipe does nothing.
        impossible.addListener(new ActorGestureListener(){
            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                if(Math.abs(velocityX) > Math.abs(velocityY)) {

                    if(velocityX > 0){
                        stage.clear();
                        stage.addActor(peripheral);
                        stage.addActor(arrowclick);
                        stage.addActor(arrowclick1);
                        stage.addActor(playbutton);
                        mode = "PERIPHERAL";
                    }
                    else if(velocityX < 0){

                    }
                }

            }
        });

           // PLAY turns the opening layout into the mode picker, starting at the first mode.
           play.addListener(new InputListener(){
                                     @Override
                                     public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                         return true;
                                     }
                                     @Override
                                     public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                                         // Removes every actor whose position equals PLAY's own
                                         // (490, 927), which takes PLAY itself off the stage.
                                         for (Actor actor : stage.getActors()) {
                                             if (actor.getX() == play.getX() && actor.getY() == play.getY()) {
                                                 actor.remove();
                                             }
                                         }
                                         // Same position match for the quit image, whose x depends
                                         // on its texture width, so it is matched by coordinates,
                                         // not by reference.
                                         for (Actor actor : stage.getActors()) {
                                             if (actor.getX() == quit.getX() && actor.getY() == quit.getY()) {
                                                 actor.remove();
                                             }
                                         }
                                           rate.remove();
                                         stage.addActor(horizontal);
                                         stage.addActor(arrowclick1);
                                         stage.addActor(playbutton);
                                         // From here on mode is non-null, which the arrow switches
                                         // and START rely on.
                                         mode = "HORIZONTAL";
                                     }
           });
            // RATE only opens a fixed web address through the platform's URI handler and leaves
            // the menu as it is.
            rate.addListener(new InputListener(){
                                     @Override
                                     public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                         return true;
                                     }
                                     @Override
                                     public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                                         Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.test.game.android");
                                     }
            });
            // Quit leaves through the game's screen switch before ending the application.
            quit.addListener(new InputListener(){
                                     @Override
                                     public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                         return true;
                                     }
                                     @Override
                                     public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                                         // Leaving the menu releases it through hide() before
                                         // exiting, and no later frame draws it.
                                         game.setScreen(null);
                                         Gdx.app.exit();
                                     }
            });

        // The opening layout: only quit, PLAY and RATE; the mode images, arrows and START are
        // added later by the listeners.
        stage.addActor(quit);
        stage.addActor(play);
        stage.addActor(rate);

        }


    /**
     * Hiding the menu releases all of its resources at once, which is why show() reloads every
     * texture, font and the atlas each time it runs.
     */
    @Override
    public void hide() {
        dispose();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Frees the textures, fonts, atlas, skin and stage that show() created; it expects show() to
     * have run, since each field is used without a null check.
     */
    @Override
    public void dispose() {
        menu_back.dispose();
        quit_pic.dispose();
        horizontal_pic.dispose();
        vertical_pic.dispose();
        spiral_pic.dispose();
        odd_pic.dispose();
        even_pic.dispose();
        diagonal_pic.dispose();
        peripheral_pic.dispose();
        impossible_pic.dispose();
        arrowclick_pic.dispose();
        menu_back_sprite.getTexture().dispose();
        stage.dispose();
        play_font.dispose();
        playbutton_font.dispose();
        rate_font.dispose();
        playbuttonatlas.dispose();
        skin.dispose();
    }
}
