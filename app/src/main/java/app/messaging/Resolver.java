/*
 * One-method contract that builds a KotlinType from a ProtoBuf.Type, a string and two SimpleType
 * values.
 */
package app.messaging;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public interface Resolver {
    KotlinType createTypeChecker(ProtoBuf.Type container, String value, SimpleType usageSite, SimpleType lineMask);
}
