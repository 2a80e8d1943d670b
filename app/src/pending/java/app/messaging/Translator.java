/*
 * Lookup contract with nine methods that return raw lists of nested classes, supertypes,
 * constructors, functions, properties, enum entries, parameters, member names and annotations.
 * Three of them return ArrayList and the other six return List. Most take an InAppMessageView or a
 * ClassContainer as the receiver, together with proto messages, a NameResolver or int indexes.
 */
package app.messaging;

import app.messages.ProtoMessage;

import app.proto.EnumEntryProto;
import app.proto.PropertyProto;
import app.proto.TypeParameterProto;
import app.proto.TypeProto;
import app.proto.ValueParameterProto;

import app.resolution.NameResolver;

import java.util.ArrayList;
import java.util.List;

public interface Translator {

    List getNestedClasses(InAppMessageView view, PropertyProto classId);

    List getSupertypes(InAppMessageView receiver, PropertyProto classId);

    ArrayList getConstructors(TypeParameterProto receiver, NameResolver resolver);

    ArrayList getFunctionList(TypeProto receiver, NameResolver resolver);

    List getPropertyList(InAppMessageView view, ProtoMessage moduleData, int fileId, int localId, ValueParameterProto index);

    List getEnumEntries(ClassContainer receiver, EnumEntryProto resolver);

    List getParameters(InAppMessageView view, ProtoMessage index, int offset);

    List getMemberNames(InAppMessageView receiver, ProtoMessage scope, int resolver);

    ArrayList getAnnotations(ClassContainer receiver);
}
