/*
 * Describes a kind of bullet: image or animation, speeds, damage and its per-level factor,
 * collision box, sound, and flags such as homing or tail. Bullets read it through their type
 * field, and a type can be built from defaults or as a copy of another.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.CAnimObject;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

import java.util.Vector;

public class CBulletType {
    /**
     * InitializeInstanceFields runs first and Initialize overrides part of it, so
     * damageLevelFactor ends at 1.2 and shootSpeed at 0.2, while rotationsSpeed 2 and doNotScroll
     * true come only from the first.
     */
    public CBulletType() {
        InitializeInstanceFields();
        Initialize();
    }

    public CBulletType(CBulletType src) {
        InitializeInstanceFields();
        Initialize();
        copy(src);
    }

    public final void Initialize() {
        homing = false;
        damageLevelFactor = 1.2f;
        type = EITEM.GUN;
        image = null;
        velocity = new Vector2();
        pos = new Vector2();
        rotation = 0;
        origin = new Vector2();
        shootSpeed = 0.2f;
        moveSpeed = 0;
        doNotDestroy = false;
        sound = null;
        damage = 0;
        blend = BlendState.AlphaBlend;
        colRect = new Rectangle();
    }

    public Vector2 velocity;
    public Vector2 pos;
    public float rotation;
    public Vector2 origin;
    public float damageLevelFactor;
    public Texture2D image;
    public CAnimObject anim;
    public BlendState blend;
    public EITEM type;
    public float moveSpeed;
    public Vector2 glowOrigin;
    public float shootSpeed;
    public Texture2D glow;
    public boolean doNotDestroy;
    public boolean doNotScroll;
    public boolean homing;
    public float rotationsSpeed;
    public float flyRotation;
    public boolean damageAll;
    public boolean isBlinking;
    public boolean hasTail;
    public CTimedSound sound;

    /**
     * Requires sound to be set; Initialize leaves it null.
     */
    public final void playSound() {
        sound.play();
    }

    public float damage;
    Rectangle colRect;
    /**
     * Vectors and colRect are copied component by component so this type keeps its own objects,
     * while image, anim and sound are shared by reference; rotationsSpeed, doNotScroll,
     * isBlinking, glow and the other unlisted fields keep their constructor defaults.
     */
    public final void copy(CBulletType src) {
        blend = src.blend;
        shootSpeed = src.shootSpeed;
        anim = src.anim;
        homing = src.homing;
        rotation = src.rotation;
        sound = src.sound;
        damage = src.damage;
        type = src.type;
        moveSpeed = src.moveSpeed;
        doNotDestroy = src.doNotDestroy;

        velocity.X = src.velocity.X;
        velocity.Y = src.velocity.Y;

        image = src.image;
        origin.X = src.origin.X;
        origin.Y = src.origin.Y;
        pos.X = src.pos.X;
        pos.Y = src.pos.Y;
        damageLevelFactor = src.damageLevelFactor;
        damageAll = src.damageAll;

        colRect.X = src.colRect.X;
        colRect.Y = src.colRect.Y;
        colRect.Width = src.colRect.Width;
        colRect.Height = src.colRect.Height;
        hasTail = src.hasTail;
    }

    private void InitializeInstanceFields() {
        damageLevelFactor = 0;
        type = EITEM.GUN;
        rotation = 0;
        shootSpeed = 0;
        moveSpeed = 0;
        doNotDestroy = false;
        damage = 0;
        homing = false;
        rotationsSpeed = 2;
        doNotScroll = true;
        flyRotation = 0;
        damageAll = false;
        isBlinking = false;
        hasTail = false;
        glow = null;
        glowOrigin = null;
        anim = null;
    }

    public Vector<CBulletType> bulletList = new Vector<CBulletType>();
}
