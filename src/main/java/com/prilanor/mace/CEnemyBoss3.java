/*
 * Runs a boss built from several pieces: a bottom hull plus left, right and top pieces. Each piece
 * is drawn at pos minus its own offset and has its own health, hit box, damage flash and smoke
 * timer. In the BOSS3_INCOMING phase, update slides the first two side pairs outward, an 18-step
 * timed table loads shot counters that shoot spends under per-piece cooldowns, and bulletHitUpdate
 * damages the first live piece a bullet overlaps. Once left1, left2, right1, right2 and top are
 * all at or below zero, update switches to BOSS3_RETREAT and slides the third side pair and the
 * top piece open; only when the top reaches its opening position does the heart box take hits,
 * which lower the inherited health through dealDamage. InitializeInstanceFields rebuilds offsets,
 * rectangles, counters and the table in both the constructor and init, and init must run before
 * the clip-rect getters because it sets the rectangle sizes.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.Color;
import com.prilanor.engine.MathHelper;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

public class CEnemyBoss3 extends CEnemy
	{

		/**
		 * Ordinals index mainGame.gameLoop.boss3Texture, so the constant order must match that
		 * texture array; the entries ending in D are the destroyed sprites drawn in place of a
		 * piece whose health is at or below zero.
		 */
		public static enum EPARTS
		{
			BOSS3_BOTTOM, 
			
			BOSS3_LEFT1SIDE, 
			BOSS3_RIGHT1SIDE, 
			
			BOSS3_LEFT2SIDE, 
			BOSS3_RIGHT2SIDE,
			
			BOSS3_LEFT3SIDE, 
			BOSS3_RIGHT3SIDE,
			
			BOSS3_TOP,
			
			BOSS3_LEFT1SIDED, 
			BOSS3_RIGHT1SIDED, 
			
			BOSS3_LEFT2SIDED, 
			BOSS3_RIGHT2SIDED,
			
			
			BOSS3_TOPD,
		}
		
		// Verschiedene Boss3 bewegungen
		public static enum EMOVE 
		{
			/**
			 * Arms slide out, the shoot table loads counters, the outer pieces take hits, and the
			 * per-piece cooldowns count down only in this phase.
			 */
			BOSS3_INCOMING,
			/**
			 * Entered from update once the five outer pieces are dead; opens the third side pair
			 * and the top, and shoot fires only from the heart point.
			 */
			BOSS3_RETREAT,
		}
		
		/**
		 * Bottom hull sprite, drawn first in drawBeforeBullet so every other piece layers over it.
		 */
		public Texture2D texture;
	
		/**
		 * Layout reference: each offset below is enemyOrigin minus the piece's corner, so the
		 * piece's top-left lands at pos + corner - enemyOrigin.
		 */
		public Vector2 enemyOrigin;
		
		
		/**
		 * Countdowns between smoke puffs of destroyed pieces; at zero or below a puff is emitted
		 * and the timer reloaded.
		 */
		public float left1smoke;
		public float left2smoke ;
		public float right1smoke;
		public float right2smoke ;
		public float topsmoke ;

		
		/**
		 * Offsets serve both as sprite origin in drawBeforeBullet and, subtracted from pos, as the
		 * top-left of the piece's hit box, so drawing and hitting stay aligned while update moves
		 * them.
		 */
		public Vector2 bottomOffset;
		
		public Vector2 left1Offset;
		public Vector2 left2Offset;
		
		public Vector2 left3Offset;
		
		public Vector2 right1Offset;
		public Vector2 right2Offset;
		
		public Vector2 right3Offset;
		
		public Vector2 topOffset;
		
		public Vector2 heartOffset;
		
		
	
		/**
		 * Each Incoming target is the start offset minus this distance; for left1 that is 305 -
		 * (-262) = 567, and update moves the offset toward it at 200 per unit of time.
		 */
		public float left1IncomingDist;	// Distance
		public Vector2 left1Incoming;		// Incoming Position
		public float right1IncomingDist;
		public Vector2 right1Incoming;
		
		public float left2IncomingDist;
		public Vector2 left2Incoming;
		public float right2IncomingDist;
		public Vector2 right2Incoming;
	
		/**
		 * Retreat-phase target built the same way: left3 goes from 235 to 235 - (-90) = 325.
		 */
		public float left3OpenDiv; //Opening Distance
		public Vector2 left3Opening; // Opening Position
		public float right3OpenDiv;
		public Vector2 right3Opening;
		
		/**
		 * Top target moves in Y rather than X; bulletHitUpdate compares topOffset.Y with
		 * topOpening.Y exactly to decide whether the heart is exposed.
		 */
		public float topOpenDiv;
		public Vector2 topOpening;
		
		/**
		 * Set by a hit in bulletHitUpdate and cleared by drawBeforeBullet after one additive
		 * redraw, so each hit flashes its piece for one drawn frame.
		 */
		public boolean right1Indicator;
		public boolean right2Indicator;
		public boolean left1Indicator;
		public boolean left2Indicator;
		public boolean topIndicator;
		
		/**
		 * Shared rectangles handed out by the get...ClipRect methods; init sets width and height,
		 * and each getter call rewrites X and Y, so a held reference changes on the next call.
		 */
		public Rectangle left1Rect;
		public Rectangle left2Rect;
		public Rectangle left3Rect;
		public Rectangle right1Rect;
		public Rectangle right2Rect;
		public Rectangle right3Rect;
		public Rectangle topRect;
		public Rectangle heartRect;
		
		/**
		 * Scratch vector for explosion and smoke positions, valid only until its next reuse.
		 */
		public Vector2 tempVector;
		public int score;
		
		/**
		 * Per-piece health, separate from the inherited health that only heart hits lower through
		 * dealDamage.
		 */
		public float left1Health;
		public float left2Health;
		public float left3Health;
		public float right1Health;
		public float right2Health;
		public float right3Health;
		public float topHealth;
		
		
		public EMOVE move;
		
		/**
		 * Bullet fired from the heart point during BOSS3_RETREAT; its shootSpeed loads the
		 * inherited curshootSpeed cooldown.
		 */
		public CBulletType bulletHeartType;
		
		public float retreatPos;
		
		
		
		// shootting
		public float cursleft1Speed;
		/**
		 * With cursleft1Speed, per-piece cooldowns loaded from a shootSpeed and lowered by
		 * update's time; a piece may fire only when its value is exactly 0.
		 */
		public float cursleft2Speed;
		public float cursright1Speed;
		public float cursright2Speed;
		public float curstopSpeed;
		
		/**
		 * Shots queued per piece; updateShootSequence assigns them, replacing unspent shots, and
		 * shoot spends one each time the cooldown allows.
		 */
		public int left1Shoot;
		public int left2Shoot;
		public int right1Shoot;
		public int right2Shoot;
		
		public int topShoot;
		
		
		/**
		 * Event times within one firing cycle, filled by InitializeInstanceFields with 2 through
		 * 19.
		 */
		public float[] shootSequences = new float[18];
		/**
		 * Count of used entries; the entry at shootIndexCount - 1 also serves as the cycle length.
		 */
		public int shootIndexCount;
		/**
		 * Index of the next event to fire in shootSequences.
		 */
		public int currentShootIndex;
		/**
		 * Time accumulated within the current cycle; reduced by the cycle length on each wrap.
		 */
		public float shootTime;
		
		/**
		 * Sets up fields here; rectangle sizes and piece health wait for init.
		 */
		public CEnemyBoss3(final MACE mGame)
			{
				super(mGame);
				
				InitializeInstanceFields();
			}
		
		/**
		 * Healths scale with healthFactor; with a factor of 1.5 each side piece gets 9000 and the
		 * top 12000.
		 */
		public void init(CHotspot nHotspot, int nIndex)
			{
				super.init(nHotspot, nIndex);
				// The pool hands back the last fight's boss: moves, parts and shots start over.
				InitializeInstanceFields();
			
				texture = mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_BOTTOM.ordinal()];
				origin.X = texture.halfWidth;
				origin.Y = texture.halfWidth;
				
				// Hit boxes take each piece's texture size, so new art changes the hit area with
				// it.
				left1Rect.Width = mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_LEFT1SIDE.ordinal()].Width;
				left1Rect.Height = mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_LEFT1SIDE.ordinal()].Height;
				left2Rect.Width = mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_LEFT2SIDE.ordinal()].Width;
				left2Rect.Height = mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_LEFT2SIDE.ordinal()].Height;
				left3Rect.Width = mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_LEFT3SIDE.ordinal()].Width;
				left3Rect.Height = mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_LEFT3SIDE.ordinal()].Height;

				right1Rect.Width = mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_RIGHT1SIDE.ordinal()].Width;
				right1Rect.Height = mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_RIGHT1SIDE.ordinal()].Height;
				right2Rect.Width = mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_RIGHT2SIDE.ordinal()].Width;
				right2Rect.Height = mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_RIGHT2SIDE.ordinal()].Height;
				right3Rect.Width = mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_RIGHT3SIDE.ordinal()].Width;
				right3Rect.Height = mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_RIGHT3SIDE.ordinal()].Height;

				topRect.Width = mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_TOP.ordinal()].Width;
				topRect.Height = mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_TOP.ordinal()].Height;
				
				// The heart has no texture of its own here; its hit box is a fixed 200 by 200
				// square.
				heartRect.Width = 200;
				heartRect.Height = 200;
				
				left1Health = 6000.0f * mainGame.gameLoop.healthFactor;
				left2Health = 6000.0f * mainGame.gameLoop.healthFactor;
				left3Health = 6000.0f * mainGame.gameLoop.healthFactor;
				
				right1Health = 6000.0f * mainGame.gameLoop.healthFactor;
				right2Health = 6000.0f * mainGame.gameLoop.healthFactor;
				right3Health = 6000.0f * mainGame.gameLoop.healthFactor;
				
				// The top starts with 8000 times healthFactor, more than any side piece.
				topHealth = 8000.0f * mainGame.gameLoop.healthFactor;
			}

		
		/**
		 * With the default layout the box's top-left is pos - (80, -59), that is (pos.X - 80,
		 * pos.Y + 59).
		 */
		public Rectangle getHeartClipRect()
			{
				heartRect.X = (int)(pos.X - heartOffset.X);
				heartRect.Y = (int)(pos.Y - heartOffset.Y);
				return heartRect;
			}
		
		/**
		 * The (int) cast truncates toward zero, so a fractional pos can shift the box by up to one
		 * unit from the drawn sprite.
		 */
		public Rectangle getLeft1ClipRect()
			{
				left1Rect.X = (int)(pos.X - left1Offset.X );
				left1Rect.Y = (int)(pos.Y - left1Offset.Y );
				return left1Rect;
			}
		
		public Rectangle getLeft2ClipRect()
			{
				left2Rect.X = (int)(pos.X - left2Offset.X );
				left2Rect.Y = (int)(pos.Y - left2Offset.Y );
				return left2Rect;
			}
		
		public Rectangle getLeft3ClipRect()
			{
				left3Rect.X = (int)(pos.X - left3Offset.X );
				left3Rect.Y = (int)(pos.Y - left3Offset.Y );
				return left3Rect;
			}
		
		public Rectangle getRight1ClipRect()
			{
				right1Rect.X = (int)(pos.X - right1Offset.X );
				right1Rect.Y = (int)(pos.Y - right1Offset.Y );
				return right1Rect;
			}
		public Rectangle getRight2ClipRect()
			{
				right2Rect.X = (int)(pos.X - right2Offset.X );
				right2Rect.Y = (int)(pos.Y - right2Offset.Y );
				return right2Rect;
			}
		public Rectangle getRight3ClipRect()
			{
				right3Rect.X = (int)(pos.X - right3Offset.X );
				right3Rect.Y = (int)(pos.Y - right3Offset.Y );
				return right3Rect;
			}
		public Rectangle getTopClipRect()
			{
				topRect.X = (int)(pos.X - topOffset.X );
				topRect.Y = (int)(pos.Y - topOffset.Y );
				return topRect;
			}
				
		/**
		 * Whole-body box, 1000 wide and 400 tall, centered on pos and independent of which pieces
		 * are alive or open.
		 */
		public Rectangle getClipRect()
			{
				rect.X = (int)(pos.X - 500.0f);
				rect.Width = 1000;
				rect.Y = (int)(pos.Y - 200.0f);
				rect.Height = 400;

				return rect;
			}
		
		/**
		 * Returns true when the bullet hit a piece or the heart, false otherwise; damage is
		 * getDamage times time, so a bullet that keeps overlapping deals damage on each call.
		 */
		public boolean bulletHitUpdate(CBullet nBullet, float time)
			{
				
				float bulletDamage;
				if (nBullet.type.type == EITEM.LASER)
					{
						bulletDamage = nBullet.getDamage(nBullet.player) * time;
					}
				else
					{
						bulletDamage = nBullet.getDamage(nBullet.player) * time;
					}
				
				// Damit alles zerstoert ist, muss die Luke erst offen sein
				if (topOffset.Y != topOpening.Y)
					{
				
						// Pieces are tested in the order left1, left2, right1, right2, top and the
						// first overlap returns, so one bullet damages at most one piece per call;
						// dead pieces fail the health test and bullets pass over them, and left3
						// and right3 are never tested here.
						if (left1Health > 0 && nBullet.getClipRect().Intersects(getLeft1ClipRect()))
						{
							left1Health -= bulletDamage;
							mainGame.gameLoop.indicateDamage(nBullet, 0, 0, hotspot.type.hookId);
							left1Indicator = true;
							
							// Only the hit that takes health to zero or below explodes, as later
							// bullets fail health > 0; the blast sits at the box center, e.g. a
							// 200-wide piece whose box starts at X 100 explodes at X 200.
							if (left1Health <= 0)
							{
								tempVector.X = pos.X - left1Offset.X + left1Rect.Width / 2;
								tempVector.Y = pos.Y - left1Offset.Y + left1Rect.Height / 2;
								indicateExplosion(tempVector);
							}					
							return true;
						}
							
						if (left2Health > 0 && nBullet.getClipRect().Intersects(getLeft2ClipRect()))
						{
							left2Health -= bulletDamage;
							mainGame.gameLoop.indicateDamage(nBullet, 0, 0, hotspot.type.hookId);
							left2Indicator = true;
								
							if (left2Health <= 0)
							{
								tempVector.X = pos.X - left2Offset.X + left2Rect.Width / 2;
								tempVector.Y = pos.Y - left2Offset.Y + left2Rect.Height / 2;
								indicateExplosion(tempVector);
							}		
							return true;
						}
						
						if (right1Health > 0 && nBullet.getClipRect().Intersects(getRight1ClipRect()))
						{
							right1Health -= bulletDamage;
							mainGame.gameLoop.indicateDamage(nBullet, 0, 0, hotspot.type.hookId);
							right1Indicator = true;
								
							if (right1Health <= 0)
							{
								tempVector.X = pos.X - right1Offset.X + right1Rect.Width / 2;
								tempVector.Y = pos.Y - right1Offset.Y + right1Rect.Height / 2;
								indicateExplosion(tempVector);		
							}					
							return true;
						}
					
						if (right2Health > 0 && nBullet.getClipRect().Intersects(getRight2ClipRect()))
						{
							right2Health -= bulletDamage;
							mainGame.gameLoop.indicateDamage(nBullet, 0, 0, hotspot.type.hookId);
							right2Indicator = true;
								
							if (right2Health <= 0)
							{
								tempVector.X = pos.X - right2Offset.X + right2Rect.Width / 2;
								tempVector.Y = pos.Y - right2Offset.Y + right2Rect.Height / 2;
								indicateExplosion(tempVector);
							}					
							return true;
						}
						
						if (topHealth > 0 && nBullet.getClipRect().Intersects(getTopClipRect()))
						{
							topHealth -= bulletDamage;
							mainGame.gameLoop.indicateDamage(nBullet, 0, 0, hotspot.type.hookId);
							topIndicator = true;
								
							if (topHealth <= 0)
							{
								tempVector.X = pos.X - topOffset.X + topRect.Width / 2;
								tempVector.Y = pos.Y - topOffset.Y + topRect.Height / 2;
								indicateExplosion(tempVector);
							}					
							return true;
						}
					}
				else
					{
						// Reached only once topOffset.Y equals topOpening.Y exactly, which the
						// clamp in update provides at the end of the opening slide; from the
						// retreat switch until then every tested piece is dead, so no bullet
						// registers.
						if (nBullet.getClipRect().Intersects(getHeartClipRect()))
							{
								mainGame.gameLoop.indicateDamage(nBullet, 0, 0, hotspot.type.hookId);
								dealDamage(bulletDamage, nBullet.player);
								return true;
							}
					}
				
				

				return false;
			}

		/**
		 * Uses the whole-body box, so a player touches the boss even over dead or open pieces;
		 * time plays no part.
		 */
		public boolean playerHitUpdate(CPlayer nPlayer, float time)
			{
				
				return nPlayer.getClipRect().Intersects(getClipRect());
				

			}

		/**
		 * At most one event fires per call, when shootTime passes the current entry; e.g. at
		 * shootTime 2.01 entry 0 (2.0) fires and the index moves to 1, which waits until shootTime
		 * passes 3.0.
		 */
		public void updateShootSequence(float time)
			{
				shootTime += time;
				if (shootSequences[currentShootIndex] < shootTime)
					{
						// Events load left1 and right1 with 3 shots, left2 and right2 with 5, or
						// the top with 2; event 17 loads all four side pieces with 5.
						switch (currentShootIndex)
							{
							case 0:
								left1Shoot = 3;
								right1Shoot = 3;
								break;
							case 1:
								left1Shoot = 3;
								right1Shoot = 3;
								break;
							case 2:
								left1Shoot = 3;
								right1Shoot = 3;
								break;
							case 3:
								left2Shoot = 5;
								right2Shoot = 5;
								break;
							case 4:
								left2Shoot = 5;
								right2Shoot = 5;
								break;
							case 5:
								topShoot = 2;
								break;
	
							case 6:
								left1Shoot = 3;
								right1Shoot = 3;
								break;
							case 7:
								left1Shoot = 3;
								right1Shoot = 3;
								break;
							case 8:
								left1Shoot = 3;
								right1Shoot = 3;
								break;
							case 9:
								left2Shoot = 5;
								right2Shoot = 5;
								break;
							case 10:
								left2Shoot = 5;
								right2Shoot = 5;
								break;
							case 11:
								topShoot = 2;
								break;
								
							case 12:
								left1Shoot = 3;
								right1Shoot = 3;
								break;
							case 13:
								left1Shoot = 3;
								right1Shoot = 3;
								break;
							case 14:
								left1Shoot = 3;
								right1Shoot = 3;
								break;
							case 15:
								left2Shoot = 5;
								right2Shoot = 5;
								break;
							case 16:
								left2Shoot = 5;
								right2Shoot = 5;
								break;
							case 17:
								left1Shoot = 5;
								right1Shoot = 5;
								left2Shoot = 5;
								right2Shoot = 5;
								break;
				

							}
	
						currentShootIndex++;
					
					}
			

				
				// The last entry, 19, is the cycle length: after event 17 fires at shootTime 19.02
				// the index is 18, and this same call subtracts 19 and resets to 0 before that
				// index is read, which relies on the last entry being the largest.
				if (shootTime > shootSequences[shootIndexCount-1])
					{
						shootTime -= shootSequences[shootIndexCount-1];
						currentShootIndex = 0;
					}
			}
		
		/**
		 * Fires from every piece whose cooldown is exactly 0, with shots queued and health above
		 * zero, so several pieces can fire in one call; nothing fires while bulletType is null.
		 */
		public void shoot()
			{
				if (bulletType != null)
					{
						if (move == EMOVE.BOSS3_INCOMING)
							{
								if ((cursleft1Speed == 0) && (left1Shoot > 0) && (left1Health > 0))
									{
										// Muzzle point is the piece's top-left (pos - offset) plus
										// a fixed point in its sprite, here (66, 400).
										Vector2.Sub(pos, left1Offset, tmpVec);
										tmpVec.X += 66;
										tmpVec.Y += 400;
										
										// Jitter r = n / 100 - 0.05 with n from randomNext(10),
										// e.g. n = 7 gives 0.02 rad added to the base angle of
										// π/2.
										float r = ((float) (mainGame.randomNext(10))) / 100 - 0.05f;
										mainGame.gameLoop.addBullet(bulletType, tmpVec, 1.5707964f + r, null, this, false, 0);
										cursleft1Speed = bulletType.shootSpeed;
										bulletType.playSound();
										left1Shoot--;
									}
								
								if ((cursleft2Speed == 0) && (left2Shoot > 0) && (left2Health > 0))
									{
										Vector2.Sub(pos, left2Offset, tmpVec);
										tmpVec.X += 117;
										tmpVec.Y += 285;
										
										float r = ((float) (mainGame.randomNext(10))) / 100 - 0.05f;
										mainGame.gameLoop.addBullet(bulletType, tmpVec, 1.5707964f + r, null, this, false, 0);
										cursleft2Speed = bulletType.shootSpeed;
										bulletType.playSound();
										left2Shoot--;
									}
								
								if ((cursright1Speed == 0) && (right1Shoot > 0) && (right1Health > 0))
									{
										Vector2.Sub(pos, right1Offset, tmpVec);
										tmpVec.X += 289;
										tmpVec.Y += 400;
										
										float r = ((float) (mainGame.randomNext(10))) / 100 - 0.05f;
										mainGame.gameLoop.addBullet(bulletType, tmpVec, 1.5707964f + r, null, this, false, 0);
										cursright1Speed = bulletType.shootSpeed;
										bulletType.playSound();
										right1Shoot--;
									}
								
								if ((cursright2Speed == 0) && (right2Shoot > 0) && (right2Health > 0))
									{
										Vector2.Sub(pos, right2Offset, tmpVec);
										tmpVec.X += 229;
										tmpVec.Y += 285;

										float r = ((float) (mainGame.randomNext(10))) / 100 - 0.05f;
										mainGame.gameLoop.addBullet(bulletType, tmpVec, 1.5707964f + r, null, this, false, 0);
										cursright2Speed = bulletType.shootSpeed;
										bulletType.playSound();
										right2Shoot--;
									}
								
								if ((curstopSpeed == 0) && (topShoot > 0) && (topHealth > 0))
									{
										Vector2.Sub(pos, topOffset, tmpVec);
										tmpVec.X += 107;
										tmpVec.Y += 699;

										float r = ((float) (mainGame.randomNext(10))) / 100 - 0.05f;
										// The top piece takes its bullet and cooldown from
										// bulletMagma3, while the sound played comes from
										// bulletType.
										mainGame.gameLoop.addBullet(mainGame.gameLoop.bulletMagma3, tmpVec, 1.5707964f + r, null, this, false, 0);
										curstopSpeed = mainGame.gameLoop.bulletMagma3.shootSpeed;
										bulletType.playSound();
										topShoot--;
									}
							}
						else
							{
								
								
								
								// Retreat shots need the top fully open and the inherited
								// curshootSpeed at exactly 0.
								if ((topOffset.Y == topOpening.Y) && (curshootSpeed == 0))
									{
										// Heart muzzle is the bottom top-left plus (353, 656);
										// since bottomOffset is (353, 441) it lands at (pos.X,
										// pos.Y + 215).
										Vector2.Sub(pos, bottomOffset, tmpVec);
										tmpVec.X += 353;
										tmpVec.Y += 656;
										
										// Spread in degrees is randomNext(-6300, 6300) / 100, e.g.
										// 4500 gives 45 degrees, converted to radians and added to
										// π/2.
										float bRotation = MathHelper.toRadians((float) (mainGame.randomNext(-6300, 6300)) / 100);
										mainGame.gameLoop.addBullet(bulletHeartType, tmpVec, 1.5707964f + bRotation, null, this, false, 0);
										curshootSpeed = bulletHeartType.shootSpeed;
										bulletType.playSound();
									}

							}

					}
			}
		
		/**
		 * Order: base update first, then the shoot table, which runs in both phases, then phase
		 * movement, smoke, and last the scroll shift of pos.Y.
		 */
		public void update(float time)
			{
				super.update(time);
				
				updateShootSequence(time);

				if (move == EMOVE.BOSS3_INCOMING)
					{
						// Cooldowns fall by time and clamp at 0 because shoot fires only on exact
						// equality with 0; a value left below 0 would fail both this > 0 test and
						// that check, and the piece would never fire again.
						if (cursleft1Speed > 0)
							{
								cursleft1Speed -= time;
								if (cursleft1Speed < 0)
									{
										cursleft1Speed = 0;
									}
							}
						
						if (cursleft2Speed > 0)
							{
								cursleft2Speed -= time;
								if (cursleft2Speed < 0)
									{
										cursleft2Speed = 0;
									}
							}
						if (cursright1Speed > 0)
							{
								cursright1Speed -= time;
								if (cursright1Speed < 0)
									{
										cursright1Speed = 0;
									}
							}
						if (cursright2Speed > 0)
							{
								cursright2Speed -= time;
								if (cursright2Speed < 0)
									{
										cursright2Speed = 0;
									}
							}
						
						if (curstopSpeed > 0)
						{
							curstopSpeed -= time;
							if (curstopSpeed < 0)
								{
									curstopSpeed = 0;
								}
						}
						
						
						// Arms start sliding and the retreat check starts only after curTime
						// passes 1.0.
						if (curTime > 1.0f)
							{
						
								// left1 and right1 move 200 per unit of time in opposite
								// directions, and the overshoot snap sets both to their targets;
								// this lines up because both distances are 262, so the slide takes
								// 262 / 200 = 1.31.
								if (left1Offset.X < left1Incoming.X)
									{
										left1Offset.X += time * 200;
										right1Offset.X -= time * 200;
										
										if (left1Offset.X > left1Incoming.X)
											{
												left1Offset.X = left1Incoming.X;
												right1Offset.X = right1Incoming.X;
											}
									}
								
								// Second pair: left2 from 196 to 421 and right2 from 151 to -74,
								// 225 / 200 = 1.125 units of time.
								if (left2Offset.X < left2Incoming.X)
								{
									left2Offset.X += time * 200;
									right2Offset.X -= time * 200;
									
									if (left2Offset.X > left2Incoming.X)
										{
											left2Offset.X = left2Incoming.X;
											right2Offset.X = right2Incoming.X;
										}
								}
								
								// Wenn all bis auf den Boss, ist kommt er in den rueckzug
								if ((left1Health <= 0) && (left2Health <= 0) && (right1Health <= 0) && (right2Health <= 0) && (topHealth <= 0))
									{
										// left3 and right3 are not part of the condition; userData
										// keeps absolutePos.Y at the moment of the switch.
										move = EMOVE.BOSS3_RETREAT;
										userData = absolutePos.Y;
									}
							}
						
					}
				else
					{
						// Opens left3 from 235 to 325 and right3 from 1 to -89 at 200 per unit of
						// time; the clamp writes the exact targets.
						if (left3Offset.X < left3Opening.X)
							{
								left3Offset.X += time * 200;
								right3Offset.X -= time * 200;
								
								if (left3Offset.X > left3Opening.X)
									{
										left3Offset.X = left3Opening.X;
										right3Offset.X = right3Opening.X;
									}
							}
						
						// topOffset.Y rises from 165 to 502, so pos.Y - topOffset.Y falls by 337
						// and the piece moves up; the exact clamp is what makes the heart test in
						// bulletHitUpdate pass.
						if (topOffset.Y < topOpening.Y)
						{
							topOffset.Y += time * 200;
							
							if (topOffset.Y > topOpening.Y)
								{
									topOffset.Y = topOpening.Y;
								}
						}
					}
				
				// At detail level 0 smoke is skipped entirely and the smoke timers stay frozen.
				if (mainGame.detailLevel > 0)
				{
					// This one tmpVec and tmpVec2 pair goes to every puff below.
					tmpVec.X = 50;
					tmpVec.Y = -500;
					tmpVec2.X = -50;
					tmpVec2.Y = -200;
					
					if (left1Health <= 0)
						{
							// The timer is reloaded even when no emitter is free, so a busy pool
							// skips the puff instead of retrying each frame; randomNext(5, 50) /
							// 100 gives e.g. 20 / 100 = 0.2.
							if (left1smoke <= 0)
								{
									CParticleEmitter emitter = mainGame.gameLoop.getFreeParticleEmitter();

									left1smoke = mainGame.randomNext(5, 50) / 100f;

									if (emitter != null)
										{
											emitter.hookId = 0;
											// Smoke is placed from absolutePos with fixed
											// distances, not from the piece offsets, so it does
											// not follow the sliding arms.
											tempVector.X = absolutePos.X - 450;
											tempVector.Y = absolutePos.Y - 100;
											emitter.init(mainGame.gameLoop.particleSmokeTexture, tempVector, tempVector, tmpVec, tmpVec2, 0.1f, 0.5f, 2.0f, 0.0f, 0.0f);
											emitter.vrotation = MathHelper.toRadians(45);
											emitter.vscale = 0.3f;
											emitter.fadeinTime = 0.2f;
											emitter.emitt(1);
											emitter.blend = BlendState.AlphaBlend;
											
											mainGame.gameLoop.particleEmitter.add(emitter);
										}
								}

							else
								{
									left1smoke -= time;
								}
						}
					
					if (left2Health <= 0)
					{
						if (left2smoke <= 0)
							{
								CParticleEmitter emitter = mainGame.gameLoop.getFreeParticleEmitter();

								left2smoke = mainGame.randomNext(5, 50) / 100f;

								if (emitter != null)
									{
										emitter.hookId = 0;
										tempVector.X = absolutePos.X - 300;
										tempVector.Y = absolutePos.Y;
										emitter.init(mainGame.gameLoop.particleSmokeTexture, tempVector, tempVector, tmpVec, tmpVec2, 0.3f, 0.5f, 2.0f, 0.0f, 0.0f);
										emitter.vrotation = MathHelper.toRadians(45);
										emitter.vscale = 0.3f;
										emitter.fadeinTime = 0.2f;
										emitter.emitt(1);
										emitter.blend = BlendState.AlphaBlend;
										
										mainGame.gameLoop.particleEmitter.add(emitter);
									}
							}

						else
							{
								left2smoke -= time;
							}
					}
					
					if (right1Health <= 0)
					{
						if (right1smoke <= 0)
							{
								CParticleEmitter emitter = mainGame.gameLoop.getFreeParticleEmitter();

								right1smoke = mainGame.randomNext(5, 50) / 100f;

								if (emitter != null)
									{
										emitter.hookId = 0;
										tempVector.X = absolutePos.X + 500;
										tempVector.Y = absolutePos.Y - 50;
										emitter.init(mainGame.gameLoop.particleSmokeTexture, tempVector, tempVector, tmpVec, tmpVec2, 0.1f, 0.5f, 2.0f, 0.0f, 0.0f);
										emitter.vrotation = MathHelper.toRadians(45);
										emitter.vscale = 0.3f;
										emitter.fadeinTime = 0.2f;
										emitter.emitt(1);
										emitter.blend = BlendState.AlphaBlend;
										
										mainGame.gameLoop.particleEmitter.add(emitter);
									}
							}

						else
							{
								right1smoke -= time;
							}
					}
					
					if (right2Health <= 0)
					{
						if (right2smoke <= 0)
							{
								CParticleEmitter emitter = mainGame.gameLoop.getFreeParticleEmitter();

								right2smoke = mainGame.randomNext(5, 50) / 100f;

								if (emitter != null)
									{
										emitter.hookId = 0;
										tempVector.X = absolutePos.X + 300;
										tempVector.Y = absolutePos.Y;
										emitter.init(mainGame.gameLoop.particleSmokeTexture, tempVector, tempVector, tmpVec, tmpVec2, 0.1f, 0.5f, 2.0f, 0.0f, 0.0f);
										emitter.vrotation = MathHelper.toRadians(45);
										emitter.vscale = 0.3f;
										emitter.fadeinTime = 0.2f;
										emitter.emitt(1);
										emitter.blend = BlendState.AlphaBlend;
										
										mainGame.gameLoop.particleEmitter.add(emitter);
									}
							}

						else
							{
								right2smoke -= time;
							}
					}

					// Top smoke stops once the retreat starts, while smoke from the four side
					// pieces continues.
					if ((move != EMOVE.BOSS3_RETREAT) && (topHealth <= 0))
					{
						if (topsmoke <= 0)
							{
								CParticleEmitter emitter = mainGame.gameLoop.getFreeParticleEmitter();

								topsmoke = mainGame.randomNext(5, 50) / 100f;

								if (emitter != null)
									{
										emitter.hookId = 0;
										tempVector.X = absolutePos.X;
										tempVector.Y = absolutePos.Y + 100;
										emitter.init(mainGame.gameLoop.particleSmokeTexture, tempVector, tempVector, tmpVec, tmpVec2, 0.1f, 0.5f, 2.0f, 0.0f, 0.0f);
										emitter.vrotation = MathHelper.toRadians(45);
										emitter.vscale = 0.3f;
										emitter.fadeinTime = 0.2f;
										emitter.emitt(1);
										emitter.blend = BlendState.AlphaBlend;
										
										mainGame.gameLoop.particleEmitter.add(emitter);
									}
							}

						else
							{
								topsmoke -= time;
							}
					}

				}

				
				// Shifts pos.Y by the level scroll as the last step of the frame, after all piece
				// movement.
				pos.Y -= levelScrollOffset;
			}

		/**
		 * Lowers the inherited health and credits the player with the health actually removed:
		 * with 50 left and 80 damage, health clamps to 0 and the score is 50.
		 */
		public void dealDamage(float nDamage, CPlayer nPlayer)
		{
		
			float shealth = health;

				health -= nDamage;

				// On death the boss is reported destroyed, explosions are placed at the centers of
				// the six side pieces, not the top, and then it is removed and the level ends.
				if (health <= 0)
				{
					health = 0;
					
					mainGame.gameLoop.reportEnemyDestroyed(this, nPlayer);
					
					Vector2.Sub(pos, left1Offset, tmpVec);
					tmpVec.X += mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_LEFT1SIDE.ordinal()].halfWidth;
					tmpVec.Y += mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_LEFT1SIDE.ordinal()].halfHeight;
					indicateExplosion(tmpVec);
					
					Vector2.Sub(pos, left2Offset, tmpVec);
					tmpVec.X += mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_LEFT2SIDE.ordinal()].halfWidth;
					tmpVec.Y += mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_LEFT2SIDE.ordinal()].halfHeight;
					indicateExplosion(tmpVec);
					
					Vector2.Sub(pos, left3Offset, tmpVec);
					tmpVec.X += mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_LEFT3SIDE.ordinal()].halfWidth;
					tmpVec.Y += mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_LEFT3SIDE.ordinal()].halfHeight;
					indicateExplosion(tmpVec);
					
					Vector2.Sub(pos, right1Offset, tmpVec);
					tmpVec.X += mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_RIGHT1SIDE.ordinal()].halfWidth;
					tmpVec.Y += mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_RIGHT1SIDE.ordinal()].halfHeight;
					indicateExplosion(tmpVec);
					
					Vector2.Sub(pos, right2Offset, tmpVec);
					tmpVec.X += mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_RIGHT2SIDE.ordinal()].halfWidth;
					tmpVec.Y += mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_RIGHT2SIDE.ordinal()].halfHeight;
					indicateExplosion(tmpVec);
					
					Vector2.Sub(pos, right3Offset, tmpVec);
					tmpVec.X += mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_RIGHT3SIDE.ordinal()].halfWidth;
					tmpVec.Y += mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_RIGHT3SIDE.ordinal()].halfHeight;
					indicateExplosion(tmpVec);
					
					mainGame.gameLoop.reportEnemyRemove(this);
					mainGame.gameLoop.endLevel();
				}
				
				// A null player skips scoring while the damage still applies.
				if (nPlayer != null) nPlayer.addScore(shealth - health);
		}

		/**
		 * All pieces draw at the same nPos with their offset as origin, layered bottom, left1,
		 * right1, left2, right2, left3, right3, top; the spriteBatch must be open on entry, and
		 * each flash ends it, draws additively and reopens it with default settings.
		 */
		public void drawBeforeBullet(Vector2 nPos, Color nDefaultSceneColor)
			{			
				mainGame.spriteBatch.Draw(texture, nPos, null, nDefaultSceneColor,
						rotation, bottomOffset, 1.0f, SpriteEffects.None, 0);

				// healthIndicator comes from the base class, and this flash covers only the bottom
				// hull.
				if (healthIndicator > 0)
					{
						mainGame.spriteBatch.End();
						mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);

						mainGame.spriteBatch.Draw(texture, nPos, null, nDefaultSceneColor,
								rotation, bottomOffset, 1.0f, SpriteEffects.None, 0);

						mainGame.spriteBatch.End();
						mainGame.spriteBatch.Begin();					
					}
				
				if (left1Health > 0)
					mainGame.spriteBatch.Draw(mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_LEFT1SIDE.ordinal()], nPos, null, nDefaultSceneColor,
							rotation, left1Offset, 1.0f, SpriteEffects.None, 0);
				else
					mainGame.spriteBatch.Draw(mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_LEFT1SIDED.ordinal()], nPos, null, nDefaultSceneColor,
							rotation, left1Offset, 1.0f, SpriteEffects.None, 0);
				
				// The flash redraws the intact sprite, so on the killing hit the destroyed piece
				// flashes once in its intact look.
				if (left1Indicator)
					{
						mainGame.spriteBatch.End();
						mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);

						mainGame.spriteBatch.Draw(mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_LEFT1SIDE.ordinal()], nPos, null, nDefaultSceneColor,
								rotation, left1Offset, 1.0f, SpriteEffects.None, 0);

						mainGame.spriteBatch.End();
						mainGame.spriteBatch.Begin();
						
						left1Indicator = false;
					}
				
				if (right1Health > 0)
					mainGame.spriteBatch.Draw(mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_RIGHT1SIDE.ordinal()], nPos, null, nDefaultSceneColor,
							rotation, right1Offset, 1.0f, SpriteEffects.None, 0);
				else
					mainGame.spriteBatch.Draw(mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_RIGHT1SIDED.ordinal()], nPos, null, nDefaultSceneColor,
							rotation, right1Offset, 1.0f, SpriteEffects.None, 0);
				
				if (right1Indicator)
					{
						mainGame.spriteBatch.End();
						mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);

						mainGame.spriteBatch.Draw(mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_RIGHT1SIDE.ordinal()], nPos, null, nDefaultSceneColor,
								rotation, right1Offset, 1.0f, SpriteEffects.None, 0);

						mainGame.spriteBatch.End();
						mainGame.spriteBatch.Begin();	
						
						right1Indicator = false;
					}
				
				if (left2Health > 0)
					mainGame.spriteBatch.Draw(mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_LEFT2SIDE.ordinal()], nPos, null, nDefaultSceneColor,
							rotation, left2Offset, 1.0f, SpriteEffects.None, 0);
				else
					mainGame.spriteBatch.Draw(mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_LEFT2SIDED.ordinal()], nPos, null, nDefaultSceneColor,
							rotation, left2Offset, 1.0f, SpriteEffects.None, 0);
				
				if (left2Indicator)
					{
						mainGame.spriteBatch.End();
						mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);

						mainGame.spriteBatch.Draw(mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_LEFT2SIDE.ordinal()], nPos, null, nDefaultSceneColor,
								rotation, left2Offset, 1.0f, SpriteEffects.None, 0);

						mainGame.spriteBatch.End();
						mainGame.spriteBatch.Begin();
						
						left2Indicator = false;
					}
				
				if (right2Health > 0)
					mainGame.spriteBatch.Draw(mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_RIGHT2SIDE.ordinal()], nPos, null, nDefaultSceneColor,
							rotation, right2Offset, 1.0f, SpriteEffects.None, 0);
				else
					mainGame.spriteBatch.Draw(mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_RIGHT2SIDED.ordinal()], nPos, null, nDefaultSceneColor,
							rotation, right2Offset, 1.0f, SpriteEffects.None, 0);
				
				if (right2Indicator)
					{
						mainGame.spriteBatch.End();
						mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);

						mainGame.spriteBatch.Draw(mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_RIGHT2SIDE.ordinal()], nPos, null, nDefaultSceneColor,
								rotation, right2Offset, 1.0f, SpriteEffects.None, 0);

						mainGame.spriteBatch.End();
						mainGame.spriteBatch.Begin();
						
						right2Indicator = false;
					}
				
				// Aufgemacht 
				mainGame.spriteBatch.Draw(mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_LEFT3SIDE.ordinal()], nPos, null, nDefaultSceneColor,
						rotation, left3Offset, 1.0f, SpriteEffects.None, 0);
				
				// Aufgemacht 
				mainGame.spriteBatch.Draw(mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_RIGHT3SIDE.ordinal()], nPos, null, nDefaultSceneColor,
						rotation, right3Offset, 1.0f, SpriteEffects.None, 0);

				// The top is drawn last, so it covers the side pieces wherever they overlap.
				if (topHealth > 0)
					mainGame.spriteBatch.Draw(mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_TOP.ordinal()], nPos, null, nDefaultSceneColor,
							rotation, topOffset, 1.0f, SpriteEffects.None, 0);
				else
					mainGame.spriteBatch.Draw(mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_TOPD.ordinal()], nPos, null, nDefaultSceneColor,
							rotation, topOffset, 1.0f, SpriteEffects.None, 0);
				
				if (topIndicator)
					{
						mainGame.spriteBatch.End();
						mainGame.spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);

						mainGame.spriteBatch.Draw(mainGame.gameLoop.boss3Texture[EPARTS.BOSS3_TOP.ordinal()], nPos, null, nDefaultSceneColor,
								rotation, topOffset, 1.0f, SpriteEffects.None, 0);

						mainGame.spriteBatch.End();
						mainGame.spriteBatch.Begin();
						
						topIndicator = false;
					}
				

			}
		
		
		/**
		 * Allocates new vectors and rectangles on each call, so references taken from the previous
		 * clip-rect getters no longer track the boss.
		 */
		private void InitializeInstanceFields()
			{
				move = EMOVE.BOSS3_INCOMING;
				
				score = 1000;
				
				retreatPos = 400;
				
				left1smoke =0;
				left2smoke = 0;
				right1smoke = 0;
				right2smoke = 0;
				topsmoke = 0;
				
				enemyOrigin = new Vector2(567,441);
				
				// e.g. left1's corner (262, 359) gives (567 - 262, 441 - 359) = (305, 82);
				// bottom's is (353, 441).
				bottomOffset = new Vector2(-(214 - enemyOrigin.X), -(0 - enemyOrigin.Y));
				
				left1Offset = new Vector2(-(262 - enemyOrigin.X), -(359 - enemyOrigin.Y));
				right1Offset = new Vector2(-(515 - enemyOrigin.X), -(359 - enemyOrigin.Y));
				
				left2Offset = new Vector2(-(371 - enemyOrigin.X), -(507 - enemyOrigin.Y));
				right2Offset = new Vector2(-(416 - enemyOrigin.X), -(507 - enemyOrigin.Y));
				
				left3Offset = new Vector2(-(332 - enemyOrigin.X), -(447 - enemyOrigin.Y));
				right3Offset = new Vector2(-(566 - enemyOrigin.X), -(447 - enemyOrigin.Y));
				
				topOffset = new Vector2(-(459 - enemyOrigin.X), -(276 - enemyOrigin.Y));
				
				// Heart offset is (80, -59), negative in Y because its corner lies below
				// enemyOrigin.
				heartOffset = new Vector2(-(487 - enemyOrigin.X), -(500 - enemyOrigin.Y));
				
				// Negative distance on the left and positive on the right push each pair apart:
				// left1 ends at 567 and right1 at 52 - 262 = -210.
				left1IncomingDist = -262;			
				left1Incoming = new Vector2(left1Offset.X - left1IncomingDist, left1Offset.Y);
				
				right1IncomingDist = 262;
				right1Incoming = new Vector2(right1Offset.X - right1IncomingDist, right1Offset.Y);
				
				
				left2IncomingDist = -225;			
				left2Incoming = new Vector2(left2Offset.X - left2IncomingDist, left2Offset.Y);
			
				right2IncomingDist = 225;
				right2Incoming = new Vector2(right2Offset.X - right2IncomingDist, right2Offset.Y);
				
				left3OpenDiv = -90;
				left3Opening = new Vector2(left3Offset.X - left3OpenDiv, left3Offset.Y);
				
				right3OpenDiv = 90;
				right3Opening = new Vector2(right3Offset.X - right3OpenDiv, right3Offset.Y);
				
				// Negative distance makes topOpening.Y = 165 + 337 = 502.
				topOpenDiv = -337;
				topOpening = new Vector2(topOffset.X, topOffset.Y - topOpenDiv);
				
				right1Indicator = false;
				right2Indicator = false;
				
				left1Indicator = false;
				left2Indicator = false;
				
				topIndicator = false;
				
				
				left1Rect = new Rectangle(0,0,0,0);
				left2Rect = new Rectangle(0,0,0,0);
				left3Rect = new Rectangle(0,0,0,0);
				
				right1Rect = new Rectangle(0,0,0,0);
				right2Rect = new Rectangle(0,0,0,0);
				right3Rect = new Rectangle(0,0,0,0);
				
				topRect = new Rectangle(0,0,0,0);
				heartRect = new Rectangle(0,0,0,0);
				
				tempVector = new Vector2();
				
				cursleft1Speed = 0;
				cursleft2Speed = 0;
				cursright1Speed = 0;
				cursright2Speed = 0;
				curstopSpeed = 0;
					
				left1Shoot = 0;
				left2Shoot = 0;
				right1Shoot = 0;
				right2Shoot = 0;
				topShoot = 0;
				
				// Eighteen events one unit apart from 2 to 19; the list must fit shootSequences
				// (length 18) and stay ascending with the largest last for the wrap in
				// updateShootSequence.
				float sequenceTimes[] = new float[] { 2.0f, 3.0f, 4.0f, 5.0f, 6.0f, 7.0f, 8.0f, 9.0f, 10.0f, 11.0f, 12.0f, 13.0f, 14.0f, 15.0f, 16.0f, 17.0f, 18.0f, 19.0f };
				for (int i = 0; i < sequenceTimes.length; i++)
					{
						shootSequences[i] = sequenceTimes[i];
					}
				// Must equal the number of entries copied, since updateShootSequence reads
				// shootSequences[shootIndexCount - 1].
				shootIndexCount = 18;
				currentShootIndex = 0;
				shootTime = 0f;
				
			}
	}
