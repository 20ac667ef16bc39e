/*
 * Shows the inherited progress dialog and then the offerwall, but only when
 * ActivityLifecycleHelper reports one available. Otherwise nothing happens.
 */
package offerwall;

import app.login.LoginDialogHelper;

import mediation.ActivityLifecycleHelper;

public class OfferwallController extends LoginDialogHelper {

    public void showOfferwallIfAvailable() {
        if (ActivityLifecycleHelper.isOfferwallAvailable()) {
            showProgressDialog();
            ActivityLifecycleHelper.showOfferwall();
        }
    }
}
