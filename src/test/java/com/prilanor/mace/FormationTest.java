/*
 * Starts a game through GameHost, enters the first level, and checks that the enemies of its first
 * hotspot fly along the spline baked for their formation type. Each enemy's absolutePos must be
 * one of the path's samples, and its pos must be that sample shifted by the hotspot object's
 * position. gameLoop.getFormationPos is then asked where an enemy will be 1.5 s later.
 */
package com.prilanor.mace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prilanor.engine.Vector2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN)
public class FormationTest {
	/** The first hotspot of stage1_1, an ENEMY1_FORMATION3_7, flies its enemies along its baked path. */
	@Test
	public void formationEnemyFollowsItsBakedPath() throws Exception {
		GameHost host = new GameHost();
		assertTrue(host.runUntil(EGMODE.GMODE_MENU, 5));
		host.tap(host.game.menuScreen.buttonPlay);
		host.run(2);
		// Taps the middle of the 2048x1536 screen, then runs two more seconds so the level and its
		// hotspots are in place before they are read.
		host.tap(1024, 768);
		host.run(2);

		CHotspot spot = CLevelLayoutObj.hotspots.get(0);
		assertEquals(EFORMATIONSTYPE.ENEMY1_FORMATION3_7, spot.type.type);
		assertEquals(7, spot.enemies.size());
		Vector2[] path = spot.type.spline;
		for (CEnemy enemy : spot.enemies) {
			boolean onPath = false;
			for (Vector2 p : path)
				onPath |= p.X == enemy.absolutePos.X && p.Y == enemy.absolutePos.Y;
			assertTrue(onPath);
			assertEquals(enemy.absolutePos.X + spot.object.pos.X, enemy.pos.X, 0.001f);
			// 40 samples apart, 100 samples a second, round the closed path.
			Vector2 at = host.game.gameLoop.getFormationPos(enemy, 1.5f);
			// At 1.5 s the formation has moved 150 samples; for enemy index 2 that is sample (80 +
			// 150) % path.length.
			assertEquals(path[(40 * enemy.index + 150) % path.length].Y, at.Y, 0.001f);
		}
	}
}
