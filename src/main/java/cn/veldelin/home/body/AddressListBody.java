/*
 * JSON shape of the address list answer. data holds one bean per saved address, and the beans have
 * only getters, so every value comes from parsing.
 */
package cn.veldelin.home.body;

import java.util.List;

public class AddressListBody {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One saved address: consignee, phone, the province, city and district parts, and the street
     * detail.
     */
    public static class DataBean {
        private String consigneeName;
        private String phone;
        private String province;
        private String city;
        private String district;
        private String detailAddr;
        private String addrManagementId;
        /**
         * The default marker is kept as the raw string from the server, not as a boolean.
         */
        private String isDefault;

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getDetailAddr() {
            return detailAddr;
        }

        public String getAddrManagementId() {
            return addrManagementId;
        }

        public String getIsDefault() {
            return isDefault;
        }
    }
}
