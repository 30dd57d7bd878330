/*
 * Which of its two sprites is a child is the button's only pressed state. ccTouchesBegan swaps in
 * the selected sprite and enlarges the layer; ccTouchesEnded reads that state, swaps back and may
 * call the handler. The handler is a public method taking one Object, found once by getMethod in
 * the constructor.
 */
package com.galbenix.nodes;

import android.view.MotionEvent;

import java.lang.reflect.Method;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;

/**
 * An image button. Pressed, it shows the selected image and grows; released on it, it shrinks
 * back and calls the target's public method selector(Object sender).
 */
public class GrowButton extends CCLayer {
	private final CCSprite m_sprNormal;
	private final CCSprite m_sprSelected;
	private final Object m_target;
	private final Method m_selector;

	public static GrowButton buttonWithSpriteFileName(String normal, String selected, Object target, String selector) {
		return new GrowButton(normal, selected, target, selector);
	}

	private GrowButton(String normal, String selected, Object target, String selector) {
		m_sprNormal = CCSprite.sprite(normal);
		m_sprSelected = CCSprite.sprite(selected);
		m_target = target;
		try {
			// Looked up now, so a wrong handler name fails even for a button never added.
			m_selector = target.getClass().getMethod(selector, Object.class);
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException(selector, e);
		}
		addChild(m_sprNormal);
		setIsTouchEnabled(true);
	}

	private boolean contains(MotionEvent event) {
		// Uses the normal image's size even while pressed; isOn multiplies it by the 1.2 scale, so
		// a pressed button answers over a wider area.
		return MyScene.isOn(this, m_sprNormal.getContentSize(), MyScene.touchPoint(event));
	}

	private void select(boolean bSelected) {
		removeChild(bSelected ? m_sprNormal : m_sprSelected, true);
		addChild(bSelected ? m_sprSelected : m_sprNormal);
		setScale(bSelected ? 1.2f : 1.0f);
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		if (!contains(event))
			return false;
		select(true);
		return true;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		// A release with no press on this button before it is ignored, since the selected sprite
		// has a parent only between the two.
		if (m_sprSelected.getParent() == null)
			return false;
		// Tested before select(false) resets the scale, so the release is judged on the same
		// enlarged area as the press.
		boolean bOnButton = contains(event);
		select(false);
		if (bOnButton) {
			try {
				m_selector.invoke(m_target, this);
			} catch (ReflectiveOperationException e) {
				// The handler's own exceptions land here too, because Method.invoke wraps them in
				// InvocationTargetException.
				throw new RuntimeException(e);
			}
		}
		return true;
	}

	@Override
	public String toString() {
		return "GrowButton " + m_selector.getName();
	}
}
