/*
 * Animated enemy with a rotated hit shape. boundingBox holds the texture's four corners in local
 * space; for each bullet or player test it is rotated about origin into outBoundingBox and moved
 * into world space before the intersection check. shoot fires from two eye points whose offsets
 * turn with the enemy, so its aim follows rotation rather than a player. getClipRect still returns
 * an unrotated box the size of the shared enemy5Anim texture. Health starts at 200 from the
 * constructor.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.CAnimObject;
import com.prilanor.engine.CVertices2D;
import com.prilanor.engine.Color;
import com.prilanor.engine.MathHelper;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Vector2;

public class CEnemy5 extends CEnemy
{

  public CAnimObject anim;
  public CVertices2D boundingBox;
  public CVertices2D outBoundingBox;
  public Vector2 leftEye;
  public Vector2 rightEye;
  public int score = 50;

  public CEnemy5(MACE mGame) {
	super(mGame);
	// Allocates the two four-vertex shapes and the eye offsets that init, shoot and both hit tests
	// rely on.
	InitializeInstanceFields();
	this.health = 200.0f;
  }

  public void init(CHotspot Hotspot, int Index)
  {
    super.init(Hotspot, Index);
    this.origin.X = this.anim.getTexture().halfWidth;
    this.origin.Y = this.anim.getTexture().halfHeight;
    // The corners go round the texture as (0,0), (w,0), (w,h), (0,h); for a 100x50 texture that is
    // (0,0), (100,0), (100,50), (0,50).
    this.boundingBox.setPos(0, 0.0F, 0.0F);
    this.boundingBox.setPos(1, this.anim.getTexture().Width, 0.0F);
    this.boundingBox.setPos(2, this.anim.getTexture().Width, this.anim.getTexture().Height);
    this.boundingBox.setPos(3, 0.0F, this.anim.getTexture().Height);
  }

  public Rectangle getClipRect()
  {
    this.rect.X = ((int)this.pos.X - this.anim.getTexture().halfWidth);
    this.rect.Y = ((int)this.pos.Y - this.anim.getTexture().halfHeight);
    this.rect.Width = this.mainGame.gameLoop.enemy5Anim.getTexture().Width;
    this.rect.Height = this.mainGame.gameLoop.enemy5Anim.getTexture().Height;
    return this.rect;
  }

  // Fires one bullet from each eye, spread 45 degrees to either side.
  public void shoot()
  {
    if (this.bulletType != null && this.curshootSpeed == 0.0F)
    {
      // Each eye offset is rotated by rotation plus 90 degrees and added to pos to give its world
      // position. At rotation 0 the two bullets head at 45 and 135 degrees.
      MathHelper.rotateVector2(this.rotation + 1.5707964F, this.leftEye, this.tmpVec);
      this.tmpVec.X += this.pos.X;
      this.tmpVec.Y += this.pos.Y;
      this.mainGame.gameLoop.addBullet(this.bulletType, this.tmpVec, this.rotation + 1.5707964F - 0.7853982F, null, this, false, 0.0F);
      MathHelper.rotateVector2(this.rotation + 1.5707964F, this.rightEye, this.tmpVec);
      this.tmpVec.X += this.pos.X;
      this.tmpVec.Y += this.pos.Y;
      this.mainGame.gameLoop.addBullet(this.bulletType, this.tmpVec, this.rotation + 1.5707964F + 0.7853982F, null, this, false, 0.0F);
      this.curshootSpeed = this.bulletType.shootSpeed;
      this.bulletType.playSound();
    }
  }

  public void update(float time)
  {
    super.update(time);
    this.anim.update(time);
    this.pos.Y -= this.levelScrollOffset;
  }

  public void dealDamage(float damage, CPlayer player)
  {
    super.dealDamage(damage, player);
  }

  public void drawBeforeBullet(Vector2 tmpVector, Color defaultSceneColor)
  {
    this.mainGame.spriteBatch.Draw(this.anim.getTexture(), tmpVector, null, defaultSceneColor, this.rotation, this.origin, 1.0F, SpriteEffects.None, 0);
    // Same additive flash pass as the other enemies, done here in drawBeforeBullet.
    if (this.healthIndicator > 0.0F)
    {
      this.mainGame.spriteBatch.End();
      this.mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);
      this.mainGame.spriteBatch.Draw(this.anim.getTexture(), tmpVector, null, defaultSceneColor, this.rotation, this.origin, 1.0F, SpriteEffects.None, 0);
      this.mainGame.spriteBatch.End();
      this.mainGame.spriteBatch.Begin();
    }
  }

  public boolean bulletHitUpdate(CBullet bullet, float time)
  {
	  boolean hit = false;
    if (!(this.health <= 0.0F))
    {
      // outBoundingBox is overwritten on every test, so it holds a valid shape only right after
      // these three steps.
      this.boundingBox.getRotatedVertices(this.rotation, this.origin, this.outBoundingBox);
      // The box was rotated about origin in local space; adding pos minus origin moves that pivot
      // onto pos.
      this.tmpVec.X = (this.pos.X - this.origin.X);
      this.tmpVec.Y = (this.pos.Y - this.origin.Y);
      this.outBoundingBox.translate(this.tmpVec);
      if (this.outBoundingBox.Intersects(bullet.getClipRect()))
      {
        this.mainGame.gameLoop.indicateDamage(bullet, 0.0F, 0.0F, this.hotspot.type.hookId);
        // Damage uses bullet.getDamage for the firing player, scaled by the frame time.
        dealDamage(time * bullet.getDamage(bullet.player), bullet.player);
        hit = true;
      }
    }
    return hit;
  }

  public boolean playerHitUpdate(CPlayer player, float time)
  {
	  boolean hit = false;
    if (!(this.health <= 0.0F))
    {
      this.boundingBox.getRotatedVertices(this.rotation, this.origin, this.outBoundingBox);
      this.tmpVec.X = (this.pos.X - this.origin.X);
      this.tmpVec.Y = (this.pos.Y - this.origin.Y);
      this.outBoundingBox.translate(this.tmpVec);
      // Reports contact only; this method deals no damage to either side.
      if (this.outBoundingBox.Intersects(player.getClipRect()))
      {
        hit = true;
      }
    }
    return hit;
  }
  
  private void InitializeInstanceFields() {
    this.boundingBox = new CVertices2D(4);
    this.outBoundingBox = new CVertices2D(4);
    this.score = 50;
    this.leftEye = new Vector2(160.0F, -33.0F);
    this.rightEye = new Vector2(160.0F, 33.0F);
  }
}
