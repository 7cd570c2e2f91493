/*
 * Reply giving the sign-up state for the carer and nursery teacher roles, with one flag each for
 * the role itself and for its customer side, held under obj.
 */
package com.ralrobex.benefit.bean;

/** 护理员、育婴师报名情况 */
public class InforRegisterBean {
    private String returnCode;
    private ObjBean obj;

    public String getReturnCode() {
        return returnCode;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        /**
         * The flags are Strings rather than booleans and are null when missing, so a caller must
         * handle null as well as each value.
         */
        private String ifExistRsNannyEntity;
        private String ifExistRsNannyCustomerEntity;
        private String ifExistRsNurseryTeacherEntity;
        private String ifExistRsNurseryTeacherCustomerEntity;

        public String getIfExistRsNannyEntity() {
            return ifExistRsNannyEntity;
        }

        public String getIfExistRsNannyCustomerEntity() {
            return ifExistRsNannyCustomerEntity;
        }

        public String getIfExistRsNurseryTeacherEntity() {
            return ifExistRsNurseryTeacherEntity;
        }

        public String getIfExistRsNurseryTeacherCustomerEntity() {
            return ifExistRsNurseryTeacherCustomerEntity;
        }
    }
}
