package com.evratia.client.plan.preference;

/**
 * 서브 시스템명 : Plan
 * 설명 : ASC 파일 타입 변환
 */

public class LocalFileTypeConverter {
    /**
     * Stored as the "plan.asc.type" preference; the default is TYPE_THR.
     */
    public static final String TYPE_ONE = "1"; // 00000.000, Imperial(Y)

    public static final String TYPE_TWO = "2"; // 0000.00, Metric(N)

    public static final String TYPE_THR = "3"; // 000.00000, Metric(N)
}
