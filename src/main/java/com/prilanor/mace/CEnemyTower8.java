/*
 * Implements a stationary two-barrelled tower enemy. init takes the turret and stand textures from
 * the game loop. shoot fires a pair of bullets from offsets on either side of the turret and
 * starts a short muzzle-flash timer, which update counts down. The stand is drawn beneath bullets;
 * the rotating turret, hit glow and flash are drawn above them. Damage only lands once the tower's
 * Y position is past 200, and the player scores the health actually removed.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.Color;
import com.prilanor.engine.MathHelper;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

public class CEnemyTower8 extends CEnemy
{
    public Texture2D texture;
    public Texture2D textureStand;
    public Vector2 standOrigin = new Vector2();
    public int score = 30;

    /**
     * Barrel offsets from the tower centre; they mirror each other in Y, so each volley leaves
     * from both sides of the turret.
     */
    public Vector2 leftPos = new Vector2(60,-22);
    public Vector2 rightPos = new Vector2(60,22);
    /**
     * Seconds left of the muzzle flash: shoot sets it to 0.1, update lowers it, and draw shows the
     * flash while it is above zero.
     */
    public float fireTime =0;


    public CEnemyTower8(MACE game)
    {
        super(game);
    }

    public void indicateExplosion(Vector2 ppos)
    {
        mainGame.gameLoop.indicateTowerExplosion(this, ppos);
    }


    public void init(CHotspot spot, int Index)
    {
        super.init(spot, Index);

        texture = mainGame.gameLoop.tower8Texture;
        textureStand = mainGame.gameLoop.tower8StandTexture;
        // Origins are read from the texture half sizes, so they can only be set after the textures
        // are fetched.
        origin.X = texture.halfWidth;
        origin.Y = texture.halfHeight;
        standOrigin.X = textureStand.halfWidth;
        standOrigin.Y = textureStand.halfHeight;

    }
    public Rectangle getClipRect()
    {
        // Hit box is the stand texture centred on pos, so a stand with halfWidth 32 at X 100
        // starts at X 68; the shared rect is overwritten on every call.
        rect.X = (int) pos.X - textureStand.halfWidth;
        rect.Y = (int) pos.Y - textureStand.halfHeight;
        rect.Width = textureStand.Width;
        rect.Height = textureStand.Height;
        return rect;
    }

    public void shoot()
    {
        // Fires only when a bullet type is set and the cooldown is zero, then reloads
        // curshootSpeed from the bullet type.
        if ( (bulletType != null) && (curshootSpeed == 0))
        {
            // Each offset is turned by the tower rotation plus a quarter turn, then moved by pos;
            // the bullet flies along that same angle.
            MathHelper.rotateVector2(rotation + 1.5707964f, leftPos, tmpVec);
            tmpVec.X += pos.X;
            tmpVec.Y += pos.Y;
            mainGame.gameLoop.addBullet(bulletType, tmpVec, rotation + 1.5707964f, null, this, false,0);

            MathHelper.rotateVector2(rotation + 1.5707964f, rightPos, tmpVec);
            tmpVec.X += pos.X;
            tmpVec.Y += pos.Y;
            mainGame.gameLoop.addBullet(bulletType, tmpVec, rotation + 1.5707964f, null, this, false,0);

            curshootSpeed = bulletType.shootSpeed;
            bulletType.playSound();

            fireTime = 0.1f;

        }
    }


    public void update(float time)
    {
        super.update(time);

        if (fireTime>0)
        {
            fireTime -= time;
        }
    }

    public void dealDamage(float damage, CPlayer player)
    {
        float shealth = health;

        // Health only drops below Y 200; above that line a hit removes nothing.
        if (pos.Y > 200)
        {
            health -= damage;
        }

        if (health <= 0)
        {
            health = 0;
            healthIndicator = 0;
            mainGame.gameLoop.reportEnemyDestroyed(this, player);
        }

        if (player != null)
        {
            // With 20 health and a 30 damage hit below Y 200, health is clamped to 0 and the
            // player gets 20 points; a hit above the line adds 0.
            player.addScore(shealth - health);
        }
    }

    public void drawBeforeBullet(Vector2 tmpVector, Color defaultSceneColor)
    {        
        if (health > 0)
        {
           
            // The stand is drawn unrotated in the pass before bullets, so bullets appear over it.
            mainGame.spriteBatch.Draw(textureStand, tmpVector, null, defaultSceneColor, 0, standOrigin, 1, SpriteEffects.None, 0);
            
            
        }
    }

    public void draw(Vector2 tmpVector, Color defaultSceneColor)
    {

        if (health > 0)
        {
        	mainGame.spriteBatch.Draw(texture, tmpVector, null, defaultSceneColor, rotation, origin, 1, SpriteEffects.None, 0);
            // The hit glow redraws the turret additively; the batch is restarted because blending
            // is fixed at Begin, and Begin() afterwards restores the defaults.
            if (healthIndicator > 0)
            {
                mainGame.spriteBatch.End();
                mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);
                mainGame.spriteBatch.Draw(texture, tmpVector, null, defaultSceneColor, rotation, origin, 1, SpriteEffects.None, 0);
                mainGame.spriteBatch.End();
                mainGame.spriteBatch.Begin();
            }
            

            if (fireTime>0)
            {
                mainGame.spriteBatch.End();
                mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);
                // The flash uses the game loop's shared texture and origin with the turret
                // rotation.
                mainGame.spriteBatch.Draw(mainGame.gameLoop.tower8FireTexture, tmpVector, null, defaultSceneColor, rotation, mainGame.gameLoop.tower8FireOrigin, 1, SpriteEffects.None, 0);
                
                mainGame.spriteBatch.End();
                mainGame.spriteBatch.Begin();
            }
        
        }
        else
        {
            // With no health left only the stand is drawn, here with the turret rotation.
            mainGame.spriteBatch.Draw(textureStand, tmpVector, null, defaultSceneColor, rotation, standOrigin, 1, SpriteEffects.None, 0);
        }
    }

}
