package net.syvelin.app;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowManagerGlobal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Plays the soft keyboard: while shown, it hides the bottom of every window's visible display frame. */
@Implements(View.class)
public class Keyboard extends ShadowView {
    private static int heightPx;

    @Implementation
    @Override
    protected void getWindowVisibleDisplayFrame(Rect rect) {
        super.getWindowVisibleDisplayFrame(rect);
        rect.bottom -= heightPx;
    }

    /** Shows a keyboard of that height (0 hides it) and lets every window lay out again. */
    public static void show(int height) {
        heightPx = height;
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : roots) {
            root.getViewTreeObserver().dispatchOnGlobalLayout();
        }
        Host.idle();
    }
}
