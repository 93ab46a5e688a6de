// Stand-in for PickImage's PickResult: the picked image, or the error that stopped it.
package com.vansuita.pickimage.bean;

import android.graphics.Bitmap;
import android.net.Uri;

public class PickResult {
    private final Bitmap bitmap;
    private final Uri uri;
    private final Exception error;

    public PickResult(Bitmap bitmap, Uri uri, Exception error) {
        this.bitmap = bitmap;
        this.uri = uri;
        this.error = error;
    }

    public Bitmap getBitmap() { return bitmap; }

    /** The gallery item picked; null for a camera shot. */
    public Uri getUri() { return uri; }

    public Exception getError() { return error; }
}
