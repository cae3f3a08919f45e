/*
 * Loads an image from the classpath root and cuts sprites from it by 1-based cell coordinates. A
 * failed load only prints the stack trace, leaving sheet null and the size zero.
 */
package me.obnoto.SJEngine.renderer;

import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class SpriteSheet {

	public BufferedImage sheet;
	public int width, height;

	public SpriteSheet(String path) {
		try (InputStream in = Sprite.class.getResourceAsStream("/" + path)) {
			this.sheet = ImageIO.read(in);
			this.width = sheet.getWidth();
			this.height = sheet.getHeight();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Sprite copySpriteFromSheet(int col, int row, int width, int height, int pixelSize) {

		// Square cells: column 3 with 16-pixel cells starts at x 32, and width and height may span
		// several cells.
		return new Sprite(sheet.getSubimage(col * pixelSize - pixelSize,
											row * pixelSize - pixelSize, 
							width, height));
	}
	
	public Sprite copySpriteFromSheet(int col, int row, int width, int height, 
											int cellWidth, int cellHeight) {

		// Rectangular cells use separate cell width and height for the column and row offsets.
		return new Sprite(sheet.getSubimage(col * cellWidth - cellWidth, 
					row * cellHeight - cellHeight, 
					width, height));
	}
}
