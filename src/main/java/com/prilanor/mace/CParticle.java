/*
 * Holds one particle's state and advances it each frame. The init overloads copy the spawn values
 * and mark the particle live. Each call to update ages, moves, rotates and scales the particle,
 * and returns false once it expires. The particle draws from either a fixed texture or an
 * animation.
 */
package com.prilanor.mace;

import com.prilanor.engine.CAnimObject;
import com.prilanor.engine.Color;
import com.prilanor.engine.GameActivity;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

public class CParticle
{
	GameActivity mGame;
	Texture2D mTexture;
	CAnimObject anim;
	Vector2 pos,velocity,origin;
	float scale,lifeTime,fadeinTime,curfadeinTime,maxLifeTime;
	float rotation,vrotation,vscale;
	public boolean isThere=false;
	
	
	Color sceneColor;
	public CParticle(GameActivity game)
	{
		mGame=game;		
		vscale=0;
		pos=new Vector2();
		origin=new Vector2();
		velocity=new Vector2();
		sceneColor=new Color(Color.White);
	}
	public void init (Texture2D tex,Vector2 ipos,Vector2 vel)
	{
		init( tex, ipos,  vel, 1, 0);
	}
	public void init (CAnimObject an,Vector2 ipos,Vector2 vel)
	{
		// Order matters here: the texture overload clears anim, so anim is set after that call.
		init( an.getTexture(), ipos,  vel, 1, 0);
		anim=an;
	}
	public void init (CAnimObject an,Vector2 ipos,Vector2 vel,float iscale,float imaxLifeTime)
	{
		
		init( an.getTexture(), ipos,  vel,iscale,imaxLifeTime);
		anim=an;
	}
	public void init (Texture2D tex,Vector2 ipos,Vector2 vel,float iscale,float imaxLifeTime)
	{
		anim=null;
		mTexture=tex;
		pos.X=ipos.X;
		pos.Y=ipos.Y;
		origin.X=tex.halfWidth;
		origin.Y=tex.halfHeight;
		velocity.X=vel.X;
		velocity.Y=vel.Y;
		isThere=true;
		scale=iscale;
		lifeTime=0;
		maxLifeTime=imaxLifeTime;
		rotation=0;
		
	}
	
	/**
	 * With maxLifeTime above zero, the particle dies once its age exceeds that limit. With no
	 * limit, it lives only while its animation runs, and without an animation it dies on its first
	 * update.
	 */
	public boolean update (float time)
	{
		lifeTime+=time;
		if(curfadeinTime>0)curfadeinTime-=time;
		if(anim!=null)anim.update(time);
		
		if(maxLifeTime>0)
		{
			if(lifeTime>maxLifeTime)
			{
				isThere=false;
				anim=null;
				return false;
			}
		}else if(anim==null)
		{
			isThere=false;
			return false;
		}
		else if(anim.isEnd())
		{
			anim=null;
			isThere=false;
			return false;
		}
			
		
			if(vrotation!=0)
			{
				rotation+=vrotation*time;
				// Rotation wraps at 2π. Reaching it resets rotation to 0, and going below 0 jumps
				// it to 2π.
				if(rotation>=6.2831855f)rotation=0;
				else if(rotation<0)rotation=6.2831855f;
			}
			if(vscale!=0)scale+=vscale*time;
			
			if(maxLifeTime>0)
			{
				pos.X+=velocity.X*time;
				pos.Y+=velocity.Y*time;
			}else
			{
				// Without a lifetime, each step's displacement scales with age, so the particle
				// speeds up: with velocity.X 10 and steps of 0.1, it moves 0.1, then 0.2.
				pos.X+=velocity.X*lifeTime*time;
				pos.Y+=velocity.Y*lifeTime*time;
			}
		
	

		return true;
	}
}
