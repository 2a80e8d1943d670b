package app.messaging;

import app.builtins.BuiltInNames;

import app.names.CallableIdentifier;
import app.names.QualifiedName;
import app.names.SimpleName;

public abstract class SuspendAnnotations {

    /**
     * Qualified name for kotlin.suspend, built once at class load.
     */
    public static final QualifiedName suspendClassId = new QualifiedName("kotlin.suspend");

    static {
        new CallableIdentifier(BuiltInNames.BUILT_INS_PACKAGE, SimpleName.identifier("suspend"));
    }
}
