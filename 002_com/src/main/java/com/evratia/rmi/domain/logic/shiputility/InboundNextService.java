package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.EtvBaplieContDomain;

import java.util.ArrayList;

/**
 * InBound컨테이너 Next List추출
 */
public interface InboundNextService {

	/**
     * Inbound컨테이너 Next list
     * */
    public ArrayList<EtvBaplieContDomain> getListInboundNext(DataDomain dataDomain);
}
