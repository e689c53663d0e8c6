/* Stand-in for the Hyphenate chat SDK (not served): conversation list listener (the SDK spells it "Coversation"). */
package com.hyphenate;

public interface EMConversationListener {
    void onCoversationUpdate();
}
