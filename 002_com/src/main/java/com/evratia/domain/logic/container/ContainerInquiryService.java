package com.evratia.domain.logic.container;

import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.ContainerInquiryDomainVO;

import java.util.HashMap;

/**
 * Container inquiry operations. getContainerInfo wraps its lookup in a ResultDataDomain, and
 * displayData returns the filled inquiry object. The location helpers read their inputs from the
 * given map.
 */
public interface ContainerInquiryService {
 
    /**
     * Container Inquiry Information
     * 
     * @param param
     *            HashMap
     * @return  ResultDataDomain
     */
	public ResultDataDomain getContainerInfo(HashMap param) throws Exception;
	
    /**
     * Container Inquiry Information
     * 
     * @param containerInquiryVo 
     *            ContainerInquiryDomainVO
     * @return ContainerInquiryDomainVO
     * @Throws Exception
     */
	public ContainerInquiryDomainVO displayData(ContainerInquiryDomainVO containerInquiryVo) throws Exception;
	
	/**
     * Gate In Date, Time, Yard Location에 근거하여
     * 		Steve Duck Working Day, Steve Duck Working Time을 산출한다.
     * 
     * @param String parameter	주어진 Date 값
     * @param boolean initMoon 	해당일의 Moon 값
     * @return HashMap
     * @throws Exception
     */
	public HashMap<?, ?> getCalSteveWorkTime(String parameter, boolean initMoon) throws Exception;
    
   	/**
   	 * Description :  Get Encode Location
     *
   	 * @param param
   	 * @return        String
   	 */
    public String getEncodeLocation(HashMap<?, ?> param);
   	
    /**
   	 * Description :  Get Decode Location
     *
   	 * @param param
   	 * @return        String
   	 */
    public String getDecodeLocation(HashMap<?, ?> param);
}
