/*
 * Main game activity: it owns every screen object, routes each frame's Update and Draw to the
 * screen for the current mode, and cross-fades by drawing the previous screen on top with a tint
 * whose alpha falls from 255 to 0. Startup is staged: onCreate sets resolution and the optional
 * Play Games client, LoadContent shows the splash, loadGameData1 builds the help, loading, end and
 * menu screens, and loadGameData2 builds the game loop and enters the menu. Save games and
 * settings are XML documents read and written through MiscHelper, with separate one- and
 * two-player save files. Five flags track which music track is playing so a song is loaded only on
 * change, and leaderboard and achievement calls go through a GamesClient guarded by signedIn.
 */
package com.prilanor.mace;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;

import com.prilanor.engine.CSound;
import com.prilanor.engine.Color;
import com.prilanor.engine.ContentManager;
import com.prilanor.engine.GameActivity;
import com.prilanor.engine.GameListener;
import com.prilanor.engine.MiscHelper;
import com.prilanor.engine.SpriteFont;
import com.prilanor.engine.Vector2;
import com.prilanor.engine.xmlDoc;
import com.prilanor.engine.xmlDocWriter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.OnSignOutCompleteListener;

import java.io.FileOutputStream;

import org.w3c.dom.Element;

public class MACE extends GameActivity implements GameListener,GooglePlayServicesClient.ConnectionCallbacks,GooglePlayServicesClient.OnConnectionFailedListener,OnSignOutCompleteListener{

	/**
	 * Request code passed to startResolutionForResult; onActivityResult reconnects the games
	 * client only when this code comes back with RESULT_OK.
	 */
	static final int RC_RESOLVE = 9001;
    /**
     * Request code for the leaderboard and achievement screens; onActivityResult takes no action
     * for it.
     */
    static final int RC_UNUSED = 5001;
    	
    /**
     * GameMode picks which screen Update and Draw drive; lastGameMode is the screen faded out on
     * top of it, and it decides which cleanup onPreviouseScreenDisappeared runs.
     */
    public EGMODE GameMode = EGMODE.GMODE_START,lastGameMode = EGMODE.GMODE_START;
   
	SpriteFont font1;
    Vector2 screenSize;
    public int levelIndex;
    public boolean isTrial;
    CSplashScreen splashScreen;
    CLevelEndScreen levelEndScreen;
    CHelpScreen helpScreen;
    CLoadingScreen loadingScreen;
    CMenuScreen menuScreen;
    CGameLoopScreen gameLoop;
   	CSound welcome;
    /**
     * Tint for the screen being faded out; all four channels are kept equal, and A reaching 0 ends
     * the cross-fade.
     */
    Color defaultSceneColorFadeOut = new Color(Color.White);
    
    public float globalScreenTimer=0;
    
    String levelDirs[] = {"stage1_1","stage1_2","stage1_3","stage1_4","stage1_5","stage1_6",
    						"stage2_1","stage2_2","stage2_3","stage2_4","stage2_5","stage2_6",
    						"stage3_1","stage3_2","stage3_3","stage3_4","stage3_5","stage3_6"};
    
    AlertDialog.Builder BuyDialog;
    String buyDialogMessage;
    String buyDialogBuy;
    String buyDialogNo;
    String buyDialogRate;
    
    /**
     * Not changed anywhere in this class; while true, the buy dialog is set up each time the
     * splash screen finishes fading out.
     */
    boolean setBuyDialog = true;
    
    public String MoreGamesLink = "market://search?q=pub:ExampleGames";
    public String MarketLink = "market://details?id=com.prilanor.mace";
    
    /**
     * Graphics detail setting, read by loadConfig with default 1 and written by saveConfig.
     */
    public int detailLevel;
    
    /**
     * Set by loadGameData2 once the game loop exists; onResume checks it so music is not resumed
     * before loading has finished.
     */
    public boolean allGameDataLoaded;
    
    /**
     * Changing to a different mode restarts the screen timer and resets the tint to opaque, which
     * starts a new cross-fade; re-entering the same mode still runs the entry actions below but
     * leaves the fade alone. Entry actions run before GameMode changes, and lastGameMode takes the
     * old mode so Draw can fade it out.
     */
    public final void switchGameMode(EGMODE newMode){	

    	if(newMode!=GameMode){
    		globalScreenTimer = 0;
    		defaultSceneColorFadeOut.A=defaultSceneColorFadeOut.B=defaultSceneColorFadeOut.G=defaultSceneColorFadeOut.R=255;
    	}
	
  		//Entering State
    	switch(newMode){
    	case GMODE_GAME:
    		resetUpdateTimer();
    		break;
    	case GMODE_MENU:
    		playTitleSong();
    		menuScreen.setWorldBackground();
    		break;
    	case GMODE_LOADING:
    		stopSongs();
    		break;
    	case GMODE_GAMEOVER:
    		// Uses gameLoop and levelEndScreen, so GMODE_GAMEOVER is only valid after
    		// loadGameData2 has run.
    		uploadHighScore((int)gameLoop.player1.score, gameLoop.difficulty, levelIndex, levelEndScreen.gameOver);
    		playTitleSong();
    		levelEndScreen.reset();  		
    		break;
    	case GMODE_HOWTOPLAY:
    		helpScreen.reset();
    		break;
    	default:
    		break;
    	}

    	lastGameMode = GameMode;
    	GameMode = newMode;
    	
    	resetUpdateTimer();
    }
    
    void uploadHighScore(int score,int difficulty,int levelIndex,boolean gameOver){
    	sendHighscore(score);
    }
    
 	/**
 	 * Returns early when music is disabled, which also leaves the song flags as they were.
 	 */
 	public final void stopSongs(){
		if(noMusic == true)return;
		
		stopMusic();
		playTitle = false;
		playWorld1=false;
		playWorld2=false;
		playWorld3=false;
		playBoss=false;
	}

	/**
	 * Each playXSong method loads and starts its track only if its own flag is clear, then clears
	 * the other four flags, so asking for the current song again does not restart it and at most
	 * one flag is set afterwards.
	 */
	boolean playTitle = false;
	void playTitleSong(){
		if(!playTitle){
			loadMusic("snd/title.ogg");
			playMusic();
			playTitle = true;
		}
		playWorld1 = false;
		playWorld2 = false;
		playWorld3 = false;
		playBoss = false;
	}
	
	boolean playWorld1 = false;
	void playWorld1Song(){
		if(!playWorld1){
			loadMusic("snd/world1.ogg");
			playMusic();
			playWorld1 = true;
		}
		playTitle = false;
		playWorld2 = false;
		playWorld3 = false;
		playBoss = false;
	}
	
	boolean playWorld2=false;
	void playWorld2Song(){
		if(!playWorld2){
			loadMusic("snd/world2.ogg");
			playMusic();
			playWorld2 = true;
		}
		playTitle = false;
		playWorld1 = false;
		playWorld3 = false;
		playBoss = false;
	}
	
	boolean playWorld3=false;
	void playWorld3Song(){
		if(!playWorld3){
			loadMusic("snd/world3.ogg");
			playMusic();
			playWorld3 = true;
		}
		playTitle = false;
		playWorld1 = false;
		playWorld2 = false;
		playBoss = false;
	}

	boolean playBoss=false;
	void playBossSong(){
		if(!playBoss){
			loadMusic("snd/boss.ogg");
			playMusic();
			playBoss = true;
		}
		
		playTitle = false;
		playWorld1 = false;
		playWorld2 = false;
		playWorld3 = false;
	}
	

    @Override
	public void onCreate(Bundle savedInstanceState) {
		// These engine settings are assigned before super.onCreate, so they are already in place
		// while the base activity's creation runs.
		mainVersion=2;
		dataIsInZip=true;
		soundPoolWorkaround = false;
		setScaleToWidth(true);
		minTime=0.1f;
		
		screenSize = new Vector2(2048,1536);
		setNativeResolution(screenSize.X, screenSize.Y);
		
		setGameListener(this);
		
		setContentView(R.layout.main);
		super.onCreate(savedInstanceState);		
		// SCREEN_ORIENTATION_SENSOR_LANDSCAPE exists from API level 9, hence the check for SDK_INT
		// above 8.
		if(Build.VERSION.SDK_INT > 8)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

		// Textures are scaled by the inverse of the screen scale factor, except for viewports
		// wider than 800 and narrower than 1024, which use half size; a 960-pixel-wide viewport
		// gets textureScaleFactor 0.5 whatever scalefactor is.
		float divider = scalefactor;
		if(viewPortWidth>800 && viewPortWidth<1024)
			divider=2.0f;
		
		textureScaleFactor = 1.0f / divider;
		
		setClearColor(0,0,0,1);
		
		if(language.compareTo("de") == 0){
			amiboingCatalog.de = true;
		}
		
		// The games client is created only when Play Services are available; otherwise
		// mGamesClient stays null and the sign-in, connect, leaderboard and achievement calls
		// below are skipped by a null check or by signedIn staying false.
		int isPlayServiceAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if (isPlayServiceAvailable == ConnectionResult.SUCCESS) {
			mGamesClient = new GamesClient.Builder(this, this, this)
            	.setGravityForPopups(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
            	.setScopes(Scopes.GAMES)
            	.create();
		}
		
		if(mGamesClient != null) {
			signedIn = mGamesClient.isConnected(); 
		}
		
		initWakeLock();
	}
    
    @Override
    protected void onPause(){ 
    	super.onPause();  
    }
    
    @Override
    protected void onResume(){
    	super.onResume();
    	if(allGameDataLoaded)
    		playMusic();
    }
	
    @Override
    public void showBuyDialog(){
    	// Does nothing until createBuyDialog has built the builder; each call creates and shows a
    	// new dialog from it.
    	if(BuyDialog != null){
    		BuyDialog.show();
    	}
    }
    
    @Override
    public void createBuyDialog(){
		// German text is chosen by the locale's three-letter language code; every other language
		// gets English.
		if(locale.getISO3Language().equals("deu")){
			buyDialogMessage = "Wenn Du M.A.C.E. magst, bitte unterstütze uns, mit einer Bewertung";
			buyDialogRate = "zur Bewertung";
			buyDialogNo = "Nein Danke";
		}else{
			buyDialogMessage = "If you like M.A.C.E., please support us. Please rate this Game";
			buyDialogRate = "Rate";
			buyDialogNo = "No Thanks";
		}
		
        BuyDialog = new AlertDialog.Builder(this);
        BuyDialog.setMessage(buyDialogMessage);
        BuyDialog.setPositiveButton(buyDialogRate,new DialogInterface.OnClickListener() {										
            	@Override
            	public void onClick(DialogInterface dialog, int which) {
            		try{       
            			// Either button writes one byte to the private file buyDialog, replacing
            			// earlier content; write errors are ignored so the store link still opens.
            			FileOutputStream fos = openFileOutput("buyDialog", Context.MODE_PRIVATE);                    	                 
                        fos.write(1);
                        fos.close();
            		}catch(Exception e){
            		}
            		
            		// Opens MarketLink with ACTION_VIEW, handing it to whichever app handles that
            		// URI.
            		Intent marketIntent =
            		          new Intent(Intent.ACTION_VIEW,
            		                     Uri.parse(MarketLink));
            		          startActivity(marketIntent);
            	}
        	});

        BuyDialog.setNegativeButton(buyDialogNo,new DialogInterface.OnClickListener() {										
        			@Override
        			public void onClick(DialogInterface dialog, int which) {
        				try{       
 
                			// Same marker file as the rate button, but no store page is opened.
                			FileOutputStream fos = openFileOutput("buyDialog", Context.MODE_PRIVATE);                    	 
                         fos.write(1);   
                         fos.close();
                 } catch(Exception e) {
                 }
        		}
    	});
    }
    

    
    /**
     * Called by Update in the frame the fade tint reaches zero; since the tint then stays at zero,
     * it runs once per mode change.
     */
    public final void onPreviouseScreenDisappeared(){  	
    	//Entering State
    	switch(GameMode){
    	case GMODE_LOADING:
    		// The loading screen's state becomes 1 only after the previous screen has faded out.
    		loadingScreen.currentState = 1;
    		break;
    	default:
    		break;
    	}
    	
    	switch(lastGameMode){
    	case GMODE_SPLASHSCREEN:
           	// Splash textures are freed once the splash is no longer drawn, and nulled so a later
           	// pass cannot free them twice.
           	if(splashScreen.backGround2 != null){
        		Content.deleteTexture(splashScreen.backGround2);
        		splashScreen.backGround2 = null;
        	}
        	if(splashScreen.backGround != null){
        		Content.deleteTexture(splashScreen.backGround);
        		splashScreen.backGround = null;
        	}
        	
        	if(setBuyDialog){
				initBuyDialog();
			}
        	break;
    	default:
    		break;
    	}
    }
    
    
    @Override
    public final void Update(float lastFrameSeconds){

    	// Counts only up to about 7 seconds; the last frame may push it slightly past 7.
    	if(globalScreenTimer<7.0f)
    		globalScreenTimer+=lastFrameSeconds;
    	
 		// The fade runs at 700 alpha units per second, so a full fade from 255 takes about 0.36
 		// seconds; at 60 frames per second each step is about 11.7 and the fade ends after 22
 		// frames.
 		if(defaultSceneColorFadeOut.A > 0){
	 	 	double fadeStep = 700;
	    	fadeStep = fadeStep * lastFrameSeconds;
	    	double alpha = defaultSceneColorFadeOut.A;
	    	alpha -=fadeStep;
	    	int la=(int)alpha;
			// After this call the clamp below sets A to 0, so the whole block is skipped from the
			// next frame on.
			if(la<=0){
				onPreviouseScreenDisappeared();
			}
			
			// la reaches 255 only when the frame time is zero or negative; the branches clamp the
			// result into 0 to 255.
			if(la>=255){
				defaultSceneColorFadeOut.A = defaultSceneColorFadeOut.B = defaultSceneColorFadeOut.G = defaultSceneColorFadeOut.R = 255;
			}else if(la <= 0){
				defaultSceneColorFadeOut.A = defaultSceneColorFadeOut.B = defaultSceneColorFadeOut.G = defaultSceneColorFadeOut.R = 0;
			}else{
			defaultSceneColorFadeOut.A = defaultSceneColorFadeOut.B = defaultSceneColorFadeOut.G = defaultSceneColorFadeOut.R = (int)alpha;
			}
 		}
		
		// Only the screen for the current mode is updated; the screen fading out is drawn but not
		// updated.
		switch(GameMode){
		case GMODE_GAME:{
			gameLoop.update(lastFrameSeconds);
			break;
		}
		case GMODE_MENU:{
			menuScreen.update(lastFrameSeconds);
			break;
		}
		case GMODE_LOADING:{
			loadingScreen.update(lastFrameSeconds);
			break;
		}
		case GMODE_GAMEOVER:{
			levelEndScreen.update(lastFrameSeconds);
			break;
		}
		case GMODE_HOWTOPLAY:{
			helpScreen.update(lastFrameSeconds);
			break;
		}
		case GMODE_SPLASHSCREEN:{				
			splashScreen.update(lastFrameSeconds);
			break;
		}
		default:break;
		}

	}

    @Override
    public final void Draw(){
    	
    	// The current screen is drawn first at full tint, then the previous screen over it with
    	// the fading tint. GMODE_START has no case here, so leaving it draws no overlay.
    	switch(GameMode){
    	case GMODE_GAME:
    	{
    		gameLoop.draw(Color.White);
    		break;}
    	case GMODE_MENU:
    	{
    		menuScreen.draw(Color.White);
    		break;
    	}
    	case GMODE_LOADING:
    	{
    		loadingScreen.draw(Color.White);
    		break;
    	}
    	case GMODE_GAMEOVER:
    	{
    		levelEndScreen.draw(Color.White); 
    		break;
    	}
    	case GMODE_HOWTOPLAY:
    	{
    		
    		helpScreen.draw(Color.White);
    		break;
    	}
    	case GMODE_SPLASHSCREEN:
    	{
    		splashScreen.draw(Color.White);
    		break;
    	}
    	default:break;
    	}
    	
    	// Draw the previouse screen on top if alpha not 0
    	if(defaultSceneColorFadeOut.A > 0)
    		switch(lastGameMode){
    	case GMODE_GAME:
    	{
    		gameLoop.draw(defaultSceneColorFadeOut);
    		break;
    	}
    	case GMODE_MENU:
    	{
    		menuScreen.draw(defaultSceneColorFadeOut);
    		break;
    	}
    	case GMODE_LOADING:
    	{
    		loadingScreen.draw(defaultSceneColorFadeOut);
    		break;
    	}
    	case GMODE_GAMEOVER:
    	{
    		levelEndScreen.draw(defaultSceneColorFadeOut); 
    		break;
    	}
    	case GMODE_HOWTOPLAY:
    	{
    		
    		helpScreen.draw(defaultSceneColorFadeOut);
    		break;
    	}
    	case GMODE_SPLASHSCREEN:
    	{
    		splashScreen.draw(defaultSceneColorFadeOut);
    		break;
    	}
    	default:break;
    	}
    }

    /**
     * Writes the one- or two-player save from player1's state. The level is stored one-based, so
     * levelIndex 4 is written as 5 and loadCurrentLevelData subtracts one again. bulletType is
     * stored as the ordinal of its type, and the loader maps 0 to 4 back to gun, magma, plasma,
     * laser and sonic, so both must keep the same order.
     */
    public final void saveCurrentLevelData(){
    	
    	
		// Submission happens only when signed in, through sendHighscore.
		uploadHighScore((int)gameLoop.player1.score, gameLoop.difficulty, levelIndex-1, levelEndScreen.gameOver);
    	
    	String saveString = "gamestate";
    	if (gameLoop.players == 1)
    		saveString = "gamestate";
    	else
    		saveString = "gamestate2pl";
    	
    	xmlDocWriter writer = MiscHelper.startDoc(saveString,"SaveGame");
    	
		MiscHelper.writeAttribute(writer, "difficulty", Integer.toString(gameLoop.difficulty));
		MiscHelper.writeAttribute(writer, "lifes",Integer.toString(gameLoop.player1.lifes));
		MiscHelper.writeAttribute(writer, "shield",Float.toString(gameLoop.player1.shield));
		MiscHelper.writeAttribute(writer, "score",Integer.toString((int)gameLoop.player1.score));
		MiscHelper.writeAttribute(writer, "enemysKilled",Integer.toString(gameLoop.player1.enemysKilled));
		MiscHelper.writeAttribute(writer, "bulletsFired",Integer.toString(gameLoop.player1.bulletsFired));
		MiscHelper.writeAttribute(writer, "smartBombs",Integer.toString(gameLoop.player1.smartBombs));
		MiscHelper.writeAttribute(writer, "weaponLevelGun",Integer.toString(gameLoop.player1.weaponLevelGun));
		MiscHelper.writeAttribute(writer, "weaponLevelMagma",Integer.toString(gameLoop.player1.weaponLevelMagma));
		MiscHelper.writeAttribute(writer, "weaponLevelPlasma",Integer.toString(gameLoop.player1.weaponLevelPlasma));
		MiscHelper.writeAttribute(writer, "weaponLevelLaser",Integer.toString(gameLoop.player1.weaponLevelLaser));
		MiscHelper.writeAttribute(writer, "weaponLevelSonic",Integer.toString(gameLoop.player1.weaponLevelSonic));
		
		MiscHelper.writeAttribute(writer, "bulletType",Integer.toString(gameLoop.player1.bulletType.type.ordinal()));
		// Companion and rocket are saved only as present or absent; loading rebuilds them from
		// gameLoop's own objects.
		MiscHelper.writeAttribute(writer, "companion",Boolean.toString((gameLoop.player1.companion!=null)));
		MiscHelper.writeAttribute(writer, "rocket",Boolean.toString((gameLoop.player1.secondBulletType!=null)));
		MiscHelper.writeAttribute(writer, "level",Integer.toString(levelIndex+1));
		
		// The menu's one-player save fields, player mode and difficulty are set directly from
		// these values, with player mode 0 regardless of gameLoop.players.
		menuScreen.onePlayerSaveGameLevelIndex = levelIndex;
		menuScreen.onePlayerSaveGameDifficultyIndex = gameLoop.difficulty;
		menuScreen.setPlayerMode(0);
		menuScreen.setDifficulty(gameLoop.difficulty);

		MiscHelper.endDoc(writer, saveString, "SaveGame");
    }
    
    /**
     * Restores player1 from the save file matching gameLoop.players, or starts a fresh run at
     * level 0 when there is none; both paths call gameLoop.loadLevel.
     */
    public final void loadCurrentLevelData(){
    	String saveString = "";

    	if (gameLoop.players == 1)
    		saveString = "gamestate";
    	else
    		saveString = "gamestate2pl";
    	   		
		xmlDoc doc = MiscHelper.openDoc(saveString);
		// Score display counters are reset before either branch.
		gameLoop.player1.currentScoreShow = -0.1f;
		gameLoop.player1.updateShowScore = 0;
		
		// No save: 5 lives, 3 smart bombs, no shield, gun only, no companion or rocket; difficulty
		// is left as gameLoop already has it.
		if(doc == null){
			levelIndex =0;
			gameLoop.player1.shield = 0;
			gameLoop.player1.health = 100;
			gameLoop.player1.lifes =  5;
			gameLoop.player1.smartBombs = 3;
			gameLoop.player1.addSmartBomb(0);
			gameLoop.player1.score = 0;
			gameLoop.player1.isDeath=false;
			
			gameLoop.player1.weaponLevelGun = 0;
			gameLoop.player1.weaponLevelPlasma = 0;
			gameLoop.player1.weaponLevelMagma = 0;
			gameLoop.player1.weaponLevelLaser = 0;
			gameLoop.player1.weaponLevelSonic = 0;
			gameLoop.player1.secondBulletType = null;
			gameLoop.player1.companion = null;
			gameLoop.player1.bulletType = gameLoop.bulletGun;
			gameLoop.player1.isDeath=false;
			
			gameLoop.player1.enemysKilled=0;
			gameLoop.player1.bulletsFired=0;
			gameLoop.loadLevel(levelIndex);
		}else{
			
			Element e = MiscHelper.loadDoc(doc);
	    	levelIndex = MiscHelper.parseIntegerOfElementAttribute(e,"level")-1;
	    	int difficulty = MiscHelper.parseIntegerOfElementAttribute(e,"difficulty");
	    	// Difficulty is applied before loadLevel, and the player fields are assigned after it,
	    	// so they replace anything loadLevel sets on player1. Health is not stored and always
	    	// restarts at 100.
	    	gameLoop.setLevelDifficultyFromIndex(difficulty);
	    	gameLoop.loadLevel(levelIndex);
			gameLoop.player1.lifes = MiscHelper.parseIntegerOfElementAttribute(e,"lifes");
			gameLoop.player1.isDeath=false;
			gameLoop.player1.health = 100;
			gameLoop.player1.shield = MiscHelper.parseFloatOfElementAttribute(e,"shield");
			gameLoop.player1.score = MiscHelper.parseIntegerOfElementAttribute(e,"score");
			gameLoop.player1.enemysKilled = MiscHelper.parseIntegerOfElementAttribute(e,"enemysKilled");
			gameLoop.player1.bulletsFired = MiscHelper.parseIntegerOfElementAttribute(e,"bulletsFired");
			gameLoop.player1.smartBombs = MiscHelper.parseIntegerOfElementAttribute(e,"smartBombs");
			gameLoop.player1.weaponLevelGun = MiscHelper.parseIntegerOfElementAttribute(e,"weaponLevelGun");
			gameLoop.player1.weaponLevelMagma = MiscHelper.parseIntegerOfElementAttribute(e,"weaponLevelMagma");
			gameLoop.player1.weaponLevelPlasma = MiscHelper.parseIntegerOfElementAttribute(e,"weaponLevelPlasma");
			gameLoop.player1.weaponLevelLaser = MiscHelper.parseIntegerOfElementAttribute(e,"weaponLevelLaser");
			gameLoop.player1.weaponLevelSonic = MiscHelper.parseIntegerOfElementAttribute(e,"weaponLevelSonic");
			int bulletType = MiscHelper.parseIntegerOfElementAttribute(e,"bulletType");
			// Values outside 0 to 4 match no case and keep player1's current bulletType.
			switch(bulletType){
			case 0:			gameLoop.player1.bulletType = gameLoop.getBulletTypeFromLevel(gameLoop.player1, gameLoop.bulletGun);			break;
			case 1:			gameLoop.player1.bulletType = gameLoop.getBulletTypeFromLevel(gameLoop.player1, gameLoop.bulletMagma1);		break;
			case 2:			gameLoop.player1.bulletType = gameLoop.getBulletTypeFromLevel(gameLoop.player1, gameLoop.bulletPlasma);		break;
			case 3:			gameLoop.player1.bulletType = gameLoop.getBulletTypeFromLevel(gameLoop.player1, gameLoop.bulletLaser);		break;
			case 4:			gameLoop.player1.bulletType = gameLoop.getBulletTypeFromLevel(gameLoop.player1, gameLoop.bulletSonic1);	break;
			}
			// A false flag leaves any companion or rocket that player1 already has in place.
			if(MiscHelper.parseBooleanOfElementAttribute(e,"companion"))
				gameLoop.companion1.setPlayer(gameLoop.player1);
			if(MiscHelper.parseBooleanOfElementAttribute(e,"rocket"))
					gameLoop.player1.secondBulletType = gameLoop.bulletRocket;
			
			gameLoop.player1.addScore(0);
			gameLoop.player1.addSmartBomb(0);
			
    		
			MiscHelper.closeOpenDoc(doc);
			gameLoop.updateShowLevelEndScore = 0.0f;
			// The level-end tally starts one below the loaded score, so a score of 1200 gives
			// 1199, and the second player's level-end score is hidden.
			gameLoop.currentLevelEndScore = (int)(gameLoop.player1.score-1);
			gameLoop.levelEndP2Score.visible = false;
			gameLoop.updateLevelEndScore(0.0f);
		}
    }
    
    /**
     * First loading stage: reads settings, starts the title song and builds the help, loading, end
     * and menu screens, resetting levelIndex to 0.
     */
    public final void loadGameData1(){
    	levelIndex=0;
    	
    	
    	loadConfig();

		playTitleSong();
    	

    	helpScreen = new CHelpScreen(this);
    	helpScreen.LoadContent(Content);
    	
    	loadingScreen = new CLoadingScreen(this);
    	loadingScreen.LoadContent(Content);
    	
    	levelEndScreen = new CLevelEndScreen(this);
    	levelEndScreen.LoadContent(Content);
    	
    	menuScreen = new CMenuScreen(this);
    	menuScreen.LoadContent(Content);
    }
    
    /**
     * Second loading stage; it plays the sound created in LoadContent and switches to the menu,
     * which uses menuScreen from loadGameData1, so both must already have run.
     */
    public final void loadGameData2(){
    	gameLoop = new CGameLoopScreen(this);
    	gameLoop.LoadContent(Content);
 
    	allGameDataLoaded = true;

 		welcome.play();
 		
 		switchGameMode(EGMODE.GMODE_MENU);
 		
    }
    
    
    /**
     * Reads a save's level without loading it: index 0 picks the one-player file, any other value
     * the two-player file. Returns -1 with no save, otherwise the stored one-based level minus
     * one, so a stored 3 gives 2.
     */
    public final int loadSavedLevelIndex(int index){
    	String saveString = "";

    	if (index == 0)
    		saveString = "gamestate";
    	else
    		saveString = "gamestate2pl";
    	   		
		xmlDoc doc = MiscHelper.openDoc(saveString);
		int levelIndex =-1;
		
		if(doc == null){
			levelIndex = -1;
		}else{
			Element e = MiscHelper.loadDoc(doc);
	    	levelIndex = MiscHelper.parseIntegerOfElementAttribute(e,"level")-1;
			MiscHelper.closeOpenDoc(doc);
		}
		return  levelIndex;
    }
    
    /**
     * Same file choice as loadSavedLevelIndex; returns the stored difficulty unchanged.
     */
    public final int loadSavedDifficultyIndex(int index){
    	String saveString = "";

    	if (index == 0)
    		saveString = "gamestate";
    	else
    		saveString = "gamestate2pl";
    	   		
		xmlDoc doc = MiscHelper.openDoc(saveString);
		int difficultyIndex =-1;
		
		// With no save, difficulty index 1 is returned.
		if(doc == null){
			difficultyIndex = 1;
		}else{
			Element e = MiscHelper.loadDoc(doc);
	    	difficultyIndex = MiscHelper.parseIntegerOfElementAttribute(e,"difficulty");
			MiscHelper.closeOpenDoc(doc);
		}
		return  difficultyIndex;
    }
    
    /**
     * Shows the splash first; the welcome sound and font are loaded after the switch, and the
     * sound is played later by loadGameData2.
     */
    @Override
    public void LoadContent(ContentManager Content){
    	splashScreen = new CSplashScreen(this);
    	splashScreen.LoadContent(Content);
    	
    	switchGameMode(EGMODE.GMODE_SPLASHSCREEN);

   		welcome = new CSound(this, "snd/welcome");

        font1 = SpriteFont.loadSpriteFont(this,Content,"fonts/font2");
	}

 /**
  * Reads sound, music and detail settings; an empty attribute or a missing file falls back to
  * sound and music on and detail level 1. Boolean.parseBoolean treats anything but true, in any
  * case, as false, while a non-numeric detailLevel makes Integer.parseInt throw
  * NumberFormatException.
  */
 public final void loadConfig(){
	 xmlDoc doc = MiscHelper.openDoc("config.bin");
	 if(doc != null){

		 Element e = MiscHelper.loadDoc(doc);
		 String val = MiscHelper.getAttribute(e, "noSound");
		 if(val.length()>0)
			 noSound = Boolean.parseBoolean(val);
		 else
			 noSound = false;
		 val =  MiscHelper.getAttribute(e, "noMusic");

		 if(val.length()>0)
			 noMusic = Boolean.parseBoolean(val);
		 else
			 noMusic = false;
		 
		 val =  MiscHelper.getAttribute(e, "detailLevel");
		 if(val.length()>0)
			 detailLevel = Integer.parseInt(val);
		 else
			 detailLevel = 1;
		 
		 MiscHelper.closeOpenDoc(doc);
	 }else{
		 detailLevel = 1;
		 noMusic = false;
		 noSound = false;
	 }
 }
     	
 /**
  * Writes the same three attributes loadConfig reads, under root element config in config.bin.
  */
 public final void saveConfig(){
	 String saveString = "config.bin";
	 xmlDocWriter writer = MiscHelper.startDoc(saveString, "config");
	 String val = Boolean.toString(noSound);
	 MiscHelper.writeAttribute(writer, "noSound", val);
	 val = Boolean.toString(noMusic);
	 MiscHelper.writeAttribute(writer, "noMusic", val);
	 val = Integer.toString(detailLevel);
	 MiscHelper.writeAttribute(writer, "detailLevel", val);
	 MiscHelper.endDoc(writer, saveString, "config");
}
 
 //google game services
 GamesClient mGamesClient = null;
 /**
  * Set only by signIn, so onConnectionFailed starts a resolution only for a sign-in the player
  * asked for, not for the automatic connect in onStart.
  */
 boolean userSignIn = false;
 public void signIn() {
	    // Runs on the UI thread; an already connected client is reconnected rather than connected
	    // again.
	    runOnUiThread(new Runnable() {
            @Override
            public void run() {
				if(mGamesClient != null){
					userSignIn = true;
					if(mGamesClient.isConnected()){
						mGamesClient.reconnect();
					}else{
						mGamesClient.connect();
					}
		        }
            }
	    });
  }
 
  @Override
  public void onStart() {
    super.onStart();
    
    // Connects on every start and disconnects on every stop, tying the games session to the
    // visible activity.
    if(mGamesClient != null) {
     	mGamesClient.connect();
    }
  }
  
  @Override
  public void onStop() {
    super.onStop();
    if(mGamesClient != null) {
		mGamesClient.disconnect();
	}
  }
  
  
  /**
   * Set by onConnected and by the isConnected check in onCreate, cleared by disconnect, connection
   * failure and sign-out; score and achievement calls check it.
   */
  boolean signedIn = false;
  public void showHigscore(){
	    runOnUiThread(new Runnable() {
          @Override
          public void run() {
				if (mGamesClient != null && signedIn) 
			    	startActivityForResult(mGamesClient.getLeaderboardIntent(getString(R.string.leaderboard)), RC_UNUSED);
		    }
	    });
  }
  
  @Override
  public void onSignOutComplete() {
	  signedIn = false;
  }


  @Override
  public void onActivityResult(int request, int response, Intent data) {
      super.onActivityResult(request, response, data);
      // After the player resolves a connection problem started with RC_RESOLVE, connecting again
      // picks up the result; other results go only to the base class.
      if (request == RC_RESOLVE && response == RESULT_OK && mGamesClient != null) {
    	  mGamesClient.connect();
      }
  }


  @Override
  public void onConnectionFailed(ConnectionResult result) {
	  signedIn = false;
	  // A resolution is started only when the failure has one; userSignIn is cleared either way so
	  // the next automatic failure stays silent.
	  if(userSignIn){  	
		  if (result.hasResolution()) {
			  try {
	            result.startResolutionForResult(this, RC_RESOLVE);
	        } catch (IntentSender.SendIntentException e) {
	        	e.printStackTrace();
	        }
    	}
		  userSignIn = false;
	  }
  }
  
  
  /**
   * In-memory flags so each achievement is sent at most once per activity instance; they are not
   * saved, so a new instance may send the same unlock again.
   */
  boolean achievment100k = false;
  boolean achievment300k = false;
  boolean achievment600k = false;
  
  boolean achievment1kKills = false;
  boolean achievmentBulletsFired = false;
  boolean achievment7_5kKills = false;
  
  boolean achievmentMaximum = false;
  
  boolean achievmentW1 = false;
  boolean achievmentW2 = false;
  boolean achievmentComplete = false;

  @Override
  public void onConnected(Bundle connectionHint) {
	  signedIn = true;
  }
	
	/**
	 * Thresholds are 25000, 100000 and 500000, checked independently, so a score of 120000 unlocks
	 * the first two in one call. While signed out nothing is sent and the flags stay clear, so a
	 * later qualifying call still unlocks them.
	 */
	public void setAchievmentByScore(int score){
		if(signedIn){
			if(score >= 25000 && !achievment100k){
				mGamesClient.unlockAchievement(getString(R.string.achievement_100k));
				achievment100k = true;
			}
			if(score >= 100000 && !achievment300k){
				mGamesClient.unlockAchievement(getString(R.string.achievement_300k));
				achievment300k = true;
			}
			if(score >= 500000 && !achievment600k){
				mGamesClient.unlockAchievement(getString(R.string.achievement_600k));
				achievment600k = true;
			}
		}
	}
	
	/**
	 * Same pattern at 1000 and 7500 kills.
	 */
	public void setAchievmentByKills(int kills){
		if(signedIn){
			if(kills >= 1000 && !achievment1kKills){
				mGamesClient.unlockAchievement(getString(R.string.achievement_1kkilled));
				achievment1kKills = true;
			}
			if(kills >= 7500 && !achievment7_5kKills){
				mGamesClient.unlockAchievement(getString(R.string.achievement_7_5kkilled));
				achievment7_5kKills = true;
			}
		}
	}
	
	/**
	 * Each single-achievement setter unlocks once when signed in and otherwise does nothing.
	 */
	public void setAchievmentMaximum(){
		if(signedIn && !achievmentMaximum){
			mGamesClient.unlockAchievement(getString(R.string.achievement_maximum));
			achievmentMaximum = true;
		}
	}
	
	public void setAchievment50kBullets(){
		if(signedIn && !achievmentBulletsFired){
			mGamesClient.unlockAchievement(getString(R.string.achievement_50kbullets));
			achievmentBulletsFired = true;
		}
	}
	
	public void setAchievmentW1Complete(){
		if(signedIn && !achievmentW1){
			mGamesClient.unlockAchievement(getString(R.string.achievement_w1));
			achievmentW1 = true;
		}
	}
	
	public void setAchievmentW2Complete(){
		if(signedIn && !achievmentW2){
			mGamesClient.unlockAchievement(getString(R.string.achievement_w2));
			achievmentW2 = true;
		}
	}
	
	public void setAchievmentAllComplete(){
		if(signedIn && !achievmentComplete){
			mGamesClient.unlockAchievement(getString(R.string.achievement_complete));
			achievmentComplete = true;
		}
	}
	
  @Override
  public void onDisconnected() {
	  signedIn = false;
  }
  
  /**
   * Submits to the one leaderboard named in resources; dropped silently when not signed in.
   */
  public void sendHighscore(int score){
	  if(mGamesClient != null && signedIn)
		  mGamesClient.submitScore(getString(R.string.leaderboard), score);
  }
  
  /**
   * Unlike showHigscore, this starts the activity on the calling thread.
   */
  public void showAchievements(){
	  if(mGamesClient != null && signedIn)
		  startActivityForResult(mGamesClient.getAchievementsIntent(), RC_UNUSED);
  }
}
