package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.SpecialCargoPlanDomain;
import com.evratia.rmi.domain.yard.YardAllocationStrategyDomain;

import java.util.ArrayList;

/**
 * @Class Name : YardAllocationStrategyDao.java
 * @Description : YardAllocationStrategyDao Dao단 인터페이스
 */
public interface YardAllocationStrategyDao {

    /**
     * 목록조회
     *
     * @param paramDomain YardAllocationStrategyDomain
     * @return ArrayList
     */
    public ArrayList<YardAllocationStrategyDomain> getAllocationStrategy(YardAllocationStrategyDomain paramDomain);

    /**
     * 입력
     *
     * @param paramDomain YardAllocationStrategyDomain
     * @return void
     */
    public void insertAllocationStrategy(YardAllocationStrategyDomain paramDomain);

    /**
     * 수정
     *
     * @param paramDomain YardAllocationStrategyDomain
     * @return void
     */
    public void updateAllocationStrategy(YardAllocationStrategyDomain paramDomain);


    /**
     * Special 위치 조회
     *
     * @param paramDomain SpecialCargoPlanDomain
     * @return ArrayList
     */
    public ArrayList<SpecialCargoPlanDomain> getSpecialPlanLocation(SpecialCargoPlanDomain paramDomain);

    /**
     * Special 위치 수정
     *
     * @param paramDomain SpecialCargoPlanDomain
     * @return void
     */
    public void updateSpecialPlanLocation(SpecialCargoPlanDomain paramDomain);
}
