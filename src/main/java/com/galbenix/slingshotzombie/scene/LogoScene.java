/*
 * Centres the logo and arms a two-second schedule whose single firing fades, over 0.7 s, to the
 * title scene.
 */
package com.galbenix.slingshotzombie.scene;

import com.galbenix.nodes.MyScene;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;

/**
 * The logo, shown for two seconds before the title.
 */
public class LogoScene extends MyScene {

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		LogoScene layer = new LogoScene();
		scene.addChild(layer);

		return scene;
	}

	public LogoScene() {
		init();
	}
	protected void init() {
		super.init();

		CCSprite sprLogo = CCSprite.sprite("img/bg/logo-ipad.png");
		addChild(sprLogo);
		sprLogo.setPosition(384, 512);

		schedule("onTitle", 2.0f);
	}

	public void onTitle(float dt) {
		// Intervals repeat, so without this onTitle would replace the scene again every two
		// seconds.
		unschedule("onTitle");
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, TitleScene.scene()));
	}
}
