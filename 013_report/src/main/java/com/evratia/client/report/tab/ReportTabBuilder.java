/*
 * Fills the report ribbon tab from menu data held on the server. The tab code fetches the groups,
 * each group code fetches its buttons, and each button code fetches sub-buttons, which turn that
 * button into a drop-down. Standalone clients query the code manager service, while clients
 * running with planning query the plan manager service and also send the connected user. Every
 * query goes through one shared parameter map, which is also handed to the commands run from
 * drop-down entries. Stored planning-package command ids are rewritten to the report package
 * before they are bound.
 */
package com.evratia.client.report.tab;

import com.evratia.client.common.Activator;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.report.builder.AbstractTabBuilder;
import com.evratia.client.report.builder.AbstractWindowBuilder;
import com.evratia.client.report.presentation.CommandButton;
import com.evratia.client.report.presentation.RibbonActionFactory;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.ribbon.RibbonButton;
import com.evratia.client.widget.ribbon.RibbonGroup;
import com.evratia.client.widget.ribbon.RibbonTab;
import com.evratia.server.plan.domain.ButtonCreationListDomain;
import com.evratia.server.plan.domain.GroupCreationListDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;

public final class ReportTabBuilder extends AbstractTabBuilder {
    private static Logger log = Logger.getLogger(ReportTabBuilder.class);

    private final IWorkbenchWindow window;
    
    /**
     * Request parameters reused by every server query and by drop-down commands. Its keys are
     * "tab", "gp" and, outside standalone mode, "sysUser". Values are overwritten but never
     * removed, so each query also carries the keys left by earlier ones. A drop-down command
     * therefore sees the "gp" of whichever query ran last.
     */
    private HashMap<String, String> map = new HashMap<String, String>();

    // Tab Menu Name
    public static String TabName = "Report";

    // Group Menu Name
    public static String MenuName1  = "TDR";
    public static String MenuName2  = "RDR";
    public static String MenuName3  = "BSA";
   

    // First Group Button Name..
    public static String ButtonName_G1_B1  = "Preview";
    public static String ButtonName_G1_B2  = "Generate";
    public static String ButtonName_G1_B3  = "Save TDR";
    public static String ButtonName_G1_B4  = "Open TDR";
    
    public static String ButtonName_G2_B1  = "Preview";
    public static String ButtonName_G2_B2  = "Generate";
    public static String ButtonName_G2_B3  = "Save RDR";
    public static String ButtonName_G2_B4  = "Open RDR";
      
    public static String ButtonName_G3_B1  = "BSA/HC";
    public static String ButtonName_G3_B2  = "Allocation";
    public static String ButtonName_G3_B3  = "Release";
    public static String ButtonName_G3_B4  = "Swap";
    
    // Sub Button Name..
    public static String SubButtonName_S1  = "Upload to DB";
    public static String SubButtonName_S2  = "Save as Text File";

    /**
     * Tab code sent as the "tab" parameter to fetch this tab's groups.
     */
    private String moduleId = "12";

    /**
     * Perspective id handed to the base tab builder together with the tab name.
     */
    private static final String perspectiveId = "com.evratia.client.report.ReportPerspective";  
    /**
     * Prefix pair used by getOwnCommandId: stored ids containing the first package name get it
     * replaced by the second.
     */
    private static final String planPackage = "com.evratia.client.plan.action.report";  
    private static final String reportPackage = "com.evratia.client.report.command";  
    
    /**
     * A single font, fetched when the builder is created and applied to every group label it
     * makes.
     */
    private Font font = ResourceManager.getFont("Arial", 9, SWT.NORMAL);

    /**
     * The window is read once from the shell builder; later it decides whether plain buttons get a
     * command binding.
     */
    public ReportTabBuilder(AbstractWindowBuilder shellBuilder) {
        super(shellBuilder, TabName, perspectiveId);
        window = shellBuilder.getWindow();
    }

    @Override
    protected void fillRibbonTab(RibbonTab tab) {

        // Standalone mode asks the code manager service with only the tab code; otherwise the plan
        // manager service also receives the connected user.
        if (CorePlugin.getClient().isbStandAlone()) { // Report단독 수행시
        
            map.put("tab", moduleId);
            ArrayList<GroupCreationListDomain> groupList = CodeManagerServer.getInstance().GroupCreation(map);
                for(GroupCreationListDomain groupListDomain : groupList){
                // Each returned group gives its label (getMdlNm) and its group code (getGp), and
                // the group code keys the next query for that group's buttons.
                createGroup(tab, groupListDomain.getMdlNm(), groupListDomain.getGp());
                }
        } else {  // Planning모듈 포함시
            String connUser = Activator.getUSER();
            map.put("sysUser", connUser);
            map.put("tab", moduleId);
            ArrayList<GroupCreationListDomain> groupList = PlanManagerServer.getInstance().GroupCreation(map);
            for(GroupCreationListDomain groupListDomain : groupList){
                createGroup(tab, groupListDomain.getMdlNm(), groupListDomain.getGp());
            }
        }
    }

    /**
     * The moduleId parameter here is a group code that hides the field of the same name; it is
     * sent as "gp".
     */
    private void createGroup(RibbonTab tab, String groupName, String moduleId) {

        ArrayList<ButtonCreationListDomain> buttonList = null;
        
        if (CorePlugin.getClient().isbStandAlone()) { // Report단독 수행시
            map.put("gp", moduleId);
            buttonList = CodeManagerServer.getInstance().ButtonCreation(map);
        } else {  // Planning모듈 포함시
            map.put("sysUser", Activator.getUSER());
            map.put("gp", moduleId);
            buttonList = PlanManagerServer.getInstance().ButtonCreation(map);
        }
        
        RibbonGroup sg = new RibbonGroup(tab, groupName);
        sg.setFont(font);
        // A group with no buttons is still added to the tab but made invisible.
        if(buttonList.size() == 0){
            sg.setVisible(false);
        } else {
           for(ButtonCreationListDomain buttonListDomain : buttonList){
               // Each button's button-group code (getBtnGp) becomes the "gp" for its own
               // sub-button query, and its label, image name and rewritten command id are passed
               // along with it.
               String commandId    = getOwnCommandId(buttonListDomain);
               createButton(sg, window, buttonListDomain.getBtnGp(),  buttonListDomain.getMdlNm() , buttonListDomain.getBtnImgNm(), commandId);
           }
        }
    }
    
    /**
     * Reference:  getOwnCommandId
     * 버튼에 등록된 Planning 패키지의 Command Id를 Report 패키지의 Command Id로 바꾼다.
    **/
    private String getOwnCommandId(ButtonCreationListDomain buttonListDomain) {
        // For example, "com.evratia.client.plan.action.report.X" becomes
        // "com.evratia.client.report.command.X". Names without the planning prefix are returned
        // unchanged.
        String commandId = buttonListDomain.getPgmNm();
        // String.replace swaps every literal occurrence, not only a leading one, and uses no
        // regular expressions; a null program name throws here.
        commandId = commandId.replace(planPackage, reportPackage );

        return commandId;
    }
    
    /**
     * Reference:  createButton
     *             If the main button has lower buttons, 
     *              create the button with a menu and add each lower button by "createSubButton"
     *             If there are no lower buttons, traditional button registration
     *             
     *             RibbonButton(AbstractRibbonTab, Image, buttonName, ImageType,  moduleName)
     *             
    **/
    private RibbonButton createButton(RibbonGroup parent, 
                                      IWorkbenchWindow window, 
                                      String moduleId, 
                                      String buttonName, 
                                      String buttonImage, 
                                      String commandId) {

        ArrayList<ButtonCreationListDomain> subButtonList = null;
        
        // Uses the same service choice as for groups; the "gp" sent is this button's button-group
        // code.
        if (CorePlugin.getClient().isbStandAlone()) { // Report단독 수행시
            map.put("gp", moduleId);
            subButtonList = CodeManagerServer.getInstance().SubButtonCreation(map);
        } else {  // Planning모듈 포함시
            String connUser = Activator.getUSER();
            map.put("sysUser", connUser);
            map.put("gp", moduleId);
            subButtonList = PlanManagerServer.getInstance().SubButtonCreation(map);
        }
 
        /* Sub button이 없을시 기본적 버튼 만들기 */
        if (subButtonList.size() == 0) {              
            // With no sub-buttons, the button is built with style value 16. It is bound to its
            // command only when a window exists and the command id is not blank; a blank id leaves
            // the button with no action.
            RibbonButton result = new RibbonButton(parent, ResourceManager.getPluginImage("com.evratia.client.widget", buttonImage), buttonName, 16, moduleId);

            if ((window != null) && (commandId.trim().length() != 0)) {
                new CommandButton(result, commandId);
            }

            return result;
        }
        
        /* Sub Button이 있을시 하위 메뉴를 가진 버튼 만들기 */
        RibbonButton result = new RibbonButton(parent, ResourceManager.getPluginImage("com.evratia.client.widget", buttonImage), buttonName, 2, moduleId);
        
       // With sub-buttons, the button is built with style value 2 and holds a menu. The command id
       // passed in is not bound, and the variable is reused for each entry's rewritten id.
       for(ButtonCreationListDomain buttonListDomain : subButtonList){
           commandId     = getOwnCommandId(buttonListDomain);
           this.createSubButton(result, buttonListDomain.getMdlNm(), buttonListDomain.getBtnImgNm(), commandId);
        }
        return result;
    }

    /**
     * Reference:  createSubButton
     *              Create a Report Default view Sub button
     **/
    private void createSubButton(RibbonButton parent, String buttonName, String buttonImage, final String commandId) {
        // Each entry is appended to the parent button's menu, so entries keep the order the
        // service listed them in.
        MenuItem result = new MenuItem(parent.getMenu(), SWT.NONE);
        result.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", buttonImage));
        result.setText(buttonName);

        result.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                try {
                    // Looks the command up by id and runs it with checks, which throw if the
                    // command is undefined, disabled or has no handler. Those failures and any
                    // handler failure are logged, not shown. The shared map goes in as the event
                    // parameters.
                    PlatformUI.getWorkbench().getService(ICommandService.class).getCommand(commandId).executeWithChecks(new ExecutionEvent(null, map, null, null));
                } catch (Exception e1) {
                    log.error(e1);
               }
            }

            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });
        
        parent.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                // Clicking the parent button opens its menu; the cast requires the event's data to
                // be that same RibbonButton.
                RibbonButton rb = (RibbonButton) e.data;
                rb.showMenu();
            }
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });
    }

    
    /**
     *  TDR Group
     **/
    private void createGroup1(RibbonTab tab) {
        // Builds the TDR group from fixed labels, icon paths and command ids instead of server
        // data; Save TDR gets a drop-down with upload and text-file entries.
        RibbonGroup sg = new RibbonGroup(tab,  MenuName1);
        sg.setFont(font);
        
        // TDR 미리보기
        RibbonActionFactory.createButton(sg, window, ButtonName_G1_B1,  "icons/32/TDR_TDR_PreView.png", "com.evratia.client.report.command.ActionHandlerTdrPreview");
        
        // TDR 생성
        RibbonActionFactory.createButton(sg, window, ButtonName_G1_B2, "icons/32/TDR_GeneraleTDR.png", "com.evratia.client.report.command.ActionHandlerGenerateTdr");
       
        // TDR Save
        RibbonButton rb = RibbonActionFactory.createButtonHaveSub(sg, window, 
                                                                  ButtonName_G1_B3, "icons/32/File_SaveTDR.png", "com.evratia.client.report.command.ActionHandlerSaveTDR");
        // The entries under Save TDR carry "1" and "2", and those under Save RDR carry "3" and
        // "4", so each of the four entries has its own value.
        RibbonActionFactory.createSubButtonView(rb,  SubButtonName_S1,  "icons/16/File_Uplode-to-DB.png"    ,  "1");
        RibbonActionFactory.createSubButtonView(rb,  SubButtonName_S2,  "icons/16/File_Save-as-Text-File.png" , "2");
        
        // Open TDR
        RibbonActionFactory.createButton(sg, window, ButtonName_G1_B4, "icons/32/File_OpenTDR_DB.png", "com.evratia.client.report.command.ActionHandlerSaveTDR");
    }

    /**
     *  RDR Group
     **/
    private void createGroup2(RibbonTab tab) {
        // Same layout as the TDR group, for RDR: preview, generate, a Save drop-down and open.
        RibbonGroup sg = new RibbonGroup(tab,  MenuName2);
        sg.setFont(font);

        // RDR Preview
        RibbonActionFactory.createButton(sg, window, ButtonName_G2_B1,  "icons/32/RDR_PreView.png", "com.evratia.client.report.command.ActionHandlerRdrPreview");
        
        // RDR Generate
        RibbonActionFactory.createButton(sg, window, ButtonName_G2_B2, "icons/32/RDR_Generate.png", "com.evratia.client.report.command.ActionHandlerGenerateRdr");
       
        // RDR Save
        RibbonButton rb = RibbonActionFactory.createButtonHaveSub(sg, window, 
                                                                  ButtonName_G2_B3, "icons/32/File_SaveRDR.png/", "com.evratia.client.report.command.ActionHandlerSaveRDR");
        RibbonActionFactory.createSubButtonView(rb,  SubButtonName_S1,  "icons/16/File_Uplode-to-DB.png"    ,  "3");
        RibbonActionFactory.createSubButtonView(rb,  SubButtonName_S2,  "icons/16/File_Save-as-Text-File.png" , "4");
        
        // RDR Open
        RibbonActionFactory.createButton(sg, window, ButtonName_G2_B4, "icons/32/File_Open_RDR_DB.png", "com.evratia.client.report.command.ActionHandlerOpenRDR");
    }
    
    /**
     *  BSA Group
     **/
    private void createGroup3(RibbonTab tab) {
        // Four plain buttons with no drop-down, each bound to a fixed report command id.
        RibbonGroup sg = new RibbonGroup(tab,  MenuName2);
        sg.setFont(font);

        // BSA/HC ratio
        RibbonActionFactory.createButton(sg, window, ButtonName_G3_B1,  "icons/32/BSA_BSA-HC-Ratio-Info.png", "com.evratia.client.report.command.ActionHandlerBsaNHcRatio");
        
        // Allocation
        RibbonActionFactory.createButton(sg, window, ButtonName_G3_B2, "icons/32/BSA_Basic-Slot-Allocation.png", "com.evratia.client.report.command.ActionHandlerBasicSlotAllocation");
       
       // Release
       RibbonActionFactory.createButton(sg, window, ButtonName_G3_B3, "icons/32/BSA_Basic-Slot-Release.png", "com.evratia.client.report.command.ActionHandlerBasicSlotRelease");
       
       // Swap
       RibbonActionFactory.createButton(sg, window, ButtonName_G3_B4, "icons/32/BSA_Basic-Slot-Swap.png", "com.evratia.client.report.command.ActionHandlerBasicSlotSwap");
    }    
}
