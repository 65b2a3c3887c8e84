package com.lanvetor.foodadditives;

import androidx.annotation.Nullable;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.CampaignMetadata;
import com.google.firebase.inappmessaging.model.InAppMessage;

/**
 * Gets Firebase In-App Messaging clicks only once registered as a click listener.
 */
public class MyClickListener implements FirebaseInAppMessagingClickListener {

    public MyClickListener(){

    }
    /**
     * Called when an in-app message is clicked.
     *
     * @param inAppMessage - the in-app message.
     * @param action       - the action associated with the button.
     */
    @Override
    public void messageClicked(InAppMessage inAppMessage, Action action) {
        // Can be null when the clicked action has no link, so check before use.
        @Nullable String actionUrl = action.getActionUrl();

        @Nullable CampaignMetadata campaignMetadata=  inAppMessage.getCampaignMetadata();
    }
}
