/*
 * Win screen built like the failure screen, but with a next-level button in place of replay. Both
 * buttons fade to a new scene. Next level first advances the shared level counter and then reopens
 * GameScene in the current mode.
 */
package com.galbenix.slingshotzombie.scene.game;

import com.google.admob.integration.libs.Admob;
import com.galbenix.nodes.GrowButton;
import com.galbenix.nodes.MyScene;
import com.galbenix.slingshotzombie.SlingShotZombie;
import com.galbenix.slingshotzombie.scene.GameModeScene;
import com.galbenix.slingshotzombie.scene.GameScene;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.ccColor3B;

public class GameSuccessLayer extends MyScene {
	public GameSuccessLayer() {
		
		init();
	}
	protected void init() {
		Admob.get().skShowInterstitialCocos();

		CCSprite sprBg = CCSprite.sprite("img/bg/success_bg-ipad.png");
		addChild(sprBg);
		sprBg.setPosition(384, 512);
		
		GrowButton btnBack = GrowButton.buttonWithSpriteFileName("img/btn/btnBack-ipad.png", "img/btn/btnBack-ipad.png", this, "onBack");
		addChild(btnBack);
		btnBack.setPosition(240.00002f, 360);

		// next level button
		GrowButton btnNextLevel = GrowButton.buttonWithSpriteFileName("img/btn/btnNextLevel-ipad.png", "img/btn/btnNextLevel-ipad.png", this, "onNextLevel");
		addChild(btnNextLevel);
		btnNextLevel.setPosition(492.00003f, 360);

		// The label text is fixed at build time from g_nScore and drawn at 44 points in yellow.
		CCLabel lblScore = CCLabel.makeLabel("Score " + SlingShotZombie.g_nScore, "Marker felt", 44);
		addChild(lblScore);
		lblScore.setPosition(384, 520);
		lblScore.setColor(ccColor3B.ccYELLOW);
	}	
	public void onBack(Object sender) {
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, GameModeScene.scene()));
	}
	
	public void onNextLevel(Object sender) {
		// The increment must come before GameScene.scene is called, so the new scene is built
		// after the level value has advanced.
		SlingShotZombie.g_nLevel++;
		// The mode comes from the shared GameScene, which must still exist when the button is
		// tapped.
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, GameScene.scene(GameScene.sharedInstance().m_nGameMode)));
	}
}
