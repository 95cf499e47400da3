/*
 * A JFace dialog for entering restow rows, one VContainer per table row, kept in a list that the
 * TableViewer shows. Rows are added empty by the count box and Row Add button, removed by the row
 * of the selected cell, and filled by pasting tab- and CRLF-separated clipboard text, which
 * doPaste maps column by column onto VContainer setters with per-column truncation. On OK, each
 * row that has operator, container number and from position, and whose number is not already a key
 * in TrdrModels.tdrShift, gets the vessel schedule from SelectVvd.sked and is appended to
 * tdrShift, then ReflectReportEvent.refrectTdr is fired.
 */
package com.evratia.client.report.trdr.ui.tdr.input;

import com.evratia.client.common.util.ConBox;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.event.ReflectReportEvent;
import com.evratia.client.report.provider.ReportContentProvider;
import com.evratia.client.report.trdr.common.EditAction;
import com.evratia.client.report.trdr.common.TableWithCellSelection;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class RestowTableDialog extends Dialog {
    /**
     * Backing list given to the viewer as input; adding, removing and pasting all change it in
     * place and then refresh the viewer, so it must stay the same list object.
     */
    private ArrayList cntrs = new ArrayList();
    /**
     * Cell-selection helper over the table; its getRectToFill rectangle is used with x as a column
     * index, y as a row index, and width and height as cell counts.
     */
    TableWithCellSelection tableCell;
    private Text text;
    private Table table;
    TableViewer tableViewer;

	/**
	 * Taken from the parent shell so clipboards can be created in the key and copy handlers.
	 */
	Display display;

    /**
     * Create the dialog
     */
    public RestowTableDialog(Shell parentShell) {
        super(parentShell);
        display = parentShell.getDisplay();

    }

    /**
     * Create contents of the dialog
     */
    protected Control createDialogArea(Composite parent) {
        Composite container = (Composite) super.createDialogArea(parent);

        final Composite composite = new Composite(container, SWT.NONE);
        final GridData gd_composite = new GridData(SWT.FILL, SWT.CENTER, true, false);
        gd_composite.heightHint = 27;
        composite.setLayoutData(gd_composite);

        text = new Text(composite, SWT.BORDER | SWT.RIGHT);
        text.setFont(ResourceManager.getFont("Courier New", 10, SWT.NONE));
        text.setBounds(0, 0, 80, 25);

        final Button addButton = new Button(composite, SWT.NONE);
        addButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // An empty box adds one row; otherwise the typed count is used, so "3" adds three
                // empty VContainers and "0" adds none, while non-numeric text makes parseInt throw
                // before any row is added.
                int cnt = 1;
                if(!StringUtils.isEmpty(text.getText())){
                	cnt = Integer.parseInt(text.getText());
                }
            	for(int i=0; i<cnt; i++){
            		VContainer cntr = new VContainer();
            		cntrs.add(cntr);
            		// The box is cleared and the viewer refreshed on every pass, so the next press
            		// defaults to one row again.
            		text.setText("");
            		tableViewer.refresh();
            	}
            }
        });
        addButton.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
        addButton.setText("Row Add");
        addButton.setBounds(86, 0, 80, 25);

        final Button selectedRowRemoveButton = new Button(composite, SWT.NONE);
        selectedRowRemoveButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
            	// Only the row at the top of the selected cell rectangle is removed, and only when
            	// a row index is set.
            	if(tableCell.getRectToFill().y > -1){
            		cntrs.remove(tableCell.getRectToFill().y);
            	}
            	tableViewer.refresh();
            }
        });
        selectedRowRemoveButton.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
        selectedRowRemoveButton.setText("Selected row Remove");
        selectedRowRemoveButton.setBounds(172, 0, 165, 25);

        tableViewer = new TableViewer(container, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION | SWT.VIRTUAL);
        table = tableViewer.getTable();
        table.addKeyListener(new KeyAdapter() {
        	public void keyReleased(final KeyEvent e) {
        		// SWT reports letter keys by their character code, and 118 is 'v'. On release,
        		// clipboard text is pasted at the selected cell, and doCopy then puts the selected
        		// cell region back on the clipboard.
        		if(e.keyCode == 118){
        			final Clipboard cb = new Clipboard(display);
        			doPaste((String) cb.getContents(TextTransfer.getInstance()));
        			doCopy();
        		}
        	}
        });

        table.setLayoutData(new GridData(GridData.FILL_BOTH));
        table.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
        table.setLinesVisible(true);
        table.setHeaderVisible(true);
        table.setBackground(container.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));

        // Unlabelled column 0; paste column numbers start at 1 for the container number, so a
        // paste starting here sends its first value to the switch default, where it is ignored.
        new TableColumn(table, SWT.NONE);
        final TableColumn newColumnTableColumn_1 = new TableColumn(table, SWT.NONE);
        newColumnTableColumn_1.setWidth(140);
        newColumnTableColumn_1.setText("CNTR No.(*)");
        final TableColumn newColumnTableColumn_2 = new TableColumn(table, SWT.NONE);
        newColumnTableColumn_2.setWidth(100);
        newColumnTableColumn_2.setText("From Pos.(*)");

        final TableColumn newColumnTableColumn_3 = new TableColumn(table, SWT.NONE);
        newColumnTableColumn_3.setWidth(65);
        newColumnTableColumn_3.setText("OPR(*)");
        final TableColumn newColumnTableColumn_4 = new TableColumn(table, SWT.NONE);
        newColumnTableColumn_4.setWidth(61);
        newColumnTableColumn_4.setText("SZTP");
        final TableColumn newColumnTableColumn_5 = new TableColumn(table, SWT.NONE);
        newColumnTableColumn_5.setWidth(39);
        newColumnTableColumn_5.setText("FE");
        final TableColumn newColumnTableColumn_6 = new TableColumn(table, SWT.NONE);
        newColumnTableColumn_6.setWidth(71);
        newColumnTableColumn_6.setText("POL");
        final TableColumn newColumnTableColumn_7 = new TableColumn(table, SWT.NONE);
        newColumnTableColumn_7.setWidth(74);
        newColumnTableColumn_7.setText("POD");
        final TableColumn newColumnTableColumn_8 = new TableColumn(table, SWT.NONE);
        newColumnTableColumn_8.setWidth(100);
        newColumnTableColumn_8.setText("Weight");
        final TableColumn newColumnTableColumn_9 = new TableColumn(table, SWT.NONE);
        newColumnTableColumn_9.setWidth(100);
        newColumnTableColumn_9.setText("To Pos.");
        final TableColumn newColumnTableColumn_10 = new TableColumn(table, SWT.NONE);
        newColumnTableColumn_10.setWidth(100);
        newColumnTableColumn_10.setText("S/Type");
        final TableColumn newColumnTableColumn_11 = new TableColumn(table, SWT.NONE);
        newColumnTableColumn_11.setWidth(100);
        newColumnTableColumn_11.setText("S/Rsn");
        final TableColumn newColumnTableColumn_12 = new TableColumn(table, SWT.NONE);
        newColumnTableColumn_12.setWidth(100);
        newColumnTableColumn_12.setText("Account");
        final TableColumn newColumnTableColumn_13 = new TableColumn(table, SWT.NONE);
        newColumnTableColumn_13.setWidth(100);
        newColumnTableColumn_13.setText("Rsn.Part");
        // Created after all columns exist, so the helper works on the finished table.
        tableCell = new TableWithCellSelection(table);

        tableViewer.setContentProvider(new ReportContentProvider());
        tableViewer.setLabelProvider(new RestowLabelProvider());

        tableViewer.setInput(cntrs);

        initializeContextMenu();

        return container;
    }

    /**
     * Does nothing without clipboard text or a selected cell. Lines split on CRLF, cells on tab;
     * rows are clamped to the table end, so five lines pasted at row 8 of a 10-row table write
     * only two rows.
     */
    private void doPaste(String cbData) {
    	if(cbData == null || tableCell.getRectToFill() == null) return;
    	final String[] cns = cbData.split("\r\n");
    	int itemCount = cns.length;
    	if(itemCount+tableCell.getRectToFill().y > table.getItemCount()){
    		itemCount = table.getItemCount()-tableCell.getRectToFill().y;
    	}
    	for(int i=0; i<itemCount; i++) {
        	final VContainer cntr = (VContainer)cntrs.get(i+tableCell.getRectToFill().y);
    		String[] p = cns[i].split("\t");
    		// A line of only tabs splits to an empty array because trailing empty strings are
    		// dropped, so one empty value is written to the starting column instead.
    		if(p.length == 0){
    			p = new String[1];
    			p[0] = "";
    		}
    		// Pasted values go to consecutive columns from the selected column; every value is
    		// trimmed and upper-cased, and columns past 13 fall to the default and are dropped.
    		for(int j = tableCell.getRectToFill().x; j< tableCell.getRectToFill().x+p.length; j++){
    			String str = p[j-tableCell.getRectToFill().x].trim().toUpperCase();
        		switch (j) {
				case 1 :
				    str = getStrLength(str, 13);
					cntr.setContainer_no(str);
					// The key is set equal to the container number, which chkDuplicate compares
					// against existing entries.
					cntr.setKey(str);
					break;
				case 2 :
					// Dashes are removed before truncating, so "01-02-03" becomes "010203".
					str = str.replace("-", "");
					str = getStrLength(str, 6);
					cntr.setPre_position(str);
					break;
				case 3 :
					str = getStrLength(str, 5);
					cntr.setOperator(str);
					break;
				case 4 :
					str = getStrLength(str, 4);
					cntr.setSztp(str);
					break;
				case 5 :
					str = getStrLength(str, 1);
					cntr.setFe(str);
					break;
				case 6 :
					str = getStrLength(str, 5);
					cntr.setPol(str);
					break;
				case 7 :
					str = getStrLength(str, 5);
					cntr.setPod(str);
					break;
				case 8 :
					if(StringUtils.isEmpty(str)){
						cntr.setWeight(0f);
						break;
					}
					// Accepted only when every character other than dots is a digit: "12.5"
					// becomes "125", matches \d{3} and is stored as 12.5, while "-5" or "12kg"
					// store 0; "1.2.3" passes the pattern but makes parseFloat throw.
					if(str.replace(".", "").matches("\\d{"+str.replace(".", "").length()+"}")){
					    cntr.setWeight(Float.parseFloat(str));
					}else{
						cntr.setWeight(0f);
					}
					break;
				case 9 :
					str = str.replace("-", "");
					str = getStrLength(str, 6);
					cntr.setStow_position(str);
					break;
				case 10 :
					str = getStrLength(str, 1);
				    cntr.setShift_type(str);
					break;
				case 11 :
					str = getStrLength(str, 20);
					cntr.setShift_rsn(str);
					break;
				case 12 :
					str = getStrLength(str, 5);
					cntr.setShift_acct(str);
					break;
				case 13 :
					str = getStrLength(str, 12);
				    cntr.setShift_resp(str);
					break;
				default:
					break;
				}
    		}
    	}
    	// Resetting the same list as input re-labels the rows with the pasted values.
    	tableViewer.setInput(cntrs);
    }

	/**
	 * Returns "" for empty input, otherwise the trimmed text cut to at most length characters, so
	 * ("ABCDEFG", 5) gives "ABCDE".
	 */
	private String getStrLength(String str, int length) {
		if(StringUtils.isEmpty(str)){ return ""; }
		str = str.trim();
		if(str.length() < length){ return str; }
		return str.substring(0, length);
	}
    /**
     * Places one text string from getSelectionString4Transfer on the clipboard and disposes the
     * clipboard afterwards.
     */
    private void doCopy() {
    	final Clipboard cb = new Clipboard(display);
		final Transfer[] transfer = new Transfer[] { TextTransfer.getInstance() };
		final String[] data = new String[] { getSelectionString4Transfer() };
		cb.setContents(data, transfer);
    	cb.dispose();
    }

	/**
	 * Only elements that are ConBox instances contribute. With no cell rectangle, each one's
	 * toString is joined with CRLF; with one, its tab-split toString is cut to columns x up to
	 * x+width-1, each followed by a tab, so x=1 and width=2 give "a\tb\t".
	 */
	public String getSelectionString4Transfer(){
		String selectionString = "";
		ConBox cn;
		Object[] obj = getSelectedObject();
		if(tableCell.getRectToFill() == null){
			for(int i=0; i<obj.length; i++){
				if(obj[i] instanceof ConBox){
					cn = (ConBox)obj[i];
					selectionString += cn.toString();
					// The separator test uses the array index, so slots that hold no ConBox still
					// decide whether a CRLF is added.
					if(i!=obj.length-1){
						selectionString += "\r\n";
					}
				}
			}
			return selectionString;
		}
		else{
			String[] str;
			Rectangle rect = tableCell.getRectToFill();
			for(int i=0; i<obj.length; i++){
				if(obj[i] instanceof ConBox){
					cn = (ConBox)obj[i];
					str = cn.toString().split(String.valueOf('\t'));
					for(int j=rect.x; j< rect.x+rect.width;j++){
						selectionString += str[j] + String.valueOf('\t');
					}
					if(i!=obj.length-1){
						selectionString += "\r\n";
					}
				}
			}
			// The row selection is cleared after copying a cell region.
			table.setSelection(-1);
			return selectionString;
		}
	}

    /**
     * With a cell rectangle the array has rect.y+rect.height slots but only the first height are
     * filled; y=3, height=2 gives five slots with slots 2 to 4 null, which the instanceof checks
     * skip. Otherwise the viewer's row selection is returned.
     */
    private Object[] getSelectedObject() {
		Object[] obj;
		if(tableCell.getRectToFill() != null){
			Rectangle rect = tableCell.getRectToFill();
			obj = new Object[rect.y+rect.height];
			for(int i=0; i<rect.height; i++){
				obj[i] = tableViewer.getElementAt(rect.y+i);
			}
			return obj;
		}
		final IStructuredSelection selection = (IStructuredSelection) tableViewer.getSelection();
		obj = selection.toArray();
    	return obj;
    }

	/**
	 * Builds a table context menu of Copy and Paste EditActions, created with the codes 3 and 4,
	 * showing Ctrl+C and Ctrl+V as accelerators.
	 */
	private void initializeContextMenu() {
		MenuManager contextMenu = new MenuManager();

		final IAction copyAction = new EditAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), 3);
		copyAction.setText("&Copy");
		copyAction.setAccelerator(SWT.CTRL+'c');
		final IAction pasteAction = new EditAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), 4);
		pasteAction.setText("&Paste");
		pasteAction.setAccelerator(SWT.CTRL+'v');

		contextMenu.add(copyAction);
		contextMenu.add(pasteAction);
		final Menu menu = contextMenu.createContextMenu(table);
		table.setMenu(menu);
	}

    /**
     * Create contents of the button bar
     */
    protected void createButtonsForButtonBar(Composite parent) {
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    }

    /**
     * Return the initial size of the dialog
     */
    protected Point getInitialSize() {
        return new Point(690, 504);
    }

    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText("Restow Input");
    }


    public static void runEditAction(int style) {
    }

    protected void buttonPressed(int buttonId) {
    	if(buttonId == IDialogConstants.CANCEL_ID){
    		close();
    		return;
    	}else if(buttonId == IDialogConstants.OK_ID){
    	    // Rows are appended one by one, so a later row with a number already appended earlier
    	    // in this loop is found by chkDuplicate and skipped.
    	    for(int i=0; i<cntrs.size();i++){
    	    	VContainer cntr = (VContainer)cntrs.get(i);
    	    	if(chkDuplicate(cntr)){
    	    		continue;
    	    	}
    	    	// Every accepted row is stamped with the vessel, voyage, direction, port and
    	    	// indicator of the schedule in SelectVvd.sked.
    	    	cntr.setVslCode(SelectVvd.sked.getVslCode());
    	    	cntr.setVoyNo(SelectVvd.sked.getVoyNo());
    	    	cntr.setDirection(SelectVvd.sked.getDirection());
    	    	cntr.setPort(SelectVvd.sked.getPort());
    	    	cntr.setIndicator(String.valueOf(SelectVvd.sked.getIndicator()));
    	    	TrdrModels.tdrShift.add(cntr);
    	    }
    		// The report is refreshed once after all rows are appended, then the dialog closes.
    		ReflectReportEvent.refrectTdr();
    		close();
    		return;
    	}
    	super.buttonPressed(buttonId);
    }

    /**
     * Returns true to mean "skip this row": when any of the three starred fields (operator,
     * container number, from position) is empty, or when an entry in tdrShift has a key equal to
     * this container number.
     */
    private boolean chkDuplicate(VContainer cntr){
    	if(StringUtils.isEmpty(cntr.getOperator())){
    	    return true;
    	}
    	if(StringUtils.isEmpty(cntr.getContainer_no())){
    	    return true;
    	}
    	if(StringUtils.isEmpty(cntr.getPre_position())){
    	    return true;
    	}
    	for(int i=0; i<TrdrModels.tdrShift.size(); i++){
    		if(cntr != null && ((VContainer)TrdrModels.tdrShift.get(i)).getKey().equals(cntr.getContainer_no())){
        		return true;
    		}
	    }

		return false;
    }
}
