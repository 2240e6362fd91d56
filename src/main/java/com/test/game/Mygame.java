package com.test.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The game itself: the batch that every screen draws its background with, and the platform's ad
 * calls. It opens on the main menu.
 */
public class Mygame extends Game {
    SpriteBatch batch;
    ActionResolver ar;

    public Mygame(ActionResolver actionResolver) {
        ar = actionResolver;
    }

    @Override
    public void create() {
        batch = new SpriteBatch();
        setScreen(new Menu_screen(this));
    }

    @Override
    public void dispose() {
        // Hiding the open screen releases it. QUIT has already left the menu, so nothing is
        // released twice.
        super.dispose();
        batch.dispose();
    }
}
