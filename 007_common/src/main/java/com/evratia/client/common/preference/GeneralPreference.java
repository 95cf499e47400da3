/*
 * Maps dotted keys onto nested Eclipse configuration-scope preference nodes under one root name.
 * Only one instance exists per process: the first getInstance call fixes pluginId and rootName,
 * and later calls return that instance whatever arguments they pass. Construction walks the
 * existing node tree through load.
 */
package com.evratia.client.common.preference;

import com.evratia.server.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.preferences.ConfigurationScope;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

public class GeneralPreference {
  private String rootName = null;
  
  private Map prefCache = new HashMap();
  private static GeneralPreference SINGLETON = null;
  
  public static GeneralPreference getInstance(String pluginId, String rootName) {
    if (SINGLETON == null) {
      SINGLETON = new GeneralPreference(pluginId, rootName);
    }
    
    return SINGLETON;
  }
  
  private GeneralPreference(String pluginId, String rootName) {
    this.rootName = rootName;
    
    // prefCache is new for each instance, so this lookup finds nothing and load always runs. load
    // returns null, and that null is what gets cached.
    Map prefMap = (Map)prefCache.get(rootName);
    
    if (prefMap == null) {
      prefMap = this.load(pluginId);
      prefCache.put(rootName, prefMap);
    }
  }
  
  /**
   * entries 정보를 preference에 저장한다.
   * 
   * @param pluginId
   * @param entries
   */
  public void addEntries(String pluginId, Map<String, String> entries) {
    Preferences pref = new ConfigurationScope().getNode(pluginId);
    Preferences prefRoot = pref.node(this.rootName);
    
    Preferences prefNode = prefRoot;
    String keyStr = null;
    String value = null;
    
    for (Iterator iter = entries.keySet().iterator(); iter.hasNext();) {
      keyStr = (String)iter.next();
      value = entries.get(keyStr);
      
      // For example, "a.b" gives ["a","b"]: the loop descends root/a/b, then stores the value
      // under key "b" in that node. The last segment is therefore both the node name and the
      // property key. A limit of -1 keeps trailing empty segments, so "a." gives ["a",""].
      String[] keys = keyStr.split("\\.", -1);
      
      for (int i = 0; i < keys.length; i++) {
        prefNode = prefNode.node(keys[i]);
      }
      
      prefNode.put(keys[keys.length - 1], value);
      
      // Resetting to the root makes every key descend from the root, not from the previous key's
      // node.
      prefNode = prefRoot;
    }
    
    try {
      // sync flushes all entries at once. A BackingStoreException surfaces unchecked as a
      // RuntimeException.
      prefRoot.sync();
    } catch (BackingStoreException bsEx) {
      throw new RuntimeException(bsEx);
    }
  }
  
  public Map load(String pluginId) {
    Preferences pref;
    
    try {
      pref = new ConfigurationScope().getNode(pluginId);
      Preferences prefRoot = pref.node(rootName);
      this.recursive(prefRoot);
    } catch (BackingStoreException bsEx) {
      throw new RuntimeException(bsEx);
    }
    
    return null;
  }
  
  /**
   * Visits the descendants depth-first. For each child it reads the value stored under the child's
   * own name, matching the layout addEntries writes, and derives its dotted key.
   */
  private void recursive(Preferences parent) throws BackingStoreException {
    String[] names = parent.childrenNames();
    Preferences child;
    
    for (int i = 0; i < names.length; i++) {
      child = parent.node(names[i]);
      
      if (child.childrenNames().length > 0) {
        recursive(child);
      }
      
      String value = child.get(names[i], "");
      String keyStr = toKeyString(child.absolutePath());
    }
  }
  
  private String toKeyString(String absolutePath) {
    // For example, "/plug/root/a/b" with rootName "root": lastIndexOf gives 6, plus 4 plus 1 gives
    // 11, so the substring is "a/b", which becomes "a.b".
    int start = absolutePath.lastIndexOf(this.rootName) + this.rootName.length() + 1;
    return StringUtils.replaceStr(absolutePath.substring(start), "/", ".");
  }
}
