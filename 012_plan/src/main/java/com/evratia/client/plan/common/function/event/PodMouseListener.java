/*
 * On mouse up over a port Label or MyText, this listener changes the POD, second POD or POL
 * selection in PlanOption. Which one it changes depends on the button and the shared Ctrl flag.
 */
package com.evratia.client.plan.common.function.event;

import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.common.constants.PlanOption;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.widgets.Label;

public class PodMouseListener implements MouseListener{

	@Override
	public void mouseDoubleClick(MouseEvent e) {
	}

	@Override
	public void mouseDown(MouseEvent e) {
	}

	@Override
	public void mouseUp(MouseEvent e) {
		PortModel port = null;
		// The source is first cast to Label and its text used as the port code. If the cast fails,
		// for a MyText, the port code it carries is used instead.
		try{
			port = DataHelper.getPod(((Label) e.getSource()).getText());
		}catch(Exception e1){
			port = DataHelper.getPod(((MyText) e.getSource()).getPortCd());
		}
		// Button 1 sets the POD and button 3 sets the POL. With Ctrl held, both toggle the second
		// POD instead. Clicking the port that is already selected clears it: POD and POL fall back
		// to the "NONE" port, and the second POD to null. Other buttons do nothing.
		switch(e.button){
		case 1:
			if(PlanOption.isKeypressed()){
				if(PlanOption.get2ndPod().equals(port.getPortCd())){
					PlanOption.set2ndPod(null);
				}else{
					PlanOption.set2ndPod(port);
				}
			}else{
				if(PlanOption.getPod().equals(port.getPortCd())){
					PlanOption.setPod(DataHelper.getPod("NONE"));
				}else{
					PlanOption.setPod(port);
				}
			}
			break;
		case 3:
			if(PlanOption.isKeypressed()){
				if(PlanOption.get2ndPod().equals(port.getPortCd())){
					PlanOption.set2ndPod(null);
				}else{
					PlanOption.set2ndPod(port);
				}
			}else{
				if(PlanOption.getPol().equals(port.getPortCd())){
					PlanOption.setPol(DataHelper.getPod("NONE"));
				}else{
					PlanOption.setPol(port);
				}
			}
			break;					
		}
	
	}

}
