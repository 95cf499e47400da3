/*
 * Registers a fixed set of Arial fonts, plain and bold, in the shared JFace font registry under
 * string keys, and hands them out by key. The first getFont call runs init, which puts every key
 * into the registry and only then sets the init flag, so later calls go straight to the lookup.
 * Keys form GENERAL, CELL, ROW and BAY families with size suffixes, and the bold keys end in B.
 */
package com.evratia.client.common;

import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;

public class ResourceFonts {
	public static final String GENERAL_S = "GENERAL_S";
	public static final String GENERAL_N = "GENERAL_N";
	
	public static final String CELL_ES = "CELL_ES";
	public static final String CELL_S = "CELL_S";
	public static final String CELL_M = "CELL_M";
	
	public static final String ROW_ESS = "ROW_ESS";
	public static final String ROW_ES = "ROW_ES";
	public static final String ROW_S = "ROW_S";
	public static final String ROW_M = "ROW_M";
	public static final String ROW_L = "ROW_L";
	
	public static final String BAY_ES = "BAY_ES";
	public static final String BAY_S = "BAY_S";
	public static final String BAY_M = "BAY_M";
	
	// Bold Type
	public static final String CELL_ESB = "CELL_EBS";
	public static final String CELL_SB = "CELL_SB";
	public static final String CELL_MB = "CELL_MB";
	public static final String CELL_LB = "CELL_LB";
	
	public static final String ROW_ESB = "ROW_ESB";
	public static final String ROW_SB = "ROW_SB";
	public static final String ROW_MB = "ROW_MB";
	public static final String ROW_LB = "ROW_LB";
	
	public static final String BAY_ESB = "BAY_ESB";
	public static final String BAY_SB = "BAY_SB";
	public static final String BAY_MB = "BAY_MB";
	
	
	/**
	 * Package-visible and not final, so a different face assigned before the first getFont applies
	 * to every key. Assigning it after init changes nothing, because init does not run again.
	 */
	static String font_name = "Arial";
	
	/**
	 * Set only on the last line of init, so if registration throws partway through, the next
	 * getFont call runs init again from the start.
	 */
	private static boolean init = false;
	
	private static void init() {
		// The registry stores font data per key; the Font object itself is produced when fr.get is
		// called.
		FontRegistry fr = JFaceResources.getFontRegistry(); 
		
		// Sizes are in points; the GENERAL family is 9 (S) and 10 (N).
		FontData fd = new FontData(font_name, 9, SWT.NORMAL);
		fr.put(GENERAL_S, new FontData[]{ fd });
		fd = new FontData(font_name, 10, SWT.NORMAL);
		fr.put(GENERAL_N, new FontData[]{ fd });
		
		
		fd = new FontData(font_name, 6, SWT.NORMAL);
		fr.put(CELL_ES, new FontData[]{ fd });
		
		fd = new FontData(font_name, 7, SWT.NORMAL);
		fr.put(CELL_S, new FontData[]{ fd });
		
		fd = new FontData(font_name, 8, SWT.NORMAL);
		fr.put(CELL_M, new FontData[]{ fd });
		
		
		// The ROW family runs 4, 5, 6, 7 and then 9 points from ESS to L, with no 8-point size.
		fd = new FontData(font_name, 4, SWT.NORMAL);
		fr.put(ROW_ESS, new FontData[]{ fd });
		
		fd = new FontData(font_name, 5, SWT.NORMAL);
		fr.put(ROW_ES, new FontData[]{ fd });
		
		fd = new FontData(font_name, 6, SWT.NORMAL);
		fr.put(ROW_S, new FontData[]{ fd });
		
		fd = new FontData(font_name, 7, SWT.NORMAL);
		fr.put(ROW_M, new FontData[]{ fd });
		
		fd = new FontData(font_name, 9, SWT.NORMAL);
		fr.put(ROW_L, new FontData[]{ fd });
		
		
		fd = new FontData(font_name, 8, SWT.NORMAL);
		fr.put(BAY_ES, new FontData[]{ fd });
		
		fd = new FontData(font_name, 10, SWT.NORMAL);
		fr.put(BAY_S, new FontData[]{ fd });
		
		fd = new FontData(font_name, 12, SWT.NORMAL);
		fr.put(BAY_M, new FontData[]{ fd });
		
		// Bold Type
		fd = new FontData(font_name, 6, SWT.BOLD);
		// The bold sizes mirror the plain ones, except that CELL gains a 9-point LB and ROW has no
		// bold counterpart for the 4-point ESS.
		fr.put(CELL_ESB, new FontData[]{ fd });
		
		fd = new FontData(font_name, 7, SWT.BOLD);
		fr.put(CELL_SB, new FontData[]{ fd });
		
		fd = new FontData(font_name, 8, SWT.BOLD);
		fr.put(CELL_MB, new FontData[]{ fd });
		
		fd = new FontData(font_name, 9, SWT.BOLD);
		fr.put(CELL_LB, new FontData[]{ fd });
		
		
		fd = new FontData(font_name, 5, SWT.BOLD);
		fr.put(ROW_ESB, new FontData[]{ fd });
		
		fd = new FontData(font_name, 6, SWT.BOLD);
		fr.put(ROW_SB, new FontData[]{ fd });
		
		fd = new FontData(font_name, 7, SWT.BOLD);
		fr.put(ROW_MB, new FontData[]{ fd });
		
		fd = new FontData(font_name, 9, SWT.BOLD);
		fr.put(ROW_LB, new FontData[]{ fd });
		
		
		fd = new FontData(font_name, 8, SWT.BOLD);
		fr.put(BAY_ESB, new FontData[]{ fd });
		
		fd = new FontData(font_name, 10, SWT.BOLD);
		fr.put(BAY_SB, new FontData[]{ fd });
		
		fd = new FontData(font_name, 12, SWT.BOLD);
		fr.put(BAY_MB, new FontData[]{ fd });
		
		init = true;
	}
	
	/**
	 * Returns the registered font for the given key, registering all fonts on first use.
	 */
	public static Font getFont(String name) {
		// The first call triggers registration of every key. A key not registered here falls
		// through to fr.get, which returns the registry's default font rather than null.
		if( !init ) init();
		FontRegistry fr = JFaceResources.getFontRegistry();
		
		return fr.get(name);
		
	}
	
}
