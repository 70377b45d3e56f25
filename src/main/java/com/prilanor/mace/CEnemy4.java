/*
 * Animated enemy that fires single bullets toward the nearest player, gated by curshootSpeed. Its
 * origin and hit box come from the anim texture, and it shifts by levelScrollOffset after the base
 * update. dealDamage adds nothing to the base class, and draw adds an additive flash pass while
 * healthIndicator is positive.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.CAnimObject;
import com.prilanor.engine.Color;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Vector2;

public class CEnemy4 extends CEnemy {

  public int score = 40;

  public CAnimObject anim;

  public CEnemy4(MACE mGame) {
    super(mGame);
  }

  public void init(CHotspot Hotspot, int Index)
  {
    super.init(Hotspot, Index);
    this.origin.X = this.anim.getTexture().halfWidth;
    this.origin.Y = this.anim.getTexture().halfHeight;
  }

  public Rectangle getClipRect()
  {
    // The offset uses this anim's half size, but the width and height come from
    // gameLoop.enemy4Anim, so the box is centred on pos only while both textures have the same
    // size.
    this.rect.X = ((int)this.pos.X - this.anim.getTexture().halfWidth);
    this.rect.Y = ((int)this.pos.Y - this.anim.getTexture().halfHeight);
    this.rect.Width = this.mainGame.gameLoop.enemy4Anim.getTexture().Width;
    this.rect.Height = this.mainGame.gameLoop.enemy4Anim.getTexture().Height;
    return this.rect;
  }

  public void shoot()
  {
    if (this.isThere && this.bulletType != null && this.curshootSpeed == 0.0F)
    {
      Vector2.Sub(this.mainGame.gameLoop.getNearestPlayer(this.pos).pos, this.pos, this.tmpVec);
      float shotrotation = (float)Math.atan2(this.tmpVec.Y, this.tmpVec.X);
      // Adding pi turns the atan2 angle round: with the player straight below, atan2 gives pi/2,
      // and the angle passed is 3pi/2 plus bulletType.rotation.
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
      this.mainGame.spriteBatch.End();
      this.mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);
      this.mainGame.spriteBatch.Draw(this.anim.getTexture(), tmpVector, null, defaultSceneColor, this.rotation, this.origin, 1.0F, SpriteEffects.None, 0);
      this.mainGame.spriteBatch.End();
      this.mainGame.spriteBatch.Begin();
    }
  }

}
