/*
 * Abstract Render that serves as the drawing target, with subclasses supplying update and render
 * logic plus flags reporting whether each should run.
 */
package me.obnoto.SJEngine.renderer;

import me.obnoto.SJEngine.Game;
import me.obnoto.SJEngine.input.Keyboard;
import me.obnoto.SJEngine.input.Mouse;

public abstract class Screen extends Render {

	public Screen(int width, int height) {
		super(width, height);
	}

	public abstract void update(Game game, Mouse mouse, Keyboard keyboard);

	public abstract void render();

	public abstract boolean shouldUpdate();

	public abstract boolean shouldRender();

}
