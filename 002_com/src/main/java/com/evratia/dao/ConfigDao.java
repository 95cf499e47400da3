/*
 * Declares reading a Config by id, updating it and inserting it; failures surface as Spring's
 * unchecked DataAccessException.
 */
package com.evratia.dao;

import com.evratia.tos.config.Config;

import org.springframework.dao.DataAccessException;

/**
 * Access to the TOS settings (table CDS_CONFIG). updateConfigValue returns the rows changed.
 */
public interface ConfigDao {

	public Config getConfig(String configId) throws DataAccessException;

	public int updateConfigValue(Config config) throws DataAccessException;

	public void insertConfig(Config config) throws DataAccessException;
}
