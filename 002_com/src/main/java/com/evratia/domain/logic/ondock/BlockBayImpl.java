/*
 * Looks up row map codes by handing the DAO the first element of a parameter list, which must be a
 * HashMap.
 */
package com.evratia.domain.logic.ondock;

import com.evratia.dao.ondock.BlockBayDao;

import java.util.ArrayList;
import java.util.HashMap;

public class BlockBayImpl implements BlockBayService {
	private BlockBayDao blockBayDao;
	
	public void setBlockBayDao(BlockBayDao blockBayDao){
		this.blockBayDao = blockBayDao;
	}

	/**
	 * 첫 번째 파라미터 맵으로 row map 코드 조회.
	 */
	public ArrayList<HashMap> selectRowMapCode(ArrayList aryMethodParam){
		HashMap hmpParam = new HashMap();
		// An empty list throws IndexOutOfBoundsException; later elements are ignored.
		hmpParam = (HashMap) aryMethodParam.get(0);
		return blockBayDao.selectRowMapCode(hmpParam);
	}
}
