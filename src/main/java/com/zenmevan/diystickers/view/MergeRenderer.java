package com.zenmevan.diystickers.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;

import java.util.ArrayList;

/**
 * Draws the merge: one layer per group (0 to 4) in group order, then the added images; the
 * selected layer is drawn with a frame.
 */
public final class MergeRenderer {
    /** An emoji part or an added image, moved by dx, dy. */
    public static final class Layer {
        public SVG svg;
        public Bitmap bitmap;
        public float dx, dy;
    }

    public final ArrayList<Layer> layers = new ArrayList<>();
    public int selectedIndex = -1;
    /** Side of the square the merge fills. */
    public float size;
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MergeRenderer() {
        // Five empty layers, indexes 0 to 4, one per group; added images follow them.
        for (int group = 0; group < 5; group++) {
            layers.add(new Layer());
        }
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(4);
        markPaint.setColor(0xFFE91E63);
    }

    /** The layer being edited; -1 for none. */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void draw(Canvas canvas, float x, float y) {
        for (int i = 0; i < layers.size(); i++) {
            Layer layer = layers.get(i);
            canvas.save();
            // Each layer draws in its own translated frame and is restored, so offsets never add
            // up across layers.
            canvas.translate(x + layer.dx, y + layer.dy);
            if (layer.svg != null) {
                layer.svg.renderToCanvas(canvas, new RenderOptions().viewPort(0, 0, size, size));
            } else if (layer.bitmap != null) {
                // Fits the longer side to size and keeps the aspect: a 2000x1000 image at size
                // 1000 scales by 0.5 to 1000x500, drawn from the top-left.
                float scale = size / Math.max(layer.bitmap.getWidth(), layer.bitmap.getHeight());
                canvas.drawBitmap(layer.bitmap, null,
                        new RectF(0, 0, layer.bitmap.getWidth() * scale, layer.bitmap.getHeight() * scale), null);
            }
            // The frame is drawn after the content, in the same moved frame.
            if (i == selectedIndex) {
                canvas.drawRect(0, 0, size, size, markPaint);
            }
            canvas.restore();
        }
    }

    /** The SVG at a file:///android_asset/ uri, or null when it can't be read. */
    public static SVG load(Context context, String uri) {
        try {
            return SVG.getFromAsset(context.getAssets(), uri.replace("file:///android_asset/", ""));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
