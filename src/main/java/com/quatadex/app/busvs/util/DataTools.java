/*
 * Parses a JSON response with Gson into untyped maps and walks data, then goods_info, then
 * spec_value. Each spec name and its value list becomes a map of "title" and "items", where every
 * item is a map holding one "title". Example: spec_value {"color":["red","blue"]} yields
 * [{title=color, items=[{title=red},{title=blue}]}].
 */
package com.quatadex.app.busvs.util;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataTools {

    public static List parse(String result) {
        try {
            Gson gson = new Gson();
            Map map = gson.fromJson(result, Map.class);
            Map data = (Map) map.get("data");
            Map goodsInfo = (Map) data.get("goods_info");
            Map sv = (Map) goodsInfo.get("spec_value");
            List mem = new ArrayList<>();
            for (Object entryObj : sv.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObj;
                Map itemMap = new HashMap();
                List svs = (List) entry.getValue();
                List subitem = new ArrayList<>();
                for (Object svObj : svs) {
                    Map subitemMap = new HashMap();
                    // Each value must be a JSON string; a number arrives from Gson as a Double,
                    // and this cast then throws.
                    subitemMap.put("title", (String) svObj);
                    subitem.add(subitemMap);
                }
                itemMap.put("title", entry.getKey());
                itemMap.put("items", subitem);
                mem.add(itemMap);
            }

            return mem;
        } catch (Exception e) {
            return null;
        }
    }

}
