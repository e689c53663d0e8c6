/*
 * Holds one DAO per entity, each bound to its own copy of the master's configuration so identity
 * caches are not shared between sessions. The constructor clones every config from the map, sets
 * its identity scope, builds the DAO on it, then registers the DAO under its entity class so the
 * generic session methods can route an entity to its DAO. clear empties those caches, and the
 * getters hand out the same DAO instances for the session's whole life. The map must hold an entry
 * for every DAO class listed here, which DaoMaster's constructor supplies.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.Been;

import java.util.Map;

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

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {
    /**
     * Created once in the constructor and never replaced; each getter returns one of these.
     */
    private final SalesBillingProductDao salesBillingProductDao;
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
	 * Per-session clones; they own the identity scopes that clear empties.
	 */
	private final DaoConfig salesBillingProductDaoConfig;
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
     * type chooses the cache kind for every DAO at once; daoConfigMap comes from the master with
     * one entry per registered DAO class.
     */
    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Stores the database and creates the inherited entity-to-DAO map that the registerDao
        // calls below fill.
        super(db);

        // Cloning leaves the master's shared config untouched, and initIdentityScope then attaches
        // a cache of the chosen type to the copy only, so with IdentityScopeType.None no entities
        // are cached. A missing map entry makes get return null and clone throw
        // NullPointerException.
        salesBillingProductDaoConfig = daoConfigMap.get(SalesBillingProductDao.class).clone();
        salesBillingProductDaoConfig.initIdentityScope(type);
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

        // Each DAO gets its cloned config, so its cache is the one clear empties, and takes this
        // session as its owner.
        salesBillingProductDao = new SalesBillingProductDao(salesBillingProductDaoConfig, this);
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

        // Maps entity classes to DAOs for the inherited insert, update, delete and load methods;
        // passing them an entity type not registered here makes greenDAO throw because it finds no
        // DAO.
        registerDao(SalesBillingProduct.class, salesBillingProductDao);
        registerDao(CommonProduct.class,commonProductDao);
		registerDao(FunctionalGroup.class,functionalGroupDao);
		registerDao(FunctionalGroupMember.class,functionalGroupMemberDao);
		registerDao(Group.class,groupDao);
		registerDao(GroupMember.class,groupMemberDao);
		registerDao(Nearlist.class,nearlistDao);
		registerDao(OrgCustomerBeen.class,orgCustomerBeenDao);
		registerDao(Product.class,productDao);
		registerDao(ReportProduct.class,reportProductDao);
		registerDao(UserFriendBeen.class,userFriendBeenDao);
    }
    
    /**
     * Empties the cache in every identity scope, so later loads read fresh rows from the database;
     * objects already handed out are left as they are.
     */
    public void clear() {
        salesBillingProductDaoConfig.clearIdentityScope();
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
	 * Each getter returns the single DAO built in the constructor, so all callers share its
	 * identity cache for this session.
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

	public SalesBillingProductDao getSalesBillingProductDao() {
        return salesBillingProductDao;
    }

	public UserFriendBeenDao getUserFriendBeenDao() {
		return userFriendBeenDao;
	}

}
