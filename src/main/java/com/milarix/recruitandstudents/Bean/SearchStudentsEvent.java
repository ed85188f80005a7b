/*
 * Carries one title string, set only through the constructor since there is no setter.
 */
package com.milarix.recruitandstudents.Bean;

public class SearchStudentsEvent {

    private String title;

    public SearchStudentsEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
