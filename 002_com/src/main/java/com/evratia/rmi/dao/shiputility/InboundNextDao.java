package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.EtvBaplieContDomain;

import java.util.ArrayList;

/**
 * This is the read-only access to the Inbound Next list. It is keyed by DataDomain conditions.
 */
public interface InboundNextDao {

    /**
     * Inbound Next 목록을 조회 한다.
     *
     * @param dataDomain   조회조건
     * @return Inbound Next 목록
     */
    ArrayList<EtvBaplieContDomain> getListInboundNext(DataDomain dataDomain);

}
