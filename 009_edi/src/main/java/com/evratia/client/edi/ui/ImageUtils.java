/*
 * Registers the plugin's toolbar and table icons in one shared JFace image registry, keyed by
 * string constants, so actions and views can look up a descriptor by key instead of loading files
 * themselves. The static block fills the registry the first time the class is used. Most keys are
 * also the bundle-relative path of the image. The checked, unchecked and left-arrow keys are plain
 * names, and their paths are given where they are registered.
 */
package com.evratia.client.edi.ui;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class ImageUtils 
{	
	/**
	 * Path keys: each value is both the registry key and the image path inside the plugin bundle.
	 */
	public static final String IMG_REFRESH = "images/refresh.gif";
	public static final String IMG_IMPORT = "images/import.gif";
	public static final String IMG_EXPORT = "images/export.gif";
	public static final String IMG_EXPORT_ODF = "images/editmode.gif";
	public static final String IMG_VALIDATE = "images/status_ok.gif";
	public static final String IMG_OPEN_PLAN = "images/savedplan.gif";
	public static final String IMG_VIEW_LOG = "images/personalizing.gif";
	public static final String IMG_EMAIL = "images/outlook_express.gif";
	public static final String IMG_FTP = "images/ftp.gif";
	
	public static final String IMG_EDIT_MODE = "images/editmode.gif";
	public static final String IMG_ROW_ADD = "images/plus.gif";
	public static final String IMG_ROW_DEL = "images/minus.gif";
	public static final String IMG_CLOSE_BUTTON = "images/close.gif";
	
	/**
	 * Name-only keys with no path in them; the static block pairs each one with its own image
	 * file.
	 */
	public static final String IMG_CHECKED = "checked";
	public static final String IMG_UNCHECKED = "unchecked";
	
	public static final String IMG_LEFT_ARROW = "leftarrow";
	
	/**
	 * image registry
	 */
	public static ImageRegistry imageRegistry = new ImageRegistry();
	
	static{
		// Bundle id passed to imageDescriptorFromPlugin, which resolves the relative image paths
		// inside that plugin.
		final String PLUGIN_ID = "com.evratia.client.edi";
		imageRegistry.put(IMG_VIEW_LOG
				, AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, IMG_VIEW_LOG));
		imageRegistry.put(IMG_REFRESH
				, AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, IMG_REFRESH));
		imageRegistry.put(IMG_IMPORT
				, AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, IMG_IMPORT));
		imageRegistry.put(IMG_EXPORT
				, AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, IMG_EXPORT));
		imageRegistry.put(IMG_EXPORT_ODF
				, AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, IMG_EXPORT_ODF));		
		imageRegistry.put(IMG_VALIDATE
				, AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, IMG_VALIDATE));
		imageRegistry.put(IMG_OPEN_PLAN
				, AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, IMG_OPEN_PLAN));
		imageRegistry.put(IMG_EMAIL
				, AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, IMG_EMAIL));
		imageRegistry.put(IMG_FTP
				, AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, IMG_FTP));
		imageRegistry.put(IMG_EDIT_MODE
				, AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, IMG_EDIT_MODE));
		imageRegistry.put(IMG_ROW_ADD
				, AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, IMG_ROW_ADD));
		imageRegistry.put(IMG_ROW_DEL
				, AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, IMG_ROW_DEL));
		imageRegistry.put(IMG_CLOSE_BUTTON
				, AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, IMG_CLOSE_BUTTON));
		
		// These three keys are not paths, so the image file is written out here instead of reusing
		// the key.
		imageRegistry.put(IMG_CHECKED
				, AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, "images/checked.gif"));
		imageRegistry.put(IMG_UNCHECKED
				, AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, "images/unchecked.gif"));
		
		imageRegistry.put(IMG_LEFT_ARROW
				, AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, "images/leftarrow.gif"));
	}
}
