/*
 * Loads a layout, a font and animation frames from a small expansion zip written in setUp, and
 * draws through a GL proxy that records the 2D modelview matrix and blend function at each
 * glDrawArrays. The recorded matrices let the tests compute where a quad's local corner lands on
 * screen. They check layout lookup, visibility, hit testing, offsets, alpha, listener order,
 * texture disposal, animation timing and SpriteBatch transforms.
 */
package com.prilanor.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Environment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Node;

/** Layouts, animations and the sprite batch, on a game whose data comes from a small zip. */
@RunWith(RobolectricTestRunner.class)
public class LayoutTest {
	public static class TestGame extends GameActivity {
		@Override
		protected void onCreate(Bundle b) {
			// Selects main.9.com.prilanor.mace.obb, the zip written in setUp.
			mainVersion = 9;
			dataIsInZip = true;
			super.onCreate(b);
		}
	}

	/**
	 * GL that follows the 2D part of the modelview matrix (x' = a x + c y + tx, y' = b x + d y + ty)
	 * and records it at each draw, with the blend function in force.
	 */
	static class RecordingGL implements InvocationHandler {
		/**
		 * m holds {a, b, c, d, tx, ty} and starts as the identity.
		 */
		float[] m = { 1, 0, 0, 1, 0, 0 };
		ArrayDeque<float[]> stack = new ArrayDeque<float[]>();
		List<float[]> draws = new ArrayList<float[]>();
		List<String> drawBlends = new ArrayList<String>();
		String blend = "";
		int textures = 0;

		void mul(float a, float b, float c, float d, float tx, float ty) {
			// New transforms are multiplied on the right, as GL does, so the last one called
			// applies first to a local point.
			m = new float[] { m[0] * a + m[2] * b, m[1] * a + m[3] * b, m[0] * c + m[2] * d,
					m[1] * c + m[3] * d, m[0] * tx + m[2] * ty + m[4], m[1] * tx + m[3] * ty + m[5] };
		}

		/** Where the draw'th quad puts the local point (x, y). */
		float[] at(int draw, float x, float y) {
			float[] d = draws.get(draw);
			// Example: after a translation by (7, 8), the point (0, 0) maps to (7, 8).
			return new float[] { d[0] * x + d[2] * y + d[4], d[1] * x + d[3] * y + d[5] };
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) {
			String name = method.getName();
			if (name.equals("glPushMatrix"))
				stack.push(m.clone());
			else if (name.equals("glPopMatrix"))
				m = stack.pop();
			else if (name.equals("glTranslatef"))
				mul(1, 0, 0, 1, (Float) args[0], (Float) args[1]);
			else if (name.equals("glScalef"))
				mul((Float) args[0], 0, 0, (Float) args[1], 0, 0);
			else if (name.equals("glRotatef")) {
				double r = Math.toRadians((Float) args[0]);
				// This is the counterclockwise matrix glRotatef uses: columns (cos, sin) and
				// (-sin, cos).
				mul((float) Math.cos(r), (float) Math.sin(r), (float) -Math.sin(r), (float) Math.cos(r), 0, 0);
			} else if (name.equals("glBlendFunc"))
				blend = args[0] + "," + args[1];
			else if (name.equals("glGenTextures"))
				((int[]) args[1])[0] = ++textures;
			else if (name.equals("glDrawArrays")) {
				// A copy is stored, because m is replaced by later calls.
				draws.add(m.clone());
				drawBlends.add(blend);
			}
			Class<?> r = method.getReturnType();
			// Primitive return types need a value, because returning null for them would fail when
			// unboxed.
			return r == int.class ? 0 : r == boolean.class ? false : r == float.class ? 0f : null;
		}
	}

	TestGame game;
	RecordingGL rec = new RecordingGL();
	GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, rec);
	Color white = new Color(255, 255, 255, 255);

	static void png(ZipOutputStream zip, String name, int w, int h) throws Exception {
		zip.putNextEntry(new ZipEntry(name));
		ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB), "png", zip);
	}

	static void text(ZipOutputStream zip, String name, String content) throws Exception {
		zip.putNextEntry(new ZipEntry(name));
		zip.write(content.getBytes("ASCII"));
	}

	@Before
	public void setUp() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "Android/obb/com.prilanor.mace");
		dir.mkdirs();
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, "main.9.com.prilanor.mace.obb")));
		// A font of 16x16 cells: 'a' 7, 'b' 9, every other code 10 wide.
		StringBuilder ini = new StringBuilder("[Char Widths]\r\n");
		for (int i = 0; i < 255; i++)
			ini.append(i).append('=').append(i == 'a' ? 7 : i == 'b' ? 9 : 10).append("\r\n");
		text(zip, "fonts/font2.ini", ini.toString());
		// 256x256 pixels holds 16x16 cells of 16 pixels, and 16 is the font Height that
		// MeasureString reports.
		png(zip, "fonts/font2.png", 256, 256);
		// 200x80, so a button at (100, 200) covers x 100 to 299 and y 200 to 279.
		png(zip, "gfx/b.png", 200, 80);
		for (int i = 1; i <= 3; i++)
			png(zip, "gfx/anim/" + i + ".png", 10 * i, 10);
		text(zip, "t.xml", "<root><img name=\"button\" image=\"gfx/b\" x=\"100\" y=\"200\">"
				+ "<img name=\"hover\" image=\"gfx/b\"/><txt name=\"label\" text=\"ab\" y=\"220\"/></img>"
				+ "<group name=\"Music FX\" visible=\"false\"><img name=\"inner\" image=\"gfx/b\" x=\"500\" y=\"0\"/></group>"
				+ "<img name=\"other\" image=\"gfx/b\" x=\"800\" y=\"600\" alpha=\"0.5\"/></root>");
		zip.close();

		game = Robolectric.buildActivity(TestGame.class).setup().get();
		// No surface size is set, because these tests read only the recorded matrices.
		game.renderer.onSurfaceCreated(gl, null);
	}

	@Test
	public void layoutFindsNamesHidesSubtreesAndHitTestsHiddenButtons() {
		CLayoutObjXNA layout = new CLayoutObjXNA(game);
		// The last two arguments are the x and y speeds used by update. Both are 0 here.
		layout.load("t.xml", 0, 0, 0, 0);

		CLayoutObjXNA button = layout.getObjByName("button");
		CLayoutObjXNA hover = layout.getObjByName("hover");
		CLayoutObjXNA label = layout.getObjByName("label");
		assertNotNull(layout.getObjByName("Music FX"));
		assertNull(layout.getObjByName("missing"));
		// A node without x or y sits at its parent's place.
		assertEquals(100, hover.pos.X, 0);
		assertEquals(200, hover.pos.Y, 0);
		// 'a' 7 + 'b' 9 = 16. Adding 'c' at the default width of 10 gives 26.
		assertEquals(16, label.Width, 0);
		label.setText("abc");
		assertEquals(26, label.Width, 0);

		// Drawn in document order: button, hover, the three glyphs, then "other"; the hidden group
		// and its child are not.
		layout.drawAll(white);
		// 1 + 1 + 3 + 1 = 6 draws. The sixth draw, "other", sits at x = 800.
		assertEquals(6, rec.draws.size());
		assertEquals(800, rec.at(5, 0, 0)[0], 0.01f);

		// Hiding the button hides its hover and label, but it still takes taps.
		button.visible = false;
		rec.draws.clear();
		layout.drawAll(white);
		assertEquals(1, rec.draws.size());
		assertTrue(button.pointInObj(100, 200));
		// The hit box includes 299 and 279, its last pixels, and excludes 300 and 199.
		assertTrue(button.pointInObj(299, 279));
		assertFalse(button.pointInObj(300, 250));
		assertFalse(button.pointInObj(150, 199));

		// The offsets move every node, for drawing and for hits alike.
		layout.addOffsetIgnoreSpeedAll(layout, 10, -100);
		// The set replaces the X offset of 10 with -50, while Y stays at -100. So the button now
		// answers at (100 - 50, 200 - 100).
		layout.setXOffsetIgnoreSpeedAll(layout, -50);
		assertTrue(button.pointInObj(50, 100));
		assertEquals(-100, layout.getObjByName("inner").YOffset, 0);
		// update moves every node by the speeds the layout was loaded with.
		CLayoutObjXNA moving = new CLayoutObjXNA(game);
		moving.load("t.xml", 0, 0, 40, -20);
		// 0.5 s at speeds (40, -20) gives offsets (20, -10).
		moving.update(0.5f);
		assertEquals(20, moving.getObjByName("inner").XOffset, 0);
		assertEquals(-10, moving.getObjByName("inner").YOffset, 0);

		// setAlpha dims the node and all under it, not the nodes beside it.
		button.setAlpha(0.3f);
		assertEquals(0.3f, label.alpha, 0);
		assertEquals(1.0f, layout.getObjByName("Music FX").alpha, 0);
	}

	@Test
	public void listenerSeesEachElementAfterItsAttributesAndAgainAfterItsChildren() {
		final List<String> calls = new ArrayList<String>();
		CLayOutObjListener listener = new CLayOutObjListener() {
			public CLayoutObjXNA getNewInstance(GameActivity g) {
				CLayoutObjXNA node = new CLayoutObjXNA(g);
				node.setListener(this);
				return node;
			}

			public void dispose(CLayoutObjXNA node) {
				calls.add("dispose " + node.Name);
			}

			public void onInitElement(CLayoutObjXNA node) {
				calls.add("init " + node.Name);
			}

			public void onDrawElement(CLayoutObjXNA node, Color c) {
				calls.add("draw " + node.Name);
			}

			public void onLoadElement(String tag, CLayoutObjXNA node, Node element) {
				calls.add("load " + tag + " " + node.Name + " " + (int) node.pos.X);
			}
		};
		CLayoutObjXNA layout = new CLayoutObjXNA(game);
		layout.setListener(listener);
		layout.load("t.xml", 0, 0, 0, 0);
		// onLoadElement fires after an element's attributes are read, so pos is already set.
		// onInitElement fires after all its children. The root has an empty name.
		assertEquals("[load root  0, load img button 100, load img hover 100, init hover, load txt label 100, "
				+ "init label, init button, load group Music FX 0, load img inner 500, init inner, init Music FX, "
				+ "load img other 800, init other, init ]", calls.toString());

		calls.clear();
		layout.drawAll(white);
		// Only the root, the nodes of the button subtree and "other" are reported. The hidden
		// group and its child are not, and glyphs are not reported one by one.
		assertEquals("[draw , draw button, draw hover, draw label, draw other]", calls.toString());

		// A layout loaded later keeps its textures when an earlier one is disposed.
		CLayoutObjXNA second = new CLayoutObjXNA(game);
		second.load("t.xml", 0, 0, 0, 0);
		calls.clear();
		layout.disposeAll(layout);
		// Seven nodes: root, button, hover, label, the group, inner and other. The second layout
		// has no listener, so it adds nothing.
		assertEquals(7, calls.size());
		assertNull(layout.getObjByName("button").image.mVertexBuffer);
		assertNotNull(second.getObjByName("button").image.mVertexBuffer);
	}

	@Test
	public void animationPlayedOnceEndsOnItsLastFrameAndALoopGoesOn() {
		CAnimObject once = new CAnimObject(game);
		once.init("gfx/anim", 10, 1);
		assertEquals(10, once.getTexture().Width);
		// At the rate of 10, 0.25 s lands on the third frame, which is 30 wide.
		once.update(0.25f);
		assertEquals(30, once.getTexture().Width);
		assertFalse(once.isEnd());
		once.update(0.1f);
		// 0.35 s runs past three frames. A single play then ends and holds its last frame.
		assertTrue(once.isEnd());
		assertEquals(30, once.getTexture().Width);

		CAnimObject loop = new CAnimObject(game);
		loop.init("gfx/anim", 10, -1);
		CAnimObject copy = new CAnimObject(loop, game);
		copy.setFramePos(2);
		// Starting at frame 2, 0.15 s runs past the end and wraps to the first frame, which is 10
		// wide.
		copy.update(0.15f);
		assertFalse(copy.isEnd());
		assertEquals(10, copy.getTexture().Width);
		copy.update(10f);
		assertFalse(copy.isEnd());

		// Disposing the template leaves the copy's frames alive; the last user frees them.
		Texture2D frame = copy.getTexture();
		// The template's dispose returns null and leaves the shared frames in place for the copy.
		assertNull(loop.dispose());
		assertNotNull(frame.mVertexBuffer);
		copy.dispose();
		assertNull(frame.mVertexBuffer);
	}

	@Test
	public void batchSwitchesStateOnNestedBeginAndDrawsAtOnce() {
		SpriteBatch batch = game.spriteBatch;
		Texture2D t = game.Content.LoadTexture2D("gfx/b");
		batch.Begin();
		batch.End();
		batch.Begin();
		batch.Draw(t, new Vector2(5, 6), white);
		// Begin while begun only switches the blend. The values 1,771 are ONE, ONE_MINUS_SRC_ALPHA
		// and 770,1 are SRC_ALPHA, ONE.
		batch.Begin(SpriteSortMode.Immediate, BlendState.Additive);
		batch.Draw(t, new Vector2(7, 8), white);
		// A null texture draws nothing, which leaves three recorded draws.
		batch.Draw((Texture2D) null, new Vector2(7, 8), white);
		batch.End();
		batch.Begin();
		batch.Draw(t, new Rectangle(10, 20, 400, 40), white);
		batch.End();

		assertEquals(3, rec.draws.size());
		assertEquals("[1,771, 770,1, 1,771]", rec.drawBlends.toString());
		assertEquals(7, rec.at(1, 0, 0)[0], 0);
		// The rectangle stretches the 200x80 texture to 400x40.
		assertEquals(410, rec.at(2, 200, 80)[0], 0.01f);
		assertEquals(60, rec.at(2, 200, 80)[1], 0.01f);
	}

	@Test
	public void rotationScaleOriginAndFlipFollowXna() {
		Texture2D t = game.Content.LoadTexture2D("gfx/b");
		game.spriteBatch.Begin();
		// Quarter turn clockwise on screen, doubled, about the centre (100, 40).
		game.spriteBatch.Draw(t, new Vector2(500, 500), null, white, (float) (Math.PI / 2), new Vector2(100, 40), 2,
				SpriteEffects.None, 0);
		game.spriteBatch.Draw(t, new Vector2(500, 500), null, white, 0, Vector2.Zero, 1,
				SpriteEffects.FlipHorizontally, 0);
		game.spriteBatch.End();

		float[] corner = rec.at(0, 0, 0);
		// The corner goes to (-100, -40), is doubled to (-200, -80) and turned to (80, -200), then
		// moved to (580, 300).
		assertEquals(580, corner[0], 0.01f);
		assertEquals(300, corner[1], 0.01f);
		// Mirrored in place: the image's left edge is drawn at the right end of its box.
		assertEquals(700, rec.at(1, 0, 0)[0], 0.01f);
		assertEquals(500, rec.at(1, 200, 0)[0], 0.01f);
	}

	@Test
	public void drawStringPlacesGlyphsWhereMeasureStringMeasures() {
		SpriteFont font = SpriteFont.loadSpriteFont(game, game.Content, "fonts/font2");
		game.spriteBatch.Begin();
		game.spriteBatch.DrawString(font, "ab\nba\u0100", new Vector2(10, 20), white);
		game.spriteBatch.End();

		assertEquals(4, rec.draws.size());
		// Glyph x positions are 10, then 10 + 7, then 10 again on the second line, then 10 + 9.
		// The second line is 16 lower.
		float[][] expected = { { 10, 20 }, { 17, 20 }, { 10, 36 }, { 19, 36 } };
		for (int i = 0; i < 4; i++) {
			assertEquals(expected[i][0], rec.at(i, 0, 0)[0], 0);
			assertEquals(expected[i][1], rec.at(i, 0, 0)[1], 0);
		}
		Vector2 size = font.MeasureString("ab\nba");
		// Each line is 7 + 9 = 16 wide, and two lines are 2 * 16 = 32 high.
		assertEquals(16, size.X, 0);
		assertEquals(32, size.Y, 0);
		// A blank line is one more line high and adds no width.
		size = font.MeasureString("ab\n\nba");
		assertEquals(16, size.X, 0);
		assertEquals(48, size.Y, 0);
	}
}
