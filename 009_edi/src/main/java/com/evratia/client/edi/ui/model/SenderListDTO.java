/*
 * Loads all senders from the EDI manager server into a map keyed by senderId and serves them as a
 * sorted id list or by single lookup. The add, update and delete calls change only this local map.
 */
package com.evratia.client.edi.ui.model;

import com.evratia.client.core.service.edi.EdiManagerServer;
import com.evratia.server.edi.domain.SenderDTO;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Sender가 사용하는 Data 모델 클래스
 * 
 *
 */
public class SenderListDTO{
    /**
     * Each getInstance call overwrites this field, so it keeps only the most recent instance.
     */
    private static SenderListDTO SINGLETON = null;

    private HashMap senderMap = new HashMap();

    /**
     * Every call builds a new instance and reloads senders from the server with a null condition.
     * Duplicate senderIds keep the last one listed.
     */
    public static SenderListDTO getInstance(){
        SINGLETON = new SenderListDTO();
        SenderDTO senderCond = new SenderDTO();
        senderCond.senderId = "";
        List senderList = EdiManagerServer.getInstance().selectSenders(null);
        SenderDTO senderDTO = null;
        Iterator iter = senderList.iterator();
        Map senderMap = SINGLETON.getSenderMap();
        while(iter.hasNext()){
            senderDTO = (SenderDTO)iter.next();
            senderMap.put(senderDTO.senderId, senderDTO);
        }
        return SINGLETON;
    }

    private Map getSenderMap(){
        return this.senderMap;
    }

    /**
     * Ids are sorted as strings, so for example "S10" comes before "S2".
     */
    public String[] getSenderIds(){
        String[] senderIds = new String[senderMap.size()];
        Iterator iter = senderMap.keySet().iterator();

        int i = 0;
        while(iter.hasNext()){
            senderIds[i] = (String)iter.next();
            i++;
        }
        Arrays.sort(senderIds);
        return senderIds;

    }

    public SenderDTO getSender(String id){
        return (SenderDTO)senderMap.get(id);
    }

    public void addSender(SenderDTO sender){
        senderMap.put(sender.senderId, sender);
    }

    /**
     * This has the same effect as a plain put: the entry for that senderId is replaced or added.
     */
    public void updateSender(SenderDTO sender){
        if(senderMap.containsKey(sender.senderId)){
            senderMap.remove(sender.senderId);
        }
        senderMap.put(sender.senderId, sender);
    }

    public void deleteSender(SenderDTO sender){
        if(senderMap.containsKey(sender.senderId)){
            senderMap.remove(sender.senderId);
        }
    }

}
