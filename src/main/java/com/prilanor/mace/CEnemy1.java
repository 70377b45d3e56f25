/*
 * Single-sprite enemy whose animation supplies the draw texture and the pivot at its center. It
 * aims its shots straight at the nearest player and cancels the level scroll offset after the base
 * update. While healthIndicator is positive it draws a second, additive pass.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.CAnimObject;
import com.prilanor.engine.Color;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Vector2;

public class CEnemy1 extends CEnemy
{
	public CAnimObject anim;
	
	public CEnemy1(MACE mGame)
	{
		super(mGame);
	}
	
    /**
     * anim must be assigned before init, since the pivot is read from its texture.
     */
    public final void init(CHotspot spot,int Index)
    {
        super.init(spot,Index);
        
		this.origin.X = anim.getTexture().halfWidth;
	    this.origin.Y = anim.getTexture().halfHeight;
	    
    }
	
    /**
     * The box is centered on pos, but its size comes from the game loop's enemy1Anim texture, not
     * from this anim.
     */
    public final Rectangle getClipRect()
	{
    	rect.X = (int)pos.X - anim.getTexture().halfWidth;;
		rect.Y = (int)pos.Y - anim.getTexture().halfHeight;;
		rect.Width = mainGame.gameLoop.enemy1Anim.getTexture().Width;
		rect.Height = mainGame.gameLoop.enemy1Anim.getTexture().Height;
		return rect;
	}
	
    public final void shoot()
	{
		if(isThere && bulletType != null && curshootSpeed == 0)
		{
			Vector2.Sub( mainGame.gameLoop.getNearestPlayer(pos).pos,pos,tmpVec);
			// Angle from this enemy toward the player, with no π/2 offset unlike the base shoot.
			float shotrotation = (float)Math.atan2(tmpVec.Y,tmpVec.X);
			mainGame.gameLoop.addBullet(bulletType, pos, shotrotation, null, this,false,0);
			curshootSpeed = bulletType.shootSpeed;
			bulletType.playSound();
		}
	}
    public final void update(float time)
    {
        super.update(time);
        
        // Skips the animation and the scroll correction once the enemy is no longer active.
        if(!isThere) return;
        anim.update(time);
        
        
        pos.Y -= levelScrollOffset;
    }
    
    public final void dealDamage(float damage,CPlayer player)
    {

    	super.dealDamage(damage,player);
    	
    }
    
    public final void draw(Vector2 origin, Color defaultSceneColor)
    {
    	mainGame.spriteBatch.Draw(anim.getTexture(), origin, null, defaultSceneColor, rotation, this.origin, 1f, SpriteEffects.None, 0);
    	
    	if(healthIndicator > 0)
    	{
    		// Ends the current batch so the same sprite can be redrawn in additive mode. Begin
    		// with no arguments then restores the default settings for later draws.
    		mainGame.spriteBatch.End();
    		mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive); // use White Rendering Mode 
        	mainGame.spriteBatch.Draw(anim.getTexture(), origin, null, defaultSceneColor, rotation, this.origin, 1f, SpriteEffects.None, 0);
    		mainGame.spriteBatch.End();
    		mainGame.spriteBatch.Begin();
			
    	}
    }
}
