/*
 * Holds one option label with a selected flag; both are set in the constructor, so a list can be
 * built with its first selection already marked.
 */
package com.milarix.recruitandstudents.Bean;

public class ScreenClassBean {
    private String name;


    public ScreenClassBean(String name, boolean is_Click) {
        this.name = name;
        this.is_Click = is_Click;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean is_Click() {
        return is_Click;
    }

    public void setIs_Click(boolean is_Click) {
        this.is_Click = is_Click;
    }

    private boolean is_Click;
}
