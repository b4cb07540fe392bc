/*
 * Mutable holder for one restriction read from config.yml: its type, the names of loaded worlds it
 * applies to, a material name or an all-items flag, and an optional bypass permission.
 * loadLimitations fills it through the setters, which store values as given without validation.
 */
package com.elralor.disablerecipe.api.objects;

import com.elralor.disablerecipe.api.enums.LimitationType;

import java.util.ArrayList;

public class Limitations {

    LimitationType type;
    /**
     * Stays null until setWorlds; the setter keeps the caller's list itself, not a copy.
     */
    ArrayList<String> worlds;
    /**
     * Null for wildcard entries, where disableAllItems is true instead.
     */
    String item;
    Boolean disableAllWorlds = false;
    Boolean disableAllItems = false;
    /**
     * Empty unless a bypass-permission key was read; hasBypassPermission tells the two cases
     * apart.
     */
    String bypassPermission = "";
    Boolean hasBypassPermission = false;

    public Limitations() {
    }

    /**
     * Leaves type and worlds null, so callers must still set them.
     */
    public Limitations(String item) {
        this.item = item;
    }

    public LimitationType getType() {
        return this.type;
    }

    public void setType(LimitationType type) {
        this.type = type;
    }

    public ArrayList<String> getWorlds() {
        return this.worlds;
    }

    public void setWorlds(ArrayList<String> worlds) {
        this.worlds = worlds;
    }

    public String getItem() {
        return this.item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public Boolean disableAllWorlds() {
        return this.disableAllWorlds;
    }

    public void setDisableAllWorlds(Boolean disableAllWorlds) {
        this.disableAllWorlds = disableAllWorlds;
    }

    public Boolean disableAllItems() {
        return this.disableAllItems;
    }

    public void setDisableAllItems(Boolean disableAllItems) {
        this.disableAllItems = disableAllItems;
    }

    public String getBypassPermission() {
        return this.bypassPermission;
    }

    public void setBypassPermission(String bypassPermission) {
        this.bypassPermission = bypassPermission;
    }

    public Boolean hasBypassPermission() {
        return this.hasBypassPermission;
    }

    /**
     * Setter that shares the getter's name and differs only by its parameter.
     */
    public void hasBypassPermission(Boolean value) {
        this.hasBypassPermission = value;
    }
}
