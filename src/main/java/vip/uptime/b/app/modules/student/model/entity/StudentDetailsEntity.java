/*
 * Holds a student's details response: name, mobile and a list of cards. Every card value is a
 * string, including amounts, counts and flags. CardListBean is Serializable while the outer entity
 * is not, so a single card can be put into an Intent or Bundle on its own. Only the end date, the
 * stop fields and isClose have setters; everything else stays as parsed.
 */
package vip.uptime.b.app.modules.student.model.entity;

import java.io.Serializable;
import java.util.List;

/** A student with their cards. */
public class StudentDetailsEntity {
    private String name;
    private String mobile;
    /**
     * This may be null if the reply omits it; nothing here substitutes an empty list.
     */
    private List<CardListBean> cardList;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public List<CardListBean> getCardList() {
        return cardList;
    }

    /**
     * A card (package of lessons): stuGroupId is its id; dates are yyyy-MM-dd (no start date: not
     * opened yet); "1" flags for stopped, closed (refunded) and expired; packageType who it is for.
     */
    public static class CardListBean implements Serializable {
        private String stuGroupId;
        private String cardName;
        private String packageType;
        private String cardCourseType;
        /**
         * Counts, days and money amounts are strings, so they must be parsed before arithmetic or
         * comparison: as strings, "10".compareTo("9") is negative, which puts "10" first.
         */
        private String cardTotalFrequency;
        private String cardValidDays;
        private String endType;
        private String startDate;
        private String endDate;
        private String totalPay;
        private String discountPrice;
        private String balance;
        private String payType;
        private String dataFromStr;
        private String courseSituation;
        /**
         * The flags are strings, so test them with "1".equals(...) rather than ==, which compares
         * references.
         */
        private String isStop;
        /**
         * The stop range has setters so a card already held can be updated, for example from the
         * CardListBean that stopCard or cancelStopCard returns, without reloading the student.
         */
        private String stopStartDate;
        private String stopEndDate;
        private String isViewStop;
        private String isClose;
        private String isExpire;

        public String getStuGroupId() {
            return stuGroupId;
        }

        public String getCardName() {
            return cardName;
        }

        public String getPackageType() {
            return packageType;
        }

        public String getCardCourseType() {
            return cardCourseType;
        }

        public String getCardTotalFrequency() {
            return cardTotalFrequency;
        }

        public String getCardValidDays() {
            return cardValidDays;
        }

        public String getEndType() {
            return endType;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        /**
         * This is one of the five setters in the bean, with isStop, stopStartDate, stopEndDate and
         * isClose.
         */
        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getTotalPay() {
            return totalPay;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getBalance() {
            return balance;
        }

        public String getPayType() {
            return payType;
        }

        public String getDataFromStr() {
            return dataFromStr;
        }

        public String getCourseSituation() {
            return courseSituation;
        }

        public String getIsStop() {
            return isStop;
        }

        public void setIsStop(String isStop) {
            this.isStop = isStop;
        }

        public String getStopStartDate() {
            return stopStartDate;
        }

        public void setStopStartDate(String stopStartDate) {
            this.stopStartDate = stopStartDate;
        }

        public String getStopEndDate() {
            return stopEndDate;
        }

        public void setStopEndDate(String stopEndDate) {
            this.stopEndDate = stopEndDate;
        }

        public String getIsViewStop() {
            return isViewStop;
        }

        public String getIsClose() {
            return isClose;
        }

        public void setIsClose(String isClose) {
            this.isClose = isClose;
        }

        public String getIsExpire() {
            return isExpire;
        }
    }
}
