/*
 * Keeps shared game state in static fields: the window size, the fps and tps counts that Display
 * reports each second, and the runtime measured from startingTime, which is refreshed on each
 * update along with collision checks. LibraryIntro is a screen that drops a title in and then
 * fades it out, and main opens a test display from command-line arguments.
 */
package me.obnoto.SJEngine;

import java.util.Objects;

import me.obnoto.SJEngine.gameobj.GameObject;
import me.obnoto.SJEngine.input.Keyboard;
import me.obnoto.SJEngine.input.Mouse;
import me.obnoto.SJEngine.math.MathUtil;
import me.obnoto.SJEngine.renderer.Screen;
import me.obnoto.SJEngine.util.Timer;

public class Game {

	public static int fps;
	public static int tps;
	public static int width;
	public static int height;
	public long startingTime = System.currentTimeMillis();
	private static long runningTime;

	@SuppressWarnings("unused")
	private static boolean shouldTestDisplay = false;

	public void update(Keyboard keyboard, Mouse mouse) {
		runningTime = System.currentTimeMillis() - startingTime;
		GameObject.checkCollisions();
	}

	public void setFps(int fps) {
		Game.fps = fps;
	}

	public void setTps(int tps) {
		Game.tps = tps;
	}
	
	public static void setWidthAndHeight(int width, int height) {
		Game.width = width;
		Game.height = height;
	}

	public static long getGameRuntime() {
		return runningTime;
	}

	public static class LibraryIntro extends Screen {

		private float angle;
		private Timer timer;
		private boolean hMode;
		private float fade;
		private boolean finished;

		public LibraryIntro(boolean hMode, int width, int height) {
			super(width, height);
			this.hMode = hMode;
			this.timer = new Timer();
			float aspectRatio = (float)this.width / this.height;
			float originalRatio = 4f/3f;
			float scale = ((aspectRatio - originalRatio) * 10f) < 0 ? 1 : ((aspectRatio - originalRatio) * 10f);
		}

		@Override
		public void update(Game game, Mouse mouse, Keyboard keyboard) {
			// Each step of at least 16 ms adds 5 degrees, and the last step runs at 90, so angle
			// stops at 95.
			if(timer.hasTimeElapsed(16, true) && angle <= 90) {
				angle += 5f;
			}
			// The fade starts 3250 ms after startingTime and adds 2.5 on each update.
			if((Game.getGameRuntime() > 3250) && (fade <= 255)) {
				fade += 2.5f;
			}
			fade = (float)MathUtil.clamp(fade, 0.0, 255.0);
			// 2.5 is exact in float, so 102 additions land on exactly 255 and the screen then
			// stops updating and rendering.
			finished = (fade == 255);
		}

		@Override
		public void render() {
			fill(0);
			SystemFont.draw("SJEngine", this, width / 8 - 48, (int)(Math.sin(Math.toRadians(angle)) * height/2.0) - 44, 8f);
			// Passes 255 - fade for each channel, which falls from 255 to 0 as the fade rises.
			multiplyPixelColors((int)(255 - fade), (int)(255 - fade), (int)(255 - fade));
		}

		@Override
		public boolean shouldUpdate() {
			return !finished;
		}

		@Override
		public boolean shouldRender() {
			return !finished;
		}

		public boolean isFinished() {
			return finished;
		}
	}

	public static LibraryIntro createLibraryIntro(boolean hMode) {
		return new LibraryIntro(hMode, width, height);
	}


	public static Game instance = new Game();
	
	public static void main(String[] args) {
		boolean hMode = false;
		boolean intro = false;
		for(String arg : args) {
			// The intro flag is checked before this argument sets it, so "useIntro testDisplay"
			// adds the intro but "testDisplay useIntro" does not.
			if(Objects.equals(arg, "testDisplay")) {
				Display display = new Display("Test Display", 1080, 720);
				if (intro) ScreenHandler.addScreen(new LibraryIntro(hMode, 1080, 720));
				display.start();
			}
			if(!intro) {
				intro = arg.equals("useIntro");
			}
		}
	}

}
