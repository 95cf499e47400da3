/*
 * Edits one favorite code entry taken from the current selection of the FavoriteCode view. open
 * builds the shell through createContents, which lays out the widgets and then calls init; init
 * reads the selected code, colors, font and lane keys from the view and fetches the stored remark
 * from the server. The code text stays locked to its loaded value, while its background and text
 * colors, the one-letter abbreviation and the remark can be changed. On a confirmed Ok the values
 * go to the server update as a key/value map, and the view's favorite grid is refreshed before the
 * shell closes.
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
import com.evratia.server.code.domain.LaneFavoriteListDomain;

import java.util.ArrayList;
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

public class FavoriteCodeInputDialog extends Dialog
{
	private static Logger log				= Logger.getLogger( FavoriteCodeInputDialog.class );
	protected Object result;
	protected Shell shell_FavoriteCodeInput;
	private Text text_code;
	private Text text_prefix;
	private Text text_rmk;
	/**
	 * Set by init; the key listener on text_code writes it back after every key release.
	 */
	private String Code							= "";	// 저장되있던Cd
	/**
	 * Captured when the dialog object is constructed, so messages are parented to the window that
	 * was active at that moment.
	 */
	private IWorkbenchWindow window				= PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	/**
	 * Filled by init from the view; on Ok index 0 is sent as laneCd, 1 as cateCd and 2 as ordSeq.
	 */
	private String[] aLaneCd					= null;
	private FavoriteCodeView mainView			= null;


	public FavoriteCodeInputDialog( Shell parent, int style ) {
		super( parent, style );
	}


	/**
	 * Blocks in the SWT event loop until the shell is disposed, which happens when Ok (after a
	 * confirmed update) or Cancel calls close; then returns result.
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
		// Four columns: the code row holds the label, the text and the B and F buttons. The
		// abbreviation and remark texts span the three columns after their labels, and the button
		// strip spans all four.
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
				// getBytes uses the platform default charset, so the counts match only when every
				// inserted character encodes to one byte. Such text is upper-cased and anything
				// else is rejected whole; for example, pasting "ab1" inserts "AB1".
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
				// Any key release puts back the loaded code, so typed changes do not last and the
				// code cannot be edited from the keyboard.
				text_code.setText( Code );
			}
		} );
		// Runs after the listener above and overwrites doit, so an insertion is kept only if it is
		// letters, digits and underscore. Without flags, [\w] is ASCII only, and the empty text of
		// a deletion matches.
		text_code.addVerifyListener( new VerifyListener()
		{
			public void verifyText( VerifyEvent e )
			{
				e.doit = e.text.matches( "[\\w]*" );
			}
		} );
		text_code.setFont(SharedColors.SYSTEM_FONT_9);
		text_code.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, true, false, 1, 1 ) );
		text_code.setTextLimit( 5 );
		
		Button btn_B = new Button( shell_FavoriteCodeInput, SWT.NONE );
		btn_B.addSelectionListener( new SelectionAdapter()
		{
			@Override
			public void widgetSelected( SelectionEvent e )
			{
				// Starts from the current background; open returns null on Cancel, which leaves
				// the color as it was.
				ColorDialog colorDialog = new ColorDialog( shell_FavoriteCodeInput );
				colorDialog.setText( "Background Color" );
				
				// 기본 색상 설정
				colorDialog.setRGB( text_code.getBackground().getRGB() );
				
				// OK 가 눌릴때까지 대기...
				RGB newColor = colorDialog.open();
				if ( newColor == null ) return;
				
				text_code.setBackground( ResourceManager.getColor( newColor ) );
				
				// 색이 변경된거임!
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
				// Same steps as the B button, applied to the text color.
				ColorDialog colorDialog = new ColorDialog( shell_FavoriteCodeInput );
				colorDialog.setText( "Font Color" );
				
				// 기본 색상 설정
				colorDialog.setRGB( text_code.getForeground().getRGB() );
				
				// OK 가 눌릴때까지 대기...
				RGB newColor = colorDialog.open();
				if ( newColor == null ) return;
				
				text_code.setForeground( ResourceManager.getColor( newColor ) );
				
				// 색이 변경된거임!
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
		// The abbreviation holds a single character.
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
		
		// The composite has no layout, so the Ok and Cancel buttons are placed only by their
		// setBounds pixel positions.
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
					
					// All values are read at click time, so the colors chosen with B and F are the
					// ones sent.
					map.put( "laneCd", aLaneCd[0] );
					map.put( "cateCd", aLaneCd[1] );
					map.put( "favoriteCd", text_code.getText() );
					map.put( "abbrNm", text_prefix.getText() );
					// Stores the "{r,g,b}" form, e.g. "{255,0,0}".
					map.put( "bgColrCtnt", ColorConverter.toColor(text_code.getBackground()) );
					map.put( "frgrndColrCtnt", ColorConverter.toColor(text_code.getForeground()) );
					map.put( "ordSeq", aLaneCd[2] );
					map.put( "fvrtRmk", text_rmk.getText() );
					map.put( "crntDt", new Date() );
					map.put( "sysUser", Activator.getUSER() );

					// Nothing is sent unless the user confirms; if the user declines, the dialog
					// stays open unchanged.
					boolean isPush = MessageHandler.openMessageBtnEvent( window, "Code", "Do you want to update a favorite code?", "CONFIRM" );
					
					if ( isPush ) {
						
						CodeManagerServer.getInstance().UpdateLaneFavorite( map );
						
						// The view is looked up again by its id, and its favorite grid is reloaded
						// so it shows the new values before the shell closes.
						mainView = (FavoriteCodeView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView( "com.evratia.client.code.view.FavoriteCode" );
						mainView.favorCode.LaneFavorite_update();
						shell_FavoriteCodeInput.close();
					}
					
				} catch ( Exception e2 ) {
					// Any failure, including one from the server call, is logged and shown in a
					// message while the dialog stays open.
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
		
		// Must run after every widget exists, since it writes into text_code, text_prefix and
		// text_rmk.
		init();
	}


	@SuppressWarnings("unchecked")
	private void init() {
		// The FavoriteCode view must be open in the active page; otherwise findView returns null
		// and the next line throws.
		mainView = (FavoriteCodeView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView( "com.evratia.client.code.view.FavoriteCode" );
		
		String[] aText = mainView.favorCode.getFavoriteList();
		aLaneCd = mainView.favorCode.getLaneCd();
		
		// Code is set before the text is filled, so the key listener already has the value to
		// restore.
		Code = aText[0];
		text_code.setBackground( mainView.favorCode.getFavoriteBackground() );
		text_code.setForeground( mainView.favorCode.getFavoriteForeground() );
		text_code.setFont( mainView.favorCode.getFavoriteFont() );
		text_code.setText( aText[0] ); // favoriteCd
		// Index 2 of the view's list is the abbreviation here; index 1 is not read.
		text_prefix.setText( aText[2] ); // abbrNm
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put( "laneCd", aLaneCd[0] );
		map.put( "cateCd", aLaneCd[1] );
		map.put( "favoriteCd", text_code.getText() );
		
		// The remark comes from the server detail query keyed by lane, category and code. Only the
		// first row is used, and an empty result makes get(0) throw out of open.
		ArrayList<LaneFavoriteListDomain> favoriteList = CodeManagerServer.getInstance().SelectLaneFavoriteDetail( map );
		LaneFavoriteListDomain domain = favoriteList.get( 0 );
		
		text_rmk.setText( domain.getFvrtRmk() );
		// Focus plus a full selection lets the user replace the remark by typing straight away.
		text_rmk.setFocus();
		text_rmk.selectAll();
	}
}
