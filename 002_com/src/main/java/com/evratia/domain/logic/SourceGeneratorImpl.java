package com.evratia.domain.logic;

import com.evratia.dao.SourceGeneratorSqlMapDao;

import java.util.ArrayList;

import org.springframework.dao.DataAccessException;

/**
 * @File : SourceGeneratorImpl.java
 *
 * @Desc :소스자동생성기위한 클래스 Implements Class 
 *
 */
public class SourceGeneratorImpl implements SourceGenerator{
	/**
	 * Set by setter injection. DataAccessException is unchecked, so the throws clauses below do
	 * not force callers to handle it.
	 */
	private SourceGeneratorSqlMapDao sourceGeneratorSqlMapDao;
	
	/** DAO 객체 Injection */
	public void setSourceGeneratorSqlMapDao(SourceGeneratorSqlMapDao sourceGeneratorSqlMapDao) {
		this.sourceGeneratorSqlMapDao = sourceGeneratorSqlMapDao;
	}
	
	/** 테이블 정보 가져오기 */
	public ArrayList getTableList() throws DataAccessException {
		return sourceGeneratorSqlMapDao.getTableList();
	}
	
	/** 컬럼 정보 가져오기 */
	public ArrayList getColumn(String tableName) throws DataAccessException {
		return sourceGeneratorSqlMapDao.getColumnList(tableName);
	}
}
