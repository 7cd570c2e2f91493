/*
 * Describes one product's detail reply, reached through getObj(). The ObjBean bundles a list of
 * image entries, a single entity with the product's core fields, and a list of detail text
 * entries.
 */
package com.ralrobex.benefit.bean;

import java.util.List;

/** 商品详情 */
public class ShopGoodsDetailBean {
    private String returnCode;
    private String message;
    private ObjBean obj;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        /**
         * Any of the three can be null when absent, and both lists can be empty, so callers check
         * each one before use.
         */
        private List<RsShopGoodsFileListBean> rsShopGoodsFileList;
        private RsShopGoodsEntityBean rsShopGoodsEntity;
        private List<RsShopGoodsDetailListBean> rsShopGoodsDetailList;

        public List<RsShopGoodsFileListBean> getRsShopGoodsFileList() {
            return rsShopGoodsFileList;
        }

        public RsShopGoodsEntityBean getRsShopGoodsEntity() {
            return rsShopGoodsEntity;
        }

        public List<RsShopGoodsDetailListBean> getRsShopGoodsDetailList() {
            return rsShopGoodsDetailList;
        }

        /**
         * Each image entry holds only its imgUrl string.
         */
        public static class RsShopGoodsFileListBean {
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }

        public static class RsShopGoodsEntityBean {
            private String code;
            private double price;
            /**
             * surplusNum and price read 0 when unset, so zero stock and a missing stock count look
             * the same.
             */
            private int surplusNum;
            private String name;
            private String baseDescribe;
            private String specification;
            private String produceEnterprise;

            public String getCode() {
                return code;
            }

            public double getPrice() {
                return price;
            }

            public int getSurplusNum() {
                return surplusNum;
            }

            public String getName() {
                return name;
            }

            public String getBaseDescribe() {
                return baseDescribe;
            }

            public String getSpecification() {
                return specification;
            }

            public String getProduceEnterprise() {
                return produceEnterprise;
            }
        }

        /**
         * Each detail entry holds one detail string, and the list keeps the order it was filled
         * in.
         */
        public static class RsShopGoodsDetailListBean {
            private String detail;

            public String getDetail() {
                return detail;
            }
        }
    }
}
