/*
 * Covers its activity's window with a plain view showing launcher_bg and sets the fullscreen flag
 * until recycle removes both. show keeps at most one page by recycling the current one before
 * making the next, and SplashHelper.hide recycles the current page through getInstance.
 */
package splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.game.free.R;

/** The launch page: launcher_bg over the whole window of its activity, while it is shown. */
public class SplashManager {
    private static SplashManager instance;
    private final Activity activity;
    private final View page;

    private SplashManager(Activity activity) {
        this.activity = activity;
        page = new View(activity);
        page.setBackgroundResource(R.drawable.launcher_bg);
        // The decor view must be a ViewGroup; adding the page there with MATCH_PARENT sizes puts
        // it over the whole window.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(page,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    static void show(Activity activity) {
        if (instance != null) {
            instance.recycle();
        }
        instance = new SplashManager(activity);
    }

    public static SplashManager getInstance() {
        return instance;
    }

    public void recycle() {
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(page);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // An older page recycled after a newer one was shown leaves instance pointing at the newer
        // page.
        if (instance == this) {
            instance = null;
        }
    }
}
