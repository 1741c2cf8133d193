/*
 * Extension functions that translate protobuf metadata enums for member kind, modality and
 * visibility into the matching reflection descriptor values. Each one switches on the enum
 * constant's ordinal, so the result depends on the declaration order in ProtoBuf. A null receiver,
 * or an ordinal past the listed cases, falls to a default.
 */
package descriptor.mapping

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

// The serialized enums are matched by their ordinal position.
fun ProtoBuf.MemberKind?.toMemberKind(): CallableMemberDescriptor.Kind {
    // A null receiver or any ordinal above 3 becomes DECLARATION, the same as ordinal 0. For
    // example, ordinal 2 gives DELEGATION.
    return when (this?.ordinal) {
        0 -> CallableMemberDescriptor.Kind.DECLARATION
        1 -> CallableMemberDescriptor.Kind.FAKE_OVERRIDE
        2 -> CallableMemberDescriptor.Kind.DELEGATION
        3 -> CallableMemberDescriptor.Kind.SYNTHESIZED
        else -> CallableMemberDescriptor.Kind.DECLARATION
    }
}

fun ProtoBuf.Modality?.toModality(): Modality {
    // A null receiver or any ordinal above 3 defaults to FINAL, matching ordinal 0.
    return when (this?.ordinal) {
        0 -> Modality.FINAL
        1 -> Modality.OPEN
        2 -> Modality.ABSTRACT
        3 -> Modality.SEALED
        else -> Modality.FINAL
    }
}

/**
 * Null or unknown ordinals map to DescriptorVisibilities.PRIVATE, the same result as ordinal 1.
 */
fun ProtoBuf.Visibility?.toVisibility(): DescriptorVisibility {
    return when (this?.ordinal) {
        0 -> DescriptorVisibilities.INTERNAL
        1 -> DescriptorVisibilities.PRIVATE
        2 -> DescriptorVisibilities.PROTECTED
        3 -> DescriptorVisibilities.PUBLIC
        4 -> DescriptorVisibilities.PRIVATE_TO_THIS
        5 -> DescriptorVisibilities.LOCAL
        else -> DescriptorVisibilities.PRIVATE
    }
}
