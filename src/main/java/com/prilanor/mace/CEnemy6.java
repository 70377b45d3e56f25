/*
 * Animated enemy with 200 starting health that fires single bullets toward the nearest player,
 * gated by curshootSpeed. It moves by levelScrollOffset after the base update and takes its hit
 * box from the anim texture and the shared enemy6Anim texture. It draws an additive flash pass
 * while healthIndicator is positive, and leaves damage handling to the base class.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.CAnimObject;
import com.prilanor.engine.Color;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Vector2;

public class CEnemy6 extends CEnemy
{

  public int score = 60;

  public CAnimObject anim;

  public CEnemy6(MACE mGame) {
	super(mGame);
	InitializeInstanceFields();
	// Set after super(mGame) runs, so 200 replaces any health the base constructor assigned.
	this.health = 200.0f;
  }

  public void init(CHotspot Hotspot, int Index)
  {
    super.init(Hotspot, Index);
    this.origin.X = this.anim.getTexture().halfWidth;
    this.origin.Y = this.anim.getTexture().halfHeight;
  }

  public Rectangle getClipRect()
  {
    this.rect.X = ((int)this.pos.X - this.anim.getTexture().halfWidth);
    this.rect.Y = ((int)this.pos.Y - this.anim.getTexture().halfHeight);
    this.rect.Width = this.mainGame.gameLoop.enemy6Anim.getTexture().Width;
    this.rect.Height = this.mainGame.gameLoop.enemy6Anim.getTexture().Height;
    return this.rect;
  }

  public void shoot()
  {
    if ((this.isThere) && (this.bulletType != null) && (this.curshootSpeed == 0.0F))
    {
      Vector2.Sub(this.mainGame.gameLoop.getNearestPlayer(this.pos).pos, this.pos, this.tmpVec);
      float shotrotation = (float)Math.atan2(this.tmpVec.Y, this.tmpVec.X);
      // Same arithmetic as CEnemy4: with the player directly to the right, atan2 gives 0, so the
      // angle passed is pi plus bulletType.rotation.
      this.mainGame.gameLoop.addBullet(this.bulletType, this.pos, this.bulletType.rotation + shotrotation + 3.1415927F, null, this, false, 0.0F);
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

  public void draw(Vector2 tmpVector, Color defaultSceneColor)
  {
    this.mainGame.spriteBatch.Draw(this.anim.getTexture(), tmpVector, null, defaultSceneColor, this.rotation, this.origin, 1.0F, SpriteEffects.None, 0);
    if (this.healthIndicator > 0.0F)
    {
      // Ending the batch and beginning one with additive blending draws the same frame a second
      // time to brighten it. A plain Begin then reopens the batch for the draws that follow.
      this.mainGame.spriteBatch.End();
      this.mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);
      this.mainGame.spriteBatch.Draw(this.anim.getTexture(), tmpVector, null, defaultSceneColor, this.rotation, this.origin, 1.0F, SpriteEffects.None, 0);
      this.mainGame.spriteBatch.End();
      this.mainGame.spriteBatch.Begin();
    }
  }
  private void InitializeInstanceFields() {
    this.score = 60;
  }

}
