// Stand-in for cocos2d-android's CCFadeTransition: nothing fades; the director shows the scene
// inside at once.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;

public class CCFadeTransition extends CCScene {
	public CCScene inScene;

	/**
	 * The duration is ignored here, unlike cocos2d, which fades over it.
	 */
	public static CCFadeTransition transition(float duration, CCScene scene) {
		CCFadeTransition transition = new CCFadeTransition();
		transition.inScene = scene;
		return transition;
	}
}
