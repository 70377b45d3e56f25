package com.prilanor.mace;

import com.prilanor.engine.CVertices2D;
import com.prilanor.engine.Color;
import com.prilanor.engine.GameScreen;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.Vector2;
import java.util.Vector;

// Declares the game loop's state fields and sets their starting values in InitializeInstanceFields.
public class CGameLoopScreen implements GameScreen{
	/**
	 * Both stay 0 until InitializeInstanceFields runs, so any comparison against them is only
	 * meaningful after that call.
	 */
	int ROTATETOFLYDIRECTION;
	int ROTATETOPLAYER;
	
	int bulletArraySize;
	int enemy1ArraySize;
	int enemy2ArraySize;
	int enemy3ArraySize;
	int enemy4ArraySize;
	int enemy5ArraySize;
	int enemy6ArraySize;
	int enemy7ArraySize;
	int enemy8ArraySize;
	int enemy9ArraySize;
	int enemy10ArraySize;
	int enemy11ArraySize;
	int enemy12ArraySize;
	int enemy13ArraySize;
	int enemy14ArraySize;
	
	int enemyBoss1ArraySize;
	int enemyBoss2ArraySize;
	int enemyBoss2bArraySize;
	int enemyBoss3ArraySize;
	
	int enemyTower1ArraySize;
	int enemyTower2ArraySize;
	int enemyTower3ArraySize;
	int enemyTower4ArraySize;
	int enemyTower5ArraySize;
	int enemyTower6ArraySize;
	int enemyTower7ArraySize;
	int enemyTower8ArraySize;
	int enemyTower9ArraySize;
	
	int block1ArraySize;
	int block2ArraySize;
	int block3ArraySize;
	int block4ArraySize;
	int block5ArraySize;
	int block6ArraySize;
	int block7ArraySize;
	int block8ArraySize;
	int block9ArraySize;
	int block10ArraySize;
	
	int currentLevelEndScore;
	int currentP2LevelEndScore;
	
 	int players;
 	float healthFactor;
 	float shieldBlink = 0;
	
	int bulletRoundArraySize;
	float updateShowLevelEndScore;
	Vector<CBulletRound> bulletRounds;
	
	Vector<CBullet> bullets;
	Vector<CBullet> removeBullets;
	
	int particleEmitterCount;
	
	//a list of particle emitter to be removed
	Vector<CParticleEmitter> removeEmitterList;
	
	String pressButtonString;
	
	float buttonBlinkTime;
	float pressButtonTime;
	
	boolean pressButtonShow;
	
	CLevelLayoutObj mainLayout;
	Vector2 levelPos;
	float levelXOffset;
	
	boolean smartBombIconPressed1;
	boolean smartBombIconPressed2;
	boolean pauseIconPressed;
	boolean pause;
	
	float endBossKilled;
	float globalTime;
	float tower3BulletRotationsOffset;
	
	Vector<CEnemy> enemies;
	Vector<Vector2> firstControlPoints;
	Vector<Vector2> secondControlPoints;
	Vector<CItem> items;
	Vector<CParticleEmitter> particleEmitter;
	Vector<CEnemy> removeEnemies;
	Vector<CItem> removeItems;
	CVertices2D boss2BoundingBoxHead;
	CVertices2D boss2BoundingBoxBody;
	CVertices2D boss2BoundingBoxBodyEnd;
	
	Vector2 particleVelocityA;
	Vector2 particleVelocityB;
	Vector2 particleVelocity;
	Vector2 tmpVector;
	Vector2 tmpVector2;
	Vector2 tmpVector3;
	Vector2 tmpVector4;
	Color tmpColor;
	Rectangle tmpRectagle;
	float levelScrollingSpeed;
	float defaultLevelScrollingSpeed;
	float curLevelScrollingSpeed;
	
	Vector2 prevPos;
	Vector2 prevTouch;
	
	boolean hitSndPlayed;
	
	/**
	 * Assigns every field declared above, so running it again starts the screen fresh. Lists are
	 * replaced with new empty ones rather than cleared, so any other reference to an old list
	 * keeps its old contents.
	 */
	public void InitializeInstanceFields() {
	      buttonBlinkTime = 0;		
	      // Left null here; anything reading the layout before one is assigned gets null.
	      mainLayout = null;
	      
	      //Settings if the enemy will rotate to player or just follow the flight rotation
	      ROTATETOPLAYER = 9998;
	      // The two markers must stay distinct from each other, or the two rotation settings could
	      // not be told apart.
	      ROTATETOFLYDIRECTION = 9997;
	      
	      levelPos = new Vector2();
	      
	      bullets = new Vector<CBullet>();
	      removeBullets = new Vector<CBullet>();
	      
	      levelXOffset = -256;
	      
	      smartBombIconPressed1 = false;
		  smartBombIconPressed2 = false;
		  pauseIconPressed = false;
		  
		
		  pause = false;
		  
		  endBossKilled = 0;
		  
		  prevPos = new Vector2();
		  
		  prevTouch = new Vector2();
		  
		  globalTime = 0;
		  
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
		  // This is the only enemy size set to 200; every other enemy, boss, tower and block size
		  // starts at 100.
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
		  
		  // Starts as null, not as an empty string, so readers must handle null until text is set.
		  pressButtonString = null;
			
			bulletRounds = new Vector<CBulletRound>();
			
			tower3BulletRotationsOffset = 0;
			
			boss2BoundingBoxHead = new CVertices2D(4);
			boss2BoundingBoxBody = new CVertices2D(4);
			boss2BoundingBoxBodyEnd = new CVertices2D(4);
			
			enemies = new Vector<CEnemy>();
			removeEnemies = new Vector<CEnemy>();
			
			particleEmitterCount = 1000;
			
			removeEmitterList = new Vector<CParticleEmitter>();
			particleEmitter =  new Vector<CParticleEmitter>();
			
			items = new Vector<CItem>();
			removeItems = new Vector<CItem>();
			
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
			// The default must be assigned before the next line copies it. Reversing them would
			// give levelScrollingSpeed 0 on the first run, or the previous default on a rerun.
			defaultLevelScrollingSpeed = 200;
			levelScrollingSpeed = defaultLevelScrollingSpeed;
			
			// Starts at 0, separate from levelScrollingSpeed (200), so the current speed begins at
			// rest rather than at the default.
			curLevelScrollingSpeed = 0;
			
			bulletArraySize = 500;
			
			firstControlPoints = new Vector<Vector2>();
			secondControlPoints = new Vector<Vector2>();
			
			shieldBlink = 0;
			
			players = 1;
			
			
			pressButtonTime = 0;
			pressButtonShow = false;
			
			healthFactor = 1;
			
			 currentLevelEndScore = 0;
			 currentP2LevelEndScore = 0;
			 updateShowLevelEndScore = 0;
	
	}

}
