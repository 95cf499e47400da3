package com.evratia.domain.logic.ondock;

import com.evratia.dao.ondock.SealPlaceCodeDao;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @desc : SEAL 출입 위치 코드
 *
 */
public class SealPlaceCodeImpl implements SealPlaceCodeService {

    /** SEAL 출입 위치 코드 DAO */
    private SealPlaceCodeDao sealPlaceCodeDao;

    /**
     * @desc : SEAL 출입 위치 코드 DAO 설정 <br />
     */
    public void setSealPlaceCodeDao(SealPlaceCodeDao SealPlaceCodeDao) {
        this.sealPlaceCodeDao = SealPlaceCodeDao;
    }

    /**
     * @desc : SEAL 출입 위치 코드 모두 조회 <br />
     */
    public ArrayList getListAllSealPlaceCode(){
        // The DAO list is returned as is, with no copy, filtering or sorting here.
        return sealPlaceCodeDao.getListAllSealPlaceCode();
    }

    /**
     * @name : insertSealPlaceCode
     * @desc : SEAL 출입 위치 코드 등륵
     * @param : paramHashMap
     */
    public void insertSealPlaceCode(HashMap paramHashMap) throws Exception {
        // No transaction is opened here, unlike seal in/out writes. The map goes to the DAO
        // unchanged, and any exception passes straight to the caller.
        sealPlaceCodeDao.insertSealPlaceCode(paramHashMap);
    }

    /**
     * @name : updateSealPlaceCode
     * @desc : SEAL 출입 위치 코드 수정
     * @param : paramHashMap
     */
    public void updateSealPlaceCode(HashMap paramHashMap) throws Exception {
        sealPlaceCodeDao.updateSealPlaceCode(paramHashMap);
    }

    /**
     * @name : delectSealPlaceCode
     * @desc : SEAL 출입 위치 코드 삭제
     * @param : paramHashMap
     */
    public void delectSealPlaceCode(HashMap paramHashMap) throws Exception {
        sealPlaceCodeDao.delectSealPlaceCode(paramHashMap);
    }
}
