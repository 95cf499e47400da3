/*
 * Holds the planner's current container selection in one shared static Cbf plus a few static
 * flags, and broadcasts each change to registered listeners. Most setters write one field of that
 * Cbf, and then notify every option listener in the order they were registered. Length, height and
 * container-type setters also rebuild the derived ISO and private size-type codes. Plan mode
 * changes go to a separate list of mode listeners. Many accessors dereference currentCbf directly,
 * so a PlanOption instance has to be constructed before they are called.
 */
package com.evratia.client.plan.common.constants;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.common.plan.xml.CbfContainer;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.cbf.ui.part.CbfUtils;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.SetSlotAction;
import com.evratia.client.plan.menu.ui.part.IPlanModeListener;
import com.evratia.client.plan.menu.ui.part.IPlanOptionListener;
import com.evratia.client.plan.tool.sum.view.InquirySumModel;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CntrChangeController;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.cbf.model.Cbf;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;

public class PlanOption {
    
    // 감시자 등록
    private static List optionListeners = new ArrayList();
    /**
     * Kept apart from optionListeners; only setIPlanMode notifies this list.
     */
    private static List modeListeners = new ArrayList();
    
    /**
     * Starts at 0; changeCbfQty does anything only while this equals 7.
     */
    private static int iPlanMode = 0;
    private static int iStatus = DisplayConst.STATUS_ALL;
    private static boolean planChanged = false;
    
    private static boolean typeChanged = false;
    
    private static boolean shiftHistory = true;
    
    /**
     * The single shared selection; both setCbf overloads copy values into it instead of replacing
     * the reference, so callers holding getCbf() see the updates.
     */
    private static Cbf currentCbf;
    private static CbfContainer currentCbfCntr;
    private static String currentPath = "";
    
    /**
     * Both setCbf overloads clear this to null whenever they copy a new selection in.
     */
    private static Hashtable bookingCntrs;
    
    private static IPreferenceStore prfStore;
    
    /**
     * No duplicate check: registering the same listener twice delivers each event to it twice, and
     * one remove call takes out only one entry.
     */
    public static void setPlanOptionListener(IPlanOptionListener listener) {
        optionListeners.add(listener);
    }
    
    public static void removePlanOptionListener(IPlanOptionListener listener) {
        optionListeners.remove(listener);
    }
    
    public static void setPlanModeListener(IPlanModeListener listener) {
        modeListeners.add(listener);
    }
    
    public static void removePlanModeListener(IPlanModeListener listener) {
        modeListeners.remove(listener);
    }
    
    /**
     * Only stored and returned here; no listener is told when it changes.
     */
    private static boolean keypressed = false;
    /** 
     * Creates a new instance of PlanOption 
     */
    public PlanOption() {
        // Each construction replaces the shared Cbf and preference store, so selections made
        // before it are lost.
        currentCbf = new Cbf();
        
        prfStore = Activator.getDefault().getPreferenceStore();
        
        // Restores the weight group from the same preference key that setWgtGroup writes, so the
        // choice carries over between uses.
        currentCbf.setWgtgroup(prfStore.getString("plan.choice.weight.group"));
    }
    
    public static void setPod(PortModel value) {
        // A null port leaves the stored POD as it was, but listeners are still notified with null.
        if (value != null) {
            currentCbf.setPod(value.getPortCd());
        }
        
        for (int i = 0; i < optionListeners.size(); i++) {
            ((IPlanOptionListener) optionListeners.get(i)).changePod(value);
        }
    }
    
    public static String getPod() {
        // Getters for ports turn a null field into an empty string, so callers can compare without
        // null checks.
        if (currentCbf.getPod() == null)
            return "";
        
        return currentCbf.getPod();
    }
    
    public static void setPol(PortModel value) {
        if (value != null) {
            // The old port comes from the indicator schedule, not from currentCbf, so a change is
            // detected against what the schedule shows.
            final String oldPort = OasisDataManager.getIndicator().getPort();
            final String newPort = value.getPortCd();
            
            if (!oldPort.equals(newPort)) {
                final VslSchedule skd = OasisDataManager.getIndicator();
                skd.setPort(newPort);
                PortModel port = null;
                // Colours are copied only when the port lookup succeeds; otherwise the schedule
                // keeps its previous colours.
                port = DataHelper.getPod(newPort);
                if (port != null) {
                    skd.setBackColor(port.getBgColrCtnt());
                    skd.setForeColor(port.getFrgrndColrCtnt());
                }
                // A failure in the recalculation is printed and swallowed, so the POL is still
                // stored and the change event still fires.
                try {
                	//POL값이 바꼈을때 QTY 및 VOLUME 계산
                    SetSlotAction.reCalculateQtybyPol(newPort);                	
                } catch (Exception e) {
                	System.out.println(e);
                }
                
                currentCbf.setPol(newPort);

                // Runs after the Cbf already holds the new POL.
                CntrChangeController.getInstance().occureChangePolEvent();                
            } else {
                // When the port is unchanged, an empty code is never written over the stored POL.
                if (!NullChecker.isNullOrEmpty(newPort))
                    currentCbf.setPol(newPort);
            }
        }
        
        for (int i = 0; i < optionListeners.size(); i++) {
            ((IPlanOptionListener) optionListeners.get(i)).changePol(value);
        }
    }
    
    /**
     * Re-applies the stored POL. If the indicator shows another port (Cbf POL "A", indicator "B"),
     * this moves the schedule to "A" and recalculates; if they match, it only re-notifies
     * listeners.
     */
    public static void setPol() {
        PortModel port = new PortModel();
        port.setPortCd(getPol());
        setPol(port);
    }
    
    public static String getPol() {
        if (currentCbf.getPol() == null)
            return "";
        
        return currentCbf.getPol();
    }
    
    /**
     * Unlike setPod, a null value clears the second POD to an empty string.
     */
    public static void set2ndPod(PortModel value) {
        if (value != null) {
            currentCbf.setPod2(value.getPortCd());
        } else {
            currentCbf.setPod2("");
        }
        
        for (int i = 0; i < optionListeners.size(); i++) {
            ((IPlanOptionListener) optionListeners.get(i)).change2ndPod(value);
        }
    }
    
    public static String get2ndPod() {
        if (currentCbf.getPod2() == null)
            return "";
        
        return currentCbf.getPod2();
    }

    /**
     * Order matters: the size-type code is rebuilt with the new length and the existing height,
     * and then the height is read back from that ISO code. Listeners get both changeLength and
     * changeHeight.
     */
    public static void setLength(String value) {
        // ISO Type & Code 정보 재설정        
        currentCbf.setLength(value);
        resetSztp();
        currentCbf.setHeight(SztpConverter.getHeight(currentCbf.getSztp_iso()));
        
        for (int i = 0; i < optionListeners.size(); i++) {
            ((IPlanOptionListener) optionListeners.get(i)).changeLength(value);
            ((IPlanOptionListener) optionListeners.get(i)).changeHeight(currentCbf.getHeight());
        }
    }
    
    // 모드 7의 일반 화물일 때 POD 요약 정보에서 수량을 가져와 설정
    private static void changeCbfQty() {
    	// Acts only in mode 7, with a Cbf present and normal cargo; otherwise the quantities are
    	// left untouched.
    	if (iPlanMode != 7) {
    		return;
    	}    	
    	if (currentCbf == null) {
    		return;
    	}    	
    	if (!CntrProperty.CARGO_NORMAL.equals(currentCbf.getCargo())) {
    		return;
    	}  
    	
    	// The summary map is keyed by POD code; a POD with no summary entry leaves the quantities
    	// unchanged.
    	InquirySumModel model = (InquirySumModel) CbfUtils.getCbfSummaryMap().get(currentCbf.getPod());
    	
    	if (model != null) {
    		// A SIZE_20 length takes the 20-foot figures. Any other length is split by height:
    		// SIZE_HIGH uses fhc/spHc, SIZE_45FT uses f45/sp45, and every other height falls back
    		// to f40/sp40.
    		if (CntrProperty.SIZE_20.equals(currentCbf.getLength())) {
    			getCbf().setIqty(model.f20);
    			getCbf().setSpQty(model.sp20);
    		} else {
    			if (CntrProperty.SIZE_HIGH.equals(getCbf().getHeight())) {
    				getCbf().setIqty(model.fhc);
    				getCbf().setSpQty(model.spHc);
    			} else if (CntrProperty.SIZE_45FT.equals(getCbf().getHeight())) {
    				getCbf().setIqty(model.f45);
    				getCbf().setSpQty(model.sp45);
    			} else {
    				getCbf().setIqty(model.f40);
    				getCbf().setSpQty(model.sp40);
    			}
    		}
    	}
    }
    
    public static String getLength() {
        return currentCbf.getLength();
    }
    
    /**
     * Rebuilds the size-type codes but, unlike setLength, leaves the length untouched and sends
     * listeners only changeHeight.
     */
    public static void setHeight(String value) {
        // ISO Type & Code 정보 재설정
        currentCbf.setHeight(value);
        resetSztp();
        
        for (int i = 0; i < optionListeners.size(); i++) {
            ((IPlanOptionListener) optionListeners.get(i)).changeHeight(value);
        }
    }
    
    public static String getHeight() {
        return currentCbf.getHeight();
    }
    
    public static void setCntrType(String value) {
        // ISO Type & Code 정보 재설정
        currentCbf.setCntrtype(value);
        resetSztp();
        
        for (int i = 0; i < optionListeners.size(); i++) {
            ((IPlanOptionListener) optionListeners.get(i)).changeCntrType(value);
        }
    }
    
    public static String getCntrType() {
        return currentCbf.getCntrtype();
    }
    
    /**
     * value must be non-null, since matches is called on it and treats the constants as regular
     * expressions.
     */
    public static void setCargoType(String value) {
        currentCbf.setCargo(value);
        
        // Empty and FR-bundle cargo are marked FE_E; every other cargo type is FE_F.
        if (!value.matches(CntrProperty.CARGO_EMPTY) && !value.matches(CntrProperty.CARGO_FRBUNDLE))
            currentCbf.setFe(CntrProperty.FE_F);
        else
            currentCbf.setFe(CntrProperty.FE_E);
        
        // Reefer cargo gets a default temperature of "0C"; any other cargo type clears the
        // temperature.
        if (value.matches(CntrProperty.CARGO_REEFER)) {
            currentCbf.setTemp("0C");
        } else {
            currentCbf.setTemp("");
        }
        
        for (int i = 0; i < optionListeners.size(); i++) {
            ((IPlanOptionListener) optionListeners.get(i)).changeCargoType(value);
        }
    }
    
    public static String getCargoType() {
        return currentCbf.getCargo();
    }

    public static void setOperator(String value) {
        currentCbf.setOperator(value);
        
        for (int i = 0; i < optionListeners.size(); i++) {
            ((IPlanOptionListener) optionListeners.get(i)).changeOperator(value);
        }
    }
    
    public static String getOperator() {
        return currentCbf.getOperator();
    }
    
    /**
     * The only setter that creates the Cbf when it is missing; it also saves the value to the
     * preference key read by the constructor.
     */
    public static void setWgtGroup(String value) {
        if (currentCbf == null) {            
            currentCbf = new Cbf();
        }
        
        currentCbf.setWgtgroup(value);
        Activator.getDefault().getPreferenceStore().setValue("plan.choice.weight.group", getWgtGroup());
        
        for (int i = 0; i < optionListeners.size(); i++) {
            ((IPlanOptionListener) optionListeners.get(i)).changeWgtGroup(value);
        }
    }
    
    public static String getWgtGroup() {
    	if(currentCbf == null){
    		return "";
    	}
        return currentCbf.getWgtgroup();
    }
    
    /**
     * A non-empty class forces the cargo to CARGO_DANGER without sending changeCargoType. An empty
     * class leaves the cargo unchanged, and a null value throws on length().
     */
    public static void setDgClass(String value) {
        currentCbf.setDgclass(value);
        
        if (currentCbf.getDgclass().length() > 0) {
            currentCbf.setCargo(CntrProperty.CARGO_DANGER);
        }
        
        for (int i = 0; i < optionListeners.size(); i++) {
            ((IPlanOptionListener) optionListeners.get(i)).changeDgClass(value);
        }
    }
    
    public static String getDgClass() {
        return currentCbf.getDgclass();
    }
    
    /**
     * Spaces are removed, then the first two characters go to HI1 and the rest to HI2. For
     * example, "12 345" becomes "12345", giving HI1 "12" and HI2 "345". Listeners receive the
     * whole stripped string.
     */
    public static void setHI1(String value) {
        value = value.replaceAll(" ", "");
        
        if (value.length() > 2) {
            currentCbf.setHi1(value.substring(0, 2));
            currentCbf.setHi2(value.substring(2, value.length()));
        } else {
            currentCbf.setHi1(value);
            currentCbf.setHi2("");
        }
        
        for (int i = 0; i < optionListeners.size(); i++) {
            ((IPlanOptionListener) optionListeners.get(i)).changeHI1(value);
        }
    }
    
    public static String getHI1() {
        return currentCbf.getHi1();
    }
    
    public static void setHI2(String value) {
        currentCbf.setHi2(value);
        
        for (int i = 0; i < optionListeners.size(); i++) {
            ((IPlanOptionListener) optionListeners.get(i)).changeHI2(value);
        }
    }
    
    public static String getHI2() {
        return currentCbf.getHi2();
    }
    
    public static Cbf getCbf() {
        return currentCbf;
    }
    
    /**
     * Does nothing when no Cbf exists. Listeners receive newCbf itself, although the copied values
     * live in currentCbf.
     */
    public static void setCbf(Cbf newCbf) {
        if (currentCbf != null) {
            currentCbf.setFe(newCbf.getFe());
            currentCbf.setCntrtype(newCbf.getCntrtype());             
            
            String dgclass = newCbf.getDgclass();
            // A class of "0" is stored as empty, so it reads the same as having no dangerous-goods
            // class.
            if ("0".equals(dgclass))
            	dgclass = "";            
            
            currentCbf.setDgclass(dgclass);
            currentCbf.setUnno(newCbf.getUnno());
            currentCbf.setCo_loaed(newCbf.getCo_loaed());
            currentCbf.setFp(newCbf.getFp());
            currentCbf.setCo_fp(newCbf.getCo_fp());
            currentCbf.setMp(newCbf.isMp());
            currentCbf.setCargo(newCbf.getCargo());
            currentCbf.setTemp(newCbf.getTemp());
            currentCbf.setHeight(newCbf.getHeight());
            currentCbf.setLength(newCbf.getLength());
            currentCbf.setOperator(newCbf.getOperator());
            currentCbf.setPol(newCbf.getPol());
            currentCbf.setPod(newCbf.getPod());
            currentCbf.setWgtgroup(newCbf.getWgtgroup());
            currentCbf.setHi1(newCbf.getHi1());
            currentCbf.setHi2(newCbf.getHi2());
            currentCbf.setOvh(newCbf.getOvh());
            currentCbf.setOvp(newCbf.getOvp());
            currentCbf.setOvs(newCbf.getOvs());
            currentCbf.setCntrs(newCbf.getCntrs());
            currentCbf.setSztp_iso(newCbf.getSztp_iso());
            currentCbf.setSztp(newCbf.getSztp());
            currentCbf.setWeight(newCbf.getWeight());            
            
            for (int i = 0; i < optionListeners.size(); i++) {
                ((IPlanOptionListener) optionListeners.get(i)).changeNewCbf(newCbf);
            }
            bookingCntrs = null;
        }
    }
    
    /**
     * Fills the shared Cbf from a placed container. Fields not copied here, such as the POL, keep
     * their previous values.
     */
    public static void setCbf(VContainer ocntr) {
        if (currentCbf != null) {
            currentCbf.setFe(ocntr.fe);
            currentCbf.setCntrtype(ocntr.cntr_type);
            currentCbf.setDgclass(ocntr.imdg);
            currentCbf.setUnno(ocntr.unno);
            
            
            currentCbf.setMp(ocntr.mp);
            
            currentCbf.setCargo(ocntr.cargo_type);
            currentCbf.setTemp(ocntr.temp);
            
            // A size equal to LENGTH_20 or LENGTH_40 gives height "N" and that same length. Any
            // other size code is stored as the height, and the length becomes LENGTH_40.
            if (!ocntr.size.equals(CntrProperty.LENGTH_20) && !ocntr.size.equals(CntrProperty.LENGTH_40))
            	currentCbf.setHeight(ocntr.size);
            else
            	currentCbf.setHeight("N");

            if (ocntr.size.equals(CntrProperty.LENGTH_20))
                currentCbf.setLength(CntrProperty.LENGTH_20);
            else 
                currentCbf.setLength(CntrProperty.LENGTH_40);
            
            currentCbf.setHi1(ocntr.hi1);
            currentCbf.setHi2(ocntr.hi2);
            
            currentCbf.setOperator(ocntr.operator);
            currentCbf.setPod(ocntr.pod);
            
            currentCbf.setWgtgroup(ocntr.wgtgroup);
            currentCbf.setOvh(ocntr.over_sloth);
            currentCbf.setOvp(ocntr.over_slotp);
            currentCbf.setOvs(ocntr.over_slots);

            // Starts an empty container list and rebuilds the size-type codes from the length,
            // height and type derived above.
            currentCbf.setCntrs(new ArrayList());
            resetSztp();
            for (int i = 0; i < optionListeners.size(); i++) {
                ((IPlanOptionListener) optionListeners.get(i)).changeNewCbf(currentCbf);
            }
            bookingCntrs = null;
        }
    }
    
    
    public static Hashtable getBookingCntrs() {
        return bookingCntrs;
    }

    public static void setBookingCntrs(Hashtable bookingCntrs) {
        PlanOption.bookingCntrs = bookingCntrs;
    }
    
    /**
     * Resets cargo, type, height, length and FE to their defaults and rebuilds the size-type
     * codes, without notifying any listener.
     */
    public static void initalizeModel() {
        currentCbf.setCargo(CntrProperty.CARGO_NORMAL);
        currentCbf.setCntrtype(CntrProperty.CNTR_NORMAL);
        currentCbf.setHeight(CntrProperty.SIZE_NORMAL);
        currentCbf.setLength(CntrProperty.LENGTH_20);
        currentCbf.setFe(CntrProperty.FE_F);
        
        resetSztp();
    }
    
    /**
     * The ISO code is built from length, height and type, and the private code is converted from
     * that ISO code, so the two assignments must stay in this order.
     */
    private static void resetSztp() {
        DataHelper.getSztps();
        currentCbf.setSztp_iso(SztpConverter.convertSztpIso(
                currentCbf.getLength(), currentCbf.getHeight(), currentCbf.getCntrtype()));
        currentCbf.setSztp(SztpConverter.cvrtIso2Private(currentCbf.getSztp_iso(), "6346"));
    }
    
    public static int getIPlanMode() {
        return iPlanMode;
    }
    
    /**
     * Notifies mode listeners even when the mode is unchanged.
     */
    public static void setIPlanMode(int planMode) {
        iPlanMode = planMode;
        
        for (int i = 0; i < modeListeners.size(); i++) {
            ((IPlanModeListener) modeListeners.get(i)).changeMode(iPlanMode);
        }
    }
    
    public static int getIStatus() {
        return iStatus;
    }
    
    /**
     * Stored without notifying anyone; iStatus starts at STATUS_ALL.
     */
    public static void setIStatus(int status) {
        iStatus = status;
    }
    
    /**
     * Only forwards the flag to every option listener; nothing is stored here.
     */
    public static void setWarning(boolean stop) {
        for (int i = 0; i < optionListeners.size(); i++) {
            ((IPlanOptionListener) optionListeners.get(i)).startWarning(stop);
        }
    }
    
    public static IPreferenceStore getPrfStore() {
        return prfStore;
    }
    
    public static void setPrfStore(IPreferenceStore prfStore) {
        PlanOption.prfStore = prfStore;
    }

    public static boolean isPlanChanged() {
        return planChanged;
    }

    public static void setPlanChanged(boolean planChanged) {
        PlanOption.planChanged = planChanged;
    }
    
    /**
     * Starts true, unlike the other boolean flags, which start false.
     */
    public static boolean isShiftHistory() {
        return shiftHistory;
    }

    public static void setShiftHistory(boolean shiftHistory) {
        PlanOption.shiftHistory = shiftHistory;
    }

    public static CbfContainer getCurrentCbfCntr() {
        return currentCbfCntr;
    }

    public static void setCurrentCbfCntr(CbfContainer currentCbfCntr) {
        PlanOption.currentCbfCntr = currentCbfCntr;
    }

    public static boolean isTypeChanged() {
        return typeChanged;
    }

    public static void setTypeChanged(boolean typeChanged) {
        PlanOption.typeChanged = typeChanged;
    }    

    public static boolean isKeypressed() {
		return keypressed;
	}

	public static void setKeypressed(boolean keypressed) {
		PlanOption.keypressed = keypressed;
	}
	
	/**
	 * Starts as an empty string and is only replaced through setCurrentPath.
	 */
	public static String getCurrentPath() {
		return currentPath;
	}

	public static void setCurrentPath(String currentPath) {
		PlanOption.currentPath = currentPath;
	}

}
