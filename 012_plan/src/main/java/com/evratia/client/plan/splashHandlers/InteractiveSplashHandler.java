/*
 * Shows an interactive login panel inside the Eclipse splash shell and blocks startup until the
 * user logs in or picks stand-alone mode. Before the panel is built, `init` edits the saved
 * workbench layout (`workbench.xml`): it deletes every `detachedWindow` element and adds a
 * `PodSelectionView` part when none is recorded. It then builds the SWT widgets, wires their
 * listeners and spins the display loop until `fAuthenticated` turns true. A successful server
 * login stores the user, the remembered ID and the login time in shared static holders.
 * Stand-alone mode sets the stand-alone flags instead. A version string taken from the installed
 * features folder is painted as per-character images on the title banner.
 */
package com.evratia.client.plan.splashHandlers;

import com.evratia.client.common.Activator;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.config.ExternalConfig;
import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.dialog.ServerProfileDialog;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.plan.domain.User;
import com.evratia.server.plan.domain.UserConnectionHistoryDomain;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.splash.AbstractSplashHandler;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Splash handler whose `init` does not return until the user has logged in or chosen stand-alone
 * mode; Close ends the process instead.
 */
public class InteractiveSplashHandler extends AbstractSplashHandler {
	private static Logger log = Logger.getLogger(InteractiveSplashHandler.class.getName());
	private final String IMG_PlugIn = "com.evratia.client.widget";
	/**
	 * Gray used as the text color of the ID and Password labels and of the disabled module combo.
	 */
	private Color COLOR_77_77_77 = ResourceManager.getColor(77, 77, 77);  
	/** 표 */
	private static final int F_COLUMN_COUNT = 3;

	/**
	 * Parent of the whole login panel, created by `createUICompositeLogin` before any child
	 * widget; it stays null until `createUI` runs.
	 */
	private Composite fCompositeLogin = null;
	private Text fTextUsername = null;
	private Text fTextPassword = null;
	/**
	 * The three tool items are created in `createUICompositeBlank` and get their listeners only
	 * afterwards, in `createUIListeners`.
	 */
	private ToolItem Item_Login = null;
	private ToolItem Item_Close = null;
	private ToolItem Item_StandAlone = null;

	/** btn toolBar */
	private ToolBar toolBar_btn = null;
	/**
	 * Holds only the stand-alone item, so stand-alone mode can disable it apart from the
	 * Login/Close bar.
	 */
	private ToolBar toolBar_btn1 = null;
	private Button btn_profile = null;

	/**
	 * boolean to hold the state of authentication, i.e. whether it was
	 * successful or not
	 */
	private boolean fAuthenticated;
	/**
	 * Subfolder under `icons/login/` from which the title banner image is loaded.
	 */
	private final String ImgFolder="clt";
	/**
	 * Preference store holding the remembered login ID under `admin.conn.id`, written on a
	 * successful login and read back to prefill the ID field.
	 */
	private IPreferenceStore store = CorePlugin.getDefault().getPreferences(); 

	/**
	 * Default constructor Initialize the private fields
	 */
	public InteractiveSplashHandler() {
		super();
		fCompositeLogin = null;
		fTextUsername = null;
		fTextPassword = null;
		Item_Login = null;
		Item_Close = null;
		Item_StandAlone = null;
		fAuthenticated = false;
	}

	@Override
	public void init(Shell splash) {
		super.init(splash);
		// The fill layout must be set before the login composite exists, so that composite is
		// stretched over the whole splash.
		configureUISplash();
		try {
			// Layout file under the workspace metadata; both edits below return at once when the
			// file does not exist.
			String path = Platform.getLocation()+ "/.metadata/.plugins/org.eclipse.ui.workbench/workbench.xml";
			
			removeXmlNode(path, "detachedWindow");
			
			setPodSelectionXML(path);
		} catch (InterruptedException e) {
			log.error(e);
		} catch (Exception e) {
			log.error(e);
		}
		try {
			
			ExternalConfig externalConfig = new ExternalConfig();			
			// Standalone and application configuration are loaded before the panel is drawn, so a
			// failure here also ends the process.
			externalConfig.InitStandaloneDLL();
			externalConfig.InitApplicationConfig();
			
			// The widgets must exist before listeners are attached; reversing these two calls
			// would hit null fields.
			createUI();
			createUIListeners();
			
			splash.layout(true);

			// Blocks here until a login or stand-alone choice sets `fAuthenticated`.
			doEventLoop();
		} catch (Exception e) {
			log.error(e);
			// Without a working login screen startup cannot continue.
			System.exit(1);
		}
	}

	/**
	 * Runs the display's event loop by hand: it dispatches pending events and sleeps when there
	 * are none. The only exits are the two handlers that set `fAuthenticated`, or `System.exit`
	 * from Close.
	 */
	private void doEventLoop() {
		Shell splash = getSplash();
		while (!fAuthenticated) {
			if (!splash.getDisplay().readAndDispatch())
				splash.getDisplay().sleep();
		}
	}
	
	/**
	 * Parses the XML file, deletes every element with the given tag name wherever it sits, and
	 * writes the document back over the same file.
	 */
	private void removeXmlNode(String fullpath, String nodeName) throws Exception {
		// 파일이 존재하지 않으면 그냥 리턴
		if(!new File(fullpath).exists()) return;
		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setValidating(true);
		// 외부 엔티티 처리 차단
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setXIncludeAware(false);
		factory.setExpandEntityReferences(false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document doc = builder.parse(new BufferedInputStream(new FileInputStream(fullpath)));

		NodeList list = null;
		Element ele = null;
		
		// The list from `getElementsByTagName` is live, so removals go from the last index down;
		// going forward would shift later items onto indices already passed and skip some.
		if(doc.getElementsByTagName(nodeName).getLength() > 0) {
			list = doc.getElementsByTagName(nodeName);
			
			ele = null;			
			for(int i=list.getLength() - 1; i>=0; i--) {
				ele = (Element)list.item(i);
				ele.getParentNode().removeChild(ele);
			}
		}
		
		// The file is rewritten even when no element matched.
		TransformerFactory tf = TransformerFactory.newInstance();
		Transformer transformer = tf.newTransformer();
		DOMSource source = new DOMSource(doc);
		StreamResult result = new StreamResult(new File(fullpath));
		transformer.transform(source, result);
	}
	
	/**
	 * Makes sure the saved layout contains a `PodSelectionView`. If any `viewLayoutRec` already
	 * carries that id, the file is left untouched. Otherwise the view is added beside each
	 * `PlanStatusView` record, a folder holding it is appended to each `mainWindow`, and the file
	 * is written back.
	 */
	private void setPodSelectionXML(String fullpath) throws Exception {
		// 파일이 존재하지 않으면 그냥 리턴
		if(!new File(fullpath).exists()) return;

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setValidating(true);
		// 외부 엔티티 처리 차단
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setXIncludeAware(false);
		factory.setExpandEntityReferences(false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document doc = builder.parse(new BufferedInputStream(new FileInputStream(fullpath)));
		
		NodeList list = null;
		
		boolean isPodView = false;
		if(doc.getElementsByTagName("viewLayoutRec").getLength() > 0) {
			list = doc.getElementsByTagName("viewLayoutRec");
			
			// Sized by the count of all `viewLayoutRec` elements, which bounds the number of
			// `PlanStatusView` parents collected below.
			Node[] parentNode = new Node[list.getLength()];
			Element element = null;
			int idxStatus = 0;
			// One pass decides both cases. It stops at the first Pod view, and meanwhile it
			// records the parent of each Status view; e.g. two Status records in different stacks
			// give `idxStatus` = 2.
			for(int i=0; i<list.getLength(); i++) {
				element = (Element)list.item(i);
				if("com.evratia.client.plan.menu.ui.part.PodSelectionView".equals(element.getAttribute("id"))) {
					isPodView = true;
					break;
				}else if("com.evratia.client.plan.menu.ui.part.PlanStatusView".equals(element.getAttribute("id"))) {
					parentNode[idxStatus] = element.getParentNode();
					idxStatus++;
				}
			}
			
			// Each collected parent receives two siblings, a `view` element and a `viewLayoutRec`
			// element, both with the Pod view id.
			if(!isPodView) {	// Pod 창이 없는경우					
				for(int i=0; i < idxStatus; i++) {
					element = doc.createElement("view");
					element.setAttribute("id", "com.evratia.client.plan.menu.ui.part.PodSelectionView");
					parentNode[i].appendChild(element);
					
					element = doc.createElement("viewLayoutRec");
					element.setAttribute("id", "com.evratia.client.plan.menu.ui.part.PodSelectionView");
					element.setAttribute("showTitle", "false");
					element.setAttribute("standalone", "true");
					parentNode[i].appendChild(element);
				}
				
				// `parentNode` is reused here to hold the `mainWindow` elements; each one gets an
				// `info` element wrapping a `folder` whose single page is the Pod view.
				list = doc.getElementsByTagName("mainWindow");
				for(int i=0; i < list.getLength(); i++) {
					parentNode[i] = list.item(i);
					
					Element infoElement = doc.createElement("info");
					infoElement.setAttribute("folder", "true");
					infoElement.setAttribute("part", "org.eclipse.ui.internal.ViewStack@15e8a8f");
					infoElement.setAttribute("ratio", "0.9487952");
					infoElement.setAttribute("ratioLeft", "630");
					infoElement.setAttribute("ratioRight", "34");
					infoElement.setAttribute("relationship", "4");
					infoElement.setAttribute("relative", "1");
					
					Element folderElement = doc.createElement("folder");
					folderElement.setAttribute("activePageID", "com.evratia.client.plan.menu.ui.part.PodSelectionView");
					folderElement.setAttribute("appearance", "4");
					folderElement.setAttribute("expanded", "2");
					
					element = doc.createElement("page");
					element.setAttribute("content", "com.evratia.client.plan.menu.ui.part.PodSelectionView");
					element.setAttribute("label", "LabelNotFound");
					folderElement.appendChild(element);
					
					infoElement.appendChild(folderElement);
					parentNode[i].appendChild(infoElement);
				}
			}
		}
		
		// Skipping the write when the view exists leaves the file byte-for-byte as it was. With no
		// `viewLayoutRec` at all, the file is still rewritten, unchanged.
		if(!isPodView) {
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer transformer = tf.newTransformer();
			DOMSource source = new DOMSource(doc);
			StreamResult result = new StreamResult(new File(fullpath));
			transformer.transform(source, result);
		}
	}

	/**
	 * The order only decides which widget gets its listener first; all four widgets must already
	 * exist.
	 */
	private void createUIListeners() {
		createUIListenersButtonOK();
		createUIListenersButtonCancel();
		createUIListenersButtonStandAlone();
		createUIListenersButtonProfile();
	}

	
	/** Stand-Alone mode */
	private void createUIListenersButtonStandAlone() {
		Item_StandAlone.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleButtonStandAloneWidgetSelected();
			}
		});
	}	
	/** Stand-Alone mode */
	protected void handleButtonStandAloneWidgetSelected() {
		fTextUsername.setEnabled(false);
		fTextPassword.setEnabled(false);
		toolBar_btn.setEnabled(false);
		toolBar_btn1.setEnabled(false);
		btn_profile.setEnabled(false);
		
		CorePlugin.getClient().setbStandAlone(true);
		OasisDataManager.setBStandAlone(true);
		fAuthenticated = true;
	}

	/** Close program */
	private void createUIListenersButtonCancel() {
		Item_Close.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleButtonCancelWidgetSelected();
			}
		});

	}

	/**
	 * Exits the JVM immediately, so no workbench window ever opens.
	 */
	private void handleButtonCancelWidgetSelected() {
		System.exit(0);
	}

	private void createUIListenersButtonOK() {
		Item_Login.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleButtonOKWidgetSelected();
			}
		});
	}
	
	/** Server Profile */
	private void createUIListenersButtonProfile(){
		btn_profile.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleButtonProfileWidgetSelected();
			}
		});
	}

	/** Server Profile */
	private void handleButtonProfileWidgetSelected() {
		Shell splash = getSplash();
		ServerProfileDialog profileDialog = new ServerProfileDialog(splash , SWT.NONE);
		profileDialog.open();
		
		if (fTextUsername.getText().trim().length()==0) {
			fTextUsername.setFocus();
		} else {
			fTextPassword.forceFocus();
		}
	}

	/** Login */
	private void handleButtonOKWidgetSelected() {		
		String username = fTextUsername.getText();
		String password = fTextPassword.getText();
		
		/** Login 실패시 error 처리를 위한 try Catch */
		try {
			// `InetAddress.toString()` yields "hostname/address"; that text is stored globally and
			// then sent as `clientIp`.
			InetAddress addr = InetAddress.getLocalHost();
			Activator.setUSER_INFOMATION(addr.toString());
			
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("clientIp", Activator.getUSER_INFOMATION());
			map.put("userId", username);
			map.put("password", password);
			// The server is called before the fields are checked for emptiness; which message
			// appears depends on both the returned user and whether both fields were filled.
			User user = PlanManagerServer.getInstance().login(map);
			
			if (username.length() > 0 && password.length() > 0 && user != null ) {
				// Setting the flag ends `doEventLoop`; the controls are locked so a second Enter
				// cannot log in again while startup continues.
				fAuthenticated = true;
				fTextUsername.setEditable(false);
				fTextPassword.setEditable(false);
				Item_Login.setEnabled(false);
				Item_Close.setEnabled(false);
				btn_profile.setEnabled(false);
				Item_StandAlone.setEnabled(false);
				
				// The `getInstance()` call comes before the static `setUser`, with its result
				// unused.
				OasisDataManager.getInstance();
				OasisDataManager.setUser(user);
				Activator.setUSER(user.getId());	
				
				// Profile_UserID setUser
				store.setValue("admin.conn.id", username);				
				
				// The same map is cleared and reused as the parameter set for the login-history
				// query.
				map.clear();
				map.put("dvnCd", "I");
				map.put("usrId", user.getId());
				// The answer is this login's history row; its time names the session at logout.
				ArrayList<UserConnectionHistoryDomain> login = PlanManagerServer.getInstance().SelectLoginHistory(map);
				if (login != null && !login.isEmpty()) Activator.setLOGIN_CNN_DT(login.get(0).getLginCnnDt());
			}else if (username.length() > 0 && password.length() > 0) {
				// Both were given: the server's null user is its refusal of the ID or password.
				MessageDialog.openError(getSplash(), "Login Failed", "The user ID or password is incorrect.");
			}else  {
				// Reached when either field is empty, whatever the server returned.
				MessageDialog.openError(getSplash(),"Server Connection Failed", "A username and password must be specified to login.");
				  // Focus moves to the first empty field.
				  if("".equals(username)){
					  fTextUsername.setFocus();
				  }else if("".equals(password)){
					  fTextPassword.setFocus();
				  }
			}
		} catch (Exception e) {
			log.error(e);
			MessageDialog.openError(getSplash(),"Server Connection Failed","Server failures and server connection problem occurred.");
		} 
	}

	/**
	 * Builds the panel in fixed order: the grid parent first, then its children, then the
	 * short-lived dialog shell.
	 */
	private void createUI() {
		createUICompositeLogin();
		createUICompositeBlank();
		crateUIShellLogin();
	}

	/**
	 * Opens a modal dialog shell of zero size with a title and disposes of it at once, so nothing
	 * stays visible.
	 */
	private void crateUIShellLogin() {
		Shell dialog = new Shell(getSplash(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		dialog.setBounds(0, 0, 0, 0);
		dialog.setText("OPUS Stowage LOGIN");
		dialog.open();
		dialog.dispose();}

	/**
	 * Builds the title and picture area with absolute bounds inside a composite that has no
	 * layout, then the bottom bar with the ID/password fields, tool bars and disabled module
	 * selector. It ends by prefilling the remembered ID.
	 */
	private void createUICompositeBlank() {
		Composite spanner_Img = new Composite(fCompositeLogin, SWT.NONE);
		spanner_Img.setFont(SharedColors.SYSTEM_FONT_9);
		spanner_Img.setBackground(SharedColors.COLOR_WHITE);
		spanner_Img.setLayout(null);
		GridData gd_spanner_Img = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd_spanner_Img.heightHint = 539;
		// Spanning all grid columns lets the picture area take the full width of the login
		// composite.
		gd_spanner_Img.horizontalSpan = F_COLUMN_COUNT;
		spanner_Img.setLayoutData(gd_spanner_Img);

		Label img1 = new Label(spanner_Img, SWT.NONE);
		img1.addPaintListener(new PaintListener()
		{
			// Runs on every repaint of the banner. It rescans the installed `features` folder and
			// takes the last entry whose name starts with the `update.feature` preference. It
			// draws the part after the first underscore as one image per character, and it stores
			// that text as the program version.
			public void paintControl(PaintEvent e) {
				try {			
					IPreferenceStore store = CorePlugin.getDefault().getPreferences();
					String sFeatureName = store.getString("update.feature");
					
					// 설치 경로의 features 폴더에서 feature명으로 시작하는 항목을 찾아 버전을 가져오기
					String sInstall_Home = Platform.getInstallLocation().getURL().getFile();
					String sImsi = sInstall_Home.trim()+"features";
					File f = new File(sImsi);
					String sList[] = f.list();
					// `File.list()` returns null when the folder is missing or unreadable; then
					// nothing is drawn.
					if(sList == null) return;
					
					String sVer = "";
					for(int x = 0; x < sList.length; x++){
						if(sList[x].startsWith(sFeatureName))
							sVer = sList[x];
					}
					
					if(sVer.trim().length() == 0)
						return;
					
					GC gc = e.gc;  
					String[] sVersion = null; 
					gc.drawImage(ResourceManager.getPluginImage("com.evratia.client.plan", "icons/ver/ver_v.png"), 610,4);
					// The version is the second underscore-separated piece; e.g. an entry
					// `feat_1.5.0` gives "1.5.0". A name without an underscore throws here, and
					// the catch below logs it.
					sVersion = sVer.trim().split("_");
					
					// 시작 첫번째 위치
					int pointX = 634;
					// Version에 대한 이미지 가져오기
					for(int x = 0; x < sVersion[1].length(); x++) {
						if(".".equals(sVersion[1].charAt(x)+"")){
							gc.drawImage(searchImg(sVersion[1].charAt(x)+""), pointX, 7);
						}else if("5".equals(sVersion[1].charAt(x)+"")){
							gc.drawImage(searchImg(sVersion[1].charAt(x)+""), pointX, 4);
						}else{
						gc.drawImage(searchImg(sVersion[1].charAt(x)+""), pointX, 3);
						}
						pointX = pointX+8;
					}
					
					com.evratia.client.plan.Activator.programVersion = sVersion[1];
				} catch (Exception eLog) {
					log.error(eLog);
				}
			}
		});
		// The banner is 698 pixels wide starting at x=-1; the pieces below tile the area in bands
		// at y 0–69, 69–242, 242–245, 244–413 and 413–459.
		img1.setBackgroundImage(ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/"+ImgFolder+"/Title_plan-main_01.png"));
		img1.setBounds(-1, 0, (697+ 1), 69);

		Label img2_1 = new Label(spanner_Img, SWT.NONE);
		img2_1.setBackgroundImage( ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/main_02.png"));
		img2_1.setBounds(-1, 69, 106, 173); 

		Label imgMain = new Label(spanner_Img, SWT.NONE);
		imgMain.setBackgroundImage(ResourceManager.getPluginImage("com.evratia.client.plan", "Vessel1.jpg"));		
		imgMain.setBounds(105, 69, 485, 344);
		
		Label img2_7 = new Label(spanner_Img, SWT.NONE);
		img2_7.setBackgroundImage(ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/main_08.png"));
		img2_7.setBounds(591, 69, 106, 173);

		Label img3 = new Label(spanner_Img, SWT.NONE);
		img3.setBackgroundImage(ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/main_09.png"));
		img3.setBounds(-1, 242, (697 + 1), 3);

		Label img4_1 = new Label(spanner_Img, SWT.NONE);
		img4_1.setBackgroundImage(ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/main_10.png"));
		img4_1.setBounds(-1, 244, 106, 169);

		Label img4_7 = new Label(spanner_Img, SWT.NONE);
		img4_7.setBackgroundImage(ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/main_16.png"));
		img4_7.setBounds(591, 244, 106, 169);

		Label img5 = new Label(spanner_Img, SWT.NONE);
		img5.setBackgroundImage(ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/main_17.png"));
		img5.setBounds(-1, 413, (697 + 1), 46);

		Composite composite_btn = new Composite(fCompositeLogin, SWT.BORDER);
		composite_btn.setFont(SharedColors.SYSTEM_FONT_9);
		composite_btn.setBackground(SharedColors.COLOR_WHITE);
		GridData gd_composite = new GridData(SWT.FILL, SWT.BOTTOM, false,false, 5, 1);
		gd_composite.heightHint = 40;
		composite_btn.setLayoutData(gd_composite);

		fTextUsername = new Text(composite_btn, SWT.BORDER);
		// Enter here moves focus to the password field and also attempts a login, so an empty
		// password leads to the missing-field message.
		fTextUsername.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if ((e.keyCode == SWT.CR) || (e.keyCode == SWT.KEYPAD_CR)){
					fTextPassword.setFocus();
					handleButtonOKWidgetSelected();
				}
			}
		});
		fTextUsername.setToolTipText("Please enter the ID.");
		// Both fields accept at most 12 characters.
		fTextUsername.setTextLimit(12);
		fTextUsername.setFont(SharedColors.SYSTEM_FONT_9);
		fTextUsername.setLocation(29, 10);
		fTextUsername.setSize(88, 25);

		fTextPassword = new Text(composite_btn, SWT.PASSWORD | SWT.BORDER);
		// Enter moves focus to the Login tool bar and submits.
		fTextPassword.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if ((e.keyCode == SWT.CR)|| (e.keyCode == SWT.KEYPAD_CR)) {
					toolBar_btn.setFocus();
					handleButtonOKWidgetSelected();
				}
			}
		});
		fTextPassword.setToolTipText("Please enter the Password.");
		fTextPassword.setTextLimit(12);
		fTextPassword.setFont(SharedColors.SYSTEM_FONT_9);
		fTextPassword.setLocation(190,10);
		fTextPassword.setSize(88, 25);

		Label lblpassword = new Label(composite_btn, SWT.NONE);
		lblpassword.setBackground(SharedColors.COLOR_WHITE);
		lblpassword.setForeground(COLOR_77_77_77);
		lblpassword.setFont(SharedColors.SYSTEM_FONT_9_B);
		lblpassword.setLocation(123, 13);
		lblpassword.setSize(61,15);
		lblpassword.setText("Password");
		
		Label lblid = new Label(composite_btn, SWT.NONE);
		lblid.setBackground(SharedColors.COLOR_WHITE);
		lblid.setForeground(COLOR_77_77_77);
		lblid.setFont(SharedColors.SYSTEM_FONT_9_B);
		lblid.setLocation(10, 13);
		lblid.setSize(14,15);
		lblid.setText("ID");
		
		// Login and Close share this bar, so disabling the bar in stand-alone mode disables both.
		toolBar_btn = new ToolBar(composite_btn, SWT.FLAT | SWT.RIGHT);
		toolBar_btn.setBackground(SharedColors.COLOR_WHITE);
		toolBar_btn.setBounds(295, 8, 110, 25);

		toolBar_btn1 = new ToolBar(composite_btn, SWT.FLAT | SWT.RIGHT);
		toolBar_btn1.setBackground(SharedColors.COLOR_WHITE);
		toolBar_btn1.setBounds(405, 8, 100, 25);

		Item_Login = new ToolItem(toolBar_btn, SWT.NONE);
		Item_Login.setWidth(30);
		Item_Login.setImage(ResourceManager.getPluginImage(IMG_PlugIn,"icons/login/bt_login.png"));
		Item_Login.setDisabledImage(ResourceManager.getPluginImage(IMG_PlugIn,"icons/login/bt_login_disable.png"));

		Item_Close = new ToolItem(toolBar_btn, SWT.NONE);
		Item_Close.setWidth(30);
		Item_Close.setImage(ResourceManager.getPluginImage(IMG_PlugIn,"icons/login/bt_close.png"));
		Item_Close.setDisabledImage(ResourceManager.getPluginImage(IMG_PlugIn,"icons/login/bt_close_disable.png"));

		Item_StandAlone = new ToolItem(toolBar_btn1, SWT.NONE);
		Item_StandAlone.setEnabled(true);
		Item_StandAlone.setWidth(80);
		Item_StandAlone.setImage(ResourceManager.getPluginImage(IMG_PlugIn,"icons/login/bt_standalone.png"));
		Item_StandAlone.setDisabledImage(ResourceManager.getPluginImage(IMG_PlugIn,"icons/login/bt_standalone_dis.png"));
		
		btn_profile = new Button(composite_btn, SWT.PUSH);
		btn_profile.setFont(SharedColors.SYSTEM_FONT_9);
		btn_profile.setImage(ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/ServerProfile.png"));
		btn_profile.setLocation(505, 8);
		btn_profile.setSize(23, 23);
		
		// Module selector fixed on "PLAN" and disabled; the GO button next to it is disabled too
		// and has no listener.
		Combo combo_go = new Combo(composite_btn, SWT.READ_ONLY);
		combo_go.setFont(SharedColors.SYSTEM_FONT_7);
		combo_go.setBackground(SharedColors.COLOR_WHITE);
		combo_go.setForeground(COLOR_77_77_77);
		combo_go.setItems(new String[] { "PLAN", "CBF", "CODE", "EDI", "EDITOR", "IMDG", "REPORT", "AUTH" });
		combo_go.setBounds(542, 10, 72, 22);
		combo_go.setText("PLAN");
		combo_go.setEnabled(false);
		
		Button btn_go = new Button(composite_btn, SWT.NONE);
		btn_go.setFont(SharedColors.SYSTEM_FONT_8);
		btn_go.setBounds(614, 9, 28, 22);
		btn_go.setText("GO");
		btn_go.setEnabled(false);
		
		// Prefills the ID saved by the last successful login; an empty ID gets focus, otherwise
		// the password field takes it.
		fTextUsername.setText(store.getString("admin.conn.id"));
		
		if (fTextUsername.getText().trim().length()==0) {
			fTextUsername.setFocus();
		} else {
			fTextPassword.forceFocus();
		}
	} // end createUICompositeBlank

	/**
	 * Grid parent for the picture area and the button bar, with zero margins and spacing so the
	 * image labels touch edge to edge.
	 */
	private void createUICompositeLogin() {
		fCompositeLogin = new Composite(getSplash(), SWT.BORDER);
		fCompositeLogin.setBackground(SharedColors.COLOR_WHITE);
		GridLayout layout = new GridLayout(F_COLUMN_COUNT, false);
		layout.verticalSpacing = 0;
		layout.horizontalSpacing = 0;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		fCompositeLogin.setLayout(layout);
	} // end createUICompositeLogin

	private void configureUISplash() {
		FillLayout layout = new FillLayout();
		getSplash().setLayout(layout);

		// `INHERIT_DEFAULT` lets child controls draw the parent's background by default.
		getSplash().setBackgroundMode(SWT.INHERIT_DEFAULT);
	} // end configureUISplash()

	/** Version에 들어가는 이미지 가져오기용 Method */ 
	protected Image searchImg(String Search) {
	 if(".".equals(Search))
		 return ResourceManager.getPluginImage("com.evratia.client.plan", "icons/ver/ver_.png");
	  else
		  return ResourceManager.getPluginImage("com.evratia.client.plan", "icons/ver/ver_" + Search + ".png");
	  }
}
