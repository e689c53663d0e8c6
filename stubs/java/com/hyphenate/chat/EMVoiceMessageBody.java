/* Stand-in for the Hyphenate chat SDK (not served): voice body (file + length in seconds). */
package com.hyphenate.chat;

import java.io.File;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    public EMVoiceMessageBody(File voiceFile, int duration) {
        super(voiceFile);
        this.length = duration;
    }

    public int getLength() {
        return length;
    }

    @Override
    public String toString() {
        return "voice:\"" + fileName + "\",length:" + length;
    }
}
