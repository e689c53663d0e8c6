/*
 * Stand-in for the Hyphenate chat SDK (not served): the chat groups known to the in-process chat service.
 * Groups are made and filled with addUsersToGroup (the app's server stand-in calls it when it hands out an
 * hx_group_id); group messages are delivered to their members.
 */
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMGroupManager {
    private final Map<String, EMGroup> groups = new LinkedHashMap<String, EMGroup>();

    EMGroupManager() {
    }

    /** Groups are always in memory here; nothing to load. */
    public void loadAllGroups() {
    }

    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    /** Adds the users to the group, creating the group with this id when it does not exist yet. */
    public synchronized void addUsersToGroup(String groupId, String[] newmembers) {
        // In the SDK, addUsersToGroup and removeUserFromGroup are server calls that can throw
        // HyphenateException; in this stub they never fail.
        EMGroup group = groups.get(groupId);
        if (group == null) {
            group = new EMGroup(groupId);
            groups.put(groupId, group);
        }
        for (String member : newmembers) {
            group.addMember(member);
        }
    }

    public synchronized void removeUserFromGroup(String groupId, String username) {
        EMGroup group = groups.get(groupId);
        if (group != null) {
            group.removeMember(username);
        }
    }
}
