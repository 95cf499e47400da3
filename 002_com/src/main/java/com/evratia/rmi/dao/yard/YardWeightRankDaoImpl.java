package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.YardWeightRankDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * <pre>
 * <b> YardWeightRankDaoImpl</b>
 * description :  - 장치장 컨테이너 무게 랭킹정보를 조회, 등록, 수정, 삭제한다.
 * </pre>
 * 
 */
public class YardWeightRankDaoImpl extends SqlMapClientDaoSupport implements YardWeightRankDao 
{	
	/**
	 * description : 장치장 컨테이너 무게 랭킹 정보를 조회한다. <br>
	 * param : YardWeightRankDomain
	 * return : ArrayList<YardWeightRankDomain>
	 */
	@Override
	public ArrayList<YardWeightRankDomain> getCypWeightRank(YardWeightRankDomain yardWeightRankDomain) throws DataAccessException {

		// The fields set on the domain object are the statement's parameters. Each result row
		// comes back as the same domain type.
		return (ArrayList<YardWeightRankDomain>) getSqlMapClientTemplate().queryForList("YardWeightRank.selectListCypWeightRank",yardWeightRankDomain);
	}
	
	/**
	 * description : 장치장 컨테이너 무게 랭킹 정보를 조회한다.(기준 컨테이너 선정) <br>
	 * param : 없음
	 * return : ArrayList<YardWeightRankDomain>
	 */
	@Override
	public ArrayList<YardWeightRankDomain> getCypWeightRankFilter() throws DataAccessException {

		// Takes no parameter, so the statement picks the base containers by its own conditions
		// alone.
		return (ArrayList<YardWeightRankDomain>) getSqlMapClientTemplate().queryForList("YardWeightRank.selectCypWeightRankFilter");
	}
	
	/** 중량순위 카운트 */
	public ArrayList<YardWeightRankDomain> getCntCypWeightRank(YardWeightRankDomain yardWeightRankDomain) throws DataAccessException {
		
		// Implements the interface method even without @Override. It returns the rank count as
		// rows, not as a single number.
		return (ArrayList<YardWeightRankDomain>) getSqlMapClientTemplate().queryForList("YardWeightRank.selectCntCypWeightRank", yardWeightRankDomain);
	}
	
	
	/**
	 * description : 레인 포트 정보를 조회한다. <br>
	 * param : YardWeightRankDomain
	 * return : ArrayList<YardWeightRankDomain>
	 */
	@Override
	public ArrayList<YardWeightRankDomain> getListCdgLanePort(YardWeightRankDomain yardWeightRankDomain) throws DataAccessException {

		return (ArrayList<YardWeightRankDomain>) getSqlMapClientTemplate().queryForList("YardWeightRank.selectListCdgLanePort",yardWeightRankDomain);
	}
	
	
	/**
	 * description : 장치장 컨테이너 무게 랭킹 정보를 삭제한다. <br>
	 * param : YardWeightRankDomain
	 * return : 없음
	 */
	@Override
	public void deleteCypWeightRank(YardWeightRankDomain yardWeightRankDomain) throws DataAccessException {

		// Deletes every row the statement matches for the fields set on the domain. Which fields
		// take part is fixed in the SQL map.
		getSqlMapClientTemplate().delete("YardWeightRank.deleteCypWeightRank", yardWeightRankDomain);
	}
	
	/**
	 * description : 장치장 컨테이너 무게 랭킹 정보를 등록한다. <br>
	 * param : YardWeightRankDomain
	 * return : 없음
	 */
	@Override
	public void insertWeightRank(YardWeightRankDomain yardWeightRankDomain) throws DataAccessException {
		
		// Inserts one weight rank row built from the domain's fields.
		getSqlMapClientTemplate().insert("YardWeightRank.insertWeightRank",yardWeightRankDomain);
	}
	
	
	/**
	 * description : 장치장 컨테이너 무게 랭킹 정보를 변경한다. <br>
	 * param : YardWeightRankDomain
	 * return : 없음
	 */
	@Override
	public void updateWeightRank(YardWeightRankDomain yardWeightRankDomain) throws DataAccessException {
		
		// Updates the weight rank rows the statement matches, using the domain's fields as keys
		// and new values.
		getSqlMapClientTemplate().update("YardWeightRank.updateWeightRank",yardWeightRankDomain);
	}
	
	

}
