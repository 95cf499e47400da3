/*
 * A dialog that gathers an operator code, a name, a one-letter abbreviation, the code's colours
 * and a use flag, then inserts a new operator or updates the selected one through
 * CodeManagerServer. open() builds the shell with createContents and runs its own event loop until
 * the shell is disposed. In update mode (flag 1), isUpdate fills the fields from the
 * OperatorCodeView's current selection. The Ok handler checks the fields, builds a parameter map
 * and calls the server. It then refreshes the view's grid, toolbar and the domain row, closes the
 * shell and calls DataHelper.resetAllOper.
 */
package com.evratia.client.code.dialog;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.view.OperatorCodeView;
import com.evratia.client.common.Activator;
import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.ribbon.generic.Utils;
import com.evratia.server.code.domain.OperatorCodeListDomain;

import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Operator Code Create - Dialog
 */
public class CreateOperatorDialog extends Dialog {

  private static Logger log = Logger.getLogger(CreateOperatorDialog.class);

  protected Object result;
  protected Shell shell_CodeInput;
  private Text text_code;    // Code
  private Text text_OperatorName;    // Operator Name
  private Text text_Prefix;    // Prefix
  /**
   * Read by the verify and key listeners and by the Ok handler; with any value other than 0 or 1,
   * Ok checks the fields and then does nothing.
   */
  private int flag;    // Insert(0), Update(1)
  /**
   * Holds the selected operator's code in update mode, so the key listener can put it back after
   * every keystroke.
   */
  private String Code = "";
  /**
   * Captured when the dialog is constructed and used as the parent of every message box.
   */
  private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

  private OperatorCodeView mainView;
  private Combo combo_use;
  /**
   * The update branch copies the saved values into this row object; only the four-argument
   * constructor sets it.
   */
  private OperatorCodeListDomain domain = null;

  

  /**
   * Create the dialog.
   * 
   * @param parent
   * @param style
   */
  
  public CreateOperatorDialog(Shell parent, int style, int isUpdate) {
    // Leaves domain null, which only the update branch of the Ok handler reads.
    super(parent, style);
    flag = isUpdate;
  }
  
  public CreateOperatorDialog(Shell parent, int style, int isUpdate, OperatorCodeListDomain domain) {
    super(parent, style);
    flag = isUpdate;
    this.domain = domain;
    
  }

  /**
   * Open the dialog.
   * 
   * @return the result
   */
  public Object open() {
    
    // The shell is created inside createContents, so that call must come before the shell is
    // opened.
    createContents();
    shell_CodeInput.open();
    shell_CodeInput.layout();
    
    Display display = getParent().getDisplay();
    
    // Blocks the caller until the shell is closed by Ok, Cancel or the window's close button.
    while ( !shell_CodeInput.isDisposed() ) {
      
      if ( !display.readAndDispatch() )
        display.sleep();
    }
    
    return result;
  }
  
  /**
   * Create contents of the dialog.
   */
  private void createContents() {
    
    shell_CodeInput = new Shell(getParent(), getStyle());
    shell_CodeInput.setImage(ResourceManager.getPluginImage("com.evratia.client.code", "icons/Code_Operator_Code_s.png"));
    shell_CodeInput.setSize(330, 199);
    Utils.centerDialogOnScreen(shell_CodeInput);
    
    shell_CodeInput.setText("Operator Code");
    
    // The four columns hold label, code field and the B and F buttons on the first row; each later
    // row is a label plus a field spanning three columns.
    shell_CodeInput.setLayout(new GridLayout(4, false));
    
    Label label_init1 = new Label(shell_CodeInput, SWT.NONE);
    label_init1.setFont(SharedColors.SYSTEM_FONT_9);
    label_init1.setText("Code");
    
    text_code = new Text(shell_CodeInput, SWT.BORDER);
    // In insert mode, input is accepted only when every character encodes to one byte in the
    // default charset, and it is upper-cased, so typing "ab" inserts "AB"; in update mode this
    // listener leaves input alone.
    text_code.addVerifyListener(new VerifyListener() {
      
      @Override
      public void verifyText(VerifyEvent e) {
        if ( flag == 0 ) {
          if ( e.text.getBytes().length == e.text.length() ) {
            e.text = e.text.toUpperCase();
          } else {
            e.doit = false;
          }
        }
      }
    });
    // In update mode each key release resets the text to the saved code, so the code cannot be
    // edited.
    text_code.addKeyListener(new KeyAdapter() {
      
      public void keyReleased(KeyEvent e) {
        
        // the code cannot be changed while updating
        if ( flag == 1 )
          text_code.setText(Code);
        
      };
    });
    // This listener runs after the upper-casing one and rejects any insertion with a character
    // outside letters, digits and underscore; deletions pass because the empty string matches.
    text_code.addVerifyListener(new VerifyListener() {
      
      public void verifyText(VerifyEvent e) {
        e.doit = ( e.text.matches("[\\w]*") );
        
      };
    });
    // This grey is what is stored as the background unless the user picks another colour with B.
    text_code.setBackground(new Color(null, 199, 199, 199));
    text_code.setFont(SharedColors.SYSTEM_FONT_9);
    text_code.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    // The Ok check only rejects an empty code, so codes of one to three characters are accepted.
    text_code.setTextLimit(3);
    
    Button btn_B = new Button(shell_CodeInput, SWT.NONE);
    btn_B.addSelectionListener(new SelectionAdapter() {
      
      public void widgetSelected(SelectionEvent e) {
        
        // The picker opens on the field's current colour; a null result means the user cancelled,
        // and the colour is left unchanged.
        ColorDialog colorDialog = new ColorDialog(shell_CodeInput);
        colorDialog.setText("Background Color");
        colorDialog.setRGB(text_code.getBackground().getRGB());
        
        RGB newColor = colorDialog.open();
        if ( newColor == null ) {
          return;
        }
        
        text_code.setBackground(ResourceManager.getColor(newColor));
      }
    });
    btn_B.setFont(SharedColors.SYSTEM_FONT_9);
    btn_B.setText("B");
    
    Button btn_F = new Button(shell_CodeInput, SWT.NONE);
    btn_F.addSelectionListener(new SelectionAdapter() {
      
      public void widgetSelected(SelectionEvent e) {
        
        // Same flow as the background picker, applied to the code field's text colour, which is
        // saved as the foreground value.
        ColorDialog colorDialog = new ColorDialog(shell_CodeInput);
        colorDialog.setText("Font Color");
        colorDialog.setRGB(text_code.getForeground().getRGB());
        
        RGB newColor = colorDialog.open();
        if ( newColor == null ) {
          return;
        }
        
        text_code.setForeground(ResourceManager.getColor(newColor));
      }
    });
    btn_F.setFont(SharedColors.SYSTEM_FONT_9);
    btn_F.setText("F");
    
    Label label_init2 = new Label(shell_CodeInput, SWT.NONE);
    label_init2.setFont(SharedColors.SYSTEM_FONT_9);
    label_init2.setText("Operator Name");
    
    text_OperatorName = new Text(shell_CodeInput, SWT.BORDER);
    text_OperatorName.setFont(SharedColors.SYSTEM_FONT_9);
    text_OperatorName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
    text_OperatorName.setTextLimit(30);
    
    Label label_init3 = new Label(shell_CodeInput, SWT.NONE);
    label_init3.setFont(SharedColors.SYSTEM_FONT_9);
    label_init3.setText("Abbr.");
    
    text_Prefix = new Text(shell_CodeInput, SWT.BORDER);
    // Applies the single-byte check and upper-casing in both modes, unlike the code field.
    text_Prefix.addVerifyListener(new VerifyListener() {
      
      public void verifyText(VerifyEvent e) {
        
        if ( e.text.getBytes().length == e.text.length() ) {
          e.text = e.text.toUpperCase();
        } else {
          e.doit = false;
        }
      }
    });
    text_Prefix.setFont(SharedColors.SYSTEM_FONT_9);
    text_Prefix.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
    text_Prefix.setTextLimit(1);
    
    Label label_init4 = new Label(shell_CodeInput, SWT.NONE);
    label_init4.setText("Using Operator");
    
    // In insert mode the combo stays on "Y" and disabled, so a new operator is saved as in use;
    // isUpdate enables it.
    combo_use = new Combo(shell_CodeInput, SWT.READ_ONLY);
    combo_use.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
    combo_use.setItems(new String[] {
      "Y", "N"
    });
    combo_use.select(0);
    combo_use.setEnabled(false);
    
    Composite composite_btn = new Composite(shell_CodeInput, SWT.NONE);
    // With no layout, the Ok and Cancel buttons are placed by their setBounds calls.
    composite_btn.setLayout(null);
    
    GridData gd_composite_btn = new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1);
    gd_composite_btn.heightHint = 39;
    composite_btn.setLayoutData(gd_composite_btn);
    
    Button btn_Ok = new Button(composite_btn, SWT.NONE);
    btn_Ok.addSelectionListener(new SelectionAdapter() {
      
      public void widgetSelected(SelectionEvent e) {
        
        try {
          
          // The map is filled before the checks below; its keys are the parameter names passed to
          // CodeManagerServer.
          HashMap<String, Object> map = new HashMap<String, Object>();
          map.put("oprCd", text_code.getText());
          map.put("oprNm", text_OperatorName.getText());
          map.put("oprAbbrNm", text_Prefix.getText());
          // The stored value is the brace-enclosed component list "{r,g,b}".
          map.put("oprBgColrCtnt", ColorConverter.toColor(text_code.getBackground()));
          map.put("oprFrgrndColrCtnt", ColorConverter.toColor(text_code.getForeground()));
          // The use flag is inverted into a delete flag: "Y" is stored as "N" and "N" as "Y".
          map.put("deltFlg", ( "Y".equals(combo_use.getText()) == true ) ? "N" : "Y");
          map.put("crntDt", new Date());
          map.put("sysUser", Activator.getUSER());
          
          int cnt = 0;
          // The view is looked up by its ID on each click; both save branches use it to refresh
          // the grid and toolbar.
          mainView = (OperatorCodeView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.code.view.OperatorCode");
          
          // Fields are checked in the order code, name, abbreviation; the first one that is empty
          // after trimming gets a warning, focus and selection, and nothing is sent.
          if ( text_code.getText().trim().length() == 0 ) {
            MessageHandler.openMessage(window, "Check the Value  - [ Code ]", "[ Code ] - Please check the code value. - ( Code Length is 3 )", "WARN");
            text_code.setFocus();
            text_code.selectAll();
            return;
          } else if ( text_OperatorName.getText().trim().length() == 0 ) {
            MessageHandler.openMessage(window, "Check the Value  - [ Operator Name ]", "[ Operator Name ] - Please check the code value.", "WARN");
            text_OperatorName.setFocus();
            text_OperatorName.selectAll();
            return;
          } else if ( text_Prefix.getText().trim().length() == 0 ) {
            MessageHandler.openMessage(window, "Check the Value  - [ Prefix ]", "[ Prefix ] - Please check the code value.", "WARN");
            text_Prefix.setFocus();
            text_Prefix.selectAll();
            return;
          }
          
          // INSERT
          if ( flag == 0 ) {
            // A positive count from the server is treated as a duplicate code and stops the
            // insert.
            cnt = CodeManagerServer.getInstance().CheckOperatorCode(map);
            if ( cnt > 0 ) {
              MessageHandler.openMessage(window, "Check the Value  - [ Code ]", "[ Code ] - The code was duplicated. Please check and enter it again.", "WARN");
              text_code.setFocus();
              text_code.selectAll();
              return;
            } else {
              if ( MessageHandler.openMessageBtnEvent(window, "Code", "Do you want to add a operator code?", "CONFIRM") ) {
                
                // 신규 오퍼레이터 등록
                CodeManagerServer.getInstance().InsertOperatorCode(map);
                mainView.opComp.update();
                // Finds the row whose first column equals the new code, then selects it and
                // scrolls it to the top; if no row matches, the selection is left as it was.
                GridItem[] Items = mainView.opComp.gridTableViewer.getGrid().getItems();
                for ( int x = 0; x < Items.length; x++ ) {
                  if ( Items[x].getText(0).equals(text_code.getText()) ) {
                    mainView.opComp.gridTableViewer.getGrid().setSelection(x);
                    mainView.opComp.gridTableViewer.getGrid().setTopIndex(x);
                    break;
                  }
                }
                
                // Toolbar items 1 and 2 follow the use flag: both on for "Y", only item 1 for "N",
                // neither otherwise.
                if ( "Y".equals(combo_use.getText()) == true ) {
                  mainView.opComp.toolBar.getItem(1).setEnabled(true);
                  mainView.opComp.toolBar.getItem(2).setEnabled(true);
                } else if ( "N".equals(combo_use.getText()) == true ) {
                  mainView.opComp.toolBar.getItem(1).setEnabled(true);
                  mainView.opComp.toolBar.getItem(2).setEnabled(false);
                } else {
                  mainView.opComp.toolBar.getItem(1).setEnabled(false);
                  mainView.opComp.toolBar.getItem(2).setEnabled(false);
                }
                // The grid search above reads text_code, so it has to run before close disposes
                // the widgets and ends the loop in open.
                shell_CodeInput.close();
                DataHelper.resetAllOper();
              }
            }
          } else if( flag == 1 ){
            // UPDATE
            if ( MessageHandler.openMessageBtnEvent(window, "Code", "Do you want to update a operator code?", "CONFIRM") ) {
              // The whole map is sent, including the code, which the key listener has held at its
              // original value.
              CodeManagerServer.getInstance().UpdateOperatorCode(map);
              
              // Copies each saved value into the row object as a string, storing a null value as
              // "".
              domain.setOprCd(map.get("oprCd") == null ? "" : map.get("oprCd").toString());
              domain.setOprNm(map.get("oprNm") == null ? "" : map.get("oprNm").toString());
              domain.setOprAbbrNm(map.get("oprAbbrNm") == null ? "" : map.get("oprAbbrNm").toString());
              domain.setOprBgColrCtnt(map.get("oprBgColrCtnt") == null ? "" : map.get("oprBgColrCtnt").toString());
              domain.setOprFrgrndColrCtnt(map.get("oprFrgrndColrCtnt") == null ? "" : map.get("oprFrgrndColrCtnt").toString());
              domain.setDeltFlg(map.get("deltFlg") == null ? "" : map.get("deltFlg").toString());
              
              if ( "Y".equals(combo_use.getText()) == true ) {
                mainView.opComp.toolBar.getItem(1).setEnabled(true);
                mainView.opComp.toolBar.getItem(2).setEnabled(true);
              } else if ( "N".equals(combo_use.getText()) == true ) {
                mainView.opComp.toolBar.getItem(1).setEnabled(true);
                mainView.opComp.toolBar.getItem(2).setEnabled(false);
              } else {
                mainView.opComp.toolBar.getItem(1).setEnabled(false);
                mainView.opComp.toolBar.getItem(2).setEnabled(false);
              }
              
              shell_CodeInput.close();
              DataHelper.resetAllOper();
            }
          }
        } catch ( Exception ex ) {
          // Any exception from the server or the view is logged and shown, and the dialog stays
          // open for another try.
          log.error(ex);
          MessageHandler.openMessage(window, "Code", "The client system error has occurred. - [" + ex.toString() + "]", "ERROR");
        }
      }
    });
    btn_Ok.setFont(SharedColors.SYSTEM_FONT_9);
    btn_Ok.setBounds(144, 16, 76, 25);
    btn_Ok.setText("Ok");
    
    Button btn_cancel = new Button(composite_btn, SWT.NONE);
    btn_cancel.setFont(SharedColors.SYSTEM_FONT_9);
    btn_cancel.addSelectionListener(new SelectionAdapter() {
      
      public void widgetSelected(SelectionEvent e) {
        // Closes without saving anything.
        shell_CodeInput.close();
      }
    });
    btn_cancel.setBounds(226, 16, 76, 25);
    btn_cancel.setText("Cancel");
    
    // isUpdate writes to the widgets, so it must run after they all exist.
    if ( flag == 1 ) {
      isUpdate();
    }
  }
  
  /**
   * getOperatorList returns the selected row with the code at index 0, name at 1, abbreviation at
   * 2 and use flag at 3. Code is set first so the key listener restores the right value. The
   * setText calls pass through the verify listeners, so the abbreviation is upper-cased, and the
   * code shows only if it consists of word characters.
   */
  private void isUpdate() {
    
    mainView = (OperatorCodeView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.evratia.client.code.view.OperatorCode");
    String[] aText = mainView.opComp.getOperatorList();
    Code = aText[0];
    text_code.setBackground(mainView.opComp.getOperatorBackground());
    text_code.setForeground(mainView.opComp.getOperatorForeground());
    text_code.setFont(mainView.opComp.getOperatorFont());
    combo_use.setText(aText[3]);
    combo_use.setEnabled(true);
    text_code.setText(aText[0]);
    text_OperatorName.setText(aText[1]);
    text_OperatorName.setFocus();
    text_OperatorName.selectAll();
    text_Prefix.setText(aText[2]);
  }
}
