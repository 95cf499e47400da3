/*
 * Reads and writes a vessel's bay-plan data through named iBatis statements: containers of the
 * load plan and of the final or empty-final plan, discharge quantities and crane assignments per
 * bay, tank data, lock and history rows, login history and screen-menu lookups. Most methods copy
 * the voyage key from a VslSchedule (vslCode, voyNo, direction, port, indicator) into a parameter
 * map, and several derive a plan type from its flags: "F" when isFinalplan, "E" when isEfinalplan,
 * otherwise "L". Bulk saves delete the existing rows for the key and then insert the new ones, and
 * final-plan container inserts end by calling the Plan.OPF_BAY_PRC procedure.
 * getTankData(VslSchedule), insertContainers, callOpfBayProc and selectLadenCargo change the
 * status of the schedule passed in, so callers see that change afterwards.
 */
package clt.oasis.server.plan.dao.ibatis;

import clt.oasis.server.code.model.VslSchedule;
import clt.oasis.server.plan.dao.PlanDao;
import clt.oasis.server.plan.model.StbTank;
import clt.oasis.server.plan.model.VContainer;
import clt.oasis.server.plan.model.ValueForBay;
import clt.oasis.server.utils.StringUtils;
import com.evratia.server.plan.domain.TankInfoDTO;
import com.evratia.server.plan.domain.User;

import com.ibatis.sqlmap.client.SqlMapExecutor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Spring's SqlMapClientDaoSupport supplies the SqlMapClientTemplate used everywhere, so each call
 * runs in whatever transaction the caller has open and SQL errors come out as DataAccessException.
 */
public class SqlMapPlanDao extends SqlMapClientDaoSupport implements PlanDao{
	
	/**
	 * 조회조건(vsl_code, voy_no, direction, port, indicator) 에 해당하는 최종플랜의 컨테이너 List 를 구한다.
	 * @throws DataAccessException
	 */
	public List getFinalPlanContainers(VslSchedule vslSchedule) throws DataAccessException{
		// ligt holds the shift source rows, and list holds the plan containers that get returned.
		// If neither plan flag is set, both stay null and the method returns null.
		List ligt=null;
		List list=null;
		
		// For a final plan the shift data comes from the load-plan shift query. For an empty-final
		// plan it comes from the final-plan shift query, so each plan borrows shift details from
		// the plan stage before it.
		if (vslSchedule.isFinalplan()) {
			list=getSqlMapClientTemplate().queryForList("getBayPlanCntrs",vslSchedule);
			ligt=getSqlMapClientTemplate().queryForList("getBayPrePlanCntrs_shift",vslSchedule);
		}
		else if (vslSchedule.isEfinalplan()) {
			list=getSqlMapClientTemplate().queryForList("getEmptyBayPlanCntrs",vslSchedule);
			ligt=getSqlMapClientTemplate().queryForList("getBayPlanCntrs_shift",vslSchedule);
		}
		
		// The shift merge runs only when a shift list came back non-empty. Containers are changed
		// in place inside the returned list.
		if (ligt!=null && ligt.size()>0) {
			VContainer cntr;
			for (int i=0;i<list.size();i++) {
				cntr=(VContainer)list.get(i);
				// Only containers with no pre_position of their own take shift details, so values
				// already stored on the plan row win.
				if (StringUtils.isEmpty(cntr.pre_position)) setShiftRSN(ligt, cntr);
			}
		}

		return list;
	}
	
	/**
	 * 적부플랜 조회
	 * @param vslSchedule
	 * @return
	 * @throws DataAccessException
	 */
	public List getPrePlanContainers(VslSchedule vslSchedule) throws DataAccessException{
		return getSqlMapClientTemplate().queryForList("getBayPrePlanCntrs",vslSchedule);
	}
	
	/**
	 * 최종플랜을 삭제한다.
	 * @param vslSchedule
	 */
	public void deleteFinalPlan(VslSchedule vslSchedule) {
		// The two flags are checked in this order, so a schedule with both set is treated as a
		// final plan. With neither set, nothing is deleted.
		if (vslSchedule.isFinalplan()) getSqlMapClientTemplate().delete("deleteBayPlanCntrs",vslSchedule);
		else if (vslSchedule.isEfinalplan()) getSqlMapClientTemplate().delete("deleteEmptyBayPlanCntrs",vslSchedule);
	}
	
	/**
	 * 적부플랜을 삭제한다.
	 * @param vslSchedule
	 * @param onlyli
	 */
	public void deletePrePlan(VslSchedule vslSchedule,boolean onlyli) {
		// onlyli picks the narrower delete statement. Otherwise every load-plan container row for
		// the key is removed.
		if (onlyli) getSqlMapClientTemplate().delete("deleteBayPrePlanCntrs_li",vslSchedule);
		else getSqlMapClientTemplate().delete("deleteBayPrePlanCntrs",vslSchedule);
	}
	
	/**
	 * 최종플랜(bli 이면 적부플랜)의 컨테이너를 변경한다.
	 * @param vslSchedule
	 * @param containers
	 * @param bli
	 * @param befinal
	 */
	public void updateContainers(VslSchedule vslSchedule,ArrayList containers, boolean bli, boolean befinal) {
		// Runs one update statement per container with no batching. The map is rebuilt for each
		// container because it carries both the voyage key and that container's fields.
		for (int i=0;i<containers.size();i++) {
			VContainer container=(VContainer)containers.get(i);
			
			Map map=new HashMap();
			
			map.put("vslCode",vslSchedule.getVslCode());
			map.put("voyNo",vslSchedule.getVoyNo());
			map.put("direction",vslSchedule.getDirection());
			map.put("port",vslSchedule.getPort());
			// The indicator is converted to a String here, as in every other map in this class, so
			// the SQL maps always receive the same parameter type.
			map.put("indicator",String.valueOf(vslSchedule.getIndicator()));
			
			// The container's key, not its container_no, identifies the row to update;
			// insertContainers sets the key from container_no when it inserts.
			map.put("id", container.getKey());

			map.put("bay",container.getBay());
			map.put("row",container.getRow());
			map.put("tier",container.getTier());
			map.put("operator",container.getOperator());
			
			map.put("fe",container.getFe());
			map.put("por",container.getPor());
			map.put("pol",container.getPol());
			map.put("pod",container.getPod());
			map.put("pod2",container.getPod2());
			map.put("fpod",container.getFpod());
			
			map.put("fdest",container.getFdest());
			
			map.put("sztp", container.getSztp());
			map.put("sztp_iso",container.getSztp_iso());
			
			map.put("wgt",String.valueOf(container.getWeight()));
			map.put("wgtgroup",container.getWgtgroup());
			map.put("delivery",container.getDelivery());
			map.put("group",container.getGroup());			
			map.put("special",container.getSpecial());
			map.put("temp",container.getTemp());
			
			map.put("imdg",container.getImdg());
			map.put("imdg2",container.getImdg2());
			map.put("imdg3",container.getImdg3());
			map.put("imdg4",container.getImdg4());
			map.put("unno",container.getUnno());
			
			map.put("over_h",container.getOver_h());
			map.put("over_f",container.getOver_f());
			map.put("over_a",container.getOver_a());
			map.put("over_p",container.getOver_p());
			map.put("over_s",container.getOver_s());
			
			map.put("act_slot",container.getOver_acutal());
			map.put("over_sloth", container.getOver_sloth());
			map.put("over_slotf", container.getOver_slotf());
			map.put("over_slota", container.getOver_slota());
			map.put("over_slotp", container.getOver_slotp());
			map.put("over_slots", container.getOver_slots());
			
			map.put("remark",container.getRemark());
			map.put("remark2",container.getRemark2());
			
			map.put("cod",container.getCod());
			map.put("cod_rsn",container.getCod_rsn());
			
			map.put("pre_position",container.getPre_position());
			map.put("pcod",container.getPcod());
			map.put("shift_port",container.getShift_port());
			map.put("shift_rsn",container.getShift_rsn());
			map.put("shift_acct",container.getShift_acct());
			map.put("shift_resp",container.getShift_resp());
			map.put("shift_type",container.getShift_type());
			map.put("shift_loc",container.getShift_loc());
			
			map.put("bl_no", container.getBl_no());
			map.put("book_no", container.getBook_no());
			map.put("hi1", container.getHi1());
			map.put("hi2", container.getHi2());
			map.put("cargo_type", container.getCargo_type());
			map.put("cntr_type", container.getCntr_type());
			map.put("size", container.getSize());
			// plan_type is "E" when befinal is true and "F" otherwise, whatever the schedule's own
			// flags say.
			if (befinal) map.put("plan_type","E");
			else map.put("plan_type","F");
			
			// bli sends the row to the load-plan update statement instead of the final-plan one,
			// with the same map.
			if (bli) getSqlMapClientTemplate().update("updateBayPrePlanCntr",map);
			else getSqlMapClientTemplate().update("updateBayPlanCntr",map);
		}
	}
	
	/**
	 * 최종플랜(bli 이면 적부플랜)의 컨테이너를 저장한다.
	 * @param vslSchedule
	 * @param containers
	 * @param bli
	 * @param befinal
	 */
	public void insertContainers(VslSchedule vslSchedule,ArrayList containers, boolean bli, boolean befinal) {
		for (int i=0;i<containers.size();i++) {
			VContainer container=(VContainer)containers.get(i);
			
			// A two-character IMDG class gets a dot after its first character, so "31" becomes
			// "3.1". Values of any other length are left alone.
			if (!StringUtils.isEmpty(container.getImdg()) && container.getImdg().trim().length()==2) {
				container.setImdg(new StringBuffer().append(container.getImdg().trim().substring(0,1)).append(".").append(container.getImdg().trim().substring(1,2)).toString());
			}

			// Fills a missing size from the bay number: an even bay such as "02" gives "4" and an
			// odd bay such as "01" gives "2". A missing bay also gives "2". A bay that is not
			// numeric makes parseInt throw and stops the whole loop.
			if (StringUtils.isEmpty(container.size) && !StringUtils.isEmpty(container.bay) && Integer.parseInt(container.bay)%2==0) container.size="4";
			else if (StringUtils.isEmpty(container.size)) container.size="2";
			
			// A missing full/empty flag becomes "E" when cargo_type is "EM" or empty, and "F" for
			// any other cargo type.
			if (StringUtils.isEmpty(container.fe)) {
				if ("EM".equals(container.cargo_type) || StringUtils.isEmpty(container.cargo_type)) container.fe="E";
				else container.fe="F";
			} 
			
			
			// imdg, unno, imdg2, imdg3 and co_loaded are dereferenced without a null check, so
			// they must be non-null strings here. Question marks are removed from them, and a
			// class left as just "." is cleared.
			container.imdg=container.imdg.replaceAll("\\?","");
			if (".".equals(container.imdg.trim())) container.imdg="";
			container.unno=container.unno.replaceAll("\\?","");
			// A "DG" container whose UN number is empty after cleaning is changed to cargo_type
			// "N".
			if (StringUtils.isEmpty(container.unno) && "DG".equals(container.cargo_type)) container.cargo_type="N";
			container.imdg2=container.imdg2.replaceAll("\\?","");
			if (".".equals(container.imdg2.trim())) container.imdg2="";
			container.imdg3=container.imdg3.replaceAll("\\?","");
			if (".".equals(container.imdg3.trim())) container.imdg3="";
			container.co_loaded=container.co_loaded.replaceAll("\\?","");
			
			// hi1 and hi2 have spaces and slashes removed and are cut to two characters, so "4 /5"
			// becomes "45" and "12/34" becomes "12".
			if (!StringUtils.isEmpty(container.hi1)) {
				container.hi1=container.hi1.replaceAll(" ","").replaceAll("\\/","");
				if (container.hi1.length()>2) container.hi1=container.hi1.substring(0,2);
			}
			if (!StringUtils.isEmpty(container.hi2)) {
				container.hi2=container.hi2.replaceAll(" ","").replaceAll("\\/","");
				if (container.hi2.length()>2) container.hi2=container.hi2.substring(0,2);
			}

			// The key is set to the trimmed, upper-cased container number, so " ab12 " is stored
			// under "AB12". If container_no is empty, the existing key is kept.
			if (!StringUtils.isEmpty(container.container_no)) container.key=container.container_no.trim().toUpperCase();
			
			// The VContainer object itself is the parameter here, so the cleaning done above is
			// what gets stored, and the caller's objects keep those changes.
			if (bli) getSqlMapClientTemplate().insert("insertPrePlan",container);
			else getSqlMapClientTemplate().insert("insertFinalPlan",container);
		}
		
		// The procedure runs once after all inserts, and only for a final-plan insert with at
		// least one container. Status is cut to its first character before the call, which needs a
		// non-empty status.
		if (containers.size()>0 && !bli) {
			vslSchedule.setStatus(vslSchedule.getStatus().substring(0,1));
			getSqlMapClientTemplate().queryForObject("Plan.OPF_BAY_PRC",vslSchedule);
		}

	}
	
	/**
	 * 최종플랜 컨테이너의 선석전환 정보를 설정
	 * @param ligt
	 * @param container
	 */
	private void setShiftRSN(List ligt, VContainer container) {
		VContainer o;
		
		try {		
			for (int i=0;i<ligt.size();i++) {
				o=(VContainer)ligt.get(i);
				// Finds the first shift row whose key matches the container. A later duplicate key
				// is never looked at because of the return below.
				if (o.getKey().equals(container.getKey())) {
					// Builds the container's current slot as bay, row and tier joined after
					// trimming, so bay "02", row "04", tier "82" gives "020482".
					String pp=new StringBuffer().append(container.getBay().trim()).append(container.getRow().trim()).append(container.getTier().trim()).toString();
					// Shift details are copied only when the earlier position differs from the
					// current slot. A container that has not moved keeps its empty shift fields.
					if (!o.pre_position.equals(pp)) {
						container.pre_position=o.pre_position;
						container.shift_acct=o.shift_acct;
						container.shift_loc=o.shift_loc;
						container.shift_port=o.shift_port;
						container.shift_resp=o.shift_resp;
						container.shift_rsn=o.shift_rsn;
						container.shift_type=o.shift_type;
					}
					// Stops after the first key match whether or not anything was copied. Any
					// exception, such as a null key or slot part, is caught below, and the
					// container is left as it was.
					return;
				}
			}
		}
		catch (Exception err) {
		}
		
	}
	
	/**
	 * Plan.OPF_BAY_PRC 프로시져를 Call 한다.
	 * @param vslSchedule
	 */
	public void callOpfBayProc(VslSchedule vslSchedule) {
		// Same status trimming and procedure call as the end of insertContainers, for callers that
		// need to run the procedure without inserting.
		vslSchedule.setStatus(vslSchedule.getStatus().substring(0,1));
		getSqlMapClientTemplate().queryForObject("Plan.OPF_BAY_PRC",vslSchedule);
	}
	
	/**
	 * BAY 플랜을 설정한다.
	 */
	public void setContainers(VslSchedule vslSchedule,ArrayList list) throws DataAccessException{
		
		// Every final-plan container row for the key is deleted first. Rows are then written only
		// for the conditions below, so containers skipped by those conditions are not rewritten in
		// this call.
		getSqlMapClientTemplate().delete("deleteBayPlanCntrs",vslSchedule);
		
		for (int i=0;i<list.size();i++) {
			VContainer cntr=(VContainer)list.get(i);
			
			Map map=new HashMap();
			
			map.put("vslCode",vslSchedule.getVslCode());
			map.put("voyNo",vslSchedule.getVoyNo());
			map.put("direction",vslSchedule.getDirection());
			map.put("port",vslSchedule.getPort());
			map.put("indicator",String.valueOf(vslSchedule.getIndicator()));
			
			map.put("container_no", cntr.getContainer_no());
			map.put("bay",cntr.getBay());
			map.put("row",cntr.getRow());
			map.put("tier",cntr.getTier());
			map.put("operator",cntr.getOperator());
			
			map.put("fe",cntr.getFe());
			map.put("por",cntr.getPor());
			map.put("pol",cntr.getPol());
			map.put("pod",cntr.getPod());
			map.put("pod2",cntr.getPod2());
			map.put("fpod",cntr.getFpod());
			map.put("fdest",cntr.getFdest());
			
			map.put("sztp",cntr.getSztp());
			map.put("sztp_iso",cntr.getSztp_iso());
			map.put("wgt",String.valueOf(cntr.getWeight()));
			map.put("wgtgroup",cntr.getWgtgroup());
			map.put("delivery",cntr.getDelivery());
			map.put("group",cntr.getGroup());			
			map.put("special",cntr.getSpecial());
			map.put("temp",cntr.getTemp());
			
			map.put("imdg",cntr.getImdg());
			map.put("imdg2",cntr.getImdg2());
			map.put("imdg3",cntr.getImdg3());
			map.put("imdg4",cntr.getImdg4());
			map.put("unno",cntr.getUnno());

			map.put("over_h",cntr.getOver_h());
			map.put("over_f",cntr.getOver_f());
			map.put("over_a",cntr.getOver_a());
			map.put("over_p",cntr.getOver_p());
			map.put("over_s",cntr.getOver_s());
			
			map.put("act_slot",cntr.getOver_acutal());
			map.put("over_sloth", cntr.getOver_sloth());
			map.put("over_slotf", cntr.getOver_slotf());
			map.put("over_slota", cntr.getOver_slota());
			map.put("over_slotp", cntr.getOver_slotp());
			map.put("over_slots", cntr.getOver_slots());
			
			map.put("remark",cntr.getRemark());
			map.put("remark2",cntr.getRemark2());

			map.put("cod",cntr.getCod());
			map.put("cod_rsn",cntr.getCod_rsn());
			
			map.put("pre_position",cntr.getPre_position());
			map.put("pcod",cntr.getPcod());
			map.put("shift_port",cntr.getShift_port());
			map.put("shift_rsn",cntr.getShift_rsn());
			map.put("shift_acct",cntr.getShift_acct());
			map.put("shift_resp",cntr.getShift_resp());
			map.put("shift_type",cntr.getShift_type());
			map.put("shift_loc",cntr.getShift_loc());
			
			map.put("bl_no", cntr.getBl_no());
			map.put("book_no", cntr.getBook_no());
			map.put("hi1", cntr.getHi1());
			map.put("hi2", cntr.getHi2());
			map.put("cargo_type", cntr.getCargo_type());
			map.put("cntr_type", cntr.getCntr_type());
			map.put("size", cntr.getSize());
			
			
			// A container without a pre_position is inserted. One with a pre_position is updated
			// only when its status is exactly "S", because matches needs the whole string to
			// match, and is skipped otherwise. A null pre_position or status throws.
			if (cntr.pre_position.trim().length()>0) {
				if (cntr.status.matches("S")) getSqlMapClientTemplate().update("updateBayPlanCntr",map);		
			}
			else getSqlMapClientTemplate().insert("insertBayPlanCntr",map);
		}
	}

	/**
	 * 조회조건(VSL_CODE, PORT, LANE)에 해당하는 선석배정 내용. 
	 * @param vsl_code
	 * @param port
	 * @param lane
	 * @return
	 */
	public List getVslSchedule(String vsl_code, String port, String lane) {
		Map map=new HashMap();
	
		map.put("vslCode",vsl_code);
		map.put("port",port);
		map.put("lane",lane);
		
		return getSqlMapClientTemplate().queryForList("getVslSchedule_1",map);
	}
	
	/**
	 * 조회조건 : 시작일자, 종료일자에 해당하는 선석배정 List
	 * @param fromDate
	 * @param toDate
	 * @return
	 */
	public List getVslSchedule(java.sql.Date fromDate, java.sql.Date toDate) {
		// Both dates are sent as "yyyy-MM-dd HH:mm:ss" strings, in the default time zone, rather
		// than as date objects.
		java.text.SimpleDateFormat fmt=new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		Map map=new HashMap();
		map.put("fromDate",fmt.format(fromDate));
		map.put("toDate",fmt.format(toDate));
		return getSqlMapClientTemplate().queryForList("getVslSchedule_2",map);
	}
	
	/**
	 * 조회조건 : VSL_CODE, PORT, LANE, 시작일자, 종료일자에 해당하는 선석배정  
	 * @param fromDate
	 * @param toDate
	 * @return
	 */
	public List getVslSchedule(String vsl_code, String port, String lane, java.sql.Date fromDate, java.sql.Date toDate) {
		// Same formatting as the date-range query, with the vessel, port and lane filters added to
		// the map.
		java.text.SimpleDateFormat fmt=new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		Map map=new HashMap();
		map.put("vslCode",vsl_code);
		map.put("port",port);
		map.put("lane",lane);
		map.put("fromDate",fmt.format(fromDate));
		map.put("toDate",fmt.format(toDate));
		return getSqlMapClientTemplate().queryForList("getVslSchedule_3",map);
	}
	
	/**
	 * BAY 별 양하 수량을 반환한다.
	 * @param vslSchedule
	 * @return
	 */
	public List getDischargeQty(VslSchedule vslSchedule) {
		return getSqlMapClientTemplate().queryForList("getDischargeQty",vslSchedule);
	}
	
	public List getCraneAssign(VslSchedule vslSchedule) {
		return getSqlMapClientTemplate().queryForList("getCraneAssign",vslSchedule);
	}

	/**
	 * Replaces the discharge quantities for the key: the delete runs first, then one insert per
	 * ValueForBay. An empty list leaves no rows.
	 */
	public void insertDischargeQty(VslSchedule vslSchedule, ArrayList list) {
		getSqlMapClientTemplate().delete("deleteDischargeQty", vslSchedule);
		
		for (int i=0;i<list.size();i++) {
			ValueForBay o=(ValueForBay)list.get(i);
			Map map=new HashMap();

			map.put("vslCode",vslSchedule.getVslCode());
			map.put("voyNo",vslSchedule.getVoyNo());
			map.put("direction",vslSchedule.getDirection());
			map.put("port",vslSchedule.getPort());
			map.put("indicator",String.valueOf(vslSchedule.getIndicator()));
			// Each ValueForBay supplies the bay through getID and the quantity through getValue.
			map.put("bay",o.getID());
			map.put("qty",o.getValue());
			
			getSqlMapClientTemplate().insert("insertDischargeQty",map);
		}

		return;
	}
	
	/**
	 * Same delete-then-insert pattern as insertDischarge, with getValue used as the crane and
	 * getJobType stored alongside the bay.
	 */
	public void insertCraneAssign(VslSchedule vslSchedule, ArrayList list) {
		getSqlMapClientTemplate().delete("deleteCraneAssign", vslSchedule);
		
		for (int i=0;i<list.size();i++) {
			ValueForBay o=(ValueForBay)list.get(i);
			Map map=new HashMap();

			map.put("vslCode",vslSchedule.getVslCode());
			map.put("voyNo",vslSchedule.getVoyNo());
			map.put("direction",vslSchedule.getDirection());
			map.put("port",vslSchedule.getPort());
			map.put("indicator",String.valueOf(vslSchedule.getIndicator()));
			map.put("bay",o.getID());
			map.put("job_type",o.getJobType());
			map.put("crane",o.getValue());
			
			getSqlMapClientTemplate().insert("insertCraneAssign",map);
		}

		return;
	}

	/**
	 * TANK 리스트를 반환한다.
	 * @return
	 */
	public List getAllTankData() {
		return getSqlMapClientTemplate().queryForList("getAllTankData",null);
	}
	
	/**
	 * 특정 선석의 TANK 리스트를 반환한다.
	 * @param stbTank
	 * @return
	 */
	public List getTankData(StbTank stbTank) {
		return getSqlMapClientTemplate().queryForList("getTankData",stbTank);
	}
	
	/**
	 * TANK 리스트를 반환한다.
	 * @param vslSchedule
	 * @return
	 */
	public List getTankData(VslSchedule vslSchedule) {
		// Sets the schedule's status to the plan type ("F", "E" or "L") used by the count and list
		// queries, and the caller's object keeps this value.
		if (vslSchedule.isFinalplan()) vslSchedule.setStatus("F"); 
		else if (vslSchedule.isEfinalplan()) vslSchedule.setStatus("E"); 
		else vslSchedule.setStatus("L");

		int iCnt=((Integer)getSqlMapClientTemplate().queryForObject("countTankData_sked",vslSchedule)).intValue();
		
		// If no tank rows exist for that plan type, status falls back to "L", so a final plan with
		// no tank data of its own lists the load-plan tanks.
		if (iCnt<=0) vslSchedule.setStatus("L");
		
		return getSqlMapClientTemplate().queryForList("getTankData_sked",vslSchedule);
	}
	
	/**
	 * tankList 의 데이터를 입력하거나, 이미 있으면 변경한다.
	 * @param tankList
	 */
	public void insertTankData(final List tankList) {
		// All statements run inside one callback on a single SqlMapExecutor, so the updates and
		// inserts are sent as one batch.
		try {
			getSqlMapClientTemplate().execute(new SqlMapClientCallback() { 
	 	   		public Object doInSqlMapClient(SqlMapExecutor executor) throws SQLException { 
	 	   			executor.startBatch();

	 	   			StbTank o;
	 	   			// iid numbers only the tanks that are kept, so a list of three with an empty
	 	   			// middle tankId gets seq "1" and "2".
	 	   			int iid=0;
	 	   			for (Iterator iter=tankList.iterator();iter.hasNext();) {
	 	   				o=(StbTank)iter.next();
	 	   				// Entries without a tankId are skipped completely; they are neither
	 	   				// counted nor written.
	 	   				if (!StringUtils.isEmpty(o.getTankId())) {
	 	   					iid++;
	 	   					Map map=new HashMap();
		 	   				
	 	   					map.put("vslCd", o.getVslCd());
	 	   					map.put("voyNo", o.getVoyNo());
	 	   					map.put("dirCd", o.getDirCd());
	 	   					map.put("portCd", o.getPortCd());
	 	   					map.put("callInd", o.getCallInd());
	 	   					map.put("tankId", o.getTankId());
	 	   					map.put("capacity", o.getCapacity());
	 	   					map.put("volume", o.getVolume());
	 	   					map.put("sg", o.getSg());
	 	   					map.put("lcg", o.getLcg());
	 	   					map.put("vcg", o.getVcg());
	 	   					map.put("tcg", o.getTcg());
	 	   					map.put("fsm", o.getFsm());
	 	   					map.put("seq", String.valueOf(iid));
	 	   					map.put("updateUser", o.getUpdateUser());
		 	   				
	 	   					// A count per row decides between update and insert, which makes the
	 	   					// save an upsert keyed by whatever countTankData matches.
	 	   					int iCnt=((Integer)executor.queryForObject("countTankData", map)).intValue();
		 	   				if (iCnt>0) {
		 	   					executor.update("updateTankData",map);
		 	   				}
		 	   				else {
		 	   					executor.insert("insertTankData",map);
		 	   				}
	 	   				}
	 	   			} 
	 	   			// Queued updates and inserts go to the database only here. The callback
	 	   			// returns null because callers need no result.
	 	   			executor.executeBatch(); 
	 	   			return null; 
	 	   		} 
	 		}); 
		}
		catch (Exception err) {
			System.out.print(err);
			throw err;
		}
	}
	
	/**
	 * 해당선석(status) 의 데이터를 변경한다.
	 * @param tankList
	 * @param status
	 */
	public void insertTankData(final List tankList, final String status) {
		// Same batched upsert as the method above, with the status added to the map and the
		// _status variants of the statements used.
		try {
			getSqlMapClientTemplate().execute(new SqlMapClientCallback() { 
	 	   		public Object doInSqlMapClient(SqlMapExecutor executor) throws SQLException { 
	 	   			executor.startBatch();

	 	   			StbTank o;
	 	   			int iid=0;
	 	   			for (Iterator iter=tankList.iterator();iter.hasNext();) {
	 	   				o=(StbTank)iter.next();
	 	   				if (!StringUtils.isEmpty(o.getTankId())) {
	 	   					iid++;
	 	   					Map map=new HashMap();
		 	   				
	 	   					map.put("vslCd", o.getVslCd());
	 	   					map.put("voyNo", o.getVoyNo());
	 	   					map.put("dirCd", o.getDirCd());
	 	   					map.put("portCd", o.getPortCd());
	 	   					map.put("callInd", o.getCallInd());
	 	   					map.put("tankId", o.getTankId());
	 	   					map.put("capacity", o.getCapacity());
	 	   					map.put("volume", o.getVolume());
	 	   					map.put("sg", o.getSg());
	 	   					map.put("lcg", o.getLcg());
	 	   					map.put("vcg", o.getVcg());
	 	   					map.put("tcg", o.getTcg());
	 	   					map.put("fsm", o.getFsm());
	 	   					map.put("seq", String.valueOf(iid));
	 	   					map.put("updateUser", o.getUpdateUser());
	 	   					// Every row in this call gets the same status, so one call writes the
	 	   					// tanks for a single plan stage.
	 	   					map.put("status", status);
		 	   				
	 	   					int iCnt=((Integer)executor.queryForObject("countTankData_status", map)).intValue();
		 	   				if (iCnt>0) {
		 	   					executor.update("updateTankData_status",map);
		 	   				}
		 	   				else {
		 	   					executor.insert("insertTankData_status",map);
		 	   				}
	 	   				}
	 	   			} 
	 	   			executor.executeBatch(); 
	 	   			return null; 
	 	   		} 
	 		}); 
		}
		catch (Exception err) {
			System.out.print(err);
			throw err;
		}
	}
	
	public void updateTankData(VslSchedule vslSchedule) {
		getSqlMapClientTemplate().update("updateTankData",vslSchedule);
	}
	
	public void deleteTankData(VslSchedule vslSchedule) {
		getSqlMapClientTemplate().delete("deleteTankData", vslSchedule);
	}

	public List getUpdateHistory(VslSchedule vslSchedule) {
		return getSqlMapClientTemplate().queryForList("getUpdateHistory", vslSchedule);
	}
	
	public List getDownHistory(VslSchedule vslSchedule) {
		return getSqlMapClientTemplate().queryForList("getDownHistory", vslSchedule);
	}

	/**
	 * Looks up lock holders for the voyage key and the plan type derived from the schedule flags.
	 * No user is put in the map, so the query is not narrowed to one user here.
	 */
	public List getLockingUser(VslSchedule vslSchedule) {
		List list;
		Map map=new HashMap();
		
		map.put("vslCode",vslSchedule.getVslCode());
		map.put("voyNo",vslSchedule.getVoyNo());
		map.put("direction",vslSchedule.getDirection());
		map.put("port",vslSchedule.getPort());
		map.put("indicator",String.valueOf(vslSchedule.getIndicator()));
		
		String type="L"; 
		if (vslSchedule.isFinalplan()) type="F";
		else if (vslSchedule.isEfinalplan()) type="E";
		
		map.put("type",type);
		
		list=getSqlMapClientTemplate().queryForList("getLockingUser", map);
		return list;
	}

	public void insertUpdateHistory(VslSchedule vslSchedule, String ID,String group, String module) {
		java.text.SimpleDateFormat fmt=new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Map map=new HashMap();
		
		map.put("vslCode",vslSchedule.getVslCode());
		map.put("voyNo",vslSchedule.getVoyNo());
		map.put("direction",vslSchedule.getDirection());
		map.put("port",vslSchedule.getPort());
		map.put("indicator",String.valueOf(vslSchedule.getIndicator()));
		
		String type="L"; 
		if (vslSchedule.isFinalplan()) type="F";
		else if (vslSchedule.isEfinalplan()) type="E";
		
		map.put("type",type);
		// The history time is the server's current time, passed as a java.util.Date.
		map.put("date",new java.util.Date());
		map.put("user",ID);
		map.put("group",group);
		map.put("pgm",module);

		getSqlMapClientTemplate().update("insertUpdateHist", map);
	}

	public void insertDownHistory(VslSchedule vslSchedule, String ID,String group, String module) {
		java.text.SimpleDateFormat fmt=new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Map map=new HashMap();
		
		map.put("vslCode",vslSchedule.getVslCode());
		map.put("voyNo",vslSchedule.getVoyNo());
		map.put("direction",vslSchedule.getDirection());
		map.put("port",vslSchedule.getPort());
		map.put("indicator",String.valueOf(vslSchedule.getIndicator()));
		
		String type="L"; 
		if (vslSchedule.isFinalplan()) type="F";
		else if (vslSchedule.isEfinalplan()) type="E";
		
		map.put("type",type);
		map.put("date",new java.util.Date());
		map.put("user",ID);
		map.put("group",group);
		map.put("pgm",module);
		map.put("lock","Y");
		
		// deleteDownHist runs with the same map before the insert, so a repeated download for the
		// same parameters replaces the earlier row instead of adding another.
		getSqlMapClientTemplate().delete("deleteDownHist", map);
		getSqlMapClientTemplate().update("insertDownHist", map);
	}

	public void insertDownHistory(VslSchedule vslSchedule, String ID, String group, String module, boolean exclusive) {
		java.text.SimpleDateFormat fmt=new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Map map=new HashMap();
		
		map.put("vslCode",vslSchedule.getVslCode());
		map.put("voyNo",vslSchedule.getVoyNo());
		map.put("direction",vslSchedule.getDirection());
		map.put("port",vslSchedule.getPort());
		map.put("indicator",String.valueOf(vslSchedule.getIndicator()));
		
		String type="L"; 
		if (vslSchedule.isFinalplan()) type="F";
		else if (vslSchedule.isEfinalplan()) type="E";
		
		map.put("type",type);
		map.put("date",new java.util.Date());
		map.put("user",ID);
		map.put("group",group);
		map.put("pgm",module);
		// The lock flag is "Y" only for an exclusive download; the four-argument version always
		// writes "Y".
		String lock="N";
		if (exclusive) lock="Y";
		map.put("lock",lock);
		
		getSqlMapClientTemplate().delete("deleteDownHist", map);
		getSqlMapClientTemplate().update("insertDownHist", map);
	}

	public void releaseLockingUser(VslSchedule vslSchedule, String ID) {
		List list;
		Map map=new HashMap();
		
		map.put("vslCode",vslSchedule.getVslCode());
		map.put("voyNo",vslSchedule.getVoyNo());
		map.put("direction",vslSchedule.getDirection());
		map.put("port",vslSchedule.getPort());
		map.put("indicator",String.valueOf(vslSchedule.getIndicator()));
		
		String type="L"; 
		if (vslSchedule.isFinalplan()) type="F";
		else if (vslSchedule.isEfinalplan()) type="E";
		
		map.put("type",type);
		map.put("user",ID);
		
		// Unlike getLockingUser, this map includes the user, so updateDownLock runs only when this
		// user has a lock row for the key and plan type.
		list=getSqlMapClientTemplate().queryForList("getLockingUser", map);
		if (list.size()>0) {
			getSqlMapClientTemplate().update("updateDownLock",map);
		}
	} 
	
	public void releaseLockingUser(String id) {
		Map map=new HashMap();
		map.put("user", id);
		// Releases by user id alone, covering every voyage and plan type the user has locked.
		getSqlMapClientTemplate().update("updateDownLock_user", map);
	}

	/**
	 * The three strings are passed unchanged as the table, field and filter parameters of the
	 * sql_update statement.
	 */
	public void updateSQL(String table, String set, String where) {
		Map map=new HashMap();
		
		map.put("table",table);
		map.put("field",set);
		map.put("filter",where);
		
		getSqlMapClientTemplate().update("sql_update", map);
	}

	/**
	 * insertSQL reuses the field and filter keys for the value strings, so sql_insert reads them
	 * under those names.
	 */
	public void insertSQL(String table, String values, String valueList) {
		Map map=new HashMap();
		
		map.put("table",table);
		map.put("field",values);
		map.put("filter",valueList);
		
		getSqlMapClientTemplate().insert("sql_insert", map);
	}

	public void deleteSQL(String table, String where) {
		Map map=new HashMap();
		
		map.put("table",table);
		map.put("filter",where);
		
		getSqlMapClientTemplate().delete("sql_delete", map);
	}

	public String getMatchRate(VslSchedule vslSchedule, String rate) {
		Map map=new HashMap();
		
		map.put("vslCode",vslSchedule.getVslCode());
		map.put("voyNo",vslSchedule.getVoyNo());
		map.put("direction",vslSchedule.getDirection());
		map.put("port",vslSchedule.getPort());
		map.put("indicator",String.valueOf(vslSchedule.getIndicator()));
		map.put("condition",rate);

		// The rate argument goes into the map as condition, and the single result is cast to
		// String.
		return (String)getSqlMapClientTemplate().queryForObject("getMatchRate", map);
	}

	public List selectLadenCargo(VslSchedule vslSchedule) {
		// Status is cut to its first character before isLiplan is checked, and the load-plan or
		// final-plan query is chosen from that result.
		vslSchedule.setStatus(vslSchedule.getStatus().substring(0,1));
		if (vslSchedule.isLiplan()) return getSqlMapClientTemplate().queryForList("selectLadenCargo_li",vslSchedule);
		else return getSqlMapClientTemplate().queryForList("selectLadenCargo_final",vslSchedule);
	}
	

	public User selectLoginUser(String userId) {
		return (User) getSqlMapClientTemplate().queryForObject("selectLoginUser", userId);
	}

	public void insertLoginHistory(HashMap map) {
		getSqlMapClientTemplate().insert("insertLoginHistory", map);
	}

	public void updateLogoutHistory(HashMap map) {
		getSqlMapClientTemplate().update("updateLogoutHistory", map);
	}

	public List selectLoginHistory(HashMap map) {
		return getSqlMapClientTemplate().queryForList("selectLoginHistory", map);
	}

	public List selectTabCreation(HashMap map) {
		return getSqlMapClientTemplate().queryForList("selectTabCreation", map);
	}

	public List selectGroupCreation(HashMap map) {
		return getSqlMapClientTemplate().queryForList("selectGroupCreation", map);
	}

	public List selectButtonCreation(HashMap map) {
		return getSqlMapClientTemplate().queryForList("selectButtonCreation", map);
	}

	public List selectSubButtonCreation(HashMap map) {
		return getSqlMapClientTemplate().queryForList("selectSubButtonCreation", map);
	}

	public List selectMenuCreation(HashMap map) {
		return getSqlMapClientTemplate().queryForList("selectMenuCreation", map);
	}

	public List selectVslSchedule(HashMap map) {
		return getSqlMapClientTemplate().queryForList("selectVslSchedule", map);
	}

	/**
	 * Returns the single String from checkFinal, or null when the statement finds no row.
	 */
	public String checkFinal(HashMap map) {
		return (String) getSqlMapClientTemplate().queryForObject("checkFinal", map);
	}

	public void insertLastPortPlan(VslSchedule vslSchedule, String plnTp) {
		Map map=new HashMap();

		map.put("vslCode",vslSchedule.getVslCode());
		map.put("voyNo",vslSchedule.getVoyNo());
		map.put("direction",vslSchedule.getDirection());
		map.put("port",vslSchedule.getPort());
		map.put("indicator",String.valueOf(vslSchedule.getIndicator()));
		// plnTp is passed straight to insertLastPortPlanCntrs together with the voyage key; no
		// plan type is derived from the schedule here.
		map.put("plnTp",plnTp);

		getSqlMapClientTemplate().insert("insertLastPortPlanCntrs", map);
	}

	public List selectMappedTankList(String vslCd) {
		return getSqlMapClientTemplate().queryForList("selectMappedTankList", vslCd);
	}

	/**
	 * Each tank with a name replaces its mapping for the vessel with a delete then an insert.
	 * Tanks with an empty tankName are skipped, which leaves any existing mapping for them
	 * unchanged.
	 */
	public void setTankMapping(String vslCd, List tanks) {
		for (int i=0;i<tanks.size();i++) {
			TankInfoDTO tank=(TankInfoDTO)tanks.get(i);
			if (StringUtils.isEmpty(tank.getTankName())) continue;

			Map map=new HashMap();
			map.put("vslCd",vslCd);
			map.put("tankSourceName",tank.getTankSourceName());
			map.put("tankName",tank.getTankName());

			getSqlMapClientTemplate().delete("deleteTankMapping", map);
			getSqlMapClientTemplate().insert("insertTankMapping", map);
		}
	}
}
