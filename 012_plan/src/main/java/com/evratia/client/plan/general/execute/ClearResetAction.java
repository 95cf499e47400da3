/*
 * Action that returns shifted containers to their initial on-screen state. It also resets the
 * plan's height, container type and cargo type options to their normal values.
 */
package com.evratia.client.plan.general.execute;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.function.SetSlotAction;

import org.eclipse.jface.action.Action;

/**
* <div class="tag">OPEN/CLOSE</div>
* <p>@desc Box 모양 이동한 컨테이너 화면상 초기상태로 변경하기 위한 Action 액션 처리 클래스 </p> 
*/
public class ClearResetAction extends Action {
	public ClearResetAction() {
		 setText("Clear/Reset");
		 // The same string serves as both the action id and the action definition id, which lets
		 // the command with that id bind keys to this action.
		 this.setId("com.evratia.client.plan.action.tool.ActionHandlerSpaceReset");
		 this.setActionDefinitionId("com.evratia.client.plan.action.tool.ActionHandlerSpaceReset");
		 setImageDescriptor(ResourceImages.getImageDescriptor("plan/clear_reset.png"));
	}
	
	public void run() {
		SetSlotAction.clearReset();
		PlanOption.setHeight(CntrProperty.SIZE_NORMAL);
		PlanOption.setCntrType(CntrProperty.CNTR_NORMAL);
		PlanOption.setCargoType(CntrProperty.CARGO_NORMAL);
	}
}
