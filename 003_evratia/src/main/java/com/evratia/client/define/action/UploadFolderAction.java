/*
 * Uploads vessel profiles through UploadTosAction, one vessel at a time. run first runs
 * ActionNewVessel, then asks for a directory. If no directory is chosen, every profile listed by
 * shipUtilityCommonService is opened from the database and uploaded. If one is chosen and
 * confirmed, each file in it is loaded as the current vessel and uploaded, skipping vessel codes
 * the service already lists. checkConnect tests the FTP login from preferences and then a stowage
 * query.
 */
package com.evratia.client.define.action;

import com.evratia.client.define.Activator;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.DefineLoaderUtil;
import com.evratia.client.define.common.FTPClientHandler;
import com.evratia.client.define.common.VesselModelController;
import com.evratia.client.define.message.Messages;
import com.evratia.client.define.tos.ContextFactory;
import com.evratia.client.define.util.NullChecker;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.tos.dto.shiputility.control.ShipUtilityCommonControl;
import com.evratia.tos.dto.shiputility.model.VspCvpDomain;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.ui.PlatformUI;

public class UploadFolderAction extends Action {

    /**
     * The service bean is looked up from the Spring-style context when the action is constructed.
     */
    private ShipUtilityCommonControl shipCommonService = (ShipUtilityCommonControl)ContextFactory.getInstance().ctx.getBean( "shipUtilityCommonService");

    public UploadFolderAction() {
    }

    @Override
    public void run() {
        // Runs before the directory prompt, whichever branch follows.
        ActionNewVessel prepare = new ActionNewVessel();
        prepare.run();

        DirectoryDialog dialog = new DirectoryDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell(), SWT.OPEN);
        dialog.setText("Open Vessel Directory");
        dialog.setFilterPath(Activator.getDefault().getPreferenceStore().getString("profile.cvp.path"));
        String path = dialog.open();
        // A cancelled dialog returns null, so cancelling starts the database-wide upload rather
        // than doing nothing.
        if(NullChecker.isNullOrEmpty(path)){
            // 디렉토리를 선택하지 않으면 DB에 등록된 선박 프로파일을 차례로 업로드한다.
            ShipUtilityCommonControl shipCommonService = (ShipUtilityCommonControl)ContextFactory.getInstance().ctx.getBean( "shipUtilityCommonService");
            List<VspCvpDomain> dbList = shipCommonService.selectVesselProfileList();
            for(int i=0;i<dbList.size();i++){
                VspCvpDomain temp = dbList.get(i);
                System.out.println(i+"."+temp.getVessel());
                // Each listed vessel is loaded into DataManager from the database before its
                // upload runs against that current vessel.
                DataManager.openVesselFile(temp.getVessel(), DefineLoaderUtil.TYPE_DB);
                UploadTosAction action = new UploadTosAction(false, false);
                action.run();
            }
        }else{
            if (!MessageDialog.openQuestion(null,
                                            Messages.Question,
                                            "Do you want to upload CVP files of (" + dialog.getFilterPath() + ") ?")) {
                return;
            }
            
            // After open, the filter path holds the chosen directory. list gives bare names, not
            // full paths.
            File folder = new File(dialog.getFilterPath());
            String[] listOfFiles = folder.list();
            
            // vslMaps : TOS에 이미 추가되어 있는 Vessel Cvp 정보
            HashMap<String, VspCvpDomain> vslMaps = new HashMap<String, VspCvpDomain>();
            // If the query fails, the map stays empty and every file is treated as new.
            try{
                List<VspCvpDomain> list = shipCommonService.selectVesselProfileList();
                
                for(VspCvpDomain t: list){
                    vslMaps.put(t.getVessel(), t);
                }
            }catch (Exception e) {
                System.out.println(e);
            }

            for(int i=0;i<listOfFiles.length;i++){
                // 선박별로 차례로 실행한다. 
                try {
                    // The code is the file name minus its last four characters, e.g. 'ABC1.cvp'
                    // gives 'ABC1'. Every entry is tried whatever its extension, and a name under
                    // four characters throws and is skipped by the catch.
                    String vslCd = listOfFiles[i].substring(0, listOfFiles[i].length() - 4);                    
                    // 01. 이미 Tos Ship Profile에 등록되어 있는지 여부 조사
                    if(!vslMaps.containsKey(vslCd)){
                        System.out.println(vslCd);
                        // The vessel is loaded from the folder path with a trailing separator. Its
                        // code is then set from the file name.
                        Vessel vessel = VesselModelController.getVessel(vslCd, folder.getPath()+File.separator, DefineLoaderUtil.TYPE_FILE);
                        vessel.setVesselCode(vslCd);
                        // 02. 선박정보 읽어들이기
                        DataManager.setMyVessel(vessel);                        
                        // 데이터 등록하기
                        Activator.cvpFileFullName = folder.getPath()+File.separator+listOfFiles[i];
                        UploadTosAction action = new UploadTosAction(false, false);
                        action.run();
                        
                    }
                }
                catch (Exception e) {
                    // One file's failure is printed and the loop moves on to the next file.
                    System.out.println(e);
                }
            }
            // Shown once after the loop, whatever failures occurred.
            MessageDialog.openWarning(null, Messages.Information, "Uploaded Vessel profile");
        }   
        
    }

    
    
    /**
     * Returns true only when the FTP login using the profile.ftp.url, profile.ftp.id and
     * profile.ftp.pwd preferences succeeds and the stowage query for TEST returns a list. Any
     * exception gives false.
     */
    private boolean checkConnect() {
        try{
             FTPClientHandler ftpClient = new FTPClientHandler();
             IPreferenceStore preference  = Activator.getDefault().getPreferenceStore();
 
              // 01. 접속계정 입력
              if(!ftpClient.ftpConnect(preference.getString("profile.ftp.url"), preference.getString("profile.ftp.id"), preference.getString("profile.ftp.pwd"))) {
                  return false;
              }
              
              ShipUtilityCommonControl shipUtilityService = (ShipUtilityCommonControl)ContextFactory.getInstance().ctx.getBean( "shipUtilityCommonService");
              ArrayList   stowageList = shipUtilityService.getListVspStowage("TEST");
              
              return stowageList != null;
        }catch(Exception e){
            return false;
        }
    }
}
