// Stand-in for Capacitor (the host that loads the plugins): only what the plugins use.
package com.getcapacitor;

import com.getcapacitor.annotation.CapacitorPlugin;

/** One loaded plugin: its instance and its annotation. */
public class PluginHandle {
    private final Plugin instance;
    private final CapacitorPlugin annotation;

    PluginHandle(Bridge bridge, Class<? extends Plugin> pluginClass) throws ReflectiveOperationException {
        annotation = pluginClass.getAnnotation(CapacitorPlugin.class);
        instance = pluginClass.getDeclaredConstructor().newInstance();
        instance.bridge = bridge;
        instance.handle = this;
    }

    public String getId() {
        return annotation.name();
    }

    public Plugin getInstance() {
        return instance;
    }

    public CapacitorPlugin getPluginAnnotation() {
        return annotation;
    }
}
