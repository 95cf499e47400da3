/*
 * Implements EDIResponseListDao with one query. The HashMap is the parameter object for
 * EDIResponseList.selectListResponse, whose map file decides which keys it reads, and the rows are
 * returned as an ArrayList.
 */
package com.evratia.dao.edi;

import com.evratia.domain.edi.EDIResponseListDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class EDIResponseListDaoImpl extends SqlMapClientDaoSupport implements EDIResponseListDao {

	public ArrayList<EDIResponseListDomain> getListEDIReponseList(HashMap hm) throws DataAccessException {
		return (ArrayList)getSqlMapClientTemplate().queryForList("EDIResponseList.selectListResponse",hm);
	}

}
