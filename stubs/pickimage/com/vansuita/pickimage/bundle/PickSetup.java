// Stand-in for PickImage's PickSetup: texts and options of the pick dialog.
package com.vansuita.pickimage.bundle;

import java.io.Serializable;

public class PickSetup implements Serializable {
    private String title = "Choose", cancelText = "Cancel", cameraButtonText = "Camera", galleryButtonText = "Gallery";
    private boolean systemDialog;
    private int maxSize = 300;

    public PickSetup setTitle(String t) { title = t; return this; }

    public PickSetup setCancelText(String t) { cancelText = t; return this; }

    public PickSetup setCameraButtonText(String t) { cameraButtonText = t; return this; }

    public PickSetup setGalleryButtonText(String t) { galleryButtonText = t; return this; }

    /** True: the system's chooser instead of this library's dialog. */
    public PickSetup setSystemDialog(boolean system) { systemDialog = system; return this; }

    /** The longest side, in pixels, the picked bitmap is scaled down to. */
    public PickSetup setMaxSize(int size) { maxSize = size; return this; }

    public String getTitle() { return title; }

    public String getCancelText() { return cancelText; }

    public String getCameraButtonText() { return cameraButtonText; }

    public String getGalleryButtonText() { return galleryButtonText; }

    public boolean isSystemDialog() { return systemDialog; }

    public int getMaxSize() { return maxSize; }
}
