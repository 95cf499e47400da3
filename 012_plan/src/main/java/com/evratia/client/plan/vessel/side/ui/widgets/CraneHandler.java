package com.evratia.client.plan.vessel.side.ui.widgets;

import com.evratia.client.plan.vessel.side.ui.part.Crane;

import java.util.ArrayList;

import org.eclipse.draw2d.ColorConstants;

/**
 * Handler to create cranes.
 * Crane IDs are fixed currently. 
 * If more cranes are needed more entries need to be added.
 * The colors are fixed here as well.
 * @see Crane
 */
public class CraneHandler {

	/**
	 * List position equals crane index, which CraneComposite uses as row and array slot.
	 */
	public static ArrayList cranes = new ArrayList();

	static {
		// Must hold at least one entry per crane id.
		String[] color=new String[7];
		color[0]="RGB{255,0,63}";
		color[1]="RGB{0,127,255}";
		color[2]="RGB{191,255,0}";
		color[3]="RGB{255,255,0}";	//yellow 
		color[4]="RGB{191,0,255}";	//purple
		color[5]="RGB{255,0,127}";	//rose 
		color[6]="RGB{0,189,189}";	//teal		

		// Removing spaces from RGB.toString gives the same "RGB{r,g,b}" form as the background
		// strings.
		String forecolor = ColorConstants.black.getRGB().toString().replaceAll(" ", "");		

		String[] craneId = {"GC 1", "GC 2", "GC 3",  "GC 4", "GC 5", "GC 6", "GC 7"};

		for(int i=0; i<craneId.length; i++){
			Crane crane = new Crane();
			crane.setId(craneId[i]);
			crane.setIndex(i);
			crane.setBackcolor(color[i]);
			crane.setForecolor(forecolor);
			cranes.add(crane.getIndex(), crane);
		}
	}

	public static Crane getCrane(String str) {
		for(int i=0; i<cranes.size(); i++){
			// The argument is used as a regular expression against each id. The first id it fully
			// matches is returned, or null if none does.
			if(((Crane)cranes.get(i)).getId().matches(str)){
				return (Crane)cranes.get(i);
			}
		}
		return null;
	}	
}
