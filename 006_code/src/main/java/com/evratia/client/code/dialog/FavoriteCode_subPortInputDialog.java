/*
 * Edits a favorite code chosen in the sub-port grid of the FavoriteCode view, with the same layout
 * and input rules as FavoriteCodeInputDialog but different data sources. init takes the code,
 * abbreviation, remark, colors and font all from the view's sub-port selection, so no server query
 * runs before the shell appears. On Ok the category and order are read from rows selected in two
 * of the view's grids at that moment. The map goes to the same server update, and the sub-port
 * grid is refreshed before the shell closes.
 */
package com.evratia.client.code.dialog;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.view.FavoriteCodeView;
import com.evratia.client.common.Activator;
import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.common.message.MessageHandler;
import com.evratia.client.widget.ribbon.generic.Utils;

import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class FavoriteCode_subPortInputDialog extends Dialog
{
	private static Logger log				= Logger.getLogger( FavoriteCode_subPortInputDialog.class );
	protected Object result;
	protected Shell shell_FavoriteCodeInput;
	private Text text_code;
	private Text text_prefix;
	private Text text_rmk;
	/**
	 * Set by init and restored into text_code on every key release, which keeps the code read-only
	 * from the keyboard.
	 */
	private String Code							= "";	// 저장되있던Cd
	/**
	 * Taken from the workbench when the dialog is constructed and used as the parent of every
	 * message box.
	 */
	private IWorkbenchWindow window				= PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	/**
	 * Only index 0 (laneCd) is used here; category and order come from the grids instead.
	 */
	private String[] aLaneCd					= null;
	private FavoriteCodeView mainView			= null;

	public FavoriteCode_subPortInputDialog( Shell parent, int style ) {
		super( parent, style );
	}

	/**
	 * Runs the SWT event loop until Ok or Cancel closes and disposes the shell.
	 */
	public Object open() {
		createContents();
		shell_FavoriteCodeInput.open();
		shell_FavoriteCodeInput.layout();
		Display display = getParent().getDisplay();
		while ( !shell_FavoriteCodeInput.isDisposed() ) {
			if ( !display.readAndDispatch() ) {
				display.sleep();
			}
		}
		return result;
	}

	private void createContents() {
		shell_FavoriteCodeInput = new Shell( getParent(), getStyle() );
		shell_FavoriteCodeInput.setImage( ResourceManager.getPluginImage( "com.evratia.client.code", "icons/Code_Favorite_code_s.png" ) );
		shell_FavoriteCodeInput.setSize( 320, 210 );
		Utils.centerDialogOnScreen( shell_FavoriteCodeInput );

		shell_FavoriteCodeInput.setText( "Favorite Code" );
		GridLayout gl_shell_FavoriteCodeInput = new GridLayout( 4, false );
		shell_FavoriteCodeInput.setLayout( gl_shell_FavoriteCodeInput );
		
		Label label_code = new Label( shell_FavoriteCodeInput, SWT.NONE );
		label_code.setFont(SharedColors.SYSTEM_FONT_9);
		label_code.setText( "Code" );
		
		text_code = new Text( shell_FavoriteCodeInput, SWT.BORDER );
		text_code.addVerifyListener( new VerifyListener()
		{
			public void verifyText( VerifyEvent e )
			{
				// Inserted text is accepted and upper-cased only if every character is one byte in
				// the default charset; otherwise the whole insertion is dropped.
				if ( e.text.getBytes().length == e.text.length() ) {
					e.text = e.text.toUpperCase();
				} else {
					e.doit = false;
				}
			}
		} );
		
		text_code.addKeyListener( new KeyAdapter()
		{
			@Override
			public void keyReleased( KeyEvent e )
			{
				text_code.setText( Code );
			}
		} );
		
		// Added second, so its doit overrides the first listener's: only ASCII letters, digits and
		// underscore pass, for example "A_1" but not "A-1".
		text_code.addVerifyListener( new VerifyListener()
		{
			public void verifyText( VerifyEvent e )
			{
				e.doit = e.text.matches( "[\\w]*" );
			}
		} );
		text_code.setFont(SharedColors.SYSTEM_FONT_9);
		text_code.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, true, false, 1, 1 ) );
		// Text limits: five characters for the code, one for the abbreviation and 300 for the
		// remark.
		text_code.setTextLimit( 5 );
		
		Button btn_B = new Button( shell_FavoriteCodeInput, SWT.NONE );
		btn_B.addSelectionListener( new SelectionAdapter()
		{
			@Override
			public void widgetSelected( SelectionEvent e )
			{
				ColorDialog colorDialog = new ColorDialog( shell_FavoriteCodeInput );
				colorDialog.setText( "Background Color" );
				// 기본 색상 설정
				colorDialog.setRGB( text_code.getBackground().getRGB() );
				// A null result means the color dialog was cancelled, and the current color is
				// kept.
				RGB newColor = colorDialog.open();
				if ( newColor == null ) return;
				text_code.setBackground( ResourceManager.getColor( newColor ) );
			}
		} );
		btn_B.setFont(SharedColors.SYSTEM_FONT_9);
		btn_B.setText( "B" );
		
		Button btn_F = new Button( shell_FavoriteCodeInput, SWT.NONE );
		btn_F.addSelectionListener( new SelectionAdapter()
		{
			@Override
			public void widgetSelected( SelectionEvent e )
			{
				ColorDialog colorDialog = new ColorDialog( shell_FavoriteCodeInput );
				colorDialog.setText( "Font Color" );
				// 기본 색상 설정
				colorDialog.setRGB( text_code.getForeground().getRGB() );
				RGB newColor = colorDialog.open();
				if ( newColor == null ) return;
				text_code.setForeground( ResourceManager.getColor( newColor ) );
			}
		} );
		btn_F.setFont(SharedColors.SYSTEM_FONT_9);
		btn_F.setText( "F" );
		
		Label label_prefix = new Label( shell_FavoriteCodeInput, SWT.NONE );
		label_prefix.setFont(SharedColors.SYSTEM_FONT_9);
		label_prefix.setText( "Abbr." );
		
		text_prefix = new Text( shell_FavoriteCodeInput, SWT.BORDER );
		text_prefix.addVerifyListener( new VerifyListener()
		{
			
			public void verifyText( VerifyEvent e )
			{
				if ( e.text.getBytes().length == e.text.length() ) {
					e.text = e.text.toUpperCase();
				} else {
					e.doit = false;
				}
			}
		} );
		text_prefix.setFont(SharedColors.SYSTEM_FONT_9);
		text_prefix.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, true, false, 3, 1 ) );
		text_prefix.setTextLimit( 1 );
		
		Label label_rmk = new Label( shell_FavoriteCodeInput, SWT.NONE );
		label_rmk.setLayoutData( new GridData( SWT.RIGHT, SWT.CENTER, false, false, 1, 1 ) );
		label_rmk.setText( "Remark" );
		
		text_rmk = new Text( shell_FavoriteCodeInput, SWT.BORDER|SWT.H_SCROLL|SWT.V_SCROLL|SWT.MULTI );
		text_rmk.setFont(SharedColors.SYSTEM_FONT_9);
		GridData gd_text_rmk = new GridData( SWT.FILL, SWT.CENTER, true, false, 3, 1 );
		gd_text_rmk.heightHint = 63;
		text_rmk.setLayoutData( gd_text_rmk );
		text_rmk.setTextLimit( 300 );
		
		// No layout is set, so the two buttons keep the fixed pixel bounds given below.
		Composite composite_btn = new Composite( shell_FavoriteCodeInput, SWT.NONE );
		composite_btn.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, true, 4, 1 ) );
		
		Button btn_ok = new Button( composite_btn, SWT.NONE );
		btn_ok.addSelectionListener( new SelectionAdapter()
		{
			@Override
			public void widgetSelected( SelectionEvent e )
			{
				try {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put( "laneCd", aLaneCd[0] );
					// Reads column 0 of the first selected row in gridTableViewer_2. With no
					// selection, getSelection()[0] throws, and the catch below reports it without
					// sending anything.
					map.put( "cateCd", mainView.favorCode.gridTableViewer_2.getGrid().getSelection()[0].getText(0) );
					map.put( "favoriteCd", text_code.getText() );
					map.put( "abbrNm", text_prefix.getText() );
					// Sent in the "{r,g,b}" form, e.g. "{0,0,255}".
					map.put( "bgColrCtnt", ColorConverter.toColor(text_code.getBackground()) );
					map.put( "frgrndColrCtnt", ColorConverter.toColor(text_code.getForeground()) );
					// The order sequence is column 3 of the first selected sub-port row, so that
					// grid must still have a selection when Ok is pressed.
					map.put( "ordSeq", mainView.favorCode.gridTableViewer_subPort.getGrid().getSelection()[0].getText(3) );
					map.put( "fvrtRmk", text_rmk.getText() );
					map.put( "crntDt", new Date() );
					map.put( "sysUser", Activator.getUSER() );

					// The update runs only after the user confirms.
					boolean isPush = MessageHandler.openMessageBtnEvent( window, "Code", "Do you want to update a favorite code?", "CONFIRM" );
					if ( isPush ) {
						CodeManagerServer.getInstance().UpdateLaneFavorite( map );
						// After the update, the sub-port grid of the view is reloaded, not the
						// main favorite grid.
						mainView = (FavoriteCodeView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView( "com.evratia.client.code.view.FavoriteCode" );
						mainView.favorCode.LaneFavorite_SubPort_update();
						shell_FavoriteCodeInput.close();
					}
				} catch ( Exception e2 ) {
					// Errors are logged and shown to the user; the shell is not closed, so the
					// input can be retried.
					log.error( e2 );
					MessageHandler.openMessage( window, "Code", "The client system error has occurred. - [" + e2.toString() + "]", "ERROR" );
				}
			}
		} );
		btn_ok.setFont(SharedColors.SYSTEM_FONT_9);
		btn_ok.setBounds( 138, 10, 76, 25 );
		btn_ok.setText( "Ok" );
		
		Button btn_cancel = new Button( composite_btn, SWT.NONE );
		btn_cancel.addSelectionListener( new SelectionAdapter()
		{
			@Override
			public void widgetSelected( SelectionEvent e )
			{
				shell_FavoriteCodeInput.close();
			}
		} );
		btn_cancel.setFont(SharedColors.SYSTEM_FONT_9);
		btn_cancel.setBounds( 220, 10, 76, 25 );
		btn_cancel.setText( "Cancel" );
		// Called last because it fills widgets created above.
		init();
	}

	private void init() {
		// Needs the FavoriteCode view open in the active page; a null result fails on the next
		// line.
		mainView = (FavoriteCodeView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView( "com.evratia.client.code.view.FavoriteCode" );
		// Index 0 is the code, 1 the abbreviation and 2 the remark.
		String[] aText = mainView.favorCode.getSubPortFavoriteList();
		aLaneCd = mainView.favorCode.getLaneCd();
		
		// Stored before text_code is filled, so later key releases restore this value.
		Code = aText[0];
		
		text_code.setBackground( mainView.favorCode.getSubPortFavoriteBackground() );
		text_code.setForeground( mainView.favorCode.getSubPortFavoriteForeground() );
		text_code.setFont( mainView.favorCode.getSubPortFavoriteFont() );
		text_code.setText( aText[0] ); // favoriteCd

		text_prefix.setText( aText[1] ); // abbrNm

		// Unlike the lane dialog, the remark comes straight from the view with no server query;
		// focus and selection let typing replace it.
		text_rmk.setText( aText[2] );
		text_rmk.setFocus();
		text_rmk.selectAll();
	}
}
