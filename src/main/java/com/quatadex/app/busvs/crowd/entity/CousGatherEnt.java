/*
 * Bundles the tilte text, a type text and a list of GatherEnt.DataBeanX.DataEntity items, all set
 * through the constructor, which stores the given list reference itself rather than a copy.
 */
package com.quatadex.app.busvs.crowd.entity;

import java.util.List;

public class CousGatherEnt {
    public String tilte;
    public String type;
    public List<GatherEnt.DataBeanX.DataEntity> list;

    public CousGatherEnt(String tilte, String type, List<GatherEnt.DataBeanX.DataEntity> list) {
        this.tilte = tilte;
        this.type = type;
        this.list = list;
    }
}
