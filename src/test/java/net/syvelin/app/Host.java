package net.syvelin.app;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.getcapacitor.Bridge;
import com.getcapacitor.BridgeActivity;
import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import de.valtalor.core.sdk.SdkService;
import standin.Presented;

import static org.robolectric.Shadows.shadowOf;

/** The app as Capacitor joins it: one activity, its bridge and the plugins on it; records every message. */
public final class Host {
    public final List<JSObject> messages = new CopyOnWriteArrayList<>();
    public ActivityController<BridgeActivity> controller;
    public BridgeActivity activity;
    public Bridge bridge;
    /** The other activities the app started and that run now (the system's part: launch, then close). */
    public final List<ActivityController<? extends Activity>> launched = new ArrayList<>();
    private boolean started;
    private static boolean providersCreated;

    /** Settings made before the plugins load: Build fields by name, anything else for the stand-in devices. */
    public static void set(JSONObject settings) throws Exception {
        JSONObject presented = new JSONObject();
        for (java.util.Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (key.equals("SDK_INT")) {
                ReflectionHelpers.setStaticField(Build.VERSION.class, key, settings.getInt(key));
            } else if (key.equals(key.toUpperCase())) {
                ReflectionHelpers.setStaticField(Build.class, key, settings.getString(key));
            } else {
                presented.put(key, settings.get(key));
            }
        }
        Presented.set(presented);
        SdkService.update();
    }

    @SafeVarargs
    public final Host start(Consumer<JSObject> listener, Class<? extends Plugin>... plugins) {
        createProviders();
        // granted at install, as the app defines it itself (a signature permission)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("net.syvelin.app.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION");
        // the ValtaLor companion app stand-in: bound at its component when presented (valtalorCompanion), else unbindable
        SdkService companion = SdkService.install(Boolean.parseBoolean(Presented.getString("valtalorCompanion", "false")));
        if (companion != null) {
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(SdkService.COMPONENT), SdkService.COMPONENT, companion.onBind(null));
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(SdkService.COMPONENT);
        }
        controller = Robolectric.buildActivity(BridgeActivity.class).create();
        activity = controller.get();
        bridge = activity.getBridge();
        bridge.setMessageListener(message -> {
            messages.add(message);
            listener.accept(message);
        });
        for (Class<? extends Plugin> plugin : plugins) {
            bridge.registerPlugin(plugin);
        }
        idle();
        return this;
    }

    /**
     * As the system does when the app's process starts: creates the content providers of its manifest (ML Kit's
     * start-up). Once, as their libraries keep what they set up in statics.
     */
    private static void createProviders() {
        if (providersCreated) {
            return;
        }
        providersCreated = true;
        Application app = RuntimeEnvironment.getApplication();
        try {
            ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @SafeVarargs
    public final Host start(Class<? extends Plugin>... plugins) {
        return start(message -> { }, plugins);
    }

    public void call(String plugin, String method, String data) throws Exception {
        bridge.callPluginMethod(plugin, method, new JSObject(data));
        idle();
        runActivities();
    }

    /** As the system does: launches each activity the app started, closes each one that finished; prints their texts. */
    public void runActivities() throws ClassNotFoundException {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() == null) {
                continue; // the system's own screens, e.g. the permission request
            }
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("  started " + screen.getSimpleName());
            launched.add(Robolectric.buildActivity(screen, intent).setup());
            idle();
        }
        for (ActivityController<? extends Activity> launch : new ArrayList<>(launched)) {
            if (launch.get().isFinishing()) {
                System.out.println("  finished " + launch.get().getClass().getSimpleName());
                launched.remove(launch);
                launch.pause().stop().destroy();
                idle();
            }
        }
        for (ActivityController<? extends Activity> launch : launched) {
            System.out.println("  " + launch.get().getClass().getSimpleName() + " shows"
                + shownTexts(launch.get().getWindow().getDecorView()));
        }
    }

    private static String shownTexts(View view) {
        String texts = "";
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        } else if (view instanceof TextView) {
            return ((TextView) view).getText().length() == 0 ? texts : " \"" + ((TextView) view).getText() + "\"";
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += shownTexts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }

    /** start, resume (starts first if needed and shows the window), pause, stop or destroy. */
    public void lifecycle(String step) {
        switch (step) {
            case "start": controller.start(); started = true; break;
            case "resume":
                if (!started) {
                    controller.start().postCreate(null);
                    started = true;
                }
                controller.resume().visible();
                break;
            case "pause": controller.pause(); break;
            case "stop": controller.stop(); started = false; break;
            case "destroy": controller.destroy(); break;
            default: throw new IllegalArgumentException("Unknown lifecycle step " + step);
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public List<JSObject> events(String name) {
        return messages.stream().filter(m -> name.equals(m.optString("event"))).collect(Collectors.toList());
    }

    public List<JSObject> windowEvents() {
        return messages.stream().filter(m -> m.has("windowEvent")).collect(Collectors.toList());
    }
}
