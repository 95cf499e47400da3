/*
 * Exports the loaded vessel's definition tables as sheets of one Excel workbook or as CSV files.
 * run() picks the path from isExcel and viewTitle. An empty viewTitle exports every table: one
 * .xls file with a sheet per table, or one CSV per table in a folder named after the vessel code.
 * Any other title exports only the table of that name. Each table comes from a make...Array
 * builder that reads DataManager.getMyVessel() and returns rows of strings, usually with a header
 * row first; writeArray and SaveCSVArray then write those rows unchanged. Set both public fields
 * before run() is called.
 */
package com.evratia.client.define.action;

import au.com.bytecode.opencsv.CSVWriter;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.constant.ProfileConstant;
import com.evratia.client.define.function.DataEditor;
import com.evratia.client.define.message.Messages;
import com.evratia.client.define.util.NullChecker;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.lashing.Lashing;
import com.evratia.opus.cvp.model.stability.Bonjean;
import com.evratia.opus.cvp.model.stability.CheckFrame;
import com.evratia.opus.cvp.model.stability.DownFloodingAngle;
import com.evratia.opus.cvp.model.stability.Frame;
import com.evratia.opus.cvp.model.stability.Hydrostatic;
import com.evratia.opus.cvp.model.stability.KnCurve;
import com.evratia.opus.cvp.model.stability.Particular;
import com.evratia.opus.cvp.model.stability.SValue;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.stability.TankVolume;
import com.evratia.opus.cvp.model.stability.WeightDistribute;
import com.evratia.opus.cvp.model.stability.WindPress;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Design;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.opus.cvp.model.vessel.Tier;
import com.evratia.opus.cvp.util.TDecimalFormat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class ExcelSaveAll extends Action {
	/**
	 * Formats shared by the table builders. df2 is used for most measures, df3 for frame numbers,
	 * KN values and density, df1 for displacement, dfL for strength and torsion limits, and df00
	 * for the two-digit tier labels in makeVCGArray.
	 */
	protected TDecimalFormat df00 = new TDecimalFormat("00");
	protected TDecimalFormat df0 = new TDecimalFormat("0");
	protected TDecimalFormat df1 = new TDecimalFormat("0.0");
	protected TDecimalFormat df2 = new TDecimalFormat("0.00");
	protected TDecimalFormat df3 = new TDecimalFormat("0.000");
	protected TDecimalFormat dfL = new TDecimalFormat("#,###");

	/**
	 * Selects the output: true writes an HSSF (.xls) workbook, false writes CSV text through
	 * opencsv.
	 */
	public boolean isExcel = true;
	/**
	 * Empty means "export every table". Otherwise it must equal one of the titles tested in
	 * ExportOneExcel and ExportOneCSV exactly, case included; a title that matches none of them
	 * adds no table.
	 */
	public String viewTitle = "";

	/**
	 * Three paths: all tables to one workbook, all tables to CSV files in a chosen folder, or
	 * (when viewTitle is set) a single table in either format. Each path first checks the vessel
	 * code, because it names the output folder and the suggested file.
	 */
	@Override
	public void run() {
		// Export-all to Excel. The workbook gets every table as its own sheet, in the order set in
		// ExportAll.
		if ( isExcel && viewTitle.equals(""))
		{
			// A null or empty vessel code means no vessel is loaded. The code stops here, before
			// any dialog opens or any model getter is called.
			if ( DataManager.getMyVessel().getVesselCode() == null || DataManager.getMyVessel().getVesselCode().equals(""))
			{
				MessageDialog.openWarning(
						PlatformUI.getWorkbench().getDisplay().getActiveShell(),
						Messages.ExcelSaveAll_10,
						Messages.ExcelSaveAll_11 );
				return ;
			}
			// A save dialog, so the user may type a new file name; the .xls filter is the only one
			// offered.
			FileDialog dlg = new FileDialog(
					PlatformUI.getWorkbench().getDisplay().getActiveShell(), SWT.SAVE );
			String text = Messages.ExcelSaveAll_0;
			final String[] FILTER_NAME = {
					"Excel File (*.xls)"
			};
			final String[] EXTENSION = {
					"*.xls"
			};
			dlg.setText(text);
			dlg.setFilterNames(FILTER_NAME);
			dlg.setFilterExtensions(EXTENSION);
			// Starting folder for the dialog; the user may browse elsewhere.
			dlg.setFilterPath("c:\\opus\\");
			dlg.open();
			// Cancelling leaves the file name empty, so nothing is exported. The path is joined
			// with the platform's separator.
			if ( !dlg.getFileName().equals(""))
			{
				ExportAll( dlg.getFilterPath() + File.separator + dlg.getFileName(),
						PlatformUI.getWorkbench().getDisplay().getActiveShell());
			}
		} else if ( !isExcel && viewTitle.equals("")) {
			// Same guard as the Excel branch. The vessel code is needed here as well, because
			// ExportAllCSV makes a subfolder named after it.
			if ( DataManager.getMyVessel().getVesselCode() == null || DataManager.getMyVessel().getVesselCode().equals(""))
			{
				MessageDialog.openWarning(
						PlatformUI.getWorkbench().getDisplay().getActiveShell(),
						Messages.ExcelSaveAll_20,
						Messages.ExcelSaveAll_21 );
				return ;
			}
			// The user picks a folder, not a file, because every table is written to its own CSV
			// file inside a new subfolder.
			DirectoryDialog dlg = new DirectoryDialog(
					PlatformUI.getWorkbench().getDisplay().getActiveShell(), SWT.SAVE );
			String text = Messages.ExcelSaveAll_1;
			dlg.setText(text);
			dlg.setFilterPath("c:\\opus\\");
			// SWT returns null from open() when the dialog is cancelled, so nothing is written
			// then.
			if ( dlg.open() != null )
			{
				// Writes the dialog's message text to standard output only; it has no effect on
				// the export.
				System.out.println( dlg.getMessage() );

				try {
					// The trailing separator is required because ExportAllCSV appends the vessel
					// code directly. For example, "c:\opus" becomes "c:\opus\", and then
					// "c:\opus\V1\".
					ExportAllCSV(dlg.getFilterPath()+File.separator,PlatformUI.getWorkbench().getDisplay().getActiveShell());
				} catch (IOException e) {
					// ExportAllCSV writes the files one after another, so an IOException stops the
					// remaining tables. Files already written stay on disk, and this single dialog
					// is all the user sees.
					MessageDialog.openError(
							PlatformUI.getWorkbench().getDisplay().getActiveShell(),
							"Error",
							Messages.ExcelSaveAll_26 );
				}
			}
		} else {
			//한개씩 내보내기
			ExportOne();
		}
	}

	/**
	 * Single-table export for the current viewTitle. It shares the vessel-code guard with run(),
	 * then asks for a target file and hands off to the Excel or CSV writer.
	 */
	private void ExportOne() {
		if ( DataManager.getMyVessel().getVesselCode() == null || DataManager.getMyVessel().getVesselCode().equals("")) {
			MessageDialog.openWarning(
					PlatformUI.getWorkbench().getDisplay().getActiveShell(),
					Messages.ExcelSaveAll_28,
					Messages.ExcelSaveAll_29 );
			return ;
		}
		FileDialog dlg = new FileDialog(
				PlatformUI.getWorkbench().getDisplay().getActiveShell(), SWT.SAVE );
		String text = Messages.ExcelSaveAll_30;
		// The dialog title shows the chosen format, because the same file dialog serves both
		// formats.
		if ( isExcel ) {
			text += " (XLS file)";
		}else {
			text += " (CSV file)";
		}
		dlg.setText(text);
		dlg.setFilterPath("c:\\opus\\");
		// Suggests "<vessel code>-<title>.xls", e.g. "V1-Bonjean.xls". In CSV mode only the folder
		// of the chosen path is kept, and the file name comes from viewTitle instead (see
		// ExportOneCSV).
		dlg.setFileName(DataManager.getMyVessel().getVesselCode()+"-"+ viewTitle + ".xls");

		// open() returns null on cancel, so a cancelled dialog exports nothing.
		if ( dlg.open() != null )
		{
			try {
				// The full path is built from the dialog's folder and file name with the platform
				// separator. Only ExportOneCSV declares IOException, so the catch below handles
				// CSV failures.
				if ( isExcel ) {
					ExportOneExcel(dlg.getFilterPath() + File.separator + dlg.getFileName());
				}else {
					ExportOneCSV(dlg.getFilterPath() + File.separator + dlg.getFileName());

				}
			} catch (IOException e) {
				MessageDialog.openError(
						PlatformUI.getWorkbench().getDisplay().getActiveShell(),
						"Error",
						Messages.ExcelSaveAll_37 );
			}
		}

	}

	/**
	 * Builds a workbook holding just the sheet for viewTitle and writes it to filePath. Its
	 * dialogs are parented to the active workbench window's shell, not to the display's active
	 * shell.
	 */
	private void ExportOneExcel(String filePath) {
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		// Excel
		HSSFWorkbook workbook = new HSSFWorkbook();

		// One if-chain per known title; the sheet name equals the title. Keep this list in step
		// with ExportOneCSV and ExportAll when a table is added or renamed.
		if ( viewTitle.equals("Vessel Particular")){
			HSSFSheet sheet = workbook.createSheet("Vessel Particular");
			writeArray(makePrincipalArray(), sheet);
		} else if ( viewTitle.equals("Frame Distance")) {
			HSSFSheet sheet = workbook.createSheet("Frame Distance");
			writeArray(makeFrameArray(), sheet);
		} else if ( viewTitle.equals("Lightweight Distribution"))
		{
			HSSFSheet sheet = workbook.createSheet("Lightweight Distribution");
			writeArray(makelightWeightArray(), sheet);
		} else if ( viewTitle.equals("Deadweight Distribution")) {
			HSSFSheet sheet = workbook.createSheet("Deadweight Distribution");
			writeArray(makeDeadWeightArray(), sheet);
		} else if ( viewTitle.equals("Bonjean")) {
			HSSFSheet sheet = workbook.createSheet("Bonjean");
			writeArray(makebonjeanArray(), sheet);
		} else if ( viewTitle.equals("Svalue")) {
			HSSFSheet sheet = workbook.createSheet("Svalue");
			writeArray(makeSvalueArray(), sheet);
		} else if ( viewTitle.equals("Tank Volume")) {
			HSSFSheet sheet = workbook.createSheet("Tank Volume");
			writeArray(makeVolumeArray(), sheet);
		} else if ( viewTitle.equals("Allowable Strength")){
			HSSFSheet sheet = workbook.createSheet("Allowable Strength");
			writeArray(makeAllowableArray(), sheet);
		} else if ( viewTitle.equals("Hydrostatic")) {
			HSSFSheet sheet = workbook.createSheet("Hydrostatic");
			writeArray(makeHydroArray(), sheet);
		} else if ( viewTitle.equals("KN Table Definition")) {
			HSSFSheet sheet = workbook.createSheet("KN Table Definition");
			writeArray(makeKnArray(), sheet);
		} else if ( viewTitle.equals("Tank Arrangement Information")) {
			HSSFSheet sheet = workbook.createSheet("Tank Arrangement Information");
			writeArray(makeTankInfoArray(), sheet);
		} else if ( viewTitle.equals("DownFlooding Angle")){
			HSSFSheet sheet = workbook.createSheet("DownFlooding Angle");
			writeArray(makeDownFloodingArray(), sheet);
		} else if ( viewTitle.equals("Stowage Size View")){
			HSSFSheet sheet = workbook.createSheet("Stowage Size View");
			writeArray(makeStowageSizeArray(), sheet);
		} else if ( viewTitle.equals("Hatch Cover Clearance")){
			HSSFSheet sheet = workbook.createSheet("Hatch Cover Clearance");
			writeArray(makehatchClearanceArray(), sheet);
		} else if ( viewTitle.equals("Cell guide clearance Definition")){
			HSSFSheet sheet = workbook.createSheet("Cell guide clearance Definition");
			writeArray(makeCellClearanceArray(), sheet);
		} else if ( viewTitle.equals("Stack Weight Definition")){
			HSSFSheet sheet = workbook.createSheet("Stack Weight Definition");
			writeArray(makeStackWeightArray(), sheet);
		} else if ( viewTitle.equals("Stowage LCG")){
			HSSFSheet sheet = workbook.createSheet("Stowage LCG");
			writeArray(makeLCGArray(), sheet);
		} else if ( viewTitle.equals("Stowage TCG")){
			HSSFSheet sheet = workbook.createSheet("Stowage TCG");
			writeArray(makeTCGArray(), sheet);
		} else if ( viewTitle.equals("Stowage VCG")){
			HSSFSheet sheet = workbook.createSheet("Stowage VCG");
			writeArray(makeVCGArray(), sheet);
		} else if ( viewTitle.equals("Allowable Strength Torsion")){
			HSSFSheet sheet = workbook.createSheet("Allowable Strength Torsion");
			writeArray(makeAllowableTMArray(), sheet);
		} else if ( viewTitle.equals("Wind Press")){
			HSSFSheet sheet = workbook.createSheet("Wind Press");
			writeArray(makeWindPressArray(), sheet);
		} else if ( viewTitle.equals("Segregation rule for ship cert.")){
			HSSFSheet sheet = workbook.createSheet("Segregation rule for ship cert.");
			writeArray(makeIMDGArray(), sheet);
		} else if ( viewTitle.equals("CSM Configuration")){
			HSSFSheet sheet = workbook.createSheet("CSM Configuration");
			writeArray(makeCSMArray(), sheet);
		}


		// 스트림을 사용하여 파일에 내용 쓰기
		FileOutputStream fs = null;
		// FileNotFoundException is raised when the target cannot be opened, such as a missing
		// folder or a file held open elsewhere. The method then shows an error and returns without
		// writing.
		try {
			fs = new FileOutputStream(filePath);
		} catch (FileNotFoundException e) {
			MessageDialog.openError(
					shell,
					"Error",
					Messages.ExcelSaveAll_42 );
			return;
		}
		// The whole workbook is serialised at once; the builders have already read all the model
		// data into memory.
		try {
			workbook.write(fs);
		} catch (IOException e) {
			MessageDialog.openError(
					shell,
					"Error",
					Messages.ExcelSaveAll_44 );
		}
		// Closing the stream releases the file handle; a failure here gets its own error dialog.
		try {
			fs.close();
		} catch (IOException e) {
			MessageDialog.openError(
					shell,
					"Error",
					Messages.ExcelSaveAll_46 );
		}
		// The message includes the full path so the user can find the file.
		MessageDialog.openInformation(
				shell,
				"Success",
				Messages.ExcelSaveAll_48 + "\r\n" + "Location : " + filePath);
	}

	/**
	 * Writes the single table named by viewTitle as "<folder>\<title>.csv". The folder is taken
	 * from the path the file dialog returned.
	 */
	private void ExportOneCSV(String filePath) throws IOException {
		// Keeps everything up to and including the last separator and drops the typed file name.
		// For example, "c:\opus\V1-Bonjean.xls" becomes "c:\opus\", and the Bonjean table is then
		// written to "c:\opus\Bonjean.csv".
		filePath = filePath.substring(0, filePath.lastIndexOf(File.separator) + 1);
		// Same title list as ExportOneExcel; each branch passes the title as the CSV base name, so
		// file names match sheet names.
		if ( viewTitle.equals("Vessel Particular")){
			SaveCSVArray(getCSVName(filePath, "Vessel Particular"), makePrincipalArray() );
		} else if ( viewTitle.equals("Frame Distance")){
			SaveCSVArray(getCSVName(filePath, "Frame Distance"), makeFrameArray() );
		}else if ( viewTitle.equals("Lightweight Distribution")){
			SaveCSVArray(getCSVName(filePath, "Lightweight Distribution"), makelightWeightArray() );
		}else if ( viewTitle.equals("Deadweight Distribution")){
			SaveCSVArray(getCSVName(filePath, "Deadweight Distribution"), makeDeadWeightArray() );
		} else if ( viewTitle.equals("Bonjean")) {
			SaveCSVArray(getCSVName(filePath, "Bonjean"), makebonjeanArray() );
		} else if ( viewTitle.equals("Svalue")) {
			SaveCSVArray(getCSVName(filePath, "Svalue"), makeSvalueArray());
		}else if ( viewTitle.equals("Tank Volume")) {
			SaveCSVArray(getCSVName(filePath, "Tank Volume"), makeVolumeArray() );
		}else if ( viewTitle.equals("Allowable Strength")) {
			SaveCSVArray(getCSVName(filePath, "Allowable Strength"), makeAllowableArray() );
		}else if ( viewTitle.equals("Hydrostatic")) {
			SaveCSVArray(getCSVName(filePath, "Hydrostatic"), makeHydroArray() );
		}else if ( viewTitle.equals("KN Table Definition")) {
			SaveCSVArray(getCSVName(filePath, "KN Table Definition"), makeKnArray() );
		}else if ( viewTitle.equals("Tank Arrangement Information")) {
			SaveCSVArray(getCSVName(filePath, "Tank Arrangement Information"), makeTankInfoArray() );
		}else if ( viewTitle.equals("DownFlooding Angle")) {
			SaveCSVArray(getCSVName(filePath, "DownFlooding Angle"), makeDownFloodingArray() );
		}else if ( viewTitle.equals("Stowage Size View")) {
			SaveCSVArray(getCSVName(filePath, "Stowage Size View"), makeStowageSizeArray() );
		}else if ( viewTitle.equals("Hatch Cover Clearance")) {
			SaveCSVArray(getCSVName(filePath, "Hatch Cover Clearance"), makehatchClearanceArray() );
		}else if ( viewTitle.equals("Cell guide clearance Definition")) {
			SaveCSVArray(getCSVName(filePath, "Cell guide clearance Definition"), makeCellClearanceArray() );
		}else if ( viewTitle.equals("Stack Weight Definition")) {
			SaveCSVArray(getCSVName(filePath, "Stack Weight Definition"), makeStackWeightArray() );
		}else if ( viewTitle.equals("Stowage LCG")) {
			SaveCSVArray(getCSVName(filePath, "Stowage LCG"), makeLCGArray() );
		}else if ( viewTitle.equals("Stowage TCG")) {
			SaveCSVArray(getCSVName(filePath, "Stowage TCG"), makeTCGArray() );
		}else if ( viewTitle.equals("Stowage VCG")) {
			SaveCSVArray(getCSVName(filePath, "Stowage VCG"), makeVCGArray() );
		}else if ( viewTitle.equals("Allowable Strength Torsion")) {
			SaveCSVArray(getCSVName(filePath, "Allowable Strength Torsion"), makeAllowableTMArray() );
		}else if ( viewTitle.equals("Wind Press")) {
			SaveCSVArray(getCSVName(filePath, "Wind Press"), makeWindPressArray() );
		}else if ( viewTitle.equals("Segregation rule for ship cert.")) {
			SaveCSVArray(getCSVName(filePath, "Segregation rule for ship cert."), makeIMDGArray() );
		}else if ( viewTitle.equals("CSM Configuration")) {
			SaveCSVArray(getCSVName(filePath, "CSM Configuration"), makeCSMArray() );
		}

		// The path shown is rebuilt from viewTitle. When the title matched a branch above, it
		// names the file that was written.
		MessageDialog.openInformation(
				PlatformUI.getWorkbench().getDisplay().getActiveShell(),
				"CSV Export",
				Messages.ExcelSaveAll_52 + "\r\n" + "File Location : " + getCSVName(filePath, viewTitle) );

	}

	/**
	 * Writes every table as a CSV file inside a subfolder named after the vessel code. The base
	 * path passed in must already end with a separator.
	 */
	private void ExportAllCSV(String string, Shell activeShell) throws IOException {
		// Example: "c:\opus\" plus code "V1" gives "c:\opus\V1\". The trailing separator is needed
		// because getCSVName concatenates without adding one.
		String sFile = string + DataManager.getMyVessel().getVesselCode()+File.separator;
		File newFolder = new File(sFile);
		// mkdir creates only this last folder level. If it cannot be created, the first FileWriter
		// fails with an IOException, which run() reports.
		if ( !newFolder.exists() )
		{
			newFolder.mkdir();
		}

		// The order and names match ExportAll's sheets. FileWriter truncates an existing file, so
		// exporting again into the same folder replaces the earlier CSVs.
		SaveCSVArray(getCSVName(sFile, "Vessel Particular"), makePrincipalArray() );
		SaveCSVArray(getCSVName(sFile, "Frame Distance"), makeFrameArray() );
		SaveCSVArray(getCSVName(sFile, "Lightweight Distribution"), makelightWeightArray() );
		SaveCSVArray(getCSVName(sFile, "Deadweight Distribution"), makeDeadWeightArray() );
		SaveCSVArray(getCSVName(sFile, "Bonjean"), makebonjeanArray() );
		SaveCSVArray(getCSVName(sFile, "Svalue"), makeSvalueArray());
		SaveCSVArray(getCSVName(sFile, "Tank Volume"), makeVolumeArray() );
		SaveCSVArray(getCSVName(sFile, "Allowable Strength"), makeAllowableArray() );
		SaveCSVArray(getCSVName(sFile, "Hydrostatic"), makeHydroArray() );
		SaveCSVArray(getCSVName(sFile, "KN Table Definition"), makeKnArray() );
		SaveCSVArray(getCSVName(sFile, "Tank Arrangement Information"), makeTankInfoArray() );
		SaveCSVArray(getCSVName(sFile, "DownFlooding Angle"), makeDownFloodingArray() );
		SaveCSVArray(getCSVName(sFile, "Stowage Size View"), makeStowageSizeArray() );
		SaveCSVArray(getCSVName(sFile, "Hatch Cover Clearance"), makehatchClearanceArray() );
		SaveCSVArray(getCSVName(sFile, "Cell guide clearance Definition"), makeCellClearanceArray() );
		SaveCSVArray(getCSVName(sFile, "Stack Weight Definition"), makeStackWeightArray() );
		SaveCSVArray(getCSVName(sFile, "Stowage LCG"), makeLCGArray() );
		SaveCSVArray(getCSVName(sFile, "Stowage TCG"), makeTCGArray() );
		SaveCSVArray(getCSVName(sFile, "Stowage VCG"), makeVCGArray() );
		SaveCSVArray(getCSVName(sFile, "Allowable Strength Torsion"), makeAllowableTMArray() );
		SaveCSVArray(getCSVName(sFile, "Wind Press"), makeWindPressArray() );
		SaveCSVArray(getCSVName(sFile, "Segregation rule for ship cert."), makeIMDGArray() );
		SaveCSVArray(getCSVName(sFile, "CSM Configuration"), makeCSMArray() );


		// One summary dialog after all files; it shows the folder rather than each file.
		MessageDialog.openInformation(
				PlatformUI.getWorkbench().getDisplay().getActiveShell(),
				"CSV Export",
				Messages.ExcelSaveAll_57 + "\r\n" + "File Location : " + sFile);
	}

	/**
	 * Writes each String[] as one comma-separated line, in list order, so a builder's header row
	 * becomes the first line. FileWriter uses the platform default charset, which decides how
	 * non-ASCII header text such as unit signs is encoded.
	 */
	public void SaveCSVArray(String filePath, ArrayList<String[]> list) throws IOException
	{
		CSVWriter writer = new CSVWriter(new FileWriter(filePath), ',');

		writer.writeAll(list);

		// Closing flushes the buffered text to disk; without it the file could be left partly
		// written or empty.
		writer.close();
	}
	/**
	 * Plain concatenation with no separator added, so path must already end with a separator.
	 * Example: "c:\opus\V1\" and "Bonjean" give "c:\opus\V1\Bonjean.csv".
	 */
	public String getCSVName(String path, String fName) {
		return path+fName+".csv";
	}

	/**
	 * Builds all 23 tables as sheets of one workbook and writes it to filePath. Sheet names must
	 * be unique within a workbook, and Excel allows at most 31 characters. "Cell guide clearance
	 * Definition" and "Segregation rule for ship cert." are exactly 31 characters long, so a
	 * longer rename would not fit.
	 */
	private void ExportAll(String filePath, Shell shell) {
		// Excel
		HSSFWorkbook workbook = new HSSFWorkbook();

		// Reusing one sheet variable is enough: createSheet attaches each sheet to the workbook,
		// which keeps it.
		HSSFSheet sheet = workbook.createSheet("Vessel Particular");
		writeArray(makePrincipalArray(), sheet);

		sheet = workbook.createSheet("Frame Distance");
		writeArray(makeFrameArray(), sheet);

		sheet = workbook.createSheet("Lightweight Distribution");
		writeArray(makelightWeightArray(), sheet);

		sheet = workbook.createSheet("Deadweight Distribution");
		writeArray(makeDeadWeightArray(), sheet);

		sheet = workbook.createSheet("Bonjean");
		writeArray(makebonjeanArray(), sheet);

		sheet = workbook.createSheet("Svalue");
		writeArray(makeSvalueArray(), sheet);

		sheet = workbook.createSheet("Tank Volume");
		writeArray(makeVolumeArray(), sheet);

		sheet = workbook.createSheet("Allowable Strength");
		writeArray(makeAllowableArray(), sheet);

		sheet = workbook.createSheet("Hydrostatic");
		writeArray(makeHydroArray(), sheet);

		sheet = workbook.createSheet("KN Table Definition");
		writeArray(makeKnArray(), sheet);

		sheet = workbook.createSheet("Tank Arrangement Information");
		writeArray(makeTankInfoArray(), sheet);

		sheet = workbook.createSheet("DownFlooding Angle");
		writeArray(makeDownFloodingArray(), sheet);

		sheet = workbook.createSheet("Stowage Size View");
		writeArray(makeStowageSizeArray(), sheet);

		sheet = workbook.createSheet("Hatch Cover Clearance");
		writeArray(makehatchClearanceArray(), sheet);

		sheet = workbook.createSheet("Cell guide clearance Definition");
		writeArray(makeCellClearanceArray(), sheet);

		sheet = workbook.createSheet("Stack Weight Definition");
		writeArray(makeStackWeightArray(), sheet);

		sheet = workbook.createSheet("Stowage LCG");
		writeArray(makeLCGArray(), sheet);

		sheet = workbook.createSheet("Stowage TCG");
		writeArray(makeTCGArray(), sheet);

		sheet = workbook.createSheet("Stowage VCG");
		writeArray(makeVCGArray(), sheet);

		sheet = workbook.createSheet("Allowable Strength Torsion");
		writeArray(makeAllowableTMArray(), sheet);

		sheet = workbook.createSheet("Wind Press");
		writeArray(makeWindPressArray(), sheet);

		sheet = workbook.createSheet("Segregation rule for ship cert.");
		writeArray(makeIMDGArray(), sheet);

		sheet = workbook.createSheet("CSM Configuration");
		writeArray(makeCSMArray(), sheet);


		// 스트림을 사용하여 파일에 내용 쓰기
		FileOutputStream fs = null;
		// Same write sequence as ExportOneExcel. A file that cannot be opened ends the method with
		// an error before anything is written.
		try {
			fs = new FileOutputStream(filePath);
		} catch (FileNotFoundException e) {
			MessageDialog.openError(
					shell,
					"Error",
					Messages.ExcelSaveAll_64 );
			return;
		}
		try {
			workbook.write(fs);
		} catch (IOException e) {
			MessageDialog.openError(
					shell,
					"Error",
					Messages.ExcelSaveAll_66 );
		}
		try {
			fs.close();
		} catch (IOException e) {
			MessageDialog.openError(
					shell,
					"Error",
					Messages.ExcelSaveAll_68 );
		}
		// Unlike the single-table export, this message does not include the file location.
		MessageDialog.openInformation(
				shell,
				"Success",
				Messages.ExcelSaveAll_70);
	}

	/**
	 * Copies the rows into the sheet: list index j becomes sheet row j and array index i becomes
	 * column i, so a builder's header lands in row 0. Every cell is set as a string, so numbers
	 * arrive in Excel as text in the builder's chosen format. Rows may have different lengths.
	 */
	private void writeArray(ArrayList<String[]> list, HSSFSheet sheet)
	{
		for (int j = 0; j < list.size(); j++) {
			HSSFRow row1 = sheet.createRow(j);

			for ( int i = 0 ; i< list.get(j).length; i++)
			{
				// The short cast matches the older HSSF createCell signature.
				HSSFCell cell = row1.createCell((short) i);
				cell.setCellValue(list.get(j)[i]);
			}
		}
	}
	/**
	 * A two-column name/value list with no header row. The first row takes the vessel code from
	 * the vessel itself; every other value comes from the Particular DTO, and numeric values are
	 * formatted with two decimals.
	 */
	private ArrayList<String[]> makePrincipalArray(){
		Particular part = DataManager.getMyVessel().getPVesselDTO();
		ArrayList<String[]> principalList;
		principalList = new ArrayList<String[]>(0);
		principalList.add(new String[] { "Vessel Code", DataManager.getMyVessel().getVesselCode()});
		principalList.add(new String[] { "Vessel Name", part.getVesselName()});
		principalList.add(new String[] { "Call Sign", part.getCallSign()});
		principalList.add(new String[] { "Nationality", part.getNationality()});
		// The label reads "Ship's space", but the value is getShipClass().
		principalList.add(new String[] { "Ship's space", part.getShipClass()});
		principalList.add(new String[] { "Ship Type", part.getShipType()});
		principalList.add(new String[] { "Capacity", df2.format(part.getMaxTeu())});
		principalList.add(new String[] { "Operator", part.getOperator()});
		principalList.add(new String[] { "Hull No.", part.getHullNumber()});
		principalList.add(new String[] { "Ship Builder", part.getShipBuilder()});
		principalList.add(new String[] { "Service Speed", df2.format(part.getServiceSpeed())});
		principalList.add(new String[] { "Classification", part.getClassification()});
		principalList.add(new String[] { "Classification2", part.getClassification2()});
		principalList.add(new String[] { "Keel Depth", df2.format(part.getKeelDepth())});
		principalList.add(new String[] { "LOA", df2.format(part.getLoa())});
		principalList.add(new String[] { "LBP", df2.format(part.getLbp())});
		principalList.add(new String[] { "Breadth", df2.format(part.getWidth())});
		principalList.add(new String[] { "Depth", df2.format(part.getDepth())});
		principalList.add(new String[] { "Forward Mark", df2.format(part.getFwdDraftMark())});
		principalList.add(new String[] { "Mid Mark", df2.format(part.getMidDraftMark())});
		principalList.add(new String[] { "After Mark", df2.format(part.getAftDraftMark())});
		principalList.add(new String[] { "Gross Tonnage", df2.format(part.getGrossTon())});
		principalList.add(new String[] { "Net Tonnage", df2.format(part.getNetTon())});
		principalList.add(new String[] { "Antenna Height", df2.format(part.getAntennaHeight())});
		principalList.add(new String[] { "VP Dist(FP ~ FE)", df2.format(part.getVpDistance())});
		principalList.add(new String[] { "VP Height", df2.format(part.getVpHeight())});
		// This row's label comes from Messages, so its text follows the active locale; the other
		// labels are fixed English.
		principalList.add(new String[] { Messages.ExcelSaveAll_97, df2.format(part.getAirDraft())});
		principalList.add(new String[] { "IMO Visibility", df2.format(part.getVisbilityIMO())});
		principalList.add(new String[] { "SUEZ Visibility", df2.format(part.getVisbilitySuez())});
		principalList.add(new String[] { "Panama Visibility", df2.format(part.getVisbilityPanama())});
		principalList.add(new String[] { "Tropical FW", df2.format(part.getTropicalDraftHarbor())});
		principalList.add(new String[] { "Tropical SW", df2.format(part.getTropicalDraftSea())});
		principalList.add(new String[] { "Summer FW", df2.format(part.getSummerDraftHarbor())});
		principalList.add(new String[] { "Summer SW", df2.format(part.getSummerDraftSea())});
		principalList.add(new String[] { "Winter FW", df2.format(part.getWinterDraftHarbor())});
		principalList.add(new String[] { "Winter SW", df2.format(part.getWinterDraftSea())});
		principalList.add(new String[] { "Light Weight", df2.format(part.getLightWgt())});
		principalList.add(new String[] { "LCG", df2.format(part.getLightLcg())});
		principalList.add(new String[] { "VCG", df2.format(part.getLightVcg())});
		principalList.add(new String[] { "Displacement", df2.format(part.getDisplacement())});
		principalList.add(new String[] { "Deadweight", df2.format(part.getDeadWeight())});
		principalList.add(new String[] { "Propeller Diameter", df2.format(part.getPpDiameter())});
		principalList.add(new String[] { "Vertical distance from keel to shaft center", df2.format(part.getPpVerticalDist())});
		principalList.add(new String[] { "Horizontal distance from AP to propeller blade tip", df2.format(part.getPpHorizontalDist())});

		return principalList;
	}

	/**
	 * One row per frame: frame number, distance and a check-frame marker. The distance header
	 * names the reference point (midship or AP) chosen by the TableBasis setting.
	 */
	private ArrayList<String[]> makeFrameArray() {

		ArrayList frameList = DataManager.getMyVessel().getFrameList();
		ArrayList<String[]> frameArray;
		String[] k;
		frameArray = new ArrayList<String[]>(0);
		if (TableBasis.getInstance().isUseMidShipinFrame()) {
			frameArray.add(new String[] { "Frame No", "Distance from MidShip(m)", "CheckFrame" });
		} else {
			frameArray.add(new String[] { "Frame No", "Distance from AP(m)", "CheckFrame" });
		}
		for(int i=0; i < frameList.size(); i++){
			k = new String[3];
			// A null or empty frame number becomes 0 with three decimals. Any other value must
			// parse as a float and is reformatted, e.g. "12.5" becomes "12.500". Text that does
			// not parse throws NumberFormatException from Float.parseFloat.
			if (NullChecker.isNullOrEmpty(((Frame)frameList.get(i)).getFrameNo())) {
				k[0] = df3.format(0L);
			} else {
				k[0] = df3.format(Float.parseFloat(((Frame)frameList.get(i)).getFrameNo()));
			}
			k[1] = df2.format(((Frame)frameList.get(i)).getDistance());
			// "O" marks a frame with isCheckFrame() true and "X" marks one with it false.
			k[2] = ((Frame)frameList.get(i)).isCheckFrame() ? "O" : "X";
			frameArray.add(k);
		}
		return frameArray;
	}
	/**
	 * Lists the lightweight distribution with a vessel-code column. Here Start holds getFwdDist()
	 * and End holds getAftDist().
	 */
	private ArrayList<String[]> makeWeightDistributeArray() {
		ArrayList weightList = DataManager.getMyVessel().getLgtWgtList();
		ArrayList<String[]> weightArray;
		String[] k;
		weightArray = new ArrayList<String[]>(0);
		weightArray.add(new String[] { "Vessel Code", "Weight(ton)", "LCG(m)", "Start Position from AP(m)",
				"End Position from AP(m)" });
		for (int i=0; i < weightList.size(); i++) {
			k = new String[5];
			k[0] = ((WeightDistribute)weightList.get(i)).getVesselCode();
			k[1] = df2.format(((WeightDistribute)weightList.get(i)).getWeight());
			k[2] = df2.format(((WeightDistribute)weightList.get(i)).getLcg());
			k[3] = df2.format(((WeightDistribute)weightList.get(i)).getFwdDist());
			k[4] = df2.format(((WeightDistribute)weightList.get(i)).getAftDist());
			weightArray.add(k);
		}
		return weightArray;
	}
	/**
	 * Lightweight rows of four columns. The header is filled slot by slot because two independent
	 * TableBasis settings decide the labels: one for the LCG reference, one for the start/end
	 * positions.
	 */
	private ArrayList<String[]> makelightWeightArray () {
		ArrayList lightweightList = DataManager.getMyVessel().getLgtWgtList();
		ArrayList<String[]> lightweightArray;
		String[] k;
		lightweightArray = new ArrayList<String[]>(0);
		String[] tempString = new String[4];
		tempString[0] = "Weight(ton)";
		// Frame numbers take precedence over midship: when both settings are on, the Frame No.
		// labels are used.
		if ( TableBasis.getInstance().isUseFrameNoInLightweight() )
		{
			tempString[2] = "Start Frame No.";
			tempString[3] = "End Frame No.";
		} else  if ( TableBasis.getInstance().isUseMidShipInLgtwgt())
		{
			tempString[2] = "Start Position from Mid(m)";
			tempString[3] = "End Position from Mid(m)";
		} else {
			tempString[2] = "Start Position from AP(m)";
			tempString[3] = "End Position from AP(m)";
		}
		// The LCG header has its own midship switch, separate from the position switch above, so
		// the LCG and the positions can be measured from different points.
		if ( !TableBasis.getInstance().isUseMidShipInLgtwgtLCG())
		{
			tempString[1] = "LCG from AP(m)";
		} else
		{
			tempString[1] = "LCG from Mid(m)";
		}
		lightweightArray.add(tempString);

		for (int i=0; i < lightweightList.size(); i++) {
			k = new String[4];
			k[0] = df2.format(((WeightDistribute)lightweightList.get(i)).getWeight());
			k[1] = df2.format(((WeightDistribute)lightweightList.get(i)).getLcg());
			// In this table Start holds getAftDist() and End holds getFwdDist().
			k[2] = df2.format(((WeightDistribute)lightweightList.get(i)).getAftDist());
			k[3] = df2.format(((WeightDistribute)lightweightList.get(i)).getFwdDist());
			lightweightArray.add(k);
		}
		return lightweightArray;

	}
	/**
	 * Deadweight rows of seven columns. One midship setting switches all three longitudinal
	 * headers (LCG, start, end) together; VCG, TCG and FSM have fixed headers.
	 */
	private ArrayList<String[]> makeDeadWeightArray () {
		ArrayList deadweightList = DataManager.getMyVessel().getDeadWgtList();
		ArrayList<String[]> deadweightArray;
		String[] k;
		deadweightArray = new ArrayList<String[]>(0);
		String[] tempString = new String[7];
		tempString[0] = "Weight(ton)";
		if ( TableBasis.getInstance().isUseMidShipInDeadweight() ) {
			tempString[1] = "LCG from Mid(m)";
			tempString[2] = "Start Position from Mid(m)";
			tempString[3] = "End Position from Mid(m)";

		} else {
			tempString[1] = "LCG from AP(m)";
			tempString[2] = "Start Position from AP(m)";
			tempString[3] = "End Position from AP(m)";
		}
		tempString[4] = "VCG(m)";
		tempString[5] = "TCG(m)";
		tempString[6] = "FSM(ton/m)";

		deadweightArray.add(tempString);
		for (int i=0; i < deadweightList.size(); i++) {
			k = new String[7];
			k[0] = df2.format(((WeightDistribute)deadweightList.get(i)).getWeight());
			k[1] = df2.format(((WeightDistribute)deadweightList.get(i)).getLcg());
			// In this table Start holds getFwdDist() and End holds getAftDist(), the reverse of
			// makelightWeightArray.
			k[2] = df2.format(((WeightDistribute)deadweightList.get(i)).getFwdDist());
			k[3] = df2.format(((WeightDistribute)deadweightList.get(i)).getAftDist());
			k[4] = df2.format(((WeightDistribute)deadweightList.get(i)).getVcg());
			k[5] = df2.format(((WeightDistribute)deadweightList.get(i)).getTcg());
			k[6] = df2.format(((WeightDistribute)deadweightList.get(i)).getFsm());
			deadweightArray.add(k);
		}
		return deadweightArray;

	}
	private ArrayList<String[]> makebonjeanArray() {
		// The Bonjean map's keys are copied into a list so they can be indexed. Rows are grouped
		// by key in HashMap iteration order, which is not sorted, so groups may appear in any
		// order.
		HashMap bonjeanMap = DataManager.getMyVessel().getBonjeans();
		Set key = bonjeanMap.keySet();
		ArrayList listKey = new ArrayList(0);
		for (Iterator iterator = key.iterator(); iterator.hasNext();) {
			listKey.add(iterator.next());
		}
		ArrayList<String[]> ListBonjean = new ArrayList(0);
		ArrayList templist;
		String[] kk;
		Bonjean bon;

		ListBonjean.add(new String[] { "Frame","Draft(m)", "Area(m\u00b2)" });
		// Only the first header cell changes: frame number, then midship, then AP, in that order
		// of precedence.
		if ( TableBasis.getInstance().isUseFrameNoInBonjean() )
		{
			ListBonjean.get(0)[0] = "Frame No.";
		} else if ( TableBasis.getInstance().isUseMidShipInBonjean() )
		{
			ListBonjean.get(0)[0] = "Position from Mid(m)";
		} else {
			ListBonjean.get(0)[0] = "Position from AP(m)";
		}

		for(int i=0;i<listKey.size();i++)
		{
			templist = (ArrayList)bonjeanMap.get(listKey.get(i));
			for (int j = 0; j < templist.size(); j++) {
				kk = new String[3];
				bon = ((Bonjean) templist.get(j));
				// Key, draft and area go through String.valueOf rather than a formatter, so they
				// keep their full printed precision, unlike most other tables.
				kk[0] = String.valueOf(listKey.get(i));
				kk[1] = String.valueOf(bon.getDraft());
				kk[2] = String.valueOf(bon.getArea());
				ListBonjean.add(kk);
			}
		}
		return ListBonjean;
	}
	private ArrayList<String[]> makeSvalueArray() {
		// Grouped by map key in the same way as makebonjeanArray, but every value is formatted
		// with two decimals. The key lands in the "Frame No." column.
		HashMap sValueMap = DataManager.getMyVessel().getSValues();
		Set key = sValueMap.keySet();
		ArrayList listKey = new ArrayList(0);
		for (Iterator iterator = key.iterator(); iterator.hasNext();) {
			listKey.add(iterator.next());
		}
		ArrayList<String[]> ListSvalue = new ArrayList<String[]>(0);
		ArrayList templist;
		String[] kk;
		SValue sval;
		ListSvalue.add(new String[] { "Frame No.", "Draft(m)", "Buoyancy(Kt)",
				"Trim Corr.", "Moment(Kt-m)", "BMT Corr." });
		for (int i = 0; i < listKey.size(); i++) {
			templist = (ArrayList) sValueMap.get(listKey.get(i));
			for (int j = 0; j < templist.size(); j++) {
				kk = new String[6];
				sval = ((SValue) templist.get(j));
				kk[0] = String.valueOf(listKey.get(i));
				kk[1] = df2.format(sval.getDraft());
				kk[2] = df2.format(sval.getBuoyancy());
				kk[3] = df2.format(sval.getBuoyancyTrim());
				kk[4] = df2.format(sval.getBuoyancyMoment());
				kk[5] = df2.format(sval.getBmtTrim());;
				ListSvalue.add(kk);
			}
		}
		return ListSvalue;
	}
	/**
	 * Tank volume rows in seven fixed groups, written in the order of arr1. The ballast group
	 * joins TANK_KIND_ID[0] and [1], so eight kinds fill seven groups.
	 */
	private ArrayList<String[]> makeVolumeArray() {
		ArrayList<String[]> arr = new ArrayList<String[]>(0);
		ArrayList[] arr1;
		// Ballast,Fresh,Fuel,Diesel,Lubricate,Miscell,Other
		arr1 = new ArrayList[7];
		ArrayList ballastList = getTableList(ProfileConstant.TANK_KIND_ID[0]);
		ballastList.addAll(getTableList(ProfileConstant.TANK_KIND_ID[1]));
		ArrayList freshList = getTableList(ProfileConstant.TANK_KIND_ID[2]);
		ArrayList fuelList = getTableList(ProfileConstant.TANK_KIND_ID[3]);
		ArrayList dieselList = getTableList(ProfileConstant.TANK_KIND_ID[4]);
		ArrayList lubricateList = getTableList(ProfileConstant.TANK_KIND_ID[5]);
		ArrayList miscellList = getTableList(ProfileConstant.TANK_KIND_ID[6]);
		ArrayList otherList = getTableList(ProfileConstant.TANK_KIND_ID[7]);
		arr1[0] = ballastList;
		arr1[1] = freshList;
		arr1[2] = fuelList;
		arr1[3] = dieselList;
		arr1[4] = lubricateList;
		arr1[5] = miscellList;
		arr1[6] = otherList;

		arr.add( new String[] {"Tank ID","Tank Name","Level(m)","Volume(\u33a5)","LCG from Mid(m)","VCG(m)","TCG(m)","FSM(ton/m)"});
		// Only column 4 of the header changes, between midship and AP as the LCG reference.
		if  ( TableBasis.getInstance().isUseMidShipInVolume() )
		{
			arr.get(0)[4] = "LCG from Mid(m)";
		} else {
			arr.get(0)[4] = "LCG from AP(m)";
		}
		for(int i=0; i < arr1.length; i++){
			for(int j=0; j<arr1[i].size(); j++){
				String[] k = new String[8];
				TankVolume tk = new TankVolume();
				// The class must be exactly TankVolume; an instance of any subclass is skipped
				// rather than written.
				if(arr1[i].get(j).getClass() == TankVolume.class) {
					tk = ((TankVolume)arr1[i].get(j));
					k[0] = String.valueOf(tk.getTkNo());
					k[1] = tk.getTkName();
					k[2] = String.valueOf(tk.getLevel());
					// Values use String.valueOf without a formatter, so they show full precision.
					k[3] = String.valueOf(tk.getVolumn());
					k[4] = String.valueOf(tk.getTLCG());
					k[5] = String.valueOf(tk.getTVCG());
					k[6] = String.valueOf(tk.getTTCG());
					k[7] = String.valueOf(tk.getTFSM());
					arr.add(k);
				}
			}
		}
		return arr;
	}
	/**
	 * Collects the TankVolume entries of every tank whose kind matches tankId, in tank-list order
	 * and then volume order.
	 */
	@SuppressWarnings("unchecked")
	private ArrayList getTableList(int tankId) {
		ArrayList list = new ArrayList();
		TankInfo tankInfo = null;
		TankVolume tankVoume = null;
		for (int i = 0; i < DataManager.getMyVessel().getTankList().size(); i++) {
			tankInfo = DataManager.getMyVessel().getTankList().get(i);
			// The tank number's hundreds digit picks the kind: with integer tank numbers, 305 /
			// 100 gives 3, which matches tankId 3.
			if (tankInfo.getTkNo() / 100 == tankId) {
				for (int j = 0; j < tankInfo.getTankVolume().size(); j++) {
					tankVoume = (TankVolume) tankInfo.getTankVolume().get(j);
					// setIdx renumbers the shared TankVolume objects in place, counting from 0
					// within this call. The second call that makeVolumeArray merges into the
					// ballast list therefore also starts at 0.
					tankVoume.setIdx(list.size());
					list.add(tankVoume);
				}
			}
		}
		return list;
	}
	/**
	 * Allowable shear force (SF) and bending moment (BM) limits per check frame. The Pos getters
	 * fill the Hog columns, the Neg getters the Sag columns, and the Hbr getters the Port columns.
	 */
	private ArrayList<String[]> makeAllowableArray() {

		ArrayList allowableList = DataManager.getMyVessel().getCheckFrameList();
		ArrayList<String[]> allowableArray;
		String[] k;
		allowableArray = new ArrayList<String[]>(0);
		allowableArray.add(new String[] { "Frame No", "Hog SF Sea",
				"Sag SF Sea", "Hog SF Port", "Sag SF Port", "Hog BM Sea",
				"Sag BM Sea", "Hog BM Port", "Sag BM Port" });
		for (int i = 0; i < allowableList.size(); i++) {
			k = new String[9];
			k[0] = ((CheckFrame) allowableList.get(i)).getFrameNo();
			// dfL ("#,###") groups thousands and shows no decimals.
			k[1] = dfL.format(((CheckFrame) allowableList.get(i)).getShrfSeaPos());
			k[2] = dfL.format(((CheckFrame) allowableList.get(i)).getShrfSeaNeg());
			k[3] = dfL.format(((CheckFrame) allowableList.get(i)).getShrfHbrPos());
			k[4] = dfL.format(((CheckFrame) allowableList.get(i)).getShrfHbrNeg());
			k[5] = dfL.format(((CheckFrame) allowableList.get(i)).getBmSeaPos());
			k[6] = dfL.format(((CheckFrame) allowableList.get(i)).getBmSeaNeg());
			k[7] = dfL.format(((CheckFrame) allowableList.get(i)).getBmHbrPos());
			k[8] = dfL.format(((CheckFrame) allowableList.get(i)).getBmHbrNeg());
			allowableArray.add(k);
		}
		return allowableArray;
	}
	private ArrayList<String[]> makeHydroArray() {
		// Hydrostatic rows grouped by map key in HashMap iteration order. The key itself is not
		// written; each row carries its own trim.
		HashMap hydroMap = DataManager.getMyVessel().getHydros();
		Set key = hydroMap.keySet();
		ArrayList listKey = new ArrayList(0);
		for (Iterator iterator = key.iterator(); iterator.hasNext();)
		{
			listKey.add(iterator.next());
		}
		ArrayList<String[]> ListHydro = new ArrayList(0);
		ArrayList templist;
		String[] kk;
		Hydrostatic hydro;
		ListHydro
		.add(new String[] { "Trim(m)", "Displacement(ton)",
				"Draft(m)", "MTC(ton.m/cm)", "LCB(m)", "LCF(m)",
				"KMT(m)", "TPC(ton/cm)" });
		for (int i = 0; i < listKey.size(); i++) {
			templist = (ArrayList) hydroMap.get(listKey.get(i));
			for (int j = 0; j < templist.size(); j++) {
				kk = new String[8];
				hydro = ((Hydrostatic) templist.get(j));
				kk[0] = df2.format(hydro.getTrim());
				// Displacement has one decimal; every other column has two.
				kk[1] = df1.format(hydro.getDisplacement());
				kk[2] = df2.format(hydro.getDraft());
				kk[3] = df2.format(hydro.getMtc());
				kk[4] = df2.format(hydro.getLcb());
				kk[5] = df2.format(hydro.getLcf());
				kk[6] = df2.format(hydro.getKmt());
				kk[7] = df2.format(hydro.getTpc());
				ListHydro.add(kk);
			}
		}
		return ListHydro;
	}
	private ArrayList<String[]> makeKnArray() {
		// KN curve rows. The header labels "5" to "70" head the eight KN columns, which hold the
		// first eight entries of getKnList().
		HashMap knMap = DataManager.getMyVessel().getKnCurves();
		Set key = knMap.keySet();
		ArrayList listKey = new ArrayList(0);
		for (Iterator iterator = key.iterator(); iterator.hasNext();) {
			listKey.add(iterator.next());
		}
		ArrayList<String[]> Listkn = new ArrayList(0);
		ArrayList templist;
		String[] kk;
		KnCurve knCurve;
		Listkn
		.add(new String[] { "Trim(m)", "Displacement(ton)", "5", "10",
				"20", "30", "40", "50", "60", "70" });
		for (int i = 0; i < listKey.size(); i++) {
			templist = (ArrayList) knMap.get(listKey.get(i));
			for (int j = 0; j < templist.size(); j++) {
				kk = new String[10];
				knCurve = ((KnCurve) templist.get(j));
				kk[0] = df3.format(knCurve.getTrim());
				kk[1] = df1.format(knCurve.getBasisValue());
				// Each curve's KN list must have at least eight entries and each must be a Float.
				// A shorter list throws IndexOutOfBoundsException and another type throws
				// ClassCastException.
				kk[2] = df3.format((Float) knCurve.getKnList().get(0));
				kk[3] = df3.format((Float) knCurve.getKnList().get(1));
				kk[4] = df3.format((Float) knCurve.getKnList().get(2));
				kk[5] = df3.format((Float) knCurve.getKnList().get(3));
				kk[6] = df3.format((Float) knCurve.getKnList().get(4));
				kk[7] = df3.format((Float) knCurve.getKnList().get(5));
				kk[8] = df3.format((Float) knCurve.getKnList().get(6));
				kk[9] = df3.format((Float) knCurve.getKnList().get(7));
				Listkn.add(kk);
			}
		}
		return Listkn;
	}
	private ArrayList<String[]> makeTankInfoArray() {

		// One row per tank. Start and end come from getAftDist and getFwdDist; their header
		// follows the TableBasis setting (frame number, then midship, then AP). The port and
		// starboard headers always say "from Mid".
		ArrayList tankInfoList = DataManager.getMyVessel().getTankList();
		ArrayList<String[]> tankInfoArray;
		String[] k;
		tankInfoArray = new ArrayList<String[]>(0);
		tankInfoArray.add(new String[] { "Tank ID", "Tank Name", "Capacity(\u33a5)", "SG", "TCG(m)", "Start from Mid(m)",
				"End from Mid(m)", "Port from Mid(m)", "STBD from Mid(m)" });

		if ( TableBasis.getInstance().isUseFrameInTankArrange() )
		{
			tankInfoArray.get(0)[5] = "Start Frame No.";
			tankInfoArray.get(0)[6] = "End Frame No.";
		}else if ( TableBasis.getInstance().isUseMidShipInTankArrange() )
		{
			tankInfoArray.get(0)[5] = "Start from Mid(m)";
			tankInfoArray.get(0)[6] = "End from Mid(m)";
		} else {
			tankInfoArray.get(0)[5] = "Start from AP(m)";
			tankInfoArray.get(0)[6] = "End from AP(m)";
		}
		for (int i = 0; i < tankInfoList.size(); i++) {
			k = new String[9];
			k[0] = String.valueOf(((TankInfo)tankInfoList.get(i)).getTkNo());
			k[1] = ((TankInfo)tankInfoList.get(i)).getTkName();
			k[2] = df2.format(((TankInfo)tankInfoList.get(i)).getCapacity());
			// The density fills the "SG" column, with three decimals.
			k[3] = df3.format(((TankInfo)tankInfoList.get(i)).getDensity());
			k[4] = df2.format(((TankInfo)tankInfoList.get(i)).getTTCG());
			k[5] = df2.format(((TankInfo)tankInfoList.get(i)).getAftDist());
			k[6] = df2.format(((TankInfo)tankInfoList.get(i)).getFwdDist());
			k[7] = df2.format(((TankInfo)tankInfoList.get(i)).getMidPrt());
			k[8] = df2.format(((TankInfo)tankInfoList.get(i)).getMidStb());
			tankInfoArray.add(k);
		}
		return tankInfoArray;
	}
	private ArrayList<String[]> makeDownFloodingArray() {
		// Down-flooding angles against a basis value. The first header reads Draft when
		// isUseDraftInDownFlooding is set and Displacement otherwise.
		ArrayList floodList = DataManager.getMyVessel().getFloodAngles();
		ArrayList<String[]> floodArray;
		String[] k;
		floodArray = new ArrayList<String[]>(0);
		floodArray.add(new String[] { "Draft(m)", "Flooding Angle" });
		if ( !TableBasis.getInstance().isUseDraftInDownFlooding() )
		{
			floodArray.get(0)[0] = "Displacement(ton)";
		}
		for (int i = 0; i < floodList.size(); i++) {
			k = new String[2];
			k[0] = df2.format(((DownFloodingAngle)floodList.get(i)).getBasisValue());
			k[1] = df2.format(((DownFloodingAngle)floodList.get(i)).getFloodingAngel());
			floodArray.add(k);
		}
		return floodArray;
	}
	private ArrayList<String[]> makeStowageSizeArray() {
		// The sheet starts with a summary row (bay count and bridge position, four cells) and a
		// blank spacer row. The bay header comes next, then one row for each entry of getBayList.
		Design myVessel = DataManager.getMyVessel().getDVesselDTO();
		ArrayList<String[]> sizeList = new ArrayList<String[]>();
		sizeList.add(new String[] {"Bay Count", String.valueOf(myVessel.getMaxBay()),
				"Bridge Position", String.valueOf(myVessel.getBridgePos())});
		sizeList.add(new String[] {"", "", "", "", "", ""});
		sizeList.add(new String[] {"Bay No", "Bay Size", "Hatch No", "Hold No", "Base Tier", "UnMixed Hatch" });
		for ( int i = 0; i< DataManager.getMyVessel().getBayList().size(); i++)
		{
			String[] temp = new String[6];
			temp[0]=DataManager.getMyVessel().getBayList().get(i).getBayNo();
			temp[1]=DataManager.getMyVessel().getBayList().get(i).getBaySize();
			temp[2]=DataManager.getMyVessel().getBayList().get(i).getHatchNo();
			temp[3]=DataManager.getMyVessel().getBayList().get(i).getHoldNo();
			// The "Base Tier" column holds getMaxHoldTier().
			temp[4]=String.valueOf(DataManager.getMyVessel().getBayList().get(i).getMaxHoldTier());
			temp[5]=String.valueOf(DataManager.getMyVessel().getBayList().get(i).getUnMixedHatch());
			sizeList.add(temp);
		}
		return sizeList;
	}
	private ArrayList<String[]> makehatchClearanceArray()
	{
		// The header starts with "BAY", then the even rows from the highest down, then "R00" when
		// the row count is odd, then the odd rows upward. For example, 5 deck rows give 4, 2, 00,
		// 1, 3, and 4 rows give 4, 2, 1, 3. This fills exactly getMaxDeckRow() + 1 slots.
		Design dVessel = DataManager.getMyVessel().getDVesselDTO();
		String[] columnProperties;
		columnProperties = (new String[dVessel.getMaxDeckRow() + 1]);
		int index = 0;
		columnProperties[index++] = "BAY";
		int cntHalfRow = dVessel.getMaxDeckRow() / 2;
		for(int i = cntHalfRow; i > 0; i--) {
			columnProperties[index++] = "R" + DataEditor.getBayNumber(i * 2);
		}
		if(dVessel.getMaxDeckRow() % 2 == 1) {
			columnProperties[index++] = "R00";
			// After the centre row is added, cntHalfRow counts it too, so the next loop starts its
			// odd numbers at (i - cntHalfRow) * 2 + 1 = 1.
			cntHalfRow++;
		}
		for(int i = cntHalfRow; i < dVessel.getMaxDeckRow(); i++) {
			columnProperties[index++] = "R" + DataEditor.getBayNumber((i - cntHalfRow) * 2 + 1);
		}

		Bay bay;
		ArrayList bayHatchClrs = new ArrayList();

		bayHatchClrs.add(columnProperties);
		// One row per bay index up to getMaxBay(). BayNumberHold puts the bay number first,
		// followed by every hatch cover clearance value.
		for (int i = 0; i < dVessel.getMaxBay(); i++) {
			bay = DataManager.getMyVessel().getBay(i);
			bayHatchClrs.add(BayNumberHold(dVessel, bay.getBayNo(), bay.getHatchCoverClr()));
		}
		return bayHatchClrs;
	}
	private ArrayList<String[]> makeCellClearanceArray()
	{
		// Same header layout as makehatchClearanceArray, but sized from the hold rows, with each
		// row label marked by a left-pointing arrow. It has one extra slot at the end, hence
		// getMaxHoldRow() + 2.
		Design dVessel = DataManager.getMyVessel().getDVesselDTO();
		String[] columnProperties;
		columnProperties = (new String[dVessel.getMaxHoldRow() + 2]);
		int index = 0;
		columnProperties[index++] = "BAY";
		int cntHalfRow = dVessel.getMaxHoldRow() / 2;
		for(int i = cntHalfRow; i > 0; i--) {
			columnProperties[index++] = "\u25C0 R" + DataEditor.getBayNumber(i * 2);
		}
		if(dVessel.getMaxHoldRow() % 2 == 1) {
			columnProperties[index++] = "\u25C0 R00";
			cntHalfRow++;
		}
		for(int i = cntHalfRow; i < dVessel.getMaxHoldRow(); i++) {
			columnProperties[index++] = "\u25C0 R" + DataEditor.getBayNumber((i - cntHalfRow) * 2 + 1);
		}

		// The extra last column uses row 2 * (maxHoldRow - 1 - cntHalfRow) + 1, with a
		// right-pointing arrow. For 5 hold rows, cntHalfRow is 3 here, giving row 3, the same
		// outermost odd row as the last left-arrow column. 4 rows also give 3.
		columnProperties[index++] = "R" + DataEditor.getBayNumber(2 * (dVessel.getMaxHoldRow() - 1 - cntHalfRow) + 1) + " \u25b6";

		Bay bay;
		ArrayList bayCellClrs = new ArrayList();

		bayCellClrs.add(columnProperties);
		for (int i = 0; i < dVessel.getMaxBay(); i++) {
			bay = DataManager.getMyVessel().getBay(i);
			// This calls the three-argument getBayNumber of this class, not
			// DataEditor.getBayNumber. It aligns the cell guide values by the deck-to-hold row
			// difference.
			bayCellClrs.add(this.getBayNumber(dVessel, bay.getBayNo(), bay.getCellGuideClr()));
		}
		return bayCellClrs;
	}
	private ArrayList<String[]> makeStackWeightArray()
	{
		// Two stacked sections in one sheet: a deck header and one deck row per bay, then a hold
		// header and one hold row per bay. Both headers use the row order of
		// makehatchClearanceArray, sized by the deck and hold row counts.
		Design dVessel = DataManager.getMyVessel().getDVesselDTO();
		String[] columnProperties;
		String[] columnProperties_hold;
		int maxRow = dVessel.getMaxDeckRow();
		int maxRow_hold = dVessel.getMaxHoldRow();
		columnProperties = (new String[maxRow + 1]);
		columnProperties_hold = (new String[maxRow_hold + 1]);
		int index = 0;
		int index_hold = 0;

		columnProperties[index++] = "BAY";
		columnProperties_hold[index_hold++] = "BAY";
		int cntHalfRow = maxRow / 2;
		int cntHalfRow_hold = maxRow_hold / 2;
		for(int i = cntHalfRow; i > 0; i--) {
			columnProperties[index++] = "R" + DataEditor.getBayNumber(i * 2);
		}
		for(int i = cntHalfRow_hold; i > 0; i--) {
			columnProperties_hold[index_hold++] = "R" + DataEditor.getBayNumber(i * 2);
		}
		if(maxRow % 2 == 1) {
			columnProperties[index++] = "R00";
			cntHalfRow++;
		}
		if(maxRow_hold % 2 == 1) {
			columnProperties_hold[index_hold++] = "R00";
			cntHalfRow_hold++;
		}
		for(int i = cntHalfRow; i < maxRow; i++) {
			columnProperties[index++] = "R" + DataEditor.getBayNumber((i - cntHalfRow) * 2 + 1);
		}
		for(int i = cntHalfRow_hold; i < maxRow_hold; i++) {
			columnProperties_hold[index_hold++] = "R" + DataEditor.getBayNumber((i - cntHalfRow_hold) * 2 + 1);
		}

		ArrayList stackWeightList = new ArrayList();
		stackWeightList.add(columnProperties);
		for (int i = 0; i < dVessel.getMaxBay(); i++) {
			Bay bay = DataManager.getMyVessel().getBay(i);
			// Deck stack weights are copied in full after the bay number, with no alignment.
			stackWeightList.add(StackWeightBayNumber_Deck(dVessel, bay.getBayNo(), bay.getMaxDeckStackWgt()));
		}
		stackWeightList.add(columnProperties_hold);
		int maxHoldRow = dVessel.getMaxHoldRow();
		for (int i = 0; i < dVessel.getMaxBay(); i++) {
			Bay bay = DataManager.getMyVessel().getBay(i);
			// Hold values are first trimmed by getBayNumber_Hold. They are then copied into
			// exactly getMaxHoldRow() + 1 cells, so the trimmed array must be at least that long.
			String[] temp =getBayNumber_Hold(dVessel, bay.getBayNo(), bay.getMaxHoldStackWgt());
			String[] row = new String[maxHoldRow+1];
			for ( int j = 0 ; j< row.length ; j++ )
			{
				row[j] = temp[j];
			}
			stackWeightList.add(row);
		}
		return stackWeightList;
	}
	private ArrayList<String[]> makeLCGArray ()
	{
		// Two rows per bay, deck ("D") then hold ("H"), each with the LCG string stored on the
		// bay. The loop runs to getMaxBay(), so the bay list must have at least that many entries.
		ArrayList<String[]> lcgData = new ArrayList<String[]>();
		lcgData.add(new String[] { "Bay No","Deck / Hold"  ,"LCG from Mid(m)"});
		for(int i = 0; i < DataManager.getMyVessel().getDVesselDTO().getMaxBay(); i++) {
			Bay bay = DataManager.getMyVessel().getBayList().get(i);
			String[] deck = new String[3];
			String[] hold = new String[3];
			deck[0] = bay.getBayNo();
			deck[1] = "D";
			deck[2] = bay.getLcgDeck();

			hold[0] = bay.getBayNo();
			hold[1] = "H";
			hold[2] = bay.getLcgHold();
			lcgData.add(deck);
			lcgData.add(hold);
		}
		return lcgData;
	}

	private ArrayList<String[]> makeTCGArray()
	{

		// Deck and hold sections, with headers built in the same row order as
		// makeStackWeightArray. Each data row lists the TCG strings of the bay's row list in list
		// order.
		Design dVessel = DataManager.getMyVessel().getDVesselDTO();
		int maxRow = dVessel.getMaxDeckRow();
		int maxRow_Hold = dVessel.getMaxHoldRow();
		String[] columnProperties = new String[maxRow + 1];
		String[] columnProperties_Hold = new String[maxRow_Hold + 1];
		int index = 0;
		int index_Hold = 0;
		columnProperties[index++] = "BAY";
		columnProperties_Hold[index_Hold++] = "BAY";
		int cntHalfRow = maxRow / 2;
		int cntHalfRow_Hold = maxRow_Hold / 2;
		for (int i = cntHalfRow; i > 0; i--) {
			columnProperties[index++] = "R" + DataEditor.getBayNumber(2 * i);
		}

		for (int i = cntHalfRow_Hold; i > 0; i--) {
			columnProperties_Hold[index_Hold++] = "R" + DataEditor.getBayNumber(2 * i);
		}

		if (maxRow % 2 == 1) {
			columnProperties[index++] = "R00";
			cntHalfRow++;
		}

		if (maxRow_Hold % 2 == 1) {
			columnProperties_Hold[index_Hold++] = "R00";
			cntHalfRow_Hold++;
		}

		for (int i = cntHalfRow; i < maxRow; i++) {
			columnProperties[index++] = "R" + DataEditor.getBayNumber(2 * (i - cntHalfRow) + 1);
		}


		for (int i = cntHalfRow_Hold; i < maxRow_Hold; i++) {
			columnProperties_Hold[index_Hold++] = "R" + DataEditor.getBayNumber(2 * (i - cntHalfRow_Hold) + 1);
		}

		ArrayList<String[]> bayTCGData = new ArrayList<String[]>();
		bayTCGData.add(columnProperties);
		for(int i = 0; i < DataManager.getMyVessel().getDVesselDTO().getMaxBay(); i++) {
			Bay bay = DataManager.getMyVessel().getBay(i);
			bayTCGData.add(getTCGArray(bay, bay.getDeckRowList()));
		}

		bayTCGData.add(columnProperties_Hold);
		for(int i = 0; i < DataManager.getMyVessel().getDVesselDTO().getMaxBay(); i++) {
			Bay bay = DataManager.getMyVessel().getBay(i);
			bayTCGData.add(getTCGArray(bay, bay.getHoldRowList()));
		}

		return bayTCGData;
	}

	private ArrayList<String[]> makeVCGArray ()
	{
		// Deck and hold sections, with tier labels counted in steps of two. Deck labels start
		// above 80, so 3 deck tiers give T82, T84, T86; hold labels start above 0, so 4 hold tiers
		// give T02, T04, T06, T08.
		Design dVessel = DataManager.getMyVessel().getDVesselDTO();
		int maxTier = dVessel.getMaxDeckTier();
		int maxTier_Hold = dVessel.getMaxHoldTier();
		String[] columnProperties = new String[maxTier+1];
		String[] columnProperties_Hold = new String[maxTier_Hold+1];
		int startTier = 80;
		int startTier_Hold = 0;
		// Slot 0 is skipped here and set to "BAY" below, so the label numbers start at startTier +
		// 2.
		for(int i = 0; i < columnProperties.length; i++)
			if(i != 0) {
				columnProperties[i] = "T" + df00.format(startTier + i * 2);
			}
		for(int i = 0; i < columnProperties_Hold.length; i++)
			if(i != 0) {
				columnProperties_Hold[i] = "T" + df00.format(startTier_Hold + i * 2);
			}
		columnProperties[0] = "BAY";
		columnProperties_Hold[0] = "BAY";

		ArrayList<String[]> bayVCGData = new ArrayList<String[]>();
		bayVCGData.add(columnProperties);
		// getVCGArray writes the tiers in reverse list order, so the last tier in the list fills
		// the first label column.
		for(int i = 0; i < DataManager.getMyVessel().getDVesselDTO().getMaxBay(); i++) {
			Bay bay = DataManager.getMyVessel().getBay(i);
			bayVCGData.add(getVCGArray(bay, bay.getDeckTierList()));
		}

		bayVCGData.add(columnProperties_Hold);
		for(int i = 0; i < DataManager.getMyVessel().getDVesselDTO().getMaxBay(); i++) {
			Bay bay = DataManager.getMyVessel().getBay(i);
			bayVCGData.add(getVCGArray(bay, bay.getHoldTierList()));
		}
		return bayVCGData;
	}
	private ArrayList<String[]> makeAllowableTMArray()
	{
		// Allowable torsion moments per check frame. Pos fills the Hog columns, Neg the Sag
		// columns, and Hbr the Port columns, with the same thousands-grouped format as
		// makeAllowableArray.
		String[] columnProperties = new String[]{"Frame No","Hog TM Sea","Sag TM Sea","Hog TM Port","Sag TM Port"};
		ArrayList<String[]> list = new ArrayList<String[]>();
		DataManager.getMyVessel().getCheckFrameList();

		list.add(columnProperties);
		for(int i = 0; i < DataManager.getMyVessel().getCheckFrameList().size(); i++) {
			String temp[] = new String[5];
			temp[0]=DataManager.getMyVessel().getCheckFrameList().get(i).getFrameNo();
			temp[1]=dfL.format(DataManager.getMyVessel().getCheckFrameList().get(i).getTmSeaPos());
			temp[2]=dfL.format(DataManager.getMyVessel().getCheckFrameList().get(i).getTmSeaNeg());
			temp[3]=dfL.format(DataManager.getMyVessel().getCheckFrameList().get(i).getTmHbrPos());
			temp[4]=dfL.format(DataManager.getMyVessel().getCheckFrameList().get(i).getTmHbrNeg());
			list.add(temp);
		}
		return list;
	}
	private ArrayList<String[]> makeWindPressArray()
	{
		// Wind press rows grouped by map key in key-set iteration order. Every key must be a
		// Float, because each is cast and used to fetch that key's list through
		// getWindPresses(float).
		Set key = DataManager.getMyVessel().getWindPresses().keySet();
		ArrayList listKey = new ArrayList();

		for (Iterator iterator = key.iterator(); iterator.hasNext();)
		{
			listKey.add(iterator.next());
		}
		ArrayList<String[]> listWind = new ArrayList<String[]>(0);

		listWind.add(new String[] { "Trim", "Draft(m)", "Wind Area", "Heel Lever" });
		for (int i = 0; i < listKey.size(); i++)
		{
			for (int j = 0; j < DataManager.getMyVessel().getWindPresses(((Float)listKey.get(i)).floatValue()).size(); j++)
			{
				String temp[] = new String[4];
				temp[0]=df2.format(((WindPress)DataManager.getMyVessel().getWindPresses(((Float)listKey.get(i)).floatValue()).get(j)).getTrim());
				temp[1]=df2.format(((WindPress)DataManager.getMyVessel().getWindPresses(((Float)listKey.get(i)).floatValue()).get(j)).getDraft());
				temp[2]=df2.format(((WindPress)DataManager.getMyVessel().getWindPresses(((Float)listKey.get(i)).floatValue()).get(j)).getWindArea());
				temp[3]=df2.format(((WindPress)DataManager.getMyVessel().getWindPresses(((Float)listKey.get(i)).floatValue()).get(j)).getHeelLever());
				listWind.add(temp);
			}
		}
		return listWind;
	}
	private ArrayList<String[]> makeIMDGArray()
	{
		// Segregation entries are copied as stored, with no formatting. The "IMDG No." column
		// comes from getImdgList().
		ArrayList<String[]> imdgList = new ArrayList<String[]>();
		String[] columnHeader = new String[]{"IMDG No.","Cargo","Flash Point","CNTR Type","Area","Restricted Bays" };
		imdgList.add(columnHeader);
		for(int i = 0 ; i < DataManager.getMyVessel().getImdgRestrictList().size(); i++ )
		{
			String[] temp = new String[6];
			temp[0] = DataManager.getMyVessel().getImdgRestrictList().get(i).getImdgList();
			temp[1] = DataManager.getMyVessel().getImdgRestrictList().get(i).getCargo();
			temp[2] = DataManager.getMyVessel().getImdgRestrictList().get(i).getFlashPoint();
			temp[3] = DataManager.getMyVessel().getImdgRestrictList().get(i).getCntrType();
			temp[4] = DataManager.getMyVessel().getImdgRestrictList().get(i).getArea();
			temp[5] = DataManager.getMyVessel().getImdgRestrictList().get(i).getRestrictBays();
			imdgList.add(temp);
		}

		return imdgList;
	}
	private ArrayList<String[]> makeCSMArray()
	{
		// A fixed 10-by-4 grid: label, variant (Short1/Long1/Short2/Long2), value, unit.
		// Continuation rows leave the label blank so each group reads under one label. Row 0 holds
		// the classification and row 9 the wind speed.
		Lashing lashing = DataManager.getMyVessel().getLashingDTO();
		ArrayList<String[]> csmList = new ArrayList<String[]>();
		String[][] temp = new String[10][4];

		temp[0][2] = lashing.getClassification();
		temp[1][2] = df2.format(lashing.getRodElasticShort());
		temp[2][2] = df2.format(lashing.getRodElasticLong());
		temp[3][2] = df2.format(lashing.getRodDiameterShort());
		temp[4][2] = df2.format(lashing.getRodDiameterLong());
		temp[5][2] = df2.format(lashing.getRodLengthS1());
		temp[6][2] = df2.format(lashing.getRodLengthS2());;
		temp[7][2] = df2.format(lashing.getRodLengthL1());;
		temp[8][2] = df2.format(lashing.getRodLengthL2());;
		temp[9][2] = df2.format(lashing.getSpeedWind());;
		temp[0][1] = "";
		temp[1][1] = "Short1";
		temp[2][1] = "Long1";
		temp[3][1] = "Short1";
		temp[4][1] = "Long1";
		temp[5][1] = "Short1";
		temp[6][1] = "Short2";
		temp[7][1] = "Long1";
		temp[8][1] = "Long2";
		temp[9][1] = "";
		temp[0][0] = "Classification for Lashing";
		temp[1][0] = "Elastic Modulus(F)";
		temp[2][0] = "";
		temp[3][0] = "Diameter(F)";
		temp[4][0] = "";
		temp[5][0] = "Length(F)";
		temp[6][0] = "";
		temp[7][0] = "";
		temp[8][0] = "";
		temp[9][0] = "Wind Speed(F)";

		String unit1;
		String unit2;
		// The unit signs depend on the lashing classification: exactly "KR" selects "Kg/m" and
		// "mm", and any other value selects the two unit signs in the else branch.
		// getClassification() must not be null, because equals is called on it.
		if ( temp[0][2].equals("KR"))
		{
			unit1 = "Kg/m";
			unit2 = "mm";
		}else{
			unit1 = "KN/\u33A0";
			unit2 = "\u339D";
		}

		temp[0][3] = "";
		temp[1][3] = unit1;
		temp[2][3] = unit1;
		temp[3][3] = unit2;
		temp[4][3] = unit2;
		temp[5][3] = unit2;
		temp[6][3] = unit2;
		temp[7][3] = unit2;
		temp[8][3] = unit2;
		// The wind speed row has its own fixed unit sign, whatever the classification.
		temp[9][3] = "\u33A7";

		for (int i = 0 ; i < temp.length; i++)
		{
			csmList.add(temp[i]);
		}
		 return csmList;
	}

	/**
	 * Puts the bay number first, then the tiers' VCG strings in reverse list order. For example,
	 * tiers [a, b, c] give [bay, c, b, a].
	 */
	private String[] getVCGArray(Bay bay, List tiers) {
		String[] temp = new String[tiers.size() + 1];
		temp[0] = bay.getBayNo();
		for(int i = tiers.size(); i > 0; i--) {
			Tier tier = (Tier)tiers.get(i - 1);
			temp[tiers.size() - i + 1] = tier.getVcg();
		}
		return temp;
	}

	/**
	 * Puts the bay number first, then each row's TCG string in list order, so column i + 1 holds
	 * rows.get(i).
	 */
	private String[] getTCGArray(Bay bay, List rows)
	{

		String[] temp = new String[rows.size() + 1];
		temp[0] = bay.getBayNo();
		for( int i = 0 ; i < rows.size(); i++)
		{
			Row row = (Row)rows.get(i);
			temp[i + 1] = row.getTcg();
		}
		return temp;
	}

	/**
	 * Builds an int row: the bay number parsed as an int, then each value converted by
	 * NullChecker.fixNullStringToZeroInt. The bay number must be numeric, or Integer.parseInt
	 * throws NumberFormatException.
	 */
	public int[] addBay_Deck(Design dVessel, String bayNo, ArrayList values) {
		int[] newClrs = new int[values.size() + 1];
		newClrs[0] = Integer.parseInt(bayNo);

		for (int i = 0; i < values.size(); i++) {
			newClrs[i + 1] = NullChecker.fixNullStringToZeroInt((String)values.get(i));
		}
		return newClrs;
	}

	/**
	 * Puts the bay number first, then every clearance int as a string, one to one.
	 */
	private String[] BayNumberHold(Design dVessel, String bayNo, int[] clrs) {
		String[] newClrs = new String[clrs.length + 1];
		newClrs[0] =bayNo;

		for (int i = 0; i < clrs.length; i++) {
			newClrs[i + 1] = String.valueOf(clrs[i]);
		}
		return newClrs;
	}

	public String[] getBayNumber(Design dVessel, String bayNo, int[] clrs) {
		// dMaxRow is how many more rows the deck has than the hold. A half of zero (the deck at most
		// one row wider) means no shift, and the values are copied one to one after the bay number.
		int dMaxRow = dVessel.getMaxDeckRow() - dVessel.getMaxHoldRow();
		int dMaxRowHalf = dMaxRow / 2;
		if(dMaxRowHalf <= 0) {
			String[] newClrs = new String[clrs.length + 1];
			newClrs[0] = bayNo;
			for(int i = 0; i < clrs.length; i++) {
				newClrs[i + 1] = String.valueOf(clrs[i]);
			}

			return newClrs;
		}
		String[] newClrs = new String[clrs.length + 1];
		newClrs[0] =bayNo;
		// When dMaxRowHalf is 1, every value still lands one to one. When it is 2 with four
		// values, slots 1 to 3 receive clrs[0] to clrs[2] and slot 4 stays null.
		for(int i = dMaxRowHalf; i < newClrs.length; i++) {
			newClrs[i - dMaxRowHalf + 1] = String.valueOf(clrs[i - dMaxRowHalf]);
		}
		return newClrs;
	}

	/**
	 * Trims the values to the hold's width when the deck has more rows than the hold. It keeps a
	 * window that starts dMaxRowHalf values in. For example, with 12 deck rows, 10 hold rows and
	 * 12 values, the result has 11 slots, holding the bay number and then clrs[1] to clrs[10].
	 */
	public String[] getBayNumber_Hold(Design dVessel, String bayNo, int[] clrs) {
		int dMaxRow = dVessel.getMaxDeckRow() - dVessel.getMaxHoldRow();
		int dMaxRowHalf = dMaxRow / 2;
		// If the hold is as wide as the deck or wider, all values are copied after the bay number.
		if(dMaxRow <= 0) {
			String[] newClrs = new String[clrs.length + 1];
			newClrs[0] = bayNo;
			for(int i = 0; i < clrs.length; i++) {
				newClrs[i + 1] = String.valueOf(clrs[i]);
			}

			return newClrs;
		}
		// The result drops dMaxRow values in total: dMaxRowHalf from the front and the rest from
		// the end. clrs must hold at least dMaxRow values.
		String[] newClrs = new String[clrs.length - dMaxRow + 1];
		newClrs[0] =bayNo;
		for(int i = dMaxRowHalf; i < newClrs.length + dMaxRowHalf - 1; i++) {
			newClrs[i - dMaxRowHalf + 1] = String.valueOf(clrs[i]);
		}

		return newClrs;
	}

	/**
	 * Puts the bay number first, then every deck stack weight as a string, with no alignment.
	 */
	public String[] StackWeightBayNumber_Deck(Design dVessel, String bayNo, int[] clrs) {
		String[] newClrs = new String[clrs.length + 1];
		newClrs[0] =bayNo;
		for(int i = 0; i < clrs.length; i++){
			newClrs[i + 1] = String.valueOf(clrs[i]);
		}

		return newClrs;
	}

	/**
	 * Integer form of getBayNumber_Hold: the same window trimming, but the bay number is parsed
	 * with Integer.parseInt and must be numeric.
	 */
	public int[] BayNumber_Hold(Design dVessel, String bayNo, int[] clrs) {
		int dMaxRow = dVessel.getMaxDeckRow() - dVessel.getMaxHoldRow();
		int dMaxRowHalf = dMaxRow / 2;
		if(dMaxRow <= 0) {
			int[] newClrs = new int[clrs.length + 1];
			newClrs[0] = Integer.parseInt(bayNo);
			for(int i = 0; i < clrs.length; i++) {
				newClrs[i + 1] = clrs[i];
			}

			return newClrs;
		}
		int[] newClrs = new int[clrs.length - dMaxRow + 1];
		newClrs[0] = Integer.parseInt(bayNo);
		for(int i = dMaxRowHalf; i < newClrs.length + dMaxRowHalf - 1; i++) {
			newClrs[i - dMaxRowHalf + 1] = clrs[i];
		}

		return newClrs;
	}
}
