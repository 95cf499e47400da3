/*
 * Toggles the Shifting History view: when the view is missing from the active page, or open but
 * not the active part, ShowViewAction shows it; when it is already the active part, it is
 * minimized and stored under its heading in the Activator's fastview table for this window.
 * Activator.createFastView is then called for the same window key.
 */
package com.evratia.client.plan.action;

import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.plan.Activator;

import java.util.Hashtable;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * Shifting History 화면을 열거나, 이미 활성화 되어 있으면 fastview 로 설정하는 핸들러 <br>
 * fastview 로 설정된 화면은 window 별 매핑 정보로 Activator 에 등록한다.
 *
 */
public class ActionHandlerShiftingHistory extends AbstractHandler implements IHandler{

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		String sHead = "Shifting History";
		String sId = "com.evratia.client.plan.shift.ui.part.ShiftHistoryViewer";
		
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        IViewReference thisView = window.getActivePage().findViewReference(sId);
		
        // The fastview table is keyed by window.toString(), and the heading is cleared first, so
        // an entry remains only when this call minimizes the view, e.g. on a second press while
        // the view has focus.
        Hashtable<String, IViewReference> map = Activator.getFastView(window.toString());
		map.remove(sHead);
		
		if (thisView == null) {
            ShowViewAction letAction = new ShowViewAction( window, sHead, sId, false );
            letAction.run();
        } else {
            String Views = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getId();
            // Compares the focused part's ID with this view's ID, both trimmed, to choose between
            // minimizing and showing.
            if ( Views.trim().equals(thisView.getId().trim()) ) {
                if(thisView != null) {
                	
              
                    thisView.getPage().setPartState(thisView, IWorkbenchPage.STATE_MINIMIZED);
                    
                    /** fastview 매핑 정보 등록 ! */
                    map.put(sHead, thisView);
                    Activator.getFastView(window.toString()).put(sHead, thisView);
                }
            } else {
                ShowViewAction letAction = new ShowViewAction( window, sHead, sId, false );
                letAction.run();
            }
        }
		
		/** fastview 삭제, 생성 시 전체에 대해 관리 할 수 있도록 map을 생성한다. */
		Activator.createFastView(window.toString());
		
		return null;
	}
		

}
