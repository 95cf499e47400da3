// Stand-in for com.jalvovex.common.utils.LicenseMgr, the licence check of the jalvovex widget library
// (served by no registry). Written from its one caller (NavigationBar's constructor): it never finds
// a licence; the caller ignores the answer and the widget goes on unlicensed.
package com.jalvovex.common.utils;

import org.eclipse.swt.widgets.Display;

public class LicenseMgr {

	/** @return whether a licence was found: never. */
	public static boolean check(Display display) {
		return false;
	}
}
