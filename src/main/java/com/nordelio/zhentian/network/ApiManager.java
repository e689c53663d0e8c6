/*
 * Collects the app's server calls into one eagerly created singleton whose methods each hand a
 * caller's RequestParams and ResponseCallback to a shared ApiClient. Every method but one passes a
 * fixed path string, such as Api/User/friendList, to client.postRequest, so the method chosen
 * decides only which path is sent while the params and callback pass through untouched. The
 * exception, sendWithoutPath, calls client.uploadAttach and gives no path at all. No method
 * returns a value or checks its arguments, so any result or failure reaches the caller only
 * through the callback it supplied. The only shared state is the client reference, fetched once
 * and used by every call.
 */
package com.nordelio.zhentian.network;

import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.api2.ApiClient;
import com.nordelio.zhentian.http.ResponseCallback;

/**
 * Keeps no per-request state: calls share nothing but the client field, so the order in which
 * responses arrive, and the thread they arrive on, are settled by ApiClient and the callback
 * rather than by this class.
 */
public class ApiManager {
    /**
     * Built during class initialization, before any caller can reach getInstance, so exactly one
     * instance exists and getInstance never returns null.
     */
    private static final ApiManager instance = new ApiManager();
    /**
     * Filled once, when the singleton is constructed, from ApiClient.getInstance(). The field is
     * neither final nor private, so code in this package could replace it, and every method below
     * would then send through the replacement.
     */
    ApiClient client = ApiClient.getInstance();

    /**
     * Private so the static field stays the sole instance; callers must go through getInstance.
     */
    private ApiManager(){};


    /**
     * Returns the same object on every call. No lazy creation or locking is needed because the
     * static field is already set when the class loads.
     */
    public static ApiManager getInstance(){
        return instance;
    }


    /**
     * Shows the pattern for every postRequest wrapper below: params and callback are forwarded in
     * the order they arrive, followed by a path with no host part, made of a prefix, a segment and
     * an action, here Api, User and friendTop.
     */
    public void fetchFriendTop(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/User/friendTop");
    }

    public void fetchNewFriend(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/User/newFriend");
    }

    /**
     * fetchUserInfoById and fetchUserInfoByHx further down differ from this one only in the last
     * part of the path; the params given are sent unchanged to whichever path is chosen, and
     * nothing here adapts them.
     */
    public void fetchUserInfoByPhone(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/User/userInfoByPhone");
    }

    /**
     * applyFriend, replyFriendApply and deleteFriendApply reach friendApply, friendApplyReply and
     * friendApplyDel. This class keeps no record linking them, so any order, such as applying
     * before replying, is left to callers and the server.
     */
    public void applyFriend(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/User/friendApply");
    }

    public void replyFriendApply(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/User/friendApplyReply");
    }

    public void deleteFriendApply(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/User/friendApplyDel");
    }

    public void editFriendRemark(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/User/friendRemarkEdit");
    }

    /**
     * Uses the User segment like editFriendRemark above; a nickname edit and a friend-remark edit
     * are separate paths, so the wrapper picked decides which one changes.
     */
    public void editNickName(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/User/nickNameEdit");
    }

    public void deleteFriend(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/User/friendDel");
    }

    public void editHeadImg(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/User/headImgEdit");
    }

    // no path is passed here; the client's two-argument request is used
    public void sendWithoutPath(RequestParams params, ResponseCallback responseCallback){
        // Being the only call to uploadAttach rather than postRequest, its target is settled
        // inside ApiClient; to send these params to a named path a caller would use one of the
        // postRequest wrappers instead.
        client.uploadAttach(params,responseCallback);
    }

    /**
     * SaleGroup variant. setGroupTop further down sends the same action name under a group
     * segment, so the two methods reach different paths even though their action names match.
     */
    public void setSaleGroupTop(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/SaleGroup/groupTop");
    }

    public void setSaleGroupDisturb(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/SaleGroup/groupDisturb");
    }

    /**
     * deleteSaleGroupMember and deleteGroupMember both end in groupMemberDel, but under SaleGroup
     * and Group respectively; the caller's choice of method is the only thing that tells them
     * apart.
     */
    public void deleteSaleGroupMember(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/SaleGroup/groupMemberDel");
    }

    public void addGroupMember(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Group/groupMemberAdd");
    }

    public void fetchGroupInfo(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Group/groupInfo");
    }

    public void deleteGroupMember(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Group/groupMemberDel");
    }

    public void setGroupTop(RequestParams params, ResponseCallback responseCallback){
        // The group segment is lowercase here and in setGroupDisturb below, whereas the other
        // Group methods use a capital G; the string reaches the client exactly as typed.
        client.postRequest(params,responseCallback,"Api/group/groupTop");
    }

    public void setGroupDisturb(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/group/groupDisturb");
    }

    public void deleteSaleGroup(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params, responseCallback, "Api/SaleGroup/groupDel");
    }

    // add group
    public void addGroup(RequestParams params, ResponseCallback responseCallback){
        // Creates through Group/groupAdd; addGroupByOrder further down creates through
        // SaleGroup/addGroupByOrder instead, so the two families do not share a creation path.
        client.postRequest(params,responseCallback,"Api/Group/groupAdd");
    }

    /**
     * quitSaleGroup ends in groupMemberQuit while exitGroup ends in groupExit; the action names
     * differ between the SaleGroup and Group families, so one cannot be derived from the other by
     * swapping the segment.
     */
    public void quitSaleGroup(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/SaleGroup/groupMemberQuit");
    }

    public void exitGroup(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Group/groupExit");
    }

    /**
     * First of the Circle wrappers. Those that list, read, add and delete squares and their
     * comments are spread through the class but all share the Api/Circle prefix.
     */
    public void fetchSquareList(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Circle/squareList");
    }

    public void deleteSquare(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Circle/squareDel");
    }

    public void addSquareComment(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Circle/squareCommentAdd");
    }

    /**
     * Sent under the User segment like the friend calls; nothing marks it as different from them
     * apart from the action name.
     */
    public void sendSuggestion(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/User/suggest");
    }


    /**
     * Trade, TradeNotice, TradeReport and TradeManage are four separate segments. The receive list
     * lives under Trade while the receive notice in fetchReceiveNotice lives under TradeNotice, so
     * a screen touching both needs wrappers from each.
     */
    public void fetchReceiveList(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Trade/receiveList");
    }

    public void confirmReceive(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Trade/receiveConfirm");
    }

    public void fetchReceiveNotice(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeNotice/receiveNotice");
    }

    public void fetchSaleVegList(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Trade/saleVegList");
    }

    /**
     * addSale, editSale and deleteSale reach saleAdd, saleEdit and saleDel under Trade; this class
     * keeps no link between them, so an edit or delete is only as targeted as the params the
     * caller supplies.
     */
    public void addSale(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Trade/saleAdd");
    }

    public void editSale(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Trade/saleEdit");
    }

    public void fetchSaleNotice(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeNotice/saleNotice");
    }

    /**
     * Consign data is split across segments: groupConsignInfo sits under TradeReport, while
     * consignAddInfo, consignAdd, consignEdit and consignDel sit under Trade.
     */
    public void fetchGroupConsignInfo(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeReport/groupConsignInfo");
    }

    public void editSaleGroupName(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/SaleGroup/groupNameEdit");
    }

    public void addSaleGroupMember(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/SaleGroup/groupMemberAdd");
    }

    public void editSaleGroupRole(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/SaleGroup/groupSaleRoleEdit");
    }

    public void fetchSaleGroupMemberInfo(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/SaleGroup/groupMemberInfo");
    }

    public void deleteGroupProduct(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/Trade/groupProductDel");
    }

    public void addGroupProduct(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Trade/groupProductAdd");
    }

    public void fetchConsignAddInfo(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Trade/consignAddInfo");
    }

    public void fetchSaleReportList(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeReport/saleList");
    }

    public void fetchOrgSaleInfo(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeReport/orgSaleInfo");
    }

    public void deleteSale(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Trade/saleDel");
    }

    /**
     * Real-time sales go to TradeReport like the day, month and year operation calls that follow.
     */
    public void fetchRealTimeSale(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeReport/realTimeSale");
    }

    /**
     * The day, month and year operation wrappers differ only in the start of the action name; the
     * period is chosen by which method is called, not by any parameter this class adds, so a new
     * period would need its own method and path.
     */
    public void fetchDayOperation(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeReport/dayOperation");
    }

    public void fetchMonthOperation(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeReport/monthOperation");
    }

    public void fetchYearOperation(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeReport/yearOperation");
    }

    /**
     * The balance list, data and balance calls use the Trade segment, while fetchBalanceNotice
     * uses TradeNotice and fetchBalanceInfoSum and fetchBalanceInfo use TradeReport.
     */
    public void fetchBalanceList(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Trade/balanceList");
    }

    public void fetchBalanceData(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Trade/balanceData");
    }

    public void fetchBalance(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Trade/balance");
    }

    public void fetchBalanceNotice(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeNotice/balanceNotice");
    }

    public void deleteSquareComment(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Circle/squareCommentDel");
    }

    public void fetchSquareInfo(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Circle/squareInfo");
    }

    public void fetchSquareComments(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Circle/squareComment");
    }

    public void addSquare(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Circle/squareAdd");
    }

    /**
     * Start of a run of TradeManage wrappers covering organisation, admin, group base and customer
     * records.
     */
    public void editGroupRepTime(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeManage/groupRepTimeEdit");
    }

    public void fetchOrgGroupList(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeManage/orgGroupList");
    }

    /**
     * The only wrapper whose path uses the Public segment; it is still sent with the caller's
     * params and callback like every other call.
     */
    public void fetchMarketList(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Public/marketList");
    }

    public void fetchMyOrg(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeManage/myOrg");
    }

    public void fetchOrgData(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeManage/orgData");
    }

    /**
     * Reaches TradeManage/orgInfo; fetchWaresOrgInfo further down uses the same action name under
     * Wares, so the two are not interchangeable.
     */
    public void fetchOrgInfo(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeManage/orgInfo");
    }

    public void editOrg(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeManage/orgEdit");
    }

    public void fetchAdminList(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeManage/adminList");
    }

    /**
     * addAdmin and deleteAdmin reach adminAdd and adminDel; after either, fetchAdminList must be
     * called again to see the change, since this class caches nothing.
     */
    public void addAdmin(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeManage/adminAdd");
    }

    public void deleteAdmin(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeManage/adminDel");
    }

    public void fetchGroupBase(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeManage/groupBase");
    }

    public void fetchGroupBaseInfo(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeManage/groupBaseInfo");
    }

    /**
     * addGroupBase and editGroupBase reach groupBaseAdd and groupBaseEdit. The same params object
     * type serves both, so which operation runs depends only on the method called.
     */
    public void addGroupBase(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeManage/groupBaseAdd");
    }

    public void editGroupBase(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeManage/groupBaseEdit");
    }

    public void fetchGroupMarket(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeManage/groupMarket");
    }

    public void addOrgCustomer(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeManage/orgCustomerAdd");
    }

    public void editOrgCustomer(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeManage/orgCustomerEdit");
    }

    public void addConsign(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Trade/consignAdd");
    }

    public void fetchConsignNotice(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeNotice/consignNotice");
    }

    public void fetchLogisticsNotice(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeNotice/logisticsNotice");
    }

    public void editConsign(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Trade/consignEdit");
    }

    public void deleteConsign(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Trade/consignDel");
    }

    public void fetchOrgIndex(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeManage/orgIndex");
    }

    public void fetchCustomerTradeSum(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeManage/customerTradeSum");
    }

    /**
     * Same orgInfo action as fetchOrgInfo but under the Wares segment; pick by segment, not by
     * action name.
     */
    public void fetchWaresOrgInfo(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Wares/orgInfo");
    }

    public void addSaleOrder(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Order/saleOrderAdd");
    }


    public void fetchLogisticsList(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeNotice/logisticsList");
    }

    public void fetchLogisticsInfo(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeNotice/logisticsInfo");
    }

    /**
     * Sent through the same postRequest as the read calls around it; this class does not treat a
     * call that notifies someone differently from a call that fetches data.
     */
    public void sendNoticeToDriver(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeNotice/sendNoticeToDriver");
    }

    public void fetchOrderGroupList(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/Order/groupList");
    }

    public void addGroupByOrder(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/SaleGroup/addGroupByOrder");
    }

    public void fetchWaresOrgList(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/Wares/orgList");
    }

    /**
     * The action name isExistOrg puts the verb first, unlike the logisticsIsExist-style names in
     * the later existence checks; each path string is sent exactly as written.
     */
    public void checkOrgExists(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeManage/isExistOrg");
    }

    public void fetchSaleSum(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeReport/saleSum");
    }


    public void fetchProductSale(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeReport/productSale");
    }

    public void fetchProductList(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeReport/productList");
    }

    public void fetchCustomerSaleSum(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeReport/customerSaleSum");
    }


    public void fetchCusSaleInfoSum(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeReport/cusSaleInfoSum");
    }

    public void fetchCustomerDebtSum(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeReport/customerDebtSum");
    }

    public void fetchCustomerDebtInfo(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeReport/customerDebtInfo");
    }

    /**
     * Sends the same path, TradeManage/customerRepayList, as fetchCustomerRepayRecords further
     * down. The two methods behave identically, so changing the path in only one would make their
     * callers diverge.
     */
    public void fetchCustomerRepayList(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeManage/customerRepayList");
    }

    public void fetchBaseSaleSum(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeReport/baseSaleSum");
    }

    public void fetchBaseSaleInfo(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeReport/baseSaleInfo");
    }

    /**
     * The receive-sum and sale-sum wrappers each come in day, month and year forms that differ
     * only in the action name; as with the operation calls, the period is fixed by the method
     * chosen.
     */
    public void fetchDayReceiveSum(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeReport/dayReceiveSum");
    }

    public void fetchMonthReceiveSum(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeReport/monthReceiveSum");
    }

    public void fetchYearReceiveSum(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeReport/yearReceiveSum");
    }

    public void fetchDaySaleSum(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeReport/daySaleSum");
    }

    public void fetchMonthSaleSum(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeReport/monthSaleSum");
    }

    public void fetchYearSaleSum(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeReport/yearSaleSum");
    }


    /**
     * editSaleGroupRemarkName and editGroupRemarkName share the action groupRemarkNameEdit under
     * SaleGroup and Group; the same holds for the two groupNameEdit wrappers.
     */
    public void editSaleGroupRemarkName(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/SaleGroup/groupRemarkNameEdit");
    }

    public void editGroupName(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/Group/groupNameEdit");
    }

    public void editGroupRemarkName(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/Group/groupRemarkNameEdit");
    }

    public void fetchBalanceInfoSum(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeReport/balanceInfoSum");
    }

    public void fetchBalanceInfo(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeReport/balanceInfo");
    }


    public void fetchOrgCustomerData(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeManage/orgCustomerData");
    }

    public void fetchCustomerTradeList(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeManage/customerTradeList");
    }

    public void fetchCustomerRepayRecords(RequestParams params, ResponseCallback responseCallback){
        // Identical in effect to fetchCustomerRepayList above: both forward to
        // TradeManage/customerRepayList with the params and callback unchanged.
        client.postRequest(params,responseCallback, "Api/TradeManage/customerRepayList");
    }

    public void repayCustomer(RequestParams params, ResponseCallback responseCallback){
        // Reaches customerRepay, which is distinct from the customerRepayList path used by the two
        // list wrappers above.
        client.postRequest(params,responseCallback, "Api/TradeManage/customerRepay");
    }

    public void handleBad(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeManage/badHandling");
    }


    /**
     * The logistics existence check goes under TradeNotice, while the balance, sale and consign
     * checks below go under TradeReport.
     */
    public void checkLogisticsExists(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeNotice/logisticsIsExist");
    }

    public void checkBalanceExists(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeReport/balanceIsExist");
    }

    public void checkSaleExists(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeReport/saleIsExist");
    }

    public void checkConsignExists(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/TradeReport/consignIsExist");
    }


    /**
     * The six Hall/Auth wrappers that start here use a Hall prefix instead of Api. Nothing in this
     * class treats them differently: they go through the same postRequest with the caller's params
     * and callback.
     */
    public void fetchLottery(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Hall/Auth/getLottery");
    }

    public void fetchGuess(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Hall/Auth/getGuess");
    }

    public void fetchDaySign(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Hall/Auth/getDaySign");
    }

    public void fetchInfoUrl(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Hall/Auth/getInfoUrl");
    }

    public void fetchYearPrice(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Hall/Auth/getYearPrice");
    }

    public void fetchMarketPrice(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Hall/Auth/getMarketPrice");
    }


    public void bindUserPhone(RequestParams params, ResponseCallback responseCallback){
        // Phone binding is a User call, separate from the UserManage login paths further down.
        client.postRequest(params,responseCallback, "Api/User/userPhoneBinding");
    }

    public void fetchOrgGroupInfo(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/SaleGroup/orgGroupInfo");
    }

    public void fetchUserInfoByHx(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/User/userInfoByHx");
    }



    /**
     * The login wrappers send through the same shared client as every other call. This class adds
     * no session or token handling, so anything the login response yields must be kept by the
     * callback.
     */
    public void loginWithWechat(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback, "Api/UserManage/wxLogin");
    }

    public void loginWithPhone(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/UserManage/phoneLogin");
    }

    /**
     * The only wrapper under the Common segment. This class does not enforce that fetchVerifyCode
     * runs before resetPasswordByCode; any such order is left to callers.
     */
    public void fetchVerifyCode(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Common/verifyCode");
    }

    public void resetPasswordByCode(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/UserManage/resetPassByCode");
    }

    /**
     * fetchFriendList reaches friendList, while fetchFriendTop near the top reaches friendTop;
     * both sit under User and take the caller's params unchanged.
     */
    public void fetchFriendList(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/User/friendList");
    }

    public void fetchUserInfoById(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/User/userInfoById");
    }

    public void fetchSaleGroupList(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/SaleGroup/groupList");
    }

    public void fetchOrgCustomerList(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/TradeManage/orgCustomerList");
    }

    /**
     * The SaleGroup member list ends in groupMember, whereas fetchGroupMembers below ends in
     * groupMemberList; only the action names distinguish the two member lists.
     */
    public void fetchSaleGroupMembers(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/SaleGroup/groupMember");
    }

    public void fetchGroupList(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params, responseCallback, "Api/Group/groupList");
    }

    /**
     * The last wrapper here. Like every postRequest method above, it returns nothing, so its
     * outcome is seen only through responseCallback.
     */
    public void fetchGroupMembers(RequestParams params, ResponseCallback responseCallback){
        client.postRequest(params,responseCallback,"Api/Group/groupMemberList");
    }


}
