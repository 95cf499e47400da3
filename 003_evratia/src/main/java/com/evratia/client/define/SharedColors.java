/*
 * Holds shared colour and font constants for the client UI. The RGB fields are plain value
 * holders, while the Font and Color fields are fetched from ResourceManager once, when the class
 * is first initialised, and are then shared by every user.
 */
package com.evratia.client.define;

import com.evratia.client.widget.ResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.RGB;

public final class SharedColors {

	/**
	 * 전체 window 색상
	 */
	public static final RGB WINDOW_BG = new RGB(177, 200, 231);
	public static final RGB WINDOW_SHASH_HOVER = new RGB(220, 233, 249);
	public static final RGB WINDOW_BG_WHITE = new RGB(255, 255, 255);
	
	/**
	 * TABLE HEADER 기본 색상
	 */
	public static final RGB TABLE_HEADER_BG = new RGB(128, 128, 128);
	/**
	 * Table Cell 기본 글자 색상 
	 */
	public static final RGB TABLE_FONT_COLOR = new RGB(77, 77, 77);
	
	/**
	 * Font Setting
	 */
	public static final Font SYSTEM_FONT_9_B = ResourceManager.getFont("Arial", 9, SWT.BOLD);

	/**
	 * 자주 사용하는 color 미리생성.
	 */
	public static final Color FONT_DISABLE = ResourceManager.getColor(180, 180, 180);
	/**
	 * Both colours are obtained during static initialisation, so an exception thrown by
	 * ResourceManager here surfaces as an error on first use of the class.
	 */
	public static final Color FONT_ENABLE = ResourceManager.getColor(0, 0, 0);
	
}
