/*
 * Runs the in-level play screen of a vertically scrolling shooter. The constructor and LoadContent
 * build the menus, the HUD, the hotspot-type table with its baked spline paths, every bullet type
 * and fixed-size object pools; loadLevel swaps in a level layout and frees all pooled objects.
 * Each update spawns enemies from hotspots that scroll into view, reads gamepad and touch input,
 * moves and collides bullets, enemies, items and particle emitters, then applies queued removals,
 * or runs the pause and level-end menus instead. getFormationPos, getFormationRotation and
 * isShooting give per-type movement, turning and firing rules for an enemy, and draw plus
 * drawLayout render layout layers, HUD and menus. Pool slots are taken by their isThere or inQueue
 * flags, so those flags, not list membership, decide whether an object can be reused.
 */
package com.prilanor.mace;

import android.util.FloatMath;
import com.prilanor.engine.BlendState;
import com.prilanor.engine.CAnimObject;
import com.prilanor.engine.CLayoutObjXNA;
import com.prilanor.engine.CSound;
import com.prilanor.engine.CVertices2D;
import com.prilanor.engine.Color;
import com.prilanor.engine.ContentManager;
import com.prilanor.engine.GameScreen;
import com.prilanor.engine.MathHelper;
import com.prilanor.engine.MiscHelper;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteBatch;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;
import java.util.Vector;

// Declares the game loop's state fields and sets their starting values in InitializeInstanceFields.
/**
 * Holds the game loop screen's state as package-private fields, so any class in
 * com.prilanor.mace can read or change them directly. Renaming a field or changing its type
 * here also affects those classes.
 *
 * Game screen for actual play. LoadContent sets up the pause and level-end menus and the HUD. It
 * also builds the hotspot type table, bakes the formation paths, defines every bullet type, and
 * pre-allocates the object pools.
 *
 * Holds fixed pools of enemies, towers, bosses and blocks. Each pool is reused by slot rather than
 * allocated per spawn.
 *
 * Game-loop screen that spawns enemies from hotspots, drops items, fires pooled bullets and
 * computes formation movement per enemy type.
 */
public class CGameLoopScreen implements GameScreen {
	
	/**
	 * Flicker clock for the shield sprite; only drawLayout advances it, by frameTime, and wraps
	 * it, so the field keeps its phase across frames and levels.
	 */
	float shieldBlink = 0;
	/**
	 * Set true only on the path where the player leaves the top of the screen on levelIndex 17,
	 * together with the switch to the game-over mode with gameOver false.
	 */
	boolean gameFinished = false;
	
	/**
	 * Marker values that getFormationRotation returns instead of an angle for the enemy types
	 * listed there.
	 *
	 * Both stay 0 until InitializeInstanceFields runs, so any comparison against them is only
	 * meaningful after that call.
	 */
	int ROTATETOFLYDIRECTION;
	int ROTATETOPLAYER;
	
	// the main game instance
	MACE mainGame;
	
	/**
	 * Block pools: each pairs a texture, an array of reusable objects and its size. Sizes come
	 * from InitializeInstanceFields (100 each) and LoadContent fills the arrays; blocks 4 to 10
	 * are only built outside trial mode, so their arrays stay null in trial mode.
	 */
	Texture2D block10Texture;
	CBlock10[] block10Array;
	int block10ArraySize;
	
	Texture2D block1Texture;
	CBlock1[] block1Array;
	int block1ArraySize;
	
	Texture2D block2Texture;
	CBlock2[] block2Array; 
	int block2ArraySize;
	
	Texture2D block3Texture;
	CBlock3[] block3Array;
	int block3ArraySize;

	Texture2D block4Texture;
	CBlock4[] block4Array;
	int block4ArraySize;

	Texture2D block5Texture;
	CBlock5[] block5Array;
	int block5ArraySize;

	Texture2D block6Texture;
	CBlock6[] block6Array;
	int block6ArraySize;

	Texture2D block7Texture;
	CBlock7[] block7Array;
	int block7ArraySize;

	Texture2D block8Texture;
	CBlock8[] block8Array;
	int block8ArraySize;

	Texture2D block9Texture;
	CBlock9[] block9Array; 
	int block9ArraySize;

	/**
	 * Tower pools follow the same texture, array and size pattern; towers 2 and 3 are built in
	 * every mode, tower 1 and towers 4 to 9 only outside trial mode.
	 */
	Texture2D tower1Texture;
	CEnemyTower1[] enemyTower1Array;
	int enemyTower1ArraySize;
	
	Texture2D tower2Texture;
	CEnemyTower2[] enemyTower2Array;
	int enemyTower2ArraySize;
	
	CEnemyTower3[] enemyTower3Array;
	int enemyTower3ArraySize;
	
	Texture2D tower4Texture;
	CEnemyTower4[] enemyTower4Array;
	int enemyTower4ArraySize;
	
	CEnemyTower5[] enemyTower5Array;
	int enemyTower5ArraySize;
	
	Texture2D tower6Texture;
	CEnemyTower6[] enemyTower6Array;
	int enemyTower6ArraySize;
	
	Texture2D tower7Texture;
	CEnemyTower7[] enemyTower7Array;
	int enemyTower7ArraySize;
	
	Texture2D tower8Texture;
	CEnemyTower8[] enemyTower8Array;
	int enemyTower8ArraySize;
	
	Texture2D tower9Texture;
	CEnemyTower9[] enemyTower9Array;
	int enemyTower9ArraySize;
	
	Texture2D tower1StandTexture;
	Texture2D tower2StandTexture;
	Texture2D tower2StandDeadTexture;
	Texture2D tower3StandTexture;
	Texture2D tower3StandDeadTexture;
	Texture2D tower4StandTexture;
	
	Texture2D tower5StandTexture;
	Texture2D tower5StandDeadTexture;
	Texture2D tower6StandTexture;
	
	Vector2 tower7FireOrigin;	
	Texture2D tower7FireTexture;
	Texture2D tower7StandTexture;
	
	/**
	 * Unlike tower 7's centered origin, tower 8's fire origin is placed 70 pixels above the fire
	 * texture's center in LoadContent.
	 */
	Vector2 tower8FireOrigin;
	Texture2D tower8FireTexture;
	Texture2D tower8StandTexture;
	
	/**
	 * Head, body and body-end textures shared by every snake-type enemy slot; those slots get no
	 * animation object of their own.
	 */
	Texture2D[] enemy14Texture;
	CEnemy14[] enemy14Array;
	int enemy14ArraySize;
	
	/**
	 * Enemy pools: each CAnimObject is a template; LoadContent gives every slot its own animation
	 * built from it, so slots can play independently.
	 */
	CEnemy1[] enemy1Array;
	int enemy1ArraySize;
	CAnimObject  enemy1Anim;
	
	CEnemy2[] enemy2Array;
	int enemy2ArraySize;
	CAnimObject  enemy2Anim;
	
	CEnemy3[] enemy3Array;
	int enemy3ArraySize;
	CAnimObject  enemy3Anim;
		
	CEnemy4[] enemy4Array;
	int enemy4ArraySize;
	CAnimObject  enemy4Anim;
	
	CEnemy5[] enemy5Array;
	int enemy5ArraySize;
	CAnimObject  enemy5Anim;
	
	CEnemy6[] enemy6Array;
	int enemy6ArraySize;
	CAnimObject  enemy6Anim;
	
	CEnemy7[] enemy7Array;
	int enemy7ArraySize;
	CAnimObject  enemy7Anim;
	
	CEnemy8[] enemy8Array;
	int enemy8ArraySize;
	CAnimObject  enemy8Anim;
	
	CEnemy9[] enemy9Array;
	int enemy9ArraySize;
	CAnimObject  enemy9Anim;
	
	CEnemy10[] enemy10Array;
	int enemy10ArraySize;
	CAnimObject  enemy10Anim;
	
	CEnemy11[] enemy11Array;
	int enemy11ArraySize;
	CAnimObject  enemy11Anim;
	
	CEnemy12[] enemy12Array;
	int enemy12ArraySize;
	CAnimObject  enemy12Anim;
	
	CEnemy13[] enemy13Array;
	int enemy13ArraySize;
	CAnimObject  enemy13Anim;
	
	/**
	 * Boss pools are sized 100 like the others and are only built outside trial mode.
	 */
	CEnemyBoss1[] enemyBoss1Array;
	int enemyBoss1ArraySize;
	Texture2D[] boss1Texture;
	
	CEnemyBoss2[] enemyBoss2Array;
	int enemyBoss2ArraySize;
	Texture2D[] boss2Texture;
	
	CEnemyBoss2b[] enemyBoss2bArray;
	int enemyBoss2bArraySize;
	Texture2D[] boss2bTexture;
	/**
	 * Four-vertex boxes allocated in InitializeInstanceFields and given their corner coordinates
	 * in LoadContent, outside trial mode only.
	 */
	CVertices2D boss2BoundingBoxHead;
	CVertices2D boss2BoundingBoxBody;
	CVertices2D boss2BoundingBoxBodyEnd;
	
	CEnemyBoss3[] enemyBoss3Array;
	int enemyBoss3ArraySize;
	Texture2D[] boss3Texture;
	
	/**
	 * Explosion animations shared through CHotspotType.explosionAnim: enemies and bosses use
	 * explosionEnemy, towers explosionTower, blocks explosionBlock.
	 */
	CAnimObject explosionEnemy;
	CAnimObject explosionTower;
	CAnimObject explosionBlock;
	CAnimObject trailAnim;
	/**
	 * Animation used by indicateShieldHit for the flash where a bullet meets the shield.
	 */
	CAnimObject particleHitShieldAnim;
	
	Texture2D item1Up;
	// ITEMS
	Texture2D itemGun;
	Texture2D itemLaser;
	Texture2D itemRocket;
	Texture2D itemHealth;
	Texture2D itemBomb;
	Texture2D itemShield;
	Texture2D itemSonic;
	Texture2D itemMagma;
	Texture2D itemPlasma;
	Texture2D itemCompanion;
	
	Texture2D magma1GlowTexture;
	Texture2D magma2GlowTexture;
	Texture2D magma3GlowTexture;
	
	Vector2 magma1GlowOrigin;
	Vector2 magma2GlowOrigin;
	Vector2 magma3GlowOrigin;
	
	Texture2D sonic1GlowTexture;
	Texture2D sonic2GlowTexture;
	Texture2D sonic3GlowTexture;
	
	Vector2 sonic1GlowOrigin;
	Vector2 sonic2GlowOrigin;
	Vector2 sonic3GlowOrigin;
	
	Texture2D bulletLaserGlow;
	
	/**
	 * HUD corner frames; their positions below are computed in LoadContent from the safe area so
	 * they move inward on screens with a margin.
	 */
	Texture2D hudTopLeftTexture;
	Texture2D hudTopRightTexture;
	Texture2D hudBottomLeftTexture;
	Texture2D hudBottomRightTexture;
	
	Texture2D hudBombTexture;
	/**
	 * Both smart-bomb icons: draw positions and touch hit boxes; the second icon is drawn
	 * mirrored, and update uses the texture size as the hit box for both.
	 */
	Vector2 hudBombPosition;
	Vector2 hudBombPosition2;
	
	Vector2 hudTopLeftPosition;
	Vector2 hudTopRightPosition;
	Vector2 hudBottomLeftPosition;
	Vector2 hudBottomRightPosition;
	
	Texture2D player1Texture[];
	// the player1 object
	CPlayer player1;

	/**
	 * Player count, 1 from InitializeInstanceFields; draw shows lives and health only for 1, and
	 * setLevelDifficultyFromIndex adds 0.5 to healthFactor for 2.
	 */
	int players;
	
	/**
	 * Single companion instance handed to a player by setItemToPlayer when a companion item is
	 * picked up.
	 */
	CCompanion companion1;
	
	CBulletType bulletGunCompanion;
	
	/**
	 * Scroll position that moveLevel keeps in step with the layout: X is held within -256 to 256,
	 * Y grows every frame and is wrapped back by 20480 once it passes 83968.
	 */
	Vector2 levelPos;
	/**
	 * levelScrollingSpeed is per unit of time; update multiplies it by the frame time into
	 * curLevelScrollingSpeed, which also moves items and particle emitters so they scroll with the
	 * level.
	 */
	float levelScrollingSpeed;
	float curLevelScrollingSpeed;
	float defaultLevelScrollingSpeed;
	/**
	 * Countdown that throttles updateLevelEndScore to one counting step per 0.05 of time.
	 */
	float updateShowLevelEndScore;
	
	/**
	 * Set by indicateDamage for hits by bullets other than laser and sonic;
	 * InitializeInstanceFields clears it.
	 */
	boolean hitSndPlayed = false;
	/**
	 * Horizontal start offset, -256; LoadContent turns it into the +256 shift of every spline
	 * point and into the player's start X.
	 */
	float levelXOffset;
	
	/**
	 * Objects queued for removal during update's loops; they are taken out of the live lists only
	 * after every loop has finished.
	 */
	Vector<CBullet> removeBullets;
	Vector<CEnemy> removeEnemies;
	//enemies that are there
	Vector<CEnemy> enemies;
	Vector<CParticleEmitter> particleEmitter;
	//a list of particle emitter to be removed
	Vector<CParticleEmitter> removeEmitterList;
	
	/**
	 * Score value currently shown on the level-end screen, counted toward player1.score by
	 * updateLevelEndScore.
	 */
	int currentLevelEndScore;
	int currentP2LevelEndScore;
	
	Texture2D particleTexture;
	Texture2D particleTextureGlow2;
	Texture2D particleTextureGlow3;
	Texture2D particleImpact1Texture;
	Texture2D particleSmokeTexture;
	Texture2D particleBlastWaveTexture;
	
	/**
	 * Fixed pool of particleEmitterCount (1000) emitters; getFreeParticleEmitter hands out the
	 * first with isThere false, and particleEmitter lists those currently running.
	 */
	CParticleEmitter particleEmitterArray[];
	int particleEmitterCount;
	
	/**
	 * Set to 63 degrees in radians in LoadContent.
	 */
	float tower3BulletRotationsOffset;
	/**
	 * Velocity range (80,80) to (-80,-80) passed to emitters by indicateDamage and
	 * indicatePlayerExplosion, so sparks fly in all directions.
	 */
	Vector2 particleVelocityA;
	Vector2 particleVelocityB;
	Vector2 particleVelocity;
	
	//bullets that are flying
	Vector<CBullet> bullets;
	/**
	 * Bullet type templates; addBullet hands one to a pooled bullet through setBulletType, and a
	 * type's bulletList names further types fired with it in the same shot.
	 */
	CBulletType bulletGun;
	CBulletType bulletGun2;
	CBulletType bulletGun3;
	CBulletType bulletGun4;
	CBulletType bulletGun5;
	CBulletType bulletGunEnemy1;
	CBulletType bulletGunEnemy3;
	CBulletType bulletGunEnemy5;
	CBulletType bulletGunEnemyFast;
	CBulletType bulletGunEnemyFaster; 
	
	CBulletType bulletGunTower2;
	CBulletType bulletGunTower5;
	CBulletType bulletGunTower7;
	CBulletType bulletGunTower8;
	
	
	CBulletType bulletGunEnemy13;
	
	CBulletType bulletGunBoss1;
	CBulletType bulletGunBoss3;
	
	CBulletType bulletGunBoss2_1;
	CBulletType bulletGunBoss2_2;
	CBulletType bulletGunBoss2_3;
	
	CBulletType bulletGunBoss3_1;
	
	CBulletType bulletLaser;
	CBulletType bulletLaser2;
	CBulletType bulletLaser3;
	CBulletType bulletLaser4;
	CBulletType bulletLaser5;
	CBulletType bulletLaser6;
	CBulletType bulletLaser7;
	CBulletType bulletRocket;
	
	CBulletType bulletMagma1;
	CBulletType bulletMagma2;
	CBulletType bulletMagma3;
	
	/**
	 * Menu selection flags: activate* methods set exactly one after resetAllHoverButtons clears
	 * all three, and the level-end buttons reuse the resume and restart flags.
	 */
	boolean buttonMainMenuActivated = false;
	CLayoutObjXNA buttonMainMenu;
	CLayoutObjXNA buttonMainMenuHover;
	boolean buttonRestartActivated = false;
	CLayoutObjXNA buttonRestart;
	boolean buttonResumeActivated = false;
	CLayoutObjXNA buttonResume;
	CLayoutObjXNA buttonRestartHover;
	CLayoutObjXNA buttonResumeHover;
	
	CLayoutObjXNA buttonLevelEndRestartHover;
	CLayoutObjXNA buttonLevelEndResumeHover;
	CLayoutObjXNA buttonLevelEndRestart;
	CLayoutObjXNA buttonLevelEndResume;
	CLayoutObjXNA menuframe;
	CLayoutObjXNA menuPauseLayout;
	CLayoutObjXNA levelEndframe;
	CLayoutObjXNA levelEndScore;
	CLayoutObjXNA levelEndP2Score;
	CLayoutObjXNA levelEndLayout;
	
	Color tmpColor;//scratch color for the sonic fading
	
	/**
	 * Length of the bullet pool and also of bulletRoundArray, set to 500 in
	 * InitializeInstanceFields before LoadContent allocates either.
	 */
	int bulletArraySize;
	//bullets in queue
	CBullet bulletArray[];
	
	int bulletRoundArraySize;
	// bullet round stuff
	CBulletRound bulletRoundArray[];
	/**
	 * Queue of ring bursts filled by createBulletRound and emptied by performBulletRound each
	 * unpaused frame.
	 */
	Vector<CBulletRound> bulletRounds;
	
	CBulletType bulletPlasma;
	CBulletType bulletPlasma2;
	CBulletType bulletPlasma3;
	CBulletType bulletPlasma4;
	CBulletType bulletPlasma5;
	CBulletType bulletPlasmaSmart;
	CBulletType bulletSonic1;
	CBulletType bulletSonic2;
	CBulletType bulletSonic3;
	
	CBulletType bulletGunSmart;
	
	/**
	 * Set when a touch lands on an icon and acted on when that touch is released, so an icon fires
	 * on lift, not on press.
	 */
	boolean pauseIconPressed = false;
	boolean smartBombIconPressed1 = false;
	boolean smartBombIconPressed2 = false;
	
	float pressButtonTime;
	boolean pressButtonShow;
	
	Texture2D pauseButtonTexture;
	
	/**
	 * Grace time after the last life is lost: 2.0 from resetLevelObjects, counted down in update
	 * before the game-over switch.
	 */
	float deathTimer;
	String pressButtonString;
	
	Texture2D shieldTexture;
	/**
	 * Center of the shield texture, so the shield is drawn centered on the player position.
	 */
	Vector2 shieldOrigin;
	/**
	 * Touch-drag anchors: prevPos holds the player position and prevTouch the finger position when
	 * a drag started; prevPos.Y of -9999 means no drag is active.
	 */
	Vector2 prevPos;
	Vector2 prevTouch;
	/**
	 * HUD anchors set in LoadContent; draw uses healthStart and lifeStart, offset downward by the
	 * safe-area top.
	 */
	Vector2 healthStart;
	Vector2 healthStart1;
	Vector2 healthStart2;
	Vector2 lifeStart;
	Vector2 lifeStart1;
	
	Texture2D healthDotTexture;
	
	Texture2D hudItemShip;
	Texture2D hudItemBomb;
	Vector2 hudItemShipPosition;
	Vector2 hudItemBombPosition;

	// current level layout object (tiles etc.)
	CLevelLayoutObj mainLayout;
	SpriteBatch spriteBatch;
	
	/**
	 * One entry per formation type, indexed by EFORMATIONSTYPE ordinal; hotspots read size,
	 * health, damage, path and drawing layer from it.
	 */
	CHotspotType[] hotSpotTypes;
	
	Vector<CBullet> magmaDestoy;
	/**
	 * Countdown started by endLevel at 3; on boss levels update lets the player fly out once it
	 * runs down.
	 */
	float endBossKilled;
	boolean pause;
	/**
	 * Difficulty index stored by setLevelDifficultyFromIndex.
	 */
	int difficulty;
	
	/**
	 * Shared scratch vector: getFormationPos returns it, update uses it for gamepad movement and
	 * indicateTowerExplosion for smoke velocity, so a caller must read getFormationPos's result
	 * before any of these runs again.
	 */
	Vector2 tmpVector;
	/**
	 * Scales the per-call userData ramps in getFormationPos, at 200 units per unit of frameTime.
	 */
	float frameTime;
	
	Vector<Vector2> firstControlPoints;
	Vector<Vector2> secondControlPoints;
	
	/**
	 * Scratch rectangle for the stretched life and health dots drawn by draw.
	 */
	Rectangle tmpRectagle;
	
	/**
	 * Timed sound wrappers; update calls update(time) on every one of them in each unpaused frame.
	 */
	CTimedSound itemBombSnd;
	CTimedSound itemShieldSnd;
	CTimedSound item1UpSnd;
	CTimedSound itemGunSnd;
	CTimedSound itemHealthSnd;
	CTimedSound itemPlasmaSnd;
	CTimedSound itemSonicSnd;
	CTimedSound itemMagmaSnd;
	CTimedSound itemLaserSnd;
	CTimedSound itemCompanionSnd;
	CTimedSound itemRocketSnd;
	
	CTimedSound explosion1Snd;
	CTimedSound explosion2Snd;
	CTimedSound explosion3Snd;
	
	CTimedSound smartBombShot;
	CTimedSound gunShot;
	CTimedSound companionShot;
	CTimedSound plasmaShot;
	CTimedSound magmaShot;
	CTimedSound sonicShot;
	CTimedSound laserShot;
	
	/**
	 * Time left until the highlighted menu button toggles visibility again; counts down in update
	 * while paused or at level end.
	 */
	float buttonBlinkTime;
	//items that are there
	Vector<CItem> items;
	/**
	 * Items to drop at the end of the frame, filled by the pickup check in update.
	 */
	Vector<CItem> removeItems;
	Vector2 tmpVector2; 
	
	Vector2 tmpVector3; 
	Vector2 tmpVector4; 
	/**
	 * Pause icon position; update uses a fixed 100 by 100 hit box at this point rather than the
	 * texture size.
	 */
	Vector2 pausePos;
	/**
	 * Multiplier 0.5, 1 or 1.5 by difficulty, plus 0.5 with two players, set by
	 * setLevelDifficultyFromIndex.
	 */
	float healthFactor;

	/**
	 * Builds the screen without loading content; LoadContent has to run before update or draw can
	 * use any texture, pool or menu object.
	 */
	public CGameLoopScreen (MACE mGame)
	{
        // Runs first because it creates the lists, scratch vectors and pool sizes that everything
        // below and LoadContent depend on.
        InitializeInstanceFields();
		
		mainGame = mGame;
		// The screen draws through the game's shared sprite batch instead of owning one, so batch
		// Begin and End calls here must stay balanced with the rest of the game.
		spriteBatch = mainGame.spriteBatch;
		pressButtonString = amiboingCatalog.getString("MSG_IDPRESSFIRE");
	}
	

	
	/**
	 * Draws the level layout in a default batch, the HUD in one additive back-to-front batch, the
	 * pause menu only while paused, and the level-end layout on every call. Every Begin is ended
	 * before the next, because drawLayout expects a begun batch and switches blend modes by ending
	 * and restarting it.
	 */
	@Override
	public void draw(Color defaultSceneColor) 
	{
        spriteBatch.Begin(); 
		
		// The layout draws inside this default batch; the layers it draws reach drawLayout, which
		// leaves the batch begun so this End is matched.
		mainLayout.drawAll(defaultSceneColor);		
		spriteBatch.End(); 
        // Additive blending for the HUD, so a second draw of the same texture brightens it; the
        // pressed-icon highlight below relies on that.
        spriteBatch.Begin(com.prilanor.engine.SpriteSortMode.BackToFront,com.prilanor.engine.BlendState.Additive); 	

		spriteBatch.Draw(hudBombTexture, hudBombPosition,defaultSceneColor);
		// The second bomb icon uses the same texture flipped horizontally, with origin at its
		// top-left corner and no rotation or scale.
		spriteBatch.Draw(hudBombTexture, hudBombPosition2,null,defaultSceneColor,0.0f, com.prilanor.engine.Vector2.Zero,1.0f,com.prilanor.engine.SpriteEffects.FlipHorizontally,0);
		
		// A pressed bomb icon is drawn a second time (additively) while a smart bomb is ready
		if(smartBombIconPressed1 && player1.nextSmartBombTimer <= 0)
			spriteBatch.Draw(hudBombTexture, hudBombPosition,defaultSceneColor);
		if(smartBombIconPressed2 && player1.nextSmartBombTimer <= 0)
			spriteBatch.Draw(hudBombTexture, hudBombPosition2,null,defaultSceneColor,0.0f, com.prilanor.engine.Vector2.Zero,1.0f,com.prilanor.engine.SpriteEffects.FlipHorizontally,0);
		
		spriteBatch.Draw(hudBottomLeftTexture, hudBottomLeftPosition,defaultSceneColor);
		spriteBatch.Draw(hudBottomRightTexture, hudBottomRightPosition,defaultSceneColor);
		spriteBatch.Draw(hudTopLeftTexture, hudTopLeftPosition,defaultSceneColor);
		spriteBatch.Draw(hudTopRightTexture, hudTopRightPosition,defaultSceneColor);

		spriteBatch.Draw(pauseButtonTexture, pausePos,defaultSceneColor);
		// Lives and health are shown only in single-player mode.
		if(players == 1)
		{
			// Each life is drawn as a dot stretched to four dot widths and half the dot height.
			tmpRectagle.Y =(int) lifeStart.Y;
			tmpRectagle.Width =  healthDotTexture.Width+healthDotTexture.Width+healthDotTexture.Width+healthDotTexture.Width ;
			tmpRectagle.Height = healthDotTexture.Height/2;
			int shownLives = player1.lifes;
			int	i;
			// No more than seven life marks are shown, so 9 lives still show 7.
			if(shownLives>7)shownLives = 7;
	        for ( i = 0; i < shownLives; i++) 
	        {
	        	// Marks are spaced four dot widths plus 10: with an 8-pixel dot each mark is 32
	        	// wide and starts 42 after the previous one.
	        	tmpRectagle.X = (int) lifeStart.X+((healthDotTexture.Width+healthDotTexture.Width+healthDotTexture.Width+healthDotTexture.Width+10)*i);
	            spriteBatch.Draw(healthDotTexture,tmpRectagle,defaultSceneColor);
	        }
			if(player1.isDeath == false)
			{
				tmpRectagle.Y =(int) healthStart.Y;
				tmpRectagle.Width =  healthDotTexture.Width;
				tmpRectagle.Height = healthDotTexture.Height;
		        // One dot per started 10 health, because the loop runs while i is below health/10:
		        // 35 health gives 3.5 and draws dots 0 to 3, four in all; 100 draws ten; 0 draws
		        // none.
		        for (i = 0; i < player1.health/10.0f; i++) 
		        {
		        	tmpRectagle.X = (int) healthStart.X+((healthDotTexture.Width+10)*i);
		            spriteBatch.Draw(healthDotTexture,tmpRectagle,defaultSceneColor);
		        }
			}
		}

		// The bomb count text is drawn next to both bomb icons, the score once.
		spriteBatch.DrawString(mainGame.font1, player1.bombString, player1.smartBombsPos, defaultSceneColor);
		spriteBatch.DrawString(mainGame.font1, player1.scoreString, player1.scorePos, defaultSceneColor);
		spriteBatch.DrawString(mainGame.font1, player1.bombString, player1.smartBombsPos2, defaultSceneColor);		
		
		
		spriteBatch.End(); 
		
		// The pause menu is drawn only while paused, in its own default batch.
		if(pause)
		{
			 spriteBatch.Begin(); 
			menuPauseLayout.drawAll(defaultSceneColor);
			spriteBatch.End(); 
		}
		
		 // Unlike the pause menu, the level-end layout is drawn here without any check.
		 spriteBatch.Begin(); 
		 levelEndLayout.drawAll(defaultSceneColor);
		 spriteBatch.End(); 

	}

	/**
	 * Cache for the table built by the method below; null until the first call fills it, then
	 * reused by every later call.
	 */
	private static int[] $SWITCH_TABLE$com$prilanor$mace$EITEM;

	// Case number for each constant in switches on it: ordinal + 1, built on first use.
	private static int[] $SWITCH_TABLE$com$prilanor$mace$EITEM() {
		if ($SWITCH_TABLE$com$prilanor$mace$EITEM != null)
			return $SWITCH_TABLE$com$prilanor$mace$EITEM;
		int[] t = new int[EITEM.values().length];
		for (EITEM e : EITEM.values())
			t[e.ordinal()] = e.ordinal() + 1;
		return $SWITCH_TABLE$com$prilanor$mace$EITEM = t;
	}

	/**
	 * Only X is checked, so the level can overshoot by one step (X=250, xspeed 10 gives 260)
	 * before the next call snaps it and the layout back to 256; at the limit the Y movement is
	 * dropped too.
	 */
	public void moveLevel(float xspeed, float yspeed) {
		// horizontal scrolling is clamped to [-256, 256]
		if ((xspeed < 0) && (levelPos.X <= -256)) {
			// Snaps back by exactly the overshoot on the left side too: at X = -260 the layout
			// moves by +4 and levelPos.X becomes -256.
			mainLayout.addOffsetIgnoreSpeedAll(mainLayout, -256 - levelPos.X, 0);
			levelPos.X = -256;
		} else if ((xspeed > 0) && (levelPos.X >= 256)) {
			mainLayout.addOffsetIgnoreSpeedAll(mainLayout, 256 - levelPos.X, 0);
			levelPos.X = 256;
		} else {
			// In range, both axes move; update's per-frame vertical scroll always passes xspeed 0
			// and so always takes this branch.
			mainLayout.addOffsetIgnoreSpeedAll(mainLayout, xspeed, yspeed);
			levelPos.X += xspeed;
			levelPos.Y += yspeed;
		}
	}

	/**
	 * Queues a ring burst to be fired by performBulletRound later in the same update. The slot
	 * index is the current queue length, so slots 0, 1, 2 of bulletRoundArray are reused after
	 * each clear, and no more than bulletArraySize rounds fit between clears. The position is
	 * copied by value, so the caller's vector, often a bullet about to be removed, can change
	 * afterwards.
	 */
	public void createBulletRound(CBulletType bulletType, Vector2 pos, CEnemy enemy, CPlayer player) {
		int index = bulletRounds.size();
		bulletRoundArray[index].bulletType = bulletType;
		bulletRoundArray[index].pos.X = pos.X;
		bulletRoundArray[index].pos.Y = pos.Y;
		bulletRoundArray[index].enemy = enemy;
		bulletRoundArray[index].player = player;
		bulletRounds.add(bulletRoundArray[index]);
	}

	/**
	 * Fires every queued round and empties the queue; update calls it once per unpaused frame
	 * after all collision checks, so rounds queued by hits in that frame fire in the same frame.
	 */
	public void performBulletRound() {

		// each queued round fires twelve bullets, one every 30 degrees
		for (CBulletRound current : bulletRounds) {
			for (int i = 0; i < 360; i += 30) {
				// subBullet false lets each ring bullet also fire the types in its bulletList; the
				// degrees are turned into radians for addBullet.
				mainGame.gameLoop.addBullet(current.bulletType, current.pos, MathHelper.toRadians(i), current.player,
						current.enemy, false, 0);
			}
		}
		// Cleared after the loop rather than inside it, so the Vector isn't changed while being
		// iterated.
		bulletRounds.clear();

	}

	/**
	 * Applies a collected item. Weapon items raise that weapon's level, capped at 2 (laser at 3),
	 * and switch the player to the matching type from getBulletTypeFromLevel; each weapon keeps
	 * its own level, so changing weapons doesn't lose progress. Example: weaponLevelGun 1 plus a
	 * gun item gives 2, sets fullWeapon and selects bulletGun5.
	 */
	public void setItemToPlayer(CPlayer player, EITEM type) {
		boolean fullWeapon = false;
		// Case numbers are the item's ordinal plus one from the table above; case k handles the
		// item getItemfromIndex assigns for index k-1, so case 1 is the gun and case 11 the smart
		// bomb.
		switch ($SWITCH_TABLE$com$prilanor$mace$EITEM()[type.ordinal()]) {
			case 1:
				player.weaponLevelGun++;
				if (player.weaponLevelGun >= 2) {
					player.weaponLevelGun = 2;
					fullWeapon = true;
				}
				player.bulletType = getBulletTypeFromLevel(player, bulletGun);
				itemGunSnd.play();
				break;
			case 2:
				player.weaponLevelMagma++;
				if (player.weaponLevelMagma >= 2) {
					player.weaponLevelMagma = 2;
					fullWeapon = true;
				}
				player.bulletType = getBulletTypeFromLevel(player, bulletMagma1);
				itemMagmaSnd.play();
				break;
			case 3:
				player.weaponLevelPlasma++;
				if (player.weaponLevelPlasma >= 2) {
					player.weaponLevelPlasma = 2;
					fullWeapon = true;
				}
				player.bulletType = getBulletTypeFromLevel(player, bulletPlasma);
				itemPlasmaSnd.play();
				break;
			case 4:
				player.weaponLevelLaser++;
				if (player.weaponLevelLaser >= 3) {
					player.weaponLevelLaser = 3;
					fullWeapon = true;
				}
				player.bulletType = getBulletTypeFromLevel(player, bulletLaser);
				itemLaserSnd.play();
				break;

			case 5:
				player.weaponLevelSonic++;
				if (player.weaponLevelSonic >= 2) {
					player.weaponLevelSonic = 2;
					fullWeapon = true;
				}
				player.bulletType = getBulletTypeFromLevel(player, bulletSonic1);
				itemSonicSnd.play();
				break;

			case 6:
				// Health is refilled to 100, not increased by an amount.
				player.health = 100.0F;
				itemHealthSnd.play();
				break;
			case 7:
				// The extra life is added to player1 whichever player was passed in.
				player1.lifes++;
				item1UpSnd.play();
				break;
			case 8:
				// The shield is set to 50, replacing any shield left.
				player.shield = 50.0F;
				itemShieldSnd.play();
				break;
			case 9:
				// A companion is given only to a player without one, and only player number 1
				// receives companion1; the pickup sound plays whenever the player had no
				// companion.
				if (player.companion == null) {
					if (player.player == 1) {
						companion1.setPlayer(player);
					}
					itemCompanionSnd.play();
				}
				break;
			case 10:
				// The rocket is granted once; later rocket items change nothing and play no sound.
				if (player.secondBulletType == null) {
					player.secondBulletType = bulletRocket;
					itemRocketSnd.play();
				}
				break;
			case 11:
				player.addSmartBomb(1);
				itemBombSnd.play();
				break;
			default:
				break;

		}
		// The maximum achievement needs this pickup to cap a weapon while the player already has
		// both a companion and a second bullet type.
		if (fullWeapon) {
			if (player.companion != null) {
				if (player.secondBulletType != null) {
					mainGame.setAchievmentMaximum();
				}
			}
		}

	}

	/**
	 * Toggles pause; entering it highlights the resume button, giving update's gamepad menu
	 * navigation a starting selection.
	 */
	public void switchPause() {
		pause = !pause;
		if (pause) {
			activateResumeButton();
		}
	}

	/**
	 * Per-frame logic. Back key or gamepad button 8 toggles pause, or continues to the next level
	 * while the level-end layout shows. Hotspot spawning runs on every call, paused or not. In
	 * play it moves the player, scrolls, updates and collides everything, applies removals and
	 * checks level end and game over, then returns; otherwise it runs the menus and, at level end,
	 * keeps scrolling and counts up the score.
	 */
	@Override
	public void update(float time) {
		
		if (mainGame.isPressedBack() == true){


			if (levelEndLayout.visible == false)
				switchPause();
			else
				performeLevelEndResume();
		}

        if (mainGame.currentGamePadState[0] != null) {
            if (mainGame.currentGamePadState[0].isConnected) {
                // Only the frame the button goes from up to down counts, so holding it doesn't
                // toggle pause every frame.
                if (mainGame.currentGamePadState[0].button[8] == true && mainGame.previousGamePadState[0].button[8] == false) {
                    if (levelEndLayout.visible == false)
                        switchPause();
                    else
                        performeLevelEndResume();
                }
            }
        }
		
		// Stored for getFormationPos's userData ramps and drawLayout's shield flicker, which read
		// it outside this call.
		frameTime = time;
		
		// Per-frame scroll distance: with the default speed of 200, a frame time of 0.02 scrolls 4
		// units.
		curLevelScrollingSpeed = levelScrollingSpeed * time;

		
		
		// The hotspot list is static on CLevelLayoutObj and emptied by loadLevel. A hotspot spawns
		// on the first frame its object's Y plus YOffset exceeds -256, and isThere keeps it from
		// spawning again.
		for(CHotspot hotspot : CLevelLayoutObj.hotspots){
			
			if(hotspot.isThere == false){

				if(hotspot.object.pos.Y+hotspot.object.YOffset > -256 ){
					
					// The three boss formation types switch the music to the boss song as they
					// spawn.
					if (hotspot.type.type == EFORMATIONSTYPE.BOSS1_FORMATION1 || hotspot.type.type == EFORMATIONSTYPE.BOSS2_FORMATION2 ||
							hotspot.type.type == EFORMATIONSTYPE.BOSS3_FORMATION1)
						mainGame.playBossSong();

					
					// Spawning happens before isThere is set, so addNewHotspot sees the hotspot as
					// it was.
					addNewHotspot(hotspot);
					
					hotspot.isThere = true;
				}
			}
		}
		
		
		boolean xaxisleft = false;
		boolean xaxisright = false;
		
		boolean yaxisup = false;
		boolean yaxisdown = false;
		
		boolean buttonAPressed = false;
		boolean buttonBPressed = false;
		

		// Normal play: nothing here runs while paused or while the level-end screen shows.
		if (pause == false && levelEndLayout.visible == false) {
			
			
			
			// The layout updates before the player so the player acts on this frame's scroll
			// state.
			mainLayout.update(time);
			
			// update data for player with joypad (move, shoot, dropBomb)
						
			// update data of the player
			player1.update(time);
						
			// With a connected pad, button 0 held calls shoot every frame, and releasing button 1,
			// 4, 5, 6 or 7 drops a smart bomb, but only once nextSmartBombTimer has reached 0.
			if (mainGame.currentGamePadState[0] != null){
				if (mainGame.currentGamePadState[0].isConnected){
			
					// if a is pressed
					if (mainGame.currentGamePadState[0].button[0] == true)
						player1.shoot();
					
					// if a smart bomb button is released
					if ((mainGame.currentGamePadState[0].button[1] == false && mainGame.previousGamePadState[0].button[1] == true)
							||
							(mainGame.currentGamePadState[0].button[4] == false && mainGame.previousGamePadState[0].button[4] == true)
							||
							(mainGame.currentGamePadState[0].button[5] == false && mainGame.previousGamePadState[0].button[5] == true)
							||
							(mainGame.currentGamePadState[0].button[6] == false && mainGame.previousGamePadState[0].button[6] == true)
							||
							(mainGame.currentGamePadState[0].button[7] == false && mainGame.previousGamePadState[0].button[7] == true))
							
						if (player1.nextSmartBombTimer <= 0)
							player1.dropSmartBomb(time);
						
						
					// Axis readings within 1000 of center are zeroed as a dead zone, then divided
					// by 32768 to get about -1 to 1; 16384 becomes 0.5, which after scaling below
					// moves the player half a full step.
					tmpVector.X = mainGame.currentGamePadState[0].axis[0];
					tmpVector.X = (tmpVector.X < 0) ? (tmpVector.X > -1000) ? 0 : tmpVector.X : (tmpVector.X < 1000) ? 0 : tmpVector.X;
					tmpVector.X /= 32768;
					
					tmpVector.Y = mainGame.currentGamePadState[0].axis[1];
					tmpVector.Y = (tmpVector.Y < 0) ? (tmpVector.Y > -1000) ? 0 : tmpVector.Y : (tmpVector.Y < 1000) ? 0 : tmpVector.Y;
					tmpVector.Y /= 32768;

					
					// Scaling by speed and frame time turns the stick fraction into a distance for
					// this frame.
					tmpVector.X *= player1.speed * time;
					tmpVector.Y *= player1.speed * time;
					
					// Clamped to one full step per frame in each axis.
					tmpVector.X = MathHelper.Clamp(tmpVector.X, -player1.speed * time, player1.speed * time);
					tmpVector.Y = MathHelper.Clamp(tmpVector.Y, -player1.speed * time, player1.speed * time);
					
					// if x or y have changed
					if (tmpVector.X !=0 || tmpVector.Y != 0)
						player1.move(tmpVector.X, tmpVector.Y);
				}

			}
		}
		
		
		Vector2 tpos;
		
		// On the first touch frame, the first pointer decides which icon, if any, is pressed; each
		// flag is set or cleared by whether the touch lies inside that icon.
		if (mainGame.currentToucheState.AnyTouch() == true && mainGame.previouseToucheState.AnyTouch() == false ){

			tpos = mainGame.currentToucheState.Position(0);

			if (MathHelper.collision2D(tpos.X,tpos.Y,1,1, hudBombPosition.X, hudBombPosition.Y, hudBombTexture.Width,hudBombTexture.Height) == true)
				smartBombIconPressed1 = true;
			else
				smartBombIconPressed1 = false;
			
			if (MathHelper.collision2D(tpos.X,tpos.Y,1,1, hudBombPosition2.X, hudBombPosition2.Y, hudBombTexture.Width,hudBombTexture.Height) == true)
				smartBombIconPressed2 = true;
			else
				smartBombIconPressed2 = false;
			
			// The pause icon uses a fixed 100 by 100 hit box at pausePos.
			if (MathHelper.collision2D(tpos.X,tpos.Y,1,1, pausePos.X, pausePos.Y, 100,100) == true)
				pauseIconPressed = true;
			else
				pauseIconPressed = false;
		}
		
		// A second finger arriving is checked against the icons the same way, so one finger can
		// steer while another presses an icon.
		if (mainGame.currentToucheState.pointerCount == 2 && mainGame.previouseToucheState.pointerCount == 1 ){

			tpos = mainGame.currentToucheState.Position(1);

			if (MathHelper.collision2D(tpos.X,tpos.Y,1,1, hudBombPosition.X, hudBombPosition.Y, hudBombTexture.Width,hudBombTexture.Height) == true)
				smartBombIconPressed1 = true;
			else
				smartBombIconPressed1 = false;
			
			if (MathHelper.collision2D(tpos.X,tpos.Y,1,1, hudBombPosition2.X, hudBombPosition2.Y, hudBombTexture.Width,hudBombTexture.Height) == true)
				smartBombIconPressed2 = true;
			else
				smartBombIconPressed2 = false;
			
			if (MathHelper.collision2D(tpos.X,tpos.Y,1,1, pausePos.X, pausePos.Y, 100,100) == true)
				pauseIconPressed = true;
			else
				pauseIconPressed = false;
		}
		

		
		

		// When all fingers lift, a pressed bomb icon drops a bomb if the timer allows, and the
		// pause icon toggles pause; the flags are cleared in every case.
		if (mainGame.currentToucheState.AnyTouch() == false && mainGame.previouseToucheState.AnyTouch() == true ){
			
			if (smartBombIconPressed1 == true){
				if (player1.nextSmartBombTimer <= 0)
					player1.dropSmartBomb(time);
				smartBombIconPressed1 = false;
			}
			if (smartBombIconPressed2 == true){
				if (player1.nextSmartBombTimer <= 0)
					player1.dropSmartBomb(time);
				smartBombIconPressed2 = false;
			}
			
			
			if (pauseIconPressed == true){
				switchPause();
				pauseIconPressed = false;
			}
		}
		
		
		// The same release handling when the second of two fingers lifts.
		if (mainGame.currentToucheState.pointerCount == 1 && mainGame.previouseToucheState.pointerCount == 2 ){
			if (smartBombIconPressed1 == true){
				if (player1.nextSmartBombTimer <= 0)
					player1.dropSmartBomb(time);
				smartBombIconPressed1 = false;
			}
			if (smartBombIconPressed2 == true){
				if (player1.nextSmartBombTimer <= 0)
					player1.dropSmartBomb(time);
				smartBombIconPressed2 = false;
			}
			
			
			if (pauseIconPressed == true){
				switchPause();
				pauseIconPressed = false;
			}
		}
		
		Vector2 tpausepos;
		Vector2 tpausepos2;

        if (pause == false && levelEndLayout.visible == false) {
            
            if (mainGame.currentToucheState.AnyTouch() == true) {

                // Steering happens when no icon is held, or when more than one finger is down;
                // with an icon held only pointer 0 steers, since the loop count drops to 1.
                if ((smartBombIconPressed1 == false && smartBombIconPressed2 == false && pauseIconPressed == false) || mainGame.currentToucheState.pointerCount > 1)

                    for (int c = 0; c < ((smartBombIconPressed1 == false && smartBombIconPressed2 == false && pauseIconPressed == false) ? mainGame.currentToucheState.pointerCount : 1); c++) {
                        Vector2 tpos1;

                        // get current touche position of this touche point
                        // on the screen
                        tpos1 = mainGame.currentToucheState.Position(c);

                        // Touch steering restores the default scroll speed each frame.
                        levelScrollingSpeed = defaultLevelScrollingSpeed;
                        // if Y of the prevpos is -9999 (uninitialised) then
                        // assign current pos
                        if (prevPos.Y == -9999) {
                            prevPos.X = player1.pos.X;
                            prevPos.Y = player1.pos.Y;
                            prevTouch.X = tpos1.X;
                            prevTouch.Y = tpos1.Y;
                        } else {
                            // else calculate the new possible position and move
                            // the player to the new position
                            float tx = (tpos1.X - prevTouch.X) + prevPos.X;
                            float ty = (tpos1.Y - prevTouch.Y) + prevPos.Y;
                            // Relative drag: the finger's movement since the last frame is added
                            // to the position the drag started from.
                            player1.moveTo(tx, ty);

                            prevTouch.X = tpos1.X;
                            prevTouch.Y = tpos1.Y;

                        }
                        // move the player to given (touche-layout offset)
                        // and a fixed value
                        player1.moveTo(tpos1.X - mainLayout.XOffset, tpos1.Y - 150);
                        // player shoot
                        player1.shoot();
                    }

                else {
                    // A touch taken by an icon drops the drag anchor, so the next steering touch
                    // starts a fresh drag.
                    prevPos.Y = -9999;
                }
            }


            else {
                // With no touch the drag anchor is dropped as well.
                prevPos.Y = -9999;
            }

            if (player1.movedX == true) {
                // Maps the player's X to the layout offset: p = ((X - 150) / 1024 - 1) * -256,
                // offset = -150 + p. X = 150 gives 106, X = 1174 gives -150, X = 2198 gives -406,
                // so the background pans against the player's sideways movement.
                float p = (player1.pos.X - 150) / 1024.0F;
                p = (p - 1) * -256.0F;

                mainLayout.setXOffsetIgnoreSpeedAll(mainLayout, -150 + p);
            }

            // Vertical scroll for this frame; xspeed 0 always goes through moveLevel's normal
            // branch.
            moveLevel(0, curLevelScrollingSpeed);
            
            
            // update all items
            for(CItem item : items){
                item.update(time);
            }
            
            // update the all used bullets
            for(CBullet bullet : bullets){
                // Only live bullets move; those leaving the area are flagged and queued, and their
                // pool slot is freed in the removal pass below.
                if (bullet.isThere == true) {

                    bullet.update(time);

                    // if a bullet is out of of bound remove object and sprite
                    if (bullet.pos.Y < -50 || bullet.pos.Y > 1700 || bullet.pos.X
                            < -250 || bullet.pos.X > 2700) {
                        bullet.isThere = false;
                        removeBullets.add(bullet);
                    }
                }
            }
        
            // Each enemy updates, then takes contact damage with the player (colDamage times frame
            // time, e.g. 5000 * 0.02 = 100), bullet hits and enemy-on-enemy damage. Enemies
            // removed here are only queued, so iterating enemies stays valid.
            for(CEnemy enemy : enemies){
                
                // update the enemy object
                enemy.update(time);
                    
                // Dead enemies that have fallen below Y 2800 are dropped; reportEnemyRemove clears
                // isThere immediately, so the checks below skip this enemy in the same frame.
                if (enemy.health <= 0 && enemy.pos.Y>2800){
                    reportEnemyRemove(enemy);
                }
                
                // if the enemy is there
                if (enemy.isThere == true){
                    
                    // if the enemy is collidable
                    if (enemy.hotspot.type.collidable == true){
                        
                        // collision with player1
                        if (enemy.playerHitUpdate(player1, time) == true  && player1.isDeath == false)
                            player1.dealDamage(enemy.hotspot.type.colDamage * time);

                        // if the enemy isn't death inspect all bullets for collision
                        if (enemy.isThere == true){
                            // Only live bullets fired by a player, or bullets flagged damageAll
                            // such as bulletGunEnemy13's, can hit enemies.
                            for(CBullet bullet : bullets){
                                
                                // if a bullet is fired from the player1 (or damages all)
                                // inspect collision with enemy
                                if(bullet.isThere == true && (bullet.player != null || bullet.type.damageAll == true)){
                                    // Bullets that survive hits (doNotDestroy, laser and sonic)
                                    // pass the frame time; all others pass a fixed 0.02.
                                    if (enemy.bulletHitUpdate(bullet, (bullet.type.doNotDestroy == true)? time : 0.02f) == true) {
                                        if (bullet.type.doNotDestroy == false) {
                                            // A normal bullet is used up by its hit, and its slot
                                            // goes back to the pool in the removal pass.
                                            bullet.isThere = false;

                                            removeBullets.add(bullet);
                                            
                                            // A magma hit leaves a ring of bulletLaser2 at the
                                            // impact point, owned by the same player and with no
                                            // enemy owner.
                                            if (bullet.type.type == EITEM.MAGMA)
                                            	createBulletRound(bulletLaser2, bullet.pos, null, bullet.player);

                                       } else{
                                           if(bullet.type.type == EITEM.SONIC){

                                               // A sonic bullet loses 2500 damage per unit of time
                                               // while touching an enemy, so 600 damage lasts 0.24
                                               // of contact time; drawLayout fades it by the
                                               // fraction left.
                                               bullet.damage -= 2500  * time;

                                               if (bullet.damage <= 0){
                                                    bullet.isThere = false;

                                                    removeBullets.add(bullet);
                                               }
                                           } else
                                           if (bullet.type.type == EITEM.LASER){
                                               // A laser hit only flags the bullet; drawLayout
                                               // draws the hit glow once and resets the flag.
                                               bullet.userData = 1.0f;
                                           }
                                       }
                                    }
                                }

                                // stop inspecting once the enemy is gone
                                if (enemy.isThere == false)
                                    break;
                            // end of for inspect all bullets from player1 on collision with enemy
                            }
                        }
                    }

                    // if the enemy is there and collidable with other enemies
                    if (enemy.isThere == true && enemy.hotspot.type.collidableWithEnemys == true){
                        // Enemies marked collidableWithEnemys damage every enemy they touch, by
                        // their own colDamage times frame time.
                        for (CEnemy enemy2 : enemies){
                            
                            // Members of the same hotspot never damage each other, and an enemy
                            // never damages itself.
                            if (enemy.hotspot != enemy2.hotspot){
                                
                                // damage the enemy on collision
                                if (enemy.enemyHitUpdate(enemy2, time) == true)
                                    enemy2.dealDamage(enemy.hotspot.type.colDamage * time, null);
                            }
                        }
                    }
                }
            }
            
            // now check for collision between enemy bullets and player
            for(CBullet bullet : bullets){
                
                // Bullets that can hit the player are enemy bullets (no player owner) and bullets
                // that carry both an enemy and a player owner.
                if (bullet.isThere == true && ((bullet.player == null) || (bullet.enemy != null && bullet.player != null)) && player1.isDeath == false){
 
                    if (player1.getClipRect().Intersects(bullet.getClipRect()) == true){
                        
                        bullet.isThere = false;
                        removeBullets.add(bullet);
                        
                        // A magma bullet hitting the player leaves a ring of bulletLaser keeping
                        // both of the bullet's owners.
                        if (bullet.type.type == EITEM.MAGMA)
                        	createBulletRound(bulletLaser, bullet.pos, bullet.enemy, bullet.player);
                        
                        // The shield only changes the visual effect; dealDamage below runs either
                        // way.
                        if (player1.shield > 0){
                            indicateShieldHit(player1, bullet.pos);
                        }else{
                            indicateDamage(bullet,0,0, 0);
                        }
                        
                        // deal the damage
                        player1.dealDamage(bullet.getDamage(player1));
                    }
                }
            }
            
            // Rings queued by magma hits in either collision pass fire now.
            performBulletRound();
            
            for(CItem item : items){
                
                // Items drift down with the scroll on top of their own update movement.
                item.pos.Y += curLevelScrollingSpeed;
                
                if (player1.isDeath == false && item.getClipRect().Intersects(player1.getClipRect()) == true) {
                    // Collecting requires a live player whose clip rectangle overlaps the item.
                    setItemToPlayer(player1, item.type);
                    
                    // Every item dropped by the same hotspot disappears with the one collected,
                    // each leaving a particle burst of its own image, so only one item of a group
                    // can be taken.
                    for(CItem item2 : items){
                        if (item.hotspot == item2.hotspot){
                            item2.isThere = false;

                            // now spawn a particle emitter
                            newEmitter(item2.image, item2.pos, Vector2.Zero, Vector2.Zero, Vector2.Zero, Vector2.Zero, 1.0f, 1.5f, 0.5f, 0.5f, 1.0f );
                            removeItems.add(item2);
                        }
                    }
                    
                   // At most one item is collected per frame.
                   break;
                }
            }
            
            for(CParticleEmitter pe : particleEmitter){
                
                // Emitters scroll with the level before emitting and updating.
                pe.offsetY += curLevelScrollingSpeed;
                
                pe.emitt();
                pe.update(time);
                
                if (pe.isThere == false)
                    removeEmitterList.add(pe);
            }
            
            // Removals are applied only after all loops above, since removing from a
            // java.util.Vector inside a for-each over it throws ConcurrentModificationException.
            if (removeEmitterList.size() > 0){
                
                for(CParticleEmitter emitter : removeEmitterList)
                    particleEmitter.remove(emitter);
            
                removeEmitterList.clear();
            }
            
            for(CItem item : removeItems)
                items.remove(item);
            
            removeItems.clear();
            
            for(CEnemy enemy : removeEnemies){
                // Clearing isThere frees the enemy's pool slot for the getFree methods.
                enemy.isThere = false;
                
                enemies.remove(enemy);
            }
                
            removeEnemies.clear();
            
            for(CBullet bullet : removeBullets){
                // Both flags are cleared because addBullet looks for inQueue false; this is what
                // returns the slot to the bullet pool.
                bullet.isThere = false;
                bullet.inQueue = false;
                
                bullets.remove(bullet);
            }
            
            removeBullets.clear();
            
            
            // Each timed sound advances its own timer once per unpaused frame.
            explosion1Snd.update(time);
            explosion2Snd.update(time);
            explosion3Snd.update(time);
            
            gunShot.update(time);
            companionShot.update(time);
            
            plasmaShot.update(time);
            laserShot.update(time);
            sonicShot.update(time);
            magmaShot.update(time);

            smartBombShot.update(time);
            
            itemGunSnd.update(time);
            itemBombSnd.update(time);
            itemMagmaSnd.update(time);
            itemLaserSnd.update(time);
            itemSonicSnd.update(time);
            itemRocketSnd.update(time);
            itemPlasmaSnd.update(time);
            item1UpSnd.update(time);
            itemHealthSnd.update(time);
            itemShieldSnd.update(time);
            itemCompanionSnd.update(time);
            
            // Wraps the scroll: once levelPos.Y passes 83968 it moves back to 63488 whatever the
            // overshoot (84000 gives noff -20512), and each enemy's yoffset shifts by the same
            // amount so enemies keep their screen positions.
            if (levelPos.Y > 83968.0F){
                float noff = -20480.0F + (83968.0F - levelPos.Y);
                
                moveLevel(0, noff);
                
                for(CEnemy enemy : enemies) {
                    enemy.yoffset += noff;
                }
            }
            
            // if current level ends with a boss
            if (mainGame.levelIndex == 5 || mainGame.levelIndex == 11 || mainGame.levelIndex == 17) {
            	
            	// endBossKilled is set to 3 by endLevel; when it runs out, moveDirection 2 is set
            	// once. Levels other than 5, 11 and 17 set moveDirection 2 once levelPos.Y passes
            	// 62488.
            	if (endBossKilled > 0) {
            		endBossKilled -= time;
            		
            		// let the player move forward
            		if (endBossKilled <= 0)
            			player1.moveDirection = 2;
            	}
            } else {
	            // level without boss: let the player move forward
            	// once the level end is reached
            	if (levelPos.Y > 62488.0F)
            		player1.moveDirection = 2;
            
            }         


            if (levelEndLayout.visible == false) {

                // The level counts as finished when the live player is above Y -1600.
                if (player1.isDeath == false && player1.pos.Y < -800 * 2) {

                    // Leaving level 17 ends the game as completed: the game-over mode is shown
                    // with gameOver false.
                    if (mainGame.levelIndex == 17) {
                        mainGame.levelEndScreen.gameOver = false;
                        mainGame.switchGameMode(com.prilanor.mace.EGMODE.GMODE_GAMEOVER);
                        gameFinished = true;

                        mainGame.setAchievmentAllComplete();
                    } else if (mainGame.isTrial == true && mainGame.levelIndex == 2) {
                        mainGame.levelEndScreen.gameOver = true;
                        mainGame.switchGameMode(EGMODE.GMODE_GAMEOVER);
                    } else {

                        // Otherwise the level-end screen opens with resume highlighted; the play
                        // branch above stops running from the next frame.
                        levelEndLayout.visible = true;
                        activateLevelEndResumeButton();
                    }
                }
            
            
                // With no lives left and the player dead, the game-over switch waits until
                // deathTimer, 2.0 after a reset, has run down.
                if (player1.lifes == 0 && player1.isDeath == true){
                        
                    if (deathTimer > 0){
                        deathTimer -= time;
                    } else{
                        mainGame.levelEndScreen.gameOver = true;
                        mainGame.switchGameMode(com.prilanor.mace.EGMODE.GMODE_GAMEOVER);
                    }
                }
            }
            
            // Returning here keeps the level-end scrolling block at the end of this method from
            // running during play.
            return;
            
        } else {

            // Paused or at level end: the highlighted button's hover image toggles each time
            // buttonBlinkTime runs out, making it blink.
            if (buttonBlinkTime <= 0) {

                // update the 'button-blinking'
                if (buttonResumeActivated == true) {
                    buttonResumeHover.visible = !buttonResumeHover.visible;
                    buttonLevelEndResumeHover.visible = !buttonLevelEndResumeHover.visible;
                } else {
                    if (buttonRestartActivated == true) {
                        buttonRestartHover.visible = !buttonRestartHover.visible;
                        buttonLevelEndRestartHover.visible = !buttonLevelEndRestartHover.visible;
                    } else {
                        if (buttonMainMenuActivated == true) {
                            buttonMainMenuHover.visible = !buttonMainMenuHover.visible;
                        }
                    }
                }

                // The blink period restarts at 0.01 of time.
                buttonBlinkTime = 0.01F;
            } else {
                buttonBlinkTime -= time;
            }

            if (mainGame.currentGamePadState[0] != null) {
                if (mainGame.currentGamePadState[0].isConnected) {

                    // Axis moves count only on the frame the reading crosses 30000 in either
                    // direction, so holding the stick moves the selection once.
                    if (mainGame.currentGamePadState[0].axis[0] > 30000 && mainGame.previousGamePadState[0].axis[0] < 30000)
                        xaxisright = true;
                    else
                        if (mainGame.currentGamePadState[0].axis[0] < -30000 && mainGame.previousGamePadState[0].axis[0] > -30000)
                            xaxisleft = true;


                    if (mainGame.currentGamePadState[0].axis[1] > 30000 && mainGame.previousGamePadState[0].axis[1] < 30000)
                        yaxisdown = true;
                    else
                        if (mainGame.currentGamePadState[0].axis[1] < -30000 && mainGame.previousGamePadState[0].axis[1] > -30000)
                            yaxisup = true;


                    // A and B are also edge-triggered.
                    if (mainGame.currentGamePadState[0].button[0] == true && mainGame.previousGamePadState[0].button[0] == false)
                        buttonAPressed = true;

                    if (mainGame.currentGamePadState[0].button[1] == true && mainGame.previousGamePadState[0].button[1] == false)
                        buttonBPressed = true;
                }


                // B toggles pause only in the pause menu, not on the level-end screen.
                if (buttonBPressed == true && levelEndLayout.visible == false)
                    switchPause();

                if (levelEndLayout.visible == false) {

                    // Pause menu: down or right moves resume to restart to main menu and back to
                    // resume, up or left goes the other way; A runs the highlighted button.
                    if (buttonResumeActivated == true) {

                        if (buttonAPressed == true)
                            performeResume();

                        if (yaxisdown == true)
                            activateRestartButton();
                        else if (yaxisup == true)
                            activateMainMenuButton();
                        else if (xaxisright == true)
                            activateRestartButton();
                        else if (xaxisleft == true)
                            activateMainMenuButton();

                    } else if (buttonRestartActivated == true) {

                        if (buttonAPressed == true)
                            performeRestart();

                        if (yaxisdown == true)
                            activateMainMenuButton();
                        else if (yaxisup == true)
                            activateResumeButton();
                        else if (xaxisright == true)
                            activateMainMenuButton();
                        else if (xaxisleft == true)
                            activateResumeButton();

                    } else if (buttonMainMenuActivated == true) {

                        if (buttonAPressed == true)
                            performeMainMenu();

                        if (yaxisdown == true)
                            activateResumeButton();
                        else if (yaxisup == true)
                            activateRestartButton();
                        else if (xaxisright == true)
                            activateResumeButton();
                        else if (xaxisleft == true)
                            activateRestartButton();
                    }
                } else {


                    // Level-end menu has two buttons, so any direction toggles between them.
                    if (buttonResumeActivated == true) {

                        if (buttonAPressed == true)
                            performeLevelEndResume();

                        if (yaxisdown == true)
                            activateLevelEndRestartButton();
                        else if (yaxisup == true)
                            activateLevelEndRestartButton();
                        else if (xaxisright == true)
                            activateLevelEndRestartButton();
                        else if (xaxisleft == true)
                            activateLevelEndRestartButton();

                    } else if (buttonRestartActivated == true) {

                        if (buttonAPressed == true)
                            performeLevelEndRestart();

                        if (yaxisdown == true)
                            activateLevelEndResumeButton();
                        else if (yaxisup == true)
                            activateLevelEndResumeButton();
                        else if (xaxisright == true)
                            activateLevelEndResumeButton();
                        else if (xaxisleft == true)
                            activateLevelEndResumeButton();
                    }
                }
            }



            // Current and previous first-finger positions; a change between them means the finger
            // moved.
            tpausepos = mainGame.currentToucheState.Position(0);
            tpausepos2 = mainGame.previouseToucheState.Position(0);

            // On release, the button under the first finger position runs.
            if (mainGame.currentToucheState.AnyTouch() == false && mainGame.previouseToucheState.AnyTouch() == true) {
                // if the touche ended
                if (levelEndLayout.visible == false) {
                    if (buttonResume.pointInObj(tpausepos.X, tpausepos.Y) == true)
                        performeResume();
                    else
                        if (buttonRestart.pointInObj(tpausepos.X, tpausepos.Y) == true)
                            performeRestart();
                        else if (buttonMainMenu.pointInObj(tpausepos.X, tpausepos.Y) == true)
                            performeMainMenu();
                } else {
                    if (buttonLevelEndResume.pointInObj(tpausepos.X, tpausepos.Y) == true)
                        performeLevelEndResume();
                    else
                        if (buttonLevelEndRestart.pointInObj(tpausepos.X, tpausepos.Y) == true)
                            performeLevelEndRestart();
                }
            } else if (tpausepos.X != tpausepos2.X || tpausepos.Y != tpausepos2.Y) {

                if (levelEndLayout.visible == false) {

                    if (buttonResume.pointInObj(tpausepos.X, tpausepos.Y) == true)
                        activateResumeButton();
                    else
                        if (buttonRestart.pointInObj(tpausepos.X, tpausepos.Y) == true)
                            activateRestartButton();
                        else if (buttonMainMenu.pointInObj(tpausepos.X, tpausepos.Y) == true)
                            activateMainMenuButton();
                } else {
                    if (buttonLevelEndResume.pointInObj(tpausepos.X, tpausepos.Y) == true)
                        activateLevelEndResumeButton();
                    else
                        if (buttonLevelEndRestart.pointInObj(tpausepos.X, tpausepos.Y) == true)
                            activateLevelEndRestartButton();
                }
            }


        }
        
        // if the levelEndScreen is activated
        if (levelEndLayout.visible == true){
            
            // let the items and enemies scroll
            moveLevel(0, time * 200);
            
            
            // Counts the shown score toward the real one while the level keeps scrolling at 200
            // per unit of time behind the level-end screen, with the same wrap as in play.
            updateLevelEndScore(time);
                
            // Same scroll wrap as in the play branch, so the background can scroll indefinitely
            // behind the menu.
            if (levelPos.Y > 83968.0F){
                float noff = -20480.0F + (83968.0F - levelPos.Y);
                
                moveLevel(0, noff);
                
                for(CEnemy enemy : enemies) {
                    enemy.yoffset += noff;
                }

            }
        }
	}

	// Picks the bullet type matching the player's current weapon level.
	public CBulletType getBulletTypeFromLevel( CPlayer player, CBulletType templete )
	{
		// Selects a type from the template's weapon family and the player's level in it; other
		// families return the template. Types in bulletList fire with the chosen type, so higher
		// levels add shots: gun level 1 uses bulletGun3, which lists bulletGun2 at x -10 beside
		// its own shot at +10.
		switch( templete.type )
		{
		// Laser level 3 uses bulletLaser7, which besides its own beam at x 110 lists the types set
		// to 60, -60 and -110 and bulletLaser5.
		case LASER:
			if( player.weaponLevelLaser > 2 )
				return bulletLaser7;
			if( player.weaponLevelLaser > 1 )
				return bulletLaser5;
			if( player.weaponLevelLaser > 0 )
				return bulletLaser4;
			return bulletLaser;
		case PLASMA:
			if( player.weaponLevelPlasma > 1 )
				return bulletPlasma5;				
			if( player.weaponLevelPlasma > 0 )
				return bulletPlasma3;
			return bulletPlasma;
		case MAGMA:
			if( player.weaponLevelMagma > 1 )
				return bulletMagma3;
			if( player.weaponLevelMagma > 0 )
				return bulletMagma2;
			// Magma and sonic at level 0 return the template, which setItemToPlayer passes as the
			// level-0 type of that weapon.
			return templete;
		case SONIC:
			if( player.weaponLevelSonic > 1 )
				return bulletSonic3;				
			if( player.weaponLevelSonic > 0 )
				return bulletSonic2;
			return templete;
		case GUN:
			if( player.weaponLevelGun > 1 )
				return bulletGun5;				
			if( player.weaponLevelGun > 0 )
				return bulletGun3;
			return bulletGun;
		default:
			break;
		}
		return templete;
	}
		
	
	/**
	 * Spark effect for a bullet hit, shifted by xoffset and yoffset and drawn on the layer given
	 * by hookID. Bullets using the first laser's image get no sparks; bullets other than laser and
	 * sonic also set hitSndPlayed.
	 */
	public void indicateDamage( CBullet bullet, float xoffset, float yoffset, int hookID )
	{
		if( bullet.type.image != bulletLaser.image )
		{
			CParticleEmitter emitter = getFreeParticleEmitter();
			if( emitter != null )
			{
				// The spawn area runs from 50 left and 50 above the hit point to 50 right at the
				// hit's height.
				tmpVector3.X = bullet.pos.X + xoffset - 50;
				tmpVector3.Y = bullet.pos.Y + yoffset - 50;
			
				tmpVector2.X = bullet.pos.X + xoffset + 50;
				tmpVector2.Y = bullet.pos.Y + yoffset;
			

				// getFreeParticleEmitter doesn't mark a slot as taken and nothing between the two
				// calls does either, so this returns the same emitter the check above found.
				emitter = getFreeParticleEmitter();
				if( emitter != null )
				{
					emitter.hookId = hookID;
					// Random scale from randomNext(20) / 100, so a roll of 15 gives 0.15.
					float scale = mainGame.randomNext( 20 ) / 100.0f;
					emitter.init( particleTexture, tmpVector3, tmpVector2, particleVelocityA, particleVelocityB, scale, 1.0f, 0.5f, 0.0f, 0.0f );
					emitter.emitt( 2 );
					particleEmitter.add( emitter );
				}
			}
		}
		if( bullet.type.type != EITEM.LASER && bullet.type.type != EITEM.SONIC )
				hitSndPlayed = true;
	}
	
    public void indicateShieldHit(CPlayer player, Vector2 impactPos )
    {
		CParticleEmitter emitter = getFreeParticleEmitter();
        if( emitter != null )
        {
			tmpVector2.X = impactPos.X;
			tmpVector2.Y = impactPos.Y;
			
			// Direction from the player to the impact, normalized and stretched to 80: an impact
			// 30 and 40 away in X and Y gives (48, 64). Both emitter corners get this value, so
			// the flash sits 80 units out toward the hit, relative to the player.
			Vector2.Sub( tmpVector2, player.pos, tmpVector3 );
			tmpVector3.Normalize();
			tmpVector3.Mul(80.0f);
			tmpVector2.X = (tmpVector3.X);
			tmpVector2.Y = (tmpVector3.Y);

			
			emitter = getFreeParticleEmitter();
			if( emitter != null )
			{
				emitter.hookId = 0;
				emitter.init( particleHitShieldAnim, tmpVector3, tmpVector2, Vector2.Zero, Vector2.Zero, 3.0f, 3.0f, 0.5f, 0.0f, 0.0f );
				// With attachedPlayer set, drawLayout places the emitter at the player's position
				// each frame, so the flash follows the ship.
				emitter.attachedPlayer = player;
				emitter.emitt( 1 );
				particleEmitter.add( emitter );
			}
        }
    }
	
	/**
	 * Generic one-shot emitter around pos: the spawn area runs from pos - lPos to pos + hPos, and
	 * the remaining arguments go straight to init. Nothing happens when every pooled emitter is
	 * busy.
	 */
	public void newEmitter( Texture2D texture, Vector2 pos, Vector2 lPos, Vector2 hPos, Vector2 dirLow, Vector2 dirHigh, float scaleLow, float scaleHigh, float rotation, float interval, float duration )
	{
		CParticleEmitter emitter = getFreeParticleEmitter();
        if( emitter != null )
        {
			tmpVector3.X = pos.X - lPos.X;
			tmpVector3.Y = pos.Y - lPos.Y;
			
			tmpVector2.X = pos.X + hPos.X;
			tmpVector2.Y = pos.Y + hPos.Y;
			
			emitter.hookId = 0;
			emitter.init( texture, tmpVector3, tmpVector2, dirLow, dirHigh, scaleLow, scaleHigh, rotation, interval, duration );
			emitter.emitt();
			particleEmitter.add( emitter );
        }
	}
		
	/**
	 * Explosion at ppos for a destroyed enemy: the hotspot type's explosion animation, a glow, a
	 * random explosion sound, and with detailLevel above 0 a blast wave and smoke. Every emitter
	 * takes the hotspot type's hookId so it draws on the same layer as the enemy, which is 1 for
	 * towers.
	 */
	public void indicateTowerExplosion( CEnemy enemy, Vector2 ppos )
	{
		CParticleEmitter emitter = null;
		
		mainGame.gameLoop.tmpVector3.X = ppos.X - 20;
		mainGame.gameLoop.tmpVector3.Y = ppos.Y - 20;
	
		mainGame.gameLoop.tmpVector2.X = ppos.X + 20;
		mainGame.gameLoop.tmpVector2.Y = ppos.Y + 20;
		
		emitter = mainGame.gameLoop.getFreeParticleEmitter();
        if( emitter != null )
        {
        	emitter.hookId = enemy.hotspot.type.hookId;
        	emitter.init( enemy.hotspot.type.explosionAnim, ppos, ppos, Vector2.Zero, Vector2.Zero, 2.0f, 2.0f, 0.0f, 0.0f, 0.0f );
        	emitter.blend = BlendState.AlphaBlend;
        	emitter.dontFade = true;
        	emitter.emitt( 1 );
        	
        	mainGame.gameLoop.particleEmitter.add( emitter );
        }
        
        emitter = mainGame.gameLoop.getFreeParticleEmitter();
        if( emitter != null )
        {
        	emitter.hookId = enemy.hotspot.type.hookId;
        	emitter.init( mainGame.gameLoop.particleTextureGlow2, ppos, ppos, Vector2.Zero, Vector2.Zero, 2.0f, 2.0f, 0.5f, 0.0f, 0.0f );
        	emitter.emitt( 1 );
        	
        	mainGame.gameLoop.particleEmitter.add( emitter );
        }
        
        // The sound plays even when no emitter was free.
        mainGame.gameLoop.playRandomExplosionSound();
    
        if( mainGame.detailLevel > 0 )
        {
        	emitter = mainGame.gameLoop.getFreeParticleEmitter();
            if( emitter != null )
            {
            	emitter.hookId = enemy.hotspot.type.hookId;
           	
            	emitter.init( mainGame.gameLoop.particleBlastWaveTexture, ppos, ppos, Vector2.Zero, Vector2.Zero, 1.0f, 1.0f, 0.5f, 0.0f, 0.0f );
            	emitter.blend = BlendState.Additive;
            	emitter.vscale = 6.0f;
            	emitter.emitt( 1 );
            	
            	mainGame.gameLoop.particleEmitter.add( emitter );
            }
            if( mainGame.detailLevel > 0 )
            {
            	emitter = mainGame.gameLoop.getFreeParticleEmitter();
            	if( emitter != null )
            	{
            		emitter.hookId = enemy.hotspot.type.hookId;
            		
            		// tmpVector and tmpVector4 are reused as the smoke's velocity range, from
            		// (-20, -100) to (20, -4).
            		mainGame.gameLoop.tmpVector.X = -20.0f;
            		mainGame.gameLoop.tmpVector.Y = -100.0f;
            		
            		mainGame.gameLoop.tmpVector4.X = 20.0f;
            		mainGame.gameLoop.tmpVector4.Y = -4.0f;
            		
            		emitter.vrotation = MathHelper.toRadians(45.0f);
            		emitter.init( mainGame.gameLoop.particleSmokeTexture, ppos, ppos, mainGame.gameLoop.tmpVector, mainGame.gameLoop.tmpVector4, 0.01f, 0.01f, 3.0f, 5.0f, 0.5f );
            		// Random vscale from (100 + randomNext(100)) / 500, so a roll of 50 gives 0.3.
            		emitter.vscale = ( 100 + mainGame.randomNext( 100 ) ) / 500.0f; 
            		emitter.blend = BlendState.AlphaBlend;
            		emitter.emitt(  );
            		
            		mainGame.gameLoop.particleEmitter.add( emitter );
            	}
            }
        }
	}
	
	/**
	 * Chooses one of three explosion sounds from randomNext(300): above 200 the first, above 100
	 * the second, otherwise the third, so 250 plays explosion1Snd, 150 explosion2Snd and 42
	 * explosion3Snd.
	 */
	public void playRandomExplosionSound()
	{
		int val = mainGame.randomNext( 300 );
		if( val > 200 )
			explosion1Snd.play();
		else if( val > 100 )
			explosion2Snd.play();
		else 
			explosion3Snd.play();
	}
	
	
	/**
	 * Spark burst in a 40 by 40 area around the player, with a random scale of randomNext(100) /
	 * 100; the explosion sound plays even when no emitter is free.
	 */
	public void indicatePlayerExplosion( Vector2 pos )
	{
		CParticleEmitter emitter = getFreeParticleEmitter();
        if( emitter != null )
        {
			tmpVector3.X = pos.X - 20;
			tmpVector3.Y = pos.Y - 20;
		
			tmpVector2.X = pos.X + 20;
			tmpVector2.Y = pos.Y + 20;
		
			emitter.hookId = 0;
			float scale = mainGame.randomNext( 100 ) / 100.0f;
			emitter.init( particleTexture, tmpVector3, tmpVector2, particleVelocityA, particleVelocityB, scale, 1.0f, 0.5f, 0.5f, 0.1f );
			emitter.emitt();
			particleEmitter.add( emitter );
        }
        
        playRandomExplosionSound();
	}
	
	/**
	 * Returns every bullet, item, enemy and emitter in use to its free state before emptying the
	 * lists; pools are searched by isThere and inQueue, so only clearing the lists would leave
	 * their slots taken. Also restores the death timer, boss countdown, scroll position and the
	 * player.
	 */
	public void resetLevelObjects()
	{
		deathTimer = 2.0f;
		
		endBossKilled = 0.0f;
		
		for( CBullet bullet : bullets )
		{
			bullet.isThere = false;
			bullet.inQueue = false;
		}
		for( CItem item : items )
		{
			item.isThere = false;
		}
		for( CEnemy enemy : enemies )
		{
			enemy.isThere = false;
		}
		for( CParticleEmitter particleEm : particleEmitter )
		{
			particleEm.isThere = false;
		}
		
		items.clear();
		removeItems.clear();
		
		bullets.clear();
		removeBullets.clear();
		
		enemies.clear();
		removeEnemies.clear();
		
		particleEmitter.clear();
		removeEmitterList.clear();
		
		// Restores the start offset that LoadContent's spline shift and player start X assume.
		levelXOffset = -256.0f;
		levelPos.X = 0;
		levelPos.Y = 0;
		
		player1.reset();
		// The bomb count text sits 210 to the right of each bomb icon, after the player's own
		// reset.
		player1.smartBombsPos.X = hudBombPosition.X + 210;
		player1.smartBombsPos2.X = hudBombPosition2.X + 210;
	}
	
	/**
	 * Loads level number level: builds the file name from the detail setting, frees all pooled
	 * objects, replaces the layout, positions it, starts the world's music and primes the
	 * level-end score display.
	 */
	public void loadLevel( int level )
	{
		String fileName = "";
	    // The directory follows the detail level: 0 low, 1 medium, anything else high, so detail 1
	    // and a level directory named d give "medium/d.xml".
	    if( mainGame.detailLevel == 0 )
	    	fileName += "low/";
	    else if( mainGame.detailLevel == 1 )
	    	fileName += "medium/";
	    else
	    	fileName += "high/";
		
		fileName += mainGame.levelDirs[level];
				
		fileName += ".xml";
	
			
		resetLevelObjects();
		
		if( mainLayout != null )
		{
			for( CHotspot hotspot : CLevelLayoutObj.hotspots )
			{
			}
			// The static hotspot list is emptied before the new layout loads, but only when a
			// layout already exists.
			CLevelLayoutObj.hotspots.clear();
		}
		{
			// The new layout is loaded before the old one is disposed, so mainLayout never points
			// at a disposed layout.
			CLevelLayoutObj newMainLayout = new CLevelLayoutObj( mainGame );
			newMainLayout.load( fileName, 0, 0, 0.0f, 0.0f );
			if( mainLayout != null )
				mainLayout.disposeAll( mainLayout );
			
			mainLayout = newMainLayout;
		}
		// Start position: X offset -150 and the layout moved 62464 units upward.
		mainLayout.setXOffsetIgnoreSpeedAll( mainLayout, -150.0f );
		mainLayout.addOffsetIgnoreSpeedAll( mainLayout, 0.0f, -62464.0f );
		
		
		// Levels 0 to 5 use the first world's song, 6 to 11 the second, 12 and above the third.
		if( level < 6 )
			mainGame.playWorld1Song();
        else if( level < 12 )
        	mainGame.playWorld2Song();
        else
        	mainGame.playWorld3Song();
		
		updateShowLevelEndScore = 0.0f;
		mainGame.resetUpdateTimer();
		// Starting one below the score makes the updateLevelEndScore(0) call below see a gap of 1;
		// its throttle is at 0, so it runs at once, adds 1 and writes the score text.
		currentLevelEndScore = (int) ( player1.score - 1 );
		levelEndP2Score.visible = false;
		updateLevelEndScore( 0.0f );
	}

	/**
	 * Throttled to one step per 0.05 of time. Each step adds the largest of 10000, 1000, 100, 10
	 * or 1 that is smaller than the gap, or 1 when the gap is 10 or less: from 0 to 2345 it shows
	 * 1000, 2000, 2100, 2200, 2300, then 2310 to 2340, then counts by ones.
	 */
	public void updateLevelEndScore( float elapsed )
	{
		updateShowLevelEndScore -= elapsed;
		if( updateShowLevelEndScore > 0.0f )
			return;
	
		updateShowLevelEndScore = 0.05f;
		
		// Counts the displayed score up towards the player's score in decimal steps.
		if( currentLevelEndScore < (int) player1.score )
		{
			int gap = (int) ( player1.score-currentLevelEndScore );
			if( gap > 10000 )
				currentLevelEndScore += 10000;
			else if( gap > 1000 )
				currentLevelEndScore += 1000;
			else if( gap > 100 )
				currentLevelEndScore += 100;
			else if( gap > 10 )
				currentLevelEndScore += 10;
			else 
				currentLevelEndScore += 1;
			
			levelEndScore.setText( amiboingCatalog.getString("MSG_IDPLAYER1SCORETEXT") + "   " + Integer.toString( currentLevelEndScore ) );
			// Recentres the text after each change: frame left edge plus half the frame width
			// minus half the text width.
			levelEndScore.pos.X = levelEndframe.pos.X + levelEndframe.XOffset + levelEndframe.image.halfWidth - levelEndScore.Width / 2;
		}
	}

	/**
	 * Builds all content once: pause and level-end menus, HUD positions, the hotspot table and its
	 * paths, the player and companion, every bullet type, sounds, and the particle and object
	 * pools. Pool sizes and levelXOffset must already be set by InitializeInstanceFields. In trial
	 * mode several enemy, boss, tower and block pools are skipped and their arrays stay null.
	 */
	@Override
	public void LoadContent(ContentManager Content) 
	{
		menuPauseLayout = new CLayoutObjXNA(mainGame);
		// The pause menu's buttons and texts are looked up by name, so the names here must match
		// the layout file.
		menuPauseLayout.load("menuPause.xml", 0, 0, 0, 0);

		buttonResume = menuPauseLayout.getObjByName("buttonResume");
		buttonResumeHover = menuPauseLayout.getObjByName("buttonResumeHover");
		// Hover images start hidden; the activate methods show exactly one at a time.
		buttonResumeHover.visible = false;
		
		buttonRestart = menuPauseLayout.getObjByName("buttonRestart");
		buttonRestartHover = menuPauseLayout.getObjByName("buttonRestartHover");
		buttonRestartHover.visible = false;
		
		buttonMainMenu = menuPauseLayout.getObjByName("buttonMainMenu");
		buttonMainMenuHover = menuPauseLayout.getObjByName("buttonMainMenuHover");
		buttonMainMenuHover.visible = false;
		

		menuframe = menuPauseLayout.getObjByName("menuframe");
		
		
		CLayoutObjXNA txt = menuPauseLayout.getObjByName("textPause");
		// Optional texts are centered over their frame or hover image: left edge plus half the
		// image width minus half the text width, so a 200-wide text over an 800-wide frame at 600
		// starts at 900.
		if (!(txt == null))
			{
				String text = amiboingCatalog.getString("MSG_IDPAUSEPAUSETEXT");
				txt.setText(text);
				txt.pos.X = (menuframe.pos.X + menuframe.XOffset) + (menuframe.image.halfWidth) - (txt.Width / 2);
			}
		txt = menuPauseLayout.getObjByName("textResume");
		if (!(txt == null))
			{
				String text = amiboingCatalog.getString("MSG_IDPAUSERESUMETEXT");
				txt.setText(text);
				txt.pos.X = (buttonResumeHover.pos.X + buttonResumeHover.XOffset) + (buttonResumeHover.image.halfWidth) - (txt.Width / 2);
			}
		txt = menuPauseLayout.getObjByName("textRestartLevel");
		if (!(txt == null))
			{
				String text = amiboingCatalog.getString("MSG_IDPAUSERESTARTTEXT");
				txt.setText(text);
				txt.pos.X = (buttonRestartHover.pos.X + buttonRestartHover.XOffset) + (buttonRestartHover.image.halfWidth) - (txt.Width / 2);
			}
		txt = menuPauseLayout.getObjByName("textMainMenu");
		if (!(txt == null))
			{
				String text = amiboingCatalog.getString("MSG_IDPAUSEMAINMENUTEXT");
				txt.setText(text);
				txt.pos.X = (buttonMainMenuHover.pos.X + buttonMainMenuHover.XOffset) + (buttonMainMenuHover.image.halfWidth) - (txt.Width / 2);
			}
		
		
		
		/*--------------------------*/
		levelEndLayout = new CLayoutObjXNA(mainGame);
		levelEndLayout.load("levelEnd.xml", 0, 0, 0, 0);
		// Hidden until update detects the end of a level.
		levelEndLayout.visible = false;
		
		levelEndframe = levelEndLayout.getObjByName("levelEndframe");
		
		
		buttonLevelEndResume = levelEndLayout.getObjByName("buttonResume");
		buttonLevelEndResumeHover = levelEndLayout.getObjByName("buttonResumeHover");
		buttonLevelEndResumeHover.visible = false;
		
		buttonLevelEndRestart = levelEndLayout.getObjByName("buttonRestart");
		buttonLevelEndRestartHover = levelEndLayout.getObjByName("buttonRestartHover");
		buttonLevelEndRestartHover.visible = false;
		
		levelEndScore = levelEndLayout.getObjByName("textScore");
		levelEndScore.setText(amiboingCatalog.getString("MSG_IDPLAYER1SCORETEXT") + "0");
		// Centered across the level-end frame like the other texts.
		levelEndScore.pos.X = (levelEndframe.pos.X + levelEndframe.XOffset) + (levelEndframe.image.halfWidth) - (levelEndScore.Width / 2);
		
		
		levelEndP2Score = levelEndLayout.getObjByName("textP2Score");
		levelEndP2Score.setText(amiboingCatalog.getString("MSG_IDPLAYER2SCORETEXT") + "0");
		levelEndP2Score.pos.X = (levelEndframe.pos.X + levelEndframe.XOffset) + (levelEndframe.image.halfWidth) - (levelEndP2Score.Width / 2);
		txt = levelEndLayout.getObjByName("headline");
		if (!(txt == null))
			{
				String text = amiboingCatalog.getString("MSG_IDLEVELENDTEXT");
				txt.setText(text);
				txt.pos.X = (levelEndframe.pos.X + levelEndframe.XOffset) + (levelEndframe.image.halfWidth) - (txt.Width / 2);
			}
		txt = levelEndLayout.getObjByName("textResume");
		if (!(txt == null))
			{
				String text = amiboingCatalog.getString("MSG_IDPAUSERESUMETEXT");
				txt.setText(text);
				txt.pos.X = (buttonLevelEndResumeHover.pos.X + buttonLevelEndResumeHover.XOffset) + (buttonLevelEndResumeHover.image.halfWidth) - (txt.Width / 2);
			}
		txt = levelEndLayout.getObjByName("textRestartLevel");
		if (!(txt == null))
			{
				String text = amiboingCatalog.getString("MSG_IDPAUSERESTARTTEXT");
				txt.setText(text);
				txt.pos.X = (buttonLevelEndRestartHover.pos.X + buttonLevelEndRestartHover.XOffset) + (buttonLevelEndRestartHover.image.halfWidth) - (txt.Width / 2);
			}
		/*---------------------------*/
		hudBombTexture = Content.LoadTexture2D("gfx/hudBomb");
		hudBottomLeftTexture =  Content.LoadTexture2D("gfx/hudBottomLeft");
		hudBottomRightTexture =  Content.LoadTexture2D("gfx/hudBottomRight");
		hudTopLeftTexture = Content.LoadTexture2D("gfx/hudTopLeft");
		hudTopRightTexture = Content.LoadTexture2D("gfx/hudTopRight");

		
		
		// The safe-area top shifts top HUD parts down and bottom parts up by the same amount.
		int yoffset = mainGame.tileSafeArea.Y;
	
		hudItemShipPosition = new Vector2(1598, 1234 - yoffset);
		hudItemBombPosition = new Vector2(1598, 1234 - yoffset);
		
		hudBombPosition = new Vector2(1598, 1234 - yoffset);
		
		hudBottomLeftPosition = new Vector2(0,1413 - yoffset);
		hudBombPosition2 = new Vector2(0,1234 - yoffset);
		hudBottomRightPosition = new Vector2(1274,1413 - yoffset);
		
		hudTopLeftPosition = new Vector2(0,yoffset);
		hudTopRightPosition = new Vector2(1274,yoffset);
		
		
		//Sounds Start
		explosion1Snd = new CTimedSound(new CSound(mainGame,"snd/explosion"));
		explosion2Snd = new CTimedSound(new CSound(mainGame,"snd/explosion2"));
		explosion3Snd = new CTimedSound(new CSound(mainGame,"snd/explosion3"));
		
		
		//Explosion for Enemys
		explosionEnemy = new CAnimObject(mainGame);
		explosionEnemy.init("gfx/explosion1",30,1);

		//Explosion for Towers
		explosionTower = new CAnimObject(mainGame);
		explosionTower.init("gfx/explosion2",30,1);
		
		
		//Explosion for Blocks
		explosionBlock = new CAnimObject(mainGame);
		explosionBlock.init("gfx/explosion3",50,1);
		
		
		//Initialize HotSpot Types
		hotSpotTypes = new CHotspotType[EFORMATIONSTYPE.FORMATION_END.ordinal()];
		// The table is sized to FORMATION_END's ordinal, so each type declared before it has a
		// slot; slots not set below stay null. Fields not set per type keep CHotspotType's
		// defaults.
		int index;
		
		//1. FORMATION
		///////////////////////
		index = EFORMATIONSTYPE.ENEMY1_FORMATION1_7.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY1_FORMATION1_7;
		hotSpotTypes[index].hotSpotName = "ENEMY1_FORMATION1_7";
		// Size is how many members addNewHotspot spawns for one hotspot of this type.
		hotSpotTypes[index].size = 7;
		hotSpotTypes[index].startHealth = 15;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY1_FORMATION1_7B.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY1_FORMATION1_7B;
		hotSpotTypes[index].hotSpotName = "ENEMY1_FORMATION1_7B";
		hotSpotTypes[index].size = 7;
		hotSpotTypes[index].startHealth = 15;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY1_FORMATION2_7.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY1_FORMATION2_7;
		hotSpotTypes[index].hotSpotName = "ENEMY1_FORMATION2_7";
		hotSpotTypes[index].size = 7;
		hotSpotTypes[index].maxTime = 10.0f;
		hotSpotTypes[index].startHealth = 15;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY1_FORMATION2_7B.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY1_FORMATION2_7B;
		hotSpotTypes[index].hotSpotName = "ENEMY1_FORMATION2_7B";
		hotSpotTypes[index].size = 7;
		hotSpotTypes[index].maxTime = 10.0f;
		hotSpotTypes[index].startHealth = 15;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY1_FORMATION2_7BR.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY1_FORMATION2_7BR;
		hotSpotTypes[index].hotSpotName = "ENEMY1_FORMATION2_7BR";
		hotSpotTypes[index].size = 7;
		hotSpotTypes[index].maxTime = 10.0f;
		hotSpotTypes[index].startHealth = 15;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY1_FORMATION3_7.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY1_FORMATION3_7;
		hotSpotTypes[index].hotSpotName = "ENEMY1_FORMATION3_7";
		hotSpotTypes[index].size = 7;
		hotSpotTypes[index].startHealth = 15;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY1_FORMATION4_5.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY1_FORMATION4_5;
		hotSpotTypes[index].hotSpotName = "ENEMY1_FORMATION4_5";
		hotSpotTypes[index].size = 5;
		hotSpotTypes[index].startHealth = 15;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY1_FORMATION4_7.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY1_FORMATION4_7;
		hotSpotTypes[index].hotSpotName = "ENEMY1_FORMATION4_7";
		// This type's size is 10, so ten members spawn.
		hotSpotTypes[index].size = 10;
		hotSpotTypes[index].startHealth = 15;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY1_FORMATION4_7B.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY1_FORMATION4_7B;
		hotSpotTypes[index].hotSpotName = "ENEMY1_FORMATION4_7B";
		hotSpotTypes[index].size = 10;
		hotSpotTypes[index].startHealth = 15;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY1_FORMATION7_5.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY1_FORMATION7_5;
		hotSpotTypes[index].hotSpotName = "ENEMY1_FORMATION7_5";
		hotSpotTypes[index].size = 5;
		hotSpotTypes[index].startHealth = 15;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY1_FORMATION7_5B.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY1_FORMATION7_5B;
		hotSpotTypes[index].hotSpotName = "ENEMY1_FORMATION7_5B";
		hotSpotTypes[index].size = 5;
		hotSpotTypes[index].startHealth = 15;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY1_FORMATION8_2.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY1_FORMATION8_2;
		hotSpotTypes[index].hotSpotName = "ENEMY1_FORMATION8_2";
		hotSpotTypes[index].size = 2;
		hotSpotTypes[index].startHealth = 15;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY1_FORMATION8_2B.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY1_FORMATION8_2B;
		hotSpotTypes[index].hotSpotName = "ENEMY1_FORMATION8_2B";
		hotSpotTypes[index].size = 2;
		hotSpotTypes[index].startHealth = 15;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY1_FORMATION8_5.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY1_FORMATION8_5;
		hotSpotTypes[index].hotSpotName = "ENEMY1_FORMATION8_5";
		hotSpotTypes[index].size = 5;
		hotSpotTypes[index].startHealth = 15;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY1_FORMATION8_5B.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY1_FORMATION8_5B;
		hotSpotTypes[index].hotSpotName = "ENEMY1_FORMATION8_5B";
		hotSpotTypes[index].size = 5;
		hotSpotTypes[index].startHealth = 15;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		//2. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY2_FORMATION1_1.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY2_FORMATION1_1;
		hotSpotTypes[index].hotSpotName = "ENEMY2_FORMATION1_1";
		hotSpotTypes[index].size = 1;
		hotSpotTypes[index].maxTime = 30.0f;
		hotSpotTypes[index].startHealth = 250;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY2_FORMATION1_1B.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY2_FORMATION1_1B;
		hotSpotTypes[index].hotSpotName = "ENEMY2_FORMATION1_1B";
		hotSpotTypes[index].size = 1;
		hotSpotTypes[index].maxTime = 30.0f;
		hotSpotTypes[index].startHealth = 250;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY2_FORMATION2_1.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY2_FORMATION2_1;
		hotSpotTypes[index].hotSpotName = "ENEMY2_FORMATION2_1";
		hotSpotTypes[index].size = 1;
		hotSpotTypes[index].startHealth = 250;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY2_FORMATION2_1B.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY2_FORMATION2_1B;
		hotSpotTypes[index].hotSpotName = "ENEMY2_FORMATION2_1B";
		hotSpotTypes[index].size = 1;
		hotSpotTypes[index].startHealth = 250;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		//3. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY3.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY3;
		hotSpotTypes[index].hotSpotName = "ENEMY3";
		hotSpotTypes[index].startHealth = 300;
		// colDamage is contact damage per unit of time, dealt to the player and, with
		// collidableWithEnemys, to other enemies.
		hotSpotTypes[index].colDamage = 5000;
		hotSpotTypes[index].maxTime = 900;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		//4. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY4_FORMATION1_2.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY4_FORMATION1_2;
		hotSpotTypes[index].hotSpotName = "ENEMY4_FORMATION1_2";
		hotSpotTypes[index].size = 2;
		// ENEMY4 types have no case of their own in getFormationPos, so its last branch uses
		// splineLoop, distance and speed: members start 100 samples apart and wrap around the
		// path.
		hotSpotTypes[index].splineLoop = true;
		hotSpotTypes[index].startHealth = 250;
		hotSpotTypes[index].distance = 100;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY4_FORMATION1_2B.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY4_FORMATION1_2B;
		hotSpotTypes[index].hotSpotName = "ENEMY4_FORMATION1_2B";
		hotSpotTypes[index].size = 2;
		hotSpotTypes[index].splineLoop = true;
		hotSpotTypes[index].startHealth = 250;
		hotSpotTypes[index].distance = 100;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY4_FORMATION2_1.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY4_FORMATION2_1;
		hotSpotTypes[index].hotSpotName = "ENEMY4_FORMATION2_1";
		hotSpotTypes[index].size = 1;
		hotSpotTypes[index].startHealth = 250;
		// Speed is path samples per unit of time in getFormationPos's last branch.
		hotSpotTypes[index].speed = 90;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY4_FORMATION2_1B.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY4_FORMATION2_1B;
		hotSpotTypes[index].hotSpotName = "ENEMY4_FORMATION2_1B";
		hotSpotTypes[index].size = 1;
		hotSpotTypes[index].startHealth = 250;
		hotSpotTypes[index].speed = 90;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY4_FORMATION3_2.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY4_FORMATION3_2;
		hotSpotTypes[index].hotSpotName = "ENEMY4_FORMATION3_2";
		hotSpotTypes[index].size = 2;
		hotSpotTypes[index].speed = 60;
		hotSpotTypes[index].startHealth = 250;
		hotSpotTypes[index].distance = 100;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY4_FORMATION3_2B.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY4_FORMATION3_2B;
		hotSpotTypes[index].hotSpotName = "ENEMY4_FORMATION3_2B";
		hotSpotTypes[index].size = 2;
		hotSpotTypes[index].speed = 60;
		hotSpotTypes[index].startHealth = 250;
		hotSpotTypes[index].distance = 100;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		//5. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY5_FORMATION1_1.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY5_FORMATION1_1;
		hotSpotTypes[index].hotSpotName = "ENEMY5_FORMATION1_1";
		hotSpotTypes[index].startHealth = 500;
		hotSpotTypes[index].colDamage = 5000;
		hotSpotTypes[index].maxTime = 900;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY5_FORMATION2_2.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY5_FORMATION2_2;
		hotSpotTypes[index].hotSpotName = "ENEMY5_FORMATION2_2";
		hotSpotTypes[index].size = 2;
		hotSpotTypes[index].startHealth = 500;
		hotSpotTypes[index].colDamage = 5000;
		hotSpotTypes[index].maxTime = 900;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		
		//6. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY6_FORMATION1_1.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY6_FORMATION1_1;
		hotSpotTypes[index].hotSpotName = "ENEMY6_FORMATION1_1";
		hotSpotTypes[index].startHealth = 20;
		hotSpotTypes[index].maxTime = 7.0f;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY6_FORMATION2_2.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY6_FORMATION2_2;
		hotSpotTypes[index].hotSpotName = "ENEMY6_FORMATION2_2";
		hotSpotTypes[index].size = 2;
		hotSpotTypes[index].maxTime = 9.0f;
		hotSpotTypes[index].startHealth = 20;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY6_FORMATION3_2.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY6_FORMATION3_2;
		hotSpotTypes[index].hotSpotName = "ENEMY6_FORMATION3_2";
		hotSpotTypes[index].size = 2;
		hotSpotTypes[index].maxTime = 9.0f;
		hotSpotTypes[index].startHealth = 20;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY6_FORMATION4_2.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY6_FORMATION4_2;
		hotSpotTypes[index].hotSpotName = "ENEMY6_FORMATION4_2";
		hotSpotTypes[index].size = 2;
		hotSpotTypes[index].maxTime = 9.0f;
		hotSpotTypes[index].startHealth = 20;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY6_FORMATION4_2B.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY6_FORMATION4_2B;
		hotSpotTypes[index].hotSpotName = "ENEMY6_FORMATION4_2B";
		hotSpotTypes[index].size = 2;
		hotSpotTypes[index].maxTime = 9.0f;
		hotSpotTypes[index].startHealth = 20;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		//7. FORMATION
		///////////////////////
		index = EFORMATIONSTYPE.ENEMY7.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY7;
		hotSpotTypes[index].hotSpotName = "ENEMY7";
		hotSpotTypes[index].startHealth = 700;
		hotSpotTypes[index].colDamage = 5000;
		hotSpotTypes[index].maxTime = 900;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		//8. FORMATION
		///////////////////////
		index = EFORMATIONSTYPE.ENEMY8.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY8;
		hotSpotTypes[index].hotSpotName = "ENEMY8";
		hotSpotTypes[index].startHealth = 220;
		hotSpotTypes[index].colDamage = 5000;
		hotSpotTypes[index].maxTime = 900;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		//9. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY9_FORMATION1.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY9_FORMATION1;
		hotSpotTypes[index].hotSpotName = "ENEMY9_FORMATION1";
		hotSpotTypes[index].startHealth = 20;
		hotSpotTypes[index].colDamage = 5000;
		hotSpotTypes[index].maxTime = 900;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		//10. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY10_FORMATION1_1.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY10_FORMATION1_1;
		hotSpotTypes[index].hotSpotName = "ENEMY10_FORMATION1_1";
		hotSpotTypes[index].startHealth = 20;
		hotSpotTypes[index].maxTime = 7.0f;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY10_FORMATION2_2.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY10_FORMATION2_2;
		hotSpotTypes[index].hotSpotName = "ENEMY10_FORMATION2_2";
		hotSpotTypes[index].size = 2;
		hotSpotTypes[index].maxTime = 9.0f;
		hotSpotTypes[index].startHealth = 20;
		hotSpotTypes[index].distance = 80;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY10_FORMATION3_2.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY10_FORMATION3_2;
		hotSpotTypes[index].hotSpotName = "ENEMY10_FORMATION3_2";
		hotSpotTypes[index].size = 2;
		hotSpotTypes[index].maxTime = 9.0f;
		hotSpotTypes[index].startHealth = 20;
		hotSpotTypes[index].distance = 80;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY10_FORMATION4_2.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY10_FORMATION4_2;
		hotSpotTypes[index].hotSpotName = "ENEMY10_FORMATION4_2";
		hotSpotTypes[index].size = 2;
		hotSpotTypes[index].maxTime = 9.0f;
		hotSpotTypes[index].startHealth = 20;
		hotSpotTypes[index].distance = 80;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY10_FORMATION4_2B.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY10_FORMATION4_2B;
		hotSpotTypes[index].hotSpotName = "ENEMY10_FORMATION4_2B";
		hotSpotTypes[index].size = 2;
		hotSpotTypes[index].maxTime = 9.0f;
		hotSpotTypes[index].startHealth = 20;
		hotSpotTypes[index].distance = 80;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		//11. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY11.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY11;
		hotSpotTypes[index].hotSpotName = "ENEMY11";
		hotSpotTypes[index].startHealth = 900;
		hotSpotTypes[index].colDamage = 5000;
		hotSpotTypes[index].maxTime = 900;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		//12. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY12_FORMATION1_7.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY12_FORMATION1_7;
		hotSpotTypes[index].hotSpotName = "ENEMY12_FORMATION1_7";
		hotSpotTypes[index].size = 7;
		hotSpotTypes[index].startHealth = 40;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY12_FORMATION1_7B.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY12_FORMATION1_7B;
		hotSpotTypes[index].hotSpotName = "ENEMY12_FORMATION1_7B";
		hotSpotTypes[index].size = 7;
		hotSpotTypes[index].startHealth = 40;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY12_FORMATION2_7.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY12_FORMATION2_7;
		hotSpotTypes[index].hotSpotName = "ENEMY12_FORMATION2_7";
		hotSpotTypes[index].size = 7;
		hotSpotTypes[index].maxTime = 10.0f;
		hotSpotTypes[index].startHealth = 40;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY12_FORMATION2_7B.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY12_FORMATION2_7B;
		hotSpotTypes[index].hotSpotName = "ENEMY12_FORMATION2_7B";
		hotSpotTypes[index].size = 7;
		hotSpotTypes[index].maxTime = 10.0f;
		hotSpotTypes[index].startHealth = 40;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY12_FORMATION2_7BR.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY12_FORMATION2_7BR;
		hotSpotTypes[index].hotSpotName = "ENEMY12_FORMATION2_7BR";
		hotSpotTypes[index].size = 7;
		hotSpotTypes[index].maxTime = 10.0f;
		hotSpotTypes[index].startHealth = 40;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY12_FORMATION3_7.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY12_FORMATION3_7;
		hotSpotTypes[index].hotSpotName = "ENEMY12_FORMATION3_7";
		hotSpotTypes[index].size = 7;
		hotSpotTypes[index].startHealth = 40;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY12_FORMATION4_5.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY12_FORMATION4_5;
		hotSpotTypes[index].hotSpotName = "ENEMY12_FORMATION4_5";
		hotSpotTypes[index].size = 5;
		hotSpotTypes[index].startHealth = 40;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY12_FORMATION4_7.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY12_FORMATION4_7;
		hotSpotTypes[index].hotSpotName = "ENEMY12_FORMATION4_7";
		hotSpotTypes[index].size = 10;
		hotSpotTypes[index].startHealth = 40;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY12_FORMATION4_7B.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY12_FORMATION4_7B;
		hotSpotTypes[index].hotSpotName = "ENEMY12_FORMATION4_7B";
		hotSpotTypes[index].size = 10;
		hotSpotTypes[index].startHealth = 40;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY12_FORMATION7_5.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY12_FORMATION7_5;
		hotSpotTypes[index].hotSpotName = "ENEMY12_FORMATION7_5";
		hotSpotTypes[index].size = 5;
		hotSpotTypes[index].startHealth = 40;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY12_FORMATION7_5B.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY12_FORMATION7_5B;
		hotSpotTypes[index].hotSpotName = "ENEMY12_FORMATION7_5B";
		hotSpotTypes[index].size = 5;
		hotSpotTypes[index].startHealth = 40;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY12_FORMATION8_2.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY12_FORMATION8_2;
		hotSpotTypes[index].hotSpotName = "ENEMY12_FORMATION8_2";
		hotSpotTypes[index].size = 2;
		hotSpotTypes[index].startHealth = 40;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY12_FORMATION8_2B.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY12_FORMATION8_2B;
		hotSpotTypes[index].hotSpotName = "ENEMY12_FORMATION8_2B";
		hotSpotTypes[index].size = 2;
		hotSpotTypes[index].startHealth = 40;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY12_FORMATION8_5.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY12_FORMATION8_5;
		hotSpotTypes[index].hotSpotName = "ENEMY12_FORMATION8_5";
		hotSpotTypes[index].size = 5;
		hotSpotTypes[index].startHealth = 40;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY12_FORMATION8_5B.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY12_FORMATION8_5B;
		hotSpotTypes[index].hotSpotName = "ENEMY12_FORMATION8_5B";
		hotSpotTypes[index].size = 5;
		hotSpotTypes[index].startHealth = 40;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		//13. FORMATION
		///////////////////////
		index = EFORMATIONSTYPE.V_FORMATION11.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.V_FORMATION11;
		hotSpotTypes[index].hotSpotName = "V_FORMATION11";
		hotSpotTypes[index].size = 11;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		//14. FORMATION
		///////////////////////
		index = EFORMATIONSTYPE.ENEMY13.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY13;
		hotSpotTypes[index].hotSpotName = "ENEMY13";
		hotSpotTypes[index].startHealth = 100;
		hotSpotTypes[index].colDamage = 5000;
		hotSpotTypes[index].maxTime = 900;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		
		//15. FORMATION
		///////////////////////
		index = EFORMATIONSTYPE.ENEMY14_FORMATION1_1.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY14_FORMATION1_1;
		hotSpotTypes[index].hotSpotName = "ENEMY14_FORMATION1_1";
		hotSpotTypes[index].size = 8;
		hotSpotTypes[index].startHealth = 50;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY14_FORMATION2_1.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY14_FORMATION2_1;
		hotSpotTypes[index].hotSpotName = "ENEMY14_FORMATION2_1";
		hotSpotTypes[index].size = 8;
		hotSpotTypes[index].startHealth = 50;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY14_FORMATION3_1.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY14_FORMATION3_1;
		hotSpotTypes[index].hotSpotName = "ENEMY14_FORMATION3_1";
		hotSpotTypes[index].size = 8;
		hotSpotTypes[index].startHealth = 50;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY14_FORMATION4_1.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY14_FORMATION4_1;
		hotSpotTypes[index].hotSpotName = "ENEMY14_FORMATION4_1";
		hotSpotTypes[index].size = 8;
		hotSpotTypes[index].startHealth = 50;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		index = EFORMATIONSTYPE.ENEMY14_FORMATION5_1.ordinal();
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY14_FORMATION5_1;
		hotSpotTypes[index].hotSpotName = "ENEMY14_FORMATION5_1";
		hotSpotTypes[index].size = 8;
		hotSpotTypes[index].startHealth = 50;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
        
        //Tower 1. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.TOWER_1.ordinal();
        hotSpotTypes[index] = new CHotspotType();
        hotSpotTypes[index].type = EFORMATIONSTYPE.TOWER_1;
        hotSpotTypes[index].hotSpotName = "TOWER_1";
        // hookId 1 puts towers on the layout layer with hookId 1; addBullet gives their bullets
        // the same hookId, and drawLayout draws both only on that layer.
        hotSpotTypes[index].hookId = 1;
        hotSpotTypes[index].startHealth = 200;
        hotSpotTypes[index].maxTime = 10.0f;
        hotSpotTypes[index].explosionAnim = explosionTower;
        ///////////////////////
        //Tower 2. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.TOWER_2.ordinal();
        hotSpotTypes[index] = new CHotspotType();
        hotSpotTypes[index].type = EFORMATIONSTYPE.TOWER_2;
        hotSpotTypes[index].hotSpotName = "TOWER_2";
        hotSpotTypes[index].hookId = 1;
        hotSpotTypes[index].startHealth = 70;
        hotSpotTypes[index].maxTime = 10.0f;
        hotSpotTypes[index].explosionAnim = explosionTower;
        ///////////////////////
        //Tower 3. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.TOWER_3.ordinal();
        hotSpotTypes[index] = new CHotspotType();
        hotSpotTypes[index].type = EFORMATIONSTYPE.TOWER_3;
        hotSpotTypes[index].hotSpotName = "TOWER_3";
        hotSpotTypes[index].hookId = 1;
        hotSpotTypes[index].startHealth = 100;
        hotSpotTypes[index].maxTime = 10.0f;
        hotSpotTypes[index].explosionAnim = explosionTower;
        ///////////////////////
        //Tower 4. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.TOWER_4.ordinal();
        hotSpotTypes[index] = new CHotspotType();
        hotSpotTypes[index].type = EFORMATIONSTYPE.TOWER_4;
        hotSpotTypes[index].hotSpotName = "TOWER_4";
        hotSpotTypes[index].hookId = 1;
        hotSpotTypes[index].startHealth = 100;
        hotSpotTypes[index].maxTime = 10.0f;
        hotSpotTypes[index].explosionAnim = explosionTower;
        ///////////////////////
        //Tower 5. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.TOWER_5.ordinal();
        hotSpotTypes[index] = new CHotspotType();
        hotSpotTypes[index].type = EFORMATIONSTYPE.TOWER_5;
        hotSpotTypes[index].hotSpotName = "TOWER_5";
        hotSpotTypes[index].hookId = 1;
        hotSpotTypes[index].startHealth = 250;
        hotSpotTypes[index].maxTime = 10.0f;
        hotSpotTypes[index].explosionAnim = explosionTower;
        ///////////////////////
        //Tower 6. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.TOWER_6.ordinal();
        hotSpotTypes[index] = new CHotspotType();
        hotSpotTypes[index].type = EFORMATIONSTYPE.TOWER_6;
        hotSpotTypes[index].hotSpotName = "TOWER_6";
        hotSpotTypes[index].hookId = 1;
        hotSpotTypes[index].startHealth = 100;
        hotSpotTypes[index].maxTime = 10.0f;
        hotSpotTypes[index].explosionAnim = explosionTower;
        ///////////////////////
        //Tower 7. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.TOWER_7.ordinal();
        hotSpotTypes[index] = new CHotspotType();
        hotSpotTypes[index].type = EFORMATIONSTYPE.TOWER_7;
        hotSpotTypes[index].hotSpotName = "TOWER_7";
        hotSpotTypes[index].hookId = 1;
        hotSpotTypes[index].startHealth = 120;
        hotSpotTypes[index].maxTime = 10.0f;
        hotSpotTypes[index].explosionAnim = explosionTower;
        ///////////////////////
        //Tower 8. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.TOWER_8.ordinal();
        hotSpotTypes[index] = new CHotspotType();
        hotSpotTypes[index].type = EFORMATIONSTYPE.TOWER_8;
        hotSpotTypes[index].hotSpotName = "TOWER_8";
        hotSpotTypes[index].hookId = 1;
        hotSpotTypes[index].startHealth = 120;
        hotSpotTypes[index].maxTime = 10.0f;
        hotSpotTypes[index].explosionAnim = explosionTower;
        ///////////////////////
        //Tower 9. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.TOWER_9.ordinal();
        hotSpotTypes[index] = new CHotspotType();
        hotSpotTypes[index].type = EFORMATIONSTYPE.TOWER_9;
        hotSpotTypes[index].hotSpotName = "TOWER_9";
        hotSpotTypes[index].hookId = 1;
        hotSpotTypes[index].startHealth = 200;
        hotSpotTypes[index].maxTime = 10.0f;
        hotSpotTypes[index].explosionAnim = explosionTower;
        ///////////////////////
        //Block 1. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.BLOCK_1.ordinal();
        hotSpotTypes[index] = new CHotspotType();
        hotSpotTypes[index].type = EFORMATIONSTYPE.BLOCK_1;
        hotSpotTypes[index].hotSpotName = "BLOCK_1";
        hotSpotTypes[index].startHealth = 60;
        // Blocks use hookId 0, the layer the player is drawn on.
        hotSpotTypes[index].hookId = 0;
        hotSpotTypes[index].explosionAnim = explosionBlock;
        ///////////////////////
        //Block 2. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.BLOCK_2.ordinal();
        hotSpotTypes[index] = new CHotspotType();
        hotSpotTypes[index].type = EFORMATIONSTYPE.BLOCK_2;
        hotSpotTypes[index].hotSpotName = "BLOCK_2";
        hotSpotTypes[index].startHealth = 60;
        hotSpotTypes[index].hookId = 0;
        hotSpotTypes[index].explosionAnim = explosionBlock;
        ///////////////////////
        //Block 3. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.BLOCK_3.ordinal();
        hotSpotTypes[index] = new CHotspotType();
        hotSpotTypes[index].type = EFORMATIONSTYPE.BLOCK_3;
        hotSpotTypes[index].hotSpotName = "BLOCK_3";
        hotSpotTypes[index].startHealth = 60;
        hotSpotTypes[index].hookId = 0;
        hotSpotTypes[index].explosionAnim = explosionBlock;
        ///////////////////////
        //Block 4. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.BLOCK_4.ordinal();
        hotSpotTypes[index] = new CHotspotType();
        hotSpotTypes[index].type = EFORMATIONSTYPE.BLOCK_4;
        hotSpotTypes[index].hotSpotName = "BLOCK_4";
        hotSpotTypes[index].startHealth = 80;
        hotSpotTypes[index].hookId = 0;
        hotSpotTypes[index].explosionAnim = explosionBlock;
        ///////////////////////
        //Block 5. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.BLOCK_5.ordinal();
        hotSpotTypes[index] = new CHotspotType();
        hotSpotTypes[index].type = EFORMATIONSTYPE.BLOCK_5;
        hotSpotTypes[index].hotSpotName = "BLOCK_5";
        hotSpotTypes[index].startHealth = 80;
        hotSpotTypes[index].hookId = 0;
        hotSpotTypes[index].explosionAnim = explosionBlock;
        ///////////////////////
        //Block 6. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.BLOCK_6.ordinal();
        hotSpotTypes[index] = new CHotspotType();
        hotSpotTypes[index].type = EFORMATIONSTYPE.BLOCK_6;
        hotSpotTypes[index].hotSpotName = "BLOCK_6";
        hotSpotTypes[index].startHealth = 80;
        hotSpotTypes[index].hookId = 0;
        hotSpotTypes[index].explosionAnim = explosionBlock;
        ///////////////////////
        //Block 7. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.BLOCK_7.ordinal();
        hotSpotTypes[index] = new CHotspotType();
        hotSpotTypes[index].type = EFORMATIONSTYPE.BLOCK_7;
        hotSpotTypes[index].hotSpotName = "BLOCK_7";
        hotSpotTypes[index].startHealth = 90;
        hotSpotTypes[index].hookId = 0;
        hotSpotTypes[index].explosionAnim = explosionBlock;
        ///////////////////////
        //Block 8. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.BLOCK_8.ordinal();
        hotSpotTypes[index] = new CHotspotType();
        hotSpotTypes[index].type = EFORMATIONSTYPE.BLOCK_8;
        hotSpotTypes[index].hotSpotName = "BLOCK_8";
        hotSpotTypes[index].startHealth = 90;
        hotSpotTypes[index].hookId = 0;
        hotSpotTypes[index].explosionAnim = explosionBlock;
        ///////////////////////
        //Block 9. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.BLOCK_9.ordinal();
        hotSpotTypes[index] = new CHotspotType();
        hotSpotTypes[index].type = EFORMATIONSTYPE.BLOCK_9;
        hotSpotTypes[index].hotSpotName = "BLOCK_9";
        hotSpotTypes[index].startHealth = 90;
        hotSpotTypes[index].hookId = 0;
        hotSpotTypes[index].explosionAnim = explosionBlock;
        ///////////////////////
        //Block 10. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.BLOCK_10.ordinal();
        hotSpotTypes[index] = new CHotspotType();
        hotSpotTypes[index].type = EFORMATIONSTYPE.BLOCK_10;
        hotSpotTypes[index].hotSpotName = "BLOCK_10";
        hotSpotTypes[index].startHealth = 90;
        hotSpotTypes[index].hookId = 0;
        hotSpotTypes[index].explosionAnim = explosionBlock;
        ///////////////////////
        //Boss 1 Down. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.BOSS1_FORMATION1.ordinal();
        hotSpotTypes[index] = new CHotspotType();
        hotSpotTypes[index].type = EFORMATIONSTYPE.BOSS1_FORMATION1;
        hotSpotTypes[index].hotSpotName = "BOSS1_FORMATION1";
        hotSpotTypes[index].splineLoop = true;
        // At 1000000 per unit of time, touching deals 20000 damage in a 0.02 frame.
        hotSpotTypes[index].colDamage = 1000000f;
		hotSpotTypes[index].startHealth = CEnemyBoss1.healthStart;
		hotSpotTypes[index].maxTime = 9999;
		hotSpotTypes[index].speed = 60;
		hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
        
        //Boss 2 Curve. FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.BOSS2_FORMATION1.ordinal();
        hotSpotTypes[index] = new CHotspotType();
        hotSpotTypes[index].type = EFORMATIONSTYPE.BOSS2_FORMATION1;
        hotSpotTypes[index].hotSpotName = "BOSS2_FORMATION1";
        hotSpotTypes[index].maxTime = 40.0f;
		hotSpotTypes[index].size = 10;
		// With collidableWithEnemys false this boss part doesn't damage other enemies it touches.
		hotSpotTypes[index].collidableWithEnemys = false;
		hotSpotTypes[index].startHealth = CEnemyBoss2.healthStart;
		hotSpotTypes[index].colDamage = 1000000f;
		hotSpotTypes[index].collidable = true;
        hotSpotTypes[index].speed = 100f;
        hotSpotTypes[index].distance = 35f;
        hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
        //Boss 2b Curve2. backside FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.BOSS2_FORMATION2.ordinal();
        hotSpotTypes[index] = new CHotspotType();
        hotSpotTypes[index].type = EFORMATIONSTYPE.BOSS2_FORMATION2;
        hotSpotTypes[index].hotSpotName = "BOSS2_FORMATION2";
        hotSpotTypes[index].maxTime = 99999f;
		hotSpotTypes[index].size = 10;
		hotSpotTypes[index].collidableWithEnemys = false;
		hotSpotTypes[index].startHealth = CEnemyBoss2.healthStart;
		hotSpotTypes[index].colDamage = 1000000f;
        hotSpotTypes[index].speed = 100f;
        hotSpotTypes[index].distance = 35f;
        hotSpotTypes[index].collidable = true;
        hotSpotTypes[index].splineLoop = true;

        hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
        //Boss 2b Curve3. left side FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.BOSS2_FORMATION3.ordinal();
        hotSpotTypes[index] = new CHotspotType();
        hotSpotTypes[index].type = EFORMATIONSTYPE.BOSS2_FORMATION3;
        hotSpotTypes[index].hotSpotName = "BOSS2_FORMATION3";
        hotSpotTypes[index].maxTime = 40.0f;
		hotSpotTypes[index].size = 10;
		// hookId 2 draws this part on layer 2, and collidable false makes update skip its
		// player-contact and bullet checks.
		hotSpotTypes[index].hookId = 2;
		hotSpotTypes[index].collidableWithEnemys = false;
		hotSpotTypes[index].startHealth = CEnemyBoss2.healthStart;
		hotSpotTypes[index].collidable = false;
        hotSpotTypes[index].speed = 100f;
        hotSpotTypes[index].distance = 26f;
        hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
        //Boss 3 FORMATION
        ///////////////////////
		index = EFORMATIONSTYPE.BOSS3_FORMATION1.ordinal();
        hotSpotTypes[index] = new CHotspotType();
        hotSpotTypes[index].type = EFORMATIONSTYPE.BOSS3_FORMATION1;
        hotSpotTypes[index].hotSpotName = "BOSS3_FORMATION1";
        hotSpotTypes[index].maxTime = 9999;
		hotSpotTypes[index].startHealth = 8000;
		hotSpotTypes[index].colDamage = 1000000f;
		hotSpotTypes[index].collidable = true;
        hotSpotTypes[index].explosionAnim = explosionEnemy;
        ///////////////////////
		
		//////////////////////////////////////////
		// Splines
		//////////////////////////////////////////
		int xoffs = (int)-levelXOffset;
		// levelXOffset is -256 here, so xoffs is 256 and every control point below is shifted 256
		// to the right.
		CubicSpline spline = new CubicSpline();
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 400  , -1500);
		spline.addPoint(xoffs + 400  , -800);
		spline.addPoint(xoffs + 400  , -200);
		spline.addPoint(xoffs + 400  , 0);
		spline.addPoint(xoffs + 400  , 800);
		spline.addPoint(xoffs + 1000 , 1200);
		spline.addPoint(xoffs + 1700 , 800);
		spline.addPoint(xoffs + 1700 , 0);
		spline.addPoint(xoffs + 1000 , 0);
		spline.addPoint(xoffs + 1000 , 700);
		spline.addPoint(xoffs + 1000 , 1400);
		spline.addPoint(xoffs + 1000 , 2100);
		// getFormationPos reads this array by index: for this type member 2 at time 3.0 reads
		// sample 80 + 300 = 380, or the last sample if the array is shorter.
		hotSpotTypes[EFORMATIONSTYPE.ENEMY1_FORMATION1_7.ordinal()].spline = spline.interpolate(100);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 389  , -1500);
		spline.addPoint(xoffs + 389  , -900);
		spline.addPoint(xoffs + 389  , -861);
		spline.addPoint(xoffs + 389  , -331);
		spline.addPoint(xoffs + 446  , 911 );
		spline.addPoint(xoffs + 1069 , 1049);
		spline.addPoint(xoffs + 1569 , 611);
		spline.addPoint(xoffs + 2491 , 442);
		spline.addPoint(xoffs + 3091 , 442);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY1_FORMATION2_7.ordinal()].spline = spline.interpolate(100);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 1635   , -2490);
		spline.addPoint(xoffs + 1635   , -2490);
		spline.addPoint(xoffs + 1635   , -2490);
		spline.addPoint(xoffs + 1635   , -249);
		spline.addPoint(xoffs + 1721   , 812);
		spline.addPoint(xoffs + 1056   , 974);
		spline.addPoint(xoffs + 581   , 568);
		spline.addPoint(xoffs + -709  , 414);
		spline.addPoint(xoffs + -1771 , 458);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY1_FORMATION2_7B.ordinal()].spline = spline.interpolate(100);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + -1771 , 458);
		spline.addPoint(xoffs + -1771 , 458);
		spline.addPoint(xoffs + -1771 , 458);
		spline.addPoint(xoffs + -709  , 414);
		spline.addPoint(xoffs + 581   , 568);
		spline.addPoint(xoffs + 1056   , 974);
		spline.addPoint(xoffs + 1721   , 812);
		spline.addPoint(xoffs + 1635   , -249);
		// The 7B path's control points in reverse order, ending at (1635, -249) instead of
		// climbing back to -2490.
		hotSpotTypes[EFORMATIONSTYPE.ENEMY1_FORMATION2_7BR.ordinal()].spline = spline.interpolate(100);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 1691  ,  -2141);
		spline.addPoint(xoffs + 1691  ,  437);
		spline.addPoint(xoffs + -887  ,  437);
		spline.addPoint(xoffs + -887  ,  -2141);
		spline.addPoint(xoffs + 1691  , -2141);
		// A closed rectangle whose first and last points coincide; getFormationPos wraps this
		// type's index with modulo, so members circle it.
		hotSpotTypes[EFORMATIONSTYPE.ENEMY1_FORMATION3_7.ordinal()].spline = spline.interpolate(500);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 1648  , -1500);
		spline.addPoint(xoffs + 1648  , -800);
		spline.addPoint(xoffs + 1648  , -200);
		spline.addPoint(xoffs + 1648  , 0);
		spline.addPoint(xoffs + 1648  , 800);
		spline.addPoint(xoffs + 1048  , 1000);
		spline.addPoint(xoffs + 448  , 800);
		spline.addPoint(xoffs + 448  , 0);
		spline.addPoint(xoffs + 748  , 0);
		spline.addPoint(xoffs + 748  , 700);
		spline.addPoint(xoffs + 748  , 1400);
		spline.addPoint(xoffs + 748  , 2100);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY1_FORMATION1_7B.ordinal()].spline = spline.interpolate(100);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 604   , -1890);
		spline.addPoint(xoffs + 604   , -1890);
		spline.addPoint(xoffs + 604   , -1890);
		spline.addPoint(xoffs + 604   , -1890);
		spline.addPoint(xoffs + 604   , -189);
		spline.addPoint(xoffs + 979   , 420);
		spline.addPoint(xoffs + 988   , 936);
		spline.addPoint(xoffs + 881   , 1155);
		spline.addPoint(xoffs + 507   , 1148);
		spline.addPoint(xoffs + 380   , 794);
		spline.addPoint(xoffs + 510   , 520);
		spline.addPoint(xoffs + 849   , 535);
		spline.addPoint(xoffs + 929   , 851 );
		spline.addPoint(xoffs + 860   , 1539);
		spline.addPoint(xoffs + 804   , 1895);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY1_FORMATION4_7.ordinal()].spline = spline.interpolate(100);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 1157   , -1890);
		spline.addPoint(xoffs + 1157   , -1890);
		spline.addPoint(xoffs + 1157   , -1890);
		spline.addPoint(xoffs + 1157   , -1890);
		spline.addPoint(xoffs + 1157   , -189);
		spline.addPoint(xoffs + 1060   , 420);
		spline.addPoint(xoffs + 1069   , 936);
		spline.addPoint(xoffs + 1169   , 1150);
		spline.addPoint(xoffs + 1548   , 1136);
		spline.addPoint(xoffs + 1670   , 796);
		spline.addPoint(xoffs + 1536   , 515);
		spline.addPoint(xoffs + 1201   , 532);
		spline.addPoint(xoffs + 1126   , 851);
		spline.addPoint(xoffs + 1179   , 1539);
		spline.addPoint(xoffs + 1244   , 1895);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY1_FORMATION4_7B.ordinal()].spline = spline.interpolate(100);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 268   , -695 );
		spline.addPoint(xoffs + 268   , -695 );
		spline.addPoint(xoffs + 603   , 970);
		spline.addPoint(xoffs + 2313  , 2565);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY1_FORMATION7_5.ordinal()].spline = spline.interpolate(200);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 1778   , -695);
		spline.addPoint(xoffs + 1778   , -695);
		spline.addPoint(xoffs + 1438   , 970);
		spline.addPoint(xoffs + -272   , 2565);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY1_FORMATION7_5B.ordinal()].spline = spline.interpolate(200);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 268   , -695);
		spline.addPoint(xoffs + 268   , -695);
		spline.addPoint(xoffs + 603   , 970);
		spline.addPoint(xoffs + 2313  , 2565);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY1_FORMATION8_2.ordinal()].spline = spline.interpolate(200);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 1778   , -695);
		spline.addPoint(xoffs + 1778   , -695);
		spline.addPoint(xoffs + 1438   , 970);
		spline.addPoint(xoffs + -272   , 2565);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY1_FORMATION8_2B.ordinal()].spline = spline.interpolate(200);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 498 ,  -580);
		spline.addPoint(xoffs + 498 ,  -580);
		spline.addPoint(xoffs + 498 ,  -180);
		spline.addPoint(xoffs + 818 ,  600);
		spline.addPoint(xoffs + 233 ,  1445);
		spline.addPoint(xoffs + 168 ,  2500);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY1_FORMATION8_5.ordinal()].spline = spline.interpolate(100);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 1558 , -1080);
		spline.addPoint(xoffs + 1558 , -1080);
		spline.addPoint(xoffs + 1558 , -180);
		spline.addPoint(xoffs + 1223 , 600);
		spline.addPoint(xoffs + 1828 , 1445);
		spline.addPoint(xoffs + 1873 , 2500);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY1_FORMATION8_5B.ordinal()].spline = spline.interpolate(100);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 400  , -1500);
		spline.addPoint(xoffs + 400  , -800);
		spline.addPoint(xoffs + 400  , -200);
		spline.addPoint(xoffs + 400  , 0);
		spline.addPoint(xoffs + 400  , 800);
		spline.addPoint(xoffs + 1000 , 1200);
		spline.addPoint(xoffs + 1700 , 800);
		spline.addPoint(xoffs + 1700 , 0);
		spline.addPoint(xoffs + 1000 , 0);
		spline.addPoint(xoffs + 1000 , 700);
		spline.addPoint(xoffs + 1000 , 1400);
		spline.addPoint(xoffs + 1000 , 2100);
		// The ENEMY12 paths reuse the control points of the ENEMY1 type with the same suffix.
		hotSpotTypes[EFORMATIONSTYPE.ENEMY12_FORMATION1_7.ordinal()].spline = spline.interpolate(100);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 389  , -1500);
		spline.addPoint(xoffs + 389  , -900);
		spline.addPoint(xoffs + 389  , -861);
		spline.addPoint(xoffs + 389  , -331);
		spline.addPoint(xoffs + 446  , 911 );
		spline.addPoint(xoffs + 1069 , 1049);
		spline.addPoint(xoffs + 1569 , 611);
		spline.addPoint(xoffs + 2491 , 442);
		spline.addPoint(xoffs + 3091 , 442);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY12_FORMATION2_7.ordinal()].spline = spline.interpolate(100);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 1635   , -2490);
		spline.addPoint(xoffs + 1635   , -2490);
		spline.addPoint(xoffs + 1635   , -2490);
		spline.addPoint(xoffs + 1635   , -249);
		spline.addPoint(xoffs + 1721   , 812);
		spline.addPoint(xoffs + 1056   , 974);
		spline.addPoint(xoffs + 581   , 568);
		spline.addPoint(xoffs + -709  , 414);
		spline.addPoint(xoffs + -1771 , 458);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY12_FORMATION2_7B.ordinal()].spline = spline.interpolate(100);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + -1771 , 458);
		spline.addPoint(xoffs + -1771 , 458);
		spline.addPoint(xoffs + -1771 , 458);
		spline.addPoint(xoffs + -709  , 414);
		spline.addPoint(xoffs + 581   , 568);
		spline.addPoint(xoffs + 1056   , 974);
		spline.addPoint(xoffs + 1721   , 812);
		spline.addPoint(xoffs + 1635   , -249);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY12_FORMATION2_7BR.ordinal()].spline = spline.interpolate(100);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 1691  , -2141);
		spline.addPoint(xoffs + 1691  , 437);
		spline.addPoint(xoffs + -887  , 437);
		spline.addPoint(xoffs + -887  , -2141);
		spline.addPoint(xoffs + 1691  ,  -2141);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY12_FORMATION3_7.ordinal()].spline = spline.interpolate(500);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 1648  , -1500);
		spline.addPoint(xoffs + 1648  , -800);
		spline.addPoint(xoffs + 1648  , -200);
		spline.addPoint(xoffs + 1648  , 0);
		spline.addPoint(xoffs + 1648  , 800);
		spline.addPoint(xoffs + 1048  , 1000);
		spline.addPoint(xoffs + 448  , 800);
		spline.addPoint(xoffs + 448  , 0);
		spline.addPoint(xoffs + 748  , 0);
		spline.addPoint(xoffs + 748  , 700);
		spline.addPoint(xoffs + 748  , 1400);
		spline.addPoint(xoffs + 748  , 2100);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY12_FORMATION1_7B.ordinal()].spline = spline.interpolate(100);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 604   , -1890);
		spline.addPoint(xoffs + 604   , -1890);
		spline.addPoint(xoffs + 604   , -1890);
		spline.addPoint(xoffs + 604   , -1890);
		spline.addPoint(xoffs + 604   , -189);
		spline.addPoint(xoffs + 979   , 420);
		spline.addPoint(xoffs + 988   , 936);
		spline.addPoint(xoffs + 881   , 1155);
		spline.addPoint(xoffs + 507   , 1148);
		spline.addPoint(xoffs + 380   , 794);
		spline.addPoint(xoffs + 510   , 520);
		spline.addPoint(xoffs + 849   , 535);
		spline.addPoint(xoffs + 929   , 851 );
		spline.addPoint(xoffs + 860   , 1539);
		spline.addPoint(xoffs + 804   , 1895);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY12_FORMATION4_7.ordinal()].spline = spline.interpolate(100);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 1157   , -1890);
		spline.addPoint(xoffs + 1157   , -1890);
		spline.addPoint(xoffs + 1157   , -1890);
		spline.addPoint(xoffs + 1157   , -1890);
		spline.addPoint(xoffs + 1157   , -189);
		spline.addPoint(xoffs + 1060   , 420);
		spline.addPoint(xoffs + 1069   , 936);
		spline.addPoint(xoffs + 1169   , 1150);
		spline.addPoint(xoffs + 1548   , 1136);
		spline.addPoint(xoffs + 1670   , 796);
		spline.addPoint(xoffs + 1536   , 515);
		spline.addPoint(xoffs + 1201   , 532);
		spline.addPoint(xoffs + 1126   , 851);
		spline.addPoint(xoffs + 1179   , 1539);
		spline.addPoint(xoffs + 1244   , 1895);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY12_FORMATION4_7B.ordinal()].spline = spline.interpolate(100);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 268   , -695 );
		spline.addPoint(xoffs + 268   , -695 );
		spline.addPoint(xoffs + 603   , 970);
		spline.addPoint(xoffs + 2313  , 2565);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY12_FORMATION7_5.ordinal()].spline = spline.interpolate(200);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 1778   , -695);
		spline.addPoint(xoffs + 1778   , -695);
		spline.addPoint(xoffs + 1438   , 970);
		spline.addPoint(xoffs + -272   , 2565);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY12_FORMATION7_5B.ordinal()].spline = spline.interpolate(200);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 268   , -695);
		spline.addPoint(xoffs + 268   , -695);
		spline.addPoint(xoffs + 603   , 970);
		spline.addPoint(xoffs + 2313  , 2565);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY12_FORMATION8_2.ordinal()].spline = spline.interpolate(200);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 1778   , -695);
		spline.addPoint(xoffs + 1778   , -695);
		spline.addPoint(xoffs + 1438   , 970);
		spline.addPoint(xoffs + -272   , 2565);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY12_FORMATION8_2B.ordinal()].spline = spline.interpolate(200);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 498,   -580);
		spline.addPoint(xoffs + 498,   -580);
		spline.addPoint(xoffs + 498,   -180);
		spline.addPoint(xoffs + 818,   600);
		spline.addPoint(xoffs + 233,   1445);
		spline.addPoint(xoffs + 168,   2500);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY12_FORMATION8_5.ordinal()].spline = spline.interpolate(100);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 1558, -1080);
		spline.addPoint(xoffs + 1558, -1080);
		spline.addPoint(xoffs + 1558, -180);
		spline.addPoint(xoffs + 1223, 600);
		spline.addPoint(xoffs + 1828, 1445);
		spline.addPoint(xoffs + 1873, 2500);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY12_FORMATION8_5B.ordinal()].spline = spline.interpolate(100);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 268   , -695);
		spline.addPoint(xoffs + 268   , -695);
		spline.addPoint(xoffs + 603   , 970);
		spline.addPoint(xoffs + 2313  , 2565);
		// Same control points as ENEMY1_FORMATION7_5 but with interpolate(500).
		hotSpotTypes[EFORMATIONSTYPE.ENEMY2_FORMATION1_1.ordinal()].spline = spline.interpolate(500);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 1778  , -695);
		spline.addPoint(xoffs + 1778  , -695);
		spline.addPoint(xoffs + 1438  , 970);
		spline.addPoint(xoffs + -272  , 2565);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY2_FORMATION1_1B.ordinal()].spline = spline.interpolate(500);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 386   , -605);
		spline.addPoint(xoffs + 386   , -605);
		spline.addPoint(xoffs + 386   , -605);
		spline.addPoint(xoffs + 416   , 105);
		spline.addPoint(xoffs + 451   , 545);
		spline.addPoint(xoffs + 511   , 745);
		spline.addPoint(xoffs + 611   , 825);
		spline.addPoint(xoffs + 776   , 860);
		spline.addPoint(xoffs + 1251   , 910);
		spline.addPoint(xoffs + 2880   , 1088);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY2_FORMATION2_1.ordinal()].spline = spline.interpolate(100);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 1666   , -605);
		spline.addPoint(xoffs + 1666   , -605);
		spline.addPoint(xoffs + 1666   , -605);
		spline.addPoint(xoffs + 1611   , 105);
		spline.addPoint(xoffs + 1596   , 545);
		spline.addPoint(xoffs + 1531   , 740);
		spline.addPoint(xoffs + 1426   , 825);
		spline.addPoint(xoffs + 1281   , 865);
		spline.addPoint(xoffs + 791   , 915);
		spline.addPoint(xoffs + -834  , 1088);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY2_FORMATION2_1B.ordinal()].spline = spline.interpolate(100);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 1691  ,  -2141);
		spline.addPoint(xoffs + 1691  ,  437);
		spline.addPoint(xoffs + -887  ,  437);
		spline.addPoint(xoffs + -887  ,  -2141);
		spline.addPoint(xoffs + 1691  , -2141);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY4_FORMATION1_2.ordinal()].spline = spline.interpolate(500);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 1691  , -2141);
		spline.addPoint(xoffs + -887  , -2141);
		spline.addPoint(xoffs + -887  , 437);
		spline.addPoint(xoffs + 1691  , 437);
		spline.addPoint(xoffs + 1691  ,  -2141);
		// The same rectangle as ENEMY4_FORMATION1_2, traversed in the opposite direction.
		hotSpotTypes[EFORMATIONSTYPE.ENEMY4_FORMATION1_2B.ordinal()].spline = spline.interpolate(500);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 268   , -695);
		spline.addPoint(xoffs + 603   , 970);
		spline.addPoint(xoffs + 2313  , 2565);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY4_FORMATION2_1.ordinal()].spline = spline.interpolate(200);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 1778  , -695);
		spline.addPoint(xoffs + 1438  , 970);
		spline.addPoint(xoffs + -272  , 2565);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY4_FORMATION2_1B.ordinal()].spline = spline.interpolate(200);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + -649  ,  367);
		spline.addPoint(xoffs + -649  ,  367);
		spline.addPoint(xoffs + 2688 ,  1173);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY4_FORMATION3_2.ordinal()].spline = spline.interpolate(400);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 2688  , 367);
		spline.addPoint(xoffs + 2688  , 367);
		spline.addPoint(xoffs + -649  , 1173);
		spline.addPoint(xoffs + -1049 , 1173);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY4_FORMATION3_2B.ordinal()].spline = spline.interpolate(400);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 0  , -100);
		spline.addPoint(xoffs + 0  , -100);
		spline.addPoint(xoffs + 0  , -100);
		spline.addPoint(xoffs + -20 , 0);
		spline.addPoint(xoffs + -10 , 100);
		spline.addPoint(xoffs + 0   , 200);
		spline.addPoint(xoffs + 50   , 300);
		spline.addPoint(xoffs + 100   , 400);
		spline.addPoint(xoffs + 50   , 500);
		spline.addPoint(xoffs + 20   , 600);
		spline.addPoint(xoffs + 0   , 700);
		spline.addPoint(xoffs + -20   , 800);
		spline.addPoint(xoffs + -40   , 900);
		spline.addPoint(xoffs + -100   , 1000);
		spline.addPoint(xoffs + -130   , 1100);
		spline.addPoint(xoffs + -140   , 1200);
		spline.addPoint(xoffs + -120   , 1300);
		spline.addPoint(xoffs + -80   , 1400);
		spline.addPoint(xoffs + -10   , 1500);
		spline.addPoint(xoffs + 20   , 1600);
		spline.addPoint(xoffs + 20   , 1700);
		spline.addPoint(xoffs + 20   , 1800);
		spline.addPoint(xoffs + 20   , 1900);
		// Control points 100 apart in Y with small sideways swings; getFormationPos spaces snake
		// members 10 samples apart along this path.
		hotSpotTypes[EFORMATIONSTYPE.ENEMY14_FORMATION1_1.ordinal()].spline = spline.interpolate(25);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 0  , -100);
		spline.addPoint(xoffs + 0  , -100);
		spline.addPoint(xoffs + 0  , -100);
		spline.addPoint(xoffs + -20 , 0);
		spline.addPoint(xoffs + -10 , 100);
		spline.addPoint(xoffs + 0   , 200);
		spline.addPoint(xoffs + -30   , 300);
		spline.addPoint(xoffs + -120   , 400);
		spline.addPoint(xoffs + -30   , 500);
		spline.addPoint(xoffs + -20   , 600);
		spline.addPoint(xoffs + 0   , 700);
		spline.addPoint(xoffs + 15   , 800);
		spline.addPoint(xoffs + 40   , 900);
		spline.addPoint(xoffs + 100   , 1000);
		spline.addPoint(xoffs + 130   , 1100);
		spline.addPoint(xoffs + 100   , 1200);
		spline.addPoint(xoffs + 120   , 1300);
		spline.addPoint(xoffs + 80   , 1400);
		spline.addPoint(xoffs + 10   , 1500);
		spline.addPoint(xoffs + -20   , 1600);
		spline.addPoint(xoffs + -20   , 1700);
		spline.addPoint(xoffs + -20   , 1800);
		spline.addPoint(xoffs + -20   , 1900);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY14_FORMATION2_1.ordinal()].spline = spline.interpolate(30);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 0  , -100);
		spline.addPoint(xoffs + 0  , -100);
		spline.addPoint(xoffs + 0  , -100);
		spline.addPoint(xoffs + -20 , 0);
		spline.addPoint(xoffs + -10 , 100);
		spline.addPoint(xoffs + 10  , 200);
		spline.addPoint(xoffs + 60   , 300);
		spline.addPoint(xoffs + 100   , 400);
		spline.addPoint(xoffs + 50   , 500);
		spline.addPoint(xoffs + 20   , 600);
		spline.addPoint(xoffs + 0   , 700);
		spline.addPoint(xoffs + -10   , 800);
		spline.addPoint(xoffs + -70   , 900);
		spline.addPoint(xoffs + -80   , 1000);
		spline.addPoint(xoffs + -130   , 1100);
		spline.addPoint(xoffs + -100   , 1200);
		spline.addPoint(xoffs + -120   , 1300);
		spline.addPoint(xoffs + -80   , 1400);
		spline.addPoint(xoffs + -10   , 1500);
		spline.addPoint(xoffs + 20   , 1600);
		spline.addPoint(xoffs + 20   , 1700);
		spline.addPoint(xoffs + 20   , 1800);
		spline.addPoint(xoffs + 20   , 1900);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY14_FORMATION3_1.ordinal()].spline = spline.interpolate(28);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 0  , -100);
		spline.addPoint(xoffs + 0  , -100);
		spline.addPoint(xoffs + 0  , -100);
		spline.addPoint(xoffs + 0 , 0);
		spline.addPoint(xoffs + 0 , 100);
		spline.addPoint(xoffs + 0   , 200);
		spline.addPoint(xoffs + 100   , 300);
		spline.addPoint(xoffs + 200   , 400);
		spline.addPoint(xoffs + 300   , 500);
		spline.addPoint(xoffs + 400   , 600);
		spline.addPoint(xoffs + 500   , 750);
		spline.addPoint(xoffs + 600   , 800);
		spline.addPoint(xoffs + 700   , 950);
		spline.addPoint(xoffs + 800   , 1000);
		spline.addPoint(xoffs + 900   , 1100);
		spline.addPoint(xoffs + 1000   , 1250);
		spline.addPoint(xoffs + 1100   , 1300);
		spline.addPoint(xoffs + 1200   , 1400);
		spline.addPoint(xoffs + 1300   , 1480);
		spline.addPoint(xoffs + 1400   , 1600);
		spline.addPoint(xoffs + 1500   , 1700);
		spline.addPoint(xoffs + 1600   , 1800);
		spline.addPoint(xoffs + 1700   , 1800);
		spline.addPoint(xoffs + 1800   , 1800);
		spline.addPoint(xoffs + 1800   , 1900);
		spline.addPoint(xoffs + 1800   , 2000);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY14_FORMATION4_1.ordinal()].spline = spline.interpolate(35);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 2400  , -100);
		spline.addPoint(xoffs + 2300  , -100);
		spline.addPoint(xoffs + 2200  , -100);
		spline.addPoint(xoffs + 2100 , 0);
		spline.addPoint(xoffs + 2000 , 100);
		spline.addPoint(xoffs + 1900   , 200);
		spline.addPoint(xoffs + 1800   , 300);
		spline.addPoint(xoffs + 1700   , 400);
		spline.addPoint(xoffs + 1600   , 500);
		spline.addPoint(xoffs + 1500   , 600);
		spline.addPoint(xoffs + 1400   , 750);
		spline.addPoint(xoffs + 1300   , 800);
		spline.addPoint(xoffs + 1200   , 950);
		spline.addPoint(xoffs + 1100   , 1000);
		spline.addPoint(xoffs + 1000   , 1100);
		spline.addPoint(xoffs + 900   , 1250);
		spline.addPoint(xoffs + 800   , 1300);
		spline.addPoint(xoffs + 700   , 1400);
		spline.addPoint(xoffs + 600   , 1480);
		spline.addPoint(xoffs + 500   , 1600);
		spline.addPoint(xoffs + 400   , 1700);
		spline.addPoint(xoffs + 300   , 1800);
		spline.addPoint(xoffs + 200   , 1800);
		spline.addPoint(xoffs + 100   , 1800);
		spline.addPoint(xoffs + 100   , 1900);
		spline.addPoint(xoffs + 100   , 2000);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY14_FORMATION5_1.ordinal()].spline = spline.interpolate(35);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + -604   ,  -1857);
		spline.addPoint(xoffs + -412   ,  -1132);
		spline.addPoint(xoffs + 183   ,  226);
		spline.addPoint(xoffs + 1242   , 543);
		spline.addPoint(xoffs + 2483   , 32);
		spline.addPoint(xoffs + 2958   , 816);
		spline.addPoint(xoffs + 4242   , 382);
		spline.addPoint(xoffs + 3358   , 1551);
		spline.addPoint(xoffs + 2042   , 951);
		spline.addPoint(xoffs + 792   ,  1009);
		spline.addPoint(xoffs + -8   ,  1551);
		spline.addPoint(xoffs + -925   , 2143);
		spline.addPoint(xoffs + -2158  , 1326);
		spline.addPoint(xoffs + -883   , 768);
		spline.addPoint(xoffs + 642   , 618);
		spline.addPoint(xoffs + 1550   ,  -257);
		spline.addPoint(xoffs + 2808  , -1066);
		// BOSS2_FORMATION3 gets exactly these control points as well.
		hotSpotTypes[EFORMATIONSTYPE.BOSS2_FORMATION1.ordinal()].spline = spline.interpolate(200);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 800 , -1000);
		spline.addPoint(xoffs + 800 , -500);
		spline.addPoint(xoffs + 800 , 0);
		spline.addPoint(xoffs + 800 , 200);
		spline.addPoint(xoffs + 850 , 300);
		spline.addPoint(xoffs + 800 , 400);
		spline.addPoint(xoffs + 900 , 1000);
		spline.addPoint(xoffs + 1300 , 2000);
		spline.addPoint(xoffs + 1700 , 3000);
		spline.addPoint(xoffs + 1500 , 4000);
		spline.addPoint(xoffs + 2000 , 1500);
		spline.addPoint(xoffs + 1000 , 1000);
		spline.addPoint(xoffs + 500 , 0);
		spline.addPoint(xoffs + 500 , -1000);
		spline.addPoint(xoffs + 1000 , 100);
		spline.addPoint(xoffs + 2000 , 1000);
		spline.addPoint(xoffs + 2900 , 100);
		spline.addPoint(xoffs + 3000 , -1000);
		spline.addPoint(xoffs + 1000 , -500);
		spline.addPoint(xoffs + 1000 , 0);
		spline.addPoint(xoffs + 1000 , 300);
		spline.addPoint(xoffs + 900 , 400);
		spline.addPoint(xoffs + 1000 , 500);
		spline.addPoint(xoffs + 900 , 600);
		spline.addPoint(xoffs + 0 , 1000);
		spline.addPoint(xoffs + -500 , 2000);
		spline.addPoint(xoffs + -1000 , 2500);
		spline.addPoint(xoffs + -2000 , 1500);
		spline.addPoint(xoffs + -1000 , 900);
		spline.addPoint(xoffs + 0 , 900);
		spline.addPoint(xoffs + 1000 , 400);
		spline.addPoint(xoffs + 2000 , 400);
		spline.addPoint(xoffs + 2500 , 0);	
	
	
		// Long path for BOSS2_FORMATION2, which getFormationPos wraps with modulo.
		hotSpotTypes[EFORMATIONSTYPE.BOSS2_FORMATION2.ordinal()].spline = spline.interpolate(200);
		
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + -604   ,  -1857);
		spline.addPoint(xoffs + -412   ,  -1132);
		spline.addPoint(xoffs + 183   ,  226);
		spline.addPoint(xoffs + 1242   , 543);
		spline.addPoint(xoffs + 2483   , 32);
		spline.addPoint(xoffs + 2958   , 816);
		spline.addPoint(xoffs + 4242   , 382);
		spline.addPoint(xoffs + 3358   , 1551);
		spline.addPoint(xoffs + 2042   , 951);
		spline.addPoint(xoffs + 792   ,  1009);
		spline.addPoint(xoffs + -8   ,  1551);
		spline.addPoint(xoffs + -925   , 2143);
		spline.addPoint(xoffs + -2158  , 1326);
		spline.addPoint(xoffs + -883   , 768);
		spline.addPoint(xoffs + 642   , 618);
		spline.addPoint(xoffs + 1550   ,  -257);
		spline.addPoint(xoffs + 2808  , -1066);
		hotSpotTypes[EFORMATIONSTYPE.BOSS2_FORMATION3.ordinal()].spline = spline.interpolate(200);
		//SPLINE: Index
		spline.reset();
		
		spline.addPoint(xoffs + 1224   , 500 );
		spline.addPoint(xoffs + 1224   , 500);
		spline.addPoint(xoffs + 1100   , 500);
		spline.addPoint(xoffs + 700   , 400);
		spline.addPoint(xoffs + 1024   , 600);
		spline.addPoint(xoffs + 1024   , 500 );
		spline.addPoint(xoffs + 1200   , 300);
		spline.addPoint(xoffs + 1100   , 500 );
		spline.addPoint(xoffs + 1024   , 400);
		spline.addPoint(xoffs + 700   , 300 );
		spline.addPoint(xoffs + 600   , 400);
		spline.addPoint(xoffs + 1224   , 500 );
		// Closed path starting and ending at (1224, 500) before the shift; getFormationPos reads
		// it with modulo once the boss's incoming phase has passed.
		hotSpotTypes[EFORMATIONSTYPE.BOSS3_FORMATION1.ordinal()].spline = spline.interpolate(100);
		
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + -261   ,  -1090);
		spline.addPoint(xoffs + 487   ,  -105);
		spline.addPoint(xoffs + 497   ,  443);
		spline.addPoint(xoffs + 762   , 1063);
		spline.addPoint(xoffs + 1887   , 1788);
		spline.addPoint(xoffs + 2682   , 308);
		spline.addPoint(xoffs + 1097   , -267);
		spline.addPoint(xoffs + 1017   , -167);
		spline.addPoint(xoffs + 1237   , 300);
		spline.addPoint(xoffs + 900   ,  500);
		spline.addPoint(xoffs + 400   ,  720);
		spline.addPoint(xoffs + 900   , 580);
		spline.addPoint(xoffs + 1200   , 553);
		spline.addPoint(xoffs + 1700   , 580);
		spline.addPoint(xoffs + 1200   ,  600);
		spline.addPoint(xoffs + 962  , 700);
		spline.addPoint(xoffs + 992   ,  2220);
		spline.addPoint(xoffs + 91   , 1964);
		spline.addPoint(xoffs + -900  , 254);
		spline.addPoint(xoffs + 866  , -800);
		spline.addPoint(xoffs + 1359  , -215);
		spline.addPoint(xoffs + 1237  , 350);
		spline.addPoint(xoffs + 900   ,  600);
		spline.addPoint(xoffs + 200   ,  620);
		spline.addPoint(xoffs + 900   , 500);
		spline.addPoint(xoffs + 1200   , 413);
		spline.addPoint(xoffs + 1700   , 640);
		spline.addPoint(xoffs + 1200   ,  700);
		spline.addPoint(xoffs + 817  , 1055);
		spline.addPoint(xoffs + 700   , 2255);
		spline.addPoint(xoffs + -26   , 1908);
		spline.addPoint(xoffs + -938   , 1068);
		spline.addPoint(xoffs + -803   , -810);
		// getFormationPos switches this boss to rotation 0 while its sample index is between 800
		// and 1600 or between 2000 and 2900.
		hotSpotTypes[EFORMATIONSTYPE.BOSS1_FORMATION1.ordinal()].spline = spline.interpolate(100);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + -887   ,  -526);
		spline.addPoint(xoffs + 232  , -122);
		spline.addPoint(xoffs + 1433  , 312);
		spline.addPoint(xoffs + 383   , 1120);
		spline.addPoint(xoffs + 1308   , 1403);
		spline.addPoint(xoffs + 2275 , 1516);
		spline.addPoint(xoffs + 2688 , 962);
		spline.addPoint(xoffs + 1813 , 624);
		spline.addPoint(xoffs + 875  , 532);
		spline.addPoint(xoffs + 21   , 428);
		spline.addPoint(xoffs + -1008 , 337);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY5_FORMATION1_1.ordinal()].spline = spline.interpolate(100);
		
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 1054  , -809);
		spline.addPoint(xoffs + 1233   ,  -213);
		spline.addPoint(xoffs + 1421   , 507);
		spline.addPoint(xoffs + 1133   ,  1095);
		spline.addPoint(xoffs + 396   , 1107);
		spline.addPoint(xoffs + -304  ,  570);
		spline.addPoint(xoffs + -1067   , 34);

		hotSpotTypes[EFORMATIONSTYPE.ENEMY5_FORMATION2_2.ordinal()].spline = spline.interpolate(100);
		//SPLINE: Index
		spline.reset();

		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 229   ,  -705);
		spline.addPoint(xoffs + 929   ,  2178);
		
		hotSpotTypes[EFORMATIONSTYPE.ENEMY6_FORMATION1_1.ordinal()].spline = spline.interpolate(400);
		
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 300   ,  -509);
		spline.addPoint(xoffs + 300   ,   103);
		spline.addPoint(xoffs + 321   ,   562);
		spline.addPoint(xoffs + 429   ,   928);
		spline.addPoint(xoffs + 942   ,   999);
		spline.addPoint(xoffs + 1654   ,  999);
		spline.addPoint(xoffs + 2538   ,  999);
		
		hotSpotTypes[EFORMATIONSTYPE.ENEMY6_FORMATION2_2.ordinal()].spline = spline.interpolate(100);
		
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 1671   , -730);
		spline.addPoint(xoffs + 1658   , -126);
		spline.addPoint(xoffs + 1650   , 328);
		spline.addPoint(xoffs + 1550   , 687);
		spline.addPoint(xoffs + 1025   , 770);
		spline.addPoint(xoffs + 308   ,  766);
		spline.addPoint(xoffs + -579   , 766);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY6_FORMATION3_2.ordinal()].spline = spline.interpolate(100);
		
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + -649  ,  367);
		spline.addPoint(xoffs + -649  ,  367);
		spline.addPoint(xoffs + 2688 ,  1173);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY6_FORMATION4_2.ordinal()].spline = spline.interpolate(400);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 2688  , 367);
		spline.addPoint(xoffs + 2688  , 367);
		spline.addPoint(xoffs + -649  , 1173);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY6_FORMATION4_2B.ordinal()].spline = spline.interpolate(400);
		
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 229  , -705);
		spline.addPoint(xoffs + 929  , 2178);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY10_FORMATION1_1.ordinal()].spline = spline.interpolate(400);
		
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 300   ,  -509);
		spline.addPoint(xoffs + 300   ,   103);
		spline.addPoint(xoffs + 321   ,   562);
		spline.addPoint(xoffs + 429   ,   928);
		spline.addPoint(xoffs + 942   ,   999);
		spline.addPoint(xoffs + 1654   ,  999);
		spline.addPoint(xoffs + 2538   ,  999);
		
		hotSpotTypes[EFORMATIONSTYPE.ENEMY10_FORMATION2_2.ordinal()].spline = spline.interpolate(100);
		
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 1671   , -730);
		spline.addPoint(xoffs + 1658   , -126);
		spline.addPoint(xoffs + 1650   , 328);
		spline.addPoint(xoffs + 1550   , 687);
		spline.addPoint(xoffs + 1025   , 770);
		spline.addPoint(xoffs + 308   ,  766);
		spline.addPoint(xoffs + -579   , 766);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY10_FORMATION3_2.ordinal()].spline = spline.interpolate(100);
		
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + -649  ,  367);
		spline.addPoint(xoffs + -649  ,  367);
		spline.addPoint(xoffs + 2688 ,  1173);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY10_FORMATION4_2.ordinal()].spline = spline.interpolate(400);
		//SPLINE: Index
		spline.reset();
		spline.addPoint(xoffs + 2688  , 367);
		spline.addPoint(xoffs + 2688  , 367);
		spline.addPoint(xoffs + -649  , 1173);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY10_FORMATION4_2B.ordinal()].spline = spline.interpolate(400);
		
		
		
		//////////////////////////////////////////

	    //Pause Button
		pauseButtonTexture = Content.LoadTexture2D("gfx/buttonPause");
		pausePos = new Vector2(1946,mainGame.tileSafeArea.Y + 20);
		
        // Five ship frames; frame 2's half height sets every player bullet type's vertical spawn
        // offset.
        player1Texture = new Texture2D[5];
        player1Texture[0] = Content.LoadTexture2D("gfx/player/player1/1");
        player1Texture[1] = Content.LoadTexture2D("gfx/player/player1/2");
        player1Texture[2] = Content.LoadTexture2D("gfx/player/player1/3");
        player1Texture[3] = Content.LoadTexture2D("gfx/player/player1/4");
        player1Texture[4] = Content.LoadTexture2D("gfx/player/player1/5");
        
		gunShot = new CTimedSound(new CSound(mainGame,"snd/gunShot"));
		sonicShot = new CTimedSound(new CSound(mainGame,"snd/sonicShot"));
		magmaShot = new CTimedSound(new CSound(mainGame,"snd/magmaShot"));
		laserShot = new CTimedSound(new CSound(mainGame,"snd/laserShot"));
		plasmaShot = new CTimedSound(new CSound(mainGame,"snd/plasmaShot"));
		companionShot = new CTimedSound(new CSound(mainGame,"snd/companionShot"));
		smartBombShot = new CTimedSound(new CSound(mainGame,"snd/smartBomb"));
		
		

		
		//Init Weapon Textures
		sonic1GlowTexture = Content.LoadTexture2D("gfx/bullets/sonic/1g");
		sonic1GlowOrigin = new Vector2(sonic1GlowTexture.halfWidth,sonic1GlowTexture.halfHeight);
		sonic2GlowTexture = Content.LoadTexture2D("gfx/bullets/sonic/2g");
		sonic2GlowOrigin = new Vector2(sonic2GlowTexture.halfWidth,sonic2GlowTexture.halfHeight);
		sonic3GlowTexture = Content.LoadTexture2D("gfx/bullets/sonic/3g");
		sonic3GlowOrigin = new Vector2(sonic3GlowTexture.halfWidth,sonic3GlowTexture.halfHeight);

		magma1GlowTexture = Content.LoadTexture2D("gfx/bullets/magma/1g");
		magma1GlowOrigin = new Vector2(magma1GlowTexture.halfWidth,magma1GlowTexture.halfHeight);
		magma2GlowTexture = Content.LoadTexture2D("gfx/bullets/magma/2g");
		magma2GlowOrigin = new Vector2(magma2GlowTexture.halfWidth,magma2GlowTexture.halfHeight);
		magma3GlowTexture = Content.LoadTexture2D("gfx/bullets/magma/3g");
		magma3GlowOrigin = new Vector2(magma3GlowTexture.halfWidth,magma3GlowTexture.halfHeight);

		
		bulletGun = new CBulletType();
		bulletGun.sound = gunShot;
		bulletGun.damage = 700;
		bulletGun.type = EITEM.GUN;
		bulletGun.moveSpeed = 700;
		// The type's own velocity is computed once here; addBullet computes each shot's velocity
		// again from flyRotation plus the firing angle.
		MathHelper.getSinCos(-(float)(Math.PI/2) + bulletGun.rotation, bulletGun.moveSpeed , bulletGun.velocity); //up
		bulletGun.image = Content.LoadTexture2D("gfx/bullets/gun/1");
		bulletGun.origin.X = bulletGun.image.halfWidth;
		bulletGun.origin.Y = bulletGun.image.halfHeight;
		// The collision rectangle is centered on the bullet's origin and matches the image size.
		bulletGun.colRect.X = -bulletGun.image.halfWidth;
        bulletGun.colRect.Y = -bulletGun.image.halfHeight;
        bulletGun.colRect.Height = bulletGun.image.Height;      
        bulletGun.colRect.Width = bulletGun.image.Width;
        
		bulletGun.pos.X = 0;
		// Shots spawn half a ship height plus half a bullet height above the firing position, so
		// the bullet's center starts at the ship's top edge.
		bulletGun.pos.Y = -(player1Texture[2].halfHeight + bulletGun.image.halfHeight);
		bulletGun.damageLevelFactor = 1;
		
		// Companion shots are built from bulletGun with damage 200 and their own sound.
		bulletGunCompanion = new CBulletType(bulletGun);
		bulletGunCompanion.sound = companionShot;
		bulletGunCompanion.damage = 200;
		
		bulletGun2 = new CBulletType();
		bulletGun2.sound = gunShot;
		bulletGun2.damage = 400;
		bulletGun2.moveSpeed = 700;
		bulletGun2.type = EITEM.GUN;
		MathHelper.getSinCos(-(float)(Math.PI/2) + bulletGun2.rotation, bulletGun2.moveSpeed , bulletGun2.velocity); //up
		bulletGun2.image = bulletGun.image;
		bulletGun2.origin.X = bulletGun.image.halfWidth;
		bulletGun2.origin.Y = bulletGun.image.halfHeight;
		bulletGun2.colRect.X = -bulletGun.image.halfWidth;
        bulletGun2.colRect.Y = -bulletGun.image.halfHeight;
        bulletGun2.colRect.Height = bulletGun.image.Height;      
        bulletGun2.colRect.Width = bulletGun.image.Width;
		// bulletGun2 fires 10 to the left and bulletGun3 10 to the right; bulletGun3 lists
		// bulletGun2, so level 1 fires the pair.
		bulletGun2.pos.X = -10;
		bulletGun2.pos.Y = -(player1Texture[2].halfHeight + bulletGun.image.halfHeight);
		bulletGun2.damageLevelFactor = 0.8f;
		
		
		bulletGun3 = new CBulletType();
		bulletGun3.sound = gunShot;
		bulletGun3.damage = 400;
		bulletGun3.type = EITEM.GUN;
		bulletGun3.moveSpeed = 700;
		MathHelper.getSinCos(-(float)(Math.PI/2) + bulletGun3.rotation, bulletGun3.moveSpeed , bulletGun3.velocity); //up
		bulletGun3.image = bulletGun.image;
		bulletGun3.origin.X = bulletGun.image.halfWidth;
		bulletGun3.origin.Y = bulletGun.image.halfHeight;
		bulletGun3.colRect.X = -bulletGun.image.halfWidth;
        bulletGun3.colRect.Y = -bulletGun.image.halfHeight;
        bulletGun3.colRect.Height = bulletGun.image.Height;      
        bulletGun3.colRect.Width = bulletGun.image.Width;
		bulletGun3.pos.X = 10;
		bulletGun3.pos.Y = -(player1Texture[2].halfHeight + bulletGun.image.halfHeight);
		bulletGun3.bulletList.add(bulletGun2);
		bulletGun3.damageLevelFactor = 0.8f;
		
		bulletGun4 = new CBulletType();
		bulletGun4.sound = gunShot;
		bulletGun4.damage = 400;
		bulletGun4.type = EITEM.GUN;
		// bulletGun4 is tilted 30 degrees one way and bulletGun5 30 the other; flyRotation equals
		// rotation so sprite and flight direction match.
		bulletGun4.rotation = MathHelper.toRadians(-30);
	    bulletGun4.flyRotation = bulletGun4.rotation;
		bulletGun4.moveSpeed = 700;
		MathHelper.getSinCos(-(float)(Math.PI/2) + bulletGun4.rotation, bulletGun4.moveSpeed , bulletGun4.velocity); //up
		bulletGun4.image = bulletGun.image;
		bulletGun4.origin.X = bulletGun.image.halfWidth;
		bulletGun4.origin.Y = bulletGun.image.halfHeight;
		bulletGun4.colRect.X = -bulletGun.image.halfWidth;
        bulletGun4.colRect.Y = -bulletGun.image.halfHeight;
        bulletGun4.colRect.Height = bulletGun.image.Height;      
        bulletGun4.colRect.Width = bulletGun.image.Width;
		bulletGun4.pos.X = 0;
		bulletGun4.pos.Y = -(player1Texture[2].halfHeight + bulletGun.image.halfHeight);
		bulletGun4.damageLevelFactor = 0.8f;
		
		
		bulletGun5 = new CBulletType();
		bulletGun5.sound = gunShot;
		bulletGun5.damage = 400;
		bulletGun5.type = EITEM.GUN;
		bulletGun5.moveSpeed = 700;
		bulletGun5.rotation = MathHelper.toRadians(30);
	    bulletGun5.flyRotation = bulletGun5.rotation;
		MathHelper.getSinCos(-(float)(Math.PI/2) + bulletGun5.rotation, bulletGun5.moveSpeed , bulletGun5.velocity); //up
		bulletGun5.image = bulletGun.image;
		bulletGun5.origin.X = bulletGun.image.halfWidth;	        
		bulletGun5.origin.Y = bulletGun.image.halfHeight;
		bulletGun5.colRect.X = -bulletGun.image.halfWidth;
        bulletGun5.colRect.Y = -bulletGun.image.halfHeight;
        bulletGun5.colRect.Height = bulletGun.image.Height;      
        bulletGun5.colRect.Width = bulletGun.image.Width;
		bulletGun5.pos.X = 0;
		bulletGun5.pos.Y = -(player1Texture[2].halfHeight + bulletGun.image.halfHeight);
		// bulletGun5 lists bulletGun2, bulletGun3 and bulletGun4; addBullet doesn't expand nested
		// lists, so gun level 2 fires four shots.
		bulletGun5.bulletList.add(bulletGun2);
		bulletGun5.bulletList.add(bulletGun3);
		bulletGun5.bulletList.add(bulletGun4);
		bulletGun5.damageLevelFactor = 0.8f;
		
        bulletMagma1 = new CBulletType();
		bulletMagma1.shootSpeed = 0.5f;
        bulletMagma1.sound = magmaShot;
        bulletMagma1.damage = 1500;
        bulletMagma1.type = EITEM.MAGMA;
        bulletMagma1.moveSpeed = 500;
        bulletMagma1.hasTail = true;
        bulletMagma1.glow = magma1GlowTexture;
        bulletMagma1.glowOrigin = magma1GlowOrigin;
        MathHelper.getSinCos(-(float)(Math.PI/2) + bulletMagma1.rotation, bulletMagma1.moveSpeed , bulletMagma1.velocity); //up
        bulletMagma1.image = Content.LoadTexture2D("gfx/bullets/magma/1");
        
        bulletMagma1.origin.X = bulletMagma1.image.halfWidth;	        
        bulletMagma1.origin.Y = bulletMagma1.image.halfHeight;
        bulletMagma1.colRect.X = -bulletMagma1.image.halfWidth;
        bulletMagma1.colRect.Y = -bulletMagma1.image.halfHeight;
        bulletMagma1.colRect.Height = bulletMagma1.image.Height;      
        bulletMagma1.colRect.Width = bulletMagma1.image.Width;
        bulletMagma1.pos.X = 0;
        bulletMagma1.pos.Y = -(player1Texture[2].halfHeight + bulletMagma1.image.halfHeight);
        
        bulletMagma2 = new CBulletType();
		bulletMagma2.shootSpeed = 0.5f;
        bulletMagma2.sound = magmaShot;
        bulletMagma2.damage = 1500;
        bulletMagma2.type = EITEM.MAGMA;
        bulletMagma2.moveSpeed = 500;
        bulletMagma2.hasTail = true;
        bulletMagma2.glow = magma2GlowTexture;
        bulletMagma2.glowOrigin = magma2GlowOrigin;
        MathHelper.getSinCos(-(float)(Math.PI/2) + bulletMagma2.rotation, bulletMagma2.moveSpeed , bulletMagma2.velocity); //up
        bulletMagma2.image = Content.LoadTexture2D("gfx/bullets/magma/2");

        bulletMagma2.origin.X = bulletMagma2.image.halfWidth;	        
        bulletMagma2.origin.Y = bulletMagma2.image.halfHeight;
        bulletMagma2.colRect.X = -bulletMagma2.image.halfWidth;
        bulletMagma2.colRect.Y = -bulletMagma2.image.halfHeight;
        bulletMagma2.colRect.Height = bulletMagma2.image.Height;      
        bulletMagma2.colRect.Width = bulletMagma2.image.Width;	        
        bulletMagma2.pos.X = 0;
        bulletMagma2.pos.Y = -(player1Texture[2].halfHeight + bulletMagma2.image.halfHeight);
        
        bulletMagma3 = new CBulletType();
		bulletMagma3.shootSpeed = 0.5f;
        bulletMagma3.sound = magmaShot;
        bulletMagma3.damage = 1500;
        bulletMagma3.type = EITEM.MAGMA;
        bulletMagma3.moveSpeed = 500;
        bulletMagma3.hasTail = true;
        bulletMagma3.glow = magma3GlowTexture;
        bulletMagma3.glowOrigin = magma3GlowOrigin;
        MathHelper.getSinCos(-(float)(Math.PI/2) + bulletMagma3.rotation, bulletMagma3.moveSpeed , bulletMagma3.velocity); //up
		bulletMagma3.image = Content.LoadTexture2D("gfx/bullets/magma/3");

		bulletMagma3.origin.X = bulletMagma3.image.halfWidth;	        
		bulletMagma3.origin.Y = bulletMagma3.image.halfHeight;
		bulletMagma3.colRect.X = -bulletMagma3.image.halfWidth;
        bulletMagma3.colRect.Y = -bulletMagma3.image.halfHeight;
        bulletMagma3.colRect.Height = bulletMagma3.image.Height;      
        bulletMagma3.colRect.Width = bulletMagma3.image.Width;
		bulletMagma3.pos.X = 0;
		bulletMagma3.pos.Y = -(player1Texture[2].halfHeight + bulletMagma3.image.halfHeight);
		
		
		bulletLaserGlow = Content.LoadTexture2D("gfx/bullets/laser/1g");
        bulletLaser = new CBulletType();
        bulletLaser.shootSpeed = 0.3f;
		bulletLaser.sound = laserShot;
		bulletLaser.damage = 150;
		bulletLaser.type = EITEM.LASER;
		bulletLaser.moveSpeed = 1500;
		// doNotDestroy keeps the beam alive through hits; update flags it for the glow instead of
		// removing it.
		bulletLaser.doNotDestroy = true;
		bulletLaser.blend = BlendState.Additive;
		MathHelper.getSinCos(-(float)(Math.PI/2) + bulletLaser.rotation, bulletLaser.moveSpeed , bulletLaser.velocity); //up
		bulletLaser.image = Content.LoadTexture2D("gfx/bullets/laser/1");
		
		bulletLaser.origin.X = bulletLaser.image.halfWidth;
		bulletLaser.origin.Y = bulletLaser.image.halfHeight;
		bulletLaser.colRect.X = -bulletLaser.image.halfWidth;
        bulletLaser.colRect.Y = -bulletLaser.image.halfHeight;
        bulletLaser.colRect.Height = bulletLaser.image.Height;      
        bulletLaser.colRect.Width = bulletLaser.image.Width;
		bulletLaser.pos.X = 0;
		bulletLaser.pos.Y = -(player1Texture[2].halfHeight + bulletLaser.image.halfHeight);
		bulletLaser.damageLevelFactor = 1;		
    	// bulletLaser2 is faster (2000) and weaker (120); update uses it for the rings left by
    	// magma hits on enemies.
    	bulletLaser2 = new CBulletType(bulletLaser);
    	
	    bulletLaser2.moveSpeed = 2000;
	    bulletLaser2.damage = 120;
		
        bulletLaser3 = new CBulletType(bulletLaser);
	    // bulletLaser3 and bulletLaser4 fire 60 to either side; bulletLaser4 lists bulletLaser3,
	    // so laser level 1 fires the pair.
	    bulletLaser3.pos.X = 60;

        bulletLaser4 = new CBulletType(bulletLaser);
	    bulletLaser4.pos.X = -60;
	    bulletLaser4.bulletList.add(bulletLaser3);

        bulletLaser5 = new CBulletType(bulletLaser);
        bulletLaser5.damage = 120;
	    bulletLaser5.bulletList.add(bulletLaser3);
	    bulletLaser5.bulletList.add(bulletLaser4);

        bulletLaser6 = new CBulletType(bulletLaser);
	    bulletLaser6.pos.X = -110;
        bulletLaser6.damage = 120;
        
        bulletLaser7 = new CBulletType(bulletLaser);
	    bulletLaser7.pos.X = 110;
	    bulletLaser7.damage = 120;
	    bulletLaser7.bulletList.add(bulletLaser3);
	    bulletLaser7.bulletList.add(bulletLaser4);
	    bulletLaser7.bulletList.add(bulletLaser5);
	    bulletLaser7.bulletList.add(bulletLaser6);
        
	    bulletPlasma = new CBulletType();
	    bulletPlasma.shootSpeed = 0.3f;
	    bulletPlasma.sound = plasmaShot;
	    bulletPlasma.damage = 800;
	    bulletPlasma.type = EITEM.PLASMA;
	    bulletPlasma.moveSpeed = 500;
	    MathHelper.getSinCos(-(float)(Math.PI/2) + bulletPlasma.rotation, bulletPlasma.moveSpeed , bulletPlasma.velocity); //up
	    bulletPlasma.image = Content.LoadTexture2D("gfx/bullets/plasma/1");
	    bulletPlasma.origin.X = bulletPlasma.image.halfWidth;
	    bulletPlasma.origin.Y = bulletPlasma.image.halfHeight;
	    bulletPlasma.colRect.X = -bulletPlasma.image.halfWidth;
        bulletPlasma.colRect.Y = -bulletPlasma.image.halfHeight;
        bulletPlasma.colRect.Height = bulletPlasma.image.Height;      
        bulletPlasma.colRect.Width = bulletPlasma.image.Width;
	    bulletPlasma.blend = BlendState.Additive;
		
	    bulletPlasma.pos.X = 0;
	    bulletPlasma.pos.Y = -(player1Texture[2].halfHeight + bulletPlasma.image.halfHeight);
	    bulletPlasma.damageLevelFactor = 1;
	    
	    // bulletPlasma2 fires 20 to the left with damage 700; bulletPlasma3 fires 20 to the right
	    // and lists bulletPlasma2 for plasma level 1.
	    bulletPlasma2 = new CBulletType(bulletPlasma);
	    bulletPlasma2.damage = 700;
	    bulletPlasma2.pos.X = -20;
	    bulletPlasma2.pos.Y = -(player1Texture[2].halfHeight + bulletPlasma.image.halfHeight);
	    bulletPlasma2.damageLevelFactor = 0.8f;
	    
	    bulletPlasma3 = new CBulletType(bulletPlasma2);
	    bulletPlasma3.pos.X = 20;
	    
	    
	    bulletPlasma3.bulletList.add(bulletPlasma2);
	    
	    bulletPlasma4 = new CBulletType(bulletPlasma2);
	    // bulletPlasma4 and bulletPlasma5 fire from 40 to either side, tilted 20 degrees, so their
	    // velocity is recomputed after the rotation changes.
	    bulletPlasma4.rotation = MathHelper.toRadians(-20);
	    bulletPlasma4.flyRotation = bulletPlasma4.rotation;
	    bulletPlasma4.pos.X = -40;
        MathHelper.getSinCos(-(float)(Math.PI/2) + bulletPlasma4.rotation, bulletPlasma4.moveSpeed , bulletPlasma4.velocity); //up
	    
	    
	    bulletPlasma5 = new CBulletType(bulletPlasma4);
	    bulletPlasma5.rotation = MathHelper.toRadians(20);
	    bulletPlasma5.flyRotation = bulletPlasma5.rotation;
	    bulletPlasma5.pos.X = 40;
        MathHelper.getSinCos(-(float)(Math.PI/2) + bulletPlasma5.rotation, bulletPlasma5.moveSpeed , bulletPlasma5.velocity); //up
	    
	    
	    // bulletPlasma5 lists plasma types 2, 3 and 4, giving plasma level 2 four shots.
	    bulletPlasma5.bulletList.add(bulletPlasma2);
	    bulletPlasma5.bulletList.add(bulletPlasma3);
	    bulletPlasma5.bulletList.add(bulletPlasma4);
	    
		// Stronger smart variants of the plasma and gun types: 4000 and 3000 damage.
		bulletPlasmaSmart = new CBulletType(bulletPlasma);
	    bulletPlasmaSmart.damage = 4000;

        bulletGunSmart = new CBulletType(bulletGun);
		bulletGunSmart.damage = 3000;

		bulletSonic1 = new CBulletType();
		bulletSonic1.shootSpeed = 0.7f;
		bulletSonic1.sound = sonicShot;
		bulletSonic1.glow = sonic1GlowTexture;
		bulletSonic1.glowOrigin = sonic1GlowOrigin;
		bulletSonic1.damage = 600;
		bulletSonic1.type = EITEM.SONIC;
		bulletSonic1.moveSpeed = 500;
		// Sonic bullets survive hits; update drains their damage while they touch an enemy and
		// removes them at 0.
		bulletSonic1.doNotDestroy = true;
		MathHelper.getSinCos(-(float)(Math.PI/2) + bulletSonic1.rotation, bulletSonic1.moveSpeed , bulletSonic1.velocity); //up
		bulletSonic1.image = Content.LoadTexture2D("gfx/bullets/sonic/1");
		bulletSonic1.origin.X = bulletSonic1.image.halfWidth;
		bulletSonic1.origin.Y = bulletSonic1.image.halfHeight;
		bulletSonic1.colRect.X = -bulletSonic1.image.halfWidth;
        bulletSonic1.colRect.Y = -bulletSonic1.image.halfHeight;
        bulletSonic1.colRect.Height = bulletSonic1.image.Height;      
        bulletSonic1.colRect.Width = bulletSonic1.image.Width;
		bulletSonic1.pos.X = 0;
		bulletSonic1.pos.Y = -(player1Texture[2].halfHeight + bulletSonic1.image.halfHeight);
		bulletSonic1.blend = BlendState.AlphaBlend;
	    
		bulletSonic2 = new CBulletType();
		bulletSonic2.shootSpeed = 0.7f;
		bulletSonic2.sound = sonicShot;
		bulletSonic2.glow = sonic2GlowTexture;
		bulletSonic2.glowOrigin = sonic2GlowOrigin;
		bulletSonic2.damage = 600;
		bulletSonic2.type = EITEM.SONIC;
		bulletSonic2.moveSpeed = 500;
		bulletSonic2.doNotDestroy = true;
		MathHelper.getSinCos(-(float)(Math.PI/2) + bulletSonic2.rotation, bulletSonic2.moveSpeed , bulletSonic2.velocity); //up
		bulletSonic2.image = Content.LoadTexture2D("gfx/bullets/sonic/2");

		bulletSonic2.origin.X = bulletSonic2.image.halfWidth;
		bulletSonic2.origin.Y = bulletSonic2.image.halfHeight;
		bulletSonic2.colRect.X = -bulletSonic2.image.halfWidth;
        bulletSonic2.colRect.Y = -bulletSonic2.image.halfHeight;
        bulletSonic2.colRect.Height = bulletSonic2.image.Height;      
        bulletSonic2.colRect.Width = bulletSonic2.image.Width;
		bulletSonic2.pos.X = 0;
		bulletSonic2.pos.Y = -(player1Texture[2].halfHeight + bulletSonic2.image.halfHeight);
		bulletSonic2.blend = BlendState.AlphaBlend;
	    
		bulletSonic3 = new CBulletType();
		bulletSonic3.shootSpeed = 0.7f;
		bulletSonic3.sound = sonicShot;
        bulletSonic3.glow = sonic3GlowTexture;
        bulletSonic3.glowOrigin = sonic3GlowOrigin;
		bulletSonic3.damage = 600;
		bulletSonic3.type = EITEM.SONIC;
		bulletSonic3.moveSpeed = 500;
		bulletSonic3.doNotDestroy = true;
		MathHelper.getSinCos(-(float)(Math.PI/2) + bulletSonic3.rotation, bulletSonic3.moveSpeed , bulletSonic3.velocity); //up
		bulletSonic3.image = Content.LoadTexture2D("gfx/bullets/sonic/3");
		bulletSonic3.origin.X = bulletSonic3.image.halfWidth;
		bulletSonic3.origin.Y = bulletSonic3.image.halfHeight;
		bulletSonic3.colRect.X = -bulletSonic3.image.halfWidth;
        bulletSonic3.colRect.Y = -bulletSonic3.image.halfHeight;
        bulletSonic3.colRect.Height = bulletSonic3.image.Height;      
        bulletSonic3.colRect.Width = bulletSonic3.image.Width;
		bulletSonic3.pos.X = 0;
		bulletSonic3.pos.Y = -(player1Texture[2].halfHeight + bulletSonic3.image.halfHeight);
		bulletSonic3.blend = BlendState.AlphaBlend;
		
	    //Homing MissileInit
		bulletRocket = new CBulletType();
		bulletRocket.shootSpeed = 1;
		bulletRocket.sound = gunShot;
		bulletRocket.hasTail = true;
		bulletRocket.damage = 1000;
		bulletRocket.type = EITEM.ROCKET;
		// The only homing type; setItemToPlayer gives it to a player as the second bullet type.
		bulletRocket.homing = true;
	    bulletRocket.moveSpeed = 1000;
		MathHelper.getSinCos(-(float)(Math.PI/2) + bulletRocket.rotation, bulletRocket.moveSpeed , bulletRocket.velocity); //up
		
		bulletRocket.rotationsSpeed = 5;
		
		bulletRocket.image = Content.LoadTexture2D("gfx/player/rocket/1");
	    bulletRocket.origin.X = bulletRocket.image.halfWidth;	        
	    bulletRocket.origin.Y = bulletRocket.image.halfHeight;
	    bulletRocket.colRect.X = -bulletRocket.image.halfWidth;
        bulletRocket.colRect.Y = -bulletRocket.image.halfHeight;
        bulletRocket.colRect.Height = bulletRocket.image.Height;      
        bulletRocket.colRect.Width = bulletRocket.image.Width;
	    bulletRocket.pos.X = 0;
	    bulletRocket.pos.Y = -(player1Texture[2].halfHeight + bulletRocket.image.halfHeight);
	    /////////////////////
		
	    //Shield
	    shieldTexture = Content.LoadTexture2D("gfx/shield");
	    shieldOrigin = new Vector2(shieldTexture.halfWidth,shieldTexture.halfHeight);


	    //Health
	    healthDotTexture = Content.LoadTexture2D("gfx/healthDot");
		// Health dots sit 20 units below the life marks.
		healthStart = new Vector2(700,mainGame.tileSafeArea.Y + 30);
		lifeStart = new Vector2(700,mainGame.tileSafeArea.Y + 10);

		healthStart1 = new Vector2(650,mainGame.tileSafeArea.Y + 40);
		lifeStart1 = new Vector2(650,mainGame.tileSafeArea.Y + 20);
		
		healthStart2 = new Vector2(1150,mainGame.tileSafeArea.Y + 40);		
		

		
	    //Animation enginefire
	    trailAnim = new CAnimObject(mainGame);
	    trailAnim.init("gfx/player/trail",50,-1);
	    

	    
	    
	    //Create Player
		player1 = new CPlayer(mainGame,player1Texture,trailAnim,bulletGun,null);
		// The player starts with three smart bombs.
		player1.addSmartBomb(3);
		// With levelXOffset -256 the player starts at X 1280.
		player1.endPos.X = player1.pos.X = 1024 - levelXOffset;
		// The target Y is two ship heights above the safe area's bottom edge, while the start Y is
		// 1000 below that edge.
		player1.endPos.Y = mainGame.tileSafeArea.Height + mainGame.tileSafeArea.Y - player1.image[2].Height * 2;

		player1.pos.Y = mainGame.tileSafeArea.Height + mainGame.tileSafeArea.Y + 1000;
		
		CAnimObject companionAnim = new CAnimObject(mainGame);
		companionAnim.init("gfx/player/companion", 10, -1);
		// The companion is built before its template animation is disposed.
		companion1 = new CCompanion(mainGame,companionAnim,bulletGunCompanion);
		companionAnim.dispose();
    	
		//Initialize Particles
		particleTexture = Content.LoadTexture2D("gfx/particle/glow1");
		particleTextureGlow2 = Content.LoadTexture2D("gfx/particle/glow2");
		particleTextureGlow3 = Content.LoadTexture2D("gfx/particle/glow3");
		particleSmokeTexture = Content.LoadTexture2D("gfx/particle/smoke");
		particleImpact1Texture = Content.LoadTexture2D("gfx/particle/impact1");
		particleBlastWaveTexture = Content.LoadTexture2D("gfx/particle/blastwave");

		particleHitShieldAnim = new CAnimObject(mainGame);
    	particleHitShieldAnim.init("gfx/particle/hitShield", 10, 1);

		//Inititalize bulletArray
		bulletArray = new CBullet[bulletArraySize];
		// The bullet pool; every slot starts free and addBullet hands them out by inQueue.
		for(int i=0;i<bulletArraySize;i++)
			{
				bulletArray[i] = new CBullet(mainGame);
				bulletArray[i].isThere = false;
			}

		//ENEMY1
		enemy1Anim = new CAnimObject(mainGame);
		enemy1Anim.init("gfx/enemy1",5,-1);
		enemy1Array = new CEnemy1[enemy1ArraySize];
		
		// The enemy bullet types are created empty here so the pools below can store references to
		// them; they are configured after the pools, and since the same objects are shared, those
		// settings reach every enemy.
		bulletGunEnemy1 = new CBulletType();
		
		bulletGunEnemy3 = new CBulletType();
		bulletGunEnemy5 = new CBulletType();
		bulletGunEnemy13 = new CBulletType();
		
		bulletGunBoss1 = new CBulletType();
		bulletGunBoss2_1 = new CBulletType();
		bulletGunBoss2_2 = new CBulletType();
		bulletGunBoss2_3 = new CBulletType();
		bulletGunBoss3 = new CBulletType();
		bulletGunBoss3_1 = new CBulletType();
		
		bulletGunTower2 = new CBulletType();
		bulletGunTower5 = new CBulletType();
		bulletGunTower7 = new CBulletType();
		bulletGunTower8 = new CBulletType();
		
		bulletGunEnemyFast = new CBulletType();
		bulletGunEnemyFaster = new CBulletType();
		
		for(int i=0;i<enemy1ArraySize;i++)
		{
			enemy1Array[i] = new CEnemy1(mainGame);
			enemy1Array[i].bulletType = bulletGunEnemy1;
			// Each slot gets its own animation built from the shared template.
			enemy1Array[i].anim = new CAnimObject(enemy1Anim,mainGame);
			enemy1Array[i].isThere = false;
		}
		
		// Trial mode builds no enemy type 2 pool, so enemy2Array stays null and hotspots of those
		// types can't be served there.
		if (!mainGame.isTrial) {
			//ENEMYTYPE2
			enemy2Anim = new CAnimObject(mainGame);
			enemy2Anim.init("gfx/enemy2",5,-1);
			enemy2Array = new CEnemy2[enemy2ArraySize];
			for(int i=0;i<enemy2ArraySize;i++)
			{
				enemy2Array[i] = new CEnemy2(mainGame);
				enemy2Array[i].bulletType = bulletGunEnemyFaster;
				enemy2Array[i].anim = new CAnimObject(enemy2Anim,mainGame);
				enemy2Array[i].isThere = false;
			}
			
		}
		//ENEMYTYPE3
		enemy3Anim = new CAnimObject(mainGame);
		enemy3Anim.init("gfx/enemy3",5,-1);
		enemy3Array = new CEnemy3[enemy3ArraySize];
		for(int i=0;i<enemy3ArraySize;i++)
		{
			enemy3Array[i] = new CEnemy3(mainGame);
			enemy3Array[i].bulletType = bulletGunEnemy3;
			enemy3Array[i].anim = new CAnimObject(enemy3Anim,mainGame);
			enemy3Array[i].isThere = false;
		}
		
		if (!mainGame.isTrial) {
		//ENEMYTYPE4
			enemy4Anim = new CAnimObject(mainGame);
			enemy4Anim.init("gfx/enemy4",5,-1);
			enemy4Array = new CEnemy4[enemy4ArraySize];
			for(int i=0;i<enemy4ArraySize;i++)
				
			{
				enemy4Array[i] = new CEnemy4(mainGame);
				enemy4Array[i].bulletType = bulletGunEnemy1;
				enemy4Array[i].anim = new CAnimObject(enemy4Anim,mainGame);
				enemy4Array[i].isThere = false;
			}
			
		}
		
		//ENEMYTYPE5
		enemy5Anim = new CAnimObject(mainGame);
		enemy5Anim.init("gfx/enemy5",5,-1);
		enemy5Array = new CEnemy5[enemy5ArraySize];
		for(int i=0;i<enemy5ArraySize;i++)
		{
			enemy5Array[i] = new CEnemy5(mainGame);
			enemy5Array[i].bulletType = bulletGunEnemy5;
			enemy5Array[i].anim = new CAnimObject(enemy5Anim,mainGame);
			enemy5Array[i].isThere = false;
		}
		
		//ENEMYTYPE6
		enemy6Anim = new CAnimObject(mainGame);
		enemy6Anim.init("gfx/enemy6",5,-1);
		enemy6Array = new CEnemy6[enemy6ArraySize];
		for(int i=0;i<enemy6ArraySize;i++)
		{
			enemy6Array[i] = new CEnemy6(mainGame);
			enemy6Array[i].bulletType = bulletGunEnemy1;
			enemy6Array[i].anim = new CAnimObject(enemy6Anim,mainGame);
			enemy6Array[i].isThere = false;
		}
		//ENEMYTYPE7
		enemy7Anim = new CAnimObject(mainGame);
		enemy7Anim.init("gfx/enemy7",5,-1);
		enemy7Array = new CEnemy7[enemy7ArraySize];
		for(int i=0;i<enemy7ArraySize;i++)
		{
			enemy7Array[i] = new CEnemy7(mainGame);
			enemy7Array[i].bulletType = bulletGunEnemyFast;
			enemy7Array[i].anim = new CAnimObject(enemy7Anim,mainGame);
			enemy7Array[i].isThere = false;
		}
		if (!mainGame.isTrial) {
			//ENEMYTYPE8
			enemy8Anim = new CAnimObject(mainGame);
			enemy8Anim.init("gfx/enemy8",5,-1);
			enemy8Array = new CEnemy8[enemy8ArraySize];
			for(int i=0;i<enemy8ArraySize;i++)
			{
				enemy8Array[i] = new CEnemy8(mainGame);
				enemy8Array[i].bulletType = bulletGunEnemy1;
				enemy8Array[i].anim = new CAnimObject(enemy8Anim,mainGame);
				enemy8Array[i].isThere = false;
			}
			
		
			
			//ENEMYTYPE9
			enemy9Anim = new CAnimObject(mainGame);
			enemy9Anim.init("gfx/enemy9",5,-1);
			enemy9Array = new CEnemy9[enemy9ArraySize];
			for(int i=0;i<enemy9ArraySize;i++)
				
			{
				enemy9Array[i] = new CEnemy9(mainGame);
				enemy9Array[i].bulletType = bulletGunEnemy1;
				enemy9Array[i].anim = new CAnimObject(enemy9Anim,mainGame);
				enemy9Array[i].isThere = false;
			}
			
			//ENEMYTYPE10
			enemy10Anim = new CAnimObject(mainGame);
			enemy10Anim.init("gfx/enemy10",5,-1);
			enemy10Array = new CEnemy10[enemy10ArraySize];
			for(int i=0;i<enemy10ArraySize;i++)
				
			{
				enemy10Array[i] = new CEnemy10(mainGame);
				enemy10Array[i].bulletType = bulletGunEnemy1;
				enemy10Array[i].anim = new CAnimObject(enemy10Anim,mainGame);
				enemy10Array[i].isThere = false;
			}
			
			//ENEMYTYPE11
			enemy11Anim = new CAnimObject(mainGame);
			enemy11Anim.init("gfx/enemy11",5,-1);
			enemy11Array = new CEnemy11[enemy11ArraySize];
			for(int i=0;i<enemy11ArraySize;i++)
				
			{
				enemy11Array[i] = new CEnemy11(mainGame);
				enemy11Array[i].bulletType = bulletGunEnemyFast;
				enemy11Array[i].anim = new CAnimObject(enemy11Anim,mainGame);
				enemy11Array[i].isThere = false;
			}
			
			//ENEMYTYPE12
			enemy12Anim = new CAnimObject(mainGame);
			enemy12Anim.init("gfx/enemy12",5,-1);
			enemy12Array = new CEnemy12[enemy12ArraySize];
			for(int i=0;i<enemy12ArraySize;i++)
				
			{
				enemy12Array[i] = new CEnemy12(mainGame);
				enemy12Array[i].bulletType = bulletGunEnemy1;
				enemy12Array[i].anim = new CAnimObject(enemy12Anim,mainGame);
				enemy12Array[i].isThere = false;
			}
			
			//ENEMYTYPE13
			enemy13Anim = new CAnimObject(mainGame);
			enemy13Anim.init("gfx/enemy13",5,-1);
			enemy13Array = new CEnemy13[enemy13ArraySize];
			for(int i=0;i<enemy13ArraySize;i++)
				
			{
				enemy13Array[i] = new CEnemy13(mainGame);
				enemy13Array[i].bulletType = bulletGunEnemy13;
				enemy13Array[i].anim = new CAnimObject(enemy13Anim,mainGame);
				enemy13Array[i].isThere = false;
			}
			
			//Enemy Type 14 Snake
			//Initialize Textures
			enemy14Texture = new Texture2D[3];
			enemy14Texture[0] = Content.LoadManagedTexture2D("gfx/enemy14/head");
			enemy14Texture[1] = Content.LoadManagedTexture2D("gfx/enemy14/body");
			enemy14Texture[2] = Content.LoadManagedTexture2D("gfx/enemy14/bodyEnd");
			
			// Snake slots get no animation; they share enemy14Texture.
			enemy14Array = new CEnemy14[enemy14ArraySize];
			for(int i=0;i<enemy14ArraySize;i++)
				
			{
				enemy14Array[i] = new CEnemy14(mainGame);
				enemy14Array[i].bulletType = bulletGunEnemy1;
				enemy14Array[i].isThere = false;
			}
			
			//BOSSES
			enemyBoss1Array = new CEnemyBoss1[enemyBoss1ArraySize];
			for(int i=0;i<enemyBoss1ArraySize;i++)
			{
				enemyBoss1Array[i] = new CEnemyBoss1(mainGame);
				enemyBoss1Array[i].bulletType = bulletGunBoss1;
				enemyBoss1Array[i].isThere = false;
			}
			
			
			enemyBoss2Array = new CEnemyBoss2[enemyBoss2ArraySize];
			for(int i=0;i<enemyBoss2ArraySize;i++)
			{
				
				
				enemyBoss2Array[i] = new CEnemyBoss2(mainGame);
				// Both boss 2 pools start with bulletGunBoss2_1.
				enemyBoss2Array[i].bulletType = bulletGunBoss2_1;
				enemyBoss2Array[i].isThere = false;
			}
			
			enemyBoss2bArray = new CEnemyBoss2b[enemyBoss2bArraySize];
			for(int i=0;i<enemyBoss2bArraySize;i++)
			{
				enemyBoss2bArray[i] = new CEnemyBoss2b(mainGame);
				enemyBoss2bArray[i].bulletType = bulletGunBoss2_1;
				enemyBoss2bArray[i].isThere = false;
			}

			
			enemyBoss3Array = new CEnemyBoss3[enemyBoss3ArraySize];
			for(int i=0;i<enemyBoss3ArraySize;i++)
			{
				
				enemyBoss3Array[i] = new CEnemyBoss3(mainGame);
				enemyBoss3Array[i].bulletType = bulletGunBoss3_1;
				// Boss 3 has a second bullet type, bulletGunBoss3, stored as bulletHeartType.
				enemyBoss3Array[i].bulletHeartType = bulletGunBoss3;
				enemyBoss3Array[i].isThere = false;
			}		
			
			//////////////////// BOSS 1
			//////////////////////////////
	    	boss1Texture = new Texture2D[4];
	    	boss1Texture[0] = Content.LoadManagedTexture2D("gfx/boss1/1");
	    	boss1Texture[1] = Content.LoadManagedTexture2D("gfx/boss1/2");
	    	boss1Texture[2] = Content.LoadManagedTexture2D("gfx/boss1/3");
	    	boss1Texture[3] = Content.LoadManagedTexture2D("gfx/boss1/4");
	    	
	    	//////////////////// BOSS 2
		    //////////////////////////////
	    	boss2Texture = new Texture2D[9];
	    	boss2Texture[0] = Content.LoadManagedTexture2D("gfx/boss2/1/head");
	    	boss2Texture[1] = Content.LoadManagedTexture2D("gfx/boss2/1/body");
	    	boss2Texture[2] = Content.LoadManagedTexture2D("gfx/boss2/1/bodyEnd");
	    	
	    	
			// Corner coordinates of three boxes: head from (185, 0) to (538, 598), body from (86,
			// 0) to (443, 434), body end from (84, 43) to (330, 419).
			boss2BoundingBoxHead.setPos(0,(185 - (0)	) ,(0		+		0) 	);
			boss2BoundingBoxHead.setPos(1,(538 - (0)	) ,(0		+		0)	);
			boss2BoundingBoxHead.setPos(2,(538 - (0)	) ,(598 	+   	0)	);
			boss2BoundingBoxHead.setPos(3,(185 - (0)	) ,(598 	+   	0)	);
			
			boss2BoundingBoxBody.setPos(0,(86 - (0)	) ,(0		+		0)	);
			boss2BoundingBoxBody.setPos(1,(443 - (0)	) ,(0		+   	0)	);
			boss2BoundingBoxBody.setPos(2,(443 - (0)	) ,(434 	+		0)	);
			boss2BoundingBoxBody.setPos(3,(86 - (0)	) ,(434 	+		0)	);
			
			boss2BoundingBoxBodyEnd.setPos(0,(84 - (0)	) ,(43	+   0)	);
			boss2BoundingBoxBodyEnd.setPos(1,(330 - (0)	) ,(43 	+		0)	);
			boss2BoundingBoxBodyEnd.setPos(2,(330 - (0)	) ,(419 	+		0) 	);
			boss2BoundingBoxBodyEnd.setPos(3,(84 - (0)	) ,(419 	+		0)	);
	    	
	    	boss2Texture[3] = Content.LoadManagedTexture2D("gfx/boss2/2/head");
	    	boss2Texture[4] = Content.LoadManagedTexture2D("gfx/boss2/2/body");
	    	boss2Texture[5] = Content.LoadManagedTexture2D("gfx/boss2/2/bodyEnd");

	    	boss2Texture[6] = Content.LoadManagedTexture2D("gfx/boss2/3/head");
	    	boss2Texture[7] = Content.LoadManagedTexture2D("gfx/boss2/3/body");
	    	boss2Texture[8] = Content.LoadManagedTexture2D("gfx/boss2/3/bodyEnd");
	    	
	    	/////////////////////////////
	    	boss2bTexture = new Texture2D[3];
	    	boss2bTexture[0] = Content.LoadManagedTexture2D("gfx/boss2back/head");
	    	boss2bTexture[1] = Content.LoadManagedTexture2D("gfx/boss2back/body");
	    	boss2bTexture[2] = Content.LoadManagedTexture2D("gfx/boss2back/bodyEnd");
	    	
	    	
	    	//BOSS 3
	    	boss3Texture = new Texture2D[13];
	    	// Indexed by CEnemyBoss3.EPARTS ordinals, so the array of 13 must be longer than every
	    	// ordinal used here.
	    	boss3Texture[CEnemyBoss3.EPARTS.BOSS3_BOTTOM.ordinal()]    = Content.LoadManagedTexture2D("gfx/boss3/bottom");
	    	boss3Texture[CEnemyBoss3.EPARTS.BOSS3_LEFT1SIDE.ordinal()]  	= Content.LoadManagedTexture2D("gfx/boss3/left1");
	    	boss3Texture[CEnemyBoss3.EPARTS.BOSS3_LEFT2SIDE.ordinal()]  	= Content.LoadManagedTexture2D("gfx/boss3/left2");
	    	boss3Texture[CEnemyBoss3.EPARTS.BOSS3_LEFT3SIDE.ordinal()]  	= Content.LoadManagedTexture2D("gfx/boss3/left3");
	    	
	    	boss3Texture[CEnemyBoss3.EPARTS.BOSS3_RIGHT1SIDE.ordinal()]  		= Content.LoadManagedTexture2D("gfx/boss3/right1");
	    	boss3Texture[CEnemyBoss3.EPARTS.BOSS3_RIGHT2SIDE.ordinal()]  		= Content.LoadManagedTexture2D("gfx/boss3/right2");
	    	boss3Texture[CEnemyBoss3.EPARTS.BOSS3_RIGHT3SIDE.ordinal()]  		= Content.LoadManagedTexture2D("gfx/boss3/right3");

	    	boss3Texture[CEnemyBoss3.EPARTS.BOSS3_TOP.ordinal()]    = Content.LoadManagedTexture2D("gfx/boss3/top");
	    	boss3Texture[CEnemyBoss3.EPARTS.BOSS3_LEFT1SIDED.ordinal()] 	= Content.LoadManagedTexture2D("gfx/boss3/left1d");
	    	boss3Texture[CEnemyBoss3.EPARTS.BOSS3_LEFT2SIDED.ordinal()]  	= Content.LoadManagedTexture2D("gfx/boss3/left2d");
	    	boss3Texture[CEnemyBoss3.EPARTS.BOSS3_TOPD.ordinal()]  	= Content.LoadManagedTexture2D("gfx/boss3/topd");
	    	
	    	boss3Texture[CEnemyBoss3.EPARTS.BOSS3_RIGHT1SIDED.ordinal()]  		= Content.LoadManagedTexture2D("gfx/boss3/right1d");
	    	boss3Texture[CEnemyBoss3.EPARTS.BOSS3_RIGHT2SIDED.ordinal()]  		= Content.LoadManagedTexture2D("gfx/boss3/right2d");
	    	
	    	
	    	//Init Towers
	    	/// Tower 1
	    	tower1Texture = Content.LoadManagedTexture2D("gfx/tower1/canon");
	    	tower1StandTexture = Content.LoadManagedTexture2D("gfx/tower1/stand");
	    	enemyTower1Array = new CEnemyTower1[enemyTower1ArraySize];
			for(int i=0;i<enemyTower1ArraySize;i++)
			{
				enemyTower1Array[i] = new CEnemyTower1(mainGame);
				enemyTower1Array[i].bulletType = bulletGunEnemy1;
				enemyTower1Array[i].isThere = false;
			}
			
		}
    	/// Tower 2
    	tower2Texture = Content.LoadManagedTexture2D("gfx/tower2/canon");
    	// From here towers 2 and 3 are built in every mode; the trial-only block closed after
    	// tower 1.
    	tower2StandTexture = Content.LoadManagedTexture2D("gfx/tower2/stand");
    	tower2StandDeadTexture = Content.LoadManagedTexture2D("gfx/tower2/standDead");
    	enemyTower2Array = new CEnemyTower2[enemyTower2ArraySize];
		for(int i=0;i<enemyTower2ArraySize;i++)
		{
			enemyTower2Array[i] = new CEnemyTower2(mainGame);
			enemyTower2Array[i].bulletType = bulletGunTower2;
			enemyTower2Array[i].isThere = false;
		}
    	
    	/// Tower 3
    	tower3StandTexture = Content.LoadManagedTexture2D("gfx/tower3/stand");
    	tower3StandDeadTexture = Content.LoadManagedTexture2D("gfx/tower3/standDead");
    	// 63 degrees converted to radians.
    	tower3BulletRotationsOffset = MathHelper.toRadians(63);
    	enemyTower3Array = new CEnemyTower3[enemyTower3ArraySize];
		for(int i=0;i<enemyTower3ArraySize;i++)
		{
			enemyTower3Array[i] = new CEnemyTower3(mainGame);
			enemyTower3Array[i].bulletType = bulletGunEnemy1;
			enemyTower3Array[i].isThere = false;
		}
		// Towers 4 to 9 are skipped in trial mode.
		if (!mainGame.isTrial) {
		
			/// Tower 4
			tower4Texture = Content.LoadManagedTexture2D("gfx/tower4/canon");
			tower4StandTexture = Content.LoadManagedTexture2D("gfx/tower4/stand");
			enemyTower4Array = new CEnemyTower4[enemyTower4ArraySize];
			for(int i=0;i<enemyTower4ArraySize;i++)
			{
				enemyTower4Array[i] = new CEnemyTower4(mainGame);
				enemyTower4Array[i].bulletType = bulletGunEnemy1;
				enemyTower4Array[i].isThere = false;
			}
			
			/// Tower 5
			tower5StandTexture = Content.LoadManagedTexture2D("gfx/tower5/stand");
			tower5StandDeadTexture = Content.LoadManagedTexture2D("gfx/tower5/standDeath");
			enemyTower5Array = new CEnemyTower5[enemyTower5ArraySize];
			for(int i=0;i<enemyTower5ArraySize;i++)
			{
				enemyTower5Array[i] = new CEnemyTower5(mainGame);
				enemyTower5Array[i].bulletType = bulletGunTower5;
				enemyTower5Array[i].isThere = false;
			}
			
			
	    	/// Tower 6
	    	tower6Texture = Content.LoadManagedTexture2D("gfx/tower6/canon");
			tower6StandTexture = Content.LoadManagedTexture2D("gfx/tower6/stand");
			enemyTower6Array = new CEnemyTower6[enemyTower6ArraySize];
			for(int i=0;i<enemyTower6ArraySize;i++)
			{
				enemyTower6Array[i] = new CEnemyTower6(mainGame);
				enemyTower6Array[i].bulletType = bulletGunEnemy1;
				enemyTower6Array[i].isThere = false;
			}
			
	    	/// Tower 7
			tower7Texture = Content.LoadManagedTexture2D("gfx/tower7/canon");
			tower7StandTexture = Content.LoadManagedTexture2D("gfx/tower7/stand");
			enemyTower7Array = new CEnemyTower7[enemyTower7ArraySize];
			for(int i=0;i<enemyTower7ArraySize;i++)
			{
				enemyTower7Array[i] = new CEnemyTower7(mainGame);
				enemyTower7Array[i].bulletType = bulletGunTower7;
				enemyTower7Array[i].isThere = false;
			}
			/// Tower 8
			tower8Texture = Content.LoadManagedTexture2D("gfx/tower8/canon");
			tower8StandTexture = Content.LoadManagedTexture2D("gfx/tower8/stand");
			enemyTower8Array = new CEnemyTower8[enemyTower8ArraySize];
			for(int i=0;i<enemyTower8ArraySize;i++)
			{
				enemyTower8Array[i] = new CEnemyTower8(mainGame);
				enemyTower8Array[i].bulletType = bulletGunTower8;
				enemyTower8Array[i].isThere = false;
			}
			
	    	/// Tower 9
			tower9Texture = Content.LoadManagedTexture2D("gfx/tower9/1");
			enemyTower9Array = new CEnemyTower9[enemyTower9ArraySize];
			for(int i=0;i<enemyTower9ArraySize;i++)
			{
				enemyTower9Array[i] = new CEnemyTower9(mainGame);
				enemyTower9Array[i].bulletType = bulletGunEnemy1;
				enemyTower9Array[i].isThere = false;
			}
		}
			
		//Init Blocks
    	/// Block 1
		block1Texture = Content.LoadManagedTexture2D("gfx/blockAsteroid1");
		block1Array = new CBlock1[block1ArraySize];
		for(int i=0;i<block1ArraySize;i++)
		{
			block1Array[i] = new CBlock1(mainGame);
			block1Array[i].isThere = false;
		}
    	/// Block 2
		block2Texture = Content.LoadManagedTexture2D("gfx/blockAsteroid2");
		block2Array = new CBlock2[block2ArraySize];
		for(int i=0;i<block2ArraySize;i++)
		{
			block2Array[i] = new CBlock2(mainGame);
			block2Array[i].isThere = false;
		}
		
    	/// Block 3
		block3Texture = Content.LoadManagedTexture2D("gfx/blockAsteroid3");
		block3Array = new CBlock3[block3ArraySize];
		for(int i=0;i<block3ArraySize;i++)
		{
			block3Array[i] = new CBlock3(mainGame);
			block3Array[i].isThere = false;
		}
		// Blocks 4 to 10 are skipped in trial mode; block 10 has no texture loaded here.
		if (!mainGame.isTrial) {
	    	/// Block 4
			block4Texture = Content.LoadManagedTexture2D("gfx/blockOrganics1");
			block4Array = new CBlock4[block4ArraySize];
			for(int i=0;i<block4ArraySize;i++)
			{
				block4Array[i] = new CBlock4(mainGame);
				block4Array[i].isThere = false;
			}
			
	    	/// Block 5
			block5Texture = Content.LoadManagedTexture2D("gfx/blockOrganics2");
			block5Array = new CBlock5[block5ArraySize];
			for(int i=0;i<block5ArraySize;i++)
			{
				block5Array[i] = new CBlock5(mainGame);
				block5Array[i].isThere = false;
			}
	    	/// Block 6
			block6Texture = Content.LoadManagedTexture2D("gfx/blockOrganics3");
			block6Array = new CBlock6[block6ArraySize];
			for(int i=0;i<block6ArraySize;i++)
			{
				block6Array[i] = new CBlock6(mainGame);
				block6Array[i].isThere = false;
			}
			
	    	/// Block 7
			block7Texture = Content.LoadManagedTexture2D("gfx/blockLava1");
			block7Array = new CBlock7[block7ArraySize];
			for(int i=0;i<block7ArraySize;i++)
			{
				block7Array[i] = new CBlock7(mainGame);
				block7Array[i].isThere = false;
			}
	    	/// Block 8
			block8Texture = Content.LoadManagedTexture2D("gfx/blockLava2");
			block8Array = new CBlock8[block8ArraySize];
			for(int i=0;i<block8ArraySize;i++)
			{
				block8Array[i] = new CBlock8(mainGame);
				block8Array[i].isThere = false;
			}
			
	    	/// Block 9
			block9Texture = Content.LoadManagedTexture2D("gfx/blockLava3");
			block9Array = new CBlock9[block9ArraySize];
			for(int i=0;i<block9ArraySize;i++)
			{
				block9Array[i] = new CBlock9(mainGame);
				block9Array[i].isThere = false;
			}
	    	/// Block 10
			block10Array = new CBlock10[block10ArraySize];
			for(int i=0;i<block10ArraySize;i++)
			{
				block10Array[i] = new CBlock10(mainGame);
				block10Array[i].isThere = false;
			}
		}
	    
	    //Init Bullet Round
		
		bulletRoundArray = new CBulletRound[bulletArraySize];
		// One ring slot per possible bullet; createBulletRound indexes this array by queue length.
		for(int i=0;i<bulletArraySize;i++)
		{
			bulletRoundArray[i] = new CBulletRound();
		}
				
		// Fills the bulletGunEnemy1 object the pools already reference; rotation PI and a positive
		// velocity.Y make it fly down the screen, opposite to player shots.
		bulletGunEnemy1.sound = gunShot;
		bulletGunEnemy1.shootSpeed = 2;
		bulletGunEnemy1.damage = 5;
		bulletGunEnemy1.type = EITEM.GUN;
		bulletGunEnemy1.moveSpeed = 700;
		bulletGunEnemy1.rotation = (float) Math.PI;
		bulletGunEnemy1.velocity.Y = bulletGunEnemy1.moveSpeed;
		bulletGunEnemy1.anim = new CAnimObject(mainGame);
		bulletGunEnemy1.anim.init("gfx/bullets/enemyDefault", 5, -1);
		// The image is the animation's current frame, used for sizing the origin and collision
		// box.
		bulletGunEnemy1.image = bulletGunEnemy1.anim.getTexture();
		
		bulletGunEnemy1.origin.X = bulletGunEnemy1.image.halfWidth;
		bulletGunEnemy1.origin.Y = bulletGunEnemy1.image.halfHeight;
		bulletGunEnemy1.colRect.X = -bulletGunEnemy1.image.halfWidth;
        bulletGunEnemy1.colRect.Y = -bulletGunEnemy1.image.halfHeight;
        bulletGunEnemy1.colRect.Height = bulletGunEnemy1.image.Height;      
        bulletGunEnemy1.colRect.Width = bulletGunEnemy1.image.Width;
		bulletGunEnemy1.pos.X = 0;
		bulletGunEnemy1.pos.Y = 0;
		
		// copy is called first so the settings after it are what remain.
		bulletGunEnemy5.copy(bulletGunEnemy1);
		bulletGunEnemy5.shootSpeed = 1;
		bulletGunEnemy5.moveSpeed = 1500;
		bulletGunEnemy5.rotation = 0;
		
		bulletGunEnemy13.copy(bulletGunEnemy1);
		// damageAll lets these shots hit enemies as well, through update's bullet check.
		bulletGunEnemy13.damageAll = true;
		bulletGunEnemy13.damage = 101;

		bulletGunBoss3.copy(bulletGunEnemy1);
		bulletGunBoss3.shootSpeed = 0.2f;
				
		bulletGunBoss3_1.copy(bulletGunEnemy1);
		bulletGunBoss3_1.shootSpeed = 0.2f;
		bulletGunBoss3_1.anim = new CAnimObject(mainGame);
		bulletGunBoss3_1.anim.init("gfx/bullets/boss3_1", 15, -1);
		bulletGunBoss3_1.image = bulletGunBoss3_1.anim.getTexture();
		bulletGunBoss3_1.origin.X = bulletGunBoss3_1.image.halfWidth;
		bulletGunBoss3_1.origin.Y = bulletGunBoss3_1.image.halfHeight;
		bulletGunBoss3_1.colRect.X = -bulletGunBoss3_1.image.halfWidth;
        bulletGunBoss3_1.colRect.Y = -bulletGunBoss3_1.image.halfHeight;
        bulletGunBoss3_1.colRect.Height = bulletGunBoss3_1.image.Height;      
        bulletGunBoss3_1.colRect.Width = bulletGunBoss3_1.image.Width;
		bulletGunBoss3_1.damage = 20;
		bulletGunBoss3_1.blend = BlendState.Additive;

		bulletGunTower2.copy(bulletGunEnemy1);
		bulletGunTower2.shootSpeed = 0.3f;
		
		// bulletGunTower7 is configured from scratch and then serves as the template for tower 8,
		// the fast enemy gun and boss 1.
		bulletGunTower7.sound = gunShot;
		bulletGunTower7.damage = 5;
		bulletGunTower7.blend = BlendState.Additive;
		bulletGunTower7.type = EITEM.GUN;
		bulletGunTower7.moveSpeed = 700;
		bulletGunTower7.rotation = 0;
		bulletGunTower7.velocity.Y = bulletGunTower7.moveSpeed;
		bulletGunTower7.image = Content.LoadManagedTexture2D("gfx/bullets/bullet02");
		bulletGunTower7.origin.X = bulletGunTower7.image.halfWidth;
		bulletGunTower7.origin.Y = bulletGunTower7.image.halfHeight;
		bulletGunTower7.colRect.X = -bulletGunTower7.image.halfWidth;
        bulletGunTower7.colRect.Y = -bulletGunTower7.image.halfHeight;
        bulletGunTower7.colRect.Height = bulletGunTower7.image.Height;      
        bulletGunTower7.colRect.Width = bulletGunTower7.image.Width;
		bulletGunTower7.pos.X = 0;
		bulletGunTower7.pos.Y = 0;
		
		bulletGunTower7.moveSpeed = 800;
		bulletGunTower7.shootSpeed = 1f;
		
		bulletGunTower8.copy(bulletGunTower7);
		bulletGunTower8.moveSpeed = 800;
		bulletGunTower8.image = Content.LoadManagedTexture2D("gfx/bullets/bullet03");

		bulletGunTower8.origin.X = bulletGunTower8.image.halfWidth;
		bulletGunTower8.origin.Y = bulletGunTower8.image.halfHeight;
		bulletGunTower8.colRect.X = -bulletGunTower8.image.halfWidth;
        bulletGunTower8.colRect.Y = -bulletGunTower8.image.halfHeight;
        bulletGunTower8.colRect.Height = bulletGunTower8.image.Height;      
        bulletGunTower8.colRect.Width = bulletGunTower8.image.Width;
        bulletGunTower8.shootSpeed = 1f;
		
		tower7FireTexture = Content.LoadManagedTexture2D("gfx/tower7/fire");
		tower7FireOrigin = new Vector2(tower7FireTexture.halfWidth,tower7FireTexture.halfHeight);
		
		tower8FireTexture = Content.LoadManagedTexture2D("gfx/tower8/fire");
		// Tower 8's fire origin is 70 above its texture's center.
		tower8FireOrigin = new Vector2(tower8FireTexture.halfWidth,tower8FireTexture.halfHeight-70);
		
		
		bulletGunEnemyFaster.copy(bulletGunEnemy1);
		bulletGunEnemyFaster.shootSpeed = 0.1f;
		bulletGunEnemyFaster.moveSpeed = 600;
		bulletGunEnemyFaster.rotation = 0;
		
		bulletGunEnemyFast.copy(bulletGunTower7);
		bulletGunEnemyFast.shootSpeed = 0.2f;
		bulletGunEnemyFast.moveSpeed = 600;
		bulletGunEnemyFast.rotation = 0;
		
		bulletGunBoss1.copy(bulletGunTower7);
		bulletGunBoss1.shootSpeed = 0.2f;
		bulletGunBoss1.shootSpeed = 0.3f;
		bulletGunBoss1.moveSpeed = 2000;
		bulletGunBoss1.damage = 20;
	    
		bulletGunBoss2_1.sound = gunShot;
		bulletGunBoss2_1.shootSpeed = 0.3f;
		bulletGunBoss2_1.damage = 20;
		bulletGunBoss2_1.type = EITEM.GUN;
		bulletGunBoss2_1.moveSpeed = 1000;
		bulletGunBoss2_1.rotation = (float) Math.PI;
		bulletGunBoss2_1.velocity.Y = bulletGunBoss2_1.moveSpeed;
		bulletGunBoss2_1.anim = new CAnimObject(mainGame);
		bulletGunBoss2_1.anim.init("gfx/bullets/boss2_3", 15, -1);
		
		bulletGunBoss2_1.image = bulletGunBoss2_1.anim.getTexture();
		bulletGunBoss2_1.origin.X = bulletGunBoss2_1.image.halfWidth;
		bulletGunBoss2_1.origin.Y = bulletGunBoss2_1.image.halfHeight;
		bulletGunBoss2_1.colRect.X = -bulletGunBoss2_1.image.halfWidth;
        bulletGunBoss2_1.colRect.Y = -bulletGunBoss2_1.image.halfHeight;
        bulletGunBoss2_1.colRect.Height = bulletGunBoss2_1.image.Height;      
        bulletGunBoss2_1.colRect.Width = bulletGunBoss2_1.image.Width;
		bulletGunBoss2_1.pos.X = 0;
		bulletGunBoss2_1.pos.Y = 0;
		
		bulletGunBoss2_2.copy(bulletGunBoss2_1);
		bulletGunBoss2_2.damage = 50;
		bulletGunBoss2_2.anim = new CAnimObject(mainGame);
		bulletGunBoss2_2.anim.init("gfx/bullets/boss2_1", 15, -1);
		bulletGunBoss2_2.image = bulletGunBoss2_2.anim.getTexture();
		bulletGunBoss2_2.origin.X = bulletGunBoss2_2.image.halfWidth;
		bulletGunBoss2_2.origin.Y = bulletGunBoss2_2.image.halfHeight;
        // Boss 2's second bullet uses a fixed 140 by 130 collision box starting at (-70, 0), not
        // one derived from its image.
        bulletGunBoss2_2.colRect.X = -70;
        bulletGunBoss2_2.colRect.Y = 0;
        bulletGunBoss2_2.colRect.Height = 130;      
        bulletGunBoss2_2.colRect.Width = 140;
		bulletGunBoss2_2.moveSpeed = 500;
		bulletGunBoss2_2.shootSpeed = 0.2f;
		
		bulletGunBoss2_3.copy(bulletGunBoss2_1);
		bulletGunBoss2_3.damage = 10;
		bulletGunBoss2_3.anim = new CAnimObject(mainGame);
		bulletGunBoss2_3.anim.init("gfx/bullets/boss2_2", 15, -1);
		bulletGunBoss2_3.image = bulletGunBoss2_3.anim.getTexture();
		bulletGunBoss2_3.origin.X = bulletGunBoss2_3.image.halfWidth;
		bulletGunBoss2_3.origin.Y = bulletGunBoss2_3.image.halfHeight;
		bulletGunBoss2_3.colRect.X = -bulletGunBoss2_3.image.halfWidth;
        bulletGunBoss2_3.colRect.Y = -bulletGunBoss2_3.image.halfHeight;
        bulletGunBoss2_3.colRect.Height = bulletGunBoss2_3.image.Height;      
        bulletGunBoss2_3.colRect.Width = bulletGunBoss2_3.image.Width;
		bulletGunBoss2_3.moveSpeed = 1000;
		bulletGunBoss2_3.velocity.Y = bulletGunBoss2_3.moveSpeed;
		bulletGunBoss2_3.shootSpeed = 0.2f;

		bulletGunEnemy3.copy(bulletGunEnemy1);
		bulletGunEnemy3.shootSpeed = 2;
		bulletGunEnemy3.moveSpeed = 300;
	
        // Tower 5 fires bullets copied from the player's plasma type, faster (1500) and with
        // doNotScroll false.
        bulletGunTower5.copy(bulletPlasma);
		bulletGunTower5.shootSpeed = 0.75f;
		bulletGunTower5.moveSpeed = 1500;
		bulletGunTower5.doNotScroll = false;
		
		//Init Particle Emitter
	    particleEmitterArray = new CParticleEmitter[particleEmitterCount];
	    // Emitter pool of particleEmitterCount entries.
	    for(int i=0;i<particleEmitterCount;i++)
	    	{
	    	particleEmitterArray[i] = new CParticleEmitter(mainGame);
	    	}

		//Items
        itemGun = Content.LoadTexture2D("gfx/itemGun");
        itemMagma = Content.LoadTexture2D("gfx/itemMagma");
        itemLaser = Content.LoadTexture2D("gfx/itemLaser");
        itemSonic = Content.LoadTexture2D("gfx/itemSonic");
        itemPlasma = Content.LoadTexture2D("gfx/itemPlasma");
        itemBomb = Content.LoadTexture2D("gfx/itemBomb");
        item1Up = Content.LoadTexture2D("gfx/item1Up");
        itemRocket = Content.LoadTexture2D("gfx/itemRocket");
        itemCompanion = Content.LoadTexture2D("gfx/itemCompanion");
        itemShield = Content.LoadTexture2D("gfx/itemShield");
        itemHealth   = Content.LoadTexture2D("gfx/itemHealth");

        // Pickup sounds played by setItemToPlayer.
        itemGunSnd = new CTimedSound(new CSound(mainGame,"snd/gun"));
        itemBombSnd = new CTimedSound(new CSound(mainGame,"snd/bomb"));
        itemMagmaSnd = new CTimedSound(new CSound(mainGame,"snd/magma"));
        itemLaserSnd = new CTimedSound(new CSound(mainGame,"snd/laser"));
        itemSonicSnd = new CTimedSound(new CSound(mainGame,"snd/sonic"));
        itemRocketSnd = new CTimedSound(new CSound(mainGame,"snd/rocket"));
        itemPlasmaSnd = new CTimedSound(new CSound(mainGame,"snd/plasma"));
        item1UpSnd = new CTimedSound(new CSound(mainGame,"snd/1up"));
        itemHealthSnd = new CTimedSound(new CSound(mainGame,"snd/powerup"));
        itemShieldSnd = new CTimedSound(new CSound(mainGame,"snd/shield"));
        itemCompanionSnd = new CTimedSound(new CSound(mainGame,"snd/companion"));

	}

	/**
	 * Pool lookup used by all getFree methods: the first slot whose isThere is false, or null when
	 * all are busy, in which case addNewHotspot skips that member. The slot isn't flagged here;
	 * addNewHotspot calls init and adds it to enemies right after.
	 */
	public CEnemy getFreeEnemy1(){
		for (int i=0;i<enemy1ArraySize;i++){
			if (!enemy1Array[i].isThere){
				return enemy1Array[i];
			}
		}
		return null;
	}
	
	public CEnemy getFreeEnemy2(){
		for (int i=0;i<enemy2ArraySize;i++){
			if (!enemy2Array[i].isThere){
				// The score is set on every fetch because slots are reused.
				enemy2Array[i].score = 100;	
				return enemy2Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeEnemy3(){
		for (int i=0;i<enemy3ArraySize;i++){
			if (!enemy3Array[i].isThere){
				enemy3Array[i].score = 100;	
				return enemy3Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeEnemy4(){
		for (int i=0;i<enemy4ArraySize;i++){
			if (!enemy4Array[i].isThere){
				enemy4Array[i].score = 50;					
				return enemy4Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeEnemy5(){
		for (int i=0;i<enemy5ArraySize;i++){
			if (!enemy5Array[i].isThere){
				enemy5Array[i].score = 200;					
				return enemy5Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeEnemy6(){
		for (int i=0;i<enemy6ArraySize;i++){
			if (!enemy6Array[i].isThere){
				enemy6Array[i].score = 20;	
				return enemy6Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeEnemy7(){
		for (int i=0;i<enemy7ArraySize;i++){
			if (!enemy7Array[i].isThere){
				// getFormationPos adds userData to this enemy's Y and raises it by 200 * frameTime
				// per call until it reaches userData2, a random target between 20 and 300, so each
				// one settles at its own depth.
				enemy7Array[i].userData = 0;
				enemy7Array[i].userData2 = mainGame.randomNext(20, 300);
				enemy7Array[i].score = 75;	
				return enemy7Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeEnemy8(){
		for (int i=0;i<enemy8ArraySize;i++){
			if (!enemy8Array[i].isThere){
				// Random spin rate from -0.5 to 0.5; getFormationRotation multiplies it by the
				// path time.
				enemy8Array[i].userData = mainGame.randomNext(-50, 50)/100f;
				enemy8Array[i].score = 40;					
				return enemy8Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeEnemy9(){
		for (int i=0;i<enemy9ArraySize;i++){
			if (!enemy9Array[i].isThere){
				enemy9Array[i].score = 20;					
				return enemy9Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeEnemy10(){
		for (int i=0;i<enemy10ArraySize;i++){
			if (!enemy10Array[i].isThere){
				enemy10Array[i].score = 15;					
				return enemy10Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeEnemy11(){
		for (int i=0;i<enemy11ArraySize;i++){
			if (!enemy11Array[i].isThere){
				enemy11Array[i].userData = 0;
				enemy11Array[i].userData2 = mainGame.randomNext(20, 300);
				enemy11Array[i].score = 75;					
				return enemy11Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeEnemy12(){
		for (int i=0;i<enemy12ArraySize;i++){
			if (!(enemy12Array[i]).isThere){
				enemy12Array[i].score = 50;					
				return enemy12Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeEnemy13(){
		for (int i = 0; i<enemy13ArraySize; i++){
			if (!enemy13Array[i].isThere){
				// userData is the spin rate; userData2 and userData3 are degree-per-time speeds
				// and userData4 and userData5 start phases that getFormationPos feeds into its
				// sine and cosine wobble.
				enemy13Array[i].userData = mainGame.randomNext(-50, 50)/100f;
				enemy13Array[i].userData2 = mainGame.randomNext(-70, 70);
				enemy13Array[i].userData3 = mainGame.randomNext(-70, 70);
				enemy13Array[i].userData4 = mainGame.randomNext(32)/10f;
				enemy13Array[i].userData5 = mainGame.randomNext(32)/10f;
				enemy13Array[i].score = 40;					
				return enemy13Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeEnemy14(){
		for (int i=0;i<enemy14ArraySize;i++){
			if (!enemy14Array[i].isThere){
				enemy14Array[i].score = 40;					
				return enemy14Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeEnemyBoss1(){
		for (int i=0;i<enemyBoss1ArraySize;i++){
			if (!enemyBoss1Array[i].isThere){
				enemyBoss1Array[i].score = 500;				
				return enemyBoss1Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeEnemyBoss2(){
		for (int i=0;i<enemyBoss2ArraySize;i++){
			if (!enemyBoss2Array[i].isThere){
				enemyBoss2Array[i].score = 1000;
				return enemyBoss2Array[i];
			}
		}
		return null;
	}		
	/**
	 * Boss 2b slots get no score here.
	 */
	public CEnemy getFreeEnemyBoss2b(){
		for (int i=0;i<enemyBoss2bArraySize;i++){
			if (!enemyBoss2bArray[i].isThere){
				return enemyBoss2bArray[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeEnemyBoss3(){
		for (int i=0;i<enemyBoss3ArraySize;i++){
			if (!enemyBoss3Array[i].isThere){
				enemyBoss3Array[i].score = 1500;				
				return enemyBoss3Array[i];
			}
		}
		return null;
	}		
	
	public CEnemy getFreeEnemyTower1(){
		for (int i=0;i<enemyTower1ArraySize;i++){
			if (!enemyTower1Array[i].isThere){
				enemyTower1Array[i].score = 50;				
				return enemyTower1Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeEnemyTower2(){
		for (int i=0;i<enemyTower2ArraySize;i++){
			if (!enemyTower2Array[i].isThere){
				enemyTower2Array[i].score = 75;				
				return enemyTower2Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeEnemyTower3(){
		for (int i=0;i<enemyTower3ArraySize;i++){
			if (!enemyTower3Array[i].isThere){
				enemyTower3Array[i].score = 50;				
				return enemyTower3Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeEnemyTower4(){
		for (int i=0;i<enemyTower4ArraySize;i++){
			if (!enemyTower4Array[i].isThere){
				enemyTower4Array[i].score = 75;				
				return enemyTower4Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeEnemyTower5(){
		for (int i=0;i<enemyTower5ArraySize;i++){
			if (!enemyTower5Array[i].isThere){
				enemyTower5Array[i].score = 100;
				return enemyTower5Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeEnemyTower6(){
		for (int i=0;i<enemyTower6ArraySize;i++){
			if (!enemyTower6Array[i].isThere){
				enemyTower6Array[i].score = 75;
				return enemyTower6Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeEnemyTower7(){
		for (int i=0;i<enemyTower7ArraySize;i++){
			if (!enemyTower7Array[i].isThere){
				enemyTower7Array[i].score = 100;
				return enemyTower7Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeEnemyTower8(){
		for (int i=0;i<enemyTower8ArraySize;i++){
			if (!enemyTower8Array[i].isThere){
				enemyTower8Array[i].score = 75;
				return enemyTower8Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeEnemyTower9(){
		for (int i=0;i<enemyTower9ArraySize;i++){
			if (!enemyTower9Array[i].isThere){
				enemyTower9Array[i].score = 40;
				return enemyTower9Array[i];
			}
		}
		return null;
	}		

	public CEnemy getFreeBlock1(){
		for (int i=0;i<block1ArraySize;i++){
			if (!block1Array[i].isThere){
				// Blocks 1 to 9 get the same spin and wobble values as enemy type 13.
				block1Array[i].userData = mainGame.randomNext(-50, 50)/100f;
				block1Array[i].userData2 = mainGame.randomNext(-70, 70);
				block1Array[i].userData3 = mainGame.randomNext(-70, 70);
				block1Array[i].userData4 = mainGame.randomNext(32)/10f;
				block1Array[i].userData5 = mainGame.randomNext(32)/10f;
				block1Array[i].score = 25;
				return block1Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeBlock2(){
		for (int i=0;i<block2ArraySize;i++){
			if (!block2Array[i].isThere){
				block2Array[i].userData = mainGame.randomNext(-50, 50)/100f;
				block2Array[i].userData2 = mainGame.randomNext(-70, 70);
				block2Array[i].userData3 = mainGame.randomNext(-70, 70);
				block2Array[i].userData4 = mainGame.randomNext(32)/10f;
				block2Array[i].userData5 = mainGame.randomNext(32)/10f;
				block2Array[i].score = 25;
				return block2Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeBlock3(){
		for (int i=0;i<block3ArraySize;i++){
			if (!block3Array[i].isThere){
				block3Array[i].userData = mainGame.randomNext(-50, 50)/100f;
				block3Array[i].userData2 = mainGame.randomNext(-70, 70);
				block3Array[i].userData3 = mainGame.randomNext(-70, 70);
				block3Array[i].userData4 = mainGame.randomNext(32)/10f;
				block3Array[i].userData5 = mainGame.randomNext(32)/10f;
				block3Array[i].score = 25;
				return block3Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeBlock4(){
		for (int i=0;i<block4ArraySize;i++){
			if (!block4Array[i].isThere){
				block4Array[i].userData = mainGame.randomNext(-50, 50)/100f;
				block4Array[i].userData2 = mainGame.randomNext(-70, 70);
				block4Array[i].userData3 = mainGame.randomNext(-70, 70);
				block4Array[i].userData4 = mainGame.randomNext(32)/10f;
				block4Array[i].userData5 = mainGame.randomNext(32)/10f;
				block4Array[i].score = 25;
				return block4Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeBlock5(){
		for (int i=0;i<block5ArraySize;i++){
			if (!block5Array[i].isThere){
				block5Array[i].userData = mainGame.randomNext(-50, 50)/100f;
				block5Array[i].userData2 = mainGame.randomNext(-70, 70);
				block5Array[i].userData3 = mainGame.randomNext(-70, 70);
				block5Array[i].userData4 = mainGame.randomNext(32)/10f;
				block5Array[i].userData5 = mainGame.randomNext(32)/10f;
				block5Array[i].score = 25;
				return block5Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeBlock6(){
		for (int i=0;i<block6ArraySize;i++){
			if (!block6Array[i].isThere){
				block6Array[i].userData = mainGame.randomNext(-50, 50)/100f;
				block6Array[i].userData2 = mainGame.randomNext(-70, 70);
				block6Array[i].userData3 = mainGame.randomNext(-70, 70);
				block6Array[i].userData4 = mainGame.randomNext(32)/10f;
				block6Array[i].userData5 = mainGame.randomNext(32)/10f;
				block6Array[i].score = 25;
				return block6Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeBlock7(){
		for (int i=0;i<block7ArraySize;i++){
			if (!block7Array[i].isThere){
				block7Array[i].userData = mainGame.randomNext(-50, 50)/100f;
				block7Array[i].userData2 = mainGame.randomNext(-70, 70);
				block7Array[i].userData3 = mainGame.randomNext(-70, 70);
				block7Array[i].userData4 = mainGame.randomNext(32)/10f;
				block7Array[i].userData5 = mainGame.randomNext(32)/10f;
				block7Array[i].score = 25;
				return block7Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeBlock8(){
		for (int i=0;i<block8ArraySize;i++){
			if (!block8Array[i].isThere){
				block8Array[i].userData = mainGame.randomNext(-50, 50)/100f;
				block8Array[i].userData2 = mainGame.randomNext(-70, 70);
				block8Array[i].userData3 = mainGame.randomNext(-70, 70);
				block8Array[i].userData4 = mainGame.randomNext(32)/10f;
				block8Array[i].userData5 = mainGame.randomNext(32)/10f;
				block8Array[i].score = 25;
				return block8Array[i];
			}
		}
		return null;
	}		
	public CEnemy getFreeBlock9(){
		for (int i=0;i<block9ArraySize;i++){
			if (!block9Array[i].isThere){
				block9Array[i].userData = mainGame.randomNext(-50, 50)/100f;
				block9Array[i].userData2 = mainGame.randomNext(-70, 70);
				block9Array[i].userData3 = mainGame.randomNext(-70, 70);
				block9Array[i].userData4 = mainGame.randomNext(32)/10f;
				block9Array[i].userData5 = mainGame.randomNext(32)/10f;
				block9Array[i].score = 25;
				return block9Array[i];
			}
		}
		return null;
	}		
	/**
	 * Block 10 gets no random values; getFormationRotation returns 0 for it.
	 */
	public CEnemy getFreeBlock10(){
		for (int i=0;i<block10ArraySize;i++){
			if (!block10Array[i].isThere){
				block10Array[i].score = 25;
				return block10Array[i];
			}
		}
		return null;
	}		

	/**
	 * Spawns hotspot.type.size members. For each index x it takes a free pool object for the type,
	 * calls init(hotspot, x) and adds it to enemies and the hotspot's own list. An exhausted pool
	 * skips that index, so spawned members keep the index of their formation slot.
	 */
	public void addNewHotspot(CHotspot hotspot)	{
		
		CEnemy newEnemy = null;
		int shooterIndex = -1;	
		
		for (int x=0; x < hotspot.type.size; x++)			
		{	
			switch (hotspot.type.type){
			case ENEMY1_FORMATION1_7:
			case ENEMY1_FORMATION1_7B:
			case ENEMY1_FORMATION2_7:
			case ENEMY1_FORMATION2_7B:
			case ENEMY1_FORMATION2_7BR:
			case ENEMY1_FORMATION3_7:
			case ENEMY1_FORMATION4_5:
			case ENEMY1_FORMATION4_7:
			case ENEMY1_FORMATION4_7B:
			case ENEMY1_FORMATION7_5:
			case ENEMY1_FORMATION7_5B:
			case ENEMY1_FORMATION8_2:
			case ENEMY1_FORMATION8_2B:
			case ENEMY1_FORMATION8_5:
			case ENEMY1_FORMATION8_5B:
			case V_FORMATION11:
				// shooterIndex is drawn once per hotspot, so every enemy of the group gets the same
				// userData.
				if (shooterIndex == -1){
					// isShooting fires only the member whose index equals userData, so one random
					// member per formation shoots; size 7 draws from randomNext(7).
					shooterIndex = mainGame.randomNext(hotspot.type.size);
				}
				
				newEnemy = getFreeEnemy1();
				if (newEnemy != null){
					newEnemy.userData = shooterIndex;
				}
				break;				
			case ENEMY2_FORMATION1_1:
			case ENEMY2_FORMATION1_1B:
			case ENEMY2_FORMATION2_1:
			case ENEMY2_FORMATION2_1B:
				newEnemy = getFreeEnemy2();
				break;
			case ENEMY3:
				newEnemy = getFreeEnemy3();
				break;
			case ENEMY4_FORMATION1_2:
			case ENEMY4_FORMATION1_2B:
			case ENEMY4_FORMATION2_1:			
			case ENEMY4_FORMATION2_1B:
			case ENEMY4_FORMATION3_2:
			case ENEMY4_FORMATION3_2B:
				newEnemy = getFreeEnemy4();
				break;	
			case ENEMY5_FORMATION1_1:
			case ENEMY5_FORMATION2_2:
				newEnemy = getFreeEnemy5();				
				break;
			case ENEMY6_FORMATION1_1:
			case ENEMY6_FORMATION2_2:
			case ENEMY6_FORMATION3_2:
			case ENEMY6_FORMATION4_2:
			case ENEMY6_FORMATION4_2B:
				newEnemy = getFreeEnemy6();				
				break;
			case ENEMY7:
				newEnemy = getFreeEnemy7();
				break;			
			case ENEMY8:
				newEnemy = getFreeEnemy8();
				break;
			case ENEMY9_FORMATION1:
				// The same shooter choice for ENEMY9 and the ENEMY10 group.
				if (shooterIndex == -1){					
					shooterIndex = mainGame.randomNext(hotspot.type.size);
				}
					
				newEnemy = getFreeEnemy9();
				if (newEnemy != null){
					newEnemy.userData = shooterIndex;
				}				
				break;
			case ENEMY10_FORMATION1_1:
			case ENEMY10_FORMATION2_2:
			case ENEMY10_FORMATION3_2:
			case ENEMY10_FORMATION4_2:
			case ENEMY10_FORMATION4_2B:
				if (shooterIndex == -1){
					shooterIndex = mainGame.randomNext(hotspot.type.size);
				}
				newEnemy = getFreeEnemy10();
				
				if (newEnemy != null){
					newEnemy.userData = shooterIndex;
				}
				break;
			case ENEMY11:
				newEnemy = getFreeEnemy11();
				break;	
			case ENEMY12_FORMATION1_7:
			case ENEMY12_FORMATION1_7B:
			case ENEMY12_FORMATION2_7:
			case ENEMY12_FORMATION2_7B:
			case ENEMY12_FORMATION2_7BR:
			case ENEMY12_FORMATION3_7:
			case ENEMY12_FORMATION4_5:
			case ENEMY12_FORMATION4_7:
			case ENEMY12_FORMATION4_7B:
			case ENEMY12_FORMATION7_5:
			case ENEMY12_FORMATION7_5B:
			case ENEMY12_FORMATION8_2:
			case ENEMY12_FORMATION8_2B:
			case ENEMY12_FORMATION8_5:
			case ENEMY12_FORMATION8_5B:
				newEnemy = getFreeEnemy12();				
				break;
			case ENEMY13:
				newEnemy = getFreeEnemy13();
				break;
			case ENEMY14_FORMATION1_1:
			case ENEMY14_FORMATION2_1:
			case ENEMY14_FORMATION3_1:
			case ENEMY14_FORMATION4_1:
			case ENEMY14_FORMATION5_1:
				newEnemy = getFreeEnemy14();
				break;
			case BOSS1_FORMATION1:
				newEnemy = getFreeEnemyBoss1();
				break;
			case BOSS2_FORMATION1:
			case BOSS2_FORMATION2:
				newEnemy = getFreeEnemyBoss2();
				break;
			case BOSS2_FORMATION3:
				newEnemy = getFreeEnemyBoss2b();
				break;
			case BOSS3_FORMATION1:
				newEnemy = getFreeEnemyBoss3();
				break;
			case TOWER_1:
				newEnemy = getFreeEnemyTower1();
				break;
			case TOWER_2:
				newEnemy = getFreeEnemyTower2();
				break;			
			case TOWER_3:
				newEnemy = getFreeEnemyTower3();
				break;			
			case TOWER_4:
				newEnemy = getFreeEnemyTower4();
				break;			
			case TOWER_5:
				newEnemy = getFreeEnemyTower5();
				break;
			case TOWER_6:
				newEnemy = getFreeEnemyTower6();
				break;
			case TOWER_7:
				newEnemy = getFreeEnemyTower7();
				break;
			case TOWER_8:
				newEnemy = getFreeEnemyTower8();
				break;
			case TOWER_9:
				newEnemy = getFreeEnemyTower9();
				break;
			case BLOCK_1:
				newEnemy = getFreeBlock1();					
				break;
			case BLOCK_2:
				newEnemy = getFreeBlock2();
				break;
			case BLOCK_3:
				newEnemy = getFreeBlock3();
				break;
			case BLOCK_4:
				newEnemy = getFreeBlock4();
				break;
			case BLOCK_5:
				newEnemy = getFreeBlock5();
				break;
			case BLOCK_6:
				newEnemy = getFreeBlock6();
				break;
			case BLOCK_7:
				newEnemy = getFreeBlock7();					
				break;
			case BLOCK_8:
				newEnemy = getFreeBlock8();
				break;
			case BLOCK_9:
				newEnemy = getFreeBlock9();
				break;
			case BLOCK_10:
				newEnemy = getFreeBlock10();
				break;
			// An unknown type spawns nothing, though the loop still runs size times.
			default:
				break;
			}
			
			if (newEnemy != null)
			{
				newEnemy.init(hotspot, x);
				enemies.add(newEnemy);
				hotspot.enemies.add(newEnemy);
			}
			
			// Cleared so a failed lookup in the next iteration isn't mistaken for this one's
			// enemy.
			newEnemy = null;
		}
		
	}
	
	/**
	 * Drops an item at the enemy's position with the caller's X speed and a random upward speed;
	 * itemtype -1 picks a random index below EITEM.END's ordinal. The item keeps the enemy's
	 * hotspot, which update uses to remove the rest of that group when one item is collected.
	 */
	public void addItem(CEnemy enemy,int itemtype, int velocityX)	{
		
		CItem item;		
		item = new CItem();
		item.isThere = true;
		
		if (itemtype == -1){
			getItemfromIndex(mainGame.randomNext(EITEM.END.ordinal()), item);
		}
		else{
			getItemfromIndex(itemtype, item);
		}
				
		item.pos.X = enemy.pos.X;		
		item.velocity.X = velocityX;
		// randomNext(500) - 1000 is negative, the direction player shots fly; a roll of 200 gives
		// -800.
		item.velocity.Y = mainGame.randomNext(500) - 1000;
		
		item.pos.Y = enemy.pos.Y;
		item.idleAngle = mainGame.randomNext(180);
		item.hotspot = enemy.hotspot;
		
		items.add(item);
	}

	/**
	 * Index order 0 gun, 1 magma, 2 plasma, 3 laser, 4 sonic, 5 health, 6 1up, 7 shield, 8
	 * companion, 9 rocket, 10 bomb; callers pass EITEM ordinals, so this order has to match the
	 * enum's.
	 */
	public void getItemfromIndex(int index, CItem item){
		
		switch (index){
		
		case 0:
			item.type = EITEM.GUN;
			item.image = itemGun;
			break;
		case 1:
			item.type = EITEM.MAGMA;
			item.image = itemMagma;
			break;
		case 2:
			item.type = EITEM.PLASMA;
			item.image = itemPlasma;
			break;
		case 3:
			item.type = EITEM.LASER;
			item.image = itemLaser;
			break;
		case 4:
			item.type = EITEM.SONIC;
			item.image = itemSonic;
			break;
		case 5:
			item.type = EITEM.HEALTH;
			item.image = itemHealth;
			break;
		case 6:
			item.type = EITEM.ONEUP;
			item.image = item1Up;
			break;
		case 7:
			item.type = EITEM.SHIELD;
			item.image = itemShield;
			break;
		case 8:
			item.type = EITEM.COMPANION;
			item.image = itemCompanion;
			break;
		case 9:
			item.type = EITEM.ROCKET;
			item.image = itemRocket;
			break;
		case 10:
			item.type = EITEM.BOMB;
			item.image = itemBomb;
			break;
		}		
		// Centers the origin on the item's image.
		item.origin.X =  item.image.halfWidth;
		item.origin.Y =  item.image.halfHeight;		
	}	
	
	/**
	 * Takes the first pooled bullet with inQueue false, aims and places it and adds it to bullets.
	 * Types in bulletList fire through recursive calls with subBullet true, which don't expand
	 * their own lists, so nesting is one level deep. With all 500 slots taken the shot is dropped,
	 * though bulletsFired still counts it.
	 */
	public void addBullet(CBulletType bulletType,Vector2 position, float angle, CPlayer player, CEnemy enemy, boolean subBullet, float time){	
		
		CBullet tmpBullet = null;
		
		if (player != null){
			// Every call with a player counts, sub-bullets included, so a four-shot gun level adds
			// 4 per shot.
			player.bulletsFired++;
		}
				
		for (int i=0;i < bulletArraySize; i++){
			if (bulletArray[i].inQueue == false){	
				
				tmpBullet = bulletArray[i];
				tmpBullet.maxTime = time;
				// inQueue is set before the recursive calls so the sub-bullets take other slots.
				tmpBullet.inQueue = true;
								
				// quarter turn offset for the sprite
				tmpBullet.rotation = bulletType.rotation + angle + 1.5707964f;				
				// Flight follows flyRotation plus the angle, while the sprite uses rotation; the
				// tilted types set both equal.
				MathHelper.getSinCos(bulletType.flyRotation + angle, bulletType.moveSpeed, tmpBullet.velocity);									

				tmpBullet.setBulletType(bulletType);
								
				tmpBullet.isThere = true;				
								
				// The type's pos is an offset from the firing position, which is how side shots
				// spread.
				tmpBullet.pos.X = position.X + tmpBullet.type.pos.X; 
				tmpBullet.pos.Y = position.Y + tmpBullet.type.pos.Y;
				
				tmpBullet.player = player;
				tmpBullet.enemy = enemy;
				
				// A bullet inherits its shooter's layer, so tower bullets draw on the tower layer;
				// player and ring shots without an enemy use 0.
				if (enemy != null){
					tmpBullet.hookId = enemy.hotspot.type.hookId;	
				}
				else
				{
					tmpBullet.hookId = 0;
				}
				
				if (!subBullet){
					for (CBulletType subType : bulletType.bulletList)					
					{			
						// Sub-bullets are added to bullets before this bullet, because this one is
						// added after the loop.
						addBullet(subType, position, angle, player, enemy, true, time);
					}
				}
				break;
			}
		}
		
		if (tmpBullet != null){
			bullets.add(tmpBullet);
		}	
	}	
	
	/**
	 * Rotation rule per hotspot type: 0 for fixed facing, userData times the path time as spin for
	 * ENEMY8, ENEMY13 and blocks 1 to 9 (userData 0.3 at time 2 gives 0.6), boss 1's userData as
	 * set by getFormationPos, and the marker values for towers and all unlisted types.
	 */
	public float getFormationRotation(CEnemy enemy, float fixedTimeStep){		
		
		float retValue = 0;
		
		switch (enemy.hotspot.type.type)
		{
		case ENEMY2_FORMATION1_1:
		case ENEMY2_FORMATION1_1B:
		case ENEMY2_FORMATION2_1:
		case ENEMY2_FORMATION2_1B:
		case ENEMY3:
		case ENEMY7:
		case ENEMY11:
			retValue = 0;
			break;
		case ENEMY8:
			retValue = enemy.userData * fixedTimeStep;
			break;
		case ENEMY13:
		case BLOCK_1:
		case BLOCK_2:
		case BLOCK_3:
		case BLOCK_4:
		case BLOCK_5:
		case BLOCK_6:
		case BLOCK_7:
		case BLOCK_8:
		case BLOCK_9:
			retValue = enemy.userData * fixedTimeStep;
			break;
		case BOSS1_FORMATION1:					
			retValue = enemy.userData;
			break;
		case BOSS3_FORMATION1:
			retValue = 0;				
			break;
		case V_FORMATION11:
		case TOWER_3:
		case TOWER_5:
			retValue = 0;
			break;
		case TOWER_1:
		case TOWER_2:
		case TOWER_4:
		case TOWER_6:
		case TOWER_7:
		case TOWER_8:
		case TOWER_9:
			retValue = ROTATETOPLAYER;
			break;
		case BLOCK_10:
			retValue = 0;
			break;
		default:	
			retValue = ROTATETOFLYDIRECTION;				
			break;
		}		
		
		return retValue;
	}
	
	
	/**
	 * Path point or offset for an enemy at path time fixedTimeStep. Spline types read the sample
	 * at index times spacing plus time times rate, clamped to the last sample or wrapped with
	 * modulo for looping paths; doNotRotate is set when the index equals the last call's and
	 * lastIndx stores it. Other types follow sine and cosine curves of curTime. The result is
	 * always the shared tmpVector.
	 */
	public Vector2 getFormationPos(CEnemy enemy, float fixedTimeStep){
		int id;		
		float wayPos = 0;		
		
		switch (enemy.hotspot.type.type)
		{
		case ENEMY1_FORMATION1_7:
		case ENEMY1_FORMATION1_7B:
		case ENEMY1_FORMATION2_7:
		case ENEMY1_FORMATION2_7B:
		case ENEMY1_FORMATION2_7BR:		
			// Members start 40 samples apart and advance 100 samples per unit of time: member 2 at
			// time 3.5 reads sample 80 + 350 = 430, or the last sample of a shorter path, where it
			// stays.
			wayPos = 40 * enemy.index;
			id = (int)(wayPos + (fixedTimeStep * 100));				
											
			// The spline must not be empty here; only the ENEMY5_FORMATION1_1 to ENEMY6_FORMATION4_2B cases and the
			// default branch handle missing points.
			if (id >= enemy.hotspot.type.spline.length)
			{
				id = enemy.hotspot.type.spline.length - 1;
			}	
			
			if (id == enemy.lastIndx){
				enemy.doNotRotate = true;
			}
			else
			{
				enemy.doNotRotate = false;
			}
			
			enemy.lastIndx = id;
			
			tmpVector.X = enemy.hotspot.type.spline[id].X;
			tmpVector.Y = enemy.hotspot.type.spline[id].Y;
			break;		
		case ENEMY1_FORMATION3_7:				
			wayPos = 40 * enemy.index;			
			id = (int)(wayPos + (fixedTimeStep * 100));
			
			// Wraps instead of clamping: member 3 at time 25 on a 1000-sample path reads (120 +
			// 2500) % 1000 = 620.
			id = id % enemy.hotspot.type.spline.length;
			
			if (id == enemy.lastIndx){
				enemy.doNotRotate = true;
			}
			else
			{
				enemy.doNotRotate = false;
			}
			
			enemy.lastIndx = id;
			
			tmpVector.X = enemy.hotspot.type.spline[id].X;
			tmpVector.Y = enemy.hotspot.type.spline[id].Y;
			break;
		case ENEMY1_FORMATION4_5:
		case ENEMY1_FORMATION4_7:
		case ENEMY1_FORMATION4_7B:
		case ENEMY1_FORMATION7_5:
		case ENEMY1_FORMATION7_5B:
		case ENEMY1_FORMATION8_2:
		case ENEMY1_FORMATION8_2B:
			wayPos = 40 * enemy.index;
			id = (int)(wayPos + (fixedTimeStep * 100));				
											
			if (id >= enemy.hotspot.type.spline.length)
			{
				id = enemy.hotspot.type.spline.length - 1;
			}	
			
			if (id == enemy.lastIndx){
				enemy.doNotRotate = true;
			}
			else
			{
				enemy.doNotRotate = false;
			}
			
			enemy.lastIndx = id;
			
			tmpVector.X = enemy.hotspot.type.spline[id].X;
			tmpVector.Y = enemy.hotspot.type.spline[id].Y;
			break;			
			
		case ENEMY1_FORMATION8_5:
		case ENEMY1_FORMATION8_5B:				
		case ENEMY2_FORMATION2_1:
		case ENEMY2_FORMATION2_1B:
			wayPos = 40 * enemy.index;			
			id = (int)(wayPos + (fixedTimeStep * 100));
			
			if (id >= enemy.hotspot.type.spline.length){
				id = enemy.hotspot.type.spline.length - 1;
			}
			
			if (id == enemy.lastIndx){
				enemy.doNotRotate = true;
			}
			else{
				enemy.doNotRotate = false;
			}
			
			enemy.lastIndx = id;									
						
			tmpVector.X = enemy.hotspot.type.spline[id].X;
			tmpVector.Y = enemy.hotspot.type.spline[id].Y;
			break;
		case ENEMY2_FORMATION1_1:
		case ENEMY2_FORMATION1_1B:
			wayPos = 40 * enemy.index;	
			// These types advance only 50 samples per unit of time.
			wayPos += 50 * fixedTimeStep;	
			
			id = (int)(wayPos);
			
			if (id >= enemy.hotspot.type.spline.length)
			{
				id = enemy.hotspot.type.spline.length - 1;
			}
			
			if (id == enemy.lastIndx){
				enemy.doNotRotate = true;
			}
			else{
				enemy.doNotRotate = false;
			}
			
			enemy.lastIndx = id;

			tmpVector.X = enemy.hotspot.type.spline[id].X;
			tmpVector.Y = enemy.hotspot.type.spline[id].Y;
			break;
		case ENEMY3:
			// ENEMY3 traces an oval wobble: at curTime 0.9, x = sin(90°) * 100 = 100 and y =
			// cos(72°) * 70, about 21.6.
			tmpVector.X = FloatMath.sin(MathHelper.toRadians(enemy.curTime * 100)) * 100;
			tmpVector.Y = FloatMath.cos(MathHelper.toRadians(enemy.curTime * 80)) * 70;
			break;
			
		case ENEMY6_FORMATION1_1:
		case ENEMY6_FORMATION2_2:
		case ENEMY6_FORMATION3_2:
		case ENEMY6_FORMATION4_2:
		case ENEMY6_FORMATION4_2B:
			
			if (enemy.hotspot.type.spline.length > 0){
				// This group spaces members 80 samples apart, and an empty path leaves the enemy
				// at offset zero.
				wayPos = 80 * enemy.index;	
				id = (int)(wayPos + (fixedTimeStep * 100));
				
				if (id >= enemy.hotspot.type.spline.length)
				{
					id = enemy.hotspot.type.spline.length - 1;
				}
				
				if (id == enemy.lastIndx){
					enemy.doNotRotate = true;
				}
				else{
					enemy.doNotRotate = false;
				}
				
				enemy.lastIndx = id;
			
				tmpVector.X = enemy.hotspot.type.spline[id].X;
				tmpVector.Y = enemy.hotspot.type.spline[id].Y;
			}
			else
			{
				tmpVector.X = 0;
				tmpVector.Y = 0;
			}
			break;
			
		case ENEMY5_FORMATION1_1:
		case ENEMY5_FORMATION2_2:
			if (enemy.hotspot.type.spline.length > 0){
				wayPos = 40 * enemy.index;	
				// This group advances 35 samples per unit of time and wraps.
				wayPos += 35 * fixedTimeStep;	
				
				id = (int)(wayPos);
				
				id = id % enemy.hotspot.type.spline.length;
				
				if (id == enemy.lastIndx){
					enemy.doNotRotate = true;
				}
				else{
					enemy.doNotRotate = false;
				}				
				
				enemy.lastIndx = id;
			
				tmpVector.X = enemy.hotspot.type.spline[id].X;
				tmpVector.Y = enemy.hotspot.type.spline[id].Y;
			}
			else
			{
				tmpVector.X = 0;
				tmpVector.Y = 0;
			}
			break;		
		case ENEMY11:
		case ENEMY7:	
			
			float rotation = 0;			

			rotation = enemy.curTime * 20;
			
			// X swings from -500 to 500; Y = (cos(16t° + 180°) + 1) * 200 runs from 0 at t = 0 to
			// 400 at t = 11.25, then back.
			tmpVector.X = FloatMath.sin(MathHelper.toRadians(rotation)) * 500f;		
			rotation = enemy.curTime * 16;
			
			tmpVector.Y = (FloatMath.cos(MathHelper.toRadians(rotation + 180)) + 1) * 200f;			
			
			// The downward ramp stops once userData reaches the random target userData2 set by the
			// getFree method.
			if (enemy.userData < enemy.userData2){
				enemy.userData += frameTime * 200;
			}
			
			tmpVector.Y += enemy.userData;			
			
			break;		
		case ENEMY8:
			// Reuses the rotation variable declared in the ENEMY11 case, since all cases share
			// one switch scope.
			rotation = 0;			

			// ENEMY8 follows the same curve as ENEMY7 without the extra downward ramp.
			rotation = enemy.curTime * 20;
			
			tmpVector.X = FloatMath.sin(MathHelper.toRadians(rotation)) * 500f;		
			rotation = enemy.curTime * 16;
			
			tmpVector.Y = (FloatMath.cos(MathHelper.toRadians(rotation + 180)) + 1) * 200f;
			break;			
		case ENEMY9_FORMATION1:					
			// Straight down at 600 units per unit of time.
			tmpVector.X = 0;
			tmpVector.Y = 600 * fixedTimeStep;
			
			break;
		case ENEMY12_FORMATION1_7:
		case ENEMY12_FORMATION1_7B:
		case ENEMY12_FORMATION2_7:
		case ENEMY12_FORMATION2_7B:
		case ENEMY12_FORMATION2_7BR:
			wayPos = 40 * enemy.index;
			id = (int)(wayPos + (fixedTimeStep * 100));				
											
			if (id >= enemy.hotspot.type.spline.length)
			{
				id = enemy.hotspot.type.spline.length - 1;
			}	
			
			if (id == enemy.lastIndx){
				enemy.doNotRotate = true;
			}
			else
			{
				enemy.doNotRotate = false;
			}
						
			enemy.lastIndx = id;
						
			tmpVector.X = enemy.hotspot.type.spline[id].X;
			tmpVector.Y = enemy.hotspot.type.spline[id].Y;
			break;
		case ENEMY12_FORMATION4_5:
		case ENEMY12_FORMATION4_7:
		case ENEMY12_FORMATION4_7B:
			wayPos = 40 * enemy.index;
			id = (int)(wayPos + (fixedTimeStep * 100));				
										
			if (id >= enemy.hotspot.type.spline.length)
			{
				id = enemy.hotspot.type.spline.length - 1;
			}	
			
			if (id == enemy.lastIndx){
				enemy.doNotRotate = true;
			}
			else
			{
				enemy.doNotRotate = false;
			}
						
			enemy.lastIndx = id;
						
			tmpVector.X = enemy.hotspot.type.spline[id].X;
			tmpVector.Y = enemy.hotspot.type.spline[id].Y;
			break;		
		case ENEMY12_FORMATION3_7:
			wayPos = 40 * enemy.index;
			id = (int)(wayPos + (fixedTimeStep * 100));				
											
			id = id % enemy.hotspot.type.spline.length;			
			
			if (id == enemy.lastIndx){
				enemy.doNotRotate = true;
			}
			else
			{
				enemy.doNotRotate = false;
			}
						
			enemy.lastIndx = id;
						
			tmpVector.X = enemy.hotspot.type.spline[id].X;
			tmpVector.Y = enemy.hotspot.type.spline[id].Y;			
			break;
		case ENEMY12_FORMATION7_5B:
		case ENEMY12_FORMATION8_2:
		case ENEMY12_FORMATION8_2B:
		case ENEMY12_FORMATION8_5:
		case ENEMY12_FORMATION8_5B:
			wayPos = 40 * enemy.index;
			id = (int)(wayPos + (fixedTimeStep * 100));				
										
			if (id >= enemy.hotspot.type.spline.length)
			{
				id = enemy.hotspot.type.spline.length - 1;
			}	
			
			if (id == enemy.lastIndx){
				enemy.doNotRotate = true;
			}
			else
			{
				enemy.doNotRotate = false;
			}
						
			enemy.lastIndx = id;
						
			tmpVector.X = enemy.hotspot.type.spline[id].X;
			tmpVector.Y = enemy.hotspot.type.spline[id].Y;
			break;					
		case BLOCK_1:
		case BLOCK_2:
		case BLOCK_3:
		case BLOCK_4:
		case BLOCK_5:
		case BLOCK_6:
		case BLOCK_7:
		case BLOCK_8:
		case BLOCK_9:
		case ENEMY13:	
			// Wobble of up to 100 units on each axis: with userData2 70 and userData4 0, x at
			// curTime 1 is sin(70°) * 100, about 94.
			tmpVector.X = FloatMath.sin(MathHelper.toRadians(enemy.curTime * enemy.userData2 + enemy.userData4)) * 100f;			
			tmpVector.Y = FloatMath.cos(MathHelper.toRadians(enemy.curTime * enemy.userData3 + enemy.userData5)) * 100;				
			break;							
		case ENEMY14_FORMATION1_1:
		case ENEMY14_FORMATION2_1:
		case ENEMY14_FORMATION3_1:					
		case ENEMY14_FORMATION4_1:
		case ENEMY14_FORMATION5_1:					
			// Snake members sit 10 samples apart, so the body follows the head closely.
			wayPos = 10 * enemy.index;			
			id = (int)(wayPos + (fixedTimeStep * 100));
			
			if (id >= enemy.hotspot.type.spline.length){
				id = enemy.hotspot.type.spline.length - 1;
			}
			
			if (id == enemy.lastIndx){
				enemy.doNotRotate = true;
			}
			else{
				enemy.doNotRotate = false;
			}
			
			enemy.lastIndx = id;									
						
			tmpVector.X = enemy.hotspot.type.spline[id].X;
			tmpVector.Y = enemy.hotspot.type.spline[id].Y;
			break;
		case BOSS1_FORMATION1:						
			// Spacing comes from the type's distance and the advance from its speed, 60 for boss
			// 1; the index wraps.
			wayPos = (enemy.index  * enemy.hotspot.type.distance);				
			wayPos += enemy.hotspot.type.speed * fixedTimeStep;				
				
			id = (int)(wayPos);
			id = id % enemy.hotspot.type.spline.length;
						
			// Inside these sample ranges userData is 0, which getFormationRotation returns as
			// rotation 0; elsewhere the marker makes the boss face its flight direction.
			if ((id > 800 && id < 1600) || (id > 2000 && id < 2900)){
				enemy.userData = 0;	
			}
			else
			{
				enemy.userData = mainGame.gameLoop.ROTATETOFLYDIRECTION;
			}
			
			if (id == enemy.lastIndx){
				enemy.doNotRotate = true;
			}
			else{
				enemy.doNotRotate = false;
			}
			
			enemy.lastIndx = id;
				
			tmpVector.X = enemy.hotspot.type.spline[id].X;
			tmpVector.Y = enemy.hotspot.type.spline[id].Y;						
			break;
			
		case BOSS2_FORMATION1:				
			wayPos = (enemy.index  * enemy.hotspot.type.distance);				
			wayPos += enemy.hotspot.type.speed * fixedTimeStep;					
			
			id = (int)(wayPos);						
			
			// BOSS2_FORMATION1 stops at the end of its path, while BOSS2_FORMATION2 below wraps.
			if (id >= enemy.hotspot.type.spline.length){
				id = enemy.hotspot.type.spline.length - 1;
			}
			
			if (id == enemy.lastIndx){
				enemy.doNotRotate = true;
			}
			else{
				enemy.doNotRotate = false;
			}
			
			enemy.lastIndx = id;						
				
			tmpVector.X = enemy.hotspot.type.spline[id].X;
			tmpVector.Y = enemy.hotspot.type.spline[id].Y;	
			break;
					
		case BOSS2_FORMATION2:
			wayPos = (enemy.index * enemy.hotspot.type.distance);				
			wayPos += enemy.hotspot.type.speed * fixedTimeStep;				
				
			id = (int)(wayPos);
			id = id % enemy.hotspot.type.spline.length;
			
			if (id == enemy.lastIndx){
				enemy.doNotRotate = true;
			}
			else{
				enemy.doNotRotate = false;
			}
			
			enemy.lastIndx = id;
				
			tmpVector.X = enemy.hotspot.type.spline[id].X;
			tmpVector.Y = enemy.hotspot.type.spline[id].Y;
			break;
		case BOSS3_FORMATION1:
			
			// Incoming boss 3 drops from Y -312 at 812 per unit of time: time 0.5 gives 94, and at
			// time 1 it reaches 500, the Y of its path's first point.
			float endPos = -312 + (812 * fixedTimeStep);
			
			// BOSS3_FORMATION1 enemies must be CEnemyBoss3 instances, or this cast throws.
			CEnemyBoss3 eb3 = (CEnemyBoss3)enemy;
			
			if (eb3.move == CEnemyBoss3.EMOVE.BOSS3_INCOMING){					
				if (fixedTimeStep < 1){
					tmpVector.X = 1474;
					tmpVector.Y = endPos;
				}
				else 
				{
					// From time 1 it follows the path at 100 samples per unit of time, wrapping.
					wayPos = ((fixedTimeStep - 1) * 100);						
					id = (int)(wayPos);
					id = id % enemy.hotspot.type.spline.length;
					
					tmpVector.X = enemy.hotspot.type.spline[id].X;
					tmpVector.Y = enemy.hotspot.type.spline[id].Y;
				}
				break;
			}
			
			wayPos = ((fixedTimeStep - 1) * 100);						
			id = (int)(wayPos);
			id = id % enemy.hotspot.type.spline.length;
			
			// move the height step by step towards the retreat position
			if (enemy.userData != eb3.retreatPos){
				if (enemy.userData > eb3.retreatPos){
					// Moves 200 * frameTime per call and snaps onto retreatPos instead of
					// overshooting: userData 500, retreatPos 300 and frameTime 0.1 give 480.
					enemy.userData -= frameTime * 200;
					if (enemy.userData < eb3.retreatPos){
						enemy.userData = eb3.retreatPos;
					}
				}
				else if (enemy.userData < eb3.retreatPos){
					enemy.userData += frameTime * 200;
					if (enemy.userData > eb3.retreatPos){
						enemy.userData = eb3.retreatPos;
					}
				}
			}
				
			tmpVector.X = enemy.hotspot.type.spline[id].X;
			// X follows the path while Y is the height held in userData.
			tmpVector.Y = enemy.userData;
						
			break;
		case FORMATION_END:
			default:
			// Types without their own case use the type's distance and speed, wrapping when
			// splineLoop is set and clamping otherwise; without a path the offset is zero.
			if (enemy.hotspot.type.spline != null)
			{
				if (enemy.hotspot.type.splineLoop){					
					
					wayPos = enemy.index * enemy.hotspot.type.distance;														
					wayPos += enemy.hotspot.type.speed * fixedTimeStep;									
					
					id = (int)(wayPos);
					id = id % enemy.hotspot.type.spline.length;
					
					if (id == enemy.lastIndx){
						enemy.doNotRotate = true;
					}
					else{
						enemy.doNotRotate = false;
					}
					
					enemy.lastIndx = id;										
					
					tmpVector.X = enemy.hotspot.type.spline[id].X;
					tmpVector.Y = enemy.hotspot.type.spline[id].Y;												
				}
				else
				{
					wayPos = enemy.index * enemy.hotspot.type.distance;									
					wayPos += enemy.hotspot.type.speed * fixedTimeStep;	
					
					id = (int)(wayPos);
					
					if (id >= enemy.hotspot.type.spline.length){
						id = enemy.hotspot.type.spline.length - 1;
					}
					
					if (id == enemy.lastIndx){
						enemy.doNotRotate = true;
					}
					else
					{
						enemy.doNotRotate = false;
					}
					
					enemy.lastIndx = id;
					
					tmpVector.X = enemy.hotspot.type.spline[id].X;
					tmpVector.Y = enemy.hotspot.type.spline[id].Y;
				}
			}
			else
			{
				tmpVector.X = 0;
				tmpVector.Y = 0;
			}
			break;
		
		}		
				
		return tmpVector;
	}

	private static int[] $SWITCH_TABLE$com$prilanor$mace$EFORMATIONSTYPE;

	// Case number for each constant in switches on it: ordinal + 1, built on first use.
	private static int[] $SWITCH_TABLE$com$prilanor$mace$EFORMATIONSTYPE() {
		if ($SWITCH_TABLE$com$prilanor$mace$EFORMATIONSTYPE != null)
			return $SWITCH_TABLE$com$prilanor$mace$EFORMATIONSTYPE;
		int[] t = new int[EFORMATIONSTYPE.values().length];
		for (EFORMATIONSTYPE e : EFORMATIONSTYPE.values())
			t[e.ordinal()] = e.ordinal() + 1;
		return $SWITCH_TABLE$com$prilanor$mace$EFORMATIONSTYPE = t;
	}

	/**
	 * Decides whether an enemy fires now. Enemies outside X -50 to 2700 or Y -50 to 1700 never
	 * fire, except BOSS2_FORMATION2. Case numbers are the formation type's ordinal plus one from
	 * the table below; numbers not listed fall through to true.
	 */
	public boolean isShooting(CEnemy enemy, float curTime)
	{
		boolean shoot = false;
		
		if(enemy.hotspot.type.type!=EFORMATIONSTYPE.BOSS2_FORMATION2)
			if(enemy.pos.Y < -50 || enemy.pos.Y > 1700 ||
			   enemy.pos.X > 2700 || enemy.pos.X < -50)
				return false;
		
		switch($SWITCH_TABLE$com$prilanor$mace$EFORMATIONSTYPE()[enemy.hotspot.type.type.ordinal()])
		{
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 36:
		case 37:
		case 38:
		case 39:
		case 40:
		case 41:
		case 43:
		case 44:
		case 45:
		case 46:
		case 47:
		case 48:
		case 49:
		case 50:
		case 51:
		case 52:
			//only the formation member matching userData shoots
			if(enemy.userData == enemy.index)
				shoot = true;
			// userData holds the shooter index addNewHotspot gave the whole group, so at most one
			// member of a formation fires.
			return shoot;
			
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
			return true;
			
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
			return true;
			
		case 34:
		case 35:
		case 42:
		case 58:
			return true;

		case 59:
		case 60:
		case 61:
		case 62:
		case 63:
		case 65:
		case 67:
			// shoot is still false here, so these types never fire.
			return shoot;
			
		case 64:
			return true;
		case 66:
			return true;
		case 68:
			return true;
			
		case 69:
			// Fires while curTime is between index * 0.1 + 1 and index * 0.1 + 1.5: member 3 fires
			// from 1.3 to 1.8, and each later member 0.1 later, so fire ripples along the
			// formation.
			float val = enemy.index*0.1f - curTime + 1; 
			if(val > -0.5f && val < 0)
				return true;
			return false;
			
		case 70:
			return true;

		case 71:
		case 72:
		case 73:
		case 74:
		case 75:
		case 76:
		case 77:
		case 78:
			return true;

		default:
			break;
		}
		
		return true;
	}
	
	
	/**
	 * Only queues the enemy; update takes it out of enemies after its loops.
	 */
	public void removeEnemy(CEnemy enemy)
	{
		removeEnemies.add(enemy);
	}
	
    /**
     * Draws everything belonging to one layout layer, matched by hookId: on layer 0 the player
     * with companion, blink, shield and engine trails; then the layer's enemies in two passes
     * around their bullets, items on layer 0, particle emitters and additive bullet glows. It
     * expects a begun batch on entry and leaves one begun, switching blend modes by ending and
     * restarting.
     */
    public void drawLayout(CLevelLayoutObj obj, Color color)
    {
    	//the player, its companion, shield and trails are drawn on the layer with hookId 0
		if(obj.hookId == 0)
		{
			// The player is drawn shifted by the layer's horizontal offset, like everything else
			// on the layer.
			tmpVector4.X = player1.pos.X + obj.XOffset;
			tmpVector4.Y = player1.pos.Y;
			spriteBatch.Draw(player1.image[player1.currentImageIndex], tmpVector4, null, color, 0, player1.origin, 1, SpriteEffects.None, 0);
			if(player1.companion != null)
				player1.companion.draw(color, obj.XOffset);
			
			spriteBatch.End();
			// Additive batch for the blink copy, shield and engine trails.
			spriteBatch.Begin(SpriteSortMode.BackToFront, BlendState.Additive);
			
			if(player1.godMod > 0)
			{
				if(player1.currentBlinkTime > 0)
				{
					// While godMod lasts, an additive copy brightens the ship while
					// currentBlinkTime is above 0.15; once it reaches 0 it restarts at 0.3.
					if(player1.currentBlinkTime > 0.15f)
					{
						spriteBatch.Draw(player1.image[player1.currentImageIndex], tmpVector4, null, color, 0, player1.origin, 1, SpriteEffects.None, 0);
					}
				}
				else
					player1.currentBlinkTime = 0.3f;
			}
			
			if(player1.shield > 0)
			{
				if(shieldBlink > 0)
					spriteBatch.Draw(shieldTexture, tmpVector4, null, color, 0, shieldOrigin, 1, SpriteEffects.None, 0);
				// shieldBlink cycles between -0.03 and 0.03, so the shield is drawn only on the
				// positive half and flickers about every 0.03 of frameTime.
				shieldBlink+=frameTime;
				if(shieldBlink > 0.03f)
					shieldBlink = -0.03f;
			}
			
			// Trails use per-frame offsets for the current ship image.
			tmpVector4.X += player1.leftTrailPos[player1.currentImageIndex].X;
			tmpVector4.Y += player1.leftTrailPos[player1.currentImageIndex].Y;
			spriteBatch.Draw(player1.anim.getTexture(), tmpVector4, null, color, 0, player1.origin, 1, SpriteEffects.None, 0);

			// The right trail position is computed from scratch because tmpVector4 was shifted for
			// the left one.
			tmpVector4.X = player1.pos.X + obj.XOffset + player1.rightTrailPos[player1.currentImageIndex].X;
			tmpVector4.Y = player1.pos.Y + player1.rightTrailPos[player1.currentImageIndex].Y;
			spriteBatch.Draw(player1.anim2.getTexture(), tmpVector4, null, color, 0, player1.origin, 1, SpriteEffects.None, 0);

			spriteBatch.End();
			spriteBatch.Begin();
		}

    	// First enemy pass, drawn under the bullets.
    	for(CEnemy enemy : enemies)
    	{
    		if(enemy.hotspot.type.hookId != obj.hookId)
    			continue;
    		tmpVector4.X = enemy.pos.X + obj.XOffset;
    		tmpVector4.Y = enemy.pos.Y;
			enemy.drawBeforeBullet(tmpVector4, color);
    	}
		
		spriteBatch.End();			

		//each bullet uses its own blend state; sonic bullets fade with their damage
		for(CBullet bullet : bullets)
		{
			if(bullet.hookId != obj.hookId)
				continue;
			// Each bullet gets its own immediate-mode batch with its type's blend state.
			spriteBatch.Begin(SpriteSortMode.Immediate, bullet.type.blend);
			tmpVector4.X = bullet.pos.X + obj.XOffset;
			tmpVector4.Y = bullet.pos.Y;
			if(bullet.type.type == EITEM.SONIC)
			{
				// A sonic bullet with 300 of its type's 600 damage left is drawn at alpha 0.5.
				float alpha = bullet.damage/bullet.type.damage;
				MiscHelper.getNewColorFromAlpha(color, tmpColor, alpha);
			}
			spriteBatch.Draw(bullet.image,tmpVector4, null, bullet.type.type==EITEM.SONIC?tmpColor:color, bullet.rotation, bullet.type.origin, 1, SpriteEffects.None, 0);
			spriteBatch.End();
		}
		spriteBatch.Begin();
		
    	// Second enemy pass, drawn over the bullets.
    	for(CEnemy enemy : enemies)
    	{
    		if(enemy.hotspot.type.hookId != obj.hookId)
    			continue;
    		tmpVector4.X = enemy.pos.X + obj.XOffset;
    		tmpVector4.Y = enemy.pos.Y;
			enemy.draw(tmpVector4, color);
    	}		
		
    	if(obj.hookId == 0)
    	{
    		for(CItem item : items)
    		{
    			tmpVector4.X = item.pos.X + obj.XOffset;
    			tmpVector4.Y = item.pos.Y;
    			spriteBatch.Draw(item.image,tmpVector4, null, color, 0, item.origin, 1, SpriteEffects.None, 0);
    			// A blinking item gets an additive copy, then the default batch resumes.
    			if(item.blink > 0)
    			{
	    			spriteBatch.End();
	    			spriteBatch.Begin(SpriteSortMode.Immediate, BlendState.Additive);
	    			spriteBatch.Draw(item.image,tmpVector4, null, color, 0, item.origin, 1, SpriteEffects.None, 0);
	    			spriteBatch.End();
	    			spriteBatch.Begin();
    			}
    		}
    	}
    	
		for(CParticleEmitter pe : particleEmitter)
		{
			if(obj.hookId != pe.hookId)
				continue;
			// Free emitters take the layer's offset unless noOffset is set; emitters attached to a
			// player are placed at the player's position plus that offset.
			if(pe.attachedPlayer == null)
			{
				if(!pe.noOffset)
					pe.offsetX = obj.XOffset;
			}
			else
			{
				pe.offsetX = pe.attachedPlayer.pos.X + obj.XOffset;
				pe.offsetY = pe.attachedPlayer.pos.Y;
			}
			pe.draw(color);
		}

		spriteBatch.End();
		
		//bullet glow
		spriteBatch.Begin(SpriteSortMode.Immediate, BlendState.Additive);
		
		for(CBullet bullet : bullets)
			if(bullet.hookId == obj.hookId)
			{
				if(bullet.type.type == EITEM.MAGMA)
				{
					tmpVector4.X = bullet.pos.X + obj.XOffset;
					// The magma glow sits 30 below enemy-fired bullets and 30 above the player's.
					tmpVector4.Y = bullet.pos.Y + ((bullet.player==null)?30:-30);
					spriteBatch.Draw(bullet.type.glow, tmpVector4, null, color, bullet.rotation, bullet.type.glowOrigin, 1, SpriteEffects.None, 0);
				}
				else if(bullet.type.type == EITEM.SONIC)
				{
					float alpha = bullet.damage/bullet.type.damage;
					MiscHelper.getNewColorFromAlpha(color, tmpColor, alpha);
					tmpVector4.X = bullet.pos.X + obj.XOffset;
					tmpVector4.Y = bullet.pos.Y;
					spriteBatch.Draw(bullet.type.glow,tmpVector4, null, tmpColor, bullet.rotation, bullet.type.glowOrigin, 1, SpriteEffects.None, 0);
				}
				else if(bullet.type.type == EITEM.LASER)
					if(bullet.userData != 0)
					{
						// Cleared after one draw, so the glow shows only on frames where update
						// flagged a hit.
						bullet.userData = 0;
						tmpVector4.X = bullet.pos.X + obj.XOffset - 30;
		    			tmpVector4.Y = bullet.pos.Y;
						spriteBatch.Draw(bulletLaserGlow, tmpVector4, null, color, bullet.rotation, bullet.type.origin, 1, SpriteEffects.None, 0);
					}
			}
		spriteBatch.End();
		spriteBatch.Begin();
    }
	

	/**
	 * First emitter with isThere false, or null when all particleEmitterCount (1000) are in use.
	 * It doesn't mark the slot, so callers init and add it to particleEmitter before asking again.
	 */
	public CParticleEmitter getFreeParticleEmitter()
	{
		CParticleEmitter emitter = null;
		for(int i=0;i<particleEmitterCount;++i)
			if(particleEmitterArray[i].isThere == false)
			{
				emitter = particleEmitterArray[i];
				break;
			}
		return emitter;
	}
	
	/**
	 * Frees all running emitters for reuse and empties the running list.
	 */
	public void clearParticles()
	{
		for(CParticleEmitter p : particleEmitter)
			p.isThere = false;
		particleEmitter.clear();
	}
	
	/**
	 * Resets only the particles.
	 */
	public void reset()
	{
		clearParticles();
	}
	
	/**
	 * Index 0 gives healthFactor 0.5, 1 gives 1, any other value 1.5; with two players it rises by
	 * 0.5, so index 2 with two players gives 2.0.
	 */
	public void setLevelDifficultyFromIndex(int index)
	{
		this.difficulty = index;
		
		if(index == 0)
			healthFactor = 0.5f;
		else
			if(index == 1)
				healthFactor = 1;
			else
				healthFactor = 1.5f;
		
		if(players == 2) healthFactor +=0.5f;
	}

	/**
	 * Starts the 3-unit countdown after which update lets the player fly out of a boss level.
	 */
	public void endLevel()
	{
		endBossKilled = 3;
	}

	/**
	 * Exactly one menu flag and hover image end up active.
	 */
	public void activateResumeButton()
	{
    	resetAllHoverButtons();
		buttonResumeHover.visible = true;
		buttonResumeActivated = true;
	}
	public void activateRestartButton()
	{
    	resetAllHoverButtons();
		buttonRestartHover.visible = true;
		buttonRestartActivated = true;
	}
	public void activateMainMenuButton()
	{
    	resetAllHoverButtons();
		buttonMainMenuHover.visible = true;
		buttonMainMenuActivated = true;
	}

	public void performeResume()
	{
		pause = false;
	}

	/**
	 * Reloads the current level data, then leaves pause.
	 */
	public void performeRestart()
	{
		mainGame.loadCurrentLevelData();
		pause = false;
	}
	
	/**
	 * Leaves pause before switching to the main menu.
	 */
	public void performeMainMenu()
	{
		pause = false;
		mainGame.switchGameMode(EGMODE.GMODE_MENU);
	}
	
	/**
	 * The level-end buttons reuse the pause menu's resume and restart flags, so update's blink
	 * toggles both menus' hover images together.
	 */
	public void activateLevelEndResumeButton()
	{
    	resetAllHoverButtons();
		buttonLevelEndResumeHover.visible = true;
		buttonResumeActivated = true;
	}
	public void activateLevelEndRestartButton()
	{
    	resetAllHoverButtons();
		buttonLevelEndRestartHover.visible = true;
		buttonRestartActivated = true;
	}	
	

	/**
	 * Advances to the next level, wrapping to 0 after the last. Reaching index 6 or 12 marks a
	 * world as complete and goes through the loading screen; other levels load directly. Progress
	 * is saved and the level-end screen hidden either way.
	 */
	public void performeLevelEndResume()
	{
        mainGame.levelIndex++;
        if(mainGame.levelIndex>=mainGame.levelDirs.length)
        	mainGame.levelIndex= 0;
        
        if(mainGame.levelIndex==6 || mainGame.levelIndex==12)
        {
        	if(mainGame.levelIndex==6)
        		mainGame.setAchievmentW1Complete();
        	if(mainGame.levelIndex==12)
        		mainGame.setAchievmentW2Complete();
        	
        	mainGame.loadingScreen.setLevel(mainGame.levelIndex);
            mainGame.switchGameMode(EGMODE.GMODE_LOADING);
        }
        else
            loadLevel(mainGame.levelIndex);
        
        mainGame.saveCurrentLevelData();
		levelEndLayout.visible = false;
	}

	public void performeLevelEndRestart()
	{
		mainGame.loadCurrentLevelData();
		levelEndLayout.visible = false;
	}

    /**
     * Clears all three flags and hides every hover image of both menus.
     */
    public void resetAllHoverButtons()
	{
		buttonResumeActivated = false;
		buttonRestartActivated = false;
		buttonMainMenuActivated = false;
		
		buttonResumeHover.visible = false;
		buttonRestartHover.visible = false;
		buttonMainMenuHover.visible = false;

		buttonLevelEndResumeHover.visible = false;
		buttonLevelEndRestartHover.visible = false;
	}

	/**
	 * Counts a destroyed member off its hotspot and returns how many remain. When the last member
	 * goes and the hotspot has dropItem above 0, each item flag drops one item, spread sideways.
	 */
	public int subHotspotEnemy(CEnemy enemy)
	{
		
		enemy.hotspot.count--;
		if (enemy.hotspot.count == 0)
		{
			if(enemy.hotspot.dropItem > 0)
			{
				int increment = 300;
				// count is 0 here, so this gives (0 - 1) * -300 = 300: the first item moves at X
				// speed 300, the next at 600, and so on.
				int xVelocity = (enemy.hotspot.count / 2 - 1) * -increment;
				if (enemy.hotspot.item1Up)
				{
					addItem(enemy, EITEM.ONEUP.ordinal(), xVelocity);
					xVelocity += increment;
				}
				if (enemy.hotspot.itemBomb == true)
				{
					addItem(enemy, EITEM.BOMB.ordinal(), xVelocity);
					xVelocity += increment;
				}
				if (enemy.hotspot.itemCompanion == true)
				{
					// A companion item becomes health, shield or bomb if the player has a
					// companion: randomNext(300) above 200 gives health, above 100 shield,
					// otherwise bomb. Rockets are swapped the same way once the player has a
					// second bullet type.
					if (player1.companion == null)
						addItem(enemy, EITEM.COMPANION.ordinal(), xVelocity);
					else
					{
						int val = mainGame.randomNext(300);
						if (val > 200)
							addItem(enemy, EITEM.HEALTH.ordinal(), xVelocity);
						else
							if (val > 100)
								addItem(enemy, EITEM.SHIELD.ordinal(), xVelocity);
							else
								addItem(enemy, EITEM.BOMB.ordinal(), xVelocity);
					}
					xVelocity += increment;
				}
				if (enemy.hotspot.itemGun == true)
				{
					addItem(enemy, EITEM.GUN.ordinal(), xVelocity);
					xVelocity += increment;
				}
				if (enemy.hotspot.itemHealth == true)
				{
					addItem(enemy, EITEM.HEALTH.ordinal(), xVelocity);
					xVelocity += increment;
				}
				if (enemy.hotspot.itemLaser == true)
				{
					addItem(enemy, EITEM.LASER.ordinal(), xVelocity);
					xVelocity += increment;
				}
				if (enemy.hotspot.itemMagma == true)
				{
					addItem(enemy, EITEM.MAGMA.ordinal(), xVelocity);
					xVelocity += increment;
				}
				if (enemy.hotspot.itemPlasma == true)
				{
					addItem(enemy, EITEM.PLASMA.ordinal(), xVelocity);
					xVelocity += increment;
				}
				if (enemy.hotspot.itemRocket == true)
				{
					if(player1.secondBulletType == null)
						addItem(enemy, EITEM.ROCKET.ordinal(), xVelocity);
					else
					{
						int val = mainGame.randomNext(300);
						if (val > 200)
							addItem(enemy, EITEM.HEALTH.ordinal(), xVelocity);
						else
							if (val > 100)
								addItem(enemy, EITEM.SHIELD.ordinal(), xVelocity);
							else
								addItem(enemy, EITEM.BOMB.ordinal(), xVelocity);
					}
					xVelocity += increment;
				}
				if (enemy.hotspot.itemShield == true)
				{
					addItem(enemy, EITEM.SHIELD.ordinal(), xVelocity);
					xVelocity += increment;
				}
				if (enemy.hotspot.itemSonic == true)
				{
					addItem(enemy, EITEM.SONIC.ordinal(), xVelocity);
					xVelocity += increment;
				}
			}
		}
		return enemy.hotspot.count;
    }

    /**
     * Always player1.
     */
    public CPlayer getNearestPlayer(Vector2 pos)
    {
        return player1;
    }

    /**
     * Nearest living collidable enemy within X -100 to 2300 and Y -100 to 1700, by squared
     * distance from pos to the enemy's getNearestPos; null when there is none.
     */
    public CEnemy getNearestEnemy(Vector2 pos)
    {
    	CEnemy final_enemy = null;
    	// The squared start bound of 100000000 means enemies 10000 or more units away are never
    	// chosen.
    	float lenght = 100000000.f;
    	
    	for(CEnemy enemy : enemies)
        {
            if (!enemy.hotspot.type.collidable)
                continue;

            if (enemy.health <= 0)
                continue;
            if (enemy.pos.Y < -100 || enemy.pos.Y > 1700 || enemy.pos.X < -100 || enemy.pos.X > 2300)
                continue;

            Vector2.Sub(enemy.getNearestPos(pos), pos, tmpVector3);
            float reslenght = tmpVector3.LengthSquared();
            
            if (reslenght < lenght)
            {
            	lenght = reslenght;
                final_enemy = enemy;
            }
        }
        return final_enemy;
    }
	/**
	 * Handles a kill: counts it for the player and achievements, shows the explosion, counts the
	 * member off its hotspot, which may drop items, and calls clearTarget on every bullet. Returns
	 * true when this was the hotspot's last member.
	 */
	public boolean reportEnemyDestroyed(CEnemy enemy, CPlayer player)
	{
		if(player!=null)
        {
			player.enemysKilled++;
            mainGame.setAchievmentByKills(player.enemysKilled);
        }
		switch ($SWITCH_TABLE$com$prilanor$mace$EFORMATIONSTYPE()[enemy.hotspot.type.type.ordinal()])
		{
            // Case numbers are ordinal plus one, as in isShooting; size / 2 picks the middle
            // member, e.g. member 4 of 8.
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
                //only the middle member of the formation explodes
                if (enemy.index == enemy.hotspot.type.size / 2)
                    enemy.indicateExplosion(enemy.pos);
                break;
            default:
                enemy.indicateExplosion(enemy.pos);
                break;
		}

		// May drop the hotspot's items when this was its last member.
		int remaining = subHotspotEnemy(enemy);
		
		for(CBullet bullet : bullets)
		{
			bullet.clearTarget(enemy);
		}
		
		return remaining == 0;
	}

	/**
	 * Clears isThere at once so update's collision checks skip the enemy in the same frame, calls
	 * clearTarget on every bullet, then queues the list removal.
	 */
	public void reportEnemyRemove(CEnemy enemy)
	{
		enemy.isThere = false;
		
		for(CBullet bullet : bullets)
		{
			bullet.clearTarget(enemy);
		}
		removeEnemy(enemy);
	}

	/**
	 * Sets every starting value; the constructor calls it before anything else, and the pool
	 * sizes, bullet pool size and particleEmitterCount here decide the array lengths LoadContent
	 * allocates.
	 */
	public void InitializeInstanceFields() {
	      buttonBlinkTime = 0;		
	      mainLayout = null;
	      
	      //Settings if the enemy will rotate to player or just follow the flight rotation
	      ROTATETOPLAYER = 9998;
	      ROTATETOFLYDIRECTION = 9997;
	      
	      levelPos = new Vector2();
	      
	      bullets = new Vector<CBullet>();
	      removeBullets = new Vector<CBullet>();
	      
	      // LoadContent's spline shift and the player's start X are computed from this value.
	      levelXOffset = -256;
	      
	      smartBombIconPressed1 = false;
		  smartBombIconPressed2 = false;
		  pauseIconPressed = false;
		  
		
		  pause = false;
		  
		  endBossKilled = 0;
		  
		  prevPos = new Vector2();
		  
		  prevTouch = new Vector2();
		  
		  frameTime = 0;
		  
		  //initial init enemie Array Size
		  enemy1ArraySize = 100;
		  enemy2ArraySize = 100;
		  enemy3ArraySize = 100;
		  enemy4ArraySize = 100;
		  enemy5ArraySize = 100;
		  enemy6ArraySize = 100;
		  enemy7ArraySize = 100;
		  enemy8ArraySize = 100;
		  enemy9ArraySize = 100;
		  enemy10ArraySize = 100;
		  enemy11ArraySize = 100;
		  enemy12ArraySize = 100;
		  enemy13ArraySize = 100;
		  // The snake pool gets 200 slots, twice the others.
		  enemy14ArraySize = 200;
		  
		  enemyBoss1ArraySize = 100;
		  enemyBoss2ArraySize = 100;
		  enemyBoss2bArraySize = 100;
		  enemyBoss3ArraySize = 100;
		  
		  enemyTower1ArraySize = 100;
		  enemyTower2ArraySize = 100;
		  enemyTower3ArraySize = 100;
		  enemyTower4ArraySize = 100;
		  enemyTower5ArraySize = 100;
		  enemyTower6ArraySize = 100;
		  enemyTower7ArraySize = 100;
		  enemyTower8ArraySize = 100;
		  enemyTower9ArraySize = 100;
		  
		  block1ArraySize = 100;
		  block2ArraySize = 100;
		  block3ArraySize = 100;
		  block4ArraySize = 100;
		  block5ArraySize = 100;
		  block6ArraySize = 100;
		  block7ArraySize = 100;
		  block8ArraySize = 100;
		  block9ArraySize = 100;
		  block10ArraySize = 100;
		  
		  bulletRoundArraySize = 10; 
		  
		  pressButtonString = null;
			
			bulletRounds = new Vector<CBulletRound>();
			
			tower3BulletRotationsOffset = 0;
			
			// Four-vertex boxes whose corners LoadContent sets.
			boss2BoundingBoxHead = new CVertices2D(4);
			boss2BoundingBoxBody = new CVertices2D(4);
			boss2BoundingBoxBodyEnd = new CVertices2D(4);
			
			enemies = new Vector<CEnemy>();
			removeEnemies = new Vector<CEnemy>();
			
			// Size of the particle emitter pool.
			particleEmitterCount = 1000;
			
			removeEmitterList = new Vector<CParticleEmitter>();
			particleEmitter =  new Vector<CParticleEmitter>();
			
			items = new Vector<CItem>();
			removeItems = new Vector<CItem>();
			
			// Velocity range (80, 80) to (-80, -80) for spark emitters.
			particleVelocityA = new Vector2(80, 80);
			particleVelocityB = new Vector2(-80, -80);
			particleVelocity = new Vector2();
			tmpVector = new Vector2();
			tmpVector2 = new Vector2();
			tmpVector3 = new Vector2();
			tmpVector4 = new Vector2();
			
			tmpColor = new Color(1,1,1,1);
			
			hitSndPlayed = false;
			
			tmpRectagle = new Rectangle();
			// Default scroll speed 200 per unit of time; touch steering restores it each frame.
			defaultLevelScrollingSpeed = 200;
			levelScrollingSpeed = defaultLevelScrollingSpeed;
			
			curLevelScrollingSpeed = 0;
			
			// 500 slots for both the bullet pool and the ring-burst array.
			bulletArraySize = 500;
			
			firstControlPoints = new Vector<Vector2>();
			secondControlPoints = new Vector<Vector2>();
			
			shieldBlink = 0;
			
			// Single player by default, which draw and setLevelDifficultyFromIndex depend on.
			players = 1;
			
			
			pressButtonTime = 0;
			pressButtonShow = false;
			
			// Neutral multiplier until setLevelDifficultyFromIndex runs.
			healthFactor = 1;
			
			 currentLevelEndScore = 0;
			 currentP2LevelEndScore = 0;
			 updateShowLevelEndScore = 0;
	
	}
}
