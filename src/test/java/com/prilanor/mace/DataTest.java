/*
 * Checks the built expansion file against the names the game asks for. One test scans the Java
 * sources for loader calls with a literal name and the layout and level XML files for image
 * attributes, maps each name to the files it needs, and looks every one up in the zip. The other
 * test points GameActivity's static data fields at the same zip and loads a real font from it. The
 * expansion file must already be built at OBB before either test runs.
 */
package com.prilanor.mace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.prilanor.engine.GLStub;
import com.prilanor.engine.GameActivity;
import com.prilanor.engine.SpriteFont;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game data in the built expansion file against what the code and the layouts load. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {
	static final String OBB = "target/main.2.com.prilanor.mace.obb";

	/** A loader call with a literal name: group 1 the loader, group 2 the name. */
	static final Pattern LOADER = Pattern.compile(
			"(LoadTexture2D|LoadManagedTexture2D|\\.init|new CSound|loadMusic|loadSpriteFont|\\.load)\\((?:[^\"(),]*,\\s*)*\"([^\"]+)\"");
	static final Pattern IMAGE = Pattern.compile("image=\"([^\"]+)\"");

	static List<Path> files(String dir, String ending) throws Exception {
		try (Stream<Path> s = Files.walk(Paths.get(dir))) {
			return s.filter(p -> p.toString().endsWith(ending)).collect(Collectors.toList());
		}
	}

	/**
	 * Every texture, animation (at least frames 1 to 3), sound, music track, font and layout named
	 * by a loader in the sources, and every image of the layout and level files, is packed.
	 */
	@Test
	public void everyLoadedFileIsPacked() throws Exception {
		List<String> wanted = new ArrayList<String>();
		for (Path p : files("src/main/java", ".java")) {
			Matcher m = LOADER.matcher(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
			while (m.find()) {
				String call = m.group(1), name = m.group(2);
				// Maps each loader to its files: textures get ".png", animations frames 1 to 3 in
				// a folder, sounds ".ogg", and fonts a ".png" and an ".ini". Music, layouts and
				// plain loads already carry their ending.
				if (call.endsWith("Texture2D"))
					wanted.add(name + ".png");
				else if (call.equals(".init"))
					for (int i = 1; i <= 3; i++)
						wanted.add(name + "/" + i + ".png");
				else if (call.equals("new CSound"))
					wanted.add(name + ".ogg");
				else if (call.equals("loadSpriteFont")) {
					wanted.add(name + ".png");
					wanted.add(name + ".ini");
				} else
					wanted.add(name);
			}
		}
		List<Path> layouts = files("data", ".xml");
		for (Path p : layouts) {
			Matcher m = IMAGE.matcher(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
			while (m.find())
				wanted.add(m.group(1) + ".png");
		}
		// Names the scan is known to find; if a pattern stopped matching, wanted would be too
		// short and the zip check would pass without checking anything.
		assertTrue(wanted.contains("gfx/player/player1/5.png"));
		assertTrue(wanted.contains("snd/boss.ogg"));
		assertTrue(wanted.contains("menuPause.xml"));

		// The TreeSet sorts the missing names and lists each only once, so the failure message
		// stays readable.
		TreeSet<String> missing = new TreeSet<String>();
		try (ZipFile zip = new ZipFile(OBB)) {
			for (String name : wanted)
				if (zip.getEntry(name) == null)
					missing.add(name);
		}
		// Comparing against "[]" puts every missing name into the failure message at once.
		assertEquals("not in " + OBB, "[]", missing.toString());
	}

	/**
	 * SpriteFont reads the font from the expansion file: 64 pixel cells, and a width within the
	 * cell for every printable Latin-1 character the texts use (German ones included).
	 */
	@Test
	public void fontWidthsLoad() throws Exception {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).create().get();
		// These static fields are set before the load so that SpriteFont reads the font from the
		// zip rather than from loose files.
		GameActivity.dataIsInZip = true;
		GameActivity.expansionFile = new ZipResourceFile(new File(OBB).getPath());
		GameActivity.glContext = GLStub.create();

		SpriteFont font = SpriteFont.loadSpriteFont(game, game.Content, "fonts/font2");
		assertEquals(64, font.Height);
		// Runs from the space up to 254. Codes 127 to 159 are skipped because they are control
		// characters with no glyph.
		for (char c = ' '; c < 255; c++) {
			if (c == 127)
				c = 160;
			float w = font.MeasureString(String.valueOf(c)).X;
			assertTrue("width of " + (int) c + ": " + w, w > 0 && w <= 64);
		}
	}
}
