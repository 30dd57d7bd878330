/*
 * Failure screen shown after a round ends. It shows an ad, the failed background, a score label
 * and two buttons. Back leads to the mode picker. Replay builds a new GameScene in the mode held
 * by the shared GameScene instance, without touching the level counter.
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

public class GameOverLayer extends MyScene {
	public GameOverLayer() {
		
		init();
	}
	protected void init() {
		Admob.get().skShowInterstitialCocos();

		CCSprite sprBg = CCSprite.sprite("img/bg/failed_bg-ipad.png");
		sprBg.setPosition(384, 512);
		addChild(sprBg);

		GrowButton btnBack = GrowButton.buttonWithSpriteFileName("img/btn/btnBack-ipad.png", "img/btn/btnBack-ipad.png", this, "onBack");
		addChild(btnBack);
		btnBack.setPosition(240.00002f, 360);

		// replay button
		GrowButton btnReplay = GrowButton.buttonWithSpriteFileName("img/btn/btnReplay-ipad.png", "img/btn/btnReplay-ipad.png", this, "onReplay");
		btnReplay.setPosition(528, 360);
		addChild(btnReplay);

		// The score is read once when the layer is built, so later changes to g_nScore don't
		// update the label.
		CCLabel lblScore = CCLabel.makeLabel("Score " + SlingShotZombie.g_nScore, "Marker felt", 44);
		lblScore.setPosition(384, 520);
		lblScore.setColor(ccColor3B.ccYELLOW);

		addChild(lblScore);
	}
	public void onBack(Object sender) {
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, GameModeScene.scene()));
	}		
	public void onReplay(Object sender) {
		// This depends on GameScene.sharedInstance() still returning the scene being left, because
		// its mode is read before the replacement is built.
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, GameScene.scene(GameScene.sharedInstance().m_nGameMode)));
	}	
}
