/*
 * Mode-picker screen. Building it shows an interstitial ad, resets the shared level to 0, and lays
 * four buttons over the menu background. GrowButton calls back the method named by its string, so
 * each handler's name must match the string passed in. The three mode handlers differ only in the
 * index they give ThemeSelectScene, and the fourth returns to the title.
 */
package com.galbenix.slingshotzombie.scene;

import com.google.admob.integration.libs.Admob;
import com.galbenix.nodes.GrowButton;
import com.galbenix.nodes.MyScene;
import com.galbenix.slingshotzombie.SlingShotZombie;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;

public class GameModeScene extends MyScene {

	/**
	 * Wraps a fresh layer in a new scene, so every visit runs init and its side effects again.
	 */
	public static CCScene scene() {
		CCScene scene = CCScene.node();
		GameModeScene layer = new GameModeScene();
		scene.addChild(layer);

		return scene;
	}

	public GameModeScene() {
		init();
	}
	protected void init() {
		super.init();
		Admob.get().skShowInterstitialCocos();
		// Coming here always restarts level progress, so GameSuccessLayer's increments count up
		// from zero again for whichever mode is picked next.
		SlingShotZombie.g_nLevel = 0;

		CCSprite sprBg = CCSprite.sprite("img/bg/mainmenu_bg-ipad.png");
		addChild(sprBg);
		sprBg.setPosition(384, 512);

		// classic button
		GrowButton btnClassic = GrowButton.buttonWithSpriteFileName("img/btn/btnClassic-ipad.png", "img/btn/btnClassic-ipad.png", this, "onClassic");
		addChild(btnClassic);
		// The buttons step down by about 107 points: 512, 405, 298, 192.
		btnClassic.setPosition(384, 512);

		// time race button
		GrowButton btnTimeRace = GrowButton.buttonWithSpriteFileName("img/btn/btnTimeRace-ipad.png", "img/btn/btnTimeRace-ipad.png", this, "onTimeRace");
		addChild(btnTimeRace);
		btnTimeRace.setPosition(384, 405);

		// practice button
		GrowButton btnPractice = GrowButton.buttonWithSpriteFileName("img/btn/btnPractice-ipad.png", "img/btn/btnPractice-ipad.png", this, "onPractice");
		addChild(btnPractice);
		btnPractice.setPosition(384, 298); 

		// menu button
		GrowButton btnMenu = GrowButton.buttonWithSpriteFileName("img/btn/btnMenu-ipad.png", "img/btn/btnMenu-ipad.png", this, "onMenu");
		addChild(btnMenu);
		btnMenu.setPosition(384, 192);		
	}

	// game modes: 0 classic, 1 time race, 2 practice
	public void onClassic(Object sender) {
		// Each transition fades over 0.7 seconds.
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, ThemeSelectScene.scene(0)));
	}
	public void onTimeRace(Object sender) {
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, ThemeSelectScene.scene(1)));
	}
	public void onPractice(Object sender) {
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, ThemeSelectScene.scene(2)));
	}
	public void onMenu(Object sender) {
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, TitleScene.scene()));
	}	
}
