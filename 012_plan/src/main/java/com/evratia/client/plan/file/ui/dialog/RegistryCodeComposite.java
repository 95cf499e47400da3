/*
 * Builds an editable checkbox table of code corrections, one ModifyCodeModel row per entry, fed
 * from a GroupModel. Each row has four columns: the incorrect code, a new code chosen from
 * VALUE_SET, a background colour and a foreground colour. buildControls must be called after the
 * constructor; it stores the group and choices, creates the table and its viewer, and attaches the
 * check listener, the cell modifier and the editors. Checking a row clears its new code and blocks
 * its editing. Choosing a new code fills the row's colours and abbreviation from a port record or,
 * failing that, an operator record.
 */
package com.evratia.client.plan.file.ui.dialog;

import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.viewer.GroupModel;
import com.evratia.client.common.viewer.TableContentProvider;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import com.evratia.client.plan.file.ui.viewer.ModifyCodeLabelProvider;
import com.evratia.client.plan.file.ui.viewer.ModifyCodeModel;
import com.evratia.server.code.domain.OperatorCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class RegistryCodeComposite extends Composite {

    // 等级结构
    private GroupModel group;

    /**
     * Choices for the new-code combo; the combo's Integer value is an index into this array.
     */
    private String[] VALUE_SET;

    // table的标题内容
    private static final String OLD_CODE = "Incorrect Code";
    private static final String NEW_CODE = "New Code";
    private static final String BACK_COLOR = "BackColor";
    private static final String FORE_COLOR = "ForeColor";

    private TableViewer viewer;
    private MyColortCellEditor backcolorEditor;
    private MyColortCellEditor forecolorEditor;

    public RegistryCodeComposite(Composite parent) {
        super(parent, SWT.NONE);
    }

    /**
     * Needs a non-null value_set, because the cell modifier indexes it and reads its length.
     */
    protected void buildControls(GroupModel group, String[] value_set){
        this.group = group;
        this.VALUE_SET = value_set;
        FillLayout compositeLayout = new FillLayout();
        this.setLayout(compositeLayout);
        // SWT.CHECK adds a checkbox to every row, used to mark rows as registered.
        Table table = new Table(this, SWT.CHECK | SWT.FULL_SELECTION);

        viewer = buildAndLayoutTable(table);
        attatchSelectListener(table);
        viewer.setContentProvider(new TableContentProvider());
        viewer.setLabelProvider(new ModifyCodeLabelProvider());
        attachCellEditors(viewer, table);
        String[] columnHeaders = { OLD_CODE, NEW_CODE, BACK_COLOR, FORE_COLOR };
        // The cell modifier receives these same header strings as property names, so renaming a
        // constant changes both the header and the modifier's matching.
        viewer.setColumnProperties(columnHeaders);

        // 设置 cell editor.
        CellEditor[] editors = new CellEditor[4];

        editors[0] = new TextCellEditor(table);

        // Its value is the selected index, which can be negative when no item is selected.
        editors[1] = new ComboBoxCellEditor(table, VALUE_SET, SWT.NONE);

        backcolorEditor = new MyColortCellEditor(table);
        editors[2] = backcolorEditor;

        forecolorEditor = new MyColortCellEditor(table);
        editors[3] = forecolorEditor;

        viewer.setCellEditors(editors);

        // Input is set last, once the providers and editors exist.
        viewer.setInput(group);
    }

    /**
     * 监听table中的选中状态
     * @param table
     */
    private void attatchSelectListener(Table table){
        table.addListener(SWT.Selection, new Listener(){
            public void handleEvent(Event event){
                String string = event.detail == SWT.CHECK ? "Checked" : "Selected";
                // "Checked" has no regex metacharacters, so matches acts as plain equality here.
                if(string.matches("Checked")){//被选中
                    TableItem item = (TableItem)event.item;
                    ModifyCodeModel model = (ModifyCodeModel)item.getData();
                    // Both checking and unchecking clear the chosen new code, so a row always
                    // returns to an empty new code.
                    model.setRegistry(item.getChecked());
                    model.setModifyCode("");
                    viewer.refresh(model);
                }
            }
        });
    }

    /**
     * Build the Table.
     * @param table
     * @return
     */
    private TableViewer buildAndLayoutTable(Table table){

        TableViewer tableViewer = new TableViewer(table);
        TableLayout layout = new TableLayout();
        layout.addColumnData(new ColumnWeightData(30, 75, true));
        layout.addColumnData(new ColumnWeightData(30, 75, true));
        layout.addColumnData(new ColumnWeightData(20, 30, true));
        layout.addColumnData(new ColumnWeightData(20, 30, true));

        table.setLayout(layout);
        TableColumn column = new TableColumn(table, SWT.CENTER);
        column.setText(OLD_CODE);

        column = new TableColumn(table, SWT.CENTER);
        column.setText(NEW_CODE);

        column = new TableColumn(table, SWT.CENTER);
        column.setText(BACK_COLOR);

        column = new TableColumn(table, SWT.CENTER);
        column.setText(FORE_COLOR);

        table.setHeaderVisible(true);
        return tableViewer;
    }

    /**
     * Attach the CellEditors to the table.
     * @param viewer
     * @param parent
     */
    private void attachCellEditors(final TableViewer viewer, Composite parent){

        viewer.setCellModifier(new ICellModifier() {

            // Decides by the table's first selected row rather than by element, so at least one
            // row must be selected; checked rows cannot be edited.
            public boolean canModify(Object element, String property) {

                Table table = viewer.getTable();
                TableItem[] item = table.getSelection();
                return !item[0].getChecked();

            }

            public Object getValue(Object element, String property) {

                ModifyCodeModel model = (ModifyCodeModel) element;
                if ( NEW_CODE.equals(property)) {
                    int n = VALUE_SET.length;
                    // Each choice is used as a regex against the model's code; for plain codes
                    // this is equality, so code "ABC" at index 2 returns 2.
                    for (int i = 0; i < n; ++i)
                        if(model.getModifyCode().matches(VALUE_SET[i]))
                            return new Integer(i);
                }else if( BACK_COLOR.equals(property)){
                    return null;
                }else if(FORE_COLOR.equals(property)){
                    return null;
                }

                // Reached when no choice matches, which selects the first entry, and for the
                // incorrect-code column.
                return new Integer("0");
            }

            public void modify(Object element, String property, Object value) {

                // The viewer passes the table item here, not the model, so the model comes from
                // its data.
                TableItem tableItem = (TableItem) element;
                ModifyCodeModel model = (ModifyCodeModel) tableItem.getData();

                if (NEW_CODE.equals(property)) {
                    // A negative index means nothing was chosen, and the row is left unchanged.
                    if(((Integer)value).intValue()>=0) {
                        String code = VALUE_SET[((Integer)value).intValue()];
                        model.setModifyCode(code);

                        // 根据新编码带出BackColor,FroeColor,ABB_NM
                        PortCodeListDomain port = getPortCode(code);

                        if(port != null){
                            //1.取出背景色
                            model.setBackColor(port.getPortBgColrCtnt());
                            //2.取前景色
                            model.setForeColor(port.getPortFrgrndColrCtnt());
                            //3.abb 名称
                            model.setAbbrNm(port.getPortAbbrNm());
                        }else{
                            //操作人编码
                            OperatorCodeListDomain oper = getOperCode(code);
                            if(oper != null){
                                //1.取背景色
                                model.setBackColor(oper.getOprBgColrCtnt());
                                //2.取前景色
                                model.setForeColor(oper.getOprFrgrndColrCtnt());
                                //3.取abb名称
                                model.setAbbrNm(oper.getOprAbbrNm());
                            }
                        }

                        viewer.refresh(model);
                    }
                }else if ( BACK_COLOR.equals(property)) {
                    // The colour comes from the editor itself, not from the value argument.
                    RGB rgb = (RGB)backcolorEditor.doGetValue();
                    if(rgb != null){
                        // RGB.toString gives "RGB {255, 0, 0}", and removing spaces stores
                        // "RGB{255,0,0}".
                        model.setBackColor(rgb.toString().replaceAll(" ",""));
                        viewer.refresh(model);
                    }
                }else if ( FORE_COLOR.equals(property)) {
                    RGB rgb = (RGB)forecolorEditor.doGetValue();
                    if(rgb != null){
                        model.setForeColor(rgb.toString().replaceAll(" ",""));
                        viewer.refresh(model);
                    }
                }

            }

        });

    }

    public GroupModel getGroup() {
        return group;
    }

    /**
     * Null until buildControls has run.
     */
    public TableViewer getViewer() {
        return viewer;
    }

    //取回新编码对应的港口信息
    private PortCodeListDomain getPortCode(String code){
        // Returns DataHelper's result unchanged, null when the code has no port record.
        PortCodeListDomain port = DataHelper.getAllPort(code);
        if(port != null ){
            return port;
        }
        return null;
    }

    //取回新编码对应的操作人信息
    private OperatorCodeListDomain getOperCode(String code){
        // Returns DataHelper's result unchanged, null when the code has no operator record.
        OperatorCodeListDomain oper = DataHelper.getAllOper(code);
        if(oper != null ){
            return oper;
        }
        return null;
    }

}
