/*
 * Pairs a display name with an is_Click flag, both set at construction and changeable later, so a
 * list of options can mark the selected one.
 */
package com.milarix.recruitandstudents.Bean;

public class VipTimeBean {
    private String name;

    public VipTimeBean(String name, boolean is_Click) {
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
