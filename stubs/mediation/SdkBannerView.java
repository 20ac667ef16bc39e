package mediation;

import android.content.Context;
import android.widget.FrameLayout;

import listeners.BannerListener;

/** Stand-in for the mediation SDK's banner view. */
public class SdkBannerView extends FrameLayout {
    BannerListener listener;

    public SdkBannerView(Context context) {
        super(context);
    }

    public void setBannerListener(BannerListener bannerListener) {
        listener = bannerListener;
    }
}
