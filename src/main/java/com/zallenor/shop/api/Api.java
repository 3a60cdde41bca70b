/*
 * Builds and sends the shop client's HTTP requests and turns their JSON replies into a data string
 * for the callback. Each request method puts its arguments into the one shared RequestParams and
 * passes it, with the inherited handler, to Client.get or Client.post; the reply later goes
 * through parse, which returns the data field or throws. The constructor that takes the
 * application copies its token into the params and marks the instance as logged in, and many
 * methods send only in that state. The mobile.do methods instead wrap their arguments in a JSON
 * param string, next to a timed RC4Util-encrypted key and fixed client fields.
 */
package com.zallenor.shop.api;

import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.mslibs.api.BaseApi;
import com.mslibs.api.CallBack;
import com.mslibs.api.ResponseException;
import com.zallenor.shop.MainApplication;
import com.zallenor.shop.util.MD5Util;
import com.zallenor.shop.util.RC4Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Api extends BaseApi {
    protected String TAG = "Api";

    /**
     * Set only by the three-argument constructor when the application has a non-empty token; the
     * other constructors leave it false, so every method guarded by checkLogin sends nothing on
     * those instances and reports nothing to the callback.
     */
    boolean loggedIn = false;// 默认未登录
    /**
     * Shared by every request method of this instance. Values put by one call stay for any later
     * call on the same object, and putting a key again replaces its value, so a second request
     * carries the earlier call's extra keys too.
     */
    private RequestParams params = new RequestParams();
    /**
     * Null unless the three-argument constructor was used; the mobile.do methods that read
     * preferences through it need that constructor.
     */
    private MainApplication app;

    public Api() {
        super();
    }

    public Api(CallBack callBack) {
        super(callBack);
    }

    /**
     * The token is read once here, so later changes to the application's token do not reach this
     * instance; putting it into params sends it with every request this object makes.
     */
    public Api(CallBack callBack, MainApplication app) {
        super(callBack);
        this.app = app;
        String token = this.app.getToken();
        if (!TextUtils.isEmpty(token)) {
            loggedIn = true;
            params.put("token", token);
        }
    }

    /**
     * 检查是否未登录
     */
    public boolean checkLogin() {
        // Returns true when not logged in, so the request methods test !checkLogin() to mean a
        // token is present.
        return !loggedIn;
    }

    /**
     * 解析网络返回结果
     *
     * @param content
     * @return
     */
    @Override
    public String parse(String content) throws ResponseException,
            JSONException {
        //解析
        JSONObject json = new JSONObject(content);
        // Walks every key instead of reading fixed ones, so absent fields keep their defaults
        // (success 0, data null, message empty) and unknown keys are ignored.
        Iterator<String> iterator = json.keys();
        int success = 0;
        String data = null;
        String msg = "";
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key.equals("success")) {
                // getInt throws JSONException when success is not numeric, and that exception
                // leaves parse instead of a ResponseException.
                success = json.getInt(key);
            } else if (key.equals("message")) {
                msg = json.getString(key);
            } else if (key.equals("data")) {
                // getString gives the value as text, so a nested object or array reaches the
                // callback as its JSON string for it to parse again.
                data = json.getString(key);
            } else if (key.equals("code")) {
                int code = json.getInt(key);
                // Only a positive code reaches the callback; zero, negative codes and a null
                // callback are skipped.
                if (code > 0 && mCallBack != null) {
                    mCallBack.setCode(code);
                }
            }
        }
        // Example: {"success":1,"data":"ok"} returns "ok"; {"success":1} returns null;
        // {"success":0,"message":"bad"} throws ResponseException with "bad", and with no message
        // the exception text is empty.
        if (success == 1) {
            return data;
        } else {
            throw new ResponseException(msg);
        }
    }

    /**
     * The lifecycle hooks from here to retry have empty bodies, so this class adds no behaviour of
     * its own at those points.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(String message, int code) {
    }

    @Override
    public void start() {

    }

    @Override
    public void retry() {

    }

    public void test(String adInfo) {
    }

    public void test() {
    }

    /**
     * 版本检查
     */
    public void check_version() {
        // Needs no login; the type value is fixed and sent with any token already in params.
        params.put("type", 2);
        Client.get("api/common/version", params, handler);
    }

    /**
     * 绑定推送
     *
     * @param user_id
     * @param channel_id
     * @param device
     */
    public void bind_push(String user_id, String channel_id, int device) {
        // device goes out under the key type, and user_type is always 2.
        params.put("user_id", user_id);
        params.put("channel_id", channel_id);
        params.put("type", device);
        params.put("user_type", 2);
        Client.get("api/user/updatePush", params, handler);
    }

    /**
     * 登录
     *
     * @param user
     * @param password
     */
    public void signin(String user, String password) {
        // Sent by POST, so Client.post puts user and password in the request body rather than the
        // URL.
        params.put("user", user);
        params.put("password", password);
        Client.post("api/manager/signIn", params, handler);
    }

    /**
     * 发送验证码
     */
    public void send_code(String mobile) {
        // No login check, so a code can be requested before any token exists.
        params.put("mobile", mobile);
        Client.get("common/getCode", params, handler);
    }

    /**
     * 注册
     *
     * @param tel
     * @param code
     * @param password
     * @param invite_tel
     */
    public void signup(String tel, String code, String password, String invite_tel) {
        params.put("tel", tel);
        params.put("code", code);
        params.put("password", password);
        params.put("invite_tel", invite_tel);
        Client.post("api/manager/signUp", params, handler);
    }

    /**
     * 获取邀请人信息
     *
     * @param invited_tel
     */
    public void get_invite_Info(String invited_tel) {
        // Appending an empty string sends the text null when invited_tel is null, instead of
        // leaving the field out.
        params.put("tel", invited_tel + "");
        Client.get("api/manager/inviteInfo", params, handler);
    }

    /**
     * 忘记密码
     *
     * @param tel
     * @param code
     * @param new_pwd
     */
    public void forget_pwd(String tel, String code, String new_pwd) {
        // The new password goes out under the plain key password, posted in the body with the tel
        // and code.
        params.put("tel", tel);
        params.put("code", code);
        params.put("password", new_pwd);
        Client.post("api/manager/resetPwd", params, handler);
    }

    /**
     * 获取商户信息
     */
    public void get_Info() {
        // Puts nothing of its own; the request carries only what params already holds, such as the
        // token.
        Client.get("api/manager/info", params, handler);
    }


    /**
     * 修改商户信息
     *
     * @param bus_info
     * @param phone
     * @param rec_phone
     */
    public void update_info(String bus_info, String phone, String rec_phone) {
        // When not logged in, nothing is sent and the callback hears nothing; rec_phone goes out
        // under the key mobile, and the request is a GET, so all three values appear in the query
        // string.
        if (!checkLogin()) {
            params.put("bus_info", bus_info);
            params.put("phone", phone);
            params.put("mobile", rec_phone);
            Client.get("api/manager/updateInfo", params, handler);
        }
    }

    /**
     * 修改密码
     *
     * @param old_pwd
     * @param new_pwd
     */
    public void update_pwd(String old_pwd, String new_pwd) {
        // Posted only when logged in, with both passwords in the body.
        if (!checkLogin()) {
            params.put("old_password", old_pwd);
            params.put("new_password", new_pwd);
            Client.post("api/manager/updatePwd", params, handler);
        }
    }

    /**
     * 获取省份
     */
    public void get_province() {
        // No login check; the result depends only on the endpoint and any token in params.
        Client.get("common/getProvince", params, handler);
    }

    /**
     * 获取城市
     *
     * @param province_id
     */
    public void get_city(int province_id) {
        // The id is sent as its decimal text, for example 11 becomes "11".
        params.put("province_id", String.valueOf(province_id));
        Client.get("common/getCity", params, handler);
    }

    /**
     * 获取区域
     */
    public void get_area(int city_id) {
        // Same pattern as get_city but keyed city_id and sent to an endpoint named with an
        // underscore.
        params.put("city_id", String.valueOf(city_id));
        Client.get("common/get_area", params, handler);
    }

    /**
     * 获取商铺分类
     */
    public void getFoodCategory() {
        Client.get("api/manager/getFoodCategory", params, handler);
    }

    /**
     * 获取银行
     */
    public void getBanks() {
        Client.get("api/manager/getBanks", params, handler);
    }

    /**
     * 上传封面
     *
     * @param image 本地图片路径
     */
    public void updatePic(String image) {
        // A null or empty path skips the file and still posts; a path whose file cannot be opened
        // ends the call before any request.
        if (!TextUtils.isEmpty(image)) {
            File myFile = new File(image);
            try {
                params.put("userfile", myFile, "image/jpeg");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Reports straight to the callback and returns, so no upload is sent when the file
                // is missing.
                mCallBack.onFailure("图片读取失败");
                return;
            }

        }
        // Also reached with an empty path, in which case the upload carries only the params
        // already present.
        Client.post("common/upload", params, handler);
    }

    /**
     * 上传个人信息
     *
     * @param name
     * @param idcard
     * @param time
     * @param front
     * @param rear
     */
    public void subPersonal(String name, String idcard, String time, String front, String rear) {
        // front and rear are sent as plain strings, not files, so this method does not upload the
        // pictures itself.
        if (!checkLogin()) {
            params.put("name", name);
            params.put("id_card", idcard);
            params.put("id_expire_time", time);
            params.put("id_front_pic", front);
            params.put("id_rear_pic", rear);
            Client.post("api/manager/subPersonal", params, handler);

        }
    }

    /**
     * 上传公司信息
     *
     * @param name
     * @param license
     * @param time
     * @param picture
     */
    public void subCompany(String name, String license, String time, String picture) {
        // Like subPersonal, the picture is a string value and the expiry goes out under
        // expire_time.
        if (!checkLogin()) {
            params.put("name", name);
            params.put("license", license);
            params.put("expire_time", time);
            params.put("picture", picture);
            Client.post("api/manager/subCompany", params, handler);
        }
    }

    /**
     * 店铺信息
     *
     * @param mode
     * @param name
     * @param cat_id
     * @param province_id
     * @param city_id
     * @param area_id
     * @param address
     * @param lat
     * @param lng
     * @param bank_branch
     * @param bank_card
     * @param bank_carder
     */
    public void apply_shop(int mode, String name, int cat_id, int province_id, int city_id, int area_id, String address,
                           String lat, String lng, String bank_branch, String bank_card, String bank_carder) {
        // The numeric ids are put as ints and bank_branch goes out as account_bank; because this
        // is a GET, all twelve fields appear in the query string.
        if (!checkLogin()) {
            params.put("type", mode);
            params.put("name", name);
            params.put("category_id", cat_id);
            params.put("province_id", province_id);
            params.put("city_id", city_id);
            params.put("area_id", area_id);
            params.put("address", address);
            params.put("lat", lat);
            params.put("lng", lng);
            params.put("account_bank", bank_branch);
            params.put("bank_card", bank_card);
            params.put("bank_carder", bank_carder);
            Client.get("api/manager/applyShop", params, handler);
        }
    }


    /**
     * 获取我的预定订单
     *
     * @param type  订单状态 0-进行中 1-已完成
     * @param page
     * @param limit
     */
    public void getOrderReserve(int type, int page, int limit) {
        // page and limit are passed through unchanged, so the paging base is whatever the server
        // expects.
        if (!checkLogin()) {
            params.put("type", type);
            params.put("page", page);
            params.put("limit", limit);
            Client.get("api/manager/getOrderReserve", params, handler);
        }
    }

    /**
     * 获取预定回复订单
     *
     * @param type  订单状态 0-进行中 1-已评论
     * @param page
     * @param limit
     */
    public void getOrderList(int type, int page, int limit) {
        // Same fields as getOrderReserve, sent to a different list endpoint.
        if (!checkLogin()) {
            params.put("type", type);
            params.put("page", page);
            params.put("limit", limit);
            Client.get("api/manager/getOrderList", params, handler);
        }
    }

    /**
     * 获取预定回复详情
     *
     * @param order_sn
     */
    public void orderInfo(String order_sn) {
        // Sends only the order number beside the token.
        if (!checkLogin()) {
            params.put("order_sn", order_sn);
            Client.get("api/manager/orderInfo", params, handler);
        }
    }


    /**
     * 获取预定跟外卖订单数量
     */
    public void getNum() {
        // Puts nothing of its own; when logged in the request holds just the token and any earlier
        // keys.
        if (!checkLogin()) {
            Client.get("api/manager/getNum", params, handler);
        }
    }


    /**
     * 获取预定订单详情
     *
     * @param order_sn 订单编号
     */
    public void getOrderInfo(String order_sn) {
        if (!checkLogin()) {
            // Uses the same order_sn key as orderInfo but a different endpoint.
            params.put("order_sn", order_sn);
            Client.get("api/manager/getOrderInfo", params, handler);
        }
    }

    /**
     * 预订单操作
     *
     * @param id 预定订单ID
     */
    public void bookingOrderAction(String id) {
        // id is sent as given, with no action field, so the server decides the action from the id
        // alone.
        if (!checkLogin()) {
            params.put("id", id);
            Client.get("api/manager/bookingOrderAction", params, handler);
        }
    }

    /**
     * 获取外卖订单
     *
     * @param type  订单状态
     * @param page
     * @param limit
     */
    public void getOrderTakeout(int type, int page, int limit) {
        // Same paging fields as the reserve list; type picks the order state.
        if (!checkLogin()) {
            params.put("type", type);
            params.put("page", page);
            params.put("limit", limit);
            Client.get("api/manager/getOrderTakeout", params, handler);
        }
    }

    /**
     * 获取外卖订单详情
     *
     * @param order_no 订单编号
     */
    public void takeoutOrderInfo(String order_no) {
        if (!checkLogin()) {
            // order_no goes out under the key order_sn, the name the endpoint reads.
            params.put("order_sn", order_no);
            Client.get("api/manager/takeoutOrderInfo", params, handler);
        }
    }

    /**
     * @param order_sn 订单ID
     * @param action   接单=4|取消外卖=5|通知已送出=6|联系骑手=7
     */
    public void takeoutOrderAction(String order_sn, int action) {
        if (!checkLogin()) {
            params.put("order_sn", order_sn);
            // action goes out under the key status; the accepted values are those in the comment
            // above.
            params.put("status", action);
            Client.get("api/manager/takeoutOrderAction", params, handler);
        }
    }


    /**
     * 获取预定订单通知列表
     */
    public void getReserveNotice() {
        // Token only, and only when logged in.
        if (!checkLogin()) {
            Client.get("api/manager/getReserveNotice", params, handler);
        }
    }

    /**
     * 获取外卖订单通知列表
     */
    public void getTakeoutNotice() {
        // Same as getReserveNotice but for the takeout list.
        if (!checkLogin()) {
            Client.get("api/manager/getTakeoutNotice", params, handler);
        }
    }

    /**
     * 获取回复列表
     *
     * @param type  预定状态 0-待回复列表 1-回复过列表
     * @param page
     * @param limit
     */
    public void getReplyReserve(int type, int auth, int page, int limit) {
        if (!checkLogin()) {
            // type and auth share this request; auth is sent under the key status.
            params.put("type", type);
            params.put("status", auth);//1-预定审核列表 2-邀约审核列表
            params.put("page", page);
            params.put("limit", limit);
            Client.get("api/manager/getReplyReserve", params, handler);
        }
    }

    /**
     * 回复留言
     *
     * @param mess_id 编号
     * @param desc    留言内容
     */
    public void shopReply(String mess_id, String desc) {
        if (!checkLogin()) {
            // mess_id goes out under the key id, next to the reply text in desc.
            params.put("id", mess_id);
            params.put("desc", desc);
            Client.get("api/manager/shopReply", params, handler);
        }
    }

    /**
     * 商品列表
     *
     * @param type  0-正常 1-平台下架 2- 店铺下架
     * @param page
     * @param limit
     */
    public void getAllFood(int type, int page, int limit) {
        // Unlike the order methods there is no login check, so the request is sent even without a
        // token.
        params.put("type", type);
        params.put("page", page);
        params.put("limit", limit);
        Client.get("api/manager/getAllFood", params, handler);
    }

    /**
     * 操作商品
     *
     * @param ids    商品ID
     * @param action 状态
     */
    public void updateFoodSetting(String ids, int action) {
        // ids is one string sent under id, so any list format is left to the caller and the
        // server.
        params.put("id", ids);
        params.put("status", action);
        Client.get("api/manager/updateFoodSetting", params, handler);
    }


    /**
     * 商品列表
     *
     * @param type  0-正常 1 平台下架
     * @param page
     * @param limit
     */
    public void getAllProduct(int type, int page, int limit) {
        params.put("type", type);
        params.put("page", page);
        params.put("limit", limit);
        Client.get("api/manager/getAllProduct", params, handler);
    }

    /**
     * 操作商品
     *
     * @param id     商品ID
     * @param action 状态
     */
    public void updateProductSetting(int id, int action) {
        // Here the id is an int, unlike updateFoodSetting, which takes a string.
        params.put("id", id);
        params.put("status", action);
        Client.get("api/manager/updateProductSetting", params, handler);
    }

    /**
     * 消息通知列表
     *
     * @param type   状态 0-待回复列表 1-回复过列表
     * @param page
     * @param limit
     * @param auth 1-预定审核列表 2-邀约审核列表
     */
    public void getMessage(int type, int page, int limit,int auth) {
        if (!checkLogin()) {
            // Same fields as getReplyReserve, with auth again sent as status.
            params.put("type", type);
            params.put("page", page);
            params.put("limit", limit);
            params.put("status", auth);
            Client.get("api/manager/getMessage", params, handler);
        }
    }


    /**
     * 获取设置信息
     */
    public void getShopSetting() {
        // No login check; reads settings with only the token and any earlier keys.
        Client.get("api/manager/getShopSetting", params, handler);
    }


    /**
     * 更新预定/外卖开关
     *
     * @param booking 预定|关=0 开=1
     * @param takeout 外卖|关=0 开=1
     */
    public void updateShopSetting(String booking, String takeout) {
        // Both switches are strings, so the caller supplies "0" or "1" as text.
        params.put("booking", booking);
        params.put("takeout", takeout);
        Client.get("api/manager/updateShopSetting", params, handler);
    }

    /**
     * 预定开关控制
     *
     * @param notice 0-预定正常 1- 暂停预定
     */
    public void updateReserveSetting(String notice) {
        // No login check; notice carries the reserve state value.
        params.put("notice", notice);
        Client.get("api/manager/updateReserveSetting", params, handler);
    }

    /**
     * 外卖开关控制
     *
     * @param notice 关闭外卖原因
     */
    public void updateShopNotice(String notice) {
        // The notice text is sent as typed, through the query string of a GET.
        params.put("notice", notice);
        Client.get("api/manager/updateShopNotice", params, handler);
    }

    /**
     * @param hours_between 营业时间0:00-23:59
     */
    public void updateShopHoursSetting(String hours_between) {
        // The hours range is one string; its format is not checked here.
        params.put("hours_between", hours_between);
        Client.get("api/manager/updateShopHoursSetting", params, handler);
    }


    /**
     * 通知设置
     *
     * @param notice
     */
    public void updateTakeoutSetting(String notice) {
        // Sent only when logged in, unlike the other setting updates above.
        if (!checkLogin()) {
            params.put("notice", notice);
            Client.get("api/manager/updateTakeoutSetting", params, handler);
        }
    }


    /**
     * 验证消费码
     *
     * @param code 消费码
     * @param type 1-预定消费码 2-外卖消费码
     */
    public void validateCode(String code, int type) {
        if (!checkLogin()) {
            // type tells the server which kind of code to check.
            params.put("code", code);
            params.put("type", type);
            Client.get("api/manager/validateCode", params, handler);
        }
    }

    /**
     * @param type    1-预定订单 2-外卖订单
     * @param page
     * @param limit
     */
    public void getCodeList(int type, int page, int limit) {
        // Paging fields are sent unchanged; type picks the order kind.
        if (!checkLogin()) {
            params.put("type", type);
            params.put("page", page);
            params.put("limit", limit);
            Client.get("api/manager/getCodeList", params, handler);
        }
    }

    /**
     * 登录
     *
     * @param username
     * @param password
     * @param deviceId
     */
    public void signin(String username, String password, String deviceId) {
        // Builds a JSON body that goes out as the single param field, next to fixed fields at the
        // top level.
        JSONObject json = new JSONObject();
        try {
            json.put("loginName", username);
            // The password is hashed by MD5Util before it leaves the device, and time is the
            // current milliseconds as text, so each login body differs.
            json.put("password", MD5Util.toMD5(password));
            json.put("time", String.valueOf(new Date().getTime()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The type, version and phoneType strings here and in the methods below are fixed; only
        // type changes between the mobile.do calls.
        params.put("type", "1");
        params.put("version", "8");
        params.put("phoneType", "2");
        params.put("language", Locale.getDefault().getLanguage());
        // getDeviceIP can return null when no address is found.
        params.put("ip", getDeviceIP());
        // The JSON object becomes its text form, so the server receives one string, not separate
        // fields.
        params.put("param", json.toString());
        Client.get("mobile.do", params, handler);
    }


    /**
     * 获取挂单
     *
     * @param key
     */
    public void get_info(String key) {
        JSONObject json = new JSONObject();
        try {
            json.put("msgCount", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The key is the caller's value, an equals sign and the current milliseconds, encrypted by
        // RC4Util; for key k the plain text is k= followed by the clock value, so the result
        // changes on every call.
        params.put("key", RC4Util.encrypt(key + "=" + new Date().getTime()));
        params.put("type", "100");
        params.put("version", "8");
        params.put("phoneType", "2");
        params.put("language", Locale.getDefault().getLanguage());
        params.put("ip", getDeviceIP());
        params.put("param", json.toString());
        Client.get("mobile.do", params, handler);
    }

    /**
     * 获取店铺信息
     *
     * @param shopId
     */
    public void get_shop_info(String shopId) {
        JSONObject json = new JSONObject();
        try {
            json.put("shopId", shopId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reads the key from the application's preferences, so app must be set by the
        // three-argument constructor before this call.
        String key = app.getPreference("local.zallenor.shop.id");
        params.put("key", RC4Util.encrypt(key + "=" + new Date().getTime()));
        params.put("type", "7");
        params.put("version", "8");
        params.put("phoneType", "2");
        params.put("language", Locale.getDefault().getLanguage());
        params.put("ip", getDeviceIP());
        params.put("param", json.toString());
        Client.get("mobile.do", params, handler);
    }


    /**
     * 消息通知
     *
     * @param msModel 消息类型
     * @param page
     * @param limit
     */
    public void get_more(String msModel, int page, int limit) {
        JSONObject json = new JSONObject();
        try {
            // state and msgType go out as empty strings, and page and limit are turned into text.
            json.put("state", "");
            json.put("msgModule", msModel);
            json.put("msgType", "");
            json.put("pageNo", page + "");
            json.put("pageSize", limit + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String key = app.getPreference("local.zallenor.shop.id");
        params.put("key", RC4Util.encrypt(key + "=" + new Date().getTime()));
        params.put("type", "200");
        params.put("version", "8");
        params.put("phoneType", "2");
        params.put("language", Locale.getDefault().getLanguage());
        params.put("ip", getDeviceIP());
        params.put("param", json.toString());
        Client.get("mobile.do", params, handler);
    }


    /**
     * 获取订单列表
     */
    public void get_food_list(int currentPage, int pageSize, String orderState) {
        JSONObject json = new JSONObject();
        try {
            // shopId comes from a different preference than the key below, so both preferences
            // must be stored before this call.
            json.put("shopId", app.getPreference("local.zallenor.shop.shop.id"));
            json.put("currentPage", currentPage + "");
            json.put("pageSize", pageSize + "");
            json.put("orderState", orderState);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String key = app.getPreference("local.zallenor.shop.id");
        params.put("key", RC4Util.encrypt(key + "=" + new Date().getTime()));
        // Apart from this type value, the envelope is built the same way as in get_shop_info.
        params.put("type", "3");
        params.put("version", "8");
        params.put("phoneType", "2");
        params.put("language", Locale.getDefault().getLanguage());
        params.put("ip", getDeviceIP());
        params.put("param", json.toString());
        Client.get("mobile.do", params, handler);
    }

    /**
     * 获取订单详情
     */
    public void get_order_food(String orderId) {
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String key = app.getPreference("local.zallenor.shop.id");
        params.put("key", RC4Util.encrypt(key + "=" + new Date().getTime()));
        params.put("type", "4");
        params.put("version", "8");
        params.put("phoneType", "2");
        params.put("language", Locale.getDefault().getLanguage());
        params.put("ip", getDeviceIP());
        params.put("param", json.toString());
        Client.get("mobile.do", params, handler);
    }


    /**
     * 获取订单列表
     */
    public void get_take_list(int currentPage, int pageSize, String orderState) {
        JSONObject json = new JSONObject();
        try {
            // The body matches get_food_list exactly; only the type value below differs.
            json.put("shopId", app.getPreference("local.zallenor.shop.shop.id"));
            json.put("currentPage", currentPage + "");
            json.put("pageSize", pageSize + "");
            json.put("orderState", orderState);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String key = app.getPreference("local.zallenor.shop.id");
        params.put("key", RC4Util.encrypt(key + "=" + new Date().getTime()));
        params.put("type", "9");
        params.put("version", "8");
        params.put("phoneType", "2");
        params.put("language", Locale.getDefault().getLanguage());
        params.put("ip", getDeviceIP());
        params.put("param", json.toString());
        Client.get("mobile.do", params, handler);
    }

    /**
     * 获取订单详情
     */
    public void get_order_take(String outMealId) {
        JSONObject json = new JSONObject();
        try {
            // The order is named outMealId here, unlike orderId in get_order_food.
            json.put("outMealId", outMealId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String key = app.getPreference("local.zallenor.shop.id");
        params.put("key", RC4Util.encrypt(key + "=" + new Date().getTime()));
        params.put("type", "10");
        params.put("version", "8");
        params.put("phoneType", "2");
        params.put("language", Locale.getDefault().getLanguage());
        params.put("ip", getDeviceIP());
        params.put("param", json.toString());
        Client.get("mobile.do", params, handler);
    }

    /**
     * 获取商铺评论
     */
    public void get_comment_list(String commentType, String type, int currentPage, int pageSize) {
        JSONObject json = new JSONObject();
        try {
            json.put("commentType", commentType);
            // This type lives inside the JSON body and is separate from the top-level type field
            // set below.
            json.put("type", type);
            json.put("currentPage", currentPage + "");
            json.put("pageSize", pageSize + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String key = app.getPreference("local.zallenor.shop.id");
        params.put("key", RC4Util.encrypt(key + "=" + new Date().getTime()));
        params.put("type", "600");
        params.put("version", "8");
        params.put("phoneType", "2");
        params.put("language", Locale.getDefault().getLanguage());
        params.put("ip", getDeviceIP());
        params.put("param", json.toString());
        Client.get("mobile.do", params, handler);
    }

    /**
     * 回复评论
     */
    public void sub_comment(String content, String commentId) {
        JSONObject json = new JSONObject();
        try {
            // The reply text and the comment id both go inside the JSON body.
            json.put("content", content);
            json.put("commentId", commentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String key = app.getPreference("local.zallenor.shop.id");
        params.put("key", RC4Util.encrypt(key + "=" + new Date().getTime()));
        params.put("type", "601");
        params.put("version", "8");
        params.put("phoneType", "2");
        params.put("language", Locale.getDefault().getLanguage());
        params.put("ip", getDeviceIP());
        params.put("param", json.toString());
        Client.get("mobile.do", params, handler);
    }

    /**
     * 获取消费码列表
     *
     * @param currentPage
     * @param pageSize
     */
    public void get_code_list(int currentPage, int pageSize) {
        JSONObject json = new JSONObject();
        try {
            json.put("currentPage", currentPage + "");
            json.put("pageSize", pageSize + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String key = app.getPreference("local.zallenor.shop.id");
        params.put("key", RC4Util.encrypt(key + "=" + new Date().getTime()));
        params.put("type", "701");
        params.put("version", "8");
        params.put("phoneType", "2");
        params.put("language", Locale.getDefault().getLanguage());
        params.put("ip", getDeviceIP());
        params.put("param", json.toString());
        // The only mobile.do method sent by POST, so its fields go in the request body instead of
        // the query string.
        Client.post("mobile.do", params, handler);
    }


    /**
     * 获取本机IP
     */

    public static String getDeviceIP() {
        // Returns the first non-loopback address found, walking interfaces and then their
        // addresses in the order the system reports them, so it may be IPv4 or IPv6; with no such
        // address, or on any exception, it returns null.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface nif = en.nextElement();// 得到每一个网络接口绑定的所有ip
                for (Enumeration<InetAddress> inet = nif.getInetAddresses(); inet
                        .hasMoreElements(); ) {
                    InetAddress ip = inet.nextElement();
                    if (!ip.isLoopbackAddress()) {
                        return ip.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
