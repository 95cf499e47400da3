/*
 * Holds application-wide RGB values, Arial fonts and colors as static constants. Each one comes
 * from ResourceManager in the class's static initializers. Touching any member therefore runs
 * every one of these ResourceManager calls at once. Callers share these instances and read them
 * rather than creating their own.
 */
package com.evratia.client.plan;

import com.evratia.client.widget.ResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.RGB;

public final class SharedColors
{	
	/**
	 * These are plain RGB values rather than Color handles: each is read once from a
	 * ResourceManager color through getRGB.
	 */
	public static final RGB WINDOW_BG = ResourceManager.getColor(240, 240, 240).getRGB();	
	public static final RGB WINDOW_SHASH_HOVER = ResourceManager.getColor(255, 255, 255).getRGB();
	public static final RGB WINDOW_BG_WHITE = ResourceManager.getColor(0, 0, 0).getRGB();

	/**
	 * Every font here is Arial. The number in each name is the point size passed in, and a _B
	 * suffix means SWT.BOLD, so SYSTEM_FONT_9_B is Arial 9 bold.
	 */
	public static final Font SYSTEM_FONT_7 = ResourceManager.getFont("Arial", 7, SWT.NORMAL);
	public static final Font SYSTEM_FONT_8 = ResourceManager.getFont("Arial", 8, SWT.NORMAL);
	public static final Font SYSTEM_FONT_9= ResourceManager.getFont("Arial", 9, SWT.NORMAL);
	public static final Font SYSTEM_FONT_9_B= ResourceManager.getFont("Arial", 9, SWT.BOLD);
	public static final Font SYSTEM_FONT_10= ResourceManager.getFont("Arial", 10, SWT.NORMAL);
	public static final Font SYSTEM_FONT_10_B= ResourceManager.getFont("Arial", 10, SWT.BOLD);
	public static final Font SYSTEM_FONT_11= ResourceManager.getFont("Arial", 11, SWT.NORMAL);
	public static final Font SYSTEM_FONT_11_B= ResourceManager.getFont("Arial", 11, SWT.BOLD);
	public static final Font SYSTEM_FONT_12_B= ResourceManager.getFont("Arial", 12, SWT.BOLD);
	
	/**
	 * The first three come from SWT system color constants. The rest are built from explicit red,
	 * green and blue components, each from 0 to 255.
	 */
	public static final Color COLOR_RED = ResourceManager.getColor(SWT.COLOR_RED);
	public static final Color COLOR_BLACK = ResourceManager.getColor(SWT.COLOR_BLACK);
	public static final Color COLOR_WHITE = ResourceManager.getColor(SWT.COLOR_WHITE);
	public static final Color COLOR_DARKBLUE = ResourceManager.getColor(0, 0, 128);
	public static final Color COLOR_BLUE = ResourceManager.getColor(0, 0, 255);
	public static final Color COLOR_DARK_BLUE = ResourceManager.getColor(0, 0, 139);
	public static final Color COLOR_ORANGE = ResourceManager.getColor(255, 245, 204);
	public static final Color COLOR_DARKORANGE = ResourceManager.getColor(217, 186, 140);
	public static final Color COLOR_PINK = ResourceManager.getColor(209, 72, 153);
	public static final Color COLOR_GREEN = ResourceManager.getColor(108, 189, 69);
	public static final Color COLOR_DARKGREEN = ResourceManager.getColor(0, 127, 0);
	public static final Color COLOR_DARKGRAY = ResourceManager.getColor(64, 64, 64);
	public static final Color COLOR_GREENYELLOW = ResourceManager.getColor(173, 255, 47);
	
	/**
	 * Names in this group spell out the components in red, green, blue order. For example,
	 * COLOR_0_64_128 is red 0, green 64, blue 128.
	 */
	public static final Color COLOR_200_0_0 = ResourceManager.getColor(200, 0, 0);
	public static final Color COLOR_0_0_200 = ResourceManager.getColor(0, 0, 200);
	public static final Color COLOR_200_200_200 = ResourceManager.getColor(200, 200, 200);
	public static final Color COLOR_128_128_128 = ResourceManager.getColor(128, 128, 128);
	public static final Color COLOR_0_64_128 = ResourceManager.getColor(0, 64, 128);
	public static final Color COLOR_192_192_192 = ResourceManager.getColor(192, 192, 192);
	public static final Color COLOR_165_165_165 = ResourceManager.getColor(165, 165, 165);
	
	public static final Color COLOR_152_151_201 = ResourceManager.getColor(152, 151, 201);
	public static final Color COLOR_215_219_218 = ResourceManager.getColor(215, 219, 218);
	public static final Color COLOR_146_148_150 = ResourceManager.getColor(146, 148, 150);
	
	public static final Color COLOR_209_230_179 = ResourceManager.getColor(209, 230, 179);
	public static final Color COLOR_0_204_0 = ResourceManager.getColor(0, 204, 0);
	public static final Color COLOR_0_153_0 = ResourceManager.getColor(0, 153, 0);
	public static final Color COLOR_150_150_150 = ResourceManager.getColor(150, 150, 150);
	public static final Color COLOR_224_224_224 = ResourceManager.getColor(224, 224, 224);
	
	public static final Color COLOR_246_246_246 = ResourceManager.getColor(246, 246, 246);
}
