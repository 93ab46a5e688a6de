// Stand-in for ML Kit's FaceDetector: uses Android's own android.media.FaceDetector on bitmaps (camera frames
// and hosts without its native library give no faces).
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FaceDetector {
    private static final Executor WORKER = Executors.newSingleThreadExecutor();
    private static final int MAX_FACES = 10;

    FaceDetector() {}

    public Task<List<Face>> process(InputImage image) {
        return Tasks.call(WORKER, () -> {
            List<Face> faces = new ArrayList<>();
            Bitmap upright = image.getUprightBitmap();
            // A camera frame yields an empty list in this stub, unlike ML Kit, which also finds
            // faces in media images.
            if (upright == null) return faces;
            // The Android detector wants RGB_565 with an even width.
            Bitmap bmp = upright.copy(Bitmap.Config.RGB_565, false);
            if (bmp.getWidth() % 2 == 1) bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth() - 1, bmp.getHeight());
            android.media.FaceDetector.Face[] found = new android.media.FaceDetector.Face[MAX_FACES];
            int n = new android.media.FaceDetector(bmp.getWidth(), bmp.getHeight(), MAX_FACES).findFaces(bmp, found);
            PointF mid = new PointF();
            for (int i = 0; i < n; i++) {
                found[i].getMidPoint(mid);
                float r = found[i].eyesDistance() * 1.5f;
                faces.add(new Face(new Rect((int) (mid.x - r), (int) (mid.y - r), (int) (mid.x + r), (int) (mid.y + r * 1.3f))));
            }
            return faces;
        });
    }
}
