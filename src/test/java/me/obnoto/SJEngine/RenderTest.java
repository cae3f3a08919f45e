/*
 * Checks Render pixel work on small grids: alpha-masked and clipped drawing, out-of-range
 * setPixel, integer-scaled drawing, colour multiplying, sprites cut from sheet.png, and SystemFont
 * glyph blocks on a 200x100 screen.
 */
package me.obnoto.SJEngine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import me.obnoto.SJEngine.ScreenHandlerTest.ColourScreen;
import me.obnoto.SJEngine.renderer.Render;
import me.obnoto.SJEngine.renderer.Sprite;
import me.obnoto.SJEngine.renderer.SpriteSheet;

public class RenderTest {

	@Test
	public void drawCopiesOnlyOpaquePixelsAndClips() {
		Render target = new Render(3, 3);
		target.fill(0x111111);
		Render source = new Render(2, 2);
		source.fill(0xabcdef);
		source.alpha[0] = 1;
		source.alpha[3] = 1;
		// Only source pixels 0 and 3 have alpha 1. Drawn at (2,2), pixel 0 lands on target index 8
		// and the rest falls outside. Drawn at (-1,-1), pixel 3 lands on index 0. The two setPixel
		// calls leave every pixel unchanged.
		target.draw(source, 2, 2);
		target.draw(source, -1, -1);
		target.setPixel(3, 0, 0);
		target.setPixel(0, -1, 0);
		int o = 0x111111, d = 0xabcdef;
		assertArrayEquals(new int[] {d, o, o, o, o, o, o, o, d}, target.pixels);
	}

	@Test
	public void scaledDrawAndColourChanges() {
		Render source = new Render(2, 1);
		source.pixels = new int[] {1, 2};
		source.alpha = new int[] {1, 1};
		Render target = new Render(4, 2);
		// At scale 2 each source pixel becomes a 2x2 block, so 2x1 fills 4x2.
		target.scaledDraw(source, 0, 0, 2);
		assertArrayEquals(new int[] {1, 1, 2, 2, 1, 1, 2, 2}, target.pixels);
		target.fill(0xffc86432);
		// Red 0xc8 = 200 becomes 200*128/255, about 100 = 0x64; green stays 0x64; blue drops to 0.
		// The alpha byte is gone from the result.
		target.multiplyPixelColors(128, 255, 0);
		assertArrayEquals(new int[] {0x646400, 0x646400, 0x646400, 0x646400, 0x646400, 0x646400, 0x646400, 0x646400}, target.pixels);
	}

	@Test
	public void spriteSheetCutsOneBasedCellsWithAlpha() {
		SpriteSheet sheet = new SpriteSheet("sheet.png");
		// Cells are counted from 1. The fully transparent corner comes out as colour 0 with alpha
		// 0, as Sprite builds it.
		Sprite red = sheet.copySpriteFromSheet(1, 1, 2, 2, 2);
		assertArrayEquals(new int[] {0xff0000, 0xff0000, 0xff0000, 0}, red.pixels);
		assertArrayEquals(new int[] {1, 1, 1, 0}, red.alpha);
		Sprite blue = sheet.copySpriteFromSheet(2, 1, 2, 2, 2, 2);
		assertArrayEquals(new int[] {0x0000ff, 0x0000ff, 0x0000ff, 0x0000ff}, blue.pixels);
		assertArrayEquals(new int[] {1, 1, 1, 1}, blue.alpha);
		Render render = new Render(2, 2);
		// setPixelsToTexture copies the alpha mask as well as the colours.
		render.setPixelsToTexture(red);
		assertArrayEquals(red.alpha, render.alpha);
	}

	@Test
	public void textDrawsGlyphBlocksAndLeavesUnknownSlotsEmpty() {
		ColourScreen screen = new ColourScreen(0);
		// On row 6, "A" fills x 0..4, "~" leaves x 6..11 empty and "b" fills x 12..16, a 6-pixel
		// advance. Row 7 is already blank, so a glyph is 7 rows tall.
		SystemFont.draw("A~b", screen, 0, 0);
		SystemFont.draw("A", screen, 0, 10, 2f);
		int w = 0xffffff;
		assertArrayEquals(new int[] {w, w, w, w, w, 0, 0, 0, 0, 0, 0, 0, w, w, w, w, w, 0},
				Arrays.copyOfRange(screen.pixels, 6 * 200, 6 * 200 + 18));
		assertEquals(0, screen.pixels[7 * 200]);
		// At scale 2 a glyph is a 10x14 block.
		assertEquals(w, screen.pixels[9 + 23 * 200]);
		// The scale-2 block drawn at y 10 spans x 0..9 and y 10..23, so (10,10) and (9,24) stay
		// black.
		assertEquals(0, screen.pixels[10 + 10 * 200]);
		assertEquals(0, screen.pixels[9 + 24 * 200]);
	}
}
