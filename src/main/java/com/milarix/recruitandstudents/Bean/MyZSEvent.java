/*
 * Carries one String message, stored once by the constructor in a private field.
 */
package com.milarix.recruitandstudents.Bean;

public class MyZSEvent {

    private String message;

    public MyZSEvent(String message) {
        this.message = message;
    }
}
