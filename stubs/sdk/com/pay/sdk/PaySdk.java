// Stand-in for the payment SDK that the top-up screen pays through: it charges nothing and
// answers every payment unpaid, on the main thread as a real payment screen would on return.
package com.pay.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PaySdk {

    public interface PayCallback {
        void onPayResult(boolean paid);
    }

    /** Pays fen (hundredths of a yuan) for the activity's order. */
    public static void pay(Activity activity, int fen, final PayCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPayResult(false);
            }
        });
    }
}
