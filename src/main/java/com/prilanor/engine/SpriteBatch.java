/*
 * Draws textured quads through fixed-function OpenGL ES. Begin enables texturing, blending and the
 * vertex and texture-coordinate arrays. Each Draw pushes the modelview matrix, composes its
 * transform, draws the texture's four-vertex fan through drawQuad and pops. All calls read
 * GameActivity.glContext, so that must hold the current GL before Begin or any Draw.
 */
package com.prilanor.engine;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * XNA-style sprite batch on OpenGL ES 1. Every Draw goes to GL at once, in call order, so the sort
 * mode makes no difference and argument objects are never kept. Begin only sets the GL state: a
 * Begin while begun switches the state, and End has nothing to flush.
 */
public class SpriteBatch {
	/** Whole-texture coordinates in the vertex order of Texture2D.mVertexBuffer. */
	static final FloatBuffer texCoords;

	static {
		// Four (u, v) pairs cover the whole texture, one per corner of the fan.
		float[] coords = { 0, 0, 1, 0, 1, 1, 0, 1 };
		// Four bytes per float. The buffer is direct and in native order, as GL vertex pointers
		// need.
		ByteBuffer bb = ByteBuffer.allocateDirect(coords.length * 4);
		bb.order(ByteOrder.nativeOrder());
		texCoords = bb.asFloatBuffer();
		texCoords.put(coords);
		// The position is rewound so GL reads from the first coordinate. This one buffer is shared
		// by every batch and every draw.
		texCoords.position(0);
	}

	public SpriteBatch() {
	}

	/**
	 * The default state: alpha blending of premultiplied colours.
	 */
	public void Begin() {
		Begin(SpriteSortMode.Immediate, BlendState.AlphaBlend);
	}

	public void Begin(SpriteSortMode sortMode, BlendState blendState) {
		GL10 gl = GameActivity.glContext;

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		// Additive gives src * srcAlpha + dst. Everything else gives src + dst * (1 - srcAlpha),
		// which expects colours already scaled by alpha, as getNewColorFromAlpha makes them.
		if (blendState == BlendState.Additive)
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		else
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

	public void End() {
	}

	public void Draw(Texture2D texture, Vector2 position, Color color) {
		// A null texture, or one whose vertex buffer has been freed by dispose, is skipped without
		// drawing.
		if (texture == null || texture.mVertexBuffer == null)
			return;

		GL10 gl = GameActivity.glContext;
		// Push and pop keep this draw's translation from leaking into the matrix of the next call.
		gl.glPushMatrix();
		gl.glTranslatef(position.X, position.Y, 0);
		drawQuad(gl, texture, color);
		gl.glPopMatrix();
	}

	/**
	 * Stretches the whole texture over the rectangle.
	 */
	public void Draw(Texture2D texture, Rectangle destinationRectangle, Color color) {
		if (texture == null || texture.mVertexBuffer == null)
			return;

		GL10 gl = GameActivity.glContext;
		gl.glPushMatrix();
		gl.glTranslatef(destinationRectangle.X, destinationRectangle.Y, 0);
		// The scale maps the texture's size onto the rectangle. A 200x80 texture drawn into (10,
		// 20, 400, 40) scales by (2, 0.5), so the corner (200, 80) lands at (410, 60).
		gl.glScalef((float) destinationRectangle.Width / texture.Width,
				(float) destinationRectangle.Height / texture.Height, 1);
		drawQuad(gl, texture, color);
		gl.glPopMatrix();
	}

	/**
	 * Draws at position + R(rotation) * scale * (local - origin); rotation is in radians, clockwise on
	 * the y-down screen. FlipHorizontally mirrors the image inside its own Width by Height box.
	 * sourceRectangle and layerDepth are not used (callers pass null and 0).
	 */
	public void Draw(Texture2D texture, Vector2 position, Rectangle sourceRectangle, Color color,
			float rotation, Vector2 origin, float scale, SpriteEffects effects, float layerDepth) {
		if (texture == null || texture.mVertexBuffer == null)
			return;

		GL10 gl = GameActivity.glContext;
		gl.glPushMatrix();
		gl.glTranslatef(position.X, position.Y, 0);
		// GL applies these to a vertex in reverse call order: flip, then origin shift, scale,
		// rotation and finally translation. Example: π/2, origin (100, 40), scale 2, position
		// (500, 500) take the corner (0, 0) through (-100, -40), then (-200, -80), then (80,
		// -200), to (580, 300).
		if (rotation != 0)
			gl.glRotatef((float) Math.toDegrees(rotation), 0, 0, 1);
		if (scale != 1)
			gl.glScalef(scale, scale, 1);
		gl.glTranslatef(-origin.X, -origin.Y, 0);
		// Together these map local x to Width - x. For example, with Width 200 at position 500,
		// the left edge is drawn at 700 and the right edge at 500.
		if (effects == SpriteEffects.FlipHorizontally) {
			gl.glTranslatef(texture.Width, 0, 0);
			gl.glScalef(-1, 1, 1);
		}
		drawQuad(gl, texture, color);
		gl.glPopMatrix();
	}

	/**
	 * Lays text out as SpriteFont.MeasureString measures it: the pen starts at position, each
	 * character advances it by its width, and '\n' returns to position.X one font height lower.
	 * Codes above 255 have no glyph and are skipped.
	 */
	public void DrawString(SpriteFont font, String text, Vector2 position, Color color) {
		if (font.bitMaptexture == null)
			return;

		GL10 gl = GameActivity.glContext;
		// The texture, colour and vertex buffer are set once for the whole string, because glyphs
		// differ only in their texture coordinates.
		GameActivity.bindTexture(font.bitMaptexture.texture);
		gl.glColor4f(color.R / 255f, color.G / 255f, color.B / 255f, color.A / 255f);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, font.mVertexBuffer);

		float x = position.X;
		float y = position.Y;

		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);

			if (c == '\n') {
				x = position.X;
				// A newline only moves the pen and draws nothing. So "ab\nba" at (10, 20) with
				// Height 16 puts the second line at y = 36.
				y += font.Height;
				continue;
			}

			// Skipped codes also do not move the pen, so a following glyph closes the gap.
			if (c > 255)
				continue;

			gl.glPushMatrix();
			gl.glTranslatef(x, y, 0);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, font.mTexBuffer[c]);
			gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, 4);
			gl.glPopMatrix();

			// For example, with 'a' 7 and 'b' 9 wide, "ab" at x = 10 puts 'b' at 17.
			x += font.charWidth[c];
		}
	}

	/**
	 * Draws the texture's quad at the current matrix, tinted by color (GL_MODULATE).
	 */
	void drawQuad(GL10 gl, Texture2D texture, Color color) {
		// The bind happens on every draw, so draws of different textures can be mixed freely.
		GameActivity.bindTexture(texture.texture);
		// Channels run from 0 to 255 and become GL's 0 to 1 range.
		gl.glColor4f(color.R / 255f, color.G / 255f, color.B / 255f, color.A / 255f);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, texture.mVertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, 4);
	}
}
