// Stand-in for Kotlin's null-check helpers: hands on to kotlin-stdlib's Intrinsics.
package com.google.android.gms.internal.ads;

import kotlin.jvm.internal.Intrinsics;

public final class ma1 {
    public static void f(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void h(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void i(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void D(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static String C(Object value, String prefix) {
        return Intrinsics.stringPlus(prefix, value);
    }
}
