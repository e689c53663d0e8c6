package mysql.com;

import java.util.Map;

import org.greenrobot.greendao.a_2;
import org.greenrobot.greendao.b.a;
import org.greenrobot.greendao.c_2;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Holds one DAO per entity for a single session. All of them share the identity scope type given
 * at construction.
 */
public class DaoSession extends c_2{

    private final a commonProductDaoConfig;
    private final a functionalGroupDaoConfig;
    private final a functionalGroupMemberDaoConfig;
    private final a groupDaoConfig;
    private final a groupMemberDaoConfig;
    private final a nearlistDaoConfig;
    private final a orgCustomerBeenDaoConfig;
    private final a productDaoConfig;
    private final a reportProductDaoConfig;
    private final a userFriendBeenDaoConfig;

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
     * throws NullPointerException at its get(...).a() call.
     */
    public DaoSession(org.greenrobot.greendao.a.a db, IdentityScopeType type, Map<Class<? extends a_2<?, ?>>,
            a> daoConfigMap) {
        super(db);

        // The session keeps the value returned by a(), not the map entry itself. That kept value
        // is what the DAO receives and what clear() acts on.
        commonProductDaoConfig = daoConfigMap.get(CommonProductDao.class).a();
        commonProductDaoConfig.a(type);

        functionalGroupDaoConfig = daoConfigMap.get(FunctionalGroupDao.class).a();
        functionalGroupDaoConfig.a(type);

        functionalGroupMemberDaoConfig = daoConfigMap.get(FunctionalGroupMemberDao.class).a();
        functionalGroupMemberDaoConfig.a(type);

        groupDaoConfig = daoConfigMap.get(GroupDao.class).a();
        groupDaoConfig.a(type);

        groupMemberDaoConfig = daoConfigMap.get(GroupMemberDao.class).a();
        groupMemberDaoConfig.a(type);

        nearlistDaoConfig = daoConfigMap.get(NearlistDao.class).a();
        nearlistDaoConfig.a(type);

        orgCustomerBeenDaoConfig = daoConfigMap.get(OrgCustomerBeenDao.class).a();
        orgCustomerBeenDaoConfig.a(type);

        productDaoConfig = daoConfigMap.get(ProductDao.class).a();
        productDaoConfig.a(type);

        reportProductDaoConfig = daoConfigMap.get(ReportProductDao.class).a();
        reportProductDaoConfig.a(type);

        userFriendBeenDaoConfig = daoConfigMap.get(UserFriendBeenDao.class).a();
        userFriendBeenDaoConfig.a(type);

        // The DAOs are built only after every config has had the type applied. Each DAO also
        // receives this session.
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

        // Keyed by entity class, so each entity must be paired with its own DAO. Pairing the wrong
        // DAO routes that entity's operations to the wrong table's DAO.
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
     * Calls c() on every config this session holds. A DAO added to the session needs a matching
     * line here, or its config is skipped on clear.
     */
    public void clear() {
        commonProductDaoConfig.c();
        functionalGroupDaoConfig.c();
        functionalGroupMemberDaoConfig.c();
        groupDaoConfig.c();
        groupMemberDaoConfig.c();
        nearlistDaoConfig.c();
        orgCustomerBeenDaoConfig.c();
        productDaoConfig.c();
        reportProductDaoConfig.c();
        userFriendBeenDaoConfig.c();
    }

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
