// Stand-in for PickImage's PickImageDialog: offers camera or gallery through Android intents and hands the
// picked bitmap (scaled to the setup's max size) to the host activity when it is an IPickResult.
package com.vansuita.pickimage.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.listeners.IPickResult;

import java.io.InputStream;

/**
 * build keeps the setup in the fragment arguments; show either starts a system chooser at once or
 * shows a two-item dialog that starts camera or gallery. The answer comes back through the
 * activity's result registry and is decoded from the Uri or the camera's data extra. It is then
 * scaled down so its longer side fits maxSize (4000x3000 with 1000 gives 1000x750), and passed on
 * only to an IPickResult activity.
 */
public class PickImageDialog extends DialogFragment {
    private static final String SETUP = "SETUP_TAG";

    public static PickImageDialog build(PickSetup setup) {
        PickImageDialog d = new PickImageDialog();
        Bundle args = new Bundle();
        args.putSerializable(SETUP, setup);
        d.setArguments(args);
        return d;
    }

    private PickSetup setup() { return (PickSetup) requireArguments().getSerializable(SETUP); }

    public PickImageDialog show(FragmentActivity activity) {
        if (setup().isSystemDialog()) {
            Intent chooser = Intent.createChooser(galleryIntent(), setup().getTitle());
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            launch(activity, chooser, setup().getMaxSize());
        } else {
            show(activity.getSupportFragmentManager(), "PickImageDialog");
        }
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PickSetup s = setup();
        FragmentActivity activity = requireActivity();
        return new AlertDialog.Builder(activity)
                .setTitle(s.getTitle())
                .setItems(new CharSequence[]{s.getCameraButtonText(), s.getGalleryButtonText()}, (d, which) ->
                        launch(activity, which == 0 ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE) : galleryIntent(), s.getMaxSize()))
                .setNegativeButton(s.getCancelText(), null)
                .create();
    }

    private static Intent galleryIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }

    /** Registered with the activity, not this dialog, so the answer arrives after the dialog has gone. */
    @SuppressWarnings("unchecked")
    private static void launch(FragmentActivity activity, Intent intent, int maxSize) {
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("pickimage#" + System.nanoTime(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    if (result.getResultCode() == Activity.RESULT_OK && activity instanceof IPickResult) {
                        ((IPickResult) activity).onPickResult(read(activity, result, maxSize));
                    }
                });
        launcher[0].launch(intent);
    }

    /** A camera answer carries a small bitmap in "data"; a gallery answer the picked item's Uri. */
    private static PickResult read(Activity activity, ActivityResult result, int maxSize) {
        Intent data = result.getData();
        Uri uri = data != null ? data.getData() : null;
        try {
            Bitmap bmp;
            if (uri != null) {
                try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                    bmp = BitmapFactory.decodeStream(in);
                }
            } else {
                bmp = data != null ? (Bitmap) data.getParcelableExtra("data") : null;
            }
            if (bmp == null) throw new IllegalStateException("No image was returned");
            float scale = Math.min(1f, (float) maxSize / Math.max(bmp.getWidth(), bmp.getHeight()));
            if (scale < 1f) bmp = Bitmap.createScaledBitmap(bmp, Math.round(bmp.getWidth() * scale), Math.round(bmp.getHeight() * scale), true);
            return new PickResult(bmp, uri, null);
        } catch (Exception e) {
            return new PickResult(null, uri, e);
        }
    }
}
