/*
 * Holds icon paths that serve both as paths inside the plug-in bundle and as keys in the
 * Activator's image registry. The first getImage call runs initImages, which reflects over this
 * class's fields, resolves each path against the bundle root and registers a descriptor under the
 * path itself. Later calls look the key up directly. getCargoImage maps a cargo slot code to one
 * of these images.
 */
package com.evratia.client.define.common.constant;

import com.evratia.client.define.Activator;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public class ResourceImage {
	public static final String ICON_MENU_SAVE            = "/icons/upload_db.ico";
	public static final String ICON_MENU_EXCEL           = "/icons/excel.ico";
	public static final String ICON_MENU_CSV             = "/icons/csv.gif";
	public static final String ICON_MENU_PRINT           = "/icons/print.gif";
	
	public static final String ICON_ADD                 = "/icons/add_li.ico";
	public static final String ICON_UPDATE               = "/icons/update_0.png";
	public static final String ICON_REMOVE               = "/icons/remove_li.ico";
	public static final String ICON_VESSEL              = "/icons/Vessel.ico";
	public static final String ICON_SIZE_NONE              = "/icons/size_nr.ico";
	public static final String  ICON_SIZE_45              = "/icons/size_45.ico";
	public static final String  ICON_SIZE_RF              = "/icons/size_rf.ico";
	
	public static final String ICON_MOVE_LEFT		= "/icons/LeftMove.bmp";
	public static final String ICON_MOVE_RIGHT		= "/icons/RightMove.bmp";
	public static final String ICON_MOVE_UP		= "/icons/up.ico";
	public static final String ICON_MOVE_DOWN		= "/icons/down.ico";	
	public static final String ICON_MENU_BAY_UP 		= "/icons/up.ico";
	public static final String ICON_MENU_BAY_DOWN 		= "/icons/down.ico";
	public static final String ICON_MENU_CONE			= "/icons/cone.png";
	
	public static final String ICON_LASHING_TYPE1	    = "/icons/Type_1.gif";
	public static final String ICON_LASHING_TYPE2	    = "/icons/Type_2.gif";
	public static final String ICON_LASHING_TYPE3	    = "/icons/Type_3.gif";
	public static final String ICON_LASHING_TYPE4	    = "/icons/Type_4.gif";
	public static final String ICON_LASHING_TYPE5	    = "/icons/Type_5.gif";
	public static final String ICON_LASHING_TYPE6	    = "/icons/Type_6.gif";
	public static final String ICON_LASHING_TYPE7	    = "/icons/Type_7.gif";
	public static final String ICON_LASHING_TYPE8	    = "/icons/Type_8.gif";
	
	public static final String ICON_LASHING_BRIDGE_0    = "/icons/bridge_0.ico";
	public static final String ICON_LASHING_BRIDGE_1    = "/icons/bridge_1.ico";
	public static final String ICON_LASHING_BRIDGE_2    = "/icons/bridge_2.ico";
	
	public static final String ICON_COPY_HOLD         = "/icons/bridge_h.ico";
	public static final String ICON_COPY_DECK         = "/icons/bridge_d.ico";
	public static final String ICON_COPY_HATCHCOVER         = "/icons/bridge_hc.ico";
	
	public static final String ICON_CGO_RF    = "/icons/Define_reefer.png";
	public static final String ICON_CGO_45    = "/icons/Define_reefer.png";
	
	/**
	 * Only fields whose names start with IMAGE_ or ICON_ are registered, so a new path constant
	 * needs one of those prefixes; iconBaseURL and init are skipped.
	 */
	public static final String IMAGE_TAB   = "/src/com/evratia/client/define/icon/f/common/status/Tab.png";
	
	public final static String ICON_PRINT = "/icons/print.gif";
	
	
	

	protected static URL iconBaseURL = null;

	private static boolean init = false;

	/**
	 * Returns the registry's image for the path key, or null for a key that was never registered.
	 */
	public static Image getImage(String key) {
		if(!init ) initImages();
		return Activator.getDefault().getImageRegistry().get(key);
	}

	private static void initImages() {
		// The bundle root entry, which makeIconFileURL uses as the base for resolving every icon
		// path.
		iconBaseURL = Activator.getDefault().getBundle().getEntry("");
		
		try {
			 Field[] fields =  ResourceImage.class.getDeclaredFields();
			 for(int i=0;i<fields.length;i++){
				if(fields[i].getName().startsWith("IMAGE_") || fields[i].getName().startsWith("ICON_") ){
					 // The fields are static, so the argument passed to get is not used; every
					 // field that passes the prefix check is a String.
					 String value = (String)fields[i].get(ResourceImage.class);
					 putImageDescriptor(value, create(value));
				}
			 }
							
			 init = true;
		} catch (Exception e) {
			// Leaving init false makes the next getImage call run the whole registration again.
			init = false;
		}
	}

	public static void putImageDescriptor(String key, ImageDescriptor imgDesc) {
		Activator.getDefault().getImageRegistry().put(key, imgDesc);
	}

	/**
	 * A malformed URL yields the missing-image descriptor instead of an exception, so registration
	 * goes on with a placeholder.
	 */
	protected static ImageDescriptor create(String name) {
		try {
			return ImageDescriptor.createFromURL(makeIconFileURL(name));
		} catch (MalformedURLException e) {
			return ImageDescriptor.getMissingImageDescriptor();
		}
	}

	/**
	 * The leading slash in each path makes it resolve from the root path of the bundle URL, not
	 * relative to its last segment. The 47 is only the buffer's starting capacity, so longer names
	 * still fit.
	 */
	protected static URL makeIconFileURL(String name) throws MalformedURLException {
		StringBuffer buffer = new StringBuffer(47);

		buffer.append(name);
		return new URL(iconBaseURL, buffer.toString());
	}
	
	/**
	 * Returns the reefer icon for "3" or "6" (ProfileConstant.SLOT_RF_CVP and SLOT_RF_L_CVP), and
	 * null for any other value, including null.
	 */
	public static Image getCargoImage(String value){
		Image image = null;
		 if("3".equals(value) || "6".equals(value)){
				image = getImage(ICON_CGO_RF);
		}

		
		return image;
	}
}
