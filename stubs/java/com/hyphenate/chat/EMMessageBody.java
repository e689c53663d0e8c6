/* Stand-in for the Hyphenate chat SDK (not served): base of the message bodies. */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
