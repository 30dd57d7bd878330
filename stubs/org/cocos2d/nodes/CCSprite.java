// Stand-in for cocos2d-android's CCSprite: opens its image in the app's assets for its size, as a
// texture would load, and draws nothing.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.cocos2d.types.CGSize;

public class CCSprite extends CCNode {
	private final String path;

	public static CCSprite sprite(String path) {
		return new CCSprite(path);
	}

	protected CCSprite(String path) {
		this.path = path;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new RuntimeException(path, e);
		}
		contentSize = CGSize.make(options.outWidth, options.outHeight);
	}

	@Override
	public String toString() {
		return "CCSprite " + path;
	}
}
