package com.evratia.domain.logic.ondock;

import com.evratia.domain.ondock.CdySealInoutDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Write methods can throw. The shown implementation rolls back record and place-quantity changes
 * together before rethrowing, so a caller sees all or nothing.
 */
public interface SealInOutService {

    /**
     * @desc : Seal 출입//납 현황 조회
     * @param   paramHashMap
     */
    public ArrayList getListSealInOut(HashMap paramHashMap);

    /**
     * @desc : Seal 출입//납 등록
     * @param   paramDomain
     */
    public void insertSealInOut(CdySealInoutDomain paramDomain) throws Exception;

    /**
     * @desc : Seal 출입//납 현황 수정
     * @param   paramDomain
     */
    public void updateSealInOut(CdySealInoutDomain paramDomain) throws Exception;

    /**
     * @desc : Seal 출입//납 현황 삭제
     * @param   paramDomain
     */
    public void delSealInOut(CdySealInoutDomain paramDomain) throws Exception;

    /**
     * @desc : SEAL 현재 수량
     */
    public ArrayList getSealInOutSummary();
}
