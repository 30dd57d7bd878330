// Stand-in for cocos2d-android's CCNode: a tree of positioned nodes with scheduled selectors;
// it draws nothing.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCNode {
	private final ArrayList<CCNode> children = new ArrayList<>();
	private CCNode parent;
	private float x, y, scale = 1;
	private int tag;
	protected CGSize contentSize = CGSize.make(0, 0);
	// selector -> {interval, time since its last call}
	private final HashMap<String, float[]> schedules = new HashMap<>();

	public void addChild(CCNode child) {
		children.add(child);
		child.parent = this;
	}

	public void removeChild(CCNode child, boolean cleanup) {
		if (children.remove(child)) {
			child.parent = null;
			// Only the child's own schedules are cleared, where the real cleanup also stops its
			// actions and recurses into its children.
			if (cleanup)
				child.schedules.clear();
		}
	}

	public void removeFromParentAndCleanup(boolean cleanup) {
		if (parent != null)
			parent.removeChild(this, cleanup);
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public CCNode getParent() {
		return parent;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public CGPoint getPosition() {
		return CGPoint.ccp(x, y);
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getScale() {
		return scale;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}

	public CGSize getContentSize() {
		return contentSize;
	}

	// calls the public method selector(float dt) every frame, or every interval seconds
	public void schedule(String selector) {
		schedule(selector, 0);
	}

	public void schedule(String selector, float interval) {
		schedules.put(selector, new float[] {interval, 0});
	}

	public void unschedule(String selector) {
		schedules.remove(selector);
	}

	/** Adds this node and all below it to nodes, parents before children. */
	void visit(List<CCNode> nodes) {
		nodes.add(this);
		for (CCNode child : children)
			child.visit(nodes);
	}

	void tick(float dt) {
		for (String selector : new ArrayList<>(schedules.keySet())) {
			float[] schedule = schedules.get(selector);
			if (schedule == null || (schedule[1] += dt) < schedule[0])
				continue;
			try {
				getClass().getMethod(selector, float.class).invoke(this, schedule[1]);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(selector, e);
			}
			schedule[1] = 0;
		}
	}

	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}
