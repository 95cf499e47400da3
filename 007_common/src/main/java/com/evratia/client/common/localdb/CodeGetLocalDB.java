/*
 * Reads code-master data through CodeLocalDBSql and reshapes the flat rows into grouped client
 * structures: rotations per lane with their ports, port groups keyed by group code, container
 * size/types per operator, average weights per POL, and general codes per category. getRotations
 * is the central path: it loads ports (getPort or getPorts), then port groups (getGroups), then
 * rotation rows, and attaches groups to the matching ports. getPods in both forms reads from
 * getRotations. Most grouping loops close a group when a row's key differs from the previous row's
 * key, so rows for one key must arrive adjacent; a key that reappears later starts a new group and
 * replaces the earlier entry in a Hashtable. Failures are handled in two ways: some methods
 * rethrow a new OasisException, while others print the error or return null.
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

public class CodeGetLocalDB
{
	/**
	 * Shared instance used only by the EDI, sender, terminal, vessel and DG lookups further down;
	 * the other methods call static methods on CodeLocalDBSql directly.
	 */
	static CodeLocalDBSql dao = new CodeLocalDBSql();

	/**
	 * 지정한 항차의 PORT 정보를 Code Master에서 조회하여 반환한다.
	 * @param lane
     * @return List
	 */
	 public static List getPods(String lane)
	 {
		 try
		 {
		 // Only the first rotation's POD list is returned, and null rather than an empty list when
		 // the lane yields no rotation.
		 List rts = getRotations(lane);
		 if (rts.size() > 0)  {
			 return ((Rotation)rts.get(0)).getPOD();
		 } else {
		   return null;
		 }
		 }
	 catch (OasisException ex)
	 {
        throw new OasisException(ex);
	 }
	 }
    /**
     * Service명 :  선사Rotation 조회
     * 선사의 항차별 port 정보를 조회하여 Hashtable에 담아 RETURN
     * @return Hashtable
     */

	public static Hashtable getPods()
	{
		try
		 {
		Hashtable lanes = new Hashtable();

		// The cast holds because getRotations always builds and returns an ArrayList.
		ArrayList rts = (ArrayList) getRotations(null);

		ArrayList podList = new ArrayList();
			 for (int i = 0; i < rts.size(); i++)
			 {
				 // Each lane gets a new list holding the same Port objects, so changing the
				 // table's list does not change the Rotation's POD list.
				 ArrayList lanePods = new ArrayList();
				 podList = ((Rotation)rts.get(i)).getPOD();

				 for (int j = 0; j < podList.size(); j++)
				 {
					lanePods.add(podList.get(j));
				 }

				 // When a lane code appears in two separate runs of rows, getRotations yields two
				 // rotations for it, and the later put replaces the earlier one.
				 lanes.put(((Rotation)rts.get(i)).getCode(), lanePods);
			 }

		 return lanes;
		 }
	 catch (OasisException ex)  {
        throw new OasisException(ex);
	 }
	 }
    public static List getRotations(String lane)
    {
    	List rts = new ArrayList();

    	try {

			List ports = new ArrayList();
			Port port = new Port();
			Hashtable groups = null;

			if (lane != null) {
			ports = getPort(lane);
			} else {
		    ports = getPorts();
			}

			// With no ports, the method returns an empty list before groups or rotation rows are
			// queried.
			if (ports.size() == 0) {  return rts; }

			if (lane != null)
				groups = getGroups(lane);
			else
				groups = getGroups();

			Rotation rotation = null;
			String lane_cd = "", prevLane = "";
			int inx = 0;
			Iterator result = null;
			List getRotationsList = CodeLocalDBSql.getRotations(lane);
			if (getRotationsList.size() == 0) return rts;
			result = getRotationsList.iterator();

			while (result.hasNext())
			{
				RotationIB res = (RotationIB)result.next();

				lane_cd = res.getLane_cd();

				// A new Rotation starts only when the lane code differs from the previous row, so
				// every row of one lane run adds to the same object.
				if (!lane_cd.equals(prevLane))
				{
					rotation = new Rotation();
					rotation.setCode(res.getLane_cd());
					inx = 0;
				}

				//sort
				if (inx != 0) {
					if (inx <= Integer.parseInt(res.getSeq())) {
						inx = Integer.parseInt(res.getSeq()) + 1;
						rotation.setSeq(inx);
					}
				} else {
					inx = Integer.parseInt(res.getSeq()) + 1;
					rotation.setSeq(inx);
				}

				rotation.newRound();

				// The Port returned can be the same object held in ports, so setGroup/setInGroup
				// below change that shared object, and every rotation that calls the port sees the
				// change.
				port = seekPort(ports, res.getPort_cd());

				// groups is keyed by group code, and a port gets a group list only when its own
				// code is one of those keys.
				if (groups.size() > 0)
				{
					if (groups.get(port.getCode()) != null) {

						port.setGroup((ArrayList)groups.get(port.getCode()));
        				port.setInGroup(true);
				    }
				}

				rotation.addPod(port);
				rotation.setInx(Integer.parseInt(res.getSeq()));
				rotation.setDir(res.getDir_cd());

				if (res.getTml_cd() == null)
				rotation.setTml("");
				else
				rotation.setTml(res.getTml_cd());

				rotation.setAdjust("A");
				// call_seq is parsed to int here, as seq is above, so a non-numeric value raises
				// NumberFormatException. That exception is not the OasisException this method
				// catches.
				rotation.addDesc(Integer.parseInt(res.getCall_seq()));

				// The rotation is added once, on the first row of its lane. Later rows of that
				// lane change the object already in rts.
				if (!lane_cd.equals(prevLane)) rts.add(rotation);

				prevLane = res.getLane_cd();
			}

    	} catch (OasisException ex) {
    		throw new OasisException(ex);
    	}

		return rts;
    }


	/**
	 * Linear search by code. When no port matches, a fresh Port carrying only the code is
	 * returned, so callers never get null.
	 */
	private static Port seekPort(List port, String code)
		{
			for (int i = 0; i < port.size(); i++)
			{
                String tempCode = ((Port)port.get(i)).getCode();
				if (tempCode.equals(code)) return (Port)port.get(i);
			}

            Port portCode = new Port();
            portCode.setCode(code);

			return portCode;
		}

    /**
     * Service명 :  port_group 테이블에시 group 명으로 통합항차의 port 정보를 조회
     * 그룹 port 의 port 정보를 hastable 에 담는다
     * @return Hashtable
     */
 	public static Hashtable getGroups()
 	{
 		Hashtable ht = new Hashtable();

 		try {

 			// pre starts as null, so id.equals(pre) is false on the first row and no empty group
 			// is stored before it.
 			String pre = null, id = null;
 			List port = new ArrayList();
 			Port portg = new Port();

 			List getGroupsList = CodeLocalDBSql.getGroups();
 			Iterator result = getGroupsList.iterator();
 			while (result.hasNext())
  			{
  				PortGroup res = (PortGroup)result.next();

  				id = res.getCode();

  				portg = new Port();

  				// Each group member becomes a Port whose code is the member's private port, whose
  				// name is the description, and whose unPortCode is the group code it belongs to.
  				portg.setCode(res.getPrivPort());
  				portg.setName(res.getDescript());
  				portg.setBackColor(res.getBackColor());
  				portg.setForeColor(res.getForeColor());
  				portg.setUnPortCode(res.getCode());

  					portg.setInGroup(true);

  					portg.setPrefix("");

  				portg.setAdjust("A");

  			if (id.equals(pre))
  				port.add(portg);
  			else {
  				// The finished group is stored under the previous code when the code changes, and
  				// a new list is started for the current row.
  				if (pre != null) ht.put(pre, port);
  				port = new ArrayList();
				port.add(portg);
  			}

  			pre = res.getCode();
  		}

  		// The last group is stored after the loop. With no rows, pre stays null and the table is
  		// empty.
  		if (pre != null) ht.put(pre, port);

 		} catch (OasisException se) {
  		   // On failure this prints the error and returns null instead of throwing. getRotations
  		   // then calls groups.size() on that result.
  		   System.out.print("ERR" );
  		   System.out.print(se.toString() );
  		   return null;
  		}

 		return ht;

 	}

    /**
     * Service명 :  port_group 테이블에서 group명으로 여러개의 port 포트그룹을 검색
     * 여러개 port 정보를 hastable 에 담는다
     * @param lane
     * @return Hashtable
     */

 	public static Hashtable getGroups(String lane)
 	{
 		Hashtable ht = new Hashtable();

 		try {
 			String pre = null, id = null;

  			List port = new ArrayList();
  			Port portg = new Port();

 			List getGroupsList = CodeLocalDBSql.getGroups(lane);
 			Iterator result = getGroupsList.iterator();
 			while (result.hasNext())
  			{
 				PortGroup res = (PortGroup)result.next();

 				id = res.getCode();

				portg = new Port();

				portg.setCode(res.getPrivPort());
  				// This differs from getGroups(): the member's name comes from getGroup rather than
  				// getDescript. The grouping and flush logic is otherwise the same.
  				portg.setName(res.getGroup());
				portg.setBackColor(res.getBackColor());
  				portg.setForeColor(res.getForeColor());
  				portg.setUnPortCode(res.getCode());

					portg.setInGroup(true);

					portg.setPrefix("");

					portg.setAdjust("A");

  			if (id.equals(pre)) {
				port.add(portg);
			} else {
				if (pre != null) ht.put(pre, port);
				port = new ArrayList();
				port.add(portg);
			}

			pre = res.getCode();

  		}

  		if (pre != null) ht.put(pre, port);

 		} catch (OasisException se) {
  		   System.out.print("ERR" );
  		   System.out.print(se.toString() );
  		   return null;
  		}

 		return ht;

 	}

    /**
     * Service명 :  select PORT program
     * @param lane
     * @return List
     */

 	public static List getPort(String lane)
 	{
 		return CodeLocalDBSql.getPort(lane);
 	}

 	public static List getPorts()
 	{
 		return CodeLocalDBSql.getPorts();
 	}
    /**
     * Service명 :  select port with port_group program
     * select 한 port_group의 데이터를 port에 붙여 RETURN
     * @param lane
     * @return List
     */

    public static List getPorts(String lane)
    {
	Port port = new Port();

	List ports = CodeLocalDBSql.getPort(lane);

        // A null port list is passed through as null, before any group lookup.
        if (ports == null) return null;
    
	Hashtable ht = getGroups(lane);

	List group = new ArrayList();

	for (int i = 0; i < ports.size(); i++) {
		port = (Port)ports.get(i);;

		// Ports whose code is a group key receive that group's member list, and their unPortCode
		// is set to their own code.
		group = (ArrayList)ht.get(port.getCode());

		if (group != null) {
			port.setGroup((ArrayList)group);
			port.setInGroup(true);
			port.setUnPortCode(port.getCode());
		}
	}

		return ports;
	}

    /**
     * Service명 :  private port from port, port_group
     * select_port, select port group에서 받은 정보를 가공해 list로 RETURN
     * @param lane
     * @return List
     */

	public static List getPrivtePort(String lane)
	{
	Port port = new Port();

	List ports = CodeLocalDBSql.getPort(lane);

	Hashtable ht = getGroups(lane);

	List group = new ArrayList();
	List list = new ArrayList();

	// Flattens ports and their group members into one list, with each port followed by its
	// members. For example, ports A and B, with group A holding A1 and A2, give A, A1, A2, B.
	for (int i = 0; i < ports.size(); i++) {
		port = (Port)ports.get(i);;

		group = (ArrayList)ht.get(port.getCode());

		list.add(port);

		if (group != null) {
			for (int k = 0; k < group.size(); k++) {
				port = (Port)group.get(k);
				list.add(port);
			}
		}
	}

	return list;

	}

    /**
     * Service명 :  전체 Sz Tp 를 operator별로 RETURN
     * SZ_TYPE에서 SZTP 조회하여 LIST에 담는다
     * @return List
     */

 	public static List getSzTps()
  	{
 		List sztps = new ArrayList();

 		// pre starts as the empty string, so the first operator change does not add the initial
 		// placeholder CntrType.
 		String pre = "", id = "";

 		CntrType sztp = new CntrType();

 		List getSzTpsList = CodeLocalDBSql.getSzTps();

 		Iterator result = getSzTpsList.iterator();
 		while (result.hasNext())
  		{
  			CntrTypeIB res = (CntrTypeIB)result.next();

  			id = res.getOpr_cd();

  			// One CntrType is built per operator run. Each row adds a desc entry through newDesc,
  			// the setters and addDesc.
  			if (!id.equals(pre))  {
  				if (!"".equals(pre)) sztps.add(sztp);
  				sztp = new CntrType();

  				sztp.setOper(res.getOpr_cd());
  			}

  			sztp.newDesc();

  			sztp.setCode(res.getSztp());

  			if (res.getCntr_type() == null)
  			sztp.setType("");
  			else
            sztp.setType(res.getCntr_type());

  			if (res.getCntr_size() == null)
  			sztp.setSize("");
  			else
            sztp.setSize(res.getCntr_size());

  			if (res.getIso2_sztp() == null)
  			sztp.setIso2("");
  			else
  			sztp.setIso2(res.getIso2_sztp());

  			if (res.getIso6_sztp() == null)
  			sztp.setIso6("");
  			else
  			sztp.setIso6(res.getIso6_sztp());

  			sztp.setAdjust("A");
  			sztp.addDesc();

  			pre = res.getOpr_cd();

  		}
   			sztps.add(sztp);
 		return sztps;
  	}

	/**
	 * Service명 :  operator의 Sz Tp 를 LIST로 RETURN
	 * SZ_TYPE에서 SZTP 조회하여 LIST에 담는다
	 * @param oper
	 * @return List
	 */
 	public static List getSzTps(String oper)
   	{
	    List sztps = new ArrayList();

	    CntrType sztp = new CntrType();
	    List getSzTpsList = CodeLocalDBSql.getSzTps(oper);
	    Iterator result = getSzTpsList.iterator();

	    while (result.hasNext()) {

	    	CntrTypeIB res = (CntrTypeIB)result.next();

	    	String cd = res.getOpr_cd();

	    	// Unlike getSzTps(), each row becomes its own CntrType, with no grouping by operator.
	    	sztp = new CntrType();

	    	sztp.setOper(res.getOpr_cd());

			sztp.setCode(res.getSztp());

			if (res.getCntr_type() == null)
				sztp.setType("");
			else
	            sztp.setType(res.getCntr_type());

			if (res.getCntr_size() == null)
				sztp.setSize("");
			else
	            sztp.setSize(res.getCntr_size());

			if (res.getIso2_sztp() == null)
				sztp.setIso2("");
			else
				sztp.setIso2(res.getIso2_sztp());

			if (res.getIso6_sztp() == null)
				sztp.setIso6("");
			else
				sztp.setIso6(res.getIso6_sztp());

			sztp.setAdjust("A");

			sztps.add(sztp);

			cd = res.getOpr_cd();

	    }

	return sztps;
  	}

    /**
     * Service명 :  LANE MANAGER PANEL
     * VSL LANE을 조회하여 RETURN
     * @return List
     */

 	public static List getLanes()
 	{
  		return CodeLocalDBSql.getLanes();

 	}

    /**
     * Service명 :  select vsl code
     * 전체 VESSEL CODE을 쿼리하여 LIST에 담아 RETURN
     * @return List
     */

 	public static List getVsls()
 	{
 		return CodeLocalDBSql.getVsls();
 	}

	/**
	 * Service명 :  select operator
	 * 전체 operator 을 쿼리하여 LIST에 담아 RETURN
	 * @return List
	 */
 	public static List getOpers()
	{
		return CodeLocalDBSql.getOpers();
	}

	/**
	 * Service명 :  select lane operator
	 * 전체 Lane operator 을 쿼리하여 LIST에 담아 RETURN
	 * @param lane
	 * @return List
	 */
	public static List getOpers(String lane)
	{
		return CodeLocalDBSql.getOpers(lane);
	}


	/**
	 * Service명 :  HANDLING TYPE 조회
	 * HANDLING TYPE을 쿼리하여 LIST에 담아 RETURN
	 * @param lane
	 * @return List
	 */

	public static List getHndls(String lane)
	{
		return CodeLocalDBSql.getHndls(lane);
	}

	/**
	 * Service명 :  AVERAGE WEIGHT 조회
	 * AVERAGE WEIGHT를 쿼리하여 LIST에 담아 RETURN
	 * @param lane
	 * @return List
	 */

	public static List getAvgWgts(String lane)
	{
    ArrayList wgts = new ArrayList();

	try {

		AvgWeight aw = new AvgWeight();

		String pol = "", pre = "";
		String pod = "", pod_pre = "";
		boolean open = false;

		List getAvgWgtsList = CodeLocalDBSql.getAvgWgts(lane);
		Iterator result = getAvgWgtsList.iterator();

		while (result.hasNext()) {
  			AvgWeightIB avgWgts = (AvgWeightIB)result.next();

  			pol = avgWgts.getPol();

  			if (!pol.equals(pre)) {
  				if (open) wgts.add(aw);
  				aw = new AvgWeight();
  				aw.setPol(pol);
  			}

  			pod = avgWgts.getPod();

  			// pod_pre is not reset when the POL changes. newType therefore runs only when the POD
  			// differs from the previous row, even across a POL boundary.
  			if (!pod.equals(pod_pre))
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
  			// setPodWgt is called after the weights are set, on every row.
  			aw.setPodWgt(pod);

  			pod_pre = avgWgts.getPod();
  			pre = avgWgts.getPol();

  			open = true;

		}

		if (open) wgts.add(aw);

	} catch (OasisException se) {
  		throw new OasisException(se);
	}
  	return wgts;

	}

	public static Hashtable getAvgWgts(String lane, String POL)
 	{
      try
      {
      // One WgtGroup per row is keyed by POL, so a later row with the same POL replaces the
      // earlier one.
      Hashtable wgts = new Hashtable();

 			AvgWeight wt;

	 		List getAvgWgtsList = CodeLocalDBSql.getAvgWgts(lane, POL);
		    
	 		Iterator result = getAvgWgtsList.iterator();
 			while (result.hasNext())
		  	{
 				AvgWeightIB avgWgts = (AvgWeightIB)result.next();

	 			wt = new AvgWeight();
	 			// Only the WgtGroup taken from a fresh AvgWeight is stored; the AvgWeight itself
	 			// is discarded.
	 			WgtGroup wg = wt.getWgtType();

	 			wg.f20X = avgWgts.getF20X();
	 			wg.f20H = avgWgts.getF20H();
	 			wg.f20M = avgWgts.getF20M();
	 			wg.f20L = avgWgts.getF20L();
	 			wg.f20E = avgWgts.getF20E();
	 			wg.e20 = avgWgts.getE20();
	 			wg.e20Group = avgWgts.getE20Group();
		  		 
	 			wg.f40X = avgWgts.getF40X();
	 			wg.f40H = avgWgts.getF40H();
	 			wg.f40M = avgWgts.getF40M();
	 			wg.f40L = avgWgts.getF40L();
	 			wg.f40E = avgWgts.getF40E();
	 			wg.e40 = avgWgts.getE40();
	 			wg.e40Group = avgWgts.getE40Group();

	 			wg.setAdjust("A");

	 			wgts.put(avgWgts.getPol(), wg);
		 	}

	 		return wgts;

  		} catch (OasisException ex) {
        throw new OasisException(ex);
  		}
 	}

	public static List getWgtGroup()
  	{
		return CodeLocalDBSql.getWgtGroup();
  	}

  	public static WgtGroup getWgtGroup(String lane)
 	{
  	List groups = (ArrayList) CodeLocalDBSql.getWgtGroup(lane);

  	WgtGroup wg = null;

	// Returns the first group whose lane equals the argument.
	for (int i = 0; i < groups.size(); i++)  {

		wg = (WgtGroup)groups.get(i);

		if (wg.getLane().equals(lane)) {
  			return wg;
		}
	}

  	// With no match, this prints the row count and returns the last element examined, or null when
  	// the list is empty.
  	System.out.print(groups.size() + "/" );
	return wg;

 	}

 	public static List getGeneral(String category)
  	{
  		return CodeLocalDBSql.getGeneral(category);
  	}

    /**
     * Service명 :  select port group from port_group table
     *
     * @return Hashtable
     */

       public static Hashtable getHtGroup()
     {
     	Hashtable ht = new Hashtable();

     	try {

     		// pre starts as the empty string and never becomes null, so the final put after the
     		// loop always runs. With no rows, the table holds an empty list under the empty-string
     		// key.
     		String pre = "", id = "";
     		PortGroup gl = new PortGroup();

     		ArrayList list = new ArrayList();

     		List htGroupList = CodeLocalDBSql.getHtGroup();

     		Iterator result = htGroupList.iterator();
     		while (result.hasNext())
	 		{
	 			PortGroup res = (PortGroup)result.next();

             	//2. id에 kode 담기
             	id = res.getCode();

             	// The current list is stored under the previous code only after a code change and
             	// after the first row, so the first row never flushes an empty list.
             	if (!"".equals(pre) && !id.equals(pre)) {
     				//3. pre != "" && pre != kode 조건
             		//1. ht에 port_group 담기
             		ht.put(pre, list);

             		//2. list 변수에 초기화 담기
             		list = new ArrayList();

     			}

             	//4. port_group 가져오기
             	gl = new PortGroup();

             	// Each row is copied into a new PortGroup carrying group, private port,
             	// description and colours. The code itself is kept only as the table key.
             	gl.setGroup(res.getGroup());
             	gl.setPrivPort(res.getPrivPort());
             	gl.setDescript(res.getDescript());
             	gl.setBackColor(res.getBackColor());
             	gl.setForeColor(res.getForeColor());
             	gl.setAdjust("A");

             	//3. port_group list 에 담기
             	list.add(gl);

             	//4. pre에 kode 담기
             	pre = res.getCode();
     		}

     		//1. pre != null 일때 마지막 ht에 등록
     		if (pre != null)
     			ht.put(pre, list);
     	} catch (OasisException e) {
     			// A failed query returns null rather than a partial table.
     			return null;
     	}

     	return ht;
     }

     /**
     * Service명 :  select  port group from port_group table
     * select한 port group를 List에 담아 RETURN
     * @param lane
     * @return List
     */

    public static List getPortGroup(String lane)
    {
      	try
    	{
           return CodeLocalDBSql.getPortGroup(lane);
    	}
    	catch(OasisException e)
    	{
    		// Returns null on OasisException, so callers must handle null as well as an empty
    		// list.
    		return null;
    	}
    }

    /**
     * Service명 : select  port group from port_group table
     * select한 port group를 code별로 Hashtable에 담아 RETURN
     * @param lane
     * @return Hashtable
     */
    public static Hashtable getHtGroup(String lane)
 	{
 		Hashtable ht = new Hashtable();

     	try {

     		String pre = "", id = "";
     		PortGroup gl = new PortGroup();

     		ArrayList list = new ArrayList();

     		List htGroupList = CodeLocalDBSql.getHtGroup(lane);
     		Iterator result = htGroupList.iterator();

     		while (result.hasNext())
	 		{
	 			PortGroup res = (PortGroup)result.next();

             	//2. id에 kode 담기
             	id = res.getCode();

             	// Uses the same adjacency grouping and empty-string key behaviour as getHtGroup(),
             	// over rows filtered by lane.
             	if (!"".equals(pre) && !id.equals(pre)) {
     				//3. pre != "" && pre != kode 조건
             		//1. ht에 port_group 담기
             		ht.put(pre, list);

             		//2. list 변수에 초기화 담기
             		list = new ArrayList();

     			}

             	//4. port_group 가져오기
             	gl = new PortGroup();

             	gl.setGroup(res.getGroup());
             	gl.setPrivPort(res.getPrivPort());
             	gl.setDescript(res.getDescript());
             	gl.setBackColor(res.getBackColor());
             	gl.setForeColor(res.getForeColor());
             	gl.setAdjust("A");

             	//3. port_group list 에 담기
             	list.add(gl);

             	//4. pre에 kode 담기
             	pre = res.getCode();
     		}

     		//1. pre != null 일때 마지막 ht에 등록
     		if (pre != null)
     			ht.put(pre, list);
     	} catch (OasisException e) {
     			return null;
     	}

     	return ht;
  	}

    /**
	 * Service명 :  AVERAGE WEIGHT 조회
     * @return List
     */

    public static List getAvgWgts()
    {
		// Rows here are already AvgWeight objects carrying one weight, with full/empty and size
		// codes. They are grouped by POL as in getAvgWgts(lane).
		List wgts = new ArrayList();

		try {
	   		AvgWeight wt = new AvgWeight();
	 		String pol = "", pre = "";
	 		String pod = "", pod_pre = "";
	 		boolean open = false;
	 		List getAvgWgtsList = CodeLocalDBSql.getAvgWgts();
	 		Iterator result = getAvgWgtsList.iterator();

	 		while (result.hasNext()) {
		 		AvgWeight avgWgt = (AvgWeight)result.next();

		 		pol = avgWgt.getPol();

		  		if (!pol.equals(pre)) {
		 			if (open) {
		  				wt.setAdjust("A");
		  				wgts.add(wt);
		 			}

		  			wt = new AvgWeight();
		  			wt.setPol(pol);
		 		}

		  		pod = avgWgt.getPod();

		  		// A change of POD starts a new type and reinitialises its weights through
		  		// getInitWgt before this row's weight is applied.
		  		if (!pod.equals(pod_pre))  {
 					wt.newType();
					wt.getInitWgt();
		 		}

		  		// Only "F"/"E" with size "2"/"4" set a weight: full rows fill the M slot, and
		  		// empty rows fill E20/E40 and mark the group "E". Any other code combination only
		  		// updates the POD.
		  		if ("F".equals(avgWgt.getFe())) {
		  			
					if ("2".equals(avgWgt.getSz())) {
		   				wt.setF20M(avgWgt.getWeight());
		 			} else if ("4".equals(avgWgt.getSz())) {
		  				wt.setF40M(avgWgt.getWeight());
					}
		 		} else if ("E".equals(avgWgt.getFe())) {
					if ("2".equals(avgWgt.getSz()))  {
		  				wt.setE20(avgWgt.getWeight());
		   				wt.setE20Group("E");
					} else if ("4".equals(avgWgt.getSz())) {
		  				wt.setE40(avgWgt.getWeight());
		   				wt.setE40Group("E");
					}
		 		}

		  		wt.setAdjust("A");
		  		wt.setPodWgt(pod);

		  		pod_pre = avgWgt.getPod();
		  		pre = avgWgt.getPol();

		  		open = true;

	 		}

	 		if (open) {
	  			wt.setAdjust("A");
	  			wgts.add(wt);
			}

   		} catch (OasisException e) {
   			// Any OasisException discards the rows gathered so far and returns null.
   			return null;
   		}

 		return wgts;
 	}

    /**
     * GeneralCode Table의 전체 코드를 조회하여 category별 Hashtable로 반환한다.
     * @return Hashtable
     */
     public static Hashtable getGeneralCode()
     {
      // Builds category -> list of GeneralCode, flushing the previous list whenever the category
      // differs from the last row.
      Hashtable returnValue = new Hashtable();
       String key = "";
       String prevKey = "";
       //----------------------------------
       //2.LIST를 생성
      ArrayList al = (ArrayList)CodeLocalDBSql.getGeneralCode();

      ArrayList list = new ArrayList();

       //----------------------------------
       //3.데이타 매핑
       for (int i = 0; i < al.size(); i++)
       {
			key = ((GeneralCode)al.get(i)).getCategory();

			// prevKey starts as the empty string, so the first row never triggers a flush.
			if (!"".equals(prevKey) && !key.equals(prevKey)) {
				returnValue.put(prevKey, list);
				list = new ArrayList();
			}

			list.add((GeneralCode)al.get(i));

			prevKey = ((GeneralCode)al.get(i)).getCategory();
       }
       //-------------------------------------
       //4.Hashtable 리턴
	   if (al.size() > 0)
	   		returnValue.put(prevKey, list);

       return returnValue;
     }


     public static String getDensity(VslSchedule sked) {
    	    return "";

    	        }


    	    public static List getEdiPortList() {
    	        List portList = new ArrayList();
    	        try {
    	            portList = dao.getEdiPort();
    	        }catch (OasisException se) {
    	    		   // Prints the error and returns null instead of throwing; getEdiOper below
    	    		   // does the same.
    	    		   System.out.print(se.toString() );
    	    		   return null;
    	    	}
    	    	return portList;
    	    }
    	    public static List getEdiOper() {
    	        List portList = new ArrayList();
    	        try {
    	            portList = dao.getEdiOper();
    	        }catch (OasisException se) {
    	    		   System.out.print(se.toString() );
    	    		   return null;
    	    	}
    	    	return portList;
    	    }

    	    public static List getEdiPartner() {
    	    	 return dao.getEdiPartner();
    	    }


	public static VesselDTO selectVessel(String vslCd) {
		return null;
	}

	public static List getSenderMap() {
		return dao.selectSenders();
	}

	public static ArrayList getTml() {
		return dao.getPortTml("");
	}

	/**
	 * BizException from the dao is not caught here and passes straight to the caller.
	 */
	public static List selectVesselByCallSign(String callsign)
			throws BizException {
		List result = null;
		result = dao.selectVesselByCallSign(callsign);
		return result;
	}

	public static ArrayList getDGRestriction(String vslCode) {
		return dao.getDGRestriction(vslCode);
	}

	public static ArrayList getDGCompanyPolicy(VslSchedule indicator) {
		//TODO Not supported
		return new ArrayList();
	}    
	
}
