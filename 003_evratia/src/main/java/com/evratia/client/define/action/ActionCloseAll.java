/*
 * Closes workbench views in every open perspective of the active page, either all views or only a
 * fixed set of stowage and profile views. Both methods activate each perspective in turn, close
 * its editors without saving, then hide matching view parts while keeping the profile status and
 * option views open. After either call the last perspective in the open list stays active. A
 * failure in one perspective is printed and the loop moves on to the next.
 */
package com.evratia.client.define.action;

import com.evratia.client.define.vessel.ui.part.BayView;
import com.evratia.client.define.vessel.ui.part.ProfileManagerView;
import com.evratia.client.define.view.ProfileOptionView;
import com.evratia.client.define.view.ProfileStatusView;
import com.evratia.client.define.view.stowage.CellClearanceView;
import com.evratia.client.define.view.stowage.HatchClearanceView;
import com.evratia.client.define.view.stowage.StackWeightView;
import com.evratia.client.define.view.stowage.StowageLcgView;
import com.evratia.client.define.view.stowage.StowageTcgView;
import com.evratia.client.define.view.stowage.StowageVcgView;

import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class ActionCloseAll {
    /**
     * Hides every instantiated view except ProfileStatusView and ProfileOptionView, in each open
     * perspective; the new, close and open actions call it before loading or clearing a vessel.
     */
    public static void closeAllView() {
        IWorkbench workbench = PlatformUI.getWorkbench();
        IWorkbenchPage workbenchPage = workbench.getActiveWorkbenchWindow().getActivePage();
        // With no active page there are no perspectives to walk, so the method does nothing.
        if (workbenchPage == null) {
            return;
        }
        IPerspectiveDescriptor[] perfs = workbench.getActiveWorkbenchWindow().getActivePage().getOpenPerspectives();

        if (perfs.length > 0) {
            for (int k = 0; k < perfs.length; k++) {
                try {
                    // Views belong to a perspective, so each one must be made active before its
                    // view references can be listed and hidden.
                    workbench.getActiveWorkbenchWindow().getActivePage().setPerspective(perfs[k]);

                    IWorkbenchPage page = workbench.getActiveWorkbenchWindow().getActivePage();
                    // 先關掉已開啟的編輯檔案
                    workbench.getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);

                    // 開始關畫面
                    IViewReference[] refs = page.getViewReferences();
                    for (int i = 0; i < refs.length; i++) {
                        // With false the part is not restored, so a view never opened in this
                        // session gives null, fails the instanceof test and is left alone.
                        IWorkbenchPart part = refs[i].getPart(false);

                        if (part instanceof IViewPart) {

                            // 如果是Vessel Profile Status、Vessel Profile Options則不關閉
                            if (ProfileStatusView.class.equals(part.getClass())) {
                                // The match is on the exact class, so a subclass of these views
                                // would still be hidden.
                                continue;
                            }
                            if (ProfileOptionView.class.equals(part.getClass())) {
                                continue;
                            }
                            page.hideView((IViewPart) part);
                        }
                    }
                } catch (Exception e) {
                    // Catching inside the loop means one failing perspective does not stop the
                    // others from being processed.
                    System.out.println(e.getMessage());
                }
            }
        }

    }

    /**
     * Works like closeAllView but hides only the listed bay, clearance, stack weight, LCG, VCG,
     * TCG and profile manager views.
     */
    public static void closeAllStowageView() {
        IWorkbench workbench = PlatformUI.getWorkbench();
        IWorkbenchPage workbenchPage = workbench.getActiveWorkbenchWindow().getActivePage();
        if (workbenchPage == null) {
            return;
        }
        IPerspectiveDescriptor[] perfs = workbench.getActiveWorkbenchWindow().getActivePage().getOpenPerspectives();

        if (perfs.length > 0) {
            for (int k = 0; k < perfs.length; k++) {
                try {
                    workbench.getActiveWorkbenchWindow().getActivePage().setPerspective(perfs[k]);

                    IWorkbenchPage page = workbench.getActiveWorkbenchWindow().getActivePage();
                    // 先關掉已開啟的編輯檔案
                    workbench.getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);

                    // 開始關畫面(只關閉Stowage相關畫面)
                    IViewReference[] refs = page.getViewReferences();

                    for (int i = 0; i < refs.length; i++) {
                        IWorkbenchPart part = refs[i].getPart(false);

                        if (part instanceof IViewPart) {

                            // 如果是Vessel Profile Status、Vessel Profile Options則不關閉
                            if (ProfileStatusView.class.equals(part.getClass())) {
                                continue;
                            }
                            if (ProfileOptionView.class.equals(part.getClass())) {
                                continue;
                            }
                            // Exact class comparison, so a view class not named here, or a
                            // subclass of one, stays open.
                            if (BayView.class.equals(part.getClass()) || CellClearanceView.class.equals(part.getClass())
                                    || HatchClearanceView.class.equals(part.getClass())
                                    || StackWeightView.class.equals(part.getClass())
                                    || StowageLcgView.class.equals(part.getClass())
                                    || StowageVcgView.class.equals(part.getClass())
                                    || ProfileManagerView.class.equals(part.getClass())
                                    || StowageTcgView.class.equals(part.getClass())) {
                                page.hideView((IViewPart) part);
                            }
                        }
                    }
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
            }
        }

    }

}
