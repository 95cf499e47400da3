/*
 * Shows a small borderless progress window and polls the engine's step information from the model
 * manager server until the current step reaches the last step, the stay flag is no longer "S", or
 * the server returns an error description. run builds the shell through createDialog and then runs
 * the Status loop, which feeds each new step to setSelection to update the bar and label. The
 * state field is shared with callers through getState and moves from INACTIVE to RUNNING to
 * FINISHED.
 */
package com.evratia.client.opti.util;

import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.opti.domain.EngineStepInfomationDomain;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;

public class ProgressDialogThread implements Runnable {
	private static Logger log = Logger.getLogger(ProgressDialogThread.class);

	/**
	 * Set to FINISHED at the end of run, by close, by the double-click handler and by
	 * setTotalSize(0).
	 */
	private int state = INACTIVE;
	public static int INACTIVE = 0, RUNNING = 1, FINISHED = 2;
	private int result;
	private Shell modelessShell;

	private ProgressBar bar;
	private Display display;
	/**
	 * Holds the maximum ordinal sequence and is the divisor for the percentage; it stays 0 when
	 * setTotalSize receives 0.
	 */
	private int totalSize;
	private Label label;

	/**
	 * Request parameters, passed unchanged to every EngineStepInfomation call.
	 */
	private HashMap<String, Object> map = null;
	private ArrayList<EngineStepInfomationDomain> list = null;


	public ProgressDialogThread(HashMap<String, Object> map){
		this.map = map;
	}
	

	public void run() {
		try {
			state = RUNNING;
			modelessShell = new Shell(SWT.BORDER);
			// Lets the user close the window early by double-clicking it and confirming.
			modelessShell.addMouseListener(mouseListener);
			this.createDialog();
            this.Status();
           state = FINISHED;
		} catch (Exception e){
			ProgressDialogThread.log.error(e);
		}
		
	}

	private void Status(){
		
        // The first fetch supplies the maximum and starting sequence; an empty list skips all
        // progress handling.
        this.list = ModelManagerServer.getInstance().EngineStepInfomation(this.map);
		
		if(list.size() > 0){
			EngineStepInfomationDomain domain = this.list.get(0);
			
			int maxOrdSeq = Integer.parseInt(domain.getMaxOrdSeq());
			int currentOrdSeq = Integer.parseInt(domain.getCurrentSeq());
			int oldOrdSeq = 0;
			String mdlProgExptDesc = "";
			// A maximum of 0 closes the window at once through setTotalSize.
			setTotalSize(maxOrdSeq); 
			
			System.out.println("Start : ");	
			// Poll the engine step information until the last step is reached or the engine stops
			while (maxOrdSeq != currentOrdSeq ){
				// Checks the stay flag of the previously fetched row before querying again.
				if(!"S".equals(domain.getStayFlg())){
					break;
				}
				
				System.out.println("Insert_maxOrdSeq : "+maxOrdSeq);	
				System.out.println("Insert_currentOrdSeq : "+currentOrdSeq);	
				System.out.println("Insert_oldOrdSeq : "+oldOrdSeq);	
				System.out.println("Insert_domain.getStayFlg() : "+domain.getStayFlg());	
				
				// There is no pause between queries, so the polling rate depends only on how fast
				// the server answers.
				this.list = ModelManagerServer.getInstance().EngineStepInfomation(this.map);
				
				domain = this.list.get(0);
				mdlProgExptDesc = domain.getMdlProgExptStsDesc();
				currentOrdSeq = Integer.parseInt(domain.getCurrentSeq());
				oldOrdSeq = Integer.parseInt(domain.getCurrentSeq());
				
				// A description longer than one character is treated as an engine problem: it is
				// shown as a warning and polling stops.
				if(mdlProgExptDesc.length() > 1){
					currentOrdSeq = maxOrdSeq;
					MessageDialog.openWarning(modelessShell, "Engine Status", mdlProgExptDesc);
					break;
				} else{
					currentOrdSeq = Integer.parseInt(domain.getCurrentSeq());
					System.out.println(" Result : "+currentOrdSeq);	
					// Reaching the last step ends the loop without a final bar update.
					if(currentOrdSeq == maxOrdSeq){
						System.out.println("End Result : "+currentOrdSeq);	
						break;
					}
					// For example, with maxOrdSeq 10 and currentOrdSeq 4, the bar shows 40%.
					setSelection(currentOrdSeq , " "+domain.getMdlProgStsDesc());
					System.out.println("111");	
				}
				System.out.println("222");	
			}
			
			
		}
	}
	
	public void createDialog() {
		modelessShell.setSize(400, 300);
		modelessShell.setBackgroundImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/general/waiting.png"));

		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension di = tk.getScreenSize();
		// Centres the 400-pixel-wide shell horizontally and puts its top edge one third of the way
		// down the screen.
		modelessShell.setLocation((int)(di.getWidth() - 400D) / 2, (int)(di.getHeight() / 3));

		// An SWT ProgressBar defaults to a range of 0 to 100, so the percentage is used directly
		// as the selection.
		this.bar = new ProgressBar(modelessShell, SWT.SMOOTH);
		bar.setBounds(10, 270, 380, 20);
		bar.setSelection(1);

		label = new Label(modelessShell, SWT.NONE);
		Font font = ResourceManager.getFont("Arial", 8, SWT.NONE);
		label.setFont(font);
		label.setText("");
		label.setBounds(10, 250, 380, 15);


		modelessShell.open();
	}

	public void setSelection(int value , String str) {
		try {
			if (isDisposed()) {
				return;
			}
			// The last step is totalSize - 1. With totalSize 10, a value of 9 fills the bar and
			// closes the window.
			if(this.totalSize - 1 == value){
				this.bar.setSelection(100);	

				this.display.getActiveShell().getParent().forceFocus();

				modelessShell.close();					
			}else{
				modelessShell.setFocus();
				// The float division avoids integer truncation. For example, value 1 with
				// totalSize 3 gives 33.3, which rounds to 33.
				int index = Math.round(((float)value / (float)this.totalSize) * 100);
				label.setText("In Processing... ( " + index + "% )   "+str);
				this.bar.setSelection(index);	
			}
		} catch (Exception e) {

			modelessShell.close();
		}
	}
	
	/**
	 * Behaves like the two-argument version but leaves out the step description.
	 */
	public void setSelection(int value) {
		try {
			if (isDisposed()) {
				return;
			}
			if(this.totalSize - 1 == value){
				this.bar.setSelection(100);	

				this.display.getActiveShell().getParent().forceFocus();

				modelessShell.close();					
			}else{
				modelessShell.setFocus();
				int index = Math.round(((float)value / (float)this.totalSize) * 100);
				label.setText("In Processing... ( " + index + "% )");
				this.bar.setSelection(index);	
			}
		} catch (Exception e) {

			modelessShell.close();
		}
	}

	public void setTotalSize(int value) {
		// Expects the shell to exist already, because a zero total closes it.
		if (value == 0) {
			state = FINISHED;
			modelessShell.close();
		} else {
			this.totalSize = value;
		}
	}

	public void close() {
		if ((modelessShell != null) && (!modelessShell.isDisposed())) {
			state = FINISHED;
			modelessShell.close();
		}
	}

	/**
	 * Also returns true before the shell is created, so the updaters return without doing
	 * anything.
	 */
	public boolean isDisposed() {
		if ((modelessShell != null) && (!modelessShell.isDisposed())) {
			return false;
		}
		return true;
	}

	private MouseListener mouseListener = new MouseAdapter() {
		public void mouseDoubleClick(MouseEvent e) {
			if (MessageDialog.openConfirm(modelessShell, "", "Do you want to close pop-up window?")) {
				state = FINISHED;
				modelessShell.close();
			}
		}
	};

	public int getState() {
		return state;
	}

	public int getResult() {
		return result;
	}
}
