/*
 * Resolves a setting by key: first the system property, then client.properties loaded once from
 * the class's package. A key found in neither gives null.
 */
package com.evratia.client.core.config;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Settings of the client from client.properties beside this class; a system property of the
 * same name takes priority.
 */
public class ClientConfig {

	private static Logger log = Logger.getLogger(ClientConfig.class);

	private static Properties props;

	private ClientConfig() {
	}

	public static synchronized String getValue(String key) {
		// Checked on every call, so a system property set later still wins.
		String value = System.getProperty(key);
		if (value != null) {
			return value;
		}
		// Loaded lazily on first use and only once. The synchronized method keeps two threads from
		// loading it at the same time.
		if (props == null) {
			props = new Properties();
			try {
				InputStream in = ClientConfig.class.getResourceAsStream("client.properties");
				// If the file is absent, props stays empty, so only system properties can supply
				// values.
				if (in != null) {
					props.load(in);
					in.close();
				}
			} catch (Exception e) {
				// After a load failure, props is already non-null, so the load is not retried.
				log.error(e);
			}
		}
		return props.getProperty(key);
	}
}
