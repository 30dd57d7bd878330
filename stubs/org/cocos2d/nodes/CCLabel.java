// Stand-in for cocos2d-android's CCLabel: keeps its text and draws nothing.
package org.cocos2d.nodes;

import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode {
	private String string;

	public static CCLabel makeLabel(String string, String fontName, float fontSize) {
		CCLabel label = new CCLabel();
		label.string = string;
		return label;
	}

	public void setString(String string) {
		this.string = string;
	}

	/**
	 * The colour is ignored here; the real label tints its text with it.
	 */
	public void setColor(ccColor3B color) {
	}

	@Override
	public String toString() {
		return "CCLabel \"" + string + "\"";
	}
}
