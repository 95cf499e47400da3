/*
 * Opens a saved plan XML file and restores the planning state from it and its companion files. A
 * file dialog runs synchronously on the SWT display thread, starting in the "plan.xml.path"
 * preference folder, or in a vessel-code subfolder when a schedule is loaded. After a file is
 * chosen, the schedule lock is released outside standalone mode and the plan is converted. The
 * path is recorded, stability is initialised and tank data is read from the matching ".vtd" file.
 * Mandatory info is then opened, IMDG segregation checked and the matching ".jobs" bay values
 * loaded, before the autosaver is set up and the ribbon group enabled.
 */
package com.evratia.client.plan.file.convert;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ValidateAction;
import com.evratia.client.plan.file.convert.autosave.PlanAutoSaver;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.old.control.StabilityManagerOld;
import com.evratia.opus.cvp.functions.vesselopen.CvpDataHelper;
import com.evratia.opus.cvp.model.TableBasis;

import java.io.File;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class OpenPlanDocAction extends Action
{
	
	public void run( final IWorkbenchWindow window)
	{
		Display display = Display.getDefault();

		if (display != null) {
			Runnable runner = new Runnable() {

				public void run() {

					Shell parent = window.getShell();
					FileDialog dlg = new FileDialog(parent, SWT.OPEN);

					IPreferenceStore store = Activator.getDefault()
							.getPreferenceStore();

					// get pathname & if path is not exist. then make path.
					String spath = store.getString("plan.xml.path");
					
					File file = new File(spath);

					if (!file.exists()) {
						new File(spath).mkdir();
					}
					
					if( OasisDataManager.getIndicator( ) != null )
					{
						String vessel = OasisDataManager.getIndicator( ).getVslCode( );
						spath += "/" + vessel;
						file = new File( spath );
						
						if( !file.exists( ) )
						{
							new File( spath ).mkdir( );
						}
					}
					
					dlg.setFilterPath(spath);
					dlg.setText("Open Plan File");
					String[] FILTER_NAME = { "XML File (*.xml)" };
					String[] EXTENSION = { "*.xml" };

					dlg.setFilterNames(FILTER_NAME);
					dlg.setFilterExtensions(EXTENSION);

					dlg.open();

					// A cancelled dialog gives a null or empty name, and then nothing is loaded.
					if (dlg.getFileName() != null
							&& dlg.getFileName().length() > 0) {
						if( !OasisDataManager.isBStandAlone( ) )
						{
							OasisDataManager.getInstance().releaseSkdLocking();
						}

						String path = dlg.getFilterPath() + "/"+ dlg.getFileName();

						doConvertFile( path );
						
						PlanOption.setCurrentPath( path );
						
						// The file version is checked after the plan has been converted; for
						// version "10", full-frame data is turned off and, under old logic, the
						// old stability model is initialised as well.
						if( "10".equals( CvpDataHelper.getInstance( ).getFileVersion( ) ) )
						{
							TableBasis.getInstance().setFullFrameData( false );
							StabilityManager.InitializeStability(false, false);
							
							if( OasisDataManager.isOldLogic( ) )
							{
								StabilityManagerOld.InitializeStability( false );
							}
						}
						else
						{
							StabilityManager.InitializeStability( false, false);
						}
						
						// Drops the last four characters and appends ".vtd", so "plan.xml" becomes
						// "plan.vtd"; this assumes a four-character extension.
						String vtdPath =  (path.substring(0, path.length()-4)) + ".vtd" ;
						
						TkConvertFile( vtdPath );
						
						OasisDataManager.getInstance().openPlanMendatoryInfo( );
						
						// convertLocalQtyFile, called next, derives the ".jobs" name from the same
						// path, so the plan file and its .jobs file must sit in the same folder.
						ValidateAction.checkImdgSegregation( window );
						// convert Bayvalue file  
						BayValueRoot.convertLocalQtyFile(path);
						
						// Passes no status line manager here, whereas the ASC import supplies the
						// window's one.
						PlanAutoSaver.getInstance( null, null );
						
						Activator.setRibbonGroupEnable( true, PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString() );
						
					}
				}
			};

			display.syncExec(runner);
		}
	}
	
	private void doConvertFile( String path )
	{
		PlanConvertRoot.convertLocalPlanFile( path );
	}


	
	
	/**
	 * Reads tank data through a fresh PlanConvertRoot instance, while the plan itself is converted
	 * through the static call in doConvertFile.
	 */
	private void TkConvertFile( String path )
	{
		PlanConvertRoot pcr = new PlanConvertRoot();
		pcr.OpenFileTankData(path);
	}
	
}
