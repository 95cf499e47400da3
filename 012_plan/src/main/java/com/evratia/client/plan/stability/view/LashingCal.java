/*
 * Shows the lashing and stack-force results of the current stability calculation for one deck bay
 * at a time, in an Eclipse view. createPartControl builds the bay combo and the Fore/After radios.
 * createActions then registers the view as a stability listener, fills the combo, lays out the
 * table's fixed rows with FillHeaderItem and fills the value cells with GetValueItem, which reads
 * the static result arrays on RLashing. The selected bay index, the direction and the
 * numeric/percentage flag are shared fields, and any change to them reruns GetValueItem. A new bay
 * also rebuilds the header first, and stability change notifications clear and refill the value
 * cells.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.obj.OasisSlot;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.logic.calLashing;
import com.evratia.client.plan.stability.obj.IStabilityListener;
import com.evratia.client.plan.stability.obj.RLashing;
import com.evratia.client.plan.stability.obj.Stability;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.server.plan.domain.VContainer;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Hashtable;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class LashingCal extends AbstractParentView implements IStabilityListener{

	private Table table;
	private Composite composite_lash;

	private Vessel myVessel;
	/**
	 * Index into myVessel's bay list, not a bay number. It matches the combo's selection index
	 * because initialForm adds the bays in list order.
	 */
	private int sBayNo;
	private int sBayDir;


	/**
	 * Row labels for the four force blocks. Their order matches the table rows GetValueItem writes
	 * to: Racking from row 4, Shearing from 8, Compressive from 12 and Tension from 16.
	 */
	private String[] Forces = {"Racking","Shearing","Compressive","Tension"};


	private Combo cboBay;
	private Button btnFore;
	private Button btnAfter;

	public final static String ID = "com.evratia.client.plan.stability.view.LashingCal";
	public static final String HEAD = "Lashing Cal";
	/**
	 * Column widths in pixels: T_WIDTH is for label column 0 and C_WIDTH for every other column.
	 */
	final int C_WIDTH=50;
	final int C_HEIGHT=20;
	final int T_WIDTH=95;
	/**
	 * Number of deck tiers shown per force, counted from the end of the deck tier list. Each force
	 * block in the table has this many rows.
	 */
	final int Fix_Tier=4;

	// Stability 정보
	private Stability myStability;
	private static calLashing mycalLashing;

	// 사용자가 선택한 선적계획을 저장
	private static Hashtable mycontainers = new Hashtable();

	private Color bluecolor = SharedColors.COLOR_BLUE;

	private Action numAction;
	private Action perAction;
	
	/**
	 * Display mode: true shows raw forces, false shows each force as a percentage of its
	 * permissible value. It is read from the preference store when the view is constructed and
	 * written back by the toolbar actions.
	 */
	boolean bnum = com.evratia.client.plan.Activator.getDefault().getPreferenceStore().getBoolean("plan.stability.opt.num");

	public void createPartControl(Composite parent) {
		parent.setLayout(new FillLayout());
		ScrolledComposite parentComp = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		parentComp.setLayout(new FillLayout());
		parentComp.setBackground(SharedColors.COLOR_WHITE);

		Composite childComp = new Composite(parentComp, SWT.NONE);
		childComp.setLayout(new GridLayout(1, false));
		childComp.setBackground(SharedColors.COLOR_WHITE);

		childComp.setLayout(new GridLayout());

		/*
		 * MyVessel정보 가져오기
		 */
		myVessel = StabilityManager.getStabilityVessel();
		myStability = StabilityManager.getStabilityData();

		// A negative Stability.GM only raises a warning message. The view is still built and shows
		// whatever results RLashing holds.
		if (Stability.GM < 0) {
			//GM이 검산이 안되면 ...
			PlanMessageHandler.handleMessage(5, "plan.warning.stability.gm");
		}
		
		mycontainers = ContainerManager.getCurrentContainers(ContainerManager.GET_ALL);

		Group grpInput = new Group(childComp, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 4;
		grpInput.setLayout(gridLayout);
		grpInput.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Label lblBay = new Label(grpInput, SWT.NONE);
		lblBay.setAlignment(SWT.CENTER);
		lblBay.setFont(SharedColors.SYSTEM_FONT_9);
		lblBay.setText("Bay No");

		cboBay = new Combo(grpInput, SWT.NONE);
		cboBay.setLayoutData(new GridData(77, SWT.DEFAULT));
		cboBay.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				ChangeBayConfig();
			}
		});
		cboBay.setFont(SharedColors.SYSTEM_FONT_9);

		btnFore = new Button(grpInput, SWT.RADIO);
		btnFore.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				btnFore.setSelection(true);
				btnAfter.setSelection(false);
				ChangeBayDir(0);
			}
		});
		btnFore.setFont(SharedColors.SYSTEM_FONT_9);
		btnFore.setText("Fore");

		btnAfter = new Button(grpInput, SWT.RADIO);
		btnAfter.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				btnFore.setSelection(false);
				btnAfter.setSelection(true);
				ChangeBayDir(1);
			}
		});
		btnAfter.setFont(SharedColors.SYSTEM_FONT_9);
		btnAfter.setText("After");

		composite_lash = new Composite(childComp, SWT.BORDER);
		composite_lash.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,true,1,1));
		composite_lash.setLayout(new GridLayout());

		// createActions also builds the initial table, so it must run after cboBay, both radio
		// buttons and composite_lash exist. initializeToolBar then needs the two actions that
		// createActions creates.
		createActions();
		initializeToolBar();

		setSelectionListner(parent);

		childComp.pack();
		parentComp.setContent(childComp);
	}

	private void initialData()
	{

		Stability.addStabilityListener(this);
	}
	private void createActions() {

		// The listener added here is removed again in dispose.
		initialData();
		sBayNo = 0;
		sBayDir = 0; //0 - Forward, 1 - After
		initialForm();
		FillHeaderItem(sBayNo);
		GetValueItem(sBayNo,sBayDir,bnum);

		// Both radio actions only switch the display mode, redraw the current bay and direction,
		// and store the choice for later views.
		numAction = new Action("Numberic",IAction.AS_RADIO_BUTTON){
			public void run(){
				bnum=true;
				GetValueItem(sBayNo,sBayDir,bnum);
				com.evratia.client.plan.Activator.getDefault().getPreferenceStore().setValue("plan.stability.opt.num",bnum);
			}
		};
		numAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(), "icon/numeric.ico"));

		perAction = new Action("Percentage",IAction.AS_RADIO_BUTTON){
			public void run(){
				bnum=false;
				GetValueItem(sBayNo,sBayDir,bnum);
				com.evratia.client.plan.Activator.getDefault().getPreferenceStore().setValue("plan.stability.opt.num",bnum);
			}
		};
		perAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(), "icon/percentage.ico"));

		// Sets the toolbar radio state to match the mode read from the preferences.
		if(bnum)	numAction.setChecked(true);
		else		perAction.setChecked(true);

	}

	private void initializeToolBar()
	{
		IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();
		toolbarManager.add(numAction);
		toolbarManager.add(perAction);
	}

	/**
	 * Passing the focus request to the table.
	 */
	public void setFocus() {
		// table is created by FillHeaderItem during createPartControl, so it exists once the part
		// control has been built.
		table.setFocus();
	}

	public void dispose(){

		// Unregisters the listener added in initialData, so stability changes no longer reach this
		// view after disposal.
		Stability.removeStabilityListener(this);
	}

	/**
	 * Resets the direction to Fore and refills the bay combo in bay list order, selecting the
	 * first entry to match the sBayNo of 0 set in createActions.
	 */
	private void initialForm()
	{
		btnFore.setSelection(true);
		btnAfter.setSelection(false);
		cboBay.removeAll();

		Bay BayCust;
		for (int i = 0;i < myVessel.getBayList().size();i++)
		{
			BayCust = myVessel.getBayList().get(i);

			cboBay.add(BayCust.getBayNo());
		}
		cboBay.select(0);
	}

	private void ChangeBayConfig()
	{
		// The combo index is used directly as the bay list index, and a newly chosen bay always
		// starts in the Fore direction.
		sBayNo = cboBay.getSelectionIndex();
		sBayDir = 0;
		btnFore.setSelection(true);
		btnAfter.setSelection(false);

		// The header is rebuilt before the values because the set of named rows, and so the value
		// columns, can differ from bay to bay.
		FillHeaderItem(sBayNo);

		GetValueItem(sBayNo,sBayDir,bnum);
	}

	private void ChangeBayDir(int nDir)
	{
		sBayDir=nDir;
		GetValueItem(sBayNo,sBayDir,bnum);
	}

	/**
	 * Builds the table layout for bay nBay with 22 columns. It has one header row of row numbers,
	 * three lashing rows (S1, S2, L1), and four tier rows (4th down to 1st) for each of the four
	 * forces, 20 items in all. The value cells are left blank for GetValueItem to fill.
	 */
	private void FillHeaderItem(int nBay)
	{
		Control []controls = composite_lash.getChildren();
		// The table is created only on the first call; later calls reuse it and just clear its
		// columns and items.
		if(controls.length == 0){
			table = new Table(composite_lash,SWT.BORDER|SWT.HIDE_SELECTION);
			table.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,true,1,1));
			table.setFont(ResourceManager.getFont("Lucida Sans Typewriter",8,SWT.NORMAL));
			table.setLinesVisible(true);
		}

		// Disposing from the last index down keeps the remaining indices valid while the count
		// shrinks.
		for(int i=table.getColumnCount()-1; i>=0; i--)
		{
			table.getColumn(i).dispose();
		}

		for(int i=table.getItemCount()-1; i>=0; i--)
		{
			table.getItem(i).dispose();
		}

		Bay BayCust = myVessel.getBayList().get(nBay);

		TableColumn column;
		// Column 0 holds force names, column 1 the sub-row labels, and columns 2 to 21 one deck
		// row each.
		for(int i=0; i<=21; i++){
			column = new TableColumn(table, SWT.CENTER );
			if(i == 0)
				column.setWidth(T_WIDTH);
			else
				column.setWidth(C_WIDTH);
		}

		Row 	RowCust;

		TableItem item;
		int RowCount = 0;

		item = new TableItem(table, SWT.NONE);
		for (int i=0;i<BayCust.getDeckRowList().size();i++)
		{
			RowCust = (Row) BayCust.getDeckRowList().get(i);
			// Only rows with a row number get a column, and the n-th named row goes to column n+1,
			// so the first goes to column 2. GetValueItem counts rows the same way, so the two
			// methods must keep this rule in step.
			if (!"".equals(RowCust.getRowNo()))
			{
				RowCount = RowCount+1;
				item.setText(RowCount+1, RowCust.getRowNo());
				item.setForeground(SharedColors.COLOR_WHITE);
				item.setBackground(RowCount+1, SharedColors.COLOR_0_153_0);
			}
		}

		TableItem titem1 = new TableItem(table, SWT.NONE);
		titem1.setText(0,"Lashing F");
		titem1.setText(1,"S1");

		titem1.setBackground(0,SharedColors.COLOR_209_230_179);
		titem1.setForeground(1,SharedColors.COLOR_WHITE);
		titem1.setBackground(1,SharedColors.COLOR_0_204_0);

		TableItem titem2 = new TableItem(table, SWT.NONE);
		titem2.setText(1,"S2");

		titem2.setForeground(1,SharedColors.COLOR_WHITE);
		titem2.setBackground(1,SharedColors.COLOR_0_204_0);

		TableItem titem3 = new TableItem(table, SWT.NONE);
		titem3.setText(1,"L1");

		titem3.setForeground(1,SharedColors.COLOR_WHITE);
		titem3.setBackground(1,SharedColors.COLOR_0_204_0);

		// Each force gets four rows ordered from the top tier (4th) down to the 1st. Only the 4th
		// row carries the force name and the shaded value-cell background.
		for(int i=1; i<=4; i++)
		{
			TableItem titems1 = new TableItem(table, SWT.NONE);
			titems1.setText(0,Forces[i-1]);

			titems1.setBackground(0,SharedColors.COLOR_209_230_179);
			titems1.setText(1,"4th");

			titems1.setForeground(1,SharedColors.COLOR_WHITE);
			titems1.setBackground(1,SharedColors.COLOR_0_204_0);

			for(int t=2;t<=RowCount+1;t++)
			{
				titems1.setBackground(t,SharedColors.COLOR_209_230_179);
			}

			TableItem titems2 = new TableItem(table, SWT.NONE);
			titems2.setText(1,"3rd");

			titems2.setForeground(1,SharedColors.COLOR_WHITE);
			titems2.setBackground(1,SharedColors.COLOR_0_204_0);

			TableItem titems3 = new TableItem(table, SWT.NONE);
			titems3.setText(1,"2nd");

			titems3.setForeground(1,SharedColors.COLOR_WHITE);
			titems3.setBackground(1,SharedColors.COLOR_0_204_0);

			TableItem titems4 = new TableItem(table, SWT.NONE);
			titems4.setText(1,"1st");

			titems4.setForeground(1,SharedColors.COLOR_WHITE);
			titems4.setBackground(1,SharedColors.COLOR_0_204_0);
		}
	}

	/**
	 * Formats a value for a table cell. NaN, zero, and any value whose Double string uses exponent
	 * notation (such as 1.0E7 or 5.0E-4) give an empty cell. An xVp of 0 gives one decimal, so
	 * 12.34 becomes "12.3"; any other xVp rounds to a whole number with a percent sign, so 87.6
	 * becomes "88%".
	 */
	private String SetValueData(double sValue, int xVp)
	{
		String sResult = "";

		if (!"NaN".equals(String.valueOf(sValue)))
		{

			if (String.valueOf(sValue).indexOf("E",0) > 0)
				sResult = "";
			else
			{
				DecimalFormat fmt = (DecimalFormat)NumberFormat.getInstance();
				if (xVp == 0) fmt = new DecimalFormat("#0.0");
				else fmt = new DecimalFormat("#0");


				if (sValue != 0)
				{
					if (xVp == 0) sResult = fmt.format(sValue);
					else
						sResult = fmt.format(sValue)+"%";
				}
			}
		}
		else sResult = "";

		return sResult;
	}

	/**
	 * Writes the result values for bay nBay into the table that FillHeaderItem built, which must
	 * have been built for the same bay. For each deck row i, it covers each of the last Fix_Tier
	 * deck tiers that holds a container. It fills the lashing rows from the Fore or After lashing
	 * arrays (Dir 0 or 1) and the tier rows of each force block, using Dir as the last array
	 * index. In percentage mode each value is divided by its permissible limit and multiplied by
	 * 100.
	 */
	private void GetValueItem(int nBay,int Dir,boolean bnum)
	{

		int RowCnt = 0;
		int TierIndex;
		int TierCnt = 0;
		double xRF,xSF,xCF,xTF; //각 물리량의 허용치.
		double xLF; //Lashing Force

		Bay BayCust = myVessel.getBayList().get(nBay);
		TableItem tItem;

		TableItem sItem;
		TableItem cItem;

		TableItem rItem;
		TableItem vItem;

		Row RowCust;

		for (int i=0;i<BayCust.getDeckRowList().size();i++)
		{
			RowCust = (Row) BayCust.getDeckRowList().get(i);
			// RowCnt+1 is this row's table column, counted the same way as in the header.
			if (!"".equals(RowCust.getRowNo()))
			{
				RowCnt = RowCnt+1;
			}

			for (int j=0;j<BayCust.getDeckTierList().size();j++)
			{
				//4TIER 이하의 숫자값만 가져온다.
				TierIndex = (BayCust.getDeckTierList().size())-j-1;
				// TierIndex counts back from the end of the deck tier list, so TierIndex 0 is the
				// last entry. For example, with 6 deck tiers only j = 2 to 5 (TierIndex 3 down to
				// 0) pass.
				if (TierIndex < Fix_Tier)
				{

					// A positive cell value marks a slot that exists; only slots that hold a
					// container produce values.
					if (BayCust.getCells()[i][j] > 0)
					{
					// Cell정보는 Bay.getSlot를 이용해야 하며, 무조건 0,0 하위까지의 좌표이다.
						Cell cell = BayCust.getSlot(i,j);

						OasisSlot oslot = OasisDataManager.getOslot(cell);
						VContainer cntr = oslot.getContainer();

						if (cntr != null)
						{

							if (Dir == 0)
							{
								tItem = table.getItem(1);

								// Lashing percentages use RLashing.RigSWLShort as the limit, so a
								// force of 120 against a limit of 240 shows "50%". Index 0 of the
								// lashing array fills the S1 row (item 1) and index 1 fills the L1
								// row (item 3).
								xLF = RLashing.RigSWLShort;
								if (bnum) tItem.setText(RowCnt+1,SetValueData(RLashing.ForeLashingForce[nBay][i][0],0));
								else
								{
									if (RLashing.ForeLashingForce[nBay][i][0] != 0)
										tItem.setText(RowCnt+1,SetValueData((RLashing.ForeLashingForce[nBay][i][0]/xLF)*100,1));
									else
										tItem.setText(RowCnt+1,SetValueData(RLashing.ForeLashingForce[nBay][i][0],0));
								}
								tItem.setForeground(RowCnt+1,bluecolor);

								vItem = table.getItem(3);

								if (bnum) vItem.setText(RowCnt+1,SetValueData(RLashing.ForeLashingForce[nBay][i][1],0));
								else
								{
									if (RLashing.ForeLashingForce[nBay][i][1] != 0)
										vItem.setText(RowCnt+1,SetValueData((RLashing.ForeLashingForce[nBay][i][1]/xLF)*100,1));
									else
										vItem.setText(RowCnt+1,SetValueData(RLashing.ForeLashingForce[nBay][i][1],0));
								}

								vItem.setForeground(RowCnt+1,bluecolor);



							}
							else
							{
								tItem = table.getItem(1);
								xLF = RLashing.RigSWLShort;
								if (bnum) tItem.setText(RowCnt+1,SetValueData(RLashing.AftLashingForce[nBay][i][0],0));
								else
								{
									if (RLashing.AftLashingForce[nBay][i][0] != 0)
										tItem.setText(RowCnt+1,SetValueData((RLashing.AftLashingForce[nBay][i][0]/xLF)*100,1));
									else
										tItem.setText(RowCnt+1,SetValueData(RLashing.AftLashingForce[nBay][i][0],0));
								}
								tItem.setForeground(RowCnt+1,bluecolor);



							    vItem = table.getItem(3);
								if (bnum) vItem.setText(RowCnt+1,SetValueData(RLashing.AftLashingForce[nBay][i][1],0));
								else
								{
									if (RLashing.AftLashingForce[nBay][i][1] != 0)
										vItem.setText(RowCnt+1,SetValueData((RLashing.AftLashingForce[nBay][i][1]/xLF)*100,1));
									else
										vItem.setText(RowCnt+1,SetValueData(RLashing.AftLashingForce[nBay][i][1],0));
								}
								vItem.setForeground(RowCnt+1,bluecolor);

							}
							// 여기는 Rack,Shear, Tension, Compress Force

							if ("20".equals(BayCust.getBaySize())) xRF = RLashing.PermRF20;
							else  xRF = RLashing.PermRF40;

							TierIndex = (BayCust.getDeckTierList().size())-1-j;
							// The row is Fix_Tier - TierIndex + 3, so TierIndex 3 lands on row 4
							// ("4th") and TierIndex 0 on row 7 ("1st"). The shear, compressive and
							// tension blocks below use offsets 7, 11 and 15, which give rows 8-11,
							// 12-15 and 16-19.
							TierCnt = Fix_Tier - ((BayCust.getDeckTierList().size())-j-1) + 3;
							rItem = table.getItem(TierCnt);

							if (bnum)
							{
								rItem.setText(RowCnt+1,SetValueData(RLashing.RackForce[nBay][i][TierIndex][Dir],0));
							}
							else
							{
								if (RLashing.RackForce[nBay][i][TierIndex][Dir] != 0)
									rItem.setText(RowCnt+1,SetValueData((RLashing.RackForce[nBay][i][TierIndex][Dir]/xRF)*100,1));
								else
									rItem.setText(RowCnt+1,SetValueData(RLashing.RackForce[nBay][i][TierIndex][Dir],0));
							}
							rItem.setForeground(RowCnt+1,bluecolor);

							if ("20".equals(BayCust.getBaySize())) xSF = RLashing.PermSF20;
							else  xSF = RLashing.PermSF40;
							TierCnt = Fix_Tier - ((BayCust.getDeckTierList().size())-j-1)+7; //Shearforce
							sItem = table.getItem(TierCnt);

							if (bnum)
							{
								sItem.setText(RowCnt+1,SetValueData(RLashing.ShearForce[nBay][i][TierIndex][Dir],0));
							}
							else
							{
								if (RLashing.ShearForce[nBay][i][TierIndex][Dir] != 0)
									sItem.setText(RowCnt+1,SetValueData((RLashing.ShearForce[nBay][i][TierIndex][Dir]/xSF)*100,1));
								else
									sItem.setText(RowCnt+1,SetValueData(RLashing.ShearForce[nBay][i][TierIndex][Dir],0));
							}
							sItem.setForeground(RowCnt+1,bluecolor);

							if ("20".equals(BayCust.getBaySize())) xCF = RLashing.PermCF20;
							else  xCF = RLashing.PermCF40;
							TierCnt = Fix_Tier - ((BayCust.getDeckTierList().size())-j-1)+11; //CompForce
							cItem = table.getItem(TierCnt);

							if (bnum)
							{
								cItem.setText(RowCnt+1,SetValueData(RLashing.CompForce[nBay][i][TierIndex][Dir],0));
							}
							else
							{
								if (RLashing.CompForce[nBay][i][TierIndex][Dir] != 0)
									cItem.setText(RowCnt+1,SetValueData((RLashing.CompForce[nBay][i][TierIndex][Dir]/xCF)*100,1));
								else
									cItem.setText(RowCnt+1,SetValueData(RLashing.CompForce[nBay][i][TierIndex][Dir],0));
							}
							cItem.setForeground(RowCnt+1,bluecolor);

							if ("20".equals(BayCust.getBaySize())) xTF = RLashing.PermTF20;
							else  xTF = RLashing.PermTF40;
							TierCnt = Fix_Tier - ((BayCust.getDeckTierList().size())-j-1)+15; //TensionForce

							tItem = table.getItem(TierCnt);

							if (bnum)
							{
								tItem.setText(RowCnt+1,SetValueData(RLashing.TensionForce[nBay][i][TierIndex][Dir],0));
							}
							else
							{
								if (RLashing.TensionForce[nBay][i][TierIndex][Dir] != 0)
									tItem.setText(RowCnt+1,SetValueData((RLashing.TensionForce[nBay][i][TierIndex][Dir]/xTF)*100,1));
								else
									tItem.setText(RowCnt+1,SetValueData(RLashing.TensionForce[nBay][i][TierIndex][Dir],0));
							}
							tItem.setForeground(RowCnt+1,bluecolor);
						}//if (cntr != null) out
					}//if (Bay.getCells)
				}//if (TierIndex < Fix_tier)

			}//for j

		}    //for i



	}

	/**
	 * Runs on a stability change. It first clears every value cell (the rows after the header row,
	 * columns 2 onward), because GetValueItem writes only cells of occupied slots and old values
	 * would otherwise stay. It then refills the current bay and direction.
	 */
	public void changeStabilityResult() {

		for (int r=1; r<table.getItemCount(); r++)
			for (int c=2; c<table.getColumnCount(); c++)
				table.getItem(r).setText(c, "");
		GetValueItem(sBayNo,sBayDir,bnum);
	}

	/**
	 * This view ignores tank result changes.
	 */
	public void changeTankResult() {
	}


}
