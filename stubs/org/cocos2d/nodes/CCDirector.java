// Stand-in for cocos2d-android's CCDirector: runs the scene, ticks the schedules of its nodes from
// a frame loop on the view's looper and hands touches to its touch-enabled layers. Renders nothing.
package org.cocos2d.nodes;

import android.app.Activity;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static final int FRAME_MS = 16;
	private static final CCDirector sharedDirector = new CCDirector();

	private CCGLSurfaceView view;
	private CGSize screenSize;
	private CCScene runningScene;
	private final Runnable frame = new Runnable() {
		public void run() {
			view.postDelayed(this, FRAME_MS);
			// Each frame passes a fixed 0.016 s, where the real director passes the time measured
			// since the last frame.
			for (CCNode node : nodes())
				node.tick(FRAME_MS / 1000f);
		}
	};

	public static CCDirector sharedDirector() {
		return sharedDirector;
	}

	public void attachInView(CCGLSurfaceView view) {
		this.view = view;
	}

	/** The size of the layout that positions are given in. */
	public void setScreenSize(float width, float height) {
		screenSize = CGSize.make(width, height);
	}

	public Activity getActivity() {
		return (Activity) view.getContext();
	}

	public void runWithScene(CCScene scene) {
		runningScene = scene;
	}

	public void replaceScene(CCScene scene) {
		// The fade is skipped and the incoming scene runs at once, where the real director plays
		// the transition first.
		runningScene = scene instanceof CCFadeTransition ? ((CCFadeTransition) scene).inScene : scene;
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	/** From the view's pixels, origin top-left, to the layout, origin bottom-left. */
	public CGPoint convertToGL(CGPoint point) {
		return CGPoint.ccp(point.x * screenSize.width / view.getWidth(),
				screenSize.height - point.y * screenSize.height / view.getHeight());
	}

	public void pause() {
		view.removeCallbacks(frame);
	}

	public void resume() {
		pause();
		view.postDelayed(frame, FRAME_MS);
	}

	public void end() {
		pause();
		runningScene = null;
	}

	public void dispatchTouch(MotionEvent event) {
		for (CCNode node : nodes()) {
			if (!(node instanceof CCLayer) || !((CCLayer) node).isTouchEnabled())
				continue;
			CCLayer layer = (CCLayer) node;
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				layer.ccTouchesBegan(event);
				break;
			case MotionEvent.ACTION_MOVE:
				layer.ccTouchesMoved(event);
				break;
			case MotionEvent.ACTION_UP:
				layer.ccTouchesEnded(event);
			}
		}
	}

	/** The running scene's nodes, taken before the frame or touch changes them. */
	private ArrayList<CCNode> nodes() {
		ArrayList<CCNode> nodes = new ArrayList<>();
		if (runningScene != null)
			((CCNode) runningScene).visit(nodes);
		return nodes;
	}
}
