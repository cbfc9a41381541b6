// Stand-in for the crash-report service's kit (an outside service, not rebuilt): a kit that
// the crash-report start records.
package com.crashlytics.android;

public class Crashlytics {
}
