/*
 * Manages the plug-in's life cycle and the ribbon client's shared static state. On start it checks
 * the saved workbench layout in the workspace metadata and overwrites it with the copy bundled in
 * this plug-in's jar when either of two profile views is absent or a part id reads as negative. It
 * then opens an OSGi log service tracker whose service the log methods use. The ribbon groups,
 * shell, title, colors and the loaded/modified flags live in static fields used across the client.
 * `setRibbonTitle` must run before `redrawRibbonTitle`.
 */
package com.evratia.client.define;

import com.evratia.client.core.CorePlugin;
import com.evratia.client.define.action.SaveVesselAction;
import com.evratia.client.define.common.DataManager;
import com.evratia.client.define.config.ContextFactory;
import com.evratia.client.define.db.FrameDAO;
import com.evratia.client.define.util.CJarReader;
import com.evratia.client.define.util.NullChecker;
import com.evratia.client.widget.ribbon.RibbonGroup;
import com.evratia.client.widget.ribbon.RibbonShell;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.Assert;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.osgi.service.log.LogService;
import org.osgi.util.tracker.ServiceTracker;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

    // 플러그인 ID
    public static final String ID = "com.evratia.client.ide.ribbon"; //$NON-NLS-1$
	
	// Color Theme
	public static final String THEME_ID = "com.evratia.client.ribbonide.theme";
	
	// 선박 초기 입력 상태.
	public static boolean isVesselLoaded = false; 
	
    // 오픈한 선박의 CVP 파일명
 	public static String cvpFileFullName;

 	// 오픈한 선박의 CVP 파일 버전
 	public static int cvpFileVersion = 0;
 	
 	// Debug 여부
 	public static boolean DEBUG = "true".equalsIgnoreCase(System.getProperty("debug"));
 	
 	// 훅을 가진 Ribbon Shell Composite.
 	public static Control ribbon = null;
 	
 	// 윈도우 타이틀 변경을 위한 설정
 	private static RibbonShell ribbonShell = null;

 	// 전체 공용 컬러
 	private static ColorRegistry colorReg;
 	
 	// Log Service Tracker
 	private static ServiceTracker logServiceTracker;

 	// ul_하위 각 Ribbon Group에 대한 배열
 	public static ArrayList<RibbonGroup> ribbonGroups = new ArrayList<RibbonGroup>(4);
 	
 	/**
 	 * Evaluated once, when the class is initialized, so the core client must already be available
 	 * then. A blank or whitespace-only version gives "", and anything else gives "v" plus the
 	 * untrimmed version.
 	 */
 	public static String prgVer = (CorePlugin.getClient().getVersion().trim().length() ==0) ? "" : "v"+CorePlugin.getClient().getVersion();
 	
 	private static boolean restart = false;
 	
	// Log Service.
	private static LogService logService;
    
	// The plug-in ID
	public static final String PLUGIN_ID = "com.evratia.client.define"; //$NON-NLS-1$

	// The shared instance
	private static Activator plugin;
	
	// 리소스에 변경이 일어 났는지 여부.
	public static boolean isModified = false;
	
	/**
	 * The constructor
	 */
	public Activator() {
		// Kept so `getDefault` can return it; `initWorkbenchFile()` relies on it to find this
		// bundle.
		plugin = this;
	}

	
	/**
	 * 생성한 FrameDAO를 리턴한다.
	 * @return FrameDAO
	 */
	public static FrameDAO frameDao(){
		FrameDAO frameDAO;
		// Each call looks the bean up again in the shared context instead of caching it.
		frameDAO = (FrameDAO)ContextFactory.getInstance().ctx.getBean("frameDAO");
		return frameDAO;
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		try {
			// A layout failure is only printed, so start goes on and the log tracker is still
			// opened.
			changeWorkbenchFile();
		}catch (Exception e) {
			System.out.println(e);
		}
		
		// The service is fetched only once, right after `open`. If none is registered at that
		// moment, `logService` stays null and `log` falls back to printing stack traces.
		logServiceTracker = new ServiceTracker(context, LogService.class.getName(), null);
		logServiceTracker.open();
		// Getting the actual service from the OSGi service tracker
		logService = (LogService) logServiceTracker.getService();
	}

	private void changeWorkbenchFile() {
		try {
			// Saved workbench layout file under the workspace root.
			String path = Platform.getLocation()+"/.metadata/.plugins/org.eclipse.ui.workbench/workbench.xml";
			
			initWorkbenchFile(path);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void initWorkbenchFile(String fullpath) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// 외부 엔티티 로딩 차단
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setExpandEntityReferences(false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		File file = new File(fullpath);

		// Nothing to check or replace when no saved layout exists.
		if(!file.isFile()) return;

		Document doc = builder.parse(new BufferedInputStream(new FileInputStream(fullpath)));
		
		NodeList list = null;
		Element ele = null;
		
		boolean isStatusView = false;
		boolean isOptionView = false;
		// Stops scanning views as soon as both profile view ids have been seen.
		if(doc.getElementsByTagName("view").getLength() > 0) {
			list = doc.getElementsByTagName("view");
			ele = null;
			for (int i = 0; i < list.getLength(); i++) {
				ele = (Element)list.item(i);
				if("com.evratia.client.define.view.ProfileStatusView".equals(ele.getAttribute("id"))) {
					isStatusView = true;
				}else if ("com.evratia.client.define.view.ProfileOptionView".equals(ele.getAttribute("id"))) {
					isOptionView = true;
				}
				if(isStatusView && isOptionView) break;
			}
		}
		// Even when both views are present, any part whose id the helper turns into a negative
		// number triggers a copy of the bundled layout.
		if(isStatusView && isOptionView) {
			if(doc.getElementsByTagName("part").getLength() > 0) {
				list = doc.getElementsByTagName("part");
				ele = null;
				for (int i = 0; i < list.getLength(); i++) {
					ele = (Element)list.item(i);
					if(NullChecker.fixNullStringToZeroInt(ele.getAttribute("id")) < 0) {
						initWorkbenchFile();
					}
				}
			}
		}
		
		// A missing view of either kind also triggers the copy.
		if(!isStatusView || !isOptionView) {
			initWorkbenchFile();
		}
	}
	
	private void initWorkbenchFile() throws Exception {
		IPath path = new Path("config/workbench.xml");
		// Finds config/workbench.xml inside this bundle and resolves it to a local URL. Failures
		// here reach the catch in `changeWorkbenchFile`.
		URL url = Platform.find(getDefault().getBundle(), path);
		url = Platform.resolve(url);
		path = new Path(url.getFile());
		// Copies only when "file:" appears after the start of the text before the first "!", which
		// means the bundle is a jar. For "/d/file:/x/b.jar!/config/workbench.xml" the jar path
		// becomes "/x/b.jar". The entry is then copied over the saved layout.
		if(path.toFile().toURI().getPath().split("!")[0].indexOf("file:") > 0) {
			CJarReader cr = new CJarReader(path.toFile().toURI().getPath().split("!")[0].split("file:")[1]);
			cr.copyFile("config/workbench.xml",Platform.getLocation()+"/.metadata/.plugins/org.eclipse.ui.workbench/workbench.xml");
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Expects `start` to have opened the tracker.
		logServiceTracker.close();
		logServiceTracker = null;
		logService = null;

		super.stop(context);
	}

	/*
	 * (non-javadoc)
	 *
	 * Private Color Add.
	 *
	 * @param key the key
	 * @return the shared color
	 */
	public static Color getSharedColor(RGB key) {
		Display display;
		// The registry is created lazily on the calling thread's display, so the first call must
		// come from the UI thread or the assert fails. Passing true disposes the colors along with
		// the display.
		if (colorReg == null) {
			display = Display.getCurrent();
			Assert.isNotNull(display);
			colorReg = new ColorRegistry(display, true);
		}
		// Keys are `RGB.toString()`, so equal RGB values share one `Color` instance.
		Color result = colorReg.get(key.toString());
		if (result == null) {
			colorReg.put(key.toString(), key);
			result = colorReg.get(key.toString());
		}
		return result;
	}
	
	public static void log(final Exception exc) {
		log(LogService.LOG_ERROR, exc);
	}
	
	public static void logWarning(final Exception exception) {
		log(LogService.LOG_WARNING, exception);
	}
	
	public static Activator getDefault() {
		return plugin;
	}
	
	/**
	 * 개발 모드에서 로그 출력을 위한 메소드
	 * @param format	포맷 형식
	 * @param args		가변인자
	 */
	public static void trace(String format, Object... args) {
		if (DEBUG) {
			// In this stack, index 0 is `trace` and index 1 is its caller. The caller's file name
			// is cut at its first dot, so "Foo.java" becomes "Foo".
			StackTraceElement[] stackTrace = new Exception().getStackTrace();
			
			String filename = "?";
			if (stackTrace.length > 2) {
				StackTraceElement se = stackTrace[1];
				String fullname = se.getFileName();
				int idxDot = fullname.indexOf('.');
				if (idxDot != -1) {
					filename = fullname.substring(0, fullname.indexOf('.'));
				} else{
					filename = fullname;
				}
			}
			System.out.println(String.format("[%s] ", filename) + String.format(format, args));
		}
	} // #trace().
	
	private static void log(final int severity, final Exception exc) {
		// Without a log service, the exception is printed to standard error.
		if (logService != null) {
			logService.log(severity, exc.getMessage(), exc);
		} else {
			exc.printStackTrace();
		}
	}
	
	/**
	 * Returns an image descriptor for the image file at the given
	 * plug-in relative path.
	 *
	 * @param path the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(final String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	
	/**
	 * Ribbon group을 Enable / Disable 한다.
	 * @param bFlag
	 */
	public static void setRibbonGroupEnable(boolean bFlag) {
		// Every registered group is toggled and redrawn, and the vessel-loaded flag records the
		// state.
		for(int i=0;i<ribbonGroups.size();i++) {
			ribbonGroups.get(i).setEnabled(bFlag);
			ribbonGroups.get(i).redraw();
		}
		isVesselLoaded = bFlag;
	}
	
	public static ArrayList<RibbonGroup> getRibbonGroups() {
		return ribbonGroups;
	}
	
	public static void setRibbonTitle(RibbonShell RibbonShell, Control Ribbon) {
		ribbon = Ribbon;
		ribbonShell = RibbonShell; 
	}

	/**
	 * 활성화된 Title Text를 setting한다.(CVP name + Version)
	 */
	public static void redrawRibbonTitle() throws Exception {
		try {
			String title = cvpFileFullName;
			// Only the first two version characters are used, as major and minor. Version "12"
			// with qualifier "3" gives "  (Ver : 1.2.3)". A version shorter than two characters
			// throws, and the exception is rethrown.
			char [] verArr = DataManager.getMyVessel().getVersion().toCharArray();

			if(!NullChecker.isNullOrEmpty(DataManager.getMyVessel().getQualifier())) {
				title += "  (Ver : "+verArr[0]+"."+verArr[1]+"."+DataManager.getMyVessel().getQualifier()+")";
			}else {
				title += "  (Ver : "+verArr[0]+"."+verArr[1]+")";
			}
			// The product prefix is added only if the title does not already contain it.
			if(title.indexOf("Vessel Profile") < 0) {
				title = "Vessel Profile("+CorePlugin.getClient().getVersion()+")- "+title;
			}
			
			ribbonShell.getShell().setText(title);
			ribbon.getShell().redraw();
			ribbon.redraw();
			
		} catch (Exception e) {
			throw e;
		}
		
	}

	public static boolean isRestart() {
		return restart;
	}

	public static void setRestart(boolean restart) {
		Activator.restart = restart;
	}

	public static void confirmModifiedData() {
		if(isModified) {
			// When the user answers yes, the save action runs and the flag is cleared. When the
			// answer is no, the flag stays set, so the question comes back on the next call.
			boolean ret = MessageDialog.openQuestion(null, "Question", "There is modified data. Do you want to save it?");
			if(ret) {
				SaveVesselAction sv = new SaveVesselAction();
				sv.run();
				isModified = false;
			}
		}
	}
}
