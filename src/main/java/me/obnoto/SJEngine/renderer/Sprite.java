package me.obnoto.SJEngine.renderer;

import java.awt.image.BufferedImage;

/**
 * An image as a Render: alpha is 1 where the image is not fully transparent, so draw skips the rest.
 */
public class Sprite extends Render {

	public Sprite(BufferedImage image) {
		super(image.getWidth(), image.getHeight());
		image.getRGB(0, 0, width, height, pixels, 0, width);
		for (int i = 0; i < pixels.length; i++) {
			alpha[i] = (pixels[i] >>> 24) == 0 ? 0 : 1;
			pixels[i] &= 0xffffff;
		}
	}
}
