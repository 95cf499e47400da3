/*
 * Builds the ribbon controls of one module tab from the plan menu list held by the plugin
 * Activator. fillRibbonTab scans that list for group entries under the module id, createGroup
 * turns the entries that follow each group into buttons, and createButton adds either a plain
 * command button or a drop-down whose menu items come from a server query. The Option and Creation
 * groups are built by hand instead, as pivot-table checkboxes and optimizer controls. The methods
 * share nCount as a cursor into the menu list, so each group's button entries must directly follow
 * the group in that list, and widgets are created on the window's display thread, reached through
 * syncExec.
 */
package com.evratia.client.plan.config;

import com.evratia.client.common.Activator;
import com.evratia.client.common.functions.AuthorityChecker;
import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.opti.tab.OptiTabBuilder;
import com.evratia.client.plan.CommandButton;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.builder.AbstractTabBuilder;
import com.evratia.client.plan.builder.AbstractWindowBuilder;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.vessel.bay.ui.part.BayView;
import com.evratia.client.plan.vessel.imdg.ui.part.DGDiagnosisView;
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
import com.evratia.server.plan.domain.MenuCreationListDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class AuthorityConnectionModule extends AbstractTabBuilder 
{
	private static Logger log = Logger.getLogger(AuthorityConnectionModule.class);
	/**
	 * Style passed to the quick access toolbar copy of a button.
	 */
	private static final int STYLE_PUSH = 32;
	
	/**
	 * Request parameters shared by every sub-button query in this builder; "tab" and, once set,
	 * "sysUser" stay in the map for later calls, while "gp" is overwritten for each button.
	 */
	private HashMap<String, String> map = new HashMap<String, String>();	
	/**
	 * Group entries consumed by fillRibbonTab, removed from the menu list once the module's run of
	 * entries ends.
	 */
	private ArrayList<MenuCreationListDomain> delMenuList = new ArrayList<MenuCreationListDomain>();
	/**
	 * List read from the Activator in fillRibbonTab; createGroup indexes it from the nCount
	 * cursor.
	 */
	private ArrayList<MenuCreationListDomain> menuList = null;
	
    private String moduleId = null;
    /**
     * Optimizer textbox, created in createOptimizerGroup and handed to OptiTabBuilder whenever a
     * process mode is picked.
     */
    private RibbonTextbox text = null;
	private final IWorkbenchWindow window;
	/**
	 * Blank text the optimizer textbox starts with.
	 */
	private String empty = "                                            ";    
    private Font font9 = SharedColors.SYSTEM_FONT_9;
    /**
     * Menu items of the optimizer Process button, assigned in createOptimizerGroup.
     */
    public  MenuItem testT = null; 
    public  MenuItem testT1 = null;
    /**
     * Index of the next menu-list entry not yet turned into a group or button; fillRibbonTab
     * advances it for each group and createGroup for each button.
     */
    private int nCount = 0;

	/**
	 * Keeps the shell builder's window, which is used for display access and for button
	 * registration, and the module id whose menu entries this tab shows.
	 */
	public AuthorityConnectionModule(AbstractWindowBuilder shellBuilder, String tabName, String perspectiveId, String moduleId) 
	{
		super(shellBuilder, tabName, perspectiveId);
		this.window = shellBuilder.getWindow();		
		this.moduleId = moduleId;
	}
	
	@SuppressWarnings("static-access")
	@Override
	protected synchronized void fillRibbonTab(final RibbonTab tab) 
	{
		// The cursor restarts at the head of the list on each fill.
		nCount = 0;
		
		Thread createWindowContents = new Thread( new Runnable() 
        {
        	public void run()
        	{
        		// syncExec blocks until the display thread has built every group, because ribbon
        		// widgets are created on that thread.
        		AuthorityConnectionModule.this.window.getShell().getDisplay().syncExec( new Runnable() 
                {
                    public void run() 
                    {
                    	// This "tab" entry stays in the map and travels with every later
                    	// sub-button query.
                    	map.put("tab", moduleId);
                    	
                    	menuList = Activator.getPLAN_MENU_LIST();
                    	
                		boolean isCheck = false;
                		// Scanning relies on order: for module M and list [G M.A, B M.A.x, G M.B,
                		// B M.B.y, other], entry 0 is a group, nCount becomes 1 and createGroup
                		// consumes M.A.x (nCount 2); this loop then passes M.A.x as a non-group,
                		// reaches group M.B at index 2, createGroup consumes M.B.y (nCount 4), and
                		// the scan stops at "other".
                		for(int x = nCount; x < menuList.size(); x++)
                		{
                			MenuCreationListDomain domain = menuList.get(x);
                			// The trailing dot keeps module "M" from matching ids such as "M2.x".
                			if(domain.getMdlId().startsWith(moduleId + "."))
                			{
                				isCheck = true;
                				if("G".equals(domain.getPgmCd()))
                				{
                					nCount += 1;
                					createGroup(tab, domain.getMdlNm(), domain.getMdlId());
                					delMenuList.add(domain);
                				}
                			}
                			else
                			{
                				// The first non-matching entry after a match ends the module's
                				// block, while entries before the block are passed over. If the
                				// block reaches the end of the list, the loop finishes without
                				// this cleanup and the consumed groups stay in the list.
                				if(isCheck) 
                				{
                					// Consumed groups are removed and the shortened list is stored
                					// back on the Activator, so a later fill no longer finds them.
                					menuList.removeAll(delMenuList);
                					Activator.setPLAN_MENU_LIST(menuList);            					
                					// Cleared so the next fill starts with an empty consumed list.
                					delMenuList.clear();
                        			return;
                				}
                			}
                		}
                    }
                });
        	}
        });
        createWindowContents.setDaemon(true);
        createWindowContents.setPriority(10);
        // run() is called directly, so the body executes on the calling thread and the tab is
        // complete when this method returns.
        createWindowContents.run();
	}
	
	@SuppressWarnings("static-access")
	private synchronized void createGroup(final RibbonTab tab, final String groupName, final String moduleId)
	{		                    		
		Thread createGroup = new Thread( new Runnable() 
        {
        	public void run()
        	{
        		// The group is added to the tab before its entries are scanned, so it appears even
        		// when no button follows it.
        		RibbonGroup sg = new RibbonGroup(tab, groupName);
                sg.setFont(font9);
                
                MenuCreationListDomain domain = null;
                
                boolean isCheck = false;
        		for(int x = nCount; x < menuList.size(); x++)
        		{
        			domain = menuList.get(x);
        			// The Option and Creation groups ignore the menu entries: on the first pass
        			// their fixed controls are built and the method returns without moving nCount.
        			// If nCount already equals the list size, the loop body never runs and the
        			// group stays empty.
        			if("Option".equals(groupName.trim()))
        			{
        				createCheckBoxRibbon(sg);
        				return;        				
        			}
        			else if("Creation".equals(groupName.trim()))
        			{
        				createOptimizerGroup(sg);
        				return;
        			}
        			
        			// Buttons belong to this group when their id extends the group's id by a dot
        			// segment; scanning stops at the first entry outside that prefix after a
        			// match.
        			if(domain.getMdlId().startsWith(moduleId + "."))
        			{
        				isCheck = true;
        				// Entries with other program codes are passed over without advancing
        				// nCount.
        				if("B".equals(domain.getPgmCd()))
        				{
        					nCount += 1;
	        				String toolImg = null;  												        																
							toolImg = toolImg == null ? "" : toolImg;
							
							createButton(sg, window, domain.getMdlId(), domain.getMdlNm(), domain.getBtnImgNm(), domain.getPgmNm(), toolImg);
							// Building the bay button also asks whether the current user may
							// update through that command, and stores the answer in BayView's
							// static flag.
							if("com.evratia.client.plan.action.ActionHandlerBay".equals(domain.getPgmNm()))
							{
								String commandId = domain.getPgmNm();
								boolean result = AuthorityChecker.isCanUpdate(commandId, OasisDataManager.getUser().getId());
			                	BayView.isUpdatable = result;
							}
							else if("com.evratia.client.plan.action.ActionHandlerImdgSeg".equals(domain.getPgmNm()))
							{
								// When the segregation command appears in the menu,
								// DGDiagnosisView's static visibility flag is turned on; nothing
								// here sets it back to false.
								DGDiagnosisView.isVisible = true;
							}
        				}
        			}
        			else
        			{
        				if(isCheck) 
        				{
                        	return;
        				}
        			}
        		}
        	}
		});
		
        createGroup.setDaemon(true);
        createGroup.setPriority(1);
        // Runs synchronously on the calling thread, inside the display thread's syncExec.
        createGroup.run();
	}
	
	@SuppressWarnings("static-access")
	private RibbonButton createButton(final RibbonGroup parent, final IWorkbenchWindow window, final String moduleId, final String buttonName, 
									  final String buttonImage, final String commandId, final String toolbarImage)
	{
		// Only modules listed among the plan Activator's sub-button ids query the server for
		// drop-down items; every other module gets an empty list and a plain button.
		List<String> subButtonId = com.evratia.client.plan.Activator.getSubButtonId();
		
		final ArrayList<ButtonCreationListDomain> subButtonList;
		if(subButtonId.indexOf(moduleId) != -1)
		{
			// Standalone clients ask CodeManagerServer with the shared map; connected clients
			// first add the logged-in user id and ask PlanManagerServer.
			if( CorePlugin.getClient().isbStandAlone() )
			{
				
				map.put("gp", moduleId);
				subButtonList = CodeManagerServer.getInstance().SubButtonCreation(map);				
			}
			else
			{
				OasisDataManager.getInstance();
				String connUser = OasisDataManager.getUser().getId();
				map.put("sysUser", connUser);
				map.put("gp", moduleId);
				
				subButtonList = PlanManagerServer.getInstance().SubButtonCreation(map);
			}
		}
		else
		{
			subButtonList = new ArrayList<ButtonCreationListDomain>(0);
		}
		
		if(subButtonList.size() == 0)
        {
			// Without sub-buttons the result is a plain button (style 16), bound to its command
			// when the command id is not blank.
			final RibbonButton result = new RibbonButton(parent, ResourceManager.getPluginImage("com.evratia.client.widget", buttonImage), buttonName, 16, moduleId);
			// A non-empty toolbar image also puts a copy of the button on the quick access
			// toolbar, with an enabled image and a "_d" disabled image, bound to the same command.
			if("".equals(toolbarImage) == false)
			{
				Image qatEnable = ResourceManager.getPluginImage("com.evratia.client.plan", toolbarImage);
				// Offsets come from toolbarImage's length but cut buttonImage; when both names
				// have the same length, "icons/save_e.png" gives the extension ".png" and the
				// disabled name "icons/save_d.png".
				String ext = buttonImage.substring(toolbarImage.length() - 4);
				String imgName = buttonImage.substring(0, toolbarImage.length() - 6) + "_d" + ext;				
				Image qatDisable =  ResourceManager.getPluginImage("com.evratia.client.plan", imgName);
		        
		        final RibbonButton result_quick = new RibbonButton(com.evratia.client.plan.Activator.getQuickAccessToolbar(), qatEnable, qatDisable, STYLE_PUSH);
		        new CommandButton(result_quick, commandId);
			}
			
			// Each button is recorded in the Activator's list for this window, keyed by
			// window.toString().
			com.evratia.client.plan.Activator.getRibbonButtonList(window.toString()).add(result);
			
			if(window != null )
			{
				if( commandId.trim().length() != 0 )
				{
					new CommandButton(result, commandId);
				}
			}
			
			return result;
        }
		else
        {
			// With sub-buttons the result is a drop-down style button (2); only the loadable-space
			// and container commands also bind the main button to a command, so the others act
			// only through their menu items.
			final RibbonButton result = new RibbonButton(parent, ResourceManager.getPluginImage("com.evratia.client.widget", buttonImage), buttonName, 2, moduleId);
			com.evratia.client.plan.Activator.getRibbonButtonList(window.toString()).add(result);			
			if("com.evratia.client.plan.action.tool.ActionHandlerLoadableSpace".equals(commandId.trim())
				|| "com.evratia.client.plan.action.tool.ActionHandlerContainer".equals(commandId.trim())	
			)
			{
				if(window != null ) new CommandButton(result, commandId);
			}
			
			Thread createButton = new Thread( new Runnable() 
            {
            	public void run()
            	{	
    				for(ButtonCreationListDomain buttonListDomain : subButtonList)
    				{
    					createSubButton(result, buttonListDomain.getMdlNm(), buttonListDomain.getBtnImgNm(), buttonListDomain.getPgmNm());
    				}
            	}
            });
            createButton.setDaemon(true);
            createButton.setPriority(1);
            // The menu items are all added synchronously here, before the button is returned.
            createButton.run();
            
            return result;
        }	
	}
	
	private void createSubButton(final RibbonButton parent, final String buttonName, final String buttonImage, final String commandId)
	{		
		// Menu items belong to the ribbon button's SWT menu, so they are created on the display
		// thread.
		window.getShell().getDisplay().syncExec( new Runnable() 
        {
        	public void run()
        	{
				final MenuItem result = new MenuItem(parent.getMenu(), SWT.NONE);				
				result.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", buttonImage));
				result.setText(buttonName);
				
				result.addSelectionListener(new SelectionAdapter() 
				{
		            public void widgetSelected(SelectionEvent e)
		            {
		            	try 
						{		            		
		            		
		            		// The four segregation commands open their views directly, each with
		            		// its own title and view id, instead of going through the handler
		            		// service.
		            		if("com.evratia.client.plan.action.imdg.ActionHandlerSegTable".equals(commandId.trim()))
		            		{		            			
		            			new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Table", "com.evratia.client.imdg.ui.SegregationTableView", false).run();
		            		}
		            		else if("com.evratia.client.plan.action.imdg.ActionHandlerSegFreight".equals(commandId.trim()))
		            		{		            			
		            			new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Freight Container", "com.evratia.client.imdg.ui.SegregationFreightView", false).run();
		            		}
		            		else if("com.evratia.client.plan.action.imdg.ActionHandlerSegBulk".equals(commandId.trim()))
		            		{		            			
		            			new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Bulk and DG", "com.evratia.client.imdg.ui.SegregationBulkView", false).run();
		            		}
		            		else if("com.evratia.client.plan.action.imdg.ActionHandlerSegClass1".equals(commandId.trim()))
		            		{		            			
		            			new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Class1", "com.evratia.client.imdg.ui.SegregationMixedView", false).run();
		            		}	            		
		            		else
		            		{
		            			// Every other command runs through the handler service (no handler reads
		            			// the parameter map).
		            			PlatformUI.getWorkbench().getService(org.eclipse.ui.handlers.IHandlerService.class).executeCommand(commandId, null);
		            		}
						} 
		            	catch (Exception e1) 
		            	{
		            		// Failures are only logged; the selection event ends normally.
		            		log.error(e1);
						}
		            }
		        });
				
				// Clicking the main button opens its menu; the cast relies on the ribbon passing
				// the clicked button in e.data.
				parent.addSelectionListener(new SelectionAdapter()
				{
					public void widgetSelected(SelectionEvent e)
		            {
						RibbonButton rb = (RibbonButton) e.data;
						rb.showMenu();
		            }
				});
        	}
        });
	}
	
	@SuppressWarnings("static-access")
	private void createCheckBoxRibbon(final RibbonGroup sg)
    {         
		// Three checkboxes in the first button group and two in the second each forward their
		// checked state to the matching PivotTableOptionUtil setting on every toggle.
		window.getShell().getDisplay().syncExec( new Runnable() 
        {
        	public void run()
        	{
	        	// Option CheckBox
				final RibbonButtonGroup bg = new RibbonButtonGroup(sg);
		        final RibbonCheckbox rc = new RibbonCheckbox(bg, "Show Cell Style", 0);        
		        rc.addSelectionListener(new SelectionAdapter()
		        {
		        	public void widgetSelected(SelectionEvent e)
		            {
		        		if(rc.isChecked()) PivotTableOptionUtil.getInstance().showCellStyle(true);
		        		else PivotTableOptionUtil.getInstance().showCellStyle(false);
		            }
		        });
		        
		        final RibbonCheckbox rc1 = new RibbonCheckbox(bg, "Show Field Chooser", 0);
		        // Field chooser, grand total and filter area start checked; cell style and plain
		        // headers start unchecked.
		        rc1.setSelected(true);
		        rc1.addSelectionListener(new SelectionAdapter()
		        {
		        	public void widgetSelected(SelectionEvent e)
		            {
		        		if(rc1.isChecked()) PivotTableOptionUtil.getInstance().showFieldChooser(true);
		        		else PivotTableOptionUtil.getInstance().showFieldChooser(false);
		            }
		        });
		        
		        final RibbonCheckbox rc2 = new RibbonCheckbox(bg, "Show Grand Total", 0);
		        rc2.setSelected(true);
		        rc2.addSelectionListener(new SelectionAdapter()
		        {
		        	public void widgetSelected(SelectionEvent e)
		            {
		        		if(rc2.isChecked()) PivotTableOptionUtil.getInstance().showGrandTotal(true);
		        		else PivotTableOptionUtil.getInstance().showGrandTotal(false);
		            }
		        });
		                
		        final RibbonButtonGroup cbg1 = new RibbonButtonGroup(sg);
		        final RibbonCheckbox rc3 = new RibbonCheckbox(cbg1, "Plain Table headers", 0);
		        rc3.addSelectionListener(new SelectionAdapter()
		        {
		        	public void widgetSelected(SelectionEvent e)
		            {
		        		if(rc3.isChecked()) PivotTableOptionUtil.getInstance().PlainTableHeader(true);
		        		else PivotTableOptionUtil.getInstance().PlainTableHeader(false);
		            }
		        });
		        
		        final RibbonCheckbox rc4 = new RibbonCheckbox(cbg1, "Filter Area Visible", 0);
		        rc4.setSelected(true);
		        rc4.addSelectionListener(new SelectionAdapter()
		        {
		        	public void widgetSelected(SelectionEvent e)
		            {
		        		if(rc4.isChecked()) PivotTableOptionUtil.getInstance().FilterAreaVisible(true);
		        		else PivotTableOptionUtil.getInstance().FilterAreaVisible(false);
		            }
		        });
		        
		        // A verify control from RibbonActionFactory ends the second button group.
		        RibbonActionFactory.createVerify(cbg1, window);
		      }
		});        
    }
	
	@SuppressWarnings("static-access")
	private void createOptimizerGroup(RibbonGroup sg)
    {
		final RibbonGroup g_sg = sg;
		
		window.getShell().getDisplay().syncExec( new Runnable() 
        {
        	public void run()
        	{
        		g_sg.setFont(font9);
                
                // The Process button (style 17) opens a menu that picks the optimizer's pattern
                // mode: the integrated item sets "I" and the stepwise item sets "P".
                RibbonButton rb = new RibbonButton(g_sg, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/opti_process.png"), "Process", 17);
        		testT = new MenuItem(rb.getMenu(), SWT.NONE);				
        		testT.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/opti_intergrate_process.png"));
        		testT.setText("Intergrated Process");
        		testT.addSelectionListener(new SelectionAdapter() 
				{
		            public void widgetSelected(SelectionEvent e)
		            {
	            		// The text field is read when the item is clicked, so the textbox created
	            		// further down in this method is what gets passed.
	            		OptiTabBuilder.setText(text);
            			OptiTabBuilder.setPatternMode("I");
		            }
		        });
        		
        		testT1 = new MenuItem(rb.getMenu(), SWT.NONE);				
        		testT1.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/opti_step_by_step.png"));
        		testT1.setText("Stepwise Process");
				testT1.addSelectionListener(new SelectionAdapter() 
				{
		            public void widgetSelected(SelectionEvent e)
		            {
		            	OptiTabBuilder.setText(text);
            			OptiTabBuilder.setPatternMode("P");
		            }
		        });
				
        		rb.addSelectionListener(new SelectionAdapter()
				{
					public void widgetSelected(SelectionEvent e)
		            {
						RibbonButton rb = (RibbonButton) e.data;
						rb.showMenu();
		            }
				});
                
                final RibbonButtonGroup cbg0 = new RibbonButtonGroup(g_sg);
				text = new RibbonTextbox(cbg0, empty, 0);
				
	            // Registering the textbox and setting mode "I" here makes integrated mode the
	            // starting state before any menu choice.
	            OptiTabBuilder.setText(text);            
	            OptiTabBuilder.setPatternMode("I");
	            
                final RibbonCheckbox rc1 = new RibbonCheckbox(cbg0, "Ballast Operation", 0);
		        // Starts checked; each toggle sets the ballast mode to "Y" or "N".
		        rc1.setChecked(true);
		        rc1.addSelectionListener(new SelectionAdapter()
		        {
		        	public void widgetSelected(SelectionEvent e)
		            {
		        		if(rc1.isChecked()) OptiTabBuilder.setBallastMode("Y");
		        		else OptiTabBuilder.setBallastMode("N");
		            }
		        });
				
                // A separator splits the options from the creation actions that
                // RibbonActionFactory adds after it.
                new RibbonGroupSeparator(g_sg);
                                         
                RibbonActionFactory.createCreation(g_sg, window);
                
        	}
        });
    }
}
