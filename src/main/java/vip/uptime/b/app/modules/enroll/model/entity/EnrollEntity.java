/*
 * Holds the enrolment form's choices as two nested trees. Package types each list setmeals with an
 * id, name and price, and courses each list classes with an id and name. There are only getters,
 * so every value comes from the parsed response.
 */
package vip.uptime.b.app.modules.enroll.model.entity;

import java.util.List;

/** What the enrolment form picks from: the setmeals on sale by package type, the courses with their classes. */
public class EnrollEntity {
    /**
     * One entry per package type; the setmeals sit one level down.
     */
    private List<CardTypeListBean> cardTypeList;
    private List<CourseListBean> courseList;

    public List<CardTypeListBean> getCardTypeList() {
        return cardTypeList;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    /** A package type (成人, 0-18岁, 其他) and its setmeals. */
    public static class CardTypeListBean {
        private String name;
        private List<CardListBeanX> cardList;

        public String getName() {
            return name;
        }

        public List<CardListBeanX> getCardList() {
            return cardList;
        }

        public static class CardListBeanX {
            private String id;
            private String name;
            /**
             * The price is kept as the text the server sent, not parsed into a number.
             */
            private String price;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }
        }
    }

    /**
     * A course with the classes under it; the class list is reached through getClassList.
     */
    public static class CourseListBean {
        private String id;
        private String name;
        private List<ClassListBean> classList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ClassListBean> getClassList() {
            return classList;
        }

        /**
         * The innermost level of the course tree, holding just an id and a display name.
         */
        public static class ClassListBean {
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
}
