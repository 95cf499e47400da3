package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.SpecialCargoPlanDomain;
import com.evratia.rmi.domain.yard.YardAllocationStrategyDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * @Class Name : YardAllocationStrategyDaoImpl.java
 * @Description : YardAllocationStrategyDaoImpl Dao단 구현
 */
public class YardAllocationStrategyDaoImpl extends SqlMapClientDaoSupport implements YardAllocationStrategyDao {

    /**
     * 목록조회
     *
     * @param paramDomain YardAllocationStrategyDomain
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<YardAllocationStrategyDomain> getAllocationStrategy(YardAllocationStrategyDomain paramDomain) throws DataAccessException {

        // The cast holds only while the template returns an ArrayList; any other List type throws
        // ClassCastException.
        return (ArrayList<YardAllocationStrategyDomain>) getSqlMapClientTemplate().queryForList("YardAllocationStrategy.selectListAllocationStrategy", paramDomain);
    }

    /**
     * 입력
     *
     * @param paramDomain YardAllocationStrategyDomain
     * @return void
     * @throws DataAccessException
     */
    public void insertAllocationStrategy(YardAllocationStrategyDomain paramDomain) throws DataAccessException {
        // DataAccessException is unchecked, so the throws clause here places no obligation on
        // callers of the interface.
        getSqlMapClientTemplate().insert("YardAllocationStrategy.insertAllocationStrategy", paramDomain);
    }

    /**
     * 수정
     *
     * @param paramDomain YardAllocationStrategyDomain
     * @return void
     * @throws DataAccessException
     */
    public void updateAllocationStrategy(YardAllocationStrategyDomain paramDomain) throws DataAccessException {
        getSqlMapClientTemplate().update("YardAllocationStrategy.updateAllocationStrategy", paramDomain);
    }


    /**
     * Special 위치 조회
     *
     * @param paramDomain SpecialCargoPlanDomain
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<SpecialCargoPlanDomain> getSpecialPlanLocation(SpecialCargoPlanDomain paramDomain) throws DataAccessException {
        // Special plan locations are read through the YardAllocationStrategy namespace, so moving
        // the statement means changing this id too.
        return (ArrayList<SpecialCargoPlanDomain>) getSqlMapClientTemplate().queryForList("YardAllocationStrategy.selectListSpecialPlanLocation", paramDomain);
    }

    /**
     * Special 위치 수정
     *
     * @param paramDomain SpecialCargoPlanDomain
     * @return void
     * @throws DataAccessException
     */
    public void updateSpecialPlanLocation(SpecialCargoPlanDomain paramDomain) throws DataAccessException {
        // The id must match the mapping character for character; a mismatch is not caught at
        // compile time and surfaces only when this runs.
        getSqlMapClientTemplate().update("YardAllocationStrategy.updateSepcialPlanLoc", paramDomain);
    }
}
