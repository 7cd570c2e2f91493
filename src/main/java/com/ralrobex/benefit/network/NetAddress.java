/*
 * Holds the server location and the endpoint names the app calls over HTTP. SERVER is read from a
 * system property only once, when the class is first initialized. BASE_URL and UPDATE_VERSION are
 * built from it at that same moment, so the property must be set before any code touches this
 * class. Each URL_* field is a bare name with no slash and is a compile-time constant, so javac
 * copies its value into every class that uses it, and those classes must be recompiled after a
 * value changes. The three derived fields are not constants and are read at run time.
 */
package com.ralrobex.benefit.network;

/**
 * Only static fields live here, and every one is final, so no value can change after class
 * initialization.
 */
public  class NetAddress {

    /** The server, from the system property benefit.server (e.g. http://127.0.0.1:8090). */
    public static final String SERVER = System.getProperty("benefit.server", "http://203.0.113.1");
    public static final String BASE_URL = SERVER + "/api/pda/";
    public static final String UPDATE_VERSION = SERVER + "/download/rsshop.xml";
    /**
     * 登陆
     **/
    public static final String URL_LOGIN = "login";
    /**
     * A second login name beside URL_LOGIN. The two are separate constants with different values,
     * and nothing in this class links them.
     */
    public static final String URL_APP_LOGIN = "shopUserLogin";

    /**
     * Distinct from URL_APP_People_forget_pw further down, which requests an SMS code under a
     * different name, so the two are not interchangeable.
     */
    public static final String URL_APP_PHONE_CODE = "getSMSCode";

    /*登陆页面广告图*/
    public static final String URL_BANNER_PIC = "getRsAppBroadcastList";

    /*菜单界面列表*/
    public static final String URL_APP_MENU = "getRsAppMenuList";
    /*首页新闻列表*/
    public static final String URL_APP_NEW_LIST = "getRsTourList";
    /*首页新闻列表 详情*/
    public static final String URL_APP_DETAIL = "detailRsTour";


    /*心更信息*/
    public static final String URL_APP_MES = "getRsNoticeList";
    /*心更信息 详情*/
    public static final String URL_APP_NOTICE = "detailNotice";

    /**
     * Like URL_APP_SHOP_GOODS_DETAIL1, this value does not follow the getRs/saveAddRs pattern that
     * most names follow, so it cannot be inferred from a neighbour's value.
     */
    public static final String URL_APP_HANDL_PLAN = "detail2";

    /*人社福利*/
    public static final String URL_APP_PEOPLE_BENIFIT_SHOP = "getRsBenefitBusinessList";

    /*人社福利 推荐*/
    public static final String URL_APP_PEOPLE_GUSESS_Like = "getRsGuessLikeList";


    // 推荐产品
    public static final String URL_APP_SHOP_LIKE = "getRsShopGoodsRecommendList";

    /*首页  服务*/
    public static final String URL_APP_HOMEWORK_SERVICE_LIST = "getRsHousekeepingList";


    /*首页商品种类*/

    public static final String URL_APP_SHOP_CLASS_MENU = "getRsShopClassificationList";
    /*商品列表  （根据商品种类获得商品列表）*/
    public static final String URL_APP_SHOP_GOODS_BY_CLASS = "getRsShopGoodsByClassificationList";

    /*商店页面 商品列表  详情*/
    public static final String URL_APP_SHOP_GOODS_DETAIL = "getRsShopGoodsEntity";
    /*商店页面 商品信息  参数*/
    public static final String URL_APP_UP_goods_info = "getRsShopGoodsParameterList";

    /*商店页面 商品列表  详情1*/
    public static final String URL_APP_SHOP_GOODS_DETAIL1 = "detail";

    /*商品加入购物车*/
    public static final String URL_APP_SHOP_SAVE_GOODS = "saveAddRsShopCartEntity";
    /*购物车列表*/
    public static final String URL_APP_SHOP_CAR_LIST = "getRsShopCartList";
    /*删除购物车商品*/
    public static final String URL_APP_UP_del_goods = "deleteRsShopCartEntity";
    /*改变购物车 名字和价格*/
    public static final String URL_APP_SHOP_CAR_DEL = "changeRsShopCartEntity";

    /*人社福利 1  服务*/
    public static final String URL_APP_Benifit_home_work = "getRsOtherServiceList";
    /*人社福利 1  服务  种类*/
    public static final String URL_APP_BENIFIT_HOMEWORK_CLASS = "getRsHousekeepingClassificationList";

    /*人社福利  2  保姆*/
    public static final String URL_APP_Benifit_Nanny = "getRsNannyList";
    /*人社福利  2  保姆  注册*/
    public static final String URL_APP_Benifit_Nanny_Register = "saveAddRsNannyEntity";


    /*人社福利  3  幼儿园老师*/
    public static final String URL_APP_Benifit_NurseryTeacherList = "getRsNurseryTeacherList";
    /*人社福利  3  幼儿园老师 申请*/
    public static final String URL_APP_BENIFIT_TEACHER = "saveAddRsNurseryTeacherEntity";

    /*人社福利  4  理财*/
    public static final String URL_APP_BENIFIT_MONEY = "getRsFinancialList";

    /*人社福利  5  教育培训*/
    public static final String URL_APP_BENIFIT_EDUCATION = "getRsTrainCourseList";
    /*人社福利  5  教育培训 详情*/
    public static final String URL_APP_EDUCATION_DETAIL = "getRsTrainCourseDetailList";

    /*人社福利  6  更多服务*/
    public static final String URL_APP_BENIFIT_MORE_SERVICE = "getRsMoreServiceList";

    /**
     * The string value, not the field name, decides which endpoint is hit. Renaming a field
     * changes no request, while editing a value changes where the request goes.
     */
    public static final String URL_APP_INFOR_REGISTER = "getNannyAndNurseyByShopUserCode";
    public static final String URL_APP_UP_GET_disconts = "saveAddRsShopUserDiscountCouponEntity";

    /*人社福利  查询消息*/
    public static final String URL_APP_People_notice = "getRsShopUserNoticeList";

    /*获取地址*/
    public static final String URL_APP_UP_ADDRESSList = "getRsShopAddressList";
    /*保存地址*/
    public static final String URL_APP_UP_ADDRESS = "saveAddRsShopAddressEntity";
    /*删除地址*/
    public static final String URL_APP_UP_DELADDRESS = "deleteRsShopAddressEntity";


    /*用户 list*/
    public static final String URL_APP_UP_USER_info = "getRsShopUserList";
    /*用户 折扣卷*/
    public static final String URL_APP_UP_USER_DISCONTS = "getRsShopUserDiscountCouponList";



    /*优惠券列表*/
    public static final String URL_APP_UP_YOUHUI = "getRsShopDiscountCouponList";
    public static final String URL_APP_PAY = "getPaymentList";
    /*生成普通订单*/
    public static final String URL_APP_UP_ORDER = "saveAddRsShopOrderEntity";
    /*查看所有订单*/
    public static final String URL_APP_UP_ORDER_LIST = "getRsShopOrderMainList";
    /*查看某一订单详情*/
    public static final String URL_APP_UP_ORDER_DETAIL = "getRsShopOrderChildList";

    public static final String URL_APP_UP_COMPANY_INFO = "getRsCompanyList";

    /*登錄获取个人信息"*/
    public static final String URL_APP_UP_get_info = "getUserInfoList";
    /*個體登記"*/
    public static final String URL_APP_UP_COMPANY_REGISTER = "saveAddRsCompanyEntity";
    /*個體登記 行业*/
    public static final String URL_APP_UP_JOB_CLASS = "getRsProfessionList";

    /*其他 修改密码"*/
    public static final String URL_APP_UP_EDITPASSWORD = "editPwd";
    /*其他 修改密码 查询验证码"*/
    public static final String URL_APP_People_forget_pw = "getSMSCodeForUpdate";
    /*其他 修改密码"*/
    public static final String URL_APP_People_forget_new_pw = "editShopUserPwd";

    /*招聘专场页列表数据；"*/
    public static final String URL_APP_INFOR_CUSTOME = "getRsRegisterCompleteList";
    /*人力资源"*/
    public static final String URL_APP_People_Job_list = "getTalentsList";

    /*职业培训专用*/
    public static final String URL_APP_Trap = "getTrapList";
    /*健身卡充值"*/
    public static final String URL_APP_Wipe = "getWipeList";

    /*社保卡查询"*/
    public static final String URL_APP_SOCIAL_CARD = "getCarInfo";

    /*網絡選人才*/
    public static final String URL_APP_UP_JOB_PUBLISH = "saveAddRsRecruitEntity";
    /*網絡選人才*/
    public static final String URL_APP_UP_COMPANY_JOB = "getRsRecruitList";
    /*網絡選人才 面试者列表*/
    public static final String URL_APP_UP_JOB_Mine = "getRsRecruitRegisterList";
    /*網絡選人才 保存*/
    public static final String URL_APP_UP_MINE_JOB = "saveAddRsRecruitRegisterEntity";
    /*人社---社保浏览*/
    public static final String URL_APP_People_benifit_health = "getRsHealthBenefitList";
    /*人社---物流、快递*/
    public static final String URL_APP_People_Delivery_pay = "getRsDeliveryCostList";


    /*人社---个人账户*/
    public static final String URL_APP_People_Account = "getUserBalance";







    /**
     * URL_APP_UP_PIC and URL_APP_UP_pic below differ only in letter case. Java keeps them as two
     * fields with different values, so using the wrong one still compiles and only the request
     * target changes.
     */
    public static final String URL_APP_UP_PIC = "uploadImg";

    public static final String URL_APP_UP_pic = "uploadOnlineCardImg";
    public static final String URL_APP_UP_GETPIC = "getRsOnlineRegisterCardList";
    /*上传申请列表*/
    public static final String URL_APP_UP_save_pic = "saveAddRsOnlineRegisterCardEntity";
    /**
     * Unlike almost every other value, this one has no Rs prefix and is exactly the same string as
     * its field's suffix.
     */
    public static final String URL_APP_relationSecurityCard = "relationSecurityCard";
    /*地区*/
    public static final String URL_APP_UP_AREA = "getRsSubdistrictList";

    /*县*/
    public static final String URL_APP_UP_PIC_COUNTY = "getRsCountyList";
    /*上传头像*/
    public static final String URL_APP_UP_push_photo = "uploadHeadPortrait";


    /*寻找保姆*/
    public static final String URL_APP_FOR_Nanny = "saveAddRsNannyCustomerEntity";
    /*寻找幼儿园老师*/
    public static final String URL_APP_UP_FIND_TEACHER = "saveAddRsNurseryTeacherCustomerEntity";

}
