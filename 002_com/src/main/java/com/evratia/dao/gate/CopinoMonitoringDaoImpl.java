/*
 * Reads COPINO monitoring data through iBATIS mapped statements in the Gate namespace. Most
 * methods pass a domain object or map straight to one select. getListCopino and doCopinoResend
 * instead call procedure-style statements and collect their result from the parameter map they
 * passed in.
 */
package com.evratia.dao.gate;

import com.evratia.domain.gate.CopinoDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class CopinoMonitoringDaoImpl extends SqlMapClientDaoSupport implements CopinoMonitoringDao {
	public ArrayList getListCopino() throws DataAccessException{
		List ret = new ArrayList();
		
		Map paramMap = new HashMap();	
		// The map starts empty, so the procedure gets no inputs; its rows come back as a cursor
		// placed in the map under iocursor.
		getSqlMapClientTemplate().queryForObject("Gate.proCopinoMonitoring", paramMap);
		
		Object obj = paramMap.get("iocursor");
		
		// A null or non-List value under iocursor leaves the returned list empty. Each element is
		// cast to CopinoDomain, so a row of another type throws ClassCastException.
		if (obj != null && obj instanceof List) {
			List list = (List)obj;
			int size = ((List)obj).size();
			for (int i=0; i < size; i++) {

				CopinoDomain cd = (CopinoDomain) list.get(i);
				ret.add(cd);
			}
		}
		return (ArrayList)ret;
    }
    
	public ArrayList<CopinoDomain> getListCopinoByArgs(CopinoDomain copinoDomain) throws DataAccessException {
		return  (ArrayList) getSqlMapClientTemplate().queryForList("Gate.selectCopinoMonitoring", copinoDomain);
	}
	
	public String doCopinoResend(String receiveDate, String fileName, String fileType) throws DataAccessException {
		HashMap paramMap = new HashMap();
		// The result key is seeded with null, so the call returns null unless the statement writes
		// a value back under result.
		paramMap.put("result", null);
		paramMap.put("vRcvDate", receiveDate);
		paramMap.put("vFileName", fileName);
		paramMap.put("vFileType", fileType);
		
		getSqlMapClientTemplate().queryForObject("Gate.funCopinoResend", paramMap);
		
		return (String)paramMap.get("result");
	}
	public ArrayList getAllError(String allError) throws DataAccessException {
		return  (ArrayList) getSqlMapClientTemplate().queryForList("Gate.selectAllError", allError);
	}

	public ArrayList<CopinoDomain> getListCopinoByArgsPnc(CopinoDomain copinoDomain) throws DataAccessException {
		return  (ArrayList) getSqlMapClientTemplate().queryForList("Gate.selectCopinoMonitoringPnc", copinoDomain);
	}

	public ArrayList<CopinoDomain> getCopinoErrorLog(HashMap hm) {
		return (ArrayList<CopinoDomain>) getSqlMapClientTemplate().queryForList("Gate.selectCopinoErrorLog", hm);
	}
	public ArrayList<CopinoDomain> getListCopinoByArgsAllData(CopinoDomain copinoDomain) throws DataAccessException {
		return  (ArrayList) getSqlMapClientTemplate().queryForList("Gate.selectCopinoMonitoringAllData", copinoDomain);
	}
	public CopinoDomain getCyGateInInfo(HashMap hm) throws DataAccessException{
		CopinoDomain result= new CopinoDomain();
	    
	    // The object built above is replaced by the query result, so a lookup with no matching row
	    // returns null rather than an empty CopinoDomain.
	    result = (CopinoDomain) getSqlMapClientTemplate().queryForObject("Gate.selectCyGateInInfo", hm);
	    
	    return result;
	}

	public ArrayList getCyGateInfoRefNo(HashMap hm) throws DataAccessException{
		ArrayList result= new ArrayList();
		
		result = (ArrayList) getSqlMapClientTemplate().queryForList("Gate.selectCyGateInInfoRefNo", hm);
		
		return result;
	}

}
