/*
 * Shows the current vessel's tank arrangement as a GEF diagram next to a tank grid, and lets the
 * user import, export, clear and save that tank data. The constructor sets up an edit domain with
 * a marquee selection tool and registers the view with DataManager, so that changeTankInformation
 * rebuilds the diagram and grid when vessel data changes; dispose removes that registration.
 * TankArrangement supplies the diagram contents, which are rebuilt on viewer initialisation, on
 * save and on change notifications. CSV and Excel imports both pass through CheckImportedList,
 * which checks every row before it replaces the vessel's tank list. Tank data lives on the shared
 * DataManager.getMyVessel() object, so clearing or importing here changes that shared list.
 */
package com.evratia.client.define.vessel.ui.part;

import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.common.ui.IVesselListener;
import com.evratia.client.define.message.Messages;
import com.evratia.client.define.util.NullChecker;
import com.evratia.client.define.vessel.action.SelectionTankAction;
import com.evratia.client.define.vessel.editpart.ShipEditPartFactory;
import com.evratia.client.define.vessel.model.ShipModel;
import com.evratia.client.define.vessel.ui.tools.BayDefaultEditDomain;
import com.evratia.client.define.vessel.ui.tools.BayMarqueeSelectionTool;
import com.evratia.client.define.vessel.ui.tools.TankGraphicalViewer;
import com.evratia.client.define.vessel.ui.util.TankArrangement;
import com.evratia.client.define.view.obj.ErrorMessageModel;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.stability.TankVolume;

import java.io.IOException;
import java.util.ArrayList;

import jxl.read.biff.BiffException;

import org.apache.commons.lang.StringUtils;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;

public class TankView extends TankGraphicalViewer implements IVesselListener {

    /**
     * View identifier; it must match the id under which this view is registered with the
     * workbench.
     */
    public static final String ID = "com.evratia.client.define.vessel.ui.part.TankView";
    /**
     * Used in the clear confirmation text and passed to the CSV/Excel export and Excel import
     * helpers.
     */
    public static final String TITLE = "Tank Arrangement Information";
    private ScalableRootEditPart rootEditPart;
    private BayMarqueeSelectionTool selectiontool;
    /**
     * Filled only in configureGraphicalViewer, so it stays null until the viewer has been
     * configured.
     */
    private GraphicalViewer viewer;
    private TankArrangement arrange;

    /**
     * The domain gets this view as its part and the marquee tool as its active tool before it is
     * installed, so selection works from the first mouse event. Registering with DataManager is
     * what later triggers changeTankInformation.
     */
    public TankView() {
        BayDefaultEditDomain editDomain = new BayDefaultEditDomain(null);
        editDomain.setEditorPart(this);
        rootEditPart = new ScalableRootEditPart();
        selectiontool = new BayMarqueeSelectionTool();
        arrange = new TankArrangement();

        // Selection Tool을 활성화 시킨다.
        editDomain.setActiveTool(selectiontool);
        setEditDomain(editDomain);
        DataManager.setDataManagerListener(this);
    }

    @Override
    public void dispose() {
        // The view removes itself from DataManager before the parent disposes the widgets, so no
        // later change notification reaches a disposed view.
        DataManager.removeDataManagerListener(this);
        super.dispose();

    }

    @Override
    protected void configureGraphicalViewer() {
        // The parent creates the viewer first. The root edit part and factory must be set before
        // buildTankView calls setContents, because the factory turns the ShipModel into edit
        // parts.
        super.configureGraphicalViewer();
        viewer = this.getGraphicalViewer();
        viewer.setRootEditPart(rootEditPart);
        viewer.setEditPartFactory(new ShipEditPartFactory());

    }

    /**
     * 탱크 배치 모델을 만들어 뷰어의 내용으로 설정한다.
     * 생성 중 오류는 무시한다.
     *
     * @param zoom
     */
    @Override
    protected void buildTankView(int zoom) {
        try {
            // The zoom argument is not used. The model is always laid out from the origin (0,0).
            // If building fails, the exception is dropped and the viewer keeps its previous
            // contents.
            ShipModel tankLayerModel = arrange.getTankLayerModel(new Point(0, 0));
            this.getGraphicalViewer().setContents(tankLayerModel);
        } catch (Exception e) {
        }
    }

    /**
     * Create all actions here.
     *
     *
     */
    protected void createActions() {

        this.addSelectionAction(new SelectionTankAction(this));
    }

    /**
     * Registers the action and adds it to the selection actions.
     *
     * @param action
     *            IAction.
     */
    private void addSelectionAction(IAction action) {
        // Registering the action makes it available by id. Adding the id to the selection actions
        // makes the parent editor re-evaluate it whenever the selection changes.
        getActionRegistry().registerAction(action);
        getSelectionActions().add(action.getId());
    }

    /**
     * @return selectiontool 을 반환한다.
     */
    public BayMarqueeSelectionTool getSelectiontool() {
        return this.selectiontool;
    }

    /**
     * @param selectiontool
     *            을 설정한다.
     */
    public void setSelectiontool(BayMarqueeSelectionTool selectiontool) {
        this.selectiontool = selectiontool;
    }

    @Override
    public void setFocus() {

    }

    /**
     * CSV 파일 export 하는 함수
     *
     */
    @Override
    public void CSVAction() {
        super.CSVAction(TITLE);
    }

    /**
     * CSV 파일을 import 하는 함수
     *
     */
    @Override
    public void CSVImportAction() {
        // If the file cannot be read, the error dialog is shown and rowData stays null, so the
        // empty-file warning that follows is shown as well.
        ArrayList<String[]> rowData = null;
        try {
            rowData = super.importFromCSVFile();
        } catch (IOException e) {
            MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                    "File Open Error", "Can not Open CSV File");
        }
        if (rowData == null) {
            MessageDialog.openWarning(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                    "File Open Error", "The file is empty.");
        } else {
            CheckImportedList(rowData, false);
        }
    }

    /**
     * 메모리의 탱크 데이터 삭제 후 화면 갱신
     *
     */
    @Override
    public void clearAction() {
        String tempStr = "";
        tempStr = new StringBuilder("Would you like to Clear ").append(TITLE).append("  Data from Memory?")
                .toString();
        tempStr =
                new StringBuilder(tempStr).append("\r\n (Tank Volume data also will be cleared. )").toString();
        if (MessageDialog.openQuestion(getTankGrid().getShell(), "Confirm", tempStr)) {
            // Clears the shared tank list in place. The volume rows are held inside each TankInfo,
            // so they go with it, as the prompt warns. getData then refreshes the screen from the
            // emptied list.
            DataManager.getMyVessel().getTankList().clear();
            getData();
        }

    }

    /**
     * Excel 파일 Export 하는 함수
     *
     */
    @Override
    public void excelAction() {
        super.ExcelAction(TITLE);
    }

    /**
     * Excel 파일을 Import 하는 함수
     *
     */
    @Override
    public void excelImportAction() {
        ArrayList<String[]> rowData = null;
        try {
            // Both read failures leave rowData null, so either one also leads to the empty-file
            // warning below.
            rowData = super.importFromExcelFile(TITLE);
        } catch (BiffException e) {
            MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                    "File Open Error", "Can not Open Excel File");
        } catch (IOException e) {
            MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                    "File Open Error", "Can not Open Excel File");
        }
        if (rowData == null) {
            MessageDialog.openWarning(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                    "File Open Error", "The file is empty.");
        } else {
            CheckImportedList(rowData, true);
        }
    }

    /**
     * 인쇄
     *
     */
    @Override
    public void printAction() {

    }

    /**
     * 탱크 뷰를 다시 구성한 뒤 저장한다.
     * 탱크명이 변경된 경우 Volume 데이터에 반영할지 묻는다.
     *
     * @return
     */

    @Override
    public boolean saveAction() {
        // The diagram is rebuilt before saving so that it matches the grid edits. The argument 3
        // has no effect, because buildTankView ignores it.
        buildTankView(3);

        boolean result = true;
        // isChanged comes from the parent and marks a tank-name edit. Answering yes copies the
        // names into the volume rows; answering no leaves the volume rows untouched here.
        if (isChanged) {
            result = MessageDialog
                    .openQuestion(
                            getTankGrid().getShell(),
                            Messages.Question,
                            "Because you changed tank name, the same tank name will be changed in volume table.\r\nIf you select 'No', the tank name will be reset in volume table.");
            if (result) {
                applyToVolumeData();
            }

        }

        // The flag is reset whatever the answer, so the question is asked only once per set of
        // name edits.
        isChanged = false;

        // The dialog answer only decides whether names are copied; the method's result comes from
        // the parent's save.
        return super.saveAction();
    }

    /**
     * Copies each tank's name onto every TankVolume row it owns. For example, a tank named FO1
     * with three volume rows ends up with all three rows named FO1. Tanks with no volume rows are
     * skipped by the inner loop.
     */
    private void applyToVolumeData() {
        ArrayList<TankInfo> tankList = DataManager.getMyVessel().getTankList();
        for (int i = 0; i < tankList.size(); i++) {
            String tempTkName = tankList.get(i).getTkName();
            int tempCnt = tankList.get(i).getTankVolume().size();
            for (int j = 0; j < tempCnt; j++) {
                // The volume list is read without a typed element, so each entry is cast to
                // TankVolume.
                TankVolume tempVol = (TankVolume) tankList.get(i).getTankVolume().get(j);
                tempVol.setTkName(tempTkName);
            }
        }
    }

    @Override
    protected void initializeGraphicalViewer() {
        buildTankView(3);
    }

    @Override
    public void changeTankInformation() {

        // Called through IVesselListener when the vessel's tank data changes. The diagram, the
        // grid layout and the grid data are refreshed in that order.
        buildTankView(3);
        redrawTankGrid();
        redrawTankData();

    }

    /**
     * 화면 종료
     *
     */
    @Override
    public void closeAction() {
        // Hides the part from its page instead of disposing it directly, so the workbench runs the
        // normal close path, including dispose.
        IViewPart view = (IViewPart) getSite().getPart();
        getSite().getPage().hideView(view);

    }

    /**
     * 논리검사 (항상 true 반환)
     *
     */
    @Override
    public boolean logicCheckAction() {

        return true;
    }

    /**
     * import 한 파일을 체크하는 함수
     * 데이터 체크 후 화면의 Grid 필드에 삽입
     *
     */
    @Override
    public void CheckImportedList(ArrayList<String[]> impdata, boolean isExcel) {
        // Import data
        // 2차원 배열을 받음.

        ArrayList<Integer> ColumnCountErrorList = new ArrayList<Integer>();
        ArrayList<Integer> InvalidDataList = new ArrayList<Integer>();
        ArrayList<TankInfo> tankInfoList = new ArrayList<TankInfo>();

        boolean bFlag = true;
        // An empty list fails with only the bare "Importing Failed." message. A list holding only
        // the header row passes, and it replaces the tank list with an empty one.
        if (impdata.size() < 1) {
            bFlag = false;
        }
        if (!bFlag && impdata.size() > 1 && (impdata.get(1).length < 9)) {
            bFlag = false;
        }
        if (bFlag) {
            // Starts at 1 to skip the header row. Every row is checked even after an error, so all
            // bad lines are collected for one report.
            for (int i = 1; i < impdata.size(); i++) {
                String[] tempStrings = impdata.get(i);
                // A data row must have exactly nine columns: number, name, capacity, density, TCG,
                // aft distance, forward distance, port mid and starboard mid.
                if (tempStrings.length != 9) {
                    bFlag = false;
                    ColumnCountErrorList.add(Integer.valueOf(i + 1));
                } else {
                    // The tank number may contain only digits. Capacity and density may contain
                    // digits and dots. The last five columns also allow spaces and minus signs.
                    // The name in column 1 is not checked.
                    if (getTankGrid().GetTableViewer().isValidCheck(impdata.get(i)[0], "[\\d]*")

                            && getTankGrid().GetTableViewer().isValidCheck(impdata.get(i)[2], "[\\d.]*")

                            && getTankGrid().GetTableViewer().isValidCheck(impdata.get(i)[3], "[\\d.]*")

                            && getTankGrid().GetTableViewer().isValidCheck(impdata.get(i)[4], "[ \\d.-]*")

                            && getTankGrid().GetTableViewer().isValidCheck(impdata.get(i)[5], "[ \\d.-]*")

                            && getTankGrid().GetTableViewer().isValidCheck(impdata.get(i)[6], "[ \\d.-]*")

                            && getTankGrid().GetTableViewer().isValidCheck(impdata.get(i)[7], "[ \\d.-]*")

                            && getTankGrid().GetTableViewer().isValidCheck(impdata.get(i)[8], "[ \\d.-]*")) {

                        TankInfo tempTankinfo = new TankInfo(DataManager.getMyVessel().getVesselCode());
                        tempTankinfo.setTkNo(NullChecker.fixNullStringToZeroInt(impdata.get(i)[0]));
                        tempTankinfo.setTkName(impdata.get(i)[1]);
                        tempTankinfo.setCapacity(NullChecker.fixNullStringToZeroFloat(impdata.get(i)[2]));
                        tempTankinfo.setDensity(NullChecker.fixNullStringToZeroFloat(impdata.get(i)[3]));
                        tempTankinfo.setTTCG(NullChecker.fixNullStringToZeroFloat(impdata.get(i)[4]));
                        tempTankinfo.setAftDist(NullChecker.fixNullStringToZeroFloat(impdata.get(i)[5]));
                        tempTankinfo.setFwdDist(NullChecker.fixNullStringToZeroFloat(impdata.get(i)[6]));
                        // Port and starboard mid values are parsed as floats and then truncated to
                        // int, so "12.7" is stored as 12.
                        tempTankinfo.setMidPrt((int) NullChecker.fixNullStringToZeroFloat(impdata.get(i)[7]));
                        tempTankinfo.setMidStb((int) NullChecker.fixNullStringToZeroFloat(impdata.get(i)[8]));

                        tankInfoList.add(tempTankinfo);
                    } else {
                        bFlag = false;
                        InvalidDataList.add(Integer.valueOf(i + 1));
                    }
                }
            }
        }

        // 전체 화면 Grid를 변경함.
        if (bFlag) {

            // The new list replaces the vessel's tank list only when every row passed. A single
            // bad row leaves the existing data unchanged.
            DataManager.getMyVessel().setTankList(tankInfoList);
            getData();

            String temp = "";
            if (isExcel) {
                temp = "Excel ";
            } else {
                temp = "CSV ";
            }

            MessageDialog.openInformation(getTankGrid().getShell(), "Importing succeeded",
                    new StringBuilder(temp).append("Importing succeeded.").toString());
        } else {
            String errorMessage = "Importing Failed.";

            if (ColumnCountErrorList.size() > 0) {
                String tempStr = "";
                for (int i = 0; i < ColumnCountErrorList.size(); i++) {
                    tempStr = new StringBuilder(tempStr).append(", ")
                            .append(String.valueOf(ColumnCountErrorList.get(i))).toString();
                }
                tempStr = StringUtils.substringAfter(tempStr, ",");
                errorMessage = new StringBuilder(errorMessage).append("\r\n\r\n Column Count Error Line : ")
                        .append(tempStr).toString();
            }
            if (InvalidDataList.size() > 0) {
                String tempStr = "";
                for (int i = 0; i < InvalidDataList.size(); i++) {
                    tempStr = new StringBuilder(tempStr).append(", ")
                            .append(String.valueOf(InvalidDataList.get(i))).toString();
                }
                tempStr = StringUtils.substringAfter(tempStr, ",");
                errorMessage = new StringBuilder(errorMessage).append("\r\n\r\n Invalid Data Line : ")
                        .append(tempStr).toString();
            }
            // The short-data note is added only when both column-count errors and invalid-data
            // errors occurred.
            if ((InvalidDataList.size() > 0) && (ColumnCountErrorList.size() > 0)) {
                errorMessage = new StringBuilder(errorMessage).append("\r\n\r\n Data Lenth is too short.").toString();
            }

            MessageDialog.openError(getTankGrid().getShell(), "Importing failed.", errorMessage);
        }
    }

    @Override
    public void setErrorItem(ErrorMessageModel model) {

        // The error model holds a 1-based row number as text. It is trimmed and converted to a
        // 0-based grid index, so "5 " becomes 4. Non-numeric text throws NumberFormatException.
        int rowIndex = Integer.valueOf(model.getRowNumber().trim()).intValue() - 1;

        SetCellFocus(getTankGrid(), rowIndex);

    }

    @Override
    public void selectHatch(int hatchIndex) {

    }

}
