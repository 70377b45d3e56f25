/*
 * Enemy with 200 health that aims each shot at the nearest player from its current position, then
 * reloads curshootSpeed from the bullet type. Its hit box is the texture centred on pos, and
 * update moves it by the full level scroll offset.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.CAnimObject;
import com.prilanor.engine.Color;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Vector2;

public class CEnemy9 extends CEnemy
{

	public CAnimObject anim;
	public int score;

	public CEnemy9(MACE mGame)
	{
		super(mGame);
		InitializeInstanceFields();
		// Set after InitializeInstanceFields so it replaces any health assigned earlier in
		// construction.
		health = 200;
	}

	public void init(CHotspot spot,int Index)
	{
		super.init(spot,Index);

	

		origin.X = anim.getTexture().halfWidth;
		origin.Y = anim.getTexture().halfHeight;



	}
	public Rectangle getClipRect()
	{
		rect.X = (int) pos.X - anim.getTexture().halfWidth;
		rect.Y = (int) pos.Y- anim.getTexture().halfHeight;
		rect.Width = anim.getTexture().Width;
		rect.Height = anim.getTexture().Height;

			return rect;
	}

	/**
	 * fires a bullet aimed at the nearest player
	 */
	public void shoot()
	{
		if (isThere && bulletType != null && curshootSpeed == 0.0f)
		{
			// tmpVec becomes the vector from this enemy to the player; atan2(y, x) turns it into
			// the firing angle in radians. For example, a player straight to the right gives 0,
			// and one straight below, at greater Y, gives pi/2.
			Vector2.Sub(mainGame.gameLoop.getNearestPlayer(pos).pos, pos, tmpVec);
			
			float shotrotation = (float) Math.atan2(tmpVec.Y, tmpVec.X);

	
			mainGame.gameLoop.addBullet(bulletType, pos, shotrotation, null, this, false, 0.0f);


			

			curshootSpeed = bulletType.shootSpeed;
			bulletType.playSound();

		}
	}

	public void update(float time)
	{
		super.update(time);
		anim.update(time);
		pos.Y -= this.levelScrollOffset;
	}

	public void dealDamage(float damage, CPlayer player)
	{
		super.dealDamage(damage, player);

	
	}


	public void draw(Vector2 tmpVector, Color defaultSceneColor)
	{
		mainGame.spriteBatch.Draw(anim.getTexture(), tmpVector, null, defaultSceneColor, rotation, origin, 1.0f, SpriteEffects.None, 0);
		
		if (this.healthIndicator > 0.0F)
		{
			// Redraws additively while healthIndicator is positive, then reopens a default batch
			// afterwards.
			mainGame.spriteBatch.End();
			mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);
			mainGame.spriteBatch.Draw(anim.getTexture(), tmpVector, null, defaultSceneColor, rotation, origin, 1.0f, SpriteEffects.None, 0);
			mainGame.spriteBatch.End();
			mainGame.spriteBatch.Begin();

		}
	}

	private void InitializeInstanceFields()
	{
		score = 60;
	}
}
