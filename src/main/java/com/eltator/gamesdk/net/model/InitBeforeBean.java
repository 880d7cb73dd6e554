/*
 * Gson fills this read-only tree from the pre-init response, following data, then userOnceDetail,
 * then a keyword list of name and url pairs. Gson writes the private fields directly, so only
 * getters exist. Any level is null when its key is missing from the JSON. The strings cached under
 * initbeforebean数据 in the tests have exactly this shape.
 */
package com.eltator.gamesdk.net.model;

import java.util.List;

/**
 * 初始化前接口返回的数据
 */
public class InitBeforeBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private UserOnceDetailDTO userOnceDetail;

        public UserOnceDetailDTO getUserOnceDetail() {
            return userOnceDetail;
        }

        public static class UserOnceDetailDTO {
            private List<Keyword> keyword;

            public List<Keyword> getKeyword() {
                return keyword;
            }

            public static class Keyword {
                private String name;
                private String url;

                public String getName() {
                    return name;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
