/*
 * Moves CBF data between the CBF editor view and a local XML file built on XmlBaseCBFGroup. Saving
 * turns the schedule indicator held by DataHelper into a colon-joined header. It then copies the
 * cell text of the volume tree and eight special-cargo tables into domain lists and writes the
 * file. Loading parses that file, rebuilds the schedule from the header and feeds the lists back
 * into the same viewers in the same order. getXmlSkdHeader and getVslSchedule must agree on field
 * order, and both the save and load paths expect the editor view to be open in the active page.
 */
package com.evratia.client.cbf.file.convert;

import com.evratia.client.cbf.ui.view.CbfEditorView;
import com.evratia.client.common.Activator;
import com.evratia.client.common.plan.xml.XmlBaseCBFGroup;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.cbf.domain.CbfAwkListDomain;
import com.evratia.server.cbf.domain.CbfDgListDomain;
import com.evratia.server.cbf.domain.CbfNormalListDomain;
import com.evratia.server.cbf.domain.CbfReeferListDomain;
import com.evratia.server.cbf.domain.CbfVolumeListDomain;
import com.evratia.server.cbf.domain.OpenScheduleDomain;
import com.evratia.server.code.domain.VslSchedule;

import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridTreeViewer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Every method is static and works on its own XmlBaseCBFGroup instance, so no state is held
 * between calls apart from the static fields.
 */
public class CbfConvertRoot extends XmlBaseCBFGroup {

	/** logger */
	private static Logger log = Logger.getLogger(CbfConvertRoot.class);

	public static String CGO_TEMP = "TEMP";
	/**
	 * Separator shared by getXmlSkdHeader and getVslSchedule. Changing it alters the header
	 * format, and headers written with one value will not split back into five fields with
	 * another.
	 */
	private static String section = ":";

	/**
	 * <pre>
	 * 로컬에 config file로 저장....
	 * </pre>
	 * 
	 * @param path
	 */
	public static void saveLocalConfigFile(final String path) {

		// If DataHelper holds no indicator, getXmlSkdHeader dereferences null and throws
		// NullPointerException before anything is written.
		final VslSchedule skd = DataHelper.getIndicator();
		final XmlBaseCBFGroup root = new XmlBaseCBFGroup();

		root.setXmlHeader(getXmlSkdHeader(skd));
		// findView returns null when no view with this id is open in the active page, and the
		// field reads that follow would then throw NullPointerException.
		final CbfEditorView view = (CbfEditorView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.cbf.ui.view.CbfEditorView");
		GridTreeViewer VOLUMEviewer = view.volumeComposite.gridTableViewer_volume;
		GridTableViewer RFviewer = view.specialComposite.gridTableViewer_rf;
		GridTableViewer DGviewer = view.specialComposite.gridTableViewer_dg;
		GridTableViewer AKviewer = view.specialComposite.gridTableViewer_ak;
		GridTableViewer BBviewer = view.specialComposite.gridTableViewer_bb;
		GridTableViewer BNviewer = view.specialComposite.gridTableViewer_bn;
		GridTableViewer DMviewer = view.specialComposite.gridTableViewer_dm;
		GridTableViewer HGviewer = view.specialComposite.gridTableViewer_hg;
		GridTableViewer HIviewer = view.specialComposite.gridTableViewer_hi;
		// The operator count fixes the expected shape of the volume tree: each root row is taken
		// to have exactly this many child rows.
		int nOperatorSize = view.volumeComposite.getOperator().size();

		List<CbfVolumeListDomain> Volume = root.getVolume();
		List<CbfReeferListDomain> Reefer = root.getReefer();
		List<CbfDgListDomain> Dangerous = root.getDangerous();
		List<CbfAwkListDomain> Awkward = root.getAwkward();
		List<CbfAwkListDomain> BreakBulk = root.getBreakBulk();
		List<CbfNormalListDomain> Bundle = root.getBundle();
		List<CbfNormalListDomain> Damage = root.getDamage();
		List<CbfNormalListDomain> Hanger = root.getHanger();
		List<CbfNormalListDomain> HandingInstruction = root.getHandingInstruction();

		//Volume tree save
		ArrayList<Boolean> aState = new ArrayList<Boolean>(10);
		// Each root's expanded state is recorded first because expandAll below is needed to make
		// every child row present in the grid for the flat index walk. The loop after the walk
		// puts the user's view back as it was.
		GridItem[] rootItem = VOLUMEviewer.getGrid().getRootItems();
		int nSumCnt = rootItem.length;
		for(int x=0;x<nSumCnt;x++) {
			aState.add(x, VOLUMEviewer.getExpandedState(rootItem[x].getData()));
		}
		VOLUMEviewer.expandAll();
		int nVolumeCnt = VOLUMEviewer.getGrid().getItemCount();
		GridItem VolumeItem = null;
		int nRoot = 0;
		for(int x=0;x<nVolumeCnt;x++) {
			VolumeItem = VOLUMEviewer.getGrid().getItem(x);
			CbfVolumeListDomain volumeDomain = new CbfVolumeListDomain();
			// Rows are read as a flat list, with a root (POD) row expected at every
			// (nOperatorSize+1)th index and its operator rows following it. With 3 operators, x =
			// 0, 4 and 8 are roots, and x = 1–3 and 5–7 are operators. Root rows keep only podCd
			// and operator rows only oprCd; the other code is stored empty.
			if(x == (nRoot*(nOperatorSize+1))) {
				volumeDomain.setPodCd(VolumeItem.getText(0));
				volumeDomain.setOprCd("");
				nRoot++;
			}else {
				volumeDomain.setOprCd(VolumeItem.getText(0));
				volumeDomain.setPodCd("");
			}
			// Only columns 1–2, 4–5, 7–8 and 10–11 are stored; columns 3, 6 and 9 are not read.
			volumeDomain.setVf2Qty(VolumeItem.getText(1));
			volumeDomain.setVe2Qty(VolumeItem.getText(2));
			volumeDomain.setVf4Qty(VolumeItem.getText(4));
			volumeDomain.setVe4Qty(VolumeItem.getText(5));
			volumeDomain.setVfhQty(VolumeItem.getText(7));
			volumeDomain.setVehQty(VolumeItem.getText(8));
			volumeDomain.setVflQty(VolumeItem.getText(10));
			volumeDomain.setVelQty(VolumeItem.getText(11));
			Volume.add(volumeDomain);
		}
		root.setVolume(Volume);

		// Uses the rootItem array captured before expandAll, so each saved state is applied to the
		// same root it was read from.
		for(int x=0;x<rootItem.length;x++) {
			if(aState.get(x)) {
				VOLUMEviewer.expandToLevel(rootItem[x].getData(),1);
			}else {
				VOLUMEviewer.collapseToLevel(rootItem[x].getData(),1);
			}
		}

		//Reefer table save
		int nRFCnt = RFviewer.getGrid().getItemCount();
		GridItem RFItem = null;
		// Cells are copied as display text by fixed column index, so reordering the table's
		// columns changes which domain field each value lands in.
		for(int x=0;x<nRFCnt;x++) {
			RFItem = RFviewer.getGrid().getItem(x);
			CbfReeferListDomain ReeferDomain = new CbfReeferListDomain();
			// The forecast number is always stored empty in the file; loading therefore builds the
			// open schedule itself instead of reading one.
			ReeferDomain.setBkgFcastNo("");
			ReeferDomain.setPodCd(RFItem.getText(0));
			ReeferDomain.setOprCd(RFItem.getText(1));
			ReeferDomain.setCntrSzCd(RFItem.getText(2));
			ReeferDomain.setTempVal(RFItem.getText(3));
			ReeferDomain.setCntrQty(RFItem.getText(4));
			ReeferDomain.setFcastRmk(RFItem.getText(5));
			Reefer.add(ReeferDomain);
		}
		root.setReefer(Reefer);

		//DG table save
		int nDGCnt = DGviewer.getGrid().getItemCount();
		GridItem DGItem = null;
		for(int x=0;x<nDGCnt;x++) {
			DGItem = DGviewer.getGrid().getItem(x);
			CbfDgListDomain DangerousDomain = new CbfDgListDomain();
			DangerousDomain.setPodCd(DGItem.getText(0));
			DangerousDomain.setOprCd(DGItem.getText(1));
			DangerousDomain.setCntrTpCd(DGItem.getText(2));
			DangerousDomain.setCntrSzCd(DGItem.getText(3));
			DangerousDomain.setImdgNo(DGItem.getText(4));
			DangerousDomain.setUnNo(DGItem.getText(5));
			DangerousDomain.setMpFlg(DGItem.getText(6));
			DangerousDomain.setCntrQty(DGItem.getText(7));
			DangerousDomain.setFcastRmk(DGItem.getText(8));
			Dangerous.add(DangerousDomain);
		}
		root.setDangerous(Dangerous);

		//AK table save
		int nAKCnt = AKviewer.getGrid().getItemCount();
		GridItem AKItem = null;
		for(int x=0;x<nAKCnt;x++) {
			AKItem = AKviewer.getGrid().getItem(x);
			CbfAwkListDomain AwkwardDomain = new CbfAwkListDomain();
			AwkwardDomain.setBkgFcastNo("");
			AwkwardDomain.setPodCd(AKItem.getText(0));
			AwkwardDomain.setOprCd(AKItem.getText(1));
			AwkwardDomain.setCntrTpCd(AKItem.getText(2));
			AwkwardDomain.setCntrSzCd(AKItem.getText(3));
			AwkwardDomain.setOvrHgt(AKItem.getText(4));
			AwkwardDomain.setOvrPortLen(AKItem.getText(5));
			AwkwardDomain.setOvrStbdLen(AKItem.getText(6));
			AwkwardDomain.setOvrFrLen(AKItem.getText(7));
			AwkwardDomain.setOvrAftLen(AKItem.getText(8));
			AwkwardDomain.setCntrQty(AKItem.getText(9));
			AwkwardDomain.setFcastRmk(AKItem.getText(10));
			Awkward.add(AwkwardDomain);
		}

		//BB table Save
		int nBBCnt = BBviewer.getGrid().getItemCount();
		GridItem BBItem = null;
		for(int x=0;x<nBBCnt;x++) {
			BBItem = BBviewer.getGrid().getItem(x);
			// Break-bulk rows reuse the awkward domain but have an extra used-quantity column at
			// index 4, so every later field sits one column further right than in the awkward
			// table.
			CbfAwkListDomain BreakBulkDomain = new CbfAwkListDomain();
			BreakBulkDomain.setBkgFcastNo("");
			BreakBulkDomain.setPodCd(BBItem.getText(0));
			BreakBulkDomain.setOprCd(BBItem.getText(1));
			BreakBulkDomain.setCntrTpCd(BBItem.getText(2));
			BreakBulkDomain.setCntrSzCd(BBItem.getText(3));
			BreakBulkDomain.setCntrUsdQty(BBItem.getText(4));
			BreakBulkDomain.setOvrHgt(BBItem.getText(5));
			BreakBulkDomain.setOvrPortLen(BBItem.getText(6));
			BreakBulkDomain.setOvrStbdLen(BBItem.getText(7));
			BreakBulkDomain.setOvrFrLen(BBItem.getText(8));
			BreakBulkDomain.setOvrAftLen(BBItem.getText(9));
			BreakBulkDomain.setCntrQty(BBItem.getText(10));
			BreakBulkDomain.setFcastRmk(BBItem.getText(11));
			BreakBulk.add(BreakBulkDomain);
		}

		//BN table Save
		int nBNCnt = BNviewer.getGrid().getItemCount();
		GridItem BNItem = null;
		for(int x=0;x<nBNCnt;x++) {
			BNItem = BNviewer.getGrid().getItem(x);
			CbfNormalListDomain BundleDomain = new CbfNormalListDomain();
			BundleDomain.setBkgFcastNo("");
			BundleDomain.setPodCd(BNItem.getText(0));
			BundleDomain.setOprCd(BNItem.getText(1));
			BundleDomain.setCntrTpCd(BNItem.getText(2));
			BundleDomain.setCntrSzCd(BNItem.getText(3));
			BundleDomain.setCntrUsdQty(BNItem.getText(4));
			BundleDomain.setCntrQty(BNItem.getText(5));
			BundleDomain.setFcastRmk(BNItem.getText(6));
			Bundle.add(BundleDomain);
		}
		root.setBundle(Bundle);
		
		//DM table save
		int nDMCnt = DMviewer.getGrid().getItemCount();
		GridItem DMItem = null;
		for(int x=0;x<nDMCnt;x++) {
			DMItem = DMviewer.getGrid().getItem(x);
			CbfNormalListDomain DamageDomain = new CbfNormalListDomain();
			DamageDomain.setBkgFcastNo("");
			DamageDomain.setPodCd(DMItem.getText(0));
			DamageDomain.setOprCd(DMItem.getText(1));
			DamageDomain.setCntrTpCd(DMItem.getText(2));
			DamageDomain.setCntrSzCd(DMItem.getText(3));
			DamageDomain.setCntrQty(DMItem.getText(4));
			DamageDomain.setFcastRmk(DMItem.getText(5));
			Damage.add(DamageDomain);
		}
		root.setDamage(Damage);
		
		//HG table save
		int nHGCnt = HGviewer.getGrid().getItemCount();
		GridItem HGItem = null;
		for(int x=0;x<nHGCnt;x++) {
			HGItem = HGviewer.getGrid().getItem(x);
			CbfNormalListDomain HangerDomain = new CbfNormalListDomain();
			HangerDomain.setBkgFcastNo("");
			HangerDomain.setPodCd(HGItem.getText(0));
			HangerDomain.setOprCd(HGItem.getText(1));
			HangerDomain.setCntrTpCd(HGItem.getText(2));
			HangerDomain.setCntrSzCd(HGItem.getText(3));
			HangerDomain.setCntrQty(HGItem.getText(4));
			HangerDomain.setFcastRmk(HGItem.getText(5));
			Hanger.add(HangerDomain);
		}
		root.setHanger(Hanger);
		
		//HI table save
		int nHICnt = HIviewer.getGrid().getItemCount();
		GridItem HIItem = null;
		for(int x=0;x<nHICnt;x++) {
			HIItem = HIviewer.getGrid().getItem(x);
			CbfNormalListDomain HandingInstructionDomain = new CbfNormalListDomain();
			HandingInstructionDomain.setBkgFcastNo("");
			HandingInstructionDomain.setPodCd(HIItem.getText(0));
			HandingInstructionDomain.setOprCd(HIItem.getText(1));
			HandingInstructionDomain.setCntrTpCd(HIItem.getText(2));
			HandingInstructionDomain.setCntrSzCd(HIItem.getText(3));
			HandingInstructionDomain.setHndlInstrCd(HIItem.getText(4));
			HandingInstructionDomain.setCntrQty(HIItem.getText(5));
			HandingInstructionDomain.setFcastRmk(HIItem.getText(6));
			HandingInstruction.add(HandingInstructionDomain);
		}
		root.setHandingInstruction(HandingInstruction);
		
		// The file is written only after every list is filled, and the status line changes only if
		// toXML returns normally.
		root.toXML(path);
		String statusKey = PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString();
		// Any earlier error text is cleared first so the success message, with header and path, is
		// what the status line shows.
		Activator.getStatusLineManager(statusKey).setErrorMessage(null, "");
		Activator.getStatusLineManager(statusKey).setMessage(null, new StringBuilder().append(root.getXmlHeader()).append(" - ")
				.append("CBF was saved.").append(" [ ").append(path).append(" ]").toString());
	}

	/**
	 * <pre>
	 * CBF파일을 Import한다.
	 * </pre>
	 * 
	 * @param path
	 *            : CBF file path
	 */
	public static void loadLocalCbfFile(final String path) {

		try {
			final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			final CbfEditorView view = (CbfEditorView) window.getActivePage().findView("com.evratia.client.cbf.ui.view.CbfEditorView");
			// Nothing is cleared or loaded unless the user confirms the import.
			final boolean CBFChoice = MessageHandler.openMessageBtnEvent(window, "CBF","Do you want to import files?", "CONFIRM");
			if (CBFChoice) {
				ProgressMonitorDialog dialog = new ProgressMonitorDialog(window.getShell());
				// fork is true and cancelable is false. The runnable starts off the UI thread, but
				// the whole load is pushed back onto it with syncExec because every step touches
				// widgets.
				dialog.run(true, false, new IRunnableWithProgress() {
					@Override
					public void run(final IProgressMonitor monitorView) throws InvocationTargetException, InterruptedException {
						window.getShell().getDisplay().syncExec(new Runnable() {
							@Override
							public void run() {
								monitorView.beginTask("CBF Load..." , 3);
								final String statusKey = PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString();
								// A second monitor on the status line receives the same work units
								// as the dialog's monitor. Each starts with 3 units, gets 2
								// through worked, and then done is called.
								IProgressMonitor monitor = Activator.getStatusLineManager(statusKey).getProgressMonitor();
								monitor.beginTask("Load...", 3);

								// All parts of the view are cleared before the file is parsed, so
								// a parse that throws leaves the editor already empty.
								view.volumeComposite.ClearAll();
								view.composite_cbf.ClearAll();
								view.specialComposite.ClearAll();
								view.ClearAll();
								
								XmlBaseCBFGroup root = (XmlBaseCBFGroup) XmlBaseCBFGroup.fromXML(path, XmlBaseCBFGroup.class);
								
								// The header must split into at least five colon-separated fields,
								// or getVslSchedule throws.
								VslSchedule vsl = getVslSchedule(root.getXmlHeader());
								DataHelper.setIndicator(vsl);

								//bkgfcastno값없는경우 OpenSchedule 값을 직접 세팅
								OpenScheduleDomain scheduleDomain = new OpenScheduleDomain();
								// ETA and ETD are both set to the current time in the given
								// pattern, and the other fields come from the header.
								scheduleDomain.setBkgFcastNo("");
								scheduleDomain.setLaneCd(vsl.getLane());
								scheduleDomain.setPolCd(vsl.getPort());
								scheduleDomain.setSkdDirCd(vsl.getDirection());
								scheduleDomain.setSkdVoyNo(vsl.getVoyNo());

								SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
								java.util.Date toDate = new java.util.Date();
								scheduleDomain.setVpsEtaDt(formatter.format(toDate));
								scheduleDomain.setVpsEtdDt(formatter.format(toDate));
								scheduleDomain.setVslCd(vsl.getVslCode());
								
								view.setOpenSchedule(scheduleDomain);
								monitorView.worked(1);
								monitor.worked(1);

								//project cancel stop point
								if (monitor.isCanceled() || monitorView.isCanceled()) {					
									MessageHandler.openMessage(window, "CBF", "CBF Loading was failed.", "WARN");
									monitor.done();
									monitorView.done();
									return;
								}

								List<CbfVolumeListDomain> Volume = root.getVolume();
								
								// The volume list goes through the composite's own Input_volume,
								// while each special table gets its list through setInput on its
								// viewer.
								view.volumeComposite.Input_volume(Volume);
								
								List<CbfReeferListDomain> Reefer = root.getReefer();
								view.specialComposite.gridTableViewer_rf.setInput(Reefer);
								
								List<CbfDgListDomain> Dangerous = root.getDangerous();
								view.specialComposite.gridTableViewer_dg.setInput(Dangerous);
								
								List<CbfAwkListDomain> Awkward = root.getAwkward();
								view.specialComposite.gridTableViewer_ak.setInput(Awkward);
								
								List<CbfAwkListDomain> BreakBulk = root.getBreakBulk();
								view.specialComposite.gridTableViewer_bb.setInput(BreakBulk);
								
								List<CbfNormalListDomain> Bundle = root.getBundle();
								view.specialComposite.gridTableViewer_bn.setInput(Bundle);
								
								List<CbfNormalListDomain> Damage = root.getDamage();
								view.specialComposite.gridTableViewer_dm.setInput(Damage);

								List<CbfNormalListDomain> Hanger = root.getHanger();
								view.specialComposite.gridTableViewer_hg.setInput(Hanger);

								List<CbfNormalListDomain> HandingInstruction = root.getHandingInstruction();
								view.specialComposite.gridTableViewer_hi.setInput(HandingInstruction);

								monitorView.worked(1);
								monitor.worked(1);

								//project cancel stop point
								if (monitor.isCanceled() || monitorView.isCanceled()) {							
									MessageHandler.openMessage(window, "CBF", "CBF Loading was failed.", "WARN");
									monitor.done();
									monitorView.done();
									return;
								}

								// The second argument runs 0 to 7 in the same order as the
								// viewers: reefer, DG, awkward, break bulk, bundle, damage, hanger
								// and handling instruction.
								view.specialComposite.ComprehensiveCheck(view.specialComposite.gridTableViewer_rf,0);
								view.specialComposite.ComprehensiveCheck(view.specialComposite.gridTableViewer_dg,1);
								view.specialComposite.ComprehensiveCheck(view.specialComposite.gridTableViewer_ak,2);
								view.specialComposite.ComprehensiveCheck(view.specialComposite.gridTableViewer_bb,3);
								view.specialComposite.ComprehensiveCheck(view.specialComposite.gridTableViewer_bn,4);
								view.specialComposite.ComprehensiveCheck(view.specialComposite.gridTableViewer_dm,5);
								view.specialComposite.ComprehensiveCheck(view.specialComposite.gridTableViewer_hg,6);
								view.specialComposite.ComprehensiveCheck(view.specialComposite.gridTableViewer_hi,7);

								//save,save as 버튼 비활성화
								(view.toolBar_save).getItem(0).setEnabled(false);
								(view.toolBar_saveAs).getItem(0).setEnabled(false);
								// Runs once all eight tables are filled and checked; the save and
								// save-as items were disabled just before it.
								view.specialComposite.CbfApply();
								//Tree 펼쳐있는상태인경우
								view.volumeComposite.collapseAll();
								view.composite_cbf.collapseAll();
								monitor.done();
								monitorView.done();
							}
						});

					}
				});

			}
		} catch (Exception e) {
			// Any exception that reaches this point, including the InvocationTargetException or
			// InterruptedException that dialog.run declares, is reported with the same warning
			// text and then logged.
			MessageHandler.openMessage(
					PlatformUI.getWorkbench().getActiveWorkbenchWindow(),
					"CBF - Open CBF File", "Does not support the file.", "WARN");
			log.error(e);
		}
	}

	/**
	 * <pre>
	 * 로컬에 config file merge
	 * </pre>
	 * 
	 * @param path
	 */
	public static void mergeLocalCbfFile(final String path) {

		// Only parses the file and prints the root and two of its lists to standard output; the
		// view and the schedule are not changed.
		XmlBaseCBFGroup root = (XmlBaseCBFGroup) XmlBaseCBFGroup.fromXML(path,
				XmlBaseCBFGroup.class);
		System.out.println(root);
		System.out.println(root.getAwkward());
		System.out.println(root.getBreakBulk());
	}

	public static String getXmlSkdHeader(VslSchedule skd) {
		// Joins vessel code, voyage number, port, direction and lane in that order. For example,
		// V1, 001, PUS, E and AS1 give "V1:001:PUS:E:AS1". A null field is written as the text
		// "null" by string concatenation.
		String header = skd.getVslCode() + section + skd.getVoyNo() + section
				+ skd.getPort() + section + skd.getDirection() + section
				+ skd.getLane();
		return header;
	}

	public static VslSchedule getVslSchedule(String header) {
		String str[] = new String[5];
		// split treats ":" as a regex, which matches it literally. The negative limit keeps
		// trailing empty fields, so a header with an empty lane still yields 5 parts. A field that
		// itself contains ":" shifts every later field.
		str = header.split(section, -1);
		// Fewer than five parts throws ArrayIndexOutOfBoundsException, and any parts after the
		// fifth are ignored. The array allocated above is replaced by the result of split.
		VslSchedule skd = new VslSchedule();
		skd.setVslCode(str[0]);
		skd.setVoyNo(str[1]);
		skd.setPort(str[2]);
		skd.setDirection(str[3]);
		skd.setLane(str[4]);
		return skd;
	}
}
