package com.evratia.domain.logic;

import java.util.ArrayList;

/**
 * Supplies table and column information for source generation.
 */
public interface SourceGenerator {
	
	/** 테이블 정보 가져오기 */
	ArrayList getTableList();
	
	/** 컬럼 정보 가져오기 */
	ArrayList getColumn(String tableName) ;
}
