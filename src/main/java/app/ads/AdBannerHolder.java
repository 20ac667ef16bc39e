/*
 * Inflates a banner layout, pins it to the bottom of a given frame container and drives a
 * BannerManager through the host's lifecycle. The constructor adds the view and creates the
 * manager. onResume asks the manager for a banner and attaches it to that view. onDestroy recycles
 * the manager and detaches the view. onResume relies on the manager the constructor created.
 */
package app.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import banner.BannerManager;
import com.game.free.R;
import codec.StringDecoder;

public class AdBannerHolder {
    private View bannerView;
    private boolean resumed = false;
    private BannerManager adManager;

    public AdBannerHolder(Activity activity, FrameLayout containerView) {
        this.bannerView = LayoutInflater.from(activity).inflate(R.layout.ad_bottom_layout, null);
        // Full width and content height with Gravity.BOTTOM keep the banner on the container's
        // bottom edge above the other children.
        containerView.addView(this.bannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        initAdManager();
    }

    private void initAdManager() {
        this.adManager = new BannerManager();
    }

    public void onResume() {
        // Each call loads a fresh banner into the same inflated view, then records that a load was
        // started.
        this.adManager.loadBanner(StringDecoder.decode(new byte[]{}, ""), false).attachTo(this.bannerView);
        this.resumed = true;
    }

    public void onDestroy() {
        this.adManager.recycle();
        this.resumed = false;
        // Detach only while the view still has a parent, so a repeated onDestroy never casts a
        // null parent.
        if (this.bannerView != null && this.bannerView.getParent() != null) {
            ((ViewGroup) this.bannerView.getParent()).removeView(this.bannerView);
        }
    }
}
