/*
 * Opens a fixed-size window holding this canvas and, once start is called, runs a loop on a new
 * thread that updates at a set tick rate and renders. Each pass of the loop calls update once for
 * each whole tick owed, sleeps, and then renders. Rendering copies the screen handler's composed
 * pixels into a shared RGB image and shows it through a triple buffer. The keyboard and mouse are
 * attached to the canvas and handed to the screen handler, and replacing either, or a resize,
 * rebuilds that handler. Registered display listeners hear of start, init, each update, resize and
 * close.
 */
package me.obnoto.SJEngine;

import java.awt.AWTException;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Robot;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import javax.swing.JFrame;

import me.obnoto.SJEngine.input.Keyboard;
import me.obnoto.SJEngine.input.Mouse;
import me.obnoto.SJEngine.util.DisplayListener;
import me.obnoto.SJEngine.util.Logger;
import me.obnoto.SJEngine.util.Timer;

public class Display extends Canvas implements Runnable{

	public int width, lastWidth;
	private double nsPerTick;
	private double nsPerFrames;
	private final int NANO_SECOND = 1000000000;
	public static final String version = "0.0.2 - Snapshot 3";

	public Point windowPosition;
	private boolean running = false;

	private Robot robot;
            
	private ScreenHandler sh;
	public Game game;
	public Mouse mouse;
	public Keyboard keyboard;

	private static BufferedImage buffer;
	private static int[] pixels;

	private JFrame frame;

	private List<DisplayListener> displayListeners = new ArrayList<>();

	public Display(String name, int width, int height) {
		this.width = width;
		this.height = height;
		lastWidth = width;
		lastHeight = height;
		Game.setWidthAndHeight(width, height);
		// Both rates are fixed at 60 per second here and can be changed later through
		// setClientRates.
		setClientRates(60, 60);
		game = new Game();
		try {
			robot = new Robot();
		} catch (AWTException e) {
			e.printStackTrace();
		}
		keyboard = new Keyboard();
		mouse = new Mouse();
		buffer = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		// pixels is the image's own backing array, so writing to it changes what drawImage shows
		// without any further copy.
		pixels = ((DataBufferInt) buffer.getRaster().getDataBuffer()).getData();
		sh = new ScreenHandler(this, game, keyboard, mouse);
		frame = new JFrame(name);
		setSize(width, height);
		setPreferredSize(new Dimension(width, height));
		frame.setSize(width, height);
		frame.setPreferredSize(new Dimension(width, height));
		frame.setLocationRelativeTo(null);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(this);
		frame.pack();
		frame.setVisible(true);
		frame.setResizable(false);
		windowPosition = frame.getLocation();
		addKeyListener(keyboard);
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
		addMouseWheelListener(mouse);
	}

	public void setClientRates(int tps, int fps) {
		// Integer division: at 60 per second, 1000000000/60 gives 16666666 ns per tick; a rate of
		// zero throws ArithmeticException.
		nsPerTick = NANO_SECOND/tps;
		nsPerFrames = NANO_SECOND/fps;
	}
	
	/**
	 * The new listener takes the old one's place on the canvas and in the screen handler.
	 */
	public void setMouseListener(Mouse mouse) {
		removeMouseListener(this.mouse);
		removeMouseMotionListener(this.mouse);
		removeMouseWheelListener(this.mouse);
		this.mouse = mouse;
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
		addMouseWheelListener(mouse);
		sh = new ScreenHandler(this, game, keyboard, mouse);
	}
	
	public void setKeyboardListener(Keyboard keyboard) {
		removeKeyListener(this.keyboard);
		this.keyboard = keyboard;
		addKeyListener(keyboard);
		sh = new ScreenHandler(this, game, keyboard, mouse);
	}

	public void addDisplayListener(DisplayListener dl) {
		displayListeners.add(dl);
	}

	public void start() {
		displayListeners.forEach(DisplayListener::onStart);
		running = true;
		// running is set before the thread starts, so the loop in run sees it as true on its first
		// check.
		new Thread(this).start();
	}

	public void stop() {
		displayListeners.forEach(DisplayListener::onClose);
		System.exit(0);
	}

	public void init() {
		displayListeners.forEach(DisplayListener::onInit);
		game.startingTime = System.currentTimeMillis();
		Logger.setLoggerReason(Logger.LOG);
		Logger.log("SJEngine Version: " + version);
		boolean requested = false;
		try {
			// The update log is read from the classpath, and lines are logged in file order after
			// the version line.
			File file = new File(getClass().getResource("/UpdateLog.txt").toURI());
			Scanner ulReader = new Scanner(file);
			while (ulReader.hasNext()) {
				String text = ulReader.nextLine();
				if(text.isEmpty()) continue;
				// Lines starting with '*' are logged as warnings without the '*'. Other lines are
				// logged as info.
				String message = text.charAt(0) == '*' ? text.substring(1) : text;
				Logger.log(text.charAt(0) == '*' ? Logger.WARN : Logger.INFO, message);
			}
			ulReader.close();
		}catch (Exception e) {
			// requested is never set to true, so a missing or unreadable log is passed over
			// without output.
			if(requested) e.printStackTrace();
		}
	}

	@Override
	public void run() {
		init();
		long lastTime = System.nanoTime();
		double unprocessed = 0;
		Timer timer = new Timer();
		int frames = 0;
		int ticks = 0;
		while (running) {
			// Elapsed time is measured in ticks: 33333332 ns at 16666666 ns per tick adds 2.0, so
			// two updates follow.
			unprocessed += (System.nanoTime() - lastTime) / this.nsPerTick;
			lastTime = System.nanoTime();

			// Runs one update per whole tick owed and keeps the fraction for the next pass. Each
			// call is passed one tick.
			while (unprocessed >= 1) {
				update(1);
				ticks++;
				unprocessed -= 1;
			}

			try {
				// With about 16666666 ns per frame, this sleeps about 16 ms, and render runs once
				// per pass of the loop.
				Thread.sleep((int)(this.nsPerFrames - unprocessed) / 1000000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			render();

			frames++;

			// The second argument resets the timer, so fps and tps hold counts for roughly the
			// last second.
			if (timer.hasTimeElapsed(1000, true)) {
				game.setFps(frames);
				game.setTps(ticks);
				frames = 0;
				ticks = 0;
			}
		}
		stop();
	}
	
	
	public int height, lastHeight;
	public boolean isResized() {
		return width != lastWidth || height != lastHeight;
	}

	public void resize() {
		width = frame.getWidth();
		height = frame.getHeight();
		// Size changes are applied only while resizable is true; otherwise lastWidth and
		// lastHeight keep their old values.
		if(isResized() && resizable) {
			buffer = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
			pixels = ((DataBufferInt) buffer.getRaster().getDataBuffer()).getData();
			displayListeners.forEach(dl -> dl.onResize(width, height));
			Game.setWidthAndHeight(width, height);
			// A new handler is needed because its pixel array is sized from this display's width
			// and height at construction.
			sh = new ScreenHandler(this, game, keyboard, mouse);
			lastWidth = width;
			lastHeight = height;
		}
	}

	public void update(double delta) {
		// Resizing runs first so listeners and screens in the same tick see the new size.
		resize();
		displayListeners.forEach(displayListener -> displayListener.onUpdate(delta));
		sh.updateScreens();
		game.update(keyboard, mouse);
		windowPosition = frame.getLocation();
		// Mouse.lock is a static flag, and the robot made in the constructor is what moves the
		// pointer.
		if(Mouse.lock) mouse.lockMouse(this, robot);
	}

	public void render() {
		BufferStrategy bs = getBufferStrategy();
		if(bs == null) {
			// The first render only creates the strategy and draws nothing; drawing starts on the
			// next pass.
			createBufferStrategy(3);
			return;
		}
		sh.renderScreens();
		// The copy is skipped when the handler's array no longer matches the current size, so the
		// last image is shown again.
		if(sh.pixels.length == width * height) {
			for (int i = 0; i < pixels.length; i++) {
				pixels[i] = sh.pixels[i];
			}
		}
		Graphics g = bs.getDrawGraphics();
		g.drawImage(buffer, 0, 0, null);
		g.dispose();
		bs.show();
	}

	public boolean resizable = false;
	/**
	 * Flips the flag and the frame's resizable setting together, so each call turns resizing on or
	 * off.
	 */
	public void resizable() {
		resizable = !resizable;
		frame.setResizable(resizable);
	}
}
