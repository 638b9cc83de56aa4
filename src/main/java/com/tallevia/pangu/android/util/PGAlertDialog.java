/*
 * Dialog placeholder: both show methods return a new instance and dismiss does nothing.
 */
package com.tallevia.pangu.android.util;

public class PGAlertDialog {
	
	public static PGAlertDialog showDialog() {
		return new PGAlertDialog();
	}

	public void dismiss() {
		
	}

	public static PGAlertDialog showProgressDialog() {
		return new PGAlertDialog();
	}
}
