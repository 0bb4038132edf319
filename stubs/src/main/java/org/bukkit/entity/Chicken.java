// Stand-in for the Bukkit API, which no registry here serves: a chicken.
package org.bukkit.entity;

public class Chicken extends LivingEntity {
}
