package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.CLayoutObjXNA;
import com.prilanor.engine.Color;
import com.prilanor.engine.GameScreen;
import com.prilanor.engine.MiscHelper;
import com.prilanor.engine.SpriteBatch;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

import java.util.Vector;

public class CGameLoopScreen implements GameScreen
{
	private static int[] $SWITCH_TABLE$com$prilanor$mace$EFORMATIONSTYPE;

	float healthFactor;
	int difficulty;

	Vector<CBullet> bullets;
	Vector<CItem> items;
	Vector<CEnemy> enemies;
	Vector<CEnemy> removeEnemies;

	Vector<CParticleEmitter> particleEmitter;
	CParticleEmitter[] particleEmitterArray;
	int particleEmitterCount;

	Color tmpColor;//scratch color for the sonic fading
	Vector2 tmpVector4;
	Texture2D bulletLaserGlow;
	int players;
	CPlayer player1;
	boolean pause;
	float globalTime;

	float shieldBlink = 0;
	Vector2 shieldOrigin;
	Texture2D shieldTexture;

	MACE mainGame;
	SpriteBatch spriteBatch;
	float endBossKilled;


	public boolean isShooting(CEnemy enemy, float curTime)
	{
		boolean shoot = false;
		
		// BOSS2_FORMATION2 is exempt from the off-screen test, so it may shoot from any position;
		// every other type stops shooting once outside -50..2700 in X or -50..1700 in Y.
		if(enemy.hotspot.type.type!=EFORMATIONSTYPE.BOSS2_FORMATION2)
			if(enemy.pos.Y < -50 || enemy.pos.Y > 1700 ||
			   enemy.pos.X > 2700 || enemy.pos.X < -50)
				return false;
		
		// The case numbers come from the lookup table, not from the enum ordinals directly, so
		// they must be kept in step with that table's mapping.
		switch($SWITCH_TABLE$com$prilanor$mace$EFORMATIONSTYPE()[enemy.hotspot.type.type.ordinal()])
		{
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 36:
		case 37:
		case 38:
		case 39:
		case 40:
		case 41:
		case 43:
		case 44:
		case 45:
		case 46:
		case 47:
		case 48:
		case 49:
		case 50:
		case 51:
		case 52:
			//only the formation member matching userData shoots
			if(enemy.userData == enemy.index)
				shoot = true;
			return shoot;
			
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
			return true;
			
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
			return true;
			
		case 34:
		case 35:
		case 42:
		case 58:
			return true;

		// shoot is still false here, so these types never shoot.
		case 59:
		case 60:
		case 61:
		case 62:
		case 63:
		case 65:
		case 67:
			return shoot;
			
		case 64:
			return true;
		case 66:
			return true;
		case 68:
			return true;
			
		case 69:
			// Each member gets its own time window, offset by 0.1 per index: the member shoots
			// while curTime lies between index*0.1+1 and index*0.1+1.5. For example, index 2
			// shoots while curTime is between 1.2 and 1.7.
			float val = enemy.index*0.1f - curTime + 1; 
			if(val > -0.5f && val < 0)
				return true;
			break;
			
		case 70:
			return true;

		case 71:
		case 72:
		case 73:
		case 74:
		case 75:
		case 76:
		case 77:
		case 78:
			return true;

		default:
			break;
		}
		
		return true;
	}
	
	
	public void removeEnemy(CEnemy enemy)
	{
		removeEnemies.add(enemy);
	}
	
    /**
     * The batch must already be begun on entry, because the first Draw happens before any Begin.
     * On exit it is left begun with the default state, so callers can keep drawing.
     */
    public void drawLayout(CLevelLayoutObj obj, Color color)
    {
    	//the player, its companion, shield and trails are drawn on the layer with hookId 0
		if(obj.hookId == 0)
		{
			tmpVector4.X = player1.pos.X + obj.XOffset;
			tmpVector4.Y = player1.pos.Y;
			spriteBatch.Draw(player1.image[player1.currentImageIndex], tmpVector4, null, color, 0, player1.origin, 1, SpriteEffects.None, 0);
			if(player1.companion != null)
				player1.companion.draw(color, obj.XOffset);
			
			// The default batch is ended so the god-mode copy, the shield and the trails can be
			// drawn additively.
			spriteBatch.End();
			spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);
			
			if(player1.godMod > 0)
			{
				if(player1.currentBlinkTime > 0)
				{
					// The extra additive copy shows only while the timer is above 0.15 of its 0.3
					// reload, which makes the player blink.
					if(player1.currentBlinkTime > 0.15f)
					{
						spriteBatch.Draw(player1.image[player1.currentImageIndex], tmpVector4, null, color, 0, player1.origin, 1, SpriteEffects.None, 0);
					}
				}
				else
					player1.currentBlinkTime = 0.3f;
			}
			
			if(player1.shield > 0)
			{
				if(shieldBlink > 0)
					spriteBatch.Draw(shieldTexture, tmpVector4, null, color, 0, shieldOrigin, 1, SpriteEffects.None, 0);
				// shieldBlink cycles between -0.03 and 0.03, so the shield is drawn only on the
				// positive half and flickers about every 0.03 of globalTime.
				shieldBlink+=globalTime;
				if(shieldBlink > 0.03f)
					shieldBlink = -0.03f;
			}
			
			// This adds to the player position already stored in tmpVector4, which is why the
			// right trail below is computed from scratch again.
			tmpVector4.X += player1.leftTrailPos[player1.currentImageIndex].X;
			tmpVector4.Y += player1.leftTrailPos[player1.currentImageIndex].Y;
			spriteBatch.Draw(player1.anim.getTexture(), tmpVector4, null, color, 0, player1.origin, 1, SpriteEffects.None, 0);

			tmpVector4.X = player1.pos.X + obj.XOffset + player1.rightTrailPos[player1.currentImageIndex].X;
			tmpVector4.Y = player1.pos.Y + player1.rightTrailPos[player1.currentImageIndex].Y;
			spriteBatch.Draw(player1.anim2.getTexture(), tmpVector4, null, color, 0, player1.origin, 1, SpriteEffects.None, 0);

			spriteBatch.End();
			spriteBatch.Begin();
		}

    	for(CEnemy enemy : enemies)
    	{
    		if(enemy.hotspot.type.hookId != obj.hookId)
    			continue;
    		tmpVector4.X = enemy.pos.X + obj.XOffset;
    		tmpVector4.Y = enemy.pos.Y;
			enemy.drawBeforeBullet(tmpVector4, color);
    	}
		
		spriteBatch.End();			

		//each bullet uses its own blend state; sonic bullets fade with their damage
		for(CBullet bullet : bullets)
		{
			if(bullet.hookId != obj.hookId)
				continue;
			// Each bullet gets its own Begin/End pair because the blend state can differ per
			// bullet.
			spriteBatch.Begin(SpriteSortMode.Immediate, bullet.type.blend);
			tmpVector4.X = bullet.pos.X + obj.XOffset;
			tmpVector4.Y = bullet.pos.Y;
			if(bullet.type.type == EITEM.SONIC)
			{
				// Sonic bullets fade as their damage is used up. For example, damage 5 of a type
				// damage of 10 gives alpha 0.5.
				float alpha = bullet.damage/bullet.type.damage;
				MiscHelper.getNewColorFromAlpha(color, tmpColor, alpha);
			}
			spriteBatch.Draw(bullet.image,tmpVector4, null, bullet.type.type==EITEM.SONIC?tmpColor:color, bullet.rotation, bullet.type.origin, 1, SpriteEffects.None, 0);
			spriteBatch.End();
		}
		spriteBatch.Begin();
		
    	for(CEnemy enemy : enemies)
    	{
    		if(enemy.hotspot.type.hookId != obj.hookId)
    			continue;
    		tmpVector4.X = enemy.pos.X + obj.XOffset;
    		tmpVector4.Y = enemy.pos.Y;
			enemy.draw(tmpVector4, color);
    	}		
		
    	if(obj.hookId == 0)
    	{
    		for(CItem item : items)
    		{
    			tmpVector4.X = item.pos.X + obj.XOffset;
    			tmpVector4.Y = item.pos.Y;
    			spriteBatch.Draw(item.image,tmpVector4, null, color, 0, item.origin, 1, SpriteEffects.None, 0);
    			if(item.blink > 0)
    			{
	    			spriteBatch.Begin(SpriteSortMode.Immediate, BlendState.Additive);
	    			spriteBatch.Draw(item.image,tmpVector4, null, color, 0, item.origin, 1, SpriteEffects.None, 0);
	    			spriteBatch.End();
	    			spriteBatch.Begin();
    			}
    		}
    	}
    	
		for(CParticleEmitter pe : particleEmitter)
		{
			if(obj.hookId != pe.hookId)
				continue;
			if(pe.isOnPlayer == null)
			{
				if(!pe.noOffset)
					pe.offsetX = obj.XOffset;
			}
			else
			{
				pe.offsetX = pe.isOnPlayer.pos.X + obj.XOffset;
				pe.offsetY = pe.isOnPlayer.pos.Y;
			}
			pe.draw(color);
		}

		spriteBatch.End();
		
		//bullet glow
		spriteBatch.Begin(SpriteSortMode.Immediate, BlendState.Additive);
		
		for(CBullet bullet : bullets)
			if(bullet.hookId == obj.hookId)
			{
				if(bullet.type.type == EITEM.MAGMA)
				{
					tmpVector4.X = bullet.pos.X + obj.XOffset;
					// Bullets with no player are shifted down by 30, and player bullets are
					// shifted up by 30.
					tmpVector4.Y = bullet.pos.Y + ((bullet.player==null)?30:-30);
					spriteBatch.Draw(bullet.type.glow, tmpVector4, null, color, bullet.rotation, bullet.type.glowOrigin, 1, SpriteEffects.None, 0);
				}
				else if(bullet.type.type == EITEM.SONIC)
				{
					float alpha = bullet.damage/bullet.type.damage;
					MiscHelper.getNewColorFromAlpha(color, tmpColor, alpha);
					tmpVector4.X = bullet.pos.X + obj.XOffset;
					tmpVector4.Y = bullet.pos.Y;
					spriteBatch.Draw(bullet.type.glow,tmpVector4, null, tmpColor, bullet.rotation, bullet.type.glowOrigin, 1, SpriteEffects.None, 0);
				}
				else if(bullet.type.type == EITEM.LASER)
					if(bullet.userData != 0)
					{
						// userData is cleared so the laser glow is drawn only once until it is set
						// again.
						bullet.userData = 0;
						tmpVector4.X = bullet.pos.X + obj.XOffset - 30;
		    			tmpVector4.Y = bullet.pos.Y;
						spriteBatch.Draw(bulletLaserGlow, tmpVector4, null, color, bullet.rotation, bullet.type.origin, 1, SpriteEffects.None, 0);
					}
			}
		spriteBatch.End();
		spriteBatch.Begin();
    }
	

	/**
	 * Only the first particleEmitterCount pool slots are searched. Returns null when every slot is
	 * in use.
	 */
	public CParticleEmitter getFreeParticleEmitter()
	{
		CParticleEmitter emitter = null;
		for(int i=0;i<particleEmitterCount;++i)
			if(particleEmitterArray[i].isThere == false)
			{
				emitter = particleEmitterArray[i];
				break;
			}
		return emitter;
	}
	
	public void clearParticles()
	{
		// Slots are marked free before the list is cleared, so getFreeParticleEmitter can hand
		// them out again.
		for(CParticleEmitter p : particleEmitter)
			p.isThere = false;
		particleEmitter.clear();
	}
	
	public void reset()
	{
		clearParticles();
	}
	
	/**
	 * The difficulty index sets the health factor: 0 gives 0.5, 1 gives 1, and anything else gives
	 * 1.5. Two players add 0.5, so index 1 with two players gives 1.5. players must be set before
	 * this is called.
	 */
	public void setLevelDifficultyFromIndex(int index)
	{
		this.difficulty = index;
		
		if(index == 0)
			healthFactor = 0.5f;
		else
			if(index == 1)
				healthFactor = 1;
			else
				healthFactor = 1.5f;
		
		if(players == 2) healthFactor +=0.5f;
	}

	public void endLevel()
	{
		endBossKilled = 3;
	}
	

	boolean buttonResumeActivated;
	boolean buttonRestartActivated;
	boolean buttonMainMenuActivated;
	
	CLayoutObjXNA buttonResumeHover;
	CLayoutObjXNA buttonRestartHover;
	CLayoutObjXNA buttonMainMenuHover;
	
	public void activateResumeButton()
	{
    	resetAllHoverButtons();
		buttonResumeHover.visible = true;
		buttonResumeActivated = true;
	}
	public void activateRestartButton()
	{
    	resetAllHoverButtons();
		buttonRestartHover.visible = true;
		buttonRestartActivated = true;
	}
	public void activateMainMenuButton()
	{
    	resetAllHoverButtons();
		buttonMainMenuHover.visible = true;
		buttonMainMenuActivated = true;
	}

	public void performeResume()
	{
		pause = false;
	}

	public void performeRestart()
	{
		mainGame.loadCurrentLevelData();
		pause = false;
	}
	
	public void performeMainMenu()
	{
		pause = false;
		mainGame.switchGameMode(EGMODE.GMODE_MENU);
	}
	
	public void activateLevelEndResumeButton()
	{
    	resetAllHoverButtons();
		buttonLevelEndResumeHover.visible = true;
		buttonResumeActivated = true;
	}
	public void activateLevelEndRestartButton()
	{
    	resetAllHoverButtons();
		buttonLevelEndRestartHover.visible = true;
		buttonRestartActivated = true;
	}	
	

	public void performeLevelEndResume()
	{
        mainGame.levelIndex++;
        // Moving past the last level wraps back to level 0.
        if(mainGame.levelIndex>=mainGame.levelDirs.length)
        	mainGame.levelIndex= 0;
        
        // Levels 6 and 12 award a world achievement and go through the loading screen instead of
        // loading directly.
        if(mainGame.levelIndex==6 || mainGame.levelIndex==12)
        {
        	if(mainGame.levelIndex==6)
        		mainGame.setAchievmentW1Complete();
        	if(mainGame.levelIndex==12)
        		mainGame.setAchievmentW2Complete();
        	
        	mainGame.loadingScreen.setLevel(mainGame.levelIndex);
            mainGame.switchGameMode(EGMODE.GMODE_LOADING);
        }
        else
            loadLevel(mainGame.levelIndex);
        
        mainGame.saveCurrentLevelData();
		levelEndLayout.visible = false;
	}

	public void performeLevelEndRestart()
	{
		mainGame.loadCurrentLevelData();
		levelEndLayout.visible = false;
	}
	
	CLayoutObjXNA buttonLevelEndResumeHover;
	CLayoutObjXNA buttonLevelEndRestartHover;
	CLayoutObjXNA levelEndLayout;

    public void resetAllHoverButtons()
	{
		buttonResumeActivated = false;
		buttonRestartActivated = false;
		buttonMainMenuActivated = false;
		
		buttonResumeHover.visible = false;
		buttonRestartHover.visible = false;
		buttonMainMenuHover.visible = false;

		buttonLevelEndResumeHover.visible = false;
		buttonLevelEndRestartHover.visible = false;
	}

	public int subHotspotEnemy(CEnemy enemy)
	{
		
		// Items drop only when this kill brings the hotspot count to exactly 0.
		enemy.hotspot.count--;
		if (enemy.hotspot.count == 0)
		{
			if(enemy.hotspot.dropItem > 0)
			{
				int increment = 300;
				// Since count is 0 at this point, this gives 300. Each dropped item then adds
				// another 300, so the drops are spread out as 300, 600, 900 and so on.
				int xVelocity = (enemy.hotspot.count / 2 - 1) * -increment;
				if (enemy.hotspot.item1Up)
				{
					addItem(enemy, EITEM.ONEUP.ordinal(), xVelocity);
					xVelocity += increment;
				}
				if (enemy.hotspot.itemBomb == true)
				{
					addItem(enemy, EITEM.BOMB.ordinal(), xVelocity);
					xVelocity += increment;
				}
				if (enemy.hotspot.itemCompanion == true)
				{
					// A player who already has a companion gets a random health, shield or bomb
					// drop instead.
					if (player1.companion == null)
						addItem(enemy, EITEM.COMPANION.ordinal(), xVelocity);
					else
					{
						int val = mainGame.randomNext(300);
						if (val > 200)
							addItem(enemy, EITEM.HEALTH.ordinal(), xVelocity);
						else
							if (val > 100)
								addItem(enemy, EITEM.SHIELD.ordinal(), xVelocity);
							else
								addItem(enemy, EITEM.BOMB.ordinal(), xVelocity);
					}
					xVelocity += increment;
				}
				if (enemy.hotspot.itemGun == true)
				{
					addItem(enemy, EITEM.GUN.ordinal(), xVelocity);
					xVelocity += increment;
				}
				if (enemy.hotspot.itemHealth == true)
				{
					addItem(enemy, EITEM.HEALTH.ordinal(), xVelocity);
					xVelocity += increment;
				}
				if (enemy.hotspot.itemLaser == true)
				{
					addItem(enemy, EITEM.LASER.ordinal(), xVelocity);
					xVelocity += increment;
				}
				if (enemy.hotspot.itemMagma == true)
				{
					addItem(enemy, EITEM.MAGMA.ordinal(), xVelocity);
					xVelocity += increment;
				}
				if (enemy.hotspot.itemPlasma == true)
				{
					addItem(enemy, EITEM.PLASMA.ordinal(), xVelocity);
					xVelocity += increment;
				}
				if (enemy.hotspot.itemRocket == true)
				{
					// A player who already has a second weapon gets a random health, shield or
					// bomb drop instead.
					if(player1.secondBulletType == null)
						addItem(enemy, EITEM.ROCKET.ordinal(), xVelocity);
					else
					{
						int val = mainGame.randomNext(300);
						if (val > 200)
							addItem(enemy, EITEM.HEALTH.ordinal(), xVelocity);
						else
							if (val > 100)
								addItem(enemy, EITEM.SHIELD.ordinal(), xVelocity);
							else
								addItem(enemy, EITEM.BOMB.ordinal(), xVelocity);
					}
					xVelocity += increment;
				}
				if (enemy.hotspot.itemShield == true)
				{
					addItem(enemy, EITEM.SHIELD.ordinal(), xVelocity);
					xVelocity += increment;
				}
				if (enemy.hotspot.itemSonic == true)
				{
					addItem(enemy, EITEM.SONIC.ordinal(), xVelocity);
					xVelocity += increment;
				}
			}
		}
		// A return of 0 means this enemy was the last one in its hotspot.
		return enemy.hotspot.count;
    }

    /**
     * Always returns player1; pos is not used.
     */
    public CPlayer getNearestPlayer(Vector2 pos)
    {
        return player1;
    }

    Vector2 tmpVector3;
    public CEnemy getNearestEnemy(Vector2 pos)
    {
    	CEnemy final_enemy = null;
    	// Squared distances are compared, so no square root is needed. Returns null when no live,
    	// collidable enemy is within -100..2300 in X and -100..1700 in Y.
    	float lenght = 100000000.f;
    	
    	for(CEnemy enemy : enemies)
        {
            if (!enemy.hotspot.type.collidable)
                continue;

            if (enemy.health <= 0)
                continue;
            if (enemy.pos.Y < -100 || enemy.pos.Y > 1700 || enemy.pos.X < -100 || enemy.pos.X > 2300)
                continue;

            Vector2.Sub(enemy.getNearestPos(pos), pos, tmpVector3);
            float reslenght = tmpVector3.LengthSquared();
            
            if (reslenght < lenght)
            {
            	lenght = reslenght;
                final_enemy = enemy;
            }
        }
        return final_enemy;
    }
	public boolean reportEnemyDestroyed(CEnemy enemy, CPlayer player)
	{
		// Kills are counted only when a player is given.
		if(player!=null)
        {
			player.enemysKilled++;
            mainGame.setAchievmentByKills(player.enemysKilled);
        }
		switch ($SWITCH_TABLE$com$prilanor$mace$EFORMATIONSTYPE()[enemy.hotspot.type.type.ordinal()])
		{
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
                //only the middle member of the formation explodes
                if (enemy.index == enemy.hotspot.type.size / 2)
                    enemy.indicateExplosion(enemy.pos);
                break;
            default:
                enemy.indicateExplosion(enemy.pos);
                break;
		}

		int hotspc = subHotspotEnemy(enemy);
		
		// Bullets drop this enemy as a target so they do not keep following it.
		for(CBullet bullet : bullets)
		{
			bullet.clearTarget(enemy);
		}
		
		return hotspc == 0;
	}

	/**
	 * The enemy is queued in removeEnemies instead of being removed from enemies directly, so this
	 * can be called while enemies is being iterated.
	 */
	public void reportEnemyRemove(CEnemy enemy)
	{
		enemy.isThere = false;
		
		for(CBullet bullet : bullets)
		{
			bullet.clearTarget(enemy);
		}
		removeEnemy(enemy);
	}
	    
}
