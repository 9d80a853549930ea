package com.zenmevan.diystickers.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import model.EmojiItem;

/**
 * The sticker being made: a square merge of one part per group plus added images, centred in the
 * view. In free edit a drag moves the selected layer.
 */
public final class EmojiMergeView extends View {
    public final MergeRenderer renderer = new MergeRenderer();
    /** Where the merge's square sits in the view. */
    public float offsetX, offsetY;
    private boolean freeEdit;
    private float lastX, lastY;

    public EmojiMergeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The merge is a square of the shorter side, centred: a 1080x1500 view gives size 1080,
        // offsetX 0, offsetY 210.
        renderer.size = Math.min(w, h);
        offsetX = (w - renderer.size) / 2;
        offsetY = (h - renderer.size) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        renderer.draw(canvas, offsetX, offsetY);
    }

    public boolean hasEmoji() {
        for (MergeRenderer.Layer layer : renderer.layers) {
            // A layer counts when it holds an SVG or an image; the five group layers start empty.
            if (layer.svg != null || layer.bitmap != null) {
                return true;
            }
        }
        return false;
    }

    /** The item's SVG becomes its group's layer. */
    public void setEmojiData(EmojiItem item) {
        // item.group picks the layer by index, so it must be 0 to 4. An unreadable SVG clears the
        // layer. No redraw happens here.
        renderer.layers.get(item.group).svg = MergeRenderer.load(getContext(), item.uri);
    }

    /** Adds an image on top and selects it. */
    public void addImage(Bitmap bitmap) {
        MergeRenderer.Layer layer = new MergeRenderer.Layer();
        layer.bitmap = bitmap;
        renderer.layers.add(layer);
        // The new image is the last layer.
        renderer.setSelectedIndex(renderer.layers.size() - 1);
        invalidate();
    }

    public void setIsFreeEdit(boolean freeEdit) {
        this.freeEdit = freeEdit;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without free edit or a valid selection, touches get the default handling.
        int index = renderer.selectedIndex;
        if (!freeEdit || index < 0 || index >= renderer.layers.size()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            MergeRenderer.Layer layer = renderer.layers.get(index);
            // Moves by the change since the last event; lastX and lastY update on every event, the
            // down included, so a drag starts where the finger landed.
            layer.dx += event.getX() - lastX;
            layer.dy += event.getY() - lastY;
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
