package com.google.firebase.inappmessaging.model;

/**
 * Stand-in for Firebase In-App Messaging's InAppMessage (the service is not served here): a
 * message with its campaign.
 */
public class InAppMessage {

    private final CampaignMetadata campaignMetadata;

    public InAppMessage(CampaignMetadata campaignMetadata) {
        this.campaignMetadata = campaignMetadata;
    }

    public CampaignMetadata getCampaignMetadata() {
        return campaignMetadata;
    }
}
