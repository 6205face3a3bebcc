/*
 * Parses a JSON response with Gson and walks data, goods_info and spec_value into a list of
 * SpecsBean. Each spec name becomes one bean whose items are built from its string values. Any
 * parse or cast failure returns null.
 */
package com.quatadex.app.busvs.util;

import com.google.gson.Gson;
import com.quatadex.app.busvs.entity.SpecsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataTools_a {

    public static List<SpecsBean> parse(String result) {
        try {
            Gson gson = new Gson();
            Map map = gson.fromJson(result, Map.class);
            Map data = (Map) map.get("data");
            Map goodsInfo = (Map) data.get("goods_info");
            Map sv = (Map) goodsInfo.get("spec_value");
            List<SpecsBean> mem = new ArrayList<>();
            for (Object entryObj : sv.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObj;
                List svs = (List) entry.getValue();
                List<SpecsBean.ItemsBean> subitem = new ArrayList<>();
                for (Object svObj : svs) {
                    // Each item is created with its boolean argument set to false.
                    SpecsBean.ItemsBean itemsBean = new SpecsBean.ItemsBean((String) svObj,false);
                    subitem.add(itemsBean);
                }
                // The key is cast to String; map keys parsed from JSON objects are strings.
                SpecsBean specsBean = new SpecsBean((String) entry.getKey(),subitem);
                mem.add(specsBean);
            }

            return mem;
        } catch (Exception e) {
            return null;
        }
    }

}
