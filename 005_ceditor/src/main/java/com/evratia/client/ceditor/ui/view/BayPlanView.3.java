package com.evratia.client.ceditor.ui.view;

import com.evratia.client.ceditor.actions.ExcelExportAction;
import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.ceditor.presentation.SharedColors;
import com.evratia.client.ceditor.ui.dialog.BayplanRowInputDialog;
import com.evratia.client.ceditor.ui.view.util.VCntrTableLabelProvider;
import com.evratia.client.ceditor.view.AbstractParentView;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.util.ConBox;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.server.plan.domain.VContainer;
import com.jalvovex.grid.TreeListColumn;
import com.jalvovex.grid.TreeListElementCollection;
import com.jalvovex.grid.TreeListRow;
import com.jalvovex.grid.TreeListView;
import com.jalvovex.grid.enums.SelectionType;
import com.jalvovex.grid.events.ColumnMoveListener;
import com.jalvovex.grid.events.EditorKeyListener;
import com.jalvovex.grid.jface.TreeListTableViewer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Editor view that shows the bay plan as a grid and builds its toolbar actions (fixed columns,
 * group box, add, delete, clear filter, page up and down, Excel export).
 */
public class BayPlanView extends AbstractParentView implements
		IDoubleClickListener, ISelectionChangedListener,ColumnMoveListener, EditorKeyListener {

	/** The log trace. */
	private static Logger log = Logger.getLogger(BayPlanView.class);
	
	private TreeListTableViewer viewer;
	
	private BayplanDoc bayplanDoc;
	private IAction fixAction = null;//固定列
	private IAction GroupboxAction = null;//分组模式
	private IAction addAction = null;//新增行
	private IAction delAction = null;//删除行
	
	private IAction FilterAction = null;//清除过滤
	private IAction PgUpAction = null;//PgUp
	private IAction PgDnAction = null;//PgDn
	private Action SelectdSaveAs = null;//保存选择区域数据
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	private IStatusLineManager statusLine = null;
	private String sStatusTxt = "";
	private Image imgError = ResourceManager.getPluginImage("com.evratia.client.ceditor", "icons/errorstate.gif");//错误图标
	private TreeListView table = null;
	/** 需要以红色显示的有问题的箱子. */
	private List<VContainer> oRedConBox = new ArrayList<VContainer>();
	private boolean isFilter = false;
	private Action exportExcelAction;

	/**
	 * Builds every toolbar action. The group box action enables or disables addAction, delAction
	 * and SelectdSaveAs, so all of them must exist before that action runs.
	 */
	private void makeActions() {
		PgUpAction = new Action() {
			public void run() {
				doPageMove(SWT.PAGE_UP);
			}
		};
		 PgUpAction.setText("Page Up");
		 PgUpAction.setToolTipText("Page Up");
		 PgUpAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/up.png"));
		 
		 PgDnAction = new Action() {
			public void run() {
				doPageMove(SWT.PAGE_DOWN);
			}
		};
		PgDnAction.setText("Page Down");
		PgDnAction.setToolTipText("Page Down");
		PgDnAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/down.png"));
		fixAction = new Action() {
			class LengthValidator implements IInputValidator {
				public String isValid(String newText) {
					// Only digits pass this check, so a sign or a blank entry is rejected here.
					// Zero is caught below as "Is blank.".
					boolean isCheck = newText.matches("\\d+");
					if(isCheck){//是否是数字
						int len = Integer.valueOf(newText);//输入值
						if (len < 1){
							return "Is blank.";
						}else if (len > 10){
							return "Is long.";
						}else{
							return null;
						}
					}
					else{
						return "Please enter a number.";
					}
				}
			}
			public void run() {
				// A fixed count of 1 means only column 0, the No. column, is frozen. Any other
				// count means the user's fixed columns are active, so this action toggles them
				// off.
				if (table.getFixedColumnCount() == 1){
					InputDialog inputDialog = new InputDialog(window.getShell(), 
							"Bay Plan Table",
							"Would you like to enter a FixedColumns?(1 ~ 10)", "10", new LengthValidator());
						if (inputDialog.open() == Dialog.OK) {
							String value = inputDialog.getValue();
							// Column 0 always stays fixed, so the user's count is added on top of
							// it. An entry of 3 freezes columns 0 to 3, a count of 4.
							table.setFixedColumnCount(Integer.valueOf(value) + 1);
							//设置图片
							this.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/16/fix.png"));  
							//去掉旧的固定列标记
							TreeListColumn Column = null;
							// Marked columns always run without a gap from column 1, so the scan
							// stops at the first column with no "(*" marker.
							for(int x=1;x<=10;x++){
								Column = (TreeListColumn)table.getColumns().getAll().get(x);
								if (Column.getText().endsWith("(*")){
									Column.setText(Column.getText().replace("(*", ""));
								}else{
									break;
								}
							}
							//给固定的列加标记
							for(int x=1;x<table.getFixedColumnCount();x++){
								Column = (TreeListColumn)table.getColumns().getAll().get(x);
								Column.setText(Column.getText() + "(*");
							}
						}
				}else{
					table.setFixedColumnCount(1);
					//去掉固定列标记
					TreeListColumn Column = null;
					for(int x=1;x<=10;x++){
						Column = (TreeListColumn)table.getColumns().getAll().get(x);
						if (Column.getText().endsWith("(*")){
							// Cuts off the two-character "(*" suffix.
							Column.setText(Column.getText().substring(0, Column.getText().length() - 2));
						}else{
							break;
						}
					}
					this.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/16/fix_add.png"));  
				}
			}
		};
		fixAction.setText("Fixed");
		fixAction.setToolTipText("Fixed");
		fixAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/16/fix_add.png"));
		
		GroupboxAction = new Action() {
			public void run() {
				// Resets the colours for the ungrouped state. The show-group-box branch sets them
				// again for grouping.
				table.setAlternateBackcolor(true);
				table.setBackground(null);
				if(table.getGroupingColumns()!= null){
					ArrayList<TreeListColumn> columns = table.getGroupingColumns(); 
					int nSize = columns.size();
					// Removes from the end so the indices still to be visited stay valid if each
					// removal shrinks the same list.
					for(int x=nSize - 1;x>=0;x--){
						table.removeGroupingColumn((TreeListColumn)columns.get(x));
					}
					table.setShowGroupbox(false);
					GroupboxAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/GroupBox_1.png"));
					// Rows can be deleted while a filter is active, but not added.
					if(isFilter == true){//过滤状态不能新增行
						addAction.setEnabled(false);
						delAction.setEnabled(true);
					}else{
						addAction.setEnabled(true);
						delAction.setEnabled(true);
					}
					SelectdSaveAs.setEnabled(false);
					table.setSelectionType(SelectionType.Cell);
					table.setMultiSelect(true);
				}else if(table.isShowGroupbox() == true){
					table.setShowGroupbox(false);
					GroupboxAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/GroupBox_1.png"));
					if(isFilter == true){//过滤状态不能新增行
						addAction.setEnabled(false);
						delAction.setEnabled(true);
					}else{
						addAction.setEnabled(true);
						delAction.setEnabled(true);
					}
					SelectdSaveAs.setEnabled(false);
					table.setSelectionType(SelectionType.Cell);
					table.setMultiSelect(true);
				}else{
					// Turns grouping on. Adding and deleting rows stay disabled while the group
					// box is shown.
					table.setShowGroupbox(true);
					GroupboxAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/GroupBox_2.png"));
					addAction.setEnabled(false);
					delAction.setEnabled(false);
					SelectdSaveAs.setEnabled(false);
					table.setSelectionType(SelectionType.Cell);
					table.setMultiSelect(true);
					table.setAlternateBackcolor(false);
					table.setBackground(SharedColors.COLOR_SKY);
				}
				
				//解除选中记录的第一列设置
				if(table.getSelectedElements().size()>0){
					unGroupBoxSelectdRow(table.getSelectedElements().get(0).getSelectionIndex());
				}
			}
		};
		GroupboxAction.setText("Group Box");
		GroupboxAction.setToolTipText("Group Box");
		GroupboxAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/GroupBox_1.png"));
		
		addAction = new Action() {
			public void run() {
				BayplanRowInputDialog inputDialog = null;
				inputDialog = new BayplanRowInputDialog(window.getShell());
				if (inputDialog.open() == Dialog.OK) {
					String value = inputDialog.getValue();
					String Status = inputDialog.getValueCombo();
					int Total = Integer.valueOf(value);
					int nCount = 1;
					// Numbering goes on from the No. text of the last row. If the last row shows 5
					// and 3 rows are added, the label provider receives 5, 6 and 7 in turn.
					if(table.getRows().size() > 0){
						//重新编号From上一条数据编号
						nCount = Integer.valueOf(table.getRows().get(table.getRows().size() -1).getCell(0).getText());
					}
					
					for(int x=0;x < Total; x++){
						ConBox vContainer = new ConBox();
						// Set before viewer.add so the label provider uses this number for the row
						// being added.
						VCntrTableLabelProvider.setnCount(nCount++);
						vContainer.setStatus(Status);
						vContainer.setCargo_type(CntrProperty.CARGO_NORMAL);
						// New rows always start at bay, row and tier "00", so in the non-stack
						// branch their key is always "000000".
						vContainer.setBay("00");
						vContainer.setRow("00");
						vContainer.setTier("00");
						vContainer.setPrebay("00");
						vContainer.setPrerow("00");
						vContainer.setPretier("00");
						vContainer.setPre_position("000000");
						
						vContainer.setOver_h("0");
						vContainer.setOver_f("0");
						vContainer.setOver_a("0");
						vContainer.setOver_p("0");
						vContainer.setOver_s("0");
						vContainer.setOver_sloth("0");
						vContainer.setOver_slotp("0");
						vContainer.setOver_slots("0");
						vContainer.setOver_slotf("0");
						vContainer.setOver_slota("0");
						viewer.add(vContainer);
						
					    //新增时看是否存在重复的箱，舱位行列
						TreeListRow row = table.getRows().get(table.getRows().size() -1);//取最后一条数据
					    // Stack containers are keyed by container number. All others are keyed by
					    // bay+row+tier. A key that is already present is not stored again, and the
					    // row is shown in red instead.
					    if(Status.equals(CntrProperty.STATUS_STACK))
					    {
							if(bayplanDoc.getCntrs().containsKey(vContainer.getContainer_no()))
							{
								
								// Starts at 1 so the No. column keeps its own colour.
								for(int y= 1; y < row.getCells().size(); y++){
									row.getCell(y).setBackground(SharedColors.COLOR_RED);
								}
								
								//scroll
								table.scrollIntoView(row);//滚动条移动到指定的Eelement
								// Clears the old message first so the new error icon and text
								// replace it.
								statusLine.setErrorMessage(null, null);//解除之前的状态栏信息
								statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.SAVE_RED);	
							}
							else
							{
								bayplanDoc.getCntrs().put(vContainer.getContainer_no(), vContainer);
							}
							
					    }
					    else
					    {
							if(bayplanDoc.getCntrs().containsKey(vContainer.getBay()+vContainer.getRow()+vContainer.getTier())){
								
								for(int y= 1; y < row.getCells().size(); y++){
									row.getCell(y).setBackground(SharedColors.COLOR_RED);
								}
								
								//scroll
								table.scrollIntoView(row);//滚动条移动到指定的Eelement
								statusLine.setErrorMessage(null, null);//解除之前的状态栏信息
								statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.SAVE_RED);
							}
							else
							{
								bayplanDoc.getCntrs().put(
										vContainer.getBay()
												+ vContainer.getRow()
												+ vContainer.getTier(),
										vContainer);
							}
				    }
					}
					
					// Runs on the UI thread to mark the editor dirty and refresh its description.
					getSite().getShell().getDisplay().syncExec(new Runnable(){
					    @Override
					    public void run() {
					    	// 新增行后需要告诉系统内容更新
					    	displayContentDescription();
					    	setContentChanged(true);	
					    }
					});
					table.scrollIntoView(table.getRows().get(table.getRows().size() -1));
				}
			}
		};
		addAction.setText("Add");
		addAction.setToolTipText("Add");
		addAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.widget", "icons/common/add_0.png"));
		
		delAction = new Action() {
			public void run() {
				
			
				try {
					
					// With nothing selected the action disables itself and does nothing else.
					if (table.getSelectedElements().size() == 0)
					{
						delAction.setEnabled(false);
						return;
					}
					
					if(MessageHandler.openMessageBtnEvent(window,Messages.CEDITOR_HEAD,Messages.DELETE_ROW,"CONFIRM")){
						ArrayList<String> keys = new ArrayList<String>();
						TreeListElementCollection selection = table.getSelectedElements();
						
						// 收集选中的行号(去重)，从后往前删除
						ArrayList<Integer> aDelRow = new ArrayList<Integer>(30);
						for (int x = 0; x < selection.size(); x++) {
							if(!aDelRow.contains(selection.get(x).getSelectionIndex())){
								aDelRow.add(selection.get(x).getSelectionIndex());
							}
						}
						Collections.sort(aDelRow);
						TreeListRow selRow = null;
						// Deletes from the highest index down so that removing a row doesn't shift
						// the rows still waiting to be deleted.
						for(int x=aDelRow.size()-1;x>=0;x--){
							selRow = table.getRows().get(aDelRow.get(x));
							
							// Keys are collected while the rows still hold their data, then
							// removed from the document map afterwards.
							keys.add(((ConBox)selRow.getData()).getKey());
							viewer.remove(selRow.getData());
						}
						
						//同步删除
						for (int i = 0; i < keys.size(); i++) {
							bayplanDoc.getCntrs().remove(keys.get(i));
						}
						
						// 删除行后需要告诉系统内容更新
				    	displayContentDescription();
				    	setContentChanged(true);
				    	// Numbering starts from 1 again after a delete.
				    	VCntrTableLabelProvider.setnCount(1);//把No.复原
					}
				} catch (Exception e) {
					// Any failure during deletion is only logged. Rows removed before the failure
					// stay removed.
					log.error(e);
				}
			}
		};
		delAction.setText("Del");
		delAction.setToolTipText("Del");
		delAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.widget", "icons/common/del_0.png"));
		delAction.setEnabled(false);
		
		FilterAction = new Action() {
			public void run() {
				
				try {
						// 清除过滤器
						setFilters(null);
	
						// 增加优先显示得箱子（客户端改完的箱子）
						for (int x = 0; x < oRedConBox.size(); x++) {
							// 增加到列表中
							viewer.add(oRedConBox.get(x));
	
							TreeListRow row = table.getRows().get(table.getRows().size() -1);//取最后一条数据
							for(int y= 1; y < row.getCells().size(); y++){
								row.getCell(y).setBackground(SharedColors.COLOR_RED);
							}
							
							statusLine.setErrorMessage(null, null);//解除之前的状态栏信息
							statusLine.setErrorMessage(imgError, sStatusTxt + " - " + Messages.SAVE_RED);	
						}
				} catch (Exception e) {
					log.error(e);
				}
			}
		};
		
		FilterAction.setText("Clear Filter");
		FilterAction.setToolTipText("Clear Filter");
		FilterAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/16/clear_filter.ico"));
		FilterAction.setDisabledImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.ceditor", "icons/32/Editor_Tool_Filter_s.png"));  
		FilterAction.setEnabled(false);

		exportExcelAction = new Action() {
			public void run() {
				new ExcelExportAction(window).run();
			}
		};
		
		
		exportExcelAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor("com.evratia.client.widget",
				"icons/cbf/file_excel_export.png"));
			// Icon only. The tooltip carries the label.
			exportExcelAction.setText("");
			exportExcelAction.setToolTipText("Export to Excel");
	}
	
}
