/*
 * Enemy that never shoots while alive and keeps the position the base update gives it, with no
 * scroll correction. When it is killed it releases a round of bullets from where it stood, using
 * its bulletType. Drawing adds an additive pass while the health indicator is positive.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.CAnimObject;
import com.prilanor.engine.Color;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Vector2;

public class CEnemy13 extends CEnemy
{
	
	public CAnimObject anim;
	public int score = 60;
	public CEnemy13( MACE mGame) {
		super(mGame);
		// init later replaces this with the hotspot type's health.
		health = 200;
	}

	public void init(CHotspot spot,int Index)
	    {
	        super.init(spot,Index);
	        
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
			//Dont Shoot in this formation!!!
		}
	    
	    public void update(float time)
	    {
	        super.update(time);
	        anim.update(time);
	        
	    }
	    
	    public void dealDamage(float damage,CPlayer player)
	    {
	    	super.dealDamage(damage,player);
	    	
	    	// The hit tests return early once health is 0, so through them the round spawns only
	    	// on the killing hit.
	    	if(health <= 0)
	    	{
	    		// Copies pos into a scratch vector, so the round is passed tmpVec rather than pos
	    		// itself.
	    		tmpVec.X = pos.X;
	        	tmpVec.Y = pos.Y ;
	    		mainGame.gameLoop.createBulletRound(this.bulletType, tmpVec,this,player);
	    	}
	    }
	    
	    public void draw(Vector2 origin, Color defaultSceneColor)
	    {
	    	mainGame.spriteBatch.Draw(anim.getTexture(), origin, null, defaultSceneColor, rotation, this.origin, 1f, SpriteEffects.None, 0);
	    	
	    	if(healthIndicator > 0)
			{
				// The batch is ended and restarted with additive blending for the flash, then
				// restarted with defaults.
				mainGame.spriteBatch.End();
				mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive); // use White Rendering Mode 
	        	mainGame.spriteBatch.Draw(anim.getTexture(), origin, null, defaultSceneColor, rotation, this.origin, 1f, SpriteEffects.None, 0);
	        	mainGame.spriteBatch.End();
	    		mainGame.spriteBatch.Begin();
				
			}
	    
	    }
}
