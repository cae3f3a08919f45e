/*
 * Checks that a Display tells its DisplayListeners about start and init once, about resizes only
 * after resizable() is called, and about close on stop. Events writes these as text and counts
 * updates. The stop check runs main in a separate JVM, because stopping ends the process, and the
 * test expects exit code zero.
 */
package me.obnoto.SJEngine;

import static org.junit.Assert.assertEquals;

import java.awt.Frame;
import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import me.obnoto.SJEngine.util.DisplayListener;

public class DisplayListenerTest {

	/**
	 * The display thread writes these fields while the test thread polls them through Wait.until:
	 * StringBuffer is synchronized and the volatile int keeps the count visible.
	 */
	static class Events implements DisplayListener {
		StringBuffer seen = new StringBuffer();
		volatile int updates;

		public void onStart() { seen.append("start "); }
		public void onInit() { seen.append("init "); }
		public void onUpdate(double delta) { updates++; }
		public void onResize(int width, int height) { seen.append("resize " + width + "x" + height + " "); }
		/**
		 * Close is printed rather than recorded, because the stop test only sees the child
		 * process's output.
		 */
		public void onClose() { System.out.println("close"); }
	}

	@Test
	public void listenersHearStartInitUpdatesAndResizesOfAResizableWindow() {
		Display display = new Display("Listeners", 300, 200);
		Events events = new Events();
		display.addDisplayListener(events);
		display.start();
		Wait.until(() -> events.updates > 5);
		assertEquals("start init ", events.seen.toString());

		Frame frame = Frame.getFrames()[0];
		frame.setSize(320, 210);
		Wait.until(() -> display.width == 320);
		// Before resizable(), the canvas follows the frame to 320 while Game.width stays 300 and
		// no resize text is appended.
		assertEquals(300, Game.width);
		display.resizable();
		frame.setSize(400, 250);
		Wait.until(() -> Game.width == 400 && Game.height == 250);
		// Only the resize made after resizable() is recorded; the earlier 320x210 one is absent.
		assertEquals("start init resize 400x250 ", events.seen.toString());

		// A screen larger than the shrunk window is cut short, and the loop goes on.
		ScreenHandler.addScreen(new ScreenHandlerTest.ColourScreen(0));
		frame.setSize(150, 100);
		Wait.until(() -> Game.width == 150);
		int updates = events.updates;
		// A rise of more than five updates after the shrink shows the loop still ticks.
		Wait.until(() -> events.updates > updates + 5);
	}

	/**
	 * Stops a display in a JVM of its own.
	 */
	public static void main(String[] args) {
		Display display = new Display("Stop", 100, 100);
		display.addDisplayListener(new Events());
		display.start();
		display.stop();
	}

	@Test(timeout = 30000)
	public void stopTellsListenersAndExitsWithZero() throws Exception {
		// Launches this class's main with the same java binary and classpath, and merges stderr
		// into stdout. readAllBytes then returns once the child closes its output.
		Process stop = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), getClass().getName()).redirectErrorStream(true).start();
		String output = new String(stop.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, stop.waitFor());
		// Exactly one line reading "close" must appear; the full output is the failure message.
		assertEquals(output, 1, output.lines().filter("close"::equals).count());
	}
}
