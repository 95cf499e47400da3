/*
 * Puts a login step on the workbench splash shell before startup goes on. init first loads
 * external configuration and asks a single sign-on helper for credentials. When the user confirms
 * the offered host and id, init logs in to the plan manager server directly. Every other outcome
 * builds an interactive form: a panel of pixel-placed image tiles that change on hover, plus a
 * strip with ID and password fields and login, close and stand-alone items. The form's event loop
 * runs until fAuthenticated turns true, which happens only after a successful login or the
 * stand-alone choice; the close item ends the process instead.
 */
package com.evratia.client.ceditor.splashHandlers;

import com.evratia.client.ceditor.presentation.SharedColors;
import com.evratia.client.ceditor.splashHandlers.dialog.ServerProfileDialog;
import com.evratia.client.common.Activator;
import com.evratia.client.common.util.SsoCheck;
import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.config.ExternalConfig;
import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.plan.domain.User;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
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

/**
 * Splash hook whose init the platform calls with the splash shell. Whenever the interactive form
 * is shown, init keeps control, pumping display events, until a login succeeds or stand-alone mode
 * is chosen.
 */
public class InteractiveSplashHandler extends AbstractSplashHandler {
    private static Logger log = Logger.getLogger(InteractiveSplashHandler.class);
    /**
     * Plugin id from which ResourceManager loads every login image, icon and button picture below.
     */
    private final String IMG_PlugIn = "com.evratia.client.widget";

    /**
     * Column count of the GridLayout on fCompositeLogin; the image panel's GridData spans all of
     * these columns.
     */
    private static final int F_COLUMN_COUNT = 3;

    private Composite fCompositeLogin = null;
    private Text fTextUsername = null;
    private Text fTextPassword = null;
    private ToolItem Item_Login = null;
    private ToolItem Item_Close = null;
    private ToolItem Item_StandAlone = null;
    private ToolBar toolBar_btn = null;
    private ToolBar toolBar_btn1 = null;
    private Button btn_profile = null;
    /**
     * Polled by doEventLoop as the only condition that ends it; set by either login handler on
     * success and by the stand-alone handler.
     */
    private boolean fAuthenticated = false;

    /**
     * Subfolder under icons/login that holds the title image and the color/mono hover pairs; the
     * plain main_NN tiles are loaded from icons/login itself.
     */
    private final String ImgFolder = "sinokor";

		/**
		 * Holds "admin.conn.id", the last successfully used user id: createUICompositeBlank reads
		 * it to prefill the ID field and each successful login writes it. It is fetched once, when
		 * the handler is constructed.
		 */
		private IPreferenceStore store = CorePlugin.getDefault().getPreferences();

    /**
     * Widget fields stay null until createUI runs, so the listener setup in showLoginForm has to
     * follow createUI.
     */
    public InteractiveSplashHandler() {
        fCompositeLogin = null;
        fTextUsername = null;
        fTextPassword = null;
        Item_Login = null;
        Item_Close = null;
        fAuthenticated = false;
    }

    @Override
    public void init(Shell splash) {
        // The superclass keeps the shell so that getSplash() returns it; configureUISplash and
        // every dialog below use it as parent.
        super.init(splash);
        this.configureUISplash();

        try {
            // Both configuration initializers run on every path, including the ones that end at
            // the manual form.
            ExternalConfig externalConfig = new ExternalConfig();
            externalConfig.InitStandaloneDLL();
            externalConfig.InitApplicationConfig();

            SsoCheck ssoCheck = new SsoCheck();
            ssoCheck.runProgram("Ceditor.program");
            // Only the exact string "Login" counts as an existing sign-on; any other reply,
            // including null because the literal is on the left, leads to the form.
            if ( "Login".equals(ssoCheck.loginCheck("Login")) ) {
                ArrayList<String> loginInfo = ssoCheck.getLoginInfo();
                // The SSO list is read by position: 0 is the id, 1 is passed as the password, and
                // 2 and 3 are shown as "host:…". Any other size falls back to the interactive form.
                if(loginInfo.size() != 4) {
                    this.showLoginForm(splash);
                    return;
                }
                // openConfirm returns false when the user declines, which also leads to the manual
                // form. Both title and message show entries 2 and 3 joined by a colon, followed by
                // entry 0.
                if ( ! MessageDialog.openConfirm(getSplash()
                                            , "Connection Information - Host : " + loginInfo.get(2) + ":" +loginInfo.get(3) + ", Id : " +  loginInfo.get(0)
                                            , "[Host : " + loginInfo.get(2) + ":" +loginInfo.get(3) + ", Id : " +  loginInfo.get(0) + "]  Do you want to Connect?") ) {
                    this.showLoginForm(splash);
                }else{
                    // On this path a failed login shows an error and then falls back to the
                    // interactive form.
                    if(!this.handleButtonOKWidgetSelected(loginInfo.get(0), loginInfo.get(1))){
                        MessageDialog.openError(getSplash()
                                                , "Server Connection Failed"
                                                , "Server failures and server connection problem occurred.");
                        this.showLoginForm(splash);
                    }
                }
            }else{
                this.showLoginForm(splash);
            }
        } catch (InterruptedException e) {
        	log.error(e);
        }
    }

    /**
     * Builds the interactive login form on the splash and waits in its event loop.
     */
    private void showLoginForm(Shell splash) {
        this.createUI();
        this.createUIListeners();

        // Lays out the composites just added so the FillLayout sizes them before the loop starts
        // dispatching paint events.
        splash.layout(true);

        this.doEventLoop();
    }

    /**
     * Enters an event loop that terminates when authentication is successful.
     */
    private void doEventLoop() {
        Shell splash = getSplash();
        while (!fAuthenticated) {
            // readAndDispatch handles one pending event and returns false when none is queued;
            // sleep then blocks until the next event instead of spinning. The flag is checked
            // between events, so a change takes effect only after the handler that set it returns.
            if (!splash.getDisplay().readAndDispatch()) {
            	splash.getDisplay().sleep();
            }
        }
    }

    /**
     * Configures the listeners on this splash handler's UI widgets.
     */
    private void createUIListeners() {
        // All four listeners call into the handler methods below; they dereference tool items and
        // the profile button created in createUICompositeBlank.
        this.createUIListenersButtonOK();
        this.createUIListenersButtonCancel();

        this.createUIListenersButtonStandAlone();

        this.createUIListenersButtonProfile();
    }

    private void createUIListenersButtonStandAlone() {
        Item_StandAlone.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                handleButtonStandAloneWidgetSelected();
            }
        });
    }

    protected void handleButtonStandAloneWidgetSelected() {
    	// The client flag is set before the loop is released, so later startup code can read that
    	// no server login took place.
    	CorePlugin.getClient().setbStandAlone(true);
        fAuthenticated = true;
    }

    private void createUIListenersButtonCancel() {
        Item_Close.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                handleButtonCancelWidgetSelected();
            }
        });
    }

    private void handleButtonCancelWidgetSelected() {
        // Ends the whole process with status 0 from inside the listener; doEventLoop never returns
        // on this path.
        System.exit(0);
    }

    private void createUIListenersButtonOK() {
        Item_Login.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
            	// The qualified call picks the no-argument overload, which reads the text fields,
            	// not the sign-on overload.
            	InteractiveSplashHandler.this.handleButtonOKWidgetSelected();
            }
        });
    }

    private void createUIListenersButtonProfile() {
        btn_profile.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                handleButtonProfileWidgetSelected();
            }
        });
    }

    private void handleButtonProfileWidgetSelected() {
        Shell splash = this.getSplash();

        // The dialog is parented to the splash shell; its effect on connection settings lies in
        // its own code.
        ServerProfileDialog profileDialog = new ServerProfileDialog(splash, SWT.NULL);

        profileDialog.open();

        // Puts focus back with the same rule used after the form is built: blank ID gets focus,
        // otherwise the password field.
        if(this.fTextUsername.getText().trim().length() == 0)
            this.fTextUsername.setFocus();
        else
            this.fTextPassword.forceFocus();
    }
    /**
     * Manual login: reads both fields, records the local host, sends the request, and only then
     * picks the branch. Success needs both fields non-empty and a non-null user. Both non-empty
     * with a null user means refused credentials, and anything else shows the missing-field
     * message. Example: ID "abc" and empty password reach the third branch and focus the password
     * field. The flag is left false on every failure, so the loop keeps running and the user can
     * retry.
     */
    private void handleButtonOKWidgetSelected() {
        String username = this.fTextUsername.getText();
        String password = this.fTextPassword.getText();

        User loginInfo = null;
        try {
            java.net.InetAddress addr;
                // getLocalHost can throw UnknownHostException, which the catch below reports as a
                // connection failure. InetAddress.toString yields "hostname/address", stored in
                // Activator and read back for the request.
                addr = java.net.InetAddress.getLocalHost();
                Activator.setUSER_INFOMATION(addr.toString());
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("clientIp"  , Activator.getUSER_INFOMATION());
            map.put("userId", username);
            map.put("password", password);

            // The request map carries exactly three keys: clientIp, userId and password.
            loginInfo = PlanManagerServer.getInstance().login(map);
            if(    (username.length() > 0 && password.length() > 0)
                && loginInfo != null){
                // Setting the flag lets doEventLoop exit once this listener returns. Disabling
                // every field and button stops a second login, cancel, profile change or
                // stand-alone choice in the meantime.
                fAuthenticated = true;
                this.fTextUsername.setEditable(false);
                this.fTextPassword.setEditable(false);
                this.Item_Login.setEnabled(false);
                this.Item_Close.setEnabled(false);
                this.btn_profile.setEnabled(false);
                this.Item_StandAlone.setEnabled(false);
                // The session user comes from the id the server returned, while the store keeps
                // the typed name for prefilling next time.
                Activator.setUSER(loginInfo.getId());
                this.store.setValue("admin.conn.id", username);
            }else if (username.length() > 0 && password.length() > 0) {
                // Both were given: the server's null user is its refusal of the ID or password.
                MessageDialog.openError(getSplash(), "Login Failed", "The user ID or password is incorrect.");
            }else{
                MessageDialog.openError(getSplash()
                                        , "Server Connection Failed"
                                        , "A username and password must be specified to login.");

                // Exact empty-string checks match the length tests above; the ID field wins when
                // both are empty.
                if ("".equals(username)) {
                    this.fTextUsername.setFocus();
                } else if ("".equals(password)) {
                    this.fTextPassword.setFocus();
                }
            }
        } catch (Exception e) {
        	// Catches every exception from host lookup and login. It logs and shows a generic
        	// failure without changing the flag, so the form stays usable.
        	log.error(e);
            MessageDialog.openError(getSplash()
                    , "Server Connection Failed"
                    , "Server failures and server connection problem occurred.");
        }
    }

    /**
     * Sign-on overload: sends the same request as the manual handler but touches no widgets, since
     * the form is not built on this path, and reports the outcome to init, which shows any message
     * itself. A null user, an empty id or password, or any exception all yield false, and only
     * true sets the flag.
     */
    private boolean handleButtonOKWidgetSelected(String userId, String password) {
        String userName = userId;
        String passWord = password;

        User loginInfo = null;
        try {
            java.net.InetAddress addr;
                addr = java.net.InetAddress.getLocalHost();
                Activator.setUSER_INFOMATION(addr.toString());
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("clientIp"  , Activator.getUSER_INFOMATION());
            map.put("userId", userName);
            map.put("password", passWord);

            loginInfo = PlanManagerServer.getInstance().login(map);
            if(    (userName.length() > 0 && passWord.length() > 0)
                && loginInfo != null){
                fAuthenticated = true;

                Activator.setUSER(loginInfo.getId());

                // Saves the id from the sign-on list so the manual form prefills it on a later
                // start.
                this.store.setValue("admin.conn.id", userId);

                return true;
            }else{
                return false;
            }
        } catch (Exception e) {
        	log.error(e);

            return false;
        }
    }

    private void createUI() {
        // The login composite has to exist first because both the image panel and the button strip
        // are created as its children.
        this.createUICompositeLogin();

        this.createUICompositeBlank();
    }

    /**
     * Creates and configures fCompositeBlank.
     */
    private void createUICompositeBlank() {
        // With a null layout, every child here is placed by setBounds in pixels and does not react
        // to resizing.
        Composite compositeBlank = new Composite(fCompositeLogin, SWT.NONE);
        compositeBlank.setFont(SharedColors.SYSTEM_FONT_9);
        compositeBlank.setBackground(SharedColors.COLOR_WHITE);
        compositeBlank.setLayout(null);
        GridData gd_spanner_Img = new GridData(SWT.FILL, SWT.FILL, true, true);
        // The tiles below end at y 459 (footer at 413 plus 46 high); the height hint is fixed
        // independently of that.
        gd_spanner_Img.heightHint = 539;
        gd_spanner_Img.horizontalSpan = InteractiveSplashHandler.F_COLUMN_COUNT;
        compositeBlank.setLayoutData(gd_spanner_Img);

        Image img;

        //1
        img = ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/" + ImgFolder + "/Title_ceditor-main_01.png");
        Label labelImage_1 = new Label(compositeBlank, SWT.NONE);
        labelImage_1.setBackgroundImage(img);
        // Top banner at x -1, 698 wide. Each full-width row below uses the same span: x from -1 to
        // 697.
        labelImage_1.setBounds(-1, 0, 698, 69);

        //2
        img = ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/main_02.png");
        Label labelImage_2_1 = new Label(compositeBlank, SWT.NONE);
        labelImage_2_1.setBackgroundImage(img);
        // First tile row, y 69 to 242. Seven pieces at x -1, 105, 265, 268, 428, 431 and 591,
        // widths 106+160+3+160+3+160+106 = 698, meet edge to edge.
        labelImage_2_1.setBounds(-1, 69, 106, 173);

        final Image image2_2_Enter = ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/" + ImgFolder + "/main_03_color.jpg");
        final Image image2_2_Exit = ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/" + ImgFolder + "/main_03_mono.jpg");
        // Declared final so the anonymous listener can capture it. The tile shows the mono image
        // until the mouse enters and goes back to mono on exit; the three other hover tiles repeat
        // this pattern.
        final Label img2_2;
        img2_2 = new Label(compositeBlank, SWT.NONE);
        img2_2.addMouseTrackListener(new MouseTrackAdapter() {
            @Override
            public void mouseEnter(MouseEvent e) {
                img2_2.setBackgroundImage(image2_2_Enter);
            }
            @Override
            public void mouseExit(MouseEvent e) {
                img2_2.setBackgroundImage(image2_2_Exit);
            }
        });
        img2_2.setBackgroundImage(image2_2_Exit);
        img2_2.setBounds(105, 69, 160, 173);

        img = ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/main_04.png");
        Label labelImage_2_3 = new Label(compositeBlank, SWT.NONE);
        labelImage_2_3.setBackgroundImage(img);
        labelImage_2_3.setBounds(265, 69, 3, 173);


        final Image image2_4_Enter = ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/" + ImgFolder + "/main_05_color.jpg");
        final Image image2_4_Exit = ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/" + ImgFolder + "/main_05_mono.jpg");
        final Label img2_4 = new Label(compositeBlank, SWT.NONE);
        img2_4.addMouseTrackListener(new MouseTrackAdapter() {
            @Override
            public void mouseEnter(MouseEvent e) {
                img2_4.setBackgroundImage(image2_4_Enter);
            }
            @Override
            public void mouseExit(MouseEvent e) {
                img2_4.setBackgroundImage(image2_4_Exit);
            }
        });
        img2_4.setBackgroundImage(image2_4_Exit);
        img2_4.setBounds(268, 69, 160, 173);

        img = ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/main_06.png");
        Label labelImage_2_5 = new Label(compositeBlank, SWT.NONE);
        labelImage_2_5.setBackgroundImage(img);
        labelImage_2_5.setBounds(428, 69, 3, 173);

        final Image image2_6_Enter = ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/" + ImgFolder + "/main_07_color.jpg");
        final Image image2_6_Exit = ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/" + ImgFolder + "/main_07_mono.jpg");
        final Label img2_6 = new Label(compositeBlank, SWT.NONE);
        img2_6.addMouseTrackListener(new MouseTrackAdapter() {
            @Override
            public void mouseEnter(MouseEvent e) {
                img2_6.setBackgroundImage(image2_6_Enter);
            }
            @Override
            public void mouseExit(MouseEvent e) {
                img2_6.setBackgroundImage(image2_6_Exit);
            }
        });
        img2_6.setBackgroundImage(image2_6_Exit);
        img2_6.setBounds(431, 69, 160, 173);

        img = ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/main_08.png");
        Label labelImage_2_7 = new Label(compositeBlank, SWT.NONE);
        labelImage_2_7.setBackgroundImage(img);
        labelImage_2_7.setBounds(591, 69, 106, 173);

        //3
        img = ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/main_09.png");
        Label labelImage_3 = new Label(compositeBlank, SWT.NONE);
        labelImage_3.setBackgroundImage(img);
        // A 3-pixel full-width strip at y 242, between the two tile rows.
        labelImage_3.setBounds(-1, 242, 698, 3);

        //4
        img = ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/main_10.png");
        Label labelImage_4_1 = new Label(compositeBlank, SWT.NONE);
        labelImage_4_1.setBackgroundImage(img);
        // Second tile row, y 244 to 413, with the same x columns and widths as the first row.
        labelImage_4_1.setBounds(-1, 244, 106, 169);

        final Image image4_2_Enter = ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/" + ImgFolder + "/main_11_color.jpg");
        final Image image4_2_Exit = ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/" + ImgFolder + "/main_11_mono.jpg");
        final Label img4_2 = new Label(compositeBlank, SWT.NONE);
        img4_2.addMouseTrackListener(new MouseTrackAdapter() {
            @Override
            public void mouseEnter(MouseEvent e) {
                img4_2.setBackgroundImage(image4_2_Enter);
            }
            @Override
            public void mouseExit(MouseEvent e) {
                img4_2.setBackgroundImage(image4_2_Exit);
            }
        });
        img4_2.setBackgroundImage(image4_2_Exit);
        img4_2.setBounds(105, 244, 160, 169);

        img = ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/main_12.png");
        Label labelImage_4_3 = new Label(compositeBlank, SWT.NONE);
        labelImage_4_3.setBackgroundImage(img);
        labelImage_4_3.setBounds(265, 244, 3, 169);

        final Image image4_4_Enter = ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/" + ImgFolder + "/main_13_color.jpg");
        final Image image4_4_Exit = ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/" + ImgFolder + "/main_13_mono.jpg");
        final Label img4_4 = new Label(compositeBlank, SWT.NONE);
        img4_4.addMouseTrackListener(new MouseTrackAdapter() {
            @Override
            public void mouseEnter(MouseEvent e) {
                img4_4.setBackgroundImage(image4_4_Enter);
            }
            @Override
            public void mouseExit(MouseEvent e) {
                img4_4.setBackgroundImage(image4_4_Exit);
            }
        });
        img4_4.setBackgroundImage(image4_4_Exit);
        img4_4.setBounds(268, 244, 160, 169);

        img = ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/main_14.png");
        Label labelImage_4_5 = new Label(compositeBlank, SWT.NONE);
        labelImage_4_5.setBackgroundImage(img);
        labelImage_4_5.setBounds(428, 244, 3, 169);

        final Image image4_6_Enter = ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/" + ImgFolder + "/main_15_color.jpg");
        final Image image4_6_Exit = ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/" + ImgFolder + "/main_15_mono.jpg");
        final Label img4_6 = new Label(compositeBlank, SWT.NONE);
        img4_6.addMouseTrackListener(new MouseTrackAdapter() {
            @Override
            public void mouseEnter(MouseEvent e) {
                img4_6.setBackgroundImage(image4_6_Enter);
            }
            @Override
            public void mouseExit(MouseEvent e) {
                img4_6.setBackgroundImage(image4_6_Exit);
            }
        });
        img4_6.setBackgroundImage(image4_6_Exit);
        img4_6.setBounds(431, 244, 160, 169);

        img = ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/main_16.png");
        Label labelImage_4_7 = new Label(compositeBlank, SWT.NONE);
        labelImage_4_7.setBackgroundImage(img);
        labelImage_4_7.setBounds(591, 244, 106, 169);

        //5
        img = ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/main_17.png");
        Label labelImage_5 = new Label(compositeBlank, SWT.NONE);
        labelImage_5.setBackgroundImage(img);
        // Footer band, y 413 to 459, ending the image panel.
        labelImage_5.setBounds(-1, 413, 698, 46);

        // Second child of fCompositeLogin, a bordered strip 40 high. It has no layout set, so the
        // fields, labels, toolbars and buttons are positioned by hand.
        Composite compositeBlank_btn = new Composite(fCompositeLogin, SWT.BORDER);
        compositeBlank_btn.setFont(SharedColors.SYSTEM_FONT_9);
        compositeBlank_btn.setBackground(SharedColors.COLOR_WHITE);
        GridData gd_composite = new GridData(SWT.FILL, SWT.BOTTOM, false, false, 5, 1);
        gd_composite.heightHint = 40;
        compositeBlank_btn.setLayoutData(gd_composite);

        this.fTextUsername = new Text(compositeBlank_btn, SWT.BORDER);
        // Enter in the ID field moves focus to the password field and submits at once. If the
        // password is still empty, the missing-field branch runs and focuses the password field
        // again.
        this.fTextUsername.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
            if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
                fTextPassword.setFocus();
                handleButtonOKWidgetSelected();
                }
            }
        });
        this.fTextUsername.setToolTipText("Please enter the ID.");
        // Both fields accept at most 12 typed characters.
        this.fTextUsername.setTextLimit(12);
        this.fTextUsername.setFont(SharedColors.SYSTEM_FONT_9);
        this.fTextUsername.setLocation(52, 10);
        this.fTextUsername.setSize(88,18);

        this.fTextPassword = new Text(compositeBlank_btn, SWT.BORDER|SWT.PASSWORD);
        this.fTextPassword.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
            if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
                // Enter in the password field moves focus to the toolbar before submitting, so it
                // does not stay in the field while the result dialog is up.
                toolBar_btn.setFocus();
                handleButtonOKWidgetSelected();
                }
            }
        });
        this.fTextPassword.setToolTipText("Please enter the Password.");
        this.fTextPassword.setTextLimit(12);
        this.fTextPassword.setFont(SharedColors.SYSTEM_FONT_9);
        this.fTextPassword.setLocation(204, 10);
        this.fTextPassword.setSize(88,18);

        Label lblpassword = new Label(compositeBlank_btn,SWT.NONE);
        lblpassword.setBackground(SharedColors.COLOR_WHITE);
        lblpassword.setForeground(ResourceManager.getColor(77, 77, 77));
        lblpassword.setFont(SharedColors.SYSTEM_FONT_9_B);
        lblpassword.setLocation(145, 11);
        lblpassword.setSize(61,15);
        lblpassword.setText("Password");

        Label lblid = new Label(compositeBlank_btn,SWT.NONE);
        lblid.setBackground(SharedColors.COLOR_WHITE);
        lblid.setForeground(SharedColors.COLOR_DISABLE);
        lblid.setFont(SharedColors.SYSTEM_FONT_9_B);
        lblid.setLocation(40, 11);
        lblid.setSize(14,15);
        lblid.setText("ID");

        // Two toolbars side by side: the first, x 295 to 405, holds login and close; the second, x
        // 405 to 505, holds stand-alone. The profile button starts at x 505.
        this.toolBar_btn = new ToolBar(compositeBlank_btn, SWT.FLAT | SWT.RIGHT);
        this.toolBar_btn.setBackground(SharedColors.COLOR_WHITE);
        this.toolBar_btn.setBounds(295, 8, 110, 25);

        this.toolBar_btn1 = new ToolBar(compositeBlank_btn, SWT.FLAT | SWT.RIGHT);
        this.toolBar_btn1.setBackground(SharedColors.COLOR_WHITE);
        this.toolBar_btn1.setBounds(405, 8, 100, 25);

            this.Item_Login= new ToolItem(this.toolBar_btn, SWT.NONE);
            this.Item_Login.setWidth(30);
            this.Item_Login.setImage(ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/bt_login.png"));
            // Disabled images are what the successful-login branch shows once it greys out these
            // items.
            this.Item_Login.setDisabledImage(ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/bt_login_disable.png"));

            this.Item_Close = new ToolItem(this.toolBar_btn, SWT.NONE);
            this.Item_Close.setWidth(30);
            this.Item_Close.setImage(ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/bt_close.png"));
            this.Item_Close.setDisabledImage(ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/bt_close_disable.png"));

            this.Item_StandAlone= new ToolItem(this.toolBar_btn1, SWT.NONE);
            this.Item_StandAlone.setWidth(80);
            this.Item_StandAlone.setImage(ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/bt_standalone.png"));
            this.Item_StandAlone.setDisabledImage(ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/bt_standalone_dis.png"));

            this.btn_profile = new Button(compositeBlank_btn,SWT.PUSH);
            this.btn_profile.setFont(SharedColors.SYSTEM_FONT_9);
            this.btn_profile.setImage(ResourceManager.getPluginImage(IMG_PlugIn, "icons/login/ServerProfile.png"));
            this.btn_profile.setLocation(505, 8);
            this.btn_profile.setSize(23,23);

        // Combo and GO button are created disabled, with the combo fixed on "CEDITOR", and get no
        // listeners here.
        Combo combo_go = new Combo(compositeBlank_btn,SWT.READ_ONLY);
        combo_go.setFont(SharedColors.SYSTEM_FONT_7);
        combo_go.setBackground(SharedColors.COLOR_WHITE);
        combo_go.setForeground(SharedColors.COLOR_DISABLE);
        combo_go.setItems(new String[] {"PLAN","CBF","CODE","EDI","CEDITOR","IMDG","REPORT","AUTH"});
        combo_go.setBounds(542, 10, 72, 22);
        combo_go.setText("CEDITOR");
        combo_go.setEnabled(false);

        Button btn_go = new Button(compositeBlank_btn,SWT.NONE);
        btn_go.setFont(SharedColors.SYSTEM_FONT_8);
        btn_go.setBounds(614, 9, 28, 22);
        btn_go.setText("GO");
        btn_go.setEnabled(false);

        // IPreferenceStore.getString returns "" for a missing key, so on a first start the ID
        // field stays empty and gets focus below.
        this.fTextUsername.setText(this.store.getString("admin.conn.id"));

        if(this.fTextUsername.getText().trim().length() == 0)
            this.fTextUsername.setFocus();
        else
            this.fTextPassword.forceFocus();
    }

    /**
     * Creates and configures fCompositeLogin.
     */
    private void createUICompositeLogin() {
        // Direct child of the splash shell, so the shell's FillLayout stretches it over the whole
        // shell.
        fCompositeLogin = new Composite(getSplash(), SWT.BORDER);
        fCompositeLogin.setBackground(SharedColors.COLOR_WHITE);

        GridLayout layout = new GridLayout(InteractiveSplashHandler.F_COLUMN_COUNT, false);
        layout.verticalSpacing = 0;
        layout.horizontalSpacing = 0;
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        fCompositeLogin.setLayout(layout);
    }

    /**
     * Configures the overall look of the splash shell we were constructed with.
     */
    private void configureUISplash() {
        FillLayout layout = new FillLayout();
        getSplash().setLayout(layout);
        // Children that set no background of their own inherit the shell's background.
        getSplash().setBackgroundMode(SWT.INHERIT_DEFAULT);

        // Title text of the splash shell.
        getSplash().setText(" OPUS Container Editor ");
    }
}
