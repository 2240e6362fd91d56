/*
 * Drives one play session of the tile board for the pattern named in pattern_name. show() loads
 * textures, fonts and buttons, has Tile_manager build the board, and adopts the tile stage as its
 * own stage, with the shuffle, pause, pattern, back and click-to-begin controls laid on top.
 * render() clears the screen, draws the background, the score and any stored best score, then
 * steps a three-state machine: paused does nothing, running advances the clock and score and asks
 * Tile_manager.checkcompletion, and finished shows the result dialog and stores a new best score.
 * Touch listeners move between the states, and shuffle and replay rebuild the board and reset the
 * clock and score. Best scores persist per pattern in the "app_score" preferences, and hide()
 * releases every resource through dispose().
 */
package com.test.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL30;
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

public class gamescreen implements Screen {
    /**
     * Elapsed play time as hours, minutes and seconds; control_time keeps seconds and minutes
     * below 60, and reset_time zeroes all three.
     */
    int playtime_sec = 0;
    int playtime_min = 0;
    int playtime_hr = 0;
    /**
     * Starts at 10000 and only falls while running; render holds it at -100000 at the lowest, and
     * score_reset restores 10000.
     */
    int score = 10000;
    /**
     * Tile_manager's move count as of the previous running frame; calculate_score compares against
     * it to charge for a new move.
     */
    int scoremove = 0;
    /**
     * Seconds, with their fraction, counted since the last minute rollover.
     */
    float time = 0;
    /**
     * Left x of the score text and of the best-score text, chosen in render from how many digits
     * each value has.
     */
    float scorepos = 0;
    float highscorepos = 0;
    /**
     * Running seconds toward the next two-second time penalty.
     */
    float scoretime = 0;
    String pattern_name;
    /**
     * Becomes true once the finished branch has called game.ar.startSmartWallAd, so that call
     * happens once per finished game even though the branch runs on every frame; replay sets it
     * back to false.
     */
    boolean adflag = false;
    static boolean finish = false;
    /**
     * Static, so every gamescreen shares it; render sets it on each frame to whether the
     * preferences already hold a best score under the current pattern's key.
     */
    static boolean prefstatus = false;
    final Mygame game;
    Stage stage;
    Skin skin;
    Sprite sprite_back;
    BitmapFont font,patternfont,shuffle_font, resumefont, gamestat_font;
    Preferences prefs;
    Label pattern,shuffle,newscore,movetxt,timetxt;
    Image pausescreen, pausebutton,spiral,vertical,peripheral,horizontal,odd,even,diagonal,impossible,dialog,replay,mainmenu,clicktobegin,back_button;
    Texture pausescreen_pic,background,back_button_pic,spiral_pic,vertical_pic,horizontal_pic,peripheral_pic,odd_pic,even_pic,diagonal_pic,pause_pic,dialog_pic,clicktobegin_pic,impossible_pic;
    TextureAtlas buttonatlus,dialogbuttons;
    TextButton.TextButtonStyle buttonstyle;
    TextButton resume;
    Label.LabelStyle shuffle_style,pattern_style,gamestat_style;
    OrthographicCamera camera;

    public enum State {
        running,paused, finished;
    }

    /**
     * Starts paused, so the clock and score stay still until the click-to-begin overlay is tapped.
     */
    private State state = State.paused;

    /**
     * The camera's 1200 by 1920 world matches the world size show gives the stage, so batch
     * drawing and stage actors share one coordinate space.
     */
    public gamescreen( Mygame Game , String pattern_pass ){

        game=Game;
        pattern_name=pattern_pass;
        camera = new OrthographicCamera();
        camera.setToOrtho(false, 1200, 1920);
    }

    void reset_time(){
        playtime_hr=0;
        playtime_min=0;
        playtime_sec=0;
        time=0;
    }

    /**
     * With scoremove at 0, the next calculate_score measures the move count against zero.
     */
    void score_reset(){
        scoretime=0;
        score=10000;
        scoremove=0;
    }
    /**
     * Advances the clock by one frame. playtime_sec is the whole seconds in time, so a rollover
     * drops the fraction: time 59.98 plus 0.03 gives 60.01, seconds become 60 and reset to 0, and
     * the 0.01 is lost. A long frame that carries seconds past 60 rolls over the same way. Minutes
     * roll into hours at 60. Hours have no upper bound.
     */
    void control_time(float delta_time){
        time+=delta_time;
        playtime_sec=(int)time;
        if (playtime_sec>=60){
            time=0;
            playtime_sec=0;
            playtime_min++;
        }
        if(playtime_min==60){
            playtime_min=0;
            playtime_hr++;
        }
    }
    /**
     * Deducts 22 points for each full two seconds of running time and 13 points for a new move.
     * Example: from 10000, with six seconds of play and three moves made on separate frames, the
     * score falls by 66 and 39 to 9895.
     */
    void calculate_score(float delta_time){

        scoretime += delta_time;
        if(scoretime >=2.0f){
            score-=22;
            // Resetting to zero instead of subtracting 2 drops the excess: a frame that lands on
            // 2.03 seconds starts the next period at 0, not at 0.03.
            scoretime=0.0f;
        }

        // A frame is charged only when the move count is exactly one higher than on the previous
        // running frame.
        if(Tile_manager.get_move()-scoremove==1){
            score-=13;
        }

        scoremove=Tile_manager.get_move();
    }




    /**
     * Maps pattern_name to its preferences key and reads the stored best score. A pattern that has
     * no key yet reads as 0 under libGDX Preferences, and a name outside the eight cases also
     * gives 0. prefs is assigned in show, so this must not run before show.
     */
    int get_highscore(){
        int sc=0;
        switch(pattern_name){
            case "HORIZONTAL": sc=prefs.getInteger("horizontal_score");
                break;
            case "VERTICAL": sc=prefs.getInteger("vertical_score");
                break;
            case "SPIRAL": sc=prefs.getInteger("spiral_score");
                break;
            case "EVENS 1st": sc=prefs.getInteger("evens1st_score");
                break;
            case "ODDS 1st": sc=prefs.getInteger("odds1st_score");
                break;
            case "IMPOSSIBLE": sc=prefs.getInteger("impossible_score");
                break;
            case "PERIPHERAL": sc=prefs.getInteger("peripheral_score");
                break;
            case "DIAGONAL": sc=prefs.getInteger("diagonal_score");
                break;

            default: break;

        }
        return sc;
    }
    /**
     * Writes the score under the pattern's key and flushes it to storage. A name outside the eight
     * cases writes nothing, but the flush still runs.
     */
    void put_highscore(int sc){
        switch(pattern_name){
            case "HORIZONTAL": prefs.putInteger("horizontal_score",sc);
                break;
            case "VERTICAL": prefs.putInteger("vertical_score",sc);
                break;
            case "SPIRAL": prefs.putInteger("spiral_score",sc);
                break;
            case "EVENS 1st": prefs.putInteger("evens1st_score",sc);
                break;
            case "ODDS 1st": prefs.putInteger("odds1st_score",sc);
                break;
            case "IMPOSSIBLE": prefs.putInteger("impossible_score",sc);
                break;
            case "PERIPHERAL": prefs.putInteger("peripheral_score",sc);
                break;
            case "DIAGONAL": prefs.putInteger("diagonal_score",sc);
                break;

            default: break;
        }
        prefs.flush();
    }

    /**
     * Runs once per frame. It clears the screen, decides whether a best score exists, positions
     * and draws both numbers, steps the state machine, and draws the stage last so that its actors
     * cover the batch graphics.
     */
    @Override
    public void render(float delta) {





        // Clears to a light grey before the background sprite is drawn over it.
        Gdx.gl.glClearColor(0.85f, 0.85f, 0.85f, 0.85f);
        Gdx.gl.glClear(GL30.GL_COLOR_BUFFER_BIT);






        // The batch takes the camera's projection on every frame so that it draws in the 1200 by
        // 1920 world.
        camera.update();
        game.batch.setProjectionMatrix(camera.combined);


                   // Each block tests one pattern's key. Only the block matching pattern_name
                   // changes prefstatus, so a name outside the eight leaves the shared value from
                   // earlier frames or screens.
                   if(pattern_name.equals("HORIZONTAL")) {
                       if (prefs.contains("horizontal_score")) {
                           prefstatus =true;
                       } else {
                           prefstatus = false;
                       }
                   }
                   if(pattern_name.equals("VERTICAL")) {
                       if (prefs.contains("vertical_score")) {
                           prefstatus =true;
                       } else {
                           prefstatus = false;
                       }
                   }
                if(pattern_name.equals("SPIRAL")) {
                    if (prefs.contains("spiral_score")) {
                    prefstatus =true;
                    } else {
                        prefstatus = false;
                    }
                }

                if(pattern_name.equals("ODDS 1st")) {
                    if (prefs.contains("odds1st_score")) {
                    prefstatus =true;
                    } else {
                        prefstatus = false;
                    }
                }
                 if(pattern_name.equals("IMPOSSIBLE")) {
                     if (prefs.contains("impossible_score")) {
                     prefstatus =true;
                    } else {
                        prefstatus = false;
                    }
                }
            if(pattern_name.equals("EVENS 1st")) {
                if (prefs.contains("evens1st_score")) {
                prefstatus =true;
                } else {
                    prefstatus = false;
                }
            }

            if(pattern_name.equals("DIAGONAL")) {
                if (prefs.contains("diagonal_score")) {
                prefstatus =true;
                } else {
                    prefstatus = false;
                }
            }
            if(pattern_name.equals("PERIPHERAL")) {
                if (prefs.contains("peripheral_score")) {
                prefstatus =true;
                } else {
                    prefstatus = false;
                }
            }

                // shift the score text left as it gains digits
                if(score >= 0  && score<=9){
                    // Example: 9895 is above 999 but not above 9999, so the text starts at 525;
                    // 10000 moves it to 510. Negative scores use the same steps by digit count, so
                    // -5 starts at 570 and -250 at 540.
                    scorepos =570f ;
                }
                if(score > 9  ){
                    scorepos =555f ;
                }
                if(score > 99  ){
                    scorepos =540f ;
                }
                if(score > 999  ){
                    scorepos =525f ;
                }
                if(score > 9999  ){
                    scorepos =510f ;
                }
                if(score <0 && score>=-9 ){
                    scorepos =570f ;
                }
                if(score <-9  ){
                    scorepos =555f ;
                }
                if(score <-99  ){
                    scorepos =540f ;
                }
                if(score <-999  ){
                    scorepos =525f ;
                }
                if(score <-9999  ){
                    scorepos =510f ;
                }
            // The floor is applied after the position was chosen, so a clamped score is placed on
            // the next frame; at -100000 the text starts at 510.
            if(score <=-100000  ){
                score =-100000;
            }







        // The same digit-count steps as the score, offset to the right column: a best of 9895
        // starts at 895 and one of 7 at 940. get_highscore reads the preferences again on every
        // call here.
        if (prefstatus ==true) {
                if (get_highscore() >= 0  && get_highscore()<=9){
                    highscorepos =940f ;
                }
                if (get_highscore() > 9  ){
                    highscorepos =925f ;
                }
                if (get_highscore() > 99  ){
                    highscorepos =910f ;
                }
                if (get_highscore() > 999  ){
                    highscorepos =895f ;
                }
                if (get_highscore() > 9999  ){
                    highscorepos =880f ;
                }
                    if (get_highscore() <0 && get_highscore()>=-9){
                        highscorepos =940f ;
                    }
                    if (get_highscore() <-9             ){
                        highscorepos =925f ;
                    }
                    if (get_highscore() <-99  ){
                        highscorepos =910f ;
                    }
                    if (get_highscore() <-999  ){
                        highscorepos =895f ;
                    }
                    if (get_highscore() <-9999  ){
                        highscorepos =880f ;
                    }


        }


            // Background at the origin, then the score and, only when a best score exists, the
            // best score, both on the line at y 1670.
            game.batch.begin();
                game.batch.draw(sprite_back,0,0);
                font.draw(game.batch,Integer.toString(score),scorepos,1670);
        if (prefstatus ==true) {
                font.draw(game.batch,Integer.toString(get_highscore()),highscorepos,1670);}

        switch(state) {
            case running:
                // Only the running state advances the clock and the score; paused and finished
                // freeze both.
                control_time(delta);
                calculate_score(delta);
                // Once the board matches the pattern, the next frame takes the finished branch,
                // which shows the dialog.
                if(Tile_manager.checkcompletion(pattern_name)==true){ state=State.finished;}
                    break;
            case paused:
                    break;
            case finished:
                // This branch runs on every frame while finished, so the dialog, the buttons, the
                // statistics and the best-score check are all redone each frame.
                stage.addActor(dialog);
                stage.addActor(replay);
                stage.addActor(mainmenu);
                // The two labels are made anew on every frame, so last frame's pair comes off first.
                stage.getRoot().removeActor(movetxt);
                stage.getRoot().removeActor(timetxt);
                movetxt = new Label("NO OF MOVES    :   " + Integer.toString(Tile_manager.get_move()), gamestat_style);
                // Exactly one of the eight branches matches, and each value below 10 gets a
                // leading zero. Example: 0 h, 5 min and 42 s give "00:05:42". Hours above 99 print
                // in full.
                if (playtime_hr > 9 && playtime_min > 9 && playtime_sec > 9) {
                    timetxt = new Label("TIME TAKEN      :   " + Integer.toString(playtime_hr) + ":" + Integer.toString(playtime_min) + ":" + Integer.toString(playtime_sec), gamestat_style);
                }
                if (playtime_hr > 9 && playtime_min > 9 && playtime_sec <= 9) {
                    timetxt = new Label("TIME TAKEN      :   " + Integer.toString(playtime_hr) + ":" + Integer.toString(playtime_min) + ":0" + Integer.toString(playtime_sec), gamestat_style);
                }
                if (playtime_hr > 9 && playtime_min <= 9 && playtime_sec > 9) {
                    timetxt = new Label("TIME TAKEN      :   " + Integer.toString(playtime_hr) + ":0" + Integer.toString(playtime_min) + ":" + Integer.toString(playtime_sec), gamestat_style);
                }
                if (playtime_hr > 9 && playtime_min <= 9 && playtime_sec <= 9) {
                    timetxt = new Label("TIME TAKEN      :   " + Integer.toString(playtime_hr) + ":0" + Integer.toString(playtime_min) + ":0" + Integer.toString(playtime_sec), gamestat_style);
                }
                if (playtime_hr <= 9 && playtime_min > 9 && playtime_sec > 9) {
                    timetxt = new Label("TIME TAKEN      :   0" + Integer.toString(playtime_hr) + ":" + Integer.toString(playtime_min) + ":" + Integer.toString(playtime_sec), gamestat_style);
                }
                if (playtime_hr <= 9 && playtime_min > 9 && playtime_sec <= 9) {
                    timetxt = new Label("TIME TAKEN      :   0" + Integer.toString(playtime_hr) + ":" + Integer.toString(playtime_min) + ":0" + Integer.toString(playtime_sec), gamestat_style);
                }
                if (playtime_hr <= 9 && playtime_min <= 9 && playtime_sec > 9) {
                    timetxt = new Label("TIME TAKEN      :   0" + Integer.toString(playtime_hr) + ":0" + Integer.toString(playtime_min) + ":" + Integer.toString(playtime_sec), gamestat_style);
                }
                if (playtime_hr <= 9 && playtime_min <= 9 && playtime_sec <= 9) {
                    timetxt = new Label("TIME TAKEN      :   0" + Integer.toString(playtime_hr) + ":0" + Integer.toString(playtime_min) + ":0" + Integer.toString(playtime_sec), gamestat_style);
                }
                // Both lines sit inside the dialog area: moves above time, 65 units apart.
                movetxt.setPosition(272, 941);
                timetxt.setPosition(272, 876);
                stage.addActor(movetxt);
                stage.addActor(timetxt);


                // On the first finish for a pattern, the current score is stored so that the
                // comparison below has a value. Example: 9895 is stored, then 9895 > 9895 fails,
                // so the first finish never shows the new-best label. On the next frame prefstatus
                // turns true.
                if (prefstatus ==false) {
                    put_highscore(score);
                }

                // Only a score above the stored one writes and shows the label. From the following
                // frame the two are equal, so the write stops, but the label stays on the stage
                // until replay clears it.
                if (score > get_highscore()) {
                    put_highscore(score);
                    stage.addActor(newscore);

                }
                // The flag keeps this call to the first finished frame; replay sets it back to
                // false for the next round.
                if(adflag==false) {
                        game.ar.startSmartWallAd();
                        adflag=true;
                    }
                break;

        }

            // The batch is ended before the stage draws, because the stage draws its actors with
            // its own batch and viewport.
            game.batch.end();
            stage.draw();


    }

    /**
     * Passing true recenters the stage camera on the world after the viewport changes size.
     */
    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height,true);
    }

    /**
     * Builds everything the round needs, then the board. Textures, fonts, prefs and listeners are
     * in place before the tile stage replaces the first stage at the end.
     */
    @Override
    public void show() {
        // The Android back key is delivered to the app's input handling instead of being acted on
        // by the system.
        Gdx.input.setCatchBackKey(true);
        // This first stage receives input until the tile stage takes its place at the end of show.
        stage=new Stage();
        stage.getViewport().setWorldSize(1200f,1920f);

        stage.clear();
        Gdx.input.setInputProcessor(stage);
       // Tile_manager is loaded before reset and generate_tile are called further down.
       Tile_manager.load();





        background = new Texture(Gdx.files.internal("background/background.png"));
        background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        sprite_back = new Sprite(background);
        sprite_back.setBounds(0, 0, background.getWidth(), background.getHeight());


        pausescreen_pic=new Texture(Gdx.files.internal("pause/pausescreen1.png"));
        pausescreen_pic.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        pausescreen=new Image(pausescreen_pic);
        pausescreen.setBounds(30f,50,pausescreen_pic.getWidth(),pausescreen_pic.getHeight());

        pause_pic=new Texture(Gdx.files.internal("pause/pausebutton.png"));
        pause_pic.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        pausebutton=new Image(pause_pic);
        pausebutton.setBounds(1038f,1450,pause_pic.getWidth(),pause_pic.getHeight());

        font=new BitmapFont(Gdx.files.internal("fonts/font.fnt"));
        gamestat_font=new BitmapFont(Gdx.files.internal("fonts/gamestat.fnt"));

        gamestat_style=new Label.LabelStyle(gamestat_font,null);
        newscore=new Label("NEW BEST SCORE!!!", gamestat_style);
        newscore.setPosition(380f,800);


        back_button_pic=new Texture(Gdx.files.internal("menu/back_button.png"));
        back_button_pic.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        back_button=new Image(back_button_pic);
        // Anchored to the bottom-right corner: x is the world width 1200 minus the texture width.
        back_button.setBounds(1200-back_button_pic.getWidth(),0,back_button_pic.getWidth(),back_button_pic.getHeight());


        shuffle_font=new BitmapFont(Gdx.files.internal("fonts/shuffle.fnt"),false);
        shuffle_style=new Label.LabelStyle(shuffle_font,null);
        shuffle=new Label("SHUFFLE",shuffle_style);
        shuffle.setPosition(190,1330);

        patternfont=new BitmapFont(Gdx.files.internal("fonts/pattern.fnt"),false);
        pattern_style=new Label.LabelStyle(patternfont,null);
        pattern=new Label(pattern_name,pattern_style);
        pattern.setPosition(110,1472);


        // The resume button's look comes from the atlas regions; hovering shows the same pressed
        // image as a touch.
        buttonatlus=new TextureAtlas("pause/resume.pack");
        skin=new Skin();
        skin.addRegions(buttonatlus);
        buttonstyle=new TextButton.TextButtonStyle();
        buttonstyle.down=skin.getDrawable("resumebuttonpressed");
        buttonstyle.up=skin.getDrawable("resumebutton");
        buttonstyle.over=skin.getDrawable("resumebuttonpressed");
        resumefont=new BitmapFont(Gdx.files.internal("fonts/RESUME.fnt"));
        buttonstyle.font=resumefont;
        resume=new TextButton("RESUME",buttonstyle);
        resume.setPosition(303,366);


        // Only the image for the current pattern is built and the other seven stay null. The
        // pattern label listener, the per-pattern removal listeners and dispose each touch only
        // the image that matches the same name.
        if(pattern_name=="HORIZONTAL"){
            horizontal_pic=new Texture(Gdx.files.internal("patterns/horizontal.png"));
            horizontal_pic.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            horizontal=new Image(horizontal_pic);
            horizontal.setBounds(0,0,horizontal_pic.getWidth(),horizontal_pic.getHeight());
        }
        if(pattern_name=="VERTICAL"){
            vertical_pic=new Texture(Gdx.files.internal("patterns/vertical.png"));
            vertical_pic.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            vertical=new Image(vertical_pic);
            vertical.setBounds(0,0,vertical_pic.getWidth(),vertical_pic.getHeight());
        }
                if(pattern_name=="SPIRAL"){

                    spiral_pic=new Texture(Gdx.files.internal("patterns/spiral.png"));
                    spiral_pic.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                    spiral=new Image(spiral_pic);
                    spiral.setBounds(0,0,spiral_pic.getWidth(),spiral_pic.getHeight());
                }
                if(pattern_name=="ODDS 1st"){
                    odd_pic=new Texture(Gdx.files.internal("patterns/odds1st.png"));
                    odd_pic.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                    odd=new Image(odd_pic);
                    odd.setBounds(0,0,odd_pic.getWidth(),odd_pic.getHeight());
                }
            if(pattern_name=="EVENS 1st"){
                even_pic=new Texture(Gdx.files.internal("patterns/evens1st.png"));
                even_pic.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                even=new Image(even_pic);
                even.setBounds(0,0,even_pic.getWidth(),even_pic.getHeight());
            }

            if(pattern_name=="DIAGONAL"){
                diagonal_pic=new Texture(Gdx.files.internal("patterns/diagonal.png"));
                diagonal_pic.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                diagonal=new Image(diagonal_pic);
                diagonal.setBounds(0,0,diagonal_pic.getWidth(),diagonal_pic.getHeight());
            }
            if(pattern_name=="PERIPHERAL"){
                peripheral_pic=new Texture(Gdx.files.internal("patterns/peripheral.png"));
                peripheral_pic.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                peripheral=new Image(peripheral_pic);
                peripheral.setBounds(0,0,peripheral_pic.getWidth(),peripheral_pic.getHeight());
            }

            if(pattern_name=="IMPOSSIBLE"){
                impossible_pic=new Texture(Gdx.files.internal("patterns/impossible.png"));
                impossible_pic.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                impossible=new Image(impossible_pic);
                impossible.setBounds(0,0,impossible_pic.getWidth(),impossible_pic.getHeight());
            }


        // The dialog and its two buttons are built here but reach the stage only in render's
        // finished branch.
        dialog_pic=new Texture(Gdx.files.internal("dialog/dialog1.png"));
        dialog=new Image(dialog_pic);
        dialog.setBounds(88,227,dialog_pic.getWidth(),dialog_pic.getHeight());

        dialogbuttons=new TextureAtlas("dialog/dialogbutton.pack");

        replay=new Image(dialogbuttons.findRegion("replaybutton"));
        // Each button takes its size from its atlas region.
        replay.setBounds(225,695,dialogbuttons.findRegion("replaybutton").getRegionWidth(),dialogbuttons.findRegion("replaybutton").getRegionHeight());
        mainmenu=new Image(dialogbuttons.findRegion("mainmenu"));
        mainmenu.setBounds(694,695,dialogbuttons.findRegion("mainmenu").getRegionWidth(),dialogbuttons.findRegion("mainmenu").getRegionHeight());

        clicktobegin_pic = new Texture(Gdx.files.internal("click2begin.png"));
        clicktobegin_pic.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        clicktobegin = new Image(clicktobegin_pic);
        clicktobegin.setBounds(0f,0f,clicktobegin_pic.getWidth(),clicktobegin_pic.getHeight());


        // One preferences store holds the best score of every pattern; render reads it on the
        // first frame, so it must be assigned here.
        prefs=Gdx.app.getPreferences("app_score");


        // Returning true from touchDown is what makes scene2d send the matching touchUp, so every
        // listener here acts on release.
        back_button.addListener (new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Switching screens calls hide on this screen, which disposes it.
                game.setScreen(new Menu_screen(game));



            }
        });


        // The overlay covers the whole screen from the origin, so a tap anywhere starts the clock
        // and removes it.
        clicktobegin.addListener (new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {



                state=State.running;
                clicktobegin.remove();

            }
        });
        // Rebuilds the round in the same order show uses: clear the old stage, reset the board,
        // clock and score, generate tiles and listeners, then adopt the new tile stage and add the
        // controls again. Unlike the first start, it goes straight to running without the
        // click-to-begin overlay.
        replay.addListener (new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {


                stage.clear();
                Tile_manager.reset();
                reset_time();
                score_reset();
                Tile_manager.generate_tile(pattern_name);
                Tile_manager.add_listener();
                stage=Tile_manager.get_tile_stage();
                stage.addActor(shuffle);
                stage.addActor(pausebutton);
                stage.addActor(pattern);
                stage.addActor(back_button);
                state=State.running;
                // Lets the next finished round make its game.ar call again.
                adflag=false;


            }
        });
        mainmenu.addListener (new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                game.setScreen(new Menu_screen(game));

            }
        });









        // Shows the current pattern's reference picture full-screen at the origin; tapping that
        // picture removes it again.
        pattern.addListener (new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                switch(pattern_name){
                    case "HORIZONTAL": stage.addActor(horizontal);
                        break;
                    case "VERTICAL": stage.addActor(vertical);
                        break;
                    case "SPIRAL": stage.addActor(spiral);
                        break;
                    case "EVENS 1st": stage.addActor(even);
                        break;
                    case "ODDS 1st": stage.addActor(odd);
                        break;
                    case "IMPOSSIBLE": stage.addActor(impossible);
                        break;
                    case "PERIPHERAL": stage.addActor(peripheral);
                        break;
                    case "DIAGONAL": stage.addActor(diagonal);
                        break;
                    default: break;
                }

            }
        });

        // Removal matches by position rather than by identity, so every actor at the origin goes,
        // including the click-to-begin overlay if it is still there. The seven listeners below
        // work the same way for their own images.
        if(pattern_name == "HORIZONTAL") {
            horizontal.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    for (Actor k : stage.getActors()) {
                        if (k.getX() == horizontal.getX() && k.getY() == horizontal.getY()) {
                            k.remove();
                        }


                    }


                }
            });
        }
        if(pattern_name == "VERTICAL") {
            vertical.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    for (Actor k : stage.getActors()) {
                        if (k.getX() == vertical.getX() && k.getY() == vertical.getY()) {
                            k.remove();
                        }


                    }


                }
            });
        }
        if(pattern_name == "SPIRAL") {
            spiral.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    for (Actor k : stage.getActors()) {
                        if (k.getX() == spiral.getX() && k.getY() == spiral.getY()) {
                            k.remove();
                        }


                    }


                }
            });
        }
        if(pattern_name == "ODDS 1st") {
            odd.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    for (Actor k : stage.getActors()) {
                        if (k.getX() == odd.getX() && k.getY() == odd.getY()) {
                            k.remove();
                        }


                    }


                }
            });
        }
        if(pattern_name == "EVENS 1st") {
            even.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    for (Actor k : stage.getActors()) {
                        if (k.getX() == even.getX() && k.getY() == even.getY()) {
                            k.remove();
                        }


                    }


                }
            });
        }


        if(pattern_name == "DIAGONAL") {
            diagonal.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    for (Actor k : stage.getActors()) {
                        if (k.getX() == diagonal.getX() && k.getY() == diagonal.getY()) {
                            k.remove();
                        }


                    }


                }
            });
        }
        if(pattern_name == "PERIPHERAL") {
            peripheral.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    for (Actor k : stage.getActors()) {
                        if (k.getX() == peripheral.getX() && k.getY() == peripheral.getY()) {
                            k.remove();
                        }


                    }


                }
            });
        }
        if(pattern_name == "IMPOSSIBLE") {
            impossible.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    for (Actor k : stage.getActors()) {
                        if (k.getX() == impossible.getX() && k.getY() == impossible.getY()) {
                            k.remove();
                        }


                    }


                }
            });
        }


        // Removes whatever sits at the pause overlay's position (30, 50) and at the button's
        // position (303, 366), then resumes the clock.
        resume.addListener (new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true; }


            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                for (Actor k : stage.getActors()) {
                    if (k.getX() == pausescreen.getX() && k.getY() == pausescreen.getY()) {
                        k.remove();

                    }
                }
                for (Actor k : stage.getActors()) {
                    if (k.getX() == resume.getX() && k.getY() == resume.getY()) {
                        k.remove();

                    }
                }
                state= State.running;


            }
        });

        // Pausing freezes the clock and score and lays the overlay and resume button on top;
        // game.ar.startSmartWallAd is called on every tap, with no flag.
        pausebutton.addListener (new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true; }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                state= State.paused;
                stage.addActor(pausescreen);
                stage.addActor(resume);
                game.ar.startSmartWallAd();

            }
        });


        // Does what replay does except that it leaves state and adflag alone, so a shuffle while
        // paused stays paused.
        shuffle.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true; }


            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {



                stage.clear();
                Tile_manager.reset();
                reset_time();
                score_reset();
                Tile_manager.generate_tile(pattern_name);
                Tile_manager.add_listener();
                stage=Tile_manager.get_tile_stage();
                stage.addActor(shuffle);
                stage.addActor(pausebutton);
                stage.addActor(pattern);
                stage.addActor(back_button);





            }
        });



        // First board for this screen; state is still paused here, so nothing counts until the
        // overlay is tapped.
        Tile_manager.reset();
        reset_time();
        score_reset();
        Tile_manager.generate_tile(pattern_name);
        Tile_manager.add_listener();
        // The tile stage takes the place of the screen's own first stage, which is released here.
        stage.dispose();
        stage=Tile_manager.get_tile_stage();
        stage.addActor(shuffle);
        stage.addActor(pausebutton);
        stage.addActor(pattern);
        stage.addActor(back_button);
        // Added last so it draws over the board and takes the first tap.
        stage.addActor(clicktobegin);






    }



    @Override
    public void hide() {
        dispose();
    }


    /**
     * Called by libGDX when the app goes to the background; it shows the pause overlay, so play
     * continues only when resume is tapped. It also sets state to paused from finished, which
     * stops the dialog updates.
     */
    @Override
    public void pause() {
        state= State.paused;
        stage.addActor(pausescreen);
        stage.addActor(resume);

    }

    /**
     * Left empty: the state stays paused after the app returns, until the resume button is tapped.
     */
    @Override
    public void resume() {
    }

    /**
     * Releases the textures, fonts, skin and atlases that show created, along with the tile stage
     * through Tile_manager.
     */
    @Override
    public void dispose() {


        background.dispose();
        pause_pic.dispose();
        pausescreen_pic.dispose();
        sprite_back.getTexture().dispose();
        // The stage is the tile stage, so this releases it with the board's sound and atlas.
        Tile_manager.dispose();
        shuffle_font.dispose();
        skin.dispose();
        font.dispose();
        resumefont.dispose();
        patternfont.dispose();
        gamestat_font.dispose();
        buttonatlus.dispose();
        dialog_pic.dispose();
        dialogbuttons.dispose();
        // Mirrors the branches in show, so only the one pattern texture that was loaded is
        // disposed.
        switch(pattern_name) {
            case "SPIRAL":
                spiral_pic.dispose();
                break;
            case "VERTICAL":
                vertical_pic.dispose();
                break;
            case "HORIZONTAL":
                horizontal_pic.dispose();
                break;
            case "EVENS 1st":
                even_pic.dispose();
                break;
            case "ODDS 1st":
                odd_pic.dispose();
                break;
            case "PERIPHERAL":
                peripheral_pic.dispose();
                break;
            case "DIAGONAL":
                diagonal_pic.dispose();
                break;
            case "IMPOSSIBLE":
                impossible_pic.dispose();
                break;
            default:
                break;
        }


        clicktobegin_pic.dispose();

        back_button_pic.dispose();


    }
}
