/*
 * Gives one session its own set of DAOs for the ten entity types. For each DAO class the
 * constructor clones the shared DaoConfig taken from the DaoMaster's map, sets up an identity
 * scope of the requested type on that copy, builds the DAO on the copy and this session, and
 * registers it under its entity class with the base session. Because each session works on cloned
 * configs, its entity cache is separate from other sessions', and clear() empties all ten caches
 * at once. The getters return the DAO instances fixed at construction.
 */
package mysql.com;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Registering each DAO under its entity class lets the base session's entity-typed calls, such as
 * insert of a Product, find the matching DAO.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Kept after construction so clear() can still reach each config's identity scope.
     */
    private final DaoConfig commonProductDaoConfig;
    private final DaoConfig functionalGroupDaoConfig;
    private final DaoConfig functionalGroupMemberDaoConfig;
    private final DaoConfig groupDaoConfig;
    private final DaoConfig groupMemberDaoConfig;
    private final DaoConfig nearlistDaoConfig;
    private final DaoConfig orgCustomerBeenDaoConfig;
    private final DaoConfig productDaoConfig;
    private final DaoConfig reportProductDaoConfig;
    private final DaoConfig userFriendBeenDaoConfig;

    /**
     * One DAO per entity for the whole life of the session; none is replaced after the
     * constructor.
     */
    private final CommonProductDao commonProductDao;
    private final FunctionalGroupDao functionalGroupDao;
    private final FunctionalGroupMemberDao functionalGroupMemberDao;
    private final GroupDao groupDao;
    private final GroupMemberDao groupMemberDao;
    private final NearlistDao nearlistDao;
    private final OrgCustomerBeenDao orgCustomerBeenDao;
    private final ProductDao productDao;
    private final ReportProductDao reportProductDao;
    private final UserFriendBeenDao userFriendBeenDao;

    /**
     * daoConfigMap must hold an entry for each of the ten DAO classes below. A missing entry
     * throws NullPointerException at its get(...).clone() call.
     */
    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning leaves the DaoMaster's shared config untouched, so initIdentityScope gives this
        // session its own cache; two sessions from the same DaoMaster each get a separate one.
        commonProductDaoConfig = daoConfigMap.get(CommonProductDao.class).clone();
        commonProductDaoConfig.initIdentityScope(type);

        functionalGroupDaoConfig = daoConfigMap.get(FunctionalGroupDao.class).clone();
        functionalGroupDaoConfig.initIdentityScope(type);

        functionalGroupMemberDaoConfig = daoConfigMap.get(FunctionalGroupMemberDao.class).clone();
        functionalGroupMemberDaoConfig.initIdentityScope(type);

        groupDaoConfig = daoConfigMap.get(GroupDao.class).clone();
        groupDaoConfig.initIdentityScope(type);

        groupMemberDaoConfig = daoConfigMap.get(GroupMemberDao.class).clone();
        groupMemberDaoConfig.initIdentityScope(type);

        nearlistDaoConfig = daoConfigMap.get(NearlistDao.class).clone();
        nearlistDaoConfig.initIdentityScope(type);

        orgCustomerBeenDaoConfig = daoConfigMap.get(OrgCustomerBeenDao.class).clone();
        orgCustomerBeenDaoConfig.initIdentityScope(type);

        productDaoConfig = daoConfigMap.get(ProductDao.class).clone();
        productDaoConfig.initIdentityScope(type);

        reportProductDaoConfig = daoConfigMap.get(ReportProductDao.class).clone();
        reportProductDaoConfig.initIdentityScope(type);

        userFriendBeenDaoConfig = daoConfigMap.get(UserFriendBeenDao.class).clone();
        userFriendBeenDaoConfig.initIdentityScope(type);

        // Built only after all ten configs have their identity scope set, so each DAO starts with
        // its scope in place; passing this ties the DAO to this session.
        commonProductDao = new CommonProductDao(commonProductDaoConfig, this);
        functionalGroupDao = new FunctionalGroupDao(functionalGroupDaoConfig, this);
        functionalGroupMemberDao = new FunctionalGroupMemberDao(functionalGroupMemberDaoConfig, this);
        groupDao = new GroupDao(groupDaoConfig, this);
        groupMemberDao = new GroupMemberDao(groupMemberDaoConfig, this);
        nearlistDao = new NearlistDao(nearlistDaoConfig, this);
        orgCustomerBeenDao = new OrgCustomerBeenDao(orgCustomerBeenDaoConfig, this);
        productDao = new ProductDao(productDaoConfig, this);
        reportProductDao = new ReportProductDao(reportProductDaoConfig, this);
        userFriendBeenDao = new UserFriendBeenDao(userFriendBeenDaoConfig, this);

        // Maps each entity class to its DAO in the base session, which is how calls keyed by
        // entity type are routed.
        registerDao(CommonProduct.class, commonProductDao);
        registerDao(FunctionalGroup.class, functionalGroupDao);
        registerDao(FunctionalGroupMember.class, functionalGroupMemberDao);
        registerDao(Group.class, groupDao);
        registerDao(GroupMember.class, groupMemberDao);
        registerDao(Nearlist.class, nearlistDao);
        registerDao(OrgCustomerBeen.class, orgCustomerBeenDao);
        registerDao(Product.class, productDao);
        registerDao(ReportProduct.class, reportProductDao);
        registerDao(UserFriendBeen.class, userFriendBeenDao);
    }

    /**
     * Empties the cached entities of every DAO so later loads read again from the database; stored
     * rows are not changed.
     */
    public void clear() {
        commonProductDaoConfig.clearIdentityScope();
        functionalGroupDaoConfig.clearIdentityScope();
        functionalGroupMemberDaoConfig.clearIdentityScope();
        groupDaoConfig.clearIdentityScope();
        groupMemberDaoConfig.clearIdentityScope();
        nearlistDaoConfig.clearIdentityScope();
        orgCustomerBeenDaoConfig.clearIdentityScope();
        productDaoConfig.clearIdentityScope();
        reportProductDaoConfig.clearIdentityScope();
        userFriendBeenDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the same instance on every call, so callers share this session's cache.
     */
    public CommonProductDao getCommonProductDao() {
        return commonProductDao;
    }

    public FunctionalGroupDao getFunctionalGroupDao() {
        return functionalGroupDao;
    }

    public FunctionalGroupMemberDao getFunctionalGroupMemberDao() {
        return functionalGroupMemberDao;
    }

    public GroupDao getGroupDao() {
        return groupDao;
    }

    public GroupMemberDao getGroupMemberDao() {
        return groupMemberDao;
    }

    public NearlistDao getNearlistDao() {
        return nearlistDao;
    }

    public OrgCustomerBeenDao getOrgCustomerBeenDao() {
        return orgCustomerBeenDao;
    }

    public ProductDao getProductDao() {
        return productDao;
    }

    public ReportProductDao getReportProductDao() {
        return reportProductDao;
    }

    public UserFriendBeenDao getUserFriendBeenDao() {
        return userFriendBeenDao;
    }

}
