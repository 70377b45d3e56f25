/*
 * Runs one segment of a passive multi-segment boss: the tail at index 0, the head at the last
 * index, and body pieces in between. Each segment picks its texture from boss2bTexture by that
 * index. update undoes the level's scroll offset after the base update, shoot does nothing, and
 * draw renders the texture rotated about its centre.
 */
package com.prilanor.mace;

import com.prilanor.engine.CVertices2D;
import com.prilanor.engine.Color;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

public class CEnemyBoss2b extends CEnemy
{

    public Texture2D texture;
    public CVertices2D outBoundingBox;

    public CEnemyBoss2b(MACE mGame)
    {
        super(mGame);

        outBoundingBox = new CVertices2D(4);
    }

    @Override
    public void init(CHotspot spot,int Index)
    {
        super.init(spot,Index);
        // Index 0 uses texture 2, the last index uses texture 0, and every other index uses
        // texture 1. origin is then set to that texture's centre.
        if (index == 0)
        {
            texture = mainGame.gameLoop.boss2bTexture[2];
        }
        else if (Index == spot.type.size-1)
        {
            texture = mainGame.gameLoop.boss2bTexture[0];


        }
        else
        {
            texture = mainGame.gameLoop.boss2bTexture[1];
        }
        this.origin.X = texture.halfWidth;
        this.origin.Y = texture.halfHeight;
    }

    @Override
    public Rectangle getClipRect() {
        rect.X = (int) pos.X - texture.halfWidth;
        rect.Y = (int) pos.Y - texture.halfHeight;
        rect.Width = texture.Width;
        rect.Height = texture.Height;
        return rect;
    }

    /**
     * This segment never fires, whatever bulletType is set.
     */
    @Override
    public void shoot()
    {

    }

    @Override
    public void update(float time)
    {

        super.update(time);
        pos.Y -= levelScrollOffset;
    }


        @Override
         public void draw(Vector2 tmpVector, Color enemyColor)
        {
                                           mainGame.spriteBatch.Draw(texture, tmpVector, null, enemyColor, rotation, origin, 1.0f, SpriteEffects.None, 0);
        }

}
