/*
 * Wraps one String message, set once by the constructor and kept in a private field.
 */
package com.milarix.recruitandstudents.Bean;

public class MyZPEvent {

    private String message;

    public MyZPEvent(String message) {
        this.message = message;
    }
}
