/*
 * Named binding of several key codes with a pressed flag; each new instance joins the shared
 * Keyboard list.
 */
package me.obnoto.SJEngine.input;

public class Key {

	public int[] keycode;
	public String name;
	public boolean pressed;
	
	public Key(int[] keycode, String name) {
		this.keycode = keycode;
		this.name = name;
		Keyboard.keys.add(this);
	}
	
	public void setPressed(boolean pressed) {
		this.pressed = pressed;
	}
	
}
