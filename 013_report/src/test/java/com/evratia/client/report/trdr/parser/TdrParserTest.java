/*
 * Checks the TDR and RDR file formats and their readers by round trips through shared static
 * state. A test writes records with the static TdrParser or RdrParser and saves them to a
 * temporary file. OpenTdrFileAction or OpenRdrFileAction then reads the file through its private
 * takeLocalFile, and the test inspects the TrdrModels and SelectVvd statics the reader filled.
 * Other tests set TrdrModels lists directly and call the BSA totals, the RDR text builder, the
 * header dialog or the cell-selecting table. Static fields keep their values across tests, so each
 * test first resets the ones it reads. The dialog and table tests need an SWT display.
 */
package com.evratia.client.report.trdr.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evratia.client.report.action.ExportFile;
import com.evratia.client.report.action.OpenRdrFileAction;
import com.evratia.client.report.action.OpenTdrFileAction;
import com.evratia.client.report.trdr.common.RdrCaculation;
import com.evratia.client.report.trdr.common.TableWithCellSelection;
import com.evratia.client.report.trdr.obj.EditorItem;
import com.evratia.client.report.trdr.obj.RdrSumModels;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.obj.TrdrMovement;
import com.evratia.client.report.trdr.obj.TrdrVersion;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.report.trdr.ui.tdr.TdrHeadView;
import com.evratia.server.code.domain.BsaAllocation;
import com.evratia.server.code.domain.BsaRelease;
import com.evratia.server.code.domain.BsaSwap;
import com.evratia.server.trdr.domain.BsaTotal;
import com.evratia.server.trdr.domain.RdrSummary;
import com.evratia.server.trdr.domain.TdrHead;
import com.evratia.server.trdr.domain.TrdrDg;
import com.evratia.server.trdr.domain.TrdrVoid;
import com.evratia.server.trdr.domain.TrdrVoidWork;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.junit.jupiter.api.Test;

/**
 * The TDR file's header records, as the TDR file export writes them: fixed 248-character records,
 * numbers zero-padded on the left, text blank-padded on the right, the message date without its
 * slashes and the ETA as yyyyMMddHHmm.
 */
class TdrParserTest {

	@Test
	void headerRecordsAreFixedWidth() {
		TrdrVersion version = new TrdrVersion();
		version.setRecordId("00");
		version.setMessageType("TDR");
		version.setCompany("CLT");
		version.setVersionNo("1.0");

		TdrHead head = new TdrHead();
		head.setVessel("HJSE");
		head.setVoyage("12");
		head.setDirect("E");
		head.setPort("KRPUS");
		head.setTml("PNC");
		head.setMessageDate("2024/05/01");
		head.setNextPort("JPTYO");
		head.setEta("2024-05-03 14:30:00");

		// Starts a new static builder before the header call, and the test expects four records
		// from that one call.
		TdrParser.newTdrParser();
		TdrParser.setTdrHeader(version, head);
		String[] records = TdrParser.getTdrString().split("\r\n");

		// Record ids in order: 00 version, 10 head, then 20 arrival (AR) and 20 departure (DE).
		assertEquals(4, records.length);
		for (String record : records) {
			assertEquals(248, record.length());
		}
		// The version field is four characters, blank-padded: "1.0" becomes "1.0 " after the
		// 2-character id, type and company.
		assertEquals("00TDRCLT1.0 ", records[0].substring(0, 12));
		// Head layout traced from this value: id and type 0-4, vessel 5-8, voyage 9-12 zero-padded
		// ("12" to "0012"), direction 13, port 14-18, terminal 19-38 blank-padded to 20
		// characters, message date 39-46 without slashes, next port 47-51, and the ETA 52-63
		// without separators or seconds.
		assertEquals("10TDRHJSE0012EKRPUSPNC                 20240501JPTYO202405031430",
				records[1].substring(0, 64));
		assertEquals("20AR", records[2].substring(0, 4));
		assertEquals("20DE", records[3].substring(0, 4));
	}

	/** Open TDR File reads the arrival and departure records back as the export writes them (start, length). */
	@Test
	void openTdrFileReadsTheArrivalAndDepartureRecords() throws Exception {
		TrdrVersion version = new TrdrVersion();
		// A blank TrdrVersion is enough; only head fields are checked after reading.
		TdrHead head = new TdrHead();
		head.setVessel("HJSE");
		head.setVoyage("12");
		head.setDirect("E");
		head.setPort("KRPUS");
		head.setArrPilot("2024-05-02 06:00:00");
		head.setArrBerth("2024-05-02 08:30:00");
		head.setArrDraftFwd("95");
		head.setDepGm("12");
		TdrParser.newTdrParser();
		TdrParser.setTdrHeader(version, head);
		Path file = Files.createTempFile("try", ".tdr");
		Files.writeString(file, TdrParser.getTdrString());

		// takeLocalFile is private, so it is reached by reflection; the action is built with a
		// null argument because only the file reading runs.
		Method take = OpenTdrFileAction.class.getDeclaredMethod("takeLocalFile", String.class);
		take.setAccessible(true);
		take.invoke(new OpenTdrFileAction(null), file.toString());
		// The temporary file is removed before the assertions run.
		Files.delete(file);

		// Times come back with ".0" after the seconds. The draft "95" comes back from its
		// four-digit field as "0095" and the GM "12" from its three-digit field as "012", with the
		// zero padding kept.
		assertEquals("2024-05-02 06:00:00.0", TrdrModels.tdrHead.getArrPilot());
		assertEquals("2024-05-02 08:30:00.0", TrdrModels.tdrHead.getArrBerth());
		assertEquals("0095", TrdrModels.tdrHead.getArrDraftFwd());
		assertEquals("012", TrdrModels.tdrHead.getDepGm());
		// Reading the head record also sets the selected schedule and the vessel.
		assertEquals("HJSE", SelectVvd.sked.getVslCode());
		assertEquals("HJSE", SelectVvd.vsl);
	}

	/** Open RDR File reads the allocation records (60) back as numbers, as the RDR file export writes them. */
	@Test
	void openRdrFileReadsTheAllocationRecords() throws Exception {
		BsaTotal bsa = new BsaTotal();
		bsa.setOperator("TRY");
		bsa.setBsa("100");
		bsa.setBsaWeight("1500");
		Hashtable<String, BsaTotal> allocations = new Hashtable<String, BsaTotal>();
		allocations.put("TRY", bsa);
		RdrParser.newRdrParser();
		RdrParser.setRdrAllocation(allocations);
		Path file = Files.createTempFile("try", ".rdr");
		// The file gets a minimal 00 record ahead of the parser's records, as openRdrFile below
		// also writes.
		Files.writeString(file, "00RDR\r\n" + RdrParser.getRdrString());

		Method take = OpenRdrFileAction.class.getDeclaredMethod("takeLocalFile", String.class);
		take.setAccessible(true);
		take.invoke(new OpenRdrFileAction(null), file.toString());
		Files.delete(file);

		// The allocations that are read are keyed by operator.
		BsaTotal read = (BsaTotal) TrdrModels.rdrBsaTotal.get("TRY");
		assertEquals("100", read.getBsa());
		assertEquals("1500", read.getBsaWeight());
	}

	/** Open RDR File reads a swap record (62) back with its weight where the RDR file export writes it. */
	@Test
	void openRdrFileReadsTheSwapWeight() throws Exception {
		BsaSwap swap = new BsaSwap();
		swap.setOperator("TRY");
		swap.setSlot("3");
		swap.setWeight("30");
		RdrParser.newRdrParser();
		RdrParser.setRdrSwap(new ArrayList(List.of(swap)));
		openRdrFile(RdrParser.getRdrString());

		// The read-back weight may carry padding blanks, so it is trimmed before the comparison.
		assertEquals("30", ((BsaSwap) TrdrModels.rdrBsaSwap.get(0)).getWeight().trim());
	}

	/** Open RDR File takes the operators of the summary records (42) as the report's, whose sections show them. */
	@Test
	void openRdrFileTakesTheSummaryOperators() throws Exception {
		TrdrMovement summary = new TrdrMovement();
		summary.setOper("TRY");
		summary.setPol("KRPUS");
		summary.setPod("CNSHA");
		summary.setFe("F");
		summary.setMove20("2");
		summary.setWeight20("26.5");
		RdrParser.newRdrParser();
		RdrParser.setRdrSummary(new ArrayList(List.of(summary)));
		openRdrFile(RdrParser.getRdrString());

		// Reading summary records marks their operator as checked in rdrOperMap.
		assertTrue(TrdrModels.rdrOperMap.isCheck("TRY"));
	}

	/** A DG container's weight reaches the RDR file (ExportFile.getRdrDg, the DG records) and is read back. */
	@Test
	void openRdrFileReadsTheDgWeight() throws Exception {
		TrdrDg dg = new TrdrDg();
		dg.setOper("TRY");
		dg.setCntrno("TRYU0000088");
		dg.setUnNo("1203");
		dg.setWeight("21.5");
		RdrParser.newRdrParser();
		// The DG records come from ExportFile.getRdrDg and are written as the "DG" detail kind.
		RdrParser.setRdrDetail(new ExportFile().getRdrDg(new ArrayList(List.of(dg))), "DG");
		openRdrFile(RdrParser.getRdrString());

		// Compared as a number, so zero padding or extra decimals in the read-back text still
		// pass.
		assertEquals(21.5f, Float.parseFloat(((TrdrDg) TrdrModels.rdrDg.get(0)).getWeight()));
	}

	/** Open RDR File reads a BB record's oversize port and starboard where the RDR file export writes them. */
	@Test
	void openRdrFileReadsTheBbOversize() throws Exception {
		TrdrVoid bb = new TrdrVoid();
		bb.setOper("TRY");
		bb.setOvp("3");
		bb.setOvs("12");
		RdrParser.newRdrParser();
		RdrParser.setRdrDetailSpcl(new ArrayList(List.of(bb)), "BB");
		openRdrFile(RdrParser.getRdrString());

		// rdrBb holds TrdrVoidWork entries, not the TrdrVoid that was written, and the oversize
		// values come back without padding.
		TrdrVoidWork read = (TrdrVoidWork) TrdrModels.rdrBb.get(0);
		assertEquals("3", read.getOvp());
		assertEquals("12", read.getOvs());
	}

	/** The RDR text's onboard summary books each POL's boxes under that POL, also where a POD is the previous row's POL. */
	@Test
	void rdrTextSubTotalKeepsEachPolsBoxes() {
		// Two rows: 3 boxes from CNSHA to KRPUS and 5 boxes back, so each row's POL is the other
		// row's POD.
		ArrayList rows = new ArrayList();
		for (String[] r : new String[][] { { "CNSHA", "KRPUS", "3" }, { "KRPUS", "CNSHA", "5" } }) {
			RdrSummary row = new RdrSummary();
			row.setPol(r[0]);
			row.setPod(r[1]);
			row.setType("F");
			row.setSize("2");
			row.setQty(Integer.parseInt(r[2]));
			row.setWgt(10f);
			rows.add(row);
		}
		Hashtable summary = new Hashtable();
		summary.put("TRY", rows);
		// TRY is placed in rdrOperMap so its section appears in the text.
		TrdrModels.rdrOperMap = new EditorItem(new ArrayList(List.of("TRY")));
		RdrExportText text = new RdrExportText();
		text.setRdrSummary(summary);

		String subTotal = List.of(text.getRdrString().split("\r\n")).stream()
				.filter(line -> line.contains("SUB-TTL")).findFirst().get();
		// Splitting the trimmed line on runs of blanks turns its figures into tokens, and both 3
		// and 5 must be among them; the line itself is the failure message.
		assertTrue(List.of(subTotal.trim().split(" +")).containsAll(List.of("3", "5")), subTotal);
	}

	/**
	 * Writes the records after a minimal 00 record to a temporary file, reads it with
	 * OpenRdrFileAction's private takeLocalFile and deletes the file. The results land in the
	 * TrdrModels RDR statics.
	 */
	private static void openRdrFile(String records) throws Exception {
		Path file = Files.createTempFile("try", ".rdr");
		Files.writeString(file, "00RDR\r\n" + records);
		Method take = OpenRdrFileAction.class.getDeclaredMethod("takeLocalFile", String.class);
		take.setAccessible(true);
		take.invoke(new OpenRdrFileAction(null), file.toString());
		Files.delete(file);
	}

	/** The TDR's BSA totals: an operator's swap adds its TEU and its weight once to the allocation's. */
	@Test
	void aSwapAddsItsWeightOnceToTheBsaTotal() {
		BsaAllocation allocation = new BsaAllocation();
		allocation.setOperator("TRY");
		allocation.setQtyTotal("100");
		allocation.setWeightTotal("1500");
		BsaSwap swap = new BsaSwap();
		swap.setOperator("TRY");
		swap.setSlot("3");
		swap.setWeight("30");
		// Fresh lists replace the statics, so releases, swaps or slots from earlier tests do not
		// count.
		TrdrModels.tdrBsa = new ArrayList(List.of(allocation));
		TrdrModels.tdrBsaRelease = new ArrayList();
		TrdrModels.tdrBsaSwap = new ArrayList(List.of(swap));
		TrdrModels.tdrSlot = new ArrayList();

		// Traced: 100 allocated plus 3 swapped gives 103 TEU, and 1500 plus 30 gives 1530,
		// formatted as a float with ".0".
		BsaTotal total = (BsaTotal) SelectVvd.getBsaTotal2().get("TRY");
		assertEquals("103", total.getTotalTeu());
		assertEquals("1530.0", total.getTotalWeight());
	}

	/**
	 * The report header keeps the seconds of a stored time when its dialog opens and OK saves it,
	 * in the form the server parses ("yyyy-MM-dd HH:mm:ss.s", the seconds after the dot again).
	 */
	@Test
	void theHeaderDialogKeepsTheSecondsOfAStoredTime() throws Exception {
		TrdrModels.tdrHead = new TdrHead();
		TrdrModels.tdrHead.setArrBerth("2024-05-02 08:30:15.0");
		// A null parent shell still needs a display.
		TdrHeadView dialog = new TdrHeadView(null);
		// Without blocking, open returns at once and the test presses OK itself.
		dialog.setBlockOnOpen(false);
		dialog.open();
		// buttonPressed is protected on Dialog; invoke still dispatches to TdrHeadView's override
		// if it has one.
		Method press = Dialog.class.getDeclaredMethod("buttonPressed", int.class);
		press.setAccessible(true);
		press.invoke(dialog, IDialogConstants.OK_ID);

		assertEquals("2024-05-02 08:30:15.15", TrdrModels.tdrHead.getArrBerth());
	}

	/** The TDR's BSA totals: a release adds its TEU and its weight, with decimals, to the receiving operator's. */
	@Test
	void aReleaseWithADecimalWeightAddsToTheBsaTotal() {
		BsaAllocation allocation = new BsaAllocation();
		allocation.setOperator("TRY");
		allocation.setQtyTotal("100");
		allocation.setWeightTotal("1500");
		BsaRelease release = new BsaRelease();
		release.setOperator("OTH");
		release.setOperTo("TRY");
		release.setSlot("10");
		release.setWeight("120.5");
		// OTH releases 10 TEU and 120.5 weight to TRY: 100 plus 10 gives 110, and 1500 plus 120.5
		// gives 1620.5, decimal kept.
		TrdrModels.tdrBsa = new ArrayList(List.of(allocation));
		TrdrModels.tdrBsaRelease = new ArrayList(List.of(release));
		TrdrModels.tdrBsaSwap = new ArrayList();
		TrdrModels.tdrSlot = new ArrayList();

		BsaTotal total = (BsaTotal) SelectVvd.getBsaTotal2().get("TRY");
		assertEquals("110", total.getTotalTeu());
		assertEquals("1620.5", total.getTotalWeight());
	}

	/** The restow table's cell block (needs a display): a press on one cell and a release on another select the block between them. */
	@Test
	void aDragFromOneCellToAnotherSelectsTheBlock() {
		Shell shell = new Shell(Display.getDefault());
		shell.setSize(600, 300);
		Table table = new Table(shell, SWT.MULTI | SWT.FULL_SELECTION);
		table.setBounds(0, 0, 600, 300);
		// Four 100-pixel columns and four rows, all inside the 600 by 300 table.
		for (int i = 0; i < 4; i++) {
			new TableColumn(table, SWT.NONE).setWidth(100);
		}
		for (int i = 0; i < 4; i++) {
			new TableItem(table, SWT.NONE).setText(new String[] { "a", "b", "c", "d" });
		}
		TableWithCellSelection cells = new TableWithCellSelection(table);
		shell.open();
		// Dispatches pending events until none remain, so the table is laid out and the cell
		// bounds are real.
		while (shell.getDisplay().readAndDispatch()) {
		}

		Event e = new Event();
		// The events go straight to the table's listeners; button 1 is the primary button.
		e.button = 1;
		Rectangle from = table.getItem(0).getBounds(1);
		e.x = from.x + from.width / 2;
		e.y = from.y + from.height / 2;
		table.notifyListeners(SWT.MouseDown, e);
		Rectangle to = table.getItem(2).getBounds(3);
		e.x = to.x + to.width / 2;
		e.y = to.y + to.height / 2;
		table.notifyListeners(SWT.MouseUp, e);
		shell.dispose();

		// The press lands in row 0, column 1 and the release in row 2, column 3. The block
		// therefore starts at column 1, row 0 and spans 3 columns (1 to 3) and 3 rows (0 to 2).
		assertEquals(new Rectangle(1, 0, 3, 3), cells.getRectToFill());
	}

	/** The RDR summary's TOTAL row: an empty DW container's weight counts as empty weight, not full. */
	@Test
	void anEmptyDwWeightCountsAsEmptyInTheRdrSummary() {
		RdrSummary empty = new RdrSummary();
		empty.setPol("KRPUS");
		empty.setPod("CNSHA");
		empty.setType("E");
		empty.setSize("W");
		empty.setQty(1);
		empty.setWgt(3.5f);

		// The last child of the converted model is the TOTAL row, so only that row is checked.
		Object[] rows = RdrCaculation.changeSumModel(new ArrayList(List.of(empty))).getChildren();
		RdrSumModels total = (RdrSumModels) rows[rows.length - 1];
		// Type E with size W puts the 3.5 into wdwe and leaves wdw at zero.
		assertEquals(3.5f, total.wdwe);
		assertEquals(0f, total.wdw);
	}
}
