/*
 * Holds a nested result with two status layers: the outer class has an error flag, a message and
 * one DataBean, and the DataBean adds its own Code and Msg next to a ResultBean. The ResultBean
 * groups nine lists, each of its own element type, and every field of those element types is a
 * String, so all figures reach the caller as text. Data moves only through setters and getters and
 * nothing is derived. Every reference starts null, so a reader checks getData(), getResult() and
 * each list before iterating.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class ShopZhibiao {

    /**
     * Defaults to false, and Message and Data to null, until the setters run.
     */
    private boolean IsError;
    private String Message;
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Code and Msg form a second status next to the outer IsError and Message; nothing in the
         * class keeps the two levels consistent, so a false IsError says nothing about Code.
         */
        private String Code;
        private String Msg;
        /**
         * Null until setResult is called; getResult returns that same object, not a copy.
         */
        private ResultBean Result;
        public ResultBean getResult() {
            return Result;
        }

        public void setResult(ResultBean result) {
            Result = result;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }


        /**
         * Each list is independent: nothing ties their lengths or orders together, so matching an
         * FYXS entry to an HYXS entry has to go through a shared field such as code, which every
         * element type except StatusZBBean carries.
         */
        public static class ResultBean {
            /**
             * Each list field's element type is its own name plus Bean, e.g. FYXS holds FYXSBean;
             * chuhuo, with ChuhuoBean, is the one whose field starts in lower case.
             */
            private List<FYXSBean> FYXS;
            private List<HYXSBean> HYXS;
            private List<ZZFWBean> ZZFW;
            private List<HYJYBean> HYJY;
            private List<SCBean> SC;
            private List<WMBean> WM;
            private List<BMBean> BM;
            private List<StatusZBBean> StatusZB;
            private List<ChuhuoBean> chuhuo;

            public List<ChuhuoBean> getChuhuo() {
                return chuhuo;
            }

            /**
             * Stores the caller's list itself, so a list passed here and later cleared reads as
             * empty through getChuhuo.
             */
            public void setChuhuo(List<ChuhuoBean> chuhuo) {
                this.chuhuo = chuhuo;
            }

            public List<FYXSBean> getFYXS() {
                return FYXS;
            }

            public void setFYXS(List<FYXSBean> FYXS) {
                this.FYXS = FYXS;
            }

            public List<HYXSBean> getHYXS() {
                return HYXS;
            }

            public void setHYXS(List<HYXSBean> HYXS) {
                this.HYXS = HYXS;
            }

            public List<ZZFWBean> getZZFW() {
                return ZZFW;
            }

            public void setZZFW(List<ZZFWBean> ZZFW) {
                this.ZZFW = ZZFW;
            }

            public List<HYJYBean> getHYJY() {
                return HYJY;
            }

            public void setHYJY(List<HYJYBean> HYJY) {
                this.HYJY = HYJY;
            }

            public List<SCBean> getSC() {
                return SC;
            }

            public void setSC(List<SCBean> SC) {
                this.SC = SC;
            }

            public List<WMBean> getWM() {
                return WM;
            }

            public void setWM(List<WMBean> WM) {
                this.WM = WM;
            }

            public List<BMBean> getBM() {
                return BM;
            }

            public void setBM(List<BMBean> BM) {
                this.BM = BM;
            }

            public List<StatusZBBean> getStatusZB() {
                return StatusZB;
            }

            public void setStatusZB(List<StatusZBBean> StatusZB) {
                this.StatusZB = StatusZB;
            }

            /**
             * FYXSBean and HYXSBean name their month field month_id, while HYJYBean, SCBean and
             * WMBean use month, so code reading months from several lists must call getMonth_id on
             * the first two and getMonth on the rest.
             */
            public static class FYXSBean {

                private String month_id;
                /**
                 * All seven fields are text; comparing two figures, such as noxse against noxsezb,
                 * needs both parsed first, since as strings "9".compareTo("10") is positive and
                 * "9" would rank above "10".
                 */
                private String noxse;
                private String noxsezb;
                private String noxsezbwcl;
                private String hnoxse;
                private String tnoxse;
                private String code;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getMonth_id() {
                    return month_id;
                }

                public void setMonth_id(String month_id) {
                    this.month_id = month_id;
                }

                public String getNoxse() {
                    return noxse;
                }

                public void setNoxse(String noxse) {
                    this.noxse = noxse;
                }

                public String getNoxsezb() {
                    return noxsezb;
                }

                public void setNoxsezb(String noxsezb) {
                    this.noxsezb = noxsezb;
                }

                public String getNoxsezbwcl() {
                    return noxsezbwcl;
                }

                public void setNoxsezbwcl(String noxsezbwcl) {
                    this.noxsezbwcl = noxsezbwcl;
                }

                public String getHnoxse() {
                    return hnoxse;
                }

                public void setHnoxse(String hnoxse) {
                    this.hnoxse = hnoxse;
                }

                public String getTnoxse() {
                    return tnoxse;
                }

                public void setTnoxse(String tnoxse) {
                    this.tnoxse = tnoxse;
                }
            }

            /**
             * Same month_id and code layout as FYXSBean, with xse, hxse and txse in place of the
             * noxse fields; no conversion exists between the two types.
             */
            public static class HYXSBean {

                private String month_id;
                private String xse;
                private String hxse;
                private String txse;
                private String code;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getMonth_id() {
                    return month_id;
                }

                public void setMonth_id(String month_id) {
                    this.month_id = month_id;
                }

                public String getXse() {
                    return xse;
                }

                public void setXse(String xse) {
                    this.xse = xse;
                }

                public String getHxse() {
                    return hxse;
                }

                public void setHxse(String hxse) {
                    this.hxse = hxse;
                }

                public String getTxse() {
                    return txse;
                }

                public void setTxse(String txse) {
                    this.txse = txse;
                }
            }

            /**
             * Shares code, settle and sjjybs with other element types (settle with BMBean and
             * ChuhuoBean, sjjybs with BMBean) but is a separate class with no common supertype, so
             * copying between them has to go field by field.
             */
            public static class ZZFWBean {

                private String code;
                private String settle;
                private String sjjybs;
                private String bydzb;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getSettle() {
                    return settle;
                }

                public void setSettle(String settle) {
                    this.settle = settle;
                }

                public String getSjjybs() {
                    return sjjybs;
                }

                public void setSjjybs(String sjjybs) {
                    this.sjjybs = sjjybs;
                }

                public String getBydzb() {
                    return bydzb;
                }

                public void setBydzb(String bydzb) {
                    this.bydzb = bydzb;
                }
            }

            /**
             * member_target and member_finish_rate appear with the same names in HYJYBean, SCBean
             * and WMBean, but in three unrelated classes, so code handling all three repeats the
             * calls per type. Numbers arrive as strings: a member_rs of "12" needs
             * Integer.parseInt before arithmetic, and a null there makes parseInt throw
             * NumberFormatException.
             */
            public static class HYJYBean {

                private String code;
                private String month;
                private String member_xsezb;
                private String member_target;
                private String member_finish_rate;
                private String member_rs;
                private String member_xzrs;
                private String dj_member_xse;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getMonth() {
                    return month;
                }

                public void setMonth(String month) {
                    this.month = month;
                }

                public String getMember_xsezb() {
                    return member_xsezb;
                }

                public void setMember_xsezb(String member_xsezb) {
                    this.member_xsezb = member_xsezb;
                }

                public String getMember_target() {
                    return member_target;
                }

                public void setMember_target(String member_target) {
                    this.member_target = member_target;
                }

                public String getMember_finish_rate() {
                    return member_finish_rate;
                }

                public void setMember_finish_rate(String member_finish_rate) {
                    this.member_finish_rate = member_finish_rate;
                }

                public String getMember_rs() {
                    return member_rs;
                }

                public void setMember_rs(String member_rs) {
                    this.member_rs = member_rs;
                }

                public String getMember_xzrs() {
                    return member_xzrs;
                }

                public void setMember_xzrs(String member_xzrs) {
                    this.member_xzrs = member_xzrs;
                }

                public String getDj_member_xse() {
                    return dj_member_xse;
                }

                public void setDj_member_xse(String dj_member_xse) {
                    this.dj_member_xse = dj_member_xse;
                }
            }

            /**
             * Differs from WMBean only in its third field, sc_dde against zywm_dde; the month,
             * target and finish rate fields have the same names in both.
             */
            public static class SCBean {

                private String code;
                private String month;
                private String sc_dde;
                private String member_target;
                private String member_finish_rate;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getMonth() {
                    return month;
                }

                public void setMonth(String month) {
                    this.month = month;
                }

                public String getSc_dde() {
                    return sc_dde;
                }

                public void setSc_dde(String sc_dde) {
                    this.sc_dde = sc_dde;
                }

                public String getMember_target() {
                    return member_target;
                }

                public void setMember_target(String member_target) {
                    this.member_target = member_target;
                }

                public String getMember_finish_rate() {
                    return member_finish_rate;
                }

                public void setMember_finish_rate(String member_finish_rate) {
                    this.member_finish_rate = member_finish_rate;
                }
            }

            /**
             * Same layout as SCBean with zywm_dde in place of sc_dde; the two classes share no
             * supertype, so one cannot stand in for the other.
             */
            public static class WMBean {

                private String code;
                private String month;
                private String zywm_dde;
                private String member_target;
                private String member_finish_rate;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getMonth() {
                    return month;
                }

                public void setMonth(String month) {
                    this.month = month;
                }

                public String getZywm_dde() {
                    return zywm_dde;
                }

                public void setZywm_dde(String zywm_dde) {
                    this.zywm_dde = zywm_dde;
                }

                public String getMember_target() {
                    return member_target;
                }

                public void setMember_target(String member_target) {
                    this.member_target = member_target;
                }

                public String getMember_finish_rate() {
                    return member_finish_rate;
                }

                public void setMember_finish_rate(String member_finish_rate) {
                    this.member_finish_rate = member_finish_rate;
                }
            }

            /**
             * BMBean and ChuhuoBean are the only element types with a rate field, a String in
             * both, so sorting by rate needs parsing first, because text order puts "100" before
             * "20".
             */
            public static class BMBean {

                private String code;
                private String settle;
                private String zbjybs;
                private String sjjybs;
                private String rate;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getSettle() {
                    return settle;
                }

                public void setSettle(String settle) {
                    this.settle = settle;
                }

                public String getZbjybs() {
                    return zbjybs;
                }

                public void setZbjybs(String zbjybs) {
                    this.zbjybs = zbjybs;
                }

                public String getSjjybs() {
                    return sjjybs;
                }

                public void setSjjybs(String sjjybs) {
                    this.sjjybs = sjjybs;
                }

                public String getRate() {
                    return rate;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }
            }

            /**
             * Holds one String whose name matches the StatusZB list in ResultBean:
             * ResultBean.getStatusZB returns the list and this getStatusZB returns one value, so
             * the full chain is getStatusZB() then get(i).getStatusZB(). It is the one element
             * type without a code field.
             */
            public static class StatusZBBean {

                private String StatusZB;

                public String getStatusZB() {
                    return StatusZB;
                }

                public void setStatusZB(String StatusZB) {
                    this.StatusZB = StatusZB;
                }
            }
            /**
             * code and settle match the same-named fields of ZZFWBean and BMBean, and rate matches
             * BMBean, but only by name; each class keeps its own copy.
             */
            public static class ChuhuoBean {

                private String code;
                private String settle;
                private String ch;
                private String zb;
                private String cwtotal;
                private String lltotal;
                private String rate;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getSettle() {
                    return settle;
                }

                public void setSettle(String settle) {
                    this.settle = settle;
                }

                public String getCh() {
                    return ch;
                }

                public void setCh(String ch) {
                    this.ch = ch;
                }

                public String getZb() {
                    return zb;
                }

                public void setZb(String zb) {
                    this.zb = zb;
                }

                public String getCwtotal() {
                    return cwtotal;
                }

                public void setCwtotal(String cwtotal) {
                    this.cwtotal = cwtotal;
                }

                public String getLltotal() {
                    return lltotal;
                }

                public void setLltotal(String lltotal) {
                    this.lltotal = lltotal;
                }

                public String getRate() {
                    return rate;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }
            }
        }
    }
}
