// Stands in for com.sitech.oncon.barcode.core.CaptureActivity, the ZXing-based scanner screen of
// an unpublished module. A plain stand-in: an empty screen that scans nothing; leaving it returns
// no result.
package com.sitech.oncon.barcode.core;

import android.app.Activity;

public class CaptureActivity extends Activity {
}
