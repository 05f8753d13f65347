// Stands in for the UnionPay SDK screen com.unionpay.uppay.PayActivity. A plain stand-in: there is
// no UnionPay here, so it closes at once with the SDK's "pay_result" extra set to "cancel"
// (unpaid).
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", "cancel");
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
