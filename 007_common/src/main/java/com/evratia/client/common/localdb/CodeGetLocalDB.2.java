/*
 * Turns flat query rows from CodeLocalDBSql into grouped code objects: lane rotations with their
 * ports, private port groups, container size-types per operator, average weights per loading port
 * and general codes per category. Most grouping methods walk a result list once and start a new
 * bucket whenever a key column differs from the previous row's, so rows with the same key must
 * arrive next to each other. getRotations is the central path: it loads ports and port groups,
 * then builds one Rotation per lane and attaches group lists to the ports it places. Lookups that
 * need no reshaping pass straight through to static CodeLocalDBSql methods, while the EDI, sender,
 * terminal, vessel and DG lookups go through the shared dao instance.
 */
package com.evratia.client.common.localdb;

import clt.oasis.server.code.model.AvgWeight;
import clt.oasis.server.code.model.AvgWeightIB;
import clt.oasis.server.code.model.CntrType;
import clt.oasis.server.code.model.CntrTypeIB;
import clt.oasis.server.code.model.GeneralCode;
import clt.oasis.server.code.model.Port;
import clt.oasis.server.code.model.PortGroup;
import clt.oasis.server.code.model.Rotation;
import clt.oasis.server.code.model.RotationIB;
import clt.oasis.server.code.model.WgtGroup;

import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.common.OasisException;
import com.evratia.server.edi.domain.VesselDTO;
import com.evratia.server.edi.exception.BizException;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class CodeGetLocalDB {

	/**
	 * Shared query object used only by the EDI, sender, terminal, vessel and DG methods near the
	 * end; every other lookup calls static methods on CodeLocalDBSql directly.
	 */
	static CodeLocalDBSql dao = new CodeLocalDBSql();

	/**
	 * Returns the POD list of the first Rotation that getRotations builds for the lane, or null
	 * when it builds none.
	 */
	public static List getPods(String lane) {
		try {
			List rts = getRotations(lane);

			if (rts.size() <= 0)
				return null;
			return ((Rotation) rts.get(0)).getPOD();
		} catch (OasisException ex) {
			throw new OasisException(ex);
		}
	}

	// Port All
	public static Hashtable getPods() {
		try {
			// Maps each lane code to a new list holding the same Port elements as its rotation's
			// POD list, so adding to or removing from a list in the map leaves the Rotation's own
			// list unchanged; if two rotations share a code, the later one replaces the earlier.
			Hashtable lanes = new Hashtable();
			ArrayList rts = (ArrayList) getRotations(null);
			ArrayList al = new ArrayList();

			for (int i = 0; i < rts.size(); i++) {
				ArrayList pods = new ArrayList();
				al = ((Rotation) rts.get(i)).getPOD();
				for (int j = 0; j < al.size(); j++)
					pods.add(al.get(j));
				lanes.put(((Rotation) rts.get(i)).getCode(), pods);
			}
			return lanes;
		} catch (OasisException ex) {
			throw new OasisException(ex);
		}
	}

	/**
	 * Builds one Rotation per run of consecutive rows with the same lane code, for one lane or,
	 * when lane is null, for all lanes; a lane whose rows are not adjacent yields several Rotation
	 * objects. Returns an empty list when no ports or no rotation rows are found.
	 */
	public static List getRotations(String lane) {
		RotationIB rotation;

		List rts = new ArrayList();
		try {
			List ports = new ArrayList();
			Port port = new Port();
			Hashtable groups = null;

			// Ports come from the lane's port list or from the full list; seekPort later resolves
			// each rotation row's port code against them.
			if (lane != null)
				ports = getPort(lane);
			else
				ports = getPorts();

			if (ports.size() == 0)
				return rts;

			if (lane != null)
				groups = getGroups(lane);
			else
				groups = getGroups();

			String currLane = "", prevLane = "";
			Rotation currRotation = null;
			int seq = 0;

			// Get Rotations
			List rotationList = CodeLocalDBSql.getRotations(lane);
			if (rotationList.size() == 0)
				return rts;

			for (Iterator iterator = rotationList.iterator(); iterator
					.hasNext();) {
				rotation = (RotationIB) iterator.next();

				currLane = rotation.getLane_cd();
				// A change of lane code starts a new Rotation; the following rows of the same lane
				// keep filling that same object.
				if (!currLane.equals(prevLane)) {
					currRotation = new Rotation();
					currRotation.setCode(rotation.getLane_cd());
					seq = 0;
				}
				// seq ends one above the highest row sequence of the lane, e.g. sequences 1, 2, 3
				// give 4. A non-numeric seq or call_seq
				// throws NumberFormatException, which the OasisException handler does not catch.
				if (seq == 0 || seq <= Integer.parseInt(rotation.getSeq())) {
					seq = Integer.parseInt(rotation.getSeq()) + 1;
					currRotation.setSeq(seq);
				}
				// Each row opens a new round on the current Rotation before its port, index,
				// direction, terminal, adjust flag and call sequence are set, so this call must
				// stay ahead of those setters.
				currRotation.newRound();
				// seekPort hands back the Port object held in the ports list when the code is
				// known, so setting its group below also changes that list element; an unknown
				// code gets a new Port holding only the code.
				port = seekPort(ports, rotation.getPort_cd());

				// The group map is keyed by port code; a port found there is marked as grouped and
				// given its list of private ports.
				if (groups.size() > 0) {
					if (groups.get(port.getCode()) != null) {
						port.setGroup((ArrayList) groups.get(port.getCode()));
						port.setInGroup(true);
					}
				}

				currRotation.addPod(port);
				currRotation.setInx(Integer.parseInt(rotation.getSeq()));
				currRotation.setDir(rotation.getDir_cd());
				// A missing terminal code is stored as an empty string rather than null.
				if (rotation.getTml_cd() == null)
					currRotation.setTml("");
				else
					currRotation.setTml(rotation.getTml_cd());
				currRotation.setAdjust("A");
				currRotation.addDesc(Integer.parseInt(rotation.getCall_seq()));
				// The Rotation is added to the result only on its lane's first row; later rows of
				// that lane keep changing the same object, so it is complete in the list once the
				// loop ends.
				if (!currLane.equals(prevLane))
					rts.add(currRotation);
				prevLane = rotation.getLane_cd();

			}
			return rts;

		} catch (OasisException ex) {
			throw new OasisException(ex);
		}
	}

	/**
	 * Linear search by port code in which the first match wins.
	 */
	private static Port seekPort(List ports, String code) {
		for (int i = 0; i < ports.size(); i++)
			if (((Port) ports.get(i)).getCode().equals(code))
				return (Port) ports.get(i);
		Port port = new Port();
		port.setCode(code);
		return port;
	}

	// Group All
	public static Hashtable getGroups() {
		// Groups consecutive rows with the same group code into a list of Ports keyed by that
		// code; each Port's code is the private port and its UN port code is the group code. If a
		// code reappears after a different code, its later list replaces the earlier one. On
		// OasisException the error is printed and null is returned instead of a map.
		Hashtable ht = new Hashtable();
		try {
			String groupCode = null, prevGroupCode = null;
			PortGroup groupResult;
			List group = new ArrayList();
			Port port = new Port();

			List groupList = CodeLocalDBSql.getGroups();
			for (Iterator iterator = groupList.iterator(); iterator.hasNext();) {
				groupResult = (PortGroup) iterator.next();
				groupCode = groupResult.getCode();
				port = new Port();
				port.setCode(groupResult.getPrivPort());
				port.setName(groupResult.getDescript());
				port.setBackColor(groupResult.getBackColor());
				port.setForeColor(groupResult.getForeColor());
				port.setUnPortCode(groupResult.getCode());
				port.setInGroup(true);
				port.setPrefix("");
				port.setAdjust("A");
				// A row with the same code as the previous row extends the current list; otherwise
				// the finished list is stored and a new one begins with this row.
				if (groupCode.equals(prevGroupCode)) {
					group.add(port);
				} else {
					if (prevGroupCode != null)
						ht.put(prevGroupCode, group);
					group = new ArrayList();
					group.add(port);
				}
				prevGroupCode = groupResult.getCode();
			}
			// Stores the last run, which no later code change would store; with no rows
			// prevGroupCode stays null and the map stays empty.
			if (prevGroupCode != null)
				ht.put(prevGroupCode, group);
			return ht;
		} catch (OasisException se) {
			System.out.print("ERR");
			System.out.print(se.toString());
			return null;
		}
	}

	// Lane Group
	public static Hashtable getGroups(String lane) {
		// Same grouping and error handling as getGroups(), limited to the lane's rows, except that
		// each Port's name comes from the group field instead of the description.
		Hashtable ht = new Hashtable();
		try {
			String groupCode = null, prevGroupCode = null;
			PortGroup groupResult;
			List group = new ArrayList();
			Port port = new Port();

			List groupList = CodeLocalDBSql.getGroups(lane);
			for (Iterator iterator = groupList.iterator(); iterator.hasNext();) {
				groupResult = (PortGroup) iterator.next();
				groupCode = groupResult.getCode();
				port = new Port();
				port.setCode(groupResult.getPrivPort());
				port.setName(groupResult.getGroup());
				port.setBackColor(groupResult.getBackColor());
				port.setForeColor(groupResult.getForeColor());
				port.setUnPortCode(groupResult.getCode());
				port.setInGroup(true);
				port.setPrefix("");
				port.setAdjust("A");
				if (groupCode.equals(prevGroupCode)) {
					group.add(port);
				} else {
					if (prevGroupCode != null)
						ht.put(prevGroupCode, group);
					group = new ArrayList();
					group.add(port);
				}
				prevGroupCode = groupResult.getCode();
			}
			if (prevGroupCode != null)
				ht.put(prevGroupCode, group);
			return ht;
		} catch (OasisException se) {
			System.out.print("ERR");
			System.out.print(se.toString());
			return null;
		}
	}

	public static List getPort(String lane) {
		return CodeLocalDBSql.getPort(lane);
	}

	public static List getPorts() {
		return CodeLocalDBSql.getPorts();
	}

	// Lane ports with their private port groups attached
	public static List getPorts(String lane) {
		// Attaches to each of the lane's ports whose code is a key in getGroups(lane) its private
		// port list, and also sets that port's own code as its UN port code. Returns null when the
		// port query gives null.
		Port port = new Port();
		List group;
		List ports = CodeLocalDBSql.getPort(lane);
		if (ports == null)
			return null;
		Hashtable ht = getGroups(lane);
		group = new ArrayList();

		for (int i = 0; i < ports.size(); i++) {
			port = (Port) ports.get(i);
			group = (ArrayList) ht.get(port.getCode());
			if (group != null) {
				port.setGroup((ArrayList) group);
				port.setInGroup(true);
				port.setUnPortCode(port.getCode());
			}
		}

		return ports;
	}

	// Lane ports, each followed by its private ports
	public static List getPrivtePort(String lane) {
		// Flattens the lane's ports into one list in which each port is followed directly by the
		// Ports of its group, in group order; for example, ports A and B, with A's group holding
		// A1 and A2, give A, A1, A2, B.
		Port port = new Port();
		List ports = CodeLocalDBSql.getPort(lane);
		Hashtable ht = getGroups(lane);
		List list = new ArrayList();
		List group = new ArrayList();
		for (int i = 0; i < ports.size(); i++) {
			port = (Port) ports.get(i);
			group = (ArrayList) ht.get(port.getCode());
			list.add(port);
			if (group != null)
				for (int j = 0; j < group.size(); j++) {
					port = (Port) group.get(j);
					list.add(port);
				}
		}
		return list;
	}

	// SZTP All
	public static List getSzTps() {
		// Builds one CntrType per run of rows with the same operator code, with one description
		// entry per size-type row; null type, size and ISO fields become empty strings.
		List sztps = new ArrayList();
		String oper = "", prevOper = "";
		CntrType szType = new CntrType();
		List getSzTpsList = CodeLocalDBSql.getSzTps();
		for (Iterator iterator = getSzTpsList.iterator(); iterator.hasNext();) {
			CntrTypeIB cntrType = (CntrTypeIB) iterator.next();
			oper = cntrType.getOpr_cd();
			// On the first row prevOper is still empty, so nothing is added until a second
			// operator appears; the last operator's CntrType is added after the loop.
			if (!oper.equals(prevOper)) {
				if (!"".equals(prevOper))
					sztps.add(szType);
				szType = new CntrType();
				szType.setOper(cntrType.getOpr_cd());
			}
			szType.newDesc();
			szType.setCode(cntrType.getSztp());
			if (cntrType.getCntr_type() == null)
				szType.setType("");
			else
				szType.setType(cntrType.getCntr_type());
			if (cntrType.getCntr_size() == null)
				szType.setSize("");
			else
				szType.setSize(cntrType.getCntr_size());
			if (cntrType.getIso2_sztp() == null)
				szType.setIso2("");
			else
				szType.setIso2(cntrType.getIso2_sztp());
			if (cntrType.getIso6_sztp() == null)
				szType.setIso6("");
			else
				szType.setIso6(cntrType.getIso6_sztp());
			szType.setAdjust("A");
			szType.addDesc();
			prevOper = cntrType.getOpr_cd();

		}
		sztps.add(szType);
		return sztps;
	}

	// SZTP Carrier
	public static List getSzTps(String oper) {
		// Unlike getSzTps(), returns one separate CntrType per row for the given operator, with no
		// grouping by operator.
		List sztps = new ArrayList();
		String curOper = "", prevOper = "";
		CntrType code = new CntrType();
		List getSzTpsList = CodeLocalDBSql.getSzTps(oper);
		for (Iterator iterator = getSzTpsList.iterator(); iterator.hasNext();) {
			CntrTypeIB cntrType = (CntrTypeIB) iterator.next();

			curOper = cntrType.getOpr_cd();
			code = new CntrType();
			code.setOper(cntrType.getOpr_cd());
			code.setCode(cntrType.getSztp());

			if (cntrType.getCntr_type() == null)
				code.setType("");
			else
				code.setType(cntrType.getCntr_type());
			if (cntrType.getCntr_size() == null)
				code.setSize("");
			else
				code.setSize(cntrType.getCntr_size());
			if (cntrType.getIso2_sztp() == null)
				code.setIso2("");
			else
				code.setIso2(cntrType.getIso2_sztp());
			if (cntrType.getIso6_sztp() == null)
				code.setIso6("");
			else
				code.setIso6(cntrType.getIso6_sztp());
			code.setAdjust("A");
			sztps.add(code);
			prevOper = cntrType.getOpr_cd();
		}
		return sztps;
	}

	public static List getLanes() {
		return CodeLocalDBSql.getLanes();
	}

	public static List getVsls() {
		return CodeLocalDBSql.getVsls();
	}

	public static List getOpers() {
		return CodeLocalDBSql.getOpers();
	}

	public static List getOpers(String lane) {
		return CodeLocalDBSql.getOpers(lane);
	}

	public static List getHndls(String lane) {
		return CodeLocalDBSql.getHndls(lane);
	}

	public static List getAvgWgts(String lane) {
		// Builds one AvgWeight per run of rows with the same POL. A new weight type is started
		// whenever the POD differs from the previous row's, even across a POL change, and each
		// row's 20 and 40 foot weights and its POD are then set on the AvgWeight.
		ArrayList wgts = new ArrayList();

		try {
			AvgWeight aw = new AvgWeight();
			String pol = "", prevPol = "", pod = "", prevPod = "";
			// started guards both adds, so an empty result yields an empty list rather than one
			// blank AvgWeight.
			boolean started = false;
			List avgWgtsList = CodeLocalDBSql.getAvgWgts(lane);
			for (Iterator iterator = avgWgtsList.iterator(); iterator.hasNext();) {
				AvgWeightIB avgWgts = (AvgWeightIB) iterator.next();
				pol = avgWgts.getPol();
				if (!pol.equals(prevPol)) {
					if (started)
						wgts.add(aw);
					aw = new AvgWeight();
					aw.setPol(pol);
				}
				pod = avgWgts.getPod();
				if (!pod.equals(prevPod))
					aw.newType();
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
				aw.setAdjust("A");
				aw.setPodWgt(pod);
				prevPod = avgWgts.getPod();
				prevPol = avgWgts.getPol();
				started = true;
			}
			if (started)
				wgts.add(aw);
			return wgts;
		} catch (OasisException se) {
			throw new OasisException(se);
		}

	}

	/**
	 * Maps each POL to the WgtGroup of a new AvgWeight filled from that row's weights; when two
	 * rows share a POL, the later one replaces the earlier.
	 */
	public static Hashtable getAvgWgts(String lane, String POL) {
		try {
			Hashtable ht = new Hashtable();
			List avgWgtsList = CodeLocalDBSql.getAvgWgts(lane, POL);
			for (Iterator iterator = avgWgtsList.iterator(); iterator.hasNext();) {
				AvgWeightIB avgWgts = (AvgWeightIB) iterator.next();
				AvgWeight aw = new AvgWeight();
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
		} catch (OasisException ex) {
			throw new OasisException(ex);
		}

	}

	public static List getWgtGroup() {
		return CodeLocalDBSql.getWgtGroup();
	}

	/**
	 * Returns the first row whose lane equals the argument; if none matches, it prints the row
	 * count and returns the last row, or null when there are no rows.
	 */
	public static WgtGroup getWgtGroup(String lane) {
		ArrayList wgtGroups = (ArrayList) CodeLocalDBSql.getWgtGroup(lane);
		WgtGroup wg = null;
		for (int i = 0; i < wgtGroups.size(); i++) {
			wg = (WgtGroup) wgtGroups.get(i);
			if (wg.getLane().equals(lane))
				return wg;
		}
		System.out.print(wgtGroups.size() + "/");
		return wg;
	}

	public static List getGeneral(String category) {
		return CodeLocalDBSql.getGeneral(category);
	}

	/**
	 * Maps each group code to a list of PortGroup copies of its consecutive rows, each copy
	 * carrying group, private port, description, colours and adjust flag "A". A code change stores
	 * the previous list before a new one is started; on OasisException the method returns null.
	 */
	public static Hashtable getHtGroup() {
		Hashtable ht = new Hashtable();
		try {
			String code = "", prevCode = "";
			PortGroup portGroup = new PortGroup();
			ArrayList group = new ArrayList();
			List htGroupList = CodeLocalDBSql.getHtGroup();
			for (Iterator iterator = htGroupList.iterator(); iterator.hasNext();) {
				PortGroup htGroup = (PortGroup) iterator.next();
				code = htGroup.getCode();
				if (!"".equals(prevCode) && !code.equals(prevCode)) {
					ht.put(prevCode, group);
					group = new ArrayList();
				}
				portGroup = new PortGroup();
				portGroup.setGroup(htGroup.getGroup());
				portGroup.setPrivPort(htGroup.getPrivPort());
				portGroup.setDescript(htGroup.getDescript());
				portGroup.setBackColor(htGroup.getBackColor());
				portGroup.setForeColor(htGroup.getForeColor());
				portGroup.setAdjust("A");
				group.add(portGroup);
				prevCode = htGroup.getCode();
			}

			if (prevCode != null)
				ht.put(prevCode, group);

			return ht;

		} catch (OasisException se) {
			return null;
		}

	}

	public static List getPortGroup(String lane) {
		try {
			return CodeLocalDBSql.getPortGroup(lane);
		} catch (OasisException se) {
			return null;
		}

	}

	/**
	 * Lane-limited form of getHtGroup(), with the same grouping and the same null return on
	 * OasisException.
	 */
	public static Hashtable getHtGroup(String lane) {
		Hashtable ht = new Hashtable();
		try {
			String code = "", prevCode = "";
			PortGroup portGroup = new PortGroup();
			ArrayList group = new ArrayList();
			List htGroupList = CodeLocalDBSql.getHtGroup(lane);
			for (Iterator iterator = htGroupList.iterator(); iterator.hasNext();) {
				PortGroup htGroup = (PortGroup) iterator.next();
				code = htGroup.getCode();
				if (!"".equals(prevCode) && !code.equals(prevCode)) {
					ht.put(prevCode, group);
					group = new ArrayList();
				}
				portGroup = new PortGroup();
				portGroup.setGroup(htGroup.getGroup());
				portGroup.setPrivPort(htGroup.getPrivPort());
				portGroup.setDescript(htGroup.getDescript());
				portGroup.setBackColor(htGroup.getBackColor());
				portGroup.setForeColor(htGroup.getForeColor());
				portGroup.setAdjust("A");
				group.add(portGroup);
				prevCode = htGroup.getCode();
			}
			if (prevCode != null)
				ht.put(prevCode, group);
			return ht;

		} catch (OasisException se) {
			return null;
		}
	}

	/**
	 * Here each row carries a single weight with a full or empty flag and a size. Rows are grouped
	 * by consecutive POL as in getAvgWgts(lane), and a POD change starts a new type and calls
	 * getInitWgt before that row's weight is set.
	 */
	public static List getAvgWgts() {
		List wgts = new ArrayList();
		try {
			AvgWeight aw = new AvgWeight();
			String pol = "", prevPol = "", pod = "", prevPod = "";
			boolean started = false;
			List avgWgtsList = CodeLocalDBSql.getAvgWgts();
			for (Iterator iterator = avgWgtsList.iterator(); iterator.hasNext();) {
				AvgWeight avgWgt = (AvgWeight) iterator.next();
				pol = avgWgt.getPol();
				if (!pol.equals(prevPol)) {
					if (started) {
						aw.setAdjust("A");
						wgts.add(aw);
					}
					aw = new AvgWeight();
					aw.setPol(pol);
				}
				pod = avgWgt.getPod();
				if (!pod.equals(prevPod)) {
					aw.newType();
					aw.getInitWgt();
				}
				// Only full or empty rows of size 2 or 4 set a weight: F with 2 fills F20M, F with
				// 4 fills F40M, E with 2 fills E20 and E with 4 fills E40, the empty cases also
				// setting their group to "E"; any other row still sets the POD.
				if ("F".equals(avgWgt.getFe())) {
					if ("2".equals(avgWgt.getSz()))
						aw.setF20M(avgWgt.getWeight());
					else if ("4".equals(avgWgt.getSz()))
						aw.setF40M(avgWgt.getWeight());
				} else if ("E".equals(avgWgt.getFe())) {
					if ("2".equals(avgWgt.getSz())) {
						aw.setE20(avgWgt.getWeight());
						aw.setE20Group("E");
					} else if ("4".equals(avgWgt.getSz())) {
						aw.setE40(avgWgt.getWeight());
						aw.setE40Group("E");
					}
				}
				aw.setAdjust("A");
				aw.setPodWgt(pod);
				prevPod = avgWgt.getPod();
				prevPol = avgWgt.getPol();
				started = true;
			}
			if (started) {
				aw.setAdjust("A");
				wgts.add(aw);
			}
			return wgts;
		} catch (OasisException se) {
			return null;
		}
	}


	public static Hashtable getGeneralCode() {
		// Maps each category to the list of its consecutive GeneralCode rows; a list is stored
		// when the category changes and the last one after the loop, so an empty result gives an
		// empty map.
		Hashtable ht = new Hashtable();
		String category = "";
		String prevCategory = "";
		ArrayList generalCodes = (ArrayList) CodeLocalDBSql.getGeneralCode();
		ArrayList tmpAl = new ArrayList();

		for (int i = 0; i < generalCodes.size(); i++) {
			category = ((GeneralCode) generalCodes.get(i)).getCategory();
			if (!"".equals(prevCategory) && !category.equals(prevCategory)) {
				ht.put(prevCategory, tmpAl);
				tmpAl = new ArrayList();
			}
			tmpAl.add((GeneralCode) generalCodes.get(i));
			prevCategory = ((GeneralCode) generalCodes.get(i)).getCategory();
		}
		if (generalCodes.size() > 0)
			ht.put(prevCategory, tmpAl);
		return ht;
	}

	public static String getDensity(VslSchedule sked) {

		return "";
	}
	/**
	 * getEdiPortList EDI Port List
	 *
	 * @return List - EDI port list, or null on error
	 */
	public static List getEdiPortList(){
		List portList = new ArrayList();
		try {
			portList = dao.getEdiPort();
		} catch (OasisException se) {
			System.out.print(se.toString());
			return null;
		}
	    return portList;
	}

	/**
	 * getEdiOper EDI Operator List
	 *
	 * @return List - EDI operator list, or null on error
	 */
	public static List getEdiOper(){
		List operList = new ArrayList();
		try {
			operList = dao.getEdiOper();
		} catch (OasisException se) {
			System.out.print(se.toString());
			return null;
		}
	    return operList;
	}
	/**
	 * getEdiPartner EDI Partner List
	 *
	 * @return List - EDI partner list
	 */
	public static List getEdiPartner(){
		List partnerList = new ArrayList();
		// Unlike the two EDI methods above, this one does not catch OasisException, so it reaches
		// the caller.
		partnerList = dao.getEdiPartner();
	    return partnerList;
	}

	public static VesselDTO selectVessel(String vslCd){
		return null;
	}

	public static List getSenderMap(){
		return dao.selectSenders();
	}

	public static ArrayList getTml(){
		return dao.getPortTml("");
	}
	/**
	 * selectVesselByCallSign
	 * @throws BizException
	 */
	public static List selectVesselByCallSign(String callsign) throws BizException{
		List result = new ArrayList();
		result = dao.selectVesselByCallSign(callsign);
	    return result;
	}

	/**
	 * getDGRestriction : DGRestriction 가져오는 로직
	 * @param vslCode
	 * @return
	 */
	public static ArrayList getDGRestriction(String vslCode){
		return dao.getDGRestriction(vslCode);
	}

	/**
	 * getDGCompanyPolicy : always returns an empty list
	 * @param indicator
	 * @return
	 */
	public static ArrayList getDGCompanyPolicy(VslSchedule indicator){
		ArrayList result = new ArrayList();
		return result;
	}

}
