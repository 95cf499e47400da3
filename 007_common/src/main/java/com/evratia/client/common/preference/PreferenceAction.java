/*
 * A workbench action that opens a preference dialog holding a single Server page. The first run
 * installs a DefaultPreferenceStore as the global JFace store and builds the page tree; the dialog
 * then edits that global store. save writes fixed server values into the same store and persists
 * it. The action registers itself as a selection listener when constructed, so dispose must be
 * called to unregister it.
 */
package com.evratia.client.common.preference;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.common.message.Messages;

import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.JFacePreferences;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;

/**
 * 
 * This class is action class to show the preference dialog.</br>
 * 
 */
public class PreferenceAction extends Action implements ISelectionListener, ActionFactory.IWorkbenchAction {
  private static Log log = LogFactory.getLog(PreferenceAction.class);
  
  public static final String ID = "client.test.action.settingaction";
  
  private IWorkbenchWindow window;
  
  private PreferenceManager preferenceManager;
  
  /**
   * window must be non-null, because its selection service is used right away.
   */
  public PreferenceAction(IWorkbenchWindow window) {
    this.window = window;
    setId(ID);
    setText("Preference");
    setToolTipText("Preference");
    setActionDefinitionId(ID);
    setImageDescriptor(ResourceImages.getImageDescriptor("plan/status/CargoType_BreakBulk_16.png"));
    window.getSelectionService().addSelectionListener(this);
  }
  
  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.action.Action#run()
   */
  public void run() {
    Shell shell = window.getShell();
    
    // The manager and the global store are created only once and reused on later openings.
    if (preferenceManager == null) {
      this.createPreferenceManager();
    }
    
    PreferenceDialog dialog = new PreferenceDialog(shell, preferenceManager);
    
    // If creating the DefaultPreferenceStore failed, this is whatever store was globally set
    // before.
    IPreferenceStore preferences = JFacePreferences.getPreferenceStore();
    dialog.setPreferenceStore(preferences);
    dialog.setMinimumPageSize(480, 340);
    dialog.open();
  }
  
  protected void createPreferenceManager() {
    
    try {
      // An IOException is reported through ExceptionHandler, and the manager is still built
      // afterwards.
      IPreferenceStore preferences = new DefaultPreferenceStore();
      JFacePreferences.setPreferenceStore(preferences);
    } catch (IOException e) {
      String msg = Messages.getString("error.preferences"); //$NON-NLS-1$
      ExceptionHandler.handleException(msg, e);
    }
    
    preferenceManager = new PreferenceManager();
    
    // Preference Add
    PreferenceNode node = new PreferenceNode(ServerPreferencePage.NAME, Messages.getString("preference.server"), //$NON-NLS-1$
    null, ServerPreferencePage.class.getName()); //$NON-NLS-1$ //$NON-NLS-2$
    
    // The node has no image. PreferenceNode creates ServerPreferencePage by class name only when
    // the page is first shown, which is why that class needs a no-argument constructor.
    preferenceManager.addToRoot(node);
  }
  
  /**
   * preference값을 저장한다. 서버 host, port 값 저장
   */
  public void save() {
    // This cast works only after createPreferenceManager has installed a DefaultPreferenceStore.
    // Before that, or after it failed, it throws ClassCastException.
    DefaultPreferenceStore preferences = (DefaultPreferenceStore)JFacePreferences.getPreferenceStore();
    
    preferences.setValue("remote.server.host", "oasisServer");
    preferences.setValue("remote.server.port", 7001);
    preferences.setValue("server.used", true);
    
    // A save failure is only logged, and only when warn logging is enabled; the caller is never
    // told.
    try {
      preferences.save();
    } catch (IOException e) {
      if (log.isWarnEnabled()) {
        String msg = "Failed to save user preferences data."; //$NON-NLS-1$
        log.warn(msg, e);
      }
    }
  }
  
  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.ui.ISelectionListener#selectionChanged(org.eclipse.ui.IWorkbenchPart,
   * org.eclipse.jface.viewers.ISelection)
   */
  public void selectionChanged(IWorkbenchPart part, ISelection selection) {
  }
  
  /**
   * Balances the listener registration made in the constructor.
   */
  public void dispose() {
    window.getSelectionService().removeSelectionListener(this);
  }
}
