/*
 * Shows the outcome of a DEF conversion in an application-modal shell. open builds the widgets
 * through createContents, shows the shell and runs the event loop until the shell is disposed.
 * createContents places every widget at fixed pixel bounds, then calls setInput, which turns each
 * ConvertResultListDomain into one grid row, puts its file name under Success or Failure, and
 * writes the counts. The title image acts as both drag handle and close target, and its press,
 * move and release listeners share the mx, my and moving fields.
 */
package com.evratia.client.define.convert;

import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.CellRenderer_Left;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.icon.f.ICF;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.ribbon.generic.Utils;

import java.util.ArrayList;

import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog listing the succeeded and failed files of a DEF conversion.
 *
 */
public class ConvertResultDialog extends Dialog {

    /**
     * Returned by open; nothing in this class assigns it, so open returns null.
     */
    protected Object result = null;
    protected Shell shell = null;
    /**
     * Pointer offset inside the title image at the last press; the move handler subtracts it from
     * each later position to get the drag distance.
     */
    protected int mx, my;
    /**
     * True between a press and a release on the title image; the shell is dragged only while this
     * is set.
     */
    protected boolean moving;

    /**
     * Cleared when the file check label is released; it is not read anywhere in this class.
     */
    public boolean isDir = false;
    private int type;
    private String source = ""; //$NON-NLS-1$
    private String target = ""; //$NON-NLS-1$

    private Label label_fileChk = null;
    private Label label_file = null;
    /**
     * label_dirChk, label_dir and label_target are never created in this class, so they stay null;
     * the file check handler tests each one before using it.
     */
    private Label label_dirChk = null;
    private Label label_dir = null;
    private Text text_source = null;
    private Label label_source = null;
    private Label label_target = null;
    
    /**
     * Title-bar close icon; createContents also declares a local variable with this name for the
     * bottom close button, and that local does not replace this field.
     */
    private Label label_close = null;
   

    /**
     * Conversion results, one grid row each; createContents reads its size and setInput walks it,
     * so it must be non-null when open runs.
     */
    private ArrayList<ConvertResultListDomain> inputList = null;
    /**
     * Shared by the headers of all three columns; the plain cell renderer draws Success and
     * Failure, and the left renderer draws No.
     */
    private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
    private CellRenderer cellRenderer = new CellRenderer();
    private CellRenderer_Left cellRenderer_Left = new CellRenderer_Left();
    
    private GridTableViewer gridTableViewer = null;

    public static int tabIndex;

    private Label label_count = null;

    /**
     * Constructor
     */
    public ConvertResultDialog(Shell parentShell, int style) {
        super(parentShell);
        this.type = type;
    }

    /**
     * Constructor
     */
    public ConvertResultDialog(Shell parent) {
        super(parent);
    }

    /**
     * Constructor
     *
     * @param parent
     * @param source
     * @param list
     */
    public ConvertResultDialog(Shell parent, String source, ArrayList<ConvertResultListDomain> list) {
        // Only constructor that sets inputList, so it is the one that leaves the dialog ready for
        // open.
        super(parent);
        this.source = source;
        this.inputList = list;
    }

    /**
     * open
     */
    public Object open() {
        // Blocks in the SWT event loop, sleeping whenever no event is waiting, until either close
        // control disposes the shell.
        createContents();
        this.shell.open();
        this.shell.layout();

        final Display display = this.getParent().getDisplay();
        while (!this.shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
        return this.result;
    }

    /**
     * isMouseOnX
     *
     * @param e
     * @return
     */
    private boolean isMouseOnX(MouseEvent e) {
        // e.x and e.y are relative to the widget that fired the event, so the square is tested in
        // the title label's own coordinates.
        final Rectangle rect = new Rectangle(430, 10, 5, 5);
        return rect.contains(e.x, e.y);
    }

    protected void createContents() {
        this.shell = new Shell(this.getParent(), SWT.APPLICATION_MODAL);
        // Puts the shell about the middle of the parent; for example, a 1000 by 800 parent gives
        // (275, 330).
        this.shell.setLocation((this.getParent().getSize().x / 2) - 225, (this.getParent().getSize().y / 2) - 70);
        this.shell.setSize(368, 384);
        this.shell.setText("DEF Converting"); //$NON-NLS-1$
        this.shell.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));

        Utils.centerDialogOnScreen(this.shell);

        final Image tabImg = ICF.getImage("common/Convert-to-DEF-Title.png"); //$NON-NLS-1$

        // With a null layout, each child keeps exactly the bounds set on it, so moving a widget
        // means editing its setBounds numbers.
        this.shell.setLayout(null);

        this.label_close = new Label(this.shell, SWT.NONE);
        this.label_close.setBounds(345, 2, 20, 20);
        this.label_close.setImage(ICF.getImage("common/title_x_bg.png")); //$NON-NLS-1$
        
        this.label_close.addMouseMoveListener(new MouseMoveListener() {
            public void mouseMove(final MouseEvent e) {
                label_close.setCursor(ResourceManager.getCursor(SWT.CURSOR_HAND));
            }
        });

        this.label_close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(MouseEvent e) {
                shell.close();
            }
        });

        final Label titleBackImg = new Label(this.shell, SWT.NONE);
        titleBackImg.setBounds(0, 0, 366, 25);
        titleBackImg.setImage(tabImg);
        // Each move first picks the cursor from the hit test. While a drag is active it then
        // shifts the shell by the pointer's distance from the press point: a press at (50, 10) and
        // a move to (60, 12) move the shell 10 right and 2 down. The label moves with the shell,
        // so the press point stays under the pointer and mx and my need no update.
        titleBackImg.addMouseMoveListener(new MouseMoveListener() {
            public void mouseMove(final MouseEvent e) {
                if (isMouseOnX(e)) {
                    titleBackImg.setCursor(ResourceManager.getCursor(SWT.CURSOR_HAND));
                } else {
                    titleBackImg.setCursor(ResourceManager.getCursor(SWT.CURSOR_ARROW));
                }
                if (moving) {
                    shell.setLocation(shell.getLocation().x + (e.x - mx), shell.getLocation().y + (e.y - my));
                }
            }
        });
        titleBackImg.addMouseListener(new MouseListener() {
            public void mouseUp(final MouseEvent e) {
                moving = false;
            }

            // Every press starts a drag and records the offset; a press inside the isMouseOnX
            // square closes the shell instead.
            public void mouseDown(final MouseEvent e) {
                moving = true;
                mx = e.x;
                my = e.y;
                if (isMouseOnX(e)) {
                    shell.close();
                }
            }

            public void mouseDoubleClick(final MouseEvent e) {
            }
        });
        
        label_fileChk = new Label(this.shell, SWT.NONE);
        // On release, switches to file mode: checked box image, isDir false, bold caption, and the
        // source caption reads Source File; the directory widgets are updated only if they exist.
        label_fileChk.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseUp(MouseEvent e) {
                label_fileChk.setImage(ICF.getImage("common/check_box_01.png")); //$NON-NLS-1$
                if (label_dirChk != null) {
                    label_dirChk.setImage(ICF.getImage("common/check_box_00.png")); //$NON-NLS-1$
                }
                isDir = false;
                label_file.setForeground(SharedColors.FONT_ENABLE);
                label_file.setFont(SharedColors.SYSTEM_FONT_9_B);
                if (label_dir != null) {
                    label_dir.setForeground(SharedColors.FONT_DISABLE);
                }
                label_source.setText("Source File"); //$NON-NLS-1$
                if (label_target != null) {
                    label_target.setText("Target File"); //$NON-NLS-1$
                }
            }
        });
        label_fileChk.setBounds(16, 31, 18, 15);
        // Starts out checked, so the dialog opens in the file state.
        label_fileChk.setImage(ICF.getImage("common/check_box_01.png")); //$NON-NLS-1$
        label_fileChk.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
        
        label_file = new Label(this.shell, SWT.NONE);
        label_file.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
        label_file.setBounds(35, 31, 60, 15);
        label_file.setText("Directory"); //$NON-NLS-1$
        label_file.setFont(SharedColors.SYSTEM_FONT_9_B);
        label_file.setForeground(SharedColors.FONT_ENABLE);
        
        
        
        final Label label = new Label(this.shell, SWT.SEPARATOR | SWT.HORIZONTAL);
        label.setBounds(10, 53, 350, 2);
        // Disabled so the separator draws as a plain grey line.
        label.setEnabled(false);
        label.setForeground(ResourceManager.getColor(200, 200, 200));
        
        label_source = new Label(this.shell, SWT.NONE);
        label_source.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
        label_source.setBounds(17, 67, 60, 15);
        label_source.setText("Source Dir"); //$NON-NLS-1$
        
        text_source = new Text(this.shell, SWT.BORDER);
        text_source.setBounds(83, 64, 273, 21);
        // Read-only display of the source path, filled at the end of createContents.
        text_source.setEditable(false);
        
        gridTableViewer = new GridTableViewer(this.shell, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        // Rows are added straight to the Grid as GridItems in setInput, not through viewer input.
        gridTableViewer.setUseHashlookup(true);

        final Grid grid = gridTableViewer.getGrid();
        grid.setHeaderVisible(true);
        grid.setLinesVisible(true);
        grid.setLineColor(ResourceManager.getColor(200, 200, 200));
        // The columns below take 33 + 145 + 145 = 323 of the grid's 346 pixels.
        grid.setBounds(10, 94, 346, 253);
        
        final GridViewerColumn gridViewerColumn = new GridViewerColumn(gridTableViewer, SWT.CENTER);
        final GridColumn gridColumn_name = gridViewerColumn.getColumn();
        gridColumn_name.setWidth(33);
        gridColumn_name.setText("No."); //$NON-NLS-1$
        gridColumn_name.setHeaderRenderer(headerRenderer);
        gridColumn_name.setCellRenderer(cellRenderer_Left);
        gridColumn_name.setMoveable(false);
        // All three columns are fixed in place and size, so these widths always hold.
        gridColumn_name.setResizeable(false);

        final GridViewerColumn gridViewerColumn_1 = new GridViewerColumn(gridTableViewer, SWT.CENTER);
        final GridColumn gridColumn_s = gridViewerColumn_1.getColumn();
        gridColumn_s.setWidth(145);
        gridColumn_s.setText("Success"); //$NON-NLS-1$
        gridColumn_s.setHeaderRenderer(headerRenderer);
        gridColumn_s.setCellRenderer(cellRenderer);
        gridColumn_s.setMoveable(false);
        gridColumn_s.setResizeable(false);

        final GridViewerColumn gridViewerColumn_2 = new GridViewerColumn(gridTableViewer, SWT.CENTER);
        final GridColumn gridColumn_f = gridViewerColumn_2.getColumn();
        gridColumn_f.setWidth(145);
        gridColumn_f.setText("Failure"); //$NON-NLS-1$
        gridColumn_f.setHeaderRenderer(headerRenderer);
        gridColumn_f.setCellRenderer(cellRenderer);
        gridColumn_f.setMoveable(false);
        gridColumn_f.setResizeable(false);

        final Label label_close = new Label(shell, SWT.NONE);
        label_close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(MouseEvent e) {
                // Any press on the bottom button closes the shell, which ends the loop in open.
                shell.close();
            }
        });
        label_close.setImage(ICF.getImage("common/bt_close.png")); //$NON-NLS-1$
        label_close.setCursor(new Cursor(shell.getDisplay(), SWT.CURSOR_HAND));
        label_close.setBounds(291, 353, 66, 25);
        
        Label label_total = new Label(this.shell, SWT.NONE);
        label_total.setBounds(298, 31, 34, 15);
        label_total.setText("Total : "+inputList.size()); //$NON-NLS-1$
        label_total.setFont(SharedColors.SYSTEM_FONT_9_B);
        label_total.setForeground(SharedColors.FONT_ENABLE);
        label_total.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
        // pack resizes the label to fit its text, replacing the 34-pixel width set above but
        // keeping its position.
        label_total.pack();

         // Created before setInput, which writes the success and failure counts into it.
         label_count = new Label(this.shell, SWT.NONE);
         label_count.setFont(SharedColors.SYSTEM_FONT_9_B);
         label_count.setForeground(SharedColors.FONT_ENABLE);
         label_count.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
         label_count.setBounds(16, 357, 81, 15);
         
         // Must run after the grid and label_count exist.
         setInput();
         text_source.setText(source);
    }

    /**
     * Adds one GridItem per entry, in list order, and counts the outcomes. For example, entries
     * that succeed, fail and succeed give rows numbered 1 to 3, with names under Success, Failure
     * and Success, and counts of 2 and 1. An empty list adds no rows and shows 0 for both counts.
     */
    private void setInput()
    {
    	int nSuccess = 0;
    	int nFailure = 0;
    	ConvertResultListDomain domain = null;

    	for( int x = 0; x < inputList.size(); x++)
    	{
    		domain = inputList.get(x);
    		final GridItem item = new GridItem(gridTableViewer.getGrid(), SWT.NONE);
    		// Row numbers start at 1 and are indented by two spaces; the grey background and bold
    		// font mark the index column.
    		item.setText(0, "  "+(x+1));
    		item.setFont(0, ResourceManager.getFont("Arial", 8, SWT.BOLD));
    		item.setBackground(0, ResourceManager.getColor(217, 217, 217));
    		// Each row fills only one of the Success and Failure cells and leaves the other blank;
    		// failed names are also shown in red.
    		if( domain.getSuccess())
    		{
    			item.setText(1, domain.getsFileName());
    			nSuccess++;
    		}
    		else
    		{
    			item.setText(2, domain.getsFileName());
    			item.setForeground(2,ResourceManager.getColor(SWT.COLOR_RED));
    			nFailure++;
    		}
    		// The cells show only the file name, so every cell carries the full path as its
    		// tooltip.
    		item.setToolTipText(0, domain.getsFilePath() );
    		item.setToolTipText(1, domain.getsFilePath() );
    		item.setToolTipText(2, domain.getsFilePath() );
    	}

    	label_count.setText("Sucess : "+ nSuccess+"/" + " Failed : "+nFailure);
		label_count.setToolTipText("Success/Failed");
		label_count.pack();

    }


}
