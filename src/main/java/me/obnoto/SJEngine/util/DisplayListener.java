package me.obnoto.SJEngine.util;

/**
 * Display lifecycle callbacks; onUpdate receives the delta in ticks, onResize the new size.
 */
public interface DisplayListener {

	public void onStart();
	public void onInit();

	public void onUpdate(double delta);

	public void onResize(int width, int height);

	public void onClose();
}
