/*
 * Gson fills result from the reply, and the class has only getters, so deserialization is the only
 * way values get in. Each ResultBean is one area: its name, its count as a string, and its
 * enterprises. Each enterprise has a name plus latitude and longitude as doubles.
 */
package io.dcloud.zhbf.bean;

import java.util.List;

/**
 * The enterprise-location reply as Gson maps it: per area its name, count and enterprises.
 */
public class MapDataBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String areaName;
        /**
         * The count arrives as text, so any arithmetic on it needs parsing first.
         */
        private String nums;
        private List<ListBean> list;

        public String getAreaName() {
            return areaName;
        }

        public String getNums() {
            return nums;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String entName;
            private double lat;
            private double lon;

            public String getEntName() {
                return entName;
            }

            public double getLat() {
                return lat;
            }

            public double getLon() {
                return lon;
            }
        }
    }
}
