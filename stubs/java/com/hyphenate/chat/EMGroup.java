/* Stand-in for the Hyphenate chat SDK (not served): a chat group and its members. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMGroup {
    private final String groupId;
    private final Set<String> members = new LinkedHashSet<String>();

    EMGroup(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public synchronized List<String> getMembers() {
        return new ArrayList<String>(members);
    }

    synchronized void addMember(String username) {
        members.add(username);
    }

    synchronized void removeMember(String username) {
        members.remove(username);
    }

    synchronized boolean hasMember(String username) {
        return members.contains(username);
    }
}
