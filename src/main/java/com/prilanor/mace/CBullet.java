/*
 * Simulates one projectile each frame: update runs an optional lifetime, emits smoke tail
 * particles, advances the animation and moves the bullet. Non-homing bullets move along their
 * velocity; homing ones fly straight for a short delay, then steer toward the nearest enemy.
 * setBulletType must run before update or getDamage, since both read type. Position, rotation and
 * target persist between frames, while tmpVec and tmpVec2 are scratch vectors reused on every
 * call.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.CAnimObject;
import com.prilanor.engine.MathHelper;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

public class CBullet {
    public CBullet(MACE mGame) {
        InitializeInstanceFields();
        mainGame = mGame;
    }

    private void InitializeInstanceFields() {
        pos = new Vector2();
        velocity = new Vector2();
        rect = new Rectangle();
        hookId = 0;
        isThere = false;
        player = null;
        rotation = 0;
        target = null;
        enemyPos = null;
        anim = null;
        image = null;
        targetPos = new Vector2();
        tmpVec = new Vector2();
        tmpVec2 = new Vector2();
        tailTime = 0.0f;
        targetTime = 0.5f;
        maxTime = 0.0f;
        damage = 0.0f;
        userData = 0.0f;
        inQueue = false;
    }

    public CBulletType type;
    public Vector2 pos, velocity;
    Rectangle rect;
    public int hookId;

    public static float BLINK = 0.05f;
    public boolean isThere;
    public CPlayer player;
    public CEnemy enemy;
    public float rotation;
    public CEnemy target;
    public Vector2 enemyPos;
    public CAnimObject anim;
    public Texture2D image;
    public MACE mainGame;
    public Vector2 targetPos;
    public Vector2 tmpVec, tmpVec2;
    public float tailTime;
    public float targetTime;
    public float maxTime;
    public float damage;
    public float userData;
    public boolean inQueue;

    /**
     * Drops the target only if it is the given enemy, so a bullet aimed at another enemy keeps its
     * target.
     */
    public final void clearTarget(CEnemy cleartarget) {
        if (cleartarget == target) {
            target = null;
        }
    }

    // returns the damage of this bullet, scaled by the player's level of the matching weapon
    public final float getDamage(CPlayer player) {
        float newDamage = damage;
        if (player != null) {
            int weaponLevel = 0;
            switch (type.type) {
                case PLASMA:
                    weaponLevel = player.weaponLevelPlasma;
                    break;
                case MAGMA:
                    weaponLevel = player.weaponLevelMagma;
                    break;
                case GUN:
                    weaponLevel = player.weaponLevelGun;
                    break;
                case LASER:
                    weaponLevel = player.weaponLevelLaser;
                    break;
                case SONIC:
                    weaponLevel = player.weaponLevelSonic;
                    break;
                default:
                    break;
            }

            // Compounds the factor once per level: damage 10, factor 1.2, level 2 gives 10 × 1.2 ×
            // 1.2 = 14.4; level 0, a null player or an unlisted type returns the base damage.
            for (int i = 0; i < weaponLevel; i++) {
                newDamage *= type.damageLevelFactor;
            }
        }

        return newDamage;
    }

    /**
     * Fills and returns the rect field, so the result is overwritten by the next call; pos
     * (100,50) with colRect (-8,-16,16,32) gives (92,34,16,32).
     */
    public final Rectangle getClipRect() {
        rect.X = (int) (pos.X + type.colRect.X);
        rect.Y = (int) (pos.Y + type.colRect.Y);
        rect.Width = type.colRect.Width;
        rect.Height = type.colRect.Height;

        return rect;
    }

    public final void update(float time) {
        // A maxTime of zero or less means no lifetime limit; once a positive value runs out, the
        // bullet is marked gone, queued for removal and not moved this frame.
        if (maxTime > 0) {
            maxTime -= time;
            if (maxTime <= 0) {
                isThere = false;
                mainGame.gameLoop.removeBullets.add(this);
                return;
            }
        }

        // Tails are skipped at detail level 0; a smoke particle is emitted at most every 0.06
        // seconds, and the timer resets even when no free emitter was available.
        if (type.hasTail && mainGame.detailLevel > 0) {
            tailTime -= time;
            if (type.type == EITEM.MAGMA) {
                if (tailTime <= 0) {
                    CParticleEmitter emitter = mainGame.gameLoop.getFreeParticleEmitter();
                    if (emitter != null) {
                        tmpVec.X = pos.X;
                        // Bullets with a player get the smoke at +70 Y with +250 Y velocity;
                        // bullets without one get -70 and -250.
                        tmpVec.Y = pos.Y + (player == null ? -70 : 70);

                        tmpVec2.X = 0;
                        tmpVec2.Y = player == null ? -250 : 250;
                        emitter.init(mainGame.gameLoop.particleSmokeTexture, tmpVec, tmpVec, tmpVec2, tmpVec2, 0.1f, 0.3f, 0.5f, 0.0f, 0.0f);
                        emitter.vrotation = MathHelper.toRadians(45.0f);
                        emitter.vscale = 0.8f;
                        emitter.emitt(1);
                        emitter.blend = BlendState.AlphaBlend;
                        mainGame.gameLoop.particleEmitter.add(emitter);
                    }
                    tailTime = 0.06f;
                }
            } else {
                if (tailTime <= 0) {
                    CParticleEmitter emitter = mainGame.gameLoop.getFreeParticleEmitter();
                    if (emitter != null) {
                        emitter.init(mainGame.gameLoop.particleSmokeTexture, pos, pos, Vector2.Zero, Vector2.Zero, 0.1f, 0.3f, 0.5f, 0.0f, 0.0f);
                        emitter.vrotation = MathHelper.toRadians(45.0f);
                        emitter.vscale = 0.8f;
                        emitter.emitt(1);
                        emitter.blend = BlendState.AlphaBlend;
                        mainGame.gameLoop.particleEmitter.add(emitter);
                    }
                    tailTime = 0.06f;
                }
            }
        }

        if (anim != null) {
            anim.update(time);
            image = anim.getTexture();
        }
        // Homing bullets fly straight on velocity until targetTime is clamped to exactly 0, which
        // the steering check below tests for.
        if (type.homing && targetTime > 0) {
            pos.Y += velocity.Y * time;
            pos.X += velocity.X * time;
            targetTime -= time;
            if (targetTime <= 0) {
                targetTime = 0;
            }
        } else if (!type.homing) {
            pos.Y += velocity.Y * time;
            pos.X += velocity.X * time;
        } else if (target == null) {
            CEnemy nearest = mainGame.gameLoop.getNearestEnemy(pos);
            if (target == null) {
                target = nearest;
            }
            if (target != null) {
                enemyPos = target.getNearestPos(pos);
                targetPos.X = enemyPos.X;
                targetPos.Y = enemyPos.Y;
            }
        } else {
            // With a target, the aim point is its last known position moved by minus
            // levelScrollingSpeed × time in Y.
            targetPos.X = enemyPos.X;
            targetPos.Y = enemyPos.Y - mainGame.gameLoop.levelScrollingSpeed * time;
        }

        if (type.homing && targetTime == 0) {
            // A target no longer present is dropped; the bullet keeps its current heading until a
            // new target is picked next frame.
            if (target != null && !target.isThere) {
                target = null;
            }

            if (target != null) {
                Vector2.Sub(targetPos, pos, tmpVec);
                tmpVec.Normalize();

                // keep both angles within [0, 2*pi] and turn the shorter way
                while (rotation > 6.2831855f) {
                    rotation -= 6.2831855f;
                }
                while (rotation < 0) {
                    rotation += 6.2831855f;
                }

                // Adding pi/2 to atan2 maps the direction to this rotation convention, where 0
                // points toward negative Y: direction (0,-1) gives -pi/2 + pi/2 = 0.
                float targetRotation = (float) (Math.atan2(tmpVec.Y, tmpVec.X) + 1.5707964f);
                while (targetRotation < 0) {
                    targetRotation += 6.2831855f;
                }
                while (targetRotation > 6.2831855f) {
                    targetRotation -= 6.2831855f;
                }

                // Turns by rotationsSpeed × time along the shorter arc: rotation 0.5 and target
                // 6.0 differ by 5.5 > pi, so rotation decreases and wraps past 0.
                if (targetRotation > rotation) {
                    if (targetRotation - rotation > 3.1415927f) {
                        rotation -= type.rotationsSpeed * time;
                    } else {
                        rotation += type.rotationsSpeed * time;
                    }
                } else if (targetRotation < rotation) {
                    if (rotation - targetRotation > 3.1415927f) {
                        rotation += type.rotationsSpeed * time;
                    } else {
                        rotation -= type.rotationsSpeed * time;
                    }
                }

                if ((MathHelper.Max(targetRotation, rotation) - MathHelper.Min(targetRotation, rotation)) < 0.1) {
                    rotation = targetRotation;
                }

                // Moves moveSpeed × time along the heading; rotation 0 gives sin(-pi) ≈ 0 and
                // cos(-pi) = -1, straight toward negative Y.
                pos.X += (float) Math.sin(-rotation - 3.1415927f) * type.moveSpeed * time;
                pos.Y += (float) Math.cos(-rotation - 3.1415927f) * type.moveSpeed * time;
            } else {
                pos.X += (float) Math.sin(-rotation - 3.1415927f) * type.moveSpeed * time;
                pos.Y += (float) Math.cos(-rotation - 3.1415927f) * type.moveSpeed * time;
            }
        }

        // Unless the type opts out, the current level scroll is added on each call, not scaled by
        // time.
        if (!type.doNotScroll) {
            pos.Y += mainGame.gameLoop.curLevelScrollingSpeed;
        }
    }

    public final void setBulletType(CBulletType bulletType) {
        type = bulletType;
        // Damage is copied per bullet for getDamage to scale, and userData is cleared.
        damage = type.damage;
        userData = 0;

        if (type.homing) {
            targetTime = 0.5f;
            // Homing bullets restart their straight-flight delay with a random heading of
            // randomNext(40) - 20 degrees, and velocity is derived from that heading and
            // moveSpeed.
            rotation = MathHelper.toRadians(mainGame.randomNext(40) - 20);
            MathHelper.getSinCos(-1.5707964f + rotation, bulletType.moveSpeed, velocity);
        }

        // Any previous animation is disposed, and each bullet gets its own CAnimObject copy so its
        // frames advance independently; types without an animation use their image.
        if (anim != null) {
            anim = anim.dispose();
            anim = null;
        }
        if (bulletType.anim != null) {
            anim = new CAnimObject(bulletType.anim, mainGame);
            image = anim.getTexture();
        } else {
            image = bulletType.image;
        }
    }
}
