/*
 * Opens an SWT color dialog on a new shell, preselecting the given RGB or black when none is
 * given. It returns the picked color from ResourceManager, or null when the dialog is cancelled.
 */
package com.evratia.client.common.functions.biz;

import com.evratia.client.widget.ResourceManager;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class WidgetOpenAction
{
  public static Color getDialogColor(RGB rgb) {
    Display display = null;
    Shell shell = new Shell(display);
    if (rgb == null) rgb = ResourceManager.getColor(0, 0, 0).getRGB();
    Color color = ResourceManager.getColor(rgb);
    ColorDialog dlg = new ColorDialog(shell);
    dlg.setRGB(rgb);
    rgb = dlg.open();
    if (rgb != null) {
      color.dispose();
      color = ResourceManager.getColor(rgb);
      return color;
    }
    return null;
  }

}
