package com.galbenix.nodes;

import org.cocos2d.layers.CCLayer;

/**
 * The layer that every screen and overlay extends. Subclasses build themselves in init().
 */
public class MyScene extends CCLayer {
	protected void init() {
	}
}
