/*
 * Wraps one PasswordApi reference in a final field that the constructor sets once.
 */
package app.card;

import api.PasswordApi;

public final class SourceHolder {

	public final PasswordApi source;

	public SourceHolder(PasswordApi source) {
		this.source = source;
	}
}
