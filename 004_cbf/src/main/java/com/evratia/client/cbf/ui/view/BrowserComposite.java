/*
 * Lists the entries of one directory in a multi-select list, with folders first and then names
 * compared without regard to case. Double-clicking a folder moves into it, and dragging sends the
 * selected entries out as absolute paths. The viewer's input is a File, and the content provider
 * lists it again on every setInput, so setCurrentDir both records the folder and reloads the list.
 * The constructor attaches the providers and listeners first and only then opens the folder named
 * by the CBF_STORE_XML_PATH preference.
 */
package com.evratia.client.cbf.ui.view;

import com.evratia.client.cbf.Activator;
import com.evratia.client.cbf.preference.CbfPrefConst;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The files of one folder (CBF files kept by the CBF path preference at first), folders first;
 * a double click on a folder goes into it, and the picked files can be dragged as files onto the
 * CBF views (CbfFileOpenListener).
 */
public class BrowserComposite extends Composite {

	/**
	 * The viewer's input is always the File held in currentDir.
	 */
	private final ListViewer listViewer;

	/**
	 * Changed only through setCurrentDir, so it always matches the viewer's input.
	 */
	private File currentDir;

	public BrowserComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout());
		listViewer = new ListViewer(this, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		listViewer.setContentProvider(new ArrayContentProvider() {
			@Override
			public Object[] getElements(Object inputElement) {
				// listFiles returns null when the input is not a directory or cannot be read, and
				// an empty list is shown in that case.
				File[] files = ((File) inputElement).listFiles();
				if (files == null)
					return new Object[0];
				// Example: "b.xml", the folder "A" and "a.xml" sort as A, a.xml, b.xml, because
				// folders rank before files and names are then compared ignoring case.
				Arrays.sort(files, new Comparator<File>() {
					public int compare(File f1, File f2) {
						if (f1.isDirectory() != f2.isDirectory())
							return f1.isDirectory() ? -1 : 1;
						return f1.getName().compareToIgnoreCase(f2.getName());
					}
				});
				return files;
			}
		});
		listViewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				File file = (File) element;
				// Brackets mark folders, so a folder named old shows as [old].
				return file.isDirectory() ? "[" + file.getName() + "]" : file.getName();
			}
		});
		listViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				// Only the first selected element counts, and double-clicking a file does nothing.
				File file = (File) ((IStructuredSelection) event.getSelection()).getFirstElement();
				if (file != null && file.isDirectory())
					setCurrentDir(file);
			}
		});
		listViewer.addDragSupport(CbfFileOpenListener.operations, CbfFileOpenListener.transferTypes,
				new DragSourceAdapter() {
					@Override
					public void dragStart(DragSourceEvent event) {
						// Cancels the drag when nothing is selected, so dragSetData never builds
						// an empty path list.
						event.doit = !listViewer.getSelection().isEmpty();
					}

					@Override
					public void dragSetData(DragSourceEvent event) {
						// Each selected File, folders included, becomes its absolute path in the
						// array handed to the drop side.
						Object[] files = ((IStructuredSelection) listViewer.getSelection()).toArray();
						String[] paths = new String[files.length];
						for (int i = 0; i < files.length; i++)
							paths[i] = ((File) files[i]).getAbsolutePath();
						event.data = paths;
					}
				});
		// Runs last so the providers and listeners are already attached when the first listing
		// happens.
		setCurrentDir(new File(Activator.getDefault().getPreferenceStore().getString(CbfPrefConst.CBF_STORE_XML_PATH)));
	}

	public File getCurrentDir() {
		return currentDir;
	}

	/**
	 * setInput makes the content provider list dir again, so passing the folder already shown
	 * refreshes it.
	 */
	public void setCurrentDir(File dir) {
		currentDir = dir;
		listViewer.setInput(dir);
	}

	/** The folder picked in the view's folder dialog. */
	public void setCurrentDirectory(File dir) {
		setCurrentDir(dir);
	}

	public ListViewer getListViewer() {
		return listViewer;
	}
}
