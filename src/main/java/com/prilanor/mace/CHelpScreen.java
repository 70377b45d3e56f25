/*
 * Runs the three-page how-to-play screen. LoadContent builds one layout per page from XML and
 * fills named text objects with localized strings. update advances pages on a touch release or a
 * gamepad press and returns to the menu, while draw shows the current page with the previous one
 * fading out over it. howToPlayAlpha is the shared fade value: update sets it to 1 on each page
 * change and lowers it, and draw turns it into the overlay colour. LoadContent must run before
 * draw, which indexes the layout array.
 */
package com.prilanor.mace;

import com.prilanor.engine.CLayoutObjXNA;
import com.prilanor.engine.Color;
import com.prilanor.engine.ContentManager;
import com.prilanor.engine.SpriteBatch;

public class CHelpScreen
{
    public MACE mainGame;
    public SpriteBatch spriteBatch;

    /**
     * Fade of the previous page drawn over the current one, running from 1 down to 0.
     */
    public float howToPlayAlpha;
    public CLayoutObjXNA[] howToPlayLayout;
    public int currentHowToPlayScreenIndex;
    /**
     * Sizes the layout array and bounds the page index, so it must match the number of layouts
     * loaded in LoadContent.
     */
    public int howToPlayScreens;
    
    
    
    

    public final void reset()
    {
        howToPlayAlpha = 1.0f;
        currentHowToPlayScreenIndex = 0;
    }

    public CHelpScreen(MACE game)
    {
        mainGame = game;
        spriteBatch = mainGame.spriteBatch;
        howToPlayScreens = 3;
        howToPlayAlpha = 0;
        currentHowToPlayScreenIndex = 0;
    }
    
    
    public final void LoadContent(ContentManager Content)
    {
    	
        howToPlayLayout = new CLayoutObjXNA[howToPlayScreens];

        howToPlayLayout[0] = new CLayoutObjXNA(mainGame);
        // A lookup by name may return null, so an object missing from the layout just gets no
        // text.
        howToPlayLayout[0].load("howToPlay1.xml", 0, 0, 0, 0);

        CLayoutObjXNA out = null;
        out = howToPlayLayout[0].getObjByName("score");
        if (out != null)
        {
            out.setText(amiboingCatalog.getString("MSG_IDHTPSCORE"));
        }

        out = howToPlayLayout[0].getObjByName("lives");
        if (out != null)
        {
            out.setText(amiboingCatalog.getString("MSG_IDHTPLIVES"));
        }

        out = howToPlayLayout[0].getObjByName("health");
        if (out != null)
        {
            out.setText(amiboingCatalog.getString("MSG_IDHTPHEALTH"));
        }

        out = howToPlayLayout[0].getObjByName("bombs");
        if (out != null)
        {
            out.setText(amiboingCatalog.getString("MSG_IDHTPBOMB"));
        }

        out = howToPlayLayout[0].getObjByName("bombsdesc");
        if (out != null)
        {
            out.setText(amiboingCatalog.getString("MSG_IDHTPBOMBDESC"));
        }

        out = howToPlayLayout[0].getObjByName("playermove");
        if (out != null)
        {
            out.setText(amiboingCatalog.getString("MSG_IDHTPPLAYERCONTROL"));
        }

        out = howToPlayLayout[0].getObjByName("playermovedesc");
        if (out != null)
        {
            out.setText(amiboingCatalog.getString("MSG_IDHTPPLAYERCONTROLDESC"));
        }

     
        howToPlayLayout[1] = new CLayoutObjXNA(mainGame);
        howToPlayLayout[1].load("howToPlay2.xml", 0, 0, 0, 0);
        
        out = howToPlayLayout[1].getObjByName("weaponsUpgrade");
        if (out != null)
        {
            out.setText(amiboingCatalog.getString("MSG_IDHTPWEAPONUPGRADE"));
        }
        
        out = howToPlayLayout[1].getObjByName("specialItems");
        if (out != null)
        {
            out.setText(amiboingCatalog.getString("MSG_IDHTPSPECIALITEMS"));
        }
        
        out = howToPlayLayout[1].getObjByName("shield");
        if (out != null)
        {
            out.setText(amiboingCatalog.getString("MSG_IDHTPSHIELD"));
        }
        
        out = howToPlayLayout[1].getObjByName("companion");
        if (out != null)
        {
            out.setText(amiboingCatalog.getString("MSG_IDHTPCOMPANION"));
        }
        
        out = howToPlayLayout[1].getObjByName("rocket");
        if (out != null)
        {
            out.setText(amiboingCatalog.getString("MSG_IDHTPROCKET"));
        }
        
        out = howToPlayLayout[1].getObjByName("bomb");
        if (out != null)
        {
            out.setText(amiboingCatalog.getString("MSG_IDHTPBOMB"));
        }
        
        out = howToPlayLayout[1].getObjByName("health");
        if (out != null)
        {
            out.setText(amiboingCatalog.getString("MSG_IDHTPHEALTH"));
        }
        
        out = howToPlayLayout[1].getObjByName("1up");
        if (out != null)
        {
            out.setText(amiboingCatalog.getString("MSG_IDHTP1UP"));
        }
        
        // The third page is loaded without any text replacement.
        howToPlayLayout[2] = new CLayoutObjXNA(mainGame);
        howToPlayLayout[2].load("howToPlay3.xml", 0, 0, 0, 0);
        

    }

    public final void draw(Color defaultSceneColor)
    {

        // A copy, so changing its channels below leaves the caller's colour untouched.
        Color col = new Color(defaultSceneColor.R, defaultSceneColor.G, defaultSceneColor.B, defaultSceneColor.A);



        spriteBatch.Begin();
        // The current page is drawn in the plain scene colour first, and the previous page is
        // drawn over it.
        howToPlayLayout[currentHowToPlayScreenIndex].drawAll(defaultSceneColor);

        // The fade becomes an alpha capped at the scene alpha, and R, G and B take the same value
        // so the whole colour scales together: at 0.5 with an opaque scene all four are 127.
        col.A = (int) (howToPlayAlpha * 255);
        if (col.A > defaultSceneColor.A)
        {
            col.A = defaultSceneColor.A;
        }
        col.B = col.G = col.R = col.A;
        // Page 0 has no previous page, so nothing is overlaid on it.
        if (currentHowToPlayScreenIndex == 1)
        {
            howToPlayLayout[0].drawAll(col);
        }
        else if (currentHowToPlayScreenIndex == 2)
        {
            howToPlayLayout[1].drawAll(col);
        }

        spriteBatch.End();

    }

    public final void update(float time)
    {
        boolean gamepadButton = false;

        // Only gamepad 0 is read, and only press edges count: a button down now that was up in the
        // previous state.
        if ((mainGame.currentGamePadState[0] != null) && (mainGame.currentGamePadState[0].isConnected))
        {
            if ((mainGame.currentGamePadState[0].button[0] ) && (! mainGame.previousGamePadState[0].button[0]))
            {
                gamepadButton = true;
            }
            // Button 8 leaves for the menu at once and skips the rest of the update.
            if ((mainGame.currentGamePadState[0].button[8] ) && (! mainGame.previousGamePadState[0].button[8]))
            {
                howToPlayAlpha = 0;
                mainGame.switchGameMode(EGMODE.GMODE_MENU);
                return;
            }
        }


        if (howToPlayAlpha > 0)
        {
            // Fades at 2 per second, so a full fade of 1 ends in half a second; the clamp below
            // catches the step past zero.
            howToPlayAlpha -= 2 * time;
        }
        if (howToPlayAlpha < 0)
        {
            howToPlayAlpha = 0;
        }

        // A page change happens when a touch ends (touched in the previous state but not now) or
        // on a button 0 press.
        if (((!mainGame.currentToucheState.AnyTouch()) && (mainGame.previouseToucheState.AnyTouch())) || (gamepadButton))
        {
            currentHowToPlayScreenIndex++;
            howToPlayAlpha = 1;
            // Past the last page the index is held at the last page, the fade is cleared and the
            // game returns to the menu.
            if (currentHowToPlayScreenIndex > (howToPlayScreens - 1))
            {
                howToPlayAlpha = 0;
                currentHowToPlayScreenIndex = (howToPlayScreens - 1);
                mainGame.switchGameMode(EGMODE.GMODE_MENU);
            }
        }

        
        // Back is checked after the page logic, so in one frame a page can advance and the screen
        // can still leave for the menu.
        if (mainGame.isPressedBack())
        {
            howToPlayAlpha = 0;
            mainGame.switchGameMode(EGMODE.GMODE_MENU);
            return;            
        }

    }
}
