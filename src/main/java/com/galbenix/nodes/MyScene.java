/*
 * Gives every screen a base layer whose constructors call init, plus the two helpers every hit
 * test goes through: touchPoint turns a raw event into layout coordinates, and isOn checks a point
 * against a node's centred, scaled box.
 */
package com.galbenix.nodes;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * The layer that every screen and overlay extends. Subclasses build themselves in init().
 */
public class MyScene extends CCLayer {
	protected void init() {
	}

	public static CGPoint touchPoint(MotionEvent event) {
		return CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
	}

	/**
	 * True when pt lies on an image of the given size centred on the node, as the node is scaled.
	 */
	public static boolean isOn(CCNode node, CGSize size, CGPoint pt) {
		CGPoint pos = node.getPosition();
		// Doubling the offsets avoids halving the size: a 100-wide image at x 384 and scale 1.2
		// accepts x from 324 to 444.
		return Math.abs(pt.x - pos.x) * 2 <= size.width * node.getScale() && Math.abs(pt.y - pos.y) * 2 <= size.height * node.getScale();
	}
}
