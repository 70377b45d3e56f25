/*
 * Wide enemy that fires paired bullets in bursts of three volleys, each burst followed by a
 * two-second pause. Both shoot and update read and change the burst counter and timer, and the
 * base update calls shoot. It moves with only 90 percent of the scroll offset, and it always
 * scores by health removed.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.CAnimObject;
import com.prilanor.engine.Color;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Vector2;

public class CEnemy11 extends CEnemy
{
	public CAnimObject anim;
	/**
	 * Seconds left before volleys may resume, counted down in update.
	 */
	public float nextBurstTimer = 0;
	public int burstBulletCount = 0;
	public int score = 55;
	
	public CEnemy11( MACE mGame) {
		super(mGame);
	}

	
    public void init(CHotspot spot,int Index)
    {
        super.init(spot,Index);
        
		this.origin.X = anim.getTexture().halfWidth;
	    this.origin.Y = anim.getTexture().halfHeight;
	    nextBurstTimer = 0;
	    burstBulletCount = 0;
    }
	
    /**
     * Fixed 423 by 168 box offset from pos, independent of the texture.
     */
    public Rectangle getClipRect()
	{
    	
    	rect.X = (int)pos.X - 213;
		rect.Y = (int)pos.Y -111;
		rect.Width = 423;
		rect.Height = 168 ;
		return rect;
	}
	
    public void shoot()
	{
		if(isThere && bulletType != null && curshootSpeed == 0)
		{
			// Continues only once the pause has run out.
			if(nextBurstTimer <= 0) ;
			else return;
			
			
			burstBulletCount++;
			// The third volley resets the count and starts a 2.0 s pause, so the counter goes 1,
			// 2, 3, then pause.
			if(burstBulletCount >= 3)
			{
				nextBurstTimer = 2.0f;
				burstBulletCount = 0;
			}
			
			
			// The two muzzles sit 170 to either side of pos and 30 below it. The second reuses the
			// same Y.
			tmpVec.X = pos.X -170;
			tmpVec.Y = pos.Y +30 ;
			
			mainGame.gameLoop.addBullet (bulletType,tmpVec,(float)Math.PI/2,null,this,false,0);	
			
			tmpVec.X = pos.X +170;
			
			mainGame.gameLoop.addBullet (bulletType,tmpVec,(float)Math.PI/2,null,this,false,0);	
			
			curshootSpeed = bulletType.shootSpeed;
			bulletType.playSound();
			
		}
	}
    public void update(float time)
    {
        super.update(time);
        
        anim.update(time);
        if(nextBurstTimer > 0) nextBurstTimer -= time;
        // Subtracting 90 percent leaves a tenth of the scroll in effect, so the enemy drifts
        // slowly.
        pos.Y -= levelScrollOffset*0.9f;
    }
    
    public void dealDamage(float damage,CPlayer player)
    {
	    float shealth = health;
    	if(pos.Y > 200) health -= damage;
		
		if(health <= 0)
		{
			
			health = 0;
			// Unlike the base, whether this was the last enemy is ignored and no size bonus is
			// given.
			mainGame.gameLoop.reportEnemyDestroyed(this, player);
			mainGame.gameLoop.reportEnemyRemove(this);;
		}
		
		// Awards the health removed, clamped at 0.
		if(player != null) player.addScore(shealth-health);
    }
    
    public void draw(Vector2 origin, Color defaultSceneColor)
    {
    	mainGame.spriteBatch.Draw(anim.getTexture(), origin, null, defaultSceneColor, this.rotation, this.origin, 1f, SpriteEffects.None, 0);
    	
    	if(healthIndicator > 0)
		{
			mainGame.spriteBatch.End();
			mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive); // use White Rendering Mode 
        	mainGame.spriteBatch.Draw(anim.getTexture(), origin, null, defaultSceneColor, this.rotation, this.origin, 1f, SpriteEffects.None, 0);
        	mainGame.spriteBatch.End();
    		mainGame.spriteBatch.Begin();
			
		}
    }
}
