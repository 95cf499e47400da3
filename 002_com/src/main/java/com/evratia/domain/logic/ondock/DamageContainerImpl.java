/*
 * Records damage history rows for a container at a point, keeps the container's current damage
 * flag and grade in step with that history, and logs each changed value as a numbered data-change
 * entry. The four transactional methods (insert, update, delete and bulk update) open a
 * transaction from txManager and call the DAO. They then go through updateCycContainerDamage or
 * updateCycContainerGrade, which call cycContChange to write the change log; a failed result or an
 * exception rolls the work back. Most requests arrive as a list whose first element is a HashMap
 * of parameters, and that same map is changed and passed down each step. Read methods hand the map
 * to the DAO, and three report methods turn DAO results into XML through XmlUtility.
 */
package com.evratia.domain.logic.ondock;

import com.evratia.dao.container.ContainerDataChangeDao;
import com.evratia.dao.ondock.DamageContainerDao;
import com.evratia.dao.ondock.DamageContainerDaoImpl;
import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.ContainerDataChangeDomain;
import com.evratia.domain.container.ContainerInquiryDomainVO;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.ondock.CycDamageDomain;
import com.evratia.domain.ondock.DamageContainerDomain;
import com.evratia.domain.property.MessageDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import com.evratia.util.XmlUtility;
import com.evratia.util.log.LogReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;


public class DamageContainerImpl implements DamageContainerService{

    /**
     * The three collaborators are injected through the setters below and must be set before any
     * method runs; the casts to DamageContainerDaoImpl further down also need this DAO to be that
     * implementation.
     */
    private DamageContainerDao damageContainerDao;
	private ContainerDataChangeDao containerDataChangeDao;
    /**
     * Each transactional method takes a fresh TransactionStatus from this manager and ends it with
     * one commit or one rollback on every path.
     */
    private DataSourceTransactionManager txManager;
    private static Logger log = Logger.getLogger(LogReader.class);



    public void setDamageContainerDao(DamageContainerDao damageContainerDao) {
        this.damageContainerDao = damageContainerDao;
    }

	public void setContainerDataChangeDao(
			ContainerDataChangeDao containerDataChangeDao) {
		this.containerDataChangeDao = containerDataChangeDao;
	}


    public void setTxManager(DataSourceTransactionManager txManager) {
        this.txManager = txManager;
    }


    /**
     * Removes one damage history row, then counts the rows left for the container to reset its
     * flag: zero rows clears damage to "", one or more keeps it "D". Commits only when that flag
     * update reports success; an exception rolls back and returns a failed result.
     */
    public ResultDataDomain deleteCycDamage(ArrayList arrayList){
        TransactionStatus transStatus = TransactionHandlerImpl.getStatus(txManager);
        ResultDataDomain resultDataDomain = new ResultDataDomain();
        MessageDomain msgDomain = new MessageDomain();
        HashMap    map = new HashMap();
        String upMsg = "";
        int    delCount = 0;
        try {

            // Only the first element is read; an empty list throws, which lands in the catch as a
            // failure.
            map = (HashMap) arrayList.get(0);

        	damageContainerDao.deleteCycDamage(map);
        	int totCount = damageContainerDao.selectCycDamageCount(map);

        	if(totCount == 0) {
        	    map.put("damage", "");
        	    resultDataDomain = updateCycContainerDamage(map);
        	}else if(totCount>0) {
        	    String minDamage ="D";
        	    map.put("damage", minDamage);
        	    resultDataDomain = updateCycContainerDamage(map);
        	}

        	if(resultDataDomain.isSuccess()){
		        txManager.commit(transStatus);
        	}else{
        		txManager.rollback(transStatus);
        	}
        } catch (Exception e) {
            txManager.rollback(transStatus);
            log.error("DamageContainerImpl.deleteCycDamage",e);
            resultDataDomain.setSuccess(false);
        }

        return resultDataDomain;
    }


    /**
     * Adds a damage history row with the next sequence number and, when the map asks for it, sets
     * the container's damage flag and grade, all in one transaction.
     */
    public ResultDataDomain insertCycDamage(ArrayList arrayList) {

        TransactionStatus     transStatus = TransactionHandlerImpl.getStatus(txManager);
        ResultDataDomain     resultDataDomain = new ResultDataDomain();
        MessageDomain         msgDomain = null;

        HashMap        map = new HashMap();
        String      upMsg = "";
        int            insCount = 0;

        try {

            map = (HashMap) arrayList.get(0);

        	// Without an explicit point the container's latest point is looked up; zero means no
        	// container was found, so a WN038 warning with Container as its #val# value is
        	// returned, the transaction is rolled back and nothing is written.
        	if(map.get("point") == null){
			    int point = damageContainerDao.selectMaxContPoint(map);

		        if(point == 0) {
		        	resultDataDomain.setSuccess(false);
			        msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("WN038", "#val#", "Container");
			        resultDataDomain.setMessageVO(msgDomain);
			        txManager.rollback(transStatus);
			        return resultDataDomain;
		        }

		        // Stored as an Integer because cycContChange later casts "point" to Integer.
		        map.put("point",new Integer(point));
        	}

            String date = "";
            String time = "";

		    // Example: an existing maximum of 3 gives 4 for the new row, and 0 gives 1; a negative
		    // result is left as it is.
		    int maxSeq = damageContainerDao.selectCycDamageMaxSeq(map);

		    if(maxSeq >=0)
		        maxSeq += 1;

		    // An absent or empty "dates" falls back to DateTimeUtil.getDay, left-padded to six
		    // digits when it has five, so 12345 becomes "012345"; "times" follows the same rule
		    // below.
		    if(!"".equals(map.get("dates")) && (map.get("dates") != null)){
		        date =(String)map.get("dates");
		    }else{
		        date =String.valueOf(DateTimeUtil.getDay());
		        if(date.length() == 5) date = "0"+date;
		    }

		    if(!"".equals(map.get("times")) && (map.get("times") != null)){
                time =(String)map.get("times");
            }else{
                time =String.valueOf(DateTimeUtil.getTime());
                if(time.length() == 5) time = "0"+time;
            }

		    // The completed seq, dates and times are written back into the map so the insert and
		    // the later container updates read the same values.
		    map.put("seq",maxSeq);
		    map.put("dates",date);
		    map.put("times",time);

		    damageContainerDao.insertCycDamage(map);


		    // Any non-null damage value from the caller is replaced by "D" before the container is
		    // updated.
		    if(map.get("damage") != null){
    			map.put("damage", "D");
                resultDataDomain =  updateCycContainerDamage(map);
		    }


            // The grade update runs only if the damage step did not fail, and its result replaces
            // the earlier one.
            if(resultDataDomain.isSuccess() && (map.get("grade") != null) ){
                resultDataDomain =  updateCycContainerGrade(map);
            }

        	if(resultDataDomain.isSuccess()){
		        txManager.commit(transStatus);
        	}else{
		        txManager.rollback(transStatus);
        	}

        } catch (Exception e) {
            txManager.rollback(transStatus);
            log.error("DamageContainerImpl.insertCycDamage",e);
            resultDataDomain.setSuccess(false);
        }

        return resultDataDomain;
    }

    /**
     * Passes the first map of the list straight to the DAO.
     */
    public ArrayList<CycDamageDomain> selectCycDamage(ArrayList  arrayList) {

        HashMap        map = new HashMap();
        map = (HashMap) arrayList.get(0);

        return damageContainerDao.selectCycDamage(map);
    }

    /**
     * Turns the comma-separated "multiLocation" string into a list before querying, so "A1,B2"
     * becomes [A1, B2]. StringTokenizer drops empty pieces, so "A1,,B2" gives the same two items.
     * An absent or empty value is left as it was.
     */
    public ArrayList<DamageContainerDomain> selectDamageContainer(ArrayList  arrayList) {
        HashMap     map = new HashMap();
        map = (HashMap) arrayList.get(0);
    	ArrayList multiLocation = new ArrayList();
    	ArrayList listLocs = new ArrayList();
        try{
        	String multiLoc = (String) (map.get("multiLocation") != null ? map.get("multiLocation") : "");
        	String loc = "";
        	if(!"".equals(multiLoc)){
        		// A value with no comma becomes a one-element list, so the DAO gets a list
        		// whenever a location is given.
        		if(multiLoc.indexOf(",")<0){
        			listLocs.add(multiLoc);
        			map.put("multiLocation",listLocs);
        		}else{
		        	StringTokenizer token = new StringTokenizer(multiLoc, ",");
		        	while(token.hasMoreTokens()){
			        	loc = token.nextToken();
			        	listLocs.add(loc);
		        	}
		        	map.put("multiLocation",listLocs);
        		}
        	}
        }catch(Exception e){
        	// If "multiLocation" holds something other than a String the cast fails, the error is
        	// only printed, and the query runs with the map unchanged.
        	e.printStackTrace();
        }
        return damageContainerDao.selectDamageContainer(map);
    }

    /**
     * Sets the container's damage flag from map "damage". When the DAO reports a non-negative
     * count, the change is logged through cycContChange as a web edit; a negative count returns a
     * failure carrying message EC034. Errors are logged and rethrown so the caller's transaction
     * rolls back.
     */
    public ResultDataDomain updateCycContainerDamage(HashMap map) throws Exception{
        ResultDataDomain    resultDataDomain = new ResultDataDomain();
        MessageDomain       msgDomain = new MessageDomain();

        int upCount = 0;

        try {
        	upCount = damageContainerDao.updateCycContainerDamage(map);

    		if(upCount < 0){
    		    resultDataDomain.setSuccess(false);
    		    msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC034");
    		    resultDataDomain.setMessageVO(msgDomain);
    		}else{
    		    // WEB=Y makes cycContChange record the point and the web application name.
    		    map.put("WEB","Y");
    		    cycContChange(map,"DAMAGE");
    			resultDataDomain.setSuccess(true);
    		}

        	return resultDataDomain;

        } catch(Exception e){
        	log.error("DamageContainerImpl.updateCycContainerDamage", e);
			resultDataDomain.setSuccess(false);
			throw e;
        }

    }

    /**
     * The same damage update for bulk edits, with no result object. The change is logged under the
     * PDA application name when map "PDA" is "Y", and under the web name otherwise.
     */
    public void updateBatchCycContainerDamage(HashMap map) throws Exception{

        damageContainerDao.updateCycContainerDamage(map);
        if("Y".equals(map.get("PDA"))){
            map.put("WEB","");
        }else{
            map.put("WEB","Y");
        }
        cycContChange(map,"DAMAGE");
    }

    /**
     * Grade counterpart of updateCycContainerDamage: a negative count gives failure EC035,
     * otherwise the change is logged as GRADE. Errors are logged and rethrown.
     */
    public ResultDataDomain updateCycContainerGrade(HashMap map) throws Exception{
        ResultDataDomain    resultDataDomain = new ResultDataDomain();
        MessageDomain       msgDomain = new MessageDomain();

        int upCount =0;

        try {
        	upCount = damageContainerDao.updateCycContainerGrade(map);

        	if(upCount < 0){
      		    resultDataDomain.setSuccess(false);
      		    msgDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EC035");
      		    resultDataDomain.setMessageVO(msgDomain);
        	}else{
                map.put("WEB","Y");
        	    cycContChange(map,"GRADE");
        		resultDataDomain.setSuccess(true);
        	}

        	return resultDataDomain;

        } catch(Exception e){
        	log.error("DamageContainerImpl.updateCycContainerGrade", e);
			resultDataDomain.setSuccess(false);
			throw e;
        }
    }

    /**
     * Edits an existing damage history row and, when it is the container's earliest row, brings
     * the container's damage and grade back in line. Dates and times default as in
     * insertCycDamage.
     */
    public ResultDataDomain updateCycDamage(ArrayList arrayList){
        TransactionStatus       transStatus = TransactionHandlerImpl.getStatus(txManager);
        ResultDataDomain        resultDataDomain = new ResultDataDomain();
        MessageDomain           msgDomain = new MessageDomain();
        HashMap                    map = new HashMap();
        String                  upMsg = "";
        int                        upCount = 0;
        String                  date = "";
        String                  time = "";
        try {

            map = (HashMap) arrayList.get(0);

		    if(!"".equals(map.get("dates")) && (map.get("dates") != null)){
		        date =(String)map.get("dates");
		    }else{
		        date =String.valueOf(DateTimeUtil.getDay());
		        if(date.length() == 5) date = "0"+date;
		    }

		    if(!"".equals(map.get("times")) && (map.get("times") != null)){
                time =(String)map.get("times");
            }else{
                time =String.valueOf(DateTimeUtil.getTime());
                if(time.length() == 5) time = "0"+time;
            }

		    map.put("dates",date);
		    map.put("times",time);

		    int seq =0;
		    String fm ="";
		    String oldGrade  ="";
		    String newGrade  ="";
		    String oldDamage ="";
		    String newDamage ="";

		    // "seq" may arrive as a number or a string, so it is parsed from toString; a missing
		    // value gives 0.
		    seq   =(map.get("seq") != null ? Integer.parseInt(map.get("seq").toString()) : 0);
		    fm =(map.get("fm") != null ? (String)(map.get("fm")) : "");
		    oldGrade =(map.get("oldGrade") !=null ? (String)map.get("oldGrade") : "");
		    newGrade =(map.get("grade") != null ? (String)map.get("grade") : "");
		    oldDamage =(map.get("oldDamage") != null ? (String)map.get("oldDamage") : "");
		    newDamage =(map.get("damage") != null ? (String)map.get("damage") : "");

		    // A positive seq edits an existing row. Seq 0 edits no row and only applies a manual
		    // grade change (fm "M").
		    if(seq > 0){
                damageContainerDao.updateCycDamage(map);
                // The container itself is updated only when the edited row has the lowest sequence
                // for the container; edits to later rows change history alone.
                int minSeq = damageContainerDao.selectCycDamageMinSeq(map);
                if( seq > 0 && minSeq > 0 && seq == minSeq){
                    HashMap contKey = new HashMap();
                    contKey.put("contNo", map.get("contNo"));
                    contKey.put("point", map.get("point"));

                    // Reads the current container info through the DAO's SqlMapClientTemplate,
                    // which needs the injected DAO to be a DamageContainerDaoImpl.
                    ContainerInquiryDomainVO cont =(ContainerInquiryDomainVO)((DamageContainerDaoImpl)damageContainerDao).getSqlMapClientTemplate().queryForObject("ContainerInquiry.selectContainerInfo",contKey);
                    // A container flagged "Y" gets its flag rewritten as D and its grade set to
                    // null. The results of these two calls are not assigned, so only their
                    // exceptions reach the rollback in the catch.
                    if(cont != null && "Y".equals(cont.getDamage())){
                        map.put("damage", "D");
                        updateCycContainerDamage(map);
                        map.put("grade", null);
                        updateCycContainerGrade(map);
                    }else if((newGrade != null) && !"".equals(newGrade) && !oldGrade.equals(newGrade)) {
                        resultDataDomain =   updateCycContainerGrade(map);
                    }

                }
		    }else if((seq == 0)&& (newGrade != null) && !"".equals(newGrade) && !newGrade.equals(oldGrade) && fm.equals("M") ){
                resultDataDomain =   updateCycContainerGrade(map);
		    }

		    if(resultDataDomain.isSuccess()){
		    	txManager.commit(transStatus);
		    }else{
		    	txManager.rollback(transStatus);
		    }

        } catch (Exception e) {
            txManager.rollback(transStatus);
            log.error("DamageContainerImpl.updateCycDamage",e);
            resultDataDomain.setSuccess(false);
        }
        return resultDataDomain;
    }


    /**
     * Looks up the value for the given code, passed to the DAO under the key "code".
     */
    public String selectCdyDamage(String cdyCode){
        HashMap hm = new HashMap();
        hm.put("code", cdyCode);
        return damageContainerDao.selectCdyDamage(hm);
    }


    /**
     * Applies a batch of container edits in one transaction. Each map must carry damage,
     * oldDamage, grade and oldGrade; a missing one makes toString throw and rolls back the whole
     * batch. For each entry, a changed grade and a changed damage are written to the container,
     * then at most one history row is added.
     */
    public ResultDataDomain containerInfoUpdateAll(ArrayList<HashMap> ary) throws Exception{
        TransactionStatus      transStatus = TransactionHandlerImpl.getStatus(txManager);
        ResultDataDomain       resultDataDomain = new ResultDataDomain();
        MessageDomain          msgDomain = new MessageDomain();
        HashMap                hm = new HashMap();
        ArrayList              listSpcl = new ArrayList();

        int ARY_SIZE = (ary != null ? ary.size() : 0 );

        try
        {
            // The grade code list is read once and reused for every entry to find its description.
            List<HashMap> grades = ((DamageContainerDaoImpl)damageContainerDao).getSqlMapClientTemplate().queryForList("DamageContainer.selectCdyGrade");

            for(int i=0; i< ARY_SIZE; i++)
            {
                hm = ary.get(i);

                String damage       = hm.get("damage").toString();
                String oldDamage    = hm.get("oldDamage").toString();
                String grade        = hm.get("grade").toString();
                String oldGrade     = hm.get("oldGrade").toString();
                String gradeDesc    = "";

                // If no code matches, gradeDesc stays "", which selects the plain text in the
                // repair-complete case below.
                for(HashMap gradeMap: grades)
                {
                    if(grade.equals(gradeMap.get("cdyGradeCode").toString()))
                    {
                        gradeDesc = (String)gradeMap.get("cdyGradeDescription");
                        break;
                    }
                }

                // Both container updates run before the map is overwritten below, so they see the
                // caller's own damage and grade values.
                if(!grade.equals(oldGrade))
                {
                    resultDataDomain =     updateCycContainerGrade(hm);
                }

                if(!damage.equals(oldDamage))
                {
                    hm.put("applName"      ,"Damage Management" );
                    updateBatchCycContainerDamage(hm);
                }
                // damage cleared: record a repair-complete history entry
                if("".equals(damage) &&  "D".equals(oldDamage)){
                    hm.put("dates", Integer.toString(DateTimeUtil.getDay()));
                    hm.put("times", DateTimeUtil.getTimeStr());
                    hm.put("grade", grade);
                    hm.put("damage", "RC");
                    // The text uses the grade code, not its description: grade "A" with a known
                    // description gives "Repair Complete(A)".
                    if("".equals(gradeDesc)){
                        hm.put("damageDesc", "Repair Complete");
                    }else{
                        hm.put("damageDesc", "Repair Complete("+grade+")");
                    }
                    damageContainerDao.insertCycDamageByMaxSeq(hm);
                }
                else if(!grade.equals(oldGrade))
                {
                    hm.put("dates", Integer.toString(DateTimeUtil.getDay()));
                    hm.put("times", DateTimeUtil.getTimeStr());
                    hm.put("grade", grade);
                    hm.put("damage", damage);
                    hm.put("damageDesc", gradeDesc);
                    damageContainerDao.insertCycDamageByMaxSeq(hm);
                }
            }

            // The commit runs once the loop finishes. The result returned is the one from the last
            // grade update, or a new ResultDataDomain when no grade changed.
            txManager.commit(transStatus);
        }
        catch (Exception e)
        {
            txManager.rollback(transStatus);
            log.error("DamageContainerImpl.containerInfoUpdateAll error",e);
            resultDataDomain.setSuccess(false);
        }

        return resultDataDomain;
    }


    
    /**
     * Writes change-log rows for one container. It fetches the current maximum change sequence,
     * then adds a row for the field named by filedName ("GRADE" or "DAMAGE") only when that
     * field's old and new values differ; any other name writes nothing.
     */
    public void cycContChange (HashMap map ,String filedName){
        ContainerDataChangeDomain  contDataChageDomain = new ContainerDataChangeDomain();
        
        String applName     =     "";
        String sPoint       =     "";

        // The checks run in order, so with both flags "Y" the PDA name is used. With neither flag,
        // the application name and point stay empty.
        if("Y".equals(map.get("WEB"))){
            applName     =     "Damage Mamagement";
            sPoint       =      String.valueOf((Integer)map.get("point"));
        }
        if("Y".equals(map.get("PDA"))){
            applName     =     "PDA Damage";
            sPoint       =      String.valueOf((Integer)map.get("point"));
        }
        
        contDataChageDomain.setCycDataApplname(applName);
        contDataChageDomain.setCycDataContno((String)map.get("contNo"));
        contDataChageDomain.setCycDataPoint(sPoint);
        contDataChageDomain.setCycDataUserid((String)map.get("userId"));
        
        ContainerDataChangeDomain dataChangeMaxDomain =  containerDataChangeDao.getDataChangeMaxSeq(contDataChageDomain);
        contDataChageDomain.setMaxDataSeq(dataChangeMaxDomain.getMaxDataSeq());

        // The literal string "null" and a real null are both treated as empty. For example,
        // oldGrade "null" with grade null compares "" to "" and logs nothing.
        String oldGrade     =     "null".equals(map.get("oldGrade")) ? "" : (String)map.get("oldGrade");
        String grade        =     "null".equals(map.get("grade")) ? "" : (String)map.get("grade");

        if(oldGrade ==null) oldGrade = "";
        if(grade ==null) grade = "";

        if("GRADE".equals(filedName)){
            if(!grade.equals(oldGrade)){
                contDataChageDomain =  insertDataChange(contDataChageDomain,oldGrade,grade,"Grade");
            }
        }
        
        String oldDamage    =     "null".equals(map.get("oldDamage")) ? "" : (String)map.get("oldDamage");
        String damage       =     "null".equals(map.get("damage")) ? "" : (String)map.get("damage");
        
        if(oldDamage ==null) oldDamage = "";
        if(damage ==null)    damage = "";
        
        if("DAMAGE".equals(filedName)){
            if(!damage.equals(oldDamage)){
                contDataChageDomain =  insertDataChange(contDataChageDomain,oldDamage,damage,"Damage");
            }
        }
    }

    /**
     * Advances the domain's max sequence by one and uses it as the new row's sequence, so a max of
     * 7 gives row 8. Returning the same domain lets a second call continue from 8.
     */
    private ContainerDataChangeDomain insertDataChange(
            ContainerDataChangeDomain  dataChangeDomain,
            String oldData,String newData,String  fieldName){

        dataChangeDomain.setMaxDataSeq(dataChangeDomain.getMaxDataSeq()+1);
        dataChangeDomain.setCycDataSeq(dataChangeDomain.getMaxDataSeq());
        dataChangeDomain.setCycDataFieldname(fieldName);
        dataChangeDomain.setCycDataOldval(NullChecker.fixNullString(oldData));
        dataChangeDomain.setCycDataNewval(NullChecker.fixNullString(newData));
        dataChangeDomain.setCycDataRemark("");
        containerDataChangeDao.insertMaxSeqCycDatachange(dataChangeDomain);

        return dataChangeDomain;
    }

	/**
	 * Passes the first map of the list straight to the DAO.
	 */
	public ArrayList selectDamageListRpt(ArrayList        arrayList) {
        HashMap    hm = new HashMap();
        hm = (HashMap) arrayList.get(0);
        
        return damageContainerDao.selectDamageListRpt(hm);
	}

    /**
     * Wraps the DAO list under "NameSpace" and passes it to XmlMaker together with the request
     * map.
     */
    public String getDamageListRpt(HashMap requestMap)
    {
        XmlUtility     xUtil              = new XmlUtility();
        String         return_value       = "";
        
        List list = damageContainerDao.getDamageListRpt(requestMap);
        
        HashMap listMap = new HashMap();
        listMap.put("NameSpace", list);
        
        return_value = xUtil.XmlMaker(requestMap, listMap);
        
        return return_value;
    }


    /**
     * Builds XML from the DAO's header map for the container, its damage list under "NameSpace",
     * and per-area flags taken from the getEirRptMap rows.
     */
    public String getEirContainerInfo(HashMap requestMap)
    {
        XmlUtility     xUtil              = new XmlUtility();
        String         return_value       = "";
    
        boolean        etcDamage          = false;
        
        HashMap<String, String> hm                 = damageContainerDao.getEirContainerInfo(requestMap);
        List                    list               = damageContainerDao.getDamageListEirRpt(requestMap);
        ArrayList<HashMap>      damageList         =  damageContainerDao.getEirRptMap(requestMap);
        
        // All ten area fields start empty, so each one is present in the header even when it has
        // no damage.
        hm.put("LEFT"      , "");
        hm.put("FRONT"     , "");
        hm.put("TOP"       , "");
        hm.put("INSIDE"    , "");
        hm.put("BOTTOM"    , "");
        hm.put("REAR"      , "");
        hm.put("RIGHT"     , "");
        hm.put("ETC"       , "");
        hm.put("REEFERUNIT", "");
        hm.put("MGSET"     , "");
        // requestMap must contain userId, or toString throws.
        hm.put("USERID"    , requestMap.get("userId").toString());
        // Each row sets at most one area, because the else-if chain stops at the first match: a
        // row with LEFT and FRONT both "H" marks only LEFT. Side areas match "H", and REEFERUNIT
        // and MGSET match "Y". A field once set is never cleared by later rows.
        for(HashMap<String, String> damageHm: damageList)
        {
            if("H".equals(damageHm.get("LEFT"))){
                hm.put("LEFT", damageHm.get("LEFT"));
            }else if("H".equals(damageHm.get("FRONT"))){
                hm.put("FRONT", damageHm.get("FRONT"));
            }else if("H".equals(damageHm.get("TOP"))){
                hm.put("TOP", damageHm.get("TOP"));
            }else if("H".equals(damageHm.get("INSIDE"))){
                hm.put("INSIDE", damageHm.get("INSIDE"));
            }else if("H".equals(damageHm.get("BOTTOM"))){
                hm.put("BOTTOM", damageHm.get("BOTTOM"));
            }else if("H".equals(damageHm.get("REAR"))){
                hm.put("REAR", damageHm.get("REAR"));
            }else if("H".equals(damageHm.get("RIGHT"))){
                hm.put("RIGHT", damageHm.get("RIGHT"));
            }else if("H".equals(damageHm.get("ETC"))){
                hm.put("ETC", damageHm.get("ETC"));
            }else if("Y".equals(damageHm.get("REEFERUNIT"))){
                hm.put("REEFERUNIT", damageHm.get("REEFERUNIT"));
            }else if("Y".equals(damageHm.get("MGSET"))){
                hm.put("MGSET", damageHm.get("MGSET"));
            }
        }
    
        HashMap listMap = new HashMap();
        listMap.put("NameSpace", list);
    
        return_value = xUtil.XmlMaker(hm, listMap);
    
        return return_value;
    }


    /**
     * Builds XML for one container at a point from header, reefer and damage info plus an item
     * list. With no contno it returns "" without querying.
     */
    public String getEirContainerInfoPnc(HashMap requestMap) throws Exception
    {
        XmlUtility     xUtil              = new XmlUtility();
        String         return_value       = "";
        String         contno             = (String )requestMap.get("contno");
        String         point              = (String )requestMap.get("point" );
        String         chkArea            = (String )requestMap.get("chkArea");
        String[]       arArea             = null;
        HashMap        headerInfo         = null;
        HashMap        reeferInfo         = null;
        String         dmgFlag            = "";
        
        if(contno!=null && !"".equals(contno))
        {
            // chkArea is a ";"-separated list, so "A;B" becomes {A, B}, and it replaces the string
            // in requestMap for the DAO queries. It must be present whenever contno is given.
            arArea = chkArea.split(";");
            
            if(arArea!=null && arArea.length!=0)
            {
                requestMap.put("chkArea", arArea);
            }

            headerInfo = damageContainerDao.getHeaderGeneralInfo(requestMap);
            if(headerInfo!=null && headerInfo.size()!=0)
            {
                headerInfo.put("USERID", requestMap.get("userId"));
                
                reeferInfo = damageContainerDao.getHeaderReeferInfo(requestMap);
                if(reeferInfo!=null && reeferInfo.size()!=0)
                {
                    headerInfo.putAll(reeferInfo);
                }
                
                // DMGFLAG defaults to "1" and is overwritten only by a real value from the damage
                // info.
                headerInfo.put("DMGFLAG", "1");
                HashMap damageInfo = damageContainerDao.getHeaderDamageInfo(requestMap);
                if(damageInfo!=null && damageInfo.size()!=0)
                {
                    // String.valueOf turns a null entry into "null", hence the check for that text
                    // below.
                    dmgFlag = String.valueOf(damageInfo.get("DMGFLAG"));
                    
                    if(dmgFlag!=null && !"".equals(dmgFlag) && !"null".equals(dmgFlag))
                    {
                        headerInfo.put("DMGFLAG", dmgFlag);
                    }
                }
            }

            List<String> resultList = damageContainerDao.getDamageListEirRptPnc(requestMap);
            HashMap listMap = new HashMap();
            if(resultList!=null && resultList.size()!=0)
            {
                listMap.put("ITEM", resultList);
                
                // With damage items present, a DMGFLAG still at its default "1" is replaced by
                // null.
                dmgFlag = String.valueOf(headerInfo.get("DMGFLAG"));
                if("1".equals(dmgFlag))
                {
                    headerInfo.put("DMGFLAG", null);
                }
            }
            else
            {
                // An empty list keeps the ITEM key present for XmlMaker.
                listMap.put("ITEM", new ArrayList<String>());
            }

            return_value = xUtil.XmlMaker(headerInfo, listMap);
        }
    
        return return_value;
    }
    
}
