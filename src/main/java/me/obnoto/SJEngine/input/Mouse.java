package me.obnoto.SJEngine.input;

import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import me.obnoto.SJEngine.Display;

public class Mouse implements MouseListener, MouseMotionListener, MouseWheelListener {

	/**
	 * While on, Display puts the pointer back at the window's centre each tick.
	 */
	public static boolean lock = false;

	/**
	 * Position on the canvas, the held buttons and the wheel's last rotation.
	 */
	public int x, y, wheel;
	public boolean left, middle, right;

	@Override
	public void mouseClicked(MouseEvent e) {

	}

	@Override
	public void mousePressed(MouseEvent e) {
		setButton(e.getButton(), true);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		setButton(e.getButton(), false);
	}

	@Override
	public void mouseEntered(MouseEvent e) {

	}

	@Override
	public void mouseExited(MouseEvent e) {

	}

	@Override
	public void mouseDragged(MouseEvent e) {
		mouseMoved(e);
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		x = e.getX();
		y = e.getY();
	}

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		wheel = e.getWheelRotation();
	}

	private void setButton(int button, boolean held) {
		if (button == MouseEvent.BUTTON1)
			left = held;
		if (button == MouseEvent.BUTTON2)
			middle = held;
		if (button == MouseEvent.BUTTON3)
			right = held;
	}

	/**
	 * Moves the pointer to the centre of the window on screen.
	 */
	public void lockMouse(Display display, Robot robot) {
		robot.mouseMove(display.windowPosition.x + display.width / 2, display.windowPosition.y + display.height / 2);
	}
}
