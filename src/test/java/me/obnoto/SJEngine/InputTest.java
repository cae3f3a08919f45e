/*
 * Uses java.awt.Robot to send real key and mouse events to one shared 400x300 Display. It checks
 * that the built-in Keyboard and Mouse follow them and that Mouse.lock pulls the pointer to the
 * window centre. It also checks that listeners set on the display replace the old ones and are the
 * ones passed to screen updates. The window needs focus, so the tests need a desktop session.
 */
package me.obnoto.SJEngine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.junit.BeforeClass;
import org.junit.Test;

import me.obnoto.SJEngine.input.Key;
import me.obnoto.SJEngine.input.Keyboard;
import me.obnoto.SJEngine.input.Mouse;
import me.obnoto.SJEngine.renderer.Screen;

public class InputTest {

	private static Display display;
	private static Robot robot;

	@BeforeClass
	public static void openWindow() throws Exception {
		display = new Display("Input", 400, 300);
		display.start();
		robot = new Robot();
		robot.setAutoDelay(20);
		display.requestFocus();
		Wait.until(display::isFocusOwner);
	}

	@Test
	public void keysFollowTheirCodesWhileHeld() {
		Keyboard keyboard = display.keyboard;
		// A Key built here with the space code follows the key just like the keyboard's own up and
		// left.
		Key jump = new Key(new int[] {KeyEvent.VK_SPACE}, "Jump");
		robot.keyPress(KeyEvent.VK_W);
		robot.keyPress(KeyEvent.VK_LEFT);
		robot.keyPress(KeyEvent.VK_SPACE);
		// W must drive up and the left arrow must drive left, while down and right stay released.
		Wait.until(() -> keyboard.up.pressed && keyboard.left.pressed && jump.pressed);
		assertFalse(keyboard.down.pressed || keyboard.right.pressed);
		robot.keyRelease(KeyEvent.VK_W);
		robot.keyRelease(KeyEvent.VK_LEFT);
		robot.keyRelease(KeyEvent.VK_SPACE);
		Wait.until(() -> !keyboard.up.pressed && !keyboard.left.pressed && !jump.pressed);
	}

	@Test
	public void mouseTracksPointerButtonsWheelAndLock() {
		Mouse mouse = display.mouse;
		Point canvas = display.getLocationOnScreen();
		// Mouse coordinates are relative to the canvas: the pointer at canvas origin plus (100,
		// 50) reads as 100, 50.
		robot.mouseMove(canvas.x + 100, canvas.y + 50);
		Wait.until(() -> mouse.x == 100 && mouse.y == 50);
		robot.mousePress(InputEvent.BUTTON3_DOWN_MASK);
		Wait.until(() -> mouse.right);
		robot.mouseRelease(InputEvent.BUTTON3_DOWN_MASK);
		Wait.until(() -> !mouse.right);
		robot.mouseWheel(2);
		// Mouse overwrites wheel with each event's rotation instead of adding it up, so the test
		// expects 1 rather than 2.
		Wait.until(() -> mouse.wheel == 1);
		Mouse.lock = true;
		// The centre is windowPosition plus half of 400x300, which matches lockMouse. The lock is
		// switched off afterwards so later tests can move the pointer.
		Point centre = new Point(display.windowPosition.x + 200, display.windowPosition.y + 150);
		Wait.until(() -> MouseInfo.getPointerInfo().getLocation().equals(centre));
		Mouse.lock = false;
	}

	@Test
	public void ownListenersGetTheEventsAndAreHandedOn() {
		// An anonymous subclass makes a distinct Mouse instance.
		Mouse oldMouse = display.mouse, ownMouse = new Mouse() {};
		int[] ownKeyPresses = {0};
		Keyboard ownKeyboard = new Keyboard() {
			public void keyPressed(KeyEvent e) {
				ownKeyPresses[0]++;
			}
		};
		Object[] handed = new Object[2];
		// This screen records the mouse and keyboard passed to update; since shouldRender is
		// false, render is never called.
		ScreenHandler.addScreen(new Screen(0, 0) {
			public void update(Game game, Mouse mouse, Keyboard keyboard) {
				handed[0] = mouse;
				handed[1] = keyboard;
			}
			public void render() {}
			public boolean shouldUpdate() { return true; }
			public boolean shouldRender() { return false; }
		});
		display.setMouseListener(ownMouse);
		display.setKeyboardListener(ownKeyboard);
		Point canvas = display.getLocationOnScreen();
		robot.mouseMove(canvas.x + 30, canvas.y + 40);
		// Waits until the new mouse has seen the move and the screen has been handed that same
		// mouse.
		Wait.until(() -> ownMouse.x == 30 && ownMouse.y == 40 && handed[0] == ownMouse);
		// The old mouse must no longer receive moves.
		assertFalse(oldMouse.x == 30 && oldMouse.y == 40);
		assertSame(ownKeyboard, handed[1]);
		robot.keyPress(KeyEvent.VK_D);
		robot.keyRelease(KeyEvent.VK_D);
		Wait.until(() -> ownKeyPresses[0] == 1);
		// The new keyboard must replace the old key listener rather than join it.
		assertArrayEquals(new KeyListener[] {ownKeyboard}, display.getKeyListeners());
	}
}
