/*
 * Toolbar action with a drop-down list of cargo types. Its text starts as NOMAL; picking a menu
 * entry sets both the text and the cargoType field, and clicking the action itself resets both.
 * getMenu(Control) builds the menu on request: it asks the model server for the cargo types in the
 * target schedule's model version and enables only the entries found there. Other code reads the
 * choice through getCargoType.
 */
package com.evratia.client.plan.vessel.bay.ui.part;

import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.optimize.function.OptimizeHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

class DropDownAction extends Action {
	
	/**
	 * Holds the type last picked from the menu. It is empty until a pick is made, and again after
	 * run.
	 */
	private String cargoType = "";

	public DropDownAction() {
		super("NOMAL", 2052);  //$NON-NLS-1$
	    // add a menu creator to the drop-down for the cargo type actions
	    setMenuCreator(new IMenuCreator() {
	    	
	        // Runs on each request for the menu, so each opening creates a new Menu and sends a
	        // new selectCargoInCbf query. This keeps the enabled states in line with the current
	        // target schedule.
	        public Menu getMenu(Control parent) {

	        	//暂时使用mdl里是否有
	        	HashMap map = new HashMap();
	        	// The query is keyed only by the mdlVerId of the target schedule.
	        	map.put("mdlVerId", OasisDataManager.getInstance().getTargetSchedule().getMdlVerId());
	        	ArrayList<String> cargoTypeList = ModelManagerServer.getInstance().selectCargoInCbf(map);
	        	
	        	boolean isHasAk = false;
	        	// Each of the four entries repeats this scan, a linear search of cargoTypeList for
	        	// its constant that stops at the first match.
	        	for(int i=0; i<cargoTypeList.size(); i++) {
	        		if(OptimizeHelper.CGO_AK.equals(cargoTypeList.get(i)) ) {
	        			isHasAk = true;
	        			break;
	        		}
	        	}
	        	
	            Menu menu = new Menu(parent);
	            
	            // Items are created in menu order AK, RF, DG, 45. Each item's listener writes the
	            // outer action's text and cargoType, so the choice outlives the menu.
	            MenuItem AKMenuItem = new MenuItem(menu, SWT.NONE);
	            AKMenuItem.setText(OptimizeHelper.CGO_AK);
	            AKMenuItem.addSelectionListener(new SelectionAdapter() {
	                public void widgetSelected(SelectionEvent e) {
	                    setText(OptimizeHelper.CGO_AK);
	                    cargoType = OptimizeHelper.CGO_AK;
	                }
	            });
	            // An entry whose type is absent is still listed, only disabled, so the menu always
	            // has four items.
	            AKMenuItem.setEnabled(isHasAk);
	            
	            boolean isHasRF = false;
	        	for(int i=0; i<cargoTypeList.size(); i++) {
	        		if(OptimizeHelper.CGO_RF.equals(cargoTypeList.get(i)) ) {
	        			isHasRF = true;
	        			break;
	        		}
	        	}
	            
	            MenuItem RFMenuItem = new MenuItem(menu, SWT.NONE);
	            RFMenuItem.setText(OptimizeHelper.CGO_RF);
	            RFMenuItem.addSelectionListener(new SelectionAdapter() {
	                public void widgetSelected(SelectionEvent e) {
	                    setText(OptimizeHelper.CGO_RF);
	                    cargoType = OptimizeHelper.CGO_RF;
	                }
	            });
	            RFMenuItem.setEnabled(isHasRF);
	            
	            boolean isHasDG = false;
	        	for(int i=0; i<cargoTypeList.size(); i++) {
	        		if(OptimizeHelper.CGO_DG.equals(cargoTypeList.get(i)) ) {
	        			isHasDG = true;
	        			break;
	        		}
	        	}
	            
	            MenuItem DGMenuItem = new MenuItem(menu, SWT.NONE);
	            DGMenuItem.setText(OptimizeHelper.CGO_DG);
	            DGMenuItem.addSelectionListener(new SelectionAdapter() {
	                public void widgetSelected(SelectionEvent e) {
	                    setText(OptimizeHelper.CGO_DG);
	                    cargoType = OptimizeHelper.CGO_DG;
	                }
	            });
	            DGMenuItem.setEnabled(isHasDG);
	            
	            boolean isHasD7 = false;
	        	for(int i=0; i<cargoTypeList.size(); i++) {
	        		if(OptimizeHelper.CGO_45.equals(cargoTypeList.get(i)) ) {
	        			isHasD7 = true;
	        			break;
	        		}
	        	}
	            
	            MenuItem D7MenuItem = new MenuItem(menu, SWT.NONE);
	            D7MenuItem.setText(OptimizeHelper.CGO_45);
	            D7MenuItem.addSelectionListener(new SelectionAdapter() {
	                public void widgetSelected(SelectionEvent e) {
	                    setText(OptimizeHelper.CGO_45);
	                    cargoType = OptimizeHelper.CGO_45;
	                }
	            });
	            D7MenuItem.setEnabled(isHasD7);
	            
	            return menu;
	        }
	        
	        // Returning null gives no cascading menu when the action is placed inside another
	        // menu.
	        public Menu getMenu(Menu parent) {
	            return null;
	        }
	        public void dispose() {
	        	
	        }
	    });
	}
	
	
	// resets the button text and the selected cargo type
	public void run() {
		this.setText("NOMAL");
	    cargoType = "";
	}

	/**
	 * Returns the last picked type, or an empty string after construction or run.
	 */
	public String getCargoType() {
		return cargoType;
	}
}
