// Stand-in for the Minecraft server's API (stubs/): written from the calls of DisableRecipe and XSeries.
package org.bukkit;

/**
 * A short list of real material names.
 */
public enum Material {
    AIR,
    BEEF,
    CAMPFIRE,
    COBBLESTONE,
    DIAMOND_SWORD,
    GOLD_ORE,
    IRON_ORE,
    IRON_SWORD,
    OAK_PLANKS,
    PORKCHOP,
    POTATO,
    STICK;

    /**
     * The material with that exact name, or null.
     */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) return material;
        }
        return null;
    }
}
