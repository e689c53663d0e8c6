/* Stand-in for EaseUI (not served): a chat user as shown by EaseUI (hx user name, nick, avatar, index letter). */
package com.hyphenate.easeui.domain;

public class EaseUser {
    protected String username;
    protected String nick;
    protected String avatar;
    protected String initialLetter;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getInitialLetter() {
        return initialLetter;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }

    @Override
    public String toString() {
        return "EaseUser{" + username + ", nick=" + nick + ", avatar=" + avatar + "}";
    }
}
