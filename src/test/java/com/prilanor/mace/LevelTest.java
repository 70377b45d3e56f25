package com.prilanor.mace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.prilanor.engine.GLStub;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Locale;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** The level files of MACE.levelDirs: what they hold, how the game loads them and plays one. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {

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
			String types = " ";
			for (int j = 0; j < spots.getLength(); j++) {
				String type = ((Element) spots.item(j)).getAttribute("type").toUpperCase(Locale.ROOT);
				EFORMATIONSTYPE t = EFORMATIONSTYPE.valueOf(type);
				assertNotEquals(EFORMATIONSTYPE.FORMATION_END, t);
				// these two get no path, and getFormationPos would read a null spline
				assertNotEquals(EFORMATIONSTYPE.ENEMY1_FORMATION4_5, t);
				assertNotEquals(EFORMATIONSTYPE.ENEMY12_FORMATION4_5, t);
				types += type + " ";
			}
			if (i == 5)
				assertTrue(types.contains(" BOSS1_FORMATION1 "));
			if (i == 11)
				assertTrue(types.contains(" BOSS2_FORMATION2 "));
			if (i == 17)
				assertTrue(types.contains(" BOSS3_FORMATION1 "));
		}
	}

	/** One frame of the GL thread, a tenth of a second after the last. */
	static void frame(MACE game, GL10 gl) {
		ShadowSystemClock.advanceBy(Duration.ofMillis(100));
		game.renderer.onDrawFrame(gl);
	}

	/**
	 * Through the started game: each level's file (from the expansion file) turns every hotspot
	 * into a CHotspot, and the first level, played with the ship kept alive, scrolls to its end
	 * and opens the level-end panel.
	 */
	@Test
	public void levelsLoadAndTheFirstIsPlayedToItsEnd() throws Exception {
		File obb = new File(Environment.getExternalStorageDirectory(),
				"Android/obb/com.prilanor.mace/main.2.com.prilanor.mace.obb");
		obb.getParentFile().mkdirs();
		Files.copy(new File("target/main.2.com.prilanor.mace.obb").toPath(), obb.toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());

		MACE game = Robolectric.buildActivity(MACE.class).setup().get();
		GL10 gl = GLStub.create();
		game.renderer.onSurfaceCreated(gl, null);
		game.renderer.onSurfaceChanged(gl, 2048, 1536);
		for (int n = 0; n < 600 && game.GameMode != EGMODE.GMODE_MENU; n++)
			frame(game, gl);
		assertEquals(EGMODE.GMODE_MENU, game.GameMode);

		// loadLevel empties the static hotspot list only when a level is already loaded, so a
		// first load would keep the hotspots an earlier game in this process left there.
		game.gameLoop.loadLevel(17);
		for (int i = 0; i < game.levelDirs.length; i++) {
			game.gameLoop.loadLevel(i);
			assertEquals(game.levelDirs[i], hotspots(game.levelDirs[i]).getLength(),
					CLevelLayoutObj.hotspots.size());
		}

		game.levelIndex = 0;
		game.gameLoop.loadLevel(0);
		game.switchGameMode(EGMODE.GMODE_GAME);
		game.gameLoop.player1.godMod = 1e6f;
		// the end comes at levelPos.Y 62488 (about 312 s at 200 units/s), then the ship flies off
		for (int n = 0; n < 4000 && !game.gameLoop.levelEndLayout.visible; n++)
			frame(game, gl);
		assertTrue(game.gameLoop.levelPos.Y > 62488);
		assertTrue(game.gameLoop.levelEndLayout.visible);
		for (CHotspot spot : CLevelLayoutObj.hotspots)
			assertTrue(spot.isThere);
	}
}
