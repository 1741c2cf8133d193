/*
 * Sends a click on an item view to the provider's config as onItemClick, with the clicked view and
 * the bound message.
 */
package app.chat.ui;

import android.view.View;

import app.chat.data.ChatMessage;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseMessageProvider provider;
    public final ChatMessage item;

    public ItemClickListener(BaseMessageProvider baseMessageProvider, ChatMessage chatMessage, int mode) {
        this.mode = mode;
        this.provider = baseMessageProvider;
        this.item = chatMessage;
    }

    @Override
    public final void onClick(View view) {
        // Both branches do the same thing, so the mode value does not change the result.
        switch (mode) {
            case 0: {
                BaseMessageProvider baseMessageProvider = this.provider;
                ChatMessage chatMessage = this.item;
                BaseMessageProvider.ProviderConfig providerConfig = baseMessageProvider.config;
                // The config is read at click time, so whatever config the provider holds then
                // receives the call.
                providerConfig.onItemClick(view, chatMessage);
                return;
            }
            default: {
                BaseMessageProvider baseMessageProvider = this.provider;
                ChatMessage chatMessage = this.item;
                BaseMessageProvider.ProviderConfig providerConfig = baseMessageProvider.config;
                providerConfig.onItemClick(view, chatMessage);
                return;
            }
        }
    }
}
