/*
 * Builds the fixed window layout for the define perspective. The editor area is hidden and serves
 * only as an anchor. A status view sits on the left, one tabbed folder to its right holds
 * placeholders for the general, stowage, lashing, file and help views, and an option view sits on
 * top. Pixel widths are turned into split ratios using the display's client-area width, so the
 * views keep roughly those widths on any screen. The status and option views are then locked so
 * they cannot be closed or moved.
 */
package com.evratia.client.define.perspective;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.PlatformUI;

public class DefinePerspective implements IPerspectiveFactory {
	/**
	 * Target pixel widths for the status view and the option view. They become layout ratios only
	 * after being divided by the screen width in createInitialLayout.
	 */
	private final float STATUS_VIEW_WIDTH = 218; //트리
	private final float OPTION_VIEW_WIDTH = 230;

	public DefinePerspective() {}

	@Override
	public void createInitialLayout(IPageLayout layout) {
		//화면 사이즈 구하기
		Display display = PlatformUI.getWorkbench().getDisplay() ;
		Rectangle bounds = display.getClientArea() ;
		// Example: with a 1920-pixel client area the ratios are 218/1920 ≈ 0.114 and 230/1920 ≈
		// 0.120. A float divided by an int of zero gives Infinity rather than throwing.
		int pcx = bounds.width ;

		// view widths as ratios of the client area width
		float views[] = {
			STATUS_VIEW_WIDTH/pcx,
			OPTION_VIEW_WIDTH/pcx
		};

		String ID_Editor = layout.getEditorArea();
		//에디터뷰를 사용하지 않는다.
		layout.setEditorAreaVisible(false);

		// The status view must be added before createFolder, because the folder uses its id as the
		// reference part. Its ratio is 1 - views[1], about 0.88 in the 1920 example.
		layout.addStandaloneView("com.evratia.client.define.view.ProfileStatusView",  false, IPageLayout.LEFT, (1 - views[1]), ID_Editor);

		IFolderLayout folder = null;
		String id_folder1 = "";
		// The folder splits the status view's space with ratio views[0], about 0.114 in the 1920
		// example.
		folder = layout.createFolder(id_folder1, IPageLayout.RIGHT, views[0], "com.evratia.client.define.view.ProfileStatusView");
		// A placeholder only reserves a tab slot in this folder. Each view shows up here when it
		// is opened later, not at start-up.
		folder.addPlaceholder("com.evratia.client.define.view.general.ParticularView");
		folder.addPlaceholder("com.evratia.client.define.view.general.FrameDistView");
		folder.addPlaceholder("com.evratia.client.define.view.general.LightWeightView");
		folder.addPlaceholder("com.evratia.client.define.view.general.DeadWeightView");
		folder.addPlaceholder("com.evratia.client.define.view.general.BonjeanView");
		folder.addPlaceholder("com.evratia.client.define.view.general.TankVolumeView");
		folder.addPlaceholder("com.evratia.client.define.view.general.AllowableStrengthView");
		folder.addPlaceholder("com.evratia.client.define.view.general.HydrostaticView");
		folder.addPlaceholder("com.evratia.client.define.view.general.KnCurveView");
		folder.addPlaceholder("com.evratia.client.define.view.general.DownFloodingView");
		folder.addPlaceholder("com.evratia.client.define.view.stowage.HatchClearanceView");
		folder.addPlaceholder("com.evratia.client.define.vessel.ui.part.BayView");
		folder.addPlaceholder("com.evratia.client.define.view.stowage.StackWeightView");
		folder.addPlaceholder("com.evratia.client.define.view.stowage.CellClearanceView");
		folder.addPlaceholder("com.evratia.client.define.view.stowage.StowageLcgView");
		folder.addPlaceholder("com.evratia.client.define.view.stowage.StowageTcgView");
		folder.addPlaceholder("com.evratia.client.define.view.stowage.StowageVcgView");
		folder.addPlaceholder("com.evratia.client.define.view.stowage.AllowableStrengthTmView");
		folder.addPlaceholder("com.evratia.client.define.view.stowage.WindPressureView");
		folder.addPlaceholder("com.evratia.client.define.view.stowage.MinGmView");
		folder.addPlaceholder("com.evratia.client.define.view.stowage.DGRestrictView");
		folder.addPlaceholder("com.evratia.client.define.vessel.ui.part.TankView");
		folder.addPlaceholder("com.evratia.client.define.vessel.ui.part.StowageSizeView");
		folder.addPlaceholder("com.evratia.client.define.view.lashing.CSMConfigView");
		folder.addPlaceholder("com.evratia.client.define.vessel.ui.part.LashingView");

		folder.addPlaceholder("com.evratia.client.define.view.general.dbsample");
		folder.addPlaceholder("com.evratia.client.define.view.AllBayView");
		folder.addPlaceholder("com.evratia.client.define.view.file.OptimumDBupload");

		folder.addPlaceholder("com.evratia.client.define.view.help.DataValidationView");
		folder.addPlaceholder("com.evratia.client.define.view.help.DetailErrorListView");
		folder.addPlaceholder("com.evratia.client.define.view.help.DeviationView");

		// Placed above the hidden editor area with ratio views[1], about 0.120 in the 1920
		// example.
		layout.addStandaloneView("com.evratia.client.define.view.ProfileOptionView",  false, IPageLayout.TOP, views[1], ID_Editor);

		// getViewLayout is called only after both views have been added. The folder's placeholder
		// views get no such locks.
		layout.getViewLayout("com.evratia.client.define.view.ProfileStatusView").setCloseable(false);
		layout.getViewLayout("com.evratia.client.define.view.ProfileStatusView").setMoveable(false);
		layout.getViewLayout("com.evratia.client.define.view.ProfileOptionView").setCloseable(false);
		layout.getViewLayout("com.evratia.client.define.view.ProfileOptionView").setMoveable(false);
	}
}
