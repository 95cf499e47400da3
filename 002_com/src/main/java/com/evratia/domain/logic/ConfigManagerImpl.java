/*
 * Reads a setting through the DAO and writes a value by update-then-insert; configDao must be
 * injected through its setter before either method runs, or the calls throw NullPointerException.
 */
package com.evratia.domain.logic;

import com.evratia.dao.ConfigDao;
import com.evratia.tos.config.Config;
import com.evratia.tos.config.ConfigManager;

import org.springframework.dao.DataAccessException;

/**
 * The TOS settings ("configManager") the define program reads: one setting by its id, and the
 * change of its value (a setting not stored yet is added).
 */
public class ConfigManagerImpl implements ConfigManager {

	private ConfigDao configDao;

	public void setConfigDao(ConfigDao configDao) {
		this.configDao = configDao;
	}

	public Config getConfig(String configId) throws DataAccessException {
		return configDao.getConfig(configId);
	}

	public void changeValue(String configId, String value) throws DataAccessException {
		Config config = new Config();
		config.setConfigId(configId);
		config.setValue(value);
		// Zero rows updated means the id is not stored yet, so a new id gets an insert; otherwise
		// nothing more is done.
		if (configDao.updateConfigValue(config) == 0) {
			configDao.insertConfig(config);
		}
	}
}
