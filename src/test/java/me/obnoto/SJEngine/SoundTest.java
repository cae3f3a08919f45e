package me.obnoto.SJEngine;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

import me.obnoto.SJEngine.sound.Sound;

public class SoundTest {

	/**
	 * The test JVM's default ALSA device is a file (src/test/resources/asound.conf), written when
	 * Java Sound closes the idle clip, some 5 s after it played.
	 */
	@Test
	public void playedClipReachesTheSoundDevice() throws Exception {
		File device = new File("target/sound.raw");
		device.delete();
		new Sound("beep.wav").play();
		Wait.until(() -> device.length() > 0);
		byte[] wav = getClass().getResourceAsStream("/beep.wav").readAllBytes();
		assertArrayEquals(Arrays.copyOfRange(wav, 44, wav.length), Files.readAllBytes(device.toPath()));
	}
}
