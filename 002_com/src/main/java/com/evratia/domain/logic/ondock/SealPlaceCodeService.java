package com.evratia.domain.logic.ondock;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @desc : SEAl 출입 위치
 *
 */
public interface SealPlaceCodeService {

    /**
     * @desc : SEAL 출입 위치 모두 조회
     */
    public ArrayList getListAllSealPlaceCode();

    /**
     * @name : insertSealPlaceCode
     * @desc : SEAL 출입 위치 등륵
     * @param : paramHashMap
     */
    public void insertSealPlaceCode(HashMap paramHashMap) throws Exception;

    /**
     * @name : updateSealPlaceCode
     * @desc : SEAL 출입 위치 수정
     * @param : paramHashMap
     */
    public void updateSealPlaceCode(HashMap paramHashMap) throws Exception;

    /**
     * @name : delectSealPlaceCode
     * @desc : SEAL 출입 위치 삭제
     * @param : paramHashMap
     */
    public void delectSealPlaceCode(HashMap paramHashMap) throws Exception;
}
