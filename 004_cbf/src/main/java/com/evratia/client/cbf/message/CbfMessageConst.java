package com.evratia.client.cbf.message;

/**
 * Message Key 상수모음
 * <pre>
 * CBF를 구성하는 컴포넌트들과 공통적으로 사용하기 위한 Message Key 상수값입니다.<br/>
 * </pre>
 * @name    : com.evratia.client.cbf.message.CbfMessageConst.java
 */
public class CbfMessageConst {
    
    /**
     * 기록된 정보가 유실될 수 있음을 알리는 경고 메시지
     */
    public final static String CBF_RECORD_CLEAR = "cbf.question.record.clear";
    /**
     * Mandatory Item 미기재 경고 메시지
     */
    public final static String CBF_MANDATORY_ITEM = "cbf.warning.mandatory.item";
    /**
     * IMDG Item 에서 해당 Field 의 Unique IMDG No 존재를 알리는 메시지
     */
    public final static String ERROR_DG_WRONG_NO = "cbf.warning.imdg.wrong_no";
}
