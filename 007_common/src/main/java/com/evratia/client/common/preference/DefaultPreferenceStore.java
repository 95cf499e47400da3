/*
 * A JFace preference store tied to the user's preference file path. It is seeded with defaults for
 * server host, port and server.used, and it loads saved values only when the file already exists,
 * so a first run sees just the defaults.
 */
package com.evratia.client.common.preference;

import com.evratia.client.common.util.PreferenceFolder;

import java.io.File;
import java.io.IOException;

import org.eclipse.jface.preference.PreferenceStore;

/**
 * 
 * This class is used for end user preference management.</br>
 * 
 */
public class DefaultPreferenceStore extends PreferenceStore {
  
  public DefaultPreferenceStore() throws IOException {
    String path = PreferenceFolder.getPreferenceFilePath();
    
    this.setFilename(path);
    
    setDefault("remote.server.host", "localhost");
    setDefault("remote.server.port", 1099);
    setDefault("server.used", 7001);
    
    if (new File(path).exists()) {
      this.load();
    }
  }
}
