/*
 * Shows the slot usage of one selected vessel schedule in an Eclipse view. The view has a title
 * label, a panel of totals and a table with one row per operator. Rows are built from the shared
 * TrdrModels.rdrSlot list by changeSlotModel, which also writes the grand totals into the panel
 * through displayTotal, so the panel labels must exist before it runs. The HC void count comes
 * either from the BSA entry flagged "Y" in getTotalVoid or from VoidSlotDialog, opened from the HC
 * void label or the toolbar action. Both dialog paths rebuild the table and call
 * ReflectReportEvent.refrectRdr. While no positive HC void count is set, startWarning keeps the HC
 * void label blinking with an SWT timer.
 */
package com.evratia.client.report.trdr.ui.rdr;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.event.ReflectReportEvent;
import com.evratia.client.report.provider.ReportContentProvider;
import com.evratia.client.report.provider.TrdrLabelProvider;
import com.evratia.client.report.trdr.common.RdrCaculation;
import com.evratia.client.report.trdr.obj.TdrSlotModels;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.server.code.domain.BsaAllocation;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.trdr.domain.SlotUtil;
import com.evratia.server.trdr.domain.TrdrVoid;
import com.evratia.server.trdr.domain.TrdrVoidWork;

import java.util.ArrayList;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.part.ViewPart;

/**
 * Widgets are created once in createPartControl, and the label fields stay null until then, so
 * displayTotal, getTotalVoid and the blink task must only run after it.
 */
public class RdrSlotUtil extends ViewPart {

	/**
	 * Taken when the view object is constructed; runnables passed to its timerExec run on the
	 * thread of this display.
	 */
	final Display display = Display.getDefault();
	/**
	 * Delay in milliseconds between blink ticks, used both for the first tick and for each
	 * re-queue.
	 */
	final int time_run = 500;
	/**
	 * SWT's Display.timerExec treats a negative delay as a request to cancel the given runnable,
	 * so this value is used only to stop the blink.
	 */
	final int time_stop = -1;
	/**
	 * Holds the blink task. It stays null until blinking first starts, and while it is null the
	 * cancel branch of startWarning does nothing.
	 */
	private Runnable runnable = null;
	/**
	 * The tick compares the label background with this colour to choose the next one, so the label
	 * alternates between exactly these two colours.
	 */
	private final Color yellow = ColorConstants.yellow;
	private final Color white = ColorConstants.white;
	/**
	 * Set from the argument of startWarning and then changed in each branch: it ends true after a
	 * start and false after a cancel of an existing runnable.
	 */
	private boolean bstop;
	/**
	 * Shows TrdrModels.rdrHcVoid, is the blink target, and opens VoidSlotDialog when clicked.
	 */
	private Label hcvoidLabel;
	private Label addhcLabel;
	private Label add45Label;
	private Label addakLabel;
	private Label emptywgtLabel;
	private Label fullwgtLabel;
	private Label emptyLabel;
	private Label fullLabel;
	private Action editAction;
	/**
	 * Parent shell kept as the owner for VoidSlotDialog, which is opened later from listeners and
	 * the toolbar action.
	 */
	private Shell shell;
	private Label vvdLabel;

	public RdrSlotUtil() {
	}

	final Thread voidThread = new Thread("voidThread") {
		public void run(){
			System.out.println("Hello from thread: \t" + Thread.currentThread().getName());

		}
	};

	/**
	 * Its input is replaced by a fresh CodeModels from changeSlotModel each time the data changes.
	 */
	private TableViewer tv;
	private Table table;

	/**
	 * Create contents of the view part.
	 * 
	 * @param parent
	 */
	@Override
	public void createPartControl(Composite parent) {
		shell = parent.getShell();
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout());
		
		// The schedule is read from a static field set elsewhere. If it is null, the first getter
		// throws NullPointerException and the view is not built.
		VslSchedule sked = SelectVvd.rdrSked;
		// Vessel code, voyage number and direction are joined with no separator between them.
		String title = "VVD : " + sked.getVslCode() + sked.getVoyNo() + sked.getDirection() 
							+ "  /  PORT : " + sked.getPort() + "  /  Lane : " + sked.getLane();
		vvdLabel = new Label(container, SWT.BORDER);
		vvdLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		vvdLabel.setForeground(SWTResourceManager.getColor(128, 0, 0));
		vvdLabel.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		vvdLabel.setText(title);
		
		
		// The composite has no layout, so its children are placed with setBounds. The height hint
		// of 46 fits two rows: the first at y 5 to 8 and the second at y 26 to 29, the lowest
		// ending at 44.
		Composite ttlComposite_1 = new Composite(container, SWT.BORDER);
		GridData gd_ttlComposite_1 = new GridData(SWT.FILL, SWT.CENTER, true, false);
		gd_ttlComposite_1.heightHint = 46;
		ttlComposite_1.setLayoutData(gd_ttlComposite_1);
		
		// First row: the full and empty counts, then the full and empty weights further right.
		Label laneLabel_1_1 = new Label(ttlComposite_1, SWT.NONE);
		laneLabel_1_1.setFont(SWTResourceManager.getFont("Arial", 12, SWT.BOLD));
		laneLabel_1_1.setBounds(5, 5, 58, 19);
		laneLabel_1_1.setText("Total     ");
		
		Label basicTeuLabel = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 10, SWT.NORMAL));
		basicTeuLabel.setBounds(68, 7, 32, 15);
		basicTeuLabel.setText("Full");
		
		// Text is written only by displayTotal; it stays blank until at least one slot row has
		// been processed.
		fullLabel = new Label(ttlComposite_1, SWT.BORDER | SWT.RIGHT);
		fullLabel.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 10, SWT.BOLD));
		fullLabel.setBackground(SWTResourceManager.getColor(255, 128, 128));
		fullLabel.setBounds(158, 7, 46, 17);
		
		Label basicTeuLabel_1 = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel_1.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 10, SWT.NORMAL));
		basicTeuLabel_1.setBounds(214, 8, 40, 15);
		basicTeuLabel_1.setText("Empty");
		
		emptyLabel = new Label(ttlComposite_1, SWT.BORDER | SWT.RIGHT);
		emptyLabel.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 10, SWT.BOLD));
		emptyLabel.setBackground(SWTResourceManager.getColor(255, 128, 128));
		emptyLabel.setBounds(278, 7, 46, 17);
		
		Label basicTeuLabel_1_1_1 = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel_1_1_1.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 10, SWT.NORMAL));
		basicTeuLabel_1_1_1.setBounds(469, 8, 88, 15);
		basicTeuLabel_1_1_1.setText("Full Weight");
		
		// displayTotal casts the weight to int before showing it, so fractions are dropped.
		fullwgtLabel = new Label(ttlComposite_1, SWT.BORDER | SWT.RIGHT);
		fullwgtLabel.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 10, SWT.BOLD));
		fullwgtLabel.setBackground(SWTResourceManager.getColor(128, 128, 255));
		fullwgtLabel.setBounds(563, 7, 46, 17);
		
		Label basicTeuLabel_1_1_1_1 = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel_1_1_1_1.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 10, SWT.NORMAL));
		basicTeuLabel_1_1_1_1.setBounds(615, 8, 96, 15);
		basicTeuLabel_1_1_1_1.setText("Empty Weight");
		
		emptywgtLabel = new Label(ttlComposite_1, SWT.BORDER | SWT.RIGHT);
		emptywgtLabel.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 10, SWT.BOLD));
		emptywgtLabel.setBackground(SWTResourceManager.getColor(128, 128, 255));
		emptywgtLabel.setBounds(717, 7, 46, 17);
		
		// Second row: the AK/BB, 45 and HC additions, then the HC void count.
		Label basicTeuLabel_1_1 = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel_1_1.setBounds(68, 28, 80, 15);
		basicTeuLabel_1_1.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 10, SWT.NORMAL));
		basicTeuLabel_1_1.setText("Add(AK/BB)");
		
		addakLabel = new Label(ttlComposite_1, SWT.BORDER | SWT.RIGHT);
		addakLabel.setBounds(158, 27, 46, 17);
		addakLabel.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 10, SWT.BOLD));
		addakLabel.setBackground(SWTResourceManager.getColor(255, 128, 128));
		
		Label basicTeuLabel_1_1_2 = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel_1_1_2.setBounds(214, 28, 58, 15);
		basicTeuLabel_1_1_2.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 10, SWT.NORMAL));
		basicTeuLabel_1_1_2.setText("Add(45)");
		
		add45Label = new Label(ttlComposite_1, SWT.BORDER | SWT.RIGHT);
		add45Label.setBounds(278, 27, 46, 17);
		add45Label.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 10, SWT.BOLD));
		add45Label.setBackground(SWTResourceManager.getColor(255, 128, 128));
		
		Label basicTeuLabel_1_1_2_1 = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel_1_1_2_1.setBounds(330, 28, 58, 15);
		basicTeuLabel_1_1_2_1.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 10, SWT.NORMAL));
		basicTeuLabel_1_1_2_1.setText("Add(HC)");
		
		addhcLabel = new Label(ttlComposite_1, SWT.BORDER | SWT.RIGHT);
		addhcLabel.setBounds(392, 26, 46, 17);
		addhcLabel.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 10, SWT.BOLD));
		addhcLabel.setBackground(SWTResourceManager.getColor(255, 128, 128));
		
		Label basicTeuLabel_1_1_2_1_1 = new Label(ttlComposite_1, SWT.NONE);
		basicTeuLabel_1_1_2_1_1.setBounds(469, 29, 126, 15);
		basicTeuLabel_1_1_2_1_1.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 10, SWT.NORMAL));
		basicTeuLabel_1_1_2_1_1.setText("HC void in Hold");
		
		hcvoidLabel = new Label(ttlComposite_1, SWT.BORDER | SWT.RIGHT);
		// The click path and the toolbar action run the same steps after the dialog. Only the
		// click path has the guard that ignores clicks once a count is set.
		hcvoidLabel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				// Clicks are ignored once a positive count is stored. Text that is not an integer
				// throws NumberFormatException here.
				if(!StringUtils.isEmpty(TrdrModels.rdrHcVoid) && Integer.parseInt(TrdrModels.rdrHcVoid) > 0) return;
				
				// The lines after this read TrdrModels.rdrHcVoid, so they see whatever value it
				// holds once open returns.
				new VoidSlotDialog(shell, TrdrModels.rdrBsa, false).open();
				hcvoidLabel.setText(TrdrModels.rdrHcVoid);
				// With no slot rows the previous table input is kept, and the totals panel is not
				// rewritten.
				if(TrdrModels.rdrSlot.size() > 0)
					tv.setInput(changeSlotModel(TrdrModels.rdrSlot));
				// A positive count passes true, which cancels the blink and resets the background
				// to white.
				if(!StringUtils.isEmpty(TrdrModels.rdrHcVoid) && Integer.parseInt(TrdrModels.rdrHcVoid) > 0) 
					startWarning(true);
				ReflectReportEvent.refrectRdr();
			}
		});
		
		hcvoidLabel.setBounds(615, 26, 96, 17);
		hcvoidLabel.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 10, SWT.BOLD));
		// The light green start colour is not yellow, so the first blink tick turns the label
		// yellow.
		hcvoidLabel.setBackground(SWTResourceManager.getColor(128, 255, 128));
		
		tv = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		tv.setLabelProvider(new TrdrLabelProvider());
		tv.setContentProvider(new ReportContentProvider());
		
		table = tv.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 9, SWT.NORMAL));
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		TableColumn tc = new TableColumn(table, SWT.CENTER);
		tc.setText("OPER");
		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("Full Qty");
		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("Empty Qty");
		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("Add (AK/BB)");
		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("Add (45)");
		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("Add (HC)");
		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("TTL Qty");
		tc = new TableColumn(table, SWT.RIGHT);
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("Full (KT)");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("Empty(KT)");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("TTL (KT)");


		// No input has been set yet, so packing sizes each column to its header text only.
		int n = table.getColumnCount();
		for (int i = 0; i < n; i++) {
			table.getColumn(i).pack();
		}
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		tv.setContentProvider(new ReportContentProvider());
		tv.setLabelProvider(new TrdrLabelProvider());
		
		// Fills the table and, through changeSlotModel, the totals panel.
		if(TrdrModels.rdrSlot.size() > 0) {
			tv.setInput(changeSlotModel(TrdrModels.rdrSlot));
		}
		getTotalVoid();
		// A positive count leaves the label still. An empty or non-positive count starts the
		// blink, which keeps running until a positive count is entered.
		if(!StringUtils.isEmpty(TrdrModels.rdrHcVoid) && Integer.parseInt(TrdrModels.rdrHcVoid) > 0) 
			startWarning(true);
		else
			startWarning(false);
		
		// Create the actions
		createActions();
		// Initialize the toolbar
		initializeToolBar();
		// Initialize the menu
		initializeMenu();
	}
	
	/**
	 * Merges consecutive rows that share an operator into one TdrSlotModels and returns them as
	 * table input; grand totals go to the panel. For rows (A,F,10), (A,E,5), (B,F,3): A collects
	 * fQty 10, eQty 5 and tQty 15 and is flushed when B appears, B is flushed after the loop, and
	 * the panel shows full 13 and empty 5. An empty list returns an empty model and leaves the
	 * panel untouched.
	 */
	private CodeModels changeSlotModel(ArrayList slotList) {
		CodeModels result = new CodeModels();
		SlotUtil slot = new SlotUtil();
		TdrSlotModels model = new TdrSlotModels();
		
		String  currentOper = "", previousOper = "";
		int fQty = 0, eQty = 0, aQty = 0, h4Qty = 0, hcQty = 0, tQty = 0;
		float fWgt = 0f, eWgt = 0f, tWgt = 0f;
		for(int i = 0; i < slotList.size(); i++) {
			slot = (SlotUtil)slotList.get(i);
			currentOper = slot.getOper().toString();
			//oper가 달라졌을 경우 
			if(!currentOper.equals(previousOper) && !"".equals(previousOper)) { 
				// The added quantity is the sum of the AK and BB slot entries recorded for this
				// operator.
				model.aQty  = getAkSlot(previousOper) + getBbSlot(previousOper);
				// The 45 and HC counts gathered from the rows are passed to RdrCaculation together
				// with the sizes of rdr45 and rdrHc, and the returned values replace them.
				model.h4Qty = RdrCaculation.getAddSlot45(previousOper, model.h4Qty, TrdrModels.rdr45.size());
				model.hcQty = RdrCaculation.getAddSlotHC(previousOper, model.hcQty, TrdrModels.rdrHc.size());
				// The row total is the full and empty counts plus every addition computed just
				// above.
				model.tQty  = model.tQty + model.aQty + model.hcQty + model.h4Qty;
				
				// Grand totals are added only after the additions are applied, so they include
				// them.
				fQty += model.fQty;
				eQty += model.eQty;
				aQty += model.aQty;
				h4Qty+= model.h4Qty;
				hcQty+= model.hcQty;
				
				fWgt += model.fWgt;
				eWgt += model.eWgt;
				tQty += model.tQty;
				tWgt += model.tWgt;
				
				result.addChild(model);
				// A new model prevents the next operator from inheriting counts.
				model = new TdrSlotModels();
			}

			//Slot으로 부터 읽어 들인 것
			model.oper = slot.getOper();
			// Full and empty counts and weights are assigned, so a second row of the same type for
			// one operator replaces the shown value while tQty and tWgt still add both. Rows of
			// any other type set only the operator.
			if("F".equals(slot.getType())) {
				model.fQty = slot.getSlotQty();
				model.fWgt = slot.getSlotWgt();
				model.h4Qty+=slot.getSlot45();
				model.hcQty+=slot.getSlotHc();
				model.tQty += slot.getSlotQty();
				model.tWgt += slot.getSlotWgt();
			}else if("E".equals(slot.getType())) {
				model.eQty = slot.getSlotQty();
				model.eWgt = slot.getSlotWgt();
				model.h4Qty+=slot.getSlot45();
				model.hcQty+=slot.getSlotHc();
				model.tQty += slot.getSlotQty();
				model.tWgt += slot.getSlotWgt();
			}
			
			previousOper = slot.getOper().toString();
		}

		//마지막 LOOP에 들어간 것에 대한 처리
		if(!"".equals(previousOper)) {
			model.aQty  = getAkSlot(previousOper) + getBbSlot(previousOper);
			model.h4Qty = RdrCaculation.getAddSlot45(previousOper, model.h4Qty , TrdrModels.rdr45.size());
			model.hcQty = RdrCaculation.getAddSlotHC(previousOper, model.hcQty , TrdrModels.rdrHc.size());
			model.tQty  = model.tQty + model.aQty + model.hcQty + model.h4Qty;
			
			fQty += model.fQty;
			eQty += model.eQty;
			aQty += model.aQty;
			h4Qty+= model.h4Qty;
			hcQty+= model.hcQty;
			
			fWgt += model.fWgt;
			eWgt += model.eWgt;
			tQty += model.tQty;
			tWgt += model.tWgt;
			
			result.addChild(model);
			
			// The TTL model is not added to result, so the table has no total row; it is used only
			// to fill the panel.
			model = new TdrSlotModels();
			model.oper = "TTL";
			model.fQty = fQty;
			model.eQty = eQty;
			model.aQty = aQty;
			model.h4Qty= h4Qty;
			model.hcQty= hcQty;
			model.tQty = tQty;
			model.fWgt = fWgt;
			model.eWgt = eWgt;
			displayTotal(model);
		}
		
		return result;
	}
	
	/**
	 * Weights are truncated by the int cast: 12.7 is shown as 12. The HC void label is not touched
	 * here.
	 */
	private void displayTotal(TdrSlotModels ts){
		fullLabel.setText(String.valueOf(ts.fQty));
		emptyLabel.setText(String.valueOf(ts.eQty));
		addakLabel.setText(String.valueOf(ts.aQty));
		addhcLabel.setText(String.valueOf(ts.hcQty));
		add45Label.setText(String.valueOf(ts.h4Qty));
		fullwgtLabel.setText(String.valueOf((int)ts.fWgt));
		emptywgtLabel.setText(String.valueOf((int)ts.eWgt));
	}
	
	/**
	 * Sums the slot numbers of rdrAk entries whose operator matches. Entries with an empty slot
	 * are skipped, no match gives 0, and non-numeric text throws NumberFormatException.
	 */
	private int getAkSlot(String oper) {
		int slot = 0;
		for(int i = 0 ; i < TrdrModels.rdrAk.size(); i++) {
			TrdrVoid ak = (TrdrVoid)TrdrModels.rdrAk.get(i);
			if(ak.getOper().equals(oper) && !StringUtils.isEmpty(ak.getSlot())) {
				slot +=Integer.parseInt(ak.getSlot());
			}
		}
		return slot;
	}
	
	/**
	 * Same sum as getAkSlot, but over the TrdrVoidWork entries in rdrBb.
	 */
	private int getBbSlot(String oper) {
		int slot = 0;
		for(int i = 0 ; i < TrdrModels.rdrBb.size(); i++) {
			TrdrVoidWork bb = (TrdrVoidWork)TrdrModels.rdrBb.get(i);
			if(bb.getOper().equals(oper) && !StringUtils.isEmpty(bb.getSlot())) {
				slot +=Integer.parseInt(bb.getSlot());
			}
		}
		return slot;
	}
	
	private CodeModels applyBsaRate(CodeModels model) {
		CodeModels result = new CodeModels();
		int hcOver=0, qty45Under=0, qty45Over=0;
		for(int  i =0; i < model.getSize();i++) {
			TdrSlotModels slotModel = (TdrSlotModels)model.getArrayList().get(i);
			//Operation coode로 BSA_ALLOCATION의 BSA를 가져옴
			BsaAllocation bsa = getBsaRate(slotModel.oper);
			if(bsa != null) {
				if(Integer.parseInt(bsa.getQtyHc()) < slotModel.hcQty) {
					hcOver=slotModel.hcQty - Integer.parseInt(bsa.getQtyHc());
					slotModel.hcQty = conversionValue(Float.valueOf((conversionValue(hcOver).floatValue() * Float.parseFloat(bsa.getRateHc()) - conversionValue(hcOver).floatValue()) * 2f));
				}
				else slotModel.hcQty = 0;

				
				if(Integer.parseInt(bsa.getQty45()) < slotModel.h4Qty)
					qty45Under = Integer.parseInt(bsa.getQty45());
				else qty45Under = slotModel.h4Qty;
				if(Integer.parseInt(bsa.getQty45()) < slotModel.h4Qty)
					qty45Over = slotModel.h4Qty - Integer.parseInt(bsa.getQty45());
				else qty45Over = 0;
				slotModel.h4Qty = conversionValue(Float.valueOf((conversionValue(qty45Under).floatValue() * Float.parseFloat(bsa.getRateUnder45()) - conversionValue(qty45Under).floatValue()) * 2f + (conversionValue(qty45Over).floatValue() * Float.parseFloat(bsa.getRateOver45()) - conversionValue(qty45Over).floatValue()) * 2f));
				
			}else {
				slotModel.h4Qty = 0;
				slotModel.hcQty = 0;
			}
			result.addChild(slotModel);
		}
		
		return result;
	}
	
	private int conversionValue(Float value) {
		String s = String.valueOf(value);
		return Integer.parseInt(s.substring(0, s.indexOf(".")));
	}
	private Float conversionValue(int value) {
		String s = String.valueOf(value);
		return Float.parseFloat(s);
	}
	
	private BsaAllocation getBsaRate(String oper) {
		for(int i = 0 ; i < TrdrModels.rdrBsa.size(); i++) {
			BsaAllocation bsa = (BsaAllocation)TrdrModels.rdrBsa.get(i);
			if(bsa.getOperator().equals(oper))
				return bsa;
		}
		return null;
	}

	
	/**
	 * The first BSA entry whose total rate is "Y" supplies the HC void count, overwriting the
	 * shared TrdrModels.rdrHcVoid. With no such entry, both the field and the label are left as
	 * they were.
	 */
	private void getTotalVoid() {
		for(int i = 0; i < TrdrModels.rdrBsa.size(); i++) {
			BsaAllocation bsa = (BsaAllocation)TrdrModels.rdrBsa.get(i);
			if("Y".equals(bsa.getTotalRate())) {
				TrdrModels.rdrHcVoid = bsa.getQtyHc();
				hcvoidLabel.setText(TrdrModels.rdrHcVoid);

				// At view creation no blink task exists yet, so this call only sets bstop.
				if(!StringUtils.isEmpty(TrdrModels.rdrHcVoid) && Integer.parseInt(TrdrModels.rdrHcVoid) > 0) 
					startWarning(true);

				return;
			}
		}
	}
	
	/**
	 * Create the actions.
	 */
	private void createActions() {
		// Runs the same dialog steps as a label click but without the guard, so the count can be
		// edited again after it is set.
		editAction = new Action("") {
			@Override
			public void run() {
				new VoidSlotDialog(shell, TrdrModels.rdrBsa, false).open();
				hcvoidLabel.setText(TrdrModels.rdrHcVoid);
				if(TrdrModels.rdrSlot.size() > 0)
					tv.setInput(changeSlotModel(TrdrModels.rdrSlot));
				if(!StringUtils.isEmpty(TrdrModels.rdrHcVoid) && Integer.parseInt(TrdrModels.rdrHcVoid) > 0) 
					startWarning(true);
				ReflectReportEvent.refrectRdr();
			}
		};
		editAction.setToolTipText("Edit");
		editAction.setImageDescriptor(ResourceImages.getImageDescriptor("edit.png"));
				
	}
	
	/**
	 * Initialize the toolbar.
	 */
	private void initializeToolBar() {
		// The action appears as an edit icon in the view's toolbar.
		IToolBarManager toolbarManager = getViewSite().getActionBars()
				.getToolBarManager();
		toolbarManager.add(editAction);
	}

	/**
	 * Initialize the menu.
	 */
	private void initializeMenu() {
		getViewSite().getActionBars()
				.getMenuManager();
	}

	/**
	 * Focus goes to the table, which exists only after createPartControl.
	 */
	@Override
	public void setFocus() {
		// Set the focus
		table.setFocus();
	}
	
	/**
	 * View identifier string. Its value does not match this class's package name.
	 */
	public static final String ID = "clt.oasis.trdr.app.view.RdrSlotUtil";
	
	/**
	 * Passing false starts the blink and passing true cancels it. Each start creates a new
	 * runnable and keeps it in the runnable field.
	 */
	public void startWarning(boolean stop){
		bstop = stop;
		if(false == bstop){
			bstop = true;	
			runnable = new Runnable() {
				public void run() {
					// The label starts light green, so the first tick turns it yellow, and after
					// that it alternates every time_run (500 ms). The runnable queues itself again
					// on every tick, so it keeps running until it is cancelled or the view is closed.
					if (hcvoidLabel.isDisposed()) return;
					Color color = (hcvoidLabel.getBackground().equals(yellow)) ? white : yellow;
					hcvoidLabel.setBackground(color);
					display.timerExec(time_run, this);	
				}
			};
			// The first tick fires after time_run, and each tick then queues itself again.
			display.timerExec(time_run, runnable);
		}else{
			// Cancels only if a task was ever created. The background is reset to white so the
			// label does not stay yellow after the timer is removed.
			if(null != runnable){
				hcvoidLabel.setBackground(white);
				bstop = false;			
				display.timerExec(time_stop, runnable);
			}
		}		
	}
}
