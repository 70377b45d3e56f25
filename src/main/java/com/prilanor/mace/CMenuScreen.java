/*
 * Runs the game's title menu: LoadContent builds the main layout and a separate reset-confirmation
 * layout, looks up every button and its hover highlight by name, and restores the saved progress,
 * detail and sound choices; update is then called once per frame, along with draw. Focus is kept
 * as a set of activated flags plus visible hover objects, and every activate method that takes
 * focus first clears them all through resetAllHoverButtons, so one control holds focus at a time.
 * update reads the back key, edge-triggered gamepad stick and button input, and touch release or
 * movement, and routes each to the activate methods (move focus) or the performe methods (act).
 * Two overlays, settings and the reset requester, take input ahead of the main buttons while
 * visible. Background and music changes are deferred through the loadMenuLoop and loadMusic flags
 * to the start of the next update.
 */
package com.prilanor.mace;

import android.content.Intent;
import android.net.Uri;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.CLayoutObjXNA;
import com.prilanor.engine.Color;
import com.prilanor.engine.ContentManager;
import com.prilanor.engine.SpriteBatch;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

/**
 * Holds no content until LoadContent runs; update, draw and every activate or performe method
 * dereference layout objects that only LoadContent assigns.
 */
public class CMenuScreen
{
	
	/**
	 * Game object this screen reads and writes directly: detail and sound settings, gamepad and
	 * touch state, the game loop, the loading screen and the activity calls.
	 */
	public MACE mainGame; 
	
	/**
	 * Static background texture, used only at detail level 0; setWorldBackground keeps at most one
	 * of this and backgroundLayout non-null.
	 */
	public Texture2D background;
	
	public CLayoutObjXNA backgroundLayout;
	/**
	 * Total vertical shift applied to backgroundLayout since it was built, starting at 4096;
	 * update wraps it back to 0 once it passes 20480.
	 */
	public float backGroundOffset;
	
	/**
	 * Seconds left before the focused hover highlight toggles again; update resets it to 0.01
	 * after each toggle.
	 */
	public float blinkTime; 
	/**
	 * Focus flags: each activate method clears all of them through resetAllHoverButtons and then
	 * sets its own, so normally one is true, and update's blink and gamepad logic key off that
	 * one.
	 */
	public boolean buttonSoundActivated; 
	public boolean buttonDetailActivated;

	public boolean buttonSettingsActivated; 
	public boolean buttonDifficultyActivated;
	public boolean buttonResetActivated; 
	
	public boolean buttonMenuRequesterOKActivated; 
	public boolean buttonMenuRequesterCancelActivated; 
	
	
	public boolean buttonPlayActivated;
	public boolean buttonHighscoreActivated; 
	public boolean buttonHelpActivated;
	public boolean buttonAwardsActivated; 
	public boolean buttonControlActivated;
	public boolean buttonMoreActivated;
	public boolean buttonFacebookActivated;
	
	
	public boolean buttonSettingsOKActivated; 
	
	
	public CLayoutObjXNA mainLayout;
	
	/**
	 * Separate layout for the reset confirmation, drawn over the main layout.
	 */
	public CLayoutObjXNA menuRequester;
	public CLayoutObjXNA menuRequesterOverlay;
	public CLayoutObjXNA menuRequesterOK;
	public CLayoutObjXNA menuRequesterOKHover;
	public CLayoutObjXNA menuRequesterCancel;
	public CLayoutObjXNA menuRequesterCancelHover;
	
	
	public CLayoutObjXNA buttonEasy;
	public CLayoutObjXNA buttonNormal;
	public CLayoutObjXNA buttonHard;
	public CLayoutObjXNA buttonEasyHover;
	public CLayoutObjXNA buttonNormalHover;
	public CLayoutObjXNA buttonHardHover;

	
	public CLayoutObjXNA buttonReset;
	public CLayoutObjXNA buttonResetText;
	
	public CLayoutObjXNA settingsFrame;
	
	public CLayoutObjXNA buttonResetHover;
	public CLayoutObjXNA buttonFacebook;
	public CLayoutObjXNA buttonFacebookHover;
	public CLayoutObjXNA buttonMore;
	public CLayoutObjXNA buttonMoreHover;
	public CLayoutObjXNA buttonAwards;
	public CLayoutObjXNA buttonAwardsHover;
	
	public CLayoutObjXNA buttonPlay;
	public CLayoutObjXNA buttonHighscore;
	public CLayoutObjXNA buttonSettings;
	public CLayoutObjXNA buttonHelp;
	
	
	public CLayoutObjXNA buttonPlayHover;
	public CLayoutObjXNA buttonHighscoreHover;
	public CLayoutObjXNA buttonSettingsHover;
	public CLayoutObjXNA buttonHelpHover;
	
	public CLayoutObjXNA buttonTextPlay;
	public CLayoutObjXNA buttonTextResume;
	
	/**
	 * Difficulty index stored with each mode's save; setDifficulty substitutes it whenever that
	 * mode's save level index is not -1.
	 */
	public int onePlayerSaveGameDifficultyIndex;
	public int twoPlayerSaveGameDifficultyIndex;

	/**
	 * Saved level per mode, -1 meaning no save; this value decides whether Reset is enabled,
	 * whether difficulty is locked, and which level performePlay hands to the loading screen.
	 */
	public int onePlayerSaveGameLevelIndex;
	public int twoPlayerSaveGameLevelIndex;
	
	/**
	 * Settings panel inside mainLayout; while visible it takes gamepad and touch input before the
	 * main buttons.
	 */
	public CLayoutObjXNA settingsOverlay;
	
	public CLayoutObjXNA buttonNoSound;
	public CLayoutObjXNA buttonMusicFx;
	public CLayoutObjXNA buttonFx;
	public CLayoutObjXNA buttonDetailLow;
	public CLayoutObjXNA buttonDetailMedium;
	public CLayoutObjXNA buttonDetailHigh;
	
	public CLayoutObjXNA buttonNoSoundHover;
	public CLayoutObjXNA buttonMusicFxHover; 
	public CLayoutObjXNA buttonFxHover;
	public CLayoutObjXNA buttonDetailLowHover;
	public CLayoutObjXNA buttonDetailMediumHover;
	public CLayoutObjXNA buttonDetailHighHover;
	
	public CLayoutObjXNA buttonSettingsOK;
	public CLayoutObjXNA buttonSettingsOKHover;
	
	
	/**
	 * 0 is the one-player mode using the gamestate save; any other value selects two players and
	 * gamestate2pl, and setPlayerMode maps values other than 0 and 1 to 0.
	 */
	public int playerMode; 
	/**
	 * Difficulty index 0, 1 or 2, shown by which of buttonEasy, buttonNormal and buttonHard is
	 * visible.
	 */
	public int difficulty;
	
	/**
	 * Shared with the main game, so MACE's spriteBatch must already exist when this screen is
	 * constructed.
	 */
	public SpriteBatch spriteBatch;
	
	/**
	 * Where draw writes the loading text; LoadContent takes X from the loading screen and fixes Y
	 * at 980.
	 */
	public Vector2 loadingPos;
	
	/**
	 * Set when the settings overlay closes; draw shows the loading text while it is true, and the
	 * next update rebuilds the background for the current detail level and clears it.
	 */
	public boolean loadMenuLoop;
	/**
	 * Set when sound is switched fully back on; the next update starts the title song and clears
	 * it.
	 */
	public boolean loadMusic;
	
	/**
	 * Only stores references; every button and layout stays null until LoadContent.
	 */
	public CMenuScreen(MACE GAME)
	{
		mainGame = GAME;
		spriteBatch = mainGame.spriteBatch;

		
	}
	
	/**
	 * Makes the background match mainGame.detailLevel: above 0 it frees the static texture and
	 * builds the scrolling menuLoop.xml layout, shifted by -256 in X and 4096 in Y; at 0 it
	 * disposes that layout and loads gfx/background01. Each branch creates only when its object is
	 * null, so calling it again at the same detail level changes nothing.
	 */
	public final void setWorldBackground()
	{
	
		if(mainGame.detailLevel > 0){
			
			if(background != null){
				mainGame.Content.deleteTexture(background);
				background = null;
			}
			if(backgroundLayout == null){
				backgroundLayout = new CLayoutObjXNA(mainGame);
				backgroundLayout.load("menuLoop.xml", 0, 0, 0, 0);
				
				backgroundLayout.addOffsetIgnoreSpeedAll(backgroundLayout, -256, 4096);
				// Matches the 4096 Y shift just applied, so update's wrap test at 20480 measures
				// from the layout's loaded position.
				backGroundOffset = 4096;
			}
			
		}
		else{
			
			if(backgroundLayout != null){
				backgroundLayout.disposeAll(backgroundLayout);
				backgroundLayout = null;
			}
			if(background == null){
				background = mainGame.Content.LoadManagedTexture2D("gfx/background01");
			}
		}
		
	}
	
	/**
	 * Moves requester focus to OK; the hover is shown at once, and update's blink then toggles it.
	 */
	public final void activateMenuRequesterOK()
	{
		resetAllHoverButtons();
		menuRequesterOKHover.visible = true;
		buttonMenuRequesterOKActivated = true;
		 
		
	}
	
	public final void activateMenuRequesterCancel()
	{
		resetAllHoverButtons();
		menuRequesterCancelHover.visible = true;
		buttonMenuRequesterCancelActivated = true;
		 
		
	}
	
	/**
	 * Confirms the reset: deletes the current mode's save file, marks the mode as having no save,
	 * and reapplies mode and difficulty so Reset dims, difficulty unlocks and the Play label
	 * returns.
	 */
	public final void performeMenuRequesterOK()
	{
		String savename = "gamestate";
		if(playerMode == 0)savename = "gamestate";
		else savename = "gamestate2pl";
		mainGame.deleteFile(savename);
		
		
		// -1 is what setPlayerMode, setDifficulty and performeDifficulty read as no save, so it
		// must be set before those calls.
		if(playerMode == 0) onePlayerSaveGameLevelIndex = -1;
		else twoPlayerSaveGameLevelIndex = -1; 
		
		// With the index now -1, setPlayerMode takes its no-save branch and sets difficulty to 1;
		// setDifficulty(1) then keeps Normal shown.
		setPlayerMode(playerMode);
		setDifficulty(1);
		
		mainGame.gameLoop.players = 1;
		if(playerMode != 0) mainGame.gameLoop.players = 2;
		
		
		// Pushes the reset difficulty into the game loop, as performeDifficulty does after each
		// change.
		mainGame.gameLoop.setLevelDifficultyFromIndex(difficulty);
	
		
		// Hiding the overlay returns input to the main buttons on the next update, with Play
		// focused.
		menuRequesterOverlay.visible = false; 
		activatePlayButton();
	
		
		
	}
	
	/**
	 * Closes the requester without deleting anything and returns focus to Reset, the same as the
	 * back key or gamepad button 1 do.
	 */
	public final void performeMenuRequesterCancel()
	{
		
		menuRequesterOverlay.visible = false; 
		activateResetButton();  
		
	}
	
	public final void activatePlayButton()
	{
		resetAllHoverButtons();
		buttonPlayHover.visible = true;
		buttonPlayActivated = true;
		 
		
	}
	
	/**
	 * Does nothing when mGamesClient is null, so focus stays where it was; LoadContent hides the
	 * Awards button in that case.
	 */
	public final void activateAwardsButton()
	{
		if(mainGame.mGamesClient != null){
			resetAllHoverButtons(); 
			buttonAwardsHover.visible = true;
			buttonAwardsActivated = true;
		}
		
	}
	
	/**
	 * Shows no hover here; update's blink makes buttonMoreHover appear on the following frames.
	 */
	public final void activateMoreButton()
	{
		resetAllHoverButtons(); 
		buttonMoreActivated = true;
		
	}
	/**
	 * Like activateMoreButton, the Facebook hover only appears once update's blink toggles it.
	 */
	public final void activateFacebookButton()
	{
		resetAllHoverButtons(); 
		buttonFacebookActivated = true;
		
	}
	
	/**
	 * Same guard as activateAwardsButton: without mGamesClient the Highscore control cannot take
	 * focus.
	 */
	public final void activateHighscoreButton()
	{
		if(mainGame.mGamesClient != null){
			resetAllHoverButtons();
			buttonHighscoreHover.visible = true;
			buttonHighscoreActivated = true;
		}
		
	}
	public final void activateSettingsButton()
	{
		resetAllHoverButtons();
		buttonSettingsHover.visible = true;
		buttonSettingsActivated = true;
		 
		
	}
	
	
	public final void activateSettingsOKButton()
	{
		resetAllHoverButtons();
		buttonSettingsOKHover.visible = true;
		buttonSettingsOKActivated = true;
		 
		
	}
	
	
	public final void activateHelpButton()
	{
		resetAllHoverButtons();
		buttonHelpHover.visible = true;
		buttonHelpActivated = true;
		
	}
	
	public final void activateResetButton()
	{
		resetAllHoverButtons();
		buttonResetHover.visible = true;
		buttonResetActivated = true;
		
	}
	
	/**
	 * All three difficulty hovers light and blink together, since only one difficulty button is
	 * visible at a time and any of them may be the one showing.
	 */
	public final void activateDifficultyButton(){
		
		resetAllHoverButtons();
		buttonEasyHover.visible = true; 
		buttonNormalHover.visible = true;
		buttonHardHover.visible = true;
		buttonDifficultyActivated = true;
		 
		
	}
	
	public final void activateDetailButton()
	{
		resetAllHoverButtons();
		buttonDetailLowHover.visible = true; 
		buttonDetailMediumHover.visible = true;
		buttonDetailHighHover.visible = true;
		buttonDetailActivated = true;
		 
		
	}
	
	public final void activateSoundButton()
	{
		resetAllHoverButtons();
		buttonNoSoundHover.visible = true; 
		buttonMusicFxHover.visible = true;
		buttonFxHover.visible = true;
		buttonSoundActivated = true;
		 
		
	}
	
	
	public final void activateControlButton()
	{
		
		
		resetAllHoverButtons();
		buttonControlActivated = true;
		 
		
	}
	
	
	
	/**
	 * Shows the difficulty button for diff, except that a save for the current mode forces its
	 * saved difficulty. For example with no one-player save, setDifficulty(2) shows Hard; with a
	 * save whose difficulty index is 0, the same call shows Easy. Any value other than 0, 1 or 2
	 * re-enters with 0.
	 */
	public final void setDifficulty(int diff){
		
		difficulty = diff; 
		if(playerMode == 0){
			if(onePlayerSaveGameLevelIndex != -1) difficulty = onePlayerSaveGameDifficultyIndex; 
		}
		else{
			if(twoPlayerSaveGameLevelIndex != -1) difficulty = twoPlayerSaveGameDifficultyIndex;
		}
		
		
		switch(difficulty){
		
		
		case 0:
			buttonEasy.visible = true;
			buttonNormal.visible = false;
			buttonHard.visible = false;
		break;
		
		case 1: 
			buttonEasy.visible = false;
			buttonNormal.visible = true;
			buttonHard.visible = false;
			break;
		
		case 2: 
			buttonEasy.visible = false;
			buttonNormal.visible = false;
			buttonHard.visible = true;
			break;
		
		default:
			setDifficulty(0);
		}
		
	}
	
	/**
	 * Sets the mode and restyles the menu for whether that mode has a save: with one, Reset is at
	 * full alpha, the difficulty buttons dim to 0.3 and the Resume label shows; without, Reset
	 * dims, difficulty unlocks, Play shows and difficulty returns to 1. Navigation code tests
	 * these alpha values to decide what is enabled. Mode values other than 0 and 1 fall back to 0.
	 */
	public final void setPlayerMode(int mode){
		
		playerMode = mode; 
		
		
		
		switch(playerMode){
		
		case 0:
			if(onePlayerSaveGameLevelIndex != -1){
				buttonReset.alpha = 1.0f; 
				buttonResetText.alpha = 1.0f; 
				buttonEasy.setAlpha(0.3f);
				buttonNormal.setAlpha(0.3f);
				buttonHard.setAlpha(0.3f);
				buttonTextPlay.visible = false;
				buttonTextResume.visible = true;
				
				
			}
			else{
				buttonReset.alpha = 0.3f; 
				buttonResetText.alpha = 0.3f; 
				buttonEasy.setAlpha(1.0f);
				buttonNormal.setAlpha(1.0f);
				buttonHard.setAlpha(1.0f);
				buttonTextPlay.visible = true;
				buttonTextResume.visible = false;
				difficulty = 1; 
				
			}
			break;
		
		case 1: 
			if(twoPlayerSaveGameLevelIndex != -1){
				buttonReset.alpha = 1.0f;
				buttonResetText.alpha = 1.0f;
				buttonEasy.setAlpha(0.3f);
				buttonNormal.setAlpha(0.3f);
				buttonHard.setAlpha(0.3f);
				buttonTextPlay.visible = false;
				buttonTextResume.visible = true;
				
			}
			else{
				buttonReset.alpha = 0.3f; 
				buttonResetText.alpha = 0.3f;
				buttonEasy.setAlpha(1.0f);
				buttonNormal.setAlpha(1.0f);
				buttonHard.setAlpha(1.0f);
				buttonTextPlay.visible = true;
				buttonTextResume.visible = false;
				difficulty = 1; 
				
				
			}
			break;
		
		default:
			setPlayerMode(0);
		}
		
		// Refreshes the difficulty buttons; for a mode with a save this swaps in the saved
		// difficulty.
		setDifficulty(difficulty);
	}
	
	/**
	 * Hides every hover highlight and clears every focus flag; it needs all hover objects,
	 * including the requester's, so it can only run after LoadContent has looked them up.
	 */
	public final void resetAllHoverButtons(){
		
		
		
		buttonSettingsOKHover.visible = false;
		buttonEasyHover.visible =  false;
		buttonNormalHover.visible = false; 
		buttonHardHover.visible = false;
		buttonResetHover.visible = false;
		buttonPlayHover.visible = false;
		buttonSettingsHover.visible = false;
		buttonHighscoreHover.visible = false;
		buttonHelpHover.visible = false;
		buttonMoreHover.visible = false; 
		buttonFacebookHover.visible = false; 
		
		
		
		buttonNoSoundHover.visible = false; 
		buttonMusicFxHover.visible = false;
		buttonFxHover.visible = false;
		
		buttonDetailLowHover.visible = false; 
		buttonDetailMediumHover.visible = false;
		buttonDetailHighHover.visible = false;
		buttonAwardsHover.visible = false;
		
		
		menuRequesterOKHover.visible = false;
		menuRequesterCancelHover.visible = false;
		
		buttonMenuRequesterOKActivated = false; 
		buttonMenuRequesterCancelActivated = false;
		buttonPlayActivated = false;
		buttonAwardsActivated = false; 
		buttonHighscoreActivated = false;
		buttonSettingsActivated = false;
		buttonHelpActivated = false;
		buttonMoreActivated = false;
		buttonFacebookActivated = false;
		buttonResetActivated = false; 
		buttonDifficultyActivated = false; 
		buttonDetailActivated =  false;
		buttonSoundActivated =  false;
		buttonSettingsOKActivated = false;
		buttonControlActivated = false;
		
	}
	
	/**
	 * Cycles difficulty 0 to 1 to 2 and back to 0: from 2 the increment gives 3, which
	 * setDifficulty's default case turns into 0. Locked while the current mode has a save,
	 * matching the dimmed buttons.
	 */
	public final void performeDifficulty(){
		
		boolean setDif = true;
		
		if(playerMode == 0){
			if(onePlayerSaveGameLevelIndex != -1) setDif = false; 
		}
		else{
			if(twoPlayerSaveGameLevelIndex != -1) setDif = false;
		}
		
		if(setDif){
		difficulty++;
		
		setDifficulty(difficulty);
		
		
		// Uses the value setDifficulty left in the field, so after the wrap the game loop gets 0,
		// not 3.
		mainGame.gameLoop.setLevelDifficultyFromIndex(difficulty);
		}
		
		
	}
	
	/**
	 * Opens the confirmation requester with Cancel focused, so the gamepad action button does not
	 * delete the save unless focus is first moved to OK.
	 */
	public final void performeReset(){
		
		menuRequesterOverlay.visible = true; 
		
		
		activateMenuRequesterCancel(); 
		
		
	}
	
	/**
	 * Starts a game: sets 1 or 2 players from playerMode, passes the difficulty to the game loop
	 * and the mode's saved level (-1 without a save) to the loading screen, then switches to
	 * loading mode.
	 */
	public final void performePlay(){
	
		mainGame.gameLoop.players = 1; 
		if(playerMode != 0) mainGame.gameLoop.players = 2;
		
		mainGame.gameLoop.setLevelDifficultyFromIndex(difficulty);
		
		
		int level = onePlayerSaveGameLevelIndex;
		if(playerMode != 0) level = twoPlayerSaveGameLevelIndex;
		
		mainGame.loadingScreen.setLevel(level);
		
		
		mainGame.switchGameMode(EGMODE.GMODE_LOADING);
		
		
	}
	
	/**
	 * Cycles detail 0, 1, 2, 0, shows the matching button and saves the config; the background
	 * itself is rebuilt only when the settings overlay closes and update handles loadMenuLoop.
	 */
	public final void performeDetailLevel(){
		
		mainGame.detailLevel++; 
		if(mainGame.detailLevel > 2)mainGame.detailLevel = 0;
		switch(mainGame.detailLevel){
		case 0: 
			
			buttonDetailLow.visible = true;
			buttonDetailMedium.visible = false;
			buttonDetailHigh.visible = false;
			break;
		case 1:
			
			buttonDetailLow.visible = false;
			buttonDetailMedium.visible = true;
			buttonDetailHigh.visible = false;
			break;
		case 2:
			
			buttonDetailLow.visible = false;
			buttonDetailMedium.visible = false;
			buttonDetailHigh.visible = true;
			break;
		
		}
		
		
		mainGame.saveConfig();
		
		
		
	}
	
	
	/**
	 * Opens mainGame.MoreGamesLink with an ACTION_VIEW intent; any exception, such as no app able
	 * to handle the intent, is caught and ignored, leaving the menu as it was.
	 */
	public final void performeMore(){
		
		  try{
		        Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse(mainGame.MoreGamesLink));
		        mainGame.startActivity(i);
		    }catch(Exception e){
		    	
		    }
		
		
	}
	
	/**
	 * Same as performeMore, with a fixed page address.
	 */
	public final void performeFacebook(){
		
		  try{
		        Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.facebook.com/ExampleStudio"));
		        mainGame.startActivity(i);
		    }catch(Exception e){
		    	
		    }
		
		
	}
	
	
/**
 * Steps the sound setting through three states: music and effects, then effects only with music
 * stopped, then no sound, then back to all on. Returning to all on sets loadMusic so update
 * restarts the title song on the next frame. A state with noSound true and noMusic false also
 * lands in the all-on branch. The visible button then mirrors the new state and the config is
 * saved.
 */
public final void performeSoundSettings(){
	
	
	
	if((mainGame.noSound == false) && (mainGame.noMusic == false)){
		mainGame.noMusic = true;
		mainGame.stopMusic(); 
		mainGame.playTitle = false;
	}
	else{
		if((mainGame.noSound == false) && (mainGame.noMusic == true)){
			
			mainGame.noSound = true;
			
		}
		else{
			
			mainGame.noSound = false;
			mainGame.noMusic = false; 
			mainGame.playTitle = false;
			loadMusic =  true;
			
		}
	}
	// Same mapping LoadContent uses to show the saved sound state.
	if((mainGame.noSound == false) && (mainGame.noMusic == false)){
		
		buttonMusicFx.visible = true;
		buttonNoSound.visible = false;
		buttonFx.visible = false;
	}
	else{
		
		if((mainGame.noSound == false) && (mainGame.noMusic == true)){
			buttonMusicFx.visible = false;
			buttonNoSound.visible = false;
			buttonFx.visible = true;
		}
		else{
			
			buttonMusicFx.visible = false;
			buttonNoSound.visible = true;
			buttonFx.visible = false;
			
		}
	}
	
	
	
	mainGame.saveConfig();
	
	
}


/**
 * Closes settings, asks update to rebuild the background for a possibly changed detail level, and
 * leaves focus on the Settings button.
 */
public final void performeButtonSettingsOK(){
	
	settingsOverlay.visible = false; 
	loadMenuLoop = true;
	activateSettingsButton();
	
}


public final void performeHelp() {

	mainGame.switchGameMode(EGMODE.GMODE_HOWTOPLAY);
}

/**
 * Needs mGamesClient; if not yet signed in, this press only starts sign-in, and a later press
 * calls showHigscore.
 */
public final void performeHighscore() {

	
	if(mainGame.mGamesClient != null){
		if(mainGame.signedIn == false){
			mainGame.signIn();
			
		}
		else
		mainGame.showHigscore();
	}
	
}

/**
 * Same sign-in-first pattern as performeHighscore, ending in showAchievements.
 */
public final void performeAwards() {
	
	if(mainGame.mGamesClient != null){
		if(mainGame.signedIn == false){
			mainGame.signIn();
			
		}
		else
		mainGame.showAchievements(); 
	}
	
}

	
	/**
	 * Draws back to front: scrolling layout or, failing that, the static texture, then the main
	 * layout, then the requester layout on top.
	 */
	public final void draw(Color color)
	{
		

		spriteBatch.Begin();
		if(backgroundLayout != null)
			backgroundLayout.drawAll(color);
		else
			if(background != null)
			spriteBatch.Draw(background, Vector2.Zero, color);
		
		
		mainLayout.drawAll(color);
		
		menuRequester.drawAll(color);
		
		// The batch is ended and begun again with immediate sorting and additive blending for the
		// loading text; a batch cannot be begun twice without an End, and the final End closes
		// whichever batch is open.
		if(loadMenuLoop){
			spriteBatch.End();
			spriteBatch.Begin(SpriteSortMode.Immediate, BlendState.Additive);
			spriteBatch.DrawString(mainGame.font1, mainGame.loadingScreen.loading, loadingPos, color);
			
		}
		spriteBatch.End();
				
	}
	
	
	/**
	 * Per-frame logic in a fixed order: deferred background and music loads, back key, hover
	 * blink, layout animation, gamepad navigation, touch, then background scroll. onedivbyfps is
	 * the frame time in seconds.
	 */
	public final void update(float onedivbyfps)
	{
		
		
		// Handled here, one frame after the settings overlay closed, so a draw can show the
		// loading text before the rebuild runs.
		if(loadMenuLoop){
			setWorldBackground();
			loadMenuLoop = false; 
		}
		if(loadMusic){
			mainGame.playTitleSong(); 
			loadMusic = false;
		}
		
		
		// Back closes the topmost overlay first; only with none open does it finish the activity.
		if(mainGame.isPressedBack()){
			
			if(settingsOverlay.visible) performeButtonSettingsOK();
			else if(menuRequesterOverlay.visible){
				
				menuRequesterOverlay.visible = false; 
				activateResetButton();
				
			}
			else
				mainGame.finish();
			
		}
		
		// With blinkTime reset to 0.01, the highlight toggles on the first frame the countdown
		// reaches zero or below: at 60 frames per second 0.01 - 0.0167 is already negative, so the
		// focused hover flips every second frame. Only the first set flag in this chain blinks.
		if(blinkTime <= 0){
			
			if(buttonPlayActivated){
				
				buttonPlayHover.visible = !buttonPlayHover.visible;
			}
			else if(buttonAwardsActivated){
				buttonAwardsHover.visible = !buttonAwardsHover.visible;
			}
			else if(buttonHighscoreActivated){
				buttonHighscoreHover.visible = !buttonHighscoreHover.visible;
			}
			else
			if(buttonSettingsActivated){
				buttonSettingsHover.visible = !buttonSettingsHover.visible;
			}
			else
			if(buttonMoreActivated){
				buttonMoreHover.visible = !buttonMoreHover.visible;
			}
			else
				if(buttonFacebookActivated){
					buttonFacebookHover.visible = !buttonFacebookHover.visible;
				}
			else
			if(buttonHelpActivated){
				buttonHelpHover.visible = !buttonHelpHover.visible;
			}
			else
			if(buttonResetActivated){
				buttonResetHover.visible = !buttonResetHover.visible;
			}
			else
				if(buttonDifficultyActivated){
					buttonEasyHover.visible = !buttonEasyHover.visible;
					buttonNormalHover.visible = !buttonNormalHover.visible;
					buttonHardHover.visible = !buttonHardHover.visible;
				}
				else if(buttonDetailActivated){
					buttonDetailLowHover.visible = !buttonDetailLowHover.visible;
					buttonDetailMediumHover.visible = !buttonDetailMediumHover.visible;
					buttonDetailHighHover.visible = !buttonDetailHighHover.visible;
				}
				else if(buttonSoundActivated){
					
					
					buttonNoSoundHover.visible = !buttonNoSoundHover.visible;
					buttonMusicFxHover.visible = !buttonMusicFxHover.visible;
					buttonFxHover.visible = !buttonFxHover.visible;
				}
				else if(buttonSettingsOKActivated){
					buttonSettingsOKHover.visible = !buttonSettingsOKHover.visible;
				}
				else if(buttonMenuRequesterOKActivated){
					menuRequesterOKHover.visible = !menuRequesterOKHover.visible;
				}
				else if(buttonMenuRequesterCancelActivated){
					menuRequesterCancelHover.visible = !menuRequesterCancelHover.visible;
				}
				
			
			blinkTime = 0.01f;
			
			
		}
		else{
			
			blinkTime -= onedivbyfps;
		}

		mainLayout.update(onedivbyfps);

		int xaxis = 0; 
		int yaxis = 0; 
		
		boolean gamepadButton = false;
		boolean gamepadButton2 = false;
		
		
		// Gamepad navigation runs only when a state for pad 0 exists; if it is not connected, the
		// axes and buttons stay 0 and false, so nothing below moves focus.
		if(mainGame.currentGamePadState[0] != null){
		
		if(mainGame.currentGamePadState[0].isConnected)
		{
			// Edge-triggered: a direction counts only on the frame the stick passes 30000 (or
			// -30000) after being short of it, so holding the stick moves focus once.
			if(mainGame.currentGamePadState[0].axis[0] > 30000 && mainGame.previousGamePadState[0].axis[0] < 30000)
			{
			    xaxis = 1;		
			}else if(mainGame.currentGamePadState[0].axis[0] < -30000 && mainGame.previousGamePadState[0].axis[0] > -30000)
			{
				xaxis = -1;
			}
			
			if(mainGame.currentGamePadState[0].axis[1] > 30000 && mainGame.previousGamePadState[0].axis[1] < 30000)
			{
				yaxis = 1;		
			}else if(mainGame.currentGamePadState[0].axis[1] < -30000 && mainGame.previousGamePadState[0].axis[1] > -30000)
			{
				yaxis = -1;		
			}
			
			
			// Button 0 acts on the focused control; button 1 is read only by the overlays, as a
			// close or cancel.
			if(mainGame.currentGamePadState[0].button[0] && !mainGame.previousGamePadState[0].button[0])
			{
				gamepadButton = true;	
			}
			
			if(mainGame.currentGamePadState[0].button[1] && !mainGame.previousGamePadState[0].button[1])
			{
				gamepadButton2 = true;	
			}
			
		}
		
		// Settings focus cycles Sound, Detail, OK: down or right moves forward, up or left moves
		// back, wrapping between OK and Sound.
		if(settingsOverlay.visible){
			
			
			// Closes settings first; the focus branches below still run this frame, but none
			// matches, since focus is now on Settings.
			if(gamepadButton2){
				
				performeButtonSettingsOK();
			}
			
			if(buttonSoundActivated){
				
				if(gamepadButton){
					performeSoundSettings();
				}
				
				if(yaxis > 0){
					activateDetailButton();
					
				}
				else if(yaxis < 0){
					activateSettingsOKButton();
				}
				else if(xaxis > 0){
					activateDetailButton();
					
				}
				else if(xaxis < 0){
					activateSettingsOKButton();
				}
				
			}
			else if(buttonDetailActivated){
				
				if(gamepadButton){
					performeDetailLevel(); 
				}
				
				
				if(yaxis > 0){
					activateSettingsOKButton();
					
				}
				else if(yaxis < 0){
					activateSoundButton();
				}
				else if(xaxis > 0){
					activateSettingsOKButton();
					
				}
				else if(xaxis < 0){
					activateSoundButton();
				}
				
			}
			else if(buttonSettingsOKActivated){
				
				if(gamepadButton) performeButtonSettingsOK();
				
				if(yaxis > 0){
					activateSoundButton();
					
				}
				else if(yaxis < 0){
					activateDetailButton();
				}
				else if(xaxis > 0){
					activateSoundButton();
					
				}
				else if(xaxis < 0){
					activateDetailButton();
				}
			}
			
		}
		else
			if(menuRequesterOverlay.visible){
				
				// Button 1 cancels exactly like performeMenuRequesterCancel.
				if(gamepadButton2){
					
					menuRequesterOverlay.visible = false; 
					activateResetButton();
				}
				
				
				
				// Any stick direction swaps focus between OK and Cancel.
				if(buttonMenuRequesterOKActivated){
					
					if(gamepadButton){
						performeMenuRequesterOK();
					}
					
					if(yaxis > 0){
						activateMenuRequesterCancel();
						
					}
					else if(yaxis < 0){
						activateMenuRequesterCancel();
					}
					else if(xaxis > 0){
						activateMenuRequesterCancel();
						
					}
					else if(xaxis < 0){
						activateMenuRequesterCancel();
					}
					
				}
				else if(buttonMenuRequesterCancelActivated){
					
					if(gamepadButton){
						
						performeMenuRequesterCancel();
						
					}
					
					if(yaxis > 0){
						activateMenuRequesterOK();
						
					}
					else if(yaxis < 0){
						activateMenuRequesterOK();
					}
					else if(xaxis > 0){
						activateMenuRequesterOK();
						
					}
					else if(xaxis < 0){
						activateMenuRequesterOK();
					}
					
					
				}
				
			}
			else{
		
		// Main menu focus map: Highscore and Awards are skipped when mGamesClient is null, and
		// Reset or the difficulty buttons are skipped when their alpha shows them disabled.
		if(buttonSettingsActivated){
			
			
			if(gamepadButton){
				
				// Opening settings from the gamepad also moves focus to Sound, unlike a tap on
				// Settings.
				settingsOverlay.visible = true; 
				activateSoundButton();
			}
			else{
			
				if(xaxis < 0){
				
					
					if(mainGame.mGamesClient != null){
						
						activateHighscoreButton();
					}
					else{
					
					// Reset at alpha 1.0 means the mode has a save, so Reset can take focus;
					// otherwise focus goes to Play.
					if(buttonReset.alpha == 1.0f){
						
						activateResetButton();
						
					}
					else
						activatePlayButton();
				
				
					}
					
					
			}
			else if(xaxis > 0){
				
				activateHelpButton();
				
			}
			else if(yaxis < 0){
				activatePlayButton();
			}
			}
			
			
			
		}
		else if(buttonDifficultyActivated){
			if(gamepadButton){
				performeDifficulty();
			}
			else{
			
			if(xaxis > 0){
				
				activatePlayButton();
				
			}
			else if(xaxis < 0){
				
				activateFacebookButton();
				
			}
			else if(yaxis > 0){
				if(mainGame.mGamesClient != null){
				
					activateHighscoreButton();
				}
				else
				activateSettingsButton();
			}
			}
			
		}
		else if(buttonResetActivated){
			if(gamepadButton){
				performeReset();
			}
			else{
				
			
			if(xaxis > 0){
				
				
				if(mainGame.mGamesClient != null){
					
						activateAwardsButton();
					}
				else
				activateSettingsButton();
			}
			else if(xaxis < 0){
				
				activatePlayButton();
			
			}
			else if(yaxis > 0){
				
				
				activateHelpButton();
			}
			}
		}
		else if(buttonPlayActivated){
			if(gamepadButton){
				
				performePlay();
			}
			else{
			
			if(xaxis > 0){
				resetAllHoverButtons(); 
				if(buttonReset.alpha == 1.0f){
					activateResetButton();
				}
				else{
					
				
				if(mainGame.mGamesClient != null){
					
					activateAwardsButton();
				}
				else
				activateSettingsButton();
				}
			}
			else if(xaxis < 0){
				resetAllHoverButtons(); 
				// buttonEasy at alpha 1.0 means difficulty is unlocked because there is no save;
				// when locked, left skips to Facebook.
				if(buttonEasy.alpha == 1.0f){
					activateDifficultyButton();
				}
				else{
				
				activateFacebookButton();
				}
				
			}
			else if(yaxis > 0){
				
				activateSettingsButton();
			}
			}
			
		}
		else if(buttonHighscoreActivated){
			
			// From here on the stick is read even after a press, so a press and a direction in the
			// same frame both take effect.
			if(gamepadButton){
				
				performeHighscore(); 
			}
			if(xaxis < 0){
				
				activateAwardsButton();
				
			}
			else if(xaxis > 0){
				activateSettingsButton(); 
				
			}
			else if(yaxis < 0){
				
				if(buttonEasy.alpha == 1.0f){
					activateDifficultyButton();
				}
				else{
				activatePlayButton();
				}
			}
			
			
		}
		else if(buttonHelpActivated){
			
			if(gamepadButton){
			
				performeHelp();
				
			}
			
			if(xaxis < 0){
				
				activateSettingsButton();
				
			}
			else if(xaxis > 0){
				activateMoreButton(); 
				
			}
			else if(yaxis < 0){
				
				if(buttonReset.alpha == 1.0f){
					
					
				activateResetButton();
				}
				else
				activatePlayButton();
			}
			
		}

		else if(buttonMoreActivated){
			if(gamepadButton){
				
				performeMore();
			}
			
			
			if(xaxis < 0){
				
				activateHelpButton();
				
			}
			else if(xaxis > 0){
				
				activateFacebookButton();
				
			}
			else if(yaxis < 0){
				if(buttonReset.alpha == 1.0f){
					
				    
					activateResetButton();
					}
				else
					activatePlayButton();
			}
		}
		

		else if(buttonFacebookActivated){
			
			
			if(gamepadButton) performeFacebook();
			
			if(xaxis < 0){
				
				activateMoreButton();
				
			}
			else if(xaxis > 0){
				
				if(buttonEasy.alpha == 1.0f){
					activateDifficultyButton();
				}
				else
				activatePlayButton();
				
			}
			else if(yaxis < 0){
				if(buttonReset.alpha == 1.0f){
					
					activateResetButton();
					}
				else
					activatePlayButton();
			}
		}

		else if(buttonAwardsActivated){
			if(gamepadButton){
				performeAwards(); 
			}
			if(xaxis > 0){
				
				activateHighscoreButton();
				
			}
			else if(xaxis < 0){
				resetAllHoverButtons(); 
				if(buttonReset.alpha == 1.0f){
					activateResetButton();
				}
				else
					activatePlayButton();
				
			}
			else if(yaxis < 0){
				
				activatePlayButton();
				
				
			}
			
		}
			}
		}
		
		// Touch uses finger 0 only; tpos2 is last frame's position, used to detect movement.
		Vector2 tpos = mainGame.currentToucheState.Position(0);
		Vector2 tpos2 = mainGame.previouseToucheState.Position(0);
		
		
		 // A tap fires on release: no touch now but a touch last frame. Overlays take the tap
		 // first, then the main buttons in a fixed priority where the first hit wins.
		 if(mainGame.currentToucheState.AnyTouch() == false  && mainGame.previouseToucheState.AnyTouch()){
			 
			 
			 if(settingsOverlay.visible){

				 // Only buttonDetailLow and buttonNoSound are hit-tested for the detail and sound
				 // rows; LoadContent centres all three labels of each row on a single hover
				 // object.
				 if(buttonDetailLow.pointInObj(tpos.X, tpos.Y)){
					 
					 performeDetailLevel();
					 
				 }
				 else
				 if(buttonNoSound.pointInObj(tpos.X, tpos.Y)){
				 
				 performeSoundSettings();
				 }
				 else
				 if(buttonSettingsOK.pointInObj(tpos.X, tpos.Y)){
				 
					 
				 performeButtonSettingsOK();
				 }
				 
			 }
			 else 
			 if(menuRequesterOverlay.visible){
				 
				 
				 if(menuRequesterOK.pointInObj(tpos.X, tpos.Y)){
					 performeMenuRequesterOK(); 
				 }
				 else 
					 if(menuRequesterCancel.pointInObj(tpos.X, tpos.Y)){
						 
						 performeMenuRequesterCancel();
					 }
					 
				 
			 }
			 else 
			 if(buttonEasy.pointInObj(tpos.X, tpos.Y)){
				 // performeDifficulty does nothing while a save locks difficulty, so this test
				 // needs no alpha check.
				 performeDifficulty();
			 }
			 else
				 if(buttonReset.pointInObj(tpos.X, tpos.Y) && buttonReset.alpha >= 0.9f){
					 performeReset();
				 }
			 
				 else
			 if(buttonPlay.pointInObj(tpos.X, tpos.Y)){
				 performePlay();
			 }
			 else
			 if(buttonSettings.pointInObj(tpos.X, tpos.Y)){
				 // Opens settings but leaves focus where it is; the overlay's gamepad branch
				 // reacts only to Sound, Detail or OK focus, while button 1 still closes it.
				 settingsOverlay.visible = true;
				 
			 }
			 else
			 if(buttonHelp.pointInObj(tpos.X, tpos.Y)){
				 
				 performeHelp();
			 }
			 else
			 if(buttonMore.pointInObj(tpos.X, tpos.Y)){
				 
				 performeMore();
			 }
			 else
			 if(buttonFacebook.pointInObj(tpos.X, tpos.Y)){
				 
				 performeFacebook();
			 }
			 else
				if(mainGame.mGamesClient != null){
				 
				 if(buttonHighscore.pointInObj(tpos.X, tpos.Y)){
					 
					 performeHighscore();
				 }
				 else
					 if(buttonAwards.pointInObj(tpos.X, tpos.Y)){
						 
						 performeAwards();
					 }
				
				}
			
		}
		 else if( tpos.X != tpos2.X || tpos.Y != tpos2.Y)
		 {
			 if(settingsOverlay.visible){
				 if(buttonNoSound.pointInObj(tpos.X, tpos.Y)){
					 activateSoundButton();
				 }
				 if(buttonSettingsOK.pointInObj(tpos.X, tpos.Y)){
					 activateSettingsOKButton();
				 }
				 if(buttonDetailLow.pointInObj(tpos.X, tpos.Y)){
					 activateDetailButton();
				 }
				 
			 }
			 else if(menuRequesterOverlay.visible){
				 
				 
				 if(menuRequesterOK.pointInObj(tpos.X, tpos.Y)){
					 activateMenuRequesterOK(); 
				 }
				 else if(menuRequesterCancel.pointInObj(tpos.X, tpos.Y)){
					 
					 activateMenuRequesterCancel();
					 
				 }
				 
			 }
			 else{
				 
				 	// Difficulty and Reset only take hover focus at alpha 1.0, that is, when
				 	// enabled.
				 	if(buttonEasy.pointInObj(tpos.X, tpos.Y) && buttonEasy.alpha == 1.0f){
				 		activateDifficultyButton();
					}
					if(buttonReset.pointInObj(tpos.X, tpos.Y) && buttonReset.alpha == 1.0f){
						activateResetButton();
					}
					
					if(buttonPlay.pointInObj(tpos.X, tpos.Y)){
						activatePlayButton();
					}
					if(buttonSettings.pointInObj(tpos.X, tpos.Y)){
						activateSettingsButton();
					}
					if(buttonMore.pointInObj(tpos.X, tpos.Y)){
						activateMoreButton();
					}
					if(buttonFacebook.pointInObj(tpos.X, tpos.Y)){
						activateFacebookButton();
					}
					if(mainGame.mGamesClient != null){
						
							 
							 if(buttonHighscore.pointInObj(tpos.X, tpos.Y)){
								 activateHighscoreButton();
							 }
							 if(buttonAwards.pointInObj(tpos.X, tpos.Y)){
								 activateAwardsButton();
							 }
						
						}
					if(buttonHelp.pointInObj(tpos.X, tpos.Y)){
						activateHelpButton();
					}
				 
			 }

		 }
		

		 if(backgroundLayout != null){
			 // Scrolls 200 units per second; at 60 frames per second that is about 3.33 per frame.
			 float scrolSpeed = 200 * onedivbyfps;
			 backGroundOffset += scrolSpeed;
			 backgroundLayout.addOffsetIgnoreSpeedAll(backgroundLayout, 0, scrolSpeed);
			 
			 // wrap the scrolling background back once it has moved past its end
			 if(backGroundOffset > 20480){
				
				// noff works out to -backGroundOffset, so the layout returns to the Y of
				// menuLoop.xml before setWorldBackground's 4096 shift and the offset becomes 0;
				// for example 20483 gives noff -20483.
				float noff = -20480+ (20480 - backGroundOffset);
				backgroundLayout.addOffsetIgnoreSpeedAll(backgroundLayout, 0, noff);
				backGroundOffset += noff;
			 }
			 
		 }
		
	
	}
	
	/**
	 * Builds the whole menu and must run before update, draw or any activate or performe method.
	 * The order matters: setPlayerMode and setDifficulty need the save indices and the difficulty,
	 * Reset and label objects already fetched, and the final activatePlayButton needs every hover
	 * object, including the requester's.
	 */
	public final void LoadContent(ContentManager Content)
	{
		
		// Clearing both makes setWorldBackground build the background for the current detail level
		// from scratch rather than reuse or free earlier objects.
		backgroundLayout = null; 
		background = null; 
		
		
		setWorldBackground();
		
		buttonSoundActivated = false;
		buttonDetailActivated = false;
		buttonSettingsActivated = false; 
		buttonDifficultyActivated = false;
		buttonResetActivated = false; 
		buttonPlayActivated = false;
		buttonHighscoreActivated = false; 
		buttonHelpActivated = false;
		buttonAwardsActivated = false; 
		buttonControlActivated = false;
		buttonMoreActivated = false; 
		buttonFacebookActivated = false; 
		

		
		mainLayout = new CLayoutObjXNA(mainGame);
		mainLayout.load("mainMenu.xml", 0, 0, 0, 0); 
		
		
		buttonEasy = mainLayout.getObjByName("buttonEasy"); 
		buttonNormal = mainLayout.getObjByName("buttonNormal"); 
		buttonHard = mainLayout.getObjByName("buttonHard"); 
		
		
		buttonReset = mainLayout.getObjByName("buttonReset"); 
		buttonResetText = mainLayout.getObjByName("buttonResetText"); 
		buttonPlay = mainLayout.getObjByName("buttonPlay"); 
		buttonTextPlay = mainLayout.getObjByName("buttonTextPlay"); 
		// Both Play and Resume labels start hidden; setPlayerMode shows the right one just below.
		buttonTextPlay.visible = false;
		
		buttonTextResume = mainLayout.getObjByName("buttonTextResume");
		buttonTextResume.visible = false;
		
		// Indices come from the saved game for each mode; a level index of -1 is read as no save.
		onePlayerSaveGameLevelIndex = mainGame.loadSavedLevelIndex(0);
		twoPlayerSaveGameLevelIndex = mainGame.loadSavedLevelIndex(1);
		onePlayerSaveGameDifficultyIndex = mainGame.loadSavedDifficultyIndex(0);
		twoPlayerSaveGameDifficultyIndex = mainGame.loadSavedDifficultyIndex(1);
		
		setPlayerMode(0);
		// With a one-player save this shows its difficulty; without one, the value returned by
		// loadSavedDifficultyIndex(0) is shown as is, replacing the Normal chosen by
		// setPlayerMode.
		setDifficulty(onePlayerSaveGameDifficultyIndex);
		
		
		 
		 buttonAwards = mainLayout.getObjByName("buttonAwards");
		 // Score and award buttons hide when mGamesClient is null; their labels are hidden further
		 // down, and input ignores them in the same case.
		 if(mainGame.mGamesClient == null) buttonAwards.visible = false;
		 buttonHighscore = mainLayout.getObjByName("buttonHighscore");
		 if(mainGame.mGamesClient == null) buttonHighscore.visible = false;
		 buttonSettings = mainLayout.getObjByName("buttonSettings");
		 buttonHelp = mainLayout.getObjByName("buttonHelp");
		 buttonMore = mainLayout.getObjByName("buttonMore");
		 
		 buttonFacebook = mainLayout.getObjByName("buttonFacebook");
		 
		 
		 settingsOverlay = mainLayout.getObjByName("settingsOverlay");
		 settingsOverlay.visible = false;
		 
		 buttonSettingsOK = mainLayout.getObjByName("buttonSettingsOK");
		 buttonSettingsOKHover = mainLayout.getObjByName("buttonSettingsOKHover");
		 
		 
		 
		 buttonNoSound = mainLayout.getObjByName("buttonNoSound");
		 buttonMusicFx = mainLayout.getObjByName("buttonMusicFx");
		 buttonFx = mainLayout.getObjByName("buttonFx");
		 buttonDetailLow = mainLayout.getObjByName("buttonDetailLow");
		 buttonDetailMedium = mainLayout.getObjByName("buttonDetailMedium");
		 buttonDetailHigh = mainLayout.getObjByName("buttonDetailHigh");
		 
		 
		 
		 
		 buttonEasyHover = mainLayout.getObjByName("buttonEasyHover"); 
		 buttonNormalHover = mainLayout.getObjByName("buttonNormalHover"); 
		 buttonHardHover = mainLayout.getObjByName("buttonHardHover");
		
		 buttonResetHover = mainLayout.getObjByName("buttonResetHover");
		 buttonPlayHover = mainLayout.getObjByName("buttonPlayHover");
		 buttonAwardsHover = mainLayout.getObjByName("buttonAwardsHover");
		 buttonMoreHover = mainLayout.getObjByName("buttonMoreHover");
		 buttonFacebookHover = mainLayout.getObjByName("buttonFacebookHover");
		 buttonHighscoreHover = mainLayout.getObjByName("buttonHighscoreHover");
		 buttonSettingsHover = mainLayout.getObjByName("buttonSettingsHover");
		 buttonHelpHover = mainLayout.getObjByName("buttonHelpHover");
		 
		 
		 buttonNoSoundHover = mainLayout.getObjByName("buttonNoSoundHover"); 
		 buttonMusicFxHover = mainLayout.getObjByName("buttonMusicFxHover"); 
		 buttonFxHover = mainLayout.getObjByName("buttonFxHover"); 
		 
		 buttonDetailLowHover = mainLayout.getObjByName("buttonDetailLowHover"); 
		 buttonDetailMediumHover = mainLayout.getObjByName("buttonDetailMediumHover"); 
		 buttonDetailHighHover = mainLayout.getObjByName("buttonDetailHighHover"); 
		 
		 
		 // Each label lookup below tolerates a missing object; when found, the text comes from
		 // amiboingCatalog and is centred on an anchor object: X = anchor X + XOffset + half the
		 // image width - half the label width. For example anchor 100, XOffset 20, half width 64
		 // and label width 80 give 144.
		 CLayoutObjXNA out = mainLayout.getObjByName("buttonSettingsOKText");
		 
		 if(out != null){ 
			 out.setText(amiboingCatalog.getString("MSG_IDOKTEXT"));
			 out.pos.X = buttonSettingsOKHover.pos.X + buttonSettingsOKHover.XOffset + buttonSettingsOKHover.image.halfWidth - out.Width/2;
			
		 }
		 
		 
//menuRequester
		 menuRequester = new CLayoutObjXNA(mainGame);
		 menuRequester.load("menuRequester.xml", 0, 0, 0, 0);
		 
		 // The requester layout has its own object named settingsOverlay, separate from the main
		 // layout's; it stays hidden until performeReset shows it.
		 menuRequesterOverlay = menuRequester.getObjByName("settingsOverlay");
		 menuRequesterOverlay.visible = false;
		 
		 // menuframe is the centring anchor for the reset question text.
		 CLayoutObjXNA menuframe = menuRequester.getObjByName("menuframe");
		 
		 out = menuRequester.getObjByName("textReset");
		 if(out != null){ 
			 out.setText(amiboingCatalog.getString("MSG_IDREQUESTERRESETTEXT"));
			 out.pos.X = menuframe.pos.X + menuframe.XOffset + menuframe.image.halfWidth - out.Width/2;
			
		 }
		 menuRequesterOK = menuRequester.getObjByName("buttonOK");
		 menuRequesterOKHover = menuRequester.getObjByName("buttonOKHover");
		 
		 out = menuRequester.getObjByName("textOK");
		 if(out != null){ 
			 out.setText(amiboingCatalog.getString("MSG_IDOKTEXT"));
			 out.pos.X = menuRequesterOKHover.pos.X + menuRequesterOKHover.XOffset + menuRequesterOKHover.image.halfWidth - out.Width/2;
			
		 }
		 menuRequesterCancel = menuRequester.getObjByName("buttonCancel");
		 menuRequesterCancelHover = menuRequester.getObjByName("buttonCancelHover");
		 
		 out = menuRequester.getObjByName("textCancel");
		 if(out != null){ 
			 out.setText(amiboingCatalog.getString("MSG_IDCANCELTEXT"));
			 out.pos.X = menuRequesterCancelHover.pos.X + menuRequesterCancelHover.XOffset + menuRequesterCancelHover.image.halfWidth - out.Width/2;
			
		 }
		 
		 
		 //settings frame
		 settingsFrame = mainLayout.getObjByName("settingsFrame");
		 

		 out = mainLayout.getObjByName("Easy");
		 if(out != null){ 
			 out.setText(amiboingCatalog.getString("MSG_IDEASYTEXT"));
			 out.pos.X = buttonEasyHover.pos.X + buttonEasyHover.XOffset + buttonEasyHover.image.halfWidth - out.Width/2;
			
		 }
		 
		 out = mainLayout.getObjByName("Normal");
		 if(out != null){ 
			 out.setText(amiboingCatalog.getString("MSG_IDNORMALTEXT"));
			 out.pos.X = buttonNormalHover.pos.X + buttonNormalHover.XOffset + buttonNormalHover.image.halfWidth - out.Width/2;
			
		 }
		 
		 out = mainLayout.getObjByName("Hard");
		 if(out != null){ 
			 out.setText(amiboingCatalog.getString("MSG_IDHARDTEXT"));
			 out.pos.X = buttonHardHover.pos.X + buttonHardHover.XOffset + buttonHardHover.image.halfWidth - out.Width/2;
			
		 }
		 
		 
		 
		 out = mainLayout.getObjByName("buttonResetText");
		 if(out != null){ 
			 out.setText(amiboingCatalog.getString("MSG_IDRESETTEXT"));
			 out.pos.X = buttonReset.pos.X + buttonReset.XOffset + buttonReset.image.halfWidth - out.Width/2;
			 
		 }
		 out = mainLayout.getObjByName("buttonTextPlay");
		 if(out != null){ 
			 out.setText(amiboingCatalog.getString("MSG_IDPLAYTEXT"));
			 out.pos.X = buttonPlay.pos.X + buttonPlay.XOffset + buttonPlay.image.halfWidth - out.Width/2;
			 
		 }
		 
		 out = mainLayout.getObjByName("buttonTextResume");
		 if(out != null){ 
			 out.setText(amiboingCatalog.getString("MSG_IDRESUMETEXT"));
			 out.pos.X = buttonPlay.pos.X + buttonPlay.XOffset + buttonPlay.image.halfWidth - out.Width/2;
			 
		 }
		 
		 out = mainLayout.getObjByName("Awards");
		 if(out != null){ 
			 out.setText( amiboingCatalog.getString("MSG_IDAWARDSTEXT"));
			 out.pos.X = buttonAwards.pos.X + buttonAwards.XOffset + buttonAwards.image.halfWidth - out.Width/2;
			 if(mainGame.mGamesClient == null) out.visible = false;
			 
			 
		 }
		 out = mainLayout.getObjByName("More");
		 if(out != null){ 
			 out.setText(amiboingCatalog.getString("MSG_IDMORE")); 
			 out.pos.X = buttonMore.pos.X + buttonMore.XOffset + buttonMore.image.halfWidth - out.Width/2;
			
		 }
		 out = mainLayout.getObjByName("Facebook");
		 if(out != null){ 
			 out.setText("Facebook");
			 out.pos.X = buttonFacebook.pos.X + buttonFacebook.XOffset + buttonFacebook.image.halfWidth - out.Width/2;
			
		 }
		 out = mainLayout.getObjByName("Highscore");
		 if(out != null){ 
			 out.setText( amiboingCatalog.getString("MSG_IDHIGHSCORETEXT"));
			 out.pos.X = buttonHighscore.pos.X + buttonHighscore.XOffset + buttonHighscore.image.halfWidth - out.Width/2;
			 if(mainGame.mGamesClient == null) out.visible = false;
			 
			
		 }
		 out = mainLayout.getObjByName("Settings");
		 if(out != null){ 
			 out.setText(amiboingCatalog.getString("MSG_IDSETTINGSTEXT"));
			 out.pos.X = buttonSettings.pos.X + buttonSettings.XOffset + buttonSettings.image.halfWidth - out.Width/2;
			
		 }
		 out = mainLayout.getObjByName("Help");
		 if(out != null){ 
			 out.setText( amiboingCatalog.getString("MSG_IDHELPTEXT"));
			 out.pos.X = buttonHelp.pos.X + buttonHelp.XOffset + buttonHelp.image.halfWidth - out.Width/2;
			
		 }

		 out = mainLayout.getObjByName("SettingsOL");
		 if(out != null){ 
			 out.setText(amiboingCatalog.getString("MSG_IDSETTINGSOLTEXT"));
			 out.pos.X = settingsFrame.pos.X + settingsFrame.XOffset + settingsFrame.image.halfWidth - out.Width/2;
			
		 }
		 
		 
		 out = mainLayout.getObjByName("NoSound");
		 if(out != null){ 
			 out.setText( amiboingCatalog.getString("MSG_IDNOSOUNDTEXT"));
			 out.pos.X = buttonNoSoundHover.pos.X + buttonNoSoundHover.XOffset + buttonNoSoundHover.image.halfWidth  - out.Width/2;
			
		 }
		 // The three sound labels all centre on buttonNoSoundHover, and the three detail labels
		 // below on buttonDetailLowHover.
		 out = mainLayout.getObjByName("Music FX");
		 if(out != null){ 
			 out.setText( amiboingCatalog.getString("MSG_IDMUSICFXTEXT")); 
			 out.pos.X = buttonNoSoundHover.pos.X + buttonNoSoundHover.XOffset + buttonNoSoundHover.image.halfWidth  - out.Width/2;
			
		 }
		 
		 out = mainLayout.getObjByName("FX");
		 if(out != null){ 
			 out.setText(amiboingCatalog.getString("MSG_IDFXTEXT"));
			 out.pos.X = buttonNoSoundHover.pos.X + buttonNoSoundHover.XOffset + buttonNoSoundHover.image.halfWidth  - out.Width/2;
			
		 }

		 out = mainLayout.getObjByName("Medium");
		 if(out != null){ 
			 out.setText(amiboingCatalog.getString("MSG_IDMEDIUMTEXT"));
			 out.pos.X = buttonDetailLowHover.pos.X + buttonDetailLowHover.XOffset + buttonDetailLowHover.image.halfWidth  - out.Width/2;
			
		 }
		 out = mainLayout.getObjByName("High");
		 if(out != null){ 
			 out.setText(amiboingCatalog.getString("MSG_IDHIGHTEXT")); 
			 out.pos.X = buttonDetailLowHover.pos.X + buttonDetailLowHover.XOffset + buttonDetailLowHover.image.halfWidth  - out.Width/2;
			
		 }
		 out = mainLayout.getObjByName("Low");
		 if(out != null){ 
			 out.setText( amiboingCatalog.getString("MSG_IDLOWTEXT"));
			 out.pos.X = buttonDetailLowHover.pos.X + buttonDetailLowHover.XOffset + buttonDetailLowHover.image.halfWidth  - out.Width/2;
			
		 }
		 
		 
		 // Shows the button for the saved detail level; values outside 0 to 2 leave all three as
		 // loaded.
		 switch(mainGame.detailLevel){
			case 0: 
				
				buttonDetailLow.visible = true;
				buttonDetailMedium.visible = false;
				buttonDetailHigh.visible = false;
				break;
			case 1:
				
				buttonDetailLow.visible = false;
				buttonDetailMedium.visible = true;
				buttonDetailHigh.visible = false;
				break;
			case 2:
				
				buttonDetailLow.visible = false;
				buttonDetailMedium.visible = false;
				buttonDetailHigh.visible = true;
				break;
			
			}
		 
		 
			if((mainGame.noSound == false) && (mainGame.noMusic == false)){
				
				buttonMusicFx.visible = true;
				buttonNoSound.visible = false;
				buttonFx.visible = false;
				
			}
			else{
				
				if((mainGame.noSound == false) && (mainGame.noMusic == true)){
					buttonMusicFx.visible = false;
					buttonNoSound.visible = false;
					buttonFx.visible = true;
				}
				else{
					
					buttonMusicFx.visible = false;
					buttonNoSound.visible = true;
					buttonFx.visible = false;
					
				}
			}
		 
		 
		// Play gets initial focus; this also clears every flag not reset above, including the
		// requester ones.
		activatePlayButton();
		
		
		
		// 0 makes the first update blink the highlight at once.
		blinkTime = 0;
		
		
		loadingPos = new Vector2(mainGame.loadingScreen.loadingPos.X,980);
		
		// No deferred reload or music start is pending after a fresh load, since
		// setWorldBackground already ran above.
		loadMenuLoop = false; 
		loadMusic = false; 
	}

	
}
