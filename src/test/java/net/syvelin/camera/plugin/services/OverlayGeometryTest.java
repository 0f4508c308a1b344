package net.syvelin.camera.plugin.services;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OverlayGeometryTest {
    /** A code as the detector reports it. */
    public static Barcode barcode(String value, int format, int valueType, Rect box) {
        return new Barcode(answering(BarcodeSource.class, name -> name.equals("getDisplayValue") ? value
            : name.equals("getFormat") ? format : name.equals("getValueType") ? valueType
            : name.equals("getBoundingBox") ? box : null));
    }

    /** A camera frame of that size, turned by that many degrees. */
    static ImageProxy frame(int width, int height, int rotation) {
        Image image = new Image() {
            public int getFormat() { return 35; }
            public int getWidth() { return width; }
            public int getHeight() { return height; }
            public long getTimestamp() { return 0; }
            public int getTransform() { return 0; }
            public int getScalingMode() { return 0; }
            public Plane[] getPlanes() { return new Plane[0]; }
            public void close() { }
        };
        ImageInfo info = answering(ImageInfo.class, name -> name.equals("getRotationDegrees") ? rotation : null);
        return answering(ImageProxy.class, name -> name.equals("getImage") ? image : name.equals("getImageInfo") ? info : null);
    }

    private static <T> T answering(Class<T> type, java.util.function.Function<String, Object> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
            (proxy, method, args) -> answer.apply(method.getName())));
    }

    @Test
    public void relativeBoxIsAFractionOfTheUprightFrame() {
        Barcode code = barcode("X", Barcode.FORMAT_QR_CODE, Barcode.TYPE_TEXT, new Rect(72, 128, 360, 640));

        RelativeBarcodeInfo upright = new RelativeBarcodeInfo(code, frame(1280, 720, 0));
        assertEquals("X", upright.getContent());
        assertEquals(List.of(72 / 1280f, 128 / 720f, 360 / 1280f, 640 / 720f), List.of(upright.getLeft(),
            upright.getTop(), upright.getRight(), upright.getBottom()));

        RelativeBarcodeInfo turned = new RelativeBarcodeInfo(code, frame(1280, 720, 270));
        assertEquals(List.of(72 / 720f, 128 / 1280f, 360 / 720f, 640 / 1280f), List.of(turned.getLeft(),
            turned.getTop(), turned.getRight(), turned.getBottom()));
    }

    @Test
    public void overlayDrawsBoxesScaledToTheViewWithShortenedTexts() {
        List<String> drawn = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                drawn.add(rect.toShortString() + " r" + rx);
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text + " at " + x + "," + y);
            }
        };
        OverlayView view = new OverlayView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 1000, 2000);
        String content = "0123456789012345678901234567890123456789";
        view.setBarcodes(List.of(new RelativeBarcodeInfo(
            barcode(content, Barcode.FORMAT_CODE_128, Barcode.TYPE_TEXT, new Rect(50, 200, 150, 400)), frame(500, 1000, 0))));

        view.onDraw(canvas);
        assertEquals(List.of("[100.0,400.0][300.0,800.0] r10.0", content.substring(0, 35) + "... at 100.0,845.0"), drawn);

        drawn.clear();
        view.setRenderBarcodeTexts(false);
        view.onDraw(canvas);
        assertEquals(List.of("[100.0,400.0][300.0,800.0] r10.0"), drawn);
    }
}
