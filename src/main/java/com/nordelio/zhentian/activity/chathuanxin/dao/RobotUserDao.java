/*
 * Builds maps from hx_user to RobotUser for display, reading rows through DatabaseManager and
 * copying the nick and avatar into each RobotUser. It is a lazily created singleton. getRobotUsers
 * checks the chat login, loads friends through loadFriendUsers and caches the result in
 * robotUsers, while getGroupRobotUsers builds a fresh map on each call. The builders return null,
 * not an empty map, when they find no rows.
 */
package com.nordelio.zhentian.activity.chathuanxin.dao;

import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.chat.EMClient;
import com.hyphenate.util.HanziToPinyin;
import com.nordelio.zhentian.activity.chathuanxin.been.RobotUser;
import com.nordelio.zhentian.database.DatabaseManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mysql.com.FunctionalGroupMember;
import mysql.com.Group;
import mysql.com.GroupMember;
import mysql.com.UserFriendBeen;

/**
 * 用户 dao.
 */
public class RobotUserDao {

    /**
     * Created on the first getInstance call; the synchronized accessor keeps two threads from
     * creating separate instances.
     */
    private static RobotUserDao instance;
    /**
     * Cached friend map. It is refreshed by each getRobotUsers call and cleared while logged out.
     */
    private Map<String, RobotUser> robotUsers;

    private RobotUserDao() {}

    public static synchronized RobotUserDao getInstance() {
        if (instance == null) {
            instance = new RobotUserDao();
        }
        return instance;
    }

    /**
     * Maps a role code to a display label. Null or empty gives an empty string, and '0' to '3'
     * each get their own label. '4', '5' and any other code fall back to 普通; for example, '2'
     * returns 发货.
     */
    public static String getRoleName(String sale_role) {
        if ( TextUtils.isEmpty(sale_role) ) {
            return "";
        }

        switch (sale_role) {
            case "0":
                return "管理员";
            case "1":
                return "窗口经理";
            case "2":
                return "发货";
            case "3":
                return "销售";
            case "4":
                return "普通";
            case "5":
                return "普通";
        }

        return "普通";
    }

    /**
     * 获取群机器人
     */
    public Map<String, RobotUser> getGroupRobotUsers(String group_id) {
        Map<String, RobotUser> map = null;
        // A group id with no Group row is treated as a functional group, and its members are read
        // from the functional member table instead.
        Group group = DatabaseManager.getInstance().getGroup(group_id);
        if ( group == null ) {
            List<FunctionalGroupMember> groupMembers = DatabaseManager.getInstance().getFunctionalGroupMembers(group_id);
            if (groupMembers.size() > 0) {
                for (int i = 0; i < groupMembers.size(); i++) {
                    if (map == null) {
                        map = new HashMap<String, RobotUser>();
                    }
                    String hx_user = groupMembers.get(i).getHx_user();
                    // Functional members get their role label appended to the remark name. For
                    // example, remark 'Li' with role '3' becomes 'Li (销售)', and an empty role
                    // gives 'Li ()'.
                    String friend_realname = getRoleName(groupMembers.get(i).getSale_role()) ;
                    String sale_role = " (" + friend_realname + ")";
                    String remark = groupMembers.get(i).getRemark_name();
                    remark += sale_role;
                    String head_img = groupMembers.get(i).getHead_img();

                    RobotUser robotUser = new RobotUser(hx_user);
                    robotUser.setNick(remark);
                    robotUser.setAvatar( head_img );
                    Log.i("UersDao", "getRobotLists_group: " + robotUser.getUsername() + "  " + robotUser.getNick());
                    try {
                        // Members that share an hx_user collapse to one entry, with the later row
                        // replacing the earlier one.
                        map.put(hx_user, robotUser);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Ordinary group members keep their remark name as the nick, with no role suffix.
            List<GroupMember> groupMembers = DatabaseManager.getInstance().getGroupMembers(group_id);
            if (groupMembers.size() > 0) {
                for (int i = 0; i < groupMembers.size(); i++) {
                    if (map == null) {
                        map = new HashMap<String, RobotUser>();
                    }
                    String hx_user = groupMembers.get(i).getHx_user();
                    String remark = groupMembers.get(i).getRemark_name();
                    String head_img = groupMembers.get(i).getHead_img();

                    RobotUser robotUser = new RobotUser(hx_user);
                    robotUser.setNick(remark);
                    robotUser.setAvatar( head_img );
                    try {
                        map.put(hx_user, robotUser);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Null when the member list is empty, because the map is only created inside the loop.
        return map;
    }

    /**
     * 获取机器人
     */
    public Map<String, RobotUser> getRobotUsers() {
        // The friends are reloaded on each call after login. While the user is logged out, or when
        // there are no friends, the result is null.
        robotUsers = isLoggedIn() ? loadFriendUsers() : null;
        // The field now points to the new map, so a map returned earlier is not refreshed by later
        // calls.
        return robotUsers;
    }

    public boolean isLoggedIn() {
        // Delegates to the chat client's isLoggedInBefore check; getRobotUsers uses it to decide
        // whether to load friends at all.
        return EMClient.getInstance().isLoggedInBefore();
    }

    /**
     * 获取好友信息集合
     */
    public Map<String, RobotUser> loadFriendUsers() {
        Map<String, RobotUser> map = null;
        // Each friend row becomes a RobotUser keyed by hx_user, with the remark as its nick and
        // head_img as its avatar.
        List<UserFriendBeen> friends = DatabaseManager.getInstance().getAllUserFriendBeens();

        if (friends.size() > 0) {
            for (int i = 0; i < friends.size(); i++) {
                if (map == null) {
                    map = new HashMap<String, RobotUser>();
                }
                String hx_user = friends.get(i).getHx_user();
                String remark = friends.get(i).getRemark();
                String head_img = friends.get(i).getHead_img();
                RobotUser robotUser = new RobotUser(hx_user);
                robotUser.setNick(remark);
                robotUser.setAvatar( head_img );
                // The sort letter comes from the nick, or from the username when the nick is
                // empty.
                String headerName = null;
                if (!TextUtils.isEmpty(robotUser.getNick())) {
                    headerName = robotUser.getNick();
                } else {
                    headerName = robotUser.getUsername();
                }
                // A leading digit sorts under '#'. Otherwise the pinyin of the first character
                // gives the letter; for example, a nick starting with 王 yields 'W'.
                if (Character.isDigit(headerName.charAt(0))) {
                    robotUser.setInitialLetter("#");
                } else {
                    robotUser.setInitialLetter(HanziToPinyin.getInstance().get(headerName.substring(0, 1)).get(0).target.substring(0, 1)
                            .toUpperCase());
                    char header = robotUser.getInitialLetter().toLowerCase().charAt(0);
                    // Any letter that falls outside a to z once lowercased is replaced by '#'.
                    if (header < 'a' || header > 'z') {
                        robotUser.setInitialLetter("#");
                    }
                }
                try {
                    map.put(hx_user, robotUser);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }
}
