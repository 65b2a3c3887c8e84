package com.google.firebase.inappmessaging.model;

/**
 * Stand-in for Firebase In-App Messaging's Action (the service is not served here): a message
 * button, with its link or null when it has none.
 */
public class Action {

    private final String actionUrl;

    public Action(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }
}
