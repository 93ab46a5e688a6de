/*
 * Builds common UI pieces: a dialog asking the user to turn on location, a full-screen focusable
 * popup inflated from a layout and shown at once, and a RecyclerView set up with an adapter and a
 * vertical linear layout.
 */
package br.com.brirovio.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.brirovio.R;

public class ViewWidgetHelper {

    /**
     * Method for showing message to activate GPS If gps is inactive.
     *
     * @param activity context.
     */
    public static void showMessageGPS(final Activity activity) {

        //Alerta solicitando para habilitar o GPS
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setMessage(activity.getString(R.string.activate_gps));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Request code 1 comes back to the activity's onActivityResult once the user
                // leaves the location settings screen.
                activity.startActivityForResult(intent, 1);
            }
        });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.exit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Exit ends the whole process, not just this activity.
                System.exit(0);
            }
        });
        // An application window type so the dialog is shown above the activity's own window.
        alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        try {
            alertDialog.show();
        } catch (Exception e) {
            Log.e("WidgetHelper", String.valueOf(e.getMessage()));
        }
    }

    public static PopupWindow createPopupWindow(Context context, int layoutFileId) {
        View inflatedView = createView(context, layoutFileId);
        // The final true makes the popup focusable, so it takes keyboard input and back presses;
        // it fills the whole screen.
        PopupWindow mPopupWindow = new PopupWindow(inflatedView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // It will set focus on popup window's edit text
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        View dummyView = new View(context);
        // The popup is shown at the top-left corner before being returned, so callers get a
        // visible window to fill in or dismiss.
        mPopupWindow.showAtLocation(dummyView, Gravity.TOP | Gravity.LEFT, 0, 0);
        return mPopupWindow;
    }

    public static RecyclerView createRecyclerView(Context context, View recyclerView, RecyclerView.Adapter adapter) {
        // The view must be a RecyclerView; any other view makes this cast throw
        // ClassCastException.
        RecyclerView rv = (RecyclerView) recyclerView;
        rv.setAdapter(adapter);
        // Fixed size tells the RecyclerView that changes to the adapter's content do not alter its
        // own dimensions.
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(context));
        return rv;
    }

    public static void updateRecycleView(RecyclerView.Adapter adapter) {
        adapter.notifyDataSetChanged();
    }


    private static View createView(Context context, int popupFileId) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent returns the layout's root view without attaching it
        // anywhere; the popup supplies its size instead.
        return layoutInflater.inflate(popupFileId, null);
    }
}
