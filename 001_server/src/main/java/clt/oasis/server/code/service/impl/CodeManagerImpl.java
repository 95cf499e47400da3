/*
 * Service layer over CodeDao for the master codes: ports and port groups, lanes and rotations,
 * container size/types, average weights, EDI code conversions, vessel schedules and BSA data. Most
 * methods pass straight through to the dao. The methods with logic take rows that arrive ordered
 * by a key and fold each consecutive run into one model object: a Rotation per lane, a list of
 * group Ports per port, a CntrType per operator, an AvgWeight per POL, an EdiCode per partner.
 * setAvgWeight rebuilds the per POL/POD average weights of a lane from container weights and fills
 * their gaps from the lane's weight group. Several methods copy server models into the client's
 * com.evratia domain types, and the ribbon methods hand off to the plan manager; both
 * collaborators are injected through setters and must be set before use.
 */
package clt.oasis.server.code.service.impl;

import clt.oasis.server.code.dao.CodeDao;
import clt.oasis.server.code.model.AvgWeight;
import clt.oasis.server.code.model.AvgWeightIB;
import clt.oasis.server.code.model.BsaAllocation;
import clt.oasis.server.code.model.BsaRelease;
import clt.oasis.server.code.model.BsaSwap;
import clt.oasis.server.code.model.CntrType;
import clt.oasis.server.code.model.CntrTypeIB;
import clt.oasis.server.code.model.EdiCode;
import clt.oasis.server.code.model.GeneralCode;
import clt.oasis.server.code.model.GroupIB;
import clt.oasis.server.code.model.Lane;
import clt.oasis.server.code.model.OasisCode;
import clt.oasis.server.code.model.Operator;
import clt.oasis.server.code.model.Port;
import clt.oasis.server.code.model.PortGroup;
import clt.oasis.server.code.model.PortTml;
import clt.oasis.server.code.model.PortTmlDg;
import clt.oasis.server.code.model.Rotation;
import clt.oasis.server.code.model.RotationIB;
import clt.oasis.server.code.model.VSL;
import clt.oasis.server.code.model.VesselCode;
import clt.oasis.server.code.model.VslSchedule;
import clt.oasis.server.code.model.VslScheduleIB;
import clt.oasis.server.code.model.WgtGroup;
import clt.oasis.server.code.model.WgtGroupPort;
import clt.oasis.server.code.service.CodeManager;
import clt.oasis.server.common.exception.OasisException;
import clt.oasis.server.edi.constants.EDIConstants;
import clt.oasis.server.edi.model.ImportResultDTO;
import clt.oasis.server.edi.model.ModifyCodeDTO;
import clt.oasis.server.plan.service.impl.PlanManagerImpl;
import clt.oasis.server.utils.StringUtils;
import com.evratia.server.code.domain.AverageWeightListDomain;
import com.evratia.server.code.domain.ClassCodeListDomain;
import com.evratia.server.code.domain.CommonSystemCodeListDomain;
import com.evratia.server.code.domain.CompanyPolicyListDomain;
import com.evratia.server.code.domain.ContainerTypeSizeDefaultMappingDomain;
import com.evratia.server.code.domain.ContainerTypeSizeDetailDomain;
import com.evratia.server.code.domain.ContainerTypeSizeHeaderListDomain;
import com.evratia.server.code.domain.EdiConvertListDomain;
import com.evratia.server.code.domain.HandlingInstructionListDomain;
import com.evratia.server.code.domain.ISOTypeSizeDetailDomain;
import com.evratia.server.code.domain.IsoPortCodeListDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.LaneFavoriteListDomain;
import com.evratia.server.code.domain.LanePortRotationListDomain;
import com.evratia.server.code.domain.OperatorCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;
import com.evratia.server.code.domain.PortDomainListDomain;
import com.evratia.server.code.domain.PortPolicyListDomain;
import com.evratia.server.code.domain.PortSubPortListDomain;
import com.evratia.server.code.domain.SystemClassCodeListDomain;
import com.evratia.server.code.domain.SystemCodeListDomain;
import com.evratia.server.code.domain.TmlCodeListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.WeightGroupListDomain;
import com.evratia.server.plan.domain.VContainer;

import java.sql.Date;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class CodeManagerImpl implements CodeManager {

	/**
	 * Injected through setCodeDao; every read and write in this class goes through it, so it must
	 * be set before any other method is called.
	 */
	private CodeDao dao;
	
	/**
	 * @param dao the dao to set
	 */
	public void setCodeDao(CodeDao dao) {
		this.dao = dao;	
	}

	/**
	 * Injected through setPlanManager and read only by TabCreation, GroupCreation, ButtonCreation
	 * and SubButtonCreation, which fail with a NullPointerException if it was never set.
	 */
	private PlanManagerImpl planManager;

	public void setPlanManager(PlanManagerImpl planManager) {
		this.planManager = planManager;
	}

	// Rotation 가져오기
	public List getPods(String lane) {
		try {
			// getRotations returns an ArrayList on every path, empty when there are no ports or no
			// rotation rows, so the size check below never meets null.
			List rts = getRotations(lane);
			
			if(rts.size() <= 0) {
				return null;
			} else {
				// Only the first Rotation's POD list is returned, that is, the lane whose rows
				// come first in what dao.getRotations(lane) gives.
				return ((Rotation)rts.get(0)).getPOD();
			}
		} catch(OasisException ex){
			// Only OasisException is rewrapped; a NumberFormatException from the seq parsing in
			// getRotations passes through unchanged.
			throw new OasisException(ex);
		}
	}
	
	public Hashtable getPods(){
		try {
			Hashtable lanes = new Hashtable();
			// A null lane makes getRotations load every lane's rows and use the all-lanes group
			// table; the cast holds because getRotations always builds an ArrayList.
			ArrayList rts = (ArrayList)getRotations(null);
			
			ArrayList al = new ArrayList();
			for(int i=0;i<rts.size();i++){
				// Each lane gets its own new list holding the POD entries, so the table does not
				// share a list object with the Rotation, though the Port elements themselves are
				// the same objects.
				ArrayList pods = new ArrayList();
				al = ((Rotation)rts.get(i)).getPOD();
				for(int j=0;j<al.size();j++){
					pods.add(al.get(j));
				}
				// Keyed by lane code; if the rows split one lane into two Rotation objects, the
				// later one replaces the earlier in the table.
				lanes.put(((Rotation)rts.get(i)).getCode(), pods);
			}
			return lanes;
		} catch(OasisException ex){
			throw new OasisException(ex);
		}
	}

	public List getRotations(String lane) {
		List rts = new ArrayList();
		try {
			List ports = new ArrayList();
			Port port = new Port();
			Hashtable ht = null;

			// All ports are loaded first so that each rotation row's port code can be resolved to
			// a Port; with no ports the method returns the empty list before it queries groups or
			// rotations.
			ports = getPorts();
			if(ports.size() == 0){
				return rts;
			}

			// With a lane the groups come from getGroups(lane), whose group Ports carry the
			// descript as prefix; without one, from getGroups(), where the prefix is empty.
			if(lane != null){
				ht = getGroups(lane);
			}else{
				ht = getGroups();
			}

			// laneCd and prevLaneCd mark lane boundaries: rows must arrive grouped by lane code,
			// or one lane split over the rows gives two Rotation objects in the result.
			String laneCd = "";
			String prevLaneCd = "";
			Rotation code = null;
			// i holds one more than the largest seq read so far; it is not reset at a lane
			// boundary, so it only grows over the whole row set.
			int i = 0;					
			
			List rotationList = dao.getRotations(lane);
			if(rotationList.size() == 0){
				return rts;
			}
		
			Iterator result = rotationList.iterator();
			while(result.hasNext()) {
				RotationIB rotation = (RotationIB)result.next();

				laneCd = rotation.getLane_cd();
				// The first row of each lane opens a new Rotation; later rows of the same lane add
				// their port and call data to that same object.
				if(!laneCd.equals(prevLaneCd)) {
					code = new Rotation();
	
					code.setCode(rotation.getLane_cd());
				}

				// Example: seqs 0, 1, 2 in order: i is 0, so the first row sets i to 1 and
				// setSeq(1); seq 1 passes i <= 1, giving setSeq(2); seq 2 gives setSeq(3). A row
				// whose seq is below i - 1 leaves seq unchanged.
				if(i == 0||i <= Integer.parseInt(rotation.getSeq())){
					i = Integer.parseInt(rotation.getSeq())+1;
					code.setSeq(i);
				}
				code.newRound();
				// seekPort hands back the Port object held in ports, not a copy, so setGroup and
				// setInGroup below change that shared element; an unknown port code yields a new
				// Port instead.
				port = seekPort(ports,rotation.getPort_cd());
				// A group list is attached only when the table has an entry under the port's code,
				// so ports without groups keep their default group state.
				if(ht.size() > 0 && port.getCode() != null && ht.get(port.getCode()) != null) {
					port.setGroup((ArrayList)ht.get(port.getCode()));
					port.setInGroup(true);
				}
				code.addPod(port);
				code.setInx(Integer.parseInt(rotation.getSeq()));
				code.setDir(rotation.getDir_cd());
				// A row without a terminal code stores an empty string rather than null.
				if(rotation.getTml_cd() == null){
					code.setTml("");
				}else{
					code.setTml(rotation.getTml_cd());
				}
				code.setAdjust("A");
				// call_seq, like seq, is parsed with Integer.parseInt, so a non-numeric value
				// throws NumberFormatException out of this method; only OasisException is caught.
				code.addDesc(Integer.parseInt(rotation.getCall_seq()));
				// The Rotation is added once, on its lane's first row, after that row's data has
				// been written; later rows of the lane change the object already in rts.
				if(!laneCd.equals(prevLaneCd)) {
					rts.add(code);			
				}		
				prevLaneCd = rotation.getLane_cd();
			}
		} catch(OasisException ex){
			throw new OasisException(ex);
		}

		return rts;
	}

	/**
	 * Linear search returning the first Port whose code equals the given code; with no match it
	 * returns a new Port, never null.
	 */
	public Port seekPort(List port,String code){
		Port pt = new Port();
		for(int i=0;i<port.size();i++){
			if(((Port)port.get(i)).getCode().equals(code)){
				pt = (Port)port.get(i);
				return pt;
			}
		}
		return pt;
	}

	//그룹코드를 조회 Hashtable (키:PORT 코드, Value:Group의 ArrayList)
	public Hashtable getGroups(){
		// Builds port code to list of group Ports; each group Port carries the private port as its
		// code, the group code as its name and the parent port code as unPortCode.
		Hashtable ht = new Hashtable();
		try{
			String portCd = null;
			String prevPortCd = null;
			List group = new ArrayList();
			GroupIB groupResult = null;
			Port port = new Port();
			
			List groupList = dao.getGroups();
			Iterator result = groupList.iterator();
			while(result.hasNext()) {
				groupResult = (GroupIB)result.next();

				portCd = groupResult.getPort_cd();
				
				port = new Port();
				port.setCode(groupResult.getPrivate_port());
				port.setName(groupResult.getGroup_cd());
				port.setBackColor(groupResult.getBackColor());
				port.setForeColor(groupResult.getForeColor());
				port.setUnPortCode(groupResult.getPort_cd());
				port.setInGroup(true);
				port.setPrefix("");
				port.setAdjust("A");

				
				// Rows must be ordered by port_cd: a run of equal codes fills one list. Example:
				// rows A, A, B give A with two group Ports and B with one; a later, separate run
				// of A would replace the first A list.
				if(portCd.equals(prevPortCd)) {
					group.add(port);
				} else {
					if(prevPortCd != null) {
						ht.put(prevPortCd,group);
					}

					group = new ArrayList();
					group.add(port);
				}
				prevPortCd = groupResult.getPort_cd();
			}

			// The last run has no following row to flush it, so it is stored here; prevPortCd
			// stays null only when there were no rows, leaving the table empty.
			if(prevPortCd != null) {
				ht.put(prevPortCd,group);
			}
		} catch(OasisException se){
			// An OasisException is printed and turned into a null return, not rethrown, so callers
			// receive null instead of a table.
			System.out.print("ERR");
			System.out.print(se.toString());
			return null;
		}
		return ht;
	}

	/**
	 * Same grouping as getGroups() over only the lane's rows; the only difference is that each
	 * group Port's prefix comes from the row's descript.
	 */
	public Hashtable getGroups(String lane){
		Hashtable ht = new Hashtable();
		try{
			String portCd = null;
			String prevPortCd = null;
			List group = new ArrayList();
			GroupIB groupResult = null;
			Port port = new Port();

			List groupList = dao.getGroups(lane);
			Iterator result = groupList.iterator();
			while(result.hasNext()) {
				groupResult = (GroupIB)result.next();

				portCd = groupResult.getPort_cd();
				port = new Port();
				port.setCode(groupResult.getPrivate_port());
				port.setName(groupResult.getGroup_cd());
				port.setBackColor(groupResult.getBackColor());
				port.setForeColor(groupResult.getForeColor());
				port.setUnPortCode(groupResult.getPort_cd());
				port.setInGroup(true);
				// The prefix holds the row's descript here, where the all-lanes form sets it to an
				// empty string.
				port.setPrefix(groupResult.getDescript());
				port.setAdjust("A");
				
				if(portCd.equals(prevPortCd)) {
					group.add(port);
				} else {
					if(prevPortCd != null) {
						ht.put(prevPortCd,group);
					}

					group = new ArrayList();
					group.add(port);
				}
				prevPortCd = groupResult.getPort_cd();
			}

			if(prevPortCd != null) {
				ht.put(prevPortCd,group);
			}
		} catch(OasisException se){
			System.out.print("ERR");
			System.out.print(se.toString());
			return null;
		}
		return ht;
	}

	// PORT Code 조회(By LaneCode) : 그룹은 제외 
	public List getPort(String lane) {
		return dao.getPort(lane);
	}
	
	// PORT Code 조회(All)
	public List getPorts() {
		return dao.getPorts();
	}

	// PORT Code 조회(By LaneCode) : 그룹은 포함
	public List getPorts(String lane) {
		Port port = new Port();
		List ports = dao.getPort(lane);
		// A null port list from the dao is returned at once, before any group query.
		if(ports == null) return null;
		
		// Group lists come from the lane form of getGroups, so their prefixes are the rows'
		// descript values.
		Hashtable ht = this.getGroups(lane);
		List group = new ArrayList();

		for(int i=0,sz=ports.size(); i<sz; i++) {
			port = (Port)ports.get(i);
			// Ports with no entry in the table are left as the dao built them.
			group = (ArrayList)ht.get(port.getCode());
			if(group != null) {
				port.setGroup((ArrayList)group);
				port.setInGroup(true);
				// unPortCode is set to the port's own code, the same value its group Ports hold as
				// unPortCode, so a port and its groups share one parent code.
				port.setUnPortCode(port.getCode());
			}
		}
			
		return ports;
	}

	// PORT Code 조회(By LaneCode) : 추가목록 포함
	public List getPrivtePort(String lane) {
		// Gives a flat list where each port is followed by its own group Ports. Example: port P
		// with groups G1 and G2, then port Q with none, gives P, G1, G2, Q.
		Port port = new Port();
		List ports = dao.getPort(lane);
		Hashtable ht = this.getGroups(lane);
		List list = new ArrayList();
		List group = new ArrayList();

		for(int i=0,sz=ports.size(); i<sz; i++) {
			port = (Port)ports.get(i);
			group = (ArrayList)ht.get(port.getCode());
			list.add(port);
			if(group != null) {
				for(int j=0; j<group.size(); j++) { 
					port = (Port)group.get(j);
					list.add(port);
				}
			}
		}
			
		return list;
	}

	// CntrType Code 조회
	public List getSzTps() {
		// Folds rows ordered by operator into one CntrType per operator; each row adds one
		// size/type entry to the current operator's CntrType.
		List sztps = new ArrayList();
		String oprCd = "";
		String prevOprCd = "";
		CntrType code = new CntrType();
		
		List getSzTpsList = dao.getSzTps();
		Iterator result = getSzTpsList.iterator();
		while(result.hasNext()) {
		CntrTypeIB cntrType = (CntrTypeIB)result.next();
			oprCd = cntrType.getOpr_cd();
			// An operator change closes the current CntrType and starts a new one carrying the new
			// operator code.
			if(!oprCd.equals(prevOprCd)) {
				if(prevOprCd != "")
					sztps.add(code);

				code = new CntrType();
				code.setOper(cntrType.getOpr_cd());
			}
			code.newDesc();
			code.setCode(cntrType.getSztp());
			// Null type, size and ISO code fields are stored as empty strings so the CntrType
			// never holds null for them.
			if(cntrType.getCntr_type() == null){
				code.setType("");
			}else{
				code.setType(cntrType.getCntr_type());
			}
			if(cntrType.getCntr_size() == null){
				code.setSize("");
			}else{
				code.setSize(cntrType.getCntr_size());
			}
			if(cntrType.getIso2_sztp() == null){
				code.setIso2("");
			}else{
				code.setIso2(cntrType.getIso2_sztp());
			}
			if(cntrType.getIso6_sztp() == null){
				code.setIso6("");
			}else{
				code.setIso6(cntrType.getIso6_sztp());
			}
			code.setAdjust("A");
			code.addDesc();
			prevOprCd = cntrType.getOpr_cd();
		}
		// The last operator's CntrType has no following change to flush it, so it is appended
		// after the loop.
		sztps.add(code);
		return sztps;
	}

	// CntrType Code 조회
	public List getSzTps(String oper) {
		// Unlike getSzTps(), no grouping is done here: each row becomes its own CntrType with the
		// operator, code and normalised fields set.
		List sztps = new ArrayList();
		String oprCd = "";
		String prevOprCd = "";
		CntrType code = new CntrType();

		List getSzTpsList = dao.getSzTps(oper);
		Iterator result = getSzTpsList.iterator();
		while(result.hasNext()) {
			CntrTypeIB cntrType = (CntrTypeIB)result.next();
			oprCd = cntrType.getOpr_cd();
				code = new CntrType();
				code.setOper(cntrType.getOpr_cd());
		
				code.setCode(cntrType.getSztp());
				if(cntrType.getCntr_type() == null){
					code.setType("");
				}else{
					code.setType(cntrType.getCntr_type());
				}
				if(cntrType.getCntr_size() == null){
					code.setSize("");
				}else{
					code.setSize(cntrType.getCntr_size());
				}
				if(cntrType.getIso2_sztp() == null){
					code.setIso2("");
				}else{
					code.setIso2(cntrType.getIso2_sztp());
				}
				if(cntrType.getIso6_sztp() == null){
					code.setIso6("");
				}else{
					code.setIso6(cntrType.getIso6_sztp());
				}
				code.setAdjust("A");
				sztps.add(code);
			prevOprCd = cntrType.getOpr_cd();
		}

		return sztps;
	}

	// Lane Code 조회
	public List getLanes() {
		return dao.getLanes();
	}

	// Lane Code 조회
	public List getLanes(String used) {
		return dao.getLanes(used);
	}

	// VSL Code 조회
	public List getVsls() {
		return dao.getVsls();
	}
	
	// Delivery Code 조회
	public List getDelvs() {
		return dao.getDelvs();		    
	}

	// Operator Code 조회
	public List getOpers() {
		return dao.getOpers();		    
	}
	
	// Prefix Code 조회
	public List getPrefixs() {
		return dao.getPrefixs();		    
	}

	// Lane별 Operator Code 조회
	public List getOpers(String lane) {
		return dao.getOpers(lane);		    
	}
	public List getOpersVsl(String vsl) {
		return dao.getOpersVsl(vsl);		    
	}
	
	// Lane별 Handling 조회
	public List getHndls(String lane) {
		return dao.getHndls(lane);		    
	}
	
	// AverageWeight Code 조회
	public List getAvgWgts(String lane) {
		// Folds rows ordered by POL, and within a POL by POD, into one AvgWeight per POL, with a
		// new weight type entry per POD.
		ArrayList wgts = new ArrayList();
		try{
			AvgWeight aw = new AvgWeight();
			String pol = "";
			String prevPol = "";
			String pod = "";
			String prevPod = "";
			// chk turns true after the first row, so an AvgWeight is added only once it holds data
			// and an empty result stays an empty list.
			boolean chk = false;
	
			List avgWgtsList = dao.getAvgWgts(lane);
			Iterator result = avgWgtsList.iterator();
			while(result.hasNext()) {
				AvgWeightIB avgWgts = (AvgWeightIB)result.next();
	
				pol = avgWgts.getPol();
				// A POL change flushes the previous AvgWeight, skipped on the first row, and opens
				// a new one for the new POL.
				if(!pol.equals(prevPol)) {
					if(chk){
						wgts.add(aw);
					}
					aw = new AvgWeight();
	
					aw.setPol(pol);				
				}
	
				pod = avgWgts.getPod();
				// A new type entry is opened only when the POD changes; rows of one POL and POD
				// must be adjacent, or that POD gets two entries.
				if(!pod.equals(prevPod)) {
					aw.newType();
				}
				aw.setF20X(avgWgts.getF20X());
				aw.setF20H(avgWgts.getF20H());
				aw.setF20M(avgWgts.getF20M());
				aw.setF20L(avgWgts.getF20L());
				aw.setF20E(avgWgts.getF20E());
				aw.setE20(avgWgts.getE20());
				aw.setE20Group(avgWgts.getE20Group());
				aw.setF40X(avgWgts.getF40X());
				aw.setF40H(avgWgts.getF40H());
				aw.setF40M(avgWgts.getF40M());
				aw.setF40L(avgWgts.getF40L());
				aw.setF40E(avgWgts.getF40E());
				aw.setE40(avgWgts.getE40());
				aw.setE40Group(avgWgts.getE40Group());
				// The 20 and 40 averages are parsed as floats only when StringUtils.isEmpty
				// rejects neither; a non-numeric value throws NumberFormatException.
				if(!StringUtils.isEmpty(avgWgts.getAvg20()))
					aw.setAvgWgt20(Float.parseFloat(avgWgts.getAvg20()));
				if(!StringUtils.isEmpty(avgWgts.getAvg40()))
					aw.setAvgWgt40(Float.parseFloat(avgWgts.getAvg40()));
				aw.setAdjust("A");
				aw.setPodWgt(pod);
	
				prevPod = avgWgts.getPod();
				prevPol = avgWgts.getPol();
				chk = true;
			}

			if(chk){
				wgts.add(aw);
			}

		} catch(OasisException se){
			throw new OasisException(se);
		}

		return wgts;
	}

	// AverageWeight Code 조회
	public Hashtable getAvgWgts(String lane, String POL) {
		try{
			Hashtable ht = new Hashtable();
	
			List avgWgtsList = dao.getAvgWgts(lane, POL);
			Iterator result = avgWgtsList.iterator();
			while(result.hasNext()) {
				AvgWeightIB avgWgts = (AvgWeightIB)result.next();
	
				AvgWeight aw = new AvgWeight();
				
				// The fields are written straight into the WgtGroup that the new AvgWeight holds,
				// and that WgtGroup, not the AvgWeight, is what goes into the table.
				WgtGroup wt = aw.getWgtType();
				wt.f20X = avgWgts.getF20X();
				wt.f20H = avgWgts.getF20H();
				wt.f20M = avgWgts.getF20M();
				wt.f20L = avgWgts.getF20L();
				wt.f20E = avgWgts.getF20E();
				wt.e20 = avgWgts.getE20();
				wt.e20Group = avgWgts.getE20Group();
				wt.f40X = avgWgts.getF40X();
				wt.f40H = avgWgts.getF40H();
				wt.f40M = avgWgts.getF40M();
				wt.f40L = avgWgts.getF40L();
				wt.f40E = avgWgts.getF40E();
				wt.e40 = avgWgts.getE40();
				wt.e40Group = avgWgts.getE40Group();
				wt.setAdjust("A");
	
				ht.put(avgWgts.getPol(), wt);
			}
	
			return ht;
		} catch(OasisException ex){
			throw new OasisException(ex);
		}
	}

	// 평균중량 그룹코드 조회
	public List getWgtGroup() {
		return dao.getWgtGroup();
	}

	// 평균중량 그룹코드 조회 (By Lane)
	public WgtGroup getWgtGroup(String lane) {
		// Returns the first row whose lane equals the argument; with no rows it returns null.
		ArrayList al = (ArrayList)dao.getWgtGroup(lane);
		WgtGroup wg = null;
		for(int i=0;i<al.size();i++){
			wg = (WgtGroup)al.get(i);
			if(wg.getLane().equals(lane)){
				return wg;
			}
		}
		return wg;
	}
	
	// 기타코드 조회
	public List getGeneral(String category){
		return dao.getGeneral(category);
	}
	
	// 모항 그룹코드 조회
	public Hashtable getHtGroup(){
		// Builds port code to list of PortGroup, one PortGroup per row; the rows must be ordered
		// by port code for each port to end with a single list.
		Hashtable ht = new Hashtable();
		try {
			String portCd = "";
			String prevPortCd = "";
			PortGroup gl = new PortGroup();
			ArrayList al = new ArrayList();
	
			List htGroupList = dao.getHtGroup();
			Iterator result = htGroupList.iterator();
			while(result.hasNext()) {
				GroupIB htGroup = (GroupIB)result.next();
	
				portCd = htGroup.getPort_cd();
				// The empty start value marks the first row, which has no previous list to store.
				if(!prevPortCd.equals("")) {
					if(!portCd.equals(prevPortCd)) {
						ht.put(prevPortCd,al);
						al = new ArrayList();
					}
				}
				// Every row becomes its own PortGroup with group code, private port, descript and
				// colours, marked with adjust "A".
				gl = new PortGroup();
				gl.setGroup(htGroup.getGroup_cd());
				gl.setPrivPort(htGroup.getPrivate_port());
				gl.setDescript(htGroup.getDescript());
				gl.setBackColor(htGroup.getBackColor());
				gl.setForeColor(htGroup.getForeColor());
				gl.setAdjust("A");
				al.add(gl);
				prevPortCd = htGroup.getPort_cd();
			}
			if(prevPortCd != null) {
				ht.put(prevPortCd,al);
			}
		} catch(OasisException se){
			return null;
		}
	
		return ht;	
	}

	public List getPortGroup(String lane) {
		try{
			// An OasisException gives a null return instead of an exception.
			return dao.getPortGroup(lane);
		}catch(OasisException se){
			return null;
		}
	}

	public Hashtable getHtGroup(String lane){
		Hashtable ht = new Hashtable();
		try {
			String portCd = "";
			String prevPortCd = "";
			PortGroup gl = new PortGroup();
			ArrayList al = new ArrayList();
	
			// Same grouping as getHtGroup() over only the lane's rows.
			List htGroupList = dao.getHtGroup(lane);
			Iterator result = htGroupList.iterator();
			while(result.hasNext()) {
				GroupIB htGroup = (GroupIB)result.next();
	
				portCd = htGroup.getPort_cd();
				if(!prevPortCd.equals("")) {
					if(!portCd.equals(prevPortCd)) {
						ht.put(prevPortCd,al);
						al = new ArrayList();
					}
				}
				gl = new PortGroup();
				gl.setGroup(htGroup.getGroup_cd());
				gl.setPrivPort(htGroup.getPrivate_port());
				gl.setDescript(htGroup.getDescript());
				gl.setBackColor(htGroup.getBackColor());
				gl.setForeColor(htGroup.getForeColor());											
				gl.setAdjust("A");
				al.add(gl);
				prevPortCd = htGroup.getPort_cd();
			}
			if(prevPortCd != null) {
				ht.put(prevPortCd,al);
			}
		} catch(OasisException se){
			return null;
		}
	
		return ht;	
	}

	// Edi Code (PORT) 조회
	public EdiCode getEdiPort(){
		try{
			// All rows are gathered into a single EdiCode: each row adds its private-to-UN code
			// pair, and the partner is overwritten by each row, so it ends as the last row's
			// partner.
			EdiCode code = new EdiCode();
	
			List ediPortList = dao.getEdiPort();
			Iterator result = ediPortList.iterator();
			while(result.hasNext()) {
				EdiCode ediPort = (EdiCode)result.next();
	
				code.setPartner(ediPort.getPartner());
				code.setCode(ediPort.getPriv_code(),ediPort.getUn_code());					
			}
	
			// Without rows, the EdiCode is returned as newly built, with no codes; an
			// OasisException instead gives null.
			return code;
		} catch(OasisException se){
			System.out.print(se.toString());
			return null;
		}
	}

	// Edi Code (PORT) 조회
	public List getEdiPortList(){
		ArrayList codes = new ArrayList();
		try{
			// Folds rows ordered by partner into one EdiCode per partner, each holding that
			// partner's private-to-UN code pairs.
			EdiCode code = new EdiCode();

			String partner = "";
			String prevPartner = "";
	
			List ediOperList = dao.getEdiPort();
			Iterator result = ediOperList.iterator();
			while(result.hasNext()) {
				EdiCode ediPort = (EdiCode)result.next();
				
				partner = ediPort.getPartner();
				// A partner change flushes the filled EdiCode; the empty start value keeps the
				// first row from flushing. Example: partners X, X, Y give one EdiCode for X with
				// two pairs, then one for Y with one.
				if(!partner.equals(prevPartner) && !prevPartner.equals("")) {
					codes.add(code);
					code = new EdiCode();
				}
	
				code.setPartner(partner);
				code.setCode(ediPort.getPriv_code(),ediPort.getUn_code());
	
				prevPartner = ediPort.getPartner();				
			}
			if(prevPartner != "")
				codes.add(code);
		} catch(OasisException se){
			System.out.print(se.toString());
			return null;
		}
		return codes;
	}

	// Edi Code (OPERATOR) 조회
	public List getEdiOper(){
		ArrayList codes = new ArrayList();
		try{
			// Same grouping as getEdiPortList, over the operator conversion rows.
			EdiCode code = new EdiCode();

			String partner = "";
			String prevPartner = "";
	
			List ediOperList = dao.getEdiOper();
			Iterator result = ediOperList.iterator();
			while(result.hasNext()) {
				EdiCode ediOper = (EdiCode)result.next();
	
				partner = ediOper.getPartner();
				if(!partner.equals(prevPartner) && !prevPartner.equals("")) {
					codes.add(code);
					code = new EdiCode();
				}
	
				code.setPartner(partner);
				code.setCode(ediOper.getPriv_code(),ediOper.getUn_code());
	
				prevPartner = ediOper.getPartner();				
			}
			if(prevPartner != "")
				codes.add(code);
		} catch(OasisException se){
			System.out.print(se.toString());
			return null;
		}
		return codes;
	}

	// PORT Code 수정/삭제/추가
	public void setPorts(ArrayList codes) {
		// The whole list goes to the dao in one call; this layer adds no checks on its elements.
		dao.setPorts(codes);
	}

	// Lane Code 수정/삭제/추가
	public void setLanes(ArrayList codes) {
		dao.setLanes(codes);
	}

	// VSL Code 수정/삭제/추가
	public void setVsls(ArrayList codes) {
		dao.setVsls(codes);
	}

	// Lane별 Handling 수정/삭제/추가
	public void setHndls(ArrayList codes, String lane) {
		dao.setHndls(codes, lane);		    
	}

	// Delivery Code 수정/삭제/추가
	public void setDelvs(ArrayList codes) {
		dao.setDelvs(codes);		    
	}

	// Operator Code 수정/삭제/추가
	public void setOpers(ArrayList codes) { 
		dao.setOpers(codes);		    
	}

	// Rotation Code 수정/삭제/추가
	public void setRotation(ArrayList codes) {
		dao.setRotation(codes);		    
	}

	// CNTR Type Code 수정/삭제/추가
	public void setCntrType(ArrayList codes) {
		dao.setCntrType(codes);		    
	}
	
	// AvgWeight Code 수정/삭제/추가
	public void setWgts(ArrayList codes, String lane) {
		dao.setWgts(codes,lane);		    
	}

	// AvgWeight Code 수정/삭제/추가
	public void setWgts(WgtGroup wg) {
		dao.setWgts(wg);		    
	}

	// 평균중량 그룹코드 수정/삭제/추가
	public void setWgtGroup(ArrayList codes) { 
		dao.setWgtGroup(codes);		    
	}

	// Favorite Code 수정/삭제/추가
	public void setFavorCode(ArrayList codes, String lane, String category) {
			dao.setFavorCode(codes,lane,category);		    
	}
	
	// Favorite Code 수정/삭제/추가
	public void setFavorCode(OasisCode code, String lane, String category) {
			dao.setFavorCode(code,lane,category);		    
	}

	// Group Code 수정/삭제/추가
	public void setGroupCode(Hashtable codes) {
		dao.setGroupCode(codes);		    
	}

	// Port Group Code 수정/삭제/추가
	public void setPortGroup(ArrayList codes) {
		dao.setPortGroup(codes);		    
	}

	// Container Prefix Code 수정/삭제
	public void setCntrPrefix(ArrayList codes) {
		dao.setCntrPrefix(codes);
	}

	// Schedule Check
	public void setVslSkedChk(String vsl, String voy, String dir, String port, String call, boolean chkFinal, boolean chkLi, boolean chkEfinal){
		// Passes the vessel, voyage, direction, port, call and the three plan flags to the dao
		// unchanged.
		dao.setVslSkedChk(vsl, voy, dir, port, call, chkFinal, chkLi, chkEfinal);
	}
	
	public void setVslSkedChk(VslSchedule sked, String group){
		dao.setVslSkedChk(sked, group);
	}
	
	public void setVslSkedChk(VslSchedule sked){
		dao.setVslSkedChk(sked);
	}
	
	public void setVslSked(VslSchedule sked){
		dao.setVslSked(sked);
	}

	public void setAlpsSked(VslSchedule sked){
		dao.setAlpsSked(sked);
	}
	
	public List getEdiPartner(){
		return dao.getEdiPartner();
	}
	
	// Average Weight Code 조회
	public List getAvgWgts(){
		// Same folding as getAvgWgts(lane), but over every lane's rows, which here are AvgWeight
		// objects carrying fe, sz and a single weight each.
		List wgts = new ArrayList();
		try{
			AvgWeight aw = new AvgWeight();
			String pol = "";
			String prevPol = "";
			String pod = "";
			String prevPod = "";
			boolean chk = false;
	
			List avgWgtsList = dao.getAvgWgts();
			Iterator result = avgWgtsList.iterator();
			while(result.hasNext()) {
				AvgWeight avgWgt = (AvgWeight)result.next();
	
				pol = avgWgt.getPol();
				if(!pol.equals(prevPol)) {
					if(chk){
						// adjust "A" is set on the AvgWeight before it is stored, both at each POL
						// change and after the loop.
						aw.setAdjust("A");
						wgts.add(aw);
					}
					aw = new AvgWeight();
	
					aw.setPol(pol);				
				}
	
				pod = avgWgt.getPod();
				if(!pod.equals(prevPod)) {
					aw.newType();
					aw.getInitWgt();
				}
				// Full 20 and 40 rows set only the M weight; empty rows set the empty weight and
				// force the empty group to "E". Rows with any other fe or sz value leave the
				// AvgWeight unchanged.
				if(avgWgt.getFe().equals("F")){
					if(avgWgt.getSz().equals("2")){
						aw.setF20M(avgWgt.getWeight());
					}else if(avgWgt.getSz().equals("4")){
						aw.setF40M(avgWgt.getWeight());
					}
				}else if(avgWgt.getFe().equals("E")){
					if(avgWgt.getSz().equals("2")){
						aw.setE20(avgWgt.getWeight());
						aw.setE20Group("E");
					}else if(avgWgt.getSz().equals("4")){
						aw.setE40(avgWgt.getWeight());
						aw.setE40Group("E");
					}
				}
	
				aw.setAdjust("A");
				aw.setPodWgt(pod);
	
				prevPod = avgWgt.getPod();
				prevPol = avgWgt.getPol();
				chk = true;
			}
	
			if(chk){
				aw.setAdjust("A");
				wgts.add(aw);
			}

		} catch(OasisException se){
			// An OasisException gives null here, where getAvgWgts(lane) rethrows instead.
			return null;
		}

		return wgts;
	}
	
	// Average Weight 조회
	public WgtGroup getAvgWeight(String lane, String pol, String pod){
		try{
			WgtGroup aw = new WgtGroup();
	
			List avgWgtsList = dao.getAvgWeight(lane, pol, pod);
			// No rows give null, not an empty WgtGroup.
			if(avgWgtsList.size() == 0){
				return null;
			}
			
			Iterator result = avgWgtsList.iterator();
			while(result.hasNext()) {
				WgtGroupPort avgWgt = (WgtGroupPort)result.next();
	
				// Each full row lands in the field named by its size (2 or 4) and group letter: X,
				// H, M, L or E store the weight string, while A is parsed as a float into the
				// size's average. Other size or group values are ignored.
				if(avgWgt.getFe().equals("F")){
					if(avgWgt.getSztp().equals("2")){
						if(avgWgt.getGroup().equals("X"))
							aw.setF20X(avgWgt.getWeight());
						else if(avgWgt.getGroup().equals("H"))
							aw.setF20H(avgWgt.getWeight());
						else if(avgWgt.getGroup().equals("M"))
							aw.setF20M(avgWgt.getWeight());
						else if(avgWgt.getGroup().equals("L"))
							aw.setF20L(avgWgt.getWeight());
						else if(avgWgt.getGroup().equals("E"))
							aw.setF20E(avgWgt.getWeight());
						else if(avgWgt.getGroup().equals("A"))
							aw.setAvgWgt20(Float.parseFloat(avgWgt.getWeight()));
					}else if(avgWgt.getSztp().equals("4")){
						if(avgWgt.getGroup().equals("X"))
							aw.setF40X(avgWgt.getWeight());
						else if(avgWgt.getGroup().equals("H"))
							aw.setF40H(avgWgt.getWeight());
						else if(avgWgt.getGroup().equals("M"))
							aw.setF40M(avgWgt.getWeight());
						else if(avgWgt.getGroup().equals("L"))
							aw.setF40L(avgWgt.getWeight());
						else if(avgWgt.getGroup().equals("E"))
							aw.setF40E(avgWgt.getWeight());
						else if(avgWgt.getGroup().equals("A"))
							aw.setAvgWgt40(Float.parseFloat(avgWgt.getWeight()));
					}
				}else if(avgWgt.getFe().equals("E")){
					// An empty row stores its weight and copies the row's own group code as the
					// empty group.
					if(avgWgt.getSztp().equals("2")){
						aw.setE20(avgWgt.getWeight());
						aw.setE20Group(avgWgt.getGroup());
					}else if(avgWgt.getSztp().equals("4")){
						aw.setE40(avgWgt.getWeight());
						aw.setE40Group(avgWgt.getGroup());
					}
				}
			}
	
			return aw;
		} catch(OasisException se){
			return null;
		}
	}

	// 입력된 vessel에 vvd 조회
	public List getVvd(String lane, String vsl){
		return dao.getVvd(lane, vsl);
	}

	// 입력된 vessel에 vvd 조회
	public List getVvd(String vsl){
		return dao.getVvd(vsl);
	}

	// 입력된 기간의 vvd 조회
	public List getVvd(Date fromDT, Date toDT){
		return dao.getVvd(fromDT, toDT);
	}
	
	// 등록된 스케줄조회
	public List getVslSked(String vsl, String voy){
		// Each schedule query returns rows that getSchdule turns into the client's VslSchedule
		// objects.
		return getSchdule(dao.getVslSked(vsl, voy));
	}

	// 기간별 Schedule 조회
	public List getVslSked(Date fromEta, Date toEta, Date fromEtd, Date toEtd){
		return getSchdule(dao.getVslSked(fromEta, toEta, fromEtd, toEtd));
	}

	// 기간별 Schedule 조회(PORT)
	public List getVslSked(String vsl, String port, String lane, Date fromEta, Date toEta){
		return getSchdule(dao.getVslSked(vsl, port, lane, fromEta, toEta));
	}
	
	// 기간별 Schedule 조회(PORT)
	public List getVslSked(String vsl, String port, String lane, Date fromEta, Date toEta, String lanes){
		return getSchdule(dao.getVslSked(vsl, port, lane, fromEta, toEta, lanes));
	}

	// 기간별 Schedule 조회(PORT)
	public List getVslSkedOasis(String vsl, String port, String lane, Date fromEta, Date toEta){
		return getSchdule(dao.getVslSkedOasis(vsl, port, lane, fromEta, toEta));
	}
	
	// 기간별 Schedule 조회
	public List getVslSked(Date fromDT, Date toDT){
		return getSchdule(dao.getVslSked(fromDT, toDT));
	}
	
	// 스케줄 상태 체크
	public boolean getVslSkedChk(VslSchedule skd){
		return dao.getVslSkedChk(skd);
	}
	
	// 스케줄 상태 체크
	public boolean getAlpsSkedChk(VslSchedule skd){
		return dao.getAlpsSkedChk(skd);
	}
	
	// 스케줄조회 후 List 생성
	public List getSchdule(List skeds){
		try{
			List vslSked = new ArrayList();
			// All timestamps must be in this pattern; the formatter is local to the call, so it is
			// never shared between threads, which SimpleDateFormat needs.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			Iterator result = skeds.iterator();
			while(result.hasNext()){
				VslScheduleIB skedIB = (VslScheduleIB)result.next();

				// The client's class (it extends VslSchedule), which it casts each row to.
				VslSchedule sked = new com.evratia.server.code.domain.VslSchedule();
				sked.setVslCode(skedIB.getVsl());
				sked.setVoyNo(skedIB.getVoy());
				sked.setDirection(skedIB.getDir());
				sked.setPort(skedIB.getPort());
				// The indicator is parsed with Integer.parseInt; a null or non-numeric value
				// throws, and that exception is not caught here.
				sked.setIndicator(Integer.parseInt(skedIB.getIndicator()));
				if(skedIB.getAlongside()!=null){
					sked.setAlongside(skedIB.getAlongside());
				}
				if(skedIB.getStatus()!=null){
					sked.setStatus(skedIB.getStatus());
				}
				// matches takes a regular expression over the whole string, so only exactly "Y"
				// sets the flag; "y", "YES" or null give false.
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
				if(skedIB.getLane()!=null){
					sked.setLane(skedIB.getLane());
				}
				if(skedIB.getEta()!=null){
					// Each present timestamp is parsed; a single ParseException on any row
					// abandons the whole list and the method returns null.
					sked.setEta(formatter.parse(skedIB.getEta()));
				}
				if(skedIB.getEtb()!=null){
					sked.setEtb(formatter.parse(skedIB.getEtb()));
				}
				if(skedIB.getEtd()!=null){
					sked.setEtd(formatter.parse(skedIB.getEtd()));
				}
				if(skedIB.getUpdateTime()!=null){
					sked.setUpdateTime(formatter.parse(skedIB.getUpdateTime()));
				}
				if(skedIB.getAta()!=null){
					sked.setAta(formatter.parse(skedIB.getAta()));
				}
				if(skedIB.getAtb()!=null){
					sked.setAtb(formatter.parse(skedIB.getAtb()));
				}
				if(skedIB.getAtd()!=null){
					sked.setAtd(formatter.parse(skedIB.getAtd()));
				}
				if(skedIB.getBackcolor()!=null){
					sked.setBackColor(skedIB.getBackcolor());
				}
				if(skedIB.getForecolor()!=null){
					sked.setForeColor(skedIB.getForecolor());
				}
				// The user is copied only when StringUtils.isEmpty rejects it, so an empty user
				// leaves the schedule's default.
				if(!StringUtils.isEmpty(skedIB.getUser())){
					sked.setUser(skedIB.getUser());
				}

				vslSked.add(sked);
			}
			return vslSked;
		} catch(ParseException e){
			return null;
		}
	}
	
	// BSA Release 조회
	public List getBsaRelease(String vsl, String voy, String dir){
		return dao.getBsaRelease(vsl, voy, dir);
	}

	// BSA Release 조회
	public List getBsaRelease(VslSchedule sked){
		return dao.getBsaRelease(sked);
	}
	
	// BSA Release 조회
	public List getBsaRelease2(VslSchedule sked){
		return dao.getBsaRelease2(sked);
	}
	
	// BSA Release 조회
	public List getBsaReleaseTo(VslSchedule sked){
		return dao.getBsaReleaseTo(sked);
	}

	// BSA Swap 조회
	public List getBsaSwap(String vsl, String voy, String dir){
		return dao.getBsaSwap(vsl, voy, dir);
	}

	// BSA Swap 조회
	public List getBsaSwap(VslSchedule sked){
		return dao.getBsaSwap(sked);
	}
	
	// BSA Swap 조회
	public List getBsaSwap2(VslSchedule sked){
		return dao.getBsaSwap2(sked);
	}
	
	// BSA Swap 조회
	public List getBsaSwapTo(VslSchedule sked){
		return dao.getBsaSwapTo(sked);
	}

	// General Code
	public List getGeneralCode(String category){	
		return dao.getGeneralCode(category);
	}

	// General Code ALL
	public Hashtable getGeneralCode(){	
		// Builds category to list of GeneralCode from rows that must be ordered by category, one
		// list per consecutive run.
		Hashtable ht = new Hashtable();
		String cate = "";
		String prevCate = "";
		ArrayList all = (ArrayList)dao.getGeneralCode();
		ArrayList al = new ArrayList();
		for(int i=0;i<all.size();i++){
			cate = ((GeneralCode)all.get(i)).getCategory();
			if(prevCate != ""){
				if(!cate.equals(prevCate)){
					ht.put(prevCate, al);
					al = new ArrayList();
				}
			}
			
			al.add((GeneralCode)all.get(i));
			prevCate = ((GeneralCode)all.get(i)).getCategory();
		}
		// The last run is stored only when there were rows, so an empty result gives an empty
		// table.
		if(all.size()>0){
			ht.put(prevCate, al);
		}

		return ht;
	}

	// Operator ALL
	public Hashtable getConsortium(){	
		// Same grouping as getGeneralCode(), keyed by each Operator's consortium.
		Hashtable ht = new Hashtable();
		String cate = "";
		String prevCate = "";
		ArrayList all = (ArrayList)dao.getConsortium();
		ArrayList al = new ArrayList();
		for(int i=0;i<all.size();i++){
			cate = ((Operator)all.get(i)).getConsortium();
			if(prevCate != ""){
				if(!cate.equals(prevCate)){
					ht.put(prevCate, al);
					al = new ArrayList();
				}
			}
			
			al.add((Operator)all.get(i));
			prevCate = ((Operator)all.get(i)).getConsortium();
		}
		if(all.size()>0){
			ht.put(prevCate, al);
		}

		return ht;
	}

	// Operator Code
	public List getConsortium(String code){	
		return dao.getConsortium(code);
	}

	// Operator Code 수정/삭제/추가
	public void setConsortium(Hashtable codes){
		dao.setConsortium(codes);
	}

	// General Code 수정/삭제/추가
	public void setGeneral(Hashtable codes){
		dao.setGeneral(codes);
	}
	
	// BSA Allocation Code
	public List getBsaAllocation(String lane, String vsl, String dir){	
		return dao.getBsaAllocation(lane, vsl, dir);
	}

	// BSA Allocation Code
	public List getBsaAllocation(VslSchedule sked){	
		return dao.getBsaAllocation(sked);
	}

	// BSA Allocation Code 수정/삭제/추가
	public void setBsaAllocation(ArrayList codes, String user){
		dao.setBsaAllocation(codes, user);
	}

	// BSA Allocation Code 수정/삭제/추가
	public void setBsaAllocation(BsaAllocation bsa, String user){
		dao.setBsaAllocation(bsa, user);
	}
	
	// BSA Release
	public void setBsaRelease(BsaRelease code){
		dao.setBsaRelease(code);
	}

	// BSA Swap Code 수정/삭제/추가
	public void setBsaSwap (ArrayList codes){
		dao.setBsaSwap (codes);
	}
	
	// BSA Swap Code 수정/삭제/추가
	public void setBsaSwap (BsaSwap code){
		dao.setBsaSwap (code);
	}

	//Vessel Info 조회
	public VesselCode getVessel(String vsl){	
		return dao.getVessel(vsl);
	}

	//Vessel Info Update
	public void setVessel(VesselCode vslInfo){	
		dao.setVessel(vslInfo);
	}
	
	//Tml Info 조회
	public List getTml(String port){	
		return dao.getPortTml(port);
	}

	//Tml Info 조회ALL
	public List getTml(){	
		// Same dao query as getTml(port), called with an empty port code.
		return dao.getPortTml("");
	}

	//Tml DG Info 조회
	public List getTmlDg(String port, String tml){	
		return dao.getPortTmlDg(port, tml);
	}

	//Tml Info Update
	public void setTml(PortTml tml){	
		dao.setTml(tml);
	}

	//Tml in Port Update
	public void setTmlPort(PortTml port){	
		dao.setTmlPort(port);
	}

	//Tml DG Info Update
	public void setTmlDg(PortTmlDg tmlDg){	
		dao.setTmlDg(tmlDg);
	}
	
	public List setPort(Port code){
		return dao.setPort(code);
	}
	
	public void setLane(Lane code){
		dao.setLane(code);
	}
	
	public void setVsl( VSL code){
		dao.setVsl( code);
	}
	
	public void setDelv(OasisCode code){
		dao.setDelv(code);
	}
	
	public void setOper(Operator code){
		dao.setOper(code);
	}
	
	public void setWgtGroup(WgtGroup code){
		dao.setWgtGroup(code);
	}

	// 즐겨찾는 POL POD 입력(삭제)
	public void setFavorPortSeq(String category, String lane, String fport, String fseq, String aport, String aseq){
		dao.setFavorPortSeq(category, lane, fport, fseq, aport, aseq);
	}

	// 즐겨찾는 POL POD Code
	public List getFavorite(){
		return dao.getFavorite();
	}
	
	// 컨테이너 ISO Code 조회
	public List getSztpList(){
		// Returns the raw size/type rows, without the per-operator folding that getSzTps() does.
		return dao.getSzTps();
	}

	// 컨테이너 기타 Code 조회
	public List getGrneralList(){
		return dao.getGeneralCode();
	}
	
	// Rotation Code 조회
	public List getRotationList(){
		// Raw rotation rows for all lanes, without building Rotation objects as getRotations does.
		return dao.getRotations(null);
	}

	// Average Weight Code 조회
	public List getAvgWeightList(){
		return dao.getAvgWeightList();
	}

	// Group Code 조회
	public List getPortGroupList(){
		// Raw group rows, without the per-port tables of getGroups().
		return dao.getGroups();
	}
	
	// EDI Code 변환 저장
	public void setEdiCvt(String category, EdiCode code){
		dao.setEdiCvt(category, code);
	}
	
	// Schedule 삭제
	public void deleteVslSked(VslSchedule sked){
		dao.deleteVslSked(sked);
	}

	// Lane(VSL) 조회
	public List getVsl(String lane){
		return dao.getVsl(lane);
	}

	// Lane(VSL) BSA 수정
	public void setVslBsa(String lane, String vsl, String dir, List list, String user){
		dao.setVslBsa(lane, vsl, dir, list, user);
	}

	// SKED정보로부터 Lane(VSL) 조회
	public VslSchedule getLane(VslSchedule sked){
		return dao.getLane(sked);
	}
	
	// 사용자별 LANE 정보조회
	public List getUserLane(String userId) {
		return dao.getUserLane(userId);
	}
	
	// 사용자별 LANE 정보저장
	public void setUserLane(String userId, String[] userLane) {
		// Joins the lane codes with commas, skipping entries that StringUtils.isEmpty rejects.
		// Example: A1, an empty entry, B2 gives "A1,B2"; an array of only empty entries gives an
		// empty string.
		String laneList = "";

		for(int i=0,sz=userLane.length;i<sz;i++) {
			if (!StringUtils.isEmpty(userLane[i])) {
				if(laneList.length()>0) {
					laneList = laneList + ",";
				}
				laneList = laneList + userLane[i];
			}
		}
		
		dao.setUserLane(userId, laneList);
	}
	
	// 나의 일정계획 조회
	public List getMySchedulePlan(String userId, String day, boolean bFinal, String region){
		return getSchdule(dao.getMySchedulePlan(userId, day, bFinal, region));
	}	

	// Tank일정 조회
	public List getTankScheule(VslSchedule schedule){
		return getSchdule(dao.getTankScheule(schedule));
	}
	
	public void setCopyLane(String fmLane, String toLane, String condition) {
		dao.setCopyLane(fmLane, toLane, condition);
	}
	
	/**
	 * Saves each corrected code from an import as a mapping under the default partner.
	 */
	public void setEdiCvt(ImportResultDTO results) {
		// The corrected codes are stored under EDIConstants.PARTNER_DEFAULT rather than a given
		// partner.
		InsertEdiConvert(results, EDIConstants.PARTNER_DEFAULT);
	}

	/**
	 * Saves each corrected code from an import as a mapping under the partner. A mapping is
	 * inserted only when the same one is not found already, so repeated imports do not duplicate
	 * it.
	 */
	public void InsertEdiConvert(ImportResultDTO results, String partner) {
		// 미등록 포트 코드
		for(int i = 0; i < results.getInvalidPortList().size(); i++) {
			// Each entry maps the code the import could not match (invalidCode) to its correction
			// (modifyCode), stored as private code and UN code.
			ModifyCodeDTO code = (ModifyCodeDTO) results.getInvalidPortList().get(i);
			
			EdiCode ecode= new EdiCode();
			ecode.setPartner(partner);
			ecode.setPriv_code(code.invalidCode);
			ecode.setUn_code(code.modifyCode);
			// New mappings are marked with adjust "N".
			ecode.setAdjust("N");
				
			// The lookup uses the same category and mapping that would be inserted, so a mapping
			// already stored is skipped.
			if(dao.getEdiCode("PORT", ecode).size() == 0) {
				dao.setEdiCvt("PORT", ecode);
			}
		}

		// 미등록 Operator 코드
		for(int i = 0; i < results.getInvalidOperatorList().size(); i++) {
			ModifyCodeDTO code = (ModifyCodeDTO) results.getInvalidOperatorList().get(i);
			
			EdiCode ecode= new EdiCode();
			ecode.setPartner(partner);
			ecode.setPriv_code(code.invalidCode);
			ecode.setUn_code(code.modifyCode);
			ecode.setAdjust("N");
				
			// Operator corrections go through the same check and insert, under the OPER category.
			if(dao.getEdiCode("OPER", ecode).size() == 0) {
				dao.setEdiCvt("OPER", ecode);
			}
		}

	}
	
	public void setAvgWeight(String lane) {
		// Boundaries are formatted with one decimal place. Example: 10.25 gives "10.2" or "10.3"
		// depending on DecimalFormat's default half-even rounding of the float value.
		DecimalFormat df = new DecimalFormat("#.0");
		
		ArrayList avgWgts = new ArrayList();
		ArrayList wgts;
		// The lane's weight group supplies both the boundaries and the values for gaps; without
		// one, the boundaries are skipped and so is the filling of gaps.
		WgtGroup laneWgt = getWgtGroup(lane);
		
		if(laneWgt != null) {
			// 인접 그룹 중량의 중간값을 그룹 경계로 사용
			String[] groupWgts = new String[8];
			// Example: F20E 2.0 and F20L 8.0 give (2.0 + 8.0) / 2 = 5.0, formatted "5.0". Every
			// lane group weight must parse as a float, or NumberFormatException ends the method
			// before anything is saved.
			groupWgts[0] = df.format((Float.parseFloat(laneWgt.getF20E()) + Float.parseFloat(laneWgt.getF20L())) / 2);
			groupWgts[1] = df.format((Float.parseFloat(laneWgt.getF20L()) + Float.parseFloat(laneWgt.getF20M())) / 2);
			groupWgts[2] = df.format((Float.parseFloat(laneWgt.getF20M()) + Float.parseFloat(laneWgt.getF20H())) / 2);
			groupWgts[3] = df.format((Float.parseFloat(laneWgt.getF20H()) + Float.parseFloat(laneWgt.getF20X())) / 2);
			groupWgts[4] = df.format((Float.parseFloat(laneWgt.getF40E()) + Float.parseFloat(laneWgt.getF40L())) / 2);
			groupWgts[5] = df.format((Float.parseFloat(laneWgt.getF40L()) + Float.parseFloat(laneWgt.getF40M())) / 2);
			groupWgts[6] = df.format((Float.parseFloat(laneWgt.getF40M()) + Float.parseFloat(laneWgt.getF40H())) / 2);
			groupWgts[7] = df.format((Float.parseFloat(laneWgt.getF40H()) + Float.parseFloat(laneWgt.getF40X())) / 2);
			// The eight boundaries go to the dao in this order: 20-foot E/L, L/M, M/H, H/X, then
			// the same four for 40-foot.
			wgts = (ArrayList)dao.getAvgWeight(lane, groupWgts);
		} else {
			// Without a lane group, the same dao query as getAvgWeight(lane, pol, pod) runs with
			// empty POL and POD.
			wgts = (ArrayList)dao.getAvgWeight(lane, "", "");
		}
		
		for (int i = 0; i < wgts.size(); i++) {
			WgtGroupPort wgt = (WgtGroupPort)wgts.get(i);
			
			// Each row is merged into the WgtGroup for its POL and POD, creating it on first
			// sight.
			setAverageWeight(lane, avgWgts, wgt);
		}
		
		for(int i = 0; i < avgWgts.size(); i++) {
			WgtGroup wGrp = (WgtGroup)avgWgts.get(i);
			// Gaps are filled before saving, so each saved WgtGroup already carries the lane's
			// values where it had none.
			if(laneWgt != null)
				resetAvgWeight(wGrp, laneWgt);
			
			// Every merged WgtGroup is saved through dao.setWgts, one call per POL/POD pair.
			dao.setWgts(wGrp);
		}
	}
	
	private void setAverageWeight(String lane, ArrayList avgWgts, WgtGroupPort wgtPort) {
		// Linear search for an existing WgtGroup with the same POL and POD; the first match takes
		// the row and the method returns.
		for (int i = 0; i < avgWgts.size(); i++) {
			WgtGroup wgt = (WgtGroup)avgWgts.get(i);
			if(wgt.getPol().equals(wgtPort.getPol()) && wgt.getPod().equals(wgtPort.getPod())) {
				setWgtGroupInfo(wgt, wgtPort);
				return;
			}
		}
		
		// No match: a new WgtGroup for the lane and pair gets this row's value and is marked "N"
		// before it is appended.
		WgtGroup wgt = new WgtGroup();
		wgt.setLane(lane);
		wgt.setPol(wgtPort.getPol());
		wgt.setPod(wgtPort.getPod());
		setWgtGroupInfo(wgt, wgtPort);
		wgt.setAdjust("N");
		
		avgWgts.add(wgt);
	}
	
	private void setWgtGroupInfo(WgtGroup wgtGroup, WgtGroupPort wgtPort) {
		// Size "2" fills the 20-foot fields; any other size value, not only "4", fills the 40-foot
		// fields, unlike getAvgWeight(lane, pol, pod), which ignores other sizes.
		if ("2".equals(wgtPort.getSztp())) {
			if("F".equals(wgtPort.getFe())) {
				if("X".equals(wgtPort.getGroup()))
					wgtGroup.setF20X(wgtPort.getWeight());
				if("H".equals(wgtPort.getGroup()))
					wgtGroup.setF20H(wgtPort.getWeight());
				if("M".equals(wgtPort.getGroup()))
					wgtGroup.setF20M(wgtPort.getWeight());
				if("L".equals(wgtPort.getGroup()))
					wgtGroup.setF20L(wgtPort.getWeight());
				if("E".equals(wgtPort.getGroup()))
					wgtGroup.setF20E(wgtPort.getWeight());
				// Group A carries the average, parsed as a float only when the weight is not
				// empty.
				if("A".equals(wgtPort.getGroup()) && !StringUtils.isEmpty(wgtPort.getWeight()))
					wgtGroup.setAvgWgt20(Float.parseFloat(wgtPort.getWeight()));
			} else {
				// Any fe other than "F" counts as empty: the weight goes to E20 and the empty
				// group is forced to "E" whatever the row's group.
				wgtGroup.setE20(wgtPort.getWeight());
				wgtGroup.setE20Group("E");
			}
		} else { 
			if("F".equals(wgtPort.getFe())) {
				if("X".equals(wgtPort.getGroup()))
					wgtGroup.setF40X(wgtPort.getWeight());
				if("H".equals(wgtPort.getGroup()))
					wgtGroup.setF40H(wgtPort.getWeight());
				if("M".equals(wgtPort.getGroup()))
					wgtGroup.setF40M(wgtPort.getWeight());
				if("L".equals(wgtPort.getGroup()))
					wgtGroup.setF40L(wgtPort.getWeight());
				if("E".equals(wgtPort.getGroup()))
					wgtGroup.setF40E(wgtPort.getWeight());
				if("A".equals(wgtPort.getGroup()) && !StringUtils.isEmpty(wgtPort.getWeight()))
					wgtGroup.setAvgWgt40(Float.parseFloat(wgtPort.getWeight()));
			} else {
				wgtGroup.setE40(wgtPort.getWeight());
				wgtGroup.setE40Group("E");
			}
		}
	}
	
	private void resetAvgWeight(WgtGroup avgWgt, WgtGroup laneWgt) {
		// A field left empty or parsing to zero takes the lane group's value. Example: F20M "0"
		// with lane F20M "14.0" becomes "14.0"; "12.5" stays. A non-numeric value throws
		// NumberFormatException.
		if(StringUtils.isEmpty(avgWgt.getF20E()) || Float.parseFloat(avgWgt.getF20E()) == 0)	
			avgWgt.setF20E(laneWgt.getF20E());
		if(StringUtils.isEmpty(avgWgt.getF20L()) || Float.parseFloat(avgWgt.getF20L()) == 0)
			avgWgt.setF20L(laneWgt.getF20L());
		if(StringUtils.isEmpty(avgWgt.getF20M()) || Float.parseFloat(avgWgt.getF20M()) == 0)
			avgWgt.setF20M(laneWgt.getF20M());
		if(StringUtils.isEmpty(avgWgt.getF20H()) || Float.parseFloat(avgWgt.getF20H()) == 0)
			avgWgt.setF20H(laneWgt.getF20H());
		if(StringUtils.isEmpty(avgWgt.getF20X()) || Float.parseFloat(avgWgt.getF20X()) == 0)
			avgWgt.setF20X(laneWgt.getF20X());
		if(StringUtils.isEmpty(avgWgt.getE20()) || Float.parseFloat(avgWgt.getE20()) == 0)
			avgWgt.setE20(laneWgt.getE20());
		// Group codes are not numbers, so they are replaced only when empty.
		if(StringUtils.isEmpty(avgWgt.getE20Group()))
			avgWgt.setE20Group(laneWgt.getE20Group());
		
		if(StringUtils.isEmpty(avgWgt.getF40E()) || Float.parseFloat(avgWgt.getF40E()) == 0)
			avgWgt.setF40E(laneWgt.getF40E());
		if(StringUtils.isEmpty(avgWgt.getF40L()) || Float.parseFloat(avgWgt.getF40L()) == 0)
			avgWgt.setF40L(laneWgt.getF40L());
		if(StringUtils.isEmpty(avgWgt.getF40M()) || Float.parseFloat(avgWgt.getF40M()) == 0)
			avgWgt.setF40M(laneWgt.getF40M());
		if(StringUtils.isEmpty(avgWgt.getF40H()) || Float.parseFloat(avgWgt.getF40H()) == 0)
			avgWgt.setF40H(laneWgt.getF40H());
		if(StringUtils.isEmpty(avgWgt.getF40X()) || Float.parseFloat(avgWgt.getF40X()) == 0)
			avgWgt.setF40X(laneWgt.getF40X());
		if(StringUtils.isEmpty(avgWgt.getE40()) || Float.parseFloat(avgWgt.getE40()) == 0)
			avgWgt.setE40(laneWgt.getE40());
		if(StringUtils.isEmpty(avgWgt.getE40Group()))
			avgWgt.setE40Group(laneWgt.getE40Group());		
	}
	
	public void deleteAvgWeight(String lane) {
		dao.deleteAvgWeight(lane);
	}

	/**
	 * The client's code lists (ICodeManager): the domain argument only names the result type.
	 */
	public ArrayList<SystemClassCodeListDomain> selectSystemClassCodeList(SystemClassCodeListDomain grpDomain, HashMap<String, Object> mapVo) {
		// The copy constructor builds a new ArrayList with the same elements, so the caller gets
		// the declared ArrayList type whatever List implementation the dao returns.
		return new ArrayList<SystemClassCodeListDomain>(dao.selectSystemClassCodeList(mapVo));
	}

	public ArrayList<ContainerTypeSizeDetailDomain> SelectContainerTypeSizeDetail(ContainerTypeSizeDetailDomain vo, HashMap<String, Object> map) {
		return new ArrayList<ContainerTypeSizeDetailDomain>(dao.selectContainerTypeSizeDetail(map));
	}

	public ArrayList<VContainer> getCntrListR9() {
		return new ArrayList<VContainer>(dao.getCntrListR9());
	}

	public ArrayList<WeightGroupListDomain> SelectWeightGroupList(WeightGroupListDomain vo, HashMap<String, Object> map) {
		return new ArrayList<WeightGroupListDomain>(dao.selectWeightGroupList(map));
	}

	public ArrayList<PortCodeListDomain> SelectPortCodeList(PortCodeListDomain grpDomain, HashMap<String, Object> mapVo) {
		return new ArrayList<PortCodeListDomain>(dao.selectPortCodeList(mapVo));
	}

	public ArrayList<OperatorCodeListDomain> SelectOperatorCodeList(OperatorCodeListDomain grpDomain, HashMap<String, Object> mapVo) {
		return new ArrayList<OperatorCodeListDomain>(dao.selectOperatorCodeList(mapVo));
	}

	public ArrayList<ISOTypeSizeDetailDomain> getSztpIsoCodeList(HashMap<String, Object> map) {
		return new ArrayList<ISOTypeSizeDetailDomain>(dao.getSztpIsoCodeList(map));
	}

	public String SelectISOPortCode(HashMap<String, Object> map) {
		return dao.selectISOPortCode(map);
	}

	/**
	 * The size/type codes of getSzTps (one CntrType per operator) as the client's CntrType.
	 */
	public List SelectContainerTypeSizeIsoCodeList() {
		List sztps = new ArrayList();
		// Each per-operator CntrType from getSzTps() is copied into a client CntrType: the
		// operator code plus every entry of its type map.
		for (Object o : getSzTps()) {
			com.evratia.server.code.domain.CntrType code = new com.evratia.server.code.domain.CntrType();
			code.setOper(((CntrType) o).getOper());
			// putAll copies the entries into the client object's own map; the keys and values
			// themselves are the same objects.
			code.getType().putAll(((CntrType) o).getType());
			sztps.add(code);
		}
		return sztps;
	}

	public ArrayList<ISOTypeSizeDetailDomain> SelectISOTypeSizeDetail(ISOTypeSizeDetailDomain vo, HashMap<String, Object> map) {
		return new ArrayList<ISOTypeSizeDetailDomain>(dao.selectISOTypeSizeDetail(map));
	}

	public ArrayList<CommonSystemCodeListDomain> SelectCommonSystemCodeList(CommonSystemCodeListDomain grpDomain, HashMap<String, Object> mapVo) {
		return new ArrayList<CommonSystemCodeListDomain>(dao.selectCommonSystemCodeList(mapVo));
	}

	public ArrayList<ClassCodeListDomain> ClassCodeList(HashMap<String, Object> map) {
		return new ArrayList<ClassCodeListDomain>(dao.classCodeList(map));
	}

	public int selectSystemClassCodeYnCheck(HashMap<String, Object> map) {
		return dao.selectSystemClassCodeYnCheck(map);
	}

	public void InsertSystemClassCode(HashMap<String, Object> map) {
		dao.insertSystemClassCode(map);
	}

	public void UpdateSystemClassCode(HashMap<String, Object> map) {
		dao.updateSystemClassCode(map);
	}

	public void DeleteSystemClassCode(HashMap<String, Object> map) {
		dao.deleteSystemClassCode(map);
	}

	public ArrayList<SystemCodeListDomain> selectSystemCodeList(SystemCodeListDomain vo, HashMap<String, Object> map) {
		return new ArrayList<SystemCodeListDomain>(dao.selectSystemCodeList(map));
	}

	public int selectSystemCodeYnCheck(HashMap<String, Object> map) {
		return dao.selectSystemCodeYnCheck(map);
	}

	public void InsertSystemCode(HashMap<String, Object> map) {
		dao.insertSystemCode(map);
	}

	public void UpdateSystemCode(HashMap<String, Object> map) {
		dao.updateSystemCode(map);
	}

	public void DeleteSystemCode(HashMap<String, Object> map) {
		dao.deleteSystemCode(map);
	}

	/**
	 * The operator the system works for (class type A-001): the client's group name for the
	 * size/type conversions and the operator of a user.
	 */
	public String SelectGroupNameForId() {
		return dao.selectSystemOperator();
	}

	public String selectSystemOperatorOfID(HashMap<String, Object> map) {
		return dao.selectSystemOperator();
	}

	public ArrayList<ContainerTypeSizeHeaderListDomain> ContainerTypeSizeHeaderList() {
		return new ArrayList<ContainerTypeSizeHeaderListDomain>(dao.containerTypeSizeHeaderList());
	}

	public ArrayList<ContainerTypeSizeHeaderListDomain> SelectContainerTypeSizeList(ContainerTypeSizeHeaderListDomain vo, HashMap<String, Object> map) {
		return new ArrayList<ContainerTypeSizeHeaderListDomain>(dao.selectContainerTypeSizeList(map));
	}

	public ArrayList<ContainerTypeSizeHeaderListDomain> SelectISOTypeSizeList(ContainerTypeSizeHeaderListDomain vo, HashMap<String, Object> map) {
		return new ArrayList<ContainerTypeSizeHeaderListDomain>(dao.selectISOTypeSizeList(map));
	}

	public ArrayList<ISOTypeSizeDetailDomain> SelectIsoCodeList(HashMap<String, Object> map) {
		return new ArrayList<ISOTypeSizeDetailDomain>(dao.selectIsoCodeList(map));
	}

	public int CheckISOTypeSize(HashMap<String, Object> map) {
		return dao.checkISOTypeSize(map);
	}

	public void InsertISOTypeSize(HashMap<String, Object> map) {
		dao.insertISOTypeSize(map);
	}

	public void UpdateISOTypeSize(HashMap<String, Object> map) {
		dao.updateISOTypeSize(map);
	}

	public String getSztpIsoCode(HashMap<String, Object> map) {
		return dao.getSztpIsoCode(map);
	}

	public void setISOTypeSize(HashMap<String, Object> map) {
		dao.setISOTypeSize(map);
	}

	public ArrayList<LaneCodeListDomain> SelectLaneCodeList(LaneCodeListDomain grpDomain, HashMap<String, Object> mapVo) {
		return new ArrayList<LaneCodeListDomain>(dao.selectLaneCodeList(mapVo));
	}

	public int CheckLaneCode(HashMap<String, Object> map) {
		return dao.checkLaneCode(map);
	}

	public int CheckExistLaneCount(String laneCode) {
		return dao.checkExistLaneCount(laneCode);
	}

	public void InsertLaneCode(HashMap<String, Object> map) {
		dao.insertLaneCode(map);
	}

	public void UpdateLaneCode(HashMap<String, Object> map) {
		dao.updateLaneCode(map);
	}

	public void DeleteLaneCode(HashMap<String, Object> map) {
		dao.deleteLaneCode(map);
	}

	public ArrayList<VesselCodeListDomain> SelectVesselCodeList(VesselCodeListDomain vslCodeDomain, HashMap<String, Object> mapVo) {
		return new ArrayList<VesselCodeListDomain>(dao.selectVesselCodeList(mapVo));
	}

	public ArrayList<VesselCodeListDomain> selectVesselGroup(String laneCd) {
		return new ArrayList<VesselCodeListDomain>(dao.selectVesselGroup(laneCd));
	}

	public String SelectVesselCodeByName(String vslName) {
		return dao.selectVesselCodeByName(vslName);
	}

	public int CheckVesselCode(HashMap<String, Object> map) {
		return dao.checkVesselCode(map);
	}

	public int CheckExistVesselCount(String vesselCode) {
		return dao.checkExistVesselCount(vesselCode);
	}

	public void InsertVesselCode(HashMap<String, Object> map) {
		dao.insertVesselCode(map);
	}

	public void UpdateVesselCode(HashMap<String, Object> map) {
		dao.updateVesselCode(map);
	}

	public void DeleteVesselCode(HashMap<String, Object> map) {
		dao.deleteVesselCode(map);
	}

	public int CheckPortCode(HashMap<String, Object> map) {
		return dao.checkPortCode(map);
	}

	public void InsertPortCode(HashMap<String, Object> map) {
		dao.insertPortCode(map);
	}

	public void UpdatePortCode(HashMap<String, Object> map) {
		dao.updatePortCode(map);
	}

	public void DeletePortCode(HashMap<String, Object> map) {
		dao.deletePortCode(map);
	}

	public ArrayList<IsoPortCodeListDomain> IsoPortCodeList(HashMap<String, Object> map) {
		return new ArrayList<IsoPortCodeListDomain>(dao.isoPortCodeList(map));
	}

	public ArrayList<PortDomainListDomain> PortDomainList(HashMap<String, Object> map) {
		return new ArrayList<PortDomainListDomain>(dao.portDomainList(map));
	}

	public ArrayList<PortSubPortListDomain> SelectPortSubPortList(HashMap map) {
		return new ArrayList<PortSubPortListDomain>(dao.selectPortSubPortList(map));
	}

	public int CheckOperatorCode(HashMap<String, Object> map) {
		return dao.checkOperatorCode(map);
	}

	public void InsertOperatorCode(HashMap<String, Object> map) {
		dao.insertOperatorCode(map);
	}

	public void UpdateOperatorCode(HashMap<String, Object> map) {
		dao.updateOperatorCode(map);
	}

	public void DeleteOperatorCode(HashMap<String, Object> map) {
		dao.deleteOperatorCode(map);
	}

	/**
	 * The terminals of a port; an empty port code gives those of every port.
	 */
	public ArrayList<TmlCodeListDomain> selectTerminalCd(String portCd) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// The port code travels to the dao under the key portCd.
		map.put("portCd", portCd);
		return new ArrayList<TmlCodeListDomain>(dao.selectTerminalCd(map));
	}

	public void insertTerminalCd(TmlCodeListDomain portTml) {
		dao.insertTerminalCd(portTml);
	}

	public void deleteTerminalCd(TmlCodeListDomain portTml) {
		dao.deleteTerminalCd(portTml);
	}

	public ArrayList<LaneFavoriteListDomain> SelectLaneFavoriteList(LaneFavoriteListDomain vslCodeDomain, HashMap<String, Object> mapVo) {
		return new ArrayList<LaneFavoriteListDomain>(dao.selectLaneFavoriteList(mapVo));
	}

	public ArrayList<LaneFavoriteListDomain> SelectLaneFavoriteDetail(LaneFavoriteListDomain vo, HashMap<String, Object> map) {
		return new ArrayList<LaneFavoriteListDomain>(dao.selectLaneFavoriteDetail(map));
	}

	public int CheckLaneFavorite(HashMap<String, Object> map) {
		return dao.checkLaneFavorite(map);
	}

	public void InsertLaneFavorite(HashMap<String, Object> map) {
		dao.insertLaneFavorite(map);
	}

	public void UpdateLaneFavorite(HashMap<String, Object> map) {
		dao.updateLaneFavorite(map);
	}

	/**
	 * The code view's delete of a row; without a key (Synchronize clearing the local copy) every row.
	 */
	public void DeleteLaneFavorite(HashMap<String, Object> map) {
		if (map.isEmpty()) dao.deleteMdbTable("table.lane.fart");
		else dao.deleteLaneFavorite(map);
	}

	public ArrayList<LanePortRotationListDomain> SelectLanePortRotationList(LanePortRotationListDomain vo, HashMap<String, Object> map) {
		return new ArrayList<LanePortRotationListDomain>(dao.selectLanePortRotationList(map));
	}

	public void InsertLanePortRotation(HashMap<String, Object> map) {
		dao.insertLanePortRotation(map);
	}

	public void DeleteLanePortRotation(HashMap<String, Object> map) {
		dao.deleteLanePortRotation(map);
	}

	public void UpdateLanePortRotation(HashMap<String, Object> map) {
		dao.updateLanePortRotation(map);
	}

	public void UpdateSubPortRotationSequence(HashMap<String, Object> map) {
		dao.updateSubPortRotationSequence(map);
	}

	public ArrayList<HandlingInstructionListDomain> SelectHandlingInstructionList(HandlingInstructionListDomain vo, HashMap<String, Object> map) {
		return new ArrayList<HandlingInstructionListDomain>(dao.selectHandlingInstructionList(map));
	}

	public int CheckHandlingInstruction(HashMap<String, Object> map) {
		return dao.checkHandlingInstruction(map);
	}

	public void InsertHandlingInstruction(HashMap<String, Object> map) {
		dao.insertHandlingInstruction(map);
	}

	/**
	 * The code view's delete of a row; without a key (Synchronize clearing the local copy) every row.
	 */
	public void DeleteHandlingInstruction(HashMap<String, Object> map) {
		if (map.isEmpty()) dao.deleteMdbTable("table.hi");
		else dao.deleteHandlingInstruction(map);
	}

	public ArrayList<EdiConvertListDomain> SelectEdiConvertList(EdiConvertListDomain vo, HashMap<String, Object> map) {
		return new ArrayList<EdiConvertListDomain>(dao.selectEdiConvertList(map));
	}

	public int CheckEdiConvert(HashMap<String, Object> map) {
		return dao.checkEdiConvert(map);
	}

	public void InsertEdiConvert(HashMap<String, Object> map) {
		dao.insertEdiConvert(map);
	}

	public void UpdateEdiConvert(HashMap<String, Object> map) {
		dao.updateEdiConvert(map);
	}

	/**
	 * The code view's delete of a row; without a key (Synchronize clearing the local copy) every row.
	 */
	public void DeleteEdiConvert(HashMap<String, Object> map) {
		if (map.isEmpty()) dao.deleteMdbTable("table.sender");
		else dao.deleteEdiConvert(map);
	}

	public void EdiCvt(ImportResultDTO reportResult) {
		// Same as setEdiCvt(results): the corrections are stored under the default partner.
		setEdiCvt(reportResult);
	}

	/**
	 * The port conversions of getEdiPortList (one EdiCode per partner) as the client's EdiCode.
	 */
	public List SelectEdiPortList() {
		return toClientEdiCodes(getEdiPortList());
	}

	public List SelectEdiOperList() {
		// Operator conversions from getEdiOper, converted the same way as the port list.
		return toClientEdiCodes(getEdiOper());
	}

	private List toClientEdiCodes(List codes) {
		List result = new ArrayList();
		// One client EdiCode per server EdiCode, with the same partner and all of its code pairs
		// copied by putAll into the client's own map.
		for (Object o : codes) {
			com.evratia.server.code.domain.EdiCode code = new com.evratia.server.code.domain.EdiCode();
			code.setPartner(((EdiCode) o).getPartner());
			code.getCodes().putAll(((EdiCode) o).getCodes());
			result.add(code);
		}
		return result;
	}

	public ArrayList<CompanyPolicyListDomain> SelectCompanyPolicyList(CompanyPolicyListDomain vo, HashMap<String, Object> map) {
		return new ArrayList<CompanyPolicyListDomain>(dao.selectCompanyPolicyList(map));
	}

	public int CheckCompanyPolicy(HashMap<String, Object> map) {
		return dao.checkCompanyPolicy(map);
	}

	public void InsertCompanyPolicy(HashMap<String, Object> map) {
		dao.insertCompanyPolicy(map);
	}

	public void UpdateCompanyPolicy(HashMap<String, Object> map) {
		dao.updateCompanyPolicy(map);
	}

	/**
	 * The code view's delete of a row; without a key (Synchronize clearing the local copy) every row.
	 */
	public void DeleteCompanyPolicy(HashMap<String, Object> map) {
		if (map.isEmpty()) dao.deleteMdbTable("table.imdg.co");
		else dao.deleteCompanyPolicy(map);
	}

	public ArrayList<PortPolicyListDomain> SelectPortPolicyList(PortPolicyListDomain vo, HashMap<String, Object> map) {
		return new ArrayList<PortPolicyListDomain>(dao.selectPortPolicyList(map));
	}

	public int CheckPortPolicy(HashMap<String, Object> map) {
		return dao.checkPortPolicy(map);
	}

	public void InsertPortPolicy(HashMap<String, Object> map) {
		dao.insertPortPolicy(map);
	}

	public void UpdatePortPolicy(HashMap<String, Object> map) {
		dao.updatePortPolicy(map);
	}

	/**
	 * The code view's delete of a row; without a key (Synchronize clearing the local copy) every row.
	 */
	public void DeletePortPolicy(HashMap<String, Object> map) {
		if (map.isEmpty()) dao.deleteMdbTable("table.imdg.po");
		else dao.deletePortPolicy(map);
	}

	public void InsertEmptyWeightGroupList(HashMap<String, Object> map) {
		dao.insertEmptyWeightGroupList(map);
	}

	/**
	 * The weight group of the map's laneCd gathered from the containers of the calls from
	 * beforeDt to crntDt.
	 */
	public void InsertWeightGroup(HashMap<String, Object> map) {
		dao.insertWeightGroup(map);
	}

	public void UpdateWeightGroup(HashMap<String, Object> map) {
		dao.updateWeightGroup(map);
	}

	public ArrayList<AverageWeightListDomain> SelectAverageWeightList(AverageWeightListDomain vo, HashMap<String, Object> map) {
		return new ArrayList<AverageWeightListDomain>(dao.selectAverageWeightList(map));
	}

	/**
	 * The average weights of the map's laneCd gathered anew (setAvgWeight) in place of the
	 * lane's earlier ones.
	 */
	public void InsertAverageWeight(HashMap<String, Object> map) {
		// The lane comes from the laneCd key; a missing key passes null on to both calls.
		String lane = (String) map.get("laneCd");
		// The lane's average weights are deleted first, then setAvgWeight computes and saves the
		// new set, so this order must stay.
		deleteAvgWeight(lane);
		setAvgWeight(lane);
	}

	public com.evratia.server.code.domain.VslSchedule getAlpsSchedule(VslSchedule schedule) {
		// The dao result is cast to the client's VslSchedule, so any other VslSchedule type there
		// throws ClassCastException.
		return (com.evratia.server.code.domain.VslSchedule) dao.getAlpsSchedule(schedule);
	}

	/**
	 * The ribbon rows, as the plan service gives them (the stand-alone client asks the code
	 * service).
	 */
	public ArrayList TabCreation(HashMap map) {
		// Each ribbon method hands the map to the plan manager unchanged and returns its result.
		return planManager.TabCreation(map);
	}

	public ArrayList GroupCreation(HashMap map) {
		return planManager.GroupCreation(map);
	}

	public ArrayList ButtonCreation(HashMap map) {
		return planManager.ButtonCreation(map);
	}

	public ArrayList SubButtonCreation(HashMap map) {
		return planManager.SubButtonCreation(map);
	}

	/**
	 * The code program's Synchronize on the local database (a second server of this kind): the
	 * private/default size/type map it reads from the server, the tables it clears and the lists it
	 * writes, each into the table its name stands for (table.lane, table.port, ...).
	 */
	public ArrayList<ContainerTypeSizeDefaultMappingDomain> selectPrivateTpSzFromDefaultMapTable(HashMap map) {
		return new ArrayList<ContainerTypeSizeDefaultMappingDomain>(dao.selectPrivateTpSzFromDefaultMapTable(map));
	}

	public void deleteMappingTpSzWithDefaultTpSz(HashMap map) {
		// The whole private size/type map table is cleared; the map argument plays no part.
		dao.deleteMdbTable("table.tpsz.private.opr.map");
	}

	public void DeleteAverageWeight(HashMap<String, Object> map) {
		dao.deleteMdbTable("table.weight.avg");
	}

	public void DeleteWeightGroup(HashMap<String, Object> map) {
		dao.deleteMdbTable("table.weight.grp");
	}

	public void DeleteISOSizeType(HashMap<String, Object> map) {
		dao.deleteMdbTable("table.tpsz.iso");
	}

	public void DeleteContainerTypeSize(HashMap<String, Object> map) {
		dao.deleteMdbTable("table.tpsz.opr");
	}

	public void DeleteLaneCodeList(HashMap<String, Object> map) {
		dao.deleteMdbTable("table.lane");
	}

	public void DeleteLanePortRotationList(HashMap<String, Object> map) {
		dao.deleteMdbTable("table.lane.rotn");
	}

	public void DeleteOperatorCodeList(HashMap<String, Object> map) {
		dao.deleteMdbTable("table.operator");
	}

	public void DeletePortCodeList(HashMap<String, Object> map) {
		dao.deleteMdbTable("table.port");
	}

	public void DeleteVesselCodeList(HashMap<String, Object> map) {
		dao.deleteMdbTable("table.vessel");
	}

	public void DeleteSystemClassCodeList(HashMap<String, Object> map) {
		dao.deleteMdbTable("table.sys.clss");
	}

	public void InsertMdbList(String table, List list) {
		// Writes the list into the table whose name is given, the counterpart of the
		// deleteMdbTable calls above.
		dao.insertMdbList(table, list);
	}
}
