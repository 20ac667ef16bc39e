package offerwall;

import app.login.LoginDialogHelper;

public class OfferWallModule extends LoginDialogHelper {

    private OfferwallController offerwall;

    public void showOfferwall() {
        offerwall.showOfferwallIfAvailable();
    }

    public void onStop() {
    }

    public void onStart() {
    }
}
