/*
 * Runs a minimal game on GameActivity under Robolectric to check the frame loop, Back handling,
 * touch scaling, save files, the buy dialog, music and random numbers. setUp builds the expansion
 * zip the activity reads its data from, creates the activity, and drives the renderer's surface
 * callbacks directly. frame() first runs posted main-thread work, then one onDrawFrame, which
 * gives one Update and Draw pair.
 */
package com.prilanor.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.w3c.dom.Element;

/** The engine rules the game's jobs rest on, through a small game on the engine. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/** Records what the engine calls; set up the way the game sets up its activity. */
	public static class TestGame extends GameActivity implements GameListener {
		final List<String> calls = new ArrayList<String>();
		final List<Float> times = new ArrayList<Float>();
		Texture2D texture;
		int dialogsShown;

		@Override
		protected void onCreate(Bundle b) {
			// Together with the package name this selects the zip file
			// main.7.com.prilanor.mace.obb written in setUp.
			mainVersion = 7;
			dataIsInZip = true;
			// The cap on a frame's seconds. A one-second gap is reported as 0.1.
			minTime = 0.1f;
			setScaleToWidth(true);
			// With scaling to width, a 1024-pixel-wide view shows this 2048 design width at scale
			// 2.
			setNativeResolution(2048, 1536);
			setGameListener(this);
			super.onCreate(b);
		}

		@Override
		public void LoadContent(ContentManager Content) {
			calls.add("LoadContent");
			// Loaded from the zip. The 100x60 image gives halfWidth 50.
			texture = Content.LoadTexture2D("gfx/t");
		}

		@Override
		public void Update(float lastFrameSeconds) {
			// Records whether Back counts as pressed during this very Update.
			calls.add(isPressedBack() ? "Update Back" : "Update");
			times.add(lastFrameSeconds);
		}

		@Override
		public void Draw() {
			calls.add("Draw");
		}

		@Override
		public void showBuyDialog() {
			dialogsShown++;
		}
	}

	ActivityController<TestGame> controller;
	TestGame game;
	GL10 gl = GLStub.create();

	@Before
	public void setUp() throws Exception {
		// The expansion file main.7.<package>.obb with a 100x60 image and a song.
		File dir = new File(Environment.getExternalStorageDirectory(), "Android/obb/com.prilanor.mace");
		dir.mkdirs();
		// The path Android/obb/<package>/main.<mainVersion>.<package>.obb must match the settings
		// in onCreate.
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, "main.7.com.prilanor.mace.obb")));
		zip.putNextEntry(new ZipEntry("gfx/t.png"));
		ImageIO.write(new BufferedImage(100, 60, BufferedImage.TYPE_INT_ARGB), "png", zip);
		zip.putNextEntry(new ZipEntry("snd/song.ogg"));
		// The bytes are never decoded. ShadowMediaPlayer is given the media info in the music
		// test.
		zip.write(new byte[] { 1, 2, 3 });
		zip.close();

		// setup drives the activity through create, start and resume.
		controller = Robolectric.buildActivity(TestGame.class).setup();
		game = controller.get();
		// No GL thread runs here, so the surface callbacks are called by hand. The 1024x600 size
		// sets the scale and the safe area.
		game.renderer.onSurfaceCreated(gl, null);
		game.renderer.onSurfaceChanged(gl, 1024, 600);
	}

	void frame() {
		// Idling the looper first delivers queued input and posted work before the frame reads
		// them.
		shadowOf(Looper.getMainLooper()).idle();
		game.renderer.onDrawFrame(gl);
	}

	@Test
	public void framesUpdateThenDrawWithClampedSeconds() {
		// 50 ms of clock gives 0.05 s to the first Update.
		ShadowSystemClock.advanceBy(Duration.ofMillis(50));
		frame();
		// One second is clamped to minTime, 0.1.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		frame();
		game.renderer.onSurfaceCreated(gl, null);
		// After the surface is recreated, the timer reset makes the next frame report 0 seconds,
		// and content is not loaded a second time.
		game.resetUpdateTimer();
		frame();

		assertEquals("[LoadContent, Update, Draw, Update, Draw, Update, Draw]", game.calls.toString());
		assertEquals(0.05f, game.times.get(0), 0.0001f);
		assertEquals(0.1f, game.times.get(1), 0.0001f);
		assertEquals(0f, game.times.get(2), 0.0001f);
		assertEquals(50, game.texture.halfWidth);
		assertEquals(60, game.texture.Height);
	}

	@Test
	public void backIsReportedOncePerPressAndNeverFinishes() {
		// Down and up both arrive before any frame. The press is still reported to one Update
		// only.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
		frame();

		assertEquals("[LoadContent, Update Back, Draw, Update, Draw]", game.calls.toString());
		// Back is kept from its default handling, so the activity is not finished.
		assertFalse(game.isFinishing());
	}

	@Test
	public void touchIsInDesignCoordinatesAndKeptAfterRelease() {
		// A 1024 wide view shows the 2048 wide field at scale 2; 600 pixels show 1200 of 1536.
		assertEquals(168, game.tileSafeArea.Y);
		long t = SystemClock.uptimeMillis();
		game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
		frame();
		assertTrue(game.currentToucheState.AnyTouch());
		// x = 100 * 2 = 200 and y = 50 * 2 + 168 = 268.
		assertEquals(200, game.currentToucheState.Position(0).X, 0.01f);
		assertEquals(268, game.currentToucheState.Position(0).Y, 0.01f);

		game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 50, 0));
		frame();
		assertFalse(game.currentToucheState.AnyTouch());
		// The previous state still holds the touch from the frame before, so a release shows up as
		// a change between the two.
		assertTrue(game.previouseToucheState.AnyTouch());
		// The lifted finger's last position is kept.
		assertEquals(268, game.currentToucheState.Position(0).Y, 0.01f);

		// A tap between two frames is still seen down for one frame.
		game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
		frame();
		assertTrue(game.currentToucheState.AnyTouch());
		// 10 * 2 = 20.
		assertEquals(20, game.currentToucheState.Position(0).X, 0.01f);
		frame();
		assertFalse(game.currentToucheState.AnyTouch());
	}

	@Test
	public void saveFileRoundTrip() {
		// No file yet, so openDoc takes the missing-file path and returns null.
		assertNull(MiscHelper.openDoc("gamestate"));

		xmlDocWriter w = MiscHelper.startDoc("gamestate", "SaveGame");
		MiscHelper.writeAttribute(w, "level", "3");
		MiscHelper.writeAttribute(w, "shield", Float.toString(0.5f));
		MiscHelper.writeAttribute(w, "rocket", Boolean.toString(true));
		MiscHelper.endDoc(w, "gamestate", "SaveGame");

		xmlDoc d = MiscHelper.openDoc("gamestate");
		Element e = MiscHelper.loadDoc(d);
		assertEquals(3, MiscHelper.parseIntegerOfElementAttribute(e, "level"));
		assertEquals(0.5f, MiscHelper.parseFloatOfElementAttribute(e, "shield"), 0);
		assertTrue(MiscHelper.parseBooleanOfElementAttribute(e, "rocket"));
		// Missing attributes read as "" through both getters.
		assertEquals("", MiscHelper.getAttribute(e, "noMusic"));
		assertEquals("", MiscHelper.parseStringOfNodeAttribute(e, "hook"));
		MiscHelper.closeOpenDoc(d);

		// A reset deletes the save file, after which there is none again.
		game.deleteFile("gamestate");
		assertNull(MiscHelper.openDoc("gamestate"));
	}

	@Test
	public void buyDialogShowsOnlyWhileItsMarkerIsAbsent() throws Exception {
		game.initBuyDialog();
		// initBuyDialog posts its work, so the looper has to run before the count can change.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, game.dialogsShown);

		// Mode 0 is MODE_PRIVATE. The file's existence alone is the marker.
		FileOutputStream marker = game.openFileOutput("buyDialog", 0);
		marker.write(1);
		marker.close();
		game.initBuyDialog();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, game.dialogsShown);
	}

	@Test
	public void musicIsSilentUnderNoMusicAndResumesAfterPause() {
		// The shadow player needs media info for the data source: 1000 ms long and prepared
		// without delay.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		game.loadMusic("snd/song.ogg");
		assertNotNull(game.music);

		game.noMusic = true;
		// With noMusic set, playMusic leaves the player stopped.
		game.playMusic();
		assertFalse(game.music.isPlaying());

		game.noMusic = false;
		game.playMusic();
		assertTrue(game.music.isPlaying());

		// Pausing the activity stops playback. After resume, playMusic starts it again.
		controller.pause();
		assertFalse(game.music.isPlaying());
		controller.resume();
		game.playMusic();
		assertTrue(game.music.isPlaying());
	}

	@Test
	public void randomNextStaysInItsBounds() {
		for (int i = 0; i < 1000; i++) {
			int a = game.randomNext(3);
			int b = game.randomNext(-50, -48);
			assertTrue(a >= 0 && a < 3);
			// The upper bound is exclusive, so -50 to -48 gives only -50 or -49.
			assertTrue(b == -50 || b == -49);
		}
		assertEquals(0, game.randomNext(0));
		// An empty range returns its lower bound: 0 for randomNext(0) and 7 for (7, 7).
		assertEquals(7, game.randomNext(7, 7));
	}
}
