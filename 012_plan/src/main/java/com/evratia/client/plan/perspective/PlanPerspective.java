/*
 * Builds the Plan perspective's starting layout around a hidden editor area that still serves as
 * the anchor every part is split from. A status view goes on top, and a pod selection view goes at
 * the bottom only when the plan.display.bay.option preference is true. A large left folder and
 * right-hand placeholder folders only reserve places for the bay, vessel, shift, code, stability,
 * report, optimization, help and detail views, which appear there when opened later. The layout is
 * fixed last so its parts stay where they were placed.
 */
package com.evratia.client.plan.perspective;

import com.evratia.client.plan.Activator;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.IPlaceholderFolderLayout;
import org.eclipse.ui.IViewLayout;

/**<pre>
 * 서브 시스템명 : Plan
 * 설명 :
 *      Plan perspective 생성
 * </pre>
 */
public class PlanPerspective implements IPerspectiveFactory {
	/**
	 * Identifier other code uses to refer to this perspective.
	 */
	public static String ID = "com.evratia.client.plan.perspective.planPerspective";
	
	public void createInitialLayout(IPageLayout layout) {
		// Every split below is made from this area, and hiding it in the next step does not stop
		// it from being the reference. For example, the status view added on TOP at 0.05 takes the
		// top 5% of the area's space.
		String editorArea = layout.getEditorArea();

		// Editor 부분 안보이도록 설정
		layout.setEditorAreaVisible(false);
		
		// Plan view
		layout.addStandaloneView("com.evratia.client.plan.menu.ui.part.PlanStatusView", false, IPageLayout.TOP, 0.05f, editorArea);
		
		// This preference defaults to false in PlanPreferenceInitializer, so the pod view is left
		// out unless a user enables it. It is read only while this layout is built. The 0.98 ratio
		// is above the 0.95 limit the workbench clips split ratios to, so the pod view keeps about
		// 5% of the height.
		if(Activator.getDefault().getPreferenceStore().getBoolean("plan.display.bay.option")){ // 플로팅 POD를 표시하는지에 대한 설정
			layout.addStandaloneView("com.evratia.client.plan.menu.ui.part.PodSelectionView", false, IPageLayout.BOTTOM, 0.98f, editorArea);
		}
		
		
        // For LEFT the ratio is the new part's share, so this folder takes 80% of the width. It
        // opens empty: each id below reserves a tab, and that view opens here when it is shown.
        IFolderLayout folder = layout.createFolder("1", IPageLayout.LEFT, 0.8f, editorArea);
        folder.addPlaceholder("com.evratia.client.plan.vessel.bay.ui.part.MultiBayView");
        folder.addPlaceholder("com.evratia.client.plan.vessel.wholebay.ui.WholeBayView");
        folder.addPlaceholder("com.evratia.client.plan.vessel.bay.ui.part.BayView");
        folder.addPlaceholder("com.evratia.client.plan.vessel.bay.ui.part.HatchSectionView");
        folder.addPlaceholder("com.evratia.client.plan.vessel.bay.ui.part.SingleBayView");
        folder.addPlaceholder("com.evratia.client.plan.vessel.side.ui.part.VesselManagerView");
        folder.addPlaceholder("com.evratia.client.plan.shift.ui.part.ShiftingOrderView");
        folder.addPlaceholder("com.evratia.client.plan.shift.move.MoveOrderView");
        folder.addPlaceholder("com.evratia.client.plan.shift.ui.part.ShiftHistoryViewer");
        folder.addPlaceholder("com.evratia.client.plan.tool.view.CodListViewer");
        folder.addPlaceholder("com.evratia.client.plan.tool.sum.view.LoadSummaryView");
        folder.addPlaceholder("com.evratia.client.plan.tool.view.LoadableSpaceViewer");
        folder.addPlaceholder("com.evratia.client.plan.tool.sum.view.DataInquiryView");
        folder.addPlaceholder("com.evratia.client.plan.cbf.ui.part.CBF_SummaryView");
        folder.addPlaceholder("com.evratia.client.cbf.ui.view.CbfEditorView");
        folder.addPlaceholder("com.evratia.client.plan.vessel.imdg.ui.part.ImdgMapView");
        folder.addPlaceholder("com.evratia.client.plan.vessel.imdg.ui.part.DGDiagnosisView");
        folder.addPlaceholder("com.evratia.client.plan.vessel.imdg.ui.part.DGRestrictView");
        folder.addPlaceholder("com.evratia.client.imdg.ui.UnnoDetailView");
        folder.addPlaceholder("com.evratia.client.imdg.ui.SegregationBulkView");
        folder.addPlaceholder("com.evratia.client.imdg.ui.SegregationMixedView");
        folder.addPlaceholder("com.evratia.client.imdg.ui.SegregationFreightView");
        folder.addPlaceholder("com.evratia.client.imdg.ui.SegregationTableView");
        folder.addPlaceholder("com.evratia.client.code.view.PortCode");
        folder.addPlaceholder("com.evratia.client.code.view.LaneCode");
        folder.addPlaceholder("com.evratia.client.code.view.VesselCode");
        folder.addPlaceholder("com.evratia.client.code.view.OperatorCode");
        folder.addPlaceholder("com.evratia.client.code.view.ContainerType_Size");
        folder.addPlaceholder("com.evratia.client.code.view.CodeForEDI");
        folder.addPlaceholder("com.evratia.client.code.view.CompanyPolicy");
        folder.addPlaceholder("com.evratia.client.code.view.PortPolicy");
        folder.addPlaceholder("com.evratia.client.code.view.FavoriteCode");
        folder.addPlaceholder("com.evratia.client.code.view.HandlingInstruction");
        folder.addPlaceholder("com.evratia.client.code.view.PortRotation");
        folder.addPlaceholder("com.evratia.client.code.view.WeightGroup");
        folder.addPlaceholder("com.evratia.client.code.view.AverageWeight");
        folder.addPlaceholder("com.evratia.client.code.view.classificationCode");
        folder.addPlaceholder("com.evratia.client.plan.stability.view.TankView");
        folder.addPlaceholder("com.evratia.client.plan.stability.view.CargoSummary");
        folder.addPlaceholder("com.evratia.client.plan.stability.view.DisSummary");
        folder.addPlaceholder("com.evratia.client.plan.stability.view.StabilitySummary");
        folder.addPlaceholder("com.evratia.client.plan.stability.view.LongStressForm");
        folder.addPlaceholder("com.evratia.client.plan.stability.view.LongStressFormOld");
        folder.addPlaceholder("com.evratia.client.plan.stability.view.TorsMoment");
        folder.addPlaceholder("com.evratia.client.plan.stability.view.CSMConfig");
        folder.addPlaceholder("com.evratia.client.plan.stability.view.ViewDeckLashing");
        folder.addPlaceholder("com.evratia.client.stats.view.ContentsView");
        folder.addPlaceholder("com.evratia.client.report.trdr.ui.tdr.TdrView");
        folder.addPlaceholder("com.evratia.client.report.trdr.ui.rdr.RdrView");
        folder.addPlaceholder("com.evratia.client.report.bsa.BsaViewer");
        folder.addPlaceholder("com.evratia.client.plan.tool.view.AvailableSpaceViewer");    //Available Space Viewer
        //opti
        folder.addPlaceholder("com.evratia.client.opti.view.CreateModelView");
        folder.addPlaceholder("com.evratia.client.plan.optimize.view.PlanView");
        folder.addPlaceholder("com.evratia.client.opti.ui.view.OptionCodeView");
        folder.addPlaceholder("com.evratia.client.opti.ui.view.UserOptionRegisterView");
        
        //BayPlan
        folder.addPlaceholder("com.evratia.client.plan.vessel.bay.ui.part.PatternView");
        folder.addPlaceholder("com.evratia.client.plan.vessel.bay.ui.part.SimulationView");

		//Schedule View 
        folder.addPlaceholder("com.evratia.client.plan.optimize.view.ScheduleView");
       
        //History
        folder.addPlaceholder("com.evratia.client.plan.tool.view.ResourceHistoryView");
        
		// For RIGHT the ratio stays with the editor area on the left, so this placeholder folder
		// gets the other 80% of the space it splits. It shows nothing until CodeHelpView is
		// opened.
		IPlaceholderFolderLayout folder2 = layout.createPlaceholderFolder("2", IPageLayout.RIGHT, 0.2f, editorArea); 
		folder2.addPlaceholder("com.evratia.client.cbf.ui.view.CodeHelpView");
       
		// This split is also taken from the editor area, which keeps 30% while this folder takes
		// 70%. It reserves the inquiry detail view.
		IPlaceholderFolderLayout folder3 = layout.createPlaceholderFolder("2", IPageLayout.RIGHT, 0.30f, editorArea); 
		
		//CNTR DETAIL & BAY DETAIL
		folder3.addPlaceholder("com.evratia.client.plan.vessel.bay.ui.cntr.part.InquiryDetailView");
		
        // Done after every part is placed. In a fixed layout, parts cannot be moved or zoomed and
        // the views added at the start cannot be closed.
        layout.setFixed( true );
	}
	
	/**
	 * 
	 * <pre>
	 * 지정한 View가 Dragable 해지는 여부를 설정한다.
	 * </pre>
	 * @param layout
	 * @param viewID
	 * @param isCanMove
	 */
	public void setViewMoveable(IPageLayout layout, String viewID, boolean isCanMove) {     
	    // Works on the page layout passed in, so it matters while a layout is being built.
	    // isCanMove decides whether the user may drag this view elsewhere.
	    IViewLayout h_result = layout.getViewLayout( viewID );    
	    h_result.setMoveable( isCanMove );
	}
}
