// Stand-in for the barcode scanner (a camera: a device, not rebuilt): d() starts the scan intent
// for a result, with the formats and the prompt; the scanner's answer comes back to the
// activity's onActivityResult as the extra "SCAN_RESULT".
package b.a.c.e.a;

import android.app.Activity;
import android.content.Intent;

import java.util.Collection;
import java.util.Collections;

public class a_2 {

    public static final String ACTION = "com.google.zxing.client.android.SCAN";
    public static final int REQUEST_CODE = 0xc0de;
    /** The QR code format. */
    public static final Collection<String> b = Collections.singletonList("QR_CODE");

    private final Activity activity;
    private Collection<String> formats;
    private String prompt;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    public void a(Collection<String> formats) {
        this.formats = formats;
    }

    public void a(String prompt) {
        this.prompt = prompt;
    }

    public void d() {
        Intent scan = new Intent(ACTION);
        scan.putExtra("SCAN_FORMATS", String.join(",", formats));
        scan.putExtra("PROMPT_MESSAGE", prompt);
        activity.startActivityForResult(scan, REQUEST_CODE);
    }
}
