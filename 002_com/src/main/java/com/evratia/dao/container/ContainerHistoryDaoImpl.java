/*
 * Implements ContainerHistoryDao by passing each request to a named statement in the
 * ContainerHistory namespace through the inherited SqlMapClientTemplate. Queries take either a
 * ContainerHistoryDomain or a small HashMap built from a container number and a point. Results are
 * cast to the domain type, a list of it, an Integer or an int. Writes return nothing to the
 * caller. The sequence lookup turns the statement's string result into the next number by adding
 * one.
 */
package com.evratia.dao.container;

import com.evratia.domain.container.ContainerHistoryDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Comment: 컨테이너 History Business Implement<br>
 */

public class ContainerHistoryDaoImpl extends SqlMapClientDaoSupport implements ContainerHistoryDao {
	
	/**
	 * iBatis queryForList
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<ContainerHistoryDomain> getListCycHistory() throws DataAccessException {
		// Runs the statement with a null parameter, so no caller-supplied filter is applied.
		return (ArrayList<ContainerHistoryDomain>) 
		getSqlMapClientTemplate().queryForList("ContainerHistory.selectListCycHistory",null);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<ContainerHistoryDomain> getListCycHistory(String contNo, double point) throws DataAccessException {
		// The raw map carries the container number and the point under the keys cycHistContno and
		// cycHistPoint, the names the mapped statement looks up. The double is boxed because map
		// values must be objects.
		HashMap hm = new HashMap();
		hm.put("cycHistContno", contNo);
		hm.put("cycHistPoint", Double.valueOf(point));
		
		return (ArrayList<ContainerHistoryDomain>) getSqlMapClientTemplate().queryForList( "ContainerHistory.selectCycHistoryByContNo", hm);
	}
	
	/**
	 * iBatis queryForObject
	 */ 
	public ContainerHistoryDomain getCycHistory(ContainerHistoryDomain containerHistoryDomain) throws DataAccessException {
		// Uses the same selectKeyCycHistory statement as getKeyCycHistory, so both return the same
		// row for the same key fields, or null when none matches.
		return (ContainerHistoryDomain) getSqlMapClientTemplate().queryForObject( "ContainerHistory.selectKeyCycHistory", containerHistoryDomain);
	}
	
	/**
	 * 해당 컨테이너의 History 순번 최대값 + 1 조회
	 */
	public int getMaxCycHistorySequence(String containerNo, double containerPoint) throws DataAccessException{
		// Same key names as getListCycHistory, so this statement and that one are addressed by the
		// same map shape.
		HashMap arg = new HashMap();
		
		int nextSequence = 1;
		arg.put("cycHistContno",containerNo );
		arg.put("cycHistPoint", Double.valueOf(containerPoint));
		
		// The statement must return a map whose value entry is a String. A missing row leaves
		// result null and get throws NullPointerException; a non-String value throws
		// ClassCastException; non-numeric text throws NumberFormatException.
		HashMap result = (HashMap)getSqlMapClientTemplate().queryForObject("ContainerHistory.getMaxCycHistorySequence", arg );
		
		// Example: a stored maximum of "7" yields 8. The starting value of 1 above is always
		// replaced here.
		nextSequence = Integer.parseInt((String)result.get("value")) + 1;
			
		return nextSequence;		
	}

	/**
	 * 해당 컨테이너 최고상태(가장 최근 Date) 조회
	 */
	public ContainerHistoryDomain getMaxCycHistoryData(ContainerHistoryDomain containerHistoryDomain) throws DataAccessException{
		return (ContainerHistoryDomain) getSqlMapClientTemplate().queryForObject("ContainerHistory.getMaxCycHistoryData", containerHistoryDomain);
	}
	
	/**
	 * iBatis queryForObject
	 */ 
	public ContainerHistoryDomain getKeyCycHistory(ContainerHistoryDomain containerHistoryDomain) throws DataAccessException {
		// Returns null when no history row matches the key fields of the argument.
		return (ContainerHistoryDomain)getSqlMapClientTemplate().queryForObject("ContainerHistory.selectKeyCycHistory",containerHistoryDomain);
	}
	
	/**
	 * Method Name :  getMaxCycHistoryStackingData
	 * 입출고이력중 Stacking 이력 조회
	 * @param ContainerHistoryDomain
	 * @return ContainerHistoryDomain
	 */
	public ContainerHistoryDomain getMaxCycHistoryStackingData(ContainerHistoryDomain containerHistoryDomain) throws DataAccessException{
		return (ContainerHistoryDomain) getSqlMapClientTemplate().queryForObject("ContainerHistory.getMaxCycHistoryStackingData", containerHistoryDomain);
	}
	
	/**   
	 * 컨테이너 상태 조회(current 자료만 추출)
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<ContainerHistoryDomain> getListCycHistoryBySituCode(ContainerHistoryDomain containerHistoryDomain) throws DataAccessException{
		return (ArrayList<ContainerHistoryDomain>) getSqlMapClientTemplate().queryForList("ContainerHistory.getCycHistoryBySituCode", containerHistoryDomain);
	}
	
	/**   
	 * 컨테이너 상태 등록  
	 */
	public void insertCycHistory(ContainerHistoryDomain containerHistoryDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("ContainerHistory.insertCycHistory",containerHistoryDomain);
	}
	
	/**   
	 * 컨테이너 상태 등록(컨테이너 HGS번호 변경시 History의 Contno를 변경)
	 */
	public void insertCycHistoryByContNoChange(ContainerHistoryDomain containerHistoryDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("ContainerHistory.insertCycHistoryByContNoChange",containerHistoryDomain);
	}
	
	/**   
	 * Method Name : insertCycHistoryBySelectMax
	 * 입출고이력데이터 변경시 최대SEQ+1 로 INSERT
	 * @param containerHistoryDomain
	 */  
	public void insertCycHistoryBySelectMax(ContainerHistoryDomain containerHistoryDomain) throws DataAccessException {
		getSqlMapClientTemplate().insert("ContainerHistory.insertCycHistoryBySelectMax",containerHistoryDomain);
	}
	
	/**   
	 * 컨테이너 상태 변경   
	 */
	public void updateCycHistory(ContainerHistoryDomain containerHistoryDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ContainerHistory.updateCycHistory", containerHistoryDomain);
	}
	
	/**   
	 * 컨테이너 상태 삭제 
	 */
	public void deleteCycHistory(ContainerHistoryDomain containerHistoryDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("ContainerHistory.deleteCycHistory", containerHistoryDomain);
	}
		
	/**   
	 * 컨테이너 상태 삭제 by Container no 
	 */
	public void deleteCycHistoryByContNo(ContainerHistoryDomain containerHistoryDomain) throws DataAccessException {
		// Removes by container number, unlike deleteCycHistory, which goes through its own
		// statement with the same domain argument.
		getSqlMapClientTemplate().delete("ContainerHistory.deleteCycHistoryByContNo", containerHistoryDomain);
	}
	
	public void updateCycHistorySeq(ContainerHistoryDomain containerHistoryDomain) throws DataAccessException {
		getSqlMapClientTemplate().update("ContainerHistory.updateCycHistorySeq", containerHistoryDomain);
	}
	
	public Integer getCycHisMaxSeqQYG(ContainerHistoryDomain containerHistoryDomain) throws DataAccessException{
		// Returns null rather than a number when the statement yields no row, so callers must
		// check before unboxing.
		return (Integer)getSqlMapClientTemplate().queryForObject("ContainerHistory.getCycHisMaxSeqQYG",containerHistoryDomain);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<ContainerHistoryDomain> getListselectCycHistTargetSituInfo(ContainerHistoryDomain containerHistoryDomain) throws DataAccessException{
		return (ArrayList<ContainerHistoryDomain>) getSqlMapClientTemplate().queryForList("ContainerHistory.selectCycHistTargetSituInfo",containerHistoryDomain);
	}
	
	public void deleteCycHistoryForCancel(ContainerHistoryDomain containerHistoryDomain) throws DataAccessException {
		getSqlMapClientTemplate().delete("ContainerHistory.deleteCycHistoryForCancel", containerHistoryDomain);
	}
	
}
