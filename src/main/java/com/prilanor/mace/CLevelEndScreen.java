/*
 * Shows the level end screen: a game-over or victory layout with the player's score, kills and
 * shots counted up from zero, and two selectable buttons, Restart and Main menu. LoadContent must
 * run first, because it takes every layout object that reset, update and the score labels use from
 * "gameover.xml". reset picks the headline and image from gameOver, zeroes the displayed counters
 * and selects the Main menu button. update then reads gamepad and touch input each frame, moves or
 * fires the selection and advances the counters. The selection is the pair of Activated flags plus
 * the visibility of the matching hover object, and the activate methods keep the two in step.
 */
package com.prilanor.mace;

import com.prilanor.engine.CLayoutObjXNA;
import com.prilanor.engine.Color;
import com.prilanor.engine.ContentManager;
import com.prilanor.engine.SpriteBatch;
import com.prilanor.engine.Vector2;

public class  CLevelEndScreen 
{
	

	///////////////////////////////////members////////////////////////////////////////////////////

	public MACE 			mainGame;
	
	public SpriteBatch 	spriteBatch;
	
	public CLayoutObjXNA 	buttonMainMenu;
	
	public CLayoutObjXNA 	buttonMainMenuHover;
	
	public CLayoutObjXNA 	buttonRestart;
	
	public CLayoutObjXNA 	buttonRestartHover;
	
	public CLayoutObjXNA 	levelEndLayout;
	
	public CLayoutObjXNA 	levelEndGameOver;
	
	public CLayoutObjXNA 	levelEndVictory;
	
	/**
	 * True while the Main menu button is the selected one. At most one of the two Activated flags
	 * is set, since both activate methods clear the other first.
	 */
	public boolean 		buttonMainMenuActivated;
	
	public boolean 		buttonRestartActivated;
	
	/**
	 * Countdown in seconds to the next toggle of the selected hover image. When it reaches zero or
	 * below, update flips the visibility and restarts it at 0.01.
	 */
	public float 			buttonBlinkTime;
	
	/**
	 * Countdown in seconds until the displayed counters may step again. updateLevelEndScore resets
	 * it to 0.05 after each step.
	 */
	public float 			updateShowLevelEndScore;
	
	//end screen status sections
	public CLayoutObjXNA 	player1Score;
	public CLayoutObjXNA 	player1KilledEnemies;
	public CLayoutObjXNA 	player1FiredBullets;
	public CLayoutObjXNA 	player2Summary;
	public CLayoutObjXNA 	player2Score;
	public CLayoutObjXNA 	player2KilledEnemies;
	public CLayoutObjXNA 	player2FiredBullets;
	public CLayoutObjXNA 	headLine;

	//the current levelend score counters
	public int 			currentLevelEndScore;
	/**
	 * Displayed values that climb toward the player's real kill and shot counts. reset sets them
	 * back to zero.
	 */
	public int 			currentLevelEndKilledEnemys;
	public int 			currentLevelEndFiredBulleds;
	//the current levelend score counters of player 2
	public int 			currentP2LevelEndScore;
	public int 			currentP2LevelEndKilledEnemys;
	public int 			currentP2LevelEndFiredBulleds;

	/**
	 * Chooses the game-over image and headline over the victory ones in reset. It also decides
	 * whether performeMainMenu first calls the menu screen's requester OK. The constructor sets it
	 * to true.
	 */
	public boolean 		gameOver;

	///////////////////////////////////member functions////////////////////////////////////////////
	// Restart game button activate function
	public final void activateRestartButton()
	{
		// Both selections are cleared before this one is marked, so the two hover images are never
		// visible together.
		resetAllHoverButtons();
		buttonRestartHover.visible = true;
		buttonRestartActivated = true;
	}

	// Main menu button activate function
	public final void activateMainMenuButton()
	{
		resetAllHoverButtons();
		buttonMainMenuHover.visible = true;
		buttonMainMenuActivated = true;
	}

	// Perform restart game function
	public final void performeRestart()
	{
		// reload the current level data
		mainGame.loadCurrentLevelData(); 

		// switch to the game mode
		mainGame.switchGameMode(EGMODE.GMODE_GAME); 
	}

	// Performe main menu touch action
	public final void performeMainMenu()
	{
		// Only after a victory does the menu screen's requester OK action run before the mode
		// switch; after a game over the switch happens alone.
		if(!gameOver)
			mainGame.menuScreen.performeMenuRequesterOK();
		// switch to the menu mode
		mainGame.switchGameMode(EGMODE.GMODE_MENU); 
	}

	// Reset all buttons function, set all buttons to default state
	public final void resetAllHoverButtons()
	{
		buttonMainMenuActivated = false;
		buttonRestartActivated = false;
		buttonRestartHover.visible = false;
		buttonMainMenuHover.visible = false;
	}

	// Update the level end score function
	public final void updateLevelEndScore(float dt)
	{
		
		CPlayer		player	= mainGame.gameLoop.player1;
		// Counting is limited to one step per 0.05 seconds of accumulated dt: until the timer
		// drops to zero or below, nothing changes.
		updateShowLevelEndScore -= dt;

		if(updateShowLevelEndScore > 0.0f)
		{
			return;
		}
		updateShowLevelEndScore = 0.05f;

		int scoreDiff;
		// Each counter steps toward its target by the largest power of ten below the remaining
		// gap, so big numbers roll up fast and finish digit by digit. For a score of 12345 counted
		// from 0, the steps are one +10000, two +1000, three +100, four +10 and five +1. A gap of
		// exactly 10 still steps by 1 because the tests are strict. A counter never passes its
		// target and never counts down.
		if(currentLevelEndScore < (int)player.score )
		{
			scoreDiff = (int) (player.score - currentLevelEndScore);
			if (scoreDiff > 10000) currentLevelEndScore += 10000;
			else if (scoreDiff > 1000) currentLevelEndScore += 1000;
			else if (scoreDiff > 100) currentLevelEndScore += 100;
			else if (scoreDiff > 10) currentLevelEndScore += 10;
			else currentLevelEndScore += 1;
		}	
		if(currentLevelEndKilledEnemys < player.enemysKilled)
		{
			scoreDiff = player.enemysKilled - currentLevelEndKilledEnemys;
			if (scoreDiff > 10000) currentLevelEndKilledEnemys += 10000;
			else if (scoreDiff > 1000) currentLevelEndKilledEnemys += 1000;
			else if (scoreDiff > 100) currentLevelEndKilledEnemys += 100;
			else if (scoreDiff > 10) currentLevelEndKilledEnemys += 10;
			else currentLevelEndKilledEnemys += 1;
		}
		if(currentLevelEndFiredBulleds < player.bulletsFired)
		{
			scoreDiff = player.bulletsFired - currentLevelEndFiredBulleds;
			if (scoreDiff > 10000) currentLevelEndFiredBulleds += 10000;
			else if (scoreDiff > 1000) currentLevelEndFiredBulleds += 1000;
			else if (scoreDiff > 100) currentLevelEndFiredBulleds += 100;
			else if (scoreDiff > 10) currentLevelEndFiredBulleds += 10;
			else currentLevelEndFiredBulleds += 1;
		}

		//update the score for player one
		player1Score.setText(amiboingCatalog.getString("MSG_IDSCORE") +"   " + Integer.toString(currentLevelEndScore));
		
		// Each label is centered horizontally on the game-over image: the image's left edge plus
		// its offset plus half its width gives the middle, and half the label's width is
		// subtracted from that.
		player1Score.pos.X = levelEndGameOver.pos.X + levelEndGameOver.XOffset + levelEndGameOver.image.halfWidth - player1Score.Width / 2;

		player1KilledEnemies.setText(amiboingCatalog.getString("MSG_IDKILLEDENEMYS") +"   " + Integer.toString(currentLevelEndKilledEnemys));
		player1KilledEnemies.pos.X = levelEndGameOver.pos.X + levelEndGameOver.XOffset + levelEndGameOver.image.halfWidth - player1KilledEnemies.Width / 2;

		player1FiredBullets.setText(amiboingCatalog.getString("MSG_IDBULLETS") +"   " + Integer.toString(currentLevelEndFiredBulleds));
		player1FiredBullets.pos.X = levelEndGameOver.pos.X + levelEndGameOver.XOffset + levelEndGameOver.image.halfWidth - player1FiredBullets.Width / 2;
	}

	// Reset all level end status objects function, set all objects to default state
	public final void reset()
	{
		

		// In both branches the headline is centered on the game-over image. In trial mode a fixed
		// English message replaces the catalog's game-over text.
		if(gameOver)
		{
			levelEndGameOver.visible = true;
			levelEndVictory.visible = false;
			if(mainGame.isTrial)
			{
				headLine.setText("End of Demo - Thanks for playing");
			}
			else
			{
				headLine.setText(amiboingCatalog.getString("MSG_IDGAMEOVER"));
			}
			headLine.pos.X = levelEndGameOver.pos.X + levelEndGameOver.XOffset + levelEndGameOver.image.halfWidth - headLine.Width / 2;
		}
		else
		{
			levelEndGameOver.visible = false;
			levelEndVictory.visible = true;
			headLine.setText(amiboingCatalog.getString("MSG_IDVICTORY"));
			headLine.pos.X = levelEndGameOver.pos.X + levelEndGameOver.XOffset + levelEndGameOver.image.halfWidth - headLine.Width / 2;
		}

		// Update the level end screen status labels
		currentLevelEndScore = 0;
		// Counters and labels are zeroed so updateLevelEndScore counts up again from zero each
		// time the screen is reset.
		currentLevelEndKilledEnemys = 0;
		currentLevelEndFiredBulleds = 0;
		player1Score.setText(amiboingCatalog.getString("MSG_IDSCORE") +"  0");
		player1Score.pos.X = levelEndGameOver.pos.X + levelEndGameOver.XOffset + levelEndGameOver.image.halfWidth - player1Score.Width / 2;

		player1KilledEnemies.setText(amiboingCatalog.getString("MSG_IDKILLEDENEMYS") +"  0");
		player1KilledEnemies.pos.X = levelEndGameOver.pos.X + levelEndGameOver.XOffset + levelEndGameOver.image.halfWidth - player1KilledEnemies.Width / 2;

		player1FiredBullets.setText(amiboingCatalog.getString("MSG_IDBULLETS") +"  0");
		player1FiredBullets.pos.X = levelEndGameOver.pos.X + levelEndGameOver.XOffset + levelEndGameOver.image.halfWidth - player1FiredBullets.Width / 2;

		//hide the player labels and the player 2 summary
		CLayoutObjXNA player1Label = levelEndLayout.getObjByName("player1");

		// The "player1" label is optional in the layout, hence the null check. It is hidden here
		// along with the player 2 summary.
		if(player1Label != null)
			player1Label.visible =false;


		player2Summary.visible = false;


		// Main menu is the default selection after every reset.
		activateMainMenuButton();

	}



	public CLevelEndScreen(MACE mGame)
	{

		mainGame = mGame;
		spriteBatch = mainGame.spriteBatch;
		// gameOver starts true, so a reset before it is changed shows the game-over variant.
		gameOver = true;
	}


//
//Description:    Load all necessary resources in this function
//Parameter:      Content: the content manager
//Return value:   none
//
	public final void LoadContent(ContentManager Content)
	{

		levelEndLayout = new CLayoutObjXNA(mainGame);
		// Every object below is looked up by name in this layout. The hover images start hidden
		// until a button is selected.
		levelEndLayout.load("gameover.xml", 0, 0, 0.0f, 0.0f);

		levelEndGameOver		= levelEndLayout.getObjByName("gameover");
		levelEndVictory			= levelEndLayout.getObjByName("victory");
		buttonMainMenu			= levelEndLayout.getObjByName("buttonMainMenu");
		buttonMainMenuHover		= levelEndLayout.getObjByName("buttonMainMenuHover");
		buttonMainMenuHover.visible = false;
		buttonRestart			= levelEndLayout.getObjByName("buttonRestart");
		buttonRestartHover		= levelEndLayout.getObjByName("buttonRestartHover");
		buttonRestartHover.visible = false;
		player1Score			= levelEndLayout.getObjByName("p1score");
		player1KilledEnemies	= levelEndLayout.getObjByName("p1killed");
		player1FiredBullets		= levelEndLayout.getObjByName("p1fired");
		player2Summary			= levelEndLayout.getObjByName("player2sum");
		player2Score			= levelEndLayout.getObjByName("p2score");
		player2KilledEnemies	= levelEndLayout.getObjByName("p2killed");
		player2FiredBullets		= levelEndLayout.getObjByName("p2fired");
		headLine				= levelEndLayout.getObjByName("headline");

		CLayoutObjXNA label = levelEndLayout.getObjByName("textMainMenu");
		// Button captions are optional. They are centered on their hover images, the same way the
		// status labels are centered on the game-over image.
		if(label != null)
		{
			label.setText(amiboingCatalog.getString("MSG_IDPAUSEMAINMENUTEXT"));	
			label.pos.X = buttonMainMenuHover.pos.X + buttonMainMenuHover.XOffset + buttonMainMenuHover.image.halfWidth - label.Width / 2;
		}
		label = levelEndLayout.getObjByName("textRestartLevel");
		if(label != null)
		{
			label.setText(amiboingCatalog.getString("MSG_IDPAUSERESTARTTEXT"));	
			label.pos.X = buttonRestartHover.pos.X + buttonRestartHover.XOffset + buttonRestartHover.image.halfWidth - label.Width / 2;
		}

		label = levelEndLayout.getObjByName("player1");
		if(label != null)
		{
			label.setText(amiboingCatalog.getString("MSG_IDPLAYER1"));	
			label.pos.X = levelEndGameOver.pos.X + levelEndGameOver.XOffset + levelEndGameOver.image.halfWidth - label.Width / 2;
		}
		label = levelEndLayout.getObjByName("player2");
		if(label != null)
		{
			label.setText(amiboingCatalog.getString("MSG_IDPLAYER2"));	
			label.pos.X = levelEndGameOver.pos.X + levelEndGameOver.XOffset + levelEndGameOver.image.halfWidth - label.Width / 2;
		}


	}

//Description:    Draw all screen elements in this function
//Parameter:      defaultSceneColor: the color to draw the scene with
//Return value:   none
	public final void draw(Color defaultSceneColor)
	{

		// The whole loaded layout is drawn inside one Begin/End pair of the shared sprite batch.
		spriteBatch.Begin();
			levelEndLayout.drawAll(defaultSceneColor);
		spriteBatch.End();
	}


//Description:    Update all screen elements in this function
//Parameter:      activeSeconds: the elapsed time
//Return value:   none
	public final void update(float activeSeconds)
	{

		// The back key switches to menu mode, but the rest of this update still runs in the same
		// call.
		if(mainGame.isPressedBack())
		{
			mainGame.switchGameMode(EGMODE.GMODE_MENU);
		}

		int xAxisState			= 0;
		int yAxisState			= 0;
		boolean actionButtonA	= false;

		// When the timer is not positive, the selected hover image toggles, which makes it blink.
		// With no selection nothing toggles, but the timer still restarts.
		if (buttonBlinkTime <= 0.0f)
		{
			// blink the activated button
			if (buttonRestartActivated)
				buttonRestartHover.visible = !buttonRestartHover.visible;	
			else if (buttonMainMenuActivated)
				buttonMainMenuHover.visible = !buttonMainMenuHover.visible;

			buttonBlinkTime = 0.01f;	
		}
		else
		{
			buttonBlinkTime -= activeSeconds;
		}


		// A stick movement counts only on the frame an axis crosses ±30000 compared with the
		// previous state, so holding the stick moves the selection once. Button 0 fires on
		// release, when it was down last frame and is up now.
		if(mainGame.currentGamePadState[0] != null)
		{
			if (mainGame.currentGamePadState[0].isConnected)
			{
				if (mainGame.currentGamePadState[0].axis[0] > 30000.0f && mainGame.previousGamePadState[0].axis[0] < 30000.0f)
					xAxisState = 1;		// right
				else if (mainGame.currentGamePadState[0].axis[0] < -30000.0f && mainGame.previousGamePadState[0].axis[0] > -30000.0f)
					xAxisState = -1;	// left

				if (mainGame.currentGamePadState[0].axis[1] > 30000.0f && mainGame.previousGamePadState[0].axis[1] < 30000.0f)
					yAxisState = 1;		// up
				else if (mainGame.currentGamePadState[0].axis[1] < -30000.0f && mainGame.previousGamePadState[0].axis[1] > -30000.0f)
					yAxisState = -1;	// bottom

				if (!mainGame.currentGamePadState[0].button[0] && mainGame.previousGamePadState[0].button[0])
					actionButtonA = true;


				// Menu mode
				if (mainGame.currentGamePadState[0].button[8]   && 
						!mainGame.previousGamePadState[0].button[8])
				{
					mainGame.switchGameMode(EGMODE.GMODE_MENU);
				}
			}	

			// With a disconnected pad the direction and action values stay at zero and false, so
			// nothing below changes. There are only two buttons, so any of the four directions
			// switches to the other one. The action is tested before the direction, so if a
			// release and a stick push come in the same frame, both take effect.
			if (buttonRestartActivated)
			{
				if (actionButtonA)
				{
					performeRestart();
				}

				if (yAxisState > 0)			// up
				{
					// activate main menu button
					activateMainMenuButton();
				}
				else if (yAxisState < 0)		// bottom
				{
					// activate main menu button
					activateMainMenuButton();
				}
				else if (xAxisState > 0)		// right
				{
					// activate main menu button
					activateMainMenuButton();
				}
				else if (xAxisState < 0)		// left
				{
					// activate main menu button
					activateMainMenuButton();
				}

			}
			else if (buttonMainMenuActivated)
			{
				if (actionButtonA)
				{
					performeMainMenu();
				}

				if (yAxisState > 0)			// up
				{
					// activate restart button
					activateRestartButton();
				}
				else if (yAxisState < 0)		// bottom
				{
					// activate restart button
					activateRestartButton();
				}
				else if (xAxisState > 0)		// right
				{
					// activate restart button
					activateRestartButton();
				}
				else if (xAxisState < 0)		// left
				{
					// activate restart button
					activateRestartButton();
				}

			}
		}

		// Both positions come from touch 0. On a release, the current position is tested against
		// the buttons and fires the one it is in. Otherwise, any change of position since the last
		// frame moves the selection to the button under the touch. Release and movement never both
		// act in one frame.
		Vector2	tpausepos = mainGame.currentToucheState.Position(0);
		Vector2	tpausepos2 = mainGame.previouseToucheState.Position(0);

		//check for mouse release! 
		if (!mainGame.currentToucheState.AnyTouch() && 
					mainGame.previouseToucheState.AnyTouch())
		{
			if(buttonRestart.pointInObj(tpausepos.X, tpausepos.Y))
			{
				performeRestart();
			}
			else if(buttonMainMenu.pointInObj(tpausepos.X, tpausepos.Y))
			{
				performeMainMenu();
			}
		}
		//test collision with mouse / play position
		else if(tpausepos.X != tpausepos2.X || tpausepos.Y != tpausepos2.Y)
		{
			if(buttonRestart.pointInObj(tpausepos.X, tpausepos.Y))
			{
				activateRestartButton();
			}
			else if(buttonMainMenu.pointInObj(tpausepos.X, tpausepos.Y))
			{
				activateMainMenuButton();
			}
		}	 

		// update the level end score
		updateLevelEndScore(activeSeconds);

	}

}
