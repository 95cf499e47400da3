/*
 * Empty base DAO that inherits Spring's iBATIS SqlMapClient support for its subclasses.
 */
package com.sytarix;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class Dao extends SqlMapClientDaoSupport {
		
}
