// Stand-in for cocos2d-android's SoundEngine: plays nothing, but opens each raw resource it is
// given and keeps what would play.
package org.cocos2d.sound;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

public class SoundEngine {
	private static final SoundEngine sharedEngine = new SoundEngine();

	public Integer music;	// null when none
	public boolean loop;
	public float volume = 1;
	public final ArrayList<Integer> effects = new ArrayList<>();

	public static SoundEngine sharedEngine() {
		return sharedEngine;
	}

	// nothing here is muted
	public void unmute() {
	}

	public void preloadSound(Context context, int resId) {
		open(context, resId);
	}

	public void preloadEffect(Context context, int resId) {
		open(context, resId);
	}

	public void playSound(Context context, int resId, boolean loop) {
		open(context, resId);
		music = resId;
		this.loop = loop;
	}

	public void playEffect(Context context, int resId) {
		open(context, resId);
		effects.add(resId);
	}

	/**
	 * Only stored here for tests to read, where the real engine sets the playing music's volume.
	 */
	public void setSoundVolume(float volume) {
		this.volume = volume;
	}

	public void realesAllSounds() {
		music = null;
	}

	// effects hold nothing open here
	public void realesAllEffects() {
	}

	private static void open(Context context, int resId) {
		try {
			context.getResources().openRawResource(resId).close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
