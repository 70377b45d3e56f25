/*
 * Drives the MACE activity under Robolectric without a device. The constructor copies the built
 * expansion file into the shadow external storage, starts the activity and calls the renderer's
 * surface callbacks by hand with a GLStub GL10. Each frame() idles the main looper for one frame's
 * time and then draws once, so run, runUntil, tap and key all advance the game only through
 * frame(). Touches are converted from design units to screen pixels before they are dispatched.
 */
package com.prilanor.mace;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.prilanor.engine.CLayoutObjXNA;
import com.prilanor.engine.GLStub;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Plays the host's part for MACE under Robolectric, as a device does: places the expansion file
 * where the store puts it, starts the activity, plays the GL thread with the GL10 stand-in and
 * delivers touches and keys as real input events through the activity. Frames are 1/30 s apart.
 * Run it under @Config(qualifiers = GameHost.SCREEN).
 */
public class GameHost {
	/** A 2048x1536 landscape tablet, so one pixel is one design unit. */
	public static final String SCREEN = "w1024dp-h768dp-land-xhdpi";
	/**
	 * 33 ms per frame adds 0.033 s to time, so run(1) takes 31 frames: after 30 frames time is
	 * only 0.99.
	 */
	static final long FRAME_MS = 33;

	public final MACE game;
	final GL10 gl = GLStub.create();
	/** Game time run so far, in seconds. */
	public float time;
	/** Draw calls of the last frame. */
	public int sprites;

	public GameHost() throws Exception {
		File obb = new File(Environment.getExternalStorageDirectory(),
				"Android/obb/com.prilanor.mace/main.2.com.prilanor.mace.obb");
		// The shadow external storage starts empty, so the obb folder is created before the copy.
		obb.getParentFile().mkdirs();
		Files.copy(Paths.get("target/main.2.com.prilanor.mace.obb"), obb.toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		// Songs last an hour: each lap of a looping song doubles the shadow player's queued events.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		// A new process starts with an empty static hotspot list.
		CLevelLayoutObj.hotspots.clear();

		game = Robolectric.buildActivity(MACE.class).setup().get();
		// No GL thread runs under Robolectric, so the surface callbacks are called once by hand,
		// with the display's pixel size, before any frame is drawn.
		game.renderer.onSurfaceCreated(gl, null);
		game.renderer.onSurfaceChanged(gl, game.getResources().getDisplayMetrics().widthPixels,
				game.getResources().getDisplayMetrics().heightPixels);
	}

	/** Runs one frame, and what the UI thread was given meanwhile. */
	public void frame() {
		// Idling the main looper first lets input, dialogs and posted work on the UI thread run
		// before the frame is drawn.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
		int before = GLStub.drawCalls;
		game.renderer.onDrawFrame(gl);
		// GLStub.drawCalls is a running static count, so the difference gives the draw calls of
		// this frame alone.
		sprites = GLStub.drawCalls - before;
		time += FRAME_MS / 1000f;
	}

	public void run(float seconds) {
		// Runs whole frames while time is below the end, so the last frame may go up to one frame
		// past it.
		for (float end = time + seconds; time < end;)
			frame();
	}

	/** Runs frames until the game is in mode, at most maxSeconds; false when it never gets there. */
	public boolean runUntil(EGMODE mode, float maxSeconds) {
		// Checks the mode before each frame, so no frame runs when the game is already in that
		// mode.
		for (float end = time + maxSeconds; game.GameMode != mode && time < end;)
			frame();
		return game.GameMode == mode;
	}

	/** Puts a finger down on the design point (x, y) for one frame, then lifts it. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	/** Taps the middle of a layout object's image. */
	public void tap(CLayoutObjXNA o) {
		// Adds the object's offsets and half the image size to its position to reach the centre of
		// the drawn image.
		tap(o.pos.X + o.XOffset + o.image.halfWidth, o.pos.Y + o.YOffset + o.image.halfHeight);
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// The game maps screen pixels to design units, so the point is mapped back: tileSafeArea.Y
		// is taken off and the result is divided by scalefactor.
		MotionEvent e = MotionEvent.obtain(now, now, action, x / game.scalefactor,
				(y - game.tileSafeArea.Y) / game.scalefactor, 0);
		// Dispatching through the activity sends the event down the same path real input takes.
		game.dispatchTouchEvent(e);
		// The event is recycled only after dispatch has returned, because the game reads it during
		// the call.
		e.recycle();
	}

	/** Presses a key (KeyEvent.KEYCODE_BACK, KEYCODE_BUTTON_A, ...) for one frame, then releases it. */
	public void key(int keyCode) {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		frame();
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frame();
	}
}
