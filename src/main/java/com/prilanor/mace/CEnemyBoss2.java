/*
 * Runs one segment of a multi-segment boss: the segment at index 0 is the tail end, the segment at
 * the last index is the head, and every other segment is a body piece. Each segment picks its
 * texture and collision box by its index. The head is kept in the static field `head`, so the
 * head's init must run before any segment shoots. During some ranges of the head's lastIndx, the
 * head fires bursts from its front. Otherwise one randomly chosen body segment fires side guns,
 * and those guns share the head's cooldown. Damage to any segment reaches every segment, and
 * shared health lives only on the head. Once health reaches zero, the segments sink and spawn
 * explosions until the head passes a depth that ends the level.
 */
package com.prilanor.mace;

import com.prilanor.engine.CVertices2D;
import com.prilanor.engine.Color;
import com.prilanor.engine.MathHelper;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

public class CEnemyBoss2 extends CEnemy
{

    public Texture2D texture;
    public static int healthStart = 15000;
    /**
     * Health threshold for the texture swap in dealDamageIntern. init sets it to 7500 times the
     * game loop's healthFactor, so a factor of 2 gives 15000. Because the field is static, the
     * value from the last segment initialized applies to all segments.
     */
    public static int health1 = 7500;
    public int score;
    /**
     * Muzzle offset from the segment centre for the head's burst shots. shoot rotates it by
     * rotation + π/2 before adding pos.
     */
    public static Vector2 shotPos = new Vector2(220,0);
    /**
     * Side-gun offsets for the chosen body segment. The two vectors mirror each other across the
     * segment axis, one per side.
     */
    public static Vector2 shot2Pos = new Vector2(-85,125);
    public static Vector2 shot3Pos = new Vector2(-85,-125);
    /**
     * Set by the init of the last-index segment. shoot reads this field's lastIndx, userData and
     * curshootSpeed from every segment, and the next boss's head replaces it.
     */
    public static CEnemyBoss2 head =null;
    /**
     * Pause after a completed head burst. update counts it down by the frame time, and shoot waits
     * until it reaches 0 or below.
     */
    public float nextBurstTimer;
    public int burstBulletCount;
    public CVertices2D outBoundingBox;
     /**
      * Countdown between random explosions once the boss is dead. It starts at 0, so the first
      * dead frame explodes at once.
      */
     public float explosionTimer;

    public CEnemyBoss2(MACE mGame)
    {
        super(mGame);
        score = 500;
        nextBurstTimer = 0;
        burstBulletCount = 0;
        outBoundingBox = new CVertices2D(4);
        explosionTimer = 0;
    }

    @Override
    public void init(CHotspot spot,int Index)
    {
        super.init(spot,Index);
        nextBurstTimer = 0;
        burstBulletCount = 0;
        if (index == 0)
        {
            texture = mainGame.gameLoop.boss2Texture[2];
        }
        else if (Index == spot.type.size - 1)
        {
            texture = mainGame.gameLoop.boss2Texture[0];
            head = this;
            // Picks which body segment fires the side guns. The clamp to [1, size-2] keeps the
            // choice off the tail (0) and the head (size-1). With size 6, a roll of 0 becomes 1.
            head.userData = mainGame.randomNext(hotspot.type.size-1);
            head.userData = MathHelper.Clamp(head.userData, 1, hotspot.type.size - 2);
        }
        else
        {
            texture = mainGame.gameLoop.boss2Texture[1];
        }
        this.origin.X = texture.halfWidth;
        this.origin.Y = texture.halfHeight;
        // Staggers the first shot of each segment. With size 6, the tail starts at 0.6 and the
        // head at 0.1. shoot fires only when this value is exactly 0.
        curshootSpeed = ((float)spot.type.size - index)/10.0f;
        health1 =(int)( 7500.0f * mainGame.gameLoop.healthFactor);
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
        if (null != bulletType)
        {
            // The head's lastIndx picks the attack. Inside (500,1000], (2050,2200] or (3800,4600],
            // only the head bursts and the side guns stay silent.
            if ((head.lastIndx > 500 && head.lastIndx <= 1000) || (head.lastIndx > 2050 && head.lastIndx <= 2200) || (head.lastIndx > 3800 && head.lastIndx <= 4600))
            {
                // Other segments pass the range test but do nothing, because only the head may
                // fire the burst.
                if (this == head && curshootSpeed == 0 && nextBurstTimer <= 0)
                {
                    this.burstBulletCount++;
          boolean lastBullet = false;
                    // The fifth shot of a burst uses bulletGunBoss2_2 instead of bulletType. It
                    // also starts a pause of 2 and resets the count, so bursts come as 4 normal
                    // shots plus 1 special shot.
                    if (burstBulletCount >= 5)
                    {

                        nextBurstTimer = 2;
                        lastBullet =true;
                        burstBulletCount = 0;
                    }
                    // Turns the local offset into a world muzzle point. At rotation + π/2 = 0,
                    // (220,0) stays as it is and is then shifted by pos. The bullet flies along
                    // the same angle.
                    MathHelper.rotateVector2(rotation + (float)Math.PI / 2.0f, shotPos, tmpVec);
                    tmpVec.X += pos.X;
                    tmpVec.Y += pos.Y;
                    mainGame.gameLoop.addBullet(lastBullet? mainGame.gameLoop.bulletGunBoss2_2: bulletType, tmpVec, rotation + (float)Math.PI / 2.0f,null,this, false,0f);
                    // The cooldown always comes from bulletType.shootSpeed, even when the burst's
                    // last bullet used the other type.
                    curshootSpeed = bulletType.shootSpeed;
                    bulletType.playSound();
                }
            }
            else if (index == head.userData && head.curshootSpeed == 0)
            {
                 // In (2500,3300] or (5900,6300], one side gun fires, pointing +π/2 from forward,
                 // with a full cooldown. Elsewhere, both sides fire, at +π/2 and -π/2, and the
                 // cooldown is halved.
                 if ((head.lastIndx > 2500 && head.lastIndx <= 3300) || (head.lastIndx > 5900 && head.lastIndx <= 6300))
                {
                    MathHelper.rotateVector2(rotation + (float)Math.PI / 2.0f, shot2Pos, tmpVec);
                    tmpVec.X += pos.X;
                    tmpVec.Y += pos.Y;
                    mainGame.gameLoop.addBullet(mainGame.gameLoop.bulletGunBoss2_3, tmpVec, rotation + (float)Math.PI / 2.0f + (float)Math.PI / 2.0f,null,this, false,0f);
                    head.curshootSpeed = mainGame.gameLoop.bulletGunBoss2_3.shootSpeed;
                }
                else
                {

                    MathHelper.rotateVector2(rotation + (float)Math.PI / 2.0f, shot2Pos, tmpVec);
                    tmpVec.X += pos.X;
                    tmpVec.Y += pos.Y;
                    mainGame.gameLoop.addBullet(mainGame.gameLoop.bulletGunBoss2_3, tmpVec, rotation + (float)Math.PI / 2.0f + (float)Math.PI / 2.0f,null,this, false,0f);

                    MathHelper.rotateVector2(rotation + (float)Math.PI / 2.0f, shot3Pos, tmpVec);
                    tmpVec.X += pos.X;
                    tmpVec.Y += pos.Y;
                    mainGame.gameLoop.addBullet(mainGame.gameLoop.bulletGunBoss2_3, tmpVec, rotation + (float)Math.PI / 2.0f - (float)Math.PI / 2.0f,null,this, false,0f);
                    head.curshootSpeed = mainGame.gameLoop.bulletGunBoss2_3.shootSpeed/2.0f;
                }
                mainGame.gameLoop.bulletGunBoss2_3.playSound();
                // pick the next body segment that fires the side guns
                head.userData = mainGame.randomNext(hotspot.type.size - 1);
                head.userData = MathHelper.Clamp(head.userData, 1, hotspot.type.size - 2);
            }
        }
    }

    @Override
    public void update(float time)
    {

        super.update(time);
        // After the base update, subtracts the level's scroll offset from pos.
        pos.Y -= levelScrollOffset;
        if (nextBurstTimer > 0)
        {
            nextBurstTimer -= time;
        }
        if (health <= 0)
        {
         this.explosionTimer -= time;
            if (explosionTimer <= 0)
            {
                // Explosions appear along the segment's X, offset by randomNext(550) - 130. A roll
                // of 130 puts the explosion exactly at pos.X, and larger rolls push it to the
                // right.
                tmpVec.X = pos.X + (mainGame.randomNext(550) - 130);
                tmpVec.Y = pos.Y;
                indicateExplosion(tmpVec);
                // The next delay is a random roll in thousandths. A roll of 250 gives 0.25.
                explosionTimer = mainGame.randomNext(500) / 1000f;
            }
            // The sink speed grows with index: 50 per time unit for the tail, 200 for index 3. The
            // head therefore sinks fastest.
            absolutePos.Y += (index * 50 + 50) * time;
            // Only the head ends the level, once its pos.Y passes 2700.
            if (index == hotspot.type.size - 1 && pos.Y > 2700)
            {
                mainGame.gameLoop.endLevel();
            }
        }
    }

    // only the head segment of the second formation holds the shared health
    public void dealDamageIntern(float damage,CPlayer player)
    {
        // Every segment receives the same call from dealDamage. Only the last-index segment of a
        // BOSS2_FORMATION2 hotspot changes its health, so the other segments ignore the damage.
        if (hotspot.type.type==(EFORMATIONSTYPE.BOSS2_FORMATION2) && index == hotspot.type.size - 1)
        {
            float previousHealth = health;
           health -= damage;

            // Fires on the hit that crosses health1 from above. With health1 at 7500, a hit taking
            // 7600 to 7400 swaps textures, and later hits starting from 7400 do not.
            if(previousHealth >= health1 && health <= health1)
            {
                for(CEnemy e : hotspot.enemies)
                {
                      // Swaps to the damaged textures by index: 5 for the tail, 3 for the head, 4
                      // for the body. Each segment then explodes at its own position.
                      if (e.index == 0)
                {
                    ((CEnemyBoss2)e).texture = mainGame.gameLoop.boss2Texture[5];

                }
                else if (e.index == hotspot.type.size - 1)
                {
                    ((CEnemyBoss2)e).texture = mainGame.gameLoop.boss2Texture[3];
                }
                else
                {
                    ((CEnemyBoss2)e).texture = mainGame.gameLoop.boss2Texture[4];
                }
                e.indicateExplosion(e.pos);
                }
            }
            // previousHealth > 0 makes the kill reward and the destruction reports happen once. Every
            // segment is zeroed and reported together.
            if(health <= 0 && previousHealth > 0)
            {
                health = 0;
                if (player != null)
                {
                    player.addScore(score);
                }
                for(CEnemy e : hotspot.enemies)
                {
                    e.health = 0;
                    mainGame.gameLoop.reportEnemyDestroyed(e,player);
                }
            }
              // Adds the damage actually taken as score. health is clamped to 0 above, so a 300
              // hit at 100 health scores 100, and hits after death score nothing.
              if (null != player &&previousHealth>0)
                    {

                        player.addScore(previousHealth- health);
                    }
        }
    }
    @Override
    public boolean bulletHitUpdate(CBullet bullet, float time)
    {
        // A dead segment ignores bullets, so they are not consumed.
        if (health <= 0)
        {
            return false;
        }
        if (	index	==	0)
        {
            // Loads the box by index into the shared outBoundingBox, rotated about origin. Each
            // hit test overwrites it.
            mainGame.gameLoop.boss2BoundingBoxBodyEnd.getRotatedVertices(rotation, origin, outBoundingBox);
        }
        else if (index == hotspot.type.size - 1)
        {
            mainGame.gameLoop.boss2BoundingBoxHead.getRotatedVertices(rotation, origin, outBoundingBox);
        }
        else
        {
            mainGame.gameLoop.boss2BoundingBoxBody.getRotatedVertices(rotation, origin, outBoundingBox);
        }
        // Shifts the box by pos - origin, which puts its origin point at pos. With origin (100,50)
        // and pos (400,300), the shift is (300,250).
        tmpVec.X =pos.X - origin.X;
        tmpVec.Y =pos.Y - origin.Y;

        outBoundingBox.translate( tmpVec);
        if (outBoundingBox.Intersects(bullet.getClipRect()))
        {
            mainGame.gameLoop.indicateDamage(bullet,0,0,hotspot.type.hookId);
            // Damage is scaled by the frame time. Lasers do one seventh of that, so a hit held for
            // a time of 1.0 with damage 70 deals 70 normally but 10 from a laser.
            if (bullet.type.type == EITEM.LASER)
            {
                this.dealDamage(bullet.getDamage(bullet.player) / 7.0f * time, bullet.player);
            }
            else
            {
                this.dealDamage(bullet.getDamage(bullet.player) * time, bullet.player);
            }
            return true;
        }

        return false;
    }
    @Override
    public boolean enemyHitUpdate(CEnemy enemy,float time)
    {
        if (health <= 0)
        {
            return false;
        }
            // Uses the same index-chosen rotated box as bulletHitUpdate. It only reports the
            // overlap and deals no damage.
            if (index==0)
            {
                mainGame.gameLoop.boss2BoundingBoxBodyEnd.getRotatedVertices(rotation, origin, outBoundingBox);
            }
            else if (index == hotspot.type.size - 1)
            {
                mainGame.gameLoop.boss2BoundingBoxHead.getRotatedVertices(rotation, origin, outBoundingBox);
            }
            else
            {
                mainGame.gameLoop.boss2BoundingBoxBody.getRotatedVertices(rotation, origin, outBoundingBox);
            }
            tmpVec.X = pos.X - origin.X;
            tmpVec.Y = pos.Y - origin.Y;

            outBoundingBox.translate(tmpVec);
            if (outBoundingBox.Intersects(enemy.getClipRect()))
            {

                return true;
            }

        return false;
    }
    @Override
    public boolean playerHitUpdate(CPlayer player,float time)
    {
        if (health <= 0)
        {
            return false;
        }
            // Same box test against the player's clip rectangle. A dead segment never collides
            // with the player.
            if (index==0)
            {
                mainGame.gameLoop.boss2BoundingBoxBodyEnd.getRotatedVertices(rotation, origin, outBoundingBox);
            }
            else if (index == hotspot.type.size - 1)
            {
                mainGame.gameLoop.boss2BoundingBoxHead.getRotatedVertices(rotation, origin, outBoundingBox);
            }
            else
            {
                mainGame.gameLoop.boss2BoundingBoxBody.getRotatedVertices(rotation, origin, outBoundingBox);
            }
            tmpVec.X =pos.X - origin.X;
            tmpVec.Y =pos.Y - origin.Y;

            outBoundingBox.translate( tmpVec);
                    if (outBoundingBox.Intersects(player.getClipRect()))
                    {

                        return true;
                    }

        return false;
    }


        // damage to any segment is passed to every segment of the formation
        @Override
        public void dealDamage(float damage,CPlayer player)
        {
            // Every enemy in the hotspot is cast to CEnemyBoss2, so the formation must contain
            // only this type. The damage reaches the head's dealDamageIntern from whichever
            // segment was hit.
            for(CEnemy e : hotspot.enemies)
            {
                ((CEnemyBoss2)e).dealDamageIntern(damage, player);
            }
        }
        @Override
         public void draw(Vector2 tmpVector,Color enemyColor)
        {
                                           // Draws the texture rotated about its centre at scale
                                           // 1. Any damage flash is left to the base class.
                                           mainGame.spriteBatch.Draw(texture, tmpVector, null, enemyColor, rotation, origin, 1.0f, SpriteEffects.None, 0);
        }

}
