/*
 * Holds one SmsCountryListBean entry, set only in the constructor; the entry itself carries the
 * picked country's details.
 */
package vip.uptime.b.app.event;

import vip.uptime.b.app.modules.user.model.entity.SmsCountryEntity;

/** The country (dialing code) picked in SmsCountryActivity. */
public class SmsCountryEvent {
    private final SmsCountryEntity.SmsCountryListBean smsCountry;

    public SmsCountryEvent(SmsCountryEntity.SmsCountryListBean smsCountry) {
        this.smsCountry = smsCountry;
    }

    public SmsCountryEntity.SmsCountryListBean getSmsCountry() {
        return smsCountry;
    }
}
