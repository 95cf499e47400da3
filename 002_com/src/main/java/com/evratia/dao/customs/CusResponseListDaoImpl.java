/*
 * Writes and reads customs response data through iBATIS statements in the CustomsResponse
 * namespace. Each method passes its parameter map straight to one mapped statement via Spring's
 * SqlMapClientTemplate. The class keeps no state of its own, but the SqlMapClient must be set on
 * the inherited support class before any call. SQL failures surface as Spring's unchecked
 * DataAccessException. Row matching and columns are defined in the SQL map, so the map's keys must
 * match each statement's placeholders.
 */
package com.evratia.dao.customs;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class CusResponseListDaoImpl extends  SqlMapClientDaoSupport implements CusResponseListDao{

	@Override
	public void insert5IO(HashMap<?, ?> param)throws  DataAccessException{		
		getSqlMapClientTemplate().delete("CustomsResponse.insert5IO", param);
	}
	
	@Override
	public int delete5IO(HashMap<?, ?> param)throws  DataAccessException{		 
		// Returns the row count the delete reports, so zero means nothing matched the map.
		return getSqlMapClientTemplate().delete("CustomsResponse.delete5IO", param);
	}
	
	@Override
	public String select5IO(HashMap<?, ?> param)throws  DataAccessException{		 
		// Yields null when no row matches; the cast expects the statement to produce a single
		// string value.
		return (String)getSqlMapClientTemplate().queryForObject("CustomsResponse.select5IO",param);
	}
	
	@Override
	public void insert5IP(HashMap<?, ?> param)throws  DataAccessException{		
		getSqlMapClientTemplate().delete("CustomsResponse.insert5IP", param);
	}
	
	@Override
	public int delete5IP(HashMap<?, ?> param)throws  DataAccessException{		 
		return getSqlMapClientTemplate().delete("CustomsResponse.delete5IP", param);
	}
	
	@Override
	public String select5IP(HashMap<?, ?> param)throws  DataAccessException{		 
		return (String)getSqlMapClientTemplate().queryForObject("CustomsResponse.select5IP",param);
	}
	
	@Override
	public void updateMRN(Map<?, ?> param)throws  DataAccessException{		 
		// Runs the updateMSNStatus statement, not one named after MRN, and discards the affected
		// count.
		getSqlMapClientTemplate().update("CustomsResponse.updateMSNStatus", param);
	}
	
	@Override
	public void updateCNTR(Map<?, ?> param)throws  DataAccessException{		 
		getSqlMapClientTemplate().update("CustomsResponse.updateCNTRStatus", param);
	}

	@Override
	public BigDecimal selectContNo(Map<?, ?> param)throws  DataAccessException{		
		// The numeric result arrives as a BigDecimal, or null when the query finds no row.
		return (BigDecimal)getSqlMapClientTemplate().queryForObject("CustomsResponse.selectCntContNo", param);
	}
	
	@Override
	public void callContStatus5IO(HashMap param)throws  DataAccessException{		 
		getSqlMapClientTemplate().update("CustomsResponse.setContStatus5IO", param);
	}
	
	@Override
	public void callContStatus5IP(HashMap param)throws  DataAccessException{		 
		getSqlMapClientTemplate().update("CustomsResponse.setContStatus5IP", param);
	}

}
