/*
 * Immutable pair of a status key and a display title, which TabViewLayout matches against to route
 * counts by status and selection by title.
 */
package com.garsavel.merchantassistant.ui.view.tabview;

public class Tab {
    private final String title;

    private final String status;

    /**
     * The argument order is status first, then title.
     */
    public Tab(String status, String title) {
        this.status = status;

        this.title = title;
    }

    public static Tab create(String status, String title) {
        return new Tab(status, title);
    }

    public String getStatus() {
        return status;
    }
    public String getTitle() {
        return title;
    }
}
