package com.evratia.client.ceditor.ui.view;

import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.ceditor.presentation.SharedColors;
import com.evratia.client.ceditor.ui.view.util.VCntrTableLabelProvider;
import com.evratia.client.ceditor.view.AbstractParentView;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.plan.domain.VContainer;
import com.jalvovex.grid.TreeListCell;
import com.jalvovex.grid.TreeListColumn;
import com.jalvovex.grid.TreeListElementCollection;
import com.jalvovex.grid.TreeListRow;
import com.jalvovex.grid.TreeListView;
import com.jalvovex.grid.events.ColumnMoveListener;
import com.jalvovex.grid.events.EditorKeyListener;
import com.jalvovex.grid.jface.TreeListTableViewer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;

/**
 * <pre>
* 클래스명 : BayPlanView
* 기능 : 살포를 dynamic하게 보여주는 View
 * </pre>
 */
public class BayPlanView extends AbstractParentView implements IDoubleClickListener, ISelectionChangedListener
		, ColumnMoveListener, EditorKeyListener  {

	private static Logger log = Logger.getLogger(BayPlanView.class);
	private TreeListTableViewer viewer;
	private BayplanDoc bayplanDoc;
	private VslSchedule vsl;
	private IStatusLineManager statusLine = null;
	private String sStatusTxt = "";
	private Image imgError = ResourceManager.getPluginImage("com.evratia.client.ceditor", "icons/errorstate.gif");
	private Image imgFile = null;
	private TreeListView table = null;
	private List<VContainer> oRedConBox = new ArrayList<VContainer>();
	/**
	 * 0 until the first hit, then 1, so a repeated find of type 0 or 1 starts on the row after the
	 * last match instead of matching it again.
	 */
	private int nFindCount = 0;
	private List<Integer> oFocusRow = new ArrayList<Integer>();



	/**
 * doFind. <br>
 * 입력조건으로 조회를 한다.<br>
 *
 * @param property 조회할 컬럼명
 * @param value 조회값
 * @param findType 0 : 현재 선택 해제 후 이후부터, 1 : 현재 선택 이후부터, 2 : 처음부터 전체
 * @param isCase 대소문자 구분일 경우 true
 * @param isWhole 전체문구 포함일 경우 true
 * @return 코드가 발견된 경우 true
 */

	public boolean doFind(String property, String value, int findType, boolean isCase, boolean isWhole){

		boolean isFound = false;
		int nTotal = table.getRows().size();
		TreeListRow row = null;
		int nPoint = -1;
		TreeListColumn[] tableColumns = table.getColumns().getSortedColumns();
		int IndexColumn = -1;
		for(int x = 0; x < tableColumns.length; x++)
		{
			// Matches the displayed header text, ignoring case, in the current column order, so
			// this index lines up with the cells set in the loops below.
			if(tableColumns[x].getText().equalsIgnoreCase(property)){
				IndexColumn = x;
				break;

			}
		}
		//속성별 일치검색
		if(findType == 0){
			int index = 0;
			// 현재 선택된 행 검색
			if(table.isShowGroupbox() == false)
			{
				ArrayList<TreeListCell> removeSelect = table.getSelectedElements().getCells();
				for(int x = 0; x < removeSelect.size(); x++)
				{
					index = removeSelect.get(x).getSelectionIndex();
					removeSelect.get(x).setSelected(false);
				}
			}
			else
			{
				TreeListElementCollection removeSelect = table.getSelectedElements();
				for(int x = 0; x < removeSelect.size(); x++)
				{
					index = removeSelect.get(x).getSelectionIndex();
					removeSelect.get(x).setSelected(false);
					table.getRows().get(index).setSelected(false);
				}
			}
			// 현재 행 이후부터 검색한다.
			for (int x = index + nFindCount; x < nTotal; x++) {
				row = table.getRows().get(x);
				// 전체문구 포함 여부가 check된 경우
				if (isWhole) {
					if (String.valueOf(row.getCell(IndexColumn).getValue())
							.equals(value)) {
						for(int y = 0; y < tableColumns.length; y++){
							row.getCell(y).setSelected(true);
						}
						// Scrolls the match into view with up to five rows above it. For example,
						// a match at row 12 scrolls row 7 into view, and a match in rows 0 to 4
						// scrolls to the top.
						nPoint = row.getSelectionIndex() - 5;
						if(nPoint < 0)
							table.scrollIntoView(table.getRows().get(0));
						else
							table.scrollIntoView(table.getRows().get(nPoint));

						nFindCount = 1;
						isFound = true;
						break;
					}
				} else {	// Case insensitive
					if (String.valueOf(row.getCell(IndexColumn).getValue())
							.equalsIgnoreCase(value)) {
						for(int y = 0; y < tableColumns.length; y++){
							row.getCell(y).setSelected(true);
						}

						nPoint = row.getSelectionIndex() - 5;
						if(nPoint < 0)
							table.scrollIntoView(table.getRows().get(0));
						else
							table.scrollIntoView(table.getRows().get(nPoint));

						nFindCount = 1;
						isFound = true;
						break;
					}
				}
			}
		}
		else if(findType == 1) {
			try {
				int index = 0;
				// 현재 선택된 Row Get
				if(table.isShowGroupbox() == false)
				{
					ArrayList<TreeListCell> removeSelect = table.getSelectedElements().getCells();
					for(int x = 0; x < removeSelect.size(); x++)
					{
						index = removeSelect.get(x).getSelectionIndex();
					}
				}
				else
				{
					index = table.getSelectedElements().get(table.getSelectedElements().size() - 1).getSelectionIndex();
				}

				// 현재선택 이후부터 검색한다.
				for (int x = index + nFindCount; x < nTotal; x++) {
					row = table.getRows().get(x);
					// 전체문구 포함여부가 체크된 경우
					if (isWhole) {
						if (String.valueOf(row.getCell(IndexColumn).getValue())
								.equals(value)) {
							for(int y =0 ; y < tableColumns.length; y++){
								row.getCell(y).setSelected(true);
							}
							nPoint = row.getSelectionIndex() - 5;
							if(nPoint < 0)
								table.scrollIntoView(table.getRows().get(0));
							else
								table.scrollIntoView(table.getRows().get(nPoint));

							nFindCount = 1;
							isFound = true;
							break;
						}
					}
					// Case Insensitive
					else {
						if (String.valueOf(row.getCell(IndexColumn).getValue())
								.equalsIgnoreCase(value)) {
							for(int y =0 ; y < tableColumns.length; y++){
								row.getCell(y).setSelected(true);
							}
							nPoint = row.getSelectionIndex() - 5;
							if(nPoint < 0)
								table.scrollIntoView(table.getRows().get(0));
							else
								table.scrollIntoView(table.getRows().get(nPoint));

							nFindCount = 1;
							isFound = true;
							break;
						}
					}
				}
			} catch (Exception e) {
				log.error(e);
				return false;
			}
		}
		else if(findType == 2)
		{
			// Type 2 selects every matching row and leaves nFindCount unchanged. The view ends on
			// the last match.
			try {
				int index = 0;
				// 현재 선택을 해제한다.
				if(table.isShowGroupbox() == false)
				{
					ArrayList<TreeListCell> removeSelect = table.getSelectedElements().getCells();
					for(int x = 0; x < removeSelect.size(); x++)
					{
						removeSelect.get(x).setSelected(false);
					}
				}
				else
				{
					table.getSelectedElements().get(0).setSelected(false);
				}

				// 처음부터 일치하는 모든 행을 검색한다.
				for (int x = index; x < nTotal; x++) {
					row = table.getRows().get(x);
					// 전체문구 포함여부가 체크된 경우
					if (isWhole) {
						if (String.valueOf(row.getCell(IndexColumn).getValue())
								.equals(value)) {
							for(int y =0 ; y < tableColumns.length; y++){
								row.getCell(y).setSelected(true);
							}
							table.scrollIntoView(row);
							isFound = true;
						}
					}
					// Case Insensitive
					else {
						if (String.valueOf(row.getCell(IndexColumn).getValue())
								.equalsIgnoreCase(value)) {
							for(int y =0 ; y < tableColumns.length; y++){
								row.getCell(y).setSelected(true);
							}
							table.scrollIntoView(row);
							isFound = true;
						}
					}
				}

			} catch (Exception e) {
				log.error(e);
				return false;
			}
		}
		// Focus goes back to the table so the new selection is visible and keyboard navigation
		// continues from it.
		viewer.getTable().setFocus();
		 return isFound;
	}

	/**
 * getVsl. <br>
 *
 * @param None
 * @return vsl
 * @throws None
 */
public VslSchedule getVsl() {
		return vsl;
	}

	/**
 * setVsl. <br>
 *
 * @param vsl VslSchedule
 * @return None
 * @throws None
 */
public void setVsl(VslSchedule vsl) {
		this.vsl = vsl;
	}

	/**
 * getMergeDoc. <br>
 * TreeListTableViewer의 Database처럼 업데이트 된 session값을 실제 전송용 연산을 수행한다.
 *
 * @param None
 * @return bayplanDoc
 * @throws None
 */
public BayplanDoc getMergeDoc(){
		//1.처리내역을 입력한다.
		statusLine.setErrorMessage(null, null);
		// Sets the plain status text before validation. A duplicate found later replaces it with
		// an error.
		statusLine.setMessage(imgFile, sStatusTxt);

		// 전송용 LinkedHashMap을 가져온다.(ContainerNo, VContainer)
		LinkedHashMap saveMap = bayplanDoc.getCntrs();
		// TreeListTableViewer 의 RowCount를 구한다.
		int Total = table.getRows().size();

		TreeListRow row = null;
		VContainer conBox = null;
		// Setup Map에 누적되면 안되므로 초기화를 한다.
		saveMap.clear();
		for(int x = 0; x < Total; x++){
			row = table.getRows().get(x);
			conBox = (VContainer)row.getData();

			// 적재상태 이면...
			if(conBox.getStatus().startsWith(CntrProperty.STATUS_STACK)){
				//1.Error인 경우 적용 불가...
				if(saveMap.containsKey(conBox.getContainer_no())){
					for(int y = 1; y < row.getCells().size(); y++) {
						row.getCell(y).setBackground(SharedColors.COLOR_RED);
					}

					//Wrong 처리한다.
					statusLine.setErrorMessage(null, null);
					// The error message is cleared first so that only the latest duplicate is
					// reported.
					statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.SAVE_RED);
				}
				else
					saveMap.put(conBox.getContainer_no(), conBox);
			}
			else
			{
				//2.Error인 경우 적용 불가...
				if(saveMap.containsKey(String.valueOf(conBox.getBay()) + conBox.getRow() + conBox.getTier())){

					for(int y = 1; y < row.getCells().size(); y++) {
						row.getCell(y).setBackground(SharedColors.COLOR_RED);
					}

					//Wrong 처리한다.
					statusLine.setErrorMessage(null, null);
					statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.SAVE_RED);
				}
				else
					saveMap.put(String.valueOf(conBox.getBay()) + conBox.getRow() + conBox.getTier(), conBox);
			}
		}

		// run된 드랍, 로드 Index는 다시 초기화 한다.
		VCntrTableLabelProvider.setnCount(1);
		return bayplanDoc;
	}

	/**
 * doPageMove. <br>
 * 한 화면 단위로 위/아래로 스크롤한다.
 *
 * @param pageType SWT.PAGE_UP 또는 SWT.PAGE_DOWN
 */
private void doPageMove(int pageType){
		try {
			ArrayList<TreeListRow> rowItems = table.getRows().getAll();
			int nCurrentRow = 0;
			int nViewTotalRow = 0;
			int nNextRow = 0;

			switch(pageType){
				case SWT.PAGE_UP:
					// Nothing moves when all rows fit and there is no vertical scrollbar.
					if(table.getVScroll().isVisible() == true){
						// Turns the pixel scroll offset into a row index, taking the first row's
						// height for every row. For example, offset 400 with 20-pixel rows gives
						// row 20.
						nCurrentRow = table.getVScroll().getSelection()/rowItems.get(0).getHeight();
						nViewTotalRow = table.getBounds().height/rowItems.get(0).getHeight();
						// Moves back one screenful less three rows of overlap. With row 20 and 15
						// visible rows the target is row 8, and a negative target is clamped to
						// the first row.
						nNextRow = (nCurrentRow - nViewTotalRow + 3);
						if(nNextRow < 0)
							table.scrollIntoView(rowItems.get(0));
						else
							table.scrollIntoView(rowItems.get(nNextRow));
					}
					break;
				case SWT.PAGE_DOWN:
					if(table.getVScroll().isVisible() == true){
						nCurrentRow = table.getVScroll().getSelection()/rowItems.get(0).getHeight();
						nViewTotalRow = table.getBounds().height/rowItems.get(0).getHeight();
						// With row 20 and 15 visible rows this goes down to row 32, clamped to the
						// last row.
						nNextRow = (nCurrentRow + nViewTotalRow - 3);
						if(nNextRow < (rowItems.size() - 1))
							table.scrollIntoView(rowItems.get(nNextRow));
						else
							table.scrollIntoView(rowItems.get(rowItems.size() - 1));
					}
					break;
				default:
					break;
			}
		} catch (Exception e) {
			// Exceptions are logged and the scroll position stays as it was.
			log.error(e);
		}
	}

	/**
 * unGroupBoxSelectdRow. <br>
 *
 * @param first
 * @return None
 * @throws None
 */
private void unGroupBoxSelectdRow(int first){

		// Collects distinct row indexes, since one row can appear once for each selected cell.
		ArrayList<Integer> oSelectdNum = new ArrayList<Integer>();

		TreeListElementCollection selection = table.getSelectedElements();
		for(int x = 0; x < selection.size(); x++)
		{
			if(!oSelectdNum.contains(selection.get(x).getSelectionIndex()))
				oSelectdNum.add(selection.get(x).getSelectionIndex());
		}

		oFocusRow.clear();

		for(int x = 0; x < oSelectdNum.size(); x++)
		{
			for(int y = 0; y < table.getRows().get(x).getCells().size(); y++)
				table.getRows().get(oSelectdNum.get(x)).getCell(y).setSelected(false);
		}

		// Without the group box, selection is per cell, so every cell of the row is selected. With
		// it, the row is selected as a whole.
		if(table.isShowGroupbox() == false)
		{
			for(int y = 0; y < table.getRows().get(first).getCells().size(); y++)
				table.getRows().get(first).getCell(y).setSelected(true);
		}
		else
		{
			table.getRows().get(first).setSelected(true);
		}

	}

	/**
 * getoRedConBox. <br>
 *
 * @param None
 * @return oRedConBox
 * @throws None
 */
public List<VContainer> getoRedConBox() {
		// Returns the field itself, so changes made by callers show up in this view's list.
		return oRedConBox;
	}
}
