/*
 * Shows a short toast through the application context, so callers need no Context of their own;
 * MyApplication.instance must be set.
 */
package utils;

import android.widget.Toast;

import com.callerix.cloudclassroom_gxygwypx.MyApplication;

public class ToastUtils {

    public static void show(String message) {
        Toast.makeText(MyApplication.instance, message, Toast.LENGTH_SHORT).show();
    }
}
