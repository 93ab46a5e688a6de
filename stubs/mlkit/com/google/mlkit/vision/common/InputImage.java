// Stand-in for ML Kit's InputImage: a bitmap or a camera frame with the rotation that makes it upright.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;

import java.nio.ByteBuffer;

public final class InputImage {
    private final Bitmap bitmap;
    private byte[] luminance;
    private final int width, height, rotationDegrees;
    private int upW, upH;

    private InputImage(Bitmap bitmap, int width, int height, int rotationDegrees) {
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        // No rotation check here; ML Kit rejects rotations other than 0, 90, 180 and 270.
        return new InputImage(bitmap, bitmap.getWidth(), bitmap.getHeight(), rotationDegrees);
    }

    /** Copies the Y (grey) plane of a YUV_420_888 frame, turned upright, so the frame may be closed afterwards. */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        int w = image.getWidth(), h = image.getHeight(), deg = (rotationDegrees % 360 + 360) % 360;
        Image.Plane y = image.getPlanes()[0];
        ByteBuffer buf = y.getBuffer();
        InputImage in = new InputImage(null, w, h, rotationDegrees);
        in.luminance = new byte[w * h];
        in.upW = deg % 180 == 0 ? w : h;
        in.upH = deg % 180 == 0 ? h : w;
        for (int r = 0; r < h; r++) {
            for (int c = 0; c < w; c++) {
                int x = deg == 0 ? c : deg == 90 ? h - 1 - r : deg == 180 ? w - 1 - c : r;
                int yy = deg == 0 ? r : deg == 90 ? c : deg == 180 ? h - 1 - r : w - 1 - c;
                in.luminance[yy * in.upW + x] = buf.get(r * y.getRowStride() + c * y.getPixelStride());
            }
        }
        return in;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public int getRotationDegrees() { return rotationDegrees; }

    /** Not in ML Kit: the bitmap turned upright, or null for a camera frame. */
    public Bitmap getUprightBitmap() {
        if (bitmap == null || rotationDegrees % 360 == 0) return bitmap;
        Matrix m = new Matrix();
        m.postRotate(rotationDegrees);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);
    }

    /** Not in ML Kit: the upright frame's grey values, row by row, or null for a bitmap. */
    public byte[] getUprightLuminance() { return luminance; }

    /** Not in ML Kit: width of the upright frame. */
    public int getUprightWidth() { return upW; }

    /** Not in ML Kit: height of the upright frame. */
    public int getUprightHeight() { return upH; }
}
