/*
 * Creates the shared fonts once, at class load, through ResourceManager.getFont with a face name,
 * point size and SWT style flag. The names give each font's role and the arguments give its look;
 * for example, BAY_NO is Arial 12 bold and ROW_NO is Arial 8 bold.
 */
package com.evratia.client.define.common.constant;

import com.evratia.client.widget.ResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;

public class ResourceFont {
	public final static Font NOMAL_NONE = ResourceManager.getFont("Arial", 10, SWT.NONE);
	public final static Font NOMAL_BOLD = ResourceManager.getFont("Arial", 10, SWT.BOLD);
	public final static Font NOMAL_NONE_12 = ResourceManager.getFont("Arial", 12, SWT.NONE);
	public final static Font NOMAL_NONE_13 = ResourceManager.getFont("Arial", 13, SWT.NONE);	
	public final static Font NOMAL_COURIER = ResourceManager.getFont("Courier New", 9, SWT.NONE);	
	public final static Font BAY_NO	    = ResourceManager.getFont("Arial", 12, SWT.BOLD);
	public final static Font ROW_NO	    = ResourceManager.getFont("Arial", 8, SWT.BOLD);
	public final static Font TAB_TITLE  = ResourceManager.getFont("Arial", 9, SWT.NONE);	
	
}
