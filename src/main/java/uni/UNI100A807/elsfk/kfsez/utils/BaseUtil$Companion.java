/*
 * Empty holder whose public marker-taking constructor only forwards to its private no-argument
 * constructor.
 */
package uni.UNI100A807.elsfk.kfsez.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BaseUtil$Companion {
    // 标记参数未使用，仅用于区分构造器
    public BaseUtil$Companion(DefaultConstructorMarker marker) {
        this();
    }

    private BaseUtil$Companion() {
    }
}
