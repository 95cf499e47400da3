/*
 * Saves the current vessel from DataManager to a file the user picks, in one of two text formats.
 * The profile 2.0 format is built by ExportProfile20Text; the external format is built here as
 * caret-separated records. After the write, the chosen path becomes Activator.cvpFileFullName and
 * the saved-table state is written to that file. Then the status view is refreshed and the
 * modified flag is cleared. Callers such as SaveVesselAction read isCanceled and isError_status
 * after run, and each run resets both flags first.
 */
package com.evratia.client.define.action;

import com.evratia.client.define.Activator;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.function.vesselopen.ExportProfile20Text;
import com.evratia.client.define.function.vesselopen.ExportProfileText;
import com.evratia.client.define.message.Messages;
import com.evratia.client.define.vessel.function.ValidationChecker;
import com.evratia.client.define.view.ProfileStatusView;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.opus.cvp.model.SavedTableInfo;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Hatch;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.PlatformUI;

public class SaveAsVesselAction extends Action { 
    
    /**
     * Set when the write or any later step throws. It is reset at the start of each run and read
     * by callers through isError_status.
     */
    private boolean error_status;
    /**
     * Set only when the file dialog is closed without a choice.
     */
    private boolean canceled;
    
    public boolean isCanceled() {
    	return canceled;
    }
    
    public boolean isError_status() {
    	return error_status;
    }

    @Override
    public void run() {
        error_status = false;
        canceled = false;
        // The window, not the active shell: a question just closed leaves none active on GTK until
        // its focus event comes.
        FileDialog dialog = new FileDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.SAVE);
        // The dialog opens in the directory stored under the profile.cvp.path preference.
        dialog.setFilterPath(Activator.getDefault().getPreferenceStore().getString("profile.cvp.path"));
        dialog.setFilterNames(new String[] { "Profile File 2.0(*.cvp)", "External Profile File(*.evp)" });
        dialog.setFilterExtensions(new String[] { "*.cvp", "*.evp"});
        dialog.setText("Save as Vessel Profile");
        
        // The dialog suggests CODE.cvp only when the current vessel has a non-empty code;
        // otherwise the name field stays blank.
        if(!NullChecker.isNullOrEmpty(DataManager.getMyVessel().getVesselCode())){
            dialog.setFileName(DataManager.getMyVessel().getVesselCode() + ".cvp");
        }
        
        if (dialog.open() != null) {
        	ExportProfileText profileText = new ExportProfile20Text();
        	// The version is set to 20 before either branch, so it is also set when the .evp
        	// format is chosen.
        	DataManager.getMyVessel().setVersion("20");
        	
        	try {
	            String fileName       = "";
	            String profileBufffer = "";
	            
	            // Index 0 is the *.cvp filter. Any other index writes the external format built by
	            // externalVesselProfile.
	            if (dialog.getFilterIndex() == 0) {
		            
	            	fileName = dialog.getFileName();                    
	            	// The name is upper-cased, trimmed and stripped of its extension, e.g.
	            	// 'ab12.cvp' becomes 'AB12.CVP' and then 'AB12'. That value becomes the vessel
	            	// code before build runs.
	            	fileName = fileName.toUpperCase().trim().replaceAll(".CVP", "");
	                
	            	DataManager.getMyVessel().getPVesselDTO().setVesselCode(fileName);
                    profileText.build(DataManager.getMyVessel());
                    
                    // A non-empty error message from build stops the save before anything is
                    // written, and this return leaves both error_status and canceled false.
                    if (!NullChecker.isNullOrEmpty(profileText.getErrorMessage())) {
                        MessageDialog.openError(null,
                                                Messages.Warning,
                                                Messages.SavingFailed + "!\r\n" + profileText.getErrorMessage());
                        return;
                    }
                    
                    profileBufffer = profileText.getStringBuffer();
                    
	            } else {
	            	profileBufffer = externalVesselProfile();
	            }
	            
	            // Joins the dialog's directory and bare file name into the full path, then
	            // replaces any existing file with UTF-8 text.
	            BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(dialog.getFilterPath()+File.separator +dialog.getFileName()),Charset.forName("UTF-8")));
	            out.write(profileBufffer);
	            out.close();
            
                // The new path is stored globally, and SaveVesselAction.build later saves in place
                // to it instead of prompting again.
                Activator.cvpFileFullName = dialog.getFilterPath()+File.separator +dialog.getFileName();
                Activator.redrawRibbonTitle();
                
                ValidationChecker.getInstance(DataManager.getMyVessel()).isValidAll();
                // Saved-table state is marked complete and written to the same file only after the
                // profile text is on disk.
                SavedTableInfo.getInstance().setAll(true);
                SavedTableInfo.getInstance().saveSavedInfoToCVP(Activator.cvpFileFullName);

                MessageDialog.openInformation(null,
                                              Messages.Information,
                                              Messages.SavingSuccess + "\r\n(" + Activator.cvpFileFullName + ")");
                ProfileStatusView.getInstance().refresh();
                // This runs last, so an exception at any earlier step leaves the profile marked
                // modified.
                Activator.isModified = false;
                
            } catch (IOException e) {
            	// No dialog is shown for failures here; the caller learns of them only through
            	// isError_status.
            	error_status = true;
            } catch (Exception e) {
            	error_status = true;
            }
        } else {
        	canceled = true;
        }
    }
    
    /**
     * Builds four sections, [Vessel], [Hatch], [Bay] and [Cell], as text records. Each field is
     * followed by '^' and each record ends with a carriage return. Hatch rows are numbered by a
     * running counter that starts at -1, so the first row written gets 0, and bridge and engine
     * rows take their numbers from the same sequence.
     */
    private String externalVesselProfile() {
    	
    	String separate = "^";
    	boolean da = false;
    	boolean ha = false;
    	int addHatchIndex = -1;
    	int hatchIndex = 0;
    	
    	String profileBufffer = "";
    	Vessel vesselInstance  = DataManager.getMyVessel();
    	//----------------- Header --------------
    	profileBufffer += "[Vessel]" + "\r";
    	// The single header record holds the code, vessel name and LOA, e.g. 'code^name^loa^'.
    	profileBufffer += vesselInstance.getVesselCode() + separate + vesselInstance.getPVesselDTO().getVesselName() + separate + String.valueOf(vesselInstance.getPVesselDTO().getLoa()) + separate + "\r";
    	profileBufffer += "[Hatch]" + "\r";
    	//-- 01. Hatch Line--------
    	for(int i=0;i< vesselInstance.getHatchs().size();i++){
			// With no bridge position (-1), a row 'code^n^H^n^D^' is written before every hatch,
			// each one taking the next counter value.
			if(vesselInstance.getDVesselDTO().getBridgePos()==-1) {
				addHatchIndex++;
				profileBufffer += vesselInstance.getVesselCode()+separate+String.valueOf(addHatchIndex)+separate+"H"+separate+String.valueOf(addHatchIndex)+separate+"D"+separate+"\r";
			}
    		// 해치 관련
    		Hatch hatchInstance = vesselInstance.getHatch(i);
    		da = false;
			ha = false;
			// A hatch has deck slots (da) or hold slots (ha) when any cell in any bay from its
			// start bay to its end bay has a slot type other than U or 0. The break leaves only
			// the cell loop, so the bay loop still runs to the end.
			for (int j = hatchInstance.getStartBay(); j <= hatchInstance.getEndBay(); j++) {
				for(int k=0;k<hatchInstance.getBay(j).getDeckCellList().size();k++){
					Cell cell = hatchInstance.getBay(j).getDeckCellList().get(k);
					if(!"U".equals(cell.getSlotType()) && !"0".equals(cell.getSlotType())){
						da = true;
						break;
					}
				}
				for(int k=0;k<hatchInstance.getBay(j).getHoldCellList().size();k++){
					Cell cell = hatchInstance.getBay(j).getHoldCellList().get(k);
					if(!"U".equals(cell.getSlotType()) && !"0".equals(cell.getSlotType())){
						ha = true;
						break;
					}
				}
			}
			// The counter advances once per hatch that has any slots, so deck and hold rows of one
			// hatch share a number. Example with bridgePos 0, enginePos 0 and two hatches with
			// deck slots only: hatch 0 writes 'code^0^D^H^', the bridge row 'code^1^D^D^' follows,
			// and hatch 1 writes 'code^2^D^H^'.
			if(da == true || ha == true)addHatchIndex++;
			if(da) {
				profileBufffer += vesselInstance.getVesselCode()+separate+String.valueOf(addHatchIndex)+separate+"D"+separate+"H"+separate+"\r";
			}
			if(ha) {
				profileBufffer += vesselInstance.getVesselCode()+separate+String.valueOf(addHatchIndex)+separate+"H"+separate+"H"+separate+"\r";
			}
			if(vesselInstance.getDVesselDTO().getBridgePos()>-1 && vesselInstance.getDVesselDTO().getBridgePos() == i) {
				addHatchIndex++;
				profileBufffer += vesselInstance.getVesselCode()+separate+String.valueOf(addHatchIndex)+separate+"D"+separate+"D"+separate+"\r";
			}
			// An engine row follows the hatch whose index equals enginePos. An enginePos of 0 or
			// less writes no engine row.
			if(vesselInstance.getDVesselDTO().getEnginePos()>0 && vesselInstance.getDVesselDTO().getEnginePos() == i) {
				addHatchIndex++;
				profileBufffer += vesselInstance.getVesselCode()+separate+String.valueOf(addHatchIndex)+separate+"D"+separate+"F"+separate+"\r";
			}
    	}
    	//-- 02. Bay Line ---------
    	profileBufffer += "[Bay]" + "\r";
    	for(int i=0;i<vesselInstance.getBayList().size();i++){
    		// 베이 관련
    		Bay bayInstance = vesselInstance.getBay(i);
    		Hatch hatchInstance = vesselInstance.getHatch(bayInstance.getHatchIdx());
    		hatchIndex = bayInstance.getHatchIdx();
    		// The bay's hatch number goes up by one when there is no bridge or the bridge comes
    		// before its hatch, and by one more when an engine comes before it. Example: hatchIdx
    		// 3, bridgePos 2 and enginePos 1 give 5.
    		if(vesselInstance.getDVesselDTO().getBridgePos()==-1 || vesselInstance.getDVesselDTO().getBridgePos()<bayInstance.getHatchIdx()) {
    			hatchIndex++;
    		}
    		if(vesselInstance.getDVesselDTO().getEnginePos()>0 && vesselInstance.getDVesselDTO().getEnginePos()<bayInstance.getHatchIdx()) {
    			hatchIndex++;
    		}
    		da = false;
    		ha = false;
    		// The deck and hold tests scan the whole hatch the bay belongs to, not this bay alone.
    		// So every bay of a hatch with deck slots gets a D row.
    		for (int j = hatchInstance.getStartBay(); j <= hatchInstance.getEndBay(); j++) {
    			for(int k=0;k<hatchInstance.getBay(j).getDeckCellList().size();k++){
    				Cell cell = hatchInstance.getBay(j).getDeckCellList().get(k);
    				if(!"U".equals(cell.getSlotType()) && !"0".equals(cell.getSlotType())){
    					da = true;
    					break;
    				}
    			}
    			for(int k=0;k<hatchInstance.getBay(j).getHoldCellList().size();k++){
    				Cell cell = hatchInstance.getBay(j).getHoldCellList().get(k);
    				if(!"U".equals(cell.getSlotType()) && !"0".equals(cell.getSlotType())){
    					ha = true;
    					break;
    				}
    			}
    		}
    		if(da == true) {
    			// Bay row fields in order: code, bay number, D or H, bay index, hatch number, LCG
    			// for that level, and bay size.
    			profileBufffer += vesselInstance.getVesselCode()+separate+bayInstance.getBayNo()+separate+"D"+separate+bayInstance.getBayIdx()+separate+hatchIndex+separate+bayInstance.getLcgDeck()+separate+bayInstance.getBaySize()+separate+"\r";
    		}
    		if(ha == true) {
				profileBufffer += vesselInstance.getVesselCode()+separate+bayInstance.getBayNo()+separate+"H"+separate+bayInstance.getBayIdx()+separate+hatchIndex+separate+bayInstance.getLcgHold()+separate+bayInstance.getBaySize()+separate+"\r";
			}
    	}
    	//-- 03. Cell Line ---------
    	profileBufffer += "[Cell]" + "\r";
    	for(int i=0;i<vesselInstance.getBayList().size();i++){
    		// 셀 관련
    		Bay bayInstance = vesselInstance.getBay(i);
    		Hatch hatchInstance = vesselInstance.getHatch(bayInstance.getHatchIdx());
    		hatchIndex = bayInstance.getHatchIdx();
    		if(vesselInstance.getDVesselDTO().getBridgePos()==-1 || vesselInstance.getDVesselDTO().getBridgePos()>i) {
    			hatchIndex++;
    		}
			for(int j=0;j<bayInstance.getDeckCellList().size();j++){
				Cell cell = bayInstance.getDeckCellList().get(j);
				if(!"U".equals(cell.getSlotType()) && !"0".equals(cell.getSlotType())){
					// Two fields come from the last four characters of the cell id, split into
					// pairs; an id ending in 0306 gives 03 and 06. An id shorter than four
					// characters throws, and run catches that as a failure. Cells of type U or 0
					// are skipped.
					profileBufffer += vesselInstance.getVesselCode()+separate+cell.getBayNo()+separate+cell.getCellId().substring(cell.getCellId().length()-4, cell.getCellId().length()-2)+separate+cell.getCellId().substring(cell.getCellId().length()-2, cell.getCellId().length())+separate+"D"+separate+cell.getRowIdx()+separate+cell.getTierIdx()+separate+"\r";
				}
			}
			for(int j=0;j<bayInstance.getHoldCellList().size();j++){
				Cell cell = bayInstance.getHoldCellList().get(j);
				if(!"U".equals(cell.getSlotType()) && !"0".equals(cell.getSlotType())){
					profileBufffer += vesselInstance.getVesselCode()+separate+cell.getBayNo()+separate+cell.getCellId().substring(cell.getCellId().length()-4, cell.getCellId().length()-2)+separate+cell.getCellId().substring(cell.getCellId().length()-2, cell.getCellId().length())+separate+"H"+separate+cell.getRowIdx()+separate+cell.getTierIdx()+separate+"\r";
				}
			}
    	}
    	return profileBufffer;
	}
}
