/*
 * Runs the menu jobs from start to main menu through GameHost, using taps on layout objects, keys
 * and synthetic joystick events. The helpers write a savegame before a start, push the stick, test
 * on-screen direction between buttons, and use reflection to reach engine fields such as the
 * playing song and the sound pool. Each new GameHost is a fresh start that reads the files earlier
 * steps wrote, so save() must run before menu() for the save to be seen.
 */
package com.prilanor.mace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.android.gms.games.GamesClient;
import com.prilanor.engine.CLayoutObjXNA;
import com.prilanor.engine.CSound;
import com.prilanor.engine.GameActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Jobs 1 to 10 and 21 of JOBS.md: the start, the rate dialog and the main menu, each through MACE
 * as GameHost starts it, with taps on the menu's layout objects, keys and the gamepad stick.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN)
public class MenuJobsTest {
	/** A new start that has faded into the menu. */
	static GameHost menu() throws Exception {
		// runUntil must reach the menu within 1 s, and the extra 0.5 s lets the fade-in finish.
		GameHost host = new GameHost();
		assertTrue(host.runUntil(EGMODE.GMODE_MENU, 1));
		host.run(0.5f);
		return host;
	}

	/** A one-player savegame of a player at the one-based level with the difficulty. */
	static void save(int level, int difficulty) throws Exception {
		// Mode 0 writes a private file and replaces any earlier gamestate.
		FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("gamestate", 0);
		// The level is one-based here: save(8, 2) resumes at levelIndex 7 on Hard.
		out.write(("<SaveGame difficulty=\"" + difficulty + "\" lifes=\"3\" shield=\"0.0\" score=\"1234\""
				+ " enemysKilled=\"7\" bulletsFired=\"99\" smartBombs=\"2\" weaponLevelGun=\"1\" weaponLevelMagma=\"0\""
				+ " weaponLevelPlasma=\"0\" weaponLevelLaser=\"0\" weaponLevelSonic=\"0\" bulletType=\"0\""
				+ " companion=\"false\" rocket=\"false\" level=\"" + level + "\"/>").getBytes("UTF-8"));
		out.close();
	}

	/** Pushes the gamepad stick (or with hat, the D-pad) to (x, y) for a frame, then lets it go back to the middle. */
	static void stick(GameHost host, float x, float y, boolean hat) {
		// The first event holds the stick at (x, y) and the second returns it to 0, with one frame
		// after each.
		for (int i = 0; i < 2; i++) {
			MotionEvent.PointerCoords c = new MotionEvent.PointerCoords();
			c.setAxisValue(hat ? MotionEvent.AXIS_HAT_X : MotionEvent.AXIS_X, i == 0 ? x : 0);
			c.setAxisValue(hat ? MotionEvent.AXIS_HAT_Y : MotionEvent.AXIS_Y, i == 0 ? y : 0);
			// The JOYSTICK source makes the game treat the event as gamepad input rather than
			// touch.
			MotionEvent e = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1,
					new MotionEvent.PointerProperties[] { new MotionEvent.PointerProperties() },
					new MotionEvent.PointerCoords[] { c }, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_JOYSTICK, 0);
			host.game.dispatchGenericMotionEvent(e);
			host.frame();
		}
	}

	/** True when to is drawn from from the way (x, y) points. */
	static boolean way(CLayoutObjXNA from, CLayoutObjXNA to, int x, int y) {
		// Compares the signs of the position differences; a zero direction accepts any value on
		// that axis. For example, way(settings, help, 1, 0) holds when help lies to the right of
		// settings.
		return (x == 0 || Math.signum(to.pos.X - from.pos.X) == x) && (y == 0 || Math.signum(to.pos.Y - from.pos.Y) == y);
	}

	/** A field the engine keeps to itself (the playing song, the sound pool, a label's text). */
	static Object field(Class<?> c, Object o, String name) throws Exception {
		// getDeclaredField finds only fields declared in c itself, so c must be the class that
		// declares the field; for a static field o is null.
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	static boolean musicPlays(MACE game) throws Exception {
		MediaPlayer music = (MediaPlayer) field(GameActivity.class, game, "music");
		return music != null && music.isPlaying();
	}

	static String read(MACE game, String file) throws Exception {
		// getFileStreamPath points into the app's private files folder, where openFileOutput
		// wrote.
		return new String(Files.readAllBytes(game.getFileStreamPath(file).toPath()), "UTF-8");
	}

	@After
	public void english() {
		// The catalog switch is static, as in a process that starts once.
		amiboingCatalog.de = false;
	}

	/** Job 1: splash, two loading steps, title music, welcome sound, fade into the menu. */
	@Test
	public void startShowsSplashLoadsInTwoStepsAndFadesIntoTheMenu() throws Exception {
		GameHost host = new GameHost();
		MACE game = host.game;
		// Right after setup the game is still on the splash screen with its background loaded.
		assertEquals(EGMODE.GMODE_SPLASHSCREEN, game.GameMode);
		assertNotNull(game.splashScreen.backGround);

		// After two frames the first loading step has built the menu and started the title music,
		// but not the game loop.
		host.frame();
		host.frame();
		assertNotNull(game.menuScreen);
		assertNull(game.gameLoop);
		assertTrue(musicPlays(game));

		// Clearing the pool's record makes sure a welcome sound played before this point does not
		// count.
		SoundPool pool = (SoundPool) field(CSound.class, null, "soundPool");
		shadowOf(pool).clearPlayed();
		// The pool plays sounds from files in the cache directory, so the welcome sound is looked
		// up by that path.
		String welcome = new File(game.getCacheDir(), "snd_welcome.ogg").getPath();
		host.frame();
		host.frame();
		assertEquals(EGMODE.GMODE_SPLASHSCREEN, game.GameMode);
		assertFalse(shadowOf(pool).wasPathPlayed(welcome));

		// The fifth frame finishes loading, switches to the menu and plays the welcome sound; the
		// fade-out has started.
		host.frame();
		assertNotNull(game.gameLoop);
		assertEquals(EGMODE.GMODE_MENU, game.GameMode);
		assertTrue(shadowOf(pool).wasPathPlayed(welcome));
		assertTrue(game.defaultSceneColorFadeOut.A > 0);

		host.run(0.5f);
		// Half a second later the fade is done and both splash images have been released.
		assertEquals(0, game.defaultSceneColorFadeOut.A);
		assertNull(game.splashScreen.backGround);
		assertNull(game.splashScreen.backGround2);
		assertTrue(musicPlays(game));
	}

	/** Job 2: the rate dialog until either button writes the marker; "Rate" opens the market. */
	@Test
	public void rateDialogShowsUntilAnswered() throws Exception {
		GameHost host = menu();
		MACE game = host.game;
		// The rate dialog appears on its own at the first start.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("rate this Game"));
		// Either button writes the buyDialog marker; only the positive button also starts an
		// activity.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		host.frame();
		assertTrue(game.getFileStreamPath("buyDialog").exists());
		assertNull(shadowOf(game).getNextStartedActivity());

		// Without the marker the engine asks again; this time the player rates.
		game.deleteFile("buyDialog");
		game.initBuyDialog();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.frame();
		assertTrue(game.getFileStreamPath("buyDialog").exists());
		Intent market = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.prilanor.mace", market.getDataString());

		// The next start does not ask.
		ShadowAlertDialog.reset();
		menu();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/** Job 3: focus follows the finger and the stick, the focus blinks, Back closes or quits. */
	@Test
	public void menuFollowsTouchAndGamepadAndBackClosesOrQuits() throws Exception {
		GameHost host = menu();
		CMenuScreen menu = host.game.menuScreen;
		assertTrue(menu.buttonPlayActivated);
		Set<Boolean> seen = new HashSet<Boolean>();
		// Over four frames the hover image must be both shown and hidden, which proves it blinks.
		for (int i = 0; i < 4; i++) {
			host.frame();
			seen.add(menu.buttonPlayHover.visible);
		}
		assertEquals(2, seen.size());

		// A finger put down on Help and moved to Settings focuses both in turn; lifting it opens.
		CLayoutObjXNA help = menu.buttonHelp, settings = menu.buttonSettings;
		// The offsets of 100 and 50 put the finger inside the button, not on its corner.
		host.touch(MotionEvent.ACTION_DOWN, help.pos.X + 100, help.pos.Y + 50);
		host.frame();
		assertTrue(menu.buttonHelpActivated);
		host.touch(MotionEvent.ACTION_MOVE, settings.pos.X + 100, settings.pos.Y + 50);
		host.frame();
		assertTrue(menu.buttonSettingsActivated);
		assertFalse(menu.settingsOverlay.visible);
		host.touch(MotionEvent.ACTION_UP, settings.pos.X + 100, settings.pos.Y + 50);
		host.frame();
		assertTrue(menu.settingsOverlay.visible);
		// Back closes the open overlay and stays in the menu.
		host.key(KeyEvent.KEYCODE_BACK);
		assertFalse(menu.settingsOverlay.visible);

		// Stick, D-pad keys and hat, each move onto a button drawn the way it is pushed: Settings
		// right Help, up Play, left Difficulty, down Highscore, right Settings; A opens, B closes.
		stick(host, 1, 0, false);
		assertTrue(menu.buttonHelpActivated && way(settings, help, 1, 0));
		host.key(KeyEvent.KEYCODE_DPAD_UP);
		assertTrue(menu.buttonPlayActivated && way(help, menu.buttonPlay, 0, -1));
		stick(host, -1, 0, true);
		assertTrue(menu.buttonDifficultyActivated && way(menu.buttonPlay, menu.buttonEasy, -1, 0));
		host.key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertTrue(menu.buttonHighscoreActivated && way(menu.buttonEasy, menu.buttonHighscore, 0, 1));
		stick(host, 1, 0, false);
		assertTrue(menu.buttonSettingsActivated && way(menu.buttonHighscore, settings, 1, 0));
		host.key(KeyEvent.KEYCODE_BUTTON_A);
		assertTrue(menu.settingsOverlay.visible);
		// Opening settings with A moves the focus to the Sound button.
		assertTrue(menu.buttonSoundActivated);
		host.key(KeyEvent.KEYCODE_BUTTON_B);
		assertFalse(menu.settingsOverlay.visible);
		assertFalse(host.game.isFinishing());

		// With nothing open, Back finishes the activity.
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(host.game.isFinishing());
	}

	/** Job 4: Play starts at level 0; with a save, A on Resume goes on at its level and difficulty. */
	@Test
	public void playStartsLevelZeroAndResumeGoesOnFromTheSave() throws Exception {
		GameHost host = menu();
		MACE game = host.game;
		assertTrue(game.menuScreen.buttonTextPlay.visible);
		// Play goes to the loading screen; after 1 s loading has reached state 3 at level 0 on
		// Normal (1), with 5 lives and no score.
		host.tap(game.menuScreen.buttonPlay);
		assertEquals(EGMODE.GMODE_LOADING, game.GameMode);
		host.run(1);
		assertEquals(3, game.loadingScreen.currentState);
		assertEquals(0, game.levelIndex);
		assertEquals(1, game.gameLoop.difficulty);
		assertEquals(5, game.gameLoop.player1.lifes);
		assertEquals(0, (int) game.gameLoop.player1.score);

		// The new start reads this save: Resume and Hard are shown, and A starts the focused
		// Resume with the save's lives and score.
		save(8, 2);
		host = menu();
		game = host.game;
		assertTrue(game.menuScreen.buttonTextResume.visible);
		assertTrue(game.menuScreen.buttonHard.visible);
		host.key(KeyEvent.KEYCODE_BUTTON_A);
		assertEquals(EGMODE.GMODE_LOADING, game.GameMode);
		host.run(1);
		assertEquals(3, game.loadingScreen.currentState);
		assertEquals(7, game.levelIndex);
		assertEquals(2, game.gameLoop.difficulty);
		assertEquals(3, game.gameLoop.player1.lifes);
		assertEquals(1234, (int) game.gameLoop.player1.score);
	}

	/** Job 5: without a save the difficulty cycles Normal, Hard, Easy and scales enemy health. */
	@Test
	public void difficultyCyclesAndScalesEnemyHealth() throws Exception {
		GameHost host = menu();
		CMenuScreen menu = host.game.menuScreen;
		CGameLoopScreen loop = host.game.gameLoop;
		// A single enemy and a hotspot built from the first type are enough to read the health
		// that init gives for each difficulty.
		CEnemy enemy = loop.enemy1Array[0];
		CHotspot spot = new CHotspot(loop.hotSpotTypes[0], null);
		assertTrue(menu.buttonNormal.visible);

		// Every tap goes to buttonEasy's position. Starting from Normal (1) the cycle is Hard (2,
		// health × 1.5), then Easy (0, × 0.5), then Normal again (× 1).
		host.tap(menu.buttonEasy);
		assertEquals(2, menu.difficulty);
		assertTrue(menu.buttonHard.visible);
		enemy.init(spot, 0);
		assertEquals(spot.type.startHealth * 1.5f, enemy.health, 0.001f);

		host.tap(menu.buttonEasy);
		assertEquals(0, menu.difficulty);
		assertTrue(menu.buttonEasy.visible);
		enemy.init(spot, 0);
		assertEquals(spot.type.startHealth * 0.5f, enemy.health, 0.001f);

		host.tap(menu.buttonEasy);
		assertTrue(menu.buttonNormal.visible);
		enemy.init(spot, 0);
		assertEquals(spot.type.startHealth, enemy.health, 0.001f);
	}

	/** Job 6: sound mode and detail level go to config.bin and come back at the next start. */
	@Test
	public void settingsAreSavedAndReadBackAtTheNextStart() throws Exception {
		GameHost host = menu();
		MACE game = host.game;
		CMenuScreen menu = game.menuScreen;
		assertTrue(menu.buttonMusicFx.visible);
		assertNotNull(menu.backgroundLayout);
		host.tap(menu.buttonSettings);
		assertTrue(menu.settingsOverlay.visible);

		// The first tap turns Music FX into FX and stops the music; the second turns FX into
		// NoSound.
		host.tap(menu.buttonNoSound);
		assertTrue(menu.buttonFx.visible);
		assertFalse(musicPlays(game));
		host.tap(menu.buttonNoSound);
		assertTrue(menu.buttonNoSound.visible);
		assertTrue(game.noSound);

		// The detail button cycles to High and then to Low, and each change is written to
		// config.bin.
		host.tap(menu.buttonDetailLow);
		assertTrue(menu.buttonDetailHigh.visible);
		host.tap(menu.buttonDetailLow);
		assertTrue(menu.buttonDetailLow.visible);
		assertNotNull(menu.backgroundLayout);
		String config = read(game, "config.bin");
		assertTrue(config, config.contains("noSound=\"true\" noMusic=\"true\" detailLevel=\"0\""));

		// OK closes the overlay; on the next frame low detail replaces the background layout with
		// the plain background image.
		host.tap(menu.buttonSettingsOK);
		host.frame();
		assertFalse(menu.settingsOverlay.visible);
		assertNull(menu.backgroundLayout);
		assertNotNull(menu.background);

		// A new start reads config.bin back, so the sound mode, the detail level and the silent
		// music survive.
		host = menu();
		game = host.game;
		menu = game.menuScreen;
		assertTrue(game.noSound && game.noMusic);
		assertEquals(0, game.detailLevel);
		assertTrue(menu.buttonNoSound.visible);
		assertTrue(menu.buttonDetailLow.visible);
		assertNotNull(menu.background);
		assertFalse(musicPlays(game));

		// NoSound goes back to Music FX.
		host.tap(menu.buttonSettings);
		// One more tap from NoSound wraps round to Music FX; the music starts again one frame
		// later.
		host.tap(menu.buttonNoSound);
		assertTrue(menu.buttonMusicFx.visible);
		assertFalse(game.noSound || game.noMusic);
		host.frame();
		assertTrue(musicPlays(game));
	}

	/** Job 7: Reset asks; Cancel keeps the save, OK deletes it. */
	@Test
	public void resetAsksAndDeletesTheSaveOnlyOnOk() throws Exception {
		save(3, 0);
		GameHost host = menu();
		MACE game = host.game;
		CMenuScreen menu = game.menuScreen;
		// With a save, Reset is drawn at full alpha.
		assertEquals(1.0f, menu.buttonReset.alpha, 0);

		host.tap(menu.buttonReset);
		assertTrue(menu.menuRequesterOverlay.visible);
		// The requester opens with Cancel focused.
		assertTrue(menu.buttonMenuRequesterCancelActivated);
		host.tap(menu.menuRequesterCancel);
		assertFalse(menu.menuRequesterOverlay.visible);
		assertTrue(game.getFileStreamPath("gamestate").exists());

		host.tap(menu.buttonReset);
		host.tap(menu.menuRequesterOK);
		assertFalse(menu.menuRequesterOverlay.visible);
		assertFalse(game.getFileStreamPath("gamestate").exists());
		assertTrue(menu.buttonTextPlay.visible);
		// Without a save, Reset is dimmed to 0.3 and the difficulty goes back to Normal (1).
		assertEquals(0.3f, menu.buttonReset.alpha, 0);
		assertTrue(menu.buttonNormal.visible);
		assertEquals(1, game.gameLoop.difficulty);

		// Reset is dimmed now: tapping it does nothing.
		host.tap(menu.buttonReset);
		assertFalse(menu.menuRequesterOverlay.visible);
		assertTrue(menu.buttonPlayActivated);
	}

	/** Job 8: three help pages, then the menu; Back leaves at once. */
	@Test
	public void helpShowsThreePagesAndBackLeavesAtOnce() throws Exception {
		GameHost host = menu();
		MACE game = host.game;
		host.tap(game.menuScreen.buttonHelp);
		assertEquals(EGMODE.GMODE_HOWTOPLAY, game.GameMode);
		// Any tap moves to the next page: pages 1 and 2, and a third tap returns to the menu.
		for (int page = 1; page < 3; page++) {
			host.tap(1024, 768);
			assertEquals(page, game.helpScreen.currentHowToPlayScreenIndex);
		}
		host.tap(1024, 768);
		assertEquals(EGMODE.GMODE_MENU, game.GameMode);

		host.tap(game.menuScreen.buttonHelp);
		// Opening help again starts at page 0.
		assertEquals(0, game.helpScreen.currentHowToPlayScreenIndex);
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(EGMODE.GMODE_MENU, game.GameMode);
	}

	/** Job 9: Highscore signs in first, then shows the leaderboard; Awards the achievements. */
	@Test
	public void highscoreAndAwardsSignInThenShowTheServiceScreens() throws Exception {
		GameHost host = menu();
		MACE game = host.game;
		// Disconnecting first makes the first tap sign in only, without starting the leaderboard.
		game.mGamesClient.disconnect();
		assertFalse(game.signedIn);

		host.tap(game.menuScreen.buttonHighscore);
		assertTrue(game.signedIn);
		assertNull(shadowOf(game).getNextStartedActivityForResult());

		host.tap(game.menuScreen.buttonHighscore);
		// The second tap starts the leaderboard screen for a result with RC_UNUSED.
		IntentForResult shown = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(GamesClient.ACTION_SHOW_LEADERBOARD, shown.intent.getAction());
		assertEquals(game.getString(R.string.leaderboard),
				shown.intent.getStringExtra(GamesClient.EXTRA_LEADERBOARD_ID));
		assertEquals(MACE.RC_UNUSED, shown.requestCode);

		host.tap(game.menuScreen.buttonAwards);
		shown = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(GamesClient.ACTION_SHOW_ACHIEVEMENTS, shown.intent.getAction());
	}

	/** Job 10: More games and Facebook open their addresses. */
	@Test
	public void moreGamesAndFacebookOpenTheirAddresses() throws Exception {
		GameHost host = menu();
		MACE game = host.game;
		host.tap(game.menuScreen.buttonMore);
		// Each button starts a VIEW intent and the game stays in the menu.
		Intent more = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("market://search?q=pub:ExampleGames", more.getDataString());

		host.tap(game.menuScreen.buttonFacebook);
		assertEquals("http://www.facebook.com/ExampleStudio", shadowOf(game).getNextStartedActivity().getDataString());
		assertEquals(EGMODE.GMODE_MENU, game.GameMode);
	}

	/** Job 21: on a German device the labels, the loading text and the rate dialog are German. */
	@Test
	@Config(qualifiers = "de-" + GameHost.SCREEN)
	public void germanDeviceGetsGermanTexts() throws Exception {
		MACE game = menu().game;
		assertEquals("Spielen", field(CLayoutObjXNA.class, game.menuScreen.buttonTextPlay, "text"));
		assertEquals("Einstellungen", field(CLayoutObjXNA.class, game.menuScreen.mainLayout.getObjByName("Settings"), "text"));
		assertEquals("Lade ...", game.loadingScreen.loading);
		Set<String> german = new HashSet<String>();
		// Every help page's text node must be one of the German catalog's texts.
		for (germanCatalog text : germanCatalog.values())
			german.add(text.getText());
		for (CLayoutObjXNA page : game.helpScreen.howToPlayLayout)
			for (CLayoutObjXNA node = page.childobj; node != null; node = node.nextobj)
				if (field(CLayoutObjXNA.class, node, "text") != null)
					assertTrue(german.contains(field(CLayoutObjXNA.class, node, "text")));
		// The rate dialog's negative button is German too.
		assertEquals("Nein Danke",
				ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
	}
}
