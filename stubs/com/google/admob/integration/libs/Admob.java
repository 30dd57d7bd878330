// Stand-in for the Admob ad service: shows no ads, only counts the interstitials requested.
package com.google.admob.integration.libs;

import android.app.Activity;

public class Admob {
	private static final Admob admob = new Admob();

	public int interstitialsRequested;

	public static Admob get() {
		return admob;
	}

	public void initCocos(Activity activity) {
	}

	public void skShowInterstitialCocos() {
		interstitialsRequested++;
	}
}
