/*
 * Enemy that fires paired downward volleys in bursts of three and then waits before the next
 * burst. init centres the sprite origin and resets the burst state. update counts the burst pause
 * down and shifts the enemy against the level scroll. shoot only fires when both that pause and
 * curshootSpeed allow it. Damage only lands below y 200, and the health actually lost is credited
 * to the player who hit it.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.CAnimObject;
import com.prilanor.engine.Color;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Vector2;

public class CEnemy7 extends CEnemy
{

	public CAnimObject anim;
	public float nextBurstTimer;
	public int burstBulletCount;
	public int score;

	public CEnemy7(MACE mGame)
	{
		super(mGame);
		InitializeInstanceFields();

	}

	public void init(CHotspot spot,int Index)
	{
		super.init(spot,Index);

		origin.X = anim.getTexture().halfWidth;
		origin.Y = anim.getTexture().halfHeight;
		nextBurstTimer = 0;
		burstBulletCount = 0;



	}
	public Rectangle getClipRect()
	{
		// Fixed 381 by 185 hit box reaching from 191 left to 190 right of pos and from 60 above to
		// 125 below; the shared rect field is overwritten on each call.
		rect.X = (int) pos.X - 191;
		rect.Y =  (int)pos.Y- 60;
		rect.Width =381;
		rect.Height =185;

			return rect;
	}

	/**
	 * fires two bullets downwards, pausing after every third shot
	 */
	public void shoot()
	{
		if (isThere && bulletType != null && curshootSpeed == 0.0f && nextBurstTimer <= 0.0F)
		{
			// after three shots wait before the next burst

			burstBulletCount++;

			// The third volley still fires; it only arms a 2.0 pause, so the pattern is three
			// volleys and then a gap.
			if (burstBulletCount >= 3)
			{
				nextBurstTimer = 2.0F;
				burstBulletCount = 0;
			}

			tmpVec.X = pos.X - 130;
			tmpVec.Y = pos.Y + 120;
			// 1.5707964 rad is pi/2, straight down; the two muzzles sit 130 either side of pos and
			// 120 below it.
			mainGame.gameLoop.addBullet(bulletType, tmpVec, 1.5707964F, null, this, false, 0.0f);

			tmpVec.X = pos.X + 130;
			mainGame.gameLoop.addBullet(bulletType, tmpVec, 1.5707964F, null, this, false, 0.0f);

			curshootSpeed = bulletType.shootSpeed;
			bulletType.playSound();
		}
	}

	public void update(float time)
	{
		super.update(time);
		anim.update(time);

		// update burst timer
		if (nextBurstTimer > 0)
			nextBurstTimer -= time;

		pos.Y -= (this.levelScrollOffset * 0.90F);

	}

	public void dealDamage(float damage, CPlayer player)
	{
		float previousHealth = this.health;
		if (pos.Y > 200)
			this.health -= damage;

		if (this.health <= 0.0F)
		{
			this.health = 0;
			mainGame.gameLoop.reportEnemyDestroyed(this, player);
			mainGame.gameLoop.reportEnemyRemove(this);

		}

		if (player != null)
		{

			// Credits only the health removed: at health 10 a hit of 25 clamps health to 0 and
			// adds 10, and at pos.Y of 200 or less it adds nothing.
			player.addScore(previousHealth - health);

		}

	}


	public void draw(Vector2 tmpVector, Color defaultSceneColor)
	{
		mainGame.spriteBatch.Draw(anim.getTexture(), tmpVector, null, defaultSceneColor, rotation, origin, 1.0f, SpriteEffects.None, 0);

		if (this.healthIndicator > 0.0F)
		{
			// Ends the current batch to redraw the sprite additively while healthIndicator is
			// positive, then reopens a default batch for later draws.
			mainGame.spriteBatch.End();
			mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);
			mainGame.spriteBatch.Draw(anim.getTexture(), tmpVector, null, defaultSceneColor, rotation, origin, 1.0f, SpriteEffects.None, 0);
			mainGame.spriteBatch.End();
			mainGame.spriteBatch.Begin();

		}
	}

	private void InitializeInstanceFields()
	{
		nextBurstTimer = 0.0F;
		burstBulletCount = 0;
		score = 55;
	}
}
