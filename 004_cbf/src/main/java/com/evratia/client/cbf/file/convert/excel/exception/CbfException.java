/*
 * Checked base class for the CBF Excel exceptions. Its four constructors only pass the message and
 * cause on to Exception.
 */
package com.evratia.client.cbf.file.convert.excel.exception;

/**
 * CBF-Excel 생성에 사용되는 예외의 root클래스
 */
public class CbfException extends Exception {

	private static final long serialVersionUID = 1L;

	public CbfException() {
		super();
	}

	public CbfException(String message, Throwable cause) {
		super(message, cause);
	}

	public CbfException(String message) {
		super(message);
	}

	public CbfException(Throwable cause) {
		super(cause);
	}
}
