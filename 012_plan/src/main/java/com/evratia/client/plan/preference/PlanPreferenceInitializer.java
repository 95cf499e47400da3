/*
 * Registers default values for the plan preferences in the plugin store, the same store
 * PlanPerspective reads, and then creates the folders those path defaults name. setDefault fills
 * only the default layer, so a value the user has saved still wins when it is read. The folder
 * step reads the paths back with getString, which is why it runs after the defaults. The
 * optimization server host is taken last from a system property.
 */
package com.evratia.client.plan.preference;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.constants.DataConstant;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.constants.DisplayConst;
import com.evratia.client.plan.common.constants.PlanConst;
import com.evratia.client.plan.common.convert.LocalFileConverter;

import java.io.File;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * 시스템명 : : Plan initializer
 */
public class PlanPreferenceInitializer extends AbstractPreferenceInitializer {

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer#initializeDefaultPreferences()
     */
    public void initializeDefaultPreferences() {
        // This is the shared plugin store, and the workbench runs this initializer when that
        // store's defaults are first needed.
        IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        
        store.setDefault("plan.option.weight", true);
        store.setDefault("plan.simulate.weight", false);
        // The default data folders are absolute Windows-style paths under c:/opus, and madeFolder
        // below creates them if they are missing.
        store.setDefault("plan.xml.path", "c:/opus/xml");
        store.setDefault("plan.asc.path", "c:/opus/asc");
        store.setDefault("plan.cll.path", "c:/opus/cll");
        
        store.setDefault("plan.asc.temp.path", "c:/opus/temp");
        // Sets the shared static to the same literal as the default, not to the stored value, so a
        // temp path the user has changed is not copied here.
        DataConstant.ASC_TEMP_PATH = "c:/opus/temp";
        store.setDefault("plan.asc.version", LocalFileConverter.VERSION_6);
        store.setDefault("plan.asc.voyage", PlanConst.VOYAGE_FIRST);
        store.setDefault("plan.asc.iso", LocalFileConverter.ISO_TYPE_OLD);
        store.setDefault("plan.asc.type", LocalFileTypeConverter.TYPE_THR);
        store.setDefault("plan.tanks.file.save", false);
        store.setDefault("plan.auto.save.interval", 99999);
        store.setDefault("plan.xls.path", "c:/opus/xls");
        store.setDefault("plan.tanks.path", "c:/opus/tnk");
        store.setDefault("plan.display.no", 0);
        store.setDefault("plan.display.cell", 0);
        store.setDefault("plan.display.whole.cell", 0);
        store.setDefault("plan.display.status", 0);
        store.setDefault("plan.display.line", 2);
        store.setDefault("plan.display.bayview.type", 0);
        store.setDefault("plan.display.schedule.type", 0);
        store.setDefault("plan.check.imdg.open", 0);
        store.setDefault("plan.imdg.living.deck", 0);
        store.setDefault("plan.voyage.length", 4);
        store.setDefault("plan.stability.logic.type", 1);
        store.setDefault("plan.stability.cntr.vcg.empty", 0.5);
        store.setDefault("plan.stability.cntr.vcg.full", 0.45);
        store.setDefault("plan.mysked.li", "10");
        store.setDefault("plan.mysked.final", "30");
        store.setDefault("plan.zoom", 3);
        store.setDefault("plan.whole.zoom", 3);
        store.setDefault("plan.wgt.simu.20e", "2.0");
        store.setDefault("plan.wgt.simu.20f", "10.0");
        store.setDefault("plan.wgt.simu.40e", "4.0");
        store.setDefault("plan.wgt.simu.40f", "13.2");
        store.setDefault("plan.choice.weight.group", CntrProperty.WGT_N);
        store.setDefault("plan.change.weight.color", false);
        store.setDefault("cbf.plan.apply.opr", false);
        store.setDefault("cbf.plan.apply.wgroup", false);
        store.setDefault("plan.inquiry.table.20hc", true);
        store.setDefault("plan.inquiry.table.53", true);
        store.setDefault("plan.inquiry.table.53hc", true);
        store.setDefault("plan.display.whole.bridge", true);
        store.setDefault("plan.display.multi.bridge", true);
        store.setDefault("plan.display.whole.aggange", 0);
        store.setDefault("plan.display.bay.aggange", 1);
        store.setDefault("plan.display.bay.slider", 0); // Silder Scroll :0 , Slider Switching : 1
        // PlanPerspective reads this key when it builds its layout, and with this false default
        // the pod selection view is not added.
        store.setDefault("plan.display.bay.option", false);    
        store.setDefault("plan.display.bay.option.show.whole", true);
        store.setDefault("plan.display.bay.option.show.multi", false);
        store.setDefault("plan.action.move.distiguish", true);
        store.setDefault("plan.display.status.bar", true);
        store.setDefault("plan.display.perspective.bar", true);
        store.setDefault("plan.display.editor.view", true);
        store.setDefault("plan.display.perspective.dock", DisplayConst.PERSPECTIVE_DOCK_TOP_LEFT);
        store.setDefault("plan.display.bay.silder.single", true);
        store.setDefault("plan.display.loading.summary", true);
        store.setDefault("plan.print.orientation", true);
        
        store.setDefault("plan.stability.opt.num", true);
        store.setDefault("plan.my.lane.region", "");
        
        //시뮬레이션 용 Stability Logi, Summary 설정 값
        store.setDefault("plan.stability.logi.graph", true);
        store.setDefault("plan.stability.logi.sash1", 1);
        store.setDefault("plan.stability.logi.sash2", 1);
        store.setDefault("plan.stability.summary.sash1", 1);
        store.setDefault("plan.stability.summary.sash2", 1);
        store.setDefault("plan.stability.summary.sash3", 1);
        store.setDefault("plan.login.id", "");

        // ASC, CLL 파일이 위치할 폴더들을 생성한다.
        madeFolder(store.getString("plan.xml.path"));
        // getString returns the user's saved path if there is one, and otherwise the default set
        // above, so the folders follow the current setting. This needs the defaults to be
        // registered first.
        madeFolder(store.getString("plan.asc.path"));
        madeFolder(store.getString("plan.cll.path"));
        madeFolder(store.getString("plan.xls.path"));
        madeFolder(store.getString("plan.tanks.path"));
        
        store.setDefault("plan.schedule.date", 15);
        // The columns are one comma-separated string of eleven names.
        store.setDefault("plan.schedule.column", "Vessel,Voyage,E/W,Port,C/I,Lane,Type,User,ETA,ETD,Wharf");
        
        // Keeps only the host part of opus.server.host. For example, "host:8080" has its colon at
        // index 4, so substring(0, 4) gives "host". With no colon, indexOf returns -1 and the
        // value is kept whole, and an unset property gives an empty string.
        String serverIp = System.getProperty("opus.server.host", "");
        int colonIndex = serverIp.indexOf(":");
        if (colonIndex >= 0) {
            serverIp = serverIp.substring(0, colonIndex);
        }
        
        // The optimization server defaults to the same host as the opus server on port 5001, and
        // both values are stored as strings.
        store.setDefault("opti.server.ip", serverIp);
        store.setDefault("opti.server.port", "5001");
    }
    
    /**
     * <pre>
     * 특정 폴더 없을경우 폴더 생성
     * </pre>
     * @param path
     */
    private void madeFolder(String path) {
        // exists() is also true for a regular file, so a file at this path means no folder is
        // made. mkdirs also creates any missing parent folders.
        File folder = new File(path);
        
        if(! folder.exists()) {
            folder.mkdirs();
        }
    }

}
