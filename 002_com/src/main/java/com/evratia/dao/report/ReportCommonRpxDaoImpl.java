/*
 * Runs the caller-named statement with the map as the parameter and returns the list cast to
 * ArrayList. The sql argument must be a statement id, not SQL text.
 */
package com.evratia.dao.report;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class ReportCommonRpxDaoImpl extends SqlMapClientDaoSupport implements ReportCommonRpxDao {
	
    public Collection getListDataXML(HashMap paramMap, String sql) {
        return (ArrayList)getSqlMapClientTemplate().queryForList(sql, paramMap );
    }
}
