/*
 * Defines the server addresses the app calls, as string constants. BASE_URL is the API root, and
 * each entry in the nested UrlMethod interface joins it to a path. Images and share links have
 * roots of their own. BASE_URL is a constant built from a literal, so every entry is a constant
 * expression that the compiler folds into a plain string. Classes that use these values get copies
 * at build time, so after an edit here they must be recompiled to see the change.
 */
package io.dcloud.zhbf.system;

/**
 * The class holds no instance state. Callers read its fields statically, for example
 * AppConfig.UrlMethod.LOGIN.
 */
public class AppConfig {
    /**
     * This root has no trailing slash, and every path in UrlMethod starts with "/". So BASE_URL +
     * "/login" gives exactly one separator between root and path. Adding a slash here would double
     * it in every endpoint at once.
     */
    public static final String BASE_URL = "https://www.app-host.example/zhbf_api";
    /**
     * Unlike BASE_URL, this root ends with a slash. A relative image path added to it by plain
     * concatenation should therefore not begin with one.
     */
    public static final String BASE_IMAGE_URL = "https://static.app-host.example/";  //图片

    /**
     * This ends with "?", so whatever is appended becomes the query string. Parameters go directly
     * after it as name=value pairs joined by "&", with no second question mark.
     */
    public static final String SHARE_LINK = "https://www.app-host.example/zhbf_share/openApp.html?";

    /**
     * Fields of an interface are implicitly public, static and final, so each entry below is a
     * constant without any modifiers. The Chinese comments group entries by feature. The first
     * path segment after BASE_URL names the server module. A query-all entry usually pairs with a
     * by-id entry for a single record.
     */
    public interface UrlMethod {
        //登录
        String LOGIN = BASE_URL + "/login";
        //手机号登录
        String PHONE_LOGIN = BASE_URL + "/phoneLogin";
        //注册
        String REGISTER = BASE_URL + "/register";
        //获取验证码
        String GET_SMS_CODE = BASE_URL + "/get_sms_code";
        //验证短信验证码
        String CONFIRM_SMS_CODE = BASE_URL + "/confirm_sms_code";
        //忘记密码
        String UPDATE_PWD = BASE_URL + "/update_pwd";
        //用户修改密码
        String UPDATE_USER_PWD = BASE_URL + "/update_user_pwd";
        //查询所有首页轮播条
        String BANNER_LIST = BASE_URL + "/pubClass/queryAllBanner";
        //首页公建分类
        String SERVICE_CLASS = BASE_URL + "/pubClass/serviceClass";
        //公共工具-建议反馈
        String ADD_FEED_BACK = BASE_URL + "/pubClass/addFeedback";
        //查询所有报修
        String QUERY_ALL_REPAIRS = BASE_URL + "/pubClass/queryAllRepairs";
        //公共工具-查询banner详情
        String QUERY_BANNER_BY_ID = BASE_URL + "/pubClass/queryBannerById";
        //加入企服次数
        String GET_USERENT_SERVICE_COUNT = BASE_URL + "/pubClass/getUserEntServiceCount";
        //个人/园区看板 根据条件查询报修(维修人员)
        String QUERY_REPAIR_BY_ID2 = BASE_URL + "/pubClass/queryRepairById";
        //广告点击
        String ADVERT_CLICK = BASE_URL + "/pubClass/advertClick";
        //个人中心/园区看板 我的报修单（0:待受理,1:已受理,2:处理中,3:处理完成,4:已评价,5:受理拒绝）
        String QUERY_MY_REPAIRS = BASE_URL + "/repair/queryMyRepairs";


        //查询版本
        String QUERY_VERSIN = BASE_URL + "/appVersion/queryVersin";

        //上传图片---论坛|工单上传
        String UPLOAD_IMAGE = BASE_URL + "/uploadImage";

        //MAP首页
        //查询企业
        String find_Ent_By_Name = BASE_URL + "/business/findEntByName";
        //查询所有服务商标识
        String QUERY_ALL_SERVICE_LOGO = BASE_URL + "/business/queryAllServiceLogo";
        //查询所有政策
        String query_All_Policies_By_Type = BASE_URL + "/policies/queryAllPoliciesByType";

        //我的收藏
        //根据用户id获取收藏列表
        String FIND_MY_COLLECTIONS = BASE_URL + "/collection/findMyCollections";
        //取消收藏
        String UPDATE_COLLECTION_STATUS = BASE_URL + "/collection/updateCollectionStatus";
        //清空收藏
        String CLEAR_COLLECTION = BASE_URL + "/collection/removeAllCollection";

        //BUSINESS 服务商订单
        //会员配置
        String MEMBER_CONFIG = BASE_URL + "/serviceOrg/memberConfig";
        //服务商会员信息
        String ORG_MEMBER_INFO = BASE_URL + "/serviceOrg/orgMemberInfo";
        //服务商资质信息新增/修改
        String ADD_OR_UPDATE_SERVICE_ORG = BASE_URL + "/serviceOrg/addOrUpdateServiceOrg";
        //查询所有服务商及个人资质列表
        String QUERY_ALL_SERVICE_ORG = BASE_URL + "/serviceOrg/queryAllServiceOrg";
        //查询服务商及个人资质列表
        String QUERY_SERVICE_ORG_BY_ID = BASE_URL + "/serviceOrg/queryServiceOrgById";
        //查询服务分类
        String QUERY_SERVICE_CLASS = BASE_URL + "/serviceOrg/queryServiceClass";

        //我的订单查询
        //退货详情
        String ORDER_DETAIL = BASE_URL + "/entryInfo/orderDetail";
        //园区入驻关联列表查询
        String ENT_LOCATION_LIST = BASE_URL + "/business/entLocationList";
        //收益明细
        String ORG_PROFIT_LIST = BASE_URL + "/entryInfo/orgProfitList";
        //收益提现单列
        String QUERY_ALL_WITHDRAW = BASE_URL + "/withdraw/queryAllWithdraw";
        //提现
        String ADD_WITHDRAW = BASE_URL + "/withdraw/addWithdraw";
        //查询提现配置
        String QUERY_CONFIG = BASE_URL + "/withdraw/queryConfig";
        //查询银行卡
        String QUERY_BANK_CARD = BASE_URL + "/withdraw/queryBankCard";


        //业务订单 + 订单确认
        //订单确认
        //服务商入驻支付信息
        String GET_ENTRY_PAY_INFO = BASE_URL + "/payment/getEntryPayInfo";
        //APP购买服务商会员充值
        String ORG_MEMBER_WX_PAY_INFO = BASE_URL + "/payment/orgMemberWxPayInfo";
        //入驻费用补充 订单搜索入驻记录
        String QUERY_ENTRY_RECORD = BASE_URL + "/entryInfo/queryEntryRecord_101";
        //入驻信息详情
        String QUERY_ENTRY_INFO_BY_ID = BASE_URL + "/entryInfo/queryEntryInfoById";
        //待确认订单列表
        String ORG_ORDER_LIST = BASE_URL + "/entryInfo/orgOrderList";
        //待确认订单信息
        String ORDER_INFO = BASE_URL + "/entryInfo/orderInfo";
        //订单 物流信息
        String EXPRESS_INFO = BASE_URL + "/entryInfo/expressInfo";
        //订单确认 已收货
        String CONFIRM_ORDER = BASE_URL + "/entryInfo/confirmOrder";
        //退货订单(管理员创建的)
        String CHECK_RETURN_ORDER = BASE_URL + "/entryInfo/checkReturnOrder";
        //退货物流信息提交
        String RETURN_ORDER = BASE_URL + "/entryInfo/returnOrder";
        //确认退货(管理员确认收货)
        String DELIVERY_CONFIRM = BASE_URL + "/entryInfo/deliveryConfirm";
        //取消退货
        String CANCEL_RETURN = BASE_URL + "/entryInfo/cancelReturn";
        //管理关联公司列表
        String ORG_INFO_LIST= BASE_URL + "/entryInfo/orgInfoList";
        //企服号首次登录信息填写
        String SAVE_AUTH_INFO= BASE_URL + "/user/saveAuthInfo";


        //工单新增类
        //工业布局-评论
        String GYBL_INFOMATION = BASE_URL + "/pubClass/gyblInfomation";


        //用户退出登录
        String USER_LOGOUT = BASE_URL + "/logVisit/userLogout";
        /**
         * Despite its generic name, this lists only the industrialCCG module. The next entry
         * fetches one record of that module by id.
         */
        String QUERY_ALL = BASE_URL + "/industrialCCG/queryAll";
        String QUERY_INDUSTRIAL_CCG_BY_ID = BASE_URL + "/industrialCCG/queryIndustrialCCGById";
        //查询进驻记录表
        String QUERY_ENTRY_RECORD_DETAIL = BASE_URL + "/entryInfo/queryEntryRecordDetail";
        //删除入驻订单
        String DELETE_ENTRY = BASE_URL + "/entryInfo/deleteEntry";
        //根据用户id获取用户头像
        String GET_HEAD_IMG = BASE_URL + "/logVisit/getHeadImg";
        //根据用户id更新用户头像
        String UPDATE_HEAD_IMG = BASE_URL + "/logVisit/update_headImg";
        //取消进驻
        String CANCEL_ENTRY = BASE_URL + "/entryInfo/cancelEntry";
        //查询所有进驻清单
        String FIND_STANDING_BOOK_LIST = BASE_URL + "/standingBook/findStandingBookList";
        //查询进驻清单详情
        String SELECT_STANDING_BOOK_BY_ID = BASE_URL + "/standingBook/selectStandingBookById";
        //通用资讯表信息管理
        String QUERY_ALL_GENERAL_MESSAGE = BASE_URL + "/generalMessage/queryAllGeneralMessage";
        /**
         * This is the detail counterpart of the list above: the same generalMessage module,
         * fetching one record by id.
         */
        String QUERY_GENERAL_MESSAGE_BY_ID = BASE_URL + "/generalMessage/queryGeneralMessageById";
        //招商政策库  文件列表
        String QUERY_ALL_NOTICE_FILE = BASE_URL + "/noticeFile/queryAllNoticeFile";
        /**
         * This is the by-id detail for the notice files listed just above.
         */
        String QUERY_NOTICE_FILE_BY_ID = BASE_URL + "/noticeFile/queryNoticeFileById";
        //查询所有消息
        String QUERY_ALL_NOTIFY = BASE_URL + "/usernotify/queryAllNotify";
        //查询所有公司列表(无需用户登录)
        String COMPANY_LIST = BASE_URL + "/user/companyList";
        //查询所有地域列表(无需用户登录)
        String AREA_LIST = BASE_URL + "/user/areaList";
        //查询所有楼宇列表(无需用户登录)
        String BUILDING_LIST = BASE_URL + "/user/buildingList";
        //获取用户信息
        String GET_USER_INFO = BASE_URL + "/user/getUserInfo";
        //新增用户认证
        String ADD_OR_UPDATE_AUTH = BASE_URL + "/user/addOrUpdateAuth";
        //沉淀资源库
        String QUERY_ALL_ENTERPRISE_NEED_DATABASE = BASE_URL + "/enterpriseNeedDatabase/queryAllEnterpriseNeedDatabase";
        /**
         * This is the by-id detail for the enterpriseNeedDatabase list on the previous line.
         */
        String QUERY_ENTERPRISE_NEED_DATABASE_BY_ID = BASE_URL + "/enterpriseNeedDatabase/queryEnterpriseNeedDatabaseById";
        //面向手机端所有轮播接口
        String QUERY_ALL_PHOTO_SLIDE = BASE_URL + "/business/queryAllPhotoSlide";
        //查询所有广告数据
        String QUERY_ALL_ADVERT = BASE_URL + "/advert/queryAllAdvert";
        /**
         * The blueprint pair is declared detail first and list second. The order has no effect on
         * the values.
         */
        String QUERY_BLUEPRINT_BY_ID = BASE_URL + "/blueprint/queryBlueprintById";
        String QUERY_ALL_BLUEPRINT = BASE_URL + "/blueprint/queryAllBlueprint";
        //查询所有通用资讯表信息管理
        String QUERY_ALL_REFERENCE_INFO = BASE_URL + "/referenceInfo/queryAllReferenceInfo";
        /**
         * This is a separate path with the _101 suffix in the same referenceInfo module. It does
         * not replace the unsuffixed list above, and both stay usable.
         */
        String QUERY_ALL_REFERENCE_INFO_101 = BASE_URL + "/referenceInfo/queryAllReferenceInfo_101";
        //查询通用资讯表信息管理信息详情
        String QUERY_REFERENCE_INFO_BY_ID = BASE_URL + "/referenceInfo/queryReferenceInfoById";
        //园区分期管理
        String QUERY_ALL_COUNTY_INDUSTRIAL = BASE_URL + "/countyIndustrial/queryAllCountyIndustrial";
        //查询园区分期详情
        String QUERY_COUNTY_INDUSTRIAL_BY_ID = BASE_URL + "/countyIndustrial/queryCountyIndustrialById";
        //重点项目建设
        String QUERY_ALL_MAJOR_PROJECT = BASE_URL + "/majorProject/queryAllMajorProject";
        //查询重点项目建设详情
        String QUERY_MAJOR_PROJECT_BY_ID = BASE_URL + "/majorProject/queryMajorProjectById";
        /**
         * The constant name drops the _101 suffix that the path carries. It sits in the
         * majorProject module beside that module's list and detail entries.
         */
        String QUERY_ALL_CHAIN_PROJECT = BASE_URL + "/majorProject/queryAllChainProject_101";
        //查询所有园区简介
        String QUERY_ALL_CSTADS = BASE_URL + "/CSTAD/queryAllCSTADs";
        //园区简介详情
        String QUERY_CSTAD_BY_ID = BASE_URL + "/CSTAD/queryCSTADById";
        //重点招标信息
        String QUERY_ALL_PROJECT_NOTICE = BASE_URL + "/declarationNotice/queryAllProjectNotice";
        //商务考察--查看详情投资清单
        String QUERY_ALL_INVESTMENT_NEWS_BY_ID_101 = BASE_URL + "/investmentNews/queryAllInvestmentNewsById_101";
        /**
         * This is the plain by-id lookup in investmentNews. It is a different path from the _101
         * entry above, whose path combines queryAll with ById.
         */
        String QUERY_INVESTMENT_NEWS_BY_ID = BASE_URL + "/investmentNews/queryInvestmentNewsById";
        //产品展览馆
        String QUERY_ALL_PRODUCT_INFOR = BASE_URL + "/productinfor/queryAllProductinfor";
        //按企业查询所有产品
        String QUERY_ALL_PRODUCT_BY_ENT_ID = BASE_URL + "/productinfor/queryAllProductByEntId";
        //产品展览馆货物详情
        String QUERY_PRODUCTINFOR_BY_ID = BASE_URL + "/productinfor/queryProductinforById";
        //金融超市 查询信息
        String QUERY_ALL_FINANCIAL_PRODUCTS = BASE_URL + "/financialProducts/queryAllFinancialProducts";
        /**
         * This is the by-id detail for the financial products list above.
         */
        String QUERY_FINANCIAL_PRODUCTS_BY_ID = BASE_URL + "/financialProducts/queryFinancialProductsById";
        //金融快车道
        String QUERY_ALL_FINANCIAL_EXPRESS = BASE_URL + "/financialExpress/queryAllFinancialExpress";
        /**
         * This is the by-id detail for the financialExpress list above.
         */
        String QUERY_FINANCIAL_EXPRESS_BY_ID = BASE_URL + "/financialExpress/queryFinancialExpressById";
        /**
         * The fundingModel pair sits under the financial express heading but uses its own module
         * path.
         */
        String QUERY_ALL_FUNDING_MODEL = BASE_URL + "/fundingModel/queryAllFundingModel";
        String QUERY_FUNDING_MODEL_BY_ID = BASE_URL + "/fundingModel/queryFundingModelById";

        /**
         * Lower-case constant names such as this one and find_Ent_By_Name are referenced by their
         * exact spelling. Renaming one means changing every reference to it.
         */
        String query_All_Product_Sales = BASE_URL + "/productSales/queryAllProductSales";
        /**
         * This is the by-id detail for productSales. Its upper-case name differs in style from its
         * list partner's.
         */
        String QUERY_PRODUCT_SALES_BY_ID = BASE_URL + "/productSales/queryProductSalesById";
        /**
         * Corporate news lives in the business module. Its by-id detail follows after the next
         * comment line.
         */
        String QUERY_ALL_CORPORATE_NEWS = BASE_URL + "/business/queryAllCorporateNews";
        //根据id查询企业新闻动态
        String QUERY_CORPORATE_NEWS_BY_ID = BASE_URL + "/business/queryCorporateNewsById";
        /**
         * This is the list entry of a list and by-id pair for the regulation module.
         */
        String QUERY_ALL_REGULATION = BASE_URL + "/regulation/queryAllRegulation";
        String QUERY_REGULATION_BY_ID = BASE_URL + "/regulation/queryRegulationById";

        //招商政策库
        String QUERY_ALL_POLICY_PAPERE_101 = BASE_URL + "/policies/queryAllPolicyPapere_101";
        /**
         * This is the by-id detail for policies. Lists in this module come from the _101 paper
         * list above and from query_All_Policies_By_Type in the map section.
         */
        String QUERY_POLICIES_BY_ID = BASE_URL + "/policies/queryPoliciesById";

        //重点项目招投标详情
        String QUERY_DECLARATION_NOTICE_BY_ID = BASE_URL + "/declarationNotice/queryDeclarationNoticeById";
        /**
         * The name says BUSINESS_BY_VIDEO, but the path lists the corporateVideo module. The next
         * entry is its by-id detail.
         */
        String QUERY_ALL_BUSINESS_BY_VIDEO = BASE_URL + "/corporateVideo/queryAllCorporateVideo";
        String QUERY_CORPORATE_VIDEO_BY_ID = BASE_URL + "/corporateVideo/queryCorporateVideoById";
        /**
         * This _101 list path pairs with a plain by-id path on the next line. The same pattern
         * repeats for the IM information and model enterprise entries below.
         */
        String QUERY_ALL_BUSINESS_NEEDS_101 = BASE_URL + "/businessNeeds/queryAllBusinessNeeds_101";
        String QUERY_BUSINESS_NEEDS_BY_ID = BASE_URL + "/businessNeeds/queryBusinessNeedsById";
        /**
         * referenceMessage is a different module from referenceInfo above, with its own list and
         * detail paths.
         */
        String QUERY_ALL_REFERENCE_MESSAGE = BASE_URL + "/referenceMessage/queryAllReferenceMessage";
        String QUERY_REFERENCE_MESSAGE_BY_ID = BASE_URL + "/referenceMessage/queryReferenceMessageById";
        /**
         * This is the list and by-id detail pair for the projectShow module.
         */
        String QUERY_ALL_PROJECT_SHOW = BASE_URL + "/projectShow/queryAllProjectShow";
        String QUERY_PROJECT_SHOW_BY_ID = BASE_URL + "/projectShow/queryProjectShowById";
        String QUERY_ALL_IM_INFORMATION_101 = BASE_URL + "/iMInformation/queryAllIMInformation_101";
        String QUERY_IM_INFORMATION_BY_ID = BASE_URL + "/iMInformation/queryIMInformationById";
        /**
         * The constant name splits ENTER_PRISE, unlike the by-id entry after it. The path itself
         * spells modelEnterprise.
         */
        String QUERY_ALL_MODEL_ENTER_PRISE_101 = BASE_URL + "/modelEnterprise/queryAllModelEnterprise_101";
        String QUERY_MODEL_ENTERPRISE_BY_ID = BASE_URL + "/modelEnterprise/queryModelEnterpriseById";
        // ************************************  智能制造  ************************************
        String QUERY_ALL_DEMAND_INFORMATION = BASE_URL + "/intelligentManufacturing/demandInformation/queryAllDemandInformation";
        /**
         * Paths in this section carry two segments after BASE_URL: the intelligentManufacturing
         * prefix, then the sub-module. Each sub-module has a list path and a by-id path.
         */
        String QUERY_DEMAND_INFORMATION_BY_ID = BASE_URL + "/intelligentManufacturing/demandInformation/queryDemandInformationById";
        String QUERY_ALL_JOB_INFORMATION = BASE_URL + "/intelligentManufacturing/jobInformation/queryAllJobInformation";
        String QUERY_JOB_INFORMATION_BY_ID = BASE_URL + "/intelligentManufacturing/jobInformation/queryJobInformationById";
        /**
         * New records for these three sub-modules are not submitted here. They go through the
         * formSubmission paths at the end of this interface.
         */
        String QUERY_ALL_RECRUITMENT_INFORMATION = BASE_URL + "/intelligentManufacturing/recruitmentInformation/queryAllRecruitmentInformation";
        String QUERY_RECRUITMENT_INFORMATION_BY_ID = BASE_URL + "/intelligentManufacturing/recruitmentInformation/queryRecruitmentInformationById";
        // ************************************  统计报表  ************************************
        String REPAIRS_LIST = BASE_URL + "/repair/repairsList";
        /**
         * These are report endpoints. This one lists organisations, and the next one's path is
         * keyed by org.
         */
        String ORG_LIST = BASE_URL + "/report/orgList";
        String REPORT_INFO_BY_ORG = BASE_URL + "/report/reportInfoByOrg";
        // ************************************  工单管理  ************************************
        //新增商务需求
        String ADD_BUSINESS_NEEDS = BASE_URL + "/businessNeeds/addBusinessNeeds";
        //新增我的收货地址
        String ADD_ADDRESS = BASE_URL + "/address/addAddress";
        //查询我的收货地址
        String QUERY_MY_ADDRESS = BASE_URL + "/address/queryMyAddress";
        //修改我的收货地址
        String UPDATE_ADDRESS = BASE_URL + "/address/updateAddress";
        //删除我的收货地址
        String DEL_ADDRESS = BASE_URL + "/address/delAddress";
        //新增物品兑换
        String ADD_GOODS_EXCHANGE = BASE_URL + "/goodsExchange/addGoodsExchange";
        //物品兑换列表
        String QUERY_ALL_GOODS_EXCHANGES = BASE_URL + "/goodsExchange/queryAllGoodsExchanges";
        //物品兑换详情
        String QUERY_GOODS_EXCHANGE_BY_ID = BASE_URL + "/goodsExchange/queryGoodsExchangeById";
        //删除物品兑换
        String DEL_GOODS_EXCHANGE = BASE_URL + "/goodsExchange/delGoodsExchange";
        //修改物品兑换
        String UPDATE_GOODS_EXCHANGE = BASE_URL + "/goodsExchange/updateGoodsExchange";
        //新增融资需求
        String ADD_FINANCING_NEEDS = BASE_URL + "/financingNeeds/addFinancingNeeds";
        //新增企业需求
        String ADD_ENTERPRISE_DEMANDS = BASE_URL + "/enterprisedemands/addEnterpriseDemands";
        //查询所有企业需求
        String QUERY_ALL_ENTERPRISE_DEMANDS = BASE_URL + "/enterprisedemands/queryAllEnterpriseDemands";
        //查询企业需求详情
        String QUERY_ENTERPRISE_DEMANDS_BY_ID = BASE_URL + "/enterprisedemands/queryEnterpriseDemandsById";
        //查询所有疑难需求信息 此链接中含类型
        String QUERY_ALL_DEMANDS = BASE_URL + "/difficultDemand/queryAllDemands";
        //新增疑难需求
        String ADD_DIFFICULT_DEMAND = BASE_URL + "/difficultDemand/addDifficultDemand";
        //处理疑难需求
        String DEAL_DEMANDS = BASE_URL + "/difficultDemand/dealDemands";
        //疑难需求详情
        String QUERY_DEMANDS_BY_ID = BASE_URL + "/difficultDemand/queryDemandsById";
        /**
         * Creating a monitor record uses the _101 path. The reads below use unsuffixed paths in
         * the same monitor module.
         */
        String ADD_MONITOR = BASE_URL + "/monitor/addMonitor_101";
        //用于显示流程曲线图
        String FIND_MONITOR_BY_ID = BASE_URL + "/monitor/findMonitorById";
        /**
         * This is a separate path from findMonitorById above, so the two endpoints are not
         * interchangeable.
         */
        String FIND_LAST_MONITOR = BASE_URL + "/monitor/findLastMonitor";
        //服务商的待受理/处理中/已完成
        String FIND_MONITOR_LIST = BASE_URL + "/monitor/findMonitorList";
        //提交报修单
        String ADD_REPAIR = BASE_URL + "/repair/addRepair";
        //受理报修单
        String DEAL_REPAIR = BASE_URL + "/repair/dealRepair";
        //查看受理报修单
        String QUERY_REPAIR_BY_ID = BASE_URL + "/repair/queryRepairById";

        // ************************************  产业集聚  ************************************
        String QUERY_MAP_LEAD = BASE_URL + "/industry/queryMapLead";
        /**
         * The name joins ALL and BY_ID exactly as the path does. It is the only industryImacec
         * entry.
         */
        String QUERY_ALL_INDUSTRY_IMACEC_BY_ID = BASE_URL + "/industryImacec/queryAllIndustryImacecById";
        /**
         * Team, work news and park tour each follow the list plus by-id pattern.
         */
        String QUERY_ALL_TEAM_INFOS = BASE_URL + "/team/queryAllTeamInfos";
        String QUERY_TEAM_INFO_BY_ID = BASE_URL + "/team/queryTeamInfoById";
        String QUERY_ALL_WORK_NEWS = BASE_URL + "/worknews/queryAllWorkNews";
        String QUERY_WORK_NEWS_BY_ID = BASE_URL + "/worknews/queryWorkNewsById";
        String QUERY_ALL_THE_PARK_TOUR = BASE_URL + "/theParkTour/queryAllTheParkTour";
        String QUERY_THE_PARK_TOUR_BY_ID = BASE_URL + "/theParkTour/queryTheParkTourById";

        /**
         * These are write endpoints for the entryInfo module. The same module serves the order,
         * return and entry-record queries declared earlier.
         */
        String ADD_ORDER_USED = BASE_URL + "/entryInfo/addOrderUsed";
        /**
         * This adds express data, while EXPRESS_INFO earlier in the same entryInfo module reads
         * it.
         */
        String ADD_EXPRESS_INFO = BASE_URL + "/entryInfo/addExpressInfo";
        String ADD_ENTRY_RECORD = BASE_URL + "/entryInfo/addEntryRecord";
        /**
         * These are write endpoints for recruitment, job and demand information. Their list and
         * detail queries sit in the intelligentManufacturing section.
         */
        String ADD_RECRUITMENT_INFORMATION = BASE_URL + "/formSubmission/addRecruitmentInformation";
        String ADD_JOB_INFORMATION = BASE_URL + "/formSubmission/addJobInformation";
        String ADD_DEMAND_INFORMATION = BASE_URL + "/formSubmission/addDemandInformation";
    }
}
