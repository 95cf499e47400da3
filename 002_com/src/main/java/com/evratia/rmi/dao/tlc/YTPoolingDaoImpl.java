package com.evratia.rmi.dao.tlc;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * YTPooling 용 Dao Implements Class
 *
 */
public class YTPoolingDaoImpl extends SqlMapClientDaoSupport implements YTPoolingDao  {
	
	
    
    
}
