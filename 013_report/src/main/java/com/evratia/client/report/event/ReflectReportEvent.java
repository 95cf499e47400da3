/*
 * Keeps a static list of listeners; refrectRdr and refrectTdr call the matching callback on each
 * in the order they were added.
 */
package com.evratia.client.report.event;

import java.util.ArrayList;

public class ReflectReportEvent {
	private static ArrayList children = new ArrayList();

	/**
	 * Duplicates are kept and notified twice; remove drops the first match.
	 */
	public static void setReportListener(final IReflectReportListener listener) {
		children.add(listener);
	}

	public static void removeReportListener(final IReflectReportListener listener) {
		children.remove(listener);
	}
	
	public static void refrectRdr() {

		for (int i = 0; i < children.size(); i++) {
			((IReflectReportListener) children.get(i)).reflectRdrReport();
		}
	}
	
	public static void refrectTdr() {

		for (int i = 0; i < children.size(); i++) {
			((IReflectReportListener) children.get(i)).reflectTdrReport();
		}
	}
}
