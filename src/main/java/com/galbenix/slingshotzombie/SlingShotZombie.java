/*
 * Android activity that starts the game. It loads saved sound and theme settings, builds the
 * shared SoundManager from them, and starts the cocos2d director on the logo scene. Game-wide
 * state lives in public static fields that scenes read and write directly. Pausing and resuming
 * the activity are passed on to the sound manager. Destruction releases sound first and then
 * writes the settings back to private preferences.
 */
package com.galbenix.slingshotzombie;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.admob.integration.libs.Admob;
import com.galbenix.nodes.CocosActivity;
import com.galbenix.slingshotzombie.scene.LogoScene;

import org.cocos2d.nodes.CCDirector;

public class SlingShotZombie extends CocosActivity {
	public static final int ANOTHER_THEME_LEVEL = 1;
	public static final int THEME_COUNT = 1;

	public static int g_nScore = 0;
	public static boolean g_bGameOver = false;
	public static boolean g_bGameSuccess = false;
	public static int g_nLevel = 0;				// for apply level to game mode
	public static int g_nSelectedTheme = 0;		// 0, first theme, 1 second theme.
	public static int g_nAvailableThemeCount = 1;	// 1, only first theme

	/**
	 * These are int flags saved and loaded with putInt and getInt under their own names. A missing
	 * key reads back as 1.
	 */
	public static int m_bBGM = 1;
	public static int m_bEffect = 1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Admob.get().initCocos(this);
		
		// onCreate runs on the UI thread, so runOnUiThread runs the load at once and the flags are
		// set before the sound setup below reads them.
		loadSetting();
		
		SoundManager.createSoundMgr(this);
		// Each mute flag passed here is true when its saved setting is 1.
		SoundManager.sharedSoundManager().setEffectMute(m_bEffect == 1);
		SoundManager.sharedSoundManager().setBackgroundMusicMute(m_bBGM == 1);

		CCDirector.sharedDirector().runWithScene(LogoScene.scene());
	}

	@Override
	protected void onPause() {
		SoundManager.sharedSoundManager().pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		SoundManager.sharedSoundManager().resume();
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	public void saveSetting() {
		this.runOnUiThread(new Runnable(){
			public void run() {
				SharedPreferences pref = getSharedPreferences("setting", Context.MODE_PRIVATE);
				
				SharedPreferences.Editor edit = pref.edit();
				edit.putInt("m_bBGM", m_bBGM);
				edit.putInt("m_bEffect", m_bEffect);
				edit.putInt("g_nAvailableThemeCount", g_nAvailableThemeCount);
				edit.commit();
			}
		});
	}
	public void loadSetting() {
		this.runOnUiThread(new Runnable(){
			public void run() {
				SharedPreferences pref = getSharedPreferences("setting", Context.MODE_PRIVATE);
				m_bBGM = pref.getInt("m_bBGM", 1); 
				m_bEffect = pref.getInt("m_bEffect", 1);
				g_nAvailableThemeCount = pref.getInt("g_nAvailableThemeCount", 1); 
			}
		});
	}
	@Override
	protected void onDestroy() {
		// Release comes before the save. After this, sharedSoundManager returns null, so nothing
		// later in teardown can call into it.
		SoundManager.releaseSoundMgr();
		
		saveSetting();
		
		super.onDestroy();
	}
}
