/*
 * Holds a list reply. Each VipListBean groups a floor, a title and a list of VipTypListBean
 * entries. Each entry holds a time, a number, a name, two prices and a selection flag.
 * ResponseBaseBean is parameterised with the list of VipListBean.
 */
package com.mirivel.ojajd.net;

import java.util.List;

public class VipListResponseBean extends ResponseBaseBean<List<VipListResponseBean.VipListBean>> {

    /**
     * The VipListBean setters return void, unlike those of VipTypListBean, so they cannot be
     * chained.
     */
    public static class VipListBean {
        private String floor;

        private String title;

        private List<VipTypListBean> vipTypList;

        public String getFloor() {
            return floor;
        }

        public String getTitle() {
            return title;
        }

        public List<VipTypListBean> getVipTypList() {
            return vipTypList;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVipTypList(List<VipTypListBean> vipTypList) {
            this.vipTypList = vipTypList;
        }

        public static class VipTypListBean {
            /**
             * Defaults to false. Every setter in this class returns the entry, so calls such as
             * new VipTypListBean().setViptypeno(1).setSelected(true) can be chained.
             */
            private boolean isSelected;
            private int viptime;
            /**
             * Both prices are float, so a value such as 0.1 is stored only approximately.
             */
            private float viptypecurrentprice;
            private String viptypename;
            private int viptypeno;
            private float viptypeprice;

            public int getViptime() {
                return viptime;
            }

            public float getViptypecurrentprice() {
                return viptypecurrentprice;
            }

            public String getViptypename() {
                return viptypename;
            }

            public int getViptypeno() {
                return viptypeno;
            }

            public float getViptypeprice() {
                return viptypeprice;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public VipTypListBean setSelected(boolean selected) {
                isSelected = selected;
                return this;
            }

            public VipTypListBean setViptime(int viptime) {
                this.viptime = viptime;
                return this;
            }

            public VipTypListBean setViptypecurrentprice(float viptypecurrentprice) {
                this.viptypecurrentprice = viptypecurrentprice;
                return this;
            }

            public VipTypListBean setViptypename(String viptypename) {
                this.viptypename = viptypename;
                return this;
            }

            public VipTypListBean setViptypeno(int viptypeno) {
                this.viptypeno = viptypeno;
                return this;
            }

            public VipTypListBean setViptypeprice(float viptypeprice) {
                this.viptypeprice = viptypeprice;
                return this;
            }
        }
    }

}
