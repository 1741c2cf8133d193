/*
 * Builds a Kotlin property reference from the owner class, property name, getter signature and
 * flags, and registers it through Reflection.
 */
package app.account.task;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;

public final class RouteUtils {
    public static KProperty1 newRouteSpec(Class owner, String name, String signature, int flags) {
        return Reflection.property1(new PropertyReference1Impl(owner, name, signature, flags));
    }
}
