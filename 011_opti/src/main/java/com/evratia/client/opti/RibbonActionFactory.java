/*
 * Static factory for the ribbon buttons of this module: each method builds one RibbonButton inside
 * the given group, with an icon loaded from the widget plug-in and a fixed label, and returns it.
 * When a workbench window is supplied, a CommandButton is attached to the new button with a
 * command id, so pressing the button runs that command. With a null window the button is returned
 * with no command attached. The methods share no state and can be called in any order.
 */
package com.evratia.client.opti;

import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.ribbon.RibbonButton;
import com.evratia.client.widget.ribbon.RibbonGroup;

import org.eclipse.ui.IWorkbenchWindow;

/**
 * The class holds only static factories, and because it is final it cannot be subclassed.
 */
public final class RibbonActionFactory {

    public static RibbonButton createOption(RibbonGroup parent, IWorkbenchWindow window) {
        RibbonButton result = new RibbonButton(parent,
        		ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/opti_option.png"), "Option",
                RibbonButton.STYLE_BIG);
        if (window != null) {
            // The CommandButton is created only for its effect on result, and no reference to it
            // is kept.
            new CommandButton(result, "com.evratia.client.opti.command.openOptionDialog");
        }
        return result;
    }

    public static RibbonButton createCreation(RibbonGroup parent, IWorkbenchWindow window) {
        RibbonButton result = new RibbonButton(parent, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/opti_creation.png"),
                "New Plan", 16);
        if (window != null) {
            new CommandButton(result, "com.evratia.client.opti.command.TargetPortScheduleInquiryDialog");
        }
        return result;
    }

    public static RibbonButton createSetCondition(RibbonGroup parent, IWorkbenchWindow window) {
        // The label has a line break between its two words.
        RibbonButton result = new RibbonButton(parent, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/opti_set_condition.png"),
                "Set \n Condition", 16);
        if (window != null) {
            new CommandButton(result, "com.evratia.client.opti.command.openOptionDialog");
        }
        return result;
    }

    public static RibbonButton createRun(RibbonGroup parent, IWorkbenchWindow window) {
        RibbonButton result = new RibbonButton(parent, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/opti_run.png"), "Run", RibbonButton.STYLE_BIG);
        if (window != null) {
            // This button is bound to the same command id as createOption and createSetCondition,
            // so all three run the same command.
            new CommandButton(result, "com.evratia.client.opti.command.openOptionDialog");
        }
        return result;
    }

    public static RibbonButton createHistory(RibbonGroup parent, IWorkbenchWindow window) {
        // The label is padded with spaces on both sides, as in createPlan, which widens the text
        // the button is given.
        RibbonButton result = new RibbonButton(parent, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/opti_history.png"),
                "       History        ", 16);
        if (window != null) {
            new CommandButton(result, "com.evratia.client.opti.command.createhistory");
        }
        return result;
    }

    public static RibbonButton createPlan(RibbonGroup parent, IWorkbenchWindow window) {
        RibbonButton result = new RibbonButton(parent, ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/opti_plan.png"),
                "        Plan        ", 16);
        if (window != null) {
            new CommandButton(result, "com.evratia.client.opti.command.createplan");
        }
        return result;
    }
}
