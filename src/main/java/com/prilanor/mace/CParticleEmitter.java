/*
 * Manages a fixed pool of particles that share spawn settings. init sets position, velocity and
 * scale ranges, a lifetime, an emission window and a minimum interval between bursts. The emitt
 * overloads fill free pool slots. update ages the window and the live particles, and deactivates
 * the emitter when both are done. draw renders the live particles with fade-in and fade-out, and
 * update must run each frame for the interval timer to reopen emission.
 */
package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.CAnimObject;
import com.prilanor.engine.Color;
import com.prilanor.engine.GameActivity;
import com.prilanor.engine.MathHelper;
import com.prilanor.engine.SpriteEffects;
import com.prilanor.engine.SpriteSortMode;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;

public class CParticleEmitter
{

	  /**
	   * Pool size is static, so it is shared by every emitter and read when each pool is built.
	   */
	  static int maxDrops=10;
	  
	  
	  boolean dontFade,emittAllParticles;
	  public boolean noOffset;
	  Texture2D texture;
	  GameActivity mGame;
	  int hookId=0;
	  CAnimObject anim;
	  float offsetX,offsetY;
	  public boolean isThere;
	  Vector2 aPosition,bPosition,aVelocity,bVelocity,tempVector1,tempVector2;
	  float minScale,maxScale,lastEmitt,deltaEmitt,emittTime;
	  float maxLifeTime,vrotation,vscale,fadeinTime;
	  CPlayer attachedPlayer;
	  CParticle[] drops;
	  
	  
	    BlendState blend;
	    
	   public CParticleEmitter(GameActivity game)
	    {
	    	hookId=0;
	    	offsetX=0;
	        offsetY=0;
	        aPosition=new Vector2(0,0);
	        bPosition=new Vector2(0,0);
	        aVelocity=new Vector2(0,0);
	        bVelocity=new Vector2(0,0);
	        tempVector1=new Vector2(0,0);
	        tempVector2=new Vector2(0,0);
	        dontFade=false;
	        emittAllParticles=false;
	        noOffset=false;
	        drops=new CParticle[maxDrops];
	    	// Particles are created once and reused; emitting only reinitialises free slots.
	    	for(int i=0;i<maxDrops;i++)drops[i]=new CParticle(game);
	    	mGame=game;
	    	blend=BlendState.Additive;
	    }
	   	 public void init (CAnimObject an,Vector2 apos, Vector2 bpos, Vector2 avel, Vector2 bvel, float minscale, float maxscale, float imaxLifeTime, float emittTime, float deltaEmitt)
		{
		   init(an.getTexture(),apos,bpos,avel,bvel,minscale,maxscale,imaxLifeTime,emittTime,deltaEmitt);
		   // Set after the texture overload, which clears anim.
		   anim=an;
		}
	      public void init (Texture2D tex,Vector2 apos, Vector2 bpos, Vector2 avel, Vector2 bvel, float minscale, float maxscale, float imaxLifeTime, float emittTime, float deltaEmitt)
	      {
	  		dontFade=false;
	  		noOffset=false;
	  		anim=null;
	  		blend=BlendState.Additive;
	  		vrotation=0;
	  		vscale=0;
	  		attachedPlayer=null;
	        for(int i=0;i<maxDrops;i++)
	        {
	            drops[i].isThere=false;
	            drops[i].origin.X=tex.halfWidth;
	            drops[i].origin.Y=tex.halfHeight;
	        }
	        maxLifeTime=imaxLifeTime;
	        texture=tex;
	        offsetX=0;
	        offsetY=0;
	       
	        aPosition.X=apos.X;
	        aPosition.Y=apos.Y;
	        bPosition.X=bpos.X;
	        bPosition.Y=bpos.Y;
	        aVelocity.X=avel.X;
	        aVelocity.Y=avel.Y;
	        bVelocity.X=bvel.X;
	        bVelocity.Y=bvel.Y;
	        minScale=minscale;
	        maxScale=maxscale;
	        // Right after init no drop is live; the emitter stays active until its emission window
	        // has passed and its last drop is gone.
	        isThere=true;
	        // Starting lastEmitt at deltaEmitt lets the first emit fire at once instead of after a
	        // full interval.
	        lastEmitt=deltaEmitt;
	        this.emittTime=emittTime;
	        this.deltaEmitt=deltaEmitt;
	        fadeinTime=0;
	    }
	    /**
	     * Spawns one particle at the given point into the first free slot. Nothing happens if
	     * every slot is live or the interval has not passed. Also leaves emit-all mode.
	     */
	    public void emitt(Vector2 pos)
	    {
	    	emittAllParticles=false;
	    	  if(!isThere||lastEmitt<deltaEmitt)return;
	    	  lastEmitt=0;
	    	  
	    	     for(int i=0;i<maxDrops;i++)
	            {
	    	    	 if(!drops[i].isThere)
	                 {
	                     // Velocity here is randomNext bounded by the b value, plus twice the a
	                     // value truncated to int, unlike the a-to-b range the count overload
	                     // uses.
	                     tempVector1.X=mGame.randomNext((int)bVelocity.X)+((int)aVelocity.X*2);
	                     tempVector1.Y=mGame.randomNext((int)bVelocity.Y)+((int)aVelocity.Y*2);
	                     if(anim!=null)
	                     {
	                         // Scale is picked in thousandths: the random term bounded by
	                         // maxScale*1000, plus twice minScale*1000, divided by 1000.
	                         drops[i].init(new CAnimObject(anim,mGame),pos,tempVector1,(mGame.randomNext((int)(maxScale*1000))+((int)(minScale*1000))*2)/1000.0f,maxLifeTime);
	                         // Each animated drop gets its own new CAnimObject made from the
	                         // emitter's anim, so drops never update one shared object.
	                         drops[i].curfadeinTime=drops[i].fadeinTime=fadeinTime;
	                     }else
	                     {
	                         drops[i].init(texture,pos,tempVector1,(mGame.randomNext((int)(maxScale*1000))+((int)(minScale*1000))*2)/1000.0f,maxLifeTime);
	                         drops[i].curfadeinTime=drops[i].fadeinTime=fadeinTime;
	                     }
	                     drops[i].vscale=vscale;
		            	 drops[i].vrotation=vrotation;
	                    return;
	                }
	            }
	            
	    }
	    /**
	     * Spawns up to count particles, capped at the pool size, each in the first free slot; once
	     * slots run out, the remaining iterations spawn nothing. Each component is drawn between
	     * its a and b values, or taken directly when both match.
	     */
	    public void emitt( int count)
	    {
	    	if (!isThere||lastEmitt<deltaEmitt)return;

            lastEmitt=0;

            if (count > maxDrops) count = maxDrops;
            float scale;
            for (int n = 0; n < count; n++)
            {
                for (int i = 0; i < maxDrops; i++)
                {
                    if (!drops[i].isThere)
                    {

                        if(aVelocity.X!=bVelocity.X)tempVector2.X = mGame.randomNext((int)MathHelper.Min(aVelocity.X, bVelocity.X), (int)MathHelper.Max(aVelocity.X, bVelocity.X));
                        else tempVector2.X=aVelocity.X;
                        if (aVelocity.Y != bVelocity.Y) tempVector2.Y = mGame.randomNext((int)MathHelper.Min(aVelocity.Y, bVelocity.Y), (int)MathHelper.Max(aVelocity.Y, bVelocity.Y));
                        else tempVector2.Y = aVelocity.Y;
                        if (aPosition.X != bPosition.X) tempVector1.X = mGame.randomNext((int)MathHelper.Min(aPosition.X, bPosition.X), (int)MathHelper.Max(aPosition.X, bPosition.X));
                        else tempVector1.X = aPosition.X;
                        if (aPosition.Y != bPosition.Y) tempVector1.Y = mGame.randomNext((int)MathHelper.Min(aPosition.Y, bPosition.Y), (int)MathHelper.Max(aPosition.Y, bPosition.Y));
                        else tempVector1.Y = aPosition.Y;


                        // Scales are drawn as integers in thousandths: min 0.5 and max 1.5 give
                        // randomNext(500, 1500) divided by 1000.
                        if (minScale != maxScale) scale = mGame.randomNext((int)(MathHelper.Min(minScale, maxScale) * 1000), (int)(MathHelper.Max(minScale, maxScale) * 1000))/1000.0f;
                        else scale = minScale;


                        if (anim != null)
                        {
                            drops[i].init(new CAnimObject(anim,mGame ), tempVector1, tempVector2, scale, maxLifeTime);
                            drops[i].curfadeinTime=drops[i].fadeinTime=fadeinTime;
                        }
                        else
                        {
                            drops[i].init(texture,tempVector1,tempVector2,scale, maxLifeTime );
                            drops[i].curfadeinTime=drops[i].fadeinTime=fadeinTime;
                        }
                        drops[i].vscale = vscale;
                        drops[i].vrotation = vrotation;
                        // Break so that each outer iteration fills only one slot.
                        break;
                    }
                }
            }	   
            // A direct count emit leaves emit-all mode; emittAll sets it again right after this
            // call returns.
            emittAllParticles=false;
	    }
	    /**
	     * Fills every free slot, then keeps emit-all mode on, so later periodic emitt() calls
	     * burst the whole pool too.
	     */
	    public void emittAll()
	    {
	    	emitt (maxDrops);
	    	emittAllParticles=true;
	   
	    }
	    /**
	     * Periodic emit, active only while emittTime is above zero and the interval has passed. It
	     * bursts one particle, or the whole pool in emit-all mode.
	     */
	    public void emitt( )
	    {
	    	if(!isThere||emittTime<=0)return;
	    	if(lastEmitt<deltaEmitt)return;
	        if (!emittAllParticles)emitt(1);
	        else emittAll();
	        lastEmitt=0;
	    
	    }
	    /**
	     * Time counts the emission window down and the interval since the last burst up.
	     */
	    public void update ( float time)
	    {
	    	if(!isThere)return;
	    	emittTime-=time;
	    	lastEmitt+=time;
	    
		    // Once no drop is live and the emission window is over, the emitter goes inactive, which
		    // also stops drawing it.
		    boolean allDropsDone=true;
		    for(int i=0;i<maxDrops;i++)
		    {
		        if(drops[i].isThere)
		        {
		        	isThere=true;
		        	drops[i].update( time);
		        	
		            allDropsDone=false;
		        }
		    }
		    if(allDropsDone&&emittTime<=0)isThere=false;
		    	   
		
	    }
	    /**
	     * Ends the caller's open sprite batch and opens one sorted back to front with the
	     * emitter's blend state. Afterwards it opens a default batch, so a batch must be open on
	     * entry and is open again on exit.
	     */
	    public void draw(Color defaultSceneColor)
	    {
		       if(!isThere)return;
	
	    	  mGame.spriteBatch.End();
	    	  mGame.spriteBatch.Begin(SpriteSortMode.BackToFront, blend);
	    	  
	    	  
	            for(int i=0;i<maxDrops;i++)
	            {
	                if(drops[i].isThere)
	                {
	                	drops[i].sceneColor.A=defaultSceneColor.A;
	                	
	                	if(drops[i].curfadeinTime>0)
	                	{
	                		 // Fade-in ramps alpha up from zero: scene alpha 255, fadeinTime 0.5
	                		 // and 0.25 remaining give 255*(1-0.5), truncated to 127.
	                		 drops[i].sceneColor.A=(int) (defaultSceneColor.A*(1-(drops[i].curfadeinTime/drops[i].fadeinTime)));
	                	}else
	                	{
	                		 drops[i].sceneColor.A=defaultSceneColor.A;
	                		 if(!dontFade&&maxLifeTime>0)
	                		 {
	                			 // Unless dontFade is set or there is no lifetime, this removes
	                			 // the share of life elapsed after fade-in. For example, scene
	                			 // alpha 255, lifeTime 1, no fade-in and maxLifeTime 2 take off
	                			 // 127, leaving 128.
	                			 drops[i].sceneColor.A-=(int) (drops[i].sceneColor.A*((drops[i].lifeTime-drops[i].fadeinTime)/maxLifeTime));
	                		 }
	                	}
	                	// The colour channels copy alpha, so under additive blending the drop dims
	                	// together with its alpha.
	                	drops[i].sceneColor.R=drops[i].sceneColor.G=drops[i].sceneColor.B=drops[i].sceneColor.A;
	                	
	                    // offsetX and offsetY shift drops only at draw time; stored positions are
	                    // left unchanged.
	                    tempVector1.X=(drops[i].pos.X+offsetX);
		                tempVector1.Y=(drops[i].pos.Y+offsetY);
	                    // Animated drops draw the animation's current texture; the others use the
	                    // texture given at init.
	                    if(drops[i].anim!=null)mGame.spriteBatch.Draw(drops[i].anim.getTexture(), tempVector1, null,drops[i].sceneColor, drops[i].rotation, drops[i].origin, drops[i].scale, SpriteEffects.None,0);
	                	else mGame.spriteBatch.Draw(drops[i].mTexture, tempVector1, null,drops[i].sceneColor, drops[i].rotation, drops[i].origin, drops[i].scale, SpriteEffects.None,0);
	                }
	            }
	            mGame.spriteBatch.End();
	            mGame.spriteBatch.Begin();
	            
	            
		    }
	   
}
