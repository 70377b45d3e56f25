/*
 * Names the game's modes and screens, with GMODE_END listed last.
 */
package com.prilanor.mace;

public enum EGMODE
{
	GMODE_START,
	GMODE_GAME,
	GMODE_SHOP,
	GMODE_MENU,
	GMODE_LOADING,
	GMODE_HIGHSCORE,
	GMODE_AWARDS,
	GMODE_GAMEOVER,
	GMODE_HOWTOPLAY,
	GMODE_SPLASHSCREEN,
	GMODE_END,
}
