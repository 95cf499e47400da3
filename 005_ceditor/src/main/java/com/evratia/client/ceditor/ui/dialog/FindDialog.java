/*
 * Shows a find/replace window over the bay plan view: the user picks a column property and a
 * value, and the buttons pass the search or replacement to BayPlanView, whose result sets the red
 * status labels. Choosing a Find property refills the Find combo with the distinct values of that
 * column from the view's table. A successful find sets isFind, which the Replace button requires
 * and Replace All does not. Static fields carry the chosen properties, the last replacement text
 * and a history of replacement strings from one dialog instance to the next; they are saved on
 * close or dispose and restored while the widgets are built.
 */
package com.evratia.client.ceditor.ui.dialog;

import com.evratia.client.ceditor.presentation.SharedColors;
import com.evratia.client.ceditor.ui.view.BayPlanView;
import com.evratia.client.common.util.CntrColumns;
import com.evratia.client.widget.ResourceManager;
import com.jalvovex.grid.TreeListColumn;
import com.jalvovex.grid.jface.TreeListTableViewer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class FindDialog extends Shell{
	private static Logger log = Logger.getLogger(FindDialog.class);
	
	/**
	 * Search and replace modes passed unchanged to BayPlanView.doFind, doReplace and doReplaceAll;
	 * the view decides what each value means.
	 */
	public static final int FIND               = 0;
	public static final int FIND_SELECT        = 1;
	public static final int FIND_SELECT_ALL    = 2;
	public static final int REPLACE            = 10;
	public static final int REPLACE_ALL        = 12;
	
	/**
	 * These statics outlive any single dialog, so a newly built dialog reopens with the property
	 * selections, replacement text and replacement history of the last one.
	 */
	private static int fSelectedIndex = 0; 
	private static int rSelectedIndex = 0; 
	private static ArrayList<String> replaceList = new ArrayList<String>(10);
	private static String replaceString = "";

	private String[] aTemp = null;
	private Combo FindText = null;
	private Combo ReplaceText = null;
	private Combo propertyCombo = null;
	private Button wholeCheck = null;
	private Combo replacepropertyCombo = null;
	/**
	 * Static, so the flag is shared by every instance: it is set by any open() and cleared by any
	 * dispose().
	 */
	private static boolean isOpen = false;
	/**
	 * Result of the most recent doFind; the Replace button acts only while this is true.
	 */
	private boolean isFind = false;
	private boolean isReplaceAll = false;
	private Button replaceButton = null;
	
	/**
	 * Field initializers run before the constructor body, so the dialog must be built while a
	 * BayPlanView is the active part; otherwise this cast throws ClassCastException and
	 * construction fails. findTextReset reads table data through this reference.
	 */
	private BayPlanView bayplanView  = (BayPlanView)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();

	private Label label_fLog = null;
	private Label label_rLog = null;
	
	
	/**
	 * Saves the current selections and replacement text into the statics so the next dialog
	 * restores them.
	 */
	public void close() {
		fSelectedIndex = propertyCombo.getSelectionIndex();
		rSelectedIndex = replacepropertyCombo.getSelectionIndex();
		replaceString = ReplaceText.getText();
		super.close();
	}
	
    public FindDialog(Display display, int style) {
        super(display,style);
        // The widgets are created before the shell's layout is set; their GridData takes effect
        // when the shell is first laid out.
        createContents();
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 4;
        this.setLayout(gridLayout);
    }

   
    protected void createContents() {
        this.setText("Find/Replace");
        this.setSize(395, 340);
        this.setImage(ResourceManager.getPluginImage("com.evratia.client.ceditor", "icons/16/Editor_Edit_Find_s.png"));
        this.setLocation(80,80);
        
        Group grpfind = new Group(this,SWT.NONE);
        grpfind.setText("&Find");
        grpfind.setFont(SharedColors.SYSTEM_FONT_10_B);
        grpfind.setLayout(new GridLayout(2, false));
        GridData gd_grpfind = new GridData(SWT.FILL, SWT.FILL, true, false, 4, 1);
        gd_grpfind.heightHint = 139;
        grpfind.setLayoutData(gd_grpfind);
        
        Label findWhatLabel = new Label(grpfind, SWT.NONE);
        findWhatLabel.setFont(SharedColors.SYSTEM_FONT_9);
        findWhatLabel.setText("Property:");
        
        propertyCombo = new Combo(grpfind, SWT.READ_ONLY);
        // Picking a different property rebuilds the Find suggestions from that column's values.
        propertyCombo.addSelectionListener(new SelectionAdapter() {
        	public void widgetSelected(SelectionEvent e) {
        		findTextReset();
        		
        	}
        });
        propertyCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        propertyCombo.setFont(SharedColors.SYSTEM_FONT_9);
        propertyCombo.setVisibleItemCount(7);
        
        String[] properties = CntrColumns.getInstance().getTextArray();
        // The first entry is blanked, so the Find combo's first choice is empty. Index 0 also
        // makes findTextReset sort numerically.
        properties[0]="";
        propertyCombo.setItems(properties);
        // Restores the Find property chosen in the previous dialog; findTextReset at the end of
        // this method then fills the value list for it.
        propertyCombo.select(fSelectedIndex);
        
        Label findStringLabel = new Label(grpfind, SWT.NONE);
        findStringLabel.setFont(SharedColors.SYSTEM_FONT_9);
        findStringLabel.setText("Find:");
        
        FindText = new Combo(grpfind, SWT.BORDER);
        FindText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        FindText.setFont(SharedColors.SYSTEM_FONT_9);
        
        new Label(grpfind, SWT.NONE);

        wholeCheck = new Button(grpfind, SWT.CHECK);
        wholeCheck.setFont(SharedColors.SYSTEM_FONT_9);
        wholeCheck.setText("Match &whole word only");
        
        Composite composite_find = new Composite(grpfind, SWT.NONE);
        GridData gd_composite_find = new GridData(SWT.FILL, SWT.CENTER, false, true, 2, 1);
        gd_composite_find.heightHint = 59;
        composite_find.setLayoutData(gd_composite_find);

        Button findButton = new Button(composite_find, SWT.NONE);
        findButton.setBounds(17, 21, 90, 25);
        findButton.setFont(SharedColors.SYSTEM_FONT_8);
        findButton.setText("&Find");
        
        Button selectButton = new Button(composite_find, SWT.NONE);
        selectButton.setBounds(122, 21, 90, 25);
        selectButton.setFont(SharedColors.SYSTEM_FONT_8);
        selectButton.setText("&Select/Find");
         
        Button selectAllButton = new Button(composite_find, SWT.NONE);
        selectAllButton.setBounds(227, 21, 125, 25);
        selectAllButton.setFont(SharedColors.SYSTEM_FONT_8);
        selectAllButton.setText("Find/Select &All");
        
        label_fLog = new Label(composite_find,SWT.NONE);
        label_fLog.setBounds(17, 6, 287, 14);
        label_fLog.setFont(SharedColors.SYSTEM_FONT_9);
        label_fLog.setForeground(SharedColors.COLOR_RED);
        label_fLog.setText("");
        
        // The actions run on mouse release over a button; keyboard activation raises a selection
        // event, which these listeners do not handle.
        selectAllButton.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
				doFind(FIND_SELECT_ALL);
			}
		});
        selectButton.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
				doFind(FIND_SELECT);
			}
		});        
        findButton.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
				doFind(FIND);
			}
		});      
        
        Group grpReplace = new Group(this,SWT.NONE);
        grpReplace.setLayout(new GridLayout(2, false));
        grpReplace.setFont(SharedColors.SYSTEM_FONT_10_B);
        GridData gd_grpReplace = new GridData(SWT.FILL, SWT.CENTER, false, true, 4, 1);
        gd_grpReplace.heightHint = 143;
        grpReplace.setLayoutData(gd_grpReplace);
        grpReplace.setText("&Replace");
        
        Label replaceLabel = new Label(grpReplace,SWT.NONE);
        replaceLabel.setFont(SharedColors.SYSTEM_FONT_9);
        replaceLabel.setText("Property:");
        
        replacepropertyCombo = new Combo(grpReplace, SWT.READ_ONLY);
        replacepropertyCombo.addSelectionListener(new SelectionAdapter() {
        	public void widgetSelected(SelectionEvent e) {
        		
        	}
        });
        replacepropertyCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        replacepropertyCombo.setFont(SharedColors.SYSTEM_FONT_9);
        replacepropertyCombo.setVisibleItemCount(7);
        // The Replace combo leaves out the blank first entry. For example, ["", "A", "B"] becomes
        // ["A", "B"], so Replace index i matches Find index i+1.
        List<String> ListTemp = Arrays.asList(properties); 
        ListTemp = ListTemp.subList(1, ListTemp.size());
        aTemp = new String[ListTemp.size()];
        aTemp = ListTemp.toArray(aTemp);
        replacepropertyCombo.setItems(aTemp);
        replacepropertyCombo.select(rSelectedIndex);
        
        Label label_replace = new Label(grpReplace,SWT.NONE);
        label_replace.setFont(SharedColors.SYSTEM_FONT_9);
        label_replace.setText("Replace with:");
        ReplaceText = new Combo(grpReplace, SWT.BORDER);
        ReplaceText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        ReplaceText.setFont(SharedColors.SYSTEM_FONT_9);
        // Restores the replacement history that doReplace and doReplaceAll build up across dialog
        // instances.
        aTemp = new String[replaceList.size()];
        aTemp = replaceList.toArray(aTemp);
        ReplaceText.setItems(aTemp);
        ReplaceText.setText(replaceString);
        
        Composite composite_replace = new Composite(grpReplace, SWT.NONE);
        GridData gd_composite = new GridData(SWT.FILL, SWT.FILL, false, true, 2, 1);
        gd_composite.heightHint = 43;
        gd_composite.widthHint = 33;
        composite_replace.setLayoutData(gd_composite);

        replaceButton = new Button(composite_replace, SWT.NONE);
        replaceButton.setFont(SharedColors.SYSTEM_FONT_8);
        replaceButton.setBounds(17, 21, 90, 25);
        replaceButton.setText("&Replace");
        replaceButton.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
				// A replace needs a successful find first; otherwise the user is sent back to the
				// Find field.
				if(isFind){
					doReplace(REPLACE);
				}else{
					label_fLog.setText("The Find is blank.");
					label_fLog.pack(); 
					label_rLog.setText("");
			        label_rLog.pack();		        
					FindText.setFocus();
				}
			}
		});
        
        Button find_replaceButton = new Button(composite_replace, SWT.NONE);
        find_replaceButton.setFont(SharedColors.SYSTEM_FONT_8);
        find_replaceButton.setBounds(122, 21, 90, 25);
        find_replaceButton.setText("&Find/Replace");
        find_replaceButton.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
				// Runs a plain find first so isFind reflects the current Find field before the
				// replace is tried.
				doFind(FIND);
				if(isFind){
					doReplace(REPLACE); 
				}else{
					label_fLog.setText("The Find is blank.");
			        label_fLog.pack();		        
			        label_rLog.setText("");
			        label_rLog.pack();		        
					FindText.setFocus();
				} 
			}
		});
        
        Button replaceAllButton = new Button(composite_replace, SWT.NONE);
        replaceAllButton.setFont(SharedColors.SYSTEM_FONT_8);
        replaceAllButton.setBounds(227, 21, 125, 25);
        replaceAllButton.setText("&Replace All");
        replaceAllButton.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
				doReplaceAll(REPLACE_ALL);
			}
		});
        
        label_rLog = new Label(composite_replace,SWT.NONE);
        label_rLog.setBounds(17, 5, 315, 15);
        label_rLog.setFont(SharedColors.SYSTEM_FONT_9);
        label_rLog.setForeground(SharedColors.COLOR_RED);
        label_rLog.setText("");
        
        findTextReset();
        FindText.setFocus();
    }
    
    // all find
    private void doFind(int findType)
    {
    	// Cleared first so an early return, when no bay plan view is active, also leaves Replace
    	// disabled.
    	isFind = false;
    	
    	String property = propertyCombo.getText();
    	String value = FindText.getText();
    	// The dialog offers no case option, so false is always passed.
    	boolean isCase = false;
    	boolean isWhole = wholeCheck.getSelection();
    	
    	IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    	// The view is looked up again from the active part rather than taken from the field. The
    	// method does nothing if the active part is not a BayPlanView.
    	BayPlanView bayplanView = BayPlanView.activeIn(window);
    	if(bayplanView == null){
    		return;
    	}
    	// The view runs the search in the requested mode and reports whether anything matched; the
    	// labels below show the outcome.
    	isFind = bayplanView.doFind(property, value, findType, isCase, isWhole);
    	
        if (isFind) { 
        	label_fLog.setText("");
	        label_fLog.pack();		        
	        label_rLog.setText("");
	        label_rLog.pack();		        	
        } else {
 	        label_fLog.setText("String Not Found.");
	        label_fLog.pack();		        
	        label_rLog.setText("");
	        label_rLog.pack();		  
        }
    }
    private void doReplace(int replaceType)
    {
		// Whitespace-only input counts as blank here, but the untrimmed text is what gets stored
		// and sent to the view.
		if(ReplaceText.getText().trim().length()==0){
	        label_fLog.setText("");
	        label_fLog.pack();		   
	        label_rLog.setText("The Replace is blank.");
	        label_rLog.pack();	 
			ReplaceText.setFocus();
			return ;		
		}if(replacepropertyCombo.getText().trim().length()==0){
	        label_fLog.setText("");
	        label_fLog.pack();		   
            label_rLog.setText("The Replace is blank.");
	        label_rLog.pack();	 
            replacepropertyCombo.setFocus();
			return ;
		}else{
	        label_fLog.setText("");
	        label_fLog.pack();		   
	        label_rLog.setText("");
	        label_rLog.pack();	       	
		}
		
		// Adds new replacement strings to the shared history and the open combo; an exact
		// duplicate is not added again.
		if(!replaceList.contains(ReplaceText.getText())){
			replaceList.add(ReplaceText.getText());
	        ReplaceText.add(ReplaceText.getText());		
		}
		
    	String Fproperty = propertyCombo.getText();
    	String Fvalue = FindText.getText();
    	String Rproperty = replacepropertyCombo.getText();
    	String Rvalue = ReplaceText.getText(); 
    	
    	IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    	BayPlanView bayplanView = BayPlanView.activeIn(window);
    	if(bayplanView == null){
    		return;
    	}
    	// Unlike doFind, this does not update isFind, so later Replace clicks still rely on the
    	// last find.
    	bayplanView.doReplace(Fproperty, Fvalue, replaceType, Rproperty, Rvalue);
    }
    /**
     * Checks the inputs the same way as doReplace but needs no prior find, and passes the
     * whole-word flag so the view can do the whole replacement in one call.
     */
    private void doReplaceAll(int replaceType)
    {
		if(ReplaceText.getText().trim().length()==0){
	        label_fLog.setText("");
	        label_fLog.pack();		   
	        label_rLog.setText("The Replace is blank.");
	        label_rLog.pack();	 
			ReplaceText.setFocus();
			return ;
		}if(replacepropertyCombo.getText().trim().length()==0){
	        label_fLog.setText("");
	        label_fLog.pack();		   
         	label_rLog.setText("The Replace is blank.");
	        label_rLog.pack();	 
         replacepropertyCombo.setFocus();
			return ;
		}else{
	        label_fLog.setText("");
	        label_fLog.pack();		   
	        label_rLog.setText("");
	        label_rLog.pack();	       
		}
      	
		if(!replaceList.contains(ReplaceText.getText())){
			replaceList.add(ReplaceText.getText());
	        ReplaceText.add(ReplaceText.getText());		
		}	
		boolean isWhole = wholeCheck.getSelection();
    	String Fproperty = propertyCombo.getText();
    	String Fvalue = FindText.getText();
    	String Rproperty = replacepropertyCombo.getText();
    	String Rvalue = ReplaceText.getText();

    	IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    	BayPlanView bayplanView = BayPlanView.activeIn(window);
    	if(bayplanView == null){
    		return;
    	}
    	// A false result from the view shows the replace error in the Replace group.
    	isReplaceAll = bayplanView.doReplaceAll(Fproperty, Fvalue, replaceType, Rproperty, Rvalue, isWhole);
    	if(isReplaceAll){
	        label_fLog.setText("");
	        label_fLog.pack();		   
	        label_rLog.setText("");
	        label_rLog.pack();	       
    	}else{
	        label_fLog.setText("");
	        label_fLog.pack();		   
	        label_rLog.setText("Values(Replace), there is a problem.");
	        label_rLog.pack();	
    	}
    } 
    /**
     * Rebuilds the Find combo's items from the distinct values in the table column whose header
     * text equals the selected property. Any exception is logged and the combo may be left partly
     * filled.
     */
    private void findTextReset(){
    	try{
			FindText.removeAll();
			List<String> DupValues = new ArrayList<String>();
			// Uses the view captured when the dialog was built, not a fresh lookup of the active
			// part.
			TreeListTableViewer viewer = bayplanView.getViewer(); 
			ArrayList<TreeListColumn> columnList = viewer.getTable().getColumns().getAll();
			
			TreeListColumn IndexColumn = null;
			
			// Matches on header text; the first column with that header is used.
			for(int x =0 ; x < columnList.size();x++){
				if(columnList.get(x).getText().equals(propertyCombo.getText() )){
					IndexColumn = columnList.get(x);
					break;
				}
			}
			// Each value is turned into a string with +"" before it is stored, so a null cell
			// becomes "null".
			for(int x=0 ; x < viewer.getTable().getRows().getAll().size();x++){
				if(DupValues.contains(viewer.getTable().getRows().getAll().get(x).getCell(IndexColumn).getValue())) continue;
				else {
					DupValues.add(viewer.getTable().getRows().getAll().get(x).getCell(IndexColumn).getValue()+"");
				}
			}
			// For the blank first property the values are compared as integers. For example, "10",
			// "2", "1" sorts to 1, 2, 10, where the string order would be 1, 10, 2. A value that
			// is not an integer makes Integer.valueOf throw, and the catch leaves the combo
			// already cleared and empty.
			if(propertyCombo.getSelectionIndex() == 0) {
				Collections.sort(DupValues, new Comparator<String>() {
					public int compare(String o1, String o2) {  
						return Integer.valueOf(o1).compareTo(Integer.valueOf(o2)); 
					}  
				});
			}else {
				Collections.sort(DupValues);
			}
			
			String[] items = new String[DupValues.size()];
			items = DupValues.toArray(items);
			
			FindText.setItems(items);
			// Puts "1" first for the blank property. SWT's Combo.remove(String) throws
			// IllegalArgumentException when the item is absent, so without a "1" the catch logs it
			// and the sorted items stay as set.
			if(propertyCombo.getSelectionIndex() == 0) {
				FindText.remove("1");
				FindText.add("1", 0);
			}
    	}catch(Exception e){
    		log.error(e);
    	}
    	
    }
    
    
    /**
     * SWT shells reject subclasses outside SWT unless this check is overridden; without it the
     * constructor would throw.
     */
    protected void checkSubclass() {
        // Disable the check that prevents subclassing of SWT components
    }
    
    /**
     * Marks the dialog as open in the shared flag before showing the shell.
     */
    public void open(){
    	isOpen=true;
    	super.open();
    }
    
    /**
     * Saves the same state as close(), so it is kept even when the shell is disposed without
     * close(). It then clears the shared open flag.
     */
    public void dispose(){
		fSelectedIndex = propertyCombo.getSelectionIndex();
		rSelectedIndex = replacepropertyCombo.getSelectionIndex();
		replaceString = ReplaceText.getText();
		isOpen = false;
    	super.dispose();
    }
    
    /**
     * Reports the shared static flag, not this instance's own state.
     */
    public boolean isOpen(){
    	return isOpen;
    }
    
}
