/*
 * Title screen that starts the looping background track and shows a play button leading to the
 * mode picker.
 */
package com.galbenix.slingshotzombie.scene;

import com.davidalam.trump.zombie.R;
import com.galbenix.nodes.GrowButton;
import com.galbenix.nodes.MyScene;
import com.galbenix.slingshotzombie.SoundManager;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;

public class TitleScene extends MyScene {
	
	public static CCScene scene() {
		CCScene scene = CCScene.node();
		TitleScene layer = new TitleScene();
		scene.addChild(layer);
		
		return scene;
	}
	
	public TitleScene() {
		init();
	}
	protected void init() {
		super.init();
		
		// This runs every time the title is built, including returns from PauseLayer and
		// GameModeScene, so playBGM is called again each time. It needs createSoundMgr to have run
		// first, or sharedSoundManager returns null.
		SoundManager.sharedSoundManager().playBGM(R.raw.bgm, true);
		
		// Images go first so the button added by initMenu comes after the background in child
		// order and draws above it.
		initImages();
		initMenu();
	}
	
	private void initImages() {
		CCSprite spTitle = CCSprite.sprite("img/bg/mainmenu_bg-ipad.png");
		spTitle.setPosition(384, 512);
		addChild(spTitle);
	}
	private void initMenu() {
		// Both button states use the same image. The string names the method called on this layer
		// when the button is tapped.
		GrowButton btnPlay = GrowButton.buttonWithSpriteFileName("img/btn/btnPlay-ipad.png", "img/btn/btnPlay-ipad.png", this, "onPlay");
		addChild(btnPlay);
		btnPlay.setPosition(384, 280);
		
		// multiplay game, created but not added to the scene
		GrowButton btnMultiplayer = GrowButton.buttonWithSpriteFileName("img/btn/btnMultiplayer-ipad.png", "img/btn/btnMultiplayer-ipad.png", this, "onMultiplayer");
		btnMultiplayer.setPosition(384, 140);
	}
	
	public void onPlay(Object sender) {
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, GameModeScene.scene()));
	}
	public void onMultiplayer(Object sender) { // null function to disable multiplayer
	}
}
