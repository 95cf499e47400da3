// Stand-in for com.jalvovex.common.render.XPThemeHelper of the jalvovex widget library (served by no
// registry). Written from its caller (XPNavigationBarRenderer): getCurrent() names the operating
// system's XP colour scheme as Blue(1), Olive(2) or Silver(3).
package com.jalvovex.common.render;

public class XPThemeHelper {

	/** No XP visual style exists on the platforms this suite runs on: the default scheme, Blue. */
	public static int getCurrent() {
		return 1;
	}
}
