/*
 * Shows a modal form for one G/C record: a number, commence and complete date-times, and four HHMM
 * durations for break down, bad weather, meal and other time. The static ttg chooses the mode.
 * When it holds a G/C number, createDialogArea copies the matching record from the shared
 * TrdrModels.tdrGc list into the fields and locks the number; when it is null, the form starts
 * empty. On OK, buttonPressed validates the input, then inputData either updates the matching
 * record in place and calls changeChild, or builds a new record and passes it to addChild.
 */
package com.evratia.client.report.trdr.ui.tdr;

import com.evratia.client.common.functions.biz.DateConverter;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.Activator;
import com.evratia.client.report.common.ui.DtText;
import com.evratia.client.report.common.ui.TextTime;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.server.trdr.domain.TdrTmlGc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class TdrTmlInput extends Dialog {
	private DtText 		incompleteText;
	private DtText 		incommenceText;
	private TextTime 	inotherText;
	private TextTime 	inweatherText;
	private TextTime 	inmealText;
	private TextTime 	inbreakText;
	private Text 		ingcText;
	/**
	 * G/C number of the record to edit, or null to add a new one. Being static, it is shared by
	 * every instance and keeps its value for later dialogs until it is assigned again. It must be
	 * set before createDialogArea runs, since that is where edit mode is decided.
	 */
	public static String ttg = null;
	private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public TdrTmlInput(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		// With a null layout each control is placed only by its own setBounds; the coordinates fit
		// the fixed 371x220 size returned by getInitialSize.
		container.setLayout(null);


		Label lgc = new Label(container, SWT.NONE);
		lgc.setBounds(10, 10, 42, 16);
		lgc.setFont(SWTResourceManager.getFont("Courier New", 9, SWT.BOLD));
		lgc.setText("G/C No");

		ingcText = new Text(container, SWT.BORDER);
		// Caps the G/C number at four characters.
		ingcText.setTextLimit(4);
		ingcText.setBounds(58, 7, 111, 21);
		ingcText.setFont(SWTResourceManager.getFont("Courier New", 9, SWT.NORMAL));

		Label lcommenceTime = new Label(container, SWT.BORDER);
		lcommenceTime.setBounds(10, 32, 159, 15);
		lcommenceTime.setForeground(SWTResourceManager.getColor(255, 255, 255));
		lcommenceTime.setBackground(SWTResourceManager.getColor(128, 128, 128));
		lcommenceTime.setFont(SWTResourceManager.getFont("Courier New", 9, SWT.NORMAL));
		lcommenceTime.setText("Commence Time");

		incommenceText = new DtText(container, SWT.NONE);

		incommenceText.setBounds(10, 50, 178, 24);
		incommenceText.setFont(SWTResourceManager.getFont("Courier New", 9, SWT.NORMAL));

		Label lcompleteTime = new Label(container, SWT.BORDER);
		lcompleteTime.setBounds(10, 95, 159, 15);
		lcompleteTime.setBackground(SWTResourceManager.getColor(128, 128, 128));
		lcompleteTime.setForeground(SWTResourceManager.getColor(255, 255, 255));
		lcompleteTime.setFont(SWTResourceManager.getFont("Courier New", 9, SWT.NORMAL));
		lcompleteTime.setText("Complete Time");

		incompleteText = new DtText(container, SWT.NONE);
		incompleteText.setBounds(10, 113, 177, 24);
		incompleteText.setFont(SWTResourceManager.getFont("Courier New", 9, SWT.NORMAL));



		Label lblBreakDown = new Label(container, SWT.RIGHT);
		lblBreakDown.setBounds(215, 32, 70, 15);
		lblBreakDown.setFont(SWTResourceManager.getFont("Courier New", 9, SWT.NORMAL));
		lblBreakDown.setText("Break Down");

		inbreakText = new TextTime(container, SWT.BORDER);
		inbreakText.setBounds(294, 32, 63, 21);
		inbreakText.setFont(SWTResourceManager.getFont("Courier New", 9, SWT.NORMAL));

		Label lblBadWeather = new Label(container, SWT.RIGHT);
		lblBadWeather.setBounds(208, 59, 77, 15);
		lblBadWeather.setFont(SWTResourceManager.getFont("Courier New", 9, SWT.NORMAL));
		lblBadWeather.setText("Bad Weather");

		inweatherText = new TextTime(container, SWT.BORDER);
		inweatherText.setBounds(294, 59, 63, 21);
		inweatherText.setFont(SWTResourceManager.getFont("Courier New", 9, SWT.NORMAL));

		Label lblMealTime = new Label(container, SWT.RIGHT);
		lblMealTime.setBounds(215, 90, 70, 15);
		lblMealTime.setFont(SWTResourceManager.getFont("Courier New", 9, SWT.NORMAL));
		lblMealTime.setText("Meal Time");

		inmealText = new TextTime(container, SWT.BORDER);
		inmealText.setBounds(294, 86, 63, 21);
		inmealText.setFont(SWTResourceManager.getFont("Courier New", 9, SWT.NORMAL));

		Label lblOtherTime = new Label(container, SWT.RIGHT);
		lblOtherTime.setBounds(215, 116, 70, 15);
		lblOtherTime.setFont(SWTResourceManager.getFont("Courier New", 9, SWT.NORMAL));
		lblOtherTime.setText("Other Time");

		inotherText = new TextTime(container, SWT.BORDER);
		inotherText.setBounds(294, 113, 63, 21);
		inotherText.setFont(SWTResourceManager.getFont("Courier New", 9, SWT.NORMAL));
		Label lblFormat = new Label(container, SWT.RIGHT);
		lblFormat.setBounds(10, 80, 112, 15);
		lblFormat.setFont(SWTResourceManager.getFont("Courier New", 8, SWT.NORMAL));
		// Hint under the commence field giving the date-time entry pattern, with seconds optional.
		lblFormat.setText("YYYYMMDDHHMM(SS)");

		Label lblFormatt = new Label(container, SWT.RIGHT);
		lblFormatt.setBounds(294, 13, 35, 15);
		lblFormatt.setFont(SWTResourceManager.getFont("Courier New", 8, SWT.NORMAL));
		lblFormatt.setText("HHMM");

		// Edit mode fills the fields from the stored record and makes the number read-only,
		// because that number is the key inputData uses to find the record again on OK.
		if(ttg!=null) {
			getData();
			ingcText.setEditable(false);
		}

		return container;
	}

	/**
	 * Scans tdrGc in order and copies the first record whose number equals ttg into the fields; if
	 * none matches, the fields stay empty.
	 */
	private void getData() 
	{
		TdrTmlGc tg = new TdrTmlGc();

		for(int i =0; i<TrdrModels.tdrGc.getSize();i++)
		{
			tg = (TdrTmlGc) TrdrModels.tdrGc.getArrayList().get(i);
			if(tg.getGc().equals(ttg)){
				ingcText.setText(tg.getGc());
				incommenceText.setDateTime(tg.getCommence());
				incompleteText.setDateTime(tg.getComplete());
				inbreakText.setText(tg.getBreakTime());
				inmealText.setText(tg.getMealTime());
				inweatherText.setText(tg.getWeatherTime());
				inotherText.setText(tg.getOtherTime());
				break;
			}
		}

	}
	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Passing true makes OK the default button, so pressing Enter in the form triggers it.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(371, 220);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("G/C ");
		newShell.setImage(ResourceManager.getPluginImage(Activator.getDefault(), "icon/GC16.ico"));
	}

	/**
	 * Writes the form into the shared model. In edit mode it finds the first record whose number
	 * equals ttg and overwrites every field but the number, then calls changeChild even when no
	 * record matched. In add mode it fills the fresh TdrTmlGc, number included, and appends it
	 * with addChild. Any exception goes up to buttonPressed.
	 */
	private void inputData() throws Exception {
		TdrTmlGc tg = new TdrTmlGc();
		if(ttg!=null) {
			for(int i =0; i<TrdrModels.tdrGc.getSize();i++)
			{
				tg = (TdrTmlGc) TrdrModels.tdrGc.getArrayList().get(i);
				if(tg.getGc().equals(ttg)){
					tg.setCommence(incommenceText.getDateTime());
					tg.setComplete(incompleteText.getDateTime());
					tg.setBreakTime(inbreakText.getText());
					tg.setMealTime(inmealText.getText());
					tg.setWeatherTime(inweatherText.getText());
					tg.setOtherTime(inotherText.getText());					
					tg.setLoseHour(inbreakText.getText()+inmealText.getText()+inweatherText.getText()+inotherText.getText());
					// Work hour is the span in whole minutes: for example, commence 08:00 and
					// complete 17:30 on the same day give 570.
					tg.setWorkHour(diffOfMinutes(incommenceText.getDateTime(),incompleteText.getDateTime()));					
					break;
				}
			}
			TrdrModels.tdrGc.changeChild();
		} else {
			tg.setGc(ingcText.getText());
			tg.setCommence(incommenceText.getDateTime());
			tg.setComplete(incompleteText.getDateTime());
			tg.setBreakTime(inbreakText.getText());
			tg.setMealTime(inmealText.getText());
			tg.setWeatherTime(inweatherText.getText());
			tg.setOtherTime(inotherText.getText());			
			tg.setLoseHour(inbreakText.getText()+inmealText.getText()+inweatherText.getText()+inotherText.getText());
			tg.setWorkHour(diffOfMinutes(incommenceText.getDateTime(),incompleteText.getDateTime()));					
			TrdrModels.tdrGc.addChild(tg);
		}    	
	}


	/**
	 * Subtracts epoch milliseconds and divides by 60000, dropping any partial minute, so a
	 * 90-second span yields 1. Both dates must be non-null.
	 */
	public long diffOfMinutes(Date begin, Date end) throws Exception
	{
		return (end.getTime() - begin.getTime()) / (60 * 1000);
	}

	/**
	 * Parses both strings with the pattern yyyy-MM-dd HH:mm:ss and returns the same truncated
	 * minute difference. Text that does not match makes parse throw ParseException.
	 */
	public long diffOfMinutes(String begin, String end) throws Exception
	{
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date d1 = formatter.parse(begin);
		Date d2 = formatter.parse(end);

		return (d2.getTime() - d1.getTime()) / (60 * 1000);

	}



	/**
	 * OK runs validation, saving and closing; any other button goes to the JFace default handling.
	 * Each failed check shows a message and returns before close(), so the dialog stays open with
	 * the input kept.
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		// 확인 버튼이 눌려졌을 경우
		if (buttonId == IDialogConstants.OK_ID) {
			try
			{
				// G/C No validation
				if (ttg == null && StringUtils.isEmpty(ingcText.getText())) {
					MessageDialog.openInformation(null, "GC NO.", "You must input GC_no.");
					return;
				}                

				// Date Validation
				else if (StringUtils.isEmpty(incompleteText.getText()) || StringUtils.isEmpty(incommenceText.getText())) {                    
					MessageDialog.openInformation(null, "GC Date", "You must input date");
					return;
				}
				else if (incompleteText.getDateTime().getTime() < incommenceText.getDateTime().getTime()) {                    
					MessageDialog.openInformation(null, "GC Date", "Commence date data is more than complete date!");
					return;
				}
				// The duplicate check runs only when adding. In edit mode the number is locked and
				// already belongs to the record being changed.
				if(ttg == null){
					for(int i =0; i<TrdrModels.tdrGc.getSize();i++)
					{
						TdrTmlGc tg = (TdrTmlGc) TrdrModels.tdrGc.getArrayList().get(i);

						// duplicate G/C No validation
						if (tg.getGc().equals(ingcText.getText())) {
							MessageDialog.openInformation(null, "GC NO.", "This GC_no has been already existed same GC_no.");
							return;
						}
					}
				}

				inputData();    // insert, update data
			}catch(Exception err)
			{
				// The error is printed to standard output and shown in a dialog. Returning here
				// skips close(), so the user can correct the input and try again.
				System.out.print(err);
				MessageDialog.openError(null, "GC", err.toString());
				return;
			}

			close();
			return;	 
		} else {
			super.buttonPressed(buttonId);
		}
	}

	private Date getDateFormat(String date){
		SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.s");
		fm.setTimeZone(DateConverter.ZONE_SERVER);

		try {
			return fm.parse(date);
		} catch (ParseException e) {
			return null;
		}
	}
}
