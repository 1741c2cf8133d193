/*
 * Builds a member scope for a class descriptor that declares exactly one synthesized function,
 * clone, on the containing class. The storage manager and containing class go straight to
 * GivenFunctionsMemberScope, which gets its function list from computeDeclaredFunctions. That
 * function has no parameters, returns Any, is open and is protected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // kotlin-reflect's shrunk metadata marks Annotations.EMPTY private; its getter is public

package app.builtins

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt.getBuiltIns
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class CloneClassDescriptor(
    storageManager: StorageManager,
    containingDeclaration: ClassDescriptor
) : GivenFunctionsMemberScope(storageManager, containingDeclaration) {

    companion object {
        /**
         * JvmField exposes the name as a static field, so Java callers read it without going
         * through the companion.
         */
        @JvmField
        val CLONE_NAME: Name = Name.identifier("clone")
    }

    override fun computeDeclaredFunctions(): List<FunctionDescriptor> {
        // The descriptor carries empty annotations, kind DECLARATION and no source element,
        // because it is created in code rather than read from a declaration.
        val functionDescriptorImpl = SimpleFunctionDescriptorImpl.create(
            containingClass, Annotations.Companion.EMPTY, CLONE_NAME, CallableMemberDescriptor.Kind.DECLARATION,
            SourceElement.NO_SOURCE
        )
        // Arguments in order: no extension receiver, the class's own this as dispatch receiver, no
        // type parameters, no value parameters, Any taken from the containing class's built-ins as
        // return type, then open modality and protected visibility.
        functionDescriptorImpl.initialize(
            null,
            containingClass.thisAsReceiverParameter,
            emptyList(),
            emptyList(),
            getBuiltIns(containingClass).getAnyType(),
            Modality.OPEN,
            DescriptorVisibilities.PROTECTED
        )
        return listOf(functionDescriptorImpl)
    }
}
