/*
 * Declares a single no-argument callback, executeUpdate, that implementers run when asked.
 */
package com.evratia.client.define.view.help;

public interface IUpdatable {
	public void executeUpdate();
}
