/*
 * Declares two callbacks, reflashEvent and addEvent, each taking one untyped Object argument.
 */
package com.evratia.client.report.trdr.inter;

public interface IViewerListener {
	public void reflashEvent(Object obj);
	public void addEvent(Object obj);
}
