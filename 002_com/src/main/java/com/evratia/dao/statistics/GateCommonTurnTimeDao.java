package com.evratia.dao.statistics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * <pre>
 * 1. ClassName   : GateCommonTurnTimeDao
 * 2. FileName    : GateCommonTurnTimeDao.java
 * 3. Package     : com.evratia.dao.statistics
 * 4. Comment     : COMMON 통계를 위한 Dao Interface
 * </pre>
 */
public interface GateCommonTurnTimeDao {

    /**
     * <pre>
     * 1. MethodName  : getObjectData
     * 2. Description : 특정 데이터를 조회한다.
     * 3. Parameter   : hm : 쿼리에 사용될 key value
     *                  statement : sql ID
     * 4. Return      : HashMap
     * </pre>
     */
	@SuppressWarnings("rawtypes")
	public HashMap getObjectData(HashMap hm, String statement);
	
    /**
     * <pre>
     * 1. MethodName  : getListData
     * 2. Description : 특정 데이터를 조회한다.
     * 3. Parameter   : hm : 쿼리에 사용될 key value
     *                  statement : sql ID
     * 4. Return      : List
     * </pre>
     */
	@SuppressWarnings("rawtypes")
	public Collection getListData(HashMap hm, String statement);
	
		
    /**
     * <pre>
     * 1. MethodName  : getListClob
     * 2. Description : CLOB 특정 데이터를 조회한다.
     * 3. Parameter   : hm : 쿼리에 사용될 key value
     *                  statement : sql ID
     * 4. Return      : List
     * </pre>
     */
	@SuppressWarnings("rawtypes")
	public Collection getListClob(HashMap hm, String statement);

    /**
     * <pre>
     * 1. MethodName  : insertData
     * 2. Description : 데이터를 삽입한다.
     * 3. Parameter   : hm : 쿼리에 사용될 key value
     *                  statement : sql ID
     * 4. Return      : int : 삽입 결과
     * </pre>
     */
	@SuppressWarnings("rawtypes")
	public int insertData(HashMap hm, String statement);
	
    /**
     * <pre>
     * 1. MethodName  : insertBatchData
     * 2. Description : 데이터를 삽입한다.(Batch)
     * 3. Parameter   : commAry : 쿼리에 사용될 key value
     *                  statement : sql ID
     * 4. Return      : int : 삽입된 Row 갯수
     * </pre>
     */
	@SuppressWarnings("rawtypes")
	public int insertBatchData(ArrayList<HashMap> commAry, String statement);
	
    /**
     * <pre>
     * 1. MethodName  : updateData
     * 2. Description : 특정 데이터를 변경한다.
     * 3. Parameter   : hm : 쿼리에 사용될 key value
     *                  statement : sql ID
     * 4. Return      : int : 변경된 Row 갯수
     * </pre>
     */
	@SuppressWarnings("rawtypes")
	public int updateData(HashMap hm, String statement);
	
    /**
     * <pre>
     * 1. MethodName  : updateBatchData
     * 2. Description : 데이터를 변경한다.(Batch)
     * 3. Parameter   : commAry : 쿼리에 사용될 key value
     *                  statement : sql ID
     * 4. Return      : int : 변경된 Row 갯수
     * </pre>
     */
	@SuppressWarnings("rawtypes")
	public int updateBatchData(ArrayList<HashMap> commAry, String statement);
	
    /**
     * <pre>
     * 1. MethodName  : deleteData
     * 2. Description : 특정 데이터를 삭제한다.
     * 3. Parameter   : hm : 쿼리에 사용될 key value
     *                  statement : sql ID
     * 4. Return      : int 삭제된 Row 갯수
     * </pre>
     */
	@SuppressWarnings("rawtypes")
	public int deleteData(HashMap hm, String statement);
	
	
    /**
     * <pre>
     * 1. MethodName  : deleteBatchData
     * 2. Description : 특정 데이터를 삭제한다.(Batch)
     * 3. Parameter   : commAry : 쿼리에 사용될 key value
     *                  statement : sql ID
     * 4. Return      : int 삭제된 Row 갯수
     * </pre>
     */
	@SuppressWarnings("rawtypes")
	public int deleteBatchData(ArrayList<HashMap> commAry, String statement);
	
	
    /**
     * <pre>
     * 1. MethodName  : setProcedure
     * 2. Description : Procedure를 Return으로 받음.
     * 3. Parameter   : hm : 쿼리에 사용될 key value
     *                  statement : sql ID
     * 4. Return      : HashMap Procedure parameter 반환
     * </pre>
     */ 
	@SuppressWarnings("rawtypes")
	public HashMap setProcedure(HashMap hm, String statement);
	
    
}
