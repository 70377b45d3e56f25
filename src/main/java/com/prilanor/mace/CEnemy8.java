/*
 * Enemy that fires a full ring of bullets from its centre whenever curshootSpeed is zero, then
 * reloads that cooldown from the bullet type. Its hit box is the texture centred on pos, matching
 * the centred origin set in init. It drifts against the level scroll at 0.8 of the offset, and
 * damage is left to the base class.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.CAnimObject;
import com.prilanor.engine.Color;
import com.prilanor.engine.MathHelper;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Vector2;

public class CEnemy8 extends CEnemy
{

	public CAnimObject anim;
	public int score;

	public CEnemy8(MACE mGame)
	{
		super(mGame);
		InitializeInstanceFields();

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
	 * fires a ring of bullets every 30 degrees
	 */
	public void shoot()
	{
		if (isThere && bulletType != null && curshootSpeed == 0.0f)
		{
			tmpVec.X = pos.X;
			tmpVec.Y = pos.Y;
			// Angles 0, 30, ..., 330 degrees give twelve bullets, all starting at the same point
			// and converted to radians for addBullet.
			for (int i = 0;i < 360;i += 30)
				mainGame.gameLoop.addBullet(bulletType, tmpVec, MathHelper.toRadians(i), null, this, false, 0.0f);
			curshootSpeed = bulletType.shootSpeed;
			bulletType.playSound();

		}
	}

	public void update(float time)
	{
		super.update(time);
		anim.update(time);
		pos.Y -= (this.levelScrollOffset * 0.8F);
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
			// Ends the current batch to redraw the sprite with additive blending while
			// healthIndicator is positive, then reopens a default batch so later draws are
			// unaffected.
			mainGame.spriteBatch.End();
			mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);
			mainGame.spriteBatch.Draw(anim.getTexture(), tmpVector, null, defaultSceneColor, rotation, origin, 1.0f, SpriteEffects.None, 0);
			mainGame.spriteBatch.End();
			mainGame.spriteBatch.Begin();

		}
	}

	private void InitializeInstanceFields()
	{
		score = 45;
	}
}
