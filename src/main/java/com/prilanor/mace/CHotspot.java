/*
 * Holds one hotspot of a level: the layout object it belongs to, its enemy list, its hotspot type
 * and flags for which item kinds it may drop. The constructor resets every field and then takes
 * the enemy count from the type's size.
 */
package com.prilanor.mace;

import java.util.Vector;

public class CHotspot
{

    public CLevelLayoutObj object; // the structured Object the hotspot belongs to
    public Vector<CEnemy> enemies = new Vector<CEnemy>(); // all enemys of this Hotspot
    public boolean isThere; // if hotspot is currently active
    public int count; // enemys count
    public CHotspotType type; // Type of Enemy
    public boolean item1Up;
    public boolean itemBomb;
    public boolean itemCompanion;
    public boolean itemGun;
    public boolean itemHealth;
    public boolean itemLaser;
    public boolean itemMagma;
    public boolean itemPlasma;
    public boolean itemRocket;
    public boolean itemShield;
    public boolean itemSonic;
    /**
     * Starts at 0; nothing in this class changes it.
     */
    public int dropItem;

    public CHotspot(CHotspotType hotspotType, CLevelLayoutObj layoutObject)
    {
    	// Defaults come first so that count can then be overwritten with hotspotType.size.
    	InitializeInstanceFields();
        object = layoutObject;
        count = hotspotType.size;
        type = hotspotType;
    }

    private void InitializeInstanceFields()
    {
        isThere = false;
        count = 0;
        item1Up = false;
        itemBomb = false;
        itemCompanion = false;
        itemHealth = false;
        itemGun = false;
        itemLaser = false;
        itemMagma = false;
        itemPlasma = false;
        itemRocket = false;
        itemShield = false;
        itemSonic = false;
        dropItem = 0;
    }
}
