package talnelia.syvelin.app.driver.keyboard;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import net.syvelin.app.Host;
import net.syvelin.app.Keyboard;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Keyboard.class)
public class LegacyKeyboardPluginTest {
    private final int sdkInt = Build.VERSION.SDK_INT;

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdkInt);
    }

    @Test
    public void reportsKeyboardShownAndHiddenBelowApi30UntilDestroyed() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        Host host = new Host().start(LegacyKeyboardPlugin.class);
        host.lifecycle("resume");

        Keyboard.show(300);
        Keyboard.show(300);
        Keyboard.show(0);

        assertEquals(4, host.messages.size());
        assertEquals("{ 'keyboardHeight': 300 }", host.windowEvents().get(0).optString("data"));
        assertEquals(300, host.events("keyboardDidShow").get(0).optJSONObject("data").optInt("keyboardHeight"));
        assertEquals("keyboardDidHide", host.windowEvents().get(1).optString("windowEvent"));
        assertEquals(1, host.events("keyboardDidHide").size());

        host.lifecycle("pause");
        host.lifecycle("destroy");
        Keyboard.show(300);
        assertEquals(4, host.messages.size());
    }

    @Test
    public void reportsNothingFromApi30On() {
        Host host = new Host().start(LegacyKeyboardPlugin.class);
        host.lifecycle("resume");
        Keyboard.show(300);
        assertEquals(0, host.messages.size());
    }

    @Test
    public void calculatorReportsNoKeyboardWithoutDensityOrBelowThreshold() {
        assertEquals(400, KeyboardHeightCalculator.keyboardHeightDp(2400, 1600, 2f));
        assertEquals(0, KeyboardHeightCalculator.keyboardHeightDp(2400, 1600, 0f));
        assertEquals(0, KeyboardHeightCalculator.keyboardHeightDp(2400, 2400, 2f));
        assertEquals(0, KeyboardHeightCalculator.keyboardHeightDp(2400, 2202, 2f));
        assertEquals(100, KeyboardHeightCalculator.keyboardHeightDp(2400, 2200, 2f));
    }
}
