/*
 * Enemy that fires three bullets per shot, one aimed at the nearest player and two in random
 * directions, and moves by only 0.8 of levelScrollOffset each update. bulletHitUpdate uses a plain
 * rectangle test against getClipRect. dealDamage lets it be worn down to 1 health, but it only
 * dies once it is below y 700.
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

public class CEnemy3 extends CEnemy {
public int score = 30;
public CAnimObject anim;


public CEnemy3(MACE mGame) {
	super(mGame);
}
public void init(CHotspot Hotspot, int Index) {
	super.init(Hotspot, Index);
	 origin.X = anim.getTexture().halfWidth;
	 origin.Y = anim.getTexture().halfHeight;
}

 public Rectangle getClipRect()
 {
	
   // For pos (300, 400) the box spans x 202 to 398 and y 257 to 463, so most of it lies above pos.
   this.rect.X = ((int)this.pos.X - 98);
   this.rect.Y = ((int)this.pos.Y - 143);
   this.rect.Width = 196;
   this.rect.Height = 206;
   return this.rect;
 }
 public void shoot()
 {
   if((this.isThere) && (this.bulletType != null) && (this.curshootSpeed == 0.0F))
   {
       Vector2.Sub(this.mainGame.gameLoop.getNearestPlayer(this.pos).pos, this.pos, this.tmpVec);
       float shotrotation = ((float)Math.atan2(this.tmpVec.Y, this.tmpVec.X));
       this.mainGame.gameLoop.addBullet(this.bulletType, this.pos, shotrotation, null, this, false, 0.0F);
       // The value from randomNext(360) is treated as degrees and converted, so these two shots
       // ignore where the player is.
       shotrotation = this.mainGame.randomNext(360);
       shotrotation = MathHelper.toRadians(shotrotation);
       this.mainGame.gameLoop.addBullet(this.bulletType, this.pos, shotrotation, null, this, false, 0.0F);
       shotrotation = this.mainGame.randomNext(360);
       shotrotation = MathHelper.toRadians(shotrotation);
       this.mainGame.gameLoop.addBullet(this.bulletType, this.pos, shotrotation, null, this, false, 0.0F);
       this.curshootSpeed = this.bulletType.shootSpeed;
       this.bulletType.playSound();
   }
 }
 public void update(float time)
 {
	 super.update(time);
	 anim.update(time);
	 // Shifting by 0.8 of the offset makes it drift relative to enemies that subtract the full
	 // offset.
	 pos.Y -= this.levelScrollOffset * 0.8f;
 }
 public boolean bulletHitUpdate(CBullet bullet, float time){
	 boolean hit = false;
	 if (!(this.health <= 0.0F))
     if (bullet.getClipRect().Intersects(getClipRect()))
     {
       this.mainGame.gameLoop.indicateDamage(bullet, 0.0F, 0.0F, this.hotspot.type.hookId);
       // Damage is scaled by the frame time, so a bullet that overlaps for several frames deals
       // its damage as a rate.
       dealDamage(bullet.damage * time, bullet.player);
       hit = true;
     }
	 return hit;
 }
 // Cannot be destroyed before it has scrolled below y = 700; until then it keeps 1 health.
 public void dealDamage(float damage, CPlayer player)
 {
   float healthLast = this.health;
   if (this.pos.Y > 200.0F) this.health -= damage;
   if(this.health <= 0.0F){
    this.health = 0.0F;
    if(this.pos.Y > 700){
    this.mainGame.gameLoop.reportEnemyDestroyed(this, player);
    this.mainGame.gameLoop.reportEnemyRemove(this);
    }else
    	this.health = 1.0f;
   }
   // The score matches the health removed: health 10 at y 500 hit for 15 drops to 0, is reset to
   // 1, and scores 9.
   if (player != null) player.addScore(healthLast - this.health);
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
