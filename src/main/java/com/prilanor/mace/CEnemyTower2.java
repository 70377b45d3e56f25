/*
 * Runs a ground turret whose gun fires along rotation + π/2 from a muzzle 120 units out from its
 * centre. It fires in pairs: two shots spaced by the bullet cooldown, then a pause of 2 that
 * update counts down. It takes damage only once pos.Y is past 200 and scores the health actually
 * lost. Before bullets, it draws the live or dead stand. After bullets, while alive, it draws the
 * rotated gun with an additive hit flash.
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

public class CEnemyTower2 extends CEnemy
{

    public Texture2D texture;
    public Texture2D textureStand;
    public Vector2 standOrigin;
    public int score;
    public float nextBurstTimer;
    public int burstBulletCount;
    /**
     * Muzzle offset along the gun axis. shoot rotates it by rotation + π/2.
     */
    public Vector2 posOffset;

    public CEnemyTower2(MACE mGame)
    {
        super(mGame);
        standOrigin = new Vector2();
        score = 30;
        nextBurstTimer = 0;
        burstBulletCount = 0;
        posOffset = new Vector2(120,0);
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
        nextBurstTimer = 0;
        burstBulletCount = 0;
        texture = mainGame.gameLoop.tower2Texture;
        textureStand = mainGame.gameLoop.tower2StandTexture;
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
        if (bulletType != null && curshootSpeed == 0 && nextBurstTimer <= 0)
        {

            this.burstBulletCount++;
            // The first shot only counts. The second sets the 2-unit pause and resets the count,
            // so each burst is exactly two bullets.
            if (burstBulletCount >= 2)
            {

                nextBurstTimer = 2;
                burstBulletCount = 0;
            }
            // At rotation + π/2 = 0, the muzzle sits at pos + (120,0). At π/2, it sits at pos +
            // (0,120).
            MathHelper.rotateVector2(rotation + (float)Math.PI / 2.0f, posOffset, tmpVec);
            tmpVec.X += pos.X;
            tmpVec.Y += pos.Y;
            mainGame.gameLoop.addBullet(bulletType,tmpVec, rotation + (float)Math.PI / 2.0f,null,this, false,0f);
            curshootSpeed = bulletType.shootSpeed;
            bulletType.playSound();
        }
    }

    @Override
    public void update(float time)
    {

        super.update(time);
        // Counts the burst pause down by the frame time. It may go slightly below 0, which shoot
        // still accepts.
        if (nextBurstTimer > 0)
        {
            nextBurstTimer -= time;
        }
    }


    @Override
    public void dealDamage(float damage,CPlayer player)
    {

        float shealth = health;
        // Damage is ignored until pos.Y passes 200, and nothing is scored for ignored hits.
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
         public void drawBeforeBullet(Vector2 tmpVector, Color enemyColor)
        {
            // The stand stays visible after death, swapped for the dead-stand texture and drawn
            // with the live stand's origin.
            if (health > 0)
            {
                mainGame.spriteBatch.Draw(textureStand, tmpVector, null, enemyColor, 0, standOrigin, 1.0f, SpriteEffects.None, 0);
            }
            else
            {
                mainGame.spriteBatch.Draw(mainGame.gameLoop.tower2StandDeadTexture, tmpVector, null, enemyColor, 0, standOrigin, 1.0f, SpriteEffects.None, 0);
            }
        }
        @Override
         public void draw(Vector2 tmpVector, Color enemyColor)
        {
            if (health > 0)
            {
                mainGame.spriteBatch.Draw(texture, tmpVector, null, enemyColor, rotation, origin, 1.0f, SpriteEffects.None, 0);
                // Restarts the batch in additive mode to draw the gun a second time as a flash,
                // then begins a default batch again.
                if (healthIndicator > 0)
                {
                    mainGame.spriteBatch.End();
                    mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);
                    mainGame.spriteBatch.Draw(texture, tmpVector, null, enemyColor, rotation, origin, 1.0f, SpriteEffects.None, 0);
                    mainGame.spriteBatch.End();
                    mainGame.spriteBatch.Begin();
                }
            }
        }

}
