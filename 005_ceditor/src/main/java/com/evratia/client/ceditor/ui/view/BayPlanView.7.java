package com.evratia.client.ceditor.ui.view;

import com.evratia.client.ceditor.message.Messages;
import com.evratia.client.ceditor.model.BayplanDoc;
import com.evratia.client.ceditor.presentation.SharedColors;
import com.evratia.client.ceditor.ui.view.util.VCntrTableLabelProvider;
import com.evratia.client.ceditor.view.AbstractParentView;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.plan.domain.VContainer;
import com.jalvovex.grid.TreeListRow;
import com.jalvovex.grid.TreeListView;
import com.jalvovex.grid.editors.TreeListTextEditor;
import com.jalvovex.grid.events.AfterEditEvent;
import com.jalvovex.grid.events.BeforeEditEvent;
import com.jalvovex.grid.events.ColumnMoveListener;
import com.jalvovex.grid.events.EditEvent;
import com.jalvovex.grid.events.EditorKeyListener;
import com.jalvovex.grid.events.TreeListEditorListener;
import com.jalvovex.grid.jface.TreeListTableViewer;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * A grid view of bay plan containers whose cells are edited in place. Every edit is mirrored into
 * bayplanDoc.getCntrs(). A key is removed before the edit and stored again afterwards. Rows whose
 * key would collide with another entry are painted red and stay out of the map until they are
 * fixed.
 */
public class BayPlanView extends AbstractParentView implements
		IDoubleClickListener, ISelectionChangedListener, ColumnMoveListener,
		EditorKeyListener {

	private TreeListTableViewer viewer;
	private BayplanDoc bayplanDoc;
	/**
	 * This is the active workbench window at the time the view is constructed. Its shell is the
	 * parent of the warning dialogs in afterEdit.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	
	/** 状态条*/
	private IStatusLineManager statusLine = null;
	/** 状态信息 */
	private String sStatusTxt = "";
	/** 错误图标 */
	private Image imgError = ResourceManager.getPluginImage("com.evratia.client.ceditor","icons/errorstate.gif");	
	private TreeListView table = null;
	
	// 设置每个选中列的编辑器，主要控制单元格输入字段类型
	public void setEditorListener() {
	    // table is null until it is assigned elsewhere, so this method must be called only after
	    // the table exists. Calling it more than once adds one more listener each time.
	    table.addTreeListEditorListener(new TreeListEditorListener() {

            private String sbeforeEdit = "";
            
            public void initialize(EditEvent event) {
                TreeListTextEditor textEditor = (TreeListTextEditor) event.editor;
                Text text = textEditor.getText();
                text.setFont(SharedColors.SYSTEM_FONT_8);
                
                int Index = event.editor.getColumn().getIndex();
                
                // The column indices must match the column order of the table. Column 0 has no
                // case, so it gets no listener or limit. Each case sets the allowed characters and
                // the maximum length for one field.
                switch (Index) {
                case 1: //CNTR_NO 箱号
                    // The verify listener checks only the inserted text, not the whole cell. If a
                    // paste contains any character that does not match, the whole paste is
                    // rejected. \w accepts letters, digits and underscore.
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(13);
                    break;
                case 2: //箱坐标
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\d]*");
                        } });
                    text.setTextLimit(6);
                    break;
                case 3: //OPERATOR 营运商
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(5);
                    break;
                case 4: //SZTP 箱型
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(4);
                    break;
                case 5: //FE 空满
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(1);
                    break;
                case 6: //CARGO_TYPE 货物类型
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(2);
                    break;
                case 7: //POR 起运港
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(5);
                    break;
                case 8: //POL 装港
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(5);
                    break;
                case 9: //POD 卸货港
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(5);
                    break;
                case 10: //POD2 卸货港2
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(5);
                    break;
                case 11: //FPOD 最终卸货港
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(5);
                    break;
                case 12: //FDST 最终目的地
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(5);
                    break;
                case 13: //WEIGHT 重量
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            // Digits and dots are accepted so that decimal weights can be typed.
                            // Whether the number is valid is checked only in afterEdit.
                            e.doit = e.text.matches("[\\d.]*");
                        } });
                    text.setTextLimit(5);
                    break;
                case 14: //WGTgroup 重量阶梯
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(1);
                    break;
                case 15: //IMDG 危险品种类
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            // The dot is allowed so that class numbers with a sub-division can be
                            // typed.
                            e.doit = e.text.matches("[\\w.]*");
                        } });
                    text.setTextLimit(4);
                    break;
                case 16: //UNNO 联合国编号
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(4);
                    break;
                case 17: //DELIVERY 便捷表
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(2);
                    break;
                case 18: //TEMP 温度
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            // The hyphen is allowed so that negative temperatures can be entered.
                            e.doit = e.text.matches("[\\w-]*");
                        } });
                    text.setTextLimit(6);
                    break;
                case 19: //HI 超高
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(4);
                    break;
                case 20: //OVER_H 前超长
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\d]*");
                        } });
                    text.setTextLimit(4);
                    break;
                case 21: //OVER_F 后超长
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\d]*");
                        } });
                    text.setTextLimit(4);
                    break;
                case 22: //OVER_A 左超宽
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\d]*");
                        } });
                    text.setTextLimit(4);
                    break;
                case 23: //OVER_P 右超宽
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\d]*");
                        } });
                    text.setTextLimit(4);
                    break;
                case 24: //OVER_S 超宽
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\d]*");
                        } });
                    text.setTextLimit(4);
                    break;
                case 25: //OVER_SLOTH 超高位
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\d]*");
                        } });
                    text.setTextLimit(2);
                    break;
                case 26: //OVER_SLOTP 右超宽位
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\d]*");
                        } });
                    text.setTextLimit(2);
                    break;
                case 27: //OVER_SLOTS 超宽位
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\d]*");
                        } });
                    text.setTextLimit(2);
                    break;
                case 28: //OVER_SLOTF 后超长位
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\d]*");
                        } });
                    text.setTextLimit(2);
                    break;
                case 29: //OVER_SLOTA 左超宽位
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\d]*");
                        } });
                    text.setTextLimit(2);
                    break;
                case 30: //REMARK 备注
                    // The remark columns have no verify listener, so any character is accepted up
                    // to the length limit.
                    text.setTextLimit(70);
                    break;
                case 31: //REMARK2 备注2
                    text.setTextLimit(200);
                    break;
                case 32: //COD 联检顺序
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(5);
                    break;
                case 33: //COD_RSN 理由
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(20);
                    break;
                case 34: //PRE_POCITION 原箱位
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\d]*");
                        } });
                    text.setTextLimit(6);
                    break;
                case 35: //SHIFT_PORT 装港
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(5);
                    break;
                case 36: //SHIFT_RSN 移动理由
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(20);
                    break;
                case 37: //SHIFT_ACCT 移动费用
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(6);
                    break;
                case 38: //SHIFT_RESP 移动责任人
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(20);
                    break;
                case 39: //SHIFT_TYPE 移动类型
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(1);
                    break;
                case 40: //SHIFT_LOC 移动地点
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(1);
                    break;
                case 41: //BL_NO 提单号码
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(16);
                    break;
                case 42: //BOOK_NO 订舱号 
                    text.addVerifyListener(new VerifyListener() {
                        public void verifyText(VerifyEvent e) {
                            e.doit = e.text.matches("[\\w]*");
                        } });
                    text.setTextLimit(16);
                    break;                    
                }
            }

            // 编辑单元格之前
            public void beforeEdit(BeforeEditEvent event) {
                // Captures the cell text before editing. afterEdit uses it to decide whether the
                // content changed and to restore the weight. A null cell value becomes the text
                // "null" here.
                sbeforeEdit = event.editor.getCell().getValue() + "";

                int Index = event.editor.getRow().getSelectionIndex();
                VContainer conBox = (VContainer) table.getActiveElement().getData();
                
                TreeListRow row = table.getRows().get(Index);
                // The map key depends on status. Stack containers are keyed by container number,
                // and all others by bay, row and tier joined together. beforeEdit and afterEdit
                // must use the same rule, or removed keys and stored keys will not match.
                if(conBox.getStatus().equals(CntrProperty.STATUS_STACK)){ //如果为未装船箱   SETSTATUS.注意
                    // The container's current key is missing from the map, which happens when an
                    // earlier afterEdit found a collision and never stored it. The row is marked
                    // red again and nothing is removed.
                    if (!bayplanDoc.getCntrs().containsKey(conBox.getContainer_no()))
                    {
                        // 添加背景为红
                        for (int y = 1; y < row.getCells().size(); y++) {
                            row.getCell(y).setBackground(SharedColors.COLOR_RED);
                        }
                        
                        // The error message always combines sStatusTxt with the SAVE_RED text,
                        // shown with the error icon. statusLine must be set before any edit
                        // reaches this line.
                        statusLine.setErrorMessage(null, null);
                        statusLine.setErrorMessage(imgError, sStatusTxt
                                + " - " + Messages.SAVE_RED);
                        return;
                    }
                    
                    // 如果改箱背景为红，不处理
                    if (!row.getCell(2).getBackground().equals(SharedColors.COLOR_RED))
                    {                    
                        bayplanDoc.getCntrs().remove(conBox.getContainer_no());
                    }
                }else{ //如果为装船箱   SETSTATUS.注意
                    if (!bayplanDoc.getCntrs().containsKey(conBox.getBay() + conBox.getRow() + conBox.getTier()))
                    {
                        // 添加背景为红
                        for (int y = 1; y < row.getCells().size(); y++) {
                            row.getCell(y).setBackground(SharedColors.COLOR_RED);
                        }
                        
                        statusLine.setErrorMessage(null, null);
                        statusLine.setErrorMessage(imgError, sStatusTxt
                                + " - " + Messages.SAVE_RED);
                        return;
                    }
                    
                    // 如果改箱背景为红，不处理
                    if (!row.getCell(2).getBackground().equals(SharedColors.COLOR_RED))
                    {                    
                        bayplanDoc.getCntrs().remove(conBox.getBay() + conBox.getRow() + conBox.getTier());
                    }
                }
            }

            // 编辑单元格之后
            public void afterEdit(AfterEditEvent event) {
                // A cancelled edit returns before anything is written back to conBox.
                if (event.isCanceled())
                    return;

                VContainer conBox = (VContainer) table.getActiveElement().getData();                
                String Value = event.editor.getCell().getValue() + "";
                
                int Index = event.editor.getColumn().getIndex();
                switch (Index) {
                    case 1: //CNTR_NO 集装箱编号
                        conBox.setContainer_no(Value); 
                        break;
                    case 2: //箱坐标 贝、排、层
                        // Short input is padded with zeros so the three two-character substrings
                        // cannot go out of range. The warning does not stop the update. For
                        // example, "0102" becomes "01020000000", which gives bay "01", row "02"
                        // and tier "00". Empty input gives "00", "00", "00".
                        if (Value.length() < 6){
                            MessageDialog.openWarning(window.getShell(), Messages.CEDITOR_HEAD, Messages.NOT_BAY_ROW_TIER);
                            Value = Value + "0000000";
                        }
                        conBox.setBay(Value.substring(0, 2));
                        conBox.setRow(Value.substring(2, 4));
                        conBox.setTier(Value.substring(4, 6));                        
                        break;
                    case 3: //OPERATOR 营运商
                        conBox.setOperator(Value); 
                        break;
                    case 4: //SZTP 箱型
                        String sztp = conBox.getSztp(); 
                        conBox.setSztp(Value);
                        
                        // The ISO type and the size are derived again only when the type code
                        // really changes. This leaves them untouched when the same value is typed
                        // in again. The size is taken from the height of the converted ISO type.
                        if (!conBox.getSztp().equals(sztp)) {
                            conBox.setSztp_iso(SztpConverter.privateConversion(conBox.getSztp(), ""));
                            conBox.setSize(SztpConverter.getHeight(conBox.getSztp_iso()));
                        }
                        
                        break;
                    case 5: //FE 空满
                        conBox.setFe(Value); 
                        break;
                    case 6: //CARGO_TYPE 货物类型
                        conBox.setCargo_type(Value); 
                        break;
                    case 7: //POR 起运港
                        conBox.setPor(Value);     
                        break;
                    case 8: //POL 装港   
                        conBox.setPol(Value);     
                        break;
                    case 9: //POD 卸货港
                        conBox.setPod(Value);     
                        break;
                    case 10: //POD2 卸货港2
                        conBox.setPod2(Value);    
                        break;
                    case 11: //FPOD 最终卸货港    
                        conBox.setFpod(Value);     
                        break;
                    case 12: //FDST 最终目的地
                        conBox.setFdest(Value);  
                        break;
                    case 13: //WEIGHT 重量
                        try {
                            // The verify listener allows several dots, or an empty cell, so
                            // parsing can fail here, for example on "1.2.3" or "". On failure the
                            // weight is reset from the text captured in beforeEdit.
                            conBox.setWeight(Float.valueOf(Value));
                        } catch (Exception e ) {
                            MessageDialog.openWarning(window.getShell(), Messages.CEDITOR_HEAD,Messages.NOT_DECIMAL);
                            conBox.setWeight(Float.valueOf(sbeforeEdit));                            
                        }                     
                        break;
                    case 14: //WGTgroup 重量组
                        conBox.setWgtgroup(Value);     
                        break;
                    case 15: //IMDG 危险品种类
                        conBox.setImdg(Value);   
                        break;
                    case 16: //UNNO 联合国编号
                        conBox.setUnno(Value);   
                        break;
                    case 17: //DELIVERY 便捷表
                        conBox.setDelivery(Value);
                        break;
                    case 18: //TEMP 温度
                        conBox.setTemp(Value);   
                        break;
                    case 19: //HI  超高
                        // HI is padded with four spaces so both two-character parts can be cut.
                        // For example, "9" becomes "9    ", which gives hi1 "9 " and hi2 "  ".
                        // "9612" gives hi1 "96" and hi2 "12".
                        if (Value.length() < 4){  
                            Value = Value + "    ";
                        }
                        if (Value.length() <= 2){
                            conBox.setHi1(Value); 
                        }else{
                            conBox.setHi1(Value.substring(0, 2)); 
                            conBox.setHi2(Value.substring(2, 4));
                        }
                        break;
                    case 20: //OVER_H 前超长
                        conBox.setOver_h(Value);    
                        break;
                    case 21: //OVER_F 后超长
                        conBox.setOver_f(Value);    
                        break;
                    case 22: //OVER_A 左超宽
                        conBox.setOver_a(Value);    
                        break;
                    case 23: //OVER_P 右超宽
                        conBox.setOver_p(Value);     
                        break;
                    case 24: //OVER_S 超宽
                        conBox.setOver_s(Value);     
                        break;
                    case 25: //OVER_SLOTH 超高位
                        conBox.setOver_sloth(Value);   
                        break;
                    case 26: //OVER_SLOTP 右超宽位
                        conBox.setOver_slotp(Value);  
                        break;
                    case 27: //OVER_SLOTS 超宽位
                        conBox.setOver_slots(Value);   
                        break;
                    case 28: //OVER_SLOTF 后超长位
                        conBox.setOver_slotf(Value);
                        break;
                    case 29: //OVER_SLOTA 左超宽位
                        conBox.setOver_slota(Value);
                        break;
                    case 30: //REMARK 备注
                        conBox.setRemark(Value);
                        break;
                    case 31: //REMARK2 备注2
                        conBox.setRemark2(Value);
                        break;
                    case 32: //COD 联检顺序
                        conBox.setCod(Value);
                        break;
                    case 33: //COD_RSN 理由
                        conBox.setCod_rsn(Value);
                        break;
                    case 34: //PRE_POCITION  原箱位
                        // Uses the same zero padding as case 2, so "0304" becomes prebay "03",
                        // prerow "04" and pretier "00". pre_position is then "030400".
                        if (Value.length() < 6){ 
                            MessageDialog.openWarning(window.getShell(), Messages.CEDITOR_HEAD, Messages.NOT_BAY_ROW_TIER);
                            Value = Value + "0000000";
                        }
                        
                        conBox.setPrebay(Value.substring(0, 2));
                        conBox.setPrerow(Value.substring(2, 4));
                        conBox.setPretier(Value.substring(4, 6));
                        // The position is rebuilt from the three stored parts, so it always
                        // matches prebay, prerow and pretier.
                        conBox.setPre_position(conBox.getPrebay() + conBox.getPrerow() + conBox.getPretier());
                        break;
                    case 35: //SHIFT_PORT 装港   
                        conBox.setShift_port(Value);
                        break;
                    case 36: //SHIFT_RSN 移动理由   
                        conBox.setShift_rsn(Value);
                        break;
                    case 37: //SHIFT_ACCT 移动费用   
                        conBox.setShift_acct(Value);
                        break;
                    case 38: //SHIFT_RESP 移动责任人   
                        conBox.setShift_resp(Value);
                        break;
                    case 39: //SHIFT_TYPE 移动类型   
                        conBox.setShift_type(Value);
                        break;
                    case 40: //SHIFT_LOC 移动地点
                        conBox.setShift_loc(Value);
                        break;
                    case 41: //BL_NO 提单号码   
                        conBox.setBl_no(Value);
                        break;
                    case 42: //BOOK_NO 订舱号
                        conBox.setBook_no(Value);
                        break;
                }
                // The text in column 0 of the active row must parse as an integer, or this line
                // throws NumberFormatException. The count is passed to the label provider before
                // the row is refreshed.
                VCntrTableLabelProvider.setnCount(Integer.valueOf(table.getRows().get(table.getActiveElement().getSelectionIndex()).getCell(0).getText()));
                viewer.update(conBox, null);
                
                boolean isCheck = false;
                
                // The row to colour is found by the editor row's selection index. The container
                // itself comes from the table's active element, so both must refer to the same
                // row.
                Index = event.editor.getRow().getSelectionIndex();
                TreeListRow row = table.getRows().get(Index);
                if(conBox.getStatus().equals(CntrProperty.STATUS_STACK)){ //如果为未装船箱   SETSTATUS.注意
                    // This container's own number was removed in beforeEdit, so any entry still
                    // found here is a different container with the same number. The row is marked
                    // as a duplicate and is not stored.
                    if (bayplanDoc.getCntrs().containsKey(conBox.getContainer_no()))
                    {
                        // 添加背景为红
                        for (int y = 1; y < row.getCells().size(); y++) {
                            row.getCell(y).setBackground(SharedColors.COLOR_RED);
                        }
                        
                        statusLine.setErrorMessage(null, null);
                        statusLine.setErrorMessage(imgError, sStatusTxt
                                + " - " + Messages.SAVE_RED);
                    } else {
                        // 保存到箱MAP中
                        bayplanDoc.getCntrs().put(conBox.getContainer_no(), conBox);
                        isCheck = true;
                    }
                }else{ //如果为装船箱   SETSTATUS.注意
                    // This container's own key was removed in beforeEdit, so any entry still found
                    // here belongs to a different container with the same bay, row and tier. That
                    // is a duplicate slot, so the row is painted red and this container is not
                    // stored.
                    if (bayplanDoc.getCntrs().containsKey(conBox.getBay() + conBox.getRow() + conBox.getTier()))
                    {
                        // 添加背景为红
                        for (int y = 1; y < row.getCells().size(); y++) {
                            row.getCell(y).setBackground(SharedColors.COLOR_RED);
                        }
                        
                        statusLine.setErrorMessage(null, null);
                        statusLine.setErrorMessage(imgError, sStatusTxt
                                + " - " + Messages.SAVE_RED);
                    } else {
                        // 保存到箱MAP中
                        bayplanDoc.getCntrs().put(conBox.getBay() + conBox.getRow() + conBox.getTier(), conBox);
                        isCheck = true;
                    }
                }                
                
                // 修改是否被修改 true:修改   SETSTATUS.注意
                if (!sbeforeEdit.trim().equals(Value.trim()))
                {	                    
                    setContentChanged(true);                                                          
                    
                    if(conBox.getStatus().equals(CntrProperty.STATUS_STACK)){ //如果为未装船箱   SETSTATUS.注意
	                    if (isCheck)
	                    {
	                        // The key was already stored by the put above when isCheck is true.
	                        // This stores the same entry again and clears any earlier red-row
	                        // message.
	                        bayplanDoc.getCntrs().put(conBox.getContainer_no(), conBox);
	                        statusLine.setErrorMessage(null, null);
	                    }
                    } else {
                    	if (isCheck)
	                    {
	                        bayplanDoc.getCntrs().put(conBox.getBay() + conBox.getRow() + conBox.getTier(), conBox);
	                        statusLine.setErrorMessage(null, null);
	                    }
                    }
                }
            }
        });
	}
}
