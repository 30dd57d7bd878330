/*
 * Binds the shared director to one surface view that fills the activity, so later code can reach
 * the activity through the director, and stops, restarts and ends the director's frames with the
 * activity's pause, resume and destroy.
 */
package com.galbenix.nodes;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

/**
 * Shows the cocos2d view full screen, 768x1024, and passes the activity's life on to the director.
 */
public class CocosActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CCGLSurfaceView view = new CCGLSurfaceView(this);
		setContentView(view);
		CCDirector.sharedDirector().attachInView(view);
		// Positions and touch conversion use this 768 by 1024 layout, whatever the view's pixel
		// size.
		CCDirector.sharedDirector().setScreenSize(768, 1024);
	}

	@Override
	protected void onPause() {
		super.onPause();
		CCDirector.sharedDirector().pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CCDirector.sharedDirector().resume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CCDirector.sharedDirector().end();
	}
}
