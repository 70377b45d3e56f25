package com.prilanor.mace;

import com.prilanor.engine.CSound;
import com.prilanor.engine.Color;
import com.prilanor.engine.ContentManager;
import com.prilanor.engine.SpriteBatch;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

//
//the class CLoadingScreen implements the loading screen
// of the game. It also can display the "press fire" string.
//
public class  CLoadingScreen 
{

	////////////////////////////////public members///////////////////////////////////////
	public	MACE 			mainGame;
	/**
	 * States: 0 idle, 1 wait one update, 2 load the level data, 3 blink "press fire" and wait for
	 * input. reset() and setLevel() both set it back to 0.
	 */
	public 	int 			currentState;
	public SpriteBatch	spriteBatch;


	public Texture2D 		loadingScreen1; 
	public Texture2D 		currentBackground;
	public Texture2D 		loadingScreen2; 
	public Texture2D 		loadingScreen3; 

	public String 			loading;
	public Vector2 		loadingPos;
	public String			pressFire; 
	public Vector2 		pressFirePos;
	public float	blinkPressFire;
	public boolean 		showPressFire;

	CSound 			getready;
	

	////////////////////////////public member functions///////////////////////////////////
	//
	//Description:    change the state to inital (zeros)
	//Parameter:      none
	//Return value:   none
	//
	public final void reset()
	{
		currentState = 0;
	}
	public CLoadingScreen(MACE mGame)
	{

		mainGame = mGame;
		spriteBatch = mainGame.spriteBatch;
		showPressFire = false;
		blinkPressFire = 0.0f;
	}

	////////////////////////////////////member functions//////////////////////////////////
	//
	//Description:    select the loading screen image for the given level
	//                and release the other loading screen images
	//Parameter:      level: the level which will select the loading screen image
	//Return value:   none
	//
	public final void setLevel(int level)
	{

		// Levels above 11 use loading screen 3, levels 6 to 11 use screen 2, and levels 5 and
		// below use screen 1. Only one loading texture is kept: the other two are deleted before
		// the needed one is loaded, and nothing is reloaded if it is already present.
		if (level > 11)
		{
			if (loadingScreen3 == null)
			{
				if (loadingScreen1 != null)
				{
					mainGame.Content.deleteTexture(loadingScreen1);
					loadingScreen1 = null;	
				}
				if (loadingScreen2 != null)
				{
					mainGame.Content.deleteTexture(loadingScreen2);
					loadingScreen2 = null;
				}

				loadingScreen3 = mainGame.Content.LoadTexture2D("gfx/screenLoading3");
				currentBackground = loadingScreen3;
			}
		}
		else
		if (level > 5)
		{
			if (loadingScreen2 == null)
			{
				if (loadingScreen1 != null)
				{
					mainGame.Content.deleteTexture(loadingScreen1);	
					loadingScreen1 = null;	
				}
				if (loadingScreen3 != null)
				{
					mainGame.Content.deleteTexture(loadingScreen3);
					loadingScreen3 = null;
				}
				loadingScreen2 = mainGame.Content.LoadTexture2D("gfx/screenLoading2");
				currentBackground = loadingScreen2;
			}
		}
		else
		{
			if (loadingScreen1 == null)
			{
				if (loadingScreen2 != null)
				{
					mainGame.Content.deleteTexture(loadingScreen2);
					loadingScreen2 = null;
				}
				if (loadingScreen3 != null)
				{
					mainGame.Content.deleteTexture(loadingScreen3);
					loadingScreen3 = null;
				}
				loadingScreen1 = mainGame.Content.LoadTexture2D("gfx/screenLoading1");
				currentBackground = loadingScreen1;
			}
		}
		// Every call to setLevel returns to the idle state.
		currentState = 0;
	}

	//
	//Description:    Load all necessary resources in this function
	//Parameter:      Content: the content manager
	//Return value:   none
	//
	public final void LoadContent(ContentManager Content)
	{

		getready = new CSound(mainGame,"snd/getready");
		loading = amiboingCatalog.getString("MSG_IDLOADING");
		// Both strings are centred on x = 1024 at y = 1200. Example: a string 300 wide starts at x
		// = 874.
		loadingPos = new Vector2(1024 - ((mainGame.font1.MeasureString(loading).X) / 2), 1200);
		pressFire = amiboingCatalog.getString("MSG_IDPRESSFIRE");
		pressFirePos = new Vector2(1024 - ((mainGame.font1.MeasureString(pressFire).X) / 2), 1200);
	}
	//
	//Description:    Draw all screen elements in this function
	//Parameter:      defaultSceneColor: the color to draw the scene with
	//Return value:   none
	//
	public final void draw(Color defaultSceneColor)
	{
		spriteBatch.Begin();
			spriteBatch.Draw(currentBackground, Vector2.Zero, defaultSceneColor);
			
			// Every state except 3 draws the loading text, including the idle state.
			if (currentState == 3)
			{
				// display press fire
				if (showPressFire)
					spriteBatch.DrawString(mainGame.font1, pressFire, pressFirePos, defaultSceneColor);
			}
			else
			{
				// display loading
				spriteBatch.DrawString(mainGame.font1, loading, loadingPos, defaultSceneColor);
			}
		spriteBatch.End();
	}
	//
	//Description:    Update all screen elements in this function
	//Parameter:      activeSeconds: the elapsed time
	//Return value:   none
	//
	public final void update(float activeSeconds)
	{
		
		// state == 0 ! -> nothing to do
		if (currentState == 0)
		{
		}
		else
			// state == 1 ! -> wait one more update before loading
		if (currentState == 1)
		{
			// Loading happens one update later, so a draw in between can show the loading text
			// before the blocking load starts.
			currentState = 2;
		}
		else
			// state == 2 ! -> load the level data
		if (currentState == 2)
		{
			
			mainGame.loadCurrentLevelData();
			
			currentState = 3;
		}
		else
			// state == 3 ! -> show press fire
		{
			if (blinkPressFire <= 0.0f)
			{
				// blink the press fire text
				showPressFire = !showPressFire;	
				// The press fire text toggles about every 0.5 seconds.
				blinkPressFire = 0.5f;
			}
			else
			{
				blinkPressFire -= activeSeconds;
			}

			if(mainGame.currentGamePadState[0] != null)
			{
				if (mainGame.currentGamePadState[0].isConnected)
				{
					if (mainGame.currentGamePadState[0].button[0] && 
							!mainGame.previousGamePadState[0].button[0])
					{
	
					}

					// Menu mode
					if (mainGame.currentGamePadState[0].button[8] && 
							!mainGame.previousGamePadState[0].button[8])
					{
						mainGame.switchGameMode(EGMODE.GMODE_MENU);
						// Returning here keeps the touch and back handling below from also acting
						// on this update.
						return;
					}
				}
			}

			// Mouse
			if (!mainGame.currentToucheState.AnyTouch() &&
				mainGame.previouseToucheState.AnyTouch() && currentState == 3)
			{
				// switch to the game mode
				mainGame.switchGameMode(EGMODE.GMODE_GAME);

				// play start sample
				getready.play();
			}

			
			// Back is checked after touch, so both can act on the same update.
			if(mainGame.isPressedBack())
			{
				mainGame.switchGameMode(EGMODE.GMODE_MENU);
			}
		}

	}

}
