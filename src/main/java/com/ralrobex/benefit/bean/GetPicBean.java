/*
 * Reply listing uploaded signature images; each entry pairs a person's name and ID card number
 * with the image address, alongside a return code and a message.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 已上传的签名图片列表 */
public class GetPicBean {
    private String returnCode;
    private String message;
    /**
     * Null unless the reply filled it.
     */
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String idCard;
        private String imgUrl;

        public String getName() {
            return name;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
