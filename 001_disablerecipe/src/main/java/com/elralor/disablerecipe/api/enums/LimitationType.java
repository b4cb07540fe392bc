/*
 * Tells crafting restrictions apart from smelting ones.
 */
package com.elralor.disablerecipe.api.enums;

public enum LimitationType {
    CRAFTING,
    SMELTING
}
