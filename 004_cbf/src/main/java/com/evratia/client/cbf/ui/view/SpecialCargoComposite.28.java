package com.evratia.client.cbf.ui.view;
import com.evratia.client.core.service.cbf.CbfManagerServer;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.imdg.model.ImdgSetFactory;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.cbf.domain.CbfAwkListDomain;
import com.evratia.server.cbf.domain.CbfDgListDomain;
import com.evratia.server.cbf.domain.CbfNormalListDomain;
import com.evratia.server.cbf.domain.CbfReeferListDomain;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class SpecialCargoComposite extends Composite {


    private ToolBar toolBar;

    private ArrayList<CbfReeferListDomain> cbfReeferList;   				// RF Cargo
    private ArrayList<CbfDgListDomain> cbfDgList;           				// DG Cargo 
    private ArrayList<CbfAwkListDomain> cbfAwkList;         				// AK Cargo
    /**
     * BB rows use the same domain type as AK rows, and BN, DM, HG and HI share the normal type.
     */
    private ArrayList<CbfAwkListDomain> cbfBbList;          				// BB Cargo 
    private ArrayList<CbfNormalListDomain> cbfBnList;       				// BN Cargo 
    private ArrayList<CbfNormalListDomain> cbfDmList;       				// DM Cargo
    private ArrayList<CbfNormalListDomain> cbfHgList;       				// HG Cargo 
    private ArrayList<CbfNormalListDomain> cbfHiList;       				// HI Cargo

    private static Logger log = Logger.getLogger(SpecialCargoComposite.class);
    /**
     * Display.getCurrent() is only non-null on the UI thread, so this class must be constructed
     * there.
     */
    private final FormToolkit toolkit = new FormToolkit(Display.getCurrent());
    /**
     * This is the window active at construction time; it is the parent for every warning this
     * class opens.
     */
    private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

    /**
     * Only the btn2 flag starts true, so that button begins as the selected one.
     */
    private boolean isClick_btn2 = true;
    private boolean isClick_btn3 = false;
    private boolean isClick_btn4 = false;
    private boolean isClick_btn5 = false;
    private boolean isClick_btn6 = false;
    private boolean isClick_btn7 = false;
    private boolean isClick_btn8 = false;
    private boolean isClick_btn9 = false;

    String sBeforeItem_rf = "";
    String sBeforeItem_dg = "";
    String sBeforeItem_ak = "";
    String sBeforeItem_bb = "";
    String sBeforeItem_bn = "";
    String sBeforeItem_dm = "";
    String sBeforeItem_hg = "";
    String sBeforeItem_hi = "";


    /**
     * Hashtable rejects null keys and values, so every key and GridItem put in these maps must be
     * non-null.
     */
    private Hashtable<String, GridItem> Special_CargoRF = new Hashtable<String, GridItem>();    // RF Cargo
    private Hashtable<String, GridItem> Special_CargoDG = new Hashtable<String, GridItem>();    // DG Cargo 
    private Hashtable<String, GridItem> Special_CargoAK = new Hashtable<String, GridItem>();    // AK Cargo
    private Hashtable<String, GridItem> Special_CargoBB = new Hashtable<String, GridItem>();    // BB Cargo 
    private Hashtable<String, GridItem> Special_CargoBN = new Hashtable<String, GridItem>();    // BN Cargo 
    private Hashtable<String, GridItem> Special_CargoDM = new Hashtable<String, GridItem>();    // DM Cargo
    private Hashtable<String, GridItem> Special_CargoHG = new Hashtable<String, GridItem>();    // HG Cargo 
    private Hashtable<String, GridItem> Special_CargoHI = new Hashtable<String, GridItem>();    // HI Cargo

    private ArrayList<String> aPod = null;
    private ArrayList<String> aOperator = null;


    private Cursor OnMouseCurser = ResourceManager.getCursor(SWT.CURSOR_HAND);
    private Cursor OffMouseCurser = ResourceManager.getCursor(SWT.CURSOR_ARROW);

    /**
     * IMDG 값 가져오기  
     **/
    final String ImdgNumber(String UNNO, String type) {

        try {

            // The class number always comes from the "db" IMDG set, never from another source.
            ImdgItem item = ImdgSetFactory.getImdgSet("db").getImdgItem(UNNO, "");        // DB에서 가져옴

            if (item != null) {
                return item.getClassNo();
            } else {
                // Only a type of "T" gets "-" for an unknown UN number; any other type gets an
                // empty string, the same value the failure path returns.
                if ("T".equals(type))
                    return "-";
                else
                    return "";
            }

        } catch (Exception e1) {
            // Any lookup exception is shown to the user as a warning and swallowed, so callers
            // never see it and get an empty string back.
            MessageHandler.openMessage(window, "CBF", "System can't find the valid class for IMDG.", "WARN");
            return "";
        }

    }

    /**
     * CBF base information update 
     **/
    private void updateCbfBaseInformation(HashMap<String, Object> param) {
        // Errors from the server call are not caught here and reach the caller.
        CbfManagerServer manager = CbfManagerServer.getInstance();
        manager.updateCbfBaseInfo(param);
    }

    public ToolBar getToolBar() {
        return toolBar;
    }

    /**
     * These setters keep the caller's list reference without copying it, so later changes by the
     * caller show here.
     */
    public void setCbfReeferList(ArrayList<CbfReeferListDomain> cbfReeferList) {
        this.cbfReeferList = cbfReeferList;
    }

    public void setCbfDgList(ArrayList<CbfDgListDomain> cbfDgList) {
        this.cbfDgList = cbfDgList;
    }

    public void setCbfAwkList(ArrayList<CbfAwkListDomain> cbfAwkList) {
        this.cbfAwkList = cbfAwkList;
    }

    public void setCbfBbList(ArrayList<CbfAwkListDomain> cbfBbList) {
        this.cbfBbList = cbfBbList;
    }

    public void setCbfBnList(ArrayList<CbfNormalListDomain> cbfBnList) {
        this.cbfBnList = cbfBnList;
    }

    public void setCbfDmList(ArrayList<CbfNormalListDomain> cbfDmList) {
        this.cbfDmList = cbfDmList;
    }

    public void setCbfHgList(ArrayList<CbfNormalListDomain> cbfHgList) {
        this.cbfHgList = cbfHgList;
    }

    public void setCbfHiList(ArrayList<CbfNormalListDomain> cbfHiList) {
        this.cbfHiList = cbfHiList;
    }
}
