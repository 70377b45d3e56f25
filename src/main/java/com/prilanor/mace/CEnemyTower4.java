/*
 * Models a ground tower whose turret sits 56 units right of and 12 units above its stand position.
 * The muzzle, hit box, explosion marker and turret sprite all use pos shifted by (56, -12). shoot
 * aims from that point toward the nearest player, and dealDamage lowers health and credits the
 * attacking player. Drawing is split: drawBeforeBullet paints the stand while the tower is alive,
 * and draw paints the turret, or only the stand once health is 0.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.Color;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

public class CEnemyTower4 extends CEnemy
{
	public Vector2 standOrigin;
	public Texture2D textureStand;
	public Texture2D texture;
	
	public int score;
	
	public CEnemyTower4(MACE mainGame)
	{
		super(mainGame);
		InitializeInstanceFields();
	}
	
	public void indicateExplosion(Vector2 pPos)
	{
		tmpVec2.X = pPos.X + 56;
		tmpVec2.Y = pPos.Y - 12;
		mainGame.gameLoop.indicateTowerExplosion(this, tmpVec2);
	}
	
	public void init(CHotspot spot, int Index)
	{
		super.init(spot, Index);
		
		texture = mainGame.gameLoop.tower4Texture;
		textureStand = mainGame.gameLoop.tower4StandTexture;
		origin.X = texture.halfWidth;
		origin.Y = texture.halfHeight;
		standOrigin.X = textureStand.halfWidth;
		standOrigin.Y = textureStand.halfHeight;
	}
	
	public Rectangle getClipRect()
	{
		rect.X = (int)pos.X + 56 - texture.halfWidth;
		rect.Y = (int)pos.Y - 12 - texture.halfHeight;
		rect.Width = texture.Width;
		rect.Height = texture.Height;
		return rect;
	}
	
	public void shoot()
	{
		tmpVec2.X = pos.X + 56;
		tmpVec2.Y = pos.Y - 12;
		
		// Fires only when a bullet type is set, isThere holds and curshootSpeed is 0; setting
		// curshootSpeed to the type's shootSpeed holds off the next shot until it is back at 0.
		if (bulletType != null && isThere && curshootSpeed == 0)
		{
			Vector2.Sub(mainGame.gameLoop.getNearestPlayer(pos).pos, tmpVec2, tmpVec);
			// atan2 of the muzzle-to-player vector gives the heading in radians; for example, a
			// target straight to the right (Y difference 0, X positive) gives 0.
			float shotrotation = (float)Math.atan2(tmpVec.Y, tmpVec.X);
			mainGame.gameLoop.addBullet(bulletType, tmpVec2, shotrotation, null, this, false, 0);
			curshootSpeed = bulletType.shootSpeed;
			bulletType.playSound();
		}
	}
	
	public void update(float time)
	{
		super.update(time);
	}
	
	public void dealDamage(float pDamage, CPlayer pPlayer)
	{
		float shealth = health;
		// Damage only lands once pos.Y exceeds 200; at or above that line the hit changes nothing
		// and credits 0.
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
		
		// The score equals the health actually lost after clamping: health 5 hit for 8 drops to
		// -3, is clamped to 0, and credits 5.
		if (pPlayer != null)
			pPlayer.addScore(shealth - health);
	}
	
	public void draw(Vector2 pPos, Color pColor)
	{
		if (health > 0) 
		{
			tmpVec.X = pPos.X + 56;
			tmpVec.Y = pPos.Y - 12;
			
			mainGame.spriteBatch.Draw(texture, tmpVec, null, pColor, rotation, origin, 1.0f, SpriteEffects.None, 0);
			
			if (healthIndicator > 0)
			{
				// The additive highlight needs its own batch: End flushes the current one, the
				// turret is drawn again with additive blending, and Begin() reopens a default
				// batch so later draws still work.
				mainGame.spriteBatch.End();
				mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);
				mainGame.spriteBatch.Draw(texture, tmpVec, null, pColor, rotation, origin, 1.0f, SpriteEffects.None, 0);
				mainGame.spriteBatch.End();
				mainGame.spriteBatch.Begin();
			}
			
		}
		else
			mainGame.spriteBatch.Draw(textureStand, pPos, null, pColor, 0, standOrigin, 1.0f, SpriteEffects.None, 0);
	}
	
	public void drawBeforeBullet(Vector2 pPos, Color pColor)
	{
		if (health > 0)
			mainGame.spriteBatch.Draw(textureStand, pPos, null, pColor, 0, standOrigin, 1.0f, SpriteEffects.None, 0);
	}
	
	private void InitializeInstanceFields()
	{
		standOrigin = new Vector2();
		score = 30;
	}
}
