/*
 * Shows a modal dialog where the user picks a .cer certificate file and has it checked by
 * CertificateCheck against the current date; OK is enabled only when that check returns 0.
 * createDialogArea builds the widgets and restores the remembered path from the preference store.
 * createButtonsForButtonBar, which JFace runs after it, creates OK and re-validates that path if
 * the remember box is ticked. The browse handler, the remember checkbox and the restore step share
 * two preference keys, auth.cert.file.path and auth.cert.path.select. Without a certificate the
 * user can open a request dialog or export an encrypted machine-information .jks file, and isHTTP
 * decides which of the two starts enabled.
 */
package com.evratia.client.time_msg.notifier;

import com.evratia.client.core.CorePlugin;
import com.evratia.client.time_msg.cache.CertificateUtil;
import com.evratia.client.time_msg.cache.ColorCache;
import com.evratia.client.time_msg.cache.ImageCache;
import com.evratia.client.time_msg.cache.ProUtileType;
import com.evratia.client.time_msg.cache.SecurityUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Properties;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.springframework.util.DigestUtils;

/**
 * Holds one CertificateCheck shared by the browse, info and OK handlers, so every check and query
 * goes to the same object.
 */
public class CertificateDialog extends TitleAreaDialog {

	/**
	 * Disabled display of the chosen path; its text is what gets saved, re-opened by the info
	 * button and re-validated at startup.
	 */
	private Text             text_cert        	      	= null;

	private String           sOpenFilePath         	 	= "";
	private String           sSaveFilePath         	 	= "";

	private Button           button_ok                	= null;
	private Button           btnCheck_remeber         	= null;
	
	private Button           btn_certInfo             	= null;
	private Button           btn_request              	= null;
	private Button           btn_certExport           	= null;

	/**
	 * Reference date for certificate checks, parsed with the pattern yyyy-MM-dd. The empty default
	 * makes parse throw ParseException, so browsing before setCurrentTime shows the generic
	 * invalid error with the parse message.
	 */
	private String 			 currentTime				= ""; 
	
	private CertificateCheck certificateCheck 			= new CertificateCheck();
	
	/**
	 * Preference store that keeps the remembered path and checkbox state across runs.
	 */
	private IPreferenceStore store 						= CorePlugin.getDefault().getPreferences();

	/**
	 * @wbp.parser.constructor
	 */
	public CertificateDialog(Shell parentShell) {
		super(parentShell);
		setShellStyle(SWT.SYSTEM_MODAL);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		setTitleImage(ImageCache.getImage("icons/standalone.png"));
		
		setTitle("OPUS Stowage[Standalone]"); //$NON-NLS-1$
		setMessage("Please select the certificate file.");

		Composite area = (Composite) super.createDialogArea(parent);

		Composite container = new Composite(area, SWT.NONE);
		// Disposing the container releases every image and color in the shared static caches, so
		// this happens when the dialog closes.
		container.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				ImageCache.dispose();
				ColorCache.disposeColors();
			}
		});
		
		// Four columns: row one is label, path text and a browse button spanning two; later
		// controls fill cells left to right in creation order.
		container.setLayout(new GridLayout(4, false));
		container.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		//--------- 인증서 Path -----------//
		Label label_cert = new Label(container, SWT.NONE);
		label_cert.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_cert.setText("Certificate File");
		
		text_cert = new Text(container, SWT.BORDER);
		text_cert.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		text_cert.setBackground(ColorCache.getColor(240,240,240));
		text_cert.setEnabled(false);
		
		final Button btn_browse = new Button(container, SWT.NONE);
		btn_browse.addSelectionListener(new SelectionAdapter() {
			// Keyboard default selection reuses the click handler.
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
			public void widgetSelected(SelectionEvent e) {
				try {
					FileDialog fileDialog = new FileDialog(getShell(), SWT.OPEN);
					
					fileDialog.setText("select the certificate file"); //$NON-NLS-1$
					fileDialog.setFilterPath(sOpenFilePath);
					String[] filterExt = {"*.cer" };
					fileDialog.setFilterExtensions(filterExt);
					String selected = fileDialog.open();

					if (selected != null) {
						File file = new File(selected);
						if (file.exists()){
							SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
							// isCheck returns 0 for an accepted file. Any other code keeps OK
							// disabled and picks the error text; for example 4 reports expiry, and
							// an unlisted code such as 7 falls to the generic invalid message.
							int nChk = certificateCheck.isCheck(file, format.parse(currentTime));
							if (nChk == 0) {
								text_cert.setText(selected);
								btn_browse.setToolTipText(selected);
								btn_certInfo.setEnabled(true);
								button_ok.setEnabled(true);
								// --// request를 하지 않도록 비활성화 시킨다. 이미 가지고 있기 때문
								btn_request.setEnabled(false);
								btn_certExport.setEnabled(false);
							} else {
								switch(nChk){
									case 1 :
										MessageDialog.openError(getShell(),"OPUS Stowage[Standalone] - Certificate",
												"Certificate file [ " + file.getName() + " ] is unauthorized."); //$NON-NLS-1$ //$NON-NLS-2$
										break;
									case 2 :
										MessageDialog.openError(getShell(),"OPUS Stowage[Standalone] - Certificate",
												"Certificate file [ "+file.getName()+" ] name has been corrected."); //$NON-NLS-1$ //$NON-NLS-2$
										break;
									case 3 :
										MessageDialog.openError(getShell(),"OPUS Stowage[Standalone] - Certificate",
												"Does not match the certificate file [ " +file.getName()+ " ] to the local computer.");
										break;
									case 4 :
										MessageDialog.openError(getShell(),"OPUS Stowage[Standalone] - Certificate",
												"Certificate file [ " +file.getName()+  " ] has expired.");
										break;
									default :
										MessageDialog.openError(getShell(),"OPUS Stowage[Standalone] - Certificate",
												"Certificate file [ " +file.getName()+  " ] is invalid.");
										break;
								}
								// Clearing the text matters because the info button and the
								// remembered path both read it.
								text_cert.setText("");
								btn_certInfo.setEnabled(false);
								button_ok.setEnabled(false);
							}
						} else {
							MessageDialog.openError(getShell(),"OPUS Stowage[Standalone] - Certificate",
											 "Certificate file does not exist."+ System.getProperty("line.separator") + file.getAbsolutePath());
							text_cert.setText("");
							btn_certInfo.setEnabled(false);
							button_ok.setEnabled(false);
							btn_request.setEnabled(false);
							btn_certExport.setEnabled(true);
						}
							// Runs for every non-null selection, whether or not the file existed
							// or passed. With remember ticked, a rejected file therefore saves an
							// empty path, and request and export end up disabled in all these
							// cases.
							if (btnCheck_remeber.getSelection()) {
								store.setValue("auth.cert.file.path", text_cert.getText());
							} else {
								store.setValue("auth.cert.file.path", "");
							}
							store.setValue("auth.cert.path.select", btnCheck_remeber.getSelection());
							btn_request.setEnabled(false);
							btn_certExport.setEnabled(false);
						}
					} catch (Exception eLog) {
					// Any exception, including a ParseException from an unset currentTime, lands
					// here and leaves the widgets as they were when it was thrown.
					MessageDialog.openError(getShell(),"OPUS Stowage[Standalone] - Certificate",
									 "Certificate file is invalid." + System.getProperty("line.separator")+ eLog.getMessage());
					eLog.printStackTrace();
				}
			}
		});
		btn_browse.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		btn_browse.setText("...");
		btn_browse.setToolTipText("Browse...");
		
		// Empty filler label keeps the checkbox under the path text column.
		new Label(container, SWT.NONE);
		btnCheck_remeber= new Button(container, SWT.CHECK);
		btnCheck_remeber.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				// Ticking saves whatever path is shown now, even an empty one; unticking clears
				// the saved path.
				if (btnCheck_remeber.getSelection()) {
					store.setValue("auth.cert.file.path", text_cert.getText());
				} else {
					store.setValue("auth.cert.file.path", "");
				}
				store.setValue("auth.cert.path.select", btnCheck_remeber.getSelection());
			}
			public void widgetDefaultSelected(SelectionEvent e) { widgetSelected(e); }
		});
		btnCheck_remeber.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnCheck_remeber.setText("Remeber certificate file");

		// Two fillers complete row two and start row three, so export, request and info land in
		// columns two, three and four.
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);
		btn_certExport = new Button(container, SWT.NONE);
		btn_certExport.addSelectionListener(new SelectionAdapter() {
			public void widgetDefaultSelected(SelectionEvent e) { widgetSelected(e); }
			public void widgetSelected(SelectionEvent e) {
				try {
					// The local host name becomes the suggested file name.
					InetAddress addr = InetAddress.getLocalHost();
					
					FileDialog fileDialog = new FileDialog(getShell(), SWT.SAVE);
					
					fileDialog.setText("Please specify the name of the file the user name!"); //$NON-NLS-1$
					fileDialog.setFilterPath(sSaveFilePath);
					String[] filterExt = {"*.jks" };
					fileDialog.setFilterExtensions(filterExt);
					fileDialog.setFileName(addr.getHostName());
					// Makes the save dialog ask for confirmation before an existing file is
					// chosen.
					fileDialog.setOverwrite(true);
					
					String selected = fileDialog.open();

					if (selected != null) {
						
						SecurityUtil securityUtil = new SecurityUtil();
						
						// createTempFile needs a prefix of at least three characters, so a file
						// name such as "ab" throws IllegalArgumentException, which the outer catch
						// only prints.
						File file = File.createTempFile(fileDialog.getFileName(),"");

						FileOutputStream fos = new FileOutputStream(file.getAbsoluteFile());
						Properties prop = new Properties();
	
						// Both values are stored as lowercase hex MD5 digests: the serial number
						// returned for drive C, and a fixed string, each turned into bytes with
						// the platform charset.
						prop.put(ProUtileType.HDD_SER_ID.getParamType(), DigestUtils.md5DigestAsHex(CertificateUtil.getSerialNumber("C").getBytes()));
						prop.put(ProUtileType.OPR_CERT_PWD.getParamType(), DigestUtils.md5DigestAsHex("CERT_PASSWORD_PLACEHOLDER".getBytes()));
					
						/**
						 * 작성 이유 : 컴퓨터의 하드 일렬번호를 넣어서 저장한다. 
						 */
						try {
							prop.store(fos, "Computer Information File...");
							fos.flush(); 
						} finally {
							// Closing in finally releases the stream even if store fails, and the
							// encryptor below reads the finished file.
							fos.close();
						}
					
						/**
						 * 작성 이유 : 사용자가 설정한 경로에 암호화 되어서 저장된다.
						 */
						securityUtil.Encryptor(file.getAbsolutePath(),selected);
						
						/**
						 * 컴퓨터 정보 파일은 임시파일로 저장하고 종료 시 자동으로 삭제 된다.
						 */
						file.deleteOnExit();
						
						// Reached only after encryption returns without throwing; failures in this
						// handler are printed, never shown to the user.
						MessageDialog.openInformation(getShell(),"OPUS Stowage[Standalone] - Certificate",
										"Creates a temporary file authentication certificate " + System.getProperty("line.separator")+ "  - " + selected);
						
					}
				} catch (Exception eLog) {
					eLog.printStackTrace();
				}
			}
		});
		btn_certExport.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		btn_certExport.setImage(ImageCache.getImage("icons/SendEDI_filebyE-mail_s.png"));
		btn_certExport.setToolTipText("Export Request a Certificate");
		
		// Set here, then overridden by the isHTTP branch at the end of this method.
		this.btn_certExport.setEnabled(true);
		
		btn_request = new Button(container, SWT.NONE);
		btn_request.addSelectionListener(new SelectionAdapter(){
			public void widgetDefaultSelected(SelectionEvent e) { widgetSelected(e); }
			public void widgetSelected(SelectionEvent e) {
				// The request dialog's result is not used; both OK and other outcomes leave this
				// dialog unchanged.
				CertificateRequestDialog requestDialog = new CertificateRequestDialog(getShell());
				requestDialog.create();
				
				if (requestDialog.open() == IDialogConstants.OK_ID) {
					return;
				} 
			}
		});
		btn_request.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		btn_request.setImage(ImageCache.getImage("icons/SendEDI_filebyFTP_s.png"));
		btn_request.setToolTipText("Request a Certificate");
		btn_request.setEnabled(true);
		
		btn_certInfo = new Button(container, SWT.NONE);
		btn_certInfo.addSelectionListener(new SelectionAdapter() {
			public void widgetDefaultSelected(SelectionEvent e) { widgetSelected(e); }
			public void widgetSelected(SelectionEvent e) {
				try {
					// Only existence is checked; the details come from certificateCheck, not from
					// re-reading this file here.
					File file = new File(text_cert.getText());
					if (file.exists()){
						CertificateDetailDialog detailDialog = new CertificateDetailDialog(getShell());
						detailDialog.create();
						detailDialog.setDetailInformation(certificateCheck.getCertInfo());
						detailDialog.open();
					} else {
						MessageDialog.openError(getShell(),"OPUS Stowage[Standalone] - Certificate",
										 "Certificate file does not exist.");
						text_cert.setText("");
						btn_certInfo.setEnabled(false);
						button_ok.setEnabled(false);
					}
					
				} catch (Exception eLog) {
					eLog.printStackTrace();
				}
			}
		});
		btn_certInfo.setImage(ImageCache.getImage("icons/certificate.png"));
		btn_certInfo.setToolTipText("Certificate Information");
		btn_certInfo.setEnabled(false);
		
		try {
			// Exactly one of request and export starts enabled, depending on isHTTP.
			if (certificateCheck.isHTTP()) {
				btn_request.setEnabled(true);
				btn_certExport.setEnabled(false);
			} else {
				btn_request.setEnabled(false);
				btn_certExport.setEnabled(true);
			}

			// The restored path is shown without validation; createButtonsForButtonBar checks it
			// once the OK button exists.
			btnCheck_remeber.setSelection(store.getBoolean("auth.cert.path.select"));
			text_cert.setText(store.getString("auth.cert.file.path"));
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return area;

	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// JFace calls this after createDialogArea, so the checkbox, path text and other buttons
		// used below already exist. OK starts disabled until a file passes.
		button_ok = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		button_ok.setImage(ImageCache.getImage("icons/completed.png"));
		button_ok.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				certificateCheck.checkRunning();
				getShell().close();
			}
			public void widgetDefaultSelected(SelectionEvent e) { widgetSelected(e); }
		});
		button_ok.setEnabled(false);
		
		Button button_cancel = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false); 
		button_cancel.setImage(ImageCache.getImage("icons/cancel.png"));

		try {
			// Runs only when remember is ticked and a non-blank path was restored. On any failure
			// request is re-enabled, unlike in the browse handler, and export stays as the isHTTP
			// branch set it.
			if (btnCheck_remeber.getSelection() && !(text_cert.getText().trim().length() == 0)) {
				File file = new File(text_cert.getText());
				if (file.exists()) {
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
					int nChk = certificateCheck.isCheck(file, format.parse(currentTime));
					if (nChk == 0) {
						btn_certInfo.setEnabled(true);
						button_ok.setEnabled(true);
						btn_request.setEnabled(false);
					} else {
						switch (nChk) {
						case 1:
							MessageDialog.openError(getShell(), "OPUS Stowage[Standalone] - Certificate", "Certificate file [ "+ file.getName() + " ] is unauthorized.");
							break;
						case 2:
							MessageDialog.openError(getShell(), "OPUS Stowage[Standalone] - Certificate", "Certificate file [ " + file.getName() + " ] name has been corrected.");
							break;
						case 3:
							MessageDialog.openError(getShell(), "OPUS Stowage[Standalone] - Certificate", "Does not match the certificate file [ " + file.getName() + " ] to the local computer.");
							break;
						case 4:
							MessageDialog.openError(getShell(), "OPUS Stowage[Standalone] - Certificate", "Certificate file [ " + file.getName() + " ] has expired.");
							break;
						default:
							MessageDialog.openError(getShell(), "OPUS Stowage[Standalone] - Certificate", "Certificate file [ " + file.getName() + " ] is invalid.");
							break;
						}
						text_cert.setText("");
						btn_certInfo.setEnabled(false);
						button_ok.setEnabled(false);
						btn_request.setEnabled(true);
					}
				} else {
					MessageDialog.openError(getShell(), "OPUS Stowage[Standalone] - Certificate", "Certificate file does not exist." + System.getProperty("line.separator") + "  - " + file.getAbsolutePath());
					text_cert.setText("");
					btn_certInfo.setEnabled(false);
					button_ok.setEnabled(false);
					btn_request.setEnabled(true);
				}
			}
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#getInitialSize()
	 */
	protected Point getInitialSize() {
		return new Point(480, 235);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("OPUS Stowage[Standalone] - Certificate"); //$NON-NLS-1$
		newShell.setImage(ImageCache.getImage("icons/logo_16.png"));
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#setShellStyle(int)
	 */
	protected void setShellStyle(int newShellStyle) {
		// Ignores newShellStyle, so every caller, including the constructor, gets a closable
		// application-modal shell.
		super.setShellStyle(SWT.CLOSE | SWT.APPLICATION_MODAL);
	}
	
	/**
	 * 현재 날자를 가직오는 함수와 세팅하는 함수
	 */
	public String getCurrentTime(){
		return currentTime;
	}
	
	/**
	 * Must be called before create(), because createButtonsForButtonBar parses this value with the
	 * pattern yyyy-MM-dd during creation.
	 */
	public void setCurrentTime(String Time){
		currentTime = Time;
	}
	
	/**
	 * Delegates to the shared CertificateCheck, the same test that chooses request or export in
	 * createDialogArea.
	 */
	public boolean isHTTP(){
		return certificateCheck.isHTTP();
	}
}
