/*
 * Abstract base for game objects that are also images: a position and size plus a pixel buffer of
 * that size, filled from a solid color or a sprite. Subclasses supply update and render.
 */
package me.obnoto.SJEngine.renderer;

import me.obnoto.SJEngine.Game;
import me.obnoto.SJEngine.input.Keyboard;
import me.obnoto.SJEngine.input.Mouse;
import me.obnoto.SJEngine.math.Vector2;

public abstract class Object extends Render {

	public Vector2 pos, size;

	public Object(Vector2 pos, Vector2 size, int color) {
		super((int)size.x, (int)size.y);
		this.pos = pos;
		this.size = size;
		for (int i = 0; i < pixels.length; i++) {
			// Alpha 1 marks every pixel visible; the top byte of color is dropped.
			pixels[i] = color & 0xffffff;
			alpha[i] = 1;
		}
	}
	
	public Object(Vector2 pos, Vector2 size, Sprite sprite) {
		super((int)size.x, (int)size.y);
		this.pos = pos;
		this.size = size;
		for (int i = 0; i < pixels.length; i++) {
			// Copies by flat index, so the sprite needs at least size.x times size.y pixels and
			// the same row width.
			pixels[i] = sprite.pixels[i];
			alpha[i] = sprite.alpha[i];
		}
	}
	
	public abstract void update(Game game, Mouse mouse, Keyboard keyboard);
	
	public abstract void render(Screen screen);
	
}
