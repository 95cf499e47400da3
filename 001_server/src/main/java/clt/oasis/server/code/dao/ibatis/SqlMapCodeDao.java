/*
 * Stores and fetches shipping master data, such as lanes, ports, port groups, operators, vessels,
 * container size/types, weight groups, schedules, BSA allocations, releases, swaps and EDI code
 * maps. Every request is handed to a named iBATIS mapped statement through the
 * SqlMapClientTemplate inherited from Spring's SqlMapClientDaoSupport. Read methods pass a single
 * value, a bean, or a HashMap whose keys must match the parameter names in the mapped SQL, and
 * they return the statement's result as is. Most write methods take rows carrying an adjust flag:
 * "N" inserts, "U" updates and "D" deletes. The list writers then usually set the flag to "A", so
 * saving the same objects again matches no branch and sends no SQL. The class keeps no fields, so
 * every call depends only on its arguments and the injected SqlMapClient.
 */
package clt.oasis.server.code.dao.ibatis;

import clt.oasis.server.auth.model.User;
import clt.oasis.server.code.dao.CodeDao;
import clt.oasis.server.code.model.AvgWeight;
import clt.oasis.server.code.model.BsaAllocation;
import clt.oasis.server.code.model.BsaRelease;
import clt.oasis.server.code.model.BsaSwap;
import clt.oasis.server.code.model.CntrPrefixCode;
import clt.oasis.server.code.model.CntrType;
import clt.oasis.server.code.model.EdiCode;
import clt.oasis.server.code.model.GeneralCode;
import clt.oasis.server.code.model.Lane;
import clt.oasis.server.code.model.OasisCode;
import clt.oasis.server.code.model.Operator;
import clt.oasis.server.code.model.Port;
import clt.oasis.server.code.model.PortGroup;
import clt.oasis.server.code.model.PortTml;
import clt.oasis.server.code.model.PortTmlDg;
import clt.oasis.server.code.model.Rotation;
import clt.oasis.server.code.model.VSL;
import clt.oasis.server.code.model.VesselCode;
import clt.oasis.server.code.model.VslSchedule;
import clt.oasis.server.code.model.WgtGroup;
import clt.oasis.server.utils.StringUtils;
import com.evratia.server.code.domain.TmlCodeListDomain;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Every method gets the template through getSqlMapClientTemplate(), so the SqlMapClient must be
 * set on the support class before the first call. Statement ids are plain strings resolved against
 * the sql-map configuration only when a method runs, so a renamed or missing id fails at run time,
 * not at compile time. SQL errors reach callers as Spring DataAccessException subclasses,
 * translated by the template.
 */
public class SqlMapCodeDao extends SqlMapClientDaoSupport implements CodeDao {

	/**
	 * 선택된 Lane 의 POD Port 정보 조회한다.
	 * 
	 * @param	lane		적용 Lane
	 * @return				선택된 Lane 코드정보
	 * @throws	DataAccessException	
	 */
	public List getPods(String lane) throws DataAccessException {
		// The lane code is the only statement parameter, so the mapped SQL sees it as the single
		// inline value; a lane with no matching rows yields an empty list.
		return getSqlMapClientTemplate().queryForList("getPods"	, lane);
	}

	/**
	 * 선택된 Lane 의 Rotation 정보 조회한다.
	 * 
	 * @param	lane		적용 Lane
	 * @return				선택된 Lane 코드정보
	 * @throws	DataAccessException	
	 */
	public List getRotations(String lane) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getRotations", lane);
	}

	/**
	 * 서비스에 사용하고 있는 Group 코드를 조회한다. 
	 * 
	 * @return				 서비스에 사용하고 있는 Group 코드정보
	 * @throws	DataAccessException	
	 */
	public List getGroups() throws DataAccessException {
		// The same "getGroups" statement also backs getHtGroup(), so changing its SQL changes both
		// the group lookup and the handling-group lookup.
		return getSqlMapClientTemplate().queryForList("getGroups", null);
	}

	/**
	 * 해당 서비스에 속해 있는 Port Group 코드를 조회한다.
	 * 
	 * @param	lane		적용 Lane 
	 * @return				해당 서비스에 속해 있는 Port Group 코드정보
	 * @throws	DataAccessException	
	 */ 
	public List getGroups(String lane) throws DataAccessException {
		// Shares the "getGroups_lane" statement with getHtGroup(String); both overloads return
		// exactly the same rows for a given lane.
		return getSqlMapClientTemplate().queryForList("getGroups_lane", lane);
	}

	/**
	 * 서비스에 속해 있는 Port 코드를 조회한다. 
	 * 
	 * @param	lane		적용 Lane 
	 * @return				서비스에 속해 있는 Port 코드정보
	 * @throws	DataAccessException	
	 */
	public List getPort(String lane) throws DataAccessException {
		// Runs getPorts_lane, while the overload getPorts(String) runs getPorts_rt; the two nearly
		// identical method names query through different SQL, so callers must pick the one whose
		// statement gives the intended port set.
		return getSqlMapClientTemplate().queryForList("getPorts_lane", lane);
	}

	/**
	 * 사용하고 있는 PORT 코드를 조회한다. 
	 * 
	 * @return				사용하고 있는 Port 코드정보
	 * @throws	DataAccessException	
	 */
	public List getPorts() throws DataAccessException {
		// Passes null as the parameter object, so the mapped statement must not reference any
		// inline parameter.
		return getSqlMapClientTemplate().queryForList("getPorts", null);
	}

	/**
	 * 해당 서비스에 사용하고 있는 PORT 코드를 조회한다. 
	 * 
	 * @param	lane		적용 Lane 
	 * @return				해당 서비스에서 사용하고 있는 Port 코드정보
	 * @throws	DataAccessException	
	 */
	public List getPorts(String lane) throws DataAccessException {
		// Runs getPorts_rt for the lane, unlike getPort(String), which runs getPorts_lane.
		return getSqlMapClientTemplate().queryForList("getPorts_rt", lane);
	}

	/**
	 * 표준 Size/Type 코드를 조회한다. 
	 * 
	 * @return				표준 Size/Type 코드정보
	 * @throws	DataAccessException	
	 */
	public List getSzTps() throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getSzTps", null);
	}

	/**
	 * 해당 Operator 에 표준 Size/Type 코드를 조회한다. 
	 * 
	 * @return				해당 Operateor 코드정보
	 * @throws	DataAccessException	
	 */
	public List getSzTps(String oper) throws DataAccessException {
		// The statement id carries a trailing underscore to keep it apart from the parameterless
		// getSzTps statement; the operator code is the sole parameter.
		return getSqlMapClientTemplate().queryForList("getSzTps_", oper);
	}

	/**
	 * 서비스를 조회한다.
	 * 
	 * @return				서비스 코드정보
	 * @throws	DataAccessException	
	 */
	public List getLanes() throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getLanes", null);
	}

	/**
	 * 현재 사용하고 있는 서비스 정보를 조회한다.
	 * 
	 * @return				사용하고 있는 서비스 코드정보
	 * @throws	DataAccessException	
	 */
	public List getLanes(String used) throws DataAccessException {
		// The used argument is handed over unchanged as the single parameter, so its accepted
		// values are whatever the getLanes_used SQL compares it against.
		return getSqlMapClientTemplate().queryForList("getLanes_used", used);
	}

	/**
	 * 선사 정보를 조회한다. 
	 * 
	 * @return				선사 코드정보
	 * @throws	DataAccessException	
	 */
	public List getVsls() throws DataAccessException {
		// getVsls and getDelvs carry the same description but run separate statements, getVsls and
		// getDelvs, so their results can differ.
		return getSqlMapClientTemplate().queryForList("getVsls", null);
	}
	
	/**
	 * 선사 정보를 조회한다. 
	 * 
	 * @return				선사 코드정보
	 * @throws	DataAccessException	
	 */
	public List getDelvs() throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getDelvs", null);
	}

	/**
	 * Operator 공통코드를 조회한다. 
	 * 
	 * @return				Operator 공통코드정보
	 * @throws	DataAccessException	
	 */
	public List getOpers() throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getOpers", null);
	}
	
	/**
	 * Container Prefix
	 * 
	 * @return				Container Prefix
	 * @throws	DataAccessException	
	 */
	public List getPrefixs() throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getPrefixs", null);
	}
	
	/**
	 * 해당 Lane 의 Operator 공통코드를 조회한다. 
	 * 
	 * @param	lane		적용 Lane 
	 * @return				해당서비스 Operator 코드정보
	 * @throws	DataAccessException	
	 */
	public List getOpers(String lane) throws DataAccessException {
		// Operator lookup filtered by lane; the vessel-based lookup getOpersVsl uses a separate
		// statement, getOpers_vsl.
		return getSqlMapClientTemplate().queryForList("getOpers_lane", lane);
	}

	/**
	 * 해당 Vessel 의 Operator 공통코드를 조회한다. 
	 * 
	 * @param	vsl			적용 Vessel 
	 * @return				해당 Vessel 의 Operator 코드정보
	 * @throws	DataAccessException	
	 */
	public List getOpersVsl(String vsl) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getOpers_vsl", vsl);
	}

	/**
	 * 해당 Lane 과 POD Port 의 Handling Information 을 가져온다. 
	 * 
	 * @param	lane		적용 Lane 
	 * @return				해당서비스의 POD 별 Handling Information
	 * @throws	DataAccessException	
	 */
	public List getHndls(String lane) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getHndls", lane);
	}

	/**
	 * 해당 Lane 에 대한 POL 별 평균 Weight 를 가져온다. 
	 * 
	 * @param	lane		적용 Lane 
	 * @return				해당서비스의 POL 별 평균 Weight 정보
	 * @throws	DataAccessException	
	 */
	public List getAvgWgts(String lane) throws DataAccessException {
		// Runs "getAvgWgts_", not the parameterless "getAvgWgts" used by getAvgWgts(), so the lane
		// filter lives only in this statement.
		return getSqlMapClientTemplate().queryForList("getAvgWgts_", lane);
	}
	

	/**
	 * 해당 Lane 과 POL 에 pod 별 평균 Weight 를 가져온다. 
	 * 
	 * @param	lane		적용 Lane 
	 * @param	POL			선적예정 Port 
	 * @return				해당서비스의 평균 Weight 정보
	 * @throws	DataAccessException	
	 */
	public List getAvgWgts(String lane, String POL) throws DataAccessException {
		
		// The map keys "lane" and "pol" are the names the getAvgWgts_POL SQL reads; renaming a key
		// here without changing the mapping would bind null.
		Map param = new HashMap();
		param.put("lane" , lane);
		param.put("pol"		, POL);
		
		return getSqlMapClientTemplate().queryForList("getAvgWgts_POL", param);
	}

	/**
	 * Weight Group 정보를 가져온다. 
	 * 
	 * @return				Weight Group 정보
	 * @throws	DataAccessException	
	 */
	public List getWgtGroup() throws DataAccessException {
		// Runs getWgtGroup_all with no parameter; the lane overload below runs getWgtGroup with
		// the lane code.
		return getSqlMapClientTemplate().queryForList("getWgtGroup_all", null);
	}
	
	/**
	 * 해당 Lane 의 Weight Group 정보를 가져온다. 
	 * 
	 * @param	lane		적용 Lane 
	 * @return				해당서비스의 Weight Group 정보
	 * @throws	DataAccessException	
	 */
	public List getWgtGroup(String lane) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getWgtGroup", lane);
	}

	/**
	 * 해당 업무별 공통코드를 가져온다. 
	 * 
	 * @param	category	업무 별 통코드  
	 * @return				해당 업무별 공통코드
	 * @throws	DataAccessException	
	 */	
	public List getGeneral(String category) throws DataAccessException {
		// Category is the only filter; getGeneralCode(String) reads general codes through a
		// different statement, getGeneralCode_category.
		return getSqlMapClientTemplate().queryForList("getGeneral", category);
	}
	
	/**
	 * Handling Group 정보를 가져온다. 
	 * 
	 * @return				Handling Group 정보
	 * @throws	DataAccessException	
	 */	
	public List getHtGroup() throws DataAccessException {
		// Same "getGroups" statement as getGroups(), kept under a second name for callers working
		// with handling groups.
		return getSqlMapClientTemplate().queryForList("getGroups", null);
	}
	
	/**
	 * Port Group 정보를 가져온다. 
	 * 
	 * @return				Port Group 정보
	 * @throws	DataAccessException	
	 */	
	public List getPortGroup(String lane) throws DataAccessException {
		// Reads port groups for one lane through getPortGroup_lane.
		return getSqlMapClientTemplate().queryForList("getPortGroup_lane", lane);
	}
	
	
	
	/**
	 * 해당 Lane 의 Handling Group 정보를 가져온다.
	 * 
	 * @param	lane		적용 Lane 
	 * @return				해당서비스의 Handling Group 정보
	 * @throws	DataAccessException	
	 */
	public List getHtGroup(String lane) throws DataAccessException {
		// Same "getGroups_lane" statement as getGroups(String).
		return getSqlMapClientTemplate().queryForList("getGroups_lane", lane);
	}

	/**
	 * EDI 관련 Private Port 를 가져온다. 
	 * 
	 * @return	EDI 관련 Private 코드정보
	 * @throws	DataAccessException	
	 */	
	public List getEdiPort() throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getEdiPort", null);
	}

	/**
	 * Parameter EDI Code Map 을 조회한다. 
	 * 
	 * @param	code EDI_Code 정보
	 * @return	EDI Code 정보
	 * @throws	DataAccessException	
	 */	
	public List getEdiCode(String category, EdiCode code) throws DataAccessException {
		// The EdiCode argument must be non-null; only its partner and private code are sent,
		// together with the category, so the lookup is keyed by category, partner and private
		// code.
		Map param = new HashMap();
		param.put("category", category);
		param.put("partner" , code.getPartner());
		param.put("pcode"	, code.getPriv_code());
		return getSqlMapClientTemplate().queryForList("getEdiCode", param);
	}
	
	/**
	 * 표준 Operator를 가져온다. 
	 * 
	 * @return	표준 Operator 정보
	 * @throws	DataAccessException	
	 */	
	public List getEdiOper() throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getEdiOper", null);
	}

	/**
	 * 변경된 Port Code 정보를 DB 반영한다. 
	 * 
	 * @param	codes				변경된 Port Code 정보 
	 * @throws	DataAccessException	
	 */
	public void setPorts(ArrayList codes) throws DataAccessException {

		// Walks the list in order and dispatches each Port by its adjust flag. The Port bean
		// itself is the statement parameter, so the mapped SQL reads its properties directly. Rows
		// with any other flag, including "A", are skipped. An empty list sends nothing, and a row
		// whose adjust is null throws NullPointerException at the first equals call, after the
		// earlier rows were already sent.
		Port code = new Port();

		for (int i = 0; i < codes.size(); i++) {
			code = (Port) codes.get(i);

			if (code.getAdjust().equals("N"))
				getSqlMapClientTemplate().insert("setPorts.Insert", code);

			else if (code.getAdjust().equals("U"))
				getSqlMapClientTemplate().update("setPorts.Update", code);

			else if (code.getAdjust().equals("D"))
				getSqlMapClientTemplate().delete("setPorts.Delete", code);

			// Marks the element as applied in the caller's own list, so a second call with the
			// same list sends nothing for it.
			if (code.getAdjust() != "A")
				code.setAdjust("A");
		}
	}

	/**
	 * 변경된 Lane 정보를 DB 반영한다. 
	 * 
	 * @param	codes				변경된 Lane 정보 
	 * @throws	DataAccessException	
	 */
	public void setLanes(ArrayList codes) throws DataAccessException {

		// Same flag dispatch as setPorts, applied to Lane beans with the setLanes.* statements;
		// each Lane is passed whole as the parameter.
		Lane code = new Lane();

		for (int i = 0; i < codes.size(); i++) {
			code = (Lane) codes.get(i);

			if (code.getAdjust().equals("N"))
				getSqlMapClientTemplate().insert("setLanes.Insert", code);

			else if (code.getAdjust().equals("U"))
				getSqlMapClientTemplate().update("setLanes.Update", code);

			else if (code.getAdjust().equals("D"))
				getSqlMapClientTemplate().delete("setLanes.Delete", code);

			if (code.getAdjust() != "A")
				code.setAdjust("A");
		}
	}

	/**
	 * 변경된 Vessel 정보를 DB 반영한다. 
	 * 
	 * @param	codes				변경된 Vessel 정보 
	 * @throws	DataAccessException	
	 */
	public void setVsls(ArrayList codes) throws DataAccessException {

		// Same flag dispatch over OasisCode rows with the setVsls.* statements; the single-row
		// variant setVsl takes a VSL bean for the same ids.
		OasisCode code = new OasisCode();

		for (int i = 0; i < codes.size(); i++) {
			code = (OasisCode) codes.get(i);

			if (code.getAdjust().equals("N"))
				getSqlMapClientTemplate().insert("setVsls.Insert", code);

			else if (code.getAdjust().equals("U"))
				getSqlMapClientTemplate().update("setVsls.Update", code);

			else if (code.getAdjust().equals("D"))
				getSqlMapClientTemplate().delete("setVsls.Delete", code);

			if (code.getAdjust() != "A")
				code.setAdjust("A");
		}
	}

	/**
	 * 변경된 Vessel 정보를 DB 반영한다. 
	 * 
	 * @param	codes				변경된 Vessel 정보 
	 * @throws	DataAccessException	
	 */
	public void setDelvs(ArrayList codes) throws DataAccessException {

		// Same flag dispatch over OasisCode rows with the setDelvs.* statements.
		OasisCode code = new OasisCode();

		for (int i = 0; i < codes.size(); i++) {
			code = (OasisCode) codes.get(i);

			if (code.getAdjust().equals("N"))
				getSqlMapClientTemplate().insert("setDelvs.Insert", code);

			else if (code.getAdjust().equals("U"))
				getSqlMapClientTemplate().update("setDelvs.Update", code);

			else if (code.getAdjust().equals("D"))
				getSqlMapClientTemplate().delete("setDelvs.Delete", code);

			if (code.getAdjust() != "A")
				code.setAdjust("A");
		}
	}

	/**
	 * 변경된 Operator 정보를 DB 반영한다. 
	 * 
	 * @param	codes				변경된 Operator 정보 
	 * @throws	DataAccessException	
	 */
	public void setOpers(ArrayList codes) throws DataAccessException {

		// Same flag dispatch over Operator beans with the setOpers.* statements.
		Operator code = new Operator();

		for (int i = 0; i < codes.size(); i++) {
			code = (Operator) codes.get(i);

			if (code.getAdjust().equals("N"))
				getSqlMapClientTemplate().insert("setOpers.Insert", code);

			else if (code.getAdjust().equals("U"))
				getSqlMapClientTemplate().update("setOpers.Update", code);

			else if (code.getAdjust().equals("D"))
				getSqlMapClientTemplate().delete("setOpers.Delete", code);

			if (code.getAdjust() != "A")
				code.setAdjust("A");
		}
	}

	/**
	 * 변경된 Handling 정보를 DB 반영한다. 
	 * 
	 * @param	codes				변경된 Handling 정보 
	 * @param	lane				변경 Hadnling 이 속할 Service Lane
	 * @throws	DataAccessException	
	 */
	public void setHndls(ArrayList codes, String lane) throws DataAccessException {

		OasisCode code = new OasisCode();

		for (int i = 0; i < codes.size(); i++) {
			code = (OasisCode) codes.get(i);
			// A fresh map per row is needed because the lane is not part of OasisCode. The lane
			// comes from the argument, and only the row's code and name are sent, so no other
			// OasisCode field reaches the SQL.
			Map param = new HashMap();

			param.put("lane", lane);
			param.put("code", code.getCode());
			param.put("name", code.getName());
			
			
			if (code.getAdjust().equals("N"))
				getSqlMapClientTemplate().insert("setHndls.Insert", param);

			else if (code.getAdjust().equals("U"))
				getSqlMapClientTemplate().update("setHndls.Update", param);

			else if (code.getAdjust().equals("D"))
				getSqlMapClientTemplate().delete("setHndls.Delete", param);

			if (code.getAdjust() != "A")
				code.setAdjust("A");
		}
	}

	/**
	 * 변경된 CntrType 정보를 DB 반영한다. 
	 * 
	 * @param	codes				변경된 CntrType 정보 
	 * @throws	DataAccessException	
	 */
	public void setCntrType(ArrayList codes) throws DataAccessException {

		CntrType code = new CntrType();

		// Each CntrType covers one operator and holds a Hashtable keyed by size/type code. Each
		// key's CType carries its own adjust flag, so changes are tracked per size/type, not per
		// operator. Hashtable iteration order is unspecified, so the statements for one operator
		// run in no fixed order.
		CntrType.CType tpsz = null;

		for (int i = 0; i < codes.size(); i++) {
			code = (CntrType) codes.get(i);

			Hashtable ht = code.getType();

			Iterator keys = ht.keySet().iterator();

			while (keys.hasNext()) {
				String key = (String) keys.next();
				// getDesc(key) must return a CType for every key of getType(); a missing entry
				// throws NullPointerException at the next line.
				tpsz = code.getDesc(key);

				// Container Operator 정보를 SET 한다.
				Map param = new HashMap();

				// The operator code comes from the CntrType, and the size/type code is the
				// Hashtable key itself; type, size and the two ISO checks come from the CType.
				param.put("opr_cd", code.getOper());
				param.put("tpsz", key);
				param.put("cntr_type", tpsz.type);
				param.put("cntr_size", tpsz.size);
				param.put("iso_chk", tpsz.ISO2);
				param.put("iso6_chk", tpsz.ISO6);

				// All three ids are issued through the template's insert() call; the SQL that runs
				// is the one mapped under "setCntrType.Insert", "setCntrType.Update" or
				// "setCntrType.Delete".
				if (tpsz.adjust.equals("N"))
					getSqlMapClientTemplate().insert("setCntrType.Insert", param);
				else if (tpsz.adjust.equals("U"))
					getSqlMapClientTemplate().insert("setCntrType.Update", param);
				else if (tpsz.adjust.equals("D"))
					getSqlMapClientTemplate().insert("setCntrType.Delete", param);

				// Marks the CType as applied inside the caller's CntrType, so resaving the same
				// object sends nothing for that size/type.
				if (tpsz.adjust != "A")
					tpsz.adjust = "A";
			}
		}
	}

	
	/**
	 * 변경된 Weight 정보를 DB 반영한다. 
	 * 
	 * @param	codes				변경된 Weight 정보 
	 * @param	lane				변경 Weight 이 속할 Service Lane  
	 * @throws	DataAccessException	
	 */
	public void setWgts(ArrayList codes, String lane) throws DataAccessException {

		AvgWeight aw = new AvgWeight();

		for (int i = 0; i < codes.size(); i++) {

			aw = (AvgWeight) codes.get(i);

			// Each AvgWeight stands for one POL, and its Hashtable maps POD code to the WgtGroup
			// holding that pair's weight bands. Every entry becomes one row keyed by lane, pol and
			// pod, with the lane taken from the argument.
			Hashtable ht = aw.getPodWgt();

			Iterator keys = ht.keySet().iterator();

			while (keys.hasNext()) {
				String key = (String) keys.next();
				WgtGroup wt = (WgtGroup) ht.get(key);

				Map param = new HashMap();

				param.put("lane_cd", lane);
				param.put("pol", aw.getPol());
				param.put("pod", key);
				param.put("wgt_f20x", wt.f20X);
				param.put("wgt_f20h", wt.f20H);
				param.put("wgt_f20m", wt.f20M);
				param.put("wgt_f20l", wt.f20L);
				param.put("wgt_f20e", wt.f20E);
				param.put("wgt_e20", wt.e20);
				param.put("wgt_e20_grp", wt.e20Group);
				param.put("wgt_f40x", wt.f40X);
				param.put("wgt_f40h", wt.f40H);
				param.put("wgt_f40m", wt.f40M);
				param.put("wgt_f40l", wt.f40L);
				param.put("wgt_f40e", wt.f40E);
				param.put("wgt_e40", wt.e40);
				param.put("wgt_e40_grp", wt.e40Group);
				// The 20' and 40' averages come from the WgtGroup getters and are sent as their
				// String.valueOf text, while the band fields are passed as read.
				param.put("avg_wgt_20", String.valueOf(wt.getAvgWgt20()));
				param.put("avg_wgt_40", String.valueOf(wt.getAvgWgt40()));

				if (wt.getAdjust().equals("N"))
					getSqlMapClientTemplate().insert("setWgts.Insert",param);
				else if (wt.getAdjust().equals("U"))
					getSqlMapClientTemplate().insert("setWgts.Update",param);

				// The delete check stands as its own if, after the N/U chain. Because adjust holds
				// one value, at most one of the three ids still runs per pod.
				if (wt.getAdjust().equals("D"))
					getSqlMapClientTemplate().insert("setWgts.Delete",param);

				if (wt.getAdjust() != "A")
					wt.setAdjust("A");
			}
		}
	}

	/**
	 * 변경된 Wwight 정보를 DB 반영한다. 
	 * 
	 * @param	wg					변경된 Wwight 정보 
	 * @throws	DataAccessException	
	 */
	public void setWgts(WgtGroup wg) throws DataAccessException {

		// Same column mapping as the list version, but lane, pol and pod come from the WgtGroup
		// itself. The adjust flag is left unchanged after the write, so resaving the same object
		// repeats the statement.
		Map param = new HashMap();

		param.put("lane_cd", wg.getLane());
		param.put("pol", wg.getPol());
		param.put("pod", wg.getPod());
		param.put("wgt_f20x", wg.getF20X());
		param.put("wgt_f20h", wg.getF20H());
		param.put("wgt_f20m", wg.getF20M());
		param.put("wgt_f20l", wg.getF20L());
		param.put("wgt_f20e", wg.getF20E());
		param.put("wgt_e20", wg.getE20());
		param.put("wgt_e20_grp", wg.getE20Group());
		param.put("wgt_f40x", wg.getF40X());
		param.put("wgt_f40h", wg.getF40H());
		param.put("wgt_f40m", wg.getF40M());
		param.put("wgt_f40l", wg.getF40L());
		param.put("wgt_f40e", wg.getF40E());
		param.put("wgt_e40", wg.getE40());
		param.put("wgt_e40_grp", wg.e40Group);
		param.put("avg_wgt_20", String.valueOf(wg.getAvgWgt20()));
		param.put("avg_wgt_40", String.valueOf(wg.getAvgWgt40()));

		if (wg.getAdjust().equals("N"))
			getSqlMapClientTemplate().insert("setWgts.Insert",param);

		else if (wg.getAdjust().equals("U"))
			getSqlMapClientTemplate().insert("setWgts.Update",param);

		if (wg.getAdjust().equals("D"))
			getSqlMapClientTemplate().insert("setWgts.Delete",param);

	}

	/**
	 * 변경된 ROTATION 정보를 DB 반영한다. 
	 * 
	 * @param	codes				변경된 ROTATION 정보 
	 * @throws	DataAccessException	
	 */
	public void setRotation(ArrayList codes) throws DataAccessException {

		// Each Rotation stands for one lane, and getDesc() returns a Hashtable of Round entries,
		// one per port call, each with its own adjust flag and index.
		Hashtable ht = new Hashtable();

		for (int i = 0; i < codes.size(); i++) {
			ht = ((Rotation) codes.get(i)).getDesc();

			Iterator keys = ht.keySet().iterator();

			while (keys.hasNext()) {
				String key = (String) keys.next();
				Rotation.Round code = (Rotation.Round) ht.get(key);

				Map param = new HashMap();

				// The lane code is read from the Rotation again for every Round; the index and
				// call sequence are sent as text, for example a callSeq of 2 becomes "2".
				param.put("lane_cd", ((Rotation) codes.get(i)).getCode());
				param.put("seq", String.valueOf(code.inx));
				param.put("port_cd", code.port.getCode());
				param.put("dir_cd", code.dir);
				param.put("tml_cd", code.tml);
				param.put("call_seq", Integer.toString(code.callSeq));

				// Besides N, U and D, two more flag values are accepted: "G" is written through
				// the Update id and "C" through the Delete id.
				if (code.adjust.equals("N"))
					getSqlMapClientTemplate().insert("setRotation.Insert", param);
				else if (code.adjust.equals("U") || code.adjust.equals("G"))
					getSqlMapClientTemplate().insert("setRotation.Update", param);
				else if (code.adjust.equals("D") || code.adjust.equals("C"))
					getSqlMapClientTemplate().insert("setRotation.Delete", param);

				// After the write the round is marked "Z", not "A" as in the other writers; a
				// later call seeing "Z" matches no branch and sends nothing for that round.
				if (code.adjust != "A")
					code.adjust = "Z";
			}
		}
	}

	/**
	 * 변경된 서비스별 업무 공통코드 정보를 DB 반영한다. 
	 * 
	 * @param	codes				변경된 공통코드 정보 
	 * @param	lane				Service Lane Code 정보
	 * @param	category			업무별 분류 Category
	 * @throws	DataAccessException	
	 */
	public void setFavorCode(ArrayList codes, String lane, String category) throws DataAccessException {

		OasisCode code = new OasisCode();

		for (int i = 0; i < codes.size(); i++) {
			code = (OasisCode) codes.get(i);

			Map param = new HashMap();

			// Each favourite row is keyed by lane, category and code, with its name, colours and
			// prefix; the lane and category come from the arguments.
			param.put("lane_cd", lane);
			param.put("category", category);
			param.put("code", code.getCode());
			param.put("name", code.getName());
			param.put("backcolor", code.getBackColor());
			param.put("forecolor", code.getForeColor());
			param.put("prefix", code.getPrefix());
			// Only N and D are handled here. A row flagged "U" sends nothing but is still marked
			// "A" below, so favourite updates go through only the single-object overload.
			if (code.getAdjust().equals("N"))
				getSqlMapClientTemplate().insert("setFavorCode.Insert", param);
			else if (code.getAdjust().equals("D"))
				getSqlMapClientTemplate().insert("setFavorCode.Delete", param);

			if (code.getAdjust() != "A")
				code.setAdjust("A");
		}
	}

	/**
	 * 변경된 서비스별 업무 공통코드 정보를 DB 반영한다. 
	 * 
	 * @param	code				변경된 공통코드 정보 
	 * @param	lane				Service Lane Code 정보
	 * @param	category			업무별 분류 Category
	 * @throws	DataAccessException	
	 */
	public void setFavorCode(OasisCode code, String lane, String category) throws DataAccessException {

		Map param = new HashMap();

		param.put("lane_cd", lane);
		param.put("category", category);
		param.put("code", code.getCode());
		param.put("name", code.getName());
		param.put("backcolor", code.getBackColor());
		param.put("forecolor", code.getForeColor());
		param.put("prefix", code.getPrefix());
		// Unlike the list version, this overload also handles "U" through setFavorCode.Update, and
		// then marks the object "A".
		if (code.getAdjust().equals("N"))
			getSqlMapClientTemplate().insert("setFavorCode.Insert", param);
		else if (code.getAdjust().equals("D"))
			getSqlMapClientTemplate().insert("setFavorCode.Delete", param);
		else if (code.getAdjust().equals("U"))
			getSqlMapClientTemplate().insert("setFavorCode.Update", param);

		if (code.getAdjust() != "A")
			code.setAdjust("A");
	}

	/**
	 * Writes lane-level weight-group bands: each WgtGroup becomes a map of its lane and fourteen
	 * band fields, and only N or U rows reach the database. Both are issued through the template's
	 * delete() call with the Insert or Update id, so the SQL mapped under each id decides the
	 * effect. Rows flagged D are neither sent nor re-flagged.
	 */
	public void setWgtGroup(ArrayList codes) throws DataAccessException {

		WgtGroup code = new WgtGroup();
		Hashtable ht = new Hashtable();

		for (int i = 0; i < codes.size(); i++) {
			code = (WgtGroup) codes.get(i);

			Map param = new HashMap();

			param.put("lane_cd", code.getLane());
			param.put("f20X", code.f20X);
			param.put("f20H", code.f20H);
			param.put("f20M", code.f20M);
			param.put("f20L", code.f20L);
			param.put("f20E", code.f20E);
			param.put("e20", code.e20);
			param.put("e20Group", code.e20Group);
			param.put("f40X", code.f40X);
			param.put("f40H", code.f40H);
			param.put("f40M", code.f40M);
			param.put("f40L", code.f40L);
			param.put("f40E", code.f40E);
			param.put("e40", code.e40);
			param.put("e40Group", code.e40Group);

			if (code.getAdjust().equals("N"))
				getSqlMapClientTemplate().delete("setWgtGroup.Insert", param);

			else if (code.getAdjust().equals("U")) {

				getSqlMapClientTemplate().delete("setWgtGroup.Update", param);

			}

			// Only rows that were actually sent are marked "A"; any other flag is left as it was.
			if (code.getAdjust().equals("N") || code.getAdjust().equals("U"))
				code.setAdjust("A");
		}
	}

	/**
	 * 변경된 Group 정보를 DB 반영한다. 
	 * 
	 * @param	codes				변경된 Group 코드정보 
	 * @throws	DataAccessException	
	 */
	public void setGroupCode(Hashtable codes) throws DataAccessException {

		// Each key of the Hashtable is a port code, and its value is the ArrayList of PortGroup
		// rows for that port. The key, not a PortGroup field, supplies port_cd, so every row in a
		// list is written against the port it is filed under.
		ArrayList al = new ArrayList();
		PortGroup code = new PortGroup();

		Iterator keys = codes.keySet().iterator();

		while (keys.hasNext()) {
			String key = (String) keys.next();
			al = (ArrayList) codes.get(key);

			for (int i = 0; i < al.size(); i++) {
				code = (PortGroup) al.get(i);

				Map param = new HashMap();

				param.put("port_cd", key);
				param.put("group_cd", code.getGroup());
				param.put("private_port", code.getPrivPort());
				param.put("descript", code.getDescript());

				if (code.getAdjust().equals("N"))
					getSqlMapClientTemplate().insert("setGroupCode.Insert", param);
				else if (code.getAdjust().equals("U"))
					getSqlMapClientTemplate().insert("setGroupCode.Update", param);
				else if (code.getAdjust().equals("D"))
					getSqlMapClientTemplate().insert("setGroupCode.Delete", param);

				if (code.getAdjust() != "A")
					code.setAdjust("A");
			}
		}
	}

	/**
	 * Group 코드정보를 DB 반영한다. 
	 * 
	 * @param	codes				Group 코드정보 
	 * @throws	DataAccessException	
	 */
	public void setPortGroup(ArrayList codes) throws DataAccessException {

		for (int i = 0; i < codes.size(); i++) {
			PortGroup code = (PortGroup) codes.get(i);

			Map param = new HashMap();

			// Here the port comes from the PortGroup's own code, and its group value is bound
			// under the key "lane", so the setPortGroup.* SQL reads the group as lane. The private
			// port, description and colours go along unchanged.
			param.put("port", code.getCode());
			param.put("lane", code.getGroup());
			param.put("private", code.getPrivPort());
			param.put("descript", code.getDescript());
			param.put("backcolor", code.getBackColor());
			param.put("forecolor", code.getForeColor());

			if (code.getAdjust().equals("N"))
				getSqlMapClientTemplate().insert("setPortGroup.Insert", param);

			else if (code.getAdjust().equals("U"))
				getSqlMapClientTemplate().insert("setPortGroup.Update", param);

			else if (code.getAdjust().equals("D"))
				getSqlMapClientTemplate().insert("setPortGroup.Delete", param);

			if (code.getAdjust() != "A")
				code.setAdjust("A");
		}
	}

	/**
	 * ContainerPrefix 정보를 DB 반영한다. 
	 * 
	 * @param	codes				ContainerPrefix 정보 
	 * @throws	DataAccessException	
	 */
	public void setCntrPrefix(ArrayList codes) throws DataAccessException {
		// Passes each CntrPrefixCode bean directly. Unlike most list writers here, the adjust flag
		// is not reset afterwards, so calling again with the same list repeats every insert,
		// update and delete.
		CntrPrefixCode code = new CntrPrefixCode();
		for (int i = 0; i < codes.size(); i++) {
			code = (CntrPrefixCode) codes.get(i);
			if (code.getAdjust().equals("N"))
				getSqlMapClientTemplate().insert("setCntrPrefix.Insert", code);

			else if (code.getAdjust().equals("U"))
				getSqlMapClientTemplate().update("setCntrPrefix.Update", code);

			else if (code.getAdjust().equals("D"))
				getSqlMapClientTemplate().delete("setCntrPrefix.Delete", code);
		}
	}
	
	/**
	 * 선사스케쥴 등록여부를 DB 반영한다. 
	 * 
	 * @param	vsl					선박명  
	 * @param	voy					항차 
	 * @param	dir					방향 
	 * @param	port				 Port Code 
	 * @param	call				Call Sequence 
	 * @param	chkFinal			Final 정보 
	 * @param	chkLi				L/I 정보 
	 * @param	chkEfinal			E/Final 정보 
	 * @throws	DataAccessException	
	 */
	public void setVslSkedChk(String vsl, String voy, String dir, String port, String call, boolean chkFinal,
			boolean chkLi, boolean chkEfinal) throws DataAccessException {

		// Identifies one port call by vessel, voyage, direction, port and call sequence. Only the
		// first true flag is applied, in the order final, L/I, E/final: with chkFinal false and
		// both others true, only Update.L runs, and with all three false nothing is sent.
		Map param = new HashMap();

		param.put("vsl", vsl);
		param.put("voy", voy);
		param.put("dir", dir);
		param.put("port", port);
		param.put("call", call);

		if (chkFinal)
			getSqlMapClientTemplate().update("setVslSkedChk.Update.F", param);
		else if (chkLi)
			getSqlMapClientTemplate().update("setVslSkedChk.Update.L", param);
		else if (chkEfinal)
			getSqlMapClientTemplate().update("setVslSkedChk.Update.E", param);
	}
	
	/**
	 * 선사스케쥴 등록여부를 DB 반영한다. 
	 * 
	 * @param	sked			선사스케쥴 정보
	 * @param	group			사용자 Group
	 * @throws	DataAccessException	
	 */
	public void setVslSkedChk(VslSchedule sked, String group) throws DataAccessException {

		// Same priority of final over L/I over E/final as the boolean overload, with the values
		// read from the schedule. The indicator is sent as text, for example 1 becomes "1", and
		// the user group is added under "group".
		Map param = new HashMap();

		param.put("vsl" 	, sked.getVslCode());
		param.put("voy"	, sked.getVoyNo());
		param.put("dir"		, sked.getDirection());
		param.put("port"	, sked.getPort());
		param.put("call"	, String.valueOf(sked.getIndicator()));
		param.put("group"	, group);

		if (sked.isFinalplan())
			getSqlMapClientTemplate().update("setVslSkedChk.Update.F", param);
		else if (sked.isLiplan())
			getSqlMapClientTemplate().update("setVslSkedChk.Update.L", param);
		else if (sked.isEfinalplan())
			getSqlMapClientTemplate().update("setVslSkedChk.Update.E", param);
		
	}
	
	/**
	 * 선사스케쥴 등록여부를 삭제한다. 
	 * 
	 * @param	sked			선사스케쥴 정보
	 * @throws	DataAccessException	
	 */
	public void setVslSkedChk(VslSchedule sked) throws DataAccessException {

		// Clears the plan mark that matches the first true flag, then runs the shared schedule
		// delete for the same port call. The VslSchedule bean is the parameter, so both statements
		// read its properties. If no flag is set, neither statement runs.
		if (sked.isFinalplan()){
			getSqlMapClientTemplate().update("setVslSkedChk.Update.del.F", sked);
			getSqlMapClientTemplate().update("setVslSkedChk.delele.skedule", sked);
		}
		else if (sked.isLiplan()){
			getSqlMapClientTemplate().update("setVslSkedChk.Update.del.L", sked);
			getSqlMapClientTemplate().update("setVslSkedChk.delele.skedule", sked);
		}
		else if (sked.isEfinalplan()){
			getSqlMapClientTemplate().update("setVslSkedChk.Update.del.E", sked);
			getSqlMapClientTemplate().update("setVslSkedChk.delele.skedule", sked);
		}		
	}

	
    /**
     * 선사스케쥴 작성 및 변경정보를 등록한다.      
     * @param 	sked 			전송 업무 정보     
     */    		
	public void setVslSked(VslSchedule sked) {
		Date now = new Date();

		// Flattens one VslSchedule into the map the setVslSked.Insert SQL expects. The call
		// sequence becomes text, the three plan booleans become "Y" or "N", and the schedule's
		// user is bound under "group". The single statement is issued through update().
		Map param = new HashMap();

		param.put("vsl", sked.getVslCode());

		param.put("voy", sked.getVoyNo());

		param.put("dir", sked.getDirection());

		param.put("port", sked.getPort());

		param.put("call", Integer.toString(sked.getIndicator()));

		param.put("lane", sked.getLane());

		param.put("along", sked.getAlongside());

		param.put("eta", sked.getEta());

		param.put("etb", sked.getEtb());

		param.put("etd", sked.getEtd());

		// For example, a schedule with only the L/I plan set produces chk_li "Y", chk_final "N"
		// and chk_efinal "N".
		String planFlag = sked.isLiplan() ? "Y" : "N";
		param.put("chk_li", planFlag);

		planFlag = sked.isFinalplan() ? "Y" : "N";
		param.put("chk_final", planFlag);

		planFlag = sked.isEfinalplan() ? "Y" : "N";
		param.put("chk_efinal", planFlag);
		
		param.put("ata" , sked.getAta());

		param.put("atb" , sked.getAtb());

		param.put("atd" , sked.getAtd());
		
		param.put("tm", sked.getUpdateTime());

		param.put("group", sked.getUser());
		
		getSqlMapClientTemplate().update("setVslSked.Insert", param);
    }
	
    /**
	 * 선사스케쥴 작성 및 ALPS 변경정보를 등록한다.      
     * @param 	sked 			전송 업무 정보     
     */    		
	public void setAlpsSked(VslSchedule sked) {
		Date now = new Date();

		// Builds exactly the same map as setVslSked; only the statement id, setAlpsSked.Insert,
		// differs. Adding a column to one therefore means adding it to the other as well.
		Map param = new HashMap();

		param.put("vsl", sked.getVslCode());

		param.put("voy", sked.getVoyNo());

		param.put("dir", sked.getDirection());

		param.put("port", sked.getPort());

		param.put("call", Integer.toString(sked.getIndicator()));

		param.put("lane", sked.getLane());

		param.put("along", sked.getAlongside());

		param.put("eta", sked.getEta());

		param.put("etb", sked.getEtb());

		param.put("etd", sked.getEtd());

		String planFlag = sked.isLiplan() ? "Y" : "N";
		param.put("chk_li", planFlag);

		planFlag = sked.isFinalplan() ? "Y" : "N";
		param.put("chk_final", planFlag);

		planFlag = sked.isEfinalplan() ? "Y" : "N";
		param.put("chk_efinal", planFlag);
		
		param.put("ata" , sked.getAta());

		param.put("atb" , sked.getAtb());

		param.put("atd" , sked.getAtd());
		
		param.put("tm", sked.getUpdateTime());

		param.put("group", sked.getUser());
		
		getSqlMapClientTemplate().update("setAlpsSked.Insert", param);
    }

	/**
	 * EDI 전송 상대방의 TP 정보를 가져온다. 
	 * 
	 * @return	전송 상대방의 TP 정보
	 * @throws	DataAccessException	
	 */
	public List getEdiPartner() throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getEdiPartner", null);
	}
	
    /**
     * 평균 무게정보를 가져온다.    
     */    		
	public List getAvgWgts() throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getAvgWgts", null);
	}
	
    /**
     * 선적항과 양하항에 속하는 평균 무게정보를 가져온다.    
     * @param	lane			Lane		
     * @param	pol 			Port of Loading 
     * @param	pod 			Port of Discharge 
     * @return			선적항과 양하항에 속하는 평균 무게정보 
     * @throws	DataAccessException	
     */    		
	public List getAvgWeight(String lane, String pol, String pod) throws DataAccessException {
		
		// Narrows the average weights to one lane, POL and POD through getAvgWgts2; the
		// parameterless getAvgWgts() and getAvgWeightList() use other statements.
		Map param = new HashMap();
		param.put("lane", lane);
		param.put("pol" , pol);
		param.put("pod" , pod);
		
		return getSqlMapClientTemplate().queryForList("getAvgWgts2", param);
	}
	
    /**
     * 20/40 구간값에 따른 평균 무게정보를 가져온다.    
     *      
     * @param	lane		적용 Lane
     * @param	values		20' 4개, 40' 4개의 구간값    
     * @throws	DataAccessException	
     */    		
	public List getAvgWeight(String lane, String[] values) throws DataAccessException {
		
		// values must hold at least eight entries, or indexing throws
		// ArrayIndexOutOfBoundsException. Indexes 0 to 3 are the four 20' band limits and 4 to 7
		// the four 40' limits, sent as i1_20..i4_20 and i1_40..i4_40.
		Map param = new HashMap();
		param.put("lane"	, lane);
		param.put("i1_20"	, values[0]);
		param.put("i2_20"	, values[1]);
		param.put("i3_20"	, values[2]);
		param.put("i4_20"	, values[3]);
		param.put("i1_40"	, values[4]);
		param.put("i2_40"	, values[5]);
		param.put("i3_40"	, values[6]);
		param.put("i4_40"	, values[7]);

		return getSqlMapClientTemplate().queryForList("getAvgWgts2_case", param);
	}
	
    /**
     * 선박 스캐줄 정보를 가져온다.
     * 
     * @param	vsl			선박 Code    
     * @throws	DataAccessException	
     */    		
	public List getVvd(String vsl) throws DataAccessException {
		// The vessel code is the only parameter; the two-argument overload adds a lane filter
		// through getVvd_lane.
		return getSqlMapClientTemplate().queryForList("getVvd", vsl);
	}
	
    /**
     * 선박 스캐줄 정보를 가져온다.
     *      
     * @param	lane		Lane Code 
     * @param	vsl			선박 Code    
     * @throws	DataAccessException	
     */    		
	public List getVvd(String lane, String vsl) throws DataAccessException {
		Map param = new HashMap();
		param.put("lane", lane);
		param.put("vsl" , vsl);
		
		return getSqlMapClientTemplate().queryForList("getVvd_lane", param);
	}
	
    /**
     * 선적예정 선사 스캐줄 정보를 가져온다. 
     * 
     * @param	fromDT		선적일 From Date(ETB)    
     * @param	toDT		선적일 To Date(ETB)    
     * @throws	DataAccessException	
     */    		
	public List getVvd(java.sql.Date fromDT, java.sql.Date toDT) throws DataAccessException {
		// The java.sql.Date bounds are passed as Date objects, unlike the getVslSked overloads,
		// which send formatted strings.
		Map param = new HashMap();
		param.put("fm" , fromDT);
		param.put("to" , toDT);
		return getSqlMapClientTemplate().queryForList("getVvd_", param);
	}
	
    /**
     * 선박 스캐줄 정보를 가져온다.
     * 
     * @param	vsl			선박 Code    
     * @param	voy			항차    
     * @throws	DataAccessException	
     */    		
	public List getVslSked(String vsl, String voy) throws DataAccessException {
		Map param = new HashMap();
		param.put("vsl", vsl);
		param.put("voy", voy);
		
		return getSqlMapClientTemplate().queryForList("getVslSked", param);
	}
	
    /**
     * 선적예정 선사 스캐줄 정보를 가져온다. 
     * 
     * @param	fromEta		입항일 From Date(ETA)
     * @param	toEta		입항일 To Date(ETA)
     * @param	fromEtd		출항일 From Date(ETD)  
     * @param	toEtd		출항일 To Date(ETD)  
     * @throws	DataAccessException	
     */    		
	public List getVslSked(java.sql.Date fromEta, java.sql.Date toEta, java.sql.Date fromEtd, java.sql.Date toEtd) throws DataAccessException {

		// A new SimpleDateFormat is made per call because that class keeps mutable state and must
		// not be shared between threads. All four bounds must be non-null, since formatting null
		// throws. Each bound is sent as "yyyy-MM-dd HH:mm:ss" text in the JVM's default time zone.
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");

		Map param = new HashMap();
		param.put("fmeta", formatter.format(fromEta));
		param.put("toeta", formatter.format(toEta));
		param.put("fmetd", formatter.format(fromEtd));
		param.put("toetd", formatter.format(toEtd));
		return getSqlMapClientTemplate().queryForList("getVslSked_e", param);
	}
	
    /**
     * 선적예정 선사 스캐줄 정보를 가져온다. 
     * 
     * @param	vsl			선박 Code
     * @param	port		Port Code
     * @param	lane		Lane Code
     * @param	fromEta		입항일 From Date(ETA)
     * @param	toEta		입항일 To Date(ETA)
     * @throws	DataAccessException	
     */    		
	public List getVslSked(String vsl, String port, String lane, java.sql.Date fromEta, java.sql.Date toEta) throws DataAccessException {
		
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
		Map param = new HashMap();
		param.put("vsl", vsl);
		param.put("port", port);
		param.put("lane", lane);
		// A missing ETA bound is passed as null instead of formatted text, so callers may leave
		// either side of the range empty and the statement receives null for it.
		if (fromEta != null) {
			param.put("fmeta", formatter.format(fromEta));
		} else {
			param.put("fmeta", fromEta);
		}
		
		if (toEta != null) {
			param.put("toeta", formatter.format(toEta));
		} else {
			param.put("toeta", toEta);
		}
		
		return getSqlMapClientTemplate().queryForList("getVslSked_actual", param);
	}
	
    /**
     * 선적예정 선사 스캐줄 정보를 가져온다. 
     * 
     * @param	vsl			선박 Code
     * @param	port		Port Code
     * @param	lane		Lane Code
     * @param	fromEta		입항일 From Date(ETA)
     * @param	toEta		입항일 To Date(ETA)
     * @param	lanes		콤마로 구분된 Lane 목록
     * @throws	DataAccessException	
     */    		
	public List getVslSked(String vsl, String port, String lane, java.sql.Date fromEta, java.sql.Date toEta, String lanes) throws DataAccessException {
		
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
		Map param = new HashMap();
		param.put("vsl", vsl);
		param.put("port", port);
		param.put("lane", lane);
		if (fromEta != null) {
			param.put("fmeta", formatter.format(fromEta));
		} else {
			param.put("fmeta", fromEta);
		}
		
		if (toEta != null) {
			param.put("toeta", formatter.format(toEta));
		} else {
			param.put("toeta", toEta);
		}
		// Builds a quoted, comma-separated lane list for the shared getVslSked_actual statement.
		// For example, lanes "A,B" gives 'A','B', and an empty string gives ''. A null lanes
		// throws NullPointerException at split. The five-argument overload runs the same statement
		// without laneProperty.
		String laneProperty = "";
		String[] laneList = lanes.split(",");
		for (int i = 0; i < laneList.length; i++) {
			if (i > 0 ) laneProperty += ",";
			// 작은따옴표를 이스케이프하여 SQL 문자열 리터럴을 벗어나지 않게 한다.
			laneProperty += "'" + laneList[i].replace("'", "''") + "'";
		}
		param.put("laneProperty", laneProperty);
		
		return getSqlMapClientTemplate().queryForList("getVslSked_actual", param);
	}
	
    /**
     * 선적예정 선사 스캐줄 정보를 가져온다. 
     * 
     * @param	vsl			선박 Code
     * @param	port		Port Code
     * @param	lane		Lane Code
     * @param	fromEta		입항일 From Date(ETA)
     * @param	toEta		입항일 To Date(ETA)
     * @throws	DataAccessException	
     */    		
	public List getVslSkedOasis(String vsl, String port, String lane, java.sql.Date fromEta, java.sql.Date toEta) throws DataAccessException {
		
		// Same parameters and null handling as the five-argument getVslSked, but it runs
		// getVslSked_actual_oasis.
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
		Map param = new HashMap();
		param.put("vsl", vsl);
		param.put("port", port);
		param.put("lane", lane);
		if (fromEta != null) {
			param.put("fmeta", formatter.format(fromEta));
		} else {
			param.put("fmeta", fromEta);
		}
		
		if (toEta != null) {
			param.put("toeta", formatter.format(toEta));
		} else {
			param.put("toeta", toEta);
		}
		
		return getSqlMapClientTemplate().queryForList("getVslSked_actual_oasis", param);
	}
	
	
	/**
     * 선적예정 선사 스캐줄변경 정보를 가져온다. 
     * @param 	fromDT		작성일 From Date(ETB)
     * @param	toDT		작성일 To Date(ETB)
     * @return			선적예정 선사 스캐줄 정보 
     * @throws	DataAccessException	
     */    		
	public List getVslSked(java.sql.Date fromDT, java.sql.Date toDT) throws DataAccessException {

		// Both bounds are required and sent as formatted text under "fm" and "to" to getVslSked_u.
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
		Map param = new HashMap();
		param.put("fm" , formatter.format(fromDT));
		param.put("to" , formatter.format(toDT));

		return getSqlMapClientTemplate().queryForList("getVslSked_u", param);
	}
	
	
    /**
     * 선사스게쥴이 존재하는지를 확인한다. 
     * 
     * @param	skd			스케쥴 정보
     * @return				존재하는지 여부 
     * @throws	DataAccessException	
     */
	public boolean getVslSkedChk(VslSchedule skd) throws DataAccessException {

		Map param = new HashMap();

		param.put("vsl"  , skd.getVslCode());
		param.put("voy"	 , skd.getVoyNo());
		param.put("dir"	 , skd.getDirection());
		param.put("port" , skd.getPort());
		// The call sequence is sent as text, so an indicator of 3 is bound as "3".
		param.put("call" , String.valueOf(skd.getIndicator()));

		// The check statement returns an OasisCode whose code holds a count as text: "0" gives
		// false and "2" gives true. It must return a row with a numeric code, otherwise the call
		// fails with NullPointerException or NumberFormatException.
		OasisCode code = (OasisCode) getSqlMapClientTemplate().queryForObject("getVslSked_chk", param);

		if (Integer.parseInt(code.getCode()) > 0)
			return true;
		else
			return false;
	}
	
    /**
     * 선사스게쥴이 ALPS에 존재하는지를 확인한다. 
     * 
     * @param	skd			스케쥴 정보
     * @throws	DataAccessException	
     */
	public boolean getAlpsSkedChk(VslSchedule skd) throws DataAccessException {

		// Same count-in-code check as getVslSkedChk, but the VslSchedule bean itself is the
		// parameter of getVslSked_chk_alps.
		OasisCode code = (OasisCode) getSqlMapClientTemplate().queryForObject("getVslSked_chk_alps", skd);

		if (Integer.parseInt(code.getCode()) > 0)
			return true;
		else
			return false;
	}

	/**
     * Shipper가 Release한 정보를 가져온다. 
     * 
     * @param	vsl			선박 Code
     * @param	voy			선박 항차
     * @param	dir			선박 방향
     * @return				PODBSARelease 정보 
     * @throws	DataAccessException	
     */
	public List getBsaRelease(String vsl, String voy, String dir) throws DataAccessException {
		
		Map param = new HashMap();
		
		// The map keys vslCode, voyNo and direction match the VslSchedule property names. Because
		// of that, getBsaRelease2 can pass a VslSchedule to the same "getBsaRelease" statement and
		// bind the same values.
		param.put("vslCode"		, vsl);
		param.put("voyNo"		, voy);
		param.put("direction"	, dir);
		
		return getSqlMapClientTemplate().queryForList("getBsaRelease", param);
	}
	
    /**
     * Shipper가 Release한 정보를 가져온다. 
     * @param	sked			
     * @return					PODBSARelease 정보 
     * @throws	DataAccessException	
     */
	public List getBsaRelease(VslSchedule sked) throws DataAccessException {
		
		return getSqlMapClientTemplate().queryForList("getBsaRelease_sked", sked);
	}
	
    /**
     * Shipper가 Release한 정보를 가져온다. 
     * @param	sked			
     * @return					PODBSARelease 정보 
     * @throws	DataAccessException	
     */
	public List getBsaRelease2(VslSchedule sked) throws DataAccessException {
		
		// Runs the "getBsaRelease" statement with the whole schedule bean, unlike
		// getBsaRelease(VslSchedule), which runs getBsaRelease_sked.
		return getSqlMapClientTemplate().queryForList("getBsaRelease", sked);
	}
	
    /**
     * Shipper가 Release한 정보를 가져온다. 
     * 
     * @param	sked		선박 스케쥴 정보
     * @return 			선박 항차 방향별 PODBSAReleaseTo TOTAL 정보
     * @throws	DataAccessException	
     */
	public List getBsaReleaseTo(VslSchedule sked) throws DataAccessException {
		
		return getSqlMapClientTemplate().queryForList("getBsaRelease_to", sked);
	}
	
	/**
     * Vessel Sharing이 있는경우, 스왑 Release한 정보를 가져온다. 
     * 
     * @param	vsl			선박 Code
     * @param	voy			선박 항차
     * @param	dir			선박 방향
     * @return				PODBSARelease 정보 
     * @throws	DataAccessException	
     */
	public List getBsaSwap(String vsl, String voy, String dir) throws DataAccessException {
		
		Map param = new HashMap();
		
		// Uses the same vslCode, voyNo and direction keys as getBsaRelease, so getBsaSwap2 can
		// pass a VslSchedule to the same "getBsaSwap" statement.
		param.put("vslCode"		, vsl);
		param.put("voyNo"		, voy);
		param.put("direction"	, dir);
		
		return getSqlMapClientTemplate().queryForList("getBsaSwap", param);
	}
	
	/**
     * Vessel Sharing이 있는경우, 스왑 Release한 정보를 가져온다. 
     * @param	sked			
     * @return					BSASwap 정보 
     * @throws	DataAccessException	
     */
	public List getBsaSwap(VslSchedule sked) throws DataAccessException {
		
		return getSqlMapClientTemplate().queryForList("getBsaSwap_sked", sked);
	}
	
	/**
     * Vessel Sharing이 있는경우, 스왑 Release한 정보를 가져온다. 
     * @param	sked			
     * @return					BSASwap 정보 
     * @throws	DataAccessException	
     */
	public List getBsaSwap2(VslSchedule sked) throws DataAccessException {
		
		// Runs the "getBsaSwap" statement with the schedule bean, while getBsaSwap(VslSchedule)
		// runs getBsaSwap_sked.
		return getSqlMapClientTemplate().queryForList("getBsaSwap", sked);
	}
	
	/**
     * Vessel Sharing이 있는경우, 스왑 Release한 TO 정보를 가져온다. 
     * 
     * @param	sked		선박 스케쥴 정보
     * @return				PODBSASwapTo TOTAL 정보 
     * @throws	DataAccessException	
     */
	public List getBsaSwapTo(VslSchedule sked) throws DataAccessException {
		
		return getSqlMapClientTemplate().queryForList("getBsaSwap_to", sked);
	}
	
	
	/**
	 * 자료의 범위가 큰 General Code List를 읽어 들인다.
	 * @return List 정보
	 * @throws DataAccessException
	 */
	public List getGeneralCode(String category) throws DataAccessException {
		// Runs getGeneralCode_category, a separate statement from the one used by
		// getGeneral(String).
		return getSqlMapClientTemplate().queryForList("getGeneralCode_category", category);
	}
	
	/**
	 * 자료의 범위가 큰 General Code List를 읽어 들인다.
	 * @return List 정보
	 * @throws DataAccessException
	 */
	public List getGeneralCode() throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getGeneralCode", null);
	}
	
	/**
     * OPERATOR의 CONSORTUIM CODE를 가져온다. 
     * 
     * @return List
     * @throws	DataAccessException	
     */    		
	public List getConsortium() throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getConsortium", null);
	}

    /**
     * OPERATOR의 CONSORTUIM CODE를 가져온다. 
     * 
     * @return List
     * @throws	DataAccessException	
     */    		
	public List getConsortium(String code) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getConsortium_c", code);
	}
	/**
	 * 변경된 Consortium 정보를 DB 반영한다. 
	 * 
	 * @param	codes				변경된 Consortium 정보 
	 * @throws	DataAccessException	
	 */
	public void setConsortium(Hashtable codes) throws DataAccessException {

		ArrayList al = new ArrayList();
		Operator code = new Operator();

		Iterator keys = codes.keySet().iterator();

		while (keys.hasNext()) {
			// Each key of the Hashtable is a consortium code, and its ArrayList holds the Operator
			// rows belonging to it. Only the key and each operator's code are sent.
			String key = (String) keys.next();
			al = (ArrayList) codes.get(key);

			for (int i = 0; i < al.size(); i++) {
				code = (Operator) al.get(i);

				Map param = new HashMap();

				param.put("consort", key);
				param.put("opr_cd", code.getCode());

				if (code.getAdjust().equals("N"))
					getSqlMapClientTemplate().insert("setConsortium.Insert",param);
				else if (code.getAdjust().equals("U"))
					getSqlMapClientTemplate().insert("setConsortium.Update",param);
				else if (code.getAdjust().equals("D"))
					getSqlMapClientTemplate().insert("setConsortium.Delete",param);

				if (code.getAdjust() != "A")
					code.setAdjust("A");
			}
		}
	}
	
	/**
	 * Writes general codes grouped by category. Each Hashtable key is a category, and its
	 * ArrayList holds GeneralCode rows. Category, code, description and remark go to the
	 * setGeneral.* statement chosen by the row's adjust flag, and the row is then marked "A".
	 */
	public void setGeneral(Hashtable codes) throws DataAccessException {

		ArrayList al = new ArrayList();
		GeneralCode code = new GeneralCode();

		Iterator keys = codes.keySet().iterator();

		while (keys.hasNext()) {
			String key = (String) keys.next();
			al = (ArrayList) codes.get(key);

			for (int i = 0; i < al.size(); i++) {
				code = (GeneralCode) al.get(i);

				Map param = new HashMap();

				param.put("category", key);
				param.put("code"	, code.getCode());
				param.put("descript", code.getDiscript());
				param.put("remark"	, code.getRemark());
				
				if (code.getAdjust().equals("N"))
					getSqlMapClientTemplate().insert("setGeneral.Insert",param);
				else if (code.getAdjust().equals("U"))
					getSqlMapClientTemplate().insert("setGeneral.Update",param);
				else if (code.getAdjust().equals("D"))
					getSqlMapClientTemplate().insert("setGeneral.Delete",param);

				if (code.getAdjust() != "A")
					code.setAdjust("A");
			}
		}
	}

	/**
     * 항차별 오퍼레이터의 쿼터가 설정된 내용을 가져온다. 
     * 
     * @param	lane		적용서비스
     * @param	vsl			적용 선박 Code
     * @param	dir			적용 항차 방향
     * @return				Operator 쿼터 설정정보 
     * @throws	DataAccessException	
     */
	public List getBsaAllocation(String lane, String vsl, String dir) throws DataAccessException {
		
		// The ratio format keeps at most one decimal place and drops a trailing zero.
		DecimalFormat df = new DecimalFormat("#.#");
		
		Map param = new HashMap();
		
		param.put("lane"		, lane);
		param.put("vsl"			, vsl);
		param.put("dir"			, dir);
		
		// The statement result is cast to ArrayList and its BsaAllocation rows are changed in
		// place before being returned.
		ArrayList bsas = (ArrayList) getSqlMapClientTemplate().queryForList("getBsaAllocation", param);
		
		for (int i = 0; i < bsas.size(); i++) {
			BsaAllocation bsa = (BsaAllocation) bsas.get(i);
			
			// A row gets a ratio only when both totals are present and the quantity is above zero;
			// other rows keep whatever teuPerWgt the statement loaded. A non-numeric total throws
			// NumberFormatException.
			if (!StringUtils.isEmpty(bsa.getQtyTotal()) && !StringUtils.isEmpty(bsa.getWeightTotal())) {
				if (Float.parseFloat(bsa.getQtyTotal()) > 0) {
					// Weight divided by quantity, formatted: weight "250" and quantity "20" give
					// "12.5", weight "100" and quantity "3" give "33.3", and weight "40" and
					// quantity "4" give "10".
					bsa.setTeuPerWgt(df.format(Float.parseFloat(bsa.getWeightTotal()) / Float.parseFloat(bsa.getQtyTotal())));
				}
			}
		}
		return bsas;
	}
	
    /**
     * 항차별 오퍼레이터의 쿼터가 설정된 내용을 가져온다. 
     * 
     * @param	sked		적용서비스 및 선박정보
     * @return				Operator 쿼터 설정정보 
     * @throws	DataAccessException	
     */
	public List getBsaAllocation(VslSchedule sked) throws DataAccessException {
		
		return getSqlMapClientTemplate().queryForList("getBsaAllocation_sked", sked);
	}
	
    /**
     * 입력된 Operator 쿼터정보를 DB반영한다.
     * 
     * @param	codes			Quota 정보
     * @param	user			사용자정보
     * @throws	DataAccessException	
     */
	public void setBsaAllocation(ArrayList codes, String user) throws DataAccessException {

		BsaAllocation code = new BsaAllocation();

		for (int i = 0; i < codes.size(); i++) {
			code = (BsaAllocation) codes.get(i);
			
			Map param = new HashMap();
			
			
			param.put("lane"		, code.getLane());
			param.put("vsl"			, code.getVessel());
			param.put("dir"			, code.getDirection());
			param.put("oper"		, code.getOperator());
			param.put("qty"			, code.getQtyTotal());
			param.put("weight"		, code.getWeightTotal());
			param.put("qtyHc"		, code.getQtyHc());
			param.put("rateHc"		, code.getRateHc());
			param.put("qty45"		, code.getQty45());
			param.put("rateOver"	, code.getRateOver45());
			param.put("rateUnder"	, code.getRateUnder45());
			param.put("totalRate"	, code.getTotalRate());
			param.put("user"		, user);
			// The timestamp is taken while each row's map is built, so rows saved in one call can
			// carry slightly different times.
			param.put("date"		, new Date());
			
			if (code.getAdjust().equals("N")) {
				// An "N" row that getBsaAllocation_oper already finds is written through the
				// Update id instead of inserted. A repeated new entry therefore overwrites rather
				// than duplicates, and what counts as the same row is decided by that statement.
				List list = getSqlMapClientTemplate().queryForList("getBsaAllocation_oper", param);
				if (list.size() > 0 )
					getSqlMapClientTemplate().insert("setBsaAllocation.Update", param);
				else
					getSqlMapClientTemplate().insert("setBsaAllocation.Insert", param);
			}
			else if (code.getAdjust().equals("U")) {
				getSqlMapClientTemplate().insert("setBsaAllocation.Update", param);
			}
			else if (code.getAdjust().equals("D")) {
				getSqlMapClientTemplate().insert("setBsaAllocation.Delete", param);
			}
			
			if (code.getAdjust() != "A")
				code.setAdjust("A");
		}
	}
	
    /**
     * 입력된 Operator 쿼터정보를 DB반영한다.
     * 
     * @param	bsa			Quota 정보
     * @param	user		사용자정보
     * @throws	DataAccessException	
     */
	public void setBsaAllocation(BsaAllocation bsa, String user) throws DataAccessException {

		// Single-row form of the list writer above, with the same map keys, the same
		// check-then-update for "N" and the same final "A" mark.
		Map param = new HashMap();
		
		param.put("lane"		, bsa.getLane());
		param.put("vsl"			, bsa.getVessel());
		param.put("dir"			, bsa.getDirection());
		param.put("oper"		, bsa.getOperator());
		param.put("qty"			, bsa.getQtyTotal());
		param.put("weight"		, bsa.getWeightTotal());
		param.put("qtyHc"		, bsa.getQtyHc());
		param.put("rateHc"		, bsa.getRateHc());
		param.put("qty45"		, bsa.getQty45());
		param.put("rateOver"	, bsa.getRateOver45());
		param.put("rateUnder"	, bsa.getRateUnder45());
		param.put("totalRate"	, bsa.getTotalRate());
		param.put("user"		, user);
		param.put("date"		, new Date());

		if (bsa.getAdjust().equals("N")) {
			List list = getSqlMapClientTemplate().queryForList("getBsaAllocation_oper", param);
			if (list.size() > 0 )
				getSqlMapClientTemplate().insert("setBsaAllocation.Update", param);
			else
				getSqlMapClientTemplate().insert("setBsaAllocation.Insert", param);
		} 
		else if (bsa.getAdjust().equals("U")) {
			getSqlMapClientTemplate().insert("setBsaAllocation.Update", param);
		}
		else if (bsa.getAdjust().equals("D")) {
			getSqlMapClientTemplate().insert("setBsaAllocation.Delete", param);
		}
		
		if (bsa.getAdjust() != "A")
			bsa.setAdjust("A");
	}
	
    /**
     * Shipper가 Release한 정보를 저장한다. 
     * 
     * @param	code			BSA Slot Release
     * @throws	DataAccessException	
     */
	public void setBsaRelease(BsaRelease code) throws DataAccessException {

		// The BsaRelease bean is the parameter of each id, and its adjust flag is not reset, so
		// saving the same object again repeats the statement.
		if (code.getAdjust().equals("N"))
			getSqlMapClientTemplate().insert("setBsaRelease.Insert", code);
		else if (code.getAdjust().equals("U"))
			getSqlMapClientTemplate().insert("setBsaRelease.Update", code);
		else if (code.getAdjust().equals("D"))
			getSqlMapClientTemplate().insert("setBsaRelease.Delete", code);

	}
	
    /**
     * Vessel Sharing이 있는경우, 스왑 Release한 정보를 저장한다. 
     * 
     * @param	codes			SWAP 정보 
     * @throws	DataAccessException	
     */
	public void setBsaSwap(ArrayList codes) throws DataAccessException {
		BsaSwap code = new BsaSwap();
		for (int i = 0; i < codes.size(); i++) {
			code = (BsaSwap) codes.get(i);
			
			// The list form binds a map with keys such as vsl, voy and operTo, while the
			// single-row overload hands the BsaSwap bean itself to the same setBsaSwap.* ids.
			Map param = new HashMap();
			
			
			param.put("lane"		, code.getLane());
			param.put("vsl"			, code.getVessel());
			param.put("voy"			, code.getVoyage());
			param.put("dir"			, code.getDirection());
			param.put("oper"		, code.getOperator());
			param.put("seq"			, code.getSeq());
			param.put("operTo"		, code.getOperTo());
			param.put("voyTo"		, code.getVoyTo());
			param.put("dirTo"		, code.getDirTo());
			param.put("qty"			, code.getSlot());
			param.put("weight"		, code.getWeight());
			param.put("vslTo"		, code.getVslTo());
			
			if (code.getAdjust().equals("N"))
				getSqlMapClientTemplate().insert("setBsaSwap.Insert", param);
			else if (code.getAdjust().equals("U"))
				getSqlMapClientTemplate().insert("setBsaSwap.Update", param);
			else if (code.getAdjust().equals("D"))
				getSqlMapClientTemplate().insert("setBsaSwap.Delete", param);
			
			if (code.getAdjust() != "A")
				code.setAdjust("A");
		}
	}
	
    /**
     * Vessel Sharing이 있는경우, 스왑 Release한 정보를 저장한다. 
     * 
     * @param	code			SWAP 정보 
     * @throws	DataAccessException	
     */
	public void setBsaSwap(BsaSwap code) throws DataAccessException {

		// The adjust flag is not reset here, unlike in the list overload.
		if (code.getAdjust().equals("N"))
			getSqlMapClientTemplate().insert("setBsaSwap.Insert", code);
		else if (code.getAdjust().equals("U"))
			getSqlMapClientTemplate().insert("setBsaSwap.Update", code);
		else if (code.getAdjust().equals("D"))
			getSqlMapClientTemplate().insert("setBsaSwap.Delete", code);

	}

    
    /**
	 * 선박코드의 정보를 가져온다.
	 * 
	 * @param	vsl			선박코드 
	 * @return				선박의 정보 
	 * @throws DataAccessException
	 */
	public VesselCode getVessel(String vsl) throws DataAccessException {
		// queryForObject returns null when no vessel matches, so callers must handle a null
		// VesselCode.
		return (VesselCode) getSqlMapClientTemplate().queryForObject("getVesselInfo", vsl);
    }
    
    /**
	 * 변경된 선박 상세정보를 DB 반영한다. 
	 * 
	 * @param 	vslInfo		선박 상세정보 
	 * @throws			DataAccessException
	 */
	public void setVessel(VesselCode vslInfo) throws DataAccessException {
		getSqlMapClientTemplate().insert("setVessel.Update", vslInfo);
    }

	/**
	 * 해당 항구의 Terminal Information 을 가져온다. 
	 * 
	 * @param	port		적용 Port 
	 * @return				해당Port의 Terminal Information
	 * @throws	DataAccessException	
	 */
	public List getPortTml(String port) throws DataAccessException {
		
		// The port is wrapped in a map under "port" rather than passed bare, so getPortTml reads
		// it by that name.
		Map param = new HashMap();
		param.put("port", port);
		
		return getSqlMapClientTemplate().queryForList("getPortTml", param);
	}

	/**
	 * 해당 항구의 Tml별 Dangerous Goods Information 을 가져온다. 
	 * 
	 * @param	port		적용 Port 
	 * @param	tml			적용 tml
	 * @return				해당Port의 tml별 Dangerous Information
	 * @throws	DataAccessException	
	 */
	public List getPortTmlDg(String port, String tml) throws DataAccessException {
		
		Map param = new HashMap();
		param.put("port", port);
		param.put("tml", tml);
		
		return getSqlMapClientTemplate().queryForList("getPortTmlDg", param);
	}

	/**
	 * Terminal Information 을 DB 반영한다. 
	 * 
	 * @param	tml					Terminal Information
	 * @throws	DataAccessException	
	 */
	public void setTml(PortTml tml) throws DataAccessException {
		
		if (tml.getAdjust().equals("N"))
			getSqlMapClientTemplate().insert("setTml.Insert", tml);

		else if (tml.getAdjust().equals("U"))
			getSqlMapClientTemplate().insert("setTml.Update", tml);

		else if (tml.getAdjust().equals("D"))
			getSqlMapClientTemplate().insert("setTml.Delete", tml);
	}
	
	/**
	 * Terminal Information 을 DB 반영한다. 
	 * 
	 * @param	tml					Terminal Information
	 */
	public void setTmlPort(PortTml tml) {
		
		// Replaces a terminal record. If setTml.Select finds rows for the bean, setTml.Delete
		// removes them first. setTml.Insert2 then adds the bean only when its code is non-empty
		// per StringUtils.isEmpty, so an empty code leaves just the deletion. The adjust flag
		// plays no part here.
		List list = getSqlMapClientTemplate().queryForList("setTml.Select", tml);
	
		if (list.size() > 0 )
			getSqlMapClientTemplate().insert("setTml.Delete", tml);
		
		if (tml != null) {
			if (!StringUtils.isEmpty(tml.getCode()))
				getSqlMapClientTemplate().insert("setTml.Insert2", tml);
		}
		
	}

	/**
	 * Terminal Dangerous Goods Information 을 DB 반영한다. 
	 * 
	 * @param	tmlDg				Terminal Information
	 * @throws	DataAccessException	
	 */
	public void setTmlDg(PortTmlDg tmlDg) throws DataAccessException {
		
		if (tmlDg.getAdjust().equals("N"))
			getSqlMapClientTemplate().insert("setTmlDg.Insert", tmlDg);

		else if (tmlDg.getAdjust().equals("U"))
			getSqlMapClientTemplate().insert("setTmlDg.Update", tmlDg);

		else if (tmlDg.getAdjust().equals("D"))
			getSqlMapClientTemplate().insert("setTmlDg.Delete", tmlDg);
	}

	/**
	 * 변경된 Port 정보를 DB 반영한다. 
	 * 
	 * @param	code				변경된 Port Code 정보 
	 * @throws	DataAccessException	
	 */
	public List setPort(Port code) throws DataAccessException {

		// Returns null after an insert, an update, a successful delete or an unknown flag; it
		// returns a list only when a delete is refused.
		if (code.getAdjust().equals("N"))
			getSqlMapClientTemplate().insert("setPorts.Insert", code);

		else if (code.getAdjust().equals("U"))
			getSqlMapClientTemplate().update("setPorts.Update", code);

		else if (code.getAdjust().equals("D")) {
			
			// Before deleting, setPorts.Delete.count collects rows that still refer to the port.
			// If any come back, the delete is skipped and those rows are returned so the caller
			// can report them.
			List list = getSqlMapClientTemplate().queryForList("setPorts.Delete.count", code);
			
			if (list.size() > 0)
				return list;
			
			getSqlMapClientTemplate().delete("setPorts.Delete", code);
		}
		
		return null;
	}

	/**
	 * 변경된 Lane 정보를 DB 반영한다. 
	 * 
	 * @param	code				변경된 Lane 정보 
	 * @throws	DataAccessException	
	 */
	public void setLane(Lane code) throws DataAccessException {

		// Single-row forms of setLanes, setVsls, setDelvs and setOpers use the same ids but leave
		// the adjust flag unchanged.
		if (code.getAdjust().equals("N"))
			getSqlMapClientTemplate().insert("setLanes.Insert", code);

		else if (code.getAdjust().equals("U"))
			getSqlMapClientTemplate().update("setLanes.Update", code);

		else if (code.getAdjust().equals("D"))
			getSqlMapClientTemplate().delete("setLanes.Delete", code);
	}

	/**
	 * 변경된 Vessel 정보를 DB 반영한다. 
	 * 
	 * @param	code				변경된 Vessel 정보 
	 * @throws	DataAccessException	
	 */
	public void setVsl(VSL code) throws DataAccessException {

		if (code.getAdjust().equals("N"))
			getSqlMapClientTemplate().insert("setVsls.Insert", code);

		else if (code.getAdjust().equals("U"))
			getSqlMapClientTemplate().update("setVsls.Update", code);

		else if (code.getAdjust().equals("D"))
			getSqlMapClientTemplate().delete("setVsls.Delete", code);
	}

	/**
	 * 변경된 Vessel 정보를 DB 반영한다. 
	 * 
	 * @param	code				변경된 Vessel 정보 
	 * @throws	DataAccessException	
	 */
	public void setDelv(OasisCode code) throws DataAccessException {

		if (code.getAdjust().equals("N"))
			getSqlMapClientTemplate().insert("setDelvs.Insert", code);

		else if (code.getAdjust().equals("U"))
			getSqlMapClientTemplate().update("setDelvs.Update", code);

		else if (code.getAdjust().equals("D"))
			getSqlMapClientTemplate().delete("setDelvs.Delete", code);
	}

	/**
	 * 변경된 Operator 정보를 DB 반영한다. 
	 * 
	 * @param	code				변경된 Operator 정보 
	 * @throws	DataAccessException	
	 */
	public void setOper(Operator code) throws DataAccessException {

		if (code.getAdjust().equals("N"))
			getSqlMapClientTemplate().insert("setOpers.Insert", code);

		else if (code.getAdjust().equals("U"))
			getSqlMapClientTemplate().update("setOpers.Update", code);

		else if (code.getAdjust().equals("D"))
			getSqlMapClientTemplate().delete("setOpers.Delete", code);
	}
	
	/**
	 * Weight Group 정보를 DB 반영한다. 
	 * 
	 * @param	code			Weight Group 정보
	 * @throws	DataAccessException	
	 */
	public void setWgtGroup(WgtGroup code) throws DataAccessException {
		// Same fourteen band fields and Insert/Update-through-delete() dispatch as the list
		// setWgtGroup. Rows with other flags send nothing, and the flag is not reset.
		Map param = new HashMap();

		param.put("lane_cd", code.getLane());
		param.put("f20X", code.f20X);
		param.put("f20H", code.f20H);
		param.put("f20M", code.f20M);
		param.put("f20L", code.f20L);
		param.put("f20E", code.f20E);
		param.put("e20", code.e20);
		param.put("e20Group", code.e20Group);
		param.put("f40X", code.f40X);
		param.put("f40H", code.f40H);
		param.put("f40M", code.f40M);
		param.put("f40L", code.f40L);
		param.put("f40E", code.f40E);
		param.put("e40", code.e40);
		param.put("e40Group", code.e40Group);

		if (code.getAdjust().equals("N"))
			getSqlMapClientTemplate().delete("setWgtGroup.Insert", param);

		else if (code.getAdjust().equals("U")) {

			getSqlMapClientTemplate().delete("setWgtGroup.Update", param);
		}
	}
	
	/**
	 * Sets the display sequence of two favourite codes in one lane and category by running
	 * setFavorCode.Update.sequence twice: first fport gets fseq, then aport gets aseq. The two
	 * updates are separate statements, so a failure on the second leaves the first applied unless
	 * a surrounding transaction rolls it back.
	 */
	public void setFavorPortSeq(String category, String lane,
			String fport, String fseq,
			String aport, String aseq) {
		
		Map param = new HashMap();
		
		param.put("lane_cd"		, lane);
		param.put("category"	, category);
		param.put("code"		, fport);
		param.put("sequence"	, fseq);
		
		getSqlMapClientTemplate().update("setFavorCode.Update.sequence", param);

		// Reuses the same map; overwriting code and sequence leaves lane and category as set for
		// the first update.
		param.put("code"		, aport);
		param.put("sequence"	, aseq);
		
		getSqlMapClientTemplate().update("setFavorCode.Update.sequence", param);
	}
	

	/**
	 * Favorite 정보를 가져온다. 
	 * 
	 * @return	Favorite 정보
	 */
	public List getFavorite() {
		return getSqlMapClientTemplate().queryForList("getFavorite", null);
	}

	/**
     * 평균 Weight의 정보를 가져온다.     
     * @return	평균 Weight 정보 
     * @throws	DataAccessException	
     */    		
	public List getAvgWeightList() throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getAvgWgts_all", null);
	}

	/**
     * 변경된 EDI Code Mapping 정보를 DB 반영한다.      
     *      
     * @param	category		업무 구분
     * @param	code 			Edi Code 정보     
     */    		
	public void setEdiCvt(String category, EdiCode code) {

		// Binds the UN code under "uncode" next to partner and private code; unknown flags send
		// nothing, and the flag is not reset.
		Map param = new HashMap();
		param.put("category"	, category);
		param.put("partner"		, code.getPartner());
		param.put("privcode"	, code.getPriv_code());
		param.put("uncode"		, code.getUn_code());
		
		if (code.getAdjust().equals("N")) {
			getSqlMapClientTemplate().insert("setEdiCvt.Insert", param);
		} else if (code.getAdjust().equals("U")) {
			getSqlMapClientTemplate().update("setEdiCvt.Update", param);
		} else if (code.getAdjust().equals("D")) {
			getSqlMapClientTemplate().delete("setEdiCvt.Delete", param);
		}
	}

	/**
     * 선사스케쥴 정보를 삭제한다.  
     * 
     * @param	sked		선사스케쥴 정보
     * @throws	DataAccessException	
     */
	public void deleteVslSked(VslSchedule sked) throws DataAccessException {
		
		// The whole VslSchedule is the parameter, so the delete SQL picks the identifying
		// properties it needs from the bean.
		getSqlMapClientTemplate().delete("setVslSked.Delete", sked);
	}

	/**
     * Lane의 선박 코드를 조회한다. 
     * @return	Lane의 선박 코드
     * @throws	DataAccessException	
     */    		
	public List getVsl(String lane) throws DataAccessException {

		Map param = new HashMap();
		param.put("lane" , lane);

		return getSqlMapClientTemplate().queryForList("getVsl_lane", param);
	}

	/**
     * Lane의 선박별 BSA 공유 정보를 DB 반영한다. 
     * 
     * @param	lane			적용 Lane
     * @param	vsl				기준 선박 Code
     * @param	dir				방향
     * @param	list			대상 선박 Code 목록
     * @param	user			사용자정보
     * @throws	DataAccessException	
     */
	public void setVslBsa(String lane, String vsl, String dir, List list, String user) throws DataAccessException {
		
		// Only entries flagged "Y" are written, and all others are ignored. For each, the
		// vsl1/vsl2/dir pair is deleted and then inserted again with the current user and time.
		// Deleting first lets the insert act as a replace without duplicating the pair.
		for (int i = 0; i < list.size(); i++) {
			
			OasisCode code = (OasisCode) list.get(i);

			Map param = new HashMap();

			param.put("lane"	, lane);
			param.put("vsl1"	, vsl);
			param.put("vsl2"	, code.getCode());
			param.put("dir"		, dir);
			param.put("user"	, user);
			param.put("tm"		, new Date());

			if (code.getAdjust().equals("Y")) {
				getSqlMapClientTemplate().delete("setVslBsa.Delete", param);
				getSqlMapClientTemplate().insert("setVslBsa.Insert", param);
			}
		}
	}
	
	/**
	 * Vessel Code를 받아 현재 버전의 서비스를 가져온다
	 * @param sked VesselSchedule 정보
	 * @return 서비스 정보가 담긴 VesselSchedule
	 * @throws DataAccessException
	 */
	public VslSchedule getLane(VslSchedule sked) throws DataAccessException {
		return (VslSchedule) getSqlMapClientTemplate().queryForObject("getLane_sked", sked);
	}

	/**
     * User의 서비스를 가져온다. 
     * 
     * @throws	DataAccessException	
     */
	public List getUserLane(String userId) throws DataAccessException {
		
		// Returns a fresh, possibly empty list; an unknown user or an empty addr2 gives an empty
		// list rather than null.
		List list = new ArrayList();
		
		User user = (User) getSqlMapClientTemplate().queryForObject("code_findUserById", userId);
		
		if (user != null) {
			
			if (!StringUtils.isEmpty(user.getAddr2())) {
	    		
				// addr2 holds the user's lanes as comma-separated text: "A,B" yields ["A", "B"].
				// Blanks around commas are kept, so "A, B" yields "A" and " B".
				String[] str = user.getAddr2().split(",");
	    	
	    		for (int i = 0; i < str.length; i++) {
	    			list.add(str[i]);
	    		}
			}
		}
		return list;
    }
    
 
	/**
     * User의 서비스를 수정한다.
     * @param 	userId			user id
     * @param 	addr2			user addr2 
     * @throws	DataAccessException	
     */    		
	public void setUserLane(String userId, String addr2) throws DataAccessException {

		// Stores the comma-separated lane text that getUserLane later splits back into a list.
		Map param = new HashMap();
		
		param.put("userId", userId);
		param.put("addr2", addr2);
 
		getSqlMapClientTemplate().update("setUserAddr2.Update", param);
    }
    
	/**
     * User의 Finalplan 조회한다.
     * @param 	userId			사용자 ID
     * @param 	day				이후 일자   
     * @param 	bFinal			최종/임시 구분   
     * @param 	region			지역
     * @return					선사 Schedule 정보 
     * @throws	DataAccessException	
     */    		
	public List getMySchedulePlan(String userId, String day, boolean bFinal, String region) throws DataAccessException {
		
		Map param = new HashMap();
		
		param.put("userId", userId);
		param.put("day"   , day);
		param.put("region", region);
		
		// The user's lane list is read first; with no row for the user, the same empty list is
		// returned and no plan query runs.
		List list = getSqlMapClientTemplate().queryForList("getUserAddr_userid", param);
		
		if (list.size() == 0) 
			return list;
		
		// Only the first row's code is used. Quotes in it are doubled, and each comma becomes a
		// quote-comma-quote, so "K1,K2" becomes "K1','K2" for the plan statements.
		param.put("lanes" , ((OasisCode) list.get(0)).getCode().replace("'", "''").replaceAll(",", "','"));

		// The bFinal flag chooses getMySchedulePlan_final or getMySchedulePlan_li; both receive
		// the same map with userId, day, region and lanes.
		if (bFinal)
			return getSqlMapClientTemplate().queryForList("getMySchedulePlan_final", param);
		else
			return getSqlMapClientTemplate().queryForList("getMySchedulePlan_li", param);
	}

    
	/**
     * 해당 TankScheale을 가져온다
     * 
     * @param	schedule	적용서비스 및 선박정보
     * @return				TankSchedule 정보 
     * @throws	DataAccessException	
     */
	public List getTankScheule(VslSchedule schedule) throws DataAccessException {
		
		// The schedule bean is the sole parameter of the getTankScheule statement.
		return getSqlMapClientTemplate().queryForList("getTankScheule", schedule);
	}
    
	/**
     * Lane Copy작업을 수행한다.
     * 
     * @param	fmLane		FROM Lane
     * @param	toLane		TO Lane
     * @param	condition	조건
     * @throws	DataAccessException	
     */
	public void setCopyLane(String fmLane, String toLane, String condition) throws DataAccessException {
		
		Map param = new HashMap();
		
		param.put("fmLane", fmLane);
		param.put("toLane", toLane);
		param.put("condition", condition);
		
		// The target lane's data is deleted before the copy is inserted, so repeating the copy
		// replaces rather than duplicates. Reversing the two calls would let the delete remove
		// what was just copied.
		getSqlMapClientTemplate().delete("setCopyLane.delete", param);
		
		getSqlMapClientTemplate().insert("setCopyLane.insert", param);
	}
	
	/**
	 * 해당 Lane 의 Weight Group 정보를 삭제한다. 
	 * 
	 * @param	lane				적용 Lane  
	 * @throws	DataAccessException	
	 */
	public void deleteAvgWeight(String lane) throws DataAccessException {		
		// Deletes through setWgtGroup.Delete with the bare lane code as parameter.
		getSqlMapClientTemplate().delete("setWgtGroup.Delete"	, lane);
    }

	/**
	 * From here on, most methods pass their HashMap or value unchanged to the mapped statement of
	 * the same name, so the keys a caller puts in the map are exactly what the SQL sees.
	 */
	public List selectSystemClassCodeList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectSystemClassCodeList", map);
	}

	public List selectContainerTypeSizeDetail(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectContainerTypeSizeDetail", map);
	}

	public List getCntrListR9() throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getCntrListR9", null);
	}

	public List selectWeightGroupList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectWeightGroupList", map);
	}

	public List selectPortCodeList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectPortCodeList", map);
	}

	public List selectOperatorCodeList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectOperatorCodeList", map);
	}

	public List getSztpIsoCodeList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("getSztpIsoCodeList", map);
	}

	public String selectISOPortCode(HashMap map) throws DataAccessException {
		return (String) getSqlMapClientTemplate().queryForObject("selectISOPortCode", map);
	}

	public List selectISOTypeSizeDetail(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectISOTypeSizeDetail", map);
	}

	public List selectCommonSystemCodeList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectCommonSystemCodeList", map);
	}

	public List classCodeList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("classCodeList", map);
	}

	public int selectSystemClassCodeYnCheck(HashMap map) throws DataAccessException {
		// The statement must return one integer. No row gives null, and unboxing it to int throws
		// NullPointerException.
		return (Integer) getSqlMapClientTemplate().queryForObject("selectSystemClassCodeYnCheck", map);
	}

	public void insertSystemClassCode(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertSystemClassCode", map);
	}

	public void updateSystemClassCode(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updateSystemClassCode", map);
	}

	public void deleteSystemClassCode(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("deleteSystemClassCode", map);
	}

	public List selectSystemCodeList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectSystemCodeList", map);
	}

	public int selectSystemCodeYnCheck(HashMap map) throws DataAccessException {
		// Same single-integer contract as selectSystemClassCodeYnCheck.
		return (Integer) getSqlMapClientTemplate().queryForObject("selectSystemCodeYnCheck", map);
	}

	public void insertSystemCode(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertSystemCode", map);
	}

	public void updateSystemCode(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updateSystemCode", map);
	}

	public void deleteSystemCode(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("deleteSystemCode", map);
	}

	public String selectSystemOperator() throws DataAccessException {
		// Passes null as parameter and returns null when the statement finds no row.
		return (String) getSqlMapClientTemplate().queryForObject("selectSystemOperator", null);
	}

	public List containerTypeSizeHeaderList() throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("containerTypeSizeHeaderList", null);
	}

	public List selectContainerTypeSizeList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectContainerTypeSizeList", map);
	}

	public List selectISOTypeSizeList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectISOTypeSizeList", map);
	}

	public int checkISOTypeSize(HashMap map) throws DataAccessException {
		// Same single-integer contract as the other check methods; null from the statement fails
		// on unboxing.
		return (Integer) getSqlMapClientTemplate().queryForObject("checkISOTypeSize", map);
	}

	public void insertISOTypeSize(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertISOTypeSize", map);
	}

	public void updateISOTypeSize(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updateISOTypeSize", map);
	}

	public List selectIsoCodeList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectIsoCodeList", map);
	}

	public String getSztpIsoCode(HashMap map) throws DataAccessException {
		return (String) getSqlMapClientTemplate().queryForObject("getSztpIsoCode", map);
	}

	public void setISOTypeSize(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("setISOTypeSize", map);
	}

	public List selectLaneCodeList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectLaneCodeList", map);
	}

	public int checkLaneCode(HashMap map) throws DataAccessException {
		// Takes a map of criteria, while checkExistLaneCount below takes the lane value alone as
		// its parameter.
		return (Integer) getSqlMapClientTemplate().queryForObject("checkLaneCode", map);
	}

	public int checkExistLaneCount(String value) throws DataAccessException {
		return (Integer) getSqlMapClientTemplate().queryForObject("checkExistLaneCount", value);
	}

	public void insertLaneCode(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertLaneCode", map);
	}

	public void updateLaneCode(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updateLaneCode", map);
	}

	public void deleteLaneCode(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("deleteLaneCode", map);
	}

	public List selectVesselCodeList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectVesselCodeList", map);
	}

	public List selectVesselGroup(String value) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectVesselGroup", value);
	}

	public String selectVesselCodeByName(String value) throws DataAccessException {
		// Returns null when no vessel has the given name.
		return (String) getSqlMapClientTemplate().queryForObject("selectVesselCodeByName", value);
	}

	public int checkVesselCode(HashMap map) throws DataAccessException {
		// Same single-integer contract as the other check methods.
		return (Integer) getSqlMapClientTemplate().queryForObject("checkVesselCode", map);
	}

	public int checkExistVesselCount(String value) throws DataAccessException {
		return (Integer) getSqlMapClientTemplate().queryForObject("checkExistVesselCount", value);
	}

	public void insertVesselCode(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertVesselCode", map);
	}

	public void updateVesselCode(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updateVesselCode", map);
	}

	public void deleteVesselCode(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("deleteVesselCode", map);
	}

	public int checkPortCode(HashMap map) throws DataAccessException {
		return (Integer) getSqlMapClientTemplate().queryForObject("checkPortCode", map);
	}

	public void insertPortCode(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertPortCode", map);
	}

	public void updatePortCode(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updatePortCode", map);
	}

	public void deletePortCode(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("deletePortCode", map);
	}

	public List isoPortCodeList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("isoPortCodeList", map);
	}

	public List portDomainList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("portDomainList", map);
	}

	public List selectPortSubPortList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectPortSubPortList", map);
	}

	public int checkOperatorCode(HashMap map) throws DataAccessException {
		return (Integer) getSqlMapClientTemplate().queryForObject("checkOperatorCode", map);
	}

	public void insertOperatorCode(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertOperatorCode", map);
	}

	public void updateOperatorCode(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updateOperatorCode", map);
	}

	public void deleteOperatorCode(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("deleteOperatorCode", map);
	}

	public List selectTerminalCd(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectTerminalCd", map);
	}

	public void insertTerminalCd(TmlCodeListDomain code) throws DataAccessException {
		// The TmlCodeListDomain bean itself is the parameter, so the insert reads its properties
		// directly.
		getSqlMapClientTemplate().insert("insertTerminalCd", code);
	}

	public void deleteTerminalCd(TmlCodeListDomain code) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteTerminalCd", code);
	}

	public List selectLaneFavoriteList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectLaneFavoriteList", map);
	}

	public List selectLaneFavoriteDetail(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectLaneFavoriteDetail", map);
	}

	public int checkLaneFavorite(HashMap map) throws DataAccessException {
		// Same single-integer contract as the other check methods.
		return (Integer) getSqlMapClientTemplate().queryForObject("checkLaneFavorite", map);
	}

	public void insertLaneFavorite(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertLaneFavorite", map);
	}

	public void updateLaneFavorite(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updateLaneFavorite", map);
	}

	public void deleteLaneFavorite(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteLaneFavorite", map);
	}

	public List selectLanePortRotationList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectLanePortRotationList", map);
	}

	public void insertLanePortRotation(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertLanePortRotation", map);
	}

	public void deleteLanePortRotation(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteLanePortRotation", map);
	}

	public void updateLanePortRotation(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updateLanePortRotation", map);
	}

	public void updateSubPortRotationSequence(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updateSubPortRotationSequence", map);
	}

	public List selectHandlingInstructionList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectHandlingInstructionList", map);
	}

	public int checkHandlingInstruction(HashMap map) throws DataAccessException {
		return (Integer) getSqlMapClientTemplate().queryForObject("checkHandlingInstruction", map);
	}

	public void insertHandlingInstruction(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertHandlingInstruction", map);
	}

	public void deleteHandlingInstruction(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteHandlingInstruction", map);
	}

	public List selectEdiConvertList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectEdiConvertList", map);
	}

	public int checkEdiConvert(HashMap map) throws DataAccessException {
		return (Integer) getSqlMapClientTemplate().queryForObject("checkEdiConvert", map);
	}

	public void insertEdiConvert(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertEdiConvert", map);
	}

	public void updateEdiConvert(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updateEdiConvert", map);
	}

	public void deleteEdiConvert(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteEdiConvert", map);
	}

	public List selectCompanyPolicyList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectCompanyPolicyList", map);
	}

	public int checkCompanyPolicy(HashMap map) throws DataAccessException {
		return (Integer) getSqlMapClientTemplate().queryForObject("checkCompanyPolicy", map);
	}

	public void insertCompanyPolicy(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertCompanyPolicy", map);
	}

	public void updateCompanyPolicy(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updateCompanyPolicy", map);
	}

	public void deleteCompanyPolicy(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deleteCompanyPolicy", map);
	}

	public List selectPortPolicyList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectPortPolicyList", map);
	}

	public int checkPortPolicy(HashMap map) throws DataAccessException {
		return (Integer) getSqlMapClientTemplate().queryForObject("checkPortPolicy", map);
	}

	public void insertPortPolicy(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertPortPolicy", map);
	}

	public void updatePortPolicy(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updatePortPolicy", map);
	}

	public void deletePortPolicy(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().delete("deletePortPolicy", map);
	}

	public void insertEmptyWeightGroupList(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertEmptyWeightGroupList", map);
	}

	public void insertWeightGroup(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().insert("insertWeightGroup", map);
	}

	public void updateWeightGroup(HashMap map) throws DataAccessException {
		getSqlMapClientTemplate().update("updateWeightGroup", map);
	}

	public List selectAverageWeightList(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectAverageWeightList", map);
	}

	public Object getAlpsSchedule(VslSchedule code) throws DataAccessException {
		// Returns the statement's result as a plain Object, or null when no row matches; callers
		// cast it to the type mapped for getAlpsSchedule.
		return getSqlMapClientTemplate().queryForObject("getAlpsSchedule", code);
	}

	public List selectPrivateTpSzFromDefaultMapTable(HashMap map) throws DataAccessException {
		return getSqlMapClientTemplate().queryForList("selectPrivateTpSzFromDefaultMapTable", map);
	}

	public void deleteMdbTable(String table) throws DataAccessException {
		// The statement id is built from the argument: table "X" resolves to "mdb.X.delete". It
		// must name a mapped statement, and no parameter is passed, so that statement takes none.
		getSqlMapClientTemplate().delete("mdb." + table + ".delete");
	}

	public void insertMdbList(String table, List list) throws DataAccessException {
		// Runs the statement "mdb." + table once per element, with the element as the parameter,
		// through update(). An empty list sends nothing, and an error stops the loop after the
		// earlier elements were already sent.
		for (int i = 0; i < list.size(); i++) {
			getSqlMapClientTemplate().update("mdb." + table, list.get(i));
		}
	}
}
