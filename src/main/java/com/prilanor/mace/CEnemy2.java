/*
 * Enemy that fires five-bullet bursts at the nearest player and then waits before the next burst.
 * shoot fires at most one bullet per call, gated by curshootSpeed, and counts the shots in
 * burstBulletCount, while update counts nextBurstTimer down. The aim angles are worked out on the
 * first bullet of a burst and reused for the rest. Its hit box is a fixed rectangle offset from
 * pos rather than the texture size.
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

public class CEnemy2 extends CEnemy {
	public int score = 20;
	
	/**
	 * Seconds left before a new burst may start; it is set to 2 after the fifth bullet and lowered
	 * in update.
	 */
	public float nextBurstTimer = 0.0f;

	public int burstBulletCount = 0;

	/**
	 * Angles for the five bullets, fixed at the start of a burst so the spread stays put while the
	 * player moves.
	 */
	public float shotrotation1 = 0.0f, shotrotation2 = 0.0f,
			shotrotation3 = 0.0f, shotrotation4 = 0.0f, shotrotation5 = 0.0f;

	public CAnimObject anim;
	
	public CEnemy2(MACE mGame) {
		super(mGame);
	}
	public void init(CHotspot Hotspot, int Index) {
		super.init(Hotspot, Index);
		 // Resetting both burst fields makes a reused instance start with a fresh burst and no
		 // pause. anim must already be set, since its texture gives the origin.
		 nextBurstTimer = 0;
		 burstBulletCount = 0;
		 origin.X = anim.getTexture().halfWidth;
		 origin.Y = anim.getTexture().halfHeight;
	}

	 public Rectangle getClipRect()
	  {

	    // The box is not centred: for pos (300, 400) it runs from x 230 to 371 and from y 380 to
	    // 487.
	    this.rect.X = ((int)this.pos.X - 70);
	    this.rect.Y = ((int)this.pos.Y - 20);
	    this.rect.Width = 141;
	    this.rect.Height = 107;
	    return this.rect;
	  }
	 // Fires a burst of five bullets, one per shot, aimed at the nearest player with a spread; then pauses.
	 public void shoot()
	  {
	    if((this.isThere) && (this.bulletType != null) && (this.curshootSpeed == 0.0F) && (nextBurstTimer <= 0.0F))
	    {
	      if (this.burstBulletCount == 0)
	      {
	        Vector2.Sub(this.mainGame.gameLoop.getNearestPlayer(this.pos).pos, this.pos, this.tmpVec);
	        this.shotrotation1 = ((float)Math.atan2(this.tmpVec.Y, this.tmpVec.X));
	        // Order of fire: straight at the player, then 5 degrees less, 5 more, 10 less and 10
	        // more.
	        this.shotrotation2 = (this.shotrotation1 - MathHelper.toRadians(5.0F));
	        this.shotrotation3 = (this.shotrotation1 - MathHelper.toRadians(-5.0F));
	        this.shotrotation4 = (this.shotrotation1 - MathHelper.toRadians(10.0F));
	        this.shotrotation5 = (this.shotrotation1 - MathHelper.toRadians(-10.0F));
	      }
	      this.burstBulletCount += 1;
	      switch (this.burstBulletCount)
	      {
	      case 1: 
	        this.mainGame.gameLoop.addBullet(this.bulletType, this.pos, this.shotrotation1, null, this, false, 0.0F);
	        break;
	      case 2: 
	        this.mainGame.gameLoop.addBullet(this.bulletType, this.pos, this.shotrotation2, null, this, false, 0.0F);
	        break;
	      case 3: 
	        this.mainGame.gameLoop.addBullet(this.bulletType, this.pos, this.shotrotation3, null, this, false, 0.0F);
	        break;
	      case 4: 
	        this.mainGame.gameLoop.addBullet(this.bulletType, this.pos, this.shotrotation4, null, this, false, 0.0F);
	        break;
	      case 5: 
		        this.mainGame.gameLoop.addBullet(this.bulletType, this.pos, this.shotrotation5, null, this, false, 0.0F);
		        break;
	      }
	      // After the fifth call the count returns to 0 and the timer to 2, so the next bullet
	      // waits until update has consumed 2 seconds.
	      if (this.burstBulletCount >= 5)
	      {
	    	this.nextBurstTimer = 2.0f;
	        this.burstBulletCount = 0;
	      }
	      this.curshootSpeed = this.bulletType.shootSpeed;
	      this.bulletType.playSound();
	    }
	  }
	 public void update(float time)
	 {
		 super.update(time);
		 // The timer can end slightly below 0, which still passes the <= 0 check in shoot.
		 if(this.nextBurstTimer > 0.0f) nextBurstTimer -= time;
		 anim.update(time);
		 pos.Y -= this.levelScrollOffset;
	 }
	 public void dealDamage(float damage, CPlayer player)
		  {
		    super.dealDamage(damage, player);
		  }
	  public void draw(Vector2 tmpVector, Color defaultSceneColor)
	  {
		  
	    this.mainGame.spriteBatch.Draw(anim.getTexture(), tmpVector, null, defaultSceneColor, this.rotation, this.origin, 1.0F, SpriteEffects.None, 0);
	    if (this.healthIndicator > 0.0F)
	    {
	      this.mainGame.spriteBatch.End();
	      this.mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);
	      this.mainGame.spriteBatch.Draw(anim.getTexture(), tmpVector, null, defaultSceneColor, this.rotation, this.origin, 1.0F, SpriteEffects.None, 0);
	      this.mainGame.spriteBatch.End();
	      this.mainGame.spriteBatch.Begin();
	    }
	  }

}
