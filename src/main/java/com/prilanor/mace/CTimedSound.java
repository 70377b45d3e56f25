/*
 * Throttles a sound so repeated play calls sound at most once per minTime, which update counts
 * down.
 */
package com.prilanor.mace;

import com.prilanor.engine.CSound;

public class CTimedSound
{
	float ftime,minTime;
	CSound sound;
	
	public CTimedSound(CSound snd)
	{
		minTime=0.1f;
		sound=snd;
	}
	void play()
	{
		if(ftime<=0)
		{
			sound.play();
			ftime=minTime;
		}
	}
	void update(float time)
	{
		if(ftime>0)ftime-=time;
	}
	
}
