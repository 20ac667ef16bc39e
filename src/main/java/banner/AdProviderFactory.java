package banner;

import android.content.Context;
import android.view.View;

public abstract class AdProviderFactory {
    // The provider of the network `type` for a slot, or null when the type is unknown.
    public abstract AdProviderBase createProvider(Context context, int type, String adProvider, boolean enablePublisherBlock);

    public abstract AdHolder createHolder(BannerManager bannerManager, View view, boolean enablePubInfo);
}
