package com.google.firebase.inappmessaging.model;

/**
 * Stand-in for Firebase In-App Messaging's CampaignMetadata (the service is not served here): the
 * campaign a message belongs to, of which the app reads nothing.
 */
public class CampaignMetadata {
}
