/*
 * Extends Translator with two lookups that each take a view, a PropertyProto and a TypeModel and
 * return an untyped result.
 */
package app.messaging;

import app.proto.PropertyProto;

import app.types.TypeModel;

public interface TaskHandler extends Translator {
    Object resolveMember(InAppMessageView instance, PropertyProto methodSignature, TypeModel parameter);

    Object resolveCall(InAppMessageView instance, PropertyProto ownerType, TypeModel functionName);
}
