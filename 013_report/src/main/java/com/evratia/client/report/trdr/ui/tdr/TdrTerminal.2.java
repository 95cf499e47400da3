/*
 * Builds the Terminal Performance view: an upper form of read-only time and productivity boxes
 * with two editable move counts, and below it a table of G/C work rows drawn from the shared
 * TrdrModels.tdrGc list. Toolbar buttons and a context menu open TdrTmlInput for new or edited
 * rows, passing the selected G/C text through its static ttg field, or delete a row after
 * confirmation; these handlers then rerun getSummary. getSummary skips rows whose adjust flag is
 * "D", derives gross, net and lost terminal time and gross and net gang time from the rest, and
 * divides the total movement count by those hours. Results go to the text boxes, to
 * TrdrModels.tdrHead as strings and to TrdrModels.tdrTml as numbers before
 * ReflectReportEvent.refrectTdr is called. Durations are carried as minutes times 1000, so 60000
 * means one hour and getFormatTime prints hours:minutes.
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
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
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

public class TdrTerminal extends AbstractParentView {
	private static Logger log = Logger.getLogger(TdrTerminal.class);
	public static final String ID = "com.evratia.client.report.trdr.ui.tdr.TdrTerminal";

	public static final String HEAD = "Terminal Performance";

	private Text avggangText;

	private TdrTmlGc ttg;

	/**
	 * View-owned performance object that receives only the rounded productivity figures parsed
	 * back from the boxes; the shared TrdrModels.tdrTml gets the unrounded values instead.
	 */
	private TmlPerfermance tp = new TmlPerfermance();

	/**
	 * Formats the earliest commence and latest complete into the two date boxes; createPartControl
	 * sets its zone to DateConverter.ZONE_SERVER before first use, and diffOfMinutes(String,
	 * String) later reads those boxes back with the same pattern.
	 */
	private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private Shell shell;

	/**
	 * At most one fractional digit is printed and a trailing zero is dropped, so 200.0 shows as
	 * 200 and 12.34 as 12.3; the separator follows the default locale, which is why callers
	 * replace commas with dots.
	 */
	DecimalFormat df = new DecimalFormat("#.#");	

	private Text conboxText; // 콘팩스 핸들 이동
	private Text hatchText; // 해치커버 이동
	private Text totalText; // 총 이동량
	private Text gcnetText; // G/C 당 넷 생산성
	private Text gcgrossText; // G/C 당 그로스 생산성
	private Text tmlnetText; // 터미널 넷 생산성
	private Text tmlgrossText; // 터미널 그로스 생산성
	private Text netgangText; // 넷 갱 시간
	private Text grossgangText; // 그로스 갱 시간
	private Text lostworkText; // 로스트 타임
	private Text networkText; // 넷 워크 시간
	private Text grossworkText; // 그로스 워크 시간
	private DtText completeText; // 컴플리트 시간
  private DtText commenceText; // 커머니스 시간

  private TableViewer tv;
  private Table table; 

    /**
     * Widgets are built first, then the table gets its providers and input, saved hatch and ConBox
     * values are restored, and getSummary runs last because it writes into every computed box,
     * including avggangText, which is only created near the end.
     */
    @Override
    public void createPartControl(Composite parent) {
		// Set before any formatting so the commence and complete boxes show server-zone times.
		formatter.setTimeZone(DateConverter.ZONE_SERVER);

		final Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout(1, false));

		Group terminalPerformanceGroup = new Group(container, SWT.NONE);
		terminalPerformanceGroup.setLayout(new FormLayout());
		terminalPerformanceGroup.setText("Terminal Performance");
		terminalPerformanceGroup.setFont(SharedColors.SYSTEM_FONT_9_B);

		Label commenceLabel = new Label(terminalPerformanceGroup, SWT.NONE);
  	FormData fd_commenceLabel = new FormData();
    fd_commenceLabel.top = new FormAttachment(0, 37);
		fd_commenceLabel.left = new FormAttachment(0, 5);
		commenceLabel.setLayoutData(fd_commenceLabel);
		commenceLabel.setFont(SharedColors.SYSTEM_FONT_9);
		commenceLabel.setText("Commence");

		commenceText = new DtText(terminalPerformanceGroup, SWT.NONE);
		FormData fd_commenceText = new FormData();
		fd_commenceText.top = new FormAttachment(commenceLabel, -3, SWT.TOP);
		fd_commenceText.left = new FormAttachment(commenceLabel, 7);
		fd_commenceText.bottom = new FormAttachment(0, 55);
		fd_commenceText.right = new FormAttachment(0, 222);
		commenceText.setLayoutData(fd_commenceText);
		commenceText.setFont(SharedColors.SYSTEM_FONT_9);
		// Computed boxes share this read-only green style; hatchText and conboxText are the only
		// boxes in the group left editable.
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

		grossworkText = new Text(terminalPerformanceGroup, SWT.BORDER | SWT.CENTER);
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

		networkText = new Text(terminalPerformanceGroup, SWT.BORDER | SWT.CENTER);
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

		lostworkText = new Text(terminalPerformanceGroup, SWT.BORDER | SWT.CENTER);
		FormData fd_lostworkText = new FormData();
		fd_lostworkText.bottom = new FormAttachment(lostTimeLabel, 21, SWT.TOP);
		fd_lostworkText.top = new FormAttachment(lostTimeLabel, 0, SWT.TOP);
		fd_lostworkText.right = new FormAttachment(lostTimeLabel, 57, SWT.TRAIL);
		fd_lostworkText.left = new FormAttachment(lostTimeLabel, 5, SWT.TRAIL);
		lostworkText.setLayoutData(fd_lostworkText);
		lostworkText.setFont(SharedColors.SYSTEM_FONT_9);
		lostworkText.setEditable(false);
		lostworkText.setBackground(SWTResourceManager.getColor(196, 255, 196));

		Label grossGangHourLabel = new Label(terminalPerformanceGroup, SWT.NONE);
		// completeText's right edge is tied to grossGangHourLabel, 18 px to its left, before that
		// label has layout data; FormLayout resolves attachments when it lays out, so this order
		// works.
		fd_completeText.right = new FormAttachment(grossGangHourLabel, -18);
		FormData fd_grossGangHourLabel = new FormData();
    fd_grossGangHourLabel.bottom = new FormAttachment(0, 81);
    fd_grossGangHourLabel.top = new FormAttachment(0, 66);
			fd_grossGangHourLabel.right = new FormAttachment(0, 312);
		fd_grossGangHourLabel.left = new FormAttachment(0, 240);
		grossGangHourLabel.setLayoutData(fd_grossGangHourLabel);
		grossGangHourLabel.setFont(SharedColors.SYSTEM_FONT_9);
		grossGangHourLabel.setText("Gross Gang");

		grossgangText = new Text(terminalPerformanceGroup, SWT.BORDER | SWT.CENTER);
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

		netgangText = new Text(terminalPerformanceGroup, SWT.BORDER | SWT.CENTER);
		FormData fd_netgangText = new FormData();
		fd_netgangText.bottom = new FormAttachment(0, 87);
		fd_netgangText.top = new FormAttachment(0, 66);
		fd_netgangText.right = new FormAttachment(0, 490);
		fd_netgangText.left = new FormAttachment(0, 443);
		netgangText.setLayoutData(fd_netgangText);
		netgangText.setFont(SharedColors.SYSTEM_FONT_9);
		netgangText.setEditable(false);
		netgangText.setBackground(SWTResourceManager.getColor(196, 255, 196));

		tmlgrossText = new Text(terminalPerformanceGroup, SWT.BORDER | SWT.CENTER);
		FormData fd_tmlgrossText = new FormData();
    fd_tmlgrossText.bottom = new FormAttachment(0, 163);
    fd_tmlgrossText.top = new FormAttachment(0, 142);
		fd_tmlgrossText.right = new FormAttachment(0, 185);
		fd_tmlgrossText.left = new FormAttachment(0, 129);
		tmlgrossText.setLayoutData(fd_tmlgrossText);
		// The "0" is only a placeholder; getSummary overwrites or clears it straight after
		// construction.
		tmlgrossText.setText("0");
		tmlgrossText.setFont(SharedColors.SYSTEM_FONT_9);
		tmlgrossText.setEditable(false);
		tmlgrossText.setBackground(SWTResourceManager.getColor(196, 255, 196));

		tmlnetText = new Text(terminalPerformanceGroup, SWT.BORDER | SWT.CENTER);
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

		gcgrossText = new Text(terminalPerformanceGroup, SWT.BORDER | SWT.CENTER);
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

		gcnetText = new Text(terminalPerformanceGroup, SWT.BORDER | SWT.CENTER);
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
		terminalWorkingDatetimeLabel_1.setBackground(SWTResourceManager.getColor(32));
		terminalWorkingDatetimeLabel_1.setFont(SharedColors.SYSTEM_FONT_10_B);
		terminalWorkingDatetimeLabel_1.setText("Working Hours");
		
		Label terminalWorkingDatetimeLabel_1_1 = new Label(terminalPerformanceGroup, SWT.BORDER);
		FormData fd_terminalWorkingDatetimeLabel_1_1 = new FormData();
    fd_terminalWorkingDatetimeLabel_1_1.bottom = new FormAttachment(0, 114);
    fd_terminalWorkingDatetimeLabel_1_1.top = new FormAttachment(0, 96);
		fd_terminalWorkingDatetimeLabel_1_1.right = new FormAttachment(0, 212);
		fd_terminalWorkingDatetimeLabel_1_1.left = new FormAttachment(0, 8);
		terminalWorkingDatetimeLabel_1_1.setLayoutData(fd_terminalWorkingDatetimeLabel_1_1);
		terminalWorkingDatetimeLabel_1_1.setBackground(SWTResourceManager.getColor(32));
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

		totalText = new Text(terminalPerformanceGroup, SWT.BORDER | SWT.RIGHT);
		totalText.setEditable(false);
		FormData fd_totalText = new FormData();
    fd_totalText.bottom = new FormAttachment(0, 138);
    fd_totalText.top = new FormAttachment(0, 117);
		fd_totalText.right = new FormAttachment(0, 407);
		fd_totalText.left = new FormAttachment(0, 344);
		totalText.setLayoutData(fd_totalText);
		totalText.setFont(SharedColors.SYSTEM_FONT_9);
		totalText.setBackground(SWTResourceManager.getColor(196, 255, 196));
		// Seeded from TdrCaculation here and read again on every setFocus, since getSummary parses
		// this box as the movement count.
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

		
		hatchText = new Text(terminalPerformanceGroup, SWT.BORDER | SWT.RIGHT);
		hatchText.addFocusListener(new FocusListener(){

			@Override
			public void focusGained(FocusEvent e) {
			}

			// Writes the hatch value into the shared head as soon as the box loses focus, so an
			// edit is kept even if no recalculation follows; setTdrHead copies it again on each
			// summary.
			@Override
			public void focusLost(FocusEvent e) {
				TrdrModels.tdrHead.setTmlHatch(hatchText.getText());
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

		conboxText = new Text(terminalPerformanceGroup, SWT.BORDER | SWT.RIGHT);
		conboxText.addFocusListener(new FocusListener(){

			@Override
			public void focusGained(FocusEvent e) {
			}

			// Same immediate write-through as the hatch box, for the ConBox value.
			@Override
			public void focusLost(FocusEvent e) {
				TrdrModels.tdrHead.setTmlCon(conboxText.getText());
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
		// The button is hidden but still wired, so making it visible gives a manual recalculation
		// with errors only logged.
		calculationButton.setVisible(false);
		calculationButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				try {
					getSummary();
				} catch (Exception e1) {
					log.error(e1);
				}
			}
		});
		FormData fd_calculationButton = new FormData();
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
			// New-row handler: the shared G/C key is cleared first so a key left by an earlier row
			// click does not carry into this dialog; getSummary runs after open() returns.
			public void widgetSelected(SelectionEvent e) {
				TdrTmlInput.ttg = null;
				new TdrTmlInput(shell).open();
				try {
					getSummary();
				} catch (Exception e1) {
					log.error(e1);
				}
			}
		});
		newItemToolItem.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icons/16/add.png"));
		newItemToolItem.setToolTipText("New");

		ToolItem newItemToolItem_1 = new ToolItem(toolBar, SWT.PUSH);
		newItemToolItem_1.addSelectionListener(new SelectionAdapter() {
			// Needs a selected row: table.getSelection()[0] throws when nothing is selected,
			// before any dialog or removal happens.
			public void widgetSelected(SelectionEvent e) {
				// Rows are matched by the G/C text in the first column, and with duplicate G/C
				// values the selected row is preferred.
				int inx = removeCode(TrdrModels.tdrGc, table.getSelection()[0].getText());
				// inx is -1 when no row matched or the user declined the confirmation, and then
				// the list stays untouched.
				if (inx >= 0) {
					// Removes by position from the shared list, then resets the input and
					// refreshes so the table redraws from the shortened list; the summary is
					// recomputed without that row.
					TrdrModels.tdrGc.getArrayList().remove(inx);
					tv.setInput(TrdrModels.tdrGc);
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
			// Edit handler: the text of the selected row's first column, its G/C, is handed to the
			// dialog through TdrTmlInput.ttg.
			public void widgetSelected(SelectionEvent e) {
				// With no selection getSelectionIndex returns -1 and getItem throws; the empty
				// catch then skips the dialog, and exceptions from open() or getSummary are
				// swallowed here too rather than logged.
				try {
					// 수정해야할 정보가 들어왔을경우 최초입력제외.
					TdrTmlInput.ttg = table.getItem(table.getSelectionIndex()).getText();
					
					new TdrTmlInput(shell).open();
					getSummary();
				} catch (Exception e1) {
				}
			}
		});
		newItemToolItem_2.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icons/16/edit.png"));
		newItemToolItem_2.setToolTipText("Edit");

		// Rows come from the shared TrdrModels.tdrGc through ReportContentProvider and are drawn
		// by TrdrLabelProvider.
		tv = new TableViewer(gcWorkHourGroup, SWT.BORDER | SWT.FULL_SELECTION);
        tv.setLabelProvider(new TrdrLabelProvider());
        tv.setContentProvider(new ReportContentProvider());
		table = tv.getTable();
	    table.addMouseListener(new MouseListener() {
	        
			@Override
			public void mouseUp(MouseEvent e) {
			}
			@Override
			public void mouseDown(MouseEvent e) {
				try {
					TdrTmlInput.ttg = table.getItem(table.getSelectionIndex()).getText();
				} catch (Exception e1) {
				}
			}
            
            @Override
            public void mouseDoubleClick(MouseEvent e) {
            }
        });
		table.setFont(SharedColors.SYSTEM_FONT_9);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true));

		// The first column carries the G/C text that TableItem.getText() returns, which the edit
		// and delete handlers use as the row key.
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

		// The context menu repeats the toolbar's New, Edit and Delete actions with the same
		// shared-key and recalculation steps.
		Menu menu = new Menu(table);
		table.setMenu(menu);

		MenuItem newDataMenuItem = new MenuItem(menu, SWT.NONE);
		newDataMenuItem.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					// As with the toolbar New button, the key is cleared so the dialog is not
					// given a previously clicked row.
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
			public void widgetSelected(SelectionEvent e) {
				try {
					// 수정해야할 정보가 들어왔을경우 최초입력제외.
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
			public void widgetSelected(SelectionEvent e) {
				// Same confirm-then-remove path as the toolbar Delete button, including the need
				// for a selected row.
				int inx = removeCode(TrdrModels.tdrGc, table.getSelection()[0].getText());
				if (inx >= 0) {
					TrdrModels.tdrGc.getArrayList().remove(inx);
					tv.setInput(TrdrModels.tdrGc);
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

		// A content provider must be in place before setInput; the input is the shared list object
		// itself, so later changes to it show after a refresh.
		tv.setContentProvider(new ReportContentProvider());
		tv.setLabelProvider(new TrdrLabelProvider());
		tv.setInput(TrdrModels.tdrGc);

		// Restores previously stored values; a programmatic setText does not move focus, so the
		// focusLost handlers do not write them back here.
		if(TrdrModels.tdrHead.getTmlHatch() != null){
			hatchText.setText(TrdrModels.tdrHead.getTmlHatch());
		}

		if(TrdrModels.tdrHead.getTmlCon() != null){
			conboxText.setText(TrdrModels.tdrHead.getTmlCon());
		}
		
		// The average gang label aligns with the Lost Work label horizontally and with the net
		// gang box vertically, so it sits in the row below Lost Work.
		Label grossGangHourLabel_1 = new Label(terminalPerformanceGroup, SWT.NONE);
		FormData fd_grossGangHourLabel_1 = new FormData();
		fd_grossGangHourLabel_1.right = new FormAttachment(lostTimeLabel, 0, SWT.TRAIL);
		fd_grossGangHourLabel_1.bottom = new FormAttachment(netgangText, 15, SWT.TOP);
		fd_grossGangHourLabel_1.top = new FormAttachment(netgangText, 0, SWT.TOP);
		fd_grossGangHourLabel_1.left = new FormAttachment(lostTimeLabel, 0, SWT.LEFT);
		grossGangHourLabel_1.setLayoutData(fd_grossGangHourLabel_1);
		grossGangHourLabel_1.setFont(SharedColors.SYSTEM_FONT_9);
		grossGangHourLabel_1.setText("Avg. Gang");
		
		avggangText = new Text(terminalPerformanceGroup, SWT.BORDER | SWT.CENTER);
		FormData fd_avggangText = new FormData();
		fd_avggangText.top = new FormAttachment(netgangText, -21, SWT.BOTTOM);
		fd_avggangText.bottom = new FormAttachment(netgangText, 0, SWT.BOTTOM);
		fd_avggangText.right = new FormAttachment(grossGangHourLabel_1, 57, SWT.TRAIL);
		fd_avggangText.left = new FormAttachment(grossGangHourLabel_1, 5, SWT.TRAIL);
		avggangText.setLayoutData(fd_avggangText);
		avggangText.setFont(SharedColors.SYSTEM_FONT_9);
		avggangText.setEditable(false);
		avggangText.setBackground(SWTResourceManager.getColor(196, 255, 196));
				
		totalText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
			}
		});
		// <----------- calculate ----------- S

		try {
			// Initial calculation; it has to follow the creation of avggangText, which getSummary
			// writes into.
			getSummary();
		} catch (Exception e1) {
			log.error(e1);
		}

		createActions();
		initializeToolBar();
		initializeMenu();
		setSelectionListner(parent);
    }

    private void createActions() {

    }

    private void initializeToolBar() {
		getViewSite().getActionBars().getToolBarManager();

    }

    private void initializeMenu() {
		getViewSite().getActionBars().getMenuManager();

    }

    /**
     * Each activation of the view reloads the movement total, resets the table input and
     * recomputes, so changes made elsewhere to the shared models show here.
     */
    @Override
    public void setFocus() {
        // Set the focus
    	hatchText.setFocus();
    	totalText.setText(String.valueOf(TdrCaculation.getTotalMovement()));
    	
    	try {
			tv.setInput(TrdrModels.tdrGc);
			getSummary();
		} catch (Exception e) {
			log.error(e);
		}
    }

	/**
	 * Throws when a date is missing from a counted row or the movement box is not numeric; every
	 * caller catches the exception, so the boxes may then be left partly updated.
	 */
	private void getSummary() throws Exception {
		// Both ends are null when no counted row is present, for example an empty list or every
		// row flagged "D"; the boxes are cleared and the shared head and tml models are left as
		// they were.
		if (getCommence() == null && getComplete() == null) { // List 에
			// Table
			// 데이터
			// 없을시.
			initCaculationText();
			return;
		} else {
			commenceText.setText(formatter.format(getCommence()));
			completeText.setText(formatter.format(getComplete()));
		}

		// diffOfMinutes(String, String) gives whole minutes between the two formatted boxes; times
		// 1000 brings it to the shared scale, e.g. 08:00:00 to 09:30:00 gives 90, then 90000,
		// shown as 1:30.
		long gw = diffOfMinutes(commenceText.getText(), completeText.getText());
		gw = gw * 1000;
		// getNetHour returns milliseconds; dividing by 60 puts it on the same scale, e.g.
		// 5,400,000 ms for 90 minutes becomes 90000.
		long nw = getNetHour() / 60;
		grossworkText.setText(getFormatTime(gw));
		networkText.setText(getFormatTime(nw));
		// Lost time is simply gross minus net on that scale, e.g. 90000 - 72000 = 18000, shown as
		// 0:18.
		lostworkText.setText(getFormatTime(gw - nw));
		
		// The gang figures sum every counted row, so two rows of 90 minutes give 10,800,000 ms,
		// then 180000, shown as 3:00.
		long gg = getGrossGangHour();
		gg = gg / 60;
		long ng = getNetGangHour();
		ng = ng / 60;
		grossgangText.setText(getFormatTime(gg));
		netgangText.setText(getFormatTime(ng));
		long ttl = 0;

		// With no movement count only the productivity boxes are cleared; the time boxes computed
		// above keep their values.
		if (StringUtils.isEmpty(totalText.getText())) {
			tmlgrossText.setText("");
			tmlnetText.setText("");
			gcgrossText.setText("");
			gcnetText.setText("");
		    avggangText.setText("");
		} else {
			// Non-numeric text makes parseLong throw and ends getSummary before the shared models
			// are updated.
			ttl = Long.parseLong(totalText.getText());
			// The divisor is hours, and the positive check avoids dividing by zero or a negative
			// span, leaving the previous text; e.g. 300 moves over gw 90000, which is 1.5 h, gives
			// 200 per hour, printed as 200.
			if (gw / 60000F > 0) {
				// The comma replacement keeps the text parseable by Float.parseFloat when the
				// default locale uses a comma as decimal separator.
				tmlgrossText.setText(df.format(TrdrUtils.roundF(ttl /(gw / 60000F), 1)).replace(",", "."));
				if(!StringUtils.isEmpty(tmlgrossText.getText())){
				}
				tp.setTmlGross(Float.parseFloat(tmlgrossText.getText()));
			}
			if (nw / 60000F > 0) {
				tmlnetText.setText(df.format(TrdrUtils.roundF(ttl / (nw / 60000F), 1)).replace(",", "."));
				if(!StringUtils.isEmpty(tmlnetText.getText())){
				}
				tp.setTmlNet(Float.parseFloat(tmlnetText.getText()));
			}
			// Per-G/C productivity divides by the summed gang hours, so 300 moves over 3 gang
			// hours gives 100.
			if (gg / 60000F > 0) {
				gcgrossText.setText(df.format(TrdrUtils.roundF(ttl / (gg / 60000F), 1)).replace(",", "."));
				if(!StringUtils.isEmpty(gcgrossText.getText())){
				}
				tp.setGcGross(Float.parseFloat(gcgrossText.getText()));
			}
			if (ng / 60000F > 0) {
				gcnetText.setText(df.format(TrdrUtils.roundF(ttl / (ng / 60000F), 1)).replace(",", "."));
				if(!StringUtils.isEmpty(gcnetText.getText())){
				}
				tp.setGcNet(Float.parseFloat(gcnetText.getText()));
			}

			//avgganngText
			if(gw/ 60000F > 0 && gg/ 60000F > 0){
				// Ratio of summed gang time to terminal gross time, e.g. gg 180000 over gw 90000
				// prints 2, meaning the G/C rows together cover twice the terminal span.
				avggangText.setText(df.format((float)gg / (float)gw).replace(",","."));
			}
		}
		
		// Copies the box texts into the shared head before the numeric model is filled, so both
		// reflect the same calculation.
		setTdrHead();

		// The shared numeric model receives unrounded quotients and raw durations on the
		// minutes-times-1000 scale, unlike the rounded box texts.
		TmlPerfermance tml = TrdrModels.tdrTml;
		tml.setCommance(this.getCommence());
		tml.setComplete(this.getComplete());
		tml.setGrossWork(gw);
		tml.setNetWork(nw);
		tml.setLostWork(gw - nw);
		tml.setGrossGang(gg);
		tml.setNetGang(ng);
		tml.setGrossWork(gw);
		// An empty movement box resets the count and all four rates to zero.
		if (StringUtils.isEmpty(totalText.getText())) {
			tml.setMovement(0);
			tml.setTmlGross(0);
			tml.setTmlNet(0);
			tml.setGcGross(0);
			tml.setGcNet(0);
		} else {
			ttl = Long.parseLong(totalText.getText());
			tml.setMovement(Integer.parseInt(totalText.getText()));
			// These checks use integer division, so at least one full hour is needed: gw 30000 (30
			// minutes) shows a rate in the box above, yet 30000 / 60000 is 0 and tml keeps its
			// earlier rate.
			if (gw / 60000 > 0) {
				tml.setTmlGross(ttl / (gw / 60000F));
			}
			if (nw / 60000 > 0) {
				tml.setTmlNet(ttl / (nw / 60000F));
			}
			if (gg / 60000 > 0) {
				tml.setGcGross(ttl / (gg / 60000F));
			}
			if (ng / 60000 > 0) {
				tml.setGcNet(ttl / (ng / 60000F));
			}

		}

		// Called only after the head and tml models hold the new figures.
		ReflectReportEvent.refrectTdr();

    }

    /**
     * Clears every computed box but not the total, hatch or ConBox boxes, which keep their user or
     * seeded values.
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
		avggangText.setText("");
    }

    /**
     * Mirrors the boxes into the shared head as strings; the two date boxes are converted through
     * getDateFormat, and an empty box stays empty.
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
		head.setTmlCommence(getDateFormat(commenceText.getText()));
		head.setTmlComplete(getDateFormat(completeText.getText()));
    }

    /**
     * Reparses a box in the "yyyy-MM-dd HH:mm:ss" pattern and reprints it with ".s" appended; the
     * single s prints the seconds field again, so 10:20:05 becomes 10:20:05.5. Text that fails to
     * parse is returned unchanged.
     */
    private String getDateFormat(String date) {
    	if(StringUtils.isEmpty(date)){
    		return "";
    	}
    	SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.s");
    	SimpleDateFormat fm2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	try {
			date = fm.format(fm2.parse(date));
		} catch (ParseException e) {
		}
    	return date;
    }
    
    /**
     * Earliest commence over rows not flagged "D"; null when no row counts. The first counted row
     * seeds the value and each later one replaces it only when strictly earlier.
     */
    private Date getCommence() {
		TdrTmlGc tg = new TdrTmlGc();
		Date commence = null;

		for (int i = 0; i < TrdrModels.tdrGc.getSize(); i++) {
			tg = (TdrTmlGc) TrdrModels.tdrGc.getArrayList().get(i);
			if("D".equals(tg.getAdjust())){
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
     * Latest complete over rows not flagged "D", chosen the same way as getCommence but keeping
     * the larger time.
     */
    private Date getComplete() {
		TdrTmlGc tg = new TdrTmlGc();
		Date complete = null;
		for (int i = 0; i < TrdrModels.tdrGc.getSize(); i++) {
			tg = (TdrTmlGc) TrdrModels.tdrGc.getArrayList().get(i);
			if("D".equals(tg.getAdjust())){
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

    /**
     * Not a sum: returns the span, minus its break, meal, other and weather values each multiplied
     * by 60, of the single counted row with the longest span, in milliseconds. E.g. spans of 3 h
     * and 5 h give the 5 h row's net figure.
     */
    private long getNetHour() throws Exception {
		TdrTmlGc tg = new TdrTmlGc();
		long compare = 0;
		long diff = 0;
		long result = 0;

		for (int i = 0; i < TrdrModels.tdrGc.getSize(); i++) {
			tg = (TdrTmlGc) TrdrModels.tdrGc.getArrayList().get(i);
			if("D".equals(tg.getAdjust())){
				continue;
			}
			diff = diffOfMinutes(tg.getCommence(), tg.getComplete());
			// i counts list positions, so when row 0 is flagged "D" compare stays 0 and the first
			// counted row with a non-negative span takes over through the else branch.
			if (i == 0) {
				compare = diff;
				result = diff - (tg.getBreakTime() * 60) - (tg.getMealTime() * 60) - (tg.getOtherTime() * 60)
						- (tg.getWeatherTime() * 60);
			} else {
				// >= lets a later row with an equal span replace the earlier one, so on ties the
				// last such row's deductions are used.
				if (diff >= compare) {
					compare = diff;
					result = diff - (tg.getBreakTime() * 60) - (tg.getMealTime() * 60) - (tg.getOtherTime() * 60)
							- (tg.getWeatherTime() * 60);
				}
			}
		}
		return result;
    }

    /**
     * Sum in milliseconds of every counted row's commence-to-complete span, with no deductions.
     */
    private long getGrossGangHour() throws Exception {
		TdrTmlGc tg = new TdrTmlGc();
		long ttl = 0;
		long diff = 0;

		for (int i = 0; i < TrdrModels.tdrGc.getSize(); i++) {
			tg = (TdrTmlGc) TrdrModels.tdrGc.getArrayList().get(i);
			if("D".equals(tg.getAdjust())){
				continue;
			}
			diff = diffOfMinutes(tg.getCommence(), tg.getComplete());
			ttl += diff;
		}

		return ttl;
    }

    /**
     * Same sum as getGrossGangHour but each row's break, meal, other and weather values are
     * multiplied by 60 and subtracted from its span first.
     */
    private long getNetGangHour() throws Exception {
		TdrTmlGc tg = new TdrTmlGc();
		long ttl = 0;
		long diff = 0;

		for (int i = 0; i < TrdrModels.tdrGc.getSize(); i++) {
			tg = (TdrTmlGc) TrdrModels.tdrGc.getArrayList().get(i);
			if("D".equals(tg.getAdjust())){
				continue;
			}
			diff = diffOfMinutes(tg.getCommence(), tg.getComplete()) - (tg.getBreakTime() * 60) - (tg.getMealTime() * 60)
					- (tg.getOtherTime() * 60) - (tg.getWeatherTime() * 60);
			ttl += diff;
		}

		return ttl;
    }

    /**
     * Splits a minutes-times-1000 value into the quotient by 60000 and the remainder in thousands,
     * printed as hours:minutes: 90000 gives 1:30 and 65000 gives 1:05.
     */
    private String getFormatTime(long value) {
		String time = "";
		long m = value / 60000; // 분단위.
		time = Long.toString(m);
		value = value - (Long.parseLong(time) * 60000);
		// The remainder's digit count picks the padding: one digit gets a leading zero, two digits
		// print as is.
		if (Long.toString(value / 1000).length() == 1) { // 초단위.
			time += ":0" + Long.toString(value / 1000);
		} else if (Long.toString(value / 1000).length() == 2) {
			time += ":" + Long.toString(value / 1000);
		} else {
			time += ":00";
		}

		return time;
    }

    /**
     * Returns end minus begin in milliseconds, negative when end is earlier; a null date throws.
     */
    public long diffOfMinutes(Date begin, Date end) throws Exception {
		long diff = (end.getTime() - begin.getTime());

		return diff;
    }

    /**
     * Returns whole minutes, truncated toward zero, between two texts in "yyyy-MM-dd HH:mm:ss";
     * empty or malformed text throws ParseException, which getSummary passes on to its callers.
     */
    public long diffOfMinutes(String begin, String end) throws Exception {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		Date beginDate = formatter.parse(begin);
		Date endDate = formatter.parse(end);

		// milliseconds
		long diff = (endDate.getTime() - beginDate.getTime());

		long diffM = diff / (1000 * 60);

		return diffM;
    }

    /**
     * Returns the row index only when a matching row exists, code is non-empty and the user
     * confirms; otherwise -1, so callers remove nothing.
     */
    private int removeCode(CodeModels obj, String code) {

		int inx = this.getCodeInx(obj, code);
		if (inx >= 0) {
			if (!"".equals(code)) {
				// user really want to delete that code?
				String title = "Do you really delete '" + code + "' ?";
				// A null parent gives a dialog without an owning shell; openConfirm returns true
				// only for OK.
				boolean result = MessageDialog.openConfirm(null, "Delete", title);
				if (result) {
					return inx;
				}
			}
		}
		return -1;
    }

    /**
     * Returns the selected row when its G/C equals code, else the first row whose G/C equals code,
     * or -1 when there is none.
     */
    private int getCodeInx(CodeModels codeObj, String code) {

		// The selection is compared by reference below, so only the exact selected row object
		// wins; an equal but separate row falls back to the first match.
		Object selected = ((IStructuredSelection) tv.getSelection()).getFirstElement();
		int first = -1;
		for (int i = 0; i < codeObj.getSize(); i++) {
			Object row = codeObj.getArrayList().get(i);
			// Each row must have a non-null G/C, or this equals call throws.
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
