/*
 * Runs a boss enemy that fights in three damage stages and then a scripted death. Falling health
 * crosses the thresholds health1 and health2, which swap the body texture, set off an explosion,
 * silence some guns and start smoke trails. At zero health the boss drifts left and spins,
 * throwing random explosions, until it is off screen and the level ends. The draw methods record
 * the boss's screen position in drawVector, and update places smoke from it, so smoke follows the
 * last drawn frame. Several methods reuse the inherited scratch vector tmpVec, so its value only
 * lasts within one call.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.CVertices2D;
import com.prilanor.engine.Color;
import com.prilanor.engine.MathHelper;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

public class CEnemyBoss1 extends CEnemy
{
	public static int healthStart = 10000;
	/**
	 * Both thresholds are static, and init rewrites them from healthFactor, so every instance
	 * shares whatever the latest init stored.
	 */
	public static int health1 = 4800;
	public static int health2 = 2400;

	public int score;


	public float nextBurstTimer;
	public int burstBulletCount;
	public Vector2 leftPos1,leftPos2,rightPos1,rightPos2;
	public Vector2 backPos1,backPos2;
	public Vector2 tempVector;
	public Vector2 drawVector;
	public Vector2 smokeLeft1Vector,smokeLeft2Vector,smokeRight1Vector;
	public Texture2D texture;
	public boolean blink;
	public float blinkTime;
	public CVertices2D boundingBox;
	public CVertices2D outBoundingBox;
	public float explosionTimer;
	public float left1smoke,left2smoke,right1smoke;


	public CEnemyBoss1(MACE mGame)
	{
		super(mGame);
		InitializeInstanceFields();

	}


	public void init(CHotspot hotspot,int Index)
	{

		super.init(hotspot,Index);
		nextBurstTimer = 0;
		burstBulletCount = 0;

		// Besides this texture and the burst state, init resets nothing here: smoke, blink and
		// explosion timers keep the values from InitializeInstanceFields.
		texture = mainGame.gameLoop.boss1Texture[0]; // main Body
		origin.X = texture.halfWidth;
		// The pivot is (halfWidth, halfWidth) on both axes, not the texture's vertical centre.
		origin.Y = texture.halfWidth;

		userData = mainGame.gameLoop.ROTATETOFLYDIRECTION;

		// The hit box is in texture space and is 100 pixels shorter than the texture. Later
		// texture swaps keep this box unchanged.
		boundingBox.setPos(0,0,0);
		boundingBox.setPos(1,texture.Width,0);
		boundingBox.setPos(2,texture.Width,texture.Height-100);
		boundingBox.setPos(3,0,texture.Height-100);

		health1 = (int)(4800*mainGame.gameLoop.healthFactor);
		health2 = (int)(2400*mainGame.gameLoop.healthFactor);

	}

	public Rectangle getClipRect()
	{
		// The rectangle is centred on pos horizontally and reaches from pos.Y up a full texture
		// height.
		rect.X = (int)pos.X-texture.halfWidth;
		rect.Y = (int)pos.Y-texture.Height;
		rect.Width = texture.Width;
		rect.Height = texture.Height;

		return rect;
	}


	// handle shoot time and position
	public void shoot()
	{
		float shotrotation;

		if (bulletType == null) return;

		if (!isThere) return;

		// In rotate-to-fly mode, which init selects, each volley fires two shots at offsets
		// rotated by the boss's angle. The left gun moves from leftPos1 to leftPos2 once health
		// drops to health1 or below.
		if (userData == mainGame.gameLoop.ROTATETOFLYDIRECTION)
		{
			if (curshootSpeed == 0.0f)
			{
				// fire left guns
				if (health > health1)
				{
					MathHelper.rotateVector2(this.rotation,leftPos1,tmpVec);
				}
				else
				{
					MathHelper.rotateVector2(this.rotation,leftPos2,tmpVec);
				}
				tmpVec.X+=this.pos.X;
				tmpVec.Y+=this.pos.Y;
				// Adding 1.5707964 (a quarter turn in radians) to the body rotation sets the
				// bullet heading.
				mainGame.gameLoop.addBullet(bulletType,tmpVec,this.rotation+1.5707964f,null,this,false,0.0f);

				MathHelper.rotateVector2(this.rotation,rightPos1,tmpVec);
				tmpVec.X+=this.pos.X;
				tmpVec.Y+=this.pos.Y;
				mainGame.gameLoop.addBullet(bulletType,tmpVec,this.rotation+1.5707964f,null,this,false,0.0f);

				curshootSpeed = bulletType.shootSpeed;

				bulletType.playSound();

			}

			return;
		}



		// Burst mode counts volleys and pauses after every third. For example, counts 1 and 2 fire
		// normally, and at count 3 the count returns to 0 and nextBurstTimer is set, so no volley
		// fires for 0.7 s.
		if (curshootSpeed == 0 && nextBurstTimer<=0.0f)
		{
			burstBulletCount++;

			if (burstBulletCount >= 3)
			{
				nextBurstTimer = 0.7f;
				burstBulletCount = 0;
			}

			shotrotation = this.rotation+1.5707964f;

			// Offsets here are added without rotation. leftPos1 fires only above health1 and
			// rightPos2 only above health2, while leftPos2 and rightPos1 always fire.
			if (health > health1)
			{
				tmpVec.X = this.pos.X+leftPos1.X;
				tmpVec.Y = this.pos.Y+leftPos1.Y;
				mainGame.gameLoop.addBullet(bulletType,tmpVec,shotrotation,null,this,false,0.0f);
			}


			tmpVec.X = this.pos.X+leftPos2.X; // Left Laser + Canon right
			tmpVec.Y = this.pos.Y+leftPos2.Y; // Left Laser + Canon right
			mainGame.gameLoop.addBullet(bulletType,tmpVec,shotrotation,null,this,false,0.0f);

			tmpVec.X = this.pos.X+rightPos1.X;// Right Laser +  Canon right
			tmpVec.Y = this.pos.Y+rightPos1.Y; // Right Laser +  Canon right
			mainGame.gameLoop.addBullet(bulletType,tmpVec,shotrotation,null,this,false,0.0f);


			if (health > health2)
			{
				tmpVec.X = this.pos.X+rightPos2.X;// Right Laser +  Canon right
				tmpVec.Y = this.pos.Y+rightPos2.Y; // Right Laser +  Canon right
				mainGame.gameLoop.addBullet(bulletType,tmpVec,shotrotation,null,this,false,0.0f);
			}



			curshootSpeed = bulletType.shootSpeed;
			bulletType.playSound();
		}
	}



	public void	update(float deltaTime)
	{


		super.update(deltaTime);

		// Subtracting the scroll offset each frame holds the boss in place against the scrolling
		// level.
		pos.Y-=levelScrollOffset;


		// These two vectors are passed unchanged to every smoke emitter started below.
		tmpVec.X = 50.0f;
		tmpVec.Y = -500.0f;

		tmpVec2.X = -50.0f;
		tmpVec2.Y = -200.0f;


		if (health > 0.0f)
		{
			// Below health2, smoke rises from the right and the outer left points; between health2
			// and health1, only from the outer left point.
			if (health  < health2)
			{
				if (right1smoke <= 0.0f)
				{
					CParticleEmitter emitter = mainGame.gameLoop.getFreeParticleEmitter();
					// The timer is re-armed even when no free emitter is available, so a missing
					// emitter only skips one puff rather than retrying each frame.
					right1smoke = mainGame.randomNext(5,50)/100.0f;
					if (emitter!=null)
					{
						emitter.hookId = 0;
						// The smoke offset is rotated with the boss and added to the last drawn
						// screen position, so it stays on the body as it turns.
						MathHelper.rotateVector2(this.rotation,this.smokeRight1Vector,tempVector);
						tempVector.X = drawVector.X + tempVector.X;
						tempVector.Y = drawVector.Y + tempVector.Y;
						emitter.init(mainGame.gameLoop.particleSmokeTexture,tempVector,tempVector,tmpVec,tmpVec2,0.1f,0.5f,2.0f,0.0f,0.0f);
						emitter.noOffset = true;
						emitter.vrotation = MathHelper.toRadians(45.0f);
						emitter.vscale = 0.3f;
						emitter.fadeinTime = 0.2f;
						emitter.emitt(1);
						emitter.blend = BlendState.AlphaBlend;
						mainGame.gameLoop.particleEmitter.add(emitter);
					}
				}
				else
				{
					right1smoke-=deltaTime;
				}

				if (left1smoke <= 0.0f)
				{
					CParticleEmitter emitter = mainGame.gameLoop.getFreeParticleEmitter();
					left1smoke = mainGame.randomNext(5,50)/100.0f;
					if (emitter!=null)
					{
						emitter.hookId = 0;
						MathHelper.rotateVector2(this.rotation,this.smokeLeft1Vector,tempVector);
						tempVector.X = drawVector.X + tempVector.X;
						tempVector.Y = drawVector.Y + tempVector.Y;
						emitter.init(mainGame.gameLoop.particleSmokeTexture,tempVector,tempVector,tmpVec,tmpVec2,0.1f,0.5f,2.0f,0.0f,0.0f);
						emitter.noOffset = true;
						emitter.vrotation = MathHelper.toRadians(45.0f);
						emitter.vscale = 0.3f;
						emitter.fadeinTime = 0.2f;
						emitter.emitt(1);
						emitter.blend = BlendState.AlphaBlend;
						mainGame.gameLoop.particleEmitter.add(emitter);
					}
				}
				else
				{
					left1smoke-=deltaTime;
				}

			}
			else
				if (health  < health1)
				{
					if (left1smoke <= 0.0f)
					{
						CParticleEmitter emitter = mainGame.gameLoop.getFreeParticleEmitter();
						left1smoke = mainGame.randomNext(5,50)/100.0f;
						if (emitter!=null)
						{
							emitter.hookId = 0;
							MathHelper.rotateVector2(this.rotation,this.smokeLeft1Vector,tempVector);
							tempVector.X = drawVector.X + tempVector.X;
							tempVector.Y = drawVector.Y + tempVector.Y;
							emitter.init(mainGame.gameLoop.particleSmokeTexture,tempVector,tempVector,tmpVec,tmpVec2,0.1f,0.5f,2.0f,0.0f,0.0f);
							emitter.noOffset = true;
							emitter.vrotation = MathHelper.toRadians(45.0f);
							emitter.vscale = 0.3f;
							emitter.fadeinTime = 0.2f;
							emitter.emitt(1);
							emitter.blend = BlendState.AlphaBlend;
							mainGame.gameLoop.particleEmitter.add(emitter);
						}
					}
					else
					{
						left1smoke-=deltaTime;
					}
				}
		}
		else
		{
			// After death the boss slides left at 500 units per second and turns at 0.5 radians
			// per second.
			pos.X-=500.0f*deltaTime;
			rotation+=deltaTime*0.5f;

			explosionTimer-=deltaTime;

			if (explosionTimer<=0.0f)
			{

				// Explosions land at pos.X plus randomNext(550) minus 130, so they spread left and
				// right of the boss. The next one comes within randomNext(500)/1000 seconds, under
				// half a second.
				tempVector.X = pos.X+(mainGame.randomNext(550)-130);
				tempVector.Y = pos.Y;
				indicateExplosion(tempVector);

				explosionTimer = mainGame.randomNext(500)/1000.0f;
			}


			if (left1smoke <= 0.0f)
			{
				CParticleEmitter emitter = mainGame.gameLoop.getFreeParticleEmitter();
				left1smoke = mainGame.randomNext(5,50)/100.0f;
				if (emitter!=null)
				{
					emitter.hookId = 0;
					MathHelper.rotateVector2(this.rotation,this.smokeLeft1Vector,tempVector);
					tempVector.X = drawVector.X + tempVector.X;
					tempVector.Y = drawVector.Y + tempVector.Y;
					emitter.init(mainGame.gameLoop.particleSmokeTexture,tempVector,tempVector,tmpVec,tmpVec2,0.1f,0.5f,2.0f,0.0f,0.0f);
					emitter.noOffset = true;
					emitter.vrotation = MathHelper.toRadians(45.0f);
					emitter.vscale = 0.3f;
					emitter.fadeinTime = 0.2f;
					emitter.emitt(1);
					emitter.blend = BlendState.AlphaBlend;
					mainGame.gameLoop.particleEmitter.add(emitter);
				}
			}
			else
			{
				left1smoke-=deltaTime;
			}

			if (left2smoke <= 0.0f)
			{
				CParticleEmitter emitter = mainGame.gameLoop.getFreeParticleEmitter();
				left2smoke = mainGame.randomNext(5,50)/100.0f;
				if (emitter!=null)
				{
					emitter.hookId = 0;
					MathHelper.rotateVector2(this.rotation,this.smokeLeft2Vector,tempVector);
					tempVector.X = drawVector.X + tempVector.X;
					tempVector.Y = drawVector.Y + tempVector.Y;
					emitter.init(mainGame.gameLoop.particleSmokeTexture,tempVector,tempVector,tmpVec,tmpVec2,0.1f,0.5f,2.0f,0.0f,0.0f);
					emitter.noOffset = true;
					emitter.vrotation = MathHelper.toRadians(45.0f);
					emitter.vscale = 0.3f;
					emitter.fadeinTime = 0.2f;
					emitter.emitt(1);
					emitter.blend = BlendState.AlphaBlend;
					mainGame.gameLoop.particleEmitter.add(emitter);
				}
			}
			else
			{
				left2smoke-=deltaTime;
			}

			if (right1smoke <= 0.0f)
			{
				CParticleEmitter emitter = mainGame.gameLoop.getFreeParticleEmitter();
				right1smoke = mainGame.randomNext(5,50)/100.0f;
				if (emitter!=null)
				{
					emitter.hookId = 0;
					MathHelper.rotateVector2(this.rotation,this.smokeRight1Vector,tempVector);
					tempVector.X = drawVector.X + tempVector.X;
					tempVector.Y = drawVector.Y + tempVector.Y;
					emitter.init(mainGame.gameLoop.particleSmokeTexture,tempVector,tempVector,tmpVec,tmpVec2,0.1f,0.5f,2.0f,0.0f,0.0f);
					emitter.noOffset = true;
					emitter.vrotation = MathHelper.toRadians(45.0f);
					emitter.vscale = 0.3f;
					emitter.fadeinTime = 0.2f;
					emitter.emitt(1);
					emitter.blend = BlendState.AlphaBlend;
					mainGame.gameLoop.particleEmitter.add(emitter);
				}
			}
			else
			{
				right1smoke-=deltaTime;
			}

			// Once the drawn position is a full texture width left of the screen edge, the boss is
			// removed and the level ends.
			if (drawVector.X < -texture.Width)
			{
				mainGame.gameLoop.reportEnemyRemove(this);
				mainGame.gameLoop.endLevel();
			}

		}

		if (nextBurstTimer>0.0f)
		{
			nextBurstTimer-=deltaTime;
		}


		// Because blinkTime is re-armed to 0.025 whenever it runs out, the glow toggles every
		// 0.025 s for as long as the boss is alive.
		if (health > 0 && blinkTime>0.0f)
		{
			blinkTime-=deltaTime;
			if (blinkTime<=0.0f)
			{
				blinkTime = 0.025f;
				blink=!blink;
			}

		}



	}

	public void dealDamage(float damage,CPlayer player)
	{
		float prevHealth = health;

		// Damage counts only once the boss is more than 100 units down the screen; above that line
		// hits do nothing and earn no score.
		if (pos.Y>100)
		{
			health-=damage;
		}

		if (health<=0.0f)
		{
			health = 0.0f;
			healthIndicator = 0.0f;
			mainGame.gameLoop.reportEnemyDestroyed(this,player);
		}

		if (player!=null)
		{
			// Score equals health actually removed, so it is zero above the line and never more
			// than the health that was left.
			player.addScore(prevHealth-health);
		}

		// Only the first matching branch runs per hit. For example, with health1 = 4800, a hit
		// taking health from 4900 to 4700 swaps to texture 1 and explodes 330 units left of pos.
		if ( health <= health1 && prevHealth >= health1)
		{
			this.tmpVec.X = pos.X-330.0f;
			this.tmpVec.Y = pos.Y;
			this.texture = mainGame.gameLoop.boss1Texture[1]; // undercage Body
			this.indicateExplosion(tmpVec);
		}
		else
			if ( health <= health2 && prevHealth >= health2)
			{
				this.tmpVec.X = pos.X+270.0f;
				this.tmpVec.Y = pos.Y;
				this.texture = mainGame.gameLoop.boss1Texture[2]; // undercage Body
				this.indicateExplosion(tmpVec);
			}
			else
				if ( health <= 0 && prevHealth > 0)
				{
					this.texture = mainGame.gameLoop.boss1Texture[3]; // undercage Body
					this.indicateExplosion(pos);
					this.rotation = 0.0f;
				}		
	}




	public void drawBeforeBullet(Vector2 tmpVector,Color defaultSceneColor)
	{
		mainGame.spriteBatch.Draw(texture,tmpVector,null,defaultSceneColor,rotation,origin,1.0f,SpriteEffects.None,0);
		// Storing the screen position here is what the smoke in update relies on, so this must run
		// before update places smoke.
		this.drawVector.X = tmpVector.X;
		this.drawVector.Y = tmpVector.Y;
	}






	public void draw(Vector2 tmpVector,Color defaultSceneColor)
	{
		// The glow needs additive blending, so the batch is closed, reopened additive for the two
		// glows, then reopened with default settings for the draws that follow.
		if (blink)
		{
			mainGame.spriteBatch.End();
			mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront,BlendState.Additive);
			// backPos1 and backPos2 are used as texture origins, which shifts each glow away from
			// the boss position.
			mainGame.spriteBatch.Draw(mainGame.gameLoop.particleTextureGlow3,tmpVector,null,defaultSceneColor,rotation,backPos1,1.0f,SpriteEffects.None,0);
			mainGame.spriteBatch.Draw(mainGame.gameLoop.particleTextureGlow3,tmpVector,null,defaultSceneColor,rotation,backPos2,1.0f,SpriteEffects.None,0);
			mainGame.spriteBatch.End();
			mainGame.spriteBatch.Begin();
		}






	}


	public boolean bulletHitUpdate(CBullet bullet,float deltaTime)
	{
		boolean hit = false;

		// A dead boss takes no hits, so dealDamage and its destroy report come through here only
		// while health is above zero.
		if (health<=0.0f) return false;


		// The box is rotated about origin and moved by pos minus origin into world space; it is
		// rebuilt on every call because rotation and pos change.
		boundingBox.getRotatedVertices(this.rotation,this.origin,outBoundingBox);
		tmpVec.X = this.pos.X-origin.X;
		tmpVec.Y = this.pos.Y-origin.Y;

		outBoundingBox.translate(tmpVec);


		if  (outBoundingBox.Intersects(bullet.getClipRect()))
		{
			mainGame.gameLoop.indicateDamage(bullet,0.0f,0.0f,this.hotspot.type.hookId);


			// The damage is multiplied by deltaTime, so getDamage acts as a per-second rate while
			// the bullet overlaps.
			dealDamage(bullet.getDamage(bullet.player)*deltaTime,bullet.player);


			hit=true;


		}


		return hit;
	}


	public boolean playerHitUpdate(CPlayer player,float deltaTime)
	{

		if (health<=0.0f) return false;

		boolean hit=false;


		boundingBox.getRotatedVertices(this.rotation,this.origin,outBoundingBox);
		tmpVec.X = this.pos.X-origin.X;
		tmpVec.Y = this.pos.Y-origin.Y;

		outBoundingBox.translate(tmpVec);

		if  (outBoundingBox.Intersects(player.getClipRect()))
		{
			hit=true;
		}


		return hit;
	}


	// Fields Init


	private void InitializeInstanceFields()
	{
		score = 500;

		nextBurstTimer = 0.0f;
		burstBulletCount = 0;

		// Gun offsets are relative to the boss position, in the same units as pos.
		leftPos1 = new Vector2(-425.0f,0.0f);
		leftPos2 = new Vector2(-320.0f,50.0f); // Positions vector relativ to boss
		rightPos1 = new Vector2(425.0f,0.0f);
		rightPos2 = new Vector2(320.0f,50.0f); // Positions vector relativ to boss

		backPos1 = new Vector2(180.0f,300.0f); // the backdraw texture glow position relativ to center
		backPos2 = new Vector2(70.0f,300.0f); // the backdraw texture glow position relativ to center

		blink = false;
		blinkTime = 0.05f;
		boundingBox = new CVertices2D(4);
		outBoundingBox = new CVertices2D(4);
		explosionTimer = 0.0f;
		left1smoke = 0.0f;
		left2smoke = 0.0f;
		right1smoke = 0.0f;
		smokeLeft1Vector = new Vector2(-350,0);
		smokeLeft2Vector = new Vector2(-100,0);
		smokeRight1Vector = new Vector2(260,0);

		tempVector = new Vector2();
		drawVector= new Vector2();
	}
}
