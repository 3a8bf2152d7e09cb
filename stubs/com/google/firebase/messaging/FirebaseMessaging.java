package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Stand-in for the Firebase Cloud Messaging client: its server can't be had here. It keeps the
 * topics subscribed to; a subscription succeeds for a valid topic name and fails otherwise.
 */
public class FirebaseMessaging
{
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private final Set<String> topics = new HashSet<>();

    /** The default instance. */
    public static FirebaseMessaging getInstance()
    {
        return instance;
    }

    /** Subscribes to the topic. */
    public Task<Void> subscribeToTopic(String topic)
    {
        boolean valid = topic != null && TOPIC_NAME.matcher(topic).matches();
        if (valid) {
            topics.add(topic);
        }
        return valid ? Tasks.<Void>forResult(null) : Tasks.<Void>forException(new IllegalArgumentException("Invalid topic name: " + topic));
    }
}
