/*
 * Source-only annotation holding two int constants, LIMITED as 1 and UNLIMITED as 2, for voucher
 * kinds.
 */
package com.cyralin.app.model.entities;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VoucherType {
	int LIMITED = 1;
	int UNLIMITED = 2;
}
