/*
 * Stand-in for the payment SDK: payment is not rebuilt, so every payment answers that it was not
 * completed (resultStatus 6001) and the order stays unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        // Answers at once without showing anything, whereas the SDK's pay opens the payment screen
        // and blocks until the user is done.
        return "resultStatus={6001};memo={未支付};result={}";
    }
}
