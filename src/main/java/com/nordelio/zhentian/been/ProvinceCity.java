/*
 * Models a three-level region tree: ProvinceCity, then city, then District. Each level implements
 * IPickerViewData, and its getPickerViewText returns that level's name field. Each level holds the
 * list of the next one down, and a list or name that was never set stays null because nothing here
 * fills in defaults.
 */
package com.nordelio.zhentian.been;

import com.nordelio.zhentian.libs.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class ProvinceCity implements IPickerViewData {
    /**
     * Package-private, unlike the other fields here, so classes in this package can read and
     * replace it directly without going through the setter.
     */
    List<city> city;
    private String province_id;
    private String name;

    public List<city> getCity() {
        return city;
    }

    public void setCity(List<city> city) {
        this.city = city;
    }

    public String getProvince_id() {
        return province_id;
    }

    /**
     * getProvince_name and setProvince_name read and write the same name field that
     * getPickerViewText returns, so renaming through the setter changes the picker text.
     */
    public String getProvince_name() {
        return name;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public void setProvince_name(String name) {
        this.name = name;
    }


    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class city implements IPickerViewData {
        List<District> district;
        String city_id;
        String name;

        public String getCity_id() {
            return city_id;
        }

        public String getCity_name() {
            return name;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public void setCity_name(String name) {
            this.name = name;
        }

        public List<District> getDistrict() {
            return district;
        }

        public void setDistrict(List<District> district) {
            this.district = district;
        }


        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * getName and setName touch the same field as getCity_name and setCity_name, so both pairs
         * see the same value.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class District implements IPickerViewData {

            String name;
            String district_id;

            public String getDistrict_id() {
                return district_id;
            }

            public String getName() {
                return name;
            }

            public void setDistrict_id(String district_id) {
                this.district_id = district_id;
            }

            public void setName(String name) {
                this.name = name;
            }


            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
