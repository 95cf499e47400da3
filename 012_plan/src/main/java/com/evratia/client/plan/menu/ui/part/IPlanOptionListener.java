/*
 * Callback contract through which plan option changes reach listeners, one method per option: the
 * Cbf, port choices as PortModel, and container and cargo attributes as plain strings;
 * startWarning passes only a flag.
 */
package com.evratia.client.plan.menu.ui.part;

import com.evratia.client.common.model.code.PortModel;
import com.evratia.server.cbf.model.Cbf;

public interface IPlanOptionListener {

	public void changeNewCbf(Cbf cbf);

	public void changePod(PortModel pod);

	public void changePol(PortModel pol);

	public void change2ndPod(PortModel pod);

	public void changeLength(String size);

	public void changeHeight(String size);

	public void changeCntrType(String type);

	public void changeCargoType(String type);

	public void changeOperator(String ctnr_oprt_cd);

	public void changeWgtGroup(String wgt_grp);

	public void changeDgClass(String DgClass);

	public void changeHI1(String hi);

	public void changeHI2(String hi);

	public void startWarning(boolean haswarning);
}
