/*
 * Province entry for the region picker, read from assets/province.json; each province holds its
 * cities, and each city lists its area names as strings.
 */
package com.ralrobex.benefit.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/** 省市区选择器的省份（assets/province.json） */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    /**
     * Implements IPickerViewData by supplying the province name as the text for this row.
     */
    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
