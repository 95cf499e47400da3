/*
 * Shows a vessel's imported tank records in an eight-column JFace table and, when built for the
 * failure tab, lets the user remap each source tank to one of the vessel's target tank names
 * through a combo editor. The constructor first loads the vessel's tank names into an array, then
 * builds the table, whose combo editor is fixed to that array. setInput fills the rows from a
 * TankListDTO through the content and label providers. setMappedTankInfo, called once rows exist,
 * applies the stored mappings fetched for the vessel code. A changed row has its DTO flagged
 * modified and its background highlighted.
 */
package com.evratia.client.edi.ui.dialog.component;

import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.edi.controller.delegate.VesselDelegate;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.edi.domain.ImportResultDTO;
import com.evratia.server.plan.domain.TankInfoDTO;
import com.evratia.server.plan.domain.TankListDTO;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * 탱크 목록 테이블
 * 
 */
public class TankListComposite extends Composite {

	private static Logger log = Logger.getLogger(TankListComposite.class);

	private ImportResultDTO resultDTO;

	/** 탱크 목록 테이블 viewer */
	private TableViewer detailsTblViewer = null;

	/** 탱크 목록 테이블 */
	private Table table;

	/**
	 * When true the table is read-only, because createTable attaches the cell modifier only when
	 * this is false.
	 */
	private boolean isSuccessTab;

	/**
	 * Choices of the Target Name combo editor; array positions are the Integer values passed
	 * between CellModifier.getValue and modify, so the order must not change after createTable.
	 */
	private String[] tankNameList;
	
	/**
	 * Replaced on each setMappedTankInfo call by the server's mapping list for vesselCode.
	 */
	private ArrayList<TankInfoDTO> mappedTankList = new ArrayList<TankInfoDTO>();

	/**
	 * Kept so setMappedTankInfo can look up stored mappings for the same vessel.
	 */
	private String vesselCode;

	/** Table column name */
	public static final String COLNAME_TANK_ORIGIN_NAME = "Source Name";
	/**
	 * These names also serve as the viewer's column properties, which is how CellModifier
	 * identifies the column being edited.
	 */
	public static final String COLNAME_TANK_NAME = "Target Name";
	public static final String COLNAME_TANK_LEVEL = "Level";
	public static final String COLNAME_TANK_WEIGHT = "Weight";
	public static final String COLNAME_TANK_VOLUME = "Volume";
	public static final String COLNAME_TANK_PERCENT = "Percent";
	public static final String COLNAME_TANK_DENSITY = "Density";
	public static final String COLNAME_TANK_FSM = "FSM";
	

	public TankListComposite(Composite parent, int style, ImportResultDTO resultDTO, String vesselCode, boolean isSuccessTab) {
		super(parent, style);
		this.resultDTO = resultDTO;
		this.isSuccessTab = isSuccessTab;

		this.vesselCode = vesselCode; 
		// Must run before createTable, which hands tankNameList to the ComboBoxCellEditor.
		setTankNameArray(vesselCode);
		createTable();
	}
	
	private void setTankNameArray(String vesselCode) {
		// Copies the vessel's tank names into a fixed array because ComboBoxCellEditor takes a
		// String[]; an empty list gives an empty combo.
		ArrayList<String> list = VesselDelegate.getInstance(vesselCode).getTankNameList();
		tankNameList = new String[list.size()];
		for(int i=0;i<list.size();i++){
			tankNameList[i] = list.get(i);
		}
	}
	
	/**
	 * 탱크 목록 테이블 영역을 생성하는 메소드
	 */
	private void createTable() {
		this.setLayout(new FillLayout());
		Group group = new Group(this, SWT.NONE);
		group.setFont(ResourceManager.getFont("Arial", 9, SWT.NORMAL));
		group.setText("Tank List");
		group.setLayout(new GridLayout(1, false));

		/* 탱크 목록 테이블 viewer생성 */
		detailsTblViewer = new TableViewer(group, SWT.FULL_SELECTION | SWT.BORDER);
		detailsTblViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
			}
		});
		detailsTblViewer.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));

		// success탭은 Read-Only, failure탭의 경우 수정가능하도록 modifier를 붙인다.
		if (!isSuccessTab) {
			detailsTblViewer.setCellModifier(new CellModifier());
		}
		detailsTblViewer.setLabelProvider(new TableLabelProvider());
		detailsTblViewer.setContentProvider(new ContentProvider());

		table = detailsTblViewer.getTable();
		table.setFont(ResourceManager.getFont("Arial", 8, SWT.NORMAL));
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalSpan = 3;
		TableColumn tankSourceName = new TableColumn(table, SWT.CENTER);
		tankSourceName.setAlignment(SWT.CENTER);
		tankSourceName.setWidth(150);
		tankSourceName.setText(COLNAME_TANK_ORIGIN_NAME);
		
		TableColumn tankName = new TableColumn(table, SWT.CENTER);
		tankName.setAlignment(SWT.CENTER);
		tankName.setWidth(150);
		tankName.setText(COLNAME_TANK_NAME);

		TableColumn tankLevel = new TableColumn(table, SWT.NULL);
		tankLevel.setWidth(80);
		tankLevel.setText(COLNAME_TANK_LEVEL);
		
		TableColumn tankWeight = new TableColumn(table, SWT.NULL);
		tankWeight.setWidth(100);
		tankWeight.setText(COLNAME_TANK_WEIGHT);
		
		TableColumn tankVolume = new TableColumn(table, SWT.NULL);
		tankVolume.setWidth(100);
		tankVolume.setText(COLNAME_TANK_VOLUME);

		TableColumn tankPercent = new TableColumn(table, SWT.NULL);
		tankPercent.setWidth(80);
		tankPercent.setText(COLNAME_TANK_PERCENT);

		TableColumn tankDensity = new TableColumn(table, SWT.NULL);
		tankDensity.setWidth(80);
		tankDensity.setText(COLNAME_TANK_DENSITY);
		
		TableColumn tankFSM = new TableColumn(table, SWT.NULL);
		tankFSM.setWidth(100);
		tankFSM.setText(COLNAME_TANK_FSM);

		// Editors are matched to columns by position: index 1, Target Name, is a combo over
		// tankNameList and all the others are text editors.
		detailsTblViewer.setCellEditors(new CellEditor[] { new TextCellEditor(table),
				new ComboBoxCellEditor(table, tankNameList, SWT.NONE),
				new TextCellEditor(table),  new TextCellEditor(table),
				new TextCellEditor(table),  new TextCellEditor(table),
				new TextCellEditor(table),  new TextCellEditor(table) });

		// Set the property names
		String[] columnNames = new String[] { COLNAME_TANK_ORIGIN_NAME, COLNAME_TANK_NAME, COLNAME_TANK_LEVEL, COLNAME_TANK_WEIGHT, COLNAME_TANK_VOLUME,  COLNAME_TANK_PERCENT, COLNAME_TANK_DENSITY, COLNAME_TANK_FSM  };

		// Property order must match column order, since the viewer maps a column index to the
		// property string handed to CellModifier.
		detailsTblViewer.setColumnProperties(columnNames);

	}

	/**
	 * Fetches saved source-to-target mappings for the vessel and applies them to rows already
	 * shown, so it must follow setInput. Each row's column-0 source name is matched against the
	 * mappings. On the first match the target name is applied only if it appears in tankNameList;
	 * otherwise the row is left as is. Example: row S1 mapped to T3, with T3 in the list, gets
	 * column 1 set to T3, its DTO flagged modified and the highlight colour. A null result stops
	 * early, and exceptions are only logged.
	 */
	public void setMappedTankInfo() {
		try{
			
			mappedTankList = PlanManagerServer.getInstance().selectMappedTankList(this.vesselCode);
			
			if(mappedTankList == null) return;
			
			for(int i=0; i<table.getItemCount(); i++){
				
				String sourceTank = this.table.getItem(i).getText(0);
				
				for(int j=0; j<mappedTankList.size(); j++){
					
					TankInfoDTO tank = mappedTankList.get(j);
					
					if(sourceTank.equals(tank.getTankSourceName())){
						
						String tankName = mappedTankList.get(j).getTankName();
						
						for(int k=0; k<tankNameList.length; k++){
							if(tankName.equals (tankNameList[k])){
								// Writes the cell text directly and also updates the DTO, so a
								// later viewer refresh shows the same name.
								this.table.getItem(i).setText(1, tankName);
								((TankInfoDTO)this.table.getItem(i).getData()).setModified(true);
								((TankInfoDTO)this.table.getItem(i).getData()).setTankName(tankName);
								table.getItem(i).setBackground(ResourceManager.getColor(229, 216, 92));
								break;
							}								
						}
						// Stops at the first mapping for this source name, so later duplicates are
						// ignored.
						break;
					}
				}
			}
			
		}catch( Exception e){
			log.error(e);
		}
	}

	/**
	 * 탱크 목록 테이블 column값 세팅 및 컬럼별 색상 지정을 위한 class
	 */
	class TableLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			// Elements come from ContentProvider, so each one is a TankInfoDTO.
			TankInfoDTO tankDTO = (TankInfoDTO) element;	

			switch (columnIndex) {
			case 0:
				return tankDTO.getTankSourceName();
			case 1:
				return tankDTO.getTankName();
			case 2:
				// Numeric values are turned into text by string concatenation.
				return tankDTO.getTankLevel()+"";
			case 3:
				return tankDTO.getTankWeight()+"";
			case 4:
				return tankDTO.getTankVolume()+"";
			case 5:
				return tankDTO.getTankPercent()+"";	
			case 6:
				return tankDTO.getTankDensity()+"";
				
			case 7:
				return tankDTO.getTankFreeSurfaceMoment()+"";
			}
			
			// Reached only for an index outside the eight columns.
			return "invalid column number : " + columnIndex;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			// Null means the default colours for every cell.
			return null;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}
	}

	/**
	 * 탱크 목록 테이블 데이터 및 데이터 갱신을 위한 class
	 */
	class ContentProvider implements IStructuredContentProvider {

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		@Override
		public Object[] getElements(Object inputElement) {
			// Input must be a TankListDTO; each entry of its tankList becomes one row.
			return ((TankListDTO) inputElement).tankList.toArray();
		}
	}	
	
	/**
	 * 탱크 목록 테이블 셀 수정을 위한 class
	 */
	class CellModifier implements ICellModifier {

		@Override
		public boolean canModify(Object element, String property) {
			
			// Only Target Name is editable, so on the failure tab the combo is the one editor that
			// opens.
			if(COLNAME_TANK_NAME.equals(property))
				return true;
			else 
				return false;
			
		}

		@Override
		public Object getValue(Object element, String property) {			
			
			// The combo editor works with indexes, so the current target name is converted to its
			// position in tankNameList. A name not in the list, or a null element, selects index
			// 0. Example: list {A, B, C} and tank name B give 1.
			if(COLNAME_TANK_NAME.equals(property)) {
				if (element == null) {
					return new Integer("0");
				} else {	
					for (int i = 0; i < tankNameList.length; i++) {
						if (tankNameList[i].equals(((TankInfoDTO) element).getTankName())) {
							return new Integer(i);
						}
					}
					return new Integer("0");
				}
			} else if (COLNAME_TANK_LEVEL.equals(property)){
				// The remaining properties return their value as text, the form a TextCellEditor
				// expects.
				return ((TankInfoDTO) element).getTankLevel()+"";
				
			} else if (COLNAME_TANK_WEIGHT.equals(property)){
				return ((TankInfoDTO) element).getTankWeight()+"";
								
			} else if (COLNAME_TANK_VOLUME.equals(property)){
				return ((TankInfoDTO) element).getTankVolume()+"";
								
			} else if (COLNAME_TANK_PERCENT.equals(property)){
				return ((TankInfoDTO) element).getTankPercent()+"";
			
			} else if (COLNAME_TANK_DENSITY.equals(property)){
				return ((TankInfoDTO) element).getTankDensity()+"";
			
			} else if (COLNAME_TANK_FSM.equals(property)){
				return ((TankInfoDTO) element).getTankFreeSurfaceMoment()+"";
			
			} else {
				return "invalid property name:" + property;
			}
		}

		@Override
		public void modify(Object element, String property, Object value) {
			// The viewer passes the TableItem rather than the DTO, so the DTO is read from the
			// item's data.
			TableItem afterItem = (TableItem) element;
			TankInfoDTO data = null ;
			
			data = (TankInfoDTO) afterItem.getData();

			if (COLNAME_TANK_NAME.equals(property)) {
				for (int i = 0; i < tankNameList.length; i++) {
					// Maps the chosen combo index back to a name: with list {A, B, C} and value 2
					// the DTO gets C. An index outside the list changes nothing.
					if (((Integer) value).intValue() == i) {
						data.setTankName(tankNameList[i]);
						data.setModified(true);
						afterItem.setBackground(ResourceManager.getColor(229, 216, 92));
						break;
					}
				}
				
			} else {
				// Text editors return strings; text that is not a valid float makes Float.valueOf
				// throw NumberFormatException before any field is set.
				Float values = Float.valueOf((String) value);
				
				if(COLNAME_TANK_LEVEL.equals(property)){
					data.setTankLevel(values);
					
				} else if (COLNAME_TANK_WEIGHT.equals(property)){
					data.setTankWeight(values);
					
				} else if (COLNAME_TANK_VOLUME.equals(property)){
					data.setTankVolume(values);
					
				} else if (COLNAME_TANK_PERCENT.equals(property)){
					data.setTankPercent(values);
					
				} else if (COLNAME_TANK_DENSITY.equals(property)){
					data.setTankDensity(values);
					
				} else if (COLNAME_TANK_FSM.equals(property)){
					data.setTankFreeSurfaceMoment(values);
				} 
			}
			// Re-reads this row's labels from the DTO so the new value is displayed.
			detailsTblViewer.refresh(data); // 변경 내용을 테이블에 반영한다.
		}

	}
	
	@Override
	public void dispose() {
		super.dispose();
	}

	/**
	 * 테이블에 데이터 세팅한다.
	 * 
	 * @param input
	 */
	public void setInput(TankListDTO input) {
		// Replaces all rows; call it before setMappedTankInfo, which works on existing rows.
		this.detailsTblViewer.setInput(input);
	}
}
