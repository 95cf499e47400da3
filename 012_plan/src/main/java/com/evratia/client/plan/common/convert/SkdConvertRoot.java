/*
 * Keeps a local XML file of vessel schedules under the application home directory, one entry per
 * key built from the schedule's fields. saveLocalSkdFile reads the file, puts a time-stamped copy
 * of the schedule from OasisDataManager.getIndicator under its key and writes the file back.
 * removeChildinFile deletes one entry by the same key, so both depend on getKey producing the same
 * string for the same schedule.
 */
package com.evratia.client.plan.common.convert;

import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.client.common.plan.xml.XmlBaseGroup;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.util.PreferenceFolder;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.server.code.domain.VslSchedule;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public class SkdConvertRoot extends XmlBaseGroup {
	/**
	 * Public and not final, so other code can reassign it; every method rebuilds the full path
	 * from both fields at the moment it is called.
	 */
	public static String PATH_ROOT = PreferenceFolder
			.getApplicationHomeDirectory();
	public static String PATH_SKD = File.separator + "oasis.skd.2.xml";

	public static XmlBaseGroup getLocalSkdRoot() {
		String path = PATH_ROOT + PATH_SKD;
		return (XmlBaseGroup) XmlBaseGroup
				.fromXML(path, XmlBaseGroup.class);
	}

	public static void removeChildinFile(VslSchedule skd) {
		String path = PATH_ROOT + PATH_SKD;
		XmlBaseGroup root = (XmlBaseGroup) XmlBaseGroup
				.fromXML(path, XmlBaseGroup.class);
		// When fromXML gives null there is nothing to remove, and the file is left untouched.
		if (root == null)
			return;
		root.getChildren().remove(getKey(skd));
		root.toXML(path);
	}

	public static void saveLocalSkdFile() {
		try{
		VslSchedule skd = OasisDataManager.getIndicator();

		// A schedule with no voyage number or a blank status is not saved; getStatus must not be
		// null here, or the exception is caught below.
		if (skd.getVoyNo() == null)
			return;
		if (skd.getStatus().trim().length() <= 0)
			return;

		String skdKey = getKey(skd);
		String path = PATH_ROOT + PATH_SKD;
		XmlBaseGroup root = new XmlBaseGroup();
		root = (XmlBaseGroup) XmlBaseGroup.fromXML(path, XmlBaseGroup.class);
		Calendar now = Calendar.getInstance();
		Date nowDate = new Date(now.getTimeInMillis());
		// Stamps the current time as the atb value before storing, so each save records when it
		// happened.
		skd.setAtb(nowDate);
		if (root == null) {
			root = new XmlBaseGroup();
		}
		// Removing before putting replaces any earlier schedule with the same key, keeping at most
		// one entry per key.
		if (root.getChildren().get(skdKey) != null) {
			root.getChildren().remove(skdKey);
		}

		root.getChildren().put(skdKey, skd);

		if (root.getChildren().get(skdKey) == null) {
			root.getChildren().put(skdKey, skd);
		} else {
			skd = (VslSchedule) root.getChildren().get(skdKey);
			// The stored entry takes its back colour from the POD back colour of its port, looked
			// up through DataHelper.
			skd.setBackColor(ColorConverter.toColor(DataHelper
					.getPodBackColor(skd.getPort())));
			OasisDataManager.getIndicator();
			skd.setAtb(nowDate);
		}
		root.toXML(path);
		}catch(Exception e){
			System.out.println(e);
		}
	}

	/**
	 * Concatenates with no separator, e.g. vessel ABCD, voyage 001, direction E, port XYZ, status
	 * A give ABCD001EXYZA; a null field appears as the text null.
	 */
	public static String getKey(VslSchedule skd) {
		return skd.getVslCode() + skd.getVoyNo() + skd.getDirection()
				+ skd.getPort() + skd.getStatus();
	}
}
