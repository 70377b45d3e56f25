/*
 * Models a tower made of two halves: the left half at pos and the right half at pos.X +
 * rightOffset, drawn mirrored. Each half has its own health, hit box and damage method
 * (dealLeftDamage and dealDamage). The inherited health drops to 0, and the enemy is reported
 * destroyed, only once both halves are down. shoot alternates between the live halves, with the
 * left firing at angle 0 and the right at π. update counts down the left half's flash timer, while
 * the right half flashes on the inherited healthIndicator.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.Color;
import com.prilanor.engine.MathHelper;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

public class CEnemyTower5 extends CEnemy
{
	public Texture2D texture;
	
	/**
	 * Both are copied from the inherited health in init; each half reaches 0 on its own and is
	 * clamped there.
	 */
	public float healthLeft, healthRight;
	/**
	 * Set to 0.5 by a left hit that leaves that half alive and reduced by frame time in update;
	 * draw flashes the left half while it is positive.
	 */
	public float healthLeftIndicator;
	/**
	 * Toggled after every shot attempt, so that two live halves take turns.
	 */
	public boolean leftShot;
	
	public int rightOffset;
	
	public int score;
	
	public CEnemyTower5(MACE mainGame)
	{
		super(mainGame);
		InitializeInstanceFields();
	}
	
	/**
	 * Marks the explosion at ppos. When detailLevel is above 0 and a free emitter exists, it also
	 * starts a smoke emitter there; a null emitter just skips the smoke.
	 */
	public final void indicateExplosionIntern(Vector2 ppos)
	{
		mainGame.gameLoop.indicateTowerExplosion(this, ppos);
		
		if (mainGame.detailLevel > 0)
		{
			CParticleEmitter emitter = mainGame.gameLoop.getFreeParticleEmitter();
			
			if (emitter != null)
			{
				emitter.hookId = hotspot.type.hookId;
				
				mainGame.gameLoop.tmpVector.X = -20;
				mainGame.gameLoop.tmpVector.Y = -100;
				
				mainGame.gameLoop.tmpVector4.X = 20;
				mainGame.gameLoop.tmpVector4.Y = -4;
				
				emitter.vrotation = MathHelper.toRadians(45);
				
				emitter.init(mainGame.gameLoop.particleSmokeTexture, ppos, ppos, mainGame.gameLoop.tmpVector, mainGame.gameLoop.tmpVector4, 0.01f, 0.01f, 3, 5, 0.5f);
				
				// Gives each smoke burst a random scale; for example, a draw of 50 gives (50 +
				// 100) / 500 = 0.3.
				emitter.vscale = (mainGame.randomNext(100) + 100) / 500.0f;
				
				emitter.blend = BlendState.AlphaBlend;
				emitter.emitt();
				
				mainGame.gameLoop.particleEmitter.add(emitter);
				
			}
		}
	}
	
	public void init(CHotspot spot, int Index)
	{
		super.init(spot, Index);
		
		texture = mainGame.gameLoop.tower5StandTexture;
		
		origin.X = texture.halfWidth;
		origin.Y = texture.halfHeight;
		
		// Must run after super.init, which supplies the health that both halves copy.
		healthLeft = healthRight = health;
		healthLeftIndicator = 0;
	}
	
	/**
	 * Hit box of the right half; it shares the rect field with getLeftClipRect, so each call
	 * overwrites the rectangle the other returned.
	 */
	public Rectangle getClipRect()
	{
		rect.X = (int)pos.X  - texture.halfWidth + rightOffset;
		rect.Y = (int)pos.Y - texture.halfHeight;
		rect.Width = texture.Width;
		rect.Height = texture.Height;
		return rect;
	}
	
	public final Rectangle getLeftClipRect()
	{
		rect.X = (int)pos.X - texture.halfWidth;
		rect.Y = (int)pos.Y - texture.halfHeight;
		rect.Width = texture.Width;
		rect.Height = texture.Height;
		return rect;
	}
	
	public void shoot()
	{
		if (bulletType != null) 
		{
			if (curshootSpeed == 0)
			{
				tmpVec.X = pos.X;
				tmpVec.Y = pos.Y + 140;
				
				// The left half fires on its turn, or on any turn once the right half is dead;
				// otherwise the right half fires if alive. With both alive and leftShot false, the
				// right fires and leftShot turns true, so the next shot comes from the left.
				if ((leftShot && healthLeft > 0) || (healthLeft > 0 && healthRight <= 0))
					mainGame.gameLoop.addBullet(bulletType, tmpVec, 0, null, this, false, 1);
				else
					if (healthRight > 0)
					{
						tmpVec.X = pos.X + rightOffset;
						mainGame.gameLoop.addBullet(bulletType, tmpVec, 3.1415927f, null, this, false, 1);
					}
				leftShot = !leftShot;
				
				// The cooldown restarts even when both halves are dead and nothing was fired.
				curshootSpeed = bulletType.shootSpeed;
				bulletType.playSound();
			}
		}
	}
	
	public void update(float time)
	{
		super.update(time);
		
		if (healthLeftIndicator > 0)
			healthLeftIndicator -= time;
	}
	
	/**
	 * The right half is tested first, so a bullet overlapping both boxes damages only the right
	 * half; damage is multiplied by time, making it a per-frame rate.
	 */
	public final boolean bulletHitUpdate(CBullet bullet, float time)
	{
		boolean hit = false;
		if (healthRight > 0 && bullet.getClipRect().Intersects(getClipRect()))
		{
			mainGame.gameLoop.indicateDamage(bullet, 0, 0, hotspot.type.hookId);
			
			dealDamage(bullet.getDamage(bullet.player) * time, bullet.player);
			hit =  true;
		}
		else if (healthLeft > 0 && bullet.getClipRect().Intersects(getLeftClipRect()))
		{
			mainGame.gameLoop.indicateDamage(bullet, 0, 0, hotspot.type.hookId);
			
			dealLeftDamage(bullet.getDamage(bullet.player) * time, bullet.player);
			hit =  true;
		}
		
		return hit;
	}
	
	/**
	 * Checks the left half first, the opposite order to bulletHitUpdate; collision damage is
	 * colDamage times time.
	 */
	public final boolean playerHitUpdate(CPlayer player, float time)
	{
		if (healthRight <= 0 && healthLeft <= 0)
			return false;
		
		boolean hit = false;
		if (healthLeft > 0 && player.getClipRect().Intersects(getLeftClipRect()))
		{
			dealLeftDamage(player.colDamage * time, player);
			hit = true;
		}
		else 
			if (healthRight > 0 && player.getClipRect().Intersects(getClipRect()))
			{
				dealDamage(player.colDamage * time, player);
				hit = true;
			}
		return hit;
	}
	
	/**
	 * Returns the position of whichever half is closer to fromPos; the right result is the shared
	 * tmpVec2, which the next call that uses it overwrites.
	 */
	public final Vector2 getNearestPos(Vector2 fromPos)
	{
		// toVector from left side
		Vector2.Sub(fromPos, pos, tmpVec);
		
		float leftDistanceSq = tmpVec.LengthSquared();
		
		tmpVec2.X = pos.X + rightOffset;
		tmpVec2.Y = pos.Y; 
		
		Vector2.Sub(fromPos, tmpVec2, tmpVec);
		
		if (tmpVec.LengthSquared() < leftDistanceSq)
			return tmpVec2;

		return pos;
	}
	
	/**
	 * Handles only the right half; the whole enemy is reported destroyed only if the left half is
	 * already down.
	 */
	public void dealDamage(float pDamage, CPlayer pPlayer)
	{
		float shealth = healthRight;
		if (pos.Y > 200.0f)
		{
			healthRight = healthRight -pDamage;
		}
		
		if (healthRight <= 0)
		{
			healthRight = 0;
			healthIndicator = 0;
			
			tmpVec.X = pos.X+ rightOffset;
			tmpVec.Y = pos.Y;
			indicateExplosionIntern(tmpVec);

			if (healthLeft <= 0)
			{
				health = 0;
				mainGame.gameLoop.reportEnemyDestroyed(this, pPlayer);
			}
		}
		
		if (pPlayer != null)
			pPlayer.addScore(shealth - healthRight);
	}
	
	/**
	 * Mirror of dealDamage for the left half, which also arms the 0.5 flash on non-lethal hits;
	 * with pos.Y at or below 200 no damage lands, but a left half still alive is flashed anyway.
	 */
	public final void dealLeftDamage(float pDamage, CPlayer pPlayer)
	{
		float shealth = healthLeft;
		
		if (pos.Y > 200.0f)
		{
			healthLeft = healthLeft -pDamage;
	
		}
		
		if (healthLeft <= 0)
		{
			healthLeft = 0;
			healthLeftIndicator = 0;
			
			indicateExplosionIntern(pos);

			if (healthRight <= 0)
			{
				mainGame.gameLoop.reportEnemyDestroyed(this, pPlayer);
				health = 0;
			}
		}
		else
			healthLeftIndicator = 0.5f;
		
		if (pPlayer != null)
			pPlayer.addScore(shealth - healthLeft);
	}
	
	/**
	 * The right half is drawn flipped horizontally at the offset; a half at 0 health switches to
	 * tower5StandDeadTexture.
	 */
	public void draw(Vector2 pPos, Color pColor)
	{
		tmpVec.X = pPos.X + rightOffset;
		tmpVec.Y = pPos.Y;

		if (healthRight > 0)
		{

		mainGame.spriteBatch.Draw(texture, tmpVec, null, pColor, rotation, origin, 1.0f, SpriteEffects.FlipHorizontally, 0);
			
			if (healthIndicator > 0)
			{
				mainGame.spriteBatch.End();
				mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);
				mainGame.spriteBatch.Draw(texture, tmpVec, null, pColor, rotation, origin, 1.0f, SpriteEffects.FlipHorizontally, 0);
				mainGame.spriteBatch.End();
				mainGame.spriteBatch.Begin();
			}
		}
		else
			mainGame.spriteBatch.Draw(mainGame.gameLoop.tower5StandDeadTexture, tmpVec, null, pColor, rotation, origin, 1.0f, SpriteEffects.FlipHorizontally, 0);

		if (healthLeft > 0)
		{
		
			mainGame.spriteBatch.Draw(texture, pPos, null, pColor, rotation, origin, 1.0f, SpriteEffects.None, 0);
			
			if (healthLeftIndicator > 0)
			{
				mainGame.spriteBatch.End();
				mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);
				mainGame.spriteBatch.Draw(texture, pPos, null, pColor, rotation, origin, 1.0f, SpriteEffects.None, 0);
				mainGame.spriteBatch.End();
				mainGame.spriteBatch.Begin();
			}
		}
		else
			mainGame.spriteBatch.Draw(mainGame.gameLoop.tower5StandDeadTexture, pPos, null, pColor, rotation, origin, 1.0f, SpriteEffects.None, 0);
	}
	
	/**
	 * rightOffset 1600 sets the gap between the halves, used for shooting, hit boxes, the nearest
	 * position and drawing.
	 */
	private void InitializeInstanceFields()
	{
		score = 40;
		healthLeft = healthRight = 0.0f;
		healthLeftIndicator = 0.0f;
		leftShot = false;
		rightOffset = 1600;
	}
}
