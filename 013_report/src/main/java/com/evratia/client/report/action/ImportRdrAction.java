/*
 * Uploads the RDR held in the static TrdrModels fields to the server, for the voyage chosen in
 * SelectVvd.rdrSked, as a JFace action. run asks for confirmation and handles an existing RDR by
 * deleting it or by returning. It then sends head, next port, movement, summary, detail,
 * allocation, utilization, BSA, void slot, extra utilization, release, swap, IPC and over-used
 * data through the TrdrManagerServer singleton in that fixed order; detail and IPC are skipped
 * when chkRdrOpen is set. The private helpers reshape the shared model lists into the row types
 * those calls take. Any exception after writing has started removes this region's RDR and reports
 * failure.
 */
package com.evratia.client.report.action;

import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.core.service.trdr.TrdrManagerServer;
import com.evratia.client.report.Activator;
import com.evratia.client.report.trdr.common.RdrCaculation;
import com.evratia.client.report.trdr.obj.TdrSlotModels;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;
import com.evratia.server.trdr.domain.RdrHead;
import com.evratia.server.trdr.domain.SlotUtil;
import com.evratia.server.trdr.domain.TrdrVoid;
import com.evratia.server.trdr.domain.TrdrVoidWork;

import java.util.ArrayList;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * 
 * RDR data를 DB에 업로드.
 *
 */
public class ImportRdrAction extends Action{
	
	private ExportFile export = new ExportFile();
	private IWorkbenchWindow window;
	/**
	 * Shared server facade; every duplicate check, delete and upload in run goes through it.
	 */
	private TrdrManagerServer helper = TrdrManagerServer.getInstance();

	public ImportRdrAction(IWorkbenchWindow window) {
		this.window = window;

		setToolTipText("Upload to DB...");
		setText("Upload to DB...");
		setImageDescriptor(ResourceManager.getPluginImageDescriptor(
				Activator.getDefault(), "icon/upload_db.ico"));
	}
	
	/**
	 * Takes the schedule and all upload data from static fields, so these must be filled before
	 * the action runs.
	 */
	@Override
	public void run() {
		String user = com.evratia.client.common.Activator.getUSER();
		// A missing login becomes an empty string, so every server call that takes a user gets a
		// non-null value.
		if(user==null) user="";
		
		VslSchedule sked = SelectVvd.rdrSked;
		String vsl = sked.getVslCode();
		String voy = sked.getVoyNo();
		String dir = sked.getDirection();
		// The schedule's code acts as the region key in every duplicate, delete and upload call
		// below.
		String region = sked.getCode();
		String port = sked.getPort();
		// The indicator is sent as text and is used only as the call value for the detail upload.
		String call = String.valueOf(sked.getIndicator());
		boolean uploading = false;
		
		try{
			boolean dulply = false;
			// Declining this first dialog skips the upload and shows no message.
			if (MessageDialog.openConfirm(null, "RDR upload", "Do you upload RDR data ?")) {
				//1.1 같은 Rdr 체크
				dulply = helper.getDuplicateRdr(vsl, voy, dir, region);
				
				//1.2.1 같은 RDR이 있고 오버하겠니?
				if (dulply) {
					if (MessageDialog.openConfirm(null, "RDR upload", "This RDR has been already existed in DB, do you want to overwrite this one ?")) {
						//1.2.2 오버 
						//1.2.2.1 그냥 업로드한경우 : 해당 Region 전체삭제
						if (!TrdrModels.chkRdrOpen) {
							// Pairs with the detail and IPC steps below: those steps are re-sent
							// only when chkRdrOpen is false, which is when setDeleteRdrAll is used
							// here instead of the region-only setDeleteRdr.
							helper.setDeleteRdrAll(vsl, voy, dir, region);
						//1.2.2.2 rdr를 열어서 업로드한경우 : 해당 Region 삭제
						} else {
							helper.setDeleteRdr(vsl, voy, dir, region);
						}
					} else {
						//1.2.3 오버안하겠니?
						return;
					}
				}

				// Both flags are set only after any old RDR has been deleted, so from here on a
				// failure triggers the cleanup in the catch block.
				TrdrModels.chkRdrUpload = true;
				uploading = true;
				
				//2.1 head
				helper.setRdrHead(sked, TrdrModels.rdrRemark, user);
				
				//2.2 next port
				TrdrModels.rdrNextPort.setVessel(vsl);
				TrdrModels.rdrNextPort.setVoyage(voy);
				TrdrModels.rdrNextPort.setDirect(dir);
				TrdrModels.rdrNextPort.setRegion(region);
				helper.setRdrNextPort(TrdrModels.rdrNextPort);
				
				//2.3 movement
				helper.setRdrMovement(setIndicator(sked, TrdrModels.rdrHead), user);
				
				//2.4 summary
				helper.setRdrSummary(vsl, voy, dir, region, TrdrModels.rdrSum, user);
				
				//2.5 detail
				//2.5.1 RDR를 열어서 업로드한경우에는 작동X
				if (!TrdrModels.chkRdrOpen) helper.setRdrDetail(vsl, voy, dir, port, call, region, user);
				
				//2.6 allocation
				helper.setRdrAllocation(sked, TrdrModels.rdrBsaTotal, user);
				
				//2.7 BSA utilization
				helper.setRdrUtilization(sked, region, TrdrModels.rdrSlot, user);
				
				//2.8 BSA
				helper.setRdrBsa(sked, region, TrdrModels.rdrBsa, user);
				
				//2.9 void slot
				sked.setPort(region);
				// getAdditionCntr copies sked.getPort() into every container, so the region is
				// swapped in just for this call and the real port is put back for the later steps.
				// The port is put back even if this call throws.
				try {
					helper.setRdrVoidSlot(getAdditionCntr(sked));
				} finally {
					sked.setPort(port);
				}
				
				//2.10 BSA utilization add
				ArrayList list = getAdditionalSlot(changeSlotModel(TrdrModels.rdrSlot).getArrayList());
				// changeSlotModel groups rdrSlot by operator and getAdditionalSlot keeps only the
				// positive extras, so an upload with no extras makes no call.
				if (list.size() > 0) {
					helper.setRdrUtilizationAdd(sked, region, list, user);
				}
				
				//2.11 BSA release
				helper.setBsaRelease(sked, TrdrModels.rdrBsaRelease);
				
				//2.12 BSA swap
				helper.setBsaSwaps(sked, TrdrModels.rdrBsaSwap);
				
				//schedule setting
				initSchedule(TrdrModels.rdrRfIPC, sked);
				
				//2.13 IPC
				//2.13.1 RDR를 열어서 업로드한경우에는 작동X
				if (!TrdrModels.chkRdrOpen) helper.setRdrIPC(TrdrModels.rdrRfIPC, region, user);
				
				//2.14 over used
				helper.setRdrOverUsed(sked, TrdrModels.rdrBsaPort, user);
				
				MessageDialog.openInformation(null , "RDR Save" , "Success!");
			}
		}catch(Exception e){
			//에러발생시 업로드된 RDR 삭제
			e.printStackTrace();
			// A failure before uploading was set, such as one in the duplicate check or the
			// delete, removes nothing. A non-numeric slot value from getAdditionCntr also lands
			// here.
			if (uploading) helper.setDeleteRdr(vsl, voy, dir, region);
			
			MessageDialog.openInformation(null , "RDR Save" , "Fail!");
		}
	}
	
	/**
	 * VContainer 클래스에 VslSchedule Data셋팅
	 * @param cntrs
	 * @param sked
	 */
	private void initSchedule(ArrayList cntrs, VslSchedule sked){
		// Stamps vessel, voyage and direction onto each IPC container in place, changing the
		// shared rdrRfIPC list; this runs even when the IPC upload itself is skipped.
		for (int i=0; i<cntrs.size(); i++){
			VContainer cntr = (VContainer)cntrs.get(i);
			cntr.setVslCode(sked.getVslCode());
			cntr.setVoyNo(sked.getVoyNo());
			cntr.setDirection(sked.getDirection());
		}
	}
	
	/**
	 * 슬롯현황의 트리구조를 그냥 형태로 변환
	 * @param models
	 * @return
	 */
	private CodeModels changeSlotModel(ArrayList models){
		// Collapses consecutive rows with the same operator into one TdrSlotModels child, so the
		// input must be ordered by operator: operators A, A, B, A give three children. Within a
		// group, each F or E row replaces that type's quantity and weight, while 45, HC and total
		// counts add up. When the operator changes, RdrCaculation sets the finished group's
		// additional, 45 and HC slots before the group is added.
		CodeModels ms = new CodeModels();
		SlotUtil su = new SlotUtil();
		TdrSlotModels ts = new TdrSlotModels();
		String oper1 = "";
		String oper2 = "";
		// Sizes of the shared HC and 45 lists, passed to RdrCaculation as totals.
		int totalHc = TrdrModels.rdrHc.size();
		int total45 = TrdrModels.rdr45.size();
		
		//OPER가 바뀌어야 하므로 OPER1, OPER2로 구분하여 셋팅
		for (int i=0; i<models.size(); i++){
			su = (SlotUtil)models.get(i);
			oper1 = su.getOper().toString();
			
			// The empty oper2 test stops the first row from closing a group that holds no data
			// yet.
			if (!oper1.equals(oper2) && !"".equals(oper2)){
				//총A
				ts.aQty = RdrCaculation.getAdditionalSlot(oper2);
				//4.5
				ts.h4Qty = RdrCaculation.getAddSlot45(oper2, ts.h4Qty, total45);
				//HC
				ts.hcQty = RdrCaculation.getAddSlotHC(oper2, ts.hcQty, totalHc);
				
				ms.addChild(ts);
				
				// A fresh model starts the next operator's group.
				ts = new TdrSlotModels();
			}
			ts.oper = su.getOper();
			
			if ("F".equals(su.getType())){
				ts.fQty = su.getSlotQty();
				ts.fWgt = su.getSlotWgt();
				ts.h4Qty += su.getSlot45();
				ts.hcQty += su.getSlotHc();
			} else if ("E".equals(su.getType())){
				ts.eQty = su.getSlotQty();
				ts.eWgt = su.getSlotWgt();
				ts.h4Qty += su.getSlot45();
				ts.hcQty += su.getSlotHc();
			}
			// Totals count every row whatever its type, so rows other than F and E are included
			// here.
			ts.tQty += su.getSlotQty();
			ts.tWgt += su.getSlotWgt();
			
			oper2 = su.getOper().toString();
		}
		// The last group is closed after the loop. Its additional count is the sum of getAkSlot
		// and getBbSlot for that operator. Empty input returns a CodeModels with no children.
		if (!"".equals(oper2)){
			ts.aQty = RdrCaculation.getAkSlot(oper2) + RdrCaculation.getBbSlot(oper2);
			ts.h4Qty = RdrCaculation.getAddSlot45(oper2, ts.h4Qty, total45);
			ts.hcQty = RdrCaculation.getAddSlotHC(oper2, ts.hcQty, totalHc);
			
			ms.addChild(ts);
		}
		return ms;
	}
	
	/**
	 * 추가적인 Slot 만 골라서 셋팅
	 * @param list
	 * @return
	 */
	private ArrayList getAdditionalSlot(ArrayList list){
		// Turns each operator's extras into SlotUtil rows: type A for aQty, H for hcQty and L for
		// h4Qty, each only when it is above zero. For example aQty 2, hcQty 0 and h4Qty 3 give two
		// rows, A with 2 and L with 3. Entries with an empty operator and the TTL total row are
		// skipped.
		ArrayList slots = new ArrayList();
		TdrSlotModels tm = new TdrSlotModels();
		SlotUtil slot = new SlotUtil();
		for (int i=0; i<list.size(); i++){
			tm = (TdrSlotModels)list.get(i);
			if (!StringUtils.isEmpty(tm.oper) && !"TTL".equals(tm.oper)){
				if (tm.aQty > 0){
					slot = new SlotUtil();
					slot.setOper(tm.oper);
					slot.setType("A");
					slot.setSlotQty(tm.aQty);
					slots.add(slot);
				}
				if (tm.hcQty > 0){
					slot = new SlotUtil();
					slot.setOper(tm.oper);
					slot.setType("H");
					slot.setSlotQty(tm.hcQty);
					slots.add(slot);
				}
				if (tm.h4Qty > 0){
					slot = new SlotUtil();
					slot.setOper(tm.oper);
					slot.setType("L");
					slot.setSlotQty(tm.h4Qty);
					slots.add(slot);
				}
			}
		}
		return slots;
	}
	
	/**
	 * Movement의 indicator 셋팅
	 * @param sked
	 * @param list
	 * @return
	 */
	private ArrayList setIndicator(VslSchedule sked, ArrayList list){
		// Builds fresh RdrHead rows keyed by the schedule and takes only the port and times from
		// each input row. The call is the list position as text, so the first port gets 0.
		ArrayList result = new ArrayList();
		
		for (int i=0; i<list.size(); i++){
			RdrHead rh = (RdrHead)list.get(i);
			RdrHead head = new RdrHead();
			head.setVessel(sked.getVslCode());
			head.setVoyage(sked.getVoyNo());
			head.setDirect(sked.getDirection());
			head.setRegion(sked.getCode());
			head.setPort(rh.getPort());
			head.setCall(String.valueOf(i));
			
			// Null times are left unset on the new head.
			if (rh.getArrival()!=null) head.setArrival(rh.getArrival());
			if (rh.getBerth()!=null) head.setBerth(rh.getBerth());
			if (rh.getUnberth()!=null) head.setUnberth(rh.getUnberth());
			if (rh.getDeparture()!=null) head.setDeparture(rh.getDeparture());
			result.add(head);
		}
		return result;
	}
	
	/**
	 * void slot에 백업할 container data를 list에 담는다.
	 * @param sked
	 * @return
	 */
	private ArrayList getVoidSlot(VslSchedule sked){
		ArrayList list = new ArrayList();
		
		for (int i=0; i<TrdrModels.rdrAk.size(); i++){
			VContainer cntr = new VContainer();
			TrdrVoid ak = (TrdrVoid)TrdrModels.rdrAk.get(i);
			cntr.setVslCode(sked.getVslCode());
			cntr.setVoyNo(sked.getVoyNo());
			cntr.setDirection(sked.getDirection());
			cntr.setPort(sked.getPort());
			cntr.setContainer_no(ak.getCntrno());
			cntr.setOver_acutal(ak.getSlot());
			 
			if (!StringUtils.isEmpty(cntr.getOver_acutal()) && Integer.parseInt(cntr.getOver_acutal()) > 0){
				list.add(cntr);
			}
		}
		
		for (int i=0; i<TrdrModels.rdrBb.size(); i++){
			VContainer cntr = new VContainer();
			TrdrVoidWork bb = (TrdrVoidWork)TrdrModels.rdrBb.get(i);
			cntr.setVslCode(sked.getVslCode());
			cntr.setVoyNo(sked.getVoyNo());
			cntr.setDirection(sked.getDirection());
			cntr.setPort(sked.getPort());
			cntr.setContainer_no(bb.getCntrno());
			cntr.setOver_acutal(bb.getSlot());

			if (!StringUtils.isEmpty(cntr.getOver_acutal()) && Integer.parseInt(cntr.getOver_acutal()) > 0){
				cntr.setOver_acutal(bb.getSlot());
			} else {
				cntr.setOver_acutal("");
			}
			
			cntr.setOver_f(bb.getDml());
			cntr.setOver_h(bb.getDmh());
			cntr.setOver_p(bb.getDmb());
			cntr.setDelivery(bb.getUnit());

			if ((!StringUtils.isEmpty(cntr.getOver_acutal()) && Integer.parseInt(cntr.getOver_acutal()) > 0)
					|| !StringUtils.isEmpty(cntr.getOver_f()) 
					|| !StringUtils.isEmpty(cntr.getOver_h())
					|| !StringUtils.isEmpty(cntr.getOver_p()) 
					|| !StringUtils.isEmpty(cntr.getDelivery())){
				
				list.add(cntr);
			}
		}
		
		return list;
	}
	
	/**
	 * void slot에 백업용 베이부족량 backup 리스트
	 * @param sked
	 * @return
	 */
	private ArrayList getAdditionCntr(VslSchedule sked){
		// Collects void-slot containers from the void-work and out-of-gauge lists. Each container
		// is stamped with the schedule and with sked's port, which run swaps to the region for
		// this call.
		ArrayList list = new ArrayList();
		
		for (int i=0; i<TrdrModels.rdrBb.size(); i++){
			VContainer cntr = new VContainer();
			TrdrVoidWork bb = (TrdrVoidWork)TrdrModels.rdrBb.get(i);
			cntr.setVslCode(sked.getVslCode());
			cntr.setVoyNo(sked.getVoyNo());
			cntr.setDirection(sked.getDirection());
			cntr.setPort(sked.getPort());
			cntr.setContainer_no(bb.getCntrno());
			// nvl turns null fields into empty strings, so the emptiness checks below can test
			// them.
			cntr.setOver_acutal(StringUtils.nvl(bb.getSlot(), ""));
			cntr.setOver_f(StringUtils.nvl(bb.getDml(), ""));
			cntr.setOver_h(StringUtils.nvl(bb.getDmh(), ""));
			cntr.setOver_p(StringUtils.nvl(bb.getDmb(), ""));
			cntr.setDelivery(StringUtils.nvl(bb.getUnit(), ""));
			
			// A void-work row is kept when its slot parses to a positive number or when any of the
			// dml, dmh, dmb or unit values is set. A non-numeric slot throws
			// NumberFormatException, which ends the upload in run's catch block.
			if ((!StringUtils.isEmpty(cntr.getOver_acutal()) && Integer.parseInt(cntr.getOver_acutal()) > 0)
					|| !StringUtils.isEmpty(cntr.getOver_f()) 
					|| !StringUtils.isEmpty(cntr.getOver_h())
					|| !StringUtils.isEmpty(cntr.getOver_p()) 
					|| !StringUtils.isEmpty(cntr.getDelivery())){
				
				list.add(cntr);
			}
		}
		
		// Out-of-gauge containers carry only the slot value and are kept only when it is positive.
		for (int i=0; i<TrdrModels.rdrOogCntr.size(); i++){
			VContainer cntr = new VContainer();
			TrdrVoid bb = (TrdrVoid)TrdrModels.rdrOogCntr.get(i);
			cntr.setVslCode(sked.getVslCode());
			cntr.setVoyNo(sked.getVoyNo());
			cntr.setDirection(sked.getDirection());
			cntr.setPort(sked.getPort());
			cntr.setContainer_no(bb.getCntrno());
			cntr.setOver_acutal(bb.getSlot());

			if (!StringUtils.isEmpty(cntr.getOver_acutal()) && Integer.parseInt(cntr.getOver_acutal()) > 0)
				list.add(cntr);
		}
		
		return list;
	}
}
