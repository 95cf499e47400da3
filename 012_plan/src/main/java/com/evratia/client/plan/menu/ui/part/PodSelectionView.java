/*
 * Shows a view holding a row of fixed-size, read-only text cells, one for each port returned by
 * DataHelper.getPods(). Each group port is followed by its member ports. createPartControl builds
 * 40 hidden cells up front. setServiceLane hides them and then reveals one cell per port in order,
 * appending new cells once the 40 are used. Each cell stores only a port code: painting and clicks
 * look the port up again through DataHelper. Clicks write the POD, second POD or POL into
 * PlanOption, and a shared flag set by the key listeners records whether Ctrl is held.
 */
package com.evratia.client.plan.menu.ui.part;

import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.function.event.MyText;
import com.evratia.client.plan.vessel.AbstractParentView;

import java.util.ArrayList;

import org.eclipse.draw2d.Cursors;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class PodSelectionView extends AbstractParentView {

	public static final String ID = "com.evratia.client.plan.menu.ui.part.PodSelectionView";
	
	/**
	 * Starts at 40 and sets the size of texts when the instance is built. addPodLabel raises it
	 * for each extra cell, but texts keeps its first length of 40.
	 */
	private int MAX_POD = 40;
	
	private MyText[] texts = new MyText[MAX_POD];
	private final int  WIDTH =  53;
	private final int  HEIGHT =  20;
	
	/** Ctrl Key Pressed */
	private boolean keypressed;
	
	/** Composite */
	private Composite composite;
	/**
	 * Static, so every instance of this view shares the last pod row built.
	 */
	private static Composite composite_pod;
	private Control[] podwidget;
	
	/**
	 * Create PartControl.
	 * 
	 * @param parent
	 */
	public void createPartControl(Composite parent) {
		parent.setLayout(new FillLayout(SWT.VERTICAL));
		composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new FillLayout(SWT.VERTICAL));
		
		composite_pod = new Composite(composite,SWT.NONE);
		composite_pod.setLayout(new RowLayout());
		composite_pod.addKeyListener(new MyKeyListener());
		
		buildServiceLane();
		
		setSelectionListner(parent);
	}

	/**
	 * Set Focus
	 */
	public void setFocus() {
		
	}
	
	/**
	 * dispose
	 */
	public void dispose() {
		super.dispose();
	}
	
	/**
	 * Pre-creates the 40 hidden, read-only cells that setServiceLane fills; podwidget then lists
	 * them in creation order.
	 */
	private void buildServiceLane(){
		for(int i = 0; i < MAX_POD; i++){
			texts[i] = new MyText(composite_pod, SWT.CENTER);
			RowData rowdata = new RowData();
			rowdata.width = WIDTH;
			rowdata.height = HEIGHT;
			texts[i].setLayoutData(rowdata);
			texts[i].setFont(SharedColors.SYSTEM_FONT_9_B);
			texts[i].setVisible(false);
			texts[i].setEditable(false);
			
			texts[i].setCursor(Cursors.ARROW);				
			texts[i].addKeyListener( new MyKeyListener() );
			texts[i].addPaintListener(new MyPaintListener());
			texts[i].addMouseListener(new PodMouseListener());	
			
		}
		podwidget = composite_pod.getChildren();
	}

	
	public void setServiceLane(){
		/*to prevent memory leak. dispose contents exceed max_pod*/
		podwidget = composite_pod.getChildren();
		// Children past the first 40 are extra cells from an earlier call and are disposed; the
		// rest are only hidden so that they can be reused.
		for(int i = 0; i < podwidget.length; i++){
			if(i >= texts.length){
				podwidget[i].dispose();
			}else{
				podwidget[i].setVisible(false);	
			}
		}
		
		ArrayList<? extends PortModel> pods = DataHelper.getPods();
		int index = 0;
		// index counts ports and group members together. For pods A, then group G with B and C,
		// then NONE, cells 0 to 3 show A, G, B and C. matches is a full-string regex, so only the
		// exact code NONE is skipped, together with any group members it has.
		for(int i = 0; i < pods.size(); i++){
			PortModel pod = pods.get(i);
			if(!pod.getPortCd().matches("NONE")){
				addPodLabel(index++, pod);

				if(pod.isGroup()){
					ArrayList list = pod.getGroupPort();
					for(int j = 0; j < list.size(); j++) {
						addPodLabel(index++, (PortModel) list.get(j));
					}
				}
			}
		}
	}
	
	/**
	 * Cell i is reused while i is below 40; beyond that, a new cell is appended to composite_pod.
	 * Each filled cell takes focus, so focus ends on the last one filled.
	 */
	private void addPodLabel(int i, PortModel pod){
		if(i >= texts.length){
			MyText text = new MyText(composite_pod, SWT.CENTER);
			text.setFont(SharedColors.SYSTEM_FONT_10_B);
			RowData rowdata = new RowData();
			rowdata.width = WIDTH;
			rowdata.height = HEIGHT;
			text.setLayoutData(rowdata);		
			text.setVisible(true);
			text.setEditable(false);
			text.setCursor(Cursors.ARROW);				
			text.setPortCd(pod.getPortCd());
			text.addKeyListener( new MyKeyListener() );
			text.addPaintListener(new MyPaintListener());
			text.addMouseListener(new PodMouseListener());	
			text.setFocus();
			MAX_POD++;
		}else{
			texts[i].setVisible(true);
			texts[i].setPortCd(pod.getPortCd());
			texts[i].setFocus();
		}
	}

	/** Key Event */
	private class MyKeyListener implements KeyListener{
		public void keyPressed(final KeyEvent e) {
			if( e.keyCode == SWT.CTRL) {
				keypressed = true;
			}	
		}
	
		/**
		 * Releasing any key clears the flag, not only Ctrl.
		 */
		public void keyReleased(final KeyEvent e) {
			keypressed = false;
		}
	}
	
	/** PAINT Listener */
	private class MyPaintListener extends portPaintListener{
		/**
		 * Looks up the port by the cell's stored code and leaves the cell unpainted when the
		 * lookup returns null.
		 */
		public void paintControl(final PaintEvent e) {
			MyText text = (MyText)e.getSource();
			PortModel port = DataHelper.getPod(text.getPortCd());
			if( port != null ) {
				super.drawPortInfo(e, port);
			}
		}		
	}
	
	private class PodMouseListener implements MouseListener{
		public void mouseDoubleClick(MouseEvent e) {
		}

		public void mouseDown(MouseEvent e) {
		}

		/**
		 * Left click sets the POD, Ctrl with left click sets the second POD, and right click sets
		 * the POL. Clicking the port that is already chosen clears it instead, to null for the
		 * second POD and to the NONE port for the others. The break inside each if leaves the
		 * switch.
		 */
		public void mouseUp(MouseEvent e) {
			MyText text = (MyText)e.getSource();
			PortModel port = DataHelper.getPod(text.getPortCd());
			if( port == null ) {
				return;
			}
			switch(e.button){
			case 1: 
				if(keypressed){
					if(PlanOption.get2ndPod().equals(port.getPortCd())){
						PlanOption.set2ndPod(null);
						break;
					}
					PlanOption.set2ndPod(port);
				} else{
					if(PlanOption.getPod().equals(port.getPortCd())){
						PlanOption.setPod(DataHelper.getPod("NONE"));
						break;
					}
					PlanOption.setPod(port);
				}
				
				break;
			case 2: 
				break;
			case 3: 
				if(PlanOption.getPol().equals(port.getPortCd())){
					PlanOption.setPol(DataHelper.getPod("NONE"));
					break;
				}
				PlanOption.setPol(port);
				break;
			}
		}
		
	}
	
}
