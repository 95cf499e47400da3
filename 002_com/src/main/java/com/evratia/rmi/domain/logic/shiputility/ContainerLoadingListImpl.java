package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.dao.container.ContainerDataChangeDao;
import com.evratia.dao.container.ContainerHoldDao;
import com.evratia.domain.container.ContainerDataChangeDomain;
import com.evratia.domain.container.ContainerHoldDomain;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.rmi.dao.shiputility.CllLoadingCrossCheckDao;
import com.evratia.rmi.dao.shiputility.ContainerLoadingListDao;
import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.shiputility.CllLoadingCrossCheckDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;
import com.evratia.util.NullChecker;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

/**
 * Loading list service. Reads pass straight to the DAOs. Each update method runs its whole list in
 * one transaction taken from txManager, so a batch is either fully committed or fully rolled back.
 */
public class ContainerLoadingListImpl implements ContainerLoadingListService {
    
    private ContainerLoadingListDao containerLoadingListDao;
    private ContainerDataChangeDao containerDataChangeDao; //컨테이너 데이터 변경
    private DataSourceTransactionManager txManager;
    private CllLoadingCrossCheckDao cllLoadingCrossCheckDao;
    /**
     * 컨테이너 HOLD 정보 테이블 관련 DB처리 객체
     */
    private ContainerHoldDao containerHoldDao;
    
    /**
     * Setter 인젝션을 통한 DataSourceTransactionManager 설정 
     * @param txManager DataSourceTransactionManager
     */
    public void setTxManager(DataSourceTransactionManager txManager) {
        this.txManager = txManager;
    }
    
    public void setContainerLoadingListDao(ContainerLoadingListDao containerLoadingListDao) {
        this.containerLoadingListDao = containerLoadingListDao;
    }
    
    public void setContainerDataChangeDao(ContainerDataChangeDao containerDataChangeDao) { 
        this.containerDataChangeDao = containerDataChangeDao; 
    } 
    
    public void setCllLoadingCrossCheckDao(CllLoadingCrossCheckDao cllLoadingCrossCheckDao) {
        this.cllLoadingCrossCheckDao = cllLoadingCrossCheckDao;
    }
    
    public void setContainerHoldDao(ContainerHoldDao containerHoldDao) {
        this.containerHoldDao = containerHoldDao;
    }

    /**
     * loading list의 stowage plan seq구하기
     * */
    @Override
    public HashMap<String, VspShipDomain> getListStowagePlanseq(DataDomain dataDomain) throws DataAccessException {
        // Keyed by container number. If two rows share a container number, the later row replaces
        // the earlier one. An empty result gives an empty map.
        ArrayList<VspShipDomain> arrayList = containerLoadingListDao.getListStowagePlanseq(dataDomain);
        HashMap<String, VspShipDomain> returnHashMap = new HashMap<String, VspShipDomain>();
        for(int i = 0; i < arrayList.size(); i++){
            returnHashMap.put(arrayList.get(i).getVspShpContno(), arrayList.get(i));
        }
        return returnHashMap;
    }

    /**
     * 대기 리스트
     * */
    @Override
    public ArrayList<DataDomain> getListRegularLoading(DataDomain dataDomain) throws DataAccessException{
        // Each flag must equal "Y" exactly, so null, "y" or "N" skips that query. Results are
        // appended in a fixed order: loaded, in terminal, not arrived, over received. A row
        // returned by two queries appears twice. With no flags set the list is empty.
        ArrayList<DataDomain> returnList = new ArrayList<DataDomain>();
        
        if("Y".equals(dataDomain.getLoaded())){
            ArrayList<DataDomain> loadingList = containerLoadingListDao.getListRegularLoadingByLoaded(dataDomain);
            if(loadingList.size() > 0){
                returnList.addAll(loadingList);
            }
        }
        
        if("Y".equals(dataDomain.getInTerminal())){
            ArrayList<DataDomain> inTerminalList = containerLoadingListDao.getListRegularLoadingInTerminal(dataDomain);
            if(inTerminalList.size() > 0){
                returnList.addAll(inTerminalList);
            }
        }
        
        if("Y".equals(dataDomain.getNotArrival())){
            ArrayList<DataDomain> norArrivalList = containerLoadingListDao.getListRegularLoadingByNotArrival(dataDomain);
            if(norArrivalList.size() > 0){
                returnList.addAll(norArrivalList);
            }
        }
        
        if("Y".equals(dataDomain.getOverRecv())){
            ArrayList<DataDomain> overRecvList = containerLoadingListDao.getListRegularLoadingByOverRecv(dataDomain);
            if(overRecvList.size() > 0){
                returnList.addAll(overRecvList);
            }
        }
        return returnList;
    }
    
    /**
     * 대기 Summary
     * */
    @Override
    public ArrayList<CommonContainerMasterDomain> getListRegularLoadingSummary(DataDomain dataDomain) throws DataAccessException {
        // Same flag rules and append order as getListRegularLoading, using the summary queries.
        ArrayList<CommonContainerMasterDomain> returnList = new ArrayList<CommonContainerMasterDomain>();
        
        if("Y".equals(dataDomain.getLoaded())){
            ArrayList<CommonContainerMasterDomain> loadingList = containerLoadingListDao.getListRegularLoadingByLoadedSummary(dataDomain);
            if(loadingList.size() > 0){
                returnList.addAll(loadingList);
            }
        }
        
        if("Y".equals(dataDomain.getInTerminal())){
            ArrayList<CommonContainerMasterDomain> inTerminalList = containerLoadingListDao.getListRegularLoadingInTerminalSummary(dataDomain);
            if(inTerminalList.size() > 0){
                returnList.addAll(inTerminalList);
            }
        }
        
        if("Y".equals(dataDomain.getNotArrival())){
            ArrayList<CommonContainerMasterDomain> norArrivalList = containerLoadingListDao.getListRegularLoadingByNotArrivalSummary(dataDomain);
            if(norArrivalList.size() > 0){
                returnList.addAll(norArrivalList);
            }
        }
        
        if("Y".equals(dataDomain.getOverRecv())){
            ArrayList<CommonContainerMasterDomain> overRecvList = containerLoadingListDao.getListRegularLoadingByOverRecvSummary(dataDomain);
            if(overRecvList.size() > 0){
                returnList.addAll(overRecvList);
            }
        }
        return returnList;
    }
    
    /**
     * N/Arr List
     * */
    @Override
    public ArrayList<DataDomain> getListNonArrived(DataDomain dataDomain) throws DataAccessException{
        return containerLoadingListDao.getListNonArrived(dataDomain);
    }
    
    /**
     * N/Arr Summary
     * */
    @Override
    public ArrayList<CommonContainerMasterDomain> getListNonArrivedSummary(DataDomain dataDomain) throws DataAccessException{
        return containerLoadingListDao.getListNonArrivedSummary(dataDomain);
    }
    
    /**
     * Cancellation List
     * */
    @Override
    public ArrayList<DataDomain> getListCyyCancel(DataDomain dataDomain) throws DataAccessException{
        return containerLoadingListDao.getListCyyCancel(dataDomain);
    }
    
    /**
     * Cancellation Summary
     * */
    @Override
    public ArrayList<CommonContainerMasterDomain> getListCyyCancelSummary(DataDomain dataDomain) throws DataAccessException{
        return containerLoadingListDao.getListCyyCancelSummary(dataDomain);
    }
    
    /**
     * Loaded 컨테이너 & Trunsit 컨테이너 업데이트
     * */
    public void updateLoadingList(ArrayList<DataDomain> dataList) throws Exception{
        // One transaction covers every row. Any exception rolls back all rows and is rethrown, so
        // a partly processed list is never committed.
        TransactionStatus trasStatus = TransactionHandlerImpl.getStatus(txManager);
        try {
            for(DataDomain dataDomain : dataList){
                //1. POD Change일 경우
                if(!dataDomain.getPod().equals(dataDomain.getPodBefore())){
                    if("".equals(dataDomain.getOutDateTime())){
                        //1.1 ETV_COLDLT_CHANGE깂 변경
                        containerLoadingListDao.updateEtvColdltChangeByPod(dataDomain);
                        //1.2 Yard 컨테이너의 POD 변경 반영
                        updateYardPodChange(dataDomain);
                    }
                }
                
                // The cancel/return steps apply only to rows whose out date time is "".
                if("".equals(dataDomain.getOutDateTime())){
                    //2. Cancel/Return 데이터 변경일경우
                    //cancel/Return의 단어 대소문자는 상관 없이 동일하게 취급되고 있음
                    if(!dataDomain.getCancelReturn().toUpperCase().equals(dataDomain.getCancelReturnBefore().toUpperCase())){
                        //2.1 ETV_COLDLT_CHANGE값 변경
                        containerLoadingListDao.updateEtvColdltContByCancel(dataDomain);
                        //2.2 Cyc_Container값 변경
                        updateCycContainerByCancel(dataDomain);
                        // Setting cancel/return also sets CON_STATUS, deletes the VSP_SHIP row and
                        // updates the job schedule. Clearing it (empty string) does none of these.
                        if(!"".equals(dataDomain.getCancelReturn())){//return 또는 cancel인 경우
                            /* CYC_CONTAINER  >> CON_STATUS = '03' */
                            containerLoadingListDao.updateCycContainerByCancel03(dataDomain);
                            /* VSP_SHIP 삭제 */
                            containerLoadingListDao.deleteVspShip(dataDomain);
                            /* JOB_SCHEDULE 갱신 */
                            containerLoadingListDao.updateJobSchedule(dataDomain);
                        }
                    }
                    //3. Cancel/Return 변경이 없는 경우
                    else{
                        // With cancel/return unchanged, a return bill of "N" always re-runs the
                        // '03' update. Any other value, including null, runs it only when
                        // cancel/return is non-empty.
                        if("N".equals(dataDomain.getReturnBill())){
                            containerLoadingListDao.updateCycContainerByCancel03(dataDomain);    
                        }else{
                            //Cancel/Return 값이 있는 경우
                            if(!"".equals(dataDomain.getCancelReturn())){
                               containerLoadingListDao.updateCycContainerByCancel03(dataDomain); 
                            }
                        }
                    }
                }
                //4. Handle 변경에 대한 부분
                if(!dataDomain.getHandle().equals(dataDomain.getHandleBefore())){
                    // The handle check is independent of the POD and cancel checks, so one row can
                    // trigger all three. Here a null out date time throws and rolls back the
                    // batch.
                    if(dataDomain.getOutDateTime().equals("")){
                        //4.1 ETV_COLDLT_CHANGE깂 변경
                        containerLoadingListDao.updateEtvColdltChangeByHaldle(dataDomain);
                    }
                }
            }
            txManager.commit(trasStatus);
        } catch (Exception e) {
            // Rollback happens before rethrowing, so the caller gets the original exception with
            // nothing committed.
            txManager.rollback(trasStatus);
            throw e;
        }
    }
    
    /**
     * N/Arr 컨테이너에 대한 Direct Loaded 업데이트
     * @param dataList
     * @throws Exception
     */
    public void updateNonArrivedList(ArrayList<DataDomain> dataList) throws Exception{
        // No out date time check here. The direct load update runs for every row, after any POD
        // change for that row.
        TransactionStatus trasStatus = TransactionHandlerImpl.getStatus(txManager);
        try {
            for(DataDomain dataDomain : dataList){
                //1. POD Change일 경우
                if(!dataDomain.getPod().equals(dataDomain.getPodBefore())){
                    containerLoadingListDao.updateEtvColdltChangeByPod(dataDomain);
                    updateYardPodChange(dataDomain);
                }
                //2. Direct Load 업데이트
                containerLoadingListDao.updateEtvColdltContByDirectLoad(dataDomain);
            }
            txManager.commit(trasStatus);
        } catch (Exception e) {
            txManager.rollback(trasStatus);
            throw e;
        }
    }
    
    /**
     * Yard 컨테이너의 POD / Vessel / Voyage 변경 반영
     * (Yard 컨테이너가 없으면 처리하지 않는다)
     * */
    private void updateYardPodChange(DataDomain cllDomain) throws Exception{
        // Yard 컨테이너 조회
    	DataDomain yardDomain = containerLoadingListDao.getInYardContainer(cllDomain);
        // With no yard container, nothing is written: no history, no rehandle and no ETV change.
        // cllDomain's point is also left unchanged.
        if(yardDomain == null){
            return;
        }
        // The yard point is copied onto cllDomain before cllDomain is passed to the container
        // update calls below.
        CllLoadingCrossCheckDomain rehandleDomain = new CllLoadingCrossCheckDomain();
        //Yard Container의 포인트 정보 삽입
        cllDomain.setPoint(yardDomain.getPoint());
        //ETV_COLDLT_CHANGE정보 UPDATE에 사용
        rehandleDomain.setEtvCcllContno(yardDomain.getContNo());
        rehandleDomain.setEtvCcllVsloper(NullChecker.fixNullString(cllDomain.getOperator()));
        rehandleDomain.setEtvCcllVessel(yardDomain.getVessel());
        rehandleDomain.setEtvCcllVoyage(yardDomain.getVoyage());
        rehandleDomain.setEtvCcllDchgport(yardDomain.getPod());
        //CYC_REHANDLE용
        rehandleDomain.setCycRehdContno(yardDomain.getContNo());
        // The point goes through String.valueOf and parseInt, so a null or non-numeric point
        // throws NumberFormatException and rolls back the caller's batch.
        rehandleDomain.setCycRehdPoint(Integer.parseInt(String.valueOf(yardDomain.getPoint())));
        rehandleDomain.setCycRehdOperator(NullChecker.fixNullString(cllDomain.getOperator()));
        rehandleDomain.setCycRehdUser(cllDomain.getCycDataUserid());
        
        //1. Yard VVP가 선사 VVP와 일치할경우
        if(yardDomain.getVessel().equals(cllDomain.getVessel()) && yardDomain.getVoyage().equals(cllDomain.getVoyage())){
            //1.1 선사의 POD가 야드 POD와 다르면.
            if(!yardDomain.getPod().equals(cllDomain.getPod())){
                //1.1.1 POD Update
                containerLoadingListDao.updateCycContainerByPod(cllDomain);
                //1.1.2 Change History 업데이트
                ContainerDataChangeDomain changeDomain = new ContainerDataChangeDomain();
                changeDomain.setCycDataContno(yardDomain.getContNo());
                changeDomain.setCycDataPoint(yardDomain.getPoint());
                changeDomain.setCycDataApplname("Loading List");
                changeDomain.setCycDataFieldname("POD");
                changeDomain.setCycDataOldval(yardDomain.getPod());
                changeDomain.setCycDataNewval(cllDomain.getPod());
                changeDomain.setCycDataUserid(cllDomain.getCycDataUserid());
                containerDataChangeDao.insertMaxSeqCycDatachange(changeDomain);
                //1.1.3 Rehandle Container 리스트 반영
                rehandleDomain.setCycRehdOldpod(yardDomain.getPod());
                rehandleDomain.setCycRehdNewpod(cllDomain.getPod());
                rehandleDomain.setCycRehdCode("PDCHG");
                cllLoadingCrossCheckPODChange(rehandleDomain);
            }
        }else{
            //2. Yard의 Vessel, Voyage 정보가 빈 데이터일 경우
            if("".equals(yardDomain.getVessel()) && "".equals(yardDomain.getVoyage())){
                //2.1 POD Update
                containerLoadingListDao.updateCycContainerByPod(cllDomain);
                //2.2 Change History
                ContainerDataChangeDomain changeDomain = new ContainerDataChangeDomain();
                changeDomain.setCycDataContno(yardDomain.getContNo());
                changeDomain.setCycDataPoint(yardDomain.getPoint());
                changeDomain.setCycDataApplname("Loading List");
                changeDomain.setCycDataFieldname("POD");
                changeDomain.setCycDataOldval(yardDomain.getPod());
                changeDomain.setCycDataNewval(cllDomain.getPod());
                changeDomain.setCycDataUserid(cllDomain.getCycDataUserid());
                containerDataChangeDao.insertMaxSeqCycDatachange(changeDomain);
                //2.3  RehandleContainer List
                rehandleDomain.setCycRehdOldpod(yardDomain.getPod());
                rehandleDomain.setCycRehdNewpod(cllDomain.getPod());
                rehandleDomain.setCycRehdCode("PDCHG");
                cllLoadingCrossCheckPODChange(rehandleDomain);
            }else{
                //3. Yard VVP가 선사 VVP와 다른 경우
                //3.1 VVP Update
                containerLoadingListDao.updateCycContainerByVvp(cllDomain);
                //3.2 Change History
                ContainerDataChangeDomain changeDomain = new ContainerDataChangeDomain();
                changeDomain.setCycDataContno(yardDomain.getContNo());
                changeDomain.setCycDataPoint(yardDomain.getPoint());
                changeDomain.setCycDataApplname("Loading List");
                //야드의 POD 와 선사 POD가 같은지 확인
                if(yardDomain.getPod().equals(cllDomain.getPod())){
                    changeDomain.setCycDataFieldname("Out Vessel/Voyage");
                    // Vessel and voyage are joined with no separator, so "ABC" and "001" give
                    // "ABC001".
                    changeDomain.setCycDataOldval(yardDomain.getVessel()+yardDomain.getVoyage());
                    changeDomain.setCycDataNewval(cllDomain.getVessel()+cllDomain.getVoyage());
                    //Rehandle Container List (선사 VVP가 변경될 경우 Rehandle Container 리스트에도 들어감)
                    rehandleDomain.setCycRehdOldvv(yardDomain.getVessel()+yardDomain.getVoyage());
                    rehandleDomain.setCycRehdNewvv(cllDomain.getVessel()+cllDomain.getVoyage());
                    rehandleDomain.setCycRehdCode("VVCHG");
                    cllLoadingCrossCheckPODChange(rehandleDomain);
                }else{
                    changeDomain.setCycDataFieldname("Out Vessel/Voyage^POD");
                    // The POD is appended after "^", for example "ABC001^XYZ".
                    changeDomain.setCycDataOldval(yardDomain.getVessel()+yardDomain.getVoyage()+"^"+yardDomain.getPod());
                    changeDomain.setCycDataNewval(cllDomain.getVessel()+cllDomain.getVoyage()+"^"+cllDomain.getPod());
                    //Rehandle Container List
                    rehandleDomain.setCycRehdOldvv(yardDomain.getVessel()+yardDomain.getVoyage());
                    rehandleDomain.setCycRehdNewvv(cllDomain.getVessel()+cllDomain.getVoyage());
                    rehandleDomain.setCycRehdOldpod(yardDomain.getPod());
                    rehandleDomain.setCycRehdNewpod(cllDomain.getPod());
                    rehandleDomain.setCycRehdCode("VPCHG");
                    cllLoadingCrossCheckPODChange(rehandleDomain);
                }
                // In this branch the history row is inserted after the rehandle and ETV writes.
                changeDomain.setCycDataUserid(cllDomain.getCycDataUserid());
                containerDataChangeDao.insertMaxSeqCycDatachange(changeDomain);
            }
        }
    }
    
    /**
     * Cancel Return 변경시 Cyc_Container, Container_data_change, Hold 정보 변경
     * */
    private void updateCycContainerByCancel(DataDomain cllDomain) throws DataAccessException{
        // Only the first stored row decides the outcome. History and the hold are written only
        // when the stored cancel state actually flips. If the row is already in the target state,
        // or no row is found, only the container update at the end runs.
        ArrayList<DataDomain> dataList = containerLoadingListDao.getListCycContainer(cllDomain);
        ContainerHoldDomain holdDomain = new ContainerHoldDomain();
        String oldValue = "";
        String newValue = "";
        boolean isDataChageUpdate = true; 
        if(dataList.size() > 0){
            //1. Cancel Return 값이 없는 경우 Cancel 해제
            if("".equals(cllDomain.getCancelReturn())){
                oldValue = "Cancel";
                newValue = "";
                //1.1 문제 있는 데이터 - 이미 Cancel이 아닌 경우
                if("".equals(dataList.get(0).getCancelReturn())){
                    isDataChageUpdate = false;
                }
            }
            //2. Cancel Return 값이 있는 경우 Cancel처리
            else{
                oldValue = "";
                newValue = "Cancel";
                //2.1 문제 있는 데이터 - 이미 다른 값이 들어 온 경우
                if(!"".equals(dataList.get(0).getCancelReturn())){
                    isDataChageUpdate = false;
                }
            }
            
            if(isDataChageUpdate){
                //1. change history 업데이트
                ContainerDataChangeDomain changeDomain = new ContainerDataChangeDomain();
                changeDomain.setCycDataContno(dataList.get(0).getContNo());
                changeDomain.setCycDataPoint(dataList.get(0).getPoint());
                changeDomain.setCycDataApplname("Loading List");
                changeDomain.setCycDataFieldname("Cancel");
                changeDomain.setCycDataOldval(oldValue);
                changeDomain.setCycDataNewval(newValue);
                changeDomain.setCycDataUserid(cllDomain.getCycDataUserid());
                containerDataChangeDao.insertMaxSeqCycDatachange(changeDomain);
                
                //2. Cancel이 해제되면 RTN Hold 처리
                if(!"Cancel".equals(newValue)){
                    holdDomain.setContNo(NullChecker.fixNullString(dataList.get(0).getContNo()));
                    holdDomain.setGroup("YARD");
                    holdDomain.setCode("RTN");
                    holdDomain.setSetCheck("Y");
                    holdDomain.setOperInvoice("");
                    holdDomain.setStatus("D");
                    holdDomain.setSetUser(NullChecker.fixNullString(cllDomain.getCycDataUserid()));
                    containerHoldDao.funHoldDataInsert(holdDomain);
                }
            }
        }
        // This runs on every call, whether or not history was written.
        containerLoadingListDao.updateCycContainerByCancel(cllDomain);
    }
    
    /**
     * Rehandle이 필요한 Cargo List의 내용 삽입 & 업데이트
     * ETV_COLDLT_CHANGE 삽입 & 업데이트
     * */
    private void cllLoadingCrossCheckPODChange(CllLoadingCrossCheckDomain cllLoadingCrossCheckDomain){
        // Works against the first existing rehandle row. If the new value returns to that row's
        // old value, the row is deleted, since the change has been undone. For example, a stored
        // old POD "AAA" followed by a PDCHG to "AAA" deletes it. VPCHG deletes only when both
        // vessel/voyage and POD return. Any other match is updated, and if no row exists one is
        // inserted. The ETV change is then inserted or updated in every case.
        ArrayList<CllLoadingCrossCheckDomain> arrList = null;
        //1. 데이터 불러오기
        arrList = cllLoadingCrossCheckDao.selectCycRehdList(cllLoadingCrossCheckDomain);
        //2. 데이터가 있으면?
        if(arrList.size() > 0){
            //VV/POD 변경인데 기존 데이터의 VV, POD 값과 동일하다면 Delete 한다
            if(NullChecker.fixNullString(arrList.get(0).getCycRehdOldvv()).equals(cllLoadingCrossCheckDomain.getCycRehdNewvv())
               && NullChecker.fixNullString((arrList.get(0).getCycRehdOldpod())).equals(cllLoadingCrossCheckDomain.getCycRehdNewpod())
               && NullChecker.fixNullString(cllLoadingCrossCheckDomain.getCycRehdCode()).equals("VPCHG")){
                cllLoadingCrossCheckDao.deleteCycRehandle(cllLoadingCrossCheckDomain);
            }
            //VV만 변경인데 기존 데이터의 VV 값과 동일하다면 Delete 한다
            else if(NullChecker.fixNullString(arrList.get(0).getCycRehdOldvv()).equals(cllLoadingCrossCheckDomain.getCycRehdNewvv())
                && NullChecker.fixNullString(cllLoadingCrossCheckDomain.getCycRehdCode()).equals("VVCHG")){
                cllLoadingCrossCheckDao.deleteCycRehandle(cllLoadingCrossCheckDomain);
            }
            //POD만 변경인데 기존 데이터의 POD 값과 동일하다면 Delete 한다
            else if(NullChecker.fixNullString(arrList.get(0).getCycRehdOldpod()).equals(cllLoadingCrossCheckDomain.getCycRehdNewpod())
               && NullChecker.fixNullString(cllLoadingCrossCheckDomain.getCycRehdCode()).equals("PDCHG")){
                cllLoadingCrossCheckDao.deleteCycRehandle(cllLoadingCrossCheckDomain);
            }
            //Cls만 변경일때 기존 데이터와 동일한 Cls변경 이면 Rehadle Delte
            else if(NullChecker.fixNullString(arrList.get(0).getCycRehdOldcls()).equals(cllLoadingCrossCheckDomain.getCycRehdNewcls()) 
                && NullChecker.fixNullString(cllLoadingCrossCheckDomain.getCycRehdCode()).equals("CSCHG")){
                cllLoadingCrossCheckDao.deleteCycRehandle(cllLoadingCrossCheckDomain); 
            }
            //그외의 경우는 새로운 데이터 업데이트
            else{
                cllLoadingCrossCheckDao.updateCycRehandle(cllLoadingCrossCheckDomain);
            }
        }else{
            // A container's first rehandle row always gets seq 1.
            cllLoadingCrossCheckDomain.setCycRehdSeq(1);
            cllLoadingCrossCheckDao.insertCycRehandle(cllLoadingCrossCheckDomain);
        }
        //3. ETV Container의 변경
        int cnt = 0;
        // A count of zero means insert, anything else means update, so at most one ETV change row
        // is kept per match.
        cnt = cllLoadingCrossCheckDao.selectEtvColdltchangeCnt(cllLoadingCrossCheckDomain);
        if(cnt == 0){
            cllLoadingCrossCheckDao.insertEtvColdltchange(cllLoadingCrossCheckDomain);
        }else{
            cllLoadingCrossCheckDao.updateEtvColdltchange(cllLoadingCrossCheckDomain);
        }
    }
}
