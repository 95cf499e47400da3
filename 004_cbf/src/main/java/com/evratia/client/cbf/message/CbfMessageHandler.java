package com.evratia.client.cbf.message;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * <pre>
 * CBF에서 에러 및 경고 메시지를 호출하기 위한 메시지 Alert 관리 handler<br/>
 * </pre>
 * @name    : com.evratia.client.cbf.message.CbfMessageHandler.java
 */
public class CbfMessageHandler {

	/** Message Type 정보 - Info **/
	public final static int MSG_INFO		= 1;
	/** Message Type 정보 - Confirm **/
	public final static int MSG_CONFIRM		= 2;
	/** Message Type 정보 - Error **/
	public final static int MSG_ERROR		= 3;
	/** Message Type 정보 - Question **/
	public final static int MSG_QUESTION	= 4;
	/** Message Type 정보 - Warning **/
	public final static int MSG_WARNING		= 5;

	/**
	 * <pre>
	 * Message를 호출하는 메소드<br/>
	 * </pre>
	 * @param int type 메시지의 종류[MSG_INFO, MSG_ERROR, MSG_WARNING, MSG_QUESTION, MSG_CONFRIM]
	 * @param String keyString
	 */
	public static void handleMessage(final int type, final String msg) {
		// With no arguments, the message text is the keyed text as it stands.
		handleMessage(type, msg, null);
	}
	
	/**
	 * <pre>
	 * Question에 대한 메시지를 호출하고 결과값을 받는 메소드<br/>
	 * </pre>
	 * @param String keyString
	 * @return boolean 메시지 확인 선택 결과[true/false]
	 */
	public static boolean getMessageResult(final String msg, final Object[] args) {
		// This runs on the calling thread without syncExec, so as with any SWT dialog it must be
		// called from the UI thread.
		Display display = Display.getDefault();
		// It returns false when there is no display or the user answers No.
		boolean result = false;
		if (display != null) {
			Shell parent = null;
			if (display != null) {
				parent = display.getActiveShell();
			}
			String message = "";
			// With args, the placeholders in the keyed text are filled in; with null, the text is
			// looked up by key alone.
			if(args != null){
				message = CbfMessages.getString(msg, args);
			}else{
				message = CbfMessages.getString(msg);
			}
			result = MessageDialog.openQuestion(parent, "CBF", message);
		}
		return result;
	}

	/**
	 * <pre>
	 * Message를 호출하고, 추가로 각각의 키값에 대응하는 메시지 문자열내의 'Place Holder'를 대체할 값을 매개변수로 전달하는 메소드 <br/>
	 * </pre>
	 * @param int type 메시지의 종류[MSG_INFO, MSG_ERROR, MSG_WARNING, MSG_QUESTION, MSG_CONFRIM]
	 * @param String keyString
	 * @param Object[] 메시지 문자열 중 'Place Holder'를 대체할 매개변수
	 */
	public static void handleMessage(final int type, final String msg, final Object[] args) {
		final Display display = Display.getDefault();
		
		if (display != null) {
			Runnable runner = new Runnable() {

				@Override
				public void run() {
					// With no active shell the dialog opens with a null parent.
					Shell parent = null;
					if (display != null) {
						parent = display.getActiveShell();
					}
					String message = "";
					if(args != null){
						message = CbfMessages.getString(msg, args);
					}else{
						message = CbfMessages.getString(msg);
					}
					
					switch (type) {
					case MSG_INFO:
						MessageDialog.openInformation(parent, "CBF", message);
						break;
					case MSG_ERROR:
						MessageDialog.openError(parent, "CBF", message);
						break;
					case MSG_WARNING:
						MessageDialog.openWarning(parent, "CBF", message);
						break;
					case MSG_QUESTION:
						// The answer from this dialog and the confirm dialog is not passed back;
						// getMessageResult returns a choice.
						MessageDialog.openQuestion(parent, "CBF", message);
						break;
					case MSG_CONFIRM:
						MessageDialog.openConfirm(parent, "CBF", message);
						break;
					// Unknown type values show nothing.
					default:
						;
					}
				}
			};
			
			// syncExec runs the dialog on the UI thread and blocks the caller until it closes, so
			// background threads can call this method.
			display.syncExec(runner);
		}
	}
}
