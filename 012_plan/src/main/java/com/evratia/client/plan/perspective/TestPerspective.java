/*
 * Builds a test layout of four folders around a hidden editor area. The third folder takes the
 * left 30% and holds the plan status view, and the second takes the bottom 30% of it for the pod
 * selection view. The fourth takes the top 70% beside them and also holds the pod selection view,
 * and the first takes the lower half of the fourth for the shifting order view. A folder used as a
 * split anchor must already exist, which sets the order of creation.
 */
package com.evratia.client.plan.perspective;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class TestPerspective implements IPerspectiveFactory {

  public static final String ID = "com.example.ui.ide.ribbon.TestPerspective";

  private static final String FOLDER_ID_FIRST  = "first";

  private static final String FOLDER_ID_SECOND = "second";

  private static final String FOLDER_ID_THIRD  = "third";
    
  private static final String FOLDER_ID_FOURTH  = "fourth";


  public void createInitialLayout(final IPageLayout layout) {
    
    final IFolderLayout listFolder = layout.createFolder(FOLDER_ID_THIRD, IPageLayout.LEFT, 0.3f,
        IPageLayout.ID_EDITOR_AREA);
    listFolder.addView("com.evratia.client.plan.menu.ui.part.PlanStatusView");
    
    final IFolderLayout compFolder2 = layout.createFolder(FOLDER_ID_SECOND, IPageLayout.BOTTOM,
            0.7f, FOLDER_ID_THIRD);
    compFolder2.addView("com.evratia.client.plan.menu.ui.part.PodSelectionView");
    
    final IFolderLayout listFolder2 = layout.createFolder(FOLDER_ID_FOURTH, IPageLayout.TOP, 0.7f,
            IPageLayout.ID_EDITOR_AREA);
    listFolder2.addView("com.evratia.client.plan.menu.ui.part.PodSelectionView");
    
    final IFolderLayout compFolder = layout.createFolder(FOLDER_ID_FIRST, IPageLayout.BOTTOM,
        0.5f, FOLDER_ID_FOURTH);
    compFolder.addView("com.evratia.client.plan.shift.ui.part.ShiftingOrderView");
    
    layout.setEditorAreaVisible(false);
  }

}
