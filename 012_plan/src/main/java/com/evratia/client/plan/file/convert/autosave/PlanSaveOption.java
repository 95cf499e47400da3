/*
 * Base of the auto-save targets: a fixed path, shown in the saver's status message, plus a save
 * that each subclass writes.
 */
package com.evratia.client.plan.file.convert.autosave;

/**
 * How the auto saver writes the open plan: the target file and the save that writes it.
 */
public abstract class PlanSaveOption {

	protected final String path;

	protected PlanSaveOption(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	/** Writes the open plan to the option's file. */
	public abstract void save();
}
