package com.evratia.client.core;

import com.evratia.client.core.logging.Logging;
import com.evratia.client.core.logging.PluginLogManager;

import java.io.File;
import java.io.IOException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.preferences.ConfigurationScope;
import org.eclipse.core.runtime.preferences.DefaultScope;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.osgi.framework.BundleContext;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * Erweiterter Plugin für Client Plugins-Implementierungen
 * 
 * Hooks für splash screen, logmanager, preferences 
 *
 */
public abstract class AbstractPlugin
	extends Plugin
{
	/**
	 * Static log4j logger used for save errors; it does not depend on logManager, so it still
	 * works after the log manager has shut down.
	 */
	private static org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(AbstractPlugin.class);

	//eclipse dialog settings file 
	private static final String DIALOG_SETTINGS_FILE = "dialog_settings.xml"; //$NON-NLS-1$

	private Preferences configScope;
	private Preferences defaultScope;
	private Preferences instanceScope;
	private IPreferenceStore2 configPrefs;
	private IPreferenceStore2 instancePrefs;
	private IDialogSettings dialogSettings;	
	private PluginLogManager logManager;
	private OasisSplashHandler oasisSplashHandler;

	@Override
	public void stop(BundleContext context) throws Exception {
		// Preferences and dialog settings are written before the log manager shuts down and before
		// super.stop. Save errors of the caught kinds are only logged, so stop still continues.
		savePreferences();
		saveDialogSettings();

		// The log manager exists only after getLogger has been called once, so it can still be
		// null here.
		if(logManager!=null) logManager.shutdown();
		
		super.stop(context);
	}

	/**
	 * @return the preference store based on configuration scope for this
	 *         plugin, falling back to the default scope
	 */
	public synchronized IPreferenceStore2 getConfigurationPreferences(){
		
		// Built once per plugin. The default-scope node is shared with getPreferences, so both
		// stores fall back to the same default node for this bundle's symbolic name.
		if (configPrefs == null) {
			if(defaultScope == null){
				defaultScope = new DefaultScope().getNode(this.getBundle().getSymbolicName());
			}
			if(configScope == null){
				configScope = new ConfigurationScope().getNode(this.getBundle().getSymbolicName());
			}
		
			// Reads the configuration scope first and falls back to the default scope.
			configPrefs = new OasisPreferenceStore(configScope,defaultScope);
		}
		
		return configPrefs;
	}

	/**
	 * @return the preferences based on instance scope for this plugin,
	 *         falling back to the default scope
	 */
	public synchronized IPreferenceStore2 getPreferences(){
		
		if(instancePrefs == null){
			if(defaultScope == null){
				defaultScope = new DefaultScope().getNode(this.getBundle().getSymbolicName());
			}
			if(instanceScope == null){
				instanceScope = new InstanceScope().getNode(this.getBundle().getSymbolicName());
			}
			
			// Reads the instance scope first and falls back to the same default node as the
			// configuration store.
			instancePrefs = new OasisPreferenceStore(instanceScope,defaultScope);
		}
		
		return instancePrefs;
	}

	/**
	 * Loaded on first request only. If it is never requested, saveDialogSettings writes nothing on
	 * stop.
	 */
	public synchronized IDialogSettings getDialogSettings() {
		if (dialogSettings == null) {
			loadDialogSettings();
		}
		return dialogSettings;
	}	
		
	/**
	 * @param category
	 * @return the plugin's loggger based on category
	 */
	public Logger getLogger(String category){
		// Created on the first logger request and hooked into the plugin's Eclipse log at that
		// point.
		if(logManager==null){
			logManager = Logging.getLogManager(this.getBundle().getSymbolicName());
			logManager.hookPluginLog(this.getBundle().getSymbolicName(), getLog());
		}
		
		return logManager.getLogger(category);
	}
	
	/**
	* @param t
	* @return the plugin's loggger based on category
	*/
	public Logger getLogger(@SuppressWarnings("rawtypes") Class t){
		return getLogger(t.getName());
	}
	
	/**
	 * @return the splashHandler
	 */
	public OasisSplashHandler getSplashHandler() {
		return oasisSplashHandler;
	}
	
	/**
	 * @param splashHandler
	 */
	public void setSplashHandler(OasisSplashHandler splashHandler){
		this.oasisSplashHandler = splashHandler;
	}


	/**
	 * Dialog settings werden gespeichert
	 * 
	 */
	private void saveDialogSettings(){
		// Nothing to save if getDialogSettings was never called.
		if (dialogSettings == null)
			return;
		try
		{
			// call 'save' to store the dialog settings
			String filePath = (getStateLocation().append(DIALOG_SETTINGS_FILE).toOSString());
			dialogSettings.save(filePath);
		}
		catch (IOException e)
		{
			log.error(e);
		}
		catch (IllegalStateException e)
		{
			log.error(e);
		}
	}
	
	/**
	 * Lade dialog Settings
	 * 
	 */
	private void loadDialogSettings()
	{
		dialogSettings = new DialogSettings("Workbench"); //$NON-NLS-1$

		String filePath = (getStateLocation().append(DIALOG_SETTINGS_FILE).toOSString());
		// A missing file leaves empty "Workbench" settings, and the first save creates the file.
		if (!new File(filePath).exists())
			return;
		try
		{
			dialogSettings.load(filePath);            
		}
		catch (IOException e)
		{
			// load failed so ensure we have an empty settings
			dialogSettings = new DialogSettings("Workbench"); //$NON-NLS-1$
		}

	}
	
	/**
	 * Methode zum speichern der Einstellungen
	 */
	private void savePreferences() {
		try {
			// A scope is null until its getter has run, so only nodes that were used are flushed.
			// The default scope is never flushed.
			if (configScope != null) {
				this.configScope.flush();
			}
			if (instanceScope != null) {
				this.instanceScope.flush();
			}
		} catch (BackingStoreException ex) {
			log.error(ex);
		}
	}
	
}
