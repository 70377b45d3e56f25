package com.prilanor.mace;

import android.util.FloatMath;
import com.prilanor.engine.GameScreen;
import com.prilanor.engine.MathHelper;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;
import java.util.Vector;

/**
 * Game-loop screen that spawns enemies from hotspots, drops items, fires pooled bullets and
 * computes formation movement per enemy type.
 */
public class CGameLoopScreen implements GameScreen {	
	
	/**
	 * Marker values that getFormationRotation returns instead of an angle for the enemy types
	 * listed there.
	 */
	int ROTATETOFLYDIRECTION;
	int ROTATETOPLAYER;

	// ITEMS

	Texture2D itemGun;
	Texture2D itemMagma;
	Texture2D itemPlasma;
	Texture2D itemLaser;
	Texture2D itemSonic;
	Texture2D itemHealth;
	Texture2D itemShield;
	Texture2D item1Up;
	Texture2D itemCompanion;
	Texture2D itemRocket;
	Texture2D itemBomb;

	
	MACE mainGame;
	
	//bullets in queue
	CBullet[] bulletArray;
	/**
	 * Only the first bulletArraySize slots of bulletArray are searched for a free bullet.
	 */
	int bulletArraySize;
	
	//bullets that are flying
	Vector<CBullet> bullets;
	
	//enemies that are there
	Vector<CEnemy> enemies;
	
	//items that are there
	Vector<CItem> items;
	
		
	/**
	 * Scales the per-call userData ramps in getFormationPos, at 200 units per unit of globalTime.
	 */
	float globalTime;
	
	/**
	 * Shared result of getFormationPos; every call overwrites it, so callers must copy X and Y
	 * before calling again.
	 */
	Vector2 tmpVector;
	
	
	/**
	 * Spawns hotspot.type.size enemies of one type, each initialised with its position x in the
	 * group; a type whose pool returns null gets no enemy for that slot.
	 */
	public void addNewHotspot(CHotspot hotspot)	{
		
		CEnemy newEnemy = null;
		int useId = -1;	
		
		for (int x=0; x < hotspot.type.size; x++)			
		{	
			switch (hotspot.type.type){
			case Enemy_1:
			case Enemy_2:
			case Enemy_3:
			case Enemy_4:
			case Enemy_5:
			case Enemy_6:
			case Enemy_7:
			case Enemy_8:
			case Enemy_9:
			case Enemy_10:
			case Enemy_11:
			case Enemy_12:
			case Enemy_13:
			case Enemy_14:
			case Enemy_15:
			case Enemy_69:
				// useId is drawn once per hotspot, so every enemy of the group gets the same
				// userData.
				if (useId == -1){
					useId = mainGame.randomNext(hotspot.type.size);
				}
				
				newEnemy = getFreeEnemy1();
				if (newEnemy != null){
					newEnemy.userData = useId;
				}
				break;				
			case Enemy_16:
			case Enemy_17:
			case Enemy_18:
			case Enemy_19:
				newEnemy = getFreeEnemy2();
				break;
			case Enemy_20:
				newEnemy = getFreeEnemy3();
				break;
			case Enemy_21:
			case Enemy_22:
			case Enemy_23:			
			case Enemy_24:
			case Enemy_25:
			case Enemy_26:
				newEnemy = getFreeEnemy4();
				break;	
			case Enemy_27:
			case Enemy_28:
				newEnemy = getFreeEnemy5();				
				break;
			case Enemy_29:
			case Enemy_30:
			case Enemy_31:
			case Enemy_32:
			case Enemy_33:
				newEnemy = getFreeEnemy6();				
				break;
			case Enemy_34:
				newEnemy = getFreeEnemy7();
				break;			
			case Enemy_35:
				newEnemy = getFreeEnemy8();
				break;
			case Enemy_36:
				if (useId == -1){					
					useId = mainGame.randomNext(hotspot.type.size);
				}
					
				newEnemy = getFreeEnemy9();
				if (newEnemy != null){
					newEnemy.userData = useId;
				}				
				break;
			case Enemy_37:
			case Enemy_38:
			case Enemy_39:
			case Enemy_40:
			case Enemy_41:
				if (useId == -1){
					useId = mainGame.randomNext(hotspot.type.size);
				}
				newEnemy = getFreeEnemy10();
				
				if (newEnemy != null){
					newEnemy.userData = useId;
				}
				break;
			case Enemy_42:
				newEnemy = getFreeEnemy11();
				break;	
			case Enemy_43:
			case Enemy_44:
			case Enemy_45:
			case Enemy_46:
			case Enemy_47:
			case Enemy_48:
			case Enemy_49:
			case Enemy_50:
			case Enemy_51:
			case Enemy_52:
			case Enemy_53:
			case Enemy_54:
			case Enemy_55:
			case Enemy_56:
			case Enemy_57:
				newEnemy = getFreeEnemy12();				
				break;
			case Enemy_58:
				newEnemy = getFreeEnemy13();
				break;
			case Enemy_59:
			case Enemy_60:
			case Enemy_61:
			case Enemy_62:
			case Enemy_63:
				newEnemy = getFreeEnemy14();
				break;
			case Enemy_Boss_64:
				newEnemy = getFreeEnemyBoss1();
				break;
			case Enemy_Boss_65:
			case Enemy_Boss_66:
				newEnemy = getFreeEnemyBoss2();
				break;
			case Enemy_Boss_67:
				newEnemy = getFreeEnemyBoss2b();
				break;
			case Enemy_Boss_68:
				newEnemy = getFreeEnemyBoss3();
				break;
			case Enemy_Tower_70:
				newEnemy = getFreeEnemyTower1();
				break;
			case Enemy_Tower_71:
				newEnemy = getFreeEnemyTower2();
				break;			
			case Enemy_Tower_72:
				newEnemy = getFreeEnemyTower3();
				break;			
			case Enemy_Tower_73:
				newEnemy = getFreeEnemyTower4();
				break;			
			case Enemy_Tower_74:
				newEnemy = getFreeEnemyTower5();
				break;
			case Enemy_Tower_75:
				newEnemy = getFreeEnemyTower6();
				break;
			case Enemy_Tower_76:
				newEnemy = getFreeEnemyTower7();
				break;
			case Enemy_Tower_77:
				newEnemy = getFreeEnemyTower8();
				break;
			case Enemy_Tower_78:
				newEnemy = getFreeEnemyTower9();
				break;
			case Enemy_Block_79:
				newEnemy = getFreeBlock1();					
				break;
			case Enemy_Block_80:
				newEnemy = getFreeBlock2();
				break;
			case Enemy_Block_81:
				newEnemy = getFreeBlock3();
				break;
			case Enemy_Block_82:
				newEnemy = getFreeBlock4();
				break;
			case Enemy_Block_83:
				newEnemy = getFreeBlock5();
				break;
			case Enemy_Block_84:
				newEnemy = getFreeBlock6();
				break;
			case Enemy_Block_85:
				newEnemy = getFreeBlock7();					
				break;
			case Enemy_Block_86:
				newEnemy = getFreeBlock8();
				break;
			case Enemy_Block_87:
				newEnemy = getFreeBlock9();
				break;
			case Enemy_Block_88:
				newEnemy = getFreeBlock10();
				break;
			default:
				break;
			}
			
			if (newEnemy != null)
			{
				newEnemy.init(hotspot, x);
				enemies.add(newEnemy);
				hotspot.enemies.add(newEnemy);
			}
			
			// Cleared so an iteration whose pool lookup returns null cannot add the previous enemy
			// a second time.
			newEnemy = null;
		}
		
	}
	
	/**
	 * itemtype -1 picks a random item; any other value must be one of the indices handled by
	 * getItemfromIndex.
	 */
	public void addItem(CEnemy enemy,int itemtype, int velocityX)	{
		
		CItem item;		
		item = new CItem();
		item.isThere = true;
		
		if (itemtype == -1){
			// The range comes from EITEM.END, so the cases in getItemfromIndex must cover every
			// entry before END.
			getItemfromIndex(mainGame.randomNext(EITEM.END.ordinal()), item);
		}
		else{
			getItemfromIndex(itemtype, item);
		}
				
		item.pos.X = enemy.pos.X;		
		item.velocity.X = velocityX;
		// A base of -1000 plus a random part from randomNext(500) gives each drop a different
		// vertical launch speed.
		item.velocity.Y = mainGame.randomNext(500) - 1000;
		
		item.pos.Y = enemy.pos.Y;
		item.idleAngle = mainGame.randomNext(180);
		item.hotspot = enemy.hotspot;
		
		items.add(item);
	}

	/**
	 * Index order here is its own: 6 is ONEUP and 7 is SHIELD, unlike the field order. Only 0 to
	 * 10 set type and image.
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
		// Reads the image chosen above, so the index must have matched a case.
		item.origin.X =  item.image.halfWidth;
		item.origin.Y =  item.image.halfHeight;		
	}	
	
	/**
	 * Takes the first free pooled bullet, and for a main bullet also fires each entry of
	 * bulletType.bulletList as a sub-bullet from the same position and angle.
	 */
	public void addBullet(CBulletType bulletType,Vector2 position, float angle, CPlayer player, CEnemy enemy, boolean subBullet, float time){	
		
		CBullet tmpBullet = null;
		
		if (player != null){
			// Counted before the pool search, so the shot counts even when no slot is free.
			player.bulletsFired++;
		}
				
		for (int i=0;i < bulletArraySize; i++){
			if (bulletArray[i].inQueue == false){	
				
				tmpBullet = bulletArray[i];
				tmpBullet.maxTime = time;
				// Set before the recursive calls below, so a sub-bullet cannot take this same
				// slot.
				tmpBullet.inQueue = true;
								
				// quarter turn offset for the sprite
				tmpBullet.rotation = bulletType.rotation + angle + 1.5707964f;				
				MathHelper.getSinCos(bulletType.flyRotation + angle, bulletType.moveSpeed, tmpBullet.velocity);									

				// Must run before the position lines, which read the offset from tmpBullet.type.
				tmpBullet.setBulletType(bulletType);
								
				tmpBullet.isThere = true;				
								
				tmpBullet.pos.X = position.X + tmpBullet.type.pos.X; 
				tmpBullet.pos.Y = position.Y + tmpBullet.type.pos.Y;
				
				tmpBullet.player = player;
				tmpBullet.enemy = enemy;
				
				if (enemy != null){
					tmpBullet.hookId = enemy.hotspot.type.hookId;	
				}
				else
				{
					// Player bullets take hook id 0; enemy bullets take the hook id of their
					// hotspot type.
					tmpBullet.hookId = 0;
				}
				
				// Sub-bullets are called with subBullet true, so the expansion goes only one level
				// deep and they are added to bullets before their parent.
				if (!subBullet){
					for (CBulletType subType : bulletType.bulletList)					
					{			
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
	 * Returns an angle, or ROTATETOPLAYER or ROTATETOFLYDIRECTION as a marker.
	 */
	public float getFormationRotation(CEnemy enemy, float fixedTimeStep){		
		
		float retValue = 0;
		
		switch (enemy.hotspot.type.type)
		{
		case Enemy_16:
		case Enemy_17:
		case Enemy_18:
		case Enemy_19:
		case Enemy_20:
		case Enemy_34:
		case Enemy_42:
			retValue = 0;
			break;
		case Enemy_35:
			// The angle grows with the formation time at userData units per time unit.
			retValue = enemy.userData * fixedTimeStep;
			break;
		case Enemy_58:
		case Enemy_Block_79:
		case Enemy_Block_80:
		case Enemy_Block_81:
		case Enemy_Block_82:
		case Enemy_Block_83:
		case Enemy_Block_84:
		case Enemy_Block_85:
		case Enemy_Block_86:
		case Enemy_Block_87:
			retValue = enemy.userData * fixedTimeStep;
			break;
		case Enemy_Boss_64:					
			// For this boss, getFormationPos writes 0 or ROTATETOFLYDIRECTION into userData, and
			// this returns the value it wrote last.
			retValue = enemy.userData;
			break;
		case Enemy_Boss_68:
			retValue = 0;				
			break;
		case Enemy_69:
		case Enemy_Tower_72:
		case Enemy_Tower_74:
			retValue = 0;
			break;
		case Enemy_Tower_70:
		case Enemy_Tower_71:
		case Enemy_Tower_73:
		case Enemy_Tower_75:
		case Enemy_Tower_76:
		case Enemy_Tower_77:
		case Enemy_Tower_78:
			retValue = ROTATETOPLAYER;
			break;
		case Enemy_Block_88:
			retValue = 0;
			break;
		default:	
			retValue = ROTATETOFLYDIRECTION;				
			break;
		}		
		
		return retValue;
	}
	
	
	/**
	 * Returns the formation offset for the enemy's type in the shared tmpVector. Spline cases read
	 * point 40 * index + 100 * time. Example: index 2 at time 1.5 gives 80 + 150 = point 230.
	 * Clamped cases then stay on the last point; cases using % loop back to the start.
	 */
	public Vector2 getFormationPos(CEnemy enemy, float fixedTimeStep){
		int id;		
		float wayPos = 0;		
		
		switch (enemy.hotspot.type.type)
		{
		case Enemy_1:
		case Enemy_2:
		case Enemy_3:
		case Enemy_4:
		case Enemy_5:		
			wayPos = (float)40 * enemy.index;
			id = (int)(wayPos + (fixedTimeStep * 100));				
											
			// The spline must not be empty here; only the Enemy_27 to Enemy_33 cases and the
			// default branch handle missing points.
			if (id >= enemy.hotspot.type.spline.length)
			{
				id = enemy.hotspot.type.spline.length - 1;
			}	
			
			// The enemy is still on the same spline point as last call, so it is flagged not to
			// rotate.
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
		case Enemy_6:				
			wayPos = (float)40 * enemy.index;			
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
		case Enemy_7:
		case Enemy_8:
		case Enemy_9:
		case Enemy_10:
		case Enemy_11:
		case Enemy_12:
		case Enemy_13:
			wayPos = (float)40 * enemy.index;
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
			
		case Enemy_14:
		case Enemy_15:				
		case Enemy_18:
		case Enemy_19:
			wayPos = (float)40 * enemy.index;			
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
		case Enemy_16:
		case Enemy_17:
			wayPos = (float)40 * enemy.index;	
			// Moves 50 points per time unit instead of 100.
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
		case Enemy_20:
			// Two different angular rates trace a looping path, with 100 units of horizontal and
			// 70 units of vertical swing.
			tmpVector.X = FloatMath.sin(MathHelper.toRadians(enemy.curTime * 100)) * 100;
			tmpVector.Y = FloatMath.cos(MathHelper.toRadians(enemy.curTime * 80)) * 70;
			break;
			
		case Enemy_29:
		case Enemy_30:
		case Enemy_31:
		case Enemy_32:
		case Enemy_33:
			
			if (enemy.hotspot.type.spline.length > 0){
				// Group members are spaced 80 points apart here.
				wayPos = (float)80 * enemy.index;	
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
			
		case Enemy_27:
		case Enemy_28:
			if (enemy.hotspot.type.spline.length > 0){
				wayPos = (float)40 * enemy.index;	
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
		case Enemy_42:
		case Enemy_34:	
			
			float rotation = 0;			

			rotation = enemy.curTime * 20;
			
			tmpVector.X = FloatMath.sin(MathHelper.toRadians(rotation)) * 500f;		
			rotation = enemy.curTime * 16;
			
			// The +180 and +1 keep Y between 0 and 400, starting at 0 when curTime is 0.
			tmpVector.Y = (FloatMath.cos(MathHelper.toRadians(rotation + 180)) + 1) * 200f;			
			
			// userData rises toward userData2 and can pass it by up to one step.
			if (enemy.userData < enemy.userData2){
				enemy.userData += globalTime * 200;
			}
			
			tmpVector.Y += enemy.userData;			
			
			break;		
		case Enemy_35:
			// Reuses the rotation variable declared in the Enemy_42 case, since all cases share
			// one switch scope.
			rotation = 0;			

			rotation = enemy.curTime * 20;
			
			tmpVector.X = FloatMath.sin(MathHelper.toRadians(rotation)) * 500f;		
			rotation = enemy.curTime * 16;
			
			tmpVector.Y = (FloatMath.cos(MathHelper.toRadians(rotation + 180)) + 1) * 200f;
			break;			
		case Enemy_36:					
			tmpVector.X = 0;
			tmpVector.Y = 600 * fixedTimeStep;
			
			break;
		case Enemy_43:
		case Enemy_44:
		case Enemy_45:
		case Enemy_46:
		case Enemy_47:
			wayPos = (float)40 * enemy.index;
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
		case Enemy_49:
		case Enemy_50:
		case Enemy_51:
			wayPos = (float)40 * enemy.index;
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
		case Enemy_48:
			wayPos = (float)40 * enemy.index;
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
		case Enemy_53:
		case Enemy_54:
		case Enemy_55:
		case Enemy_56:
		case Enemy_57:
			wayPos = (float)40 * enemy.index;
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
		case Enemy_Block_79:
		case Enemy_Block_80:
		case Enemy_Block_81:
		case Enemy_Block_82:
		case Enemy_Block_83:
		case Enemy_Block_84:
		case Enemy_Block_85:
		case Enemy_Block_86:
		case Enemy_Block_87:
		case Enemy_58:	
			// Circular-style motion of radius 100, with userData2 and userData3 as speeds and
			// userData4 and userData5 as phase offsets.
			tmpVector.X = FloatMath.sin(MathHelper.toRadians(enemy.curTime * enemy.userData2 + enemy.userData4)) * 100f;			
			tmpVector.Y = FloatMath.cos(MathHelper.toRadians(enemy.curTime * enemy.userData3 + enemy.userData5)) * 100;				
			break;							
		case Enemy_59:
		case Enemy_60:
		case Enemy_61:					
		case Enemy_62:
		case Enemy_63:					
			// Group members are spaced only 10 points apart here.
			wayPos = (float)10 * enemy.index;			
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
		case Enemy_Boss_64:						
			wayPos = (enemy.index  * enemy.hotspot.type.distance);				
			wayPos += enemy.hotspot.type.speed * fixedTimeStep;				
				
			id = (int)(wayPos);
			id = id % enemy.hotspot.type.spline.length;
						
			// Spline points 801 to 1599 and 2001 to 2899 give a fixed angle of 0; all other points
			// follow the flight direction.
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
			
		case Enemy_Boss_65:				
			wayPos = (enemy.index  * enemy.hotspot.type.distance);				
			wayPos += enemy.hotspot.type.speed * fixedTimeStep;					
			
			id = (int)(wayPos);						
			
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
					
		case Enemy_Boss_66:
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
		case Enemy_Boss_68:
			
			// Goes from -312 at time 0 to 500 at time 1.
			float endPos = -312 + (812 * fixedTimeStep);
			
			// Enemy_Boss_68 enemies must be CEnemyBoss3 instances, or this cast throws.
			CEnemyBoss3 eb3 = (CEnemyBoss3)enemy;
			
			if (eb3.move == CEnemyBoss3.EMOVE.BOSS3_INCOMING){					
				if (fixedTimeStep < 1){
					tmpVector.X = 1474;
					tmpVector.Y = endPos;
				}
				else 
				{
					// After the first time unit, the spline is followed at 100 points per unit
					// starting from point 0.
					wayPos = ((fixedTimeStep - 1) * 100);						
					id = (int)(wayPos);
					id = id % enemy.hotspot.type.spline.length;
					
					tmpVector.X = enemy.hotspot.type.spline[id].X;
					tmpVector.Y = enemy.hotspot.type.spline[id].Y;
				}
				// Leaves the switch, so the retreat-height logic below runs only after the
				// incoming phase.
				break;
			}
			
			wayPos = ((fixedTimeStep - 1) * 100);						
			id = (int)(wayPos);
			id = id % enemy.hotspot.type.spline.length;
			
			// move the height step by step towards the retreat position
			if (enemy.userData != eb3.retreatPos){
				if (enemy.userData > eb3.retreatPos){
					enemy.userData -= globalTime * 200;
					if (enemy.userData < eb3.retreatPos){
						enemy.userData = eb3.retreatPos;
					}
				}
				else if (enemy.userData < eb3.retreatPos){
					enemy.userData += globalTime * 200;
					if (enemy.userData > eb3.retreatPos){
						enemy.userData = eb3.retreatPos;
					}
				}
			}
				
			// Only X follows the spline here; Y is taken from userData.
			tmpVector.X = enemy.hotspot.type.spline[id].X;
			tmpVector.Y = enemy.userData;
						
			break;
		case Enemy_End:
			default:
			// A null spline leaves the enemy at offset (0, 0); splineLoop chooses between looping
			// and stopping at the last point.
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
	


}
