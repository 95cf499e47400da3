/*
 * Builds per-user paths for the application's settings: a home folder inside the user's home
 * directory, created on first request, and a properties file path inside that folder. Both values
 * are computed lazily and cached in static fields, so later calls return the same string.
 */
package com.evratia.client.common.util;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class PreferenceFolder {
	private static Log log = LogFactory.getLog(PreferenceFolder.class);
	private static String applicationHome;
	private static String preferenceFilePath;

	private PreferenceFolder() {
		super();
	}

	private static void checkDirectory(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			if (log.isInfoEnabled()) {
				log.info("Creating directory " + dir.getAbsolutePath()); //$NON-NLS-1$
			}
			dir.mkdirs();
		}
	}

	public static String getUserHomeDirectory() {
		return System.getProperty("user.home"); //$NON-NLS-1$
	}

	public static String getWorkDirectory() {
		return System.getProperty("user.dir"); //$NON-NLS-1$
	}

	/**
	 * With a user.home of /home/u, the first call gives /home/u/.oasis and creates that folder
	 * with mkdirs if it is absent. Later calls return the cached path without touching the disk.
	 */
	public static String getApplicationHomeDirectory() {
		if (applicationHome == null) {
			synchronized (PreferenceFolder.class) {
				StringBuffer buffer = new StringBuffer();
				buffer.append(getUserHomeDirectory());
				buffer.append(File.separator);
				buffer.append(".oasis"); //$NON-NLS-1$
				applicationHome = buffer.toString();
				if (log.isInfoEnabled()) {
					log.info("Application home dir - " + applicationHome); //$NON-NLS-1$
				}
				checkDirectory(applicationHome);
			}
		}
		return applicationHome;
	}

	/**
	 * Only the path is built here and the properties file itself is not created, though its parent
	 * folder is ensured through getApplicationHomeDirectory.
	 */
	public static String getPreferenceFilePath() {
		if (preferenceFilePath == null) {
			synchronized (PreferenceFolder.class) {
				StringBuffer buffer = new StringBuffer();
				buffer.append(getApplicationHomeDirectory());
				buffer.append(File.separator);
				buffer.append("preferences.properties"); //$NON-NLS-1$
				preferenceFilePath = buffer.toString();
				if (log.isInfoEnabled()) {
					log.info("Preference file path - " + preferenceFilePath); //$NON-NLS-1$
				}
			}
		}
		return preferenceFilePath;
	}
}
