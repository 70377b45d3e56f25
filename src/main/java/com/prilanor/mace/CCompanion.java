/*
 * Drives a pair of helper sprites that follow a player 150 units to its left and right. setPlayer
 * must run first: it links the companion to the player, places both sprites at Y 1700 and aims
 * them at the player. moveTo sets new end positions, update eases each sprite axis toward them at
 * the player's speed, shoot fires one bullet from each, and draw renders both with the same
 * animation frame.
 */
package com.prilanor.mace;

import com.prilanor.engine.CAnimObject;
import com.prilanor.engine.Color;
import com.prilanor.engine.MathHelper;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.Vector2;

public class CCompanion {
    public Vector2 posLeft;
    public Vector2 endPosLeft;
    public Vector2 posRight;
    public Vector2 endPosRight;

    public Vector2 origin;
    public float curshootSpeed;
    public MACE mainGame;
    public CPlayer player;
    public CAnimObject anim;
    public CBulletType bulletType;
    public Vector2 tmpVec;
    public Vector2 tmpVec2;
    public float speedLeftX;
    public float speedRightX;
    public float speedLeftY;
    public float speedRightY;
    public float damping;

    /**
     * Takes its own copy of the animation and centers the draw origin on its texture.
     */
    public CCompanion(MACE game, CAnimObject Anim, CBulletType BulletType) {
        InitializeInstanceFields();
        anim = new CAnimObject(Anim, game);
        mainGame = game;
        origin.X = anim.getTexture().halfWidth;
        origin.Y = anim.getTexture().halfHeight;
        bulletType = BulletType;
    }

    private void InitializeInstanceFields() {
        posLeft = new Vector2();
        endPosLeft = new Vector2();
        posRight = new Vector2();
        endPosRight = new Vector2();
        origin = new Vector2();
        curshootSpeed = 0;
        tmpVec = new Vector2();
        tmpVec2 = new Vector2();
        speedLeftX = 0;
        speedRightX = 0;
        speedLeftY = 0;
        speedRightY = 0;
        damping = 0.7f;
    }

    /**
     * Starting at Y 1700 with the end Y at the player makes both sprites travel in vertically; X
     * starts already at its end, so only Y moves at first.
     */
    public final void setPlayer(CPlayer Player) {
        player = Player;
        Player.companion = this;
        posLeft.X = player.pos.X - 150;
        endPosLeft.X = posLeft.X;
        posRight.X = player.pos.X + 150;
        endPosRight.X = posRight.X;

        posLeft.Y = 1700;
        posRight.Y = 1700;
        endPosLeft.Y = player.pos.Y;
        endPosRight.Y = player.pos.Y;
        speedRightX = player.speed;
        speedLeftX = player.speed;
        speedRightY = player.speed;
        speedLeftY = player.speed;
    }

    public final void update(float time) {
        anim.update(time);

        // The cooldown is clamped to exactly 0, which is what shoot tests before firing.
        if (curshootSpeed > 0) {
            curshootSpeed -= time;
            if (curshootSpeed < 0) {
                curshootSpeed = 0;
            }
        }

        float dist;

        if (posLeft.X != endPosLeft.X) {
            // Speed depends on this sprite's X distance from the player, not from its end point:
            // 110 or less and 200 or more use full speed, and distances in between are damped to
            // 0.7 of it.
            dist = MathHelper.Max(player.pos.X, posLeft.X) - MathHelper.Min(player.pos.X, posLeft.X);

            if (dist >= 200)
                speedLeftX = player.speed;
            else if (dist <= 110)
                speedLeftX = player.speed;
            else
                speedLeftX = player.speed * damping;

            Vector2.Sub(endPosLeft, posLeft, tmpVec);
            tmpVec.Normalize();
            posLeft.X += tmpVec.X * time * speedLeftX;

            // Direction is measured again after the step; a sign change means overshoot, e.g. X
            // 100 heading to 110 with a step of 15 reaches 115, flips the sign and snaps back to
            // 110.
            Vector2.Sub(endPosLeft, posLeft, tmpVec2);
            tmpVec2.Normalize();

            // snap to the end position once the step overshot it
            if (tmpVec.X < 0 && tmpVec2.X > 0 || tmpVec.X > 0 && tmpVec2.X < 0)
                posLeft.X = endPosLeft.X;
        }

        if (posLeft.Y != endPosLeft.Y) {
            dist = MathHelper.Max(player.pos.Y, posLeft.Y) - MathHelper.Min(player.pos.Y, posLeft.Y);

            // On Y, a distance of 100 or more uses full speed and anything shorter the damped
            // speed.
            if (dist >= 100)
                speedLeftY = player.speed;
            else if (dist <= -200)
                speedLeftY = player.speed;
            else
                speedLeftY = player.speed * damping;

            Vector2.Sub(endPosLeft, posLeft, tmpVec);
            tmpVec.Normalize();
            posLeft.Y += tmpVec.Y * time * speedLeftY;

            Vector2.Sub(endPosLeft, posLeft, tmpVec2);
            tmpVec2.Normalize();
            if (tmpVec.Y < 0 && tmpVec2.Y > 0 || tmpVec.Y > 0 && tmpVec2.Y < 0)
                posLeft.Y = endPosLeft.Y;
        }

        // The right sprite follows the same X and Y rules as the left one.
        if (posRight.X != endPosRight.X) {
            dist = MathHelper.Max(player.pos.X, posRight.X) - MathHelper.Min(player.pos.X, posRight.X);

            if (dist >= 200)
                speedRightX = player.speed;
            else if (dist <= 110)
                speedRightX = player.speed;
            else
                speedRightX = player.speed * damping;

            Vector2.Sub(endPosRight, posRight, tmpVec);
            tmpVec.Normalize();
            posRight.X += tmpVec.X * time * speedRightX;

            Vector2.Sub(endPosRight, posRight, tmpVec2);
            tmpVec2.Normalize();

            if (tmpVec.X < 0 && tmpVec2.X > 0 || tmpVec.X > 0 && tmpVec2.X < 0)
                posRight.X = endPosRight.X;
        }

        if (posRight.Y != endPosRight.Y) {
            dist = MathHelper.Max(player.pos.Y, posRight.Y) - MathHelper.Min(player.pos.Y, posRight.Y);

            if (dist >= 100)
                speedRightY = player.speed;
            else if (dist <= -200)
                speedRightY = player.speed;
            else
                speedRightY = player.speed * damping;

            Vector2.Sub(endPosRight, posRight, tmpVec);
            tmpVec.Normalize();
            posRight.Y += tmpVec.Y * time * speedRightY;

            Vector2.Sub(endPosRight, posRight, tmpVec2);
            tmpVec2.Normalize();

            if (tmpVec.Y < 0 && tmpVec2.Y > 0 || tmpVec.Y > 0 && tmpVec2.Y < 0)
                posRight.Y = endPosRight.Y;
        }
    }
    /**
     * Only sets targets, keeping the 150-unit offsets around the given point; update performs the
     * movement.
     */
    public final void moveTo(float xPos, float yPos) {
        endPosRight.X = xPos + 150;
        endPosLeft.X = xPos - 150;
        endPosRight.Y = yPos;
        endPosLeft.Y = yPos;
    }

    public final void shoot() {
        // Fires only when the cooldown has reached 0: two player-owned bullets at +80 Y from each
        // sprite, at angle -pi/2; the cooldown then restarts from the type's shootSpeed.
        if (curshootSpeed == 0.0f) {
            tmpVec.X = posLeft.X;
            tmpVec2.X = posRight.X;
            tmpVec.Y = posLeft.Y + 80;
            tmpVec2.Y = posRight.Y + 80;
            mainGame.gameLoop.addBullet(bulletType, tmpVec, -1.5707964f, player, null, false, 0);
            mainGame.gameLoop.addBullet(bulletType, tmpVec2, -1.5707964f, player, null, false, 0);
            curshootSpeed = bulletType.shootSpeed;
            bulletType.playSound();
        }
    }

    public final void draw(Color defaultSceneColor, float xOffset) {
        // xOffset shifts only the drawn X; the stored positions stay unchanged.
        tmpVec.X = posLeft.X + xOffset;
        tmpVec2.X = posRight.X + xOffset;

        tmpVec.Y = posLeft.Y;
        tmpVec2.Y = posRight.Y;

        mainGame.spriteBatch.Draw(anim.getTexture(), tmpVec, null, defaultSceneColor, 0, origin, 1.0f, SpriteEffects.None, 0);
        mainGame.spriteBatch.Draw(anim.getTexture(), tmpVec2, null, defaultSceneColor, 0, origin, 1.0f, SpriteEffects.None, 0);
    }
}
