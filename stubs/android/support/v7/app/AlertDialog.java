/*
 * Stand-in for the Android support library's AlertDialog, which no registry here serves: it hands
 * on to the platform's AlertDialog.
 */
package android.support.v7.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A bare dialog here; the support Builder applies what was set on it.
         */
        public AlertDialog create() {
            return new AlertDialog(context);
        }
    }
}
