/*
 * Command handler that shows the plan evaluation result and any follow-up lists. First it removes
 * the head text entry from the window's fast-view table. If the indicator's port is the empty
 * string, it returns at once, opening no views and skipping createFastView. Otherwise it opens the
 * result view, then a view for the evaluator's invalid list and the cancel CBF list view when
 * either list is non-empty.
 */
package com.evratia.client.plan.action.tool;

import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.tool.util.EvaluatorUtil;
import com.evratia.client.plan.tool.view.VerifyEvaluationResultView;

import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerEvaluation extends AbstractHandler implements IHandler {
	
	private static Logger log = Logger.getLogger(ActionHandlerEvaluation.class);
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		String sHead = "Plan Evaluation Result";
		String sId = "ccom.clt.client.plan.tool.view.EvaluationResultView";
		
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		Hashtable<String, IViewReference> map = Activator.getFastView(window.toString());
		map.remove(sHead);
		String osdPort = OasisDataManager.getIndicator().getPort();
		// This early return leaves the fast-view entry removed and does not rebuild the fast
		// views.
		if( "".equals(osdPort) ) return null;
		new ShowViewAction(window, sHead, sId, false).run();
		
		// showView returns the part, cast here so display can receive the invalid list. A
		// PartInitException is logged, and the handler goes on to the cancel CBF check.
		if(EvaluatorUtil.getInstance().getInvalidList().size() > 0){
			try {
				VerifyEvaluationResultView invalidEvaluationStowageView = (VerifyEvaluationResultView)window.getActivePage()
						.showView("com.evratia.client.plan.tool.view.VerifyEvaluationResultView");
				invalidEvaluationStowageView.display( EvaluatorUtil.getInstance().getInvalidList() );
			} catch (PartInitException e) {
				log.error( e );
			}
		}
		
		// The cancel CBF list view opens only when OasisDataManager holds at least one entry.
		if(OasisDataManager.getCancelCbfs().size() > 0) {
			new ShowViewAction(window, "Cancel CBF List", "com.evratia.client.plan.optimize.view.CancelCbfViewer", false).run();
		}
		Activator.createFastView(window.toString());
		return null;
	}
}
