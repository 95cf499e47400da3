/*
 * Deletes outdated com.evratia plug-in jars and old feature directories from the installation that
 * sits beside the workspace, keeping only the versions named by one feature version. The
 * constructor fixes the path of that version's feature.xml from the preference-defined feature id.
 * start() parses that file, compares every file in the plugins directory against each listed
 * com.evratia plug-in, and then removes any other version directories of the feature. Errors are
 * logged and end the run rather than propagating.
 */
package com.evratia.client.core.update;

import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.util.DeleteFileAndDirUtil;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.IPreferenceStore;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Removes com.evratia plug-in files and feature directories whose versions differ from those listed in
 * the feature.xml of the given feature version.
 */
public class PluginDeleteJob {
	private static Logger log = Logger.getLogger(PluginDeleteJob.class);
	final IPreferenceStore store = CorePlugin.getDefault().getPreferences();
	

	private String fileName = null;
	private String frsVersion = null;
	private String pluginName = null;
	private String pluginVersion = null;
	/**
	 * The part of the platform location before the first "workspace" is taken as the installation
	 * root, e.g. "/opt/app/workspace" gives "/opt/app/" + separator + "plugins"; a location
	 * without that word is used whole.
	 */
	private String pluginDir = Platform.getLocation().toString().split("workspace")[0] + File.separator + "plugins";
	private String featureDir = Platform.getLocation().toString().split("workspace")[0] + File.separator + "features";
	
	/**
	 * Read once per instance; the feature id is both the directory prefix for feature versions and
	 * part of the feature.xml path.
	 */
	private String oasisFeature = store.getString("update.feature");
	
	/**
	 * @param frsVersion
	 */
	public PluginDeleteJob(String frsVersion){
		this.frsVersion = frsVersion;
		// Field initializers have already run here, so featureDir and oasisFeature are set, e.g.
		// features/<feature>_2.1.0/feature.xml.
		this.fileName = featureDir + File.separator + oasisFeature + "_" + frsVersion + File.separator + "feature.xml";
	}
	
	/**
	 * Operation for JOB Start
	 */
	public void start(){
		try{
			File isFile = new File(fileName);
			//if feature.xml of this version is not found
			if(!isFile.exists()){
				System.err.println(fileName + " -  is not found.");
				return;
			}
			Document doc = parseXmlFile(fileName, false);
			Element root = null;
			NodeList list = doc.getElementsByTagName("plugin");
			
			//Plug-ins Directory
			File[] pluginList= new File(pluginDir).listFiles();
			
			//Check configuration in feature.xml
			for(int i = 0; i < list.getLength(); i++ ){
				if ( list.item(i) instanceof Element){
					root = (Element) list.item(i);
					this.pluginName = root.getAttribute("id");
					this.pluginVersion = root.getAttribute("version");
					//com.evratia plug-ins only
					if(this.pluginName.startsWith("com.evratia")){
						// DOM returns "" for a missing attribute, so plug-in entries without a
						// version are skipped and none of their files are deleted.
						if (this.pluginVersion != null && !"".equals(this.pluginVersion)){
							//Remove Plugins that have no target version.
							for ( int p =0; p<pluginList.length; p++){
								// Only plain files (jars) are candidates; plug-ins installed as
								// directories are left alone.
								if(pluginList[p].isFile()){
									// Prefix test: for id com.evratia.core at 1.2.0,
									// com.evratia.core_1.1.0.jar is deleted, while
									// com.evratia.core_1.2.0.jar and com.evratia.core.ui_1.0.jar
									// are kept, the latter because the underscore follows the full
									// id.
									if(pluginList[p].getName().startsWith(this.pluginName+"_") && !pluginList[p].getName().startsWith(this.pluginName+"_"+this.pluginVersion)  ){
										try {
											DeleteFileAndDirUtil.deleteOneFile(pluginDir+"/"+pluginList[p].getName());
										} catch (Exception e) {
											// A failed delete ends start() at once, so the
											// remaining plug-ins and the feature-directory pass
											// are not processed.
											return;
										}
									}
								}	
								
							}						
						}
					}
				}
			}
			
			//Feature Directory
			File[] dirList= new File(featureDir).listFiles();
			//Remove old feature information
			for ( int i =0; i<dirList.length; i++){
				if(dirList[i].isDirectory()){
					// Same prefix rule as for plug-ins, so every feature directory except those
					// starting with <feature>_<frsVersion> is removed recursively; a failure here
					// is logged and the loop goes on.
					if(dirList[i].getName().startsWith(this.oasisFeature+"_") && !dirList[i].getName().startsWith(this.oasisFeature+"_"+this.frsVersion)  ){
						try {
							DeleteFileAndDirUtil.deleteFilesAndDirs(featureDir+"/"+dirList[i].getName());
						} catch (Exception e) {
							log.error(e);
						}
					}
				}	
			}
		}catch(Exception e){
			// Also catches the case where the parser returned null or a directory listing is null,
			// logging it and ending the run.
			log.error(e);
		}
	}
	
	/**
	 * Validation is switched on and external general and parameter entities are disabled before
	 * parsing; on a parse, configuration or I/O error the cause is logged and null is returned.
	 */
	public static Document parseXmlFile(String xmlFileName, boolean validating)  {
	    try {
	      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();	      
	      factory.setValidating(true);	 
	      // no external entities
	      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	      DocumentBuilder builder = factory.newDocumentBuilder();
	      return builder.parse(new File(xmlFileName));
	    }
	    catch (SAXException e) { log.error(e); }
	    catch (ParserConfigurationException e2) { log.error(e2); }
	    catch (IOException e3) { log.error(e3); }
	    return null;
  }
}
