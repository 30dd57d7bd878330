/*
 * Checks whole flows end to end with Play's helpers. A test launches the activity, taps layout
 * points, lets the frame clock run, then asserts on the topmost layer of the running scene,
 * SlingShotZombie's static state and the recorded sounds and ad requests. Tap points are where
 * buttons lie, e.g. y 280 on the title is Play.
 */
package com.galbenix.slingshotzombie;

import static com.galbenix.slingshotzombie.Play.*;
import static com.galbenix.slingshotzombie.SlingShotZombie.*;
import static org.junit.Assert.*;

import com.davidalam.trump.zombie.R;
import com.galbenix.slingshotzombie.scene.*;
import com.galbenix.slingshotzombie.scene.game.*;
import com.google.admob.integration.libs.Admob;

import java.util.List;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlingShotZombieTest {
	SoundEngine sound = SoundEngine.sharedEngine();

	/**
	 * The last child of the running scene: the overlay when one is up, otherwise the screen's own
	 * layer.
	 */
	static CCNode top() {
		List<CCNode> layers = CCDirector.sharedDirector().getRunningScene().getChildren();
		return layers.get(layers.size() - 1);
	}

	/**
	 * Waits out the 2 s logo and taps Play. It then picks a mode by its button's y (512 classic,
	 * 405 time race, 298 practice, as the tests show) and then theme 0 at y 512.
	 */
	static GameScene play(float modeY) {
		launch();
		idle(3);
		tap(384, 280);
		tap(384, modeY);
		tap(384, 512);
		return GameScene.sharedInstance();
	}

	static CCNode oldestZombie() {
		// The first child whose text names a zombie image; children keep the order they were added
		// in, so this is the oldest zombie.
		return GameScene.sharedInstance().getChildren().stream().filter(n -> n.toString().contains("zombie")).findFirst().get();
	}

	static void shoot() {
		idle(3);
		CGPoint z = oldestZombie().getPosition();
		// d scales the zombie's offset from the sling point to length 100: a zombie at (384, 920)
		// gives d = 8 and a drag to (384, 20), launching the stone toward it at 1000 units a
		// second.
		float d = (float) Math.hypot(z.x - 384, z.y - 120) / 100;
		drag(384, 120, 384 - (z.x - 384) / d, 120 - (z.y - 120) / d);
		idle(1);
	}

	@Test
	public void launchShowsLogoThenTitleWithMusic() {
		launch();
		assertTrue(top() instanceof LogoScene);
		idle(3);
		assertTrue(top() instanceof TitleScene);
		assertEquals(R.raw.bgm, (int) sound.music);
		assertTrue(sound.loop);
	}

	@Test
	public void playOpensModeSelectionAndMenuLeadsBack() {
		launch();
		idle(3);
		// Set to 2 to show that entering mode selection resets the level, alongside one
		// interstitial request.
		g_nLevel = 2;
		int ads = Admob.get().interstitialsRequested;
		tap(384, 280);
		assertTrue(top() instanceof GameModeScene);
		assertEquals(ads + 1, Admob.get().interstitialsRequested);
		assertEquals(0, g_nLevel);
		tap(384, 192);
		assertTrue(top() instanceof TitleScene);
	}

	@Test
	public void settingsSavedOnDestroyLoadAtNextLaunch() {
		launch();
		m_bEffect = 0;
		g_nAvailableThemeCount = 2;
		controller.pause().stop().destroy();
		m_bEffect = g_nAvailableThemeCount = 1;
		launch();
		assertEquals(0, m_bEffect);
		assertEquals(2, g_nAvailableThemeCount);
	}

	@Test
	public void pauseSilencesAndResumeRestoresMusic() {
		launch();
		controller.pause();
		assertEquals(0, sound.volume, 0);
		controller.resume();
		assertEquals(1, sound.volume, 0);
		m_bBGM = 0;
		controller.pause().stop().destroy();
		launch();
		assertEquals(0, sound.volume, 0);
		controller.pause().resume();
		assertEquals(0, sound.volume, 0);
	}

	@Test
	public void lockedThemeDoesNothingAndBackReturns() {
		launch();
		idle(3);
		tap(384, 280);
		// 298 picks practice, and 405 is theme 1, locked while only one theme is available.
		tap(384, 298);
		tap(384, 405);
		assertTrue(top() instanceof ThemeSelectScene);
		tap(384, 192);
		assertTrue(top() instanceof GameModeScene);
		tap(384, 298);
		g_nAvailableThemeCount = 2;
		tap(384, 405);
		assertEquals(1, g_nSelectedTheme);
		assertEquals(2, GameScene.sharedInstance().m_nGameMode);
	}

	@Test
	public void stoneKillsAndClassicZombieThroughEndsGame() {
		GameScene game = play(512);
		sound.effects.clear();
		shoot();
		assertEquals(1, g_nScore);
		assertEquals(List.of(R.raw.slingsho_streched, R.raw.e_shoot, R.raw.zombie_die), sound.effects);
		// At level 0 a zombie needs about 30 s to reach the slingshot, so within 30 more seconds
		// one gets through.
		idle(30);
		assertTrue(g_bGameOver);
		assertTrue(top() instanceof GameOverLayer);
		assertTrue(top().getChildren().toString().contains("Score 1"));
		tap(528, 360);
		assertNotSame(game, top());
		assertEquals(0, GameScene.sharedInstance().m_nGameMode);
	}

	@Test
	public void clearingLevelsRaisesLevelAndOpensTheme() {
		play(512);
		for (int i = 0; i < 3; i++)
			shoot();
		assertTrue(top() instanceof GameSuccessLayer);
		assertEquals(1, g_nAvailableThemeCount);
		// The success overlay's next-level button; the asserts show it raises g_nLevel to 1, where
		// five kills are needed.
		tap(492, 360);
		assertEquals(1, g_nLevel);
		assertEquals(0, GameScene.sharedInstance().m_nGameMode);
		for (int i = 0; i < 5; i++)
			shoot();
		assertTrue(g_bGameSuccess);
		assertEquals(2, controller.get().getSharedPreferences("setting", 0).getInt("g_nAvailableThemeCount", 1));
	}

	@Test
	public void timeRaceThemeZeroStartsGameThatEndsAtZero() {
		GameScene game = play(405);
		assertSame(game, top());
		assertEquals(1, game.m_nGameMode);
		assertEquals(0, g_nSelectedTheme);
		// The 20 s race has not run out at 19 s but has by 21 s.
		idle(19);
		assertFalse(g_bGameOver);
		idle(2);
		assertTrue(top() instanceof GameOverLayer);
	}

	@Test
	public void practiceLosesNothing() {
		play(298);
		// 40 s is well past the 30 s a zombie needs to walk down, so several get through without
		// ending the game.
		idle(40);
		assertFalse(g_bGameOver);
		assertTrue(top() instanceof GameScene);
	}

	@Test
	public void pauseFreezesAndResumeGoesOn() {
		play(512);
		idle(1);
		CCNode zombie = oldestZombie();
		tap(690, 980);
		float y = zombie.getPosition().y;
		idle(2);
		assertEquals(y, zombie.getPosition().y, 0);
		tap(384, 554);
		idle(1);
		assertTrue(zombie.getPosition().y < y);
		tap(690, 980);
		tap(384, 384);
		assertTrue(top() instanceof TitleScene);
	}
}
