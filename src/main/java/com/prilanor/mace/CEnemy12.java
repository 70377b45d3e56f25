/*
 * Enemy that has one animation and fires away from the nearest player. Its shot angle is turned by
 * π plus the bullet type's own rotation. It cancels the scroll offset while active and draws an
 * additive flash while the health indicator is positive.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.CAnimObject;
import com.prilanor.engine.Color;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Vector2;

public class CEnemy12 extends CEnemy
{
	public CAnimObject anim;
	
	public CEnemy12( MACE mGame) {
		super(mGame);
	}


	public void init(CHotspot spot,int Index)
	    {
	        super.init(spot,Index);
	        
			// Pivot at the texture center, so anim must be assigned before init.
			this.origin.X = anim.getTexture().halfWidth;
		    this.origin.Y = anim.getTexture().halfHeight;
	    }
		
	    public Rectangle getClipRect()
		{
	    	// Hit box centered on pos, the same size as the current texture.
	    	rect.X = (int)pos.X - anim.getTexture().halfWidth;;
			rect.Y = (int)pos.Y - anim.getTexture().halfHeight;;
			rect.Width = anim.getTexture().Width;
			rect.Height = anim.getTexture().Height;
			return rect;
		}
		
	    public void shoot()
		{
			if(isThere && bulletType != null && curshootSpeed == 0)
			{
				Vector2.Sub( mainGame.gameLoop.getNearestPlayer(pos).pos,pos,tmpVec);
				float shotrotation = (float)Math.atan2(tmpVec.Y,tmpVec.X);
				// Adding π turns the aim around. With the player straight below, aim π/2 becomes
				// 3π/2, plus the type's rotation.
				mainGame.gameLoop.addBullet (bulletType,pos,bulletType.rotation+shotrotation+(float) Math.PI,null,this,false,0);	
				curshootSpeed = bulletType.shootSpeed;
				bulletType.playSound();
			}
		}
	    public void update(float time)
	    {
	        super.update(time);
	        
	        // Stops before the animation and the scroll correction once inactive.
	        if(!isThere) return;
	        anim.update(time);
	        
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
				// The batch is closed so the additive redraw can use its own blend state, then
				// reopened with defaults.
				mainGame.spriteBatch.End();
				mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive); // use White Rendering Mode 
	        	mainGame.spriteBatch.Draw(anim.getTexture(), origin, null, defaultSceneColor, rotation, this.origin, 1f, SpriteEffects.None, 0);
	        	mainGame.spriteBatch.End();
	    		mainGame.spriteBatch.Begin();
				
			}
	    }
}
