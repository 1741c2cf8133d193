package prefs;

import kotlin.jvm.internal.PropertyReference;
import kotlin.jvm.internal.Reflection;

import properties.KPropertyRef;

public final class FlowFactory {

    /**
     * Builds a property reference from owner, name, signature and flags, passing all four
     * unchanged.
     */
    public static KPropertyRef createFlow(
            Class owner,
            String name,
            String signature,
            int flags
    ) {
        return Reflection.property(new PropertyReference(
                owner,
                name,
                signature,
                flags
        ));
    }
}
