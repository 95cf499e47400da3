/*
 * Serves yard weight-rank lookups and edits by handing each call and its domain object straight to
 * the injected DAO, adding no checks or logic of its own; the DAO setter must run first.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.dao.yard.YardWeightRankDao;
import com.evratia.rmi.domain.yard.YardWeightRankDomain;

import java.util.ArrayList;

/**
 * 야드 Weight, Rank 정보 관리를 위한 Logic 클래스 Imple 클래스
 * 
 * @see YardWeightRankService
 */
public class YardWeightRankImpl implements YardWeightRankService {
  /**
   * Set only through setYardWeightRankDao; every method dereferences it, so calling any of them
   * before injection throws NullPointerException.
   */
  private YardWeightRankDao yardWeightRankDao;
  
  public void setYardWeightRankDao(YardWeightRankDao yardWeightRankDao){
    this.yardWeightRankDao = yardWeightRankDao;
  }
  
  /**
   * The domain object serves as query criteria, and the DAO's list is returned as is.
   */
  public ArrayList<YardWeightRankDomain> getCypWeightRank(YardWeightRankDomain yardWeightRankDomain) {
    
    return this.yardWeightRankDao.getCypWeightRank(yardWeightRankDomain);
  
  }
  
  public ArrayList<YardWeightRankDomain> getCypWeightRankFilter() {
    return this.yardWeightRankDao.getCypWeightRankFilter();
  }
  
  public ArrayList<YardWeightRankDomain> getCntCypWeightRank(YardWeightRankDomain yardWeightRankDomain) {
    return this.yardWeightRankDao.getCntCypWeightRank(yardWeightRankDomain);
  }
  
  public ArrayList<YardWeightRankDomain> getListCdgLanePort(YardWeightRankDomain yardWeightRankDomain) {
    return this.yardWeightRankDao.getListCdgLanePort(yardWeightRankDomain);
  }
  
  /**
   * The write methods return nothing, so a caller learns of a failure only if the DAO throws.
   */
  public void deleteCypWeightRank(YardWeightRankDomain yardWeightRankDomain){
    this.yardWeightRankDao.deleteCypWeightRank(yardWeightRankDomain);
  }
  
  public void insertWeightRank(YardWeightRankDomain yardWeightRankDomain) {
    this.yardWeightRankDao.insertWeightRank(yardWeightRankDomain);
  }
  
  public void updateWeightRank(YardWeightRankDomain yardWeightRankDomain) {
    this.yardWeightRankDao.updateWeightRank(yardWeightRankDomain);
  }
  
}
