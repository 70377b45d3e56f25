/*
 * Runs the game as a scripted session. It steps one GameHost until -Dseconds of game time have
 * passed. A pass that delivers a due -Dinput item runs no frame of its own. Mode changes and a
 * status line per whole second are printed.
 */
package com.prilanor.mace;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: runs MACE under Robolectric for -Dseconds of game time, delivering the input that
 * -Dinput gives as "SECONDS:tap:X,Y", "SECONDS:back" or "SECONDS:key:BUTTON_A" items separated by
 * spaces (design coordinates, 2048x1536). Prints each mode change and one line per second.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN)
public class Start {
	@Test
	public void run() throws Exception {
		float seconds = Float.parseFloat(System.getProperty("seconds", "30"));
		// With no input, the split yields one empty string, which the length check below skips.
		String[] input = System.getProperty("input", "").trim().split("\\s+");
		GameHost host = new GameHost();
		EGMODE mode = null;
		int next = 0, second = 0;
		while (host.time < seconds) {
			// Only the next item is checked, so items must be in time order; one listed late with
			// an earlier time waits behind those before it.
			if (next < input.length && input[next].length() > 0
					&& Float.parseFloat(input[next].split(":")[0]) <= host.time) {
				String[] item = input[next++].split(":");
				System.out.println(String.format("%6.2f s  input %s", host.time, String.join(":", item)));
				// Any kind other than tap or back is read as a key name, e.g. 5:key:BUTTON_A gives
				// KEYCODE_BUTTON_A.
				if (item[1].equals("tap")) {
					String[] xy = item[2].split(",");
					host.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				} else if (item[1].equals("back")) {
					host.key(KeyEvent.KEYCODE_BACK);
				} else {
					host.key(KeyEvent.keyCodeFromString("KEYCODE_" + item[2]));
				}
			} else {
				host.frame();
			}
			MACE game = host.game;
			if (game.GameMode != mode) {
				mode = game.GameMode;
				System.out.println(String.format("%6.2f s  mode %s", host.time, mode));
			}
			// One status line at most per pass, so if the time jumps by more than a second, the
			// missed lines follow one per pass.
			if (host.time >= second + 1) {
				second++;
				CGameLoopScreen loop = game.gameLoop;
				// Before a game loop exists, score and lives print as 0.
				System.out.println(String.format("%6.2f s  %s level %d score %d lives %d sprites %d",
						host.time, mode, game.levelIndex, loop == null ? 0 : (int) loop.player1.score,
						loop == null ? 0 : loop.player1.lifes, host.sprites));
			}
		}
	}
}
