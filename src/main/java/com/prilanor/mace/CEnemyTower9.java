/*
 * Implements a stationary tower enemy that, while active, fires a three-bullet volley from its
 * centre: one shot aimed at the nearest player and two in random directions. init takes its
 * texture from the game loop, the clip rectangle is that texture centred on pos, and only the
 * pre-bullet draw pass is overridden here. Damage and scoring follow the same rule as
 * CEnemyTower8, so hits count only below Y 200.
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

public class CEnemyTower9 extends CEnemy
{
    public Texture2D texture;

    public int score = 30;

    public CEnemyTower9(MACE game)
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

        texture = mainGame.gameLoop.tower9Texture;
        origin.X = texture.halfWidth;
        origin.Y = texture.halfHeight;
    }

    public Rectangle getClipRect()
    {
        rect.X = (int) pos.X - texture.halfWidth;
        rect.Y = (int) pos.Y - texture.halfHeight;
        rect.Width = texture.Width;
        rect.Height = texture.Height;
        return rect;
    }

    public void shoot()
    {
        // Needs a bullet type, isThere set and the cooldown at zero; the cooldown is then reloaded
        // from the bullet type.
        if ((bulletType != null) && (isThere))
        {
            if (curshootSpeed == 0)
            {
                // The direction to the nearest player is the difference of positions, and atan2 of
                // it gives the shot angle: a player straight below, at offset (0, 100), gives a
                // quarter turn.
                Vector2.Sub(mainGame.gameLoop.getNearestPlayer( pos).pos, pos, tmpVec);
                float shotrotation = (float) Math.atan2(tmpVec.Y, tmpVec.X);
                mainGame.gameLoop.addBullet(bulletType, pos, shotrotation, null, this, false,0);

                // random rotation

                shotrotation = MathHelper.toRadians(mainGame.randomNext(360));
                // This shot and the next take a degree count from randomNext(360), converted to
                // radians, so they spread in arbitrary directions.
                mainGame.gameLoop.addBullet(bulletType, pos, shotrotation, null, this, false,0);
                shotrotation = MathHelper.toRadians(mainGame.randomNext(360));
                mainGame.gameLoop.addBullet(bulletType, pos, shotrotation, null, this, false,0);

                curshootSpeed = bulletType.shootSpeed;
                bulletType.playSound();
            }
        }
    }


    public void update(float time)
    {
        super.update(time);
       
    }

    public void dealDamage(float damage, CPlayer player)
    {
        float shealth = health;

        // Health only drops below Y 200; above that line addScore is still called, with 0.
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
            player.addScore(shealth - health);
        }
    }

    public void drawBeforeBullet(Vector2 tmpVector, Color defaultSceneColor)
    {
        if (health > 0)
        {
            mainGame.spriteBatch.Draw(texture, tmpVector, null, defaultSceneColor, 0, origin, 1, SpriteEffects.None, 0);
            // The hit glow redraws the texture additively in its own batch, and Begin() then
            // restores the default batch state.
            if (healthIndicator > 0)
            {
                mainGame.spriteBatch.End();
                mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);
                mainGame.spriteBatch.Draw(texture, tmpVector, null, defaultSceneColor, 0, origin, 1, SpriteEffects.None, 0);
                mainGame.spriteBatch.End();
                mainGame.spriteBatch.Begin();
            }
        }
    }

}
