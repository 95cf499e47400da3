/*
 * Shows a vessel's dangerous-goods stowage restrictions in a table view and keeps the grid in step
 * with an in-memory list of ImdgRestrict items, row i of the grid matching element i of the list.
 * The list is taken from the current vessel when the view is built. Toolbar items run add, edit
 * and delete actions, which open DGRestrictDialog or a confirmation and then change the list and
 * the grid at the same index. Excel and CSV imports go through the base view, check a six-column
 * header and every row, and replace the vessel's list only when all rows pass. Restrictions can
 * also be written into a text file as one "IMDG Restrict=" line, replacing any earlier line that
 * carries that marker.
 */
package com.evratia.client.define.view.stowage;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ResourceColor;
import com.evratia.client.define.common.ui.ProfileLabelProvider;
import com.evratia.client.define.common.ui.ProfileTableComposite;
import com.evratia.client.define.icon.f.ICF;
import com.evratia.client.define.view.AbstractView;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.client.define.view.stowage.dialog.DGRestrictDialog;
import com.evratia.opus.cvp.model.imdg.ImdgRestrict;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import jxl.read.biff.BiffException;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IViewPart;

public class DGRestrictView extends AbstractView {
	/**
	 * Column widths, headers and alignments are filled in createIMDGTable; the header texts are
	 * read again by CheckImportedList, so the table must be built before an import is checked.
	 */
	private int[] 				columnWidth;
	private String[] 			columnHeader;
	private int[] 				columnStyle;
	private TableViewer 		tableViewer;
	
	private Action 				newAction;
	/**
	 * Created in initializeToolBar2, which runs at the end of createPartControl; the toolbar and
	 * grid listeners call them only on later user events, by which time they exist.
	 */
	Action 						editAction, deleteAction;
	ProfileTableComposite IMDGGrid;
	
	public final static String ID = "com.evratia.client.define.view.stowage.DGRestrictView";
	public final static String TITLE = "Segregation rule for ship cert.";
	
	/**
	 * Backing list for the grid; the edit and delete actions use the grid's selection index
	 * directly as an index into this list.
	 */
	private ArrayList<ImdgRestrict> restrictList;
	private ToolBar toolBarIMDG;
	private Composite childComp;

	/**
	 * Falls back to an empty list when there is no current vessel or the vessel returns null, so
	 * later size and index calls have a list to work on.
	 */
	public DGRestrictView() {
		if(DataManager.getMyVessel() != null) {
			restrictList = DataManager.getMyVessel().getImdgRestrictList();
		}
		if(restrictList == null) {
			restrictList	= new ArrayList<ImdgRestrict>();
		}
	}

	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		parent.setLayout(new FillLayout());
		ScrolledComposite parentComp = new ScrolledComposite(parent , SWT.H_SCROLL | SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		
		// A mouse press on the scrolled area outside the table moves focus to the inner composite.
		parentComp.addMouseListener(new MouseListener() {
			
			@Override
			public void mouseUp(MouseEvent arg0) {
			}
			
			@Override
			public void mouseDown(MouseEvent arg0) {
				childComp.setFocus();
			}
			@Override
			public void mouseDoubleClick(MouseEvent arg0) {
			}
		});
		childComp= new Composite(parentComp,SWT.NONE);
		childComp.setLayout(new GridLayout(1,false));
		childComp.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));		
		// An empty label in the one-column grid layout leaves a blank row above the toolbar and
		// table.
		new Label(childComp,SWT.NONE);
		
		Composite centerComp = new Composite(childComp , SWT.NONE);
		centerComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		centerComp.setBackground(ResourceColor.WHITE);
		GridLayout gl_centerComp = new GridLayout(1, false);
		gl_centerComp.verticalSpacing = 0;
		gl_centerComp.marginHeight = 0;
		centerComp.setLayout(gl_centerComp);
		
		toolBarIMDG = new ToolBar(centerComp, SWT.FLAT);
		toolBarIMDG.setLayoutData(new GridData(SWT.RIGHT,SWT.BOTTOM,true,false,1,2));
		toolBarIMDG.setBackground(ResourceColor.WHITE);

		// Each toolbar item only forwards to an action; the actions' own enabled state is not
		// consulted here, so edit and delete rely on their own check of the selection index.
		ToolItem addItemImdg = new ToolItem(toolBarIMDG,SWT.NULL);
		addItemImdg.addSelectionListener(new SelectionAdapter(){
        	public void widgetSelected(SelectionEvent e) {
        		newAction.run();
        	}
        });   
		
		addItemImdg.setImage(ICF.getImage("common/add.png"));
		ToolItem delItemImdg = new ToolItem(toolBarIMDG,SWT.NULL);     		
		
		delItemImdg.addSelectionListener(new SelectionAdapter(){
        	public void widgetSelected(SelectionEvent e) {        		
        		deleteAction.run();
        	}
        });
        
        delItemImdg.setImage(ICF.getImage("common/del.png"));
        ToolItem editItemImdg = new ToolItem(toolBarIMDG,SWT.NULL);     		
        
        editItemImdg.addSelectionListener(new SelectionAdapter(){
        	public void widgetSelected(SelectionEvent e) {
        		editAction.run();
        	}
        });  
        
        editItemImdg.setImage(ResourceImages.getImage("edit.png"));
		
		createIMDGTable(childComp);
		
		createCenterButton(childComp);
		setSelectionListner(parent);
		initializeToolBar2();
		
		// The inner composite is packed before it becomes the scrolled content so the scrolled
		// composite gets its computed size.
		childComp.pack();
		parentComp.setContent(childComp);		
	}

	private void createIMDGTable(Composite parent) {

		Composite imdgComp = new Composite(parent, SWT.NONE);
		imdgComp.setLayout(new FillLayout(SWT.HORIZONTAL));

		// Element 0 keeps the default 0, so the array holds 0 to 7, one index per position.
		int[] columnIndexes = new int[8];
		columnIndexes[1] = 1;
		columnIndexes[2] = 2;
		columnIndexes[3] = 3;
		columnIndexes[4] = 4;
		columnIndexes[5] = 5;
		columnIndexes[6] = 6;
		columnIndexes[7] = 7;

		IMDGGrid = new ProfileTableComposite(imdgComp, SWT.NULL, true, columnIndexes);
		IMDGGrid.GetTableViewer().setView(this);
		// Columns 1 to 7 are marked as not editable in the cell, so changes go through the dialog.
		IMDGGrid.GetTableViewer().setNoEditCell(new int[] {1, 2, 3, 4, 5, 6, 7});
		IMDGGrid.getGrid().setLinesVisible(true);
		IMDGGrid.getGrid().setHeaderVisible(true);

		this.IMDGGrid.getGrid().addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Edit and delete are enabled only while at least one row is selected.
				if(IMDGGrid.getGrid().getSelectionCount() > 0){
					editAction.setEnabled(true);
					deleteAction.setEnabled(true);
				} else {
					editAction.setEnabled(false);
					deleteAction.setEnabled(false);
				}
			}
		});

		this.IMDGGrid.getGrid().addMouseListener(new MouseAdapter(){
			public void mouseDoubleClick(MouseEvent e) {
				if(IMDGGrid.getGrid().getSelectionCount() > 0) {
					editAction.run();
				}
			};
		});

		// Seven columns: six shown, and a seventh with width 0 and an empty header.
		columnWidth = new int[] {76,80,80,80,80,287,0};
		columnStyle = new int[] {SWT.LEFT, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.LEFT, SWT.LEFT};
		columnHeader = new String[] {"IMDG No.", "Cargo", "Flash Point", "CNTR Type", "Area", "Restricted Bays", ""};
		IMDGGrid.setTableColumn(columnHeader, columnWidth, columnStyle);
				
		// Entries 6 stays null; only the first six columns get an empty verify string.
		String[] temp = new String[columnHeader.length];
		temp[0] = "";
		temp[1] = "";
		temp[2] = "";
		temp[3] = "";
		temp[4] = "";
		temp[5] = "";
		this.IMDGGrid.GetTableViewer().setVerifyStrings(temp);
		this.IMDGGrid.setContentProvider(new ArrayContentProvider());
		this.IMDGGrid.setLabelProvider(new ProfileLabelProvider());
		// The grid gets the list through ArrayContentProvider, which is what keeps grid row order
		// equal to list order.
		this.IMDGGrid.setInput(restrictList);
	}
	@Override
	public void ChangeToPlus() {
		ChangeSign(this.IMDGGrid, true);
	}
	@Override
	public void ChangeToMinus() {
		ChangeSign(this.IMDGGrid, false);
	}
	
	@Override
	public void setFocus() {
		super.setFocus();
		IMDGGrid.getGrid().setFocus();
		childComp.setFocus();
	}
	
	private void initializeToolBar2() {
		// The toolbar manager is fetched but nothing is added to it; the actions are driven from
		// the SWT toolbar items built in createPartControl.
		getViewSite().getActionBars().getToolBarManager();

		// Passing null to the dialog opens it in add mode.
		newAction = new Action("", Action.AS_UNSPECIFIED) {
			@Override
			public void run() {
				//table과 연결(입력 창 띄움)
				openDGRestrictDialog(null);				
			}
		};
		newAction.setImageDescriptor(Activator.getImageDescriptor("/icons/add_li.ico"));
		newAction.setToolTipText("Add");

		editAction = new Action("", Action.AS_UNSPECIFIED) {
			@Override
			public void run() {
				//table과 연결(입력 창 띄움)

				int idx = IMDGGrid.getGrid().getSelectionIndex();
				// A negative index means no selection, in which case nothing is opened.
				if (idx >= 0) {
					ImdgRestrict imdgRestrict = restrictList.get(idx);
					openDGRestrictDialog(imdgRestrict);	
				}
			}
		};
		editAction.setImageDescriptor(Activator.getImageDescriptor("/icons/update_0.png"));
		editAction.setToolTipText("Edit");

		deleteAction = new Action("", Action.AS_UNSPECIFIED) {
			@Override
			public void run() {
				int idx = IMDGGrid.getGrid().getSelectionIndex();
				if (idx >= 0) {
					ImdgRestrict imdgRestrict = restrictList.get(idx);	
					// Button 0 is OK and is also the default, so open() returning 0 means the user
					// confirmed.
					MessageDialog dialog = new MessageDialog(null, "Delete", null, "Are you sure to delete the selected item?",
							MessageDialog.QUESTION, new String[] { "&OK", "&Cancel" }, 0);
					if(dialog.open() == 0){
						// The grid row and the list element are removed at the same index so both
						// stay aligned for later selections.
						IMDGGrid.getGrid().remove(idx);
						restrictList.remove(idx);
					} 
				}
			}
		};
		deleteAction.setImageDescriptor(Activator.getImageDescriptor("/icons/remove_li.ico"));
		deleteAction.setToolTipText("Delete");

		Action saveAction = new Action("Upload to DB") {
			@Override
			public void run() {
				saveAction();
			}
		};
		saveAction.setImageDescriptor(Activator.getImageDescriptor("/icons/upload_db.ico"));

	}

	/**
	 * A null argument adds a new item from the dialog; a non-null one replaces the selected row.
	 * On replace the old element is removed and the dialog's item is appended, so the edited row
	 * moves to the end: with [A, B, C] and B edited, the list becomes [A, C, B'].
	 */
	private void openDGRestrictDialog(ImdgRestrict imdgRestrict) {
		
		DGRestrictDialog DGRestrictDialog = new DGRestrictDialog(null, imdgRestrict);
		if(DGRestrictDialog.open() == Window.OK) {
			ImdgRestrict restrictItem = null;
			if(imdgRestrict == null) {
				restrictItem = DGRestrictDialog.getNewRestrictItem();
				restrictList.add(restrictItem);
			} else {
				int idx = IMDGGrid.getGrid().getSelectionIndex();
				if(idx >= 0) {
					restrictItem = restrictList.get(idx);
					IMDGGrid.getGrid().remove(idx);
					restrictList.remove(idx);
					restrictItem = DGRestrictDialog.getRestrictItem();
					restrictList.add(restrictItem);
				} else {
					restrictItem = restrictList.get(idx);
					IMDGGrid.getGrid().remove(idx);
					restrictList.remove(idx);
					restrictItem = DGRestrictDialog.getRestrictItem();
					restrictList.add(restrictItem);
				}
			}
		}
		// Label provider and input are set again after every dialog, OK or Cancel, so the grid is
		// redrawn from the current list.
		IMDGGrid.setLabelProvider(new ProfileLabelProvider());
		IMDGGrid.setInput(restrictList);
	}
	@Override
	public void excelAction() {
		super.ExcelAction(TITLE);
	}

	@Override
	public void CSVAction() {
		super.CSVAction(TITLE);
	}

	@Override
	public void excelImportAction() {
		ArrayList<String[]> list = null;
		try {
			// When reading throws, an error is shown and list stays null, so the empty-file
			// warning below is shown as well.
			list = super.importFromExcelFile(TITLE);
		} catch (BiffException e) {
			MessageDialog.openError(IMDGGrid.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
		} catch (IOException e) {
			MessageDialog.openError(IMDGGrid.getGrid().getShell(), "File Open Error", "Can not Open Excel File");
		}

		if(list == null){
			MessageDialog.openWarning(IMDGGrid.getGrid().getShell(), "File Open Error", "The file is empty.");
		} else {
			CheckImportedList(list, true);
		}
	}
	@Override
	public void CSVImportAction() {
		ArrayList<String[]> list = null;
		try {
			list = super.importFromCSVFile();
		} catch (IOException e) {
			MessageDialog.openError(IMDGGrid.getGrid().getShell(), "File Open Error", "Can not Open CSV File");
		}
		
		if(list == null) {
			MessageDialog.openWarning(IMDGGrid.getGrid().getShell(), "File Open Error", "The file is empty.");
		} else {
			CheckImportedList(list, false);
		}
	}
	/**
	 * Does nothing when the file does not exist. Any line containing the marker is first removed
	 * by rewriting the file, then the fresh record is appended at the end.
	 */
	private void saveRestrictToCVP(String fullFileName) {
		File file = new File(fullFileName);
		if(file == null || file.exists() == false) {
			return;
		}
		//CVP에 저장된 IMDG Restrict 항목을 삭제한다.
		String findStr = "IMDG Restrict=";
		removeLineFromFile(fullFileName, findStr);

		RandomAccessFile raf;
		try {
			raf = new RandomAccessFile(fullFileName, "rw");
			try {
				long len = raf.length();
				// Seeking to the current length makes the following write an append.
				raf.seek(len);
				String restrictStr = getImdgRestrictStr();
				// RandomAccessFile.writeBytes writes only the low eight bits of each char.
				raf.writeBytes( restrictStr );
				raf.close();
			} catch (IOException e) {
				System.out.println("File save is failed");
			}
		} catch (FileNotFoundException e) {
			System.out.println("File is not found");
		}//rw - read와 write모두 가능
	}
	
	/**
	 * Builds "IMDG Restrict=" + count + "^", then per item
	 * area^cargo^cntrType^flashPoint^imdgList^imdgType^restrictBays, items joined by "^", ending
	 * with "+" and the system line separator. Two items give "IMDG
	 * Restrict=2^a1^c1^t1^f1^l1^y1^b1^a2^c2^t2^f2^l2^y2^b2+" plus newline; an empty list gives
	 * "IMDG Restrict=0^+".
	 */
	private String getImdgRestrictStr() {		
		String value 		= "";
		String findStr 		= "IMDG Restrict=";
		String separator 	= "^";
		String newLine 		= System.getProperty("line.separator");
		String separatorPart= "+" +  newLine;
		
		StringBuffer sb = new StringBuffer();
		sb.append(findStr);
		sb.append(restrictList.size());
		sb.append(separator);
		
		for(int i = 0; i < restrictList.size(); i++) {
			
			value = restrictList.get(i).getArea();
			sb.append(value);
			sb.append(separator);
			
			value = restrictList.get(i).getCargo();
			sb.append(value);
			sb.append(separator);
			
			value = restrictList.get(i).getCntrType();
			sb.append(value);
			sb.append(separator);
			
			value = restrictList.get(i).getFlashPoint();
			sb.append(value);
			sb.append(separator);
			
			value = restrictList.get(i).getImdgList();
			// Plus signs inside the IMDG list and restricted bays become commas, so the only "+"
			// in the record is the one that ends it.
			value = value.replace('+', ',');
			sb.append(value);
			sb.append(separator);
			
			value = restrictList.get(i).getImdgType();
			sb.append(value);
			sb.append(separator);
			
			value = restrictList.get(i).getRestrictBays();
			value = value.replace('+', ',');
			// StringBuffer appends a null field value as the text "null".
			sb.append(value);
			
			// No separator after the last item, so "+" follows its restricted bays directly.
			if(i == restrictList.size() - 1) {
				
			} else {
				sb.append(separator);
			}
		}
		
		sb.append(separatorPart);

		return sb.toString();
	}

	private void removeLineFromFile(String file, String lineToRemove) {
		try {
			File inFile = new File(file);
			if (!inFile.isFile()) {
				System.out.println("Parameter is not an existing file");
				return;
			}
			//Construct the new file that will later be renamed to the original
			//filename. 
			File tempFile = new File(inFile.getAbsolutePath() + ".tmp");
			BufferedReader br = new BufferedReader(new FileReader(file));
			PrintWriter pw = new PrintWriter(new FileWriter(tempFile));

			String line = null;
			//Read from the original file and write to the new 
			//unless content matches data to be removed. 
			while ((line = br.readLine()) != null) {
				if (line.trim().indexOf(lineToRemove) < 0) {
					pw.println(line);
					// Each kept line is flushed as it is written.
					pw.flush();
				}
			}
			pw.close();
			br.close();
			//Delete the original file
			if (!inFile.delete()) {
				System.out.println("Could not delete file");
				return;
			}

			//Rename the new file to the file
			if (!tempFile.renameTo(inFile)) {
				System.out.println("Could not rename file");
			}
		}
		catch (FileNotFoundException ex) {
			ex.printStackTrace();
		}
		catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	

	@Override
	public void changeVesselCode() {
	}

	private void getData() {
		// Needs a current vessel; the grid is rebound to whatever list the vessel returns now.
		IMDGGrid.setInput(DataManager.getMyVessel().getImdgRestrictList());
	}
	
	@Override
	public void clearAction() {    		
		// The vessel's list is emptied and the grid rebound only when the base ClearAction returns
		// true.
		if(super.ClearAction(TITLE)) {
			DataManager.getMyVessel().getImdgRestrictList().clear();
			getData();
		}
	}    	

	@Override
	public void printAction() {
	}
	
	@Override
	public void closeAction() {
		// Hides this view's own part on its workbench page.
		this.getSite().getPage().hideView((IViewPart) this.getSite().getPart());		
	}
	
	@Override
	public boolean logicCheckAction() {
		return false;
	}	
	@Override
	public void CheckImportedList(ArrayList<String[]> list, boolean isExcel) {

		ArrayList<Integer> columnCountErrorList = new ArrayList<Integer>();//column count가 다를 경우..
		ArrayList<Integer> InvalidDataList = new ArrayList<Integer>();
		ArrayList<ImdgRestrict> imdgList = new ArrayList<ImdgRestrict>();

		boolean bFlag = true;
		// An empty list fails with just "Importing Failed." and no line numbers.
		if(list.size() < 1) {
			bFlag = false;
		}

		if(bFlag) {
			if(list.get(0).length != 6) {
				bFlag = false;
				columnCountErrorList.add(1);
			} else {
				if(this.columnHeader[0].trim().equals(list.get(0)[0]) == false) {//IMDG No
					bFlag = false;
					InvalidDataList.add(1);
				} else if(this.columnHeader[1].trim().equals(list.get(0)[1]) == false) {//Cargo
					bFlag = false;
					InvalidDataList.add(1);
				} else if(this.columnHeader[2].trim().equals(list.get(0)[2]) == false) {//Flash Point
					bFlag = false;
					InvalidDataList.add(1);
				} else if(this.columnHeader[3].trim().equals(list.get(0)[3]) == false) {//CNTR Type
					bFlag = false;
					InvalidDataList.add(1);
				} else if(this.columnHeader[4].trim().equals(list.get(0)[4]) == false) {//Area
					bFlag = false;
					InvalidDataList.add(1);
				} else if(this.columnHeader[5].trim().equals(list.get(0)[5]) == false) {//Restricted Bays
					bFlag = false;
					InvalidDataList.add(1);
				}
			}
		}

		if(bFlag) {
			// Rows are checked only after a valid header; one bad row still lets the loop go on so
			// all bad lines are collected.
			for(int i = 1; i < list.size(); i++) { 
				String[] temp = list.get(i);
				if(temp.length != 6) {
					bFlag = false;
					columnCountErrorList.add(i + 1);
				} else {
					// New items carry the current vessel's code, so a vessel must be selected.
					ImdgRestrict tempIMDG = new ImdgRestrict(DataManager.getMyVessel().getVesselCode());
					tempIMDG.setImdgList(list.get(i)[0]);
					tempIMDG.setCargo(list.get(i)[1]);
					tempIMDG.setFlashPoint(list.get(i)[2]);
					tempIMDG.setCntrType(list.get(i)[3]);
					tempIMDG.setArea(list.get(i)[4]);
					tempIMDG.setRestrictBays(list.get(i)[5]);
					imdgList.add(tempIMDG);
				}
			}
		}

		if(bFlag) {
			// The vessel's list is replaced only when the header and all rows are valid;
			// restrictList is then taken from the vessel again so edits act on the list the grid
			// shows.
			DataManager.getMyVessel().setImdgRestrict(imdgList);
			restrictList = DataManager.getMyVessel().getImdgRestrictList();
			getData();

			String messageText = "";
			if(isExcel) {
				messageText = "Excel ";
			} else {
				messageText = "CSV ";
			}

			MessageDialog.openInformation(IMDGGrid.getShell(), "Importing succeeded", messageText + "Importing succeeded.");
		} else {
			String messageText = "Importing Failed.";
			if(columnCountErrorList.size() > 0) {
				String tempText = "";
				for(int i = 0; i < columnCountErrorList.size(); i++) {
					tempText += ", " + String.valueOf(columnCountErrorList.get(i));
				}
				tempText = StringUtils.substringAfter(tempText, ",");//제일 앞의 ,를 제거해줌
				messageText += "\r\n\r\n Column Count Error Line : " + tempText;
			} 

			if(InvalidDataList.size() > 0) {
				String tempText = "";
				for(int i = 0; i < InvalidDataList.size(); i++) {
					tempText += ", " + String.valueOf(InvalidDataList.get(i));
				}
				tempText = StringUtils.substringAfter(tempText, ",");//제일 앞의 ,를 제거해줌
				messageText += "\r\n\r\n Invalid Data Line : " + tempText;
			}

			if(InvalidDataList.size() > 0 && columnCountErrorList.size() > 0) {
				messageText += "\r\n\r\n Data Lenth is too short.";
			}

			MessageDialog.openError(IMDGGrid.getShell(), "Importing failed.", messageText);
		}
	}

	@Override
	public void setErrorItem(ErrorMessageModel model) {
	}	
	
	@Override
	public void selectHatch(int iHatch) {
	}
}
