/*
 * Routes AWT key press and release events to Key bindings: each event's code is matched against
 * every registered Key, setting or clearing its pressed flag.
 */
package me.obnoto.SJEngine.input;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

public class Keyboard implements KeyListener{

	/**
	 * Static, so it is shared by all Keyboard instances; each new Keyboard adds its own four Keys
	 * to it.
	 */
	public static List<Key> keys = new ArrayList<Key>();

	public Key up = new Key(new int[] {KeyEvent.VK_W, KeyEvent.VK_UP}, "Up"), 
			down = new Key(new int[] {KeyEvent.VK_S, KeyEvent.VK_DOWN},	"Down"), 
			left = new Key(new int[] {KeyEvent.VK_A, KeyEvent.VK_LEFT}, "Left"), 
			right = new Key(new int[] {KeyEvent.VK_D, KeyEvent.VK_RIGHT}, "Right");

	@Override
	public void keyTyped(KeyEvent e) {

	}

	@Override
	public void keyPressed(KeyEvent e) {
		setKeyPressed(e.getKeyCode(), true);
	}

	@Override
	public void keyReleased(KeyEvent e) {
		setKeyPressed(e.getKeyCode(), false);
	}
	
	public void setKeyPressed(int keycode, boolean pressed) {
		for(Key key : keys) {
			for(int kc : key.keycode) {
				// A Key with several codes takes whichever event came last, so releasing W clears
				// Up even while the Up arrow is still held.
				if (kc == keycode)
					key.setPressed(pressed);
			}
		}
	}

}
