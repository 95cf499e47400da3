/*
 * Copies reference code tables from server-side managers into local tables, one table per sync
 * method. Each sync method reads a full list through one of the *Server objects, clears the
 * matching local table through its paired service from ContextFactory, optionally normalizes or
 * filters the rows, and inserts them under a table key string such as "table.port".
 * syncLocalDatabase chains most of these methods in a fixed order inside a progress dialog that
 * runs off the UI thread. The class is usually reached through the lazily created shared instance
 * from getInstance.
 */
package com.evratia.client.code.action;

import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.edi.EdiManagerServer;
import com.evratia.client.core.service.imdg.ImdgManagerServer;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.localmdb.config.ContextFactory;
import com.evratia.server.code.basic.ICodeManager;
import com.evratia.server.code.domain.AverageWeightListDomain;
import com.evratia.server.code.domain.CntrType;
import com.evratia.server.code.domain.CntrTypeIB;
import com.evratia.server.code.domain.CompanyPolicyListDomain;
import com.evratia.server.code.domain.ContainerTypeSizeDefaultMappingDomain;
import com.evratia.server.code.domain.EdiConvertListDomain;
import com.evratia.server.code.domain.HandlingInstructionListDomain;
import com.evratia.server.code.domain.ISOTypeSizeDetailDomain;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.LaneFavoriteListDomain;
import com.evratia.server.code.domain.LanePortRotationListDomain;
import com.evratia.server.code.domain.OperatorCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;
import com.evratia.server.code.domain.PortPolicyListDomain;
import com.evratia.server.code.domain.SystemClassCodeListDomain;
import com.evratia.server.code.domain.VesselCodeListDomain;
import com.evratia.server.code.domain.WeightGroupListDomain;
import com.evratia.server.edi.basic.IEdiManager;
import com.evratia.server.edi.domain.SenderDTO;
import com.evratia.server.edi.domain.TradingPartnerDTO;
import com.evratia.server.imdg.basic.IImdgManager;
import com.evratia.server.imdg.domain.ImdgRestrict;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;

/**
 * Holds three reader/writer pairs: codeServer, ediServer and imdgServer supply the source lists,
 * while codeService, ediService and imdgService delete and insert the local rows.
 */
public class DataSyncAction {
	
	/**
	 * Shared instance built on the first getInstance call; the public constructor can still create
	 * separate instances.
	 */
	private static DataSyncAction instance;
	private CodeManagerServer codeServer;
	private ICodeManager codeService;
	private EdiManagerServer ediServer;
	private IEdiManager ediService;
	private ImdgManagerServer imdgServer;
	private IImdgManager imdgService;
	
	/**
	 * The source objects are created directly, while each writer is whatever ContextFactory
	 * returns at construction time.
	 */
	public DataSyncAction(){
		codeServer = new CodeManagerServer();
		codeService = ContextFactory.getCodeManager();
		ediServer = new EdiManagerServer();
		ediService = ContextFactory.getEdiManager();
		imdgServer = new ImdgManagerServer();
		imdgService = ContextFactory.getImdgManager();
	}
	
	/**
	 * Returns the shared instance, building it on the first call inside a block locked on
	 * CodeManagerServer.class.
	 */
	public static DataSyncAction getInstance() {
		if (instance == null) {
			synchronized (CodeManagerServer.class) {
				instance = new DataSyncAction();
			}
		}
		return instance;
	}
	
	/**
	 * Runs the sync steps in sequence under a ProgressMonitorDialog parented to the active shell
	 * of the default Display, so it must be called where that shell is reachable. A step that
	 * throws ends the run: later steps are skipped and the failure reaches the caller wrapped in
	 * InvocationTargetException. Failures that a step catches itself, as the delete and insert in
	 * syncEdiSender and syncImdgShipCert do, are only printed, and the run goes on.
	 */
	public void syncLocalDatabase() throws Exception {
		
		IRunnableWithProgress progress = new IRunnableWithProgress() {
			@Override
			public void run(IProgressMonitor monitor)
					throws InvocationTargetException, InterruptedException {
				try {
					// Each step reports one unit after it returns, so the bar advances only for
					// completed steps.
					monitor.beginTask("Synchroization Stowage-codes", 16);

					// Synch table.sender
					monitor.subTask("EDI Sender");
					syncEdiSender();
					monitor.worked(1);
					
					// Synch table.partner
					monitor.subTask("EDI Trading Parner");
					syncEdiTradingPartner();
					monitor.worked(1);
					
					// Synch table.weight.avg
					monitor.subTask("Average Weight");
					syncAverageWeight();
					monitor.worked(1);
					
					// Synch table.sender
					monitor.subTask("EDI Convertion");
					syncEdiCnvt();
					monitor.worked(1);
					
					// Synch table.hi
					monitor.subTask("Hadning Instruction");
					syncHndlInstr();
					monitor.worked(1);
					
					// Synch table.tpsz.iso
					monitor.subTask("Container Size/Type ISO");
					syncIsoCntrTpsz();
					monitor.worked(1);
					
					// Synch table.lane
					monitor.subTask("Lane");
					syncLane();
					monitor.worked(1);
					
					// Synch table.lane.fart
					monitor.subTask("Lane Favorite");
					syncLaneFart();
					monitor.worked(1);
					
					// Synch table.lane.rotn
					monitor.subTask("Lane Port Rotation");
					syncLanePortRotn();
					monitor.worked(1);
					
					// Synch table.tpsz.opr
					monitor.subTask("Container Size/Type Private");
					syncOprCntrTpsz();
					monitor.worked(1);
					
					// Synch table.port
					monitor.subTask("Port");
					syncPort();
					monitor.worked(1);
					
					// Synch table.vessel
					monitor.subTask("Vessel");
					syncVessel();
					monitor.worked(1);
					
					// Synch table.operator
					monitor.subTask("Operator");
					syncOperator();
					monitor.worked(1);
					
					// Synch table.weight.grp
					monitor.subTask("Weight Group");
					syncWeightGroup();
					monitor.worked(1);
					
					// Synch table.imdg.co
					monitor.subTask("IMDG Company Policy");
					syncImdgCoPlcy();
					monitor.worked(1);
					
					// Synch table.imdg.po
					monitor.subTask("IMDG Port Policy");
					syncImdgPortPlcy();
					monitor.worked(1);

					// Synch table.imdg.shipcert
					monitor.subTask("IMDG Ship Cert");
					syncImdgShipCert();
					monitor.worked(1);

					monitor.subTask("System Class");
					syncSysClssCd();
					monitor.worked(1);
					
					
				} catch (Exception e) {
					e.printStackTrace();
					throw new InvocationTargetException(e);
				}
			}
		};

		try {
			ProgressMonitorDialog pmd = new ProgressMonitorDialog(Display
					.getDefault().getActiveShell());
			// The first true forks the runnable onto a non-UI thread and the second makes the
			// dialog cancelable. run blocks until the runnable ends, then rethrows its
			// InvocationTargetException or an InterruptedException.
			pmd.run(true, true, progress);
		} catch (Exception e) {
			// Errors are printed to standard output and passed on to the caller.
			System.out.println(e);
			throw e;
		}
	}
	
	/**
	 * Replaces the "table.imdg.shipcert" rows with the restriction list fetched with a null
	 * argument. The fetch sits outside the try, so its failure propagates. Delete or insert
	 * failures are only printed, and a failed insert after a successful delete leaves the table
	 * without those rows.
	 */
	public void syncImdgShipCert() {
		
		// The cast requires the returned object to be an ArrayList; otherwise a ClassCastException
		// is thrown here, before anything local is touched.
		ArrayList<ImdgRestrict> list = (ArrayList<ImdgRestrict>)imdgServer.getDGRestriction(null);
		try{
			imdgService.deleteDGRestrictItem(null);
			imdgService.InsertMdbList("table.imdg.shipcert", list);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Same fetch, delete and insert sequence for "table.sender", with a freshly built empty
	 * SenderDTO passed to the delete; only the delete and insert are guarded.
	 */
	public void syncEdiSender() {
		
		ArrayList<SenderDTO> list = (ArrayList<SenderDTO>)ediServer.selectSenders(null);
		try{
			ediService.deleteSender(new SenderDTO());
			ediService.InsertMdbList("table.sender", list);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Nothing here is caught, so a failure in the fetch, delete or insert ends the whole
	 * syncLocalDatabase run.
	 */
	public void syncEdiTradingPartner() {
		
		ArrayList<TradingPartnerDTO> list = (ArrayList<TradingPartnerDTO>)ediServer.selectAllTradingPartners();
		
		ediService.deleteTradingPartner(new TradingPartnerDTO());
		ediService.InsertMdbList("table.partner", list);
		
	}	
	
	/**
	 * Passes each of the twelve weight fields of every row through NullChecker.setSpaceToZero and
	 * stores the result back on the same object before the insert.
	 */
	public void syncAverageWeight() {
		
		ArrayList<AverageWeightListDomain> list = codeServer.SelectAverageWeightList(new HashMap());
		
		// The delete follows the fetch, so a failed fetch leaves the old local rows in place,
		// while a failure after this point can leave the table cleared.
		codeService.DeleteAverageWeight(new HashMap());
		
		for( int i = 0 ; i < list.size() ; i++ ){
			
			AverageWeightListDomain weightDomain = list.get(i);
			
			weightDomain.setFull20XtraWgt(NullChecker.setSpaceToZero(list.get(i).getFull20XtraWgt()));
			weightDomain.setFull20HvyWgt(NullChecker.setSpaceToZero(list.get(i).getFull20HvyWgt()));
			weightDomain.setFull20MidWgt(NullChecker.setSpaceToZero(list.get(i).getFull20MidWgt()));
			weightDomain.setFull20LgtWgt(NullChecker.setSpaceToZero(list.get(i).getFull20LgtWgt()));
			weightDomain.setFull20UtrLgtWgt(NullChecker.setSpaceToZero(list.get(i).getFull20UtrLgtWgt()));
			weightDomain.setMty20Wgt(NullChecker.setSpaceToZero(list.get(i).getMty20Wgt()));
			
			weightDomain.setFull40XtraWgt(NullChecker.setSpaceToZero(list.get(i).getFull40XtraWgt()));
			weightDomain.setFull40HvyWgt(NullChecker.setSpaceToZero(list.get(i).getFull40HvyWgt()));
			weightDomain.setFull40MidWgt(NullChecker.setSpaceToZero(list.get(i).getFull40MidWgt()));
			weightDomain.setFull40LgtWgt(NullChecker.setSpaceToZero(list.get(i).getFull40LgtWgt()));
			weightDomain.setFull40UtrLgtWgt(NullChecker.setSpaceToZero(list.get(i).getFull40UtrLgtWgt()));
			weightDomain.setMty40Wgt(NullChecker.setSpaceToZero(list.get(i).getMty40Wgt()));
			
		}
		codeService.InsertMdbList("table.weight.avg", list);
		
	}
	
	/**
	 * Fetches the EDI conversion rows, clears the local conversion data, and passes only rows with
	 * a unique key triple to InsertMdbList under the key shown below.
	 */
	public void syncEdiCnvt() {
		
		ArrayList<EdiConvertListDomain> list = codeServer.SelectEdiConvertList(new HashMap());
		
		codeService.DeleteEdiConvert(new HashMap());
		
		// Only entries without a duplicate (ignoring spaces) in private, category and partner code are kept
		ArrayList<EdiConvertListDomain> insertList = new ArrayList<EdiConvertListDomain>();
		// Every row is compared with every other row, so the cost grows with the square of the
		// list size. Example: in rows A, B and C, A has private code "X 1" and B has "X1", with
		// equal category and partner codes. A and B match once spaces are removed, so both are
		// dropped and only C is inserted.
		for( int i = 0 ; i < list.size() ; i++ ){
			
			boolean bExist = false;
			EdiConvertListDomain ediDomain = list.get(i);
			
			for( int j = 0 ; j < list.size() ; j++ ){
				
				// Skipping the same index keeps a row from matching itself; without it every row
				// would count as a duplicate and nothing would be inserted.
				if( i == j ) continue;
				
				EdiConvertListDomain ediDomain2 = list.get(j);
				if( ediDomain.getPrivCd().replace(" ", "").equals(ediDomain2.getPrivCd().replace(" ", "")) 
						&& ediDomain.getCateCd().replace(" ", "").equals(ediDomain2.getCateCd().replace(" ", "")) 
						&& ediDomain.getPrnrCd().replace(" ", "").equals(ediDomain2.getPrnrCd().replace(" ", ""))){
					bExist = true;
				}
				
			}
			
			if( !bExist ) insertList.add(ediDomain);
			
		}
		codeService.InsertMdbList("table.sender", insertList);
		
	}
	

	public void syncHndlInstr() {
		
		ArrayList<HandlingInstructionListDomain> list = codeServer.SelectHandlingInstructionList(new HashMap());
		
		codeService.DeleteHandlingInstruction(new HashMap());
		codeService.InsertMdbList("table.hi", list);
		
	}
	
	
	public void syncIsoCntrTpsz() {
		
		ArrayList<ISOTypeSizeDetailDomain> list = codeServer.SelectIsoCodeList(new HashMap());
		
		codeService.DeleteISOSizeType(new HashMap());
		codeService.InsertMdbList("table.tpsz.iso", list);
		
	}
	
	public void syncLane() {
		
		ArrayList<LaneCodeListDomain> list = codeServer.SelectLaneCodeList(new HashMap());
		
		codeService.DeleteLaneCodeList(new HashMap());
		codeService.InsertMdbList("table.lane", list);
		
	}
	
	/**
	 * Only ordSeq is normalized through NullChecker.setSpaceToZero, in place, before the insert
	 * into "table.lane.fart".
	 */
	public void syncLaneFart() {
		
		ArrayList<LaneFavoriteListDomain> list = codeServer.SelectLaneFavoriteList(new HashMap());
		
		codeService.DeleteLaneFavorite(new HashMap());
		for( int i = 0 ; i < list.size() ; i++ ){
			
			LaneFavoriteListDomain fvrDomain = list.get(i);
			
			fvrDomain.setOrdSeq(NullChecker.setSpaceToZero(fvrDomain.getOrdSeq()));
			
		}
		codeService.InsertMdbList("table.lane.fart", list);
		
	}
	
	/**
	 * Both sequence fields of each rotation row go through NullChecker.setSpaceToZero in place
	 * before the insert.
	 */
	public void syncLanePortRotn() {
		
		ArrayList<LanePortRotationListDomain> list = codeServer.SelectLanePortRotationList(new HashMap());
		
		codeService.DeleteLanePortRotationList(new HashMap());
		
		for( int i = 0 ; i < list.size() ; i++ ){
			
			LanePortRotationListDomain rotationDomain = list.get(i);
			
			rotationDomain.setPortSeq(NullChecker.setSpaceToZero(rotationDomain.getPortSeq()));
			rotationDomain.setPrntPortSeq(NullChecker.setSpaceToZero(rotationDomain.getPrntPortSeq()));
			
		}
		codeService.InsertMdbList("table.lane.rotn", list);
		
	}
	
	public void syncOperator() {
		
		ArrayList<OperatorCodeListDomain> list = codeServer.SelectOperatorCodeList(null, new HashMap());
		
		codeService.DeleteOperatorCodeList(new HashMap());
		codeService.InsertMdbList("table.operator", list);		
		
	}
	
	/**
	 * Flattens each fetched CntrType, which carries an operator and a Hashtable of CType entries,
	 * into one CntrTypeIB row per distinct operator/code/size/type combination, then loads two
	 * mapping tables.
	 */
	public void syncOprCntrTpsz(){
		
		ArrayList<CntrType> list = (ArrayList<CntrType>)codeServer.SelectContainerTypeSizeIsoCodeList();
		
		codeService.DeleteContainerTypeSize(new HashMap());
		
		
		HashMap<String,String> keyMap = new HashMap<String,String>();
		ArrayList<CntrTypeIB> insertList = new ArrayList<CntrTypeIB>();
		for(int i = 0; i< list.size(); i++){
			
			Hashtable<String, CntrType.CType> cntrs = list.get(i).getType();
			Iterator<String> keys = cntrs.keySet().iterator();
						
			while( keys.hasNext() ){ 
				String key = keys.next();
				CntrType.CType cType = cntrs.get(key);
								
				// Type "N" is rewritten to "D" on the fetched CType object itself, before the key
				// is built. An "N" entry and a "D" entry with the same operator, code and size
				// therefore collapse into one row.
				if("N".equals(cType.type))
					cType.type = "D";
				
				// Example: operator "OP1", code "C1", size "20" and type "N" give the key
				// "OP1/C1/20/D". A later "OP1", "C1", "20", "D" entry yields the same key and is
				// skipped.
				String checkKey = list.get(i).getOper()+"/"+cType.code+"/"+cType.size+"/"+cType.type;
				
				// The first occurrence wins. Colliding entries produce identical rows, since only
				// these four fields are set, so the unspecified Hashtable key order does not
				// change the result.
				if(keyMap.get(checkKey) == null){
					keyMap.put(checkKey,"y");
					
					CntrTypeIB cTypeIB = new CntrTypeIB();
					cTypeIB.setOpr_cd(list.get(i).getOper());
					cTypeIB.setSztp(cType.code);
					cTypeIB.setCntr_size(cType.size);
					cTypeIB.setCntr_type(cType.type);
					
					insertList.add(cTypeIB);
				}
								
			}
			
		}
		codeService.InsertMdbList("table.tpsz.opr", insertList);
		
		// This list and the next come from CodeManagerServer.getInstance() rather than the
		// codeServer field, and this method makes no delete call before inserting the ISO mapping
		// rows.
		ArrayList<ISOTypeSizeDetailDomain> sztpList = CodeManagerServer.getInstance().getSztpIsoCodeList(new HashMap<String,Object>());
		
		codeService.InsertMdbList("table.tpsz.opr.map", sztpList);
		
		ArrayList<ContainerTypeSizeDefaultMappingDomain> priTpSzlist = CodeManagerServer.getInstance().selectPrivateTpSzFromDefaultMapTable(new HashMap<String, String>());
		// The delete follows the fetch, so a failed fetch leaves the existing private mapping rows
		// untouched.
		codeService.deleteMappingTpSzWithDefaultTpSz(new HashMap<String, String>());
		
		codeService.InsertMdbList("table.tpsz.private.opr.map", priTpSzlist);
		
	}
	
	public void syncPort() {
		
		ArrayList<PortCodeListDomain> list = codeServer.SelectPortCodeList(null, new HashMap());
		
		codeService.DeletePortCodeList(new HashMap());
		codeService.InsertMdbList("table.port", list);		
		
	}

	public void syncVessel() {
		
		ArrayList<VesselCodeListDomain> list = codeServer.SelectVesselCodeList(new HashMap());
		
		codeService.DeleteVesselCodeList(new HashMap());
		codeService.InsertMdbList("table.vessel", list);		
		
	}
	
	/**
	 * Applies the same twelve-field normalization as syncAverageWeight to the weight-group rows
	 * before inserting them into "table.weight.grp".
	 */
	public void syncWeightGroup() {
		
		ArrayList<WeightGroupListDomain> list = codeServer.SelectWeightGroupList(new HashMap());
		
		codeService.DeleteWeightGroup(new HashMap());
		
		for( int i = 0 ; i < list.size() ; i++ ){
			
			WeightGroupListDomain weightDomain = list.get(i);
			
			weightDomain.setFull20XtraWgt(NullChecker.setSpaceToZero(list.get(i).getFull20XtraWgt()));
			weightDomain.setFull20HvyWgt(NullChecker.setSpaceToZero(list.get(i).getFull20HvyWgt()));
			weightDomain.setFull20MidWgt(NullChecker.setSpaceToZero(list.get(i).getFull20MidWgt()));
			weightDomain.setFull20LgtWgt(NullChecker.setSpaceToZero(list.get(i).getFull20LgtWgt()));
			weightDomain.setFull20UtrLgtWgt(NullChecker.setSpaceToZero(list.get(i).getFull20UtrLgtWgt()));
			weightDomain.setMty20Wgt(NullChecker.setSpaceToZero(list.get(i).getMty20Wgt()));
			
			weightDomain.setFull40XtraWgt(NullChecker.setSpaceToZero(list.get(i).getFull40XtraWgt()));
			weightDomain.setFull40HvyWgt(NullChecker.setSpaceToZero(list.get(i).getFull40HvyWgt()));
			weightDomain.setFull40MidWgt(NullChecker.setSpaceToZero(list.get(i).getFull40MidWgt()));
			weightDomain.setFull40LgtWgt(NullChecker.setSpaceToZero(list.get(i).getFull40LgtWgt()));
			weightDomain.setFull40UtrLgtWgt(NullChecker.setSpaceToZero(list.get(i).getFull40UtrLgtWgt()));
			weightDomain.setMty40Wgt(NullChecker.setSpaceToZero(list.get(i).getMty40Wgt()));
			
		}
		
		codeService.InsertMdbList("table.weight.grp", list);
		
	}
	
	public void syncImdgCoPlcy() {
		
		ArrayList<CompanyPolicyListDomain> list = codeServer.SelectCompanyPolicyList(new HashMap());
		
		codeService.DeleteCompanyPolicy(new HashMap());
		codeService.InsertMdbList("table.imdg.co", list);
		
	}
	
	/**
	 * Trims both use-date strings to at most 19 characters before the insert. A 21-character value
	 * keeps its first 19 characters, and shorter values are unchanged.
	 */
	public void syncImdgPortPlcy() {
		
		ArrayList<PortPolicyListDomain> list = codeServer.SelectPortPolicyList(new HashMap());
		
		codeService.DeletePortPolicy(new HashMap());
		
		for( int i = 0 ; i < list.size() ; i++ ){
			
			PortPolicyListDomain poDomain = list.get(i);
			
			if(poDomain.getUseStDt().length() > 19){
				poDomain.setUseStDt(poDomain.getUseStDt().substring(0, 19));
			}
			if(poDomain.getUseEndDt().length() > 19){
				poDomain.setUseEndDt(poDomain.getUseEndDt().substring(0, 19));
			}
			
		}
		
		codeService.InsertMdbList("table.imdg.po", list);
		
	}
	
	/**
	 * Trims both use dates to 19 characters as syncImdgPortPlcy does, and also normalizes
	 * clssOrdSeq, then refills "table.sys.clss".
	 */
	public void syncSysClssCd(){
		
		ArrayList<SystemClassCodeListDomain> list = codeServer.selectSystemClassCodeList(new HashMap());
		
		codeService.DeleteSystemClassCodeList(new HashMap());
		
		for( int i = 0 ; i < list.size() ; i++ ){
			
			SystemClassCodeListDomain sysDomain = list.get(i);
			
			if(sysDomain.getUseStDt().length() > 19){
				sysDomain.setUseStDt(sysDomain.getUseStDt().substring(0, 19));
			}	
			if(sysDomain.getUseEndDt().length() > 19){
				sysDomain.setUseEndDt(sysDomain.getUseEndDt().substring(0, 19));
			}
			sysDomain.setClssOrdSeq(NullChecker.setSpaceToZero(sysDomain.getClssOrdSeq()));
			
		}
		
		codeService.InsertMdbList("table.sys.clss", list);
		
	}
	
	/**
	 * Performs the same fetch, trimming, normalization and insert into "table.sys.clss" as
	 * syncSysClssCd.
	 */
	public void syncSysPgm(){
		
		ArrayList<SystemClassCodeListDomain> list = codeServer.selectSystemClassCodeList(new HashMap());
		
		codeService.DeleteSystemClassCodeList(new HashMap());
		
		for( int i = 0 ; i < list.size() ; i++ ){
			
			SystemClassCodeListDomain sysDomain = list.get(i);
			
			if(sysDomain.getUseStDt().length() > 19){
				sysDomain.setUseStDt(sysDomain.getUseStDt().substring(0, 19));
			}
			if(sysDomain.getUseEndDt().length() > 19){
				sysDomain.setUseEndDt(sysDomain.getUseEndDt().substring(0, 19));
			}
			sysDomain.setClssOrdSeq(NullChecker.setSpaceToZero(sysDomain.getClssOrdSeq()));
			
		}
		
		codeService.InsertMdbList("table.sys.clss", list);
		
	}
}
