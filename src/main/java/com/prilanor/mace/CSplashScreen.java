/*
 * Shows a splash image while the game loads in two steps. update counts calls, triggering
 * loadGameData1 on the second call and loadGameData2 on the fifth. draw switches to the second
 * image from the third count onward. LoadContent must run before draw.
 */
package com.prilanor.mace;

import com.prilanor.engine.Color;
import com.prilanor.engine.ContentManager;
import com.prilanor.engine.SpriteBatch;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

public class CSplashScreen
{

	public Texture2D backGround,backGround2;
	public MACE mainGame;
	public SpriteBatch spriteBatch;
	public float updateCount;

	
	public CSplashScreen(MACE mGame)
	{
		updateCount=0;
		mainGame=mGame;
		spriteBatch=mainGame.spriteBatch;
		
		
	}
	public final void draw(Color defaultSceneColor)
	{
		spriteBatch.Begin();
		
		if(updateCount<3)spriteBatch.Draw(backGround, Vector2.Zero,defaultSceneColor);
		else spriteBatch.Draw(backGround2, Vector2.Zero,defaultSceneColor);
		
		spriteBatch.End();
		
	}
	
	public final void update(float time)
	{
		updateCount++;
		if(updateCount==2)mainGame.loadGameData1();
		else if(updateCount==5)mainGame.loadGameData2();
		
		
	}
	public final void LoadContent(ContentManager content)
	{
		backGround=content.LoadTexture2D("gfx/splashScreen");
		backGround2=content.LoadTexture2D("gfx/splashScreen2");
		
	}
	
	
	
}
