/*
 * Wraps an applet audio clip loaded from the classpath root.
 */
package me.obnoto.SJEngine.sound;

import java.applet.Applet;
import java.applet.AudioClip;

public class Sound {

	private AudioClip clip;

	public Sound(String path) {
		try {
			clip = Applet.newAudioClip(Sound.class.getResource("/" + path));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void play() {
		Thread thread = new Thread(() -> {
			clip.play();
		});
		
		thread.start();
		try {
			// Joining makes play wait for the helper thread, so the caller blocks for as long as
			// clip.play runs.
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
}
