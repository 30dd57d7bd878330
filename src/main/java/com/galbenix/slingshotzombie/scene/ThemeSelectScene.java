/*
 * Builds one button per theme index plus a back button, all calling handlers on this layer by
 * name. onTheme takes the pressed button's tag as the theme, ignores locked ones, and starts a
 * GameScene in the mode passed in from mode selection.
 */
package com.galbenix.slingshotzombie.scene;

import com.galbenix.nodes.GrowButton;
import com.galbenix.nodes.MyScene;
import com.galbenix.slingshotzombie.SlingShotZombie;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;

/**
 * Theme selection: themes 0 to THEME_COUNT, those from g_nAvailableThemeCount on locked.
 */
public class ThemeSelectScene extends MyScene {
	private final int m_nGameMode;

	public static CCScene scene(int nGameMode) {
		CCScene scene = CCScene.node();
		ThemeSelectScene layer = new ThemeSelectScene(nGameMode);
		scene.addChild(layer);

		return scene;
	}

	public ThemeSelectScene(int nGameMode) {
		m_nGameMode = nGameMode;
		init();
	}
	protected void init() {
		super.init();

		CCSprite sprBg = CCSprite.sprite("img/bg/mainmenu_bg-ipad.png");
		addChild(sprBg);
		sprBg.setPosition(384, 512);

		// the tag is the theme
		for (int i = 0; i <= SlingShotZombie.THEME_COUNT; i++) {
			// A locked theme still gets a button and a tag, so onTheme must refuse it itself.
			String file = i < SlingShotZombie.g_nAvailableThemeCount ? "img/btn/btnTheme" + i + "-ipad.png" : "img/btn/btnLocked-ipad.png";
			GrowButton btnTheme = GrowButton.buttonWithSpriteFileName(file, file, this, "onTheme");
			btnTheme.setTag(i);
			addChild(btnTheme);
			// Theme 0 sits at y 512, theme 1 at 405 and theme 2 at 298, each 107 below the last.
			btnTheme.setPosition(384, 512 - 107 * i);
		}

		// back button
		GrowButton btnBack = GrowButton.buttonWithSpriteFileName("img/btn/btnBack-ipad.png", "img/btn/btnBack-ipad.png", this, "onBack");
		addChild(btnBack);
		btnBack.setPosition(384, 192);
	}

	public void onTheme(Object sender) {
		int nTheme = ((GrowButton) sender).getTag();
		// a locked theme does nothing
		if (nTheme >= SlingShotZombie.g_nAvailableThemeCount)
			return;
		// Read by GameScene.init to pick the background.
		SlingShotZombie.g_nSelectedTheme = nTheme;
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, GameScene.scene(m_nGameMode)));
	}
	public void onBack(Object sender) {
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, GameModeScene.scene()));
	}
}
