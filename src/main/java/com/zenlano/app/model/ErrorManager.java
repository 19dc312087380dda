/*
 * Turns a failed request into a parsed error body and a toast. For an xUtils HttpException,
 * fastjson parses the response text into an ErrorManager, whose error and code come from the body
 * and whose httpCode comes from the exception. The server's message is toasted, or the default
 * message when the body has none. Any other throwable only toasts the default message, and the
 * method returns null.
 */
package com.zenlano.app.model;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.base.util.StringUtils;
import com.base.util.ToastManager;

import org.xutils.ex.HttpException;

public class ErrorManager
{
    String error;
    String code;
    int httpCode;

    public int getHttpCode()
    {
        return httpCode;
    }

    public void setHttpCode(int httpCode)
    {
        this.httpCode = httpCode;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public String getError()
    {
        return error;
    }

    public void setError(String error)
    {
        this.error = error;
    }

    @JSONField(serialize = false)
    public static ErrorManager managerError(Context context, Throwable ex, int msg_res_id) {
        String defaultMsg = context.getString(msg_res_id);
        return managerError(context, ex, defaultMsg);
    }

    @JSONField(serialize = false)
    public static ErrorManager managerError(Context context, Throwable ex, String defaultMsg)
    {
        ErrorManager error = null;
        if (ex instanceof HttpException)
        {
            HttpException httpEx = (HttpException) ex;
            try
            {
                error = JSONObject.parseObject(httpEx.getResult(), ErrorManager.class);
            }
            catch (RuntimeException parseEx)
            {
                if (StringUtils.isNotEmpty(defaultMsg))
                    ToastManager.showToastText(context, defaultMsg);
            }
            if (error != null)
                error.setHttpCode(httpEx.getCode());
            // At most one toast is shown: a parse failure leaves error null, so this block is
            // skipped after the catch has toasted. A null defaultMsg suppresses the toast even
            // when the body carries a message.
            if (error != null && defaultMsg != null)
            {
                if (StringUtils.isNotEmpty(error.getError()))
                    ToastManager.showToastText(context, error.getError());
                else if (StringUtils.isNotEmpty(defaultMsg))
                    ToastManager.showToastText(context, defaultMsg);
            }

        }
        else
        {
            if (StringUtils.isNotEmpty(defaultMsg))
                ToastManager.showToastText(context, defaultMsg);
        }
        return error;
    }
}
