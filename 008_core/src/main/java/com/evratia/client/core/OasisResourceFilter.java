/*
 * Decides by file name whether a resource is accepted. It rejects ".", ".project" and any name
 * matching one of the case-insensitive wildcard patterns listed, one per line, in the
 * hidden-resources preference. The constructor registers the filter as a listener on the store and
 * loads the patterns; a later change to that preference rebuilds them, and dispose unregisters the
 * listener.
 */
package com.evratia.client.core;

import org.eclipse.core.text.StringMatcher;

import java.util.HashMap;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * Resources die in den Eclipse properties in hidden gesetzt wurden
 * 
 *
 */
public class OasisResourceFilter implements IResourceFilter,
		IPropertyChangeListener {

	/**
	 * Keyed by pattern text, so a repeated line yields a single matcher.
	 */
	private HashMap<String, StringMatcher> hiddenResources;
	private IPreferenceStore prefs;

	/**
	 * @param prefs
	 */
	public OasisResourceFilter(IPreferenceStore prefs) {
		this.prefs = prefs;
		prefs.addPropertyChangeListener(this);
		this.hiddenResources = new HashMap<String, StringMatcher>();
		load();
	}
	
	/**
	 * dispose listener
	 */
	public void dispose(){
		this.prefs.removePropertyChangeListener(this);
	}

	/**
	 * Neue Resourcen
	 * @param resource
	 * @return false for '.', '.project' and hidden resources, otherwise true
	 */
	public boolean accept(IResource resource) {

		String filename = resource.getName();

		if ((filename.length() == 1) && (filename.charAt(0) == '.')) {
			return false;
		}

		if (".project".equals(filename)) {
			return false;
		}

		for (StringMatcher match : this.hiddenResources.values()) {
			if (match.match(filename)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * lese die resources
	 */
	private void load() {
		// Cleared first so that patterns deleted from the preference stop applying.
		this.hiddenResources.clear();

		String resources = this.prefs
				.getString(CorePreferenceConstants.HIDDEN_RESOURCES);
		// Skips the split, which would otherwise produce one empty pattern.
		if ("".equals(resources)) {
			return;
		}
		String[] lines = resources.split("\n");
		for (String line : lines) {
			// Case is ignored and wildcards are active, so "*.bak" rejects "Old.BAK" and "CVS"
			// also rejects "cvs".
			this.hiddenResources.put(line, new StringMatcher(line, true, false));
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse.jface.util.PropertyChangeEvent)
	 */
	@Override
	public void propertyChange(PropertyChangeEvent e) {
		// Other property changes leave the matchers untouched.
		if (CorePreferenceConstants.HIDDEN_RESOURCES.equals(e.getProperty())) {
			load();
		}
	}

}
