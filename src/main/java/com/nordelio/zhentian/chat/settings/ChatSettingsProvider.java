package com.nordelio.zhentian.chat.settings;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.nordelio.zhentian.RefreshStyle;

/**
 * Tells the chat UI kit what the user chose on the notification settings screen: new-message
 * notifications (RefreshStyle.flagTwo), their sound (flagThree) and vibration (flagFour). The
 * flags are loaded per user when the chat is initialised and updated by the settings switches.
 * Voice messages play through the speaker.
 */
public class ChatSettingsProvider implements EaseUI.EaseSettingsProvider {

    @Override
    public boolean isMsgNotifyAllowed(EMMessage message) {
        return RefreshStyle.flagTwo;
    }

    @Override
    public boolean isMsgSoundAllowed(EMMessage message) {
        return RefreshStyle.flagTwo && RefreshStyle.flagThree;
    }

    @Override
    public boolean isMsgVibrateAllowed(EMMessage message) {
        return RefreshStyle.flagTwo && RefreshStyle.flagFour;
    }

    @Override
    public boolean isSpeakerOpened() {
        return true;
    }
}
