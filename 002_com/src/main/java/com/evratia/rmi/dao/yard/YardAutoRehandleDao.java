/*
 * Declares auto-rehandle data access: a filtered list query plus insert and update, each taking a
 * YardAutoRehandleDomain as the SQL parameter.
 */
package com.evratia.rmi.dao.yard;

import com.evratia.rmi.domain.yard.YardAutoRehandleDomain;

import java.util.ArrayList;

/**
 * @Class Name : YardAutoRehandleDao.java
 * @Description : YardAutoRehandleDao Dao단 인터페이스
 */
public interface YardAutoRehandleDao {

    public ArrayList<YardAutoRehandleDomain> getListAutoRehandle(YardAutoRehandleDomain paramDomain);

    public void insertAutoRehandle(YardAutoRehandleDomain row);

    public void updateAutoRehandle(YardAutoRehandleDomain row);

}
