/*
 * Shows a full-screen loading layer over a FrameLayout and later fades it out and removes it. One
 * lazily created shared instance holds the current overlay view, so show and hide must go through
 * that same instance. show builds a RelativeLayout with the launcher background and a progress bar
 * anchored to the bottom, then adds it at full size. hide fades the view's alpha to zero over 500
 * ms and detaches it from its parent when the animation ends.
 */
package com.game;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.game.free.R;

public class LoadingOverlay {
    /**
     * Lint is silenced because the static instance keeps a View built from an Activity context;
     * the reference is cleared only at the end of hide's fade.
     */
    @SuppressLint("StaticFieldLeak")
    private static LoadingOverlay instance;
    private View overlayView;

    /**
     * Creates the instance on the first call and returns the same object on every later call.
     */
    public static LoadingOverlay getInstance() {
        if (instance == null) {
            instance = new LoadingOverlay();
        }
        return instance;
    }

    /**
     * 显示加载overlay
     *
     * @param activity  Activity实例
     * @param container 父容器FrameLayout
     */
    public void show(Activity activity, FrameLayout container) {
        // Each call builds a new view and replaces the stored reference, so hide only acts on the
        // most recently shown overlay.
        overlayView = createOverlayView(activity);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);

        // Added last, so it draws above the container's existing children and covers them.
        container.addView(overlayView, params);
    }

    /**
     * 创建加载overlay视图
     */
    private View createOverlayView(Activity activity) {
        // 创建容器
        RelativeLayout overlay = new RelativeLayout(activity);
        overlay.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        overlay.setBackgroundResource(R.drawable.launcher_bg);

        // 创建进度条
        ProgressBar progressBar = new ProgressBar(activity);
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Bottom margin of 16 is in raw pixels, not dp, so its visible size changes with screen
        // density.
        progressParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        progressParams.bottomMargin = 16;
        progressBar.setLayoutParams(progressParams);

        overlay.addView(progressBar);

        return overlay;
    }

    /**
     * 隐藏并移除overlay
     */
    public void hide() {
        // Does nothing if no overlay was shown or it is already detached, so repeated calls are
        // harmless.
        if (overlayView != null && overlayView.getParent() != null) {
            // 添加退出动画
            overlayView.animate()
                    .alpha(0f)
                    .setDuration(500)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Checked again because the view may have been detached during the 500
                            // ms fade; clearing the field lets a later show start fresh.
                            if (overlayView != null && overlayView.getParent() != null) {
                                ((ViewGroup) overlayView.getParent()).removeView(overlayView);
                                overlayView = null;
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    }).start();
        }
    }
}
