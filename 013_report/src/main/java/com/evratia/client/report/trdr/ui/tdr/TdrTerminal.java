/*
 * Shows terminal performance figures for a report and recomputes them from the G/C work-hour rows
 * in the shared list TrdrModels.tdrGc. createPartControl builds two groups. The first holds
 * read-only result fields plus editable hatch-cover and con-box counts. The second holds the G/C
 * table with New, Edit and Delete actions. Almost every change ends in getSummary. It takes the
 * earliest commence and the latest complete, and the longest net span and the summed spans of rows
 * not flagged "D", then formats hours and per-hour rates into the fields. It copies those values
 * into TrdrModels.tdrHead and TrdrModels.tdrTml and fires ReflectReportEvent.refrectTdr(). The
 * shared state is the static TrdrModels objects and TdrTmlInput.ttg, which tells the input dialog
 * which row to open.
 */
package com.evratia.client.report.trdr.ui.tdr;

import com.evratia.client.common.functions.biz.DateConverter;
import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.Activator;
import com.evratia.client.report.common.ui.DtText;
import com.evratia.client.report.event.ReflectReportEvent;
import com.evratia.client.report.presentation.SharedColors;
import com.evratia.client.report.provider.ReportContentProvider;
import com.evratia.client.report.provider.TrdrLabelProvider;
import com.evratia.client.report.trdr.common.TdrCaculation;
import com.evratia.client.report.trdr.common.TrdrUtils;
import com.evratia.client.report.trdr.obj.TmlPerfermance;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.view.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.server.trdr.domain.TdrHead;
import com.evratia.server.trdr.domain.TdrTmlGc;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

@SuppressWarnings("deprecation")
public class TdrTerminal extends AbstractParentView {

	private static Logger log = Logger.getLogger(TdrTerminal.class);

	public static final String ID = "com.evratia.client.report.trdr.ui.tdr.TdrTerminal";

	public static final String HEAD = "Terminal Performance";
	private Text avggangText;
	private TdrTmlGc ttg;
	/**
	 * Receives the four displayed rates after they are parsed back from their fields in
	 * getSummary.
	 */
	private TmlPerfermance tp = new TmlPerfermance();
	/**
	 * Formats commence and complete for display. createPartControl sets it to the server time zone
	 * before the first getSummary call.
	 */
	private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private Shell shell;

	/**
	 * Prints at most one fractional digit and drops a trailing zero, so 120.0 prints as "120" and
	 * 85.71 as "85.7".
	 */
	DecimalFormat df = new DecimalFormat("#.#");

	private Text conboxText;
	private Text hatchText;
	private Text totalText;

	private Text gcnetText;
	private Text gcgrossText;
	private Text tmlnetText;
	private Text tmlgrossText;
	private Text netgangText;
	private Text grossgangText;
	private Text lostworkText;
	private Text networkText;
	private Text grossworkText;

	/**
	 * Read-only date fields that getSummary fills with the earliest commence and the latest
	 * complete of the active G/C rows.
	 */
	private DtText completeText;
	private DtText commenceText;
	/**
	 * Viewer over TrdrModels.tdrGc. Its table's first column holds the G/C code that the Edit and
	 * Delete handlers read.
	 */
	private TableViewer tv;
	private Table table;

	@Override
	public void createPartControl(Composite parent) {

		// This must come before any getSummary call, since the commence and complete texts are
		// formatted in the server zone and parsed back from those texts.
		formatter.setTimeZone(DateConverter.ZONE_SERVER);
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout());

		Group terminalPerformanceGroup = new Group(container, SWT.NONE);
		terminalPerformanceGroup.setLayout(new FormLayout());
		terminalPerformanceGroup.setText("Terminal Performance");
		terminalPerformanceGroup.setFont(SharedColors.SYSTEM_FONT_9_B);

		Label commenceLabel = new Label(terminalPerformanceGroup, SWT.NONE);
		FormData fd_commenceLabel = new FormData();
		// FormAttachment(0, n) pins an edge n pixels from the group's top or left edge, so most
		// widgets in this group sit at fixed pixel positions.
		fd_commenceLabel.top = new FormAttachment(0, 37);
		fd_commenceLabel.left = new FormAttachment(0, 5);
		commenceLabel.setLayoutData(fd_commenceLabel);
		commenceLabel.setFont(SharedColors.SYSTEM_FONT_9);
		commenceLabel.setText("Commence");

		commenceText = new DtText(terminalPerformanceGroup, SWT.NONE);
		FormData fd_commenceText = new FormData();
		// Aligns the date field with the label's top, raised 3 pixels, and places it 7 pixels to
		// the label's right.
		fd_commenceText.top = new FormAttachment(commenceLabel, -3, SWT.TOP);
		fd_commenceText.left = new FormAttachment(commenceLabel, 7);
		fd_commenceText.bottom = new FormAttachment(0, 55);
		fd_commenceText.right = new FormAttachment(0, 222);
		commenceText.setLayoutData(fd_commenceText);
		commenceText.setFont(SharedColors.SYSTEM_FONT_9);
		commenceText.setEditable(false);
		commenceText.setBackground(SWTResourceManager.getColor(196, 255, 196));

		Label completeLabel = new Label(terminalPerformanceGroup, SWT.NONE);
		FormData fd_completeLabel = new FormData();
		fd_completeLabel.bottom = new FormAttachment(0, 76);
		fd_completeLabel.top = new FormAttachment(0, 61);
		fd_completeLabel.right = new FormAttachment(0, 61);
		fd_completeLabel.left = new FormAttachment(0, 5);
		completeLabel.setLayoutData(fd_completeLabel);
		completeLabel.setFont(SharedColors.SYSTEM_FONT_9);
		completeLabel.setText("Complete");

		completeText = new DtText(terminalPerformanceGroup, SWT.NONE);
		FormData fd_completeText = new FormData();
		fd_completeText.left = new FormAttachment(completeLabel, 16);
		fd_completeText.bottom = new FormAttachment(0, 79);
		fd_completeText.top = new FormAttachment(0, 58);
		completeText.setLayoutData(fd_completeText);
		completeText.setFont(SharedColors.SYSTEM_FONT_9);
		completeText.setEditable(false);
		completeText.setBackground(SWTResourceManager.getColor(196, 255, 196));

		Label grossWorkHourLabel = new Label(terminalPerformanceGroup, SWT.NONE);
		FormData fd_grossWorkHourLabel = new FormData();
		fd_grossWorkHourLabel.bottom = new FormAttachment(0, 54);
		fd_grossWorkHourLabel.top = new FormAttachment(0, 39);
		fd_grossWorkHourLabel.right = new FormAttachment(0, 312);
		fd_grossWorkHourLabel.left = new FormAttachment(0, 240);
		grossWorkHourLabel.setLayoutData(fd_grossWorkHourLabel);
		grossWorkHourLabel.setFont(SharedColors.SYSTEM_FONT_9);
		grossWorkHourLabel.setText("Gross Work");

		grossworkText = new Text(terminalPerformanceGroup, SWT.CENTER | SWT.BORDER);
		FormData fd_grossworkText = new FormData();
		fd_grossworkText.bottom = new FormAttachment(0, 60);
		fd_grossworkText.top = new FormAttachment(0, 39);
		fd_grossworkText.right = new FormAttachment(0, 365);
		fd_grossworkText.left = new FormAttachment(0, 318);
		grossworkText.setLayoutData(fd_grossworkText);
		grossworkText.setFont(SharedColors.SYSTEM_FONT_9);
		grossworkText.setEditable(false);
		grossworkText.setBackground(SWTResourceManager.getColor(196, 255, 196));

		Label netWorkHourLabel = new Label(terminalPerformanceGroup, SWT.NONE);
		FormData fd_netWorkHourLabel = new FormData();
		fd_netWorkHourLabel.bottom = new FormAttachment(0, 54);
		fd_netWorkHourLabel.top = new FormAttachment(0, 39);
		fd_netWorkHourLabel.right = new FormAttachment(0, 437);
		fd_netWorkHourLabel.left = new FormAttachment(0, 381);
		netWorkHourLabel.setLayoutData(fd_netWorkHourLabel);
		netWorkHourLabel.setFont(SharedColors.SYSTEM_FONT_9);
		netWorkHourLabel.setText("Net Work");

		networkText = new Text(terminalPerformanceGroup, SWT.CENTER | SWT.BORDER);
		FormData fd_networkText = new FormData();
		fd_networkText.bottom = new FormAttachment(0, 60);
		fd_networkText.top = new FormAttachment(0, 39);
		fd_networkText.right = new FormAttachment(0, 490);
		fd_networkText.left = new FormAttachment(0, 443);
		networkText.setLayoutData(fd_networkText);
		networkText.setFont(SharedColors.SYSTEM_FONT_9);
		networkText.setEditable(false);
		networkText.setBackground(SWTResourceManager.getColor(196, 255, 196));

		Label lostTimeLabel = new Label(terminalPerformanceGroup, SWT.NONE);
		FormData fd_lostTimeLabel = new FormData();
		fd_lostTimeLabel.bottom = new FormAttachment(0, 52);
		fd_lostTimeLabel.top = new FormAttachment(0, 37);
		fd_lostTimeLabel.right = new FormAttachment(0, 570);
		fd_lostTimeLabel.left = new FormAttachment(0, 507);
		lostTimeLabel.setLayoutData(fd_lostTimeLabel);
		lostTimeLabel.setFont(SharedColors.SYSTEM_FONT_9);
		lostTimeLabel.setText("Lost Work");

		lostworkText = new Text(terminalPerformanceGroup, SWT.CENTER | SWT.BORDER);
		FormData fd_lostworkText = new FormData();
		// Sized from the label: a 21-pixel-high box starting 5 pixels right of the label and 52
		// pixels wide.
		fd_lostworkText.bottom = new FormAttachment(lostTimeLabel, 21, SWT.TOP);
		fd_lostworkText.top = new FormAttachment(lostTimeLabel, 0, SWT.TOP);
		fd_lostworkText.right = new FormAttachment(lostTimeLabel, 57, SWT.RIGHT);
		fd_lostworkText.left = new FormAttachment(lostTimeLabel, 5, SWT.RIGHT);
		lostworkText.setLayoutData(fd_lostworkText);
		lostworkText.setFont(SharedColors.SYSTEM_FONT_9);
		lostworkText.setEditable(false);
		lostworkText.setBackground(SWTResourceManager.getColor(196, 255, 196));

		Label grossGangHourLabel = new Label(terminalPerformanceGroup, SWT.NONE);
		// completeText's right edge is set only here because the label it attaches to does not
		// exist when fd_completeText is first built above.
		fd_completeText.right = new FormAttachment(grossGangHourLabel, -18);
		FormData fd_grossGangHourLabel = new FormData();
		fd_grossGangHourLabel.bottom = new FormAttachment(0, 81);
		fd_grossGangHourLabel.top = new FormAttachment(0, 66);
		fd_grossGangHourLabel.right = new FormAttachment(0, 312);
		fd_grossGangHourLabel.left = new FormAttachment(0, 240);
		grossGangHourLabel.setLayoutData(fd_grossGangHourLabel);
		grossGangHourLabel.setFont(SharedColors.SYSTEM_FONT_9);
		grossGangHourLabel.setText("Gross Gang");

		grossgangText = new Text(terminalPerformanceGroup, SWT.CENTER | SWT.BORDER);
		FormData fd_grossgangText = new FormData();
		fd_grossgangText.bottom = new FormAttachment(0, 87);
		fd_grossgangText.top = new FormAttachment(0, 66);
		fd_grossgangText.right = new FormAttachment(0, 365);
		fd_grossgangText.left = new FormAttachment(0, 318);
		grossgangText.setLayoutData(fd_grossgangText);
		grossgangText.setFont(SharedColors.SYSTEM_FONT_9);
		grossgangText.setEditable(false);
		grossgangText.setBackground(SWTResourceManager.getColor(196, 255, 196));

		Label netGangHourLabel = new Label(terminalPerformanceGroup, SWT.NONE);
		FormData fd_netGangHourLabel = new FormData();
		fd_netGangHourLabel.bottom = new FormAttachment(0, 81);
		fd_netGangHourLabel.top = new FormAttachment(0, 66);
		fd_netGangHourLabel.right = new FormAttachment(0, 437);
		fd_netGangHourLabel.left = new FormAttachment(0, 381);
		netGangHourLabel.setLayoutData(fd_netGangHourLabel);
		netGangHourLabel.setFont(SharedColors.SYSTEM_FONT_9);
		netGangHourLabel.setText("Net Gang");

		netgangText = new Text(terminalPerformanceGroup, SWT.CENTER | SWT.BORDER);
		FormData fd_netgangText = new FormData();
		fd_netgangText.bottom = new FormAttachment(0, 87);
		fd_netgangText.top = new FormAttachment(0, 66);
		fd_netgangText.right = new FormAttachment(0, 490);
		fd_netgangText.left = new FormAttachment(0, 443);
		netgangText.setLayoutData(fd_netgangText);
		netgangText.setFont(SharedColors.SYSTEM_FONT_9);
		netgangText.setEditable(false);
		netgangText.setBackground(SWTResourceManager.getColor(196, 255, 196));

		tmlgrossText = new Text(terminalPerformanceGroup, SWT.CENTER | SWT.BORDER);
		FormData fd_tmlgrossText = new FormData();
		fd_tmlgrossText.bottom = new FormAttachment(0, 163);
		fd_tmlgrossText.top = new FormAttachment(0, 142);
		fd_tmlgrossText.right = new FormAttachment(0, 185);
		fd_tmlgrossText.left = new FormAttachment(0, 129);
		tmlgrossText.setLayoutData(fd_tmlgrossText);
		// Rate fields start at "0" until getSummary overwrites them, or blanks them when there is
		// no total or no dates.
		tmlgrossText.setText("0");
		tmlgrossText.setFont(SharedColors.SYSTEM_FONT_9);
		tmlgrossText.setEditable(false);
		tmlgrossText.setBackground(SWTResourceManager.getColor(196, 255, 196));

		tmlnetText = new Text(terminalPerformanceGroup, SWT.CENTER | SWT.BORDER);
		FormData fd_tmlnetText = new FormData();
		fd_tmlnetText.bottom = new FormAttachment(0, 163);
		fd_tmlnetText.top = new FormAttachment(0, 142);
		fd_tmlnetText.right = new FormAttachment(0, 123);
		fd_tmlnetText.left = new FormAttachment(0, 67);
		tmlnetText.setLayoutData(fd_tmlnetText);
		tmlnetText.setText("0");
		tmlnetText.setFont(SharedColors.SYSTEM_FONT_9);
		tmlnetText.setEditable(false);
		tmlnetText.setBackground(SWTResourceManager.getColor(196, 255, 196));

		gcgrossText = new Text(terminalPerformanceGroup, SWT.CENTER | SWT.BORDER);
		FormData fd_gcgrossText = new FormData();
		fd_gcgrossText.bottom = new FormAttachment(0, 188);
		fd_gcgrossText.top = new FormAttachment(0, 167);
		fd_gcgrossText.right = new FormAttachment(0, 185);
		fd_gcgrossText.left = new FormAttachment(0, 129);
		gcgrossText.setLayoutData(fd_gcgrossText);
		gcgrossText.setText("0");
		gcgrossText.setFont(SharedColors.SYSTEM_FONT_9);
		gcgrossText.setEditable(false);
		gcgrossText.setBackground(SWTResourceManager.getColor(196, 255, 196));

		gcnetText = new Text(terminalPerformanceGroup, SWT.CENTER | SWT.BORDER);
		FormData fd_gcnetText = new FormData();
		fd_gcnetText.bottom = new FormAttachment(0, 188);
		fd_gcnetText.top = new FormAttachment(0, 167);
		fd_gcnetText.right = new FormAttachment(0, 123);
		fd_gcnetText.left = new FormAttachment(0, 67);
		gcnetText.setLayoutData(fd_gcnetText);
		gcnetText.setText("0");
		gcnetText.setFont(SharedColors.SYSTEM_FONT_9);
		gcnetText.setEditable(false);
		gcnetText.setBackground(SWTResourceManager.getColor(196, 255, 196));

		Label terminalWorkingDatetimeLabel = new Label(terminalPerformanceGroup, SWT.BORDER);
		FormData fd_terminalWorkingDatetimeLabel = new FormData();
		fd_terminalWorkingDatetimeLabel.bottom = new FormAttachment(0, 28);
		fd_terminalWorkingDatetimeLabel.top = new FormAttachment(0, 10);
		fd_terminalWorkingDatetimeLabel.right = new FormAttachment(0, 211);
		fd_terminalWorkingDatetimeLabel.left = new FormAttachment(0, 7);
		terminalWorkingDatetimeLabel.setLayoutData(fd_terminalWorkingDatetimeLabel);
		terminalWorkingDatetimeLabel.setBackground(SharedColors.COLOR_SKY);
		terminalWorkingDatetimeLabel.setFont(SharedColors.SYSTEM_FONT_10_B);
		terminalWorkingDatetimeLabel.setText("Working Date/Time");

		Label terminalWorkingDatetimeLabel_1 = new Label(terminalPerformanceGroup, SWT.BORDER);
		FormData fd_terminalWorkingDatetimeLabel_1 = new FormData();
		fd_terminalWorkingDatetimeLabel_1.bottom = new FormAttachment(0, 28);
		fd_terminalWorkingDatetimeLabel_1.top = new FormAttachment(0, 10);
		fd_terminalWorkingDatetimeLabel_1.right = new FormAttachment(0, 628);
		fd_terminalWorkingDatetimeLabel_1.left = new FormAttachment(0, 240);
		terminalWorkingDatetimeLabel_1.setLayoutData(fd_terminalWorkingDatetimeLabel_1);
		terminalWorkingDatetimeLabel_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT));
		terminalWorkingDatetimeLabel_1.setFont(SharedColors.SYSTEM_FONT_10_B);
		terminalWorkingDatetimeLabel_1.setText("Working Hours");

		Label terminalWorkingDatetimeLabel_1_1 = new Label(terminalPerformanceGroup, SWT.BORDER);
		FormData fd_terminalWorkingDatetimeLabel_1_1 = new FormData();
		fd_terminalWorkingDatetimeLabel_1_1.bottom = new FormAttachment(0, 114);
		fd_terminalWorkingDatetimeLabel_1_1.top = new FormAttachment(0, 96);
		fd_terminalWorkingDatetimeLabel_1_1.right = new FormAttachment(0, 212);
		fd_terminalWorkingDatetimeLabel_1_1.left = new FormAttachment(0, 8);
		terminalWorkingDatetimeLabel_1_1.setLayoutData(fd_terminalWorkingDatetimeLabel_1_1);
		terminalWorkingDatetimeLabel_1_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT));
		terminalWorkingDatetimeLabel_1_1.setFont(SharedColors.SYSTEM_FONT_10_B);
		terminalWorkingDatetimeLabel_1_1.setText("Productivity");

		Label grossWorkHourLabel_1 = new Label(terminalPerformanceGroup, SWT.NONE);
		FormData fd_grossWorkHourLabel_1 = new FormData();
		fd_grossWorkHourLabel_1.bottom = new FormAttachment(0, 160);
		fd_grossWorkHourLabel_1.top = new FormAttachment(0, 145);
		fd_grossWorkHourLabel_1.right = new FormAttachment(0, 61);
		fd_grossWorkHourLabel_1.left = new FormAttachment(0, 5);
		grossWorkHourLabel_1.setLayoutData(fd_grossWorkHourLabel_1);
		grossWorkHourLabel_1.setFont(SharedColors.SYSTEM_FONT_9);
		grossWorkHourLabel_1.setText("Terminal");

		Label grossWorkHourLabel_1_1 = new Label(terminalPerformanceGroup, SWT.NONE);
		FormData fd_grossWorkHourLabel_1_1 = new FormData();
		fd_grossWorkHourLabel_1_1.bottom = new FormAttachment(0, 187);
		fd_grossWorkHourLabel_1_1.top = new FormAttachment(0, 172);
		fd_grossWorkHourLabel_1_1.right = new FormAttachment(0, 61);
		fd_grossWorkHourLabel_1_1.left = new FormAttachment(0, 5);
		grossWorkHourLabel_1_1.setLayoutData(fd_grossWorkHourLabel_1_1);
		grossWorkHourLabel_1_1.setFont(SharedColors.SYSTEM_FONT_9);
		grossWorkHourLabel_1_1.setText("Per G/C");

		Label grossWorkHourLabel_1_2 = new Label(terminalPerformanceGroup, SWT.NONE);
		FormData fd_grossWorkHourLabel_1_2 = new FormData();
		fd_grossWorkHourLabel_1_2.bottom = new FormAttachment(0, 136);
		fd_grossWorkHourLabel_1_2.top = new FormAttachment(0, 121);
		fd_grossWorkHourLabel_1_2.right = new FormAttachment(0, 104);
		fd_grossWorkHourLabel_1_2.left = new FormAttachment(0, 83);
		grossWorkHourLabel_1_2.setLayoutData(fd_grossWorkHourLabel_1_2);
		grossWorkHourLabel_1_2.setFont(SharedColors.SYSTEM_FONT_9);
		grossWorkHourLabel_1_2.setText("Net");

		Label grossWorkHourLabel_1_2_1 = new Label(terminalPerformanceGroup, SWT.NONE);
		FormData fd_grossWorkHourLabel_1_2_1 = new FormData();
		fd_grossWorkHourLabel_1_2_1.bottom = new FormAttachment(0, 136);
		fd_grossWorkHourLabel_1_2_1.top = new FormAttachment(0, 121);
		fd_grossWorkHourLabel_1_2_1.right = new FormAttachment(0, 176);
		fd_grossWorkHourLabel_1_2_1.left = new FormAttachment(0, 141);
		grossWorkHourLabel_1_2_1.setLayoutData(fd_grossWorkHourLabel_1_2_1);
		grossWorkHourLabel_1_2_1.setFont(SharedColors.SYSTEM_FONT_9);
		grossWorkHourLabel_1_2_1.setText("Gross");

		Label terminalWorkingDatetimeLabel_1_1_1 = new Label(terminalPerformanceGroup, SWT.BORDER);
		FormData fd_terminalWorkingDatetimeLabel_1_1_1 = new FormData();
		fd_terminalWorkingDatetimeLabel_1_1_1.bottom = new FormAttachment(0, 114);
		fd_terminalWorkingDatetimeLabel_1_1_1.top = new FormAttachment(0, 96);
		fd_terminalWorkingDatetimeLabel_1_1_1.right = new FormAttachment(0, 407);
		fd_terminalWorkingDatetimeLabel_1_1_1.left = new FormAttachment(0, 240);
		terminalWorkingDatetimeLabel_1_1_1.setLayoutData(fd_terminalWorkingDatetimeLabel_1_1_1);
		terminalWorkingDatetimeLabel_1_1_1.setBackground(SharedColors.COLOR_SKY);
		terminalWorkingDatetimeLabel_1_1_1.setFont(SharedColors.SYSTEM_FONT_10_B);
		terminalWorkingDatetimeLabel_1_1_1.setText("Handling Cargo");

		Label totalMovementsLabel = new Label(terminalPerformanceGroup, SWT.NONE);
		FormData fd_totalMovementsLabel = new FormData();
		fd_totalMovementsLabel.bottom = new FormAttachment(0, 135);
		fd_totalMovementsLabel.top = new FormAttachment(0, 120);
		fd_totalMovementsLabel.right = new FormAttachment(0, 338);
		fd_totalMovementsLabel.left = new FormAttachment(0, 240);
		totalMovementsLabel.setLayoutData(fd_totalMovementsLabel);
		totalMovementsLabel.setFont(SharedColors.SYSTEM_FONT_9);
		totalMovementsLabel.setText("Total Movement");

		totalText = new Text(terminalPerformanceGroup, SWT.RIGHT | SWT.BORDER);
		// Read-only, so the total only changes through TdrCaculation.getTotalMovement() here and
		// in setFocus.
		totalText.setEditable(false);

		FormData fd_totalText = new FormData();
		fd_totalText.bottom = new FormAttachment(0, 138);
		fd_totalText.top = new FormAttachment(0, 117);
		fd_totalText.right = new FormAttachment(0, 407);
		fd_totalText.left = new FormAttachment(0, 344);
		totalText.setLayoutData(fd_totalText);
		totalText.setFont(SharedColors.SYSTEM_FONT_9);
		totalText.setBackground(SWTResourceManager.getColor(196, 255, 196));
		// Seeded before the modify listener is added further down, so this first setText does not
		// start a recompute while later widgets such as avggangText are still null.
		totalText.setText(String.valueOf(TdrCaculation.getTotalMovement()));

		Label hachCoverLabel = new Label(terminalPerformanceGroup, SWT.NONE);
		FormData fd_hachCoverLabel = new FormData();
		fd_hachCoverLabel.bottom = new FormAttachment(0, 162);
		fd_hachCoverLabel.top = new FormAttachment(0, 147);
		fd_hachCoverLabel.right = new FormAttachment(0, 338);
		fd_hachCoverLabel.left = new FormAttachment(0, 240);
		hachCoverLabel.setLayoutData(fd_hachCoverLabel);
		hachCoverLabel.setFont(SharedColors.SYSTEM_FONT_9);
		hachCoverLabel.setText("HachCover Move");

		hatchText = new Text(terminalPerformanceGroup, SWT.RIGHT | SWT.BORDER);
		hatchText.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				// Writes back and notifies only when the head already holds a non-null value that
				// differs from the field. Otherwise the text reaches the head only on the next
				// getSummary through setTdrHead.
				if (TrdrModels.tdrHead.getTmlHatch() != null && !TrdrModels.tdrHead.getTmlHatch().equals(hatchText.getText())) {
					TrdrModels.tdrHead.setTmlHatch(hatchText.getText());
					ReflectReportEvent.refrectTdr();
				}
			}
		});

		FormData fd_hatchText = new FormData();
		fd_hatchText.bottom = new FormAttachment(0, 165);
		fd_hatchText.top = new FormAttachment(0, 144);
		fd_hatchText.right = new FormAttachment(0, 407);
		fd_hatchText.left = new FormAttachment(0, 344);
		hatchText.setLayoutData(fd_hatchText);
		hatchText.setFont(SharedColors.SYSTEM_FONT_9);

		Label conboxHandleLabel = new Label(terminalPerformanceGroup, SWT.NONE);
		FormData fd_conboxHandleLabel = new FormData();
		fd_conboxHandleLabel.bottom = new FormAttachment(0, 189);
		fd_conboxHandleLabel.top = new FormAttachment(0, 174);
		fd_conboxHandleLabel.right = new FormAttachment(0, 331);
		fd_conboxHandleLabel.left = new FormAttachment(0, 240);
		conboxHandleLabel.setLayoutData(fd_conboxHandleLabel);
		conboxHandleLabel.setFont(SharedColors.SYSTEM_FONT_9);
		conboxHandleLabel.setText("ConBox Handle");

		conboxText = new Text(terminalPerformanceGroup, SWT.RIGHT | SWT.BORDER);
		conboxText.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				// Same rule as the hatch field: the value is written back only when the head's
				// current value is non-null and different.
				if (TrdrModels.tdrHead.getTmlCon() != null && !TrdrModels.tdrHead.getTmlCon().equals(conboxText.getText())) {
					TrdrModels.tdrHead.setTmlCon(conboxText.getText());
					ReflectReportEvent.refrectTdr();
				}
			}
		});

		FormData fd_conboxText = new FormData();
		fd_conboxText.bottom = new FormAttachment(0, 192);
		fd_conboxText.top = new FormAttachment(0, 171);
		fd_conboxText.right = new FormAttachment(0, 407);
		fd_conboxText.left = new FormAttachment(0, 344);
		conboxText.setLayoutData(fd_conboxText);
		conboxText.setFont(SharedColors.SYSTEM_FONT_9);

		Button calculationButton = new Button(terminalPerformanceGroup, SWT.NONE);
		// Hidden but still laid out. When selected, it runs the same recompute as the other
		// triggers.
		calculationButton.setVisible(false);
		calculationButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					getSummary();
				} catch (Exception e1) {
					log.error(e1);
				}
			}
		});
		FormData fd_calculationButton = new FormData();
		// Fills the span from 443 pixels to 5 pixels left of lostworkText, and from the top of the
		// hatch-cover label down to 189 pixels.
		fd_calculationButton.right = new FormAttachment(lostworkText, -5, SWT.LEFT);
		fd_calculationButton.top = new FormAttachment(hachCoverLabel, 0, SWT.TOP);
		fd_calculationButton.bottom = new FormAttachment(0, 189);
		fd_calculationButton.left = new FormAttachment(0, 443);
		calculationButton.setLayoutData(fd_calculationButton);
		calculationButton.setFont(SharedColors.SYSTEM_FONT_10);
		calculationButton.setText("Calculation");

		Group gcWorkHourGroup = new Group(container, SWT.NONE);

		gcWorkHourGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		gcWorkHourGroup.setLayout(new GridLayout());
		gcWorkHourGroup.setText("G/C Work Hour");
		gcWorkHourGroup.setFont(SharedColors.SYSTEM_FONT_9_B);

		ToolBar toolBar = new ToolBar(gcWorkHourGroup, SWT.NONE);

		ToolItem newItemToolItem = new ToolItem(toolBar, SWT.PUSH);
		newItemToolItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// A null TdrTmlInput.ttg is what the New actions pass to the dialog. Edit passes
				// the selected row's first-column text instead.
				TdrTmlInput.ttg = null;
				new TdrTmlInput(shell).open();
				try {
					// Recomputes after the dialog returns. Only this New action also refreshes the
					// viewer here.
					getSummary();
					tv.refresh();
				} catch (Exception e1) {
					// Errors from the recompute are printed to standard output here rather than
					// logged.
					System.out.print(e1);
				}
			}
		});
		newItemToolItem.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icons/16/add.png"));
		newItemToolItem.setToolTipText("New");

		ToolItem newItemToolItem_1 = new ToolItem(toolBar, SWT.PUSH);
		newItemToolItem_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Needs a selected row. With none, getSelectionIndex() is -1 and getItem throws,
				// and this handler does not catch it. removeCode returns -1 unless the user
				// confirms.
				int inx = removeCode(TrdrModels.tdrGc, table.getItem(table.getSelectionIndex()).getText());
				if (inx >= 0) {
					// Removes by position so the row chosen by getCodeInx is removed even when
					// another row shares its G/C code. The viewer is refreshed before the totals
					// are recomputed.
					TrdrModels.tdrGc.getArrayList().remove(inx);
					tv.refresh();
					try {
						getSummary();
					} catch (Exception e1) {
						log.error(e1);
					}
				}
			}
		});
		newItemToolItem_1.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icons/16/del.png"));
		newItemToolItem_1.setToolTipText("Delete");

		ToolItem newItemToolItem_2 = new ToolItem(toolBar, SWT.PUSH);
		newItemToolItem_2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					// Any failure here, including an empty selection, is caught and ignored, so
					// the dialog is simply not opened.
					TdrTmlInput.ttg = table.getItem(table.getSelectionIndex()).getText();
					new TdrTmlInput(shell).open();

					getSummary();
				} catch (Exception e1) {

				}
			}
		});
		newItemToolItem_2.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icons/16/edit.png"));
		newItemToolItem_2.setToolTipText("Edit");

		tv = new TableViewer(gcWorkHourGroup, SWT.BORDER | SWT.FULL_SELECTION);

		tv.setLabelProvider(new TrdrLabelProvider());
		tv.setContentProvider(new ReportContentProvider());
		table = tv.getTable();
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				// Double-click edits the row the same way as the Edit actions. This getItem call
				// sits outside the try, so a double-click with no selection throws.
				TdrTmlInput.ttg = table.getItem(table.getSelectionIndex()).getText();
				new TdrTmlInput(shell).open();
				try {
					getSummary();
				} catch (Exception e1) {
					log.error(e1);
				}
			}
		});
		table.setFont(SharedColors.SYSTEM_FONT_9);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true));

		// Nine columns in the order the label provider is expected to fill: G/C, commence,
		// complete, the four deduction times, lost time and work time.
		TableColumn tc = new TableColumn(table, SWT.CENTER);
		tc.setWidth(38);
		tc.setText("G/C");

		tc = new TableColumn(table, SWT.CENTER);
		tc.setWidth(165);
		tc.setText("Commence");

		tc = new TableColumn(table, SWT.CENTER);
		tc.setWidth(165);
		tc.setText("Complete");

		tc = new TableColumn(table, SWT.CENTER);
		tc.setWidth(50);
		tc.setText("Break");

		tc = new TableColumn(table, SWT.CENTER);
		tc.setWidth(50);
		tc.setText("Meal");

		tc = new TableColumn(table, SWT.CENTER);
		tc.setWidth(59);
		tc.setText("Weather");

		tc = new TableColumn(table, SWT.CENTER);
		tc.setWidth(50);
		tc.setText("Other");

		tc = new TableColumn(table, SWT.CENTER);
		tc.setWidth(82);
		tc.setText("Lost Time");

		tc = new TableColumn(table, SWT.CENTER);
		tc.setWidth(83);
		tc.setText("Work Time");

		Menu menu = new Menu(table);
		table.setMenu(menu);

		MenuItem newDataMenuItem = new MenuItem(menu, SWT.NONE);
		newDataMenuItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					TdrTmlInput.ttg = null;
					new TdrTmlInput(shell).open();
					getSummary();
				} catch (Exception e1) {

				}
			}
		});
		newDataMenuItem.setText("New Data");

		MenuItem updateMenuItem = new MenuItem(menu, SWT.NONE);
		updateMenuItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					TdrTmlInput.ttg = table.getItem(table.getSelectionIndex()).getText();
					new TdrTmlInput(shell).open();

					getSummary();
				} catch (Exception e1) {

				}

			}
		});
		updateMenuItem.setText("Edit");

		MenuItem deleteMenuItem = new MenuItem(menu, SWT.NONE);
		deleteMenuItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Same flow as the toolbar Delete: confirm, remove by index, refresh and
				// recompute.
				int inx = removeCode(TrdrModels.tdrGc, table.getItem(table.getSelectionIndex()).getText());
				if (inx >= 0) {
					TrdrModels.tdrGc.getArrayList().remove(inx);
					tv.refresh();
					try {
						getSummary();
					} catch (Exception e1) {
						log.error(e1);
					}
				}
			}
		});
		deleteMenuItem.setText("Delete");

		tv.setContentProvider(new ReportContentProvider());
		tv.setLabelProvider(new TrdrLabelProvider());
		// The content provider and label provider are set again just above, so the input goes to
		// the latest instances. The viewer shows the shared list itself, so edits made elsewhere
		// appear after a refresh.
		tv.setInput(TrdrModels.tdrGc);

		// A null hatch or con-box value in the head leaves its field empty.
		if (TrdrModels.tdrHead.getTmlHatch() != null) {
			hatchText.setText(TrdrModels.tdrHead.getTmlHatch());
		}
		if (TrdrModels.tdrHead.getTmlCon() != null) {
			conboxText.setText(TrdrModels.tdrHead.getTmlCon());
		}

		Label grossGangHourLabel_1 = new Label(terminalPerformanceGroup, SWT.NONE);
		FormData fd_grossGangHourLabel_1 = new FormData();
		fd_grossGangHourLabel_1.right = new FormAttachment(lostTimeLabel, 0, SWT.RIGHT);
		fd_grossGangHourLabel_1.bottom = new FormAttachment(netgangText, 15, SWT.TOP);
		fd_grossGangHourLabel_1.top = new FormAttachment(netgangText, 0, SWT.TOP);
		fd_grossGangHourLabel_1.left = new FormAttachment(lostTimeLabel, 0, SWT.LEFT);
		grossGangHourLabel_1.setLayoutData(fd_grossGangHourLabel_1);
		grossGangHourLabel_1.setFont(SharedColors.SYSTEM_FONT_9);
		grossGangHourLabel_1.setText("Avg. Gang");
		avggangText = new Text(terminalPerformanceGroup, SWT.CENTER | SWT.BORDER);
		FormData fd_avggangText = new FormData();
		// Matches netgangText's 21-pixel height by hanging from its bottom edge, and sits 5 to 57
		// pixels right of the "Avg. Gang" label.
		fd_avggangText.top = new FormAttachment(netgangText, -21, SWT.BOTTOM);
		fd_avggangText.bottom = new FormAttachment(netgangText, 0, SWT.BOTTOM);
		fd_avggangText.right = new FormAttachment(grossGangHourLabel_1, 57, SWT.RIGHT);
		fd_avggangText.left = new FormAttachment(grossGangHourLabel_1, 5, SWT.RIGHT);
		avggangText.setLayoutData(fd_avggangText);
		avggangText.setFont(SharedColors.SYSTEM_FONT_9);
		avggangText.setEditable(false);
		avggangText.setBackground(SWTResourceManager.getColor(196, 255, 196));

		// Registered only after every field exists, because getSummary writes to all of them,
		// avggangText included.
		totalText.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				try {
					getSummary();
				} catch (Exception e1) {
					log.error(e1);
				}
			}
		});
		// First computation when the view opens. Exceptions are logged so the view still opens.
		try {
			getSummary();
		} catch (Exception e1) {
			log.error(e1);
		}

		createActions();
		initializeToolBar();
		initializeMenu();

		setSelectionListner(parent);

	}

	/**
	 * Create the actions.
	 */
	private void createActions() {
		// Create the actions
	}

	/**
	 * Initialize the toolbar.
	 */
	private void initializeToolBar() {
		getViewSite().getActionBars().getToolBarManager();
	}

	/**
	 * Initialize the menu.
	 */
	private void initializeMenu() {
		getViewSite().getActionBars().getMenuManager();
	}

	@Override
	public void setFocus() {

		// Focus goes to the hatch field each time the view is activated.
		hatchText.setFocus();

		// The total is re-read because TdrCaculation may have changed while the view was inactive.
		// Setting it may also fire the modify listener, and getSummary runs again below in any
		// case.
		totalText.setText(String.valueOf(TdrCaculation.getTotalMovement()));
		try {
			// Resetting the input picks up the current TrdrModels.tdrGc, which may now be a
			// different object than at creation.
			tv.setInput(TrdrModels.tdrGc);
			getSummary();
		} catch (Exception e) {
			log.error(e);
		}

	}

	/**
	 * Central recompute. It reads the G/C rows, fills every result field, then pushes the same
	 * figures into TrdrModels.tdrHead and TrdrModels.tdrTml and fires refrectTdr. Durations are
	 * kept as minutes × 1000, so 60000 units are one hour; getFormatTime prints them as H:MM.
	 * Callers catch and log its exceptions, such as parse failures.
	 */
	private void getSummary() throws Exception {

		// Both dates are null only when no row without the "D" flag has dates, for example an
		// empty list. The fields are then cleared and nothing is written to the models or
		// announced.
		if (getCommence() == null && getComplete() == null) {
			initCaculationText();
			return;
		} else {
			commenceText.setText(formatter.format(getCommence()));
			completeText.setText(formatter.format(getComplete()));

			// diffOfMinutes on the two strings gives whole minutes, with seconds dropped.
			// Multiplying by 1000 brings it to the shared scale: 08:00:00 to 10:30:45 gives 150 ×
			// 1000 = 150000, shown as "2:30".
			long gw = diffOfMinutes(commenceText.getText(), completeText.getText()) * 1000;
			// getNetHour works in milliseconds, and dividing by 60 gives the same minutes × 1000
			// scale. A 9,000,000 ms span with no deductions becomes 150000.
			long nw = getNetHour() / 60;

			grossworkText.setText(getFormatTime(gw));
			networkText.setText(getFormatTime(nw));
			// Lost work is the gross span minus the longest single net span. It can be negative,
			// which getFormatTime prints with ":00".
			lostworkText.setText(getFormatTime(gw - nw));

			// Both gang figures are sums over all active rows, scaled like nw. Spans of 150 and 60
			// minutes give gg = 210000, shown as "3:30".
			long gg = getGrossGangHour() / 60;
			long ng = getNetGangHour() / 60;

			grossgangText.setText(getFormatTime(gg));
			netgangText.setText(getFormatTime(ng));

			// Without a total, every rate field and the average gang are blanked rather than left
			// showing stale numbers.
			if (StringUtils.isEmpty(totalText.getText())) {
				long ttl1 = 0;
				tmlgrossText.setText("");
				tmlnetText.setText("");
				gcgrossText.setText("");
				gcnetText.setText("");
				avggangText.setText("");
			} else {
				long ttl = Long.parseLong(totalText.getText());

				// Each rate is moves per hour, and x / 60000F converts a duration to float hours.
				// The check skips division by zero or a negative span. With ttl 300 and gw 150000
				// (2.5 h), the rate is 120, shown as "120".
				if (gw / 60000.0F > 0) {

					// The comma is replaced in case the locale's decimal separator is a comma. The
					// text must parse with Float.parseFloat just below.
					tmlgrossText.setText(df.format(TrdrUtils.roundF(ttl / (gw / 60000.0F), 1)).replace(",", "."));

					if (!StringUtils.isEmpty(tmlgrossText.getText())) {

					}
					tp.setTmlGross(Float.parseFloat(tmlgrossText.getText()));
				}
				if (nw / 60000.0F > 0) {
					tmlnetText.setText(df.format(TrdrUtils.roundF(ttl / (nw / 60000.0F), 1)).replace(",", "."));
					if (!StringUtils.isEmpty(tmlnetText.getText())) {

					}

					tp.setTmlNet(Float.parseFloat(tmlnetText.getText()));
				}
				if (gg / 60000.0F > 0) {

					// Rate per gang hour. 300 moves over 210000 (3.5 h) gives about 85.7.
					gcgrossText.setText(df.format(TrdrUtils.roundF(ttl / (gg / 60000.0F), 1)).replace(",", "."));
					if (!StringUtils.isEmpty(gcgrossText.getText())) {

					}
					tp.setGcGross(Float.parseFloat(gcgrossText.getText()));
				}
				if (ng / 60000.0F > 0) {

					gcnetText.setText(df.format(TrdrUtils.roundF(ttl / (ng / 60000.0F), 1)).replace(",", "."));
					if (!StringUtils.isEmpty(gcnetText.getText())) {

					}
					tp.setGcNet(Float.parseFloat(gcnetText.getText()));
				}

				// Average gang is total gang time divided by gross time. 210000 / 150000 gives
				// 1.4, meaning about 1.4 cranes on average over the period.
				if (gw / 60000.0F > 0 && gg / 60000.0F > 0) {
					avggangText.setText(df.format(gg / (float) gw).replace(",", "."));
				}
			}

			// The head receives the displayed strings first. The shared performance object below
			// receives the raw numbers in the same scaled units.
			setTdrHead();
			TmlPerfermance tml = TrdrModels.tdrTml;

			tml.setCommance(this.getCommence());
			tml.setComplete(this.getComplete());
			tml.setGrossWork(gw);
			tml.setNetWork(nw);
			tml.setLostWork(gw - nw);
			tml.setGrossGang(gg);
			tml.setNetGang(ng);
			tml.setGrossWork(gw);

			// With no total, movement and all four rates in the shared object are reset to zero.
			if (StringUtils.isEmpty(totalText.getText())) {
				tml.setMovement(0);
				tml.setTmlGross(0);
				tml.setTmlNet(0);
				tml.setGcGross(0);
				tml.setGcNet(0);

			} else {
				long ttl = Long.parseLong(totalText.getText());
				// Parsed as int here but as long just above, so a total beyond int range throws at
				// this point and the caller logs it.
				tml.setMovement(Integer.parseInt(totalText.getText()));
				// Unlike the float checks above, this integer division needs at least one full
				// hour (60000 units). A 30-minute span shows a rate on screen but leaves the
				// shared object's previous rate unchanged.
				if (gw / 60000L > 0) {
					tml.setTmlGross(ttl / (gw / 60000.0F));
				}
				if (nw / 60000L > 0) {
					tml.setTmlNet(ttl / (nw / 60000.0F));
				}
				if (gg / 60000L > 0) {
					tml.setGcGross(ttl / (gg / 60000.0F));
				}
				if (ng / 60000L > 0) {
					tml.setGcNet(ttl / (ng / 60000.0F));
				}

			}

			// Announces the new figures after both the head and the shared performance object are
			// updated.
			ReflectReportEvent.refrectTdr();
		}
	}

	/**
	 * Used when there are no dates. Rate fields go blank rather than back to their initial "0".
	 */
	private void initCaculationText() {
		commenceText.setText("");
		completeText.setText("");
		grossworkText.setText("");
		networkText.setText("");
		lostworkText.setText("");
		grossgangText.setText("");
		netgangText.setText("");
		tmlgrossText.setText("");
		tmlnetText.setText("");
		gcgrossText.setText("");
		gcnetText.setText("");
	}

	/**
	 * Copies every displayed figure into the shared head, including the editable hatch and con-box
	 * counts. The text fields, not the computed numbers, are what the head stores.
	 */
	private void setTdrHead() {
		TdrHead head = TrdrModels.tdrHead;

		head.setTmlGrossWork(grossworkText.getText());
		head.setTmlNetWork(networkText.getText());
		head.setTmlLostTime(lostworkText.getText());
		head.setTmlGrossGang(grossgangText.getText());
		head.setTmlNetGang(netgangText.getText());

		head.setTmlHandMvs(totalText.getText());
		head.setTmlNet(tmlnetText.getText());
		head.setTmlGross(tmlgrossText.getText());
		head.setGcNet(gcnetText.getText());
		head.setGcGross(gcgrossText.getText());
		head.setTmlHatch(hatchText.getText());
		head.setTmlCon(conboxText.getText());
		// Dates are stored in a longer pattern through getDateFormat, so the head does not hold
		// the display text as is.
		head.setTmlCommence(getDateFormat(commenceText.getText()));
		head.setTmlComplete(getDateFormat(completeText.getText()));

	}

	/**
	 * Re-formats a "yyyy-MM-dd HH:mm:ss" string with a trailing ".s", which prints the seconds
	 * field again without padding. A value ending 10:30:05 gains ".5". Empty input gives "". Text
	 * that will not parse is returned unchanged.
	 */
	private String getDateFormat(String date) {

		if (StringUtils.isEmpty(date)) {
			return "";
		}
		SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.s");
		SimpleDateFormat fm2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		try {
			return fm.format(fm2.parse(date));
		} catch (ParseException e) {

		}

		return date;
	}

	/**
	 * Earliest commence over rows not flagged "D". The first such row seeds the value, and later
	 * rows replace it only when strictly earlier. Returns null when no row qualifies.
	 */
	private Date getCommence() {
		TdrTmlGc tg = new TdrTmlGc();
		Date commence = null;

		for (int i = 0; i < TrdrModels.tdrGc.getSize(); i++) {
			tg = (TdrTmlGc) TrdrModels.tdrGc.getArrayList().get(i);
			if ("D".equals(tg.getAdjust())) {
				continue;
			}
			if (commence == null) {
				commence = tg.getCommence();
			} else {
				if (commence.getTime() > tg.getCommence().getTime()) {
					commence = tg.getCommence();
				}
			}
		}
		return commence;
	}

	/**
	 * Latest complete over rows not flagged "D", found the same way with the comparison reversed.
	 */
	private Date getComplete() {
		TdrTmlGc tg = new TdrTmlGc();
		Date complete = null;

		for (int i = 0; i < TrdrModels.tdrGc.getSize(); i++) {
			tg = (TdrTmlGc) TrdrModels.tdrGc.getArrayList().get(i);
			if ("D".equals(tg.getAdjust())) {
				continue;
			}
			if (complete == null) {
				complete = tg.getComplete();
			} else {
				if (complete.getTime() < tg.getComplete().getTime()) {
					complete = tg.getComplete();
				}
			}
		}
		return complete;
	}

	// get longest Net working time
	private long getNetHour() throws Exception {
		// Keeps the row with the largest commence-to-complete span in milliseconds. Ties go to the
		// later row because of >=, and index 0 is always taken first. The result is that row's
		// span minus break, meal, other and weather times, each multiplied by 60. It is 0 when no
		// row qualifies.
		TdrTmlGc tg = new TdrTmlGc();
		long compare = 0;
		long diff = 0;
		long result = 0;

		for (int i = 0; i < TrdrModels.tdrGc.getSize(); i++) {
			tg = (TdrTmlGc) TrdrModels.tdrGc.getArrayList().get(i);

			if ("D".equals(tg.getAdjust())) {
				continue;
			}
			diff = diffOfMinutes(tg.getCommence(), tg.getComplete());
			if (i == 0 || diff >= compare) {
				compare = diff;
				result = diff - (tg.getBreakTime() * 60) - (tg.getMealTime() * 60) - (tg.getOtherTime() * 60) - (tg.getWeatherTime() * 60);
			}
		}

		return result;
	}

	// get sum of Gross Gang time
	private long getGrossGangHour() throws Exception {
		// Sums the millisecond spans of all rows not flagged "D", with no deductions. Rows of 150
		// and 60 minutes give 12,600,000.
		TdrTmlGc tg = new TdrTmlGc();
		long ttl = 0;
		long diff = 0;

		for (int i = 0; i < TrdrModels.tdrGc.getSize(); i++) {
			tg = (TdrTmlGc) TrdrModels.tdrGc.getArrayList().get(i);

			if ("D".equals(tg.getAdjust())) {
				continue;
			}
			diff = diffOfMinutes(tg.getCommence(), tg.getComplete());
			ttl += diff;

		}
		return ttl;
	}

	// get sum of Net Gang time
	private long getNetGangHour() throws Exception {
		// Like getGrossGangHour, but each row's four deduction times, each multiplied by 60, are
		// subtracted before summing.
		TdrTmlGc tg = new TdrTmlGc();
		long ttl = 0;
		long diff = 0;

		for (int i = 0; i < TrdrModels.tdrGc.getSize(); i++) {
			tg = (TdrTmlGc) TrdrModels.tdrGc.getArrayList().get(i);

			if ("D".equals(tg.getAdjust())) {
				continue;
			}
			diff = diffOfMinutes(tg.getCommence(), tg.getComplete());
			diff = diff - (tg.getBreakTime() * 60) - (tg.getMealTime() * 60) - (tg.getOtherTime() * 60) - (tg.getWeatherTime() * 60);
			ttl += diff;

		}
		return ttl;
	}

	/**
	 * Turns minutes × 1000 into "H:MM": value / 60000 gives hours, and the remainder / 1000 gives
	 * minutes. 150000 gives 2 and 30, so "2:30"; 65000 gives "1:05". A negative remainder, such as
	 * -30000, has three characters, so it prints ":00".
	 */
	private String getFormatTime(long value) {
		String time = "";
		time = Long.toString((value / 60000L));
		value -= Long.parseLong(time) * 60000L;

		if (Long.toString((value / 1000L)).length() == 1) {
			time += ":0" + Long.toString((value / 1000L));
		} else if (Long.toString((value / 1000L)).length() == 2) {
			time += ":" + Long.toString((value / 1000L));
		} else {
			time += ":" + "00";
		}
		return time;
	}

	/**
	 * Despite the name, this returns milliseconds, not minutes. The gang and net calculations rely
	 * on that.
	 */
	public long diffOfMinutes(Date begin, Date end) throws Exception {
		return (end.getTime() - begin.getTime());
	}

	/**
	 * Returns whole minutes, truncated. Both strings must match "yyyy-MM-dd HH:mm:ss", or parse
	 * throws ParseException to the caller.
	 */
	public long diffOfMinutes(String begin, String end) throws Exception {

		SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		java.util.Date beginDate = formatter2.parse(begin);
		java.util.Date endDate = formatter2.parse(end);
		return ((endDate.getTime() - beginDate.getTime()) / 60000L);
	}

	/**
	 * Returns the index to delete only when the code is found, is not empty, and the user
	 * confirms. Every other path returns -1, so callers remove nothing.
	 */
	private int removeCode(CodeModels obj, String code) {
		int inx = getCodeInx(obj, code);
		if (inx >= 0 && !"".equals(code)) {
			String title = new StringBuilder("Do you really delete '").append(code).append("' ?").toString();
			boolean result = MessageDialog.openConfirm(null, "Delete", title);
			if (result) {
				return inx;
			}
		}
		return -1;
	}

	/**
	 * The selected row wins when its G/C equals code, else the earliest row with that code. Every
	 * entry must be a TdrTmlGc with a non-null code.
	 */
	private int getCodeInx(CodeModels codeObj, String code) {
		// Rows are compared with the selection by identity (==), so two rows with equal G/C codes
		// are told apart. With codes [A, B, A] and the third row selected, code A gives 2; with
		// nothing selected, it gives 0.
		Object selected = ((IStructuredSelection) tv.getSelection()).getFirstElement();
		int first = -1;
		for (int i = 0; i < codeObj.getSize(); i++) {
			Object row = codeObj.getArrayList().get(i);
			if (((TdrTmlGc) row).getGc().equals(code)) {
				if (row == selected) {
					return i;
				}
				if (first < 0) {
					first = i;
				}
			}
		}
		return first;
	}

}
