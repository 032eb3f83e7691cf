/*
 * Holds one list entry: two public strings and a boxed Integer avatar that may be null, all set by
 * the constructor.
 */
package app.ui;

public class NotificationItem {
    public String name, review;
    public Integer avatar;

    public NotificationItem(String name, String review, Integer avatar) {
        this.name = name;
        this.review = review;
        this.avatar = avatar;
    }
}
