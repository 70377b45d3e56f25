package com.prilanor.mace;

import com.prilanor.engine.Rectangle;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

public class CItem
{

    public Vector2 pos = new Vector2(); // current position 
    public Vector2 velocity = new Vector2(); // movement 
    public Texture2D image; // image for draw
    public Vector2 origin = new Vector2(); // image middlepoint

    public EITEM type = EITEM.GUN; // type
    public float blink = 0; // blink for bonusitems

    public float idleAngle = 0; // while wait the item make a idle rotation
    public boolean idleFly = false;
    public boolean isThere = false; // if item is there

    public CHotspot hotspot; // where the item belongs
    Rectangle rect = new Rectangle();

    /**
     * get the area where the item is on the screen
     *
     */
    public Rectangle getClipRect()
    {
        // The top-left corner is pos minus origin; image must be set.
        rect.X = (int) (pos.X - origin.X);
        rect.Y = (int) (pos.Y - origin.Y);
        rect.Width = image.Width;
        rect.Height = image.Height;

        return rect;
    }

    /**
     * update Item while is mooving expand the movement
     *
     */
    public void update(float time)
    {

        idleFly = true;
        /*blinking for bonus item*/
        blink += time;
        // blink wraps from above 0.03 back to -0.03, a cycle of about 0.06 seconds.
        if (blink > 0.03f)
        {
            blink = -0.03f;
        }

        // Each axis moves only while its speed exceeds 20 either way. Dividing by 1 + 2*time slows
        // it each update; at time 0.016 it keeps about 97%.
        if ((velocity.X > 20) || (velocity.X < -20)) // if wheater movement lets wait
        {
            pos.X += velocity.X * time;
            velocity.X /= (1 + (2 * time));
            idleFly = false;
        }

        if ((velocity.Y > 20) || (velocity.Y < -20)) // if wheater movement lets wait
        {
            pos.Y += velocity.Y * time;
            velocity.Y /= (1 + (2 * time));
            idleFly = false;
        }

        // move like a pop up
        idleAngle += 2 * time;
        // Idle sway starts only once both axes have slowed to 20 or less. It is scaled by time, so
        // each axis drifts at most 50 units per second.
        if (idleFly)
        {
            pos.X += (Math.sin(idleAngle) * time) * 50;
            pos.Y += (Math.cos(idleAngle + 90) * time) * 50;
        }

    }    
}
