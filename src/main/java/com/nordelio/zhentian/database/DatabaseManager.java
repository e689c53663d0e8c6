/*
 * Keeps a per-user local SQLite store through greenDAO and offers lookup, upsert, delete and
 * bulk-replace operations for friends, chat groups, functional groups and their members, products,
 * customers, report products, recent-chat entries and billing products. One shared instance holds
 * a single DaoSession and its DAOs. openDatabase sets all of these and must run before any other
 * call. Most saves follow one pattern: query for an existing row by a business key, copy its
 * primary key onto the incoming entity and update, or insert when none is found. Bulk writes run
 * inside the session's transaction. Some methods combine others, such as building chooser lists
 * from friends plus group members, or filling a recent-chat entry from friend or group rows.
 */
package com.nordelio.zhentian.database;

import android.text.TextUtils;
import android.util.Log;

import com.nordelio.zhentian.activity.chatnextset.gngroup.been.FriendChooseToNext;
import com.nordelio.zhentian.activity.chatnextset.ptgroup.been.FriendChooseGroud;
import com.nordelio.zhentian.activity.maillist.been.FriendDetailsBeen;
import com.nordelio.zhentian.activity.transparentsales.Sale.Been.DaoMaster;
import com.nordelio.zhentian.activity.transparentsales.Sale.Been.DaoSession;
import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SalesBillingProduct;
import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SalesBillingProductDao;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.util.DbOpenHelper;

import java.util.ArrayList;
import java.util.List;

import mysql.com.CommonProduct;
import mysql.com.CommonProductDao;
import mysql.com.FunctionalGroup;
import mysql.com.FunctionalGroupDao;
import mysql.com.FunctionalGroupMember;
import mysql.com.FunctionalGroupMemberDao;
import mysql.com.Group;
import mysql.com.GroupDao;
import mysql.com.GroupMember;
import mysql.com.GroupMemberDao;
import mysql.com.Nearlist;
import mysql.com.NearlistDao;
import mysql.com.OrgCustomerBeen;
import mysql.com.OrgCustomerBeenDao;
import mysql.com.Product;
import mysql.com.ProductDao;
import mysql.com.ReportProduct;
import mysql.com.ReportProductDao;
import mysql.com.UserFriendBeen;
import mysql.com.UserFriendBeenDao;

public class DatabaseManager
{
    /**
     * Created eagerly when the class loads. With the private constructor this is the only
     * instance, and it holds no database until openDatabase runs.
     */
    private static final DatabaseManager instance = new DatabaseManager();
    /**
     * Session over the user database that is currently open. It is null until openDatabase runs
     * and is replaced on each later call. Some lookups go through it directly instead of the
     * cached DAO fields, but both come from the same session.
     */
    public DaoSession daoSession;


    /**
     * These DAO fields are cached from daoSession by openDatabase and are all null before that
     * call. Any method that uses them throws a NullPointerException if it runs first.
     */
    UserFriendBeenDao userFriendBeenDao;
    FunctionalGroupDao functionalGroupDao;
    FunctionalGroupMemberDao functionalGroupMemberDao;
    ProductDao productDao;
    CommonProductDao commonProductDao;
    OrgCustomerBeenDao orgCustomerBeenDao;
    ReportProductDao reportProductDao;
    NearlistDao nearlistDao;
    SalesBillingProductDao salesBillingProductDao;
    GroupDao groupDao;
    GroupMemberDao groupMemberDao;

    /**
     * Private, so getInstance is the only way to reach the manager.
     */
    private DatabaseManager()
    {
    }

    public static DatabaseManager getInstance()
    {
        return instance;
    }

    /**
     * Opens or creates the database file for the given user and rebinds every DAO to it. The file
     * name is the user id with "dfs.db" appended, so user "42" gets "42dfs.db", and a null id
     * becomes "nulldfs.db" through string concatenation. Calling it again for another user swaps
     * the session and all DAOs, so later calls see only that user's data.
     */
    public void openDatabase(String userid)
    {

        DbOpenHelper sqLiteOpenHelper = new DbOpenHelper(MyApp.instance, userid + "dfs.db", null);
        // 创建数据库 userid + dfs.db
        DaoMaster daoMaster = new DaoMaster(sqLiteOpenHelper.getWritableDatabase());
        // 创建一个dao会话
        daoSession = daoMaster.newSession();

        userFriendBeenDao = daoSession.getUserFriendBeenDao();
        functionalGroupDao = daoSession.getFunctionalGroupDao();
        functionalGroupMemberDao = daoSession.getFunctionalGroupMemberDao();
        productDao = daoSession.getProductDao();
        commonProductDao = daoSession.getCommonProductDao();
        orgCustomerBeenDao = daoSession.getOrgCustomerBeenDao();
        reportProductDao = daoSession.getReportProductDao();
        nearlistDao = daoSession.getNearlistDao();
        salesBillingProductDao = daoSession.getSalesBillingProductDao();
        groupDao = daoSession.getGroupDao();
        groupMemberDao = daoSession.getGroupMemberDao();
    }

    /**
     * Finds a friend by hx user. limit(1) stops greenDAO's unique() from throwing when several
     * rows share the value, so it returns the first match, or null when there is none.
     */
    public UserFriendBeen getUserFriendByHxUser(String hx_user)
    {
        return daoSession.getUserFriendBeenDao().queryBuilder().where(UserFriendBeenDao.Properties.Hx_user.eq(hx_user)).limit(1).unique();
    }

    /**
     * Same lookup keyed by friend id, returning the first match or null in the same way.
     */
    public UserFriendBeen getUserFriendByFriendId(String friend_id)
    {
        return daoSession.getUserFriendBeenDao().queryBuilder().where(UserFriendBeenDao.Properties.Friend_id.eq(friend_id)).limit(1).unique();
    }

    /**
     * update matches the row by the entity's primary key. The entity must therefore carry the id
     * of a stored row, as the entities returned by the lookups above do.
     */
    public void updateUserFriendBeen(UserFriendBeen userFriendBeen)
    {
        userFriendBeenDao.update(userFriendBeen);
    }

    /**
     * Deletes the friend row with this friend id and does nothing when none exists. There is no
     * limit(1) here, so unique() throws if more than one row has the id.
     */
    public void deleteUserFriendBeen(String friend_id)
    {
        Log.i("SQLDatabaseProcessing", "deleteUserFriendBeen: " + friend_id);
        UserFriendBeen userFriendBeen = userFriendBeenDao.queryBuilder().where(UserFriendBeenDao.Properties.Friend_id.eq(friend_id)).unique();
        Log.i("SQLDatabaseProcessing", "deleteUserFriendBeen: " + userFriendBeen);
        if (userFriendBeen == null)
        {
            return;
        }
        userFriendBeenDao.delete(userFriendBeen);
    }

    /**
     * 储存方法
     */
    public void saveUserFriendBeens(final List<UserFriendBeen> userFriendBeenArrayList)
    {
        // Upserts friends keyed by friend id. A null or empty list returns before any database
        // work.
        if (userFriendBeenArrayList == null)
        {
            return;
        }
        if (userFriendBeenArrayList.isEmpty())
        {
            return;
        }
        // All lookups and writes run in one transaction, so the batch commits together. If an
        // exception is thrown, for example when unique() finds duplicate friend ids, it propagates
        // out of runInTx and nothing from the batch is kept.
        userFriendBeenDao.getSession().runInTx(new Runnable()
        {
            @Override
            public void run()
            {
                for (UserFriendBeen userFriendBeen : userFriendBeenArrayList)
                {
                    UserFriendBeen key = userFriendBeenDao.queryBuilder().where(UserFriendBeenDao.Properties.Friend_id.eq(userFriendBeen.getFriend_id())).unique();

                    if (key != null)
                    {
                        // Copying the stored primary key onto the incoming entity turns it into an
                        // update of that row, instead of a second row with the same friend id.
                        userFriendBeen.setId(key.getId());
                        userFriendBeenDao.update(userFriendBeen);
                    } else
                    {
                        userFriendBeenDao.insert(userFriendBeen);
                    }
                }
            }
        });

    }

    /**
     * Returns every stored friend, with no filter or ordering; the chooser builders below iterate
     * over this list.
     */
    public List<UserFriendBeen> getAllUserFriendBeens()
    {
        List<UserFriendBeen> userFriendBeenList = userFriendBeenDao.queryBuilder().list();
        Log.i("SQLDatabaseProcessing", "getAllUserFriendBeens: " + userFriendBeenList.size());
        if (userFriendBeenList == null)
        {
            return new ArrayList<UserFriendBeen>();
        }
        return userFriendBeenList;
    }

    /**
     * The argument is used as a search keyword. A friend matches when the remark or mobile phone
     * contains it anywhere, so "138" matches "13800000000". The keyword goes into the LIKE pattern
     * unchanged, so any % or _ inside it acts as a wildcard.
     */
    public List<UserFriendBeen> searchUserFriends(String groupId)
    {
        List<UserFriendBeen> userFriendBeenList = userFriendBeenDao.queryBuilder().whereOr(UserFriendBeenDao.Properties.Remark.like("%" + groupId + "%"),
                UserFriendBeenDao.Properties.Mobile_phone.like("%" + groupId + "%")).list();
        if (userFriendBeenList == null)
        {
            return new ArrayList<UserFriendBeen>();
        }
        return userFriendBeenList;
    }

    /**
     * Builds one chooser row for every friend. Rows whose friend id equals myId or invite_id get
     * the fifth constructor argument true, all others get false, and the last argument is always
     * false. myId must not be null because equals is called on it, and every friend id must be
     * non-null.
     */
    public List<FriendChooseGroud> getFriendChooseGroudList(String myId, String invite_id)
    {
        List<FriendChooseGroud> friendChooseGrouds = new ArrayList<>();
        List<UserFriendBeen> userFriendBeen = getAllUserFriendBeens();
        for (int i = 0; i < userFriendBeen.size(); i++)
        {
            UserFriendBeen userFriendBeen1 = userFriendBeen.get(i);
            if (myId.equals(userFriendBeen1.getFriend_id()) || userFriendBeen1.getFriend_id().equals(invite_id))
            {
                friendChooseGrouds.add(new FriendChooseGroud(userFriendBeen1.getHead_img(), userFriendBeen1.getFriend_id(), userFriendBeen1.getRemark(),
                        userFriendBeen1.getLetter(),
                        true, false));
            } else
            {
                friendChooseGrouds.add(new FriendChooseGroud(userFriendBeen1.getHead_img(), userFriendBeen1.getFriend_id(),
                        userFriendBeen1.getRemark(), userFriendBeen1.getLetter(),
                        false, false));
            }
        }
        return friendChooseGrouds;
    }

    /**
     * Builds one chooser row per friend and sets the first flag for friends whose friend id
     * appears as a user id among the chat group's members. Membership is checked only when the
     * group has more than one member row; with zero or one row every friend is left unmarked.
     * Example: friends A, B, C and members A, C give the flags true, false, true.
     */
    public List<FriendChooseGroud> getGroupFriendChooseList(String groupId)
    {
        List<FriendChooseGroud> friendChooseGrouds = new ArrayList<>();
        List<UserFriendBeen> userFriendBeen = getAllUserFriendBeens();
        List<GroupMember> functionalGroupMembers = getGroupMembers(groupId);
        for (int i = 0; i < userFriendBeen.size(); i++)
        {
            boolean is_member = false;
            FriendChooseGroud friendChooseGroud = null;
            if (functionalGroupMembers.size() > 1)
            {
                for (int j = 0; j < functionalGroupMembers.size(); j++)
                {
                    if (userFriendBeen.get(i).getFriend_id().equals(functionalGroupMembers.get(j).getUser_id()))
                    {
                        UserFriendBeen userFriendBeen1 = userFriendBeen.get(i);
                        friendChooseGroud = new FriendChooseGroud(userFriendBeen1.getHead_img(), userFriendBeen1.getFriend_id(), userFriendBeen1.getRemark(),
                                userFriendBeen1.getLetter(),
                                true, false);
                        is_member = true;
                        // Scanning stops at the first matching member, and is_member stops the
                        // unmarked branch below from replacing the row just built.
                        break;
                    }
                }
                if (!is_member)
                {
                    UserFriendBeen userFriendBeen1 = userFriendBeen.get(i);
                    friendChooseGroud = new FriendChooseGroud(userFriendBeen1.getHead_img(), userFriendBeen1.getFriend_id(),
                            userFriendBeen1.getRemark(), userFriendBeen1.getLetter(),
                            false, false);
                }
            } else
            {
                UserFriendBeen userFriendBeen1 = userFriendBeen.get(i);
                friendChooseGroud = new FriendChooseGroud(userFriendBeen1.getHead_img(), userFriendBeen1.getFriend_id(),
                        userFriendBeen1.getRemark(), userFriendBeen1.getLetter(),
                        false, false);
            }
            friendChooseGrouds.add(friendChooseGroud);
        }
        return friendChooseGrouds;
    }

    /**
     * Uses the same marking rule as getGroupFriendChooseList. The friends come from
     * searchUserFriends, so only those matching the keyword are included. They are checked against
     * functional group members instead of chat group members.
     */
    public List<FriendChooseToNext> getSearchFriendChooseToNextList(String key, String groupId)
    {
        List<FriendChooseToNext> friendChooseGrouds = new ArrayList<>();
        List<UserFriendBeen> userFriendBeen = searchUserFriends(key);
        List<FunctionalGroupMember> functionalGroupMembers = getFunctionalGroupMembers(groupId);
        for (int i = 0; i < userFriendBeen.size(); i++)
        {
            boolean is_member = false;
            FriendChooseToNext friendChooseGroud = null;
            if (functionalGroupMembers.size() > 1)
            {
                for (int j = 0; j < functionalGroupMembers.size(); j++)
                {
                    if (userFriendBeen.get(i).getFriend_id().equals(functionalGroupMembers.get(j).getUser_id()))
                    {
                        UserFriendBeen userFriendBeen1 = userFriendBeen.get(i);
                        friendChooseGroud = new FriendChooseToNext(userFriendBeen1.getHead_img(), userFriendBeen1.getFriend_id(), userFriendBeen1.getRemark(),
                                userFriendBeen1.getLetter(),
                                true, false);
                        is_member = true;
                        break;
                    }
                }
                if (!is_member)
                {
                    UserFriendBeen userFriendBeen1 = userFriendBeen.get(i);
                    friendChooseGroud = new FriendChooseToNext(userFriendBeen1.getHead_img(), userFriendBeen1.getFriend_id(),
                            userFriendBeen1.getRemark(), userFriendBeen1.getLetter(),
                            false, false);
                }
            } else
            {
                UserFriendBeen userFriendBeen1 = userFriendBeen.get(i);
                friendChooseGroud = new FriendChooseToNext(userFriendBeen1.getHead_img(), userFriendBeen1.getFriend_id(),
                        userFriendBeen1.getRemark(), userFriendBeen1.getLetter(),
                        false, false);
            }
            friendChooseGrouds.add(friendChooseGroud);
        }
        return friendChooseGrouds;
    }

    /**
     * Unfiltered variant: every friend is marked against the functional group's members, with the
     * same more-than-one-member rule.
     */
    public List<FriendChooseToNext> getFunctionalGroupFriendChooseList(String functionalGroupId)
    {
        Log.i("SQLDatabaseProcessing", "getAllFriendChooseToFunctionalGroupNext: " + functionalGroupId);
        List<FriendChooseToNext> friendChooseGrouds = new ArrayList<>();
        List<UserFriendBeen> userFriendBeen = getAllUserFriendBeens();
        List<FunctionalGroupMember> functionalGroupMembers = getFunctionalGroupMembers(functionalGroupId);
        for (int i = 0; i < userFriendBeen.size(); i++)
        {
            boolean is_member = false;
            FriendChooseToNext friendChooseGroud = null;
            if (functionalGroupMembers.size() > 1)
            {
                for (int j = 0; j < functionalGroupMembers.size(); j++)
                {
                    if (userFriendBeen.get(i).getFriend_id().equals(functionalGroupMembers.get(j).getUser_id()))
                    {
                        UserFriendBeen userFriendBeen1 = userFriendBeen.get(i);
                        friendChooseGroud = new FriendChooseToNext(userFriendBeen1.getHead_img(), userFriendBeen1.getFriend_id(), userFriendBeen1.getRemark(),
                                userFriendBeen1.getLetter(),
                                true, false);
                        is_member = true;
                        break;
                    }
                }
                if (!is_member)
                {
                    UserFriendBeen userFriendBeen1 = userFriendBeen.get(i);
                    friendChooseGroud = new FriendChooseToNext(userFriendBeen1.getHead_img(), userFriendBeen1.getFriend_id(),
                            userFriendBeen1.getRemark(), userFriendBeen1.getLetter(),
                            false, false);
                }
            } else
            {
                UserFriendBeen userFriendBeen1 = userFriendBeen.get(i);
                friendChooseGroud = new FriendChooseToNext(userFriendBeen1.getHead_img(), userFriendBeen1.getFriend_id(),
                        userFriendBeen1.getRemark(), userFriendBeen1.getLetter(),
                        false, false);
            }
            friendChooseGrouds.add(friendChooseGroud);
        }

        return friendChooseGrouds;
    }
    /**
     * Returns the functional groups of every organization, with no filter.
     */
    public List<FunctionalGroup> getAllFunctionalGroups()
    {
        List<FunctionalGroup> functionalGroups = functionalGroupDao.queryBuilder().list();
        if (functionalGroups == null)
        {
            return new ArrayList<FunctionalGroup>();
        }
        return functionalGroups;
    }

    /**
     * Returns the functional groups whose org id equals the argument exactly.
     */
    public List<FunctionalGroup> getFunctionalGroupsByOrgId(String orgid)
    {
        List<FunctionalGroup> functionalGroups = functionalGroupDao.queryBuilder().where(FunctionalGroupDao.Properties.Org_id.eq(orgid)).list();
        if (functionalGroups == null)
        {
            return new ArrayList<FunctionalGroup>();
        }
        return functionalGroups;
    }

    /**
     * Upserts functional groups keyed by server group id in one transaction. A null or empty list
     * is ignored.
     */
    public void saveFunctionalGroups(final List<FunctionalGroup> functionalGroups)
    {
        if (functionalGroups == null)
        {
            return;
        }
        if (functionalGroups.isEmpty())
        {
            return;
        }
        functionalGroupDao.getSession().runInTx(new Runnable()
        {
            @Override
            public void run()
            {
                for (FunctionalGroup functionalGroup : functionalGroups)
                {
                    // Each item's lookup and write is wrapped on its own. If one group fails, for
                    // example because duplicate group ids make unique() throw, that group is
                    // skipped and the others are still written and committed.
                    try
                    {
                        FunctionalGroup key = functionalGroupDao.queryBuilder().where(FunctionalGroupDao.Properties.Group_id.eq(functionalGroup.getGroup_id())).unique();
                        if (key != null)
                        {
                            functionalGroup.setId(key.getId());
                            functionalGroupDao.update(functionalGroup);
                        } else
                        {
                            functionalGroupDao.insert(functionalGroup);
                        }
                    }catch (Exception e){}
                }
            }
        });
    }
    /**
     * Matches the value against either the server group id or the hx group id, so callers may pass
     * either one. There is no limit(1), so unique() throws when more than one row matches, for
     * instance when one row's group id equals another row's hx group id.
     */
    public FunctionalGroup getFunctionalGroupByGroupId(String groupId)
    {
        FunctionalGroup functionalGroup = functionalGroupDao.queryBuilder().
                whereOr(FunctionalGroupDao.Properties.Group_id.eq(groupId),FunctionalGroupDao.Properties.Hx_group_id.eq(groupId)).unique();
        return functionalGroup;
    }
    /**
     * Upserts a single functional group outside any transaction. It finds the existing row through
     * getFunctionalGroupByGroupId, so the incoming group id may also match a stored hx group id. A
     * null argument throws at the log line.
     */
    public void saveFunctionalGroup(FunctionalGroup newfunctionalGroup)
    {
        Log.i("SQLDatabaseProcessing", "updateFunctionalGroup: " + newfunctionalGroup.getGroup_id());
        FunctionalGroup functionalGroup = getFunctionalGroupByGroupId(newfunctionalGroup.getGroup_id());
        if (functionalGroup != null)
        {
            newfunctionalGroup.setId(functionalGroup.getId());
            functionalGroupDao.update(newfunctionalGroup);
        } else
        {
            functionalGroupDao.insert(newfunctionalGroup);
        }
    }
    /**
     * Deletes only by server group id, unlike getFunctionalGroupByGroupId, which also accepts an
     * hx id. An unknown id does nothing.
     */
    public void deleteFunctionalGroup(String groupId)
    {
        FunctionalGroup functionalGroup = functionalGroupDao.queryBuilder().where(FunctionalGroupDao.Properties.Group_id.eq(groupId)).unique();
        if (functionalGroup == null)
        {
            return;
        }
        functionalGroupDao.delete(functionalGroup);
    }
    /**
     * Removes a functional group kept only locally: its member rows, then the group row.
     */
    public void deleteLocalGroup(String groupId)
    {
        // Member rows are removed in their own transaction, and only then is the group row
        // deleted.
        clearFunctionalGroupMembers(groupId);
        deleteFunctionalGroup(groupId);
    }
    /**
     * Upserts one functional group member keyed by the pair of group id and user id.
     */
    public void saveFunctionalGroupMember(FunctionalGroupMember newfunctionalGroupMember)
    {
        FunctionalGroupMember functionalGroupMember = getFunctionalGroupMember(newfunctionalGroupMember.getGroup_id(),newfunctionalGroupMember.getUser_id());
        if (functionalGroupMember != null)
        {
            newfunctionalGroupMember.setId(functionalGroupMember.getId());
            functionalGroupMemberDao.update(newfunctionalGroupMember);
        } else
        {
            functionalGroupMemberDao.insert(newfunctionalGroupMember);
        }
    }
    /**
     * Deletes the member row for this group and user pair if it exists. Without limit(1), unique()
     * throws on duplicate pairs.
     */
    public void deleteFunctionalGroupMember(String group_id,String user_id)
    {
        FunctionalGroupMember functionalGroupMember = functionalGroupMemberDao.queryBuilder().
                where(FunctionalGroupMemberDao.Properties.Group_id.eq(group_id),
                        FunctionalGroupMemberDao.Properties.User_id.eq(user_id)).unique();
        if (functionalGroupMember == null)
        {
            return;
        }
        functionalGroupMemberDao.delete(functionalGroupMember);
    }
    /**
     * The members are read before the transaction starts and then deleted row by row inside it. An
     * unknown group id gives an empty list, so nothing is deleted.
     */
    public void clearFunctionalGroupMembers(String groupid)
    {
        final List<FunctionalGroupMember> functionalGroupMembers = getFunctionalGroupMembers(groupid);
        functionalGroupMemberDao.getSession().runInTx(new Runnable()
        {
            @Override
            public void run()
            {
                for (FunctionalGroupMember functionalGroupMember : functionalGroupMembers)
                {
                    functionalGroupMemberDao.delete(functionalGroupMember);
                }
            }
        });
    }
    /**
     * Returns the first member matching both group id and user id, or null. limit(1) stops
     * unique() from throwing on duplicate pairs.
     */
    public FunctionalGroupMember getFunctionalGroupMember(String group_id,String user_id)
    {
        FunctionalGroupMember functionalGroupMember = functionalGroupMemberDao.queryBuilder().
                where(FunctionalGroupMemberDao.Properties.Group_id.eq(group_id),
                        FunctionalGroupMemberDao.Properties.User_id.eq(user_id)).limit(1).unique();
        return functionalGroupMember;
    }
    /**
     * Returns the members of one functional group, sorted ascending by sale role. greenDAO's
     * list() gives an empty list, not null, when nothing matches.
     */
    public List<FunctionalGroupMember> getFunctionalGroupMembers(String groupid)
    {
        List<FunctionalGroupMember> functionalGroupMembers = functionalGroupMemberDao.queryBuilder().where(
                FunctionalGroupMemberDao.Properties.Group_id.eq(groupid)
        ).orderAsc(FunctionalGroupMemberDao.Properties.Sale_role).list();
        return functionalGroupMembers;
    }
    /**
     * Replaces the whole member set of a functional group. The old rows are read first; then, in
     * one transaction, they are all deleted and the new list is inserted. A null or empty new list
     * returns early and leaves the old members untouched, so emptying a group takes
     * clearFunctionalGroupMembers instead.
     */
    public void replaceFunctionalGroupMembers(final String group_id,final List<FunctionalGroupMember> functionalGroupMembers)
    {
        final List<FunctionalGroupMember> oldfunctionalGroupMembers = getFunctionalGroupMembers(group_id);
        if (functionalGroupMembers == null)
        {
            return;
        }
        if (functionalGroupMembers.isEmpty())
        {
            return;
        }
        functionalGroupMemberDao.getSession().runInTx(new Runnable()
        {
            @Override
            public void run()
            {
                for (FunctionalGroupMember functionalGroupMember : oldfunctionalGroupMembers)
                {
                    functionalGroupMemberDao.delete(functionalGroupMember);
                }
                for (FunctionalGroupMember functionalGroupMember : functionalGroupMembers)
                {
                    functionalGroupMemberDao.insert(functionalGroupMember);
                }
            }
        });
    }
    /**
     * Finds a chat group by either server group id or hx group id. It returns null when none
     * match, and unique() throws when several do.
     */
    public Group getGroup(String hxGroupId)
    {
        Log.i("SQLDatabaseProcessing", "getGroup: " + hxGroupId);
        Group group = groupDao.queryBuilder().
                whereOr(GroupDao.Properties.Group_id.eq(hxGroupId),GroupDao.Properties.Hx_group_id.eq(hxGroupId)).unique();
        return group;
    }
    /**
     * Deletes only by server group id; an unknown id does nothing.
     */
    public void deleteGroup(String groupId)
    {
        Group group = groupDao.queryBuilder().where(GroupDao.Properties.Group_id.eq(groupId)).unique();
        if (group == null)
        {
            return;
        }
        groupDao.delete(group);
    }
    /**
     * Ignores null. If getGroup finds a row by group id or hx id, the stored key is copied onto
     * the argument; otherwise the argument is inserted first. In both cases update then writes the
     * entity by its key.
     */
    public void saveGroup(Group newGroup)
    {
        if (newGroup == null)
        {
            return;
        }
        Group group = getGroup(newGroup.getGroup_id());
        if (group != null)
        {
            newGroup.setId(group.getId());
        }else
        {
            groupDao.insert(newGroup);
        }
        groupDao.update(newGroup);
    }
    /**
     * Bulk upsert keyed by server group id in one transaction. Each item's failure is caught so
     * the rest still commit, and a null or empty list is ignored.
     */
    public void saveGroups(final List<Group> groups)
    {
        if (groups == null)
        {
            return;
        }
        if (groups.isEmpty())
        {
            return;
        }
        groupDao.getSession().runInTx(new Runnable()
        {
            @Override
            public void run()
            {
                for (Group group : groups)
                {
                    try
                    {
                        Group key = groupDao.queryBuilder().where(GroupDao.Properties.Group_id.eq(group.getGroup_id())).unique();
                        if (key != null)
                        {
                            group.setId(key.getId());
                            groupDao.update(group);
                        } else
                        {
                            groupDao.insert(group);
                        }
                    }catch (Exception e){}
                }
            }
        });
    }
    /**
     * Returns every chat group. updateFriendDetails uses it to visit the friend's member row in
     * each group.
     */
    public List<Group> getAllGroups()
    {
        List<Group> groups = groupDao.queryBuilder().list();
        if (groups == null)
        {
            return new ArrayList<Group>();
        }
        return groups;
    }
    /**
     * Upserts a chat group member keyed by the pair of group id and user id.
     */
    public void saveGroupMember(GroupMember newGroupMember)
    {
        GroupMember groupMember = getGroupMember(newGroupMember.getGroup_id(),newGroupMember.getUser_id());
        if (groupMember != null)
        {
            newGroupMember.setId(groupMember.getId());
            groupMemberDao.update(newGroupMember);
        } else
        {
            groupMemberDao.insert(newGroupMember);
        }
    }
    /**
     * Deletes the member row for the pair if present. Without limit(1), unique() throws on
     * duplicates.
     */
    public void deleteGroupMember(String group_id,String user_id)
    {
        GroupMember groupMember = groupMemberDao.queryBuilder().
                where(GroupMemberDao.Properties.Group_id.eq(group_id),
                        GroupMemberDao.Properties.User_id.eq(user_id)).unique();
        if (groupMember == null)
        {
            return;
        }
        groupMemberDao.delete(groupMember);
    }
    /**
     * Reads the group's members first, then deletes each one inside a single transaction.
     */
    public void clearGroupMembers(String groupid)
    {
        final List<GroupMember> groupMembers = getGroupMembers(groupid);
        groupMemberDao.getSession().runInTx(new Runnable()
        {
            @Override
            public void run()
            {
                for (GroupMember groupMember : groupMembers)
                {
                    groupMemberDao.delete(groupMember);
                }
            }
        });
    }
    /**
     * Returns the first member for the pair, or null. limit(1) stops unique() from throwing on
     * duplicate pairs.
     */
    public GroupMember getGroupMember(String group_id,String user_id)
    {
        GroupMember groupMember = groupMemberDao.queryBuilder().
                where(GroupMemberDao.Properties.Group_id.eq(group_id),
                        GroupMemberDao.Properties.User_id.eq(user_id)).limit(1).unique();
        return groupMember;
    }
    /**
     * Returns the members of a chat group, ascending by member role. An unknown group id gives an
     * empty list.
     */
    public List<GroupMember> getGroupMembers(String groupId)
    {
        List<GroupMember> groupMembers = groupMemberDao.queryBuilder().where(
                GroupMemberDao.Properties.Group_id.eq(groupId)
        ).orderAsc(GroupMemberDao.Properties.Member_role).list();
        if (groupMembers == null)
        {
            return new ArrayList<GroupMember>();
        }
        return groupMembers;
    }
    /**
     * Follows the same replace rule as replaceFunctionalGroupMembers: the old rows are deleted and
     * the new ones inserted in one transaction. A null or empty list returns before anything
     * changes.
     */
    public void replaceGroupMembers(final String group_id,final List<GroupMember> groupMembers)
    {
        final List<GroupMember> oldgroupMembers = getGroupMembers(group_id);
        if (groupMembers == null)
        {
            return;
        }
        if (groupMembers.isEmpty())
        {
            return;
        }
        groupMemberDao.getSession().runInTx(new Runnable()
        {
            @Override
            public void run()
            {
                for (GroupMember groupMember : oldgroupMembers)
                {
                    groupMemberDao.delete(groupMember);
                }
                for (GroupMember groupMember : groupMembers)
                {
                    groupMemberDao.insert(groupMember);
                }
            }
        });
    }

    /**
     * Finds the product with this shape name whose shape type and shape class are both not "0",
     * and whose group id is either "0" or the given one. greenDAO joins where and whereOr
     * conditions with AND, so the OR covers only the group id. If a group "0" row and a
     * group-specific row both match, unique() throws.
     */
    public Product getProduct(String group_id, String shape_name)
    {
        return productDao.queryBuilder().where(ProductDao.Properties.Shape_name.eq(shape_name),
                ProductDao.Properties.Shape_type.notEq("0"),
                ProductDao.Properties.Shape_class.notEq("0")).whereOr(
                ProductDao.Properties.Group_id.eq("0")
                , ProductDao.Properties.Group_id.eq(group_id)).unique();
    }


    /**
     * Inserts without checking for an existing product. Null is ignored.
     */
    public void saveProduct(Product product)
    {
        if (product == null)
        {
            return;
        }
        productDao.insert(product);
    }
    /**
     * Looks the product up again by group id and shape name through getProduct, then deletes the
     * stored row found, not the argument. Only rows that pass that query's type and class filters
     * can therefore be deleted.
     */
    public void deleteProduct(Product product)
    {
        if (product == null)
        {
            return;
        }
        Product newProduct = getProduct(product.getGroup_id(),product.getShape_name());
        if (newProduct == null)
        {
            return;
        }
        productDao.delete(newProduct);
    }

    /**
     * Looks up a common product by primary key through a query; returns null when it is absent.
     */
    public CommonProduct getCommonProductById(long id)
    {
        CommonProduct commonProduct = commonProductDao.queryBuilder().where(CommonProductDao.Properties.Id.eq(id)).unique();
        return commonProduct;
    }

    /**
     * Upserts a common product keyed by type, name, spec id and unit. Stored rows in group "0" or
     * in the product's own group both count as matches. Example: if a group "0" row matches an
     * incoming product for group "7", that row gets the incoming id and is overwritten, group id
     * "7" included.
     */
    public void saveCommonProduct(CommonProduct commonProduct)
    {
        if (commonProduct == null)
        {
            return;
        }
        CommonProduct key = commonProductDao.queryBuilder().
                where(CommonProductDao.Properties.Type.eq(commonProduct.getType()),
                        CommonProductDao.Properties.Product_name.eq(commonProduct.getProduct_name()),
                        CommonProductDao.Properties.Spec_id.eq(commonProduct.getSpec_id()),
                        CommonProductDao.Properties.Unit.eq(commonProduct.getUnit())).
                whereOr(CommonProductDao.Properties.Group_id.eq("0")
                        , CommonProductDao.Properties.Group_id.eq(commonProduct.getGroup_id())).unique();

        if (key == null)
        {
            commonProductDao.insert(commonProduct);
        } else
        {
            commonProduct.setId(key.getId());
            commonProductDao.update(commonProduct);
        }

    }

    /**
     * Deletes by primary key. An absent id only logs and returns.
     */
    public void deleteCommonProductById(long id)
    {
        CommonProduct commonProduct = commonProductDao.queryBuilder().where(CommonProductDao.Properties.Id.eq(id)).unique();
        Log.i("SQLDatabaseProcessing", "deleteCommonProduct: " + id + commonProduct);
        if (commonProduct == null)
        {
            return;
        }
        commonProductDao.delete(commonProduct);
    }

    /**
     * Requires an exact match on all four fields, group id included. Unlike saveCommonProduct, it
     * does not find group "0" rows unless group_id is itself "0".
     */
    public CommonProduct findCommonProduct(String group_id, String product_name, String type, String spec_id)
    {
        return commonProductDao.queryBuilder().where(CommonProductDao.Properties.Product_name.eq(product_name),
                CommonProductDao.Properties.Group_id.eq(group_id),
                CommonProductDao.Properties.Type.eq(type),
                CommonProductDao.Properties.Spec_id.eq(spec_id)
        ).unique();
    }


    /**
     * Returns the products of group "0" together with those of the given group.
     */
    public List<CommonProduct> getCommonProducts(String groupid)
    {
        return commonProductDao.queryBuilder().whereOr(
                CommonProductDao.Properties.Group_id.eq("0")
                , CommonProductDao.Properties.Group_id.eq(groupid)).list();
    }

    /**
     * Returns a new ArrayList holding the organization's customers, which the caller owns.
     */
    public List<OrgCustomerBeen> getOrgCustomers(String orgid)
    {
        List<OrgCustomerBeen> orgCustomerBeenList = orgCustomerBeenDao.queryBuilder().where(OrgCustomerBeenDao.Properties.Org_id.eq(orgid)).list();
        List<OrgCustomerBeen> orgCustomerBeenList1 = new ArrayList<>();
        if (orgCustomerBeenList != null)
        {
            orgCustomerBeenList1.addAll(orgCustomerBeenList);
        }
        return orgCustomerBeenList1;
    }

    /**
     * Returns the organization's customers whose name or mobile phone contains the keyword. The
     * org filter is ANDed with the name-or-phone OR. The keyword goes into the LIKE pattern as
     * given.
     */
    public List<OrgCustomerBeen> searchOrgCustomers(String orgid, String keyword)
    {
        List<OrgCustomerBeen> orgCustomerBeenList = orgCustomerBeenDao.queryBuilder().where(OrgCustomerBeenDao.Properties.Org_id.eq(orgid)).whereOr(
                OrgCustomerBeenDao.Properties.Customer_name.like("%" + keyword + "%")
                , OrgCustomerBeenDao.Properties.Mobile_phone.like("%" + keyword + "%")).list();
        List<OrgCustomerBeen> orgCustomerBeenList1 = new ArrayList<>();
        if (orgCustomerBeenList != null)
        {
            orgCustomerBeenList1.addAll(orgCustomerBeenList);
        }
        return orgCustomerBeenList1;
    }

    /**
     * Plain insert with no duplicate check.
     */
    public void insertOrgCustomer(OrgCustomerBeen orgCustomerBeen)
    {
        orgCustomerBeenDao.insert(orgCustomerBeen);
    }

    /**
     * Upserts customers keyed by the pair of org id and customer id. The transaction runs on the
     * shared session, reached here through the functional group member DAO. A null or empty list
     * is ignored.
     */
    public void saveOrgCustomers(final String orgid, final List<OrgCustomerBeen> orgCustomerBeens)
    {
        List<OrgCustomerBeen> orgCustomerBeenList1 = getOrgCustomers(orgid);
        if (orgCustomerBeens == null)
        {
            return;
        }
        if (orgCustomerBeens.isEmpty())
        {
            return;
        }
        functionalGroupMemberDao.getSession().runInTx(new Runnable()
        {
            @Override
            public void run()
            {
                for (OrgCustomerBeen orgCustomerBeen : orgCustomerBeens)
                {
                    // Each customer has its own try block, so one failure does not stop the rest
                    // of the batch.
                    try
                    {
                        OrgCustomerBeen key = orgCustomerBeenDao.queryBuilder().
                                where(OrgCustomerBeenDao.Properties.Org_id.eq(orgid),
                                        OrgCustomerBeenDao.Properties.Customer_id.eq(orgCustomerBeen.getCustomer_id())).unique();
                        if (key != null)
                        {
                            orgCustomerBeen.setId(key.getId());
                            orgCustomerBeenDao.update(orgCustomerBeen);
                        } else
                        {
                            orgCustomerBeenDao.insert(orgCustomerBeen);
                        }
                    }catch (Exception e){}
                }
            }
        });
    }

    /**
     * Finds the stored customer by customer id alone, across all organizations, and writes the
     * argument over that row. save updates because the key has been set. A stored row for
     * customer_id must exist, since its id is read directly.
     */
    public void updateOrgCustomer(OrgCustomerBeen orgCustomerBeen, String customer_id)
    {
        OrgCustomerBeen key = orgCustomerBeenDao.queryBuilder().where(OrgCustomerBeenDao.Properties.Customer_id.eq(customer_id)).unique();
        orgCustomerBeen.setId(key.getId());
        orgCustomerBeenDao.save(orgCustomerBeen);
    }

    /**
     * Fetches all recent-chat rows for the hx user and returns the first, or null when there are
     * none. Unlike unique(), this tolerates several matching rows.
     */
    public Nearlist getNearlistByHxUser(String hx_user)
    {
        List<Nearlist> nearlists = nearlistDao.queryBuilder().where(NearlistDao.Properties.Hx_user.eq(hx_user)).list();
        if (nearlists == null || nearlists.size() <= 0)
        {
            return null;
        }
        return nearlists.get(0);
    }
    /**
     * Inserts a new recent-chat entry, or updates the one already stored for the same hx user. For
     * a new entry, the display fields come from the first source that matches the hx user: a
     * friend, then a chat group by either id, then a functional group by either id. If none
     * matches, the entry is inserted as given.
     */
    public void saveNearlist(Nearlist nearlist)
    {
        Nearlist nearlist1 = getNearlistByHxUser(nearlist.getHx_user());
        if (nearlist1 == null)
        {
            UserFriendBeen userFriendBeen = DatabaseManager.getInstance().getUserFriendByHxUser(nearlist.getHx_user());
            if (userFriendBeen != null)
            {
                nearlist.setFriend_id(userFriendBeen.getFriend_id());
                nearlist.setRemark(userFriendBeen.getRemark());
                nearlist.setHead_img(userFriendBeen.getHead_img());
                nearlist.setHx_user(nearlist.getHx_user());
                nearlist.setContext(nearlist.getContext());
                nearlist.setIs_top(userFriendBeen.getIs_top());
                nearlist.setIs_disturp(userFriendBeen.getIs_disturb());
            }else
            {
                Group group = DatabaseManager.getInstance().getGroup(nearlist.getHx_user());
                if (group != null)
                {
                    Log.i("SQLDatabaseProcessing", "updataNearList:12 dsd" + group.getGroup_id());
                    nearlist.setFriend_id(group.getGroup_id());
                    nearlist.setRemark(group.getGroup_name());
                    nearlist.setHead_img(group.getGroup_head_img());
                    nearlist.setHx_user(nearlist.getHx_user());
                    nearlist.setContext(nearlist.getContext());
                    nearlist.setIs_top(group.getIs_top());
                    nearlist.setIs_disturp(group.getIs_disturb());
                    Log.i("SQLDatabaseProcessing", "updataNearList: "+group.getIs_top());
                }else
                {
                    Log.i("SQLDatabaseProcessing", "updataNearList: d12345sd");
                    FunctionalGroup functionalGroup =  DatabaseManager.getInstance().getFunctionalGroupByGroupId(nearlist.getHx_user());
                    Log.i("SQLDatabaseProcessing", "updataNearList: "+functionalGroup);
                    if (functionalGroup != null)
                    {
                        nearlist.setFriend_id(functionalGroup.getGroup_id());
                        nearlist.setRemark(functionalGroup.getGroup_name());
                        nearlist.setHead_img(functionalGroup.getGroup_head_img());
                        nearlist.setHx_user(nearlist.getHx_user());
                        nearlist.setContext(nearlist.getContext());
                        nearlist.setIs_top(functionalGroup.getIs_top());
                        nearlist.setIs_disturp(functionalGroup.getIs_disturb());
                        Log.i("SQLDatabaseProcessing", "updataNearList: "+functionalGroup.getIs_top());
                    }
                }
            }

            Log.i("SQLDatabaseProcessing", "updataNearList: " + nearlist.getFriend_id() + "   " + nearlist.getHx_user() + "     " +
                    nearlist.getRemark() + "   " +
                    nearlist.getContext());
            nearlistDao.insert(nearlist);
        } else
        {
            // For an existing entry, only context, remark, the weidu value, the top flag and time
            // are copied from the argument onto the stored row before it is updated.
            nearlist1.setContext(nearlist.getContext());
            nearlist1.setRemark(nearlist.getRemark());
            nearlist1.setWeidu(nearlist.getWeidu());
            nearlist1.setIs_top(nearlist.getIs_top());
            nearlist1.setTime(nearlist.getTime());
            nearlistDao.update(nearlist1);
        }
    }


    /**
     * Returns false instead of throwing when the delete fails, and true otherwise.
     */
    public boolean deleteNearlist(Nearlist nearlist)
    {
        try
        {
            nearlistDao.delete(nearlist);
        } catch (Exception e)
        {
            return false;
        }
        return true;
    }
    /**
     * Removes the entry whose hx user or friend id equals the value. It returns false if the query
     * or delete throws, which includes several matching rows. Otherwise it returns true, even when
     * nothing was found.
     */
    public boolean deleteNearlistByHxUser(String hx_user)
    {
        try
        {
            Nearlist nearlist = nearlistDao.queryBuilder().whereOr(NearlistDao.Properties.Hx_user.eq(hx_user), NearlistDao.Properties.Friend_id.eq(hx_user)).unique();
            if (nearlist != null)
            {
                nearlistDao.delete(nearlist);
            }
        } catch (Exception e)
        {
            return false;
        }
        return true;
    }
    /**
     * Orders entries by top flag descending, then by time descending within each flag value.
     */
    public List<Nearlist> getAllNearlists()
    {
        List<Nearlist> nearlists = nearlistDao.queryBuilder().orderDesc(NearlistDao.Properties.Is_top).orderDesc(
                NearlistDao.Properties.Time).list();
        if (nearlists == null)
        {
            return new ArrayList<Nearlist>();
        }
        return nearlists;

    }

    /**
     * Returns the billing product only when exactly one row has this product id; zero or several
     * matches give null.
     */
    public SalesBillingProduct getSalesBillingProduct(String product_id)
    {
        List<SalesBillingProduct> salesBillingProducts = salesBillingProductDao.queryBuilder().where(SalesBillingProductDao.Properties.Product_id.eq(product_id)).list();
        if (salesBillingProducts != null && salesBillingProducts.size() == 1)
        {
            return salesBillingProducts.get(0);
        }
        return null;
    }

    /**
     * Returns false for null. If exactly one row has the product id, save writes the entity,
     * updating when it carries a key and inserting otherwise, and the method returns true.
     * Otherwise the row id returned by insert decides: true when it is not 0.
     */
    public boolean saveSalesBillingProduct(SalesBillingProduct salesBillingProduct)
    {
        if (salesBillingProduct == null)
        {
            return false;
        }
        if (getSalesBillingProduct(salesBillingProduct.getProduct_id()) != null)
        {
            salesBillingProductDao.save(salesBillingProduct);
            return true;
        }
        long result = salesBillingProductDao.insert(salesBillingProduct);
        return result != 0;
    }
    /**
     * Copies a friend's new profile into every cached copy: the member row in each chat group, the
     * member row in each functional group, and the recent-chat entry for the friend's hx user.
     * Chat group members get nick name, remark and head image; functional group members get only
     * remark and head image.
     */
    public void updateFriendDetails(FriendDetailsBeen friendDetailsBeen)
    {
        List<Group> groups = DatabaseManager.getInstance().getAllGroups();
        for (int i = 0; i < groups.size(); i++)
        {
            GroupMember groupMember = DatabaseManager.getInstance().getGroupMember(groups.get(i).getGroup_id(),friendDetailsBeen.getUser_id());
            if (groupMember == null)
            {
                continue;
            }
            groupMember.setNick_name(friendDetailsBeen.getNick_name());
            groupMember.setRemark_name(friendDetailsBeen.getRemark());
            groupMember.setHead_img(friendDetailsBeen.getHead_img());
            DatabaseManager.getInstance().saveGroupMember(groupMember);
        }

        List<FunctionalGroup> functionalGroups = DatabaseManager.getInstance().getAllFunctionalGroups();
        for (int i = 0; i < functionalGroups.size(); i++)
        {
            FunctionalGroupMember functionalGroupMember = DatabaseManager.getInstance().getFunctionalGroupMember(functionalGroups.get(i).getGroup_id(),friendDetailsBeen.getUser_id());
            if (functionalGroupMember == null)
            {
                continue;
            }
            functionalGroupMember.setRemark_name(friendDetailsBeen.getRemark());
            functionalGroupMember.setHead_img(friendDetailsBeen.getHead_img());
            DatabaseManager.getInstance().saveFunctionalGroupMember(functionalGroupMember);
        }
        Nearlist nearlist = DatabaseManager.getInstance().getNearlistByHxUser(friendDetailsBeen.getHx_user());
        if (nearlist != null)
        {
            nearlist.setHead_img(friendDetailsBeen.getHead_img());
            // The entry shows the remark and falls back to the nick name when the remark is null
            // or empty. A remark of "" with nick name "N" gives "N".
            nearlist.setRemark(TextUtils.isEmpty(friendDetailsBeen.getRemark()) ? friendDetailsBeen.getNick_name() : friendDetailsBeen.getRemark());
            // saveNearlist finds this entry by its hx user and so takes its update branch, which
            // copies the remark along with the other listed fields.
            DatabaseManager.getInstance().saveNearlist(nearlist);
        }
    }


    /**
     * Returns the organization's report products whose shape type and shape class are both not
     * "0".
     */
    public List<ReportProduct> getDefaultReportProducts(String organization_id)
    {
        List<ReportProduct> reportProducts = reportProductDao.queryBuilder().where(ReportProductDao.Properties.Shape_type.notEq("0"),
                ReportProductDao.Properties.Shape_class.notEq("0"),
                ReportProductDao.Properties.Org_id.eq(organization_id)).list();
        if (reportProducts == null)
        {
            return new ArrayList<ReportProduct>();
        }
        return reportProducts;
    }

    /**
     * Returns all report products of the organization, copied into a fresh list.
     */
    public List<ReportProduct> getReportProductsByOrg(String organization_id)
    {
        List<ReportProduct> reportProducts = reportProductDao.queryBuilder().where(ReportProductDao.Properties.Org_id.eq(organization_id)).list();
        List<ReportProduct> reportProducts1 = new ArrayList<>();
        if (reportProducts != null)
        {
            reportProducts1.addAll(reportProducts);
        }
        return reportProducts1;
    }

    /**
     * Returns the report products matching shape type, shape class and org id exactly; the result
     * is never null.
     */
    public List<ReportProduct> findReportProducts(String shape_type, String shape_class, String org_id)
    {
        List<ReportProduct> reportProducts = reportProductDao.queryBuilder().where(ReportProductDao.Properties.Shape_type.eq(shape_type),
                ReportProductDao.Properties.Shape_class.eq(shape_class),
                ReportProductDao.Properties.Org_id.eq(org_id)).list();
        if (reportProducts != null)
        {
            return reportProducts;
        }
        return new ArrayList<ReportProduct>();
    }

    /**
     * Replaces an organization's report products. The old rows are read first; then, in one
     * transaction, they are deleted and the new list is inserted. A null or empty new list leaves
     * the old rows in place.
     */
    public void replaceReportProducts(final String organization, final List<ReportProduct> reportProducts)
    {
        final List<ReportProduct> oldreportProducts = getReportProductsByOrg(organization);
        if (reportProducts == null)
        {
            return;
        }
        if (reportProducts.isEmpty())
        {
            return;
        }
        reportProductDao.getSession().runInTx(new Runnable()
        {
            @Override
            public void run()
            {
                for (ReportProduct reportProduct : oldreportProducts)
                {
                    reportProductDao.delete(reportProduct);
                }
                for (ReportProduct reportProduct : reportProducts)
                {
                    reportProductDao.insert(reportProduct);
                }
            }
        });
    }
}
