package banner;

import android.view.View;

// The view a banner is shown in.
public class AdHolder {
    protected View view;
    protected String adPlacement;

    public AdHolder(BannerManager manager, View view, boolean enablePubInfo) {
        this.view = view;
        initViews();
    }

    public void initViews() {
    }

    public View findViewById(int id) {
        return view.findViewById(id);
    }

    // Called by a provider once it has put its banner in this holder.
    public void notifyBannerShown() {
        onAdReady();
    }

    public void onAdReady() {
    }

    public void recycle() {
    }
}
