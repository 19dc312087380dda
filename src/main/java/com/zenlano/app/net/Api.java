/*
 * Holds the server host and relative endpoint paths whose {0} and {1} placeholders are filled by
 * position, and turns them into absolute or signed URLs. Plain URLs are the host plus the path.
 * Signed URLs pass the path through NetworkManager, which appends appid, timestamp, any access
 * token and a sign parameter, so NetworkManager.init must have run first.
 */
package com.zenlano.app.net;

import com.base.util.StringUtils;

import java.text.MessageFormat;

public class Api
{
    /**
     * This is the prefix for every URL built here. NetworkManager also strips it from request URIs
     * before signing, so both see the same value.
     */
    public static String HOST = "http://api.store.example/";

    public static String shopList = "v1/shops";
    public static String shopDetail = "v1/shops/{0}";
    public static String shopComments = "v1/shops/{0}/comments";
    public static String shopServicePoints = "v1/shops/{0}/service-points";

    public static String goodsList = "v1/goods";
    public static String goodsDetail = "v1/goods/{0}";
    public static String goodsComments = "v1/goods/{0}/comments";

    public static String userComments = "v1/users/{0}/comments";

    public static String captcha = "v1/captcha";
    //手机验证码发送
    public static String phoneCaptcha = "v1/phone/{0}/captcha/{1}";

    public static String users = "v1/users";
    public static String usersRoot = "v1/users/";
    public static String session = "v1/session";
    public static String weixinSession = "v1/session/weixin";

    public static String userDetail = "v1/users/{0}";
    public static String userAvatar = "v1/users/{0}/avatar";
    public static String userAddresses = "v1/users/{0}/address";
    public static String userAddress = "v1/users/{0}/address/{1}";
    public static String userAddressAdd = "v1/users/{0}/address";
    public static String userAuth = "v1/users/{0}/auth";
    public static String userAuthSubmit = "v1/users/{0}/auth";
    public static String userMergence = "v1/users/{0}/mergence";

    public static String userOrders = "v1/users/{0}/orders";
    public static String userOrder = "v1/users/{0}/orders/{1}";
    public static String userOrderCreate = "v1/users/{0}/orders";
    public static String userOrderBonus = "v1/users/{0}/orders/{1}/bonus";
    public static String userOrderRefund = "v1/users/{0}/orders/{1}/refund";
    public static String userOrderReceive = "v1/users/{0}/orders/{1}/receive";
    public static String userOrderClose = "v1/users/{0}/orders/{1}/close";

    public static String search = "v1/search";
    public static String userBonus = "v1/users/{0}/bonus";
    public static String userBonusLimits = "v1/users/{0}/bonus/{1}/limits";
    public static String userOrderInfo = "v1/users/{0}/orders/{1}";
    public static String userPositions = "v1/users/{0}/positions";

    /**
     * 帮助Article
     ***/
    public static String helpArticle = "v1/article/help";

    public static String configCauses = "v1/config/causes";

    public static String version = "v1/version";

    public static String userSession = "v1/users/{0}/session";

    //广告
    public static String ad = "v1/ad";

    public static String shopWatiki = "v1/shops/{0}/watiki";
    public static String userWatiki = "v1/users/{0}/watiki/{1}";
    public static String userWatikis = "v1/users/{0}/watiki";
    public static String userWatikiUpdate = "v1/users/{0}/watiki/{1}";
    public static String userWatikiDelete = "v1/users/{0}/watiki/{1}";
    public static String userWatikiStatus = "v1/users/{0}/watiki/{1}";
    public static String userWatikiLogs = "v1/users/{0}/watiki/{1}/logs";
    public static String shopWatikiDetail = "v1/shops/{0}/watiki/{1}";

    //商品分类
    public static String categories = "v1/categories";
    //系统设置
    public static String config = "v1/config";

    //地区
    public static String area = "v1/areas/{0}";
    //支付宝支付参数
    public static String alipayPaymentParams = "v1/users/{0}/orders/{1}/payment-paras/alipay";

    /**
     * Signs the relative path first and then prefixes the host, so the signature covers the path
     * without the host; e.g. "v1/version" becomes HOST + "v1/version?appid=…&timestamp=…&sign=…".
     */
    public static String toSignedUrl(String url)
    {
        return HOST + NetworkManager.getInstance().buildSignedUrl(url);
    }

    /**
     * Converts each argument to a String before MessageFormat sees it, so numbers go in as plain
     * digits rather than locale-formatted. For example, formatPath(userOrder, 12345, 7) gives
     * "v1/users/12345/orders/7", whereas an Integer argument would print as "12,345" in an English
     * locale.
     */
    public static String formatPath(String rawUrl, Object... paramArray)
    {
        String[] params = new String[paramArray.length];
        for (int i = 0; i < params.length; i++)
        {
            params[i] = String.valueOf(paramArray[i]);
        }
        return MessageFormat.format(rawUrl, params);
    }

    /**
     * Plain concatenation; HOST already ends in a slash, so paths are given without a leading one.
     */
    public static String toFullUrl(String url)
    {
        return HOST + url;
    }

    /**
     * 把path转化为全url
     *
     */
    public static String buildUrl(String pattern, Object... arguments)
    {
        return toFullUrl(com.base.util.MessageFormat.format(pattern, arguments));
    }

    /**
     * Same as buildUrl but routes the formatted path through toSignedUrl, so the result carries
     * the signature query.
     */
    public static String buildSignedUrl(String pattern, Object... arguments)
    {
        return toSignedUrl(com.base.util.MessageFormat.format(pattern, arguments));
    }

    /**
     * This is a substring test, not a suffix check: any non-empty URL containing one of these
     * extensions or "wx" anywhere counts as an image.
     */
    public static boolean isImageUrl(String url)
    {
        return StringUtils.isNotEmpty(url) &&
                (url.contains(".jpg") || url.contains(".png") || url.contains(".gif") || url.contains(".jpeg") || url.contains("wx"));
    }
}
