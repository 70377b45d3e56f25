package com.prilanor.mace;

import com.prilanor.engine.CLayoutObjXNA;
import com.prilanor.engine.Color;
import com.prilanor.engine.GameScreen;
import com.prilanor.engine.Rectangle;
import com.prilanor.engine.SpriteBatch;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

public class CGameLoopScreen implements GameScreen {
	MACE mainGame;
	SpriteBatch spriteBatch;
	CLevelLayoutObj mainLayout;
	CPlayer player1;
	int players;
	boolean pause;
	
	Texture2D hudBombTexture;
	Texture2D hudBottomRightTexture;
	Texture2D hudBottomLeftTexture;
	Texture2D hudTopRightTexture;
	Texture2D hudTopLeftTexture;
	
	Vector2 hudBombPosition;
	Vector2 hudBombPosition2;
	Vector2 hudTopRightPosition;
	Vector2 hudTopLeftPosition;
	Vector2 hudBottomRightPosition;
	Vector2 hudBottomLeftPosition;
		
	CLayoutObjXNA levelEndLayout;
	CLayoutObjXNA menuPauseLayout;

	boolean smartBombIconPressed1, smartBombIconPressed2;
	
	Texture2D pauseButtonTexture;
	Vector2 pausePos;
	
	Texture2D healthDotTexture;
	Vector2 healthStart;
	Vector2 lifeStart;
	
	Rectangle tmpRectagle;

	String pressButtonString;
	
	public CGameLoopScreen (MACE mGame)
	{
        InitializeInstanceFields();
		
		mainGame = mGame;
		spriteBatch = mainGame.spriteBatch;
		pressButtonString = amiboingCatalog.getString("MSG_IDPRESSFIRE");
	}
	

	
	@Override
	public void draw(Color defaultSceneColor) 
	{
        spriteBatch.Begin(); 
		
		mainLayout.drawAll(defaultSceneColor);		
		spriteBatch.End(); 
        // The HUD goes in its own additive batch so it is blended over the level layout drawn
        // before it.
        spriteBatch.Begin(com.prilanor.engine.SpriteSortMode.BackToFront,com.prilanor.engine.BlendState.Additive); 	

		spriteBatch.Draw(hudBombTexture, hudBombPosition,defaultSceneColor);
		// Mirrored copy of the bomb icon for the second position.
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
		// Lives and health are drawn only in single-player mode.
		if(players == 1)
		{
			// The one scratch rectangle is reused, so Y, Width and Height must be reset before
			// each loop.
			tmpRectagle.Y =(int) lifeStart.Y;
			tmpRectagle.Width =  healthDotTexture.Width+healthDotTexture.Width+healthDotTexture.Width+healthDotTexture.Width ;
			tmpRectagle.Height = healthDotTexture.Height/2;
			int tmplf = player1.lifes;
			int	i;
			// At most 7 life bars are shown, however many lives remain.
			if(tmplf>7)tmplf = 7;
	        for ( i = 0; i < tmplf; i++) 
	        {
	        	// Each life bar is four dot-widths wide, with a 10 px gap: with 8 px dots, bars
	        	// start 42 px apart.
	        	tmpRectagle.X = (int) lifeStart.X+((healthDotTexture.Width+healthDotTexture.Width+healthDotTexture.Width+healthDotTexture.Width+10)*i);
	            spriteBatch.Draw(healthDotTexture,(Rectangle)tmpRectagle,defaultSceneColor);
	        }
			if(player1.isDeath == false)
			{
				tmpRectagle.Y =(int) healthStart.Y;
				tmpRectagle.Width =  healthDotTexture.Width;
				tmpRectagle.Height = healthDotTexture.Height;
		        // Rounds up, one dot per started 10 health: health 25 gives 3 dots, health 0 gives
		        // none.
		        for (i = 0; i < player1.health/10.0f; i++) 
		        {
		        	tmpRectagle.X = (int) healthStart.X+((healthDotTexture.Width+10)*i);
		            spriteBatch.Draw(healthDotTexture,(Rectangle)tmpRectagle,defaultSceneColor);
		        }
			}
		}

		spriteBatch.DrawString(mainGame.font1, player1.bombString, player1.smartBombsPos, defaultSceneColor);
		spriteBatch.DrawString(mainGame.font1, player1.scoreString, player1.scorePos, defaultSceneColor);
		spriteBatch.DrawString(mainGame.font1, player1.bombString, player1.smartBombsPos2, defaultSceneColor);		
		
		
		spriteBatch.End(); 
		
		if(pause)
		{
			 spriteBatch.Begin(); 
			menuPauseLayout.drawAll(defaultSceneColor);
			spriteBatch.End(); 
		}
		
		 // The level-end layout is drawn last so it sits above the pause menu and HUD.
		 spriteBatch.Begin(); 
		 levelEndLayout.drawAll(defaultSceneColor);
		 spriteBatch.End(); 

	}
	
}
