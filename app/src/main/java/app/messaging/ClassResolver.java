/*
 * One-method lookup that returns the ClassData for a given ClassId.
 */
package app.messaging;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData;

public interface ClassResolver {
    ClassData resolveClass(ClassId packageName);
}
