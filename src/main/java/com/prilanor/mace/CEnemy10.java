/*
 * Enemy that has one animation, aims at the nearest player and offsets the level scroll after the
 * base update. It draws an extra additive pass while the health indicator is active. The box used
 * for hit tests is sized from its own animation texture.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.CAnimObject;
import com.prilanor.engine.Color;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Vector2;

public class CEnemy10 extends CEnemy
{
	public CAnimObject anim;
	public int score = 60;
	
	public CEnemy10( MACE mGame) {
		super(mGame);
		// Starting value only. init replaces health with the hotspot type's value.
		health = 200;
	}

	
    public void init(CHotspot spot,int Index)
    {
        super.init(spot,Index);
        
		// Pivot at the texture center, so anim must already be set.
		this.origin.X = anim.getTexture().halfWidth;
	    this.origin.Y = anim.getTexture().halfHeight;
    }
	
    public Rectangle getClipRect()
	{
    	rect.X = (int)pos.X - anim.getTexture().halfWidth;;
		rect.Y = (int)pos.Y - anim.getTexture().halfHeight;;
		rect.Width = anim.getTexture().Width;
		rect.Height = anim.getTexture().Height;
		return rect;
	}
	
    public void shoot()
	{
		// Needs an active enemy, a bullet type and a cooldown of exactly 0.
		if(isThere && bulletType != null && curshootSpeed == 0)
		{
			Vector2.Sub( mainGame.gameLoop.getNearestPlayer(pos).pos,pos,tmpVec);
			// Direction from pos to the nearest player. atan2 of (0, 100) gives π/2, straight down
			// the screen.
			float shotrotation = (float)Math.atan2(tmpVec.Y,tmpVec.X);
			mainGame.gameLoop.addBullet (bulletType,pos,shotrotation,null,this,false,0);	
			
			curshootSpeed = bulletType.shootSpeed;
			bulletType.playSound();
			
		}
	}
    public void update(float time)
    {
        super.update(time);
        
        anim.update(time);
        // Runs even when the enemy is no longer active, unlike CEnemy1.
        pos.Y -= levelScrollOffset;
    }
    
    public void dealDamage(float damage,CPlayer player)
    {
    	super.dealDamage(damage,player);
    }
    
    public void draw(Vector2 origin, Color defaultSceneColor)
    {
    	mainGame.spriteBatch.Draw(anim.getTexture(), origin, null, defaultSceneColor, rotation, this.origin, 1f, SpriteEffects.None, 0);
    	
    	if(healthIndicator > 0)
		{
			// The batch is restarted in additive mode for the flash, then restarted with default
			// settings.
			mainGame.spriteBatch.End();
			mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive); // use White Rendering Mode 
        	mainGame.spriteBatch.Draw(anim.getTexture(), origin, null, defaultSceneColor, rotation, this.origin, 1f, SpriteEffects.None, 0);
    		mainGame.spriteBatch.End();
    		mainGame.spriteBatch.Begin();
			
		}
    }
}
