/*
 * Builds the TDR and RDR data sets: it reads rows through TrdrDao, and for a few BSA and schedule
 * calls CodeDao, copies them into the trdr domain objects and returns lists or Hashtables of lists
 * under short code keys. Several readers group consecutive rows by POD, operator or status, so
 * they need the DAO to return rows sorted by that field. getAddSlot, getAddSlotHC and getAddSlot45
 * derive extra slot counts, which getRdrBsaPort sums through changeSlotModel to find operators
 * over their allocation. Writers mostly pass arguments straight to the DAO, some after unpacking
 * lists row by row. Many readers catch every exception and return null.
 */
package clt.oasis.server.trdr.service.impl;

import clt.oasis.server.code.dao.CodeDao;
import clt.oasis.server.code.model.BsaAllocation;
import clt.oasis.server.code.model.BsaRelease;
import clt.oasis.server.code.model.BsaSwap;
import clt.oasis.server.code.model.VslSchedule;
import clt.oasis.server.code.model.VslScheduleIB;
import com.evratia.server.plan.domain.VContainer;
import clt.oasis.server.trdr.dao.TrdrDao;
import com.evratia.server.trdr.domain.BsaPort;
import clt.oasis.server.trdr.model.OasisVvdIB;
import clt.oasis.server.trdr.model.RdrAddSlot;
import clt.oasis.server.trdr.model.RdrHead;
import com.evratia.server.trdr.domain.RdrSummary;
import com.evratia.server.trdr.domain.SlotUtil;
import clt.oasis.server.trdr.model.SlotUtilIB;
import clt.oasis.server.trdr.model.TdrHead;
import com.evratia.server.trdr.domain.TdrTmlGc;
import clt.oasis.server.trdr.model.TdrTmlGcIB;
import clt.oasis.server.trdr.model.TrdrBegin;
import com.evratia.server.trdr.domain.TrdrCod;
import com.evratia.server.trdr.domain.TrdrDetail;
import clt.oasis.server.trdr.model.TrdrDetailIB;
import com.evratia.server.trdr.domain.TrdrDg;
import com.evratia.server.trdr.domain.TrdrRestow;
import com.evratia.server.trdr.domain.TrdrRf;
import com.evratia.server.trdr.domain.TrdrSummary;
import clt.oasis.server.trdr.model.TrdrSummaryIB;
import com.evratia.server.trdr.domain.TrdrVoid;
import com.evratia.server.trdr.domain.TrdrVoidWork;
import clt.oasis.server.trdr.service.TrdrManager;
import clt.oasis.server.utils.StringUtils;

import java.sql.Date;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * All state lives in the two DAO fields below; every method otherwise works on locals, so a result
 * depends only on the arguments and on what the DAOs return.
 */
public class TrdrManagerImpl implements TrdrManager {

	/**
	 * Injected by setTrdrDao and used by almost every method; it must be set before the first
	 * call, or the DAO call fails with a NullPointerException.
	 */
	private TrdrDao dao;
	/**
	 * Injected by setCodeDao and read only by getBsaSwapTo, setBsaRelease(BsaRelease), setBsaSwap,
	 * getVslSkedOasis, getBsaAllocation and setBsaAllocation; every other method works without it.
	 */
	private CodeDao daoCode;
	
	public void setTrdrDao(TrdrDao dao) {
		this.dao = dao;
	}
	
	public void setCodeDao(CodeDao daoCode) {
		this.daoCode = daoCode;
	}
	
	/**
	 * Builds a two-level table POD -> (operator -> summed over value as a String) from the DAO
	 * rows of one call. A new inner table starts whenever the POD changes between consecutive
	 * rows, so rows must come grouped by POD; a POD that reappears after another one replaces its
	 * earlier table. Example: rows (P1, A, 2), (P1, B, 1), (P2, A, 3) give {P1={A=2, B=1},
	 * P2={A=3}}.
	 */
	public Hashtable getAddSlot(String vsl, String voy, String port, String dir, String call){
		List list = dao.getAddSlot(vsl, voy, port, dir, call);
		Hashtable result = new Hashtable();
		Hashtable pods = new Hashtable();
		Hashtable opers = new Hashtable();
		RdrAddSlot slot = new RdrAddSlot();
		
		String pod1 = "";
		String pod2 = "";
		int value = 0;
		
		for(int i=0; i<list.size(); i++){
			slot = (RdrAddSlot) list.get(i);
			pod1 = slot.getPod();
			// Adds the five over fields ova, ovh, ovs, ovp and ovf, each parsed as an int; there
			// is no try block, so an empty or non-numeric field throws NumberFormatException to
			// the caller. Example: 1, 0, 2, 0 and 1 give 4.
			value = Integer.parseInt(slot.getOva())+Integer.parseInt(slot.getOvh())+Integer.parseInt(slot.getOvs())+Integer.parseInt(slot.getOvp())+Integer.parseInt(slot.getOvf());
			
			// On the first row pod2 still holds its initial empty literal, so nothing is flushed;
			// after that a different POD stores the finished inner table under the previous POD
			// and starts a new one.
			if(pod2 != "" && !pod1.equals(pod2)){				// POD Break
				result.put(pod2, pods);
				pods = new Hashtable();
			}
			// Two rows with the same POD and operator keep only the later total, because put
			// replaces the value instead of adding to it.
			pods.put(slot.getOper(), Integer.toString(value));
			opers.put(slot.getOper(),"");
			pod2 = slot.getPod();
		}
		
		// Stores the last group, which no later POD change would flush; an empty DAO result
		// returns an empty table.
		if (list.size() > 0)
			result.put(pod2, pods);
		
		return result;
	}

	/**
	 * Schedule-based form of the POD grouping above, except that status R returns a flat operator
	 * -> total table. status must not be null, since equals is called on it.
	 */
	public Hashtable getAddSlotOut(VslSchedule sked, String status) {
		List list = dao.getAddSlotOut(sked, status);
		Hashtable result = new Hashtable();
		Hashtable pods = new Hashtable();
		Hashtable opers = new Hashtable();
		RdrAddSlot slot = new RdrAddSlot();
		
		String pod1 = "";
		String pod2 = "";
		int value = 0;
		
		if(status.equals("R")){
			for(int i=0; i<list.size(); i++){
				slot = (RdrAddSlot) list.get(i);
							
				// With status R the POD is ignored and each row writes its operator's five-field
				// sum, so a later row for the same operator overwrites an earlier one. Example:
				// (A, 3) then (A, 2) leaves A=2, not 5.
				result.put(slot.getOper(), Integer.toString(Integer.parseInt(slot.getOva())+Integer.parseInt(slot.getOvh())
					+Integer.parseInt(slot.getOvs())+Integer.parseInt(slot.getOvp())+Integer.parseInt(slot.getOvf())));	
			}
		}else{
			// Any other status takes the POD-grouped path, which needs rows ordered by POD for the
			// breaks to group correctly.
			for(int i=0; i<list.size(); i++){
				slot = (RdrAddSlot) list.get(i);
				pod1 = slot.getPod();
				value = Integer.parseInt(slot.getOva())+Integer.parseInt(slot.getOvh())+Integer.parseInt(slot.getOvs())+Integer.parseInt(slot.getOvp())+Integer.parseInt(slot.getOvf());
				
				if(pod2 != "" && !pod1.equals(pod2)){				// POD Break
					result.put(pod2, pods);
					pods = new Hashtable();
				}
				pods.put(slot.getOper(), Integer.toString(value));
				opers.put(slot.getOper(),"");
				pod2 = slot.getPod();
			}	
			
			// Flushes the final POD group; with no rows the table stays empty.
			if (list.size() > 0)
				result.put(pod2, pods);
		}	
		return result;
	}

	/**
	 * Passes the DAO list through unchanged; unlike getAddSlotOut, nothing is summed or grouped
	 * here.
	 */
	public List getAddSlotRdrOut(VslSchedule sked, String status) {
		return dao.getAddSlotRdrOut(sked, status);
	}
	
	
	/**
	 * Turns each VContainer the DAO returns for this call into a TrdrVoid: identity, route and
	 * size-type fields are copied, the position is built from bay, row and tier, the five over
	 * fields and weight are carried over, and the slot is the stored actual value when positive or
	 * else getAddSlot's estimate. io and prevPort only shape the DAO query. Any exception, such as
	 * a non-numeric over_acutal, drops the whole result.
	 */
	public List getAk(String vsl, String voy, String port, String dir, String call, String io, String prevPort){
		
		List detail = new ArrayList();
		try{
			List akList = dao.getAk(vsl, voy, port, dir, call, io, prevPort);
			Iterator result = akList.iterator();
			
			while(result.hasNext()){
				VContainer cntr = new VContainer();
				cntr = (VContainer) result.next();
				
				TrdrVoid td = new TrdrVoid();
				td.setOper(cntr.getOperator());
				td.setPol(cntr.getPol());
				td.setPod(cntr.getPod());
				td.setSztp(cntr.getSztp());
				td.setCntrno(cntr.getKey());
				// The position is the plain concatenation with no separator. Example: bay 12, row
				// 04 and tier 82 give 120482.
				td.setPosition(new StringBuffer().append(cntr.getBay()).append(cntr.getRow()).append(cntr.getTier()).toString());
				td.setOvh(cntr.getOver_h());
				td.setOvf(cntr.getOver_f());
				td.setOva(cntr.getOver_a());				
				td.setOvp(cntr.getOver_p());
				td.setOvs(cntr.getOver_s());
				td.setWeight(String.valueOf(cntr.getWeight()));
				// A positive over_acutal is taken as the slot count as it stands; empty, zero or
				// negative falls back to the estimate from the over-slot fields. Example: 3 keeps
				// 3, while 0 goes to getAddSlot.
				if(!StringUtils.isEmpty(cntr.getOver_acutal()) && (Integer.parseInt(cntr.getOver_acutal()) > 0)){
					td.setSlot(cntr.getOver_acutal());
				}else{
					td.setSlot(getAddSlot(cntr));
				}
				detail.add(td);
			}
			
		}catch(Exception se){			
			// The caller gets null rather than a partial list, and only the word ERROR on standard
			// out marks the failure.
			System.out.print("ERROR");
			return null;
		}		
		
		return detail;
	}

	/**
	 * Schedule-based form of the previous method, with the call identified by sked instead of
	 * separate strings; same VContainer to TrdrVoid copy and slot rule, null on any exception.
	 */
	public List getAk(VslSchedule sked, String io, String prevPort) {
		List detail = new ArrayList();
		try{
			List akList = dao.getAk(sked, io, prevPort);
			Iterator result = akList.iterator();
			
			while(result.hasNext()){
				VContainer cntr = new VContainer();
				cntr = (VContainer) result.next();
				
				TrdrVoid td = new TrdrVoid();
				td.setOper(cntr.getOperator());
				td.setPol(cntr.getPol());
				td.setPod(cntr.getPod());
				td.setSztp(cntr.getSztp());
				td.setCntrno(cntr.getKey());
				td.setPosition(new StringBuffer().append(cntr.getBay()).append(cntr.getRow()).append(cntr.getTier()).toString());
				td.setOvh(cntr.getOver_h());
				td.setOvf(cntr.getOver_f());
				td.setOva(cntr.getOver_a());				
				td.setOvp(cntr.getOver_p());
				td.setOvs(cntr.getOver_s());
				td.setWeight(String.valueOf(cntr.getWeight()));
				if(!StringUtils.isEmpty(cntr.getOver_acutal()) && (Integer.parseInt(cntr.getOver_acutal()) > 0)){
					td.setSlot(cntr.getOver_acutal());
				}else{
					td.setSlot(getAddSlot(cntr));
				}
				detail.add(td);
			}
			
		}catch(Exception se){			
			System.out.print("ERROR");
			return null;
		}		
		
		return detail;
	}
	
	/**
	 * Same conversion again with the previous call given as a whole schedule; getAk_schedule
	 * reaches it. Returns null on any exception.
	 */
	public List getAk(VslSchedule sked, String io, VslSchedule presked) {
		List detail = new ArrayList();
		try{
			List akList = dao.getAk(sked, io, presked);
			Iterator result = akList.iterator();
			
			while(result.hasNext()){
				VContainer cntr = new VContainer();
				cntr = (VContainer) result.next();
				
				TrdrVoid td = new TrdrVoid();
				td.setOper(cntr.getOperator());
				td.setPol(cntr.getPol());
				td.setPod(cntr.getPod());
				td.setSztp(cntr.getSztp());
				td.setCntrno(cntr.getKey());
				td.setPosition(new StringBuffer().append(cntr.getBay()).append(cntr.getRow()).append(cntr.getTier()).toString());
				td.setOvh(cntr.getOver_h());
				td.setOvf(cntr.getOver_f());
				td.setOva(cntr.getOver_a());				
				td.setOvp(cntr.getOver_p());
				td.setOvs(cntr.getOver_s());
				td.setWeight(String.valueOf(cntr.getWeight()));
				if(!StringUtils.isEmpty(cntr.getOver_acutal()) && (Integer.parseInt(cntr.getOver_acutal()) > 0)){
					td.setSlot(cntr.getOver_acutal());
				}else{
					td.setSlot(getAddSlot(cntr));
				}
				detail.add(td);
			}
			
		}catch(Exception se){			
			System.out.print("ERROR");
			return null;
		}		
		
		return detail;		
	}	
	
	
	public List getVoidSt(VslSchedule sked){
		
		return dao.getVoidSt(sked);
	}
	
	/**
	 * Estimates a container's additional slots from its over-slot fields. x joins over_slots and
	 * over_slotp, y is over_sloth and z joins over_slotf and over_slota, each empty field counting
	 * as zero. With two or three of them positive the grid is the product of (n+1) over those;
	 * with one it is that value plus one; with none it stays 1. The container's own slots are then
	 * taken off: one for size 2, two otherwise, clamped at zero. size must not be null.
	 */
	private String getAddSlot(VContainer cntr){
		
		int slot = 1;
		int x ,y ,z = 0;
		x = 0;
		y = 0;
		z = 0;
		
		// Each field is parsed with Integer.parseInt, so a non-numeric value throws
		// NumberFormatException, which the calling getAk or getBb turns into a null result.
		if(!StringUtils.isEmpty(cntr.getOver_slots()) && !StringUtils.isEmpty(cntr.getOver_slotp())){
			x = Integer.parseInt(cntr.getOver_slots()) + Integer.parseInt(cntr.getOver_slotp());
		}else if(!StringUtils.isEmpty(cntr.getOver_slots())){
			x = Integer.parseInt(cntr.getOver_slots());
		}else if(!StringUtils.isEmpty(cntr.getOver_slotp())){
			x = Integer.parseInt(cntr.getOver_slotp());
		}
		
		// y has a single source field, unlike x and z, which each combine two.
		if(!StringUtils.isEmpty(cntr.getOver_sloth())){
			y = Integer.parseInt(cntr.getOver_sloth());
		}
		
		// z follows the same rule as x: both fields summed when both are present, otherwise
		// whichever one is present.
		if(!StringUtils.isEmpty(cntr.getOver_slotf()) && !StringUtils.isEmpty(cntr.getOver_slota())){
			z = Integer.parseInt(cntr.getOver_slotf()) + Integer.parseInt(cntr.getOver_slota());
		}else if(!StringUtils.isEmpty(cntr.getOver_slotf())){
			z = Integer.parseInt(cntr.getOver_slotf());
		}else if(!StringUtils.isEmpty(cntr.getOver_slota())){
			z = Integer.parseInt(cntr.getOver_slota());
		}
		
		
		// Branches run from all three axes down to one, and the first match wins. Example: x=1,
		// y=1, z=1 gives 2*2*2=8; x=1, z=2 with y=0 fails the first two tests and gives 2*3=6.
		if(x*y*z > 0){
			slot = (x+1)*(y+1)*(z+1);
		} else if(x*y>0){
			slot = (x+1)*(y+1);
			// Only the x-and-y case and the single-axis case double the grid for sizes other than
			// 2; the x-and-z and y-and-z products stay as they are. Example: x=1, y=1 with size 4
			// gives 4, doubled to 8.
			if(!cntr.getSize().equals("2")) slot *= 2;
		} else if(x*z>0){
			slot = (x+1)*(z+1);
		} else if(y*z>0){
			slot = (y+1)*(z+1);
		} else if(x+y+z>0){
			// Single-axis case: the value plus one. Example: x=2 alone gives 3, or 6 when the size
			// is not 2.
			slot = x+y+z+1;
			if(!cntr.getSize().equals("2")) slot *= 2;
		}
		
		// Removes the container's own slots. Size 2: 3 becomes 2, and with no over-slot fields the
		// starting 1 becomes 0. Other sizes: 6 becomes 4, and the starting 1 becomes -1, which is
		// clamped to 0.
		if(!cntr.getSize().equals("2")) {
			slot = slot - 2;
			if (slot < 0) slot = 0;
		} else {
			slot = slot - 1;
		}
		
		return String.valueOf(slot);
	}
	
	/**
	 * Counterpart of getAk for the DAO's BB query: each VContainer becomes a TrdrVoidWork with the
	 * same copied fields and the same slot rule, and any exception returns null after printing
	 * ERROR_getBb.
	 */
	public List getBb(String vsl, String voy, String port, String dir, String call, String io, String prevPort){
		
		List detail = new ArrayList();
		try{
			List bbList = dao.getBb(vsl, voy, port, dir, call, io, prevPort);
			Iterator result = bbList.iterator();
			
			while(result.hasNext()){
				VContainer cntr = new VContainer();
				cntr = (VContainer) result.next();
				
				TrdrVoidWork tw = new TrdrVoidWork();
				tw.setOper(cntr.getOperator());
				tw.setPol(cntr.getPol());
				tw.setPod(cntr.getPod());
				tw.setSztp(cntr.getSztp());
				tw.setCntrno(cntr.getKey());
				tw.setPosition(new StringBuffer().append(cntr.getBay()).append(cntr.getRow()).append(cntr.getTier()).toString());
				tw.setOvh(cntr.getOver_h());
				tw.setOvf(cntr.getOver_f());
				tw.setOva(cntr.getOver_a());				
				tw.setOvp(cntr.getOver_p());
				tw.setOvs(cntr.getOver_s());
				tw.setWeight(String.valueOf(cntr.getWeight()));
				
				if(!StringUtils.isEmpty(cntr.getOver_acutal()) && (Integer.parseInt(cntr.getOver_acutal()) > 0)){
					tw.setSlot(cntr.getOver_acutal());
				}else{
					tw.setSlot(getAddSlot(cntr));
				}
				detail.add(tw);
			}	
			
		}catch(Exception se){			
			System.out.print("ERROR_getBb");
			return null;
		}
		return detail;
	}
	
	/**
	 * Schedule-based form of getBb with the previous port as a string; same conversion and slot
	 * rule.
	 */
	public List getBb(VslSchedule sked, String io, String prevPort) {

		List detail = new ArrayList();
		
		try{
			List bbList = dao.getBb(sked, io, prevPort);
			Iterator result = bbList.iterator();
			
			while(result.hasNext()){
				VContainer cntr = new VContainer();
				cntr = (VContainer) result.next();
				
				TrdrVoidWork tw = new TrdrVoidWork();
				tw.setOper(cntr.getOperator());
				tw.setPol(cntr.getPol());
				tw.setPod(cntr.getPod());
				tw.setSztp(cntr.getSztp());
				tw.setCntrno(cntr.getKey());
				tw.setPosition(new StringBuffer().append(cntr.getBay()).append(cntr.getRow()).append(cntr.getTier()).toString());
				tw.setOvh(cntr.getOver_h());
				tw.setOvf(cntr.getOver_f());
				tw.setOva(cntr.getOver_a());				
				tw.setOvp(cntr.getOver_p());
				tw.setOvs(cntr.getOver_s());
				tw.setWeight(String.valueOf(cntr.getWeight()));
				
				if(!StringUtils.isEmpty(cntr.getOver_acutal()) && (Integer.parseInt(cntr.getOver_acutal()) > 0)){
					tw.setSlot(cntr.getOver_acutal());
				}else{
					tw.setSlot(getAddSlot(cntr));
				}
				detail.add(tw);
			}	
			
		}catch(Exception se){			
			System.out.print("ERROR_getBb");
			return null;
		}
		return detail;
	}	
	
	/**
	 * Schedule-based form with the previous call as a schedule; getBb_schedule reaches it.
	 */
	public List getBb(VslSchedule sked, String io, VslSchedule presked) {

		List detail = new ArrayList();
		
		try{
			List bbList = dao.getBb(sked, io, presked);
			Iterator result = bbList.iterator();
			
			while(result.hasNext()){
				VContainer cntr = new VContainer();
				cntr = (VContainer) result.next();
				
				TrdrVoidWork tw = new TrdrVoidWork();
				tw.setOper(cntr.getOperator());
				tw.setPol(cntr.getPol());
				tw.setPod(cntr.getPod());
				tw.setSztp(cntr.getSztp());
				tw.setCntrno(cntr.getKey());
				tw.setPosition(new StringBuffer().append(cntr.getBay()).append(cntr.getRow()).append(cntr.getTier()).toString());
				tw.setOvh(cntr.getOver_h());
				tw.setOvf(cntr.getOver_f());
				tw.setOva(cntr.getOver_a());				
				tw.setOvp(cntr.getOver_p());
				tw.setOvs(cntr.getOver_s());
				tw.setWeight(String.valueOf(cntr.getWeight()));
				
				if(!StringUtils.isEmpty(cntr.getOver_acutal()) && (Integer.parseInt(cntr.getOver_acutal()) > 0)){
					tw.setSlot(cntr.getOver_acutal());
				}else{
					tw.setSlot(getAddSlot(cntr));
				}
				detail.add(tw);
			}	
			
		}catch(Exception se){			
			System.out.print("ERROR_getBb");
			return null;
		}
		return detail;
	}	
	
	public List getCall(String vsl, String voy, String dir){
		
		return dao.getCall(vsl, voy, dir);
	}
	
	public List getCod(String vsl, String voy, String port, String dir, String call){
		
		return dao.getCod(vsl, voy, port, dir, call);
	}
	
	/**
	 * Copies seven fields of each TrdrDetailIB row (operator, POL, POD, size-type, container
	 * number, position, weight) into a TrdrDetail; kind selects the DAO query. getRdrBsaPort calls
	 * it with kind L and H and io R and uses only the sizes of the two lists. Returns null on any
	 * exception.
	 */
	public List getDetail(String vsl, String voy, String port, String dir, String call, String kind, String io, String prevPort) {
		
		List detail = new ArrayList();
		
		try{
			List detailList = dao.getDetail(vsl, voy, port, dir, call, kind, io, prevPort);
			Iterator result = detailList.iterator();
			
			while(result.hasNext()){
				TrdrDetailIB tdi = new TrdrDetailIB();
				tdi = (TrdrDetailIB) result.next();
				
				TrdrDetail td = new TrdrDetail();
				td.setOper(tdi.getOper());
				td.setPol(tdi.getPol());
				td.setPod(tdi.getPod());
				td.setSztp(tdi.getSztp());
				td.setCntrno(tdi.getCntrno());
				td.setPosition(tdi.getPosition());
				td.setWeight(tdi.getWeight());										
				
				detail.add(td);
			}	
			
		}catch(Exception se){			
			System.out.print("ERROR_getDetail");
			return null;
		}
		
		return detail;
	}
	
	/**
	 * Same seven-field copy for the schedule-based query with prevPort as a string.
	 */
	public List getDetail(VslSchedule sked, String kind, String io, String prevPort) {
		
		List detail = new ArrayList();
		
		try{
			List detailList = dao.getDetail(sked, kind, io, prevPort);
			Iterator result = detailList.iterator();
			
			while(result.hasNext()){
				TrdrDetailIB tdi = new TrdrDetailIB();
				tdi = (TrdrDetailIB) result.next();
				
				TrdrDetail td = new TrdrDetail();
				td.setOper(tdi.getOper());
				td.setPol(tdi.getPol());
				td.setPod(tdi.getPod());
				td.setSztp(tdi.getSztp());
				td.setCntrno(tdi.getCntrno());
				td.setPosition(tdi.getPosition());
				td.setWeight(tdi.getWeight());										
				
				detail.add(td);
			}	
			
		}catch(Exception se){			
			System.out.print("ERROR_getDetail");
			return null;
		}
		
		return detail;
	}	

	/**
	 * Same copy with the previous call as a schedule; getDetail_schedule reaches it, its tml
	 * argument arriving here as io.
	 */
	public List getDetail(VslSchedule sked, String kind, String io, VslSchedule prevPort) {

		List detail = new ArrayList();
		
		try{
			List detailList = dao.getDetail(sked, kind, io, prevPort);
			Iterator result = detailList.iterator();
			
			while(result.hasNext()){
				TrdrDetailIB tdi = new TrdrDetailIB();
				tdi = (TrdrDetailIB) result.next();
				
				TrdrDetail td = new TrdrDetail();
				td.setOper(tdi.getOper());
				td.setPol(tdi.getPol());
				td.setPod(tdi.getPod());
				td.setSztp(tdi.getSztp());
				td.setCntrno(tdi.getCntrno());
				td.setPosition(tdi.getPosition());
				td.setWeight(tdi.getWeight());										
				
				detail.add(td);
			}	
			
		}catch(Exception se){			
			System.out.print("ERROR_getDetail");
			return null;
		}
		
		return detail;		
	}
	
	/**
	 * Copies each DG row into a TrdrDg. imdg is always copied; imdg2 to imdg4, the UN number and
	 * the weight are copied only when non-null, so a null leaves whatever the new TrdrDg starts
	 * with. Returns null on any exception.
	 */
	public List getDg(String vsl, String voy, String port, String dir, String call, String io, String prevPort) {
		
		List detail = new ArrayList();
		
		try{
			List dgList = dao.getDg(vsl, voy, port, dir, call, io, prevPort);
			Iterator result = dgList.iterator();
			
			while(result.hasNext()){
				TrdrDetailIB tdi = new TrdrDetailIB();
				tdi = (TrdrDetailIB) result.next();				
				
				TrdrDg td = new TrdrDg();
				td.setOper(tdi.getOper());
				td.setPol(tdi.getPol());
				td.setPod(tdi.getPod());
				td.setSztp(tdi.getSztp());
				td.setCntrno(tdi.getCntrno());
				td.setPosition(tdi.getPosition());
				td.setImdg(tdi.getImdg());
				
				if(tdi.getImdg2() != null)td.setImdg2(tdi.getImdg2());
				if(tdi.getImdg3() != null)td.setImdg3(tdi.getImdg3());
				if(tdi.getImdg4() != null)td.setImdg4(tdi.getImdg4());
				if(tdi.getUnno() != null)td.setUnNo(tdi.getUnno());
				if(tdi.getWeight() != null)td.setWeight(tdi.getWeight());				
				
				detail.add(td);
			}	
			
		}catch(Exception se){			
			System.out.print("ERROR_getDg");
			return null;
		}
		
		return detail;
	}	
	
	/**
	 * Schedule-based form of getDg with the same null-guarded copying.
	 */
	public List getDg(VslSchedule sked, String io, VslSchedule presked) {
		
		List detail = new ArrayList();
		
		try{
			List dgList = dao.getDg(sked, io, presked);
			Iterator result = dgList.iterator();
			
			while(result.hasNext()){
				TrdrDetailIB tdi = new TrdrDetailIB();
				tdi = (TrdrDetailIB) result.next();				
				
				TrdrDg td = new TrdrDg();
				td.setOper(tdi.getOper());
				td.setPol(tdi.getPol());
				td.setPod(tdi.getPod());
				td.setSztp(tdi.getSztp());
				td.setCntrno(tdi.getCntrno());
				td.setPosition(tdi.getPosition());
				td.setImdg(tdi.getImdg());
				
				if(tdi.getImdg2() != null)td.setImdg2(tdi.getImdg2());
				if(tdi.getImdg3() != null)td.setImdg3(tdi.getImdg3());
				if(tdi.getImdg4() != null)td.setImdg4(tdi.getImdg4());
				if(tdi.getUnno() != null)td.setUnNo(tdi.getUnno());
				if(tdi.getWeight() != null)td.setWeight(tdi.getWeight());				
				
				detail.add(td);
			}	
			
		}catch(Exception se){			
			System.out.print("ERROR_getDg");
			return null;
		}
		
		return detail;
	}
	
	/**
	 * Reads the first element of the DAO result as a count string and answers whether it is above
	 * zero. An empty result makes next() throw NoSuchElementException and a non-numeric count
	 * throws too; both end in the catch, so errors and a zero count both give false.
	 */
	public boolean getDuplicateRdr(String vsl, String voy, String dir, String region){
		
		try{
			List dupList = dao.getDuplicateRdr(vsl, voy, dir, region);			
			Iterator result = dupList.iterator();
			
			String dupCount = (String)result.next();
			if(Integer.parseInt(dupCount) <= 0){
				return false;
			}	
			
		}catch (Exception se){
			System.out.print("ERROR_getDuplicateRdr");
			return false;
		}
		
		return true;
	}
	
	/**
	 * Same count check for a TDR call identified by port and call; errors also give false.
	 */
	public boolean getDuplicateTdr(String vsl, String voy, String dir, String port, String call){
		
		try{
			List dupList = dao.getDuplicateTdr(vsl, voy, dir, port, call);			
			Iterator result = dupList.iterator();
			
			String dupCount = (String)result.next();
			if(Integer.parseInt(dupCount) <= 0){
				return false;
			}	
			
		}catch (Exception se){
			System.out.print("ERROR_getDuplicateTdr");
			return false;
		}	
		
		return true;
	}	
	
	/**
	 * Turns each TrdrDetailIB row into a TrdrSummary of operator, type and size, taking the
	 * quantity from the row's slot column and the weight from its weight column. An empty or
	 * non-numeric slot or weight throws in parsing and the method returns null.
	 */
	public List getInDisSum(String vsl, String voy, String port, String dir, String call, String prevPort) {
		
		List summary = new ArrayList();
		
		try{
			List sumList = dao.getInDisSum(vsl, voy, port, dir, call, prevPort);
			Iterator result = sumList.iterator();
			
			while(result.hasNext()){
				TrdrDetailIB td = new TrdrDetailIB();
				td = (TrdrDetailIB) result.next();
				
				TrdrSummary ts = new TrdrSummary();
				ts.setOper(td.getOper());
				ts.setType(td.getType());
				ts.setSize(td.getSize());
				ts.setQty(Integer.parseInt(td.getSlot()));
				ts.setWgt(Float.parseFloat(td.getWeight()));
				summary.add(ts);
			}
			
		}catch (Exception se){
			System.out.print("ERROR_getInDisSum");
			return null;
		}
		
		return summary;
	}		
	
	public List getMishand(String vsl, String voy, String port, String dir, String call, String kind) {

		return dao.getMishand(vsl, voy, port, dir, call, kind);
	}
	
	public List getMishand(VslSchedule sked, VslSchedule presked, String kind){
		
		return dao.getMishand(sked, presked, kind);
	}
	
	/**
	 * Converts TrdrSummaryIB rows, POD included, into TrdrSummary with qty parsed as int and wgt
	 * as float; one row that fails to parse makes the whole call return null.
	 */
	public List getInSum(VslSchedule sked, String prevPort){
		
		List summary = new ArrayList();
		
		try{
			List sumList = dao.getInSum(sked, prevPort);
			Iterator result = sumList.iterator();
			
			while(result.hasNext()){
				TrdrSummaryIB tsi = new TrdrSummaryIB();
				tsi = (TrdrSummaryIB) result.next();
				
				TrdrSummary ts = new TrdrSummary();
				ts.setOper(tsi.getOper());
				ts.setPod(tsi.getPod());
				ts.setType(tsi.getType());
				ts.setSize(tsi.getSize());
				ts.setQty(Integer.parseInt(tsi.getQty()));
				ts.setWgt(Float.parseFloat(tsi.getWgt()));
				summary.add(ts);
			}
			
		}catch (Exception se){
			System.out.print("ERROR_getInSum");
			return null;
		}
		
		return summary;		
	}

	/**
	 * Same TrdrSummaryIB to TrdrSummary conversion for the outbound query selected by kind;
	 * returns null on any exception.
	 */
	public List getOutSum(String vsl, String voy, String port, String dir, String call, String kind) {
		
		List summary = new ArrayList();
		try{			
			List sumList = dao.getOutSum(vsl, voy, port, dir, call, kind);
			Iterator result = sumList.iterator();
			
			while(result.hasNext()){
				TrdrSummaryIB tsi = new TrdrSummaryIB();
				tsi = (TrdrSummaryIB) result.next();
				
				TrdrSummary ts = new TrdrSummary();
				ts.setOper(tsi.getOper());
				ts.setPod(tsi.getPod());
				ts.setType(tsi.getType());
				ts.setSize(tsi.getSize());
				ts.setQty(Integer.parseInt(tsi.getQty()));
				ts.setWgt(Float.parseFloat(tsi.getWgt()));
				summary.add(ts);
			}			
			
		}catch(Exception se){
			System.out.print("ERROR_getOutSum");
			return null;                                                                                                         
		}                                                                                                                                                        

		return summary;
	}

	/**
	 * Schedule-based form of getOutSum; getOutSum_schedule reaches it.
	 */
	public List getOutSum(VslSchedule sked, String kind) {
		
		List summary = new ArrayList();
		try{			
			List sumList = dao.getOutSum(sked, kind);
			Iterator result = sumList.iterator();
			
			while(result.hasNext()){
				TrdrSummaryIB tsi = new TrdrSummaryIB();
				tsi = (TrdrSummaryIB) result.next();
				
				TrdrSummary ts = new TrdrSummary();
				ts.setOper(tsi.getOper());
				ts.setPod(tsi.getPod());
				ts.setType(tsi.getType());
				ts.setSize(tsi.getSize());
				ts.setQty(Integer.parseInt(tsi.getQty()));
				ts.setWgt(Float.parseFloat(tsi.getWgt()));
				summary.add(ts);
			}			
			
		}catch(Exception se){
			System.out.print("ERROR_getOutSum");
			return null;
		}

		return summary;
	}	
	
	/**
	 * Like getOutSum with a status passed to the DAO, except that size is set only when the row
	 * has one, so an empty size leaves the TrdrSummary's own default.
	 */
	public List getOutSumSt(VslSchedule sked, String kind, String status) {
		
		List summary = new ArrayList();
		try{			
			List sumList = dao.getOutSumSt(sked, kind, status);
			Iterator result = sumList.iterator();
			
			while(result.hasNext()){
				TrdrSummaryIB tsi = new TrdrSummaryIB();
				tsi = (TrdrSummaryIB) result.next();
				
				TrdrSummary ts = new TrdrSummary();
				ts.setOper(tsi.getOper());
				ts.setPod(tsi.getPod());
				ts.setType(tsi.getType());
				if(!StringUtils.isEmpty(tsi.getSize()))ts.setSize(tsi.getSize());
				ts.setQty(Integer.parseInt(tsi.getQty()));
				ts.setWgt(Float.parseFloat(tsi.getWgt()));
				summary.add(ts);
			}
			
		}catch(Exception se){
			System.out.print("ERROR_getOutSumSt");
			return null;
		}

		return summary;
	}		

	public List getPort(String vsl, String voy){
		return dao.getPort(vsl, voy);
	}
	
	/**
	 * Sorts the stored RDR rows of one vessel, voyage, direction and region into lists by cargo,
	 * size and temperature, returned under the keys rBB, rAK, rR, rL, rH, rDG, rDM and rIR. The
	 * tests are independent, so one row can land in several lists. Example: a DG row of size H
	 * with a temperature goes into rR, rH and rDG. Any exception returns null and discards every
	 * list.
	 */
	public Hashtable getRdrDetail(String vsl, String voy, String dir, String region){
		
		Hashtable ht = new Hashtable();
		ArrayList rdrBb = new ArrayList();
		ArrayList rdrAk = new ArrayList();
		ArrayList rdrRf = new ArrayList();
		ArrayList rdr45 = new ArrayList();
		ArrayList rdrHc = new ArrayList();
		ArrayList rdrDg = new ArrayList();
		ArrayList rdrDm = new ArrayList();
		ArrayList rdrIr = new ArrayList();
		TrdrDetail td = new TrdrDetail();
		TrdrVoid tv = new TrdrVoid();
		TrdrVoidWork tw = new TrdrVoidWork();
		TrdrRf tf = new TrdrRf();
		TrdrDg tg = new TrdrDg();
		TrdrCod tcd = new TrdrCod();
		TrdrRestow trw = new TrdrRestow();
		VContainer vc = new VContainer();
		
		try{
			List detailList = dao.getRdrDetail(vsl, voy, dir, region);
			
			for (int i=0; i<detailList.size(); i++){
				TrdrDetailIB tdi = new TrdrDetailIB();
				tdi = (TrdrDetailIB) detailList.get(i);	
				
				// BB rows keep the over fields, slot, the three dm values and unit, the fullest
				// copy in this method.
				if("BB".equals(tdi.getCargo())){
					tw = new TrdrVoidWork();
					tw.setOper(tdi.getOper());
					tw.setPol(tdi.getPol());
					tw.setPod(tdi.getPod());
					tw.setSztp(tdi.getSztp());
					tw.setCntrno(tdi.getCntrno());
					tw.setPosition(tdi.getPosition());
					tw.setType(tdi.getType());
					tw.setSize(tdi.getSize());
					tw.setCargo(tdi.getCargo());
					tw.setStatus(tdi.getStatus());
					tw.setWeight(tdi.getWeight());
					tw.setOva(tdi.getOva());
					tw.setOvf(tdi.getOvf());
					tw.setOvh(tdi.getOvh());
					tw.setOvp(tdi.getOvp());
					tw.setOvs(tdi.getOvs());
					tw.setSlot(tdi.getSlot());
					tw.setDml(tdi.getDml());
					tw.setDmh(tdi.getDmh());
					tw.setDmb(tdi.getDmb());
					tw.setUnit(tdi.getUnit());
					rdrBb.add(tw);
				}
				
				// AK rows keep the over fields and slot but not the dm values or unit.
				if("AK".equals(tdi.getCargo())){
					tv = new TrdrVoid();
					tv.setOper(tdi.getOper());
					tv.setPol(tdi.getPol());
					tv.setPod(tdi.getPod());
					tv.setSztp(tdi.getSztp());
					tv.setCntrno(tdi.getCntrno());
					tv.setPosition(tdi.getPosition());
					tv.setType(tdi.getType());
					tv.setSize(tdi.getSize());
					tv.setCargo(tdi.getCargo());
					tv.setStatus(tdi.getStatus());
					tv.setWeight(tdi.getWeight());
					tv.setOva(tdi.getOva());
					tv.setOvf(tdi.getOvf());
					tv.setOvh(tdi.getOvh());
					tv.setOvp(tdi.getOvp());
					tv.setOvs(tdi.getOvs());
					tv.setSlot(tdi.getSlot());
					rdrAk.add(tv);
				}
				
				// Any row with a temperature goes to the reefer list unless its cargo is IR, which
				// is collected under rIR instead.
				if(!(StringUtils.isEmpty(tdi.getTemp())) && !("IR".equals(tdi.getCargo()))){
					tf = new TrdrRf();
					tf.setOper(tdi.getOper());
					tf.setPol(tdi.getPol());
					tf.setPod(tdi.getPod());
					tf.setSztp(tdi.getSztp());
					tf.setCntrno(tdi.getCntrno());
					tf.setPosition(tdi.getPosition());
					tf.setType(tdi.getType());
					tf.setSize(tdi.getSize());
					tf.setCargo(tdi.getCargo());
					tf.setStatus(tdi.getStatus());
					tf.setWeight(tdi.getWeight());
					tf.setTemp(tdi.getTemp());
					rdrRf.add(tf);
				}
				
				// Size L rows are collected under rL whatever their cargo.
				if(tdi.getSize() != null && "L".equals(tdi.getSize())){
					td = new TrdrDetail();
					td.setOper(tdi.getOper());
					td.setPol(tdi.getPol());
					td.setPod(tdi.getPod());
					td.setSztp(tdi.getSztp());
					td.setCntrno(tdi.getCntrno());
					td.setPosition(tdi.getPosition());
					td.setType(tdi.getType());
					td.setSize(tdi.getSize());
					td.setCargo(tdi.getCargo());
					td.setStatus(tdi.getStatus());
					td.setWeight(tdi.getWeight());
					rdr45.add(td);
				}
				
				// Size H rows go under rH the same way.
				if(tdi.getSize() != null && "H".equals(tdi.getSize())){
					td = new TrdrDetail();
					td.setOper(tdi.getOper());
					td.setPol(tdi.getPol());
					td.setPod(tdi.getPod());
					td.setSztp(tdi.getSztp());
					td.setCntrno(tdi.getCntrno());
					td.setPosition(tdi.getPosition());
					td.setType(tdi.getType());
					td.setSize(tdi.getSize());
					td.setCargo(tdi.getCargo());
					td.setStatus(tdi.getStatus());
					td.setWeight(tdi.getWeight());
					rdrHc.add(td);
				}
				
				// DG rows carry the UN number and all four imdg fields, copied even when null.
				if(tdi.getCargo() != null && "DG".equals(tdi.getCargo())){
					tg = new TrdrDg();
					tg.setOper(tdi.getOper());
					tg.setPol(tdi.getPol());
					tg.setPod(tdi.getPod());
					tg.setSztp(tdi.getSztp());
					tg.setCntrno(tdi.getCntrno());
					tg.setPosition(tdi.getPosition());
					tg.setType(tdi.getType());
					tg.setSize(tdi.getSize());
					tg.setCargo(tdi.getCargo());
					tg.setStatus(tdi.getStatus());
					tg.setWeight(tdi.getWeight());
					tg.setUnNo(tdi.getUnno());
					tg.setImdg(tdi.getImdg());
					tg.setImdg2(tdi.getImdg2());
					tg.setImdg3(tdi.getImdg3());
					tg.setImdg4(tdi.getImdg4());
					rdrDg.add(tg);
				}
				
				// IR rows become VContainer objects rather than report rows: this method's own
				// vsl, voy, dir and region arguments fill the schedule fields, with region stored
				// as the port.
				if(tdi.getCargo() != null && "IR".equals(tdi.getCargo())){
				    vc = new VContainer();
				    vc.setVslCode(vsl);
				    vc.setVoyNo(voy);
				    vc.setDirection(dir);
				    vc.setPort(region);
				    vc.setOperator(tdi.getOper());
				    vc.setPol(tdi.getPol());
				    vc.setPod(tdi.getPod());
				    vc.setSztp(tdi.getSztp());
				    vc.setContainer_no(tdi.getCntrno());
				    
				    // Splits the position into two-character bay, row and tier only when it has at
				    // least six characters. Example: 140686 gives bay 14, row 06, tier 86; a
				    // shorter position leaves all three unset, and a null position throws, which
				    // makes the method return null.
				    if(tdi.getPosition().length() > 5){
				    	vc.setBay(tdi.getPosition().substring(0, 2));
				    	vc.setRow(tdi.getPosition().substring(2,4));
				    	vc.setTier(tdi.getPosition().substring(4, 6));
				    }
				    
				    vc.setCntr_type(tdi.getType());
				    vc.setSize(tdi.getSize());
				    vc.setCargo_type(tdi.getCargo());
				    vc.setStatus(tdi.getStatus());
				    // Weight is parsed only when present, so an empty weight leaves the
				    // VContainer's default instead of throwing.
				    if(!StringUtils.isEmpty(tdi.getWeight())){
				    	vc.setWeight(Float.parseFloat(tdi.getWeight()));
				    }
				    vc.setTemp(tdi.getTemp());
				    rdrIr.add(vc);
				}
				
			}
			
			// Every key is stored even when its list is empty, so on success a caller can read
			// each key without a null check.
			ht.put("rBB", rdrBb);
			ht.put("rAK", rdrAk);
			ht.put("rR", rdrRf);
			ht.put("rL", rdr45);
			ht.put("rH", rdrHc);
			ht.put("rDG", rdrDg);
			ht.put("rDM", rdrDm);
			ht.put("rIR", rdrIr);
			
		}catch (Exception se){
			System.out.print("ERROR_getRdrDetail");
			return null;
		}
		
		return ht;
	}
	
	public List getTdrAllocation(VslSchedule sked) {

		return dao.getTdrAllocation(sked);		
	}
	
	public List getRdrAllocation(VslSchedule sked) {

		return dao.getRdrAllocation(sked);		
	}	
	
	public List getRdrHead(String vsl, String voy, String dir, String region){

		return dao.getRdrHead(vsl, voy, dir, region);
	}	
	
	
	/**
	 * Takes the DAO's RdrHead rows for one call and stamps the vessel and region arguments onto
	 * each before returning them in a new list; the row objects themselves are modified, not
	 * copied.
	 */
	public List getRdrHead(String vsl, String voy, String port, String dir, String call, String region){
		List al = new ArrayList();
		List heads = new ArrayList();
		RdrHead rh = new RdrHead();
		al = dao.getRdrHead(vsl, voy, port, dir, call, region);
		for (int i=0 ; i < al.size(); i++){
			rh = (RdrHead)al.get(i);
			rh.setVessel(vsl);
			rh.setRegion(region);
			heads.add(rh);
		}
		return heads;
	}
	
	public List getRdrOper(String vsl, String voy, String port, String dir, String call){
		
		return dao.getRdrOper(vsl, voy, port, dir, call);
	}
	
	public List getRdrLoadOper(String vsl, String voy, String dir, String region){		
		return dao.getRdrLoadOper(vsl, voy, dir, region);
	}	
	
	/**
	 * Groups RDR summary rows into operator -> list of RdrSummary, converting qty to int and wgt
	 * to float. Rows must come sorted by operator; an operator that returns after another replaces
	 * its earlier list. With no rows one empty list is stored under the empty-string key. Any
	 * exception returns null.
	 */
	public Hashtable getRdrSum(String vsl, String voy, String port, String dir, String call){
		
		Hashtable ht = new Hashtable();
		ArrayList summary = new ArrayList();		
		try {
			TrdrSummaryIB tsi = new TrdrSummaryIB();			
			String oper1 = "";
			String oper2 = "";
			
			List sumList = dao.getRdrSum(vsl, voy, port, dir, call);
			Iterator result = sumList.iterator();
			
			while (result.hasNext()){				
				tsi = new TrdrSummaryIB();
				tsi = (TrdrSummaryIB)result.next();
				
				RdrSummary rsum = new RdrSummary();
				oper1 = tsi.getOper();
				
				// The first row only sets oper2; after that a change of operator stores the
				// finished list under the previous operator and starts a new one.
				if(!oper2.equals("") && !oper1.equals(oper2)){		// OPERATOR Break
					ht.put(oper2, summary);
					summary = new ArrayList();
				}
				
				rsum.setOper(tsi.getOper());
				rsum.setPol(tsi.getPol());
				rsum.setPod(tsi.getPod());
				rsum.setType(tsi.getType());
				rsum.setSize(tsi.getSize());
				rsum.setQty(Integer.parseInt(tsi.getQty()));
				rsum.setWgt(Float.parseFloat(tsi.getWgt()));
				summary.add(rsum);
				
				oper2 = tsi.getOper();
			}
			
			// Stores the last operator's list, which no later change would flush.
			ht.put(oper2, summary);
			
		}catch(Exception se){
			System.out.print("ERROR_getRdrSum");
			return null;
		}
		
		return ht;
	}
	
	/**
	 * Same operator grouping as getRdrSum, but the DAO already returns RdrSummary objects, which
	 * are stored as they are with no conversion.
	 */
	public Hashtable getRdrSummary(String vsl, String voy, String dir, String region){
		Hashtable ht = new Hashtable();
		ArrayList summary = new ArrayList();
		RdrSummary rsum = new RdrSummary();		
		try{
			String oper1 = "";
			String oper2 = "";			
			List sumList = dao.getRdrSummary(vsl, voy, dir, region);
			Iterator result = sumList.iterator();
			
			while (result.hasNext()){
				rsum = new RdrSummary();
				rsum = (RdrSummary)result.next();
				oper1 = rsum.getOper();
				
				if(!oper2.equals("") && !oper1.equals(oper2)){
					ht.put(oper2, summary);
					summary = new ArrayList();
				}
				summary.add(rsum);				
				oper2 = rsum.getOper();
			}
			
			ht.put(oper2, summary);
		} catch(Exception se){
			System.out.print("ERROR_getRdrSummary");		
			return null;
		}		
		
		return ht;
	}
	
	/**
	 * Copies each restow row into a TrdrRestow, including the previous position, size and cargo;
	 * returns null on any exception.
	 */
	public List getRestow(String vsl, String voy, String port, String dir, String call) {

		List detail = new ArrayList();
		
		try{
			List rsList = dao.getRestow(vsl, voy, port, dir, call);
			Iterator result = rsList.iterator();
			
			while (result.hasNext()){
				TrdrDetailIB tdi = new TrdrDetailIB();
				tdi = (TrdrDetailIB)result.next();
				
				TrdrRestow tr = new TrdrRestow();
				tr.setOper(tdi.getOper());
				tr.setPol(tdi.getPol());
				tr.setPod(tdi.getPod());
				tr.setSztp(tdi.getSztp());
				tr.setCntrno(tdi.getCntrno());
				tr.setPosition(tdi.getPosition());
				tr.setPrePosition(tdi.getPreposition());
				tr.setWeight(tdi.getWeight());
				tr.setSize(tdi.getSize());
				tr.setCargo(tdi.getCargo());
				detail.add(tr);
			}			
		} catch (Exception se){
			System.out.print("ERROR_getRestow");
			return null;
		}
			
		return detail;
	}	
	
	/**
	 * Returns the DAO list itself; on an exception it returns the empty list created here, not
	 * null as most readers in this class do.
	 */
	public List getRestow(VslSchedule sked) {

		List detail = new ArrayList();		
		try{
			detail = dao.getRestow(sked);
		} catch (Exception se){			
			return detail;
		}
			
		return detail;
	}	
	
	/**
	 * Shifting rows between the previous call pSked and sked, passed through from the DAO; an
	 * exception yields the empty list.
	 */
	public List getShifting(VslSchedule pSked, VslSchedule sked){
		List detail = new ArrayList();		
		try{
			detail = dao.getShifting(pSked, sked);
		} catch (Exception se){			
			return detail;
		}
			
		return detail;
	}
	
	/**
	 * Copies reefer rows into TrdrRf with temperature, weight and size; returns null on any
	 * exception.
	 */
	public List getRf(String vsl, String voy, String port, String dir, String call, String io, String prevPort) {

		List detail = new ArrayList();
		
		try{
			List rfList = dao.getRf(vsl, voy, port, dir, call, io, prevPort);			
			Iterator result = rfList.iterator();
			
			while (result.hasNext()){
				TrdrDetailIB tdi = new TrdrDetailIB();
				tdi = (TrdrDetailIB)result.next();
				
				TrdrRf tr = new TrdrRf();
				tr.setOper(tdi.getOper());
				tr.setPol(tdi.getPol());
				tr.setPod(tdi.getPod());
				tr.setSztp(tdi.getSztp());
				tr.setCntrno(tdi.getCntrno());
				tr.setPosition(tdi.getPosition());
				tr.setTemp(tdi.getTemp());
				tr.setWeight(tdi.getWeight());
				tr.setSize(tdi.getSize());
				detail.add(tr);
			}
		}catch (Exception se){
			System.out.print("ERROR_getRf");
			return null;
		}
		return detail;
	}	
	
	/**
	 * Schedule-based form of getRf; getRf_schedule reaches it.
	 */
	public List getRf(VslSchedule sked, String io, VslSchedule presked) {

		List detail = new ArrayList();
		
		try{
			List rfList = dao.getRf(sked, io, presked);			
			Iterator result = rfList.iterator();
			
			while (result.hasNext()){
				TrdrDetailIB tdi = new TrdrDetailIB();
				tdi = (TrdrDetailIB)result.next();
				
				TrdrRf tr = new TrdrRf();
				tr.setOper(tdi.getOper());
				tr.setPol(tdi.getPol());
				tr.setPod(tdi.getPod());
				tr.setSztp(tdi.getSztp());
				tr.setCntrno(tdi.getCntrno());
				tr.setPosition(tdi.getPosition());
				tr.setTemp(tdi.getTemp());
				tr.setWeight(tdi.getWeight());
				tr.setSize(tdi.getSize());
				detail.add(tr);
			}
		}catch (Exception se){
			System.out.print("ERROR_getRf");
			return null;
		}
		return detail;
	}
	
	/**
	 * Converts SlotUtilIB rows into SlotUtil, parsing slot, addslot, slot45 and slotHc as int and
	 * weight as float. Every numeric field must be present and valid: one empty value makes the
	 * whole call return null.
	 */
	public List getSlotUtil(String vsl, String voy, String port, String dir, String call, String kind, String prevPort) {
		
		List detail = new ArrayList();
		
		try{
			List rfList = dao.getSlotUtil(vsl, voy, port, dir, call, kind, prevPort);			
			Iterator result = rfList.iterator();
			
			while(result.hasNext()){
				SlotUtilIB sui = new SlotUtilIB();
				sui = (SlotUtilIB)result.next();
				
				SlotUtil su = new SlotUtil();
				su.setOper(sui.getOper());
				su.setType(sui.getType());
				su.setSlotQty(Integer.parseInt(sui.getSlot()));
				su.setAddSlot(Integer.parseInt(sui.getAddslot()));
				su.setSlotWgt(Float.parseFloat(sui.getWeight()));
				su.setSlot45(Integer.parseInt(sui.getSlot45()));
				su.setSlotHc(Integer.parseInt(sui.getSlotHc()));
				
				detail.add(su);
				
			}
		}catch(Exception se){
			System.out.print("ERROR_getSlotUtil");
			return null;
		}
		
		return detail;
	}

	/**
	 * Same conversion for the schedule query selected by kind and previous call; getSlotUtil_kind
	 * reaches it.
	 */
	public List getSlotUtil(VslSchedule sked, String kind, VslSchedule preport) {

		List detail = new ArrayList();
		
		try{
			List rfList = dao.getSlotUtil(sked, kind, preport);			
			Iterator result = rfList.iterator();
			
			while(result.hasNext()){
				SlotUtilIB sui = new SlotUtilIB();
				sui = (SlotUtilIB)result.next();
				
				SlotUtil su = new SlotUtil();
				su.setOper(sui.getOper());
				su.setType(sui.getType());
				su.setSlotQty(Integer.parseInt(sui.getSlot()));
				su.setAddSlot(Integer.parseInt(sui.getAddslot()));
				su.setSlotWgt(Float.parseFloat(sui.getWeight()));
				su.setSlot45(Integer.parseInt(sui.getSlot45()));
				su.setSlotHc(Integer.parseInt(sui.getSlotHc()));
				
				detail.add(su);
				
			}
		}catch(Exception se){
			System.out.print("ERROR_getSlotUtil");
			return null;
		}
		
		return detail;
	}	
	
	/**
	 * Same conversion for the schedule-only query; getSlotUtil_schedule reaches it.
	 */
	public List getSlotUtil(VslSchedule sked) {

		List detail = new ArrayList();		
		try{
			List rfList = dao.getSlotUtil(sked);			
			Iterator result = rfList.iterator();
			
			while(result.hasNext()){
				SlotUtilIB sui = new SlotUtilIB();
				sui = (SlotUtilIB)result.next();
				
				SlotUtil su = new SlotUtil();
				su.setOper(sui.getOper());
				su.setType(sui.getType());
				su.setSlotQty(Integer.parseInt(sui.getSlot()));
				su.setAddSlot(Integer.parseInt(sui.getAddslot()));
				su.setSlotWgt(Float.parseFloat(sui.getWeight()));
				su.setSlot45(Integer.parseInt(sui.getSlot45()));
				su.setSlotHc(Integer.parseInt(sui.getSlotHc()));
				
				detail.add(su);
				
			}
		}catch(Exception se){
			System.out.print("ERROR_getSlotUtil");
			return null;
		}
		
		return detail;
	}	
	
	/**
	 * Splits one TDR call's stored rows into lists returned under fixed keys: i-prefixed keys hold
	 * status DS, o-prefixed keys status LS, the m keys MI rows by cargo, BB, AK, 45 and HC the LS
	 * and ST rows, T/S the TS cargo, and COD and SHIFT rows by runtime class. The tests are
	 * independent, so a BB row with status LS and size L is added to oBB, BB, oL and 45. Any
	 * exception returns null and drops every list.
	 */
	public Hashtable getTdrDetail(String vsl, String voy, String dir, String port, String call) {
		
		Hashtable ht = new Hashtable();
		ArrayList ak = new ArrayList();
		ArrayList bb = new ArrayList();
		ArrayList s45 = new ArrayList();
		ArrayList sHc = new ArrayList();		
		ArrayList inBb = new ArrayList();
		ArrayList inAk = new ArrayList();
		ArrayList inRf = new ArrayList();
		ArrayList in45 = new ArrayList();
		ArrayList inDg = new ArrayList();
		ArrayList inDm = new ArrayList();
		ArrayList inTm = new ArrayList();
		ArrayList outBb = new ArrayList();
		ArrayList outAk = new ArrayList();
		ArrayList outRf = new ArrayList();
		ArrayList out45 = new ArrayList();
		ArrayList outDg = new ArrayList();
		ArrayList outDm = new ArrayList();
		ArrayList outTm = new ArrayList();		
		ArrayList tdrCod = new ArrayList();
		ArrayList tdrShift = new ArrayList();
		ArrayList misSD = new ArrayList();
		ArrayList misOD = new ArrayList();
		ArrayList misSL = new ArrayList();
		ArrayList misOL = new ArrayList();
		ArrayList tdrTs = new ArrayList();
		
		TrdrDetailIB tdi = new TrdrDetailIB();
		TrdrDetail td = new TrdrDetail();
		TrdrVoid tv = new TrdrVoid();
		TrdrVoidWork tw = new TrdrVoidWork();
		TrdrRf tf = new TrdrRf();
		TrdrDg tg = new TrdrDg();	
		TrdrCod tc = new TrdrCod();
		TrdrRestow tr = new TrdrRestow();
		
		try {
			List detailList = dao.getTdrDetail(vsl, voy, dir, port, call);
			
			for (int i=0; i<detailList.size(); i++){
				tdi = new TrdrDetailIB();
				tdi = (TrdrDetailIB) detailList.get(i);			
				
				// MISHANDLE
				if((tdi.getStatus() != null) && (tdi.getStatus().equals("MI"))){
					// MI rows are filed by cargo into mSD, mOD, mSL or mOL, and any other cargo is
					// left out of these lists. The cargo must be non-null here, or equals throws
					// and the method returns null. These rows also go through every test below.
					td = new TrdrDetail();	
					td.setOper(tdi.getOper());
					td.setPol(tdi.getPol());
					td.setPod(tdi.getPod());
					td.setSztp(tdi.getSztp());
					td.setCntrno(tdi.getCntrno());
					td.setPosition(tdi.getPosition());
					td.setType(tdi.getType());
					td.setSize(tdi.getSize());
					td.setCargo(tdi.getCargo());
					td.setStatus(tdi.getStatus());
					td.setWeight(tdi.getWeight());
					td.setPor(tdi.getPor());
					if(tdi.getCargo().equals("SD")){
						misSD.add(td);
					} else if (tdi.getCargo().equals("OD")){
						misOD.add(td);
					} else if (tdi.getCargo().equals("SL")){
						misSL.add(td);
					} else if (tdi.getCargo().equals("OL")){
						misOL.add(td);
					}
				}
				
				// DS goes to iBB only, LS to both oBB and the combined BB list, ST only to BB;
				// other statuses are copied but not stored. A row reaching these status tests
				// needs a non-null status, or the method ends in the catch.
				if((tdi.getCargo() != null)&&(tdi.getCargo().equals("BB"))){
					tw = new TrdrVoidWork();
					tw.setOper(tdi.getOper());
					tw.setPol(tdi.getPol());
					tw.setPod(tdi.getPod());
					tw.setSztp(tdi.getSztp());
					tw.setCntrno(tdi.getCntrno());
					tw.setPosition(tdi.getPosition());
					tw.setType(tdi.getType());
					tw.setSize(tdi.getSize());
					tw.setCargo(tdi.getCargo());
					tw.setStatus(tdi.getStatus());
					tw.setWeight(tdi.getWeight());
					tw.setOva(tdi.getOva());
					tw.setOvf(tdi.getOvf());
					tw.setOvh(tdi.getOvh());
					tw.setOvp(tdi.getOvp());
					tw.setOvs(tdi.getOvs());
					tw.setSlot(tdi.getSlot());
					// Unlike the RDR copy in getRdrDetail, this one also carries the crane.
					tw.setCrane(tdi.getCrane());
					tw.setDml(tdi.getDml());
					tw.setDmh(tdi.getDmh());
					tw.setDmb(tdi.getDmb());
					tw.setUnit(tdi.getUnit());
									
					if(tdi.getStatus().equals("DS")){
						inBb.add(tw);
					} else if(tdi.getStatus().equals("LS")){
						outBb.add(tw);
						bb.add(tw);
					} else if(tdi.getStatus().equals("ST")){
						bb.add(tw);
					}
				}
				
				// AK rows follow the same DS, LS and ST split as BB rows, into iAK, oAK and AK.
				if((tdi.getCargo() != null)&&(tdi.getCargo().equals("AK"))){
					tv = new TrdrVoid();
					tv.setOper(tdi.getOper());
					tv.setPol(tdi.getPol());
					tv.setPod(tdi.getPod());
					tv.setSztp(tdi.getSztp());
					tv.setCntrno(tdi.getCntrno());
					tv.setPosition(tdi.getPosition());
					tv.setType(tdi.getType());
					tv.setSize(tdi.getSize());
					tv.setCargo(tdi.getCargo());
					tv.setStatus(tdi.getStatus());
					tv.setWeight(tdi.getWeight());
					tv.setOva(tdi.getOva());
					tv.setOvf(tdi.getOvf());
					tv.setOvh(tdi.getOvh());
					tv.setOvp(tdi.getOvp());
					tv.setOvs(tdi.getOvs());
					tv.setSlot(tdi.getSlot());
					
					if(tdi.getStatus().equals("DS")){
						inAk.add(tv);
					} else if(tdi.getStatus().equals("LS")){
						outAk.add(tv);
						ak.add(tv);
					} else if(tdi.getStatus().equals("ST")){
						ak.add(tv);
					}					
				}
				
				// Every row with a temperature, of any cargo, counts as reefer here; only DS and
				// LS rows are kept, in iR and oR.
				if(!(StringUtils.isEmpty(tdi.getTemp()))){
					tf = new TrdrRf();
					tf.setOper(tdi.getOper());
					tf.setPol(tdi.getPol());
					tf.setPod(tdi.getPod());
					tf.setSztp(tdi.getSztp());
					tf.setCntrno(tdi.getCntrno());
					tf.setPosition(tdi.getPosition());
					tf.setType(tdi.getType());
					tf.setSize(tdi.getSize());
					tf.setCargo(tdi.getCargo());
					tf.setStatus(tdi.getStatus());
					tf.setWeight(tdi.getWeight());
					tf.setTemp(tdi.getTemp());
					
					if(tdi.getStatus().equals("DS")){
						inRf.add(tf);
					} else if(tdi.getStatus().equals("LS")){
						outRf.add(tf);
					}
				}
				
				// Size L rows split into iL, oL and the 45 list by the same three statuses.
				if((tdi.getSize() != null)&&(tdi.getSize().equals("L"))){
					td = new TrdrDetail();
					td.setOper(tdi.getOper());
					td.setPol(tdi.getPol());
					td.setPod(tdi.getPod());
					td.setSztp(tdi.getSztp());
					td.setCntrno(tdi.getCntrno());
					td.setPosition(tdi.getPosition());
					td.setType(tdi.getType());
					td.setSize(tdi.getSize());
					td.setCargo(tdi.getCargo());
					td.setStatus(tdi.getStatus());
					td.setWeight(tdi.getWeight());
					
					if(tdi.getStatus().equals("DS")){
						in45.add(td);
					} else if(tdi.getStatus().equals("LS")){
						out45.add(td);
						s45.add(td);
					} else if(tdi.getStatus().equals("ST")){
						s45.add(td);
					}
				}
				
				// Size H rows have no inbound list; only LS and ST rows are kept, both in HC.
				if((tdi.getSize() != null)&&(tdi.getSize().equals("H"))){
					td = new TrdrDetail();
					td.setOper(tdi.getOper());
					td.setPol(tdi.getPol());
					td.setPod(tdi.getPod());
					td.setSztp(tdi.getSztp());
					td.setCntrno(tdi.getCntrno());
					td.setPosition(tdi.getPosition());
					td.setType(tdi.getType());
					td.setSize(tdi.getSize());
					td.setCargo(tdi.getCargo());
					td.setStatus(tdi.getStatus());
					td.setWeight(tdi.getWeight());
					
					if(tdi.getStatus().equals("LS")||(tdi.getStatus().equals("ST"))){
						sHc.add(td);
					}
				}
				
				// DG rows go to iDG or oDG by status, with the UN number and imdg fields.
				if((tdi.getCargo() != null)&&(tdi.getCargo().equals("DG"))){
					tg = new TrdrDg();
					tg.setOper(tdi.getOper());
					tg.setPol(tdi.getPol());
					tg.setPod(tdi.getPod());
					tg.setSztp(tdi.getSztp());
					tg.setCntrno(tdi.getCntrno());
					tg.setPosition(tdi.getPosition());
					tg.setType(tdi.getType());
					tg.setSize(tdi.getSize());
					tg.setCargo(tdi.getCargo());
					tg.setStatus(tdi.getStatus());
					tg.setWeight(tdi.getWeight());
					tg.setUnNo(tdi.getUnno());
					tg.setImdg(tdi.getImdg());
					tg.setImdg2(tdi.getImdg2());
					tg.setImdg3(tdi.getImdg3());
					tg.setImdg4(tdi.getImdg4());
					if(tdi.getStatus().equals("DS")){
						inDg.add(tg);
					} else if(tdi.getStatus().equals("LS")){
						outDg.add(tg);
					}
				}
				
				// DM rows go to iDM or oDM by status, with the common fields only.
				if((tdi.getCargo() != null)&&(tdi.getCargo().equals("DM"))){
					td = new TrdrDetail();
					td.setOper(tdi.getOper());
					td.setPol(tdi.getPol());
					td.setPod(tdi.getPod());
					td.setSztp(tdi.getSztp());
					td.setCntrno(tdi.getCntrno());
					td.setPosition(tdi.getPosition());
					td.setType(tdi.getType());
					td.setSize(tdi.getSize());
					td.setCargo(tdi.getCargo());
					td.setStatus(tdi.getStatus());
					td.setWeight(tdi.getWeight());					
					
					if(tdi.getStatus().equals("DS")){
						inDm.add(td);
					} else if(tdi.getStatus().equals("LS")){
						outDm.add(td);
					}
				}
				
				// TM rows go to iTM or oTM the same way.
				if((tdi.getCargo() != null)&&(tdi.getCargo().equals("TM"))){
					td = new TrdrDetail();
					td.setOper(tdi.getOper());
					td.setPol(tdi.getPol());
					td.setPod(tdi.getPod());
					td.setSztp(tdi.getSztp());
					td.setCntrno(tdi.getCntrno());
					td.setPosition(tdi.getPosition());
					td.setType(tdi.getType());
					td.setSize(tdi.getSize());
					td.setCargo(tdi.getCargo());
					td.setStatus(tdi.getStatus());
					td.setWeight(tdi.getWeight());					
					
					if(tdi.getStatus().equals("DS")){
						inTm.add(td);
					} else if(tdi.getStatus().equals("LS")){
						outTm.add(td);
					}
				}			
				
				// transhipment containers (cargo TS), which the client reads under "T/S"
				if((tdi.getCargo() != null)&&(tdi.getCargo().equals("TS"))){
					// Only seven fields are copied for these rows, and no status test is made.
					td = new TrdrDetail();
					td.setOper(tdi.getOper());
					td.setPol(tdi.getPol());
					td.setPod(tdi.getPod());
					td.setSztp(tdi.getSztp());
					td.setCntrno(tdi.getCntrno());
					td.setPosition(tdi.getPosition());
					td.setWeight(tdi.getWeight());
					tdrTs.add(td);
				}
				// An element whose runtime class is TrdrCod also goes to the COD list, with the
				// cod and codrsn values read through the TrdrDetailIB view.
				if(detailList.get(i) instanceof TrdrCod){
					tc = new TrdrCod();
					tc.setOper(tdi.getOper());
					tc.setPol(tdi.getPol());
					tc.setPod(tdi.getPod());
					tc.setSztp(tdi.getSztp());
					tc.setCntrno(tdi.getCntrno());
					tc.setPosition(tdi.getPosition());
					tc.setType(tdi.getType());
					tc.setSize(tdi.getSize());
					tc.setCargo(tdi.getCargo());
					tc.setStatus(tdi.getStatus());
					tc.setWeight(tdi.getWeight());
					tc.setCod(tdi.getCod());
					tc.setCodRsn(tdi.getCodrsn());
					tdrCod.add(tc);
				}
				
				// Likewise a TrdrRestow element goes to SHIFT with its previous position and the
				// three shift fields.
				if(detailList.get(i) instanceof TrdrRestow){
					tr = new TrdrRestow();
					tr.setOper(tdi.getOper());
					tr.setPol(tdi.getPol());
					tr.setPod(tdi.getPod());
					tr.setSztp(tdi.getSztp());
					tr.setCntrno(tdi.getCntrno());
					tr.setPosition(tdi.getPosition());
					tr.setType(tdi.getType());
					tr.setSize(tdi.getSize());
					tr.setCargo(tdi.getCargo());
					tr.setStatus(tdi.getStatus());
					tr.setWeight(tdi.getWeight());
					tr.setPrePosition(tdi.getPreposition());
					tr.setShiftRsn(tdi.getShiftrsn());
					tr.setShiftResponse(tdi.getShiftres());
					tr.setShiftAccount(tdi.getShiftacct());
					tdrShift.add(tr);
				}
			}
			
			// All keys are put even when empty, so a caller never finds a key missing on success.
			ht.put("iBB", inBb);
			ht.put("oBB", outBb);
			ht.put("iAK", inAk);
			ht.put("oAK", outAk);
			ht.put("iR", inRf);
			ht.put("oR", outRf);
			ht.put("iL", in45);
			ht.put("oL", out45);
			ht.put("iDG", inDg);
			ht.put("oDG", outDg);
			ht.put("iDM", inDm);
			ht.put("oDM", outDm);
			ht.put("iTM", inTm);
			ht.put("oTM", outTm);
			ht.put("COD", tdrCod);
			ht.put("SHIFT", tdrShift);
			ht.put("mSD", misSD);
			ht.put("mOD", misOD);
			ht.put("mSL", misSL);
			ht.put("mOL", misOL);
			
			// Status-independent lists: BB, AK, 45 and HC join LS and ST rows, and T/S holds every
			// TS row.
			ht.put("BB", bb);
			ht.put("AK", ak);
			ht.put("45", s45);
			ht.put("HC", sHc);
			ht.put("T/S", tdrTs);
			
		}catch(Exception se){
			System.out.print("ERROR_getTdrDetail");
			return null;
		}
		
		return ht;
	}	
	
	public TdrHead getTdrHead(String vsl, String voy, String dir, String port, String call){				
		
		return dao.getTdrHead(vsl, voy, dir, port, call);
	}	
	
	/**
	 * Builds one TdrHead from the arguments and the schedule rows the DAO returns for the fixed
	 * kind SKD. A row for this port fills arrival pilot, berth and unberth; an EGSUZ or PAPAC row
	 * while canal is still empty joins the next-port text and stores its arrPilot as canal; the
	 * first row fitting neither sets the next port and ETA, after which rows fitting no branch
	 * change nothing. Returns null on any exception.
	 */
	public TdrHead getTdrHead(String vsl, String voy, String dir, String port, String call, String prevPort, String nextPort) {

		TdrHead th = new TdrHead();
		TdrHead thi = new TdrHead();
		
		try{			
			th.setVessel(vsl);
			th.setVoyage(voy);
			th.setDirect(dir);
			th.setPort(port);
			th.setCall(call);
			th.setPrevPort(prevPort);
			
			List list = dao.getTdrHead(vsl, voy, dir, port, call, prevPort, "SKD");			
			
			for(int i=0; i<list.size(); i++){
				thi = new TdrHead();
				thi = (TdrHead) list.get(i);
				
				// This branch runs only while arrPilot is still empty, so the first row for the
				// port wins; if that row's arrPilot is itself empty, a later row for the port can
				// overwrite the three values.
				if(thi.getPort().equals(port)&&StringUtils.isEmpty(th.getArrPilot())){
					th.setArrPilot(thi.getArrPilot());
					th.setArrBerth(thi.getArrBerth());
					th.setDepUnberth(thi.getDepUnberth());
				} else if(StringUtils.isEmpty(th.getCanal()) && (thi.getPort().equals("EGSUZ") || thi.getPort().equals("PAPAC"))){
					// Whatever the order of the canal row and the next-port row, the text ends as
					// next port, slash, canal. Example: rows P, EGSUZ, X and rows P, X, EGSUZ both
					// give X/EGSUZ.
					if(!StringUtils.isEmpty(th.getNextPort())){
						th.setNextPort(new StringBuffer().append(th.getNextPort()).append("/").append(thi.getPort()).toString());
					} else {
						th.setNextPort(thi.getPort());
					}
					th.setCanal(thi.getArrPilot());
				} else if (StringUtils.isEmpty(th.getEta())){
					// The first row that fits neither earlier branch sets the ETA and puts its
					// port in front; once the ETA is set this branch is closed too.
					if(StringUtils.isEmpty(th.getNextPort())){
						th.setNextPort(thi.getPort());
					} else {
						th.setNextPort(new StringBuffer().append(thi.getPort()).append("/").append(th.getNextPort()).toString());
					}
					th.setEta(thi.getArrPilot());
				}
			}
		}catch(Exception se){		
			System.out.print("ERROR_getTdrHead");
			return	null;			
		}
		
		return th;
	}	
	
	/**
	 * Schedule-based header: starts from the TdrHead the DAO returns as the call's condition,
	 * takes the terminal code and name from the first schedule row when present, then applies the
	 * same port, canal and ETA rules as the string form. Returns null on any exception.
	 */
	public TdrHead getTdrHead(VslSchedule sked) {

		TdrHead th = new TdrHead();
		TdrHead thi = new TdrHead();
		
		try{			
			th = dao.getTdrCondition(sked);
			List list = dao.getTdrHead(sked);
			
			for(int i=0; i<list.size(); i++){
				thi = new TdrHead();
				thi = (TdrHead) list.get(i);
				
				if (i==0){
					// Only the first row supplies the terminal values, and only non-empty ones
					// overwrite what the condition row holds.
					if(!StringUtils.isEmpty(thi.getTmlcd())){
						th.setTmlcd(thi.getTmlcd());
					}
					if(!StringUtils.isEmpty(thi.getTml())){
						th.setTml(thi.getTml());
					}
				}
				
				if(thi.getPort().equals(sked.getPort())&&StringUtils.isEmpty(th.getArrPilot())){	
					th.setArrPilot(thi.getArrPilot());
					th.setArrBerth(thi.getArrBerth());
					th.setDepUnberth(thi.getDepUnberth());
				} else if(StringUtils.isEmpty(th.getCanal()) && (thi.getPort().equals("EGSUZ") || thi.getPort().equals("PAPAC"))){
					if(!StringUtils.isEmpty(th.getNextPort())){
						th.setNextPort(new StringBuffer().append(th.getNextPort()).append("/").append(thi.getPort()).toString());
					} else {
						th.setNextPort(thi.getPort());
					}
					th.setCanal(thi.getArrPilot());
				} else if (StringUtils.isEmpty(th.getEta())){
					if(StringUtils.isEmpty(th.getNextPort())){
						th.setNextPort(thi.getPort());
					} else {
						th.setNextPort(new StringBuffer().append(thi.getPort()).append("/").append(th.getNextPort()).toString());
					}
					th.setEta(thi.getArrPilot());
				}
			}
		}catch(Exception se){		
			System.out.print("ERROR_getTdrHead");
			return	null;			
		}
		
		return th;
	}	
	
	/**
	 * Builds type -> (operator -> slot) from the DAO rows; the grouping key is the row's type
	 * field, so rows must come sorted by it. There is no try block, so DAO errors reach the
	 * caller. The result has the two-level shape that setTdrVoidSlot(String..., Hashtable, String)
	 * walks.
	 */
	public Hashtable getTdrPodSlot(String vsl, String voy, String dir, String port, String call) {

		List list = dao.getTdrPodSlot(vsl, voy, dir, port, call);
		Hashtable result = new Hashtable();
		Hashtable ht = new Hashtable();
		String pod1 = "";
		String pod2 = "";
		
		for(int i=0; i<list.size(); i++){
			SlotUtilIB slot = new SlotUtilIB();
			slot = (SlotUtilIB) list.get(i);
			pod1 = slot.getType();
			
			if(pod2 != "" && !pod1.equals(pod2)){				// POD Break
				result.put(pod2, ht);
				ht = new Hashtable();
			}
			// The slot value stays the String it came in as, and a repeated operator within one
			// type keeps the later value.
			ht.put(slot.getOper(), slot.getSlot());
			pod2 = slot.getType();
		}
		
		// Flushes the last group; an empty list gives an empty table.
		if (list != null && list.size()>0)
			result.put(pod2, ht);
		
		return result;
		
	}
	
	/**
	 * Converts crane rows into TdrTmlGc, parsing commence and complete with the yyyy-MM-dd
	 * HH:mm:ss pattern and turning the six duration texts into milliseconds through getText. A
	 * ParseException is printed and the row is still added; if commence fails, complete is not
	 * parsed either.
	 */
	public List getTdrCrane(VslSchedule sked){				
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
		List list = dao.getTdrCrane(sked);
		List result = new ArrayList();
		
		for(int i=0; i<list.size(); i++){
			TdrTmlGcIB gci = (TdrTmlGcIB) list.get(i);
			TdrTmlGc gc = new TdrTmlGc();
			gc.setGc(gci.getGc());
			
			try{	
				gc.setCommence(formatter.parse(gci.getCommence()));
				gc.setComplete(formatter.parse(gci.getComplete()));
			} catch (ParseException e){
				e.printStackTrace();
			}
			
			// A non-numeric duration throws NumberFormatException out of this method, since only
			// ParseException is caught above.
			gc.setBreakTime(getText(gci.getBreakTime()));
			gc.setMealTime(getText(gci.getMealTime()));
			gc.setWeatherTime(getText(gci.getWeatherTime()));
			gc.setOtherTime(getText(gci.getOtherTime()));
			gc.setLoseHour(getText(gci.getLoseHour()));
			gc.setWorkHour(getText(gci.getWorkHour()));
			
			result.add(gc);
		}		
		
		return result;
	}
	
	
	/**
	 * Turns a time text into milliseconds: colons are removed, then the last two digits are
	 * multiplied by 1,000 and any digits before them by 60,000. Example: 1:30 becomes 130, giving
	 * 1*60,000 + 30*1,000 = 90,000; 12:05 gives 725,000; empty or null gives 0.
	 */
	public long getText(String text){
		if(StringUtils.isEmpty(text)){
			text = "";
		}
		
		String txt = text.replaceAll(":", "");		
		
		if (StringUtils.isEmpty(txt)){
			return 0;
		}
		
		// One or two digits are multiplied by 1,000 alone. Example: 45 gives 45,000.
		if (txt.length() < 3){
			return(Long.parseLong(txt)*1000);
		}			
	
		return Long.parseLong(txt.substring(0, txt.length()-2))*60*1000+Long.parseLong(txt.substring(txt.length()-2, txt.length()))*1000;
	}
	
	public List getTdrVoidSlot(VslSchedule sked) {

		return dao.getTdrVoidSlot(sked);
	}

	public List getTdrContainer(VslSchedule sked) {

		return dao.getTdrContainer(sked);
	}
	
	public List getAddSlotRdr(VslSchedule sked) {

		return dao.getAddSlotRdr(sked);
	}
	
	public List getRdrBsaPort(VslSchedule sked){
		
		return dao.getRdrBsaPort(sked);
	}
	
	/**
	 * Groups TDR slot rows by status into status -> list of TrdrSummary. Weight is parsed only
	 * when present, so an empty weight keeps the summary's default; any other failure returns null
	 * with nothing printed.
	 */
	public Hashtable getTdrSlot(String vsl, String voy, String dir, String port, String call) {

		Hashtable ht = new Hashtable();
		ArrayList al = new ArrayList();
		TrdrSummaryIB tsi = new TrdrSummaryIB();
		String st1 = "";
		String st2 = "";
		
		try{
			List utilList = dao.getTdrSlot(vsl, voy, dir, port, call);
			
			for (int i=0; i<utilList.size(); i++){
				tsi = (TrdrSummaryIB)utilList.get(i);
				
				TrdrSummary ts = new TrdrSummary();
				st1 = tsi.getStatus();
				
				if(!st1.equals(st2)){
					ht.put(st2, al);
					al = new ArrayList();
				}
				
				ts.setOper(tsi.getOper());
				ts.setPod(tsi.getPod());
				ts.setType(tsi.getType());
				ts.setSize(tsi.getSize());
				ts.setQty(Integer.parseInt(tsi.getQty()));
				if(!StringUtils.isEmpty(tsi.getWgt()))ts.setWgt(Float.parseFloat(tsi.getWgt()));
				
				al.add(ts);			
				
				st2 = tsi.getStatus();				
				// The last row stores its group here, since no later status change will; with no
				// rows the loop does not run.
				if(i == utilList.size() - 1) ht.put(st2, al);
			}
			
		}catch(Exception se){
			return null;
		}
		
		return ht;		
	}
	
	/**
	 * Groups TDR summary rows by status like getTdrSlot, also copying the status and marking every
	 * row with adjust C. There is no try block, so an empty or invalid qty or wgt throws
	 * NumberFormatException to the caller.
	 */
	public Hashtable getTdrSummary(String vsl, String voy, String dir, String port, String call) {
		
		List list = dao.getTdrSummary(vsl, voy, dir, port, call);
		Hashtable ht = new Hashtable();
		String st1 = "";
		String st2 = "";		
		TrdrSummaryIB tsi = new TrdrSummaryIB();
		TrdrSummary ts = new TrdrSummary();
		ArrayList al = new ArrayList();
		
		for(int i=0; i<list.size(); i++){
			tsi = (TrdrSummaryIB) list.get(i);
			ts = new TrdrSummary();
			
			st1 = tsi.getStatus();
			
			if(!st1.equals(st2)){
				ht.put(st2, al);
				al = new ArrayList();
			}
			
			ts.setOper(tsi.getOper());
			ts.setPod(tsi.getPod());
			ts.setType(tsi.getType());
			ts.setSize(tsi.getSize());
			ts.setStatus(tsi.getStatus());
			ts.setQty(Integer.parseInt(tsi.getQty()));
			ts.setWgt(Float.parseFloat(tsi.getWgt()));
			ts.setAdjust("C");
			al.add(ts);
			
			st2 = tsi.getStatus();
			if(i == list.size() - 1) ht.put(st2, al);
		}
		
		return ht;
	}
	
	public List getTranship(String vsl, String voy, String port, String dir, String call, String io){
		
		return dao.getTranship(vsl, voy, port, dir, call, io);
	}
	
	public List getVoy(String vsl){
		return dao.getVoy(vsl);
	}
	
	public List getVvd(String lane, String vsl){
		
		return dao.getVvd(lane, vsl); 
	}
	
	public List getVvd(){
		return dao.getVvd();
	}
	
	public List getVvdRegion(String lane, String vsl){
		
		return dao.getVvdRegion(lane, vsl);
	}
	
	public List getVvdTdr(){
		
		return dao.getVvdTdr();
	}
	
	/**
	 * Takes java.sql.Date bounds; the java.util.Date variants further down convert through
	 * toSqlDate and then call this one.
	 */
	public List getVvdTdr(Date fromEtd, Date toEtd){
		
		return dao.getVvdTdr(fromEtd, toEtd);
	}
	
	public List getVvdRdr(){
		return dao.getVvdRdr();
	}
	
	public List getVvdRdr(Date fromEtd, Date toEtd){
		
		return dao.getVvdRdr(fromEtd, toEtd);
	}
	
	/******************************************
	 * Set Method
	 ******************************************/
	
	// DELETE
	public void setDeleteRdr(String vsl, String voy, String dir, String region){
		
		dao.setDeleteRdr(vsl, voy, dir, region);
	}
	
	public void setDeleteTdr(String vsl, String voy, String dir, String port, String call){
		
		dao.setDeleteTdr(vsl, voy, dir, port, call);
	}	
	
	// INSERT
	public void setRdrDetail(String vsl, String voy, String dir, String port, String call, String region, String user){
		dao.setRdrDetail(vsl, voy, dir, port, call, region, user);
	}
	
	public void setRdrDetail(VslSchedule sked, ArrayList cntrs){
		dao.setRdrDetail(sked, cntrs);
	}
	
	public void setRdrAllocation(VslSchedule sked, Hashtable bsas, String user){
		dao.setRdrAllocation(sked, bsas, user);
	}
	
	public void setTdrAllocation(VslSchedule sked, Hashtable bsas, String user){
		dao.setTdrAllocation(sked, bsas, user);
	}
	
	public void setRdrVoidSlot(ArrayList list){
		dao.setRdrVoidSlot(list);
	}
		
	public void setRdrHead(VslSchedule sked, String remark, String user){
		
		dao.setRdrHead(sked, remark, user);
	}
	
	public void setRdrNextPort(TrdrBegin head){
		
		dao.setRdrNextPort(head);
	}
	
	/**
	 * DataAccessException and ParseException from the DAO are printed and not rethrown, so the
	 * caller cannot tell that the write failed; other runtime exceptions still propagate.
	 */
	public void setRdrMovement(ArrayList codes, String user){
		
		try {
			dao.setRdrMovement(codes, user);
		} catch (DataAccessException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes every RdrSummary in the operator -> list table as one DAO row of kind RS, with qty
	 * and wgt turned back into strings. A row is skipped with no message unless vessel, voyage,
	 * direction, region and the row's operator, POL, POD, type and size are all non-empty. The
	 * Hashtable's key order decides the write order.
	 */
	public void setRdrSummary(String vsl, String voy, String dir, String region, Hashtable rdrSum, String user){
		ArrayList al = new ArrayList();
		RdrSummary rsum = new RdrSummary();
		Iterator keys = rdrSum.keySet().iterator();
		
		while (keys.hasNext()){
			String key = (String) keys.next();
			
			al = (ArrayList) rdrSum.get(key);			
			
			for(int i=0; i<al.size(); i++){
				rsum = (RdrSummary)al.get(i);
				
				if (	!StringUtils.isEmpty(vsl) &&
						!StringUtils.isEmpty(voy) &&
						!StringUtils.isEmpty(dir) &&
						!StringUtils.isEmpty(region) &&
						!StringUtils.isEmpty(rsum.getOper()) &&
						!StringUtils.isEmpty(rsum.getPol()) &&
						!StringUtils.isEmpty(rsum.getPod()) &&
						!StringUtils.isEmpty(rsum.getType()) &&
						!StringUtils.isEmpty(rsum.getSize())){
					
					// Float.toString writes a weight of 12.5 as 12.5 and 20 as 20.0.
					dao.setRdrSummary
							(vsl,
							voy,
							dir,
							region,							
							rsum.getOper(),
							rsum.getPol(),
							rsum.getPod(),
							"RS",
							rsum.getType(),
							rsum.getSize(),
							Integer.toString(rsum.getQty()),
							Float.toString(rsum.getWgt()),
							user );
				}
			}			
		}		
	}
	
	public void setTdrHead(TdrHead data, String user){
				
		dao.setTdrHead(data, user);
		
	}
	
	public void setTdrCrane(VslSchedule sked, ArrayList gcs, String user){
		
		dao.setTdrCrane(sked, gcs, user);
	}

	public void setTdrInDetail(String vsl, String voy, String dir, String port, String call, String prevPort, String user) {
		
		dao.setTdrInDetail(vsl, voy, dir, port, call, prevPort, user);
	}
	
	public void setTdrInDetail(VslSchedule port, VslSchedule prevPort, String user) {
		
		dao.setTdrInDetail(port, prevPort, user);
	}	
	
	public void setTdrStDetail(VslSchedule sked, String user){
		
		dao.setTdrStDetail(sked, user);
	}

	public void setTdrOutDetail(String vsl, String voy, String dir, String port, String call, String user) {
		
		dao.setTdrOutDetail(vsl, voy, dir, port, call, user);
	}
	
	public void setTdrOutDetail(VslSchedule sked, String user) {
		
		dao.setTdrOutDetail(sked, user);
	}	
	
	public void setTdrStDetail(ArrayList list){
		
		dao.setTdrStDetail(list);
	}
	
	/**
	 * Writes the four slot lists of one TDR call, one DAO row per TrdrSummary, tagged SM, SI, OM
	 * and OI in that order, with each summary's POD and size as they stand.
	 */
	public void setTdrSlot(String vsl, String voy, String dir, String port, String call, 
							ArrayList tdrInMainSlot, ArrayList tdrInIntSlot, ArrayList tdrOutMainSlot, ArrayList tdrOutIntSlot, String user){
		SlotUtil su = new SlotUtil();
		TrdrSummary ts = new TrdrSummary();
		
		for(int i=0; i<tdrInMainSlot.size(); i++){ 
			ts = (TrdrSummary)tdrInMainSlot.get(i);
			dao.setTdrSlot
					(vsl,
					voy,
					dir,
					port,
					call,
					ts.getOper(),
					"SM",
					ts.getType(),
					Integer.toString(ts.getQty()),
					Float.toString(ts.getWgt()),
					ts.getPod(),
					ts.getSize(),
					user);
		
		}
		
		for(int i=0; i<tdrInIntSlot.size(); i++) {
			ts = (TrdrSummary)tdrInIntSlot.get(i);
			dao.setTdrSlot
					(vsl,
					voy,
					dir,
					port,
					call,
					ts.getOper(),
					"SI",
					ts.getType(),
					Integer.toString(ts.getQty()),
					Float.toString(ts.getWgt()),
					ts.getPod(),
					ts.getSize(),
					user);			
		}
		
		for(int i=0; i<tdrOutMainSlot.size(); i++) {
			ts = (TrdrSummary)tdrOutMainSlot.get(i);
			dao.setTdrSlot
					(vsl,
					voy,
					dir,
					port,
					call,
					ts.getOper(),
					"OM",
					ts.getType(),
					Integer.toString(ts.getQty()),
					Float.toString(ts.getWgt()),
					ts.getPod(),
					ts.getSize(),
					user);			
		}
		
		for(int i=0; i<tdrOutIntSlot.size(); i++) {
			ts = (TrdrSummary)tdrOutIntSlot.get(i);
			dao.setTdrSlot
					(vsl,
					voy,
					dir,
					port,
					call,
					ts.getOper(),
					"OI",
					ts.getType(),
					Integer.toString(ts.getQty()),
					Float.toString(ts.getWgt()),
					ts.getPod(),
					ts.getSize(),
					user);			
		}	
		
	}
	
	/**
	 * Like setTdrSlot but for a schedule: the weight is always written as 0, and the two outbound
	 * lists, OM and OI, use the POD ALL instead of each summary's POD.
	 */
	public void setTdrSlotAdd(VslSchedule sked,
			ArrayList tdrInMainSlot,
			ArrayList tdrInIntSlot,
			ArrayList tdrOutMainSlot,
			ArrayList tdrOutIntSlot,
			String user){
		
		String vsl = sked.getVslCode();
		String voy = sked.getVoyNo();
		String dir = sked.getDirection();
		String port = sked.getPort();
		// The call number is the schedule's indicator as text, so an indicator of 2 becomes 2.
		String call = String.valueOf(sked.getIndicator());		
		
		TrdrSummary ts = new TrdrSummary();
		
		for(int i=0; i<tdrInMainSlot.size(); i++){ 			
			ts = (TrdrSummary)tdrInMainSlot.get(i);
			dao.setTdrSlot
					(vsl,
					voy,
					dir,
					port,
					call,
					ts.getOper(),
					"SM",
					ts.getType(),
					Integer.toString(ts.getQty()),
					"0",
					ts.getPod(),
					ts.getSize(),
					user);		
		}
		
		for(int i=0; i<tdrInIntSlot.size(); i++) {
			ts = (TrdrSummary)tdrInIntSlot.get(i);
			dao.setTdrSlot
					(vsl,
					voy,
					dir,
					port,
					call,
					ts.getOper(),
					"SI",
					ts.getType(),
					Integer.toString(ts.getQty()),
					"0",
					ts.getPod(),
					ts.getSize(),
					user);			
		}
		
		for(int i=0; i<tdrOutMainSlot.size(); i++) {
			ts = (TrdrSummary)tdrOutMainSlot.get(i);
			dao.setTdrSlot
					(vsl,
					voy,
					dir,
					port,
					call,
					ts.getOper(),
					"OM",
					ts.getType(),
					Integer.toString(ts.getQty()),
					"0",
					"ALL",
					ts.getSize(),
					user);			
		}
		
		for(int i=0; i<tdrOutIntSlot.size(); i++) {
			ts = (TrdrSummary)tdrOutIntSlot.get(i);
			dao.setTdrSlot
					(vsl,
					voy,
					dir,
					port,
					call,
					ts.getOper(),
					"OI",
					ts.getType(),
					Integer.toString(ts.getQty()),
					"0",
					"ALL",
					ts.getSize(),
					user);			
		}
	}
	
	
	/**
	 * Writes the five TDR summary lists as DAO rows tagged DS, LM, LI, DT and LT. The two inbound
	 * lists, DS and DT, store POD ALL, while the outbound ones keep each summary's POD.
	 */
	public void setTdrSummary(String vsl, String voy, String dir, String port, String call,
							ArrayList tdrInSum, ArrayList tdrOutMainSum, ArrayList tdrOutIntSum, ArrayList tdrInTsSum, ArrayList tdrOutTsSum, String user){
		TrdrSummary ts = new TrdrSummary();
		
		for(int i=0; i<tdrInSum.size(); i++){ 
			ts = (TrdrSummary)tdrInSum.get(i);
			dao.setTdrSummary
					(vsl,
					voy,
					dir,
					port,
					call,
					ts.getOper(),
					"ALL",
					ts.getType(),
					ts.getSize(),
					"DS",
					Integer.toString(ts.getQty()),
					Float.toString(ts.getWgt()),
					user);
		
		}
		
		for(int i=0; i<tdrOutMainSum.size(); i++) {
			ts = (TrdrSummary)tdrOutMainSum.get(i);
			dao.setTdrSummary
					(vsl,
					voy,
					dir,
					port,
					call,
					ts.getOper(),
					ts.getPod(),
					ts.getType(),
					ts.getSize(),
					"LM",
					Integer.toString(ts.getQty()),
					Float.toString(ts.getWgt()),
					user);			
		}
		
		for(int i=0; i<tdrOutIntSum.size(); i++) {
			ts = (TrdrSummary)tdrOutIntSum.get(i);
			dao.setTdrSummary
					(vsl,
					voy,
					dir,
					port,
					call,
					ts.getOper(),
					ts.getPod(),
					ts.getType(),
					ts.getSize(),
					"LI",
					Integer.toString(ts.getQty()),
					Float.toString(ts.getWgt()),
					user);			
		}

		for(int i=0; i<tdrInTsSum.size(); i++){ 
			ts = (TrdrSummary)tdrInTsSum.get(i);
			dao.setTdrSummary
					(vsl,
					voy,
					dir,
					port,
					call,
					ts.getOper(),
					"ALL",
					ts.getType(),
					ts.getSize(),
					"DT",
					Integer.toString(ts.getQty()),
					Float.toString(ts.getWgt()),
					user);
		
		}
		
		for(int i=0; i<tdrOutTsSum.size(); i++) {
			ts = (TrdrSummary)tdrOutTsSum.get(i);
			dao.setTdrSummary
					(vsl,
					voy,
					dir,
					port,
					call,
					ts.getOper(),
					ts.getPod(),
					ts.getType(),
					ts.getSize(),
					"LT",
					Integer.toString(ts.getQty()),
					Float.toString(ts.getWgt()),
					user);			
		}		
	}	
	
	/**
	 * Walks a two-level table shaped like getTdrPodSlot's result and writes one void-slot row per
	 * inner pair; a null table writes nothing.
	 */
	public void setTdrVoidSlot(String vsl, String voy, String dir, String port,
								String call, Hashtable tdrPodSlot, String user) {		
		
		ArrayList al = new ArrayList();
		SlotUtil su = new SlotUtil();
		
		if (tdrPodSlot != null) {
			Iterator keys = tdrPodSlot.keySet().iterator();
			
			while(keys.hasNext()){
				String key = (String) keys.next();
				
				Iterator keys2 = ((Hashtable)tdrPodSlot.get(key)).keySet().iterator();
				
				while (keys2.hasNext()) {
					String key2 = (String) keys2.next();
					
					String value;
					
					// A missing inner value is written as 0.
					if(((Hashtable)tdrPodSlot.get(key)).get(key2) != null){
						value = (String)((Hashtable)tdrPodSlot.get(key)).get(key2);
					} else {
						value = "0";
					}					
					// The inner key goes before the outer key in the DAO call.
					dao.setTdrVoidSlot(vsl, voy, dir, port, call, key2, key, value, user);				
				}			
			}			
		}
	}
	
	public List getTdrCntr(String vsl, String voy, String dir, String port, String call) {
		return dao.getTdrCntr(vsl, voy, dir, port, call);
	}
	
	public List getTdrOutOptional(String vsl, String voy, String dir, String port, String call) {
		return dao.getOptional(vsl, voy, dir, port, call);
	}	
	
	public OasisVvdIB getPrevPort(String lane, String vsl, String voy, String dir, String port, String call){
				
		return dao.getPrevPort(lane, vsl, voy, dir, port, call);
	}
	
	public VslSchedule getPrevPort(VslSchedule sked){
		
		return dao.getPrevPort(sked);				
	}	
	
	public OasisVvdIB getNextPort(String lane, String vsl, String voy, String dir, String port, String call){
		
		return dao.getNextPort(lane, vsl, voy, dir, port, call);
	}	
	
	
	public void setTdrManualDetail(String vsl, String voy, String dir, String port, String call,
									String status, String cargo, ArrayList cntrs, String user){
		
		dao.setTdrManualDetail(vsl, voy, dir, port, call, status, cargo, cntrs, user);
		
	}
	
	public void setTdrVoidSlot(ArrayList list){
		
		dao.setTdrVoidSlot(list);
	}
	
	public List getRdrIPC(String vsl, String voy, String dir, String region) {
		return dao.getRdrIPC(vsl, voy, dir, region);
	}
	
	public List getRdrIPC(VslSchedule sked){
				
		return dao.getRdrIPC(sked);
	}
	
	public List getRdrIPC(VslSchedule sked, VslSchedule sked2){
		
		return dao.getRdrIPC(sked, sked2);
	}
	
	public List getRdrBsa(String vsl, String voy, String dir, String port, String call) {
		return dao.getRdrBsa(vsl, voy, dir, port, call);
	}	
	
	public List getRdrBsaPort(String vsl, String voy, String dir, String region) {
		return dao.getRdrBsaPort(vsl, voy, dir, region);
	}
	
	public List getRdrHc45(VslSchedule sked) {
		
		return dao.getRdrHc45(sked);
		
	}
	
	public void setRdrUtilization(VslSchedule sked, String region, ArrayList list, String user){
		
		dao.setRdrUtilization(sked, region, list, user);
	}
	
	public void setRdrUtilizationAdd(VslSchedule sked, String region, ArrayList list, String user){
		
		dao.setRdrUtilizationAdd(sked, region, list, user);
	}
	
	public List getRdrUtilzation(VslSchedule sked, String region){
		
		return dao.getRdrUtilzation(sked, region);
	}
	
	/**
	 * Same SlotUtilIB to SlotUtil conversion as getSlotUtil, but a failure returns null with
	 * nothing printed.
	 */
	public List getTdrUtilzation(VslSchedule sked) {
		
		List detail = new ArrayList();
		
		try{
			List list = dao.getTdrUtilzation(sked);
			Iterator result = list.iterator();
			
			while(result.hasNext()){
				SlotUtilIB sui = new SlotUtilIB();
				sui = (SlotUtilIB)result.next();
				
				SlotUtil su = new SlotUtil();
				su.setOper(sui.getOper());
				su.setType(sui.getType());
				su.setSlotQty(Integer.parseInt(sui.getSlot()));
				su.setAddSlot(Integer.parseInt(sui.getAddslot()));
				su.setSlotWgt(Float.parseFloat(sui.getWeight()));
				su.setSlot45(Integer.parseInt(sui.getSlot45()));
				su.setSlotHc(Integer.parseInt(sui.getSlotHc()));
				
				detail.add(su);
				
			}
		}catch(Exception se){
			return null;
		}
		
		return detail;		
	}	
	
	public void setRdrBsa(VslSchedule sked, String region, ArrayList list, String user){
		
		dao.setRdrBsa(sked, region, list, user);
	}
	
	public List getRdrBsa(VslSchedule sked, String region) {
		
		return dao.getRdrBsa(sked, region);
	}
	
	public void setTdrBsa(VslSchedule sked, ArrayList list, String user){
		
		dao.setTdrBsa(sked, list, user);
	}
	
	public String getRdrRemark(VslSchedule sked, String region){
		
		return dao.getRdrRemark(sked, region);
	}
	
	public List getTdrBsa(VslSchedule sked) {
		
		return dao.getTdrBsa(sked);
	}
	
	public TrdrBegin getRdrNextPort(VslSchedule sked){
		return dao.getRdrNextPort(sked);
	}
	
	public TrdrBegin getRdrNextPortLoad(VslSchedule sked){
		return dao.getRdrNextPortLoad(sked);
	}
	
	public void setRdrIPC(ArrayList list, String region, String user){
		dao.setRdrIPC(list, region, user);
	}
		
	/**
	 * The DAO rows are converted by getSchdule, so one unparsable date returns null for the whole
	 * search.
	 */
	public List getVslSked(String vsl, String port, String lane, Date fromEta, Date toEta){
		return getSchdule(dao.getVslSked(vsl, port, lane, fromEta, toEta));		
	}	
	
	public List getVslSkedHead(String vsl, String port, String lane, Date fromEta, Date toEta){
		return dao.getVslSkedHead(vsl, port, lane, fromEta, toEta);		
	}	
	
	/**
	 * Turns VslScheduleIB rows into VslSchedule objects: the indicator is parsed as an int, the
	 * three plan flags become true only for exactly Y, and each date text is parsed with the
	 * yyyy-MM-dd HH:mm:ss pattern when not null. Only ParseException is caught, returning null for
	 * the whole list; a non-numeric indicator throws NumberFormatException to the caller.
	 */
	private List getSchdule(List skeds){
		List vslSked;		
		
		try {
			vslSked = new ArrayList();
			VslSchedule sked;
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
			
			for (Iterator result = skeds.iterator(); result.hasNext();){
				VslScheduleIB skedIB = (VslScheduleIB)result.next();
				sked = new com.evratia.server.code.domain.VslSchedule();
				sked.setVslCode(skedIB.getVsl());
				sked.setVoyNo(skedIB.getVoy());
				sked.setDirection(skedIB.getDir());
				sked.setPort(skedIB.getPort());
				sked.setIndicator(Integer.parseInt(skedIB.getIndicator()));
				if(skedIB.getAlongside() != null) sked.setAlongside(skedIB.getAlongside());
				if(skedIB.getStatus() != null) sked.setStatus(skedIB.getStatus());
				// matches("Y") needs the whole string to be Y, so y, YES or Y with a trailing
				// space give false.
				if(skedIB.getFinalplan() != null && skedIB.getFinalplan().matches("Y")){
					sked.setFinalplan(true);
				}else{
					sked.setFinalplan(false);
				}
				
				if(skedIB.getLiplan() != null && skedIB.getLiplan().matches("Y")){
					sked.setLiplan(true);
				}else{
					sked.setLiplan(false);
				}
				
				if(skedIB.getEfinalplan() != null && skedIB.getEfinalplan().matches("Y")){
					sked.setEfinalplan(true);
				}else{
					sked.setEfinalplan(false);
				}
				
				if(skedIB.getLane() != null) sked.setLane(skedIB.getLane());				
				if(skedIB.getEta() != null) sked.setEta(formatter.parse(skedIB.getEta()));
				if(skedIB.getEtb() != null)sked.setEtb(formatter.parse(skedIB.getEtb()));
				if(skedIB.getEtd() != null)sked.setEtd(formatter.parse(skedIB.getEtd()));
				if(skedIB.getUpdateTime() != null)sked.setUpdateTime(formatter.parse(skedIB.getUpdateTime()));
				//ATA,  ATB,  ATD
				if(skedIB.getAta() != null) sked.setAta(formatter.parse(skedIB.getAta()));
				if(skedIB.getAtb() != null)sked.setAtb(formatter.parse(skedIB.getAtb()));
				if(skedIB.getAtd() != null)sked.setAtd(formatter.parse(skedIB.getAtd()));
				//COLOR
				if(skedIB.getBackcolor() != null)sked.setBackColor(skedIB.getBackcolor());
				if(skedIB.getForecolor() != null)sked.setForeColor(skedIB.getForecolor());
				
				// The user is copied only when non-empty, while the other optional fields are
				// copied whenever they are non-null.
				if(!StringUtils.isEmpty(skedIB.getUser()))sked.setUser(skedIB.getUser());
				vslSked.add(sked);
			}
		} catch (ParseException e) {			
			return null;
		}
				
		return vslSked;
	}
	
	public List getTdrLoadRestow(VslSchedule sked){
		return dao.getTdrLoadRestow(sked);
	}
	
	/**
	 * Schedule-based form of getInDisSum: quantity from the slot column, weight from the weight
	 * column; returns null on any exception.
	 */
	public List getInDisSum(VslSchedule sked, VslSchedule preSked) {
		List summary = new ArrayList();
		
		try{
			List sumList = dao.getInDisSum(sked, preSked);
			Iterator result = sumList.iterator();
			
			while(result.hasNext()){
				TrdrDetailIB td = new TrdrDetailIB();
				td = (TrdrDetailIB) result.next();
				
				TrdrSummary ts = new TrdrSummary();
				ts.setOper(td.getOper());
				ts.setType(td.getType());
				ts.setSize(td.getSize());
				ts.setQty(Integer.parseInt(td.getSlot()));
				ts.setWgt(Float.parseFloat(td.getWeight()));
				summary.add(ts);
			}
			
		}catch (Exception se){
			System.out.print("ERROR_getInDisSum");
			return null;
		}
		
		return summary;
	}
	
	/**
	 * Converts the DAO's tranship rows into TrdrSummary of operator, type, size, qty and wgt; POD
	 * is not copied. Returns null on any exception.
	 */
	public List getTranship(VslSchedule sked, VslSchedule preSked, String io){
		List summary = new ArrayList();
		
		try{
			List sumList = dao.getTranship(sked, preSked, io);
			Iterator result = sumList.iterator();
			
			while(result.hasNext()){
				TrdrSummaryIB td = new TrdrSummaryIB();
				td = (TrdrSummaryIB) result.next();
				
				TrdrSummary ts = new TrdrSummary();
				ts.setOper(td.getOper());
				ts.setType(td.getType());
				ts.setSize(td.getSize());
				ts.setQty(Integer.parseInt(td.getQty()));
				ts.setWgt(Float.parseFloat(td.getWgt()));
				summary.add(ts);
			}
			
		}catch (Exception se){
			System.out.print("ERROR_getInDisSum");
			return null;
		}
		
		return summary;
		
	}
	
	/**
	 * Sets the schedule's code to the previous voyage number, zero-padded to four digits, before
	 * querying. Example: voyage 0125 gives 124 and then 0124; voyage 1 gives 0000. The caller's
	 * sked is changed, and a non-numeric voyage throws NumberFormatException.
	 */
	public List getIPCschedule(VslSchedule sked){
		
		String str = String.valueOf(Integer.parseInt(sked.getVoyNo())-1);
		
		// Pads only up to four characters; a longer result is kept as it is.
		for(int i=str.length();i<4;i++){				
		  str = new StringBuffer().append("0").append(str).toString();
		}
		
		sked.setCode(str);
		return dao.getIPCschedule(sked);
	}
	
	/**
	 * Lists, as BsaPort rows, the operators whose slot use at each RDR head exceeds their BSA
	 * allocation. Each head but the last is a load port and the next head's port becomes the POD,
	 * so fewer than two heads give an empty list. Slot use per operator comes from
	 * changeSlotModel, which adds AK and BB slots and the 45 and HC extras to the DAO's counts. An
	 * exception while handling one head skips that head and the loop goes on.
	 */
	public List getRdrBsaPort(ArrayList skeds){
		List list = new ArrayList();
		
		for(int i=0;i<skeds.size()-1;i++){
			try{
			RdrHead head = (RdrHead) skeds.get(i);
			VslSchedule sked = new VslSchedule();
			sked.setVslCode(head.getVessel());
			sked.setVoyNo(head.getVoyage());
			sked.setDirection(head.getDirect());
			sked.setPort(head.getPort());		
			sked.setIndicator(Integer.parseInt(head.getCall()));
			// getLane returns the schedule used from here on, so every later query depends on what
			// it fills in.
			sked = dao.getLane(sked);
			
			DecimalFormat df1 = new DecimalFormat("0.0");
			DecimalFormat df2 = new DecimalFormat("0");
			
			// These four lists use io R and no previous port; only the AK and BB slot sums and the
			// sizes of the L and H lists are used below.
			ArrayList rdrAk = (ArrayList) getAk(sked.getVslCode(), sked.getVoyNo(), sked.getPort(), sked.getDirection(), String.valueOf(sked.getIndicator()), "R", "");
			ArrayList rdrBb = (ArrayList) getBb(sked.getVslCode(), sked.getVoyNo(), sked.getPort(), sked.getDirection(), String.valueOf(sked.getIndicator()), "R", "");
			ArrayList rdr45 = (ArrayList) getDetail(sked.getVslCode(), sked.getVoyNo(), sked.getPort(), sked.getDirection(), String.valueOf(sked.getIndicator()), "L", "R", "");
			ArrayList rdrHc = (ArrayList) getDetail(sked.getVslCode(), sked.getVoyNo(), sked.getPort(), sked.getDirection(), String.valueOf(sked.getIndicator()), "H", "R", "");
			// Allocations, releases and swaps of this call, read once and searched per operator
			// below.
			ArrayList rdrBsa = (ArrayList) dao.getBsaAllocation(sked);
			ArrayList rdrRelease = (ArrayList) dao.getBsaRelease(sked);
			ArrayList rdrBsaSwap = (ArrayList)dao.getBsaSwap(sked);
			ArrayList models = changeSlotModel((ArrayList) dao.getSlotUtil(sked.getVslCode(), sked.getVoyNo(), sked.getPort(), sked.getDirection(), String.valueOf(sked.getIndicator()), "", ""),
																rdrAk, rdrBb, rdr45, rdrHc, rdrBsa);
			
			for(int j=0;j<models.size();j++){
				int total = 0;
				float weight = 0;
				SlotUtil ts = (SlotUtil)models.get(j);
				boolean over = false;
				
				// getUsedSlot can raise the allocation's qtyTotal in place by a swap count, so the
				// comparison below uses that adjusted total.
				BsaAllocation bsa = getUsedSlot(ts.getOper(), rdrBsa, rdrBsaSwap);
				BsaRelease rel = getRelease(ts.getOper(), rdrRelease);
				
				if(bsa != null){
					// Slot excess is the used slots above qtyTotal. Example: 110 used against 100
					// gives total 10.
					if(!StringUtils.isEmpty(bsa.getQtyTotal())&&(ts.getSlotQty() > Integer.parseInt(bsa.getQtyTotal()))){					
						total = ts.getSlotQty() - Integer.parseInt(bsa.getQtyTotal());
						over = true;
					}
					
					// Weight excess counts only with a positive weight total. Example: 1,100 used
					// against 1,000 gives weight 100.
					if(!StringUtils.isEmpty(bsa.getWeightTotal())&&(Float.parseFloat(bsa.getWeightTotal()) > 0)&&(ts.getSlotWgt() > Float.parseFloat(bsa.getWeightTotal()))){					
						weight = ts.getSlotWgt() - Float.parseFloat(bsa.getWeightTotal());
						over = true;	
					}			
				}
				
				if(over){
					BsaPort bsaPort = new BsaPort();
					bsaPort.setOperator(ts.getOper());
					bsaPort.setPol(sked.getPort());					
					
					// Reports whichever excess is larger once the weight is turned into slots by
					// dividing by teuPerWgt, or the slot excess when the weight total is 0.
					// Example: total 10 against 100 / 14 = 7.14 reports slot 10 and an empty
					// weight; total 5 against 7.14 reports an empty slot and weight 7, since the 0
					// pattern rounds to a whole number.
					if((total > (weight/Float.parseFloat(bsa.getTeuPerWgt()))) || (Float.parseFloat(bsa.getWeightTotal()) == 0)){
						bsaPort.setSlot(String.valueOf(total));
						bsaPort.setWeight("");
						// The type is Fixed when this operator has a release with a positive slot
						// count, otherwise Used.
						if(rel != null && Integer.parseInt(rel.getSlot()) > 0 ){
							bsaPort.setType("Fixed");
						}else{
							bsaPort.setType("Used");
						}
					} else { 					
						bsaPort.setSlot("");
						bsaPort.setWeight(df2.format(weight/Float.parseFloat(bsa.getTeuPerWgt())));
						if(rel != null && Integer.parseInt(rel.getSlot()) > 0 ){
							bsaPort.setType("Fixed");
						}else{
							bsaPort.setType("Used");
						}
					}
					
					// The next head's port is the POD; the loop bound keeps i+1 in range.
					if(i < (skeds.size() -1)) bsaPort.setPod(((RdrHead) skeds.get(i+1)).getPort());
					
					list.add(bsaPort);
				}
			}
			}catch (Exception err){}
		}
		
		return list;
	}
	
	/**
	 * Same over-allocation check as getRdrBsaPort, but every query goes through the schedule-based
	 * overloads and the second set of BSA reads, and a failed head is printed before the loop goes
	 * on.
	 */
	public List getRdrBsaPort2(ArrayList skeds){
		List list = new ArrayList();
		
		for(int i=0;i<skeds.size()-1;i++){
			try{
			RdrHead head = (RdrHead) skeds.get(i);
			VslSchedule sked = new VslSchedule();
			sked.setVslCode(head.getVessel());
			sked.setVoyNo(head.getVoyage());
			sked.setDirection(head.getDirect());
			sked.setPort(head.getPort());		
			sked.setIndicator(Integer.parseInt(head.getCall()));
			sked = dao.getLane(sked);
			
			DecimalFormat df2 = new DecimalFormat("0");
			
			ArrayList rdrAk = (ArrayList) getAk(sked, "R", "");
			ArrayList rdrBb = (ArrayList) getBb(sked, "R", "");
			ArrayList rdr45 = (ArrayList) getDetail(sked, "L", "R", "");
			ArrayList rdrHc = (ArrayList) getDetail(sked, "H", "R", "");
			
			
			ArrayList rdrBsa = (ArrayList) dao.getBsaAllocation2(sked);
			ArrayList rdrRelease = (ArrayList) dao.getBsaRelease2(sked);
			ArrayList rdrBsaSwap = (ArrayList)dao.getBsaSwap2(sked);
			ArrayList models = changeSlotModel((ArrayList) dao.getSlotUtil(sked, "", ""),
																rdrAk, rdrBb, rdr45, rdrHc, rdrBsa);
			
			for(int j=0;j<models.size();j++){
				int total = 0;
				float weight = 0;
				SlotUtil ts = (SlotUtil)models.get(j);
				boolean over = false;
				
				BsaAllocation bsa = getUsedSlot(ts.getOper(), rdrBsa, rdrBsaSwap);
				BsaRelease rel = getRelease(ts.getOper(), rdrRelease);
				
				if(bsa != null){
					if(!StringUtils.isEmpty(bsa.getQtyTotal())&&(ts.getSlotQty() > Integer.parseInt(bsa.getQtyTotal()))){					
						total = ts.getSlotQty() - Integer.parseInt(bsa.getQtyTotal());
						over = true;
					}
					
					if(!StringUtils.isEmpty(bsa.getWeightTotal())&&(Float.parseFloat(bsa.getWeightTotal()) > 0)&&(ts.getSlotWgt() > Float.parseFloat(bsa.getWeightTotal()))){					
						weight = ts.getSlotWgt() - Float.parseFloat(bsa.getWeightTotal());
						over = true;	
					}			
				}
				
				if(over){
					BsaPort bsaPort = new BsaPort();
					bsaPort.setOperator(ts.getOper());
					bsaPort.setPol(sked.getPort());					
					
					if((total > (weight/Float.parseFloat(bsa.getTeuPerWgt()))) || (Float.parseFloat(bsa.getWeightTotal()) == 0)){
						bsaPort.setSlot(String.valueOf(total));
						bsaPort.setWeight("");
						if(rel != null && Integer.parseInt(rel.getSlot()) > 0 ){
							bsaPort.setType("Fixed");
						}else{
							bsaPort.setType("Used");
						}
					} else { 					
						bsaPort.setSlot("");
						bsaPort.setWeight(df2.format(weight/Float.parseFloat(bsa.getTeuPerWgt())));
						if(rel != null && Integer.parseInt(rel.getSlot()) > 0 ){
							bsaPort.setType("Fixed");
						}else{
							bsaPort.setType("Used");
						}
					}
					
					if(i < (skeds.size() -1)) bsaPort.setPod(((RdrHead) skeds.get(i+1)).getPort());
					
					list.add(bsaPort);
				}
			}
		}catch (Exception err){System.out.print(err);}
	}
		
		return list;
	}
	
	/**
	 * Returns the first release whose operator equals the argument, or null when none matches or
	 * the list is empty; each release's operator must be non-null.
	 */
	private BsaRelease getRelease(String operator, ArrayList bsas){
		BsaRelease bsa = null;
		
		for(int i=0;i<bsas.size();i++){
			bsa = (BsaRelease)bsas.get(i);
			
			if(bsa.getOperator().equals(operator)){
				return bsa;
			}
		}
		
		return null;
	}

	/**
	 * Returns the first allocation for the operator, or null. Before returning it, the swap loop
	 * adds a swap's slot count to the allocation's qtyTotal when its test passes and then stops;
	 * the change is made on the list element itself.
	 */
	private BsaAllocation getUsedSlot(String oper, ArrayList rdrBsa, ArrayList rdrBsaSwap){
		
		for(int i=0;i<rdrBsa.size();i++){
			BsaAllocation bsa = (BsaAllocation)rdrBsa.get(i);
			if (bsa.getOperator().equals(oper)){
				for(int j=0;j<rdrBsaSwap.size();j++){
					BsaSwap bswap = (BsaSwap) rdrBsaSwap.get(j);
					if(bswap.equals(oper) && !StringUtils.isEmpty(bsa.getQtyTotal()) && !StringUtils.isEmpty(bswap.getSlot())){
						bsa.setQtyTotal(String.valueOf(Integer.parseInt(bsa.getQtyTotal())+Integer.parseInt(bswap.getSlot())));
						break;
					}
				}
				
				return bsa;
			}
		}
		
		return null;
	}
	
	/**
	 * Folds the DAO's slot rows, grouped by operator, into one SlotUtil per operator. Slot,
	 * weight, HC and 45 counts are summed; at each operator break the additional slot becomes that
	 * operator's AK plus BB slots, the HC and 45 sums are replaced by the extras from getAddSlotHC
	 * and getAddSlot45 with the H and L list sizes as totals, and slotQty grows by all three.
	 * Example: slots 10 and 5, AK 2, BB 1, HC extra 2, 45 extra 0 give slotQty 20.
	 */
	private ArrayList changeSlotModel(ArrayList md, ArrayList rdrAk, ArrayList rdrBb, ArrayList rdr45, ArrayList rdrHc, ArrayList rdrBsa){
		ArrayList ms = new ArrayList();		
		SlotUtilIB su = new SlotUtilIB();
		SlotUtil ts = new SlotUtil();
		
		String oper1 = "";
		String oper2 = "";
		int aQty = 0;
		int h4Qty = 0;
		int hcQty = 0;
		int tQty = 0;
		float tWgt = 0;
		
		for(int i=0; i<md.size(); i++){
			su = (SlotUtilIB) md.get(i);
			oper1 = su.getOper().toString();
			
			// A change of operator closes the previous one; on the first row oper2 is still empty
			// and nothing is closed.
			if(!oper1.equals(oper2) && !oper2.equals("")){				// OPERATOR Break
				
				ts.setAddSlot(getAkSlot(oper2, rdrAk) + getBbSlot(oper2, rdrBb));
				ts.setSlot45(getAddSlot45(oper2, ts.getSlot45(), rdr45.size(), rdrBsa));				
				ts.setSlotHc(getAddSlotHC(oper2, ts.getSlotHc(), rdrHc.size(), rdrBsa));				
				// slotQty now includes all three extras, and this is the total getRdrBsaPort
				// compares with the allocation.
				ts.setSlotQty(ts.getSlotQty()+ts.getAddSlot()+ts.getSlotHc()+ts.getSlot45());				
				
				aQty = aQty + ts.getAddSlot();
				h4Qty = h4Qty + ts.getSlot45();
				hcQty = hcQty + ts.getSlotHc();
				tQty = tQty + ts.getSlotQty();
				tWgt = tWgt + ts.getSlotQty();
				
				ms.add(ts);		
				ts = new SlotUtil();
			}					
			
			// Every row, including the one that just caused a break, is then added to the current
			// SlotUtil; slot, weight, slotHc and slot45 must all be numeric.
			ts.setOper(su.getOper());
			ts.setSlotQty(ts.getSlotQty()+Integer.parseInt(su.getSlot()));
			ts.setSlotWgt(ts.getSlotWgt()+Float.parseFloat(su.getWeight()));
			ts.setSlotHc(ts.getSlotHc()+Integer.parseInt(su.getSlotHc()));
			ts.setSlot45(ts.getSlot45()+Integer.parseInt(su.getSlot45()));
			
			oper2 = su.getOper().toString();
		}
		
		// Closes the last operator the same way; with no rows the result is empty.
		if(!oper2.equals("")){								// LAST Break
			
			ts.setAddSlot(getAkSlot(oper2, rdrAk) + getBbSlot(oper2, rdrBb));
			ts.setSlot45(getAddSlot45(oper2, ts.getSlot45(), rdr45.size(), rdrBsa));			
			ts.setSlotHc(getAddSlotHC(oper2, ts.getSlotHc(), rdrHc.size(), rdrBsa));				
			ts.setSlotQty(ts.getSlotQty()+ts.getAddSlot()+ts.getSlotHc()+ts.getSlot45());
			
			aQty = aQty + ts.getAddSlot();
			h4Qty = h4Qty + ts.getSlot45();
			hcQty = hcQty + ts.getSlotHc();
			tQty = tQty + ts.getSlotQty();
			tWgt = tWgt + ts.getSlotQty();
			
			ms.add(ts);		
		}	
		
		return ms;
	}
	
	/**
	 * Sums the slot values of one operator's AK rows, skipping rows without a slot. Example: slots
	 * 2, empty and 3 give 5.
	 */
	private int getAkSlot(String oper, ArrayList rdrAk){
		int slot = 0;
		
		for (int i=0;i<rdrAk.size();i++){
			TrdrVoid ak = (TrdrVoid)rdrAk.get(i);
			if(ak.getOper().equals(oper) && !StringUtils.isEmpty(ak.getSlot())) slot = slot + Integer.parseInt(ak.getSlot());
		}		
		return slot;
	}
	
	/**
	 * Same sum over the BB rows.
	 */
	private int getBbSlot(String oper, ArrayList rdrBb){
		int slot = 0;
		
		for (int i=0;i<rdrBb.size();i++){
			TrdrVoidWork bb = (TrdrVoidWork)rdrBb.get(i);
			if(bb.getOper().equals(oper) && !StringUtils.isEmpty(bb.getSlot())) slot = slot + Integer.parseInt(bb.getSlot());
		}		
		return slot;
	}
	
	/**
	 * Extra HC slots for one operator with qHc HC containers out of totalHc, using that operator's
	 * first allocation; 0 when qHc is below 1 or no allocation matches. A total rate other than R
	 * with qtyHc present shares qtyHc pro rata: qtyHc 10, qHc 3, totalHc 6 give 5. Rate V or an
	 * empty or zero HC rate gives 0. Rate R with qtyHc below qHc charges the excess a: qHc 5,
	 * qtyHc 3, rate 1.5 give a = 2 and (3 - 2) * 2 = 2.
	 */
	public static int getAddSlotHC(String oper, int qHc, int totalHc, ArrayList rdrBsa){		
		int slot = 0;
		
		if(qHc < 1) return slot;
		
		for(int i=0;i<rdrBsa.size();i++){
			BsaAllocation bsa  = (BsaAllocation) rdrBsa.get(i);
			
			if(bsa.getOperator().equals(oper)){					// Operator Check
				
				if((qHc > 0 && totalHc > 0) && !bsa.getTotalRate().equals("R") && !StringUtils.isEmpty(bsa.getQtyHc())){
					// Math.round on a float returns an int and rounds halves up: 10 * 1 / 4 = 2.5
					// becomes 3.
					slot = Math.round(Integer.parseInt(bsa.getQtyHc()) * qHc * 1.0f / totalHc);
				} else if ((bsa.getTotalRate().equals("V")) || (StringUtils.isEmpty(bsa.getRateHc())) || (!StringUtils.isEmpty(bsa.getRateHc()) && Float.parseFloat(bsa.getRateHc()) == 0)){// TOTAL Rate is T/S
					slot = 0;
				} else if ((qHc > 0) && (!StringUtils.isEmpty(bsa.getQtyHc())) && (!StringUtils.isEmpty(bsa.getRateHc())) && bsa.getTotalRate().equals("R") && (Integer.parseInt(bsa.getQtyHc()) < qHc)){
					int a = qHc - Integer.parseInt(bsa.getQtyHc());
					slot = Math.round((a * Float.parseFloat(bsa.getRateHc()) - a) * 2);
				}
				break;
			}
		}
		
		return slot;
	}
	
	/**
	 * Extra 45 slots for one operator with q45 containers out of total45, using that operator's
	 * first allocation; 0 when q45 is below 1 or no allocation matches. The first branch, for
	 * total rates other than R, shares an allocated quantity pro rata as getAddSlotHC does. Rate
	 * V, or an empty or zero over or under 45 rate, gives 0. Under rate R with a positive qty45,
	 * the allocated part is charged at the under rate and the excess at the over rate, each as
	 * (count * rate - count) * 2.
	 */
	public static int getAddSlot45(String oper, int q45, int total45, ArrayList rdrBsa){		
		int slot = 0;
		
		if(q45 < 1) return slot;
		
		for(int i=0;i<rdrBsa.size();i++){
			BsaAllocation bsa  = (BsaAllocation) rdrBsa.get(i);
			
			if(bsa.getOperator().equals(oper)){					// Operator Check
				
				if((q45 > 0 && total45 > 0) && !bsa.getTotalRate().equals("R") && !StringUtils.isEmpty(bsa.getQtyHc())){
					slot = Math.round(Integer.parseInt(bsa.getQtyHc()) * q45 * 1.0f / total45);
				} else if ((bsa.getTotalRate().equals("V")) || (StringUtils.isEmpty(bsa.getRateOver45())) ||
							(!StringUtils.isEmpty(bsa.getRateOver45()) && Float.parseFloat(bsa.getRateOver45()) == 0) ||
							(StringUtils.isEmpty(bsa.getRateUnder45())) || (!StringUtils.isEmpty(bsa.getRateUnder45()) && Float.parseFloat(bsa.getRateUnder45()) == 0)){// TOTAL Rate is T/S
					slot = 0;
				} else if ((q45 > 0) && (!StringUtils.isEmpty(bsa.getQty45())) && (!StringUtils.isEmpty(bsa.getRateUnder45())) && (!StringUtils.isEmpty(bsa.getRateOver45())) && Integer.parseInt(bsa.getQty45()) > 0 && bsa.getTotalRate().equals("R")){
					// Example: q45 4, qty45 3, under rate 1.5, over rate 2 give a = 3, b = 1 and
					// (4.5 - 3) * 2 + (2 - 1) * 2 = 5; when q45 does not exceed qty45, all of it
					// is charged at the under rate.
					int a = q45;
					int b = 0;
					if(Integer.parseInt(bsa.getQty45()) < q45){
						a = Integer.parseInt(bsa.getQty45());
						b = q45 - Integer.parseInt(bsa.getQty45());
					}
					slot = Math.round((a * Float.parseFloat(bsa.getRateUnder45()) - a)*2 + (b * Float.parseFloat(bsa.getRateOver45()) - b)*2);
				}
				break;
			}
		}
		
		return slot;
	}	
	
	
	
	public void setBsaRelease(VslSchedule sked, ArrayList releases){
		dao.setBsaRelease(sked, releases);
	}
	
	public void setBsaSwaps(VslSchedule sked, ArrayList swaps){
		dao.setBsaSwaps(sked, swaps);
	}
	
	/**
	 * Writes each over-used BsaPort through setRdrSummary as kind IP, with the schedule's code in
	 * the region position and the first letter of the type, F for Fixed or U for Used, in both the
	 * type and size positions. Slot and weight go as the strings getRdrBsaPort set, one of them
	 * empty.
	 */
	public void setRdrOverUsed(VslSchedule sked, ArrayList list, String user){
		for(int i=0;i<list.size();i++){
			BsaPort bsa = (BsaPort) list.get(i);
			
			dao.setRdrSummary 
					(sked.getVslCode(),
					sked.getVoyNo(),
					sked.getDirection(),
					sked.getCode(),
					bsa.getOperator(),
					bsa.getPol(),
					bsa.getPod(),
					"IP",
					bsa.getType().substring(0,1),
					bsa.getType().substring(0,1),
					bsa.getSlot(),
					bsa.getWeight(),
					user);
		}
	}
	
	public List getRdrRelease(VslSchedule sked){
		return dao.getRdrRelease(sked);
	}
	
	public List getRdrSwap(VslSchedule sked){
		return dao.getRdrSwap(sked);
	}	
	
	public List getBsaSwap(VslSchedule sked){
		return dao.getBsaSwap(sked);
	}
	
	
	/**
	 * Single-row add of a TDR utilization entry keyed by operator, POD and status; the delete and
	 * update below take the same key.
	 */
	public void setTdrUtilizeAdd(VslSchedule sked, String opr, String pod,
			String status, String qty) {
		dao.setTdrUtilizeAdd(sked, opr, pod, status, qty);
		
	}	
	
	public void setTdrUtilizeDelete(VslSchedule sked, String opr, String pod,
			String status) {
		dao.setTdrUtilizeDelete(sked, opr, pod, status);
		
	}
	
	public void setTdrUtilizeUpdate(VslSchedule sked, String opr, String pod,
			String status, String qty){
		dao.setTdrUtilizeUpdate(sked, opr, pod, status, qty);
	}

	// The names and types the client's ITrdrManager calls these overloads by. getBsaSwapTo and the
	// BSA release/swap writes go to the code DAO as CodeManagerImpl does.
	public List getInDisSum_schedule(VslSchedule sk, VslSchedule sk2) {
		return getInDisSum(sk, sk2);
	}

	public List getBb_schedule(VslSchedule sk, String gb, VslSchedule sk2) {
		return getBb(sk, gb, sk2);
	}

	public List getAk_schedule(VslSchedule sk, String gb, VslSchedule sk2) {
		return getAk(sk, gb, sk2);
	}

	public List getRf_schedule(VslSchedule sk, String gb, VslSchedule sk2) {
		return getRf(sk, gb, sk2);
	}

	public List getDg_schedule(VslSchedule sk, String gb, VslSchedule sk2) {
		return getDg(sk, gb, sk2);
	}

	public List getDetail_schedule(VslSchedule sk, String gb, String tml, VslSchedule sk2) {
		return getDetail(sk, gb, tml, sk2);
	}

	public List getOutSum_schedule(VslSchedule sk, String gb) {
		return getOutSum(sk, gb);
	}

	public List getSlotUtil_kind(VslSchedule sk, String dir, VslSchedule sk2) {
		return getSlotUtil(sk, dir, sk2);
	}

	public List getSlotUtil_schedule(VslSchedule sk) {
		return getSlotUtil(sk);
	}

	public List getRestow_schedule(VslSchedule sk) {
		return getRestow(sk);
	}

	public List getTranship_schedule(VslSchedule sk1, VslSchedule sk2, String dir) {
		return getTranship(sk1, sk2, dir);
	}

	public List getMishand_schedule(VslSchedule sk1, VslSchedule sk2, String dir) {
		return getMishand(sk1, sk2, dir);
	}

	public List getVvd_lane(String lane, String tim) {
		// Forwards tim as the vessel argument of getVvd(lane, vsl).
		return getVvd(lane, tim);
	}

	public List getRdrIPC_schedule(VslSchedule sk) {
		return getRdrIPC(sk);
	}

	public List getRdrIPC_schedule2(VslSchedule sk, VslSchedule sk2) {
		return getRdrIPC(sk, sk2);
	}

	public void setBsaRelease_schedule(VslSchedule sk, ArrayList list) {
		setBsaRelease(sk, list);
	}

	public void setBsaSwaps_schedule(VslSchedule sk, ArrayList list) {
		setBsaSwaps(sk, list);
	}

	public void setDeleteTdr_open(String lane, String vsl, String voy, String opr2, String opr3) {
		// Forwards its five arguments in order to setDeleteTdr, whose parameters are vsl, voy,
		// dir, port and call.
		setDeleteTdr(lane, vsl, voy, opr2, opr3);
	}

	public void setTdrInDetail_schedule(VslSchedule sk1, VslSchedule sk2, String flag) {
		// flag arrives in setTdrInDetail as the user argument.
		setTdrInDetail(sk1, sk2, flag);
	}

	public void setTdrStDetail_schedule(VslSchedule sk, String flag) {
		// flag arrives in setTdrStDetail as the user argument.
		setTdrStDetail(sk, flag);
	}

	public void setTdrOutDetail_schedule(VslSchedule sk, String flag) {
		// flag arrives in setTdrOutDetail as the user argument.
		setTdrOutDetail(sk, flag);
	}

	public void setRdrDetail_schedule(VslSchedule sk, ArrayList list) {
		setRdrDetail(sk, list);
	}

	public List getRdrHead_load(String lane, String tml, String vvd, String call) {
		// Forwards to the four-string getRdrHead, which reads its arguments as vessel, voyage,
		// direction and region.
		return getRdrHead(lane, tml, vvd, call);
	}

	public List getRdrBsa_schedule(VslSchedule sk, String status) {
		return getRdrBsa(sk, status);
	}

	public List getRdrBsaPort_schedule(VslSchedule sk) {
		return getRdrBsaPort(sk);
	}

	public List getVslSked(String vvd, String port, String lane, java.util.Date eta, java.util.Date etd) {
		// Converts both java.util.Date bounds with toSqlDate, so a null bound stays null.
		return getVslSked(vvd, port, lane, toSqlDate(eta), toSqlDate(etd));
	}

	public List getVslSkedHead(String vsl, String voy, String bfr, java.util.Date magam, java.util.Date maga) {
		return getVslSkedHead(vsl, voy, bfr, toSqlDate(magam), toSqlDate(maga));
	}

	public List getVvdTdr_date(java.util.Date fromEta, java.util.Date toEta) {
		return getVvdTdr(toSqlDate(fromEta), toSqlDate(toEta));
	}

	public List getVvdRdr_date(java.util.Date fromEta, java.util.Date toEta) {
		return getVvdRdr(toSqlDate(fromEta), toSqlDate(toEta));
	}

	/**
	 * Reads releases from TrdrDao, while the swap-to read and the single release and swap writes
	 * below go to CodeDao.
	 */
	public List getBsaRelease(VslSchedule sk) {
		return dao.getBsaRelease(sk);
	}

	public List getBsaSwapTo(VslSchedule sk) {
		return daoCode.getBsaSwapTo(sk);
	}

	public void setBsaRelease(BsaRelease rls) {
		daoCode.setBsaRelease(rls);
	}

	public void setBsaSwap(BsaSwap swp) {
		daoCode.setBsaSwap(swp);
	}

	public VslSchedule getPrevPort_schedule(VslSchedule sk) {
		return getPrevPort(sk);
	}

	public TdrHead getTdrHead_load(String vsl, String voy, String dir, String port, String call) {
		return getTdrHead(vsl, voy, dir, port, call);
	}

	public void setTdrVoidSlotList(ArrayList list) {
		setTdrVoidSlot(list);
	}

	public void setDeleteRdrAll(String vsl, String voy, String dir, String region) {
		setDeleteRdr(vsl, voy, dir, region);
	}

	// The client's schedule searches: vsl, lane and the ETA range fmeta..toeta (java.util.Date) of the map.
	public List getVslSked(HashMap map) {
		// The port filter is always null here; a missing map entry becomes a null argument, and a
		// value of another type under one of these keys throws ClassCastException.
		return getVslSked((String) map.get("vsl"), null, (String) map.get("lane"),
				toSqlDate((java.util.Date) map.get("fmeta")), toSqlDate((java.util.Date) map.get("toeta")));
	}

	public List getVslSkedOasis(HashMap map) {
		// Same search through CodeDao's Oasis query, with rows converted by getSchdule as in
		// getVslSked.
		return getSchdule(daoCode.getVslSkedOasis((String) map.get("vsl"), null, (String) map.get("lane"),
				toSqlDate((java.util.Date) map.get("fmeta")), toSqlDate((java.util.Date) map.get("toeta"))));
	}

	public List getVvdTdr_date(HashMap map) {
		return dao.getVvdTdr(map);
	}

	public List getVvdRdr_date(HashMap map) {
		return dao.getVvdRdr(map);
	}

	// BSA allocation of a lane's vessel in one direction, and its changes (adjust N, U or D), as CodeManagerImpl does
	public List getBsaAllocation(String lane, String vsl, String dir) {
		return daoCode.getBsaAllocation(lane, vsl, dir);
	}

	public void setBsaAllocation(BsaAllocation alc) {
		// Passes null as the second argument of CodeDao.setBsaAllocation.
		daoCode.setBsaAllocation(alc, null);
	}

	// copies the BSA allocation of the map's originVslCd to its vsl on the lane
	public void copyBsaVessel(HashMap map) {
		dao.copyBsaVessel(map);
	}

	/**
	 * The out-of-gauge containers (awkward and break bulk) on board at the schedule's call with their
	 * additional slots, of the one container where cntrNo is given.
	 */
	public List getAdditionalCntr(VslSchedule sked, String cntrNo) {
		// Collects the AK rows, then the BB rows, of the schedule's call with io R and no previous
		// port; a null result from either reader, which marks a failure there, is skipped.
		List list = new ArrayList();
		String call = String.valueOf(sked.getIndicator());
		List cntrs = getAk(sked.getVslCode(), sked.getVoyNo(), sked.getPort(), sked.getDirection(), call, "R", "");
		if (cntrs != null) list.addAll(cntrs);
		cntrs = getBb(sked.getVslCode(), sked.getVoyNo(), sked.getPort(), sked.getDirection(), call, "R", "");
		if (cntrs != null) list.addAll(cntrs);
		// With a container number given, every row whose container number differs is removed
		// through the iterator; an empty or null cntrNo keeps all rows.
		if (!StringUtils.isEmpty(cntrNo)) {
			for (Iterator it = list.iterator(); it.hasNext();) {
				if (!cntrNo.equals(((TrdrVoid) it.next()).getCntrno())) it.remove();
			}
		}
		return list;
	}

	// the crane and work times of break bulk containers of a TDR
	public void setTdrBbCntr(ArrayList cntrList) {
		dao.setTdrBbCntr(cntrList);
	}

	/**
	 * Keeps the millisecond value and maps null to null.
	 */
	private static Date toSqlDate(java.util.Date date) {
		return date == null ? null : new Date(date.getTime());
	}
}
