/*
 * Groups a position with a bullet type and a player and enemy reference; only pos is allocated
 * here.
 */
package com.prilanor.mace;

import com.prilanor.engine.Vector2;

public class CBulletRound {
    public Vector2 pos;
    public CBulletType bulletType;
    public CPlayer player;
    public CEnemy enemy;

    public CBulletRound() {
        InitializeInstanceFields();
    }

    private void InitializeInstanceFields() {
        pos = new Vector2();
    }
}
