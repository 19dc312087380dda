package com.zenlano.mall.location.data;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Area codes of a city: its own code and the code of its province.
 */
public class City {
    @JSONField(name = "code")
    private String code;
    @JSONField(name = "parent_code")
    private String parentCode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }
}
