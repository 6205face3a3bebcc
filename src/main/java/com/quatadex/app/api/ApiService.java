/*
 * Declares the app's HTTP calls for Retrofit, which builds the implementation from the
 * annotations. Every method is a POST to a path relative to the Retrofit base URL, and every
 * argument travels in the URL query string through @Query or @QueryMap, so no request here has a
 * body. Each call returns an RxJava 2 Observable wrapping one of three envelope types: BaseModel,
 * XFBaseModel or LogisticsModel. The interface keeps no state. Callers pass user identifiers such
 * as mid or uid, record ids and page numbers on every call.
 */
package com.quatadex.app.api;

import com.quatadex.app.base.BaseModel;
import com.quatadex.app.base.LogisticsModel;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.busvs.entity.BaCateEnt;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.entity.AddBankCardEntity;
import com.quatadex.app.entity.AddressManageEntity;
import com.quatadex.app.entity.AppUpdatelyEntity;
import com.quatadex.app.entity.ApplyEntity;
import com.quatadex.app.entity.BankCardListEntity;
import com.quatadex.app.entity.BuyGoldenHorseRecordEntity;
import com.quatadex.app.entity.CatetList;
import com.quatadex.app.entity.CityProxyRecordEntity;
import com.quatadex.app.entity.ConsignmentRecordEntity;
import com.quatadex.app.entity.ConsumerDetailsEntity;
import com.quatadex.app.entity.EarningsDetailEntity;
import com.quatadex.app.entity.EditInvoiceDelEnt;
import com.quatadex.app.entity.GoldenHorseShareRecordEntity;
import com.quatadex.app.entity.GoodsbyCateidList;
import com.quatadex.app.entity.HomeFourfloor;
import com.quatadex.app.entity.HomeGoodsEntity;
import com.quatadex.app.entity.HomeHotre;
import com.quatadex.app.entity.HomeSlideEntity;
import com.quatadex.app.entity.IndexAdvert;
import com.quatadex.app.entity.InvoiceHistoryList;
import com.quatadex.app.entity.InvoiceManagementEntity;
import com.quatadex.app.entity.JdCateEntity;
import com.quatadex.app.entity.JdListEntity;
import com.quatadex.app.entity.LimitedBuyingEntity;
import com.quatadex.app.entity.LogisticsEntity;
import com.quatadex.app.entity.MemberLevelEntity;
import com.quatadex.app.entity.MyFansEntity;
import com.quatadex.app.entity.MyFansInfoEntity;
import com.quatadex.app.entity.NewsEntity;
import com.quatadex.app.entity.OrderDetailsEntity;
import com.quatadex.app.entity.OrdinaryOrderEntity;
import com.quatadex.app.entity.ProductDetailsEntity;
import com.quatadex.app.entity.ProductFilterListEntity;
import com.quatadex.app.entity.ProvinceEntity;
import com.quatadex.app.entity.RechargeEntity;
import com.quatadex.app.entity.ShoppingCartSettleEntity;
import com.quatadex.app.entity.SilverHorseDetailsEntity;
import com.quatadex.app.entity.SnatchRecordEntity;
import com.quatadex.app.entity.SortLeftEntity;
import com.quatadex.app.entity.SortRightEntity;
import com.quatadex.app.entity.SpikeDetailsEntity;
import com.quatadex.app.entity.SpikeOrderConfEntity;
import com.quatadex.app.entity.SpikeRecordEntity;
import com.quatadex.app.entity.TaoBaoListEnt;
import com.quatadex.app.entity.TimeLimitSpikeEntity;
import com.quatadex.app.entity.TlAgreeapplyEnt;
import com.quatadex.app.entity.TlbindbankListEnt;
import com.quatadex.app.entity.UpgradeRecordEntity;
import com.quatadex.app.entity.UserEntity;
import com.quatadex.app.entity.VersionUpdatesEntity;
import com.quatadex.app.entity.VoucherDetailsEntity;
import com.quatadex.app.entity.WithdrawEntity;
import com.quatadex.app.entity.WithdrawalsRecordEntity;
import com.quatadex.app.entity.invoiceDescEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    //用户注册
    @POST("index/signin")
    Observable<BaseModel<String>> registered(@Query("agentmobile") String agentmobile,
                                             @Query("mobile") String mobile,
                                             @Query("code") String code,
                                             @Query("pwd") String pwd,
                                             @Query("pwds") String pwds,
                                             @Query("paypwd") String paypwd,
                                             @Query("paypwds") String paypwds
    );

    //获取忘记登录密码验证码
    @POST("index/sendSms")
    Observable<BaseModel<String>> getForgetPwdCode(@Query("mobile") String mobile);

    //忘记登录密码
    @POST("index/forgetpwd")
    Observable<BaseModel<String>> forgetPassword(@Query("mobile") String mobile,
                                                 @Query("code") String code,
                                                 @Query("pwd") String pwd,
                                                 @Query("pwds") String pwds
    );

    //获取修改支付密码验证码
    @POST("index/sendForgetSms")
    Observable<BaseModel<String>> getModifyPwdCode(@Query("mobile") String mobile);

    //绑定银行卡列表
    @POST("center/bindbank")
    Observable<XFBaseModel<TlbindbankListEnt.DataBean>> bindbankList(@Query("mid") String mid);

    //获取首页广告图
    @POST("index/advert")
    Observable<XFBaseModel<IndexAdvert>> advert();


    //第一次设置支付密码通过绑卡设置，修改支付密码
    @POST("center/forgetpwd")
    Observable<BaseModel<String>> modifyPayPwd(@Query("mid") String mid,
                                               @Query("code") String code,
                                               @Query("password") String password,
                                               @Query("repassword") String repassword,
                                               @Query("beforepwd") String beforepwd,
                                               @Query("type") String type,
                                               @Query("phone") String phone
    );


    //用户实名绑卡
    @POST("pay/agreeapply")
    Observable<XFBaseModel<TlAgreeapplyEnt>> agreeapply(@Query("mid") String mid,
                                                        @Query("bank_code") String bank_code,
                                                        @Query("idcard") String idcard,
                                                        @Query("acctname") String acctname,
                                                        @Query("mobile") String mobile
    );


    //用户实名绑卡（发送验证码）
    @POST("pay/agreeapply")
    Observable<XFBaseModel<TlAgreeapplyEnt>> agreeapply_ntx(@Query("mid") String mid,
                                                            @Query("bank_code") String bank_code,
                                                            @Query("idcard") String idcard,
                                                            @Query("acctname") String acctname,
                                                            @Query("mobile") String mobile,
                                                            @Query("type") String type,
                                                            @Query("smscode") String smscode,
                                                            @Query("accttype") String accttype
    );

    //用户实名绑卡（信用卡需要带cvv2、validdate）
    @POST("pay/agreeapply")
    Observable<XFBaseModel<TlAgreeapplyEnt>> agreeapply_xyk(@Query("mid") String mid,
                                                            @Query("bank_code") String bank_code,
                                                            @Query("idcard") String idcard,
                                                            @Query("acctname") String acctname,
                                                            @Query("mobile") String mobile,
                                                            @Query("type") String type,
                                                            @Query("smscode") String smscode,
                                                            @Query("accttype") String accttype,
                                                            @Query("cvv2") String cvv2,
                                                            @Query("validdate") String validdate);


    //取消协议支付
    @POST("pay/unbind")
    Observable<XFBaseModel<TlbindbankListEnt>> unbind_back(@Query("agreeid") String agreeid
    );

    //协议支付
    @POST("pay/allin_build")
    Observable<XFBaseModel<TlbindbankListEnt>> payapply(@Query("orderid") String orderid,
                                                        @Query("agreeid") String agreeid,
                                                        @Query("amount") String amount,
                                                        @Query("type") String type,
                                                        @Query("smscode") String smscode
    );

    //九块九商品列表
    @POST("out_api/nine_nine")
    Observable<XFBaseModel<TaoBaoListEnt.DataBeanX>> nine_nine(@Query("page") int page);

    //获取个人中心用户信息
    @POST("center/personInfo")
    Observable<XFBaseModel<UserEntity>> getUserInfo(@Query("mid") String mid,
                                                    @Query("token") String token
    );

    //获取商家分类
    @POST("merchant/cates")
    Observable<XFBaseModel<BaCateEnt.DataBean>> cates();

    //消费明细列表
    @POST("incomedetails/xfreelog")
    Observable<XFBaseModel<ConsumerDetailsEntity>> getConsumerDetailsList(@Query("uid") String uid,
                                                                          @Query("type") int type,
                                                                          @Query("page") int page
    );

    //获取会员等级列表
    @POST("center/vipList")
    Observable<XFBaseModel<MemberLevelEntity>> getMemberLevel(@Query("mid") String mid
    );

    //淘宝联盟列表
    @POST("out_api/index")
    Observable<XFBaseModel<TaoBaoListEnt.DataBeanX>> taobaoList(@Query("user_type") String user_type,
                                                                @Query("pageno") int pageno,
                                                                @Query("sort") String sort,
                                                                @Query("keyword") String keyword);

    //京东联盟列表
    @POST("out_api/getjd")
    Observable<XFBaseModel<JdListEntity>> getJdHomeList(@Query("keyword") String keyword,
                                                        @Query("pageno") int pageno,
                                                        @Query("sort") String sort,
                                                        @Query("sortName") String sortName,
                                                        @Query("isHot") int isHot,
                                                        @Query("cid1") String cid1);




   //京东联盟分类菜单
    @POST("out_api/getJdMenu")
    Observable<XFBaseModel<JdCateEntity>> getJdMenu();

    //获取商城订单物流记录
    @POST("market_order/express")
    Observable<LogisticsModel<LogisticsEntity>> getMarketLogisticsRecord(@Query("id") String id
    );


    //收益明细列表
    @POST("incomedetails/sydetail")
    Observable<XFBaseModel<EarningsDetailEntity>> getEarningsDetail(@Query("uid") String uid,
                                                                    @Query("type") String type,
                                                                    @Query("page") int page
    );

    //线下消费明细
    @POST("incomedetails/offlineConsumption")
    Observable<XFBaseModel<ConsumerDetailsEntity>> offlineConsumption(@Query("uid") String uid,
                                                                      @Query("page") int page
    );
    //会员升级明细列表
    @POST("incomedetails/vipFree")
    Observable<XFBaseModel<ConsumerDetailsEntity>> getUpgradeDetailsList(@Query("mid") String mid,
                                                                         @Query("page") int page
    );


    //公益基金列表
    @POST("public_welfare_fund/publicWelfareFundListByUserId")
    Observable<XFBaseModel<ConsumerDetailsEntity>> public_welfare_fund(@Query("user_id") String userId,
                                                                       @Query("page") int page
    );


    @POST("incomedetails/couponsylist")
    //我的卡券列表
    Observable<XFBaseModel<VoucherDetailsEntity>> getVoucherDetailsList(@Query("uid") String uid,
                                                                        @Query("type") int type,
                                                                        @Query("page") int page
    );


    /**
     * The path is the bare segment address, so Retrofit resolves it against the base URL. A
     * leading slash would resolve it against the host root and skip any path in the base URL. page
     * is an int, so it is sent even when it is 0.
     */
    @POST("address")
    //用户地址列表
    Observable<XFBaseModel<AddressManageEntity>> getAddressList(@Query("mid") String mid,
                                                                @Query("page") int page
    );


    /**
     * The query keys are the strings in the annotations, not the Java parameter names. Renaming
     * isDefault changes nothing on the wire, but editing "is_default" changes the key the server
     * receives. province, city and area are Strings here, while the city lookup at the end of this
     * interface takes an int pid. A caller that fills these from those lists has to convert
     * between the two forms.
     */
    @POST("address/operate")
    //用户新增或修改地址
    Observable<XFBaseModel<AddressManageEntity>> addAndModifyAddress(@Query("mid") String mid,
                                                                     @Query("addressid") String addressid,
                                                                     @Query("username") String username,
                                                                     @Query("phone") String phone,
                                                                     @Query("province") String province,
                                                                     @Query("city") String city,
                                                                     @Query("area") String area,
                                                                     @Query("address") String address,
                                                                     @Query("is_default") int isDefault
    );

    /**
     * The response is parsed into BaseModel with a String payload rather than the XFBaseModel
     * wrapper used by the address list. A caller has to read the result through BaseModel's
     * accessors. Code written for the list or edit calls cannot be reused as-is.
     */
    @POST("address/deladdress")
    //用户删除地址
    Observable<BaseModel<String>> deleteAddress(@Query("mid") String mid,
                                                @Query("addressid") String addressid
    );


    //获取商品一级分类列表
    @POST("good/category")
    Observable<XFBaseModel<SortLeftEntity>> getPrimaryClassList();

    //获取下级分类列表
    @POST("good/nextcate")
    Observable<XFBaseModel<SortRightEntity>> getPrimaryClassList(@Query("cateid") String cateid
    );

    //获取商品筛选列表
    @POST("good/goodlist")
    Observable<XFBaseModel<ProductFilterListEntity>> getProductFilterList(@Query("cateid") String cateid,
                                                                          @Query("title") String title,
                                                                          @Query("page") int page
    );

    //获取首页轮播数据
    @POST("index/slide")
    Observable<XFBaseModel<HomeSlideEntity>> getHomeSlide();
    //获取附近商家大图
    @POST("index/getnearbymerchantbigimage")
    Observable<XFBaseModel<HomeSlideEntity>> getHomeSlide_b();

    //获取首页商品数据
    @POST("index")
    Observable<XFBaseModel<HomeGoodsEntity>> getHomeGoodsList(@Query("title") String title,
                                                              @Query("page") int page
    );


    //获取普通商品详情
    @POST("good/index")
    Observable<XFBaseModel<ProductDetailsEntity>> getGoodsDetails(@Query("goodid") String goodid,
                                                                  @Query("mid") String mid
    );

    //获取限时抢购商品详情
    @POST("seckill/good")
    Observable<XFBaseModel<SpikeDetailsEntity>> getSpikeProductDetails(@Query("goodid") String goodid,
                                                                       @Query("mid") String mid
    );

    //获取热门推荐
    @POST("index/hotrecommend")
    Observable<XFBaseModel<HomeHotre>> hotrecommend();
    //获取四层推荐分类列表
    @POST("index/fourfloor")
    Observable<XFBaseModel<HomeFourfloor>> fourfloor();
    //获取分类列表下的商品列表
    @POST("index/getgoodsbycateid")
    Observable<XFBaseModel<GoodsbyCateidList>> homeGoodsList(@Query("cate_id") String cate_id,
                                                             @Query("page_num") String page_num);
    //获取分类热门推荐商品列表
    @POST("index/getrecommendcate")
    Observable<XFBaseModel<CatetList>> getrecommendcate();

    //添加购物车
    @POST("good/addcar")
    Observable<BaseModel<String>> addCar(@Query("mid") String mid,
                                         @Query("goodid") String goodid,
                                         @Query("type") String type
    );

    //获取限时抢购秒杀商品列表
    @POST("good/killlist")
    Observable<XFBaseModel<TimeLimitSpikeEntity>> getSpikeGoodsList(@Query("title") String title,
                                                                    @Query("page") int page,
                                                                    @Query("category") String category
    );

    //获取限时抢购商品列表
    @POST("good/rushlist")
    Observable<XFBaseModel<LimitedBuyingEntity>> getSnatchGoodsList(@Query("title") String title,
                                                                    @Query("page") int page
    );

    //获取限时抢购秒杀订单详情
    @POST("seckill/order")
    Observable<XFBaseModel<SpikeOrderConfEntity>> getSpikeOrderConfDetails(@Query("mid") String mid,
                                                                           @Query("goodid") String goodid,
                                                                           @Query("total") int total
    );

    //获取订单确认详情
    @POST("Order")
    Observable<XFBaseModel<OrderDetailsEntity>> getOrderDetails(@Query("mid") String mid,
                                                                @Query("goodid") String goodid,
                                                                @Query("type") String type,
                                                                @Query("total") int total,
                                                                @Query("goods_spec") String goods_spec
    );

    //生成普通订单
    @POST("order/create")
    Observable<XFBaseModel<OrderDetailsEntity>> generalMerchandisePurchase(@Query("mid") String mid,
                                                                           @Query("goodid") String goodid,
                                                                           @Query("addressid") String addressid,
                                                                           @Query("message") String message,
                                                                           @Query("type") String type,
                                                                           @Query("total") int total,
                                                                           @Query("goods_spec") String goods_spec
    );

    //生成限时抢购秒杀订单
    @POST("seckill")
    Observable<XFBaseModel<SpikeOrderConfEntity>> generateSpikeOrder(@Query("mid") String mid,
                                                                     @Query("goodid") String goodid,
                                                                     @Query("addressid") String addressid,
                                                                     @Query("message") String message,
                                                                     @Query("total") int total,
                                                                     @Query("token") String token
    );

    //获取限时抢购秒杀订单列表
    @POST("rushbuy/rushbuylist")
    Observable<XFBaseModel<SpikeRecordEntity>> getSpikeOrderList(@Query("uid") String uid,
                                                                 @Query("status") String status,
                                                                 @Query("type") String type,
                                                                 @Query("page") int page
    );

    //限时抢购订单取消
    @POST("order/cancel")
    Observable<BaseModel<String>> cancelOrder(@Query("mid") String mid,
                                              @Query("orderid") String orderid
    );

    //限时抢购订单确认收货
    @POST("order/receipt")
    Observable<BaseModel<String>> OrderConfirmReceipt(@Query("mid") String mid,
                                                      @Query("orderid") String orderid
    );

    //限时抢购秒杀普通订单支付接口
    @POST("pay")
    Observable<BaseModel<String>> ordinaryOrderPay(@Query("mid") String mid,
                                                   @Query("orderid") String orderid,
                                                   @Query("paypwd") String paypwd
    );

    //获取购物车结算商品详情
    @POST("order/car")
    Observable<XFBaseModel<ShoppingCartSettleEntity>> shoppingCartSettleOrderDetails(@Query("mid") String mid,
                                                                                     @Query("carid") String carid
    );

    //获取购物车结算生成订单详情
    @POST("order/carorder")
    Observable<XFBaseModel<OrderDetailsEntity>> carSettlemeGenerateOrders(@Query("mid") String mid,
                                                                          @Query("carid") String carid,
                                                                          @Query("addressid") String addressid,
                                                                          @Query("message") String message
    );

    //发表评论
    @POST("goldsliderlist/goodspj")
    Observable<BaseModel<String>> createComment(@Query("uid") String uid,
                                                @Query("orderid") String orderid,
                                                @Query("goodsid") String goodsid,
                                                @Query("xingnum") int xingnum,
                                                @Query("content") String content,
                                                @Query("pjimg") String images
    );


    //获取充值金额列表
    @POST("rushbuy/czpricelist")
    Observable<XFBaseModel<RechargeEntity>> getRechargeAmountList();


    //获取用户银行卡列表
    @POST("rushbuy/yhklist")
    Observable<XFBaseModel<BankCardListEntity>> getBankCardList(@Query("uid") String uid
    );

    //添加用户银行卡
    @POST("rushbuy/useraddbrank")
    Observable<XFBaseModel<AddBankCardEntity>> addBankCard(@Query("uid") String uid,
                                                           @Query("real_name") String real_name,
                                                           @Query("yhk_number") String yhk_number,
                                                           @Query("yhk_name") String yhk_name,
                                                           @Query("yhk_zhname") String yhk_zhname,
                                                           @Query("ismr") int ismr
    );


    //修改用户对应的银行卡
    @POST("rushbuy/useryhkcz")
    Observable<BaseModel<String>> modifyAndDeleteBankCard(@Query("uid") String uid,
                                                          @Query("type") String type,
                                                          @Query("bankid") String bankid,
                                                          @Query("real_name") String real_name,
                                                          @Query("yhk_number") String yhk_number,
                                                          @Query("yhk_name") String yhk_name,
                                                          @Query("yhk_zhname") String yhk_zhname,
                                                          @Query("ismr") int ismr
    );


    //获取平台提现银行账号信息和用户提现记录
    @POST("rushbuy/bankInfo")
    Observable<XFBaseModel<WithdrawEntity>> getWithdrawalInfo(@Query("mid") String mid
    );


    //获取平台的用户协议
    @POST("index/getprotocol")
    Observable<XFBaseModel<UserEntity>> getProtocol();


    //获取用户提现记录
    @POST("rushbuy/tixianlog")
    Observable<XFBaseModel<WithdrawalsRecordEntity>> getWithdrawalsRecord(@Query("uid") String uid,
                                                                          @Query("page") int page
    );


    //修改用户密码
    @POST("center/alterpwd")
    Observable<BaseModel<String>> modifyLoginPwd(@Query("mid") String mid,
                                                 @Query("beforepwd") String beforepwd,
                                                 @Query("password") String password,
                                                 @Query("repassword") String repassword
    );


    //商家申请
    @POST("merchant/application")
    Observable<XFBaseModel<BaCateEnt>> nine_nine(@QueryMap Map<String, String> params
    );

    //更新购物车商品数量
    @POST("good/carplus")
    Observable<XFBaseModel<NoDataEnt>> carplusUpdate(@QueryMap Map<String, String> params
    );

    //删除购物车商品
    @POST("good/delcar")
    Observable<XFBaseModel<NoDataEnt>> delcar(@QueryMap Map<String, String> params
    );

    //获取抢购提示
    @POST("center/notice")
    Observable<BaseModel<String>> getBuyingTips(@Query("mid") String mid
    );

    //新闻资讯
    @POST("center/news")
    Observable<XFBaseModel<NewsEntity>> getNews();


    //申请开发票
    @POST("center/applyInvoice")
    Observable<XFBaseModel<ApplyEntity>> applyInvoice(@Query("mid") String mid,
                                                      @Query("orderid") String orderid,
                                                      @Query("addressid") String addressid,
                                                      @Query("inv_money") String inv_money,
                                                      @Query("bank_name") String bank_name,
                                                      @Query("bank_code") String bank_code,
                                                      @Query("company_tel") String company_tel,
                                                      @Query("type") String type,
                                                      @Query("inv_title") String inv_title,
                                                      @Query("inv_code") String inv_code
    );

    /**
     * Only mid is sent and no page. The paged list of the same user's fans comes from
     * getMyFanMemberList below, which adds a page number to the same mid.
     */
    @POST("center/myfan")
    //我的粉丝数据
    Observable<XFBaseModel<MyFansInfoEntity>> getMyFanInfo(@Query("mid") String mid
    );


    //获取我的粉丝列表
    @POST("center/minefans")
    Observable<XFBaseModel<MyFansEntity>> getMyFanMemberList(@Query("mid") String mid,
                                                             @Query("page") int page
    );


    /**
     * id is an int here, while editInvoice and invoiceDesc take id as a String. Both end up as
     * text in the query, so id 15 is sent as id=15 either way. A caller holding the String form
     * must parse it before this call. Invoice fields that are null Strings are dropped from the
     * URL, not sent empty.
     */
    @POST("center/submitEdit")
    //提交发票修改
    Observable<XFBaseModel<AppUpdatelyEntity>> submitdit(@Query("id") int id,
                                                         @Query("inv_title") String inv_title,
                                                         @Query("inv_code") String inv_code,
                                                         @Query("addressid") String addressid,
                                                         @Query("bank_name") String bank_name,
                                                         @Query("bank_code") String bank_code,
                                                         @Query("company_tel") String company_tel,
                                                         @Query("type") String type
    );


    /**
     * Sends the same query key id that submitdit uses, but as a String. The response is parsed
     * into EditInvoiceDelEnt, not the AppUpdatelyEntity that the submit call returns.
     */
    @POST("center/editInvoice")
    //修改开发票
    Observable<XFBaseModel<EditInvoiceDelEnt>> editInvoice(@Query("id") String id
    );


    /**
     * Takes the same mid and int page pair as getInvoiceManagement but has a different path and a
     * different result entity. Pointing either method at the other's path would make the converter
     * parse the response into the wrong class.
     */
    @POST("center/invoiceRecord")
    //开发票记录
    Observable<XFBaseModel<InvoiceHistoryList>> getInvoiceHistoryList(@Query("mid") String mid,
                                                                      @Query("page") int page
    );


    /**
     * Same argument shape as getInvoiceHistoryList. Only the path and the InvoiceManagementEntity
     * result type tell the two apart, so a copied signature needs both changed.
     */
    @POST("center/invoiceFalse")
    //开发票申请未通过列表
    Observable<XFBaseModel<InvoiceManagementEntity>> getInvoiceManagement(@Query("mid") String mid,
                                                                          @Query("page") int page
    );


    /**
     * Takes only id and returns invoiceDescEntity, whose lowercase class name matches the import
     * above. A rename of that class has to change both places.
     */
    @POST("center/invoiceDesc")
    //开发票描述
    Observable<XFBaseModel<invoiceDescEntity>> invoiceDesc(@Query("id") String id
    );

    /**
     * province, city and district are Strings, and Retrofit drops any that is null. A caller can
     * leave out a region level by passing null, in which case the key does not appear in the query
     * at all. page is a primitive int and is always sent.
     */
    @POST("goldsliderlist/citechoice")
    //城市代理挑选
    Observable<XFBaseModel<CityProxyRecordEntity>> getCityProxyList(@Query("uid") String uid,
                                                                    @Query("province") String province,
                                                                    @Query("city") String city,
                                                                    @Query("district") String district,
                                                                    @Query("page") int page
    );


    /**
     * The order here is uid, page, type, while getConsumerDetailsList takes uid, type, page. Both
     * trailing arguments are ints, so swapping them at a call site still compiles. A call of (uid,
     * 2, 1) sends page=2&type=1.
     */
    @POST("rushbuy/goldsharelog")
    //获取金马分享记录
    Observable<XFBaseModel<GoldenHorseShareRecordEntity>> getGoldenHorseShareList(@Query("uid") String uid,
                                                                                  @Query("page") int page,
                                                                                  @Query("type") int type
    );


    /**
     * Returns BuyGoldenHorseRecordEntity, the same result type as goldenHorseRecharge below. Code
     * that reads one response can read the other. The record list is paged by the int page and
     * keyed by uid.
     */
    @POST("rushbuy/goldbuylog")
    //获取金马充值记录
    Observable<XFBaseModel<BuyGoldenHorseRecordEntity>> getGoldenHorseRechargeRecord(@Query("uid") String uid,
                                                                                     @Query("page") int page
    );


    /**
     * rechargeprice is a String, so the amount reaches the server exactly as the caller formatted
     * it. Retrofit does no numeric conversion, so "100" and "100.00" are sent differently. cztype
     * is a primitive int and is present on every request.
     */
    @POST("rushbuy/goldRecharge")
    //金马积分充值
    Observable<XFBaseModel<BuyGoldenHorseRecordEntity>> goldenHorseRecharge(@Query("uid") String uid,
                                                                            @Query("rechargeprice") String rechargeprice,
                                                                            @Query("cztype") int cztype
    );


    /**
     * zt is a String, so a null value omits the key from the query, while page is an int that is
     * always sent. The result is parsed into SilverHorseDetailsEntity.
     */
    @POST("goldsliderlist/goldjimainfo")
    //金马积分宝详情列表
    Observable<XFBaseModel<SilverHorseDetailsEntity>> getSilverHorseDetailList(@Query("uid") String uid,
                                                                               @Query("zt") String zt,
                                                                               @Query("page") int page
    );

    /**
     * Shares the path rushbuy/rushbuylist and the same four query keys with getSpikeOrderList and
     * getUserOrderList. The three methods differ only in the entity the response is converted
     * into. A change to that endpoint's response shape affects all three parsers.
     */
    @POST("rushbuy/rushbuylist")
    //获取抢购订单列表
    Observable<XFBaseModel<OrdinaryOrderEntity>> getOrdinaryOrderList(@Query("uid") String uid,
                                                                      @Query("status") String status,
                                                                      @Query("type") String type,
                                                                      @Query("page") int page
    );


    /**
     * Sends only mid and has no page argument, unlike most record lists in this interface, which
     * add an int page.
     */
    @POST("center/upRecord")
    //获取金马升级记录列表
    Observable<XFBaseModel<UpgradeRecordEntity>> getUpgradeRecordList(@Query("mid") String mid
    );


    /**
     * The third method on rushbuy/rushbuylist, with the same uid, status, type and page keys as
     * the two above. Here the response is parsed into SnatchRecordEntity, the same type
     * getUserNewOrderList returns. The line break before the parameter list is only layout.
     */
    @POST("rushbuy/rushbuylist")
    Observable<XFBaseModel<SnatchRecordEntity>> getUserOrderList
            (@Query("uid") String uid,
             @Query("status") String status,
             @Query("type") String type,
             @Query("page") int page
            );


    //获取新的订单列表
    @POST("order/get_deliver_order")
    Observable<XFBaseModel<SnatchRecordEntity>> getUserNewOrderList
    (@Query("mid") String mid,
     @Query("status") int status,
     @Query("page") int page
    );

    //确认自提
    @POST("order/set_deliver_confirm")
    Observable<BaseModel<String>> set_deliver_confirm(@Query("mid") String mid,
                                                      @Query("id") String id
    );


    /**
     * Keyed by mid, while several other rushbuy paths such as goldsharelog and tixianlog send uid.
     * A signature copied from those would send the user id under the wrong query key.
     */
    @POST("rushbuy/consignmentlog")
    //获取寄卖记录
    Observable<XFBaseModel<ConsignmentRecordEntity>> getConsignmentRecord(@Query("mid") String mid,
                                                                          @Query("page") int page
    );


    /**
     * The response is parsed into XFBaseModel with NoDataEnt. The caller gets the envelope but no
     * payload type of interest. type is a String and is omitted if null.
     */
    @POST("rushbuy/sendResSms")
    //发送短信验证码
    Observable<XFBaseModel<NoDataEnt>> sendResSms(@Query("uid") String uid,
                                                  @Query("type") String type
    );


    /**
     * Takes no arguments, so the request is a POST with an empty query and no body. The version
     * data comes back in VersionUpdatesEntity inside XFBaseModel.
     */
    @POST("center/version")
    //版本更新
    Observable<XFBaseModel<VersionUpdatesEntity>> getVersionUpdates();


    /**
     * Uses the LogisticsModel envelope, which only getMarketLogisticsRecord also uses. That method
     * sends the key id to market_order/express, while this one sends orderid to center/express.
     * The result entity is the same for both.
     */
    @POST("center/express")
    //获取物流记录
    Observable<LogisticsModel<LogisticsEntity>> getLogisticsRecord(@Query("orderid") String orderid
    );


    /**
     * vip_id is an int, while the other arguments are Strings that Retrofit drops when null. The
     * level ids come from the getMemberLevel list. province, city and district are sent as the
     * caller provides them.
     */
    @POST("center/upVip")
    //提交会员升级申请
    Observable<BaseModel<String>> memberUpgrade(@Query("mid") String mid,
                                                @Query("vip_id") int vip_id,
                                                @Query("province") String province,
                                                @Query("city") String city,
                                                @Query("district") String district
    );


    /**
     * Returns UserEntity in XFBaseModel, the same result type as getUserInfo and getProtocol. One
     * parser serves all three. mobile and pwd are the only query keys sent.
     */
    @POST("index/login")
    //用户登录
    Observable<XFBaseModel<UserEntity>> login(@Query("mobile") String mobile,
                                              @Query("pwd") String pwd
    );


    /**
     * Sends only mid and gets back BaseModel with a String payload. The caller reads the result
     * from that envelope, not from an XFBaseModel entity.
     */
    @POST("index/fresh")
    //刷新邀请好友二维码
    Observable<BaseModel<String>> refreshQRCode(@Query("mid") String mid
    );
    // 用户修改个人信息
    @POST("center/infoedit")
    Observable<BaseModel<String>> modifyPersonalInfo(@Query("mid") String mid,
                                                     @Query("headimg") String headimg,
                                                     @Query("nickname") String nickname,
                                                     @Query("sex") String sex,
                                                     @Query("phone") String phone
    );



    //申请确认寄卖
    @POST("center/consign")
    Observable<BaseModel<String>> applyConsignment(@Query("mid") String mid,
                                                   @Query("goodsid") String goodsid,
                                                   @Query("orderid") String orderid
    );

    //申请发货
    @POST("center/sendgoods")
    Observable<BaseModel<String>> applyDelivery(@Query("mid") String mid,
                                                @Query("orderid") String orderid
    );

    //操作用户银行卡
    @POST("rushbuy/useryhkcz")
    Observable<BaseModel<String>> modifyAndDeleteBankCard(@Query("uid") String uid,
                                                          @Query("type") String type,
                                                          @Query("bankid") String bankid
    );


    //获取平台的省市区

    @POST("city_link/provinces")
    Observable<XFBaseModel<List<ProvinceEntity.DataBean>>> provinces();
    /**
     * Like provinces above, the payload type is a plain List of ProvinceEntity.DataBean inside
     * XFBaseModel rather than a wrapper entity. Retrofit passes the full generic return type to
     * its converter, so the list element type is known when parsing. pid is an int and is sent on
     * every call.
     */
    @POST("city_link/city")
    Observable<XFBaseModel<List<ProvinceEntity.DataBean>>> city(@Query("pid") int pid);


}
