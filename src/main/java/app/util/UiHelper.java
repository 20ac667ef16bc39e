/*
 * Builds a loading dialog entirely in code and shows short toasts. Both are skipped when the
 * Activity is finishing or, from API 17, destroyed. The dialog is a horizontal row holding an
 * indeterminate spinner and a text label on a rounded colored background. Its window is widened to
 * 280 dp and given a transparent background.
 */
package app.util;

import codec.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

public class UiHelper {
    @SuppressLint("")
    public static Dialog createLoadingDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        LinearLayout contentLayout = new LinearLayout(activity);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        layoutParams.setMargins(0, 0, 0, 0);
        contentLayout.setLayoutParams(layoutParams);
        // Padding, corner radius and the text margin are raw pixels, so they look smaller on dense
        // screens. Only the window width is converted from dp.
        contentLayout.setPadding(16, 20, 16, 20);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(8);
        gradientDrawable.setColor(
                Color.parseColor(
                        StringDecoder.c(
                                new byte[]{},
                                "")));
        contentLayout.setBackground(gradientDrawable);

        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyle);
        progressBar.setIndeterminate(true);
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView textView = new TextView(activity);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        textParams.gravity = Gravity.CENTER_VERTICAL;
        textParams.leftMargin = 24;
        textView.setLayoutParams(textParams);
        textView.setText(StringDecoder.c(
                new byte[]{},
                ""));

        contentLayout.addView(progressBar);
        contentLayout.addView(textView);
        dialog.setContentView(contentLayout);

        Window window = dialog.getWindow();
        // The assert only checks when assertions are enabled. Otherwise a null window fails at
        // getAttributes.
        assert window != null;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DeviceUtils2.dpToPx(activity, 280);
        window.setAttributes(lp);
        // A transparent window background lets only the rounded drawable show, without the default
        // dialog frame around it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // isDestroyed exists only from API 17, so older versions check isFinishing alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                dialog.show();
            }
        } else {
            if (!activity.isFinishing()) {
                dialog.show();
            }
        }
        // The dialog is returned even when it was not shown, so callers cannot assume it is
        // visible.
        return dialog;
    }

    /**
     * Drops the toast without notice if the activity is going away, using the same version split
     * as createLoadingDialog.
     */
    public static void showToast(Activity activity, String toast) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if ((activity.isFinishing() || activity.isDestroyed()))
                return;
        } else {
            if (activity.isFinishing())
                return;
        }
        Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show();
    }
}
