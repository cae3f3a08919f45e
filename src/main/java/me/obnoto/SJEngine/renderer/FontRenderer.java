/*
 * Draws text by finding each character in a glyph order string, cutting that cell from a sprite
 * sheet laid out row by row, and drawing it scaled onto a Screen. Characters missing from the
 * string draw nothing but still advance the position.
 */
package me.obnoto.SJEngine.renderer;

public class FontRenderer {

	private final SpriteSheet fontSheet;
	private int charWidth, charHeight, xOff;

	private String fontIndex;

	public FontRenderer(SpriteSheet fontSheet, int charWidth, int charHeight, int xOff, String fontIndex) {
		this.fontSheet = fontSheet;
		this.charWidth = charWidth;
		this.charHeight = charHeight;
		this.xOff = xOff;
		this.fontIndex = fontIndex;
	}

	public void draw(String string, Screen screen, int x, int y, float scale) {
		for (int i = 0; i < string.length(); i++) {
			int index = fontIndex.indexOf(string.charAt(i));
			
			if (index >= 0) {
				// Cells per row is sheet width over glyph width; with 8-pixel glyphs on a 64-pixel
				// sheet, index 10 is column 2, row 1, passed on as 1-based 3 and 2.
				int xI = index % (fontSheet.width / charWidth);
				int yI = index / (fontSheet.width / charWidth);
				Sprite character = fontSheet.copySpriteFromSheet(1 + xI, 1 + yI, charWidth, charHeight, charWidth, charHeight);
				Render render = new Render(charWidth, charHeight);
				
				if (render != null) {
					render.setPixelsToTexture(character);
					// Each glyph moves right by (charWidth + xOff) times scale; y never changes,
					// so text does not wrap.
					screen.scaledDraw(render, (int) (x + (charWidth * i) * scale + xOff * scale * i), y, scale);
				}
			}
		}
	}
	
	public void draw(String string, Screen screen, int x, int y) {
		draw(string, screen, x, y, 1);
	}
}
