/*
 * Command handler that finds, over all configured sites of the local update configuration, the
 * highest installed version of the feature whose id is stored under the "update.feature"
 * preference. If that feature's directory holds a release.xml, it opens UpdateNoticeDialog on it;
 * otherwise nothing is shown. CoreExceptions become ExecutionExceptions, and other exceptions are
 * only logged.
 */
package com.evratia.client.core.update;

import com.evratia.client.core.CorePlugin;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.PluginVersionIdentifier;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.update.configuration.IConfiguredSite;
import org.eclipse.update.configuration.ILocalSite;
import org.eclipse.update.core.IFeatureReference;
import org.eclipse.update.core.SiteManager;

public class UpdateNoticeHandler extends AbstractHandler {

	private static Log log = LogFactory.getLog(UpdateNoticeHandler.class);
	public static final String ID = "com.evratia.client.core.update.UpdateNoticeHandler"; //$NON-NLS-1$
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		String fileName = null;
		String fileVersion = null;
		// Holds the highest matching version seen so far; fileName and fileVersion are updated in
		// the same branch so they always describe that version.
		PluginVersionIdentifier maxVersion = null;
		IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindow(event);
		final IPreferenceStore store = CorePlugin.getDefault().getPreferences();
		try {
		    
			ILocalSite localsite	= null;
			IConfiguredSite[] localCS 	= null;
			
		    localsite = SiteManager.getLocalSite();
			localCS = localsite.getCurrentConfiguration().getConfiguredSites();
			
			log.info("update notice start");
		    if((localCS!=null) && (localCS.length>0)){
		      int size = localCS.length;
		      for(int i = 0; i<size; i++){
		    	  
		    	  IFeatureReference[] localfrs = localCS[i].getConfiguredFeatures();
		    	  int asize = localfrs.length;
		    	  for(int j = 0; j<asize; j++){
		    		  
		    		  if(store.getString("update.feature").equals((localfrs[j].getVersionedIdentifier().getIdentifier()))){
		    			  if(localfrs[j].getVersionedIdentifier().getVersion().isGreaterThan(maxVersion)){
		    				  maxVersion = localfrs[j].getVersionedIdentifier().getVersion();
		    				  // Path part of the feature's URL; release.xml is appended to it
		    				  // directly with no separator added.
		    				  fileName = localfrs[j].getFeature().getURL().getFile();
		    				  fileVersion = localfrs[j].getFeature().getVersionedIdentifier().getVersion().toString();
		    			  }
		    		  }		    		  
		    	  }
		      }
		      
		      log.info("update notice finename"+fileName);
		      
		      // When no feature matched, fileName is still null and string concatenation yields
		      // the path "nullrelease.xml", which goes through the same existence check.
		      File f = new File(fileName+"release.xml");
		      if(f.exists()){
		    	  UpdateNoticeDialog dialog = new UpdateNoticeDialog(window.getShell(), fileName+"release.xml");
		    	  dialog.open();
		      }else{
		    	  return null;
		      }
		    }		
		
				  
		} catch (CoreException e) {
		  	// Errors from the update site API are passed to the command framework; every other
		  	// exception is only logged below.
		  	throw new ExecutionException("Error while opening view", e);  //$NON-NLS-1$
		} catch (Exception e) {
			log.info(e.getStackTrace());
		}
	  
		// The handler never yields a result value.
		return null;
	}

	
    
}
