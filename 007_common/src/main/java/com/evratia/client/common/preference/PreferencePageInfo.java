/*
 * A public-field holder describing a preference page: its id, label, icon and page class name.
 */
package com.evratia.client.common.preference;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * 
 * This class is PreferenceInfo.</br>
 * 
 */
public class PreferencePageInfo {
  public String id;
  public String label;
  public ImageDescriptor descriptor;
  public String pageClassName;
}
