/*
 * Fetches vessel port-call schedules from the plan server and converts the raw rows into
 * VslSchedule objects for the client. The String-array overload of getSchedulewithCondition turns
 * positional search fields into a named criteria map, sends it through PlanManagerServer and
 * passes the returned list to getSchdule. getSchdule maps each VslScheduleList row field by field,
 * turning Y/N text into booleans and timestamp text into Dates. Apart from its logger the class
 * keeps no state, so its static methods can be called in any order.
 */
package com.evratia.client.plan.common.schedule;

import clt.oasis.server.code.service.CodeManager;

import com.evratia.client.common.Activator;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.widget.ribbon.generic.DateHelper;
import com.evratia.server.StringUtils;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.code.domain.VslScheduleList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class ScheduleController {

    private static Logger log = Logger.getLogger(ScheduleController.class);
    /**
     * Expects at least six entries: vessel, port, lane, from date, to date and the only-my-lane
     * flag. An empty vessel, port or lane becomes null in the criteria map.
     */
    public static ArrayList getSchedulewithCondition(String[] params){

        String vsl = params[0].length() > 0 ? params[0] : null;
        String port = params[1].length() > 0 ? params[1] : null;
        String lane = params[2].length() > 0 ? params[2] : null;

        java.util.Date date1 = null;
        java.util.Date date2 = null;
        // Dates are read only when the from-date text is non-blank. A parse failure is logged and
        // leaves the dates not yet parsed as null, so the query still runs with one or both bounds
        // missing.
        if(params[3].trim().length()!= 0) {
            try {
            	date1 = DateHelper.getDate(params[3], "yyyy-MM-dd");
                date2 = DateHelper.getDate(params[4], "yyyy-MM-dd");
            } catch (Exception e) {
            	log.error(e);
            }

        }
        String isOnlyMyLane = params[5];

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("vsl", vsl);
        map.put("port", port);
        map.put("lane", lane);
        map.put("fmeta", date1);
        map.put("toeta", date2);
        map.put("usrId", Activator.getUSER());
        map.put("onlyMyLane", isOnlyMyLane);

        // The result is cast to ArrayList, and getSchdule later casts each element to
        // VslScheduleList, so the server must return rows of that kind.
        ArrayList vslSked = (ArrayList)PlanManagerServer.getInstance().getVslSchedule(map);
        return ScheduleController.getSchdule(vslSked);
    }

    public static ArrayList getSchedulewithCondition(CodeManager manager, String[] params, String[] lanes){

        String vsl = null;
        String port = null;
        String lane = null;
        java.util.Date date1 = null;
        java.util.Date date2 = null;
        if(params[0].length() > 0)
            vsl = params[0];
        if(params[1].length() > 0)
            port = params[1];
        if(params[2].length() > 0)
            lane = params[2];
        try {
            date1 = DateHelper.getDate(params[3], "yyyy-MM-dd");
            date2 = DateHelper.getDate(params[4], "yyyy-MM-dd");
        } catch (Exception e) {
        	log.error(e);
        }
        String laneProperty = "";
        if(lanes != null){
        	for(int i = 0; i < lanes.length; i++){
        		if(!StringUtils.isEmpty(lanes[i])){
        			if(!StringUtils.isEmpty(laneProperty))
        				laneProperty = laneProperty + ",";
        			laneProperty = laneProperty + lanes[i];
        		}
        	}
        }
        return null;
    }

    /**
     * Builds a new list in the order of skeds, one VslSchedule per row. If any timestamp text
     * fails to parse, the whole call returns null and the rows already converted are dropped. A
     * non-numeric indicator instead throws NumberFormatException out of the method.
     */
    public static ArrayList getSchdule(ArrayList skeds){

    	try{

      	  ArrayList vslSked = new ArrayList();
      	  // Every timestamp string is read with this pattern, seconds included.
      	  SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

      	  Iterator result = skeds.iterator();

      	  while(result.hasNext()) {

      		VslScheduleList skedIB = (VslScheduleList)result.next();
      		VslSchedule sked = new VslSchedule();
      	        sked.setVslCode(skedIB.getVsl());
      	        sked.setVoyNo(skedIB.getVoy());
      	        sked.setDirection(skedIB.getDir());
      	        sked.setPort(skedIB.getPort());
      	        sked.setIndicator(Integer.parseInt(skedIB.getIndicator()));
      	        sked.setDumyA(skedIB.getDumyA());
      	        sked.setDumyB(skedIB.getDumyB());

      		if(skedIB.getAlongside() != null)
      		  sked.setAlongside(skedIB.getAlongside());
      		sked.setCode(skedIB.getPlnTpCd());
      		// With no status on the row, the plan type code is looked up in SKD_TYPE_CODE_ALL, and
      		// the name at the same index of SKD_TYPE_NAME_ALL is used. If the code is not listed,
      		// setStatus is never called.
      		if(skedIB.getStatus() == null){
      			for(int i = 0; i < CntrProperty.SKD_TYPE_CODE_ALL.length; i++){
      				if(skedIB.getPlnTpCd().equals(CntrProperty.SKD_TYPE_CODE_ALL[i])){
      					String status = CntrProperty.SKD_TYPE_NAME_ALL[i];
      					sked.setStatus(status);
      					break;
      				}
      			}
      		} else {
      			sked.setStatus(skedIB.getStatus());
      		}
      		// String.matches needs the whole text to fit the pattern, so only exactly "Y" gives
      		// true, while "y", "YES" or null give false. The liplan and efinalplan flags below
      		// follow the same rule.
      		if(skedIB.getFinalplan() != null && skedIB.getFinalplan().matches("Y"))
      		  sked.setFinalplan(true);
      		else
      		  sked.setFinalplan(false);

      		if(skedIB.getLiplan() != null && skedIB.getLiplan().matches("Y"))
        		  sked.setLiplan(true);
        	  else
        		  sked.setLiplan(false);

      		if(skedIB.getEfinalplan() != null && skedIB.getEfinalplan().matches("Y"))
      			  sked.setEfinalplan(true);
      			else
      			  sked.setEfinalplan(false);

      		if(skedIB.getLane() != null)
      		  sked.setLane(skedIB.getLane());
      		// Empty or missing time strings are skipped and that field is left unset, so only
      		// malformed non-empty text can fail the parse.
      		if(!StringUtils.isEmpty(skedIB.getEta()))
      		  sked.setEta(formatter.parse(skedIB.getEta()));
      		if(!StringUtils.isEmpty(skedIB.getEtb()))
      		  sked.setEtb(formatter.parse(skedIB.getEtb()));
      		if(!StringUtils.isEmpty(skedIB.getEtd()))
      		  sked.setEtd(formatter.parse(skedIB.getEtd()));
      		if(!StringUtils.isEmpty(skedIB.getUpdateTime()))
      		  sked.setUpdateTime(formatter.parse(skedIB.getUpdateTime()));
      		if(!StringUtils.isEmpty(skedIB.getAta())){
      		  sked.setAta(formatter.parse(skedIB.getAta()));
      		}
      		if(!StringUtils.isEmpty(skedIB.getAtb())){
      		  sked.setAtb(formatter.parse(skedIB.getAtb()));
      		}
      		if(!StringUtils.isEmpty(skedIB.getAtd())){
      		  sked.setAtd(formatter.parse(skedIB.getAtd()));
      		}
      		if(!StringUtils.isEmpty(skedIB.getBackcolor()))
      		  sked.setBackColor(skedIB.getBackcolor());
      		if(!StringUtils.isEmpty(skedIB.getForecolor()))
      		  sked.setForeColor(skedIB.getForecolor());

      		if(!StringUtils.isEmpty(skedIB.getUsrId()))
      		  sked.setUser(skedIB.getUsrId());

      		vslSked.add(sked);

      	  }
      	  return vslSked;
    	} catch (ParseException e) {
    		return null;
    	}
    }



}
