// Stand-in for the Bukkit API, which no registry here serves: the block and item types the plug-in names.
package org.bukkit;

public enum Material {
    AIR, IRON_ORE, DIAMOND_ORE, COAL_ORE, REDSTONE_ORE, CROPS, INK_SACK, SIGN_POST, WALL_SIGN, SIGN, COMPASS;

    /** The material of exactly this name, or null. */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }

    /** The class that describes this material's data; this stand-in has one for all. */
    public Class<Material> getData() {
        return Material.class;
    }
}
