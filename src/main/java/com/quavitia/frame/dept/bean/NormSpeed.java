/*
 * Wraps a result in two layers of status: IsError and Message on the outer object, then Code and
 * Msg inside DataBean, whose ResultBean groups nine lists of row types. Reading a row means
 * walking getData, getResult and one list getter, and each step may return null because nothing
 * here creates the nested objects or lists. Every row field is a String, so totals and rates must
 * be parsed by the caller, which must also handle null or non-numeric text. The classes hold no
 * shared state and no logic; each setter replaces its field and each getter returns the stored
 * reference.
 */
package com.quavitia.frame.dept.bean;

import java.util.List;

public class NormSpeed {

    /**
     * The outer error flag is a separate value from the Code inside DataBean, and nothing here
     * keeps the two consistent.
     */
    private boolean IsError;
    private String Message;
    /**
     * Null until setData is called, so getData must be null-checked before getResult.
     */
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    /**
     * The parameter is isError while the field is IsError, so the plain assignment without this
     * still writes the field.
     */
    public void setIsError(boolean isError) {
        IsError = isError;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Inner status layer, with Code and Msg beside Result; unlike HttpResult there is no helper
     * that tests Code, so callers compare the string themselves, e.g. "0".equals(getCode()), which
     * returns false rather than throwing when Code is null.
     */
    public static class DataBean {

        /**
         * Kept as a String, unlike the boolean IsError above, so any text set is stored verbatim,
         * and " 0" does not equal "0".
         */
        private String Code;
        private String Msg;
        /**
         * Null until setResult is called; a DataBean with a Code but no Result is allowed.
         */
        private ResultBean Result;

        public ResultBean getResult() {
            return Result;
        }

        public void setResult(ResultBean Result) {
            this.Result = Result;
        }

        public String getCode() {
            return Code;
        }

        /**
         * Same pattern as setIsError: the parameter code differs in case from the field Code, so
         * Code = code writes the field.
         */
        public void setCode(String code) {
            Code = code;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }

        /**
         * Groups nine row lists, one per row type, all independent: any of them may be null, empty
         * or of a different length from the others, so rows in different lists cannot be paired by
         * index without checking.
         */
        public static class ResultBean {
            /**
             * The only list field that starts lower-case, so its accessors are getChuhuo and
             * setChuhuo, while the others keep the upper-case field name, e.g. getFYXS.
             */
            private List<ChuhuoBean> chuhuo;
            private List<FYXSBean> FYXS;
            private List<HYXSBean> HYXS;
            private List<ZZFWBean> ZZFW;
            private List<HYJYBean> HYJY;
            private List<SCBean> SC;
            private List<WMBean> WM;
            private List<BMBean> BM;
            /**
             * A list of StatusZBBean whose single field is also named StatusZB, so getStatusZB
             * returns a List here but a String on each element.
             */
            private List<StatusZBBean> StatusZB;

            /**
             * Each list getter returns the stored list itself, not a copy, so adding to or
             * clearing the returned list changes this bean.
             */
            public List<ChuhuoBean> getChuhuo() {
                return chuhuo;
            }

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
             * One row with code, settle and five more string fields; ch, zb, cwtotal, lltotal and
             * rate appear again in NormSpeedHistoryBean.DataBean, but as doubles there, so moving
             * a value across needs parsing.
             */
            public static class ChuhuoBean {

                private String code;
                private String settle;
                private String ch;
                private String zb;
                private String cwtotal;
                private String lltotal;
                /**
                 * Held as text, so a value like "12.5" stays a string; Double.parseDouble("12.5")
                 * gives 12.5, while null throws NullPointerException and text such as "12.5%"
                 * throws NumberFormatException.
                 */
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

            /**
             * Row keyed by code and month_id with six further string fields; of these, noxse,
             * noxsezb, noxsezbwcl, hnoxse and tnoxse recur in NormSpeedHistoryBean.DataBean, while
             * rjxse does not.
             */
            public static class FYXSBean {

                private String code;
                /**
                 * month_id differs in name from the month field of HYJYBean, SCBean and WMBean, so
                 * code that reads the month from several row types needs a separate getter per
                 * type: getMonth_id here, getMonth there.
                 */
                private String month_id;
                private String noxse;
                private String noxsezb;
                private String noxsezbwcl;
                private String hnoxse;
                private String tnoxse;
                private String rjxse;

                public String getRjxse() {
                    return rjxse;
                }

                public void setRjxse(String rjxse) {
                    this.rjxse = rjxse;
                }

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
             * Row with code, month_id and three string fields; xse, hxse and txse also appear in
             * NormSpeedHistoryBean.DataBean, which has no month field at all.
             */
            public static class HYXSBean {

                private String code;
                private String month_id;
                private String xse;
                private String hxse;
                private String txse;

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
             * Shortest settle-based row: code, settle, sjjybs and bydzb. BMBean repeats sjjybs and
             * bydzb and adds zbjybs and rate, but the two are unrelated types, so neither can
             * stand in for the other.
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
             * Row of eight string fields keyed by code and month; member_target and
             * member_finish_rate also occur in SCBean and WMBean, each class holding its own
             * values with no shared state.
             */
            public static class HYJYBean {

                private String code;
                private String month;
                private String member_xsezb;
                private String member_target;
                private String member_finish_rate;
                /**
                 * member_rs, member_xzrs and dj_member_xse exist only in this row type and have no
                 * counterpart in NormSpeedHistoryBean.DataBean.
                 */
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
             * Row keyed by code and month, with sc_dde plus the same member_target and
             * member_finish_rate pair seen in HYJYBean and WMBean.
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
             * Row of seven string fields; zywm_dde, d3fwm_dde and wm_all_dde are stored separately
             * and nothing here computes one from the others, so no relation between them is
             * enforced.
             */
            public static class WMBean {

                private String code;
                private String month;
                private String zywm_dde;
                private String member_target;
                private String d3fwm_dde;
                private String wm_all_dde;
                private String member_finish_rate;

                public String getWm_all_dde() {
                    return wm_all_dde;
                }

                public void setWm_all_dde(String wm_all_dde) {
                    this.wm_all_dde = wm_all_dde;
                }

                public String getD3fwm_dde() {
                    return d3fwm_dde;
                }

                public void setD3fwm_dde(String d3fwm_dde) {
                    this.d3fwm_dde = d3fwm_dde;
                }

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
             * Settle-based row with six string fields; zbjybs and sjjybs carry over to
             * NormSpeedHistoryBean.DataBean, while bydzb does not, and rate there becomes a
             * double.
             */
            public static class BMBean {

                private String code;
                private String settle;
                private String zbjybs;
                private String sjjybs;
                private String bydzb;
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

                public String getBydzb() {
                    return bydzb;
                }

                public void setBydzb(String bydzb) {
                    this.bydzb = bydzb;
                }

                public String getRate() {
                    return rate;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }
            }

            /**
             * Wraps a single string, so a list of StatusZBBean is a list of one-field objects;
             * reading the values means calling getStatusZB on each element, and an element whose
             * field was never set yields null.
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
        }
    }
}
