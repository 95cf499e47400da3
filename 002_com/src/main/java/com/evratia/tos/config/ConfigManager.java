package com.evratia.tos.config;

/**
 * The TOS settings ("configManager", table CDS_CONFIG) the define program reads and changes.
 */
public interface ConfigManager {

	/** The setting with the id, or null when there is none. */
	Config getConfig(String configId);

	/** Stores the value of the setting with the id. */
	void changeValue(String configId, String value);
}
