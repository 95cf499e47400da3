/*
 * Keeps, per lane, lists of favorite port or operator codes and, under a favorite port, its sub
 * ports, all read and written through CodeManagerServer. The category combo decides what the left
 * grid lists (loadCodes) and which favorites the right grid shows (LaneFavorite_update). Selecting
 * a favorite row loads its sub ports (LaneFavorite_SubPort_update), which are the favorites whose
 * category is that row's code. The popup menu and the tool bars add or delete entries after a
 * confirmation and then reload the grid concerned; public getters expose the chosen row's texts
 * and cell styles. Errors are logged and shown, never thrown.
 */
package com.evratia.client.code.composite;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.composite.others.FavoriteCodeLabelProvider;
import com.evratia.client.code.composite.others.FavoriteCode_SubPortLabelProvider;
import com.evratia.client.code.composite.others.selectFavoriteCodeLabelProvider;
import com.evratia.client.code.dialog.FavoriteCodeInputDialog;
import com.evratia.client.code.dialog.FavoriteCode_subPortInputDialog;
import com.evratia.client.code.dialog.search.Port_SearchDialog;
import com.evratia.client.code.style.Code_ColumnHeaderRenderer;
import com.evratia.client.code.utility.SearchText;
import com.evratia.client.code.view.FavoriteCodeView;
import com.evratia.client.common.Activator;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.core.util.LaneComboBoxLabelProvider;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.code.domain.LaneCodeListDomain;
import com.evratia.server.code.domain.LaneFavoriteListDomain;
import com.evratia.server.code.domain.OperatorCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Favorite codes of a lane: on the left every port (category PORT) or operator (OPER) code, on the
 * right the lane's favorites of that category and, for a favorite port, its sub ports (favorites
 * whose category is the port's code). A code is added from the left grid once a lane (or, for a
 * sub port, a lane and a favorite port) is chosen; an entry is added only once.
 */
public class FavoriteCodeComposite extends Composite {

	private static Logger log = Logger.getLogger(FavoriteCodeComposite.class);

	/**
	 * Index 0 is PORT and 1 is OPER; changeCategoryAndLane chooses a category by this index.
	 */
	private static final String[] CATEGORIES = { "PORT", "OPER" };

	/** every port or operator code, filtered by the search text */
	public GridTableViewer gridTableViewer_1;
	/** the lane's favorites of the category */
	public GridTableViewer gridTableViewer_2;
	/** the sub ports of the favorite port chosen in gridTableViewer_2 */
	public GridTableViewer gridTableViewer_subPort;
	/** popup menu of gridTableViewer_1: 0 Search, 2 Add to Favorite, 3 Add to Sub Port */
	public Menu Pop_menu;
	private ComboViewer comboViewer_lane;
	private Combo combo_category;
	/**
	 * Empty means the left grid is not filtered; only setSearchText changes it.
	 */
	private String searchString = "";
	/**
	 * Must be stored before the constructor builds the tool bars, since toolBar() reads it to
	 * enable them.
	 */
	private boolean isCanUpdate;
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	private Code_ColumnHeaderRenderer headerRenderer = new Code_ColumnHeaderRenderer();

	public FavoriteCodeComposite(Composite parent, int style, boolean isCanUpdate) {
		super(parent, style);
		this.isCanUpdate = isCanUpdate;
		this.setBackground(SharedColors.COLOR_WHITE);
		FillLayout cL = new FillLayout(SWT.HORIZONTAL);
		cL.marginHeight = 5;
		cL.marginWidth = 5;
		this.setLayout(cL);

		Group group = new Group(this, SWT.NONE);
		group.setBackground(SharedColors.COLOR_WHITE);
		// Two equal columns: the code grid on the left, favorites above sub ports on the right;
		// the top row spans both.
		group.setLayout(new GridLayout(2, true));

		Composite top = new Composite(group, SWT.NONE);
		top.setBackground(SharedColors.COLOR_WHITE);
		top.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		// Title, Lane label, lane combo, Category label and category combo share one row; the
		// title takes the spare width.
		top.setLayout(new GridLayout(5, false));
		Label lblTitle = new Label(top, SWT.NONE);
		lblTitle.setFont(SharedColors.SYSTEM_FONT_11_B);
		lblTitle.setBackground(SharedColors.COLOR_WHITE);
		lblTitle.setText("Favorite Code");
		lblTitle.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		label(top, "Lane");
		comboViewer_lane = new ComboViewer(top, SWT.READ_ONLY);
		comboViewer_lane.setContentProvider(new ArrayContentProvider());
		comboViewer_lane.setLabelProvider(new LaneComboBoxLabelProvider());
		GridData gd_lane = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		gd_lane.widthHint = 100;
		comboViewer_lane.getCombo().setLayoutData(gd_lane);
		comboViewer_lane.getCombo().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				LaneFavorite_update();
			}
		});
		label(top, "Category");
		combo_category = new Combo(top, SWT.READ_ONLY);
		combo_category.setItems(CATEGORIES);
		// PORT is chosen first, so the first load lists ports.
		combo_category.select(0);
		combo_category.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Codes load before favorites so both grids follow the new category;
				// LaneFavorite_update also empties the sub port grid.
				loadCodes();
				LaneFavorite_update();
			}
		});

		// left: the codes to pick from
		Group grp_codes = group(group, "Code", 1);
		gridTableViewer_1 = grid(grp_codes, new String[] { "Code", "Name", "Abbr." }, new int[] { 70, 200, 50 },
				new selectFavoriteCodeLabelProvider());
		gridTableViewer_1.addFilter(new ViewerFilter() {
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				if (searchString == null || searchString.length() == 0)
					return true;
				// String.matches needs the whole code to match the pattern, not only a part of it.
				return codeOf(element).matches(searchString);
			}
		});
		Pop_menu = new Menu(gridTableViewer_1.getGrid());
		gridTableViewer_1.getGrid().setMenu(Pop_menu);
		final MenuItem popup_item0 = new MenuItem(Pop_menu, SWT.NONE);
		popup_item0.setImage(SharedColors.Img_search);
		popup_item0.setText("Search");
		popup_item0.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// enabled again when the search dialog closes
				popup_item0.setEnabled(false);
				// The view is looked up by id on the active page; findView gives null when that
				// view is not open.
				new Port_SearchDialog(getShell(), SWT.DIALOG_TRIM,
						(FavoriteCodeView) window.getActivePage().findView("com.evratia.client.code.view.FavoriteCode")).open();
			}
		});
		new MenuItem(Pop_menu, SWT.SEPARATOR);
		MenuItem popup_item2 = new MenuItem(Pop_menu, SWT.NONE);
		popup_item2.setImage(SharedColors.Img_add);
		popup_item2.setText("Add to Favorite");
		// Both add items follow the update right, while Search stays enabled for everyone.
		popup_item2.setEnabled(isCanUpdate);
		popup_item2.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				addFavorite(false);
			}
		});
		MenuItem popup_item3 = new MenuItem(Pop_menu, SWT.NONE);
		popup_item3.setImage(SharedColors.Img_add);
		popup_item3.setText("Add to Sub Port");
		popup_item3.setEnabled(isCanUpdate);
		popup_item3.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				addFavorite(true);
			}
		});

		// right: the lane's favorites and the sub ports of the chosen favorite port
		Composite right = new Composite(group, SWT.NONE);
		right.setBackground(SharedColors.COLOR_WHITE);
		right.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		right.setLayout(new GridLayout(1, false));
		Group grp_favorite = group(right, "Favorite", 1);
		toolBar(grp_favorite, false);
		gridTableViewer_2 = grid(grp_favorite, new String[] { "Code", "Name", "Abbr.", "Sub Port", "Seq" },
				new int[] { 70, 160, 50, 60, 40 }, new FavoriteCodeLabelProvider());
		// Selecting a favorite reloads its sub ports; in the OPER category the sub port grid is
		// simply emptied.
		gridTableViewer_2.getGrid().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				LaneFavorite_SubPort_update();
			}
		});
		Group grp_subPort = group(right, "Sub Port", 1);
		toolBar(grp_subPort, true);
		gridTableViewer_subPort = grid(grp_subPort, new String[] { "Code", "Abbr.", "Remark", "Seq" },
				new int[] { 70, 50, 200, 40 }, new FavoriteCode_SubPortLabelProvider());

		try {
			ArrayList<LaneCodeListDomain> lanes = CodeManagerServer.getInstance().SelectLaneCodeList(new HashMap<String, Object>());
			comboViewer_lane.setInput(lanes);
			if (lanes != null && lanes.size() > 0)
				comboViewer_lane.getCombo().select(0);
			// loadCodes and LaneFavorite_update catch their own errors, so this catch only covers
			// loading the lanes.
			loadCodes();
			LaneFavorite_update();
		} catch (Exception e) {
			error(e);
		}
	}

	private void label(Composite parent, String text) {
		Label label = new Label(parent, SWT.NONE);
		label.setFont(SharedColors.SYSTEM_FONT_9_B);
		label.setBackground(SharedColors.COLOR_WHITE);
		label.setText(text);
	}

	private Group group(Composite parent, String text, int columns) {
		Group group = new Group(parent, SWT.NONE);
		group.setText(text);
		group.setFont(SharedColors.SYSTEM_FONT_9_B);
		group.setBackground(SharedColors.COLOR_WHITE);
		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		group.setLayout(new GridLayout(columns, false));
		return group;
	}

	private GridTableViewer grid(Composite parent, String[] heads, int[] widths, IBaseLabelProvider labelProvider) {
		// SWT.SINGLE allows one chosen row, which the code reads as getSelection()[0].
		GridTableViewer viewer = new GridTableViewer(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE);
		viewer.getGrid().setHeaderVisible(true);
		viewer.getGrid().setLineColor(SharedColors.COLOR_LINE);
		viewer.getGrid().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// widths must have at least as many entries as heads.
		for (int i = 0; i < heads.length; i++) {
			GridViewerColumn column = new GridViewerColumn(viewer, SWT.NONE);
			column.getColumn().setText(heads[i]);
			column.getColumn().setWidth(widths[i]);
			column.getColumn().setHeaderRenderer(headerRenderer);
		}
		viewer.setLabelProvider(labelProvider);
		viewer.setContentProvider(new ArrayContentProvider());
		return viewer;
	}

	/** edit / delete tool items of the favorite grid or of the sub port grid */
	private void toolBar(Composite parent, final boolean subPort) {
		ToolBar toolBar = new ToolBar(parent, SWT.FLAT | SWT.RIGHT);
		toolBar.setBackground(SharedColors.COLOR_WHITE);
		toolBar.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false));
		// Disabling the whole bar turns off both edit and delete when the user may not update.
		toolBar.setEnabled(isCanUpdate);
		ToolItem toolItem_edit = new ToolItem(toolBar, SWT.NONE);
		toolItem_edit.setImage(SharedColors.Img_update);
		toolItem_edit.setToolTipText("Modify the Value.");
		toolItem_edit.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Edit opens a dialog only when its grid has a chosen row; otherwise the click
				// does nothing.
				if (subPort) {
					if (gridTableViewer_subPort.getGrid().getSelectionCount() > 0)
						new FavoriteCode_subPortInputDialog(getShell(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL).open();
				} else if (gridTableViewer_2.getGrid().getSelectionCount() > 0) {
					new FavoriteCodeInputDialog(getShell(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL).open();
				}
			}
		});
		ToolItem toolItem_del = new ToolItem(toolBar, SWT.NONE);
		toolItem_del.setImage(SharedColors.Img_del);
		toolItem_del.setToolTipText("Delete the Value.");
		toolItem_del.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				deleteFavorite(subPort);
			}
		});
	}

	/**
	 * Anything that is not a PortCodeListDomain is cast to OperatorCodeListDomain, so the left
	 * grid must hold only these two types.
	 */
	private static String codeOf(Object element) {
		if (element instanceof PortCodeListDomain)
			return ((PortCodeListDomain) element).getPortCd();
		return ((OperatorCodeListDomain) element).getOprCd();
	}

	private String category() {
		return combo_category.getText();
	}

	private String lane() {
		Object lane = ((IStructuredSelection) comboViewer_lane.getSelection()).getFirstElement();
		// Read from the viewer's selection, so the code comes from the domain object; null when no
		// lane is chosen.
		return lane == null ? null : ((LaneCodeListDomain) lane).getLaneCd();
	}

	private void error(Exception e) {
		log.error(e);
		MessageHandler.openMessage(window, "Code", "The client system error has occurred. - [" + e.toString() + "]", "ERROR");
	}

	/** the ports or operators of the category into the left grid */
	private void loadCodes() {
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// Any category other than PORT loads operators; the map is sent empty.
			if ("PORT".equals(category()))
				gridTableViewer_1.setInput(CodeManagerServer.getInstance().SelectPortCodeList(map));
			else
				gridTableViewer_1.setInput(CodeManagerServer.getInstance().SelectOperatorPortCodeList(map));
		} catch (Exception e) {
			error(e);
		}
	}

	/**
	 * The category code is PORT or OPER for the favorite grid, or a favorite port's code for its
	 * sub ports.
	 */
	private List<?> favorites(String cateCd) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("laneCd", lane());
		map.put("cateCd", cateCd);
		return CodeManagerServer.getInstance().SelectLaneFavoriteList(map);
	}

	/** reads the lane's favorites of the category again */
	public void LaneFavorite_update() {
		try {
			gridTableViewer_2.setInput(favorites(category()));
			// Emptied so no sub ports of an earlier favorite stay on screen; they load again only
			// when a favorite row is chosen.
			gridTableViewer_subPort.setInput(new ArrayList<LaneFavoriteListDomain>());
		} catch (Exception e) {
			error(e);
		}
	}

	/** reads the sub ports of the chosen favorite port again */
	public void LaneFavorite_SubPort_update() {
		try {
			// Operators have no sub ports, and with no favorite chosen there is no port code to
			// read them by.
			if (!"PORT".equals(category()) || gridTableViewer_2.getGrid().getSelectionCount() == 0) {
				gridTableViewer_subPort.setInput(new ArrayList<LaneFavoriteListDomain>());
				return;
			}
			// Column 0 of the chosen favorite holds its code, which is the category of its sub
			// ports.
			gridTableViewer_subPort.setInput(favorites(gridTableViewer_2.getGrid().getSelection()[0].getText(0)));
		} catch (Exception e) {
			error(e);
		}
	}

	/**
	 * Adds the code chosen on the left to the lane's favorites, or to the sub ports of the chosen
	 * favorite port, after checking that it is not there yet; its colours and abbreviation come
	 * from the code, its sequence follows the last entry.
	 */
	private void addFavorite(boolean subPort) {
		Object code = ((IStructuredSelection) gridTableViewer_1.getSelection()).getFirstElement();
		// Nothing happens without a chosen code and a chosen lane.
		if (code == null || lane() == null)
			return;
		// For a plain favorite the category is the combo value; for a sub port it becomes the
		// chosen favorite port's code.
		String cateCd = category();
		GridTableViewer target = gridTableViewer_2;
		if (subPort) {
			if (!"PORT".equals(category()) || gridTableViewer_2.getGrid().getSelectionCount() == 0) {
				MessageHandler.openMessage(window, "Check the Value  - [ Favorite ]", "[ Favorite ] - Please select a favorite port.", "WARN");
				return;
			}
			cateCd = gridTableViewer_2.getGrid().getSelection()[0].getText(0);
			target = gridTableViewer_subPort;
		}
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("laneCd", lane());
			map.put("cateCd", cateCd);
			if (code instanceof PortCodeListDomain) {
				PortCodeListDomain port = (PortCodeListDomain) code;
				map.put("favoriteCd", port.getPortCd());
				map.put("abbrNm", port.getPortAbbrNm());
				map.put("bgColrCtnt", port.getPortBgColrCtnt());
				map.put("frgrndColrCtnt", port.getPortFrgrndColrCtnt());
			} else {
				OperatorCodeListDomain opr = (OperatorCodeListDomain) code;
				map.put("favoriteCd", opr.getOprCd());
				map.put("abbrNm", opr.getOprAbbrNm());
				map.put("bgColrCtnt", opr.getOprBgColrCtnt());
				map.put("frgrndColrCtnt", opr.getOprFrgrndColrCtnt());
			}
			// A count above zero means the same code is already stored for this lane and category,
			// so nothing is inserted.
			if (CodeManagerServer.getInstance().CheckLaneFavorite(map) > 0) {
				MessageHandler.openMessage(window, "Check the Value  - [ Favorite Code ]", "[ Favorite Code ] - The code was duplicated. Please check and enter it again.", "WARN");
				return;
			}
			// The new sequence is the highest numeric Seq in the target grid plus one, ignoring
			// blank or non-numeric cells: Seq 1, 3 and a blank give 4, and an empty grid gives 1.
			int lastSeq = 0;
			for (GridItem item : target.getGrid().getItems()) {
				// Seq is column 3 in the sub port grid and column 4 in the favorite grid.
				String seqText = item.getText(subPort ? 3 : 4).trim();
				if (seqText.matches("\\d+"))
					lastSeq = Math.max(lastSeq, Integer.parseInt(seqText));
			}
			map.put("ordSeq", String.valueOf(lastSeq + 1));
			map.put("fvrtRmk", "");
			map.put("crntDt", new Date());
			map.put("sysUser", Activator.getUSER());
			// Nothing is stored unless the user confirms; declining leaves both grids as they are.
			if (MessageHandler.openMessageBtnEvent(window, "Code", "Do you want to add a favorite code?", "CONFIRM")) {
				CodeManagerServer.getInstance().InsertLaneFavorite(map);
				if (subPort) {
					// the favorite's sub port count changes too
					int selected = gridTableViewer_2.getGrid().getSelectionIndex();
					// The favorite's row index is set again after the reload, because
					// LaneFavorite_SubPort_update reads the chosen favorite row.
					gridTableViewer_2.setInput(favorites(category()));
					gridTableViewer_2.getGrid().setSelection(selected);
					LaneFavorite_SubPort_update();
				} else {
					LaneFavorite_update();
				}
			}
		} catch (Exception e) {
			error(e);
		}
	}

	private void deleteFavorite(boolean subPort) {
		// Delete works on whichever grid its tool bar belongs to; with no chosen row it does
		// nothing.
		GridTableViewer target = subPort ? gridTableViewer_subPort : gridTableViewer_2;
		Object row = ((IStructuredSelection) target.getSelection()).getFirstElement();
		if (row == null)
			return;
		try {
			if (MessageHandler.openMessageBtnEvent(window, "Code", "Do you want to delete a favorite code?", "CONFIRM")) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("laneCd", lane());
				// A sub port's category is the code of the favorite port chosen in
				// gridTableViewer_2.
				map.put("cateCd", subPort ? gridTableViewer_2.getGrid().getSelection()[0].getText(0) : category());
				map.put("favoriteCd", ((LaneFavoriteListDomain) row).getFavoriteCd());
				// The row is picked out by lane, category and favorite code together.
				CodeManagerServer.getInstance().DeleteLaneFavorite(map);
				// Deleting a sub port reloads only the sub port grid; deleting a favorite reloads
				// the favorites and empties the sub ports.
				if (subPort)
					LaneFavorite_SubPort_update();
				else
					LaneFavorite_update();
			}
		} catch (Exception e) {
			error(e);
		}
	}

	/**
	 * Shows the lane's favorites of the category (0 PORT, 1 OPER) with the code value chosen on
	 * the left, ready to be added.
	 */
	public void changeCategoryAndLane(int category, String value, String laneCode) {
		// Looks up the lane by code in the combo's input; if none matches, the current lane stays
		// chosen.
		List<?> lanes = (List<?>) comboViewer_lane.getInput();
		if (lanes != null) {
			for (Object lane : lanes) {
				if (((LaneCodeListDomain) lane).getLaneCd().equals(laneCode))
					comboViewer_lane.setSelection(new StructuredSelection(lane));
			}
		}
		// SWT ignores an index outside the combo's items, so a value other than 0 or 1 keeps the
		// current category.
		combo_category.select(category);
		// Reloads in the same order as a category change, so the code can then be found in the
		// fresh input.
		loadCodes();
		LaneFavorite_update();
		List<?> codes = (List<?>) gridTableViewer_1.getInput();
		if (codes != null) {
			for (Object code : codes) {
				if (codeOf(code).equals(value)) {
					// Only the first code equal to value is chosen, and true scrolls it into view.
					gridTableViewer_1.setSelection(new StructuredSelection(code), true);
					break;
				}
			}
		}
	}

	/** the search text, as a part of the code (a regular expression) */
	public void setSearchText(String searchText) {
		searchString = SearchText.containsPattern(searchText);
	}

	/** lane, category and sequence of the chosen favorite */
	public String[] getLaneCd() {
		// Needs a chosen favorite row; column 4 of that row is Seq.
		GridItem item = gridTableViewer_2.getGrid().getSelection()[0];
		return new String[] { lane(), category(), item.getText(4) };
	}

	/** the texts of the chosen favorite: code, name, abbreviation, sub ports, sequence */
	public String[] getFavoriteList() {
		return texts(gridTableViewer_2, 5);
	}

	/** the texts of the chosen sub port: code, abbreviation, remark, sequence */
	public String[] getSubPortFavoriteList() {
		return texts(gridTableViewer_subPort, 4);
	}

	/**
	 * Copies the texts of the first columns of the single chosen row; a caller must make sure a
	 * row is chosen.
	 */
	private static String[] texts(GridTableViewer viewer, int columns) {
		GridItem item = viewer.getGrid().getSelection()[0];
		String[] result = new String[columns];
		for (int i = 0; i < columns; i++)
			result[i] = item.getText(i);
		return result;
	}

	/**
	 * The style getters read the first cell of the chosen row and, like the text getters, need a
	 * chosen row.
	 */
	public Color getFavoriteBackground() {
		return gridTableViewer_2.getGrid().getSelection()[0].getBackground(0);
	}

	public Color getFavoriteForeground() {
		return gridTableViewer_2.getGrid().getSelection()[0].getForeground(0);
	}

	public Font getFavoriteFont() {
		return gridTableViewer_2.getGrid().getSelection()[0].getFont(0);
	}

	public Color getSubPortFavoriteBackground() {
		return gridTableViewer_subPort.getGrid().getSelection()[0].getBackground(0);
	}

	public Color getSubPortFavoriteForeground() {
		return gridTableViewer_subPort.getGrid().getSelection()[0].getForeground(0);
	}

	public Font getSubPortFavoriteFont() {
		return gridTableViewer_subPort.getGrid().getSelection()[0].getFont(0);
	}
}
