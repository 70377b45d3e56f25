package com.prilanor.mace;

import com.prilanor.engine.BlendState;
import com.prilanor.engine.CAnimObject;
import com.prilanor.engine.CLayoutObjXNA;
import com.prilanor.engine.GameScreen;
import com.prilanor.engine.MathHelper;
import com.prilanor.engine.Texture2D;
import com.prilanor.engine.Vector2;
import java.util.Vector;

public class CGameLoopScreen implements GameScreen	
{
	Vector<CBullet> bullets;
	Vector<CBullet> removeBullets;
	Vector<CEnemy> enemies;
	Vector<CEnemy> removeEnemies;
	Vector<CItem> items;
	Vector<CItem> removeItems;
	
	CPlayer player1;

	
	MACE mainGame;

	CLayoutObjXNA levelEndScore;
	CLayoutObjXNA levelEndP2Score;
	CLayoutObjXNA levelEndframe;
	
	Vector2 levelPos;
	
	Vector<CParticleEmitter> particleEmitter;
	Vector<CParticleEmitter> removeEmitterList;
	
	CBulletType bulletGun;
	CBulletType bulletGun3;
	CBulletType bulletGun5;
	CBulletType bulletLaser;
	CBulletType bulletLaser4;
	CBulletType bulletLaser5;
	CBulletType bulletLaser7;
	CBulletType bulletPlasma;
	CBulletType bulletPlasma3;
	CBulletType bulletPlasma5;
	CBulletType bulletMagma2;
	CBulletType bulletMagma3;
	CBulletType bulletSonic2;
	CBulletType bulletSonic3;
	
	float levelXOffset;
	
	boolean hitSndPlayed;
	
	int currentLevelEndScore;
	
	float deathTimer;
	
	float endBossKilled;
	
	Vector2 tmpVector2;
	Vector2 tmpVector3;
	
	Vector2 hudBombPosition;
	Vector2 hudBombPosition2;
	Vector2 particleVelocityA;
	Vector2 particleVelocityB;
	
	Texture2D particleTexture;
	CAnimObject particleHitShieldAnim;
	
	CLevelLayoutObj mainLayout;
	CTimedSound explosion1Snd;
	CTimedSound explosion2Snd;
	CTimedSound explosion3Snd;
    
	// Picks the bullet type matching the player's current weapon level.
	public CBulletType getBulletTypeFromLevel( CPlayer player, CBulletType templete )
	{
		// Magma and sonic keep the given template at level 0. Unknown types always return it
		// unchanged.
		switch( templete.type )
		{
		case LASER:
			if( player.weaponLevelLaser > 2 )
				return bulletLaser7;
			if( player.weaponLevelLaser > 1 )
				return bulletLaser5;
			if( player.weaponLevelLaser > 0 )
				return bulletLaser4;
			return bulletLaser;
		case PLASMA:
			if( player.weaponLevelPlasma > 1 )
				return bulletPlasma5;				
			if( player.weaponLevelPlasma > 0 )
				return bulletPlasma3;
			return bulletPlasma;
		case MAGMA:
			if( player.weaponLevelMagma > 1 )
				return bulletMagma3;
			if( player.weaponLevelMagma > 0 )
				return bulletMagma2;
			return templete;
		case SONIC:
			if( player.weaponLevelSonic > 1 )
				return bulletSonic3;				
			if( player.weaponLevelSonic > 0 )
				return bulletSonic2;
			return templete;
		case GUN:
			if( player.weaponLevelGun > 1 )
				return bulletGun5;				
			if( player.weaponLevelGun > 0 )
				return bulletGun3;
			return bulletGun;
		default:
			break;
		}
		return templete;
	}
		
	
	public void indicateDamage( CBullet bullet, float xoffset, float yoffset, int hookID )
	{
		// Bullets that share the basic laser's image produce no hit particles.
		if( bullet.type.image != bulletLaser.image )
		{
			CParticleEmitter emitter = getFreeParticleEmitter();
			if( emitter != null )
			{
				// The spawn box runs from 50 left and 50 above the hit point to 50 right at the
				// hit point's height. A hit at (100,200) spans (50,150)–(150,200).
				tmpVector3.X = bullet.pos.X + xoffset - 50;
				tmpVector3.Y = bullet.pos.Y + yoffset - 50;
			
				tmpVector2.X = bullet.pos.X + xoffset + 50;
				tmpVector2.Y = bullet.pos.Y + yoffset;
			

				emitter = getFreeParticleEmitter();
				if( emitter != null )
				{
					emitter.hookId = hookID;
					float scale = (float)(mainGame.randomNext( 20 )) / 100.0f;
					emitter.init( particleTexture, tmpVector3, tmpVector2, particleVelocityA, particleVelocityB, scale, 1.0f, 0.5f, 0.0f, 0.0f );
					emitter.emitt( 2 );
					particleEmitter.add( emitter );
				}
			}
		}
		// Every type except laser and sonic sets the hit sound flag.
		if( bullet.type.type != EITEM.LASER && bullet.type.type != EITEM.SONIC )
				hitSndPlayed = true;
	}
	
    public void indicateShieldHit(CPlayer player, Vector2 impactPos )
    {
		CParticleEmitter emitter = getFreeParticleEmitter();
        if( emitter != null )
        {
			tmpVector2.X = impactPos.X;
			tmpVector2.Y = impactPos.Y;
			
			// The offset runs from the player towards the impact and is scaled to length 80. A
			// player at (100,100) hit at (130,100) gives (80,0). Both corners get this same
			// offset, and the emitter is tied to the player.
			Vector2.Sub( tmpVector2, player.pos, tmpVector3 );
			tmpVector3.Normalize();
			tmpVector3.Mul(80.0f);
			tmpVector2.X = (tmpVector3.X);
			tmpVector2.Y = (tmpVector3.Y);

			
			emitter = getFreeParticleEmitter();
			if( emitter != null )
			{
				emitter.hookId = 0;
				emitter.init( particleHitShieldAnim, tmpVector3, tmpVector2, Vector2.Zero, Vector2.Zero, 3.0f, 3.0f, 0.5f, 0.0f, 0.0f );
				emitter.isOnPlayer = player;
				emitter.emitt( 1 );
				particleEmitter.add( emitter );
			}
        }
    }
	
	public void newEmitter( Texture2D texture, Vector2 pos, Vector2 lPos, Vector2 hPos, Vector2 dirLow, Vector2 dirHigh, float scaleLow, float scaleHigh, float rotation, float interval, float duration )
	{
		CParticleEmitter emitter = getFreeParticleEmitter();
        if( emitter != null )
        {
			// lPos is subtracted and hPos is added. pos (100,100) with both at (10,10) gives the
			// box (90,90)–(110,110).
			tmpVector3.X = pos.X - lPos.X;
			tmpVector3.Y = pos.Y - lPos.Y;
			
			tmpVector2.X = pos.X + hPos.X;
			tmpVector2.Y = pos.Y + hPos.Y;
			
			emitter.hookId = 0;
			emitter.init( texture, tmpVector3, tmpVector2, dirLow, dirHigh, scaleLow, scaleHigh, rotation, interval, duration );
			emitter.emitt();
			particleEmitter.add( emitter );
        }
	}
		
	public void indicateTowerExplosion( CEnemy enemy, Vector2 ppos )
	{
		CParticleEmitter emitter = null;
		
		mainGame.gameLoop.tmpVector3.X = ppos.X - 20;
		mainGame.gameLoop.tmpVector3.Y = ppos.Y - 20;
	
		mainGame.gameLoop.tmpVector2.X = ppos.X + 20;
		mainGame.gameLoop.tmpVector2.Y = ppos.Y + 20;
		
		emitter = mainGame.gameLoop.getFreeParticleEmitter();
        if( emitter != null )
        {
        	emitter.hookId = enemy.hotspot.type.hookId;
        	emitter.init( enemy.hotspot.type.explosionAnim, ppos, ppos, Vector2.Zero, Vector2.Zero, 2.0f, 2.0f, 0.0f, 0.0f, 0.0f );
        	emitter.blend = BlendState.AlphaBlend;
        	emitter.dontFade = true;
        	emitter.emitt( 1 );
        	
        	mainGame.gameLoop.particleEmitter.add( emitter );
        }
        
        emitter = mainGame.gameLoop.getFreeParticleEmitter();
        if( emitter != null )
        {
        	emitter.hookId = enemy.hotspot.type.hookId;
        	emitter.init( mainGame.gameLoop.particleTextureGlow2, ppos, ppos, Vector2.Zero, Vector2.Zero, 2.0f, 2.0f, 0.5f, 0.0f, 0.0f );
        	emitter.emitt( 1 );
        	
        	mainGame.gameLoop.particleEmitter.add( emitter );
        }
        
        mainGame.gameLoop.playRandomExplosionSound();
    
        // The blast wave and smoke are added only above detail level 0.
        if( mainGame.detailLevel > 0 )
        {
        	emitter = mainGame.gameLoop.getFreeParticleEmitter();
            if( emitter != null )
            {
            	emitter.hookId = enemy.hotspot.type.hookId;
           	
            	emitter.init( mainGame.gameLoop.particleBlastWaveTexture, ppos, ppos, Vector2.Zero, Vector2.Zero, 1.0f, 1.0f, 0.5f, 0.0f, 0.0f );
            	emitter.blend = BlendState.Additive;
            	emitter.vscale = 6.0f;
            	emitter.emitt( 1 );
            	
            	mainGame.gameLoop.particleEmitter.add( emitter );
            }
            if( mainGame.detailLevel > 0 )
            {
            	emitter = mainGame.gameLoop.getFreeParticleEmitter();
            	if( emitter != null )
            	{
            		emitter.hookId = enemy.hotspot.type.hookId;
            		
            		mainGame.gameLoop.tmpVector.X = -20.0f;
            		mainGame.gameLoop.tmpVector.Y = -100.0f;
            		
            		mainGame.gameLoop.tmpVector4.X = 20.0f;
            		mainGame.gameLoop.tmpVector4.Y = -4.0f;
            		
            		emitter.vrotation = MathHelper.toRadians(45.0f);
            		emitter.init( mainGame.gameLoop.particleSmokeTexture, ppos, ppos, mainGame.gameLoop.tmpVector, mainGame.gameLoop.tmpVector4, 0.01f, 0.01f, 3.0f, 5.0f, 0.5f );
            		// randomNext(100) returning 50 gives 150/500 = 0.3. This is set after init.
            		emitter.vscale = (float)( 100 + mainGame.randomNext( 100 ) ) / 500.0f; 
            		emitter.blend = BlendState.AlphaBlend;
            		emitter.emitt(  );
            		
            		mainGame.gameLoop.particleEmitter.add( emitter );
            	}
            }
        }
	}
	
	public void playRandomExplosionSound()
	{
		int val = mainGame.randomNext( 300 );
		// Values above 200 play the first sound, 101–200 the second, and the rest the third.
		if( val > 200 )
			explosion1Snd.play();
		else if( val > 100 )
			explosion2Snd.play();
		else 
			explosion3Snd.play();
	}
	
	
	public void indicatePlayerExplosion( Vector2 pos )
	{
		CParticleEmitter emitter = getFreeParticleEmitter();
        if( emitter != null )
        {
			tmpVector3.X = pos.X - 20;
			tmpVector3.Y = pos.Y - 20;
		
			tmpVector2.X = pos.X + 20;
			tmpVector2.Y = pos.Y + 20;
		
			emitter.hookId = 0;
			float scale = (float)(mainGame.randomNext( 100 )) / 100.0f;
			emitter.init( particleTexture, tmpVector3, tmpVector2, particleVelocityA, particleVelocityB, scale, 1.0f, 0.5f, 0.5f, 0.1f );
			emitter.emitt();
			particleEmitter.add( emitter );
        }
        
        playRandomExplosionSound();
	}
	
	public void resetLevelObjects()
	{
		deathTimer = 2.0f;
		
		endBossKilled = 0.0f;
		
		// Objects are flagged as gone before the lists are cleared, so a reference still held
		// elsewhere reads them as inactive.
		for( CBullet bullet : bullets )
		{
			bullet.isThere = false;
			bullet.inQueue = false;
		}
		for( CItem item : items )
		{
			item.isThere = false;
		}
		for( CEnemy enemy : enemies )
		{
			enemy.isThere = false;
		}
		for( CParticleEmitter particleEm : particleEmitter )
		{
			particleEm.isThere = false;
		}
		
		items.clear();
		removeItems.clear();
		
		bullets.clear();
		removeBullets.clear();
		
		enemies.clear();
		removeEnemies.clear();
		
		particleEmitter.clear();
		removeEmitterList.clear();
		
		levelXOffset = -256.0f;
		levelPos.X = 0;
		levelPos.Y = 0;
		
		player1.reset();
		// This must come after player1.reset(), or the reset would overwrite these HUD positions.
		player1.smartBombsPos.X = hudBombPosition.X + 210;
		player1.smartBombsPos2.X = hudBombPosition2.X + 210;
	}
	
	public void loadLevel( int level )
	{
		String fileName = "";
	    // A detail level of 0 gives "low/" and 1 gives "medium/". Any other value, negative ones
	    // included, gives "high/". Detail level 1 yields "medium/" + levelDirs[level] + ".xml".
	    if( mainGame.detailLevel == 0 )
	    	fileName += "low/";
	    else if( mainGame.detailLevel == 1 )
	    	fileName += "medium/";
	    else
	    	fileName += "high/";
		
		fileName += mainGame.levelDirs[level];
				
		fileName += ".xml";
	
			
		resetLevelObjects();
		
		if( mainLayout != null )
		{
			for( CHotspot hotspot : CLevelLayoutObj.hotspots )
			{
			}
			// The hotspot list is static. It is emptied before the new layout loads so that
			// hotspots from the previous level do not carry over.
			CLevelLayoutObj.hotspots.clear();
		}
		{
			// The new layout is fully loaded before the old one is disposed, so mainLayout is
			// never left pointing at a disposed layout.
			CLevelLayoutObj newMainLayout = new CLevelLayoutObj( mainGame );
			newMainLayout.load( fileName, 0, 0, 0.0f, 0.0f );
			if( mainLayout != null )
				mainLayout.disposeAll( mainLayout );
			
			mainLayout = newMainLayout;
		}
		mainLayout.setXOffsetIgnoreSpeedAll( mainLayout, -150.0f );
		mainLayout.addOffsetIgnoreSpeedAll( mainLayout, 0.0f, -62464.0f );
		
		
		// Levels 0–5 play the first world's song, 6–11 the second, and 12 and above the third.
		if( level < 6 )
			mainGame.playWorld1Song();
        else if( level < 12 )
        	mainGame.playWorld2Song();
        else
        	mainGame.playWorld3Song();
		
		updateShowLevelEndScore = 0.0f;
		mainGame.resetUpdateTimer();
		// Starting one below the score makes the immediate update below step up by exactly 1 and
		// show the real score at once. For example, a score of 5000 starts at 4999 and the first
		// tick displays 5000.
		currentLevelEndScore = (int) ( player1.score - 1 );
		levelEndP2Score.visible = false;
		updateLevelEndScore( 0.0f );
	}
	float updateShowLevelEndScore;	
	
	public void updateLevelEndScore( float elapsed )
	{
		updateShowLevelEndScore -= elapsed;
		if( updateShowLevelEndScore > 0.0f )
			return;
	
		// Throttles the count to one step every 0.05 seconds, whatever the frame rate.
		updateShowLevelEndScore = 0.05f;
		
		// Counts the displayed score up towards the player's score in decimal steps.
		if( currentLevelEndScore < (int) player1.score )
		{
			int div = (int) ( player1.score-currentLevelEndScore );
			// Each step is strictly smaller than the gap, or is 1 when the gap is under 11, so the
			// count never overshoots. A gap of 2500 moves 1000 per tick. A gap of exactly 10000
			// moves only 1000, because the test is strictly greater.
			if( div > 10000 )
				currentLevelEndScore += 10000;
			else if( div > 1000 )
				currentLevelEndScore += 1000;
			else if( div > 100 )
				currentLevelEndScore += 100;
			else if( div > 10 )
				currentLevelEndScore += 10;
			else 
				currentLevelEndScore += 1;
			
			levelEndScore.setText( amiboingCatalog.getString("MSG_IDPLAYER1SCORETEXT") + "   " + Integer.toString( currentLevelEndScore ) );
			// Centres the score label horizontally inside the end frame.
			levelEndScore.pos.X = levelEndframe.pos.X + levelEndframe.XOffset + levelEndframe.image.halfWidth - levelEndScore.Width / 2;
		}
	}
}
