/*
 * Declares the container damage operations that DamageContainerImpl provides. List-wrapped
 * requests record, edit or delete damage history, each in its own transaction. Map-based damage
 * and grade updates log changes and rethrow errors. The rest are lookups and three methods
 * returning report XML.
 */
package com.evratia.domain.logic.ondock;

import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.ondock.CycDamageDomain;
import com.evratia.domain.ondock.DamageContainerDomain;

import java.util.ArrayList;
import java.util.HashMap;


public interface DamageContainerService {
    /**
     * As implemented in DamageContainerImpl, methods taking an ArrayList read only its first
     * element, a HashMap of parameters.
     */
    public ResultDataDomain           deleteCycDamage            (ArrayList  arrayList);
    public ResultDataDomain           insertCycDamage            (ArrayList  arrayList);
    public ArrayList<CycDamageDomain> selectCycDamage            (ArrayList  arrayList);
    public ArrayList<DamageContainerDomain> selectDamageContainer(ArrayList  arrayList);
    public ResultDataDomain           updateCycDamage            (ArrayList  arrayList);
    public String                     selectCdyDamage(String cdyCode);
	public ResultDataDomain containerInfoUpdateAll(ArrayList<HashMap> ary) throws Exception;
    /**
     * These map-based updates open no transaction of their own and throw on failure, so callers
     * must roll back.
     */
    public ResultDataDomain updateCycContainerGrade(HashMap map) throws Exception;
    public void             updateBatchCycContainerDamage(HashMap map) throws Exception;
    /**
     * Writes change-log rows only for the field named, GRADE or DAMAGE, and only when its value
     * changed.
     */
    public void cycContChange(HashMap map,String filedName);
    
	public ArrayList selectDamageListRpt        (ArrayList  arrayList     );
    public String getDamageListRpt              (HashMap    requestMap    );
    public String getEirContainerInfo           (HashMap    requestMap    );
    public String getEirContainerInfoPnc        (HashMap    requestMap    )throws Exception;
    public ResultDataDomain           updateCycContainerDamage(HashMap map) throws Exception;
}
