package com.evratia.client.report.action;

import com.evratia.client.common.util.StringUtils;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.report.Activator;
import com.evratia.client.report.common.Common;
import com.evratia.client.report.constants.TrdrConstants;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.obj.TrdrMovement;
import com.evratia.client.report.trdr.obj.TrdrVersion;
import com.evratia.client.report.trdr.parser.RdrParser;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.server.code.domain.BsaAllocation;
import com.evratia.server.code.domain.SystemClassCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.trdr.domain.RdrSummary;
import com.evratia.server.trdr.domain.TrdrDetail;
import com.evratia.server.trdr.domain.TrdrDetailIB;
import com.evratia.server.trdr.domain.TrdrVoid;
import com.evratia.server.trdr.domain.TrdrVoidWork;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Builds the RDR file from the data held in TrdrModels and writes it to a path the user chooses.
 */
public class ExportRdrFileAction extends Action {
	private static Logger log = Logger.getLogger( ExportRdrFileAction.class);
	private IWorkbenchWindow window;
    private ExportFile export = new ExportFile();
    
    /**
     * RDR Export 용 액션
     * @param window
     */
    public ExportRdrFileAction(IWorkbenchWindow window) {
        this.window = window;
    }
    
    /**
     * RDR export 액션 실행하면 돌아감
     */
    public void run () {
    	// Export is refused until the report has been uploaded to the database.
    	if(!TrdrModels.chkRdrUpload) {
    		MessageDialog.openError(null, "RDR upload", "You must upload to database before making RDR-file");
    		return;
    	}
    	
    	// A schedule must already be selected in SelectVvd, otherwise the calls below hit null.
    	VslSchedule sked = SelectVvd.rdrSked;
    	
    	// 파일 선택하는 화면 지정
    	String path = Activator.getDefault().getPreferences().getString("path.rdr");
    	if(!StringUtils.isEmpty(sked.getVslCode())) path += File.separator + sked.getVslCode();
    	Common.madeFolder(path);
    	
    	FileDialog dialog = new FileDialog(window.getShell(), SWT.SAVE);
        dialog.setFilterNames(new String[] {"RDR Files (*.rdr)", "All Files (*.*)"});
        dialog.setFilterExtensions(new String[] { "*." + TrdrConstants.RDR_EXTENTION, "*.*" });
    	dialog.setFilterPath(path);
        // The file name is the last 2 characters of the vessel code, the last 2 of the voyage, the
        // direction and the last 3 of the port. Example: "ABCD", "0123", "E", "KRPUS" gives
        // "CD23EPUS". Shorter codes throw StringIndexOutOfBoundsException.
        dialog.setFileName(sked.getVslCode().substring(sked.getVslCode().length() - 2) 
				  + sked.getVoyNo().substring(sked.getVoyNo().length() - 2) 
				  + sked.getDirection() 
				  + sked.getPort().substring(sked.getPort().length() - 3)
				  + "." + TrdrConstants.RDR_EXTENTION);
        if(dialog.open() == null) return;
        String dialogPath = dialog.getFilterPath() + "/" + dialog.getFileName();
		
        RdrParser.newRdrParser();
        
        TrdrVersion version = new TrdrVersion();
        version.setRecordId("00");
        version.setMessageType("RDR");
        
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("clssTpCd", "A-001");
        map.put("crntDt", new Date());
        // The company code is the first "A-001" class code valid now. When none is found it falls
        // back to "CLT".
        ArrayList<SystemClassCodeListDomain> codeLists = CodeManagerServer.getInstance().selectSystemClassCodeList(map);
        String oprCd = codeLists.size() == 0 ? "CLT" : codeLists.get(0).getClssCd(); 
        
        version.setCompany(oprCd);
        
        version.setVersionNo("5599");
        
        // The header is written only when header rows exist.
        if(TrdrModels.rdrHead != null && TrdrModels.rdrHead.size() > 0) RdrParser.setRdrHeader(version, sked, TrdrModels.rdrHead);
        RdrParser.setRdrSummary(getRdrSummaryAddSlot());
        RdrParser.setRdrDetailSpcl(TrdrModels.rdrAk, "AK");
        RdrParser.setRdrDetailSpcl(TrdrModels.rdrBb, "BB");
        
        // TrdrDetail을 TrdrDetailIB로 변경하여 등록
        RdrParser.setRdrDetail(export.getRdrRf(TrdrModels.rdrRf), "RF");
        RdrParser.setRdrDetail(export.getRdrDg(TrdrModels.rdrDg), "DG");
        RdrParser.setRdrDetail(getRdrDetail(TrdrModels.rdrHc), "HC");
        RdrParser.setRdrDetail(getRdrDetail(TrdrModels.rdrDm), "DM");
        RdrParser.setRdrAllocation(TrdrModels.rdrBsaTotal);
        RdrParser.setRdrBsa(TrdrModels.rdrBsa);
        RdrParser.setRdrRelease(TrdrModels.rdrBsaRelease);         
        RdrParser.setRdrSwap(TrdrModels.rdrBsaSwap);
        RdrParser.setRdrRemark(TrdrModels.rdrRemark);
        
        
        // An IOException is only logged, and no dialog tells the user the save failed.
        try {
          BufferedWriter out = new BufferedWriter(new FileWriter(dialogPath));
          out.write(RdrParser.getRdrString());
          out.close();
      		MessageDialog.openInformation(null, "RDR Save", "Success!");
        } catch(IOException e){
        	log.error(e);
        }
    	
    }

    /**
     * RdrMovement 정의할 때 summary를 이용한다. pol/fe/hc/45 마다 row 가 각각 존재해야 한다.
     * @returns ArrayList RdrMovement List
     */
    @SuppressWarnings("unchecked")
	private ArrayList getRdrSummaryAddSlot(){
    	Hashtable ht = TrdrModels.rdrSum;
    	ArrayList al = new ArrayList();
    	ArrayList tmp = new ArrayList();

    	TrdrMovement rdr = new TrdrMovement();
    	RdrSummary summary = new RdrSummary();
    	
    	String status = "", pod="", fe= "", oper="", pol="";
    	String status2 = "", pod2="", fe2= "", oper2="", pol2="";
    	
    	int sum45 = 0;
    	int sumHc = 0;
    	
    	Iterator keys = ht.keySet().iterator();
    	while(keys.hasNext()) {
    		String key = (String)keys.next();
    		tmp = (ArrayList)ht.get(key);
    		for(int i=0; i<tmp.size(); i++) {
    			summary = (RdrSummary)tmp.get(i);
    			// status는 항상 ST로 보냄
    			summary.setStatus("ST");
    			status = summary.getStatus(); pod=summary.getPod(); fe=summary.getType(); 
    			oper=summary.getOper();pol=summary.getPol();
    			if( !status.equals(status2) || !pod.equals(pod2) || !fe.equals(fe2) || !pol.equals(pol2) || !oper.equals(oper2) ) {
    				// set add slot
    				if(!StringUtils.isEmpty(status2)) {
    					// Void totals are set only on "F" groups. HC and 45' add slots use sums
    					// taken across all rows of the operator. They are set on the operator's
    					// last group when the operator changes, and the sums reset there. The
    					// final group, added after the loop, receives the same values.
    					if("F".equals(fe2)){
        					setVoidSlots(rdr);
    					}
    					if(!oper.equals(oper2)) {
    						setAddSlots(rdr, sumHc, sum45);
    						sumHc = 0;
    						sum45 = 0;
    					}
        				al.add(rdr);
    				}
    				rdr = new TrdrMovement();
    				rdr.setStatus(summary.getStatus());
    				rdr.setOper(summary.getOper());
    				rdr.setPol(summary.getPol());
    				rdr.setPod(summary.getPod());
    				rdr.setFe(summary.getType());
    				
    			}
    			
    			// Size codes "2", "3", "4", "H" and "L" select the columns, and any other code is
    			// ignored. A later row of the same size in a group replaces the earlier value.
    			if("2".equals(summary.getSize())){
    				rdr.setMove20(String.valueOf(summary.getQty()));
    				rdr.setWeight20(String.valueOf(summary.getWgt()));
    			} else if("3".equals(summary.getSize())) {
    				rdr.setMove2h(String.valueOf(summary.getQty()));
    				rdr.setWeight2h(String.valueOf(summary.getWgt()));
    			} else if("4".equals(summary.getSize())) {
    				rdr.setMove40(String.valueOf(summary.getQty()));
    				rdr.setWeight40(String.valueOf(summary.getWgt()));
    			} else if("H".equals(summary.getSize())) {
    				rdr.setMoveHc(String.valueOf(summary.getQty()));
    				rdr.setWeightHc(String.valueOf(summary.getWgt()));
    				sumHc = sumHc + summary.getQty();
    			} else if("L".equals(summary.getSize())) {
    				rdr.setMove45(String.valueOf(summary.getQty()));
    				rdr.setWeight45(String.valueOf(summary.getWgt()));
    				sum45 = sum45 + summary.getQty();
    			}
    			status2 = summary.getStatus(); pod2=summary.getPod(); fe2=summary.getType();
    			oper2=summary.getOper();pol2=summary.getPol();
    		}
    	}
		// add the last data
		if(ht.size()>0) {
			if("F".equals(fe2)){
				setVoidSlots(rdr);
			}
			setAddSlots(rdr, sumHc, sum45);
			al.add(rdr);
		}
    	
    	return al;
    }

    /**
     * Sets the void total, AK and BB add slots of a full group from its operator, POL and POD.
     */
    private void setVoidSlots(TrdrMovement rdr) {
		rdr.setAddTotal(getVoidVolumn(rdr.getOper(), rdr.getPol(), rdr.getPod()));
		rdr.setAddAk(getVoidAk(rdr.getOper(), rdr.getPol(), rdr.getPod()));
		rdr.setAddBb(getVoidBb(rdr.getOper(), rdr.getPol(), rdr.getPod()));
    }

    /**
     * Sets the HC and 45' add slots from the operator's BSA and the HC and 45' sums taken across
     * the operator's rows.
     */
    private void setAddSlots(TrdrMovement rdr, int sumHc, int sum45) {
		rdr.setAddHc(String.valueOf(export.getAddSlotHc(getBsa(rdr.getOper()), sumHc)));
		rdr.setAdd45(String.valueOf(export.getAddSlot45(getBsa(rdr.getOper()), sum45)));
    }
    
    /**
     * RDR Export Text function를 사용하기 위해 TrdrDetailIB로 변경
     * @param details TrdrDetail arraylist
     * @return arraylist of TrdrDetailIB
     */
    private ArrayList getRdrDetail(ArrayList details){
    	ArrayList result = new ArrayList();
    	TrdrDetailIB tdi = new TrdrDetailIB();
    	TrdrDetail detail = new TrdrDetail();
    	
    	for(int i=0; i<details.size(); i++) {
    		detail = (TrdrDetail)details.get(i);
			tdi = new TrdrDetailIB();
			tdi.setOper(detail.getOper());
			tdi.setPol(detail.getPol());
			tdi.setPod(detail.getPod());
			tdi.setSztp(detail.getSztp());
			tdi.setCntrno(detail.getCntrno());
			tdi.setPosition(detail.getPosition());
			tdi.setWeight(detail.getWeight());
			result.add(tdi);
    	}
    	
    	return result;
    	
    }
    
    
    /**
     * Sum of the over-dimension void slots of the first matching oper/pol/pod entry
     * @param oper operator
     * @param pol port of loading
     * @param pod port of discharge
     * @return void volume
     */
    private String getVoidVolumn(String oper, String pol, String pod){
		// Only the first matching entry is counted. Empty fields count as 0, and no match gives
		// "0".
		ArrayList list = TrdrModels.rdrPodVoidSlot;
		TrdrDetailIB detail = new TrdrDetailIB();
		int value = 0;
		
		for(int i=0; i<list.size(); i++) {
			detail = (TrdrDetailIB)list.get(i);
			if(detail.getOper().equals(oper) && detail.getPol().equals(pol) && detail.getPod().equals(pod)) {
				if(!StringUtils.isEmpty(detail.getOva())) value = value + Integer.parseInt(detail.getOva());
				if(!StringUtils.isEmpty(detail.getOvf())) value = value + Integer.parseInt(detail.getOvf());
				if(!StringUtils.isEmpty(detail.getOvs())) value = value + Integer.parseInt(detail.getOvs());
				if(!StringUtils.isEmpty(detail.getOvp())) value = value + Integer.parseInt(detail.getOvp());
				if(!StringUtils.isEmpty(detail.getOvh())) value = value + Integer.parseInt(detail.getOvh());
				break;
			}
		}
		
		return String.valueOf(value);
    }
    
    /**
     * Sum of the AK void slots for oper/pol/pod
     * @param oper operator
     * @param pol port of loading
     * @param pod port of discharge
     * @return AK void slots
     */
    private String getVoidAk(String oper, String pol, String pod){
    	// Sums every matching entry. Empty slot fields count as 0.
    	ArrayList list = TrdrModels.rdrAk;
		TrdrVoid detail = new TrdrVoid();
		int value = 0;
		
		for(int i=0; i<list.size(); i++) {
			detail = (TrdrVoid)list.get(i);
			if(detail.getOper().equals(oper) && detail.getPol().equals(pol) && detail.getPod().equals(pod)) {
				if(!StringUtils.isEmpty(detail.getSlot())) value = value + Integer.parseInt(detail.getSlot());
			}
		}
		
		return String.valueOf(value);
    }
    
    /**
     * Sum of the BB void slots for oper/pol/pod
     * @param oper operator
     * @param pol port of loading
     * @param pod port of discharge
     * @return BB void slots
     */
    private String getVoidBb(String oper, String pol, String pod){
    	ArrayList list = TrdrModels.rdrBb;
		TrdrVoidWork detail = new TrdrVoidWork();
		int value = 0;
		
		for(int i=0; i<list.size(); i++) {
			detail = (TrdrVoidWork)list.get(i);
			if(detail.getOper().equals(oper) && detail.getPol().equals(pol) && detail.getPod().equals(pod)) {
				if(!StringUtils.isEmpty(detail.getSlot())) value = value + Integer.parseInt(detail.getSlot());
			}
		}
		
		return String.valueOf(value);
    }
    
    /**
     * 오퍼레이터의 BSA 조회
     * @param oper 선택된 오퍼레이터
     * @return BsaAllocation for selected operator
     */
    private BsaAllocation getBsa(String oper){
    	BsaAllocation bsa;
    	
    	// Returns the first allocation whose operator matches, or null. A null makes both add-slot
    	// methods return 0.
    	for(int i=0; i<TrdrModels.rdrBsa.size(); i++) {
    		bsa = (BsaAllocation) TrdrModels.rdrBsa.get(i);
    		if(bsa.getOperator().equals(oper)) return bsa;
    	}
    	
    	return null;
    }
}
