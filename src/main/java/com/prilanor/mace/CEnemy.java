/*
 * Base enemy that a game loop drives once per frame: init binds it to a hotspot and resets its
 * state, then update follows a formation path, turns, shoots and keeps the cooldown timers. The
 * hit-test methods check this enemy's clip rectangle against a bullet, player or other enemy. On
 * overlap they pass damage scaled by frame time to dealDamage, which reports a kill to the game
 * loop and awards score. Subclasses replace getClipRect, shoot, draw and often update, so the base
 * versions mostly act as defaults.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.Color;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.Vector2;

public class CEnemy
{
	public MACE mainGame;
	
	public Vector2 pos = new Vector2();
	public Vector2 absolutePos = new Vector2();
	public Vector2 origin = new Vector2();
	
	public float levelScrollOffset = 0;
	
	public float curTime = 0;
	public boolean isThere = false;
	public int index = 0;
	
	public float health = 20;
	public CBulletType bulletType;
	public float curshootSpeed = 0;
	public float rotation = 0;
	
	public float rotationsmode = 0;
	public int lastIndx = -1;
	
	public float healthIndicator = 0;
	
	public boolean doNotRotate = false;
	public Vector2 particleVelocityA = new Vector2(100,100);
    public Vector2 particleVelocityB = new Vector2(-100,-100);
	
    public float userData = 0;
    public float userData2 = 0;
    public float userData3 = 0;
    public float userData4 = 0;
    public float userData5 = 0;
    
    public int score = 10;
    
    public float yoffset = 0;
    
    public Rectangle rect = new Rectangle(); // Rect for Hittest
    public CHotspot hotspot;
    
    public Vector2 tmpVec = new Vector2();
    public Vector2 tmpVec2 = new Vector2();
	
	public CEnemy(MACE mGame)
	{
		mainGame = mGame;
	}
	
	/**
	 * Parks pos far off screen at -5000 until the first update places it. Health comes from the
	 * hotspot type scaled by the loop's factor, so startHealth 20 with factor 1.5 gives 30.
	 */
	public void init(CHotspot spot,int Index)
	{
		index = Index;
		curTime = 0;
		yoffset = 0;
		healthIndicator = 0;
		
		isThere = true;
		pos.X = -5000.0f;
		pos.Y = -5000.0f;
		hotspot = spot;
		health = spot.type.startHealth*mainGame.gameLoop.healthFactor;
		curshootSpeed = 0;
	}
	
	public Rectangle getClipRect()
	{
		return rect;
	}
	
	public void indicateExplosion(Vector2 ppos)
	{
		// With no explosion animation nothing is spawned and no sound plays.
		if(hotspot.type.explosionAnim == null) return;
		mainGame.gameLoop.tmpVector3.X = ppos.X-20;
        mainGame.gameLoop.tmpVector3.Y = ppos.Y-20;
        mainGame.gameLoop.tmpVector2.X = ppos.X+20;
        mainGame.gameLoop.tmpVector2.Y = ppos.Y+20;
        CParticleEmitter emitter = mainGame.gameLoop.getFreeParticleEmitter();

        // Random scale, about 2.0 to 4.0 after dividing by 100, shared by both emitters so the
        // flash and the glow match in size.
        float scale = (mainGame.randomNext(200,400) / 100.0f);
        // Each emitter is only added when the pool had a free one, so either effect can be skipped
        // on its own.
        if(emitter != null)
        {
            emitter.hookId = hotspot.type.hookId;
            emitter.init(hotspot.type.explosionAnim,ppos,ppos,Vector2.Zero,Vector2.Zero,scale,scale,0,0,0);
            emitter.blend = BlendState.AlphaBlend;
            emitter.dontFade = true;
            emitter.emitt(1);
            mainGame.gameLoop.particleEmitter.add(emitter);
        }
        
        emitter = mainGame.gameLoop.getFreeParticleEmitter();
        if(emitter != null)
        {
            emitter.hookId = hotspot.type.hookId;
        	emitter.init(mainGame.gameLoop.particleTextureGlow2,ppos,ppos,Vector2.Zero,Vector2.Zero,scale,scale,0.5f,0,0);
            emitter.emitt(1);
            mainGame.gameLoop.particleEmitter.add(emitter);
        }
        mainGame.gameLoop.playRandomExplosionSound();
	}
	
	public void shoot()
	{
		if(!isThere || bulletType == null) return;
		
		// Fires only when the cooldown is exactly 0, which is why update clamps it to 0, and only
		// while pos is inside roughly -50..2700 by -50..1700.
		if(curshootSpeed == 0&&!(pos.Y < -50) &&!(pos.Y > 1700) &&!(pos.X < -50) &&!(pos.X > 2700))
		{
			// The shot angle is rotation plus π/2, so rotation 0 fires at π/2.
			mainGame.gameLoop.addBullet(bulletType, pos, rotation + ((float) (Math.PI / 2)), null, this,false,0);
			curshootSpeed = bulletType.shootSpeed;
			bulletType.playSound();
		}
	}
	
	public void update(float time)
	{
		// Removal is reported once maxTime is reached, but the rest of this update still runs.
		if(hotspot.type.maxTime <= curTime)
		{

			mainGame.gameLoop.reportEnemyRemove(this);
		}
		if(health <= 0)
		{
			// A dead enemy no longer follows its formation and only keeps its Y in step with the
			// hotspot object.
			pos.Y = this.absolutePos.Y + hotspot.object.pos.Y +hotspot.object.YOffset;
		}else
		{
			if(healthIndicator > 0)
			{
				healthIndicator -= time;
			}
			// Grows with curTime. Subclasses subtract it from pos.Y after this call to offset
			// level scrolling.
			levelScrollOffset = mainGame.gameLoop.levelScrollingSpeed *curTime + yoffset;

			if(curshootSpeed > 0)
			{
				curshootSpeed -= time;
				if(curshootSpeed < 0) curshootSpeed = 0;
			}
			Vector2 newPos = mainGame.gameLoop.getFormationPos(this, curTime);
			
			rotationsmode = mainGame.gameLoop.getFormationRotation(this, curTime);
			// When turning toward the player, the position is refreshed first so that the aim uses
			// this frame's pos.
			if (rotationsmode == mainGame.gameLoop.ROTATETOPLAYER)
			{
				absolutePos.X = newPos.X ;
				absolutePos.Y = newPos.Y ;
				
				pos.X = absolutePos.X + hotspot.object.pos.X ;
	        	pos.Y = absolutePos.Y + hotspot.object.pos.Y + hotspot.object.YOffset ;
				
				Vector2.Sub(pos, mainGame.gameLoop.getNearestPlayer(pos).pos, tmpVec);
		        rotation = (float)(Math.atan2(tmpVec.Y, tmpVec.X) + (float)Math.PI/2.0f);
			}else
			{
				if (rotationsmode == mainGame.gameLoop.ROTATETOFLYDIRECTION)
				{
					// absolutePos still holds last frame's position here, so the difference is the
					// movement direction. This is why the position update for this mode is put off
					// until after shooting.
					Vector2.Sub(newPos, absolutePos, tmpVec);
					
					if(!doNotRotate)
					{
						// The result is wrapped into 0..2π.
						rotation = (float)(Math.atan2(tmpVec.Y, tmpVec.X) - (float)Math.PI/2.0f);
						
						while(rotation > (float)(2*Math.PI)) rotation -= (float)(2*Math.PI);
						while(rotation < 0) rotation += (float)(2*Math.PI);
						
					}
				}else
				{
					// Any other value is taken as a fixed angle.
					rotation = rotationsmode;
				}
			}
				
			if (mainGame.gameLoop.isShooting(this, curTime))
			{
				shoot();
			}
			
			if (rotationsmode != mainGame.gameLoop.ROTATETOPLAYER)
			{
				absolutePos.X = newPos.X ;
				absolutePos.Y = newPos.Y ;
				
				pos.X = absolutePos.X + hotspot.object.pos.X ;
	        	pos.Y = absolutePos.Y + hotspot.object.pos.Y + hotspot.object.YOffset ;
			}
		}
		// Advanced last, so every formation query in this frame used the time before this step.
		curTime += time;
	}

	public void dealDamage(float damage, CPlayer player)
	{
		boolean lastEnemy = false;
		float shealth = health;
		
		// Damage only applies below Y 200. A hit above that still counts in the hit tests but
		// changes nothing.
		if(pos.Y > 200) health -= damage;
		
		if(health <= 0)
		{
			health = 0;
			lastEnemy = mainGame.gameLoop.reportEnemyDestroyed(this, player);
			mainGame.gameLoop.reportEnemyRemove(this);;
		}
		
		// On the last kill the player gets score times the type size, otherwise the health
		// actually removed. Health 5 and damage 8 clamp to 0 and award 5.
		if(player != null) player.addScore((lastEnemy)?score*hotspot.type.size:(shealth-health));
	}
	
	public void draw(Vector2 origin, Color defaultSceneColor)
	{
		// override This Methode, Bro!
		
	}
	
	public void drawBeforeBullet(Vector2 origin, Color defaultSceneColor)
	{
		// override This Methode, Bro!
		
	}
	
	public boolean bulletHitUpdate(CBullet bullet,float time)
	{
		if(health <= 0) return false;
		
		// Damage is a rate times frame time, and true is returned on any overlap even when
		// dealDamage applied none.
		if(bullet.getClipRect().Intersects(this.getClipRect()))
		{
			mainGame.gameLoop.indicateDamage(bullet,0,0,hotspot.type.hookId);
			dealDamage(bullet.getDamage(bullet.player)*time,bullet.player);
			return true;
		}else return false;
	}
	
	public boolean playerHitUpdate(CPlayer player,float time)
	{
		if(health <= 0) return false;
		
		if(player.getClipRect().Intersects(this.getClipRect()))
		{
			dealDamage(player.colDamage*time,player);
			return true;
		}else return false;
	}
	
	public boolean enemyHitUpdate(CEnemy enemy,float time)
	{
		if(health <= 0) return false;
		
		if(enemy.getClipRect().Intersects(this.getClipRect()))
		{
			dealDamage(enemy.hotspot.type.colDamage*time,null);
			return true;
		}else return false;
	}
	
	/**
	 * Default target is the enemy's own position.
	 */
	public Vector2 getNearestPos(Vector2 pos)
	{
		// override this to implement a nice behavior of the minievil. Decide if he is going to target a exact position or the player.
		
		return this.pos;
	}
}
