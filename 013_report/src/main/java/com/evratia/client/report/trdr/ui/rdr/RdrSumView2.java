/*
 * An Eclipse view that shows an RDR summary for the vessel schedule held in SelectVvd.rdrSked,
 * which must be set before the view is created. A label shows that schedule, a left table lists
 * the operator codes from TrdrModels.rdrOper, and a right tree stays empty until an operator row
 * is clicked. The click looks up that operator's rows in TrdrModels.rdrSum, and changeSumModel
 * regroups them into POL groups with one POD child each, holding quantities and weights per size
 * column. The "choicePreference" preference, read when the view is constructed, decides which size
 * columns are hidden.
 */
package com.evratia.client.report.trdr.ui.rdr;

import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.report.Activator;
import com.evratia.client.report.common.TrdrOpt;
import com.evratia.client.report.common.TrdrOptGroup;
import com.evratia.client.report.provider.ReportContentProvider;
import com.evratia.client.report.provider.TrdrLabelProvider;
import com.evratia.client.report.provider.TreeContentProvider;
import com.evratia.client.report.provider.TreeLabelProvider;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.trdr.domain.RdrSummary;

import java.util.ArrayList;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.part.ViewPart;

public class RdrSumView2 extends ViewPart
{

	/**
	 * Read once at construction, so a changed preference only applies to views opened later.
	 * Integer.parseInt throws NumberFormatException if the stored value is not an integer, and the
	 * view then fails to build.
	 */
	private int opt = Integer.parseInt(Activator.getDefault().getPreferences().getString("choicePreference"));
	private Label vvdLabel;
	private TreeViewer ttv;
	/**
	 * Despite its name this is the Tree of ttv. setFocus gives it the focus.
	 */
	private Tree table;
	private Table operTable;

	public static final String ID = "com.evratia.client.report.trdr.ui.rdr.RdrSumView2";

	/** Header Name for report **/
	public static final String HEAD = "RDR Summary";

	public RdrSumView2()
	{
	}

	@Override
	public void createPartControl(Composite parent)
	{
		// Two grid columns: the label spans both, then the operator table sits on the left and the
		// tree fills the rest.
		Composite container = new Composite(parent, SWT.NONE);
		container.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		container.setLayout(gridLayout);

		// A null schedule here throws NullPointerException, so the selection step must have stored
		// one first.
		VslSchedule sked = SelectVvd.rdrSked;
		String title = "VVD : " + sked.getVslCode() + sked.getVoyNo() + sked.getDirection()
				+ "  /  PORT : " + sked.getPort() + "  /  Lane : " + sked.getLane();

		vvdLabel = new Label(container, SWT.BORDER);
		vvdLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		vvdLabel.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		vvdLabel.setForeground(ResourceManager.getColor(SWT.COLOR_BLUE));
		vvdLabel.setFont(ResourceManager.getFont("Arial", 10, SWT.NONE));
		vvdLabel.setText(title);

		TableColumn tc;
		TreeColumn ttc;

		TableViewer operTv = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		operTable = operTv.getTable();
		operTable.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		operTable.setLayoutData(new GridData(GridData.FILL_VERTICAL));
		// mouseUp runs after the click has changed the selection, so the index read below is the
		// newly clicked row.
		operTable.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e)
			{
				int index = operTable.getSelectionIndex();
				// -1 means no row is selected, for example after a click below the last item.
				if (index < 0)
				{
					return;
				}
				// The first column's text is the operator code and is used as the key into rdrSum.
				// changeSumModel returns an empty model if the lookup yields null.
				String oper = operTable.getItem(index).getText();
				ttv.setInput(changeSumModel((ArrayList)TrdrModels.rdrSum.get(oper)));
				// Expanding makes every POD row visible under its POL group straight away.
				ttv.expandAll();
			}
		});
		operTable.setHeaderVisible(true);
		operTable.setLinesVisible(true);
		tc = new TableColumn(operTable, SWT.CENTER);
		tc.setText("OPR");
		operTable.getColumn(0).pack();
		// Packing fits the header first, and then the fixed width of 70 overrides it.
		operTable.getColumn(0).setWidth(70);

		operTv.setLabelProvider(new TrdrLabelProvider());
		operTv.setContentProvider(new ReportContentProvider());
		operTv.setInput(TrdrModels.rdrOper);

		ttv = new TreeViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		table = ttv.getTree();
		table.setLayoutData(new GridData(GridData.FILL_BOTH));

		table.setFont(ResourceManager.getFont("Arial", 9, SWT.NONE));
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		ttc = new TreeColumn(table, SWT.CENTER);
		ttc.setText("POL / POD");
		ttc = new TreeColumn(table, SWT.CENTER);
		ttc.setText("Full 20'");
		ttc = new TreeColumn(table, SWT.CENTER);
		ttc.setText("Full 2H'");
		ttc = new TreeColumn(table, SWT.CENTER);
		ttc.setText("Full 40'");
		ttc = new TreeColumn(table, SWT.CENTER);
		ttc.setText("Full 4H'");
		ttc = new TreeColumn(table, SWT.CENTER);
		ttc.setText("Full 45'");
		ttc = new TreeColumn(table, SWT.CENTER);
		ttc.setText("Full 53'");
		ttc = new TreeColumn(table, SWT.CENTER);
		ttc.setText("Empty 20'");
		ttc = new TreeColumn(table, SWT.CENTER);
		ttc.setText("Empty 2H'");
		ttc = new TreeColumn(table, SWT.CENTER);
		ttc.setText("Empty 40'");
		ttc = new TreeColumn(table, SWT.CENTER);
		ttc.setText("Empty HC'");
		ttc = new TreeColumn(table, SWT.CENTER);
		ttc.setText("Empty 45'");
		ttc = new TreeColumn(table, SWT.CENTER);
		ttc.setText("Empty 53'");
		ttc = new TreeColumn(table, SWT.CENTER);
		ttc.setText("TTL 20'TEU");
		ttc = new TreeColumn(table, SWT.CENTER);
		ttc.setText("TTL 2H'TEU");
		ttc = new TreeColumn(table, SWT.CENTER);
		ttc.setText("TTL 40'TEU");
		ttc = new TreeColumn(table, SWT.CENTER);
		ttc.setText("TTL HC'TEU");
		ttc = new TreeColumn(table, SWT.CENTER);
		ttc.setText("TTL 45'TEU");
		ttc = new TreeColumn(table, SWT.CENTER);
		ttc.setText("TTL 53'TEU");
		ttc = new TreeColumn(table, SWT.CENTER);
		ttc.setText("TTL 20'TON");
		ttc = new TreeColumn(table, SWT.CENTER);
		ttc.setText("TTL 2H'TON");
		ttc = new TreeColumn(table, SWT.CENTER);
		ttc.setText("TTL 40'TON");
		ttc = new TreeColumn(table, SWT.CENTER);
		ttc.setText("TTL HC'TON");
		ttc = new TreeColumn(table, SWT.CENTER);
		ttc.setText("TTL 45'TON");
		ttc = new TreeColumn(table, SWT.CENTER);
		ttc.setText("TTL 53'TON");
		// All 25 columns are packed to their header text before any are hidden. A hidden column
		// gets width 0 rather than being removed, so column indexes stay aligned with the label
		// provider.
		int n = table.getColumnCount();
		for (int i = 0; i < n; i++)
		{
			table.getColumn(i).pack();
		}

		// hide size columns depending on the configured display option
		if (opt == 2)
		{
			table.getColumn(2).setWidth(0);
			table.getColumn(4).setWidth(0);
			table.getColumn(8).setWidth(0);
			table.getColumn(10).setWidth(0);
			table.getColumn(14).setWidth(0);
			table.getColumn(16).setWidth(0);
			table.getColumn(20).setWidth(0);
			table.getColumn(22).setWidth(0);			
		}
		else if (opt == 3)
		{
			table.getColumn(2).setWidth(0);
			table.getColumn(4).setWidth(0);
			table.getColumn(5).setWidth(0);
			table.getColumn(8).setWidth(0);
			table.getColumn(10).setWidth(0);
			table.getColumn(11).setWidth(0);
			table.getColumn(14).setWidth(0);
			table.getColumn(16).setWidth(0);
			table.getColumn(17).setWidth(0);
			table.getColumn(20).setWidth(0);
			table.getColumn(22).setWidth(0);
			table.getColumn(23).setWidth(0);			
		}

		// No input is set here, so the tree shows nothing until the first operator click.
		ttv.setContentProvider(new TreeContentProvider());
		ttv.setLabelProvider(new TreeLabelProvider());

		createActions();
		initializeToolBar();
		initializeMenu();
	}

	/**
	 * Walks the rows in order and starts a new group whenever POL changes, so rows must arrive
	 * sorted by POL, then POD. Example: rows (A,B), (A,B), (A,C), (D,B) give group A with children
	 * B and C, and group D with child B. If POL A came back later, it would form a second A group.
	 */
	public CodeModels changeSumModel(ArrayList al)
	{
		new CodeModels();
		RdrSummary rs = new RdrSummary();
		TrdrOptGroup team = null;
		TrdrOpt player = new TrdrOpt();

		CodeModels md = new CodeModels();

		if (al == null)
		{
			return md;
		}

		String pol1 = "";// 출력대상 row 의 pol, pod
		String pol2 = "";// 비교값 row 의 pol, pod
		String pod1 = "";
		String pod2 = "";
		for (int i = 0; i < al.size(); i++)
		{
			rs = (RdrSummary)al.get(i);
			pol1 = rs.getPol().toString();
			pod1 = rs.getPod().toString();
			if (i == 0) // 첫 row 일 경우
			{
				team = new TrdrOptGroup(rs.getPol());
				player = new TrdrOpt();
				player.setSection(rs.getPod());
			}

			// pod2 is still empty only on the first row, so no change check runs before any row
			// has been seen.
			if (!"".equals(pod2))
			{
				// A change of POL or POD closes the current POD entry. A change of POL also closes
				// the current group and opens one for the new POL.
				if (!pol1.equals(pol2) || !pod1.equals(pod2))
				{ // 새로운 div로직이 발생하였으므로 비교대상이던 div의 값을 생성하여 담는다
					team.add(player);
					if (!pol1.equals(pol2))
					{ // 새로운 port로직이 발생하였으므로 비교대상이던 port의 값을 생성하여 담는다
						md.addChild(team);
						team = new TrdrOptGroup(rs.getPol());
					}
					player = new TrdrOpt();
					player.setSection(rs.getPod());
				}
			}

			// Size codes map to slots as follows: "2" to 1, "4" to 2, "H" to 3, "L" to 4, "3" to
			// 5, and "W" or "X" to 6. A row's quantity is set rather than added, so a later row of
			// the same type and size for this POD replaces an earlier one. Rows of any other type
			// or size leave the quantities unchanged.
			if ("F".equals(rs.getType()))
			{
				if ("2".equals(rs.getSize()))
				{
					player.setF1(rs.getQty());
				}
				else if ("3".equals(rs.getSize()))
				{
					player.setF5(rs.getQty());
				}
				else if ("4".equals(rs.getSize()))
				{
					player.setF2(rs.getQty());
				}
				else if ("H".equals(rs.getSize()))
				{
					player.setF3(rs.getQty());
				}
				else if ("L".equals(rs.getSize()))
				{
					player.setF4(rs.getQty());
				}
				else if ("W".equals(rs.getSize())  || "X".equals(rs.getSize()))
				{
					player.setF6(rs.getQty());
				}
			}
			else if ("E".equals(rs.getType()))
			{
				if ("2".equals(rs.getSize()))
				{
					player.setE1(rs.getQty());
				}
				else if ("3".equals(rs.getSize()))
				{
					player.setE5(rs.getQty());
				}
				else if ("4".equals(rs.getSize()))
				{
					player.setE2(rs.getQty());
				}
				else if ("H".equals(rs.getSize()))
				{
					player.setE3(rs.getQty());
				}
				else if ("L".equals(rs.getSize()))
				{
					player.setE4(rs.getQty());
				}
				else if ("W".equals(rs.getSize()) || "X".equals(rs.getSize()))
				{
					player.setE6(rs.getQty());
				}
			}
			// The slot total is recomputed from full plus empty, while weight adds up over rows.
			// Example: F size "2" with qty 3 and weight 10, then E size "2" with qty 1 and weight
			// 5, give S1 = 3 + 1 = 4 and W1 = 10 + 5 = 15.
			if ("2".equals(rs.getSize()))
			{
				player.setS1(player.getF1() + player.getE1());
				player.setW1(player.getW1() + rs.getWgt());
			}
			else if ("3".equals(rs.getSize()))
			{
				player.setS5(player.getF5() + player.getE5());
				player.setW5(player.getW5() + rs.getWgt());
			}
			else if ("4".equals(rs.getSize()))
			{
				player.setS2(player.getF2() + player.getE2());
				player.setW2(player.getW2() + rs.getWgt());
			}
			else if ("H".equals(rs.getSize()))
			{
				player.setS3(player.getF3() + player.getE3());
				player.setW3(player.getW3() + rs.getWgt());
			}
			else if ("L".equals(rs.getSize()))
			{
				player.setS4(player.getF4() + player.getE4());
				player.setW4(player.getW4() + rs.getWgt());
			}
			else if ("W".equals(rs.getSize()) || "X".equals(rs.getSize()))
			{
				player.setS6(player.getF6() + player.getE6());
				player.setW6(player.getW6() + rs.getWgt());
			}

			// Kept so the next row can be compared with this one.
			pol2 = rs.getPol().toString();
			pod2 = rs.getPod().toString();
		}

		// The last POD entry and group are never closed inside the loop, so they are added here. A
		// non-empty list guarantees that team was created on the first row.
		if (al.size() > 0)
		{
			team.add(player);
			md.addChild(team);
		}

		return md;
	}

	@Override
	public void setFocus()
	{
		// Focus goes to the summary tree, not to the operator table.
		table.setFocus();
	}

	/**
	 * Create the actions.
	 */
	private void createActions()
	{
	}

	/**
	 * Initialize the toolbar.
	 */
	private void initializeToolBar()
	{
		IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();
	}

	/**
	 * Initialize the menu.
	 */
	private void initializeMenu()
	{
		IMenuManager menuManager = getViewSite().getActionBars().getMenuManager();
	}
}
