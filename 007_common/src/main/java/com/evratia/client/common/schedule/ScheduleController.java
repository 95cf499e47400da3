/*
 * Turns a string array of search conditions into a vessel schedule query on the given CodeManager
 * and returns the result cast to ArrayList. The second overload also folds an array of extra lanes
 * into a single comma-separated argument.
 */
package com.evratia.client.common.schedule;

import clt.oasis.server.code.service.CodeManager;

import com.evratia.server.StringUtils;

import java.sql.Date;
import java.util.ArrayList;

public class ScheduleController {

	/**
	 * <pre>
	 * 1. 개요: 기본 스케쥴 조건 정보
	 * </pre>
	 */
	public static ArrayList getSchedulewithCondition(CodeManager codeMgr, String[] condition){

		// condition must hold at least five non-null entries: vessel, port, lane, start date and
		// end date. An empty filter string is sent to the query as null rather than as empty text.
		String vsl = (condition[0].length() > 0) ? condition[0] : null;
		String port = (condition[1].length() > 0) ? condition[1] : null;
		String lane = (condition[2].length() > 0) ? condition[2] : null;

		// Date.valueOf expects yyyy-[m]m-[d]d text and throws IllegalArgumentException for any
		// other form.
		Date start = Date.valueOf(condition[3]);
		Date end = Date.valueOf(condition[4]);

		return (ArrayList) codeMgr.getVslSked(vsl, port, lane, start, end);

	}

	/**
	 * <pre>
	 * 1. 개요: 추가	Lane 조건 정보
	 * </pre>
	 */
	public static ArrayList getSchedulewithCondition(CodeManager codeMgr, String[] condition, String[] lane_condition){

		String vsl = (condition[0].length() > 0) ? condition[0] : null;
		String port = (condition[1].length() > 0) ? condition[1] : null;
		String lane = (condition[2].length() > 0) ? condition[2] : null;

		Date start = Date.valueOf(condition[3]);
		Date end = Date.valueOf(condition[4]);

		// comma-separated list of the non-empty extra lanes
		String add_lanes = "";
		if(lane_condition != null){
			for (int i = 0; i < lane_condition.length; i++) {
				if(!StringUtils.isEmpty(lane_condition[i])){
					if(!StringUtils.isEmpty(add_lanes)){
						add_lanes +=",";					
					}
					add_lanes += lane_condition[i];
				}

			}
		}

		ArrayList clist = null;
		// If lane_condition is null or holds only empty entries, add_lanes stays empty and the
		// five-argument query runs. Otherwise, for example, {"L1", "", "L2"} yields "L1,L2" for
		// the six-argument overload.
		if(StringUtils.isEmpty(add_lanes)){
			clist = (ArrayList) codeMgr.getVslSked(vsl, port, lane, start, end);
		}else{
			clist = (ArrayList) codeMgr.getVslSked(vsl, port, lane, start, end,add_lanes);
		}

		return clist;

	}

}
