/*
 * Runs a fixed emplacement that fires two bullets per cooldown from its centre, splayed
 * symmetrically by the game loop's tower3BulletRotationsOffset around the bullet type's rotation
 * minus π/2. Its hit area is a fixed rectangle, not the texture size. It takes damage only past Y
 * 200, scores the health actually removed, and draws a dead texture once destroyed.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.Color;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

public class CEnemyTower3 extends CEnemy
{

    public Texture2D texture;
    public int score;

    public CEnemyTower3(MACE mGame)
    {
        super(mGame);
        score = 30;
    }


    @Override
    public void indicateExplosion(Vector2 ppos )
    {
        mainGame.gameLoop.indicateTowerExplosion(this,ppos);
    }
    @Override
    public void init(CHotspot spot,int Index)
    {
        super.init(spot, Index);
        texture = mainGame.gameLoop.tower3StandTexture;
        this.origin.X = texture.halfWidth;
        this.origin.Y = texture.halfHeight;
    }

    @Override
    public Rectangle getClipRect() {
        // A fixed 225 by 179 box that is not centred on pos. It runs from pos.X - 122 to pos.X +
        // 103, and from pos.Y - 97 to pos.Y + 82.
        rect.X = (int) pos.X - 122;
        rect.Y = (int) pos.Y - 97;
        rect.Width = 225;
        rect.Height = 179;
        return rect;
    }

    @Override
    public void shoot()
    {
        if (bulletType != null && curshootSpeed == 0)
        {
            // With a type rotation of r and an offset of o, the two bullets leave at r + o - π/2
            // and r - o - π/2. An o of 0.3 spreads them 0.6 apart.
            mainGame.gameLoop.addBullet(bulletType, pos, bulletType.rotation + mainGame.gameLoop.tower3BulletRotationsOffset - (float)Math.PI / 2.0f,null,this, false,0f);
            mainGame.gameLoop.addBullet(bulletType, pos, bulletType.rotation - mainGame.gameLoop.tower3BulletRotationsOffset - (float)Math.PI / 2.0f,null,this,false,0f);
            // Both bullets share one cooldown and one sound.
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

        float shealth = health;
        // Hits count only once pos.Y passes 200. Before that, health and score stay the same.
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
        @Override
         public void draw(Vector2 tmpVector, Color enemyColor)
        {
            if(health > 0)
            {
            mainGame.spriteBatch.Draw(texture, tmpVector, null, enemyColor, rotation, origin, 1.0f, SpriteEffects.None, 0);
                if (healthIndicator > 0)
                {
                    mainGame.spriteBatch.End();
                    mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);
                    mainGame.spriteBatch.Draw(texture, tmpVector, null, enemyColor, rotation, origin, 1.0f, SpriteEffects.None, 0);
                    mainGame.spriteBatch.End();
                    mainGame.spriteBatch.Begin();
                }
            }
            else
            {
                // The dead texture is drawn with the origin taken from tower3StandTexture, so both
                // textures are centred on the same point.
                mainGame.spriteBatch.Draw(mainGame.gameLoop.tower3StandDeadTexture, tmpVector, null, enemyColor, rotation, origin, 1.0f, SpriteEffects.None, 0);
            }
        }

}
