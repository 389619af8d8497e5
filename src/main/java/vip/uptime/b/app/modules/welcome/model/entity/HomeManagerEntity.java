package vip.uptime.b.app.modules.welcome.model.entity;

import java.util.List;

/** The home page's data analysis: a row for all classes, then one per class. */
public class HomeManagerEntity {
    private List<DataAnalyzeListBean> dataAnalyzeList;

    public List<DataAnalyzeListBean> getDataAnalyzeList() {
        return dataAnalyzeList;
    }

    /** daokelv the attendance rate ("80%"), maolirun the gross margin in yuan. */
    public static class DataAnalyzeListBean {
        private String className;
        private String daokelv;
        private String maolirun;

        public String getClassName() {
            return className;
        }

        public String getDaokelv() {
            return daokelv;
        }

        public String getMaolirun() {
            return maolirun;
        }
    }
}
