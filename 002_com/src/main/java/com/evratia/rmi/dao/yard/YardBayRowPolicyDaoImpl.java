package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.YardBayRowPolicyDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * @Class Name : YardBayRowPolicyDaoImpl.java
 * @Description : YardBayRowPolicyDaoImpl Dao단 구현
 */
public class YardBayRowPolicyDaoImpl extends SqlMapClientDaoSupport implements YardBayRowPolicyDao {

    /**
     * 목록을 가져온다.
     *
     * @param paramDomain YardBayRowPolicyDomain
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<YardBayRowPolicyDomain> getListCypBayRowPolicy(YardBayRowPolicyDomain paramDomain) throws DataAccessException {

        // The cast holds only while the template returns an ArrayList; any other List type throws
        // ClassCastException.
        return (ArrayList<YardBayRowPolicyDomain>) getSqlMapClientTemplate().queryForList("YardBayRowPolicy.selectListCypBayRowPolicy", paramDomain);
    }

    /**
     * 목록을 입력한다.
     *
     * @param obj YardBayRowPolicyDomain
     * @return void
     * @throws DataAccessException
     */
    public void insertCypBayRowPolicy(YardBayRowPolicyDomain obj) throws DataAccessException {
        getSqlMapClientTemplate().insert("YardBayRowPolicy.insertCypBayRowPolicy", obj);
    }

    /**
     * 목록을 수정한다.
     *
     * @param obj YardBayRowPolicyDomain
     * @return void
     * @throws DataAccessException
     */
    public void updateCypBayRowPolicy(YardBayRowPolicyDomain obj) throws DataAccessException {
        // DataAccessException is unchecked, so the throws clause places no obligation on callers
        // of the interface.
        getSqlMapClientTemplate().update("YardBayRowPolicy.updateCypBayRowPolicy", obj);
    }

}
