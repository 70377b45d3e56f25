package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.CAnimObject;
import com.prilanor.engine.CLayoutObjXNA;
import com.prilanor.engine.CSound;
import com.prilanor.engine.CVertices2D;
import com.prilanor.engine.ContentManager;
import com.prilanor.engine.GameScreen;
import com.prilanor.engine.MathHelper;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

/**
 * Game screen for actual play. LoadContent sets up the pause and level-end menus and the HUD. It
 * also builds the hotspot type table, bakes the formation paths, defines every bullet type, and
 * pre-allocates the object pools.
 */
public class CGameLoopScreen implements GameScreen
{
	/**
	 * Each pool array pairs with a size field and is allocated in LoadContent from that size. The
	 * size has to hold its final value before LoadContent runs.
	 */
	CBlock10[] block10Array;
	int block10ArraySize;
	CBlock1[] block1Array;
	int block1ArraySize;
	Texture2D block1Texture;
	CBlock2[] block2Array;
	int block2ArraySize;
	Texture2D block2Texture;
	CBlock3[] block3Array;
	int block3ArraySize;
	Texture2D block3Texture;
	CBlock4[] block4Array;
	int block4ArraySize;
	Texture2D block4Texture;
	CBlock5[] block5Array;
	int block5ArraySize;
	Texture2D block5Texture;
	CBlock6[] block6Array;
	int block6ArraySize;
	Texture2D block6Texture;
	CBlock7[] block7Array;
	int block7ArraySize;
	Texture2D block7Texture;
	CBlock8[] block8Array;
	int block8ArraySize;
	Texture2D block8Texture;
	CBlock9[] block9Array;
	int block9ArraySize;
	Texture2D block9Texture;
	Texture2D[] boss1Texture;
	CVertices2D boss2BoundingBoxBody;
	CVertices2D boss2BoundingBoxBodyEnd;
	CVertices2D boss2BoundingBoxHead;
	Texture2D[] boss2Texture;
	Texture2D[] boss2bTexture;
	Texture2D[] boss3Texture;
	CBullet[] bulletArray;
	int bulletArraySize;
	CBulletType bulletGun;
	CBulletType bulletGun2;
	CBulletType bulletGun3;
	CBulletType bulletGun4;
	CBulletType bulletGun5;
	CBulletType bulletGunBoss1;
	CBulletType bulletGunBoss2_1;
	CBulletType bulletGunBoss2_2;
	CBulletType bulletGunBoss2_3;
	CBulletType bulletGunBoss3;
	CBulletType bulletGunBoss3_1;
	CBulletType bulletGunCompanion;
	CBulletType bulletGunEnemy1;
	CBulletType bulletGunEnemy13;
	CBulletType bulletGunEnemy3;
	CBulletType bulletGunEnemy5;
	CBulletType bulletGunEnemyFast;
	CBulletType bulletGunEnemyFaster;
	CBulletType bulletGunSmart;
	CBulletType bulletGunTower2;
	CBulletType bulletGunTower5;
	CBulletType bulletGunTower7;
	CBulletType bulletGunTower8;
	CBulletType bulletLaser;
	CBulletType bulletLaser2;
	CBulletType bulletLaser3;
	CBulletType bulletLaser4;
	CBulletType bulletLaser5;
	CBulletType bulletLaser6;
	CBulletType bulletLaser7;
	Texture2D bulletLaserGlow;
	CBulletType bulletMagma1;
	CBulletType bulletMagma2;
	CBulletType bulletMagma3;
	CBulletType bulletPlasma;
	CBulletType bulletPlasma2;
	CBulletType bulletPlasma3;
	CBulletType bulletPlasma4;
	CBulletType bulletPlasma5;
	CBulletType bulletPlasmaSmart;
	CBulletType bulletRocket;
	CBulletRound[] bulletRoundArray;
	CBulletType bulletSonic1;
	CBulletType bulletSonic2;
	CBulletType bulletSonic3;
	CLayoutObjXNA buttonLevelEndRestart;
	CLayoutObjXNA buttonLevelEndRestartHover;
	CLayoutObjXNA buttonLevelEndResume;
	CLayoutObjXNA buttonLevelEndResumeHover;
	CLayoutObjXNA buttonMainMenu;
	CLayoutObjXNA buttonMainMenuHover;
	CLayoutObjXNA buttonRestart;
	CLayoutObjXNA buttonRestartHover;
	CLayoutObjXNA buttonResume;
	CLayoutObjXNA buttonResumeHover;
	CCompanion companion1;
	CTimedSound companionShot;
	CAnimObject enemy10Anim;
	CEnemy10[] enemy10Array;
	int enemy10ArraySize;
	CAnimObject enemy11Anim;
	CEnemy11[] enemy11Array;
	int enemy11ArraySize;
	CAnimObject enemy12Anim;
	CEnemy12[] enemy12Array;
	int enemy12ArraySize;
	CAnimObject enemy13Anim;
	CEnemy13[] enemy13Array;
	int enemy13ArraySize;
	CEnemy14[] enemy14Array;
	int enemy14ArraySize;
	Texture2D[] enemy14Texture;
	CAnimObject enemy1Anim;
	CEnemy1[] enemy1Array;
	int enemy1ArraySize;
	CAnimObject enemy2Anim;
	CEnemy2[] enemy2Array;
	int enemy2ArraySize;
	CAnimObject enemy3Anim;
	CEnemy3[] enemy3Array;
	int enemy3ArraySize;
	CAnimObject enemy4Anim;
	CEnemy4[] enemy4Array;
	int enemy4ArraySize;
	CAnimObject enemy5Anim;
	CEnemy5[] enemy5Array;
	int enemy5ArraySize;
	CAnimObject enemy6Anim;
	int enemy6ArraySize;

	/**
	 * Loads everything the screen needs, in a fixed order. The explosion anims come before the
	 * hotspot types that refer to them. The enemy bullet objects come before the pools that hold
	 * them, and those bullets are filled in last. What is built depends on mainGame.isTrial.
	 */
	@Override
	public void LoadContent(ContentManager Content) 
	{
		// The pause menu is built from menuPause.xml. The hover buttons and menuframe are used
		// without a null check, so the layout must define them. Only the text labels are optional.
		menuPauseLayout = new CLayoutObjXNA(mainGame);
		menuPauseLayout.load("menuPause.xml", 0, 0, 0, 0);

		buttonResume = menuPauseLayout.getObjByName("buttonResume");
		buttonResumeHover = menuPauseLayout.getObjByName("buttonResumeHover");
		// Each hover variant starts hidden, so only the plain button shows at first.
		buttonResumeHover.visible = false;
		
		buttonRestart = menuPauseLayout.getObjByName("buttonRestart");
		buttonRestartHover = menuPauseLayout.getObjByName("buttonRestartHover");
		buttonRestartHover.visible = false;
		
		buttonMainMenu = menuPauseLayout.getObjByName("buttonMainMenu");
		buttonMainMenuHover = menuPauseLayout.getObjByName("buttonMainMenuHover");
		buttonMainMenuHover.visible = false;
		

		menuframe = menuPauseLayout.getObjByName("menuframe");
		
		
		// Text labels are optional; a missing one is skipped.
		CLayoutObjXNA txt = menuPauseLayout.getObjByName("textPause");
		if (!(txt == null))
			{
				String text = amiboingCatalog.getString("MSG_IDPAUSEPAUSETEXT");
				txt.setText(text);
				// Centring: frame left (pos.X + XOffset) plus half the frame image, minus half the
				// text width. This runs after setText, so the width used is the new string's.
				// Example: frame at 600 with image 800 wide and text 300 wide gives 600 + 400 -
				// 150 = 850.
				txt.pos.X = (menuframe.pos.X + menuframe.XOffset) + (menuframe.image.halfWidth) - (txt.Width / 2);
			}
		txt = menuPauseLayout.getObjByName("textResume");
		if (!(txt == null))
			{
				String text = amiboingCatalog.getString("MSG_IDPAUSERESUMETEXT");
				txt.setText(text);
				// Button labels are centred over the hover image's position, the same way as the
				// frame title.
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
		// The level-end layout starts hidden.
		levelEndLayout.visible = false;
		
		// levelEndframe is used without a null check for centring the score and headline, so the
		// layout must define it.
		levelEndframe = levelEndLayout.getObjByName("levelEndframe");
		
		
		buttonLevelEndResume = levelEndLayout.getObjByName("buttonResume");
		buttonLevelEndResumeHover = levelEndLayout.getObjByName("buttonResumeHover");
		buttonLevelEndResumeHover.visible = false;
		
		buttonLevelEndRestart = levelEndLayout.getObjByName("buttonRestart");
		buttonLevelEndRestartHover = levelEndLayout.getObjByName("buttonRestartHover");
		buttonLevelEndRestartHover.visible = false;
		
		levelEndScore = levelEndLayout.getObjByName("textScore");
		// Both score lines start with "0" appended to the localized label, and are centred for
		// that initial text. Unlike the labels, they are not null-checked.
		levelEndScore.setText(amiboingCatalog.getString("MSG_IDPLAYER1SCORETEXT") + "0");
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

		
		
		// HUD layout uses the safe area's top inset. Top elements move down by it, and bottom
		// elements move up by it. With an inset of 40, the top corners go to y 40 and the bottom
		// corners to 1413 - 40 = 1373.
		int yoffset = mainGame.tileSafeArea.Y;
	
		// The ship item, bomb item and bomb counter start at the same spot.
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
		// One explosion anim object per category is created here. Each one is assigned by
		// reference to many hotspot types below, so all of them share that single instance.
		explosionEnemy.init("gfx/explosion1",30,1);

		//Explosion for Towers
		explosionTower = new CAnimObject(mainGame);
		explosionTower.init("gfx/explosion2",30,1);
		
		
		//Explosion for Blocks
		explosionBlock = new CAnimObject(mainGame);
		explosionBlock.init("gfx/explosion3",50,1);
		
		
		//Initialize HotSpot Types
		hotSpotTypes = new CHotspotType[EFORMATIONSTYPE.FORMATION_END.ordinal()];
		// The table is sized by FORMATION_END.ordinal(), so FORMATION_END must stay the last
		// constant of EFORMATIONSTYPE. A constant added after it would index past the end. A
		// constant before it that gets no block below stays null in the table.
		int index;
		
		//1. FORMATION
		///////////////////////
		index = EFORMATIONSTYPE.ENEMY1_FORMATION1_7.ordinal();
		// Every block follows the same pattern: create the entry at the constant's ordinal, then
		// set type and fields. Fields a block does not set keep the CHotspotType defaults.
		// hotSpotName is a literal copy of the constant's name, and renaming the constant does not
		// update it.
		hotSpotTypes[index] = new CHotspotType();
		hotSpotTypes[index].type = EFORMATIONSTYPE.ENEMY1_FORMATION1_7;
		hotSpotTypes[index].hotSpotName = "ENEMY1_FORMATION1_7";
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
		// ENEMY3 sets no size, so the CHotspotType default applies. It shares the colDamage 5000
		// and maxTime 900 used by the other single heavy enemies.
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
        // Every tower type sets hookId 1 and maxTime 10; they differ only in start health.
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
        // Every block type sets hookId 0 and uses the block explosion, not the enemy or tower one.
        hotSpotTypes[index] = new CHotspotType();
        hotSpotTypes[index].type = EFORMATIONSTYPE.BLOCK_1;
        hotSpotTypes[index].hotSpotName = "BLOCK_1";
        hotSpotTypes[index].startHealth = 60;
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
        // Boss collision damage is 1000000, far above the 5000 used for the heavy enemies. That
        // keeps it clear of any normal health value.
        hotSpotTypes[index].colDamage = 1000000f;
		// Start health is read from CEnemyBoss1.healthStart, so the hotspot and the boss class use
		// one value.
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
		// The boss 2 formations turn off collidableWithEnemys; every other type keeps the default.
		hotSpotTypes[index].collidableWithEnemys = false;
		// All three BOSS2 formations take their health from CEnemyBoss2.healthStart.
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
		// This is the only hotspot type with hookId 2. Towers use 1 and blocks use 0.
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
		// xoffs shifts every spline point left by levelXOffset, truncated toward zero by the cast.
		// For example, 64.7 gives -64, so a point written as 400 lands at 336. The points are
		// baked into the interpolated paths here, once. A later change to levelXOffset does not
		// move these paths.
		CubicSpline spline = new CubicSpline();
		//SPLINE: Index
		spline.reset();
		// One CubicSpline is reused for every path. Each path starts with reset() so it does not
		// carry points from the one before. Only the result of interpolate() is stored in the
		// hotspot type.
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
		// ENEMY1_FORMATION2_7BR runs the 2_7B path backwards. Its start is the repeated end point
		// of 2_7B, and it stops at (1635, -249) instead of going back up to -2490.
		spline.addPoint(xoffs + -709  , 414);
		spline.addPoint(xoffs + 581   , 568);
		spline.addPoint(xoffs + 1056   , 974);
		spline.addPoint(xoffs + 1721   , 812);
		spline.addPoint(xoffs + 1635   , -249);
		hotSpotTypes[EFORMATIONSTYPE.ENEMY1_FORMATION2_7BR.ordinal()].spline = spline.interpolate(100);
		//SPLINE: Index
		spline.reset();
		// The first and last points are the same, (1691, -2141), so the path ends where it starts.
		spline.addPoint(xoffs + 1691  ,  -2141);
		spline.addPoint(xoffs + 1691  ,  437);
		spline.addPoint(xoffs + -887  ,  437);
		spline.addPoint(xoffs + -887  ,  -2141);
		spline.addPoint(xoffs + 1691  , -2141);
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
		// The B variant below mirrors this path's X around about 1023: 268 to 1778, 603 to 1438,
		// and 2313 to -272.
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
		// The ENEMY12 paths repeat the ENEMY1 paths point for point. Changing one group does not
		// change the other, so both have to be edited to keep them alike.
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
		// The same points as ENEMY1_FORMATION7_5, sampled with 500 instead of 200.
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
		// This is ENEMY4_FORMATION1_2's rectangle traced the other way round. Both start and end
		// at (1691, -2141).
		spline.addPoint(xoffs + 1691  , -2141);
		spline.addPoint(xoffs + -887  , -2141);
		spline.addPoint(xoffs + -887  , 437);
		spline.addPoint(xoffs + 1691  , 437);
		spline.addPoint(xoffs + 1691  ,  -2141);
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
		// The ENEMY14 paths stay within about -140 to +130 of xoffs across most of their height.
		// The 4_1 and 5_1 paths differ: they sweep diagonally across.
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
	
	
		hotSpotTypes[EFORMATIONSTYPE.BOSS2_FORMATION2.ordinal()].spline = spline.interpolate(200);
		
		//SPLINE: Index
		spline.reset();
		// BOSS2_FORMATION3 uses exactly the points of BOSS2_FORMATION1. Only its hotspot settings
		// differ: hookId 2, not collidable, and distance 26.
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
		
		// The boss 3 path begins and ends at (1224, 500), so it closes on its start point.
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
		
		// The ENEMY6 and ENEMY10 paths below use the same points, pair for pair. An edit to one
		// does not reach the other.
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
		// The pause button sits 20 below the safe area's top edge.
		pausePos = new Vector2(1946,mainGame.tileSafeArea.Y + 20);
		
        // Ship frame 2 of these five is the one used for every player bullet's spawn offset below.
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

		
		// Player bullet types: each sets its fields, derives velocity from moveSpeed and rotation,
		// then sizes origin and collision from its image. Variants reuse the first gun image.
		bulletGun = new CBulletType();
		bulletGun.sound = gunShot;
		bulletGun.damage = 700;
		bulletGun.type = EITEM.GUN;
		bulletGun.moveSpeed = 700;
		// Velocity is computed once, from moveSpeed and rotation as they are at this call. The
		// angle -PI/2 plus rotation points straight up when rotation is 0. A later change to
		// moveSpeed or rotation does not reach velocity unless this call is repeated. With the
		// gun's 700 and rotation 0 the result is about (0, -700).
		MathHelper.getSinCos(-(float)(Math.PI/2) + bulletGun.rotation, bulletGun.moveSpeed , bulletGun.velocity); //up
		bulletGun.image = Content.LoadTexture2D("gfx/bullets/gun/1");
		bulletGun.origin.X = bulletGun.image.halfWidth;
		bulletGun.origin.Y = bulletGun.image.halfHeight;
		// The collision rect is centred on the origin. A 20 by 40 image gives X -10, Y -20, width
		// 20, height 40.
		bulletGun.colRect.X = -bulletGun.image.halfWidth;
        bulletGun.colRect.Y = -bulletGun.image.halfHeight;
        bulletGun.colRect.Height = bulletGun.image.Height;      
        bulletGun.colRect.Width = bulletGun.image.Width;
        
		bulletGun.pos.X = 0;
		// Spawn offset relative to the ship: the shot's centre sits one ship half-height plus one
		// bullet half-height above the ship's centre. Ship frame 2 is the reference. Example: ship
		// half-height 60 and bullet half-height 10 give pos.Y = -70, so the two sprites touch edge
		// to edge.
		bulletGun.pos.Y = -(player1Texture[2].halfHeight + bulletGun.image.halfHeight);
		bulletGun.damageLevelFactor = 1;
		
		// The companion shot is a copy of the main gun with its own sound and less damage. The gun
		// must be complete before this copy.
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
		bulletGun2.pos.X = -10;
		bulletGun2.pos.Y = -(player1Texture[2].halfHeight + bulletGun.image.halfHeight);
		// Spread variants use a damageLevelFactor of 0.8, against 1 for the single main shot.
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
		// Gun3 fires at x +10 and lists Gun2 at x -10, giving two parallel shots 20 apart.
		bulletGun3.bulletList.add(bulletGun2);
		bulletGun3.damageLevelFactor = 0.8f;
		
		bulletGun4 = new CBulletType();
		bulletGun4.sound = gunShot;
		bulletGun4.damage = 400;
		bulletGun4.type = EITEM.GUN;
		// Rotation is set before getSinCos below, so the velocity leans left. At 700 and -30
		// degrees it comes to about (-350, -606).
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
		// Gun5 is the widest gun spread. It fires itself at +30 degrees and lists Gun2 (-10,
		// straight), Gun3 (+10, straight) and Gun4 (-30 degrees).
		bulletGun5.bulletList.add(bulletGun2);
		bulletGun5.bulletList.add(bulletGun3);
		bulletGun5.bulletList.add(bulletGun4);
		bulletGun5.damageLevelFactor = 0.8f;
		
        // Magma shots fire at 0.5, move at 500, carry a tail and a glow, and each level has its
        // own texture.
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
        // The laser and sonic shots set doNotDestroy, unlike gun, magma and plasma.
        bulletLaser = new CBulletType();
        bulletLaser.shootSpeed = 0.3f;
		bulletLaser.sound = laserShot;
		bulletLaser.damage = 150;
		bulletLaser.type = EITEM.LASER;
		bulletLaser.moveSpeed = 1500;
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
    	// The laser variants below are copies of the base laser with only the listed fields
    	// changed. The base must be fully set up before these copies.
    	bulletLaser2 = new CBulletType(bulletLaser);
    	
	    bulletLaser2.moveSpeed = 2000;
	    bulletLaser2.damage = 120;
		
        bulletLaser3 = new CBulletType(bulletLaser);
	    bulletLaser3.pos.X = 60;

        // Laser4 sits at -60 and lists Laser3 at +60, giving a pair of beams 120 apart.
        bulletLaser4 = new CBulletType(bulletLaser);
	    bulletLaser4.pos.X = -60;
	    bulletLaser4.bulletList.add(bulletLaser3);

        // Laser5 keeps the centre offset of 0 and lists Laser3 and Laser4. That gives three beams
        // at -60, 0 and +60.
        bulletLaser5 = new CBulletType(bulletLaser);
        bulletLaser5.damage = 120;
	    bulletLaser5.bulletList.add(bulletLaser3);
	    bulletLaser5.bulletList.add(bulletLaser4);

        bulletLaser6 = new CBulletType(bulletLaser);
	    bulletLaser6.pos.X = -110;
        bulletLaser6.damage = 120;
        
        // Laser7 lists Laser3, 4, 5 and 6. With its own shot, the x offsets are 110, 60, -60, 0
        // and -110: five beams in a row.
        bulletLaser7 = new CBulletType(bulletLaser);
	    bulletLaser7.pos.X = 110;
	    bulletLaser7.damage = 120;
	    bulletLaser7.bulletList.add(bulletLaser3);
	    bulletLaser7.bulletList.add(bulletLaser4);
	    bulletLaser7.bulletList.add(bulletLaser5);
	    bulletLaser7.bulletList.add(bulletLaser6);
        
	    // The base plasma is drawn with Additive blend, and its copies keep that blend.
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
	    
	    // Plasma2 copies the base plasma, then moves to x -20 with lower damage and a factor of
	    // 0.8. pos.Y is set again with the same formula as the base.
	    bulletPlasma2 = new CBulletType(bulletPlasma);
	    bulletPlasma2.damage = 700;
	    bulletPlasma2.pos.X = -20;
	    bulletPlasma2.pos.Y = -(player1Texture[2].halfHeight + bulletPlasma.image.halfHeight);
	    bulletPlasma2.damageLevelFactor = 0.8f;
	    
	    // Plasma3 copies Plasma2, including its damage and factor, and only moves to x +20. Adding
	    // Plasma2 to its list makes a pair at -20 and +20.
	    bulletPlasma3 = new CBulletType(bulletPlasma2);
	    bulletPlasma3.pos.X = 20;
	    
	    
	    bulletPlasma3.bulletList.add(bulletPlasma2);
	    
	    // Plasma4 starts as a copy of Plasma2 and is then turned -20 degrees and moved to x -40.
	    // flyRotation is kept equal to rotation as in the other angled shots.
	    bulletPlasma4 = new CBulletType(bulletPlasma2);
	    bulletPlasma4.rotation = MathHelper.toRadians(-20);
	    bulletPlasma4.flyRotation = bulletPlasma4.rotation;
	    bulletPlasma4.pos.X = -40;
        // Recomputed because rotation changed after the copy. The velocity from Plasma2 was
        // derived from a rotation of 0. At 500 and -20 degrees this gives about (-171, -470).
        MathHelper.getSinCos(-(float)(Math.PI/2) + bulletPlasma4.rotation, bulletPlasma4.moveSpeed , bulletPlasma4.velocity); //up
	    
	    
	    // Plasma5 copies Plasma4 and mirrors it: +20 degrees at x +40. Velocity must be recomputed
	    // again for the new angle, about (171, -470).
	    bulletPlasma5 = new CBulletType(bulletPlasma4);
	    bulletPlasma5.rotation = MathHelper.toRadians(20);
	    bulletPlasma5.flyRotation = bulletPlasma5.rotation;
	    bulletPlasma5.pos.X = 40;
        MathHelper.getSinCos(-(float)(Math.PI/2) + bulletPlasma5.rotation, bulletPlasma5.moveSpeed , bulletPlasma5.velocity); //up
	    
	    
	    // Plasma5 lists Plasma2, 3 and 4. Together with its own shot, that gives x offsets of -20,
	    // +20, -40 and +40, with the outer two angled at -20 and +20 degrees.
	    bulletPlasma5.bulletList.add(bulletPlasma2);
	    bulletPlasma5.bulletList.add(bulletPlasma3);
	    bulletPlasma5.bulletList.add(bulletPlasma4);
	    
		// The smart-bomb types are plain copies of the player plasma and gun with much higher
		// damage. They must come after those bases are complete.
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
		// A shootSpeed of 1 is the slowest of the player weapons set here. The others use 0.3 to
		// 0.7, or keep the default.
		bulletRocket.shootSpeed = 1;
		bulletRocket.sound = gunShot;
		bulletRocket.hasTail = true;
		bulletRocket.damage = 1000;
		bulletRocket.type = EITEM.ROCKET;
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
		// Health and life markers are offset from the safe area's top. Health sits 20 below lives
		// in both sets.
		healthStart = new Vector2(700,mainGame.tileSafeArea.Y + 30);
		lifeStart = new Vector2(700,mainGame.tileSafeArea.Y + 10);

		healthStart1 = new Vector2(650,mainGame.tileSafeArea.Y + 40);
		lifeStart1 = new Vector2(650,mainGame.tileSafeArea.Y + 20);
		
		healthStart2 = new Vector2(1150,mainGame.tileSafeArea.Y + 40);		
		

		
	    //Animation enginefire
	    trailAnim = new CAnimObject(mainGame);
	    // The engine trail anim is handed to the player at construction.
	    trailAnim.init("gfx/player/trail",50,-1);
	    

	    
	    
	    //Create Player
		player1 = new CPlayer(mainGame,player1Texture,trailAnim,bulletGun,null);
		// The player is built with bulletGun as its starting weapon and is given 3 smart bombs.
		player1.addSmartBomb(3);
		// Position and end position share one X, shifted by levelXOffset the same way as the
		// spline points.
		player1.endPos.X = player1.pos.X = 1024 - levelXOffset;
		// The end Y sits two ship heights above the bottom of the safe area. With a safe area at Y
		// 40 and height 1456, and a ship 100 high, that is 1496 - 200 = 1296.
		player1.endPos.Y = mainGame.tileSafeArea.Height + mainGame.tileSafeArea.Y - player1.image[2].Height * 2;

		// The start Y is 1000 below the safe area's bottom edge; with the numbers above, 2496.
		player1.pos.Y = mainGame.tileSafeArea.Height + mainGame.tileSafeArea.Y + 1000;
		
		CAnimObject canim = new CAnimObject(mainGame);
		canim.init("gfx/player/companion", 10, -1);
		companion1 = new CCompanion(mainGame,canim,bulletGunCompanion);
		canim.dispose();
    	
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
		// Every bullet slot is created at load time and marked free with isThere = false. Slots
		// are reused through that flag. A size of 0 gives an empty pool.
		for(int i=0;i<bulletArraySize;i++)
			{
				bulletArray[i] = new CBullet(mainGame);
				bulletArray[i].isThere = false;
			}

		//ENEMY1
		enemy1Anim = new CAnimObject(mainGame);
		// The template animation is loaded once. Each enemy below gets its own CAnimObject built
		// from it.
		enemy1Anim.init("gfx/enemy1",5,-1);
		enemy1Array = new CEnemy1[enemy1ArraySize];
		
		// These enemy, boss and tower bullet types are created empty here, before the enemy pools
		// are built. The pools keep a reference to these same objects. Their fields are filled in
		// further down, after all pools exist. Because each enemy holds the shared instance, that
		// later setup reaches every enemy. Replacing one of these fields with a new object after
		// the pools are built would leave the enemies pointing at the old, unconfigured one.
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
			// Type 1 enemies hold the shared bulletGunEnemy1, which is only filled in further
			// down.
			enemy1Array[i].bulletType = bulletGunEnemy1;
			enemy1Array[i].anim = new CAnimObject(enemy1Anim,mainGame);
			enemy1Array[i].isThere = false;
		}
		
		// Enemy type 2 is only allocated in the full version. In trial mode enemy2Array and
		// enemy2Anim are not assigned here, so any loop over them needs the same isTrial check.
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
		// This full-version guard stays open much further than its neighbours. It covers enemy
		// types 8 to 14, all four boss pools, the boss textures and bounding boxes, and Tower 1.
		// In trial mode none of those arrays or textures are assigned in this method. Code that
		// walks them must respect the same isTrial check.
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
	    	
	    	
			// Corners go 0 to 3 around the head rectangle: (185,0), (538,0), (538,598), (185,598).
			// That makes a box 353 wide and 598 tall. The "- (0)" and "+ 0" terms add nothing, so
			// the numbers are the final corner coordinates.
			boss2BoundingBoxHead.setPos(0,(185 - (0)	) ,(0		+		0) 	);
			boss2BoundingBoxHead.setPos(1,(538 - (0)	) ,(0		+		0)	);
			boss2BoundingBoxHead.setPos(2,(538 - (0)	) ,(598 	+   	0)	);
			boss2BoundingBoxHead.setPos(3,(185 - (0)	) ,(598 	+   	0)	);
			
			// Body box corners: (86,0), (443,0), (443,434), (86,434). That is 357 wide and 434
			// tall.
			boss2BoundingBoxBody.setPos(0,(86 - (0)	) ,(0		+		0)	);
			boss2BoundingBoxBody.setPos(1,(443 - (0)	) ,(0		+   	0)	);
			boss2BoundingBoxBody.setPos(2,(443 - (0)	) ,(434 	+		0)	);
			boss2BoundingBoxBody.setPos(3,(86 - (0)	) ,(434 	+		0)	);
			
			// Body-end box corners: (84,43), (330,43), (330,419), (84,419). That is 246 wide and
			// 376 tall, starting 43 down from the top.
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
	    	// Entries are placed by EPARTS ordinal, not in load order. The array length 13 must be
	    	// at least the highest ordinal used plus one. A new part needs both a load line here
	    	// and a larger array.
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
    	// Tower 2 and Tower 3 sit outside the trial guard and load in every mode. The brace just
    	// above closes the guard that opened before enemy type 8.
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
    	// Tower 3's bullet angle offset is 63 degrees, about 1.0996 radians.
    	tower3BulletRotationsOffset = MathHelper.toRadians(63);
    	enemyTower3Array = new CEnemyTower3[enemyTower3ArraySize];
		for(int i=0;i<enemyTower3ArraySize;i++)
		{
			enemyTower3Array[i] = new CEnemyTower3(mainGame);
			enemyTower3Array[i].bulletType = bulletGunEnemy1;
			enemyTower3Array[i].isThere = false;
		}
		// Towers 4 to 9 are full-version only, like Tower 1.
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
		// Block pools follow the same rule as the enemy pools: every slot exists up front and
		// starts free. Blocks 1 to 3 load in every mode.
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
		// Blocks 4 to 10 exist only in the full version. Block 10 loads no texture here.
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
		// One round object is made per bullet slot, using the same size as bulletArray.
		for(int i=0;i<bulletArraySize;i++)
		{
			bulletRoundArray[i] = new CBulletRound();
		}
				
		bulletGunEnemy1.sound = gunShot;
		bulletGunEnemy1.shootSpeed = 2;
		bulletGunEnemy1.damage = 5;
		bulletGunEnemy1.type = EITEM.GUN;
		bulletGunEnemy1.moveSpeed = 700;
		// Enemy bullets set velocity.Y directly instead of calling getSinCos. Here positive Y is
		// downward, the opposite of the player's up shots. The rotation of PI only turns the
		// sprite and does not steer the bullet.
		bulletGunEnemy1.rotation = (float) Math.PI;
		bulletGunEnemy1.velocity.Y = bulletGunEnemy1.moveSpeed;
		bulletGunEnemy1.anim = new CAnimObject(mainGame);
		bulletGunEnemy1.anim.init("gfx/bullets/enemyDefault", 5, -1);
		// The image is the anim's texture at this moment. Origin and collision rect below are
		// sized from it, so they follow that texture's dimensions.
		bulletGunEnemy1.image = bulletGunEnemy1.anim.getTexture();
		
		bulletGunEnemy1.origin.X = bulletGunEnemy1.image.halfWidth;
		bulletGunEnemy1.origin.Y = bulletGunEnemy1.image.halfHeight;
		bulletGunEnemy1.colRect.X = -bulletGunEnemy1.image.halfWidth;
        bulletGunEnemy1.colRect.Y = -bulletGunEnemy1.image.halfHeight;
        bulletGunEnemy1.colRect.Height = bulletGunEnemy1.image.Height;      
        bulletGunEnemy1.colRect.Width = bulletGunEnemy1.image.Width;
		bulletGunEnemy1.pos.X = 0;
		bulletGunEnemy1.pos.Y = 0;
		
		// Each derived enemy type calls copy() first and overrides fields after it. Swapping that
		// order would let copy() overwrite the overrides. The source type must be fully set up
		// before it is copied.
		bulletGunEnemy5.copy(bulletGunEnemy1);
		bulletGunEnemy5.shootSpeed = 1;
		bulletGunEnemy5.moveSpeed = 1500;
		bulletGunEnemy5.rotation = 0;
		
		// Enemy 13 shares the default enemy bullet but sets damageAll and raises damage from 5 to
		// 101.
		bulletGunEnemy13.copy(bulletGunEnemy1);
		bulletGunEnemy13.damageAll = true;
		bulletGunEnemy13.damage = 101;

		bulletGunBoss3.copy(bulletGunEnemy1);
		bulletGunBoss3.shootSpeed = 0.2f;
				
		bulletGunBoss3_1.copy(bulletGunEnemy1);
		bulletGunBoss3_1.shootSpeed = 0.2f;
		bulletGunBoss3_1.anim = new CAnimObject(mainGame);
		bulletGunBoss3_1.anim.init("gfx/bullets/boss3_1", 15, -1);
		bulletGunBoss3_1.origin.X = bulletGunBoss3_1.image.halfWidth;
		bulletGunBoss3_1.origin.Y = bulletGunBoss3_1.image.halfHeight;
		bulletGunBoss3_1.colRect.X = -bulletGunBoss3_1.image.halfWidth;
        bulletGunBoss3_1.colRect.Y = -bulletGunBoss3_1.image.halfHeight;
        bulletGunBoss3_1.colRect.Height = bulletGunBoss3_1.image.Height;      
        bulletGunBoss3_1.colRect.Width = bulletGunBoss3_1.image.Width;
		bulletGunBoss3_1.damage = 20;
		bulletGunBoss3_1.blend = BlendState.Additive;

		// Tower 2 shoots the default enemy bullet faster, at 0.3 instead of 2. It shares the
		// default bullet's look.
		bulletGunTower2.copy(bulletGunEnemy1);
		bulletGunTower2.shootSpeed = 0.3f;
		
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
		bulletGunTower8.origin.Y = bulletGunTower8.image.Height;
		bulletGunTower8.colRect.X = -bulletGunTower8.image.halfWidth;
        bulletGunTower8.colRect.Y = -bulletGunTower8.image.halfHeight;
        bulletGunTower8.colRect.Height = bulletGunTower8.image.Height;      
        bulletGunTower8.colRect.Width = bulletGunTower8.image.Width;
        bulletGunTower8.shootSpeed = 1f;
		
		tower7FireTexture = Content.LoadManagedTexture2D("gfx/tower7/fire");
		tower7FireOrigin = new Vector2(tower7FireTexture.halfWidth,tower7FireTexture.halfHeight);
		
		tower8FireTexture = Content.LoadManagedTexture2D("gfx/tower8/fire");
		// The fire sprite's pivot is placed 70 pixels above its centre. A texture 300 high gives
		// an origin Y of 150 - 70 = 80.
		tower8FireOrigin = new Vector2(tower8FireTexture.halfWidth,tower8FireTexture.halfHeight-70);
		
		
		bulletGunEnemyFaster.copy(bulletGunEnemy1);
		bulletGunEnemyFaster.shootSpeed = 0.1f;
		bulletGunEnemyFaster.moveSpeed = 600;
		bulletGunEnemyFaster.rotation = 0;
		
		// Copies Tower 7's type, so Tower 7 has to be finished above before this line. That
		// includes its image and Additive blend. Only the fire rate, speed and rotation are
		// overridden.
		bulletGunEnemyFast.copy(bulletGunTower7);
		bulletGunEnemyFast.shootSpeed = 0.2f;
		bulletGunEnemyFast.moveSpeed = 600;
		bulletGunEnemyFast.rotation = 0;
		
		// Also copied from Tower 7 after Tower 7 is complete. Where a field is set twice, the
		// later assignment is the one kept.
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
		
		// Copied from Boss2_1 after Boss2_1 is complete. The anim is replaced with a new one, and
		// image and origin are re-read from the new anim so they follow its texture.
		bulletGunBoss2_2.copy(bulletGunBoss2_1);
		bulletGunBoss2_2.damage = 50;
		bulletGunBoss2_2.anim = new CAnimObject(mainGame);
		bulletGunBoss2_2.anim.init("gfx/bullets/boss2_1", 15, -1);
		bulletGunBoss2_2.image = bulletGunBoss2_2.anim.getTexture();
		bulletGunBoss2_2.origin.X = bulletGunBoss2_2.image.halfWidth;
		bulletGunBoss2_2.origin.Y = bulletGunBoss2_2.image.halfHeight;
        // This collision rect uses fixed numbers, not the image size. It spans x -70 to 70 and y 0
        // to 130 relative to the origin, so it lies entirely below the origin. Swapping the
        // animation texture does not resize it.
        bulletGunBoss2_2.colRect.X = -70;
        bulletGunBoss2_2.colRect.Y = 0;
        bulletGunBoss2_2.colRect.Height = 130;      
        bulletGunBoss2_2.colRect.Width = 140;
		bulletGunBoss2_2.moveSpeed = 500;
		bulletGunBoss2_2.shootSpeed = 0.2f;
		
		// Like Boss2_2 it starts as a copy of Boss2_1. Its collision rect is derived from the new
		// image again, and velocity.Y is reset to match its moveSpeed of 1000.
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
	
        // Tower 5 reuses the player's plasma look and blend through copy(), so bulletPlasma must
        // be complete before this line. Speed and rate are then overridden.
        bulletGunTower5.copy(bulletPlasma);
		bulletGunTower5.shootSpeed = 0.75f;
		bulletGunTower5.moveSpeed = 1500;
		bulletGunTower5.doNotScroll = false;
		
		//Init Particle Emitter
	    particleEmitterArray = new CParticleEmitter[particleEmitterCount];
	    // Particle emitters are pre-allocated like the other pools. The count comes from
	    // particleEmitterCount.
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

        // Pickup sounds, one per item kind, each wrapped in a CTimedSound like the weapon sounds.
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

}
