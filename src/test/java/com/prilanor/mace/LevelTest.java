/*
 * Checks the level XML files listed in MACE.levelDirs in two ways. It parses each file straight
 * from the data folder to check its root and the formation types of its hotspots. It also loads
 * every level through the running game and compares hotspot counts with the files. Finally it
 * plays the first level to its end with the ship kept alive.
 */
package com.prilanor.mace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** The level files of MACE.levelDirs: what they hold, how the game loads them and plays one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN)
public class LevelTest {

	/**
	 * Reads from the data folder, not from the expansion file, so the counts found here are
	 * compared with what the game loads from the zip.
	 */
	static NodeList hotspots(String level) throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File("data/levels/" + level + ".xml")).getDocumentElement();
		// A hook on the root would make the first level load build a node for a null game.
		assertEquals(level, "", root.getAttribute("hook"));
		return root.getElementsByTagName("hotspot");
	}

	/**
	 * Every hotspot names a formation type (matched ignoring case, as CLevelLayoutObj does) that
	 * has a path to fly, and each boss level holds the boss whose death ends it.
	 */
	@Test
	public void levelFilesNameKnownTypesAndTheirBoss() throws Exception {
		String[] levels = Robolectric.buildActivity(MACE.class).get().levelDirs;
		for (int i = 0; i < levels.length; i++) {
			NodeList spots = hotspots(levels[i]);
			// Starts with a space and adds one after each type, so contains(" X ") matches only
			// whole type names.
			String types = " ";
			for (int j = 0; j < spots.getLength(); j++) {
				// Locale.ROOT keeps the upper-casing the same on every device locale; valueOf
				// throws for an unknown type, which fails the test.
				String type = ((Element) spots.item(j)).getAttribute("type").toUpperCase(Locale.ROOT);
				EFORMATIONSTYPE t = EFORMATIONSTYPE.valueOf(type);
				assertNotEquals(EFORMATIONSTYPE.FORMATION_END, t);
				// these two get no path, and getFormationPos would read a null spline
				assertNotEquals(EFORMATIONSTYPE.ENEMY1_FORMATION4_5, t);
				assertNotEquals(EFORMATIONSTYPE.ENEMY12_FORMATION4_5, t);
				types += type + " ";
			}
			// The sixth, twelfth and eighteenth levels are the boss levels, and each must hold its
			// boss.
			if (i == 5)
				assertTrue(types.contains(" BOSS1_FORMATION1 "));
			if (i == 11)
				assertTrue(types.contains(" BOSS2_FORMATION2 "));
			if (i == 17)
				assertTrue(types.contains(" BOSS3_FORMATION1 "));
		}
	}

	/**
	 * Through the started game: each level's file (from the expansion file) turns every hotspot
	 * into a CHotspot, and the first level, played with the ship kept alive, scrolls to its end
	 * and opens the level-end panel.
	 */
	@Test
	public void levelsLoadAndTheFirstIsPlayedToItsEnd() throws Exception {
		GameHost host = new GameHost();
		MACE game = host.game;
		assertTrue(host.runUntil(EGMODE.GMODE_MENU, 5));

		for (int i = 0; i < game.levelDirs.length; i++) {
			// Each load refills the static CLevelLayoutObj.hotspots, so its size after each load
			// is that level's count.
			game.gameLoop.loadLevel(i);
			assertEquals(game.levelDirs[i], hotspots(game.levelDirs[i]).getLength(),
					CLevelLayoutObj.hotspots.size());
		}

		// The loop above left the last level loaded, so level 0 is set and loaded again before
		// play.
		game.levelIndex = 0;
		game.gameLoop.loadLevel(0);
		game.switchGameMode(EGMODE.GMODE_GAME);
		// A large godMod keeps the ship alive for the whole level.
		game.gameLoop.player1.godMod = 1e6f;
		// the end comes at levelPos.Y 62488 (about 312 s at 200 units/s), then the ship flies off
		for (int n = 0; n < 11000 && !game.gameLoop.levelEndLayout.visible; n++)
			host.frame();
		assertTrue(game.gameLoop.levelPos.Y > 62488);
		assertTrue(game.gameLoop.levelEndLayout.visible);
		// Every hotspot must have been reached by the time the level ends.
		for (CHotspot spot : CLevelLayoutObj.hotspots)
			assertTrue(spot.isThere);
	}
}
