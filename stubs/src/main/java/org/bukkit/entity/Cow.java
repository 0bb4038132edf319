// Stand-in for the Bukkit API, which no registry here serves: a cow.
package org.bukkit.entity;

public class Cow extends LivingEntity {
}
