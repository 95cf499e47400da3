/*
 * Saves and restores the screen positions and widths of six palette dialogs, using one text file
 * per workbench perspective in the workspace's .metadata/.perspective folder. Building a
 * controller creates that folder, tries to create PLAN.per if it is missing, and then binds
 * fileName to a file named after a perspective's label. savePaletteInfo writes each dialog's x, y
 * and width as key=value entries in a fixed order, and resetPaletteInfo writes computed defaults
 * instead. setPaletteFromPerspective reads the file back and moves each open dialog by entry
 * position. Dialogs come from static Activator accessors; one that is null or has a disposed shell
 * is skipped on restore and given default values on save.
 */
package com.evratia.client.plan.dialog.pallet.util;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.dialog.pallet.AbstractDialog;
import com.evratia.opus.cvp.functions.vesselopen.constants.CVPConstants;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.WorkbenchPlugin;
import org.eclipse.ui.internal.registry.PerspectiveRegistry;

public class PalettePerspectiveController {
	
	private Logger logger			= Logger.getLogger(PalettePerspectiveController.class);
	/**
	 * Base name of the file that makeDefaultFile creates, giving PLAN.per in the perspective
	 * folder.
	 */
	private static String DEFAULT  	= "PLAN";
	/**
	 * Width written for every dialog that takes default values, in both saveDefault and
	 * savePalette.
	 */
	private int defaultShellWidth	= 163;
	
	private String folderPath;  	// ".metadata\.perspective\"
	/**
	 * Stays empty until setPerspectiveId runs; savePaletteInfo checks for the empty value and then
	 * writes nothing.
	 */
	private String fileName  		= "";
	/**
	 * Reset on every setPaletteFromPerspective call to whether the bound file existed at that
	 * moment.
	 */
	private Boolean isFileExist		= false;
	
    /** 생성자 */
	public PalettePerspectiveController() {
		// Must run before setPerspectiveId, because getFileName prefixes folderPath to the
		// perspective label.
		initialize();
		// Binds to whatever perspective is active in the active workbench window when the
		// controller is built.
		setPerspectiveId(getCurrentPerspectiveID());
	}
		
	/** 생성자 */
	public PalettePerspectiveController(String perspectiveID) {
		initialize();
		setPerspectiveId(perspectiveID);
	}
	
	/** 변수 초기화 */
	private void initialize(){
		try {
			// Builds the canonical workspace path plus .metadata and .perspective, ending in a
			// separator so a file name can be appended directly.
			folderPath = new StringBuilder(String.valueOf(Platform.getLocation().toFile().getCanonicalPath()))
								.append(System.getProperty("file.separator"))
								.append(".metadata").append(System.getProperty("file.separator"))
								.append(".perspective").append(System.getProperty("file.separator")).toString();
			// 최초로 perspective폴더 만들기 
			makeFolder(folderPath);
			// Default perspective 설정파일 생성
			makeDefaultFile();
		} catch (Exception e) {
			// Any failure is only logged, so the controller is still built, but folderPath may be
			// left unset.
			logger.error(e);
		}
	}
	
	/** Default perspective 설정파일 생성 */
	private void makeDefaultFile() {
		// Gives the folder path followed by PLAN.per.
		String name = new StringBuilder(String.valueOf(folderPath)).append(DEFAULT).append(".per").toString();
		File file   = new File(name);
		
		// An existing default file is never overwritten here, so a layout saved there survives
		// later constructions.
		if ( !file.exists() ){
			savePalette(name);
		}
	}
	
	/**
	 * The shell of the first dialog, in argument order, that is not null and whose shell is not
	 * disposed; null when there is none.
	 */
	private static Shell firstOpenShell(AbstractDialog... ds) {
		// Argument order sets priority: the first live dialog wins, even if later ones are also
		// open.
		for (AbstractDialog d : ds) {
			if (d != null && !d.getShell().isDisposed()) {
				return d.getShell();
			}
		}
		return null;
	}

	/** 기본 palette dialog의 위치 설정값을 만든다. */ 
	private void saveDefault(String name) { 
		BufferedWriter out = null;
		try {
			StringBuffer buf  = new StringBuffer();
			// When this preference is true, nothing is written and any existing file keeps its
			// contents.
			if (Activator.getDefault().getPreferenceStore().getBoolean("plan.display.bay.option")) {
				return;
			}			
			// The first palette whose shell is still open is the reference for the shared default x.
			Shell shell = firstOpenShell(Activator.getAbstractPortDialog(),
					Activator.getAbstractPlanningModeDialog(), Activator.getAbstractContainerSizeDialog(),
					Activator.getAbstractCargoTypeDialog(), Activator.getAbstractContainerTypeDialog(),
					Activator.getAbstractWeightGroupDialog());
			// Fallback x when no palette shell is open.
			int x = 100;
			if (shell != null) {
				// Right-aligns palettes inside the parent window with a 50 px margin. Example:
				// parent at x=0, 1920 wide, palette 163 wide gives 0 + 1920 - (163 + 50) = 1707.
				x = shell.getParent().getShell().getLocation().x + shell.getParent().getShell().getSize().x - (shell.getSize().x + 50);
			}
			// Entries must keep this order, three per dialog, because the move methods read by
			// position: cargo type 0, container size 3, container type 6, planning mode 9, port
			// 12, weight group 15.
			buf.append(new StringBuilder("cargo_type_x=").append(x).append(CVPConstants.SEPARATOR_PART2).toString());
			// Default y values stack the palettes 100 px apart, from port at 240 to weight group
			// at 740.
			buf.append(new StringBuilder("cargo_type_y=540").append(CVPConstants.SEPARATOR_PART2).toString());
			buf.append(new StringBuilder("cargo_type_width=").append(defaultShellWidth).append(CVPConstants.SEPARATOR_PART2).toString());
			buf.append(new StringBuilder("container_size_x=").append(x).append(CVPConstants.SEPARATOR_PART2).toString());
			buf.append(new StringBuilder("container_size_y=440").append(CVPConstants.SEPARATOR_PART2).toString());
			buf.append(new StringBuilder("container_size_width=").append(defaultShellWidth).append(CVPConstants.SEPARATOR_PART2).toString());
			buf.append(new StringBuilder("container_type_x=").append(x).append(CVPConstants.SEPARATOR_PART2).toString());
			buf.append(new StringBuilder("container_type_y=640").append(CVPConstants.SEPARATOR_PART2).toString());
			buf.append(new StringBuilder("container_type_width=").append(defaultShellWidth).append(CVPConstants.SEPARATOR_PART2).toString());
			buf.append(new StringBuilder("planning_mode_x=").append(x).append(CVPConstants.SEPARATOR_PART2).toString());
			buf.append(new StringBuilder("planning_mode_y=340").append(CVPConstants.SEPARATOR_PART2).toString());
			buf.append(new StringBuilder("planning_mode_width=").append(defaultShellWidth).append(CVPConstants.SEPARATOR_PART2).toString());
			buf.append(new StringBuilder("port_x=").append(x).append(CVPConstants.SEPARATOR_PART2).toString());
			buf.append(new StringBuilder("port_y=240").append(CVPConstants.SEPARATOR_PART2).toString());
			buf.append(new StringBuilder("port_width=").append(defaultShellWidth).append(CVPConstants.SEPARATOR_PART2).toString());
			buf.append(new StringBuilder("weight_group_x=").append(x).append(CVPConstants.SEPARATOR_PART2).toString());
			buf.append(new StringBuilder("weight_group_y=740").append(CVPConstants.SEPARATOR_PART2).toString());
			buf.append(new StringBuilder("weight_group_width=").append(defaultShellWidth).append(CVPConstants.SEPARATOR_PART2).toString());
			
			// FileWriter replaces any earlier contents of the file, so no delete step is needed
			// here.
			out = new BufferedWriter(new FileWriter(name));
			out.write(buf.toString());
		} catch (Exception e) {
			logger.error(e);
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				logger.error(e);
			}
		}
	}
	
	/**
	 * Perspective Id에 따라 파일이름을 생성한다.
	 * 
	 * */
	public void setPerspectiveId(String perspectiveID){
		// Call this before saving, restoring or deleting; the name is fixed when called, so
		// switching perspective needs another call.
		fileName = getFileName(perspectiveID);
	}
	
	/**
	 * Perspective ID를 수신하여 해당 perspective 명칭의 파일이름을 반환한다.
	 * */
	private String getFileName(String perspectiveID){
		// Looks up the descriptor in the workbench perspective registry by its ID.
		PerspectiveRegistry reg    		   = (PerspectiveRegistry) WorkbenchPlugin.getDefault().getPerspectiveRegistry(); 
        IPerspectiveDescriptor description = reg.findPerspectiveWithId(perspectiveID);
		// The label, not the ID, names the file, so perspectives that share a label share one
		// layout file.
		String name		= description.getLabel();
        
        return new StringBuilder(String.valueOf(folderPath)).append(name).append(".per").toString();
	}
	
	/**
	 * Perspective에 따라 palette dialog pallet 들의 위치 설정. 
	 * 
	 * */
	public void setPaletteFromPerspective() {
		File file		= new File(fileName);
		RandomAccessFile fp = null;
		FileChannel fc   = null;
		ByteBuffer  bBuf = null;
		
		try {
			// With no saved file the dialogs stay where they are.
			isFileExist = file.exists();
			if ( !isFileExist ) {
				return;
			}
			
			//Palette 파일이 있을 경우 해당 파일로부터 위치값을 매핑한다. 
			fp   = new RandomAccessFile(file,"rw");
			fc   = fp.getChannel();
			// Sizes the buffer to the whole file so the text can be split in one pass.
			bBuf = ByteBuffer.allocate((int)fc.size());
			// A single read call fills the buffer with the file contents.
			fc.read(bBuf);
			bBuf.order(ByteOrder.LITTLE_ENDIAN);
			
			movePalette(bBuf);
			
		} catch(FileNotFoundException fnfEx) {
			logger.error(fnfEx);
		} catch(IOException fnfEx) {
			logger.error(fnfEx);
		} catch(Exception fnfEx) {
			logger.error(fnfEx);
		} finally {
			// Closes the channel before the file.
			try {
				if ( fc != null ){
					if (fc.isOpen()) {
						fc.close();	
					}
				}
				if ( fp != null ){
					fp.close();
				}
			} catch (IOException e) {
				logger.error(e);
			}
		}
	}
	
	/** 입력받은 Palette 위치정보에 따라 palette를 재배치한다. */
	private void movePalette(ByteBuffer buf) {
		
		// Turns the whole backing array into a string with the platform default charset.
		String contents		= new String(buf.array());
		// The limit of -1 keeps trailing empty parts, so the positions of earlier entries do not
		// depend on what ends the file.
		String[] partArr	= contents.split(CVPConstants.SEPARATOR_PART, -1);
		
		// Each move reads only its own three slots, so the call order does not change the result.
		moveCargoTypeDialog(partArr);
		moveContainerSizeDialog(partArr);
		moveContainerTypeDialog(partArr);
		movePlanningModeDialog(partArr);
		movePortDialog(partArr);
		moveWeightGroupDialog(partArr);
	}

	/** Weight Group Dialog를 지정된 위치로 이동한다. */
	private void moveWeightGroupDialog(String[] partArr) {
		
		//Weight Group
		if (Activator.getAbstractWeightGroupDialog() != null && !Activator.getAbstractWeightGroupDialog().getShell().isDisposed()) {
			// Weight group is the sixth block of three entries, starting at index 15.
			int s = 15;
			// Each slot holds key=value; only the text after the first = is parsed.
			int x = Integer.parseInt(exceptAnchor(partArr[s]));
			int y = Integer.parseInt(exceptAnchor(partArr[s+1]));
			int w = Integer.parseInt(exceptAnchor(partArr[s+2]));
			
			setDialogPosition(Activator.getAbstractWeightGroupDialog(), x, y, w);
		}
	}

	/** Port Dialog를 지정된 위치로 이동한다. */
	private void movePortDialog(String[] partArr) {
		//Port
		if (Activator.getAbstractPortDialog() != null && !Activator.getAbstractPortDialog().getShell().isDisposed()) {
			// Port is the fifth block, starting at index 12.
			int s = 12;
			int x = Integer.parseInt(exceptAnchor(partArr[s]));
			int y = Integer.parseInt(exceptAnchor(partArr[s+1]));
			int w = Integer.parseInt(exceptAnchor(partArr[s+2]));
			
			setDialogPosition(Activator.getAbstractPortDialog(), x, y, w);
		}
	}
	
	
	/** Planning Mode Dialog를 지정된 위치로 이동한다. */
	private void movePlanningModeDialog(String[] partArr) {
		//Planning Mode
		if (Activator.getAbstractPlanningModeDialog() != null && !Activator.getAbstractPlanningModeDialog().getShell().isDisposed()) {
			// Planning mode is the fourth block, starting at index 9.
			int s = 9;
			int x = Integer.parseInt(exceptAnchor(partArr[s]));
			int y = Integer.parseInt(exceptAnchor(partArr[s+1]));
			int w = Integer.parseInt(exceptAnchor(partArr[s+2]));

			setDialogPosition(Activator.getAbstractPlanningModeDialog(), x, y, w);
		}
	}
	
	/** Container Type Dialog를 지정된 위치로 이동한다. */
	private void moveContainerTypeDialog(String[] partArr) {
		//Container Type
		if (Activator.getAbstractContainerTypeDialog() != null && !Activator.getAbstractContainerTypeDialog().getShell().isDisposed()) {
			// Container type is the third block, starting at index 6.
			int s = 6;
			int x = Integer.parseInt(exceptAnchor(partArr[s]));
			int y = Integer.parseInt(exceptAnchor(partArr[s+1]));
			int w = Integer.parseInt(exceptAnchor(partArr[s+2]));
			
			setDialogPosition(Activator.getAbstractContainerTypeDialog(), x, y, w);
		}
	}
	
	/** Container Size Dialog를 지정된 위치로 이동한다. */
	private void moveContainerSizeDialog(String[] partArr) {
		//Container Size
		if (Activator.getAbstractContainerSizeDialog() != null && !Activator.getAbstractContainerSizeDialog().getShell().isDisposed()) {
			// Container size is the second block, starting at index 3.
			int s = 3;
			int x = Integer.parseInt(exceptAnchor(partArr[s]));
			int y = Integer.parseInt(exceptAnchor(partArr[s+1]));
			int w = Integer.parseInt(exceptAnchor(partArr[s+2]));
			
			setDialogPosition(Activator.getAbstractContainerSizeDialog(), x, y, w);
		}
	}
	
	/** Cargo Type Dialog를 지정된 위치로 이동한다. */
	private void moveCargoTypeDialog(String[] partArr) {
		//Cargo Type
		if (Activator.getAbstractCargoTypeDialog() != null && !Activator.getAbstractCargoTypeDialog().getShell().isDisposed()) {
			// Cargo type is the first block, starting at index 0.
			int s = 0;
			int x = Integer.parseInt(exceptAnchor(partArr[s]));
			int y = Integer.parseInt(exceptAnchor(partArr[s+1]));
			int w = Integer.parseInt(exceptAnchor(partArr[s+2]));
			
			setDialogPosition(Activator.getAbstractCargoTypeDialog(), x, y, w);
		}
	}
	
	
	/** 다이얼로그의 좌표변경을 위한 공통 메소드. */
	private void setDialogPosition(AbstractDialog abstractDialog, int x, int y, int w) {
		// Starts from the current bounds so the shell keeps its height; only x, y and width are
		// replaced.
		Rectangle rect			= abstractDialog.getShell().getBounds();
		rect.x 					= x;
		rect.y 					= y;
		rect.width				= w;
		abstractDialog.getShell().setBounds(rect);
		// Runs after the new bounds are set, followed by a redraw of the shell.
		abstractDialog.resetButton();
		abstractDialog.checkDialog();
		abstractDialog.getShell().redraw();
	}
	
	/** 구분자(“=“)후의 값만을 반환한다. */
	private String exceptAnchor(String str) {
		// Example: port_x=1707 gives 1707. With no = present, indexOf gives -1, so the whole
		// string is returned.
		return str.substring(str.indexOf("=")+1);
	}
	
	/** 입력받은 경로의 파일을 삭제한다. */
	private boolean removeFile(String path) {
		File file = new File(path);
		
		// Returns the result of delete, so false means the file is still there.
		if ( file.exists() ){
			return file.delete();
		}
		
		// A missing file counts as removed, so savePalette goes on to write it.
		return true;
	}
	
	/** 현재 위치로 지정된 경로에 파일을 기록한다. */
	private void savePalette(String name){
		// write 함수 
		try {
			StringBuffer buf  = new StringBuffer();	
			
			// When this preference is true, savePalette writes nothing, including the first
			// PLAN.per that makeDefaultFile asks for.
			if (Activator.getDefault().getPreferenceStore().getBoolean("plan.display.bay.option")) {
				return;
			}
			
			AbstractDialog port 					= Activator.getAbstractPortDialog();
			AbstractDialog planning_mode			= Activator.getAbstractPlanningModeDialog();
			AbstractDialog container_size  			= Activator.getAbstractContainerSizeDialog();
			AbstractDialog cargo_type				= Activator.getAbstractCargoTypeDialog();
			AbstractDialog container_type			= Activator.getAbstractContainerTypeDialog();
			AbstractDialog weight_group				= Activator.getAbstractWeightGroupDialog();
			// Reference shell for the default x, found the same way as in saveDefault.
			Shell shell = firstOpenShell(port, planning_mode, container_size, cargo_type, container_type, weight_group);
			int x = 100;
			if (shell != null) {
				// Same right-aligned default as in saveDefault; for example, 1707 for a 1920-wide
				// parent at x=0.
				x = shell.getParent().getShell().getLocation().x + shell.getParent().getShell().getSize().x - (shell.getSize().x + 50);
			}
			
			// An open dialog records its live bounds; a null or disposed one gets the same
			// defaults saveDefault writes, so all six blocks are always present.
			if ( cargo_type != null ) {
				if ( !cargo_type.getShell().isDisposed() ) {
					buf.append(new StringBuilder("cargo_type_x=").append(cargo_type.getShell().getBounds().x).append(CVPConstants.SEPARATOR_PART2).toString());
					buf.append(new StringBuilder("cargo_type_y=").append(cargo_type.getShell().getBounds().y).append(CVPConstants.SEPARATOR_PART2).toString());
					buf.append(new StringBuilder("cargo_type_width=").append(cargo_type.getShell().getBounds().width).append(CVPConstants.SEPARATOR_PART2).toString());	
				} else {
					buf.append(new StringBuilder("cargo_type_x=").append(x).append(CVPConstants.SEPARATOR_PART2).toString());
					buf.append(new StringBuilder("cargo_type_y=540").append(CVPConstants.SEPARATOR_PART2).toString());
					buf.append(new StringBuilder("cargo_type_width=").append(defaultShellWidth).append(CVPConstants.SEPARATOR_PART2).toString());	
				}
			} else {
				buf.append(new StringBuilder("cargo_type_x=").append(x).append(CVPConstants.SEPARATOR_PART2).toString());
				buf.append(new StringBuilder("cargo_type_y=540").append(CVPConstants.SEPARATOR_PART2).toString());
				buf.append(new StringBuilder("cargo_type_width=").append(defaultShellWidth).append(CVPConstants.SEPARATOR_PART2).toString());	
			}
			
			// Container size block, second in the file.
			if ( container_size != null ) {
				if ( !container_size.getShell().isDisposed() ) {
					buf.append(new StringBuilder("container_size_x=").append(container_size.getShell().getBounds().x).append(CVPConstants.SEPARATOR_PART2).toString());
					buf.append(new StringBuilder("container_size_y=").append(container_size.getShell().getBounds().y).append(CVPConstants.SEPARATOR_PART2).toString());
					buf.append(new StringBuilder("container_size_width=").append(container_size.getShell().getBounds().width).append(CVPConstants.SEPARATOR_PART2).toString());
				} else {
					buf.append(new StringBuilder("container_size_x=").append(x).append(CVPConstants.SEPARATOR_PART2).toString());
					buf.append(new StringBuilder("container_size_y=440").append(CVPConstants.SEPARATOR_PART2).toString());
					buf.append(new StringBuilder("container_size_width=").append(defaultShellWidth).append(CVPConstants.SEPARATOR_PART2).toString());
				}
			} else {
				buf.append(new StringBuilder("container_size_x=").append(x).append(CVPConstants.SEPARATOR_PART2).toString());
				buf.append(new StringBuilder("container_size_y=440").append(CVPConstants.SEPARATOR_PART2).toString());
				buf.append(new StringBuilder("container_size_width=").append(defaultShellWidth).append(CVPConstants.SEPARATOR_PART2).toString());
			}
			
			// Container type block, third in the file.
			if ( container_type != null ) {
				if ( !container_type.getShell().isDisposed() ) {
					buf.append(new StringBuilder("container_type_x=").append(container_type.getShell().getBounds().x).append(CVPConstants.SEPARATOR_PART2).toString());
					buf.append(new StringBuilder("container_type_y=").append(container_type.getShell().getBounds().y).append(CVPConstants.SEPARATOR_PART2).toString());
					buf.append(new StringBuilder("container_type_width=").append(container_type.getShell().getBounds().width).append(CVPConstants.SEPARATOR_PART2).toString());
				} else {
					buf.append(new StringBuilder("container_type_x=").append(x).append(CVPConstants.SEPARATOR_PART2).toString());
					buf.append(new StringBuilder("container_type_y=640").append(CVPConstants.SEPARATOR_PART2).toString());
					buf.append(new StringBuilder("container_type_width=").append(defaultShellWidth).append(CVPConstants.SEPARATOR_PART2).toString());
				}	
			} else {
				buf.append(new StringBuilder("container_type_x=").append(x).append(CVPConstants.SEPARATOR_PART2).toString());
				buf.append(new StringBuilder("container_type_y=640").append(CVPConstants.SEPARATOR_PART2).toString());
				buf.append(new StringBuilder("container_type_width=").append(defaultShellWidth).append(CVPConstants.SEPARATOR_PART2).toString());
			}
			
			// Planning mode block, fourth in the file.
			if ( planning_mode != null ) {
				if ( !planning_mode.getShell().isDisposed()) {
					buf.append(new StringBuilder("planning_mode_x=").append(planning_mode.getShell().getBounds().x).append(CVPConstants.SEPARATOR_PART2).toString());
					buf.append(new StringBuilder("planning_mode_y=").append(planning_mode.getShell().getBounds().y).append(CVPConstants.SEPARATOR_PART2).toString());
					buf.append(new StringBuilder("planning_mode_width=").append(planning_mode.getShell().getBounds().width).append(CVPConstants.SEPARATOR_PART2).toString());
				} else {
					buf.append(new StringBuilder("planning_mode_x=").append(x).append(CVPConstants.SEPARATOR_PART2).toString());
					buf.append(new StringBuilder("planning_mode_y=340").append(CVPConstants.SEPARATOR_PART2).toString());
					buf.append(new StringBuilder("planning_mode_width=").append(defaultShellWidth).append(CVPConstants.SEPARATOR_PART2).toString());
				}
			} else {
				buf.append(new StringBuilder("planning_mode_x=").append(x).append(CVPConstants.SEPARATOR_PART2).toString());
				buf.append(new StringBuilder("planning_mode_y=340").append(CVPConstants.SEPARATOR_PART2).toString());
				buf.append(new StringBuilder("planning_mode_width=").append(defaultShellWidth).append(CVPConstants.SEPARATOR_PART2).toString());
			}
			
			// Port block, fifth in the file.
			if ( port != null ) {
				if ( !port.getShell().isDisposed()) {
					buf.append(new StringBuilder("port_x=").append(port.getShell().getBounds().x).append(CVPConstants.SEPARATOR_PART2).toString());
					buf.append(new StringBuilder("port_y=").append(port.getShell().getBounds().y).append(CVPConstants.SEPARATOR_PART2).toString());
					buf.append(new StringBuilder("port_width=").append(port.getShell().getBounds().width).append(CVPConstants.SEPARATOR_PART2).toString());
				} else {
					buf.append(new StringBuilder("port_x=").append(x).append(CVPConstants.SEPARATOR_PART2).toString());
					buf.append(new StringBuilder("port_y=240").append(CVPConstants.SEPARATOR_PART2).toString());
					buf.append(new StringBuilder("port_width=").append(defaultShellWidth).append(CVPConstants.SEPARATOR_PART2).toString());
				}
			} else {
				buf.append(new StringBuilder("port_x=").append(x).append(CVPConstants.SEPARATOR_PART2).toString());
				buf.append(new StringBuilder("port_y=240").append(CVPConstants.SEPARATOR_PART2).toString());
				buf.append(new StringBuilder("port_width=").append(defaultShellWidth).append(CVPConstants.SEPARATOR_PART2).toString());
			}
			
			// Weight group block, last in the file.
			if ( weight_group != null ) {
				if ( !weight_group.getShell().isDisposed() ) {
					buf.append(new StringBuilder("weight_group_x=").append(weight_group.getShell().getBounds().x).append(CVPConstants.SEPARATOR_PART2).toString());
					buf.append(new StringBuilder("weight_group_y=").append(weight_group.getShell().getBounds().y).append(CVPConstants.SEPARATOR_PART2).toString());
					buf.append(new StringBuilder("weight_group_width=").append(weight_group.getShell().getBounds().width).append(CVPConstants.SEPARATOR_PART2).toString());
				} else {
					buf.append(new StringBuilder("weight_group_x=").append(x).append(CVPConstants.SEPARATOR_PART2).toString());
					buf.append(new StringBuilder("weight_group_y=740").append(CVPConstants.SEPARATOR_PART2).toString());
					buf.append(new StringBuilder("weight_group_width=").append(defaultShellWidth).append(CVPConstants.SEPARATOR_PART2).toString());
				}
			} else {
				buf.append(new StringBuilder("weight_group_x=").append(x).append(CVPConstants.SEPARATOR_PART2).toString());
				buf.append(new StringBuilder("weight_group_y=740").append(CVPConstants.SEPARATOR_PART2).toString());
				buf.append(new StringBuilder("weight_group_width=").append(defaultShellWidth).append(CVPConstants.SEPARATOR_PART2).toString());
				
			}
			// If the old file cannot be deleted, the write is skipped and the old layout stays in
			// place.
			if (!removeFile(name)){
				return;
			}

										
			BufferedWriter out = null;
			
			try {
				// Writes all six blocks at once from the buffer built above.
				out = new BufferedWriter(new FileWriter(name));
				out.write(buf.toString());
			} catch (IOException e) {
				logger.error(e);
			} finally {
				try {
					out.close();
				} catch (IOException e) {
					logger.error(e);
				}
			}
		} catch (Exception e) {
			// Failures reading dialog bounds or the preference store are logged, and no file is
			// written.
			logger.error(e);
		}
	}
	
	/** 현재 palette dialog의 위치정보를 저장한다. */
	public void savePaletteInfo(){
		// Nothing is saved until a perspective has been bound.
		if ( "".equals(fileName) ) return;
		
		savePalette(fileName);
	}
	
	private void makeFolder(String folderPath) {
		File file = new File(folderPath);
		
		if ( !file.exists() ) {
			// mkdirs also creates any missing parent folders.
			file.mkdirs();
		}
	}
	
	/** 현재 perspective의 palette 위치정보 파일을 삭제한다. */
	public void deletePaletteInfo(){
		File   file = new File(fileName);
		if ( file.exists() ){
			// A missing file is ignored, and the result of delete is not checked.
			file.delete();
		}
	}
	
	/** 현재 perspective ID를 반환한다.  */
	private String getCurrentPerspectiveID() {
		// Goes from the workbench to the active window, its active page, and that page's
		// perspective, so all of them must be present.
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getPerspective().getId();
	}
	
	/** Default Perspective로 Palette dialog의 위치를 재설정한다. */
	public void resetPaletteInfo(){
		
		// Only rewrites the bound file with defaults; the dialogs move only when
		// setPaletteFromPerspective is called afterward.
		saveDefault(fileName);
	}
}
