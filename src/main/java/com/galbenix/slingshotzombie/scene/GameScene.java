/*
 * Plays one level from a per-frame update that counts down the time race, spawns and moves
 * zombies, moves stones and resolves hits, while the touch handlers pull and launch stones from
 * the slingshot. Results are kept in SlingShotZombie's static fields. The pause, game-over and
 * success layers are added over this layer in its scene, and their presence halts play.
 */
package com.galbenix.slingshotzombie.scene;

import android.view.MotionEvent;

import com.davidalam.trump.zombie.R;
import com.galbenix.nodes.GrowButton;
import com.galbenix.nodes.MyScene;
import com.galbenix.slingshotzombie.SlingShotZombie;
import com.galbenix.slingshotzombie.SoundManager;
import com.galbenix.slingshotzombie.scene.game.GameOverLayer;
import com.galbenix.slingshotzombie.scene.game.GameSuccessLayer;
import com.galbenix.slingshotzombie.scene.game.PauseLayer;

import java.util.ArrayList;
import java.util.HashMap;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

/**
 * A level: zombies walk down to the slingshot, whose stones kill them. Overlays go over it in its scene.
 */
public class GameScene extends MyScene {
	private static final float SLING_X = 384, SLING_Y = 120;
	private static final float ZOMBIE_INTERVAL = 3, TIME_RACE = 20;	// seconds

	private static GameScene _sharedInstance;

	// game modes: 0 classic, 1 time race, 2 practice
	public int m_nGameMode;

	private final ArrayList<CCSprite> m_arrZombies = new ArrayList<>();
	private final HashMap<CCSprite, CGPoint> m_mapStones = new HashMap<>();	// stone -> velocity
	private CCSprite m_sprSlingshot;
	private CCSprite m_sprPulled;		// the stone held back in the slingshot, null when none
	private CCLabel m_lblScore;
	private CCLabel m_lblTime;
	/**
	 * Starts at 0, so the first update spawns a zombie at once, then one every ZOMBIE_INTERVAL
	 * seconds.
	 */
	private float m_fZombieTime;
	private float m_fTimeLeft = TIME_RACE;
	private int m_nKills;

	public static CCScene scene(int nGameMode) {
		CCScene scene = CCScene.node();
		GameScene layer = new GameScene(nGameMode);
		scene.addChild(layer);

		return scene;
	}

	public static GameScene sharedInstance() {
		return _sharedInstance;
	}

	public GameScene(int nGameMode) {
		_sharedInstance = this;
		m_nGameMode = nGameMode;
		init();
	}
	protected void init() {
		super.init();
		// Shared results are reset for every level, so a new one never starts already lost or won;
		// update's stone loop stops on g_bGameSuccess.
		SlingShotZombie.g_nScore = 0;
		SlingShotZombie.g_bGameOver = false;
		SlingShotZombie.g_bGameSuccess = false;

		CCSprite sprBg = CCSprite.sprite("img/bg/game_bg" + SlingShotZombie.g_nSelectedTheme + "-ipad.png");
		addChild(sprBg);
		sprBg.setPosition(384, 512);

		m_sprSlingshot = CCSprite.sprite("img/game/slingshot-ipad.png");
		addChild(m_sprSlingshot);
		m_sprSlingshot.setPosition(SLING_X, SLING_Y);

		m_lblScore = CCLabel.makeLabel("Score 0", "Marker felt", 44);
		addChild(m_lblScore);
		m_lblScore.setPosition(384, 980);
		m_lblScore.setColor(ccColor3B.ccYELLOW);

		if (m_nGameMode == 1) {
			m_lblTime = CCLabel.makeLabel("Time " + (int) TIME_RACE, "Marker felt", 44);
			addChild(m_lblTime);
			m_lblTime.setPosition(120, 980);
			m_lblTime.setColor(ccColor3B.ccYELLOW);
		}

		// pause button
		GrowButton btnPause = GrowButton.buttonWithSpriteFileName("img/btn/btnPause-ipad.png", "img/btn/btnPause-ipad.png", this, "onPause");
		addChild(btnPause);
		btnPause.setPosition(690, 980);

		setIsTouchEnabled(true);
		// update(float) is called each frame by name through reflection, so it must stay public
		// with that signature.
		schedule("update");
	}

	private boolean isCovered() {
		// The level is its scene's first child, so any overlay added by onPause, gameOver or kill
		// makes the count exceed one and freezes update and the slingshot.
		return getParent().getChildren().size() > 1;
	}

	public void update(float dt) {
		if (isCovered())
			return;

		if (m_lblTime != null) {
			m_fTimeLeft -= dt;
			// Rounded up: 19.2 s left shows Time 20, and Time 0 appears only once the time is out.
			m_lblTime.setString("Time " + (int) Math.ceil(m_fTimeLeft));
			if (m_fTimeLeft <= 0) {
				gameOver();
				return;
			}
		}

		m_fZombieTime -= dt;
		if (m_fZombieTime <= 0) {
			m_fZombieTime = ZOMBIE_INTERVAL;
			CCSprite sprZombie = CCSprite.sprite("img/game/zombie-ipad.png");
			addChild(sprZombie);
			sprZombie.setPosition(100 + (float) Math.random() * 568, 1024);
			m_arrZombies.add(sprZombie);
		}

		// Speed rises by 10 units a second per level. At level 0 it is 30, so a zombie needs about
		// 30 s to walk from 1024 down to SLING_Y; at level 2 it is 50.
		float fStep = (30 + 10 * SlingShotZombie.g_nLevel) * dt;
		for (CCSprite sprZombie : new ArrayList<>(m_arrZombies)) {
			CGPoint pt = sprZombie.getPosition();
			sprZombie.setPosition(pt.x, pt.y - fStep);
			if (pt.y - fStep > SLING_Y)
				continue;
			removeZombie(sprZombie);
			// in practice a zombie that gets through just goes
			if (m_nGameMode != 2) {
				gameOver();
				return;
			}
		}

		for (CCSprite sprStone : new ArrayList<>(m_mapStones.keySet())) {
			CGPoint pt = sprStone.getPosition(), v = m_mapStones.get(sprStone);
			// The += also leaves pt at the new position, which the hit test and bounds check below
			// use.
			sprStone.setPosition(pt.x += v.x * dt, pt.y += v.y * dt);
			CCSprite sprHit = zombieAt(pt);
			// A stone stays while it misses every zombie and is inside the 768 by 1024 layout;
			// otherwise it goes, killing at most the one zombie found.
			if (sprHit == null && pt.x >= 0 && pt.x <= 768 && pt.y >= 0 && pt.y <= 1024)
				continue;
			removeChild(sprStone, true);
			m_mapStones.remove(sprStone);
			if (sprHit != null)
				kill(sprHit);
			if (SlingShotZombie.g_bGameSuccess)
				return;
		}
	}

	private CCSprite zombieAt(CGPoint pt) {
		for (CCSprite sprZombie : m_arrZombies)
			if (isOn(sprZombie, sprZombie.getContentSize(), pt))
				return sprZombie;
		return null;
	}

	private void removeZombie(CCSprite sprZombie) {
		removeChild(sprZombie, true);
		m_arrZombies.remove(sprZombie);
	}

	private void kill(CCSprite sprZombie) {
		removeZombie(sprZombie);
		SoundManager.sharedSoundManager().playEffect(R.raw.zombie_die);
		SlingShotZombie.g_nScore++;
		m_lblScore.setString("Score " + SlingShotZombie.g_nScore);

		// the kills a level takes grow with the level
		if (++m_nKills < 3 + 2 * SlingShotZombie.g_nLevel)
			return;
		// Reached after 3 + 2 times level kills: 3 at level 0, 5 at level 1.
		SlingShotZombie.g_bGameSuccess = true;
		// From ANOTHER_THEME_LEVEL on, each clear unlocks one more theme and saves it at once. The
		// count stops at THEME_COUNT + 1, which unlocks all of themes 0 to THEME_COUNT.
		if (SlingShotZombie.g_nLevel >= SlingShotZombie.ANOTHER_THEME_LEVEL && SlingShotZombie.g_nAvailableThemeCount <= SlingShotZombie.THEME_COUNT) {
			SlingShotZombie.g_nAvailableThemeCount++;
			((SlingShotZombie) CCDirector.sharedDirector().getActivity()).saveSetting();
		}
		getParent().addChild(new GameSuccessLayer());
	}

	private void gameOver() {
		SlingShotZombie.g_bGameOver = true;
		getParent().addChild(new GameOverLayer());
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		CGPoint pt = touchPoint(event);
		// Only a touch that starts on the slingshot image, with nothing over the level, picks up a
		// stone. Returning false leaves m_sprPulled null, so move and end ignore the touch.
		if (isCovered() || !isOn(m_sprSlingshot, m_sprSlingshot.getContentSize(), pt))
			return false;
		m_sprPulled = CCSprite.sprite("img/game/stone-ipad.png");
		addChild(m_sprPulled);
		m_sprPulled.setPosition(pt.x, pt.y);
		SoundManager.sharedSoundManager().playEffect(R.raw.slingsho_streched);
		return true;
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		if (m_sprPulled == null)
			return false;
		// the stone stretches the band as it follows the finger
		CGPoint pt = touchPoint(event);
		m_sprPulled.setPosition(pt.x, pt.y);
		return true;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		// Reuses ccTouchesMoved to put the stone at the release point, and its false result to
		// ignore a touch that picked up no stone.
		if (!ccTouchesMoved(event))
			return false;
		// the stone flies away from the pull, faster the longer the pull
		CGPoint pt = m_sprPulled.getPosition();
		// Velocity is ten times the pull back from the sling point: released at (384, 20), 100
		// below it, the stone flies straight up at 1000 units a second.
		m_mapStones.put(m_sprPulled, CGPoint.ccp((SLING_X - pt.x) * 10, (SLING_Y - pt.y) * 10));
		m_sprPulled = null;
		SoundManager.sharedSoundManager().playEffect(R.raw.e_shoot);
		return true;
	}

	/**
	 * The pause button calls this by name through reflection, so its name and (Object) signature
	 * must stay; while the level is covered, a press adds no second overlay.
	 */
	public void onPause(Object sender) {
		if (!isCovered())
			getParent().addChild(new PauseLayer());
	}
}
