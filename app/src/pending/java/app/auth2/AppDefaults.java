/*
 * Holds one shared ViewSpec, built once during class initialization.
 */
package app.auth2;

import views.ViewSpec;

public abstract class AppDefaults {
    public static final ViewSpec DEFAULT_SPEC;
    static {
        DEFAULT_SPEC = new ViewSpec(-1554210476, false, SpecDefaults.DEFAULT);
    }
}
