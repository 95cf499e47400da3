/*
 * Builds a ribbon tab whose groups, buttons and drop-down entries come from the server through
 * CodeManagerServer, using the module id given to the constructor as the tab key. fillRibbonTab
 * asks for the tab's groups, createGroup asks for each group's buttons, and createButton asks for
 * each button's sub-entries. All three requests go through one shared map whose "gp" entry is
 * overwritten at each level. Groups named Option and Optimizer get fixed pivot-table and optimizer
 * controls instead of server buttons, and groups with no buttons are hidden. Every Thread here is
 * run by calling run() directly, so the whole build happens in order on the calling thread, with
 * widget work wrapped in the display's syncExec.
 */
package com.evratia.client.plan.config;

import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.opti.tab.OptiTabBuilder;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.CommandButton;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.builder.AbstractTabBuilder;
import com.evratia.client.plan.builder.AbstractWindowBuilder;
import com.evratia.client.stats.RibbonActionFactory;
import com.evratia.client.stats.view.option.PivotTableOptionUtil;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.ribbon.RibbonButton;
import com.evratia.client.widget.ribbon.RibbonButtonGroup;
import com.evratia.client.widget.ribbon.RibbonCheckbox;
import com.evratia.client.widget.ribbon.RibbonGroup;
import com.evratia.client.widget.ribbon.RibbonGroupSeparator;
import com.evratia.client.widget.ribbon.RibbonTab;
import com.evratia.client.widget.ribbon.RibbonTextbox;
import com.evratia.server.plan.domain.ButtonCreationListDomain;
import com.evratia.server.plan.domain.GroupCreationListDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;

public class StandAloneAuthorityConnectionModule extends AbstractTabBuilder {
	
	private static Logger log = Logger.getLogger(StandAloneAuthorityConnectionModule.class);
	/**
	 * Module code sent to the server under the "tab" key when the tab's groups are requested.
	 */
	private String moduleId;
	/**
	 * Optimizer text box. It stays null until createOptimizerGroup builds it, and the Process menu
	 * entries hand it to OptiTabBuilder when they are chosen.
	 */
	private RibbonTextbox text = null;
	private final IWorkbenchWindow window;
	/**
	 * Request parameters reused by every server call. "tab" is set once per fill, while "gp" is
	 * overwritten first with the group code and then with each button's group code. Each request
	 * must therefore follow its own put directly, before another level changes the key.
	 */
	private HashMap<String, String> map = new HashMap<String, String>();
	/**
	 * Initial content of the optimizer text box.
	 */
	private String empty = "                                            ";
	private Font font9 = SharedColors.SYSTEM_FONT_9;
	/**
	 * Process menu entries for integrate (pattern I) and step-by-step (pattern P) mode, assigned
	 * when the Optimizer group is built.
	 */
	public MenuItem testT;
	public MenuItem testT1;
	
	public StandAloneAuthorityConnectionModule(AbstractWindowBuilder shellBuilder, String tabName,
			String perspectiveId,String moduleId) {
		super(shellBuilder, tabName, perspectiveId);
		// The window is read once here. Its shell's display runs the syncExec blocks, and its
		// toString() keys Activator's per-window button list and group enabling.
		this.window = shellBuilder.getWindow();
		this.moduleId = moduleId;
	}
	
	@Override
	protected void fillRibbonTab(final RibbonTab tab) {
		// Because run() is called directly instead of start(), the groups are created one after
		// another on the caller's thread.
		Thread fillRibbonTab = new Thread (new Runnable(){
			public void run() {
				map.put("tab", moduleId);
				ArrayList<GroupCreationListDomain> groupList = CodeManagerServer.getInstance().GroupCreation(map);
				for(GroupCreationListDomain groupListDomain : groupList) {
					   createGroup(tab, groupListDomain.getMdlNm(), groupListDomain.getGp());
				}
				// Runs only after every group has been built, so it disables all groups just
				// created for this window.
				Activator.setRibbonGroupEnable(false, window.toString());
			}
		});
		fillRibbonTab.setDaemon(true);
		fillRibbonTab.setPriority(Thread.MAX_PRIORITY);
		fillRibbonTab.run();
	}
	
	/** Create ribbon group */
	private synchronized void createGroup ( final RibbonTab tab, final String groupName, final String moduleId ) {
		Thread createGroup = new Thread (new Runnable(){
			public void run() {
				// The group code from getGp() replaces any "gp" value left by an earlier group or
				// button before this group's buttons are requested.
				map.put("gp", moduleId);
				final ArrayList<ButtonCreationListDomain> buttonList = CodeManagerServer.getInstance().ButtonCreation(map);
				// The group is created before the emptiness check, so a group with no buttons
				// still exists on the tab, only hidden.
				final RibbonGroup sg = new RibbonGroup(tab, groupName);
				sg.setFont(font9);
				// Names are compared after trimming, so padded names from the server still select
				// the fixed Option and Optimizer layouts; for these two the button list only
				// decides whether the group is shown.
				if("Option".equals(groupName.trim())){//Option
					if(buttonList.size() == 0 ){
						sg.setVisible(false);
						return;
					}
					createCheckBoxRibbon(sg);
				}else if("Optimizer".equals(groupName.trim())){
					if(buttonList.size() == 0 ){
						sg.setVisible(false);
						return;
					}
					createOptimizerGroup(sg);
				} else {
					if(buttonList.size() == 0 ){
						sg.setVisible(false);
						return;
					}
					// Buttons are added in list order, and getBtnGp() becomes each button's id and
					// its key for sub-entries.
					for(ButtonCreationListDomain buttonListDomain : buttonList) {
						createButton(sg, window ,buttonListDomain.getBtnGp() , buttonListDomain.getMdlNm(), buttonListDomain.getBtnImgNm(), buttonListDomain.getPgmNm());
					}
				}
			}
		});
		createGroup.setDaemon(true);
		createGroup.setPriority(Thread.MIN_PRIORITY);
		createGroup.run();
	}
	/** Create ribbon button and handle Ribbon-Button selection through command manager */
	private RibbonButton createButton (final RibbonGroup parent, final IWorkbenchWindow window, final String moduleId,  final String buttonName,
			final String buttonImage, final String commandId) {
		IWorkbench workbench = PlatformUI.getWorkbench(); 
		ICommandService service = workbench.getService(ICommandService.class);
		    // A non-empty command id that the command service does not define skips the button
		    // entirely, while an empty id still produces a button without a command.
		    if(!"".equals(commandId) && !service.getCommand(commandId).isDefined())
		       return null;
		// Sets "gp" to the button's group code so SubButtonCreation returns that button's menu
		// entries; createGroup resets it before the next group.
		map.put("gp", moduleId);
		final ArrayList<ButtonCreationListDomain> subButtonList = CodeManagerServer.getInstance().SubButtonCreation(map);
		if(subButtonList.size() == 0 ){
			// With no sub-entries, a plain button (style 16) is registered in the window's button
			// list and bound to its command when the id is not blank.
			final RibbonButton result = new RibbonButton(parent,
				ResourceManager.getPluginImage("com.evratia.client.widget", buttonImage), buttonName, 16, moduleId);
			Activator.getRibbonButtonList(window.toString()).add(result);
			if (window != null && commandId.trim().length() != 0) {
				new CommandButton(result, commandId);
			}
			return result;
		}else{
			// With sub-entries, the button uses style 2 and gets its menu items below. Only the
			// LoadableSpace handler id is also bound as a command, so other ids act only through
			// their menu entries.
			final RibbonButton result = new RibbonButton(parent,
					ResourceManager.getPluginImage("com.evratia.client.widget", buttonImage), buttonName, 2, moduleId);
			Activator.getRibbonButtonList(window.toString()).add(result);
			if ("com.evratia.client.plan.action.tool.ActionHandlerLoadableSpace".equals(commandId.trim()) && window != null) {
				new CommandButton(result, commandId);
			}
			// Called through run(), so every menu entry exists before the button is returned.
			Thread createButton = new Thread(new Runnable(){
				public void run(){
					for(ButtonCreationListDomain buttonListDomain : subButtonList) {
						createSubButton(result, buttonListDomain.getMdlNm(), buttonListDomain.getBtnImgNm(), buttonListDomain.getPgmNm());
					}
				}
			});
			createButton.setDaemon(true);
			createButton.setPriority(Thread.MIN_PRIORITY);
			createButton.run();
			return result;
		}
	}
	
	private void createSubButton(final RibbonButton parent, final String buttonName,
			final String buttonImage, final String commandId) {
		// syncExec blocks until the menu item is built on the display thread, so entries appear in
		// the server's list order.
		window.getShell().getDisplay().syncExec(new Runnable() {
            public void run() {
			MenuItem result = new MenuItem(parent.getMenu(), SWT.NONE);
	           result.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", buttonImage));
	           result.setText(buttonName);
	           result.addSelectionListener(new SelectionAdapter() {
	            	public void widgetSelected(SelectionEvent e) {
	            		try {
	            			// Four segregation handler ids open their views directly through
	            			// ShowViewAction with a fixed title. Any other id runs as a command
	            			// through the handler service, and any exception is only logged.
	            			if("com.evratia.client.plan.action.imdg.ActionHandlerSegTable".equals(commandId.trim())){
	            				new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Table",
		  		  		      		"com.evratia.client.imdg.ui.SegregationTableView", false).run();
	            			}else if("com.evratia.client.plan.action.imdg.ActionHandlerSegFreight".equals(commandId.trim())){
	            				new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Freight Container",
		  		  		      		"com.evratia.client.imdg.ui.SegregationFreightView", false).run();
	            			}else if("com.evratia.client.plan.action.imdg.ActionHandlerSegBulk".equals(commandId.trim())){
	            				new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Bulk and DG",
		  		  		      		"com.evratia.client.imdg.ui.SegregationBulkView", false).run();
	            			}else if("com.evratia.client.plan.action.imdg.ActionHandlerSegClass1".equals(commandId.trim())){
	            				new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Class1",
		  		  		      		"com.evratia.client.imdg.ui.SegregationMixedView", false).run();
	            			}else{
	            				PlatformUI.getWorkbench().getService(org.eclipse.ui.handlers.IHandlerService.class).executeCommand(commandId, null);
	            			}
		                } catch (Exception e1) {log.error(e1);}
	            	}
	           });
	           // Selecting the parent opens its drop-down menu; the listener expects the event's
	           // data to carry the RibbonButton.
	           parent.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						RibbonButton rb = (RibbonButton) e.data;
						rb.showMenu();
					}
	           });
	    }});
	}
	
	private void createCheckBoxRibbon(final RibbonGroup sg) {
		// Fixed pivot-table option controls; each checkbox passes its checked state to
		// PivotTableOptionUtil on every selection.
		window.getShell().getDisplay().syncExec(new Runnable() {
            public void run() {
			final RibbonButtonGroup bg = new RibbonButtonGroup(sg);
    					final RibbonCheckbox rc = new RibbonCheckbox(bg, "Show Cell Style", SWT.NONE);
    					rc.addSelectionListener(new SelectionAdapter() {
						public void widgetSelected(SelectionEvent e) {
							if ( rc.isChecked() ) {
								PivotTableOptionUtil.getInstance().showCellStyle(true);
							} else {
								PivotTableOptionUtil.getInstance().showCellStyle(false);
							}
						}
					});
    					final RibbonCheckbox rc1 = new RibbonCheckbox(bg, "Show Field Chooser", SWT.NONE);
					// Field chooser, grand total and filter area start selected, while cell style
					// and plain headers start unselected.
					rc1.setSelected(true);
					rc1.addSelectionListener(new SelectionAdapter() {
						public void widgetSelected(SelectionEvent e) {
							if ( rc1.isChecked() ) {
								PivotTableOptionUtil.getInstance().showFieldChooser(true);
							} else {
								PivotTableOptionUtil.getInstance().showFieldChooser(false);
							}
						}
					});
					final RibbonCheckbox rc2 = new RibbonCheckbox(bg, "Show Grand Total", SWT.NONE);
					rc2.setSelected(true);
					rc2.addSelectionListener(new SelectionAdapter() {
						public void widgetSelected(SelectionEvent e) {
							if ( rc2.isChecked() ) {
								PivotTableOptionUtil.getInstance().showGrandTotal(true);
							} else {
								PivotTableOptionUtil.getInstance().showGrandTotal(false);
							}
						}
					});
					// Second column holds the header and filter-area options plus the verify
					// action from RibbonActionFactory.
					final RibbonButtonGroup cbg1 = new RibbonButtonGroup(sg);
					final RibbonCheckbox rc3 = new RibbonCheckbox(cbg1, "Plain Table headers", SWT.NONE);
					rc3.addSelectionListener(new SelectionAdapter() {
						public void widgetSelected(SelectionEvent e) {
							if ( rc3.isChecked() ) {
								PivotTableOptionUtil.getInstance().PlainTableHeader(true);
							} else {
								PivotTableOptionUtil.getInstance().PlainTableHeader(false);
							}
						}
					});
					final RibbonCheckbox rc4 = new RibbonCheckbox(cbg1, "Filter Area Visible", SWT.NONE);
					rc4.setSelected(true);
					rc4.addSelectionListener(new SelectionAdapter() {
						public void widgetSelected(SelectionEvent e) {
							if ( rc4.isChecked() ) {
								PivotTableOptionUtil.getInstance().FilterAreaVisible(true);
							} else {
								PivotTableOptionUtil.getInstance().FilterAreaVisible(false);
							}
						}
					});
					RibbonActionFactory.createVerify(cbg1, window);
            }
		});
	}
	
	private void createOptimizerGroup(final RibbonGroup sg) {
		window.getShell().getDisplay().syncExec(new Runnable() {
            public void run() {
            sg.setFont(font9);
			RibbonButton rb = new RibbonButton(sg,
					ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/opti_process.png"), "Process", 17);
			// Each entry sets the pattern mode and passes the text field as it is at click time,
			// which by then holds the box created below.
			testT = new MenuItem(rb.getMenu(), SWT.NONE);
			testT.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/opti_intergrate_process.png"));
			testT.setText("Intergrate The Process");
			testT.addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e) {
					OptiTabBuilder.setText(text);
                    OptiTabBuilder.setPatternMode("I");
				}
			});
			testT1 = new MenuItem(rb.getMenu(), SWT.NONE);
			testT1.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/opti_step_by_step.png"));
			testT1.setText("Proceeding Step By Step");
			testT1.addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e) {
					OptiTabBuilder.setText(text);
					OptiTabBuilder.setPatternMode("P");
				}
			});
			rb.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					RibbonButton rb = (RibbonButton) e.data;
					rb.showMenu();
				}
			});
			
			final RibbonButtonGroup cbg0 = new RibbonButtonGroup(sg);
			text = new RibbonTextbox(cbg0, empty, SWT.NONE);
			OptiTabBuilder.setText(text);
	        OptiTabBuilder.setPatternMode("I");

			final RibbonCheckbox rc1 = new RibbonCheckbox(cbg0, "Ballast Operation", SWT.NONE);
			// Starts checked; each toggle sets the ballast mode to Y or N and prints the change to
			// standard output.
			rc1.setChecked(true);
			rc1.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if ( rc1.isChecked() ) {
						System.out.println("Ballast Operation : Check!!");
						OptiTabBuilder.setBallastMode("Y");
					} else {
						System.out.println("Ballast Operation : unckeck");
						OptiTabBuilder.setBallastMode("N");
					}
				}
			});

			// A separator divides the optimizer controls from the creation action supplied by
			// RibbonActionFactory.
			new RibbonGroupSeparator(sg);
			RibbonActionFactory.createCreation(sg, window);
            }
		});
	}
}
