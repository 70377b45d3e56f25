/*
 * Draws and damages a block enemy that uses the block8 texture. The texture and centred origin set
 * in init feed getClipRect and draw, so init has to run before them. Damage lands only once pos.Y
 * exceeds 200, and indicateExplosion adds two pooled particle effects and a random explosion
 * sound.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.Color;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

public class CBlock8 extends CEnemy {

	public Texture2D texture;
	
	public CBlock8(MACE mGame) {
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
			// One roll serves both emitters: 300 / 100 yields a scale of 3.0.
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
			// The glow is added only if a second free emitter is returned, independent of the
			// first.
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
		texture = mainGame.gameLoop.block8Texture;
		origin.X = texture.halfWidth;
		origin.Y = texture.halfHeight;
	}

	@Override
	public Rectangle getClipRect() {
		// The rect field is shared across calls. The box is centred on pos, e.g. pos (200, 400)
		// with a 48x48 texture gives X 176, Y 376.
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
		// Score follows the health drop: health 50 and damage 20 leaves 30 and scores 20, while a
		// block at y 200 or less loses nothing and scores 0.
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
			// While healthIndicator is positive, a second additive pass brightens the sprite. The
			// caller's batch is closed and restarted with plain Begin, so it must already be open.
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
