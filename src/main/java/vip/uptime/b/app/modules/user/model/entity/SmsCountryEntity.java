package vip.uptime.b.app.modules.user.model.entity;

import java.io.Serializable;
import java.util.List;

/** The countries whose mobiles the backend can send an SMS to, with their dialing codes. */
public class SmsCountryEntity {
    private List<SmsCountryListBean> smsCountryList;

    public List<SmsCountryListBean> getSmsCountryList() {
        return smsCountryList;
    }

    public static class SmsCountryListBean implements Serializable {
        private String name;
        private String phonecode;

        public String getName() {
            return name;
        }

        public String getPhonecode() {
            return phonecode;
        }

        public void setPhonecode(String phonecode) {
            this.phonecode = phonecode;
        }
    }
}
