package com.prilanor.mace;

import com.prilanor.engine.CAnimObject;
import com.prilanor.engine.CLayoutObjXNA;
import com.prilanor.engine.CVertices2D;
import com.prilanor.engine.Color;
import com.prilanor.engine.GameScreen;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteBatch;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;
import java.util.Vector;

/**
 * Holds the game loop screen's state as package-private fields, so any class in
 * com.prilanor.mace can read or change them directly. Renaming a field or changing its type
 * here also affects those classes.
 */
public class CGameLoopScreen implements GameScreen {
	
	float shieldBlink = 0;
	boolean gameFinished = false;
	
	int ROTATETOFLYDIRECTION = 0;
	/**
	 * ROTATETOPLAYER has no initializer, so Java sets it to 0, the same value as
	 * ROTATETOFLYDIRECTION. Until it is given a different value, a check against either constant
	 * also matches the other.
	 */
	int ROTATETOPLAYER;
	
	/**
	 * Reference fields declared without an initializer start as null, and numeric fields start at
	 * 0. Any use of a reference before it is assigned throws a NullPointerException.
	 */
	MACE mainGame;
	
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
	
	Vector2 tower8FireOrigin;
	Texture2D tower8FireTexture;
	Texture2D tower8StandTexture;
	
	Texture2D[] enemy14Texture;
	CEnemy14[] enemy14Array;
	int enemy14ArraySize;
	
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
	
	CEnemyBoss1[] enemyBoss1Array;
	int enemyBoss1ArraySize;
	Texture2D[] boss1Texture;
	
	CEnemyBoss2[] enemyBoss2Array;
	int enemyBoss2ArraySize;
	Texture2D[] boss2Texture;
	
	CEnemyBoss2b[] enemyBoss2bArray;
	int enemyBoss2bArraySize;
	Texture2D[] boss2bTexture;
	CVertices2D boss2BoundingBoxHead;
	CVertices2D boss2BoundingBoxBody;
	CVertices2D boss2BoundingBoxBodyEnd;
	
	CEnemyBoss3[] enemyBoss3Array;
	int enemyBoss3ArraySize;
	Texture2D[] boss3Texture;
	
	CAnimObject explosionEnemy;
	CAnimObject explosionTower;
	CAnimObject explosionBlock;
	CAnimObject trailAnim;
	CAnimObject particleHitShieldAnim;
	
	Texture2D item1Up;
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
	
	Texture2D hudTopLeftTexture;
	Texture2D hudTopRightTexture;
	Texture2D hudBottomLeftTexture;
	Texture2D hudBottomRightTexture;
	
	Texture2D hudBombTexture;
	Vector2 hudBombPosition;
	Vector2 hudBombPosition2;
	
	Vector2 hudTopLeftPosition;
	Vector2 hudTopRightPosition;
	Vector2 hudBottomLeftPosition;
	Vector2 hudBottomRightPosition;
	
	/**
	 * This C-style array declaration has the same type as Texture2D[].
	 */
	Texture2D player1Texture[];
	CPlayer player1;

	int players;
	
	CCompanion companion1;
	
	CBulletType bulletGunCompanion;
	
	Vector2 levelPos;
	float levelScrollingSpeed;
	float curLevelScrollingSpeed;
	float defaultLevelScrollingSpeed;
	float updateShowLevelEndScore;
	
	boolean hitSndPlayed = false;
	float levelXOffset = 0;
	
	/**
	 * java.util.Vector locks on each single method call. A sequence of calls, such as iterating
	 * while adding or removing, is not atomic as a whole. Changing the list during a for-each loop
	 * over it throws ConcurrentModificationException.
	 */
	Vector<CBullet> removeBullets;
	Vector<CEnemy> removeEnemies;
	Vector<CEnemy> enemies;
	Vector<CParticleEmitter> particleEmitter;
	Vector<CParticleEmitter> removeEmitterList;
	
	int currentLevelEndScore;
	int currentP2LevelEndScore;
	
	Texture2D particleTexture;
	Texture2D particleTextureGlow2;
	Texture2D particleTextureGlow3;
	Texture2D particleImpact1Texture;
	Texture2D particleSmokeTexture;
	Texture2D particleBlastWaveTexture;
	
	CParticleEmitter particleEmitterArray[];
	int particleEmitterCount;
	
	float tower3BulletRotationsOffset;
	Vector2 particleVelocityA;
	Vector2 particleVelocityB;
	Vector2 particleVelocity;
	
	Vector<CBullet> bullets;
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
	
	Color tmpColor;
	
	int bulletArraySize;
	CBullet bulletArray[];
	
	int bulletRoundArraySize;
	CBulletRound bulletRoundArray[];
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
	
	boolean pauseIconPressed = false;
	boolean smartBombIconPressed1 = false;
	boolean smartBombIconPressed2 = false;
	
	float pressButtonTime;
	boolean pressButtonShow;
	
	Texture2D pauseButtonTexture;
	
	float deathTimer;
	String pressButtonString;
	
	Texture2D shieldTexture;
	Vector2 shieldOrigin;
	Vector2 prevPos;
	Vector2 prevTouch;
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

	CLevelLayoutObj mainLayout;
	SpriteBatch spriteBatch;
	
	CHotspotType[] hotSpotTypes;
	
	Vector<CBullet> magmaDestoy;
	float endBossKilled;
	boolean pause;
	int difficulty;
	
	Vector2 tmpVector;
	float globalTime;
	
	Vector<Vector2> firstControlPoints;
	Vector<Vector2> secondControlPoints;
	
	Rectangle tmpRectagle;
	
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
	
	float buttonBlinkTime;
	Vector<CItem> items;
	Vector<CItem> removeItems;
	Vector2 tmpVector2; 
	
	Vector2 tmpVector3; 
	Vector2 tmpVector4; 
	Vector2 pausePos;
	float healthFactor;
	
}
