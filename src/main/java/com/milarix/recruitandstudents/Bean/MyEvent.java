/*
 * Declares an empty class; an instance carries nothing but its type.
 */
package com.milarix.recruitandstudents.Bean;

public class MyEvent {
}
