/*
 * Drives MACE end to end through one GameHost, which the first menuPlay creates and later calls in
 * the same test reuse. menuPlay brings the game to the menu and taps Play. play goes on through
 * the loading screen into level 1. Each test then works on the shared game, loop and ship fields.
 * The helpers drop items and enemy shots on the ship, push the level to its end, count live
 * bullets and fire at the nearest enemy. Every helper needs menuPlay to have run first, or host,
 * loop and ship are still null.
 */
package com.prilanor.mace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.android.gms.games.GamesClient;
import com.prilanor.engine.Vector2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Jobs 11-20 (the loading screen and play), each through MACE as the host starts it: Play in the
 * menu, the loading screen, a tap, then real taps, drags and keys.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN)
public class PlayJobsTest {
	/**
	 * Set by menuPlay, which reads loop and ship again on each call; host and game are made only
	 * once per test instance.
	 */
	GameHost host;
	MACE game;
	CGameLoopScreen loop;
	CPlayer ship;

	/** Starts MACE and taps Play in the menu; the loading screen is shown. */
	void menuPlay() throws Exception {
		// Only the first call builds the host, so the second menuPlay in
		// loadingScreenLoadsTheLevelAndWaitsForATap keeps the running game, which Back has
		// returned to the menu.
		if (host == null) {
			host = new GameHost();
			game = host.game;
		}
		// loop and ship are taken only once the menu mode is reached; the 30 is the limit handed
		// to runUntil.
		assertTrue(host.runUntil(EGMODE.GMODE_MENU, 30));
		loop = game.gameLoop;
		ship = loop.player1;
		// Half a second of frames passes on the menu before Play is tapped.
		host.run(0.5f);
		host.tap(game.menuScreen.buttonPlay);
		assertEquals(EGMODE.GMODE_LOADING, game.GameMode);
	}

	/** Plays from the menu through the loading screen; the ship has flown in at level 1. */
	void play() throws Exception {
		menuPlay();
		host.run(1);
		// (1024, 768) is the middle of the 2048x1536 design screen; once the loading screen waits,
		// a tap anywhere starts play.
		host.tap(1024, 768);
		assertEquals(EGMODE.GMODE_GAME, game.GameMode);
		// Gives the ship the 1.5 s it needs to fly in, so tests steer or hit it only afterwards.
		host.run(1.5f);
	}

	/** Drops an item of the given getItemfromIndex kind on the ship, as a killed enemy would. */
	void pick(EITEM item) {
		// The throwaway enemy at the ship's position only serves as the drop point; the item's
		// ordinal is the index addItem takes.
		CEnemy at = new CEnemy(game);
		at.pos.X = ship.pos.X;
		at.pos.Y = ship.pos.Y;
		loop.addItem(at, item.ordinal(), 0);
		// One frame is enough because the item lands on the ship; an empty item list shows it was
		// taken.
		host.frame();
		assertTrue(loop.items.isEmpty());
	}

	/** An enemy shot placed on the ship. */
	void hit(float health) {
		// Zeroing godMod lets the shot do damage, and the health passed in fixes the outcome, e.g.
		// hit(1) costs a life.
		ship.godMod = 0;
		ship.health = health;
		// A bullet with no owner (null) counts as an enemy shot, the same test fight uses; placed
		// at the ship's position, it hits in the next frame.
		loop.addBullet(loop.bulletGunEnemy1, ship.pos, (float) Math.PI / 2, null, null, false, 0);
		host.frame();
	}

	/**
	 * Puts the level at its end (a boss level as its boss dies), so the ship flies off the top and
	 * the level-end panel shows.
	 */
	void toLevelEnd() {
		// A huge godMod keeps the ship alive while the level runs out.
		ship.godMod = 1e6f;
		// Indexes 5, 11 and 17 (index % 6 == 5) are the boss levels and end through endLevel;
		// other levels are ended by jumping levelPos.Y to 62400.
		if (game.levelIndex % 6 == 5)
			loop.endLevel();
		else
			loop.levelPos.Y = 62400;
		// The loop runs at most 300 frames. It also stops when the panel shows or the mode leaves
		// GMODE_GAME, as after a victory.
		for (int n = 0; n < 300 && !loop.levelEndLayout.visible && game.GameMode == EGMODE.GMODE_GAME; n++)
			host.frame();
	}

	/**
	 * Bullets with isThere false are skipped, so only live bullets of the type count.
	 */
	int count(CBulletType type) {
		int n = 0;
		for (CBullet b : loop.bullets)
			if (b.isThere && b.type == type)
				n++;
		return n;
	}

	/** Job 11: the loading screen loads the level, blinks "press fire"; a tap plays, Back returns. */
	@Test
	public void loadingScreenLoadsTheLevelAndWaitsForATap() throws Exception {
		menuPlay();
		// Loading begins in state 0 on the first background.
		assertEquals(0, game.loadingScreen.currentState);
		assertSame(game.loadingScreen.loadingScreen1, game.loadingScreen.currentBackground);
		boolean shown = false, hidden = false;
		// Over 60 frames, showPressFire must be seen both on and off while in state 3, which
		// proves it blinks.
		for (int n = 0; n < 60; n++) {
			host.frame();
			if (game.loadingScreen.currentState == 3) {
				shown |= game.loadingScreen.showPressFire;
				hidden |= !game.loadingScreen.showPressFire;
			}
		}
		assertTrue(shown && hidden);
		assertEquals(0, game.levelIndex);
		assertEquals(5, ship.lifes);
		assertNotNull(loop.mainLayout);
		assertTrue(CLevelLayoutObj.hotspots.size() > 10);
		assertTrue(game.playWorld1);

		// Back on the loading screen returns to the menu, and menuPlay then starts again from
		// there.
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(EGMODE.GMODE_MENU, game.GameMode);

		menuPlay();
		host.run(1);
		host.tap(1024, 768);
		assertEquals(EGMODE.GMODE_GAME, game.GameMode);
		host.run(1);
		assertTrue(loop.levelPos.Y > 150);
	}

	/** Job 12: the ship follows a finger and the stick, fires, and the level scrolls and spawns. */
	@Test
	public void playMovesFiresScrollsAndSpawns() throws Exception {
		play();
		float startX = ship.pos.X;
		// The finger goes down at (1024, 1000) and moves to (500, 1100). The asserts expect the
		// ship 150 above the finger (1100 - 150 = 950), more than 300 left of where it began, and
		// firing while the finger is held.
		host.touch(MotionEvent.ACTION_DOWN, 1024, 1000);
		host.frame();
		host.touch(MotionEvent.ACTION_MOVE, 500, 1100);
		host.run(0.5f);
		assertEquals(950, ship.pos.Y, 0.01f);
		assertTrue(ship.pos.X < startX - 300);
		int fired = ship.bulletsFired;
		assertTrue(fired > 0);
		host.touch(MotionEvent.ACTION_UP, 500, 1100);
		host.frame();

		float x = ship.pos.X;
		// A one-pointer joystick event with x 1 and y -0.5, plus BUTTON_A held. Within 0.3 s the
		// ship must move over 300 to the right, rise above y 900 and fire more.
		MotionEvent.PointerProperties[] p = { new MotionEvent.PointerProperties() };
		MotionEvent.PointerCoords[] c = { new MotionEvent.PointerCoords() };
		c[0].setAxisValue(MotionEvent.AXIS_X, 1);
		c[0].setAxisValue(MotionEvent.AXIS_Y, -0.5f);
		game.dispatchGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, p, c, 0, 0, 1, 1, 0,
				0, InputDevice.SOURCE_JOYSTICK, 0));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A));
		host.run(0.3f);
		assertTrue(ship.pos.X > x + 300);
		assertTrue(ship.pos.Y < 900);
		assertTrue(ship.bulletsFired > fired);

		// The D-pad steers as well, as keys (no drift once let go) and as the hat.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
		x = ship.pos.X;
		host.run(0.3f);
		assertTrue(ship.pos.X < x - 300);
		// After the release, two frames without input must leave x unchanged, so the key leaves no
		// drift.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
		host.frame();
		x = ship.pos.X;
		host.frame();
		assertEquals(x, ship.pos.X, 0);
		// clear() drops the earlier stick axes, so only the hat's x of 1 steers.
		c[0].clear();
		c[0].setAxisValue(MotionEvent.AXIS_HAT_X, 1);
		game.dispatchGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, p, c, 0, 0, 1, 1, 0,
				0, InputDevice.SOURCE_JOYSTICK, 0));
		host.run(0.3f);
		assertTrue(ship.pos.X > x + 300);

		// More than 400 units scrolled, some hotspots marked isThere and a non-empty enemy list
		// together show that spawning ran.
		assertTrue(loop.levelPos.Y > 400);
		int spawned = 0;
		for (CHotspot h : CLevelLayoutObj.hotspots)
			if (h.isThere)
				spawned++;
		assertTrue(spawned > 0);
		assertFalse(loop.enemies.isEmpty());
	}

	/** Job 13: picked-up items switch and raise weapons, heal, add a life, shield, companion, rocket, bomb. */
	@Test
	public void itemsChangeTheShip() throws Exception {
		play();
		// The first MAGMA switches the weapon at once. Three picks reach level 2 and bulletMagma3,
		// and LASER right after is expected at bulletLaser4.
		pick(EITEM.MAGMA);
		assertSame(loop.bulletMagma2, ship.bulletType);
		pick(EITEM.MAGMA);
		pick(EITEM.MAGMA);
		assertEquals(2, ship.weaponLevelMagma);
		assertSame(loop.bulletMagma3, ship.bulletType);
		pick(EITEM.LASER);
		assertSame(loop.bulletLaser4, ship.bulletType);

		// From 40, one HEALTH pick must reach 100. Bombs start at 3 (one use leaves 2 in
		// smartBombFromTheHudOrThePad), so BOMB gives 4.
		ship.health = 40;
		pick(EITEM.HEALTH);
		assertEquals(100, ship.health, 0);
		pick(EITEM.ONEUP);
		assertEquals(6, ship.lifes);
		pick(EITEM.SHIELD);
		assertEquals(50, ship.shield, 0);
		pick(EITEM.COMPANION);
		assertNotNull(ship.companion);
		pick(EITEM.ROCKET);
		assertSame(loop.bulletRocket, ship.secondBulletType);
		pick(EITEM.BOMB);
		assertEquals(4, ship.smartBombs);
	}

	/** Job 14: a smart bomb from either HUD icon or a pad shoulder button; none left, none dropped. */
	@Test
	public void smartBombFromTheHudOrThePad() throws Exception {
		play();
		// An enemy bullet on the field must be gone after the bomb.
		loop.addBullet(loop.bulletGunEnemy1, new Vector2(1000, 400), 0, null, null, false, 0);
		// Half the icon's width is added to both x and y to tap its centre.
		float half = loop.hudBombTexture.Width / 2;
		host.tap(loop.hudBombPosition.X + half, loop.hudBombPosition.Y + half);
		assertEquals(2, ship.smartBombs);
		// One bomb releases 18 bulletGunSmart, and 0.3 s later 18 bulletPlasmaSmart are counted.
		assertEquals(18, count(loop.bulletGunSmart));
		assertEquals(0, count(loop.bulletGunEnemy1));
		host.run(0.3f);
		assertEquals(18, count(loop.bulletPlasmaSmart));

		// A pad's R1 drops a bomb as well (2 to 1); hudBombPosition2 is the second HUD icon.
		host.key(KeyEvent.KEYCODE_BUTTON_R1);
		assertEquals(1, ship.smartBombs);
		host.run(0.3f);
		host.tap(loop.hudBombPosition2.X + half, loop.hudBombPosition2.Y + half);
		assertEquals(0, ship.smartBombs);
		host.run(0.3f);

		// A tap on the icon with no bomb left drops nothing.
		int fired = ship.bulletsFired;
		host.tap(loop.hudBombPosition.X + half, loop.hudBombPosition.Y + half);
		assertEquals(0, ship.smartBombs);
		assertEquals(fired, ship.bulletsFired);
	}

	/** Job 15: enemies, towers, blocks and a boss are shot, explode, score and count as kills. */
	@Test
	public void enemiesAreShotAndScore() throws Exception {
		play();
		// Invulnerable and with laser level 3, the ship lasts the 62 s fight. bulletType is set
		// from the new level, since only the level field was changed.
		ship.godMod = 1e6f;
		ship.weaponLevelLaser = 3;
		ship.bulletType = loop.getBulletTypeFromLevel(ship, loop.bulletLaser);
		assertTrue(fight(62));
		assertTrue(ship.enemysKilled > 10);
		assertTrue(ship.score > 100);
		// A hotspot with isThere and count 0 is taken as killed. The names, joined by spaces,
		// become the assert's message.
		String killed = "";
		for (CHotspot h : CLevelLayoutObj.hotspots)
			if (h.isThere && h.count == 0)
				killed += h.type.hotSpotName + " ";
		assertTrue(killed, killed.contains("ENEMY") && killed.contains("TOWER_") && killed.contains("BLOCK_"));

		// The boss of level 6, the level scrolled up to it; again, in the same place, after a
		// fight long enough to wrap the level and a Restart Level.
		game.levelIndex = 5;
		loop.loadLevel(5);
		game.saveCurrentLevelData();
		float bossY = 0;
		for (int round = 0; round < 2; round++) {
			// Every hotspot other than the boss formation is marked isThere, as if already
			// spawned, so the boss becomes enemies.get(0).
			for (CHotspot h : CLevelLayoutObj.hotspots)
				h.isThere = h.type.type != EFORMATIONSTYPE.BOSS1_FORMATION1;
			loop.moveLevel(0, 60800);
			host.run(1);
			assertTrue(loop.enemies.get(0) instanceof CEnemyBoss1);
			if (round == 0) {
				bossY = loop.enemies.get(0).pos.Y;
				// Subtracting the current levelPos.Y makes the move land at exactly 84000,
				// wherever the level stands. Back then pauses, and Restart reloads.
				loop.moveLevel(0, 84000 - loop.levelPos.Y);
				host.frame();
				host.key(KeyEvent.KEYCODE_BACK);
				host.tap(loop.buttonRestart);
			}
		}
		assertEquals(bossY, loop.enemies.get(0).pos.Y, 1);
		loop.enemies.get(0).health = 2000; // of 10000, to keep the fight short
		int kills = ship.enemysKilled;
		float score = ship.score;
		fight(40);
		assertEquals(kills + 1, ship.enemysKilled);
		assertEquals(score + 2000, ship.score, 1);
		assertTrue(loop.levelEndLayout.visible);
	}

	/**
	 * Fires with a finger that keeps the ship under the nearest enemy until the seconds are up or
	 * the level ends; true when an enemy shot and something exploded meanwhile.
	 */
	boolean fight(float seconds) {
		// The loop allows 30 frames per second of the argument, e.g. fight(62) runs up to 1860
		// frames; it ends early when the level-end panel shows.
		boolean shot = false, exploded = false;
		float x = 1024;
		host.touch(MotionEvent.ACTION_DOWN, x, 1200);
		for (int n = 0; n < seconds * 30 && !loop.levelEndLayout.visible; n++) {
			CEnemy target = loop.getNearestEnemy(ship.pos);
			if (target != null)
				x = target.pos.X + loop.mainLayout.XOffset;
			host.touch(MotionEvent.ACTION_MOVE, x, 1200);
			host.frame();
			for (CBullet b : loop.bullets)
				shot |= b.isThere && b.player == null;
			for (CParticleEmitter e : loop.particleEmitter)
				exploded |= e.dontFade;
		}
		// The finger is lifted so later taps and touches start fresh.
		host.touch(MotionEvent.ACTION_UP, x, 1200);
		host.frame();
		return shot && exploded;
	}

	/**
	 * Job 15: a tower turret and a boss 2 segment are hit where they are drawn; a V formation 11
	 * member shoots only inside its own time window.
	 */
	@Test
	public void enemiesAreHitWhereTheyAreDrawnAndShootInTheirWindow() throws Exception {
		play();
		CEnemyTower4 tower = new CEnemyTower4(game);
		tower.init(new CHotspot(loop.hotSpotTypes[EFORMATIONSTYPE.TOWER_4.ordinal()], null), 0);
		tower.pos.X = 1000;
		tower.pos.Y = 800;
		// The turret is drawn centred 56 right of and 12 above pos.
		float left = 1056 - tower.texture.halfWidth, top = 788 - tower.texture.halfHeight;
		// A point 10 inside the turret's top-left corner hits, and one 30 past its bottom-right
		// misses. E.g. for a 64-wide texture, left = 1056 - 32 = 1024.
		assertTrue(hits(tower, left + 10, top + 10));
		assertFalse(hits(tower, left + tower.texture.Width + 30, top + tower.texture.Height + 30));

		// A body segment, drawn from pos.Y - 218 to pos.Y + 218, is hit 18 above its lower edge.
		CEnemyBoss2 body = loop.enemyBoss2Array[0];
		body.init(new CHotspot(loop.hotSpotTypes[EFORMATIONSTYPE.BOSS2_FORMATION1.ordinal()], null), 1);
		body.pos.X = 1000;
		body.pos.Y = 800;
		// With the 218 half height, the hit point is 800 + 218 - 18 = 1000.
		assertTrue(hits(body, 1000, 800 + body.texture.halfHeight - 18));

		CEnemy member = new CEnemy(game);
		member.init(new CHotspot(loop.hotSpotTypes[EFORMATIONSTYPE.V_FORMATION11.ordinal()], null), 2);
		member.pos.X = 1000;
		member.pos.Y = 500;
		// The window is closed at 0 and open at 1.4.
		assertFalse(loop.isShooting(member, 0));
		assertTrue(loop.isShooting(member, 1.4f));
	}

	/** Whether a player bullet at (x, y) hits the enemy. */
	boolean hits(CEnemy enemy, float x, float y) {
		// The ship as owner makes this a player bullet. bulletHitUpdate is asked directly, with no
		// frame run, so only this enemy's test decides.
		loop.addBullet(loop.bulletGunEnemy1, new Vector2(x, y), 0, ship, null, false, 0);
		return enemy.bulletHitUpdate(loop.bullets.lastElement(), 0.02f);
	}

	/** Job 16: hits cost health, then a life and in turn the companion, the rocket, a weapon level. */
	@Test
	public void damageDeathAndRespawn() throws Exception {
		play();
		// A hit at full health only lowers health. GUN, COMPANION and ROCKET are then picked, so
		// the deaths have things to take.
		hit(100);
		assertTrue(ship.health < 100);
		pick(EITEM.GUN);
		pick(EITEM.COMPANION);
		pick(EITEM.ROCKET);

		// Bombs go from 3 to 1 before the death, and 3 are expected after the respawn. The ship
		// returns from below the 1536-high screen within 2 s.
		ship.addSmartBomb(-2);
		hit(1);
		assertEquals(4, ship.lifes);
		assertEquals(100, ship.health, 0);
		assertEquals(3, ship.smartBombs);
		assertNull(ship.companion);
		assertSame(loop.bulletRocket, ship.secondBulletType);
		assertTrue(ship.pos.Y > 1536);
		host.run(2);
		assertTrue(ship.pos.Y < 1536);

		// Each later death takes the next thing: the rocket, then one gun level (1 to 0 on the
		// third death).
		hit(1);
		assertEquals(3, ship.lifes);
		assertNull(ship.secondBulletType);
		assertEquals(1, ship.weaponLevelGun);
		host.run(2);
		hit(1);
		assertEquals(2, ship.lifes);
		assertEquals(0, ship.weaponLevelGun);
	}

	/** Job 17: the pause icon, Back and Start pause; Resume, Restart Level and Main Menu. */
	@Test
	public void pauseMenu() throws Exception {
		play();
		// (+50, +50) lands inside the pause icon. While paused, a second of frames must not scroll
		// the level.
		host.tap(loop.pausePos.X + 50, loop.pausePos.Y + 50);
		assertTrue(loop.pause);
		float y = loop.levelPos.Y;
		host.run(1);
		assertEquals(y, loop.levelPos.Y, 0);
		host.tap(loop.buttonResume);
		assertFalse(loop.pause);
		host.run(0.5f);
		assertTrue(loop.levelPos.Y > y + 50);

		// Restart Level resets a score of 500 to 0 and puts the level back near its start.
		ship.score = 500;
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(loop.pause);
		host.tap(loop.buttonRestart);
		assertFalse(loop.pause);
		assertEquals(0, ship.score, 0);
		assertTrue(loop.levelPos.Y < 50);

		// Start on a pad pauses as well, and Main Menu both unpauses and leaves for the menu.
		host.key(KeyEvent.KEYCODE_BUTTON_START);
		assertTrue(loop.pause);
		host.tap(loop.buttonMainMenu);
		assertFalse(loop.pause);
		assertEquals(EGMODE.GMODE_MENU, game.GameMode);
	}

	/** Job 18: the level end counts the score up; Resume saves and goes on, Restart reloads. */
	@Test
	public void levelEndResumeAndRestart() throws Exception {
		play();
		// The count-up is checked along the way: after 0.2 s it is above the first value and below
		// 2345, and it reaches 2345 by 1.7 s.
		ship.addScore(2345);
		toLevelEnd();
		assertTrue(loop.levelEndLayout.visible);
		int shown = loop.currentLevelEndScore;
		host.run(0.2f);
		assertTrue(loop.currentLevelEndScore > shown);
		assertTrue(loop.currentLevelEndScore < 2345);
		host.run(1.5f);
		assertEquals(2345, loop.currentLevelEndScore);

		// Resume moves to index 1, writes the gamestate file and starts the next level near its
		// beginning.
		host.tap(loop.buttonLevelEndResume);
		assertFalse(loop.levelEndLayout.visible);
		assertEquals(1, game.levelIndex);
		assertTrue(game.getFileStreamPath("gamestate").exists());
		assertTrue(loop.levelPos.Y < 50);

		host.run(1);
		// Restart at the end of the second level gives back the 2345 that Resume saved and drops
		// the 1000 earned since.
		ship.addScore(1000);
		toLevelEnd();
		host.tap(loop.buttonLevelEndRestart);
		assertFalse(loop.levelEndLayout.visible);
		assertEquals(1, game.levelIndex);
		assertEquals(2345, ship.score, 0);
		assertTrue(loop.levelPos.Y < 50);
	}

	/** Job 19: the last life lost ends in game over, the last level in victory; Restart, Main Menu. */
	@Test
	public void gameOverAndVictory() throws Exception {
		play();
		// With lifes 0, one hit is final: isDeath is set, and within 3 s the mode is
		// GMODE_GAMEOVER with the game-over panel shown.
		ship.score = 9513;
		ship.lifes = 0;
		hit(1);
		assertTrue(ship.isDeath);
		assertTrue(host.runUntil(EGMODE.GMODE_GAMEOVER, 3));
		assertTrue(game.levelEndScreen.levelEndGameOver.visible);
		assertFalse(game.levelEndScreen.levelEndVictory.visible);
		host.run(1.5f);
		assertEquals(9513, game.levelEndScreen.currentLevelEndScore);
		host.tap(game.levelEndScreen.buttonRestart);
		assertEquals(EGMODE.GMODE_GAME, game.GameMode);
		assertFalse(ship.isDeath);
		assertEquals(5, ship.lifes);

		// Index 17 is a boss level (17 % 6 == 5), so toLevelEnd ends it through endLevel, and
		// victory is expected there.
		game.levelIndex = 17;
		loop.loadLevel(17);
		game.saveCurrentLevelData();
		// The last boss, its parts shot off, retreats; victory ends the level, and after a Restart
		// the boss comes in again. The end screen counts up from 0 each time.
		for (int round = 0; round < 2; round++) {
			for (CHotspot h : CLevelLayoutObj.hotspots)
				h.isThere = h.type.type != EFORMATIONSTYPE.BOSS3_FORMATION1;
			loop.moveLevel(0, 60800);
			host.run(3);
			CEnemyBoss3 boss = (CEnemyBoss3) loop.enemies.get(0);
			assertSame(CEnemyBoss3.EMOVE.BOSS3_INCOMING, boss.move);
			// Zeroing all five part healths must switch the boss from BOSS3_INCOMING to
			// BOSS3_RETREAT within one frame.
			boss.left1Health = boss.left2Health = boss.right1Health = boss.right2Health = boss.topHealth = 0;
			host.frame();
			assertSame(CEnemyBoss3.EMOVE.BOSS3_RETREAT, boss.move);
			// This differs from 9513, so a count left over from game over would not pass.
			ship.score = 9497;
			toLevelEnd();
			assertEquals(EGMODE.GMODE_GAMEOVER, game.GameMode);
			assertTrue(loop.gameFinished);
			assertTrue(game.levelEndScreen.levelEndVictory.visible);
			host.run(2);
			assertEquals(9497, game.levelEndScreen.currentLevelEndScore);
			if (round == 0)
				host.tap(game.levelEndScreen.buttonRestart);
		}
		// Main Menu after victory deletes the gamestate file.
		host.tap(game.levelEndScreen.buttonMainMenu);
		assertEquals(EGMODE.GMODE_MENU, game.GameMode);
		assertFalse(game.getFileStreamPath("gamestate").exists());
	}

	/** Job 20: score, kill and world achievements and the level-end score reach the service when signed in. */
	@Test
	public void scoresAndAchievementsReachTheGamesService() throws Exception {
		play();
		GamesClient service = game.mGamesClient;
		// While disconnected, crossing 1000 kills and the score set here must unlock nothing.
		service.disconnect();
		ship.score = 24990;
		ship.enemysKilled = 999;
		ship.godMod = 1e6f;
		ship.weaponLevelLaser = 3;
		ship.bulletType = loop.getBulletTypeFromLevel(ship, loop.bulletLaser);
		fight(10);
		assertTrue(ship.enemysKilled >= 1000);
		assertTrue(service.unlockedAchievements.isEmpty());

		// After signIn the next fight unlocks both achievements, although their limits were
		// crossed before.
		game.signIn();
		assertTrue(game.signedIn);
		fight(10);
		assertTrue(service.unlockedAchievements.contains(game.getString(R.string.achievement_100k)));
		assertTrue(service.unlockedAchievements.contains(game.getString(R.string.achievement_1kkilled)));

		// Ending index 5 and resuming is expected to go to the loading screen, unlock
		// achievement_w1 and submit the score.
		game.levelIndex = 5;
		loop.loadLevel(5);
		host.run(1.5f);
		toLevelEnd();
		host.tap(loop.buttonLevelEndResume);
		assertEquals(EGMODE.GMODE_LOADING, game.GameMode);
		assertTrue(service.unlockedAchievements.contains(game.getString(R.string.achievement_w1)));
		// submittedScores keeps the best score per id, so this holds only while the ship's score
		// is the highest ever submitted.
		assertEquals((long) ship.score, (long) service.submittedScores.get(game.getString(R.string.leaderboard)));
	}
}
