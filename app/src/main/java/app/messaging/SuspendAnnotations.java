/*
 * Gives other code one shared qualified-name constant for the built-in suspend function; the
 * abstract class holds only static members and keeps no per-instance state.
 */
package app.messaging;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;

import kotlin.reflect.jvm.internal.impl.name.CallableId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public abstract class SuspendAnnotations {

    /**
     * Qualified name for kotlin.suspend, built once at class load.
     */
    public static final FqName suspendClassId = new FqName("kotlin.suspend");

    static {
        new CallableId(StandardNames.BUILT_INS_PACKAGE_FQ_NAME, Name.identifier("suspend"));
    }
}
