/*
 * Stand-in for an ad SDK's interstitial. The ad service is not rebuilt: load() asks no server and
 * reports the ad loaded at once; show() opens a plain dialog with the word "Ad" that can be closed.
 */
package standin.ads;

import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd {

    public interface Listener {
        void onLoaded(InterstitialAd ad);
    }

    private final Context context;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void load(Listener listener) {
        listener.onLoaded(this);
    }

    public void show() {
        new AlertDialog.Builder(context).setMessage("Ad").setPositiveButton("Close", null).show();
    }
}
