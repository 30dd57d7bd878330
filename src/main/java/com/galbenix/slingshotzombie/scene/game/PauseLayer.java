/*
 * Overlay with three buttons, placed on top of a running game. Resume removes the overlay, replay
 * restarts GameScene in the same mode, and menu goes back to the title screen.
 */
package com.galbenix.slingshotzombie.scene.game;

import com.galbenix.nodes.GrowButton;
import com.galbenix.nodes.MyScene;
import com.galbenix.slingshotzombie.scene.GameScene;
import com.galbenix.slingshotzombie.scene.TitleScene;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;

public class PauseLayer extends MyScene {
	
	/**
	 * Builds its nodes directly in the constructor, with no init call. The buttons sit 85 points
	 * apart, from 554 down to 384.
	 */
	public PauseLayer() {
		CCSprite sprBg = CCSprite.sprite("img/bg/pause_bg-ipad.png");
		addChild(sprBg);
		sprBg.setPosition(384, 512);

		// resume button
		GrowButton btnResume = GrowButton.buttonWithSpriteFileName("img/btn/btnResume-ipad.png", "img/btn/btnResume-ipad.png", this, "onResume");
		addChild(btnResume);
		btnResume.setPosition(384, 554);
		
		// replay button
		GrowButton btnReplay = GrowButton.buttonWithSpriteFileName("img/btn/btnReplay-ipad.png", "img/btn/btnReplay-ipad.png", this, "onReplay");
		addChild(btnReplay);
		btnReplay.setPosition(384, 469);

		// menu button
		GrowButton btnMenu = GrowButton.buttonWithSpriteFileName("img/btn/btnMenu1-ipad.png", "img/btn/btnMenu1-ipad.png", this, "onMenu");
		addChild(btnMenu);
		btnMenu.setPosition(384, 384);
	}
	public void onResume(Object sender){
		// Passing true also stops this layer's actions and scheduled callbacks as it is detached,
		// so the scene beneath shows again.
		removeFromParentAndCleanup(true);
	}
	public void onReplay(Object sender) {
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, GameScene.scene(GameScene.sharedInstance().m_nGameMode)));
	}
	public void onMenu(Object sender) {
		// This goes to the title, not the mode picker, so TitleScene calls playBGM again.
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, TitleScene.scene()));
	}
}
