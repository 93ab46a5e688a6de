// Stand-in for ML Kit's BarcodeScanner: decodes every QR/2D/1D code in the image with ZXing, on a worker thread.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BarcodeScanner {
    private static final Executor WORKER = Executors.newSingleThreadExecutor();

    BarcodeScanner() {}

    public Task<List<Barcode>> process(InputImage image) {
        return Tasks.call(WORKER, () -> {
            LuminanceSource source;
            Bitmap bmp = image.getUprightBitmap();
            if (bmp != null) {
                int[] px = new int[bmp.getWidth() * bmp.getHeight()];
                bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
                source = new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), px);
            } else {
                int w = image.getUprightWidth(), h = image.getUprightHeight();
                source = new PlanarYUVLuminanceSource(image.getUprightLuminance(), w, h, 0, 0, w, h, false);
            }
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(hints);
            // Codes with equal text are merged into one result in this stub, while ML Kit reports
            // each detected code separately, with its format and position.
            Set<String> seen = new LinkedHashSet<>();
            try {
                for (Result r : new GenericMultipleBarcodeReader(reader).decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints)) {
                    seen.add(r.getText());
                }
            } catch (NotFoundException e) {
                // no code in the image
            }
            List<Barcode> codes = new ArrayList<>();
            for (String s : seen) codes.add(new Barcode(s));
            return codes;
        });
    }
}
