/*
 * Carries one message string, fixed when the event is constructed.
 */
package com.milarix.recruitandstudents.Bean;

public class ConversationEvent01 {

    private String message;

    public ConversationEvent01(String message) {
        this.message = message;
    }
}
