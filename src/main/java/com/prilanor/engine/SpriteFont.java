/*
 * Builds a bitmap font from one texture split into a 16x16 grid of character cells, plus a text
 * table of per-character widths. load reads the width table and loads the texture with no scale
 * factor. It then builds one cell-sized vertex quad shared by every character and 256
 * texture-coordinate quads, one per character code in row-major cell order. MeasureString sums the
 * loaded widths to size text, and makeReady passes through to the texture so it can be loaded
 * again.
 */
package com.prilanor.engine;

import android.os.Environment;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class SpriteFont {
	Texture2D bitMaptexture;

	public FloatBuffer mVertexBuffer;
	/**
	 * Indexed by character code; each buffer holds that cell's four u,v corners in the same corner
	 * order as mVertexBuffer.
	 */
	public FloatBuffer[] mTexBuffer = new FloatBuffer[256];
	public int Height;
	int rectSize;

	/**
	 * load fills only entries 0 to 254; entry 255 stays 0.
	 */
	int[] charWidth = new int[256];

	/**
	 * MeasureString returns this same object, so each call overwrites the previous result.
	 */
	Vector2 Measure = new Vector2();

	/**
	 * Widths add along a line, and each newline ends the line, keeps the widest so far and adds
	 * Height. With widths a=5, b=6, c=7 and Height 10, "ab\nc" gives X=max(11,7)=11 and
	 * Y=10+10=20.
	 */
	public Vector2 MeasureString(String text) {
		Measure.X = 0;
		Measure.Y = 0;

		float Startx = 0;
		float Starty = 0;

		int i = 0;

		int lenght = text.length();
		// Empty text returns the shared Vector2.Zero rather than Measure.
		if (lenght < 1)
			return Vector2.Zero;

		for (; i < lenght;) {
			Startx += charWidth[text.charAt(i)];
			i++;

			if (i == lenght)
				break;

			while (i < lenght && text.charAt(i) == '\n') {
				if (Measure.X < Startx) {
					Measure.X = Startx;
				}

				Startx = 0;
				Starty += Height;

				i++;
			}
		}

		if (Measure.X < Startx) {
			Measure.X = Startx;
		}

		// The last line's height is added here, so one-line text measures exactly Height.
		Measure.Y = Starty + Height;

		return Measure;
	}

	public void load(GameActivity game, ContentManager Content, String assets) {
		InputStream table = null;

		try {
			// The table comes from the expansion zip or the app assets, and only an IOException
			// there falls back to external storage.
			if (GameActivity.dataIsInZip)
				table = GameActivity.expansionFile
						.getInputStream(assets + ".ini");
			else
				table = game.getAssets().open(assets + ".ini");
		} catch (IOException e) {
			String dir = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
			// Get the file
			try {
				table = new FileInputStream(dir + "/" + GameActivity.Direcory
						+ assets + ".ini");
			} catch (Exception ec) {
				// If no table opens, the font is left with no texture and no buffers.
				return;
			}
		}

		/* Load the BitMap */
		float texscale = game.textureScaleFactor;
		// textureScaleFactor is 1.0 only around this texture load and is restored right after.
		game.textureScaleFactor = 1.0f;
		bitMaptexture = Content.LoadTexture2D(assets);
		game.textureScaleFactor = texscale;

		// Cell height is a sixteenth of the texture height, and both Height and rectSize take it.
		int rectSizeW = bitMaptexture.Height / 16;
		int rectSizeH = bitMaptexture.Height / 16;

		Height = rectSizeH;
		rectSize = rectSizeW;

		// Cell width, used for the quad and the u coordinates, is a sixteenth of the texture
		// width.
		int WidthX = bitMaptexture.Width / 16;
		int WidthY = bitMaptexture.Height / 16;

		byte[] buffer = new byte[4096];
		String content;

		int charArrayIndex = 0;
		int i = 0;
		int curpos = 0;

		try {
			// Only one read into a 4096-byte buffer, so table content past what this call returns
			// is not parsed.
			table.read(buffer);
			table.close();

			content = new String(buffer, "ASCII");

			// Widths are parsed only when this header is present; otherwise they all stay 0.
			if (content.indexOf("[Char Widths]") != -1) {
				for (; i < 255;) {
					String currenIdent = charArrayIndex + "=";
					// The search resumes after the previous entry, so entries are read in the
					// order 0=, 1=, 2= and so on.
					curpos = content.indexOf(currenIdent, curpos);

					// The value stops one character before the newline, so the character just
					// ahead of each '\n' is left out of the number.
					int endpos = content.indexOf("\n", curpos) - 1;
					curpos += currenIdent.length();

					char[] integerBuffer = new char[endpos - curpos];
					content.getChars(curpos, endpos, integerBuffer, 0);

					charWidth[charArrayIndex++] = Integer.parseInt(String.copyValueOf(integerBuffer));
					i++;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		// One cell-sized quad with x,y,1 per corner, starting at (0,0).
		float[] coords1 = { 0, 0, 1, WidthX, 0, 1, WidthX, WidthY, 1, 0, WidthY,
				1, };

		// A direct buffer in native byte order, four bytes per float.
		ByteBuffer vbb = ByteBuffer.allocateDirect(coords1.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		mVertexBuffer = vbb.asFloatBuffer();
		mVertexBuffer.put(coords1);
		mVertexBuffer.position(0);

		for (int yrect = 0; yrect < 16; ++yrect) {
			for (int xrect = 0; xrect < 16; ++xrect) {
				// Example: code 65 is column 1, row 4; on a 256x256 texture with 16-pixel cells
				// its u runs 16/256=0.0625 to 0.125 and its v runs 64/256=0.25 to 0.3125.
				int index = xrect + yrect * 16;
				/* The four corners of the character cell */
				float startx = xrect * WidthX;
				float starty = rectSizeH * yrect;

				float endx = startx + WidthX;
				float endy = starty + rectSizeH;

				float fstartx = startx / bitMaptexture.Width;
				float fstarty = starty / bitMaptexture.Height;

				float fendx = endx / bitMaptexture.Width;
				float fendy = endy / bitMaptexture.Height;

				float[] coords = new float[8];
				coords[0] = fstartx;
				coords[1] = fstarty;

				coords[2] = fendx;
				coords[3] = fstarty;

				coords[4] = fendx;
				coords[5] = fendy;

				coords[6] = fstartx;
				coords[7] = fendy;

				/* Setup buffers */
				ByteBuffer vbb2 = ByteBuffer.allocateDirect(coords.length * 4);
				vbb2.order(ByteOrder.nativeOrder());

				mTexBuffer[index] = vbb2.asFloatBuffer();
				mTexBuffer[index].put(coords);
				mTexBuffer[index].position(0);
			}
		}
	}

	public static SpriteFont loadSpriteFont(GameActivity game,
			ContentManager Content, String assets) {
		SpriteFont spriteFont = new SpriteFont();
		spriteFont.load(game, Content, assets);

		return spriteFont;
	}

	/**
	 * Texture2D.makeReady decodes and uploads the font image again from its stored name; the
	 * widths and coordinate buffers stay as they are.
	 */
	public void makeReady() {
		bitMaptexture.makeReady();
	}
}
