package com.brirolor.fitpray;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;

/**
 * Robolectric builds a new Application for every test but keeps the classes of one sandbox, so the app's
 * singletons (and the activities and EventBus subscribers they hold) would outlive a test. Before each test this
 * drops them, as a new process would: the app builds them again in MyApp.onCreate or on first use.
 */
public class TestStateReset implements TestEnvironmentLifecyclePlugin {

    private static final String[] SINGLETONS = {
            "com.brirolor.fitpray.AppConfig",
            "com.brirolor.fitpray.ble.MBleManager",
            "com.brirolor.fitpray.ble.utils.NotifyWriteUtils",
            "com.brirolor.fitpray.ble.ota.OTANotifyWriteUtils",
            "com.brirolor.fitpray.function.userinfo.update.UpdateInfoUtils",
            "org.greenrobot.eventbus.EventBus",
            "com.tencent.map.geolocation.TencentLocationManager",
    };

    @Override
    public void onSetupApplicationState() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            for (String name : SINGLETONS) {
                Class<?> cls = Class.forName(name, true, loader);
                for (Field field : cls.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (Modifier.isStatic(mod) && !Modifier.isFinal(mod) && cls.isAssignableFrom(field.getType())) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
            Field activities = Class.forName("com.ys.module.utils.ActivityCollectorUtils", true, loader)
                    .getDeclaredField("activities");
            activities.setAccessible(true);
            ((Collection<?>) activities.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
