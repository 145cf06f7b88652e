/*
 * Names two preference groups, plus the keys that store the login token, nickname, avatar, VIP and
 * verification flags, address, region ids and ID card value.
 */
package com.yg.cattlebusiness.SharedPref;

public class SharedPrefConstant {
    public static final String TEMPORARY = "sharepre_temporary";  //临时
    public static final String IMPORTANT = "sharepre_Important"; //重要
    /**
     * HttpTool reads this key to fill the token request header.
     */
    public static final String TOKEN = "token";
    public static final String NICKNAME = "nickname";
    public static final String HEADPIC = "head_pic";
    public static final String IS_VIP = "is_vip";
    public static final String IS_RZ = "is_renzheng";
    public static final String ADDRESS = "address";
    public static final String PROVINCE_ID = "province";
    public static final String CITY_ID = "city";
    public static final String DISTRICT_ID = "district";
    public static final String ID_CARD = "idcard";
}
