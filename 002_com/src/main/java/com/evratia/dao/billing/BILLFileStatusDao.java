package com.evratia.dao.billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/*-----------------------------------------------------
파 일 명: BILLFileStatusDao.java
파일설명: BILLFileStatusDao .	
-----------------------------------------------------*/




public interface BILLFileStatusDao {

	/* Edi 전송 */
	public Collection exeFileUPLOAD(HttpServletRequest request, HashMap hm, String map, HttpServletResponse response);
	
	/* Mail */
	public Collection doMail(HttpServletRequest request, HashMap hm, String map, HttpServletResponse response);
	/**
	 * Across this interface hm is the parameter map and map is the SqlMap statement id. getMail
	 * takes only these two, while doMail and exeFileUPLOAD also take the servlet request and
	 * response. The data methods below share their names and signatures with CommonDaoImpl's
	 * query, insert, update, delete, batch and procedure methods, so each returns the same kinds
	 * of results: lists, single rows, affected-row counts or copied procedure output.
	 */
	public Collection getMail(HashMap hm, String map);
	
	
	/**
	 * 기본 SQL 작업에 사용될 HashMap 을 받아 Collection을 리턴한다.
	 * @param hm
	 * @param map
	 * @return
	 */
	public Collection getListData(HashMap hm, String map);

	/**
	 * BCLOB 를 가진 <Code>CLOB</code> data를 java.lang.String 타입
	 * @param hm
	 * @param map
	 * @return
	 */
	public Collection getListClob(HashMap hm, String map);

	/**
	 * 기본 SQL 작업에 사용될 HashMap 을 받아 Key Value를 리턴한다. <br>
	 * Table에 대한 Insert를 구현하기 위한 Method <br>
	 * 주의) Table에 Key value가 필요하고 그 값을 돌려받으려면 <selectKey></selectKey>
	 * 구문으로 code를 구현해야한다.<br>
	 * setKeyProperty()에 Key값에 맞는 Hashmap Key명을 적어야 된다. <br>
	 * @param hm
	 * @param map
	 * @return
	 */
	public int insertData(HashMap hm, String map);

	/**
	 * <code>SqlMapExecutor</code>의 실행절차을  유지한체 batch로 array가 가진 쿼리들을 
	 * 실행한다.
	 * @param commAry HashMap ArrayList
	 * @return int Update Cnt
	 */
	public int insertBatchData(final ArrayList<HashMap> commAry, final String map);

	/**
	 * 기본 SQL 작업에 사용될 HashMap 을 받아 Update 건수를 리턴한다.
	 * @param hm
	 * @param map
	 * @return
	 */
	public int updateData(HashMap hm, String map);

	/**
	 * <code>SqlMapExecutor</code>의 실행절차을  유지한체 batch로 array가 가진 쿼리들을 
	 * 실행한다.
	 * @param commAry HashMap ArrayList
	 * @return int Update Cnt
	 */
	public int updateBatchData(final ArrayList<HashMap> commAry, final String map);

	/**
	 * 기본 SQL 작업에 사용될 HashMap 을 받아 Delete 건수를 리턴한다. <br>
	 * Table에 대한 Delete를 구현하기 위한 Method <br>
	 * @param hm
	 * @param map
	 * @return
	 */
	public int deleteData(HashMap hm, String map);

	/**
	 * <code>SqlMapExecutor</code>의 실행절차을  유지한체 batch로 array가 가진 쿼리들을 
	 * 실행한다.
	 * @param commAry HashMap ArrayList
	 * @return int Update Cnt
	 */
	public int deleteBatchData(final ArrayList<HashMap> commAry, final String map);

	/**
	 * 기본 SQL 작업에 사용될 PROCEDURE 사용시 결과값을 HasMap로 받아 처리한다.
	 * @param hm
	 * @param map
	 * @return
	 */
	public HashMap setProcedure(HashMap hm, String map);

	/**
	 * 기본 SQL 작업에 사용될 HashMap 을 받아 Object를 리턴한다.
	 * @param hm
	 * @param map
	 * @return
	 */
	public HashMap getObjectData(HashMap hm, String map); 

	

}
