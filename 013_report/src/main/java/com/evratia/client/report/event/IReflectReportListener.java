/*
 * Callbacks that ReflectReportEvent calls on registered listeners, one per report kind.
 */
package com.evratia.client.report.event;

public interface IReflectReportListener {
	public void reflectTdrReport();
	public void reflectRdrReport();
}
