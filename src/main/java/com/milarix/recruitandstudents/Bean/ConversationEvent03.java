/*
 * Carries one message string, fixed when the event is constructed.
 */
package com.milarix.recruitandstudents.Bean;

public class ConversationEvent03 {

    private String message;

    public ConversationEvent03(String message) {
        this.message = message;
    }
}
