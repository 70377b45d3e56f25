/*
 * Runs a game on a GLSurfaceView. onCreate sets up scaling, data access, the ContentManager and
 * the SpriteBatch. The Renderer then calls the GameListener's LoadContent on the first surface,
 * and Update then Draw on every frame. Touch, pad and Back input arrive on the UI thread into live
 * fields guarded by inputLock. At the start of each frame, takeInputSnapshots copies them into the
 * current and previous states, so a game compares the two to detect presses. scalefactor maps
 * screen pixels to design units, and tileSafeArea marks the visible band of the design height.
 */
package com.prilanor.engine;

import android.app.Activity;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.android.vending.expansion.zipfile.ZipResourceFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Base activity of a game: shows a GL view and drives its GameListener (LoadContent once, then
 * Update and Draw each frame on the GL thread), and offers input state, music, random numbers and
 * the game's data from the expansion file.
 *
 * A subclass sets mainVersion, dataIsInZip, minTime, the native resolution and the listener before
 * calling super.onCreate, which leaves scalefactor, viewPortWidth, tileSafeArea, language, locale
 * and maxMemory set.
 */
public class GameActivity extends Activity {
	static final String TAG = "PrilaNor Game Engine";

	/** The GL of the current context; set on the GL thread for each new surface. */
	public static GL10 glContext;
	/** Cleared by Texture2D when a non-power-of-two upload fails. */
	static boolean npotSupported = true;
	/** True: data is read from the expansion file, false: from the assets. */
	public static boolean dataIsInZip = false;
	public static ZipResourceFile expansionFile = null;
	/** Folder under external storage for data read from the SD card; "" or ending in "/". */
	public static String Direcory = "";
	public static boolean onSDCard = false;

	/** Version of the main expansion file main.mainVersion.package.obb. */
	public int mainVersion = 1;
	/** Kept for the game's settings; SoundPool is used plainly either way. */
	public boolean soundPoolWorkaround = false;
	/** Longest frame time in seconds handed to Update. */
	public float minTime = 0.1f;

	public float textureScaleFactor = 1.0f;
	public boolean softwareRenderer = false;
	/** Heap limit in megabytes. */
	public int maxMemory;

	/** Design units per screen pixel. */
	public float scalefactor = 1.0f;
	/** Width of the view in pixels (the longer side). */
	public int viewPortWidth;
	/** The visible part of the design space, which is centred vertically. */
	public Rectangle tileSafeArea = new Rectangle();
	public String language;
	public Locale locale;

	public ContentManager Content;
	public SpriteBatch spriteBatch;

	public boolean noSound = false;
	public boolean noMusic = false;

	public TouchState currentToucheState = new TouchState();
	public TouchState previouseToucheState = new TouchState();
	public GamePadState[] currentGamePadState = new GamePadState[1];
	public GamePadState[] previousGamePadState = new GamePadState[1];

	/** The renderer of the GL view; tests call it in place of the GL thread. */
	public GLSurfaceView.Renderer renderer;
	GLSurfaceView glView;

	GameListener listener;
	/**
	 * The design size the game is authored in; setNativeResolution must run before onCreate to
	 * change it.
	 */
	float nativeWidth = 800, nativeHeight = 480;
	/**
	 * false fits the design height to the screen, true fits the design width.
	 */
	boolean scaleToWidth = false;
	float[] clearColor = { 0, 0, 0, 1 };

	/** Live input, written on the UI thread and copied into the snapshots once per frame. */
	final Object inputLock = new Object();
	final TouchState liveTouch = new TouchState();
	/**
	 * Set by a down event and cleared each frame, so a finger that goes down and up between two
	 * frames still counts.
	 */
	boolean touchDownSinceFrame = false;
	GamePadState livePad = null;
	boolean backPending = false;
	/**
	 * backPending gathers presses on the UI thread; backThisFrame is what the game sees for
	 * exactly one frame.
	 */
	boolean backThisFrame = false;

	long lastFrameNanos;
	/**
	 * Tells the first surface, which loads content, apart from later ones, which only reload
	 * textures.
	 */
	boolean contentLoaded = false;

	MediaPlayer music = null;
	final Random random = new Random();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MiscHelper.context = this;
		// The shift by 20 turns bytes into megabytes; for example, 268435456 bytes gives 256.
		maxMemory = (int) (Runtime.getRuntime().maxMemory() >> 20);
		locale = Locale.getDefault();
		language = locale.getLanguage();

		DisplayMetrics dm = getResources().getDisplayMetrics();
		// These display values hold until onSurfaceChanged recomputes them from the actual surface
		// size.
		computeScale(dm.widthPixels, dm.heightPixels);

		if (dataIsInZip) {
			String pkg = getPackageName();
			// The standard location of a main expansion file for this package and mainVersion.
			String path = Environment.getExternalStorageDirectory() + "/Android/obb/" + pkg
					+ "/main." + mainVersion + "." + pkg + ".obb";
			try {
				expansionFile = new ZipResourceFile(path);
			} catch (Exception ex) {
				// Without the expansion file the loaders fail quietly on the assets instead.
				Log.e(TAG, "expansion file " + path + " not opened: " + ex);
				dataIsInZip = false;
			}
		}

		Content = new ContentManager(this);
		spriteBatch = new SpriteBatch();

		renderer = new Renderer();
		glView = new GLSurfaceView(this);
		glView.setRenderer(renderer);
		setContentView(glView);
	}

	/** Sets scalefactor, viewPortWidth and tileSafeArea for a view of w by h pixels. */
	void computeScale(int w, int h) {
		// The result does not depend on orientation: the longer side is always treated as the
		// width.
		int width = Math.max(w, h);
		int height = Math.min(w, h);

		viewPortWidth = width;
		// Example: design 800 by 480 on a 1280 by 720 screen with scaleToWidth true gives 800 /
		// 1280 = 0.625.
		scalefactor = scaleToWidth ? nativeWidth / width : nativeHeight / height;

		// Continuing the example, 720 pixels show 450 design units, so tileSafeArea.Y is (480 -
		// 450) / 2 = 15 and Height is 450.
		int visibleHeight = (int) (height * scalefactor);
		tileSafeArea.X = 0;
		tileSafeArea.Width = (int) nativeWidth;
		tileSafeArea.Y = (int) ((nativeHeight - visibleHeight) / 2);
		tileSafeArea.Height = (int) nativeHeight - 2 * tileSafeArea.Y;
	}

	/** Plays the GL thread: loads once, then runs the frames. */
	class Renderer implements GLSurfaceView.Renderer {
		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			glContext = gl;

			if (!contentLoaded) {
				contentLoaded = true;
				if (listener != null)
					listener.LoadContent(Content);
			} else {
				// A new context has lost every texture.
				Content.reloadAll();
			}
			// Resets the timer so the time spent loading or reloading is not passed to the next
			// Update.
			resetUpdateTimer();
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			computeScale(width, height);

			// y-down projection of the visible design space; z = 1 lies between the planes.
			gl.glViewport(0, 0, width, height);
			gl.glMatrixMode(GL10.GL_PROJECTION);
			gl.glLoadIdentity();
			// bottom is larger than top, which turns y downward. With the example numbers the view
			// spans x 0 to 800 and y 15 to 465.
			gl.glOrthof(0, width * scalefactor, tileSafeArea.Y + height * scalefactor,
					tileSafeArea.Y, -10, 10);
			gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glLoadIdentity();
		}

		@Override
		public void onDrawFrame(GL10 gl) {
			glContext = gl;
			// The snapshot is taken before Update, so input stays fixed for the whole frame.
			takeInputSnapshots();

			long now = SystemClock.elapsedRealtimeNanos();
			// For example, after a 0.5 s stall with minTime 0.1, Update receives 0.1.
			float seconds = Math.min((now - lastFrameNanos) / 1e9f, minTime);
			lastFrameNanos = now;

			if (listener != null)
				listener.Update(seconds);

			gl.glClearColor(clearColor[0], clearColor[1], clearColor[2], clearColor[3]);
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

			if (listener != null)
				listener.Draw();
		}
	}

	/** Previous states take the last current ones, current ones take the live input. */
	void takeInputSnapshots() {
		synchronized (inputLock) {
			// previous must copy current before current takes the live input, or both would hold
			// the same state.
			previouseToucheState.set(currentToucheState);
			currentToucheState.set(liveTouch);
			// A tap shorter than a frame is still seen down for one frame.
			if (touchDownSinceFrame && liveTouch.pointerCount == 0)
				currentToucheState.pointerCount = 1;
			touchDownSinceFrame = false;

			// Both pad snapshots stay null until the first pad event, so a game has to check for
			// null.
			if (livePad != null) {
				if (currentGamePadState[0] == null) {
					currentGamePadState[0] = new GamePadState();
					previousGamePadState[0] = new GamePadState();
				}
				previousGamePadState[0].set(currentGamePadState[0]);
				currentGamePadState[0].set(livePad);
			}

			backThisFrame = backPending;
			backPending = false;
		}
	}

	public void setNativeResolution(float width, float height) {
		nativeWidth = width;
		nativeHeight = height;
	}

	public void setScaleToWidth(boolean scaleToWidth) {
		this.scaleToWidth = scaleToWidth;
	}

	public void setGameListener(GameListener listener) {
		this.listener = listener;
	}

	public void setClearColor(float r, float g, float b, float a) {
		clearColor = new float[] { r, g, b, a };
	}

	public static void bindTexture(int id) {
		glContext.glBindTexture(GL10.GL_TEXTURE_2D, id);
	}

	/** The next Update gets the time from now on. */
	public void resetUpdateTimer() {
		lastFrameNanos = SystemClock.elapsedRealtimeNanos();
	}

	/** True during the one frame that follows a press of Back. */
	public boolean isPressedBack() {
		return backThisFrame;
	}

	/** Uniform in [0, n); 0 when n <= 0. */
	public int randomNext(int n) {
		return n <= 0 ? 0 : random.nextInt(n);
	}

	/** Uniform in [min, max); min when max <= min. */
	public int randomNext(int min, int max) {
		return max <= min ? min : min + random.nextInt(max - min);
	}

	/** Keeps the screen on while the game is shown. */
	public void initWakeLock() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/** Shows the buy dialog on the UI thread unless the private "buyDialog" marker exists. */
	public void initBuyDialog() {
		if (getFileStreamPath("buyDialog").exists())
			return;

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				createBuyDialog();
				showBuyDialog();
			}
		});
	}

	/**
	 * Empty here; a subclass supplies the dialog.
	 */
	public void createBuyDialog() {
	}

	public void showBuyDialog() {
	}

	/** Copies the data file name to the cache folder, for players that need a file; null when missing. */
	File extractData(String name) {
		try {
			InputStream in = dataIsInZip ? expansionFile.getInputStream(name) : getAssets().open(name);
			if (in == null)
				return null;

			// Slashes become underscores so nested names land directly in the cache folder; for
			// example, music/title.ogg becomes music_title.ogg.
			File file = new File(getCacheDir(), name.replace('/', '_'));
			FileOutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[16384];
			int n;
			// read returns -1 at the end of the stream, which ends the loop.
			while ((n = in.read(buffer)) > 0)
				out.write(buffer, 0, n);
			out.close();
			in.close();
			return file;
		} catch (Exception ex) {
			Log.e(TAG, name + " not found: " + ex);
			return null;
		}
	}

	/** Stops the current song and prepares path (looping) without starting it. */
	public void loadMusic(String path) {
		// The old player is stopped and released first, so only one player exists at a time.
		stopMusic();

		File file = extractData(path);
		if (file == null)
			return;

		try {
			music = new MediaPlayer();
			music.setDataSource(file.getPath());
			music.setLooping(true);
			music.prepare();
		} catch (Exception ex) {
			Log.e(TAG, path + " not playable: " + ex);
			music.release();
			music = null;
		}
	}

	/** Starts or resumes the loaded song unless noMusic is set. */
	public void playMusic() {
		if (noMusic || music == null)
			return;

		try {
			if (!music.isPlaying())
				music.start();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/** Stops and drops the current song; playMusic does nothing until the next loadMusic. */
	public void stopMusic() {
		if (music == null)
			return;

		try {
			music.stop();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		music.release();
		music = null;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pausing the view stops the GL thread. The song only pauses here, and playMusic resumes
		// it from the same position.
		if (glView != null)
			glView.onPause();

		try {
			if (music != null && music.isPlaying())
				music.pause();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (glView != null)
			glView.onResume();
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		int action = e.getActionMasked();

		synchronized (inputLock) {
			// ACTION_POINTER_UP still lists the leaving pointer, so its index is skipped to drop
			// it from the live state.
			int lifted = (action == MotionEvent.ACTION_POINTER_UP) ? e.getActionIndex() : -1;
			int c = 0;
			for (int i = 0; i < e.getPointerCount() && c < TouchState.MAX_POINTERS; i++) {
				if (i == lifted)
					continue;
				// Pixels become design units. For example, with scale 0.625 and a safe-area Y of
				// 15, pixel (640, 360) becomes (400, 240).
				liveTouch.positions[c].X = e.getX(i) * scalefactor;
				liveTouch.positions[c].Y = e.getY(i) * scalefactor + tileSafeArea.Y;
				c++;
			}

			// Lifting the last finger or a cancel empties the state; the old positions stay in the
			// array but are not counted.
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				liveTouch.pointerCount = 0;
			} else {
				liveTouch.pointerCount = c;
				// ACTION_DOWN is only the first finger; further fingers come as
				// ACTION_POINTER_DOWN and do not set the flag.
				if (action == MotionEvent.ACTION_DOWN)
					touchDownSinceFrame = true;
			}
		}
		return true;
	}

	/** The live pad state, connected from the first pad event on. */
	GamePadState livePad() {
		if (livePad == null) {
			livePad = new GamePadState();
			// Created on the first pad event and marked connected, which takeInputSnapshots uses
			// to start filling the snapshots.
			livePad.isConnected = true;
		}
		return livePad;
	}

	/** The pad button index of a key code; -1 for other keys. */
	static int padButton(int keyCode) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BUTTON_A:
			return 0;
		case KeyEvent.KEYCODE_BUTTON_B:
			return 1;
		case KeyEvent.KEYCODE_BUTTON_X:
			return 2;
		case KeyEvent.KEYCODE_BUTTON_Y:
			return 3;
		case KeyEvent.KEYCODE_BUTTON_L1:
			return 4;
		case KeyEvent.KEYCODE_BUTTON_R1:
			return 5;
		case KeyEvent.KEYCODE_BUTTON_L2:
			return 6;
		case KeyEvent.KEYCODE_BUTTON_R2:
			return 7;
		case KeyEvent.KEYCODE_BUTTON_START:
			return 8;
		default:
			return -1;
		}
	}

	/** Sets a pad button; false when the key is no pad button. */
	boolean setPadButton(int keyCode, boolean down) {
		int b = padButton(keyCode);
		if (b < 0)
			return false;

		synchronized (inputLock) {
			livePad().button[b] = down;
		}
		return true;
	}

	/** Sets a pad axis from a D-pad key: full deflection while held, 0 when released; false for other keys. */
	boolean setPadDirection(int keyCode, boolean down) {
		// The defaults stand for right: axis 0 at full positive deflection.
		int axis = 0, value = 32767;
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
			value = -32767;
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			break;
		case KeyEvent.KEYCODE_DPAD_UP:
			axis = 1;
			value = -32767;
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			axis = 1;
			break;
		default:
			return false;
		}

		synchronized (inputLock) {
			livePad().axis[axis] = down ? value : 0;
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is the game's to handle; the activity never finishes on it by itself.
			if (event.getRepeatCount() == 0) {
				synchronized (inputLock) {
					backPending = true;
				}
			}
			return true;
		}
		// The key is tried as a pad button, then as a D-pad direction, and only then handed to the
		// default handling.
		return setPadButton(keyCode, true) || setPadDirection(keyCode, true) || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Releasing Back is consumed too, so the default handling never sees it.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return true;
		return setPadButton(keyCode, false) || setPadDirection(keyCode, false) || super.onKeyUp(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		synchronized (inputLock) {
			backPending = true;
		}
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent e) {
		if ((e.getSource() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK
				&& e.getActionMasked() == MotionEvent.ACTION_MOVE) {
			synchronized (inputLock) {
				// The D-pad (hat) takes over from the stick while it is held.
				float x = e.getAxisValue(MotionEvent.AXIS_HAT_X), y = e.getAxisValue(MotionEvent.AXIS_HAT_Y);
				// For example, hat x of -1 gives -32767, and a stick at 0.5 gives 16383.
				livePad().axis[0] = (int) ((x != 0 ? x : e.getAxisValue(MotionEvent.AXIS_X)) * 32767);
				// livePad was created by the call on the line above, so the field can be used
				// directly.
				livePad.axis[1] = (int) ((y != 0 ? y : e.getAxisValue(MotionEvent.AXIS_Y)) * 32767);
			}
			return true;
		}
		return super.onGenericMotionEvent(e);
	}
}
