/*
 * Builds a few fixed RGB colors through ResourceManager when the class is first loaded, and maps
 * tank kind ids to display colors.
 */
package com.evratia.client.define.common.constant;

import com.evratia.client.widget.ResourceManager;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.graphics.Color;

public class ResourceColor {
	public static final Color WINDOW_BG = ResourceManager.getColor(220, 233,249);
	public static final Color WHITE 	= ResourceManager.getColor(255, 255, 255);
	public static final Color GARY	    = ResourceManager.getColor(150, 150, 150);	
	public static final Color GREEN     = ResourceManager.getColor(0, 200, 50);

	public static final Color FONT_FORECOLOR = ResourceManager.getColor(77, 77, 77);
	
	/**
	 * Searches ProfileConstant.TANK_KIND_ID in order and returns the color at the matching index.
	 * For example, 4 sits at index 3, giving red; an id with no match, such as 0 or 9, gives
	 * lightGray.
	 */
	public static Color getTankColor(int tankId){
		Color result = ColorConstants.lightGray;
		for(int j = 0; j < ProfileConstant.TANK_KIND_ID.length; j++){
			if(ProfileConstant.TANK_KIND_ID[j] == tankId){
				result = ProfileConstant.TANK_KIND_COLOR[j];
				break;
			}
		}
		
		return result;
	}
}
