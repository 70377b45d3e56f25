/*
 * Holds one player ship's state and runs its per-frame behaviour: movement, tilt frame, firing
 * cooldowns, smart bombs, damage, respawn and the HUD score counter. Input code either sets a
 * target with moveTo, which update then approaches at speed, or steps the ship directly with move,
 * which only works while the ship is at rest. update(time) counts down every timer, emits smoke
 * and engine-trail particles, fires the delayed plasma ring and moves pos toward endPos. The
 * scratch vectors tmpVec, tmpVec2 and tmpVec3 are shared by several methods and are overwritten
 * freely, so no method can rely on their contents between calls.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.CAnimObject;
import com.prilanor.engine.MathHelper;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

public class CPlayer
{
	/**
	 * Element 0 supplies the ship size used for the origin, the bomb spawn point, the respawn
	 * height and the movement bounds.
	 */
	public Texture2D[] image;
	public CAnimObject anim;
	public CAnimObject anim2;
	public Vector2 pos = new Vector2();
	public Rectangle rect = new Rectangle();
	public Vector2 origin = new Vector2();
	/**
	 * Target position; update eases pos toward it, and move keeps it equal to pos.
	 */
	public Vector2 endPos = new Vector2();
	public Vector2 tmpVec = new Vector2();
	public Vector2 tmpVec2 = new Vector2();
	public Vector2 tmpVec3 = new Vector2();
	/**
	 * 0 is the entry phase: the target is kept 100 above the ship until it reaches y 1100, then
	 * this becomes 1; 2 keeps pushing the target upward with no end test.
	 */
	public int moveDirection = 0;
	public float plasmaRingDelay = 0;
	public float nextSmartBombTimer = 0;
	public float currentBlinkTime = 0;
	public float shield = 0;
	/**
	 * Seconds of invulnerability left; dealDamage ignores hits while this is above zero, and a
	 * respawn sets it to 5.
	 */
	public float godMod = 3;
	public float speed = 1500;
	/**
	 * Weapon cooldowns in seconds; update clamps them to exactly 0 because shoot only fires when a
	 * cooldown equals 0.
	 */
	public float curshootSpeed = 0;
	public float curSecondshootSpeed = 0;
	public boolean movedX = false;
	public float health = 100;
	public int lifes = 5;	
	public CBulletType bulletType;
	public CBulletType secondBulletType=null;
	public CCompanion companion = null;
	public float colDamage = 1000;
	public Vector2[] leftTrailPos;
	public Vector2[] rightTrailPos;
	public MACE mainGame;
	public int weaponLevelGun = 0;
	public int weaponLevelPlasma = 0;
	public int weaponLevelMagma = 0;
	public int weaponLevelLaser = 0;
	public int weaponLevelSonic = 0;
	public float sbombEmitterTime = 0;
	public float sbombEmitterTimer = 0;
	public int smartBombs = 0;
	public String bombString ="0";
	public String scoreString ="0";
	public float score=0;
	/**
	 * Starts just below zero so the first counter tick runs: the gap truncates to 0, the +1 step
	 * gives 0.9, and the clamp brings it back to a score of 0.
	 */
	public float currentScoreShow = -0.1f;
	public float updateShowScore = 0.0f;
	public Vector2 scorePos = new Vector2();
	public Vector2 smartBombsPos= new Vector2();
	public Vector2 smartBombsPos2= new Vector2();
	public float smoke = 0;
	public float trail = 0;
	/**
	 * Tilt value from 0 to 500 with 250 as level; currentImageIndex is derived from it in bands of
	 * 100 and selects the trail offsets.
	 */
	public float fcurrentImageIndex = 200;
	public int currentImageIndex = 2;
	public boolean currentFrameMoved = false;
	public int player = 1;
	public boolean isDeath = false;
	public int enemysKilled = 0; 
	public int bulletsFired = 0; 
	/**
	 * Puts the ship 1000 below the safe area with entry phase 0, so update flies it back in under
	 * 3 seconds of invulnerability.
	 */
	public void reset()
	{
		godMod =3;
		movedX = false;
		health = 100;
		moveDirection = 0;	
		pos.Y = mainGame.tileSafeArea.Height + mainGame.tileSafeArea.Y+1000;
		if (companion!=null)
			companion.setPlayer(this);
	}
	
	/**
	 * Negative values consume bombs; bombString is rebuilt so the HUD text always matches the
	 * count.
	 */
	public void addSmartBomb(int v)
	{
		smartBombs+=v;
		bombString = Integer.toString(smartBombs);
	}
	
	/**
	 * The running total is truncated to an int before the achievement check.
	 */
	public void addScore(float s)
	{
		score+=s;
		mainGame.setAchievmentByScore((int)score);
	}
	
	/**
	 * Every 0.1 seconds, moves the displayed score toward the real one by one power-of-ten step;
	 * e.g. a gap of 12345 adds 10000, then a gap of 2345 adds 1000, and so on, so large gains roll
	 * up quickly. The display only counts upward.
	 */
	public final void updateScore(float time)
	{
		
		updateShowScore-=time;
		if (updateShowScore<=0 )
		{
			if (currentScoreShow<score)
			{
				int dif=(int)(score-currentScoreShow);
				if (dif > 100000)
					currentScoreShow+=100000;
				else if (dif > 10000)
					currentScoreShow+=10000;
				else if (dif > 1000)
					currentScoreShow+=1000;
				else if (dif > 100)
					currentScoreShow+=100;
				else if (dif > 10)
					currentScoreShow+=10;
				else
					currentScoreShow+=1;
				// The +1 step can pass a score that is less than one away, so the display is
				// capped at the real value.
				if (score<currentScoreShow)
					currentScoreShow=score;
				scoreString = Integer.toString((int)currentScoreShow);
			}
			updateShowScore=0.1f;
		}
	}
	
	/**
	 * Fires 18 gun bullets in a full circle from the ship's lower edge, schedules the plasma ring
	 * and particle burst that update releases, spends one bomb and clears every bullet that has no
	 * owning player.
	 */
	public void dropSmartBomb(float time)
	{
		
		if (!isDeath && smartBombs > 0)
		{
			nextSmartBombTimer = 0.25f;
			tmpVec.X = pos.X;
			tmpVec.Y = pos.Y + image[0].halfHeight;
			
			// Angles 10, 30, … 350: 18 bullets, set 10 degrees apart from the plasma ring fired
			// later.
			for(int i=10;i<370;i+=20)
			{
				mainGame.gameLoop.addBullet(mainGame.gameLoop.bulletGunSmart, tmpVec, MathHelper.toRadians(i), this, null, false, 0);
			}
			plasmaRingDelay = 0.25f;
			sbombEmitterTime = 0.1f;
			mainGame.gameLoop.smartBombShot.play();
			addSmartBomb(-1);
			// Bullets are flagged and queued in removeBullets rather than taken out of the list
			// being iterated.
			for(CBullet b : mainGame.gameLoop.bullets)
			{
				if (b.player == null)
				{
					b.isThere=false;
					mainGame.gameLoop.removeBullets.add(b);
				}					
			}
		}
	}
	
	/**
	 * The game loop must already exist, because the HUD positions are read from it here.
	 */
	public CPlayer(MACE game,Texture2D[] img, CAnimObject trailImage, CBulletType type1, CBulletType type2)
	{
		image = img;
		mainGame = game;
		origin.X = img[0].halfWidth;
		origin.Y = img[0].halfHeight;
		bulletType = type1;
		secondBulletType=type2;
		scorePos.X = mainGame.gameLoop.hudTopLeftPosition.X+20;
		scorePos.Y =mainGame.gameLoop.hudTopLeftPosition.Y+40;
		smartBombsPos2.X =smartBombsPos.X=(mainGame.gameLoop.hudBombPosition.X + 210);
		smartBombsPos2.Y =smartBombsPos.Y= mainGame.gameLoop.hudBombPosition.Y + 100;
		anim = new CAnimObject(trailImage,game);
		anim2 = new CAnimObject(trailImage,game);
		// Starting the second trail animation two frames ahead keeps the two engine trails from
		// flickering in step.
		anim2.setFramePos(2);
		// One engine offset per tilt frame, indexed by currentImageIndex.
		leftTrailPos = new Vector2[5]; 		
		leftTrailPos[0] = new Vector2(6,101);
		leftTrailPos[1] = new Vector2(4,101);
		leftTrailPos[2] = new Vector2(3,101);
		leftTrailPos[3] = new Vector2(-4,101);
		leftTrailPos[4] = new Vector2(4,101);
		rightTrailPos = new Vector2[5]; 			
		rightTrailPos[0] = new Vector2(46,101);
		rightTrailPos[1] = new Vector2(58,101);
		rightTrailPos[2] = new Vector2(59,101);
		rightTrailPos[3] = new Vector2(58,101);
		rightTrailPos[4] = new Vector2(49,101);
	}
	
	public void update(float time)
	{
		if (isDeath)
			return;
		
		// Timers, particles and movement all stop once the player is out of lives.
		updateScore(time);
		
		// Once the count is reached, the achievement call repeats on every frame.
		if (bulletsFired >=50000)
		{
			mainGame.setAchievment50kBullets();
		}
		
		anim.update(time);
		anim2.update(time);
		
		if (moveDirection == 0)
		{
			endPos.Y =  pos.Y - 100;
			if (companion != null)
				companion.moveTo(endPos.X, endPos.Y);
			if (pos.Y <= 1600-500)
				moveDirection = 1;
		}
		else if (moveDirection == 2)
		{
			endPos.Y =  pos.Y - 100;
			if (companion != null)
				companion.moveTo(endPos.X, endPos.Y);
		}
		if (nextSmartBombTimer > 0)
			nextSmartBombTimer-=time;
		// Particle effects only run at a detail level above zero.
		if (mainGame.detailLevel >0)
		{
			// At 30 health or less, a smoke puff every 0.05 s; at 50 or less, every 0.1 s. The
			// timer is reset even when the emitter pool is empty, so a puff is skipped rather than
			// retried each frame.
			if (health <=30)
			{
				if (smoke <=0)
				{
				CParticleEmitter emitter = mainGame.gameLoop.getFreeParticleEmitter();
				smoke = 0.05f;
					if (emitter != null)
					{
						emitter.hookId =0;
						tmpVec.X = 50;
						tmpVec.Y = 100;
						tmpVec2.X =  -50;
						tmpVec2.Y = 200;
						
						emitter.init(mainGame.gameLoop.particleSmokeTexture,pos, pos, tmpVec, tmpVec2,
							0.3f, 0.5f, 2, 0, 0);
						emitter.vrotation = MathHelper.toRadians(45);					
						emitter.vscale =0.3f;
						emitter.fadeinTime = 0.2f;
						emitter.emitt(1);
						emitter.blend = BlendState.AlphaBlend;
						mainGame.gameLoop.particleEmitter.add(emitter);
					}
				}
				else
					smoke-=time;
			}
			else if (health <= 50)
			{
				if (smoke <=0)
				{
				CParticleEmitter emitter = mainGame.gameLoop.getFreeParticleEmitter();
				smoke = 0.1f;
					if (emitter != null)
					{
						emitter.hookId =0;
						tmpVec.X = 50;
						tmpVec.Y = 100;
						tmpVec2.X =  -50;
						tmpVec2.Y = 200;
						
						emitter.init(mainGame.gameLoop.particleSmokeTexture,pos, pos, tmpVec, tmpVec2,
							0.3f, 0.5f, 1, 0, 0);
						emitter.vrotation = MathHelper.toRadians(45);					
						emitter.vscale =0.3f;
						emitter.fadeinTime = 0.2f;
						emitter.emitt(1);
						emitter.blend = BlendState.AlphaBlend;
						mainGame.gameLoop.particleEmitter.add(emitter);
					}
				}
				else
					smoke-=time;
			}
			// Every 0.1 s, one emitter at each engine, placed from the trail offsets of the
			// current tilt frame, shifted by 50 on both axes.
			if (trail<=0)
			{
				CParticleEmitter emitter = mainGame.gameLoop.getFreeParticleEmitter();
				trail = 0.1f;
				if (emitter != null)
				{
			
					emitter.hookId =0;
					tmpVec.X = 50;
					tmpVec.Y = 100;
					tmpVec2.X =  -50;
					tmpVec2.Y = 200;
				
					tmpVec3.X = pos.X + leftTrailPos[currentImageIndex].X - 50;
					tmpVec3.Y = pos.Y + leftTrailPos[currentImageIndex].Y-50;
				
					emitter.init(mainGame.gameLoop.particleSmokeTexture,tmpVec3, tmpVec3, tmpVec, tmpVec2,
						0.1f, 0.5f, 0.5f, 0, 0);
					emitter.vrotation = MathHelper.toRadians(45);					
					emitter.vscale =0.1f;
					emitter.fadeinTime = 0.1f;
					emitter.emitt(1);
					emitter.blend = BlendState.Additive;
					mainGame.gameLoop.particleEmitter.add(emitter);
				}
				emitter = mainGame.gameLoop.getFreeParticleEmitter();
				if (emitter!= null)
				{
					emitter.hookId =0;
					tmpVec.X = 50;
					tmpVec.Y = 100;
					tmpVec2.X =  -50;
					tmpVec2.Y = 200;
				
					tmpVec3.X = pos.X + rightTrailPos[currentImageIndex].X - 50;
					tmpVec3.Y = pos.Y + rightTrailPos[currentImageIndex].Y-50;
					emitter.init(mainGame.gameLoop.particleSmokeTexture,tmpVec3, tmpVec3, tmpVec, tmpVec2,
						0.1f, 0.5f, 0.5f, 0, 0);
					emitter.vrotation = MathHelper.toRadians(45);				
					emitter.vscale =0.1f;
					emitter.fadeinTime = 0.1f;
					emitter.emitt(1);
					emitter.blend = BlendState.Additive;
					mainGame.gameLoop.particleEmitter.add(emitter);
				}
			}
			else
				trail-=time;
		}
		
		// Fires the second ring of a smart bomb once its 0.25 s delay runs out: 18 plasma bullets
		// at 0, 20, … 340 degrees.
		if (plasmaRingDelay > 0)
		{
			plasmaRingDelay-=time;
			if (plasmaRingDelay<=0)
			{
				tmpVec.X = pos.X;
				tmpVec.Y = pos.Y + image[0].halfHeight;
				for(int i=0;i<360;i+=20)
				{
					mainGame.gameLoop.addBullet(mainGame.gameLoop.bulletPlasmaSmart, tmpVec, MathHelper.toRadians(i), this, null, false, 0);
				}
				plasmaRingDelay=0;
			}
		}
		// For 0.1 s after a smart bomb, a full particle burst every 0.03 s; the first comes at
		// once because the timer starts at or below zero.
		if (sbombEmitterTime > 0)
		{
			sbombEmitterTime-=time;
			sbombEmitterTimer-=time;
			if (sbombEmitterTimer <= 0)
			{
				CParticleEmitter emitter = mainGame.gameLoop.getFreeParticleEmitter();
				
				if (emitter!= null)
				{
					tmpVec.X =-700;
					tmpVec.Y =-700;
					tmpVec2.X =700;
					tmpVec2.Y =700;
					emitter.init(mainGame.gameLoop.particleTexture,pos, pos, tmpVec, tmpVec2,
						0.1f, 0.1f, 1, 0, 0);
					emitter.emittAll();
					mainGame.gameLoop.particleEmitter.add(emitter);
				}
				sbombEmitterTimer =0.03f;
			}
		}
		
		if (companion!= null)
			companion.update(time);
		
		// The blink timer only runs down while invulnerable and is zeroed once invulnerability
		// ends.
		if (godMod > 0)
		{
			godMod-=time;
			if (currentBlinkTime > 0)
			{
				currentBlinkTime -=time;
			}
		}
		else
		{
			currentBlinkTime = 0;
		}
		
		if (curshootSpeed > 0)
		{
			curshootSpeed-=time;
			if (curshootSpeed< 0)
				curshootSpeed=0;
		}
		
		if (curSecondshootSpeed > 0)
		{
			curSecondshootSpeed-=time;
			if (curSecondshootSpeed< 0)
				curSecondshootSpeed=0;
		}
		// At the target the tilt eases back to level, unless move already set it during this
		// frame.
		if (pos.X  == endPos.X  && pos.Y  == endPos.Y )
		{
			if (!currentFrameMoved)
				calcCurrentImageIndexFromXDelta(0);
			movedX = false;
		}
		else
		{	
			if (pos.X != endPos.X )
				movedX = true;
			else
				movedX = false;
			
			// Steps speed*time along the unit direction to the target, then recomputes the
			// direction. A sign flip means the step overshot; e.g. X 100 toward 110 at 1500 ×
			// 0.016 lands on 124, and the flip snaps it to 110.
			Vector2.Sub(endPos, pos, tmpVec); 
			tmpVec.Normalize();
			float deltaMove = tmpVec.X * speed * time;
			pos.X = pos.X + deltaMove;
			pos.Y = pos.Y + tmpVec.Y * time * speed;
			Vector2.Sub(endPos, pos, tmpVec2); 
			tmpVec2.Normalize();
			calcCurrentImageIndexFromXDelta(deltaMove);
			if ((tmpVec.X < 0 && tmpVec2.X > 0)
				||(tmpVec.X > 0 && tmpVec2.X < 0))
			{
				pos.X = endPos.X;
				tmpVec.X = 0;
				tmpVec2.X =0;
			}
			if ((tmpVec.Y < 0 && tmpVec2.Y > 0)
				||(tmpVec.Y > 0 && tmpVec2.Y < 0))
			{
				pos.Y = endPos.Y;
				tmpVec.X = 0;
				tmpVec2.X =0;
			}
		}
		// Cleared so that next frame's at-rest check can ease the tilt again.
		currentFrameMoved = false;
	}
	
	/**
	 * Maps horizontal motion to a tilt value in 0..500, with 250 as level, and picks one of five
	 * frames from it in bands of 100. Moving right jumps to 300 and then grows by the distance
	 * moved, up to 500. Moving left jumps to 200 and shrinks toward 0. With no motion the value is
	 * first capped at 400 or 100, then eased back toward 250 by 1500 per unit of frameTime.
	 */
	public final void calcCurrentImageIndexFromXDelta(float deltaMove)
	{
		if (isDeath)
			return;
		if (deltaMove > 0)
		{
			if (fcurrentImageIndex < 250)
			{
				fcurrentImageIndex = 300;
			}
			else if (fcurrentImageIndex < 500)
			{
				fcurrentImageIndex+=deltaMove;
				if (fcurrentImageIndex > 500)
				{
					fcurrentImageIndex=500;
				}
			}
		}
		else if (deltaMove < 0)
		{
			if (fcurrentImageIndex > 250)
			{
				fcurrentImageIndex = 200;
			}
			else if (fcurrentImageIndex > 0)
			{
				fcurrentImageIndex+=deltaMove;
				if (fcurrentImageIndex < 0)
				{
					fcurrentImageIndex=0;
				}
			}	
		}
		else
		{
			if (fcurrentImageIndex > 250)
			{
				if (fcurrentImageIndex > 400)
				{
					fcurrentImageIndex = 400;
				}
				// Easing uses the loop's frameTime; at 0.016 that is 24 per call, so going from
				// 400 to 250 takes 7 calls.
				fcurrentImageIndex-=1500*mainGame.gameLoop.frameTime;
				if (fcurrentImageIndex < 250)
				{
					fcurrentImageIndex = 250;
				}
			}
			else if (fcurrentImageIndex < 250)
			{
				if (fcurrentImageIndex < 100)
				{
					fcurrentImageIndex = 100; 
				}
				fcurrentImageIndex+=1500*mainGame.gameLoop.frameTime;
				if (fcurrentImageIndex > 250)
				{
					fcurrentImageIndex=250;
				}
			}
		}
		
		// A value of exactly 0 matches no band and leaves the previous frame index in place.
		if (fcurrentImageIndex > 400)
			currentImageIndex =4;
		else
		if (fcurrentImageIndex > 300)
			currentImageIndex =3;
		else
		if (fcurrentImageIndex > 200)
			currentImageIndex =2;
		else
		if (fcurrentImageIndex > 100)
			currentImageIndex =1;
		else
		if (fcurrentImageIndex > 0)
			currentImageIndex =0;
	}
	
	/**
	 * The main weapon and the optional second weapon keep separate cooldowns, so each fires at its
	 * own bulletType.shootSpeed rate; the companion is asked to fire on every call.
	 */
	public void shoot()
	{
		if (isDeath)
			return;
		if (companion!= null)
			companion.shoot();
		if (curshootSpeed == 0)
		{
				mainGame.gameLoop.addBullet(bulletType,pos,-1.5707964f, this, null, false, 0);
				curshootSpeed = bulletType.shootSpeed;
				bulletType.playSound();
		}
		
		if (secondBulletType!= null)
		{
			if (curSecondshootSpeed == 0)
			{
				mainGame.gameLoop.addBullet(secondBulletType,pos,-1.5707964f, this, null, false, 0);
				curSecondshootSpeed = secondBulletType.shootSpeed;
				secondBulletType.playSound();
			}
		}
	}
	
	/**
	 * Clamps the target inside the play area; the vertical margin is the safe-area top but at
	 * least 100. E.g. half height 50 with a safe top of 40 allows y from 150 to 1386.
	 */
	public void moveTo(float x, float y)
	{
		if (isDeath)
			return;
		int yOff = mainGame.tileSafeArea.Y;
		if (yOff < 100)
			yOff = 100;
		
		y = MathHelper.Clamp(y, image[0].halfHeight + yOff, 
				1536-yOff-image[0].halfHeight);
		x = MathHelper.Clamp(x, -mainGame.gameLoop.mainLayout.XOffset,2048-mainGame.gameLoop.mainLayout.XOffset);
		endPos.X = x;
		endPos.Y = y;
		
		if (companion!= null)
			companion.moveTo(x, y);
	}
	
	/**
	 * Direct displacement that is ignored while an eased move is in progress. It uses the same
	 * bounds as moveTo, takes the tilt from the delta left after clamping, so pushing against an
	 * edge levels the ship, and syncs endPos so update treats the ship as at rest.
	 */
	public void move(float offsX, float offsY)
	{
		if (isDeath) return;
		if (pos.X != endPos.X  || pos.Y  != endPos.Y )
			return;
		float oldValue = pos.X;
		pos.X+=offsX;
		pos.Y+=offsY;
		
		int yOff = mainGame.tileSafeArea.Y;
		if (yOff < 100)
			yOff = 100;
		pos.Y = MathHelper.Clamp(pos.Y,image[0].halfHeight + yOff, 
				1536-yOff-image[0].halfHeight);
		pos.X = MathHelper.Clamp(pos.X, -mainGame.gameLoop.mainLayout.XOffset,2048-mainGame.gameLoop.mainLayout.XOffset);
		currentFrameMoved = true;
		calcCurrentImageIndexFromXDelta(pos.X - oldValue);
		
		endPos.X = pos.X;
		endPos.Y = pos.Y;
		if (companion!= null)
			companion.moveTo(endPos.X, endPos.Y);
		if (offsX != 0)
			movedX = true;
	}
	
	/**
	 * Fixed 85×130 hit box around pos, written into the shared rect field, so the returned object
	 * changes on the next call.
	 */
	public Rectangle getClipRect()
	{
		rect.X = (int)(pos.X - 41);
		rect.Y = (int)(pos.Y -67);
		rect.Width = 85;
		rect.Height = 130;
		return rect;
	}

	/**
	 * Hits are scaled to 70%. E.g. shield 10 and a hit of 20: 14 comes off the shield, leaving −4,
	 * which is taken from health and the shield is set to 0. With shield 20 the shield ends at 6
	 * and health is untouched.
	 */
	public void dealDamage(float d)
	{
		d = d*0.7f;
		if (godMod>0)
		{
			return;
		}
		if (shield > 0)
		{
			shield-=d;
			// The shield took the hit; only what it could not hold reaches health below.
			d=0;
		}
		if (shield <=0) 
		{
			if (shield < 0)
			{
				health +=shield;
				shield=0;
			}
			else
				health -=d;
			
			// Death: explosion effect, 5 s of invulnerability, the ship is placed below the screen
			// with its target just inside it, health is refilled and bombs are reset to 3.
			if (health <= 0)
			{
				mainGame.gameLoop.indicatePlayerExplosion(pos);
				godMod = 5;
				
				pos.Y = mainGame.tileSafeArea.Height + mainGame.tileSafeArea.Y+1000;
				endPos.Y = mainGame.tileSafeArea.Height + mainGame.tileSafeArea.Y-image[0].Height*2;
				health = 100;
				moveDirection = 0;
				smartBombs=0;
				addSmartBomb(3);
				
				// Player 2 respawns at x 1348 and draws on player 1's lives. Player 1 respawns at
				// x 1024. Each is counted from the level offset. If no lives remain, the player is
				// marked dead instead.
				if (player == 2)
				{
					if (player == 2)
					{
						endPos.X=pos.X = 1348-mainGame.gameLoop.levelXOffset;
					}
					else
					{
						endPos.X=pos.X = 800-mainGame.gameLoop.levelXOffset;
					}
					
					if (mainGame.gameLoop.player1.lifes >0)
					{
						mainGame.gameLoop.player1.lifes--;
					}
					else
					{
						isDeath = true;
					}
				}
				else
				{
					endPos.X=pos.X = 1024-mainGame.gameLoop.levelXOffset;
					if (lifes >0)
					{
						lifes--;
					}
					else
					{
						isDeath = true;
					}
				}
				// losing a life costs the companion first, then the second weapon, then a level of the main weapon
				if (companion!= null)
					companion = null;
				else if (secondBulletType !=null)
					secondBulletType = null;
				else if (mainGame.gameLoop.difficulty != 0) 
				{
					switch (bulletType.type)
					{
					case GUN:
						if (weaponLevelGun >0)
						weaponLevelGun--;
						break;
					case MAGMA:
						if (weaponLevelMagma >0)
						weaponLevelMagma--;
						break;
					case PLASMA:
						if (weaponLevelPlasma >0)
						weaponLevelPlasma--;
						break;
					case LASER:
						if (weaponLevelLaser >0)
						weaponLevelLaser--;
						break;
					case SONIC:
						if (weaponLevelSonic >0)
						weaponLevelSonic--;
						break;
					default:
						break;
					}
					// The main weapon's bullet type is then picked again from the reduced level.
					bulletType = mainGame.gameLoop.getBulletTypeFromLevel(this,bulletType);
				}
			}
		}
	}

}
