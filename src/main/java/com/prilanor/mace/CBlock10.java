package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.Color;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

/**
 * A block enemy with no texture of its own. Damage only lands while pos.Y is greater than 200.
 */
public class CBlock10 extends CEnemy
{
	public Texture2D texture;
	
	public CBlock10(MACE mGame)
	{
		super(mGame);
	}
	
	@Override
	public void indicateExplosion(Vector2 ppos)
	{
		if(hotspot.type.explosionAnim!=null)
		{
		//animation explosion
			mainGame.gameLoop.tmpVector3.X = ppos.X-20;
			mainGame.gameLoop.tmpVector3.Y = ppos.Y-20;
			
			mainGame.gameLoop.tmpVector2.X = ppos.X+20;
			mainGame.gameLoop.tmpVector2.Y = ppos.Y+20;			
			
			// The emitter pool may be empty. A null emitter only skips that layer, and the sound
			// still plays.
			CParticleEmitter p2 = mainGame.gameLoop.getFreeParticleEmitter();
			// One scale is shared by both emitters. For example, randomNext returning 250 gives
			// 2.5.
			float size = mainGame.randomNext(200,300)/100f;
			if(p2!=null)
			{
				p2.hookId = hotspot.type.hookId;
				p2.init(hotspot.type.explosionAnim, ppos, ppos, Vector2.Zero, Vector2.Zero, size, size, 0f, 0f, 0f);
				p2.blend=BlendState.AlphaBlend;
				p2.dontFade=true;
				p2.emitt(1);
				mainGame.gameLoop.particleEmitter.add(p2);
			}

		//glow
			p2 = mainGame.gameLoop.getFreeParticleEmitter();
			if(p2!=null)
			{
				p2.hookId = hotspot.type.hookId;						
				p2.init(mainGame.gameLoop.particleTextureGlow2, ppos, ppos, Vector2.Zero, Vector2.Zero, size, size, 0.5f, 0f, 0f);
				p2.emitt(1);
				mainGame.gameLoop.particleEmitter.add(p2);
			}
				
		//play a random sound
			mainGame.gameLoop.playRandomExplosionSound();
		}
	}

	@Override
	public void init(CHotspot hotspot, int startPathOffset)
	{
		super.init(hotspot, startPathOffset);
	}
	
	//get the boundingbox of the enemy
	@Override
	public Rectangle getClipRect()
	{
		// Returns rect as it stands, since this class never sets its bounds.
		return rect;
	}
	
	@Override
	public void shoot()
	{
		super.shoot();
	}
	
	//one frame
	@Override
	public void update(float ms)
	{
		super.update(ms);

	}
	
	//called, if this block gets damage of other objects
	@Override
	public void dealDamage(float damage, CPlayer dealer)
	{
		// Health before the hit, so the score counts only health actually lost. 30 health and 50
		// damage scores 30.
		float shealth = health;
		//the block can only be hit below y=200
		if(pos.Y>200)
		{
			health-=damage;
		}
		//if the block is destroyed, report it
		if(health<=0)
		{
			// The clamp keeps overkill out of the score.
			health=0;
			healthIndicator = 0;
			mainGame.gameLoop.reportEnemyDestroyed(this, dealer);			
		}
		
		//set the damage points to the Player
		if(dealer!=null)
			dealer.addScore(shealth-health);
	}
	
	//make me beautiful
	@Override
	public void draw(Vector2 tmpVector, Color defaultSceneColor)
	{
		//this block has no sprite; only the blend state is switched while hit
		if(health>0)
		{ 
			if(healthIndicator>0)
			{
				// The final plain Begin must stay so the caller's batch is open again after the
				// additive switch.
				mainGame.spriteBatch.End();
				mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront,BlendState.Additive);
				mainGame.spriteBatch.End();
				mainGame.spriteBatch.Begin();
			}
		}
		
	}

}
