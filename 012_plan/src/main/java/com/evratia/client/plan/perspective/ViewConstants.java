package com.evratia.client.plan.perspective;

/**
 * 
 * <pre>
 * 일반적이다 이클립스 plugin ID에 대한 constant
 * </pre>
 */
final class ViewConstants {
    // General constant
    public static final String PROPERTY_SHEET_ID = "org.eclipse.ui.views.PropertySheet";
    public static final String PROGRESS_ID = "org.eclipse.ui.views.Progress";
    public static final String HELP_ID = "org.eclipse.help.ui.HelpView";

    /**
     * Private so this constants-only class is never instantiated.
     */
    private ViewConstants() {
        // Util Class
    }
}
