/*
 * Implements ConfigDao by passing each call to one statement of the Config namespace through
 * Spring's SqlMapClientTemplate, which needs its SqlMapClient injected before first use.
 */
package com.evratia.dao;

import com.evratia.tos.config.Config;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class ConfigDaoImpl extends SqlMapClientDaoSupport implements ConfigDao {

	/**
	 * The setting with the id; null when there is none.
	 */
	public Config getConfig(String configId) throws DataAccessException {
		return (Config) getSqlMapClientTemplate().queryForObject("Config.selectConfig", configId);
	}

	public int updateConfigValue(Config config) throws DataAccessException {
		// Returns the iBATIS update count, so 0 means no row was changed.
		return getSqlMapClientTemplate().update("Config.updateConfigValue", config);
	}

	public void insertConfig(Config config) throws DataAccessException {
		getSqlMapClientTemplate().insert("Config.insertConfig", config);
	}
}
