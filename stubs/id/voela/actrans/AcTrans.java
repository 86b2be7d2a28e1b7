/*
 * Stand-in for the AcTrans activity-transition library, which is not served here: the slides use
 * the framework's own slide animations. The framework has only the pair that slides to the right,
 * so a slide to the left enters from the left too.
 */
package id.voela.actrans;

import android.app.Activity;

public class AcTrans {
    public static class Builder {
        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public void performSlideToLeft() {
            activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
        }

        public void performSlideToRight() {
            activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }
}
