/*
 * Carries one message string, fixed when the event is constructed.
 */
package com.milarix.recruitandstudents.Bean;

public class ConversationEvent04 {

    private String message;

    public ConversationEvent04(String message) {
        this.message = message;
    }
}
