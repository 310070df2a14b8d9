/*
 * Exposes saved app settings as typed getters and setters. Each accessor passes this object and
 * one property reference from delegates to a PreferenceDelegate, which reads or writes the value.
 * The array index an accessor uses must match that property's position in delegates.
 */
package uni.UNI100A807.elsfk.kfsez.utils;

import com.google.gson.reflect.TypeToken;
import com.velmetra.libs.storage.PreferenceDelegate;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class mmkv {

    public static final mmkv INSTANCE = new mmkv();


    public static final PreferenceDelegate firstLaunchDelegate =
            new PreferenceDelegate(true, null);
    public static final PreferenceDelegate listDelegate =
            new PreferenceDelegate(CollectionsKt.emptyList(), new TypeToken<List<Object>>() {
            });

    public final boolean isFirstLaunch() {
        // Index 0 is the isFirstLaunch reference; the Object result is cast and unboxed to
        // boolean.
        return (boolean) firstLaunchDelegate.getValue(this, delegates[0]);
    }

    public final void setFirstLaunch(boolean firstLaunch) {
        firstLaunchDelegate.setValue(this, delegates[0], firstLaunch);
    }

    public final boolean getAssistantModeEnabled() {
        // Index 2, not 1, because slot 1 holds the list property reference.
        return (boolean) assistantModeDelegate.getValue(this, delegates[2]);
    }

    public final void setAssistantModeEnabled(boolean enabled) {
        assistantModeDelegate.setValue(this, delegates[2], enabled);
    }


    /**
     * 辅助功能模式
     */
    public static final PreferenceDelegate assistantModeDelegate =
            new PreferenceDelegate(true, null);

    /**
     * Entry order fixes the indices used above: 0 is first launch, 1 is list, 2 is assistant mode.
     * Reordering entries would pass the wrong property to a delegate.
     */
    public static final KProperty[] delegates = new KProperty[]{
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(mmkv.class, "isFirstLaunch", "isFirstLaunch()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(mmkv.class, "list", "getList()Ljava/util/List;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(mmkv.class, "assistantModeEnabled", "getAssistantModeEnabled()Z", 0))
    };

}
