/*
 * Provides the base for member scopes that have no receiver.
 */
package app.scope

import app.declarations.ReceiverParameter
import app.model.JavaMethodInfo
import app.names.MemberName
import app.resolve.ResolveContext
import app.types.TypeRef

abstract class StaticScope(
    context: ResolveContext,
    parentScope: LazyMemberScope
) : LazyMemberScope(context, parentScope) {

    /**
     * Final, so subclasses cannot change it. The signature is built from the given parts, and its
     * fourth argument is always an empty list.
     */
    final override fun resolveSignature(
        method: JavaMethodInfo,
        typeParameters: ArrayList<Any?>,
        returnType: TypeRef,
        valueParameters: List<Any?>
    ): MethodSignature =
        MethodSignature(returnType, valueParameters, typeParameters, emptyList())

    /**
     * Final and always null, so no subclass can add a receiver.
     */
    final override fun receiverParameter(): ReceiverParameter? = null

    /**
     * Does nothing by default but is open, so subclasses may add properties.
     */
    override fun computeExtraProperties(
        name: MemberName,
        typeParameters: ArrayList<Any?>
    ) {}
}
