package me.obnoto.SJEngine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.obnoto.SJEngine.input.Keyboard;
import me.obnoto.SJEngine.input.Mouse;
import me.obnoto.SJEngine.renderer.Screen;

/**
 * The screen list is static, so handlers rebuilt on resize keep every registered screen.
 */
public class ScreenHandler {

	private static List<Screen> screens = new ArrayList<>();
	private Game game;
	private Keyboard keyboard;
	private Mouse mouse;
	

	public int[] pixels;

	public ScreenHandler(Display display, Game game, Keyboard keyboard, Mouse mouse) {
		this.game = game;
		this.keyboard = keyboard;
		this.mouse = mouse;
		pixels = new int[display.width * display.height];
	}

	public void renderScreens() {
		for (Iterator<Screen> iterator = screens.iterator(); iterator.hasNext(); ) {
			Screen screen = iterator.next();
			if(screen.shouldRender()) {
				screen.render();
				if(screen.pixels.length == screen.width * screen.height) {
					// Each screen writes from index 0, so a later screen fully covers earlier
					// ones. Copying stops at the end of the handler's array.
					for(int i = 0; i < screen.width * screen.height && i < pixels.length; i++) {
						pixels[i] = screen.pixels[i];
					}
				}else{
					iterator.remove(); //Just remove the screen if the size is wrong.
				}
			}
		}
	}

	public void updateScreens() {
		for (Screen screen : screens) {
			if(screen.shouldUpdate()) {
				screen.update(game, mouse, keyboard);
			}
		}
	}

	public static void removeScreen(Screen screen) {
		screens.remove(screen);
	}

	public static void addScreen(Screen screen) {
		screens.add(screen);
	}
	
}
