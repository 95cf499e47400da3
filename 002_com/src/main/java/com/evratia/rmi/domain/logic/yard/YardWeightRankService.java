package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.domain.yard.YardWeightRankDomain;

import java.util.ArrayList;

/**
 * 야드 Weight, Rank 정보 관리를 위한 Logic 클래스 인터페이스
 */
public interface YardWeightRankService {
  /**
   * Weight Rank 리스트
   */
  public ArrayList<YardWeightRankDomain> getCypWeightRank(YardWeightRankDomain yardWeightRankDomain);
  
  /**
   * Weight Rank filter
   */
  public ArrayList<YardWeightRankDomain> getCypWeightRankFilter();
  
  /**
   * Weight Rank 리스트 Count
   */
  public ArrayList<YardWeightRankDomain> getCntCypWeightRank(YardWeightRankDomain yardWeightRankDomain);
  
  /**
   * LPT 리스트
   */
  public ArrayList<YardWeightRankDomain> getListCdgLanePort(YardWeightRankDomain yardWeightRankDomain);
  
  /**
   * Weight Rank 삭제
   */
  public void deleteCypWeightRank(YardWeightRankDomain yardWeightRankDomain);
  
  /**
   * Weight Rank 입력
   */
  public void insertWeightRank(YardWeightRankDomain yardWeightRankDomain);
  
  /**
   * Weight Rank 갱신
   */
  public void updateWeightRank(YardWeightRankDomain yardWeightRankDomain); 
  
}
