package com.evratia.tos.config;

/**
 * The TOS server's settings service ("configManager"): one setting by its id.
 */
public interface ConfigManager {

	/** The setting with the id, or null when the server has none. */
	Config getConfig(String configId);

	/** Stores the value of the setting with the id. */
	void changeValue(String configId, String value);
}
