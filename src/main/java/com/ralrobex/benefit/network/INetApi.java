/*
 * Declares the client's whole HTTP surface as a Retrofit service interface, one abstract method
 * per server endpoint, with no logic of its own. Retrofit generates the implementation. Each call
 * turns its arguments into query parameters, a form body or multipart parts and converts the reply
 * into the named bean type. The methods share no state, but several only make sense in a sequence.
 * For example, codes returned by the list calls (user, address, goods, coupon, order, county) are
 * passed back into the save, delete and detail calls, so the server's codes tie the endpoints
 * together.
 */
package com.ralrobex.benefit.network;

import com.ralrobex.benefit.bean.AddAddressBean;
import com.ralrobex.benefit.bean.AddressListBean;
import com.ralrobex.benefit.bean.AreaBean;
import com.ralrobex.benefit.bean.BannerPicBean;
import com.ralrobex.benefit.bean.BenifitEducationBean;
import com.ralrobex.benefit.bean.BenifitHomeworkServiceListBean;
import com.ralrobex.benefit.bean.BenifitMoenyBean;
import com.ralrobex.benefit.bean.BenifitTeacherBean;
import com.ralrobex.benefit.bean.BeniftHealthBean;
import com.ralrobex.benefit.bean.BenifutHomeWorkClassBean;
import com.ralrobex.benefit.bean.BusinessBean;
import com.ralrobex.benefit.bean.CompanyInfoBean;
import com.ralrobex.benefit.bean.CompanyJobBean;
import com.ralrobex.benefit.bean.CompanyRegisterBean;
import com.ralrobex.benefit.bean.CountyBean;
import com.ralrobex.benefit.bean.DeleteAddressBean;
import com.ralrobex.benefit.bean.DeliveryPayBean;
import com.ralrobex.benefit.bean.DetGoodsBean;
import com.ralrobex.benefit.bean.EducationDetailBean;
import com.ralrobex.benefit.bean.FindNannyBean;
import com.ralrobex.benefit.bean.ForgetnewPwBean;
import com.ralrobex.benefit.bean.GetDiscontsBean;
import com.ralrobex.benefit.bean.GetInforBean;
import com.ralrobex.benefit.bean.GetPicBean;
import com.ralrobex.benefit.bean.GoodsInfoBean;
import com.ralrobex.benefit.bean.GoodsListBean;
import com.ralrobex.benefit.bean.GuessLikeBean;
import com.ralrobex.benefit.bean.HandPlanBean;
import com.ralrobex.benefit.bean.HomeWorkBean;
import com.ralrobex.benefit.bean.InfoCustomBean;
import com.ralrobex.benefit.bean.InforRegisterBean;
import com.ralrobex.benefit.bean.JobClassBean;
import com.ralrobex.benefit.bean.JobMineBean;
import com.ralrobex.benefit.bean.JobPublishBean;
import com.ralrobex.benefit.bean.LoginBean;
import com.ralrobex.benefit.bean.MenuBean;
import com.ralrobex.benefit.bean.MessageBean;
import com.ralrobex.benefit.bean.MineJobBean;
import com.ralrobex.benefit.bean.MoreServiceBean;
import com.ralrobex.benefit.bean.NannyBean;
import com.ralrobex.benefit.bean.NannyRegisterBean;
import com.ralrobex.benefit.bean.NewListBean;
import com.ralrobex.benefit.bean.NoticeBean;
import com.ralrobex.benefit.bean.NurseryTeacherListBean;
import com.ralrobex.benefit.bean.OrderBean;
import com.ralrobex.benefit.bean.OrderDetailBean;
import com.ralrobex.benefit.bean.OrderListBean;
import com.ralrobex.benefit.bean.PasswordBean;
import com.ralrobex.benefit.bean.PayBean;
import com.ralrobex.benefit.bean.PhoneCodeBean;
import com.ralrobex.benefit.bean.PicFlieBean;
import com.ralrobex.benefit.bean.ProvinceBean;
import com.ralrobex.benefit.bean.RelationSocialCardBean;
import com.ralrobex.benefit.bean.SavePicBean;
import com.ralrobex.benefit.bean.ShopCarDELBean;
import com.ralrobex.benefit.bean.ShopCarListBean;
import com.ralrobex.benefit.bean.ShopClassMenuBean;
import com.ralrobex.benefit.bean.ShopGoodsDetailBean;
import com.ralrobex.benefit.bean.ShopLikeDBean;
import com.ralrobex.benefit.bean.ShopSaveGoodsBean;
import com.ralrobex.benefit.bean.ShopUserInfoBean;
import com.ralrobex.benefit.bean.SocialCardBean;
import com.ralrobex.benefit.bean.TalentBean;
import com.ralrobex.benefit.bean.TicketBean;
import com.ralrobex.benefit.bean.TrapBean;
import com.ralrobex.benefit.bean.UpPicBean;
import com.ralrobex.benefit.bean.UserBalancBean;
import com.ralrobex.benefit.bean.UserBean;
import com.ralrobex.benefit.bean.UserDiscontsBean;
import com.ralrobex.benefit.bean.UserInfoBean;
import com.ralrobex.benefit.bean.WipeBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface INetApi {
    /**
     * 告急 列表
     * @param shopUserCode
     * @return
     */
    @GET("getTrapList")
    Call<TrapBean> onGetTrapList(@Query("shopUserCode") String shopUserCode);
    /**
     * login
     * @param username
     * @param password
     * @return
     */
    @GET("login")
    Call<UserBean> getUser(@Query("username") String username, @Query("password") String password, @Query("mac") String mac);

    /***
     * 登录接口
     */
    @GET("shopUserLogin")
    Call<LoginBean> onLogin(@Query("password") String password, @Query("phone") String phone);

    /**
     * 热销榜单 首页图片
     *
     * @param type
     * @return
     */
    @GET("getRsAppBroadcastList")
    Call<BannerPicBean> getBannerPic(@Query("type") int type);

    /**
     * 最新资讯 列表
     *
     * @param type
     * @return
     */
    @GET("getRsTourList")
    Call<NewListBean> getAppNewList(@Query("type") int type);

    /**
     * 一级菜单的功能
     *
     * @param type
     * @return
     */
    @GET("getRsAppMenuList")
    Call<MenuBean> getMenu(@Query("type") int type);



    /**
     * 我的 通知消息
     *
     * @param type
     * @return
     */
    @GET("getRsNoticeList")
    Call<MessageBean> getMes(@Query("type") int type);

    /**
     * 用户 通知列表
     *
     * @param shopUserCode
     * @return
     */
    @GET("getRsShopUserNoticeList")
    Call<NoticeBean> getRsShopUserNoticeList(@Query("shopUserCode") String shopUserCode);

    /**
     * 用户信息
     *
     * @param code
     * @return
     */
    @GET("getRsShopUserList")
    Call<UserInfoBean> getRsShopUserList(@Query("code") String code);




    // 福利 兼职招聘
    /**
     * 校园招聘名称
     *
     * @return
     */
    @GET("getRsProfessionList")
    Call<JobClassBean> getRsProfessionList();

    /**
     * 根据用户 查看公司
     *
     * @param
     * @return
     */
    @GET("getRsCompanyList")
    Call<CompanyInfoBean> getRsCompanyList(@Query("shopUserCode") String shopUserCode  );

    /**
     * 根据公司 查看岗位列表
     *
     * @param companyCode
     * @return
     */
    @GET("getRsRecruitList")
    Call<CompanyJobBean> getRsRecruitList(@Query("companyCode") String companyCode);

    /**
     * 根据  查看已投递岗位信息
     *
     * @param
     * @return
     */
    @GET("getRsRecruitRegisterList")
    Call<JobMineBean> getRsRecruitRegisterList(@Query("shopUserCode") String shopUserCode);


    /**
     * 查看定制服务列表  福利已完成和未完成
     *
     * @param type
     * @return
     */
    @GET("getRsRegisterCompleteList")
    Call<InfoCustomBean> getRsRegisterCompleteList(@Query("type") int type);


    /**
     * 账户余额
     *
     * @param shopUserCode
     * @return
     */
    @GET("getUserBalance")
    Call<UserBalancBean> getUserBalance(@Query("shopUserCode") String shopUserCode);

    /**
     * 购物车列表
     *
     * @param type
     * @return
     */
    // shopuser  groupbyparm  和 type  查分
    @GET("getRsShopCartList")
    Call<ShopCarListBean> getRsShopCartList(@Query("shopUserCode") String shopUserCode, @Query("groupByParm") String groupByParm, @Query("type") int type);

    /**
     * 加入购物车
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("saveAddRsShopCartEntity")
    Call<ShopSaveGoodsBean> saveAddRsShopCartEntity(@Field("goodsCode") String goodsCode, @Field("num") int num, @Query("shopUserCode") String shopUserCode);

    /**
     * 购物车 加  减
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("changeRsShopCartEntity")
    Call<ShopCarDELBean> changeRsShopCartEntity(@Field("code") String code, @Field("type") int type, @Field("num") int num);
    /**
     * 购物车 删除
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("deleteRsShopCartEntity")
    Call<DetGoodsBean> deleteRsShopCartEntity(@Field("code") String code);



    /**
     * 购物车 查看地址列表
     *
     * @param
     * @return
     */
    @GET("getRsShopAddressList")
    Call<AddressListBean> getRsShopAddressList(@Query("shopUserCode") String shopUserCode);

    /**
     * 添加地址
     *
     * @param
     * @return
     */
    //参数：shopUserCode，供应人式用户，代码不用传；
    //null新增，code编辑和删除；
    // name收货人姓名；address完整地址；phone收货人电话；
    @FormUrlEncoded
    @POST("saveAddRsShopAddressEntity")
    Call<AddAddressBean> saveAddRsShopAddressEntity(@Field("address") String address, @Field("name") String name, @Field("phone") String phone,
                                                    @Field("shopUserCode") String shopUserCode, @Field("code") String code);

    /**
     * 删除地址
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("deleteRsShopAddressEntity")
    Call<DeleteAddressBean> deleteRsShopAddressEntity(@Field("code") String code);

    /**
     * 修改密码
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("editPwd")
    Call<PasswordBean> editPwd(@Field("shopUserCode") String code, @Field("newPwd") String newPwd, @Field("oldPwd") String oldPwd);

    /**
     * 忘记密码 修改
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("editShopUserPwd")
    Call<ForgetnewPwBean> editShopUserPwd(@Field("phone") String phone, @Field("password") String password, @Field("smscode") String smscode);

    /**
     * 获取短信验证码
     *
     * @param
     * @return
     */
    @GET("getSMSCode")
    Call<PhoneCodeBean> getPhoneSMSCode(@Query("phone") String phone);

    /**
     * 获取短信验证码 忘记密码用
     *
     * @param
     * @return
     */
    @GET("getSMSCodeForUpdate")
    Call<PhoneCodeBean> getSMSCodeForUpdate(@Query("phone") String phone);

    /***
     * 商品 一级分类
     */
    @GET("getRsShopClassificationList")
    Call<ShopClassMenuBean> getShopClassMenuList(@Query("type") int type);

    /**
     * 根据一级分类 获取二级分类 下 产品数据
     */
    @GET("getRsShopGoodsByClassificationList")
    Call<GoodsListBean> onGetShopGoodsByClass(@Query("classificationCode") String classificationCode);

    /**
     * InfoHuidu
     */
    @GET("getRsShopGoodsRecommendList")
    Call<ShopLikeDBean> getShopLikeThings(@Query("type") int type);

    /**
     * InfoHuidu  带搜索
     */
    @GET("getRsShopGoodsRecommendList")
    Call<ShopLikeDBean> getShopLikeThings(@Query("type") int type, @Query("limit") int limit,
                                          @Query("page") int page, @Query("name") String name);

    /**
     * 猜你喜欢
     */
    @GET("getRsGuessLikeList")
    Call<GuessLikeBean> getRsGuessLikeList();

    /**
     * 获取指定 商城 商品的参数
     */

    @GET("getRsShopGoodsParameterList")
    Call<GoodsInfoBean> getRsShopGoodsParameterList(@Query("parCode") String parCode);

    /**
     * 某个指定 商店商品的详情
     */

    @GET("getRsShopGoodsEntity")
    Call<ShopGoodsDetailBean> onGetShopGoodsDetail(@Query("code") String goodsCode);

    /**
     * 根据身份证号 获取用户信息
     */
    @GET("getUserInfoList")
    Call<GetInforBean> getUserInfoList(@Query("idNumber") String idNumber);

    /**
     * 个人中心 获取签名图片
     */
    @GET("getRsOnlineRegisterCardList")
    Call<GetPicBean> getRsOnlineRegisterCardList(@Query("shopUserCode") String shopUserCode, @Query("idCard") String idCard);

    /***
     * 保存 用户身份证  签名数据
     */
    @FormUrlEncoded
    @POST("saveAddRsOnlineRegisterCardEntity")
    Call<SavePicBean> saveAddRsOnlineRegisterCardEntity(@Field("countyCode") String countyCode, @Field("imgUrl") String base64Code
            , @Field("idCard") String idCard, @Field("name") String name, @Field("subdistrictCode") String subdistrictCode
            , @Field("shopUserCode") String shopUserCode);

    /***
     * 商城结算接口
     */
    @GET("getPaymentList")
    Call<PayBean> getPaymentList(@Query("shopUserCode") String shopUserCode);

    /***
     * 配送费用列表
     */
    @GET("getRsDeliveryCostList")
    Call<DeliveryPayBean> getRsDeliveryCostList();

    /***商城下订单
     * // 地址code, 优惠券Codes, 商品code, 商品数量,1 代表立即购买 2 代表购物车发起的, price 商品单价总价
     */
    @FormUrlEncoded
    @POST("saveAddRsShopOrderEntity")
    Call<OrderBean> saveAddRsShopOrderEntity(@Field("addressCode") String addressCode, @Field("discountCouponCode") String discountCouponCode
            , @Field("goodsCode") String goodsCode, @Field("num") String num, @Field("payType") int payType, @Field("price") String price,
                                             @Field("shopUserCode") String shopUserCode, @Field("type") int type, @Field("remark") String remark);

    /***
     * 订单列表
     */
    @GET("getRsShopOrderMainList")
    Call<OrderListBean> getRsShopOrderMainList(@Query("shopUserCode") String shopUserCode, @Query("status") String status);

    /***
     * 订单详情
     */
    @GET("getRsShopOrderChildList")
    Call<OrderDetailBean> getRsShopOrderChildList(@Query("orderMainCode") String orderMainCode);


    /***
     * 获取 优惠券
     */
    @GET("getRsShopDiscountCouponList")
    Call<TicketBean> getRsShopDiscountCouponList(@Query("goodsCode") String goodsCode);

    /***
     * 领取 优惠券
     */
    @FormUrlEncoded
    @POST("saveAddRsShopUserDiscountCouponEntity")
    Call<GetDiscontsBean> saveAddRsShopUserDiscountCouponEntity(@Field("discountCouponCode") String discountCouponCode,
                                                                @Field("goodsCode") String goodsCode, @Field("shopUserCode") String shopUserCode);

    /***
     * 可用优惠券
     */

    @GET("getRsShopUserDiscountCouponList")
    Call<UserDiscontsBean> getRsShopUserDiscountCouponList(@Query("shopUserCode") String shopUserCode,@Query("status") int status);

    /**
     * 护理员  服务
     *
     */
    @GET("getRsNannyList")
    Call<NannyBean> getRsNannyList( );

    /**
     * 护理员 育婴师 报名信息
     *
     */
    @GET("getNannyAndNurseyByShopUserCode")
    Call<InforRegisterBean> getNannyAndNurseyByShopUserCode(@Query("shopUserCode") String shopUserCode);

    /**
     * 护理员  报名提交
     *
     */
    @FormUrlEncoded
    @POST("saveAddRsNannyEntity")
    Call<NannyRegisterBean> saveAddRsNannyEntity( @Field("address") String address,
                                                 @Field("age") int age, @Field("cardId") String cardId, @Field("certificateLevel") int certificateLevel,
                                                 @Field("dietitianLevel") int dietitianLevel, @Field("experience") int experience,
                                                 @Field("foodMatchLevel") int foodMatchLevel, @Field("massageLevel") int massageLevel,
                                                 @Field("name") String name, @Field("nativePlace") String nativePlace,
                                                 @Field("otherLevel") String otherLevel, @Field("phone") String phone,
                                                 @Field("prolactinLevel") int prolactinLevel,  @Field("shopUserCode") String shopUserCode);
    /**
     * 护理员  提交新 客户信息
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("saveAddRsNannyCustomerEntity")
    Call<FindNannyBean> saveAddRsNannyCustomerEntity(@Field("childNum") int childNum, @Field("expectLevel") int expectLevel, @Field("expectTime") int expectTime,
                                                     @Field("expectedDate") String expectedDate, @Field("name") String name, @Field("phone") String phone, @Field("relation") String relation, @Field("shopUserCode") String shopUserCode);
    /**
     * 育婴师
     *
     */
    @GET("getRsNurseryTeacherList")
    Call<NurseryTeacherListBean> getRsNurseryTeacherList( );


    @FormUrlEncoded
    @POST("saveAddRsNurseryTeacherEntity")
    Call<BenifitTeacherBean> saveAddRsNurseryTeacherEntity( @Field("address") String address,
                                                           @Field("age") int age, @Field("cardId") String cardId, @Field("experience") int experience,
                                                            @Field("name") String name, @Field("nativePlace") String nativePlace
            , @Field("phone") String phone, @Field("shopUserCode") String shopUserCode);
    /**
     * 育婴师  提交新 客户信息
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("saveAddRsNurseryTeacherCustomerEntity")
    Call<FindNannyBean> saveAddRsNurseryTeacherCustomerEntity(@Field("childNum") int childNum, @Field("expectLevel") int expectLevel, @Field("expectTime") int expectTime,
                                                     @Field("expectedDate") String expectedDate, @Field("name") String name, @Field("phone") String phone, @Field("relation") String relation, @Field("shopUserCode") String shopUserCode);


    /**
     * 多服务型
     *
     */
    @GET("getRsMoreServiceList")
    Call<MoreServiceBean> getRsMoreServiceList(@Query("type") int type);

    /**
     * 其他服务
     *
     */
    @GET("getRsOtherServiceList")
    Call<HomeWorkBean> getRsOtherServiceList( @Query("type") int type);

    /**
     * 根据县区 获取街道列表
     *
     */
    @GET("getRsSubdistrictList")
    Call<AreaBean> getRsSubdistrictList(@Query("countyCode") String countyCode);

    /**
     * 家政
     *
     */
    @GET("getRsHousekeepingList")
    Call<BenifitHomeworkServiceListBean> getRsHousekeepingList(@Query("parCode") String parCode);


    /**
     * 家政 类型
     */
    @GET("getRsHousekeepingClassificationList")
    Call<BenifutHomeWorkClassBean> getRsHousekeepingClassificationList();

    /**
     * 社保查询  获取卡
     */
    @GET("getCarInfo")
    Call<SocialCardBean> getSocialCarInfo(@Query("shopUserCode") String shopUserCode);

    /**
     * 绑定卡
     */
    @GET("relationSecurityCard")
    Call<RelationSocialCardBean> relationSecurityCard(@Query("shopUserCode") String shopUserCode);
    /**
     * 培训课程列表
     *
     */
    @GET("getRsTrainCourseList")
    Call<BenifitEducationBean> getRsTrainCourseList( );

    /**
     * 培训课程详情
     *
     */
    @GET("getRsTrainCourseDetailList")
    Call<EducationDetailBean> getRsTrainCourseDetailList( @Query("parCode") String parCode);
    /**
     * 金融信息
     *
     */

    @GET("getRsFinancialList")
    Call<BenifitMoenyBean> getRsFinancialList(@Query("type") int type);


    /**
     * 健康福利
     *
     */
    @GET("getRsHealthBenefitList")
    Call<BeniftHealthBean> getRsHealthBenefitList();

    /**
     * 劳务企业列表
     *
     */

    @GET("getRsBenefitBusinessList")
    Call<BusinessBean> getRsBenefitBusinessList( );

    /***
     * 我的人才信息
     */
    @GET("getTalentsList")
    Call<TalentBean> getTalentsList(@Query("shopUserCode") String shopUserCode);

    /***
     * 省
     */
    @GET("getProvinceList")
    Call<ProvinceBean> getProvinceList( );

    /***
     * 县区
     */

    @GET("getRsCountyList")
    Call<CountyBean> getRsCountyList( );

    /**
     * 发布招聘岗位
     */
    @FormUrlEncoded
    @POST("saveAddRsRecruitEntity")
    Call<JobPublishBean> saveAddRsRecruitEntity(@Field("cityCode") String cityCode, @Field("companyCode") String companyCode, @Field("countryCode") String countryCode,
                                                @Field("education") String education, @Field("experience") int experience, @Field("jobName") String jobName,
                                                @Field("maxSalary") int maxSalary, @Field("minSalary") int minSalary, @Field("professionCode") String professionCode,
                                                @Field("provinceCode") String provinceCode, @Field("num") int num, @Field("phone") String phone, @Field("duty") String duty);

    /**
     * 提交公司
     *
     * @return
     */
    @FormUrlEncoded
    @POST("saveAddRsCompanyEntity")
    Call<CompanyRegisterBean> saveAddRsCompanyEntity(@Field("address") String address, @Field("companyName") String companyName, @Field("email") String email,
                                                    @Field("licenseImg") String licenseImg, @Field("logoImg") String logoImg, @Field("shopUserCode") String shopUserCode,
                                                      @Field("code") String code, @Field("phone") String phone);

    /***
     * 投递岗位
     */
    @FormUrlEncoded
    @POST("saveAddRsRecruitRegisterEntity")
    Call<MineJobBean> saveAddRsRecruitRegisterEntity(@Field("age") int age, @Field("education") String education, @Field("experience") int experience
            , @Field("hopeSalary") int hopeSalary, @Field("info") String info, @Field("name") String name, @Field("phone") String phone
            , @Field("professionCode") String professionCode, @Field("shopUserCode") String shopUserCode);


    /***
     * 小超市 注册
     */
    @FormUrlEncoded
    @POST("saveAddShopUser")
    Call<ShopUserInfoBean> onRegisterShopUser(@Field("car_id") String car_id, @Field("education") String education, @Field("idNumber") String idNumber, @Field("name") String name
            , @Field("nation") String nation, @Field("password") String password, @Field("phone") String phone, @Field("profession") String profession, @Field("sex") int sex
            , @Field("workplace") String workplace);



    /***
     * 查看办事指南
     */
    @GET("detail2")
    Call<HandPlanBean> getHandPlan(@Query("code") String code);


    /****
     * 上传头像
     * @param file
     * @param shopUserCode
     * @return
     */
    @Multipart
    @POST("uploadHeadPortrait")
    Call<PicFlieBean> uploadHeadPortrait(@Part MultipartBody.Part file,@Part("shopUserCode") RequestBody shopUserCode);


    /**
     * 上传反馈图片
     * @param file
     * @return
     */
    @Multipart
    @POST("uploadImg")
    Call<UpPicBean> uploadImg(@Part MultipartBody.Part file);



    /**
     * 我的电子签名 上传
     */
    @Multipart
    @POST("uploadOnlineCardImg")
    Call<PicFlieBean> uploadOnlineCardImg(@Part MultipartBody.Part file);



    /**
     * 用户 工资单列表查看
     * @param shopUserCode
     * @return
     */
    @GET("getWipeList")
    Call<WipeBean> onWipeQuery(@Query("shopUserCode") String shopUserCode);

}
