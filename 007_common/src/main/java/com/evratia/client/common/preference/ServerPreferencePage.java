/*
 * A field-editor page using the FLAT layout that edits the server port as an integer and
 * server.used as a check box. The editors read and write the store the dialog supplies, which
 * PreferenceAction sets to the global DefaultPreferenceStore.
 */
package com.evratia.client.common.preference;

import com.evratia.client.common.message.Messages;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * 
 * This class is preference page for connecting to server.</br>
 * 
 */
public class ServerPreferencePage extends FieldEditorPreferencePage {
  
  public static final String NAME = "Server";
  
  /**
   * This no-argument form is the one used when PreferenceNode creates the page from its class
   * name.
   */
  public ServerPreferencePage() {
    super(FLAT);
  }
  
  public ServerPreferencePage(String title) {
    super(title, FLAT);
  }
  
  public ServerPreferencePage(String title, ImageDescriptor image) {
    super(title, image, FLAT);
  }
  
  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors()
   */
  protected void createFieldEditors() {
    
    // The keys must match the defaults set in DefaultPreferenceStore, so the editors show those
    // defaults and can restore them. Both editors use the same message key for their label.
    IntegerFieldEditor intEditor = new IntegerFieldEditor("remote.server.port", Messages.getString("label.pref.welcome.message"), //$NON-NLS-1$
    this.getFieldEditorParent());
    
    this.addField(intEditor);
    
    BooleanFieldEditor boolEditor = new BooleanFieldEditor("server.used", Messages.getString("label.pref.welcome.message"), //$NON-NLS-1$
    this.getFieldEditorParent());
    
    this.addField(boolEditor);
  }
  
}
