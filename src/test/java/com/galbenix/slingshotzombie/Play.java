/*
 * Drives the app headless under Robolectric. launch builds and starts the activity, touch turns
 * layout coordinates into view pixels for the surface view, idle advances the looper clock that
 * runs the director's frames, and printScreen dumps the running scene tree and the sound engine's
 * state. The play test reads commands from standard input; main runs that test through JUnit and
 * exits with its result.
 */
package com.galbenix.slingshotzombie;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.Duration;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: plays typed lines on SlingShotZombie and prints the screen after each. Tests use it too.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	/**
	 * Set by launch; touch and name read the activity from it, so launch must run first.
	 */
	static ActivityController<SlingShotZombie> controller;

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Play.class);
		result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	static void launch() {
		controller = Robolectric.buildActivity(SlingShotZombie.class).setup();
	}

	/** A touch on the activity's view at a point of the layout. */
	static void touch(int action, float x, float y) {
		View view = ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
		// Undoes convertToGL by flipping the layout's bottom-left y to the view's top-left and
		// scaling both axes, so layout (384, 980) on a 768 by 1024 view is pixel (384, 44).
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 768, (1024 - y) * view.getHeight() / 1024, 0));
	}

	static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	static void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		touch(MotionEvent.ACTION_MOVE, x2, y2);
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	/** Lets the clock run, and the frame loop with it. */
	static void idle(float seconds) {
		// idleFor runs every posted task that comes due, and each frame reposts itself 16 ms on,
		// so one second runs about 62 frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	static void print(CCNode node, String indent) {
		CGPoint pt = node.getPosition();
		System.out.println(indent + node + " (" + Math.round(pt.x) + ", " + Math.round(pt.y) + ")");
		for (CCNode child : node.getChildren())
			print(child, indent + "  ");
	}

	static void printScreen() {
		print(CCDirector.sharedDirector().getRunningScene(), "");
		SoundEngine sound = SoundEngine.sharedEngine();
		System.out.println("music " + name(sound.music) + " loop " + sound.loop + " volume " + sound.volume);
		String effects = "effects";
		for (int effect : sound.effects)
			effects += " " + name(effect);
		// Cleared so each screen lists only the effects of the last command.
		sound.effects.clear();
		System.out.println(effects + "\n");
	}

	static String name(Integer resId) {
		return resId == null ? "none" : controller.get().getResources().getResourceEntryName(resId);
	}

	@Test
	public void play() throws IOException {
		launch();
		printScreen();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			// words[0] is the command and the rest are numbers, so "drag 384 120 384 20" fills
			// n[1] to n[4]; a word that is not a number throws.
			String[] words = line.trim().split("\\s+");
			float[] n = new float[words.length];
			for (int i = 1; i < words.length; i++)
				n[i] = Float.parseFloat(words[i]);
			System.out.println("> " + line);
			switch (words[0]) {
			case "tap": tap(n[1], n[2]); break;
			case "drag": drag(n[1], n[2], n[3], n[4]); break;
			case "wait": idle(n[1]); break;
			case "pause": controller.pause(); break;
			case "resume": controller.resume(); break;
			case "restart": controller.pause().stop().destroy(); launch(); break;
			// An unknown command only prints ?, but a known one that is missing numbers throws.
			default: System.out.println("?");
			}
			printScreen();
		}
	}
}
