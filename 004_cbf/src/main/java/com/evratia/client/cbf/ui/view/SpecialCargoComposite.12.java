package com.evratia.client.cbf.ui.view;
import com.evratia.server.cbf.domain.CbfVolumeListDomain;
import java.text.DecimalFormat;
import java.util.List;
import org.eclipse.swt.widgets.Composite;

public class SpecialCargoComposite extends Composite
{
	CbfEditorView cbfView = null;

	/**
	 * Always three decimal places.
	 */
	private DecimalFormat df3 = new DecimalFormat("0.000");

	/**
	 * 리스트에 있는 무게 혹은 계산된 무게를 가져온다
	 *
	 * @return 무게
	 */
	protected String getWeightFromList(int row, String szcd, String fmcd, String cal)
	{
		String volWt = "0";
		List<CbfVolumeListDomain> volumeList = this.cbfView.volumeComposite.volumeList;
		// An empty list returns "0", but a non-empty list still requires row to be in range.
		if (volumeList.size() == 0) return volWt;

		CbfVolumeListDomain volumeDomain = volumeList.get(row);

		// The key is size code followed by full/empty code, e.g. "4E". Any other pair falls
		// through to "0".
		String nt = szcd + "" + fmcd;

		// An empty cal returns the stored weight string unchanged.
		if("".equals(cal))
		{
			if("2F".equals(nt))
				return volumeDomain.getVf2TotWgt();
			else if("2E".equals(nt))
				return volumeDomain.getVe2TotWgt();
			else if("4F".equals(nt))
				return volumeDomain.getVf4TotWgt();
			else if("4E".equals(nt))
				return volumeDomain.getVe4TotWgt();
			else if("HF".equals(nt))
				return volumeDomain.getVfhTotWgt();
			else if("HE".equals(nt))
				return volumeDomain.getVehTotWgt();
			else if("LF".equals(nt))
				return volumeDomain.getVflTotWgt();
			else if("LE".equals(nt))
				return volumeDomain.getVelTotWgt();
		}
		else
		{
			// Any non-empty cal, including null, multiplies weight by quantity, e.g. weight "1.5"
			// and qty "4" give "6.000". A blank or non-numeric value throws NumberFormatException.
			if("2F".equals(nt))
				volWt = df3.format(Float.valueOf(volumeDomain.getVf2TotWgt()).floatValue() * Float.valueOf(volumeDomain.getVf2Qty()).floatValue());
			else if("2E".equals(nt))
				volWt = df3.format(Float.valueOf(volumeDomain.getVe2TotWgt()).floatValue() * Float.valueOf(volumeDomain.getVe2Qty()).floatValue());
			else if("4F".equals(nt))
				volWt = df3.format(Float.valueOf(volumeDomain.getVf4TotWgt()).floatValue() * Float.valueOf(volumeDomain.getVf4Qty()).floatValue());
			else if("4E".equals(nt))
				volWt = df3.format(Float.valueOf(volumeDomain.getVe4TotWgt()).floatValue() * Float.valueOf(volumeDomain.getVe4Qty()).floatValue());
			else if("HF".equals(nt))
				volWt = df3.format(Float.valueOf(volumeDomain.getVfhTotWgt()).floatValue() * Float.valueOf(volumeDomain.getVfhQty()).floatValue());
			else if("HE".equals(nt))
				volWt = df3.format(Float.valueOf(volumeDomain.getVehTotWgt()).floatValue() * Float.valueOf(volumeDomain.getVehQty()).floatValue());
			else if("LF".equals(nt))
				volWt = df3.format(Float.valueOf(volumeDomain.getVflTotWgt()).floatValue() * Float.valueOf(volumeDomain.getVflQty()).floatValue());
			else if("LE".equals(nt))
				volWt = df3.format(Float.valueOf(volumeDomain.getVelTotWgt()).floatValue() * Float.valueOf(volumeDomain.getVelQty()).floatValue());

		}
		return volWt;
	}
}
