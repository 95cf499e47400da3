/*
 * Imports an ASC bay plan file chosen by the user into the planning model. run first calls
 * checkUploadPlan. It then runs a file dialog synchronously on the SWT display thread, starting in
 * the "plan.asc.path" preference folder, or in a subfolder named after the vessel code when a
 * schedule is loaded, and creates either folder if missing. Once a file is chosen, the schedule
 * lock is released outside standalone mode. The file is then copied to a temp location, converted
 * through LocalFileConverter and checked for IMDG segregation. Finally, bay assignments are
 * reloaded (non-standalone), the autosaver is set up and the ribbon group is enabled.
 */
package com.evratia.client.plan.file.convert;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.convert.LocalFileConverter;
import com.evratia.client.plan.common.function.ValidateAction;
import com.evratia.client.plan.file.convert.autosave.PlanAutoSaver;
import com.evratia.server.StringUtils;

import java.io.File;
import java.io.IOException;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class DirectConvertAction extends Action
{
	public void run(final IWorkbenchWindow window)
	{
		OasisDataManager.getInstance().checkUploadPlan( );
		
		Display display = Display.getDefault();

		if (display != null) {
			// syncExec blocks the caller until the dialog and the whole import have finished.
			Runnable runner = new Runnable() {

				public void run() {

					Shell parent = window.getShell();
					FileDialog dlg = new FileDialog(parent, SWT.OPEN);
					dlg.setText("Open Plan");

					IPreferenceStore store = Activator.getDefault().getPreferenceStore();

					String spath = store.getString("plan.asc.path");

					File file = new File(spath);

					if (!file.exists()) {
						// mkdir creates only the last folder, so if a parent is missing it fails,
						// returns false, and the dialog still opens at that path.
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
					String[] FILTER_NAME = { "BayPlan Files (*.ASC)" };
					String[] EXTENSION = { "*.ASC" };

					dlg.setFilterNames(FILTER_NAME);
					dlg.setFilterExtensions(EXTENSION);

					dlg.open();

					// Cancelling leaves the file name empty, so nothing after the dialog runs and
					// the lock is not released.
					if (!StringUtils.isEmpty(dlg.getFileName())) {
						if( !OasisDataManager.isBStandAlone( ) )
						{
							OasisDataManager.getInstance().releaseSkdLocking();
						}

						String path = dlg.getFilterPath() + "/" + dlg.getFileName();

						// The conversion reads the temp copy when copying succeeded, and the
						// selected file otherwise.
						path = getTempFileForNetwork( path );
						
						LocalFileConverter fc = new LocalFileConverter(  );
						fc.takeLocalFile(LocalFileConverter.FILE_ASC, path);
						if( !OasisDataManager.isBStandAlone( ) )
						{
							OasisDataManager.getInstance().openBayAssignValue();
						}

						ValidateAction.checkImdgSegregation( window );
						String statusKey = PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString( );
						// The active window's toString serves as the key both for the status line
						// manager given to the autosaver and for enabling the ribbon group.
						PlanAutoSaver.getInstance( null, com.evratia.client.common.Activator.getStatusLineManager( statusKey ) );
						
						Activator.setRibbonGroupEnable( true, PlatformUI.getWorkbench().getActiveWorkbenchWindow().toString() );
					}
				}
				
				/**
				 * Copies the selected file to the local temp path; falls back to the source path if the copy fails.
				 */
				private String getTempFileForNetwork( String path )
				{
					String source = path;
					
					IPreferenceStore store = Activator.getDefault().getPreferenceStore();

					String tempPath = store.getString("plan.asc.temp.path");
					// Every import copies to the same "temp.asc", overwriting the previous copy.
					String target = tempPath + "/temp.asc";
					File file = new File(tempPath);

					if (!file.exists())
					{
						file.mkdir();
					}
					
					boolean result = false;
					try
					{
						result = LocalFileConverter.fileNioFullBufferCopy( source, target );
					}
					catch ( IOException e )
					{
						return source;
					}
					
					// Both a false result and an IOException fall back to the original path, so
					// the import still proceeds.
					if( result == false )
					{
						return source;
					}
					else
					{
						return target;
					}
				}
			};

			display.syncExec(runner);
		}
	}
}
