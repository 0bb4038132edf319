// Stand-in for the Bukkit API, which no registry here serves: a pig.
package org.bukkit.entity;

public class Pig extends LivingEntity {
}
