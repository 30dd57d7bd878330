// Stand-in for cocos2d-android's CCDirector: runs the scene, ticks the schedules of its nodes from
// a frame loop on the main looper and hands touches to its touch-enabled layers. Renders nothing.
// Only the members this project calls.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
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
	private Handler handler;
	private final Runnable frame = new Runnable() {
		public void run() {
			handler.postDelayed(this, FRAME_MS);
			for (CCNode node : nodes())
				node.tick(FRAME_MS / 1000f);
		}
	};

	public static CCDirector sharedDirector() {
		return sharedDirector;
	}

	public void attachInView(CCGLSurfaceView view) {
		this.view = view;
		handler = new Handler(Looper.getMainLooper());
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
		handler.removeCallbacks(frame);
	}

	public void resume() {
		handler.removeCallbacks(frame);
		handler.postDelayed(frame, FRAME_MS);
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

	/** The nodes of the running scene as they stand before anything in this frame or touch changes them. */
	private ArrayList<CCNode> nodes() {
		ArrayList<CCNode> nodes = new ArrayList<>();
		if (runningScene != null)
			((CCNode) runningScene).visit(nodes);
		return nodes;
	}
}
