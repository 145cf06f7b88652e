/*
 * Builds every server endpoint by appending a path to one base address, so changing the base moves
 * all requests together.
 */
package com.yg.cattlebusiness.SharedPref;

/**
 * Constants whose path ends in id= are prefixes that need the item id appended. For example, id 42
 * gives a detail address ending in ?id=42. UP_PIC is the address HttpTool uses for file uploads.
 */
public class Url {

    /**
     * The base is read from the cattle.base.url system property when the class loads, with a
     * built-in default otherwise. It must end with a slash, because every path is appended without
     * one.
     */
    public static final String BaseUrl = System.getProperty("cattle.base.url", "https://app-server.example/");
    // 发送验证码
    public static final String SENDYZM = BaseUrl + "pbc/pbc/sendSMS";
    // 注册
    public static final String REGISTER = BaseUrl + "pbc/pbc/register";
    // 登录
    public static final String LOGIN = BaseUrl + "pbc/pbc/dologin";
    // 退出
    public static final String LOGOUT = BaseUrl + "aapi/user/logout";
    //重置密码
    public static final String EDITPWD = BaseUrl + "aapi/user/passwordReset";
    //主界面大轮播图
    public static final String MAINFRAGMENT =  BaseUrl + "pbc/idx/banner";
    //主界面列表
    public static final String MAINFRAGMENTLIST =  BaseUrl + "pbc/idx/idxPost";
    //搜索结果
    public static final String SEARCH_RESULT =  BaseUrl + "aapi/portal/postList";
    //搜索结果详情
    public static final String SEARCH_RESULT_DETAIL =  BaseUrl + "portal/Article/index?id=";
    //获取个人中心信息
    public static final String PERSONAL_CENTER =  BaseUrl + "aapi/user/center";
    //编辑个人中心
    public static final String EDIT_DATA =  BaseUrl + "aapi/user/updUserInfo";
    //上传图片
    public static final String UP_PIC =  BaseUrl + "aapi/asset/webuploader";
    //获得VIP协议列表
    public static final String BUY_VIP =  BaseUrl + "aapi/user/vipImage";
    //副文本编辑器
    public static final String FUWENBEN =  BaseUrl + "portal/Article/ueditor";
    //会员同版网
    public static final String TONGBAN_LIST =  BaseUrl + "aapi/mall/list";
    //商品详情
    public static final String GET_SHOPPING_DETAIL =  BaseUrl + "portal/article/goodsDetail?id=";
    //进入购买之前的商品属性
    public static final String GET_MALL_ATTR =  BaseUrl + "aapi/mall/attr";
    //确认下单
    public static final String SHOPPING_ORDER =  BaseUrl + "aapi/mall/createOrder";
    //获取订单编号
    public static final String BUY_VIP_ORDER =  BaseUrl + "aapi/mall/getOrder";
    //支付
    public static final String PAY =  BaseUrl + "aapi/mall/pay";
    //认证
    public static final String RENZHENG =  BaseUrl + "aapi/user/realname";
    //创建用户订单
    public static final String USER_ORDER =  BaseUrl + "aapi/user/createUserOrder";
    //商城购物
    public static final String GET_MALL_USER =  BaseUrl + "aapi/mall/getMallUser";
    //获取用户是否是vip和是否实名认证
    public static final String GET_CHECK_VIP_REAL =  BaseUrl + "aapi/user/checkVipAndReal";
    //获取省市县
    public static final String GET_LIST_ADDRESS =  BaseUrl + "pbc/pbc/changeRegion";
    //提交收货信息
    public static final String GET_SUBMIT_SEND_INFORMATION =  BaseUrl + "aapi/mall/createItem";
}
