/*
 * Holds the login result: the token, the user's name and mobile, the admin flag, the permission
 * strings and the offices, each with its stores. Every level is Serializable, so LoginPresenter
 * can save the user, one office and one store as separate device entries that UserHelper and
 * others read back.
 */
package vip.uptime.b.app.modules.user.model.entity;

import java.io.Serializable;
import java.util.List;

/** The logged-in user as the login call returns it, kept under KEY_USER_BEAN. */
public class UserEntity implements Serializable {
    private String token;
    private String userName;
    private String mobile;
    /**
     * Together with the first office's store list, this decides whether login goes to the main
     * screen or to adding a store.
     */
    private boolean officeAdmin;
    private List<String> permissions;
    /**
     * LoginPresenter uses only the first entry as the current office.
     */
    private List<UserOfficeListBean> userOfficeList;

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isOfficeAdmin() {
        return officeAdmin;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public List<UserOfficeListBean> getUserOfficeList() {
        return userOfficeList;
    }

    public static class UserOfficeListBean implements Serializable {
        private String officeId;
        private String officeName;
        /**
         * May be null or empty; LoginPresenter checks both before taking the first store.
         */
        private List<CompanyListBean> companyList;

        public String getOfficeId() {
            return officeId;
        }

        public String getOfficeName() {
            return officeName;
        }

        public List<CompanyListBean> getCompanyList() {
            return companyList;
        }

        public static class CompanyListBean implements Serializable {
            private String companyId;
            private String companyName;

            /**
             * The only bean here with a constructor, so a store entry can also be built on the
             * client from an id and a name.
             */
            public CompanyListBean(String companyId, String companyName) {
                this.companyId = companyId;
                this.companyName = companyName;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getCompanyName() {
                return companyName;
            }
        }
    }
}
