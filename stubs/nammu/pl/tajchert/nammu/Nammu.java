// Stand-in for Nammu: runtime permission checks and requests through ContextCompat/ActivityCompat; the activity
// passes its onRequestPermissionsResult on to Nammu, which answers the request's callback.
package pl.tajchert.nammu;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

public final class Nammu {
    private static final int FIRST_REQUEST_CODE = 0x4E00;
    private static final Map<Integer, PermissionCallback> pending = new HashMap<>();
    private static Context context;
    private static int nextRequestCode = FIRST_REQUEST_CODE;

    private Nammu() {}

    public static void init(Context ctx) { context = ctx.getApplicationContext(); }

    public static boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /** Answers at once when the permission is already held. */
    public static synchronized void askForPermission(Activity activity, String permission, PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.permissionGranted();
            return;
        }
        int code = nextRequestCode;
        nextRequestCode = code == FIRST_REQUEST_CODE + 0xFF ? FIRST_REQUEST_CODE : code + 1;
        pending.put(code, callback);
        ActivityCompat.requestPermissions(activity, new String[]{permission}, code);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback;
        synchronized (Nammu.class) {
            callback = pending.remove(requestCode);
        }
        if (callback == null) return;
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
        if (granted) callback.permissionGranted();
        else callback.permissionRefused();
    }
}
