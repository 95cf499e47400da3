package com.evratia.client.imdg.preference;

/**
 * Interface for preferences used for IMDG Segregation
 */
public interface IImdgPreferences {
	/*
	 * Preference keys
	 */
	String IMDG_VERSION = "imdg.code.version"; //$NON-NLS-1$
	/**
	 * Defaults to YES in ImdgPreferenceInitializer; ImdgPreferencePage offers no editor for it.
	 */
	String CHECK_IMDG_SEGREGATION = "check.imdg.segregation"; //$NON-NLS-1$
}
