/*
 * Holds one shared font renderer built from the font.png sprite sheet and a fixed character list,
 * and passes draw calls to it, with or without a scale.
 */
package me.obnoto.SJEngine;

import me.obnoto.SJEngine.renderer.FontRenderer;
import me.obnoto.SJEngine.renderer.Screen;
import me.obnoto.SJEngine.renderer.SpriteSheet;

public class SystemFont {

	private static FontRenderer fr = new FontRenderer(new SpriteSheet("font.png"), 5, 7, 1, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!?.:,'|/%-+*&^<>|[]{}()'\"");

	public static void draw(String str, Screen scr, int x, int y, float scale) {
		fr.draw(str, scr, x, y, scale);
	}

	public static void draw(String str, Screen scr, int x, int y) {
		fr.draw(str, scr, x, y);
	}

}
