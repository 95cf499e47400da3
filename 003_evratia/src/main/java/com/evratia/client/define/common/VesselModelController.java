/*
 * Loads a vessel profile from the database or from a ".cvp" file, turns it into a Vessel model,
 * and then copies occupied cell positions between neighbouring bays. The loaded Vessel and its
 * VspCvpDomain sit in static fields shared by every caller, so each getVessel call replaces what
 * the previous call left, and getCvpDomain afterwards returns the record behind the last load.
 * rebuildVesselCells reads the static vessel, so a getVessel call that produced a non-null vessel
 * must come first. Service beans are fetched by name from ContextFactory's context when the class
 * initializes.
 */
package com.evratia.client.define.common;

import com.evratia.client.define.tos.ContextFactory;
import com.evratia.client.define.util.NullChecker;
import com.evratia.opus.cvp.functions.vesselopen.process.CVPFileReader;
import com.evratia.opus.cvp.functions.vesselopen.process.CVPReqController;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.pnc.dto.define.control.VesselDefineControl;
import com.evratia.tos.config.Config;
import com.evratia.tos.config.ConfigManager;
import com.evratia.tos.cvp.ICvpPlanner;
import com.evratia.tos.dto.berth.model.VesselCodeDomain;
import com.evratia.tos.dto.shiputility.control.ShipUtilityCommonControl;
import com.evratia.tos.dto.shiputility.model.VspCvpDomain;

import java.io.File;

public class VesselModelController {

    /**
     * Vessel built by the latest getVessel call; rebuildVesselCells walks this one, not a
     * parameter.
     */
    private static Vessel vessel = null;
    private static VesselModelController instance;
    /**
     * Profile record behind the current vessel, set by getVessel or replaced from outside through
     * setCvpDomain.
     */
    private static VspCvpDomain cvpDomain = null;
    
    /**
     * These four lookups run once, at class initialization, so the context from ContextFactory
     * must already be set up before this class is first touched.
     */
    private static ShipUtilityCommonControl shipCommonService = (ShipUtilityCommonControl)ContextFactory.getInstance().ctx.getBean("shipUtilityCommonService");
    private static ICvpPlanner cvpPlanner = (ICvpPlanner)ContextFactory.getInstance().ctx.getBean("ICvpPlanner");
    private static VesselDefineControl vslControl = (VesselDefineControl)ContextFactory.getInstance().ctx.getBean("vslDefService");
    private static ConfigManager configManager = (ConfigManager)ContextFactory.getInstance().ctx.getBean("configManager");

    /**
     * Returns the shared controller instance, creating it on first use.
     */
    public static VesselModelController getInstance() {
        if (instance == null) {
            synchronized (VesselModelController.class) {
                instance = new VesselModelController();
            }
        }
        // Every other member is static, so the returned object carries no state of its own.
        return instance;
    }
    
    /**
     * DB mode ignores dirPath; file mode concatenates dirPath and vesselCode directly, so dirPath
     * must end with a separator, e.g. "/cvp/" + "ABCD" gives "/cvp/ABCD.cvp". In DB mode, when no
     * profile is found, the static vessel is not reassigned and the previous call's vessel is
     * returned.
     */
    public static Vessel getVessel(String vesselCode, String dirPath, String type) {

    	if(DefineLoaderUtil.TYPE_DB.equals(type)) {
    		// DB Loading
    		try {
    			// Any exception here switches to the CVP planner, whose profile is a different
    			// VspCvpDomain class, so its fields are copied one by one into a new instance.
    			cvpDomain = shipCommonService.selectVesselProfile(vesselCode);
    		} catch(Exception je) {
    			// fall back to the CVP planner's profile
    			com.evratia.tos.cvp.model.VspCvpDomain cvp = cvpPlanner.selectVesselProfile(vesselCode);
    			cvpDomain = new VspCvpDomain();
    			cvpDomain.setVessel(cvp.getVessel());
    			cvpDomain.setManagerVer(cvp.getManagerVer());
    			cvpDomain.setMinorVer(cvp.getMinorVer());
    			cvpDomain.setCallSign(cvp.getCallSign());
    			cvpDomain.setLloydNo(cvp.getLloydNo());
    			cvpDomain.setFileContent(cvp.getFileContent());
    		}
    		// With no profile found, neither the vessel nor its cells are touched.
    		if (cvpDomain != null) {
	            // The profile text must be parsed into the new vessel before the cell rebuild,
	            // which walks that vessel's hatches.
	            vessel = CVPReqController.getInstance().executeProfile(cvpDomain.getFileContent());
	            rebuildVesselCells();
		    }
            // Particular Update by Config
            try {
        		// Runs only when the config value is exactly "Y"; a missing config reads as "",
        		// which leaves the sync off. Particulars from the vessel master record then
        		// overwrite those parsed from the profile, with null text turned into strings and
        		// null numbers into zero floats. Any exception in this block, including one from a
        		// null cvpDomain, is swallowed, so a partly applied update can remain.
        		if("Y".equals(VesselModelController.getConfigValue("SYNC_VESSEL_PARTICULAR_BY_PROFILE"))) {
        			VesselCodeDomain vesselDomain = vslControl.selectVesselDetail(cvpDomain.getVessel());
        			if(vesselDomain != null && vessel != null) {
        				vessel.getPVesselDTO().setOperator(NullChecker.fixNullString(vesselDomain.getCdvVslOperator())); 
        				vessel.getPVesselDTO().setNationality(NullChecker.fixNullString(vesselDomain.getCdvVslCountry()));
        				vessel.getPVesselDTO().setCallSign(NullChecker.fixNullString(vesselDomain.getCdvVslCallsign()));
        				vessel.getPVesselDTO().setLoydCode(NullChecker.fixNullString(vesselDomain.getCdvVslLlyod()));
        				vessel.getPVesselDTO().setSatelliteCode(NullChecker.fixNullString(vesselDomain.getCdvVslSatellite()));
        				vessel.getPVesselDTO().setVesselName(NullChecker.fixNullString(vesselDomain.getCdvVslName()));
        				vessel.getPVesselDTO().setVesselLocalName(NullChecker.fixNullString(vesselDomain.getVslLoclNm()));
        				vessel.getPVesselDTO().setGrossTon(NullChecker.fixNullStringToZeroFloat(vesselDomain.getCdvVslGrosston()));
        				vessel.getPVesselDTO().setDeadWeight(NullChecker.fixNullStringToZeroFloat(vesselDomain.getCdvVslDeadwgt()));
        				vessel.getPVesselDTO().setNetTon(NullChecker.fixNullStringToZeroFloat(vesselDomain.getCdvVslNetton()));
        				vessel.getPVesselDTO().setMaxTeu(NullChecker.fixNullStringToZeroFloat(vesselDomain.getCdvVslCapacity()));
        				vessel.getPVesselDTO().setServiceSpeed(NullChecker.fixNullStringToZeroFloat(vesselDomain.getCdvVslSpeed()));
        				vessel.getPVesselDTO().setLoa(NullChecker.fixNullStringToZeroFloat(vesselDomain.getCdvVslLength()));
        				vessel.getPVesselDTO().setWidth(NullChecker.fixNullStringToZeroFloat(vesselDomain.getCdvVslWidth()));
        				vessel.getPVesselDTO().setDepth(NullChecker.fixNullStringToZeroFloat(vesselDomain.getCdvVslDepth()));
        				vessel.getPVesselDTO().setSummerDraftSea(NullChecker.fixNullStringToZeroFloat(vesselDomain.getCdvVslDraft()));
        				vessel.getPVesselDTO().setVesselRemark(NullChecker.fixNullString(vesselDomain.getCdvVslRemark()));
        				// The winter draft field is filled from the master record's light draft
        				// value.
        				vessel.getPVesselDTO().setWinterDraftSea(NullChecker.fixNullStringToZeroFloat(vesselDomain.getLightDraft()));
        			}
        		}
            } catch(Exception je) {}
    	} else {
    		// File Loading
            File cvpfile = new File(dirPath+vesselCode+".cvp");
            if (cvpfile != null) {
                // The vessel is built from the file first; the reader below opens and closes the
                // same file only to fill its profile buffer, which becomes the stored file
                // content, and read failures are ignored.
                vessel = CVPReqController.getInstance().executeMigration(cvpfile);
                rebuildVesselCells();
                
            	CVPFileReader reader = new CVPFileReader();
            	try {
            		reader.init(cvpfile);
            		reader.close();
            	} catch (Exception e) {
            	}
            	// Builds a profile record for the file-loaded vessel so getCvpDomain also works in
            	// file mode.
            	cvpDomain = new VspCvpDomain();
                cvpDomain.setVessel(vessel.getVesselCode());
                cvpDomain.setManagerVer("20");
                // The minor version is the current time in milliseconds, so each file load gets a
                // different value.
                cvpDomain.setMinorVer(String.valueOf(System.currentTimeMillis()));
                cvpDomain.setCallSign(vessel.getPVesselDTO().getCallSign());
                cvpDomain.setLloydNo(vessel.getPVesselDTO().getLoydCode());
                try { 
                	// Decodes the buffer as UTF-8; if that throws, the platform default charset is
                	// used instead.
                	cvpDomain.setFileContent(new String(reader.getProfileBuffer().array(), "UTF-8"));
                } catch(Exception je) {
                	cvpDomain.setFileContent(new String(reader.getProfileBuffer().array()));
                }
            }
    	}

        return vessel;
    }
    
    /**
     * Returns "" when the config entry is absent; otherwise returns its value, passed through
     * fixNullString.
     */
    private static String getConfigValue(String configCode) {
    	Config config = configManager.getConfig(configCode);
    	if(config == null) return "";
    	else return NullChecker.fixNullString(config.getValue());
    }
    
    /**
     * Only hatches of type "B" are processed, bay by bay from the hatch's start to end index. A
     * bay with cell size 2 has one partner: the next bay when it starts its pair, else the
     * previous one. For example, a size-2 bay at index 3 whose start bay is 3 pairs with bay 4,
     * and bay 4 (start bay 3) pairs back with bay 3. Any other bay copies into whichever
     * neighbours exist.
     */
    public static void rebuildVesselCells() {
        for(int ihatch = 0; ihatch < vessel.getHatchs().size(); ihatch++) {
            Hatch hatch = vessel.getHatch(ihatch);
            if("B".equals(hatch.getType())) {
                for(int ibay = hatch.getStartBay(); ibay <= hatch.getEndBay(); ibay++) {
                    Bay bay = hatch.getBay(ibay);
                    if(bay.getCellSize() == 2) {
                        Bay bay2;
                        if(bay.getStartBay() == ibay) bay2 = hatch.getBay(ibay+1);
                        else bay2 = hatch.getBay(ibay-1);
                        resetEachCellsInBay(bay, bay2);
                    } else {
                        Bay bay2 = hatch.getBay(ibay-1);
                        if(bay2 != null) resetEachCellsInBay(bay, bay2);
                        bay2 = hatch.getBay(ibay+1);
                        if(bay2 != null) resetEachCellsInBay(bay, bay2);
                    }
                }
            }
        }
    }

    /**
     * For each position that is used in bay but empty in bay2, bay2 gets a new slot of type "U",
     * so both bays show the same occupied positions. Returns at once when bay has no row range,
     * marked by -1.
     */
    private static void resetEachCellsInBay(Bay bay, Bay bay2) {
        Cell cell, cell2;
        boolean breset = false;
        if(bay.getStartRow() == -1 || bay.getEndRow() == -1) return;
        for(int i = bay.getStartRow(); i <= bay.getEndRow(); i++) {
            // Tiers are scanned from top to bottom within each row.
            for(int j = bay.getEndTier();  j >= bay.getStartTier(); j--) {
                if(bay.getCells()[i][j] > 0) {
                    cell = bay.getSlot(i, j);
                    // Cells already of type "U" are not copied, so placeholders created for one
                    // bay are not passed on again when that bay is processed later in the loop.
                    if(cell.getSlotType().equals("U") == false && bay2.getCells()[i][j] <= 0) {
                        bay2.getCells()[i][j] = 1;
                        cell2 = new Cell(bay2.getBayIdx(), i, j);
                        cell2.setSlotType("U");
                        bay2.getSlots()[i][j] = cell2;
                        // On the first copy in a call only, bay2's row and tier range widens to
                        // cover bay's and bay2 takes bay's position; e.g. bay rows 0..8 and bay2
                        // rows 2..6 leave bay2 with rows 0..8.
                        if(breset == false) {
                            if(bay.getStartRow() < bay2.getStartRow()) bay2.setStartRow(bay.getStartRow());
                            if(bay.getEndRow() > bay2.getEndRow()) bay2.setEndRow(bay.getEndRow());
                            if(bay.getStartTier() < bay2.getStartTier()) bay2.setStartTier(bay.getStartTier());
                            if(bay.getEndTier() > bay2.getEndTier()) bay2.setEndTier(bay.getEndTier());
                            bay2.setPos(bay.getPos());
                            breset = true;
                        }
                    }
                }
            }
        }
    }

    public static VspCvpDomain getCvpDomain() {
        return cvpDomain;
    }

    /**
     * Replaces the shared record; the next getVessel call overwrites it again.
     */
    public static void setCvpDomain(VspCvpDomain cvpDomain) {
        VesselModelController.cvpDomain = cvpDomain;
    }
}
