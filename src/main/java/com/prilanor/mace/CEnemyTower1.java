/*
 * Runs a ground turret that aims each shot straight at the nearest player and fires from its
 * centre whenever its cooldown reaches 0. It takes damage only once pos.Y is past 200. Each change
 * in health is added to the attacker's score, and destruction is reported. Before bullets are
 * drawn, it renders its stand, and while alive its turret, with an additive second pass as a hit
 * flash.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.Color;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

public class CEnemyTower1 extends CEnemy
{

    public Texture2D texture;
    public Texture2D textureStand;
    public Vector2 standOrigin;
    public int score;

    public CEnemyTower1(MACE mGame)
    {
        super(mGame);
        standOrigin = new Vector2();
        score = 30;
    }
    @Override
    public void indicateExplosion(Vector2 ppos )
    {
        mainGame.gameLoop.indicateTowerExplosion(this,ppos );
    }
    @Override
    public void init(CHotspot spot,int Index)
    {
        super.init(spot,Index);
        texture = mainGame.gameLoop.tower1Texture;
        textureStand = mainGame.gameLoop.tower1StandTexture;
        this.origin.X = texture.halfWidth;
        this.origin.Y = texture.halfHeight;
        this.standOrigin.X = textureStand.halfWidth;
        this.standOrigin.Y = textureStand.halfHeight;
    }

    @Override
    public Rectangle getClipRect() {
        rect.X = (int) pos.X - texture.halfWidth;
        rect.Y = (int) pos.Y - texture.halfHeight;
        rect.Width = texture.Width;
        rect.Height = texture.Height;
        return rect;
    }

    @Override
    public void shoot()
    {
        // Fires only while isThere is set, a bullet type exists, and the cooldown is exactly 0.
        if (bulletType != null && isThere && curshootSpeed == 0)
        {
            CPlayer player = mainGame.gameLoop.getNearestPlayer(pos);
            Vector2.Sub(player.pos, pos, tmpVec);
            // The aim angle comes from the vector to the player. A player 100 to the right gives
            // 0, and one straight below in +Y gives π/2.
            float shotrotation = (float)Math.atan2(tmpVec.Y, tmpVec.X);
            mainGame.gameLoop.addBullet(bulletType, pos, shotrotation,null,this, false,0f);
            curshootSpeed = bulletType.shootSpeed;
            bulletType.playSound();
        }
    }

    @Override
    public void update(float time)
    {

        super.update(time);
    }


    @Override
    public void dealDamage(float damage,CPlayer player)
    {
        {
            float shealth = health;
            // Hits are ignored until pos.Y exceeds 200. shealth - health is then 0, so no score is
            // added.
            if (pos.Y > 200)
            {
                health -= damage;
            }
            if (health <= 0)
            {
                health = 0;
                healthIndicator = 0;
                mainGame.gameLoop.reportEnemyDestroyed(this,player);
            }
            if (null != player)
            {
                player.addScore((shealth-health));
            }
        }
    }
        @Override
         public void drawBeforeBullet(Vector2 tmpVector,Color enemyColor)
        {
            // The stand is drawn even after death, and the turret only while health is above 0.
            mainGame.spriteBatch.Draw(textureStand, tmpVector, null, enemyColor, 0, standOrigin, 1.0f, SpriteEffects.None, 0);
            if(health > 0)
            {
            mainGame.spriteBatch.Draw(texture, tmpVector, null, enemyColor, 0, origin, 1.0f, SpriteEffects.None, 0);
                if (healthIndicator > 0)
                {
                    // Ends the current batch and redraws the turret additively to brighten it,
                    // then restarts a default batch. The batch must already be begun on entry.
                    mainGame.spriteBatch.End();
                    mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);
                    mainGame.spriteBatch.Draw(texture, tmpVector, null, enemyColor, 0, origin, 1.0f, SpriteEffects.None, 0);
                    mainGame.spriteBatch.End();
                    mainGame.spriteBatch.Begin();
                }
            }
        }

}
