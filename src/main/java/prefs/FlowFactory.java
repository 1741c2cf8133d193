/*
 * Creates a Kotlin reference to a no-receiver property from its owner class, name, signature and
 * flags. The reference is passed through Kotlin's Reflection factory.
 */
package prefs;

import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty0;

public final class FlowFactory {

    public static KProperty0 createFlow(
            Class owner,
            String name,
            String signature,
            int flags
    ) {
        return Reflection.property0(new PropertyReference0Impl(
                owner,
                name,
                signature,
                flags
        ));
    }
}
