/*
 * Finds the local schedule XML file under the application home directory, then loads and rewrites
 * it through XmlBaseGroup serialization. To remove a schedule it reads the whole file, drops the
 * child stored under the schedule's composite key, and writes the result back to the same path.
 */
package com.evratia.client.ceditor.common;

import com.evratia.client.common.plan.xml.XmlBaseGroup;
import com.evratia.client.common.util.PreferenceFolder;
import com.evratia.server.code.domain.VslSchedule;

import java.io.File;

/**
 * 
 * Schedule Data Root Object
 * 
 * 
 */
public class SkdConvertRoot extends XmlBaseGroup {

	/**
	 * The file path is built from these two fields on each call. They are public and not final, so
	 * changing either one changes which file later calls read and write.
	 */
	public static String PATH_ROOT = PreferenceFolder.getApplicationHomeDirectory();
	public static String PATH_SKD = File.separator + "oasis.skd.1.xml";

	public static XmlBaseGroup getLocalSkdRoot() {
		String path = PATH_ROOT + PATH_SKD;
		return (XmlBaseGroup) XmlBaseGroup.fromXML(path, XmlBaseGroup.class);
	}

	public static void saveLocalSkdFile() {
	}

	/**
	 * Each call reloads the file from disk, so the removal works on the file's current content and
	 * is then written straight back.
	 */
	public static void removeChildinFile(VslSchedule skd) {
		String path = PATH_ROOT + PATH_SKD;
		XmlBaseGroup root = (XmlBaseGroup) XmlBaseGroup.fromXML(path, XmlBaseGroup.class);
		root.getChildren().remove(getKey(skd));
		root.toXML(path);
	}

	/**
	 * Joins five schedule fields with no separator. For example, vessel ABC, voyage 001, direction
	 * E, port PUS and status A give ABC001EPUSA.
	 */
	public static String getKey(VslSchedule skd) {
		StringBuilder key = new StringBuilder();
		key.append(skd.getVslCode());
		key.append(skd.getVoyNo());
		key.append(skd.getDirection());
		key.append(skd.getPort());
		key.append(skd.getStatus());
		return key.toString();
	}
}
