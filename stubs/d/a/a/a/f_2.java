// Stand-in for the crash-report service's start: it records the kits it was started with and
// reports nothing anywhere.
package d.a.a.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class f_2 {

    public static final List<Object> kits = new ArrayList<Object>();

    public static void a(Context context, Object... started) {
        kits.addAll(Arrays.asList(started));
    }
}
