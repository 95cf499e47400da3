package com.evratia.client.imdg.ui;

import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.imdg.model.ImdgSet;
import com.evratia.client.imdg.model.ImdgSetFactory;
import com.evratia.client.imdg.util.CommonConfig;
import com.evratia.client.widget.ResourceManager;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * UN 리스트 화면 설정 및 처리부분
 */
public class UnnoListView extends AbstractParentView {
	
	private static Logger log = Logger.getLogger(UnnoListView.class);
	
	public static final String ID = "com.evratia.client.imdg.ui.UnnoListView"; //$NON-NLS-1$

	public static final String HEAD = "UNNO";

	private TableViewer viewer = null;

	private IAction refreshAction = null;

	private ImdgSet imdgSet = null;

	/**
	 * The content provider class is responsible for providing objects to the
	 * view. It can wrap existing objects in adapters or simply return objects
	 * as-is. These objects may be sensitive to the current input of the view,
	 * or ignore it and always show the same content (like Task List, for
	 * example).
	 */
	class ViewContentProvider implements IStructuredContentProvider {
		
		public void inputChanged(Viewer v, Object oldInput, Object newInput) {
		}
		
		public void dispose() {
		}

		public Object[] getElements(Object parent) {
			// The viewer input is ignored, and elements always come from imdgSet. The list is
			// returned as-is, so each element must be a String for the double-click handler's
			// cast.
			ArrayList unnoList = imdgSet.getUnnoList();
			return unnoList.toArray();
		}
	}
	
	class ViewLabelProvider extends LabelProvider implements ITableLabelProvider {
		
		public String getColumnText(Object obj, int index) {
			// Every column shows the same text, the LabelProvider text of the element.
			return getText(obj);
		}
		
		public Image getImage(Object obj) {
			return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FILE);
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return getImage(element);
		}
	}

	/**
	 * This is a callback that will allow us to create the viewer and initialize
	 * it.
	 */
	public void createPartControl(Composite parent) {
		// Must run before createViewer, because setInput there asks the content provider for
		// elements, which reads imdgSet.
		imdgSet = ImdgSetFactory.getImdgSet(CommonConfig.dataSourceType);

		createViewer(parent);
		// Actions must exist before the bars. The toolbar and menu add refreshAction, which would
		// otherwise still be null.
		createActions();
		createToolBar();
		createMenuBar();
		
		setSelectionListner(parent);
	}

	private void createViewer(Composite parent) {
		// MULTI allows several selected rows, but a double click opens only the first.
		viewer = new TableViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		viewer.setContentProvider(new ViewContentProvider());
		viewer.setLabelProvider(new ViewLabelProvider());
		// The view site serves only as a non-null input. The content provider does not look at it.
		viewer.setInput(getViewSite());
		viewer.addDoubleClickListener(new IDoubleClickListener(){
			public void doubleClick(DoubleClickEvent event) {
				if (event.getSelection().isEmpty()) {
					// 이벤트 발생했지만, 선택항목이 없음.
					return;
				}
				if (event.getSelection() instanceof IStructuredSelection) {
					IStructuredSelection selection = (IStructuredSelection) event.getSelection();
					String unno = (String)selection.getFirstElement();
					// This uses the non-short-circuit |, but "".equals(null) is false, so a null
					// element returns here without an exception.
					if (unno == null | "".equals(unno)) {
						return;
					}
					
					IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

					UnnoDetailView view = null;

					try {
						// id, secondary id, mode
						view = (UnnoDetailView)window.getActivePage().showView("com.evratia.client.imdg.ui.UnnoDetailView", unno, IWorkbenchPage.VIEW_ACTIVATE);
					} catch (PartInitException e) {
						log.error(e);
					}
					
					// view stays null when the detail view could not be created. The error is only
					// logged and nothing is displayed.
					if (view != null) {
						ImdgItem imdgItem = imdgSet.getImdgItem(unno, "");
						view.display(imdgItem);
					}
				}
			}
		});
	}

	private void createActions() {

		// Refresh action
		refreshAction = new Action("Refresh", ResourceManager.getPluginImageDescriptor("com.evratia.client.imdg", "icons/16/refresh.png")) {
			public void run() {
				// Refresh calls getElements again, re-reading the list from imdgSet.
				viewer.refresh();
			}
		};
	}

	private void createToolBar() {
		IToolBarManager mgr = getViewSite().getActionBars().getToolBarManager();
		mgr.add(refreshAction);
	}

	private void createMenuBar() {
		IMenuManager mgr = getViewSite().getActionBars().getMenuManager();
		mgr.add(refreshAction);
	}

	/**
	 * Passing the focus request to the viewer's control.
	 */
	public void setFocus() {
		viewer.getTable().setFocus();
	}
	
	public void dispose() {
		super.dispose();
	}
}
