/*
 * Software image with one packed RGB int per pixel and a parallel alpha array in which only 1
 * counts as visible. Other renders are composited in at an offset, either directly or scaled by
 * nearest-neighbour lookup, and setPixel discards anything outside the target.
 */
package me.obnoto.SJEngine.renderer;

public class Render {

	public int width, height;
	public int[] pixels, alpha;


	public Render(int width, int height) {
		this.width = width;
		this.height = height;
		pixels = new int[width * height];	
		alpha = new int[width * height];
	}
	
	public Render() {
	}

	public void draw(Render render, int xOffset, int yOffset) {
		for (int y = 0; y < render.height; y++) {
			int yPix = y + yOffset;
			// A coarse early skip; setPixel does the exact bounds check.
			if (yPix < 0 || yPix > height)
				continue;
			for (int x = 0; x < render.width; x++) {
				int xPix = x + xOffset;
				if (xPix < 0 || xPix > width)
					continue;
				int color = render.pixels[x + y * render.width];
				
				// Only alpha exactly 1 is copied; any other value leaves the target pixel
				// unchanged.
				if (render.alpha[x + y * render.width] == 1)
					setPixel(xPix, yPix, color);
			}
		}

	}

	public void scaledDraw(Render render, int xOffset, int yOffset, float scale) {
		// Loops over the scaled size and maps back to the source by truncation: at scale 2, target
		// x 5 reads source column 2.
		for (int y = 0; y < render.height * scale; y++) {
			int yPix = y + yOffset;
			if (yPix < 0 || yPix > height)
				continue;
			for (int x = 0; x < render.width * scale; x++) {
				int xPix = x + xOffset;
				if (xPix < 0 || xPix > width)
					continue;
				int index = (int)(x / scale) + (int)(y / scale) * render.width;
				int color = render.pixels[index];
				
				if (render.alpha[index] == 1)
					setPixel(xPix, yPix, color);
			}
		}
	}

	public void setPixel(int x, int y, int pixel) {
		if (x < 0 || x >= width)
			return;
		if (y < 0 || y >= height)
			return;
		pixels[x + y * width] = pixel;
	}

	public void setPixelsToTexture(Sprite texture) {
		for (int i = 0; i < pixels.length; i++) {
			pixels[i] = texture.pixels[i];
			alpha[i] = texture.alpha[i];
		}
	}

	public void multiplyPixelColors(int r0, int g0, int b0) {
		for (int i = 0; i < pixels.length; i++) {
			int pixel = pixels[i];

			int r1 = (pixel >> 16) & 0xff;
			int g1 = (pixel >> 8) & 0xff;
			int b1 = (pixel) & 0xff;

			// Each channel scales by factor over 255, so 255 keeps it: red 200 with factor 128
			// gives 100.
			int rM = (r1 * r0) / 255;
			int gM = (g1 * g0) / 255;
			int bM = (b1 * b0) / 255;

			// The repacked value has no bits above 24, so any top byte is cleared.
			pixels[i] = rM << 16 | gM << 8 | bM;
		}
	}
	
	public void fill(int color) {
		// Changes color only; alpha is left as it was.
		for (int i = 0; i < pixels.length; i++)
			pixels[i] = color;
	}

	
}
