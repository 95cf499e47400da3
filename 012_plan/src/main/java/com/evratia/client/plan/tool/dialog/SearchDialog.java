/*
 * Builds a two-tab search dialog and, when the user searches, turns the chosen options into static
 * `SearchOption` fields that the rest of the plan client reads. `createDialogArea` builds every
 * widget. `getInitialSize`, which JFace calls while creating the shell, picks the starting tab and
 * the focused field. `buttonPressed` reads the selected tab. On the container tab it fills the
 * container criteria and asks `SearchResultView` to search again. On the loadable space tab it
 * first resets slots through `SetSlotAction`, fills the space criteria, and on plain Search runs
 * `SetSlotAction.setLoadableSpace`. Two pieces of state bridge the listeners and `buttonPressed`:
 * `imdgItem`, resolved as the UN number is typed, and `prvText`, captured before a paste.
 */
package com.evratia.client.plan.tool.dialog;

import com.evratia.client.common.util.CntrColumns;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.SetSlotAction;
import com.evratia.client.plan.tool.obj.SearchOption;
import com.evratia.client.plan.tool.view.SearchResultView;
import com.evratia.client.plan.vessel.imdg.control.IMDGSegregator;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;

public class SearchDialog extends Dialog {

	private Button subriskCheck;
	private Button shadedCheck;
	private Button limitQtyCheck;
	private Button exceptMarinePollutantButton;
	private TabFolder tabFolder;
	private TabItem spaceTabItem;
	/**
	 * When true, `getInitialSize` switches to the space tab before choosing which field gets
	 * focus.
	 */
	private boolean isSearchSpace;

	private Combo propertyCombo;
	private StyledText valueText;
	private Button wholeWordCheck;
	private Button onUnderDeckOption;
	private Button onDeckOption;
	private Button underDeckOption;
	private Button wholeBaysOption;
	private Button partialBaysOption;
	private Text fromBayText;
	private Text toBayText;

	private Button reeferOption;
	private Button dgOption;
	private Button fortyFiveOption;
	private Text unnoText;
	private Button openTypeCheck;
	/**
	 * The fields with a _2 suffix are the space tab's copies of the container tab's deck and scope
	 * radios and bay boxes; `buttonPressed` reads one set or the other, depending on the selected
	 * tab.
	 */
	private Button onUnderDeckOption_2;
	private Button onDeckOption_2;
	private Button underDeckOption_2;
	private Button wholeBaysOption_2;
	private Button partialBaysOption_2;
	private Text fromBayText_2;
	private Text toBayText_2;
	private Button portRotationCheck;
	private Label reefer_count_label;
	/**
	 * Text of the value field as it was when Ctrl went down; the paste handler puts it in front of
	 * the clipboard text.
	 */
	private String prvText;
	IWorkbenchWindow window;
	/**
	 * The id of the last button passed to `buttonPressed`, including the `OK_ID` that the Enter
	 * key sends from the value field.
	 */
	private int returnButtonId;
	/**
	 * Set by the UN number modify listener: null below four characters, otherwise whatever
	 * `isValidUNNo` returns; the space search refuses to run while DG is selected and this is
	 * null.
	 */
	private ImdgItem imdgItem;

	public SearchDialog(IWorkbenchWindow window, boolean isSearchSpace) {
		super(window.getShell());

		// This replaces the whole style set by the `Dialog` constructor rather than adding to it,
		// so the shell carries only the dialog trim bits.
		this.setShellStyle(SWT.DIALOG_TRIM);

		this.window = window;
		this.isSearchSpace = isSearchSpace;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		FillLayout fillLayout = new FillLayout();
		fillLayout.marginWidth = 10;
		fillLayout.marginHeight = 10;
		container.setLayout(fillLayout);
		
		Activator.setSearchDialog(getShell());
		
		{
			tabFolder = new TabFolder(container, SWT.NONE);
			tabFolder.setFont(SharedColors.SYSTEM_FONT_9_B);

			{
				TabItem cntrTabItem = new TabItem(tabFolder, SWT.NONE);
				cntrTabItem.setImage(ResourceManager.getPluginImage("com.evratia.client.plan", "icons/Tool/Tool_Search_Container_s.png"));
				cntrTabItem.setText("Container Search");
				{
					Composite cntrComposite = new Composite(tabFolder, SWT.NULL);
					GridLayout cntrLayout = new GridLayout();
					
					cntrComposite.setLayout(cntrLayout);
					cntrTabItem.setControl(cntrComposite);
					{
						Label searchPropertyLabel = new Label(cntrComposite, SWT.NONE);
						searchPropertyLabel.setFont(SharedColors.SYSTEM_FONT_10);
						searchPropertyLabel.setText("Search property:");
					}
					{
						propertyCombo = new Combo(cntrComposite, SWT.READ_ONLY);
						propertyCombo.setFont(SharedColors.SYSTEM_FONT_10);
						GridData gd_propertyCombo = new GridData(SWT.FILL, SWT.CENTER, true, false);
						propertyCombo.setLayoutData(gd_propertyCombo);
						// The selection index, not the text, becomes `SearchOption.cntrProperty`,
						// so the order of `CntrColumns`' text array defines the property codes.
						propertyCombo.setItems(CntrColumns.getInstance().getTextArray());
						propertyCombo.select(1);
					}
					{
						Label searchStringLabel = new Label(cntrComposite, SWT.NONE);
						searchStringLabel.setFont(SharedColors.SYSTEM_FONT_10);
						searchStringLabel.setText("Search string (, = separator):");
					}
					{
						valueText = new StyledText(cntrComposite, SWT.SINGLE | SWT.BORDER);
						valueText.setFont(SharedColors.SYSTEM_FONT_10);
						valueText.addKeyListener(new KeyAdapter() {
							@Override
							public void keyReleased(KeyEvent e) {
								// Ctrl+V: append clipboard text to the text before pasting, with separators normalized
								if (e.character == 22) {
									Clipboard cb = new Clipboard(parent.getDisplay());
									String cbData =
											(String) cb.getContents(TextTransfer.getInstance());
									// An empty clipboard, or one without text, leaves the field as
									// the native paste left it.
									if (cbData == null)
										return;
									cbData =
											prvText
													+ cbData.replace("/", ",").replace("\r\n", ",");
									valueText.setText(cbData);
								} else if (e.keyCode == SWT.CR) {
									valueText.setText(valueText.getText().replace("\r\n", ""));
									buttonPressed(IDialogConstants.OK_ID);
									return;
								}
							}

							@Override
							public void keyPressed(KeyEvent e) {
								// Pressing Ctrl snapshots the text, so the later Ctrl+V release
								// can rebuild it from the pre-paste value.
								if (e.keyCode == SWT.CTRL) {
									prvText = valueText.getText();
								}
							}
						});
						GridData gd_valueText = new GridData(SWT.FILL, SWT.CENTER, true, false);
						gd_valueText.heightHint = 20;
						valueText.setLayoutData(gd_valueText);
					}
					{
						wholeWordCheck = new Button(cntrComposite, SWT.CHECK);
						wholeWordCheck.setFont(SharedColors.SYSTEM_FONT_10);
						wholeWordCheck.setText("&Whole word");
					}
					{
						Group limitToGroup = new Group(cntrComposite, SWT.NONE);
						limitToGroup.setFont(SharedColors.SYSTEM_FONT_10);
						limitToGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
						limitToGroup.setText("Limit To");
						{
							GridLayout limitLayout = new GridLayout();
							limitLayout.numColumns = 3;
							limitToGroup.setLayout(limitLayout);
						}
						{
							// The three deck radios share one group, so SWT keeps exactly one
							// selected; `buttonPressed` maps them to `onUnderDeck` 0, 1 and 2.
							onUnderDeckOption = new Button(limitToGroup, SWT.RADIO);
							onUnderDeckOption.setFont(SharedColors.SYSTEM_FONT_10);
							onUnderDeckOption.setSelection(true);
							onUnderDeckOption.setText("On deck + under deck");
						}
						{
							onDeckOption = new Button(limitToGroup, SWT.RADIO);
							onDeckOption.setFont(SharedColors.SYSTEM_FONT_10);
							onDeckOption.setText("On deck only");
						}
						{
							underDeckOption = new Button(limitToGroup, SWT.RADIO);
							underDeckOption.setFont(SharedColors.SYSTEM_FONT_10);
							underDeckOption.setText("Under deck only");
						}
					}
					{
						Group cntrScopeGroup = new Group(cntrComposite, SWT.NONE);
						cntrScopeGroup.setFont(SharedColors.SYSTEM_FONT_10);
						cntrScopeGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
						{
							GridLayout cntrScopeLayout = new GridLayout();
							cntrScopeLayout.numColumns = 4;
							cntrScopeGroup.setLayout(cntrScopeLayout);
						}
						cntrScopeGroup.setText("Scope");
						{
							wholeBaysOption = new Button(cntrScopeGroup, SWT.RADIO);
							wholeBaysOption.setFont(SharedColors.SYSTEM_FONT_10);
							wholeBaysOption.setSelection(true);
							wholeBaysOption.setText("Whole bays");
						}
						// The three empty labels fill the rest of the four-column row, so "Partial
						// bays from:" starts a new row with from, "to:" and to beside it.
						new Label(cntrScopeGroup, SWT.NONE);
						new Label(cntrScopeGroup, SWT.NONE);
						new Label(cntrScopeGroup, SWT.NONE);
						{
							partialBaysOption = new Button(cntrScopeGroup, SWT.RADIO);
							partialBaysOption.setFont(SharedColors.SYSTEM_FONT_10);
							partialBaysOption.setText("Partial bays from:");
							// SWT also sends a selection event to the radio being deselected, so
							// choosing "Whole bays" reaches this listener with `getSelection()`
							// false and disables both bay boxes.
							partialBaysOption.addSelectionListener(new SelectionListener() {

								public void widgetDefaultSelected(SelectionEvent e) {
									setTextBox(e);
								}

								public void widgetSelected(SelectionEvent e) {
									setTextBox(e);
								}

								private void setTextBox(SelectionEvent e) {
									Button option = (Button) e.widget;
									fromBayText.setEnabled(option.getSelection());
									toBayText.setEnabled(option.getSelection());
								}
							});
						}
						{
							fromBayText = new Text(cntrScopeGroup, SWT.BORDER);
							fromBayText.setFont(SharedColors.SYSTEM_FONT_10);
							// The bay boxes start disabled to match the default "Whole bays"
							// selection.
							fromBayText.setEnabled(false);
							fromBayText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
						}
						{
							Label toSpaceLabel = new Label(cntrScopeGroup, SWT.NONE);
							toSpaceLabel.setFont(SharedColors.SYSTEM_FONT_10);
							toSpaceLabel.setText("to:");
						}
						{
							toBayText = new Text(cntrScopeGroup, SWT.BORDER);
							toBayText.setFont(SharedColors.SYSTEM_FONT_10);
							toBayText.setEnabled(false);
							toBayText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
						}
					}
				}
			}
			{
				// Kept as a field so `getInitialSize` can select this tab when `isSearchSpace` is
				// set.
				spaceTabItem = new TabItem(tabFolder, SWT.NONE);
				spaceTabItem.setImage(ResourceManager.getPluginImage("com.evratia.client.plan", "icons/Tool/Tool_Search_SpaceReset_s.png"));
				spaceTabItem.setText("Loadable Space Search");
				{
					Composite spaceComposite = new Composite(tabFolder, SWT.NULL);
					GridLayout spaceLayout = new GridLayout();
					spaceComposite.setLayout(spaceLayout);		
					
					GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false);
					gridData.heightHint = 150;
					spaceComposite.setLayoutData(gridData);
					spaceTabItem.setControl(spaceComposite);
					{
						Group group = new Group(spaceComposite, SWT.NONE);
						group.setFont(SharedColors.SYSTEM_FONT_10);
						group.setText("Search For");
						group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
						{
							GridLayout searchForLayout = new GridLayout();
							searchForLayout.numColumns = 3;
							group.setLayout(searchForLayout);
						}
						{
							dgOption = new Button(group, SWT.RADIO);
							dgOption.setFont(SharedColors.SYSTEM_FONT_10);
							dgOption.setSelection(true);
							dgOption.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/cargo_dg.gif"));
							dgOption.setText("Dangerous Goods:   ");
							// Relies on the deselect event as well: picking Reefer or 45' disables
							// the UN number box and all five DG checkboxes, and picking DG again
							// re-enables them.
							dgOption.addSelectionListener(new SelectionAdapter() {
								@Override
								public void widgetSelected(SelectionEvent e) {
									Button b = (Button) e.widget;
									unnoText.setEnabled(b.getSelection());
									shadedCheck.setEnabled(b.getSelection());
									openTypeCheck.setEnabled(b.getSelection());
									exceptMarinePollutantButton.setEnabled(b.getSelection());
									limitQtyCheck.setEnabled(b.getSelection());
									subriskCheck.setEnabled(b.getSelection());
								}
							});
						}
						{
							unnoText = new Text(group, SWT.BORDER);
							unnoText.addModifyListener(new ModifyListener() {
								
								@Override
								public void modifyText(ModifyEvent arg0) {
									
									// Lookups start only from four characters. Example: "120"
									// clears `imdgItem`, while "1203 " looks up "1203" after
									// trimming. Every keystroke below four characters throws away
									// an earlier match.
									if (unnoText.getText().length() < 4) {
										imdgItem = null;
									} else {
										imdgItem = IMDGSegregator.getInstance().isValidUNNo(unnoText.getText().trim(), "");
									}
								}
							});
							unnoText.setFont(SharedColors.SYSTEM_FONT_10);
							unnoText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
						}
						{
							Group dgOptionGroup = new Group(group, SWT.NONE);
							dgOptionGroup.setFont(SharedColors.SYSTEM_FONT_8);
							dgOptionGroup.setText("DG Option");
							// A vertical span of 3 puts this group in the third column beside the
							// DG, Reefer and 45' rows of the three-column grid.
							dgOptionGroup.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
									false, 1, 3));
							{
								GridLayout dgOptionLayout = new GridLayout();
								dgOptionLayout.numColumns = 2;
								dgOptionGroup.setLayout(dgOptionLayout);
							}
							{
								shadedCheck = new Button(dgOptionGroup, SWT.CHECK);
								shadedCheck.setFont(SharedColors.SYSTEM_FONT_8);
								shadedCheck.setText("except Shaded Radiant Rule");
								// Checked by default; `buttonPressed` copies it into
								// `SearchOption.checkRadientHeat`.
								shadedCheck.setSelection(true);
							}
							{
								openTypeCheck = new Button(dgOptionGroup, SWT.CHECK);
								openTypeCheck.setFont(SharedColors.SYSTEM_FONT_8);
								openTypeCheck.setText("Open Container");
							}

							{
								exceptMarinePollutantButton = new Button(dgOptionGroup, SWT.CHECK);
								exceptMarinePollutantButton.setFont(SharedColors.SYSTEM_FONT_8);
								exceptMarinePollutantButton.setText("except Marine Pollutant Rule");
							}
							{
								limitQtyCheck = new Button(dgOptionGroup, SWT.CHECK);
								limitQtyCheck.setFont(SharedColors.SYSTEM_FONT_8);
								limitQtyCheck.setText("Limited Qty");
							}
							{
								subriskCheck = new Button(dgOptionGroup, SWT.CHECK);
								subriskCheck.setFont(SharedColors.SYSTEM_FONT_8);
								subriskCheck.setText("except Sub Risk Rule");
							}
							{
								// Fills the sixth cell of the two-column grid after the five
								// checkboxes.
								new Label(dgOptionGroup, SWT.NONE);
							}
						}
						{
							reeferOption = new Button(group, SWT.RADIO);
							reeferOption.addSelectionListener(new SelectionAdapter() {
								@Override
								public void widgetSelected(SelectionEvent e) {
									// The count text is filled from `init40ReeferCount` each time
									// Reefer is picked, and cleared when another radio takes the
									// selection.
									if (reeferOption.getSelection()) {
										reefer_count_label.setEnabled(true);
										reefer_count_label.setText(init40ReeferCount());
									} else {
										reefer_count_label.setEnabled(false);
										reefer_count_label.setText("");
									}
								}
							});
							reeferOption.setFont(SharedColors.SYSTEM_FONT_10);
							reeferOption.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/snow_16.gif"));
							reeferOption.setText("Reefer [Receptacles]");
						}
						{
							reefer_count_label = new Label(group, SWT.BORDER);
							reefer_count_label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
							reefer_count_label.setAlignment(SWT.CENTER);

							reefer_count_label.setText("");
							reefer_count_label.setFont(SharedColors.SYSTEM_FONT_10);
							reefer_count_label.setEnabled(false);

						}
						{
							fortyFiveOption = new Button(group, SWT.RADIO);
							fortyFiveOption.setFont(SharedColors.SYSTEM_FONT_10);
							fortyFiveOption.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
							fortyFiveOption.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/cntr_45.gif"));
							fortyFiveOption.setText("45' Containers");
						}
						{
							fortyFiveOption.setFont(SharedColors.SYSTEM_FONT_10);
							// This filler takes the second cell of the 45' row; the DG option
							// group holds the third.
							new Label(group, SWT.NONE);
						}
					}
					{
						Group spaceLimitGroup = new Group(spaceComposite, SWT.NONE);
						spaceLimitGroup.setFont(SharedColors.SYSTEM_FONT_10);
						spaceLimitGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
						{
							GridLayout spaceLimitLayout = new GridLayout();
							spaceLimitLayout.numColumns = 3;
							spaceLimitGroup.setLayout(spaceLimitLayout);
						}
						spaceLimitGroup.setText("Limit To");
						{
							onUnderDeckOption_2 = new Button(spaceLimitGroup, SWT.RADIO);
							onUnderDeckOption_2.setFont(SharedColors.SYSTEM_FONT_10);
							onUnderDeckOption_2.setSelection(true);
							onUnderDeckOption_2.setText("On deck + under deck");
						}
						{
							onDeckOption_2 = new Button(spaceLimitGroup, SWT.RADIO);
							onDeckOption_2.setFont(SharedColors.SYSTEM_FONT_10);
							onDeckOption_2.setText("On deck only");
						}
						{
							underDeckOption_2 = new Button(spaceLimitGroup, SWT.RADIO);
							underDeckOption_2.setFont(SharedColors.SYSTEM_FONT_10);
							underDeckOption_2.setText("Under deck only");
						}
					}
					{
						Group spaceScopeGroup = new Group(spaceComposite, SWT.NONE);
						spaceScopeGroup.setFont(SharedColors.SYSTEM_FONT_10);
						spaceScopeGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
						{
							GridLayout spaceScopeLayout = new GridLayout();
							spaceScopeLayout.numColumns = 4;
							spaceScopeGroup.setLayout(spaceScopeLayout);
						}
						spaceScopeGroup.setText("Scope");
						{
							wholeBaysOption_2 = new Button(spaceScopeGroup, SWT.RADIO);
							wholeBaysOption_2.setFont(SharedColors.SYSTEM_FONT_10);
							wholeBaysOption_2.setSelection(true);
							wholeBaysOption_2.setText("Whole bays");
						}
						new Label(spaceScopeGroup, SWT.NONE);
						new Label(spaceScopeGroup, SWT.NONE);
						new Label(spaceScopeGroup, SWT.NONE);
						{
							partialBaysOption_2 = new Button(spaceScopeGroup, SWT.RADIO);
							partialBaysOption_2.setFont(SharedColors.SYSTEM_FONT_10);
							partialBaysOption_2.setText("Partial bays from:");
							partialBaysOption_2.addSelectionListener(new SelectionListener() {
								public void widgetDefaultSelected(SelectionEvent e) {
									setTextBox(e);
								}

								public void widgetSelected(SelectionEvent e) {
									setTextBox(e);
								}

								private void setTextBox(SelectionEvent e) {
									Button option = (Button) e.widget;
									fromBayText_2.setEnabled(option.getSelection());
									toBayText_2.setEnabled(option.getSelection());
								}
							});
						}
						{
							fromBayText_2 = new Text(spaceScopeGroup, SWT.BORDER);
							fromBayText_2.setFont(SharedColors.SYSTEM_FONT_10);
							fromBayText_2.setEnabled(false);
							fromBayText_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
						}
						{
							Label toLabel = new Label(spaceScopeGroup, SWT.NONE);
							toLabel.setFont(SharedColors.SYSTEM_FONT_10);
							toLabel.setText("to:");
						}
						{
							toBayText_2 = new Text(spaceScopeGroup, SWT.BORDER);
							toBayText_2.setFont(SharedColors.SYSTEM_FONT_10);
							toBayText_2.setEnabled(false);
							toBayText_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
						}
					}
					{
						portRotationCheck = new Button(spaceComposite, SWT.CHECK);
						portRotationCheck.setFont(SharedColors.SYSTEM_FONT_10);
						// The check is never made visible, so the user cannot toggle it; it keeps
						// its initial state when `buttonPressed` reads it.
						portRotationCheck.setVisible(false);
						portRotationCheck.setText("Consider port rotation");
					}
				}
			}
		}

		
		return container;
	}

	/**
	 * Reads element 1 of both reefer arrays from `OasisDataManager` and formats them as total,
	 * loaded and their difference. Example: total 200 and loaded 150 give "200 / 150 / 50".
	 */
	private String init40ReeferCount() {
		int ttlRf = OasisDataManager.getInstance().getTtlRf()[1];
		int loadRf = OasisDataManager.getInstance().getLoadRf()[1];
		return String.valueOf(ttlRf) + " / " + String.valueOf(loadRf) + " / " +String.valueOf(ttlRf-loadRf);
	}
	

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Search is the default button. "&&" shows a single ampersand in an SWT label. Each id
		// maps to a branch of `buttonPressed`.
		createButton(parent, IDialogConstants.OK_ID, "Search", true);
		createButton(parent, IDialogConstants.CLOSE_ID, "Search && Close", false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Besides returning a fixed 595 x 415 size, this picks the tab and focus. It depends on
	 * `createDialogArea` having run already, because it touches `tabFolder`, `valueText` and
	 * `unnoText`. Tab index 0 is the container tab.
	 */
	protected Point getInitialSize() {
		if (isSearchSpace)
			tabFolder.setSelection(spaceTabItem);
		if (tabFolder.getSelectionIndex() == 0) {
			valueText.setFocus();

		} else {
			unnoText.setFocus();

		}

		return new Point(595, 415);
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/search.png"));
		super.configureShell(newShell);
		newShell.setText("Search");
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Recorded before any branch, so Cancel also leaves its id here.
		this.returnButtonId = buttonId;

		if (buttonId == IDialogConstants.CANCEL_ID) {
			// Cancel closes without touching `SearchOption`.
			close();
			return;
		} else if (buttonId == IDialogConstants.CLOSE_ID || buttonId == IDialogConstants.OK_ID) {

			// Index 0 is the container tab; any other index runs the loadable space search.
			if (tabFolder.getSelectionIndex() == 0) {
				// Turns "/" and CRLF into commas and removes spaces and tabs before the value is
				// uppercased below. Example: " abc/ def\t" becomes "abc,def", then "ABC,DEF".
				valueText.setText(valueText.getText().replace("/", ",").replace("\r\n", ",").replace(" ", "").replace("\t", ""));
				SearchOption.searchType = 0; // container search
				SearchOption.cntrProperty = propertyCombo.getSelectionIndex();
				SearchOption.propertyValue = valueText.getText().toUpperCase();
				SearchOption.isWholeWord = wholeWordCheck.getSelection();

				// 0: on + under deck, 1: on deck only, 2: under deck only
				if (onUnderDeckOption.getSelection())
					SearchOption.onUnderDeck = 0;
				else if (onDeckOption.getSelection())
					SearchOption.onUnderDeck = 1;
				else if (underDeckOption.getSelection())
					SearchOption.onUnderDeck = 2;

				// 1: whole bays, 2: partial bays
				if (wholeBaysOption.getSelection())
					SearchOption.scope = 1;
				else if (partialBaysOption.getSelection()) {
					// A single filled bay bound is copied into the other. Example: from "10" with
					// an empty to gives 10 to 10. Both empty stay empty.
					SearchOption.scope = 2;
					SearchOption.fromBay = fromBayText.getText();
					SearchOption.toBay = toBayText.getText();

					if (!"".equals(SearchOption.fromBay) && "".equals(SearchOption.toBay)) {
						SearchOption.toBay = SearchOption.fromBay;
					} else if ("".equals(SearchOption.fromBay) && !"".equals(SearchOption.toBay)) {
						SearchOption.fromBay = SearchOption.toBay;
					}
				} else {
					// This fallback covers a state where neither scope radio is selected.
					SearchOption.scope = 1;
				}

				try {
					// `showView` opens or activates the result view. The refresh runs only after
					// every `SearchOption` field above has been set.
					SearchResultView searchResultView =
							(SearchResultView) this.window.getActivePage().showView("com.evratia.client.plan.tool.view.SearchResultView");
					searchResultView.researchAndDisplay();

					searchResultView.setFocus();
				} catch (PartInitException e) {
					// If the view cannot be opened, the error is shown, and Search && Close still
					// closes the dialog below.
					MessageDialog.openError(window.getShell(), "Error", e.getMessage());
				}

				// Passing `OK_ID` to the base class ends in `okPressed`, which closes the dialog;
				// plain Search leaves it open for another search.
				if (buttonId == IDialogConstants.CLOSE_ID)
					super.buttonPressed(IDialogConstants.OK_ID);
			} else {
				// A Dangerous Goods search needs a resolved UN number.
				if (dgOption.getSelection() && imdgItem == null) {
					MessageDialog.openWarning(getShell(), "Search", "Enter a valid UN number.");
					return;
				}
				// Runs before any space option is set, for both Search and Search && Close, once
				// the UN number check has passed.
				SetSlotAction.clearReset();
				// 1: reefer, 2: UN no., 3: 45' containers
				if (reeferOption.getSelection())
					SearchOption.searchType = 1;
				else if (dgOption.getSelection() && imdgItem != null) {
					SearchOption.searchType = 2;
					SearchOption.unno = imdgItem;
					SearchOption.isOpenType = openTypeCheck.getSelection();
					// Limited quantity is handed on as the string "Y" or the empty string, not as
					// a boolean.
					if (limitQtyCheck.getSelection())
						SearchOption.limitedQty = "Y";
					else
						SearchOption.limitedQty = "";
					// The checkboxes map to fields with different names: "except Shaded Radiant
					// Rule" feeds `checkRadientHeat`, and "except Marine Pollutant Rule" feeds
					// `checkMP`.
					SearchOption.checkRadientHeat = shadedCheck.getSelection();
					SearchOption.checkMP = exceptMarinePollutantButton.getSelection();
					SearchOption.exceptSubRisk = subriskCheck.getSelection();
				} else if (fortyFiveOption.getSelection())
					SearchOption.searchType = 3;

				// The same 0, 1 and 2 deck codes as on the container tab, read from the space
				// tab's radios.
				if (onUnderDeckOption_2.getSelection())
					SearchOption.onUnderDeck = 0;
				else if (onDeckOption_2.getSelection())
					SearchOption.onUnderDeck = 1;
				else if (underDeckOption_2.getSelection())
					SearchOption.onUnderDeck = 2;

				if (wholeBaysOption_2.getSelection())
					SearchOption.scope = 1;
				else if (partialBaysOption_2.getSelection()) {
					SearchOption.scope = 2;
					SearchOption.fromBay = fromBayText_2.getText();
					SearchOption.toBay = toBayText_2.getText();

					// Same one-sided bay bound copying as the container tab, applied to the space
					// tab's boxes.
					if (!"".equals(SearchOption.fromBay) && "".equals(SearchOption.toBay)) {
						SearchOption.toBay = SearchOption.fromBay;
					} else if ("".equals(SearchOption.fromBay) && !"".equals(SearchOption.toBay)) {
						SearchOption.fromBay = SearchOption.toBay;
					}
				} else {
					SearchOption.scope = 1;
				}
				SearchOption.isConsiderPortRotation = portRotationCheck.getSelection();
				// Search && Close only closes through the base OK path and does not call
				// `setLoadableSpace`. Plain Search keeps the dialog open and runs it.
				if (buttonId == IDialogConstants.CLOSE_ID) { // Search && Close
					super.buttonPressed(IDialogConstants.OK_ID);
				} else { // Search
					// `searchType` keeps its previous value when none of the three radios is
					// selected, and a previous container search leaves 0, so this check keeps the
					// space action from running with the container type.
					if (SearchOption.searchType != 0)
						SetSlotAction.setLoadableSpace(window.getShell());
				}
			}
		}
	}

	/**
	 * `tabFolder` exists only after `createDialogArea` has run, so this must be called once the
	 * dialog has been created; the index follows tab order, with 0 the container tab.
	 */
	public void setTabIndex(int nNum) {
		tabFolder.setSelection(nNum);
	}
	
	/**
	 * Holds `CANCEL_ID`, `CLOSE_ID` or `OK_ID` from the last press, and stays 0 if no button was
	 * pressed.
	 */
	public int getReturnButtonId() {
		return returnButtonId;
	}
}
