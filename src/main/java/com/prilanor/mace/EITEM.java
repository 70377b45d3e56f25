/*
 * Names the item kinds the game uses, with END listed last.
 */
package com.prilanor.mace;

public enum EITEM
{
	GUN,
	MAGMA,
	PLASMA,
	LASER,
	SONIC,
	HEALTH,
	ONEUP,
	SHIELD,
	COMPANION,
	ROCKET,
	BOMB,
	END,
}
