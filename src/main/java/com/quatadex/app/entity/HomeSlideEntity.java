/*
 * Holds the list of banner slides, each with a thumb image, a link and a background image;
 * img_background has no getter and is read through its public field.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** Banner slides. */
public class HomeSlideEntity implements Serializable {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        public String thumb;
        public String link;
        public String img_background;

        public String getThumb() {
            return thumb;
        }

        public String getLink() {
            return link;
        }
    }
}
