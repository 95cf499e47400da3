/*
 * Static helpers show JFace MessageDialogs or status-line text in the Eclipse workbench. Methods
 * that take a message code look it up through the ConfigurationFileHandler singleton to get a
 * MessageDomain, and may substitute text in its content. The code's length and first letter then
 * pick the dialog kind. Overloads without a window use the active workbench window and delegate to
 * the window-taking form. The Event and BtnEvent variants return the user's answer, and all
 * dialogs end in the two four-argument openMessage and openMessageBtnEvent methods.
 */
package com.evratia.client.widget.common.message;

import com.evratia.client.widget.common.config.ini.ConfigurationFileHandler;
import com.evratia.client.widget.common.domain.property.MessageDomain;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class MessageHandler {
    
    /**
     * Only setStatusMessage(String) uses this logger, to record failures it swallows.
     */
    private static Logger log = Logger.getLogger(MessageHandler.class);

    /**
     * Shows the message under a fixed English title chosen by msgDiv. A null or unrecognised
     * msgDiv shows nothing, and the answer from the question and confirm dialogs is dropped.
     */
    public static void openMessage(IWorkbenchWindow window, String message, String msgDiv) {
        if("WARN".equals(msgDiv)) {
            MessageDialog.openWarning(window.getShell(),"Warning",message);
        } else if("INFO".equals(msgDiv)) {
            MessageDialog.openInformation(window.getShell(), "Information",message);
        } else if("ERROR".equals(msgDiv)) {
            MessageDialog.openError(window.getShell(), "Error",message);
        } else if("QUESTION".equals(msgDiv)) {
            MessageDialog.openQuestion(window.getShell(), "Question",message);
        } else if("CONFIRM".equals(msgDiv)) {
            MessageDialog.openConfirm(window.getShell(), "Confirm",message);
        }
    }
	
    /**
     * Looks up the active window through PlatformUI, so call this from the SWT UI thread, where an
     * active window can exist. The lookup by code is left to openMessage(IWorkbenchWindow,
     * String).
     */
    public static void openMessage(String msgCode) {
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        MessageHandler.openMessage(window, msgCode);
    }
    
    /**
     * The config lookup and substitution happen before the length check, so they run even for
     * codes that show nothing. For example, "W0012" opens a warning, "AB" opens an information
     * dialog, and a six-character code opens no dialog. A null msgCode fails at length().
     */
    public static void openMessageChange(String msgCode,String chgTarget,String chgValue) {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		MessageDomain msgDomain = ConfigurationFileHandler.getInstance().getMessageDomain(msgCode);
		String contents = msgDomain.getChgMsgContent(chgTarget,chgValue);
		
		if(msgCode.length() < 5) {
			openMessage(window,msgDomain.getMsgTitle(), contents,"INFO");
		} else if(msgCode.length() == 5) {
			if("W".equals(msgCode.substring(0,1))) {
				openMessage(window,msgDomain.getMsgTitle(), contents,"WARN");
			} else if("I".equals(msgCode.substring(0,1))) {
				openMessage(window,msgDomain.getMsgTitle(), contents,"INFO");
			} else if("E".equals(msgCode.substring(0,1))) {
				openMessage(window,msgDomain.getMsgTitle(), contents, "ERROR");
			} else if("Q".equals(msgCode.substring(0,1))) {
				openMessage(window,msgDomain.getMsgTitle(), contents, "QUESTION");
			} else if("C".equals(msgCode.substring(0,1))) {
				openMessage(window,msgDomain.getMsgTitle(), contents, "CONFIRM");
			}
		}
	}
    
  /**
   * Array form of the substitution. The window comes from PlatformUI, and the work is done by the
   * window overload below.
   */
  public static void openMessageChange(String msgCode,String[] chgTarget,String[] chgValue) {
      IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
      MessageHandler.openMessageChange(window, msgCode, chgTarget, chgValue);
  }
    
	/**
	 * Same length and first-letter rules as the single-pair version. chgValue must have at least
	 * chgTarget.length entries.
	 */
	public static void openMessageChange(IWorkbenchWindow window, String msgCode, String[] chgTarget, String[] chgValue) {
	    
		MessageDomain msgDomain = ConfigurationFileHandler.getInstance().getMessageDomain(msgCode);
		String contents = msgDomain.getChgMsgContent(chgTarget,chgValue);
		
		if(msgCode.length() < 5) {
			openMessage(window,msgDomain.getMsgTitle(), contents,"INFO");
		} else if(msgCode.length() == 5) {
			if("W".equals(msgCode.substring(0,1))) {
				openMessage(window,msgDomain.getMsgTitle(), contents,"WARN");
			} else if("I".equals(msgCode.substring(0,1))) {
				openMessage(window,msgDomain.getMsgTitle(), contents,"INFO");
			} else if("E".equals(msgCode.substring(0,1))) {
				openMessage(window,msgDomain.getMsgTitle(), contents,"ERROR");
			} else if("Q".equals(msgCode.substring(0,1))) {
				openMessage(window,msgDomain.getMsgTitle(), contents,"QUESTION");
			} else if("C".equals(msgCode.substring(0,1))) {
				openMessage(window,msgDomain.getMsgTitle(), contents,"CONFIRM");
			}
		}
	}
	
	public static boolean openMessageChangeEvent(String msgCode, String[] chgTarget, String[] chgValue) {
	    
	    boolean clickValue = false;
	    String msgDiv = null;
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		MessageDomain msgDomain = ConfigurationFileHandler.getInstance().getMessageDomain(msgCode);
		
        String contents = msgDomain.getChgMsgContent(chgTarget, chgValue);
		
		if(msgCode.length() < 5) {
			openMessage(window,msgDomain.getMsgTitle(), contents,"INFO");
		} else if(msgCode.length() == 5) {
			if("Q".equals(msgCode.substring(0,1))) {
			    msgDiv = "QUESTION";
			}else if("C".equals(msgCode.substring(0,1))) {
			    msgDiv = "CONFIRM";
			}
		}
		
		clickValue = openMessageBtnEvent(window, msgDomain.getMsgTitle(), contents, msgDiv);
		
		return clickValue;
	}
	
	/**
	 * Single-pair version of the method above, with the same results for each code length and
	 * letter.
	 */
	public static boolean openMessageChangeEvent(String msgCode, String chgTarget, String chgValue) {
        
        boolean clickValue = false;
        String msgDiv = null;
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        MessageDomain msgDomain = ConfigurationFileHandler.getInstance().getMessageDomain(msgCode);
        
        String contents = msgDomain.getChgMsgContent(chgTarget, chgValue);
        
        if(msgCode.length() < 5) {
            openMessage(window,msgDomain.getMsgTitle(), contents,"INFO");
        } else if(msgCode.length() == 5) {
            if("Q".equals(msgCode.substring(0,1))) {
                msgDiv = "QUESTION";
            }else if("C".equals(msgCode.substring(0,1))) {
                msgDiv = "CONFIRM";
            }
        }
        
        clickValue = openMessageBtnEvent(window, msgDomain.getMsgTitle(), contents, msgDiv);
        
        return clickValue;
    }
	
	/**
	 * Shows the configured content with no substitution.
	 */
	public static void openMessage(IWorkbenchWindow window,String msgCode) {
		MessageDomain msgDomain = ConfigurationFileHandler.getInstance().getMessageDomain(msgCode);
		
		if(msgCode.length() < 5) {
			openMessage(window,msgDomain.getMsgTitle(), msgDomain.getMsgContent(),"INFO");
		} else if(msgCode.length() == 5) {
			if("W".equals(msgCode.substring(0,1))) {
				openMessage(window,msgDomain.getMsgTitle(), msgDomain.getMsgContent(),"WARN");
			} else if("I".equals(msgCode.substring(0,1))) {
				openMessage(window,msgDomain.getMsgTitle(), msgDomain.getMsgContent(),"INFO");
			} else if("E".equals(msgCode.substring(0,1))) {
				openMessage(window,msgDomain.getMsgTitle(), msgDomain.getMsgContent(),"ERROR");
			} else if("Q".equals(msgCode.substring(0,1))) {
				openMessage(window,msgDomain.getMsgTitle(), msgDomain.getMsgContent(),"QUESTION");
			} else if("C".equals(msgCode.substring(0,1))) {
				openMessage(window,msgDomain.getMsgTitle(), msgDomain.getMsgContent(),"CONFIRM");
			}
		}
	}
	
	/**
	 * Here, unlike the ChangeEvent methods, a code shorter than five characters opens a confirm
	 * dialog and can return true. For example, "C0001" returns true when OK is pressed, while
	 * "W0001" shows nothing and returns false.
	 */
	public static boolean openMessageEvent(IWorkbenchWindow window, String msgCode) {
	    
	    boolean clickValue = false;
	    String msgDiv = null;
	    MessageDomain msgDomain = ConfigurationFileHandler.getInstance().getMessageDomain(msgCode);
		
		if(msgCode.length() < 5) {
		    msgDiv = "CONFIRM";
		} else if(msgCode.length() == 5) {
			if("Q".equals(msgCode.substring(0,1))) {
			    msgDiv = "QUESTION";
			}else if("C".equals(msgCode.substring(0,1))) {
			    msgDiv = "CONFIRM";
			}
		}
		
		clickValue = openMessageBtnEvent(window, msgDomain.getMsgTitle(), msgDomain.getMsgContent(), msgDiv);
		
		return clickValue;
	}
	
	/**
	 * Substitutes with replaceAll on the content directly, which gives the same text as
	 * getChgMsgContent(String, String). The dialog rules match the overload above.
	 */
	public static boolean openMessageEvent(IWorkbenchWindow window, String msgCode, String chgTarget, String chgValue) {
        
        boolean clickValue = false;
        String msgDiv = null;
        MessageDomain msgDomain = ConfigurationFileHandler.getInstance().getMessageDomain(msgCode);
        
        String contents = msgDomain.getMsgContent().replaceAll(chgTarget, chgValue);
        
        if(msgCode.length() < 5) {
            msgDiv = "CONFIRM";
        } else if(msgCode.length() == 5) {
            if("Q".equals(msgCode.substring(0,1))) {
                msgDiv = "QUESTION";
            }else if("C".equals(msgCode.substring(0,1))) {
                msgDiv = "CONFIRM";
            }
        }
        
        clickValue = openMessageBtnEvent(window, msgDomain.getMsgTitle(), contents, msgDiv);
        
        return clickValue;
    }
	
	/**
	 * Finds the active window, then uses the window overload.
	 */
	public static boolean openMessageEvent(String msgCode, String chgTarget, String chgValue) {
	    
	    boolean clickValue = false;
	    IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	    clickValue = openMessageEvent(window, msgCode, chgTarget, chgValue);
	    
	    return clickValue;
	}
	
	/**
	 * Finds the active window, then uses the window overload.
	 */
	public static boolean openMessageEvent(String msgCode) {
	    
	    boolean clickValue = false;
	    IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	    clickValue = openMessageEvent(window, msgCode);
	    
	    return clickValue;
	}
	
    /**
     * Caller-supplied title, shown in the active window.
     */
    public static void openMessage(String title, String message, String msgDiv) {
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        MessageHandler.openMessage(window, title, message, msgDiv);
    }
	
	/**
	 * Uses the same msgDiv mapping as the three-argument version, but the title comes from the
	 * caller.
	 */
	public static void openMessage(IWorkbenchWindow window,String title,String message,String msgDiv) {
	    
		if("WARN".equals(msgDiv)) {
			MessageDialog.openWarning(window.getShell(),title,message);
		} else if("INFO".equals(msgDiv)) {
			MessageDialog.openInformation(window.getShell(), title,message);
		} else if("ERROR".equals(msgDiv)) {
			MessageDialog.openError(window.getShell(), title,message);
		} else if("QUESTION".equals(msgDiv)) {
			MessageDialog.openQuestion(window.getShell(), title,message);
		} else if("CONFIRM".equals(msgDiv)) {
			MessageDialog.openConfirm(window.getShell(), title,message);
		}
	}
	
	/**
	 * Only QUESTION and CONFIRM open a dialog. openQuestion returns true for Yes and openConfirm
	 * returns true for OK. Any other msgDiv, including null, returns false and shows nothing.
	 */
	public static boolean openMessageBtnEvent(IWorkbenchWindow window, String title, String message, String msgDiv) {
	    
	    boolean clickValue = false;
	    
	    if("QUESTION".equals(msgDiv)) {
            clickValue = MessageDialog.openQuestion(window.getShell(), title,message);
        } else if("CONFIRM".equals(msgDiv)) {
            clickValue = MessageDialog.openConfirm(window.getShell(), title,message);
        }
	    
	    return clickValue;
	}
	
	/**
	 * Finds the active window, then uses the window overload.
	 */
	public static boolean openMessageBtnEvent(String title, String message, String msgDiv) {
	    
	    boolean clickValue = false;
	    IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	    clickValue = openMessageBtnEvent(window, title, message, msgDiv);
	    
	    return clickValue;
	}
	
	/**
	 * The active part is cast to IViewPart, so an active editor causes a ClassCastException. Every
	 * Exception raised while finding the part or the status line is caught and logged, so it never
	 * reaches the caller.
	 */
	public static void setStatusMessage(String message){
		
		try {
			
			IWorkbenchPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
			IStatusLineManager slmanager = ((IViewPart)part).getViewSite().getActionBars().getStatusLineManager();
			slmanager.setMessage(message);
		}catch(Exception ignore) {
		    log.error(ignore);
		}
	}
	
	/**
	 * Writes straight to a status line manager that the caller already holds.
	 */
	public static void setStatusMessage(IStatusLineManager slmanager, String message){
		
		slmanager.setMessage(message);
	}
	
	/**
	 * The image goes first, because IStatusLineManager.setMessage takes the image before the text.
	 */
	public static void setStatusMessage(IStatusLineManager slmanager, String message, Image image){
		
		slmanager.setMessage(image, message);
	}
	
	/**
	 * Finds the status line the same way as setStatusMessage(String) but has no try block, so a
	 * non-view active part or a missing page throws to the caller.
	 */
	public static void displayStatusBar(String msgCode) {
		
		IWorkbenchPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
		IStatusLineManager slmanager = ((IViewPart)part).getViewSite().getActionBars().getStatusLineManager();
		
		MessageDomain msgDomain = ConfigurationFileHandler.getInstance().getMessageDomain(msgCode);
		slmanager.setMessage(msgDomain.getMsgContent());
	}
	
    /**
     * Same as the version above, but the content goes through array substitution before it is
     * shown.
     */
    public static void displayStatusBar(String msgCode, String[] chgTarget, String[] chgValue) {

        IWorkbenchPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
        IStatusLineManager slmanager = ((IViewPart)part).getViewSite().getActionBars().getStatusLineManager();

        MessageDomain msgDomain = ConfigurationFileHandler.getInstance().getMessageDomain(msgCode);
        slmanager.setMessage(msgDomain.getChgMsgContent(chgTarget, chgValue));
    }
}
