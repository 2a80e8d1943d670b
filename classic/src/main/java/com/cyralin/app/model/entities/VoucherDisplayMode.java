/*
 * Source-only annotation grouping string constants that name barcode and QR display formats; it
 * leaves no trace in compiled classes.
 */
package com.cyralin.app.model.entities;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VoucherDisplayMode {
	String BAR_CODE_128 = "BARCODE_CODE_128";
	String BAR_CODE_39 = "BARCODE_CODE_39";
	String QR_CODE = "QR_CODE";
}
