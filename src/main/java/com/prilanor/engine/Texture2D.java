/*
 * Turns one image into an OpenGL ES texture, or instead keeps it as a mutable bitmap in RAM for
 * drawing text onto. load decodes the image from external storage or from the assets or expansion
 * zip and records its size. It then calls loadBitMapInVRAM, which scales and uploads the image
 * (padding it to a power of two when needed), builds a quad vertex buffer and frees the bitmap.
 * loadInRAMOnly keeps an ARGB_8888 copy for drawString and makes no GL calls. file and
 * loadFromSDCard let makeReady repeat the load, while goSleep and dispose delete the GL texture.
 */
package com.prilanor.engine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.opengl.GLUtils;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Texture2D {
	/**
	 * Set between decoding and upload, or kept afterwards by loadInRAMOnly.
	 */
	Bitmap bitmap = null;
	/**
	 * Size of the decoded image before textureScaleFactor is applied.
	 */
	public int Width, Height;
	public int halfWidth, halfHeight;
	public int ID;
	FloatBuffer mVertexBuffer;
	/**
	 * GL texture name from glGenTextures; goSleep deletes the texture but leaves this number
	 * unchanged.
	 */
	int texture;
	GameActivity mGame = null;
	boolean isLoaded = false;

	String file;
	boolean loadFromSDCard = false;

	private final String TAG = "PrilaNor Game Engine";

	public Texture2D(GameActivity game) {
		mGame = game;
	}

	public static Texture2D loadTexture2D(GameActivity game, String assets,
			boolean fromSDCard) {
		Texture2D texture = new Texture2D(game);

		// A failed load yields null, and loadFromSDCard is recorded only after a successful one.
		if (texture.load(assets, fromSDCard) == false) {
			texture = null;
		} else {
			texture.loadFromSDCard = fromSDCard;
		}

		return texture;
	}

	public static Texture2D loadTexture2DinRAMOnly(GameActivity game,
			String assets) {
		Texture2D texture = new Texture2D(game);
		texture.loadInRAMOnly(assets);

		return texture;
	}

	public void makeReady() {
		// Repeats the decode and upload from the stored name and source, which creates a new
		// texture name.
		load(file, loadFromSDCard);
	}

	public void loadInRAMOnly(String assets) {
		file = assets;

		try {
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inScaled = false;

			// Pixels are 16-bit and dithered when software rendering or when maxMemory is under
			// 48; otherwise they are 32-bit.
			if (mGame.softwareRenderer || mGame.maxMemory < 48) {
				opt.inPreferredConfig = Bitmap.Config.RGB_565;
				opt.inDither = true;
			} else {
				opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
			}

			InputStream in = null;

			Bitmap bitmapin = null;

			// Here the source comes from the static GameActivity.onSDCard, not from a parameter;
			// the bare name is tried first, then the name with ".png".
			if (GameActivity.onSDCard) {
				File storagePath = Environment.getExternalStorageDirectory();
				String dir = storagePath.getAbsolutePath();

				bitmapin = BitmapFactory.decodeFile(dir + "/"
						+ GameActivity.Direcory + assets, opt);

				if (bitmapin == null) {
					bitmapin = BitmapFactory.decodeFile(dir + "/"
							+ GameActivity.Direcory + assets + ".png", opt);
				}
			} else {
				try {
					if (GameActivity.dataIsInZip)
						in = GameActivity.expansionFile.getInputStream(assets);
					else
						in = mGame.getAssets().open(assets);

					if (in == null) {
						if (GameActivity.dataIsInZip)
							in = GameActivity.expansionFile
									.getInputStream(assets + ".png");
						else
							in = mGame.getAssets().open(assets + ".png");
					}
				} catch (IOException e) {
					if (GameActivity.dataIsInZip)
						in = GameActivity.expansionFile
								.getInputStream(assets + ".png");
					else
						in = mGame.getAssets().open(assets + ".png");
				}

				bitmapin = BitmapFactory.decodeStream(in, null, opt);
			}

			// Canvas needs a mutable bitmap, so a mutable ARGB_8888 copy is kept and the decoded
			// bitmap is recycled.
			bitmap = bitmapin.copy(Bitmap.Config.ARGB_8888, true);
			bitmapin.recycle();

			if (bitmap == null)
				Log.e(TAG, assets + ".png not found");

			Height = bitmap.getHeight();
			Width = bitmap.getWidth();

			if (in != null)
				in.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Draws only onto the RAM bitmap; a texture already uploaded to GL does not change.
	 */
	public void drawString(String text, int x, int y, Paint paint) {
		if (bitmap == null)
			Log.e(TAG, file + ".png not in RAM");

		try {
			Canvas canvas = new Canvas(bitmap);

			String[] lines = text.split("\n");
			for (String line : lines) {
				canvas.drawText(line, x, y, paint);
				// y is an int, so each step is truncated: with text size 20, y moves from 10 to
				// (int)(10+22.4)=32.
				y += paint.getTextSize() + paint.getTextSize() * 0.12f;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Returns false when any step throws, including getHeight on a null decode result after the
	 * error is logged.
	 */
	public boolean load(String assets, boolean fromSDCard) {
		file = assets;

		try {
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inScaled = false;

			if (mGame.softwareRenderer || mGame.maxMemory < 48) {
				opt.inPreferredConfig = Bitmap.Config.RGB_565;
				opt.inDither = true;
			} else {
				opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
			}

			InputStream in = null;

			if (fromSDCard) {
				File storagePath = Environment.getExternalStorageDirectory();
				String dir = storagePath.getAbsolutePath();

				bitmap = BitmapFactory.decodeFile(dir + "/"
						+ GameActivity.Direcory + assets, opt);

				if (bitmap == null) {
					bitmap = BitmapFactory.decodeFile(dir + "/"
							+ GameActivity.Direcory + assets + ".png", opt);
				}
			} else {
				try {
					// Unlike loadInRAMOnly, the name with ".png" is tried first and the bare name
					// second, both when open returns null and when it throws.
					if (GameActivity.dataIsInZip)
						in = GameActivity.expansionFile
								.getInputStream(assets + ".png");
					else
						in = mGame.getAssets().open(assets + ".png");

					if (in == null) {
						if (GameActivity.dataIsInZip)
							in = GameActivity.expansionFile.getInputStream(assets);
						else
							in = mGame.getAssets().open(assets);
					}
				} catch (IOException e) {
					if (GameActivity.dataIsInZip)
						in = GameActivity.expansionFile.getInputStream(assets);
					else
						in = mGame.getAssets().open(assets);
				}

				bitmap = BitmapFactory.decodeStream(in, null, opt);
			}

			if (bitmap == null)
				Log.e(TAG, assets + ".png not found");

			Height = bitmap.getHeight();
			Width = bitmap.getWidth();

			if (in != null)
				in.close();

			// The upload runs at the end of every successful decode, so load must be called where
			// GameActivity.glContext is current.
			loadBitMapInVRAM();
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Returns the smallest power of two at or above size, never below 4: 100 doubles through 4, 8
	 * and so on up to 128 and returns 128; 64 returns 64; 3 returns 4.
	 */
	int getNextOGLSize(int size) {
		int intSize = 4;

		if (size < intSize)
			return intSize;

		while (size != intSize) {
			if (size < intSize) {
				return intSize;
			}

			intSize *= 2;
		}

		return intSize;
	}

	public void loadBitMapInVRAM() {
		try {
			// Scaling rounds to the nearest pixel: 300 wide at 0.5 becomes floor(150.5)=150.
			// Images 4 pixels or smaller on either side are not scaled.
			if (mGame.textureScaleFactor != 1.0f && Height > 4 && Width > 4) {
				int newWidth = (int) Math.floor(bitmap.getWidth()
						* mGame.textureScaleFactor + 0.5f);
				int newHeight = (int) Math.floor(bitmap.getHeight()
						* mGame.textureScaleFactor + 0.5f);

				Bitmap nbitmap = Bitmap.createScaledBitmap(bitmap, newWidth,
						newHeight, true);
				bitmap.recycle();
				bitmap = nbitmap;
			}

			int[] textures = new int[1];

			GameActivity.glContext.glGenTextures(1, textures, 0);
			texture = textures[0];

			GameActivity.bindTexture(texture);

			// Set filtering
			if (mGame.softwareRenderer) {
				// The software renderer gets nearest filtering and other renderers get linear;
				// both directions clamp to the edge.
				GameActivity.glContext.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
				GameActivity.glContext.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
			} else {
				GameActivity.glContext.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
				GameActivity.glContext.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			}

			// Set wrapping mode
			GameActivity.glContext.glTexParameterf(GL10.GL_TEXTURE_2D,
					GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
			GameActivity.glContext.glTexParameterf(GL10.GL_TEXTURE_2D,
					GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);

			float bitmapW = bitmap.getWidth();
			float bitmapH = bitmap.getHeight();

			int oglBitmapW = getNextOGLSize(bitmap.getWidth());
			int oglBitmapH = getNextOGLSize(bitmap.getHeight());

			if (GameActivity.npotSupported) {
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);

				int result = GameActivity.glContext.glGetError();

				// A GL error clears the static npotSupported flag for every later texture, and the
				// upload is retried with padding.
				if (result != 0) {
					GameActivity.npotSupported = false;

					if (oglBitmapW != bitmap.getWidth()
							|| oglBitmapH != bitmap.getHeight()) {
						// A blank power-of-two texture is allocated first, then the image is
						// written into its top-left corner; the quad becomes the padded size plus
						// one.
						Bitmap newBmp = Bitmap.createBitmap(oglBitmapW,
								oglBitmapH, bitmap.getConfig());

						GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, newBmp, 0);
						newBmp.recycle();

						GLUtils.texSubImage2D(GL10.GL_TEXTURE_2D, 0, 0, 0,
								bitmap);

						bitmapW = oglBitmapW + 1;
						bitmapH = oglBitmapH + 1;
					} else {
						GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);

						bitmapW = bitmap.getWidth();
						bitmapH = bitmap.getHeight();
					}
				}
			} else {
				if (oglBitmapW != bitmap.getWidth()
						|| oglBitmapH != bitmap.getHeight()) {
					Bitmap newBmp = Bitmap.createBitmap(oglBitmapW, oglBitmapH,
							bitmap.getConfig());

					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, newBmp, 0);
					newBmp.recycle();

					GLUtils.texSubImage2D(GL10.GL_TEXTURE_2D, 0, 0, 0, bitmap);
					bitmapW = oglBitmapW + 1;
					bitmapH = oglBitmapH + 1;
				} else {
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
				}
			}

			// The halves come from the unscaled Width and Height, rounded down.
			halfWidth = Width / 2;
			halfHeight = Height / 2;

			// Dividing the scale factor back out keeps the quad in unscaled units: 300 at 0.5
			// uploads 150 pixels on a 300-wide quad, and when padded, 150 becomes 256, then 257,
			// then 514.
			if (mGame.textureScaleFactor != 1.0f && Height > 4 && Width > 4) {
				bitmapW /= mGame.textureScaleFactor;
				bitmapH /= mGame.textureScaleFactor;
			}

			float[] coords1 = { 0, 0, 1, bitmapW, 0, 1, bitmapW, bitmapH, 1, 0,
					bitmapH, 1, };

			ByteBuffer vbb = ByteBuffer.allocateDirect(coords1.length * 4);
			vbb.order(ByteOrder.nativeOrder());
			mVertexBuffer = vbb.asFloatBuffer();
			mVertexBuffer.put(coords1);
			mVertexBuffer.position(0);

			// From here the pixels exist only in GL, so drawString has no bitmap to draw on for a
			// texture loaded this way.
			bitmap.recycle();
			bitmap = null;

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void goSleep() {
		int[] textures = { texture };
		GameActivity.glContext.glDeleteTextures(1, textures, 0);
	}

	/**
	 * Returns null so a caller can clear its reference in the same assignment.
	 */
	public Texture2D dispose() {
		goSleep();

		isLoaded = false;
		mVertexBuffer = null;

		return null;
	}
}
