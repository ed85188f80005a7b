/*
 * Wraps one message string, given once through the constructor.
 */
package com.milarix.recruitandstudents.Bean;

public class CommunityEvent {

    private String message;

    public CommunityEvent(String message) {
        this.message = message;
    }
}
