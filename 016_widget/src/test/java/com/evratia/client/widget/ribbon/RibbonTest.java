/*
 * Exercises the ribbon on a real 800 by 400 shell rebuilt for each test. It covers tab switching,
 * clicks on buttons and a check box sent to their group, and folding by double click on the
 * header.
 */
package com.evratia.client.widget.ribbon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Needs a display (run under Xvfb).
 */
class RibbonTest {

	private Shell shell;
	private RibbonShell ribbonShell;

	@BeforeEach
	void open() {
		shell = new Shell(Display.getDefault());
		shell.setSize(800, 400);
		ribbonShell = new RibbonShell(shell);
	}

	@AfterEach
	void close() {
		shell.dispose();
	}

	/**
	 * computeSize runs first because measuring the group is what sets item bounds. The mouse down
	 * and up then go to the group at the item's centre; e.g. bounds (4, 2, 40, 71) give (24, 37).
	 */
	private static void click(RibbonGroup group, AbstractRibbonGroupItem item) {
		group.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		Rectangle b = item.getBounds();
		Event e = new Event();
		e.button = 1;
		e.x = b.x + b.width / 2;
		e.y = b.y + b.height / 2;
		group.notifyListeners(SWT.MouseDown, e);
		group.notifyListeners(SWT.MouseUp, e);
	}

	@Test
	void selectingATabShowsItsGroupsAndHidesTheOthers() {
		RibbonTabFolder folder = ribbonShell.getRibbonTabFolder();
		final List<String> switched = new ArrayList<String>();
		RibbonTab home = new RibbonTab(folder, "Home");
		RibbonTab plan = new RibbonTab(folder, "Plan") {
			@Override
			public void setSelected(boolean selected) {
				if (selected && !isSelected()) {
					switched.add(getName());
				}
				super.setSelected(selected);
			}
		};
		RibbonGroup homeGroup = new RibbonGroup(home, "File");
		RibbonGroup planGroup = new RibbonGroup(plan, "Bay");
		shell.open();

		assertSame(shell.getTabList()[0], folder);
		// Home was selected as the first tab without any setSelected call, so switched stays empty
		// until plan is chosen.
		assertSame(home, folder.getSelectedTab());
		assertTrue(homeGroup.isVisible());
		assertFalse(planGroup.isVisible());

		plan.getTabFolder().selectTab(plan);

		// Plan is recorded once, because selectTab calls setSelected(true) only on a tab not yet
		// selected.
		assertEquals(List.of("Plan"), switched);
		assertFalse(home.isSelected());
		assertTrue(planGroup.isVisible());
		assertFalse(homeGroup.isVisible());
	}

	@Test
	void clickOnAButtonReachesItsListenersOnlyWhileItsGroupIsEnabled() {
		RibbonGroup group = new RibbonGroup(new RibbonTab(ribbonShell.getRibbonTabFolder(), "Home"), "File");
		new RibbonButton(group, null, "Open", RibbonButton.STYLE_BIG);
		final RibbonButton save = new RibbonButton(group, null, "Save \n File", RibbonButton.STYLE_BIG, "1.2");
		final List<Object> clicked = new ArrayList<Object>();
		save.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				clicked.add(e.data);
			}
		});
		shell.open();

		click(group, save);
		// The event data is the clicked button itself.
		assertEquals(List.of(save), clicked);
		assertSame(group, save.getParent());

		group.setEnabled(false);
		// While its group is disabled the button gets no selection, so the count stays 1.
		click(group, save);
		assertEquals(1, clicked.size());
	}

	@Test
	void checkboxInAButtonGroupTogglesOnClick() {
		RibbonGroup group = new RibbonGroup(new RibbonTab(ribbonShell.getRibbonTabFolder(), "Tool"), "Option");
		RibbonButtonGroup column = new RibbonButtonGroup(group);
		RibbonCheckbox box = new RibbonCheckbox(column, "Show Grand Total", SWT.NONE);
		box.setSelected(true);
		shell.open();

		// setSelected checked the box, so one click clears it.
		click(group, box);
		assertFalse(box.isChecked());
		box.dispose();
		// Disposing the box also takes it out of its column, leaving the group with no items.
		assertTrue(group.getItems().isEmpty());
	}

	@Test
	void doubleClickOnATabNameFoldsTheRibbonAndPinsItAgain() {
		RibbonTabFolder folder = ribbonShell.getRibbonTabFolder();
		new RibbonTab(folder, "Home");
		shell.open();
		// The header is the folder's second child, after the top row.
		Control header = folder.getChildren()[1];
		Event e = new Event();
		e.button = 1;
		// x = 10 lies in the first name strip, which starts at 4.
		e.x = 10;
		e.y = 5;

		// The mouse down while pinned only selects Home, and the double click then folds.
		header.notifyListeners(SWT.MouseDown, e);
		header.notifyListeners(SWT.MouseDoubleClick, e);
		assertFalse(folder.isExpanded());

		// The mouse down while folded shows the body and sets overTab, so the double click pins
		// again.
		header.notifyListeners(SWT.MouseDown, e);
		header.notifyListeners(SWT.MouseDoubleClick, e);
		assertTrue(folder.isExpanded());
	}
}
