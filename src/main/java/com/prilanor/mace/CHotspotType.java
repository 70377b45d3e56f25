package com.prilanor.mace;

import com.prilanor.engine.CAnimObject;
import com.prilanor.engine.Vector2;

/**
 * Describes a formation: its spline, speed, spacing, size, lifetime and collision settings,
 * referenced by each hotspot of this type.
 */
public class CHotspotType
{

    public EFORMATIONSTYPE type;
    public Vector2[] spline; // The Spline the Hotspot should fly
    public float speed; // the speed the object should fly the spline
    public CAnimObject explosionAnim;
    public float distance; // the distance between each formation Object
    public int size; // how much
    public float maxTime; // maximum time the hotspot is active
    public boolean isThere; // if hotspot is currently active
    public float startHealth; // default value for each enemy
    public boolean splineLoop; // if the spline should be looped
    public String hotSpotName;
    public int hookId; // a special Id to identify the hook an unique viewpoint
    public float colDamage;
    public boolean collidableWithEnemys;
    public boolean collidable;
    
    

    private void InitializeInstanceFields()
    {
    	// Defaults: one enemy, 20 health, 20 seconds active, speed 100, spacing 40 and 1000
    	// collision damage. spline and explosionAnim stay null until assigned.
    	collidable = true;
        type = EFORMATIONSTYPE.FORMATION_END;
        size = 1;
        maxTime = 20.0f;
        isThere = false;
        hookId = 0;
        colDamage = 1000;
        collidableWithEnemys = false;
        startHealth = 20;
        speed = 100;
        distance = 40;
        splineLoop = false;
        explosionAnim = null;
        spline = null;
    }

    public CHotspotType()
    {
    	InitializeInstanceFields();
    }
}
