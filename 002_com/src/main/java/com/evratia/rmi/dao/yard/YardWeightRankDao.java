package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.YardWeightRankDomain;

import java.util.ArrayList;

/**
 * <pre>
 * <b> YardWeightRankDao</b>
 *  - 장치장 컨테이너 무게 랭킹정보를 조회, 등록, 수정, 삭제한다.
 * </pre>
 */
public interface YardWeightRankDao 
{
	/**
	 * 장치장 컨테이너 무게 랭킹정보를 조회한다.
	 */
	public abstract ArrayList<YardWeightRankDomain> getCypWeightRank(YardWeightRankDomain yardWeightRankDomain);
	
	/**
	 * 장치장 컨테이너 무게 랭킹정보를 조회한다.(기준 컨테이너 선정)
	 */
	public abstract ArrayList<YardWeightRankDomain> getCypWeightRankFilter();
	
	/**
	 * 장치장 컨테이너 무게 랭킹 순위를 조회한다.
	 */
	public abstract ArrayList<YardWeightRankDomain> getCntCypWeightRank(YardWeightRankDomain yardWeightRankDomain);
	
	/**
	 * 레인 포트 정보를 조회한다.
	 */
	public abstract ArrayList<YardWeightRankDomain> getListCdgLanePort(YardWeightRankDomain yardWeightRankDomain);
	
	/**
	 * 장치장 컨테이너 무게 랭킹 정보를 삭제한다.
	 */
	public abstract void deleteCypWeightRank(YardWeightRankDomain yardWeightRankDomain);
	
	/**
	 * 장치장 컨테이너 무게 랭킹정보를 등록한다.
	 */
	public abstract void insertWeightRank(YardWeightRankDomain yardWeightRankDomain);
	
	/**
	 * 장치장 컨테이너 무게 랭킹정보를 수정한다.
	 */
	public abstract void updateWeightRank(YardWeightRankDomain yardWeightRankDomain);
	
	

}
