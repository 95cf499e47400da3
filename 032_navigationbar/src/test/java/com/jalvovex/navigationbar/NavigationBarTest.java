/*
 * Drives a NavigationBar with synthetic mouse events and checks its item layout, its selection,
 * the splitter drag that minimizes an item and the colour of its painted border. Items stack
 * upward from the footer, each later one above the earlier.
 */
package com.jalvovex.navigationbar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

class NavigationBarTest {

    /**
     * Sends a button-1 event straight to the bar's listeners at (x, y), with no real pointer
     * involved.
     */
    private static void mouse(NavigationBar bar, int type, int x, int y) {
        Event e = new Event();
        e.x = x;
        e.y = y;
        e.button = 1;
        bar.notifyListeners(type, e);
    }

    @Test
    void twoItemsStackAboveTheFooterAndDraggingTheSplitterMinimizesOne() {
        Display display = Display.getDefault();
        Shell shell = new Shell(display);
        try {
            NavigationBar bar = new NavigationBar(shell, SWT.NONE);
            bar.setBounds(0, 0, 200, 400);
            NavigationBarItem mail = new NavigationBarItem(bar, "Mail");
            NavigationBarItem calendar = new NavigationBarItem(bar, "Calendar");
            shell.open();

            // In a 400-high bar the first item fills 334..367, just above the footer row at 368,
            // and the second stacks above it at 300. Both are inset 1 px on each side, so they are
            // 198 wide.
            assertEquals(new Rectangle(1, 334, 198, 34), mail.getBounds());
            assertEquals(new Rectangle(1, 300, 198, 34), calendar.getBounds());

            // y 310 falls inside calendar's band 300..333.
            mouse(bar, SWT.MouseDown, 100, 310);
            mouse(bar, SWT.MouseUp, 100, 310);
            assertSame(calendar, bar.getSelectedItem());
            assertTrue(calendar.getContentPane().getVisible());
            assertFalse(mail.getContentPane().getVisible());

            // splitter sits at y 295..300: drag it down past half an item height
            mouse(bar, SWT.MouseDown, 100, 297);
            // The drag is 23 px (297 to 320), more than 17, half of the 34 px item height.
            mouse(bar, SWT.MouseMove, 100, 320);
            mouse(bar, SWT.MouseUp, 100, 320);
            assertEquals(1, bar.getVisibleItemsCount());
            // The minimized item shows as a 22 x 32 button at the right end of the footer: 178 +
            // 22 = 200 and 368 + 32 = 400.
            assertEquals(new Rectangle(178, 368, 22, 32), calendar.getBounds());

            Image image = new Image(display, 200, 400);
            GC gc = new GC(image);
            bar.print(gc);
            gc.dispose();
            ImageData data = image.getImageData();
            image.dispose();
            // the Blue XP border frames the bar
            assertEquals(new RGB(0, 45, 150), data.palette.getRGB(data.getPixel(0, 200)));
        } finally {
            shell.dispose();
        }
    }
}
