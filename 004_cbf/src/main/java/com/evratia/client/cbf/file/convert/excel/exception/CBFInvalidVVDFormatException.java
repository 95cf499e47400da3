/*
 * Signals a VVD string that is not in the expected dash-separated form. It keeps the raw text and,
 * when the text splits into at least five parts, the first five fields, which callers read through
 * the getters.
 */
package com.evratia.client.cbf.file.convert.excel.exception;

/**
 * VVD 정보 형식이 맞지 않을 때, 발생시키는 예외
 * @see CbfException
 */
public class CBFInvalidVVDFormatException extends CbfException
{
	private static final long serialVersionUID = -1127059002679327712L;

	private String vvd = "";

	private String vslCode = "";
	private String voyage = "";
	private String direction = "";
	private String port = "";
	private String lane = "";

	/**
	 * With no argument, every field stays the empty string set in its declaration.
	 */
	public CBFInvalidVVDFormatException() { }

	public CBFInvalidVVDFormatException(String message, Throwable cause) {
		super(message, cause);
	}

	public CBFInvalidVVDFormatException(String vvd) {
		super(vvd);

		if ("".equals(vvd)) {
			return;
		}

		this.vvd = vvd;

		// For example, "VSL1-0012-E-PORT-LN1" splits into vslCode VSL1, voyage 0012, direction E,
		// port PORT and lane LN1. Any parts after the fifth are ignored.
		String[] vvdInfo = this.vvd.split("-");

		// 형식이 맞지 않는 VVD는 세부 항목을 비워둔다.
		if (vvdInfo.length < 5) {
			return;
		}

		this.vslCode = vvdInfo[0];
		this.voyage = vvdInfo[1];
		this.direction = vvdInfo[2];
		this.port = vvdInfo[3];
		this.lane = vvdInfo[4];
	}

	public CBFInvalidVVDFormatException(Throwable cause) {
		super(cause);
	}

	@Override
	public void printStackTrace() {
		super.printStackTrace();

		// The stack trace goes to standard error, and this extra vvd line then goes to standard
		// output.
		System.out.println("CBFInvalidVVDFormatException [vvd=" + vvd + "]");
	}

	@Override
	public String toString() {
		return "CBFInvalidVVDFormatException [vvd=" + vvd + "]";
	}

	public String getVvd() {
		return vvd;
	}

	public String getVslCode() {
		return vslCode;
	}

	public String getVoyage() {
		return voyage;
	}

	public String getDirection() {
		return direction;
	}

	public String getPort() {
		return port;
	}

	public String getLane() {
		return lane;
	}
}
