/*
 * Draws green rounded outlines over a camera preview for barcodes whose positions are given as
 * fractions of the frame, with each barcode's text beneath its box when enabled. setBarcodes may
 * be called from a background thread: it scales each position to the view's current size, swaps in
 * a new list and requests a redraw, and onDraw reads whatever list is current.
 */
package net.syvelin.camera.plugin.services;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class OverlayView extends View {

    private final Paint rectPaint = new Paint();
    private final Paint textPaint = new Paint();
    private final float textSize = 36f;
    private final float strokeWidth = 4.0f;
    private final float cornerRadius = 10.0f;

    /**
     * Replaced as a whole, never modified, and volatile so onDraw on the UI thread sees the newest
     * list without locking.
     */
    private volatile List<BarcodeInfoRect> barcodeInfos = new ArrayList<>();
    private boolean renderBarcodeTexts = true;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The box outline is 2 dp, converted to pixels with the display density.
        this.rectPaint.setStrokeWidth(2.0f * context.getResources().getDisplayMetrics().density);
        this.rectPaint.setColor(Color.GREEN);
        this.rectPaint.setStyle(Paint.Style.STROKE);
        this.textPaint.setStrokeWidth(strokeWidth);
        this.textPaint.setColor(Color.GREEN);
        this.textPaint.setStyle(Paint.Style.STROKE);
        this.textPaint.setTextSize(this.textSize);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        for(BarcodeInfoRect rectInfo : this.barcodeInfos) {
            canvas.drawRoundRect(
                    rectInfo.getRect(),
                    cornerRadius,
                    cornerRadius,
                    this.rectPaint);

            if (renderBarcodeTexts) {
                final String content = rectInfo.getBarcodeInfo().getContent();
                if (content != null) {
                    // Long values are cut to 35 characters plus an ellipsis, so a 50-character
                    // value shows its first 35 characters followed by "...".
                    final String text = content.length() > 35
                            ? content.substring(0, 35) + "..."
                            : content;
                    // The baseline sits textSize + strokeWidth + 5 = 45 px below the box's bottom
                    // edge.
                    canvas.drawText(
                            text,
                            rectInfo.getRect().left,
                            rectInfo.getRect().bottom + textSize + strokeWidth + 5,
                            textPaint
                    );
                }
            }
        }
    }

    /**
     * Takes effect at the next redraw; no redraw is requested here.
     */
    public void setRenderBarcodeTexts(boolean renderBarcodeTexts) {
        this.renderBarcodeTexts = renderBarcodeTexts;
    }

    /**
     * Boxes are scaled with the view's width and height at call time, so before layout (size 0)
     * every box has zero size until the next call.
     */
    public void setBarcodes(@NonNull List<RelativeBarcodeInfo> barcodeInfos) {
        synchronized (this) {
            final List<BarcodeInfoRect> newInfos = new ArrayList<>(barcodeInfos.size());
            for (RelativeBarcodeInfo barcodeInfo : barcodeInfos) {
                newInfos.add(new BarcodeInfoRect(barcodeInfo));
            }
            this.barcodeInfos = newInfos;
            // postInvalidate can be called off the UI thread, unlike invalidate.
            postInvalidate();
        }
    }

    /**
     * Pairs a barcode with its rectangle in view pixels; as an inner class it reads the enclosing
     * view's size.
     */
    private class BarcodeInfoRect {

        private final RectF rect;
        private final RelativeBarcodeInfo barcodeInfo;

        public BarcodeInfoRect(RelativeBarcodeInfo barcodeInfo) {
            this.barcodeInfo = barcodeInfo;
            // Scale the relative coordinates to the current view size
            this.rect = new RectF(
                    barcodeInfo.getLeft() * getWidth(),
                    barcodeInfo.getTop() * getHeight(),
                    barcodeInfo.getRight() * getWidth(),
                    barcodeInfo.getBottom() * getHeight());
        }

        public RectF getRect() {
            return rect;
        }

        public RelativeBarcodeInfo getBarcodeInfo() {
            return barcodeInfo;
        }
    }
}
