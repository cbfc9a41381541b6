// Stand-in for the push-messaging instance: it keeps the topics that the app subscribes to and
// receives no messages.
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

public class a_2 {

    private static final a_2 instance = new a_2();

    public final Set<String> topics = new LinkedHashSet<String>();

    public static a_2 a() {
        return instance;
    }

    public void a(String topic) {
        topics.add(topic);
    }
}
