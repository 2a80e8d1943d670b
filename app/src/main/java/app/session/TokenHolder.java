/*
 * Wraps one AppInfo reference in a final field that the constructor sets once.
 */
package app.session;

import app.appinfo.AppInfo;

public final class TokenHolder {
    public final AppInfo appInfo;

    public TokenHolder(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}
