/*
 * Process-wide holder around the cocos2d SoundEngine. createSoundMgr builds the single instance,
 * which preloads the background track and four effects. sharedSoundManager hands that instance out
 * until releaseSoundMgr frees the engine's sounds and clears it. The two mute flags are kept here
 * so pause can drop the background volume and resume can restore it by reapplying the stored flag.
 */
package com.galbenix.slingshotzombie;

import android.app.Activity;

import com.davidalam.trump.zombie.R;

import org.cocos2d.sound.SoundEngine;

public class SoundManager {
	/**
	 * This is null before createSoundMgr and after releaseSoundMgr, and sharedSoundManager returns
	 * that null to callers.
	 */
	private static SoundManager _sharedSoundManager = null;
	private Activity _activity = null;
	
	private SoundEngine soundEngine = SoundEngine.sharedEngine();
	
	private boolean mbBackgroundMute;
	private boolean mbEffectMute;
	
	private SoundManager(Activity activity) {
		_activity = activity;

		soundEngine.unmute();
		soundEngine.preloadSound(_activity, R.raw.bgm);
		soundEngine.preloadEffect(activity, R.raw.e_shoot);
		soundEngine.preloadEffect(activity, R.raw.slingsho_streched);
		soundEngine.preloadEffect(activity, R.raw.rocket);
		soundEngine.preloadEffect(activity, R.raw.zombie_die);
	}

	public static void createSoundMgr(Activity activity) {
		_sharedSoundManager = new SoundManager(activity);
	}

	public static void releaseSoundMgr() {
		_sharedSoundManager.releaseAll();
		_sharedSoundManager = null;
	}

	public static SoundManager sharedSoundManager() {
		return _sharedSoundManager;
	}

	public void playBGM(int soundId, boolean loop) {
		SoundEngine.sharedEngine().playSound(_activity, soundId, loop); //loop:true; repeat loop
	}

	public void playEffect(int effectId) {
		// Effects play only while the stored flag is true.
		if(mbEffectMute) {
			SoundEngine.sharedEngine().playEffect(_activity, effectId);
		}
	}
	
	public void setBackgroundMusicMute(boolean bMute) {
		mbBackgroundMute = bMute;

		// A false flag sets the volume to 0.0 and a true flag sets it to 1.0. resume relies on
		// this to put back the level that pause dropped.
		if(!mbBackgroundMute)
			SoundEngine.sharedEngine().setSoundVolume(0.0f);
		else
			SoundEngine.sharedEngine().setSoundVolume(1.0f);
	}
	public void setEffectMute(boolean bMute) {
		mbEffectMute = bMute;
	}

	private void releaseAll() {
		soundEngine.realesAllEffects();
		soundEngine.realesAllSounds();
	}
	
	public void pause() {
		soundEngine.setSoundVolume(0.0f);
	}
	
	public void resume() {
		setBackgroundMusicMute(mbBackgroundMute);
	}
}
