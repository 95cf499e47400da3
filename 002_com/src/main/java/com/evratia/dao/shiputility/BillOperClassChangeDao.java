/*
 * Declares the data-access contract for changing bill class, operator and related flags. Every
 * method takes its query parameters in one HashMap; the list query returns domain rows,
 * checkOperator returns one String, and each update returns an affected-row count.
 */
package com.evratia.dao.shiputility;

import com.evratia.domain.shiputility.BillOperClassChangeDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface BillOperClassChangeDao {

    // 조선/자선 Change
    ArrayList<BillOperClassChangeDomain> selectBillOperClassChange(HashMap hMap);

    /**
     * Each class change between S1, S2 and null has its own date-time update declared beside it,
     * so moving a bill's class and stamping its time are two separate calls.
     */
    int updateBlClassFromS1ToS2(HashMap hMap);

    int updateDateTimeFromS1ToS2(HashMap hMap);

    int updateBlClassFromS2ToS1(HashMap hMap);

    int updateDateTimeFromS2ToS1(HashMap hMap);

    int updateBlClassFromS2ToNull(HashMap hMap);

    int updateDateTimeFromS2ToNull(HashMap hMap);

    int updateBlClassFromS1ToNull(HashMap hMap);

    int updateDateTimeFromS1ToNull(HashMap hMap);

    int updateBlClassInbound(HashMap hMap);

    int updateBlClassOutbound(HashMap hMap);

    int updateBlOperator(HashMap hMap);

    String checkOperator(HashMap hMap);

    int updateBlFM(HashMap hMap);

    int updateCycRfBillCheck(HashMap hMap);
}
