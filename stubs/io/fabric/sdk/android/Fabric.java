// Stand-in for the crash-report service's start: it records the kits it was started with and
// reports nothing anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {

    public static final List<Object> kits = new ArrayList<Object>();

    public static void with(Context context, Object... started) {
        kits.addAll(Arrays.asList(started));
    }
}
