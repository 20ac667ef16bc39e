package splash;

import android.app.Activity;

/** Shows the launch page until the game asks to hide it. The key names the page's placement; there is one page. */
public class SplashHelper {
    public static void show(Activity activity, String key) {
        SplashManager.show(activity);
    }

    public static void hide(Activity activity, String key) {
        if (SplashManager.getInstance() != null) {
            SplashManager.getInstance().recycle();
        }
    }
}
