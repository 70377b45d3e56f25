package com.prilanor.mace;

import com.prilanor.engine.GameScreen;
import com.prilanor.engine.MathHelper;
import com.prilanor.engine.Vector2;
import java.util.Vector;

public class CGameLoopScreen implements GameScreen {

	private static int[] $SWITCH_TABLE$com$prilanor$mace$EITEM;

	CTimedSound		itemGunSnd;
	CTimedSound		itemMagmaSnd;
	CTimedSound		itemSonicSnd;
	CTimedSound		itemPlasmaSnd;
	CTimedSound		itemLaserSnd;
	CTimedSound		itemRocketSnd;
	CTimedSound		itemShieldSnd;
	CTimedSound		itemHealthSnd;
	CTimedSound		itemBombSnd;
	CTimedSound		itemCompanionSnd;
	CTimedSound		item1UpSnd;

	Vector2			levelPos;
	CPlayer			player1;
	CCompanion		companion1;
	CLevelLayoutObj	mainLayout;
	CBulletType		bulletGun;
	CBulletType		bulletMagma1;
	CBulletType		bulletLaser;
	CBulletType		bulletPlasma;
	CBulletType		bulletRocket;
	CBulletType		bulletSonic1;

	// bullet round stuff
	CBulletRound[]			bulletRoundArray;
	Vector<CBulletRound>	bulletRounds;

	boolean					pause;

	MACE					mainGame;

	/**
	 * Only X is checked, so the level can overshoot by one step (X=250, xspeed 10 gives 260)
	 * before the next call snaps it to 256; at the limit the Y movement is dropped too.
	 */
	public void moveLevel(float xspeed, float yspeed) {
		// horizontal scrolling is clamped to [-256, 256]
		if ((xspeed < 0) && (levelPos.X <= -256)) {
			levelPos.X = -256;
		} else if ((xspeed > 0) && (levelPos.X >= 256)) {
			levelPos.X = 256;
		} else {
			mainLayout.addOffsetIgnoreSpeedAll(mainLayout, xspeed, yspeed);
			levelPos.X += xspeed;
			levelPos.Y += yspeed;
		}
	}

	/**
	 * Entries of bulletRoundArray are reused as a pool indexed by the queue size, so at most
	 * bulletRoundArray.length rounds can be queued between calls to performBulletRound.
	 */
	public void createBulletRound(CBulletType bulletType, Vector2 pos, CEnemy enemy, CPlayer player) {
		int index = bulletRounds.size();
		bulletRoundArray[index].bulletType = bulletType;
		bulletRoundArray[index].pos.X = pos.X;
		bulletRoundArray[index].pos.Y = pos.Y;
		bulletRoundArray[index].enemy = enemy;
		bulletRoundArray[index].player = player;
		bulletRounds.add(bulletRoundArray[index]);
	}

	public void performBulletRound() {

		// each queued round fires twelve bullets, one every 30 degrees
		for (CBulletRound current : bulletRounds) {
			for (int i = 0; i < 360; i += 30) {
				mainGame.gameLoop.addBullet(current.bulletType, current.pos, MathHelper.toRadians(i), current.player,
						current.enemy, false, 0);
			}
		}
		// Clearing frees the pooled slots and makes each queued round fire exactly once.
		bulletRounds.clear();

	}

	public void setItemToPlayer(CPlayer player, EITEM type) {
		boolean fullWeapon = false;
		// Case numbers follow the table entry for the item's ordinal, not the ordinal itself.
		switch ($SWITCH_TABLE$com$prilanor$mace$EITEM()[type.ordinal()]) {
			case 1:
				player.weaponLevelGun++;
				// Reaching or already being at the cap sets fullWeapon, so repeat pickups keep
				// counting as full.
				if (player.weaponLevelGun >= 2) {
					player.weaponLevelGun = 2;
					fullWeapon = true;
				}
				player.bulletType = getBulletTypeFromLevel(player, bulletGun);
				itemGunSnd.play();
				break;
			case 2:
				player.weaponLevelMagma++;
				if (player.weaponLevelMagma >= 2) {
					player.weaponLevelMagma = 2;
					fullWeapon = true;
				}
				player.bulletType = getBulletTypeFromLevel(player, bulletMagma1);
				itemMagmaSnd.play();
				break;
			case 3:
				player.weaponLevelPlasma++;
				if (player.weaponLevelPlasma >= 2) {
					player.weaponLevelPlasma = 2;
					fullWeapon = true;
				}
				player.bulletType = getBulletTypeFromLevel(player, bulletPlasma);
				itemPlasmaSnd.play();
				break;
			case 4:
				player.weaponLevelLaser++;
				// The laser caps at level 3; the other weapons cap at 2.
				if (player.weaponLevelLaser >= 3) {
					player.weaponLevelLaser = 3;
					fullWeapon = true;
				}
				player.bulletType = getBulletTypeFromLevel(player, bulletLaser);
				itemLaserSnd.play();
				break;

			case 5:
				player.weaponLevelSonic++;
				if (player.weaponLevelSonic >= 2) {
					player.weaponLevelSonic = 2;
					fullWeapon = true;
				}
				player.bulletType = getBulletTypeFromLevel(player, bulletSonic1);
				itemSonicSnd.play();
				break;

			case 6:
				player.health = 100.0F;
				itemHealthSnd.play();
				break;
			case 7:
				player1.lifes++;
				item1UpSnd.play();
				break;
			case 8:
				player.shield = 50.0F;
				itemShieldSnd.play();
				break;
			case 9:
				// Nothing happens and no sound plays when a companion is already attached.
				if (player.companion == null) {
					if (player.player == 1) {
						companion1.setPlayer(player);
					}
					itemCompanionSnd.play();
				}
				break;
			case 10:
				if (player.secondBulletType == null) {
					player.secondBulletType = bulletRocket;
					itemRocketSnd.play();
				}
				break;
			case 11:
				player.addSmartBomb(1);
				itemBombSnd.play();
				break;
			default:
				break;

		}
		// The achievement needs a capped weapon, a companion and a second bullet type together.
		if (fullWeapon) {
			if (player.companion != null) {
				if (player.secondBulletType != null) {
					mainGame.setAchievmentMaximum();
				}
			}
		}

	}

	public void switchPause() {
		pause = !pause;
		// The resume button is only activated when pausing, not when unpausing.
		if (pause) {
			activateResumeButton();
		}
	}
}
