/*
 * Immutable holder of one title string, set once in the constructor.
 */
package com.milarix.recruitandstudents.Bean;

public class SearchRecuitEvent {

    private String title;

    public SearchRecuitEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
