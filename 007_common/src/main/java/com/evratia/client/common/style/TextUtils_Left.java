/*
 * Cuts a string from the right, adding "...", until it is narrower than a width measured by an SWT
 * GC; null, empty and already-fitting strings are returned as is.
 */
package com.evratia.client.common.style;

import org.eclipse.swt.graphics.GC;

public class TextUtils_Left {
	
	public static String getShortString(GC gc, String t, int width) {
		if (t == null) {
			return null;
		} else {
			if( "".equals(t) )
				return "";
			else if (width >= gc.stringExtent(t).x) {
				return t;
			}

			int w = gc.stringExtent("...").x;
			String text = t;
			int l = text.length();
			int pivot = l / 1;
			int s = pivot;
			for(; s >= 0; s--){
				String s1 = text.substring(0, s);
				int l1 = gc.stringExtent(s1).x;
				if(l1+w < width){
					text = s1+"...";
					break;
				}
			}
			// If only the bare ellipsis fits, the first and last characters are kept around it.
			if(s==0)
				text = t.substring(0, 1) + "..." + t.substring(l-1, l);
			return text;
		}
	}

}
