/*
 * Builds a strip of controls for choosing container attributes while planning. It has radio tool
 * items for size, cargo type, container type and weight mode, plus combos for weight group,
 * operator and HI. A user's choice goes out through PlanOption's static setters, except weight
 * mode, which is written straight into the plugin preference store. Changes come back in when
 * PlanOption calls this composite's IPlanOptionListener methods, which reselect the matching
 * control. Every control is created in the constructor before the composite registers with
 * PlanOption, and it unregisters on dispose, so callbacks only arrive while all fields are set.
 */
package com.evratia.client.plan.vessel.bay.ui.part.widgets;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.model.code.PortModel;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.menu.ui.part.IPlanOptionListener;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.cbf.model.Cbf;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Children are added in creation order: the LIPropertyMenu toolbars first, then the weight-group
 * combo, a spacer toolbar, the operator label and combo, and the HI label and combo. Whatever
 * layout this composite is given sees them in that order.
 */
public class LIAttrComposite extends Composite implements IPlanOptionListener {

	/**
	 * Radio items for container size, each pushing one CntrProperty size constant; they share one
	 * SWT radio group on the first toolbar.
	 */
	private ToolItem sizeTool_n;
	private ToolItem sizeTool_h;
	private ToolItem sizeTool_5;
	private ToolItem sizeTool_w;
	private ToolItem sizeTool_x;
	
	/**
	 * Cargo-type radio items sit after a separator on the same toolbar as the size items, which
	 * keeps them a separate radio group.
	 */
	private ToolItem cargoTool_n;
	private ToolItem cargoTool_em;
	private ToolItem cargoTool_re;
	private ToolItem cargoTool_bb;
	private ToolItem cargoTool_ak;
	private ToolItem cargoTool_bn;
	private ToolItem cargoTool_dm;
	private ToolItem cargoTool_hg;
	private ToolItem cargoTool_dg;
	
	/**
	 * The flexi bag item belongs to the same cargo radio group, and changeCargoType clears and
	 * sets it with the others.
	 */
	private ToolItem cargoTool_fb;
	
	/**
	 * Container-type radio items live on a toolbar of their own.
	 */
	private ToolItem cntrTool_n;
	private ToolItem cntrTool_r;
	private ToolItem cntrTool_t;
	private ToolItem cntrTool_f;
	private ToolItem cntrTool_p;
	private ToolItem cntrTool_o;
	private ToolItem cntrTool_s;
	private ToolItem cntrTool_v;
	private ToolItem cntrTool_a;
	
	/**
	 * This pair chooses between weight-group and average-weight mode; their state is kept under
	 * the preference key plan.option.weight, not in PlanOption.
	 */
	private ToolItem weight_group;
	private ToolItem weight_average;
	
	/**
	 * combo_opr and combo_hi are editable, so changeOperator and changeHI1 can show any text;
	 * combo_wgtGrp is read-only and is only driven by indexes into CntrProperty.WGT_ALL.
	 */
	private Combo combo_opr;
	private Combo combo_hi;
	private Combo combo_wgtGrp;
	
	/**
	 * Fetched once when the composite is built; it is read for the saved weight group and written
	 * by the weight-mode items.
	 */
	private IPreferenceStore store = Activator.getDefault().getPreferenceStore();
	
	public LIAttrComposite(Composite parent, int style) {
		super(parent, style);
		
		// Builds the size, cargo, container and weight-mode toolbars first so they come ahead of
		// the combos; this also fills the tool item fields that the change callbacks later touch.
		new LIPropertyMenu(this).initToolItems();
		//add the select of weight group
		this.combo_wgtGrp = new Combo(this, SWT.READ_ONLY);
		RowData wgtGrpRowData = new RowData();
		wgtGrpRowData.width = 55;
		wgtGrpRowData.height = 20;
		this.combo_wgtGrp.setLayoutData(wgtGrpRowData);
		this.combo_wgtGrp.setFont(SharedColors.SYSTEM_FONT_9);
		this.combo_wgtGrp.setItems(CntrProperty.WGT_ALL_NAME);
		
		
		// Maps the chosen display name back to its code by index, reading WGT_ALL_NAME and WGT_ALL
		// as parallel arrays: if the text equals WGT_ALL_NAME[2], PlanOption gets WGT_ALL[2]. The
		// loop runs over WGT_ALL's length, so WGT_ALL_NAME needs at least that many entries; a
		// text matching no name sets nothing.
		this.combo_wgtGrp.addSelectionListener(new SelectionAdapter(){

			public void widgetSelected(SelectionEvent e) {

				for (int i = 0; i < CntrProperty.WGT_ALL.length; i++) {

					if (!CntrProperty.WGT_ALL_NAME[i].equals(combo_wgtGrp.getText())) {
						continue;
					}
					else {
						PlanOption.setWgtGroup(CntrProperty.WGT_ALL[i]);
						break;

					}

				}
			}

		});

		// Preselects the weight group saved under plan.choice.weight.group by finding that code's
		// index in WGT_ALL; if the stored string equals none of the codes, the read-only combo is
		// left with no selection.
		for (int i = 0; i < CntrProperty.WGT_ALL.length; i++) {

			if (!CntrProperty.WGT_ALL[i].equals(this.store.getString("plan.choice.weight.group"))) {
				continue;
			}
			else {
				this.combo_wgtGrp.select(i);
				break;

			}

		}

		
		// A toolbar holding only a separator, used as a visual gap between the weight-group combo
		// and the operator controls.
		ToolBar sizeBar = new ToolBar(this, SWT.FLAT);
		ToolItem ti = new ToolItem (sizeBar, SWT.SEPARATOR);
		ti.setText ("New item");
		
		//add the operator job-icon
		CLabel label_opr = new CLabel(this, SWT.NULL);
		label_opr.setImage(ResourceImages.getImage("operator.ico"));
		this.combo_opr = new Combo(this, SWT.NULL);
		RowData oprRowData = new RowData();
		oprRowData.width = 25;
		oprRowData.height = 20;
		this.combo_opr.setLayoutData(oprRowData);
		this.combo_opr.setFont(SharedColors.SYSTEM_FONT_9);
		this.combo_opr.setItems(DataHelper.getStrOprs());
		// widgetSelected fires when an item is picked from the list; text typed into the editable
		// combo is not pushed by this listener.
		this.combo_opr.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				// Here the combo text is the regular expression and the current operator is the
				// input, the reverse of the size and cargo checks. The setter runs only when they
				// differ, so picking the current operator again changes nothing.
				if(!PlanOption.getOperator().matches(LIAttrComposite.this.combo_opr.getText())){
					PlanOption.setOperator(LIAttrComposite.this.combo_opr.getText());
				}
			}
		});
		
		//add the HI icon
		CLabel label_hi = new CLabel(this, SWT.NULL);
		label_hi.setImage(ResourceImages.getImage("hi.ico"));
		this.combo_hi = new Combo(this, SWT.NULL);
		this.combo_hi.setFont(SharedColors.SYSTEM_FONT_9);
		this.combo_hi.setItems(DataHelper.getStrHis());
		RowData hiRowData = new RowData();
		hiRowData.width = 30;
		hiRowData.height = 15;
		this.combo_hi.setLayoutData(hiRowData);
		this.combo_hi.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				// Same guard as the operator combo: the chosen HI text is the pattern, and setHI1
				// is called only when the current HI value does not match it.
				if(!PlanOption.getHI1().matches(LIAttrComposite.this.combo_hi.getText())){
					PlanOption.setHI1(LIAttrComposite.this.combo_hi.getText());
				}
			}
		});
		
		// Registered only after every control exists, because the callbacks write straight into
		// the tool item and combo fields and would hit null if those were still unset.
		PlanOption.setPlanOptionListener(this);
		// Unregistered when disposed (also when the view's controls are disposed with it) so that
		// PlanOption no longer calls into disposed widgets.
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				PlanOption.removePlanOptionListener(LIAttrComposite.this);
			}
		});
	}

	/**
	 * Allows this composite to be subclassed.
	 */
	@Override
	protected void checkSubclass() {
	}
	
	/**
	 * Builds the toolbars onto the given composite and stores each item in the outer class's
	 * fields, so initToolItems must run before any change callback uses them.
	 */
	class LIPropertyMenu {
		
		private Composite composite;

		public LIPropertyMenu(Composite parent) {
			this.composite = parent;
		}
		
		/**
		 * Returns the first toolbar; the container-type toolbar and the weight-mode composite are
		 * added to the same parent after it.
		 */
		public ToolBar initToolItems() {
			ToolBar toolBar = new ToolBar (composite, SWT.FLAT);
			
			//define container size-selection
			LIAttrComposite.this.sizeTool_n = new ToolItem(toolBar, SWT.RADIO);
			LIAttrComposite.this.sizeTool_n.setImage(ResourceImages.getImage("plan/status/ContainerSize_Normal_16.png"));
			LIAttrComposite.this.sizeTool_n.setToolTipText("Size-normal");
			LIAttrComposite.this.sizeTool_n.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// String.matches treats the constant as a regular expression that must match
					// the whole current height, so the setter runs only when the height is not
					// already this size.
					if(!PlanOption.getHeight().matches(CntrProperty.SIZE_NORMAL)){
						PlanOption.setHeight(CntrProperty.SIZE_NORMAL);
					}
				}
			});
			// Normal is marked selected at build time without reading PlanOption's current height;
			// only a later changeHeight call brings the bar in line with it.
			LIAttrComposite.this.sizeTool_n.setSelection(true);
			
			LIAttrComposite.this.sizeTool_h = new ToolItem(toolBar, SWT.RADIO);
			LIAttrComposite.this.sizeTool_h.setImage(ResourceImages.getImage("plan/status/ContainerSize_High_Cubic_16.png"));
			LIAttrComposite.this.sizeTool_h.setToolTipText("Size-high cubic");
			LIAttrComposite.this.sizeTool_h.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if(!PlanOption.getHeight().matches(CntrProperty.SIZE_HIGH)){
						PlanOption.setHeight(CntrProperty.SIZE_HIGH);
					}
				}
			});
			
			LIAttrComposite.this.sizeTool_5 = new ToolItem(toolBar, SWT.RADIO);
			LIAttrComposite.this.sizeTool_5.setImage(ResourceImages.getImage("plan/status/ContainerSize_45_16.png"));
			LIAttrComposite.this.sizeTool_5.setToolTipText("Size-45'");
			LIAttrComposite.this.sizeTool_5.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if(!PlanOption.getHeight().matches(CntrProperty.SIZE_45FT)){
						PlanOption.setHeight(CntrProperty.SIZE_45FT);
					}
				}
			});
			
			LIAttrComposite.this.sizeTool_w = new ToolItem(toolBar, SWT.RADIO);
			LIAttrComposite.this.sizeTool_w.setImage(ResourceImages.getImage("plan/status/ContainerSize_53_16.png"));
			LIAttrComposite.this.sizeTool_w.setToolTipText("Size-DW");
			LIAttrComposite.this.sizeTool_w.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if(!PlanOption.getHeight().matches(CntrProperty.SIZE_DW)){
						PlanOption.setHeight(CntrProperty.SIZE_DW);
					}
				}
			});
			
			LIAttrComposite.this.sizeTool_x = new ToolItem(toolBar, SWT.RADIO);
			LIAttrComposite.this.sizeTool_x.setImage(ResourceImages.getImage("plan/status/ContainerSize_53High_Cubic_16.png"));
			LIAttrComposite.this.sizeTool_x.setToolTipText("Size-DX");
			LIAttrComposite.this.sizeTool_x.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if(!PlanOption.getHeight().matches(CntrProperty.SIZE_DX)){
						PlanOption.setHeight(CntrProperty.SIZE_DX);
					}
				}
			});
			
			// Adjacent SWT radio tool items form one group, so this separator ends the size group
			// and gives the cargo items below their own single selection.
			ToolItem ti = new ToolItem (toolBar, SWT.SEPARATOR);
			ti.setText ("New item");
			
			//define cargo type-selection
			LIAttrComposite.this.cargoTool_n = new ToolItem(toolBar, SWT.RADIO);
			LIAttrComposite.this.cargoTool_n.setImage(ResourceImages.getImage("plan/status/CargoType_Normal_16.png"));
			LIAttrComposite.this.cargoTool_n.setToolTipText("Cargo-normal");
			LIAttrComposite.this.cargoTool_n.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Same guard pattern as the size items, applied to cargo type: each item
					// writes its CARGO constant only when the current value does not match it.
					if(!PlanOption.getCargoType().matches(CntrProperty.CARGO_NORMAL)){
						PlanOption.setCargoType(CntrProperty.CARGO_NORMAL);
					}
				}
			});
			// The default cargo selection, like the size default, is set in the widget only and is
			// not taken from PlanOption.
			LIAttrComposite.this.cargoTool_n.setSelection(true);
			
			LIAttrComposite.this.cargoTool_em = new ToolItem(toolBar, SWT.RADIO);
			LIAttrComposite.this.cargoTool_em.setImage(ResourceImages.getImage("plan/status/CargoType_empty_16.png"));
			LIAttrComposite.this.cargoTool_em.setToolTipText("Cargo-empty");
			LIAttrComposite.this.cargoTool_em.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if(!PlanOption.getCargoType().matches(CntrProperty.CARGO_EMPTY)){
						PlanOption.setCargoType(CntrProperty.CARGO_EMPTY);
					}
				}
			});
			
			LIAttrComposite.this.cargoTool_re = new ToolItem(toolBar, SWT.RADIO);
			LIAttrComposite.this.cargoTool_re.setImage(ResourceImages.getImage("plan/status/CargoType_reefer_16.png"));
			LIAttrComposite.this.cargoTool_re.setToolTipText("Cargo-reefer");
			LIAttrComposite.this.cargoTool_re.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if(!PlanOption.getCargoType().matches(CntrProperty.CARGO_REEFER)){
						PlanOption.setCargoType(CntrProperty.CARGO_REEFER);
					}
				}
			});
			LIAttrComposite.this.cargoTool_dg = new ToolItem(toolBar, SWT.RADIO);
			LIAttrComposite.this.cargoTool_dg.setImage(ResourceImages.getImage("plan/status/CargoType_dangerous_16.png"));
			LIAttrComposite.this.cargoTool_dg.setToolTipText("Cargo-Danger");
			LIAttrComposite.this.cargoTool_dg.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if(!PlanOption.getCargoType().matches(CntrProperty.CARGO_DANGER)){
						PlanOption.setCargoType(CntrProperty.CARGO_DANGER);
					}
				}
			});
			
			LIAttrComposite.this.cargoTool_ak = new ToolItem(toolBar, SWT.RADIO);
			LIAttrComposite.this.cargoTool_ak.setImage(ResourceImages.getImage("plan/status/CargoType_awkward_16.png"));
			LIAttrComposite.this.cargoTool_ak.setToolTipText("Cargo-awkward");
			LIAttrComposite.this.cargoTool_ak.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if(!PlanOption.getCargoType().matches(CntrProperty.CARGO_AWKWARD)){
						PlanOption.setCargoType(CntrProperty.CARGO_AWKWARD);
					}
				}
			});
			
			LIAttrComposite.this.cargoTool_bb = new ToolItem(toolBar, SWT.RADIO);
			LIAttrComposite.this.cargoTool_bb.setImage(ResourceImages.getImage("plan/status/CargoType_BreakBulk_16.png"));
			LIAttrComposite.this.cargoTool_bb.setToolTipText("Cargo-break bulk");
			LIAttrComposite.this.cargoTool_bb.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if(!PlanOption.getCargoType().matches(CntrProperty.CARGO_BREAKBULK)){
						PlanOption.setCargoType(CntrProperty.CARGO_BREAKBULK);
					}
				}
			});
			
			LIAttrComposite.this.cargoTool_bn = new ToolItem(toolBar, SWT.RADIO);
			LIAttrComposite.this.cargoTool_bn.setImage(ResourceImages.getImage("plan/status/CargoType_bundle_16.png"));
			LIAttrComposite.this.cargoTool_bn.setToolTipText("Cargo-FR bundle");
			LIAttrComposite.this.cargoTool_bn.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if(!PlanOption.getCargoType().matches(CntrProperty.CARGO_FRBUNDLE)){
						PlanOption.setCargoType(CntrProperty.CARGO_FRBUNDLE);
					}
				}
			});
			
			LIAttrComposite.this.cargoTool_dm = new ToolItem(toolBar, SWT.RADIO);
			LIAttrComposite.this.cargoTool_dm.setImage(ResourceImages.getImage("plan/status/CargoType_damage_16.png"));
			LIAttrComposite.this.cargoTool_dm.setToolTipText("Cargo-damaged");
			LIAttrComposite.this.cargoTool_dm.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if(!PlanOption.getCargoType().matches(CntrProperty.CARGO_DAMAGE)){
						PlanOption.setCargoType(CntrProperty.CARGO_DAMAGE);
					}
				}
			});
			
			LIAttrComposite.this.cargoTool_hg = new ToolItem(toolBar, SWT.RADIO);
			LIAttrComposite.this.cargoTool_hg.setImage(ResourceImages.getImage("plan/status/CargoType_hanger_16.png"));
			LIAttrComposite.this.cargoTool_hg.setToolTipText("Cargo-hanger empty");
			LIAttrComposite.this.cargoTool_hg.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if(!PlanOption.getCargoType().matches(CntrProperty.CARGO_HANGER)){
						PlanOption.setCargoType(CntrProperty.CARGO_HANGER);
					}
				}
			});
			LIAttrComposite.this.cargoTool_fb = new ToolItem(toolBar, SWT.RADIO);
			LIAttrComposite.this.cargoTool_fb.setImage(ResourceImages.getImage("plan/status/CargoType_FlexiBag_16.png"));
			LIAttrComposite.this.cargoTool_fb.setToolTipText("Flexi Bag");
			LIAttrComposite.this.cargoTool_fb.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if(!PlanOption.getCargoType().matches(CntrProperty.CARGO_FLEXIBAG)){
						PlanOption.setCargoType(CntrProperty.CARGO_FLEXIBAG);
					}
				}
			});
			// Trailing separator closing the cargo group.
			ti = new ToolItem (toolBar, SWT.SEPARATOR);
			ti.setText ("New item");
			
			// Container types get a separate toolbar, so their radio group cannot merge with the
			// cargo group.
			ToolBar toolBarCntr = new ToolBar(composite, SWT.FLAT);
			//define container type-selection
			LIAttrComposite.this.cntrTool_n = new ToolItem(toolBarCntr, SWT.RADIO);
			LIAttrComposite.this.cntrTool_n.setImage(ResourceImages.getImage("plan/status/ContainerType_General_16.png"));
			LIAttrComposite.this.cntrTool_n.setToolTipText("Container type-normal");
			LIAttrComposite.this.cntrTool_n.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Each container item matches the current container type against its CNTR
					// constant as a pattern and calls setCntrType only on a mismatch.
					if(!PlanOption.getCntrType().matches(CntrProperty.CNTR_NORMAL)){
						PlanOption.setCntrType(CntrProperty.CNTR_NORMAL);
					}
				}
			});
			LIAttrComposite.this.cntrTool_n.setSelection(true);
			
			LIAttrComposite.this.cntrTool_r = new ToolItem(toolBarCntr, SWT.RADIO);
			LIAttrComposite.this.cntrTool_r.setImage(ResourceImages.getImage("plan/status/ContainerType_Reefer_16.png"));
			LIAttrComposite.this.cntrTool_r.setToolTipText("Container type-reefer");
			LIAttrComposite.this.cntrTool_r.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if(!PlanOption.getCntrType().matches(CntrProperty.CNTR_REEFER)){
						PlanOption.setCntrType(CntrProperty.CNTR_REEFER);
					}
				}
			});

			LIAttrComposite.this.cntrTool_t = new ToolItem(toolBarCntr, SWT.RADIO);
			LIAttrComposite.this.cntrTool_t.setImage(ResourceImages.getImage("plan/status/ContainerType_Tank_16.png"));
			LIAttrComposite.this.cntrTool_t.setToolTipText("Container type-tank");
			LIAttrComposite.this.cntrTool_t.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if(!PlanOption.getCntrType().matches(CntrProperty.CNTR_TANK)){
						PlanOption.setCntrType(CntrProperty.CNTR_TANK);
					}
				}
			});

			LIAttrComposite.this.cntrTool_f = new ToolItem(toolBarCntr, SWT.RADIO);
			LIAttrComposite.this.cntrTool_f.setImage(ResourceImages.getImage("plan/status/ContainerType_Flat_Rack_16.png"));
			LIAttrComposite.this.cntrTool_f.setToolTipText("Container type-flatrack");
			LIAttrComposite.this.cntrTool_f.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if(!PlanOption.getCntrType().matches(CntrProperty.CNTR_FLATRACK)){
						PlanOption.setCntrType(CntrProperty.CNTR_FLATRACK);
					}
				}
			});

			LIAttrComposite.this.cntrTool_p = new ToolItem(toolBarCntr, SWT.RADIO);
			LIAttrComposite.this.cntrTool_p.setImage(ResourceImages.getImage("plan/status/ContainerType_Plat_Form_16.png"));
			LIAttrComposite.this.cntrTool_p.setToolTipText("Container type-platform");
			LIAttrComposite.this.cntrTool_p.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if(!PlanOption.getCntrType().matches(CntrProperty.CNTR_PLATFORM)){
						PlanOption.setCntrType(CntrProperty.CNTR_PLATFORM);
					}
				}
			});

			LIAttrComposite.this.cntrTool_o = new ToolItem(toolBarCntr, SWT.RADIO);
			LIAttrComposite.this.cntrTool_o.setImage(ResourceImages.getImage("plan/status/ContainerType_Open_Top_16.png"));
			LIAttrComposite.this.cntrTool_o.setToolTipText("Container type-open top");
			LIAttrComposite.this.cntrTool_o.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if(!PlanOption.getCntrType().matches(CntrProperty.CNTR_OPENTOP)){
						PlanOption.setCntrType(CntrProperty.CNTR_OPENTOP);
					}
				}
			});

			LIAttrComposite.this.cntrTool_s = new ToolItem(toolBarCntr, SWT.RADIO);
			LIAttrComposite.this.cntrTool_s.setImage(ResourceImages.getImage("plan/status/ContainerType_Open_Side_16.png"));
			LIAttrComposite.this.cntrTool_s.setToolTipText("Container type-open side");
			LIAttrComposite.this.cntrTool_s.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if(!PlanOption.getCntrType().matches(CntrProperty.CNTR_OPENSIDE)){
						PlanOption.setCntrType(CntrProperty.CNTR_OPENSIDE);
					}
				}
			});

			LIAttrComposite.this.cntrTool_a = new ToolItem(toolBarCntr, SWT.RADIO);
			LIAttrComposite.this.cntrTool_a.setImage(ResourceImages.getImage("plan/status/ContainerType_Super_Rack_16.png"));
			LIAttrComposite.this.cntrTool_a.setToolTipText("Container type-super rack");
			LIAttrComposite.this.cntrTool_a.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if(!PlanOption.getCntrType().matches(CntrProperty.CNTR_SUPERRACK)){
						PlanOption.setCntrType(CntrProperty.CNTR_SUPERRACK);
					}
				}
			});
			LIAttrComposite.this.cntrTool_v = new ToolItem(toolBarCntr, SWT.RADIO);
			LIAttrComposite.this.cntrTool_v.setImage(ResourceImages.getImage("plan/status/ContainerType_Ventilated_16.png"));
			LIAttrComposite.this.cntrTool_v.setToolTipText("Container type-ventilated");
			LIAttrComposite.this.cntrTool_v.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if(!PlanOption.getCntrType().matches(CntrProperty.CNTR_VENTILAT)){
						PlanOption.setCntrType(CntrProperty.CNTR_VENTILAT);
					}
				}
			});
			
			new ToolItem(toolBarCntr, SWT.SEPARATOR);
			
			// The weight-mode toolbar is wrapped in its own composite with FillLayout, so it fills
			// whatever size the outer layout gives that composite.
			Composite wgtTupleComp = new Composite(composite, SWT.NONE);
			wgtTupleComp.setLayout(new FillLayout());
			ToolBar toolBarWgt = new ToolBar(wgtTupleComp, SWT.FLAT);
			LIAttrComposite.this.weight_average = new ToolItem(toolBarWgt, SWT.RADIO);
			LIAttrComposite.this.weight_average.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/WeightGroup_Average_Weight.png"));
			LIAttrComposite.this.weight_average.setToolTipText("Apply Average-Weight");
			// Picking average weight stores false under plan.option.weight; no PlanOption setter
			// is called for this mode.
			LIAttrComposite.this.weight_average.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					LIAttrComposite.this.store.setValue("plan.option.weight", false);
				}
			});
			// Average is shown selected when the stored flag is false, and weight group when it is
			// true, so exactly one of the pair starts selected.
			LIAttrComposite.this.weight_average.setSelection(!LIAttrComposite.this.store.getBoolean("plan.option.weight"));

			LIAttrComposite.this.weight_group = new ToolItem(toolBarWgt, SWT.RADIO);
			LIAttrComposite.this.weight_group.setImage(ResourceManager.getPluginImage("com.evratia.client.widget", "icons/plan/pallet/WeightGroup_None.png"));
			LIAttrComposite.this.weight_group.setToolTipText("Apply Weight-Group");
			LIAttrComposite.this.weight_group.setSelection(PlanOption.getPrfStore().getBoolean("plan.option.weight"));
			LIAttrComposite.this.weight_group.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Picking weight group stores true under the same key that the average item
					// sets to false.
					LIAttrComposite.this.store.setValue("plan.option.weight", true);
				}
			});
			LIAttrComposite.this.weight_group.setSelection(LIAttrComposite.this.store.getBoolean("plan.option.weight"));
			
			return toolBar;
		}
	}

	/**
	 * No control in this bar shows a port, so the pod, pol, second-pod and calling-port callbacks
	 * leave it unchanged.
	 */
	@Override
	public void changePod(PortModel pod) {
		// nothing to do
	}

	@Override
	public void changePol(PortModel pol) {
		// nothing to do
	}

	@Override
	public void change2ndPod(PortModel pod2) {
		// nothing to do
	}

	public void changeCallingPort(PortModel pod) {
		// nothing to do
	}

	@Override
	public void changeLength(String value) {
		// nothing to do
	}

	/**
	 * Programmatic setSelection on an SWT radio item does not clear its siblings, so all five are
	 * cleared first and then one is set. A value matching none of the four non-normal sizes falls
	 * back to normal, so exactly one size item ends selected. value must be non-null because
	 * matches is called on it.
	 */
	@Override
	public void changeHeight(String value) {
		sizeTool_n.setSelection(false);
		sizeTool_h.setSelection(false);
		sizeTool_5.setSelection(false);
		sizeTool_w.setSelection(false);
		sizeTool_x.setSelection(false);
		if(value.matches(CntrProperty.SIZE_HIGH)){
			sizeTool_h.setSelection(true);
		}
		else if(value.matches(CntrProperty.SIZE_45FT)){
			sizeTool_5.setSelection(true);
		}
		else if(value.matches(CntrProperty.SIZE_DW)){
			sizeTool_w.setSelection(true);
		}
		else if(value.matches(CntrProperty.SIZE_DX)){
			sizeTool_x.setSelection(true);
		}
		else{
			sizeTool_n.setSelection(true);
		}
	}

	/**
	 * Clears all nine container items, then selects the first one whose constant matches value as
	 * a regular expression. Unlike changeHeight there is no fallback, so an unknown type leaves
	 * the group with nothing selected.
	 */
	@Override
	public void changeCntrType(String value) {
		cntrTool_n.setSelection(false);
		cntrTool_r.setSelection(false);
		cntrTool_t.setSelection(false);
		cntrTool_f.setSelection(false);
		cntrTool_p.setSelection(false);
		cntrTool_o.setSelection(false);
		cntrTool_s.setSelection(false);
		cntrTool_v.setSelection(false);
		cntrTool_a.setSelection(false);
		
		if(value.matches(CntrProperty.CNTR_NORMAL)){
			cntrTool_n.setSelection(true);
		}
		else if(value.matches(CntrProperty.CNTR_REEFER)){
			cntrTool_r.setSelection(true);
		}
		else if(value.matches(CntrProperty.CNTR_TANK)){
			cntrTool_t.setSelection(true);
		}
		else if(value.matches(CntrProperty.CNTR_FLATRACK)){
			cntrTool_f.setSelection(true);
		}
		else if(value.matches(CntrProperty.CNTR_PLATFORM)){
			cntrTool_p.setSelection(true);
		}
		else if(value.matches(CntrProperty.CNTR_OPENTOP)){
			cntrTool_o.setSelection(true);
		}
		else if(value.matches(CntrProperty.CNTR_OPENSIDE)){
			cntrTool_s.setSelection(true);
		}
		else if(value.matches(CntrProperty.CNTR_VENTILAT)){
			cntrTool_v.setSelection(true);
		}
		else if(value.matches(CntrProperty.CNTR_SUPERRACK)){
			cntrTool_a.setSelection(true);
		}
		
	}

	/**
	 * Same clear-then-select pass over the ten cargo items; a value matching none of the CARGO
	 * constants leaves every cargo item unselected.
	 */
	@Override
	public void changeCargoType(String value) {
		cargoTool_n.setSelection(false);
		cargoTool_em.setSelection(false);
		cargoTool_re.setSelection(false);
		cargoTool_dg.setSelection(false);
		cargoTool_bb.setSelection(false);
		cargoTool_ak.setSelection(false);
		cargoTool_bn.setSelection(false);
		cargoTool_dm.setSelection(false);
		cargoTool_hg.setSelection(false);
		cargoTool_fb.setSelection(false);
		
		if(value.matches(CntrProperty.CARGO_NORMAL)){
			cargoTool_n.setSelection(true);
		}
		else if(value.matches(CntrProperty.CARGO_EMPTY)){
			cargoTool_em.setSelection(true);
		}
		else if(value.matches(CntrProperty.CARGO_REEFER)){
			cargoTool_re.setSelection(true);
		}
		else if(value.matches(CntrProperty.CARGO_DANGER)){
			cargoTool_dg.setSelection(true);
		}
		else if(value.matches(CntrProperty.CARGO_BREAKBULK)){
			cargoTool_bb.setSelection(true);
		}
		else if(value.matches(CntrProperty.CARGO_AWKWARD)){
			cargoTool_ak.setSelection(true);
		}
		else if(value.matches(CntrProperty.CARGO_FRBUNDLE)){
			cargoTool_bn.setSelection(true);
		}
		else if(value.matches(CntrProperty.CARGO_DAMAGE)){
			cargoTool_dm.setSelection(true);
		}
		else if(value.matches(CntrProperty.CARGO_HANGER)){
			cargoTool_hg.setSelection(true);
		}
		else if(value.matches(CntrProperty.CARGO_FLEXIBAG)){
			cargoTool_fb.setSelection(true);
		}
	}
	/**
	 * Updates the operator combo when the operator value changes.
	 */
	@Override
	public void changeOperator(String value) {
		// setText on the editable combo shows the value even when it is not one of the listed
		// operators.
		this.combo_opr.setText(value);
	}
	/**
	 * Finds value's index in WGT_ALL and selects that entry of the read-only combo; for example, a
	 * value equal to WGT_ALL[1] selects the second name. An unknown value leaves the previous
	 * selection in place because select is never called.
	 */
	@Override
	public void changeWgtGroup(String value)
	{
		for (int i = 0; i < CntrProperty.WGT_ALL.length; i++) {

			if (!CntrProperty.WGT_ALL[i].equals(value)) {
				continue;
			}
			else {
				this.combo_wgtGrp.select(i);
				break;

			}

		}

	}
	
	/**
	 * The dangerous-goods class, second HI and warning callbacks have no control here;
	 * changeNewCbf still routes through the first two.
	 */
	@Override
	public void changeDgClass(String value) {
		// nothing to do
	}

	@Override
	public void changeHI1(String value) {
		// Shows the new HI value as the combo's text, whether or not it is among the listed HI
		// items.
		this.combo_hi.setText(value);
	}

	@Override
	public void changeHI2(String value) {
		// nothing to do
	}

	@Override
	public void startWarning(boolean stop) {
		// nothing to do
	}

	/**
	 * Pushes a whole Cbf into the bar by reusing each single-field callback. Height, container
	 * type and cargo must be non-null because those callbacks call matches on them. The
	 * dangerous-goods class and second HI pass through callbacks that ignore them.
	 */
	@Override
	public void changeNewCbf(Cbf cbf) {
		changeHeight(cbf.getHeight());
		changeCntrType(cbf.getCntrtype());
		changeCargoType(cbf.getCargo());
		changeOperator(cbf.getOperator());
		changeWgtGroup(cbf.getWgtgroup());
		changeDgClass(cbf.getDgclass());
		changeHI1(cbf.getHi1());
		changeHI2(cbf.getHi2());
	}
	
}
