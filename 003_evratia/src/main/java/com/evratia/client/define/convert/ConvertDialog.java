/*
 * Shows an undecorated modal dialog that converts DEF files to CVP, either one file or every .def
 * file in a directory. createContents builds all widgets at fixed pixel bounds and wires their
 * listeners, and open runs the event loop until the shell is disposed. The File/Directory toggle
 * labels set isDir, which decides whether the "..." buttons open file or directory choosers and
 * which convert path runs. The browse buttons keep source and target in step with the read-only
 * text fields. The convert label reads both to call ConvertingToCvp directly in file mode, or per
 * file under a progress dialog in directory mode.
 */
package com.evratia.client.define.convert;

import com.evratia.client.define.Activator;
import com.evratia.client.define.SharedColors;
import com.evratia.client.define.icon.f.ICF;
import com.evratia.client.define.message.Messages;
import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.ribbon.generic.Utils;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ConvertDialog extends Dialog {

	protected Object result = null;
	protected Shell shell = null;

	/**
	 * Mode flag shared by all listeners: false means single-file conversion, true means
	 * whole-directory conversion; it starts in file mode to match the initial checkbox images.
	 */
	public boolean isDir = false;

	static public int tabIndex = 0;

	// title 우측 X버튼 클릭시 창 닫힘 및 창 Drag 이동 처리를 위해 추가
	protected int mx, my;
	/**
	 * True between a mouse press and release on the title image, and only then does moving the
	 * mouse drag the shell.
	 */
	protected boolean moving;

	private int type;
	/**
	 * Paths picked through the browse buttons; they are written together with the read-only text
	 * fields, so the text fields show what will be converted.
	 */
	private String source = "";
	private String target = "";

	private Label label_fileChk = null;
	private Label label_file = null;
	private Label label_dirChk = null;
	private Label label_dir = null;

	/**
	 * [기능 설명] source, target 선택을 위한 텍스트 필드
	 */
	private Text text_source = null;
	private Text text_target = null;

	private Label label_source = null;
	private Label label_target = null;

	private Label label_close = null;

	private Button btn_browser_source = null;
	private Button btn_browser_target = null;

	/**
	 * Per-file results of a directory conversion, filled on the progress worker thread and read on
	 * the UI thread after the progress dialog returns.
	 */
	private ArrayList<ConvertResultListDomain> listDomains = null;

	/**
	 * Dialog 생성자
	 *
	 * @param parent
	 * @param style
	 */
	public ConvertDialog(Shell parent, int style) {
		super(parent);
		type = type;
	}

	/**
	 * Dialog 생성자
	 *
	 * @param parent
	 */
	public ConvertDialog(Shell parent) {
		super(parent);
	}

	/**
	 * Builds the widgets, then runs a local dispatch loop that blocks the caller until the shell
	 * is disposed by any of the close paths, and returns the result field.
	 */
	public Object open() {
		createContents();
		shell.open();
		shell.layout();

		Display display = getParent().getDisplay();

		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}

		return result;
	}

	/**
	 * Hit test for the close mark drawn inside the title image, in the title label's own
	 * coordinates: a press at (432, 12) falls in the 5x5 box from (430, 10) and closes the dialog,
	 * while (436, 12) does not.
	 */
	private boolean isMouseOnX(MouseEvent e) {
		Rectangle rect = new Rectangle(430, 10, 5, 5);		// 타이틀 우측 X버튼 영역
		return rect.contains(e.x, e.y);
	}

	/**
	 * Dialog를 생성한다.
	 */
	protected void createContents() {
		shell = new Shell(getParent(), SWT.APPLICATION_MODAL);
		// The 225 offset is half of the 450-pixel width set next.
		shell.setLocation(getParent().getSize().x / 2 - 225, getParent().getSize().y / 2 - 70);	// 부모창 중앙에 다이얼로그 띄우기
		shell.setSize(450, 159);
		shell.setText("DEF Converting");
		shell.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));

		Utils.centerDialogOnScreen(this.shell);

		Image tabImg = ICF.getImage("common/Convert-to-DEF-Title.png");
		// No layout manager, so every widget below is placed only by its setBounds call.
		shell.setLayout(null);

		// Clickable close icon at the top right; a press anywhere on it closes the shell, separate
		// from the hit box in the title image.
		label_close = new Label(shell, SWT.NONE);
		label_close.setBounds(427, 2, 20, 20);
		label_close.setImage(ICF.getImage("common/title_x_bg.png"));
		label_close.addMouseMoveListener(new MouseMoveListener() {
			@Override
			public void mouseMove(MouseEvent e) {
				label_close.setCursor(ResourceManager.getCursor(SWT.CURSOR_HAND));
			}
		});
		label_close.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				shell.close();
			}
		});

		final Label titleBackImg = new Label(shell, SWT.NONE);
		titleBackImg.setBounds(0, 0, 448, 25);
		titleBackImg.setImage(tabImg);
		titleBackImg.addMouseMoveListener(new MouseMoveListener() {
			@Override
			public void mouseMove(MouseEvent e) {
				if (isMouseOnX(e)) {	// x축소버튼 위에 마우스가 위치했을 때
					titleBackImg.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_HAND));

				} else
					titleBackImg.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_ARROW));

				if (moving) {
					// Moves the shell by the pointer's offset from the press point, e.g. press at
					// x=100 and a move event at x=110 shifts the shell 10 pixels right. Because
					// the label moves with the shell, the next event is measured from the new
					// position, so each step adds only the new offset.
					shell.setLocation(shell.getLocation().x + e.x - mx, shell.getLocation().y + e.y - my);
				}

			}
		});

		titleBackImg.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
				moving = false;
			}

			@Override
			public void mouseDown(MouseEvent e) {
				// A press starts a drag even when it then closes the shell through the X box.
				moving = true;
				mx = e.x;
				my = e.y;
				if (isMouseOnX(e)) {	// 마우스가 축소버튼 위에 있을 경우 창을 닫아줌
					shell.close();
				}
			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {

			}
		});

		// The checkbox image and the text label beside it each carry the same handler, so clicking
		// either selects file mode.
		label_fileChk = new Label(shell, SWT.NONE);
		label_fileChk.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				// Paths are cleared only when actually switching from directory mode, so clicking
				// the already active mode keeps the chosen paths.
				if(isDir){
					text_source.setText("");
					text_target.setText("");
				}

				label_fileChk.setImage(ICF.getImage("common/check_box_01.png"));
				label_dirChk.setImage(ICF.getImage("common/check_box_00.png"));
				isDir = false;
				label_file.setForeground(SharedColors.FONT_ENABLE);
				label_file.setFont(SharedColors.SYSTEM_FONT_9_B);
				label_dir.setForeground(SharedColors.FONT_DISABLE);
				label_source.setText("Source File");
				label_target.setText("Target File");
			}
		});
		label_fileChk.setBounds(24, 31, 18, 15);
		label_fileChk.setImage(ICF.getImage("common/check_box_01.png"));
		label_fileChk.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));

		label_file = new Label(shell, SWT.NONE);
		label_file.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				if(isDir){
					text_source.setText("");
					text_target.setText("");
				}

				label_fileChk.setImage(ICF.getImage("common/check_box_01.png"));
				label_dirChk.setImage(ICF.getImage("common/check_box_00.png"));
				isDir = false;
				label_file.setForeground(SharedColors.FONT_ENABLE);
				label_file.setFont(SharedColors.SYSTEM_FONT_9_B);
				label_dir.setForeground(SharedColors.FONT_DISABLE);
				label_source.setText("Source File");
				label_target.setText("Target File");
			}
		});
		label_file.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		label_file.setBounds(43, 31, 34, 15);
		label_file.setText("File");
		label_file.setFont(SharedColors.SYSTEM_FONT_9_B);
		label_file.setForeground(SharedColors.FONT_ENABLE);

		label_dirChk = new Label(shell, SWT.NONE);
		label_dirChk.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				// Mirror of the file-mode handler: clears the paths only when leaving file mode,
				// then swaps the checkbox images and relabels the rows for directories.
				if(!isDir){
					text_source.setText("");
					text_target.setText("");
				}

				label_fileChk.setImage(ICF.getImage("common/check_box_00.png"));
				label_dirChk.setImage(ICF.getImage("common/check_box_01.png"));
				isDir = true;
				label_dir.setForeground(SharedColors.FONT_ENABLE);
				label_dir.setFont(SharedColors.SYSTEM_FONT_9_B);
				label_file.setForeground(SharedColors.FONT_DISABLE);
				label_source.setText("Source Dir");
				label_target.setText("Target Dir");
			}
		});
		label_dirChk.setBounds(168, 31, 18, 15);
		label_dirChk.setImage(ICF.getImage("common/check_box_00.png"));
		label_dirChk.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));

		label_dir = new Label(shell, SWT.NONE);
		label_dir.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				if(!isDir){
					text_source.setText("");
					text_target.setText("");
				}

				label_fileChk.setImage(ICF.getImage("common/check_box_00.png"));
				label_dirChk.setImage(ICF.getImage("common/check_box_01.png"));
				isDir = true;
				label_dir.setForeground(SharedColors.FONT_ENABLE);
				label_dir.setFont(SharedColors.SYSTEM_FONT_9_B);
				label_file.setForeground(SharedColors.FONT_DISABLE);
				label_source.setText("Source Dir");
				label_target.setText("Target Dir");
			}
		});
		label_dir.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		label_dir.setBounds(187, 31, 56, 15);
		label_dir.setText("Directory");
		label_dir.setFont(SharedColors.SYSTEM_FONT_9_B);
		label_dir.setForeground(SharedColors.FONT_DISABLE);

		Label label = new Label(shell, SWT.SEPARATOR | SWT.HORIZONTAL);
		label.setBounds(10, 54, 428, 2);
		label.setEnabled(false);
		label.setForeground(ResourceManager.getColor(200, 200, 200));

		label_source = new Label(shell, SWT.NONE);
		label_source.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		label_source.setBounds(17, 67, 60, 15);
		label_source.setText("Source File");

		text_source = new Text(shell, SWT.BORDER);
		text_source.setBounds(83, 64, 320, 21);
		// Not editable, so only the browse button can fill it, which keeps the text and the source
		// field matching.
		text_source.setEditable(false);

		btn_browser_source = new Button(shell, SWT.NONE);
		btn_browser_source.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The chooser depends on the current mode; a cancelled chooser returns null and
				// leaves the previous path in place.
				String sResult = null;
				if(!isDir){

					FileDialog fd = new FileDialog(shell, SWT.OPEN);
					fd.setText("Source File");
					fd.setFilterNames(new String[] { "DEF File (*.def)" });
					fd.setFilterExtensions(new String[] { "*.def" });
					sResult = fd.open();
					if (sResult != null) {
						text_source.setText(sResult);
						source = sResult;
					}
				}
				else if (isDir) {

					DirectoryDialog dialog = new DirectoryDialog(shell);
					dialog.setFilterPath(System.getProperty("java.user"));
					dialog.setText("Source Directory");
					dialog.setMessage("Source Directory...");
					sResult = dialog.open();
					if (sResult != null) {
						text_source.setText(sResult);
						source = sResult;
					}
				}
			}
		});
		btn_browser_source.setBounds(409, 64, 25, 21);
		btn_browser_source.setText("...");

		label_target = new Label(shell, SWT.NONE);
		label_target.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		label_target.setBounds(17, 99, 60, 15);
		label_target.setText("Target File");

		text_target = new Text(shell, SWT.BORDER);
		text_target.setBounds(83, 96, 320, 21);
		text_target.setEditable(false);

		btn_browser_target = new Button(shell, SWT.NONE);
		btn_browser_target.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String sResult = null;
				if(!isDir){
					// SAVE style because the target file may not exist yet; the filter offers .cvp
					// names.
					FileDialog file = new FileDialog(shell, SWT.SAVE);
					file.setText("Target File");
					file.setFilterNames(new String[] { "CVP File (*.cvp)" });
					file.setFilterExtensions(new String[] { "*.cvp" });

					sResult = file.open();
					if (sResult != null) {
						text_target.setText(sResult);
						target = sResult;
					}
				}
				else if (isDir) {

					DirectoryDialog dialog = new DirectoryDialog(shell);
					dialog.setFilterPath(System.getProperty("java.user"));
					dialog.setText("Target Directory");
					dialog.setMessage("Target Directory...");

					sResult = dialog.open();
					if (sResult != null) {
						text_target.setText(sResult);
						target = sResult;
					}
				}
			}
		});
		btn_browser_target.setBounds(409, 96, 25, 21);
		btn_browser_target.setText("...");

		Label label_convert = new Label(shell, SWT.NONE);
		label_convert.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {

				// Both paths must be non-blank after trimming, otherwise an error is shown and
				// nothing is converted.
				if (text_source.getText().trim().length() == 0 || text_target.getText().trim().length() == 0) {

					MessageDialog.openError(shell, "Converting", Messages.ConvertDialog_39);
				} else {

					if(!isDir){

						// Single-file conversion runs on the UI thread; any exception from
						// ConvertingToCvp shows the failure message and keeps the dialog open so
						// the user can retry, while success shows a notice and closes it.
						try {
							new ConvertingToCvp(source, target);
							MessageDialog.openInformation(shell,"Converting", Messages.ConvertDialog_35);
							shell.close();

						} catch (Exception e1) {
							MessageDialog.openError(shell, "Converting", Messages.ConvertDialog_37);
						}
					}else if (isDir) {

						ProgressMonitorDialog monitorDialog = new ProgressMonitorDialog(shell);

						try {
							// Forked and cancelable: the runnable executes off the UI thread, and
							// the Cancel button only sets the flag checked before each file.
							monitorDialog.run(true, true, new IRunnableWithProgress() {
								@Override
								public void run(final IProgressMonitor monitor)	throws InvocationTargetException, InterruptedException {

									File fTarget = new File(target);
									File fImsi = new File(source);

									// Matches .def in any letter case, since the name is
									// lowercased before the suffix test.
									FilenameFilter filter = new FilenameFilter() {
										@Override
										public boolean accept(File dir, String fileName) {
											final String name = fileName.toLowerCase();

											return name.endsWith(".def");
										}
									};

									if (!fImsi.exists()) {

										MessageDialog.openError(shell, "Converting", Messages.ConvertDialog_37);

									} else {
										// The target directory and any missing parents are created
										// before writing into it.
										if (!fTarget.exists()) {
											fTarget.mkdirs();
										}

										listDomains = new ArrayList<ConvertResultListDomain>();

										File[] fList = fImsi.listFiles(filter);

										// With no .def files the task ends at once and the result
										// dialog is then shown with an empty list.
										if (fList.length == 0) {
											monitor.done();
											return;
										}

										// The total is one more than the file count and each file
										// adds one unit, e.g. 3 files give a total of 4 with 3
										// units worked before done() is called.
										monitor.beginTask("Convert [def -> cvp] - " + source,fList.length + 1);

										for (int i = 0; i < fList.length && !monitor.isCanceled(); i++) {
											ConvertResultListDomain domain = new ConvertResultListDomain();

											try {
												// Shows progress as the file name followed by its
												// 1-based position, e.g. "a.def    2/5".
												monitor.subTask(fList[i].getName() + "    "
														+ (i + 1) + "/"
														+ fList.length);

												domain.setsFileName(fList[i].getName());
												domain.setsFilePath(fList[i].getAbsolutePath());
												// The output name is the upper-cased source name
												// with every "DEF" turned into "CVP", e.g.
												// "undef.def" becomes "UNCVP.CVP" in the target
												// directory.
												domain.setsTargetPath(target + File.separator + domain.getsFileName().toUpperCase().replace("DEF", "CVP"));

												new ConvertingToCvp(domain.getsFilePath(), domain.getsTargetPath());

												// Prints the file name without its last four
												// characters, which for a matched name is the ".def"
												// suffix.
												System.out.println(fList[i].getName().substring(0, fList[i].getName().length() - 4));
												domain.setSuccess(true);

											} catch (Exception e) {

												// A failure on one file is recorded and the loop
												// goes on with the next file instead of aborting the
												// batch.
												domain.setSuccess(false);
												System.out.println(fList[i].getName().substring(0, fList[i].getName().length() - 4));
											}

											listDomains.add(domain);
											monitor.worked(1);
										}
										monitor.done();
										// The shell may only be touched on the UI thread, so
										// hiding it is posted there with syncExec before the
										// result dialog opens over it.
										shell.getDisplay().syncExec(new Runnable() {
											@Override
											public void run() {
												shell.setAlpha(0);
											}
										});
									}
								}
							});

							// Reached after run() returns, so listDomains holds the finished
							// results; the converting dialog closes only once the result dialog
							// has been closed.
							ConvertResultDialog resultDialog = new ConvertResultDialog(shell,source,listDomains);
							resultDialog.open();
							shell.close();

						} catch (Exception e1) {
							// Exceptions thrown by the progress run or by the result dialog are
							// only printed, leaving this dialog open.
							e1.printStackTrace();
						}
					}
				}
			}
		});
		label_convert.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		label_convert.setBounds(179, 129, 70, 20);
		label_convert.setImage(ICF.getImage("common/bt_Convert-to-DEF-format_convert.png"));

		// Bottom Close button; this local variable is a separate label from the title's close icon
		// field.
		Label label_close = new Label(shell, SWT.NONE);
		label_close.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				shell.close();
			}
		});
		label_close.setBackground(Activator.getSharedColor(SharedColors.WINDOW_BG_WHITE));
		label_close.setBounds(249, 129, 63, 20);
		label_close.setImage(ICF.getImage("common/bt_Convert-to-DEF-format_close.png"));

		label_convert.setCursor(new Cursor(shell.getDisplay(), SWT.CURSOR_HAND));
		label_close.setCursor(new Cursor(shell.getDisplay(), SWT.CURSOR_HAND));

		// Keyboard Tab moves only between the two browse buttons.
		shell.setTabList(new Control[] {
				btn_browser_source,
				btn_browser_target
		});
	}

}
