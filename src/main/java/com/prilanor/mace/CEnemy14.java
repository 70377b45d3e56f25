/*
 * Enemy built from several parts that share one hotspot. init gives the first, last and middle
 * parts different textures, and damage to any part is routed to the part with index 0. When that
 * part's health runs out, every part in hotspot.enemies is reported destroyed and removed
 * together. Each part shifts by levelScrollOffset after the base update and draws an additive
 * flash while healthIndicator is positive.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.Color;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

public class CEnemy14 extends CEnemy {

	
	public int score = 500;
	public Texture2D texture;


	public CEnemy14(MACE mGame) {
		super(mGame);
	}
	public void init(CHotspot Hotspot, int Index) {
		super.init(Hotspot, Index);
		 // With a hotspot type size of 4, index 0 gets texture [2], index 3 gets [0], and indexes
		 // 1 and 2 get [1].
		 if (index == 0)texture = mainGame.gameLoop.enemy14Texture[2];
	      else if (Index == (Hotspot.type.size - 1)) texture = mainGame.gameLoop.enemy14Texture[0];
	      else texture = mainGame.gameLoop.enemy14Texture[1];
	      origin.X = texture.halfWidth;
	      origin.Y = texture.halfHeight;
	}

	 public Rectangle getClipRect()
	  {
		
	    this.rect.X = ((int)this.pos.X - this.texture.halfWidth);
	    this.rect.Y = ((int)this.pos.Y - this.texture.halfHeight);
	    this.rect.Width = this.texture.Width;
	    this.rect.Height = this.texture.Height;
	    return this.rect;
	  }
	  public void update(float time)
	  {
	    super.update(time);
	    this.pos.Y -= this.levelScrollOffset;
	  }
	  // Only the first segment (index 0) takes damage; when it dies, all segments of the hotspot are destroyed.
	  public void dealDamageIntern(float damage, CPlayer player)
	  {
		   if(this.index == 0){
		    float healthLast = this.health;
		    // Damage lands only below y 200, and the score equals the health actually lost: health
		    // 30 hit for 50 drops to 0 and scores 30.
		    if (this.pos.Y > 200.0F) this.health -= damage;
		    if (this.health <= 0.0F)
		    {
		      this.health = 0.0F;
		      for (CEnemy segment : hotspot.enemies)
		      {
		        this.mainGame.gameLoop.reportEnemyDestroyed(segment, player);
		        this.mainGame.gameLoop.reportEnemyRemove(segment);
		      }
		    }
		    if (player != null) player.addScore(healthLast - this.health);
	      }
	  }
	  
	  public void dealDamage(float damage, CPlayer player)
		  {
			// Every entry in hotspot.enemies must be a CEnemy14 for this cast to work. Only the
			// index 0 part acts on the damage, so it counts once per call.
			for(CEnemy segment:hotspot.enemies)
			((CEnemy14) segment).dealDamageIntern(damage, player);
		  }
	  public void draw(Vector2 tmpVector, Color defaultSceneColor)
	  {
		 
		  
	    this.mainGame.spriteBatch.Draw(this.texture, tmpVector, null, defaultSceneColor, this.rotation, this.origin, 1.0F, SpriteEffects.None, 0);
	    if (this.healthIndicator > 0.0F)
	    {
	      this.mainGame.spriteBatch.End();
	      this.mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);
	      this.mainGame.spriteBatch.Draw(this.texture, tmpVector, null, defaultSceneColor, this.rotation, this.origin, 1.0F, SpriteEffects.None, 0);
	      this.mainGame.spriteBatch.End();
	      this.mainGame.spriteBatch.Begin();
	    }
	  }

}
