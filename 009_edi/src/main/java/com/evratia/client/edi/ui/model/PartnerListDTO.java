/*
 * Loads trading partners from the EDI manager server into a map keyed by partnerId and serves them
 * as a sorted id list or by single lookup. The add, update and delete calls change only this local
 * map.
 */
package com.evratia.client.edi.ui.model;

import com.evratia.client.core.service.edi.EdiManagerServer;
import com.evratia.server.edi.domain.TradingPartnerDTO;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Trading Partner가 사용하는 Data 모델 클래스
 * 
 *
 */
public class PartnerListDTO implements Cloneable{
    /**
     * Each getInstance call overwrites this field, so it keeps only the most recent instance.
     */
    private static PartnerListDTO SINGLETON = null;

    private HashMap partnerMap = new HashMap();

    private PartnerListDTO(){
        super();
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares the same partnerMap as the
     * original.
     */
    public Object clone(){
        PartnerListDTO result = null;

        try{
            result = (PartnerListDTO)super.clone();
        }catch(CloneNotSupportedException e){
            throw new RuntimeException(e);
        }
        return result;
    }

    /**
     * Every call builds a new instance and reloads all partners from the server, so edits made on
     * an earlier instance are absent from the new one. Partners sharing a partnerId overwrite each
     * other, and the last one in the server list is kept.
     */
    public static PartnerListDTO getInstance(){
        SINGLETON = new PartnerListDTO();
        List partnerList = null;
        partnerList = EdiManagerServer.getInstance().selectAllTradingPartners();
        TradingPartnerDTO partnerDTO = null;
        Iterator iter = partnerList.iterator();
        Map partnerMap = SINGLETON.getPartnerMap();
        while(iter.hasNext()){
            partnerDTO = (TradingPartnerDTO)iter.next();
            partnerMap.put(partnerDTO.partnerId, partnerDTO);
        }
        return SINGLETON;
    }

    private Map getPartnerMap(){
        return this.partnerMap;
    }

    /**
     * Keys are copied out in map order and then sorted as strings, so for example "A10" comes
     * before "A2".
     */
    public String[] getPartnerIds(){
        String[] partnerIds = new String[partnerMap.size()];
        Iterator iter = partnerMap.keySet().iterator();

        int i = 0;
        while(iter.hasNext()){
            partnerIds[i] = (String)iter.next();
            i++;
        }
        Arrays.sort(partnerIds);
        return partnerIds;

    }

    public TradingPartnerDTO getPartner(String id){
        return (TradingPartnerDTO)partnerMap.get(id);
    }

    public void addPartner(TradingPartnerDTO partner){
        partnerMap.put(partner.partnerId, partner);
    }

    /**
     * Removing before putting gives the same result as a plain put: the entry for that partnerId
     * is replaced or added.
     */
    public void updatePartner(TradingPartnerDTO partner){
        if(partnerMap.containsKey(partner.partnerId)){
            partnerMap.remove(partner.partnerId);
        }
        partnerMap.put(partner.partnerId, partner);
    }

    public void deletePartner(TradingPartnerDTO partner){
        if(partnerMap.containsKey(partner.partnerId)){
            partnerMap.remove(partner.partnerId);
        }
    }

}
