/*
 * Stand-in for an ad SDK's banner view. The ad service is not rebuilt: this view asks no server
 * and only shows the word "Ad" where a banner would be.
 */
package standin.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
    }
}
