// Stand-in for cocos2d-android's ccColor3B
package org.cocos2d.types;

public class ccColor3B {
	// nothing is drawn, so a colour holds no value
	public static final ccColor3B ccYELLOW = new ccColor3B();
}
