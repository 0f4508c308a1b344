/*
 * Custom view that draws one red rounded-rectangle outline at whatever RectF setRect last
 * supplied. The stroke is 5 pixels wide with a 10-pixel corner radius. It starts with an empty
 * rect, so nothing visible is drawn at first.
 */
package net.syvelin.camera.plugin.services;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class BarcodeBoxView extends View {
    private final Paint paint;
    private RectF rect;

    public BarcodeBoxView(Context context) {
        super(context);
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.STROKE);
        rect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(this.rect, 10, 10, paint);
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    public void setRect(RectF rect) {
        this.rect = rect;
        // invalidate schedules onDraw with the new rect, and requestLayout also asks for a fresh
        // measure and layout pass.
        this.invalidate();
        this.requestLayout();
    }
}
