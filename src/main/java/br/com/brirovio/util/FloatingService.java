/*
 * Keeps a draggable bubble icon drawn over other apps while the service is started. onCreate adds
 * the bubble and a touch listener that share one LayoutParams object. Dragging rewrites that
 * object's x and y, and a release within 200 ms opens RouteInProgressActivity. A non-down event
 * more than 200 ms after the down, at the same raw X, removes the bubble and stops the service.
 * onDestroy removes the bubble again and ignores any error.
 */
package br.com.brirovio.util;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import br.com.brirovio.R;
import br.com.brirovio.view.ui.activity.renew.RouteInProgressActivity;

public class FloatingService extends Service {

    public static final String MY_SERVICE = "br.com.brirovio.model.service.MY_SERVICE";
    private ImageView floatingFaceBubble;
    private WindowManager windowManager;
    /**
     * Milliseconds that split a tap from a hold; both the release check and the remove-and-stop
     * check compare against it.
     */
    public static final int LONGPRESS_TIMEOUT = 200;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        floatingFaceBubble = new ImageView(this);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        floatingFaceBubble.setImageResource(R.drawable.ic_float2);
        int layoutFlag;
        // Overlay windows on Android 8.0 and later must use TYPE_APPLICATION_OVERLAY; earlier
        // releases use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutFlag = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutFlag = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // FLAG_NOT_FOCUSABLE keeps key input going to the windows beneath, while touches on the
        // bubble itself still reach it.
        final WindowManager.LayoutParams myParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, layoutFlag, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        myParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        myParams.x = 0;
        // The bubble starts centered horizontally, 100 pixels below the top edge; x and y are
        // offsets from that gravity anchor.
        myParams.y = 100;
        try {
            // If the overlay cannot be added, the error is printed and the listener is still set
            // on a view that is not shown.
            windowManager.addView(floatingFaceBubble, myParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            floatingFaceBubble.setOnTouchListener(new View.OnTouchListener() {
                private float initialTouchX;
                private long touchStartTime = 0;
                private float initialTouchY;
                private int initialY;
                private int initialX;
                WindowManager.LayoutParams paramsT = myParams;


                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Runs before the switch for every event except a new down: once more than
                    // 200 ms has passed since the last down and the raw X equals the raw X stored
                    // at down, the bubble is removed and the service stops.
                    if (event.getAction() != MotionEvent.ACTION_DOWN && (System.currentTimeMillis() - touchStartTime) > LONGPRESS_TIMEOUT && initialTouchX == event.getRawX()) {
                        windowManager.removeView(floatingFaceBubble);
                        FloatingService.this.stopSelf();
                        return false;
                    }

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touchStartTime = System.currentTimeMillis();
                            // The bubble position and the raw finger position are stored at down,
                            // so each move can be computed relative to them.
                            initialX = myParams.x;
                            initialY = myParams.y;
                            initialTouchX = event.getRawX();
                            initialTouchY = event.getRawY();
                            break;
                        case MotionEvent.ACTION_UP:
                            if ((System.currentTimeMillis() - touchStartTime) < LONGPRESS_TIMEOUT) {
                                Intent intent = new Intent(FloatingService.this, RouteInProgressActivity.class);
                                // A service has no task of its own, so starting an activity from
                                // it needs FLAG_ACTIVITY_NEW_TASK.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Example: down at raw (300, 500) with the bubble at (0, 100); a move
                            // to (350, 540) sets x to 50 and y to 140.
                            myParams.x = initialX + (int) (event.getRawX() - initialTouchX);
                            myParams.y = initialY + (int) (event.getRawY() - initialTouchY);
                            windowManager.updateViewLayout(view, myParams);
                            break;
                    }
                    return false;

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        this.stopSelf();
        try {
            // Wrapped in a catch-all because the view may already have been removed by the hold
            // gesture, or never added, in which case removeView throws.
            windowManager.removeView(floatingFaceBubble);
        } catch (Throwable t) {
        }
        super.onDestroy();
    }
}
