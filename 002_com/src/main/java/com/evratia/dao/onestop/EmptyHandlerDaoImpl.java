/*
 * Implements the handler operations by packing the String arguments into a fresh map on each call,
 * running one EmptyHandler statement with queryForObject and returning the map's result entry. The
 * query's own return value is discarded, so the result comes only from what the statement writes
 * back into the map. Most operations also stamp sysdate and systime from DateTimeUtil at call
 * time; funUpdatelocation and funSwapYT do not. No state is kept between calls.
 */
package com.evratia.dao.onestop;

import com.evratia.domain.onestop.JobOrderListDomain;
import com.evratia.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class EmptyHandlerDaoImpl extends SqlMapClientDaoSupport implements EmptyHandlerDao{

	@Override
	public String funRestacking(String contno, String block, String bay,
			String rtgno, String worker, String preloc, String newloc,
			String team) {

		Map<String, String> m = new HashMap<String, String>();
				
		// Seeded with an empty string, so the method returns "" rather than null if the statement
		// sets no result.
		m.put("result","");
		m.put("contno",contno);
		m.put("block",block);
		m.put("bay",bay);
		// Arguments are stored under the statement's parameter names, not the Java names: rtgno
		// becomes eqno and worker becomes userid.
		m.put("eqno",rtgno);
		m.put("userid",worker);
		m.put("preloc",preloc);
		m.put("newloc",newloc);
		m.put("team",team);
		m.put("sysdate", Integer.toString(DateTimeUtil.getDay()));
		// %06d zero-pads to six digits, so a getTime value of 93015 is sent as "093015"; getTime
		// must return an integral type, or format throws.
		m.put("systime", String.format("%06d", DateTimeUtil.getTime()));
		

		// The return value is ignored; the outcome is read back from m below.
		getSqlMapClientTemplate().queryForObject("EmptyHandler.funRestacking", m);
		
		return m.get("result");
				
	}

	@Override
	public String funJobcomplete(String contno, String block, String bay,
			String crane, String worker, String location, String joborder,
			String team, String order_sequence) {

		Map<String, String> m = new HashMap<String, String>();
		
		m.put("result","");
		m.put("contno",contno);
		m.put("stcode",block);
		m.put("block",bay);
		m.put("bay",crane);
		m.put("eqno",worker);
		m.put("userid",location);
		m.put("location",joborder);
		m.put("team",team);
		// order_sequence is sent under the jobodrseqno key.
		m.put("jobodrseqno",order_sequence);
		m.put("sysdate", Integer.toString(DateTimeUtil.getDay()));
		m.put("systime", String.format("%06d", DateTimeUtil.getTime()));
		
		getSqlMapClientTemplate().queryForObject("EmptyHandler.funJobcomplete", m);
				
		return m.get("result");
		
	}

	@Override
	public String funUpdatelocation(String block, String bay, String eqno) {

		Map<String, String> m = new HashMap<String, String>();
				
		m.put("result","");
		m.put("block",block);
		m.put("bay",bay);
		m.put("eqno",eqno);

		// No sysdate or systime is added for this statement.
		getSqlMapClientTemplate().queryForObject("EmptyHandler.funUpdatelocation", m);
		
		return m.get("result");
		
	}

	@Override
	public String funLogin(String crane, String emp_no, String team) {

		Map<String, String> m = new HashMap<String, String>();
				
		m.put("result","");
		// crane is sent as eqno and emp_no as idno, the same keys funLogout uses.
		m.put("eqno",crane);
		m.put("idno",emp_no);
		m.put("team",team);
		m.put("sysdate", Integer.toString(DateTimeUtil.getDay()));
		m.put("systime", String.format("%06d", DateTimeUtil.getTime()));
		
		getSqlMapClientTemplate().queryForObject("EmptyHandler.funLogin", m);
		
		return m.get("result");
				
	}

	@Override
	public String funLogout(String crane, String emp_no, String startdatetime,
			String duration) {
		
		Map<String, String> m = new HashMap<String, String>();
				
		m.put("result","");
		m.put("eqno",crane);
		m.put("idno",emp_no);
		// startdatetime is passed through unchanged; no date parsing happens here.
		m.put("startdatetime",startdatetime);
		m.put("lastblockbay",duration);
		m.put("sysdate", Integer.toString(DateTimeUtil.getDay()));
		m.put("systime", String.format("%06d", DateTimeUtil.getTime()));
		
		getSqlMapClientTemplate().queryForObject("EmptyHandler.funLogout", m);
		
		return m.get("result");
	}
	
	@Override
	public String funSwapYT(String work_no, String joborder, String oldyt,
			String newyt, String crane, String block) {

		Map<String, String> m = new HashMap<String, String>();
				
		m.put("result","");
		m.put("contno",work_no);
		m.put("jobodrseqno",joborder);
		m.put("oldyt",oldyt);
		m.put("newyt",newyt);
		// Keys here differ from the other calls: work_no is sent as contno, crane as cblockbay and
		// block as virblock, and no time stamp is added.
		m.put("cblockbay",crane);
		m.put("virblock",block);
		
		getSqlMapClientTemplate().queryForObject("EmptyHandler.funSwapYT", m);
		
		return m.get("result");
	}

	@Override
	public String funEmptyDelivery(String mcontno, String contno, String block,
			String bay, String eqno, String userid, String location,
			String team, String regono) {
		
		HashMap<String, String> m = new HashMap<String, String>();
		
		m.put("result","");
		m.put("mcontno",mcontno);
		
		m.put("contno",contno);
		m.put("block",block);
		m.put("bay",bay);
		m.put("eqno",eqno);
		m.put("userid",userid);
		m.put("location",location);
		m.put("team",team);
		// regono is sent only by this operation.
		m.put("regono",regono);
		m.put("sysdate", Integer.toString(DateTimeUtil.getDay()));
		m.put("systime", String.format("%06d", DateTimeUtil.getTime()));
		
		getSqlMapClientTemplate().queryForObject("EmptyHandler.funEmptyDelivery", m);
		
		return m.get("result");
	}

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<JobOrderListDomain> getJobOrderList() {
		// Takes no parameters; the unchecked cast relies on the statement producing
		// JobOrderListDomain rows.
		return (ArrayList<JobOrderListDomain>) getSqlMapClientTemplate().queryForList("EmptyHandler.allJobOrderCont");
	}

}
