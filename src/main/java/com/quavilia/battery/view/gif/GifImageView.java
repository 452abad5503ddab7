package com.quavilia.battery.view.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows an animated GIF resource. The frames are decoded on a background thread; how the image
 * looks meanwhile is set by {@link GifImageType}. Once decoded the frames loop with their own
 * delays until {@link #destroy()}. With wrap_content the view takes the GIF's size; otherwise the
 * frame is scaled to the view.
 */
public class GifImageView extends View {

    private GifImageType imageType = GifImageType.COVER;
    private GifDecoder decoder;
    private GifDecodeTask decodeTask;
    private int currentFrame;
    private boolean animating;
    private final Rect bounds = new Rect();
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final Runnable frameTask = new GifFrameTask(this);

    public GifImageView(Context context) {
        super(context);
    }

    /**
     * Starts decoding the GIF stored under resId (a file in res/drawable or res/raw). A resource
     * that cannot be read or is no GIF leaves the view empty.
     */
    public void setGifImage(int resId) {
        destroy();
        decoder = null;
        currentFrame = 0;
        animating = false;
        try {
            decoder = new GifDecoder(readAll(getResources().openRawResource(resId)));
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return;
        }
        decodeTask = new GifDecodeTask(this, decoder);
        requestLayout();
        new Thread(decodeTask, "gif-decoder").start();
    }

    /** COVER, the only type, is also the default. */
    public void setGifImageType(GifImageType type) {
        this.imageType = type;
    }

    /** Stops the decoding and the animation; the view keeps showing its current frame. */
    public void destroy() {
        if (decodeTask != null) {
            decodeTask.cancelled = true;
        }
        mainHandler.removeCallbacks(frameTask);
    }

    /**
     * Moves to the next frame (the first call only shows frame 0) and returns how long it stays,
     * or 0 when there is nothing to animate.
     */
    int showNextFrame() {
        int count = decoder == null ? 0 : decoder.getFrameCount();
        if (count == 0) {
            return 0;
        }
        if (animating) {
            currentFrame = (currentFrame + 1) % count;
        }
        animating = true;
        invalidate();
        return count > 1 ? Math.max(20, decoder.getDelay(currentFrame)) : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = decoder != null ? decoder.width : 0;
        int h = decoder != null ? decoder.height : 0;
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (decoder == null || decoder.getFrameCount() == 0) {
            return;
        }
        // COVER: until the animation starts this is frame 0, shown while the rest decodes.
        Bitmap frame = decoder.getFrame(currentFrame);
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        canvas.drawBitmap(frame, null, bounds, null);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
