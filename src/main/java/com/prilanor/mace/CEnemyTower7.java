/*
 * Models a single-barrel turret that reuses the inherited shooting and adds a short muzzle flash.
 * shoot sets fireTime to 0.1 when a shot has just been fired, update counts it down, and draw
 * overlays tower7FireTexture additively while it is positive. The stand and turret are drawn
 * separately, with only the stand shown once health is 0, and damage lands only when pos.Y is
 * above 200.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.Color;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

public class CEnemyTower7 extends CEnemy
{
	public Vector2 standOrigin;
	public Texture2D texture;
	public Texture2D textureStand;

	public int score;
	/**
	 * Remaining flash time: 0.1 right after a shot, then reduced by frame time.
	 */
	public float fireTime;
	
	public CEnemyTower7(MACE mainGame)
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
		
		texture = mainGame.gameLoop.tower7Texture;
		textureStand = mainGame.gameLoop.tower7StandTexture;
		origin.X = texture.halfWidth;
		origin.Y = texture.halfHeight;
		standOrigin.X = textureStand.halfWidth;
		standOrigin.Y = textureStand.halfHeight;
	}
	
	/**
	 * The hit box is the turret texture's size, centred on pos.
	 */
	public Rectangle getClipRect()
	{
		rect.X = (int)pos.X - texture.halfWidth;
		rect.Y = (int)pos.Y - texture.halfHeight;
		rect.Width = texture.Width;
		rect.Height = texture.Height;
		return rect;
	}
	
	/**
	 * Counts as a shot only when curshootSpeed equals the full shootSpeed right after super.shoot;
	 * a cooldown partway through its count leaves fireTime alone.
	 */
	public void shoot()
	{
		super.shoot();
		
		// a shot was just fired: show the muzzle flash briefly
		if (curshootSpeed == bulletType.shootSpeed)
			fireTime = 0.1f;
	}
	
	public void update(float time)
	{
		super.update(time);
		
		if (fireTime > 0)
			fireTime -= time;
	}
	
	/**
	 * Same rule as the other towers: damage only when pos.Y is above 200, clamped at 0, with the
	 * health actually lost credited to the player.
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
	
	public void drawBeforeBullet(Vector2 pPos, Color pColor)
	{
		if (health > 0)
			mainGame.spriteBatch.Draw(textureStand, pPos, null, pColor, 0, standOrigin, 1.0f, SpriteEffects.None, 0);
	}
	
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
			
			// The flash gets its own additive batch and uses tower7FireOrigin with the turret's
			// rotation, and it is layered after the damage highlight.
			if (fireTime > 0)
			{
				mainGame.spriteBatch.End();
				mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);
				
				mainGame.spriteBatch.Draw(mainGame.gameLoop.tower7FireTexture, pPos, null, pColor, rotation, mainGame.gameLoop.tower7FireOrigin,  1.0f, SpriteEffects.None, 0);
				mainGame.spriteBatch.End();
				mainGame.spriteBatch.Begin();
			}
			
		}
		else
		{
			// A dead tower shows only the stand, rotated like the turret.
			mainGame.spriteBatch.Draw(textureStand, pPos, null, pColor, rotation, standOrigin, 1.0f, SpriteEffects.None, 0);
		}
	}
	
	private void InitializeInstanceFields()
	{
		standOrigin = new Vector2();
		score = 30;
		fireTime = 0;
	}
}
