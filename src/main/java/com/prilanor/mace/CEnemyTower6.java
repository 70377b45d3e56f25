/*
 * Models a twin-barrel turret that fires in bursts. Each shot spawns two bullets from the barrel
 * offsets leftPos and rightPos, rotated with the turret. Every third shot starts a 2-unit pause on
 * nextBurstTimer, which update counts down. The stand is drawn before bullets while the tower is
 * alive, and only the stand is drawn once health reaches 0. Damage lands only when pos.Y is above
 * 200 and credits the player with the health lost.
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

public class CEnemyTower6 extends CEnemy
{
	public Vector2 standOrigin;
	public Texture2D texture;
	public Texture2D textureStand;
	
	public int score;
	
	/**
	 * Blocks shooting while positive; update subtracts frame time from it.
	 */
	public float nextBurstTimer;
	/**
	 * Counts shots since the last pause: 1, 2, then 3 resets it to 0 and arms the pause, and that
	 * third shot still fires in the same call.
	 */
	public int burstBulletCount;
	
	public CEnemyTower6(MACE mainGame)
	{
		super(mainGame);
		InitializeInstanceFields();
	}
	
	public void indicateExplosion(Vector2 ppos)
	{
		mainGame.gameLoop.indicateTowerExplosion(this, ppos);
	}
	
	public void init(CHotspot spot, int Index)
	{
		super.init(spot, Index);
		
		texture = mainGame.gameLoop.tower6Texture;
		textureStand = mainGame.gameLoop.tower6StandTexture;
		origin.X = texture.halfWidth;
		origin.Y = texture.halfHeight;
		standOrigin.X = textureStand.halfWidth;
		standOrigin.Y = textureStand.halfHeight;
		
		nextBurstTimer = 0;
		burstBulletCount = 0;
	}
	
	/**
	 * The hit box uses the stand texture's size, not the turret's.
	 */
	public Rectangle getClipRect()
	{
		rect.X = (int)pos.X - textureStand.halfWidth;
		rect.Y = (int)pos.Y - textureStand.halfHeight;
		rect.Width = textureStand.Width;
		rect.Height = textureStand.Height;
		return rect;
	}
	
	public void shoot()
	{
		if (bulletType != null && curshootSpeed == 0 && nextBurstTimer <= 0)
		{
			// pause after every third shot
			burstBulletCount++;
			if (burstBulletCount >= 3)
			{
				nextBurstTimer = 2;
				burstBulletCount = 0;
			}
			
			// Each barrel offset is rotated by rotation plus a quarter turn (1.5707964 radians)
			// and moved to pos; both bullets fly along that same angle, so they leave side by side
			// from offsets 22 units either side of centre.
			MathHelper.rotateVector2(rotation + 1.5707964f, leftPos, tmpVec);
			tmpVec.X += pos.X;
			tmpVec.Y += pos.Y;
			mainGame.gameLoop.addBullet(bulletType, tmpVec, rotation + 1.5707964f, null, this, false, 0);
			
			MathHelper.rotateVector2(rotation + 1.5707964f, rightPos, tmpVec);
			tmpVec.X += pos.X;
			tmpVec.Y += pos.Y;
			mainGame.gameLoop.addBullet(bulletType, tmpVec, rotation + 1.5707964f, null, this, false, 0);
			
			curshootSpeed = bulletType.shootSpeed;
			bulletType.playSound();
		}
	}
	
	public void update(float time)
	{
		super.update(time);
		
		if (nextBurstTimer > 0)
			nextBurstTimer -= time;
	}
	
	/**
	 * Applies the same damage rule as the other single-health towers: no effect at pos.Y of 200 or
	 * less, clamp to 0, report destruction, and credit shealth - health.
	 */
	public void dealDamage(float pDamage, CPlayer pPlayer)
	{
		float shealth = health;
		if (pos.Y > 200.0f)
		{
			health = health -pDamage;
		}
		
		if (health <= 0)
		{
			health = 0;
			healthIndicator = 0;
		
			mainGame.gameLoop.reportEnemyDestroyed(this, pPlayer);
		}
		
		if (pPlayer != null)
			pPlayer.addScore(shealth - health);
	}
	/**
	 * Barrel offsets in turret-local space, set in InitializeInstanceFields.
	 */
	public Vector2 leftPos;
	public Vector2 rightPos;
	
	public void drawBeforeBullet(Vector2 pPos, Color pColor)
	{
		if (health > 0)
			mainGame.spriteBatch.Draw(textureStand, pPos, null, pColor, 0, standOrigin, 1.0f, SpriteEffects.None, 0);
	}
	
	/**
	 * When the tower is dead, the stand is drawn with the turret's rotation, whereas
	 * drawBeforeBullet draws it unrotated.
	 */
	public void draw(Vector2 pPos, Color pColor)
	{
		if (health > 0) 
		{
			mainGame.spriteBatch.Draw(texture, pPos, null, pColor, rotation, origin, 1.0f, SpriteEffects.None, 0);
			
			if (healthIndicator > 0)
			{
				mainGame.spriteBatch.End();
				mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);
				mainGame.spriteBatch.Draw(texture, pPos, null, pColor, rotation, origin, 1.0f, SpriteEffects.None, 0);
				mainGame.spriteBatch.End();
				mainGame.spriteBatch.Begin();
			}
			
		}
		else
			mainGame.spriteBatch.Draw(textureStand, pPos, null, pColor, rotation, standOrigin, 1.0f, SpriteEffects.None, 0);
	}
	
	private void InitializeInstanceFields()
	{
		standOrigin = new Vector2();
		score = 30;
		nextBurstTimer = 0;
		burstBulletCount = 0;
		
		leftPos = new Vector2(60,-22);
		rightPos = new Vector2(60,22);
	}
}
