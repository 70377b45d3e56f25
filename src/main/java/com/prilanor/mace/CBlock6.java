/*
 * Draws and damages a block enemy built on one texture. init stores the texture and centres the
 * origin, which getClipRect and draw both rely on, so init must run first. Damage applies only
 * below y = 200, and indicateExplosion spawns two particle effects and a sound.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.Color;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

public class CBlock6 extends CEnemy {

	public Texture2D texture;
	
	public CBlock6(MACE mGame) {
		super(mGame);
	}
	
	@Override
	public void indicateExplosion(Vector2 ppos) {
		if (hotspot.type.explosionAnim != null) {
			// area around the explosion
			mainGame.gameLoop.tmpVector3.X = ppos.X - 20;
			mainGame.gameLoop.tmpVector3.Y = ppos.Y - 20;
			mainGame.gameLoop.tmpVector2.X = ppos.X + 20;
			mainGame.gameLoop.tmpVector2.Y = ppos.Y + 20;
			
			CParticleEmitter emitter = mainGame.gameLoop.getFreeParticleEmitter();
			// The scale is drawn once so both emitters share it: randomNext(200, 300) / 100 turns
			// 250 into a 2.5 scale.
			float scale = mainGame.randomNext(200, 300) / 100.0f;
			if (emitter != null) {
				emitter.hookId = hotspot.type.hookId;
				emitter.init(hotspot.type.explosionAnim, ppos, ppos, Vector2.Zero, Vector2.Zero, scale, scale, 
							 0.0f, 0.0f, 0.0f);
				emitter.blend = BlendState.AlphaBlend;
				emitter.dontFade = true;
				emitter.emitt(1);
				mainGame.gameLoop.particleEmitter.add(emitter);
			}
			
			emitter = mainGame.gameLoop.getFreeParticleEmitter();
			// Each emitter is null-checked on its own, so one effect can be missing while the
			// other effect and the sound still play.
			if (emitter != null) {
				emitter.hookId = hotspot.type.hookId;
				emitter.init(mainGame.gameLoop.particleTextureGlow2, ppos, ppos, Vector2.Zero, Vector2.Zero, scale, scale, 0.5f, 0.0f, 0.0f);
				emitter.emitt(1);
				mainGame.gameLoop.particleEmitter.add(emitter);
			}
			
			mainGame.gameLoop.playRandomExplosionSound();
		}
	}
	
	@Override
	public void init(CHotspot spot, int Index) {
		super.init(spot, Index);
		texture = mainGame.gameLoop.block6Texture;
		origin.X = texture.halfWidth;
		origin.Y = texture.halfHeight;
	}

	@Override
	public Rectangle getClipRect() {
		// The box is centred on pos and written into the shared rect field; e.g. pos (100, 50)
		// with a 64x32 texture gives X 68, Y 34.
		rect.X = (int)pos.X - texture.halfWidth;
		rect.Y = (int)pos.Y - texture.halfHeight; 
		rect.Width = texture.Width;
		rect.Height = texture.Height;
		return rect;
	}
			
	@Override
	public void shoot() {
		super.shoot();
	}
	
	@Override
	public void update(float time) {
		super.update(time);
	}
	
	@Override
	public void dealDamage(float damage, CPlayer player) {
		// Score equals the health removed: health 30 and damage 50 drops to -20, is clamped to 0,
		// and scores 30; at y 200 or less nothing is removed and the score is 0.
		float shealth = health;
		if (pos.Y > 200) {
			health -= damage;
		}
		if (health <= 0) {
			health = 0;
			healthIndicator = 0;
			mainGame.gameLoop.reportEnemyDestroyed(this, player);
		}
		if (player != null)
			player.addScore(shealth - health);
	}
	
	@Override
	public void draw(Vector2 tmpVector, Color defaultSceneColor) {
		if (health > 0) { 
			mainGame.spriteBatch.Draw(texture, tmpVector, null, defaultSceneColor, rotation, origin, 1.0f, SpriteEffects.None, 0);
			// A positive healthIndicator redraws the sprite additively on top. The batch must
			// already be open, and afterwards it is reopened with plain Begin.
			if (healthIndicator > 0) {
				mainGame.spriteBatch.End();
				mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);				
				mainGame.spriteBatch.Draw(texture, tmpVector, null, defaultSceneColor, rotation, origin, 1.0f, SpriteEffects.None, 0);
				mainGame.spriteBatch.End();
				mainGame.spriteBatch.Begin();
			}
		}
	}
}
