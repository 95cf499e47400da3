/*
 * Turns a search-condition array into a parameter map and asks PlanManagerServer for the matching
 * vessel schedule rows. Each VslScheduleList row is copied into a VslSchedule, with a status,
 * three plan flags and three timestamps filled in along the way. getVesselName looks a vessel code
 * up in DataHelper's vessel list.
 */
package com.evratia.client.ceditor.schdule;

import com.evratia.client.ceditor.Activator;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.widget.ribbon.generic.DateHelper;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.code.domain.VslScheduleList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Vessel schedules of the container editor, read from the server, and vessel names by code.
 */
public class ScheduleController {

	private static Logger log = Logger.getLogger(ScheduleController.class);

	/**
	 * conditions: 0 vessel, 1 port, 2 lane, 3 from-date, 4 to-date (yyyy-M-d), 5 only-my-lane flag.
	 * Empty vessel, port or lane strings are sent as null; the dates only when a from-date is given.
	 *
	 * @return the schedules as VslSchedule objects, or null when a server date can't be read
	 */
	public static ArrayList getSchedulewithCondition(String[] conditions) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("vsl", conditions[0].length() > 0 ? conditions[0] : null);
		map.put("port", conditions[1].length() > 0 ? conditions[1] : null);
		map.put("lane", conditions[2].length() > 0 ? conditions[2] : null);
		// Both dates are parsed only when the from-date is non-blank. A parse failure is logged
		// and the search still runs: if the from-date fails neither date key is set, and if only
		// the to-date fails the from-date alone is sent.
		if (conditions[3].trim().length() != 0) {
			try {
				map.put("fmeta", DateHelper.getDate(conditions[3], "yyyy-MM-dd"));
				map.put("toeta", DateHelper.getDate(conditions[4], "yyyy-MM-dd"));
			} catch (Exception e) {
				log.error(e);
			}
		}
		map.put("usrId", Activator.getUSER());
		map.put("onlyMyLane", conditions[5]);

		ArrayList result = new ArrayList();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			for (Object row : PlanManagerServer.getInstance().getVslSchedule(map)) {
				VslScheduleList skedIB = (VslScheduleList) row;
				VslSchedule sked = new VslSchedule();
				sked.setVslCode(skedIB.getVsl());
				sked.setVoyNo(skedIB.getVoy());
				sked.setDirection(skedIB.getDir());
				sked.setPort(skedIB.getPort());
				// Integer.parseInt throws NumberFormatException on a null or non-numeric
				// indicator, and that exception is not caught here, so it leaves the method.
				sked.setIndicator(Integer.parseInt(skedIB.getIndicator()));
				sked.setLane(skedIB.getLane());
				sked.setCode(skedIB.getPlnTpCd());
				sked.setStatus(skedIB.getStatus());
				// A status is derived only when the server gives none. The plan type code is
				// looked up in SKD_TYPE_CODE_ALL and the name at the same index in
				// SKD_TYPE_NAME_ALL is used. With no match, the status stays null.
				if (skedIB.getStatus() == null) {
					for (int i = 0; i < CntrProperty.SKD_TYPE_CODE_ALL.length; i++) {
						if (CntrProperty.SKD_TYPE_CODE_ALL[i].equals(skedIB.getPlnTpCd())) {
							sked.setStatus(CntrProperty.SKD_TYPE_NAME_ALL[i]);
							break;
						}
					}
				}
				// Each flag is true only for the exact string "Y"; null, "N" or a lowercase "y"
				// all give false.
				sked.setFinalplan("Y".equals(skedIB.getFinalplan()));
				sked.setLiplan("Y".equals(skedIB.getLiplan()));
				sked.setEfinalplan("Y".equals(skedIB.getEfinalplan()));
				// Timestamps must match the yyyy-MM-dd HH:mm:ss pattern of formatter. An empty or
				// null one leaves its field unset, while one that cannot be parsed ends the whole
				// method.
				if (!StringUtils.isEmpty(skedIB.getEta()))
					sked.setEta(formatter.parse(skedIB.getEta()));
				if (!StringUtils.isEmpty(skedIB.getEtb()))
					sked.setEtb(formatter.parse(skedIB.getEtb()));
				if (!StringUtils.isEmpty(skedIB.getEtd()))
					sked.setEtd(formatter.parse(skedIB.getEtd()));
				result.add(sked);
			}
		} catch (ParseException e) {
			log.error(e);
			return null;
		}
		return result;
	}

	/**
	 * @return the name of the vessel with the code, or "" when no vessel has it
	 */
	public static String getVesselName(String vslCd) {
		for (VesselCodeListDomain vessel : DataHelper.getAllVessel()) {
			// The listed vessel's code is on the left of equals, so a null vslCd simply matches
			// nothing and gives "". The first vessel with an equal code wins.
			if (vessel.getVslCd().equals(vslCd)) {
				return vessel.getVslNm();
			}
		}
		return "";
	}
}
