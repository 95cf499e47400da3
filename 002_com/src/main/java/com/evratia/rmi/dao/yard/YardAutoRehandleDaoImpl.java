package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.YardAutoRehandleDomain;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * @Class Name : YardAutoRehandleDaoImpl.java
 * @Description : YardAutoRehandleDaoImpl Dao단 구현
 */
public class YardAutoRehandleDaoImpl extends SqlMapClientDaoSupport implements YardAutoRehandleDao {

    /**
     * 목록을 가져온다.
     *
     * @param paramDomain YardAutoRehandleDomain
     * @return ArrayList
     * @throws DataAccessException
     */
    public ArrayList<YardAutoRehandleDomain> getListAutoRehandle(YardAutoRehandleDomain paramDomain) throws DataAccessException {

        // The cast holds only while the template returns an ArrayList; any other List type throws
        // ClassCastException.
        return (ArrayList<YardAutoRehandleDomain>) getSqlMapClientTemplate().queryForList("YardAutoRehandle.selectListAutoRehandle", paramDomain);
    }

    /**
     * 입력
     *
     * @param obj YardAutoRehandleDomain
     * @return void
     * @throws DataAccessException
     */
    public void insertAutoRehandle(YardAutoRehandleDomain obj) throws DataAccessException {
        getSqlMapClientTemplate().insert("YardAutoRehandle.insertAutoRehandle", obj);
    }

    /**
     * 수정
     *
     * @param obj YardAutoRehandleDomain
     * @return void
     * @throws DataAccessException
     */
    public void updateAutoRehandle(YardAutoRehandleDomain obj) throws DataAccessException {
        // DataAccessException is unchecked, so callers of the interface, which leaves it out, are
        // not forced to handle it.
        getSqlMapClientTemplate().update("YardAutoRehandle.updateAutoRehandle", obj);
    }

}
