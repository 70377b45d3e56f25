package com.prilanor.mace;
import com.prilanor.engine.GameScreen;

/**
 * Holds fixed pools of enemies, towers, bosses and blocks. Each pool is reused by slot rather than
 * allocated per spawn.
 */
public class CGameLoopScreen implements GameScreen {
	MACE mainGame;
	
	/**
	 * Each pool pairs an array with a count of live slots. The getFree methods scan only the first
	 * ArraySize entries, so the count must never exceed the array length. Every slot below it must
	 * be non-null, or the isThere check throws.
	 */
	CEnemy1[] enemy1Array; int enemy1ArraySize;
	CEnemy2[] enemy2Array; int enemy2ArraySize;
	CEnemy3[] enemy3Array; int enemy3ArraySize;
	CEnemy4[] enemy4Array; int enemy4ArraySize;
	CEnemy5[] enemy5Array; int enemy5ArraySize;
	CEnemy6[] enemy6Array; int enemy6ArraySize;
	CEnemy7[] enemy7Array; int enemy7ArraySize;
	CEnemy8[] enemy8Array; int enemy8ArraySize;
	CEnemy9[] enemy9Array; int enemy9ArraySize;
	CEnemy10[] enemy10Array; int enemy10ArraySize;
	CEnemy11[] enemy11Array; int enemy11ArraySize;
	CEnemy12[] enemy12Array; int enemy12ArraySize;
	CEnemy13[] enemy13Array; int enemy13ArraySize;
	CEnemy14[] enemy14Array; int enemy14ArraySize;
	
	CEnemyTower1[] enemyTower1Array; int enemyTower1ArraySize;
	CEnemyTower2[] enemyTower2Array; int enemyTower2ArraySize;
	CEnemyTower3[] enemyTower3Array; int enemyTower3ArraySize;
	CEnemyTower4[] enemyTower4Array; int enemyTower4ArraySize;
	CEnemyTower5[] enemyTower5Array; int enemyTower5ArraySize;
	CEnemyTower6[] enemyTower6Array; int enemyTower6ArraySize;
	CEnemyTower7[] enemyTower7Array; int enemyTower7ArraySize;
	CEnemyTower8[] enemyTower8Array; int enemyTower8ArraySize;
	CEnemyTower9[] enemyTower9Array; int enemyTower9ArraySize;
	CEnemyBoss1[] enemyBoss1Array; int enemyBoss1ArraySize;
	CEnemyBoss2[] enemyBoss2Array; int enemyBoss2ArraySize;
	CEnemyBoss2b[] enemyBoss2bArray; int enemyBoss2bArraySize;
	CEnemyBoss3[] enemyBoss3Array; int enemyBoss3ArraySize;
	
	CBlock1[] block1Array; int block1ArraySize;
	CBlock2[] block2Array; int block2ArraySize;
	CBlock3[] block3Array; int block3ArraySize;
	CBlock4[] block4Array; int block4ArraySize;
	CBlock5[] block5Array; int block5ArraySize;
	CBlock6[] block6Array; int block6ArraySize;
	CBlock7[] block7Array; int block7ArraySize;
	CBlock8[] block8Array; int block8ArraySize;
	CBlock9[] block9Array; int block9ArraySize;
	CBlock10[] block10Array; int block10ArraySize;
	
	/**
	 * Returns the first slot whose isThere flag is false. Lower indices are always tried first.
	 * Nothing here sets isThere, so until the caller marks the slot as present, repeated calls
	 * hand back the same object.
	 */
	public CEnemy getFreeEnemy1(){
		for (int i=0;i<enemy1ArraySize;i++){
			if (!enemy1Array[i].isThere){
				return enemy1Array[i];
			}
		}
		// Null means every slot up to the count is in use, or the count is zero. Callers must
		// check for it before spawning.
		return null;
	}
	
	/**
	 * A recycled slot keeps whatever its previous life left in it. Each getter therefore
	 * overwrites the score, and any per-spawn values, before returning the slot.
	 */
	public CEnemy getFreeEnemy2(){
		for (int i=0;i<enemy2ArraySize;i++){
			if (!enemy2Array[i].isThere){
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
				// Resetting the counter matters because the slot may have been used before.
				// Without it, the object would resume from its old value.
				enemy7Array[i].userData = 0;
				// This is drawn anew for every spawn, so two instances of this type taken from the
				// pool differ.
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
				// Dividing by the float 100f keeps the fraction. Integer division by 100 would
				// turn every draw in this range into 0. A draw of -37, for example, becomes -0.37.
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
				// This uses the same five-value setup as the blocks. One draw scaled by 100 gives
				// a small fraction, two draws stay whole in the -70 to 70 range, and two draws are
				// scaled by 10.
				enemy13Array[i].userData = mainGame.randomNext(-50, 50)/100f;
				enemy13Array[i].userData2 = mainGame.randomNext(-70, 70);
				enemy13Array[i].userData3 = mainGame.randomNext(-70, 70);
				// The division by 10f turns the whole-number draw into tenths. A draw of 25, for
				// example, becomes 2.5.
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
	/**
	 * Bosses and towers take their slots the same way. Only the score is set before the slot is
	 * returned.
	 */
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
	 * Unlike its neighbours, this getter assigns no score. The returned slot keeps whatever score
	 * it already holds.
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

	/**
	 * Blocks are handed out through the CEnemy type, like the enemies. Each getter draws the five
	 * randomised values and sets a score of 25 on every reuse.
	 */
	public CEnemy getFreeBlock1(){
		for (int i=0;i<block1ArraySize;i++){
			if (!block1Array[i].isThere){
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
	 * This block type sets only the score. Its userData fields keep the values from the slot's
	 * previous use.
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
	
}
