package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase In-App Messaging (the service and its campaign server are not served
 * here): one instance keeps the click listeners added to it and hands each click it is given to
 * all of them. No campaign is ever fetched or shown.
 */
public class FirebaseInAppMessaging {

    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private final List<FirebaseInAppMessagingClickListener> clickListeners = new ArrayList<>();

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.add(listener);
    }

    public List<FirebaseInAppMessagingClickListener> getClickListeners() {
        return clickListeners;
    }

    /**
     * What the service does when a displayed message is clicked.
     */
    public void messageClicked(InAppMessage inAppMessage, Action action) {
        for (FirebaseInAppMessagingClickListener listener : clickListeners) {
            listener.messageClicked(inAppMessage, action);
        }
    }
}
