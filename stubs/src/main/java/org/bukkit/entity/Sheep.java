// Stand-in for the Bukkit API, which no registry here serves: a sheep.
package org.bukkit.entity;

public class Sheep extends LivingEntity {
}
