package com.talretix.media.bean;

import java.util.List;

/**
 * Area data read by Gson from the assets: province.txt holds {"provinceList":[{"id","name"},...]},
 * and each province's own file holds one Province with its cities and their areas.
 */
public class ProvinceBean {

    private List<Province> provinceList;

    public List<Province> getProvinceList() {
        return provinceList;
    }

    public static class Province {
        private String id;
        private String name;
        private List<city> city;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<city> getCity() {
            return city;
        }
    }

    public static class city {
        private String id;
        private String name;
        private List<area> area;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<area> getArea() {
            return area;
        }
    }

    public static class area {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
