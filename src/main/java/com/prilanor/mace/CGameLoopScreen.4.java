package com.prilanor.mace;
import com.prilanor.engine.CLayoutObjXNA;
import com.prilanor.engine.GameScreen;
import com.prilanor.engine.MathHelper;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

import java.util.Vector;

public class CGameLoopScreen implements GameScreen  {

	// the main game instance
	MACE mainGame;
	float defaultLevelScrollingSpeed;
	float levelScrollingSpeed;
	
	CTimedSound explosion1Snd;
	CTimedSound explosion2Snd;
	CTimedSound explosion3Snd;
	
	CTimedSound gunShot;
	CTimedSound companionShot;
	CTimedSound plasmaShot;
	CTimedSound laserShot;
	CTimedSound smartBombShot;
	CTimedSound sonicShot;
	CTimedSound magmaShot;
	
	
	CTimedSound itemGunSnd;
	CTimedSound itemBombSnd;
	CTimedSound itemMagmaSnd;
	CTimedSound itemLaserSnd;
	CTimedSound itemSonicSnd;
	CTimedSound itemRocketSnd;
	CTimedSound itemPlasmaSnd;
	CTimedSound item1UpSnd;
	CTimedSound itemHealthSnd;
	CTimedSound itemShieldSnd;
	CTimedSound itemCompanionSnd;
	
	Vector2 hudBombPosition;
	Vector2 hudBombPosition2;
	Texture2D hudBombTexture;
	
	Vector<CEnemy> enemies;
	Vector<CItem> items;
	Vector<CBullet> bullets;
	
	Vector<CEnemy> removeEnemies;
	Vector<CItem> removeItems;
	Vector<CBullet> removeBullets;
		
	// the player1 object
	CPlayer player1;
	
	Vector2 prevPos;
	Vector2 prevTouch;
	
	
	CBulletType bulletLaser;
	CBulletType bulletLaser2;
	
	boolean pause;
	
	// current level layout object (tiles etc.)
	CLevelLayoutObj mainLayout;
	CLayoutObjXNA levelEndLayout;
	
	CLayoutObjXNA buttonResume;
	CLayoutObjXNA buttonRestart;
	CLayoutObjXNA buttonMainMenu;
	
	CLayoutObjXNA buttonResumeHover;
	CLayoutObjXNA buttonRestartHover;
	CLayoutObjXNA buttonMainMenuHover;
	
	CLayoutObjXNA buttonLevelEndResume;
	CLayoutObjXNA buttonLevelEndRestart;
	CLayoutObjXNA buttonLevelEndResumeHover;
	CLayoutObjXNA buttonLevelEndRestartHover;
	
	Vector2 pausePos;
	

	boolean smartBombIconPressed1;
	boolean smartBombIconPressed2;
	
	boolean pauseIconPressed;
	
	float curLevelScrollingSpeed;
	
	float globalTime;
	
	float deathTimer;
	
	boolean gameFinished = false;
	
	Vector2 levelPos;
	
	Vector<CParticleEmitter> particleEmitter;
	
	float endBossKilled;
	
	boolean buttonResumeActivated;
	boolean buttonRestartActivated;
	boolean buttonMainMenuActivated;
	
	
	Vector<CParticleEmitter> removeEmitterList;
	
	float buttonBlinkTime;
	
	Vector2 tmpVector;
	
	
	@Override
	public void update(float time) {
		
		// Back acts as pause toggle during play, but on the level-end layout it means "resume", so
		// the layout stays closed to a second toggle.
		if (mainGame.isPressedBack() == true){


			if (levelEndLayout.visible == false)
				switchPause();
			else
				performeLevelEndResume();
		}

        if (mainGame.currentGamePadState[0] != null) {
            if (mainGame.currentGamePadState[0].isConnected) {
                // Edge-triggered: only the frame where button 8 goes from up to down counts, so
                // holding it does not flip pause every frame.
                if (mainGame.currentGamePadState[0].button[8] == true && mainGame.previousGamePadState[0].button[8] == false) {
                    if (levelEndLayout.visible == false)
                        switchPause();
                    else
                        performeLevelEndResume();
                }
            }
        }
		
		globalTime = time;
		
		// Per-frame scroll distance. Items, particle emitters and moveLevel all use this one value
		// so they scroll in step.
		curLevelScrollingSpeed = levelScrollingSpeed * time;

		
		
		// A hotspot spawns once its object is less than 256 units above the top edge, e.g. pos.Y +
		// YOffset = -200 spawns and -300 waits. Setting isThere afterwards makes each hotspot
		// spawn only once.
		for(CHotspot htspt : CLevelLayoutObj.hotspots){
			
			if(htspt.isThere == false){

				if(htspt.object.pos.Y+htspt.object.YOffset > -256 ){
					
					// The boss song starts before the formation is added, for the three boss
					// formation types only.
					if (htspt.type.type == EFORMATIONSTYPE.BOSS1_FORMATION1 || htspt.type.type == EFORMATIONSTYPE.BOSS2_FORMATION2 ||
							htspt.type.type == EFORMATIONSTYPE.BOSS3_FORMATION1)
						mainGame.playBossSong();

					
					addNewHotspot(htspt);
					
					htspt.isThere = true;
				}
			}
		}
		
		
		boolean xaxisleft = false;
		boolean xaxisright = false;
		
		boolean yaxisup = false;
		boolean yaxisdown = false;
		
		boolean buttonAPressed = false;
		boolean buttonBPressed = false;
		

		// Level scrolling, player update and gamepad steering run only while neither the pause
		// menu nor the level-end layout is shown.
		if (pause == false && levelEndLayout.visible == false) {
			
			
			
			mainLayout.update(time);
			
			// update data for player with joypad (move, shoot, dropBomb)
						
			// update data of the player
			player1.update(time);
						
			if (mainGame.currentGamePadState[0] != null){
				if (mainGame.currentGamePadState[0].isConnected){
			
					// if a is pressed
					if (mainGame.currentGamePadState[0].button[0] == true)
						player1.shoot();
					
					// if a smart bomb button is released
					if ((mainGame.currentGamePadState[0].button[1] == false && mainGame.previousGamePadState[0].button[1] == true)
							||
							(mainGame.currentGamePadState[0].button[4] == false && mainGame.previousGamePadState[0].button[4] == true)
							||
							(mainGame.currentGamePadState[0].button[5] == false && mainGame.previousGamePadState[0].button[5] == true)
							||
							(mainGame.currentGamePadState[0].button[6] == false && mainGame.previousGamePadState[0].button[6] == true)
							||
							(mainGame.currentGamePadState[0].button[7] == false && mainGame.previousGamePadState[0].button[7] == true))
							
						if (player1.nextSmartBombTimer <= 0)
							player1.dropSmartBomb(time);
						
						
					tmpVector.X = (float)mainGame.currentGamePadState[0].axis[0];
					// Dead zone: raw values between -1000 and 1000 become 0, so a resting stick
					// does not drift the ship.
					tmpVector.X = (tmpVector.X < 0) ? (tmpVector.X > -1000) ? 0 : tmpVector.X : (tmpVector.X < 1000) ? 0 : tmpVector.X;
					// Scales the raw axis to roughly -1..1, e.g. 16384 / 32768 = 0.5.
					tmpVector.X /= 32768;
					
					tmpVector.Y = (float)mainGame.currentGamePadState[0].axis[1];
					tmpVector.Y = (tmpVector.Y < 0) ? (tmpVector.Y > -1000) ? 0 : tmpVector.Y : (tmpVector.Y < 1000) ? 0 : tmpVector.Y;
					tmpVector.Y /= 32768;

					
					// At full deflection the ship moves player1.speed * time per frame; at 0.5 it
					// moves half that.
					tmpVector.X *= player1.speed * time;
					tmpVector.Y *= player1.speed * time;
					
					// Caps movement per frame at speed * time on each axis, whatever the axis
					// returns.
					tmpVector.X = MathHelper.Clamp(tmpVector.X, -player1.speed * time, player1.speed * time);
					tmpVector.Y = MathHelper.Clamp(tmpVector.Y, -player1.speed * time, player1.speed * time);
					
					// if x or y have changed
					if (tmpVector.X !=0 || tmpVector.Y != 0)
						player1.move(tmpVector.X, tmpVector.Y);
				}

			}
		}
		
		
		Vector2 tpos;
		
		// A new first touch records which HUD icon (bomb 1, bomb 2, pause) it landed on. The
		// action fires only on release.
		if (mainGame.currentToucheState.AnyTouch() == true && mainGame.previouseToucheState.AnyTouch() == false ){

			tpos = mainGame.currentToucheState.Position(0);

			if (MathHelper.collision2D(tpos.X,tpos.Y,1,1, hudBombPosition.X, hudBombPosition.Y, hudBombTexture.Width,hudBombTexture.Height) == true)
				smartBombIconPressed1 = true;
			else
				smartBombIconPressed1 = false;
			
			if (MathHelper.collision2D(tpos.X,tpos.Y,1,1, hudBombPosition2.X, hudBombPosition2.Y, hudBombTexture.Width,hudBombTexture.Height) == true)
				smartBombIconPressed2 = true;
			else
				smartBombIconPressed2 = false;
			
			if (MathHelper.collision2D(tpos.X,tpos.Y,1,1, pausePos.X, pausePos.Y, 100,100) == true)
				pauseIconPressed = true;
			else
				pauseIconPressed = false;
		}
		
		// A second finger going down re-tests the icons against pointer 1, so one finger can steer
		// while the other taps an icon.
		if (mainGame.currentToucheState.pointerCount == 2 && mainGame.previouseToucheState.pointerCount == 1 ){

			tpos = mainGame.currentToucheState.Position(1);

			if (MathHelper.collision2D(tpos.X,tpos.Y,1,1, hudBombPosition.X, hudBombPosition.Y, hudBombTexture.Width,hudBombTexture.Height) == true)
				smartBombIconPressed1 = true;
			else
				smartBombIconPressed1 = false;
			
			if (MathHelper.collision2D(tpos.X,tpos.Y,1,1, hudBombPosition2.X, hudBombPosition2.Y, hudBombTexture.Width,hudBombTexture.Height) == true)
				smartBombIconPressed2 = true;
			else
				smartBombIconPressed2 = false;
			
			if (MathHelper.collision2D(tpos.X,tpos.Y,1,1, pausePos.X, pausePos.Y, 100,100) == true)
				pauseIconPressed = true;
			else
				pauseIconPressed = false;
		}
		

		
		

		// On release of the last finger, any recorded icon fires and its flag is cleared, so it
		// fires only once.
		if (mainGame.currentToucheState.AnyTouch() == false && mainGame.previouseToucheState.AnyTouch() == true ){
			
			if (smartBombIconPressed1 == true){
				if (player1.nextSmartBombTimer <= 0)
					player1.dropSmartBomb(time);
				smartBombIconPressed1 = false;
			}
			if (smartBombIconPressed2 == true){
				if (player1.nextSmartBombTimer <= 0)
					player1.dropSmartBomb(time);
				smartBombIconPressed2 = false;
			}
			
			
			if (pauseIconPressed == true){
				switchPause();
				pauseIconPressed = false;
			}
		}
		
		
		// Dropping from two fingers to one releases an icon held by the second finger.
		if (mainGame.currentToucheState.pointerCount == 1 && mainGame.previouseToucheState.pointerCount == 2 ){
			if (smartBombIconPressed1 == true){
				player1.dropSmartBomb(time);
				smartBombIconPressed1 = false;
			}
			if (smartBombIconPressed2 == true){
				player1.dropSmartBomb(time);
				smartBombIconPressed2 = false;
			}
			
			
			if (pauseIconPressed == true){
				switchPause();
				pauseIconPressed = false;
			}
		}
		
		Vector2 tpausepos;
		Vector2 tpausepos2;

        if (pause == false && levelEndLayout.visible == false) {
            
            if (mainGame.currentToucheState.AnyTouch() == true) {

                // Touch steers only when no icon is held, or when more than one finger is down.
                // With an icon held, the loop covers only pointer 0.
                if ((smartBombIconPressed1 == false && smartBombIconPressed2 == false && pauseIconPressed == false) || mainGame.currentToucheState.pointerCount > 1)

                    for (int c = 0; c < ((smartBombIconPressed1 == false && smartBombIconPressed2 == false && pauseIconPressed == false) ? mainGame.currentToucheState.pointerCount : 1); c++) {
                        Vector2 tpos1;

                        // get current touche position of this touche point
                        // on the screen
                        tpos1 = mainGame.currentToucheState.Position(c);

                        // Any steering touch resets the scroll speed to its default.
                        levelScrollingSpeed = defaultLevelScrollingSpeed;
                        // if Y of the prevpos is -9999 (uninitialised) then
                        // assign current pos
                        if (prevPos.Y == -9999) {
                            prevPos.X = player1.pos.X;
                            prevPos.Y = player1.pos.Y;
                            prevTouch.X = tpos1.X;
                            prevTouch.Y = tpos1.Y;
                        } else {
                            // else calculate the new possible position and move
                            // the player to the new position
                            float tx = (tpos1.X - prevTouch.X) + prevPos.X;
                            float ty = (tpos1.Y - prevTouch.Y) + prevPos.Y;
                            player1.moveTo(tx, ty);

                            prevTouch.X = tpos1.X;
                            prevTouch.Y = tpos1.Y;

                        }
                        // move the player to given (touche-layout offset)
                        // and a fixed value
                        player1.moveTo(tpos1.X - mainLayout.XOffset, tpos1.Y - 150);
                        // player shoot
                        player1.shoot();
                    }

                else {
                    // No steering finger this frame: the drag state is reset, so the next touch
                    // starts fresh.
                    prevPos.Y = -9999;
                }
            }


            else {
                prevPos.Y = -9999;
            }

            if (player1.movedX == true) {
                // Parallax from the ship's X. pos.X = 150 gives p = 0, then 256, so the offset is
                // 106. pos.X = 1174 gives p = 1, then 0, so the offset is -150. The layout moves
                // opposite to the ship.
                float p = (player1.pos.X - 150) / 1024.0F;
                p = (p - 1) * -256.0F;

                mainLayout.setXOffsetIgnoreSpeedAll(mainLayout, -150 + p);
            }

            moveLevel(0, curLevelScrollingSpeed);
            
            
            // update all items
            for(CItem item : items){
                item.update(time);
            }
            
            // update the all used bullets
            for(CBullet bullet : bullets){
                if (bullet.isThere == true) {

                    bullet.update(time);

                    // if a bullet is out of of bound remove object and sprite
                    if (bullet.pos.Y < -50 || bullet.pos.Y > 1700 || bullet.pos.X
                            < -250 || bullet.pos.X > 2700) {
                        bullet.isThere = false;
                        removeBullets.add(bullet);
                    }
                }
            }
        
            for(CEnemy enemy : enemies){
                
                // update the enemy object
                enemy.update(time);
                    
                // Dead enemies that have fallen below Y 2800 are reported for removal.
                if (enemy.health <= 0 && enemy.pos.Y>2800){
                    reportEnemyRemove(enemy);
                }
                
                // if the enemy is there
                if (enemy.isThere == true){
                    
                    // if the enemy is collidable
                    if (enemy.hotspot.type.collidable == true){
                        
                        // collision with player1
                        if (enemy.playerHitUpdate(player1, time) == true  && player1.isDeath == false)
                            player1.dealDamage(enemy.hotspot.type.colDamage * time);

                        // if the enemy isn't death inspect all bullets for collision
                        if (enemy.isThere == true){
                            for(CBullet bullet : bullets){
                                
                                // if a bullet is fired from the player1 (or damages all)
                                // inspect collision with enemy
                                if(bullet.isThere == true && (bullet.player != null || bullet.type.damageAll == true)){
                                    // Bullets that are not destroyed on hit pass the frame time;
                                    // all others pass a fixed 0.02f.
                                    if (enemy.bulletHitUpdate(bullet, (bullet.type.doNotDestroy == true)? time : 0.02f) == true) {
                                        if (bullet.type.doNotDestroy == false) {
                                            bullet.isThere = false;

                                            removeBullets.add(bullet);
                                            
                                            if (bullet.type.type == EITEM.MAGMA)
                                            	createBulletRound(bulletLaser2, bullet.pos, null, bullet.player);

                                       } else{
                                           if(bullet.type.type == EITEM.SONIC){

                                               // A sonic bullet loses 2500 damage per second of
                                               // contact, e.g. 1000 damage is used up after 0.4 s
                                               // inside enemies.
                                               bullet.damage -= 2500  * time;

                                               if (bullet.damage <= 0){
                                                    bullet.isThere = false;

                                                    removeBullets.add(bullet);
                                               }
                                           } else
                                           if (bullet.type.type == EITEM.LASER){
                                               // A laser that hits gets userData 1.0f.
                                               bullet.userData = 1.0f;
                                           }
                                       }
                                    }
                                }

                                // stop inspecting at the first bullet that is gone
                                if (bullet.isThere == false)
                                    break;
                            // end of for inspect all bullets from player1 on collision with enemy
                            }
                        }
                    }

                    // if the enemy is there and collidable with other enemies
                    if (enemy.isThere == true && enemy.hotspot.type.collidableWithEnemys == true){
                        for (CEnemy enemy2 : enemies){
                            
                            if (enemy2.hotspot != enemy2.hotspot){
                                
                                // damage the enemy on collision
                                if (enemy2.enemyHitUpdate(enemy2, time) == true)
                                    enemy2.dealDamage(enemy2.hotspot.type.colDamage * time, null);
                            }
                        }
                    }
                }
            }
            
            // now check for collision between enemy bullets and player
            for(CBullet bullet : bullets){
                
                // These count as enemy bullets: those with no player, and those with both an enemy
                // and a player set. Player-only bullets never hit player1.
                if (bullet.isThere == true && ((bullet.player == null) || (bullet.enemy != null && bullet.player != null)) && player1.isDeath == false){
 
                    if (player1.getClipRect().Intersects(bullet.getClipRect()) == true){
                        
                        bullet.isThere = false;
                        removeBullets.add(bullet);
                        
                        if (bullet.type.type == EITEM.MAGMA)
                        	createBulletRound(bulletLaser, bullet.pos, bullet.enemy, bullet.player);
                        
                        // A shield shows the shield hit effect instead of the damage indicator.
                        // Damage is dealt either way.
                        if (player1.shield > 0){
                            indicateShieldHit(player1, bullet.pos);
                        }else{
                            indicateDamage(bullet,0,0, 0);
                        }
                        
                        // deal the damage
                        player1.dealDamage(bullet.getDamage(player1));
                    }
                }
            }
            
            // Runs after both collision passes, so rounds queued by magma hits this frame are
            // handled.
            performBulletRound();
            
            for(CItem item : items){
                
                item.pos.Y += curLevelScrollingSpeed;
                
                if (player1.isDeath == false && item.getClipRect().Intersects(player1.getClipRect()) == true) {
                    setItemToPlayer(player1, item.type);
                    
                    // Picking up one item removes every item that shares its hotspot, so a group
                    // is collected as a whole.
                    for(CItem item2 : items){
                        if (item.hotspot == item2.hotspot){
                            item2.isThere = false;

                            // now spawn a particle emitter
                            newEmitter(item2.image, item2.pos, Vector2.Zero, Vector2.Zero, Vector2.Zero, Vector2.Zero, 1.0f, 1.5f, 0.5f, 0.5f, 1.0f );
                            removeItems.add(item2);
                        }
                    }
                    
                   // At most one pickup is handled per frame.
                   break;
                }
            }
            
            // Emitters are shifted by the scroll amount before emitting, so particles stay in
            // place relative to the level.
            for(CParticleEmitter pe : particleEmitter){
                
                pe.offsetY += curLevelScrollingSpeed;
                
                pe.emitt();
                pe.update(time);
                
                if (pe.isThere == false)
                    removeEmitterList.add(pe);
            }
            
            if (removeEmitterList.size() > 0){
                
                for(CParticleEmitter rmel : removeEmitterList)
                    particleEmitter.remove(rmel);
            
                removeEmitterList.clear();
            }
            
            // Queued removals are applied only after every loop over these lists has finished.
            for(CItem item : removeItems)
                items.remove(item);
            
            removeItems.clear();
            
            for(CEnemy enemy : removeEnemies){
                enemy.isThere = false;
                
                enemies.remove(enemy);
            }
                
            removeEnemies.clear();
            
            for(CBullet bullet : removeBullets){
                bullet.isThere = false;
                // Clears inQueue so the bullet object can be queued again later.
                bullet.inQueue = false;
                
                bullets.remove(bullet);
            }
            
            removeBullets.clear();
            
            
            explosion1Snd.update(time);
            explosion2Snd.update(time);
            explosion3Snd.update(time);
            
            gunShot.update(time);
            companionShot.update(time);
            
            plasmaShot.update(time);
            laserShot.update(time);
            sonicShot.update(time);
            magmaShot.update(time);

            smartBombShot.update(time);
            
            itemGunSnd.update(time);
            itemBombSnd.update(time);
            itemMagmaSnd.update(time);
            itemLaserSnd.update(time);
            itemSonicSnd.update(time);
            itemRocketSnd.update(time);
            itemPlasmaSnd.update(time);
            item1UpSnd.update(time);
            itemHealthSnd.update(time);
            itemShieldSnd.update(time);
            itemCompanionSnd.update(time);
            
            // Once the level passes 83968 it is moved back. E.g. levelPos.Y = 84000 gives noff =
            // -20480 + (83968 - 84000) = -20512. Enemies get the same shift through yoffset.
            if (levelPos.Y > 83968.0F){
                float noff = -20480.0F + (83968.0F - levelPos.Y);
                
                moveLevel(0, noff);
                
                for(CEnemy enemy : enemies) {
                    enemy.yoffset += noff;
                }
            }
            
            // if current level ends with a boss
            if (mainGame.levelIndex == 5 || mainGame.levelIndex == 11 || mainGame.levelIndex == 17) {
            	
            	if (endBossKilled > 0) {
            		endBossKilled -= time;
            		
            		// let the player move forward
            		if (endBossKilled <= 0)
            			player1.moveDirection = 2;
            	}
            } else {
	            // level without boss: let the player move forward
            	// once the level end is reached
            	if (levelPos.Y > 62488.0F)
            		player1.moveDirection = 2;
            
            }         


            if (levelEndLayout.visible == false) {

                // The level counts as complete once a living ship has flown above Y -1600.
                if (player1.isDeath == false && player1.pos.Y < -800 * 2) {

                    // After level 17 the game-over screen is shown with gameOver false, marking a
                    // finished game; gameFinished is set and the all-complete achievement is
                    // awarded.
                    if (mainGame.levelIndex == 17) {
                        mainGame.levelEndScreen.gameOver = false;
                        mainGame.switchGameMode(com.prilanor.mace.EGMODE.GMODE_GAMEOVER);
                        gameFinished = true;

                        mainGame.setAchievmentAllComplete();
                    } else if (mainGame.isTrial == true && mainGame.levelIndex == 2) {
                        mainGame.levelEndScreen.gameOver = true;
                        mainGame.switchGameMode(EGMODE.GMODE_GAMEOVER);
                    } else {

                        // Any other level opens the level-end layout with Resume preselected. From
                        // the next frame on, play stops and the level-end scrolling below runs.
                        levelEndLayout.visible = true;
                        activateLevelEndResumeButton();
                    }
                }
            
            
                // With no lives left, deathTimer delays the switch to game over.
                if (player1.lifes == 0 && player1.isDeath == true){
                        
                    if (deathTimer > 0){
                        deathTimer -= time;
                    } else{
                        mainGame.levelEndScreen.gameOver = true;
                        mainGame.switchGameMode(com.prilanor.mace.EGMODE.GMODE_GAMEOVER);
                    }
                }
            }
            
            // Returning here keeps the level-end scrolling below out of frames in which play ran.
            return;
            
        } else {

            // Every 0.01 s the hover sprite of the selected button is toggled, which makes it
            // blink.
            if (buttonBlinkTime <= 0) {

                // update the 'button-blinking'
                if (buttonResumeActivated == true) {
                    buttonResumeHover.visible = !buttonResumeHover.visible;
                    buttonLevelEndResumeHover.visible = !buttonLevelEndResumeHover.visible;
                } else {
                    if (buttonRestartActivated == true) {
                        buttonRestartHover.visible = !buttonRestartHover.visible;
                        buttonLevelEndRestartHover.visible = !buttonLevelEndRestartHover.visible;
                    } else {
                        if (buttonMainMenuActivated == true) {
                            buttonMainMenuHover.visible = !buttonMainMenuHover.visible;
                        }
                    }
                }

                buttonBlinkTime = 0.01F;
            } else {
                buttonBlinkTime -= time;
            }

            if (mainGame.currentGamePadState[0] != null) {
                if (mainGame.currentGamePadState[0].isConnected) {

                    // Stick directions count only when they cross 30000 in this frame, so one push
                    // moves the selection one step.
                    if (mainGame.currentGamePadState[0].axis[0] > 30000 && mainGame.previousGamePadState[0].axis[0] < 30000)
                        xaxisright = true;
                    else
                        if (mainGame.currentGamePadState[0].axis[0] < -30000 && mainGame.previousGamePadState[0].axis[0] > -30000)
                            xaxisleft = true;


                    if (mainGame.currentGamePadState[0].axis[1] > 30000 && mainGame.previousGamePadState[0].axis[1] < 30000)
                        yaxisdown = true;
                    else
                        if (mainGame.currentGamePadState[0].axis[1] < -30000 && mainGame.previousGamePadState[0].axis[1] > -30000)
                            yaxisup = true;


                    if (mainGame.currentGamePadState[0].button[0] == true && mainGame.previousGamePadState[0].button[0] == false)
                        buttonAPressed = true;

                    if (mainGame.currentGamePadState[0].button[1] == true && mainGame.previousGamePadState[0].button[1] == false)
                        buttonBPressed = true;
                }


                // B closes the pause menu, but does nothing on the level-end layout.
                if (buttonBPressed == true && levelEndLayout.visible == false)
                    switchPause();

                if (levelEndLayout.visible == false) {

                    if (buttonResumeActivated == true) {

                        if (buttonAPressed == true)
                            performeResume();

                        // Pause menu cycle: down or right goes Resume, Restart, Main Menu, Resume;
                        // up or left goes the other way.
                        if (yaxisdown == true)
                            activateRestartButton();
                        else if (yaxisup == true)
                            activateMainMenuButton();
                        else if (xaxisright == true)
                            activateRestartButton();
                        else if (xaxisleft == true)
                            activateMainMenuButton();

                    } else if (buttonRestartActivated == true) {

                        if (buttonAPressed == true)
                            performeRestart();

                        if (yaxisdown == true)
                            activateMainMenuButton();
                        else if (yaxisup == true)
                            activateResumeButton();
                        else if (xaxisright == true)
                            activateMainMenuButton();
                        else if (xaxisleft == true)
                            activateResumeButton();

                    } else if (buttonMainMenuActivated == true) {

                        if (buttonAPressed == true)
                            performeMainMenu();

                        if (yaxisdown == true)
                            activateResumeButton();
                        else if (yaxisup == true)
                            activateRestartButton();
                        else if (xaxisright == true)
                            activateResumeButton();
                        else if (xaxisleft == true)
                            activateRestartButton();
                    }
                } else {


                    // The level-end layout has only two buttons, so any direction switches between
                    // them.
                    if (buttonResumeActivated == true) {

                        if (buttonAPressed == true)
                            performeLevelEndResume();

                        if (yaxisdown == true)
                            activateLevelEndRestartButton();
                        else if (yaxisup == true)
                            activateLevelEndRestartButton();
                        else if (xaxisright == true)
                            activateLevelEndRestartButton();
                        else if (xaxisleft == true)
                            activateLevelEndRestartButton();

                    } else if (buttonRestartActivated == true) {

                        if (buttonAPressed == true)
                            performeLevelEndRestart();

                        if (yaxisdown == true)
                            activateLevelEndResumeButton();
                        else if (yaxisup == true)
                            activateLevelEndResumeButton();
                        else if (xaxisright == true)
                            activateLevelEndResumeButton();
                        else if (xaxisleft == true)
                            activateLevelEndResumeButton();
                    }
                }
            }



            tpausepos = mainGame.currentToucheState.Position(0);
            tpausepos2 = mainGame.previouseToucheState.Position(0);

            // When the finger is lifted over a button, that button runs. The level-end layout
            // checks only its own two buttons.
            if (mainGame.currentToucheState.AnyTouch() == false && mainGame.previouseToucheState.AnyTouch() == true) {
                // if the touche ended
                if (levelEndLayout.visible == false) {
                    if (buttonResume.pointInObj(tpausepos.X, tpausepos.Y) == true)
                        performeResume();
                    else
                        if (buttonRestart.pointInObj(tpausepos.X, tpausepos.Y) == true)
                            performeRestart();
                        else if (buttonMainMenu.pointInObj(tpausepos.X, tpausepos.Y) == true)
                            performeMainMenu();
                } else {
                    if (buttonLevelEndResume.pointInObj(tpausepos.X, tpausepos.Y) == true)
                        performeLevelEndResume();
                    else
                        if (buttonLevelEndRestart.pointInObj(tpausepos.X, tpausepos.Y) == true)
                            performeLevelEndRestart();
                }
            } else if (tpausepos.X != tpausepos2.X || tpausepos.Y != tpausepos2.Y) {

                if (levelEndLayout.visible == false) {

                    if (buttonResume.pointInObj(tpausepos.X, tpausepos.Y) == true)
                        activateResumeButton();
                    else
                        if (buttonRestart.pointInObj(tpausepos.X, tpausepos.Y) == true)
                            activateRestartButton();
                        else if (buttonMainMenu.pointInObj(tpausepos.X, tpausepos.Y) == true)
                            activateMainMenuButton();
                } else {
                    if (buttonLevelEndResume.pointInObj(tpausepos.X, tpausepos.Y) == true)
                        activateLevelEndResumeButton();
                    else
                        if (buttonLevelEndRestart.pointInObj(tpausepos.X, tpausepos.Y) == true)
                            activateLevelEndRestartButton();
                }
            }


        }
        
        // if the levelEndScreen is activated
        if (levelEndLayout.visible == true){
            
            // let the items and enemies scroll
            moveLevel(0, time * 200);
            
            
            updateLevelEndScore(time);
                
            if (levelPos.Y > 83968.0F){
                float noff = -20480.0F + (83968.0F - levelPos.Y);
                
                moveLevel(0, noff);
                
                for(CEnemy enemy : enemies) {
                    enemy.yoffset += noff;
                }

            }
        }
	}


}
