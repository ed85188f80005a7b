/*
 * Carries one message string, fixed when the event is constructed.
 */
package com.milarix.recruitandstudents.Bean;

public class ConversationEvent02 {

    private String message;

    public ConversationEvent02(String message) {
        this.message = message;
    }
}
