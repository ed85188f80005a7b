/*
 * Immutable holder of one title string, fixed at construction, with no setter.
 */
package com.milarix.recruitandstudents.Bean;

public class SearchAllEvent {

    private String title;

    public SearchAllEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
